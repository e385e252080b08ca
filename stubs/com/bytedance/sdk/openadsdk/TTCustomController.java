// Stand-in for the Pangle (CSJ) ad SDK of ByteDance, an ad service that is not rebuilt here.
// The privacy switches an app hands to the SDK; ImeApplication overrides them.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
