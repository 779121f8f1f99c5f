/*
 * Fills one shared static map that goes from a setting name to a ConfigItem descriptor. Two static
 * methods each put one hundred fixed entries. The keys of the two methods do not overlap, so after
 * both have run the map holds 200 entries whichever ran first. Nothing is computed: each entry
 * passes a literal ConfigType, a boxed value that matches that type or null, and three boolean
 * literals straight to the ConfigItem constructor. The map is empty when the class loads and stays
 * empty until a register method runs, so lookups must come after registration.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of A/B config items keyed by setting name.
public final class AbConfigRegistry {

    /**
     * The final modifier fixes only the reference; the HashMap contents stay mutable by any code,
     * since the field is public. Nothing shown synchronizes access, and HashMap is not safe under
     * concurrent modification, so registration should finish before other threads read. A get for
     * a name that was never registered returns null, so callers need a null path. With the default
     * capacity of 16 and load factor 0.75, filling 200 entries resizes through 32, 64, 128 and 256
     * and ends at 512, because 200 exceeds the threshold of 192 at 256.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();

    /**
     * Puts 100 entries, from spark_lynx_ssr_global_switch through split_compat_armeabi_bugfix_opt,
     * so the keys go past the spark prefix into special, speech, speed, spi, splash and split
     * entries. Calling it again replaces each entry with a newly built ConfigItem under the same
     * key, and the map size does not change. It does not depend on registerSplitStorageConfigs and
     * can run before or after it.
     */
    public static void registerSparkConfigs() {
        // Every call in both methods follows this argument layout: a ConfigType, a value of the
        // matching boxed type or null, then three booleans. For OBJECT entries the value is null
        // in every case across both methods, so this registry carries no object payload for them.
        configItems.put("spark_lynx_ssr_global_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This differs from the entry above only in the third argument. That shows the first
        // boolean varies on its own, independent of type and value.
        configItems.put("spark_lynx_template_bundle_cache_clear", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // BOOLEAN entries pass Boolean.valueOf. It returns the shared Boolean.TRUE or
        // Boolean.FALSE instance, so every false default here is the same object.
        configItems.put("spark_lynx_template_bundle_cache_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // This is the first entry whose fourth argument is true. Across both methods the fourth
        // argument is true only where the third is also true, and the fifth argument is false in
        // every entry.
        configItems.put("spark_opt_get_screen_size", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, true, false));
        configItems.put("spark_page_roma_example", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_pia_initialize_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), false, false, false));
        configItems.put("spark_platform_enable_jsb_minimize_auth_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("spark_platform_intercept_bridge_invoking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("spark_platform_page_sample_rate", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_pop_up_new_resume", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // STRING_ARRAY entries carry a null value. The same holds for the two others,
        // splash_switch_server_list and ssc_important_channels, so no array literal is built here.
        configItems.put("spark_pure_runtime_jsb", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("spark_resource_manifest", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This is an OBJECT entry with both the third and fourth flags true. The null value still
        // holds, as for every OBJECT key.
        configItems.put("spark_roma_global", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("spark_roma_mapping", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), false, false, false));
        configItems.put("spark_router_switch_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext5", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext6", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext7", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_ext8", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext5", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext6", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext7", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_router_switch_list_web_ext8", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_saf_eligibility_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("spark_saf_opt_anim_default_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("spark_schema_match_equal_rules", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_schema_match_full_rules", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_schema_modifier_business_settings_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_schema_modifier_config_global_first", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_schema_modifier_config_global_last", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_security_dynamic_actions", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_security_event_tracing_sample_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_security_jsb_aspect_whitelist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_security_jsb_domain_report", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_security_jsb_param_report", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_security_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("spark_sensitive_jsb_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("spark_server_push", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_server_push_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_setting_off", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // This is the first STRING entry. Its value is a String literal rather than null, which
        // sets it apart from the OBJECT and STRING_ARRAY entries.
        configItems.put("spark_shared_country_list", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("spark_ship_plugin_bind_motion_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("spark_short_links_freeze_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_ssp_business_fetch_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("spark_sticker_default_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // INT entries box with Integer.valueOf. For values from -128 to 127 this returns cached
        // instances, so the many zero defaults share one Integer object.
        configItems.put("spark_time_consuming_optimize_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("spark_transparent_loading_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("spark_use_forest1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_use_forest2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_use_forest3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_use_forest4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_webview_optimize_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spark_webview_override_dedup", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("spark_webview_security_layer_check", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("spark_webview_third_isolation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), false, false, false));
        configItems.put("spark_webview_warm_up_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("spark_webview_warm_up_delay_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        // The L suffix makes the literal a long, so Long.valueOf boxes a Long that matches
        // ConfigType.LONG. A bare 0 passed where an Object is expected would box to Integer
        // instead, and that type would not match.
        configItems.put("sparse_interval_time", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.valueOf(0L), false, false, false));
        configItems.put("special_event_entrypoint", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("special_plus_conf", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("speech_ratio_loudness_adjust", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("speed_ml", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("speed_mode_global_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("speed_monitor_sink", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("speed_up_link_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("spi_detail_log_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("spi_dynamic_proxy_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("spi_dynamic_proxy_white_list_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("splash_ad_assem_opt_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The value is one comma-separated String literal, and the map stores it whole; nothing
        // here splits it. Split on commas it yields 30 tokens. pick_model appears twice, so
        // collecting the tokens into a set gives 29 distinct names.
        configItems.put("splash_ad_tracking_delay_to_first_frame", new ConfigItem(SaveConfigType.ConfigType.STRING, "not_showing_reason,stop_showing_monitor,hour_skip,hour_show,boarding,covered,launch_covered,splash_init_monitor_all,client_false,ad_selected,ad_no_selected,error_save_sp,parse_finished,topview_boarding,valid_time,has_period_first_chance,pick_model,pick_model,pick_finish,splash_show_failed,showlimit,time_check_error,topview_data_got_succeed,topview_data_got_failed,splash_no_download,update_local_data,download_image_failed,download_image_succeed,download_video_failed,download_video_succeed", true, false, false));
        configItems.put("splash_ads_check_advance_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("splash_bs_opt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("splash_crash_protect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), false, false, false));
        configItems.put("splash_downgrade", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("splash_forbidden_foreground_long", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("splash_gecko_optimize_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // INT values other than zero, here 1, are stored exactly as written. Nothing in this
        // method checks a range or validates a value, so any integer placed in these calls goes
        // into the map unchanged.
        configItems.put("splash_new_factory_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("splash_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(18), true, false, false));
        configItems.put("splash_preload_delay", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.valueOf(0L), false, false, false));
        configItems.put("splash_realtime", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The value 1000L is stored as a Long. As with every LONG entry here, the L suffix keeps
        // the boxed type in line with ConfigType.LONG.
        configItems.put("splash_realtime_timeout", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.valueOf(1000L), true, false, false));
        configItems.put("splash_setting_json", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("splash_stock_optimize_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("splash_support_timeout", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("splash_switch_server_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("splash_udp_stop_app_id", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Among the INT entries of this method, this is the only one whose third argument is
        // false. Its value of 11 is stored as given.
        configItems.put("splash_valid_time_check_setting", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(11), false, false, false));
        configItems.put("splash_video_opt_get_save_path_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("splash_video_save_path_opt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("splashad_finish_delay", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.valueOf(0L), true, false, false));
        // This is the last key of this method. Alphabetically the next key,
        // split_compat_install_opt, opens registerSplitStorageConfigs, so the two methods together
        // keep one sorted run of names. A key placed in both methods would be kept only from
        // whichever method ran later.
        configItems.put("split_compat_armeabi_bugfix_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
    }

    /**
     * Puts the other 100 entries, from split_compat_install_opt through
     * storage_disk_usage_sampling_experiment. The name covers only part of that range: the run
     * also holds ssc, standard, starship, startup and sticker keys. None of its keys occurs in
     * registerSparkConfigs, so its entries never overwrite that method's entries, whichever method
     * runs first.
     */
    public static void registerSplitStorageConfigs() {
        // This method opens with two INT entries that have both the third and fourth flags true.
        // This matches the last entry of registerSparkConfigs, which carries the same flag pair.
        configItems.put("split_compat_install_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("split_compat_perf_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("split_frame_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("split_frame_opt_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("split_story_and_profile_panel", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("split_video_view_cell_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sport_detail_page_saf", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("spring_api_limit_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ssc_global_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ssc_important_channels", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ssc_nxet_event_listener_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("ssr_hydrate_delay_time", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sss_gecko_cdn_rewrite_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("sss_gecko_cdn_rewrite_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The INT value 2 is stored as given. The first boolean is true and the rest false, the
        // most common flag pattern for INT entries in this method.
        configItems.put("stable_friends_list_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(2), true, false, false));
        configItems.put("stage_fright_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("stale_user_info_refresh_guard", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("standalone_aid_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("standalone_audio_check_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("standalone_ccdc_add_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("standard_bottom_banner_style_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("standard_bottom_button_style_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("standard_bottom_tag_style_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("standard_file_path_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("standard_tag_style_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the first starship key. Many keys in this run have both the third and fourth
        // flags true, while others, such as starship_featureset_ab_settings, have only the third.
        configItems.put("starship_allow_platform_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, true, false));
        configItems.put("starship_config_request_control_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("starship_cpp_disallow_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("starship_decision_config_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("starship_featureset_ab_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("starship_fetch_according_to_config_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("starship_forbidden_init_config_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // The third flag is false here. That makes it one of only two INT entries in this method
        // without it; the other is statistics_backup_pct.
        configItems.put("starship_log_print_setting", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), false, false, false));
        configItems.put("starship_pitaya_init_config_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("starship_sdk_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("starship_solaria_dm_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Like every INT value in these calls, this one is fixed when the method runs. Changing it
        // means editing the literal, since nothing reads it from elsewhere.
        configItems.put("starship_solaria_portrait_converge_exper", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(2), true, true, false));
        configItems.put("starship_solaria_profile_option", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("starship_solaria_profile_version_exper", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("starship_strategy_ab_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("starship_strategy_control_option_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("starship_strategy_fix_time_init", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("starship_strategy_pre_init", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, true, false));
        configItems.put("starship_strategy_stability_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("starship_strategy_v1_to_v2_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("start_preview_before_pipeline_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("start_shoot_anim_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("start_shoot_async_race_exp", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("start_shoot_disable_unuse_watch_exp", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("start_shoot_downgrade_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("start_shoot_enter_click_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("start_shoot_preload_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("start_up_memory_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        // From this key through startup_main_thread_downgrade_v2, every entry has both the third
        // and fourth flags true. The run mixes INT and BOOLEAN types.
        configItems.put("start_up_window_focus_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("startup_fyp_fragment_reorder_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, true, false));
        configItems.put("startup_fyp_fragment_reorder_scene", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("startup_fyp_reorder_fix_flashing", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, true, false));
        configItems.put("startup_fyp_reorder_fix_indicator", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, true, false));
        configItems.put("startup_jank_first_block_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("startup_jank_monitor_switch", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, true, false));
        configItems.put("startup_jank_slow_method_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        // The value 2279 is stored as given. Because it lies outside -128 to 127, Integer.valueOf
        // is not guaranteed to return a shared cached instance for it.
        configItems.put("startup_main_thread_downgrade_v1", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(2279), true, true, false));
        configItems.put("startup_main_thread_downgrade_v2", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("startup_state_util_with_tag_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("startup_state_utils_migrate_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("stat_dict_size_opt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the only INT entry in either method that carries null instead of a boxed
        // Integer. Unboxing it straight to int would throw NullPointerException.
        configItems.put("statistics_backup_pct", new ConfigItem(SaveConfigType.ConfigType.INT, null, false, false, false));
        configItems.put("stay_home_share_guide", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("stem_feed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This is a STRING entry with both flags false after the first. The rule of a literal
        // String value for STRING types holds, as at the other STRING keys.
        configItems.put("stem_feed_client_switch", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("stem_feed_crash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), false, false, false));
        configItems.put("stem_tab_enter_mob_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("stick_point_music_alg_file_download_parallel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("stick_point_new_alg_rule", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sticker_artist_entry", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("sticker_artist_icon_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("sticker_artist_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("sticker_bottom_slide_slip", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("sticker_flicker_fix_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("sticker_input_suggest_media_content_exempt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("sticker_input_suggest_scene_exempt", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sticker_panel_offline_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("sticker_panel_ui_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sticker_selection_fix_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), false, false, false));
        configItems.put("sticker_set_duration_text_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("sticker_text_to_speech_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("sticker_update_app", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("stitch_trim_ve_preview_gesture_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        // The value 5000L is a Long, which matches the LONG type. The third flag is true, unlike
        // the LONG entries sparse_interval_time and splash_preload_delay in the first method.
        configItems.put("stm_timer_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.valueOf(5000L), true, false, false));
        configItems.put("storage_access_callback_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(30), true, true, false));
        // The f suffix is required. Float.valueOf takes a float or a String, so a bare 0.0 double
        // literal would not compile here, and with the suffix the boxed type is Float, which
        // matches ConfigType.FLOAT.
        configItems.put("storage_access_sampling_experiment", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.0f), true, true, false));
        configItems.put("storage_access_time", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("storage_access_time_directory", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("storage_access_time_directory_detail", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        // The value 2L is stored as a Long. Like the storage_access entries just above it, it has
        // both the third and fourth flags true.
        configItems.put("storage_available_size_cache_internal", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.valueOf(2L), true, true, false));
        configItems.put("storage_clean", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("storage_clean_for_low_storage", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The INT values 72 and 300 on this line and the next are stored exactly as written. As
        // elsewhere, nothing checks them against a range.
        configItems.put("storage_clean_internal_hour_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(72), true, false, false));
        configItems.put("storage_cleaner_ultra_low_storage", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(300), true, false, false));
        // This is the last of the 200 entries. Once both methods have run, the map reaches size
        // 200 and internal capacity 512, and further calls only replace existing entries unless a
        // key is added.
        configItems.put("storage_disk_usage_sampling_experiment", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), true, true, false));
    }
}
