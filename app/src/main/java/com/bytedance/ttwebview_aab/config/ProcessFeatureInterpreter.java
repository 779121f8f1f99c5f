package com.bytedance.ttwebview_aab.config;

import org.json.JSONObject;

/**
 * A process feature's config value is an object that gives it for the host process ("host") and
 * for plugin processes ("plugin"); a missing value gives defaultVal.
 */
public class ProcessFeatureInterpreter {
    public static boolean getProcessFeature(String feature, int isPlugin, boolean defaultVal) {
        JSONObject values = JsonConfigManager.getInstance().getJsonObject().optJSONObject(feature);
        if (values == null) return defaultVal;
        return values.optBoolean(isPlugin != 0 ? "plugin" : "host", defaultVal);
    }
}
