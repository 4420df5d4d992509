/*
 * Receives online configuration from Umeng analytics. For the "ad" and "id" keys, it either
 * creates the matching configuration object or makes the existing one reparse the new string. A
 * "policy" key refreshes the promo policy store. Each key has its own try block, so a failure in
 * one does not stop the others from being applied.
 */
package com.game.ads2;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

final class OnlineConfigListener implements UmengOnlineConfigureListener {
    private final Context context;

    OnlineConfigListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDataReceived(JSONObject data) {
        if (data != null) {
            if (data.has("ad")) {
                try {
                    // The first set of data may arrive before AdSdk.init has built the
                    // configuration, so creating it here covers that order.
                    if (com.game.ads.AdConfig.getInstance() == null) {
                        new com.game.ads.AdConfig(this.context, data.getString("ad"));
                    } else {
                        com.game.ads.AdConfig.getInstance().parseConfig(data.getString("ad"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (data.has("id")) {
                try {
                   if (com.game.ads.AdIdConfig.getInstance()== null) {
                        new com.game.ads.AdIdConfig(this.context, data.getString("id"));
                    } else {
                        com.game.ads.AdIdConfig.getInstance().parseConfig(data.getString("id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (data.has("policy")) {
                try {
                    com.game.ads.AdManager.getOrCreate(this.context).refresh(this.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
