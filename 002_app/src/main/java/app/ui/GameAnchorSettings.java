/*
 * Registers six game-anchor settings, every one scoped to ScopeValue.BROADCAST, in two maps that
 * are filled on the first call and returned as the same instances afterwards. The scope map is
 * keyed by setting key and the model map by a class-name string, so the two maps share no keys.
 * The only link between them is the first constructor argument of each model, which equals one key
 * of the scope map.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class GameAnchorSettings {

    public final HashMap<String, LiveSettingModel> models = new HashMap<>(6);
    /**
     * Capacity 6 becomes a table of 8 with threshold 6, so all six entries fit without resizing.
     */
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(6);

    public final HashMap<String, ScopeValue> buildScopes() {
        if (scopes.size() > 0) {
            return scopes;
        }
        
        scopes.put("enable_fallback_audio_old_chain", ScopeValue.BROADCAST);
        scopes.put("ttlive_game_internal_record_detect_config", ScopeValue.BROADCAST);
        scopes.put("mobile_game_feedback_analyse_info", ScopeValue.BROADCAST);
        scopes.put("high_ping_adjust_bitrate", ScopeValue.BROADCAST);
        scopes.put("mobile_high_ping_optimize_config", ScopeValue.BROADCAST);
        scopes.put("show_tip_low_end_device_max", ScopeValue.BROADCAST);
        
        return scopes;
    }
    
    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        // One local is reassigned for each setting; every put stores a fresh instance, so
        // reassigning it never alters an entry already in the map.
        LiveSettingModel liveSettingModel;
        liveSettingModel = new LiveSettingModel("enable_fallback_audio_old_chain","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.livesdk.comp.impl.gameanchor.internalrecord.EnableFallbackAudioOldChainSetting", liveSettingModel);
        
        // Settings with a named config type such as GameInternalRecordDetectConfig get an
        // empty-string JsonPrimitive, while the boolean and int entries get a literal, here false
        // and 6.
        liveSettingModel = new LiveSettingModel("ttlive_game_internal_record_detect_config","GameInternalRecordDetectConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.livesdk.comp.impl.gameanchor.internalrecord.TtliveGameInternalRecordDetectConfigSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("mobile_game_feedback_analyse_info","MobileGameBroadcastFeedbackConfig", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.comp.impl.gameanchor.setting.MobileGameFeedbackAnalyseInfo", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("high_ping_adjust_bitrate","MobileHighPingAdjustBitrateConfig", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.comp.impl.gameanchor.setting.MobileHighPingAdjustBitrateInfo", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("mobile_high_ping_optimize_config","MobileHighPingOptimizeConfig", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.comp.impl.gameanchor.setting.MobileHighPingOptimizeInfo", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("show_tip_low_end_device_max","int", new JsonPrimitive(6));
        models.put("com.bytedance.android.livesdk.comp.impl.gameanchor.setting.ShowTipLowEndDeviceMax", liveSettingModel);
        
        return models;
    }
}
