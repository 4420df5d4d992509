package com.game.ads;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

/**
 * Started by AdManager. Each start downloads the splash images that are not cached yet.
 */
public class DownloadService extends Service {
	
	private static DownloadService s_instance = null;
	private BroadcastReceiver receiver = null;
	
	public static DownloadService getInstance() {
		return s_instance;
	}
	
	@Override
	public final void onCreate() {
		super.onCreate();
		s_instance = this;
	}
	
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		if (AdManager.getInstance() != null) {
			AdManager.downloadImages();
		}
		return START_NOT_STICKY;
	}
	
	/**
	 * Registers once a receiver that downloads again when the network comes back.
	 */
	public final void registerConnectivityReceiver() {
		if (receiver == null) {
			receiver = new ConnectivityReceiver();
			registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}
	
	@Override
	public final void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		s_instance = null;
		super.onDestroy();
	}
	
	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}
	
}
