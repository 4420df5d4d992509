// Stand-in for the qq ad SDK's InterstitialAdListener: the interstitial callbacks.
package com.qq.e.ads;

public interface InterstitialAdListener {
    void onAdReceive();

    void onFail();

    void onFail(int errorCode);

    void onBack();

    void onClicked();

    void onExposure();
}
