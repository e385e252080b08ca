/*
 * Decides whether and when to start the AppLog analytics and BDConvert attribution libraries,
 * based on a server config made of a status code and an app key. The config is fetched from the
 * base URL's /jinit path and cached as JSON in shared preferences under key_applog_config, where
 * checkCachedConfig rereads it. Code 1 starts AppLog, code 2 keeps polling and code 0 stops.
 * retryLoad schedules refetches with a growing delay. startAppLog runs only when canInit confirms
 * that the libraries are present and that settings enable them.
 */
package app.loader;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.norronia.report.sdk.BaseLoader;
import com.norronia.report.sdk.SdkCore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogLoader extends BaseLoader {
    public static final AppLogLoader INSTANCE = new AppLogLoader();
    /**
     * Static, and written by every constructor call, including the one that creates INSTANCE when
     * the class is initialised.
     */
    public static boolean appLogReady;

    public AppLogLoader() {
        // A Throwable catch is needed because a missing library shows up as NoClassDefFoundError,
        // which is not an Exception.
        try {
            // 访问 AppLog 与 BDConvert 的类，检测依赖是否存在
            IAppLogInstance appLogInstance = AppLog.a;
            int convertFlag = BDConvert.a;
            appLogReady = true;
        } catch (Throwable e) {
            Log.d("FunReportSdk", "AppLog not implementation.\n" + Log.getStackTraceString(e));
            appLogReady = false;
        }
    }

    /**
     * True only when both libraries loaded and settings enable AppLog; null settings count as
     * disabled. tag is used only as the log prefix.
     */
    public static boolean canInit(String tag) {
        boolean enabled = false;
        // The library check and the settings check run and log separately, so a missing library
        // with disabled settings produces two log lines.
        if (!appLogReady) {
            SdkLog.logAll(tag, "AppLog not implementation. ignore");
        }
        SdkSettings sdkSettings = SdkCore.settings;
        if (sdkSettings != null && sdkSettings.isAppLogEnabled()) {
            enabled = true;
        }
        if (!enabled) {
            SdkLog.logAll(tag, "AppLog not enable. ignore");
        }
        return appLogReady && enabled;
    }

    /**
     * Returns true when polling should go on: the cached config is missing, is malformed JSON, or
     * has code 2. Codes 0 and 1 and any other code return false; code 1 first starts AppLog with
     * the cached key.
     */
    @Override
    public boolean checkCachedConfig() {
        StringBuilder sb;
        String suffix;
        SharedPreferences preferences = PrefsStore.getPrefs();
        String cachedJson = preferences.getString("key_applog_config", null);
        ConfigInfo config = null;
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                config = ConfigInfo.parse(new JSONObject(cachedJson));
            } catch (JSONException unused) {
                config = null;
            }
        }
        if (config == null) {
            sb = new StringBuilder();
            sb.append("AppLogLoader");
            suffix = " 数据为空，需尝试拉取";
        } else {
            int code = config.code;
            if (code == 0) {
                SdkLog.log("AppLogLoader" + " code=0，无需初始化AppLog，无需轮询");
                return false;
            } else if (code == 1) {
                SdkLog.log("AppLogLoader" + " code=1，开始初始化AppLog");
                startAppLog(config.appKey);
                return false;
            } else if (code != 2) {
                return false;
            } else {
                sb = new StringBuilder();
                sb.append("AppLogLoader");
                suffix = " code=2，继续轮询";
            }
        }
        sb.append(suffix);
        SdkLog.log(sb.toString());
        return true;
    }

    @Override
    @NonNull
    public String getInitUrl() {
        return SdkCore.getBaseUrl() + "/jinit";
    }

    /**
     * Stores the parsed code and key before acting on them, so checkCachedConfig later reaches the
     * same decision. Returns false only for code 2, the case checkCachedConfig answers with true.
     * Code 1 starts AppLog and returns true, as do 0, -1 and any other code.
     */
    @Override
    public boolean handleResponse(@NonNull JSONObject jSONObject) {
        ConfigInfo config = ConfigInfo.parse(jSONObject);
        if (config == null) {
            return false;
        }
        // Storage errors are ignored and the response is still acted on. A null app key is dropped
        // by JSONObject.put, and parse later reads the missing key back as null.
        try {
            JSONObject cached = new JSONObject();
            cached.put("jappkey", config.appKey);
            cached.put("code", config.code);
            PrefsStore.getPrefs().edit().putString("key_applog_config", cached.toString()).apply();
        } catch (Exception unused) {
        }
        int code = config.code;
        if (code == 2) {
            SdkLog.log("AppLogLoader" + " code=2，继续轮询");
            return false;
        } else if (code == 1) {
            SdkLog.log("AppLogLoader" + " code=1，开始初始化AppLog");
            startAppLog(config.appKey);
            return true;
        } else {
            SdkLog.log("AppLogLoader code=" + config.code + " 不处理");
            return true;
        }
    }

    @Override
    @NonNull
    public String getName() {
        return "AppLogLoader";
    }

    @Override
    public void retryLoad(boolean now) {
        long delayMs = 0;
        long appLogEventTime = PrefsStore.getPrefs().getLong("key_event_time_" + "AppLogLoader", 0);
        long aliveEventTime = PrefsStore.getPrefs().getLong("key_event_time_xh_alive", 0);
        // Retrying goes on while either timestamp is unset or the xh_alive time is within 48 hours
        // (86400000 * 2 = 172800000 ms, which fits in an int). The absolute difference also
        // accepts a clock that has been set back.
        if (appLogEventTime <= 0 || aliveEventTime <= 0 || Math.abs(System.currentTimeMillis() - aliveEventTime) <= 86400000 * 2) {
            final int attempt = PrefsStore.getRetryCount("AppLogLoader");
            // Delay when now is false: attempts 0-2 wait 1 s, 3-4 wait 3 s, 5-9 wait 10 s, 10-19
            // wait 15 s, 20-29 wait 60 s, and 30-199 wait 120 s. For example, attempt 7 gives
            // 10000 ms, logged as 10 seconds. From 200 on there is no retry.
            if (attempt < 200) {
                if (!now) {
                    if (attempt >= 3) {
                        if (attempt < 5) {
                            delayMs = 3000;
                        } else if (attempt < 10) {
                            delayMs = 10000;
                        } else if (attempt < 20) {
                            delayMs = 15000;
                        } else if (attempt < 30) {
                            delayMs = 60000;
                        } else {
                            delayMs = 120000; // 30+ 次：每 2 分钟重试一次
                        }
                    } else {
                        delayMs = 1000;
                    }
                }
                SdkLog.log("AppLogLoader retry load：已重试 " + attempt + " 次，" + (delayMs / 1000) + " 秒后重试");
                // With now set, delayMs stays 0 and load is called directly instead of being
                // posted through handler.
                if (now) {
                    load(attempt);
                    return;
                }
                handler.postDelayed(() -> postRetry(attempt), delayMs);
                return;
            }
            SdkLog.log("AppLogLoader" + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }
        SdkLog.log("AppLogLoader" + " retry load：距离xh_alive超过48小时，后续不会再重试");
    }

    /**
     * Calls load right away when ready is set; otherwise it stores the call in pendingTask,
     * replacing any task already stored there.
     */
    public final void postRetry(int attempt) {
        if (ready) {
            load(attempt);
        } else {
            pendingTask = () -> load(attempt);
        }
    }

    /**
     * Returns without effect when canInit fails or appId is empty. When SdkCore has no channel,
     * the channel falls back to the default from DeviceIds.
     */
    public void startAppLog(String appId) {
        if (!canInit("AppLogLoader.startAppLog")) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            SdkLog.log("AppLogLoader" + " appId为空，初始化失败");
            return;
        }

        String channel = SdkCore.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = DeviceIds.getDefaultChannel(SdkCore.application);
        }

        // 构造 InitConfig
        InitConfig initConfig = new InitConfig(appId, channel);
        initConfig.setUriConfig(0);

        // 从设置里读采集开关
        SdkSettings sdkSettings = SdkCore.settings;
        // Missing SDK settings or report settings fall back to DefaultSettings, so the collection
        // switches below always have a source.
        ReportSettings reportSettings = null;
        if (sdkSettings != null) {
            reportSettings = sdkSettings.getReportSettings();
        }
        if (reportSettings == null) {
            reportSettings = new DefaultSettings();
        }
        initConfig.setImeiEnable(reportSettings.isImeiEnabled());
        initConfig.setMacEnable(reportSettings.isMacEnabled());
        initConfig.setIccIdEnabled(reportSettings.isIccIdEnabled());
        initConfig.setSerialNumberEnable(reportSettings.isSerialNumberEnabled());
        initConfig.setGaidEnabled(reportSettings.isGaidEnabled());
        initConfig.setOperatorInfoEnabled(reportSettings.isOperatorInfoEnabled());
        initConfig.setAutoTrackEnabled(reportSettings.isAutoTrackEnabled());
        if (reportSettings.isDeferredALinkEnabled()) {
            initConfig.enableDeferredALink();
        }
        initConfig.setLogEnable(SdkCore.isDebug);
        initConfig.setEnablePlay(true);

        AppLog.setEncryptAndCompress(true);

        // 先初始化广告归因，再初始化 AppLog
        BDConvert.getInstance().init(SdkCore.application, AppLog.getInstance());

        AppLog.init(SdkCore.application, initConfig);

        // Header entries are applied after AppLog.init; a null map adds none.
        Map<String, Object> extDefImeiMap = reportSettings.getHeaderInfo();
        if (extDefImeiMap != null) {
            for (Map.Entry<String, Object> ent : extDefImeiMap.entrySet()) {
                AppLog.setHeaderInfo(ent.getKey(), ent.getValue());
            }
        }
        SdkCore.sendEvent("applog_init", null, false);
        Log.d("FunReportSdk", "AppLogLoader" + " AppLog初始化完成");
    }

    // 服务端返回的 AppLog 配置
    public static class ConfigInfo {
        public int code = -1;   // 状态码
        public String appKey;   // appId

        /**
         * Returns null only for a null object. A missing or non-numeric code becomes -1, which
         * neither caller acts on. A missing or JSON-null jappkey becomes null, and optString turns
         * a non-string value into its string form.
         */
        public static ConfigInfo parse(JSONObject jSONObject) {
            if (jSONObject == null) {
                return null;
            }
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.code = jSONObject.optInt("code", -1);
            configInfo.appKey = jSONObject.isNull("jappkey") ? null : jSONObject.optString("jappkey");
            return configInfo;
        }
    }
}
