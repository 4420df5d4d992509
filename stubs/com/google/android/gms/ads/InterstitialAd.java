// Stand-in for Google Mobile Ads' InterstitialAd: loads when it has an ad unit id; show opens it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = ok;
                if (ok) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only posts onAdOpened and displays nothing. Google Mobile Ads instead opens a full-screen
     * ad.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdOpened();
            }
        });
    }
}
