/*
 * Builds one static table that maps AB config key strings to ConfigItem descriptors, each pairing
 * a SaveConfigType$ConfigType tag with a value and three boolean flags. The two registration
 * methods only write into the shared HashMap and never read it. Each one adds exactly 100 entries.
 * The album-to-ame keys all start with "a" and the fwhc-to-gecko keys start with "f" or "g", so no
 * key is written by both methods. They can therefore run in either order, and running each once on
 * an empty map leaves 200 entries. The map starts empty, so a lookup made before either method
 * runs gets null from HashMap.get.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds the shared map of AB config items; the methods here fill that map with entries
// for album through ame and for fwhc through gecko.
public final class AbConfigRegistry {

    /**
     * The reference is final but the contents are not, so any code that can see this field can
     * put, replace or remove entries. The HashMap does no locking of its own, which leaves it to
     * callers to order a registering thread against threads that read. A put on a key that already
     * exists replaces the old ConfigItem, so the latest registration of a key is the one that
     * stays.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds 100 entries, one per statement, keyed in alphabetical order from
     * album_mixed_controller_bugfix_ab to ame_distortion_key_point_fix_enable. Nothing is checked
     * or returned. Calling it a second time builds new ConfigItem objects and puts them under the
     * same 100 keys, so the map size does not change.
     */
    public static void registerAlbumToAmeConfigs() {
        // Each item takes the type tag first, then a value whose boxed class follows from its
        // literal, then three booleans. This first entry passes false, then true, false, false,
        // which is the flag pattern most entries in both methods repeat.
        configItems.put("album_mixed_controller_bugfix_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("album_open_api_launch_single_top_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("album_opt_for_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("album_page_photo_execute_feature_extraction", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Every OBJECT entry in both methods is given null as its value, so these items carry no
        // built-in structure from this registry.
        configItems.put("album_selection_restore_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A plain int literal such as 0 autoboxes to Integer, which matches the INT tag; all the
        // INT entries rely on this.
        configItems.put("algo_insertion_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("algo_refresh_reverse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("algo_refresh_variant", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("algorithm_reach_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike most BOOLEAN entries above it, this one is given true as its value, while its
        // flags keep the common true, false, false pattern.
        configItems.put("alias_consumption_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("alias_creation_group", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("alias_mention_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The L suffix makes the literal box to Long instead of Integer, which matches the LONG
        // tag: 86400L becomes a Long holding 86400.
        configItems.put("alias_warm_start_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400L, true, false, false));
        // This is one of only two entries in the class whose fifth argument is true; the other is
        // gecko_download_resume in the second method.
        configItems.put("align_device_consent_behavior", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("align_dm_sticker_detail_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("all_guess_use_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("all_io_executor_max", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The fourth argument is true here. Only a minority of entries set that flag, for example
        // alog_native_overall_type, gc_option_ab and several gecko_clean experiments.
        configItems.put("all_stage_thread_boost", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("all_stage_thread_boost_performance_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alliance_creator_enroll_status", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("alliance_creator_strengthen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("allow_3m_to_10m_video_duet_and_stitch_consumer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The third argument is false here, while the consumer variant just above has true in that
        // position, even though the two keys differ only in their last word.
        configItems.put("allow_3m_to_10m_video_duet_and_stitch_creator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The 1.0d literal boxes to Double, which matches the DOUBLE tag; this is the only DOUBLE
        // entry in the class.
        configItems.put("allow_ad_custom_prefetch_policy", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.0d, true, false, false));
        configItems.put("allow_cancel_duet_and_stitch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("allow_enter_shoot_without_mic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("allow_long_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("allow_long_video_scrubbing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("allow_long_video_shoot_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 180000L, true, false, false));
        // Both long-video thresholds hold the number 180000, but the shoot variant above is tagged
        // LONG and boxed as Long, while this one is tagged INT and boxed as Integer. The two are
        // stored as different classes even though the numbers are equal.
        configItems.put("allow_long_video_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 180000, false, false, false));
        configItems.put("allow_mec_switch_to_video_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("allow_post_album_as_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("allow_post_single_photo_as_photo_mode_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("allow_pugc_template_in_autocut", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("allow_reuse_both_sound", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("allowed_post_prompts", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("allowed_vboost_scene_mt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // STRING_ARRAY is the only array tag used in this class, and like the OBJECT entries its
        // value is null.
        configItems.put("allowlist_for_aigc_fingerprint", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("allowlist_for_aigc_fingerprint_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alog_native_downgrade_device", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alog_native_feed_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alog_native_feed_scroll_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("alog_native_force_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alog_native_low_power", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alog_native_memrelief_device", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry sets the fourth flag; apart from that it matches the alog_native entries
        // around it.
        configItems.put("alog_native_overall_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("alog_native_skip_region", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("alog_new_encrypt_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("alog_write_for_all_channel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // This BOOLEAN entry has both the third and the fourth flags set to true.
        configItems.put("alog_zstd_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("alpha_split_frame_get_ability", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("alt_login_for_failed_3p_freq", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("amazon_domain_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("amazon_native_checkout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("amber_alert_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // It has the same 86400L value as alias_warm_start_duration, but its third flag is false
        // instead of true.
        configItems.put("ame_activity_banner_cache_valid_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400L, false, false, false));
        configItems.put("ame_add_promotion_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value 20000 is stored as an Integer exactly as given. The registry does no range or
        // unit check on any value, so readers receive numbers unchanged.
        configItems.put("ame_ai_makeup_default_loading_second", new ConfigItem(SaveConfigType$ConfigType.INT, 20000, true, false, false));
        configItems.put("ame_aieffect_prompt_enhance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ame_aieffect_prompt_enhance_use_tns", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ame_aigc_effect_one_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ame_aigc_effect_publish_crop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ame_aigc_enable_sub_item", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ame_aigc_fl2v_keyframe_draft_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ame_aigc_hide_entrance_from_shoot_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ame_aigc_optimize_default_cover", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // From here to ame_aige_ws_reconnect_on_retry_fix_enable, the ame_aige entries are BOOLEAN
        // with value true and flags true, false, false. The two exceptions are the frontier app
        // key, tagged STRING, and the frontier service id, tagged INT.
        configItems.put("ame_aige_block_effect_apply_when_vmsdk_unready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_block_seq_turn_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_cancel_terminal_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_capsule_agent_lang_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_capsule_anchor_producing_turn_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_capsule_revert_refresh_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_debug_overlay_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_draft_restore_failure_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_draft_restore_generating_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_draft_user_bubble_image_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_filter_effects_when_aab_unready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_frontier_app_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "YOUR_FRONTIER_APP_KEY", false, false, false));
        // Integer.valueOf produces the same boxed Integer that a bare int literal would, which is
        // how the other INT entries are written.
        configItems.put("ame_aige_frontier_service_id", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(134218284), true, false, false));
        configItems.put("ame_aige_game_landing_60s_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_mute_game_bgm_on_hide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_preview_controls_ios_parity_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_preview_version_rescue_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_profile_create_btn_adaptive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_regenerate_wire_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_show_create_button_on_effect_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_show_entrance_on_effect_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_show_entrance_on_profile", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_template_switch_loading_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_version_preview_controls_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_aige_ws_reconnect_on_retry_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ame_asset_tab_entrance_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ame_auto_gen_icon_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ame_avatar_frame_activity_entrance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ame_creationcenter_aige", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value is JSON text held as one Java String with \n escapes. Nothing here parses it,
        // so a syntax error would only show up in the code that reads the string. The text maps
        // six names to two-element arrays of relative file paths, and every array starts with
        // config.json.
        configItems.put("ame_cutout_res_check_file_settings", new ConfigItem(SaveConfigType$ConfigType.STRING, "{\n    \"eraser\": [\n        \"config.json\",\n        \"prefab/Brush2DPrefab.prefab\"\n    ],\n    \"painter_v2\": [\n        \"config.json\",\n        \"prefab/Brush2DPrefab.prefab\"\n    ],\n    \"circle\": [\n        \"config.json\",\n        \"AmazingFeature/algorithmConfig.json\"\n    ],\n    \"vos_matting_v2\": [\n        \"config.json\",\n        \"algorithmConfig.json\"\n    ],\n    \"vos_matting_blend\": [\n        \"config.json\",\n        \"AmazingFeature/main.scene\"\n    ],\n    \"interactive_matting\": [\n        \"config.json\",\n        \"algorithmConfig.json\"\n    ]\n}", false, false, false));
        configItems.put("ame_default_camera_preview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ame_disable_feature_export_overwrite", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ame_disable_text_hint", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last entry of the method: BOOLEAN with value true and all three flags false.
        configItems.put("ame_distortion_key_point_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }

    /**
     * Adds the other 100 entries, from fwhc_favorites_tab_related_section to
     * gecko_events_mappers2, one key at a time. It has the same replace-on-repeat behavior as the
     * first method. It shares no key with registerAlbumToAmeConfigs, so neither call undoes the
     * other.
     */
    public static void registerFwhcToGeckoConfigs() {
        configItems.put("fwhc_favorites_tab_related_section", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fwhc_fix_favorite_tab_landing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fwhc_left_sidebar_i2i_recall", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fwhc_left_sidebar_selected_recall", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The keys are in strict alphabetical order, so the fwtf and fyp entries come after fwhc,
        // even though the method name gives only its first and last prefixes.
        configItems.put("fwtf_optimize_comment_experience", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fyp_animation_delay_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_auto_scroll", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_destroy_clear", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_keep_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_low_mem_trim", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_model_trim", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_scrap_views_selective_clear", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_trim_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_trim_event_notify", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_aweme_trim_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_dropx_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry is one of the few in this method with the third flag false.
        configItems.put("fyp_effect_card_max_request_times", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("fyp_expose_comment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fyp_expose_comment_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fyp_gps_fetch_cache_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_gps_popup_timing_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fyp_insert_reason_param_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_insert_recommend_card_test_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("fyp_location_popup_cert_check_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This and the next entry both have the third flag false and nonzero values: 3 boxed as
        // Integer here, and 5000L boxed as Long below.
        configItems.put("fyp_photo_mode_response_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("fyp_photo_mode_response_preload_delay_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, false, false, false));
        configItems.put("fyp_photo_mode_response_preload_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fyp_photo_mode_response_preload_perf_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_presave_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fyp_profile_predict_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fyp_record_backtrack_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This OBJECT entry sets the fourth flag. The BOOLEAN entry
        // fyp_request_enable_condition_data_params just below uses the same three flags.
        configItems.put("fyp_request_condition_data_params_disable_type", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("fyp_request_enable_condition_data_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fyp_scroll_disable_report_gesture", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_similar_product_sensor_frequency_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fyp_sliding_to_landing_page_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("fyp_tab_comment_preload_v3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fyp_video_preload_on_response", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fyp_widget_replace_trending", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value 4 boxes to Integer; most INT entries in this method use 0 instead.
        configItems.put("g_cache_maximum_remaining_count_enable_supply", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
        configItems.put("game_bottom_bar_content_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("game_bottom_bar_lazy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("game_effects_not_auto_switch_on_10min", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("game_effects_record_mode_switch_back", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("game_keytime_recognition", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("game_live_bottom_bar_content_valid_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 180000L, true, false, false));
        configItems.put("game_live_gap_time", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("game_mlbb_hero_recognition", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gap_time_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gatekeeper_startup_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("gather_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gbl_reset_search_player_scale_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gbl_reset_search_player_scale_mode_lynx", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gc_block_heap_disable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value -1 is stored like any other int, and nothing here treats negative values
        // specially. gc_block_max_duration_key below also uses -1, as do the two
        // gec_mall_init_pitaya entries further down.
        configItems.put("gc_block_heap_limit_mb", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("gc_block_max_duration_key", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("gc_block_support_apex", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gc_callback_report_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gc_callback_report_ab_when", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gc_live_ratio_opt_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gc_option_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("gc_option_ab_when", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gc_stw_boost", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("gc_thread_block_internal", new ConfigItem(SaveConfigType$ConfigType.INT, 2000, true, false, false));
        configItems.put("gc_thread_block_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The value 100 boxes to Integer. gc_thread_prio_nice_when_blockgc below has the same
        // value but also sets the fourth flag.
        configItems.put("gc_thread_nice", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("gc_thread_prio_mode_when_blockgc", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("gc_thread_prio_nice_when_blockgc", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false));
        configItems.put("gc_thread_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gec_fluency_degradation_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gec_mall_feature_entrainment_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gec_mall_get_decision_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gec_mall_init_pitaya_after_user_trigger_time_s", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("gec_mall_init_pitaya_sdk", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("gec_pitaya_global_trigger_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // These four gec_vod_track_scene entries differ only in the scene word in their keys. All
        // four are BOOLEAN false with all three flags false.
        configItems.put("gec_vod_track_scene_feed_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("gec_vod_track_scene_mall_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("gec_vod_track_scene_pdp_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("gec_vod_track_scene_search_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("gecko_cdn_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gecko_clean_ak_setting_low_storage_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This INT entry has value 0 and sets the fourth flag, as the other gecko_clean entries
        // with that flag also do.
        configItems.put("gecko_clean_by_available_size_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("gecko_clean_decrease_ak_low_storage", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_decrease_extreme_ak_low_storage", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_expire_day_low_storage_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        configItems.put("gecko_clean_increase_ak_extreme_low_storage", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_increase_ak_low_storage", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Integer.valueOf(100000) boxes the same way an int literal would, and this entry sets the
        // fourth flag like its gecko_clean neighbours.
        configItems.put("gecko_clean_low_storage_size_mb_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(100000), true, true, false));
        configItems.put("gecko_clean_max_expire_time_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, true, false));
        configItems.put("gecko_clean_phase_three_ak_setting_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_phase_three_decrease_ak", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_phase_three_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gecko_clean_phase_three_expire_day_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        configItems.put("gecko_clean_phase_three_increase_ak", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The value 2 is stored as an Integer, and this entry also sets the fourth flag.
        configItems.put("gecko_clean_storage_step_size_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, true, false));
        configItems.put("gecko_downgrade_on_mobile_network", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the second entry in the class with the fifth argument true. It is OBJECT with a
        // null value and flags true, false, true.
        configItems.put("gecko_download_resume", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // This key and the next two differ only by a trailing digit or its absence. As distinct
        // strings they become three separate map entries, each OBJECT with null.
        configItems.put("gecko_events_mappers", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_events_mappers1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the last entry. After it the method returns, having added or replaced its 100
        // entries.
        configItems.put("gecko_events_mappers2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

}
