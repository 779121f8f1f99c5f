/*
 * Builds two lookup tables for a set of live-stream settings: one maps each setting key string to
 * a ScopeValue category, the other maps a fully qualified setting class name to a LiveSettingModel
 * holding that same key, a type name and a JSON default. Each getter fills its own map on the
 * first call and hands back the same map object afterwards. The getters do not depend on each
 * other, so they can run in either order. The maps are linked only through the key string: a
 * model's first constructor argument is also a key in scopeValues, so a caller can go from class
 * name to model, then from the model's key to its scope.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Nothing is filled at construction, so both fields stay empty until their getter runs for the
 * first time.
 */
public final class LiveSettingRegistry2 {

    /**
     * Keyed by class name and valued by models. The capacity hint of 61 equals the number of
     * entries getSettingModels adds. The field is public and mutable, so anything put here before
     * the first getSettingModels call makes the size check see a non-empty map, and the built-in
     * entries are then never added.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(61);
    /**
     * Keyed by setting key string. getScopeValues adds 61 entries, one for each model key. The
     * same rule holds as for settingModels: an outside put made before the first getScopeValues
     * call stops the built-in entries from being added.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(61);

    // Filled lazily on first call; later calls return the same map.
    public final  HashMap<String, ScopeValue> getScopeValues() {
        // An empty map is the only sign that filling has not happened yet. After one fill the size
        // is 61, so every later call returns here without any puts. If a caller clears the map,
        // the next call fills it again from scratch.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // These keys are the strings passed as the first argument to each LiveSettingModel in
        // getSettingModels, in the same order. Every key appears once, so no put overwrites an
        // earlier one and the size ends at 61.
        this.scopeValues.put("fix_broadcast_lifecycle_manager", ScopeValue.BROADCAST);
        this.scopeValues.put("live_broadcast_scene_settings", ScopeValue.BROADCAST);
        // Scope does not follow the package of the model class. This key and
        // live_broadcast_host_finish_container_directly2 belong to classes in the broadcast
        // package yet map to PERFORMANCE, while the broadcast keys around them map to BROADCAST.
        this.scopeValues.put("live_broadcast_single_activity_fix_crash", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_broadcast_host_finish_container_directly2", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_host_creative_merge_main_root_fix", ScopeValue.BROADCAST);
        this.scopeValues.put("remove_all_scenes_except_live_delay_opt", ScopeValue.BROADCAST);
        this.scopeValues.put("try_mode_count_down_opt", ScopeValue.BROADCAST);
        this.scopeValues.put("try_mode_guidance", ScopeValue.BROADCAST);
        // Both esport tab-name classes sit in the game package, yet the guess tab maps to OTHER
        // and the room tab to WATCHLIVE. Always read the scope from this map rather than infer it
        // from the class name.
        this.scopeValues.put("game_live_esport_guess_tab_name", ScopeValue.OTHER);
        this.scopeValues.put("game_live_esport_room_tab_name", ScopeValue.WATCHLIVE);
        // The only key in this map with the LINKMIC scope.
        this.scopeValues.put("multiguest_playbook_preview_on_top_enabled", ScopeValue.LINKMIC);
        this.scopeValues.put("live_host_perf_auto_adaptive_params", ScopeValue.PERFORMANCE);
        // The two SEI experiments and the player SEI filter map to ROOMFUNCTION even though their
        // model classes are in the performance package. live_perf_opt_setting, between them, is
        // PERFORMANCE.
        this.scopeValues.put("live_opt_sei_exp", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_opt_sei_in_ui_exp", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_perf_opt_setting", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_player_sei_filter", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_prefetch_controller_isolation_fix", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_adapt_epi_to_feature_center", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_inner_downgrade_adapt_exp", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_native_banner_click_opt", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_scale_native_banner_high_score", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_scale_native_banner_json_enable", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_scale_native_banner_low_score", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_scale_native_banner_enable", ScopeValue.PERFORMANCE);
        this.scopeValues.put("hot_room_scalable_downgrade", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_creator_ranking_main_framework_upgrade_setting", ScopeValue.RANK);
        this.scopeValues.put("live_ranking_entrance_loop_policy_opt", ScopeValue.RANK);
        this.scopeValues.put("live_follow_click_area_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_game_short_touch_alpha_enable", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_mt_mock_landscape", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_entrance_rank_2_disable", ScopeValue.RANK);
        this.scopeValues.put("live_short_touch_api_merge_report", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_short_touch_api_merge", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_short_touch_api_request_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_short_touch_api_request_time", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_stream_goal_request_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_widget_recyable_setting", ScopeValue.ROOMFUNCTION);
        // These banner keys map to OTHER although their model classes are in the
        // roomfunction.mainframework package. live_follow_margin_opt_setting, in the middle of
        // them, maps to ROOMFUNCTION instead.
        this.scopeValues.put("live_banner_lynx_load_optimize", ScopeValue.OTHER);
        this.scopeValues.put("live_lynx_banner_placeholder_setting", ScopeValue.OTHER);
        this.scopeValues.put("live_lynx_banner_placeholder_config", ScopeValue.OTHER);
        this.scopeValues.put("live_banner_mid_togethor_report_setting", ScopeValue.OTHER);
        this.scopeValues.put("live_banner_from_room_enter", ScopeValue.OTHER);
        this.scopeValues.put("live_follow_margin_opt_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_lynx_banner_reverse_setting", ScopeValue.OTHER);
        this.scopeValues.put("live_lynx_banner_allowlist_config", ScopeValue.OTHER);
        // The four expand keys share one naming prefix, but show_time is HYBRID while the other
        // three, and main_framework_fix_rank_height, are RANK. live_main_framework_fix_size_enable
        // right after them is ROOMFUNCTION.
        this.scopeValues.put("live_main_framework_expand_online", ScopeValue.RANK);
        this.scopeValues.put("live_main_framework_expand_enable", ScopeValue.RANK);
        this.scopeValues.put("live_main_framework_expand_show_time", ScopeValue.HYBRID);
        this.scopeValues.put("live_main_framework_expand_skylight", ScopeValue.RANK);
        this.scopeValues.put("main_framework_fix_rank_height", ScopeValue.RANK);
        this.scopeValues.put("live_main_framework_fix_size_enable", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("text_display_hybird_report_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("short_touch_downgrade_strategy_on_lower_device", ScopeValue.WATCHLIVE);
        this.scopeValues.put("mid_touch_downgrade_strategy_on_lower_device", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_preload_interaction_layer", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_preview_perf_opt_setting", ScopeValue.WATCHLIVE);
        // The model classes for these keys sit in the watchlive package, yet these four map to
        // ROOMFUNCTION and the memory-opt key after them to PERFORMANCE. Only the four entries
        // above them in that package are WATCHLIVE.
        this.scopeValues.put("live_show_video_border_exp", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_toolbar_bug_fix_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_toolbar_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_leak_fix_v1_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("watch_live_mem_opt_setting", ScopeValue.PERFORMANCE);
        // Returns the field itself, not a copy, so any change a caller makes to the map is seen by
        // every later caller.
        return this.scopeValues;
    }

    // Filled lazily on first call; keyed by the setting class name.
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        // Uses the same empty-means-unfilled check as getScopeValues. Once the 61 models are in,
        // every later call returns here.
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // Each model takes the setting key, a type name and a JsonPrimitive default whose Java
        // type matches that name: a Boolean for "boolean", an Integer for "int", 0L for the single
        // "long" entry, 0.0F for "float", and a plain string for "java.lang.String".
        LiveSettingModel model = new LiveSettingModel("fix_broadcast_lifecycle_manager", "boolean", new JsonPrimitive(false));
        // One model variable is reused for every entry. setCacheNoUpdate has to run before model
        // is pointed at the next new object, or the flag would land on the wrong setting. Calling
        // it after the put would also work, since the map holds the same object reference.
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.FixBroadcastLifecycleManager", model);
        model = new LiveSettingModel("live_broadcast_scene_settings", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastSceneSettings", model);
        model = new LiveSettingModel("live_broadcast_single_activity_fix_crash", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastSingleActivityFixCrash", model);
        model = new LiveSettingModel("live_broadcast_host_finish_container_directly2", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        // The class-name key cannot be derived from the setting key. Here
        // live_broadcast_host_finish_container_directly2 is stored under
        // LiveBroadcastUseTTlhFinishContainerDirectly, so lookups need the exact class-name
        // string.
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastUseTTlhFinishContainerDirectly", model);
        model = new LiveSettingModel("live_host_creative_merge_main_root_fix", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostRecordMergeMainRootActivityFix", model);
        model = new LiveSettingModel("remove_all_scenes_except_live_delay_opt", "long", new JsonPrimitive(0L));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.RemoveAllScenesExceptLiveIdleOptSetting", model);
        // For a setting whose type name is a config class, such as TryModeDialogConfig, the
        // default passed is a JSON string primitive holding an empty string, not a JSON object.
        // Every entry in this method with a type other than a primitive or java.lang.String uses
        // that same default.
        model = new LiveSettingModel("try_mode_count_down_opt", "TryModeDialogConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TryModeDialogOptSetting", model);
        model = new LiveSettingModel("try_mode_guidance", "int", new JsonPrimitive(0));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting", model);
        // This is the first of 12 models here created without setCacheNoUpdate. The others are the
        // room tab name, the two SEI experiments, the mock-landscape flag, the follow-margin flag,
        // both lower-device downgrade configs, the preview perf config, the video-border flag, the
        // leak-fix options and the memory-opt int. For these the flag keeps whatever value
        // LiveSettingModel gives it.
        model = new LiveSettingModel("game_live_esport_guess_tab_name", "java.lang.String", new JsonPrimitive("guess"));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.game.GameLiveEsportGuessTabName", model);
        model = new LiveSettingModel("game_live_esport_room_tab_name", "java.lang.String", new JsonPrimitive("schedule"));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.game.GameLiveEsportRoomTabName", model);
        model = new LiveSettingModel("multiguest_playbook_preview_on_top_enabled", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestPlaybookPreviewOnTopEnabledSettings", model);
        model = new LiveSettingModel("live_host_perf_auto_adaptive_params", "LiveHostAutoAdaptiveParamsConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams", model);
        model = new LiveSettingModel("live_opt_sei_exp", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveOptSeiExp", model);
        model = new LiveSettingModel("live_opt_sei_in_ui_exp", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveOptSeiInUIExp", model);
        model = new LiveSettingModel("live_perf_opt_setting", "int", new JsonPrimitive(0));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePerformanceOptSetting", model);
        model = new LiveSettingModel("live_player_sei_filter", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayerSeiFilterSetting", model);
        model = new LiveSettingModel("live_prefetch_controller_isolation_fix", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePreFetchControllerIsolationFix", model);
        model = new LiveSettingModel("live_adapt_epi_to_feature_center", "AdaptFeatureConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveAdaptEpiToFeatureCenterExp", model);
        model = new LiveSettingModel("live_inner_downgrade_adapt_exp", "AdaptExpConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp", model);
        model = new LiveSettingModel("live_native_banner_click_opt", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveNativeBannerClickOptSetting", model);
        // The two score settings are the only float entries, both with default 0.0F. The
        // JsonPrimitive therefore wraps a Float, which matches the "float" type name.
        model = new LiveSettingModel("live_scale_native_banner_high_score", "float", new JsonPrimitive(0.0F));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveScaleNativeBannerHighScore", model);
        model = new LiveSettingModel("live_scale_native_banner_json_enable", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveScaleNativeBannerJsonSetting", model);
        model = new LiveSettingModel("live_scale_native_banner_low_score", "float", new JsonPrimitive(0.0F));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveScaleNativeBannerLowScore", model);
        model = new LiveSettingModel("live_scale_native_banner_enable", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveScaleNativeBannerSetting", model);
        model = new LiveSettingModel("hot_room_scalable_downgrade", "ScalableDowngradeConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting", model);
        // The bare type name Config is also used by live_preview_perf_opt_setting and
        // live_toolbar_setting. The type string alone does not tell these three configs apart;
        // their class-name keys do.
        model = new LiveSettingModel("live_creator_ranking_main_framework_upgrade_setting", "Config", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceIntegrationSetting", model);
        model = new LiveSettingModel("live_ranking_entrance_loop_policy_opt", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.rank.LiveRankingEntranceLoopPolicyExperiment", model);
        model = new LiveSettingModel("live_follow_click_area_opt", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveFollowAreaOptSetting", model);
        model = new LiveSettingModel("live_game_short_touch_alpha_enable", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveGameShortTouchAlphaEnableSetting", model);
        model = new LiveSettingModel("live_mt_mock_landscape", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveMtMockLandscapeSetting", model);
        // The key live_entrance_rank_2_disable is stored under a class named
        // LiveRankEntrance2EnableSetting, with default true. The two strings are worded
        // differently, so match on each exactly as written.
        model = new LiveSettingModel("live_entrance_rank_2_disable", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveRankEntrance2EnableSetting", model);
        model = new LiveSettingModel("live_short_touch_api_merge_report", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiMergeReportSetting", model);
        model = new LiveSettingModel("live_short_touch_api_merge", "int", new JsonPrimitive(0));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiMergeSetting", model);
        // The request-opt and request-time ints default to 1, while the merge int just above
        // defaults to 0. Keep each default with its own key when editing these adjacent entries.
        model = new LiveSettingModel("live_short_touch_api_request_opt", "int", new JsonPrimitive(1));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiRequestOptSetting", model);
        model = new LiveSettingModel("live_short_touch_api_request_time", "int", new JsonPrimitive(1));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiRequestTimeSetting", model);
        model = new LiveSettingModel("live_stream_goal_request_opt", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveStreamGoalRequestOptSetting", model);
        model = new LiveSettingModel("live_widget_recyable_setting", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveWidgetRecyableSetting", model);
        model = new LiveSettingModel("live_banner_lynx_load_optimize", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerLynxLoadOptSetting", model);
        model = new LiveSettingModel("live_lynx_banner_placeholder_setting", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerPlaceholderSetting", model);
        model = new LiveSettingModel("live_lynx_banner_placeholder_config", "BannerPlaceholderConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerPlaceholderSettingConfig", model);
        model = new LiveSettingModel("live_banner_mid_togethor_report_setting", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerPlaceholderReportSetting", model);
        model = new LiveSettingModel("live_banner_from_room_enter", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerRequestOptSetting", model);
        // This mainframework flag is created without setCacheNoUpdate, unlike every banner model
        // and every expand model around it.
        model = new LiveSettingModel("live_follow_margin_opt_setting", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveFollowLayoutMarginOptSetting", model);
        model = new LiveSettingModel("live_lynx_banner_reverse_setting", "boolean", new JsonPrimitive(false));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveLynxBannerReverseSetting", model);
        model = new LiveSettingModel("live_lynx_banner_allowlist_config", "BannerLynxAllowListConfig", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveLynxBannerReverseAllowListSetting", model);
        model = new LiveSettingModel("live_main_framework_expand_online", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandOnlineSetting", model);
        model = new LiveSettingModel("live_main_framework_expand_enable", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandSetting", model);
        // 15000 is the only int default in this method above 1. It is stored as an Integer inside
        // the JsonPrimitive, matching the "int" type name.
        model = new LiveSettingModel("live_main_framework_expand_show_time", "int", new JsonPrimitive(15000));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandShowSetting", model);
        model = new LiveSettingModel("live_main_framework_expand_skylight", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandSkylightSetting", model);
        model = new LiveSettingModel("main_framework_fix_rank_height", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkFixRankHeight", model);
        model = new LiveSettingModel("live_main_framework_fix_size_enable", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkFixSizeSetting", model);
        model = new LiveSettingModel("text_display_hybird_report_setting", "int", new JsonPrimitive(1));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.TextDisplayHybirdReportSetting", model);
        // Among the watchlive models, only the preload int and the two toolbar settings call
        // setCacheNoUpdate. These two downgrade configs and the preview, video-border, leak-fix
        // and memory-opt models all keep the flag at its default.
        model = new LiveSettingModel("short_touch_downgrade_strategy_on_lower_device", "LowerDeviceShortTouchDowngradeConfigData", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveShortTouchDowngradeOnLowerEndDevice", model);
        model = new LiveSettingModel("mid_touch_downgrade_strategy_on_lower_device", "LowerDeviceMidTouchDowngradeConfigData", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveMidTouchDowngradeOnLowerEndDevice", model);
        model = new LiveSettingModel("live_preload_interaction_layer", "int", new JsonPrimitive(0));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting", model);
        model = new LiveSettingModel("live_preview_perf_opt_setting", "Config", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LivePreviewPerfOptSetting", model);
        model = new LiveSettingModel("live_show_video_border_exp", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveShowVideoBorderExp", model);
        model = new LiveSettingModel("live_toolbar_bug_fix_setting", "boolean", new JsonPrimitive(true));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveToolbarBugfixSetting", model);
        model = new LiveSettingModel("live_toolbar_setting", "Config", new JsonPrimitive(""));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveToolbarExpandAndCommentSetting", model);
        model = new LiveSettingModel("live_leak_fix_v1_setting", "FixCtlOptions", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveLeaksFixSetting", model);
        model = new LiveSettingModel("watch_live_mem_opt_setting", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveMemOpt", model);
        // Like getScopeValues, this returns the field itself. With 61 distinct class-name keys the
        // map holds 61 models, one for each key in scopeValues.
        return this.settingModels;
    }

}
