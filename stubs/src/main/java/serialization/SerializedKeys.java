// Stand-in for the maker's serialization library: JSON that reads and writes fields by their keys
// (SerializedKey, or the obfuscated _02u2), handed on to Gson.
package serialization;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import X._02u2;

public final class SerializedKeys {
    private static final FieldNamingStrategy KEYS = f -> {
        _02u2 key = f.getAnnotation(_02u2.class);
        if (key != null) return key.value();
        SerializedKey serializedKey = f.getAnnotation(SerializedKey.class);
        return serializedKey != null ? serializedKey.value() : f.getName();
    };
    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(KEYS).create();

    private SerializedKeys() {
    }
}
