package com.game.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * The plain promo dialog: asks whether to quit. Its exit button calls the listener with the
 * button; the cancel button only closes it. The words are string resources looked up by name.
 */
final class ActionDialogTask implements Runnable {
    private final View.OnClickListener listener;

    ActionDialogTask(AdSdk adSdk, View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Activity activity = AdSdk.getActivity();
        new AlertDialog.Builder(activity)
                .setMessage(string(activity, "exit_message"))
                .setPositiveButton(string(activity, "exit_button"),
                        (dialog, which) -> this.listener.onClick(((AlertDialog) dialog).getButton(which)))
                .setNegativeButton(string(activity, "cancel_button"), null)
                .show();
    }

    private static String string(Activity activity, String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }
}
