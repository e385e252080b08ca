package app.loader;

import android.util.Log;

import com.fun.report.sdk.ReportSdk;

public class SdkLog {
    /**
     * Both methods write only while ReportSdk logging is enabled.
     */
    public static void log(String str) {
        if (ReportSdk.isLogEnabled()) {
            Log.d("FunReportSdk", str);
        }
    }

    /**
     * Each argument is followed by one space, so ("a", "b") gives "a b ".
     */
    public static void logAll(Object... objArr) {
        if (ReportSdk.isLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            for (Object append : objArr) {
                sb.append(append);
                sb.append(" ");
            }
            Log.d("FunReportSdk", sb.toString());
        }
    }
}
