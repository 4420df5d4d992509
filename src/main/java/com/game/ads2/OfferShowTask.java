package com.game.ads2;

import android.os.Handler;

/**
 * Sets the offers' handler and opens the store page of a promo.
 */
final class OfferShowTask implements Runnable {
    private final AdSdk sdk;
    private final Handler handler;

    OfferShowTask(AdSdk adSdk, Handler handler) {
        this.sdk = adSdk;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.sdk.offers.setHandler(this.handler);
        AdManager.getInstance().openAppMarket();
    }
}
