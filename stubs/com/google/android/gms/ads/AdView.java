// Stand-in for Google Mobile Ads' AdView: an empty banner view whose load succeeds when it has an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Success depends only on a non-empty ad unit id, with no network request, unlike Google
     * Mobile Ads, which fetches an ad from its servers.
     */
    public void loadAd(AdRequest request) {
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
