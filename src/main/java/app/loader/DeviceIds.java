package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The channel of this build: the manifest's "CHANNEL" meta-data, else "default". */
public class DeviceIds {

    /**
     * Never null: missing meta-data, a missing key or an unknown package all give "default".
     */
    public static String getDefaultChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf also handles a numeric CHANNEL, which meta-data can hold as an
                // Integer.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "default";
    }
}
