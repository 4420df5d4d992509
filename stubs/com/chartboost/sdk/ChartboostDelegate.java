// Stand-in for Chartboost's ChartboostDelegate: the interstitial callbacks, empty by default.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }
}
