package com.game.ads2;

import com.game.ads.PromoItem;
import com.game.ads.SplashDialog;

/**
 * Shows the splash dialog of a promo that has a splash image, when there is one.
 */
final class FullscreenAdTask implements Runnable {

    FullscreenAdTask(AdSdk adSdk) {
    }

    @Override
    public final void run() {
        PromoItem promo = com.game.ads.AdManager.pickRandomAvailablePolicy();
        if (promo != null) {
            new SplashDialog(AdSdk.getActivity(), promo).show();
        }
    }
}
