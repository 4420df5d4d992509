/*
 * Decides whether a promoted app's store page can be opened and opens it. isAvailable returns true
 * only when com.game.ads.AdManager yields a promo policy, the Play Store is installed and
 * getNetworkType does not report -1. openAppMarket picks a policy again and runs MarketLauncher on
 * the UI thread. init must run first, since both paths read the static context.
 */
package com.game.ads2;

import android.content.Context;

import com.game.ads.PromoItem;

public final class AdManager {
    private static Context appContext;
    private static AdManager instance = null;

    public static AdManager getInstance() {
        return instance;
    }

    public static AdManager init(Context context) {
        // Each call replaces the stored context with the application context, but the singleton is
        // built only on the first call.
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static boolean isAvailable() {
        boolean flag;
        if (com.game.ads.AdManager.pickRandomPolicy() != null) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            flag = AdSdk.isMarketInstalled(appContext);
        }
        if (flag) {
            if (com.game.ads.AdManager.getNetworkType(appContext) == -1) {
                return false;
            }
        } else {
            return flag;
        }
        return true;
    }

    public final void openAppMarket() {
        PromoItem promo = com.game.ads.AdManager.pickRandomPolicy();
        if (promo != null) {
            AdSdk.getActivity().runOnUiThread(new MarketLauncher(this, promo));
        }
    }
}
