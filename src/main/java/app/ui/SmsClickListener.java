package app.ui;

import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

/**
 * Opens the SMS login sheet over the one-key page, which stays behind it.
 */
public final class SmsClickListener implements android.view.View.OnClickListener {
    public final LoginViewDelegate delegate;

    public SmsClickListener(LoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View it) {
        AuthState page = delegate.page;
        PlNoteLoginActivity.Companion.navigate(page.activity, page, "one_login_open");
    }
}
