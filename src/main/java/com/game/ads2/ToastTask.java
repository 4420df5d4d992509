package com.game.ads2;

import android.widget.Toast;

/**
 * Shows a short toast in place of the one held in AdSdk.toast.
 */
final class ToastTask implements Runnable {
    private final String msg;

    ToastTask(String msg) {
        this.msg = msg;
    }

    @Override
    public final void run() {
        if (AdSdk.toast != null) {
            AdSdk.toast.cancel();
        }
        AdSdk.toast = Toast.makeText(AdSdk.getActivity(), this.msg, Toast.LENGTH_SHORT);
        AdSdk.toast.show();
    }
}
