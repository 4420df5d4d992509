// Stand-in for the qq ad SDK's AdView: an empty banner view whose fetch succeeds when it has app and position ids.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final boolean hasIds;
    private AdListener listener;

    public AdView(Activity activity, AdSize adSize, String appId, String posId) {
        super(activity);
        hasIds = appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AdListener l = listener;
                if (l == null) {
                    return;
                }
                if (hasIds) {
                    l.onAdReceiv();
                } else {
                    // 400: the request lacks an id.
                    l.onNoAd(400);
                    l.onNoAd();
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
