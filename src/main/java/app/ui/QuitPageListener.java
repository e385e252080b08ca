/*
 * Click handler that closes the auth SDK's privacy page through the host page's auth helper.
 */
package app.ui;

import android.content.Context;

import com.mobile.auth.gatewayauth.CustomInterface;

public final class QuitPageListener implements CustomInterface {
    public final AuthState page;

    public QuitPageListener(AuthState host) {
        this.page = host;
    }

    @Override
    public final void onClick(Context context) {
        this.page.authHelper.quitPrivacyPage();
    }
}
