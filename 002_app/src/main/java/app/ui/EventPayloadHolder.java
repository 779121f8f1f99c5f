/*
 * Mutable event record holding a name, a category, params and extra JSON.
 */
package app.ui;

import org.json.JSONObject;

public final class EventPayloadHolder {
    public String eventName;
    public String category;
    public JSONObject params;
    public JSONObject extra;
}
