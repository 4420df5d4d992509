/*
 * Reports onAdClosed for the bridge's adapter. BannerListenerBridge posts it to the main thread
 * when the banner itself closes.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerClosedTask implements Runnable
{
	final BannerListenerBridge bridge;
	final private MediationBannerListener listener;

	BannerClosedTask(final BannerListenerBridge bridge, final MediationBannerListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClosed(bridge.adapter);
	}
}
