// Stand-in for the qq ad SDK's InterstitialAdExtrasListener: the interstitial callbacks plus open and leave-app events.
package com.qq.e.ads;

public interface InterstitialAdExtrasListener extends InterstitialAdListener {
    void onAdLeftApplication();

    void onAdOpened();
}
