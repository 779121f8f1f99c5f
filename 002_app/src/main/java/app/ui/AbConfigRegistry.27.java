/*
 * Fills one shared static map with A/B configuration entries, each keyed by a string and holding a
 * ConfigItem built from a SaveConfigType$ConfigType, a default value and three boolean flags. Two
 * static methods each put 100 entries into that same map, and the keys run in ascending string
 * order from the first method into the second. No static block registers anything, so the map
 * stays empty until a caller runs the methods. Neither method depends on the other, and since no
 * key is put by both, calling them in either order leaves the same 200 entries. Each default is
 * boxed to match its declared type, and every OBJECT entry defaults to null.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers search A/B config entries for the feedbar, help post, history and inflow features
 * in the shared configItems map.
 */
public final class AbConfigRegistry {

    /**
     * Shared registry that both methods write into; it is created empty when the class initializes
     * and gains entries only through the register calls below. HashMap.put replaces any existing
     * mapping, so a repeated call swaps in fresh ConfigItem objects for the same keys and leaves
     * the size unchanged: after both methods run, any number of times, it holds 200 entries.
     * Lookups use String.equals, so a key must match exactly, including case. The final modifier
     * fixes only the reference, so entries can still be added or removed through it.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 entries into configItems, from search_feedbar_recommend_label_crowd through
     * search_help_post_pre_gen_radial. It reads nothing back and returns nothing, so its only
     * effect is the change to the map. Every default is a literal, so no entry depends on another
     * entry or on what the map already held. A second call overwrites each of its 100 keys with a
     * new ConfigItem that carries the same values.
     */
    public static void registerFeedbarAndHelpPostConfigs() {
        // The local is only an alias for the static field, so every put below lands in the shared
        // map rather than in a copy.
        Map<String, ConfigItem> map = configItems;
        // OBJECT entries take null as their default. This one passes false as the first flag,
        // unlike most entries here, which pass true, false, false; the three flags go to the
        // ConfigItem constructor exactly as written.
        map.put("search_feedbar_recommend_label_crowd", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // BOOLEAN entries pair with a Boolean default, here Boolean.FALSE. Every entry in the file
        // keeps the boxed class of its default in line with its declared type, and a new entry
        // should do the same.
        map.put("search_feedbar_show_recommend_reason", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_feedbar_show_recommend_reason_opti", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_feedbar_version_revert", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fetch_aweme_jsb_error_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // STRING entries get an empty string rather than null as the default, so unlike the OBJECT
        // entries, every STRING entry here hands ConfigItem a non-null default. This one also
        // passes false as its first flag.
        map.put("search_filter_options_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        map.put("search_fire_icon_replace", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_first_enter_middle_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_first_hit_waiting_threshold_days", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Same INT type and zero default as the next entry, but the first flag is false, so the
        // two differ only in that argument. When adding a similar key, copy the flags along with
        // the type and default.
        map.put("search_first_page_stay_time_mob", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), false, false, false));
        map.put("search_first_page_stay_time_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_first_refresh_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // FLOAT defaults need a Float; the f suffix and Float.valueOf keep the value from boxing
        // as Double. This default is 1.0f, while the only other FLOAT entry, search_intent_score,
        // starts at -1.0f.
        map.put("search_first_screen_full_factor_opt", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        map.put("search_first_video_downgrade_resolution", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The bare literal 1500 autoboxes through Integer.valueOf, so it produces the same Integer
        // type as the explicit Integer.valueOf(0) calls around it.
        map.put("search_first_video_time_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 1500, true, false, false));
        map.put("search_fix_agent_re_query_issue", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_aweme_list_multi_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_back", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_background_image_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_background_overdraw", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_big_comment_close_comment_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_big_obj", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_blankpage_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_card_background_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_challenge_shoot_way", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_choose_music_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_ear_phone_leak", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_effect_sdk_version_fallback", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_entity_third_line", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_feed_lynx_cache_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_get_span_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_image_collection_extract", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_image_landing_title", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_inflow_aweme_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_inflow_no_continue_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_interest_mob_cost", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_leak", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_list_player_autoplay", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // One of the INT entries whose default is not zero. A plain 1 boxes to Integer exactly as
        // Integer.valueOf(1) would.
        map.put("search_fix_live_card_sticky", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("search_fix_lynx_card_from_spark_page_continue_play", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_lynx_search_result_id_missing", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_lynx_view_padding_error", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_mall_entrance_search_event", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_middle_page_photo_search_icon_mob", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Not every BOOLEAN default is false: this entry starts at Boolean.TRUE, as do
        // search_gps_fetch_controller_error_code and search_is_ls_middle_page, among others.
        map.put("search_fix_pendant_view_position", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("search_fix_play_time_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_preload_gid", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_quick_card_empty_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_recommend_refresh_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_release_feed_lynx", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_slot_assem_crash", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_sub_card_search_result_id", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_tab_background_in_dark_mode", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_tako_entrance_x_ecom", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_thumb_decode_rect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_top_card_aweme_duplicate_index_error", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_trending_card_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_update_context_source", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_user_follow_status_sync_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_user_mob_show_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_video_search_flying_task", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_view_holder_preparator", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_fix_virtual_mob_post_condition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fix_voice_exit_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_fold_abstract_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), false, false, false));
        map.put("search_forbid_check_logic_in_first_frame", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The only LONG entry in either method. The L suffix makes the default box to Long; a
        // plain 0 would box to Integer and no longer match the declared type.
        map.put("search_fps_monitor", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        map.put("search_fragment_create_failed_track", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This entry and the next are the only two in the file whose second flag is true. Every
        // other entry passes false there, so the second argument is all that sets this pair apart.
        map.put("search_fragment_debug_log", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        map.put("search_fragment_page_code_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        map.put("search_fragment_stack_ng", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // A STRING entry with an empty default and true as its first flag, whereas
        // search_filter_options_config above passes false.
        map.put("search_fyl_ex", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("search_general_container_radius", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_general_darker_bgcolor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_general_load_more_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_general_preload_perf_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_general_tag_icon_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_generalize_background", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_glass_icon_config_downgrade_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_glass_icon_view_downgrade_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_global_custom_disk_cache", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_global_image_interceptor_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_global_image_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_global_image_monitor_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_global_resize_cache_refill", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_gps_fetch_controller_error_code", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("search_gson_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_gson_opt_v3", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_haptic_after_show_result", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // An INT default of 10, stored as given. This class applies no range check, so any int
        // value, including zero or a negative number, would be accepted at this point.
        map.put("search_help_post_card_infos_num", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        map.put("search_help_post_color_extraction_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_help_post_comment_card_title_variant", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_help_post_floating_window_close_silence_hours", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_help_post_floating_window_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The floating-window keys around here carry nonzero INT defaults of 14, 3, 2 and 200.
        // Each value is fixed when the entry is registered and is held by its own ConfigItem, so
        // changing one leaves the others untouched.
        map.put("search_help_post_floating_window_silence_days", new ConfigItem(SaveConfigType$ConfigType.INT, 14, true, false, false));
        map.put("search_help_post_floating_window_silence_trigger_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("search_help_post_floating_window_title_max_lines", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        map.put("search_help_post_floating_window_trigger_scroll_offset_container_height_x100", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        map.put("search_help_post_floating_window_v1_tux_floating_notice_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // Last key of this method. In ascending string order the next key,
        // search_help_post_pre_gen_strategy, opens the second method, and this split is why the
        // two methods never put the same key.
        map.put("search_help_post_pre_gen_radial", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Puts the next 100 entries into the same shared map, from search_help_post_pre_gen_strategy
     * through search_key_frame_display_button_inner. Like the first method it takes no input and
     * returns nothing. It can run before, after or without the first method, because the two write
     * disjoint key sets and neither reads the map back.
     */
    public static void registerHistoryAndInflowConfigs() {
        Map<String, ConfigItem> map = configItems;
        map.put("search_help_post_pre_gen_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_help_post_pre_generation_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_help_post_publish_preview_sheet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_help_post_use_new_question_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_hide_installed_app_ads", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_high_light_ahead_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_high_light_smart_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Keys are compared with String.equals, so the capital E is part of this key, and a lookup
        // spelled in lowercase finds no entry.
        map.put("search_history_Ellipsis_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_add_icon", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_add_live_icon", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_add_updates", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_ahead_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_history_blocked_enter_methods", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("search_history_cost_new", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_history_cost_true", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // An INT default of 3. Like every default here it is a literal, so each registration
        // produces the same value.
        map.put("search_history_counts", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("search_history_degradation", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_dynamic_order", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_enable_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_fix_null_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_keyword_use_native", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // OBJECT type with a null default. Every OBJECT entry in this file uses null as its
        // default.
        map.put("search_history_mvp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An INT default of 24, stored as an Integer. This class records only the number; no unit
        // is attached to it here.
        map.put("search_history_order_suppress_time_window", new ConfigItem(SaveConfigType$ConfigType.INT, 24, true, false, false));
        map.put("search_history_perf_optm", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_history_smart_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_history_sug_remove_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("search_history_ui_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_horizontal_card_recycler_view_slide_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_hotspot_ai_canvas_enable_prerender", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_hotspot_auto_play_refactor_disabled", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_hotspot_new_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_hub_abstract_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // First flag false with an INT zero default. Entries passing false first are scattered
        // through both methods among ones passing true, so each key's flags must be copied one by
        // one rather than assumed.
        map.put("search_hub_click_mob_modify", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), false, false, false));
        map.put("search_hub_header_Image_right", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This entry and the next carry INT defaults of 94 and 120. Nothing here ties one value to
        // the other, so changing one leaves the other as registered.
        map.put("search_hub_non_overall_height", new ConfigItem(SaveConfigType$ConfigType.INT, 94, true, false, false));
        map.put("search_hub_overall_height", new ConfigItem(SaveConfigType$ConfigType.INT, 120, true, false, false));
        // A nonzero INT default combined with a false first flag. The same pairing appears below
        // on search_img_landing_layout_change and search_jump_middle_page.
        map.put("search_hub_see_more_click_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("search_image_bsr_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("search_image_load_anim_switch_new", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_log", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_monitor_data_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("search_image_multiple_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_prefetch_after_request", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_image_prefetch_disk", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_prefetch_executor_number", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_prefetch_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_preload_new", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_preload_only_hit", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_image_view_load_more_count", new ConfigItem(SaveConfigType$ConfigType.INT, 12, true, false, false));
        map.put("search_img_landing_layout_change", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("search_incentive_circle_anim_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // An OBJECT entry with a null default and a false first flag. The same combination appears
        // on search_incentive_task_optimize_settings, search_inflow_rs and
        // search_intermediate_config.
        map.put("search_incentive_pendant_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("search_incentive_task_allow_non_manual_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Declared INT with a zero default and a false first flag. The declared type, not the key
        // name, decides which boxed default has to be supplied.
        map.put("search_incentive_task_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), false, false, false));
        map.put("search_incentive_task_middle_page_use_banner_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("search_incentive_task_multiday", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_incentive_task_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_incentive_task_optimize_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("search_incentive_task_pendant_close_hide_opt_no_agree", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_incentive_task_pendant_close_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_incentive_task_sug_banner_close_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_inflate_leak_fix_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Both batch-size keys, this one and the next, default to 6. They are separate entries, so
        // overriding one leaves the other at 6.
        map.put("search_inflow_batch_size", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        map.put("search_inflow_first_batch_size", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        map.put("search_inflow_guide", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_guide_unlimited", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_keep_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_keep_history", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_keep_history_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_no_sticky", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_rerank_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_inflow_rs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("search_inflow_rs_enable_qrec", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_search_source_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_inflow_smart_load_more_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_inflow_user_featrue_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_init_task_pre_connect_image", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_inner_flow_poi_anchor_independent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_intent_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The default is a JSON object written as a Java string literal; each backslash-quote
        // becomes a plain quote in the stored text. It is registered as STRING rather than OBJECT,
        // so this class keeps it as unparsed text, and nothing here would catch a malformed edit.
        map.put("search_intent_rules", new ConfigItem(SaveConfigType$ConfigType.STRING, "{\"rules\":[{\"t\":\"cap\",\"q\":\"capcut\"},{\"t\":\"tik\",\"q\":\"tiktok\"}]}", true, false, false));
        // FLOAT default of -1.0f. Together, the minus sign and the f suffix give a negative Float,
        // unlike the 1.0f of the other FLOAT entry.
        map.put("search_intent_score", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(-1.0f), true, false, false));
        map.put("search_interest_reinforce_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_intermediate_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("search_intermediate_downgrage_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_intermediate_pre_code_cache_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // A long STRING default held exactly as written. This class does not split, decode or
        // validate it, so every character, separators included, is kept as it appears.
        map.put("search_intermediate_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview/?channel=fe_tiktok_lynx_search_transfer&bundle=template.js&group=fe_tiktok_lynx_search_transfer&ab_params=show_most_visited_account,show_suggest_search_words,intermediate_show_trending_billboard,is_lynx_request_suggest", true, false, false));
        map.put("search_intermediate_touch_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_is_ls_middle_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("search_item_cast_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("search_item_extra_flags_report_disabled", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_jedi_fix_loading_more", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_jit_block_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("search_jsb_use_native_gps_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("search_jump_middle_page", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        map.put("search_key_frame", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_key_frame_button_style_inner", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_key_frame_button_style_outer", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        map.put("search_key_frame_disable_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Final entry of the file. A new key means adding a put to either method and keeping its
        // declared type, boxed default and three flags consistent with how every ConfigItem here
        // is built.
        map.put("search_key_frame_display_button_inner", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
    }
}
