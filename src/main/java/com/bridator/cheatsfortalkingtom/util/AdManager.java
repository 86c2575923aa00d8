/*
 * Holds one ad request and one interstitial in static fields every screen shares. init must run
 * before the other methods, or they pass a null request; initInterstitial must precede
 * reloadInterstitial, which otherwise calls through a null field.
 */
package com.bridator.cheatsfortalkingtom.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The ads shared by every screen: one ad request, one interstitial.
 */
public class AdManager {

    public static InterstitialAd interstitialAd;
    static AdRequest adRequest;

    public static void init() {
        adRequest = new AdRequest.Builder().build();
    }

    public static void initInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(adRequest);
    }

    public static void loadBanner(AdView adView) {
        adView.loadAd(adRequest);
    }

    public static void reloadInterstitial() {
        interstitialAd.loadAd(adRequest);
    }
}
