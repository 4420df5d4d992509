/*
 * Answers a mediation banner request by building a com.qq.e AdView, routing its events through a
 * BannerListenerBridge to the mediation listener and starting a fetch. getBannerView returns null
 * before any request.
 */
package com.qq.e.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdView;

public class AdMobBannerAdapter implements MediationBannerAdapter
{
	private AdView adView;

	public void requestBannerAd(final Context context, final MediationBannerListener listener, final Bundle serverParameters, final AdSize adSize)
	{
		// The ids come from the "appid" and "posid" server parameters, the requested AdSize is not
		// used, and the context must be an Activity.
		adView = new AdView((Activity)context, com.qq.e.ads.AdSize.SMART_BANNER, serverParameters.getString("appid"), serverParameters.getString("posid"));
		adView.setAdListener(new BannerListenerBridge(this, listener));
		adView.fetchAd(new AdRequest());
	}

	public View getBannerView()
	{
		return adView;
	}
}
