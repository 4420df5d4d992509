package com.game.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs the splash downloads again when the network is available and AdManager still has its state.
 */
final class ConnectivityReceiver extends BroadcastReceiver {
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (AdManager.getInstance() != null && AdManager.isNetworkAvailable(context)) {
			AdManager.downloadImages();
		}
	}
	
}
