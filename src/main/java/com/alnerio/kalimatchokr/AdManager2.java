/*
 * Follows the same pattern as AdManager1 but holds a separate ad built by AdManager1.newAd.
 * Showing this group's interstitial therefore never uses up the one the other groups show.
 */
package com.alnerio.kalimatchokr;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial that display_img_group2 shows.
 */
public class AdManager2 {

    private static InterstitialAd interstitialAd;

    public static void createAd(Context context) {
        interstitialAd = AdManager1.newAd(context);
    }

    /**
     * Returns the interstitial while it is loaded, and null while it loads or after it failed.
     */
    public static InterstitialAd getAd() {
        return interstitialAd != null && interstitialAd.isLoaded() ? interstitialAd : null;
    }
}
