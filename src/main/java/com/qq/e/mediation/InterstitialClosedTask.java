/*
 * Reports onAdClosed for the bridge's adapter when the interstitial gets its onBack callback.
 * InterstitialListenerBridge posts it to the main thread.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialClosedTask implements Runnable
{
	final InterstitialListenerBridge bridge;
	final private MediationInterstitialListener listener;

	InterstitialClosedTask(final InterstitialListenerBridge bridge, final MediationInterstitialListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClosed(bridge.adapter);
	}
}
