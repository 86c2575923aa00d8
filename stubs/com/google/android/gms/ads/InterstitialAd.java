/*
 * Stand-in for the ads SDK's InterstitialAd (an ad service, not rebuilt here): nothing is drawn.
 * A load completes, and a shown ad closes, later on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Loads an ad; it is loaded, and the listener hears of it, once the main thread gets to it. */
    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up; it closes once the main thread gets to it. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Closes by itself once the looper runs; a real ad waits for the user.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
