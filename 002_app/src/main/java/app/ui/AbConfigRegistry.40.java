/*
 * Fills one static, publicly shared HashMap with config items. Each entry pairs a string key with
 * a ConfigItem built from a value-type tag, a default value and three boolean flags. Two static
 * methods each write a fixed batch of entries with put and return nothing, so callers read the
 * results from the map itself. The methods share no state beyond that map and neither calls the
 * other, so they can run in either order. A key written twice keeps only the last ConfigItem, and
 * nothing here reads the map, so any lookup depends on one of these methods having run first.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds a shared map of AB config items with their default settings, keyed by config name.
public final class AbConfigRegistry {

    // Map to store all configuration items, key is config name
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Writes the first batch of entries into configItems. Each put either adds a new key or
     * replaces the mapping already stored under that exact key; the previous value that put
     * returns is discarded. Calling this twice therefore leaves the map's size unchanged but swaps
     * in fresh ConfigItem instances, and nothing is ever removed. Entries placed under other keys,
     * by the second method or elsewhere, stay untouched. HashMap does no locking of its own, so
     * calls that overlap with readers or with the other method on another thread need outside
     * coordination.
     */
    public static void registerStudioDefaults() {
        // The key string is the only link between this entry and whatever looks it up, since
        // HashMap matches keys by String.equals. A single changed character, or a change of case,
        // makes a lookup miss this item. The INT tag goes with a plain int literal default, so the
        // tag and the Java type of the default agree.
        configItems.put("studio_close_recording_with_clear_file", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_combine_save_to_local_and_send_to_dm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The OBJECT tag is given null as its default rather than some empty object. Anything
        // taking the default from this item gets nothing to work with unless another value is
        // supplied.
        configItems.put("studio_compile_reuse_edit_page_mix_audio_file", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is another INT entry defaulting to 0, like the one two lines above. Changing the
        // default means editing only the literal, while the tag stays INT as long as the value
        // fits in an int.
        configItems.put("studio_compile_write_buffer_size_in_kb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // For BOOLEAN entries the default is the literal false or true. Here it is false, placed
        // right after the tag exactly as in the INT entries.
        configItems.put("studio_compile_write_buffer_zero_copy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default here is true, unlike the false default on the boolean entry just above.
        // Flipping this literal changes the value the item starts from wherever no other value
        // takes its place.
        configItems.put("studio_component_inject_validate_in_feature", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The default, 86400000, is large for an int but still far below Integer.MAX_VALUE
        // (2147483647), so the INT tag holds it without overflow. A default past that limit would
        // not compile as an int literal and would need the LONG tag plus an L suffix.
        configItems.put("studio_control_cleaning_frequency", new ConfigItem(SaveConfigType$ConfigType.INT, 86400000, true, false, false));
        // The first flag after the default is false here, while the entries on either side pass
        // true in that position. The difference is only in that argument; the tag and default
        // follow the same pattern as other boolean entries.
        configItems.put("studio_convert_draft_model_async", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This is an INT entry defaulting to 0 among boolean neighbours. Its tag, not its
        // neighbours, decides the type, so it must not be switched to a boolean literal without
        // also changing the tag.
        configItems.put("studio_cover_async_extraction_manager_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The LONG tag is paired with 0L. The L suffix keeps the literal a long, and a plain 0
        // here would be an int literal, out of step with the LONG tag.
        configItems.put("studio_cover_async_method_call", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_cover_extraction_disable_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_cover_extraction_force_enable_smart_cover", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to -1 rather than 0. A negative default is valid for an int, and
        // the sign is part of the literal, so editing it must keep the minus.
        configItems.put("studio_cover_extraction_reduce_resolution", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_cover_path_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to 1, while the boolean entry just above has a closely related
        // key. The two are separate items with separate types, so each key must be read with the
        // type its own tag declares.
        configItems.put("studio_cover_path_optimize_revert", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_cover_path_optimize_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is another LONG entry with a 0L default. As with every LONG entry, the literal
        // carries the L suffix so its Java type matches the tag.
        configItems.put("studio_create_file_clean_cache_available_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // This INT entry is next to the LONG entry above under a similar key prefix. Each keeps
        // its own tag and literal type, so the two must not be swapped or merged.
        configItems.put("studio_create_file_clean_cache_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_create_tab_click_cancel_remove_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The STRING tag takes a Java string literal as its default. Here it is the text
        // "-555,403": one string holding two integers separated by a comma, not two separate
        // values. Any splitting of it happens outside this method.
        configItems.put("studio_createaweme_ban_error_code_setting_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "-555,403", true, false, false));
        // This is an OBJECT entry with a null default, one of several grouped under the same key
        // prefix. Each is a separate map key with its own ConfigItem instance.
        configItems.put("studio_creation_auto_volume_adjustment_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_creation_bsr_hippo_attribution", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_creation_canvas_music_default", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_creation_enable_camera_widget_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creation_enable_create_new_ugc_template", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creation_enable_pin_camera_widget", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creation_enable_save_draft_widget_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creation_enable_ugc_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // These two OBJECT entries differ only by the word preload in the key. They are separate
        // map keys, each given its own ConfigItem, both with null as the default.
        configItems.put("studio_creation_music_preload_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_creation_music_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_creation_no_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creation_post_privacy_grammar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_creation_post_privacy_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry defaults to 1, while the other INT entries nearby default to 0.
        configItems.put("studio_creation_ugc_template_preview_style", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_creative_fill_in_popup_for_shooting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creative_path_service_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creative_tool_container", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_creative_tool_container_anim", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_creative_tool_container_use_post", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This LONG entry and the next one both use 0L. The L suffix keeps each literal a long to
        // match the LONG tag.
        configItems.put("studio_creative_tool_jato_publishing_settings", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_creative_tool_jato_shoot_page_settings", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // This INT entry defaults to 1, not 0. Callers that read it before any other value applies
        // start from 1.
        configItems.put("studio_creative_tools_av_extract_null_offline_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_creative_tools_delete_file_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_creative_tools_draft_log_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_creative_tools_draft_log_v2_record_diff", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default here is 300, larger than the 0 used by the related draft_log_v2 INT entries
        // just above. All of them are independent keys, so changing one leaves the others as they
        // are.
        configItems.put("studio_creative_tools_draft_log_v2_record_diff_max_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 300, true, false, false));
        configItems.put("studio_creative_tools_draft_restore_preview_info_block", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This OBJECT entry defaults to null, like the other OBJECT entries in this method.
        configItems.put("studio_creative_tools_entrance_reversal", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The key text is used exactly as written, including its spelling. A lookup with any other
        // spelling finds no entry.
        configItems.put("studio_custom_sticker_remove_size_retrictions", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_customer_sticker_add_box_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_cutcame_storage_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_data_component2_upgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The boolean default here is true. Entries with a true default in this method are spread
        // through the list, so the default cannot be inferred from position or key prefix.
        configItems.put("studio_davinci_crash_for_async_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_debug_auto_music_disk_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_default_apply_first_text_template", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_defer_preload_task_registration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_delay_pre_publish_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This LONG entry sits among booleans with a related key prefix. Its 0L literal must stay
        // a long for the tag to match.
        configItems.put("studio_delay_pre_publish_time_opt", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_delay_recorder_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry defaults to true, while the entry just above, whose key differs only by the
        // no_permission suffix, defaults to false. The shared prefix does not tie their values
        // together.
        configItems.put("studio_delay_recorder_init_no_permission", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This INT entry defaults to 100. The value fits easily in an int, so the INT tag needs no
        // suffix on the literal.
        configItems.put("studio_delayed_show_dialog_when_compile_sticker", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("studio_deprecate_filter_en_name_bug_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_detail_page_cc_templatestyle_adjustment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_detect_multiple_camera_scenes", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Both this OBJECT entry and the next pass null as their default, following the same
        // pattern as the earlier OBJECT entries.
        configItems.put("studio_direct_shoot_defer_enter_anim_end_dispatch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_disable_audio_anchor_in_feed", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_disable_ay_recover_from_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_disable_cache_hdr_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_compile_probe_config_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_concurrent_upload_when_remux", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to 0 and sits among many boolean entries that share the disable
        // prefix. The prefix does not fix the type; each entry's tag does.
        configItems.put("studio_disable_draft_version_increment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_disable_edit_pre_publish_when_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_fix_album_visible_pos_calc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_get_beauty_state_when_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_get_file_size_in_disk_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_mix_editing_using_server_size_api", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_modify_image_size_when_import", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_preload_album_when_click", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_preload_collect_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_preload_first_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_publish_foreground_type_adaption", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_publish_network_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is a boolean entry defaulting to false, like most entries in this disable block.
        // Each put is independent, so any single line can be removed or edited without affecting
        // its neighbours in the map.
        configItems.put("studio_disable_publish_otp_verify", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_recommended_music_in_low_end", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_shoot_pre_first_frame_trim", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_silent_copy_music_for_debug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_story_photo_publish_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_swipe_down_to_exit_record", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_switch_tab_when_auto_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_title_sensitivity_checker_when_empty", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_uiscene_vm_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_unlogin_authkey", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_upload_ban_error_code_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_upload_smart_slice_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_use_sound_fast_when_no_net", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_ve_music_stream_playback_on_weak_connection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_disable_voice_detector_in_sync_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_do_not_save_draft_when_over_limit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default is true here, while the dont_clear entry on the next line defaults to false.
        configItems.put("studio_dont_add_music_with_segment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This is the final put of this method. The trailing 2 is part of the key string and must
        // be kept exactly for lookups to match. After this line the map holds every entry written
        // above, along with anything placed earlier under other keys.
        configItems.put("studio_dont_clear_music_after_recording2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));

    }

    /**
     * Writes the second batch of entries into the same configItems map, with the same put
     * semantics as registerStudioDefaults. It neither calls nor needs the first method, and it can
     * run before it, after it or without it. Only a key repeated across the two batches would make
     * the call order matter, because the later put wins.
     */
    public static void registerStudioEditorDefaults() {
        configItems.put("studio_dont_play_music_without_permission", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This OBJECT entry has a null default and false as the first flag after the default,
        // while most entries around it pass true there. That flag is the only difference in the
        // argument pattern.
        configItems.put("studio_downgrade_sticker_video_bitrate_category", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_download_cc_music_concurrent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_downloads_add_aigc_watermark_design_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_downloads_withoutwatermark_add_aigc_watermark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_downloads_withwatermark_add_aigc_watermark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_allow_list_gen_mem_opt_phase_two", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_allow_list_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_box_add_manage_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_box_guide_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_draft_box_scroll_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to 0 and sits among boolean draft entries. The tag, not the
        // prefix, decides how the item is typed.
        configItems.put("studio_draft_disable_enter_when_deleting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_draft_enable_feedback_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_entrance_show_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_fix_compress_path_clear_when_save", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_draft_fix_copy_with_extension", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_item_show_dwell_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_draft_management_condition", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This OBJECT entry also has a null default and false as its first flag, the same
        // combination as the bitrate entry near the top of this method.
        configItems.put("studio_draft_management_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_draft_management_top_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_management_use_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_management_use_push", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_not_request_album_permission", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_read_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_read_opt_for_story_schedule", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_read_opt_phase_two", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_recovery_push_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This LONG entry defaults to 0L. The suffix keeps the literal a long so that it agrees
        // with the LONG tag.
        configItems.put("studio_draft_report_limit", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_draft_restore_loading_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_restore_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_draft_restore_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_draft_reuse_saved_file_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_draft_save_by_path_version_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_draft_save_json_modification_retry", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_draft_storage_notice_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The key contains the uppercase 2G. String keys in a HashMap are case-sensitive, so a
        // lookup using 2g would miss this entry.
        configItems.put("studio_draft_support_2G_file", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The FLOAT tag is paired with 0.0f. The f suffix makes the literal a float; without it,
        // 0.0 would be a double and no longer match the tag's type.
        configItems.put("studio_draft_track_sampling_percent", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, false, false));
        // This OBJECT entry defaults to null, even though it sits next to the FLOAT and INT
        // entries on either side.
        configItems.put("studio_draft_track_save_scene", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_draft_version_compensation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_duet_audio_status_record_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry defaults to true, while the stream_download boolean just below defaults to
        // false.
        configItems.put("studio_duet_layout_direction_event_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_duet_video_use_stream_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This OBJECT companion of the boolean entry above is a separate key with its own null
        // default. Setting one does not set the other.
        configItems.put("studio_duet_video_use_stream_download_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_edit_ame_music_stream_playback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_audio_enhance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_audio_enhance_default_status", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_audio_enhance_visible", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_block_download_casm_video", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_effect_panel_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_enable_time_effect_category", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_edit_hc_component_load_lazily", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_hc_delay_show_container", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_hc_effect_et", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This OBJECT entry defaults to null, like the other OBJECT entries in the edit group.
        configItems.put("studio_edit_hc_perf_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_edit_image_sticker_synthesis_pos_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_keep_caption_cache_on_hide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_edit_music_panel_use_music_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_edit_music_stream_playback", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_optimize_sticker_panel_tab_width", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_pre_publish_toolbar_allow_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // This INT entry defaults to -1, a negative value, where most nearby INT entries use 0.
        configItems.put("studio_edit_pre_publish_video_duration_limit", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_edit_preview_res_downgrade_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_edit_remove_effect_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to 1.
        configItems.put("studio_edit_share_panel_edge2edge", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // This entry defaults to true.
        configItems.put("studio_edit_skip_empty_remove_sticker_commit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_edit_sticker_delete_style_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_donation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry defaults to true, while the sticker boolean entries on either side default to
        // false.
        configItems.put("studio_edit_sticker_edit_page_show_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_edit_sticker_helpbox_with_round_corner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_panel_enable_recommend_timeout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_panel_fav", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_panel_gif", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_panel_haptic_feedback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_panel_layout_improvement", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_edit_sticker_panel_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to -1 and pairs by key with the enable_recommend_timeout boolean
        // a few lines above. The two are stored as separate items with separate types.
        configItems.put("studio_edit_sticker_panel_recommend_timeout_duration", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_edit_sticker_panel_sticker_set", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_sticker_recent_disable_record_sticker_set", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_task_downgrade_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_text_show_mention_only", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_edit_toolbar_scroll_issue_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default is 1000L. The value would fit in an int, but the L suffix keeps it a long so
        // it matches the LONG tag.
        configItems.put("studio_editor_auto_save_draft_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 1000L, true, false, false));
        configItems.put("studio_editor_core_fix_global_filters_map_not_null", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The STRING_ARRAY tag takes null as its default rather than an empty array. The key's
        // spelling is used exactly as written.
        configItems.put("studio_editor_exclude_filter_categaries", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_filter_reset_compare_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_frame_extract_fail_mock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The next key differs from this one only by the _RTL suffix. Each has its own INT entry
        // with a 0 default, and case matters in the suffix.
        configItems.put("studio_editor_pro", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_RTL", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_add_adjust_entrance_when_selecting_a_sound", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_add_anim_sub_menu_in_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_add_anim_tab_at_effect_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_add_cutout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_add_magic_after_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_add_magic_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN entry passes false both as the default and as the first flag after it,
        // while the magic_tab entry just above passes true in that flag position.
        configItems.put("studio_editor_pro_add_magic_tab_in_pugc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This entry defaults to true.
        configItems.put("studio_editor_pro_add_page_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_add_recommended_music_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_add_sound_effect_close_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry defaults to 0 and sits among the boolean editor_pro entries.
        configItems.put("studio_editor_pro_add_transition_to_first_frame", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the last put of the second batch. Once both methods have run, configItems holds
        // the union of their entries, and a repeated key would keep whichever put ran last.
        configItems.put("studio_editor_pro_adjust_canvas", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
