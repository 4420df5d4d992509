/*
 * Hosts a single bottom banner that rotates between AdMob, InMobi and QQ. The constructor starts
 * all three loads at once, and each network's listener records its result in that network's
 * AdState. getPolicyView chooses among the networks that have loaded, using remote weights, and
 * updateView swaps the chosen view in. The handler carries delayed reload messages (10001–10004)
 * and a poll message (10005) that pause removes and resume posts again. AdSdk must be initialized
 * first, because the ids come from its config.
 */
package com.game.ads2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.qq.e.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public final class BannerView extends RelativeLayout {
    /**
     * Set by the constructor and cleared by destroy. The listeners reach the live banner through
     * it.
     */
    static BannerView instance;
    com.google.android.gms.ads.AdView admobBanner = null;
   AdState admobState = new AdState();

    IMBanner inmobiBanner = null;
    AdState inmobiState = new AdState();
    AdView qqBanner;
   AdState qqState = new AdState();
   private AdState bannerState = new AdState();
    private Activity activity;
    /**
     * listener is whatever attach received. It is null when the banner is attached through
     * AdSdk.showBanner.
     */
    Handler handler = new BannerHandler(this);
     Handler listener = null;
    private int gravity;

    FrameLayout.LayoutParams layoutParams;
    /**
     * The network view currently added as a child, or null. Listeners compare it with their own
     * view before removing it.
     */
    public View currentView = null;

    public BannerView(Activity activity) {
        super(activity);
        instance = this;

        this.activity = activity;
        this.currentView = null;
        // gravity is still 0 here; attach sets the real value.
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams.gravity = this.gravity;
        this.layoutParams.topMargin = 0;

        try {
            this.layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each network goes through the same sequence: reset to 0, create, request, then mark
        // LOADING. The listeners later move it to LOADED or FAILED.
        this.admobState.setState(0);
        this.admobBanner = new com.google.android.gms.ads.AdView(this.activity);
        Log.i(LogTags.TAG, "admobView = " + admobBanner.toString());
        this.admobBanner.setAdListener(new AdmobBannerListener(this));
        this.admobBanner.setAdUnitId(AdSdk.getInstance().getConfig().getAdmobBannerId());
        this.admobBanner.setAdSize(AdSize.BANNER);
        AdRequest request = new AdRequest.Builder().build();
        this.admobBanner.loadAd(request);
        this.admobState.setState(AdState.LOADING);

        this.inmobiState.setState(0);
        InMobi.initialize(this.activity, AdSdk.getInstance().getConfig().getInmobiAppId());
        this.inmobiBanner = new IMBanner(AdSdk.getActivity(), AdSdk.getInstance().getConfig().getInmobiAppId(), 15);
        Log.i(LogTags.TAG, "IMBannerView = " + inmobiBanner.toString());
        this.inmobiBanner.setRefreshInterval(AdConfig.REFRESH_INTERVAL_MS);
        this.inmobiBanner.setAppId(AdSdk.getInstance().getConfig().getInmobiAppId());
        this.inmobiBanner.setIMBannerListener(new InmobiBannerListener(this));
        this.inmobiBanner.loadBanner();
       this.inmobiState.setState(AdState.LOADING);

        loadQqBanner();
    }

    /**
     * Builds a fresh QQ AdView on every call, both at construction and after the QQ banner is
     * closed. Both the refresh and the close button are configured on the request.
     */
    final void loadQqBanner() {
        this.qqState.setState(0);
        this.qqBanner = new AdView(this.activity, com.qq.e.ads.AdSize.SMART_BANNER, AdSdk.getInstance().getConfig().getQqAppId(), AdSdk.getInstance().getConfig().getQqBannerPosId());
        com.qq.e.ads.AdRequest adRequest = new com.qq.e.ads.AdRequest();
        adRequest.setRefresh(AdConfig.REFRESH_INTERVAL_MS);
        adRequest.setShowCloseBtn(true);
        Log.i(LogTags.TAG, "qqBannerView = " + this.qqBanner.toString());
        this.qqBanner.setAdListener(new QqBannerListener(this));
        this.qqBanner.fetchAd(adRequest);
       this.qqState.setState(AdState.LOADING);
    }

    // Picks one of the loaded banners by the configured weights
    final View getPolicyView() {
        View view = null;
        // Only networks that are loaded and have a positive weight enter the map. For example,
        // AdMob loaded with weight 3 and QQ loaded with weight 0 leaves only "admobView", so AdMob
        // is returned. If nothing qualifies, the result is null.
        Map<String, Integer> bannerList = new HashMap<>();
        Log.i(LogTags.TAG, "getPolicyView begin");
        if (this.admobState.isLoaded()) {
            int value = com.game.ads.AdConfig.getInstance().getBannerAdmob();
            if (value > 0) {
                bannerList.put("admobView", value);
            }
        }
        if (this.inmobiState.isLoaded()) {
            int value = com.game.ads.AdConfig.getInstance().getBannerInmobi();
            if (value > 0) {
                bannerList.put("IMBannerView", value);
            }
        }
        if (this.qqState.isLoaded()) {
            int value = com.game.ads.AdConfig.getInstance().getBannerQq();
            if (value > 0) {
                bannerList.put("qqBannerView", value);
            }
        }
        if (bannerList.size() > 0) {
            // The returned key is mapped back to a view by exact string match, so these keys must
            // stay identical to the ones put into the map above.
            String key = com.game.ads.AdConfig.pickWeighted(bannerList);
            if (key != null) {
                if (key.equals("admobView")) {
                    view = this.admobBanner;
                } else if (key.equals("IMBannerView")) {
                    view = this.inmobiBanner;
                } else if (key.equals("qqBannerView")) {
                    view = this.qqBanner;
                }
            }
        }
        Log.i(LogTags.TAG, "getPolicyView end");
        return view;
    }

    public final void updateView() {
        View view = getPolicyView();
        // The view is swapped only when the picked view differs from the current one. A null pick
        // keeps whatever is showing.
        if (view != null && this.currentView != view) {
            if (this.currentView != null) {
                removeView(this.currentView);
            }
            this.currentView = view;
            addView(view, this.layoutParams);
        }
        // Re-posted on every call, even when nothing changed. pause removes it.
        this.handler.sendEmptyMessageDelayed(10005, AdConfig.POLL_INTERVAL_MS);
    }

    public final void setBannerVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, so the banner keeps its layout space.
            setVisibility(View.INVISIBLE);
        }
    }

    public final boolean attach(int gravity, Handler listener) {
        this.listener = listener;
        this.gravity = gravity;
        this.layoutParams.gravity = this.gravity;
        // A view can have only one parent, so the banner is detached from any previous one before
        // addContentView. Otherwise Android throws IllegalStateException.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        this.activity.addContentView(this, this.layoutParams);
        return false;
    }

    public final void pause() {
        if (this.admobBanner != null) {
            this.admobBanner.pause();
        }
        // Removes every reload and poll message so no load or swap runs while the activity is
        // paused.
        this.handler.removeMessages(10001);
        this.handler.removeMessages(10002);
        this.handler.removeMessages(10003);
        this.handler.removeMessages(10004);
        this.handler.removeMessages(10005);
    }

    public final void resume() {
        if (this.admobBanner != null) {
            this.admobBanner.resume();
        }
        // Reloads are scheduled only for the networks whose state calls for one. The poll is
        // always restarted.
        if (this.inmobiState.needsReload()) {
            this.handler.sendEmptyMessageDelayed(10002, AdConfig.RETRY_DELAY_MS);
        }
        if (this.admobState.needsReload()) {
            this.handler.sendEmptyMessageDelayed(10001, AdConfig.RETRY_DELAY_MS);
        }
        if (this.qqState.needsReload()) {
            this.handler.sendEmptyMessageDelayed(10003, AdConfig.RETRY_DELAY_MS);
        }
        if (this.bannerState.needsReload()) {
            this.handler.sendEmptyMessageDelayed(10004, AdConfig.RETRY_DELAY_MS);
        }
        this.handler.sendEmptyMessageDelayed(10005, AdConfig.POLL_INTERVAL_MS);
    }

    /**
     * Destroys all three network views and detaches the banner. Afterwards, handler is null, so
     * listener callbacks that use it must no longer arrive.
     */
    public final void destroy() {
        this.admobBanner.destroy();
        this.qqBanner.destroy();
        this.inmobiBanner.stopLoading();
        this.inmobiBanner.destroy();
        removeAllViews();
        this.handler = null;
        instance = null;
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
