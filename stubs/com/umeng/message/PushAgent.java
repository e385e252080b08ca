// Stand-in for the Umeng SDK (analytics start and push), a push/analytics service that is not rebuilt here.
// Written from PayPushInit: it keeps the handlers it is given, and a registration fails, since no
// push service is reachable from here.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {

    private static PushAgent instance;

    private boolean packageListenerEnabled = true;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent() {}

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
        packageListenerEnabled = enable;
    }

    public void register(UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure("-1", "push service is not available here"));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }
}
