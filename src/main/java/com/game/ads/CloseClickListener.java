/*
 * Handles a tap on the close button: it sets closed so DismissTimer will not dismiss the dialog
 * again, then dismisses it and swallows any failure.
 */
package com.game.ads;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private SplashDialog dialog;
	
	CloseClickListener(SplashDialog d) {
		dialog = d;
	}
	
	public final void onClick(View v) {
		dialog.closed = true;
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
	}
	
}
