/*
 * Runs on the UI thread to show an exit prompt. If a random promo with a splash file or image
 * exists, it opens an ExitDialog for that promo wired to the listener. Otherwise, it falls back to
 * AdSdk.showPromoDialog, which posts a further task.
 */
package com.game.ads2;

import android.view.View;

import com.game.ads.ExitDialog;
import com.game.ads.PromoItem;

final class ClickActionTask implements Runnable {
    private final View.OnClickListener listener;
    private AdSdk sdk;

    ClickActionTask(AdSdk adSdk, View.OnClickListener listener) {
        this.sdk = adSdk;
        this.listener = listener;
    }

    @Override
    public final void run() {
        PromoItem promo = com.game.ads.AdManager.pickRandomAvailablePolicy();
        if (promo == null || (!promo.hasSplashFile() && !promo.hasSplashImage(AdSdk.getActivity()))) {
            this.sdk.showPromoDialog(this.listener);
            return;
        }
        ExitDialog dialog = new ExitDialog(AdSdk.getActivity(), promo);
        dialog.setOnExitClickListener(this.listener);
        dialog.show();
    }
}
