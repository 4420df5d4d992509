/*
 * Waits 20 seconds on its own monitor, then dismisses the dialog unless closed was set. An
 * interrupt ends the wait early and still leads to a dismissal. Failures of dismiss are swallowed.
 */
package com.game.ads;

final class DismissTimer implements Runnable {
	private SplashDialog dialog;
	
	DismissTimer(SplashDialog _dialog) {
		dialog = _dialog;
	}
	
	public final void run() {
		try {
			synchronized (this) {
				wait(1000 * 20);
			}
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		if (!dialog.closed) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
	}
}
