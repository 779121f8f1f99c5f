/*
 * Turns header maps into JSON. A multi-valued map becomes a JSONObject, and a single-valued map
 * becomes a JSON string.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderJsonConverter {
    public HeaderJsonConverter() {
    }

    public static JSONObject headersToJson(Map<String, List<String>> map) {
        JSONObject jSONObject = new JSONObject();
        if (map != null) {
            // A JSONException ends the loop, and the entries written before it are kept.
            try {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    // A null header key is stored under "Response".
                    if (entry.getKey() == null) {
                        jSONObject.put("Response", entry.getValue());
                    } else {
                        jSONObject.put(entry.getKey().toString(), entry.getValue());
                    }
                }
            } catch (JSONException unused) {
            }
        }
        return jSONObject;
    }

    public static String headersToString(HashMap<String, String> hashMap) {
        JSONObject jSONObject = new JSONObject();
        if (hashMap != null) {
            // As above, a failure stops copying but still returns what was written; a null map
            // serializes an empty object.
            try {
                for (String str : hashMap.keySet()) {
                    jSONObject.put(str, hashMap.get(str));
                }
            } catch (JSONException unused) {
            }
        }
        return ViewUtils.toJsonString(jSONObject);
    }
}
