/*
 * Holds two lookup tables for live-room settings and fills each one with a fixed set of entries
 * the first time its getter finds it empty. getScopeValues maps each setting key string to a
 * ScopeValue group. getSettingModels maps a fully qualified class-name string to a
 * LiveSettingModel built from that same setting key, a type-name string and a default wrapped in
 * q. Both tables cover the same 132 setting keys in the same order, so the key carried inside a
 * model can be used to look up its group in the scope table. Both getters return the shared field
 * itself, not a copy. Neither getter calls the other, so they can be called in any order, or only
 * one of them.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.q;

import java.util.HashMap;

/**
 * The class has no constructor logic. Both tables start empty and are populated only through their
 * getters, so code that reads a public field directly before its getter has run sees an empty map.
 */
public final class LiveSettingsRegistry {

    /**
     * Keyed by a fully qualified class-name string; each value holds a setting key, a type-name
     * string and a default. The initial capacity of 132 equals the number of entries
     * getSettingModels adds. HashMap rounds that up to a 256-slot table with a resize threshold of
     * 192 at the default 0.75 load factor, so the one-time fill never rehashes. The field is
     * public and mutable, so code outside this class can add or remove entries and so change what
     * the getter decides.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(132);
    /**
     * Keyed by the raw setting key string. It is sized like settingModels: 132 requested gives 256
     * slots and a threshold of 192. Against exactly 132 entries, that leaves room for 60 more
     * before the table would grow.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(132);

    /**
     * Returns the setting-key to ScopeValue table, filling it on the first call that finds it
     * empty. Every call returns the same map object, and later calls do nothing beyond the size
     * check. Because the result is the field and not a copy, a caller that adds or removes entries
     * changes what every other caller sees. If a caller empties the map completely, the next call
     * reloads all 132 defaults.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        // The guard tests emptiness rather than a separate loaded flag. If any code, including
        // outside code writing to the public field, has put even one entry in first, none of the
        // defaults below are loaded. An empty map is the only state that starts the fill.
        if (scopeValues.size() > 0) {
            /*do nothing*/
        } else {
            // Each entry is a plain put with a distinct key, so each key maps to exactly one
            // group. The keys run in the same order as the models in getSettingModels, which lets
            // the two lists be checked side by side. When a setting is added or removed, change
            // both lists with the identical key string.
            scopeValues.put("live_enter_room_update_config", ScopeValue.WATCHLIVE);
            scopeValues.put("live_enable_live_journey_task_report", ScopeValue.BROADCAST);
            scopeValues.put("live_download_enable", ScopeValue.BROADCAST);
            scopeValues.put("ttlh_enable_thread_priority_opt", ScopeValue.BROADCAST);
            scopeValues.put("live_preview_non_play_event_exp", ScopeValue.WATCHLIVE);
            scopeValues.put("live_gurd_patterns", ScopeValue.HYBRID);
            // From here through mg_rust_tracker_setup, 14 consecutive keys share the LINKMIC
            // group. They include the two alog_to_applog keys, whose names do not start with
            // linkmic, which shows the group is assigned per key here and not derived from the key
            // text.
            scopeValues.put("linkmic_layout_full_link_report", ScopeValue.LINKMIC);
            scopeValues.put("livesdk_linkmic_multi_guest_layout_view_optimize", ScopeValue.LINKMIC);
            scopeValues.put("live_match_opt_ntp_setting", ScopeValue.LINKMIC);
            scopeValues.put("live_match_time_opt_settings", ScopeValue.LINKMIC);
            scopeValues.put("alog_to_applog_switch", ScopeValue.LINKMIC);
            scopeValues.put("alog_to_applog_regular", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_link_injector_fallback_setting", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_link_injector_scope_optimize", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_play_opt_config", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_playbook_config", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_playbook_non_multiguest_config", ScopeValue.LINKMIC);
            scopeValues.put("livesdk_ls_watch_linkmic_settings", ScopeValue.LINKMIC);
            scopeValues.put("read_live_studio_room_ab_params", ScopeValue.LINKMIC);
            scopeValues.put("mg_rust_tracker_setup", ScopeValue.LINKMIC);
            // This is the only MESSAGE entry in the table. Its model in getSettingModels declares
            // the type string Map<String, Float>.
            scopeValues.put("live_message_reach_sampling", ScopeValue.MESSAGE);
            // Seven consecutive OTHER keys follow, covering the adapt-strategy and chain-monitor
            // settings. The run is broken by live_cpu_memory_opt, which is PERFORMANCE even though
            // its model's class name sits under an other package, and then OTHER resumes for five
            // more keys.
            scopeValues.put("live_adapt_strategy_pitaya_params", ScopeValue.OTHER);
            scopeValues.put("live_adapt_strategy_add_params", ScopeValue.OTHER);
            scopeValues.put("live_adapt_strategy_init_default_value", ScopeValue.OTHER);
            scopeValues.put("live_adapt_strategy_params_disable_list_anchor", ScopeValue.OTHER);
            scopeValues.put("live_adapt_strategy_params_disable_list_audience", ScopeValue.OTHER);
            scopeValues.put("live_adapt_strategy_add_params_anchor", ScopeValue.OTHER);
            scopeValues.put("live_chain_monitor_exclude_error_codes", ScopeValue.OTHER);
            // The group here does not follow the package path of the model's class name. Deciding
            // a key's group means reading this table, not the class name stored in settingModels.
            scopeValues.put("live_cpu_memory_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("ec_inner_opt_mode", ScopeValue.OTHER);
            scopeValues.put("ttlive_slardar_uid_report_opt", ScopeValue.OTHER);
            scopeValues.put("live_so_monitor_filter", ScopeValue.OTHER);
            scopeValues.put("live_test_skip_aab_check", ScopeValue.OTHER);
            // live_thread_priority_fix is the only FEED entry. Its model's class name also sits in
            // the other package, which is a second case where the package path and the group
            // differ.
            scopeValues.put("live_thread_priority_fix", ScopeValue.FEED);
            // A long PERFORMANCE stretch starts here. It is interrupted by single BROADCAST or
            // WATCHLIVE keys, so a scan for one group has to visit the whole map rather than a
            // contiguous range.
            scopeValues.put("live_anchor_anr_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_anchor_anr_opt_refresh_gap", ScopeValue.PERFORMANCE);
            // BROADCAST keys are not contiguous. They appear near the top, here, and in two later
            // runs, so the group of a key has to be looked up individually.
            scopeValues.put("live_anr_opt_scene", ScopeValue.BROADCAST);
            // live_app_log_common_params and live_video_view_getter_leak_fix are WATCHLIVE
            // although their models live in the performance package.
            scopeValues.put("live_app_log_common_params", ScopeValue.WATCHLIVE);
            scopeValues.put("live_video_view_getter_leak_fix", ScopeValue.WATCHLIVE);
            scopeValues.put("live_broadcast_log_block_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_broadcast_log_block_total_time", ScopeValue.PERFORMANCE);
            scopeValues.put("live_broadcast_log_block_interval_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_click_exit_room_cohost_enable", ScopeValue.PERFORMANCE);
            scopeValues.put("live_click_exit_room_destroy_scatter", ScopeValue.PERFORMANCE);
            scopeValues.put("live_click_exit_room_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_click_exit_room_opt_v2", ScopeValue.PERFORMANCE);
            scopeValues.put("live_click_exit_room_player_opt_list", ScopeValue.PERFORMANCE);
            scopeValues.put("live_consuming_fun_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_core_event_for_reco_tag_config", ScopeValue.WATCHLIVE);
            scopeValues.put("live_destroy_scatter_fallback_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_downgrade_memo_leak_fix", ScopeValue.WATCHLIVE);
            scopeValues.put("live_downgrade_thread_map", ScopeValue.PERFORMANCE);
            // Three consecutive BROADCAST keys sit inside a PERFORMANCE stretch. Their models are
            // in the performance package, so package path and group disagree here as well.
            scopeValues.put("live_enable_slardar_allow_list", ScopeValue.BROADCAST);
            scopeValues.put("live_enable_slardar_exemption_setting", ScopeValue.BROADCAST);
            scopeValues.put("live_enable_slardar", ScopeValue.BROADCAST);
            scopeValues.put("live_enable_time_cost", ScopeValue.PERFORMANCE);
            scopeValues.put("live_enter_room_click_perf_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_exit_room_report", ScopeValue.PERFORMANCE);
            scopeValues.put("live_watch_yield_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_watch_gc_yield_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_watch_protect_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_preview_yield_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_static_nice_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_host_applog_opt", ScopeValue.PERFORMANCE);
            // The three host-charge keys are BROADCAST, while the host preview power key right
            // after them goes back to PERFORMANCE.
            scopeValues.put("live_host_charge_settings", ScopeValue.BROADCAST);
            scopeValues.put("live_host_charge_settings_only_video_type", ScopeValue.BROADCAST);
            scopeValues.put("live_host_charge_test_settings", ScopeValue.BROADCAST);
            scopeValues.put("live_host_preview_power_cache_interval", ScopeValue.PERFORMANCE);
            scopeValues.put("live_iap_monitor_slardar_white_list", ScopeValue.BROADCAST);
            scopeValues.put("live_interact_layer_check_report", ScopeValue.PERFORMANCE);
            scopeValues.put("live_interact_reuse_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_like_exit_intercept", ScopeValue.PERFORMANCE);
            scopeValues.put("live_log_thread_pool_opt", ScopeValue.PERFORMANCE);
            // Four consecutive PERFORMANCE keys for the CPU-rate measurements follow. Their models
            // mix boolean and int types even though they share one group.
            scopeValues.put("live_mt_enable_cpu_rate", ScopeValue.PERFORMANCE);
            scopeValues.put("live_mt_enable_cpu_speed_rate", ScopeValue.PERFORMANCE);
            scopeValues.put("live_mt_enable_instant_cpu_rate", ScopeValue.PERFORMANCE);
            scopeValues.put("live_mt_enable_use_proc_file_cpu_rate", ScopeValue.PERFORMANCE);
            scopeValues.put("live_host_performance_score_report", ScopeValue.PERFORMANCE);
            scopeValues.put("live_play_full_link_perf_logger_exp", ScopeValue.PERFORMANCE);
            scopeValues.put("webcast_live_sdk_thread_priority_opt_2", ScopeValue.PERFORMANCE);
            scopeValues.put("live_pull_sdk_get_data_interval", ScopeValue.PERFORMANCE);
            scopeValues.put("live_quick_return_log", ScopeValue.PERFORMANCE);
            scopeValues.put("live_quick_return_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("watch_thread_runnable_block_config", ScopeValue.PERFORMANCE);
            // live_sei_list_max_size is WATCHLIVE although it is surrounded by PERFORMANCE keys.
            // Its model has an int default of 40.
            scopeValues.put("live_sei_list_max_size", ScopeValue.WATCHLIVE);
            scopeValues.put("setting_cache_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("setting_to_json_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_target_thread_cache_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_thread_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_user_widget_oom", ScopeValue.PERFORMANCE);
            scopeValues.put("live_watchdog_stop_delay_duration", ScopeValue.PERFORMANCE);
            scopeValues.put("live_watch_room_block_config", ScopeValue.PERFORMANCE);
            scopeValues.put("live_widget_exit_room_opt", ScopeValue.PERFORMANCE);
            scopeValues.put("live_widget_min_load", ScopeValue.PERFORMANCE);
            scopeValues.put("live_widget_min_load_v2", ScopeValue.PERFORMANCE);
            scopeValues.put("live_widget_min_load_v3", ScopeValue.PERFORMANCE);
            scopeValues.put("main_thr_perf_collect_enable", ScopeValue.PERFORMANCE);
            scopeValues.put("live_performance_sample_report_opt", ScopeValue.PERFORMANCE);
            // widget_custom_load_opt starts a run of three ROOMFUNCTION keys. Its model is
            // declared under the performance package, while the next two come from roomfunction.
            scopeValues.put("widget_custom_load_opt", ScopeValue.ROOMFUNCTION);
            scopeValues.put("live_ntp_server_url", ScopeValue.ROOMFUNCTION);
            scopeValues.put("live_user_preview_ui_opt", ScopeValue.ROOMFUNCTION);
            // live_api_zti_config maps to OTHER although its model's class name is in a security
            // package.
            scopeValues.put("live_api_zti_config", ScopeValue.OTHER);
            scopeValues.put("live_message_list_sub_capsule_audience_filter_allow_scenes", ScopeValue.OTHER);
            scopeValues.put("ttlive_show_subscribe", ScopeValue.OTHER);
            // From here to the end, most keys are WATCHLIVE. The drawer, boost and success-message
            // keys and 2k_sdk_key are OTHER, and live_user_request_refactor and
            // live_epi_expand_lifecycle are ROOMFUNCTION.
            scopeValues.put("live_anchor_avatar_preload", ScopeValue.WATCHLIVE);
            scopeValues.put("live_black_screen_self_heal_exp", ScopeValue.WATCHLIVE);
            scopeValues.put("live_drm_monitor_setting", ScopeValue.WATCHLIVE);
            scopeValues.put("tt_live_drawer_follow_experiment", ScopeValue.OTHER);
            scopeValues.put("live_enter_room_boost_enable", ScopeValue.OTHER);
            scopeValues.put("live_enter_room_success_msg_opt_enable", ScopeValue.OTHER);
            scopeValues.put("live_feed_strategy_enter_disable_do_enter", ScopeValue.WATCHLIVE);
            scopeValues.put("live_full_link_quick_scroll_fix", ScopeValue.WATCHLIVE);
            scopeValues.put("ttlive_game_multi_stream_watch_live", ScopeValue.WATCHLIVE);
            scopeValues.put("live_inner_media_list_transmission", ScopeValue.WATCHLIVE);
            scopeValues.put("key_api_success_rate_opt", ScopeValue.WATCHLIVE);
            scopeValues.put("live_leave_room_enter_controller_reset_fix", ScopeValue.WATCHLIVE);
            scopeValues.put("live_prepull_reentry_remap_exp", ScopeValue.WATCHLIVE);
            scopeValues.put("live_release_player_exp", ScopeValue.WATCHLIVE);
            scopeValues.put("live_repetition_show_ttl", ScopeValue.WATCHLIVE);
            scopeValues.put("live_room_enter_message_opt", ScopeValue.WATCHLIVE);
            scopeValues.put("live_room_scroll_end_log_sample", ScopeValue.WATCHLIVE);
            scopeValues.put("live_user_center_init_opt", ScopeValue.WATCHLIVE);
            scopeValues.put("live_view_pager_landing_frame_fix", ScopeValue.WATCHLIVE);
            scopeValues.put("ttlive_swap_multi_stream_data", ScopeValue.WATCHLIVE);
            scopeValues.put("enter_room_version", ScopeValue.WATCHLIVE);
            scopeValues.put("live_slardar_concurrent_queue", ScopeValue.WATCHLIVE);
            scopeValues.put("add_live_slardar_tag", ScopeValue.WATCHLIVE);
            // A key that starts with a digit is still an ordinary string key. Nothing here parses
            // or validates the key format.
            scopeValues.put("2k_sdk_key", ScopeValue.OTHER);
            scopeValues.put("live_user_request_refactor", ScopeValue.ROOMFUNCTION);
            scopeValues.put("perf_milo_receiver_setting", ScopeValue.WATCHLIVE);
            scopeValues.put("live_epi_expand_lifecycle", ScopeValue.ROOMFUNCTION);
            // This is the last of 132 entries, matching the 132 passed to the HashMap constructor.
            // Adding entries beyond 192 in total would cause one resize during the first fill.
            scopeValues.put("live_opt_dedup_room_exp", ScopeValue.WATCHLIVE);
        }
        // Both paths, freshly filled or already filled, return the shared field, so callers always
        // get the same map instance.
        return scopeValues;
    }

    /**
     * Returns the class-name to LiveSettingModel table, filling it on the first call that finds it
     * empty. It follows the same emptiness rule and returns the same shared instance, as
     * getScopeValues does. Each model carries the setting key also used in the scope table, a type
     * name as a string, and a default built with q from a Java literal. Some models are flagged
     * with setCacheNoUpdate(true) before being stored; the others keep whatever state
     * LiveSettingModel gives them on construction.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        // As in getScopeValues, one existing entry of any kind skips every default below. If the
        // map is cleared, the next call builds brand-new LiveSettingModel objects, so references
        // kept from an earlier fill are no longer the ones stored in the table.
        if (settingModels.size() > 0) {
            /*do nothing*/
        } else {
            Object ignored = q.LLJILLL;
            // Flagged entries follow this pattern: build the model in a local, call
            // setCacheNoUpdate(true), then store it. The flag is set before the put, so no reader
            // of the map can see this model unflagged. Structured types such as this one are named
            // by a bare type string and get a default built from an empty string instead of a
            // typed value.
            LiveSettingModel liveSettingModel9 = new LiveSettingModel("live_enter_room_update_config", "LiveEnterRoomUpdateConfig", new q(""));
            liveSettingModel9.setCacheNoUpdate(true);
            // The map key is the fully qualified class name as a string, not a Class object.
            // Lookups must pass exactly this text, and the stored key differs from the setting key
            // inside the model.
            settingModels.put("com.bytedance.android.livesdk.chatroom.bl.enterroomboost.LiveEnterRoomUpdateSetting", liveSettingModel9);
            // Unflagged entries are built and stored in one expression. Boolean settings use the
            // type string boolean and a default built from a boolean literal, here false.
            settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableLiveJourneyTaskReport", new LiveSettingModel("live_enable_live_journey_task_report", "boolean", new q(false)));
            // Int settings pair the type string int with an int literal. live_download_enable
            // starts at 0 and the next setting starts at 1, so defaults are not uniformly zero or
            // false.
            settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayDownloadSetting", new LiveSettingModel("live_download_enable", "int", new q(0)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TTLHEnableThreadPrioritySettings", new LiveSettingModel("ttlh_enable_thread_priority_opt", "int", new q(1)));
            // Flagged and unflagged models alternate throughout the method. Whether
            // setCacheNoUpdate(true) is called is decided per setting, not per group or per type.
            LiveSettingModel liveSettingModel10 = new LiveSettingModel("live_preview_non_play_event_exp", "boolean", new q(false));
            liveSettingModel10.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LivePreviewNonPlayEventLogSetting", liveSettingModel10);
            // Array-typed settings name their type as java.lang.String[] but, like structured
            // types, get a default built from an empty string rather than from an array.
            settingModels.put("com.bytedance.android.livesdk.livesetting.hybrid.LiveGurdPatternsSetting", new LiveSettingModel("live_gurd_patterns", "java.lang.String[]", new q("")));
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkmicLayoutFullLinkReportSetting", new LiveSettingModel("linkmic_layout_full_link_report", "boolean", new q(true)));
            LiveSettingModel liveSettingModel11 = new LiveSettingModel("livesdk_linkmic_multi_guest_layout_view_optimize", "boolean", new q(false));
            liveSettingModel11.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicMultiGuestLayoutViewOptimizeSetting", liveSettingModel11);
            // LiveMatchOptNtpParams is another structured type string. It is stored as text and
            // gets the same empty-string default as every other non-primitive setting here.
            LiveSettingModel liveSettingModel12 = new LiveSettingModel("live_match_opt_ntp_setting", "LiveMatchOptNtpParams", new q(""));
            liveSettingModel12.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOptNtpSettings", liveSettingModel12);
            // A type string can be a short, generic-looking name such as Config. It is stored as
            // given and is not checked against any class in this method.
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.match.MatchTimeOptSetting", new LiveSettingModel("live_match_time_opt_settings", "Config", new q("")));
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicALogToAppLogSetting", new LiveSettingModel("alog_to_applog_switch", "boolean", new q(false)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicALogToAppLogRegular", new LiveSettingModel("alog_to_applog_regular", "LinkMicALogToAppLogRegularBean", new q("")));
            LiveSettingModel liveSettingModel13 = new LiveSettingModel("linkmic_link_injector_fallback_setting", "boolean", new q(false));
            liveSettingModel13.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorFallbackSetting", liveSettingModel13);
            LiveSettingModel liveSettingModel14 = new LiveSettingModel("linkmic_link_injector_scope_optimize", "boolean", new q(false));
            liveSettingModel14.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorScopeOptimizeSetting", liveSettingModel14);
            LiveSettingModel liveSettingModel15 = new LiveSettingModel("linkmic_play_opt_config", "LinkMicPlayOptConfig", new q(""));
            liveSettingModel15.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlayOptConfigSetting", liveSettingModel15);
            LiveSettingModel liveSettingModel16 = new LiveSettingModel("linkmic_playbook_config", "LinkmicPlaybookConfig", new q(""));
            liveSettingModel16.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookSetting", liveSettingModel16);
            LiveSettingModel liveSettingModel17 = new LiveSettingModel("linkmic_playbook_non_multiguest_config", "LinkmicPlaybookNonMultiGuestConfig", new q(""));
            liveSettingModel17.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookNonMultiGuestConfigSetting", liveSettingModel17);
            // Type strings may carry generic parameters in Kotlin spelling, such as
            // MutableMap<String, JsonElement>. This method treats them only as plain text.
            LiveSettingModel liveSettingModel18 = new LiveSettingModel("livesdk_ls_watch_linkmic_settings", "MutableMap<String, JsonElement>", new q(""));
            liveSettingModel18.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LivesdkLsWatchLinkmicSettingsSetting", liveSettingModel18);
            // Boolean defaults of true appear both flagged and unflagged. This one is flagged,
            // while linkmic_layout_full_link_report above defaults to true without the flag, so
            // the flag does not depend on the default.
            LiveSettingModel liveSettingModel19 = new LiveSettingModel("read_live_studio_room_ab_params", "boolean", new q(true));
            liveSettingModel19.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.ReadLiveStudioRoomABParamsSetting", liveSettingModel19);
            LiveSettingModel liveSettingModel20 = new LiveSettingModel("mg_rust_tracker_setup", "boolean", new q(true));
            liveSettingModel20.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.RustBaseTrackerSetup", liveSettingModel20);
            // Map-typed settings such as Map<String, Float> also get an empty-string default, and
            // this one is stored without the flag.
            settingModels.put("com.bytedance.android.livesdk.livesetting.message.LiveMessageReachSamplingSetting", new LiveSettingModel("live_message_reach_sampling", "Map<String, Float>", new q("")));
            // Six adapt-strategy models follow, all flagged. They mix boolean and
            // java.lang.String[] types.
            LiveSettingModel liveSettingModel21 = new LiveSettingModel("live_adapt_strategy_pitaya_params", "boolean", new q(false));
            liveSettingModel21.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsPitayaSetting", liveSettingModel21);
            LiveSettingModel liveSettingModel22 = new LiveSettingModel("live_adapt_strategy_add_params", "boolean", new q(false));
            liveSettingModel22.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting", liveSettingModel22);
            // live_adapt_strategy_init_default_value is the one adapt-strategy boolean that
            // defaults to true; its neighbours default to false.
            LiveSettingModel liveSettingModel23 = new LiveSettingModel("live_adapt_strategy_init_default_value", "boolean", new q(true));
            liveSettingModel23.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyInitDefaultSetting", liveSettingModel23);
            LiveSettingModel liveSettingModel24 = new LiveSettingModel("live_adapt_strategy_params_disable_list_anchor", "java.lang.String[]", new q(""));
            liveSettingModel24.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyParamsDisableListAnchorSetting", liveSettingModel24);
            LiveSettingModel liveSettingModel25 = new LiveSettingModel("live_adapt_strategy_params_disable_list_audience", "java.lang.String[]", new q(""));
            liveSettingModel25.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyParamsDisableListAudienceSetting", liveSettingModel25);
            LiveSettingModel liveSettingModel26 = new LiveSettingModel("live_adapt_strategy_add_params_anchor", "boolean", new q(false));
            liveSettingModel26.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAnchorAdaptStrategyAddParamsSetting", liveSettingModel26);
            // List<Int> is spelled with Int rather than Integer, another sign that the type string
            // is descriptive text only.
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveChainMonitorExcludeErrorCodesSetting", new LiveSettingModel("live_chain_monitor_exclude_error_codes", "List<Int>", new q("")));
            LiveSettingModel liveSettingModel27 = new LiveSettingModel("live_cpu_memory_opt", "CpuMemoryOptList", new q(""));
            liveSettingModel27.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveCpuMemoryOptSetting", liveSettingModel27);
            // From here to live_thread_priority_fix, the models are stored unflagged. They are
            // booleans defaulting to false, plus one string-array setting.
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEcommerceInnerSetting", new LiveSettingModel("ec_inner_opt_mode", "boolean", new q(false)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSlardarUidReportOptSetting", new LiveSettingModel("ttlive_slardar_uid_report_opt", "boolean", new q(false)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSoMonitorFilterSetting", new LiveSettingModel("live_so_monitor_filter", "java.lang.String[]", new q("")));
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTestSkipAABCheckSettings", new LiveSettingModel("live_test_skip_aab_check", "boolean", new q(false)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveThreadPriorityFix", new LiveSettingModel("live_thread_priority_fix", "boolean", new q(false)));
            // Neighbouring int settings have distinct defaults: 0 for live_anchor_anr_opt, 5000
            // for its refresh gap and 1 for live_anr_opt_scene. None of these three are flagged,
            // unlike most of the performance group that follows.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveAnchorAnrOptSetting", new LiveSettingModel("live_anchor_anr_opt", "int", new q(0)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveAnchorAnrOptRefreshGapSetting", new LiveSettingModel("live_anchor_anr_opt_refresh_gap", "int", new q(5000)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveAnrOptSceneSetting", new LiveSettingModel("live_anr_opt_scene", "int", new q(1)));
            LiveSettingModel liveSettingModel28 = new LiveSettingModel("live_app_log_common_params", "CommonParamsMergeConfig", new q(""));
            liveSettingModel28.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveAppLogCommonParamsMergeExp", liveSettingModel28);
            LiveSettingModel liveSettingModel29 = new LiveSettingModel("live_video_view_getter_leak_fix", "boolean", new q(false));
            liveSettingModel29.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveAudienceVideoViewGetterLeakFix", liveSettingModel29);
            LiveSettingModel liveSettingModel30 = new LiveSettingModel("live_broadcast_log_block_opt", "int", new q(0));
            liveSettingModel30.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockOpt", liveSettingModel30);
            // Long settings pair the type string long with an L-suffixed literal, here 10000L,
            // where an int setting would use a plain int literal. When adding a setting, keep the
            // literal's Java type matching the type string.
            LiveSettingModel liveSettingModel31 = new LiveSettingModel("live_broadcast_log_block_total_time", "long", new q(10000L));
            liveSettingModel31.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockTotalTime", liveSettingModel31);
            LiveSettingModel liveSettingModel32 = new LiveSettingModel("live_broadcast_log_block_interval_config", "LiveHostBlockTimeConfig", new q(""));
            liveSettingModel32.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockIntervalConfig", liveSettingModel32);
            // The five exit-room settings that follow are all flagged. Two are booleans, two are
            // int settings defaulting to 0, and one is a string array.
            LiveSettingModel liveSettingModel33 = new LiveSettingModel("live_click_exit_room_cohost_enable", "boolean", new q(false));
            liveSettingModel33.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomCohostEnableSetting", liveSettingModel33);
            LiveSettingModel liveSettingModel34 = new LiveSettingModel("live_click_exit_room_destroy_scatter", "boolean", new q(false));
            liveSettingModel34.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomDestroyScatterSetting", liveSettingModel34);
            LiveSettingModel liveSettingModel35 = new LiveSettingModel("live_click_exit_room_opt", "int", new q(0));
            liveSettingModel35.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptSetting", liveSettingModel35);
            LiveSettingModel liveSettingModel36 = new LiveSettingModel("live_click_exit_room_opt_v2", "int", new q(0));
            liveSettingModel36.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptV2Setting", liveSettingModel36);
            LiveSettingModel liveSettingModel37 = new LiveSettingModel("live_click_exit_room_player_opt_list", "java.lang.String[]", new q(""));
            liveSettingModel37.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomPlayerOptSetting", liveSettingModel37);
            LiveSettingModel liveSettingModel38 = new LiveSettingModel("live_consuming_fun_opt", "LiveConsumingFunOptConfig", new q(""));
            liveSettingModel38.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveConsumingFunOpt", liveSettingModel38);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveCoreEventForRecoTagConfigSetting", new LiveSettingModel("live_core_event_for_reco_tag_config", "LiveCoreEventForRecoTagConfig", new q("")));
            LiveSettingModel liveSettingModel39 = new LiveSettingModel("live_destroy_scatter_fallback_opt", "boolean", new q(false));
            liveSettingModel39.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveDestroyScatterFallbackOptSetting", liveSettingModel39);
            LiveSettingModel liveSettingModel40 = new LiveSettingModel("live_downgrade_memo_leak_fix", "boolean", new q(false));
            liveSettingModel40.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveDowngradeMemoLeakFix", liveSettingModel40);
            // MutableMap<String, Double> is another generic type string, and this one is stored
            // unflagged.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveDowngradeThreadMapSetting", new LiveSettingModel("live_downgrade_thread_map", "MutableMap<String, Double>", new q("")));
            LiveSettingModel liveSettingModel41 = new LiveSettingModel("live_enable_slardar_allow_list", "java.lang.String[]", new q(""));
            liveSettingModel41.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarAllowList", liveSettingModel41);
            // SlardarExemptionSchema is a structured type, so its default is again built from an
            // empty string.
            LiveSettingModel liveSettingModel42 = new LiveSettingModel("live_enable_slardar_exemption_setting", "SlardarExemptionSchema", new q(""));
            liveSettingModel42.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarExemptionSetting", liveSettingModel42);
            LiveSettingModel liveSettingModel43 = new LiveSettingModel("live_enable_slardar", "boolean", new q(true));
            liveSettingModel43.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarSetting", liveSettingModel43);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableTimeCostSetting", new LiveSettingModel("live_enable_time_cost", "boolean", new q(false)));
            LiveSettingModel liveSettingModel44 = new LiveSettingModel("live_enter_room_click_perf_opt", "EnterRoomClickPerfOptConfig", new q(""));
            liveSettingModel44.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomClickPerfOptSetting", liveSettingModel44);
            // Double settings wrap the literal with Double.valueOf, here 0.01, so q receives a
            // boxed Double. Float settings further down do the same with Float.valueOf.
            LiveSettingModel liveSettingModel45 = new LiveSettingModel("live_exit_room_report", "double", new q(Double.valueOf(0.01)));
            liveSettingModel45.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveExitRoomReportSetting", liveSettingModel45);
            // Several yield, protect and nice configs in a row are all flagged and all structured,
            // each with its own type string and an empty-string default.
            LiveSettingModel liveSettingModel46 = new LiveSettingModel("live_watch_yield_config", "WatchYieldConfig", new q(""));
            liveSettingModel46.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWatchYieldSetting", liveSettingModel46);
            LiveSettingModel liveSettingModel47 = new LiveSettingModel("live_watch_gc_yield_config", "WatchGcYieldConfig", new q(""));
            liveSettingModel47.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWatchGcYieldSetting", liveSettingModel47);
            LiveSettingModel liveSettingModel48 = new LiveSettingModel("live_watch_protect_config", "WatchProtectConfig", new q(""));
            liveSettingModel48.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWatchProtectSetting", liveSettingModel48);
            LiveSettingModel liveSettingModel49 = new LiveSettingModel("live_preview_yield_config", "PreviewYieldConfig", new q(""));
            liveSettingModel49.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePreviewYieldSetting", liveSettingModel49);
            LiveSettingModel liveSettingModel50 = new LiveSettingModel("live_static_nice_config", "StaticNiceConfig", new q(""));
            liveSettingModel50.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveStaticNiceSetting", liveSettingModel50);
            LiveSettingModel liveSettingModel51 = new LiveSettingModel("live_host_applog_opt", "LiveHostApplogOptConfig", new q(""));
            liveSettingModel51.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostApplogOpt", liveSettingModel51);
            LiveSettingModel liveSettingModel52 = new LiveSettingModel("live_host_charge_settings", "LiveHostChargeConfig", new q(""));
            liveSettingModel52.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeSettings", liveSettingModel52);
            LiveSettingModel liveSettingModel53 = new LiveSettingModel("live_host_charge_settings_only_video_type", "boolean", new q(false));
            liveSettingModel53.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeLiveTypeSettings", liveSettingModel53);
            // live_host_charge_test_settings is stored unflagged, unlike the two host-charge
            // models just above it.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeTestSettings", new LiveSettingModel("live_host_charge_test_settings", "LiveHostChargeTest", new q("")));
            // The int default here is 8, and the model is flagged like its host-charge neighbours.
            LiveSettingModel liveSettingModel54 = new LiveSettingModel("live_host_preview_power_cache_interval", "int", new q(8));
            liveSettingModel54.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostPreviewPowerCacheInterval", liveSettingModel54);
            LiveSettingModel liveSettingModel55 = new LiveSettingModel("live_iap_monitor_slardar_white_list", "java.lang.String[]", new q(""));
            liveSettingModel55.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveIapMonitorWhiteListSetting", liveSettingModel55);
            LiveSettingModel liveSettingModel56 = new LiveSettingModel("live_interact_layer_check_report", "boolean", new q(true));
            liveSettingModel56.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveInteractLayerCheckReportSetting", liveSettingModel56);
            LiveSettingModel liveSettingModel57 = new LiveSettingModel("live_interact_reuse_opt", "boolean", new q(true));
            liveSettingModel57.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveInteractViewReuseOptSetting", liveSettingModel57);
            LiveSettingModel liveSettingModel58 = new LiveSettingModel("live_like_exit_intercept", "LiveLikeExitInterceptConfig", new q(""));
            liveSettingModel58.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLikeExitInterceptSetting", liveSettingModel58);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLogThreadPoolOpt", new LiveSettingModel("live_log_thread_pool_opt", "boolean", new q(false)));
            // The four CPU-rate settings are unflagged and mix types: three are booleans, with
            // only this first one defaulting to true, and live_mt_enable_instant_cpu_rate is an
            // int defaulting to 1.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableCpuRateSetting", new LiveSettingModel("live_mt_enable_cpu_rate", "boolean", new q(true)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableCpuSpeedRateSetting", new LiveSettingModel("live_mt_enable_cpu_speed_rate", "boolean", new q(false)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableInstantCpuRateSetting", new LiveSettingModel("live_mt_enable_instant_cpu_rate", "int", new q(1)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableUseProcFileCpuRateSetting", new LiveSettingModel("live_mt_enable_use_proc_file_cpu_rate", "boolean", new q(false)));
            LiveSettingModel liveSettingModel59 = new LiveSettingModel("live_host_performance_score_report", "boolean", new q(true));
            liveSettingModel59.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostPerformanceScoreReport", liveSettingModel59);
            LiveSettingModel liveSettingModel60 = new LiveSettingModel("live_play_full_link_perf_logger_exp", "PlayLinkPerfSendConfig", new q(""));
            liveSettingModel60.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayFullLinkPerfSendExp", liveSettingModel60);
            // The class name and the setting key can differ widely. LivePlayThreadPrioritySettings
            // holds the key webcast_live_sdk_thread_priority_opt_2, so a lookup must use the right
            // one of the two strings for the table being read.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayThreadPrioritySettings", new LiveSettingModel("webcast_live_sdk_thread_priority_opt_2", "ThreadConfig", new q("")));
            // Another long setting, 5000L, stored without the flag.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePullSdkGetDataIntervalSettings", new LiveSettingModel("live_pull_sdk_get_data_interval", "long", new q(5000L)));
            // The float default 1.0f is boxed through Float.valueOf before q receives it.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveQuickReturnLogSetting", new LiveSettingModel("live_quick_return_log", "float", new q(Float.valueOf(1.0f))));
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveQuickReturnOptSetting", new LiveSettingModel("live_quick_return_opt", "LiveQuickReturnOptSettingConfig", new q("")));
            // watch_thread_runnable_block_config and live_watch_room_block_config further down
            // both declare the type LiveRunnableBlockConfigs, so two different keys may share one
            // type string.
            LiveSettingModel liveSettingModel61 = new LiveSettingModel("watch_thread_runnable_block_config", "LiveRunnableBlockConfigs", new q(""));
            liveSettingModel61.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomRunnableBlockMiloConfigExperiment", liveSettingModel61);
            // live_sei_list_max_size defaults to int 40 and is flagged. Its class name sits in the
            // performance package, while the scope table places the key under WATCHLIVE.
            LiveSettingModel liveSettingModel62 = new LiveSettingModel("live_sei_list_max_size", "int", new q(40));
            liveSettingModel62.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSeiListMaxSizeSetting", liveSettingModel62);
            // setting_cache_opt and setting_to_json_opt are both flagged int settings defaulting
            // to 0.
            LiveSettingModel liveSettingModel63 = new LiveSettingModel("setting_cache_opt", "int", new q(0));
            liveSettingModel63.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingCacheOptSetting", liveSettingModel63);
            LiveSettingModel liveSettingModel64 = new LiveSettingModel("setting_to_json_opt", "int", new q(0));
            liveSettingModel64.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingToJsonOptSetting", liveSettingModel64);
            LiveSettingModel liveSettingModel65 = new LiveSettingModel("live_target_thread_cache_config", "TargetThreadCacheConfig", new q(""));
            liveSettingModel65.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveTargetThreadCacheSetting", liveSettingModel65);
            LiveSettingModel liveSettingModel66 = new LiveSettingModel("live_thread_opt", "ThreadOptConfig", new q(""));
            liveSettingModel66.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveThreadOptSetting", liveSettingModel66);
            LiveSettingModel liveSettingModel67 = new LiveSettingModel("live_user_widget_oom", "boolean", new q(true));
            liveSettingModel67.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveUserWidgetOOMSetting", liveSettingModel67);
            // live_watchdog_stop_delay_duration repeats the 10000L long default of the block total
            // time but is not flagged.
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWatchDogStopDelayDurationSetting", new LiveSettingModel("live_watchdog_stop_delay_duration", "long", new q(10000L)));
            LiveSettingModel liveSettingModel68 = new LiveSettingModel("live_watch_room_block_config", "LiveRunnableBlockConfigs", new q(""));
            liveSettingModel68.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWatchRoomBlockSetting", liveSettingModel68);
            LiveSettingModel liveSettingModel69 = new LiveSettingModel("live_widget_exit_room_opt", "int", new q(0));
            liveSettingModel69.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetExitRoomOptSetting", liveSettingModel69);
            // The three widget-min-load versions are separate settings with separate keys and
            // class names. Each is a flagged int defaulting to 0, and none refers to the others.
            LiveSettingModel liveSettingModel70 = new LiveSettingModel("live_widget_min_load", "int", new q(0));
            liveSettingModel70.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSetting", liveSettingModel70);
            LiveSettingModel liveSettingModel71 = new LiveSettingModel("live_widget_min_load_v2", "int", new q(0));
            liveSettingModel71.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV2", liveSettingModel71);
            LiveSettingModel liveSettingModel72 = new LiveSettingModel("live_widget_min_load_v3", "int", new q(0));
            liveSettingModel72.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV3", liveSettingModel72);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.MainThrPerfCollectEnableSetting", new LiveSettingModel("main_thr_perf_collect_enable", "boolean", new q(false)));
            LiveSettingModel liveSettingModel73 = new LiveSettingModel("live_performance_sample_report_opt", "PerformanceSample", new q(""));
            liveSettingModel73.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.PerformanceSampleSetting", liveSettingModel73);
            // widget_custom_load_opt is modelled in the performance package, while the scope table
            // marks it ROOMFUNCTION.
            LiveSettingModel liveSettingModel74 = new LiveSettingModel("widget_custom_load_opt", "int", new q(0));
            liveSettingModel74.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetCustomLoadOptSetting", liveSettingModel74);
            // Plain string settings use the type java.lang.String with an empty-string default. In
            // the scope table this key is ROOMFUNCTION.
            settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNtpServerUrlSetting", new LiveSettingModel("live_ntp_server_url", "java.lang.String", new q("")));
            settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveProfileStyleOptimizeSetting", new LiveSettingModel("live_user_preview_ui_opt", "int", new q(0)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.security.LiveApiZtiConfigSetting", new LiveSettingModel("live_api_zti_config", "Map<String, Boolean>", new q("")));
            // The local variable names are not in sequence. Each local is used only for the flag
            // call and the put that follows, so renaming or reordering them has no effect.
            LiveSettingModel liveSettingModel = new LiveSettingModel("live_message_list_sub_capsule_audience_filter_allow_scenes", "java.lang.String[]", new q(""));
            liveSettingModel.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveSubCapsuleNotFilterSceneSetting", liveSettingModel);
            LiveSettingModel liveSettingModel75 = new LiveSettingModel("ttlive_show_subscribe", "boolean", new q(true));
            liveSettingModel75.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.ShowSubscribeSetting", liveSettingModel75);
            // live_anchor_avatar_preload is a flagged int defaulting to 0.
            LiveSettingModel liveSettingModel76 = new LiveSettingModel("live_anchor_avatar_preload", "int", new q(0));
            liveSettingModel76.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveAnchorAvatarPreloadSetting", liveSettingModel76);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveBlackScreenSelfHealExp", new LiveSettingModel("live_black_screen_self_heal_exp", "boolean", new q(false)));
            LiveSettingModel liveSettingModel77 = new LiveSettingModel("live_drm_monitor_setting", "boolean", new q(true));
            liveSettingModel77.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDRMMonitorSetting", liveSettingModel77);
            LiveSettingModel liveSettingModel78 = new LiveSettingModel("tt_live_drawer_follow_experiment", "DrawerFollow", new q(""));
            liveSettingModel78.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerFollowSetting", liveSettingModel78);
            LiveSettingModel liveSettingModel79 = new LiveSettingModel("live_enter_room_boost_enable", "LiveEnterRoomBoostConfig", new q(""));
            liveSettingModel79.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomBoostExp", liveSettingModel79);
            LiveSettingModel liveSettingModel80 = new LiveSettingModel("live_enter_room_success_msg_opt_enable", "LiveEnterRoomSuccessMsgOptConfig", new q(""));
            liveSettingModel80.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp", liveSettingModel80);
            LiveSettingModel liveSettingModel2 = new LiveSettingModel("live_feed_strategy_enter_disable_do_enter", "boolean", new q(false));
            liveSettingModel2.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveFeedStrategyEnterDisableDoEnterSetting", liveSettingModel2);
            // live_full_link_quick_scroll_fix is a flagged int whose default is 1, not 0.
            LiveSettingModel liveSettingModel81 = new LiveSettingModel("live_full_link_quick_scroll_fix", "int", new q(1));
            liveSettingModel81.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveFullLinkQuickScrollFixSetting", liveSettingModel81);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch", new LiveSettingModel("ttlive_game_multi_stream_watch_live", "int", new q(0)));
            LiveSettingModel liveSettingModel82 = new LiveSettingModel("live_inner_media_list_transmission", "int", new q(0));
            liveSettingModel82.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerMediaListSetting", liveSettingModel82);
            // key_api_success_rate_opt uses the structured type EnterOptConfig and is stored
            // unflagged.
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveKeyApiOpt", new LiveSettingModel("key_api_success_rate_opt", "EnterOptConfig", new q("")));
            LiveSettingModel liveSettingModel83 = new LiveSettingModel("live_leave_room_enter_controller_reset_fix", "boolean", new q(false));
            liveSettingModel83.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveLeaveRoomEnterControllerResetFix", liveSettingModel83);
            LiveSettingModel liveSettingModel3 = new LiveSettingModel("live_prepull_reentry_remap_exp", "boolean", new q(false));
            liveSettingModel3.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LivePrePullReentryRemapExp", liveSettingModel3);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveReleasePlayerExp", new LiveSettingModel("live_release_player_exp", "boolean", new q(false)));
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRepetitionTtlSetting", new LiveSettingModel("live_repetition_show_ttl", "LiveRepetitionTtlConfig", new q("")));
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomEnterMessageOptExp", new LiveSettingModel("live_room_enter_message_opt", "boolean", new q(false)));
            // The float default 0.0f is flagged. A float 0 and an int 0 are different literals
            // here, matching the type strings float and int.
            LiveSettingModel liveSettingModel4 = new LiveSettingModel("live_room_scroll_end_log_sample", "float", new q(Float.valueOf(0.0f)));
            liveSettingModel4.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomScrollEndLogSampleSetting", liveSettingModel4);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveUserCenterInitOptSetting", new LiveSettingModel("live_user_center_init_opt", "boolean", new q(false)));
            LiveSettingModel liveSettingModel5 = new LiveSettingModel("live_view_pager_landing_frame_fix", "boolean", new q(false));
            liveSettingModel5.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveViewPagerLandingFrameFix", liveSettingModel5);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.TtliveSwapMultiStreamDataSetting", new LiveSettingModel("ttlive_swap_multi_stream_data", "boolean", new q(false)));
            // enter_room_version is a plain string setting with an empty-string default and no
            // flag.
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveEnterRoomVersionSetting", new LiveSettingModel("enter_room_version", "java.lang.String", new q("")));
            LiveSettingModel liveSettingModel6 = new LiveSettingModel("live_slardar_concurrent_queue", "int", new q(1));
            liveSettingModel6.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveSlardarConcurrentQueueSetting", liveSettingModel6);
            LiveSettingModel liveSettingModel7 = new LiveSettingModel("add_live_slardar_tag", "SlardarTagData", new q(""));
            liveSettingModel7.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveSlardarTagSetting", liveSettingModel7);
            // Class names outside the livesetting package are accepted as well. The key text is
            // arbitrary as long as callers use the same string.
            settingModels.put("com.bytedance.android.livesdk.settings.Game2kSdkKeySetting", new LiveSettingModel("2k_sdk_key", "java.lang.String", new q("")));
            // live_user_request_refactor defaults to true and is stored unflagged.
            settingModels.put("com.bytedance.android.livesdk.settings.LiveUserRequestRefactorSetting", new LiveSettingModel("live_user_request_refactor", "boolean", new q(true)));
            LiveSettingModel liveSettingModel84 = new LiveSettingModel("perf_milo_receiver_setting", "boolean", new q(false));
            liveSettingModel84.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.settings.PerfMiloSetting", liveSettingModel84);
            LiveSettingModel liveSettingModel8 = new LiveSettingModel("live_epi_expand_lifecycle", "int", new q(0));
            liveSettingModel8.setCacheNoUpdate(true);
            settingModels.put("com.bytedance.android.livesdk.signal.LiveEpiExpandLifecycleSetting", liveSettingModel8);
            // This is the last of the 132 models, stored unflagged, and the only entry whose class
            // name sits under a livesdkapi package.
            settingModels.put("com.bytedance.android.livesdkapi.util.LiveOptDedupRoomExp", new LiveSettingModel("live_opt_dedup_room_exp", "boolean", new q(false)));
        }
        // Both paths return the shared field; this.settingModels and settingModels refer to the
        // same field.
        return this.settingModels;
    }
}
