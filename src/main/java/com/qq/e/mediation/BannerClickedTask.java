/*
 * Tells the mediation listener that the banner was clicked and names the bridge's adapter as the
 * source. BannerListenerBridge posts it to the main thread.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerClickedTask implements Runnable
{
	final BannerListenerBridge bridge;
	final private MediationBannerListener listener;

	BannerClickedTask(final BannerListenerBridge bridge, final MediationBannerListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClicked(bridge.adapter);
	}
}
