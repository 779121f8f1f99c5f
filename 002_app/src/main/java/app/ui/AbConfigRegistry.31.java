/*
 * Fills one shared static map from string keys to ConfigItem descriptors. Each descriptor pairs a
 * SaveConfigType.ConfigType with a default value and three boolean flags, passed positionally to
 * the ConfigItem constructor. Two static methods each add a fixed block of entries. Across both
 * blocks the keys run in ascending code-point order, and the second block starts right after the
 * first block's last key. Because the key sets do not overlap, the methods can run in either order
 * and build the same map, and calling one again replaces each of its entries with a new ConfigItem
 * built from the same arguments.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state. Everything lives in the static map, so the class only groups the
 * registration methods with the table they fill.
 */
public final class AbConfigRegistry {

    /**
     * Keyed by the config name string. HashMap.put replaces any earlier value for the same key, so
     * the last registration of a name wins, and get on a name never registered returns null. The
     * field is final only as a reference, so any caller can still change its contents. HashMap
     * does no synchronization, so registering from several threads, or reading while a method
     * below is still running, must be coordinated by the callers. HashMap iteration order is
     * unspecified, so walking the map does not return keys in the sorted order of the put calls.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first block, from search_sug_bind_opt_experiment through
     * search_valid_music_history_config, in ascending key order. It neither clears nor checks the
     * map first, so entries stored under other keys survive. Running it twice leaves the map size
     * unchanged and only swaps in fresh ConfigItem objects. A new key belongs at its sorted
     * position in this method or the next, depending on where it falls, so the two blocks stay
     * disjoint and no put replaces an entry from the other block.
     */
    public static void registerSearchConfigs4() {
        // INT entries pass a plain int literal, which autoboxes to Integer. The boxed class of a
        // default follows the literal, not the ConfigType argument, so the two have to be kept in
        // step by hand.
        configItems.put("search_sug_bind_opt_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_cache_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_color_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_downgrage_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // BOOLEAN entries pass the literal true or false, which box to Boolean.
        configItems.put("search_sug_fix_layout_width", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_sug_layout_opt_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The fourth constructor argument is true here, while the entries on either side pass
        // false. The flags are positional, so swapping two of the booleans still compiles but
        // changes which setting each one carries.
        configItems.put("search_sug_max_width_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("search_sug_mob_async_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT entries register null as their default, so anything that uses this default gets
        // null rather than an empty object.
        configItems.put("search_sug_pre_info_context_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_sug_pre_request2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_precreate_viewholder_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_preload_active_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_sug_preload_by_portrait", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_presenter_leak_fix_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_report_saas", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A nonzero INT default, 4, where the neighbouring INT entries use 0.
        configItems.put("search_sug_server_cache_at_least_num", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("search_sug_server_cache_clear_when_low_memory", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A negative default, -1, is stored as given. The registry places no range rule on INT
        // defaults, so any allowed range is decided by the code that reads the key.
        configItems.put("search_sug_server_cache_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("search_sug_server_cache_expired_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_switch_jank_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sug_update_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_surface_transparent_region_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_survey_ad_top_n", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("search_survey_debug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_survey_mock_aab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Defaults to 1, while the survey entries just before and after it start at 0.
        configItems.put("search_survey_other_input_fix_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("search_survey_primary_singlechoice", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_sync_last_location_fallback", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A STRING_ARRAY with a null default. Its third argument is false, whereas every entry
        // above it in this method passes true.
        configItems.put("search_tab", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("search_tab_change_name_with_api", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_tab_perf_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tab_switch_anim_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tab_tako_clip_bounds_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tab_tako_entrance_UI", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tab_tako_entrance_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tab_tako_text", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tako_card_fusion_tako", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tako_carry_in_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_tako_dont_add_ad_ext_json", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_task_scheduler_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The third argument is false here, with a default of 1. Entries in this block mix true
        // and false in that position, so it is not fixed per block and has to be set for each key
        // on its own.
        configItems.put("search_text_surround_image", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_thread_sug_optm_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_time_sensitive_comment_top_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_to_detail_saf_anim_delay", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // LONG entries need the L suffix. 1000L boxes to Long, whereas a bare 1000 would box to
        // Integer even though the type argument says LONG.
        configItems.put("search_to_detail_saf_anim_delay_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 1000L, true, false, false));
        configItems.put("search_to_detail_saf_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_aigc_image_card_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_aigc_image_viewer_page_surface", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("search_top1_aigc_notify_data_update_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_card_bugfix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_card_change_more_text", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_card_mob_delay_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("search_top1_card_mob_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("search_top1_card_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_card_real_show_mob_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_card_stay_duration_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_card_sub_video_mob_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_components_with_background", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("search_top1_components_with_interaction", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The fifth constructor argument is true here. The closely named
        // search_top1_enable_aab_did on the next line passes false, so related keys do not share
        // flag values automatically.
        configItems.put("search_top1_enable_aab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("search_top1_enable_aab_did", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_enable_single_doc_auto_play", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_top1_enable_whole_card_click_to_detail", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_fast_explore_video_duration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // 60000 fits in int, so this default boxes to Integer, in line with the INT type.
        configItems.put("search_top1_fast_explore_video_duration_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 60000, true, false, false));
        configItems.put("search_top1_first_screen_event_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_frame_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_landing_performance", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_lp_for_route_init_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_markdown_select_copy_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_middle_enter_delay_ms_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_nimble_gecko_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_performance_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_top1_reference_click_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_see_more_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_tako_data_filter", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_top1_tako_phase_two", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_ugc_comment_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top1_ugc_comment_multi_doc_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_vh_absolute_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_top1_vh_preload_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("search_top_bar_top_margin_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_top_dual_stream_v3", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_topbar_signal_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_track_in_comment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_tracking_to_pdp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("search_trending_words_activity_id", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("search_ui_component_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_ui_overdraw_optimization_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_ui_overdraw_phase_2_optimization_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_unstarted_play_video_enter_detail_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_us_coin_banner_offline", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_use_consume_record", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_use_consume_record_for_single", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_user_card_caption_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_user_card_enter_scale_anim", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_user_feedback", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_user_feedback_for_usefulness", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_user_live_card_ad_tag_legacy_style_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Last key of this block. registerVideoAndSeriesConfigs starts with
        // search_valid_nps_survey_id, the next key in sort order, so the split between the two
        // methods falls inside the search_valid_ prefix.
        configItems.put("search_valid_music_history_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Adds the second block, from search_valid_nps_survey_id through
     * session_unconsumption_list_signal_v3, again in ascending key order and again without
     * clearing the map. It uses no key from registerSearchConfigs4, so it does not depend on
     * running before or after that method, and afterwards the map holds the union of both blocks.
     * The block also holds seclink, security, send, series, server and session keys, continuing
     * the same alphabetical run.
     */
    public static void registerVideoAndSeriesConfigs() {
        configItems.put("search_valid_nps_survey_id", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_vertical_field_selectors", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_vertical_photo_jump_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_vertical_place_page_lynx_schema_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_vertical_request_size", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_vertical_shop_ad_show_event_intercept_rit_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_vertical_tab_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_video_and_photo_show_modify", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("search_video_async_render_cover", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_card_anchor_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_card_async_cover", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_click_prefetch_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_video_cover_clear", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_divider", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_first_frame_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_mob_lazy_init", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_play_manager_mem_leak_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_video_playback_timer_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_pre_render", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_video_strategy_center_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_video_strategy_center_exp_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_tab_latency_deterioration", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_video_tab_swipe_guide_cardinfo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_video_user_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_video_view_ad_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_view_preload_lom_mem_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_viewed_item_greyed_out_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_virtual_recom_opt_cs", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_virtual_recom_opt_rs", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_visual_search_signal_enable_gid", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("search_whole_page_survey_card_consumption_max_cnt", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("search_whole_page_survey_relation_input_required", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_whole_page_survey_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_widget_guide_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_widget_panel_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_widget_size_config", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // Both interval defaults here fit in int range. Dropping the L suffix would still compile
        // but would box them to Integer against the LONG type, so the suffix is what keeps type
        // and default consistent.
        configItems.put("search_widget_update_killed_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 1800000L, false, false, false));
        configItems.put("search_widget_update_live_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 300000L, false, false, false));
        configItems.put("search_window_visibility_status_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("search_xm_preload_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("seclink_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("seclink_pet_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("seclink_token_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("seclink_white_list_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("second_feed_layout_preload_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The fifth argument is true, as with search_top1_enable_aab in the previous method. The
        // flag is set per key, and nothing groups the keys that share it.
        configItems.put("second_nuj_fragment_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("second_tab_last_status", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Both the third and fourth arguments are true here, as with search_sug_max_width_fix.
        // Each boolean is chosen separately for each key.
        configItems.put("second_video_delay_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("secondary_authorization_popup_not_now_cta", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("secondary_authorization_select_photos_cta", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("secondary_guard_maps_merge", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("secret_replies_sticker", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("secret_replies_sticker_consumption", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("secure_link_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The only STRING-typed entry in either method. Its default is a non-null String literal,
        // unlike the null defaults used for the OBJECT and STRING_ARRAY entries.
        configItems.put("security_center", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("security_checkup_deeplink", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("security_checkup_h5", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("security_checkup_loading", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("see_translation_internal_vertical_padding_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("seek_bar_mask_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("seekbar_show_thumbnail_when_drag", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("seekbar_show_thumbnail_when_drag_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("seekbar_thumbnail_sample_interval_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 100L, true, false, false));
        configItems.put("seekbar_thumbnail_sprite_performance_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("seeking_help_ai_rewrite", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("select_single_video_from_preview_killswitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("selected_translation_language", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("self_profile_landing_tabs", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("self_see_watermark_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("seller_profile_red_dot_dict", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("send_analytics_event_data", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("send_commerce_sticker_event_in_sub_thread", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("send_facebook_token_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("send_remind_draft_notifications", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("send_video_to_chat_group_member_uid_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("sending_status_delay_control", new ConfigItem(SaveConfigType.ConfigType.INT, 800, false, false, false));
        configItems.put("separate_commerce_video_view_holder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("separate_polling_task_from_server_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("series_delete_aweme_strategy_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 3, false, false, false));
        configItems.put("series_feed_debug_use_local_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("series_feed_tab_client_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("series_filter_inner_feed_recommend_for_seq_range", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("series_iap_frequency_control_test", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("series_inner_feed_api_preload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("series_innerfeed_prf_entrance_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("series_limited_free_block_upsell_should_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("series_mobile_upload_max_video_count", new ConfigItem(SaveConfigType.ConfigType.INT, 200, false, false, false));
        configItems.put("series_preload_video_list_for_inner_feed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("series_purchase_block", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("series_search_filter_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("series_shortcut_navigation_video_page_size_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        // This entry and the next two series_tab entries pass true for the fourth argument.
        // Nothing derives a flag from the key prefix, so checking a flag means reading each put
        // call.
        configItems.put("series_tab_drama_status_bar_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("series_tab_overdraw_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("series_tab_remove_skylight_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("series_voucher_price_load_and_display_null_price_check_is_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // 0L boxes to Long. Long.valueOf(0L).equals(Integer.valueOf(0)) is false, so a zero LONG
        // default is not equal to a zero INT default when compared with equals.
        configItems.put("server_is_pad_expiry_setting", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, false, false, false));
        configItems.put("server_portrait_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("server_sr_template", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("session_start_match_rules", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Final entry of both blocks. A new key that sorts after this one would go below it,
        // keeping the ascending order across both methods.
        configItems.put("session_unconsumption_list_signal_v3", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }
}
