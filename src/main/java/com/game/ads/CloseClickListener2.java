package com.game.ads;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
	private SplashDialog dialog;
	
	CloseClickListener2(SplashDialog d) {
		dialog = d;
	}
	
	public final void onClick(View v) {
		// Set before dismissing so the pending timer skips its own dismiss.
		dialog.closed = true;
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
	}
	
}
