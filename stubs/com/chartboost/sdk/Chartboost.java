// Stand-in for the Chartboost SDK: caches, shows and closes interstitials by location, telling the delegate.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static String appId;
    private static String signature;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();
    private static String shown;

    public static void startWithAppId(Activity activity, String id, String sig) {
        appId = id;
        signature = sig;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate d) {
        delegate = d;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Success depends only on a non-empty app id and signature, with no network request. The
     * Chartboost SDK instead fetches an ad from its servers.
     */
    public static void cacheInterstitial(final String location) {
        final boolean ok = appId != null && !appId.isEmpty() && signature != null && !signature.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (ok) {
                    cached.add(location);
                    delegate.didCacheInterstitial(location);
                } else {
                    delegate.didFailToLoadInterstitial(location);
                }
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /**
     * Only records the location as shown and draws nothing. The Chartboost SDK instead displays
     * the cached ad on screen.
     */
    public static void showInterstitial(String location) {
        if (cached.remove(location)) {
            shown = location;
        }
    }

    public static boolean onBackPressed() {
        if (shown == null) {
            return false;
        }
        final String location = shown;
        shown = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                delegate.didDismissInterstitial(location);
            }
        });
        return true;
    }
}
