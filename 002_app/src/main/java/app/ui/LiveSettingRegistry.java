/*
 * Builds two lookup tables for live settings: one maps setting class names to LiveSettingModel
 * defaults, and the other maps setting keys to ScopeValue groups. The model map starts empty. It
 * is filled only by initSettingModels and initMoreSettingModels, and both must be called to get
 * all 185 models; neither reads the other's entries. The scope map is filled lazily by
 * getScopeValues on its first call, with 285 entries. The maps are linked only through the setting
 * key, which is the first constructor argument of each model. Every one of those keys also appears
 * in the scope map, in the same order as the models are built.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.q;

import java.util.HashMap;

/**
 * Default live setting models keyed by setting class name, and setting scopes keyed by setting key.
 */
public final class LiveSettingRegistry {
    /**
     * Model map keyed by the fully qualified setting class name, not by the setting key. To get
     * from a model to its scope, take the model's key and look it up in scopeValues. The two init
     * methods put 100 and 85 entries, 185 in all. An initial capacity of 285 makes HashMap
     * allocate a 512-slot table with a resize threshold of 384 (512 x 0.75), so even 185 entries
     * never trigger a rehash.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(285);
    /**
     * Scope map keyed by the setting key string, not the class name. getScopeValues makes 285 puts
     * into it. The capacity of 285 rounds up to 512 slots with a threshold of 384, so the fill
     * never rehashes. Besides the 185 keys that have a model, it holds a leading block of 100 keys
     * for which neither init method builds a model. A scope lookup can therefore succeed for a key
     * that has no entry reachable through settingModels.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(285);

    /**
     * Puts the first 100 models. Every block follows one pattern: build a model from setting key,
     * type string and default; optionally call setCacheNoUpdate(true); then put it under the
     * setting class name. Nothing guards against a second call. Calling again replaces each of the
     * 100 entries with a fresh object, because put overwrites the value of an existing key, and
     * state set on the earlier objects is no longer reachable through the map. Its class names
     * differ from those of initMoreSettingModels, so the two methods can run in either order.
     */
    public final void initSettingModels() {
        // One local is reused for every entry. Each block assigns a new instance before the put,
        // so the map holds a separate object per class name and no two entries share a model.
        LiveSettingModel m;

        // Defaults are passed as a q built from a Java literal whose kind follows the type string:
        // 3000L here for "long", plain ints for "int", true or false for "boolean", and decimals
        // for "double". This key is mapped to BROADCAST in getScopeValues, as are 20 of the 24
        // keys from the broadcast package.
        m = new LiveSettingModel("live_push_stream_interval", "long", new q(3000L));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LivePushStreamIntervalSetting", m);

        // Types that are not primitives or strings are named by a bare simple name such as
        // LiveRecyclerViewOptData. Their default is always written as q(""), the same form used
        // for every structured, list, map and array type in this class. The type string is the
        // only place the expected shape is recorded.
        m = new LiveSettingModel("live_load_image_when_scroll_rv", "LiveRecyclerViewOptData", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveRecyclerViewImageOptSetting", m);

        // Plain int setting with a 0 default and no flag; its key maps to BROADCAST.
        m = new LiveSettingModel("live_replay_transcode_on_demand", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayTranscodeSetting", m);

        // First entry that calls setCacheNoUpdate(true). The flag is set on the same object that
        // is then stored, so anything reading the map sees it. Entries that skip the call keep
        // whatever the constructor leaves. This entry starts four consecutive booleans for the
        // color-int and resource-id settings, all defaulting to false and all flagged.
        m = new LiveSettingModel("live_resolve_color_int_cache_opt_audience", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveResolveColorIntCacheOptAudienceSetting", m);

        m = new LiveSettingModel("live_resolve_color_int_cache_opt_host", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveResolveColorIntCacheOptHostSetting", m);

        // The audience and host variants are separate keys and separate classes, so each can carry
        // its own value; both map to BROADCAST.
        m = new LiveSettingModel("live_resource_id_opt_audience", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveResourceIdOptAudienceSetting", m);

        m = new LiveSettingModel("live_resource_id_opt_host", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveResourceIdOptHostSetting", m);

        // The retry count and sticker data source entries below are ints defaulting to 0 without
        // the flag, both mapped to BROADCAST.
        m = new LiveSettingModel("live_retry_push_count_setting", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveRetryPushCountSetting", m);

        m = new LiveSettingModel("live_sticker_data_source_opt", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting", m);

        // Unlike the flagged entries above it, this boolean defaults to true. Default and flag
        // vary independently: all four combinations of true or false default, with or without
        // setCacheNoUpdate, occur in this method. Its key maps to PUBLICSCREEN, not BROADCAST.
        m = new LiveSettingModel("live_text_operation_state_parse_enable", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextOperationStateParserSetting", m);

        // The two text view entries here are flagged booleans defaulting to false. Like the entry
        // above, both keys map to PUBLICSCREEN even though the classes sit in the broadcast
        // package.
        m = new LiveSettingModel("live_text_view_opt", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewOptSetting", m);

        m = new LiveSettingModel("live_text_view_init_warmup_opt", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewViewInitWarmUpOpt", m);

        // This key maps to ROOMFUNCTION even though the class sits in the broadcast package.
        // Scopes are assigned per key in getScopeValues and do not follow the package segment of
        // the class name.
        m = new LiveSettingModel("live_inflater_hook", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveInflaterHookSetting", m);

        // Boolean defaulting to true without the flag; the key uses a ttlive_ prefix while the
        // class name does not, and only the key links it to its BROADCAST scope.
        m = new LiveSettingModel("ttlive_mic_shield_donation_sticker", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.MicDonationStickerShowEnable", m);

        // The click preview banner int and the two ping anchor entries that follow all map to
        // BROADCAST. Only the stream info entry among them is flagged.
        m = new LiveSettingModel("optimize_click_preview_banner", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.OptimizeClickPreviewBannerSetting", m);

        m = new LiveSettingModel("ping_anchor_pause_opt", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorPauseOptSetting", m);

        // Int defaulting to 0 and flagged, so in this package the flag is not limited to booleans.
        m = new LiveSettingModel("ping_anchor_report_stream_info", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorReportStreamInfoSettings", m);

        m = new LiveSettingModel("preview_enter_fps_opt", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting", m);

        // The setting key here is the same text as the class's simple name,
        // PushParamsStoreInvalidOptSetting, rather than a lowercase underscore key. scopeValues
        // uses this exact spelling, so the key must stay identical in both places.
        m = new LiveSettingModel("PushParamsStoreInvalidOptSetting", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PushParamsStoreInvalidOptSetting", m);

        // Structured type RoomPingIntervalConfig with the q("") default and no flag; its key maps
        // to BROADCAST.
        m = new LiveSettingModel("room_ping_interval", "RoomPingIntervalConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.RoomPingIntervalSetting", m);

        // The surface size int and the three game entries after it map to BROADCAST and none is
        // flagged.
        m = new LiveSettingModel("ttlh_anchor_surface_size_opt", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TTLHAnchorSurfaceSizeOpt", m);

        // Default 1 instead of 0. Six int settings in this class default to 1; the other int
        // defaults are 0, 150, 300 and Integer.MIN_VALUE.
        m = new LiveSettingModel("ttlive_game_anchor_heartbeat", "int", new q(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameAnchorHeartbeatSetting", m);

        m = new LiveSettingModel("ttlive_game_ping_anchor_opt", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGamePingAnchorOptSetting", m);

        m = new LiveSettingModel("ttlive_game_speed_detector_cache_manual", "int", new q(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameSpeedDetectorCacheManualSetting", m);

        // First entry from a subpackage, pcs. This key, the next one and the
        // subscription-subpackage guidance key after them all map to PCS; none is flagged.
        m = new LiveSettingModel("live_pcs_onboarding_perf_force_enable", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOnboardingPerfForceEnableSetting", m);

        m = new LiveSettingModel("live_pcs_onboarding_perf_opt", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOnboardingPerfOptSetting", m);

        m = new LiveSettingModel("live_smb_kyc_kyb_guidance_skip_frequency_control", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.subscription.LiveSmbKycKybGuidanceDebugSetting", m);

        // This key maps to OTHER even though the class sits in a subscription subpackage.
        // SUBSCRIPTION is used for a single key in this class, the sampling dictionary built in
        // initMoreSettingModels.
        m = new LiveSettingModel("live_subscription_upsell_url", "java.lang.String", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting", m);

        // Array types are written as "java.lang.String[]" and still take q("") as the default
        // rather than an array literal. The next entry uses the same type string and the same
        // default.
        m = new LiveSettingModel("live_huawei_fold_screen_device_list", "java.lang.String[]", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveHuaweiFoldScreenDeviceListSetting", m);

        m = new LiveSettingModel("live_samsung_foldscreen_device_list", "java.lang.String[]", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveSamsungFoldScreenDeviceListSetting", m);

        // Four gecko entries follow, each with its own structured type string and the q("")
        // default. None is flagged, and all four keys map to OTHER.
        m = new LiveSettingModel("ttlive_gecko_resource_storage_opt", "GeckoStorageOpt", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.GeckoStorageOptSetting", m);

        m = new LiveSettingModel("tt_live_gecko_cdn_base_path", "GeckoSetting", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TTLiveGeckoBaseUrlSetting", m);

        m = new LiveSettingModel("tt_live_gecko_resource_undelete_list", "GeckoUnDelete", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TTLiveGeckoUnDeleteSetting", m);

        m = new LiveSettingModel("tt_live_gecko_cdn_base_path_opt", "URLConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TtLiveGeckoCdnBasePathOptSetting", m);

        // First entry of the linkmic package. This key and the following keys up to the RTC init
        // error key all map to LINKMIC. The last entry of the package, the GLES version report,
        // maps to BROADCAST.
        m = new LiveSettingModel("camera_mode_fix_setting", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.CameraModeFixSetting", m);

        // The v4 and v5 report entries are distinct keys and classes, each defaulting to 1, so a
        // value delivered for one does not reach the other.
        m = new LiveSettingModel("linkmic_performance_report_opt_v4", "int", new q(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPerformanceReportOptSettingV4", m);

        m = new LiveSettingModel("linkmic_performance_report_opt_v5", "int", new q(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPerformanceReportOptSettingV5", m);

        // Boolean defaulting to true without the flag; the next two linkmic entries also default
        // to true but are flagged.
        m = new LiveSettingModel("linkmic_report_opt", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicReportOptSetting", m);

        m = new LiveSettingModel("live_match_force_not_use_cache", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchForceNotUseCacheSetting", m);

        m = new LiveSettingModel("multi_guest_preview_client_lock_opt", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPreviewClientLockOptSetting", m);

        // Back to unflagged entries: this boolean defaults to false and the following int to 0,
        // both mapped to LINKMIC.
        m = new LiveSettingModel("multi_guest_live_replay_to_guest", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestReplayToGuestSetting", m);

        m = new LiveSettingModel("multi_guest_sdk_rtc_init_error_link_opt", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSdkRtcInitErrorLinkOptSetting", m);

        // Int defaulting to 1, unflagged; its key maps to BROADCAST although the class sits in the
        // linkmic package.
        m = new LiveSettingModel("ttlh_gles_version_report", "int", new q(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.TTLHGLVersionReportSettings", m);

        // The other package starts here. Its keys get mixed scopes in getScopeValues (OTHER,
        // WATCHLIVE, BROADCAST, ROOMFUNCTION and GIFT), so the scope of a new entry has to be
        // chosen per key rather than inferred from the package.
        m = new LiveSettingModel("ttlive_applog_flush_opt", "ApplogFlushOpt", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.AppLogFlushOptSetting", m);

        // The tea thread boolean defaults to false, is unflagged, and maps to OTHER like the flush
        // option above it.
        m = new LiveSettingModel("live_applog_flush_tea_thread_fix", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.AppLogFlushTeaThreadFixExp", m);

        // Flagged boolean defaulting to true; its key maps to WATCHLIVE.
        m = new LiveSettingModel("dummy_fast_gift_init_config", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.DummyFastGiftInitConfig", m);

        // The image default and slimroom entries are unflagged booleans mapped to OTHER, one
        // defaulting to true and one to false.
        m = new LiveSettingModel("enable_image_default_565", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.EnableImageDefault565Setting", m);

        m = new LiveSettingModel("enable_parse_push_slimroom", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.EnableParsePushSlimroomSetting", m);

        // Int defaulting to 1 and the last of the six such ints. Both game dual device entries
        // here map to BROADCAST.
        m = new LiveSettingModel("game_dual_device_sei_refresh_setting", "int", new q(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.GameDualDeviceSeiRefreshSetting", m);

        m = new LiveSettingModel("game_dual_device_vertical_full_video_enable", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.GameDualDeviceVerticalFullVideoEnabled", m);

        // A structured type with the flag set, showing the flag is not limited to booleans and
        // ints. Its key maps to WATCHLIVE.
        m = new LiveSettingModel("increase_sdk_registration_optimize", "IncreaseSDKRegistrationConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.IncreaseSDKRegistrationOptimize", m);

        // The anchor and audience variants share the type ToolbarTimeConsumingOptimizeConfig but
        // are separate keys with separate scopes: BROADCAST for the anchor key and WATCHLIVE for
        // the audience key. Both are flagged.
        m = new LiveSettingModel("live_anchor_toolbar_time_consuming_optimize", "ToolbarTimeConsumingOptimizeConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAnchorToolbarTimeConsumingOptimizeSetting", m);

        m = new LiveSettingModel("live_audience_toolbar_time_consuming_optimize", "ToolbarTimeConsumingOptimizeConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAudienceToolbarTimeConsumingOptimizeSetting", m);

        // Flagged structured entry whose type string is only the bare simple name "Config". The
        // same string is used again for the skylight style in initMoreSettingModels, so the type
        // string alone does not tell the two apart.
        m = new LiveSettingModel("live_barrage_background_cache_config", "Config", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBarrageBackgroundCacheSetting", m);

        // Flagged boolean defaulting to true, mapped to OTHER; the bubble color entry after it
        // defaults to false without the flag.
        m = new LiveSettingModel("live_bottom_sheet_behavior_scroll_fix", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBottomSheetBehaviorScrollFixSetting", m);

        m = new LiveSettingModel("live_bubble_color_opt", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBubbleColorOptSetting", m);

        // Int default 150, flagged, mapped to ROOMFUNCTION. It is one of only two int defaults
        // above 1; the other is 300 for the debounce interval in initMoreSettingModels.
        m = new LiveSettingModel("comment_mute_rule_content_max_length", "int", new q(150));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveCommentMuteRuleContentMaxLengthSetting", m);

        // Three flagged surface and GPU experiment entries follow, an int and two booleans, all
        // defaulting to 0 or false and all mapped to OTHER.
        m = new LiveSettingModel("live_crop_by_surface_control_exp", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveCropBySurfaceControlExp", m);

        m = new LiveSettingModel("live_enable_crop_preview_surface_exp", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableCropPreviewSurfaceExp", m);

        m = new LiveSettingModel("live_enable_gpu_opt_exp", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableGpuOptExp", m);

        // The key live_quick_gift_zone_enable does not echo the class name
        // LiveFoldScreenFastGiftsSettings. The class name only keys settingModels; the setting key
        // is what getScopeValues uses, here mapping to GIFT.
        m = new LiveSettingModel("live_quick_gift_zone_enable", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveFoldScreenFastGiftsSettings", m);

        // Flagged boolean defaulting to true and mapped to WATCHLIVE; the gift multi name entry
        // after it also defaults to true but is unflagged and maps to GIFT.
        m = new LiveSettingModel("live_gesture_detect_layout_log_enable", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveGestureDetectLayoutLogSetting", m);

        m = new LiveSettingModel("live_gift_multi_name", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveGiftMultiNameSetting", m);

        // Flagged boolean mapped to OTHER; the interaction guide int that follows is also flagged
        // and mapped to OTHER.
        m = new LiveSettingModel("ttlive_live_image_loader_module", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting", m);

        m = new LiveSettingModel("live_interaction_guide_sei", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveInteractionGuideSeiSetting", m);

        // Unflagged boolean defaulting to false; its key maps to ROOMFUNCTION.
        m = new LiveSettingModel("live_mark_viewer_optimization", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting", m);

        // Four message-platform entries alternate between a java.lang.String preference and a
        // "List<String>" block list, bubble first and red dot second. None is flagged, and all
        // four keys map to OTHER. The generic type is kept only as text.
        m = new LiveSettingModel("live_message_platform_common_preference_bubble", "java.lang.String", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceBubbleSetting", m);

        m = new LiveSettingModel("live_message_platform_bubble_block_list", "List<String>", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBubbleBlockListSetting", m);

        m = new LiveSettingModel("live_message_platform_common_preference_red_dot", "java.lang.String", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceRedDotSetting", m);

        m = new LiveSettingModel("live_message_platform_red_dot_block_list", "List<String>", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveRedDotBlockListSetting", m);

        // Flagged boolean defaulting to true, followed by a flagged tracking boolean defaulting to
        // false; both map to OTHER.
        m = new LiveSettingModel("live_missing_theme_overlay_fix", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMissingThemeOverlayFixSetting", m);

        m = new LiveSettingModel("live_message_notify_receive_track", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMsgNotifyReceiveTrackSetting", m);

        // Unflagged int mapped to OTHER. The mute rule group entry after it is flagged and maps to
        // ROOMFUNCTION, like the content max length entry above.
        m = new LiveSettingModel("live_must_bubble_optimize_android", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMustBubbleOptimizeAndroidSetting", m);

        m = new LiveSettingModel("comment_mute_rule_group", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMuteGroupSetting", m);

        // Three flagged surface and video size entries, two booleans and an int, all mapped to
        // OTHER.
        m = new LiveSettingModel("live_opt_inner_surface_release", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptInnerSurfaceRelease", m);

        m = new LiveSettingModel("live_opt_surface_use", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptSurfaceUse", m);

        m = new LiveSettingModel("live_opt_video_size_exp", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptVideoSizeExp", m);

        // The only java.lang.String setting in this class with a non-empty default,
        // "ShareGuideBubble"; the other four of that type default to q(""). Flagged and mapped to
        // OTHER.
        m = new LiveSettingModel("share_guide_tooltip_id", "java.lang.String", new q("ShareGuideBubble"));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveShareGuideTooltipIdSetting", m);

        // Three flagged sheet entries; the title margin one defaults to true and the other two to
        // false, all mapped to OTHER.
        m = new LiveSettingModel("live_sheet_animation_params_opt", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetAnimationParamsOptSetting", m);

        m = new LiveSettingModel("live_sheet_fix_title_margin_setting", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetFixTitleMarginSetting", m);

        m = new LiveSettingModel("live_panel_new_radius", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetRadiusOptSetting", m);

        // Flagged structured type mapped to WATCHLIVE, although its class sits in the other
        // package.
        m = new LiveSettingModel("collect_live_survey_features", "LiveSurveyFeaturesConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting", m);

        m = new LiveSettingModel("live_tips_migrate_strategy_framework", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTipsMigrateStrategyFrameworkSetting", m);

        // From this entry through live_toolbar_ui_config_opt, every model except
        // live_toolbar_no_title_share_count_enable_v1 gets the flag.
        m = new LiveSettingModel("live_toolbar_detached_fragment_guard", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarDetachedFragmentGuardSetting", m);

        // The toolbar icon style entries, the detached fragment guard above and the reuse config
        // below all map to WATCHLIVE. The two tips check entries further down map to OTHER.
        m = new LiveSettingModel("live_toolbar_icon_style_optimize", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimize", m);

        m = new LiveSettingModel("live_toolbar_icon_style_optimize_gify_icon", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimizeGiftIcon", m);

        m = new LiveSettingModel("live_toolbar_icon_style", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleSetting", m);

        // The one unflagged entry in this toolbar run; boolean defaulting to false and mapped to
        // OTHER.
        m = new LiveSettingModel("live_toolbar_no_title_share_count_enable_v1", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarNoTitleShareCountEnable", m);

        m = new LiveSettingModel("live_toolbar_reuse_optimize", "ToolbarReuseConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting", m);

        m = new LiveSettingModel("live_toolbar_tips_check_quota", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarTipsHandlerCheckQuotaSetting", m);

        m = new LiveSettingModel("live_toolbar_tips_check_short_interval", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarTipsHandlerCheckShortIntervalRequestSetting", m);

        // The UI config int and its opt variant are both flagged ints defaulting to 0 and both map
        // to WATCHLIVE.
        m = new LiveSettingModel("live_toolbar_ui_config", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig", m);

        m = new LiveSettingModel("live_toolbar_ui_config_opt", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt", m);

        // The tooltip debug config is unflagged and the nudge int after it is flagged; both map to
        // OTHER, as does the login guide config that follows.
        m = new LiveSettingModel("live_tooltip_debug", "LiveTooltipDebugConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTooltipDebugSetting", m);

        m = new LiveSettingModel("live_tooltip_nudge_share_guide", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTooltipNudgeShareGuideSetting", m);

        m = new LiveSettingModel("login_guide_config", "LoginGuideConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LoginGuideConfigSetting", m);

        // The three text view booleans at the end of this method default to false, carry no flag,
        // and map to OTHER.
        m = new LiveSettingModel("optimize_live_text_view_audience", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.OptimizeLiveTextViewAudienceSetting", m);

        m = new LiveSettingModel("optimize_live_text_view_host", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.OptimizeLiveTextViewHostSetting", m);

        m = new LiveSettingModel("optimize_live_text_view_style", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.OptimizeLiveTextViewStyleSetting", m);

        // Last of the 100 entries of this method; its key maps to WATCHLIVE and is the final key
        // from this method in the scope map's ordering.
        m = new LiveSettingModel("live_toolbar_with_title", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment", m);
    }

    /**
     * Puts the remaining 85 models using the same construct, flag, put pattern as
     * initSettingModels. It keeps no state of its own and does not call the first method, so a
     * caller that needs all 185 models must call both. Calling only this one leaves the first 100
     * class names absent, and HashMap.get returns null for them. Like the first method it has no
     * guard, and a repeat call replaces its 85 entries with new objects.
     */
    public final void initMoreSettingModels() {
        // Reused local, as in the first method; each block assigns a fresh model before the put.
        LiveSettingModel m;

        // The two toolbar tips experiments continue the toolbar group of initSettingModels. Both
        // are flagged, and both map to WATCHLIVE.
        m = new LiveSettingModel("live_toolbar_tips_clickable", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolbarTipsClickableExperiment", m);

        m = new LiveSettingModel("live_toolbar_tips_opt", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolbarTipsExperiment", m);

        // The type "Map<String, Double>" is recorded only as text and, like list and array types,
        // takes the q("") default. Its key maps to PCS.
        m = new LiveSettingModel("live_pcs_generic_api_monitor_sampling", "Map<String, Double>", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.pcs.LivePcsGenericApiMonitorSamplingSetting", m);

        // First performance entry. Most performance keys map to PERFORMANCE. The exceptions are
        // live_enter_room_without_stream_fix (WATCHLIVE), live_fluency_support_sample_v1
        // (BROADCAST), live_grade_info_and_config_api_opt_config (REVENUE) and live_top_tab_switch
        // (LINKMIC).
        m = new LiveSettingModel("live_alog_and_monitor_allow_list", "LiveALogAndMonitorDegradeModel", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveALogAndMonitorDegradeAllowListSetting", m);

        m = new LiveSettingModel("live_enter_room_without_stream_fix", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomWithoutStreamFix", m);

        // Three fluency longs follow, with defaults 5000L, 3000L and 5000L. None is flagged and
        // all map to PERFORMANCE.
        m = new LiveSettingModel("live_fluency_enter_duration", "long", new q(5000L));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyEnterDurationSetting", m);

        m = new LiveSettingModel("live_fluency_period_duration", "long", new q(3000L));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodDurationSetting", m);

        m = new LiveSettingModel("live_fluency_period_interval", "long", new q(5000L));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodIntervalSetting", m);

        m = new LiveSettingModel("live_fluency_support_sample_v1", "LiveFluencySupportSample", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencySupportSampleSetting", m);

        m = new LiveSettingModel("live_grade_info_and_config_api_opt_config", "GradeInfoApiConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveGradeInfoAndConfigApiOptSetting", m);

        // Three layout preload entries, all flagged: two booleans defaulting to false and the
        // thread priority int below.
        m = new LiveSettingModel("live_layout_preload", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadSetting", m);

        m = new LiveSettingModel("live_layout_preload_thread_opt", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadOPTSetting", m);

        // Integer.MIN_VALUE (-2147483648) is the one int default outside 0, 1, 150 and 300. It is
        // one of two negative defaults in the class; the other is -1L for the effect notify max
        // duration.
        m = new LiveSettingModel("live_layout_preload_thread_priority", "int", new q(Integer.MIN_VALUE));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadPriority", m);

        // The low memory monitor, reward effect and leaks entries are all flagged and all map to
        // PERFORMANCE.
        m = new LiveSettingModel("live_host_low_mem_monitor", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLowMemoryMonitorSettings", m);

        m = new LiveSettingModel("live_moy_reward_effect", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMoyEffectRedDotSetting", m);

        m = new LiveSettingModel("live_play_activity_leaks_opt", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayActivityLeaksOptSetting", m);

        // Flagged structured type mapped to PERFORMANCE; the two public screen booleans after it
        // are unflagged and map to the same scope.
        m = new LiveSettingModel("live_pre_load_image", "LivePreloadImageConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting", m);

        m = new LiveSettingModel("live_public_screen_visibility_performance", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibilityPerformanceSetting", m);

        m = new LiveSettingModel("live_public_screen_visible_count_log_setting", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting", m);

        // The recyclerview and background image configs are flagged structured types; the perf opt
        // data entry after them is unflagged.
        m = new LiveSettingModel("live_recyclerview_preformance_opt_switch", "LiveRecyclerviewPerformanceOptData", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRecyclerviewPerformanceOptSwitchSetting", m);

        m = new LiveSettingModel("live_background_image_opt", "LiveRoomBgImageOptConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting", m);

        // The key watch_perf_opt_new_setting differs from the class name LiveRoomPerfOptSetting.
        // As everywhere, the class name only keys settingModels, and the key links the entry to
        // PERFORMANCE.
        m = new LiveSettingModel("watch_perf_opt_new_setting", "PerfOptData", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomPerfOptSetting", m);

        // Unflagged int defaulting to 0, while the three setting_init_ entries after it are
        // flagged booleans. The class names LiveSettingAnrOpt and LiveSettingAnrOpt2 are distinct
        // strings, so both entries coexist in the map.
        m = new LiveSettingModel("setting_get_value_anr_opt", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingAnrOpt", m);

        m = new LiveSettingModel("setting_init_repo_opt", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingAnrOpt2", m);

        m = new LiveSettingModel("setting_init_hot_key_opt", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingHotKeyOpt", m);

        m = new LiveSettingModel("setting_init_opt_enhance", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingInitOptEnhance", m);

        // Flagged boolean defaulting to true; the two smooth activity entries that follow have the
        // same combination and the same PERFORMANCE scope.
        m = new LiveSettingModel("remove_outdated_data", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingRemoveOutdatedData", m);

        m = new LiveSettingModel("live_host_smooth_activity_arch_opt", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityArchOpt", m);

        m = new LiveSettingModel("live_host_smooth_activity_ui_bug_fix", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityUIBugFix", m);

        // Flagged structured type LiveTopTabData; its key maps to LINKMIC although the class sits
        // in the performance package.
        m = new LiveSettingModel("live_top_tab_switch", "LiveTopTabData", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch", m);

        // Unflagged boolean, then a flagged int and a flagged panel cost config, all mapped to
        // PERFORMANCE.
        m = new LiveSettingModel("live_ultimateinflate_switch", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting", m);

        m = new LiveSettingModel("live_view_tree_opt_v2", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting", m);

        m = new LiveSettingModel("live_sdk_panel_open_cost_times", "LivePanelCostTimeModel", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.PanelOpenCostTimesSetting", m);

        // The v1 and v2 widget placeholder ints are separate keys, both unflagged, defaulting to 0
        // and mapped to PERFORMANCE.
        m = new LiveSettingModel("widget_placeholder_opt_v1", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting", m);

        m = new LiveSettingModel("widget_placeholder_opt_v2", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting", m);

        // First roomfunction entry. Keys from here through live_notify_log_remove_receive map to
        // ROOMFUNCTION. The rethink strategy key after them goes to PUBLICSCREEN and the tooltip
        // alog key to OTHER.
        m = new LiveSettingModel("livesdk_comment_bean_emoji", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting", m);

        m = new LiveSettingModel("live_comment_public_screen_bg_opt", "BgSettingConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting", m);

        // The effect notify group of eight entries is all flagged: two config types, three
        // booleans and three longs.
        m = new LiveSettingModel("live_effect_notify_avoid_config", "NotifyAvoidConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidConfigSetting", m);

        m = new LiveSettingModel("live_effect_notify_avoid_control_enabled", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidControlSetting", m);

        // Cleanup duration defaults are add 2000L, default 10000L and max -1L. The max value is
        // the only negative long default in the class.
        m = new LiveSettingModel("live_effect_notify_cleanup_add_duration", "long", new q(2000L));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupAddDurationSetting", m);

        m = new LiveSettingModel("live_effect_notify_cleanup_default_duration", "long", new q(10000L));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupDefaultDurationSetting", m);

        m = new LiveSettingModel("live_effect_notify_cleanup_max_duration", "long", new q(-1L));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupMaxDurationSetting", m);

        m = new LiveSettingModel("live_effect_notify_frequency_control_enabled", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyFrequencyControlSetting", m);

        m = new LiveSettingModel("live_effect_notify_mock_enabled", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting", m);

        m = new LiveSettingModel("live_effect_notify_type_name_mapping", "EffectNotifyTypeNameMapping", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyTypeNameMappingSetting", m);

        // Two flagged booleans defaulting to true close the effect notify group. The rethink int
        // after them is also flagged.
        m = new LiveSettingModel("live_notify_log_remove_auto_terminate", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveAutoTerminateSetting", m);

        m = new LiveSettingModel("live_notify_log_remove_receive", "boolean", new q(true));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveReceiveSetting", m);

        m = new LiveSettingModel("live_update_rethink_strategy_for_comments", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LivePublicScreenChatRethinkSetting", m);

        // Unflagged structured type LiveTooltip, mapped to OTHER.
        m = new LiveSettingModel("live_tooltip_alog_setting", "LiveTooltip", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveTooltipAlogSetting", m);

        // Skylight package. This entry uses the bare type string "Config", the same string as the
        // barrage background cache entry. The style and skylight opt keys map to OTHER, and the
        // event space and notification keys map to WATCHLIVE.
        m = new LiveSettingModel("live_skylight_style", "Config", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting", m);

        m = new LiveSettingModel("live_toplive_event_space_setting", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveEventSpaceSetting", m);

        m = new LiveSettingModel("live_toplive_notification_setting", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveNotificationSetting", m);

        m = new LiveSettingModel("live_toplive_skylight_opt", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveSkylightOptSetting", m);

        // Subscription package. This java.lang.String dictionary defaults to q("") and is the only
        // key mapped to SUBSCRIPTION. The two fans club sticker keys go to BROADCAST and the emote
        // resilience key goes to PUBLICSCREEN.
        m = new LiveSettingModel("subscription_all_api_monitor_sampling_dic", "java.lang.String", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.ApiMonitorSamplingRateDic", m);

        m = new LiveSettingModel("live_fans_club_customized_sticker_first", "boolean", new q(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveFansClubCustomizedStickerFirstSetting", m);

        m = new LiveSettingModel("live_fans_club_stickers_parse", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveFansClubStickerParseSetting", m);

        m = new LiveSettingModel("live_public_screen_emote_load_resilience", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LivePublicScreenEmoteLoadResilienceSetting", m);

        // Debounce pair: an enable boolean defaulting to false and an int interval defaulting to
        // 300, the largest int default in the class. Neither is flagged, and both keys map to
        // WATCHLIVE.
        m = new LiveSettingModel("first_screen_debounce_click_enabled", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickEnabledSetting", m);

        m = new LiveSettingModel("first_screen_debounce_click_interval", "int", new q(300));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickIntervalSetting", m);

        // Long default 800L, flagged, mapped to WATCHLIVE.
        m = new LiveSettingModel("light_survey_submit_delay", "long", new q(800L));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig", m);

        m = new LiveSettingModel("live_avoid_twice_frist_frame_exp", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveAvoidTwiceFristFrameExp", m);

        m = new LiveSettingModel("live_drawer_arch_opt_2nd", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerArchOpt2ndSetting", m);

        // Most watchlive keys map to WATCHLIVE. The exceptions are tt_live_drawer_load_opt
        // (OTHER), ttlive_webcast_feed_load_more_opt and live_recommend_fallback (WALLET), and
        // live_watch_later_setting (FEED).
        m = new LiveSettingModel("tt_live_drawer_load_opt", "DrawerLoadOpt", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerLoadOptSetting", m);

        m = new LiveSettingModel("live_drawer_measure_spec_fix", "MeasureConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerMeasureSpecFixSetting", m);

        // Another "java.lang.String[]" type with the q("") default, unflagged.
        m = new LiveSettingModel("live_drawer_new_arch", "java.lang.String[]", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerNewArchSetting", m);

        m = new LiveSettingModel("live_ignore_smooth_enter_first_frame_exp", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveIgnoreSmoothEnterFirstFrameExp", m);

        m = new LiveSettingModel("ttlive_webcast_feed_load_more_opt", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting", m);

        // Flagged boolean defaulting to false; the recommend fallback and immersive video configs
        // after it are unflagged structured types.
        m = new LiveSettingModel("live_public_screen_remove_extra_check", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LivePublicScreenRemoveExtraCheckSetting", m);

        m = new LiveSettingModel("live_recommend_fallback", "LiveRecommendFallbackConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRecommendFallbackSetting", m);

        m = new LiveSettingModel("live_room_immersive_video", "LiveRoomImmersiveVideoSettingConfig", new q(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomImmersiveVideoSetting", m);

        m = new LiveSettingModel("ttlive_watch_dual_player_optimize", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchDualPlayerOptimize", m);

        m = new LiveSettingModel("live_watch_later_animation_disable", "boolean", new q(false));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterAnimationDisableSetting", m);

        // The largest long default in the class, 60000L, flagged. All three watch later entries
        // here are flagged.
        m = new LiveSettingModel("live_watch_later_bubble_fetch_throttle", "long", new q(60000L));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterBubbleFetchThrottleSetting", m);

        m = new LiveSettingModel("live_watch_later_setting", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterSettingSetting", m);

        // Entries from here on use class names outside the livesetting package tree. The class
        // name is still only a string key in settingModels, so nothing in this class depends on
        // the package.
        m = new LiveSettingModel("ttlive_multi_guest_renaming_opt", "int", new q(0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.multiguest.rename.MultiGuestRenameSetting", m);

        // Unflagged int mapped to OTHER; the replay and seekbar booleans after it are unflagged
        // too, mapped to BROADCAST and OTHER.
        m = new LiveSettingModel("live_notify_avoid_when_scroll", "int", new q(0));
        settingModels.put("com.bytedance.android.livesdk.notify.LiveNotifyAvoidWhenScrollSetting", m);

        m = new LiveSettingModel("live_replay_video_size_change", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.replay.LiveReplayVideoSizeChangeSetting", m);

        m = new LiveSettingModel("opt_seekbar_change", "boolean", new q(false));
        settingModels.put("com.bytedance.android.livesdk.widget.OptSeekbarChangeSetting", m);

        // Avoidance group. The three config or list entries here are flagged and map to
        // ROOMFUNCTION. "List<Int>" is recorded as a plain string and, like the other collection
        // types, gets the q("") default.
        m = new LiveSettingModel("live_avoid_handle_framework_config", "MsgNotifyAvoidConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.AvoidanceBusinessConfigSetting", m);

        m = new LiveSettingModel("live_message_notify_conflict_avoid_block_list", "List<Int>", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlAdaptionBlockListSetting", m);

        m = new LiveSettingModel("live_conflict_control_default_setting", "MsgNotifyComAvoidConfig", new q(""));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlDefaultSetting", m);

        // Three double sample rates follow, all flagged and mapped to OTHER, with defaults 0.0001,
        // 0.01 and 0.0. They are the only double settings in the class.
        m = new LiveSettingModel("live_display_text_slardar_sample_rate", "double", new q(0.0001));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveDisplayTextSlardarSampleRateSetting", m);

        m = new LiveSettingModel("live_notify_component_slardar_sample_rate", "double", new q(0.01));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveNotifySlardarSampleRateSetting", m);

        m = new LiveSettingModel("live_tooltip_strategy_slardar_sample_rate", "double", new q(0.0));
        m.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveTooltipStrategySlardarSampleRateSetting", m);

        // Last model: LayeredElementConfig, unflagged and mapped to PUBLICSCREEN. It is the 85th
        // put of this method.
        m = new LiveSettingModel("layered_element_config", "LayeredElementConfig", new q(""));
        settingModels.put("com.bytedance.ies.sdk.widgets.LayeredElementConfigSetting", m);
    }

    // Fills the scope map on the first call only, then returns it.
    public final HashMap<String, ScopeValue> getScopeValues() {
        // Emptiness is the only marker of whether the fill has run. Because scopeValues is public,
        // anything put into it before the first call makes this branch return early, and none of
        // the 285 defaults are added. Emptying the map later makes the next call refill it. The
        // map itself is returned, so changes a caller makes to it are seen by every later caller.
        if (scopeValues.size() > 0) {
            return scopeValues;
        }

        // The first 100 keys here have no model in either init method. Lookups for them succeed in
        // this map, but no class name in settingModels leads to them. If any key were put twice,
        // the later ScopeValue would win and the map would end with fewer than 285 entries.
        scopeValues.put("livesdk_fix_floating_keyboard_observer", ScopeValue.OTHER);
        scopeValues.put("gecko_load_lottie_default_font", ScopeValue.OTHER);
        scopeValues.put("live_conflict_avoid_follow_capsule_position_opt", ScopeValue.OTHER);
        scopeValues.put("live_conflict_avoid_input_anim_opt", ScopeValue.OTHER);
        scopeValues.put("live_conflict_avoid_push_card_anim_opt", ScopeValue.OTHER);
        scopeValues.put("live_more_sheet_migration_enabled", ScopeValue.OTHER);
        scopeValues.put("live_notify_component_window_focus", ScopeValue.OTHER);
        scopeValues.put("live_panel_framework", ScopeValue.OTHER);
        // ROOMFUNCTION appears in this leading block for the red dot complete-check and
        // valid-default keys, while the red dot keys between them map to OTHER.
        scopeValues.put("red_dot_complete_check_is_showing", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_red_dot_manager_re_entry_exp", ScopeValue.OTHER);
        scopeValues.put("live_red_dot_notify_protect", ScopeValue.OTHER);
        scopeValues.put("red_dot_valid_default_value", ScopeValue.ROOMFUNCTION);
        scopeValues.put("panel_revenue_fans_group_guide_v2", ScopeValue.OTHER);
        scopeValues.put("mg_enable_audience_panel_service_v2", ScopeValue.OTHER);
        scopeValues.put("live_bubble_have_duration_config", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_hotspot_opt_block_list", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_hotspot_opt", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_leak_fix", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_touch_outside_dismiss", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_on_dialog_fix", ScopeValue.OTHER);
        // The four comment emoji keys map to COMMENT; the panel fitsystem key further down uses
        // COMMENT as well.
        scopeValues.put("live_comment_default_emoji_info", ScopeValue.COMMENT);
        scopeValues.put("live_comment_emoji_switch_setting", ScopeValue.COMMENT);
        scopeValues.put("live_comment_panel_emoji_list", ScopeValue.COMMENT);
        scopeValues.put("live_small_emoji_res_cache_size", ScopeValue.COMMENT);
        scopeValues.put("live_fix_frequency_manager_concurrent_modification_exception", ScopeValue.PERFORMANCE);
        scopeValues.put("live_message_fluency_config", ScopeValue.ROOMFUNCTION);
        scopeValues.put("anchor_commerce_life_make_way", ScopeValue.BROADCAST);
        scopeValues.put("anchor_fix_preview_promote_show_error", ScopeValue.BROADCAST);
        scopeValues.put("anchor_preview_banner_style_opt", ScopeValue.BROADCAST);
        scopeValues.put("live_comment_panel_fitsystem_fix", ScopeValue.COMMENT);
        scopeValues.put("live_effect_notify_check_params", ScopeValue.PERFORMANCE);
        scopeValues.put("live_effect_notify_delay", ScopeValue.RANK);
        scopeValues.put("live_end_widget_inflate_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_notify_font_weight_opt", ScopeValue.OTHER);
        // Public screen UI config keys come in audience and anchor pairs, all mapped to
        // PUBLICSCREEN, ending with the single adaptive line height key.
        scopeValues.put("live_public_screen_ui_config_audience_container_height", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_container_height", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_fading_edge", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_fading_edge", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_name_shadow", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_content_shadow", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_name_shadow", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_content_shadow", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_text_font_size", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_text_font_size", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_user_font_color", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_user_font_color", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_content_font_color", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_content_font_color", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_icon_size", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_icon_size", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_badge", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_badge", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_audience_text_font_weight", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_anchor_text_font_weight", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_public_screen_ui_config_adaptive_line_height", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_room_function_update_interval", ScopeValue.BROADCAST);
        scopeValues.put("live_audience_mute_alert_show_toast", ScopeValue.BROADCAST);
        scopeValues.put("live_audience_mute_alert_show_toast_room_cache", ScopeValue.BROADCAST);
        scopeValues.put("live_widget_exit_room_check_params", ScopeValue.PERFORMANCE);
        scopeValues.put("anchor_fps_adapter_opt", ScopeValue.BROADCAST);
        scopeValues.put("anchor_slow_function_opt_ab", ScopeValue.BROADCAST);
        scopeValues.put("live_game_dual_device_param_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_cover_crop_bitmap_decode", ScopeValue.BROADCAST);
        scopeValues.put("live_upgrade_bgm", ScopeValue.BROADCAST);
        // The three service strategy keys in this block (bg, mirror and obs) map to WATCHLIVE,
        // while the keys around them map to BROADCAST.
        scopeValues.put("ttlive_bg_service_strategy_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_board_ui_config", ScopeValue.BROADCAST);
        scopeValues.put("live_broadcast_foldable_hide_record_surface_fix", ScopeValue.BROADCAST);
        scopeValues.put("live_broadcast_preview_surface_ratio_fix", ScopeValue.BROADCAST);
        scopeValues.put("live_broadcast_resize_preview_opt", ScopeValue.BROADCAST);
        scopeValues.put("live_broadcast_suppress_record_camera_on_preview", ScopeValue.BROADCAST);
        scopeValues.put("live_broadcast_widget_batch_load", ScopeValue.BROADCAST);
        scopeValues.put("live_center_entrance_verify", ScopeValue.BROADCAST);
        scopeValues.put("live_cover_camera_compliance", ScopeValue.BROADCAST);
        scopeValues.put("live_game_dual_device_qr_code_cache_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_background_repel", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_dynamic_adaptive_forbid_apply_when_level_change", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_grade_prefix_list", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_dynamic_adaptive_setting", ScopeValue.BROADCAST);
        scopeValues.put("enable_effect_errorinfo_report", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_requirement_repel_with_background", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_requirement_repel_with_liveboards", ScopeValue.BROADCAST);
        scopeValues.put("live_effect_search_delay_ms", ScopeValue.BROADCAST);
        scopeValues.put("live_end_opt_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_exposure_dark_guide_delay", ScopeValue.BROADCAST);
        scopeValues.put("live_exposure_opt", ScopeValue.BROADCAST);
        scopeValues.put("live_extended_public_screen_max_msg_config", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_force_refresh_rate_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_game_live_support_decoupling", ScopeValue.BROADCAST);
        // The gift panel record and gameplay gift insertion keys map to GIFT inside an otherwise
        // BROADCAST run.
        scopeValues.put("live_creator_gift_panel_record_request_limit", ScopeValue.GIFT);
        scopeValues.put("live_host_live_stream_init", ScopeValue.BROADCAST);
        scopeValues.put("live_icon_view_opt_audience", ScopeValue.BROADCAST);
        scopeValues.put("live_icon_view_opt_host", ScopeValue.BROADCAST);
        scopeValues.put("live_inactive_gameplay_gift_force_insertion", ScopeValue.GIFT);
        scopeValues.put("live_karaoke_deeplink", ScopeValue.BROADCAST);
        scopeValues.put("live_host_karaok_enable", ScopeValue.BROADCAST);
        scopeValues.put("live_host_karaok_enable_coin", ScopeValue.BROADCAST);
        scopeValues.put("live_makeup_entry_enable", ScopeValue.BROADCAST);
        scopeValues.put("ttlive_mirror_service_strategy_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("ttlive_obs_bg_service_strategy_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_anchor_pause_times", ScopeValue.BROADCAST);
        // From here the keys are the setting keys of the 100 models built by initSettingModels, in
        // the same order, followed by the 85 keys of initMoreSettingModels. Keeping that order
        // makes it easy to check that a new model has a scope entry; a model whose key is missing
        // here gets null from scopeValues.get.
        scopeValues.put("live_push_stream_interval", ScopeValue.BROADCAST);
        scopeValues.put("live_load_image_when_scroll_rv", ScopeValue.BROADCAST);
        scopeValues.put("live_replay_transcode_on_demand", ScopeValue.BROADCAST);
        scopeValues.put("live_resolve_color_int_cache_opt_audience", ScopeValue.BROADCAST);
        scopeValues.put("live_resolve_color_int_cache_opt_host", ScopeValue.BROADCAST);
        scopeValues.put("live_resource_id_opt_audience", ScopeValue.BROADCAST);
        scopeValues.put("live_resource_id_opt_host", ScopeValue.BROADCAST);
        scopeValues.put("live_retry_push_count_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_sticker_data_source_opt", ScopeValue.BROADCAST);
        scopeValues.put("live_text_operation_state_parse_enable", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_text_view_opt", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_text_view_init_warmup_opt", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_inflater_hook", ScopeValue.ROOMFUNCTION);
        scopeValues.put("ttlive_mic_shield_donation_sticker", ScopeValue.BROADCAST);
        scopeValues.put("optimize_click_preview_banner", ScopeValue.BROADCAST);
        scopeValues.put("ping_anchor_pause_opt", ScopeValue.BROADCAST);
        scopeValues.put("ping_anchor_report_stream_info", ScopeValue.BROADCAST);
        scopeValues.put("preview_enter_fps_opt", ScopeValue.BROADCAST);
        scopeValues.put("PushParamsStoreInvalidOptSetting", ScopeValue.BROADCAST);
        scopeValues.put("room_ping_interval", ScopeValue.BROADCAST);
        scopeValues.put("ttlh_anchor_surface_size_opt", ScopeValue.BROADCAST);
        scopeValues.put("ttlive_game_anchor_heartbeat", ScopeValue.BROADCAST);
        scopeValues.put("ttlive_game_ping_anchor_opt", ScopeValue.BROADCAST);
        scopeValues.put("ttlive_game_speed_detector_cache_manual", ScopeValue.BROADCAST);
        scopeValues.put("live_pcs_onboarding_perf_force_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_onboarding_perf_opt", ScopeValue.PCS);
        scopeValues.put("live_smb_kyc_kyb_guidance_skip_frequency_control", ScopeValue.PCS);
        scopeValues.put("live_subscription_upsell_url", ScopeValue.OTHER);
        scopeValues.put("live_huawei_fold_screen_device_list", ScopeValue.FEED);
        // The Samsung device list key maps to LINKMIC, while the Huawei list on the line before
        // maps to FEED.
        scopeValues.put("live_samsung_foldscreen_device_list", ScopeValue.LINKMIC);
        scopeValues.put("ttlive_gecko_resource_storage_opt", ScopeValue.OTHER);
        scopeValues.put("tt_live_gecko_cdn_base_path", ScopeValue.OTHER);
        scopeValues.put("tt_live_gecko_resource_undelete_list", ScopeValue.OTHER);
        scopeValues.put("tt_live_gecko_cdn_base_path_opt", ScopeValue.OTHER);
        scopeValues.put("camera_mode_fix_setting", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_performance_report_opt_v4", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_performance_report_opt_v5", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_report_opt", ScopeValue.LINKMIC);
        scopeValues.put("live_match_force_not_use_cache", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_preview_client_lock_opt", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_live_replay_to_guest", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_sdk_rtc_init_error_link_opt", ScopeValue.LINKMIC);
        scopeValues.put("ttlh_gles_version_report", ScopeValue.BROADCAST);
        scopeValues.put("ttlive_applog_flush_opt", ScopeValue.OTHER);
        scopeValues.put("live_applog_flush_tea_thread_fix", ScopeValue.OTHER);
        scopeValues.put("dummy_fast_gift_init_config", ScopeValue.WATCHLIVE);
        scopeValues.put("enable_image_default_565", ScopeValue.OTHER);
        scopeValues.put("enable_parse_push_slimroom", ScopeValue.OTHER);
        scopeValues.put("game_dual_device_sei_refresh_setting", ScopeValue.BROADCAST);
        scopeValues.put("game_dual_device_vertical_full_video_enable", ScopeValue.BROADCAST);
        scopeValues.put("increase_sdk_registration_optimize", ScopeValue.WATCHLIVE);
        scopeValues.put("live_anchor_toolbar_time_consuming_optimize", ScopeValue.BROADCAST);
        scopeValues.put("live_audience_toolbar_time_consuming_optimize", ScopeValue.WATCHLIVE);
        scopeValues.put("live_barrage_background_cache_config", ScopeValue.OTHER);
        scopeValues.put("live_bottom_sheet_behavior_scroll_fix", ScopeValue.OTHER);
        scopeValues.put("live_bubble_color_opt", ScopeValue.OTHER);
        scopeValues.put("comment_mute_rule_content_max_length", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_crop_by_surface_control_exp", ScopeValue.OTHER);
        scopeValues.put("live_enable_crop_preview_surface_exp", ScopeValue.OTHER);
        scopeValues.put("live_enable_gpu_opt_exp", ScopeValue.OTHER);
        scopeValues.put("live_quick_gift_zone_enable", ScopeValue.GIFT);
        scopeValues.put("live_gesture_detect_layout_log_enable", ScopeValue.WATCHLIVE);
        scopeValues.put("live_gift_multi_name", ScopeValue.GIFT);
        scopeValues.put("ttlive_live_image_loader_module", ScopeValue.OTHER);
        scopeValues.put("live_interaction_guide_sei", ScopeValue.OTHER);
        scopeValues.put("live_mark_viewer_optimization", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_message_platform_common_preference_bubble", ScopeValue.OTHER);
        scopeValues.put("live_message_platform_bubble_block_list", ScopeValue.OTHER);
        scopeValues.put("live_message_platform_common_preference_red_dot", ScopeValue.OTHER);
        scopeValues.put("live_message_platform_red_dot_block_list", ScopeValue.OTHER);
        scopeValues.put("live_missing_theme_overlay_fix", ScopeValue.OTHER);
        scopeValues.put("live_message_notify_receive_track", ScopeValue.OTHER);
        scopeValues.put("live_must_bubble_optimize_android", ScopeValue.OTHER);
        scopeValues.put("comment_mute_rule_group", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_opt_inner_surface_release", ScopeValue.OTHER);
        scopeValues.put("live_opt_surface_use", ScopeValue.OTHER);
        scopeValues.put("live_opt_video_size_exp", ScopeValue.OTHER);
        scopeValues.put("share_guide_tooltip_id", ScopeValue.OTHER);
        scopeValues.put("live_sheet_animation_params_opt", ScopeValue.OTHER);
        scopeValues.put("live_sheet_fix_title_margin_setting", ScopeValue.OTHER);
        scopeValues.put("live_panel_new_radius", ScopeValue.OTHER);
        scopeValues.put("collect_live_survey_features", ScopeValue.WATCHLIVE);
        scopeValues.put("live_tips_migrate_strategy_framework", ScopeValue.OTHER);
        scopeValues.put("live_toolbar_detached_fragment_guard", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_icon_style_optimize", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_icon_style_optimize_gify_icon", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_icon_style", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_no_title_share_count_enable_v1", ScopeValue.OTHER);
        scopeValues.put("live_toolbar_reuse_optimize", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_tips_check_quota", ScopeValue.OTHER);
        scopeValues.put("live_toolbar_tips_check_short_interval", ScopeValue.OTHER);
        scopeValues.put("live_toolbar_ui_config", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_ui_config_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("live_tooltip_debug", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_nudge_share_guide", ScopeValue.OTHER);
        scopeValues.put("login_guide_config", ScopeValue.OTHER);
        scopeValues.put("optimize_live_text_view_audience", ScopeValue.OTHER);
        scopeValues.put("optimize_live_text_view_host", ScopeValue.OTHER);
        scopeValues.put("optimize_live_text_view_style", ScopeValue.OTHER);
        scopeValues.put("live_toolbar_with_title", ScopeValue.WATCHLIVE);
        // Start of the keys for the 85 models of initMoreSettingModels, beginning with the toolbar
        // tips pair.
        scopeValues.put("live_toolbar_tips_clickable", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toolbar_tips_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("live_pcs_generic_api_monitor_sampling", ScopeValue.PCS);
        scopeValues.put("live_alog_and_monitor_allow_list", ScopeValue.PERFORMANCE);
        scopeValues.put("live_enter_room_without_stream_fix", ScopeValue.WATCHLIVE);
        scopeValues.put("live_fluency_enter_duration", ScopeValue.PERFORMANCE);
        scopeValues.put("live_fluency_period_duration", ScopeValue.PERFORMANCE);
        scopeValues.put("live_fluency_period_interval", ScopeValue.PERFORMANCE);
        scopeValues.put("live_fluency_support_sample_v1", ScopeValue.BROADCAST);
        scopeValues.put("live_grade_info_and_config_api_opt_config", ScopeValue.REVENUE);
        scopeValues.put("live_layout_preload", ScopeValue.PERFORMANCE);
        scopeValues.put("live_layout_preload_thread_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_layout_preload_thread_priority", ScopeValue.PERFORMANCE);
        scopeValues.put("live_host_low_mem_monitor", ScopeValue.PERFORMANCE);
        scopeValues.put("live_moy_reward_effect", ScopeValue.PERFORMANCE);
        scopeValues.put("live_play_activity_leaks_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_pre_load_image", ScopeValue.PERFORMANCE);
        scopeValues.put("live_public_screen_visibility_performance", ScopeValue.PERFORMANCE);
        scopeValues.put("live_public_screen_visible_count_log_setting", ScopeValue.PERFORMANCE);
        scopeValues.put("live_recyclerview_preformance_opt_switch", ScopeValue.PERFORMANCE);
        scopeValues.put("live_background_image_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("watch_perf_opt_new_setting", ScopeValue.PERFORMANCE);
        scopeValues.put("setting_get_value_anr_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("setting_init_repo_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("setting_init_hot_key_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("setting_init_opt_enhance", ScopeValue.PERFORMANCE);
        scopeValues.put("remove_outdated_data", ScopeValue.PERFORMANCE);
        scopeValues.put("live_host_smooth_activity_arch_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_host_smooth_activity_ui_bug_fix", ScopeValue.PERFORMANCE);
        // The top tab key maps to LINKMIC among PERFORMANCE keys, matching its model's position in
        // the performance package.
        scopeValues.put("live_top_tab_switch", ScopeValue.LINKMIC);
        scopeValues.put("live_ultimateinflate_switch", ScopeValue.PERFORMANCE);
        scopeValues.put("live_view_tree_opt_v2", ScopeValue.PERFORMANCE);
        scopeValues.put("live_sdk_panel_open_cost_times", ScopeValue.PERFORMANCE);
        scopeValues.put("widget_placeholder_opt_v1", ScopeValue.PERFORMANCE);
        scopeValues.put("widget_placeholder_opt_v2", ScopeValue.PERFORMANCE);
        scopeValues.put("livesdk_comment_bean_emoji", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_comment_public_screen_bg_opt", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_avoid_config", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_avoid_control_enabled", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_cleanup_add_duration", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_cleanup_default_duration", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_cleanup_max_duration", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_frequency_control_enabled", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_mock_enabled", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_effect_notify_type_name_mapping", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_notify_log_remove_auto_terminate", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_notify_log_remove_receive", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_update_rethink_strategy_for_comments", ScopeValue.PUBLICSCREEN);
        scopeValues.put("live_tooltip_alog_setting", ScopeValue.OTHER);
        scopeValues.put("live_skylight_style", ScopeValue.OTHER);
        scopeValues.put("live_toplive_event_space_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toplive_notification_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_toplive_skylight_opt", ScopeValue.OTHER);
        scopeValues.put("subscription_all_api_monitor_sampling_dic", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_fans_club_customized_sticker_first", ScopeValue.BROADCAST);
        scopeValues.put("live_fans_club_stickers_parse", ScopeValue.BROADCAST);
        scopeValues.put("live_public_screen_emote_load_resilience", ScopeValue.PUBLICSCREEN);
        scopeValues.put("first_screen_debounce_click_enabled", ScopeValue.WATCHLIVE);
        scopeValues.put("first_screen_debounce_click_interval", ScopeValue.WATCHLIVE);
        scopeValues.put("light_survey_submit_delay", ScopeValue.WATCHLIVE);
        scopeValues.put("live_avoid_twice_frist_frame_exp", ScopeValue.WATCHLIVE);
        scopeValues.put("live_drawer_arch_opt_2nd", ScopeValue.WATCHLIVE);
        scopeValues.put("tt_live_drawer_load_opt", ScopeValue.OTHER);
        scopeValues.put("live_drawer_measure_spec_fix", ScopeValue.WATCHLIVE);
        scopeValues.put("live_drawer_new_arch", ScopeValue.WATCHLIVE);
        scopeValues.put("live_ignore_smooth_enter_first_frame_exp", ScopeValue.WATCHLIVE);
        // Two watchlive keys here map to WALLET: the feed load-more key and, two entries later,
        // the recommend fallback key.
        scopeValues.put("ttlive_webcast_feed_load_more_opt", ScopeValue.WALLET);
        scopeValues.put("live_public_screen_remove_extra_check", ScopeValue.WATCHLIVE);
        scopeValues.put("live_recommend_fallback", ScopeValue.WALLET);
        scopeValues.put("live_room_immersive_video", ScopeValue.WATCHLIVE);
        scopeValues.put("ttlive_watch_dual_player_optimize", ScopeValue.WATCHLIVE);
        scopeValues.put("live_watch_later_animation_disable", ScopeValue.WATCHLIVE);
        scopeValues.put("live_watch_later_bubble_fetch_throttle", ScopeValue.WATCHLIVE);
        scopeValues.put("live_watch_later_setting", ScopeValue.FEED);
        scopeValues.put("ttlive_multi_guest_renaming_opt", ScopeValue.LINKMIC);
        scopeValues.put("live_notify_avoid_when_scroll", ScopeValue.OTHER);
        scopeValues.put("live_replay_video_size_change", ScopeValue.BROADCAST);
        scopeValues.put("opt_seekbar_change", ScopeValue.OTHER);
        scopeValues.put("live_avoid_handle_framework_config", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_message_notify_conflict_avoid_block_list", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_conflict_control_default_setting", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_display_text_slardar_sample_rate", ScopeValue.OTHER);
        scopeValues.put("live_notify_component_slardar_sample_rate", ScopeValue.OTHER);
        scopeValues.put("live_tooltip_strategy_slardar_sample_rate", ScopeValue.OTHER);
        // Last of the 285 puts, matching the initial capacity given to the field; the filled map
        // is returned directly, not a copy.
        scopeValues.put("layered_element_config", ScopeValue.PUBLICSCREEN);
        return scopeValues;
    }
}
