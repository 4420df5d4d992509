// Stand-in for Google Mobile Ads' MediationInterstitialAdapter: what a mediated interstitial network implements.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters);

    void showInterstitial();
}
