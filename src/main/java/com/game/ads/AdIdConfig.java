/*
 * Applies the online "id" JSON to the shared AdSettings. Each key that is present overwrites its
 * matching id, and each absent key leaves the id held before. The constructor registers the
 * instance before parsing, so getInstance returns it even when the text fails to parse.
 */
package com.game.ads;

import android.content.Context;
import android.util.Log;

import com.game.ads2.AdSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The online "id" param. Each ad id it names is put into the AdSettings stored by
 * com.game.ads2.AdConfig.init, so AdSdk.getConfig() hands it to the ad networks.
 */
public final class AdIdConfig {
	
	private static AdIdConfig s_instance = null;
	
	public AdIdConfig(Context context, String json) {
		s_instance = this;
		parseConfig(json);
	}
	
	public static AdIdConfig getInstance() {
		return s_instance;
	}
	
	public final void parseConfig(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// getSettings returns what com.game.ads2.AdConfig.init stored and is null before init
			// runs, so init has to come first.
			AdSettings s = com.game.ads2.AdConfig.getSettings();
			// Each key is checked with has, so a missing key skips its setter instead of throwing;
			// for example, {"qqAppId":"a"} changes only qqAppId.
			if (obj.has("chartboostAppId"))
				s.setChartboostAppId(obj.getString("chartboostAppId"));
			if (obj.has("chartboostSignature"))
				s.setChartboostSignature(obj.getString("chartboostSignature"));
			if (obj.has("chartboostLocation"))
				s.setChartboostLocation(obj.getString("chartboostLocation"));
			if (obj.has("admobBannerId"))
				s.setAdmobBannerId(obj.getString("admobBannerId"));
			if (obj.has("admobInterstitialId"))
				s.setAdmobInterstitialId(obj.getString("admobInterstitialId"));
			if (obj.has("inmobiAppId"))
				s.setInmobiAppId(obj.getString("inmobiAppId"));
			if (obj.has("inmobiInterstitialId"))
				s.setInmobiInterstitialId(obj.getString("inmobiInterstitialId"));
			if (obj.has("qqAppId"))
				s.setQqAppId(obj.getString("qqAppId"));
			if (obj.has("qqBannerPosId"))
				s.setQqBannerPosId(obj.getString("qqBannerPosId"));
			if (obj.has("qqInterstitialPosId"))
				s.setQqInterstitialPosId(obj.getString("qqInterstitialPosId"));
		} catch (JSONException e) {
			// Text that is not a JSON object throws before any setter runs, so the settings stay
			// as they were.
			Log.e("ParseData", "id config e = " + e.toString());
		}
	}
	
}
