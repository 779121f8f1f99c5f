/*
 * Fills one shared, public, static map that links each config key string to a ConfigItem holding a
 * value-type tag, a default value and three boolean flags. Nothing is read back here; the two
 * static methods only write into the map, and other code reads it. Each method covers one
 * contiguous ASCII-sorted slice of the key space, and the two slices do not overlap, so calling
 * them in either order gives the same map. Both must run before a reader looks up any of their
 * keys, or that lookup finds no entry.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state, and each member is static, so the class works as a namespace for the
 * map and the methods that fill it. Because the class is final, no subclass can add a second path
 * that writes to the same map.
 */
public final class AbConfigRegistry {
    // Config keys mapped to their value type, default value and flags.
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Writes entries in ASCII key order, from lynx_pre_handle_patch_chunk_data through
     * max_socket_resue_num_exp. A new key in that range belongs here so that the sort order holds.
     * The method returns nothing and never reads the map, so it does not depend on what is already
     * present. Calling it again rebuilds each of its entries as a new ConfigItem with the same
     * arguments, and leaves all other keys as they were.
     */
    public static void putLynxThroughMaxItems() {
        // Every call passes the same five-argument shape: type tag, default, then three flags.
        // Over this file the first flag is true on every line where the second or third flag is
        // true, for example (true, true, false) and (true, false, true).
        configItems.put("lynx_pre_handle_patch_chunk_data", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_pre_layout_update_without_load_finish", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT entries in this file pass null as the default. A reader that gets no other value
        // for such a key has null to handle, not an empty object.
        configItems.put("lynx_pre_layout_when_chunk_ready", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lynx_predict_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lynx_predict_update_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_prelayout_cache_fetch_destroy_with_context", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default is one fixed string literal, kept exactly as written. An edit to any
        // character changes the value that readers receive, because nothing here checks or parses
        // it.
        configItems.put("lynx_purchase_panel_default_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://roma_redirect/?spark_page=pgc_iap_components_container&roma_group_key=spark_page_pgc_iap_components_container&roma_page_key=p&scene=purchase_panel&skip_precheck=1", false, false, false));
        configItems.put("lynx_reload_when_back_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_schema_type_destroy_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The flags here are all false, unlike the OBJECT entries on either side, which have the
        // first flag set. The type tag alone does not decide the flags; they are chosen key by
        // key.
        configItems.put("lynx_sec_loadurl", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default is a plain int literal for an INT key. Here it is 300, not the 0 that most
        // INT entries in this method use.
        configItems.put("lynx_sticker_delay_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 300, false, false, false));
        configItems.put("lynx_template_verify_dialog_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lynx_template_verify_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // One of the few entries in this method with the second flag set. The others are the m2_
        // keys, m_migrate_draft, main_early_finish_exp, three main_root_scene and main_scene keys,
        // main_tab_explore_name_opt and main_thread_trace_config.
        configItems.put("lynx_thread_opt_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("lynxsdk_enable_image_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The third flag is true here and on the two lyrax_ entries below. No other entry in this
        // method sets it; in the next method only mb_feed_cache_strategy_cdid does.
        configItems.put("lynxsuit_compress_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        // STRING_ARRAY appears only on this key in the whole file, and its default is null rather
        // than an empty array.
        configItems.put("lynxview_command_blacklist", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("lyrax_so_aab_plugin_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("lyrax_so_route_plugin_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        // A BOOLEAN key whose default is true. A caller that assumes boolean defaults are false
        // would read this key wrongly.
        configItems.put("lyric_effect_restore_on_music_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("lyrics_rule_autocut_listener_main_thread_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // An INT default of 1 with all three flags off, which sets it apart from most INT keys
        // near it. Those default to 0 and have the first flag on.
        configItems.put("m2_banner_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("m2_brightness_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("m2_draft_clean_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("m2_install_polling_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("m2_migrate_draft", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("m2_outreach_operation_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("m2_storage_clean", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("m2_storage_clean_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("m2c_in_account_only_cold", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("m2lc_bundle_uid_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // m_dislike_with_reason and m_migrate_draft sort after the m2 keys, because underscore
        // (95) comes after the digit 2 (50) in ASCII.
        configItems.put("m_dislike_with_reason", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("m_migrate_draft", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("mae_completion_default_panel", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("mae_generate_template_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("maf_follow_back_notice_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("maf_video_report_gap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("main_activity_content_npe_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("main_activity_recycled_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("main_activity_relaunch_mob", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("main_activity_resume_sink_event_bus", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("main_activity_tab_anr_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("main_activity_tab_anr_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // FLOAT entries use a float literal (0f) as the default, so the literal's type matches the
        // tag. Keep the suffix when you change the value.
        configItems.put("main_cpu_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("main_early_finish_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("main_finish_custom_report", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("main_finish_only_top", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("main_fragment_allow_recycle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("main_looper_printer_dispatcher_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("main_looper_private_opt_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Default true with every flag off. A change to either the default or the flags changes
        // how this key differs from its BOOLEAN neighbours.
        configItems.put("main_on_new_intent_try_jump_to_main_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("main_root_aba_dark", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("main_root_scene_use_root_fragment_arguments_when_restore", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("main_root_scene_use_root_fragment_view_2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("main_root_scene_use_root_fragment_view_3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("main_scene_unify_context", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("main_tab_accessibility_label_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("main_tab_explore_name_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("main_tab_follow_use_lazy_viewpager", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("main_tab_style", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("main_thread_monitor_invalid_remove_observer_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("main_thread_trace_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("main_track_aigc_info_fix_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("maintain_autocut_data_after_cancel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mall_halfscreen_and_popup_avoidance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mall_landing_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("mall_landing_perf_enable_deeplink_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("mall_mix_inner_feed", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mall_preload_config_v2_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("mall_ug_deeplink_revert_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("mallopt_purge_native_level", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("manage_batch_unfollow_ability_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("manage_topics_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("manage_topics_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("manage_topics_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("manage_topics_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This key is camel-cased. It still sorts before manual_memory_change_limit_exp because
        // uppercase U (85) comes before underscore (95) in ASCII.
        configItems.put("manualUnBindStoryAnchorInFeed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // LONG entries use an L-suffixed literal, so 0L here, not 0. Dropping the suffix would
        // make the literal an int while the tag still says LONG.
        configItems.put("manual_memory_change_limit_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // A LONG default of 300L, next to the 0L default on the line above. Both use the suffix.
        configItems.put("manual_preload_debounce", new ConfigItem(SaveConfigType$ConfigType.LONG, 300L, true, false, false));
        // A negative float default, -1f. It is the only negative default in the file, so readers
        // of this key cannot treat values below zero as unset.
        configItems.put("manual_search_score", new ConfigItem(SaveConfigType$ConfigType.FLOAT, -1f, true, false, false));
        configItems.put("map_profile_page_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mark_conv_list_size_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("markdown_dynamic_code_block_width", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("marquee_title_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("masked_sug_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("masked_sug_search_sample_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mature_theme_creator_button_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("max_anim_cache_mb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT default here is 40. max_small_marker_count below has the same default and the
        // same flags.
        configItems.put("max_big_marker_count", new ConfigItem(SaveConfigType$ConfigType.INT, 40, true, false, false));
        configItems.put("max_bitmap_cache_mb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("max_bulletin_list_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        // A fractional float default, 0.33f. The f suffix keeps it a float literal; without it,
        // 0.33 would be a double for a key tagged FLOAT.
        configItems.put("max_cache_proportion", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.33f, true, false, false));
        // An INT default of 1440 with all flags off.
        configItems.put("max_draft_elapsed_minutes_for_notification", new ConfigItem(SaveConfigType$ConfigType.INT, 1440, false, false, false));
        configItems.put("max_encoded_cache_mb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("max_medialoader_retry_count_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("max_profile_my_tab_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        configItems.put("max_profile_other_tab_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        configItems.put("max_selected_image_count_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("max_small_marker_count", new ConfigItem(SaveConfigType$ConfigType.INT, 40, true, false, false));
        // Last key of this method's range. maximum_delay sorts after it, because underscore (95)
        // comes before i (105), so that key starts the next method.
        configItems.put("max_socket_resue_num_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    /**
     * Writes entries in ASCII key order, from maximum_delay through memrelief_clear_only_critical,
     * directly after the range of putLynxThroughMaxItems. It follows the same argument shape and
     * replace-on-duplicate rule. It shares no key with that method, so calling the two in either
     * order gives the same map.
     */
    public static void putMaximumThroughMemreliefItems() {
        // An INT default of 500 with all flags off. This method opens on this key because the
        // range ends of the two methods meet here.
        configItems.put("maximum_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 500, false, false, false));
        configItems.put("mb_disable_behavior_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mb_feed_cache_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The only entry in this method with the third flag set. It shares its type and first flag
        // with mb_feed_cache_strategy above, which has the third flag off.
        configItems.put("mb_feed_cache_strategy_cdid", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("mb_prerender_use_prepared", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mb_remove_surface_view_show_cover", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The mbao_test_ keys come in pairs, _ab and _setting, for each type. In every pair the
        // _ab entry has the first flag true and the _setting entry has it false.
        configItems.put("mbao_test_boolean_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mbao_test_boolean_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("mbao_test_custom_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mbao_test_custom_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("mbao_test_int_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mbao_test_int_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // A STRING default given as a non-null literal. Readers of this key get that text, not
        // null, when no other value applies.
        configItems.put("mbao_test_string_ab", new ConfigItem(SaveConfigType$ConfigType.STRING, "control", true, false, false));
        // This is the _setting partner of the line above. Its default literal is different, and
        // its first flag is false.
        configItems.put("mbao_test_string_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "default", false, false, false));
        configItems.put("mdp_ai_remix_entry_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("mdp_disable_pull_to_refresh", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mdp_draft_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mdp_draft_entrance_action", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An INT default of 1. mdp_draft_entrance_action, just above it, has the same flags but
        // defaults to 0.
        configItems.put("mdp_draft_entrance_style", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("mdp_fix_request_frequent2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mdp_network_performance_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mdp_square_disable_shoot_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mdp_square_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mdp_support_christmas_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mdp_trending_hashtag_card_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mdp_trending_hashtag_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("measure_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("measure_download_image_speed_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("measure_once_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("media_io_core_bridge_init_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mediabox_adaptive_rule_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // An INT default of 10. The schedule_delay key below uses the same value and flags.
        configItems.put("mediabox_adaptive_rule_launch_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("mediabox_adaptive_rule_schedule_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("mediabox_adaptive_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mediabox_blur_cover", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mediabox_cover_cold_start_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Another LONG default written as 0L, which keeps the literal's type in line with the LONG
        // tag.
        configItems.put("mediabox_cover_delay_init_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("mediabox_cover_enable_all_pages", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediabox_cover_low_memory_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediabox_cover_photomode_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mediabox_cover_preload_scroll_delay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediabox_cover_preloader_init_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediabox_cover_scroll_delay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediabox_frame_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mediabox_sdk_init_keep_inject_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediabox_signal_channel_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mediatek_view_debug_manager_optimize_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_apm_density_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_crash_attribute_page", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("mem_crash_attribute_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mem_crash_exception_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_crash_pressure_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_dumpsys_asset_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_dumpsys_db_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_dumpsys_debug_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_dumpsys_memory_cost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_dumpsys_memory_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_homepage_destroy_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_leak_auto_fix_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A STRING entry whose default is an empty literal, not null. Callers that check for null
        // will not catch it.
        configItems.put("mem_leak_fragment_auto_fix_ab", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("mem_limiter_metric_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("mem_ontrim_memory_count", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A large INT default, 99999, which stays well inside int range.
        configItems.put("mem_opt_trim_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 99999, true, false, false));
        configItems.put("mem_opt_vss_advance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("mem_profiler_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_relief_custom_trim_level", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("mem_relief_framework_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The only DOUBLE entry in the file. Its default, 0.0, is a double literal with no suffix,
        // unlike the 0f used for FLOAT keys.
        configItems.put("mem_relief_java_heap_pct_threshold", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0, true, false, false));
        configItems.put("mem_relief_java_memory_pressure", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_relief_monitor_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_relief_trim_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("mem_selfkill_memory_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("member_list_use_avatar_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // An OBJECT entry with the second flag set and a null default. The memmove_simd entry
        // below it matches it in every argument except the key.
        configItems.put("memcpy_simd", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("memmove_simd", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // A FLOAT default of 0f, the same shape as main_cpu_rate in the method above.
        configItems.put("memory_app_quit_finish", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("memory_biz_exception_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An INT default of 100, one of the few INT defaults above 1 in this method.
        configItems.put("memory_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("memory_compat_low_memory", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("memory_detail_alog_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A BOOLEAN default of true with the second flag set. Every other BOOLEAN entry in this
        // method that has the second flag set defaults to false.
        configItems.put("memory_deterioration_delay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("memory_deterioration_java", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("memory_deterioration_malloc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("memory_deterioration_mmap", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("memory_framework_res_apk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("memory_gc_opt_ahead", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("memory_jato_opt_ahead", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("memory_manual_clean_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("memory_obj_path_collect", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("memory_optimize_when_anr", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("memory_pressure_ewma_java", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("memory_pressure_ewma_native", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("memory_process_quit_startup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // An INT entry with the second flag set, which is unusual among INT keys. In the method
        // above, only keys such as m2_migrate_draft and main_scene_unify_context share it.
        configItems.put("memory_simd_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("memory_stat_local_ahead", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("memory_ttsettingdata_length", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("memory_typeface_create_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("memory_watcher_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A LONG default of 0L. Like every LONG entry in this file, it keeps the L suffix.
        configItems.put("memory_watcher_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // Last key of the file's ordered range. It sorts after the memory_ keys because r (114)
        // comes after o (111), so a new key that sorts past it still belongs at the end of this
        // method.
        configItems.put("memrelief_clear_only_critical", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
