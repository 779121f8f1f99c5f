/*
 * Snapshot of a JSON event. The constructor copies each top-level key of the source into a new
 * object, records the creation time and sets the end time to -1.
 */
package app.ui;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON event holding a copy of the payload.
 */
public final class CopiedJsonEvent {

    public long endMillis;
    public int priority = 3;
    public final long startMillis;
    public final JSONObject data;

    public CopiedJsonEvent(JSONObject jsonEvent, int priority) {
        this.priority = priority;
        startMillis = System.currentTimeMillis();
        endMillis = -1;

        // cloning the data object
        data = new JSONObject();
        try {
            Iterator<String> i = jsonEvent.keys();
            while (i.hasNext()) {
                String key = i.next();
                // The copy is shallow, so nested objects stay shared with the source. If get or
                // put throws, the copy keeps only the keys added so far.
                data.put(key, jsonEvent.get(key));
            }
        } catch (JSONException ignore) {
            // ignore
        }
    }
}
