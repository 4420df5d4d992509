/*
 * Reports onAdClosed for the bridge's adapter when the banner's overlay closes.
 * BannerListenerBridge posts it to the main thread.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerOverlayClosedTask implements Runnable
{
	final BannerListenerBridge bridge;
	final private MediationBannerListener listener;

	BannerOverlayClosedTask(final BannerListenerBridge bridge, final MediationBannerListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClosed(bridge.adapter);
	}
}
