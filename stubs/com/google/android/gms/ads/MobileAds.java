/*
 * Stand-in for the ads SDK's MobileAds (an ad service, not rebuilt here): initialising does
 * nothing, as no ad network is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike the real SDK, which starts its ad service.
     */
    public static void initialize(Context context, String appId) {
    }
}
