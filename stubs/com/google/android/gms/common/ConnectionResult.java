// Stand-in for Google Play services' ConnectionResult: the reason a connection failed.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    public ConnectionResult(int statusCode) {
    }
}
