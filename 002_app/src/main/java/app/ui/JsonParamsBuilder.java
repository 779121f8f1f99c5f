/*
 * Collects parameters that have a non-empty key and a non-null value in a concurrent map, and
 * serializes them as one JSON string.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamsBuilder {
    public final Map<String, Object> params = new ConcurrentHashMap<>();

    /**
     * Argument order is value, then key. An empty key or null value is dropped silently, and a
     * repeated key overwrites the earlier value.
     */
    public final void put(Object obj, String str) {
        if (!TextUtils.isEmpty(str) && obj != null) {
            this.params.put(str, obj);
        }
    }

    public final String toJsonString() {
        JSONObject jSONObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : this.params.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
            return ViewUtils.toJsonString(jSONObject);
        } catch (JSONException unused) {
            return "";
        }
    }
}
