// Stand-in for the qq ad SDK's AdListener: the banner callbacks.
package com.qq.e.ads;

public interface AdListener {
    void onAdClicked();

    void onAdExposure();

    void onAdReceiv();

    void onNoAd();

    void onNoAd(int errorCode);

    void onBannerClosed();
}
