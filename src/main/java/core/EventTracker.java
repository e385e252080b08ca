package core;

import app.loader.PrefsStore;
import app.loader.SdkLog;

import java.util.Map;

/** Records when each event last happened (read back as "key_event_time_" + its name). */
public class EventTracker {

    /**
     * Replaces the time stored for this key before. params are only logged.
     */
    public static void track(String key, long time, Map params) {
        PrefsStore.getPrefs().edit().putLong("key_event_time_" + key, time).apply();
        SdkLog.logAll("EventTracker", key, time, params);
    }
}
