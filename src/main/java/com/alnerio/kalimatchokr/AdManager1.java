/*
 * Keeps one process-wide interstitial that reloads itself after every close, so callers only ask
 * whether it is ready. newAd builds the ad, wires the reload and starts the first load. createAd
 * stores the ad, and getAd hides it until its load has finished.
 */
package com.alnerio.kalimatchokr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial that display_img_group1 and display_img_group3 show.
 */
public class AdManager1 {

    /**
     * Static, so it outlives every activity; it stays null until createAd runs.
     */
    private static InterstitialAd interstitialAd;

    public static void createAd(Context context) {
        interstitialAd = newAd(context);
    }

    /**
     * Returns the interstitial while it is loaded, and null while it loads or after it failed.
     */
    public static InterstitialAd getAd() {
        return interstitialAd != null && interstitialAd.isLoaded() ? interstitialAd : null;
    }

    /**
     * Starts loading a new interstitial, which loads the next one each time a shown one closes.
     * AdManager2 makes its own with it.
     */
    static InterstitialAd newAd(Context context) {
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading again on close lets the same object serve the next showing, so no caller
                // has to create a new ad.
                ad.loadAd(new AdRequest.Builder().build());
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }
}
