/*
 * Holds the built-in defaults for 55 live-room settings in two lazily filled maps. getScopeValues
 * maps each setting key to a ScopeValue group. buildSettingModels maps a setting class name to a
 * LiveSettingModel built from that same key, a type name and a JSON default. The two maps are
 * linked only by the key string passed as the first model argument, and each key appears once in
 * each map, so adding or renaming a setting means editing both methods. Each method fills only its
 * own map, so they can be called in either order, and each returns the field itself rather than a
 * copy.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveSettingDefaults {

	/**
	 * Keyed by fully qualified setting class name. The initial capacity of 55 equals the number of
	 * models buildSettingModels puts. The field is public and mutable, so any change a caller
	 * makes is seen by every later call.
	 */
	public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(55);
	/**
	 * Keyed by setting key string, such as "live_mem_leak_detect". Once filled it holds 55
	 * entries: 46 WATCHLIVE, 5 PERFORMANCE and 4 ROOMFUNCTION.
	 */
	public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(55);

	// Filled on the first call, later calls return the same map.
	public final HashMap<String, ScopeValue> getScopeValues() {
		// Emptiness is the only guard. Clearing the map makes the next call put all 55 keys again.
		// If a caller puts an entry before the first call, this method returns that map without
		// adding the defaults.
		if (scopeValues.size() <= 0) {
			// Keys are put in the same order as the models in buildSettingModels, which makes a
			// missing partner easy to spot by position. HashMap does not keep this order when
			// iterated.
			scopeValues.put("live_slide_up_guide_refactor", ScopeValue.WATCHLIVE);
			// PERFORMANCE is used here, for the three live_interact_view keys and for
			// room_status_controller_v2_memeory_opt. Every other key apart from the four
			// widget-load ones is WATCHLIVE.
			scopeValues.put("live_animation_degrade", ScopeValue.PERFORMANCE);
			scopeValues.put("live_slide_guide_for_follow_sky", ScopeValue.WATCHLIVE);
			scopeValues.put("live_slide_guide_show_entrance", ScopeValue.WATCHLIVE);
			scopeValues.put("live_mt_room_slide_up_guide", ScopeValue.WATCHLIVE);
			scopeValues.put("live_slide_up_guide_avoid", ScopeValue.WATCHLIVE);
			scopeValues.put("live_inner_watch_history_extra_count", ScopeValue.WATCHLIVE);
			// The key starts with ttlive_ rather than live_. It must match the model's first
			// argument exactly, or the two entries no longer pair up.
			scopeValues.put("ttlive_scroll_up_intercept", ScopeValue.WATCHLIVE);
			scopeValues.put("internal_window_adapter_live_stream_panel", ScopeValue.WATCHLIVE);
			scopeValues.put("internal_window_adapter_live_stream_panel_default", ScopeValue.WATCHLIVE);
			scopeValues.put("internal_window_adapter_user_manual_mute", ScopeValue.WATCHLIVE);
			// This and the next three keys are the only ROOMFUNCTION entries. Their models are
			// also the ones built with the WidgetLoadOptConfig, WidgetCustomLoadOptConfig and
			// boolean types.
			scopeValues.put("enter_gradual_widget_load_config", ScopeValue.ROOMFUNCTION);
			scopeValues.put("widget_load_config", ScopeValue.ROOMFUNCTION);
			scopeValues.put("widget_load_new_framework", ScopeValue.ROOMFUNCTION);
			scopeValues.put("widget_load_local_test_enable", ScopeValue.ROOMFUNCTION);
			scopeValues.put("live_end_hot_refresh_config", ScopeValue.WATCHLIVE);
			scopeValues.put("live_finish_card_full_to_half_opt_config", ScopeValue.WATCHLIVE);
			scopeValues.put("live_finish_card_opt_config", ScopeValue.WATCHLIVE);
			scopeValues.put("push_live_end_use_simple_feed", ScopeValue.WATCHLIVE);
			scopeValues.put("live_viewpager_can_scroll_fix", ScopeValue.WATCHLIVE);
			scopeValues.put("live_surface_view_scene", ScopeValue.WATCHLIVE);
			scopeValues.put("live_pip_use_surfaceview", ScopeValue.WATCHLIVE);
			scopeValues.put("live_show_friend_post_push_inner_live", ScopeValue.WATCHLIVE);
			scopeValues.put("live_clear_screen_feature_entry_completion", ScopeValue.WATCHLIVE);
			scopeValues.put("live_clear_screen_session_persistence", ScopeValue.WATCHLIVE);
			scopeValues.put("live_clear_screen_trigger_hot_zone_opt", ScopeValue.WATCHLIVE);
			scopeValues.put("live_draw_list_backup_entrance", ScopeValue.WATCHLIVE);
			scopeValues.put("live_draw_list_backup_setting", ScopeValue.WATCHLIVE);
			scopeValues.put("live_exit_guide_music_url", ScopeValue.WATCHLIVE);
			scopeValues.put("live_exit_guide_type", ScopeValue.WATCHLIVE);
			scopeValues.put("live_extra_card_scroll_fix", ScopeValue.WATCHLIVE);
			scopeValues.put("live_fyp_skylight_inner_feed", ScopeValue.WATCHLIVE);
			scopeValues.put("live_inner_post_trans", ScopeValue.WATCHLIVE);
			scopeValues.put("live_full_link_api_state_fix", ScopeValue.WATCHLIVE);
			scopeValues.put("live_i18n_date_format_enable", ScopeValue.WATCHLIVE);
			scopeValues.put("live_inner_abnormal_slide_to_next", ScopeValue.WATCHLIVE);
			scopeValues.put("live_inner_survey_exit_swipe", ScopeValue.WATCHLIVE);
			// The three live_interact_view keys all map to PERFORMANCE. The v2 and v3 remove
			// settings are separate keys, so both coexist in both maps.
			scopeValues.put("live_interact_view_gone_setting_v2", ScopeValue.PERFORMANCE);
			scopeValues.put("live_interact_view_remove_setting_v2", ScopeValue.PERFORMANCE);
			scopeValues.put("live_interact_view_remove_setting_v3", ScopeValue.PERFORMANCE);
			scopeValues.put("live_mobile_to_pc_entrance_from_preview", ScopeValue.WATCHLIVE);
			scopeValues.put("live_room_insert_scroll_state", ScopeValue.WATCHLIVE);
			scopeValues.put("live_short_return_enter_room_slardar_sample_rate", ScopeValue.WATCHLIVE);
			scopeValues.put("live_skylight_clear_screen_opt", ScopeValue.WATCHLIVE);
			scopeValues.put("live_skylight_exit_clear_screen_mode_sync", ScopeValue.WATCHLIVE);
			scopeValues.put("live_top_over_scroll_slardar_sample_rate", ScopeValue.WATCHLIVE);
			scopeValues.put("livesdk_sei_room_check_opt", ScopeValue.WATCHLIVE);
			scopeValues.put("load_more_retry_setting", ScopeValue.WATCHLIVE);
			scopeValues.put("live_new_multi_feed_room_source_list", ScopeValue.WATCHLIVE);
			scopeValues.put("pad_auto_rotate_screen_guide", ScopeValue.WATCHLIVE);
			scopeValues.put("room_status_controller_v2_memeory_opt", ScopeValue.PERFORMANCE);
			scopeValues.put("skylight_backup_data_setting", ScopeValue.WATCHLIVE);
			scopeValues.put("live_inner_survey_ttm_opt", ScopeValue.WATCHLIVE);
			scopeValues.put("live_open_survey_fc_group_spit", ScopeValue.WATCHLIVE);
			// This is the last of the 55 puts. A setting added to buildSettingModels needs its key
			// here as well, or get on this map returns null for that key.
			scopeValues.put("live_mem_leak_detect", ScopeValue.WATCHLIVE);
		}
		return scopeValues;
	}

	// Filled on the first call, keyed by the setting class name.
	public final HashMap<String, LiveSettingModel> buildSettingModels() {
		// Each model is built as (setting key, type name, default). Some get
		// setCacheNoUpdate(true) before they are put, so the stored object already carries the
		// flag. Returning early on a non-empty map keeps the existing models, including any a
		// caller has changed, instead of building new ones.
		if (settingModels.size() > 0) {
			return settingModels;
		}
		// Type names are plain strings: "boolean", "int", "double", "java.lang.String",
		// "java.lang.String[]", "List<Int>" or a config type name. The JsonPrimitive default
		// follows that form: true or false for boolean, a number for int and double, and an empty
		// string for every other type.
		LiveSettingModel slide_guide_up_refactor = new LiveSettingModel("live_slide_up_guide_refactor", "boolean", new JsonPrimitive(false));
		// Local variable names can differ from the key, as with slide_guide_up_refactor for
		// live_slide_up_guide_refactor. Match a model to its scope entry by the first constructor
		// argument, not by the variable.
		settingModels.put("com.bytedance.android.livesdk.chatroom.slide.LiveSlideUpGuideRefactorSetting", slide_guide_up_refactor);

		LiveSettingModel animation_degrade = new LiveSettingModel("live_animation_degrade", "LiveAnimationDegrade", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.chatroom.slide.v1.LiveAnimationDegradeSettings", animation_degrade);

		LiveSettingModel slide_guide_for_follow_sky = new LiveSettingModel("live_slide_guide_for_follow_sky", "int", new JsonPrimitive(0));
		settingModels.put("com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideEnterFromFollowSkySetting", slide_guide_for_follow_sky);

		// This is the first of 22 models given setCacheNoUpdate(true). The other 33 keep whatever
		// value LiveSettingModel starts with. Because the default is an empty string, the
		// string-array type does not get a JSON array here.
		LiveSettingModel slide_guide_show_entrance = new LiveSettingModel("live_slide_guide_show_entrance", "java.lang.String[]", new JsonPrimitive(""));
		slide_guide_show_entrance.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideSetting", slide_guide_show_entrance);

		LiveSettingModel mt_room_slide_up_guide = new LiveSettingModel("live_mt_room_slide_up_guide", "RoomSlideUpGuide", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.chatroom.slide.v1.LiveMtRoomSlideUpGuideSetting", mt_room_slide_up_guide);

		LiveSettingModel slide_up_guide_avoid = new LiveSettingModel("live_slide_up_guide_avoid", "boolean", new JsonPrimitive(false));
		settingModels.put("com.bytedance.android.livesdk.chatroom.slide.v2.LiveSlideUpGuideAvoidSetting", slide_up_guide_avoid);

		// This is one of six int settings. Four of them default to 0, this one to 5 and
		// live_mem_leak_detect to 1.
		LiveSettingModel inner_watch_history_extra_count = new LiveSettingModel("live_inner_watch_history_extra_count", "int", new JsonPrimitive(5));
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.extracard.LiveInnerWatchHistoryExtraCountSetting", inner_watch_history_extra_count);

		LiveSettingModel scroll_up_intercept = new LiveSettingModel("ttlive_scroll_up_intercept", "boolean", new JsonPrimitive(false));
		scroll_up_intercept.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.extracard.LiveScrollUpInterceptOpt", scroll_up_intercept);

		LiveSettingModel adapter_stream_panel = new LiveSettingModel("internal_window_adapter_live_stream_panel", "boolean", new JsonPrimitive(false));
		adapter_stream_panel.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterLiveStreamPanelSetting", adapter_stream_panel);

		// This is one of seven boolean settings whose default is true. The other 17 booleans
		// default to false.
		LiveSettingModel adapter_stream_panel_default = new LiveSettingModel("internal_window_adapter_live_stream_panel_default", "boolean", new JsonPrimitive(true));
		adapter_stream_panel_default.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterLiveStreamPanelDefaultSetting", adapter_stream_panel_default);

		LiveSettingModel user_manual_mute = new LiveSettingModel("internal_window_adapter_user_manual_mute", "boolean", new JsonPrimitive(false));
		user_manual_mute.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterUserManualMuteSetting", user_manual_mute);

		// This and the next three widget-load models all set the cache flag. Two of them share the
		// type name WidgetLoadOptConfig, so the type name alone does not identify a setting.
		LiveSettingModel enter_gradual_widget_load_config = new LiveSettingModel("enter_gradual_widget_load_config", "WidgetLoadOptConfig", new JsonPrimitive(""));
		enter_gradual_widget_load_config.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.EnterGradualModelConfigSetting", enter_gradual_widget_load_config);

		LiveSettingModel widget_load_config = new LiveSettingModel("widget_load_config", "WidgetLoadOptConfig", new JsonPrimitive(""));
		widget_load_config.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetCustomLoadConfigSetting", widget_load_config);

		// The key, class name and type name use different wording here: widget_load_new_framework
		// is stored under WidgetLoadEnableSetting with type WidgetCustomLoadOptConfig. Lookups
		// must use the exact strings.
		LiveSettingModel widget_load_new_framework = new LiveSettingModel("widget_load_new_framework", "WidgetCustomLoadOptConfig", new JsonPrimitive(""));
		widget_load_new_framework.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetLoadEnableSetting", widget_load_new_framework);

		LiveSettingModel widget_load_local_test_enable = new LiveSettingModel("widget_load_local_test_enable", "boolean", new JsonPrimitive(true));
		widget_load_local_test_enable.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetLoadLocalTestEnableSetting", widget_load_local_test_enable);

		// This is the only model in the livefinishcard package that sets the cache flag. The two
		// finish-card models after it keep the starting value.
		LiveSettingModel end_hot_refresh_config = new LiveSettingModel("live_end_hot_refresh_config", "LiveEndHotRefreshConfig", new JsonPrimitive(""));
		end_hot_refresh_config.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.livefinishcard.LiveEndHotRefreshSetting", end_hot_refresh_config);

		LiveSettingModel finish_card_full_to_half_opt_config = new LiveSettingModel("live_finish_card_full_to_half_opt_config", "EndPageFullToHalfOptConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting", finish_card_full_to_half_opt_config);

		LiveSettingModel finish_card_opt_config = new LiveSettingModel("live_finish_card_opt_config", "EndPageOptConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting", finish_card_opt_config);

		LiveSettingModel push_live_end_use_simple_feed = new LiveSettingModel("push_live_end_use_simple_feed", "boolean", new JsonPrimitive(false));
		settingModels.put("com.bytedance.android.livesdk.livefinishcard.LivePushLiveEndUseSimpleFeed", push_live_end_use_simple_feed);

		LiveSettingModel viewpager_can_scroll_fix = new LiveSettingModel("live_viewpager_can_scroll_fix", "boolean", new JsonPrimitive(false));
		viewpager_can_scroll_fix.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.liveroom.LiveViewpagerCanScrollFixSetting", viewpager_can_scroll_fix);

		// The config-type default is an empty string, the same as for every other non-primitive
		// type in this method.
		LiveSettingModel surface_view_scene = new LiveSettingModel("live_surface_view_scene", "SurfaceViewScene", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveSurfaceViewSceneSetting", surface_view_scene);

		LiveSettingModel live_pip_use_surfaceview = new LiveSettingModel("live_pip_use_surfaceview", "boolean", new JsonPrimitive(false));
		settingModels.put("com.bytedance.android.livesdk.pip.LivePipUseSurfaceViewSetting", live_pip_use_surfaceview);

		LiveSettingModel show_friend_post_push_inner_live = new LiveSettingModel("live_show_friend_post_push_inner_live", "LiveAvoidFriendPostPushConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveAvoidFriendPostPushExp", show_friend_post_push_inner_live);

		// The three clear-screen models all default to false and all set the cache flag before
		// being put.
		LiveSettingModel feature_entry_completion_config = new LiveSettingModel("live_clear_screen_feature_entry_completion", "boolean", new JsonPrimitive(false));
		feature_entry_completion_config.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveClearScreenFeatureEntryCompletionSetting", feature_entry_completion_config);

		LiveSettingModel live_clear_screen_session_persistence_config = new LiveSettingModel("live_clear_screen_session_persistence", "boolean", new JsonPrimitive(false));
		live_clear_screen_session_persistence_config.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveClearScreenSessionPersistenceSetting", live_clear_screen_session_persistence_config);

		LiveSettingModel live_clear_screen_trigger_hot_zone_opt_config = new LiveSettingModel("live_clear_screen_trigger_hot_zone_opt", "boolean", new JsonPrimitive(false));
		live_clear_screen_trigger_hot_zone_opt_config.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveClearScreenTriggerHotZoneOptSetting", live_clear_screen_trigger_hot_zone_opt_config);

		// Both the string-array and the config model for the draw-list backup default to an
		// empty-string JsonPrimitive, not a JSON array or object.
		LiveSettingModel draw_list_backup_entrance = new LiveSettingModel("live_draw_list_backup_entrance", "java.lang.String[]", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveDrawListBackupEntrance", draw_list_backup_entrance);

		LiveSettingModel draw_list_backup_setting = new LiveSettingModel("live_draw_list_backup_setting", "LiveDrawListBackupConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveDrawListBackupSetting", draw_list_backup_setting);

		// The two exit-guide settings are the only "java.lang.String" types. Both default to an
		// empty string.
		LiveSettingModel live_exit_guide_music_url_setting = new LiveSettingModel("live_exit_guide_music_url", "java.lang.String", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveExitGuideMusicUrlSetting", live_exit_guide_music_url_setting);

		LiveSettingModel live_exit_guide_type_setting = new LiveSettingModel("live_exit_guide_type", "java.lang.String", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveExitGuideTypeSetting", live_exit_guide_type_setting);

		LiveSettingModel live_extra_card_scroll_fix_setting = new LiveSettingModel("live_extra_card_scroll_fix", "boolean", new JsonPrimitive(true));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveExtraCardScrollFixSetting", live_extra_card_scroll_fix_setting);

		// The int keys live_fyp_skylight_inner_feed, live_inner_post_trans and
		// live_inner_abnormal_slide_to_next all default to 0. Their class names
		// (LiveFYPSkylightSlideOpt, LiveFeedApiPostExp, LiveInnerAbnormalSlideSetting) do not
		// repeat the key wording.
		LiveSettingModel live_fyp_skylight_inner_feed = new LiveSettingModel("live_fyp_skylight_inner_feed", "int", new JsonPrimitive(0));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveFYPSkylightSlideOpt", live_fyp_skylight_inner_feed);

		LiveSettingModel live_inner_post_trans = new LiveSettingModel("live_inner_post_trans", "int", new JsonPrimitive(0));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveFeedApiPostExp", live_inner_post_trans);

		LiveSettingModel live_full_link_api_state_fix = new LiveSettingModel("live_full_link_api_state_fix", "boolean", new JsonPrimitive(false));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveFullLinkApiStateFixSetting", live_full_link_api_state_fix);

		LiveSettingModel live_i18n_date_format_enable = new LiveSettingModel("live_i18n_date_format_enable", "boolean", new JsonPrimitive(false));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveI18nDateFormatSetting", live_i18n_date_format_enable);

		LiveSettingModel live_inner_abnormal_slide = new LiveSettingModel("live_inner_abnormal_slide_to_next", "int", new JsonPrimitive(0));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveInnerAbnormalSlideSetting", live_inner_abnormal_slide);

		// This is a true-default boolean that also sets the cache flag, as does
		// live_skylight_exit_clear_screen_mode_sync below.
		LiveSettingModel live_inner_survey_exit_swipe = new LiveSettingModel("live_inner_survey_exit_swipe", "boolean", new JsonPrimitive(true));
		live_inner_survey_exit_swipe.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveInnerSurveyExitSwipe", live_inner_survey_exit_swipe);

		// The three interact-view models share the type name "Config", all set the cache flag and
		// all map to PERFORMANCE in getScopeValues.
		LiveSettingModel interact_gone_setting_v2 = new LiveSettingModel("live_interact_view_gone_setting_v2", "Config", new JsonPrimitive(""));
		interact_gone_setting_v2.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveInteractViewGoneSettingV2", interact_gone_setting_v2);

		LiveSettingModel interact_remove_setting_v2 = new LiveSettingModel("live_interact_view_remove_setting_v2", "Config", new JsonPrimitive(""));
		interact_remove_setting_v2.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV2", interact_remove_setting_v2);

		LiveSettingModel interact_remove_setting_v3 = new LiveSettingModel("live_interact_view_remove_setting_v3", "Config", new JsonPrimitive(""));
		interact_remove_setting_v3.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV3", interact_remove_setting_v3);

		LiveSettingModel mobile_to_pc_entrance_from_preview = new LiveSettingModel("live_mobile_to_pc_entrance_from_preview", "java.lang.String[]", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveMobileToPcEntranceFromPreviewSetting", mobile_to_pc_entrance_from_preview);

		// The type name "List<Int>" is passed through exactly as written, with an empty-string
		// default like the array types.
		LiveSettingModel live_room_insert_scroll_state = new LiveSettingModel("live_room_insert_scroll_state", "List<Int>", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveRoomInsertScrollState", live_room_insert_scroll_state);

		// This is one of the two double settings and the only non-integer numeric defaults in the
		// method: 0.0001 here and 0.05 for live_top_over_scroll_slardar_sample_rate.
		LiveSettingModel live_short_return_enter_room_slardar_sample_rate = new LiveSettingModel("live_short_return_enter_room_slardar_sample_rate", "double", new JsonPrimitive(0.0001));
		live_short_return_enter_room_slardar_sample_rate.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveShortReturnEnterRoomSlardarSampleRateSetting", live_short_return_enter_room_slardar_sample_rate);

		LiveSettingModel live_skylight_clear_screen_opt = new LiveSettingModel("live_skylight_clear_screen_opt", "boolean", new JsonPrimitive(true));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveSkylightClearScreenOptSetting", live_skylight_clear_screen_opt);

		LiveSettingModel live_skylight_exit_clear_screen_mode_sync = new LiveSettingModel("live_skylight_exit_clear_screen_mode_sync", "boolean", new JsonPrimitive(true));
		live_skylight_exit_clear_screen_mode_sync.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.setting.LiveSkylightExitClearScreenModeSyncSetting", live_skylight_exit_clear_screen_mode_sync);

		// Unlike the other double setting above, this one does not set the cache flag.
		LiveSettingModel live_top_over_scroll_slardar_sample_rate = new LiveSettingModel("live_top_over_scroll_slardar_sample_rate", "double", new JsonPrimitive(0.05));
		settingModels.put("com.bytedance.android.livesdk.setting.LiveTopOverScrollSlardarSampleRateSetting", live_top_over_scroll_slardar_sample_rate);

		LiveSettingModel livesdk_sei_room_check_opt = new LiveSettingModel("livesdk_sei_room_check_opt", "boolean", new JsonPrimitive(false));
		settingModels.put("com.bytedance.android.livesdk.setting.LivesdkSeiRoomCheckOptSetting", livesdk_sei_room_check_opt);

		LiveSettingModel load_more_retry_setting = new LiveSettingModel("load_more_retry_setting", "LoadMoreRetryConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.LoadMoreRetrySetting", load_more_retry_setting);

		LiveSettingModel live_multi_feed_room_source = new LiveSettingModel("live_new_multi_feed_room_source_list", "java.lang.String[]", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.MultiFeedRoomSourceSetting", live_multi_feed_room_source);

		LiveSettingModel pad_auto_rotate_screen_guide = new LiveSettingModel("pad_auto_rotate_screen_guide", "PadAutoRotateScreenGuideSettingConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.PadAutoRotateScreenGuideSetting", pad_auto_rotate_screen_guide);

		// The key must keep this exact spelling, because getScopeValues uses the same string to
		// pair with this model.
		LiveSettingModel room_status_controller_v2_memeory_opt = new LiveSettingModel("room_status_controller_v2_memeory_opt", "boolean", new JsonPrimitive(true));
		settingModels.put("com.bytedance.android.livesdk.setting.RoomStatusControllerV2MemoryOptSetting", room_status_controller_v2_memeory_opt);

		LiveSettingModel skylight_backup_data_setting = new LiveSettingModel("skylight_backup_data_setting", "SkylightBackupDataConfig", new JsonPrimitive(""));
		settingModels.put("com.bytedance.android.livesdk.setting.SkylightBackupDataSetting", skylight_backup_data_setting);

		// The two survey models here both default to false and set the cache flag, like
		// live_inner_survey_exit_swipe earlier.
		LiveSettingModel live_inner_survey_ttm_opt = new LiveSettingModel("live_inner_survey_ttm_opt", "boolean", new JsonPrimitive(false));
		live_inner_survey_ttm_opt.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.survey.fullscreenstyle.LiveInnerSurveyTtmOptSetting", live_inner_survey_ttm_opt);

		LiveSettingModel live_survey_group_spit = new LiveSettingModel("live_open_survey_fc_group_spit", "boolean", new JsonPrimitive(false));
		live_survey_group_spit.setCacheNoUpdate(true);
		settingModels.put("com.bytedance.android.livesdk.survey.util.LiveOpenSurveyFcGroupSpitSetting", live_survey_group_spit);

		// This is the last model, and its key is also the last put in getScopeValues, so both
		// lists end aligned at 55 entries.
		LiveSettingModel live_mem_leak_detect = new LiveSettingModel("live_mem_leak_detect", "int", new JsonPrimitive(1));
		settingModels.put("com.bytedance.android.livesdk.watch.memleak.LiveMemLeakDetectSetting", live_mem_leak_detect);

		// Returns the same field on every call, so edits made by one caller are seen by all later
		// ones.
		return settingModels;
	}
}
