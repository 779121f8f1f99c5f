/*
 * Builds one process-wide table that maps string keys to ConfigItem objects. Each ConfigItem is
 * made from a SaveConfigType tag, a value and three boolean flags. Two static methods fill the
 * table. Each one constructs one hundred new ConfigItem objects and puts them into the single
 * shared map, without reading the map, checking anything or returning a result. Their key sets do
 * not overlap, so the methods may run in either order, or one without the other, and neither
 * removes the other's entries. The public map is the only place their results go, so a lookup for
 * one of these keys finds nothing from here until the matching method has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds the shared configItems map and fills it with notification, offline and APM/app-log AB config entries.
public final class AbConfigRegistry {
    /**
     * Being final fixes only the reference, not the contents. Because the field is public, any
     * code can put or remove entries. The map starts empty, and HashMap.get returns null for an
     * absent key, so a lookup made before registration gets null rather than an error. The map
     * uses the default capacity of 16 and load factor of 0.75, so its table doubles when it passes
     * 12, 24, 48, 96 and 192 entries; 200 keys end in 256 buckets. HashMap has no synchronization
     * of its own, so a reader on another thread needs its own ordering with these methods.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts exactly one hundred entries, configItem0 through configItem99, each under a different
     * literal key. HashMap.put replaces an existing mapping, so a second call leaves the same
     * hundred keys pointing at the newer objects rather than adding duplicates. The local
     * variables only name each item before its put and are never read again. If a constructor call
     * throws partway through, the entries already put stay in the map, because nothing here undoes
     * them.
     */
    public static void registerNotificationAndOfflineItems() {
        // Every entry uses the same argument order: the SaveConfigType constant, then a value
        // whose Java type follows the tag, then three boolean flags. The value is an int literal
        // for INT, a long literal for LONG, true or false for BOOLEAN, and null for OBJECT and
        // STRING_ARRAY. Keep that pairing when adding a key.
        ConfigItem configItem0 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        // Keys are matched with String.equals, so matching is case-sensitive and nothing is
        // normalised. A misspelled key here silently creates a separate entry, and a misspelled
        // lookup gets null; neither raises an error.
        configItems.put("notification_setting_page_auth_guide_auto_dismiss_count_samsung", configItem0);
        ConfigItem configItem1 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_auto_dismiss_count_xiaomi", configItem1);
        ConfigItem configItem2 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("notification_setting_page_auth_guide_auto_dismiss_samsung", configItem2);
        ConfigItem configItem3 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("notification_setting_page_auth_guide_auto_dismiss_xiaomi", configItem3);
        // Each key gets its own new ConfigItem even when its arguments match the line above. No
        // instance is shared between two keys.
        ConfigItem configItem4 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_config_version", configItem4);
        ConfigItem configItem5 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_config_version_samsung", configItem5);
        ConfigItem configItem6 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_config_version_xiaomi", configItem6);
        ConfigItem configItem7 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_margin_end", configItem7);
        ConfigItem configItem8 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_margin_top", configItem8);
        ConfigItem configItem9 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_samsung_margin_end", configItem9);
        ConfigItem configItem10 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_samsung_margin_top", configItem10);
        ConfigItem configItem11 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_xiaomi_margin_end", configItem11);
        ConfigItem configItem12 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_setting_page_auth_guide_xiaomi_margin_top", configItem12);
        ConfigItem configItem13 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("notification_show_opt", configItem13);
        // This INT entry passes 4, unlike the zeros around it. Each value is written per key and
        // is not taken from a shared constant, so changing one entry never changes another.
        ConfigItem configItem14 = new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false);
        configItems.put("notification_sound_type", configItem14);
        // The L suffix makes 0L a long literal that matches the LONG tag. A bare 0 would be an int
        // literal, which does not match the tag even though the number is the same.
        ConfigItem configItem15 = new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false);
        configItems.put("notify_memory_change_limit_exp", configItem15);
        ConfigItem configItem16 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("now_memory_share_button", configItem16);
        ConfigItem configItem17 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("now_viewer_list", configItem17);
        ConfigItem configItem18 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("npe_toast_permanent", configItem18);
        ConfigItem configItem19 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("npth_async_dump", configItem19);
        // An INT entry sits among BOOLEAN ones under the same prefix. The tag is chosen key by
        // key, so a key's prefix says nothing about its type.
        ConfigItem configItem20 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("npth_crash_anr_report_delay_time", configItem20);
        // This is one of only three entries in this method whose fourth argument is true; the
        // others are npth_init_anr_ahead and nuj_cold_boot_api_opt. The flags are set key by key
        // with no fixed pattern, so the entry next to a new key is not a reliable template for its
        // flags.
        ConfigItem configItem21 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("npth_get_vids", configItem21);
        ConfigItem configItem22 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("npth_init_anr_ahead", configItem22);
        ConfigItem configItem23 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("npth_intercept_sigquit", configItem23);
        ConfigItem configItem24 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("npth_open_block_monitor", configItem24);
        ConfigItem configItem25 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("npth_open_leak_object", configItem25);
        ConfigItem configItem26 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("npth_open_looper_mode_monitor", configItem26);
        ConfigItem configItem27 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("npth_open_looper_monitor", configItem27);
        ConfigItem configItem28 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("nterp_opt", configItem28);
        // Every OBJECT and STRING_ARRAY entry in both methods passes null as its value. No object
        // payload is built in this code; those entries differ only in their tag and flags.
        ConfigItem configItem29 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("nu_feed_auto_refresh_frequency", configItem29);
        ConfigItem configItem30 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nu_guide_local_notify", configItem30);
        // nudge_frequency_control has the same tag and null value as the OBJECT entries near it,
        // but its third argument is false. Entries here differ in flags alone as often as in
        // values.
        ConfigItem configItem31 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("nudge_frequency_control", configItem31);
        // The entries from nuf_dynamic_arrangement through nuj_simplify, except
        // nuj_cold_boot_api_opt, are the only ones in either method whose last argument is true. A
        // new key in this run does not inherit that flag; it must be written out.
        ConfigItem configItem32 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
        configItems.put("nuf_dynamic_arrangement", configItem32);
        ConfigItem configItem33 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
        configItems.put("nuf_refresh_feed_at_interest_submit", configItem33);
        ConfigItem configItem34 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true);
        configItems.put("nuf_signal_marker_kmp_full_cache", configItem34);
        ConfigItem configItem35 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true);
        configItems.put("nuf_signal_marker_kmp_full_reverify", configItem35);
        ConfigItem configItem36 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true);
        configItems.put("nuj_auto_refresh_config", configItem36);
        // nuj_cold_boot_api_opt breaks the run. Its last argument is false and its fourth is true,
        // the reverse of the entries on either side.
        ConfigItem configItem37 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("nuj_cold_boot_api_opt", configItem37);
        // This is the first BOOLEAN entry in this method whose value is true. Value and flags are
        // independent, as the true-valued and false-valued BOOLEANs with identical flags nearby
        // show.
        ConfigItem configItem38 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true);
        configItems.put("nuj_consent_fold_adapt", configItem38);
        ConfigItem configItem39 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true);
        configItems.put("nuj_deeplink_fallback_type", configItem39);
        ConfigItem configItem40 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
        configItems.put("nuj_deeplink_saf", configItem40);
        ConfigItem configItem41 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
        configItems.put("nuj_force_flush_applog_exp", configItem41);
        ConfigItem configItem42 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
        configItems.put("nuj_interest_select_skip_request", configItem42);
        ConfigItem configItem43 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
        configItems.put("nuj_push_hint", configItem43);
        ConfigItem configItem44 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true);
        configItems.put("nuj_revamp_header_orientation_fix", configItem44);
        ConfigItem configItem45 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true);
        configItems.put("nuj_simplify", configItem45);
        ConfigItem configItem46 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("null_aweme_opt", configItem46);
        ConfigItem configItem47 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("nx_reword_open_log_cat", configItem47);
        // nx_reword_open_nx_string_2 passes false for its value and for all three flags. The
        // nx_reword keys on either side pass true for both the value and the third flag.
        ConfigItem configItem48 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("nx_reword_open_nx_string_2", configItem48);
        ConfigItem configItem49 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("nx_reword_open_offline_nx_string", configItem49);
        ConfigItem configItem50 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("nx_route_caller_check", configItem50);
        ConfigItem configItem51 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_auto_mount_dialog", configItem51);
        ConfigItem configItem52 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_auto_refer", configItem52);
        ConfigItem configItem53 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_element_change", configItem53);
        ConfigItem configItem54 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_enable", configItem54);
        // A nonzero INT value, 5, goes with a false third argument here. Most INT entries in this
        // method pair a zero value with a true third argument.
        ConfigItem configItem55 = new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false);
        configItems.put("nxet_android_multi_refer_length", configItem55);
        ConfigItem configItem56 = new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false);
        configItems.put("nxet_android_oid_filter_config", configItem56);
        ConfigItem configItem57 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_performance_monitor", configItem57);
        // -1 is the only negative value in the file. It is an ordinary int literal, within range
        // for the INT tag, and is passed as written.
        ConfigItem configItem58 = new ConfigItem(SaveConfigType$ConfigType.INT, -1, false, false, false);
        configItems.put("nxet_android_refer_size", configItem58);
        ConfigItem configItem59 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_report_enable", configItem59);
        ConfigItem configItem60 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_android_route_path", configItem60);
        ConfigItem configItem61 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("nxet_auto_test_switch", configItem61);
        ConfigItem configItem62 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_click_auto_tag", configItem62);
        ConfigItem configItem63 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("nxet_event_map", configItem63);
        ConfigItem configItem64 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("nxet_feature_basic_exp", configItem64);
        ConfigItem configItem65 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("nxet_skip_check_view", configItem65);
        // 6405 is well inside int range, which tops out at 2147483647, so the literal needs no
        // suffix to match the INT tag.
        ConfigItem configItem66 = new ConfigItem(SaveConfigType$ConfigType.INT, 6405, true, false, false);
        configItems.put("obj_cache_pool_size_ab", configItem66);
        ConfigItem configItem67 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("obj_memory_opt_ab", configItem67);
        // This INT entry and the LONG entry under the same key plus _frequency are two independent
        // map entries, with values 3 and 30L. Nothing here links them, so editing one leaves the
        // other unchanged.
        ConfigItem configItem68 = new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false);
        configItems.put("obtain_friends_strategy_when_upgrading", configItem68);
        ConfigItem configItem69 = new ConfigItem(SaveConfigType$ConfigType.LONG, 30L, false, false, false);
        configItems.put("obtain_friends_strategy_when_upgrading_frequency", configItem69);
        ConfigItem configItem70 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("ocr_verify_guide_picture", configItem70);
        ConfigItem configItem71 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("octr_target_language_code", configItem71);
        ConfigItem configItem72 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("oec_potential_user", configItem72);
        ConfigItem configItem73 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("official_aab_spi_experiment", configItem73);
        ConfigItem configItem74 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_aigc_expose_server_wait_time", configItem74);
        ConfigItem configItem75 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("offline_cache_self_keep_count", configItem75);
        ConfigItem configItem76 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_enable_hide_banner", configItem76);
        ConfigItem configItem77 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_enable_hide_timestamp", configItem77);
        ConfigItem configItem78 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("offline_feed_local_active_stats_enabled", configItem78);
        ConfigItem configItem79 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_feed_user_high_active_time_local", configItem79);
        // From here, several keys come as a switch plus a companion ending in _config, for example
        // offline_mode_cache_strategy_opt and offline_mode_cache_strategy_opt_config. Each half is
        // its own entry, and this code never checks that both are present.
        ConfigItem configItem80 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("offline_fyp_recovery_config", configItem80);
        ConfigItem configItem81 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("offline_lynx_card_config", configItem81);
        ConfigItem configItem82 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_lynx_card_config_enable", configItem82);
        ConfigItem configItem83 = new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false);
        configItems.put("offline_lynx_card_low_net_level", configItem83);
        ConfigItem configItem84 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_30d_not_enter_panel", configItem84);
        // offline_mode_auto_adjust is tagged INT while its _config companion on the next entry is
        // OBJECT. Companion keys need not share a tag.
        ConfigItem configItem85 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("offline_mode_auto_adjust", configItem85);
        ConfigItem configItem86 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("offline_mode_auto_adjust_config", configItem86);
        ConfigItem configItem87 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_batch_loading", configItem87);
        ConfigItem configItem88 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_boot_opt", configItem88);
        ConfigItem configItem89 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_bottom_toast_opt", configItem89);
        ConfigItem configItem90 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_bottom_toast_skip_opt", configItem90);
        ConfigItem configItem91 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_cache_fast_boot", configItem91);
        ConfigItem configItem92 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_cache_strategy_opt", configItem92);
        ConfigItem configItem93 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("offline_mode_cache_strategy_opt_config", configItem93);
        ConfigItem configItem94 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_count_expand", configItem94);
        ConfigItem configItem95 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_default_enable", configItem95);
        ConfigItem configItem96 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("offline_mode_default_enable_config", configItem96);
        ConfigItem configItem97 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_default_enable_v2_banner", configItem97);
        ConfigItem configItem98 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("offline_mode_default_enable_v2_overlay", configItem98);
        ConfigItem configItem99 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        // HashMap does not keep insertion order; iteration follows the hash buckets. Code that
        // walks configItems sees these keys in an order unrelated to the order written here, and
        // the puts can be reordered without changing the map's contents.
        configItems.put("offline_mode_default_enable_v2_switch_tier", configItem99);
    }

    /**
     * Puts another hundred entries, configItem0 through configItem99. None of these keys appears
     * in the other method, so running this method never replaces the other method's entries.
     * Repeating this method replaces its own hundred mappings with new objects, as HashMap.put
     * does for any existing key.
     */
    public static void registerApmAndAppLogItems() {
        // 32 of this method's 100 entries set the fourth argument true, against 3 in the other
        // method. The flag is still chosen per key rather than by prefix, so check the
        // neighbouring entries before copying one.
        ConfigItem configItem0 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("apm_frame_metrics_vsync_dedup_opt_exp", configItem0);
        ConfigItem configItem1 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("apm_global_frame_metrics_exp", configItem1);
        ConfigItem configItem2 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("apm_init_push_process_opt", configItem2);
        ConfigItem configItem3 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("apm_leak_clean_bitmap", configItem3);
        // 30000L is a long literal for the LONG tag. It is stored exactly as written; this code
        // applies no conversion to it.
        ConfigItem configItem4 = new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, true, false, false);
        configItems.put("apm_leak_detect_time", configItem4);
        ConfigItem configItem5 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("apm_looper_printer", configItem5);
        ConfigItem configItem6 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("apm_net_monitor_opt", configItem6);
        // OBJECT entries in this method may also set the fourth flag, as this one does. Their
        // value stays null either way.
        ConfigItem configItem7 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("apm_report_alloc_opt_v2", configItem7);
        ConfigItem configItem8 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("apm_report_json_memory_opt", configItem8);
        ConfigItem configItem9 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("apm_sample_fix_experiment", configItem9);
        ConfigItem configItem10 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("apm_sdk_monitor_opt", configItem10);
        ConfigItem configItem11 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("apm_so_load_priority_opt_exp", configItem11);
        ConfigItem configItem12 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("apm_storage_collect_force_close", configItem12);
        ConfigItem configItem13 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("apm_terminal_monitor_opt", configItem13);
        ConfigItem configItem14 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("apm_thread_opt_type", configItem14);
        // Starts the first entries in this method with a false third argument. Checked entry by
        // entry, every INT and LONG entry in this method has its third argument true; the false
        // ones are all OBJECT, STRING_ARRAY or BOOLEAN.
        ConfigItem configItem15 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app2web_custom_tabs_browser_support", configItem15);
        ConfigItem configItem16 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app2web_custom_tabs_timeout", configItem16);
        // STRING_ARRAY takes null as its value, just as OBJECT does. This is the only STRING_ARRAY
        // key in this method; the only other one in the file is nxet_android_oid_filter_config.
        ConfigItem configItem17 = new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false);
        configItems.put("app_action_allowlist", configItem17);
        ConfigItem configItem18 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_ads_detect_app_config", configItem18);
        ConfigItem configItem19 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("app_background_list", configItem19);
        ConfigItem configItem20 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("app_launch_cpu_monitor_list", configItem20);
        ConfigItem configItem21 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("app_launcher_cpu_stage", configItem21);
        ConfigItem configItem22 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("app_lifecycle_metrics_report_experiment", configItem22);
        ConfigItem configItem23 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("app_log_bundle_event_notify", configItem23);
        ConfigItem configItem24 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("app_log_dual_report", configItem24);
        ConfigItem configItem25 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_log_dual_report_ab_settings", configItem25);
        ConfigItem configItem26 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_log_dual_report_settings", configItem26);
        ConfigItem configItem27 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("app_log_fix_language_header", configItem27);
        // A BOOLEAN entry with value true but third argument false. In the other method, every
        // true-valued BOOLEAN has its third argument true, so this combination occurs only on a
        // few keys here.
        ConfigItem configItem28 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("app_log_header_add_local", configItem28);
        ConfigItem configItem29 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("app_log_insert_opt_experiment", configItem29);
        ConfigItem configItem30 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_log_isolation_settings", configItem30);
        ConfigItem configItem31 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_m10n_client_ai_pitaya_download_settings", configItem31);
        ConfigItem configItem32 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("app_measurement_migrate_config", configItem32);
        ConfigItem configItem33 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_measurement_perf", configItem33);
        ConfigItem configItem34 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("app_state_reporter_on_app_enter_foreground_optimize_experiment", configItem34);
        ConfigItem configItem35 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("app_store_score", configItem35);
        ConfigItem configItem36 = new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false);
        configItems.put("app_store_score_min_install_days", configItem36);
        ConfigItem configItem37 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("app_trans_mstv_de", configItem37);
        // The digits at the end belong to the literal key. A lookup must include them exactly or
        // it gets null.
        ConfigItem configItem38 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("app_widget_optimize_experiment_2370", configItem38);
        ConfigItem configItem39 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("append_extra_params_snapshot_exp", configItem39);
        ConfigItem configItem40 = new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false);
        configItems.put("appflyer_opt", configItem40);
        ConfigItem configItem41 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applink_activity_saf_exp", configItem41);
        ConfigItem configItem42 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applink_cold_launch_alias_switch_guard_exp", configItem42);
        ConfigItem configItem43 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("applink_finish_only_handler_enable", configItem43);
        ConfigItem configItem44 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_adjust_terminate", configItem44);
        ConfigItem configItem45 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("applog_allow_keys_config", configItem45);
        ConfigItem configItem46 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("applog_batch", configItem46);
        ConfigItem configItem47 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_block_config", configItem47);
        ConfigItem configItem48 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("applog_block_event_config", configItem48);
        ConfigItem configItem49 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("applog_block_event_config_v2", configItem49);
        ConfigItem configItem50 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_caller_collect", configItem50);
        ConfigItem configItem51 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_close_native_channel", configItem51);
        ConfigItem configItem52 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_db_opt_config", configItem52);
        ConfigItem configItem53 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_disable_block", configItem53);
        ConfigItem configItem54 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_enable_priority", configItem54);
        ConfigItem configItem55 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("applog_event_allow_keys_config", configItem55);
        // 0L with the LONG tag and the fourth flag set. Even for zero, the suffix decides whether
        // the literal is a long or an int.
        ConfigItem configItem56 = new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false);
        configItems.put("applog_event_filter_delay", configItem56);
        // 1048576 would also fit in an int, so here the L suffix serves only to match the LONG
        // tag. The later applog_pack_limit_len value, 1572864L, is exactly one and a half times
        // this one; that ratio is written out by hand, not computed.
        ConfigItem configItem57 = new ConfigItem(SaveConfigType$ConfigType.LONG, 1048576L, true, false, false);
        configItems.put("applog_event_limit_len", configItem57);
        ConfigItem configItem58 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_event_tea_sampling_enable", configItem58);
        ConfigItem configItem59 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_filter_opt_config", configItem59);
        ConfigItem configItem60 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("applog_flush_on_account_switch", configItem60);
        ConfigItem configItem61 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("applog_lifecycle_fix_exp", configItem61);
        ConfigItem configItem62 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_log_setting_common_params_filter", configItem62);
        ConfigItem configItem63 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("applog_max_event_once_request", configItem63);
        ConfigItem configItem64 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_monitor", configItem64);
        ConfigItem configItem65 = new ConfigItem(SaveConfigType$ConfigType.INT, 683248, true, true, false);
        configItems.put("applog_monitor_aid", configItem65);
        // 10000L here and 60000L on the next entry are plain long literals, and the second is six
        // times the first. Nothing in this code enforces or recomputes that ratio, so each must be
        // edited on its own.
        ConfigItem configItem66 = new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, true, false);
        configItems.put("applog_monitor_report_delay", configItem66);
        ConfigItem configItem67 = new ConfigItem(SaveConfigType$ConfigType.LONG, 60000L, true, true, false);
        configItems.put("applog_monitor_report_interval", configItem67);
        ConfigItem configItem68 = new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false);
        configItems.put("applog_monitor_sentry_rate", configItem68);
        ConfigItem configItem69 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_multi_query", configItem69);
        ConfigItem configItem70 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_network_launch_opt_config", configItem70);
        ConfigItem configItem71 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("applog_network_monitor_sentry_rate", configItem71);
        ConfigItem configItem72 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_network_opt", configItem72);
        // applog_no_deep_copy_optimization and applog_realtime_use_session_value are the only two
        // BOOLEAN entries in this method that pass true for the value and for both the third and
        // fourth arguments.
        ConfigItem configItem73 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false);
        configItems.put("applog_no_deep_copy_optimization", configItem73);
        ConfigItem configItem74 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_pack_by_len", configItem74);
        ConfigItem configItem75 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_pack_delete_empty_data", configItem75);
        ConfigItem configItem76 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("applog_pack_direct_send_config", configItem76);
        ConfigItem configItem77 = new ConfigItem(SaveConfigType$ConfigType.LONG, 1572864L, true, false, false);
        configItems.put("applog_pack_limit_len", configItem77);
        // This count uses the INT tag, unlike the LONG-tagged limits around it, so its value has
        // to stay within int range and carry no L suffix.
        ConfigItem configItem78 = new ConfigItem(SaveConfigType$ConfigType.INT, 2000, true, false, false);
        configItems.put("applog_pack_max_event_count", configItem78);
        ConfigItem configItem79 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_pack_multi_query", configItem79);
        ConfigItem configItem80 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_params_extract_opt_exp", configItem80);
        ConfigItem configItem81 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_realtime_event_opt", configItem81);
        ConfigItem configItem82 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false);
        configItems.put("applog_realtime_use_session_value", configItem82);
        ConfigItem configItem83 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("applog_report_config", configItem83);
        ConfigItem configItem84 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("applog_request_combine_opt_exp", configItem84);
        ConfigItem configItem85 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_stop_flush_async", configItem85);
        ConfigItem configItem86 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("applog_terminate_immediately", configItem86);
        ConfigItem configItem87 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("applog_thread_opt", configItem87);
        ConfigItem configItem88 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("apply_fyp_live_refresh_strategy", configItem88);
        ConfigItem configItem89 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("apply_fyp_skylight_autoshow_limitation", configItem89);
        ConfigItem configItem90 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("apps_flyer_start_tracking_util_try_start_tracking_optimize_experiment", configItem90);
        ConfigItem configItem91 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("appsflyer_resource_opt", configItem91);
        ConfigItem configItem92 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("arch_preload_download_enabled", configItem92);
        ConfigItem configItem93 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("arch_support_audio_upload_enabled", configItem93);
        ConfigItem configItem94 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("arch_tracker_reporter_enable_v4", configItem94);
        ConfigItem configItem95 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("arch_tracker_reporter_upload_rate_for_powerlist", configItem95);
        ConfigItem configItem96 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("arch_tracker_reporter_upload_rate_v2", configItem96);
        ConfigItem configItem97 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
        configItems.put("art_gc_param_ab", configItem97);
        ConfigItem configItem98 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
        configItems.put("art_mprotect_opt_delay", configItem98);
        // This is the last put in the method. The method returns no count or status, so the only
        // way to see what it added is to read configItems. With both methods run and no other
        // writers, the map holds 200 keys.
        ConfigItem configItem99 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("art_oatfile_dump_settings", configItem99);
    }
}
