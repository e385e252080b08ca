package com.norronia.report.sdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.loader.AppLogLoader;
import app.loader.PrefsStore;
import app.loader.ProcessUtils;
import app.loader.SdkSettings;
import core.EventStore;
import core.EventTracker;
import core.NoopCallback;
import core.ResultListener;
import core.SdkConfig;
import core.SdkOptions;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The report SDK's state and its event path: an event is recorded, then posted to the report
 * server's /jevent; one that can't be posted (no server, or the SDK not started yet) is cached
 * and sent again by {@link AppLogReporter#retryPendingEvents()}.
 */
public class SdkCore {

    /** The system property that points the SDK at a report server. */
    public static final String BASE_URL_PROPERTY = "smartkeyboard.report.url";

    public static Application application;
    public static boolean isDebug;
    public static SdkSettings settings;
    private static SdkConfig config;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Called once a process starts (XHLifecycleProvider), before Application.onCreate. */
    public static void initContext(Application app) {
        application = app;
        isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // a new process: nothing is started until the app calls XHReportSdk.init
        config = null;
    }

    /** Starts reporting (the app calls this through XHReportSdk.init, after privacy consent). */
    public static void start(Application app, SdkOptions options) {
        if (application != app) {
            initContext(app);
        }
        if (config != null || !ProcessUtils.isCurrentProcess(app, null)) {
            return;
        }
        settings = options.getSettings();
        config = new SdkConfig(options.getChannel(), getBaseUrl());
        if (getToken() == null) {
            PrefsStore.getPrefs().edit().putString("key_token", UUID.randomUUID().toString()).apply();
        }
        sendEvent("xh_alive", null, true);
        // events reported before the start, or left over from an earlier run
        AppLogReporter.retryPendingEvents();
        AppLogLoader.INSTANCE.start();
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://localhost:8081");
    }

    public static SdkConfig getSdkConfig() {
        return config;
    }

    public static String getChannel() {
        return config == null ? null : config.channel;
    }

    /** The id of this install, made when the SDK first starts. */
    public static String getToken() {
        return application == null ? null : PrefsStore.getPrefs().getString("key_token", null);
    }

    /**
     * Sends one event with its parameters. With once set, an event that was sent before is not
     * sent again.
     */
    public static void sendEvent(String name, Map params, boolean once) {
        if (application == null || TextUtils.isEmpty(name)) {
            return;
        }
        if (once && PrefsStore.getPrefs().getLong("key_event_time_" + name, 0) > 0) {
            return;
        }
        EventTracker.track(name, System.currentTimeMillis(), params);
        JSONObject value = params == null ? new JSONObject() : new JSONObject(params);
        if (config == null) {
            EventStore.getInstance(application).add(name, value, null);
            return;
        }
        ResultListener cacheOnFailure = (success, body, eventType) -> {
            if (!success) {
                EventStore.getInstance(application).add(name, value, eventType);
            }
        };
        AppLogReporter.postEvent(name, value, null, new NoopCallback(), cacheOnFailure);
    }

    /**
     * An event came back from the server, so it can be reached: the cached events go again, once
     * the answers that arrive together have been handled.
     */
    public static void onEventAdded(String eventKey) {
        handler.removeCallbacks(AppLogReporter.task);
        handler.postDelayed(AppLogReporter.task, 1000);
    }
}
