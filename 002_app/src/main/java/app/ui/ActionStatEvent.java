/*
 * Base for action statistic events, fixed at category 2. toJson runs the subclass's performAction
 * hook on every serialization and then tags the base JSON with type 1.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionStatEvent extends StatEvent {
    public abstract void performAction();

    public ActionStatEvent(long j, Map<String, String> map) {
        super(j, 2, map);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            performAction();
            json.put("type", 1);
        } catch (JSONException unused) {
        }
        return json;
    }
}
