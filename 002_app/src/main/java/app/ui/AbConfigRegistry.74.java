/*
 * Builds a static lookup table from string setting keys to ConfigItem descriptors. Each descriptor
 * holds a value type from SaveConfigType$ConfigType, a default value and three boolean flags. The
 * two register methods fill one shared HashMap with 100 entries each. Their key sets do not
 * overlap, so they can run in either order and together leave 200 entries. Nothing else in the
 * class writes to the map, which stays empty until a register method runs. Repeating a call just
 * replaces each entry with an equal new ConfigItem under the same key, so the size does not grow.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance state and no instance methods, so it is used only through its static field and
 * its two static methods.
 */
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference; the map itself is public and mutable, so any
     * code can add, replace or remove entries after registration. HashMap has no synchronization
     * of its own, so when registering and reading happen on different threads, the caller has to
     * fix their order, for example by letting both register calls finish before the first lookup.
     * A get for a key that was never registered returns null rather than throwing.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first half of the table, keys from "ad_allow_ugen_double_click_enable" to
     * "add_edit_task_to_scheduler", listed in code-point order. The listing order has no effect on
     * the map, because HashMap iterates by hash bucket, not by insertion order. Each put
     * overwrites any earlier value for its key, so calling this again, even after other code has
     * replaced one of these entries, restores the defaults given here.
     */
    public static void registerAdConfigs() {
        // Every ConfigItem below takes its arguments in the same order: the value type, the
        // default value, then three flags. Because the default position also receives strings and
        // null elsewhere, it is a reference parameter, and the literal false here is autoboxed to
        // Boolean.FALSE.
        configItems.put("ad_allow_ugen_double_click_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // OBJECT entries carry a null default, so the entry itself supplies no fallback value.
        // This one sets the first flag, while ad_autofill_config below, also OBJECT with null,
        // does not, so that flag is chosen per key rather than by type.
        configItems.put("ad_android_slide_to_jump", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_autofill_ai_info_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ad_autofill_ai_info_test_data", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("ad_autofill_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Every INT entry in this method whose default is 0 also has its first flag set to true.
        // The int literal is autoboxed to Integer.
        configItems.put("ad_autofill_content_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_autofill_js_cdn_fetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ad_autofill_js_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_autofill_resource_fetch_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_clear_widget_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Default 5 rather than 0, with the first flag still true. Compare ad_feedback_dialog_time
        // below, whose default of 10 comes with the first flag false, so the flag does not follow
        // from the default being non-zero.
        configItems.put("ad_deeplink_opened_time_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("ad_delay_register_ec_player_ability", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ad_device_type_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_extension_layer_view_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ad_fast_scroll_model", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_fe_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // 1.0E-5d is 0.00001, one part in 100,000. The d suffix makes it a double literal, which
        // autoboxes to Double to match the DOUBLE type; written as 1.0E-5f it would box to Float
        // instead.
        configItems.put("ad_feature_center_collect_features_sample_rate_android", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.0E-5d, true, false, false));
        configItems.put("ad_feed_back_url", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_feed_slot_clear_when_bind", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ad_feedback_dialog_time", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        configItems.put("ad_fix_context_depend", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_fix_feed_scroll_right", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ad_fix_play_progress_callback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_format_pipeline_tracking_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_free_subscription_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_full_screen_landing_page_enable_event_tracking_unity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // STRING_ARRAY entries, like this one and ad_sub_js_config_android, default to null rather
        // than to an empty array, so no array instance is created at registration.
        configItems.put("ad_gaid_whitelist", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ad_google_map_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ad_half_to_full_screen_landing_page_gesture_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_history_save_limit_opt_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_hybrid_container_forest_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_hybrid_container_instance_null_re_create_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ad_hybrid_gecko_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_iab_pip_profile_crash_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ad_iab_privacy_policy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_iframe_inject_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default is kept as one STRING in percent-encoded form, exactly as written. Nothing
        // in this class decodes it, so a lookup returns the encoded text.
        configItems.put("ad_interaction_entry_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "https%3A%2F%2Finapp.example%2Fad%2Ftetris%2Fexperience%2Ffeedback_list%3fhide_nav_bar%3d1%26report_from%3drate", false, false, false));
        configItems.put("ad_js_inject_manage", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_land_page_mem_leak_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_land_page_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_land_page_resource_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_land_ttweb_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_landing_page_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_landing_page_delete_prepare", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_landing_page_gecko_cache_count_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_landpage_gecko_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_landpage_ssp_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Although the text is a JSON array literal, the type is STRING, so the map keeps it as a
        // single String. The backslash-escaped quotes belong to the Java source and put literal
        // quote marks into that String.
        configItems.put("ad_long_press_fix_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "[\"carousel_pics_clickable\",\"carousel_pics_clickable_ugen\"]", false, false, false));
        configItems.put("ad_lynx_async", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_lynx_landing_page_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_main_js_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_mask_refactor_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_multi_content_hox_observer_idempotent_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Default 8 with the first flag false. The INT entries in this method that have the first
        // flag false all have non-zero defaults: 10, 8 and 4.
        configItems.put("ad_phone_call_restrict_times", new ConfigItem(SaveConfigType$ConfigType.INT, 8, false, false, false));
        configItems.put("ad_play_for_dynamic_bitrate_curve_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_post_roll_player_fix_setting_1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_post_roll_player_fix_setting_2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_post_roll_player_fix_setting_3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_prefetch_task_concurrent_count", new ConfigItem(SaveConfigType$ConfigType.INT, 4, false, false, false));
        configItems.put("ad_preload_check_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The L suffix makes 0L a long, which autoboxes to Long and so matches the LONG type; a
        // plain 0 would box to Integer instead.
        configItems.put("ad_prerender_check_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        configItems.put("ad_report_base_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://inapp.example/falcon/communitysafety/page/reasons_ad/index.html", false, false, false));
        configItems.put("ad_shadow_mask", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // First entry in this method with the second flag set. Across both methods, each entry
        // with the second flag true also has the first flag true, and the third flag is false in
        // every entry.
        configItems.put("ad_spark_blank_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("ad_spark_forest_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ad_spark_hybrid_load_callback_can_clear", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // These three OBJECT entries share one flag pattern, with the first and second flags set,
        // and differ only by key.
        configItems.put("ad_spark_webview_jsb_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("ad_spark_webview_load_new_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("ad_spark_webview_title_new_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("ad_splash_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_ssp_resource_cache_optimization_android_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Double.valueOf(0.0d) produces the same boxed type as the autoboxed 1.0E-5d above.
        // Writing the wrapper call explicitly and relying on autoboxing give the same kind of
        // default.
        configItems.put("ad_ssp_resource_cache_validation_event_sample_experiment", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.0d), true, false, false));
        configItems.put("ad_story_video_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_sub_js_config_android", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ad_test_check_url", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ad_track_sdk_load_background_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_track_sdk_load_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_tracker_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("ad_ugen_rtl_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_url_load", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_vast_template_priority_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_web_auto_jump_all_schema", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_web_auto_jump_app_link_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_web_auto_jump_schema_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_web_boc_perf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_web_change_title_location", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ad_web_expose_all_piv_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ad_web_jump_app_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ad_web_perf_js_experiment", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("ad_web_ua_update_frequency", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        // Keys without the "ad_" prefix go in here too; the map is one flat namespace, and this
        // method's keys are not limited to a single prefix.
        configItems.put("adaptation_on_config_change", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("add_account_type_to_email", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("add_aime_entrance_et", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("add_chat_label_and_view_profile", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("add_choose_photo_task_to_scheduler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("add_comment_and_like_bubble", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("add_comments_to_favorites", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("add_date_and_location_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("add_edit_button_on_publish_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Last entry of the first half. A key added here must not reuse one from
        // registerCreatorConfigs, or the method that runs second would decide its ConfigItem.
        configItems.put("add_edit_task_to_scheduler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Puts the second half of the table: 100 keys from "creator_follower_tab_schema_url" to
     * "deal_data_miss_phase_two", also in code-point order. It shares no key with
     * registerAdConfigs, so calling both in either order yields the same 200 entries. Like the
     * first method, it can be run again to restore these defaults.
     */
    public static void registerCreatorConfigs() {
        // This STRING default holds a relative route with a query string. The map stores it
        // verbatim and does not parse the landing_tab_id value.
        configItems.put("creator_follower_tab_schema_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "//inbox/activity?landing_tab_id=6", false, false, false));
        configItems.put("creator_fund_setting_entry_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("creator_im_show_quick_reply_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The creator_inbox_ INT entries that start here all default to 0 with the first flag
        // true, and differ only by key.
        configItems.put("creator_inbox_blue_dot", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_criteria_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_dm_edit_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_dm_tab_name", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_dm_tab_unread_new", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_dot_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_follower_activity_merge", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_request_red_dot", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_inbox_request_unread_new", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creator_m10n_android_paid_content_prevent_non_commercial_music_is_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // A domain-style default held as a plain STRING; no URL parsing or validation happens at
        // registration.
        configItems.put("creator_m10n_android_tiger_domain", new ConfigItem(SaveConfigType$ConfigType.STRING, "www.example", false, false, false));
        configItems.put("creator_m10n_more_insights_entry_feature_toggle_is_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("creator_m10n_show_creator_tools_analytics_entry_is_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("creator_overlabel_bottom_banner_hide_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creator_overlabel_education_max_show_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("creator_overlabel_platform_notification_route_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creator_plus_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("creator_popup_internal_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("creator_preview_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creator_product_list_lynx_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Default 1000 with the first flag false. Unlike registerAdConfigs, this method also has
        // an INT entry with a 0 default and the first flag false:
        // creators_portal_settings_entry_point.
        configItems.put("creator_request_reddot_fans_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, false, false, false));
        configItems.put("creator_tools_1min_plus_program", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("creator_tools_series_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("creator_underlabel_bottom_banner_hide_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creator_underlabel_education_max_show_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("creator_underlabel_platform_notification_route_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creators_portal_settings_entry_point", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // Uses the same explicit Double.valueOf form as registerAdConfigs. The default is a boxed
        // 0.0, paired with the first flag true.
        configItems.put("critical_threshold_pct_threshold", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.0d), true, false, false));
        configItems.put("crossplatform_jsb_callback_unregister", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("crypto_negotiation_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("cs_autoplay_showtime", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("csi_ai_bot_num", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("csi_banner_api_expand", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("csi_home_session_id_via_globalprops", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("csi_shoot_publish_prefill", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("csp_detail_page_native_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("csrf_client_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("csrf_monitor_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ct_ai_caption", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ct_ai_caption_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ct_migrate_thread_pool_from_default_to_io", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ct_mob_check_unify_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default is one comma-separated String holding five names under the STRING type.
        // Nothing here splits it, so a lookup gets the whole text.
        configItems.put("ct_mob_monitor_shoot_way_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "system_share,share_live_to_story,link_share,music_chart_list,sub_only_video_page", false, false, false));
        configItems.put("ct_mob_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ct_music_auto_select_and_play", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("cta_commerce_router_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cta_radius_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("cta_time_before_video_complete", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ctx2video_filter_published_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("current_region", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // Like the cxf_ entries and dead_system_exception_opt below, this BOOLEAN sets both the
        // first and second flags.
        configItems.put("cursor_window_shrink_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("custom_sticker_heic_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("custom_tab_main_activity_fix_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // The five cxf_ entries that start here all set the first and second flags. Their types
        // mix INT, BOOLEAN and LONG, so this flag pattern does not depend on the value type.
        configItems.put("cxf_jit_options", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, true, false));
        configItems.put("cxf_jit_trimmaps", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("cxf_looper_message", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Written as 0L so the boxed default is a Long, matching LONG; the same holds for the
        // dataloader_ entries below.
        configItems.put("cxf_looper_message_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        configItems.put("cxf_render_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("dai_pendant_view_style", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // HashMap compares keys with String.equals, which is case-sensitive, so this key has to be
        // looked up with its capital letters exactly as written. It sorts before
        // "danmaku_async_layout_optimize" because uppercase letters come before lowercase in
        // code-point order.
        configItems.put("danmaku_UI_Perf_Conf", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("danmaku_async_layout_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_bitmap_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_bitmap_cache_planB", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_cnt_in_buffer", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("danmaku_cold_boot_opti", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("danmaku_common_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("danmaku_enable_digg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("danmaku_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("danmaku_hide_entrance_label_time", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        // Default 30 with the first flag false, unlike most danmaku_ entries around it, which set
        // that flag.
        configItems.put("danmaku_input_max_num", new ConfigItem(SaveConfigType$ConfigType.INT, 30, false, false, false));
        configItems.put("danmaku_item_draw_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_item_draw_stroke_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // 6000L is a long literal boxed to Long for this LONG entry. Its first flag is false,
        // unlike the other three LONG entries in this method.
        configItems.put("danmaku_move_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 6000L, false, false, false));
        configItems.put("danmaku_optimize_UX", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_pause_invalidate_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_pause_when_drag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_play_event_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_pref_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("danmaku_remove_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_rtl_measure_text_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("danmaku_simplify_layout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_sort_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("danmaku_strategy_limit_expired_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("danmaku_text_draw_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("data_module_cookie_and_token_callback_experiment_tt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("data_saver_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("data_saver_setting", new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        configItems.put("datacenter_update_aweme_id_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("datacenter_update_aweme_id_v2_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dataloader_download_monitor_min_loadsize", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("dataloader_download_monitor_time_internal", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("dau_hook_ug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("dau_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Last entry in this method with the second flag set. The next BOOLEAN,
        // dead_system_solution, defaults to true with all three flags false.
        configItems.put("dead_system_exception_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("dead_system_solution", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // Final put of the second half. Afterwards the map holds this method's 100 entries plus
        // whatever was registered before.
        configItems.put("deal_data_miss_phase_two", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
