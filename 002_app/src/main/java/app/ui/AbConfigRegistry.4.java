/*
 * Builds a string-keyed table of ConfigItem entries in one static HashMap, filled only by two
 * static methods that each run a fixed series of put calls and read nothing back. Each entry pairs
 * a key with a SaveConfigType$ConfigType tag, a boxed default value and three boolean flags passed
 * by position. The two methods add disjoint key sets, with the second picking up alphabetically
 * where the first stops. The map therefore holds the full set only after both have run, in either
 * order. Running a method again replaces each of its entries with a new ConfigItem, because
 * HashMap.put overwrites the value under an existing key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers A/B config items with their value types, default values and flags in the shared
// configItems map, done in two batches.
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference, and the map itself stays mutable. It is empty
     * from class initialization until a register method runs, so a get for any key before then, or
     * for a key never registered here, returns null and callers must handle that absence. Every
     * value this class puts into it is a freshly constructed ConfigItem, never null.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the keys from memrelief_get_dalvikused_limit through
     * mini_drama_cta_standardize_migrate, grouped by key prefix with blank lines between groups.
     * It only writes to the map and returns nothing. Entries from the other batch are left
     * untouched, because none of its keys appear there.
     */
    public static void registerFirstConfigBatch() {
        // Local alias for the shared field, so each put below goes straight into configItems
        // rather than into a copy.
        Map<String, ConfigItem> map = configItems;

        // The literal suffix matters for LONG entries: 0L autoboxes to a Long, whereas a bare 0
        // would box to an Integer and the stored default would not match its LONG tag. Every LONG
        // entry in this class uses an L literal.
        map.put("memrelief_get_dalvikused_limit",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        map.put("memrelief_when_background_time",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));

        // BOOLEAN entries take the primitive literal directly, and true autoboxes through
        // Boolean.valueOf to Boolean.TRUE, so the stored default for this key is on.
        map.put("mention_index_letter_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("mention_people_in_text_sticker",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only INT entry in the mention_ group with a non-zero default: 20 boxes to Integer
        // 20, while the other mention_ INT entries pass 0.
        map.put("mention_sorted_list_page_size",
                new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        map.put("mention_sug_name_reverse_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("mention_video_compose_experiment",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Flags are positional, so their order in the constructor call must be kept. Here the
        // first flag is false, unlike the mention_ entries above, which all pass true in that
        // slot.
        map.put("menu_shadow_layer_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));

        map.put("merge_feed_component_click_event",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("merge_find_friends_page_cells",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("merge_mx_two_identities",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Non-zero INT default of 1, where most neighbouring INT entries default to 0.
        map.put("merged_inbox_follower_tip_icon",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The three message_advance_ entries are the only ones in this group that pass true in the
        // second flag slot; the other message_ entries pass false there.
        map.put("message_advance_log_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // OBJECT entries hand ConfigItem null as the default rather than an empty object, so any
        // code that uses this default must allow for null.
        map.put("message_advance_slide_scene",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        map.put("message_advance_system_launch_scene",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        map.put("message_content_deduplication_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));

        // Same OBJECT-with-null-default shape as the entries above, but with the first flag false
        // instead of true.
        map.put("message_content_refresh_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("message_reach_reverse_inapp_push",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("message_reach_reverse_inbox",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("message_reaction_v2_emoji_set",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The message_request_ INT entries all default to 0 with the first flag true; only the
        // push settings entry below switches to a BOOLEAN.
        map.put("message_request_new_edit_mode",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("message_request_notice_local_tool",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("message_request_priority_debug_toggle",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("message_request_push_guide_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("message_request_push_settings_page_on",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));

        // STRING_ARRAY appears only for this key in the class, again with a null default rather
        // than an empty array.
        map.put("messaging_quick_emoji_list",
                new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        map.put("met_cover_use_capture_image",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("meta_info_container_enable",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("metadata_allow_list",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("mic_permission_ui_bug_fix_kill_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The two micro_app_ INT entries share the same shape: default 0, first flag true, the
        // other two false.
        map.put("micro_app_item_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("micro_app_video_card_view_inflate_experiment",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A true BOOLEAN default paired with a false first flag. The two are independent
        // arguments, so changing one does not imply changing the other.
        map.put("mid_roll_memory_leak_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));

        // FLOAT defaults need the f suffix. 8.7f is a float, and because 8.7 has no exact binary
        // form the stored value widens to about 8.699999809 if later read as a double. Without the
        // suffix, 8.7 would be a double literal and box to Double rather than Float.
        map.put("middle_end_device_score",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, 8.7f, true, false, false));
        map.put("middle_page_ai_button_new_style",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Among the middle_page_ BOOLEAN entries, only this one and voice_to_tako_show_keyboard
        // default to true; the rest default to false.
        map.put("middle_page_enable_tako_with_row_coin",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("middle_page_floating_view_hot_area",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("middle_page_voice_text_to_speak",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("middle_page_voice_to_recordpage_to_tako",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("middle_page_voice_to_tako_show_keyboard",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("middle_tako_extra_bottom_height_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));

        map.put("migrate_device_consent_android",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Small positive INT default: 3 boxes to Integer 3, while the neighbouring
        // migrate_draft_debug_ entries default to 0, false or an empty literal.
        map.put("migrate_draft_auto_max_try",
                new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("migrate_draft_debug_clear_cache",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("migrate_draft_debug_mock_m1_draft_save_version",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("migrate_draft_debug_mock_m2_version",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        map.put("migrate_draft_debug_mock_migration_exception",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("migrate_draft_debug_slow_migration",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // 10000L stays exact as a LONG default; writing 10000 without the suffix would box to
        // Integer instead.
        map.put("migrate_draft_delay_start",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, false, false));
        map.put("migrate_draft_m2_signature",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // One of the few STRING entries with a non-empty default. The value is a fixed literal and
        // is not derived from anything at runtime.
        map.put("migrate_draft_new_package_name",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "com.nc.tiktok.usmain", true, false, false));
        // The two migrate_draft_ OBJECT entries default to null while passing true in the first
        // flag slot, unlike most OBJECT entries in the second batch, which pass false there.
        map.put("migrate_draft_nle_files",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("migrate_draft_public_dirs",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("migrate_draft_public_patch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("migrate_draft_support_all_aigc",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("migrate_fbv_to_consent",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("migrate_take_down_banner_into_tuc",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("migrate_ve_logic_to_nle2",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));

        // Every milo_ entry except milo_schedule_task_exp passes true in both the first and second
        // flag slots. A swapped pair of adjacent booleans still compiles, so the flag order has to
        // be checked by eye when adding keys here.
        map.put("milo_app_foreground_state_switch_Exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_battery_get_opt_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // A LONG default of 1L, where the other milo_ numeric switches nearby are INT with default
        // 0.
        map.put("milo_block_log_enable",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 1L, true, true, false));
        map.put("milo_delegate_all_boot_finish_task_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_fast_scroll_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // 0.2f is stored as the nearest float, about 0.200000003 when widened to double.
        map.put("milo_fast_scroll_threshold",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.2f, true, true, false));
        map.put("milo_fluency_state_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_main_thread_state_interval",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        map.put("milo_main_thread_state_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_new_core_thread_pool_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_page_state_switch_Exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_priority_listener_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_res_manager_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The one milo_ entry with its second flag false. Like milo_task_opt_list, it is a STRING
        // entry with a literal default.
        map.put("milo_schedule_task_exp",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // Default 1 here, while the other milo_ INT switches default to 0.
        map.put("milo_sdk_switch_global",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false));
        map.put("milo_start_up_state_callback_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_switch_to_single_task",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The gap-time INT defaults in this group are 3000 here and for the low-end key, 5000 for
        // the ultra-low-end key and 7000 for the extremely-low-end key. They are plain ints boxed
        // to Integer, with no unit attached in this code.
        map.put("milo_task_boot_finish_normal_gap_time",
                new ConfigItem(SaveConfigType$ConfigType.INT, 3000, true, true, false));
        map.put("milo_task_boot_finish_preload_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_task_dispatcher_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_task_dispatcher_strategy_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // 0.001f is the smallest float default in the class and widens to about 0.0010000000475 as
        // a double, so an exact equality check against the double 0.001 would fail.
        map.put("milo_task_event_monitor_exp",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.001f, true, true, false));
        map.put("milo_task_extremely_low_end_gap_time",
                new ConfigItem(SaveConfigType$ConfigType.INT, 7000, true, true, false));
        map.put("milo_task_low_end_gap_time",
                new ConfigItem(SaveConfigType$ConfigType.INT, 3000, true, true, false));
        map.put("milo_task_opt_list",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
        map.put("milo_task_scheduler_by_res",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_task_ultra_low_end_gap_time",
                new ConfigItem(SaveConfigType$ConfigType.INT, 5000, true, true, false));
        map.put("milo_traffic_calculate_opt_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_ui_fluency_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        map.put("milo_user_define_config_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));

        // The three min_ keys pass false in all three flag slots, with non-zero INT defaults of
        // 360, 100 and 1090.
        map.put("min_draft_elapsed_minutes_for_notification",
                new ConfigItem(SaveConfigType$ConfigType.INT, 360, false, false, false));
        map.put("min_follow_num_for_landing_follow_tab",
                new ConfigItem(SaveConfigType$ConfigType.INT, 100, false, false, false));
        map.put("min_size_bytevc1_hw_decoder",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1090, false, false, false));
        map.put("mini_drama_ad_single_mode_client",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("mini_drama_async_layout",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_auto_trigger_attribution_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // 6L and the 10000L below are LONG defaults; each needs the L suffix to box to Long.
        map.put("mini_drama_cache_valid_hours",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 6L, true, false, false));
        map.put("mini_drama_card_play_duration",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 10000L, true, false, false));
        map.put("mini_drama_center_banner",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_center_new_style",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_cta_disable_auto_panel",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_cta_standardize_migrate",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    }

    /**
     * Adds the keys from mini_drama_detail_direction_opt through mirroring_expand_allow_model,
     * continuing the alphabetical run where the first batch ends at
     * mini_drama_cta_standardize_migrate. It shares no key with the first batch, so its puts add
     * entries instead of overwriting them, whichever method runs first.
     */
    public static void registerSecondConfigBatch() {
        Map<String, ConfigItem> map = configItems;

        // Unlike the first batch's mini_drama_ entries, several here pass false in the first flag
        // slot; this one does so with an INT default of 1.
        map.put("mini_drama_detail_direction_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("mini_drama_discount_expr",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_enable_blocklayout_segmented_control_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_enable_blocklayout_video_sheet_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_enter_gid_use_source_video_id",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("mini_drama_favorite_control_by_server",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("mini_drama_immersive_bottom_adaptation",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("mini_drama_inner_feed_banner_empty_struct_block",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("mini_drama_innerfeed_first_frame_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_innerfeed_play_time_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));

        // An OBJECT entry with a null default and all flags false, the most common OBJECT shape in
        // this batch.
        map.put("mini_drama_innerfeed_sort_report_scene_whitelist",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("mini_drama_innerfeed_video_play_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // 5000L is shared with the outerfeed counterpart below. Both are LONG values and need the
        // L suffix to box to Long.
        map.put("mini_drama_innerfeed_watch_history_duration_threshold_millsec",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        map.put("mini_drama_layout_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_log_extra_report",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("mini_drama_lynx_service_for_iap",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_monitor_scene",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("mini_drama_other_profile_tab_share_aweme_prefetch_count",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_others_homepage_layout",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_outerfeed_watch_history_duration_threshold_millsec",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        map.put("mini_drama_overlay_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("mini_drama_scene_id_exp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_secondary_page_stay_time_report",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("mini_drama_share_aweme_enable",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("mini_drama_short_tab_name_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("mini_drama_skylight_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        map.put("mini_drama_subscription_expr",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_subscription_precheck_enabled",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("mini_drama_sync_progress_for_highlight_video",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The mini_drama_tab_ entries mix flag settings. The cache count, load latency, valid-time
        // and video preload keys pass false in the first slot, while tab_preload and its cache
        // count pass true.
        map.put("mini_drama_tab_cache_count",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        // 200L is a LONG default, while tab_preload_valid_time and tab_reuse_data_valid_time below
        // default to 0L.
        map.put("mini_drama_tab_load_latency",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 200L, false, false, false));
        map.put("mini_drama_tab_preload",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("mini_drama_tab_preload_cache_count",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("mini_drama_tab_preload_valid_time",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        map.put("mini_drama_tab_reuse_data_valid_time",
                new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        map.put("mini_drama_tab_video_preload",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("mini_drama_video_play_et_compensation",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("mini_drama_video_preload_opt",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));

        // The mini_program and miniapp BOOLEAN entries pass false both for the default and for
        // every flag.
        map.put("mini_program_init_on_expand",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("miniapp_init_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("miniapp_preload_empty_process_enbale",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("miniapp_preload_enbale",
                new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        // One of two OBJECT entries in this batch that pass true in the first flag slot; the other
        // is minis_feed_sidebar_preload_config.
        map.put("minidrama_tab_preload_task_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("minis_1p_panel_ui_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("minis_3p_identifier_banner_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_access_pass_paywall_text_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The three minis_ads_ BOOLEAN entries here default to true with the first flag false,
        // while minis_ads_feed_preload_enable below defaults to false with the first flag true.
        map.put("minis_ads_enable_left_slide_follow_hand",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("minis_ads_enable_release_fragment",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("minis_ads_exit_with_anim",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("minis_ads_feed_preload_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("minis_android_bugfix",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_business_coupon_priority_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        map.put("minis_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_dm_playground_preload",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("minis_drama_ads_video_preload",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default of 1, while the sibling minis_drama_ads_video_preload defaults to 0.
        map.put("minis_drama_iaa_preload",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("minis_drama_player_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_enable_decompress_stream_mode",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("minis_entrance_open",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("minis_error_code_passthrough_revamp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("minis_exit_banner_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("minis_feed_sidebar_preload_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("minis_feed_sidebar_preload_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));

        map.put("minis_fp_package_record_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("minis_heartbeat_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_iaa_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_iaa_preload",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("minis_iaa_server_close_button_delay_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("minis_instant_play_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));

        map.put("minis_launch_code_revamp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("minis_minigame_sufficient_balance_policy_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // A STRING default of "web" with all flags false, a non-empty literal passed as is.
        map.put("minis_monetization_default_method",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "web", false, false, false));
        map.put("minis_native_game_refactor_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_new_shortcut_popup_strategy",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("minis_parallel_preload_subpackages_exp",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_parallel_preload_subpackages_settings",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_payment_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_perf_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_perf_exception_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_pre_download_exp",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("minis_preload_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_profile_entry_education_enabled",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default of 1 with the first flag false, unlike the minis_ INT entries around it,
        // which pass true there.
        map.put("minis_qcpx_switch",
                new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("minis_realtime_bulk_pkg_android",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        map.put("minis_refactor_develop_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_refer_spm_mapping",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_report_et_data_white_list",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_revisit_edu_in_new_profile_menu",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("minis_revisit_mission_entry_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("minis_share_to_dm_android_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("minis_shortcut_floating_guide_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_subscription_compliance_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_ttmg_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("minis_unified_native_url_android_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        map.put("minis_ve_player_episode_switch_interstitial_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));

        // After the minis_ run, the last keys in the class cover the minor_ and mirroring_
        // prefixes.
        map.put("minis_webpay_onhold_recovery_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        map.put("minor_default_private_hint_intro_url",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        map.put("mirroring_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The two mirroring_expand_allow_ STRING entries share the default "all" and pass true in
        // the first flag slot, unlike the minor_ STRING entry above, which passes false.
        map.put("mirroring_expand_allow_manufacturer",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "all", true, false, false));
        map.put("mirroring_expand_allow_model",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "all", true, false, false));
    }
}
