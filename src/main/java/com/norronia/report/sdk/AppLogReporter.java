/*
 * Tracks analytics events locally and sends them to the server's /jevent endpoint, then turns the
 * server reply into a local "success" or "fail" record. postEvent builds a {key, value} body and
 * sends it in an HttpRequest with an EventCallback built from the listeners, body and type.
 * handleResult reads a reply shaped as {status, data:{key, value}}. retryPendingEvents resends
 * each event cached in EventStore, and the static task wraps that call so it can be scheduled. All
 * members are static and use SdkCore.application as their context.
 */
package com.norronia.report.sdk;

import core.CachedEvent;
import core.EventCallback;
import core.EventStore;
import core.EventTracker;
import core.FeatureSwitch;
import core.HttpRequest;
import core.NoopCallback;
import core.ResultListener;
import core.RetryCallback;
import core.UrlBuilder;

import app.loader.SdkLog;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogReporter
{

    /**
     * Runnable form of retryPendingEvents, so the retry can be handed to a thread or scheduler.
     */
    public static final Runnable task = new Runnable() {
        @Override
        public void run() {
            retryPendingEvents();
        }
    };

    /**
     * 事件上报结果状态
     */
    public enum Result {
        UNCOMPLETED("uncompleted"), // 未完成
        SUCCESS("success"), // 成功
        FAIL("fail"); // 失败
        /*
         * 事件上报结果状态对应的文案
         */
        public final String label;

        Result(String label) {
            this.label = label;
        }
    }

    /**
     * 上报一个打点事件
     *
     * @param eventKey        事件key
     * @param eventParameters 事件参数
     * @param jeventValue     该打点事件对于JEvent的对应值
     */
    public static void reportEvent(String eventKey, HashMap eventParameters, String jeventValue) {
        // The copy keeps the added jevent entry out of the caller's map; a null map throws here,
        // before the key check.
        HashMap dimenssionMap = new HashMap(eventParameters);
        dimenssionMap.put("jevent", jeventValue);

        // An empty or null key ends the call with nothing tracked and SdkCore not told.
        if (TextUtils.isEmpty(eventKey)) {
            return; // eventKey can't be empty
        }
        EventTracker.track(eventKey, System.currentTimeMillis(), dimenssionMap);
        SdkCore.onEventAdded(eventKey);
    }

    public static void postEvent(String eventKey, JSONObject value, Integer eventType,
            ResultListener listener, ResultListener listenerNet) {
        JSONObject body = new JSONObject();
        // Any JSONException is ignored and the request is still sent with whatever the body holds.
        try {
            body.put("key", eventKey);
            body.put("value", value);
        } catch (JSONException e) {
        }
        String url = UrlBuilder.buildUrl(SdkCore.application, SdkCore.getBaseUrl() + "/jevent");
        HttpRequest req = new HttpRequest(url, body,
                new EventCallback(listener, body, eventType, listenerNet));
        req.send();
    }

    public static void handleResult(JSONObject content, Integer type) {
        try {
            // A missing or mistyped status, data, key or value throws JSONException, which skips
            // both branches and only logs.
            int status = content.getInt("status");
            JSONObject obj = content.getJSONObject("data");
            String key = obj.getString("key");
            JSONObject val = obj.getJSONObject("value");
            // Only status 1 counts as success; any other value, such as 0, is recorded as fail.
            if (status == 1) {
                SdkLog.logAll("AppLogReporter", "handleEvent success, status=1, call AppLog.onEventV3. eventKey=",
                        key, "resultValue=", val, "eventType=", type);
                // The AppLog forward can be turned off by this feature key; a null type is sent as
                // 1, e.g. onEventV3(key, val, 1).
                if (FeatureSwitch.isEnabled("AppLogReporter.parseResult#onEventV3")) {
                    AppLog.onEventV3(key, val, type == null ? 1 : type);
                }
                // Every field of value becomes a tracking parameter, so value {"a":1} is tracked
                // as {a:1, jevent:"success"}.
                HashMap params = new HashMap();
                Iterator keys = val.keys();
                while (keys.hasNext()) {
                    String key2 = (String) keys.next();
                    params.put(key2, val.opt(key2));
                }
                reportEvent(key, params, "success");
            } else {
                SdkLog.logAll("AppLogReporter", "handleEvent success, status=0, ignore");
                // Same copy as the success branch, but tagged jevent "fail".
                HashMap params = new HashMap();
                Iterator keys = val.keys();
                while (keys.hasNext()) {
                    String key2 = (String) keys.next();
                    params.put(key2, val.opt(key2));
                }
                reportEvent(key, params, "fail");
            }
        } catch (JSONException e) {
            SdkLog.logAll("AppLogReporter", "handleEvent success, parse result fail, ignore");
        }
    }

    public static void retryPendingEvents() {
        // Each cached event gets a RetryCallback bound to its own entry and a no-op network
        // listener; this loop removes nothing from the store itself.
        EventStore store = EventStore.getInstance(SdkCore.application);
        ArrayList<CachedEvent> events = store.getAll();
        if (events.isEmpty()) {
            SdkLog.logAll("AppLogReporter", "retry handle AppLog events, no events");
            return;
        }
        for (CachedEvent cache : events) {
            SdkLog.logAll("AppLogReporter", "retry send AppLog event,", cache);
            postEvent(cache.key, cache.value, cache.eventType,
                    new RetryCallback(cache), new NoopCallback());
        }
    }

}
