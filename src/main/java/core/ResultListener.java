package core;

import org.json.JSONObject;

/** Told whether an event upload reached the server and was answered. */
public interface ResultListener {

    void onResult(boolean success, JSONObject body, Integer eventType);
}
