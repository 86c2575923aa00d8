/*
 * Stand-in for the ads SDK's MobileAds (an ad service, not rebuilt here): initialising does
 * nothing, as no ad network is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initialises the ads SDK with the app's ad id. */
    public static void a(Context context, String appId) {
    }
}
