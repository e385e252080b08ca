// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), a sign-in service that is not rebuilt here.
// Written from the phone-login module: getting a number token always fails with code 600024
// (the service is not available on this device), so the module falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    static final String CODE_NOT_AVAILABLE = "600024";

    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.authListener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    /** Taps on the login page's own controls go here; this stand-in never shows the page. */
    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** Asks for the login token; the answer, a failure, goes to the auth listener on the main thread. */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener listener = authListener;
        if (listener != null) post(() -> listener.onTokenFailed(notAvailable()));
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        post(() -> listener.onTokenFailed("", notAvailable()));
    }

    public void quitLoginPage() {}

    public void quitPrivacyPage() {}

    public void hideLoginLoading() {}

    static String notAvailable() {
        try {
            return new JSONObject().put("code", CODE_NOT_AVAILABLE)
                    .put("msg", "one-key login is not available on this device").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
