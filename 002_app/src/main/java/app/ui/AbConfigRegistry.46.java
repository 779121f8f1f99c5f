/*
 * Fills a shared, publicly reachable map from config key strings to ConfigItem entries, each
 * pairing a SaveConfigType.ConfigType tag with a default value. The map starts empty when the
 * class loads and gains entries only when registerStudioEditorConfigItems runs, so code that looks
 * keys up before that call gets null back. The method reuses a few local type tags and boxed
 * defaults across its put calls. Every entry passes the same trailing true, false, false arguments
 * to the ConfigItem constructor. Defaults are tagged STRING, BOOLEAN, INT, LONG, OBJECT or
 * STRING_ARRAY, and each OBJECT or STRING_ARRAY entry is given a null default.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Static map of studio AB config keys, and a method that registers studio editor-pro,
// caption and fix-related config items with their default values into it.
public final class AbConfigRegistry {
    /**
     * Only the reference is final; the HashMap itself stays mutable and public, so any class can
     * add, replace or remove entries. It is a plain HashMap with no locking. Its iteration order
     * follows key hashing, not the order of the put calls below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Returns nothing; its only effect is the entries it puts into configItems. Calling it a
     * second time puts a fresh ConfigItem under each key, and HashMap.put overwrites the existing
     * mapping, so repeated calls leave the set of keys unchanged.
     */
    public static void registerStudioEditorConfigItems() {
        // These locals shorten the put calls below. string, configType and configType2 hold the
        // STRING, BOOLEAN and OBJECT tags, and bool and bool2 hold the false and true defaults, so
        // the variable named in each call decides both tag and value.
        SaveConfigType.ConfigType string = SaveConfigType.ConfigType.STRING;
        Boolean bool = Boolean.FALSE;
        // Autoboxing goes through Integer.valueOf, which caches small values. num is therefore the
        // same Integer object that a bare 0 literal boxes to elsewhere in this method.
        Integer num = 0;
        SaveConfigType.ConfigType configType = SaveConfigType.ConfigType.BOOLEAN;
        Boolean bool2 = Boolean.TRUE;
        SaveConfigType.ConfigType configType2 = SaveConfigType.ConfigType.OBJECT;

        // Each default object has to match its tag: STRING entries get a String and BOOLEAN
        // entries a Boolean. Several keys below reuse this same default string literal, and Java
        // interns literals, so they all share one String instance.
        configItems.put("studio_ep_ai_create_i2v_algo_upgrade_req_key", new ConfigItem(string, "seedance_2_0_ti2v_e2e_with_pe_ark_editor_pro", true, false, false));
        // BOOLEAN entries built with bool default to false; those built with bool2 default to
        // true.
        configItems.put("studio_ep_ai_create_publish_page_hashtag", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_ai_create_save_last_input_on_generating_panel", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_ai_create_t2i_algo_req_key", new ConfigItem(string, "editor_pro_t2i", true, false, false));
        configItems.put("studio_ep_ai_create_t2i_algo_upgrade_req_key", new ConfigItem(string, "ep_t2i_hq", true, false, false));
        configItems.put("studio_ep_ai_create_t2v_algo_req_key", new ConfigItem(string, "text2video_dit_test", true, false, false));
        configItems.put("studio_ep_ai_create_t2v_algo_upgrade_req_key", new ConfigItem(string, "seedance_2_0_ti2v_e2e_with_pe_ark_editor_pro", true, false, false));
        // INT entries pass int literals, which autobox to Integer, so the stored default here is
        // an Integer holding 1, not a primitive.
        configItems.put("studio_ep_ai_create_tasks_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ep_ai_create_tasks_timeout", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        // bool2 makes this BOOLEAN default true, unlike the false defaults on the keys just before
        // and after it.
        configItems.put("studio_ep_ai_create_video_query_interval_op", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_ai_enable_face_detection", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_ai_enable_model_name_visible", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_ai_enable_model_upgrade", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_ai_video_fl2v_algo_upgrade_req_key", new ConfigItem(string, "seedance_2_0_ti2v_e2e_with_pe_ark_editor_pro", true, false, false));
        configItems.put("studio_ep_ai_video_i2v_algo_upgrade_req_key", new ConfigItem(string, "seedance_2_0_ti2v_e2e_with_pe_ark_editor_pro", true, false, false));
        configItems.put("studio_ep_ai_video_t2v_algo_upgrade_req_key", new ConfigItem(string, "seedance_2_0_ti2v_e2e_with_pe_ark_editor_pro", true, false, false));
        configItems.put("studio_ep_ai_video_tool_default_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        // OBJECT entries are registered with a null default, so a reader of these keys has to cope
        // with a missing value instead of assuming an object is present.
        configItems.put("studio_ep_aigc_aspect_ratios", new ConfigItem(configType2, null, true, false, false));
        configItems.put("studio_ep_aigc_durations", new ConfigItem(configType2, null, true, false, false));
        // The L suffix makes this literal box to Long, which agrees with the LONG tag. Written as
        // 60000, it would box to Integer and no longer match the tag.
        configItems.put("studio_ep_caption_configurable_timeout_value", new ConfigItem(SaveConfigType.ConfigType.LONG, 60000L, true, false, false));
        configItems.put("studio_ep_caption_enable_auto_language", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_caption_enable_remove_filter_words", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_caption_improve_recognition", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_caption_improve_recognition_in_pugc", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_caption_support_minor_languages", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_caption_support_mixed_tracks", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_caption_support_mixed_tracks_in_pugc", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_edit_model_copy_fix", new ConfigItem(configType, bool2, true, false, false));
        // Another OBJECT entry with a null default, like the two aigc keys above.
        configItems.put("studio_ep_effect_ready_opt", new ConfigItem(configType2, null, true, false, false));
        configItems.put("studio_ep_empty_template_type_check", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_enable_edit_text_bottom_menu", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_enable_free_layer", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_enable_free_layer_in_pugc", new ConfigItem(configType, bool2, true, false, false));
        // The only STRING_ARRAY entry in this method, and its default is null, not an empty array.
        configItems.put("studio_ep_enable_free_layer_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_ep_enable_new_loader", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_enable_new_pre_layout", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_enable_new_track_progress_help", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_fix_720_to_1080", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_fix_voiceover_record", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_force_show_ai_transition_guide", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_i2v_generating_hide_sticker", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_magic_bugfix_login_apply_error", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_magic_bugfix_reset_slot_reorder", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_slow_motion_magic_runtime_with_curve_speed", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_ep_use_cancellable_reverse_api", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ep_write_stream_to_file_opt", new ConfigItem(configType, bool, true, false, false));
        // From here the keys drop the studio_ep_ prefix, but they go into the same map with the
        // same tag and default pattern.
        configItems.put("studio_event_necessary_key_monitor", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_event_optimize_experiment", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_exit_scene_unused_file_cleanup", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_expand_publish_button_region", new ConfigItem(configType, bool, true, false, false));
        // A nonzero INT default. Like the other INT literals, it boxes to Integer.
        configItems.put("studio_external_save_diagnostics", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // A bare 0 literal instead of num. Both box to the same cached Integer, so this default
        // equals every INT default that passes num.
        configItems.put("studio_extra_low_device_default_tab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_extract_frames_file_clean_opt", new ConfigItem(configType, bool, true, false, false));
        // This entry and the INT keys that follow it pass num, so each defaults to the shared
        // Integer 0.
        configItems.put("studio_fake_draft_operation_response", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("studio_fake_network_retry_opt", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("studio_fast_import_resolution_short_side", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("studio_feed_aigclabel_infopanel", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ffd_background_correction", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ffd_miscalculation_correction", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ffd_record_enter_anim_cpl_millis_early", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_ffd_start_time_non_zero_fix", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_file_copy_and_redundancy_optimization", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_filter_no_read_permission_media", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_filter_panel_upgrade_group", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("studio_find_bundleutil_issue", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        // The two fingerprint insert keys default to true through bool2, while the kill-switch key
        // just after them defaults to false.
        configItems.put("studio_fingerprint_insert_publish", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fingerprint_insert_save_local", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fingerprint_opt_v2_kill_switch", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_ai_alive_people_disclaimer_dynamic_string", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_album_first_screen_perf_mob", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_audio_compile_anr", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_audio_record_compile_session_leak", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_auto_cut_media_list_late", new ConfigItem(configType, bool2, true, false, false));
        // This INT entry defaults to num (0). The next key, which differs only in its suffix,
        // defaults to 2, so the two cannot be assumed to share a value.
        configItems.put("studio_fix_automusic_X_cancel_edit_from_auto_recommend", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        // A literal 2 boxes to Integer, matching the INT tag like the num-based entries around it.
        configItems.put("studio_fix_automusic_X_cancel_shoot_from_mdp", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("studio_fix_av_env_anr", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_bach_result_not_save_draft", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_bottom_margin_adapt", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_canvas_origin_audio_track", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_capture_button_in_effect_panel", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_carousel_component_memory_leak", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_close_visible_on_living", new ConfigItem(configType, bool2, true, false, false));
        // Both creation_path memory-leak keys default to false through bool, unlike most
        // studio_fix_ keys nearby, which use bool2.
        configItems.put("studio_fix_creation_path_memory_leak_edit_save", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_creation_path_memory_leak_sticker", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_delete_highlight_when_last_image", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_disable_change_music_when_change_effect", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_eda_main_track_data_sync", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_edit_music_async_lifecycle", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_edit_page_without_album_bach_result_cache", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_edit_root_stickerscene_crash", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_editor_pro_auto_save_draft_intervals", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_flip_camera_to_status", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_follow_up_music_duration", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_forward_photo_story_music", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_fwhc_reuse_title", new ConfigItem(configType, bool2, true, false, false));
        configItems.put("studio_fix_initial_record_button_position", new ConfigItem(configType, bool2, true, false, false));
        // The memory_leak_in_ keys from here to the end all use bool, so each defaults to false.
        configItems.put("studio_fix_memory_leak_in_beauty", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_memory_leak_in_bitmap_listener", new ConfigItem(configType, bool, true, false, false));
        configItems.put("studio_fix_memory_leak_in_clear_dispose_exp", new ConfigItem(configType, bool, true, false, false));
        // Last registration. Once the method returns, every key above is present in configItems
        // with the default given in its own put call, until some other code changes or removes it.
        configItems.put("studio_fix_memory_leak_in_coroutine", new ConfigItem(configType, bool, true, false, false));
    }
}
