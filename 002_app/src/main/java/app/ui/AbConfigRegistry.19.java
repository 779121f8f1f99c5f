/*
 * Builds a single lookup table from string keys to ConfigItem descriptors: each entry pairs a
 * value type tag with a default value and three boolean flags whose meaning lies in ConfigItem.
 * Both register methods write into the same static map, so anything that reads it sees only the
 * entries added by the methods already run. The key sets of the two methods do not overlap, so
 * calling them in either order leaves the same contents. Calling a method again replaces its
 * entries with new ConfigItem objects under the same keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final and holding only static members, so all state is the shared map below and callers
 * never create an instance.
 */
public final class AbConfigRegistry {
    /**
     * Public, mutable and a plain HashMap with no locking, so registration and reads running on
     * different threads need outside coordination. A put with a key already present replaces the
     * old ConfigItem, so a key repeated anywhere in either method keeps only the later value.
     */
    public static final Map<String, ConfigItem> map = new HashMap<>();

    /**
     * Adds the entries whose keys start with auto, autocut, autofill, autologin, autopick,
     * autoplay, av, avatar, avoid, avtools or aweme. It caches enum constants and boxed Booleans
     * in locals and reuses them, which builds the same ConfigItem arguments as writing the
     * constants out in each call.
     */
    public static void registerAutoConfigs() {
        // OBJECT entries here and below pass null as the default, so a lookup of one of these keys
        // gets no fallback value from the descriptor itself.
        map.put("auto_pick_single_asset_reverse_theme_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // From here on booleanType and falseValue are shared across many put calls; every reused
        // reference is the same enum constant or Boolean instance, so the aliasing changes no
        // behaviour.
        SaveConfigType$ConfigType booleanType = SaveConfigType$ConfigType.BOOLEAN;
        Boolean falseValue = Boolean.FALSE;
        // Most boolean entries in this method use the flag pattern true, false, false; entries
        // that differ from it are noted where they appear.
        map.put("auto_pick_start_tracking_realignment", new ConfigItem(booleanType, falseValue, true, false, false));
        SaveConfigType$ConfigType objectType = SaveConfigType$ConfigType.OBJECT;
        map.put("auto_pick_strategy_scan_cap", new ConfigItem(objectType, null, true, false, false));
        map.put("auto_pick_strategy_scan_cap_enable", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("auto_pick_theme_cache_killswitch", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("auto_pick_tracking_permission_killswitch", new ConfigItem(booleanType, falseValue, true, false, false));
        // INT entries pass int literals such as 0, which autobox to Integer. The constructor slot
        // also takes Boolean, String, Long and null, so the compiler does not check that a
        // default's boxed class matches its type tag.
        SaveConfigType$ConfigType intType = SaveConfigType$ConfigType.INT;
        map.put("auto_play_low_mem_opt", new ConfigItem(intType, 0, true, false, false));
        map.put("auto_play_optimize", new ConfigItem(intType, 0, true, false, false));
        map.put("auto_play_when_memory_low_opt", new ConfigItem(intType, 0, true, false, false));
        map.put("auto_post_living_detail_page", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("auto_recommend_music_without_music", new ConfigItem(booleanType, falseValue, true, false, false));
        // DOUBLE entry whose default is boxed explicitly with Double.valueOf. Writing 0.5d alone
        // would autobox to the same Double value.
        map.put("auto_refresh_iou_threshold", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.5d), true, false, false));
        // LONG entries need the L suffix. Writing 50 without it would box to Integer, not Long,
        // while the tag still says LONG.
        map.put("auto_refresh_map_delay_times", new ConfigItem(SaveConfigType$ConfigType.LONG, 50L, true, false, false));
        // trueValue is introduced only here, so entries above this point that need a true default
        // would have to use Boolean.TRUE directly.
        Boolean trueValue = Boolean.TRUE;
        // First entry whose first flag is false; the other two flags stay false. Entries with this
        // pattern recur through both methods.
        map.put("auto_scroll_ad_report_show", new ConfigItem(booleanType, trueValue, false, false, false));
        map.put("auto_scroll_fix_timing_exp", new ConfigItem(intType, 0, true, false, false));
        SaveConfigType$ConfigType stringType = SaveConfigType$ConfigType.STRING;
        // The two model mode dialog entries are STRING defaults holding full URLs, and both use
        // the false, false, false flag pattern.
        map.put("auto_switch_model_mode_dialog_dark_url", new ConfigItem(stringType, "https://cdn.example/images/model_mode/res_dark.png", false, false, false));
        map.put("auto_switch_model_mode_dialog_light_url", new ConfigItem(stringType, "https://cdn.example/images/model_mode/res_light.png", false, false, false));
        map.put("auto_volume_adjustment", new ConfigItem(intType, 0, true, false, false));
        // FLOAT entry boxed with Float.valueOf; a literal without the f suffix would not compile
        // as a float, and without explicit boxing it would still autobox to Float here.
        map.put("auto_volume_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.75f), true, false, false));
        map.put("autocut_album_force_build_multi_edit_record_data", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autocut_anchor_album_style", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_async_render_backfill_urs_path_to_nle", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autocut_async_render_disabled_template_type_values", new ConfigItem(objectType, null, true, false, false));
        map.put("autocut_cancel_to_photo_when_select_photos", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_cc_improve_success_rate", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_cc_progressive_render_necessary_time", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_center_selected_template", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_enable_edit_page_preloading", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_enable_tab", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_first_template_jumped_exit_fix", new ConfigItem(booleanType, trueValue, true, false, false));
        // Unlike most INT entries, which default to 0, this one defaults to 100. The STRING entry
        // after it defaults to a short format name rather than an empty string.
        map.put("autocut_frame_upload_quality", new ConfigItem(intType, 100, true, false, false));
        map.put("autocut_frame_upload_type", new ConfigItem(stringType, "png", true, false, false));
        map.put("autocut_ignore_magic_material", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autocut_ignore_music_detail_call", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_image_support_fast_import", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_loading_change_title", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_media_list_unchanged_revert", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autocut_mock_check_status", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_no_network_interact_optimize", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_optimization_tos_upload", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_pre_init_in_album", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_progressive_render_necessary_time", new ConfigItem(intType, 0, true, false, false));
        map.put("autocut_publish_tracking_params", new ConfigItem(booleanType, trueValue, true, false, false));
        // Another non-zero INT default: 1000, stored as Integer because it has no L suffix even
        // though other time-like keys in this registry use LONG.
        map.put("autocut_quick_loading_min_duration", new ConfigItem(intType, 1000, true, false, false));
        // These two autocut_reuse_music entries default to true with the first flag false, while
        // the third reuse_music entry just after them defaults to false with the first flag true.
        map.put("autocut_reuse_music_align_preload_override", new ConfigItem(booleanType, trueValue, false, false, false));
        map.put("autocut_reuse_music_playback_file_coord_fix", new ConfigItem(booleanType, trueValue, false, false, false));
        map.put("autocut_reuse_music_start_time_align", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_selection_preload_NLE_config", new ConfigItem(objectType, null, true, false, false));
        map.put("autocut_selection_preload_cover", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autocut_success_rate_optimize_enable", new ConfigItem(booleanType, falseValue, true, false, false));
        // INT default of 3. Defaults are stored as given, with no range check in this code.
        map.put("autocut_tab_min_template_count", new ConfigItem(intType, 3, true, false, false));
        map.put("autocut_tier_type_tracking_expand", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autofill_keyboard_delete_char_count", new ConfigItem(intType, 100, false, false, false));
        map.put("autofill_noneffective_android", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("autofill_prefill_config_android", new ConfigItem(objectType, null, true, false, false));
        map.put("autofill_resource_dispatch_config_android", new ConfigItem(objectType, null, false, false, false));
        // Only entry in this method with the third flag true; the flag pattern here is true,
        // false, true.
        map.put("autologin_multi_account_recovery", new ConfigItem(intType, 0, true, false, true));
        map.put("autopick_add_media_bridge_order_fix", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autopick_cover_preview_opaque_root", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autopick_debug_config", new ConfigItem(objectType, null, true, false, false));
        map.put("autopick_preselect_media_models_seed", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autopick_preview_dock_diff_update_fix", new ConfigItem(booleanType, trueValue, true, false, false));
        map.put("autoplay_scene_cs_style", new ConfigItem(intType, 0, true, false, false));
        map.put("av_api_fragment_observer_attach_experiment", new ConfigItem(intType, 0, true, false, false));
        // The second flag is true only here, on av_track_downgrade_opt and on
        // aweme_local_cache_setting within this method.
        map.put("av_camera_task_downgrade", new ConfigItem(booleanType, falseValue, true, true, false));
        map.put("av_mute_sound_with_music", new ConfigItem(intType, 0, true, false, false));
        map.put("av_storage_effect", new ConfigItem(intType, 0, true, false, false));
        map.put("av_track_downgrade_opt", new ConfigItem(booleanType, trueValue, true, true, false));
        map.put("avatar_business_priority_setting", new ConfigItem(objectType, null, true, false, false));
        map.put("avatar_commerce_router_enable", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("avatar_path_optimization", new ConfigItem(intType, 1, true, false, false));
        map.put("avatar_replace_muf_exp", new ConfigItem(intType, 0, true, false, false));
        map.put("avatar_thoughts_backgrounds", new ConfigItem(objectType, null, false, false, false));
        map.put("avatar_thoughts_configs", new ConfigItem(objectType, null, false, false, false));
        map.put("avatar_thoughts_consumption", new ConfigItem(intType, 0, true, false, false));
        map.put("avatar_thoughts_creation", new ConfigItem(intType, 0, true, false, false));
        map.put("avatar_thoughts_landing_avatar", new ConfigItem(intType, 0, true, false, false));
        map.put("avatar_thoughts_save_draft_action", new ConfigItem(intType, 0, true, false, false));
        map.put("avatar_thoughts_try_it_button_reuse_text", new ConfigItem(intType, 0, true, false, false));
        map.put("avatar_thoughts_ux_follow_up", new ConfigItem(intType, 0, true, false, false));
        map.put("avoid_redundant_update_by_image_key", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("avoid_showing_expose_comment_and_repost_text", new ConfigItem(booleanType, falseValue, true, false, false));
        map.put("avtools_1080p_mv_photo_ve_synthesis_settings", new ConfigItem(stringType, "", false, false, false));
        map.put("avtools_720p_mv_photo_ve_synthesis_settings", new ConfigItem(stringType, "", false, false, false));
        map.put("avtools_enable_hd_import_resolution", new ConfigItem(booleanType, falseValue, false, false, false));
        map.put("avtools_enable_hd_record_resolution", new ConfigItem(booleanType, falseValue, false, false, false));
        map.put("aweme_activity_setting", new ConfigItem(objectType, null, false, false, false));
        // STRING_ARRAY entries, like OBJECT ones, all pass null as the default in this registry.
        SaveConfigType$ConfigType stringArrayType = SaveConfigType$ConfigType.STRING_ARRAY;
        map.put("aweme_ad_link_priority", new ConfigItem(stringArrayType, null, false, false, false));
        map.put("aweme_appinfo_safehost_fields", new ConfigItem(stringArrayType, null, false, false, false));
        // The only key containing a dot. HashMap treats it as one literal string, so a lookup must
        // pass the whole dotted key, not a part of it.
        map.put("aweme_base_conf.common_param_enabled_hosts", new ConfigItem(stringArrayType, null, false, false, false));
        map.put("aweme_change_playable_issue", new ConfigItem(booleanType, trueValue, false, false, false));
        map.put("aweme_fe_conf", new ConfigItem(objectType, null, false, false, false));
        map.put("aweme_fe_elite", new ConfigItem(objectType, null, false, false, false));
        map.put("aweme_features_config", new ConfigItem(objectType, null, true, false, false));
        map.put("aweme_gecko_conf", new ConfigItem(objectType, null, false, false, false));
        map.put("aweme_gecko_offline_host_prefix", new ConfigItem(stringArrayType, null, false, false, false));
        map.put("aweme_high_risk_area_code", new ConfigItem(stringArrayType, null, false, false, false));
        // OBJECT entry with the second flag true, the only object entry in this method with that
        // flag set.
        map.put("aweme_local_cache_setting", new ConfigItem(objectType, null, true, true, false));
        map.put("aweme_oncreate_before_super_tasks_anr_opt", new ConfigItem(intType, 0, true, false, false));
        // Last entry added by registerAutoConfigs; after it returns the map holds these keys plus
        // whatever registerPostConfigs may already have added.
        map.put("aweme_pool_white_list", new ConfigItem(objectType, null, true, false, false));
    }

    /**
     * Adds the entries whose keys start with post, poster, power, praise, pre, prec, pred, pref,
     * prel or preload. It writes SaveConfigType$ConfigType and Boolean constants inline instead of
     * using aliases, which yields the same arguments. None of its keys appear in
     * registerAutoConfigs, so neither method overwrites the other's entries.
     */
    public static void registerPostConfigs() {
        // The v2 key on the next line is a separate map entry, so both are stored side by side
        // with their own defaults.
        map.put("post_eu_us_to_rec", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_eu_us_to_rec_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_frame_audio_capture_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_growth_default_video_codec_type", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("post_growth_fyp_card_enable_preload_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("post_growth_fyp_creation_anniversary_card_insert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_growth_fyp_story_recap_card_insert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_growth_fyp_view_count_milestone_card_insert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_mode_adjust_layout_based_on_text_length", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_mode_enter_graphic_time_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_mode_explore_full_e2e", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("post_mode_full_aweme_safe_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("post_mode_full_boost_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("post_mode_instance_store_crash_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("post_mode_live_photo_surface", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_mode_live_photo_use_soft", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG entry with default 500L and all three flags false, one of the few LONG entries
        // whose first flag is false.
        map.put("post_mode_livephoto_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, false, false, false));
        map.put("post_mode_pinch_reset_safety_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("post_mode_play_session_events_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("post_mode_preload_media", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_mode_preload_media_low_perf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_mode_single_activity_final", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_mode_text_image_feed_card_trigger_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("post_page_trending_hashtag_recommend", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_process_remove_grabber", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("post_process_ui_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("post_quality_score_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_roll_add_req_id_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_roll_experience_opti", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("post_roll_omsdk_brand_safety_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("post_trash_bin", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("poster_sr_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // Second flag true again; in this method it is set here, on the three power_list entries,
        // and on prelayout_v2_settings.
        map.put("power_cell_assembler_mem_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        map.put("power_coldboot_memory_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // FLOAT default of 0.1f, boxed with Float.valueOf like the FLOAT entry in the first
        // method.
        map.put("power_collection_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.1f), true, false, false));
        map.put("power_collection_sample_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG default 30L; like 5000L and 1000L further down, the suffix keeps the boxed type
        // Long to match the LONG tag.
        map.put("power_fg_collect_internal", new ConfigItem(SaveConfigType$ConfigType.LONG, 30L, true, false, false));
        map.put("power_list_fix_adapter_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        map.put("power_list_fix_onbind", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        map.put("power_list_optimize_fragment_finder", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        map.put("power_mode_alog_downgrade_typev2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("power_monitor_disable_pss", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("power_monitor_init_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        map.put("power_opt_fg_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("power_opt_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("power_overall_memory_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("power_preload_clear_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("power_preload_init_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("power_preload_preload_key_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("power_preload_trigger_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("power_temperature_reporter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("praise_dialog_opt_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pre_capture_face_detection_neutral_expression_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pre_create_comment_panel", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pre_create_comment_panel_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pre_frame_extraction_upload_fix_bug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("pre_frame_extraction_upload_pool_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pre_frame_upload_cache_interval_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 1000L, true, false, false));
        // INT default of 1 next to a LONG entry above, so related keys do not share one numeric
        // type and each must be read with its own tag.
        map.put("pre_frame_upload_cache_pool_size", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("pre_music_request_cache_time_expired_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 600, true, false, false));
        map.put("pre_page_fault_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pre_pagefault_dexreclaim_p", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pre_release_engine_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pre_release_gpu_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pre_render_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Only entry in this method with the third flag true, matching the true, false, true
        // pattern of autologin_multi_account_recovery in the first method.
        map.put("pre_request_interest", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        map.put("pre_shorten_first_fixed_channels", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pre_upload_photo_post_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        map.put("precalculate_subtitle_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("precalculate_subtitle_config_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("precheck_ui_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("precise_exposure_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("predict_data_mob_show_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("predicted_content_languages", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pref_level_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("prefer_music_panel_loudnorm_over_mdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("preferred_language_debug_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("prefetch_html_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("prefetch_left_effects_when_no_effect_selected", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("prefetch_x_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("prefetcher_parser_mem_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("prefix_allow_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // OBJECT entry with null default and the second flag set, the same combination as
        // aweme_local_cache_setting.
        map.put("prelayout_v2_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        map.put("preload_ab_setting_creative_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("preload_autocut_data_after_retrive_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("preload_cache_handler_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("preload_entity_hub_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("preload_feed_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("preload_font_cache_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("preload_gather_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("preload_micro_app_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        map.put("preload_notice_video", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("preload_p2p_stratge_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("preload_pcdn_first_frame_go_cdn_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("preload_player_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("preload_poi_web_idle_handler_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("preload_poi_web_view", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only negative default in either method. It is kept as given because nothing here
        // clamps INT defaults.
        map.put("preload_search_intermediate_lynx_after_feed", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        map.put("preload_shoot_class_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Last entry added by registerPostConfigs; the key set of this method ends here, and later
        // keys sorted after it belong to no shown register method.
        map.put("preload_shoot_class_on_pre_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

}
