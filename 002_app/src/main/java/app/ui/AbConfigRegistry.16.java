/*
 * Builds one shared registry of player config descriptors: a static HashMap from each config name
 * to a ConfigItem that holds a type tag, a default value and three boolean flags. Each of the two
 * static methods inserts a fixed batch of 100 entries with put and returns nothing. Nothing here
 * reads, clears or removes entries. The batches cover separate, alphabetically ordered name ranges
 * with no key in common, so calling them in either order leaves the same 200 entries. Callers must
 * run both before looking up a name, because HashMap.get returns null for a key that was never
 * put.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.DOUBLE;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.FLOAT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;

// Registers player A/B config items into a shared map, keyed by config name.
public final class AbConfigRegistry {
    /**
     * The reference is final, but the map is a plain, unsynchronized, mutable HashMap that any
     * code can put into or remove from, so registering while another thread reads or writes needs
     * outside locking. It starts at the default capacity of 16 with load factor 0.75, and the 200
     * registered entries cross the thresholds 12, 24, 48, 96 and 192. The table therefore doubles
     * five times and ends at 512 buckets. The raw new HashMap() compiles with an unchecked warning
     * but is typed by the field declaration.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap();

    // Registers the player items from "player_cache_bitrate_setting" to "player_long_video_buffer_config".
    public static void registerPlayerCacheToLongVideoItems() {
        // Each put adds one descriptor: the first argument is the SaveConfigType$ConfigType tag,
        // the second is the default, and the last three are booleans whose meaning is defined by
        // ConfigItem. The batch runs in name order, which only helps reading, since HashMap keeps
        // no insertion order. OBJECT items like this one default to null, so any reader of the
        // default gets null. Here the fourth argument is true, as on a few other OBJECT entries.
        configItems.put("player_cache_bitrate_setting", new ConfigItem(OBJECT, null, true, true, false));
        // Bare int literals autobox through Integer.valueOf, so this -1 and the explicit
        // Integer.valueOf calls further down all store Integer objects that match the INT tag.
        // This is one of two INT entries with a default of -1.
        configItems.put("player_cache_max_size", new ConfigItem(INT, -1, true, false, false));
        // Boolean literals box to the shared Boolean.TRUE or Boolean.FALSE instances, so every
        // BOOLEAN default in the file is one of those two objects.
        configItems.put("player_callback_completion_fix_experiment", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_cold_cache_fetch_frequency_exp", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("player_cold_cache_fetch_setting", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("player_cold_cache_keep_unused_video", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_cold_cache_not_expired", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_cold_cache_pool_setting", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("player_cold_cache_sort_setting", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("player_cold_start_cache_disable_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_cold_start_cache_download_delay_time", new ConfigItem(INT, 180, true, false, false));
        configItems.put("player_cold_start_cache_expire_time_from_mb", new ConfigItem(BOOLEAN, false, true, false, false));
        // This is the only entry in either method whose last boolean is true; every other put
        // passes false in that position, so whatever ConfigItem does with that flag applies to
        // this key alone here.
        configItems.put("player_cold_start_cache_expire_time_from_mb_cdid", new ConfigItem(BOOLEAN, false, true, false, true));
        configItems.put("player_cold_start_cache_pull_filter", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_cold_start_cache_revert_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        // Most BOOLEAN entries default to false; this one and several others pass true, so the
        // default cannot be assumed from the BOOLEAN tag.
        configItems.put("player_cold_start_cache_select_url", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_cold_start_cache_using_no_encrypt_mdl_type", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_cold_start_download_size", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_cold_start_pool_opt_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_cold_start_video_download_refactor", new ConfigItem(BOOLEAN, false, true, false, false));
        // This is one of only two entries whose first boolean is false, the other being
        // player_duplicate_detector; every other put in both methods passes true there.
        configItems.put("player_component_use_new_visibility_flag", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("player_config_simplify_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_connect_fail_retry_count_exp", new ConfigItem(INT, 0, true, false, false));
        // Unlike the OBJECT entries above, this one passes false as the fourth argument, so that
        // flag varies among OBJECT items and cannot be inferred from the type tag.
        configItems.put("player_controller_fps_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_controller_keyguard_leak_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_dash_403_fallback", new ConfigItem(INT, 1, true, false, false));
        // Integer.valueOf is the same boxing the compiler applies to a bare int, so this entry is
        // stored exactly as it would be with the plain literal.
        configItems.put("player_dash_audio_range", new ConfigItem(INT, Integer.valueOf(409600), true, false, false));
        configItems.put("player_dash_audio_time_range", new ConfigItem(INT, 10000, true, false, false));
        configItems.put("player_dash_enable_hijack", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_dash_enable_hijack_retry", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_dash_hijack_backup_dns", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_dash_hijack_main_dns", new ConfigItem(INT, 2, true, false, false));
        configItems.put("player_dash_preload_audio_first", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_dash_range_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_dash_read_mode", new ConfigItem(INT, 2, true, false, false));
        configItems.put("player_dash_skip_calculate_cache_size", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_dash_video_range", new ConfigItem(INT, Integer.valueOf(1048576), true, false, false));
        configItems.put("player_dash_video_time_range", new ConfigItem(INT, 5000, true, false, false));
        configItems.put("player_data_encrpt", new ConfigItem(INT, 1, true, false, false));
        // This is the second and last entry with a false first boolean, alongside
        // player_component_use_new_visibility_flag above.
        configItems.put("player_duplicate_detector", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("player_dynamic_option_cold_start_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_dynamic_option_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_dynamic_option_config_mdl", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_dynamic_option_config_player_kernel", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_dynamic_option_read_prompt", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_dynamic_option_read_string_fix", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_enable_bash_mp4", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_buffer_config", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_cache_timestamp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_debug_log", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_hardware_decode_skip_nonref", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_heart_beat", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_heart_beat_interval", new ConfigItem(INT, 300, true, false, false));
        configItems.put("player_enable_hw_dec_fix_list_decode", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_enable_native_thread_pool", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_enable_opt_subload_time", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_enable_page_scroll_signal_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_enable_post_prepare", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_reuse_mtk_hw_workaround", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_seek_end", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_enable_stop_async", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_surface_surfaceview", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_enable_ttnet_inject", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_enable_vc1_block_list", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_enable_volume_balance", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_engine_use_ttnet", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_event_log_open", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_event_log_v2_open", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_ext_app_log", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_feed_first_frame_callback_fast", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_feed_packet_unitil_empty", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_filter_duplicate_cold_cache_jude", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_first_frame_scheduler_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_first_video_formater_buffer_speed_changed", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_first_video_formater_rec_buffer_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_first_video_formater_rec_buffer_type", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_first_video_open_voice_device_early", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_first_video_software_decode_opengl", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_fix_prepare_seq_tmp_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_force_close_codec", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_fragment_leak_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_framews_wait", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_get_cookie_lazy_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_global_force_soft_decode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_heaavv2_pts_ms_correction", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_insert_cache_vc_notify_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_is_cold_cache_with_subtitles", new ConfigItem(BOOLEAN, false, true, false, false));
        // The L suffix makes the literal a long, so it boxes to Long rather than Integer and the
        // stored object's Java type matches the LONG tag. The 0L defaults in the following LONG
        // entries do the same.
        configItems.put("player_jato_boost_min_interval", new ConfigItem(LONG, 500L, true, false, false));
        configItems.put("player_jato_boot_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_jato_pager_adapter_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_jato_pager_scroll_config", new ConfigItem(LONG, 0L, true, false, false));
        // An OBJECT item sits in the middle of the LONG group. Its null default carries no type,
        // so only the OBJECT tag tells what kind of value it holds.
        configItems.put("player_jato_play_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_jato_receiver_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_jato_start_activity_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_jato_start_service_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_jato_view_adapter_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_jato_view_scroll_config", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("player_kernel_dynamic_option_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_kit_common_widget_int", new ConfigItem(BOOLEAN, true, true, false, false));
        // This is the last put of the batch. The method does not clear the map first, so entries
        // from the other method or from other code stay in place. Calling it twice just replaces
        // each of these 100 keys with a new ConfigItem built from the same arguments.
        configItems.put("player_long_video_buffer_config", new ConfigItem(OBJECT, null, true, false, false));
    }

    // Registers the player items from "player_manager_refactor_try_play" to "player_setting_show_cover_for_surface_view".
    public static void registerPlayerManagerToSettingItems() {
        // This second batch of 100 puts is again in name order. Every name here sorts after the
        // first batch's last key, player_long_video_buffer_config, so neither method overwrites
        // the other's entries, and a repeated call only swaps in equal descriptors.
        configItems.put("player_manager_refactor_try_play", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_manager_refactor_try_play_with_initial_start", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_max_buffer_time", new ConfigItem(INT, 5000, true, false, false));
        configItems.put("player_max_mismatch_count", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_mdl_enable_lazy_buffer_pool", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_mdl_seek_reopen", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_media_strategy_quality_event_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_medialoader_access_check_level", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_check_preload_level", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_benchmark_io", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_dns_backup_ip", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_dns_log", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_dns_parallel", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_dns_refresh", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_file_extend_buffer", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_file_ring_buffer", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_preconnect", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_speed_coefficient", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_task_reuse", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_enable_tls_session_reuse", new ConfigItem(INT, 0, true, false, false));
        // STRING items take a String default directly; unlike the OBJECT items, all three STRING
        // defaults in this method are non-null literals.
        configItems.put("player_medialoader_google_dns_host", new ConfigItem(STRING, "dns.google.com", true, false, false));
        configItems.put("player_medialoader_header_data_mem_cache", new ConfigItem(INT, 0, true, false, false));
        // The default is Integer.MAX_VALUE, 2147483647, the largest int, boxed to Integer like the
        // other INT defaults; the ipv6 entry below uses the same value.
        configItems.put("player_medialoader_ipv4_num", new ConfigItem(INT, Integer.MAX_VALUE, true, false, false));
        configItems.put("player_medialoader_ipv6_num", new ConfigItem(INT, Integer.MAX_VALUE, true, false, false));
        configItems.put("player_medialoader_own_dns_host", new ConfigItem(STRING, "203.0.113.10", true, false, false));
        configItems.put("player_medialoader_preconnect_num", new ConfigItem(INT, 3, true, false, false));
        configItems.put("player_medialoader_task_reuse_parallel_next_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_medialoader_tls_version", new ConfigItem(INT, 2, true, false, false));
        // The default is an empty String object, not null, so this item's default is non-null even
        // though it holds no characters.
        configItems.put("player_medialoader_trace_host", new ConfigItem(STRING, "", true, false, false));
        configItems.put("player_mp4_bash_range_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_mp4_bash_read_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_mp4_bash_video_range", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_mtkhip_skip_adaptive", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_native_bind_big_core_scene", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_only_prefetch_initial_cla_caption", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_option_abr_cache", new ConfigItem(INT, 60, true, false, false));
        configItems.put("player_option_cache", new ConfigItem(INT, 15, true, false, false));
        configItems.put("player_option_read_opt", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_option_write_opt", new ConfigItem(INT, 1, true, false, false));
        // These two OBJECT items pass false as the fourth argument, while player_prerender_config
        // below passes true, so the flag is set per key even within one type.
        configItems.put("player_page_enable_surface_view", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_page_enable_surface_view_with_map", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("player_play_block_time_storge_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_play_fail_retry_count_exp", new ConfigItem(INT, 30, true, false, false));
        configItems.put("player_play_start_time_storge_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_play_use_2_cdn_url", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_position_update_interval", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_pre_create_textureview_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_pre_render_buffering_update", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_pre_render_buffering_update_percentage", new ConfigItem(INT, 90, true, false, false));
        configItems.put("player_precreateplayer", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_preferch_tts_audio", new ConfigItem(INT, 0, true, false, false));
        // The F suffix makes the literal a float, and Float.valueOf boxes it to a Float rather
        // than a Double, matching the FLOAT tag; the caption-size entry below does the same.
        configItems.put("player_preferch_tts_audio_size", new ConfigItem(FLOAT, Float.valueOf(0.0F), true, false, false));
        configItems.put("player_prefetch_cla_caption", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prefetch_cla_caption_size", new ConfigItem(FLOAT, Float.valueOf(0.0F), true, false, false));
        configItems.put("player_preload_lazy_get_urls", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_preload_size_offset_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_preload_subtitles_delay", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_preload_subtitles_limit", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_preload_v3", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_preload_when_subtitles_are_displayed", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_preloader_refresh_medias_in_ad", new ConfigItem(INT, 0, true, false, false));
        // This is the other INT entry whose default is -1, matching player_cache_max_size in the
        // first method.
        configItems.put("player_prerender_audio_only_check_cache_size", new ConfigItem(INT, -1, true, false, false));
        configItems.put("player_prerender_buffered_percent", new ConfigItem(INT, 100, true, false, false));
        // This is the only DOUBLE entry in the file. The d suffix and Double.valueOf yield a
        // Double, and because the default is negative, code reading it cannot assume a
        // non-negative value.
        configItems.put("player_prerender_cache_size_ratio", new ConfigItem(DOUBLE, Double.valueOf(-1.0d), true, false, false));
        configItems.put("player_prerender_check_cache_complete", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_check_cache_size", new ConfigItem(INT, 512000, true, false, false));
        // The fourth boolean is true here, as on five OBJECT entries in the first method;
        // player_render_first_frame_opt below is the only non-OBJECT item with it set.
        configItems.put("player_prerender_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("player_prerender_cover_main_key", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_discard_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_download_done_check_enable", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_prerender_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_first_frame_check_enable", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_prerender_fix_range", new ConfigItem(INT, 512000, true, false, false));
        configItems.put("player_prerender_jump_page_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_live_first_frame_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_prerender_need_check_cache", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_prerender_need_scroll_check_cache", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_not_replace_first_cover", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_preload_done", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_prerender_after_tryplay_bugfix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_prerender_prev_enable", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_prerender_replace_cover", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_scroll_post_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_series_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_prerender_set_source_id", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_prerender_support_init_time", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_prerender_surface_slow_set_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_prerender_texture_available_repeat_opt", new ConfigItem(INT, 0, true, false, false));
        // This is the one INT item whose fourth argument is true; every other entry with that flag
        // set has the OBJECT tag.
        configItems.put("player_render_first_frame_opt", new ConfigItem(INT, 0, true, true, false));
        configItems.put("player_render_prepare_enabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_reset_when_stop", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_reuse_engine", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_schedule_on_render", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_scroll_prerender_enable", new ConfigItem(INT, 1, true, false, false));
        configItems.put("player_scroll_prerender_only_predemux", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("player_scroll_prerender_range_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("player_search_auto_release", new ConfigItem(INT, 0, true, false, false));
        configItems.put("player_search_max_player_cnt", new ConfigItem(INT, 4, true, false, false));
        configItems.put("player_setting_save_last_player_config", new ConfigItem(BOOLEAN, false, true, false, false));
        // This is the final put. Like the first method, this one returns without any result or
        // check, so its return is the only signal of completion. If a ConfigItem constructor threw
        // partway through, the batch would stop there, and the keys put before it would stay
        // registered.
        configItems.put("player_setting_show_cover_for_surface_view", new ConfigItem(INT, 0, true, false, false));
    }
}
