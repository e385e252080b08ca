/*
 * Input filter that rejects inserted text when it is entirely whitespace. It returns "" to drop
 * the text, or null to keep it unchanged.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

public final class BlankInputFilter implements InputFilter {
    @Nullable
    @Override
    public final CharSequence filter(@Nullable CharSequence c, int start, int end, @Nullable Spanned dest, int dstart, int dend) {
        return c != null && StringsKt.isBlank(c) ? "" : null;
    }
}
