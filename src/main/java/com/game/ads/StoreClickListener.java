package com.game.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.game.ads2.AdSdk;

/**
 * The ExitDialog image tap: like SplashTouchListener it closes the dialog, sends the reward
 * broadcast and opens the store page of the promoted package.
 */
final class StoreClickListener implements View.OnClickListener {
	
	private final Dialog dialog;
	private final Context context;
	private final PromoItem policy;
	
	StoreClickListener(Dialog d, Context c, PromoItem p) {
		dialog = d;
		context = c;
		policy = p;
	}
	
	public final void onClick(View v) {
		dialog.dismiss();
		try {
			ReminderScheduler.createInstance(context).sendRewardBroadcast();
			AdSdk.trackEvent("ExitDialog");
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + policy.getPackageName())));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
