/*
 * Helpers that write values into an org.json JSONObject and swallow any exception, so callers
 * never have to handle a failed put.
 */
package app.ui;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils8 {
    public static void putLong(long value, String key, JSONObject json) {
        try {
            // If put throws, the exception is dropped and json is left without this key.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putString(String key, String value, JSONObject json) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The try wraps the whole loop, so the first failing put stops the remaining keys while those
     * already written stay in json.
     */
    public void putAll(HashMap map, JSONObject json) {
        try {
            for (String key : (Set<String>) map.keySet()) {
                json.put(key, map.get(key));
            }
        } catch (Exception ignored) {
        }
    }
}
