package core;

import org.json.JSONObject;

/** An event whose upload failed, kept until it goes through. */
public class CachedEvent {

    /**
     * A random UUID given by EventStore.add. remove matches on it alone.
     */
    public final String id;
    public final String key;
    public final JSONObject value;
    /**
     * Null when the event was stored without a type.
     */
    public final Integer eventType;

    public CachedEvent(String id, String key, JSONObject value, Integer eventType) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Leaves out the id.
        return "CachedEvent{" + key + " " + value + " type=" + eventType + "}";
    }
}
