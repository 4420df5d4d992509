package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;

class AdMobBannerAdapter$1$3 implements Runnable
{
	final AdMobBannerAdapter$1 this$1;
	final private MediationBannerListener listener;

	AdMobBannerAdapter$1$3(final AdMobBannerAdapter$1 outer, final MediationBannerListener listener)
	{
		this.this$1 = outer;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClosed(this$1.this$0);
	}
}
