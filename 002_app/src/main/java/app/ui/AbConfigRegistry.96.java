/*
 * Builds a shared table that maps config names to ConfigItem objects, each holding a value type, a
 * default value and three boolean flags. Two static methods fill the table, and each adds 100
 * fixed entries with one put per key. The keys of the second method continue the alphabetical run
 * where the first stops, so the two sets never overlap and the methods can run in either order.
 * Nothing here checks prior state or returns a result. Code that reads an item must run after the
 * method that registers it, since until then get on configItems returns null for that key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers the default value and flags of each A/B config item, keyed by its config name.
public final class AbConfigRegistry {

    /**
     * Starts empty and is filled only by the two register methods below, so with both run it holds
     * 200 entries. The map is public, static and mutable, so any code can add, replace or remove
     * items. A put on an existing key replaces the earlier ConfigItem. Running a method twice
     * therefore leaves the count at 200 but swaps in new item objects. Lookups use exact,
     * case-sensitive string keys, and a key that was never registered yields null from get.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers 100 items in ascending key order, from
     * enter_live_activity_release_feed_player_time through
     * explore_card_play_attribution_graphic_early_report_enable. Each line pairs a ConfigType with
     * a default literal of the matching Java kind: an int for INT, true or false for BOOLEAN, null
     * for OBJECT, a string for STRING, and a double or Float for the two fractional types. The
     * method has no guard and no return value, so a second call simply re-puts the same 100 keys.
     */
    public static void registerEnterToExploreCardConfigs() {
        // Negative INT default, unlike the INT items just below, which default to 0. A reader that
        // tests for zero will not match this item's default.
        configItems.put("enter_live_activity_release_feed_player_time", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        // The flag triple true, false, false is the one most entries in both methods use. The
        // comments below mark the entries that differ, which are the ones to check when the
        // meaning of a flag position changes.
        configItems.put("enter_low_memory_ram_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enter_low_memory_type_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enter_playlist_aweme_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enter_prop_tab_add_attrs", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enter_tako_like_top1_interaction", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enter_tako_top1_vertical_exit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("entity_enrich_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("entity_use_bolder_summary", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT items are registered with a null default. The map value is still a non-null
        // ConfigItem, so containsKey is true and get returns the item; only the default stored
        // inside it is null.
        configItems.put("eoy_2025_resource_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("eoy_create_tab_crash_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("eoy_create_tab_entrance_lottie", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("eoy_material_recall_page_size", new ConfigItem(SaveConfigType.ConfigType.INT, 15, true, false, false));
        configItems.put("ep_caption_panel_in_editing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ep_create_tab_adjustment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_crop_free_mode_slot_update_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_diff_effect_check_url", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_download_demoted_models", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_editor_jump_to_editor_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_enable_auto_adjust", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enable_caption_animation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enable_caption_in_root", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enable_directory_integrity_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enable_fix_record_data_copy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_enable_fix_sticker_item_equals", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_enable_lru_clean_trigger_time_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enable_serial_low_download_lane", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enabled_builtin_resource_io_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_enabled_trans_res_path_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_func_bar_enable_dynamic_sort", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only STRING-typed item in either method. Its default is a string literal rather than
        // the null used for OBJECT items, so code reading it as an object default would see a
        // non-null value here.
        configItems.put("ep_guide_test_mock", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("ep_json_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // One of two entries, along with expanded_list_footer_height_stabilizer_killswitch, whose
        // third flag is true. Every other item in both methods passes false in that position.
        configItems.put("ep_model_fetch_report_plugin_not_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ep_name_change_edit_clips", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_need_verify_effect_package", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_preview_resolution_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_pugc_enable_auto_adjust", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_recent_fav_vh_bugfix_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_recommend_auto_load_next_page_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_recommend_thumb_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ep_support_effect_extra_zstd_decompression", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A separate key from the BOOLEAN item above, differing only by the _fileSize suffix, and
        // typed INT rather than BOOLEAN. The mixed-case suffix must be matched exactly in a
        // lookup, or get returns null.
        configItems.put("ep_support_effect_extra_zstd_decompression_fileSize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ep_support_zstd_decompression", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_sync_recommend_to_edit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_text_crash4690_undeclaredthrowableexception", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_text_slot_bugfix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ep_ui_style_update_background", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_ui_style_update_btm_menu", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ep_ui_style_update_hide_status_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_ui_style_update_icon_reorder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_ui_style_update_new_top_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_ui_style_update_preview_round_corner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_ui_style_update_track_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_unzip_new_solution", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ep_unzip_with_mini_zip", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The first flag is false here. In this method the same holds only for
        // event_hot_area_monitor, exit_background_fix and
        // exit_camera_privacy_dialog_threshold_times, while every other entry passes true.
        configItems.put("eu_pdp_creator_accessibility", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The second flag is true here. In this method the same holds only for
        // event_tracking_compensation, the two exp_lite_mode items and
        // explore_bottom_tab_unified_preload.
        configItems.put("event_bus_opt_v3", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, true, false));
        configItems.put("event_hot_area_hit_full_rate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // An INT default of 1 combined with a false first flag. It is the only item in this method
        // with a non-zero default among the four that pass false first.
        configItems.put("event_hot_area_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("event_tracking_compensation", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("event_with_portrait_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("exchange_upload_and_collect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("exit_background_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("exit_camera_guide_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("exit_camera_privacy_dialog_threshold_times", new ConfigItem(SaveConfigType.ConfigType.INT, -1, false, false, false));
        configItems.put("exit_reason_feature_poll_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("exp_lite_mode_config", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("exp_lite_mode_push_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("expand_fd_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("expand_follow_hotpot_anr", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("expand_the_character_limit_of_video_caption_from_150_to_500", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("expand_video", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The second of the two entries whose third flag is true. Its type is INT with default 0,
        // whereas the other one is BOOLEAN.
        configItems.put("expanded_list_footer_height_stabilizer_killswitch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Declared DOUBLE with 0.7d, while the similar threshold three lines down is declared
        // FLOAT with 0.7f. That float widened to double is 0.699999988079071, not 0.7. Comparing
        // values read from the two items can therefore differ in the low digits.
        configItems.put("explore_accurate_card_exposure_percentage", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, 0.7d, true, false, false));
        configItems.put("explore_accurate_card_exposure_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_accurate_exposure_configurable_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The only FLOAT item in either method. Its default is boxed explicitly with
        // Float.valueOf, where every other numeric default is written as a bare literal.
        configItems.put("explore_accurate_exposure_configurable_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.7f), true, false, false));
        configItems.put("explore_add_enter_method_bury", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("explore_all_card_text_translation_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_async_preload_account_reset_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_async_preload_account_reset_exp_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_async_preload_thread_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_async_preload_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_aweme_destroy_clear", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_background_switch_io_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Among the five entries in this method with a true second flag. It is the only BOOLEAN
        // one of them; the others are INT or OBJECT items.
        configItems.put("explore_bottom_tab_unified_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("explore_cache_fullpage_music_state", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Every key ending in _perf_config, in both methods, is an OBJECT item with a null
        // default. This holds whatever the type of the neighbouring key it shares a prefix with;
        // here that neighbour is BOOLEAN.
        configItems.put("explore_cache_fullpage_music_state_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_cache_key_opt_v3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_cache_low_mem_guard_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_cache_max_items", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("explore_cache_url_list_trim_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_card_backend_translation_track_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_card_early_audio_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_card_first_frame_opt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_card_first_frame_trace_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_card_play_attribution_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // A distinct key from the one above, differing only by the V2 suffix with an upper-case V.
        // A lookup spelled with a lower-case v returns null.
        configItems.put("explore_card_play_attribution_enableV2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_card_play_attribution_fallback_delay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 7000, true, false, false));
        // The last key of this method. The next key in alphabetical order,
        // explore_card_play_attribution_not_play_msg_enable, is registered by the second method,
        // so the two runs of keys join with no gap or overlap.
        configItems.put("explore_card_play_attribution_graphic_early_report_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    }

    /**
     * Registers the next 100 items, from explore_card_play_attribution_not_play_msg_enable through
     * explore_rename_guide_show_cache_enable, continuing the ascending order of the first method.
     * Like that method, it only puts fixed entries and returns nothing, so calling it before or
     * after the other leaves the same final map. Items from this range are absent from configItems
     * until it runs.
     */
    public static void registerExploreCardToExploreRenameConfigs() {
        configItems.put("explore_card_play_attribution_not_play_msg_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_card_play_attribution_pending_flush_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_card_play_attribution_quick_leave_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 2000, true, false, false));
        configItems.put("explore_card_play_attribution_video_early_report_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_chunk_loadmore_exp_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_cold_open_bitmap_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_cold_open_bitmap_config_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // A _perf_config item whose prefix, explore_cold_start_preload_schedule, has no entry of
        // its own in either method. Looking up that prefix alone returns null.
        configItems.put("explore_cold_start_preload_schedule_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_cold_start_task_coordinator_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_cover_bitmap_prefetch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_cover_bitmap_use", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_deeplink_detail_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_deeplink_detail_report_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("explore_detail_component_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_detail_page_visual_weakening", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_disable_video_swipe", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_dual_column_style_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Passes false for all three flags. In this method only explore_real_time_config does the
        // same; every other entry has a true first flag.
        configItems.put("explore_et_debug_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The LONG default carries an L suffix so the literal is a long. This item and
        // explore_fetch_topic_delay_duration_exp are the only LONG items in both methods.
        configItems.put("explore_expired_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 129600L, true, false, false));
        configItems.put("explore_fake_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_feed_cell_prewarm_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_feed_cell_view_cache", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_feed_first_frame_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_feed_low_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_feed_render_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_fetch_topic_delay_duration_exp", new ConfigItem(SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        configItems.put("explore_first_frame_optimize_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_first_frame_optimize_exp_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_first_preload_video_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_fix_executor_switch_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // One of four entries in this method with a true second flag. The others are
        // explore_lt_group_starship_enable, explore_mob_track_opt and
        // explore_rename_guide_pop_condition.
        configItems.put("explore_fix_flag", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, true, false));
        configItems.put("explore_full_livephoto_preload_touch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_fullpage_click_preload_image", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_fullpage_disable_mute", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_fullpage_disable_mute_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_fullpage_music_icon_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_fullpage_music_persistent_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_fullpage_slide_preload_image", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_fullpage_volum_up_open_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_hot_cache_cover_download_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_hot_cache_preload_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_hot_cache_use_unconsumed_data_first_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_hot_cache_weak_net_optimize_exp_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_idle_inner_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_image_cache_strategy_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_infeed_video_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_init_preload_need_load_bitmap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_init_preload_need_load_bitmap_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_inner_media_download_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_inner_video_chunk_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_inner_video_cover_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_invalid_click_report_disable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_lcp_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_load_more_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Both loadmore counts are INT items with non-zero defaults, here 4 and, on the next line,
        // 12. The 12 matches the default of explore_refresh_query_count further down.
        configItems.put("explore_loadmore_preload_count", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("explore_loadmore_query_count", new ConfigItem(SaveConfigType.ConfigType.INT, 12, true, false, false));
        configItems.put("explore_local_first_inline_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_low_network_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_low_performance_judge_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("explore_lt_group_starship_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("explore_media_lom_mem_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_mob_track_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("explore_multi_account_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A distinct key from the one above, differing by one letter, so each gets its own entry.
        // Only this plural key has a matching _perf_config item, on the next line.
        configItems.put("explore_multi_accounts_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_multi_accounts_opt_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_native_prefetch_on_feed_response", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("explore_photo_click_preload_audio", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_post_mode_hold_cover", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_post_mode_quick_show", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_pre_connect_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_pre_connect_config_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // An INT item whose _perf_config sibling on the next line is OBJECT. Code reading the pair
        // must use the two declared types separately rather than assume they share one.
        configItems.put("explore_preload_bitmap_cache", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_preload_bitmap_cache_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_bitmap_when_back_front_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_bitmap_when_back_front_v2_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_cache_count_exp", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("explore_preload_cache_count_exp_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_cache_priority_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("explore_preload_cache_priority_exp_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_cache_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_preload_cache_v2_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_content_bury", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("explore_preload_distinct", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_preload_feed", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_preload_feed_by_server", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_preload_feed_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_level_degrade", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_lom_mem_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("explore_preload_position_change", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_preload_timing_adv", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_preload_video_download_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_video_download_exp_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_prerender_video_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The second entry in this method with all three flags false. It is also the only OBJECT
        // item among those entries.
        configItems.put("explore_real_time_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("explore_refresh_query_count", new ConfigItem(SaveConfigType.ConfigType.INT, 12, true, false, false));
        configItems.put("explore_refresh_retry_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_release_page_result_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("explore_remove_change_anim", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // An INT item with a true second flag, next to a BOOLEAN item with the common flag
        // pattern. The two share the explore_rename_guide prefix but differ in both type and
        // flags.
        configItems.put("explore_rename_guide_pop_condition", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // The final registration. With both methods run, the map holds 200 entries, because no key
        // repeats within or across the two methods.
        configItems.put("explore_rename_guide_show_cache_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    }

}
