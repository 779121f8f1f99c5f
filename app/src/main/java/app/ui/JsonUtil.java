package app.ui;

import com.google.gson.Gson;

import serialization.SerializedKeys;

public final class JsonUtil {

    public static final JsonUtil INSTANCE = new JsonUtil();

    /**
     * One Gson shared app-wide. Gson instances hold no per-call state and can be reused across
     * threads.
     */
    public static final Gson GSON = new Gson();

    /** JSON of the value, with its fields under their JSON keys. */
    public static String toJson(Object value) {
        return SerializedKeys.GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return SerializedKeys.GSON.fromJson(json, type);
    }
}
