/*
 * Relays QQ banner events to BannerView. A received ad marks QQ as LOADED and fills the banner
 * only if it is empty. A failure destroys the view, marks it FAILED and schedules a reload.
 * Closing removes the view and loads a fresh one at once.
 */
package com.game.ads2;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.AdListener;

final class QqBannerListener implements AdListener {
    private BannerView banner;

    QqBannerListener(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public final void onAdClicked() {
        Log.i(LogTags.TAG, "qqBannerView onAdClicked");
        // Forwards code 10022 only to a listener given to attach. Through AdSdk.showBanner that
        // listener is null, so nothing is sent.
        if (BannerView.instance.listener != null) {
            Message msg = Message.obtain();
            msg.what = 10022;
            BannerView.instance.listener.sendMessage(msg);
        }
    }

    @Override
    public final void onAdExposure() {
        Log.i(LogTags.TAG, "qqBannerView onAdExposure qqBannerView.w = " + this.banner.qqBanner.getWidth());
    }

    @Override
    public final void onAdReceiv() {
        View policyView;
        this.banner.qqState.setState(AdState.LOADED);
        Log.i(LogTags.TAG, "qqBannerView onAdReceiv qqBannerView.w = " + this.banner.qqBanner.getWidth());
        // Only an empty banner is filled here. A banner that is already showing is changed only by
        // updateView.
        if (this.banner.currentView == null && (policyView = this.banner.getPolicyView()) != null) {
            this.banner.currentView = policyView;
            this.banner.addView(policyView, this.banner.layoutParams);
        }
    }

    @Override
    public final void onNoAd() {
    }

    @Override
    public final void onNoAd(int errorCode) {
        this.banner.qqBanner.destroy();
        this.banner.qqState.setState(AdState.FAILED);
        // Any pending QQ reload is removed first, so only one retry stays queued. Error 400 waits
        // 30 times the usual RETRY_DELAY_MS, and every other code waits the base delay.
        this.banner.handler.removeMessages(10003);
        if (errorCode == 400) {
            this.banner.handler.sendEmptyMessageDelayed(10003, AdConfig.RETRY_DELAY_MS * 30);
        } else {
            this.banner.handler.sendEmptyMessageDelayed(10003, AdConfig.RETRY_DELAY_MS);
        }
        Log.i(LogTags.TAG, "qqBannerView onNoAd errorCode = " + errorCode);
        // The failed view is removed only if it is the one showing, so another network's banner
        // stays in place.
        if (this.banner.currentView == this.banner.qqBanner) {
            BannerView.instance.removeView(this.banner.currentView);
            this.banner.currentView = null;
        }
    }

    @Override
    public final void onBannerClosed() {
        Log.i(LogTags.TAG, "qqBannerView onBannerClosed");
        if (this.banner.currentView == this.banner.qqBanner) {
            BannerView.instance.removeView(this.banner.currentView);
            this.banner.currentView = null;
        }
        this.banner.loadQqBanner();
    }
}
