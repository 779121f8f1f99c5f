/*
 * Registers fifteen live-room settings spread over five ScopeValue groups, LINKMIC, WATCHLIVE,
 * OTHER, BROADCAST and SLOT, in two lazily filled maps. buildScopes is keyed by setting key and
 * buildModels by a class-name string. Every scope key matches the first constructor argument of
 * exactly one model, so both maps hold fifteen entries. Each method fills its own public field on
 * the first call and afterwards returns that same instance untouched.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveRoomSettings {

    /**
     * Capacity 15 rounds up to 16 with a threshold of 12 at load factor 0.75, so the thirteenth
     * put resizes the table to 32 once.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(15);
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(15);

    public final HashMap<String, ScopeValue> buildScopes() {
        // The guard looks only at size, so if a caller has already put even one entry, all fifteen
        // puts are skipped.
        if (scopes.size() > 0) {
            return scopes;
        }
        
        scopes.put("comment_after_apply_moderator_enable", ScopeValue.LINKMIC);
        scopes.put("live_chat_list_add_live_preview", ScopeValue.WATCHLIVE);
        scopes.put("live_chat_list_click_ended_enter_room", ScopeValue.WATCHLIVE);
        scopes.put("live_chat_list_never_hide_cover", ScopeValue.OTHER);
        scopes.put("live_chat_list_player_delay_time", ScopeValue.OTHER);
        scopes.put("live_chat_list_player_reuse_enable", ScopeValue.OTHER);
        scopes.put("live_chat_list_refresh_on_resume", ScopeValue.WATCHLIVE);
        scopes.put("live_chat_list_enable_snapshot_cover", ScopeValue.WATCHLIVE);
        scopes.put("live_replay_edit_opti", ScopeValue.BROADCAST);
        scopes.put("live_replay_use_sprite_image", ScopeValue.BROADCAST);
        scopes.put("live_replay_enable_opt_query_thumbnails", ScopeValue.BROADCAST);
        scopes.put("live_send_show_event_on_setup", ScopeValue.WATCHLIVE);
        scopes.put("multi_guest_invite_card_opt", ScopeValue.LINKMIC);
        // This is the only key in the class scoped to ScopeValue.SLOT, and its model is the only
        // one here whose value is true.
        scopes.put("live_shop_add_permission_business", ScopeValue.SLOT);
        scopes.put("live_mic_volume_config", ScopeValue.BROADCAST);
        
        return scopes;
    }
    
    public final HashMap<String, LiveSettingModel> buildModels() {
        if (models.size() > 0) {
            return models;
        }
        
        // The single local is reassigned before each put; since each assignment is a new
        // LiveSettingModel, earlier map entries keep their own instances.
        LiveSettingModel liveSettingModel;
        liveSettingModel = new LiveSettingModel("comment_after_apply_moderator_enable","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.settings.CommentAfterApplyModeratorEnableSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_chat_list_add_live_preview","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.settings.LiveChatListAddLivePreviewSetting", liveSettingModel);
        
        // Config-typed settings such as LiveChatListClickEndedEnterRoomConfig carry an
        // empty-string JsonPrimitive, while the boolean and long settings carry false, true or 0L.
        liveSettingModel = new LiveSettingModel("live_chat_list_click_ended_enter_room","LiveChatListClickEndedEnterRoomConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.settings.LiveChatListClickEndedEnterRoomSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_chat_list_never_hide_cover","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.settings.LiveChatListNeverHideCoverSetting", liveSettingModel);
        
        // 0L stores a Long in the JsonPrimitive, in line with the declared long type.
        liveSettingModel = new LiveSettingModel("live_chat_list_player_delay_time","long", new JsonPrimitive(0L));
        models.put("com.bytedance.android.live.settings.LiveChatListPlayerDelayTimeSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_chat_list_player_reuse_enable","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.settings.LiveChatListPlayerReuseEnableSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_chat_list_refresh_on_resume","LiveChatListRefreshOnResumeConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.settings.LiveChatListRefreshOnResumeSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_chat_list_enable_snapshot_cover","boolean", new JsonPrimitive(false));
        // The class-name string and the setting key diverge here, so model lookups must use the
        // class-name string and scope lookups must use the setting key.
        models.put("com.bytedance.android.live.settings.LiveChatShowSnapshotCoverSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_replay_edit_opti","LiveReplayUIConfig", new JsonPrimitive(""));
        // The three replay models and live_mic_volume_config are the four models in this class
        // that call setCacheNoUpdate(true).
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.settings.LiveHostReplayUISettings", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_replay_use_sprite_image","boolean", new JsonPrimitive(false));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.settings.LiveHostReplayEnableUseSprites", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_replay_enable_opt_query_thumbnails","boolean", new JsonPrimitive(false));
        liveSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.settings.LiveHostReplayEnableOptQueryThumbnails", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_send_show_event_on_setup","LiveSendShowEventOnSetupConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.settings.LiveSendShowEventOnSetupSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("multi_guest_invite_card_opt","boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.settings.MultiGuestInviteCardOptSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_shop_add_permission_business","boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.slot.LiveShopAddPermissionBusinessSetting", liveSettingModel);
        
        liveSettingModel = new LiveSettingModel("live_mic_volume_config","SpeakingVoiceConfig", new JsonPrimitive(""));
        liveSettingModel.setCacheNoUpdate(true);
        // Unlike the other fourteen, this class-name string sits under a livesdk.livesetting
        // package path rather than live.settings or live.slot.
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveMicVoiceSetting", liveSettingModel);
        
        return models;
    }
}
