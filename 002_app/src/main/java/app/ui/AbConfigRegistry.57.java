/*
 * Fills one shared, publicly reachable map from setting-name strings to ConfigItem entries, each
 * built from a value-type tag, a value whose Java class matches that tag, and three boolean flags.
 * Two static methods each add their own block of one hundred entries, and the two blocks share no
 * key, so they can run in either order and together leave two hundred entries. Nothing is
 * registered until a caller invokes a method, and running a method again only replaces its own
 * entries with new ConfigItem objects. A lookup by name uses the map's get, which returns null for
 * any name never registered.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers default A/B config items into a shared map keyed by setting name.
 */
public final class AbConfigRegistry {

    /**
     * Both methods and every reader share this map. It starts empty when the class initializes and
     * holds only what the register methods have put. HashMap does no locking, so if registration
     * can overlap with reads or with the other method on another thread, the caller has to order
     * or synchronize those calls. The field is final, so the reference cannot be swapped, but any
     * code can change the map's contents through it.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds one hundred entries whose keys run in ascending character order from the first line to
     * the last. HashMap ignores that order, but keeping it makes a repeated key easy to spot. A
     * repeat matters because put keeps only the last value per key and would silently drop the
     * earlier entry. None of these keys occur in registerTopConfigs, so the other block's entries
     * do not depend on call order.
     */
    public static void registerTiktokConfigs() {
        // Every put builds a fresh ConfigItem. The first argument is the type tag and the second
        // is a value whose boxed class matches it, here Boolean from autoboxing the false literal.
        // The last three are flags that this class only passes along.
        configItems.put("tiktok_photo_mode_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tiktok_pipo_payment_account_probe_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // OBJECT entries pass null instead of a typed instance, and every OBJECT entry in this
        // class does the same, so a reader of such an entry gets a null value. The first flag is
        // true here, unlike the BOOLEAN entries just above.
        configItems.put("tiktok_pipo_scan_transfer_out", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT values are plain int literals, which autobox to Integer, so the 0 here becomes
        // Integer.valueOf(0).
        configItems.put("tiktok_playlist_status", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_pns_applog_audit_remove_search_context", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The same INT pattern with a nonzero value: the literal 10 boxes to Integer 10. Writing
        // 10L instead would box a Long, whose class no longer matches the INT tag.
        configItems.put("tiktok_pns_jsb_kv_ai_without_cache_sample_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        configItems.put("tiktok_pns_pet_ldp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_pns_pet_ldp_unknown_url_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_poi_lynx", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_poi_webview_gne", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_raphael_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_roma_schema_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_roma_schema_whitelist_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tiktok_runtime_heap_expansion", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_scc_sdk", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_search", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_search_biz", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_search_monitor_event_tracking_addition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tiktok_search_tab_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_security_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_security_xtt_referer_inject_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // A STRING entry whose value is one long literal kept on a single line. This class passes
        // it to ConfigItem exactly as written, with no encoding, splitting or checking, so an edit
        // must leave every escaped character as it stands.
        configItems.put("tiktok_seller_hub_profile_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview/?surl=https%3A%2F%2Fassets.example%2Fobj%2Fbyte-gurd-source-tx%2F10%2Fgecko%2Fresource%2Ffe_tiktok_lynx_seller_education_video%2Ftiktok_seller_hub%2Ftemplate%2Ftemplate.js&hide_nav_bar=1&show_error=1&show_loading=1&disableBounces=1&hide_source=1&firstVerify=true&trans_status_bar=1&container_bgcolor=F5F6F7&use_spark=1&channel=fe_tiktok_lynx_seller_education_video&bundle=tiktok_seller_hub%2Ftemplate%2Ftemplate.js&source=TikTok_profile", false, false, false));
        configItems.put("tiktok_series_anchor_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_sli_data_AB", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_sticker_search_result_drop_search_keyword_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tiktok_story_widget_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("tiktok_studio_follow_shot_freeze_slot_duration_accumulation_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tiktok_subscription_story_key_creator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tiktok_template_feed_preview_enter_play_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tiktok_template_slot_duration_contract_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tiktok_text_sticker_align_stroke_draw_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tiktok_traffic_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_v8_plugin_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tiktok_vivo_perf_anr_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tiktok_voice_search_multi_language_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_weak_ref_unblock_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_zstd_dict_cfg", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktokec_payment_blank_detect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("time_campaign_task_disable_followTab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("time_utils_lazy_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("timer_pendant_shape_bubble_max_width", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // LONG entries need the L suffix. 3000L boxes to Long, while a bare 3000 would box to
        // Integer under a LONG tag.
        configItems.put("timer_undo_toast_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("title_limited_rows", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("title_panel_append_more_only_search_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("title_panel_desc_ellipse_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("title_panel_list_height_expand_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This BOOLEAN entry pairs a true value with a clear first flag, while the title_ entries
        // around it set that flag. Value and flags are chosen independently per key.
        configItems.put("title_panel_more_click_track_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("title_panel_search_word_merge_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("title_panel_should_not_expand_for_short_desc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("title_panel_source_judgment_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("title_panel_support_search_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("title_without_hashtag_length_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Entries in this stretch also set the second flag, giving the pattern true, true, false.
        // Because the flags differ from entry to entry, a new line has to carry the combination
        // its key needs rather than copying a neighbour's.
        configItems.put("tlab_expand_cfg", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tlab_expand_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tma_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The frequency-control keys here come in groups of three INT entries per stem: the bare
        // name, a _count name and a _limit name. This first group holds 604800, 3 and 2592000, and
        // the delete and dislike stems repeat the same three numbers. All of them fit within int
        // range, so INT boxing to Integer holds.
        configItems.put("tns_comment_banner_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 604800, true, false, false));
        configItems.put("tns_comment_banner_frequency_control_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("tns_comment_banner_frequency_control_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 2592000, true, false, false));
        configItems.put("tns_comment_delete_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 604800, true, false, false));
        configItems.put("tns_comment_delete_frequency_control_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("tns_comment_delete_frequency_control_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 2592000, true, false, false));
        configItems.put("tns_comment_dislike_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 604800, true, false, false));
        configItems.put("tns_comment_dislike_frequency_control_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("tns_comment_dislike_frequency_control_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 2592000, true, false, false));
        configItems.put("tns_comment_halfsheet_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 604800, true, false, false));
        configItems.put("tns_video_intervention_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 432000, true, false, false));
        configItems.put("toast_in_commerce", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("token_guard_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // This is the only entry in either method whose last flag is true. Its flag pattern of
        // true, false, true appears nowhere else in the class.
        configItems.put("token_guard_sign_all_post_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("tool_caption_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tool_edit_image_video_isolation_benchmark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tool_edit_image_video_isolation_benchmark_switch_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        configItems.put("tool_edit_image_video_isolation_benchmark_switch_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5000, true, false, false));
        configItems.put("tool_edit_seperate_photo_structure", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tool_edit_show_photo_video_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tool_effect_network_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tool_enable_privacy_preupload_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tool_enable_publish_input_exception_rethrow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tool_enable_upload_recover_panel_to_push_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("tool_forbid_open_camera_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tool_globally_launch_new_music_selecting_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tool_hdr_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tool_music_not_recommend_music", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tool_photo_to_video_resolution_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tool_shoot_link_perf_tracing_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tool_upload_retry_state_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tool_upload_sdk_max_speed_thres", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tool_upload_speed_probe_single_host_total_timeout_s", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tools_context_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tools_creation_filter_carry_resid_on_image_to_video_switch_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tools_creation_photo_edit_placeholder_scale_align_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tools_creation_photo_edit_viewpager_new9v16_align_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tools_creation_photo_edit_viewpager_size_align_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tools_enable_pre_download_face_model", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A STRING entry with a short literal, passed as a String with no conversion. This line
        // and the long literal above are the only STRING entries in this method.
        configItems.put("tools_record_effect_panel", new ConfigItem(SaveConfigType$ConfigType.STRING, "record-effect-rd", true, false, false));
        configItems.put("tools_record_layout_components_delay_load", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tools_record_ui_components_delay_load", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tools_slide_slip_effect_components_delay_load", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The negative LONG value -1L is stored as is, because nothing in this class restricts
        // values to zero or above or to any other range.
        configItems.put("tools_ui_components_anim_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        // This is the last entry of the first block. A key added to this method should still sort
        // before the first key of registerTopConfigs, so that the split between the two methods
        // stays a split by key order.
        configItems.put("tools_ui_components_rotate_screen_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    }

    /**
     * Adds the second block of one hundred entries, continuing the ascending key order where the
     * first block stops. Its keys all differ from the first block's, so calling both methods in
     * either order ends with the same two hundred keys. Calling this method twice replaces its
     * entries with new objects built from the same arguments.
     */
    public static void registerTopConfigs() {
        // Both the first and second flags are set here. As in the other block, the flag
        // combination varies from key to key.
        configItems.put("tooltip_manager_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tooltip_see_trans", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_aigc_multi_doc_markdown_style_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Example lookup: after this method runs, configItems.get with this key returns the item
        // built here, with the INT tag and the value 132. Its width partner on the next line holds
        // 100.
        configItems.put("top1_aigc_surround_media_height", new ConfigItem(SaveConfigType$ConfigType.INT, 132, true, false, false));
        configItems.put("top1_aigc_surround_media_width", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("top1_aigc_surround_right_exclusion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("top1_auto_play_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_bottom_reference_source_layout_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_bottom_reference_sources_trigger_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG again needs the suffix. 0L boxes to Long 0, whereas 0 alone would box to Integer
        // and disagree with the tag.
        configItems.put("top1_debug_online_streaming_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("top1_detail_body_font", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // FLOAT values are boxed explicitly with Float.valueOf on a float literal. The f suffix
        // matters because 0.0 alone is a double, and Float.valueOf has no double overload, so the
        // line would not compile.
        configItems.put("top1_detail_body_font_line_height_multiple", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_body_item_gap", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_bullet_end_margin", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_bullet_margin_pace", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_bullet_start_margin", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_bullet_width", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_h1_font", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("top1_detail_h2_font", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("top1_detail_h3_font", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("top1_detail_list_item_gap", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_section_gap", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_detail_title_body_gap", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_enable_float_btn_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_enable_interaction_collapse_btn", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_float_btn_click_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_highlight_bottom_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_highlight_corner_radius", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_highlight_leading_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_highlight_top_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_highlight_trailing_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_hot_area_height_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_low_end_simple_card_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_markdown_bullet_indent_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_markdown_highlight_edge_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_markdown_highlight_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_nimble_init_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An OBJECT entry inside a run of INT and FLOAT entries. Its value is null, as for every
        // OBJECT entry in this class, and it shares its neighbours' flags.
        configItems.put("top1_nimble_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("top1_nimble_root_wrap_width", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_online_anim_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_order_style_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_quote_font_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_quote_indicator_bottom_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_quote_indicator_color_name", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("top1_quote_indicator_top_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_quote_indicator_width", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("top1_quote_text_color_name", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("top1_result_and_middle_body_use_large_font", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_result_enable_small_body_font", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("top1_result_enable_small_head3_font", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("top1_rtl_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_scroll_show_offset", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_surround_exclusion_frame", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("top1_surround_layout_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This pair lacks the aigc part of the earlier pair's keys and holds different numbers:
        // height 112 here and width 84 on the next line, against 132 and 100 earlier. They are
        // separate keys, and nothing in this class links one pair to the other.
        configItems.put("top1_surround_media_height", new ConfigItem(SaveConfigType$ConfigType.INT, 112, true, false, false));
        configItems.put("top1_surround_media_width", new ConfigItem(SaveConfigType$ConfigType.INT, 84, true, false, false));
        configItems.put("top1_touch_intercept_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike its neighbours, this INT entry has all three flags false and holds 1 rather than
        // 0.
        configItems.put("top1_touch_intercept_fix_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("top1_use_tako_related_words", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top1_video_play_mob_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The top_ keys come after all the top1_ keys because the character 1 sorts before an
        // underscore. From here the second flag is set on many entries as well.
        configItems.put("top_corner_icon_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_icon_fcp_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_mall_sale_icon_effective", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("top_search_play_degradation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top_search_rv_degradation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top_tab_fcp_exp_3180", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_tab_font_strategy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("top_tab_indicator_bugfix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("top_tab_language_efficiency_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_tab_scroll_offset_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_tab_status_bar_height_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_tab_status_bar_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("top_tab_ui_alignment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("top_tab_ui_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("top_thread_runnable_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("top_view_path_opt_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topic_feed", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A LONG value of 10080000L. The number would also fit in int range, so only the L suffix,
        // not the size, makes the boxed class Long.
        configItems.put("topic_feed_preload_expiry_setting", new ConfigItem(SaveConfigType$ConfigType.LONG, 10080000L, false, false, false));
        configItems.put("topic_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("toplive_bubble_after_hide_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("toplive_bubble_avoid_inbox_bubble_with_live", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("toplive_bubble_show_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("toplive_bubble_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("toplive_new_page_advance_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This LONG entry sits among INT entries of the same key family. The neighbouring values
        // box to Integer and this one to Long, and an Integer and a Long holding the same number
        // are not equal as Java objects, so the tags keep them apart.
        configItems.put("toplive_new_page_auto_refresh_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 300L, true, false, false));
        configItems.put("toplive_new_page_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("toplive_new_page_force_dark_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("toplive_page_guide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("toplive_prefetch_data_on_touch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("toplive_prefetch_data_strategy_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("topreach_should_remove_topfeed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN holding true with the first two flags set. For boolean entries the value and
        // the flags are independent, as the next lines show with false values under the same
        // flags.
        configItems.put("topview_ad_label_protection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("topview_async_thread", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("topview_brand_safety_check_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topview_cold_start_deduplicate_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topview_fake_mask_gap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("topview_fake_mask_gap_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("topview_filter_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("topview_first_ui_frame_track_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // Last entry of the second block and of the class. After both methods have run, the map
        // holds two hundred entries, and this key sorts after every other registered key.
        configItems.put("topview_hot_launch_show_event_deduplicate_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
