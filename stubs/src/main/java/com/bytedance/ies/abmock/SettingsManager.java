// Stand-in for the maker's settings library and its settings server: each key holds the JSON that the
// server sent for it (update), read back into the model class by its fields' JSON keys.
package com.bytedance.ies.abmock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import serialization.SerializedKeys;

public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** getInstance, as the app's obfuscated calls name it. */
    public static SettingsManager LIZLLL() {
        return INSTANCE;
    }

    /** getBooleanValue, as the app's obfuscated calls name it. */
    public boolean LIZ(String key, boolean defaultValue) {
        return getBooleanValue(key, defaultValue);
    }

    /** Takes the server's value of a setting, as JSON; null removes it. */
    public void update(String key, String json) {
        if (json == null) values.remove(key);
        else values.put(key, json);
    }

    public <T> T getValue(String key, Class<T> type, T defaultValue) {
        String json = values.get(key);
        if (json == null) return defaultValue;
        T value = SerializedKeys.GSON.fromJson(json, type);
        return value != null ? value : defaultValue;
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return getValue(key, Boolean.class, defaultValue);
    }
}
