/*
 * A Runnable that asks the sdk's interstitial manager to show an ad, handing it the Handler given
 * at construction.
 */
package com.game.ads2;

import android.os.Handler;

final class InterstitialShowTask implements Runnable {
    private final AdSdk sdk;
    private final Handler handler;

    InterstitialShowTask(AdSdk adSdk, Handler handler) {
        this.sdk = adSdk;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.sdk.interstitial.showInterstitial(this.handler);
    }
}
