package com.game.ads2;

/**
 * Opens the store page of a promo, telling the handler already set on the offers.
 */
final class OfferWallTask implements Runnable {

    OfferWallTask(AdSdk adSdk) {
    }

    @Override
    public final void run() {
        AdManager.getInstance().openAppMarket();
    }
}
