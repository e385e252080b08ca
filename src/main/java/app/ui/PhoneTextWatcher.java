/*
 * Enables the host page's next button only while the phone input contains at least one
 * non-whitespace character.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.PhoneInputPage;

import kotlin.text.StringsKt;

public final class PhoneTextWatcher implements TextWatcher {
    public final PhoneInputPage host;

    public PhoneTextWatcher(PhoneInputPage host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null and blank text both leave the button disabled. For example, "  " disables it and "
        // 1" enables it.
        if (s != null) {
            boolean filled = !StringsKt.isBlank(s.toString());
            this.host.nextButton.setEnabled(filled);
        } else {
            this.host.nextButton.setEnabled(false);
        }
    }
}
