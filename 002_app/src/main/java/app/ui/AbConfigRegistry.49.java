/*
 * Fills one shared static map from string keys to ConfigItem records, each built from a type tag,
 * a default value and three boolean flags passed straight to the ConfigItem constructor. Two
 * static methods each add a fixed batch of entries to that map. Neither method reads the map, and
 * the class does nothing else with it. Keys across both methods run in one ascending alphabetical
 * sequence with no repeats, so the batches are disjoint and can be loaded in either order. Running
 * a method again only replaces its own entries with fresh objects, and until a method has run,
 * lookups find nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static methods, so callers use it through the class name. The final
 * modifier stops any subclass from adding to it.
 */
public final class AbConfigRegistry {

    /**
     * The final modifier fixes only the reference: the map's contents change with every put below.
     * HashMap keeps no insertion order, so iterating the map does not follow the alphabetical
     * order the entries are written in. A get for a key that neither method has put yet returns
     * null. That is a different case from an entry whose ConfigItem holds a null default, as the
     * OBJECT entries do.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds 100 entries, one per line, with keys in ascending alphabetical order. Every key here
     * sorts before the first key put by putPublishAndPropConfigs. HashMap.put replaces any
     * existing value for the same key, so a second call leaves the map size unchanged and swaps
     * each entry for a new ConfigItem built from the same arguments. Every entry in this method
     * passes true as the first flag and false for the other two.
     */
    public static void putStudioFeatureConfigs() {
        // Arguments are positional: type tag, default, then three booleans. Swapping two of the
        // boolean flags would still compile, so their order has to be kept by hand in every entry.
        // OBJECT entries use null as the default, so anything reading the default of such an item
        // gets null, not an empty object.
        configItems.put("studio_mv_custom_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT defaults are int literals that autobox to Integer, so the type tag and the boxed
        // class of the default agree entry by entry.
        configItems.put("studio_network_preload_opti_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_new_asr_captions_and_editor_pro_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_newsheet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_nle_default_fps_minus_1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_nle_editor_drop_frame_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_nle_editor_preview_fps_by_pts", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_nle_public_enable_swing_lock_seek", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_nle_release_exporter_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_nle_template_prepare_concurrent_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_no_media_permission_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_no_media_permission_optimize_ui_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_no_name_follow_designers", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_no_net_hold_sdk_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_non_mdp_music_shoot_same_defer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_normal_effect_default_duration_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_normal_enter_template_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_normal_publish_progress_mapper_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_not_show_push_when_from_outer_link", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of the few BOOLEAN entries in this method whose default is true. Most BOOLEAN
        // entries here default to false.
        configItems.put("studio_now_filter_using_last_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_offline_effect_template_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_offline_effect_use_new_aigc_arch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_opt_camera_permission", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_opt_duplicate_caption_extract_audio", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_opt_duplicate_copy_right_audio_file", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_opt_duplicate_copy_right_io", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_opt_preload_ve_so_in_dm_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_optimize_camera_canvas_layout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_optimize_copyright_audio", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_optimize_music_duration_from_follow_up", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_optimize_music_experience", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_optimize_music_experience2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_optimize_music_experience_divide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_optimize_storage_info_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Carries 3 as its default instead of the 0 that most INT entries here use.
        configItems.put("studio_panel_frame_opt_count_pic", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("studio_panel_music_load_no_wait_frame_result", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_panel_music_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG defaults carry the L suffix so they box to Long. A plain 0 here would box to
        // Integer and no longer match the LONG type tag.
        configItems.put("studio_panel_pre_request_music_time_duration_opt", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_panel_pre_request_music_time_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Default of 1500L. Like every LONG entry, the literal is a long, not an int.
        configItems.put("studio_panel_wait_capsule_extract_time_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 1500L, true, false, false));
        configItems.put("studio_panel_zip_uri_priority_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_pause_player_before_enter_record_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Another nonzero LONG default, 50L.
        configItems.put("studio_pause_player_longest_execution_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 50L, true, false, false));
        configItems.put("studio_pause_preload_task_in_sub_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_peek_commerce_creative_model", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_photo_mode_fix_autoPlay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_photo_mode_fix_flash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The only STRING entry in this method. Its default is kept as text and is not converted
        // to a number here.
        configItems.put("studio_photo_mode_mv_transition_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "2882753464", true, false, false));
        configItems.put("studio_photo_mode_offline_nle_mv", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_photo_mode_offline_nle_mv_fallback_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_photo_mode_single_livephoto_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_photo_mode_sticker_apply_cost_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_photo_mode_support_live_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_photo_mode_support_live_photo_loop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_photo_preload_default_size_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_photo_preload_downgrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_photo_support_effect_and_audio", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_photo_text_banner_entrance_guide_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // At 3000L, this is the largest LONG default in this method.
        configItems.put("studio_player_stream_silent_copy_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        // A negative INT default of -1. The map stores it as given, with no range check on any
        // default.
        configItems.put("studio_poor_network_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_pre_load_nle_so", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_pre_publish_task_support_records_cancel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_pre_upload_zip_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_preload_album_layout_on_feed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_bitmap_task", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_preload_bitmap_task_global_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_bitmap_task_item_size_reuse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_bitmap_task_on_album_click", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_camera_core_layout_on_feed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_preload_create_tab_effect_platform", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_edit_layout_files", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_for_shoot_pic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_for_shoot_pic_in_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_for_shoot_pic_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_in_album_for_multi_select_pic_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_in_album_for_pic", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_preload_frame_in_album_open_pre_upload_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_in_story_album_for_pic", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Default of 1 rather than 0, the same as studio_preload_frame_step below.
        configItems.put("studio_preload_frame_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_preload_frame_reduce_bitmap_save_file_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_frame_step", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_preload_hot_topic_music_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_image_edit_item_layout_files", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_image_edit_layout_files", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_media_after_permission_granted", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_media_data_task_run_on_work_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_publish_class_init_on_edit_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_publish_class_on_edit_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT default of 500, stored as a boxed Integer.
        configItems.put("studio_preload_publish_class_start_delay_on_edit_page", new ConfigItem(SaveConfigType$ConfigType.INT, 500, true, false, false));
        configItems.put("studio_preload_so_strategy_in_light_record", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_preload_sticker_data_task_after_ui_ffd", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_preload_text_font_perf_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_preload_ve_media_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A LONG with a zero default still needs the L suffix, as here, to box to Long.
        configItems.put("studio_preload_ve_so_delay_in_im", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_preview_frame_rate_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_preview_image_bitmap_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_prewarm_album_on_direct_open_schema", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_profile_empty_works_direct_enter_light_record", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_promote_image_replace_music_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Last key of this batch. The next key in alphabetical order,
        // studio_prop_detail_cache_expired_time, opens putPublishAndPropConfigs, so the two
        // batches never write the same key.
        configItems.put("studio_prop_apply_granular_timing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Adds a second batch of 100 entries, continuing the same alphabetical key order from where
     * putStudioFeatureConfigs stops. No key here also appears in the other method, so running
     * both, in either order, gives 200 distinct entries. Unlike the first batch, seven entries
     * here pass false as the first flag. The other two flags are false in every entry.
     */
    public static void putPublishAndPropConfigs() {
        // INT default of 15000. It stays an int literal because the tag is INT, even though other
        // large defaults in this method are LONG.
        configItems.put("studio_prop_detail_cache_expired_time", new ConfigItem(SaveConfigType$ConfigType.INT, 15000, true, false, false));
        configItems.put("studio_prop_detail_list_query_cache_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_protect_text_cover", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_pseudo_horizontal_screen_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_pseudo_horizontal_screen_support_non_hd", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_block_upload_cancel_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The storage threshold defaults to 0L and the timeout threshold after it to 30000L. Both
        // are LONG, so both literals need the L suffix.
        configItems.put("studio_publish_cache_clean_storage_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_publish_cache_clean_timeout_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, true, false, false));
        configItems.put("studio_publish_callback_null_aweme_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_publish_cover_close_serial_generate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_cover_logic_refactor_async", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_cover_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG default of 60000L.
        configItems.put("studio_publish_cover_timeout_value", new ConfigItem(SaveConfigType$ConfigType.LONG, 60000L, true, false, false));
        configItems.put("studio_publish_debug_mock_failed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_debug_mock_failed_error_code", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_debug_mock_failed_no_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default is Integer.MAX_VALUE, the largest int (2147483647). Int arithmetic that adds
        // to it wraps around to a negative number.
        configItems.put("studio_publish_debug_mock_failure_count", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.MAX_VALUE, true, false, false));
        configItems.put("studio_publish_debug_mock_stuck", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Tagged INT with 60000, so its default boxes to Integer. The 60000L entry above is tagged
        // LONG, so the same number boxes to Long there.
        configItems.put("studio_publish_debug_mock_stuck_time", new ConfigItem(SaveConfigType$ConfigType.INT, 60000, true, false, false));
        configItems.put("studio_publish_debug_mock_watermark_failed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_error_handle_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_publish_error_handle_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_publish_fail_is_blocked_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_failure_auto_retry_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_ff_cover_async", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_ff_extension", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_ff_loading_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_ff_more_items", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_ff_new_option_progressive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_ff_non_component_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_ff_options", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_ff_second_frame_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT default of 60.
        configItems.put("studio_publish_ff_task_starvation_skip_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 60, true, false, false));
        configItems.put("studio_publish_first_frame_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_hashtag_max_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_image_exception_publish_error_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_limit_hashtag_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The first entry in this method that passes false as the first flag. The remaining
        // arguments follow the usual pattern of false, false.
        configItems.put("studio_publish_log_max_length", new ConfigItem(SaveConfigType$ConfigType.INT, 2000, false, false, false));
        configItems.put("studio_publish_logger_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_no_space_compile_no_retry_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_opt_task_deduplication", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_add_link_debug_mock", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_add_link_new_display_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_page_draft_button_icon_and_draft_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_page_draft_button_panel_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_draft_button_panel_v1_options", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_draft_button_v2_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_draft_calculate_image_after_compile", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A negative LONG default, -1L. The L suffix keeps it a Long even though the value would
        // fit an int.
        configItems.put("studio_publish_page_draft_calculator_limits", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("studio_publish_page_draft_calculator_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_publish_page_draft_calculator_summary", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default of 200.
        configItems.put("studio_publish_page_draft_size_alert_config", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        configItems.put("studio_publish_page_enlarge_mention_and_hashtag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_enlarge_post_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_fix_sheet_tux_color", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_publish_page_icon_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_location_label_new_display_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_page_poi_recommendation_text_adjustment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_remove_hashtag_loading", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_remove_more_option_subtitle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_page_remove_products_and_more", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_remove_red_dot_and_bubble_and_subtitle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A LONG with 0L as its default and false as the first flag.
        configItems.put("studio_publish_page_share_button_animation_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        configItems.put("studio_publish_page_share_button_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_toast_to_center", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_page_ui_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_patience_management", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT default of -1, stored without any check.
        configItems.put("studio_publish_pre_publish_video_duration_limit", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_publish_preload_mutable_context", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_progress_filter_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_progress_mapper_initial_progress_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_progress_update_filter_gap_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A BOOLEAN that defaults to true and passes false as the first flag. No other entry in
        // either batch has that pairing.
        configItems.put("studio_publish_publish_throw_fatal_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("studio_publish_retry_no_check_network", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_share_channel_query_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_storage_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT default of 10.
        configItems.put("studio_publish_stuck_event_tracking_circle", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("studio_publish_stuck_event_tracking_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_stuck_only_report_max_poll_progress_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_publish_stuck_use_displayed_progress", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The only OBJECT entry in either batch that passes false as the first flag. Its default
        // is null, like every other OBJECT entry.
        configItems.put("studio_publish_timeout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_publish_uploader_close_safety_call_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN defaulting to false whose first flag is also false, so all four of its value
        // arguments are false.
        configItems.put("studio_publish_uploader_disable_ttnet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("studio_publish_uploader_starship_option_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_publish_wait_internet_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_put_away_privacy_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_put_save_local_to_bottom", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_quick_post_storage_permission_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_quick_post_support_commerce_new", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_quick_post_to_entire_post_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_quick_post_use_black_list", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_quick_promo_plus", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_quick_promo_plus_disappearance_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Negative INT default of -100. The same default is used by
        // studio_re_sort_downloaded_panel_props_network_threshold below.
        configItems.put("studio_re_sort_downloaded_carousel_props_network_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, -100, true, false, false));
        // INT default of 50.
        configItems.put("studio_re_sort_downloaded_panel_props_max_scan_count", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("studio_re_sort_downloaded_panel_props_network_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, -100, true, false, false));
        configItems.put("studio_rear_camera_stabilization_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next match in every argument except the key: LONG type, 0L default
        // and false as the first flag.
        configItems.put("studio_recommend_music_delay_pic", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        configItems.put("studio_recommend_music_delay_video", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        // Last entry of the second batch and the highest key in the alphabetical sequence across
        // both methods.
        configItems.put("studio_recommend_music_disable_aed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
