package app.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.norronia.report.sdk.SdkCore;

/** The report SDK's preferences: event times, the loaders' cached answers and retry counts. */
public class PrefsStore {

    public static SharedPreferences getPrefs() {
        // Each call looks the file up again; Android caches SharedPreferences per name, so this
        // stays cheap.
        return SdkCore.application.getSharedPreferences("fun_report_sdk", Context.MODE_PRIVATE);
    }

    /** How many requests the named loader has made. */
    public static int getRetryCount(String name) {
        // Counts are kept per loader name, and an unknown name reads as 0.
        return getPrefs().getInt("key_retry_count_" + name, 0);
    }
}
