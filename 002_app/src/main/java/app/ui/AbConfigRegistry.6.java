/*
 * Builds one static lookup table from config key strings to ConfigItem descriptors. Each
 * descriptor holds a SaveConfigType.ConfigType tag, a value paired with that tag, and three
 * boolean flags whose meaning is defined by ConfigItem. Two static methods fill the public
 * configItems map with 100 put calls each, giving 200 distinct keys in ascending string order. The
 * first method covers my_music_entrance_duration_config through network_effects_compress, and the
 * second covers the rest. The map starts empty, so entries exist only after a register method has
 * run; the two calls may come in either order because their key sets do not overlap.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items for music, nearby, network and notice settings into the shared configItems map.
public final class AbConfigRegistry {

    /**
     * Both register methods and any outside reader share this map, since the field is public.
     * final fixes only the reference, so the HashMap contents stay mutable. HashMap is
     * unsynchronized, so filling it on one thread while another reads it needs outside
     * coordination. With the default capacity of 16 and load factor of 0.75, the table grows as it
     * fills: 100 entries leave it at 256 buckets (threshold 192), and the 193rd entry doubles it
     * to 512.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first 100 entries, keys ascending from my_music_entrance_duration_config to
     * network_effects_compress, which includes need_, net_ and network_ keys as well as music and
     * nearby ones. Each put replaces any earlier entry for the same key with a fresh ConfigItem,
     * so running it twice leaves the size at 100 and just swaps in new instances. It never clears
     * entries added by registerNetworkItems.
     */
    public static void registerMusicAndNearbyItems() {
        // Every OBJECT item in both methods is built with null as its paired value, so code that
        // uses that value directly must handle null rather than expect an object.
        configItems.put("my_music_entrance_duration_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The int literal 0 autoboxes to Integer, matching the INT tag. Every INT entry in this
        // class passes an int literal, so each paired value is an Integer (here
        // Integer.valueOf(0)).
        configItems.put("my_music_entrance_full_launch_opt_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("my_music_guide_image_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("my_music_non_ttm_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("my_music_non_ttm_region_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("my_music_ttm_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("my_music_ui_style_version", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("my_profile_recommend_card_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // BOOLEAN items pass a boolean literal that autoboxes to Boolean. Most pass false, so the
        // few built with true, such as the next line, are the ones to check when a different
        // paired value is suspected.
        configItems.put("myna_debug_log_performance_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("myna_enable_leaf_flatten_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Unlike the OBJECT items above it in this method, this one passes true as its third
        // argument. The three flags are per-key literals with no shared default in this class, so
        // editing one changes only that key's ConfigItem.
        configItems.put("myna_flatten_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("myna_forest_x_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("myna_full_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The fourth argument is true here and also for myna_so_loader_init,
        // narrow_top_tab_text_percent, native_mem_dex_reclaim_delay and the three
        // navigation_scene_ keys. Every other entry in this method passes false there.
        configItems.put("myna_global_config_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("myna_layout_precision_enhanced", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("myna_legacy_forest_cdn_request", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("myna_share_render_context", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("myna_so_loader_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("narrow_screen_adaption_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("narrow_top_tab_text_percent", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("native_mem_dex_reclaim_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("native_mem_dex_reclaim_config_v4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("native_mem_dex_reclaim_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("native_prefetch_shopTab_diff_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("navigation_monitor_v1", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("navigation_scene_config_filter", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("navigation_scene_only_dispatch_to_top_sceneWindowInsets", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("navigation_scene_use_extra_view_to_blockgesture", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // This and the following nearby_add_friends_ INT items carry 5000, 10000, 2, 5300, 500, 1
        // and 3000. Each is stored as an Integer exactly as written, with no unit conversion or
        // range check here, so a reader gets the literal.
        configItems.put("nearby_add_friends_ble_connect_interval_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 5000, true, false, false));
        // HashMap matches keys with String.equals, so a lookup must use this spelling character
        // for character or it finds nothing. A put under any other spelling would create a second,
        // separate entry.
        configItems.put("nearby_add_friends_ble_exxpiration_duration_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 10000, true, false, false));
        configItems.put("nearby_add_friends_ble_max_queue_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("nearby_add_friends_ble_prune_interval_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 5300, true, false, false));
        configItems.put("nearby_add_friends_ble_scan_process_interval_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 500, true, false, false));
        configItems.put("nearby_add_friends_ble_simu_connection_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("nearby_add_friends_network_connect_interval_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 3000, true, false, false));
        configItems.put("nearby_change_region_cache_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_change_region_preload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is an OBJECT item with the third flag true, like most of the nearby_ OBJECT items.
        // The exceptions are nearby_default_tab_name, nearby_tab_revamp_config and
        // nearby_tab_track_config, which pass false.
        configItems.put("nearby_chunk_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_cover_overlay_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_cover_video_first_screen_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_cover_video_slide_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_default_tab_name", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("nearby_disable_inner_feed_scroll", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_double_column_cache_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("nearby_double_column_preload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("nearby_duplication_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_fake_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // nearby_feed_loadmore_count is INT with 4, while nearby_feed_request_count on the next
        // line is OBJECT with null. The two similar names are therefore read through different
        // types.
        configItems.put("nearby_feed_loadmore_count", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("nearby_feed_request_count", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_first_load_by_cache", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_init_load_data_opt_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_inner_feed_preload_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("nearby_large_screen_adapt_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_location_authorization_card_index", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("nearby_location_authorization_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("nearby_max_big_marker_count", new ConfigItem(SaveConfigType.ConfigType.INT, 40, true, false, false));
        configItems.put("nearby_max_small_marker_count", new ConfigItem(SaveConfigType.ConfigType.INT, 40, true, false, false));
        configItems.put("nearby_move_auto_refresh_map", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("nearby_negative_feedback_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A STRING item is paired with a String literal, so the Java class of the paired value
        // lines up with the tag, as it does for the INT, LONG, DOUBLE and BOOLEAN items.
        configItems.put("nearby_outflow_request_strategy_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("nearby_performance_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_precise_experiment_test", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_preload_remove_expire_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_preload_tab_trigger_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("nearby_render_track_duration_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_replace_unexposed_cards", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_second_refresh_unblock", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_smart_load_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // nearby_tab passes false as its third flag while its neighbours on both sides pass true,
        // so copying a neighbouring line as a template would change that flag.
        configItems.put("nearby_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("nearby_tab_name_key", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("nearby_tab_rename_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nearby_tab_revamp_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("nearby_tab_track_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("nearby_tool_grid_arch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("need_call_user_agreement_and_ugc_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("need_disable_save_load_template_deferred", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("need_hq_photo_boost_banner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // need_pre_load is built with 1 rather than 0 and with false as its third flag, which sets
        // it apart from most INT items in this class.
        configItems.put("need_pre_load", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        // The fifth argument is true here, the only such entry in this method. In
        // registerNetworkItems it is true for five more keys.
        configItems.put("need_sms_consent_during_sign_in", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("need_support_ba_account", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The net_ and network_ keys continue into registerNetworkItems, because this method stops
        // at network_effects_compress. A search for a network_ key must look in both methods.
        configItems.put("net_background_request_filter", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_ca_store_update", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("net_common_time_out", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_dispatch_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_func_opt_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("net_opt_switches", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("net_origin_tracing_paths", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("net_pre_connect_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_repeat_request_filter", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_risky_retry_report_biz_exception", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_risky_retry_request_filter", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("net_scheduler_block_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("net_scheduler_block_error_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("net_test_switches", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("network_add_priority_region", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // STRING_ARRAY appears only once in this class. Like OBJECT, it is paired with null rather
        // than an empty array, so a reader of the paired value has to allow for null.
        configItems.put("network_backend_api_caller_opt_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("network_common_params_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("network_disable_cronet_fallback", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // Last put of the first method; network_feed_performance_optimize, the next key in sort
        // order, opens registerNetworkItems. HashMap keeps no insertion order, so the sorted
        // layout only helps readers find a key and has no effect on lookups.
        configItems.put("network_effects_compress", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Adds the other 100 entries, keys ascending from network_feed_performance_optimize to
     * notification_setting_page_auth_guide_auto_dismiss_count. The range spans the network_, new_,
     * newlego_, nle_, non_, notice_ and notification_ groups among others. It follows the same put
     * semantics as registerMusicAndNearbyItems: repeat calls replace entries and nothing is
     * cleared. No key is shared with that method, so after both run the map holds 200 entries.
     */
    public static void registerNetworkItems() {
        // This item and network_standard_ui_experiment are INT items paired with 2 rather than 0.
        // The number is stored as written.
        configItems.put("network_feed_performance_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("network_monitor_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("network_monitor_manager_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The L suffix makes the literal a long, which autoboxes to Long and matches the LONG tag.
        // Written as 15000, it would box to Integer, and the paired object's class would disagree
        // with the declared type.
        configItems.put("network_notice_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 15000L, true, false, false));
        configItems.put("network_report_all_error", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("network_set_rxjava_error_handler", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("network_smart_slice_model", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("network_speed_mode_precise", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("network_speed_mode_ui_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("network_standard_ui_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("network_tnc_load_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The fourth argument is true here. Besides this key, only
        // not_clear_hierarchy_data_when_destroy sets it in this method.
        configItems.put("new_bottom_tab_icon2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("new_dark_mode_color_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("new_dislike_reasons", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("new_duration_calculation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Declared STRING, so "0" is kept as text, not a number. A reader wanting a number must
        // parse it, and comparing such values as Strings orders "10" before "9".
        configItems.put("new_filter_guide_tooltip_version", new ConfigItem(SaveConfigType.ConfigType.STRING, "0", false, false, false));
        configItems.put("new_follower_notification_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("new_follower_notification_setting_on_profile", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("new_fps_monitor_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("new_hashtag_regex", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("new_helpcenter_name_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the one STRING item in the class paired with a non-empty, non-numeric literal.
        // The text is stored verbatim and not checked here.
        configItems.put("new_helpcenter_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://setting/reportproblem/home", true, false, false));
        configItems.put("new_maf_notification_day_interval_setting_on_ffp", new ConfigItem(SaveConfigType.ConfigType.INT, 4, false, false, false));
        configItems.put("new_maf_notification_setting_on_ffp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("new_nqe_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("new_release_guide_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("new_release_music_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("new_safety_center_link", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("new_share_guide_daily_flip_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 7, false, false, false));
        configItems.put("new_tako_icon", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("new_tako_onboarding_show_debug_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("new_user_activity_monitor_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("new_user_favorite_full_reversal_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This key, its _v2 variant, new_user_first_launch_ab_defaults, new_user_popup_reverse and
        // new_user_report_to_slardar are the entries in this method built with the fifth argument
        // true. new_user_rec_card_protect sits between them and keeps it false.
        configItems.put("new_user_feed_swipe_up_guide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("new_user_feed_swipe_up_guide_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("new_user_first_launch_ab_defaults", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("new_user_popup_reverse", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("new_user_rec_card_protect", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("new_user_report_to_slardar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("new_version_journey_reverse", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The newlego_ group repeats one shape, BOOLEAN false with flags true, false, false. The
        // exception is newlego_strategy_v3, which is OBJECT with null.
        configItems.put("newlego_enable_push_entry_engine", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_enable_startup_engine_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_migrate_attach_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_migrate_core_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_migrate_create_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_migrate_tasks", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_pgo_big_memory_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("newlego_strategy_v3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Among the BOOLEAN items built with true, this one and nickname_uniq_vbadge_users_android
        // keep the third flag true. network_set_rxjava_error_handler and
        // new_user_activity_monitor_enable, for example, set it false.
        configItems.put("news_anchor_status_approval_toggle", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("nickname_frequency_interval_days", new ConfigItem(SaveConfigType.ConfigType.INT, 7, false, false, false));
        configItems.put("nickname_uniq_vbadge_users_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("nickname_v_badge_user_reservation_time_weeks", new ConfigItem(SaveConfigType.ConfigType.INT, 2, false, false, false));
        configItems.put("nimble_gecko_thread_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("nimble_ia_image_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("nimble_image_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("nimble_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("nle_api_thread_check_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // DOUBLE appears only once in this class. 0.0d boxes to Double, matching the tag, whereas
        // a bare 0 would box to Integer.
        configItems.put("nle_api_thread_sampling_prob", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, 0.0d, true, false, false));
        configItems.put("nle_api_time_cost_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_bgm_track_check_extended", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("nle_commit_render_statistics", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("nle_debug_tool_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_disable_model_print_in_data_update", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_enable_global_effect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_enable_native_logger", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_so_avoid_load", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_so_ignore_load_nle_media_so", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nle_so_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("nle_text_skip_rich_canvas_layout_on_restore", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("nlg_creators", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("no_buffering_update", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("no_cart_feed_video_find_more", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("no_network_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("no_rsp_when_launch_tako_account", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("non_ec_creator_sv_should_enable_schedule_post", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("non_live_gifting_viewer_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("non_moving_expand_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("non_personalized_assem_leak_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("non_personalized_feed_default_value", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // non_personalized_feeds and non_personalized_feeds_friend are separate keys. HashMap
        // treats a key that extends another as unrelated, so nothing links them by prefix.
        configItems.put("non_personalized_feeds", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("non_personalized_feeds_friend", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("non_personalized_suggested_accounts", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("non_standard_ad_music_list_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("non_supporting_photo_upload_bar_met_child_effect", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Besides new_bottom_tab_icon2, this is the only entry in this method with the fourth
        // argument true. It uses the same BOOLEAN false, true, true, false pattern as
        // myna_global_config_init and myna_so_loader_init in the first method.
        configItems.put("not_clear_hierarchy_data_when_destroy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("not_close_comment_when_paused", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("notice_agg_second_line_server_driven", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // This is the second LONG item in the class. 0L keeps the boxed value a Long, for the same
        // reason as network_notice_time.
        configItems.put("notice_close_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, false, false, false));
        configItems.put("notice_collapsibility", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("notice_count_bubble_show_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // notice_error_report is INT with 2 and passes false as its third flag, unlike most INT
        // items, which pass true.
        configItems.put("notice_error_report", new ConfigItem(SaveConfigType.ConfigType.INT, 2, false, false, false));
        configItems.put("notice_error_report_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("notice_permission_ger_activity_from_mutable_context", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("notice_photo_comment_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // 72 is stored as Integer 72 verbatim, and nothing here limits its range.
        configItems.put("notice_report_boot_rate", new ConfigItem(SaveConfigType.ConfigType.INT, 72, true, false, false));
        configItems.put("notification_channel_clean_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("notification_channel_clean_exclude", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("notification_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("notification_setting_page_auth_guide_auto_dismiss", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Last of the 200 puts. Once both methods have run, configItems.size() is 200, and under
        // default sizing the HashMap table has grown to 512 buckets.
        configItems.put("notification_setting_page_auth_guide_auto_dismiss_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }
}
