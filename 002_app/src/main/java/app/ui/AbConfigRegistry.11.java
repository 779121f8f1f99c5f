/*
 * Fills one shared static map with AB configuration entries, each pairing a string key with a
 * ConfigItem built from a SaveConfigType$ConfigType value type, a default value and three boolean
 * flags. The map starts empty; within this class only the two register methods fill it, with one
 * hundred fixed entries each and keys running alphabetically from the first method straight into
 * the second. Their key sets do not overlap, so calling both in either order leaves two hundred
 * entries, and repeating a call replaces entries rather than adding keys. Map lookups match keys
 * by String equality, so readers must use each key exactly as spelled here.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of AB configuration items with their value types and defaults.
 */
public final class AbConfigRegistry {

    /** All known AB configuration items, keyed by config key. */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the batch from paid_content_enable_video_list_pagination_page_size through
     * pgc_purchase_panel_migration, one put per key, with no checks and no return value.
     * HashMap.put overwrites the value under an equal key, so a second call leaves the size
     * unchanged and swaps each of these hundred ConfigItem objects for a newly built one; a
     * reference fetched before that call still points at the old object. The batch boundary
     * follows alphabetical order rather than the method name, so it also holds panel_, parent_,
     * pdp_, perf_, permission_ and pgc_ keys.
     */
    public static void registerPaidContentConfigs() {
        // Arguments run value type, default, then three booleans whose meaning lives in
        // ConfigItem. Across both methods the default literal matches the declared type: INT
        // entries get int literals such as 20, LONG entries long literals such as 0L, DOUBLE
        // entries double literals such as 0.5, and BOOLEAN entries true or false. Keep that
        // pairing when adding a key, since nothing in this class checks it.
        configItems.put("paid_content_enable_video_list_pagination_page_size", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        configItems.put("paid_content_landscape_enable_speed_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // Every OBJECT entry in both methods registers a null default, so code that falls back to
        // the registered default for such a key has to cope with null rather than an empty object.
        configItems.put("paid_content_order_center_inapp_gecko_chanel", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("paid_content_play_session_events_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // An INT default of 0 with the first flag true is the most common shape for INT keys in
        // this class, but it is not a rule, as paid_content_retry_times_after_purchase two lines
        // down shows.
        configItems.put("paid_content_playback_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("paid_content_prevent_screen_recording", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // This entry has the same INT type as the one two lines up, yet it passes false as its
        // first flag and 6 as its default, so the flags are chosen per key and cannot be derived
        // from the value type or the default.
        configItems.put("paid_content_retry_times_after_purchase", new ConfigItem(SaveConfigType$ConfigType.INT, 6, false, false, false));
        // For BOOLEAN keys the default and the first flag are separate arguments: here the default
        // is false while the first flag is true, the reverse of
        // paid_content_play_session_events_setting, whose default is true and first flag false.
        configItems.put("paid_content_reuse_list_payload_on_sdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("paid_content_series_bottom_banner_experiment_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("paid_content_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("paid_content_shared_load_more_fix_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("paid_series_enable_full_screen_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("panel_component_perf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("panel_dislike_button_behavior", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("panel_visual_search_entry_text", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("parent_inbox_banner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("part_on_layout_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("partial_authorization_privacy_album_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The key string is used verbatim as the map key, so a lookup must pass
        // passive_gecko_clean_enbled_v7 with exactly this spelling; any other spelling gets null
        // back from Map.get.
        configItems.put("passive_gecko_clean_enbled_v7", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("passkey_frequency_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("passport_api_error_reporting_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("password_save_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("past_memory_text_font", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("path_traversal_protection", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pause_auto_play_u18_time_threshold_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pause_panel_display_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pause_panel_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pause_panel_init_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the only STRING_ARRAY entry in either method; like the OBJECT entries it carries
        // a null default, not an empty array.
        configItems.put("pause_panel_items_order", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("pause_video_when_incentive_popup_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pay_to_mall_monitor_disable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("payload_control_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("payment_ccdc_threeds_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("payment_cvv_check_pmid_convert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("payment_module_move_up", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // Registered as its own INT key beside the BOOLEAN payment_module_move_up; the map holds
        // no link between the two, so any pairing of them lives with the code that reads both.
        configItems.put("payment_module_move_up_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("payment_pipo_error_code_action", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("payment_promotion_bottom_sheet_title", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("payment_sdk_async_init_opti_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("payment_sync_pay_info_collect_main_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("payment_sync_pay_result_optimization_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("payment_web_container_close_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("paywall_api_requested_scene_change_is_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pcs_course_video_status_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pdp_add_cart_optimize_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_architecture_split_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_batch_prefetch_split", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pdp_body_resource_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_cache_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_creator_sheet_detached_fragment_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pdp_enter_anim", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_entry_network_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_first_screen_perf_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_header_cover_index_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pdp_login_refresh_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pdp_lynx_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_new_ucp_api_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pdp_paap_field_opt_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_perf_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_pop_trigger_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pdp_portable_view_container", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pdp_request_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default is one Java string literal, so the whole schema, query parameters included,
        // is fixed at compile time; this class does no concatenation, encoding or decoding, and
        // editing any character changes the registered default.
        configItems.put("pdp_review_note_popup_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://roma_redirect/?spark_page=pdp_sea_review_note_popup&roma_group_key=spark_page_pdp_sea_review_note_popup&roma_page_key=p", false, false, false));
        configItems.put("pdp_sea_logistics_service_id_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pdp_sea_preload_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pdp_search_entrance_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pdp_share_recurring_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Here the default is true and the first flag is also true, a shape shared by several
        // photo_mode_ keys in the second method; neither argument implies the other.
        configItems.put("pdp_short_video_picture_in_picture_safe_area_crash_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("pdp_sku_manager_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pdp_template_change_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pdp_us_forbidden_sea_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the first of six entries across both methods whose second flag is true; the
        // others are the three perflock_ keys and performance_ability_npe_exp below, plus
        // photo_mode_image_bitrate_exp in the second method. In every one of them the first flag
        // is also true, and the third flag is false in every entry either method registers.
        configItems.put("perf_horae_async_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // This is one of three LONG entries in this class, each with an L-suffixed literal: 0L
        // here, -1L for photo_comment_detail_v2_guide_settings and 3000L for
        // photo_mode_buffer_frequency_safe_pos.
        configItems.put("perf_post_mode_live_monitor_enable", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("perf_post_mode_live_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("perf_post_mode_live_opt_full", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("perf_post_mode_live_play_safe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("perf_post_mode_live_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("perf_post_mode_live_preload_full", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("perf_post_mode_live_preload_low_perf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT entries can take the second flag too, as this entry and perflock_report_ab show, so
        // that flag is not tied to the BOOLEAN type.
        configItems.put("perflock_extend_boost_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("perflock_qualcomm_untrusted_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("perflock_report_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("performance_ability_npe_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("performance_info_with_feed", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("performance_opt_great_reversal_2440", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("performance_player_opt_great_reversal", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("permission_card_entrance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("permission_jsb_support_sa", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // INT entries with a non-zero default, such as 1 here, set it explicitly; a new key copied
        // from a neighbouring line carries that neighbour's default and flags unless they are
        // changed.
        configItems.put("permission_pop_up_ask_specific_platform", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("permission_pop_up_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("permission_pop_up_frequency_control_reask", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("personal_live_event_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("personal_page_cover_resize_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("personalized_startup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pgc_creator_monetization_interceptor_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pgc_creator_studio_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pgc_internal_sub_route_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pgc_payment_iap_product_detail_enable_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("pgc_premium_paywall_cache_variant_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // This is the last key of the first batch; the alphabetically next key,
        // pgc_restructure_debug_indicator, opens the second method, so moving a line across that
        // boundary changes which call registers it.
        configItems.put("pgc_purchase_panel_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }

    /**
     * Registers the next hundred keys, pgc_restructure_debug_indicator through
     * photo_mode_image_size, in the same one-put-per-key way. It reads nothing the first method
     * writes, and the two key sets are disjoint, so, counting only these two methods' puts, the
     * map holds 100 entries after this call alone and 200 after both, in either order. Nine keys
     * start with pgc_, one with phone_, and the other ninety with photo_, so the method name
     * describes only the first few.
     */
    public static void registerPgcRestructureConfigs() {
        configItems.put("pgc_restructure_debug_indicator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pgc_restructure_precheck_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pgc_restructuring_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pgc_sub_container_interceptor_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This is the only pgc_ entry in this method with its first flag true; the other eight
        // pass false for all three flags.
        configItems.put("pgc_subs_web_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("pgc_subscription_navigation_facade_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // Like the schema default in the first method, this default is a single literal; its
        // percent-escaped parameter stays escaped exactly as written, since this class neither
        // builds nor decodes it.
        configItems.put("pgc_subscription_package_page_faq", new ConfigItem(SaveConfigType$ConfigType.STRING, "sslocal://webcast_lynxview_popup?hide_nav_bar=1&bdhm_bid=tiktok_live_fundamental_subscription_faq&bdhm_pid=user-faq-category&use_spark=1&status_bar_bg_color=FFFFFF&status_font_mode=dark&starling_channel=3588__38137&starling_fallback=1&gecko_url_redirection=1&hide_loading=1&use_present=1&enable_resource_intercept=1&url=https%3A%2F%2Fgecko-source.example%2Fobj%2Fgecko-source-bucket%2F8%2Fgecko%2Fresource%2Ftiktok_live_fundamental_subscription_faq%2Fpages%2Fuser-faq-category%2Ftemplate.js&container_bg_color=ffffffff&enable_pull_down_close=1", false, false, false));
        configItems.put("pgc_subscription_package_page_faq_url_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pgc_webcast_subscribe_interceptor_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("phone_input_default_save", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photo_auto_cut_none_slideshow_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_autocut_remove_video_photo_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_boost_feedback_freq_ctrl", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_bottom_banner_learn_more", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_comment_add_photo_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_control_video", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A negative default, -1L, sits among the zero defaults of neighbouring keys, so a reader
        // that falls back to the registered default must not assume it is zero or positive.
        configItems.put("photo_comment_detail_v2_guide_settings", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("photo_comment_detail_v2_new_slide_guide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_detail_v2_photo_index", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_detail_v2_zoom", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_download_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_comment_guide_opt_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_hide_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_hide_time_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_inner_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_inner_scroll", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_last_view", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_new_anim", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // With an INT default of -1, this is the second of the two negative defaults in this
        // class, alongside photo_comment_detail_v2_guide_settings.
        configItems.put("photo_comment_preload", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("photo_comment_request_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_show_gap_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_tap_exit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_to_story", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_upload_preheat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_comment_upload_skip_1005", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_compress_refactor_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_creators_banner_show_timeout", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_detail_comment_entry_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_detail_reply_comment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike the photo_comment_ INT entries above, this one passes false as its first flag;
        // since flags are set per key, copying a neighbouring line for a new key can carry over
        // flags that do not fit it.
        configItems.put("photo_download_hijack_min_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("photo_edit_description_delete_crash_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_enable_auto_cut_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_after_creation_freq_ctrl", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_album_load_music_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_align_fullpage_padding_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_analytics", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_auto_translation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_autocut_media_size_fallback_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_banner_show_location", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_banner_show_max_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_begin_play_not_use_music_start_ts", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_begin_play_use_music_followup_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_bitmap_strategy", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // The default is 3000L; the L suffix makes the literal a long, matching the declared LONG
        // type in the same way as perf_post_mode_live_monitor_enable.
        configItems.put("photo_mode_buffer_frequency_safe_pos", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("photo_mode_cache_bitmap_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photo_mode_create_tab_ame_autoswitch_trigger_array", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This default of 2 is one of four INT defaults above 1 in this class, the others being
        // 20, 6 and 40.
        configItems.put("photo_mode_create_tab_position", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("photo_mode_crop_density_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_crop_output_clamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_crop_preview_size_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // DOUBLE defaults are written with a decimal part, 0.5 here and 101.0 and 72.0 for
        // photo_mode_desc_height and photo_mode_image_size, so each literal is a double like the
        // declared type. This one passes false as its first flag while the other two pass true.
        configItems.put("photo_mode_default_crop_full_screen_tolerance", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.5, false, false, false));
        configItems.put("photo_mode_desc_height", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 101.0, true, false, false));
        configItems.put("photo_mode_detail_hashtag_collapse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_differentiated_editing_page_layout", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_disable_autoplay_in_creation_preview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_disable_autoplay_in_feed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_disable_enter_full_page_with_short_text_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_disable_swipe_hint_if_user_swiped", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_duplicate_image_thumbnail_bugfix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_edit_samsung_rotate_error_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_enable_adjust", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_enable_ai_desc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_enable_ai_rewrite", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_enable_ai_rewrite_button_strengthen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // At 40, this is the largest INT default either method registers.
        configItems.put("photo_mode_enable_ai_rewrite_lower_bound", new ConfigItem(SaveConfigType$ConfigType.INT, 40, true, false, false));
        configItems.put("photo_mode_enable_high_quality_feed_bottom_banner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN photo_mode_ entry passes false for all three flags, unlike the surrounding
        // photo_mode_ BOOLEAN keys, which pass true as the first flag.
        configItems.put("photo_mode_enable_is_enter_graphic_detail_et", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("photo_mode_enable_load_image_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_eoy_campaign", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("photo_mode_expand_display_area", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_fake_frame_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_faster_explore_load", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_fix_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_fix_filter_local_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_fix_ratio_problem_in_ipad", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_fix_synthesis_timeout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_fix_template_rich_text_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("photo_mode_full_page_bottom_bar_layout_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_full_page_bottom_bar_opt_comment_corner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_full_page_bottom_bar_opt_hotzone_and_font", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("photo_mode_full_page_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_full_page_preview_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("photo_mode_full_page_text_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("photo_mode_highlight_title", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the only entry in this method with its second flag true, and the only OBJECT
        // entry in the class with it; its default is null like every OBJECT entry.
        configItems.put("photo_mode_image_bitrate_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("photo_mode_image_edit_click_filter_panel_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This is the last entry of the second batch and of the class; a key sorting after
        // photo_mode_image_size is registered by neither method, so it has to be added to one of
        // them to appear in the map.
        configItems.put("photo_mode_image_size", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 72.0, true, false, false));
    }

}
