// Stand-in for the Alipay SDK (com.alipay.sdk), a payment and sign-in service that is not rebuilt here.
// Written from the pay SDK's Alipay channel: no payment can be made, so every payment answers
// "failed" (result status 4000), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {}

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return AuthTask.notAvailable();
    }
}
