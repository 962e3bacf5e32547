/*
 * Runs once per process, before any activity. It initializes the ads SDK, then creates the
 * app-open manager and starts both interstitial loads, so they may be ready before a full view
 * opens.
 */
package com.alnerio.kalimatchokr;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads: the SDK, the app-open ads and the interstitials of the full views.
 */
public class MyApplication extends Application {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        appOpenManager = new AppOpenManager(this);
        AdManager1.createAd(this);
        AdManager2.createAd(this);
    }
}
