/*
 * Static helpers the activities call: one makes the window full screen without a title, one
 * reports whether a connected network exists, and two hand the app's store address, built from the
 * package name, to other apps through intents.
 */
package com.bridator.cheatsfortalkingtom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Readies the window: no title bar and full screen. Called before setContentView.
     */
    public static void prepareActivity(Activity activity) {
        // Must come before any content is added, because requesting a window feature afterwards
        // throws an AndroidRuntimeException.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so null counts as offline
        // rather than being dereferenced.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens this app's page in the store.
     */
    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * Shares the app's store link.
     */
    public static void shareApp(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // A null title lets the chooser show the system's default heading.
        context.startActivity(Intent.createChooser(shareIntent, null));
    }
}
