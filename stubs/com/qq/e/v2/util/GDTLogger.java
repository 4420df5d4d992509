// Stand-in for the qq ad SDK's GDTLogger: logs under tag "GDTLogger".
package com.qq.e.v2.util;

import android.util.Log;

public final class GDTLogger {
    public static void i(String msg) {
        Log.i("GDTLogger", msg);
    }
}
