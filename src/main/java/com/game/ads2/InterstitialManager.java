/*
 * Keeps one interstitial per network (AdMob, InMobi, QQ and Chartboost) ready and shows one of
 * them on request. Loads start when the singleton is created, and each network's listener updates
 * its AdState. Retries go through uiHandler as InterstitialHandler messages. showInterstitial
 * picks among the ready networks by remote weight and stores the caller's handler. The static
 * notify methods report show, click, cache and close events to that handler as message codes.
 */
package com.game.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

import java.util.HashMap;
import java.util.Map;

public final class InterstitialManager {
    private static InterstitialManager instance = null;
    /**
     * Replaced on every getInstance call and used by the AdMob and QQ loaders, so a reload after
     * an activity change uses the new activity.
     */
    private static Activity activity = null;
    private InterstitialAd admobInterstitial = null;
    private IMInterstitial inmobiInterstitial = null;
    com.qq.e.ads.InterstitialAd qqInterstitial = null;
    AdState qqState = new AdState();
    AdState admobState = new AdState();
    AdState inmobiState = new AdState();
    AdState chartboostState = new AdState();
    /**
     * The caller's handler, which receives the 1001x event codes. Null means events are not
     * reported.
     */
    private Handler handler = null;
    /**
     * Posts reload and preload messages to InterstitialHandler. It is null after destroy.
     */
    Handler uiHandler = new InterstitialHandler(this);

    /**
     * Every call updates the activity, but the three loads start only when the singleton is first
     * created.
     */
    public static InterstitialManager getInstance(Activity activity) {
        InterstitialManager.activity = activity;
        if (instance == null) {
            instance = new InterstitialManager();
            instance.loadAdmobInterstitial();
            instance.loadInmobiInterstitial();
            instance.loadQqInterstitial();
        }
        return instance;
    }

    public static void preloadChartboost() {
        Log.i(LogTags.TAG, "delegate Preloading Interstitial Ad");
        Chartboost.cacheInterstitial(AdSdk.getInstance().getConfig().getChartboostLocation());
    }

    public static void preloadChartboostAd() {
        Log.i(LogTags.TAG, "delegate Preloading Interstitial Ad");
        Chartboost.cacheInterstitial(AdSdk.getInstance().getConfig().getChartboostLocation());
    }

    /**
     * Sends code 10014 when a Chartboost interstitial is cached. Like the other notify methods, it
     * reads the static instance, so it must not run after destroy.
     */
    public static void notifyInterstitialCached() {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10014;
            instance.handler.sendMessage(msg);
        }
    }

    /**
     * Code 10011 means shown, 10012 means clicked and 10015 means closed. Each is sent only if a
     * handler is set.
     */
    public static void notifyInterstitialShown() {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10011;
            instance.handler.sendMessage(msg);
        }
    }

    public static void notifyInterstitialClicked() {
        if (instance.handler != null) {
            Message message = Message.obtain();
            message.what = 10012;
            instance.handler.sendMessage(message);
        }
    }

    public static void notifyInterstitialClosed() {
        if (instance.handler != null) {
            Log.i(LogTags.TAG, "sendMsgInterstitialClose");
            Message message = Message.obtain();
            message.what = 10015;
            instance.handler.sendMessage(message);
        }
    }

    /**
     * Skips the request while a load is already LOADING, so repeated reload messages never stack
     * requests. Otherwise, it builds a new ad object and marks it LOADING.
     */
    final void loadAdmobInterstitial() {
        Log.i(LogTags.TAG, "admobInterstitialViewState = " + this.admobState.getState());
        int state = this.admobState.getState();
        if (state != AdState.LOADING) {
            this.admobState.setState(0);
            this.admobInterstitial = new InterstitialAd(activity);
            this.admobInterstitial.setAdUnitId(AdSdk.getInstance().getConfig().getAdmobInterstitialId());
            this.admobInterstitial.setAdListener(new AdmobInterstitialListener(this));
            AdRequest request = new AdRequest.Builder().build();
            this.admobInterstitial.loadAd(request);
           this.admobState.setState(AdState.LOADING);
        }
    }

    final void loadQqInterstitial() {
        Log.i(LogTags.TAG, "qqInterstitialViewState = " + this.qqState.getState());
        int state = this.qqState.getState();
        if (state != AdState.LOADING) {
            this.qqState.setState(0);
            this.qqInterstitial = new com.qq.e.ads.InterstitialAd(activity, AdSdk.getInstance().getConfig().getQqAppId(), AdSdk.getInstance().getConfig().getQqInterstitialPosId());
            this.qqInterstitial.setAdListener(new QqInterstitialListener(this));
            this.qqInterstitial.loadAd();
           this.qqState.setState(AdState.LOADING);
        }
    }

    final void loadInmobiInterstitial() {
        Log.i(LogTags.TAG, "inmobiInterstitialViewState = " + this.inmobiState.getState());
       int state = this.inmobiState.getState();
        if (state != AdState.LOADING) {
           this.inmobiState.setState(0);
            // InMobi is initialized and identified with the interstitial id from the config, which
            // is used here as its app id too.
            InMobi.initialize(AdSdk.getActivity(), AdSdk.getInstance().getConfig().getInmobiInterstitialId());
            this.inmobiInterstitial = new IMInterstitial(AdSdk.getActivity(), AdSdk.getInstance().getConfig().getInmobiInterstitialId());
            this.inmobiInterstitial.setAppId(AdSdk.getInstance().getConfig().getInmobiInterstitialId());
            this.inmobiInterstitial.setIMInterstitialListener(new InmobiInterstitialListener(this));
            this.inmobiInterstitial.loadInterstitial();
           this.inmobiState.setState(AdState.LOADING);
        }
    }

    /**
     * Removes only the reload messages 10001–10004. A pending 10006 Chartboost preload survives.
     */
    private void removeLoadMessages() {
        this.uiHandler.removeMessages(10001);
        this.uiHandler.removeMessages(10002);
        this.uiHandler.removeMessages(10003);
        this.uiHandler.removeMessages(10004);
    }

    public final void setHandler(Handler listener) {
        this.handler = listener;
    }

    /**
     * Removing before sending keeps at most one pending preload, and each call restarts its delay.
     */
    public final void scheduleChartboostPreload() {
        if (this.uiHandler != null) {
            this.uiHandler.removeMessages(10006);
            this.uiHandler.sendEmptyMessageDelayed(10006, AdConfig.RETRY_DELAY_MS);
        }
    }

    // Shows one of the ready interstitials, chosen by the configured weights
    public final boolean showInterstitial(Handler listener) {
        // The handler is stored before any check, so event reports go to this caller even when
        // nothing is shown.
        this.handler = listener;
        Map<String, Integer> interstitialList = new HashMap<>();
        // Readiness is checked differently for each network: AdMob and Chartboost ask their SDK,
        // InMobi checks for State.READY, and QQ relies on qqState, which its listener sets.
        if (this.admobInterstitial.isLoaded()) {
            int value = com.game.ads.AdConfig.getInstance().getInterstitialAdmob();
            if (value > 0) {
                interstitialList.put("admobInterstitial", value);
            }
        }
        if (this.inmobiInterstitial.getState() == IMInterstitial.State.READY) {
            int value = com.game.ads.AdConfig.getInstance().getInterstitialInmobi();
            if (value > 0) {
                interstitialList.put("inmobiInterstitial", value);
            }
        }
        if (this.qqState.isLoaded()) {
            int value = com.game.ads.AdConfig.getInstance().getInterstitialQq();
            if (value > 0) {
                interstitialList.put("qqInterstitial", value);
            }
        }
        if (Chartboost.hasInterstitial(AdSdk.getInstance().getConfig().getChartboostLocation())) {
            int value = com.game.ads.AdConfig.getInstance().getInterstitialChartboost();
            if (value > 0) {
                interstitialList.put("chartboost", value);
            }
        }
        if (interstitialList.size() > 0) {
            String key = com.game.ads.AdConfig.pickWeighted(interstitialList);
            Log.i(LogTags.TAG, " showInterstitial obj = " + key);
            if (key != null) {
                if (key.equals("admobInterstitial")) {
                    this.admobInterstitial.show();
                    // AdMob reports 10013 at show time, while the other networks use
                    // notifyInterstitialShown (10011).
                    if (instance.handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 10013;
                        instance.handler.sendMessage(msg);
                    }
                    return true;
                } else if (key.equals("inmobiInterstitial")) {
                    this.inmobiInterstitial.show();
                    notifyInterstitialShown();
                    return true;
                } else if (key.equals("qqInterstitial")) {
                    // A QQ interstitial is discarded right after show and a new one is requested.
                    // qqState is LOADED at this point, not LOADING, so loadQqInterstitial does go
                    // ahead.
                    this.qqInterstitial.show();
                    this.qqInterstitial.destory();
                    loadQqInterstitial();
                    notifyInterstitialShown();
                    return true;
                } else if (key.equals("chartboost")) {
                    Chartboost.showInterstitial(AdSdk.getInstance().getConfig().getChartboostLocation());
                    notifyInterstitialShown();
                    return true;
                }
            }
            // Returns false when no network qualifies, when pickWeighted gives null, or when the
            // key matches none of the four.
            return false;
        }
        return false;
    }

    public final void cancelLoads() {
        removeLoadMessages();
    }

    public final void onResume() {
        // Pending reloads are cleared first, so resuming repeatedly does not queue duplicates.
        removeLoadMessages();
        if (this.admobState.needsReload()) {
            this.uiHandler.sendEmptyMessageDelayed(10001, AdConfig.RETRY_DELAY_MS);
        }
        if (this.inmobiState.needsReload()) {
            this.uiHandler.sendEmptyMessageDelayed(10002, AdConfig.RETRY_DELAY_MS);
        }
        if (this.chartboostState.needsReload()) {
            this.uiHandler.sendEmptyMessageDelayed(10004, AdConfig.RETRY_DELAY_MS);
        }
        if (this.qqState.needsReload()) {
            this.uiHandler.sendEmptyMessageDelayed(10003, AdConfig.RETRY_DELAY_MS);
        }
    }

    /**
     * After this, uiHandler and instance are null, so scheduleChartboostPreload does nothing and
     * the static notify methods must not be called.
     */
    public final void destroy() {
        removeLoadMessages();
        this.qqInterstitial.destory();
        this.inmobiInterstitial.stopLoading();
        this.inmobiInterstitial.destroy();
        this.uiHandler = null;
        instance = null;
        activity = null;
    }
}
