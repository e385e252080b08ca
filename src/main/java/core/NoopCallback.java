package core;

import org.json.JSONObject;

/** A listener that does nothing with the result. */
public class NoopCallback implements ResultListener {

    @Override
    public void onResult(boolean success, JSONObject body, Integer eventType) {
    }
}
