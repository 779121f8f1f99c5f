/*
 * Keeps one process-wide table from setting-name strings to ConfigItem descriptors. Each
 * descriptor pairs a SaveConfigType$ConfigType tag with a default value and three positional
 * boolean flags, whose meaning is defined inside ConfigItem. The table starts empty and is filled
 * only when the two static registration methods run. Each method writes its own fixed set of keys,
 * and the two sets do not overlap, so the methods can run in either order and together give the
 * full set. Readers use the public map directly, so an entry is visible only after the method that
 * registers it has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members, so every caller in the process shares the same map. The final modifier
 * stops subclasses from adding their own registration methods to this type.
 */
public final class AbConfigRegistry {
    /** Config items keyed by setting name. */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Makes exactly 100 put calls, one per line. None of its keys appear in
     * registerLazyLoadConfigs, so neither method overwrites the other's entries. Calling it again
     * replaces each value with a new ConfigItem instance under the same key, so the map size stays
     * the same while object identity changes.
     */
    public static void registerKeyConfigs() {
        // An OBJECT item passes null as its default, so the map holds no prebuilt value for it.
        // BOOLEAN, INT and similar items instead pass a boxed value whose runtime class matches
        // their type tag.
        configItems.put("key_try_catch_monitor_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The int literal 0 autoboxes to Integer, which matches the INT tag. Most INT items in
        // this class use 0, and the non-zero ones are flagged where they occur.
        configItems.put("key_try_catch_monitor_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Boolean.FALSE and Boolean.TRUE are shared constants, so every BOOLEAN default refers to
        // one of those two instances rather than to a new object.
        configItems.put("key_view_layout_param_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The first entry where the second flag is true. The three booleans are positional, so
        // adding an item means copying the argument order exactly: a swapped pair still compiles
        // and silently changes the item's flags.
        configItems.put("key_view_safe_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("keyword_filter_for_shop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("keyword_filter_reverse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("kids_applog_allow_keys_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // Defaults to Boolean.TRUE, so reading this item's default gives true, unlike most BOOLEAN
        // items here, which start at FALSE.
        configItems.put("kids_hide_button_for_br", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("kids_kshield_delayed_mob_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("kids_kshield_network_hard_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("kids_kshield_system_api_hard_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("kids_report_notify_parent_email_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("kids_screen_time_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("kin_ship_task_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("kita_animation_call_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("kita_disable_activity_name", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The key is stored exactly as written. A lookup that spells it any other way finds
        // nothing and gets null from the map.
        configItems.put("kita_force_disbale", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("kita_percent", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The fifth constructor argument is true here. Only two items in this class set it: this
        // one and kr_nuj_consent_ui_opt_v2 below. Every other put passes false in that position.
        configItems.put("kmp_exception_report_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("knit_fni_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("kotlin_lambda_tostring_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("kr_nuj_consent_ui_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("krypton_enable_event_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("krypton_use_aurum_audio_engine", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // Passes -1, the only negative default among the INT items in this class. A reader can
        // tell it apart from the 0 that most INT items use.
        configItems.put("kt_lazy_load_exp", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        // STRING_ARRAY items pass null as their default, like OBJECT items. Code that reads this
        // default must handle null rather than an empty array.
        configItems.put("lab_feature_ids", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // STRING items default to the empty string rather than null, so reading the default gives
        // a non-null String of length zero.
        configItems.put("lab_title", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("lancet_hook_method_collector", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // The default is one STRING value holding nine names joined by commas: utm_source through
        // utm_marketing_tactic. It is not a STRING_ARRAY item, so the whole list lives in a single
        // string literal.
        configItems.put("landing_page_boc_utm_params_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "utm_source,utm_id,utm_medium,utm_campaign,utm_source_platform,utm_term,utm_content,utm_creative_format,utm_marketing_tactic", false, false, false));
        configItems.put("landing_page_nav_bar_animation_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("landing_page_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landing_page_optimization_experiment_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landing_page_utm_regex_blocklist", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("landing_page_view_exp_type_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("landing_page_view_exp_type_2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("landing_ssp_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("landscape_auto_rotation_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_auto_rotation_use_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_awemes_filtering_flag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("landscape_comment_photo_texture_resume_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The L suffix makes the autoboxed default a Long, which matches the LONG tag. The bare
        // literal 13000 would box to Integer instead.
        configItems.put("landscape_danmaku_move_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 13000L, false, false, false));
        configItems.put("landscape_dislike", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_enable_auto_rotation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_enable_auto_rotation_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_enable_status_bar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The key contains uppercase letters, and HashMap lookups are case-sensitive, so the
        // all-lowercase form landscape_entrance_optimize_ux would miss this entry and return null.
        configItems.put("landscape_entrance_optimize_UX", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_feed_fps_monitor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("landscape_feed_load_more_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_feed_monitor_report_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_feed_monitor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // Another OBJECT item with a null default, but with the first flag true, while the OBJECT
        // items just above pass false there. Flag values are set per item and cannot be inferred
        // from the type tag.
        configItems.put("landscape_feed_rotation_degree", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("landscape_feed_use_special_enterfrom", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_first_refresh_sync", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_fyp_max_insert_numbers", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_override_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("landscape_paid_content_interaction_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("landscape_player_enable_surface_view", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_profile_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Like lab_feature_ids and landing_page_utm_regex_blocklist, this STRING_ARRAY item passes
        // null as its default and false for all three flags.
        configItems.put("landscape_share_forbid_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("landscape_super_resolution_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_support_danmaku", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_turn_over", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_use_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("landscape_video_hide_controls_default", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_video_layout_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("landscape_video_loading_state_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_video_long_press_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_video_progress_bar_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_video_support_more_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("landscape_video_support_short_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("large_font_post_edit_fix_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("large_live_product_anchor_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("large_screen_bug_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("large_size_dark_mode_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        configItems.put("last_multi_share_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("last_multi_share_use_client_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Passes a non-zero INT default of 2 and sets both the first and second flags. Its numeric
        // meaning is decided by whatever reads this setting, not by this table.
        configItems.put("launch_crash_guard_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, true, false));
        configItems.put("launch_dex_reclaim_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("launch_dex_reclaim_config_v4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // Each launch_intention_downgrade_* item from here through
        // launch_intention_downgrade_social passes the flags true, true, false, whatever its value
        // type, BOOLEAN or INT. Ten entries share this pattern.
        configItems.put("launch_intention_downgrade_avatar_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("launch_intention_downgrade_creation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("launch_intention_downgrade_ecom", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("launch_intention_downgrade_follow", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("launch_intention_downgrade_live", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("launch_intention_downgrade_live_feed_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("launch_intention_downgrade_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("launch_intention_downgrade_search_bootfinish_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("launch_intention_downgrade_search_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("launch_intention_downgrade_social", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("launch_mob_refactored_version_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("launch_period_gc_block_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Passes a non-zero INT default of 100 while its neighbour launch_period_gc_block_mode
        // uses 0, so the two items do not share a default.
        configItems.put("launch_period_gc_block_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false));
        // The literal 0L boxes to Long to match the LONG tag. Writing 0 would store an Integer
        // under a LONG type, because autoboxing follows the literal's static type.
        configItems.put("launch_period_gc_suppress", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        configItems.put("launch_period_jit_suppress", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        configItems.put("launch_protect_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // Passes an INT default of 29. The value is stored unchanged, and nothing in this class
        // reads or checks it.
        configItems.put("launchertask_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 29, true, false, false));
        configItems.put("layout_effect_allowlist_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("layout_type_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Registered under its exact spelling. Like every key here, it is compared letter for
        // letter on lookup.
        configItems.put("layoutinfalter_hook_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lazy_load_edit_caption_ai_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Makes exactly 100 put calls for keys from lazy_load_edit_delete_view_on_edit through
     * linker_platform_config. They continue the key sequence where registerKeyConfigs stops and do
     * not repeat any of its keys. Running both methods is needed for the map to hold every item
     * defined in this class.
     */
    public static void registerLazyLoadConfigs() {
        configItems.put("lazy_load_edit_delete_view_on_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_edit_lazygroup_phase1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lazy_load_edit_music_vertical_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_edit_recent_music_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_edit_status_bar_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_effect_discover", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_effect_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_filter_indicator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_option_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_record_bgm", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_record_commerce_tag_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_record_stickbar_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lazy_load_text_camera_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lc_bundle_discard_old", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("leadgen_aio_client_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("leak_hprof_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("leaked_pw_notification_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("left_slide_lynx_page_optimize_enable_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("left_slide_page_preload_optimize_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Float.valueOf boxes the value explicitly as Float, which matches the FLOAT tag. The
        // unsuffixed literal 0.0 is a double and would box to Double.
        configItems.put("left_slide_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("left_slide_webpage_optimize_enable_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lego_boot_finish_async_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lego_boot_finish_min_sparse", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // Most lego_* LONG items carry non-zero defaults: 300L here, 1000L and 2000L on the
        // following lines. Each has the L suffix so that the stored object is a Long.
        configItems.put("lego_boot_finish_sparse", new ConfigItem(SaveConfigType$ConfigType.LONG, 300L, true, false, false));
        configItems.put("lego_boot_finish_trigger_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 1000L, true, false, false));
        configItems.put("lego_request_boot_finish_trigger_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 2000L, true, false, false));
        configItems.put("lego_request_idle_trigger_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 2000L, true, false, false));
        configItems.put("lego_request_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Passes an INT default of 11. The value is stored as an Integer, and nothing in this
        // class checks its range.
        configItems.put("lego_threadpool_type", new ConfigItem(SaveConfigType$ConfigType.INT, 11, true, false, false));
        configItems.put("lego_trigger_factory_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lego_wild_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("legotask_kinship_downgrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lemon8_anchor_campaign_enable_9_screen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("lemon8_anchor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The only STRING_ARRAY item in this class whose first flag is true. The other three
        // STRING_ARRAY items pass false in that position.
        configItems.put("lemon8_anchor_direct_landing_page_sub_type_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("lemon8_bind_9_screen_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lemon8_bind_9_screen_opt_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lemon8_custom_params_to_af_field_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Defaults to Boolean.TRUE with all three flags false, a combination shared by several
        // lemon8_* BOOLEAN items on nearby lines.
        configItems.put("lemon8_inbox_event_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("lemon8_inbox_notice_type_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lemon8_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lemon8_info_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lemon8_link_9_screen_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lemon8_photo_cell_ui_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lemon8_photopost_music_edit_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("lemon8_service_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lemon8_silence_sync_tt_article_auth_popup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lemon8_silence_sync_tt_article_auth_popup_local_skip", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lemon8_store_page_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lemon8_tt_referrer_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("lemon8_ug_mini_card_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("lemon8_ug_notice_intercept_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("less_comment_fold_optimise", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Both flags true here and on the next line, although the two items differ in type, INT
        // versus STRING. The paired items keep matching flag settings.
        configItems.put("less_madvise_opt_config_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("less_madvise_opt_files", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        configItems.put("libra_fetch_ab_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("libra_fetch_ab_hash_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("libra_fetch_ab_hash_check_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("libra_fetch_ab_main_activity_create", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("libra_incremental_update_all_new", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("libra_publish_test", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lifecycle_canary_enabled_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lifecycle_unregister_eventbus_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lifecycle_unregister_eventbus_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lifeguard_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lifeguard_config_offline", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The d suffix makes 0.0d a double, which boxes to Double and matches the DOUBLE tag.
        configItems.put("light_interact_gecko_hit_rate_sample_rate", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0d, true, false, false));
        configItems.put("light_interaction_birthday_debug_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("light_interaction_birthday_push_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("light_interaction_frequency_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("light_interaction_frequency_clear_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("lighten_attach_bug_fix_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("lighten_cache_key_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("lighten_display_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lighten_fix_bitmap_memory_anr_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("lighten_fix_empty_builder_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("lighten_illegal_not_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Like the next line, this INT item uses a non-zero default, 5 here and 512 below, instead
        // of the 0 used by most INT entries.
        configItems.put("like_effect_drawable_map_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("like_effect_preload_video_size", new ConfigItem(SaveConfigType$ConfigType.INT, 512, true, false, false));
        configItems.put("like_praise_dialog_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // One of only two STRING items in this class with a non-empty default. The other is
        // landing_page_boc_utm_params_key. Every remaining STRING default is the empty string.
        configItems.put("limit_album_banner_icon_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://cdn.example/obj/creation-obj-us/album.png", true, false, false));
        configItems.put("limit_middle_page_search_placeholder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("limit_pendant_touchpoint_show_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A non-zero INT default of 30 with the first flag false. Most nearby INT items pass true
        // for that flag.
        configItems.put("lingo_gecko_prefetch_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 30, false, false, false));
        configItems.put("link_auto_msg_2nd_deg_maf_receiver", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("link_auto_msg_2nd_deg_maf_sender", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("link_perf_app_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("link_privacy_auth_verify", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("link_privacy_guide_dialog_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // Shares the default of 1 with the two link_privacy_* items above it but passes false for
        // the first flag, where they pass true. Neighbouring items can therefore differ in flags
        // even when their defaults match.
        configItems.put("link_privacy_status_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("link_reflow_nested_link", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("link_reflow_optimistic_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("link_reflow_popup_iteration_sharer", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("link_reflow_video_resume_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("link_sharing_panel_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default 100000 fits well within int range, so it boxes to Integer without overflow,
        // matching the INT tag.
        configItems.put("link_sticker_creation_min_follower_count", new ConfigItem(SaveConfigType$ConfigType.INT, 100000, true, false, false));
        configItems.put("link_to_effect_ops_account", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This item and linker_mprotect_opt below both pass true, true, false. These are the last
        // items in this class to set the second flag.
        configItems.put("linker_cfi_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("linker_mprotect_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        // The last registration. Once it runs, every key defined by this method is present, and
        // the method adds nothing after this put.
        configItems.put("linker_platform_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }
}
