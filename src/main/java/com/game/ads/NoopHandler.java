/*
 * Handler whose constructor ignores its argument and whose handleMessage only defers to the base
 * class.
 */
package com.game.ads;

import android.os.Handler;
import android.os.Message;

final class NoopHandler extends Handler {
	
	NoopHandler(AdManager manager) {
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	
}
