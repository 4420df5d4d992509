/*
 * Reports a failed interstitial load to the mediation listener, always with the no-fill error
 * code. InterstitialListenerBridge posts it to the main thread from onFail().
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialFailedToLoadTask implements Runnable
{
	final InterstitialListenerBridge bridge;
	final private MediationInterstitialListener listener;

	InterstitialFailedToLoadTask(final InterstitialListenerBridge bridge, final MediationInterstitialListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdFailedToLoad(bridge.adapter, AdRequest.ERROR_CODE_NO_FILL);
	}
}
