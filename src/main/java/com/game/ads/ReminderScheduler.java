/*
 * Keeps one shared instance whose context is replaced by each createInstance call. It uses that
 * context to send a broadcast whose action is the package name plus ".REWARD", for example
 * "com.example.app.REWARD".
 */
package com.game.ads;

import android.content.Context;
import android.content.Intent;

/**
 * One instance, holding the latest context given to createInstance.
 */
public final class ReminderScheduler {
	
	private static ReminderScheduler s_instance = null;
	private Context context;
	
	private ReminderScheduler(Context c) {
		context = c;
	}
	
	public static ReminderScheduler createInstance(Context context) {
		if (s_instance == null) {
			s_instance = new ReminderScheduler(context);
		} else {
			s_instance.context = context;
		}
		return s_instance;
	}
	
	public final void sendRewardBroadcast() {
		context.sendBroadcast(new Intent(context.getPackageName() + ".REWARD"));
	}
	
	public static String getLanguage(Context context) {
		// Returns the language code of the current configuration locale, for example "en".
		return context.getResources().getConfiguration().locale.getLanguage();
	}
	
}
