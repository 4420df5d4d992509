// Stand-in for Umeng's UmengOnlineConfigureListener: told the online params when they arrive.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
