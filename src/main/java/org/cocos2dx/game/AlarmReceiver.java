/*
 * Keeps a daily reminder going: scheduleAlarm sets a one-shot wake-up alarm 24 hours ahead that
 * broadcasts back to this receiver, and onReceive sets the next alarm and then posts a
 * notification that opens the zombie activity. The context and the last pending alarm are kept in
 * static fields shared by both paths.
 */
package org.cocos2dx.game;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.main.zombie.zombie;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
	private static String notificationTitle = "Zombie Time";
	private static String notificationText = "Genius, come on to shoot the zombies";
	private static int notificationId = 12346;
	private static Context context;
	private static PendingIntent pendingIntent = null;

	private static void reset() {
	}

	public static final void scheduleAlarm(Context con) {
		context = con;
		reset();

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Clears any reminder still showing, so at most one is visible at a time.
		nm.cancelAll();

		// The field is null on the first call in a process, so only an alarm set earlier in the
		// same process is cancelled here.
		if (pendingIntent != null) {
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
		}

		Calendar currentTime = Calendar.getInstance();
		currentTime.setTimeInMillis(System.currentTimeMillis());
		// Adds 24 hours to now, so a call at 09:00 fires at 09:00 the next day.
		currentTime.add(Calendar.HOUR, 24);

		Intent intentToFire = new Intent(context, AlarmReceiver.class);
		// This data string is the marker that onReceive checks; broadcasts without it are ignored.
		intentToFire.setData(Uri.parse("Start"));

		pendingIntent = PendingIntent.getBroadcast(context, 0, intentToFire,
				PendingIntent.FLAG_UPDATE_CURRENT);

		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(
				AlarmManager.RTC_WAKEUP, currentTime.getTimeInMillis(),
				pendingIntent);
	}

	@Override
	public void onReceive(Context con, Intent intent) {
		Log.i("AlarmReceiver", "AlarmReceiver onReceive");

		if (intent != null) {
			context = con;

			Uri uri = intent.getData();
			if (uri != null && "Start".equals(uri.toString())) {
				// Must come before notify, because scheduleAlarm calls cancelAll and would remove
				// the new notification; this call also keeps the 24-hour chain going.
				AlarmReceiver.scheduleAlarm(context);

				try {
					AlarmReceiver.reset();
					Notification n;
					int icon = android.R.drawable.btn_star_big_on;

					long when = System.currentTimeMillis();

					n = new Notification(icon, AlarmReceiver.notificationTitle,
							when);
					n.defaults = Notification.DEFAULT_ALL;
					n.ledARGB = Color.BLUE;
					// Tapping the notification dismisses it as it opens the activity.
					n.flags |= Notification.FLAG_AUTO_CANCEL;

					Intent notificationIntent = new Intent(context,
							zombie.class);
					notificationIntent.setData(Uri.parse("Start"));

					PendingIntent contentIntent = PendingIntent.getActivity(
							context, 0, notificationIntent, 0);

					n.setLatestEventInfo(context,
							AlarmReceiver.notificationTitle,
							AlarmReceiver.notificationText, contentIntent);

					NotificationManager nm;
					nm = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					if (nm != null) {
						nm.notify(notificationId, n);
					}
					// Recorded each time a reminder is posted.
					MobclickAgent.onEvent(context, "openappbynotify",
							"openappbynotify");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
