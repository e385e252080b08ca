/*
 * Static helpers for the current process: reading a stream into text, reading Android system
 * properties by reflection, checking well-known su binary paths, and testing whether the code runs
 * in the main process or a named one. The process name is resolved lazily and cached in
 * processName for later calls.
 */
package app.loader;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;

public class ProcessUtils {
    public static String processName;
    public static Boolean cachedFlag;

    /**
     * Reads 512-byte chunks in the platform default charset and stops after the first read shorter
     * than a full buffer, or at end of stream. An I/O error returns whatever text was read so far.
     */
    public static String readStream(BufferedInputStream bufferedInputStream) {
        byte[] bArr = new byte[512];
        StringBuilder sb = new StringBuilder();
        try {
            int read;
            do {
                read = bufferedInputStream.read(bArr);
                if (read > 0) {
                    sb.append(new String(bArr, 0, read));
                }
            } while (read >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Calls the hidden SystemProperties.get(String) through reflection; any failure, such as the
     * class being unavailable, returns null.
     */
    public static String getSystemProperty(String key) {
        String value = null;
        try {
            Object result = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{key});
            if (result != null) {
                value = (String) result;
            }
        } catch (Exception unused) {
        }
        return value;
    }

    /**
     * Returns true as soon as any listed su path exists; it checks only that the file exists, not
     * whether it runs.
     */
    public static boolean isRooted() {
        for (String file : new String[]{"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"}) {
            if (new File(file).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The process name is looked up once and cached in a static field: API 28+ uses
     * Application.getProcessName, older versions call ActivityThread by reflection and fall back
     * to the package name. A null processSuffix matches the main process, otherwise
     * "package:processSuffix". An unresolved name, or one not starting with the package, returns
     * true.
     */
    public static boolean isCurrentProcess(Context context, String processSuffix) {
        // An empty result is not cached, so the lookup repeats on the next call.
        if (TextUtils.isEmpty(processName)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 28) {
                processName = Application.getProcessName();
            } else {
                try {
                    processName = (String) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    processName = context.getPackageName();
                }
            }
        }
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(processName) && processName.startsWith(packageName)) {
            if (processSuffix == null) {
                return packageName.equals(processName);
            }
            return (packageName + ":" + processSuffix).equals(processName);
        }
        return true;
    }
}
