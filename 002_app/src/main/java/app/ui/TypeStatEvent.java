/*
 * Base for category 1 statistic events, whose JSON adds a "type" value taken from the subclass's
 * typeCode.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TypeStatEvent extends StatEvent {
    /**
     * Called on every toJson, and its result is written as "type".
     */
    public abstract int typeCode();

    public TypeStatEvent(long j, Map<String, String> map) {
        super(j, 1, map);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("type", typeCode());
        } catch (JSONException unused) {
        }
        return json;
    }
}
