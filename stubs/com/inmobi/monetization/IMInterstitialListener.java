// Stand-in for InMobi's IMInterstitialListener: the interstitial callbacks.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial interstitial);

    void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

    void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

    void onDismissInterstitialScreen(IMInterstitial interstitial);
}
