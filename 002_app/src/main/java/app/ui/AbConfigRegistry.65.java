/*
 * Builds one shared, mutable table of A/B config definitions, keyed by config name, by filling a
 * static HashMap from two registration methods. Each method does nothing but put entries, and each
 * value is a new ConfigItem that pairs a SaveConfigType$ConfigType with a boxed default value and
 * three boolean flags, all passed straight to the constructor. The keys run in ascending string
 * order inside each method, and the keys of registerTtConfigs2 all sort before those of
 * registerUgConfigs, so the two methods never write the same key. Because neither method clears
 * the map, the table holds whatever every caller has put so far, and a lookup only finds a name
 * after the method that registers it has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Registry of the A/B config items, keyed by config name.
 */
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference: any code can still put, replace or remove
     * entries. HashMap has no synchronization, so registration and lookups on different threads
     * must be ordered by the caller. A get for a name not yet registered returns null rather than
     * a default item. Iteration order follows hashing, not the order of the put calls.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Makes exactly 100 put calls, one per line, with keys from "ug_applink_uri_host_blacklist" to
     * "unified_account_sdk_refactor" in strictly ascending order, so they are all distinct. On an
     * empty map one call leaves size 100. A second call replaces each entry with a new ConfigItem
     * built from the same arguments, so the size stays 100. Entries put by other code under other
     * keys are left as they are.
     */
    public static void registerUgConfigs() {
        // Every STRING_ARRAY and OBJECT entry in both methods passes null as its default. Code
        // that reads the default of one of these items cannot count on a value being present.
        configItems.put("ug_applink_uri_host_blacklist", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // Entries of the same type differ only in their three trailing booleans. When a
        // neighbouring line is copied to add a key, all three flags are copied with it, so each
        // one has to be checked.
        configItems.put("ug_channel_share_method_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_cheat_block_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_deeplink_opt_sort_platform_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // BOOLEAN defaults use the shared Boolean.FALSE and Boolean.TRUE constants, so the stored
        // default is a Boolean. A bare true or false literal would autobox to the same objects.
        configItems.put("ug_diff_download_report_only_diff", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ug_diff_download_unreport_extra", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ug_direct_share_to_whatsapp_status_link", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_direct_share_to_whatsapp_status_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This item gets TRUE while most BOOLEAN entries near it get FALSE. Each default belongs
        // to its own key, and no shared constant ties them together.
        configItems.put("ug_disable_opt_insert_feed_for_shortlink", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ug_disable_set_deeplink_value", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        // INT defaults are boxed to Integer. Integer.valueOf(0) here and a bare 0 elsewhere (as on
        // the ui_ entries) give the same result, because autoboxing an int calls Integer.valueOf.
        configItems.put("ug_downgrade_feed_exposure_logger", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        // A LONG default must be a long literal. -1L boxes to Long, but a plain -1 would box to
        // Integer and no longer match the LONG type given in the same call.
        configItems.put("ug_downgrade_global_ac_view_model", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, true, false));
        configItems.put("ug_downgrade_launch_mob", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("ug_download_new_addr", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_download_remove_play_addr", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_dynamic_resource_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ug_edm_consent_reverse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_inapppush_align_main_infra", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ug_incentive_container_unified_by_path_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // Here the third boolean is true, which sets this entry apart from the gecko-free
        // incentive entries below. The difference lives only in the arguments of this put.
        configItems.put("ug_incentive_gecko_channel_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("ug_incentive_hybrid_opts", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_incentive_image_webp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_incentive_js_logic_module_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("ug_incentive_js_logic_module_config_new", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_incentive_opt_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_incentive_task_page_reuse_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_incentive_url_path_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_intelligent_popup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_launch_log_opt_empty_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_launch_log_optimize_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ug_long_press_share_button_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ug_need_replace_main_fragment", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ug_new_opt_short_to_long", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // 0L keeps the boxed default a Long to match LONG. Dropping the suffix would store an
        // Integer.
        configItems.put("ug_nu_device_installation_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        configItems.put("ug_nvv_feed_monitor_phase3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("ug_opt_silent_share_list", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ug_opt_sort_default_share_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_background_color_computation_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_background_override", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_chat_optimization_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // FLOAT defaults need the f suffix. Float.valueOf(0.5f) stores a Float, while 0.5 without
        // the suffix is a double and would box to Double.
        configItems.put("ug_pad_comment_reduced_size_panel_mode_height_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.5f), true, false, false));
        // 768 is an int literal, and it autoboxes to Integer just as Integer.valueOf(768) would.
        // That matches the INT type.
        configItems.put("ug_pad_comment_reduced_size_panel_mode_width", new ConfigItem(SaveConfigType$ConfigType.INT, 768, true, false, false));
        configItems.put("ug_pad_comments_side_panel_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_comments_side_panel_width_by_column_count", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_icon_override", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_playlist_panel_previous_exp_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The playlist panel ratio defaults to -1.0f, while the comment panel ratio above defaults
        // to 0.5f. Changing the default of one leaves the other as it is.
        configItems.put("ug_pad_playlist_reduced_size_panel_mode_height_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(-1.0f), true, false, false));
        // The playlist panel width defaults to -1, while the comment panel width defaults to 768.
        // The pairs of defaults are set separately for each key.
        configItems.put("ug_pad_playlist_reduced_size_panel_mode_width", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        configItems.put("ug_pad_playlist_tooltip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_pad_speed_up_lock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The bare literal 3 autoboxes to Integer and matches the INT type.
        configItems.put("ug_pad_speed_up_lock_hint_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("ug_pad_video_container_fullscreen_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Float.valueOf(0.0f) stores a Float zero, not an Integer or a Double zero.
        configItems.put("ug_pad_video_fill_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("ug_popup_native_prefetch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_publish_guide_share_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ug_push_deeplink_saf_exp_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ug_push_dp_saf_disable_query_keys", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ug_push_saf_launch_log_session_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_push_story_deeplink_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ug_push_tab_deeplink_saf_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Three of the qsb INT entries (login playtime, unlogin loop and unlogin playtime) default
        // to -1, while other INT entries default to 0. A new INT key has to choose its default on
        // its own line.
        configItems.put("ug_qsb_login_playtime", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("ug_qsb_remove_priority", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_qsb_unlogin", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_qsb_unlogin_loop", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("ug_qsb_unlogin_playtime", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        // STRING defaults are the empty string, not null. This sets them apart from the OBJECT and
        // STRING_ARRAY entries, which pass null.
        configItems.put("ug_sec_link_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("ug_share_prop_kmp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ug_share_prop_kmp_async_storage", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // This is one of the few INT entries whose last boolean is true. Check the flags when
        // moving or copying it.
        configItems.put("ug_share_swipe_up_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        configItems.put("ug_share_url_attribution_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ug_silent_share_black_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ug_smart_sort_more_records_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ug_smart_sort_new_share_records", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ug_sort_reflow_platform_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ug_spark_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ug_tablet_search_result_redesign_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ug_update_copy_link_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ugc_permission_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default is a full URL literal, with its query string and fragment, stored as it
        // stands. Changing that address means editing this string.
        configItems.put("ugc_template_add_anchor_learn_more_h5", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://feedback.app.example/falcon/app/feedback/main/index.html?hide_nav_bar=1&entrance=UGC_Template&id=7241205725945485830&enter_from=&is_from_home=2#/list", false, false, false));
        configItems.put("ugc_template_icon_and_title_not_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        // 101100 is passed as an int literal and autoboxed to Integer. Its value is stored as
        // written and is not worked out anywhere in this method.
        configItems.put("ugc_template_materail_compress_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 101100, true, false, false));
        configItems.put("ugen_commerce_router_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The bare 0 autoboxes to Integer through Integer.valueOf, which is the same object as
        // Integer.valueOf(0) on the ug_ entries.
        configItems.put("ui_content_assem_subscribe_async_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ui_down_grade_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The fourth boolean is true here and on the next line, as it is on only a handful of
        // entries in either method.
        configItems.put("ui_init_task_boost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("ui_sample_report_lego_task_duration_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        // The trailing flags are true, false, true, a pattern seen on only a few BOOLEAN entries.
        configItems.put("ui_style_alignment_interest_age_gate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("ui_video_frame_rate_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("uid_precise_exp_share", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ul_kitkat_get_cookie_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ul_mali_gpu_format_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ul_native_crypto_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ulike_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An OBJECT entry whose second and third flags are both true, like the
        // ttwebview_enable_status entry in the other method.
        configItems.put("ult_cold_frame_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("ultimate_inflater_layout_preload_for_fyp_at_lest_2880", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("un_logined_click_ask_login", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("unconsumed_feed_for_reach_bottom", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("unconsumed_list_signal_v3_fix_repeat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This STRING default is also the empty string, so every STRING entry in this method
        // passes "" except the URL entry above.
        configItems.put("unexpected_network_monitor_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // This is the highest key in the whole sequence. A new key that sorts after it goes at the
        // end of this method, and keeping ascending order means a duplicate shows up next to its
        // twin instead of silently replacing the earlier put.
        configItems.put("unified_account_sdk_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    }

    /**
     * Makes exactly 100 put calls, with keys from "ttls_spark_append_precise_exp7" to
     * "ug_applink_saf_launch_log_session_align" in strictly ascending order. Even the last of
     * these sorts before "ug_applink_uri_host_blacklist", the first key of registerUgConfigs, so
     * the two methods write disjoint keys. Calling both on an empty map, in either order, gives
     * size 200, and a repeated call keeps that size.
     */
    public static void registerTtConfigs2() {
        // The three exp7 to exp9 entries share every argument, yet each gets its own new
        // ConfigItem, so there is no shared instance between keys.
        configItems.put("ttls_spark_append_precise_exp7", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp8", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp9", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The same OBJECT type as the lines above, but with all three flags false. Entries of one
        // type do not share flags.
        configItems.put("ttls_spark_append_specified_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_spark_plugin_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ttls_standard_ui", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_third_party_recording_notice_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_third_party_recording_rule_base", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A LONG default written as 0L, so it boxes to Long. A plain 0 would store an Integer.
        configItems.put("ttm_feature_break_up_opt", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        configItems.put("ttm_feature_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The second boolean is true here, as it is for ttm_feature_break_up_opt above. The thread
        // number default is 0.
        configItems.put("ttm_feature_thread_number", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("ttm_native_save_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttm_open_instance_optimized", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttm_tt_synergy_gecko_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The bare 0 autoboxes to Integer, which matches INT. All three ttmall INT entries have
        // all their flags false.
        configItems.put("ttmall_popup_direct_render", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ttmall_popup_native", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ttmall_popup_native_submit_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttmall_popup_timing_setup_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ttmg_core_ab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttmg_core_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttnet_commerce_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttnet_init_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The black list and white list entries are both STRING_ARRAY with a null default. Neither
        // has a built-in list in this table.
        configItems.put("ttnet_intercept_webview_black_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ttnet_intercept_webview_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ttnet_route", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ttop_iab_custom_user_agent", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttop_iab_hyperlink_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttop_link_share_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default is TRUE, unlike the FALSE defaults of most BOOLEAN entries in this method.
        configItems.put("ttop_link_share_fix_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttop_system_share_to_dm_panel_new_ui", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttp_login_assurance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttp_mode_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttp_region_backup_domain_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttp_region_disable_same_domain_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The timeout is registered as INT with default 0. The 0 is stored as written, and this
        // table gives it no other meaning.
        configItems.put("ttp_region_request_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttp_webview_resource_exemption", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttp_webview_ttnet", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttpay_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttpay_p2p_transfer", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttplayer_is_ipc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttplayer_render_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttplayer_use_sys_audio_codec", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttplayer_viewed_video_history", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // "ttregion" sorts after every "ttplayer_" key, because 'r' comes after 'p', and before
        // every "tts_" key. That is why it sits here.
        configItems.put("ttregion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("tts_ccdc_ensure_all_banner_children_laid_out", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("tts_force_refresh_after_payment_pricing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("tts_panel_rank_logic", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tts_preview_tap_to_save", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is one of three tts STRING entries (release red dot, v2 entrance, voice anchor)
        // that all default to "" rather than null.
        configItems.put("tts_release_red_dot_duration", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("tts_selected_ui_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tts_v2_entrance_opt_switch", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("tts_voice_anchor_release_duration", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // The default is Float.valueOf(1.0f), a Float, as the FLOAT type requires.
        configItems.put("tts_volume_change_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("ttvideoengine_bandwidth_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttvideoengine_module_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An OBJECT entry with true, true, false flags. Among OBJECT entries that pattern appears
        // only here and on ult_cold_frame_exp.
        configItems.put("ttwebview_enable_status", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tuc_enable_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tuc_penalty_context_report_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tudio_mix_material_forbid_transcode_audio_frequency", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tux_dialog_style_upgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tux_font_cache_v2_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The second flag is true here and on tux_spinner_fix_leak, unlike the other tux_ entries.
        configItems.put("tux_font_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tux_motion_low_perf_device_score_threshold", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tux_navbar_upgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tux_profile_icon_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tux_spinner_fix_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("tux_toast_upgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tux_tooltip_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // "type_face" sorts before "typing" because 'e' comes before 'i'. The pair keeps the
        // ascending sequence.
        configItems.put("type_face_opt_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("typing_indicator_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ub_trace_log_clear_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // -1L boxes to Long to match LONG. The last flag is true, unlike most entries here.
        configItems.put("uc_retry_time", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, true));
        configItems.put("ucp_buy_direct_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The bare 20 autoboxes to Integer, which matches the INT type.
        configItems.put("ucp_cart_add_quantity_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        configItems.put("ucp_cart_entry_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ucp_cart_on_resume_bootstrap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // Several ucp checkout BOOLEAN entries default to TRUE. When a new ucp key is added, its
        // default should be set on purpose rather than copied.
        configItems.put("ucp_checkout_address_country_use_region_code", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_checkout_billing_address_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_checkout_direct_ecp_defer_to_precondition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_checkout_discount_aggregation_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ucp_checkout_native_eligibility_protocol_gate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ucp_checkout_pipo_refresh_params_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ucp_checkout_pre_order_navigation_params_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_force_fallback_to_ecp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ucp_network_request_failed_v2_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ucp_one_step_tracking_page_context_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ucp_order_browse_attribution_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_order_create_item_log_extra_trim_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ucp_order_detail_status_regression_guard_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_page_status_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_pass_through_filter_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_pdp_perf_tracking_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_resolve_preload_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ucp_shop_theme_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ucp_tracking_framework_route_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The key ends in "_ms", but the entry is registered as OBJECT with a null default, not as
        // INT or LONG. Code reading it has to handle it as an OBJECT item.
        configItems.put("ucp_unpaid_order_expiration_ms", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ucp_use_mock_product", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The bare 30 autoboxes to Integer. This ug_ key and the two after it sort between the
        // ucp_ keys and the first key of registerUgConfigs, which keeps the combined order
        // unbroken across the two methods.
        configItems.put("ug_ai_cache_log_delay_time", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
        configItems.put("ug_applink_hot_non_main_saf_bypass_keywords", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // This is the last and highest key of this method. The next key in the whole sequence,
        // "ug_applink_uri_host_blacklist", opens registerUgConfigs.
        configItems.put("ug_applink_saf_launch_log_session_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
