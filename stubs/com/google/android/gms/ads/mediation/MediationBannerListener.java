// Stand-in for Google Mobile Ads' MediationBannerListener: the events a mediated banner reports.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);
}
