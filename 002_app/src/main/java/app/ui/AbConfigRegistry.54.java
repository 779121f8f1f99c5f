/*
 * Fills one shared, static HashMap with ConfigItem entries. Each entry pairs a setting name with
 * its declared ConfigType, a default value and three boolean arguments. Two static methods do the
 * filling, each from its own fixed list of string keys. Neither method reads the map, returns
 * anything or calls the other, so they can run in either order. An entry is present only after the
 * method that puts it has run, and calling a method again replaces each of its entries with a
 * newly built ConfigItem that has the same arguments, so no duplicates appear.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items with their default values into a shared map keyed by setting name.
public final class AbConfigRegistry {

    /**
     * Keys are matched by exact, case-sensitive String equality, so HashMap.get returns null for a
     * name that no register method has put. A misspelt key at a lookup site is therefore not
     * caught here. The final modifier fixes only the reference: any code can still add, replace or
     * remove entries. HashMap has no synchronization, so callers that register from one thread and
     * read from another must order those calls themselves.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();

    /**
     * Puts the tako_mix group of entries straight into configItems and returns nothing. Every key
     * is a literal, so a second call overwrites each entry instead of adding one. If another
     * register method used the same key, whichever call ran last would keep it. In this method and
     * in registerTakoFeedConfigs, the last constructor argument is false in every entry. The three
     * boolean arguments before it vary, and each entry that departs from the common true, false,
     * false pattern is noted where it appears.
     */
    static public void registerTakoMixConfigs() {
        // tako_mix_config
        configItems.put("tako_mix_pic_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_mix_video_placeholder_align", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_mix_video_placeholder_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tako_mix_video_stream_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The first boolean argument is false here, while its neighbours pass true. The same
        // false, false, false pattern also appears at tako_onboarding_config and
        // tako_onboarding_coverimage_url, so copying a nearby line to add a setting can change
        // that argument without anyone noticing.
        configItems.put("tako_mix_widget_height_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("tako_mob_entrance_show_applog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_more_feed_icon_has_ai", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_multi_answer_force_fallback", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_multi_answer_survey_item_count_fallback", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_multi_conversation_phase2_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_multi_conversation_swipe_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_multi_select_back_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next pass true as the second boolean argument; every other entry in
        // this method passes false there. These two entries are a BOOLEAN and a LONG that share
        // the tako_new_init_task prefix, and both keep the first argument true.
        configItems.put("tako_new_init_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        // The L suffix makes the default 0L a long literal, matching the declared LONG type; a
        // bare 0 would be an int literal.
        configItems.put("tako_new_init_task_delay_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, true, false));
        // Every OBJECT entry in both methods has a null default. A reader that uses the default
        // without an override therefore gets null, not an empty object.
        configItems.put("tako_nimble_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the only STRING entry in either method. Its default is a string literal and
        // never null, unlike the OBJECT entries on either side of it.
        configItems.put("tako_nimble_tcc_key", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        // This entry and the next are OBJECT entries with all three boolean arguments false. Other
        // OBJECT entries in this method, such as tako_nimble_config above, pass true first.
        configItems.put("tako_onboarding_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_onboarding_coverimage_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_onboarding_image_load_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The default is 1 here, while the two neighbouring onboarding prefetch and image entries
        // are INT with default 0. Each key holds its own default independently.
        configItems.put("tako_onboarding_prefetch_precise_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tako_onboarding_prefetch_trigger_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_onboarding_query_anchor_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_onboarding_show_limit_condition", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_onboarding_show_limit_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_optimize_video_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_ab_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_debug_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_device_level", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_device_level_2026", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_feed_icon_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_feed_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_feed_optimization_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_perf_feed_roof_icon", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_first_frame_deterioration_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_first_frame_skill_label_lazy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_first_frame_sub_mode_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_fluency_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_image_loading_downgrade", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_image_mob", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_perf_image_size_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The default is 5. Most INT entries in this method default to 0, so a copied line needs
        // its default checked as well as its key.
        configItems.put("tako_perf_list_preload_count_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("tako_perf_memory_aweme_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_memory_leak_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_memory_leak_optimization_phase2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_memory_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_message_count_optimization", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_perf_message_frame_deterioration_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_mob_aigc_page_first_frame", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_mob_db_storage", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_mob_first_frame", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_mob_message_frame", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_mob_message_frame_extra3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_perf_mob_scroll_frame", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_resource_performance_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_scroll_frame_deterioration_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This threshold defaults to 1000 and the next line's defaults to 15. The two keys map to
        // separate ConfigItem objects, so changing one default leaves the other unchanged.
        configItems.put("tako_perf_top1_defer_video_char_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("tako_perf_top1_defer_video_line_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 15, true, false, false));
        configItems.put("tako_perf_top1_to_tako", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_top1_to_tako_ultimate", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_top1_to_tako_ultimate_pro", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_video_cover_deterioration", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_video_cover_load_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_perf_video_first_frame_deterioration", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_personal_signal_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_predraw_feed_entry_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_predraw_top1_entry_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_prompt_share_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_quick_follow_above_interaction", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN whose default is true. The same holds for tako_recommend_sug_data_migrate
        // below; every other BOOLEAN in this method defaults to false.
        configItems.put("tako_quick_follow_fallback_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Declared INT with default 3000. tako_init_performance_opt in the feed group holds the
        // same number as LONG 3000L, so each key has to be read by the type declared at its own
        // put.
        configItems.put("tako_quick_follow_fallback_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 3000, true, false, false));
        configItems.put("tako_quick_follow_font_size", new ConfigItem(SaveConfigType.ConfigType.INT, 14, true, false, false));
        configItems.put("tako_recommend_dynamic_head", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_recommend_expand_scenes", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_recommend_sug_data_migrate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_reconfiguration_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_remove_answer_bubble", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_remove_voice_input_view", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_right_bottom_entrance_show_ad_preview", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_saf_opt_keyboard", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_saf_push_inc_message_priority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_saf_push_pause_urgent", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_saf_recycle_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // One of the INT entries in this method whose default is 1 rather than 0, along with
        // tako_mix_video_placeholder_count, tako_mix_widget_height_fix and
        // tako_onboarding_prefetch_precise_mode.
        configItems.put("tako_screen_shot_visible_message", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tako_screenshot_text_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_carry_context_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_enable_pinned_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_entrance_enable_perf_mob", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_entrance_perf_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_entrance_quit_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_entrance_slice_quit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_entrance_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_entrance_suggest_words_mob", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_search_top1_components", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_send_image_without_text", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_send_message_timing_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_send_msg_markdown_disable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_send_touch_down_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_setting_memory_status_on_off", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_setting_memory_status_show", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The last entry of the mix group. Nothing in this method runs after it, so the map holds
        // the whole group only once this put has completed.
        configItems.put("tako_setting_page_add_push_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }

    /**
     * Puts the tako_feed group in the same way as registerTakoMixConfigs, without reading the map
     * or calling any other method. Its keys are separate from the mix group's list, so running
     * both methods in either order gives the same map. This group has more entries whose boolean
     * arguments differ from the common pattern, and they are noted where they appear.
     */
    static public void registerTakoFeedConfigs() {
        // tako_feed_config
        configItems.put("tako_feed_icon_has_vibrator_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_feed_icon_seven_screen", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_feed_icon_seven_split_min_height_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Declared INT with default 740, placed between two BOOLEAN entries that share the
        // tako_feed_icon_seven prefix. Each key is read by its own declared type.
        configItems.put("tako_feed_icon_seven_split_min_screen_height", new ConfigItem(SaveConfigType.ConfigType.INT, 740, true, false, false));
        configItems.put("tako_feed_icon_show_keyboard", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_feed_icon_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The second boolean argument is true here and at the next entry. It is also true at
        // tako_feed_top_icon_style, tako_feed_top_tab_can_show, tako_icon_bottom_enable,
        // tako_icon_top_tab_enable and tako_launch_perf_experiment_im. Every other feed entry
        // passes false there.
        configItems.put("tako_feed_item_cache_visible_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tako_feed_item_error_mob", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tako_feed_main_thread_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_mis_touch_listener_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_performance_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_push_message_show_first_sug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_skip_first_videos", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feed_snapshot_delay_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This entry and the next share the true, true, false pattern but differ in type. This one
        // is INT with default 0 and the next is BOOLEAN with default false.
        configItems.put("tako_feed_top_icon_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tako_feed_top_tab_can_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        // The first boolean argument is false here. It is also false at tako_feedback,
        // tako_feedbar_entrance_list, tako_first_round_sug_header_padding,
        // tako_first_sug_title_text, tako_full_screen_disclaimer_text,
        // tako_gen_video_sug_keeplive_switch_android, tako_host_window_focus_listener_enable,
        // tako_image_upload_compress_rate and tako_keyboard_listener_opt_config. Every other entry
        // in this method passes true.
        configItems.put("tako_feed_video_consume_count", new ConfigItem(SaveConfigType.ConfigType.INT, 30, false, false, false));
        configItems.put("tako_feed_video_consume_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // An OBJECT entry whose default is null and whose three boolean arguments are all false.
        // The OBJECT entries with first argument true, such as tako_first_frame_measure_opt,
        // differ from it.
        configItems.put("tako_feedback", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_feedbar_70_screen", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_feedbar_by_sheet", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feedbar_entrance_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_feedbar_force_show_for_auto_test", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_feedbar_limit_self_aweme", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_first_frame_extra_input_layout_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_first_frame_measure_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_first_frame_preload_layout_order_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_first_frame_preload_strategy_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_first_frame_view_inflate_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The default is 60, and the first boolean argument is false. The neighbouring INT entries
        // pass true and mostly default to 0.
        configItems.put("tako_first_round_sug_header_padding", new ConfigItem(SaveConfigType.ConfigType.INT, 60, false, false, false));
        configItems.put("tako_first_sug_sticky_display", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_first_sug_title_new_content", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_first_sug_title_text", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_five_star_reason_pop_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_fix_sup_new_line_fall_back_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_fluency_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_full_screen_container_lazy_inflate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_full_screen_disclaimer_text", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_gc_suppress_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A BOOLEAN with default true and first boolean argument false. No other entry in either
        // method uses this combination.
        configItems.put("tako_gen_video_sug_keeplive_switch_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tako_get_location_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_hide_entrance_by_active_level", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_history_message_merge", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tako_homework_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // INT with default 1 and first boolean argument false. The neighbouring
        // tako_history_message_merge also defaults to 1 but passes true first.
        configItems.put("tako_host_window_focus_listener_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("tako_icon_add_ai_label", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_icon_add_ai_label_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_icon_add_ai_label_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_icon_add_ai_label_v4", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_icon_add_ai_label_v5", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_icon_add_shadow", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next pass true as both the first and second boolean arguments. They
        // are an INT and a BOOLEAN that share the tako_icon prefix.
        configItems.put("tako_icon_bottom_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tako_icon_top_tab_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tako_icon_upgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_image_detail_inline_edit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_image_generate_loading_text_disable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_image_loading_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_image_loading_use_texture_view", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_image_monitor_dedupe", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_image_preconnect_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_image_shortcut", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only FLOAT entry in either method. The f suffix makes 0.5f a float literal, matching
        // FLOAT; a bare 0.5 would be a double literal.
        configItems.put("tako_image_upload_compress_rate", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.5f, false, false, false));
        configItems.put("tako_inbox_enable_pinned_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_inbox_mis_touch_listener_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_inbox_reply_unread_show_message", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // LONG with default -1L, the only negative default in either method. The L suffix keeps
        // the literal a long, matching the declared type.
        configItems.put("tako_inbox_unread_msg_pre_fetch_delay", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, true, false, false));
        configItems.put("tako_init_function_order_change", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // LONG entries here and on the next line default to 3000L and 0L. Both use the L suffix so
        // the literal type matches LONG, as tako_new_init_task_delay_time does in the mix group.
        configItems.put("tako_init_performance_opt", new ConfigItem(SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        configItems.put("tako_init_task_delay_config", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        // This entry and the next two inline_code entries are BOOLEAN with default true. Most
        // BOOLEAN entries in this method default to false.
        configItems.put("tako_inline_code_baseline_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_inline_code_longpress_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_inline_code_multiselect_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tako_input_hint_opt_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_item_animation_remove_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_keep_locate_snapshot_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tako_key_frame_view_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_keyboard_above_icon_click_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_keyboard_listener_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tako_keyboard_scroll_bottom_footer_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // The last feed entry that passes true as the second boolean argument. The full list is at
        // tako_feed_item_cache_visible_fix.
        configItems.put("tako_launch_perf_experiment_im", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tako_launch_perf_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_loading_stage_opt_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_locator_delay_scroll_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_log_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_lottie_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_low_storage_clean_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT with default 400, the largest default in this method apart from
        // tako_feed_icon_seven_split_min_screen_height and tako_init_performance_opt. It is a key
        // of its own, separate from the BOOLEAN tako_low_storage_clean_opt above it.
        configItems.put("tako_low_storage_clean_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 400, true, false, false));
        configItems.put("tako_lynx_async_layout", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_markdown_inline_data_stream_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_markdown_quotation_bitmap_cache", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_memory_dialog_optimize_old", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_memory_dialog_optimize_to_message", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_message_bubble_width_opt_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_message_ccl_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_message_fps_monitor_typing_end", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_middle_page_sug_click_intercept", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tako_middle_page_sug_layout_preload_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tako_middle_page_sug_mis_touch_track", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tako_middle_page_sug_use_minus_one_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This key shares the tako_mix prefix with the entries put by registerTakoMixConfigs but
        // is put here. It exists in the map only once registerTakoFeedConfigs has run, whatever
        // the other method has done.
        configItems.put("tako_mix_card_orientation_changed_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }
}
