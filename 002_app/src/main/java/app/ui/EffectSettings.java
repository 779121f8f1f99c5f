/*
 * Registers six effect-related settings in two maps that stay empty until their build method is
 * called. buildScopes maps each setting key to a ScopeValue. buildModels maps a class-name string
 * to a LiveSettingModel built from that same setting key, a type string and a JsonPrimitive value.
 * The two methods are independent, so either may run first; each fills its own public field when
 * it is empty and always returns that same instance.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class EffectSettings {

    /**
     * Initial capacity 6 rounds up to a table of 8 with a resize threshold of 6 at HashMap's
     * default 0.75 load factor, so the six puts below fit without a rehash.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(6);
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(6);

    public final HashMap<String, ScopeValue> buildScopes() {
        // Only size is checked, so any entry already present, including one a caller put through
        // the public field, makes this return the map without adding the six keys.
        if (scopes.size() > 0) {
            return scopes;
        }
        
        scopes.put("check_ve_plugin_installed", ScopeValue.OTHER);
        scopes.put("live_algorithm_model_download_downgrade_models", ScopeValue.BROADCAST);
        scopes.put("live_anchor_makeup_ab_group", ScopeValue.BROADCAST);
        scopes.put("live_audience_makeup_ab_group", ScopeValue.OTHER);
        scopes.put("multi_guest_shared_bg_activity_tech", ScopeValue.OTHER);
        scopes.put("count_down_effect_download_number", ScopeValue.OTHER);
        
        return scopes;
    }
    
    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        LiveSettingModel liveSettingModel;
        liveSettingModel = new LiveSettingModel("check_ve_plugin_installed","boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.effect.CheckVePluginInstalledSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_algorithm_model_download_downgrade_models","boolean", new JsonPrimitive(false));
        // setCacheNoUpdate(true) is called on this model and the two ab-group models after it
        // only; the plugin-installed, multi-guest and count-down models leave it uncalled.
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.effect.LiveAlgorithmModelDownloadSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_anchor_makeup_ab_group","int", new JsonPrimitive(0));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.effect.LiveAnchorMakeupAbGroupSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_audience_makeup_ab_group","int", new JsonPrimitive(0));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.effect.LiveAudienceMakeupAbGroupSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("multi_guest_shared_bg_activity_tech","boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.effect.MultiGuestSharedBgActivityTechSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("count_down_effect_download_number","int", new JsonPrimitive(0));
        models.put("com.bytedance.android.live.effect.countdown.CountDownEffectDownloadNumberSetting", liveSettingModel);
        
        return models;
    }
}
