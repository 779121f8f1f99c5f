/*
 * Fills one shared static map from setting name to ConfigItem, where each ConfigItem is built from
 * a SaveConfigType$ConfigType tag, a default value and three boolean flags, always passed in that
 * order. The map starts empty, and the two static methods each add a block of 100 entries whose
 * keys run in ascending string order. Together they register 200 distinct names. No key appears in
 * both methods, so they can be called in either order and still leave the same entries. Calling a
 * method again replaces each of its entries with a fresh ConfigItem under the same key rather than
 * adding a duplicate, because HashMap.put overwrites.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of A/B config items, keyed by setting name.
 */
public final class AbConfigRegistry {
    /**
     * Created empty when the class initializes. Lookups match keys as exact, case-sensitive
     * strings, and HashMap.get returns null for any name not in the map, so a misspelled name
     * finds nothing rather than a near match. HashMap keeps no insertion order, so the
     * alphabetical order of the put calls has no effect on iteration. The reference is final, but
     * the map itself is public and mutable, so any caller can add, replace or remove entries after
     * registration.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the feed settings from "feed_pull_type_fix_opt" to "feed_video_find_more_on_shop_style".
     */
    public static void registerFeedConfigs() {
        // Every put in this file passes the same five constructor arguments in the same order: the
        // type tag, the default, then three booleans. Checked entry by entry, the last boolean is
        // false everywhere, and the middle one is true only where the first is also true, as here
        // with true, true, false. A new entry that breaks this pattern would be the first of its
        // kind.
        configItems.put("feed_pull_type_fix_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        // INT defaults are written as plain int literals. Most are 0; the other values in this
        // file are 1, 2, 3, 16, 50, 200 and -1.
        configItems.put("feed_query_real_time_client_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_real_time_signal_ttm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every OBJECT entry, this one included, is registered with a null default, so
        // registration sets only the type tag and the flags for these names.
        configItems.put("feed_real_time_signal_ttm_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_realtime_feature_cache_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_recommend_model_version_params_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN defaults are always passed as Boolean.TRUE or Boolean.FALSE, the same boxed form
        // used by every other BOOLEAN entry here.
        configItems.put("feed_refactor_holdervm_initial", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // The first flag is false here while the type and default follow the usual BOOLEAN form.
        // Entries with a false first flag occur in both methods and under many prefixes, so the
        // flag has to be read per entry rather than assumed from the name.
        configItems.put("feed_refresh_fix_ecom_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feed_refresh_recover", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_relative_layout_add_view_print", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("feed_relative_layout_anr_print", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feed_render_first_frame_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_render_thread_complete_scroll_on_end_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_render_thread_doframe_barrier_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The default 50 is stored exactly as given. Registration checks no range, so any int
        // written here would be accepted without error.
        configItems.put("feed_render_thread_doframe_barrier_min_delay_percent", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("feed_render_thread_doframe_barrier_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_render_thread_immediate_doframe_barrier_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_render_thread_jank_monitor_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_render_thread_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_render_thread_settle_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_render_thread_settle_populate_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_render_thread_settle_populate_progress", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("feed_render_thread_sync_barrier_cleanup_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_report_data_change_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_repost_cast_mutex_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // OBJECT with all three flags false. The type tag alone does not decide the flags, since
        // most other OBJECT entries set the first flag to true.
        configItems.put("feed_request_processor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_request_with_video_file", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_resize_video_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_response_filter_routing", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_reuse_stale_ui_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_right_area_extend_long_hand_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_right_area_extend_ohr_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 200 is the largest INT default in the file, and like the others it is a bare literal
        // with no unit attached in the code.
        configItems.put("feed_right_area_extend_ohr_post_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        configItems.put("feed_right_area_extend_ohr_small_screen_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_right_use_large_icon_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_right_use_small_icon_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_sample_bug_fix_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_scroll_network_check_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The only FLOAT entry in the file. Its default is written as Float.valueOf(0.0f), a Float
        // object, in contrast to the int literals used for INT entries; a replacement default
        // should keep that float form.
        configItems.put("feed_scroll_speed_radio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, true, false));
        configItems.put("feed_scroll_stage_attribution_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("feed_scroll_tracker_monitor_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_search_bottom_bar_layout_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_set_item_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_shrink_scale_x_infinity_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default 1 here, unlike the 0 most INT entries carry. Changing it alters only the
        // default stored for this one key.
        configItems.put("feed_signal_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_similar_music_banner_daily_max", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_similar_music_banner_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_similar_music_banner_hide_for_marquee", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_similar_music_select_all", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_single_video_in_no_cache_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        configItems.put("feed_skylight_platform_migration_data_layer", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_slide_bootfinish_block_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("feed_small_screen_for_size_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_small_screen_for_size_no_bottom_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_space_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("feed_special_card_sequence_feature", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_special_shaped_card_extra_track_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_speed_up_increase_priority", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_standard_debug_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_sticker_safe_rule_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_suggest_word_keep_time", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_support_3x_speed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_surface_view_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_survey_bottom_button_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_survey_new_style_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_sync_frame_state_specific_scene_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_system_popup_scope_check_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        // With every flag false and a 0 default, this entry differs from the one that follows only
        // in its type tag, default and first flag.
        configItems.put("feed_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("feed_tab_frame_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_tab_platform_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_tab_platform_enable_for_profile", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_tab_platform_enable_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_tag_ui_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("feed_text_view_shadow_layer_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_timestamp_localization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_title_always_append_more", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_append_more_arrow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_comment_panel_oom_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next differ only by the v2 segment in the key. Both default to FALSE
        // with identical flags, and as separate keys each is replaced or edited on its own.
        configItems.put("feed_title_panel_client_ad_initial_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_panel_client_ad_v2_initial_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_panel_desc_add_follow_and_translate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_panel_legacy_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_panel_reuse_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_title_panel_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_title_panel_ui_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_title_search_panel_oom_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of three STRING entries. Its default is a short literal, unlike the other two, and
        // it is stored as written, with no parsing at registration.
        configItems.put("feed_title_timestamp_trial", new ConfigItem(SaveConfigType$ConfigType.STRING, "v0", true, false, false));
        configItems.put("feed_toast_transform_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_touch_view_detector_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("feed_translate_layout_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_translate_progress_by_skylight", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_translation_prefetch_manager_oom_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feed_translation_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_ug_personal_request_scene_report_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feed_ui_draw_time_record", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_unified_component_spacing_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_unified_spacing_optimize_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_video_callback_async_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Last key of this block. The next key in string order opens
        // registerFeedbackAndFixConfigs, and the two Javadoc ranges name these boundary keys. A
        // new key placed by order therefore belongs in whichever method its name sorts into.
        configItems.put("feed_video_find_more_on_shop_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    /**
     * Registers the settings from "feed_video_hdr_cover_exp" to "fix_7358886775_collab_privacy_tag".
     */
    public static void registerFeedbackAndFixConfigs() {
        // Writes into the same configItems map as registerFeedConfigs. None of the 100 keys here
        // appears in that method, so neither call overwrites the other's entries whichever runs
        // first.
        configItems.put("feed_video_hdr_cover_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_video_tag_active_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("feed_view_rtl_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feed_viewpager_scroll_fling_velocity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_viewpager_scroll_page_offset_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_viewstub_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_viewstub_opt_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_volume_use_system", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_zoom_fixed_direct_exit_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The keys move past the feed_ prefix here while staying in ascending string order. The
        // feed_ names come before the feedback_ names because the underscore sorts before the
        // letter b.
        configItems.put("feedback_access_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feedback_conf", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feedback_integration_info_struct_json", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feedback_post_page_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feedback_record_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feedbar_and_comment_top_data_transmission", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("fetch_aweme_path_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fetch_mix_editing_panel_with_from_asset_list_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fetch_mix_editing_panel_with_reuse_music_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fetch_test_effect_data_live_in_house", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // INT default 3 with the first flag false. Like every INT default here, it is stored
        // without any unit or bound.
        configItems.put("fetch_vipinfo_preload_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("ffd_memory_deterioration_native_heap", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, true, false));
        configItems.put("ffd_perf_monitor_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ffp_video_follow_button", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fi_mute_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A BOOLEAN entry with the first two flags true. Six entries in this method set the middle
        // flag, and in each of them the first flag is set too.
        configItems.put("file_exist_method_opt_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("file_play_no_buffering", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("file_provider_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // STRING_ARRAY is used only here and on the next line. Both are registered with a null
        // default, so no array is created at registration.
        configItems.put("filter_colors", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("filter_keyword_blocked_words", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("filter_out_duplicate_caption", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("filter_switch_fps_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default 2, one of only two entries in the file with that value.
        configItems.put("find_friends_page_ui_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("find_friends_redesign_auth_background", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fire_base_receiver_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // One of three STRING entries. Its default is a long literal stored unchanged, and all
        // three of its flags are false.
        configItems.put("first_apply_split_screen_effect_dialog_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://effects.example/images/layer/layer_animation.webp", false, false, false));
        configItems.put("first_brush_downgrade_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("first_comment_surprise_valid_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("first_comment_tag_style", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("first_feed_cache_msg_clear", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("first_feed_dont_move_doframe_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Same type, default 50 and flags as the ffd_ native-heap entry above. As separate keys,
        // each must be edited on its own.
        configItems.put("first_feed_memory_deterioration", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, true, false));
        configItems.put("first_feed_memory_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("first_feed_msg_asynchronous_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("first_feed_msg_focus_send_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("first_feed_msg_post_animation_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("first_feed_preloadcachevideocover_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("first_feed_preloadnetvideocover_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("first_feed_show_opt_mall_arch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("first_feed_usecachedcoverbitmap_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("first_flash_feed_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // 16 is the only INT default of that value in the file, and no unit is attached to it in
        // the code.
        configItems.put("first_frame_delay_time_option", new ConfigItem(SaveConfigType$ConfigType.INT, 16, true, false, false));
        configItems.put("first_frame_do_frame_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The only negative default in the file. -1 is stored as given, with all three flags
        // false.
        configItems.put("first_install_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, false, false, false));
        configItems.put("first_playable_big_card_find_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("first_render_hide_cover_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("first_video_core_vc1_thread_num", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("first_video_predemux_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("first_video_skip_av_sync", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // From here to the end, every key starts with fix_ followed by a ten-digit segment.
        // Because all the segments have the same length, their string order equals their numeric
        // order, so the keys ascend by that segment.
        configItems.put("fix_6746492611_sa_generation_layout_overlap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_6749421008_review_newline_normalize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of two fix_ entries with the first flag false; the other is the
        // preserve-share-search-input entry further down.
        configItems.put("fix_6794816928_sys_notif_expand_arrow", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("fix_6838947025_emoji_panel_double_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_6844100557_early_edge_speed_ready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_6844501022_bb_easter_egg_double_click", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_6844769622_fold_screen_plan_a_bottom_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_6864128301_sa_enlarge_avatar_dismiss_jank", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // Among the fix_ entries, the INT ones default to 1 except the newline-normalize entry
        // near the top, which defaults to 0. The BOOLEAN ones default to TRUE except two.
        configItems.put("fix_6877078747_bb_unread_bubble_text", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_6892655518_inbox_search_cold_start", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_7074217708_emoji_panel_alignment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7137348693_desc_ideas_loading_title", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7188862082_download_share_privacy_tip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7200946519_tap_to_add_text_guide_for_new_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7283948925_bb_longpress_flicker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7307748519_anchor_pressed_dark_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // One of the two BOOLEAN fix_ entries with a FALSE default; the other is the music-detail
        // post-to-story entry near the end.
        configItems.put("fix_7310277805_bb_poll_style_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fix_7310569676_core_fdmt_click_stay_time_npe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7310578500_pad_play_effect_btn_margin", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7310935008_bb_emoji_darkmode", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_7322617017_profile_viewer_badge_width", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_7328507506_poi_pill_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7329233738_vertical_quick_favorite_drag_dispatch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7330037837_prefetch_null_aid_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7331381508_bb_emoji_remove_pass_ability", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7331521994_new_tag_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7331590001_plus_icon_center", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7331818966_repost_like_count_format", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7332163835_null_channel_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7332386882_challenge_collect_button_autosize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7336066550_avatar_overlay_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7337468187_inbox_status_npe", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_7338312783_bb_voice_duration_clip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // First flag false here, unlike the fix_ entries around it, while its BOOLEAN type and
        // TRUE default match its neighbors.
        configItems.put("fix_7338330247_preserve_share_search_input", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("fix_7342917147_collab_comment_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7343850253_share_name_font_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7343876660_favorite_toast_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7344037559_collab_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7347911193_bb_channel_status", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_7355117594_collab_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fix_7356671772_music_detail_post_to_story_copy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Final entry. This method adds exactly 100 entries, the same count as
        // registerFeedConfigs, and this key is the upper end of the range its Javadoc names.
        configItems.put("fix_7358886775_collab_privacy_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    }
}
