/*
 * Reports onAdOpened for the bridge's adapter when the interstitial opens.
 * InterstitialListenerBridge posts it to the main thread.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialOpenedTask implements Runnable
{
	final InterstitialListenerBridge bridge;
	final private MediationInterstitialListener listener;

	InterstitialOpenedTask(final InterstitialListenerBridge bridge, final MediationInterstitialListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdOpened(bridge.adapter);
	}
}
