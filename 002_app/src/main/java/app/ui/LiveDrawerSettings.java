/*
 * Registers six drawer settings split between ScopeValue.WATCHLIVE and ScopeValue.FEED. Each build
 * method checks its own map, puts six keys into it if it is empty and returns the field itself, so
 * a change one caller makes is seen by every later caller.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveDrawerSettings {

    /**
     * Capacity 6 rounds to 8 with a threshold of 6, so the six puts never trigger a resize.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(6);
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(6);

    public final HashMap<String, ScopeValue> buildScopes() {
        // A non-empty map short-circuits the method, so a partly filled map is returned as it is
        // rather than completed.
        if (scopes.size() > 0) {
            return scopes;
        }
        
        scopes.put("live_drawer_disable_game_landing", ScopeValue.WATCHLIVE);
        scopes.put("live_drawer_game_landing_fix", ScopeValue.FEED);
        scopes.put("live_drawer_tab_landing_custom", ScopeValue.WATCHLIVE);
        scopes.put("live_drawer_tab_landing_support_type", ScopeValue.WATCHLIVE);
        scopes.put("live_drawer_tab_support_server_ctl", ScopeValue.FEED);
        scopes.put("live_drawer_tab_update_delay", ScopeValue.FEED);
        
        return scopes;
    }
    
    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        LiveSettingModel liveSettingModel;
        liveSettingModel = new LiveSettingModel("live_drawer_disable_game_landing","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.livesdk.setting.LiveDrawerDisableGameLandingSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_drawer_game_landing_fix","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.livesdk.setting.LiveDrawerGameLandingFixSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_drawer_tab_landing_custom","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.livesdk.setting.LiveDrawerTabLandingCustomSetting", liveSettingModel);
        
        // The array type is given by its Java name but gets the same empty-string JsonPrimitive as
        // the structured configs, not an array literal.
        liveSettingModel = new LiveSettingModel("live_drawer_tab_landing_support_type","java.lang.String[]", new JsonPrimitive(""));
        models.put("com.bytedance.android.livesdk.setting.LiveDrawerTabLandingSupportTypeSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_drawer_tab_support_server_ctl","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.livesdk.setting.LiveDrawerTabSupportServerCtlSetting", liveSettingModel);
        
        // Passing -1L makes the JsonPrimitive hold a Long, matching the declared long type; it is
        // the only negative value in this class.
        liveSettingModel = new LiveSettingModel("live_drawer_tab_update_delay","long", new JsonPrimitive(-1L));
        models.put("com.bytedance.android.livesdk.setting.LiveDrawerTabUpdateDelaySetting", liveSettingModel);
        
        return models;
    }
}
