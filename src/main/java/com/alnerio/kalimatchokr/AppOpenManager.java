/*
 * Listens to every activity's lifecycle and to the process lifecycle, so it always holds the
 * latest started or resumed activity and hears when the whole app returns to the foreground. On
 * each process start it lays the held ad over that activity as a full-screen view. If there is no
 * ad or no activity, it only starts a fetch. appOpenAd keeps an ad until it is shown, and it works
 * with isLoadingAd so that at most one load is in flight. Closing the overlay removes it and
 * fetches the next ad.
 */
package com.alnerio.kalimatchokr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground, and
 * fetches the next one. AppOpenManager_LifecycleAdapter hands it ON_START.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private final Application myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    /**
     * Set before a load starts and cleared by both load callbacks, so a failed load lets a later
     * fetch try again.
     */
    boolean isLoadingAd;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle sends ON_START once when the app as a whole becomes visible, not
        // once for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The constructor fetches nothing, so the first foreground only starts a load, and the ad
        // is shown on a later ON_START.
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        final AppOpenAdView adView = new AppOpenAdView(currentActivity);
        adView.setAppOpenAdPresentationCallback(new AppOpenAdPresentationCallback() {
            @Override
            public void onAppOpenAdClosed() {
                ((ViewGroup) adView.getParent()).removeView(adView);
                // Removing the view returns the activity to its own content, and the fetch refills
                // appOpenAd for the next foreground.
                fetchAd();
            }
        });
        adView.setAppOpenAd(appOpenAd);
        // An ad is shown once
        appOpenAd = null;
        currentActivity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts loading an app-open ad, unless one is loaded or loading already.
     */
    private void fetchAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        isLoadingAd = false;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is still the current one, because a newer
        // activity may already have replaced it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
