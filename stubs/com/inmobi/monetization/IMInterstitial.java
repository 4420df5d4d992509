// Stand-in for InMobi's IMInterstitial: loads when it has an app id (then READY); show makes it ACTIVE.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {
    public enum State { INIT, LOADING, READY, ACTIVE }

    private String appId;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String appId) {
        this.appId = appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        final boolean ok = appId != null && !appId.isEmpty();
        state = State.LOADING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    state = State.READY;
                    listener.onInterstitialLoaded(IMInterstitial.this);
                } else {
                    state = State.INIT;
                    listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.INVALID_REQUEST);
                }
            }
        });
    }

    public State getState() {
        return state;
    }

    /**
     * Only changes the state from READY to ACTIVE, with no screen and no listener call. InMobi
     * instead displays a full-screen ad.
     */
    public void show() {
        if (state == State.READY) {
            state = State.ACTIVE;
        }
    }

    public void stopLoading() {
    }

    public void destroy() {
        listener = null;
    }
}
