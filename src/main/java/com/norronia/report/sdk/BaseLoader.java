package com.norronia.report.sdk;

import android.os.Handler;
import android.os.Looper;

import app.loader.PrefsStore;
import app.loader.SdkLog;
import core.HttpRequest;
import core.UrlBuilder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Fetches a configuration from the report server: a cached answer is used first; otherwise the
 * init URL is asked, and asked again (retryLoad) until handleResponse accepts an answer.
 */
public abstract class BaseLoader {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;
    public Runnable pendingTask;

    /** True when the server must still be asked. */
    public abstract boolean checkCachedConfig();

    public abstract String getInitUrl();

    /** True when the answer settles the matter, false to ask again. */
    public abstract boolean handleResponse(JSONObject json);

    public abstract String getName();

    /** Asks again: now, or after a wait. */
    public abstract void retryLoad(boolean now);

    /** Called when the SDK starts: loads parked before are run from now on. */
    public void start() {
        ready = true;
        if (!checkCachedConfig()) {
            return;
        }
        if (pendingTask != null) {
            Runnable task = pendingTask;
            pendingTask = null;
            task.run();
        } else {
            retryLoad(true);
        }
    }

    /** One request; attempt counts the requests made so far. */
    public void load(int attempt) {
        String timeKey = "key_event_time_" + getName();
        if (PrefsStore.getPrefs().getLong(timeKey, 0) <= 0) {
            PrefsStore.getPrefs().edit().putLong(timeKey, System.currentTimeMillis()).apply();
        }
        PrefsStore.getPrefs().edit().putInt("key_retry_count_" + getName(), attempt + 1).apply();
        String url = UrlBuilder.buildUrl(SdkCore.application, getInitUrl());
        new HttpRequest(url, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SdkLog.logAll(getName(), "load fail", e);
                handler.post(() -> retryLoad(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        json = new JSONObject(r.body().string());
                    }
                } catch (Exception e) {
                    SdkLog.logAll(getName(), "bad answer", e);
                }
                JSONObject answer = json;
                handler.post(() -> {
                    if (answer == null || !handleResponse(answer)) {
                        retryLoad(false);
                    }
                });
            }
        }).send();
    }
}
