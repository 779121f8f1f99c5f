/*
 * Registers thirteen public-screen settings, every one scoped to ScopeValue.PUBLICSCREEN, in a
 * scope map keyed by setting key and a model map keyed by a class-name string. Each build method
 * fills its public field on the first call and always returns that same instance. Changes a caller
 * makes therefore persist, unless the map is emptied, in which case the next call puts all
 * thirteen back. The two maps are linked only through each model's first constructor argument,
 * which equals one scope key.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class PublicScreenSettings2 {

    /**
     * Capacity 13 rounds up to 16 with threshold 12, so the thirteenth put triggers one resize to
     * 32.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(13);
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(13);

    public final HashMap<String, ScopeValue> buildScopes() {
        // Because only emptiness is tested, a map holding any entry is returned unchanged, with
        // none of the thirteen keys added.
        if (scopes.size() > 0) {
            return scopes;
        }
        
        scopes.put("live_improve_hot_comments_safety", ScopeValue.PUBLICSCREEN);
        scopes.put("live_audience_wave_animation_opt", ScopeValue.PUBLICSCREEN);
        scopes.put("livesdk_comment_emote_click_adapt", ScopeValue.PUBLICSCREEN);
        scopes.put("live_enable_comment_close_v2", ScopeValue.PUBLICSCREEN);
        scopes.put("live_public_screen_buffer_unload", ScopeValue.PUBLICSCREEN);
        scopes.put("live_public_screen_self_comment_update_opt", ScopeValue.PUBLICSCREEN);
        scopes.put("live_public_screen_tag_frequency", ScopeValue.PUBLICSCREEN);
        scopes.put("live_super_fan_emotes_update_toast", ScopeValue.PUBLICSCREEN);
        scopes.put("live_wave_animation_config", ScopeValue.PUBLICSCREEN);
        scopes.put("live_chat_line_margin", ScopeValue.PUBLICSCREEN);
        scopes.put("live_public_screen_animator_with_layer", ScopeValue.PUBLICSCREEN);
        scopes.put("live_public_screen_chain_log_config", ScopeValue.PUBLICSCREEN);
        scopes.put("live_public_screen_log_interval", ScopeValue.PUBLICSCREEN);
        
        return scopes;
    }
    
    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        // Each put stores a freshly built model, so reusing this one local never overwrites
        // earlier entries.
        LiveSettingModel liveSettingModel;
        liveSettingModel = new LiveSettingModel("live_improve_hot_comments_safety","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.commentcombo.LiveImproveHotCommentsSafetySetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_audience_wave_animation_opt","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LiveAudienceWaveAnimationOptSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("livesdk_comment_emote_click_adapt","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LiveCommentEmoteClickOptSetting", liveSettingModel);
        
        // This class-name string shares almost no words with live_enable_comment_close_v2, so the
        // setting key cannot be derived from the model map key and has to come from the model or
        // the scope map.
        liveSettingModel = new LiveSettingModel("live_enable_comment_close_v2","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LiveCommentOffKeepPublicScreenSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_public_screen_buffer_unload","boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenBufferUnloadSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_public_screen_self_comment_update_opt","int", new JsonPrimitive(0));
        // setCacheNoUpdate(true) is called here and on the line-margin, chain-log and log-interval
        // models, four of the thirteen.
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenSelfCommentUpdateOptSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_public_screen_tag_frequency","boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenTagFrequencySetting", liveSettingModel);
        
        // This is the only model whose value is a non-empty string, passed whole as the
        // JsonPrimitive for the java.lang.String type.
        liveSettingModel = new LiveSettingModel("live_super_fan_emotes_update_toast","java.lang.String", new JsonPrimitive("ttlive_fanClub_superFanEmotes_error_updateApp_toast"));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LiveSuperFanEmotesUpdateToastSetting", liveSettingModel);
        
        // Structured types such as WaveAnimationConfig and SettingConfig get an empty-string
        // JsonPrimitive rather than an object.
        liveSettingModel = new LiveSettingModel("live_wave_animation_config","WaveAnimationConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.publicscreen.impl.setting.LiveWaveAnimationConfigSetting", liveSettingModel);
        
        // -1 is the only negative value in this class; the other int settings carry 0 or 60.
        liveSettingModel = new LiveSettingModel("live_chat_line_margin","int", new JsonPrimitive(-1));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveChatLineMarginSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_public_screen_animator_with_layer","int", new JsonPrimitive(0));
        models.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenAnimatorWithLayerSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_public_screen_chain_log_config","SettingConfig", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenChainLogConfigSetting", liveSettingModel);
        
        // Like the chain-log model above, this int entry with value 60 calls
        // setCacheNoUpdate(true); the animator-with-layer model between them does not.
        liveSettingModel = new LiveSettingModel("live_public_screen_log_interval","int", new JsonPrimitive(60));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenLogIntervalSetting", liveSettingModel);
        
        return models;
    }
}
