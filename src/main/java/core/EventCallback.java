package core;

import app.loader.SdkLog;

import com.norronia.report.sdk.AppLogReporter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to one /jevent upload: both listeners learn whether it went through; an answer is
 * then handled by AppLogReporter.handleResult.
 */
public class EventCallback implements Callback {

    private final ResultListener listener;
    private final JSONObject body;
    private final Integer eventType;
    private final ResultListener listenerNet;

    /**
     * Neither listener may be null, because done calls both.
     */
    public EventCallback(ResultListener listener, JSONObject body, Integer eventType, ResultListener listenerNet) {
        this.listener = listener;
        this.body = body;
        this.eventType = eventType;
        this.listenerNet = listenerNet;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        SdkLog.logAll("AppLogReporter", "post event fail", body, e);
        done(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject content;
        // try-with-resources closes the response on every path.
        try (Response r = response) {
            // A non-2xx status is treated like a network failure.
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code());
            }
            // The body must be a JSON object. Anything else goes to the failure path.
            content = new JSONObject(r.body().string());
        } catch (IOException | JSONException e) {
            // A JSONException is wrapped so both kinds of failure go through onFailure and
            // done(false), once.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }
        // A missing status reads as 0 through optInt.
        SdkState.setStatus(new StatusInfo(content.optInt("status")));
        // The listeners hear of success before handleResult sees the answer.
        done(true);
        AppLogReporter.handleResult(content, eventType);
    }

    private void done(boolean success) {
        listener.onResult(success, body, eventType);
        listenerNet.onResult(success, body, eventType);
    }
}
