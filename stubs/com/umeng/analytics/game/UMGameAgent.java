// Stand-in for Umeng's UMGameAgent: online params read from the URL in system property umeng.config.url, cached in prefs.
package com.umeng.analytics.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Fetches online params from the URL in system property umeng.config.url rather than Umeng's
 * servers, caches them for getConfigParams and passes them to the listener on the main thread;
 * init, onPause and onResume do nothing, unlike Umeng, which tracks sessions with them.
 */
public final class UMGameAgent {
    private static final String PREFS = "umeng_online_config";
    private static UmengOnlineConfigureListener listener;

    public static void init(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
        listener = l;
    }

    public static void updateOnlineConfig(final Context context) {
        final String url = System.getProperty("umeng.config.url");
        if (url == null) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                final JSONObject json;
                try (InputStream in = new URL(url).openStream()) {
                    json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    SharedPreferences.Editor edit = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        edit.putString(key, json.getString(key));
                    }
                    edit.commit();
                } catch (Exception e) {
                    Log.w("UMGameAgent", "online config read failed: " + url, e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onDataReceived(json);
                        }
                    }
                });
            }
        }).start();
    }
}
