/*
 * Reads experiment and feature-flag values from several settings sources and static flag holders.
 * It persists them under fixed keys into a key-value preferences store and into a separate integer
 * store, SystemSettings. applySettings does all of the writing: it sets a few static fields
 * directly, chains a long series of puts on one editor and commits them with a single apply(),
 * then applies a second batch of thread-convergence values, writes several integers to
 * SystemSettings and may set a lock-boost bit. The small boolean readers at the end read back keys
 * written by applySettings, passing false as the default for a key that is not stored yet.
 * shouldDisableVerifyApex compares the platform SDK level against a configured upper bound.
 */
package X;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogEventFilterDelayExperiment;
import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.pumbaa.utility.settings.PerformanceExprSwitchConfig;
import com.bytedance.pumbaa.utility.settings.SystemApiPerfOptConfigV1;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.experiment.GsonTypeAdapterOpt;
import com.ss.android.ugc.aweme.experiment.SpiDynamicProxyConfig;
import com.ss.android.ugc.aweme.experiment.ThreadConvergenceAB;

import java.util.Set;

/**
 * Holds only static methods, and applySettings is the only writer in this class of the keys its
 * readers consume; a key read here but never put in applySettings would only ever yield its
 * default of false.
 */
public final class ColdBootSettings {

    /**
     * Returns true only when the running SDK level lies in the closed range from 31 up to a
     * configured maximum, read from SystemSettings with 34 as its default. For example, SDK 33
     * with no stored maximum gives 33 >= 31 and 33 <= 34, so true; SDK 30 fails the lower bound
     * and SDK 35 fails the upper one. A stored maximum below 31 makes the result false on every
     * device.
     */
    public static boolean shouldDisableVerifyApex() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= 31 && sdkInt <= SystemSettings.getInt(34, "cold_boot_disable_verify_apex_max_version", false);
    }

    /**
     * Takes a snapshot of the current settings into local storage. Each put overwrites the earlier
     * value for its key, so running this again replaces the snapshot rather than adding to it.
     */
    public static void applySettings() {
        // These three values go straight into static fields of other classes rather than into
        // storage, so they affect only the running process and are set before any batched value is
        // applied.
        ImmersionBar.LJIIZILJ = SettingsManager2.getInstance().getBoolean(31744, "immersion_bar_lifecycle_opt", true, false);
        FlyMainColorArgbFlag.enabled = SettingsManager2.getInstance().getBoolean(31744, "fly_main_color_support_argb_8888", true, false);
        ToastBuilder.tuxUpgradeEnabled = SettingsManager2.getInstance().getInt(31744, 0, "tux_toast_upgrade", true);
        // Every put in this chain and in its continuations below returns the editor that carries
        // the batch, so nothing is persisted until apply() at the end of the chain;
        // setting_update_timestamp records the wall-clock time of this run in milliseconds.
        SharedPreferences.Editor prefsEditor = KevaPrefs.getEditor(AppContextHolder2.getContext())
                .putBoolean("large_size_dark_mode_exp", SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "large_size_dark_mode_exp", true, true))
                .putLong("setting_update_timestamp", System.currentTimeMillis())
                .putBoolean("optimize_cold_boot_hook_app_context", OptimizeColdBootHookAppContextFlag.value)
                .putInt("HIGH_FREQ_FUNC_OPT", SettingsManager2.getInstance().getInt(31744, 0, "high_freq_func_cache_value", true))
                .putInt("net_func_opt_ab", SettingsManager2.getInstance().getInt(31744, 0, "net_func_opt_ab", true))
                .putBoolean("photomode_cold_boot_event_track_opt_v4110", ((Number) PhotomodeColdBootEventTrackFlag.lazyValue.getValue()).intValue() == 1)
                .putInt("GSON_OPT", SettingsManager2.getInstance().getInt(31744, 0, "gson_reflect_opt", true))
                .putInt("GSON_INNER_OPT", SettingsManager2.getInstance().getInt(31744, 0, "gson_inner_opt_config", true))
                .putInt("TTNET_INIT_OPT", SettingsManager2.getInstance().getInt(31744, 0, "ttnet_init_opt", true))
                .putBoolean("gson_instance_reuse", SettingsManager2.getInstance().getBoolean(31744, "gson_instance_reuse_opt", true, false))
                .putBoolean("KEY_GSON_MONITOR", SettingsManager2.getInstance().getBoolean(31744, "json_monitor_config", true, false))
                .putInt("GSON_MAIN_THREAD_CONFIG", SettingsManager2.getInstance().getInt(31744, 5, "json_main_cost", true))
                .putInt("GSON_SUB_THREAD_CONFIG", SettingsManager2.getInstance().getInt(31744, 50, "json_sub_cost", true));
        // The instance is fetched once here only for the next read; later reads call getInstance()
        // again.
        SettingsManager2 settingsInstance = SettingsManager2.getInstance();
        // Starts empty and later receives the joined SPI white list; it stays empty when that list
        // or its joined form is null, so the stored white list is never null.
        String bigJsonConfig = "";
        // Continues the same batch; big_json_report_config falls back to an empty string when no
        // value is configured.
        SharedPreferences.Editor prefsEditor2 = prefsEditor.putString("BIG_JSON_REPORT_CONFIG", settingsInstance.getString(31744, "big_json_report_config", "", true))
                .putBoolean("optimize_initkeva_v2", OptimizeInitKevaV2Flag.value)
                .putBoolean("optimize_kevaio", OptimizeKevaIoFlag.value)
                .putBoolean("optimize_loadabrepo_v2", OptimizeLoadAbRepoV2Flag.value)
                .putBoolean("load_so_main_process_opt", LoadSoMainProcessOptFlag.value)
                .putBoolean("optimize_asyncpreload", OptimizeAsyncPreloadFlag.value)
                .putBoolean("optimize_kevasp", OptimizeKevaSpFlag.value)
                .putInt("key_idle_loadso", SettingsManager2.getInstance().getInt(31744, 0, "key_idle_loadso", true))
                .putInt("resaltas_collect_load_so_event", SettingsManager2.getInstance().getInt(31744, 0, "resaltas_collect_load_so_event", true))
                .putInt("resaltas_collect_load_so_event_sample_rate", SettingsManager2.getInstance().getInt(31744, 50, "resaltas_collect_load_so_event_sample_rate", true))
                .putInt("ab_resaltas_event", SettingsManager2.getInstance().getInt(31744, 0, "ab_resaltas_event", true))
                .putBoolean("open_switch_to_bdtrakcer", SettingsManager2.getInstance().getBoolean(31744, "open_switch_to_bdtrakcer", true, true))
                .putBoolean("bdtracker_migrate_old_log", SettingsManager2.getInstance().getBoolean(31744, "bdtracker_migrate_old_log", true, false))
                .putBoolean("optimize_apprefactor", ((Boolean) OptimizeAppRefactorFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("optimize_npthsample", ((Boolean) OptimizeNpthSampleFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("optimize_npthternimate_v3", ((Boolean) OptimizeNpthTerminateV3Flag.lazyValue.getValue()).booleanValue())
                .putBoolean("optimize_npthinit", ((Boolean) OptimizeNpthInitFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("optimize_oppo_crash_upload", ((Boolean) OptimizeOppoCrashUploadFlag.lazyValue.getValue()).booleanValue())
                .putInt("open_keva_load_optimized_2", SettingsManager2.getInstance().getInt(31744, 0, "open_keva_load_optimized_2", true))
                .putBoolean("open_release_java_memory_key_2", SettingsManager2.getInstance().getBoolean(31744, "open_release_java_memory_key_2", true, false))
                .putBoolean("open_release_native_memory_key_2", SettingsManager2.getInstance().getBoolean(31744, "open_release_native_memory_key_2", true, false))
                .putInt("clean_interval_time_2", SettingsManager2.getInstance().getInt(31744, Integer.MAX_VALUE, "clean_interval_time_2", true))
                .putInt("cache_expiration_time_2", SettingsManager2.getInstance().getInt(31744, Integer.MAX_VALUE, "cache_expiration_time_2", true))
                .putInt("open_keva_multi_process_optimized", SettingsManager2.getInstance().getInt(31744, 0, "open_keva_multi_process_optimized", true))
                .putInt("gc_block_max_duration_key", SettingsManager2.getInstance().getInt(31744, -1, "gc_block_max_duration_key", true))
                .putInt("gc_block_heap_limit_mb", SettingsManager2.getInstance().getInt(31744, -1, "gc_block_heap_limit_mb", true))
                .putBoolean("gc_block_heap_disable", SettingsManager2.getInstance().getBoolean(31744, "gc_block_heap_disable", true, false))
                .putBoolean("gc_block_support_apex", SettingsManager2.getInstance().getBoolean(31744, "gc_block_support_apex", true, false))
                .putInt("less_madvise_opt_config_mode", SettingsManager2.getInstance().getIntWithMode(31744, 0, 2, "less_madvise_opt_config_mode", true))
                .putString("less_madvise_opt_files", SettingsManager2.getInstance().getStringWithMode(31744, 2, "less_madvise_opt_files", "", true))
                .putBoolean("open_psp_init_task", SettingsManager2.getInstance().getBoolean(31744, "open_psp_init_task", true, false))
                .putBoolean("ab_erase_opt", AbEraseOptFlag.value)
                .putBoolean("optimize_transformtasks", ((Boolean) OptimizeTransformTasksFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("pns_slardar_route_opt_enable_boot", PnsSlardarRouteOptFlag.enableBoot)
                .putBoolean("pns_slardar_route_opt_enable_ttnet", PnsSlardarRouteOptFlag.enableTtnet)
                .putInt("coldboot_eglinit_fix", ColdBootFlags.eglInitFix)
                .putInt("coldboot_nativelib_report_port", ColdBootFlags.nativeLibReportPort)
                .putInt("opt_apm_data_pipeline_cache_size", SettingsManager2.getInstance().getIntWithMode(31744, 0, 2, "opt_apm_data_pipeline_cache_size", true))
                .putInt("sandbox_sdk_launch_refactor", SettingsManager2.getInstance().getInt(31744, 1, "sandbox_sdk_launch_refactor", true))
                .putInt("sandbox_sdk_enable", SettingsManager2.getInstance().getInt(31744, 0, "sandbox_sdk_enable", true))
                .putInt("pns_sandbox_config", SettingsManager2.getInstance().getInt(31744, 0, "pns_sandbox_config", true))
                .putString("sandbox_rules_experiment_group", SettingsManager2.getInstance().getString(31744, "sandbox_rules_experiment_group", "default", true))
                .putInt("control_sandbox_pumbaa_network_aspect", SettingsManager2.getInstance().getInt(31744, 0, "control_sandbox_pumbaa_network_aspect", true))
                .putInt("control_sandbox_wrapper_pre_load_so", SettingsManager2.getInstance().getInt(31744, 0, "control_sandbox_wrapper_pre_load_so", true))
                .putInt("pns_sandbox_sampling_rate", SettingsManager2.getInstance().getInt(31744, 0, "pns_sandbox_sampling_rate", true))
                .putInt("pns_socket_aspect_switch", SettingsManager2.getInstance().getInt(31744, 0, "pns_socket_aspect_switch", true))
                .putInt("pns_socket_sampling_rate", SettingsManager2.getInstance().getInt(31744, 100, "pns_socket_sampling_rate", true));
        // Defaults to true so that any failure in the settings lookup below leaves the switch on.
        boolean switchEnabled = true;
        try {
            Object settings = SettingsManager.getInstance();
            // getClass() dereferences the instance, so a null instance throws
            // NullPointerException, which the catch turns into the default true.
            settings.getClass();
            // getBooleanValue also receives true as its default, matching the value used when the
            // lookup throws.
            switchEnabled = SettingsManager.getBooleanValue("pns_bpea_sandbox_switch", true);
        } catch (Throwable unused) {
        }
        // Stores whichever value survived the lookup: the configured value, or true after any
        // Throwable.
        SharedPreferences.Editor prefsEditor3 = prefsEditor2.putBoolean("pns_bpea_sandbox_switch", switchEnabled);
        // The parsed switch config is read field by field below; anything that decodes
        // PumbaaPerfExprMask must use the same bit order.
        PerformanceExprSwitchConfig perf = ConfigParser.get();
        // Packs the enabled performance switches into a bit mask.
        long mask = 0;
        // Each switch owns one power-of-two bit, from 1 for globalInitEnable up to 8192 for
        // permissionPopUpEnable, so the mask uses only the low 14 bits. For example, only
        // globalInitEnable and networkEnable enabled gives 1 | 4 = 5, and no switch enabled stores
        // 0.
        if (perf.globalInitEnable) mask = 0 | 1;
        if (perf.hybridEnable) mask |= 2;
        if (perf.networkEnable) mask |= 4;
        if (perf.systemApiEnable) mask |= 8;
        if (perf.apiCacheEnable) mask |= 16;
        if (perf.systemApiOldEnable) mask |= 32;
        if (perf.engineEnable) mask |= 64;
        if (perf.bpeaEnable) mask |= 128;
        if (perf.pdpEnable) mask |= 256;
        if (perf.sdkEnable) mask |= 512;
        if (perf.utilityEnable) mask |= 1024;
        if (perf.app2appEnable) mask |= 2048;
        if (perf.userInputEnable) mask |= 4096;
        if (perf.permissionPopUpEnable) mask |= 8192;
        // Stored as a long even though the highest bit used is 8192.
        SharedPreferences.Editor prefsEditor4 = prefsEditor3.putLong("PumbaaPerfExprMask", mask);
        Class<SystemApiPerfOptConfigV1> configClass = SystemApiPerfOptConfigV1.class;
        SystemApiPerfOptConfigV1 defaults = SystemApiPerfDefaults.defaults;
        // Loads the config stored under pumbaa_system_api_perf_opt_v1, passing the defaults object
        // to the loader as well.
        SystemApiPerfOptConfigV1 config = (SystemApiPerfOptConfigV1) ConfigLoader.load(configClass, "pumbaa_system_api_perf_opt_v1", defaults);
        // Falls back to the same defaults object when the loader returns null.
        SystemApiPerfOptConfigV1 perfOpt = config != null ? config : defaults;
        long perfOptMask = 0;
        // Two bits: 1 for hookOptEnable and 2 for bpeaOptEnable, so both enabled stores 3 and
        // neither stores 0.
        if (perfOpt.hookOptEnable) perfOptMask = 0 | 1;
        if (perfOpt.bpeaOptEnable) perfOptMask |= 2;
        // bd_btm_sdk_switch_v3 is read from BtmSettings rather than SettingsManager2, with 3 as
        // its default.
        SharedPreferences.Editor prefsEditor5 = prefsEditor4.putLong("PumbaaSysOptMask", perfOptMask)
                .putInt("bd_btm_sdk_switch_v3", BtmSettings.get().getInt("bd_btm_sdk_switch_v3", 3, true));
        // getClass() dereferences the shared instance, so a null instance throws
        // NullPointerException here and stops applySettings before any batched value is applied.
        SharedInstanceHolder.instance.getClass();
        SharedPreferences.Editor prefsEditor6 = prefsEditor5.putBoolean("open_network_bcm_chain_backup", BtmSettings.get().getBoolean("open_network_bcm_chain_backup", true, true))
                .putBoolean("optimize_anr_filter_low_memory", ((Boolean) AnrFilterLowMemoryFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("npth_intercept_sigquit", ((Boolean) NpthInterceptSigquitFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("opt_npth_dump_stack", ((Boolean) NpthDumpStackFlag.lazyValue.getValue()).booleanValue())
                .putInt("npth_crash_anr_report_delay_time", ((Number) NpthCrashAnrReportDelayTimeFlag.lazyValue.getValue()).intValue())
                .putBoolean("anrthanos_start_reason", SettingsManager2.getInstance().getBoolean(31744, "anrthanos_start_reason", true, false))
                .putInt("anropt_start_broadcast_opt", SettingsManager2.getInstance().getInt(31744, 0, "anropt_start_broadcast_opt", true))
                .putBoolean("get_thread_tid_opt", ((Boolean) GetThreadTidOptFlag.lazyValue.getValue()).booleanValue())
                .putInt("anr_main_and_render_thread_opt", ((Number) AnrMainAndRenderThreadOptFlag.lazyValue.getValue()).intValue())
                .putInt("enable_jato_priority_protect", JatoPriorityProtectFlag.value)
                .putInt("cache_settings_string", ((Number) CacheSettingsStringFlag.lazyValue.getValue()).intValue())
                .putInt("opt_settings_tostring_size", ((Number) SettingsToStringSizeFlag.lazyValue.getValue()).intValue())
                .putInt("memory_compat_low_memory", ((Number) MemoryCompatLowMemoryFlag.lazyValue.getValue()).intValue())
                .putBoolean("memory_process_quit_startup", ((Boolean) MemoryProcessQuitStartupFlag.lazyValue.getValue()).booleanValue())
                .putInt("opt_gson_tostring_type", ((Number) GsonToStringTypeFlag.lazyValue.getValue()).intValue())
                .putBoolean("opt_gson_tostring_region", ((Boolean) GsonToStringRegionFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("coroutine_exception_opt", ((Boolean) CoroutineExceptionOptFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("kotlin_lambda_tostring_opt", ((Boolean) KotlinLambdaToStringOptFlag.lazyValue.getValue()).booleanValue())
                .putInt("global_io_executor_max", ((Number) GlobalIoExecutorMaxFlag.lazyValue.getValue()).intValue())
                .putLong("global_io_executor_reset_delay", ((Number) GlobalIoExecutorResetDelayFlag.lazyValue.getValue()).longValue())
                .putInt("fix_librarian_empty_apks", ((Number) FixLibrarianEmptyApksFlag.lazyValue.getValue()).intValue())
                .putInt("cold_boot_message_monitor_exp", ((Number) ColdBootMessageMonitorExpFlag.lazyValue.getValue()).intValue())
                .putBoolean("enable_process_start_event", ((Boolean) EnableProcessStartEventFlag.lazyValue.getValue()).booleanValue())
                .putInt("precise_exposure_strategy", PreciseExposureStrategyFlag.value)
                .putInt("ab_precise_exposure_repo_version", AbPreciseExposureRepoVersionFlag.value)
                .putBoolean("optimize_preloadnpthso", OptimizePreloadNpthSoFlag.value)
                .putBoolean("optimize_preload_keva_v2", OptimizePreloadKevaV2Flag.value)
                .putBoolean("cold_boot_ab_repo_merge_opt", ((Boolean) ColdBootAbRepoMergeFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("fix_lego_init_crash", ((Boolean) FixLegoInitCrashFlag.lazyValue.getValue()).booleanValue());
        // Read separately so that a null result can be replaced by an empty string before it is
        // stored.
        String milo = SettingsManager2.getInstance().getString(31744, "milo_schedule_task_exp", "", true);
        // Continues the batch; values from lazy flag holders are cast to Boolean, Number or String
        // to match the put method, and numbers are narrowed with intValue() or longValue().
        SharedPreferences.Editor prefsEditor7 = prefsEditor6.putString("milo_schedule_task_exp", milo != null ? milo : "")
                .putBoolean("preload_ab_setting_creative_exp", SettingsManager2.getInstance().getBoolean(31744, "preload_ab_setting_creative_exp", true, false))
                .putBoolean("nx_reword_open_log_cat", SettingsManager2.getInstance().getBoolean(31744, "nx_reword_open_log_cat", true, true))
                .putInt("honor_resources_fix_crash", SettingsManager2.getInstance().getInt(31744, 0, "honor_resources_fix_crash", true))
                .putInt("honor_sysasset_lock_fix", SettingsManager2.getInstance().getInt(31744, 0, "honor_sysasset_lock_fix", true))
                .putBoolean("nx_reword_open_offline_nx_string", SettingsManager2.getInstance().getBoolean(31744, "nx_reword_open_offline_nx_string", true, true))
                .putBoolean("npth_open_leak_object", ((Boolean) NpthOpenLeakObjectFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("npth_open_looper_monitor", ((Boolean) NpthOpenLooperMonitorFlag.lazyValue.getValue()).booleanValue())
                .putInt("increase_thread_priority_when_anr_ahead", ((Number) IncreaseThreadPriorityAnrAheadFlag.lazyValue.getValue()).intValue())
                .putInt("opt_parked_dependency_thread_priority", SettingsManager2.getInstance().getIntWithMode(31744, 100, 2, "opt_parked_dependency_thread_priority", true))
                .putInt("npth_open_looper_mode_monitor", ((Number) NpthOpenLooperModeMonitorFlag.lazyValue.getValue()).intValue())
                .putInt("locale_match_automatically", SettingsManager2.getInstance().getInt(31744, 0, "locale_match_automatically", true))
                .putBoolean("anr_monitor_opt_ignore_anrinfo", ((Boolean) AnrMonitorIgnoreAnrInfoFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("npth_async_dump", ((Boolean) NpthAsyncDumpFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("npth_open_block_monitor", ((Boolean) NpthOpenBlockMonitorFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("ffd_perf_monitor_ab", ((Boolean) FfdPerfMonitorAbFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("optimize_appmonitor_v2", ((Boolean) OptimizeAppMonitorV2Flag.lazyValue.getValue()).booleanValue())
                .putBoolean("opt_ab_multi_process_java_cache", SettingsManager2.getInstance().getBoolean(31744, "opt_ab_multi_process_java_cache", true, false))
                .putBoolean("abmock_io_opt_ab_get_value", SettingsManager2.getInstance().getBoolean(31744, "abmock_io_opt_ab_get_value", true, false))
                .putBoolean("ab_record_vid_keva_multi_process_cache_opt", SettingsManager2.getInstance().getBoolean(31744, "ab_record_vid_keva_multi_process_cache_opt", true, false))
                .putInt("memory_biz_exception_type", ((Number) MemoryBizExceptionTypeFlag.lazyValue.getValue()).intValue())
                .putLong("ab_record_vid_delay_start_time_ms_opt", SettingsManager2.getInstance().getLong(31744, 0L, "ab_record_vid_delay_start_time_ms_opt", true))
                .putInt("4040_keva_sync_opt", SettingsManager2.getInstance().getInt(31744, 0, "4040_keva_sync_opt", true))
                .putInt("4290_keva_sync_global_opt", SettingsManager2.getInstance().getInt(31744, 0, "4290_keva_sync_global_opt", true))
                .putInt("4040_thread_priority_adjust_opt", SettingsManager2.getInstance().getInt(31744, 0, "4040_thread_priority_adjust_opt", true))
                .putBoolean("cold_bg_anr_opt", ColdBgAnrOptFlag.value)
                .putBoolean("milo_delegate_all_boot_finish_task_exp", ((Boolean) MiloDelegateAllBootFinishTaskFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("milo_task_boot_finish_preload_exp", ((Boolean) MiloTaskBootFinishPreloadFlag.lazyValue.getValue()).booleanValue())
                .putString("milo_task_opt_list", (String) MiloTaskOptListFlag.lazyValue.getValue())
                .putBoolean("opt_abmock_enable_lazy_init", ((Boolean) AbmockEnableLazyInitFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("ab_instance_anr_opt", SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "ab_instance_anr_opt", true, false))
                .putInt("optimize_i18n", SettingsManager2.getInstance().getInt(31744, 0, "optimize_i18n", true))
                .putBoolean("optimize_keva_sp_lazy_init", OptimizeKevaSpLazyInitFlag.value)
                .putBoolean("is_ab_exposure_vid_check_enabled", ((Boolean) AbExposureVidCheckFlag.lazyValue.getValue()).booleanValue())
                .putInt("GSON_OPT_AB_V2", SettingsManager2.getInstance().getInt(31744, 0, "gson_opt_ab_v2", true))
                .putInt("OBJ_CACHE_POOL_SIZE_AB", SettingsManager2.getInstance().getInt(31744, 6405, "obj_cache_pool_size_ab", true))
                .putBoolean("startup_state_utils_migrate_opt", ((Boolean) StartupStateUtilsMigrateFlag.lazyValue.getValue()).booleanValue())
                .putString("downgrade_ability_config_string", (String) DowngradeAbilityConfigFlag.lazyValue.getValue())
                .putBoolean("downgrade_ability_string_switch", ((Boolean) DowngradeAbilityStringSwitchFlag.lazyValue.getValue()).booleanValue())
                .putInt("downgrade_ability_performance_opt", ((Number) DowngradeAbilityPerformanceOptFlag.lazyValue.getValue()).intValue())
                .putInt("Horae_Thread_Nice_AB", SettingsManager2.getInstance().getInt(31744, 100, "Horae_Thread_Nice_AB", true))
                .putLong("applog_event_filter_delay", AppLogEventFilterDelayExperiment.INSTANCE.getValue());
        // The settings object for gson_opt_reflect_opt3 is stored as its JSON text rather than as
        // an object, because a SharedPreferences editor accepts only primitive, string and
        // string-set values.
        GsonTypeAdapterOpt defaultOpt = GsonOptHolder.defaultOpt;
        String serialized;
        // Any Throwable from the lookup or the serialization, or a null JSON result, stores an
        // empty string, so an empty value marks a missing or failed config.
        try {
            GsonTypeAdapterOpt opt = SettingsManager2.getInstance().getObject(GsonTypeAdapterOpt.class, defaultOpt, "gson_opt_reflect_opt3", true);
            // A new Gson instance serializes the object to JSON text.
            serialized = new Gson().toJson(opt);
            serialized = serialized != null ? serialized : "";
        } catch (Throwable unused) {
            serialized = "";
        }
        // Continues the batch with the serialized text and further layer and Keva thread-priority
        // values.
        SharedPreferences.Editor prefsEditor8 = prefsEditor7.putString("gson_opt_reflect_opt3", serialized)
                .putBoolean("enable_layer_1_absettings", ((Boolean) PendingLazyFlagHolder.lazyValue.getValue()).booleanValue())
                .putBoolean("enable_layer_1_network", ((Boolean) EnableLayer1NetworkFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("keva_thread_priority_opt", SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "keva_thread_priority_opt", true, false))
                .putInt("keva_thread_priority_value_ab", SettingsManager2.getInstance().getIntWithMode(31744, 100, 2, "keva_thread_priority_value_ab", true))
                .putBoolean("main_activity_content_npe_fix", SettingsManager2.getInstance().getBoolean(31744, "main_activity_content_npe_fix", true, false));
        // getClass() dereferences the SettingsManager instance again; no catch surrounds this call
        // or the next one, so a null instance ends applySettings with NullPointerException before
        // apply().
        Object settings2 = SettingsManager.getInstance();
        settings2.getClass();
        // Both abmock sample values default to 10 when the setting is absent.
        SharedPreferences.Editor prefsEditor9 = prefsEditor8.putInt("sdk_abmock_monitor_sample", SettingsManager.getIntValue("sdk_abmock_monitor_sample", 10));
        Object settings3 = SettingsManager.getInstance();
        settings3.getClass();
        SharedPreferences.Editor prefsEditor10 = prefsEditor9.putInt("sdk_abmock_error_report_sample", SettingsManager.getIntValue("sdk_abmock_error_report_sample", 10))
                .putBoolean("use_new_lego", UseNewLegoFlag.value)
                .putBoolean("newlego_pgo_big_memory_opt", NewLegoPgoBigMemoryOptFlag.value)
                .putBoolean("resource_psi_enabled", SettingsManager2.getInstance().getBoolean(31744, "resource_psi_enabled", true, false))
                .putBoolean("resource_psi_gc_union_enabled", SettingsManager2.getInstance().getBoolean(31744, "resource_psi_gc_union_enabled", true, false))
                .putBoolean("resource_psi_background_enabled", SettingsManager2.getInstance().getBoolean(31744, "resource_psi_background_enabled", true, false))
                .putBoolean("cpu_sched_sampling", CpuSchedSamplingFlag.value)
                .putLong("cpu_sched_sample_interval", CpuSchedSampleIntervalFlag.value)
                .putBoolean("bootfinish_migrate_phase_one", ((Boolean) BootFinishMigratePhaseOneFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("bootfinish_migrate_fix_invoke_timing", ((Boolean) BootFinishMigrateFixInvokeTimingFlag.lazyValue.getValue()).booleanValue())
                .putBoolean("load_so_fallback_ab", ((Boolean) Providers.lazyValue.getValue()).booleanValue())
                .putBoolean("fix_librarian_init_apks", ((Boolean) DeviceProvider.value.getValue()).booleanValue())
                .putString("net_origin_tracing_paths", (String) NetOriginTracingPathsFlag.lazyValue.getValue())
                .putBoolean("push_startup_reason_optimize", PushStartupReasonOptimizeFlag.value)
                .putBoolean("newlego_enable_startup_engine_v3", NewLegoEnableStartupEngineV3Flag.value)
                .putBoolean("newlego_migrate_tasks", NewLegoMigrateTasksFlag.value)
                .putBoolean("newlego_migrate_core_v3", NewLegoMigrateCoreV3Flag.value)
                .putBoolean("newlego_migrate_attach_v3", NewLegoMigrateAttachV3Flag.value)
                .putBoolean("newlego_migrate_create_v3", NewLegoMigrateCreateV3Flag.value)
                .putInt("kt_lazy_load_exp", SettingsManager2.getInstance().getInt(31744, -1, "kt_lazy_load_exp", true))
                .putBoolean("cold_boot_lazy_handlerthread_opt_4560", ColdBootLazyHandlerThreadOptFlag.value);
        // The lazy config is read through the same holder three times; its enable flag, white-list
        // flag and white list are each stored under their own key.
        LazyValue proxyConfig = SpiDynamicProxyHolder.lazyConfig;
        SharedPreferences.Editor prefsEditor11 = prefsEditor10.putBoolean("spi_dynamic_proxy_enable", ((SpiDynamicProxyConfig) proxyConfig.getValue()).enable)
                .putBoolean("spi_dynamic_proxy_white_list_enable", ((SpiDynamicProxyConfig) proxyConfig.getValue()).whiteListEnable);
        Set<String> whiteList = ((SpiDynamicProxyConfig) proxyConfig.getValue()).whiteList;
        // A null set leaves bigJsonConfig at its empty starting value.
        if (whiteList != null) {
            // Joins the white-list entries with commas in the set's iteration order; for example,
            // a set holding "a" and "b" becomes "a,b".
            String joined = ListUtils3.joinToString(whiteList, ",", null, null, 0, null, null, 62);
            if (joined != null) {
                bigJsonConfig = joined;
            }
        }
        // Stores the joined list, or an empty string when the list or its joined form was null.
        SharedPreferences.Editor prefsEditor12 = prefsEditor11.putString("spi_dynamic_proxy_white_list", bigJsonConfig);
        boolean scheduleGroupEnabled;
        // Only the exact value 1 enables the monitor: 0, 2 or any other number stores false, and
        // any Throwable from the lookup also stores false.
        try {
            int val = SettingsManager2.getInstance().getIntWithMode(31744, 0, 2, "4610_process_schedule_group_monitor", true);
            scheduleGroupEnabled = val == 1;
        } catch (Throwable unused2) {
            scheduleGroupEnabled = false;
        }
        // apply() commits every put chained since the first editor as one batch; none of the
        // values above are written until this call.
        prefsEditor12.putBoolean("4610_process_schedule_group_monitor", scheduleGroupEnabled)
                .putBoolean("newlego_enable_push_entry_engine", NewLegoEnablePushEntryEngineFlag.value)
                .putBoolean("lego_trigger_factory_optimize", LegoTriggerFactoryOptimizeFlag.value)
                .apply();
        // getClass() dereferences the singleton before its settings are read, throwing
        // NullPointerException if INSTANCE is null.
        ThreadConvergenceAB object = ThreadConvergenceAB.INSTANCE;
        object.getClass();
        // Defaults for this batch are 0 for the type, 65584 for the count, 10 for the dredge
        // interval, 3000 for the serious block and 1000 for the schedule alive value.
        int convergenceType = SettingsManager2.getInstance().getInt(31744, 0, "thread_convergence_type_ab", true);
        // A second editor batch with its own apply(), separate from the first, so an exception
        // between the two calls leaves the first batch applied and this one unwritten.
        KevaPrefs.getEditor(AppContextHolder2.getContext())
                .putInt("thread_convergence_type_ab", convergenceType)
                .putInt("thread_convergence_count_ab", SettingsManager2.getInstance().getInt(31744, 65584, "thread_convergence_count_ab", true))
                .putLong("thread_dredge_interval_ab", SettingsManager2.getInstance().getLong(31744, 10L, "thread_dredge_interval_ab", true))
                .putLong("thread_serious_block_ab", SettingsManager2.getInstance().getLong(31744, 3000L, "thread_serious_block_ab", true))
                .putLong("thread_schedule_alive_ab", SettingsManager2.getInstance().getLong(31744, 1000L, "thread_schedule_alive_ab", true))
                .apply();
        // The boolean setting is turned into 1 or 0 because SystemSettings stores integers.
        int preloadStable = SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "4530_app_init_preload_keep_stable_in_bg", true, false) ? 1 : 0;
        // These values go to SystemSettings, a store separate from the KevaPrefs editors above,
        // and are written one call at a time rather than as a batch.
        SystemSettings.setInt("4530_app_init_preload_keep_stable_in_bg", preloadStable);
        SystemSettings.setInt("4580_push_process_schedule_group_promotion", SettingsManager2.getInstance().getIntWithMode(31744, 0, 2, "4580_push_process_schedule_group_promotion", true));
        SystemSettings.setInt("cold_boot_class_preload_option", SettingsManager2.getInstance().getInt(31744, 0, "cold_boot_class_preload_option", true));
        SystemSettings.setInt("4660_cold_boot_minimal_startup", SettingsManager2.getInstance().getInt(31744, 0, "4660_cold_boot_minimal_startup", true));
        // Sets bit 1 of the stored lock boost value once, caching it in memory.
        boolean hasLockAffinity = (CpuFeatures.getFeatures() & 16) == 16;
        if (hasLockAffinity && ColdBootLockBoost.flag.enabled) {
            // The stored value is read from SystemSettings only when nothing is cached yet, and is
            // kept in ColdBootLockBoost.cachedValue for later runs in the same process.
            Integer cached = ColdBootLockBoost.cachedValue;
            if (cached == null) {
                // Reads with default 0 when nothing is stored; 0 has the lowest bit clear, so the
                // first run on a qualifying device sets it.
                cached = SystemSettings.getInt(0, "cold_boot_preload_lock_boost", false);
                ColdBootLockBoost.cachedValue = cached;
            }
            int lockBoostValue = cached;
            // Only the lowest bit is checked and set, and every other bit is kept: a stored 4
            // becomes 5 and is written back, while a stored 5 or 7 causes no write at all, so
            // repeated runs do not rewrite the setting.
            if ((lockBoostValue & 1) != 1) {
                lockBoostValue |= 1;
                ColdBootLockBoost.cachedValue = lockBoostValue;
                // The cache is updated before the write, so the in-memory copy and SystemSettings
                // agree once this call returns.
                SystemSettings.setInt("cold_boot_preload_lock_boost", lockBoostValue);
            }
        }
    }

    /**
     * Reads a key written by applySettings, with false as the default when that key has not been
     * stored yet.
     */
    public static boolean isOptGsonToStringRegion(Context context) {
        return KevaPrefs.getBoolean(context, "opt_gson_tostring_region", false);
    }

    /**
     * Returns the value that applySettings took from DowngradeAbilityStringSwitchFlag, or false
     * before any snapshot has been applied.
     */
    public static boolean isDowngradeAbilityStringSwitch(Context context) {
        return KevaPrefs.getBoolean(context, "downgrade_ability_string_switch", false);
    }

    /**
     * Reads the stored anrthanos_start_reason flag and discards the result; the method returns
     * nothing.
     */
    public static void readAnrthanosStartReason(Context context) {
        KevaPrefs.getBoolean(context, "anrthanos_start_reason", false);
    }

    /**
     * Returns the value that applySettings took from PendingLazyFlagHolder, defaulting to false.
     */
    public static boolean isEnableLayer1AbSettings(Context context) {
        return KevaPrefs.getBoolean(context, "enable_layer_1_absettings", false);
    }

    /**
     * Returns false without reading storage when IntentFactory.isAvailable reports false for the
     * context; otherwise returns the stored newlego_migrate_tasks flag, defaulting to false.
     */
    public static boolean isNewLegoMigrateTasks(Context context) {
        if (!IntentFactory.isAvailable(context)) {
            return false;
        }
        return KevaPrefs.getBoolean(context, "newlego_migrate_tasks", false);
    }

    /**
     * Same gate as isNewLegoMigrateTasks: the stored flag counts only when
     * IntentFactory.isAvailable(context) is true, so both conditions must hold for a true result.
     */
    public static boolean isNewLegoEnableStartupEngineV3(Context context) {
        if (!IntentFactory.isAvailable(context)) {
            return false;
        }
        return KevaPrefs.getBoolean(context, "newlego_enable_startup_engine_v3", false);
    }

    /**
     * Unlike the two newlego readers above, no availability check is made; the stored use_new_lego
     * flag is returned directly, or false if absent.
     */
    public static boolean isUseNewLego(Context context) {
        return KevaPrefs.getBoolean(context, "use_new_lego", false);
    }
}
