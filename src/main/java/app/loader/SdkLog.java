/*
 * Debug-only logging under the FunReportSdk tag, gated by SdkCore.isDebug.
 */
package app.loader;

import android.util.Log;

import com.norronia.report.sdk.SdkCore;

public class SdkLog {
    /**
     * Both methods write only while SdkCore logging is enabled.
     */
    public static void log(String message) {
        if (SdkCore.isDebug) {
            Log.d("FunReportSdk", message);
        }
    }

    /**
     * Each part, null included, is followed by a space, so the message ends with a space.
     */
    public static void logAll(Object... parts) {
        if (SdkCore.isDebug) {
            StringBuilder sb = new StringBuilder();
            for (Object part : parts) {
                sb.append(part);
                sb.append(" ");
            }
            Log.d("FunReportSdk", sb.toString());
        }
    }
}
