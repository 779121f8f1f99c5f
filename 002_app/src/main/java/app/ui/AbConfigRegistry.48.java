/*
 * Fills one shared static map from string keys to ConfigItem descriptors through two static
 * methods, each of which puts 100 entries. Each entry pairs a SaveConfigType$ConfigType tag with a
 * value whose boxed class follows that tag: Boolean for BOOLEAN, Integer for INT, Long for LONG,
 * Float for FLOAT, String for STRING, and null for every OBJECT entry. Three boolean arguments
 * follow the value. The two methods write disjoint key sets, so they can run in either order and
 * together leave 200 entries. Running either one again replaces its entries with new ConfigItem
 * objects without changing the count. The class only writes to the map and has no lookup or
 * removal of its own.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items by key: studio image entries and mix material/music entries.
public final class AbConfigRegistry {
    /**
     * The final modifier only pins the reference, so any code can still put or remove entries, and
     * both populate methods write straight into this one instance. The map starts empty until a
     * populate method runs. As a HashMap it returns entries in hash order, not in the alphabetical
     * order in which the methods put them, so nothing should rely on iteration order.
     */
    public static final Map<String, ConfigItem> CONFIG_ITEMS = new HashMap<>();

    /**
     * Puts 100 entries in ascending key order, from studio_image_publish_first_frame_opt through
     * studio_mix_editing_reuse_music_cover_layout_fix. HashMap.put overwrites by key, so a second
     * call adds no entries. It does swap in new ConfigItem instances, so a reference to an item
     * taken before the second call is no longer the object the map returns for that key.
     */
    public static void populateStudioImageConfigs() {
        // The local alias refers to the same map object, not a copy, so every put below lands
        // directly in CONFIG_ITEMS.
        Map<String, ConfigItem> configMap = CONFIG_ITEMS;
        // Across both methods the last two constructor arguments are false in every entry. The
        // third argument is true except in the nine entries noted below. For this BOOLEAN tag the
        // literal false autoboxes to Boolean, matching the tag.
        configMap.put("studio_image_publish_first_frame_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_image_publish_first_frame_opt_back_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Every OBJECT entry in the class passes null as its value, so ConfigItem receives no
        // object value for these keys. Code that reads the value of an OBJECT key has to cope with
        // null.
        configMap.put("studio_image_publish_progress_mapper_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT values are plain int literals that autobox to Integer. Here 0 becomes Integer 0,
        // which matches the INT tag.
        configMap.put("studio_image_size_changed_auto_save_draft", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_image_sticker_new_engine", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_image_uploader_close_safety_call_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_images_disable_auto_play", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // First of the nine entries whose third argument is false. In this method the others are
        // the three studio_media_silent_upload size and network entries,
        // studio_memory_leak_monitor_delay_time2 and
        // studio_mix_editing_reuse_music_cover_layout_fix. In the second method they are
        // studio_mix_material_anr_fix_opt and the two studio_mock force and illegal entries.
        configMap.put("studio_imported_stickers_cache_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 100, false, false, false));
        configMap.put("studio_inline_caption_reverse_audio_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // FLOAT values are boxed with Float.valueOf, so the f suffix decides the class: 10.0f
        // gives a Float, while a bare 10.0 would box as Double and no longer match the tag. This
        // maximum pairs with the 0.2f minimum on the next key. Nothing here checks that the
        // minimum stays below the maximum.
        configMap.put("studio_interact_sticker_max_scale_limit", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(10.0f), true, false, false));
        // At 0.2f against the 10.0f on the previous key, the pair spans a factor of 50 (10.0 / 0.2
        // = 50). If either value is edited, both still need the f suffix to stay Float.
        configMap.put("studio_interact_sticker_min_scale_limit", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.2f), true, false, false));
        configMap.put("studio_interrupt_continue_edit_interaction_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_keep_all_the_adjustments_kill_app_in_photo_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_keep_all_the_adjustments_kill_app_switch_app", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_keep_editing_popup_change_to_push", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_keep_image_picker", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_kids_draft_feed_restore_ve_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_landing_photo_mode_by_default", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_lazy_bottom_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_download_mdp_effect_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_lazy_effect_download_duration_et_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_init_privacy_in_light_record_album", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_adjust_clips_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_album_content", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_autopick_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_beauty_local_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_creative_path_regex", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_lazy_load_stick_point_resources", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // LONG values are wrapped in Long.valueOf, so 3000 is stored as Long. A bare 3000 passed
        // in the same mixed-type value slot would autobox to Integer and no longer match the LONG
        // tag.
        configMap.put("studio_lazy_publish_cold_start_retry_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(3000), true, false, false));
        configMap.put("studio_lazy_publish_cold_start_retry_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Zero still goes through Long.valueOf for the same reason. Long 0 and Integer 0 are not
        // equal under equals, so the boxed class matters even when the number is the same.
        configMap.put("studio_lazy_publish_retry_view_show_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(0), true, false, false));
        configMap.put("studio_legacy_stack_usage_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_library_category", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_light_record_album_close_to_shoot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_live_creative_tool_container_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_live_recordings_storage_clean", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_live_recordings_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Two neighbouring INT entries carry 10 and 24, the only nonzero values in this run of
        // studio_live_recordings keys. Both autobox to Integer like every other INT value.
        configMap.put("studio_live_recordings_tab_max_select_count", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configMap.put("studio_live_recordings_tab_page_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 24, true, false, false));
        configMap.put("studio_livephoto_publish_progress_mapper_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_livepod_cast_permission_after_ui_ffd", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_load_creative_path_regex_anr", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_load_ve_so_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_local_video_cache_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Neighbouring keys use different tags: this one is LONG with Long 150, and the next is
        // INT with Integer 3. Each value's boxed class has to follow its own entry's tag, not that
        // of the keys around it.
        configMap.put("studio_local_video_cache_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(150), true, false, false));
        configMap.put("studio_local_video_lru_cache_days", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configMap.put("studio_location_text_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_log_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_logic_component_register_constraint", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // 600000 fits comfortably in an int, whose maximum is 2147483647, so an INT tag with an
        // autoboxed Integer works here. A value past that limit would not compile as an int
        // literal and would need a LONG entry with an L suffix.
        configMap.put("studio_long_video_block_feature_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 600000, true, false, false));
        configMap.put("studio_long_video_storage_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_low_follow_shoot_disable_preload_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_lyric_effect_anchor_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_m_beauty_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_magic_i2i_combine_gameplay_straightout_use_render_proxy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_magic_i2i_disable_effect_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_main_camera_ai_alive", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_main_camera_ai_alive_next_dialog", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_max_publish_title_length_for_normal", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_max_publish_title_length_for_photo_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Another nonzero INT value, 100, boxed to Integer. Its third argument is true, unlike the
        // earlier studio_imported_stickers_cache_threshold entry, which carries the same value
        // 100.
        configMap.put("studio_max_size_of_draft_log_file", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configMap.put("studio_mdp_auto_play_music", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mdp_fold_square", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mdp_guide_to_story", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mdp_recommend_template", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_mdp_show_square", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mdp_square_init_later", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mdp_square_opt_fps", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mdp_square_try_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mdp_supplement_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_mdp_support_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mdp_use_recommend_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_media_path_cache_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_media_silent_upload_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next two pass false as the third argument, while the enable switch on
        // the line above passes true. The flag is therefore set key by key, not per group of
        // related keys, and a new key needs its own choice.
        configMap.put("studio_media_silent_upload_max_size_cellular_mb", new ConfigItem(SaveConfigType$ConfigType.INT, 20, false, false, false));
        // Value 100 here and 20 on the previous line, both INT and both with a false third
        // argument. The two keys are separate entries, and nothing here ties one value to the
        // other.
        configMap.put("studio_media_silent_upload_max_size_wifi_mb", new ConfigItem(SaveConfigType$ConfigType.INT, 100, false, false, false));
        configMap.put("studio_media_silent_upload_network_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configMap.put("studio_media_source_parse_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_meme_sound2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Another entry with a false third argument. Its INT value is 0, autoboxed to Integer.
        configMap.put("studio_memory_leak_monitor_delay_time2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configMap.put("studio_migrate_camera_music_components_to_minor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_migrate_record_editor_pro_component_to_minor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_migrate_ui_delay_record_components_to_minor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_migrate_video_record_components_to_minor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // -1 is the only negative value in the class. Every other INT, LONG and FLOAT value in
        // both methods is zero or positive.
        configMap.put("studio_minimal_res_with_text_sticker", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configMap.put("studio_mix_editing_cell_aspect_ratio_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_editing_clear_material_not_commit_nle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_editing_enable_music_loading", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // One of the BOOLEAN entries whose value is true. The second argument is the value and the
        // third is the separate flag, so this entry sets both to true. Editing one of the two
        // booleans does not change the other.
        configMap.put("studio_mix_editing_force_insert_sound_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Values 24 and 5 on this line and the next are autoboxed Integers. With 3, 5 and 1 just
        // below, they make up a run of nonzero INT values among the studio_mix_editing keys.
        configMap.put("studio_mix_editing_list_cache_duration_in_hour", new ConfigItem(SaveConfigType$ConfigType.INT, 24, true, false, false));
        configMap.put("studio_mix_editing_list_max_cache_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configMap.put("studio_mix_editing_material_icon_cache_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_editing_material_swip_pre_publish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_editing_open_autocut_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_editing_panel_weak_net_level", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configMap.put("studio_mix_editing_recommend_list_loading_pos", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configMap.put("studio_mix_editing_recovery_music_overwrite_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_mix_editing_request_ai_alive_template", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // In this method, the only entry that pairs a true value with a false third argument. It
        // also ends the alphabetical run that the second method continues at
        // studio_mix_editing_template_effect_multi_material_fix, which is why the two methods
        // share no keys.
        configMap.put("studio_mix_editing_reuse_music_cover_layout_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }

    /**
     * Puts the next 100 entries, from studio_mix_editing_template_effect_multi_material_fix to
     * studio_music_use_tools_disk_lru_cache. No key here is also written by
     * populateStudioImageConfigs, so calling the two methods in either order gives the same
     * 200-entry map. Running only this method again replaces these 100 items and leaves the first
     * method's items untouched.
     */
    public static void populateMixMaterialAndMusicConfigs() {
        // Same alias pattern as the first method: the local name points at the shared map, so
        // writes go straight into CONFIG_ITEMS.
        Map<String, ConfigItem> configMap = CONFIG_ITEMS;
        configMap.put("studio_mix_editing_template_effect_multi_material_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // OBJECT entry with a null value, like every OBJECT entry in both methods.
        configMap.put("studio_mix_material_ai_template_algorithms", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_ai_template_low_memory_downgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The only entry in this method whose third argument is false while the value is true. It
        // matches the last entry of the first method in that respect.
        configMap.put("studio_mix_material_anr_fix_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configMap.put("studio_mix_material_block_horizontal_sliding_gesture", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_change_volume_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_debug_show_item_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_mix_material_effect_template_mutually_exclusive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_aigt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_mix_material_enable_aigt_swipe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_mix_material_enable_extract_visual_features", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_global_commit_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_global_seek_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_pre_compute", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_sdk_path", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_serial_call_bach", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_enable_sgt_pugc_template_apply", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The L suffix on 5000L makes autoboxing produce a Long directly, the same result as
        // Long.valueOf(5000) in the first method's style. Either form keeps the long type that a
        // LONG entry needs, but dropping the suffix would box an Integer.
        configMap.put("studio_mix_material_extraction_timeout_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        configMap.put("studio_mix_material_feature_extraction_algo_download_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_hide_autocut", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_keep_feature_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_keep_zip_uri_alive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_low_memory_device_mock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Both this entry and the next carry INT 3. They are independent keys, so changing one
        // leaves the other at 3.
        configMap.put("studio_mix_material_max_bach_task_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configMap.put("studio_mix_material_max_get_bitmap_task_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configMap.put("studio_mix_material_mix_list_algorithms", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_mock_feature_extraction_failed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_move_et_to_bg_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_multi_path_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The only STRING entry in the class. Its value is the text "0", a String, which is not
        // equal to the Integer 0 used by INT entries. It stays quoted for as long as the tag is
        // STRING.
        configMap.put("studio_mix_material_pre_feature_album_scenes", new ConfigItem(SaveConfigType$ConfigType.STRING, "0", true, false, false));
        configMap.put("studio_mix_material_preload_storage_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // The page count here and the total count on the next line are both INT 50. Nothing here
        // enforces any relation between the two values.
        configMap.put("studio_mix_material_recommend_item_page_count", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configMap.put("studio_mix_material_recommend_item_total_count", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configMap.put("studio_mix_material_record_multi_video_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_record_single_photo_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_record_single_video_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_reduce_commit_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_resize_bitmap_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT 640, autoboxed to Integer, the largest INT value in this method.
        configMap.put("studio_mix_material_resize_value", new ConfigItem(SaveConfigType$ConfigType.INT, 640, true, false, false));
        configMap.put("studio_mix_material_reuse_extracted_music_uri", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // LONG 3000L here matches the Long 3000 of studio_lazy_publish_cold_start_retry_duration
        // in the first method, but with the suffix form instead of Long.valueOf. Both produce a
        // Long.
        configMap.put("studio_mix_material_reuse_uri_timeout_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configMap.put("studio_mix_material_server_feature_understanding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_single_path_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_update_toolbar_update_count", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mix_material_upload_multi_photo_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_upload_multi_video_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_upload_photo_and_video_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_upload_single_photo_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_upload_single_video_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_mix_material_video_extraction_bitmap_downgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // 43200L is tagged LONG, so it keeps the L suffix even though 43200 would also fit in an
        // int. Without the suffix the boxed class would be Integer.
        configMap.put("studio_mix_material_zip_uri_valid_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 43200L, true, false, false));
        configMap.put("studio_mix_rec_config_path_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_mob_scheduler_task_execution_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_mock_fast_import_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next pass false for both the value and the third argument, making all
        // four trailing arguments false. Apart from these two, studio_mix_material_anr_fix_opt is
        // the only entry in this method with a false third argument.
        configMap.put("studio_mock_force_enable_save_local", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configMap.put("studio_mock_illegal_video_description", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configMap.put("studio_mock_publish_type_offline", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_model_copy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_monitor_duplicate_creation_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_multi_window_camera_reopen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configMap.put("studio_multilingual_translation_display_issues_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_multilingual_translation_issues_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_and_prop_detail_user_count_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_and_trim_panel_interaction", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_api_priority_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_auto_repeat_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_bubble_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_cache_clean_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_custom_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_music_detail_page_interaction_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_download_play_helper_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_music_end_time_for_game_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_info_display_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_load_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_loop_for_game_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_marquee_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_play_helper_shoot_same_defer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_props_download_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_record_duration_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_record_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_recover_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // 90000L is tagged LONG and keeps the L suffix for the same boxing reason as the other
        // LONG entries, even though 90000 would fit in an int.
        configMap.put("studio_music_removal_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, 90000L, true, false, false));
        configMap.put("studio_music_removal_ux_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configMap.put("studio_music_selected_from_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // A FLOAT value of 0.0f still goes through Float.valueOf. As with the LONG entries, the
        // boxed class must match the tag, and 0.0f boxes to Float while 0.0 would box to Double.
        configMap.put("studio_music_shoot_same_refine_predownload", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configMap.put("studio_music_shoot_same_unlogin_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_shoot_same_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configMap.put("studio_music_sticker", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This entry and the next both carry INT 30. Like the other paired keys, they are separate
        // entries and can be changed independently.
        configMap.put("studio_music_storage_cache_days", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
        configMap.put("studio_music_storage_cache_days_low_end", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
        configMap.put("studio_music_stream_change_music_anr_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_stream_path_check_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_stream_path_check_opt_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_stream_path_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_stream_replaced_stream_with_localPath", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_stream_with_frame_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_stream_with_frame_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_support_end_time_on_shoot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configMap.put("studio_music_trim_size_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Last entry of the class. After both methods run, the map holds 200 distinct keys, and
        // this is the highest in alphabetical order.
        configMap.put("studio_music_use_tools_disk_lru_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
