/*
 * Runs once per process, before any activity. It initializes the Mobile Ads SDK with the app id,
 * then prepares AdManager and its interstitial for the activities to show.
 */
package com.bridator.cheatsfortalkingtom.Application;

import android.app.Application;

import com.bridator.cheatsfortalkingtom.R;
import com.bridator.cheatsfortalkingtom.util.AdManager;
import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdManager.init();
        AdManager.initInterstitial(this);
    }
}
