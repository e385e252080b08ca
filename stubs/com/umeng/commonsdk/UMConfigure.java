// Stand-in for the Umeng SDK (analytics start and push), a push/analytics service that is not rebuilt here.
// Written from PayPushInit: the start is recorded in the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
