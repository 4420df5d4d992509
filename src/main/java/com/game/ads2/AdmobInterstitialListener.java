/*
 * Tracks the admob interstitial's state in the InterstitialManager given and forwards cached,
 * closed and clicked events to its static notifiers.
 */
package com.game.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class AdmobInterstitialListener extends AdListener {
    private InterstitialManager manager;

    AdmobInterstitialListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onAdLoaded() {
        Log.i(LogTags.TAG, "admobInterstitial onAdLoaded");
        this.manager.admobState.setState(AdState.LOADED);
        InterstitialManager.notifyInterstitialCached();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.i(LogTags.TAG, "admobInterstitial onAdFailedToLoad errorCode = " + errorCode);
        this.manager.admobState.setState(AdState.FAILED);
        // Posts 10001 to uiHandler after RETRY_DELAY_MS, which is 10000 ms.
        this.manager.uiHandler.sendEmptyMessageDelayed(10001, AdConfig.RETRY_DELAY_MS);
    }

    @Override
    public final void onAdClosed() {
        Log.i(LogTags.TAG, "admobInterstitial onAdClosed");
        InterstitialManager.notifyInterstitialClosed();
        // Loading again right after the close lets a fresh ad be cached before the next show
        // request.
        this.manager.loadAdmobInterstitial();
    }

    /**
     * onAdOpened tells that the ad was shown, so a click is the leaving of the app.
     */
    @Override
    public final void onAdLeftApplication() {
        Log.i(LogTags.TAG, "admobInterstitial onAdLeftApplication");
        InterstitialManager.notifyInterstitialClicked();
    }
}
