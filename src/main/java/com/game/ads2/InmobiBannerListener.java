/*
 * Keeps the banner's inmobi load state current and decides what the banner shows. On success, an
 * empty slot gets the view getPolicyView picks. On failure, a retry is queued and the slot is
 * cleared only if inmobi held it. Any interaction is passed to the listener as 10022.
 */
package com.game.ads2;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

/**
 * Callbacks for the inmobi banner, as QqBannerListener does for qq. They update inmobiState and
 * the shown view of the BannerView given at construction.
 */
final class InmobiBannerListener implements IMBannerListener {
    private BannerView banner;

    InmobiBannerListener(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public final void onBannerRequestSucceeded(IMBanner imBanner) {
        View policyView;
        this.banner.inmobiState.setState(AdState.LOADED);
        Log.i(LogTags.TAG, "IMBannerView onBannerRequestSucceeded");
        // getPolicyView may return null, which leaves the slot empty until a later load; a slot
        // that is already filled is not replaced.
        if (this.banner.currentView == null && (policyView = this.banner.getPolicyView()) != null) {
            this.banner.currentView = policyView;
            this.banner.addView(policyView, this.banner.layoutParams);
        }
    }

    @Override
    public final void onBannerRequestFailed(IMBanner imBanner, IMErrorCode errorCode) {
        Log.i(LogTags.TAG, "IMBannerView onBannerRequestFailed errorCode = " + errorCode);
        this.banner.inmobiState.setState(AdState.FAILED);
        // Dropping any pending 10002 first keeps one inmobi retry queued; BannerHandler reloads it
        // RETRY_DELAY_MS, 10000 ms, later.
        this.banner.handler.removeMessages(10002);
        this.banner.handler.sendEmptyMessageDelayed(10002, AdConfig.RETRY_DELAY_MS);
        if (this.banner.currentView == this.banner.inmobiBanner) {
            BannerView.instance.removeView(this.banner.currentView);
            this.banner.currentView = null;
        }
    }

    @Override
    public final void onBannerInteraction(IMBanner imBanner, Map<String, String> params) {
        Log.i(LogTags.TAG, "IMBannerView onBannerInteraction");
        // When no listener is set, the interaction is not reported.
        if (BannerView.instance.listener != null) {
            Message msg = Message.obtain();
            msg.what = 10022;
            BannerView.instance.listener.sendMessage(msg);
        }
    }
}
