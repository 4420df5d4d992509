// Stand-in for Umeng's UmengUpdateAgent: keeps the app key and channel; the update check has no server to ask.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {
    private static String appkey;
    private static String channel;

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setChannel(String name) {
        channel = name;
    }

    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "no update server to ask (channel " + channel + ")");
    }
}
