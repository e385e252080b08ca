/*
 * Close-button handler: it notifies the PhoneLoginHelper callback of a close, then always quits
 * the login page.
 */
package app.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class CloseClickListener implements android.view.View.OnClickListener {
    public final LoginViewDelegate delegate;

    public CloseClickListener(LoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View it) {
        // The close notification is sent before the page is quit. It is skipped when no callback
        // is set.
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            helper.getPlCallback().onClose("one_key_login");
        }

        delegate.page.authHelper.quitLoginPage();
    }
}
