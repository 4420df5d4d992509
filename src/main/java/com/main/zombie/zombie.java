/*
 * Hosts a Cocos2d-x game as an Android activity and connects an ad SDK, Chartboost back handling
 * and a Google Play Games leaderboard to it. Each lifecycle callback forwards to the AdSdk
 * singleton, and the native game library loads when the class initialises. showLeaderboard and
 * onConnected share the leaderboardRequested flag, so a leaderboard requested before sign-in opens
 * once the connection succeeds.
 */
package com.main.zombie;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.game.ads2.AdSdk;
import com.game.zombiehunter.devilcrush.R;
import com.game.zombies.GameJni;
import com.games.base.BaseGameActivity;
import com.google.android.gms.games.Games;

import org.cocos2dx.game.AlarmReceiver;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class zombie extends BaseGameActivity {
	
	public final void submitScore(int a_score){
		// Scores are dropped, not queued, while the player is not signed in.
		if(isSignedIn()){
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_mission_top), a_score);
		}
	}
	
 
	
	/**
	 * Set only when showLeaderboard has to start sign-in. onConnected reads it to open the
	 * leaderboard, and both connection callbacks clear it.
	 */
	private boolean leaderboardRequested = false;
	
	static {
        System.loadLibrary("cocos2dcpp");
    }

	@Override
	public final void onConnectionFailed() {

		leaderboardRequested = false;
	}

	@Override
	public final void onConnected() {
		if(leaderboardRequested)
		{
			showLeaderboard();
		}
		leaderboardRequested = false;
	}
	
	public final void showLeaderboard() {
		if (!isSignedIn()) {
			// Sign-in is tried only when the Play Store package is present. Otherwise the request
			// is ignored and the flag keeps its value.
			if (isPlayStoreInstalled()){
				startSignIn();
				leaderboardRequested = true;
			}
		} else {
			leaderboardRequested = false;
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(getApiClient(),
							getString(R.string.leaderboard_mission_top)), 5001);
		}
	}
	

	private boolean isPlayStoreInstalled() {
		PackageInfo info = null;
		try {
			// Any lookup failure, such as the package not being installed, leaves info null and so
			// yields false.
			info = this.getApplicationContext().getPackageManager()
					.getPackageInfo("com.android.vending", 0);
		} catch (Exception e) {
		}
		if (info != null) {
			return true;
		} else {
			return false;
		}
	}
	
	
	
	
	public static void shutdownSdk() {
		AdSdk.finishActivity();

	}

	

	@Override
	public void onBackPressed() {

		// The default back behaviour runs only when Chartboost does not report that it handled the
		// press.
		if (!Chartboost.onBackPressed()) {
			super.onBackPressed();
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdSdk.init(this, new org.cocos2dx.game.SdkListener(), "l","TViNWY2NjhlMGY1NWFkZmY4MDAzZjJ","N","google");
		
		new GameJni();

		// schedule an alarm
		AlarmReceiver.scheduleAlarm(this);

	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Bit sizes for red, green, blue, alpha, depth and stencil: an RGB565 surface with no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onDestroy() {

		AdSdk.getInstance().destroy();

		super.onDestroy();
	}
	
	
	@Override
	public void onPause() {
		// The SDK is paused before the activity's own pause, and is resumed only after
		// super.onResume.
		AdSdk.getInstance().onPause();

		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
		AdSdk.getInstance().onResume();
	}

	
	@Override
	public void onStart() {

		super.onStart();
		AdSdk.getInstance().onStart();
	}
	
	@Override
	public void onStop() {
		AdSdk.onStopSdk();
		super.onStop();
	}
	
}
