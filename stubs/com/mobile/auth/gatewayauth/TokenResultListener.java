// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), a sign-in service that is not rebuilt here.
// The answer to a token request: a TokenRet as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
