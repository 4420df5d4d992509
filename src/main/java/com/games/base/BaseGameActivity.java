/*
 * Keeps one Google API client, built in onCreate with this activity as both its connection
 * callback and its failure listener, so getApiClient, isSignedIn and startSignIn need onCreate to
 * have run first. startSignIn calls connect, and the result comes back through the two interface
 * callbacks, which drop their argument and call the abstract no-argument forms that a subclass
 * implements.
 */
package com.games.base;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A Cocos2dxActivity that signs in to the games service. Sign-in starts only on startSignIn, and its
 * outcome reaches onConnected or onConnectionFailed.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private GoogleApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apiClient = new GoogleApiClient.Builder(this, this, this).build();
	}

	public final GoogleApiClient getApiClient() {
		return apiClient;
	}

	public final boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public final void startSignIn() {
		apiClient.connect();
	}

	@Override
	public final void onConnected(Bundle connectionHint) {
		onConnected();
	}

	@Override
	public final void onConnectionFailed(ConnectionResult result) {
		onConnectionFailed();
	}

	public abstract void onConnected();

	public abstract void onConnectionFailed();
}
