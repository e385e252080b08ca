package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The cache of events not yet uploaded, kept in the SDK's preferences across restarts. */
public class EventStore {

    private final SharedPreferences prefs;

    private EventStore(Context context) {
        // The file survives restarts. All events sit in one JSON array under "events".
        prefs = context.getSharedPreferences("fun_report_events", Context.MODE_PRIVATE);
    }

    /** A view of the app's one cache; all views share one lock. */
    public static EventStore getInstance(Context context) {
        // A new view on every call. They all lock on EventStore.class, so they behave as one
        // cache.
        return new EventStore(context);
    }

    /**
     * A copy in the order the events were added. Later changes do not affect it.
     */
    public ArrayList<CachedEvent> getAll() {
        ArrayList<CachedEvent> events = new ArrayList<>();
        JSONArray all = read();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.optJSONObject(i);
            // Entries stored without a type come back with a null type, the same as the eventType
            // given to add.
            Integer type = o.has("type") ? o.optInt("type") : null;
            // A value that is missing or not a JSON object comes back null.
            events.add(new CachedEvent(o.optString("id"), o.optString("key"), o.optJSONObject("value"), type));
        }
        return events;
    }

    public void add(String key, JSONObject value, Integer eventType) {
        synchronized (EventStore.class) {
            JSONArray all = read();
            try {
                // A fresh UUID per entry, so two events with the same key and value can be removed
                // one at a time.
                JSONObject o = new JSONObject().put("id", UUID.randomUUID().toString()).put("key", key).put("value", value);
                if (eventType != null) {
                    o.put("type", eventType);
                }
                all.put(o);
            } catch (JSONException e) {
                // If building the entry fails, the event is dropped and the stored array is left
                // as it was.
                return;
            }
            // The whole array is rewritten on every add.
            prefs.edit().putString("events", all.toString()).apply();
        }
    }

    /**
     * Removes every entry with this id. An unknown id rewrites the cache unchanged.
     */
    public void remove(CachedEvent event) {
        synchronized (EventStore.class) {
            JSONArray all = read();
            JSONArray rest = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                if (!event.id.equals(o.optString("id"))) {
                    rest.put(o);
                }
            }
            prefs.edit().putString("events", rest.toString()).apply();
        }
    }

    /**
     * A stored string that is not a JSON array reads as empty. The next add or remove then
     * overwrites it.
     */
    private JSONArray read() {
        try {
            synchronized (EventStore.class) {
                return new JSONArray(prefs.getString("events", "[]"));
            }
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
