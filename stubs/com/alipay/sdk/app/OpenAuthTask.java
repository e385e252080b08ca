// Stand-in for the Alipay SDK (com.alipay.sdk), a payment and sign-in service that is not rebuilt here.
// Written from the pay SDK's Alipay web sign-in: it answers that the service is not available.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    public static final int SYS_ERR = 4000;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {}

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onResult(SYS_ERR, "Alipay is not available here", null));
    }
}
