// Stand-in for InMobi's IMBannerListener: the banner callbacks.
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {
    void onBannerRequestSucceeded(IMBanner banner);

    void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);

    void onBannerInteraction(IMBanner banner, Map<String, String> params);
}
