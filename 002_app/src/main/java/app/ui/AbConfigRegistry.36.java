/*
 * Fills one shared, mutable HashMap from setting name to ConfigItem, so that other code can look a
 * setting up by its string key. The map is empty when the class loads and gets entries only when
 * one of the two static registration methods runs. Each method is a fixed run of put calls, and
 * each call builds a fresh ConfigItem from a type tag, a default value and three boolean flags.
 * The two methods write disjoint key sets, so they can be called in either order without one
 * replacing the other's entries. Nothing is synchronized, so callers must keep registration from
 * overlapping with reads on other threads.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType.ConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds the shared AB config item map, keyed by setting name, and registers config items into it.
public final class AbConfigRegistry {
    /**
     * Being final fixes only the reference: because the field is public, any code can still add,
     * replace or remove entries. Every stored value is a newly built ConfigItem and never null, so
     * a get that returns null means no register method has put that key yet. HashMap iteration
     * order is not insertion order, so the alphabetical order of the put calls below is not kept
     * when the map is iterated.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the bulletin keys together with a few neighbouring keys that start with b. Each
     * put allocates a new ConfigItem. Calling the method a second time therefore replaces each
     * entry with a distinct but equal-looking object, leaves the map size unchanged and adds no
     * duplicates. None of these keys start with storage, store or story, so running this before or
     * after registerStorageConfigs gives the same final map.
     */
    public static void registerBulletinConfigs() {
        // In every constructor call the first argument is the type tag, the second is the default
        // and the last three are booleans whose meaning lives in ConfigItem. For OBJECT entries
        // the default is null. This entry's flags are true, true, false, and only a few entries
        // set the second flag; the next two lines are among them.
        configItems.put("bsr_live_config_exp", new ConfigItem(ConfigType.OBJECT, null, true, true, false));
        // The default slot accepts null, String, Integer and other objects, so it takes a
        // reference type, and a boolean literal such as false is autoboxed to Boolean here.
        // Keeping that boxed type in line with the BOOLEAN tag is up to each call, because nothing
        // in this method checks that they agree.
        configItems.put("bsr_memory_params_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("bsr_session_id_fix", new ConfigItem(ConfigType.BOOLEAN, false, true, true, false));
        // These flags are true, false, false, while the lines above have true, true, false. The
        // flags vary from entry to entry with no pattern that can be derived from the key, so an
        // edited or copied line must keep its own three values exactly.
        configItems.put("bsync_sdk_configs", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // For INT entries a literal such as 0 is autoboxed to Integer. This keeps it consistent
        // with the INT tag, the same way Boolean matches BOOLEAN on the lines above.
        configItems.put("btm_delay_first_resume", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // Same key prefix and type as the previous line, but the second flag is true here. This
        // shows that entries which look alike can still carry different flags.
        configItems.put("btm_settings_init_delay", new ConfigItem(ConfigType.INT, 0, true, true, false));
        // An OBJECT entry with a null default and all three flags false, unlike the true first
        // flag that most entries in this method carry.
        configItems.put("btm_source_page_info_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("bugfix_anti_burn_issue", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN entry whose default is true rather than false. Most bulletin switches from
        // here on use true as their default, so a reader that falls back to the default gets the
        // enabled value.
        configItems.put("bugfix_ep_add_global_filter_create_new_track", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bugfix_info_sticker_sync_decouple", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // INT defaults are not limited to 0 and 1. This one is 2 and is stored as Integer 2, so
        // any code that reads the default sees that number when no other value is supplied.
        configItems.put("build_two_way_contact", new ConfigItem(ConfigType.INT, 2, true, false, false));
        // All three flags are false and the default is false, the most "off" combination a BOOLEAN
        // entry in this method takes.
        configItems.put("bullet_new_settings_for_ab_params", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("bulletin_archive_frequency_control_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("bulletin_bar_entrance_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_board_arena_icon_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_board_auto_share", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // Default 1 rather than 0. Changing a default here changes the value that every lookup of
        // this key's ConfigItem reports as its default.
        configItems.put("bulletin_board_auto_share_guide_count", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("bulletin_board_content_assigner_enable", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_board_database", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_board_easter_egg_settings", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("bulletin_board_guide_frequency", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        // The preload, share-in and share-out switches on this and the next two lines are INT
        // entries rather than BOOLEAN, each defaulting to 0. Their defaults are Integer objects,
        // not Boolean, so a reader must match the INT tag.
        configItems.put("bulletin_board_preload_enabled", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_board_share_in_enabled", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_board_share_out_enabled", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_camera_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_comment_pre_warm_up_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // An INT entry with default 1 in a stretch of BOOLEAN entries. The type tag, not the key's
        // wording, decides which boxed type the default has.
        configItems.put("bulletin_comment_sheet_cache", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("bulletin_comment_style_change_setting", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_create_channel_periodic_request_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_create_process_optimization", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_data_analysis_setting", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_emoji_flow_view_pool_keep_on_exit", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_emoji_interaction_double_click_emojis", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // Default 9, and the next entry's default is 3. Both are plain int literals boxed to
        // Integer, and they appear in the map only as defaults.
        configItems.put("bulletin_emoji_interaction_latest_num_setting", new ConfigItem(ConfigType.INT, 9, true, false, false));
        configItems.put("bulletin_emoji_interaction_num_setting", new ConfigItem(ConfigType.INT, 3, true, false, false));
        configItems.put("bulletin_emoji_interaction_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_emoji_popover_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_emoji_pre_warm_up_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // A true default combined with a first flag of false, which breaks the true, true, false
        // pattern of the surrounding BOOLEAN entries.
        configItems.put("bulletin_emoji_snap_transfer_settings", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("bulletin_event_gameplay_capability_development", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_event_gameplay_gecko_preload_development", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_fit_system_windows_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_fix_a11y_crash_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_fix_comment_cancel_like_event_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_fix_expand_reply_batch_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_fix_identity_init_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_fix_name_truncation_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_gameplay_image_preload_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_gameplay_lottie_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // Same INT form with default 0 as the other preload_enabled entries at the top of this
        // method, keeping these sibling switches consistent in type and default.
        configItems.put("bulletin_gameplay_preload_enabled", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_gameplay_second_function_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_hybrid_base_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_hybrid_item_diff_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_hybrid_loading_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_hybrid_predecode_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_image_bg_resize_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_image_load_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_image_quality_selection", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_inbox_anr_opt_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_inbox_banner_middle_truncate_opt", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // An OBJECT entry with all flags false. The same form appears again two entries below for
        // the inner push list.
        configItems.put("bulletin_inbox_notice_type_list", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("bulletin_inbox_preload_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_inner_push_type_list", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("bulletin_jsb_event_thread_opt", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_live_event_post_panel_gecko_preload_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_live_event_publish_preload_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_lynx_scheme_list_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_lynx_short_link_list_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_lynx_tech_mob_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_lynx_view_preload_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // A STRING entry whose default is a case-insensitive regular expression, kept only as text
        // and not compiled here. In order, it matches an optional http or https scheme,
        // dot-separated domain labels that may start with xn--, an optional numeric port, path
        // segments, a query and a fragment. Each doubled backslash in the Java literal becomes one
        // backslash in the stored pattern, so the source's \\/ is stored as \/, an escaped slash.
        configItems.put("bulletin_match_link_settings", new ConfigItem(ConfigType.STRING, "(?i)((https?):\\/\\/)?((xn--)?[\\w]+(-[\\w]+)*)(\\.((xn--)?[\\w]+(-[\\w]+)*))+(:[0-9]+)?(\\/([\\w.\\-_~!$&'()*+,;=:@%])+)*\\/?(\\?([\\w\\?.\\-_~!$&'()*+,;=:@%\\/])*)?(#([\\w\\?.\\-_~!$&'()*+,;=:@%])*)?", false, false, false));
        // OBJECT entries such as this one pass null for the default, so whatever the map holds for
        // this key carries no built-in value until one comes from elsewhere.
        configItems.put("bulletin_page_start_fe_task_names", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_periodic_request_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_photo_skip_generate_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_post_poll_limit_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_profile_resource_entry_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_publish_item_periodic_request_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_publish_scope_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // The cell height and dot count entries default to 0 and keep the first flag true, like
        // most INT entries in this method.
        configItems.put("bulletin_quick_post_cell_height", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_quick_post_dot_max_show", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_quick_post_opt_server", new ConfigItem(ConfigType.STRING, "", true, false, false));
        configItems.put("bulletin_scroll_opt_master_switch", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_scroll_opt_setting", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // Default 300 with the first flag false. This is one of the few INT entries here that does
        // not set the first flag.
        configItems.put("bulletin_smooth_scroll_speed", new ConfigItem(ConfigType.INT, 300, false, false, false));
        configItems.put("bulletin_subscribe_periodic_refactor_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_technical_optimization_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_text_input_box_default_line_count", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("bulletin_text_input_box_enabled", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("bulletin_text_item_diff_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_unread_indicator_re_emit_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // The voice consumer and creator switches default to false, unlike the true defaults of
        // the bulletin BOOLEAN entries around them, while keeping the same flags.
        configItems.put("bulletin_voice_consumer_enable", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bulletin_voice_creator_enable", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bulletin_voice_pipeline_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_voice_playback_progress_anim_setting", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bulletin_voice_recording_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_voice_upload_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("bulletin_withdraw_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // OBJECT entry with all flags false, matching the other list-style entries that use this
        // form.
        configItems.put("burn_in_language_list", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        // INT default 1, so a lookup that falls back to the default gets 1 here rather than the 0
        // most INT entries report.
        configItems.put("business_capability_service_feature_gate", new ConfigItem(ConfigType.INT, 1, true, false, false));
        // The last entry in this method, a STRING whose default is a deep link whose url query
        // parameter is itself percent-encoded, so the nested address and its own parameters stay
        // inside that one value. The ((locale)) marker is stored literally. Nothing in this class
        // replaces it, so substitution, if any, is left to whoever reads the value.
        configItems.put("business_creative_hub_schema", new ConfigItem(ConfigType.STRING, "aweme://webview/?url=https%3A%2F%2Fwww.tiktok.com%2Fba_h5%2FcreativeHub%2Fhome%3Fenter-from%3Dbusiness%26hide_nav_bar%3D1%26locale%3D((locale))", false, false, false));
    }

    /**
     * Registers the storage, store and story keys into the same shared map. As with
     * registerBulletinConfigs, each call builds new ConfigItem objects and replaces entries with
     * the same key. Its keys do not overlap those of the other method, so the two can run in
     * either order.
     */
    public static void registerStorageConfigs() {
        // The two shortcut switches on this and the next line default to false, with flags true,
        // false, false.
        configItems.put("storage_free_up_space_shortcut", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("storage_global_clear_cache_shortcut", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // One of the few entries in this method whose second flag is true. The combination is
        // copied per entry and is not implied by the storage prefix.
        configItems.put("storage_info_report_task_downgrade", new ConfigItem(ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("storage_report", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // An OBJECT entry with null default, placed among INT entries; the type tag tells readers
        // which kind of default to expect.
        configItems.put("storage_report_max_deep_file", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("storage_report_usage_rate", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("storage_sensitivity_portrait_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("storage_shortcut_experiment", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // A BOOLEAN default of true with the second flag true, the same flag combination as
        // storage_info_report_task_downgrade but with the opposite default.
        configItems.put("storage_ultra_low", new ConfigItem(ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("store_clear_open", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("store_landing_tab_in_ai_cast", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // The DOUBLE tag comes with the double literal 5.0d, which is boxed to Double. A plain 5
        // would be boxed to Integer and no longer match the tag, and nothing here would catch
        // that.
        configItems.put("story_0vv_monitor_sample_rate_setting", new ConfigItem(ConfigType.DOUBLE, 5.0d, false, false, false));
        // All flags false with a false default, paired with the previous line's DOUBLE entry under
        // the same key prefix.
        configItems.put("story_0vv_monitor_setting", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_ab_roll_follow_up", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_adaption_refactor_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_ai_live_photo_auto_save_local", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_enter_edit_opt", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_album_first_frame_opt_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_album_keep_alive", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_media_sort_by_date", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_preview_bitmap_format", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // OBJECT entries in this method, like this and the next line, use null defaults and the
        // usual true, false, false flags.
        configItems.put("story_album_single_image_build_nle_wait_canvas", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_album_single_image_defer_edit_root_scene_mount", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_album_startactivity_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_sticky_nested_scroll_handoff", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_to_editor_new_gradient_background_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_album_to_editor_new_gradient_background_config_dual_bottom", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_album_to_editor_new_gradient_background_config_dual_top", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_album_use_compose_image", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_use_fixed_thumbnail_size", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_album_video_canvas_bg", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_album_video_first_frame_preview_exp", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // INT default 20, a count-like value stored as Integer 20, which differs from the 0 or 1
        // defaults around it.
        configItems.put("story_api_refresh_count", new ConfigItem(ConfigType.INT, 20, true, false, false));
        configItems.put("story_archive_calendar_tab_first", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // A true default whose flags are all false except none; this BOOLEAN entry has first flag
        // false, unlike most story switches.
        configItems.put("story_archive_crash_guard_enable", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("story_archive_submission_entry_enable", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_archive_v2_filtered_cover_enter_enable", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_archive_v2_power_list_crash_fix_enabled", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_auto_music_show_capsule", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_autocut_ve_plugin_ready_check", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("story_bg_cover_rgb_optimization", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_camera_brightness_strategy", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_camera_disable_edit_fake_preview", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_camera_enable_new_record_scene", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("story_camera_filter_enabled", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_camera_filter_unsupported_effects", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("story_camera_zoom_ratio_control", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_celebration_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("story_celebration_eoy", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_celebration_lego_task_process", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("story_celebration_swing_arch", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        // The FLOAT tag needs a Float default. Float.valueOf(1000.0f) boxes explicitly, and the f
        // suffix matters because 1000.0 alone is a double literal and would be boxed to Double
        // instead.
        configItems.put("story_celebration_time_precision", new ConfigItem(ConfigType.FLOAT, Float.valueOf(1000.0f), false, false, false));
        configItems.put("story_change_play_scene_id", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_cover_original_size", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // The jato settings from here to the thread settings entry mix INT and BOOLEAN types under
        // one prefix. Each line's tag must be checked individually rather than inferred from its
        // neighbours.
        configItems.put("story_creative_tool_jato_bind_core_settings", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_creative_tool_jato_cpu_boost_settings", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_creative_tool_jato_edit_page_settings", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_creative_tool_jato_gc_settings", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_creative_tool_jato_jit_settings", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_creative_tool_jato_publish_page_settings", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_creative_tool_jato_render_thread_settings", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_creative_tool_jato_shoot_page_settings", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_creative_tool_jato_thread_settings", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_delay_publish_exp", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("story_edit_compose_toolbar_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_exit_skip_dialog_only_auto_bgm", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_fix_music_memory_on_back", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_edit_new_filter", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_new_layout", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_new_tool_crop", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_new_tool_layout", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_new_toolbar", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_new_top_bottom_bar", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_no_exit_save_draft", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_page_speed_test", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_edit_page_speed_test_scene", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_safe_area", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_edit_tool_bar_debug", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // INT default 4, stored as Integer 4 and reported as this key's default when no other
        // value applies.
        configItems.put("story_edit_tool_bar_exposed_item_count", new ConfigItem(ConfigType.INT, 4, true, false, false));
        configItems.put("story_edit_tool_bar_new_design", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_edit_toolbar_refactor_streak_entrance", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_edit_video_drag_gesture", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_editor_simplified_filter", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("story_feed_avatar_preload", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // The default is -1, so INT defaults here can be negative as well as zero or positive, and
        // code reading this one must not assume a non-negative value.
        configItems.put("story_feed_avatar_preload_delay_ms", new ConfigItem(ConfigType.INT, -1, true, false, false));
        configItems.put("story_feed_effect_thumbnail_prelod", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("story_feed_loading_shimmer_animation_when_no_data", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_feed_loading_shimmer_clear_data", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // INT default 1 with all flags false, one of the few INT entries in this method without
        // the first flag set.
        configItems.put("story_fix_camera_missing_shoot_mob", new ConfigItem(ConfigType.INT, 1, false, false, false));
        configItems.put("story_fix_private_like_tooltip_dark_bg", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_friend_celebration_msg_show_without_material", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("story_friends_skylight_avatar_preload_count", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("story_fyp_skylight_avatar_preload_count", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("story_generate_background_color_on_content", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("story_highlight_distribution_cdn_resources_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        // A large INT default, 819200, which still lies well inside the int range and is boxed to
        // Integer like the small ones.
        configItems.put("story_highlight_video_preload_size", new ConfigItem(ConfigType.INT, 819200, true, false, false));
        configItems.put("story_image_no_music_view_duration", new ConfigItem(ConfigType.INT, 10, false, false, false));
        // INT default 4096, followed by a BOOLEAN entry with the same key prefix. The two are
        // separate keys with separate types.
        configItems.put("story_image_skip_compile_max_side", new ConfigItem(ConfigType.INT, 4096, true, false, false));
        configItems.put("story_image_skip_compile_when_cover", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // The last registration. A key added to either method must not repeat a key from the
        // other, because put would replace the earlier item and the final map would then depend on
        // which method ran last.
        configItems.put("story_immersive_share_music_position", new ConfigItem(ConfigType.INT, 0, true, false, false));
    }
}
