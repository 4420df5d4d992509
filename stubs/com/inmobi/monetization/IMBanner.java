// Stand-in for InMobi's IMBanner: an empty banner view whose load succeeds when it has an app id.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class IMBanner extends FrameLayout {
    private String appId;
    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int slotSize) {
        super(activity);
        this.appId = appId;
    }

    public void setRefreshInterval(int interval) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Success depends only on a non-empty app id, with no network request, unlike InMobi, which
     * requests an ad from its servers.
     */
    public void loadBanner() {
        final boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onBannerRequestSucceeded(IMBanner.this);
                } else {
                    listener.onBannerRequestFailed(IMBanner.this, IMErrorCode.INVALID_REQUEST);
                }
            }
        });
    }

    public void stopLoading() {
    }

    public void destroy() {
        listener = null;
    }
}
