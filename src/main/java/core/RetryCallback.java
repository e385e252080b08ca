package core;

import com.norronia.report.sdk.SdkCore;

import org.json.JSONObject;

/** For a cached event sent again: once it has gone through, it leaves the cache. */
public class RetryCallback implements ResultListener {

    private final CachedEvent cache;

    public RetryCallback(CachedEvent cache) {
        this.cache = cache;
    }

    @Override
    public void onResult(boolean success, JSONObject body, Integer eventType) {
        if (success) {
            EventStore.getInstance(SdkCore.application).remove(cache);
        }
    }
}
