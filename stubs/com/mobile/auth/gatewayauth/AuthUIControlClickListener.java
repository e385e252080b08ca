// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), a sign-in service that is not rebuilt here.
// Taps on the SDK's own controls of the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
