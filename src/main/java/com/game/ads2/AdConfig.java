package com.game.ads2;

/**
 * Holds the AdSettings given to AdSdk.init, where com.game.ads.AdIdConfig puts the online ids, and
 * the timings of the banner and interstitial loads.
 */
public final class AdConfig {
    static final int REFRESH_INTERVAL_MS = 30000;
    static final int POLL_INTERVAL_MS = 30000;
    static final int RETRY_DELAY_MS = 10000;
    private static AdSettings settings;

    static void init(AdSettings adSettings) {
        settings = adSettings;
    }

    public static AdSettings getSettings() {
        return settings;
    }
}
