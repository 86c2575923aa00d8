/*
 * Robolectric tests of SplashActivity, the app's launch entry. It shows full screen with no action
 * bar. After 3 s it either opens MainActivity or, when offline, shows a dialog offering retry or
 * exit. wait moves the paused main looper's clock ahead by the given time, which is how the tests
 * make the splash's delay fire.
 */
package com.bridator.cheatsfortalkingtom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.bridator.cheatsfortalkingtom.Activity.MainActivity;
import com.bridator.cheatsfortalkingtom.Activity.SplashActivity;
import com.bridator.cheatsfortalkingtom.Application.MyApplication;
import com.bridator.cheatsfortalkingtom.util.AdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void hostStartsApplicationAndSplash() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        // The application has posted the interstitial load but the looper has not run it, and
        // wait(0) runs only the tasks already due.
        assertFalse(AdManager.interstitialAd.isLoaded());
        wait(0);
        assertTrue(AdManager.interstitialAd.isLoaded());

        assertEquals(SplashActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getActionBar());
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        TextView title = splash.findViewById(R.id.text);
        assertEquals("fonts/LasVegasOTJackpot.otf",
                shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        // Back is ignored during the splash, so the activity keeps running.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void onlineOpensHomeAfterThreeSecondsOnceEvenIfRotated() {
        // recreate acts like a rotation, and the checks below expect one start of MainActivity,
        // not one per activity instance.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        wait(3000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second null poll shows that only one start was queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsDialogWhoseRetryWaitsAndChecksAgainAndExitFinishes() {
        // With no active network info, the splash sees no connection when its 3 s run out.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        wait(3000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry dismisses the dialog at once and starts another 3 s wait, after which a new dialog
        // appears because the network is still missing.
        wait(0);
        assertFalse(dialog.isShowing());
        wait(3000);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // A fresh splash tests the exit path while the network stays cleared: the negative button
        // finishes the activity.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        wait(3000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        wait(0);
        assertTrue(splash.isFinishing());
    }
}
