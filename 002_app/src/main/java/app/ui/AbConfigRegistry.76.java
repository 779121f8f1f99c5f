/*
 * Builds a static lookup table that maps config-name strings to ConfigItem descriptors. Each
 * descriptor pairs a SaveConfigType$ConfigType tag with a default value and three boolean flags.
 * Two static methods fill the one shared map, and each inserts its own fixed block of names. The
 * blocks share no key, so either method may run first, but both must run before every name here
 * can be found. Nothing is inserted when the class loads, so until a method runs, a get on one of
 * these names returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of AB config items and their default values, keyed by config name.
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference. The HashMap itself stays open to any put or
     * remove from other code, and it has no locking of its own. Filling it and reading it from
     * different threads therefore needs an outside ordering, such as finishing registration before
     * the map is handed on. A later put with an existing key replaces the earlier item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Fills the map with the first block of names, from
     * disable_home_sidebar_slide_in_no_leading_tab through display_booktok_favorate_tab. Each put
     * builds a fresh ConfigItem. Calling the method again therefore swaps every entry for a new
     * object with equal arguments rather than adding copies, since a HashMap keeps one value per
     * key. The method reads nothing and returns nothing, so its only effect is on configItems.
     */
    public static void registerDisableConfigs() {
        // Every call passes five arguments in a fixed order: the ConfigType tag, the default
        // value, then three boolean flags that ConfigItem receives by position. Because the flags
        // are unnamed literals, swapping two of them still compiles. An edit must keep each
        // position as the neighbouring lines do.
        configItems.put("disable_home_sidebar_slide_in_no_leading_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("disable_iid_in_share_url", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // A null default under a BOOLEAN tag is a null reference, not false. A reader that unboxes
        // it to a primitive boolean gets a NullPointerException, while the entries on either side
        // hand back false. This is one of three BOOLEAN entries with a null default; the others
        // are disable_om_sdk and discard_refresh_top_dsp.
        configItems.put("disable_im_message_full_feed_slide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_incentive_sdk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_inline_cache_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("disable_inner_match_outflow_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This INT entry carries a default of 1 rather than the 0 that most INT entries in this
        // method use. A lookup that falls back to the default gets 1 for this name.
        configItems.put("disable_intercept_multi_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("disable_jsb_auth_webcast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_long_press_vibrate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_message_center_chunk_set_state_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_more_music_tab_server", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("disable_mt_log_frequency_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_music_plate_click_short_drama", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_new_rate_limit_for_monitor_service", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_normal_template_for_comment_text_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_offline_gecko_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_old_pumbaa_init", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Second of the three BOOLEAN entries with a null default, so the same unboxing caveat
        // applies to any reader of it.
        configItems.put("disable_om_sdk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("disable_osp_scroll_to_payment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_other_profile_force_insert_cta", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_perf_collector", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_phase2_effect_tracking_improvements", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("disable_photo_mode_loudness_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_player_logv2_async", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_poi_review_bottom_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_preconnect_url_set", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_push_sound", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_record_page_from_drafts", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_relationship", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_reset_click_flag_on_create", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_reset_flag_on_first_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_reuse_on_spark_ads", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_save_at_post", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_search_click_sug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_search_keyword_change_promotion_params_in_search_stream", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_search_live_tag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_show_autocut_algo_anchor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_show_autocut_capcut_anchor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_show_ecom_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_show_post_roll_for_long_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_sleep_hours_push_notification", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_smart_search_entrance_chevron_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_smart_search_panel", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_social_avatar_profile_double_tap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Every OBJECT entry in both methods, starting with this one, has a null default. The
        // registry offers no fallback object for these names, so code that reads such an item must
        // handle null itself.
        configItems.put("disable_spark_lynx_prefetch_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("disable_spark_slide_to_feed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disable_sr_around_exist_live", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_sr_when_df_not_installed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_starship_solaria_profile_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_story_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_style_repo_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("disable_sug_from_fashion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_survey", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_text_sticker_text_capture_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_the_view_list_of_post", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_throwable_print_stack_trace", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_tooltip_protection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_touchpoint_api_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_touchpoint_bytesync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_track_starship_strategy_run", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("disable_tts_reuse_multi_photo_upload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("disable_ucode_in_share_url", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_ug_sort_reflow_platform", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // disable_user_recommend and disable_user_recommend_muf are separate keys. A HashMap
        // matches the whole string, so the longer name never resolves to the shorter one's item,
        // or the reverse.
        configItems.put("disable_user_recommend", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("disable_user_recommend_muf", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("disable_vast_bitrate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("disable_videocache_local_server", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("disable_workbench_preload_fragment_rebuild", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("disallow_vast_has_author", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // Third and last BOOLEAN entry with a null default. Every BOOLEAN entry in the second
        // method has a true or false default instead.
        configItems.put("discard_refresh_top_dsp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("discover_async_request_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("discover_fps_phone_performance_2", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("discover_speed_detail", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("discovery_andinflate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("discovery_collect_template", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("discovery_common_recyclerview_pool", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("discovery_fps_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("discovery_map_mode_performance_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("discovery_pre_create_viewholder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("discovery_topic_cdn_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // 52428800 is below the int maximum of 2147483647, so it fits under the INT tag as a plain
        // int literal. A default above that maximum would not compile as an int and would need the
        // LONG tag with an L-suffixed literal.
        configItems.put("disk_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 52428800, true, false, false));
        configItems.put("disk_manual_clean_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("disk_space_threshold", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dislike_choose_reason", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dislike_comment_filter", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dislike_icon_x_wording", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default is a deep-link string whose query carries another address as its url
        // parameter. That inner address, like the bundle value, is percent-encoded (%3A, %2F) so
        // its colons and slashes stay inside one parameter value instead of splitting the outer
        // query. Any edit to the inner address must keep that encoding, or the outer string will
        // parse into different parameters.
        configItems.put("dislike_panel_load_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview_popup/?channel=ecosystem_content_templates&bundle=pages%2Fdislike_panel%2Ftemplate.js&url=https%3A%2F%2Flf-main-gecko-source.tiktokcdn.com%2Fobj%2Ftiktok-teko-source-sg%2F8%2Fgecko%2Fresource%2Fecosystem_content_templates%2Fpages%2Fdislike_panel%2Ftemplate.js&use_spark=1&enable_prefetch=1&show_mask=1&transition_animation=bottom&self_adaptive_height=1&show_loading=0&legacy_auto_popup=1&bdhm_bid=ecosystem_content&keyboard_adjust=0&enable_lynx_prefetch=1", false, false, false));
        // Same string as the dislike_panel_load_url default except for one extra query parameter,
        // silent_load_type=2, placed after bdhm_bid. The two defaults are separate literals, so a
        // change meant for both must be made in both places.
        configItems.put("dislike_panel_silent_load_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview_popup/?channel=ecosystem_content_templates&bundle=pages%2Fdislike_panel%2Ftemplate.js&url=https%3A%2F%2Flf-main-gecko-source.tiktokcdn.com%2Fobj%2Ftiktok-teko-source-sg%2F8%2Fgecko%2Fresource%2Fecosystem_content_templates%2Fpages%2Fdislike_panel%2Ftemplate.js&use_spark=1&enable_prefetch=1&show_mask=1&transition_animation=bottom&self_adaptive_height=1&show_loading=0&legacy_auto_popup=1&bdhm_bid=ecosystem_content&silent_load_type=2&keyboard_adjust=0&enable_lynx_prefetch=1", false, false, false));
        configItems.put("dislike_reasons", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dislike_secondary_reason", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dislike_to_main_area", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dislike_to_main_area_close_animation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dislike_to_main_area_phase_2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dislike_toast_vibrate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dismiss_awaiting_payment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dispersion_index_optimization_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dispersion_lock_optimization_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dispersion_pending_opt_flag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("display_amber_alert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Last entry of the first block. The key is stored exactly as spelled here, and a lookup
        // succeeds only with the identical string.
        configItems.put("display_booktok_favorate_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Fills the map with the second block of names, from display_cs_after_autoplay through
     * dm_resource_battery_concern_toggle. None of these keys appears in registerDisableConfigs, so
     * running both methods in either order gives the same map. As with the first method, repeating
     * a call only replaces entries with equal-valued new items.
     */
    public static void registerDisplayAndDmConfigs() {
        configItems.put("display_cs_after_autoplay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("display_history_shipday", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("display_movietok_favorite_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("display_removed_video_notice", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("distribution_static_content_source", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dlopen_priority_opt_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dlp_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_action_bar_cache_placeholder_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The L suffix makes 0L a long literal, so a boxed default becomes a Long rather than an
        // Integer. Writing plain 0 here would still compile, but it would store an Integer under a
        // LONG tag, and a reader casting the default to Long would then get a ClassCastException.
        configItems.put("dm_action_bar_debounce_setting", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        configItems.put("dm_add_to_story_entrance_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_album_preupload_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_album_preupload_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_archive_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_avatar_bitmap_prefer_url_model", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_avatar_click_member_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_avatar_live_enter_room_with_stream_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This key uses an upper-case C in b2C, while dm_b2c_feedback_aibot_message two lines
        // below uses a lower-case c. String keys compare case by case, so these stay distinct
        // entries, and each must be looked up with its exact casing.
        configItems.put("dm_b2C_business_indicator_add_resp_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 86400 would fit in an int, so the L suffix is what makes this default a Long matching
        // its LONG tag. Without the suffix it would box to an Integer, as noted for the debounce
        // entry above.
        configItems.put("dm_b2C_business_indicator_refresh_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400L, true, false, false));
        configItems.put("dm_b2c_feedback_aibot_message", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_default_shoot_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_edit_toolbar_add_sticker_item", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dm_camera_edit_toolbar_add_text_item", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dm_camera_fast_send_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // 600000 is well within int range, so the INT tag holds it without overflow. The registry
        // attaches no unit to any default; the number is stored exactly as written.
        configItems.put("dm_camera_optimization_max_video_length_in_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 600000, true, false, false));
        configItems.put("dm_camera_optimization_safety", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_optimization_send_button_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_optimization_should_hide_status_bar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dm_camera_pre_publish_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_safety_banner", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("dm_camera_safety_nude", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_safety_report_flag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_camera_settings_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_camera_simplified_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dm_camera_top_safe_area_offset_kill_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_chat_customize_preload_from_conversation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_chat_customize_prepare_cache_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_chat_list_avatar_use_dm_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Third LONG entry in this method, again written with the L suffix so that its boxed
        // default is a Long.
        configItems.put("dm_cold_start_delay_duration_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("dm_comment_toast_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dm_create_group_weak_net_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dm_customize_bubble_grid_powerstate_oob_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_customize_bubble_skip_default_load_if_cached", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dm_customize_message_bubble", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_default_typing_recommendation", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("dm_editor_entrance_sort_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_effect_camera_flip", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("dm_empty_inbox_analytics_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_empty_inbox_monitor_time_config", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("dm_enable_alpha_video_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("dm_enable_inbox_type_bot_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("dm_enable_share_ai_remix_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dm_enter_chat_page_rejection_execution_task_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_enter_inbox_downgrade_rejection_execution_task_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_file_management_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_fortune_cookie", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("dm_forward_limit_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_forward_limit_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_frequency_control_performance_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_greeting_card_emoji_length_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_greeting_cards", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_group_action_bar_open_live_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dm_group_action_bar_open_live_opt_safety", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_group_entrance_check_fetch_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("dm_image_message_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_inline_label_priority_system", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_inner_push_aggregate_by_conversation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_inner_push_fresh_msg_fast_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dm_inner_push_max_line", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // -1 is the only negative default in the registry. The INT tag allows it, and nothing here
        // rejects negative values, so readers see -1 unless another value replaces it.
        configItems.put("dm_landing_message_preloading_ad_play_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("dm_landing_message_preloading_cache_expiration_time", new ConfigItem(SaveConfigType$ConfigType.INT, 300, true, false, false));
        configItems.put("dm_light_interaction_enable_gecko", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_loading_screenshot_disable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_message_bubble_world_cup", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_message_request_peer_info_update_strategy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_msg_req_polymeric_in_app_push_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dm_muf_quick_reply_friends_homepage", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_muf_quick_reply_friends_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dm_muf_quick_reply_fyp_friends_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dm_muf_quick_reply_reposts_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("dm_now_query_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_one_step_report", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("dm_out_push_downgrade_rejection_execution_task_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_outreach_message_receive_in_inbox", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_page_show_live_room_polling_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_personalized_typing_reco", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_personalized_typing_reco_eu", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only STRING_ARRAY entry in either method, and its default is null. A reader
        // iterating the default must check for null first, since no empty array is supplied.
        configItems.put("dm_personalized_typing_reco_intro_stickers", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("dm_popup_frequency_server_global_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_preload_limit_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_private_video_viewholder_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_push_prompt_compatibility", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_push_user_alter", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_recommended_chats_push_time_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("dm_reconnect_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dm_replace_rx_for_api_requests", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT defaults 11 here and 21 two lines below are stored as they stand. Nothing in
        // this registry checks any default against a range or against its tag, so an edited value
        // is taken exactly as written.
        configItems.put("dm_report_msg_list_size", new ConfigItem(SaveConfigType$ConfigType.INT, 11, false, false, false));
        configItems.put("dm_report_page_bottom_sheet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dm_report_public_group_msg_count", new ConfigItem(SaveConfigType$ConfigType.INT, 21, false, false, false));
        configItems.put("dm_repost_quick_reply_fyp_friends_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Last entry of the second block. Once both methods have run, every name in either block
        // resolves to its item, and any name not listed still returns null from configItems.get.
        configItems.put("dm_resource_battery_concern_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
