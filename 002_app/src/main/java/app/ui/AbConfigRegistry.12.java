/*
 * Fills one shared static map with a default ConfigItem for each AB config name, covering the
 * photo-mode, photo-search and some neighbouring keys. Each of the two static methods writes its
 * own batch of literal entries into that map, and neither clears it, so the map holds the union of
 * whatever batches have been run. Every entry pairs a SaveConfigType$ConfigType with a default
 * value of the matching kind and three boolean flags passed straight through to ConfigItem. No
 * method reads the map back; callers look entries up by name after registration.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the default AB config items, keyed by config name.
 */
public final class AbConfigRegistry {
    /**
     * Only the reference is final: the HashMap's contents can be changed by any code, and it
     * starts empty until a register method runs. A get on a name that no batch has added returns
     * null, while a registered name yields its ConfigItem even when that item's default is null.
     * HashMap.put replaces any earlier item with the same name, so registering the same key again
     * keeps only the newest item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first batch of defaults, from the photo_mode_ keys through to
     * photo_search_camera_config_opt. Running it a second time builds fresh ConfigItem objects
     * with the same values and replaces the earlier ones key by key, so the map's contents stay
     * the same. Its keys and those of registerPhotoSearchConfigs do not overlap, so the two can
     * run in either order and leave the same map.
     */
    public static void registerPhotoModeConfigs() {
        // Holding the BOOLEAN type and the two boxed Boolean constants in locals lets every flag
        // entry below share the same instances instead of naming the enum constant on each line.
        SaveConfigType$ConfigType booleanType = SaveConfigType$ConfigType.BOOLEAN;
        Boolean disabled = Boolean.FALSE;
        Boolean enabled = Boolean.TRUE;
        // Not every feature switch is a BOOLEAN: this entry and many below use INT with a default
        // of 0, so code reading them gets an Integer rather than a Boolean and must compare
        // numbers.
        configItems.put("photo_mode_inner_flow_page_show_comment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_inspiration_entrance_animation", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_inspiration_frame_image_list_fix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_inspiration_group_title_max_line", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("photo_mode_inspiration_group_title_max_number", new ConfigItem(SaveConfigType$ConfigType.INT, 80, true, false, false));
        // OBJECT entries carry a null default, so a reader of such a config must handle having no
        // value until one is supplied from elsewhere.
        configItems.put("photo_mode_inspiration_label_style_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_inspiration_labels", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_inspiration_loading_optimize", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_inspiration_recommend_list_max_number", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("photo_mode_inspiration_support_re_upload", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_inspiration_text_entrance_title", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_inspiration_upload_reset", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_large_image_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The L suffix keeps this literal a long to match the LONG type beside it; this entry also
        // passes false as the first flag, unlike most entries here, which pass true.
        configItems.put("photo_mode_last_image_swipe_icon_animation_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 150L, false, false, false));
        // The F suffix makes 0.1F a float to match FLOAT; a plain 0.1 would be a double and no
        // longer line up with the declared type.
        configItems.put("photo_mode_last_image_swipe_icon_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.1F, true, false, false));
        // Another FLOAT default, 0.45F, and again with false in the first flag position rather
        // than the usual true.
        configItems.put("photo_mode_last_image_swipe_resistance", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.45F, false, false, false));
        configItems.put("photo_mode_last_image_swipe_toast_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This OBJECT entry differs from the earlier ones only in its first flag, which is false
        // here.
        configItems.put("photo_mode_line_height_chart", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photo_mode_livephoto_synthesis_error", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_loading_progressbar", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_long_text_case_c", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_long_text_case_c_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        configItems.put("photo_mode_long_text_line_count_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 11, true, false, false));
        // An INT default with the first flag false, like the other entries that break from the
        // common true, false, false pattern.
        configItems.put("photo_mode_max_bitmap_size", new ConfigItem(SaveConfigType$ConfigType.INT, 2048, false, false, false));
        configItems.put("photo_mode_max_character_to_input", new ConfigItem(SaveConfigType$ConfigType.INT, 9999, true, false, false));
        // The only DOUBLE entry in this batch; 0.0 is already a double literal, so it matches the
        // declared type without a suffix.
        configItems.put("photo_mode_min_sr_level", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0, true, false, false));
        configItems.put("photo_mode_mock_synthesis_callback_timeout", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_music_trim", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_optimize_compile_output_size", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_page_control_slide_step", new ConfigItem(SaveConfigType$ConfigType.INT, 24, false, false, false));
        configItems.put("photo_mode_pinch_bind_photo_fix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_post_page_default_display_title_bar", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_post_previews_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_post_stay_time_fix", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_preload_buffer_safe_pos", new ConfigItem(SaveConfigType$ConfigType.LONG, 8000L, true, false, false));
        // STRING entries in this batch default to an empty string rather than null, so a reader
        // gets a non-null String for them.
        configItems.put("photo_mode_preload_count_strategy", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("photo_mode_preload_low_memory_exp", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_preload_memory_fix_exp", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_profile_popup_new_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_profile_swipe_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_profile_topic_banner", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_publish_expand", new ConfigItem(booleanType, disabled, false, false, false));
        configItems.put("photo_mode_publish_title", new ConfigItem(booleanType, disabled, false, false, false));
        configItems.put("photo_mode_pull_down_dismiss", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike the OBJECT entries above, this one passes true as the second flag as well as the
        // first.
        configItems.put("photo_mode_radical_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("photo_mode_reedit_first_frame_scale_fix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_remember_last_seen_index", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_remember_last_seen_index_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("photo_mode_remember_last_seen_index_with_accumulated_stay_time", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_remove_editor_pro", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_remove_surface_all_pages", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_remove_surface_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_reverse_for_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_show_swipe_hint_max_times", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_slide_angle_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An INT entry with the second flag set to true; the same pattern returns further down for
        // several other entries.
        configItems.put("photo_mode_slide_fail_detect_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photo_mode_sticker_bug_fix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_strategy_verify", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("photo_mode_strengthen_entry_with_long_text_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photo_mode_super_resolution", new ConfigItem(SaveConfigType$ConfigType.INT, 1080, true, false, false));
        configItems.put("photo_mode_super_resolution_limit_size", new ConfigItem(SaveConfigType$ConfigType.INT, 1080, true, false, false));
        configItems.put("photo_mode_super_resolution_only_first", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_support_inspiration", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_support_inspiration_show_recommend_entry", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_support_mention", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_support_quick_delete_replace", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_swipe_detect_on_non_image_area", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_swipe_last_image_delay_amount", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, true, false, false));
        configItems.put("photo_mode_swipe_prevent_accidental_swipe_to_profile_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A LONG default with the first flag false; the L suffix keeps the large literal a long to
        // match its type.
        configItems.put("photo_mode_synthesis_timeout_mill_seconds", new ConfigItem(SaveConfigType$ConfigType.LONG, 81100L, false, false, false));
        configItems.put("photo_mode_tap_clear_screen_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_text_sticker_mark_changed_fix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_thumbnail_add_image_bugfix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_thumbnail_bugfix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_mode_title_max_length", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("photo_mode_top_banner_auto_dismiss_show_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_top_banner_grey_join_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_top_banner_show_auto_dismiss", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_top_banner_show_deduplication_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("photo_mode_top_banner_show_repeat_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_top_banner_thumbnail_image_icon_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_top_banner_update_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_translation_enabled", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_truncate_hashtag", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_typography_font_overrides", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_typography_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // These entries share the plain BOOLEAN pattern with a FALSE default and flags true,
        // false, false.
        configItems.put("photo_mode_use_nle_get_images_first", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_use_nle_resolution_fix", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_use_nle_validation", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_mode_use_shorter_music_clip", new ConfigItem(booleanType, disabled, true, false, false));
        // An OBJECT entry whose first flag is false, unlike most OBJECT entries in this batch.
        configItems.put("photo_mode_voice_input_asr_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photo_mode_voice_input_auto_polish", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_voice_input_entry", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_voice_input_polish_scope", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_weak_network_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Another INT entry with the second flag true, in the same form as the entry above.
        configItems.put("photo_mode_weaken_entry_with_short_text_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photo_mode_zero_comment_style_opt", new ConfigItem(booleanType, disabled, true, false, false));
        // The last entries here start with photo_preload_ and photo_search_ rather than
        // photo_mode_, yet belong to this batch, so moving them to registerPhotoSearchConfigs
        // would change which call adds them.
        configItems.put("photo_preload_client_leak_fix", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_search_album_fetch_opt", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_search_camera_config_opt", new ConfigItem(booleanType, disabled, true, false, false));
    }

    /**
     * Adds the second batch, from photo_search_camera_early_open through the pine_anchor_ keys, in
     * the same form as registerPhotoModeConfigs. Entries already in the map under these names are
     * replaced by the new items.
     */
    public static void registerPhotoSearchConfigs() {
        SaveConfigType$ConfigType booleanType = SaveConfigType$ConfigType.BOOLEAN;
        // Only the FALSE constant is declared at the top; the TRUE local comes later, so entries
        // above its declaration can't use it and take FALSE where they are booleans.
        Boolean disabled = Boolean.FALSE;
        configItems.put("photo_search_camera_early_open", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_search_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_search_enter_ani_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only STRING_ARRAY entry in this batch; like the OBJECT entries its default is null,
        // so readers must allow for there being no array.
        configItems.put("photo_search_feed_region_black_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("photo_search_permission_guide", new ConfigItem(booleanType, disabled, true, false, false));
        // The default here is -1, not 0, so code testing this value must not assume it is zero or
        // positive.
        configItems.put("photo_search_rec_module_max_show_count", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("photo_search_record_last_search", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_search_sys_recommend_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_search_take_photo_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Declared midway because the first entry that needs a TRUE default comes next; moving a
        // TRUE entry above this line would fail to compile.
        Boolean enabled = Boolean.TRUE;
        configItems.put("photo_search_vm_refactor", new ConfigItem(booleanType, enabled, true, false, false));
        // Unlike the other STRING entries, this one defaults to a non-empty text, so its value is
        // usable as-is with no override.
        configItems.put("photo_tag_text_copy_name", new ConfigItem(SaveConfigType$ConfigType.STRING, "content_player_photo_tag", true, false, false));
        configItems.put("photo_tap_text_mode", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_template_remove_template_fix", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photo_text_ai_assistant_asr_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photo_text_opt_preview", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_text_photo_background_gradient_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_text_potential_writer", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_text_swap_cover", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_toolbar_collapse_mode", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_toolbar_collapse_optimize", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photo_translation_feature_flag_tag", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // A BOOLEAN entry defaulting to TRUE with the first flag false; the next few entries with
        // those two flags set differently follow the same three-flag layout.
        configItems.put("photo_utils_use_lighten", new ConfigItem(booleanType, enabled, false, false, false));
        // The photomode_ entries from here on use a different prefix from photo_mode_; a lookup
        // must spell the name exactly as written here, since the map matches whole keys.
        configItems.put("photomode_ab_preload_timing_split", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false));
        configItems.put("photomode_audio_effect_type_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photomode_audio_enhancement_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // A FALSE BOOLEAN with all three flags false, the same form as several entries further
        // down.
        configItems.put("photomode_bitmap_ensure_check_settings", new ConfigItem(booleanType, disabled, false, false, false));
        configItems.put("photomode_cold_boot_event_track_opt_v4110", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photomode_cold_boot_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_coldboot_bitmap_cache_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // An INT default of 2 with the second flag true, alongside the other coldboot entries that
        // also set that flag.
        configItems.put("photomode_coldboot_bitmap_max_use_count", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, true, false));
        configItems.put("photomode_coldboot_bitmap_prepare_to_draw", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photomode_desc_ellipsis_touch_improvements", new ConfigItem(booleanType, disabled, true, false, false));
        // These three TRUE BOOLEAN entries all pass false as the first flag, in contrast with the
        // TRUE entries earlier in this batch, which pass true.
        configItems.put("photomode_detail_close_comment_dur_resize", new ConfigItem(booleanType, enabled, false, false, false));
        configItems.put("photomode_detail_event_opt", new ConfigItem(booleanType, enabled, false, false, false));
        configItems.put("photomode_detail_event_opt_v2", new ConfigItem(booleanType, enabled, false, false, false));
        configItems.put("photomode_detail_fullpage_exit_double_like", new ConfigItem(booleanType, disabled, true, false, false));
        // A LONG entry whose default is written 0L so that the boxed value is a Long rather than
        // an Integer, matching its LONG type; the next LONG entry does the same.
        configItems.put("photomode_detail_fullpage_exit_intercept_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("photomode_detail_fullpage_lazy", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photomode_detail_fullpage_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_detail_media_resume_backup", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("photomode_detail_photos_pager_scroll_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_enable_photo_tag", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photomode_ensure_download_to_disk", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photomode_enter_layout_anim_opt", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photomode_explore_enter_relayout_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_feed_content_layout_simple", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_feed_slide_pager_scroll_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_feed_x2c_preload_in_vh", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_feedback_log_prohibited_report", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_finish_et", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_finish_et_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("photomode_first_feed_downgrade_at_front_v1_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Two FALSE BOOLEAN entries with every flag false, again differing from the common true,
        // false, false form.
        configItems.put("photomode_force_small_screen", new ConfigItem(booleanType, disabled, false, false, false));
        configItems.put("photomode_fps_dot_opt_enable", new ConfigItem(booleanType, disabled, false, false, false));
        configItems.put("photomode_full_bitmap_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_full_preload_switch", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photomode_full_size_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("photomode_fullpage_comment_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_fullpage_layout_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Several INT entries in this part default to 1 rather than 0, so a missing override
        // leaves them at 1.
        configItems.put("photomode_fullpage_pref_fps_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("photomode_image_loaded_fail_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("photomode_image_multi_rate_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_image_multi_rate_enable", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photomode_image_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_img_callback_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_img_fyp_priority_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_kita_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_lighten_config_event_type", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_lighten_config_opt_v4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_lighten_config_opt_v4_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_lite_set_placeholder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photomode_new_feed_layout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An OBJECT entry with its first flag false, like the other OBJECT entries in this batch
        // that do not use true.
        configItems.put("photomode_new_pinch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photomode_optimize_hide_loading_move_check_cache_4110", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_optimize_hide_loading_move_scope_4110", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of the few TRUE defaults in this batch, using the shared TRUE local.
        configItems.put("photomode_orphan_disk_cleanup", new ConfigItem(booleanType, enabled, true, false, false));
        configItems.put("photomode_page_resources_perf_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photomode_post_api_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("photomode_preload_async_dispatch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photomode_realtime_feature_v1", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("photomode_scroll_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photomode_slides_search_image_show_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("photomode_text_image_mode_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An OBJECT entry with its first flag false; its default, like that of every OBJECT entry,
        // is null.
        configItems.put("photomode_text_image_urls", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photomode_use_fresco_download", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("photomode_x2c_assem_x2c_in_all_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // From here the keys no longer start with photo, yet the same method adds them, so they
        // appear only after registerPhotoSearchConfigs has run.
        configItems.put("pick_optimize_kill_switch", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("picture_in_picture_tracks_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("picture_in_picture_tracks_threshold_in_pugc", new ConfigItem(SaveConfigType$ConfigType.INT, 12, true, false, false));
        configItems.put("pigeon_close_delay_time", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        // Another INT entry whose default is -1 rather than 0.
        configItems.put("pin_card_delay_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("pin_card_use_product_id", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pinch_publishing_video_bugfix", new ConfigItem(booleanType, disabled, true, false, false));
        // An INT default of 1, followed by an OBJECT entry whose first flag is false.
        configItems.put("pinch_to_clear_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("pinch_to_clear_mode_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pine_anchor_drama_tab_shown", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("pine_anchor_full_screen_enable", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("pine_anchor_full_screen_ui_update", new ConfigItem(booleanType, disabled, true, false, false));
        configItems.put("pine_anchor_fyp_tab_shown", new ConfigItem(booleanType, disabled, true, false, false));
        // The last entry added; all pine_anchor_ entries share the plain FALSE BOOLEAN form with
        // flags true, false, false.
        configItems.put("pine_anchor_inner_feed_session_isolation", new ConfigItem(booleanType, disabled, true, false, false));
    }
}
