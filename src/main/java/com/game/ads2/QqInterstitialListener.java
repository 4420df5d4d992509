/*
 * Updates InterstitialManager's QQ state from QQ SDK callbacks. It also triggers a fresh QQ load
 * after the ad is dismissed, and reports clicks and closes through the manager's static notify
 * methods.
 */
package com.game.ads2;

import android.util.Log;

import com.qq.e.ads.InterstitialAdListener;

final class QqInterstitialListener implements InterstitialAdListener {
    private InterstitialManager manager;

    QqInterstitialListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onAdReceive() {
        Log.i(LogTags.TAG, "qqInterstitial onAdReceive");
        // showInterstitial treats the QQ ad as ready only after this sets LOADED.
        this.manager.qqState.setState(AdState.LOADED);
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onFail(int errorCode) {
        Log.i(LogTags.TAG, "qqInterstitial onFail errorCode = " + errorCode);
        this.manager.qqState.setState(AdState.FAILED);
       // A retry is scheduled here only for error codes of 400 and above, after RETRY_DELAY_MS.
       // Lower codes leave the state FAILED until onResume checks it.
       if(errorCode >399) {
           this.manager.uiHandler.sendEmptyMessageDelayed(10003, AdConfig.RETRY_DELAY_MS);
       }
    }

    @Override
    public final void onBack() {
        Log.i(LogTags.TAG, "qqInterstitial onBack");
        // The dismissed ad is destroyed and replaced before the close is reported, so a new QQ ad
        // is already loading when the caller gets 10015.
        this.manager.qqInterstitial.destory();
        this.manager.loadQqInterstitial();
        InterstitialManager.notifyInterstitialClosed();
    }

    @Override
    public final void onClicked() {
        Log.i(LogTags.TAG, "qqInterstitial onClicked");
        InterstitialManager.notifyInterstitialClicked();
    }

    @Override
    public final void onExposure() {
        Log.i(LogTags.TAG, "qqInterstitial onExposure");
    }
}
