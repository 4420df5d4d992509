package com.game.ads2;

import android.content.Intent;
import android.net.Uri;

import com.game.ads.PromoItem;
import com.game.ads.ReminderScheduler;

/**
 * Opens the market details page for one promo on the UI thread. The manager argument is not kept.
 */
final class MarketLauncher implements Runnable {
    private final PromoItem appInfo;

    MarketLauncher(AdManager manager, PromoItem promo) {
        this.appInfo = promo;
    }

    @Override
    public final void run() {
        // Any exception is only logged, including one from startActivity, and the steps after the
        // failing call are skipped.
        try {
            ReminderScheduler.createInstance(AdSdk.getActivity()).sendRewardBroadcast();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + this.appInfo.getPackageName()));
            AdSdk.getActivity().startActivity(intent);
            OfferManager.onMarketOpened();
            OfferManager.onOfferCompleted();
            AdSdk.trackEvent("openAppDescription");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
