/*
 * Builds one shared table that maps each AB config key to a ConfigItem holding the value type, a
 * default value and three boolean flags. The table starts empty when the class loads, and nothing
 * is in it until one of the two registration methods runs. Each method makes 100 HashMap.put calls
 * with string keys that are distinct across both batches, so the two can run in either order and
 * together leave 200 entries. Running a method again only replaces its own entries with new
 * ConfigItem objects. Every default is passed as an object, so each literal's suffix or boxing
 * decides the wrapper class stored next to its declared type.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items by key: type, default value and flags.
public final class AbConfigRegistry {
    /**
     * Public, static and final: the reference can never be reassigned, but the map itself stays
     * mutable, so any code can add, replace or remove entries. Lookups match keys exactly, case
     * and spelling included, so a caller must use each key just as it is written below. A key that
     * was never registered, or is looked up before any registration method has run, gives null
     * from get. That is not the same as an OBJECT entry whose stored default is null. HashMap does
     * not keep insertion order, so iterating this map will not follow the sorted order of the
     * source.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the first batch of 100 keys, all starting with "story_", in ascending ASCII order
     * of key. The order only makes the list easier to scan, since HashMap ignores it. Each put
     * either adds a key or, on a repeat call, swaps in a fresh ConfigItem built from the same
     * arguments, so the map size does not grow. None of these keys appears in
     * registerStrategyConfigs, so neither method overwrites the other's entries.
     */
    public static void registerStoryConfigs() {
        // OBJECT entries here all pass null as their default, with no value to fall back on. The
        // third argument is true for this key; it varies from key to key and is copied straight
        // into the ConfigItem.
        configItems.put("story_inbox_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The int literal 1 is autoboxed to Integer because the default is passed as an object,
        // and the same parameter also accepts null and String elsewhere. Integer is the wrapper
        // that matches the INT type given in the first argument.
        configItems.put("story_inbox_skylight_avatar_preload_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("story_info_sticker_gesture_render_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_link_sticker", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // BOOLEAN defaults are boxed to Boolean. Here false is stored, while lines such as 71, 76
        // and 81 store true, so a maintainer cannot assume every BOOLEAN default is false.
        configItems.put("story_link_sticker_enable_all_story_entrances", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The L suffix makes 200L box to Long, matching LONG. Without it, 200 would box to Integer
        // and the stored default would be a different class from its declared type. This entry
        // also passes false as the third argument.
        configItems.put("story_loading_pause_duration", new ConfigItem(SaveConfigType.ConfigType.LONG, 200L, false, false, false));
        configItems.put("story_maf_exit_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_main_feed_author_visibility_label", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_mention_panel_offline_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_multi_cover_first_segment_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_multi_image_ui_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_music_reverse_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_new_edit_origin_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_new_edit_page_main", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_new_user_education_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_note_enable_consumption", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("story_note_enable_publish", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("story_note_mvp_background", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_note_mvp_background_oklch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_note_reply_show_quick_emoji", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_notice_takedown_banner_fix_set", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_online_camera_disable_edit_fake_preview", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_opt_import_photo_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_opt_import_photo_scale_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_opt_preload_in_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A BOOLEAN with false in all three flag positions. Across both methods the fifth argument
        // is false on every entry, and each entry is still built with all five arguments.
        configItems.put("story_pet_use_keva_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_photo_audio_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_cache_size", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_custom_cache_switcher", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_high_resolution_decode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_photo_high_resolution_decode_all", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_photo_img_error_upload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_mode_support_live_photo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_photo_privacy_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_progress_bar_after_photo_loaded", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_quality_up_andr", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photo_resolution_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_photomode_finish_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("story_post_auto_retry_max_count", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        // STRING default given as a quoted run of digits, so it is stored as a String and not a
        // number. Comparing it to an Integer with equals would return false even if the digits
        // matched.
        configItems.put("story_poster_bg_effect_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "781210059", false, false, false));
        configItems.put("story_preview_cover_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_anim_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_publish_cancel_load_music", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_haptic_feedback", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_mob_opt_background_thread", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_mob_opt_optimize_calls", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_mob_opt_story_only", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("story_publish_mob_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_optimize_muti_photo_mob", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_perf_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_privacy_account_confirm", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("story_publish_reverse_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_publish_start_fps_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_publish_sync_duoshan", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_publish_weak_network_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_push_expiry", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_push_saf_discard_saved_state_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // Integer.MAX_VALUE, 2147483647, is autoboxed to Integer like any other INT default. It is
        // the largest value an INT entry can hold, so adding 1 to it as an int would wrap around
        // to a negative number.
        configItems.put("story_reaction_social_avatar_tab_max_visits", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MAX_VALUE, false, false, false));
        configItems.put("story_record_rotate_adapter", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_relocation_to_first_unread_index", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_reveal_promotion_bypass_debug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_ring_concentric_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("story_saf_pop_alpha_duration_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 70L, false, false, false));
        configItems.put("story_saf_pop_duration_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 150L, false, false, false));
        configItems.put("story_saf_push_duration_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 200L, false, false, false));
        configItems.put("story_shoot_video_disable_auto_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_single_image_bake_background", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("story_single_image_compress_quality", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_single_image_compress_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_skylight_avatar_cache_size", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_skylight_avatar_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_skylight_fetch_count_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 20, false, false, false));
        configItems.put("story_skylight_unread_expand_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("story_skylight_unread_story_preload_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // Float.valueOf needs a float argument, and the f suffix makes 0.1f a float. A plain 0.1
        // is a double, and no valueOf(double) overload exists, so the call would not compile. The
        // stored Float is the nearest float to 0.1, not exactly one tenth.
        configItems.put("story_social_event_post_perf_sampling", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.1f), false, false, false));
        configItems.put("story_standalone_album_page_layout", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_sticker_font_for_special_language", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_streak_mock_streak_level", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_streaks_first_frame_placeholder_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_streaks_high_day_consistent_font", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_sub_only_video_on_story_duration_config", new ConfigItem(SaveConfigType.ConfigType.INT, 5, false, false, false));
        configItems.put("story_submission_active_friends_signal_group", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_surface_overlap_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("story_thought_configs_api_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_thought_dynamic_placeholder_and_cursor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_thought_holiday", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_thought_holiday_create_mine", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_thought_permission", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_thought_support_mentions", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_to_detail_saf_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_use_surface_view_switcher", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_ve_encode_settings_by_net_speed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_video_auto_music", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_video_canvas_lazy_bake", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // 819200 fits well within int range, so as a plain literal it boxes to Integer, matching
        // its INT type.
        configItems.put("story_video_preload_size", new ConfigItem(SaveConfigType.ConfigType.INT, 819200, true, false, false));
        // 1716188400 is below Integer.MAX_VALUE and would fit in an int. The L suffix is still
        // what makes it box to Long, so removing it would store an Integer against a LONG type.
        configItems.put("story_view_count_pv2uv_create_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 1716188400L, false, false, false));
        configItems.put("story_view_count_pv2uv_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("story_viewer_list_popup_show_in_country", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_weak_network_image_webp_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Last entry of this batch. Its key sorts just before story_wysiwyg_cover_config, which
        // therefore opens registerStrategyConfigs and keeps the ASCII ordering running across both
        // methods.
        configItems.put("story_widget_show_fix_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    }

    /**
     * Registers the second batch of 100 keys, carrying on the ascending ASCII order: story_,
     * strategy_, streak_, stream_, strict_, string_, studio_. For example, "streak" comes before
     * "stream" because 'k' sorts before 'm'. It follows the same replace-on-repeat rule as
     * registerStoryConfigs and touches none of that method's keys, so calling only this method
     * leaves just these 100 entries.
     */
    public static void registerStrategyConfigs() {
        // Even though it starts with "story_", this key is registered here and not in
        // registerStoryConfigs. A lookup for it finds nothing until this method has run.
        configItems.put("story_wysiwyg_cover_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("strategy_action_bar_diff_preheat_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("strategy_api_frequency_control_fresh_at_start_of_day", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("strategy_api_timeout_opt_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Registered under exactly this spelling. Lookups have to use the same characters, because
        // HashMap compares keys with String.equals.
        configItems.put("strategy_event_conifg", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("streak_content_based_interaction", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("streak_feedback_count_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 3, false, false, false));
        configItems.put("streak_milestone_resource_opt_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("streak_pet", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("streak_pet_bot_comment_react", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("streak_pet_disable_http_path_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("streak_pet_hatching_hide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("streak_pet_hatching_remain_inline", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("streak_pet_insert_mention_delay_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("streak_pet_resource_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("streak_pet_widget_container_layout_info", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("streak_restore_delay_monitor", new ConfigItem(SaveConfigType.ConfigType.LONG, 10000L, false, false, false));
        configItems.put("streak_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_batch_partial_refresh", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_display_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_card_index_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_combine_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_end_cost_cal_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_first_screen_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_image_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_merge_chunk", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_no_predict_align", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_pre_display_clear_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_predict_miss_align", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_preload_lynx_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_preload_media_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_scheduler_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("stream_patch_skip_pre_patch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("stream_patch_skip_refresh_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("strict_mode_thread_policy_violation_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("strict_mode_top_clean_fix_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // INT default of -1 rather than 0. Code reading this entry with no override gets a
        // negative Integer, which a check such as value > 0 would treat differently from the 0
        // defaults around it.
        configItems.put("string_builder_opt_ab", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("string_cache_task_type_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("string_from_chars_cache_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("string_from_string_reuse_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("string_from_substring_cache_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("string_from_utf8_cache_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("studio_2k_4k_remus_video_res_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_2k_4k_remus_video_res_value", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        // The capital L keeps this key between studio_2k_4k_remus_video_res_value and
        // studio_active_template_container_split. In ASCII, '2' sorts before 'L', and 'L' sorts
        // before every lowercase letter.
        configItems.put("studio_Landingpage_lynx", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_active_template_container_split", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_adapter_no_fill_capsule_in_panel_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_add_a_post_button_when_editing_status", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_add_device_status_to_first_frame_event_tracking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_add_device_status_to_preview_record_event_tracking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_add_draft_loss_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_add_draft_model", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_add_draft_model_number", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_add_draft_model_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_add_et_beauty_ffd", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_add_et_prop_panel_delivery_source", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_add_network_info_to_mixed_asset_list_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_add_new_editor_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_add_new_preview_average_fps_et", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_add_panel_first_open_recommend_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_add_preview_new_et", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_add_save_local_layout_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_adr_post_page_pre_load_friends_tab_data_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_aed_analysis_enable_single_select", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_aed_analysis_enable_story", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_aed_analysis_max_milliseconds", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_aed_check_always_pass", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_aed_story_fix_speech_detect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_after_creation_feedback_in_detail", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_after_creation_feedback_in_profile", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ai_alive_allow_retry", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_anchor_block_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // LONG default passed as 2000L with true as the third argument. Among the LONG entries
        // shown, the ones with true in that position sit in this method, while those in
        // registerStoryConfigs pass false.
        configItems.put("studio_ai_alive_apply_template_duration_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 2000L, true, false, false));
        configItems.put("studio_ai_alive_back_without_dialog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ai_alive_default_loading_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 120L, true, false, false));
        // INT default of 2 boxed to Integer. Nearby INT entries default to 0 or 1, so a reader
        // cannot infer a key's default from its neighbours.
        configItems.put("studio_ai_alive_default_video_cnt", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("studio_ai_alive_display_model_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("studio_ai_alive_enable_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_enable_face_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_enable_mdp_banner", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_enable_mix_editing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_error_handle_method", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_fix_change_photo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_change_template_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_image_mode_path", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_mix_editing_with_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_origin_sound_slider", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_template_import_media_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_template_reapply_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_fix_template_type_aware_mapping", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_ai_alive_follow_allow_music_download", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_follow_allow_translation", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_follow_creation_sheet", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_force_insert_music_to_mix_editing", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_hide_when_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ai_alive_icon_default_white", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ai_alive_image_to_video_anim", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_main_camera_banner_config", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Last of the 100 puts in this method. A new studio_ key that keeps the ASCII order would
        // go after this line, and any key already used in either method would replace that entry
        // and not add a new one.
        configItems.put("studio_ai_alive_new_algo_req_key", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
    }
}
