/*
 * Fills one shared static map with default A/B setting entries, each mapping a setting name to a
 * ConfigItem built from a value type, a default value and three boolean flags. Both registration
 * methods write into the same map and never read from it, so each adds its own batch of names, and
 * a caller that wants the full table must invoke both. Neither method clears the map first.
 * HashMap.put replaces any earlier item under an equal name, so running a method a second time
 * leaves the same keys, each holding a freshly built item.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Default A/B configuration entries, keyed by setting name.
public final class AbConfigRegistry {
    /**
     * This field is public, static and mutable, so any code that can see the class can read or
     * change entries, and it stays empty until a register method runs. A get for a name that has
     * not been put yet returns null rather than throwing, so every reader depends on registration
     * having happened first. HashMap is not synchronized, so filling it on one thread while
     * another thread reads it needs ordering supplied from outside this class.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first alphabetical run of names, from unify_ through use_new_lego, and
     * registerVideoConfigs picks up the sequence where this one stops. Each statement stands
     * alone, so an entry can be added, removed or edited without touching the others. If the same
     * name were put twice, in this method or across both, only the put that runs last would
     * survive.
     */
    public static void registerUnifyConfigs() {
        // The constructor arguments are positional: value type, default, then three booleans. Java
        // boxes the default before the call, so the literal 0 arrives as an Integer. The type
        // constant and the boxed class of the literal are written separately, so whoever edits a
        // line has to keep the two matched.
        configItems.put("unify_commerce_video_view_holder_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT entries in this file take null as their default, so no fallback object is built
        // at registration. This entry and the next two also set the second boolean flag, which
        // most entries here leave false.
        configItems.put("unify_components_margin_bugfix", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("unify_feed_components_hotspot_enable", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("unify_feed_components_margins", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        // A first flag of true with the other two false, as on this line, is the most common
        // pattern in the file. When an entry is copied as a template, lines that break this
        // pattern are the ones to check, because their flags do not match their neighbours'.
        configItems.put("unify_iab_container", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Unlike its neighbours, this entry sets the last boolean flag. The same trailing true
        // appears on a handful of other entries, among them updated_agegate_ui_android,
        // upgrade_phone_hint_helper_android and the ve_plugin_ group.
        configItems.put("unify_interest_selection_age_gate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("unify_landing_page_container", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("unify_met_detail_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("unify_old_popup_container", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("unify_private_account_exit_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("unify_shrink_ability", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The default here is 1, while most INT entries in this run use 0. When a line is
        // duplicated, the default has to be reviewed along with the name.
        configItems.put("unify_the_timestamps_in_inbox_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("uninstall_remove_keep_shortcut", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("universal_popup_bottom_type_crash_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("universal_popup_dark_mode_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // One of the few BOOLEAN entries that combines a true default with a set second flag. The
        // default and the flags are independent arguments, and none of them is derived from
        // another.
        configItems.put("universal_popup_first_focus_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        // LONG entries pass a literal with the L suffix, so autoboxing yields a Long. Written as
        // 5000 without the suffix, the value would box to Integer even though the type constant
        // still says LONG.
        configItems.put("universal_popup_gatekeeper_task_delay", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, false, false, false));
        // A true default with all three flags false shows that the flags do not follow from the
        // default value.
        configItems.put("universal_popup_use_foundation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("universal_popup_webview_redesign_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("unlimited_music_tips_max_show_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 259200, true, false, false));
        // The default is a single long fixed string passed exactly as written. Nothing in this
        // method parses or checks it, so any edit to its query text changes the default directly.
        configItems.put("unlimited_sound_library_introduction_link", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://lynxview?use_spark=1&enable_prefetch=1&disable_bounces=1&use_forest=1&hide_nav_bar=1&should_full_screen=1&hide_status_bar=0&__status_bar=true&container_color_auto_dark=1&url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource-sg%2F8%2Fgecko%2Fresource%2Fcreator_academy_lynx%2Fpages%2Farticle%2Ftemplate.js&article_id=unlimited-sound-library&enter_from=unlimited_sound_library_introduction_link&hide_search=1", false, false, false));
        configItems.put("unlimited_story_replies_inline_show_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("unlogin_digg_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("unmute_offline_music_date", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("unmute_offline_music_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("unused", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("upc_network_reporting_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("upc_signal_collector_sample_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("update_album_button_image", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("update_beauty_download_status_from_bg_thread", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("update_effect_text_icon_pubish_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("update_gecko_white_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("update_lynx_data_on_main_thread", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("update_non_lazy_resource_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("update_text_from_state", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("update_whatsapp_status_icon", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("update_whatsapp_status_name", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A true default together with a set last flag, a pairing shared with
        // upgrade_phone_hint_helper_android two lines below.
        configItems.put("updated_agegate_ui_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("upgrade_java_extinguish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("upgrade_phone_hint_helper_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("upload_ad_web_preload_info_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("upload_alog_http_wrapper", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("upload_button_media_load_callback_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Default true with the first flag false, while most of the surrounding upload_ entries
        // set that flag.
        configItems.put("upload_card_type_in_second_refresh", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // INT type paired with a null default. The defaults across this file include boxed
        // Integer, Long, Double, Boolean and String values, so the parameter is a reference type
        // wide enough for all of them, and a plain null compiles. No Integer is boxed for this
        // line, so any reader of this default has to handle null.
        configItems.put("upload_contacts_notice_interval", new ConfigItem(SaveConfigType.ConfigType.INT, null, false, false, false));
        // Same null-default INT pattern as the line above, so the two upload_contacts_notice_
        // entries behave alike.
        configItems.put("upload_contacts_notice_times", new ConfigItem(SaveConfigType.ConfigType.INT, null, false, false, false));
        configItems.put("upload_extra_params", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("upload_landscape_post_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("upload_landscape_post_opt_in_consumer", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("upload_layout_remember_selection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("upload_metadata", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("upload_origin_audio_track", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("upload_parameter_optimize_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("upload_parameter_optimize_timeout", new ConfigItem(SaveConfigType.ConfigType.INT, 5000, true, false, false));
        configItems.put("upload_pic_sticker_tray_refresh_killswitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("upload_save_local", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("upload_speed_probe_min_gap", new ConfigItem(SaveConfigType.ConfigType.INT, 300000, true, false, false));
        configItems.put("upload_speed_probe_retry_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("upload_speed_probe_size", new ConfigItem(SaveConfigType.ConfigType.INT, 524288, true, false, false));
        configItems.put("upload_speed_test_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 800, true, false, false));
        // A negative default of -1 is passed as written. No range check happens at registration,
        // so any int literal is accepted.
        configItems.put("upload_status_report_gap_s", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        // STRING_ARRAY entries also take null, so no array is allocated for the default.
        configItems.put("upload_video_size_category", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("upload_video_size_index", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ur_decouple_camera_from_live", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ur_logger_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ur_psp_mvp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ur_simple_start", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("uri_query_parse_cache_size", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("us_pdp_search_icon", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("us_popup_node_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("us_search_incentive_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("usau_confirm_email_phone_phase_2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("use_array_map_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_bdbtm_generate_source_page_info_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("use_bridge_engine_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("use_commerce_iab_for_anchor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("use_copy_for_auto_save_draft_interval", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_donor_panel_bg_image_for_non_live", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_effect_lru_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_effect_package_new_directory_integrity", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_effect_unzip3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_effectcam_key", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_enhance_volume", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_fake_message_to_insert_streak_remind_inline", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_fast_file_util_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_fast_is_camera_green_screen", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_feed_replace_method", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_filter_composer", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_hardcode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("use_less_aggressive_effect_resp_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_max_include_time", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("use_mediabox_video_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_memory_peak_strategy_gray_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_music_auto_added_loudnorm", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_music_panel_loudnorm", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_new_app_alert", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_new_array_based_prop_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_new_geoblock_module", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_new_innerflow_jsb", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Last put in this method. The alphabetical run continues with
        // use_new_location_freq_control in registerVideoConfigs.
        configItems.put("use_new_lego", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    }

    /**
     * Continues the sorted sequence from use_new_location_freq_control onward into the same
     * configItems map, so its entries sit beside those of registerUnifyConfigs rather than in a
     * separate table. The call order of the two methods changes the end state only for a name put
     * by both, because put replaces values only under equal keys.
     */
    public static void registerVideoConfigs() {
        configItems.put("use_new_location_freq_control", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_new_location_method", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_new_mask", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_new_opt_heif_bitmap_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_new_order_submit_coupon_style", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_open_gl_three", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("use_opt_heif_bitmap_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_own_player_high_level", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_passport_ticket_in_changepwdv2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("use_pid_store_start_time", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_popup_banner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_quick_view_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_real_time_feed_consume_info", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_real_time_feed_consume_info_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("use_realtime_live_interaction_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("use_rec_notice_follow_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_refactor_flow_change_binding", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_refactor_flow_new_binding", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_refactor_flow_unbinding", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // A BOOLEAN entry with a null default, unlike the other BOOLEAN lines, which pass true or
        // false. A reader that unboxes this default straight to a primitive boolean would get a
        // NullPointerException.
        configItems.put("use_right_swipe_back", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("use_search_biz_container", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_search_compensation_layout_manager_for_scroll", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("use_share_one_tap_login_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("use_studio_inapp_m10n_center_revamp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("use_surface_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_synthetic_hardcode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("use_template_music_show_title", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("use_trace_mode_default", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_ttnet", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("use_tux_menu_in_close_dialog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_video_cache_http_dns", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("use_voice_as_panel_name", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("user_card_anim_mem_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("user_card_config_activity_replace", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("user_lazy_load_ahead", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("user_login_window", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Another LONG default written with the L suffix, so it boxes to Long and matches the
        // declared type. user_satisfaction_survey_delay_time below follows the same rule with 10L.
        configItems.put("user_notice_delay", new ConfigItem(SaveConfigType.ConfigType.LONG, 500L, false, false, false));
        configItems.put("user_notice_gatekeeper_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("user_rec_affinity", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("user_recommend_ffp_aggregate_entrance", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("user_relation_tag_style", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("user_satisfaction_survey_delay_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 10L, true, false, false));
        configItems.put("username_modify_tip_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("username_modify_tip_interval_2", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("username_sync_name_default_option", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("v_provider_cache_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This name contains capital letters. HashMap compares String keys with equals, which is
        // case sensitive, so a lookup has to use exactly this spelling.
        configItems.put("valid_AIGC_categorys", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("vboost_feed_scroll_opt_time", new ConfigItem(SaveConfigType.ConfigType.INT, 1500, false, false, false));
        configItems.put("vboost_log_level_settings_mt", new ConfigItem(SaveConfigType.ConfigType.INT, 6, false, false, false));
        configItems.put("vc_download_cookie_patch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("vc_download_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vc_dub_compression", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vc_max_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 90, true, false, false));
        configItems.put("vc_pipeline_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vc_using_new_fast_or_slow_label", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("vcd_v1_config_info", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("vdex_mem_trim_pre_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ve_camera_preview_size", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("ve_effect_so_aab_plugin", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // Sets the second flag and leaves the last one false, the reverse of the
        // ve_effect_so_aab_plugin entries on either side, which set the last flag instead.
        configItems.put("ve_effect_so_aab_plugin_debug_test", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("ve_effect_so_aab_plugin_preload_after_feed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("ve_enable_multi_camera_surface", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ve_encode_settings_by_upload_speed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ve_fast_import_ignore_recode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ve_fast_import_ignore_recode_for_rotation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ve_ignore_area", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ve_ignore_duet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ve_ignore_music_sync", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ve_ignore_stitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Starts a run of ve_plugin_ entries that all set the last flag. INT and BOOLEAN types are
        // mixed within the run, so the type constant and the default literal have to be checked
        // line by line.
        configItems.put("ve_plugin_back_to_home_if_ve_gate_passed", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("ve_plugin_exception_path_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_force_crash_on_ensure_failure", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_plus_enable_show_toast", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_preload_download", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_preload_download_by_camera_team", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_preload_so_on_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("ve_plugin_scene_remove_page_dependent_on_ve_when_restore", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        // A STRING entry with all three flags false. The next two ve_synthesis_ entries share the
        // type but set the first flag.
        configItems.put("ve_runtime_config", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("ve_synthesis_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("ve_synthesis_settings_by_upload_speed", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("verify_cold_cache_only_eliminate_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("verify_proaccount_precise_did_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("verify_proaccount_precise_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("verify_proaccount_server_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vertical_mention_disable_search_section_header", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vertical_mention_local_mix_clear_views", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vertical_mention_local_mix_remove_footer", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vertical_mention_local_mix_search", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("vertical_mention_search_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Differs from the other vertical_mention_ entries by leaving the first flag false.
        configItems.put("vertical_mention_search_migration_debug_tv", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("vertical_shopping_filter_bar_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("vertical_sound_sdui_native_request", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("vg_top_stripe", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("vhs_paywall_cache_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("video2sticker_sticker_quality_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("video_9v16_canvas_size_adapt_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("video_9v16_canvas_size_surface_params_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("video_9v16_compile_sticker_scale_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("video_add_live_notice_cta_button_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only DOUBLE entry in this file. The literal -1.0 is a double, so it boxes to Double,
        // whereas -1 would box to Integer. This is the last put, after which the map holds both
        // batches of entries, provided registerUnifyConfigs has also run.
        configItems.put("video_auto_model_threshold", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, -1.0, true, false, false));
    }
}
