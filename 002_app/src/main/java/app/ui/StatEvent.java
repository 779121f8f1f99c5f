/*
 * Base for statistic events. It holds a category, a timestamp and optional string extras, and
 * serializes them to a JSONObject that subclasses extend with their own keys.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StatEvent {
    public final int category;
    public final Map<String, String> extra;
    public final long time;

    /**
     * Argument order is time, category, extras; each subclass fixes the category.
     */
    public StatEvent(long j, int i, Map<String, String> map) {
        this.category = i;
        this.time = j;
        this.extra = map;
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // On a JSONException the partly filled object is returned.
        try {
            jSONObject.put("category", this.category);
            jSONObject.put("time", this.time);
            // A null extras map leaves out the "extra" key, while an empty map writes an empty
            // object.
            if (this.extra != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                    jSONObject2.put(entry.getKey(), entry.getValue());
                }
                jSONObject.put("extra", jSONObject2);
            }
        } catch (JSONException unused) {
        }
        return jSONObject;
    }
}
