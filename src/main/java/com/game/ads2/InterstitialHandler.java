/*
 * Runs the interstitial manager's delayed work on the thread it was created on. Codes 10001–10003
 * reload AdMob, InMobi and QQ. Code 10004 only marks Chartboost as LOADING without requesting an
 * ad. Code 10006 caches a Chartboost interstitial, and code 10005 and unknown codes do nothing.
 */
package com.game.ads2;

import android.os.Handler;
import android.os.Message;

final class InterstitialHandler extends Handler {
    private InterstitialManager manager;

    InterstitialHandler(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10001:
                this.manager.loadAdmobInterstitial();
                return;
            case 10002:
                this.manager.loadInmobiInterstitial();
                return;
            case 10003:
                this.manager.loadQqInterstitial();
                return;
            case 10004:
               this.manager.chartboostState.setState(AdState.LOADING);
                return;
            case 10005:
                return;
            case 10006:
                InterstitialManager.preloadChartboostAd();
                return;
            default:
                return;
        }
    }
}
