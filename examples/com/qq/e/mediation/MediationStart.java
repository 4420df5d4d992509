/*
 * Sets up a bare activity and drives the qq banner and interstitial adapters through the AdMob
 * mediation calls. One dynamic proxy stands in as both listeners, so each callback is printed. The
 * requests come first, then the main looper is idled so posted callbacks run before the banner
 * view is read and the interstitial is shown.
 */
package com.qq.e.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AdMob mediation's part: asks the qq adapters for a banner and an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MediationStart
{
	@Test
	public void start()
	{
		Activity activity = Robolectric.setupActivity(Activity.class);
		Bundle serverParameters = new Bundle();
		serverParameters.putString("appid", "demo-app");
		serverParameters.putString("posid", "demo-pos");
		// One proxy serves both listener interfaces, so the same lambda logs banner and
		// interstitial callbacks alike.
		Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {MediationBannerListener.class, MediationInterstitialListener.class}, (proxy, method, args) ->
			{
				System.out.println("heard " + method.getName() + " from " + args[0].getClass().getSimpleName());
				return null;
			});

		AdMobBannerAdapter banner = new AdMobBannerAdapter();
		banner.requestBannerAd(activity, (MediationBannerListener)listener, serverParameters, AdSize.BANNER);
		AdMobIntersitialAdapter interstitial = new AdMobIntersitialAdapter();
		interstitial.requestInterstitialAd(activity, (MediationInterstitialListener)listener, serverParameters);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("banner view: " + banner.getBannerView().getClass().getName());

		interstitial.showInterstitial();
		// Idles once more so that callbacks caused by showing the interstitial are printed.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
