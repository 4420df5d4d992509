/*
 * Tells the mediation listener that the interstitial was clicked and names the bridge's adapter as
 * the source. InterstitialListenerBridge posts it to the main thread.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialClickedTask implements Runnable
{
	final InterstitialListenerBridge bridge;
	final private MediationInterstitialListener listener;

	InterstitialClickedTask(final InterstitialListenerBridge bridge, final MediationInterstitialListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClicked(bridge.adapter);
	}
}
