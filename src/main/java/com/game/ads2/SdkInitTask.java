package com.game.ads2;

import com.umeng.update.UmengUpdateAgent;

/**
 * Runs the update check for the activity on the UI thread. The AdSdk argument is not kept.
 */
final class SdkInitTask implements Runnable {

    SdkInitTask(AdSdk adSdk) {
    }

    @Override
    public final void run() {
        UmengUpdateAgent.update(AdSdk.getActivity());
    }
}
