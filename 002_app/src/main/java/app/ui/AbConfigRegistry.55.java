/*
 * Fills one shared static map from string keys to ConfigItem descriptors, each built from a
 * SaveConfigType.ConfigType, a default value and three boolean flags. The two static methods write
 * into the same map and never clear it, so entries pile up across calls, and a later put for a key
 * that is already present replaces the earlier item. Keys are entered in ascending alphabetical
 * order, and every key in registerTakoConfigs2 sorts before the first key in registerTextConfigs,
 * so the two methods register disjoint keys and give the same final map in either call order. A
 * lookup for a key finds nothing until the method that registers it has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items by key, each with its value type, default value and flags.
public final class AbConfigRegistry {
  /**
   * Public, static and mutable, so any code can read, add or replace entries. It starts empty, and
   * get on a key whose registration method has not run returns null. HashMap keeps no insertion
   * order, so iterating the map won't follow the order of the put calls below. Lookups match by
   * String.equals, which is exact and case-sensitive: "text_image_useCache" must keep its capital
   * C, and "tako_seven_screen_anr_opt" and "tako_seven_screen_anr_opt2" are two separate entries.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();

  /**
   * Each call builds a new ConfigItem for every key it covers, so a second call does not add
   * duplicates. Instead it swaps each stored item for a new instance built from the same
   * arguments, and a reference taken from the map before then no longer matches what the map
   * holds. The method returns nothing and reports no count. The only way to see its effect is to
   * read configItems afterwards.
   */
  public static void registerTakoConfigs2() {
    // Argument order here and in every entry below is type, default, then three booleans. The
    // default is passed as an ordinary Java literal, so its boxed runtime class comes from the
    // literal and not from the ConfigType. For example, this INT entry's 0 becomes an Integer.
    configItems.put(
        "tako_setting_page_new_layout",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_setting_shortcut_enable",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_seven_screen_anr_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_seven_screen_anr_opt2",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // Its second boolean is true, while every other entry in this method passes false in that
    // spot. The third boolean is false for every entry in both methods. When copying an entry to
    // add a key, check all three flags and not just the type and default.
    configItems.put(
        "tako_seven_sheet_loading_android",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
    configItems.put(
        "tako_share_bottom_input_opt_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "tako_share_deepthink_rtl_opt_config",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "tako_share_page_report_fallback",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_share_video_style",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_sharing_enhancement",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_sheet_enter_use_shownow",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_sheet_preview_fullscreen",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "tako_sheet_toast_opt_enable",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_shortcut_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "tako_shortcut_exit_guide_enable",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_show_bottom_additional_area",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    configItems.put(
        "tako_show_first_sug_skeleton",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_show_generate_video_in_message",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    // This is a distinct key from tako_show_generate_video_in_message above it, even though one
    // name is a prefix of the other. The two items are stored separately with defaults 1 and 0, so
    // changing one entry leaves the other unchanged.
    configItems.put(
        "tako_show_generate_video_in_message_frequency",
        new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put(
        "tako_show_template_square_entrance",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    configItems.put(
        "tako_stream_typing_end_fix",
        new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
    configItems.put(
        "tako_sug_control_experiment",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_sug_enter_source_fix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_sug_gid_cache_enable",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // The literal 30 has no suffix and the type is INT, so the default boxes to Integer 30.
    // Reading this key after the method returns gives an item built from (INT, 30, true, false,
    // false).
    configItems.put(
        "tako_sug_gid_cache_ttl",
        new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
    // STRING entries carry a String literal as their default. Unlike the OBJECT entries, this one
    // passes a non-null value to ConfigItem.
    configItems.put(
        "tako_sug_inactive_enter_source",
        new ConfigItem(SaveConfigType.ConfigType.STRING, "session_list_chat_sug", true, false, false));
    configItems.put(
        "tako_sug_no_appear_animate",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_sug_preload_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_sug_style_optimize_experiment",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_support_stop",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_switch_history_conversation_page_scroll_repeatedly_fixed",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "tako_sync_draw_custom_data_widget",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_target_message_height_less_than_zero_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "tako_task_entry_migration_scene_control",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "tako_task_entry_migration_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_task_mode_enable",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_task_page_interceptor_enable",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "tako_template_image_prefetch_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_template_plaza_image_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_template_prefetch_executor_number",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_template_tab_perf_mob",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_template_tabs_async_load_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_template_tabs_prefetch_location_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_title_bar_inflate_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_top1_carry_first_bind_sync",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_top1_carry_parse_on_io_fallback",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_top1_carry_preload_clear_race_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_top1_carry_sync_ensure",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_top1_component_locate_jump_fix",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_top1_prefetch_cache_align",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_top1_video_cover_prefetch",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_tos_disclaimer_style_pinned",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_tracking_async_enabled",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // 543 is passed as a plain int literal, so it autoboxes to Integer just like the 0 defaults
    // around it. Nothing here bounds an INT default, so any int value is accepted as written.
    configItems.put(
        "tako_tracking_opt_switch",
        new ConfigItem(SaveConfigType.ConfigType.INT, 543, true, false, false));
    configItems.put(
        "tako_use_nimble_assem",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_user_activity_from_ttm",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_user_activity_threshold",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_video_cell_placeholder_color",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_video_cover_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_video_cover_placeholder_stroke_add",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_video_cover_prefetch_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_video_cover_resize_by_view_size",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_video_cover_resized_disk_cache",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_video_cover_scroll_decode",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_video_cover_stroke_remove",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_video_detail_cover_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_video_detail_memory_leak_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    // The L suffix makes this default a Long. Without the suffix, 86_400_000 would box to Integer
    // even though the type is LONG, because Java picks the box from the literal's own type. The
    // underscores are only digit separators, so the value is 86400000.
    configItems.put(
        "tako_video_generation_video_expired_time",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 86_400_000L, true, false, false));
    configItems.put(
        "tako_video_list_rebind_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    // INT default 1 with the first flag false. Contrast tako_video_list_rebind_opt just above,
    // which pairs INT 0 with true. Neighbouring entries do not share flag values, so each entry
    // has to be read on its own.
    configItems.put(
        "tako_video_params_supply_settings",
        new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
    configItems.put(
        "tako_video_placeholder_shimmer_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_view_preload_batch_opt_exp",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_view_preload_opt_exp",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_voice_input_asr_options",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "tako_voice_input_bugfix_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "tako_wait_new_msg_while_loading",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "tako_weak_mix_perf_opt",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tako_weak_network_skeleton_perf_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tako_ws_config_info",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // Keys without the tako_ prefix begin here, but the map has no namespaces. The prefix is just
    // part of the key text, and every put lands in the same flat map whatever its key starts with.
    configItems.put(
        "tangram_photo_mode_reuse_download_exp",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "tangram_player_cache_reuse_timeout_seconds",
        new ConfigItem(SaveConfigType.ConfigType.INT, 120, true, false, false));
    configItems.put(
        "tangram_vesdk_plugin_ready_guard",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "tap_area_of_the_follow_adjustment",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "tap_to_add_text_add_to_story",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "tars_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "task_scheduler_downgrade_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "task_scheduler_feature_usage_config",
        new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
    configItems.put(
        "tcm_bar_schema",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // The default is one long String literal, percent-escapes included, stored as written. Nothing
    // in this class parses, decodes or validates it. Like the other tcm_ entries, it passes false
    // for all three flags.
    configItems.put(
        "tcm_campaign_detail_url",
        new ConfigItem(
            SaveConfigType.ConfigType.STRING,
            "aweme://webview/?url=https%3A%2F%2Fwww.tiktok.com%2Ffalcon%2Ftcm%2Fad%2Ftcm_center%2F%3Fhide_nav_bar%3D1&hide_nav_bar=1&rn_schema=aweme%3A%2F%2Freactnative%2F%3Fchannel%3Dstar_fe_i18n_mobile_tcm_center%26bundle%3Dindex.js%26module_name%3Dpage_tcm_center%26hide_nav_bar%3D1",
            false, false, false));
    configItems.put(
        "tcm_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "tcm_ctry_settings",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    configItems.put(
        "tcm_name_ctry",
        new ConfigItem(SaveConfigType.ConfigType.STRING, "TCM", false, false, false));
    configItems.put(
        "tcm_self_apply_entry",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put(
        "template_anchor_support_no_sync",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_apply_music_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_async_render_anr_fix_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put(
        "template_autocut_async_render_callback_fix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // 2_000L is 2000 as a Long. Every LONG entry in this class uses an L-suffixed literal, which
    // keeps the boxed default a Long and not an Integer.
    configItems.put(
        "template_automation_delay_time",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 2_000L, true, false, false));
    // LONG default 60000 with the first flag false, unlike the LONG entry just above it, which
    // passes true.
    configItems.put(
        "template_awme_list_time_request_cache_for_tdp",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 60_000L, false, false, false));
    configItems.put(
        "template_bug_fix_change_start",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
  }

  /**
   * Adds a second run of keys to the same map. Its keys all sort after the last key added by
   * registerTakoConfigs2, so no key is written by both methods. It removes nothing, so entries
   * from the other method or from any other caller stay in place after it runs.
   */
  public static void registerTextConfigs() {
    configItems.put(
        "template_compare_switch",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "template_creator_center_entrance_enable",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_curve_speed_bugfix_segment_duration",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // Its LONG default of 60_000L matches template_awme_list_time_request_cache_for_tdp in the
    // other method, but the two are separate keys with separate ConfigItem instances.
    configItems.put(
        "template_detai_time_request_cache_for_tdp",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 60_000L, false, false, false));
    configItems.put(
        "template_eoy_autocut_album_button",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "template_eoy_autocut_guide",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_eoy_autocut_tab",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "template_eoy_camera_tab",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "template_eoy_template_tab",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    // BOOLEAN default true with the first flag false. In this method that pairing also appears in
    // template_featurebits_null_filter, template_matting_resource_bugfix,
    // template_original_sound_opt and several other entries, so a true default does not imply a
    // true flag.
    configItems.put(
        "template_eoy_timestamp_cover_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_favorite_style",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "template_featurebits_null_filter",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_follow_shot_detail_ready_ensure",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_follow_shot_fix_anchor_dispatch_null",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_follow_shot_music_non_block",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_follow_shot_refactor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_follow_shot_refactor_anchor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_follow_shot_refactor_mdp",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_follow_shot_refactor_schema",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_follow_shot_refactor_tab",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_ignore_not_support_feature_bits_local",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_matting_resource_bugfix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_min_asset_num",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "template_nle_device_debug",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_not_check_feature_bits_local",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_operation_lock_safe_map",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_order_for_comment_text_image",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "template_original_sound_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_package_crash_fix_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    // STRING_ARRAY entries pass null instead of an empty array. Like the OBJECT entries, this
    // leaves the default null for any code that reads it.
    configItems.put(
        "template_produce_skip_compress_mime_types",
        new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
    configItems.put(
        "template_produce_video_compress_bugfix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_region_opt_bug_fix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_scene_single_image_skip_rewrite",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_search_absorb_new_ui",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_sound_sync_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_speed_opt_v1",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_sticker_layout_bugfix_exclude",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "template_tab_anim_use_current_frame",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_tab_cc_trans_origin_anchor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_tab_cc_trans_upload",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_tab_debug_all_in_one",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_tab_default_list_enable_preload",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "template_tab_local_sort_pugc",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_tab_mute_mode",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "template_tab_new_player",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "template_tab_video_gear_strategy",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "template_used_functions_mark_driven",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // The only entry in this method whose second boolean is true, matching the single such entry
    // in registerTakoConfigs2. All other entries here pass false in that position.
    configItems.put(
        "terminal_monitor_lock_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
    // Five keys follow that differ by a single letter and carry identical arguments. Each put
    // creates its own ConfigItem, so the five entries share no instance, and changing one key's
    // entry leaves the others as they are.
    configItems.put(
        "test_ab_a_libra_ab",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "test_ab_b_libra_ab",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "test_ab_c_libra_ab",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "test_ab_d_libra_ab",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "test_ab_e_libra_ab",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "test_comment_char_limit",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    // The digits are part of the key text. A lookup must use the whole string exactly as written
    // here.
    configItems.put(
        "test_promote_sponsor_popup_1232132",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put(
        "test_tt_bytecast_browse_login_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "test_tt_dial_browse_login_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // LONG default 10000, kept a Long by the L suffix. The next entry follows the same pattern
    // with 60000.
    configItems.put(
        "test_tt_high_freq_login_browse_interval",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 10_000L, true, false, false));
    configItems.put(
        "test_tt_low_freq_login_browse_interval",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 60_000L, true, false, false));
    configItems.put(
        "text_2_image_enter_anim_show_once",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_2_image_jsb_register",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put(
        "text_duration_enter_ep_guidance",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_add_as_comment",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "text_image_ai_quota_limit",
        new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
    configItems.put(
        "text_image_edit_photo_publish_editor_flow",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_emoji_render_optimize",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_enable_toolbar_option_exp",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    // A negative default goes in like any other int and boxes to Integer -1. No check here limits
    // INT defaults to non-negative values. text_view_on_measure_time_out does the same further
    // down.
    configItems.put(
        "text_image_entrance_title_type",
        new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
    configItems.put(
        "text_image_gecko_resource_type",
        new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put(
        "text_image_hashtag_client_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_image_download",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // 3_000L is 3000 as a Long. This is the only LONG entry in this method outside the template_
    // and test_ keys, and it keeps the same L-suffix rule.
    configItems.put(
        "text_image_music_timeout",
        new ConfigItem(SaveConfigType.ConfigType.LONG, 3_000L, true, false, false));
    configItems.put(
        "text_image_preload_server_data",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_publish_back_bug_fix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "text_image_reduce_request",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_resolution_optimize",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_image_skip_error",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // Another STRING_ARRAY entry with a null default. Unlike
    // template_produce_skip_compress_mime_types, it passes false as its first flag.
    configItems.put(
        "text_image_special_shaped_card_filter_list",
        new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
    configItems.put(
        "text_image_starling_text",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "text_image_text_modification",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // This key mixes upper and lower case, unlike its neighbours. Because String.equals is
    // case-sensitive, get("text_image_usecache") would return null.
    configItems.put(
        "text_image_useCache",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_mode_enable",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_mode_fill_desc_from_image_text",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "text_mode_fill_desc_guide_exposure_limit",
        new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
    configItems.put(
        "text_mode_publish_page_skip",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_mode_use_local_gradient",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put(
        "text_reader_allowing_choose_sound_effects",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "text_reading_timbre_expr",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put(
        "text_sticker_app_lan_font_template_recover_fix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put(
        "text_sticker_app_lan_font_use_translated",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // STRING type with a literal default, passed to ConfigItem as is, with the first flag true.
    configItems.put(
        "text_sticker_default_category_suffix",
        new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
    configItems.put(
        "text_sticker_font_follow_app_language",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "text_sticker_font_size_slider_value_range",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // INT default 0 with all three flags false. In this method, text_view_on_measure_time_out is
    // the only other INT entry with that flag pattern.
    configItems.put(
        "text_sticker_max_count",
        new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    configItems.put(
        "text_sticker_to_desc_exit_strategy",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    // Default 2 boxes to Integer 2. The value is taken as written, with no range check anywhere in
    // this class.
    configItems.put(
        "text_sticker_translation_strategy",
        new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
    configItems.put(
        "text_view_on_measure_time_out",
        new ConfigItem(SaveConfigType.ConfigType.INT, -1, false, false, false));
    configItems.put(
        "textmode_background_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "textmode_color_config",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // The last put in this class. Once both registration methods have run, the map holds every key
    // written above, and only code outside this class can change it after that.
    configItems.put(
        "textmode_enable_remove_after_publish",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
  }
}
