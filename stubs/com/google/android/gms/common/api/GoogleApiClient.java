// Stand-in for Google Play services' GoogleApiClient: connects when the store app is installed.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final ConnectionCallbacks callbacks;
        private final OnConnectionFailedListener failedListener;

        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            this.context = context;
            this.callbacks = callbacks;
            this.failedListener = failedListener;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks, failedListener);
        }
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private boolean connected;

    GoogleApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    /**
     * Connects whenever the store app's package is installed, without binding to any service.
     * Google Play services instead binds to its service and may need the user to resolve a failed
     * connection.
     */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    context.getPackageManager().getPackageInfo("com.android.vending", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    return;
                }
                connected = true;
                callbacks.onConnected(null);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }
}
