/*
 * Tells the mediation listener that the interstitial sent the user out of the app.
 * InterstitialListenerBridge posts it to the main thread for the bridge's adapter.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialLeftApplicationTask implements Runnable
{
	final InterstitialListenerBridge bridge;
	final private MediationInterstitialListener listener;

	InterstitialLeftApplicationTask(final InterstitialListenerBridge bridge, final MediationInterstitialListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdLeftApplication(bridge.adapter);
	}
}
