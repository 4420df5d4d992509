/*
 * Reports a failed banner load to the mediation listener, always with the no-fill error code.
 * BannerListenerBridge posts it to the main thread from onNoAd().
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerFailedToLoadTask implements Runnable
{
	final BannerListenerBridge bridge;
	final private MediationBannerListener listener;

	BannerFailedToLoadTask(final BannerListenerBridge bridge, final MediationBannerListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdFailedToLoad(bridge.adapter, AdRequest.ERROR_CODE_NO_FILL);
	}
}
