package com.qq.e.mediation;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.qq.e.ads.InterstitialAdExtrasListener;
import com.qq.e.v2.util.GDTLogger;

class AdMobIntersitialAdapter$1 implements InterstitialAdExtrasListener
{
	final AdMobIntersitialAdapter this$0;
	final private MediationInterstitialListener listener;

	AdMobIntersitialAdapter$1(final AdMobIntersitialAdapter adaper, final MediationInterstitialListener listener)
	{
		this.this$0 = adaper;
		this.listener = listener;
	}

	public void onAdLeftApplication()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobIntersitialAdapter$1$6(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdLeftApplication");
	}

	public void onAdOpened()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobIntersitialAdapter$1$5(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdOpened");
	}

	public void onAdReceive()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobIntersitialAdapter$1$3(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdLoaded");
	}

	public void onBack()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobIntersitialAdapter$1$2(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdClosed");
	}

	public void onClicked()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobIntersitialAdapter$1$4(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdClicked");
	}

	public void onExposure()
	{
	}

	public void onFail()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobIntersitialAdapter$1$1(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdFailedToLoad");
	}

	public void onFail(int paramInt)
	{
	}
}
