package core;

import android.content.Context;
import android.net.Uri;

import com.norronia.report.sdk.SdkCore;

/** Adds who is asking (package, version, channel, install id) to a report server URL. */
public class UrlBuilder {

    public static String buildUrl(Context context, String url) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("pkg", context.getPackageName())
                .appendQueryParameter("ver", version == null ? "" : version);
        String channel = SdkCore.getChannel();
        if (channel != null) {
            builder.appendQueryParameter("channel", channel);
        }
        String token = SdkCore.getToken();
        if (token != null) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }
}
