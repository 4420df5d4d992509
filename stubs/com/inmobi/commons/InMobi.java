// Stand-in for the InMobi SDK's InMobi: initialize does nothing here.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {
    public static void initialize(Activity activity, String appId) {
    }
}
