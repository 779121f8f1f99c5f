/*
 * Exposes a JSONArray as a JsonArrayView whose values wrap in JsonValueWrapperD, nested arrays in
 * JsonArrayWrapperD and objects in EventPayload3. Each getter uses an opt call, so bad indexes and
 * wrong types yield defaults or null instead of exceptions. toList goes through
 * JsonListConverterB.
 */
package app.ui;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayWrapperD implements JsonArrayView {
    public final JSONArray array;

    public JsonArrayWrapperD(JSONArray array) {
        this.array = array;
    }

    @Override
    public JsonValue get(int index) {
        Object raw = array.opt(index);
        return new JsonValueWrapperD(raw);
    }

    @Override
    public JsonArrayView getArray(int index) {
        JSONArray nested = array.optJSONArray(index);
        // Null when the slot is missing or is not a JSONArray.
        return nested == null ? null : new JsonArrayWrapperD(nested);
    }

    @Override
    public boolean getBoolean(int index) {
        return array.optBoolean(index);
    }

    @Override
    public double getDouble(int index) {
        return array.optDouble(index);
    }

    @Override
    public int getInt(int index) {
        return array.optInt(index);
    }

    @Override
    public JsonObject getMap(int index) {
        JSONObject obj = array.optJSONObject(index);
        // Null when the slot is missing or is not a JSONObject.
        return obj == null ? null : new EventPayload3(obj);
    }

    @Override
    public String getString(int index) {
        return array.optString(index);
    }

    @Override
    public JsonType getType(int index) {
        Object raw = array.opt(index);
        if (raw instanceof JSONArray) return JsonType.Array;
        if (raw instanceof Boolean) return JsonType.Boolean;
        if (raw instanceof JSONObject) return JsonType.Map;
        // Ordered before the Number check so that Integer elements report Int. A Double or Long
        // reports Number, and JSONObject.NULL or an out-of-range index reports Null.
        if (raw instanceof Integer) return JsonType.Int;
        if (raw instanceof Number) return JsonType.Number;
        if (raw instanceof String) return JsonType.String;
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
        return JsonListConverterB.convert(array);
    }
}
