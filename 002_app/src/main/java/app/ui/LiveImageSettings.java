/*
 * Lazily builds the lookup tables for five image-placeholder and image-domain settings, all with
 * scope OTHER. getScopeValues maps each setting key to its scope, and getSettingModels maps a
 * class-name string to a LiveSettingModel carrying the same setting key, a type name and a
 * default. Each getter fills its own map only when that map is empty and otherwise returns it
 * unchanged. The two getters are independent, so calling one never fills the other.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveImageSettings {

    /**
     * Capacity 5 rounds up to an 8-slot table with a resize threshold of 6 at the default 0.75
     * load factor, so all five entries fit without a resize.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(5);

    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(5);

    public final HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_image_placeholder_hash_cache_size", ScopeValue.OTHER);
        this.scopeValues.put("live_image_placeholder_hash_decode_on_main_thread", ScopeValue.OTHER);
        this.scopeValues.put("live_image_placeholder_hash_slardar_sample_rate", ScopeValue.OTHER);
        this.scopeValues.put("live_image_placeholder_hash_white_list", ScopeValue.OTHER);
        this.scopeValues.put("live_image_high_priority_url_domain_map", ScopeValue.OTHER);
        return this.scopeValues;
    }

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }

        // The first four models here are flagged with setCacheNoUpdate before they are stored;
        // only the domain-map entry at the end is left unflagged.
        var hashSize = new LiveSettingModel("live_image_placeholder_hash_cache_size", "int", new JsonPrimitive(32));
        hashSize.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.LiveImagePlaceholderHashCacheSizeSetting", hashSize);

        var hashThread = new LiveSettingModel("live_image_placeholder_hash_decode_on_main_thread", "boolean", new JsonPrimitive(false));
        hashThread.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.LiveImagePlaceholderHashDecodeOnMainThreadSetting", hashThread);

        var hashSlardar = new LiveSettingModel("live_image_placeholder_hash_slardar_sample_rate", "double", new JsonPrimitive(0.001));
        hashSlardar.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.LiveImagePlaceholderHashSlardarSampleRateSetting", hashSlardar);

        // The declared type names a string array, but the default is a JSON string primitive
        // rather than a JSON array.
        var hashList = new LiveSettingModel("live_image_placeholder_hash_white_list", "java.lang.String[]", new JsonPrimitive(""));
        hashList.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.LiveImagePlaceholderHashWhiteListSetting", hashList);

        this.settingModels.put(
                "com.bytedance.android.LiveImageUsDomainAdaptionSetting",
                new LiveSettingModel("live_image_high_priority_url_domain_map", "Map<String, String>", new JsonPrimitive(""))
        );

        return this.settingModels;
    }

}
