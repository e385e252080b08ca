// Stand-in for the Alipay SDK (com.alipay.sdk), a payment and sign-in service that is not rebuilt here.
// Written from the pay SDK's Alipay login: sign-in answers that the service is not available
// (result status 4000), so the caller's failure path runs.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {}

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return notAvailable();
    }

    static Map<String, String> notAvailable() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available here");
        result.put("result", "");
        return result;
    }
}
