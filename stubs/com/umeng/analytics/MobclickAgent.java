// Stand-in for Umeng's MobclickAgent: logs each event as "eventId: label" under tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", eventId + ": " + label);
    }
}
