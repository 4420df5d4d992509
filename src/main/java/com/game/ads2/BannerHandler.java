/*
 * Runs on the looper of the thread that creates it, because it uses Handler's no-argument
 * constructor. The admob and inmobi cases start their load and then mark that network LOADING.
 */
package com.game.ads2;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdRequest;

/**
 * Runs the delayed banner reloads (10001 admob, 10002 inmobi, 10003 qq) and the polling (10005)
 * of the BannerView given. Other codes are ignored.
 */
final class BannerHandler extends Handler {
    private BannerView banner;

    BannerHandler(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10001:
                this.banner.admobBanner.loadAd(new AdRequest.Builder().build());
                this.banner.admobState.setState(AdState.LOADING);
                return;
            case 10002:
                this.banner.inmobiBanner.loadBanner();
                this.banner.inmobiState.setState(AdState.LOADING);
                return;
            case 10003:
                // Unlike the two cases above, no state is set here for qq.
                this.banner.loadQqBanner();
                return;
            case 10005:
                this.banner.updateView();
                return;
            default:
                return;
        }
    }
}
