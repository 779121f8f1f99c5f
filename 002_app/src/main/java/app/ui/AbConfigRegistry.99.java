/*
 * Fills one shared static map with default ConfigItem entries, each keyed by a setting-name string
 * and built from a SaveConfigType$ConfigType tag, a boxed default value and three boolean flags.
 * Two static methods split the entries into batches in name order. The first runs up to
 * feed_launcher_shortcut_add_settings, and the second continues from
 * feed_left_tag_priority_settings to the end. Neither method is called in this class, so
 * configItems stays empty until a caller runs them. Each entry is a HashMap put, so a repeated
 * call replaces every key with a fresh ConfigItem built from the same arguments, and readers look
 * items up in configItems by name.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, with static members only, so every caller works on the one configItems map rather than a
 * per-instance copy.
 */
public final class AbConfigRegistry {

    // Default config items keyed by setting name.
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first batch of feed defaults into configItems and returns nothing. Each put
     * overwrites any earlier entry under the same key. The two batches share no key, so running
     * this before or after registerSecondFeedConfigs, or twice, leaves the same set of keys and
     * values as a single call. Values are stored exactly as passed, with no checks on type or
     * range.
     */
    public static void registerFirstFeedConfigs() {
        // The first argument tags the value kind and the second is the default boxed to match it:
        // BOOLEAN rows pass Boolean.TRUE or Boolean.FALSE, and INT rows autobox an int literal to
        // Integer. The three trailing booleans go straight to ConfigItem; nothing in this class
        // reads them back.
        configItems.put("feed_cover_image_preload_on_cold_start", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_cover_image_preload_use_small_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The literal 0 autoboxes through Integer.valueOf, so the stored default is an Integer,
        // agreeing with the INT tag.
        configItems.put("feed_cur_view_holder_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT default is 4 where most neighbouring INT rows use 0. The number is stored
        // unchanged, and nothing here reads it or bounds it.
        configItems.put("feed_data_api_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
        configItems.put("feed_delete_new_user_record_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_desc_fling_scroll", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT rows pass null as the default, so a lookup returns a ConfigItem whose default
        // value is null rather than any empty object.
        configItems.put("feed_desc_see_more_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_destroy_recover", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This row passes false as the first flag where most of its neighbours pass true. Flags
        // are given per entry, so editing one row changes only that key's item.
        configItems.put("feed_detail_clear_out_state", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feed_detail_oom_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_detail_oom_fix_exp_dangerous", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_detail_oom_fix_exp_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_detail_page_marquee_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_detail_panel_list_release_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Another row with the first flag false; the default is still Boolean.FALSE like the
        // surrounding oom rows.
        configItems.put("feed_detail_transaction_too_large_print", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("feed_digg_fake_write_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT default of 1 combined with a false first flag; both values are stored as written.
        configItems.put("feed_digg_monitor_open", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("feed_digg_no_net", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_digg_no_net_toast", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_digg_with_retry", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_dislike_button_behavior", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_do_frame_ahead_reverse_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // LONG defaults use the L suffix so the autoboxed value is a Long. Writing 1000 without it
        // would box to Integer and no longer agree with the LONG tag. This row also sets the
        // second flag true, as several downgrade rows below do.
        configItems.put("feed_doframe_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, 1000L, true, true, false));
        // A negative Long default, stored as written; no range check is applied to it here.
        configItems.put("feed_downgrade_component_fallback_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, true, false));
        configItems.put("feed_downgrade_component_split_to_msg_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // String literals are interned, so every STRING row that passes "" shares one String
        // instance as its default.
        configItems.put("feed_downgrade_component_split_to_msg_fyp_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        configItems.put("feed_downgrade_component_split_to_msg_other_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        configItems.put("feed_downgrade_component_sync_trigger_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_downgrade_component_v2_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_downgrade_exp_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // BOOLEAN row whose default is Boolean.TRUE and which sets both of the first two flags
        // true.
        configItems.put("feed_downgrade_framework_refactor_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        configItems.put("feed_downgrade_miss_default_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_downgrade_startup_end_scene_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_downgrade_swipe_scene_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_downgrade_to_scroll_end_component_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        configItems.put("feed_downgrade_to_scroll_end_component_priority_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_downgrade_to_scroll_on_page_selected_end_component_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        configItems.put("feed_download_non_aigc_c2pa_write_fix_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_drop_reason_expand", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_dynamic_bugfix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_dynamic_bugfix_exp_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // OBJECT row with all three flags false, unlike most OBJECT rows above, which set the
        // first flag true.
        configItems.put("feed_dynamic_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_dynamic_feature_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_dynamic_slide_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_ec_card_client_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_ec_card_delay_insert_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("feed_ec_card_disable_insert_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_ec_card_enhanced_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_ec_card_track_from_server", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_ec_lynx_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // INT default 0 with the second flag true, the same flag pattern as the downgrade split
        // rows earlier in this batch.
        configItems.put("feed_enable_six_tabs", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_event_optimize_diff_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_event_report_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_extend_penal_long_press_range", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_favorite_anim_align_like", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_favorite_to_save", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fetch_model_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fix_ad_scroll_judge", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fix_back_when_pinching_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_fix_cell_context_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_fix_datacenter_npe_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("feed_fix_profile_scroll_judge", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fix_slide_issue", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_foldable_desc_layout_refresh_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_followed_avatar_spacing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_fps_duration_abnormal_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fps_monitor_memory_leak_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // BOOLEAN row with the first two flags true; the default stays Boolean.FALSE.
        configItems.put("feed_fragment_hierarchydata_exp_2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("feed_frame_degradation_mills", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fyp_recreate_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_fyp_recreate_opt_exp_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_gecko_res_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_gesture_controller_v2_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_gesture_hotfix_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // 200 is the largest INT default in this class and is boxed to Integer like the rest. As
        // with the other numbers, nothing here validates it.
        configItems.put("feed_global_consume_count", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        // The first flag is false here while the default is Boolean.TRUE; the two are independent
        // arguments.
        configItems.put("feed_handle_generic_motion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        // INT default 3, stored unchanged as an Integer.
        configItems.put("feed_hashtag_simplify", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("feed_high_occlusion_iteration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_hotspot_monitor_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_image_dns_optimization_ignore_ttl", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_image_dns_optimization_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_inactive_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This and the next two infra launch rows share the same shape: INT, default 0, first and
        // second flags true.
        configItems.put("feed_infra_launch_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_infra_launch_log_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_infra_launch_perf_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_infra_perf_config_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_infra_riskapi_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_infra_skip_launch_opt_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_infra_viewtree_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_infra_visibility_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_init_fetch_delay_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_interact_action_to_request_start_report_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_interact_component_default_downgrade_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        configItems.put("feed_item_type_cache_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_item_type_cache_opt_exp_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_jato_queue_buffer_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_label_zero_number_to_string", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_landscape_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_launcher_shortcut_add_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Last entry of the first batch. The second batch starts at the next name in order, so the
        // key ranges of the two methods do not overlap.
        configItems.put("feed_launcher_shortcut_add_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }

    /**
     * Puts the second batch of feed defaults into configItems in the same way as
     * registerFirstFeedConfigs. Its keys are disjoint from the first batch, so the two methods can
     * run in either order and give the same map. A repeated call overwrites each key with a new
     * ConfigItem built from identical arguments.
     */
    public static void registerSecondFeedConfigs() {
        configItems.put("feed_left_tag_priority_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A STRING row with a non-empty literal default, unlike the STRING rows in the first
        // batch, which all pass "".
        configItems.put("feed_less_hashtags", new ConfigItem(SaveConfigType$ConfigType.STRING, "default", true, false, false));
        // INT default 2, boxed to Integer and stored without checks.
        configItems.put("feed_like_effect3", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("feed_live_add_performance_producer_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_live_card_fluency_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_live_card_fps_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_live_card_widget_load_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_live_card_widget_load_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_live_card_widget_load_release", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_live_card_widget_load_time_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_live_class_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_live_overdraw_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_live_status_batch_query_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_load_more_ml", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_load_more_ml_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_load_more_new_style_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Both load-more threshold rows are LONG and use L-suffixed literals, 2000L here and 500L
        // on the next row, so each default boxes to Long.
        configItems.put("feed_load_more_new_style_exp_loading_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 2000L, true, false, false));
        configItems.put("feed_load_more_new_style_exp_rotate_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, true, false, false));
        configItems.put("feed_load_more_params_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_load_more_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_loadmore_message_queue_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_long_press_new_interval_live", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_long_press_new_interval_normal", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_long_press_new_interval_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN row with all three flags false.
        configItems.put("feed_long_press_panel_support_all_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The only FLOAT row in this class. The f suffix keeps 0.25f a float literal, and
        // Float.valueOf boxes it to Float; a plain 0.25 would be a double and box to Double, which
        // would not match the FLOAT tag.
        configItems.put("feed_long_press_speed_up_custom_width_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.25f), true, false, false));
        configItems.put("feed_long_press_speed_up_disable_vibrate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_low_end_component_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_low_end_device_opt_event_bus", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_low_end_device_opt_fold_device_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_low_end_device_opt_rec_user_load", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_lynx_card_destroy_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // OBJECT row with a null default and the first two flags true, the same shape as the lynx
        // load refactor row below.
        configItems.put("feed_lynx_card_fallback_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("feed_lynx_card_load_refactor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // BOOLEAN row defaulting to Boolean.TRUE with every flag false.
        configItems.put("feed_lynx_card_music_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feed_lynx_card_network_load_process_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("feed_lynx_card_opt_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_lynx_card_param_exp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_lynx_card_param_exp_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_lynx_card_resizable_layout_environment_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_lynx_card_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // OBJECT row with the first two flags true; the default is still null.
        configItems.put("feed_lynx_card_strategy_group", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("feed_lynx_insert_card_search_fyp_image_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_lynx_insert_card_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Another STRING row with a non-empty literal default, passed as given.
        configItems.put("feed_min_gap_strategy_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "min_gap_detection", true, false, false));
        configItems.put("feed_missing_component_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_mob_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This row and the monitor rows that follow set both of the first two flags true for INT
        // defaults.
        configItems.put("feed_monitor_enable_gc_info_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_monitor_scroll_cpu_duration_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_monitor_split_error_fix_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_monitor_split_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // INT default 20 among otherwise zero-valued monitor rows, stored unchanged.
        configItems.put("feed_monitor_split_time_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, true, false));
        configItems.put("feed_multi_tab_order", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_music_holdout_remove_music_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_music_title_label_blocklist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_music_title_moved_to_panel_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_music_title_moved_to_panel_scene_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_music_title_softened_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_music_title_softened_scene_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_mutant_card_mob_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_network_api_mob_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_new_pinch_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_new_user_survey_signal", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_offline_recorder_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_onsuccess_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT row with the first two flags true, so a change to its flags affects only this
        // key.
        configItems.put("feed_other_components_aggregation_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("feed_page_change_to_panel_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_page_scrolled_notify_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_page_selected_do_frame_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_page_selected_mode_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_page_selected_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_pager_dispatch_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_paging_duration_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_paging_duration_model_config_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_panel_downgrade_component_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("feed_photo_class_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_pip_show_condition_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_platform_preload_ability_2970", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_play_icon_async", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT row with all flags false; like the other OBJECT rows it stores a null default.
        configItems.put("feed_play_mob_correct_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_play_progress_continue_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_player_load_more_preload_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_player_net_strategy_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_player_reuse_surface_texture_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_player_session_clean_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_plugin_progress_bar_debug_mock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The one row in the class that passes true as the third flag; every other row passes
        // false there.
        configItems.put("feed_plugin_progress_bar_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("feed_populate_partition_delay_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_populate_partition_mode_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_populate_partition_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_popup_manager_bugfix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_preload_weaknet_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_prepare_check_video_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_prepare_push_control_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_prerender_degrade_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_progress_extend_ohr_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT row with the first two flags true, unlike the plain INT rows around it.
        configItems.put("feed_progressbar_downgrade_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_prompt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_prompt_skip_action_fix_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Last put in the second batch. When the method returns, every key of this batch is
        // present in configItems.
        configItems.put("feed_prop_pin_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

}
