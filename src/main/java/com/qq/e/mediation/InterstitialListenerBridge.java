/*
 * Maps the com.qq.e interstitial callbacks onto the mediation interstitial listener. Each
 * forwarding callback posts a one-shot task to a new Handler on the main looper, so the listener
 * is called on the UI thread, and then logs the mediation event's name. onBack becomes onAdClosed
 * and onFail() becomes a no-fill failure. The adapter field is package-visible so each task can
 * pass it to the listener as the source of the event.
 */
package com.qq.e.mediation;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.qq.e.ads.InterstitialAdExtrasListener;
import com.qq.e.v2.util.GDTLogger;

class InterstitialListenerBridge implements InterstitialAdExtrasListener
{
	final AdMobIntersitialAdapter adapter;
	final private MediationInterstitialListener listener;

	InterstitialListenerBridge(final AdMobIntersitialAdapter adapter, final MediationInterstitialListener listener)
	{
		this.adapter = adapter;
		this.listener = listener;
	}

	public void onAdLeftApplication()
	{
		new Handler(Looper.getMainLooper()).post(new InterstitialLeftApplicationTask(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdLeftApplication");
	}

	public void onAdOpened()
	{
		new Handler(Looper.getMainLooper()).post(new InterstitialOpenedTask(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdOpened");
	}

	public void onAdReceive()
	{
		new Handler(Looper.getMainLooper()).post(new InterstitialLoadedTask(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdLoaded");
	}

	public void onBack()
	{
		new Handler(Looper.getMainLooper()).post(new InterstitialClosedTask(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdClosed");
	}

	public void onClicked()
	{
		new Handler(Looper.getMainLooper()).post(new InterstitialClickedTask(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdClicked");
	}

	public void onExposure()
	{
	}

	public void onFail()
	{
		new Handler(Looper.getMainLooper()).post(new InterstitialFailedToLoadTask(this, listener));
		GDTLogger.i("MediationInterstitialListener.onAdFailedToLoad");
	}

	public void onFail(int errorCode)
	{
	}
}
