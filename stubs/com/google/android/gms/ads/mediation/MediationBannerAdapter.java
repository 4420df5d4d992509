// Stand-in for Google Mobile Ads' MediationBannerAdapter: what a mediated banner network implements.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter {
    void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize);

    View getBannerView();
}
