/*
 * Robolectric tests of MainActivity's six buttons, banner and exit dialog. The first four buttons
 * open GuideActivity at pages 1 to 4 and show the shared interstitial first when one is loaded.
 * The fifth and sixth hand the store link to other apps. idle and the banner helper are
 * package-visible so GuideActivityTest reuses them.
 */
package com.bridator.cheatsfortalkingtom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.bridator.cheatsfortalkingtom.Activity.GuideActivity;
import com.bridator.cheatsfortalkingtom.Activity.MainActivity;
import com.bridator.cheatsfortalkingtom.util.AdManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters: index page - 1 holds the button for guide page page, btn_5 rates and btn_6
     * shares.
     */
    private static final int[] BUTTONS = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};

    /**
     * setup runs create, start and resume, so listeners and ad loads are in place before each
     * test.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Runs every task already due on the paused main looper, which is where InterstitialAd and
     * AdView post their loads and closes here.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertGuideOpened(int page) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/guide/" + page + ".html", intent.getStringExtra("link"));
    }

    @Test
    public void buttonsUseLatoAndBannerShowsOnceLoadedAndFollowsLifecycle() {
        for (int id : BUTTONS) {
            Button button = activity.findViewById(id);
            assertEquals("fonts/Lato-Regular.ttf",
                    shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        }
        assertBannerShowsOnceLoadedAndFollowsLifecycle(Robolectric.buildActivity(MainActivity.class));
    }

    /**
     * Takes an unstarted controller so the banner can be checked between create and the first
     * idle: it stays GONE until the posted load reaches the listener, then turns VISIBLE. The
     * later steps check that the activity passes pause, resume and destroy on to the AdView.
     */
    static void assertBannerShowsOnceLoadedAndFollowsLifecycle(ActivityController<?> controller) {
        AdView adView = controller.create().get().findViewById(R.id.AdView);
        assertEquals(View.GONE, adView.getVisibility());
        idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        controller.start().resume().pause();
        assertTrue(adView.paused);
        controller.resume();
        assertFalse(adView.paused);
        controller.pause().stop().destroy();
        assertTrue(adView.destroyed);
    }

    @Test
    public void guideButtonsShowLoadedInterstitialFirstThenOpenGuide() {
        for (int page = 1; page <= 4; page++) {
            assertTrue(AdManager.interstitialAd.isLoaded());
            activity.findViewById(BUTTONS[page - 1]).performClick();
            // The click only shows the interstitial, so nothing starts until idle delivers
            // onAdClosed.
            assertNull(shadowOf(activity).getNextStartedActivity());
            idle();
            assertGuideOpened(page);
            // Lands the reload that follows the close, so the next pass again finds an ad loaded.
            idle();
        }
    }

    @Test
    public void guideButtonsOpenGuideAtOnceWithoutInterstitial() {
        for (int page = 1; page <= 4; page++) {
            // Using up the ad first means each click finds none loaded, so the guide opens without
            // waiting.
            AdManager.interstitialAd.show();
            activity.findViewById(BUTTONS[page - 1]).performClick();
            assertGuideOpened(page);
        }
    }

    @Test
    public void rateButtonOpensStorePage() {
        activity.findViewById(R.id.btn_5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id is the package name, which rateApp appends to the market scheme.
        assertEquals("market://details?id=com.bridator.cheatsfortalkingtom", intent.getDataString());
    }

    @Test
    public void shareButtonSharesStoreLink() {
        activity.findViewById(R.id.btn_6).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // shareApp wraps the send intent in a chooser, so the actual intent sits in its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.bridator.cheatsfortalkingtom"));
    }

    @Test
    public void backAsksBeforeExit() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game Guide", shadowOf(dialog).getTitle());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The negative button only dismisses the dialog, and the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
