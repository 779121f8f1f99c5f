/*
 * Builds a registry of AB config entries keyed by string name, held in one public static map that
 * both registration methods write into. Each entry pairs a SaveConfigType$ConfigType tag with a
 * value whose Java type follows that tag, then three boolean flags whose meaning is defined by
 * ConfigItem. The first method covers the keys from
 * enable_studio_template_wuzhui_terminal_callback_fix to enable_upload_sdk_host_dispatch, and the
 * second continues the same alphabetical run. Neither method reads or clears the map, and no key
 * appears in both, so calling them in either order gives the same contents. A HashMap lookup made
 * before the matching method has run returns null for that key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config switches: fills the shared config map with boolean, int, string array,
// float, double and object entries.
public final class AbConfigRegistry {
    /**
     * The field reference is final but the map is not, so any code that can see this class can
     * add, replace or remove entries. HashMap keeps no insertion order, so iterating configItems
     * will not follow the listing order below. A second put under an existing key replaces the
     * earlier ConfigItem rather than adding another one.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first block of keys, mixing BOOLEAN, INT and OBJECT entries. It returns nothing and
     * has no guard against running twice. A repeat call puts a fresh ConfigItem under each of the
     * same keys, so the key set stays the same and only the item objects change.
     */
    public static void registerEnableSwitchesA() {
        // This is a local alias to the same map object, not a copy. Every put below therefore
        // lands directly in the shared configItems field.
        Map<String, ConfigItem> map = configItems;
        // The BOOLEAN tag is paired with a boolean literal as the value, here true. After this
        // call, configItems.get with this exact key returns this item, while a key with any
        // spelling difference returns null.
        map.put("enable_studio_template_wuzhui_terminal_callback_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));

        map.put("enable_sub_only_photo_preview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_sub_only_photo_preview_edit_flow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // Compare this with the next line. Here the value is false and the first flag is true,
        // while the next entry has true and false. The value and the first flag are set
        // independently of each other.
        map.put("enable_sub_only_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_subscriptions_paywall_bug_aweme_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_sug_with_user_action", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_supply_psp_register", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_survey_fail_reason_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_svc_cache_clear_on_cleareffect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The last constructor argument is true here. Only five entries in the file set it: this
        // one, enable_track_show_homepage_tab_after_launch, and the three enable_uc_ entries
        // further down.
        map.put("enable_swipe_up_guide_gid", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        map.put("enable_sync_calcu_piv_when_load_finish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_sync_description_on_photo_video_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_sync_preload_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_synthetic_fps_set", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_sysopt_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT entries pass an int literal, mostly 0 in this method. Because the tag and the value
        // are given as separate arguments, changing a key's type means changing both arguments
        // together so they keep agreeing.
        map.put("enable_system_notice_box_entrance_priority_reminder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_system_notice_box_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_system_notice_box_structure_content", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Here the value is false and the first flag is also false. Nearby BOOLEAN entries mostly
        // set that flag to true.
        map.put("enable_t_im_chat_everyone", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_tabindex_bug_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_tako_memory", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_tako_new_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_tako_quick_mention", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_tako_saf_context_unwrap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_tako_sug_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_tap_to_change_share_to_story_card_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry has its first flag false, unlike the INT entries around it, which set it
        // to true.
        map.put("enable_teens_repost_btn", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        map.put("enable_template_anchor_dispatch_type_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_template_anchor_type_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT entries pass null as the value, so the item carries no built-in object for this
        // key. This is the first of three such entries in this method; the other two are
        // enable_ttclid_attach_in_iab and enable_ttsa_hybrid_card_track_stay_duration.
        map.put("enable_template_data_deferred_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("enable_template_new_album_shoot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_template_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_template_search_trending_as_query", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_text_image_gecko_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_text_image_location_fixed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_text_image_new_text_template", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_third_party_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_thought_aggregate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_aggregate_long_press", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_aggregated_bubble_floating", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_aggregated_entry_animation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_redesign_consumption", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_redesign_creation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_redesign_data_flow_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_thought_redesign_fail_publish_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_three_buffer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_tiktok_percent_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_tiktok_studio_inapp_red_dot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_timer_bubble_show_immediate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_tool_sheet_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_top1_quote_video_inflow_paging", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_top_creator_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The fourth constructor argument is true here. The only other entry that sets it is
        // enable_web_first_resource_monitor in the second method.
        map.put("enable_topview_json_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        map.put("enable_tos_use_content_understanding_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_touch_point_init_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_track_inner_deeplink", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // This is one of the five entries whose last flag is true, and its value is false. That
        // shows the last flag does not follow the value.
        map.put("enable_track_show_homepage_tab_after_launch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        map.put("enable_track_violation_mask_new_flow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_traffic_color", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_traffic_statistics", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_transfer_headers_on_response", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_translate_desc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_tt_ai_live_search_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_tt_now_selfie_sharing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The OBJECT tag is again paired with a null value, so nothing here gives a default object
        // to fall back on.
        map.put("enable_ttclid_attach_in_iab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("enable_ttnet_loader", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_tts_voice_anchor_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_ttsa_hybrid_card_track_stay_duration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("enable_ttshop_auto_anchor_client", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_tux_font_optical_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_tux_sheet_exp_check_piv", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_twitter_new_key_secret", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_tx_u18_consent_guarding_flag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_tx_u18_consent_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The three enable_uc_ entries share the same pattern: value false and flags true, false,
        // true. If one of them is edited, the other two are worth checking.
        map.put("enable_uc_compliance_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        map.put("enable_uc_popup_host_activity_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        map.put("enable_uc_processor_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        // This is the only INT entry in this method whose value is 1 instead of 0.
        map.put("enable_ucp_session_common_params", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("enable_ug_native_prefetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_ug_native_prefetch_not_remove_when_jsb", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_ugc_photo_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_ugc_photo_template_hint", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_ugc_photo_template_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_ugc_sound_for_long_video", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));

        map.put("enable_unified_authority_view_for_non_first_authorization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_unify_donation_client_for_non_live", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_unify_feed_lynx_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_unify_publish_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_unlimited_music_tab_server", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_unlimited_story_replies", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_unread_show_in_multi_select_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_unseen_video_add_cache_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_upc_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_update_ad_web_url_in_aia", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_update_download_facebook_share_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_update_search_result_cardstyle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_update_vast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_upload_frame_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_upload_parameter_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the last key of the first block. The first key of the second block,
        // enable_upload_sdk_native_log, sorts right after it, so a new key between the two goes at
        // the end of this method or the start of the next.
        map.put("enable_upload_sdk_host_dispatch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Adds the second block of keys and brings in the STRING_ARRAY, FLOAT and DOUBLE tags
     * alongside BOOLEAN, INT and OBJECT. It does not depend on the first method having run, and a
     * repeat call only replaces its own entries.
     */
    public static void registerEnableSwitchesB() {
        // Like the first method, it writes through an alias to the shared map rather than through
        // a new one.
        Map<String, ConfigItem> map = configItems;

        map.put("enable_upload_sdk_native_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_upload_speed_control_ve_encode_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_upload_sync_ins", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_upload_sync_ins_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_upload_sync_twitter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // STRING_ARRAY entries pass null as the value, so no array exists for this key at
        // registration. The first flag is false here, but it is true on the other STRING_ARRAY
        // entry, enabled_banner_unified_list.
        map.put("enable_upload_ugc_template_prop", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        map.put("enable_upload_ugc_template_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_upvote_push", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_us_holdout_adaptation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The value is true and the first flag is false. The pairing seen in the first method
        // varies entry by entry here as well.
        map.put("enable_use_aweme_manager", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_use_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_use_vshot_piv", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_user_ban_sdk_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_user_profile_activity_guide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_user_profile_share_panel_prioritize_insta_share_channels", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_user_profile_share_to_insta_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_v2_insights_for_analytics_graph", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_vboost_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_vboost_vendor_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_vc_filter_anchor_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_vc_filter_anchor_display_publish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_ve_compile_crf_reencode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_ve_hook", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT entry has its first flag false. Other entries in this method with that pattern
        // include enable_video_reply and enable_youtube_app_auth.
        map.put("enable_ve_single_gl", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        map.put("enable_video_cdn_url_expired_tt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_video_cloud_content_understanding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_video_edit_activity_upload_speed_probe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_video_favorite_effect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT value is 1 here, with the first flag false. Its neighbor
        // enable_video_seekbar_visible also has value 1 but sets the first flag to true.
        map.put("enable_video_favorite_tabname_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("enable_video_player_leak_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_video_privacy_settings_ai_allow_subtitle_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("enable_video_reply", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        map.put("enable_video_seekbar_visible", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("enable_vision_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_visual_search_no_login", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_visual_search_signal_collect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_visual_search_skip_fcp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_voice_conversion_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_vs_take_photo_minors", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_vs_take_photo_no_login", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_vvic_dec_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_wait_pre_shorten", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_water_bg_mask", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_watermark_tts_vc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_wave_net_binding_validation_on_build_local", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_wave_scheduler_debug_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the second and last entry whose fourth flag is true, matching
        // enable_topview_json_opt in the first method.
        map.put("enable_web_first_resource_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        map.put("enable_web_login_payment_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_webview_auth", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_webview_leak_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_whatsapp_status_share_link_precise", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_why_this_post_saf_context_unwrap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enable_wishlist_product_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enable_write_pinedrama_tt_referrer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The DOUBLE tag takes a double literal, here 1.0D. The two other DOUBLE entries below use
        // 0.0d, so this is the only nonzero DOUBLE value in the file.
        map.put("enable_ws_event_report_rate", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.0D, true, false, false));
        map.put("enable_wtp3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enable_wtv_share_feedback_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_xtrace", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enable_youtube_app_auth", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // The STRING_ARRAY tag is paired with null again, this time with the first flag true. The
        // name starts with enabled_ rather than enable_, and the underscore sorts before the
        // letter d, which puts it after enable_youtube_app_auth.
        map.put("enabled_banner_unified_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        // The FLOAT tag gets Float.valueOf(0.0f), a boxed float. It keeps the value a float to
        // match the tag, while the DOUBLE entries pass double literals.
        map.put("encode_memory_cache_keep_size_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        // This OBJECT entry has a null value and its first flag false, unlike most OBJECT entries
        // here, which set that flag to true.
        map.put("encouraging_posting_via_user_visit_status", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("encrypt_previous_search_query_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("end_of_year_fix_time_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("endlayer_auto_report_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("enforce_about_privacy_policy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("engine_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The engine_preloader_ keys run from here to engine_preloader_tls_session_timeout, and
        // all of them are INT. Several carry nonzero values: 1 here, and 10, 1, 1, 10 and 3600
        // further on.
        map.put("engine_preloader_concurrent_num", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("engine_preloader_enable_network_changed_listen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The value 10 is shared with engine_preloader_rw_timeout a few lines below. A change to
        // one does not affect the other, because each key holds its own item.
        map.put("engine_preloader_open_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        map.put("engine_preloader_pre_connect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("engine_preloader_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("engine_preloader_queue_or_stack", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("engine_preloader_rw_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        // At 3600, this is the largest int literal in the file. It fits easily within int range,
        // so the INT tag can hold it.
        map.put("engine_preloader_tls_session_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 3600, true, false, false));
        map.put("engine_query_result_try_run_now", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next share a prefix. This one is an INT set to 0, and the
        // _text_animation_count entry after it is an INT set to 3. Each is still registered
        // separately.
        map.put("enhance_album_entrance_for_fwhc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enhance_album_entrance_for_fwhc_text_animation_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("enhance_effect_entrance_bookmarkIcon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_effect_entrance_discover_all", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_effect_entrance_enable_color_gradient", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_effect_entrance_explore_all", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_effect_entrance_magnifyingIcon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_effect_entrance_trending_tab_landing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_effect_entrance_view_all", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_template_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("enhance_template_search_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The OBJECT tag is paired with a null value, with the first flag true.
        map.put("enlarge_avatar_bug_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("enlarge_avatar_replace_big_avatar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("enlarge_cursor_window_db_frame", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("enlarge_profile_avatar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("ensure_init_push_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));

        // The enter_ keys run to the end of this method and mix INT, OBJECT and DOUBLE tags. Each
        // tag keeps the same value-type pairing used everywhere else.
        map.put("enter_chat_predict_compensation_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enter_chat_predict_experiment_v1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This DOUBLE entry passes 0.0d. enter_inbox_prediction_event_sample_rate below uses the
        // same value and flags.
        map.put("enter_chat_prediction_event_sample_rate", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0d, true, false, false));
        map.put("enter_comment_prebind_boost", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("enter_comment_prebind_boost_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT value is 5 here, while the other INT entries in this group are 0.
        map.put("enter_comment_prebind_vh_cache_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        map.put("enter_inbox_prediction_event_sample_rate", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0d, true, false, false));
        // This is the last key registered in the file. Keys that sort after it have no place in
        // either method, so they would need a new put here or a further method.
        map.put("enter_inbox_preload_light_interaction_gecko_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
