/*
 * Shows one guide page in a WebView beneath a banner ad. onCreate reads the page address from the
 * "link" extra, or falls back to a bundled error page, and then loads it. LinkWebViewClient keeps
 * ordinary links inside the WebView and hands store, messenger and stream links to other apps.
 * Back may first show the interstitial shared through AdManager. The banner's pause, resume and
 * destroy follow the activity lifecycle.
 */
package com.bridator.cheatsfortalkingtom.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridator.cheatsfortalkingtom.R;
import com.bridator.cheatsfortalkingtom.util.AdManager;
import com.bridator.cheatsfortalkingtom.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class GuideActivity extends AppCompatActivity {

    WebView webView;
    /**
     * Set in onCreate before setupWebView runs, because setupWebView loads it right away.
     */
    String url;
    AdView adView;

    public void setupWebView() {

        webView = findViewById(R.id.webview);
        // Passing true also drops disk-cached files, so each opening fetches the page fresh.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LinkWebViewClient(){

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        webView.loadUrl(url);

    }

    public void setupAdView() {

        adView = findViewById(R.id.AdView);
        AdManager.loadBanner(adView);
        // The banner stays in its layout visibility until the listener's onAdLoaded() callback sets
        // it visible.
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When interstitialAd.isLoaded() is true, back is deferred to the listener's onAdClosed(),
        // which reloads the interstitial first; otherwise back proceeds at once.
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
            // Setting this listener replaces any listener MainActivity left on the shared ad, so
            // closing the ad completes this back action.
            AdManager.interstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {
                    AdManager.reloadInterstitial();
                    super.onAdClosed();
                    // The qualified super skips this override; calling onBackPressed() here would
                    // check the interstitial again instead of leaving.
                    GuideActivity.super.onBackPressed();
                }
            });
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareActivity(this);
        setContentView(R.layout.activity_guide);

        setupAdView();

        // Without extras, the bundled error page is shown.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("link");
        } else {
            url = "file:///android_asset/guide/error.html";
        }

        setupWebView();
    }

    /**
     * Both branches of shouldOverrideUrlLoading return true, so the WebView never navigates on its
     * own: the method either loads the link itself or passes it to another app.
     */
    public class LinkWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Store, messenger and streaming links are handed to an external app
            if (url.contains("play.google.com") ||
                    url.contains("whatsapp://") ||
                    url.contains("youtube.com") ||
                    url.contains("mms://") ||
                    url.contains("market://") ||
                    url.contains("rtmp://") ||
                    url.endsWith(".ts") ||
                    url.contains(".m3u8") ||
                    url.contains("rtsp://")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // adView is assigned in onCreate, so it is non-null by the time these lifecycle calls run.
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
