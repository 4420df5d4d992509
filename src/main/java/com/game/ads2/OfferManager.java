package com.game.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * The offers, which are the cross-promotion of AdManager. handler is the caller's listener:
 * 10031 when a store page was opened, 10032 when the offer is done.
 */
final class OfferManager {
    private static OfferManager instance = null;
    private Handler handler = null;

    static OfferManager init(Activity activity) {
        if (instance == null) {
            instance = new OfferManager();
        }
        return instance;
    }

    final boolean isReady() {
        return AdManager.isAvailable();
    }

    final void setHandler(Handler listener) {
        this.handler = listener;
    }

    /**
     * Each notify method assumes init has run. With no listener set, the event is dropped.
     */
    static void onMarketOpened() {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10031;
            instance.handler.sendMessage(msg);
        }
    }

    static void onOfferCompleted() {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10032;
            instance.handler.sendMessage(msg);
        }
    }

    static void onStart() {
    }

    final void onPause() {
    }

    final void onResume() {
    }

    static void destroy() {
        instance.handler = null;
        instance = null;
    }
}
