/*
 * Fills one shared static map from setting names to ConfigItem records, each built from a value
 * type, a default value and three positional boolean flags. Two static methods each add a fixed
 * batch of entries with put; apart from the map they keep no state and return nothing. Among the
 * shown keys none repeats across the batches, so the methods can run in either order without
 * overwriting each other. A repeated call replaces every entry in its batch with new ConfigItem
 * objects built from the same arguments, so the map's size does not grow. Lookups elsewhere go
 * through the public map by exact key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.FLOAT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * All members are static, so the registry is used through the class itself and its single map
 * rather than through instances. Because the map is a plain HashMap with no locking, registration
 * should finish before any other thread reads it.
 */
public final class AbConfigRegistry {

    // Config items keyed by setting name.
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Makes 100 put calls for keys that share the "optimize_" prefix, in sorted order from
     * "optimize_keva_sp_lazy_init" to "optimize_suspendxvvtasksinterval". HashMap.put replaces any
     * earlier value under the same key, so an entry for one of these keys registered by other code
     * keeps whichever put ran last.
     */
    public static void registerOptimizeConfigs2() {
        // BOOLEAN entries pass Boolean.FALSE or Boolean.TRUE, imported statically, so the default
        // slot gets a Boolean object directly with no boxing step.
        configItems.put("optimize_keva_sp_lazy_init", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_kevaio", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_kevapreloadio", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_kevasp", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_launchactivity", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // INT entries pass an int literal that autoboxes to Integer; here 0 is stored as
        // Integer.valueOf(0), matching the INT type tag.
        configItems.put("optimize_legobackgroundtrigger_4150", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_legobootfinishtriggerv2", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_legoexecutorworkercount", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_legofirstwindowfocustriggerv2", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_legoidletriggerv2_4140", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_liveiconelaborate", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_loadabrepo_v2", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_loadedapkdispatcher", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // LONG entries need the L suffix: 10L boxes to Long, while a bare 10 would box to Integer,
        // and a reader that casts this default to Long would then throw ClassCastException.
        configItems.put("optimize_logbootfinishtaskinterval", new ConfigItem(LONG, 10L, true, false, false));
        configItems.put("optimize_loggervalid_v3", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // A TRUE default here differs from the FALSE used by most of the neighbouring BOOLEAN
        // entries; the type tag stays BOOLEAN either way.
        configItems.put("optimize_logictab", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_looperidle", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // A negative LONG default is written -1L, so the stored value is Long -1 rather than
        // Integer -1.
        configItems.put("optimize_lowenddeviceforegroundcache", new ConfigItem(LONG, -1L, true, false, false));
        // The three flags are plain positional booleans, so the compiler cannot catch a swapped
        // pair; this entry is the first in the batch whose leading flag is false instead of the
        // usual true, false, false.
        configItems.put("optimize_lynx_prefetch", new ConfigItem(BOOLEAN, FALSE, false, false, false));
        // Entries with the pattern true, true, false start here and recur through the batch, mixed
        // in with true, false, false ones.
        configItems.put("optimize_main_tab_async_runnable_3770", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_mainlooperenhance", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_mainlooperprinter", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_mainlooperservice", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_maintabstrip", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_milowarmstate", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_monitorthreadpool", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_motodispatchvolumekeyevent", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_newuserjourney", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_newuserjourneyelaborate", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_npthinit", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_npthsample", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_npthternimate_v3", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_oppo_crash_upload", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // An INT default of -1 boxes to Integer -1; unlike the LONG entries, no suffix is needed
        // or allowed for the type to match.
        configItems.put("optimize_perloadmdlsotype", new ConfigItem(INT, -1, true, false, false));
        configItems.put("optimize_photo_mode_post_page_description", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_photo_mode_post_page_title", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_precreatefollowfragment", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_precreaterecommendfragment", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preexecuteavenv", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_preexecutehookwebview", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_preinitstatisticlogger_v2", new ConfigItem(BOOLEAN, TRUE, true, true, false));
        // This LONG entry pairs 0L with the true, true, false flag pattern, showing that type,
        // default and flags are chosen independently for each key.
        configItems.put("optimize_preload_drawable_opt_4320", new ConfigItem(LONG, 0L, true, true, false));
        configItems.put("optimize_preload_hybrid_opt_2_3870", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_init_ui_task_3920", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_initpush_opt_1_3960", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_initpush_opt_2_3960", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_keva_v2", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preload_libconfigcenter", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preload_live_strategy_keva", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_second_feed_interval", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("optimize_preload_thread_pool_inject_3990", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_ts_opt", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_type_config_list_opt", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preload_vcp_opt", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_preloadab", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preloadallvideo", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_preloadfeedcache", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // INT defaults are not limited to 0 and -1; here 1 is stored as Integer 1.
        configItems.put("optimize_preloadfeedtype", new ConfigItem(INT, 1, true, false, false));
        configItems.put("optimize_preloadfont", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_preloadinstance", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preloadnpthso", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preloadsplash", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preloadtabs", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preloadwarmfeedcount", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_preloadwarmfragmentviews", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_preloawarmdvideocover", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_profile_fragment_update_option", new ConfigItem(INT, 1, true, false, false));
        configItems.put("optimize_publishtabelaborate", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_push_worktype", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_pushstartup_delaybootfinsh", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("optimize_remove_account_session_receiver_opt", new ConfigItem(BOOLEAN, TRUE, true, true, false));
        configItems.put("optimize_remove_splash_ad_opt", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_remove_zztd_task_opt_3980", new ConfigItem(LONG, -1L, true, true, false));
        configItems.put("optimize_reuseunconsumefeed", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_runfocustasks", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_runsuccessadvance_v2", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_search_ad_preload_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_search_preload_cover", new ConfigItem(INT, 0, true, false, false));
        configItems.put("optimize_second_feed_bind_downgrade_3740", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_serial_initpush", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_skipfcprestore", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_sleeprunnableinterval", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("optimize_sleeprunnabletype", new ConfigItem(INT, -1, true, false, false));
        configItems.put("optimize_slowrunnable", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_speedactivity", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_speeddelegatehandler", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_splash_fragment_initialize", new ConfigItem(INT, -1, true, false, false));
        configItems.put("optimize_splash_hook_window_focus", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_splash_report_draw", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // OBJECT entries carry a null default, so map.get on this key still returns a non-null
        // ConfigItem and only the default inside it is null.
        configItems.put("optimize_startupjank", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("optimize_statisticloggersequential", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_subprocessslowrunnable", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_surfaceview_dot_fix_3840", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_survey_opt_3870", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("optimize_suspendlivexvv_4270", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // Integer 2 is stored as given; the map does no range checking on any default.
        configItems.put("optimize_suspendtasks_v3", new ConfigItem(INT, 2, true, false, false));
        configItems.put("optimize_suspendtasksensure", new ConfigItem(LONG, -1L, true, false, false));
        // 50L stays a Long, following the same suffix rule as the other LONG entries.
        configItems.put("optimize_suspendtasksinterval", new ConfigItem(LONG, 50L, true, false, false));
        configItems.put("optimize_suspendxvvtasks", new ConfigItem(LONG, -1L, true, false, false));
        // Last entry of the first batch; the second batch continues the sorted "optimize_" keys
        // from "optimize_tab_icon_opt_4310", so the two batches do not overlap.
        configItems.put("optimize_suspendxvvtasksinterval", new ConfigItem(LONG, -1L, true, false, false));
    }

    /**
     * Makes another 100 put calls, starting where the first batch's sorted keys end and running
     * through prefixes such as "optimize_", "optional_", "order_", "outreach_", "p2p_", "pad_",
     * "page_" and "paid_". It shares the same map and overwrite rule as the first batch, and it
     * does not depend on the first batch having run.
     */
    public static void registerPageConfigs() {
        configItems.put("optimize_tab_icon_opt_4310", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        // A LONG default of -1L with the true, true, false flags; the type tag and the boxed Long
        // must agree for readers that cast.
        configItems.put("optimize_tablet_container_init_opt_4160", new ConfigItem(LONG, -1L, true, true, false));
        configItems.put("optimize_taskgrading", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_the_editing_profile_process_ab", new ConfigItem(OBJECT, null, true, false, false));
        // OBJECT entry with all three flags false, unlike the OBJECT entry just above it, which
        // has a leading true.
        configItems.put("optimize_the_editing_profile_process_banner_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("optimize_touchpoint_v2", new ConfigItem(INT, -1, true, false, false));
        configItems.put("optimize_transformtasks", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_ttspeeder", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_ucio", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_ugio", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_unusedpreload", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_uploadcacheids", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_user_service_option", new ConfigItem(INT, 2, true, false, false));
        configItems.put("optimize_userservice", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("optimize_videodecopt", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_viewholdertostring", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        configItems.put("optimize_volume_slider_experience_bugfix", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // Keys outside the "optimize_" prefix begin here; the map is flat, so prefixes are only
        // part of the key text and carry no grouping of their own.
        configItems.put("optional_signup_bundle_copy_rollback_android", new ConfigItem(BOOLEAN, FALSE, false, false, false));
        configItems.put("optional_signup_secondary_pii", new ConfigItem(BOOLEAN, FALSE, false, false, false));
        // STRING defaults are stored as the exact literal given; the percent escapes and query
        // text inside it stay untouched in this code, which neither parses nor decodes it.
        configItems.put("order_center_schema", new ConfigItem(STRING, "sslocal://webcast_lynxview?url=https%3A%2F%2Flf16-gecko-source.tiktokcdn.com%2Fobj%2Fbyte-gurd-source-sg%2Ftiktok%2Ffe%2Flive%2Ftiktok_live_ecommerce_tts_shop_center%2Fpages%2Fshop-center%2Ftemplate.js&hide_nav_bar=1&trans_status_bar=1&use_new_container=1&use_spark=1", false, false, false));
        configItems.put("order_list_dataprocessor_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("order_of_shop_tab_in_mall", new ConfigItem(INT, 0, true, false, false));
        configItems.put("order_type_of_store_tab_in_mall", new ConfigItem(INT, 0, true, false, false));
        configItems.put("org_account_cross_entity_webview_url", new ConfigItem(STRING, "", false, false, false));
        configItems.put("organic_anchor_commerce_router_enable", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // Integer 4 is stored as the default; a companion BOOLEAN entry with a similar key
        // follows, but the map keeps the two as unrelated entries.
        configItems.put("organic_lynx_card_prerender_count", new ConfigItem(INT, 4, true, false, false));
        configItems.put("organic_lynx_card_prerender_enable", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        // This STRING entry's default is null rather than a string literal, so a reader of the
        // default must handle null for this key.
        configItems.put("orginal_musician_url", new ConfigItem(STRING, null, false, false, false));
        configItems.put("origin_music_list_tab_compose_enabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("original_musician_entry", new ConfigItem(BOOLEAN, null, false, false, false));
        // A TRUE default combined with all-false flags shows that the default value and the flags
        // are independent arguments.
        configItems.put("original_sound_adjusted_when_cc", new ConfigItem(BOOLEAN, TRUE, false, false, false));
        configItems.put("original_sound_when_music_muted", new ConfigItem(INT, 0, true, false, false));
        // FLOAT entries need the f suffix: 0.0f boxes to Float, while 0.0 would box to Double and
        // no longer match the FLOAT type tag for a reader that casts.
        configItems.put("original_track_bias_gain_db", new ConfigItem(FLOAT, 0.0f, true, false, false));
        configItems.put("osp_open_dialog_while_has_operation", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("osp_preview_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("other_profile_landing_tabs", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("out_app_push_handle_latency", new ConfigItem(INT, 1, true, false, false));
        configItems.put("out_app_push_ws_reconnect_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("out_of_memory_error_clear_bitmap_cache", new ConfigItem(BOOLEAN, TRUE, true, false, false));
        // OBJECT entries can also use the true, true, false flags; the null default is the same
        // regardless of the flags.
        configItems.put("outreach_clear_strategy_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("outreach_decision_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("outreach_dispersion_attribution_enable", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("outreach_dispersion_default_drop_allowlist", new ConfigItem(STRING, "", true, false, false));
        configItems.put("outreach_dispersion_enable", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("outreach_dispersion_storage_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("outreach_dynamic_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("outreach_dynamic_exp", new ConfigItem(INT, 0, true, false, false));
        // An INT default of 1 paired with the true, true, false flags; the value is stored as
        // Integer 1.
        configItems.put("outreach_enable_s2s_report", new ConfigItem(INT, 1, true, true, false));
        configItems.put("outreach_fetch_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("outreach_opt_video_play_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("outreach_optimize_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("outreach_path_event_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("outreach_performance_sample_rate", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("outreach_pipeline_enable", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("outreach_pipeline_sample_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("outreach_quota_refactor", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("outreach_record_sync_config", new ConfigItem(OBJECT, null, true, true, false));
        // A BOOLEAN TRUE default with all flags false, as opposed to the neighbouring outreach
        // BOOLEAN keys that default to FALSE with a leading true flag.
        configItems.put("outreach_record_thread_safe_settings", new ConfigItem(BOOLEAN, TRUE, false, false, false));
        configItems.put("outreach_timing_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("outreach_tracker_refactor", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("outreach_use_server_time", new ConfigItem(BOOLEAN, FALSE, true, true, false));
        configItems.put("overall_score_config", new ConfigItem(OBJECT, null, true, true, false));
        // The p2p entries store plain Integer defaults such as 120, 300 and 600; the map records
        // only the number and attaches no unit to it.
        configItems.put("p2p_stragety_expired_time", new ConfigItem(INT, 120, true, false, false));
        configItems.put("p2p_stragety_max_buffering_time", new ConfigItem(INT, 300, true, false, false));
        configItems.put("p2p_stragety_max_leave_wait_time", new ConfigItem(INT, 600, true, false, false));
        // A zero default is still a boxed Integer 0, not a missing value; map.get returns the item
        // as usual.
        configItems.put("p2p_stragety_min_net_speed", new ConfigItem(INT, 0, true, false, false));
        configItems.put("p2p_stragety_min_play_num", new ConfigItem(INT, 5, true, false, false));
        configItems.put("pa_fe_page_refactor_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("pack_get_comments_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("pad_autoscroll_right_container_position", new ConfigItem(INT, 0, true, true, false));
        configItems.put("pad_autoscroll_right_container_style", new ConfigItem(INT, 0, true, true, false));
        configItems.put("pad_enable_explore", new ConfigItem(INT, 0, true, false, false));
        configItems.put("pad_enable_explore_larger_grid", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_enable_explore_max_width", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_encourage_fake_landscape_rotation", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // This is the only entry in either batch whose third flag is true, giving the pattern
        // true, false, true; every other call passes false in that position.
        configItems.put("pad_fallback_framework_enable", new ConfigItem(BOOLEAN, TRUE, true, false, true));
        // Integer 24 and, on the next line, Integer 56 are stored as given, with no check between
        // related keys.
        configItems.put("pad_feed_tab_live_search_icon_size", new ConfigItem(INT, 24, true, false, false));
        configItems.put("pad_feed_tab_live_search_icon_touch_size", new ConfigItem(INT, 56, true, false, false));
        configItems.put("pad_feed_tab_live_search_update", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_override_block_video_optimize_on_pad", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_redesign_background_color", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_redesign_tab_bar", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_redesign_tab_bar_spacing", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("pad_support_fake_landscape", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // These page_ OBJECT entries all default to null, with a leading true flag and the other
        // two flags false.
        configItems.put("page_enable_mediabox_cover", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("page_memory_monitor_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("page_memory_monitor_cost", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("page_mode_bytevc1_codec_configuration", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("page_mode_h264_codec_configuration", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("page_monitor_enable_ab", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        configItems.put("page_monitor_service_enable_ab", new ConfigItem(BOOLEAN, FALSE, true, false, false));
        // An INT default of 1 among the page_ keys, stored as Integer 1.
        configItems.put("page_skeleton_screen", new ConfigItem(INT, 1, true, false, false));
        configItems.put("page_surface_enable_single_surface_view", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("page_transition_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("paging_transition_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("paging_transition_more_fast_scroll_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("paid_collections_viewer_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("paid_content", new ConfigItem(OBJECT, null, false, false, false));
        // A BOOLEAN FALSE default with all three flags false.
        configItems.put("paid_content_anchor_pricing_manager_setting", new ConfigItem(BOOLEAN, FALSE, false, false, false));
        // HashMap keys are case-sensitive, so the uppercase "UI" inside this key must be matched
        // exactly by any lookup; a lowercase spelling would find nothing.
        configItems.put("paid_content_anchor_transparency_UI_change_is_enabled", new ConfigItem(INT, 0, false, false, false));
    }
}
