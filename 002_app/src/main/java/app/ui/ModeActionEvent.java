/*
 * Action event whose JSON adds a caller-chosen integer mode and a JSONObject value to the base
 * action fields. Its performAction hook is empty.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModeActionEvent extends ActionStatEvent {
    public final int mode;
    public final JSONObject value;

    @Override
    public final void performAction() {
    }

    public ModeActionEvent(int i, JSONObject jSONObject, long j, Map<String, String> map) {
        super(j, map);
        this.mode = i;
        this.value = jSONObject;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("mode", this.mode);
            // org.json removes a key when put is given null, so a null value leaves no "value" key
            // in the output.
            json.put("value", this.value);
        } catch (JSONException unused) {
        }
        return json;
    }
}
