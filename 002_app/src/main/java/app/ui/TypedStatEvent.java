/*
 * Base for category 0 statistic events. toJson adds a fixed type of 3 to the base fields.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TypedStatEvent extends StatEvent {
    public TypedStatEvent(long j, Map<String, String> map) {
        super(j, 0, map);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("type", 3);
        } catch (JSONException unused) {
        }
        return json;
    }
}
