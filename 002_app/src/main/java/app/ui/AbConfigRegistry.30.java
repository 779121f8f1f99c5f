/*
 * Fills one shared static map from a setting key to a ConfigItem, so that a get by key returns the
 * item's type tag, its value and the three flags it was built with. Two static methods do the
 * filling, each with 100 HashMap.put calls on literal arguments; neither reads the map or returns
 * anything. One method writes only keys beginning with "search_" and the other only keys beginning
 * with "b", so the two key sets never overlap and the methods can run in either order. Until a
 * method has run, none of its keys is in the map and a get for one of them returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state. The map and both methods are static, so callers reach them through the
 * class name, and final stops subclassing.
 */
public final class AbConfigRegistry {

    // Config items keyed by their setting name
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers search-related config values
    public static void registerSearchConfigs3() {
        // Each ConfigItem takes, in order, a type tag, a value of that tag's kind, and three
        // booleans whose meaning lives in ConfigItem. put replaces any item already stored under
        // the same key. Running this method twice therefore still leaves 100 search keys, each
        // holding a new ConfigItem built from the same arguments.
        configItems.put("search_root_fragment_experiment_fix_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // From here through the p4 keys, the root fragment experiment entries mostly share INT, 0,
        // true, true, false. The p2_btm, p2_lc and p2_vm variants just below differ by having the
        // second flag false.
        configItems.put("search_root_fragment_experiment_p2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p2_btm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_root_fragment_experiment_p2_lc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_root_fragment_experiment_p2_vm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_root_fragment_experiment_p3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_arch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_assem", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_cs", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_feed_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_main", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_rs", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p3_strong_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p4_comment_highlight", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p4_comment_related", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p4_feedbar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_fragment_experiment_p4_hashtag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Unlike the p3 and p4 keys above it, this entry has its second flag false. Copying a
        // neighbouring line to add a key also copies its flags, so each flag needs its own check.
        configItems.put("search_root_fragment_experiment_search_context_part", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // In both methods the value argument is a literal of the tag's kind. That is an int for
        // INT, a boolean for BOOLEAN, a float with f for FLOAT, a long with L for LONG, a double
        // for DOUBLE, a String for STRING and null for OBJECT.
        configItems.put("search_root_fragment_stack_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_root_fragment_unify_context", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_root_page_diff_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_page_stack_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_page_stack_remove_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_root_scene_use_root_fragment_arguments_when_restore", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_root_scene_use_root_fragment_view", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is one of only two BOOLEAN entries in this method built with true as the value. The
        // other is search_standard_monitor, further down, which also differs in having its first
        // flag false.
        configItems.put("search_row_cross_day_clear_data_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_rs_custom_ellipsize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The _v2 key below is a separate entry, not a replacement for this one. Both stay in the
        // map side by side, since put only overwrites an identical key.
        configItems.put("search_saf_back_from_detail_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_back_from_detail_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_feed_error_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_saf_mem_check_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_opt_keyboard", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT entries are built with null in place of a value. This is the first of sixteen
        // OBJECT entries in this method, and every one of them uses null with the second and third
        // flags false.
        configItems.put("search_saf_placeholder_bitmap_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_saf_placeholder_snapshot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_saf_placeholder_snapshot_back", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_saf_placeholder_snapshot_show_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The key is matched exactly as written. HashMap compares String keys with equals, so a
        // get with any other spelling finds nothing and returns null.
        configItems.put("search_saf_preload_iocn", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_preload_passive", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_saf_preload_root_delay_on_feed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_preload_root_new", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_preload_root_touch_down", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_saf_push_inc_message_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_recycle_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_reuse_fix_owner_for_live", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_reuse_fix_owner_for_root", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_reuse_root", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_reuse_root_fix_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_saf_reuse_root_passive", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_saf_snapshot_opaque_bg", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the first entry in this method with its first flag false. The other five like it
        // are search_short_answer_opt, search_single_feedback_survey,
        // search_smart_prefetch_cache_time, search_standard_monitor and
        // search_sub_feedback_ai_generated_survey.
        configItems.put("search_sar_manager_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_schema_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_scroll_pre_load_video_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 1.0 on its own is a double literal in Java. The f suffix makes it a float, keeping the
        // value's kind in step with the FLOAT tag, and both fling keys here use 1.0f.
        configItems.put("search_scrolling_fling_discount_factor", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0f, true, false, false));
        configItems.put("search_scrolling_fling_velocity_cap_limit", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0f, true, false, false));
        // From here through search_scrolling_video_chunk_prefetch_optimization, nine BOOLEAN keys
        // share the same arguments: false as the value and the flags true, false, false.
        configItems.put("search_scrolling_fling_velocity_optimization_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_refresh_rate_custom_layout_space_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_refresh_rate_item_cache_size_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_refresh_rate_scroll_velocity_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_slow_methods_optimization_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_ui_thread_overload_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_ui_thread_overload_optimization_phase_2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_scrolling_video_chunk_prefetch_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_sdui_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_seamless_enter_detail_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_server_use_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_seven_screen_restore_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_severe_stutter_degradation_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_share_align_right", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_shop_tab_preposition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_shop_tab_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Worked case: after this method runs, get("search_short_answer_opt") returns an item with
        // INT, value 1 and all three flags false. That sets it apart from the INT neighbours on
        // either side, which use 0 with the first flag true.
        configItems.put("search_short_answer_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("search_show_caption_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_show_cs_animation_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_show_hot_card_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_show_source_list", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_single_feedback_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_single_lynx_card_carried_inner_flow_disable_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_single_player_replace", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_single_rs_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_single_rs_card_background_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_skip_useless_markdown_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_smart_ahead_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_smart_dynamic_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_smart_dynamic_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_smart_dynamic_tab_opt_model", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_smart_dynamic_tab_preload_model", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_smart_object_detection", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The L suffix makes 13000L a long literal, matching the LONG tag. The number would also
        // fit in an int, so the suffix is there for the kind of value, not for its range.
        configItems.put("search_smart_prefetch_cache_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 13000L, false, false, false));
        configItems.put("search_spark_container_plugin_table", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_spark_lite_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_spark_lite_reload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_spark_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the second BOOLEAN entry here built with true, after
        // search_row_cross_day_clear_data_experiment. Here the first flag is false, while that one
        // has it true.
        configItems.put("search_standard_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("search_stay_duration_use_exposure_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_stream_operator_debug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_sub_feedback_ai_generated_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_sug_ab_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_add_first_request_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last put of this method. Nothing checks for duplicates, so reusing a key
        // from either method later would replace the item stored here without any error.
        configItems.put("search_sug_add_poi_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    // Registers config values whose keys start with "b"
    public static void registerGeneralConfigs() {
        // Same five-argument ConfigItem shape as the search method. None of these keys begins with
        // "search_", so after both methods run the map holds the 100 keys from each side,
        // whichever method ran first.
        configItems.put("big_image_memory_cache", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the first STRING entry. STRING is tagged apart from OBJECT and takes a String
        // literal as its value, not null.
        configItems.put("big_json_report_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // Built with true as the value and the first flag false. Many BOOLEAN keys in this method
        // follow that same shape, unlike the search method, where most BOOLEAN keys have false and
        // the first flag true.
        configItems.put("big_round_corner_radius_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("big_screen_bottom_height", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("big_user_video", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("bind_account_text_rectify", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An INT value of 10 rather than the usual 0. The number is stored as given, since neither
        // method range-checks any value it registers.
        configItems.put("bind_phone_for_post_aweme", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("bio_diff_display_name", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("bio_link_report_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bio_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bio_translation_change_circuit_breaker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("biolink_migrate_anti_jump", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("biolink_migrate_exempt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("biolink_migrate_to_sparkthird_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bitmap_prepare_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("bitrate_modularization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 10000000 is within int range (the maximum is 2147483647), so a plain int literal matches
        // the INT tag. A number past that limit would not compile as an int literal and would need
        // a LONG entry with an L suffix.
        configItems.put("bitrate_of_recode_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 10000000, false, false, false));
        configItems.put("bitrate_switch_based_on_ad", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("bitrate_switch_based_on_screen_orientation", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("bitrate_switch_based_on_tag", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the only DOUBLE entry in either method. 0.75 has no suffix, which in Java makes
        // it a double literal, so it matches the tag.
        configItems.put("bitrate_switch_threshold", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.75, true, false, false));
        configItems.put("biz_account", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("biz_template_data_parse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("black_dense_region_threshold_opt_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("black_discover_search_box_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The LONG entries in this method are 200L here, 440L and 60000L. Each carries the L
        // suffix for the same reason as the LONG entry in the search method.
        configItems.put("black_screen_detect_delay_settings", new ConfigItem(SaveConfigType$ConfigType.LONG, 200L, false, false, false));
        // 0.0f keeps a zero value a float. Without the f it would be a double literal, which would
        // not match the FLOAT tag.
        configItems.put("black_screen_view_tree_config", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, false, false));
        configItems.put("blast_buffer_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // blast_buffer_fix2 is its own key with its own tag, INT, while blast_buffer_fix above is
        // BOOLEAN. HashMap treats the two strings as unrelated keys.
        configItems.put("blast_buffer_fix2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("block_host_err_ip_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("block_linked_accounts_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Keys are case-sensitive. block_replace_report_I and block_replace_report_II differ only
        // in their trailing capitals and are stored as two separate entries.
        configItems.put("block_replace_report_I", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("block_replace_report_II", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("block_search_middle_monitor_personalized", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("blue_v_verification_setting_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // bluev_name_modify_popup and blue_v_verification_setting_url begin differently: one has
        // an underscore after blue and the other does not. Lookups match the full string, so that
        // underscore decides which entry is found.
        configItems.put("bluev_name_modify_popup", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("blurhash_detect_delay_settings", new ConfigItem(SaveConfigType$ConfigType.LONG, 440L, false, false, false));
        configItems.put("bnpl_checkout_compatible_with_tokopedia", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bnpl_checkout_disable_system_network_detect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bnpl_checkout_enable_gecko_for_payment_code", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bnpl_checkout_enable_resource_compat", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bnpl_checkout_enable_webview_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bnpl_checkout_notification_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // This INT entry has all three flags false. Most INT keys in this method have the first
        // flag true.
        configItems.put("bonus_widget_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("book_anchor_display_rating", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("book_fix_button_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("book_rating_and_review", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("booktok_publish_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("boot_do_frame_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("boot_finish_cpu_monitor_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // From here through bootfinish_thread_priority_opt, most entries have the first two flags
        // both true. boot_runnable_opt and bootfinish_task_idle_opt break that run with true,
        // false, and bootfinish_task_idle_opt also uses INT value 1.
        configItems.put("boot_finish_task_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("boot_runnable_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 60000L is a long literal of sixty thousand. Like the other LONG values it carries the L
        // suffix so that its kind matches the tag.
        configItems.put("bootfinish_hippo_task_report_flush_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 60000L, true, true, false));
        configItems.put("bootfinish_hippo_task_report_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("bootfinish_migrate_fix_invoke_timing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("bootfinish_migrate_phase_one", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("bootfinish_task_idle_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("bootfinish_thread_bind_little_core", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("bootfinish_thread_priority_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("boston_global_seclink", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("boston_router_gateway", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("boston_router_interceptor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bottom_banner_asr_edit_guide_title", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 360f is a valid float literal even without a decimal point. The suffix alone makes it a
        // float.
        configItems.put("bottom_bar_button_limit_width", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 360f, false, false, false));
        configItems.put("bottom_button_duet_standardize_migrate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bottom_label_container_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("bottom_label_container_margin_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bottom_label_container_visibility", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bottom_label_container_visibility_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bottom_label_desc_ui_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bottom_label_poi_alliance_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("bottom_lynx_support_video_type", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bottom_mall_sale_icon_effective", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bottom_mall_sale_permanent_icon_effective", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bottom_tab_animation_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This key and bottom_tab_dark_mode_theme_fix are the only bottom_tab keys with the second
        // flag true. The other bottom_tab keys have it false.
        configItems.put("bottom_tab_bar_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("bottom_tab_change_on_ui_thread", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("bottom_tab_dark_mode_theme_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("bottom_tab_icon_dark_mode_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bottom_tab_search_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("bottom_tag_container_clicklistener_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bottom_tag_mob_time_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bottom_tag_unified_render_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bpea_3rd_network_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The _v2 key carries a different tag from bpea_3rd_network_config above: BOOLEAN with
        // true here, OBJECT with null there. Code reading both keys sees two different kinds of
        // value.
        configItems.put("bpea_3rd_network_config_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bpea_3rd_network_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("bpea_limit_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bpea_screenshot_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bpea_transmit_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("br_move_age_gate_later_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("brand_ad_request_gecko_channel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("brand_color_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The value is one fixed String literal and, unlike the other STRING entries, it is not
        // empty. It is stored exactly as written, escapes included, with no parsing at
        // registration.
        configItems.put("branded_content_detail_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview?url=https%3A%2F%2Fwww.shortvideo.example%2Ffalcon%2Ftcm%2Fh5%2Fvideo_appeal%3Fhide_nav_bar%3D1%26from%3Dapp", false, false, false));
        configItems.put("branded_content_tool_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("bric_captcha_account_domain_replacement", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("bric_captcha_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("broadcast_low_priority_request_set", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("broadcast_refresh_short_touch_delay_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // This is the last OBJECT entry here and the only OBJECT entry in either method with the
        // second flag true.
        configItems.put("bsr_config_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // Final entry. The third flag is false here, as in every entry of both methods, so across
        // this registry only the tag, the value and the first two flags vary.
        configItems.put("bsr_drop_frame_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

}
