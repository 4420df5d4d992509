// Stand-in for the qq ad SDK's InterstitialAd: loads when it has app and position ids; show does nothing more.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final boolean hasIds;
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String posId) {
        hasIds = appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty();
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                InterstitialAdListener l = listener;
                if (l == null) {
                    return;
                }
                if (hasIds) {
                    l.onAdReceive();
                } else {
                    // 400: the request lacks an id.
                    l.onFail(400);
                    l.onFail();
                }
            }
        });
    }

    public void show() {
    }

    public void destory() {
        listener = null;
    }
}
