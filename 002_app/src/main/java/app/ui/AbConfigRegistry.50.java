/*
 * Builds one shared table that maps string keys to ConfigItem descriptors, each made from a
 * value-type tag, a default value and three boolean arguments. Two static methods fill the single
 * public map. Neither one reads or removes entries, and their key sets do not overlap, so they can
 * run in either order and the map ends up with the union of both. Each put replaces any entry
 * already stored under the same key, so a repeated call keeps the size the same and swaps in new
 * ConfigItem objects. Until one of the methods runs, the map holds none of these keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no instance state, and all its members are static, so callers use the class
 * directly and all of them see the same map. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance gives access to nothing the class itself does not.
 */
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference. Because the field is public, any code can still
     * put, remove or clear entries in the map. HashMap keeps no insertion order, so iterating it
     * does not follow the order of the put calls below. A get on a key that no register method has
     * added returns null, not a default item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds exactly one hundred entries, one per put, with keys running from
     * studio_recommend_music_force_preload to studio_selfie_fill_light_config;
     * registerShootConfigs puts none of these keys. Each default is boxed to the wrapper class
     * that matches its type tag: a plain int literal becomes Integer, a literal with an L suffix
     * becomes Long, Float.valueOf gives Float, and Boolean.TRUE or Boolean.FALSE is passed as is.
     * Entries tagged OBJECT or STRING_ARRAY carry a null default instead.
     */
    public static void registerRecordConfigs() {
        // The argument order is type tag first, then the default, then the three booleans. For
        // BOOLEAN entries the default is a Boolean constant rather than a primitive, so it already
        // has the wrapper type the tag implies.
        configItems.put("studio_recommend_music_force_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A plain 0 autoboxes to Integer, which matches the INT tag. Written as 0L, the same value
        // would box to Long and no longer match it.
        configItems.put("studio_recommend_music_with_frame_multi_picture", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_recommend_music_with_frame_single_picture", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_recommend_music_with_frame_stickpoint", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of five INT entries in this method whose default is 1 rather than 0. The others are
        // studio_record_exit_menu_has_draft, studio_restore_push_save_draft_fix,
        // studio_reuse_creation_music_mob_sample_exp and studio_sdk_retry_callback.
        configItems.put("studio_recommend_music_with_frame_story", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_recommend_music_with_frame_video", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_recommend_upload_frame_task_start_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_anim_cost_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_ask_save_draft_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only BOOLEAN entry in this method that defaults to Boolean.TRUE; every other BOOLEAN
        // entry here starts at Boolean.FALSE.
        configItems.put("studio_record_bsr_et", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // The first OBJECT entry, with null as its default. Every OBJECT entry in both methods
        // passes null, so none of them has a non-null default value in this class.
        configItems.put("studio_record_button_cover_tips_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_record_discard_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_record_exit_menu_has_draft", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The default 2000 boxes to Integer. It is the largest INT default in this method, ahead
        // of 200 for studio_request_hot_topic_music_count and 30 for
        // studio_request_panel_music_counts.
        configItems.put("studio_record_frame_shot_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 2000, true, false, false));
        configItems.put("studio_record_music_player_leakage_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_mv_theme_service_init_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_poi_prefetch_after_ui_first_frame", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Here the first boolean argument is false, where most entries pass true. Only this key
        // and studio_selfie_fill_light_colors differ from the true, false, false pattern used by
        // every other entry in the class.
        configItems.put("studio_record_publisher_event_log_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        configItems.put("studio_record_runnable_block_end_point", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_record_runnable_blocker", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_record_storage_cancel_manual_clean", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_storage_clean_drill_down", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_support_autocut_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_record_task_control_frequency", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The L suffix is what makes this default a Long. 86400000 is below Integer.MAX_VALUE
        // (2147483647), so without the suffix the literal would compile as an int and box to
        // Integer despite the LONG tag.
        configItems.put("studio_record_task_control_frequency_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400000L, true, false, false));
        configItems.put("studio_record_ui_first_frame_new_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_record_ui_first_frame_new_report_social_dm", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_recorder_editor_first_frame_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_recorder_encoder_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Float.valueOf(0.5f) boxes explicitly to Float. A bare 0.5 would be a double literal and
        // box to Double, which does not match the FLOAT tag. 0.5 is exactly representable in
        // binary, so the stored float equals the written value with no rounding.
        configItems.put("studio_recorder_encoder_reuse_max_recorded_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.5f), true, false, false));
        configItems.put("studio_recover_missing_select_media", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_recyclerview_prefetch_list_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_recyclerview_vh_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_refactor_light_record_entrance_judge", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // One of only three LONG entries in this method, together with
        // studio_remix_delete_loading_show_delay_ms and
        // studio_record_task_control_frequency_threshold. All three use the L suffix, for the same
        // boxing reason as 86400000L above.
        configItems.put("studio_remix_chat_bot_msg_auto_read_days", new ConfigItem(SaveConfigType$ConfigType.LONG, 30L, true, false, false));
        configItems.put("studio_remix_delete_loading_show_delay_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 300L, true, false, false));
        configItems.put("studio_removal_adapt_new_music_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_activity_in_direct_shoot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_activity_in_direct_shoot_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_remove_activity_in_duet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_aiself_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_im_record_components", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_photo_ratio_limitation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_pre_publish_music_limit_in_some_scenarios", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_record_lazy_helper_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_sound_sync_image_zoom", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_start_over_in_story_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_story_record_components", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_trim_low_memory_task", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_unused_record_task_degradation_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_remove_useless_event_track_builder", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_repost_push_after_post_success", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_repost_push_after_save_draft", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default 5 is an int literal and boxes to Integer under the INT tag. The shoot
        // method's studio_show_keep_editing_push_duration also defaults to 5, but it is a separate
        // key with its own ConfigItem.
        configItems.put("studio_repost_push_duration_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("studio_request_auto_music_error_use_backup", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_request_hot_topic_music_count", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        configItems.put("studio_request_more_capsule_music_and_insert_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_request_panel_music_counts", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
        configItems.put("studio_reset_shoot_tab_ui_after_choose_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_resource_storage_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Another INT entry that defaults to 1. The map treats it like any other entry, and
        // nothing in this class ties its value to the neighbouring push-related keys.
        configItems.put("studio_restore_push_save_draft_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_retry_push_after_post_fail", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_reuse_creation_music_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_creation_music_mob_sample_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_reuse_creation_music_more_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_creative_model_for_avet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_media_model_instance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_record_permission_first_start", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_surface_black_screen_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_surface_fix_canvas_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_reuse_surface_over_draw_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_reverse_edit_subtitle_preprocess_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_revert_watermark_option", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_same_asset_template_support_dynamic_filling", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_instance_state_in_photo_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_instance_state_in_video_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_after_moderation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_image_with_aiself_watermark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_panel_dynamic_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_post_story_as_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_turn_off", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_watermark_mock_forbid_push", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_watermark_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_save_local_watermark_with_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_watermark_with_draft_multi_language", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_save_local_with_new_design_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_save_local_with_type_options", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_save_local_with_watermark_in_edit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_save_no_watermark_video_after_check_fail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_schedule_post", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_scheme_use_template", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_screen_utils_mem_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sdk_extra_deserialize_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_sdk_retry_callback", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_sdk_video_import_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_segment_data_list_thread_save_op", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_self_defined_exception_reporter_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_self_defined_exception_reporter_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The only STRING_ARRAY entry in the class. Its default is null, and it is the second of
        // the two entries whose first boolean argument is false.
        configItems.put("studio_selfie_fill_light_colors", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // The last put of this method. The shoot method starts at
        // studio_serialize_special_floating_point_values, which sorts after this key, so the two
        // methods never write the same entry.
        configItems.put("studio_selfie_fill_light_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Adds the remaining one hundred entries, from studio_serialize_special_floating_point_values
     * to studio_story_ai_live_photo_update_progress_interval. On a map that starts empty, calling
     * this method alone leaves exactly these hundred entries, and calling both methods in either
     * order leaves two hundred. Every entry here passes true, false, false as its last three
     * arguments. Unlike the first method, this one contains STRING entries and several BOOLEAN
     * defaults of Boolean.TRUE.
     */
    public static void registerShootConfigs() {
        // The int literal 0 autoboxes through Integer.valueOf, which returns a cached instance for
        // values from -128 to 127. So every zero INT default in this class boxes to that same
        // cached Integer.
        configItems.put("studio_serialize_special_floating_point_values", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_set_bgm_anr_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_share_panel_tuxdialog_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_share_style_in_send_to_dm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_share_to_tt_fill_in_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_shoot_init_max_duration_use_server_duration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_shoot_music_cut_use_tt_play_box", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This entry and the next pass identical arguments, but each put builds its own
        // ConfigItem, so the two keys never share a descriptor object.
        configItems.put("studio_shoot_music_panel_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_shoot_music_stream_without_recording", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_shoot_page_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The first of nine BOOLEAN entries in this method that default to Boolean.TRUE. The
        // others are studio_show_mv_type, the three studio_single_* entries that follow it,
        // studio_sound_sync_reedit_report_fix,
        // studio_speech_detection_from_rec_hit_cache_not_report,
        // studio_sticker_music_change_fallback and studio_sticker_panel_col_and_style_opti.
        configItems.put("studio_shoot_pre_first_frame_trim_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_shoot_same_dialog_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_shoot_same_pic_resolution_degradation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // 0.6 has no exact binary form, so 0.6f is stored as the nearest float. Widened to double,
        // that value reads 0.6000000238418579, and any comparison against a double 0.6 must allow
        // for the difference.
        configItems.put("studio_shoot_same_pic_resolution_degradation_config", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.6f), true, false, false));
        configItems.put("studio_shooting_page_anti_mis_touch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_shootsame_music_detail_repeat_download_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_shootsame_music_start_condition_check_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_show_comment_cold_start_traffic", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_show_comment_play_milestone", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_show_comment_shoot_again", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_show_guide_posting_before_save", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_show_keep_editing_push_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("studio_show_keep_editing_push_only_once", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_show_mv_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_show_save_local_compliance_tip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_show_v2t_template_detail_ignore_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_single_activity_type_constraint", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_single_canvas_photo_use_edit_model_recover_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_single_group_scene_type_constraint", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // The default 100 is an int literal, so it boxes to Integer under the INT tag like the
        // zero defaults around it.
        configItems.put("studio_single_image_compress_quality", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("studio_single_node_retry_block_code", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_single_node_retry_use_block_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_single_or_multiple_selection_logic", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // -1 is the only negative default in either method. It still autoboxes to Integer and
        // falls inside the cached range of Integer.valueOf.
        configItems.put("studio_size_of_cursor_window", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_skip_album_feature_extraction", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_skip_album_feature_extraction_on_low_memory_device", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_skip_edit_save_local_on_tns_failure", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_skip_inset_func_saaactivty", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_skip_non_essential_record_task", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_skip_surface_view_func", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_skip_text_sticker_init_in_album", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_smart_movie_file_copy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_smart_synthesis_res_gap", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_smart_synthesis_upload_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_sound_sync_album_loading_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_sound_sync_duplicate_insert_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The same value, 2000, as studio_record_frame_shot_interval in the record method. The two
        // are still separate keys, so changing one default leaves the other unchanged.
        configItems.put("studio_sound_sync_edit_loading_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 2000, true, false, false));
        configItems.put("studio_sound_sync_edit_loading_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_sound_sync_music_beats_concurrent_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sound_sync_not_replay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sound_sync_reedit_report_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_sound_sync_show_dialog_edit_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_speech_detection_from_rec", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_speech_detection_from_rec_hit_cache_not_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // 0L boxes to Long. A bare 0 would box to Integer like the INT zero defaults around it, so
        // the suffix is what keeps this value in line with its LONG tag.
        configItems.put("studio_speech_detection_from_rec_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_static_sticker_support", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_static_sticker_support_in_multiple_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_static_sticker_support_in_single_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_static_sticker_support_in_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_static_text_sticker_support_in_multiple_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_static_text_sticker_support_in_single_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_static_text_sticker_support_in_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_stick_point_music_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_stick_point_recommend_music_time_out_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // 10000 also fits in an int, so the L suffix alone makes this default a Long instead of an
        // Integer.
        configItems.put("studio_stick_point_timeout_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, false, false));
        configItems.put("studio_sticker_disable_unlock_type_parse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sticker_music_change_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_sticker_panel_col_and_style_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_sticker_panel_list_use_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sticker_panel_tab_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sticker_recycle_children_on_detach", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sticker_req_result_handle_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_sticker_view_holder_create_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_sticker_view_pool", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_stitch_video_use_ve_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_stop_preload_task_on_go_live", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_storage_space_check_drill_down", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_storage_space_check_drill_down_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_store_ai_music_list_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_story_ai_live_default_prompt_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_story_ai_live_photo", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_story_ai_live_photo_album_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_album_entrance_guidance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // One of the two STRING entries in the class, together with
        // studio_story_ai_live_photo_intro_video_url. A String literal needs no boxing, and the
        // literal is handed to the ConfigItem constructor as written.
        configItems.put("studio_story_ai_live_photo_algo_req_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "image2video_dit_test", true, false, false));
        configItems.put("studio_story_ai_live_photo_disable_save_local", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 8.0f, like the 5.0f used below for studio_story_ai_live_photo_update_progress_interval,
        // is exactly representable as a float, so these defaults carry none of the rounding that
        // 0.6f does.
        configItems.put("studio_story_ai_live_photo_duration_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(8.0f), true, false, false));
        configItems.put("studio_story_ai_live_photo_editor_ban_ay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_editor_toolbar_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_enable_view_draft_btn", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_icon_anim_always_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_inbox_banner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_inbox_banner_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The STRING default is stored exactly as written. Nothing in this class parses, checks or
        // fetches the value.
        configItems.put("studio_story_ai_live_photo_intro_video_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://cdn.example/obj/media-obj/ai_live_photo_intro.mp4", true, false, false));
        configItems.put("studio_story_ai_live_photo_profile_progress", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_prompt_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_prompt_page_count", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        // This LONG default of 20L sits next to the INT default of 10 on the line above. Because
        // the tags differ, the boxed classes differ too (Long versus Integer), even though both
        // values fit in an int.
        configItems.put("studio_story_ai_live_photo_prompt_time_out_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 20L, true, false, false));
        configItems.put("studio_story_ai_live_photo_tasks_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_story_ai_live_photo_tip_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The last entry. After this put the method returns with no other side effect. Each method
        // grows the map by at most one hundred entries, and by none when its keys are already
        // present, because put then only replaces the existing values.
        configItems.put("studio_story_ai_live_photo_update_progress_interval", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(5.0f), true, false, false));
    }
}
