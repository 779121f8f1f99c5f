/*
 * Fills one shared static map from configuration keys to ConfigItem descriptors, each naming a
 * value type, a default value and three boolean flags. The map starts empty, and the two static
 * registration methods each add a fixed batch of entries with HashMap.put. Callers must run both
 * methods before reading the map if they need every key present, since neither method calls the
 * other. The two methods may run in either order because each only adds keys and never clears or
 * reads the map. Running one again builds new ConfigItem objects and replaces the items already
 * stored under the same keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is final and has only static members, so all its state lives in the single shared map.
 * No constructor is declared, so Java supplies a public no-argument one, but an instance adds
 * nothing. The map field is final only as a reference: its contents stay open to put, remove and
 * clear from any code that can see it. Until a registration method runs, get returns null for
 * every key, the same result as for a key that was never registered.
 */
public final class AbConfigRegistry {
    /**
     * 按配置键登记的静态配置项映射。
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds one hundred entries, one put call per line, in a fixed order. Each put replaces any
     * item already stored under the same key, so a second call leaves the key set as it was and
     * swaps in fresh ConfigItem instances built from the same arguments. The method never clears
     * the map, so entries added by the other registration method, or by any other code, stay in
     * place. Nothing is returned, and callers read the results back through configItems.
     */
    public static void registerLiveConfigs() {
        // This STRING entry's default is the text "3001", not a number, so code reading the
        // default gets a String object. Its first flag is true and its other two are false, the
        // most common flag pattern in this method.
        configItems.put("linkmic_voice_chat_layout_config", new ConfigItem(SaveConfigType.ConfigType.STRING, "3001", true, false, false));
        // OBJECT entries in both methods use null as their default, so a reader must handle a null
        // default for this type. This entry also has its first flag false, unlike most entries.
        configItems.put("jdoe_alpha_backup_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The literal 0 is autoboxed to an Integer before it reaches the constructor, which
        // matches the INT type tag given here.
        configItems.put("linux_threadpriority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The second flag is true here. In this method that holds only for this entry, the
        // brightness, caption and gecko downgrade entries just below, and the entrance cold boot
        // entry further down. Every other entry passes false.
        configItems.put("lite_mode_bad_session_sample", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("lite_mode_brightness_adjust", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // The L suffix makes the default box to a Long. Written as 60000 with no suffix, the same
        // value would box to an Integer and no longer match its LONG type tag, and a later cast of
        // the default to Long would fail.
        configItems.put("lite_mode_delay_im_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 60000L, true, false, false));
        configItems.put("lite_mode_downgrade_caption", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("lite_mode_downgrade_gecko", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // Like the other OBJECT entries, this one has a null default. Unlike the backup settings
        // entry above, its first flag is true.
        configItems.put("lite_mode_gecko_launch_block_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("lite_mode_gecko_poll_block_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The key string must match exactly at lookup time, because HashMap compares keys with
        // String.equals. A close variant of this spelling would get null back.
        configItems.put("lite_mode_precise_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live5vv_task_allowlist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_5vv_opt_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_activity_animation_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Boolean.FALSE is passed as the shared boxed constant, so every BOOLEAN entry with a
        // false default holds the same Boolean object.
        configItems.put("live_activity_animation_no_smooth_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_activity_animation_old_container_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_ai_push_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_ai_summary_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_ai_summary_config_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_ai_summary_frequency_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_ai_summary_typewriter_anim_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This BOOLEAN defaults to Boolean.TRUE. Code that reads the default must therefore not
        // assume that a missing remote value means false.
        configItems.put("live_allow_show_follow_bubble_after_new_bubble", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_anim_entry_curve_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_app_log_block_on_enter_live_disable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_app_log_flush_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_app_log_inner_flow_schedule_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_app_log_inner_serialize_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The default is the negative long -1L, and all three flags are false. In this method that
        // pattern is shared with the bag billboard entry and the event detail entries below.
        configItems.put("live_avatar_animation_customer_fps_experiment", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, false, false, false));
        configItems.put("live_avatar_animation_downgrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_avatar_circle_style_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_avatar_media_list", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_avatar_ring_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A STRING default of the empty string is not null. Code that checks only for null will
        // treat this default as a present value.
        configItems.put("live_ba_leads_gen_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("live_bag_billboard", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        // A negative INT default of -1 is stored as Integer -1, so numeric defaults in this map
        // are not limited to zero or positive values.
        configItems.put("live_broadcast_activity_release_feed_player_time", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("live_card_biz_degrade", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_card_delete_report_opt_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_card_hot_refresh_newwork_keys", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_card_hot_refresh_pitaya_input_param_keys", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_card_hot_reload_feed_params", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_card_init_opt_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_card_perf_evaluate_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // INT defaults of 0 box to the same cached Integer instance that Java keeps for small
        // values, so equality checks on these defaults should still use equals rather than
        // reference comparison.
        configItems.put("live_card_reuse_view_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_card_use_surface_view", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_center_opt_no_auth", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_check_alive_cold_boot_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This OBJECT entry and the ecommerce config entry further down both pass false as their
        // first flag, unlike most OBJECT entries in this method.
        configItems.put("live_cny_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("live_cold_boot_bind_data_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_cold_boot_first_tab_api_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_cold_boot_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_cold_boot_second_tab_api_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_coldboot_solidify_opt_for_old_user", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // 900L boxes to a Long, matching the LONG tag in the same way as the other LONG entries,
        // which all carry the L suffix.
        configItems.put("live_dedup_time_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 900L, true, false, false));
        // The INT default here is 2, not 0, so readers of the map cannot assume INT defaults are
        // zero.
        configItems.put("live_detail_page_ui_update_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("live_disk_low_space_rule", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_dm_push_open_sheet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_easy_exit_from_inner_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_ecommerce_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("live_ecommerce_refresh_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_ecommerce_region_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_enable_background_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("live_enter_broadcast_fps_opt_other_module", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the only OBJECT entry in this method with its second flag true. The default is
        // still null.
        configItems.put("live_entrance_cold_boot_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("live_entrance_optimize_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_entrance_over_draw_fix", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_entrance_stop_anim_when_scroll", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_epi_decision_to_feature_center", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This STRING entry and the schema entry two lines below both default to the empty string
        // and pass false for all three flags.
        configItems.put("live_event_detail_format", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("live_event_detail_new_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("live_event_detail_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("live_event_permission", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("live_extra_card_close_icon_area", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_extra_card_style_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_feed_card_pl_background_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_feed_cell_refresh_duplicate_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_feed_register_frontier", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_feed_struct_parse_with_origin_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_first_position_fix_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_fluency_manager_leak_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_follow_guide_frequency_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_funder_preview_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_fyp_skylight_autoshow_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // 604800 is within int range (the maximum is 2147483647), so the plain literal boxes to an
        // Integer as its INT tag requires and needs no L suffix.
        configItems.put("live_fyp_skylight_autoshow_limit_range", new ConfigItem(SaveConfigType.ConfigType.INT, 604800, true, false, false));
        // This entry and the return-autoshow delay entry two lines below are INT keys with
        // different non-zero defaults, 600 and 60. Each key keeps its own value in the map.
        configItems.put("live_fyp_skylight_autoshow_refresh_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 600, true, false, false));
        configItems.put("live_fyp_skylight_need_preload_schedule_api", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_fyp_skylight_return_autoshow_refresh_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 60, true, false, false));
        configItems.put("live_fyp_skylight_unfold", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_fyp_window_for_country_avatar", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_glip_anchor_event_track_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_glip_anchor_event_track_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_goto_preview_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This key and the preview gson refactor key in the second method differ only by their
        // prefix, so they are separate map entries with separate items.
        configItems.put("live_gson_refactor_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_hard_peak_pull_stream_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_head_anim_downgrade_for_inactive_user", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_head_anim_entrance_disable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Float.valueOf(0.0f) boxes explicitly to a Float. A bare 0.0 literal would be a double
        // and would box to a Double, which would not match the FLOAT tag.
        configItems.put("live_head_anim_entrance_downgrade_logger_sampling", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("live_head_state_change_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Keys keep their mixed case, including the upper-case letters here, and lookups must use
        // that exact case because String.equals is case-sensitive.
        configItems.put("live_highlight_CTA_animation_downgrade_level", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_highlight_active_group_control", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        // This is the last put in this method. The next key in the same highlight group is added
        // only by the second registration method, so a map filled by this method alone lacks it.
        configItems.put("live_highlight_aisummary_show_delay_time_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 1000L, true, false, false));
    }

    /**
     * Adds one hundred more entries to the same shared map, one put call per line. Like the first
     * method, it neither clears nor reads the map, so calling the two in either order gives the
     * same key set. Calling it again replaces these items with new instances built from the same
     * arguments.
     */
    public static void registerMoreLiveConfigs() {
        // Put behaves here as in the first method: an item already stored under this key, whoever
        // put it there, is replaced by this new ConfigItem without any warning.
        configItems.put("live_highlight_aisummary_show_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_highlight_pre_pull_stream", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_highlight_pre_render_level", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The key's mixed-case segment must be matched exactly when reading the map, because
        // HashMap lookups here are case-sensitive.
        configItems.put("live_highlight_pre_render_surfaceView_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_highlight_special_card_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_host_light_adjust_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_host_saa_merge_page_common_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_host_saa_root_page_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_host_support_fold_device", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_hot_reload_pitaya_input_gid_param_keys", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_hot_room_parallel_stream_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_hot_update_delay_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_hot_update_dynamic_trigger", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This OBJECT entry passes false as its first flag and has a null default. In this method
        // that flag pattern is shared with the report link and the photo fcp entries below.
        configItems.put("live_inner_push_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // In this method, only this BOOLEAN entry and the recycle list entry further down pass
        // true as the second flag.
        configItems.put("live_inner_push_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("live_inner_push_show_time_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_inner_recommend_features_outer_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_interaction_stop_pull_stream", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_light_survey_priority_over_ai_summary", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_link_mic_low_memory_clear", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_link_relation_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The STRING default is a full link with a query string, not an empty string, so a reader
        // of the default gets usable text rather than a blank. The first flag is false.
        configItems.put("live_links_report_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://www.tiktok.com/falcon/tiktok_ba_lynx_v2/live-report?hide_nav_bar=1&use_bdx=1&trans_status_bar=1", false, false, false));
        configItems.put("live_living_anim_render_interval", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_low_device_pre_pull_stream_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Boolean.TRUE is passed as the shared boxed constant, so all true BOOLEAN defaults refer
        // to the same object.
        configItems.put("live_lyrax_plugin_adapt_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_maf_muf_aff_on_skylight_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_maf_skylight_in_inbox", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_mark_auto_open_shopbag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_min_gap_delete", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_mobile_to_pc_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_multi_guest_following_skylight_tracker_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_multi_guest_search_tracker_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_new_toplive_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_opt_delay_release_surface_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_opt_enable_view_pager_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_opt_fluency_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_opt_fluency_reco_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_opt_pre_pull_stream_idle_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_opt_pre_pull_use_new_strategy_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_opt_pre_warm_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_opt_release_surface_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_opt_search_bg", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_outer_push_avatar_style_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_p95_migrate_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_pc_render_reset_preview", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_pcs_new_leads_awareness_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_photo_allow_did_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_photo_compression_profile", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_photo_disable_scope", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_photo_enable_audio", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_photo_fix_rotate_issue", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_photo_fix_short_tag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // This is the only BOOLEAN entry in this method whose first flag is false. Its default is
        // true.
        configItems.put("live_photo_genre_fcp_control_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("live_photo_go_to_posted", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_photo_media_refresh_data_init_value", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_pin_card_preload_pdp_optimization_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_play_saf_adapt_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_play_saf_fix_background_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_player_inst_opt_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_podcast_api_pre_request_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_podcast_hot_start_pre_request_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The key's mixed-case spelling makes it a different entry from the dns key a few lines
        // below. The default -1 boxes to Integer.
        configItems.put("live_preParse_dns_exp", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("live_pre_create_opt_when_cold_boot", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_pre_create_player_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_pre_init_strategy_sdk", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_pre_parse_dns_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_pre_pull_stop_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Another INT entry with the negative default -1, which boxes to Integer -1.
        configItems.put("live_pre_pull_stream_new_model_exp", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("live_precard_slide_angle_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_precard_slide_down_angle_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_predict_pre_pull_time_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preload_widgets_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_background_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_bottom_mask", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_bottom_tag_new_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("live_preview_card_align_size", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_card_animation_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_card_cta_pitaya_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_card_hot_refresh_use_cep", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_card_hot_refresh_use_cep_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_card_live_icon_pause_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_card_min_gap_fix_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_card_name_verify_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The INT default 2 differs from most INT defaults in this method, which are 0.
        configItems.put("live_preview_card_recycle_config", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        // The second flag is true here, which in this method is shared only with the inner push
        // downgrade entry above.
        configItems.put("live_preview_card_recycle_list_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("live_preview_card_reuse_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_card_update_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_collab_tag", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_comment_box_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_container_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_cta_delay_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_dynamic_pre_pull_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_enter_guide_smart_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_enter_room_decision_marquee", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_preview_follow_feed_resume_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_preview_follow_guide_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_full_link_perf_send_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_preview_gestures_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This preview-prefixed key is separate from the plain gson refactor key added by the
        // first method. Both are INT entries with default 0.
        configItems.put("live_preview_gson_refactor_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the last put of the second method. In both methods the third flag is false for
        // every entry, so no registered item sets it.
        configItems.put("live_preview_guide_style_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    }
}
