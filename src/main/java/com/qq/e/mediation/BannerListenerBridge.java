/*
 * Maps the com.qq.e banner callbacks onto the mediation banner listener. Each forwarding callback
 * posts a one-shot task to a new Handler on the main looper, so the listener is called on the UI
 * thread, and then logs the mediation event's name. The overlay-closed and banner-closed callbacks
 * both become onAdClosed, and onNoAd() becomes a no-fill failure. The adapter field is
 * package-visible so each task can pass it to the listener as the source.
 */
package com.qq.e.mediation;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.qq.e.ads.AdExtrasListener;
import com.qq.e.v2.util.GDTLogger;

class BannerListenerBridge implements AdExtrasListener
{
	final AdMobBannerAdapter adapter;
	final private MediationBannerListener listener;

	BannerListenerBridge(final AdMobBannerAdapter adapter, final MediationBannerListener listener)
	{
		this.adapter = adapter;
		this.listener = listener;
	}

	public void onAdCloseOverlay()
	{
		new Handler(Looper.getMainLooper()).post(new BannerOverlayClosedTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdClosed");
	}

	public void onAdExposure()
	{
	}

	public void onAdLeftApplication()
	{
		new Handler(Looper.getMainLooper()).post(new BannerLeftApplicationTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdLeftApplication");
	}

	public void onAdOpenOverlay()
	{
		new Handler(Looper.getMainLooper()).post(new BannerOverlayOpenedTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdOpened");
	}

	public void onAdReceiv()
	{
		new Handler(Looper.getMainLooper()).post(new BannerLoadedTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdLoaded");
	}

	public void onBannerClosed()
	{
		new Handler(Looper.getMainLooper()).post(new BannerClosedTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdClosed");
	}

	public void onAdClicked()
	{
		new Handler(Looper.getMainLooper()).post(new BannerClickedTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdClicked");
	}

	public void onNoAd()
	{
		new Handler(Looper.getMainLooper()).post(new BannerFailedToLoadTask(this, listener));
		GDTLogger.i("MediationBannerListener.onAdFailedToLoad");
	}

	public void onNoAd(int errorCode)
	{
	}
}
