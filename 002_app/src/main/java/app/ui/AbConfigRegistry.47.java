/*
 * Fills one shared, public static HashMap with 100 entries, each keyed by a config name and
 * holding a ConfigItem built from a value type, a default value and three trailing flags. The map
 * starts empty and only populateConfigItems fills it, so code that looks a key up before that call
 * gets null from HashMap.get. Calling the method again replaces each entry with a new ConfigItem
 * under the same key, so the size stays at 100. The map is a plain HashMap with no locking, so
 * filling it on one thread while reading it on another has no guard here.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items: fills the shared map of config items with studio-related entries,
// each with its type and default value.
public final class AbConfigRegistry {
    /**
     * Mutable and public, so any class can add, replace or remove entries after population. Keys
     * are the exact config name strings. HashMap gives no ordering, so iterating it will not
     * follow the alphabetical order the keys are written in below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Each put pairs a type constant with a default whose boxed class fits that type: Boolean for
     * BOOLEAN, Integer for INT, Long for LONG, Float for FLOAT, String for STRING, and null for
     * OBJECT and STRING_ARRAY. Every entry passes the same three trailing flags, true, false,
     * false. To change one of them, edit that entry's constructor call. All 100 keys are distinct
     * literals, so no put here overwrites an earlier one.
     */
    public static void populateConfigItems() {
        // The literal false autoboxes to Boolean.FALSE. Most BOOLEAN entries below default to
        // false, so the flag reads as off until another value replaces it.
        configItems.put("studio_fix_memory_leak_in_download_listener", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_key_frame_listener", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_memory_store", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_model_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_new_edit_toolbar_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_nle_template_source", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_other_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_pre_publish_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_memory_leak_in_sticker_crop_post_processor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // One of the BOOLEAN entries whose default is true. A reader that falls back to the
        // default gets true here, not false like most of its neighbours.
        configItems.put("studio_fix_not_need_pre_request_music_in_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_fix_open_camera_timing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_publish_first_frame_duration_issue", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_publish_page_recreate_page_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_publisher_cancelled_editor_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_recent_music_access_after_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_recover_publish_cover_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_restore_bach_result_cache_issue", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The first INT entry. The literal 0 autoboxes to Integer, which matches the INT type
        // constant in the same call.
        configItems.put("studio_fix_s2s_volume_less_than_fyp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_fix_saa_navigation_scene_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_fix_scene_restore", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_segments_empty_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_speed_error_when_play_music_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_fix_stale_effect_load_fail_callback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_sticker_data_manager_leak_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_stuck_point", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // An INT default of 1 instead of the usual 0. Changing this number changes the value
        // readers get when nothing overrides it.
        configItems.put("studio_fix_text_size_change", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // A BOOLEAN entry with a true default, grouped alphabetically with false-default entries.
        // Check the second argument rather than the key's neighbours when reading its fallback.
        configItems.put("studio_fix_upload_frames", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_fix_upload_pic_matting_switch_overlap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_fix_ve_on_compile_done_native_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_fix_ve_sdk_init_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fix_zh_speed_text_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_flip_shoot_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_flip_shoot_icon_effect_impression_per_day", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_flip_shoot_icon_effect_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_flip_shoot_icon_total_impression_per_day", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_flip_shoot_icon_unlimited_transformations", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fluency_info_config_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_follow_designers", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_font_and_motion_prompt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_font_and_mv_storage_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_font_custom_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_forbid_filter_holdout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_forbid_one_click_beauty", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_force_always_enable_tools_cpu_data_service", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_force_template_enter_ep_god_mode_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_front_camera_stabilization_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_full_release_event_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_album_icon_hot_area_size_expand", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_album_icon_reposition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_album_icon_size_enlarge", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_effect_filtering_on_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_get_unlock_type_safe_parse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_pause_prefetch_on_album_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_pause_prefetch_on_camera_record", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_clear_queue_on_new_effect_sel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_effect_items", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_effect_items_on_direct_shoot_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_effect_items_on_edp_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_effect_items_on_mdp_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_max_concurrent_prefetches", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_use_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_full_width_hc_prefetch_v2_queue_max_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_full_width_horizontal_carousel_enable_skip_effect_by_velocity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Float.valueOf(2.0f) boxes the default as Float, which matches the FLOAT type. A bare 2.0
        // literal would box as Double instead.
        configItems.put("studio_full_width_horizontal_carousel_skip_effect_by_velocity_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(2.0f), true, false, false));
        // The default is 10000. Read with the key's _ms suffix, that is ten seconds.
        configItems.put("studio_fwhc_delay_horizontal_fallback_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 10000, true, false, false));
        // This INT default is 0, unlike the 10000 one line above, even though the two keys share a
        // prefix.
        configItems.put("studio_fwhc_delay_horizontal_network_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_fwhc_delay_panel_produce_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fwhc_horizontal_request_main_thread_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fwhc_networks_delay_panel_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_fwhc_networks_delay_panel_optout_edp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fwhc_panel_cache_copy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_fwhc_request_manager_lazy_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Another BOOLEAN entry whose default is true, amid false-default entries.
        configItems.put("studio_gesture_text_scale_error_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_get_video_file_info_anr_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_grey_event_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_guide_save_local_new_entrance_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_half_width_hc_thumbnail_reporting_time_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_hashtag_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_hide_tools_bar_effect_and_template_selected_status", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_high_store_user_local_video_cache_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // STRING_ARRAY with a null default. Readers get null rather than an empty array when
        // nothing else is set.
        configItems.put("studio_hippo_attribution_more_scenes", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        // The default is the two-character string "-1", typed STRING, not an INT. A reader that
        // wants a number has to parse it.
        configItems.put("studio_hippo_attribution_sample_rate_num_string", new ConfigItem(SaveConfigType$ConfigType.STRING, "-1", true, false, false));
        // The L suffix makes 30000L box to Long, which matches the LONG type. Without the suffix,
        // 30000 would box to Integer.
        configItems.put("studio_hippo_attribution_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, true, false, false));
        configItems.put("studio_hold_beautify_info_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_hot_topic_music_cache_clear_count", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("studio_hot_topic_music_cache_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("studio_hw_encode_auto_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_hw_encode_fallback_target", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("studio_ic_compose_integration_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // A STRING default of "ic_", a literal prefix-like value, not an empty string.
        configItems.put("studio_ic_compose_integration_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "ic_", true, false, false));
        configItems.put("studio_image_album_publish_auto_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_image_cache_hit_rate_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_image_edit_preview_perf_report_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_image_edit_res_align_video_size_index", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_image_ep_draft_recover_error_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_image_framework_cover_bitmap_rgba_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_image_hashtag_sticker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_image_mode_first_frame_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // An INT entry defaulting to 0. It sits next to a BOOLEAN entry with the same key plus a
        // _v2 suffix, so the two are separate keys with different types.
        configItems.put("studio_image_mode_use_player_download_music", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The last put in the method. Once it returns, the map holds all 100 entries.
        configItems.put("studio_image_mode_use_player_download_music_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
