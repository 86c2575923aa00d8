/*
 * Home screen with six buttons. Four open GuideActivity, each with one bundled guide page, and two
 * hand off to AppUtils for rating and sharing. Before a guide opens, the interstitial shared
 * through AdManager is shown if it is ready, and the page is launched from its close callback;
 * otherwise the guide starts at once. A banner becomes visible once an ad loads and follows the
 * activity's pause, resume and destroy. Back asks for confirmation instead of leaving.
 */
package com.bridator.cheatsfortalkingtom.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.bridator.cheatsfortalkingtom.R;
import com.bridator.cheatsfortalkingtom.util.AdManager;
import com.bridator.cheatsfortalkingtom.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * Loaded once from assets in onCreate and applied to all six buttons.
     */
    Typeface typeface;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    AdView adView;
    /**
     * Rebuilt on every back press, so each press creates a new dialog.
     */
    android.support.v7.app.AlertDialog.Builder exitDialogBuilder;
    android.support.v7.app.AlertDialog exitDialog;

    public void setupAds() {

        adView = findViewById(R.id.AdView);
        AdManager.loadBanner(adView);
        // Visibility changes only in onAdLoaded; if no ad loads, the banner keeps whatever
        // visibility the layout gives it.
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showExitDialog() {

        exitDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        // setCancelable(false) means neither the back key nor a touch outside dismisses the
        // dialog. Only Yes, which finishes, or No, which just dismisses, closes it.
        exitDialogBuilder.setTitle(R.string.app_name).setIcon(R.mipmap.ic_launcher_round).setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false);
        exitDialog = exitDialogBuilder.create();
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; leaving always goes through the dialog's Yes button.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareActivity(this);
        setContentView(R.layout.activity_main);

        setupAds();

        // The path is relative to the app's assets folder.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");

        button1 = findViewById(R.id.btn_1);
        button1.setTypeface(typeface);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When interstitialAd.isLoaded() is true, the guide opens only from the listener's
                // onAdClosed(). Both branches must pass the same link so the page matches either path.
                if (AdManager.interstitialAd.isLoaded()) {

                    AdManager.interstitialAd.show();

                    // setAdListener replaces any earlier listener on the shared ad, including one
                    // set by another button or by GuideActivity, so closing the ad opens this
                    // button's page.
                    AdManager.interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {

                            // Reloading before the launch lets a new ad load while the guide is
                            // read, so a later tap may find isLoaded() true again.
                            AdManager.reloadInterstitial();

                            startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/1.html"));

                            super.onAdClosed();
                        }
                    });
                }
                else {
                    startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/1.html"));
                }
            }
        });

        button2 = findViewById(R.id.btn_2);
        button2.setTypeface(typeface);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as button 1, opening guide/2.html; buttons 3 and 4 repeat it with
                // 3.html and 4.html.
                if (AdManager.interstitialAd.isLoaded()) {

                    AdManager.interstitialAd.show();

                    AdManager.interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {

                            AdManager.reloadInterstitial();

                            startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/2.html"));

                            super.onAdClosed();
                        }
                    });
                }
                else {
                    startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/2.html"));
                }
            }
        });

        button3 = findViewById(R.id.btn_3);
        button3.setTypeface(typeface);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AdManager.interstitialAd.isLoaded()) {

                    AdManager.interstitialAd.show();

                    AdManager.interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {

                            AdManager.reloadInterstitial();

                            startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/3.html"));

                            super.onAdClosed();
                        }
                    });
                }
                else {
                    startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/3.html"));
                }
            }
        });

        button4 = findViewById(R.id.btn_4);
        button4.setTypeface(typeface);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AdManager.interstitialAd.isLoaded()) {

                    AdManager.interstitialAd.show();

                    AdManager.interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {

                            AdManager.reloadInterstitial();

                            startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/4.html"));

                            super.onAdClosed();
                        }
                    });
                }
                else {
                    startActivity(new Intent(MainActivity.this, GuideActivity.class).putExtra("link", "file:///android_asset/guide/4.html"));
                }
            }
        });

        button5 = findViewById(R.id.btn_5);
        button5.setTypeface(typeface);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate and share bypass the interstitial entirely.
                AppUtils.rateApp(MainActivity.this);
            }
        });

        button6 = findViewById(R.id.btn_6);
        button6.setTypeface(typeface);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.shareApp(MainActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView comes from setupAds in onCreate, so these lifecycle calls see a non-null banner.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }
}
