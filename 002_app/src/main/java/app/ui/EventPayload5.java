/*
 * Immutable event record; the constructor takes the label third and the params fourth, so its
 * argument order differs from the field order.
 */
package app.ui;

import org.json.JSONObject;

public final class EventPayload5 {
    public final String eventName;
    public final String category;
    public final JSONObject params;
    public final String label;

    public EventPayload5(String str, String str2, String str3, JSONObject jSONObject) {
        this.eventName = str;
        this.category = str2;
        this.params = jSONObject;
        this.label = str3;
    }
}
