/*
 * Immutable key and value string pair carried together with a JSONObject payload.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonRecord {
    public final JSONObject payload;
    public final String key;
    public final String value;

    public JsonRecord(String key, String value, JSONObject payload) {
        this.key = key;
        this.value = value;
        this.payload = payload;
    }
}
