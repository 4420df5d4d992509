/*
 * Checks that the AdMob mediation adapters, whose banner view is a qq AdView, pass the qq SDK's
 * callbacks on to Google's mediation listeners. Each test builds a recording listener from a
 * dynamic proxy and requests an ad so the stub SDK posts its load callback. It then calls a
 * listener bridge directly and compares the recorded call sequence after idling the main looper.
 */
package com.qq.e.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.qq.e.ads.AdView;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest
{
	private final StringBuilder log = new StringBuilder();
	private Object adapter;
	private final Bundle params = new Bundle();

	/**
	 * Each call is recorded as the method name, then "?" if the first argument is not the given
	 * adapter, then the second argument if there is one, then a space. For example,
	 * onAdFailedToLoad(adapter, 3) records "onAdFailedToLoad3 ". The method also puts app and
	 * position ids in the server parameters so the stub SDK's load succeeds.
	 */
	private <T> T listener(Class<T> type, Object forAdapter)
	{
		adapter = forAdapter;
		params.putString("appid", "app");
		params.putString("posid", "pos");
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
			log.append(m.getName()).append(a[0] == adapter ? "" : "?").append(a.length > 1 ? a[1] : "").append(' ')));
	}

	private void idle(String expected)
	{
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(expected, log.toString());
	}

	@Test
	public void bannerEventsReachListener()
	{
		AdMobBannerAdapter banner = new AdMobBannerAdapter();
		MediationBannerListener l = listener(MediationBannerListener.class, banner);
		banner.requestBannerAd(Robolectric.setupActivity(Activity.class), l, params, AdSize.BANNER);
		assertTrue(banner.getBannerView() instanceof AdView);
		idle("onAdLoaded ");
		BannerListenerBridge qq = new BannerListenerBridge(banner, l);
		qq.onAdClicked();
		qq.onAdOpenOverlay();
		qq.onAdCloseOverlay();
		qq.onAdLeftApplication();
		qq.onBannerClosed();
		qq.onNoAd();
		// The log is unchanged until the looper runs, so the bridge is expected to post its
		// callbacks rather than call the listener at once.
		assertEquals("onAdLoaded ", log.toString());
		// onAdCloseOverlay and onBannerClosed both become onAdClosed. onNoAd becomes
		// onAdFailedToLoad with code 3, which the stub AdRequest defines as ERROR_CODE_NO_FILL.
		idle("onAdLoaded onAdClicked onAdOpened onAdClosed onAdLeftApplication onAdClosed onAdFailedToLoad3 ");
	}

	@Test
	public void interstitialEventsReachListener()
	{
		AdMobIntersitialAdapter interstitial = new AdMobIntersitialAdapter();
		MediationInterstitialListener l = listener(MediationInterstitialListener.class, interstitial);
		interstitial.requestInterstitialAd(Robolectric.setupActivity(Activity.class), l, params);
		idle("onAdLoaded ");
		InterstitialListenerBridge qq = new InterstitialListenerBridge(interstitial, l);
		qq.onClicked();
		qq.onAdOpened();
		qq.onBack();
		qq.onAdLeftApplication();
		qq.onFail();
		// onBack becomes onAdClosed, and onFail becomes a load failure with code 3.
		idle("onAdLoaded onAdClicked onAdOpened onAdClosed onAdLeftApplication onAdFailedToLoad3 ");
	}
}
