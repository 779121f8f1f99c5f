/*
 * Fills one shared static map from setting name to ConfigItem, split across two static methods
 * that each add 100 entries. Every entry is built from a SaveConfigType$ConfigType kind, a value
 * whose boxed Java type follows that kind, and three boolean flags that are passed through
 * unchanged. Nothing in this class reads the map, so callers must run the register methods before
 * looking anything up. The keys run in one ascending string order across both methods with no
 * repeats, so the two key sets are disjoint. Calling the methods in either order, or more than
 * once, therefore leaves the same 200 keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of AB config items keyed by setting name.
public final class AbConfigRegistry {

    /**
     * The final modifier fixes only the reference; the map's contents stay mutable and start empty
     * when the class loads. Only the two register methods below write to it. Before they run, or
     * for a key neither method adds, HashMap.get returns null rather than an item. For example,
     * get("load_more_retry_at") is null until registerLoadLocationConfigs has been called.
     */
    public static final Map<String, ConfigItem> CONFIG_ITEMS = new HashMap<>();

    /**
     * Adds 100 entries, from live_preview_heartbeat_config through load_more_into_cache_refactor,
     * by plain put calls. Because put replaces any value already under a key, a second call builds
     * fresh ConfigItem objects for the same 100 keys, and the map size stays at 100 from this
     * method. None of these keys occurs in registerLoadLocationConfigs, so neither call overwrites
     * the other's entries.
     */
    public static void registerLiveConfigs() {
        // Every OBJECT entry in this file passes null as its second argument, so no structured
        // value is built here for any object-kind key.
        CONFIG_ITEMS.put("live_preview_heartbeat_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_highlight_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_highlight_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_highlight_player_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Int literals box to Integer. The INT values in this file range from -1
        // (local_cache_in_multi_account_delay_ms) up to 8192 (localserver_file_extend_size), and
        // two INT entries pass null instead of a number.
        CONFIG_ITEMS.put("live_preview_highlight_view_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("live_preview_interaction_message", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_preview_jumping_change_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_landscape_stream_adjust", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_left_right_scroll_angle", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_life_state_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_lifecycle_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_living_icon_animator_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_new_preload_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The L suffix makes the literal box to Long. A plain 5 would box to Integer, a different
        // runtime type from the LONG kind named on the same line. Every LONG entry here keeps the
        // suffix: 5L, 10L, 5000L, 8000L and 5000L.
        CONFIG_ITEMS.put("live_preview_page_auto_entering_guide_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 5L, true, false, false));
        // Follows the same Long pattern as the line above. The two page_auto_entering LONG values,
        // 5L and 10L, are separate entries with no link between them in this code.
        CONFIG_ITEMS.put("live_preview_page_auto_entering_request_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 10L, true, false, false));
        CONFIG_ITEMS.put("live_preview_page_enable_auto_entering_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_performance_collect_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_player_release_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_pre_create_on_load", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_pre_io_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the first BOOLEAN entry whose value is true. Its three flags, true, false,
        // false, are the same as on its false-valued neighbours, so the value and the flags vary
        // independently.
        CONFIG_ITEMS.put("live_preview_pre_stream_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("live_preview_preload_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_profile_summary_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_pull_stream_sync", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_resume_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_resume_play_when_sync_stop", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_scroll_config_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_slide_angle_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_smb_info_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_preview_start_player_monitor_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_preview_status_bar_opt_immersive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_status_bar_opt_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_stream_mask", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_stream_strategy_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_survey_aweme_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_swipe_next_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_tab_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_widget_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT value 3 is stored as-is. The same value appears under load_more_trigger_count
        // and local_notification_pre_set_days, but nothing here ties these keys together.
        CONFIG_ITEMS.put("live_product_anchor_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        CONFIG_ITEMS.put("live_psc_opt_in_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_push_no_circle_when_failed", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("live_recharge_guide_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_register_when_feed_resumed_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_replace_inbox_poll_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_replace_living_anim", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_replay_preload_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_report_preview_scroll_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_revenue_notification_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_roi2_pseudo_ads_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_safe_view_tree_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_sdk_start_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_setting_api_opt_diff_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_sfv_highlight_special_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the first entry whose third constructor argument is false rather than true.
        // Because that flag differs from key to key, copying a nearby line when adding a key can
        // carry over the wrong flag value without any compile error.
        CONFIG_ITEMS.put("live_share_panel_channel_sort_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("live_show_time_gap_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_silent_delete_hot_update_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_skylight_avatar_refresh_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_skylight_draw_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_skylight_in_friends", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_skylight_media_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_skylight_observer_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_skylight_prefetch_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_skylight_rec_type_param_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("live_skylight_refresh_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_smb_ai_summary_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_smooth_enter_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_status_signal_system_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_strategy_log_lancet", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("live_stream_strategy_before_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // STRING entries pass a String literal as the value. The other STRING entries are
        // localtest_effect_inhouse_property and location_sdk_new_dialog_config.
        CONFIG_ITEMS.put("live_subscription_lynx_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        CONFIG_ITEMS.put("live_surface_view_ignore_enter_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_tab_added_protection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_tab_camera_fit_mode_fix_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("live_tab_order_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_tab_pop_up_in_record", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_tab_skylight_polling_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("live_tab_spacing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_top_gifter_cold_start_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_toplive_icon_disable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_toplive_icon_new_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_toplive_page_req_async_uml", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("live_toplive_skylight_visibility_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_user_parallel_stream_uid_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_video_feed_author_avatar_on_live_anim_start_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_video_feed_avatar_live_anim_logic_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_video_head_anim_delay_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_visible_delete_hot_update_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_voucher_auto_claim_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // From here, three consecutive BOOLEAN entries (wallet and two wallpaper keys) all pass
        // false for the value and false for every flag.
        CONFIG_ITEMS.put("live_wallet_prevent_nonce_reuse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("live_wallpaper_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("live_wallpaper_not_use_plugin", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("live_warm_boot_skip_duplicate_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_webcast_cold_boot_api_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The key prefix changes from live_ to llm_ and load_ inside this method. The split
        // between the two methods follows sorted position, not prefix, so a new key belongs in
        // whichever method covers its place in the ordering.
        CONFIG_ITEMS.put("llm_online_search_top1_components", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("load_finish_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("load_more_by_vc_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("load_more_cache_memory_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("load_more_check_psp_calculate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("load_more_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This and load_more_into_cache_strategy are the only entries whose fourth argument is
        // true. They sit on opposite sides of the method split, so calling only one register
        // method adds only one of the pair.
        CONFIG_ITEMS.put("load_more_into_cache_refactor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    }

    /**
     * Adds the next 100 entries in sorted order, from load_more_into_cache_strategy through
     * location_service_management. They continue exactly where registerLiveConfigs stops. After
     * both methods have run, the map holds 200 distinct keys, whichever method ran first.
     */
    public static void registerLoadLocationConfigs() {
        // The fourth flag is true here, matching load_more_into_cache_refactor, which
        // registerLiveConfigs adds. All other entries pass false in that position.
        CONFIG_ITEMS.put("load_more_into_cache_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        CONFIG_ITEMS.put("load_more_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value is 5000L, boxed as Long to match the LONG kind. Once this method has run,
        // get("load_more_retry_at") returns the item built with that boxed value.
        CONFIG_ITEMS.put("load_more_retry_at", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        CONFIG_ITEMS.put("load_more_timing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT value 3 is stored under load_more_trigger_count. It sits next to
        // load_more_retry_at, but no computation here combines the two.
        CONFIG_ITEMS.put("load_more_trigger_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        CONFIG_ITEMS.put("load_more_use_psp_calculate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("load_scene_global_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("load_scene_high_load_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("load_scene_init_task_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("load_scene_signal_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("load_scene_strategy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("load_scene_telemetry_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("load_so_fallback_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("load_so_main_process_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("loading_experience_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The third flag is false for this OBJECT entry. Most of this method's location_ and
        // local_service_ OBJECT entries also pass false there, unlike most of registerLiveConfigs.
        CONFIG_ITEMS.put("loading_format_resource_dispatch_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_beauty_list_default_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("local_cache_clear_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_cache_code_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_cache_cs_aid_list_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the only negative value in the file. It is a plain int literal that boxes to
        // Integer(-1), so any range checking is left to whatever reads the item.
        CONFIG_ITEMS.put("local_cache_in_multi_account_delay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        CONFIG_ITEMS.put("local_cache_keva_bundle_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_cache_mtc_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_cache_multi_account_fix_player", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_cache_multi_account_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_cache_unconsumed_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The INT value 60 boxes to Integer. It is independent of the LONG timeout entries below,
        // which use the L suffix.
        CONFIG_ITEMS.put("local_dns_default_expired_time", new ConfigItem(SaveConfigType$ConfigType.INT, 60, true, false, false));
        CONFIG_ITEMS.put("local_emb_cv_thread_num", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        // The 8000L value keeps the L suffix for the same boxing reason as the other LONG entries.
        // The neighbouring local_emb_scan_timeout_ms passes 5000L.
        CONFIG_ITEMS.put("local_emb_init_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 8000L, true, false, false));
        CONFIG_ITEMS.put("local_emb_scan_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("local_emb_scan_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        CONFIG_ITEMS.put("local_live_play_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("local_notification_action", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_notification_frequency", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_notification_pre_set_days", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        CONFIG_ITEMS.put("local_ref_enlarger", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("local_service_common_image_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_service_compliance_toast_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Both local_service_enable_ entries pass true for the value with false for the third
        // flag.
        CONFIG_ITEMS.put("local_service_enable_common_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("local_service_enable_expand_events", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("local_service_event_sample_rate_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_service_image_url_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_service_inflater_opt_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_service_lynx_image_element_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("local_service_page_preload_for_album_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_service_page_preload_for_album_xml_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_service_page_preload_for_gallery_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_service_page_preload_for_map_detail_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_service_page_preload_for_reviews_landing_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_service_pass_params_biz_params_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The _v2 key differs from its predecessor in both value and third flag, true/false
        // against false/true. Each key is a separate entry, and neither affects the other here.
        CONFIG_ITEMS.put("local_service_pass_params_biz_params_opt_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("local_service_pass_through_param_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_btm_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_global_props_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_ability_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // This is the only FLOAT entry. The f suffix makes 0.001f a float literal, which selects
        // the Float.valueOf(float) overload. Written as 0.001, it would be a double, and
        // Float.valueOf would not accept it.
        CONFIG_ITEMS.put("local_service_passthrough_params_init_tech_track_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.001f), false, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_poi_schema_revert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_rules_default_opt_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_rules_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_params_rules_x_search", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_store_uuid_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("local_service_passthrough_unzip_params_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("local_service_poi_container_btm_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_service_poi_url_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("local_skip_select_birate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("local_sound_entrance_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry passes null instead of a number; null fits any reference type, so the
        // line compiles despite the INT kind. Any reader that unboxes this value to int must check
        // for null first, or unboxing will throw NullPointerException.
        CONFIG_ITEMS.put("local_video_cache_max_age", new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        // Follows the same null-for-INT pattern as local_video_cache_max_age. These two are the
        // only INT entries without a numeric value.
        CONFIG_ITEMS.put("local_video_cache_max_length", new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        CONFIG_ITEMS.put("local_video_player_manager_ensure_restore_data_state_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("locale_match_automatically", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 8192 is the largest INT literal registered here. It stays well inside int range, so
        // boxing to Integer is exact.
        CONFIG_ITEMS.put("localserver_file_extend_size", new ConfigItem(SaveConfigType$ConfigType.INT, 8192, true, false, false));
        // The comma-separated text is stored as one String. Nothing in this class splits or checks
        // it, so any parsing is done by the code that reads the item.
        CONFIG_ITEMS.put("localtest_effect_inhouse_property", new ConfigItem(SaveConfigType$ConfigType.STRING, "1,2,3,4,5", true, false, false));
        CONFIG_ITEMS.put("location_account_event_source", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("location_cert_signals_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_compliance_jsb_pass_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("location_control_new_flow_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("location_control_new_flow_fallback_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("location_control_refine_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_controller_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is an OBJECT entry with a null value and the third flag false, the same combination
        // as the neighbouring location_popup_config and location_regions_config.
        CONFIG_ITEMS.put("location_dynamic_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("location_force_h3_under_s", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("location_in_app_precise_consent", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_init_auto_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_m_precise_experiment2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_perf_tracker_ext", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("location_performance_tracker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("location_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("location_popup_migration_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("location_popup_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_regions_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("location_sdk_async_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("location_sdk_cache_ttl_range", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("location_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_sdk_control_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("location_sdk_new_banner_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A STRING kind with a false third flag. It sits between two INT entries for the same
        // location_sdk_new_ prefix, which pass 0.
        CONFIG_ITEMS.put("location_sdk_new_dialog_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        CONFIG_ITEMS.put("location_sdk_new_dialog_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the last key in the ordering. Because entries run in ascending order, a key
        // sorting after location_service_management would be appended after this line.
        CONFIG_ITEMS.put("location_service_management", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }
}
