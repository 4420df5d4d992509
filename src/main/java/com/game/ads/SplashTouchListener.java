/*
 * On a touch-down on the splash image it dismisses the dialog, triggers the reward broadcast
 * through ReminderScheduler, logs an event and opens the store page for the item's package. It
 * then sets closed so DismissTimer does not act. Returning false leaves the touch event
 * unconsumed.
 */
package com.game.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.game.ads2.AdSdk;

final class SplashTouchListener implements View.OnTouchListener {
	
	private final Context context;
	private final PromoItem policy;
	private SplashDialog dialog;

	SplashTouchListener(SplashDialog d, Context c, PromoItem p) {
		dialog = d;
		context = c;
		policy = p;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		// Acts on press, not release, so any touch on the image counts.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
			// A failure, such as no activity handling the market URI, is printed; closed is still
			// set afterwards.
			try {
				ReminderScheduler.createInstance(context).sendRewardBroadcast();
				String downloadURL = "market://details?id=" + policy.getPackageName();
				AdSdk.trackEvent("SplashScreenDialog");
				Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL));
				context.startActivity(it);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog.closed = true;
		}
		return false;
	}
	
}
