/*
 * Input filter that drops inserted text when it is only whitespace. It returns "" for blank text
 * and null otherwise, so normal input passes through.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

public final class BlankTextFilter implements InputFilter {
    @Nullable
    @Override
    public final CharSequence filter(@Nullable CharSequence c, int start, int end, @Nullable Spanned dest, int dstart, int dend) {
        return c != null && StringsKt.isBlank(c) ? "" : null;
    }
}
