/*
 * Starts the mobile ads SDK when the process starts and immediately asks for one interstitial,
 * which lands in appOpenAd. showAdIfAvailable gives that ad to the calling activity. When the ad
 * is dismissed or fails to show, it clears the field, runs the caller's listener and starts the
 * next load. appOpenAd is the only shared state, and null covers both a load still pending and a
 * load that failed. A show request that arrives before the load finishes does not wait: it goes
 * straight to the listener.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's Application. It keeps one full-screen ad loaded, which Splash shows before it opens
 * Promational.
 */
public class ApplicationManager extends Application {

    /**
     * Null until a load succeeds, after a failed load, and from the end of each show until the
     * next load completes.
     */
    private InterstitialAd appOpenAd;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        loadAd();
    }

    private void loadAd() {
        InterstitialAd.load(this, getString(R.string.inter_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        appOpenAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing here schedules another load, so after a failure appOpenAd stays
                        // null for the rest of the process and every later call goes straight to
                        // the listener.
                        appOpenAd = null;
                    }
                });
    }

    /**
     * Shows the loaded ad and calls the listener once it is gone. With no ad loaded, the listener
     * is called at once.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so a call made from inside the listener cannot
                // try to show the ad that was just used.
                appOpenAd = null;
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show takes the same path as a dismissal, so the caller still moves on
                // and a fresh ad is requested.
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(activity);
    }
}
