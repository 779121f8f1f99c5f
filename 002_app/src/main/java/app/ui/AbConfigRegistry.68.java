/*
 * Builds a shared registry of default AB config items, each mapping a setting name to a ConfigItem
 * that carries a value-type tag, a default value and three boolean flags. Two static methods fill
 * the one public map, with 100 entries each. Their key sets do not overlap and together run in
 * alphabetical order across the split point, so calling them in either order gives the same
 * contents. The map starts empty, and a lookup returns null for any key whose register method has
 * not yet run. Because every write is a plain HashMap put, a repeated call replaces each entry
 * with a new ConfigItem rather than adding duplicates.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Default AB config items, keyed by setting name.
 */
public final class AbConfigRegistry {
    /**
     * Public, static and mutable, so any code can read or change it directly; it is a plain
     * HashMap with no locking, so registration and lookups from several threads need ordering
     * outside this class. Keys are exact setting names: a lookup with a different case or spelling
     * finds nothing and gets null back.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first alphabetical block of entries, from visual_search_support_auto_play through
     * webview_ajax_hooker_downgrade, 100 keys in all. Each line is an independent put, so the
     * order of lines does not change the result; a later put with the same key would replace the
     * earlier one.
     */
    public static void registerVisualSearchConfigs() {
        // Every entry follows the same shape: a SaveConfigType.ConfigType tag, then the default
        // value, then three booleans. The tag and the default are separate arguments, so whoever
        // adds a line must keep them consistent by hand; here INT is paired with an int literal.
        // The flag pattern true, false, false is the most common one in this method.
        configItems.put("visual_search_support_auto_play", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_support_autoplay_v2", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_support_continously_scan", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        // OBJECT entries pass null as the default throughout this file, so a reader of such an
        // item must handle a null default rather than expect an empty object.
        configItems.put("visual_search_support_ocr_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("visual_search_swipe_for_panel_dismiss", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tag_coord_invalid_protective_enabled", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("visual_search_tag_enable_for_ecom_video", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tag_interpolation_migration_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("visual_search_tag_overturn_first", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tag_photomode_adaption_new", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("visual_search_tag_press_ack", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tag_press_prefetch", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tag_rtl_adaption_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tag_search_icon_upgrade_style", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // A DOUBLE entry uses the literal 0.0, which Java types as double because it has a decimal
        // point and no suffix; writing 0 here would give an int instead.
        configItems.put("visual_search_tag_showing_info_sample_possibility", new ConfigItem(SaveConfigType.ConfigType.DOUBLE,  0.0, true, false, false));
        configItems.put("visual_search_tag_showing_screenshot_compress_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("visual_search_take_photo_product_card_disabled", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_search_tako_entrance_perf_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("visual_search_tako_tag_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("visual_search_vh_pre_create", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("visual_search_viewfinder_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("visual_search_vtag_refactor_phase2_preload_layout", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // Non-zero INT defaults such as 20 and 180 on the next line are stored exactly as written.
        // Changing one alters only the default held in the map, not the key.
        configItems.put("visual_search_waterfall_same_row_buffer", new ConfigItem(SaveConfigType.ConfigType.INT,  20, true, false, false));
        configItems.put("visual_search_waterfall_same_row_switch_scroll_threshold", new ConfigItem(SaveConfigType.ConfigType.INT,  180, true, false, false));
        configItems.put("visual_search_whole_page_survey_spacing_fix", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("visual_tag_amount", new ConfigItem(SaveConfigType.ConfigType.INT,  3, true, false, false));
        configItems.put("visualize_editor_tab_video_play_position", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("vk_init_provider_startup_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("vod_enable_bmf_sr", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // One of the few entries in this method whose second flag is true (the others are at 116),
        // so the three flags are not fixed per type; each line sets them on its own.
        configItems.put("vod_feature_filter_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, true, false));
        // First flag false, unlike most entries above. The flags vary per key independently of the
        // type tag, so copying a neighbouring line when adding a key can silently carry over the
        // wrong flags.
        configItems.put("vod_feature_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("vod_strategy_scene_sync_in_live", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("voice_input_empty_desc_hint_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, true, false, false));
        // The f suffix makes 1.0f a float literal to match the FLOAT tag; without it, 1.0 would be
        // a double.
        configItems.put("voice_over_enhance_volume_ratio", new ConfigItem(SaveConfigType.ConfigType.FLOAT,  1.0f, true, false, false));
        configItems.put("voice_panel_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("voice_preload_url_validation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("voice_search_au_sdk", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("voice_search_enable_music_search", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("voice_search_enabled_in_mall", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("voice_search_entrance_style", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("volume_min_threshold_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("vop_clone_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("vop_entry", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("vqos_mob_experiment", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_ai_card_height_smooth_time_ms", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_background_first_frame_fix", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("vs_background_image_load_metrics_fix", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("vs_disable_rescale_anim_in_nine_screen", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("vs_drop_action_for_init", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_general_ai_card_loading_limit", new ConfigItem(SaveConfigType.ConfigType.INT,  5000, true, false, false));
        configItems.put("vs_general_repo_refactor", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_general_vm_refactor", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_history_prewarm_enabled", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_load_more_empty_response_fix", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("vs_pre_layout_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_rescale_anim_conflict_fix", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_sbp_delay_show_mixed_round_assem", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_sbp_delay_show_vs_tooltip", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_sbp_perf_async_et", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_sbp_perf_delay_show_voice_assem", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_sbp_perf_delay_show_voice_assem_time_ms", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_sbp_perf_exp_preload", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_selection_handle_offset", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_tag_tab_name_different_condition_check", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vs_target_rect_anim_duration", new ConfigItem(SaveConfigType.ConfigType.INT,  200, true, false, false));
        configItems.put("vs_target_rect_shake_fix_v3", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("vs_target_rect_size_limit", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vsa_product_id_record", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("vtag_avoid_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("vtag_aweme_tag_data_memory_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vtag_botton_hidden_threshold", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("vtag_metadata_keva_repo_max_size", new ConfigItem(SaveConfigType.ConfigType.INT,  80, true, false, false));
        configItems.put("vtag_metadata_store_cache_size", new ConfigItem(SaveConfigType.ConfigType.INT,  128, true, false, false));
        configItems.put("vtag_play_icon_pos_unavailable_bugfix", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("vtag_refactor_preload_view_delay", new ConfigItem(SaveConfigType.ConfigType.INT,  3, true, false, false));
        configItems.put("vtag_stag_qa_avoid_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("vvic_opt_mode", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // Both this line and the next use an INT tag with first flag false and larger defaults,
        // 172 and 190. The two keys are distinct, so both entries coexist in the map.
        configItems.put("wallpaper_plugin_version_code", new ConfigItem(SaveConfigType.ConfigType.INT,  172, false, false, false));
        configItems.put("wallpaper_v2_plugin_version_code", new ConfigItem(SaveConfigType.ConfigType.INT,  190, false, false, false));
        configItems.put("warm_boot_black_list_4390", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("warm_boot_cold_black_list_4470", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("warm_boot_fix_cache_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("warm_boot_fix_cache_precise_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // A BOOLEAN entry whose default is true and whose three flags are all false; boolean
        // defaults in this file are the literals true or false, never null.
        configItems.put("watch_while_loading_disable_survey", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, false, false, false));
        configItems.put("water_level_cache_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("watermark_res_setting", new ConfigItem(SaveConfigType.ConfigType.STRING,  "", true, false, false));
        configItems.put("weak_memory_cache_size", new ConfigItem(SaveConfigType.ConfigType.INT,  200, true, false, false));
        configItems.put("weak_net_pre_load_switch", new ConfigItem(SaveConfigType.ConfigType.INT,  1, false, false, false));
        configItems.put("weak_network_detection_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("weak_network_feature_sample_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("weak_network_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("weak_network_opt_phase2", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        // One of only two entries in the document whose third flag is true; the other is the last
        // line of registerWebviewConfigs. The pattern here is true, false, true.
        configItems.put("weaken_3p_login_methods", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, true));
        configItems.put("web_creation_promote_profile", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("web_image_downloader_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("web_info_report_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("web_promote_notice_max_cancel_cnt", new ConfigItem(SaveConfigType.ConfigType.INT,  2, false, false, false));
        configItems.put("web_response_content_type_modefify", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("webview_ajax_hook_js_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        // Last entry of this method and the only LONG here. The L suffix makes 10000L a long
        // literal to match the LONG tag, and both of the first two flags are true. The next key
        // alphabetically continues in registerWebviewConfigs.
        configItems.put("webview_ajax_hooker_downgrade", new ConfigItem(SaveConfigType.ConfigType.LONG,  10000L, true, true, false));
    }

    /**
     * Adds the second alphabetical block, from webview_cache_pool_switch through
     * xtoken_safe_save_config_android, again 100 keys. None of them appears in
     * registerVisualSearchConfigs, so after both methods run on an empty map it holds 200 distinct
     * entries, e.g. 100 + 100 with no overlap.
     */
    public static void registerWebviewConfigs() {
        // STRING_ARRAY entries, like OBJECT ones, pass null as their default in this file, so no
        // array is allocated at registration time.
        configItems.put("webview_cache_pool_switch", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY,  null, false, false, false));
        configItems.put("webview_csrf_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("webview_fe_gps_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("webview_hook_runtime_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, false, false, false));
        configItems.put("webview_inject_script", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("webview_inline_inject_js", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("webview_inline_js_inject_ext", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("webview_js_inject_global_config_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("webview_js_inject_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("webview_loadurl_force_https", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        // An OBJECT entry with its first two flags true, a pattern that also appears on several
        // INT entries further down.
        configItems.put("webview_portrait_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, true, false));
        configItems.put("webview_x_requested_with_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("whee_diversion_media_source_allowlist", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY,  null, false, false, false));
        configItems.put("whee_sessionless_ban_popup_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, false, false, false));
        configItems.put("whee_store_page_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("whee_story_thought_consumption", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("when_anr_dex_reclaim_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("when_anr_dex_reclaim_config_v4", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        // An INT entry using the flag pattern true, true, false, the same one used at 171 and for
        // the overdraw and sync-frame entries later in this method.
        configItems.put("when_anr_perflock_time", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("white_cover_urls", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("white_noise_exit_to_fyp_on_interrupt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, false, false, false));
        configItems.put("whitelist_for_auto_aigc_label", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY,  null, false, false, false));
        configItems.put("whole_link_tracking_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("whole_select_text_function_setting", new ConfigItem(SaveConfigType.ConfigType.INT,  1, false, false, false));
        configItems.put("why_this_post_reverse", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("why_this_video_default_content", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        // An INT default may be negative; -1 is stored as given, so code reading this item cannot
        // assume INT defaults are zero or positive.
        configItems.put("wide_camera_info", new ConfigItem(SaveConfigType.ConfigType.INT,  -1, false, false, false));
        configItems.put("widget_activate_network_1st", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("widget_enable_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, true, false, false));
        configItems.put("widget_enable_new_launch_log", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, true, false, false));
        // The STRING default is a java.util.Formatter pattern with positional specifiers: %1$s
        // takes the first argument and %2$s the second, so String.format(pattern, a, b) inserts a
        // at the first slot and b at the second, regardless of the order in which the specifiers
        // appear in the text.
        configItems.put("wikipedia_anchor_url_placeholder", new ConfigItem(SaveConfigType.ConfigType.STRING,  "https://%1$s.m.wikipedia.org/wiki/%2$s", false, false, false));
        configItems.put("window_manager_stack_guard", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("write_meta_json_in_ai_music_upload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, true, false, false));
        // OBJECT with a null default and flags true, true, false, the same pattern as
        // webview_portrait_config above.
        configItems.put("ws_connection_extras_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, true, false));
        configItems.put("ws_debug_downgrade", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, false));
        configItems.put("ws_reconnect_on_token_change", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, false, false, false));
        configItems.put("ws_use_new_sdk", new ConfigItem(SaveConfigType.ConfigType.INT,  null, false, false, false));
        configItems.put("wwa_channels", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        configItems.put("wwa_gecko", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        // Flags all false with a zero INT default; from here the xjl_ keys switch mostly to true,
        // false, false.
        configItems.put("x2c_switch", new ConfigItem(SaveConfigType.ConfigType.INT,  0, false, false, false));
        configItems.put("x_bypass_hidden_api_opt_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, true, false, false));
        configItems.put("xbridge_check_schema_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("xbridge_handle_message_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("xbridge_iframe_callback_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("xbridge_send_event_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        configItems.put("xiaomi_mini_card_track_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  true, false, false, false));
        configItems.put("xjl_ad_volume_change_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_alog_report_by_thread_pool_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_drop_probe_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // A second LONG entry; -1L carries the L suffix so it is a long literal like the one at
        // 116, and the value is negative like the INT default at 146.
        configItems.put("xjl_feed_ad_lynx_mask_reload_opt_exp", new ConfigItem(SaveConfigType.ConfigType.LONG,  -1L, true, false, false));
        configItems.put("xjl_feed_alog_sampling_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_apm_logging_close_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_apm_looper_minimized_use_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_apm_looper_println_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // A FLOAT default can also be negative; -1.0f keeps the f suffix, whereas the neighbouring
        // sampling entries use 1.0f.
        configItems.put("xjl_feed_apm_sampling_opt", new ConfigItem(SaveConfigType.ConfigType.FLOAT,  -1.0f, true, false, false));
        configItems.put("xjl_feed_apm_sampling_opt_report_v1", new ConfigItem(SaveConfigType.ConfigType.FLOAT,  1.0f, true, false, false));
        configItems.put("xjl_feed_assem_msg_cache_close_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_enter_homepage_binder_call_opt_v2", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_enter_homepage_binder_call_opt_v3", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_exception_catch_error", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_get_string_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_hot_area_async_report_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_image_cover_opt_exp_v1", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_image_report_async_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_load_more_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // An INT default of 500 with the common flag pattern; it sits next to
        // xjl_feed_load_more_opt, but the two entries are separate keys and each keeps its own
        // default.
        configItems.put("xjl_feed_load_more_opt_delay_time", new ConfigItem(SaveConfigType.ConfigType.INT,  500, true, false, false));
        configItems.put("xjl_feed_mask_layer_slow_method_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_mob_request_id_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_overdraw_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_overdraw_opt_exp_v2", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_overdraw_opt_exp_v2_decor_view", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_overdraw_opt_exp_v2_music_cover", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_pip_change_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_remove_profile_cache_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_res_id_cache_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_scroll_state_error_fix_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_seek_bar_update_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_shop_gson_opt", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_skip_inset_lancet_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_skip_inset_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_surface_texture_listener_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_sync_frame_opt_type_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_sync_frame_state_card_filter_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        // One of the few INT entries in this block with a non-zero default, 5, combined with the
        // true, true, false flags.
        configItems.put("xjl_feed_sync_frame_state_limit_doFrame_count_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  5, true, true, false));
        configItems.put("xjl_feed_sync_frame_state_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_feed_sync_frame_state_opt_page_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, true, false));
        configItems.put("xjl_feed_try_catch_opt_skip_remove_ad", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        // Another FLOAT entry defaulting to 1.0f, as do the two sampling entries just above it and
        // the one on the next line.
        configItems.put("xjl_feed_video_play_sampling_exp", new ConfigItem(SaveConfigType.ConfigType.FLOAT,  1.0f, true, false, false));
        configItems.put("xjl_page_selected_alog_sampling_opt_exp", new ConfigItem(SaveConfigType.ConfigType.FLOAT,  1.0f, true, false, false));
        configItems.put("xjl_page_selected_aweme_change_delay_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, false, false));
        configItems.put("xjl_page_selected_preferred_language_popup_delay_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_page_selected_spec_delay_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_raw_ad_report_aync_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_smart_lock_keva_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xjl_tux_auto_size_cache_exp", new ConfigItem(SaveConfigType.ConfigType.INT,  0, true, false, false));
        configItems.put("xreadable_map_json_unwrap", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, false, false, false));
        // INT with a zero default and all three flags false, unlike most neighbouring xjl_
        // entries, which set the first flag.
        configItems.put("xrequest_concurrency_number_limitation", new ConfigItem(SaveConfigType.ConfigType.INT,  0, false, false, false));
        configItems.put("xrequest_support_piperdata", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN,  false, false, false, false));
        // Non-zero INT default 1 with flags true, true, false, matching the pattern of several
        // xjl_feed_ entries above.
        configItems.put("xtab_switch_init_position_fix", new ConfigItem(SaveConfigType.ConfigType.INT,  1, true, true, false));
        // Last entry in the document and the second one with the third flag true, pattern true,
        // false, true, matching weaken_3p_login_methods.
        configItems.put("xtoken_safe_save_config_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT,  null, true, false, true));
    }
}
