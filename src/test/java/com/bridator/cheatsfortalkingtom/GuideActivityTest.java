/*
 * Robolectric tests of GuideActivity. Each test builds the activity with a link extra naming an
 * asset page. The tests then check which URL its WebView loads and how its WebViewClient splits
 * links between in-page loads and outside ACTION_VIEW intents. They also check how the back key
 * waits on the shared AdManager interstitial. The banner check and idle come from
 * MainActivityTest.
 */
package com.bridator.cheatsfortalkingtom;

import static com.bridator.cheatsfortalkingtom.MainActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bridator.cheatsfortalkingtom.Activity.GuideActivity;
import com.bridator.cheatsfortalkingtom.util.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static final String PAGE = "file:///android_asset/guide/2.html";

    private static GuideActivity open(Intent intent) {
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    /**
     * Built per test instance, so each test method starts from a fresh, set-up activity showing
     * PAGE.
     */
    private final GuideActivity activity = open(
            new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("link", PAGE));
    private final WebView webView = activity.findViewById(R.id.webview);

    @Test
    public void loadsLinkOrErrorPageAndShowsBanner() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // With no intent, and so no link extra, the activity falls back to the error page.
        WebView errorView = open(null).findViewById(R.id.webview);
        assertEquals("file:///android_asset/guide/error.html", shadowOf(errorView).getLastLoadedUrl());
        MainActivityTest.assertBannerShowsOnceLoadedAndFollowsLifecycle(
                Robolectric.buildActivity(GuideActivity.class));
    }

    @Test
    public void storeMessengerAndStreamLinksGoOutsideOthersLoadInPage() {
        for (String url : new String[] {"https://play.google.com/x", "whatsapp://send", "https://youtube.com/x",
                "mms://a", "market://details?id=x", "rtmp://a", "http://a/b.ts", "http://a/b.m3u8", "rtsp://a"}) {
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
            // Checked inside the loop: sending a link outside must leave the WebView's last loaded
            // page unchanged.
            assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        }
        String page = "file:///android_asset/guide/3.html";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // An in-page link starts nothing, so the started-activity queue stays empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWaitsForLoadedInterstitialToClose() {
        assertTrue(AdManager.interstitialAd.isLoaded());
        // With an ad loaded, back shows it, and finishing waits for onAdClosed, which
        // InterstitialAd.show here posts to the main looper.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
        idle();
        // After the close a new load is expected to be posted, and this idle lands it.
        assertTrue(AdManager.interstitialAd.isLoaded());

        GuideActivity other = open(null);
        // show() here uses up the loaded ad, so back finds none and finishes at once.
        AdManager.interstitialAd.show();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
