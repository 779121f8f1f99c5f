/*
 * Fills one shared, static map with ConfigItem entries keyed by name. Each entry is built from a
 * SaveConfigType$ConfigType tag, a default value and three boolean flags. The map stays empty
 * until a caller runs the two static methods, and each of them only calls HashMap.put. Running a
 * method again therefore replaces entries with fresh ConfigItem objects built from the same
 * arguments, and the entry count does not grow. The two methods write disjoint key ranges, so they
 * can run in either order and yield the same 200 entries. Readers use the public map directly, and
 * HashMap iteration does not keep the sorted order of the put calls.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of AB config items, keyed by config name.
 */
public final class AbConfigRegistry {

    /**
     * The final modifier fixes only the reference. Any caller can still put or remove entries. The
     * map is empty after class initialization, so get returns null for every key until one of the
     * methods below has run.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Makes 100 put calls whose keys rise in strict ASCII order from debug_bubble_add_time to
     * dex2oat_report_event, so no key repeats within the method. dex2oat_weak_ref_opt, the next
     * key in that order, opens the other method's range, which means the split falls inside the
     * dex2oat_ prefix.
     */
    public static void addDebugToDex2oatItems() {
        // The first argument tags the kind of value and the second is its default. Autoboxing
        // turns the literal 0 into an Integer, which matches the INT tag. The three trailing
        // booleans go straight to ConfigItem, and this class never reads them back.
        configItems.put("debug_bubble_add_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // BOOLEAN defaults box to Boolean, here Boolean.TRUE. Its flags (false, false, false)
        // differ from the entry above, so each key carries its own combination rather than a
        // shared preset.
        configItems.put("debug_default_open_feed_platform", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("debug_event_log_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("debug_mock_ai_portrait_quota_left_notify", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("debug_quick_mention_at_tako", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("debug_replace_http_to_https", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // For LONG entries the L suffix matters: 10000L boxes to Long, but a bare 10000 would box
        // to Integer, and the stored default would then not match its LONG tag.
        configItems.put("debug_stay_time_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, false, false));
        configItems.put("debug_text_font_cache_tools", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The ConfigItem is built before put runs, so a repeat call builds a new object even when
        // the key is already present, and put then replaces the old one.
        configItems.put("decision_maker_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, true, false));
        configItems.put("decode_j_object_opt_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("decoder_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every OBJECT entry in this class passes null as its default. For these keys only the
        // type tag and the flags hold information.
        configItems.put("decoupling_ecom_lynx_channals", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("deep_link_dm_optimize_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("deep_link_pdp_optimize_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("deep_link_to_chat_illegal_compensation_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("deep_memory_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every deeplink_ key sorts after every deep_ key because ASCII puts the underscore (0x5F)
        // before the letter l (0x6C). Among the deeplink_ keys, deeplink_3p_h5_whitelist comes
        // first because digits sort before letters.
        configItems.put("deeplink_3p_h5_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("deeplink_activity_saf_v4", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("deeplink_activity_skip_immersive", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("deeplink_bcm_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("deeplink_clear_root_scene_component_factory_null", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // In this method the last flag is true only here and for deeplink_search_single_activity,
        // delay_interest_selection_cancel and deprecation_enhancement_experiment_android_1. Every
        // other entry passes false.
        configItems.put("deeplink_pass_through_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("deeplink_search_single_activity", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("deeplink_slow_code_clean_exp_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("deeplink_webview_back_to_main_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("default_beauty_off", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("default_cover_urls", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // DOUBLE needs a floating-point literal: 1.0 boxes to Double, while 1 would box to Integer
        // and 1.0f to Float.
        configItems.put("default_download_cache_clean_percentage", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.0, true, false, false));
        configItems.put("default_frame_extraction_long_side", new ConfigItem(SaveConfigType$ConfigType.INT, 256, true, false, false));
        configItems.put("default_lyrics_effect_apply_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // STRING defaults are stored as digit-only text. Nothing in this class parses them, so
        // they stay String objects rather than numbers.
        configItems.put("default_text_image_comment_template_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "7627083855031177745", true, false, false));
        configItems.put("default_text_image_template_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "7520575277810848257", true, false, false));
        configItems.put("defer_audio_capture_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The negative default goes into the map unchanged, since put does no range check on
        // ConfigItem arguments.
        configItems.put("degradation_pendinginterval", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("delay_aigc_safety_provider_register", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("delay_check_point_until_async_apply_done", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("delay_init_dynamic_popup_gecko", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("delay_interest_selection_cancel", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, true));
        configItems.put("delay_minor_ui_group_component", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("delay_request_touchpoints", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("delay_smart_service_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("delete_block_user_item_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("delete_card_handler_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("delete_iab_ua_version", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("delete_iab_ua_wv", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("deprecation_enhancement_experiment_android_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("des_translation_with_new_protocol", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("desc_collapse_target_lines", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("desc_incremental_info_length", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        // The INT tag makes -1 box to Integer. degradation_pendinginterval above uses -1L, which
        // boxes to Long, and the two boxed values are not equal, because Integer.equals returns
        // false for a Long.
        configItems.put("detach_current_thread_crash_fix_ab2", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("detail_async_inflate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_cell_enable_anole", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("detail_comment_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_delay_adjacent_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_enable_fragment_commit_lazy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_explore_offline_enter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_feed_use_independent_player", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_jsb_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("detail_long_press_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The key keeps the capital N in preloadNum. HashMap compares keys with String.equals, so
        // a lookup with an all-lowercase spelling would return null.
        configItems.put("detail_lynx_card_preloadNum", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("detail_multi_measure", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_open_delay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_component_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("detail_page_demand_load_page_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_leak_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_page_need_friend_tag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_need_standardize_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_new_scheme", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("detail_page_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_player_preload_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_recreate_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_recreate_exp_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("detail_page_scroll_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_page_style_adjustment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_perf_mob_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_play_msg_ahead", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_player_release_leak_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("detail_redundant_live_data_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_saf_allow_recycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_saf_eventbus_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_saf_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_saf_immersionbar_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_saf_intercept_vscope", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_saf_transition_anim", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("detail_saf_use_fragment_view_as_scene_root_view", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_search_bar_style_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("detail_shoot_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("detail_sticker_empty_handoff_model_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("device_active_enable_downgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("device_active_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("device_approval_v2_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("device_audio_playback_ability_bundle", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("device_reset_did_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("device_screen_info_cache_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("device_zti_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // device_zti_config_p2 is a separate key from device_zti_config. HashMap matches whole
        // strings, so the shared prefix does not link the two entries.
        configItems.put("device_zti_config_p2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("device_zti_enable_vkp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("dex2oat_force_close", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dex2oat_monitor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // Last key of this method in ASCII order. A new key that sorts after it but before
        // dex2oat_weak_ref_opt fits this list, because the put calls are grouped by sorted key
        // range.
        configItems.put("dex2oat_report_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Makes another 100 put calls, with keys in strict ASCII order from dex2oat_weak_ref_opt to
     * disable_history_from_fashion. None of these keys appears in addDebugToDex2oatItems, so after
     * both methods run the map holds 200 entries whichever ran first. If a key were added to both
     * lists, the put that ran last would win.
     */
    public static void addDfToDisableItems() {
        configItems.put("dex2oat_weak_ref_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The dex_cache_ keys follow the dex2oat_ keys because in ASCII the digit 2 (0x32) sorts
        // before the underscore (0x5F).
        configItems.put("dex_cache_expand_ab_p", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dex_cache_full_cache_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("dex_reclaim_check_apex", new ConfigItem(SaveConfigType$ConfigType.INT, 35, true, true, false));
        // Among the df_ keys, the last flag is true only for the camera, custom, plugin, unify,
        // rtc, search and ve preload entries. The other df_ entries pass false, so the flag varies
        // independently of the key prefix.
        configItems.put("df_camera_biz_preload_cfg_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_custom_preload_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("df_install_artifact_verify_refresh_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("df_non_new_user_uninstall_list_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This key and df_player_optional_preload_exp both pass LONG with -1L. Each put still
        // builds its own ConfigItem, so the two entries are separate objects even though their
        // arguments are identical.
        configItems.put("df_player_combo_preload_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("df_player_optional_preload_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("df_plugin_preload_strategy_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_preload_unify_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("df_rtc_preload_cfg_exp_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_search_preload_cfg_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_statistics_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("df_ttwebview_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("df_ug_uninstall_list_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("df_uninstall_list_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("df_uninstall_switch_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("df_ve_preload_cfg_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("diagnosis_binder_thread_list_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // The DOUBLE default 2.0 boxes to Double. A FLOAT default like the 0f entries below boxes
        // to Float, and Double.valueOf(2.0).equals(2.0f) is false, so the literal must match the
        // tag.
        configItems.put("diagnosis_cpu_speed_threshold", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 2.0, true, false, false));
        configItems.put("diagnosis_drop_frame", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("diagnosis_drop_frame_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, false, false));
        // 0f boxes to Float, which matches the FLOAT tag. Writing 0 or 0.0 here would store an
        // Integer or a Double instead.
        configItems.put("diagnosis_drop_frame_report_sample_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("diagnosis_drop_frame_sample_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("diagnosis_drop_frame_scene", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("diagnosis_fps_top_n_vv", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, true, false));
        configItems.put("diagnosis_io_thread_list_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("diagnosis_lock_duration_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 15000L, true, false, false));
        configItems.put("diagnosis_lock_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Keys in one group use different types: this interval is LONG 60L, while
        // diagnosis_lock_exp is INT 0 and the lock sample is FLOAT 0f. A new neighbouring key must
        // therefore take its own tag and a matching literal rather than copying the line above.
        configItems.put("diagnosis_lock_interval_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 60L, true, false, false));
        configItems.put("diagnosis_lock_sample_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("diagnosis_lock_thread_list_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("diagnosis_metric_core_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("diagnosis_runnable_duration_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, false, false));
        configItems.put("diagnosis_runnable_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("diagnosis_runnable_interval_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 60L, true, false, false));
        configItems.put("diagnosis_runnable_sample_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("diff_refresh_threshold", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("diff_util_use_uuid_only", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("different_nearby_feed_recommendation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("digg_list_router_intercept", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("digg_ui_optimize_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
        configItems.put("digital_wellbeing_template", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("direct_to_camera_allow_full_song", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_3d_restore", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This key sits between disable_3d_restore and disable_account_switch_in_setting because
        // ASCII puts digits first, then uppercase letters, then lowercase ones. HashMap keys are
        // case-sensitive, so lookups must use the capital letters exactly as written.
        configItems.put("disable_FYP_feature_bits_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_account_switch_in_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_ad_bookmark_in_panel", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_ad_tag_use_dot_logic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_all_tt_to_dsp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_audio_manager_helper", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_auto_play_resource_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_auto_show_prop_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_autocut_path_adjust_clip_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_autocut_preload_visible_pos", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_backup_draft_return_to_shoot_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_block_publish_when_list_loading", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_bulletin_link_preview_content_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_child_mode_saved_media_in_private_album_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_click_search_card_above_ask_tako", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_coin_feed_banner_ad_autoplay_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_commerce_feed_mount_slardar_exception", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_commerce_feed_show_slardar_exception", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_commerce_slardar_exception", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_cover_hide_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_creative_model_string", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("disable_debug_optimize_anchor_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("disable_deeplink_by_gp_referral", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        // From here through disable_delay_ws_request, and again at disable_dvm_linear_alloc_opt,
        // BOOLEAN entries pass null instead of true or false, with all flags false. The default
        // read from these items is therefore null, while every other BOOLEAN entry in the class
        // has a real Boolean.
        configItems.put("disable_delay_ab_sdk_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_app_alert_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_fetch_samecity_active_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_fetch_share_setting_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_fetch_user_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_sec_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_token_beat_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_delay_ws_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_desc_link_for_comment_text_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_dex2oat_memory_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_dex2oat_strategy_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The STRING default is stored exactly as written. Registration does not parse or check
        // it, so any change to the literal goes into the map unchanged.
        configItems.put("disable_dm_by_age_restriction_link", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://roma_redirect/?spark_page=uas-age-home&enter_from=DM", false, false, false));
        configItems.put("disable_draft_file_unexpected_delete", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The middle flag is true here, the same (true, true, false) pattern used by
        // df_ttwebview_optimize and by the diagnosis thread-list objects. Flag combinations cut
        // across the type tags and prefixes.
        configItems.put("disable_duplicate_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("disable_dvm_linear_alloc_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_edit_pre_upload_when_edited", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_ep_cancel_back_edit_with_filter_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_external_media_load_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_feed_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_fix_carousel_icon_race_condition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_fix_music_collect_tab_deduplicate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_fix_sponsored_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_fix_toast_unable_dismiss", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_friends_v3_anchor_max_width_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_full_width_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // An INT entry with the last flag true, like the BOOLEAN disable_deeplink_by_gp_referral
        // above. The flag does not depend on the type tag.
        configItems.put("disable_got_in_passkey", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("disable_gps_for_poi_revisit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_guess_from_fashion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // An INT default of 0 with all flags false, the same pattern as
        // disable_debug_optimize_anchor_icon. Where a line sits among the put calls only affects
        // how the list reads, since HashMap lookup ignores insertion order.
        configItems.put("disable_hide_view_mandatory_login", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // Last key of this method and of the class in ASCII order. A new key that sorts after it
        // extends this method's range rather than the other one's.
        configItems.put("disable_history_from_fashion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
