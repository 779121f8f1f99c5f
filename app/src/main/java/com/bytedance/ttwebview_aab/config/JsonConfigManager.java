package com.bytedance.ttwebview_aab.config;

import com.bytedance.ttwebview_aab.TTWebContext;
import com.bytedance.ttwebview_aab.utils.LogManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Reads the SDK's config, a JSON object kept in SdkSharedPrefs. */
public class JsonConfigManager {
    public static final JsonConfigManager sInstance = new JsonConfigManager();
    public final Map<String, Boolean> mBooleanCache = new ConcurrentHashMap<>();

    public static JsonConfigManager getInstance() {
        return sInstance;
    }

    /** The stored config; an empty object while there is no context or the stored text is no JSON. */
    public JSONObject getJsonObject() {
        try {
            if (TTWebContext.getInstance().getContext() != null) {
                return new JSONObject(SdkSharedPrefs.getInstance().getJsonConfig());
            }
        } catch (Exception e) {
            LogManager.e("[Config] bad json config", e);
        }
        return new JSONObject();
    }

    public String getStringByKey(String key, String defaultValue) {
        return getJsonObject().optString(key, defaultValue);
    }

    /** False when the key is absent. With needCache the first value read is kept for later calls. */
    public boolean getBooleanByKey(String key, boolean needCache) {
        Boolean cached = mBooleanCache.get(key);
        if (cached != null) return cached;
        boolean value = getJsonObject().optBoolean(key, false);
        if (needCache) mBooleanCache.put(key, value);
        return value;
    }

    public int getIntByKey(String key) {
        return getIntByKey(key, 0);
    }

    public int getIntByKey(String key, int defaultValue) {
        return getJsonObject().optInt(key, defaultValue);
    }

    /** Hands the config to the loaded core. */
    public void initNativeJsonConfig() {
        TTWebContext.getInstance().getSdkToGlue().setJsonObject(getJsonObject());
    }
}
