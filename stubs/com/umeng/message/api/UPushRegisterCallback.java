// Stand-in for the Umeng SDK (analytics start and push), a push/analytics service that is not rebuilt here.
// The answer to a push registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
