package com.qq.e.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class AdMobIntersitialAdapter$1$2 implements Runnable
{
	final AdMobIntersitialAdapter$1 this$1;
	final private MediationInterstitialListener listener;

	AdMobIntersitialAdapter$1$2(final AdMobIntersitialAdapter$1 outer, final MediationInterstitialListener listener)
	{
		this.this$1 = outer;
		this.listener = listener;
	}

	public void run()
	{
		listener.onAdClosed(this$1.this$0);
	}
}
