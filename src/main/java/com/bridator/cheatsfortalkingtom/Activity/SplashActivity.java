/*
 * Shows a styled title for a fixed delay. Then it opens MainActivity if a network is available, or
 * otherwise a dialog that cannot be cancelled and offers Retry or Exit. The delayed launch runs
 * through a Handler and is cancelled in onDestroy, so it cannot fire after the activity is gone.
 */
package com.bridator.cheatsfortalkingtom.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bridator.cheatsfortalkingtom.R;
import com.bridator.cheatsfortalkingtom.util.AppUtils;

public class SplashActivity extends AppCompatActivity {

    /**
     * Milliseconds: the launch check runs 3000 ms (3 s) after scheduleLaunch is called.
     */
    int splashDelay = 3000;
    Handler handler;
    Runnable launchRunnable;
    TextView titleView;
    Typeface typeface;
    android.support.v7.app.AlertDialog.Builder errorDialogBuilder;
    android.support.v7.app.AlertDialog errorDialog;

    public void scheduleLaunch() {
        // Created on the UI thread, so the runnable runs there and may show a dialog.
        handler = new Handler();
        launchRunnable = new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked when the delay ends, not when the splash appears.
                if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
                else {
                    showNoInternetDialog();
                }
            }
        };
        handler.postDelayed(launchRunnable, splashDelay);
    }

    public void showNoInternetDialog() {

        errorDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        errorDialogBuilder.setTitle("No internet connection").setIcon(R.mipmap.ic_launcher_round).setMessage("Use an active internet connection to continue!")
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // recreate() destroys this activity, which removes any pending callback,
                        // and then runs onCreate again, starting a full new 3000 ms wait before
                        // the next check.
                        recreate();
                    }
                }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setCancelable(false);
        errorDialog = errorDialogBuilder.create();
        errorDialog.show();
    }

    /**
     * Left empty so back is ignored during the splash.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareActivity(this);
        setContentView(R.layout.activity_splash);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/LasVegasOTJackpot.otf");
        titleView = findViewById(R.id.text);
        titleView.setTypeface(typeface);
        scheduleLaunch();
    }

    @Override
    protected void onDestroy() {
        // handler is non-null here because scheduleLaunch runs in onCreate.
        handler.removeCallbacks(launchRunnable);
        super.onDestroy();
    }
}
