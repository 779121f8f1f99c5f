/*
 * Converts a string map into a JSONObject. The "log_pb" value is parsed as nested JSON, and every
 * other value is kept as a string. A null map gives an empty object.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapJsonConverter {
    public MapJsonConverter() {
    }

    public static JSONObject mapToJson(Map<String, String> map) {
        JSONObject jSONObject = new JSONObject();
        if (map != null) {
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Each key has its own try block. A log_pb value that is not valid JSON therefore
                // skips only that key, and the others are still written.
                try {
                    if (TextUtils.equals("log_pb", next)) {
                        jSONObject.put(next, new JSONObject(map.get(next)));
                    } else {
                        jSONObject.put(next, map.get(next));
                    }
                } catch (JSONException unused) {
                }
            }
        }
        return jSONObject;
    }
}
