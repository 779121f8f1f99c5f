/*
 * Category 0, type 3 statistic event that adds an integer mode and a JSONObject value to the base
 * fields.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModeStatEvent extends TypedStatEvent {
    public final int mode;
    public final JSONObject value;

    public ModeStatEvent(int i, JSONObject jSONObject, long j, Map<String, String> map) {
        super(j, map);
        this.mode = i;
        this.value = jSONObject;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("mode", this.mode);
            // A null value removes the key, so the output then has no "value" entry.
            json.put("value", this.value);
        } catch (JSONException unused) {
        }
        return json;
    }
}
