/*
 * Turns Chartboost interstitial callbacks into state changes on the interstitial manager and into
 * events for its static notifiers. After a failure or a dismissal, another preload is scheduled,
 * so a next ad is kept on the way.
 */
package com.game.ads2;

import android.util.Log;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Chartboost callbacks. They reach the interstitial manager of the AdSdk given, which init sets
 * before any callback comes.
 */
final class ChartboostListener extends ChartboostDelegate {
    private AdSdk sdk;

    ChartboostListener(AdSdk adSdk) {
        this.sdk = adSdk;
    }

    @Override
    public final void didCacheInterstitial(String location) {
        Log.i(LogTags.TAG, "delegate didCacheInterstitial " + location);
        // The state is marked LOADED before notifying, so code reacting to the cached event sees
        // the ad as ready.
        this.sdk.interstitial.chartboostState.setState(AdState.LOADED);
        InterstitialManager.notifyInterstitialCached();
    }

    @Override
    public final void didFailToLoadInterstitial(String location) {
        Log.i(LogTags.TAG, "delegate didFailToLoadInterstitial " + location);
        this.sdk.interstitial.chartboostState.setState(AdState.FAILED);
        // A failed load schedules another preload instead of retrying at once.
        this.sdk.interstitial.scheduleChartboostPreload();
    }

    @Override
    public final void didDismissInterstitial(String location) {
        Log.i(LogTags.TAG, "delegate didDismissInterstitial " + location);
        InterstitialManager.notifyInterstitialClosed();
        this.sdk.interstitial.scheduleChartboostPreload();
    }

    @Override
    public final void didClickInterstitial(String location) {
        Log.i(LogTags.TAG, "delegate didClickInterstitial " + location);
        InterstitialManager.notifyInterstitialClicked();
    }
}
