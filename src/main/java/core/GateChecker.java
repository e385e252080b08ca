package core;

import android.content.Context;
import android.text.TextUtils;

/** Checks the arguments the SDK is called with. */
public class GateChecker {

    /**
     * False for a null context, or for a value that is null or empty.
     */
    public static boolean check(Context context, String value) {
        return context != null && !TextUtils.isEmpty(value);
    }
}
