// Stand-in for the Pangle (CSJ) ad SDK of ByteDance, an ad service that is not rebuilt here.
// Written from the callers (ImeApplication, ADUtils): it never has an ad, so every load reports
// "no ad" and the app goes on without one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** The error code the stand-in gives for every start and load: no ad service here. */
    static final int NO_AD = 20001;
    static final String NO_AD_MESSAGE = "no ad: the ad service is not available here";

    private static TTAdConfig config;

    private TTAdSdk() {}

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports on the main thread, as the SDK does, that the ad service could not start. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(NO_AD, NO_AD_MESSAGE));
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
