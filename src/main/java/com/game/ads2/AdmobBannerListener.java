/*
 * Keeps the banner's admob load state current and decides what the banner shows. A successful load
 * fills an empty slot with the view getPolicyView picks. A failure queues a retry and clears the
 * slot if admob held it. A click that leaves the app is reported to the listener as 10022.
 */
package com.game.ads2;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Callbacks for the admob banner, as QqBannerListener does for qq. They update admobState and the
 * shown view of the BannerView given at construction.
 */
final class AdmobBannerListener extends AdListener {
    private BannerView banner;

    AdmobBannerListener(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public final void onAdLoaded() {
        View policyView;
        this.banner.admobState.setState(AdState.LOADED);
        Log.i(LogTags.TAG, "admobView onAdLoaded");
        // The loaded admob view is not shown directly: getPolicyView makes the choice, and a slot
        // that is already filled is left alone.
        if (this.banner.currentView == null && (policyView = this.banner.getPolicyView()) != null) {
            this.banner.currentView = policyView;
            this.banner.addView(policyView, this.banner.layoutParams);
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.i(LogTags.TAG, "admobView onAdFailedToLoad errorCode = " + errorCode);
        this.banner.admobState.setState(AdState.FAILED);
        // Clearing any pending 10001 first keeps a single admob retry queued; BannerHandler
        // reloads once RETRY_DELAY_MS, 10000 ms, has passed.
        this.banner.handler.removeMessages(10001);
        this.banner.handler.sendEmptyMessageDelayed(10001, AdConfig.RETRY_DELAY_MS);
        if (this.banner.currentView == this.banner.admobBanner) {
            BannerView.instance.removeView(this.banner.currentView);
            this.banner.currentView = null;
        }
    }

    @Override
    public final void onAdLeftApplication() {
        Log.i(LogTags.TAG, "admobView onAdLeftApplication");
        // When no listener is set, the click is not reported.
        if (BannerView.instance.listener != null) {
            Message msg = Message.obtain();
            msg.what = 10022;
            BannerView.instance.listener.sendMessage(msg);
        }
    }
}
