/*
 * Fills one shared static HashMap from setting-name strings to ConfigItem values, using two static
 * methods that each put a fixed batch of entries with no conditions, no reads and no clearing.
 * Each ConfigItem gets a SaveConfigType$ConfigType tag, a value whose boxed Java type matches that
 * tag, and three trailing boolean arguments. Across both methods the keys run in strictly
 * ascending char order, so no key is put twice and neither batch overwrites the other. The two
 * methods can therefore run in either order, and the map ends up with the union of both batches.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Registry of AB config items keyed by setting name. It holds the static map
 * of config items and the methods that fill that map with the system, tab,
 * tablet and tako entries.
 */
public final class AbConfigRegistry {
    /**
     * Both registration methods write here, and it is their only state. The final modifier fixes
     * the reference, not the contents, so any code can put or remove entries, and a put under an
     * existing key replaces the earlier ConfigItem. HashMap iteration order is unspecified, so the
     * sorted order of the put calls below is not the order seen when walking the map. A get on a
     * key that no method has registered returns null. The map is not synchronized, so registration
     * and reads on different threads need ordering supplied by the caller.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Its result does not depend on when it runs. It never clears the map, so entries already put
     * by registerTakoConfigs or other code stay. All its keys sort strictly before
     * tako_bot_center_type, the first key of the other method, so the two batches never collide.
     * Calling it twice leaves the same key set but stores new ConfigItem instances, so references
     * to items fetched earlier are no longer the stored ones.
     */
    public static void registerSystemAndTabConfigs() {
        // This is the only LONG entry in the class. The L suffix makes the literal box to Long; a
        // plain 0 would box to Integer under a LONG tag, breaking the match between boxed type and
        // tag that every other entry keeps.
        configItems.put("system_launch_hippo_scene_config",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        // Every OBJECT entry in the class, these launch entries included, passes null as its value
        // instead of building an object.
        configItems.put("system_launch_runnable_block_milo_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("system_launch_runnable_pace_milo_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("system_launch_stage_thread_boost",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // BOOLEAN values box to Boolean and differ per key: false here, true for the
        // unsubscribe-portal entry two lines down. Copying a neighbouring line when adding a key
        // can therefore carry over the wrong value.
        configItems.put("system_notice_subscribe_card_switch_state",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is an INT entry with a non-zero value, 1, boxed to Integer. All three trailing
        // booleans are false, unlike the true, false, false of the neighbouring notification
        // entries, so these arguments are chosen per key, not per prefix.
        configItems.put("system_notification_red_dot_fix",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("system_notifications_add_unsubscribe_portal",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("system_notifications_change_unread_style",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("system_notifications_load_more_unread_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("system_notifications_long_press_replace_sheet_item",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("system_notifications_support_mute",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("system_resource_settings",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("system_share_to_dm_phase_2",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("system_volume_warning_toast_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The tab_ group starts here. Many tab_ entries, this one included, set the first two
        // trailing booleans to true, a combination the tablet_ group uses only once.
        configItems.put("tab_enable_ssot",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_fcp_backup_config",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_fcp_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // This is the only put in the class whose last argument is true; every other entry passes
        // false there. It is a BOOLEAN entry with the second trailing boolean false, while its
        // neighbours tab_fcp_config and tab_fcp_config_v2 are OBJECT entries with the first two
        // set true.
        configItems.put("tab_fcp_config_nuj_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("tab_fcp_config_v2",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tab_font_strategy_calculation_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_font_strategy_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_memory_clean_config_new",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tab_memory_clean_score_params",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tab_move_scroll_checker_settings",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tab_padding_optimize",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tab_performance_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_preload_for_fcp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tab_recommended_topics",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tab_recreate_restore_no_snapshot_report",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tab_recreate_sidebar_fix",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Ascending order here compares characters, not words.
        // tab_recreate_restore_no_snapshot_report sorts before tab_recreated_restore_experiment
        // because '_' (0x5F) is below 'd' (0x64). Check this when placing a new key so the order,
        // and with it the guarantee against duplicates, holds.
        configItems.put("tab_recreated_restore_experiment",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tab_refactor_into_fcp_bottom_3180",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_refresh_by_click_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tab_scroll_animation_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tab_stability_report_settings",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("tab_stay_time_optimize",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("tab_staytime_event_log_config",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tab_story_avatar_icon_ab_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tab_switch_metric_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tab_tooltip_storage_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tab_ui_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tab_update_icon_fix_when_login_status_change",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        // tablet_auth, tablet_device_auth and tablet_super_device_auth all share the shape INT 0
        // with all three trailing booleans false. They are not adjacent, because placement follows
        // key order, not shape.
        configItems.put("tablet_auth",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tablet_auth_reset",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tablet_bottom_bar_experiment",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablet_device_auth",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tablet_disable_video_view_reset_on_rotation",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablet_enable_bugfixes_2025",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tablet_enable_landscape_profile",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablet_external_device_support",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablet_fast_forward_rewind_configuration",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // 600 is an int literal and boxes to Integer, as the INT tag expects. Any value up to
        // Integer.MAX_VALUE fits; a larger one would need a long literal, whose Long box would not
        // match the tag.
        configItems.put("tablet_fast_forward_rewind_minimum_width",
                new ConfigItem(SaveConfigType$ConfigType.INT, 600, true, false, false));
        configItems.put("tablet_fast_forward_rewind_v2",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablet_fix_grid_span_size_lookup_sync",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tablet_fixes_holdout_enabled_1",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tablet_fyp_auto_scroll",
                new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("tablet_ignore_server_is_pad",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This is the only tablet_ or tablets_ entry with both of the first two trailing booleans
        // true. The rest of those groups use true, false, false or all false.
        configItems.put("tablet_launch_deterioration",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tablet_override_long_press_speed_up_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablet_pinch_to_zoom_ux_mode",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablet_profile_redesign_v2",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablet_request_optimization",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tablet_screen_height_full_feature_flag",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tablet_share_design_improved",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablet_super_device_auth",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tablet_template_orientation",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT 70 with all trailing booleans false: the same shape as tablet_auth but with a
        // non-zero value.
        configItems.put("tablet_video_cache_max_size",
                new ConfigItem(SaveConfigType$ConfigType.INT, 70, false, false, false));
        // tablets_ keys follow all tablet_ keys because '_' (0x5F) sorts below 's' (0x73), so
        // tablet_video_cache_max_size comes before tablets_bottom_nav_icons_v2.
        configItems.put("tablets_bottom_nav_icons_v2",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablets_feed_resize_icons_v2",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tablets_photo_mode_carousel_opt_2",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablets_playback_speed_ui_improvements",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablets_qr_code_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablets_scan_login_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tablets_session_playback_speed",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tablets_tux_sheet_modal_style",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // All three STRING entries in the class, this one, tako_easter_egg_config and
        // tako_entrance_src, pass an empty String literal, not null as the OBJECT entries do.
        configItems.put("tag_list_for_dynamic_bitrate_curve_exp",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("tag_unified_render_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // takeout_ sorts after tag_ ('g' before 'k') and before tako_ ('e' before 'o' after
        // "tak"). That is why this non-tako key sits between those runs.
        configItems.put("takeout_edu_pop",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The tako_ run starts here and goes on past the end of this method. Only with both
        // methods called is the full tako_ set in the map.
        configItems.put("tako_70_screen_enable_video_sug",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_ab_preload_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // HashMap keys are case-sensitive Strings. This key must be looked up with the same
        // capital letters, and a lowercase spelling gets null.
        configItems.put("tako_actionbar_autoShowKeyboard",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_actionbar_enable",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_after_feed_cover_template_entry",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_ai_bot_route_use_interceptor",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_ai_image_mode_order",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_aibot_actionbar_united_enabled",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_animator_downgrade",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_api_init_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_ask_searchcard_title_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_attach_detach_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_auto_play_chat_generated_video",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Value 200 with all trailing booleans false. Like the other non-zero INT values, it is an
        // int literal boxed to Integer.
        configItems.put("tako_auto_play_scroll_throttle",
                new ConfigItem(SaveConfigType$ConfigType.INT, 200, false, false, false));
        configItems.put("tako_auto_play_template_square_video",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_auto_play_template_video",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_autoplay_template_multiple",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_background_init_task",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next both pass 3, but they are separate keys, so changing one value
        // leaves the other as it is.
        configItems.put("tako_bar_reason_one_day_max_show",
                new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("tako_bar_reason_one_day_max_show_ai_play",
                new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("tako_base_assem_subclass_class_warmup",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last put of this method. New keys that sort before tako_bot_center_type
        // belong here, and later ones belong in registerTakoConfigs; that keeps the strict
        // ascending order that rules out duplicate keys between the batches.
        configItems.put("tako_block_output_scroll_follow_fix",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    /**
     * It continues the tako_ run from tako_bot_center_type through tako_feed_icon_bubble_enable,
     * with the same pattern: unconditional puts, no reads, no clearing, and fresh ConfigItem
     * instances on every call. No key here also appears in registerSystemAndTabConfigs, so the two
     * can run in either order with the same result.
     */
    public static void registerTakoConfigs() {
        configItems.put("tako_bot_center_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_bottom_disclaimer_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_bottom_disclaimer_content",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_bottom_entrance_style",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_bottom_right_entrance_adjust_banner_bg_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT 60 boxes to Integer. The tako_bottom_right_entrance_ keys mix BOOLEAN and INT tags
        // under one prefix, so the tag is chosen per key.
        configItems.put("tako_bottom_right_entrance_adjust_banner_bg_point_x",
                new ConfigItem(SaveConfigType$ConfigType.INT, 60, true, false, false));
        configItems.put("tako_bottom_right_entrance_arrow_follow_text",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_bottom_right_entrance_extend_bar_width",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_bottom_right_entrance_feedbar_style_p3",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_bottom_right_entrance_hide_search_feedbar_extra",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_bottom_right_entrance_spacing_width",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_carry_feed_enter_method_check",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_chat_enter_loading_dialog_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_chat_fragment_class_warmup",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_chat_image_long_press_edit",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_chat_overdraw_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // tako_client sorts before every tako_client_ key, because a string that is a prefix of
        // another sorts first.
        configItems.put("tako_client",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_client_disclaimer_ui_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_client_feed_cold_start_skip_history",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN with value true and all trailing booleans false. The neighbouring
        // tako_client_saf_ BOOLEAN keys have value false and first trailing boolean true, so
        // siblings under one prefix differ in both.
        configItems.put("tako_client_saf_default_control",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tako_client_saf_entrance_control",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_client_saf_fragment_proxy_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_client_saf_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_client_video_left_down_info_priority",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_client_video_tag_container_rollback",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_collect_search_card_summary_enable",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_comment_top_entrance_list",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_comment_top_icon_unchanged",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_comment_top_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_component_locate_decoration_jump_fix",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // This is one of exactly four tako_ entries whose first two trailing booleans are both
        // true. The others are tako_entrance_cost_record and the two tako_feed_bottom_icon_style
        // entries; every other tako_ entry uses true, false, false or all false.
        configItems.put("tako_conversation_id_opti",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tako_create_now_during_festival",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_csi_bot_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_csi_personalized_entry",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_cvr_group_id_suit",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_database_migration",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_debounce_click_experiment",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_deep_search_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_delay_content_assem_to_first_frame",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_disable_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_disable_play_bot",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_disable_retry_video_sug_bugfix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_disable_video_sug_edit_bugfix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_disclaimer_dialog_with_tos_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_disclaimer_locator_fix_config",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_disclaimer_on_pre_draw_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_disclaimer_type_decision_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_disclaimer_with_tos_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_disclaimer_with_tos_pinned_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_domain_switch_op_type",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_double_column_feed_load_more",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tako_drag_stop_animate_android",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_draw_create_feedbar",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_drawer_tooltip_guide_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_drawer_tooltip_guide_pull_trend_distance_dp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_e2e_exit_after_stream_cancel_fix",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("tako_e2e_first_packet_render_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A STRING entry with an empty String literal, matching the tag with a String rather than
        // null.
        configItems.put("tako_easter_egg_config",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("tako_emoji_pattern",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_enable_ai_image",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 30000 is well inside the int range, so the int literal boxes to Integer as the INT tag
        // expects.
        configItems.put("tako_enable_feed_entrance_duration",
                new ConfigItem(SaveConfigType$ConfigType.INT, 30000, true, false, false));
        configItems.put("tako_enable_feed_entrance_guide_tips",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_enable_image_record",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tako_enable_image_upload",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_enable_inbox_update",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tako_enable_method_cost_tracker",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_enable_newbot",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_enable_nimble_card",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_enable_open_new_settings_page",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_enable_post",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_enable_text_select",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_enable_text_type_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_enter_failure_reason_config",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tako_enter_method_click_info_gate",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_enter_method_list",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_enter_method_non_top1_default_allow",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_entity_word_interact",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_entity_word_ui_style",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_entrance_click_event_track_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_entrance_cost_record",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tako_entrance_dynamic",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The three tako_entrance_hide_ entries share BOOLEAN false with all trailing booleans
        // false. "inbox" sorts before "inflow" because 'b' precedes 'f'.
        configItems.put("tako_entrance_hide_feed",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tako_entrance_hide_inbox",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tako_entrance_hide_inflow",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tako_entrance_hotspot_expand_style",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_entrance_show_event_track_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The last of the three STRING entries, again with an empty String literal.
        configItems.put("tako_entrance_src",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("tako_event_fallback_config",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_exit_on_account_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_exprience_request_optimize",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // It sorts before tako_feed_70_screen because '3' (0x33) precedes '7' (0x37). Digits sort
        // below all letters, so both come before tako_feed_bottom_icon_style.
        configItems.put("tako_feed_3suits_same_query_keep_alive",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("tako_feed_70_screen",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and tako_feed_bottom_icon_style_old pass identical arguments: INT 0 with
        // true, true, false. They are distinct keys, so each keeps its own ConfigItem and
        // replacing one leaves the other as it is. The _old key sorts after this one because this
        // key is its prefix.
        configItems.put("tako_feed_bottom_icon_style",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tako_feed_bottom_icon_style_old",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tako_feed_delay_downgrade_strategy",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_feed_downgrade_strategy",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_feed_enable_pinned_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_fixed_entrance_set_state_fix",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_icon_bubble_disable_small_screen",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This is the final put. Once both methods have run, the map also holds every key from
        // tako_bot_center_type through this one. This entry has value true, while
        // tako_feed_icon_bubble_disable_small_screen above has false; both pass all trailing
        // booleans false.
        configItems.put("tako_feed_icon_bubble_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }

}
