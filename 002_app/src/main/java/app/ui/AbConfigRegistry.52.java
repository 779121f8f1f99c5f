/*
 * Fills one shared static map from config key strings to ConfigItem descriptors. Each descriptor
 * holds a value type from SaveConfigType.ConfigType, a default value and three boolean literals
 * passed straight to the constructor. Two static methods do the filling, and each only calls put
 * on configItems. Their keys form two consecutive, non-overlapping alphabetical runs, so they can
 * run in either order and together yield the union of their entries. Nothing here reads the map
 * back; other code looks an item up by its exact key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers AB config items in the shared configItems map, with studio, subscription,
 * suggestion, surface, survey, switch, sync and system launch entries.
 */
public final class AbConfigRegistry {

    /**
     * Keyed by the exact, case-sensitive config name. HashMap.get returns null for a key whose
     * register method has not yet run, so readers find no entry at all until registration, not a
     * default. The map is public, static and mutable, so any class can add, replace or remove
     * items. A later put for an existing key silently replaces the earlier ConfigItem. HashMap
     * iteration order does not follow the insertion order below, so code that lists the items must
     * not rely on the alphabetical order of these calls.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers one alphabetical run of keys, from studio_trace_effect_aigc_downgrade through
     * sug_history_write_time. Besides studio_ keys it also covers the sub_, subs_, subscribe_,
     * subscription_, subtitle_ and the first sug_ entries. Each line is an independent put and no
     * key repeats within the run, so reordering these lines changes nothing. Calling the method a
     * second time leaves the same keys, each mapped to a new ConfigItem built from the same
     * arguments.
     */
    public static void registerStudioConfigs() {
        // Template for the most common shape: a BOOLEAN type, a default autoboxed from the literal
        // to Boolean, then the flags true, false, false. Entries that differ only in the default,
        // such as studio_trace_performance_et with true, keep the same three flags.
        configItems.put("studio_trace_effect_aigc_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_trace_effect_aigc_log_strategy_provider", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_trace_performance_et", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_trace_uid_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // OBJECT items get a null default, so code that falls back to the ConfigItem default
        // receives null, not an empty object, and must check for it.
        configItems.put("studio_track_aggregator_debug_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Same OBJECT type and null default as the entry above, but the first of the three boolean
        // flags is false instead of true. That flag is the only difference between the two
        // constructor calls.
        configItems.put("studio_track_privacy_filter_params_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // STRING default given as a full URL literal, stored as written; nothing in this class
        // checks its form.
        configItems.put("studio_transparent_editor_pro_icon_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://p16-sg.cdn.example/obj/app-obj/Video_Play_Split_Fill.png", true, false, false));
        configItems.put("studio_tt_gesture_fix_add_same", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_tt_v3680_edit_page_move_gesture_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // STRING_ARRAY defaults to null rather than an empty array, so a reader that iterates the
        // default must check for null first.
        configItems.put("studio_tts_effect_filter_tag_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        // INT defaults are int literals autoboxed to Integer. Here the default is 1, unlike the
        // many INT entries below that start at 0.
        configItems.put("studio_ugc_allow_template_min_asset_num", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ugc_enable_keyframe_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ugc_enable_produce_keyframe_template", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ugc_feature_align", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_unused_draft_file_clean_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_update_music_track_duration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Unlike the URL entry above, this STRING default is an empty literal. Every STRING entry
        // in this class passes a non-null string, whereas every OBJECT and STRING_ARRAY entry
        // passes null.
        configItems.put("studio_upload_ban_error_code_setting_config", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        // FLOAT defaults are boxed explicitly with Float.valueOf, giving a Float object. Because
        // 0.6f is a float literal, the stored default is the float nearest 0.6, not the double
        // 0.6.
        configItems.put("studio_upload_bitmap_config", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.6f), true, false, false));
        configItems.put("studio_upload_bitmap_optimization_low_memory", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // LONG defaults need the L suffix. With 0L the constant autoboxes to Long, while a bare 0
        // would box to Integer and fail for any reader that casts the default to Long.
        configItems.put("studio_upload_direct_long_video_threshold_mb", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_upload_pic_effect_display_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_upload_source_mock_break_down", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_upload_target_animation", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_uploader_file_retry_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_uploader_simple_req_config", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Same INT default of 1 as studio_ugc_allow_template_min_asset_num, but with the first
        // flag false, so the three flags are all false here.
        configItems.put("studio_uploader_socket_num", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("studio_use_cache_in_duet", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_use_file_duration_for_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_use_hot_list_on_low_device", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Typed LONG with default 10000L, so readers retrieve a Long, not an Integer. Compare
        // sug_cache_delay further down, which holds 1500 as INT.
        configItems.put("studio_use_hot_list_when_timeout", new ConfigItem(SaveConfigType.ConfigType.LONG, 10000L, true, false, false));
        configItems.put("studio_use_mdl_cache_in_music_shoot", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_use_mdl_cache_in_video_to_sticker", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_use_sound_fast_when_weak_net_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_use_sound_without_waiting_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_use_video_file_info_tool", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_v2t_template_disable_recreation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_vc_export_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_vc_only_detach_of_single_file", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ve_call_before_ready_monitor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ve_fps_limit_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ve_music_stream_timeout_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ve_sdk_storage_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_ve_so_migrate_new_boot_finish_task_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_vesdk_log_opt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_video_sticker_new_engine", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_video_upload_1001_timeout_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // A negative INT default of -1 is stored as is; no range check happens here. The same -1
        // default appears for sug_cancel_dynamic_time and sug_cancel_reverse.
        configItems.put("studio_video_upload_request_priority", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("studio_voiceover_real_compile_on_main_thread", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_volume_adjustment_performance_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_vq_dynamic_element_low_video_fps_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 16, true, false, false));
        configItems.put("studio_vq_enable_low_video_fps_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_vq_hd_publish_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_vq_score_model_params", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_wait_loudness_check_timeout", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("studio_wave_schedule_executor_npe_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_zb_journal_add_music_id_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_zb_optimize_expand_bottom_publish_button_region", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_zb_optimize_expand_image_preview_publish_button_region", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_zb_optimize_expand_top_publish_button_region", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_zb_optimize_expand_video_preview_publish_button_region", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // From here the run leaves the studio_ prefix. The sub_, subs_, subscribe_ and
        // subscription_ keys are registered by this same method, so a search by method name alone
        // misses them.
        configItems.put("sub_comment_fold_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("sub_exp_message_deeplink_saf_v4", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sub_live_product_anchor_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Starts a group with all three flags false, which recurs through
        // subscription_story_tooltip_count_setting. The exceptions have the first flag true, such
        // as subscribe_background_switch_after_first_frame, subscribe_settings_exp and
        // subscription_mvp_sticker_is_enabled.
        configItems.put("sub_only_playlists_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("sub_only_story_badge_cache_consolidation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("sub_only_video_screen_recording_prevention_is_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("sub_only_videos_adjustments_settings_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("sub_state_flow_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("subs_opt_out_is_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("subs_opt_out_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("subs_paywall_single_bind_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("subscribe_background_switch_after_first_frame", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("subscribe_settings_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("subscription_message_sticker_enabled_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("subscription_mvp_sticker_is_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("subscription_mvp_sub_only_videos_on_profile", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("subscription_pgc_fe_schemas", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("subscription_photo_slide_killswitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("subscription_photo_text", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("subscription_profile_video_hot_swap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("subscription_publish_cache_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("subscription_story_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("subscription_story_tooltip_count_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 3, false, false, false));
        configItems.put("subtitle_effect_panel_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("subtitle_overlap_fold_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // First of the sug_ keys, nearly all typed INT; only sug_history_write_time and
        // sug_prefetch_score differ. They continue in registerSubscriptionConfigs from
        // sug_hot_cache_opt.
        configItems.put("sug_ahead_cancel_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_cache_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 1500, true, false, false));
        configItems.put("sug_cache_order_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_cancel_dynamic_count", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        configItems.put("sug_cancel_dynamic_time", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("sug_cancel_reverse", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("sug_database_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_highlight_bold", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_highlight_color", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("sug_highlight_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_history_cache_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("sug_history_cache_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_history_db_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("sug_history_divide_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Closes this method's run with a LONG default of 30000L and all three flags false. The L
        // suffix again makes the boxed default a Long.
        configItems.put("sug_history_write_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 30000L, false, false, false));
    }

    /**
     * Registers the next alphabetical run, from sug_hot_cache_opt through
     * system_launch_first_stage_runnable_block_milo_config. It spans the sug_, suggest_, suicide_,
     * summary_, super_, support_, surface_, survey_, swipe, switch_, sync_, synthetic_, sys_ and
     * system_launch_ keys. Its keys sort after every key of registerStudioConfigs, so the two
     * methods never write the same key. This method also holds every entry in the class whose
     * second or third boolean flag is true.
     */
    public static void registerSubscriptionConfigs() {
        configItems.put("sug_hot_cache_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_hot_db_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 500, true, false, false));
        configItems.put("sug_lite_layout_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_lowmem_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_net_cancel_count", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        configItems.put("sug_net_cancel_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_net_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_next_char_count", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("sug_predict_hit_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_prefetch_char_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        // Another FLOAT boxed via Float.valueOf. Its default 1.0f equals that of
        // synthetic_video_bitrate below, but the two differ in the first flag.
        configItems.put("sug_prefetch_score", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("sug_ref_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_relation_cache_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_resp_prefetch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_resp_prefetch_l2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_stable_drop_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_stable_order_diff", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_stable_word_diff", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sug_sync_mem_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("suggest_guide_word_num", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        // STRING default is a full URL with a query string, stored verbatim. Unlike most entries
        // nearby, all three flags are false.
        configItems.put("suicide_help_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://www.app.example/web-inapp/suicide/help?enter_from=dm_group_name_popup", false, false, false));
        configItems.put("summary_composer_force_sw_encoder_killswitch_ai_chateditor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("super_entrance_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("super_resolution_starship_strategy_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("super_resolution_strategy_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("super_resolution_use_starship_strategy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("super_slow_motion_feaure_flag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("support_action_for_welcome_msg", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("support_bach_cache_by_name", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("support_disable_webview_hook_proxy", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // 1.3333334f is the value that 4f/3f rounds to as a float. Compare
        // support_landscape_min_ratio below, which defaults to 1.0f with the same flags.
        configItems.put("support_fake_landscape_min_ratio", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.3333334f), true, false, false));
        configItems.put("support_fake_landscape_video", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("support_filter_error_file", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("support_landscape_min_ratio", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("support_landscape_min_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("support_multiple_selection_of_the_same_material", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The second STRING_ARRAY item also defaults to null, but unlike the first it has the
        // first flag false.
        configItems.put("support_native_pics_clickable_component_types", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("surface_enable_single_surface_view", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("surface_lifecycle_notification_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("surface_lock_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("surface_pinch_pivot_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("surfaceview_bottom_tab_change_hide_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("surfaceview_check_abnormal_intercept_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("surfaceview_check_selected_to_play", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("surfaceview_cold_start_mark", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("surfaceview_force_back_to_origin_position", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("surfaceview_force_ignore_texture_available", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("surfaceview_log_opt_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("surfaceview_scroll_translate_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("survey_bgd_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("survey_compose", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("survey_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("survey_disable_pinch_on_scaled", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("survey_global_frequency", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("survey_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("survey_player_view_align_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("survey_scaling_disable_seek_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("survey_scan_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("survey_small_screen_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("survey_source", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("survey_ui_optimization_eu", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("survey_ui_optimization_us", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("suspend_all_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("suspend_bypeer_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("suspendtimeout_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // First entry with the second boolean flag true, an INT with default 0. Apart from it,
        // that flag is true only for the system_launch_do_frame_ balance and controller entries
        // below.
        configItems.put("sweep_context", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("sweep_interpretercache_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("swipe_insert_into_autocut_forcibly", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("swipe_refresh_layout_log_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("swipe_ui_downgrade_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("swipeable_friend_recommendation_user_list_filter_time_unit_hour", new ConfigItem(SaveConfigType.ConfigType.INT, 24, false, false, false));
        // First entry with the third boolean flag true, giving flags true, false, true. The same
        // combination recurs only in switch_account_gesture and switch_account_v2_new, and all
        // three are INT with default 0.
        configItems.put("swipeup_in_shoptab_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("switch_account_double_click_interval", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("switch_account_double_click_tooltip", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("switch_account_gesture", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("switch_account_gesture_guard", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("switch_account_tooltip_rollback_to_dismiss_listener_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("switch_account_v2_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("switch_templates_item_asset_item", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("sync_inbox_app_badge", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sync_inbox_num_to_desktop_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("sync_kakaotalk_friends", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sync_kakaotalk_friends_hero_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sync_nickname_username_frequency_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("sync_show_anchor_in_feed", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The synthetic_video_ entries all have three false flags but mix FLOAT, INT and LONG
        // types. Each reader must cast to the matching box type: Float for bitrate, Integer for
        // gop, preset and quality, and Long for maxrate.
        configItems.put("synthetic_video_bitrate", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), false, false, false));
        configItems.put("synthetic_video_gop", new ConfigItem(SaveConfigType.ConfigType.INT, 35, false, false, false));
        // The value 15000000 fits in an int, but the L suffix is still needed so the boxed default
        // is a Long matching the LONG type.
        configItems.put("synthetic_video_maxrate", new ConfigItem(SaveConfigType.ConfigType.LONG, 15000000L, false, false, false));
        configItems.put("synthetic_video_preset", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("synthetic_video_quality", new ConfigItem(SaveConfigType.ConfigType.INT, 18, false, false, false));
        configItems.put("sys_app_keep_alive_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("system_launch_ab_preload_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("system_launch_do_frame_balance_experiment_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Six consecutive do_frame entries share the flags true, true, false while mixing BOOLEAN,
        // LONG and INT types. The two LONG ones, 16L and 0L, again rely on the L suffix; the two
        // entries before them keep the second flag false.
        configItems.put("system_launch_do_frame_balance_first_vsync_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("system_launch_do_frame_balance_min_threshold_opt", new ConfigItem(SaveConfigType.ConfigType.LONG, 16L, true, true, false));
        configItems.put("system_launch_do_frame_balance_scene_restrict_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("system_launch_do_frame_balance_scope_opt", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, true, false));
        configItems.put("system_launch_do_frame_controller_first_vsync_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("system_launch_do_frame_controller_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // Last entry registered, an OBJECT with a null default and flags true, false, false. Its
        // flags depart from the do_frame pattern just above; nothing follows it in this method or
        // class.
        configItems.put("system_launch_first_stage_runnable_block_milo_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    }
}
