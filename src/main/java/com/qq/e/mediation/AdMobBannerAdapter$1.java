package com.qq.e.mediation;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.qq.e.ads.AdExtrasListener;
import com.qq.e.v2.util.GDTLogger;

class AdMobBannerAdapter$1 implements AdExtrasListener
{
	final AdMobBannerAdapter this$0;
	final private MediationBannerListener listener;

	AdMobBannerAdapter$1(final AdMobBannerAdapter adaper, final MediationBannerListener listener)
	{
		this.this$0 = adaper;
		this.listener = listener;
	}

	public void onAdCloseOverlay()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$6(this, listener));
		GDTLogger.i("MediationBannerListener.onAdClosed");
	}

	public void onAdExposure()
	{
	}

	public void onAdLeftApplication()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$5(this, listener));
		GDTLogger.i("MediationBannerListener.onAdLeftApplication");
	}

	public void onAdOpenOverlay()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$7(this, listener));
		GDTLogger.i("MediationBannerListener.onAdOpened");
	}

	public void onAdReceiv()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$2(this, listener));
		GDTLogger.i("MediationBannerListener.onAdLoaded");
	}

	public void onBannerClosed()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$3(this, listener));
		GDTLogger.i("MediationBannerListener.onAdClosed");
	}

	public void onAdClicked()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$4(this, listener));
		GDTLogger.i("MediationBannerListener.onAdClicked");
	}

	public void onNoAd()
	{
		new Handler(Looper.getMainLooper()).post(new AdMobBannerAdapter$1$1(this, listener));
		GDTLogger.i("MediationBannerListener.onAdFailedToLoad");
	}

	public void onNoAd(int paramInt)
	{
	}
}
