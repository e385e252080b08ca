// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), a sign-in service that is not rebuilt here.
// Taps on a view the app adds to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
