/*
 * Keeps the inmobi interstitial's state in the InterstitialManager given and forwards loaded,
 * interaction and dismissal events to its static notifiers. A failure queues a retry, and a
 * dismissal starts a new load at once.
 */
package com.game.ads2;

import android.util.Log;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InmobiInterstitialListener implements IMInterstitialListener {
    private InterstitialManager manager;

    InmobiInterstitialListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onInterstitialLoaded(IMInterstitial interstitial) {
        Log.i(LogTags.TAG, "inmobiInterstitial onInterstitialLoaded");
        this.manager.inmobiState.setState(AdState.LOADED);
        // The state is set to LOADED before notifying, so code reacting to the cached event sees
        // the ad as ready.
        InterstitialManager.notifyInterstitialCached();
    }

    @Override
    public final void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode) {
        Log.i(LogTags.TAG, "inmobiInterstitial onInterstitialFailed errorCode = " + errorCode);
        this.manager.inmobiState.setState(AdState.FAILED);
        // Posts 10002 to uiHandler RETRY_DELAY_MS, 10000 ms, after the failure.
        this.manager.uiHandler.sendEmptyMessageDelayed(10002, AdConfig.RETRY_DELAY_MS);
    }

    @Override
    public final void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params) {
        Log.i(LogTags.TAG, "inmobiInterstitial onInterstitialInteraction");
        // Any interaction with the ad is reported as a click.
        InterstitialManager.notifyInterstitialClicked();
    }

    @Override
    public final void onDismissInterstitialScreen(IMInterstitial interstitial) {
        Log.i(LogTags.TAG, "inmobiInterstitial onDismissInterstitialScreen");
        InterstitialManager.notifyInterstitialClosed();
        this.manager.loadInmobiInterstitial();
    }
}
