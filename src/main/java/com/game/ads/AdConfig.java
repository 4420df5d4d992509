package com.game.ads;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The online "ad" param: the weight of each ad network (absent = 0, that network stays off) and
 * the tip percentage. Text that doesn't parse keeps the values held.
 */
public final class AdConfig {
	
	private static AdConfig s_instance = null;
	private static Random s_random = new Random();
	private int bannerAdmob;
	private int bannerInmobi;
	private int bannerQq;
	private int interstitialAdmob;
	private int interstitialInmobi;
	private int interstitialQq;
	private int interstitialChartboost;
	private int tip;
	
	public AdConfig(Context context, String json) {
		s_instance = this;
		parseConfig(json);
	}
	
	public static AdConfig getInstance() {
		return s_instance;
	}
	
	public final void parseConfig(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			bannerAdmob = obj.optInt("bannerAdmob");
			bannerInmobi = obj.optInt("bannerInmobi");
			bannerQq = obj.optInt("bannerQq");
			interstitialAdmob = obj.optInt("interstitialAdmob");
			interstitialInmobi = obj.optInt("interstitialInmobi");
			interstitialQq = obj.optInt("interstitialQq");
			interstitialChartboost = obj.optInt("interstitialChartboost");
			tip = obj.optInt("tip");
		} catch (JSONException e) {
			Log.e("ParseData", "ad config e = " + e.toString());
		}
	}
	
	public final int getBannerAdmob() {
		return bannerAdmob;
	}
	
	public final int getBannerInmobi() {
		return bannerInmobi;
	}
	
	public final int getBannerQq() {
		return bannerQq;
	}
	
	public final int getInterstitialAdmob() {
		return interstitialAdmob;
	}
	
	public final int getInterstitialInmobi() {
		return interstitialInmobi;
	}
	
	public final int getInterstitialQq() {
		return interstitialQq;
	}
	
	public final int getInterstitialChartboost() {
		return interstitialChartboost;
	}
	
	/**
	 * True with a chance of tip percent.
	 */
	public final boolean rollTip() {
		return s_random.nextInt(100) < tip;
	}
	
	/**
	 * Returns a key with a chance in proportion to its weight, taken in the map's own order, or
	 * null when the weights sum to 0 or less.
	 */
	public static String pickWeighted(Map<String, Integer> weights) {
		int total = 0;
		for (Integer w : weights.values()) {
			total += w;
		}
		if (total <= 0) {
			return null;
		}
		int res = s_random.nextInt(total);
		int p = 0;
		for (Map.Entry<String, Integer> e : weights.entrySet()) {
			p += e.getValue();
			if (res < p) {
				return e.getKey();
			}
		}
		return null;
	}
	
}
