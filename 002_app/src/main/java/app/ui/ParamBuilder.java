/*
 * Collects string parameters in a HashMap. The put methods encode each value with ParamEncoder;
 * ints and longs become decimal strings first, while doubles, floats and other objects become Gson
 * JSON text first.
 */
package app.ui;

import com.tiktok.json.gson.GsonOrigin;

import java.util.HashMap;
import java.util.Map;

public final class ParamBuilder {
    public final Map<String, String> values = new HashMap<>();

    public static final ParamBuilder create() {
        return new ParamBuilder();
    }

    /**
     * A null map is ignored. Entries are copied as they are, without the encoding that the put
     * methods apply.
     */
    public final void putAllFromHashMap(HashMap hashMap) {
        if (hashMap != null) {
            this.values.putAll(hashMap);
        }
    }

    public final void putAllFromMap(Map map) {
        if (map != null) {
            this.values.putAll(map);
        }
    }

    /**
     * An absent key gives the empty string rather than null. A key that is present with a null
     * value still returns null.
     */
    public final String getString(String str) {
        Map<String, String> map = this.values;
        if (map == null || !map.containsKey(str)) {
            return "";
        }
        return (String) this.values.get(str);
    }

    /**
     * Unlike putInt and putLong, doubles go through Gson; for example, 1.5 is stored as the
     * encoded JSON text "1.5".
     */
    public final void putDouble(double d, String str) {
        putObject(Double.valueOf(d), str);
    }

    public final void putFloat(float f, String str) {
        putObject(Float.valueOf(f), str);
    }

    public final void putInt(int i, String str) {
        putEncoded(str, String.valueOf(i));
    }

    public final void putLong(long j, String str) {
        putEncoded(str, String.valueOf(j));
    }

    /**
     * A null object is skipped entirely, so no key is written for it.
     */
    public final void putObject(Object obj, String str) {
        if (obj != null) {
            putString(str, GsonOrigin.toJson(JsonParser.getGson(), obj));
        }
    }

    public final void putString(String str, String str2) {
        putEncoded(str, str2);
    }

    // Values are stored in encoded form.
    public final void putEncoded(String str, String str2) {
        this.values.put(str, ParamEncoder.encode(str2));
    }
}
