// Stand-in for ByteDance AppLog (com.bytedance.applog), an analytics service that is not rebuilt here.
// Written from the report SDK: it records in the log what it is given (its start, headers, events).
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class AppLog {

    private static final String TAG = "AppLog";

    /** The SDK's one instance; the report SDK reads this field to see that AppLog is there. */
    public static final IAppLogInstance a = new IAppLogInstance() {};

    private AppLog() {}

    public static IAppLogInstance getInstance() {
        return a;
    }

    public static void setEncryptAndCompress(boolean enable) {
        Log.i(TAG, "setEncryptAndCompress " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void setHeaderInfo(String key, Object value) {
        Log.i(TAG, "header " + key + "=" + value);
    }

    public static void onEventV3(String event, JSONObject params, int eventType) {
        Log.i(TAG, "event " + event + " type=" + eventType + " " + params);
    }
}
