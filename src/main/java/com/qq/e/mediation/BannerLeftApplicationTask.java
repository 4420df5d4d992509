/*
 * Tells the mediation listener that the banner sent the user out of the app. BannerListenerBridge
 * posts it to the main thread.
 */
package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerLeftApplicationTask implements Runnable
{
	final BannerListenerBridge bridge;
	final private MediationBannerListener listener;

	BannerLeftApplicationTask(final BannerListenerBridge bridge, final MediationBannerListener listener)
	{
		this.bridge = bridge;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdLeftApplication(bridge.adapter);
	}
}
