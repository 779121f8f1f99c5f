/*
 * Builds one static lookup table, filled once when the class is initialized, from configuration
 * key strings to ConfigItem records. Each record pairs a SaveConfigType$ConfigType with a default
 * value of matching kind and three boolean flags. In the entries written out here, OBJECT always
 * has a null default, STRING has text or "", and INT, LONG, FLOAT, DOUBLE and BOOLEAN have
 * literals of those types. The static block puts a run of explicit entries, calls a long fixed
 * sequence of static helpers, puts a second run of explicit entries, then calls a final group of
 * helpers. HashMap.put replaces the value of a key that is already present, so for any repeated
 * key the put that runs last decides the stored record. secondaryConfigItems starts empty, and
 * none of the puts in this block target it.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;

/**
 * Every member written here is static, so callers read the maps through the class and never need
 * an instance. The first access to either public map from outside triggers class initialization,
 * which runs the entire static block, helpers included, before that access returns.
 */
public final class AbConfigRegistry {

    /**
     * Constructed with HashMap defaults: capacity 16 and load factor 0.75. The table doubles each
     * time the size passes three quarters of the capacity, so resizes happen after 12, 24, 48, 96,
     * 192, 384 and 768 entries, and each resize rehashes every entry. Example: 1,000 keys end in a
     * 2,048-slot table, because 0.75 × 1,024 = 768 is too small and 0.75 × 2,048 = 1,536 is
     * enough. The raw (HashMap) casts in the static block succeed because this object is a
     * HashMap. Through the raw type, put takes Object arguments, so the String-to-ConfigItem
     * typing holds only because each call passes those types.
     */
    public static final java.util.Map<String, ConfigItem> configItems = new java.util.HashMap<>();
    /**
     * Starts empty and is declared the same way as configItems. The final modifier fixes only the
     * reference; its contents can still change. Any entries it holds come from the called helpers
     * or from code outside this block. A lookup of a key that was never put returns null from
     * Map.get.
     */
    public static final java.util.Map<String, ConfigItem> secondaryConfigItems = new java.util.HashMap<>();

    static {
        ((HashMap) configItems).put("1005_max_limit_count_daily", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        ((HashMap) configItems).put("16kb_page_size_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("1min_traffic_profile_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("1min_traffic_weekly_report_profile_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("27_max_limit_count_daily", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        ((HashMap) configItems).put("28_max_limit_count_daily", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        ((HashMap) configItems).put("3p_deprecation_test_experiment_5_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        ((HashMap) configItems).put("3p_login_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        ((HashMap) configItems).put("3party_app_client_auth_info_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("3party_app_client_auth_info_config_ytm", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("4040_keva_sync_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4040_thread_priority_adjust_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4050_sp_sync_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4120_internal_get_process_name_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4130_app_init_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4180_cold_start_report_full_drawn", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4250_live_main_thread_jank_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4250_startup_jank_disable_loop_printer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4250_startup_jank_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4250_startup_jank_slide_runnable_async_init", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4270_feed_layout_preload_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4270_startup_jank_monitor_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4290_keva_sync_global_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4300_startup_jank_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4350_startup_jank_appsflyer_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4370_view_preload_hit_dead_line", new ConfigItem(SaveConfigType$ConfigType.INT, 30000, true, false, false));
        ((HashMap) configItems).put("4370_view_preload_intercept_dead_line", new ConfigItem(SaveConfigType$ConfigType.INT, 5000, true, false, false));
        ((HashMap) configItems).put("4370_view_preload_miss_black_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        ((HashMap) configItems).put("4370_view_preload_miss_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4370_view_preload_miss_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        ((HashMap) configItems).put("4430_startup_jank_do_frame_barrier", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4430_startup_jank_do_frame_barrier_min_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4430_startup_jank_fps_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4460_feed_fps_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4480_lifecycle_active_bg", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4480_lifecycle_active_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4480_lifecycle_active_heartbeat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4480_lifecycle_ignore_dev", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4480_view_preload_delay_sleep", new ConfigItem(SaveConfigType$ConfigType.INT, 5000, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_disable_fg", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_job_fake_fail", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_job_hold_sec", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_job_interval_min", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_job_keep_warm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_max_active_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_push_fgs_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_screen_on_active_sec", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4500_lifecycle_self_kill_idle_min", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4530_app_init_preload_keep_stable_in_bg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("4530_bg_uninstall_df_names", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        ((HashMap) configItems).put("4540_lifecycle_active_bg_launch_components", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        ((HashMap) configItems).put("4540_lifecycle_disable_receiver_components", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        ((HashMap) configItems).put("4540_lifecycle_self_kill_launch_components", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        ((HashMap) configItems).put("4570_lifecycle_job_delay_next_day_utc_hour", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4580_lifecycle_job_delay_by_daily_open_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4580_push_process_schedule_group_promotion", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        ((HashMap) configItems).put("4590_lifecycle_task_probe_require_session_terminate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4610_process_schedule_group_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        ((HashMap) configItems).put("4620_lifecycle_job_app_start_prediction_advance_min", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4620_push_warm_process_group_promotion_sec", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4630_push_exit_keep_warm_exactly", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4640_push_exit_keep_warm_delay_sec", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4640_push_exit_keep_warm_main_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("4660_cold_boot_minimal_startup", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4690_lifecycle_job_predict_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("4690_lifecycle_job_prediction_same_day", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("8_max_limit_count_daily", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        ((HashMap) configItems).put("ActivityCenterTabSchema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        ((HashMap) configItems).put("AppLog_send_callback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("BDXBridgeCustomAuthEnable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        ((HashMap) configItems).put("BDXBridgeManagerOptimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("BDXBridgeNumberTypeOp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("BDXBridgeWebviewMemoryLeak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        ((HashMap) configItems).put("BDXBridge_Multiple_Bridge_IDL_Migration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        ((HashMap) configItems).put("BundleSizeTooLargeSwitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        ((HashMap) configItems).put("ByteSync_publish_test", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("DEFAULT_CLEAN_COOKIE_URLS", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("DISABLE_TRACING_GC", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("EH_H5_add_mobile_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("Effect_detail_page_shooting_button_effect_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("Fix_CrossPlatform_Event_Hook_Bug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        ((HashMap) configItems).put("GeckoDownloadStrategyAB", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("GeckoDownloadStrategyWhiteList", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("GetSharedJSSwitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        ((HashMap) configItems).put("Horae_Thread_Nice_AB", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        ((HashMap) configItems).put("Hybrid_log_report", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("IAB_autofill_popup_frequency_control_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("JSB_AI_Migration_ALL_JSBS", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("JSB_AI_Migration_ALL_JSBS_TWO", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        ((HashMap) configItems).put("JSB_AI_Migration_Monetization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("JSB_AI_Migration_Search", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("JSB_AI_Migration_TCP", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("LynxAwemeSerializationOptNew", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("LynxAwemeToFEByNeededOpt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("LynxPreLayoutOnlyUseReadyCacheAbNew", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("LynxPreRenderOpt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("LynxTemplateDataAddSize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("MTKGVNOpt_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("MTK_fd_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("NpthANRCollectOpt", new ConfigItem(SaveConfigType$ConfigType.INT, 500, true, false, false));
        ((HashMap) configItems).put("Promote_common_entry_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("SDP_CTA_UI_adpation_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("SearchLynxEntityCardOpt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxFabricTemplateDataOpt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxFpsAb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxImageCustomCacheAb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxPreLayoutRuntimeReadyFix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxTopBarAddBgColorConfig", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxTopBarLynxLeakFix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("SearchLynxTopBarPreLayoutConfig", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxUsePreUpdateDataOverInitData", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SearchLynxVideoNeedThirdLogInfo", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("SearchPatchSetValueFixExp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("SparkSecurityStrategyConfig", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("Spark_Cookie_Manager_Enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        ((HashMap) configItems).put("StartServiceLancet_startService", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        ((HashMap) configItems).put("TCE_publish_test", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("TTK_mall_search_land_in_shop_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("TTK_mall_search_shop_tab_index", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        ((HashMap) configItems).put("TTOP_SPARK_RUNTIME_CONFIG", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("TT_Image_Header", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("WebView_Hook_Fix_Header_Settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        ((HashMap) configItems).put("a11y_photosensitive_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("a11y_reduce_transparency", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("aab_plugin_aggressive_download_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        ((HashMap) configItems).put("aab_plugin_fake_install", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        ((HashMap) configItems).put("ab_cache_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ab_call_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("ab_dynamic_feature_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ab_erase_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("ab_fetch_cdn_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ab_get_vid_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("ab_instance_anr_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("ab_keva_repo_compare_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        ((HashMap) configItems).put("ab_keva_repo_compare_sample_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, true, false));
        ((HashMap) configItems).put("ab_lib_empty_call_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("ab_lock_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        ((HashMap) configItems).put("ab_performance_split_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("ab_precise_exposure_repo_version", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        ((HashMap) configItems).put("ab_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, true, false));
        ((HashMap) configItems).put("ab_record_vid_delay_start_time_ms_opt", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        ((HashMap) configItems).put("ab_record_vid_keva_multi_process_cache_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("ab_resaltas_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ab_roll_press_time_in_second", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.5, false, false, false));
        ((HashMap) configItems).put("ab_test_manager_on_ab_test_complete_event_optimize_experiment_2370", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ab_track_empty_check_opt_4450", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("ab_value_cache_type_adapter_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        ((HashMap) configItems).put("abmock_download_monitor_sample", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        ((HashMap) configItems).put("abmock_download_monitor_sample_2", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        ((HashMap) configItems).put("abmock_io_opt_ab_get_value", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("abr_speed_predict_input_type", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("abuffer_fix_mode_v374", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ac_biometrics_authentication", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ac_reuse_permission_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("ac_shop_ucp_pdp_sku", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("account_after_login_refactor_android", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, true));
        ((HashMap) configItems).put("account_alog_instance_enable_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("account_blob_store_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        ((HashMap) configItems).put("account_cushion_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("account_deletion", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("account_disable_switch_account_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        ((HashMap) configItems).put("account_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("account_gsma_android_update", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("account_gsma_phase2_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("account_history_login_optimization_android", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        ((HashMap) configItems).put("account_increase_passkey_usage_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("account_login_button_color", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        ((HashMap) configItems).put("account_login_signup_unification_experiment_new", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        ((HashMap) configItems).put("account_long_term_holdout_2025", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        ((HashMap) configItems).put("account_lookup_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview?url=https%3A%2F%2Finapp.app.example%2Fucenter_web%2Faccount_lookup_tool%3Fscene%3D4&use_spark=1&keyboard_adjust=2&hide_nav_bar=1&append_common_params=1&disable_ttnet_proxy=0", true, false, false));
        ((HashMap) configItems).put("account_main_flow_alog_enable_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("account_prompt_help_center_link", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://support.app.example/%s/account-and-privacy/personalized-ads-and-data/how-your-phone-number-is-used", false, false, false));
        ((HashMap) configItems).put("account_sdk_login_state_recovery", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        ((HashMap) configItems).put("account_sms_retriever_early_arm_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("account_sms_signup_alternative_channels_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        ((HashMap) configItems).put("account_sms_signup_alternative_channels_android_new", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        ((HashMap) configItems).put("account_switch_perf_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        ((HashMap) configItems).put("account_switch_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview/?url=https%3A%2F%2Fapp.example%3Fhide_nav_bar%3D1&rn_schema=aweme%3A%2F%2Freactnative%2F%3Fchannel_name%3Dbaca_fe%26bundle_name%3Dbaca_fe%26module_name%3Dpage_account_switch", false, false, false));
        ((HashMap) configItems).put("account_token_unification_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        ((HashMap) configItems).put("ace_send_flow_opt_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        ((HashMap) configItems).put("ace_submit_page_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://inapp.app.example/ad/tetris/experience/feedback_rate?hide_nav_bar=1", false, false, false));
        ((HashMap) configItems).put("action_bar_auto_retry_max_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        ((HashMap) configItems).put("action_bar_memory_cache_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("active_clean_expired_age", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        ((HashMap) configItems).put("active_clear_live_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("active_days_record_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("active_praise_dialog_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("activity_center", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("activity_center_entrance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("activity_center_entrance_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("activity_gcblock_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        ((HashMap) configItems).put("activity_opt_gcblock", new ConfigItem(SaveConfigType$ConfigType.INT, 503, true, false, false));
        ((HashMap) configItems).put("activity_permission_leak_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("activity_return_fake_VScope_when_destroyed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("activity_start_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 13, true, false, false));
        ((HashMap) configItems).put("activity_status_guide_region_set_string", new ConfigItem(SaveConfigType$ConfigType.STRING, "AL,AD,AT,BE,BG,HR,CZ,DK,BG,HR,CZ,DK,BG,HR,CZ,DK,BG,HR,CZ,DK,EE,FO,FI,FR,DE,GI,GR,GG,VA,HU,IS,IE,IM,IT,JE,LV,LI,LT,LU,MT,MC,NL,MK,NO,PL,PT,RO,SM,RS,SK,SI,ES,SJ,SE,CH,GB,AX", false, false, false));
        ((HashMap) configItems).put("activity_status_help_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://support.app.example/en/account-and-privacy/account-privacy-settings/activity-status", false, false, false));
        ((HashMap) configItems).put("activity_status_in_app_push_ctr_opt_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("activity_video_single_element", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("ad_CTA_corner_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Further keys are registered by the helper methods below.
        registerAdConfigs();
        // The helper sequence starts after the explicit entries, which end with
        // "ad_CTA_corner_experiment". If this or any later helper puts that key again, its record
        // replaces the explicit one, because HashMap keeps only the last value per key. To find
        // the record a key actually ends up with, check every later put of the same key, not just
        // the first one you find.
        registerAddToAiConfigs();
        // The number suffixes on these helpers do not follow call order. registerDefaults10 runs
        // here, before registerDefaults, registerDefaults3 and registerDefaults2. Only the
        // position in this list decides which helper's put wins on a shared key.
        registerDefaults10();
        // The thread running this block sees a partly built map. By the language's
        // class-initialization rules, a recursive access from the same thread does not wait, so a
        // helper that reads configItems sees only the entries put before it in this sequence.
        registerAiFeatureConfigs();
        // A helper that throws an unchecked exception ends the static block at that point. The
        // first access fails with ExceptionInInitializerError, later accesses fail with
        // NoClassDefFoundError, and neither map becomes reachable through this class. A new helper
        // must therefore not throw, or must catch its own failures.
        registerAlgorithmConfigs();
        // These calls pass no arguments, and any value they return is discarded. A helper can
        // affect the tables only through the static fields, which means through side effects on
        // configItems or secondaryConfigItems.
        registerAnchorConfigs();
        // When a new helper is added, its place in this list sets its precedence. Placed earlier,
        // its entries can be replaced by any later helper or explicit put that uses the same key.
        // Placed later, its entries replace theirs.
        registerAndroidConfigs();
        registerApiConfigs();
        // "AppLog_send_callback_config" was already put in the explicit block as OBJECT with a
        // null default. If this helper also puts that key, its record replaces that one, and code
        // reading the key gets the helper's type, default and flags.
        populateApmAndAppLogItems();
        // registerDefaults runs after registerDefaults10 and after the helpers between them. On a
        // key both of them put, this call's record wins.
        registerDefaults();
        registerAutoConfigs();
        // registerDefaults3 runs here, well before registerDefaults2, which comes much later,
        // after registerPostConfigs. On a key they share, registerDefaults2's put is the one that
        // remains.
        registerDefaults3();
        registerAvatarConfigs();
        registerBackgroundConfigs();
        // While this block is running, other threads that touch the class wait on its
        // initialization lock until the last helper returns. The total time of all these calls is
        // therefore added to the first access from any thread.
        registerCameraConfigs();
        registerCanvasToChangeConfigs();
        registerChangeAndChannelConfigs();
        // Removing a call here removes every entry that only that helper puts. A later
        // configItems.get on such a key returns null instead of a ConfigItem, so code that reads
        // the result without a null check would fail on it.
        registerClaConfigs();
        registerCleanConfigs();
        registerClientConfigs();
        registerCodecConfigs();
        // Order among neighbouring helpers matters only when their keys overlap. Two helpers with
        // disjoint key sets can swap places without changing the final map contents, although the
        // point at which the table resizes may move.
        registerColdStartConfigs();
        registerCommentConfigs();
        registerContentConfigs();
        // A put that replaces an existing key does not change the map size. When helpers repeat
        // keys, the final entry count is lower than the number of put calls made by the whole
        // block.
        registerCoverConfigs();
        registerCreatorConfigs();
        registerCrashConfigs();
        registerDataConfigs();
        registerDelayConfigs();
        // Helpers named with the add, populate, init or put prefixes are called exactly like the
        // register ones: static, no arguments, result ignored. The prefix has no effect on their
        // order or precedence.
        addDfToDisableItems();
        registerDisableConfigs();
        registerDisplayAndDmConfigs();
        registerDefaults8();
        // registerConfigItems4 runs before registerConfigItems5, registerConfigItems6,
        // registerConfigItems, registerConfigItems2 and registerConfigItems3, in that order. The
        // number suffix does not track position in this sequence.
        registerConfigItems4();
        registerDownloadConfigs();
        registerExtraDefaults();
        // Keys that share a prefix can be put by several helpers spread far apart in this list,
        // for example from registerEcConfigs here through registerEcExtraConfigs. A record's final
        // value has to be traced across all of them.
        registerEcConfigs();
        registerOrderAndPaymentConfigs();
        registerPdpAndPhotoSearchConfigs();
        registerDefaults9();
        // registerEcSearchItemsPrimary and registerEcSearchItemsSecondary run back to back in that
        // order. Where they share a key, the second call's record is the one stored.
        registerEcSearchItemsPrimary();
        registerEcSearchItemsSecondary();
        registerEcSearchAndShopConfigs();
        registerEcSvAndVideoConfigs();
        // registerGeneralConfigs2 runs here and registerGeneralConfigs3 runs later. No unsuffixed
        // registerGeneralConfigs is called in this block.
        registerGeneralConfigs2();
        registerImageAndOrderConfigs();
        registerConfigItems5();
        registerEcExtraConfigs();
        registerEditConfigs();
        registerEditorConfigs();
        registerEditorExtraConfigs();
        // registerFlagsPartOne is immediately followed by registerFlagsPartTwo. On an overlapping
        // key, the PartTwo record replaces the PartOne record.
        registerFlagsPartOne();
        registerFlagsPartTwo();
        // registerEditConfigs2 comes after registerEditConfigs, with the editor helpers running
        // between them. Any of those three can replace a key registerEditConfigs put, and
        // registerEditConfigs2 has the last word among them.
        registerEditConfigs2();
        registerFeatureConfigs();
        registerEnableFlags();
        registerMoreEnableFlags();
        registerEnableConfigs();
        registerEnableOptionConfigs();
        registerEnableToggleConfigs();
        // registerEnableSwitchesA and registerEnableSwitchesB close a run of seven consecutive
        // enable-related helpers that starts with registerEnableFlags. Within that run, later
        // calls win on shared keys.
        registerEnableSwitchesA();
        registerEnableSwitchesB();
        registerEventConfigs();
        registerExperimentConfigs();
        registerExploreConfigs();
        registerFamilyConfigs();
        registerFavoriteConfigs();
        registerFirstFeedConfigs();
        registerFeedPreloadConfigs();
        registerFeedConfigs();
        registerFilterConfigs();
        // addFixConfigs runs before addMoreFixConfigs. Swapping them would reverse which one wins
        // on any key both of them put.
        addFixConfigs();
        addMoreFixConfigs();
        registerFlashConfigs();
        registerFollowAndForbidConfigs();
        registerFriendConfigs();
        registerFrameConfigs();
        registerGameConfigs();
        registerGeckoConfigs();
        registerGreenscreenToHomepageConfigs();
        registerHybridConfigs();
        registerIabAndImConfigs();
        registerImageConfigs();
        registerMediaAndMessageConfigs();
        // registerImMessageConfigs sits between registerMediaAndMessageConfigs and
        // registerConfigItems6, and registerImConfigs runs two calls later. A key put by several
        // IM-named helpers ends with registerImConfigs's record if it puts that key too.
        registerImMessageConfigs();
        registerConfigItems6();
        registerImConfigs();
        registerInboxConfigs();
        registerGeneralConfigs3();
        registerIntegratedAndIsFlags();
        registerJatoAndKevaFlags();
        registerKeyConfigs();
        registerLazyLoadConfigs();
        // Three live-named helpers run in a row: this call, registerMoreLiveConfigs, then
        // registerLiveExtraConfigs. registerLiveExtraConfigs has the final say on any key the
        // three share.
        registerLiveConfigs();
        registerMoreLiveConfigs();
        registerLiveExtraConfigs();
        registerLoadLocationConfigs();
        registerLogConfigs();
        registerLoginConfigs();
        registerLynxConfigs();
        // registerFirstConfigBatch is directly followed by registerSecondConfigBatch. The batch
        // names do not group anything beyond this shared position in the sequence.
        registerFirstConfigBatch();
        registerSecondConfigBatch();
        registerMirroringToMtConfigs();
        registerMteToMyMusicConfigs();
        registerMusicAndNearbyItems();
        registerNetworkItems();
        populateNotificationAndOfflineItems();
        registerOfflineModeConfigs();
        registerOpenConfigs();
        registerOptimizeConfigs();
        // registerDowngradeConfigs runs between registerOptimizeConfigs and
        // registerOptimizeConfigs2. A key put by all three keeps the registerOptimizeConfigs2
        // record.
        registerDowngradeConfigs();
        registerOptimizeConfigs2();
        registerPageConfigs();
        registerPaidContentConfigs();
        registerPgcRestructureConfigs();
        registerPhotoModeConfigs();
        registerPhotoSearchConfigs();
        // registerPineDefaults and registerContainerDefaults run mid-sequence. Any explicit entry
        // with the same key from the opening block has already been put, so these calls replace
        // it.
        registerPineDefaults();
        registerContainerDefaults();
        registerPaymentConfigs();
        registerPlayerConfigs();
        registerCacheAndDashConfigs();
        registerPrerenderConfigs();
        registerPlayerConfigs2();
        registerPnsAndPoiConfigs();
        registerPoiConfigs();
        registerReviewConfigs();
        registerPostConfigs();
        // registerDefaults2 runs after registerDefaults10, registerDefaults, registerDefaults3,
        // registerDefaults8 and registerDefaults9, and before registerDefaults4,
        // registerDefaults5, registerDefaults6 and registerDefaults7.
        registerDefaults2();
        registerProfileConfigs();
        registerPromotePublishConfigs();
        // initPublishToPushConfigs and initPushToRecommendConfigs are ordinary static helpers
        // called once each here. Despite the init prefix, nothing in this block calls them before
        // this point.
        initPublishToPushConfigs();
        initPushToRecommendConfigs();
        populateRecordConfigs();
        populateReplaceToResourceConfigs();
        registerResourceAndSafConfigs();
        registerSamiSandboxConfigs();
        // A run of search-named helpers starts here with registerSearchDefaults and continues
        // through registerSearchConfigs4. If the same key appears in more than one of them, the
        // record from the latest call in the run is the one read at runtime.
        registerSearchDefaults();
        registerSearchConfigs();
        registerMoreSearchConfigs();
        registerFeedbarAndHelpPostConfigs();
        registerHistoryAndInflowConfigs();
        registerKeyframeAndLynxConfigs();
        registerMiddlePageAndNimbleConfigs();
        registerSearchConfigs2();
        registerMoreSearchConfigs2();
        registerSearchConfigs3();
        // registerSearchConfigs4 is the last of the numbered search helpers.
        // registerVideoAndSeriesConfigs runs next, so a search key reused there would be replaced.
        registerSearchConfigs4();
        registerVideoAndSeriesConfigs();
        registerSettingAndShareItems();
        registerShopAndShowItems();
        registerShowConfigs();
        registerSkipToSmartConfigs();
        registerSmartSocialConfigs();
        registerSocialSparkConfigs();
        registerSparkConfigs();
        registerSplitStorageConfigs();
        registerStorageConfigs();
        registerStoryConfigs();
        registerStrategyConfigs();
        registerDefaults4();
        // initConfigItems runs just before registerStudioDefaults. It is a separate method from
        // registerConfigItems and populateConfigItems, which are called later and can replace any
        // key it puts.
        initConfigItems();
        registerStudioDefaults();
        registerStudioEditorDefaults();
        // registerConfigItems, without a suffix, runs after registerConfigItems4, 5 and 6 but
        // before registerConfigItems2 and 3. Only the list position decides precedence.
        registerConfigItems();
        registerDefaults5();
        // registerConfigs runs here. registerConfigs2 and registerConfigs3 run later, so on a key
        // they share, the later call's record is kept.
        registerConfigs();
        registerDefaults6();
        registerEffectConfigs();
        registerStudioFlagConfigs();
        registerConfigItems2();
        // populateConfigItems comes directly after registerConfigItems2. Its entries replace any
        // earlier record with the same key, from any helper or from the opening explicit block.
        populateConfigItems();
        populateStudioImageConfigs();
        populateMixMaterialAndMusicConfigs();
        putStudioFeatureConfigs();
        putPublishAndPropConfigs();
        registerRecordConfigs();
        registerShootConfigs();
        registerStudioToTraceConfigs();
        registerSubscriptionConfigs();
        registerSystemAndTabConfigs();
        // Four tako-named helpers follow one another: registerTakoConfigs,
        // registerTakoFeedConfigs, registerTakoMixConfigs and registerTakoConfigs2.
        // registerTakoConfigs2 runs last of the four.
        registerTakoConfigs();
        registerTakoFeedConfigs();
        registerTakoMixConfigs();
        registerTakoConfigs2();
        registerTextConfigs();
        registerThirdPartyAndThreadConfigs();
        registerBrandConfigs();
        registerTopConfigs();
        registerConfigs2();
        registerMoreConfigs();
        registerFriendsAndImConfigs();
        registerStreakAndInboxConfigs();
        registerConfigs3();
        // registerConfigItems3 is the final ConfigItems-suffixed helper. Its records stand unless
        // a later helper or one of the closing explicit puts repeats the key.
        registerConfigItems3();
        registerTrafficConfigs();
        // registerTtConfigs, registerDefaults7 and registerTtConfigs2 run in that order.
        // registerDefaults7 is the last of the numbered defaults helpers called in this block.
        registerTtConfigs();
        registerDefaults7();
        registerTtConfigs2();
        registerUgConfigs();
        registerUnifyConfigs();
        registerVideoConfigs();
        registerVideoPlayConfigs();
        registerVisualSearchConfigs();
        registerVisualSearchThroughWebConfigs();
        // registerWebConfigs ends the first helper group. The explicit puts that follow, from
        // "xvv_requests_control" to "zombie_ws_connection_recovery_config", run afterwards and
        // replace any record for those keys set by a helper. Example:
        // "zero_video_heavy_memory_sample" ends as FLOAT with default 0.0f, whatever an earlier
        // helper put for it.
        registerWebConfigs();
        ((HashMap) configItems).put("xvv_requests_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("yt_aes_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        ((HashMap) configItems).put("zb_inhibit_log_in_photo_first_frame", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        ((HashMap) configItems).put("zero_comment_guide_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("zero_comment_opt", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        ((HashMap) configItems).put("zero_comment_quick_comment_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("zero_video_heavy_memory_sample", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, true, false));
        ((HashMap) configItems).put("zero_video_memory_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, true, false));
        ((HashMap) configItems).put("zero_video_view_background_report_switch", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, true, false));
        ((HashMap) configItems).put("zero_video_view_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        ((HashMap) configItems).put("zero_video_view_monitor_olduser_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        ((HashMap) configItems).put("zero_video_view_second_phase", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        ((HashMap) configItems).put("zl_attribution_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        ((HashMap) configItems).put("zl_back_trace_config", new ConfigItem(SaveConfigType$ConfigType.INT, 1285, true, true, false));
        ((HashMap) configItems).put("zl_background_runnable1", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("zl_cpu_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("zl_feed_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        ((HashMap) configItems).put("zl_java_stack_config", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, true, false));
        ((HashMap) configItems).put("zl_jit_block_priority2", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        ((HashMap) configItems).put("zl_launch_opt_doframe", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        ((HashMap) configItems).put("zl_lite_lock_io", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        ((HashMap) configItems).put("zl_metric_all_gray_full", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        ((HashMap) configItems).put("zl_native_long_stack_config", new ConfigItem(SaveConfigType$ConfigType.INT, 16, true, true, false));
        ((HashMap) configItems).put("zl_network_ipc_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        ((HashMap) configItems).put("zl_perflock_kirin", new ConfigItem(SaveConfigType$ConfigType.INT, 46, true, false, false));
        ((HashMap) configItems).put("zl_perflock_mtk", new ConfigItem(SaveConfigType$ConfigType.INT, 60, true, false, false));
        ((HashMap) configItems).put("zombie_ws_connection_recovery_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The final helper group begins after the closing explicit entries. A key these helpers
        // repeat, such as "zl_perflock_mtk" (explicitly INT with default 60), would take the
        // helper's record instead.
        registerTrailingConfigs();
        // The helpers from registerTrailingDefaults through registerTrailingKeys each run once, in
        // the order listed, after every entry above. Their puts can replace records from any
        // earlier part of the block.
        registerTrailingDefaults();
        registerTrailingFlags();
        registerTrailingSettings();
        // registerTrailingSwitches runs after registerTrailingFlags and registerTrailingSettings.
        // Shared keys follow the same last-put-wins rule as everywhere else in this block.
        registerTrailingSwitches();
        registerTrailingExperiments();
        registerTrailingOptions();
        // registerTrailingItems runs before registerTrailingEntries, registerTrailingValues and
        // registerTrailingKeys. Its records can still be replaced by those three calls.
        registerTrailingItems();
        registerTrailingEntries();
        registerTrailingValues();
        registerTrailingKeys();
        // registerUgPushAndZlConfigs is the last call of the block, so its puts are final for
        // their keys. Once it returns, the class is initialized, waiting threads are released, and
        // every later access sees the completed maps.
        registerUgPushAndZlConfigs();
    }
}
