/*
 * Callback that receives one non-null string when text is delivered.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface TextCallback {
    void onText(@NonNull String data);
}
