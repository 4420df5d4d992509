/*
 * Checks AdConfig's weight parsing and its weighted pick under Robolectric.
 */
package com.game.ads;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

	@Test
	public void parsesWeightsAbsentAsZeroAndKeepsOnBadText() {
		AdConfig c = new AdConfig(null, "{bannerAdmob:3,interstitialQq:4,tip:100}");
		// Empty text and malformed JSON must leave the constructor's weights in place, and any key
		// that is absent reads as 0.
		c.parseConfig("");
		c.parseConfig("{bad");
		assertEquals(3, c.getBannerAdmob());
		assertEquals(4, c.getInterstitialQq());
		assertEquals(0, c.getBannerInmobi() + c.getInterstitialChartboost());
		assertTrue(c.rollTip());
		// A valid config replaces the whole set, so bannerAdmob drops to 0, and with no tip weight
		// rollTip is false on every try.
		c.parseConfig("{bannerQq:1}");
		assertEquals(0, c.getBannerAdmob());
		assertEquals(1, c.getBannerQq());
		for (int i = 0; i < 500; i++) assertFalse(c.rollTip());
	}

	/**
	 * An empty map or an all-zero map gives null. With weights 2 and 5, "two" should win 2/7 of
	 * 7000 picks, about 2000, inside the 1700 to 2300 window.
	 */
	@Test
	public void pickWeightedIsProportionalAndNullWithoutWeight() {
		Map<String, Integer> m = new LinkedHashMap<>();
		assertNull(AdConfig.pickWeighted(m));
		m.put("zero", 0);
		assertNull(AdConfig.pickWeighted(m));
		m.put("two", 2);
		m.put("five", 5);
		int two = 0;
		for (int i = 0; i < 7000; i++) {
			String k = AdConfig.pickWeighted(m);
			assertNotEquals("zero", k);
			if (k.equals("two")) two++;
		}
		assertTrue("" + two, two > 1700 && two < 2300);
	}
}
