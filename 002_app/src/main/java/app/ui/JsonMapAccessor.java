/*
 * Adapts an org.json JSONObject to the JsonObject interface. Lookups go through opt calls, so a
 * missing key or a wrong type gives a default rather than an exception. Child objects are wrapped
 * in new JsonMapAccessor instances, arrays in JsonArrayWrapper and raw values in JsonValueWrapper.
 * Keys are exposed through a JsonKeysIterator over json.keys().
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMapAccessor implements JsonObject {
    public final JSONObject json;

    public JsonMapAccessor(JSONObject json) {
        this.json = json;
    }

    @Override
    public Map<String, Object> toMap() {
        return JsonUtils10.toMap(json);
    }

    @Override
    public JsonKeyIterator keyIterator() {
        Iterator<?> iterator = json.keys();
        return new JsonKeysIterator(iterator);
    }

    @Override
    public JsonValue get(String key) {
        Object value = json.opt(key);
        return new JsonValueWrapper(value);
    }

    @Override
    public JsonArrayView getArray(String key) {
        JSONArray array = json.optJSONArray(key);
        // Null when the key is absent or its value is not an array.
        return array == null ? null : new JsonArrayWrapper(array);
    }

    @Override
    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }

    @Override
    public double getDouble(String key) {
        return json.optDouble(key);
    }

    @Override
    public int getInt(String key) {
        return json.optInt(key);
    }

    @Override
    public long getLong(String key) {
        return 0L;
    }

    @Override
    public JsonObject getMap(String key) {
        JSONObject child = json.optJSONObject(key);
        // Null when the key is absent or its value is not an object.
        return child == null ? null : new JsonMapAccessor(child);
    }

    @Override
    public String getString(String key) {
        return json.optString(key);
    }

    @Override
    public JsonType getType(String key) {
        Object value = json.opt(key);
        if (value instanceof JSONArray) return JsonType.Array;
        if (value instanceof Boolean) return JsonType.Boolean;
        if (value instanceof JSONObject) return JsonType.Map;
        // Integer is tested before Number, so 3 reports Int while 3.5 or a Long reports Number. A
        // missing key or JSONObject.NULL reports Null.
        if (value instanceof Integer) return JsonType.Int;
        if (value instanceof Number) return JsonType.Number;
        if (value instanceof String) return JsonType.String;
        return JsonType.Null;
    }

    @Override
    public boolean hasKey(String key) {
        // has() is true even for a key mapped to JSONObject.NULL, whereas isNull() is true both
        // for that case and for a missing key.
        return json.has(key);
    }

    @Override
    public boolean isNull(String key) {
        return json.isNull(key);
    }
}
