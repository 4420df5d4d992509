/*
 * Answers a mediation interstitial request by building a com.qq.e InterstitialAd from the "appid"
 * and "posid" server parameters, routing its events through an InterstitialListenerBridge and
 * starting a load.
 */
package com.qq.e.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.qq.e.ads.InterstitialAd;

public class AdMobIntersitialAdapter implements MediationInterstitialAdapter
{
	private InterstitialAd interstitialAd;

	public void requestInterstitialAd(final Context context, final MediationInterstitialListener listener, final Bundle serverParameters)
	{
		interstitialAd = new InterstitialAd((Activity)context, serverParameters.getString("appid"), serverParameters.getString("posid"));
		interstitialAd.setAdListener(new InterstitialListenerBridge(this, listener));
		interstitialAd.loadAd();
	}

	/**
	 * Needs requestInterstitialAd to have run first, because the ad is only created there.
	 */
	public void showInterstitial()
	{
		interstitialAd.show();
	}
}
