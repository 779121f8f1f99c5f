/*
 * Adapts an org.json JSONArray to the JsonArrayView interface. It reads through the opt accessors,
 * so a missing index or a mismatched type gives a default instead of an exception. Nested arrays
 * are wrapped in another JsonArrayWrapper, objects in JsonMapAccessor and other values in
 * JsonValueWrapper.
 */
package app.ui;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayWrapper implements JsonArrayView {
    public final JSONArray array;

    public JsonArrayWrapper(JSONArray array) {
        this.array = array;
    }

    @Override
    public JsonValue get(int index) {
        Object value = array.opt(index);
        return new JsonValueWrapper(value);
    }

    @Override
    public JsonArrayView getArray(int index) {
        JSONArray nested = array.optJSONArray(index);
        // Returns null when the element is absent or is not an array, so callers must check before
        // use.
        return nested == null ? null : new JsonArrayWrapper(nested);
    }

    @Override
    public boolean getBoolean(int index) {
        return array.optBoolean(index);
    }

    @Override
    public double getDouble(int index) {
        // optDouble yields NaN for a missing or non-numeric element.
        return array.optDouble(index);
    }

    @Override
    public int getInt(int index) {
        return array.optInt(index);
    }

    @Override
    public JsonObject getMap(int index) {
        JSONObject obj = array.optJSONObject(index);
        return obj == null ? null : new JsonMapAccessor(obj);
    }

    @Override
    public String getString(int index) {
        return array.optString(index);
    }

    @Override
    public JsonType getType(int index) {
        Object value = array.opt(index);
        // No Int case here, so an element holding 7 reports Number. JSONObject.NULL and an
        // out-of-range index match none of the checks and report Null.
        if (value instanceof JSONArray) return JsonType.Array;
        if (value instanceof Boolean) return JsonType.Boolean;
        if (value instanceof JSONObject) return JsonType.Map;
        if (value instanceof Number) return JsonType.Number;
        if (value instanceof String) return JsonType.String;
        return JsonType.Null;
    }

    @Override
    public boolean isNull(int index) {
        return array.isNull(index);
    }

    @Override
    public int size() {
        return array.length();
    }

    @Override
    public List<Object> toList() {
        return JsonUtils10.toList(array);
    }
}
