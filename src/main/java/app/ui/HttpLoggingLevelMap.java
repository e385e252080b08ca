/*
 * Switch lookup table indexed by HttpLoggingInterceptor.Level ordinal. BODY maps to 1 and every
 * other level maps to 0.
 */
package app.ui;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpLoggingLevelMap {
    public static final int[] $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level;

    static {
        int[] levels = new int[HttpLoggingInterceptor.Level.values().length];
        // If BODY is missing from the runtime library, the error is swallowed and the table stays
        // all zeros.
        try {
            levels[HttpLoggingInterceptor.Level.BODY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level = levels;
    }
}
