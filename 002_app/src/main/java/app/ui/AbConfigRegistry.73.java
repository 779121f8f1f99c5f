/*
 * Fills one shared static map from string keys to ConfigItem descriptors, each built from a
 * SaveConfigType.ConfigType tag, a value whose Java type matches that tag, and three boolean
 * flags. The map is empty when the class loads and gains entries only when a caller runs
 * putCreativeToolsItems or putCreativeToolsAndCreatorItems. The two methods fill neighbouring
 * alphabetical ranges: the first stops at creative_tools_open_enter_record and the second starts
 * at creative_tools_open_font_cache. Each put replaces whatever item the key held before, so
 * running a method again leaves the same keys mapped to fresh but equal-looking items.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state. Everything goes through the static map and the two static fill methods,
 * so callers never need an instance.
 */
public final class AbConfigRegistry {
    /**
     * final fixes only the field's reference; the map's contents stay open to any code that can
     * see this public field, before or after the fill methods run. The raw new HashMap() is
     * assigned to a Map<String, ConfigItem>, so the key and value types come from the field's
     * declaration alone. HashMap keeps no insertion order, so iterating the map does not follow
     * the alphabetical order of the put calls. A get for a key that was never put returns null.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap();

    /**
     * Registers the first alphabetical block of creative_tools_ keys, from
     * creative_tools_draft_allow_list_gen_memory_opt through creative_tools_open_enter_record.
     * Every line builds its own ConfigItem, so no two keys share an item instance. Nothing is read
     * or returned, and the method needs no prior setup. Each key not already present adds one
     * entry to the map.
     */
    public static void putCreativeToolsItems() {
        // The argument order used on every line is: type tag, value, then three booleans. Here the
        // tag is BOOLEAN and the value is the literal false. In both methods the last two booleans
        // are false on every line, so only the first of the three flags varies from key to key.
        configItems.put("creative_tools_draft_allow_list_gen_memory_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT entries carry a bare int literal as their value, here 0, so the literal's Java type
        // matches the tag.
        configItems.put("creative_tools_draft_lading_ref", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_draft_permission_activity_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Unlike its neighbours, this entry passes true as the value and false as the first flag.
        // Both are per-key choices. Copying a neighbouring line's arguments to add a new key can
        // therefore silently change either one.
        configItems.put("creative_tools_draft_restore_autocut_ugc_template", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // An INT value of 1000. The same number appears later as 1000L under a LONG tag; the
        // suffix, not the digits, decides which Java type the value has.
        configItems.put("creative_tools_edit_audio_fadeout_length", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("creative_tools_edit_page_degradation_detection_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_edit_page_early_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_edit_page_pre_publish_solaria_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_edit_page_preload_layouts", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_edit_pre_cache_image_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_editor_pro_publish_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_ab_bundle_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_delay_jni", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_download_insert_at_head", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_download_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_download_pause_resume_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_music_detail_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The first flag is false here, while nearly every other creative_tools_ entry in this
        // method passes true. Keep that flag when editing this line.
        configItems.put("creative_tools_effect_panel_prefetch_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("creative_tools_effect_parallel_download_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_effect_platform_caching", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only STRING_ARRAY entry in the file. It passes null as its value and false as its
        // first flag, so no array literal is supplied here.
        configItems.put("creative_tools_effect_platform_caching_disabled_panels", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        // Every OBJECT entry in this file passes null as its value. Only the scalar tags and the
        // single STRING entry carry a literal.
        configItems.put("creative_tools_effect_pre_download_preload_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The value is 1, where most INT entries around it use 0. Keep it when reordering or
        // copying lines.
        configItems.put("creative_tools_effect_retry_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("creative_tools_effect_thread_core_size_configuration", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_effects_tasks_waiting_queue_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_enable_ab_key_setup_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN entry whose value is true. Neighbouring BOOLEAN lines mostly pass false, so
        // the value cannot be inferred from the tag.
        configItems.put("creative_tools_enable_album_folder_item_bg_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_enable_album_live_photo_video_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_enable_album_selected_item_visible", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_enable_delay_no_ui_components", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_enable_lazy_load_panel_content", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_enable_mob_loudness_and_bitrate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_enable_opt_camera_first_frame", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_enable_opt_creative_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_enable_resized_image_diskcache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_enable_taost_preload_album_xml_in_localtest", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_enter_animation_opti", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_feed_task_downgrade_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("creative_tools_first_frame_network_api_delay", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_fix_anr_for_edit_screen", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_fix_launch_camera_twice", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_fix_memory_leak_for_record_screen", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_fluency_opt_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_fluency_opt_kv", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_forbid_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This key and the _min key on the next line share a stem. They are registered with 30 and
        // 7 respectively, so as listed the max value is greater than the min.
        configItems.put("creative_tools_fps_degradation_max", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("creative_tools_fps_degradation_min", new ConfigItem(SaveConfigType.ConfigType.INT, 7, true, false, false));
        // The left-side and right-side prefetch-count keys both carry the INT value 2. They are
        // separate entries, so changing one leaves the other unchanged.
        configItems.put("creative_tools_hc_effects_left_side_prefetch_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("creative_tools_hc_effects_right_side_prefetch_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        // The first flag is false here, like the other _experiment and _exp entries that pass
        // false in this file.
        configItems.put("creative_tools_hc_prefetch_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The L suffix makes -1L a long literal to match the LONG tag. The value is a negative
        // number, not null: only OBJECT and STRING_ARRAY entries use null.
        configItems.put("creative_tools_hd_switch_open_speed_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, true, false, false));
        configItems.put("creative_tools_high_camera_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_images_upload_filtering_resizing_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_import_media_remove_crop", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_insert_head_bug_fixes", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_insert_head_enable_horizontal_carousel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_lazy_load_control_progress_component", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_lazy_load_flash_front_scene", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_lazy_open_camera_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_lazy_sticker_panel_scene", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_leak_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("creative_tools_leak_opt_live_part", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Negative INT values such as -1 are registered as ordinary ints. The same applies to the
        // next key and to creative_tools_nle_preview_max_fps.
        configItems.put("creative_tools_loading_progress_effect_opti", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("creative_tools_loading_progress_opti", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("creative_tools_loading_state_unify", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_local_file_thumbnail_decode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_low_camera_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This count is tagged INT with 50, while the _ttl key on the next line is tagged LONG
        // with 300L. Keys sharing a prefix do not share a value type.
        configItems.put("creative_tools_mdp_api_cache_count", new ConfigItem(SaveConfigType.ConfigType.INT, 50, true, false, false));
        configItems.put("creative_tools_mdp_api_cache_ttl", new ConfigItem(SaveConfigType.ConfigType.LONG, 300L, true, false, false));
        configItems.put("creative_tools_mdp_api_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_mdp_detail_list_api_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_mdp_download_ahead", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_memory_increase_event", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_monitor_fps_and_lag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A LONG tag with 1000L, whereas creative_tools_edit_audio_fadeout_length holds the same
        // digits as an INT. A lookup must expect the boxed type that matches each key's own tag.
        configItems.put("creative_tools_monitor_performance_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 1000L, true, false, false));
        configItems.put("creative_tools_mt_album_optimization_v2_cache_viewholder", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_music_ai_frame_extraction_upload_in_parallel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_music_beat_download_opti", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_music_cache_shoot_button", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_music_detail_header_start", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Despite its _enabled suffix, this key is tagged INT with value 1, not BOOLEAN. Code
        // reading it has to treat the value as an int.
        configItems.put("creative_tools_music_monitor_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("creative_tools_music_shoot_assem_loading_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_music_thumbnail_loading_and_editing_effects_panel_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_music_wave_bean_opti", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_network_downgrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("creative_tools_network_thread_pool_unblocking_call", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Three neighbouring nle keys carry INT values of 30, 60 and -1. Each is independent; none
        // is derived from another.
        configItems.put("creative_tools_nle_default_fps_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("creative_tools_nle_dynamic_fps", new ConfigItem(SaveConfigType.ConfigType.INT, 60, true, false, false));
        configItems.put("creative_tools_nle_preview_max_fps", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("creative_tools_offline_effect_collect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_offline_moment_guide", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_offline_music_collect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_album_solaria_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_alog_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_als_log_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_als_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_camera_constructor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_download_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_effect_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the last key of the first block. The second method starts alphabetically after
        // it, at creative_tools_open_font_cache.
        configItems.put("creative_tools_open_enter_record", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Continues the alphabetical run from creative_tools_open_font_cache. It then covers the
     * creative_ keys that lack the tools segment and the creator_ keys through
     * creator_education_profile_bottom_banner. It shares the map with putCreativeToolsItems but
     * reads nothing from it, so either method can run alone or in either order. Keys owned by a
     * method that never ran are simply absent from the map.
     */
    public static void putCreativeToolsAndCreatorItems() {
        configItems.put("creative_tools_open_font_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_monitor_performance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_music_bit_rate_select", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_open_music_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_mv_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_performance_bytebench", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_pre_publish_condition", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_open_print_res_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN entry with value true. In this block only this key and the two
        // resume-upload-from-disk keys carry true among the creative_tools_ BOOLEAN entries.
        configItems.put("creative_tools_open_send_mob_to_bytebench", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_opt_ve_async_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_opti_max_brightness", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_optimize_audio_fadeout", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_optimize_base_info_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_optimize_music_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_parallel_multiple_image_url_loading_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_permission_activity_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_pre_load_vesdk_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_pre_set_surface", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_preload_core_layout_files", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_preload_effect_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("creative_tools_preload_layout_on_main_page_on_click", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_preset_effect_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_prop_drop_frame_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_publish_drop_frame_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The F suffix makes 0.0F a float literal to match the FLOAT tag. A bare 0.0 would be a
        // double.
        configItems.put("creative_tools_publish_edit_rate_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.0F, true, false, false));
        configItems.put("creative_tools_publish_first_frame_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A FLOAT entry with 0.5F. The two other FLOAT keys in this block hold 0.0F and 5.0F, so
        // the three values are distinct.
        configItems.put("creative_tools_publish_intention_score_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.5F, true, false, false));
        configItems.put("creative_tools_publish_page_ffd_tasks_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_publish_page_pre_publish_solaria_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_publish_page_preload_layouts", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_publish_page_tasks_in_background_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_publish_preview_startup_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_publish_response_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A FLOAT entry with 5.0F, written with the F suffix for the same reason as the other
        // FLOAT entries.
        configItems.put("creative_tools_publish_tolerance_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 5.0F, true, false, false));
        configItems.put("creative_tools_record_by_volume_key", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_record_drop_frame_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // An INT entry with the value 5, one of the few non-zero INT values in this block.
        configItems.put("creative_tools_record_first_frame_intervals_cnt", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("creative_tools_record_prefer_builtin_mic_with_wired_headset", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_record_task_downgrade_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_record_ui", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_reduce_per_frame_callback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_redundant_network_calls_removal", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_release_video_player", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_remove_complex_bottom_tab_main_camera", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN entry with value true. The same holds for
        // creative_tools_resume_upload_from_disk two lines below; the line between them uses
        // false.
        configItems.put("creative_tools_resume_story_upload_from_disk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_resume_task_after_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_resume_upload_from_disk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creative_tools_reuse_texture_for_take_photo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_rm_useless_alog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_save_power_low_camera_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_set_texture_before_prepare", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_shoot_same_camera_facing", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_shoot_screen_1660_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The first flag is false here, as with creative_tools_slide_slip_preload_experiment and
        // creative_tools_template_network_zone_switch_revert further down.
        configItems.put("creative_tools_shooting_effect_panel_preload_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("creative_tools_shooting_first_trending_effect_preload_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_shooting_page_enter_animation_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("creative_tools_shooting_prefetch_first_effect_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_skip_face_ae", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_skip_register_editor_units", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_skip_stick_point_res", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_slide_slip_preload_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("creative_tools_sticker_anim_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_surface_view_visible", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // 21600000 is still far below the int maximum of 2147483647, so a bare int literal under
        // an INT tag holds it exactly. A value past that limit would need a LONG tag and an L
        // suffix.
        configItems.put("creative_tools_synthesis_file_outdated_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 21600000, true, false, false));
        configItems.put("creative_tools_take_photo_with_effect_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_task_degradation_opti", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_task_manager_downloading_effects_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_template_network_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_template_network_zone_switch_revert", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("creative_tools_three_columns", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // These two INT entries, 500 and 5000, pass false as their first flag. In that respect
        // they differ from the true-flagged creative_tools_ INT keys around them.
        configItems.put("creative_tools_ui_block_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 500, false, false, false));
        configItems.put("creative_tools_ui_lag_monitor_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 5000, false, false, false));
        configItems.put("creative_tools_unused_event_tracking_removal", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_upgrade_priority_preload_so", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_upload_format_ext", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_upload_icon_cover_support_video_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A LONG entry with 60L; the L suffix keeps the value a long, as the LONG tag requires.
        configItems.put("creative_tools_use_bytebench_validity_time_with_ep", new ConfigItem(SaveConfigType.ConfigType.LONG, 60L, true, false, false));
        configItems.put("creative_tools_use_bytebench_with_ep", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_ve_delay_jni", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_ve_effects_video_path_upload_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_ve_preload_camera_prop", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_tools_voice_panel_startup_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This key drops the tools segment from its prefix and passes false as its first flag. It
        // is also an INT with value 0.
        configItems.put("creative_upload_speed_probe_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("creative_use_edit_text_reading", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_video_performance_test_write_log_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The creator_ keys begin here, and most of them pass false as their first flag, the
        // opposite of the creative_tools_ keys. This one is an OBJECT with a null value.
        configItems.put("creator_activity_follower_merge_banner_frequency_control_data", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("creator_assistant_entrance_entered", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("creator_assistant_entrance_existed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        // The first flag is true here, unlike most creator_ entries. creator_dec_int is the only
        // other creator_ key that passes true.
        configItems.put("creator_assistant_entrances", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("creator_bc_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("creator_bc_toggle_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("creator_bo_toggle_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        // An INT entry with the value 2. Most creator_ INT keys around it use 0.
        configItems.put("creator_caption_max_edit_times", new ConfigItem(SaveConfigType.ConfigType.INT, 2, false, false, false));
        configItems.put("creator_center_check_live_tab_after_view_created", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("creator_center_entrance_show_red_dot_is_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // These two creator_center keys are OBJECT entries with null values and false flags. They
        // are registered the same way as the other creator_ OBJECT keys.
        configItems.put("creator_center_inapp_gecko_channel", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("creator_center_inapp_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("creator_center_preload_storage_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // This is the only STRING entry in the file. Its value is the literal "v0" rather than
        // null, and its first flag is true.
        configItems.put("creator_dec_int", new ConfigItem(SaveConfigType.ConfigType.STRING, "v0", true, false, false));
        // This is the last entry registered by either method. After both methods run, the map
        // holds every key listed in this file.
        configItems.put("creator_education_profile_bottom_banner", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    }
}
