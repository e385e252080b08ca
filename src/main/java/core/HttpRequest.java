package core;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/** One call to the report server: a POST of the JSON body, or a GET without one; answered on OkHttp's threads. */
public class HttpRequest {

    /**
     * One client shared by every request, so connections are reused. Connect and read each time
     * out after 10 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final JSONObject body;
    private final Callback callback;

    public HttpRequest(String url, JSONObject body, Callback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public void send() {
        Request.Builder builder = new Request.Builder().url(url);
        // A null body sends a GET. A body sends a POST of its JSON text.
        if (body != null) {
            builder.post(RequestBody.create(body.toString(), JSON));
        }
        // Returns at once. The callback runs later on OkHttp's threads, never on the caller's
        // thread.
        client.newCall(builder.build()).enqueue(callback);
    }
}
