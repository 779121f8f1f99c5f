/*
 * Fills a shared static map from config key string to ConfigItem, and each item is built from a
 * SaveConfigType$ConfigType, a default value and three boolean flags. The two registration methods
 * don't call each other and don't read each other's entries. Each one puts a fixed list of keys
 * into configItems, and no key appears in both lists, so they can run in either order. Running a
 * method again replaces each of its keys with a new ConfigItem that has the same fields. Nothing
 * in this class reads either map back, and HashMap iteration order has no relation to the
 * alphabetical order in which the keys are listed here.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB test config items by key, each with its type, default value and flags.
public final class AbConfigRegistry {

    /**
     * Only the reference is final, so any class can add, replace or remove entries. HashMap
     * matches keys exactly and case-sensitively through String.equals. A put with a key that is
     * already present replaces the stored ConfigItem and leaves the size unchanged.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();
    /**
     * A separate map with the same key and value types. The registration methods in this class
     * only put into configItems, so a key registered below is not found in this map and nothing
     * here changes it.
     */
    public static final Map<String, ConfigItem> extraConfigItems = new HashMap<>();

    /**
     * Adds 100 entries whose keys run alphabetically from anchor_with_new_sort to
     * apm_frame_mem_opt, and no key repeats within the method. Every put builds a new ConfigItem,
     * so a second call keeps the map the same size but swaps in new objects. Any reference held to
     * an earlier instance still points to the old one.
     */
    public static void registerAnchorToApmConfigs() {
        // The arguments are, in order, the value type, the default value and three flags. The
        // default is a literal that gets boxed, so its wrapper class follows the literal's type.
        // Here 0 becomes an Integer, which matches INT, and true becomes a Boolean, which matches
        // BOOLEAN.
        configItems.put("anchor_with_new_sort", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This BOOLEAN defaults to true and leaves the first flag false. The BOOLEAN entry at
        // android_layout_mode_frame_extraction defaults to false and sets that flag. The flags are
        // set per key and are not derived from the default.
        configItems.put("and_inflater_fix_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("android_bitmap_decode_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT entries use null as their default, here and throughout both methods, so
        // registration never builds a default object instance.
        configItems.put("android_bitmap_sharp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_camera_layout_cleanup_files_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("android_camera_layout_player_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_compose_exposure", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This key mixes underscores and hyphens and is stored exactly as written. A lookup that
        // spells it with only underscores will miss it.
        configItems.put("android_effect_features_kill-switch-config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_fresco_sr_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_iab_prewarm", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_iab_prewarm_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_image_download_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_image_performance_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_image_render_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_image_resize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_image_resize_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_layout_mode_frame_extraction", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("android_location_de_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("android_location_de_skip_cert_for_lbs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_location_de_skip_cert_for_others", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_location_de_skip_cert_for_search", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_log_assert_hook_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_sensor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("android_set_parse_exif", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_set_placeholder_null", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("android_shooting_carousel_postprocessor_use_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("android_subscription_story_play_et_fix_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // This OBJECT entry has all three flags false, while most OBJECT entries around it set the
        // first flag. Type and default value don't decide the flags.
        configItems.put("android_trust_friend_account_recovery_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Defaults to 1, unlike the 0 used by most INT entries in this method. The only other
        // non-zero INT defaults here are 3 on android_camera_layout_cleanup_files_strategy, 1 on
        // anropt_judge_oppo_before_getsp, -1 on the anr_history and anti_addiction_ time keys, and
        // 22 on anti_addiction_separation.
        configItems.put("android_use_opt_hashmap", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("android_wifi_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("anim_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("animation_downgrade_exp_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("annotation_container_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("annotation_container_performance_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("annotation_container_performance_fix_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The first entry in this method that sets the second flag. In both methods, every entry
        // with the second flag true also has the first flag true.
        configItems.put("annotation_loading_opt_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // The anole_ entries don't follow one flag rule. This one has default true with the first
        // flag set, while anole_handle_appear_after_mount also defaults to true but leaves the
        // flag false.
        configItems.put("anole_component_data_receive_track_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anole_enable_cache_now_render_view", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("anole_enable_lynx_ssr_ready_to_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("anole_handle_appear_after_mount", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("anole_hybrid_global_jsb_register", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anole_hybrid_render_intercept_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anole_hybrid_supplementary_event_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("anole_image_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("anole_interact_area_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anole_othershow_client_track_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anole_percentage_use_video_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("anole_play_progress_use_system_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anole_report_playback_exception", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("anole_reset_waiting_show_states_after_show_fail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("anole_send_event_after_render", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("anole_tracking_funnel_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anole_use_spark_lite", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("anole_video_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("anr_dispatch_boost_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anr_fix_for_sticker_logic_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Boxes to Integer(-1). Together with the anti_addiction_ time keys below, it is one of
        // the few negative INT defaults in this method.
        configItems.put("anr_history_message_boost_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("anr_main_and_render_thread_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anr_monitor_opt_ignore_anrinfo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anr_monitor_post_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("anr_monitor_report_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_async_avenv_init", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_back_press_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("anropt_cut_logcat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("anropt_downgrade_loop_msg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("anropt_get_ram_size_mb", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("anropt_judge_oppo_before_getsp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("anropt_kotlin_tostring_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_lego_register_session_expire_receiver_bg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anropt_lego_replace_asynccall", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anropt_location_task_async_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_start_broadcast_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_start_down_grade_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_unreg_jsonobject_cachetype", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("anropt_unreg_jsonobject_diffstore", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("anropt_unreg_jsonobject_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anropt_unreg_keva_single_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anropt_unreg_loose_backup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anropt_unreg_skip_lock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("anrthanos_start_reason", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The five anti_addiction_ entries have every flag false. Their INT defaults are -1,
        // except anti_addiction_separation, which uses 22. The one BOOLEAN among them defaults to
        // false.
        configItems.put("anti_addiction_day_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, false, false, false));
        configItems.put("anti_addiction_night_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, false, false, false));
        configItems.put("anti_addiction_separation", new ConfigItem(SaveConfigType$ConfigType.INT, 22, false, false, false));
        configItems.put("anti_addiction_toast_enable_24hour_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("anti_addiction_toast_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, false, false, false));
        configItems.put("aot_disable_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("aot_task_timing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // LONG entries need the L suffix. -1L boxes to a Long, while a bare -1 would box to an
        // Integer even though the declared type says LONG.
        configItems.put("aot_threshold_opt", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        // STRING_ARRAY is used only by this key in both methods. Like the OBJECT entries, its
        // default is null rather than an array.
        configItems.put("api_alog_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // Both api_vod_net_coordinator_ keys set the second flag, but their types differ: the
        // config is OBJECT and the switches value is INT.
        configItems.put("api_vod_net_coordinator_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("api_vod_net_coordinator_switches", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("apm_block_detect_force_close", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("apm_body_header_allow_keys_config_for_spec", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("apm_data_pipeline_alog", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("apm_data_pipeline_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // apm_downgrade_v2 is the only apm_ entry in this method whose second flag is false. Every
        // other apm_ key sets both the first and second flags.
        configItems.put("apm_downgrade_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("apm_evil_buffer_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("apm_frame_cost_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("apm_frame_listener_anr_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // The last entry of this method. Keys are kept in ascending string order only for reading,
        // because HashMap ignores insertion order. A new key placed out of order still works, but
        // a key typed twice keeps only the ConfigItem from its later put.
        configItems.put("apm_frame_mem_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    }

    /**
     * Adds another 100 entries, with keys running alphabetically from
     * location_slardar_event_configs to lynx_pre_handle_chunk_data. None of them is shared with
     * registerAnchorToApmConfigs, so neither method overwrites the other's items. As in the first
     * method, a repeat call replaces each key's ConfigItem with a new object that has the same
     * fields.
     */
    public static void registerRemainingConfigs() {
        configItems.put("location_slardar_event_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("log_stack_4310", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // 100L boxes to a Long, which matches LONG. The other LONG keys in this method,
        // long_video_threshold and looper_print_delay, also use the L suffix.
        configItems.put("log_system_autofill_time_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 100L, true, false, false));
        configItems.put("log_top_tab_visibility_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("log_top_tab_visibility_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("login_assurance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // One of only two entries in either method with the third flag set; the other is
        // login_panel_compose_android. Both of them also set the first flag and leave the second
        // false.
        configItems.put("login_assurance_region_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // The only STRING entries in either method are this key and low_quality_entry_setting.
        // Both pass a String literal as the default, not null.
        configItems.put("login_device_manager_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // login_flow_opt_config leaves every flag false, while each of its login_ neighbours sets
        // the first flag.
        configItems.put("login_flow_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("login_panel_compose_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("login_platforms_from_server", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("logistic_move_up_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("logwrapper_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The capital L in this key is stored as written. A lookup with an all-lower-case key
        // returns null from the map.
        configItems.put("long_bottom_cta_Lynx_performance_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("long_comment_show_all_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("long_comment_view_more_optimise", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("long_press_panel_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("long_press_preview_detail_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("long_press_profile_aweme_gesture_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("long_press_quick_comment", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("long_press_quick_comment_tool_tip", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("long_press_speed_up_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("long_press_speed_up_lock", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("long_press_to_share_comment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // FLOAT entries use the f suffix. 1.0f boxes to a Float, while a bare 1.0 is a double
        // literal and would box to a Double.
        configItems.put("long_video_default_playback_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0f, true, false, false));
        configItems.put("long_video_permitted", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("long_video_popup_display_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // 60000L is a Long default with all three flags false. The other two LONG entries in this
        // method both set the first flag.
        configItems.put("long_video_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 60000L, false, false, false));
        configItems.put("longvideo_popup_status", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("looper_print_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("looper_protect_enhance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lost_push_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("lottie_frame_rate_gap", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("low_active_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("low_active_user_auto_refresh_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("low_device_play_on_scroll_end", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // 6.9f is stored as the nearest float. Widened to double it is about 6.9000000954, so it
        // equals 6.9f as a float but not the double literal 6.9.
        configItems.put("low_end_device_score", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 6.9f, true, false, false));
        configItems.put("low_end_fluency_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("low_end_scroll_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("low_memory_clear_player", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // 25 is one of the few non-zero INT defaults in this method. The others are 1 on
        // login_platforms_from_server and the two long_press_quick_comment keys, and 10 on
        // ls_entrance_suggest_guide_word_num.
        configItems.put("low_memory_kill_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 25, true, false, false));
        // This STRING default is a full URL with a query string, and all three flags are false.
        configItems.put("low_quality_entry_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://inapp.example/ad/tetris/experience/experience_analysis?hide_nav_bar=1", false, false, false));
        // The three low_screen_ keys have the same shape: OBJECT type, null default, first and
        // second flags true, third false. In this method only long_press_panel_config and
        // lynx_class_warmer_controller also set the second flag.
        configItems.put("low_screen_adaption_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("low_screen_optimize_bugfix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("low_screen_right_area_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("low_storage_gecko_unload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("low_storage_gecko_unload_high", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lrucache_execution_timing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_add_location_gps_auth_guide_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_client_strategy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The numbered ls_client_strategy_config_exp_ keys are separate entries from
        // ls_client_strategy_config, even though their fields are identical. Each key holds its
        // own ConfigItem instance, so replacing one leaves the others untouched.
        configItems.put("ls_client_strategy_config_exp_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_client_strategy_config_exp_2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_client_strategy_config_exp_3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_collection_bottom_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ls_collection_recommend_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ls_collection_want_to_go", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ls_edit_post_use_poi_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ls_entrance_suggest_guide_word_num", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("ls_event_sample_setting_report_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_feed_lynx_card_mob_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_image_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_image_handler_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_image_monitor_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_image_preload_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_initial_params_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_location_icon_ab_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_poi_claim_business_component_show_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ls_poi_claim_pre_decode", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_poi_detail_page_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_poi_iab_top_floating_layer_checker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_poi_panel_defer_non_body", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_poi_panel_popup_intercept", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ls_poi_third_party_loading_view_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_poi_track_event_params_checker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_post_incentive_outreach_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_product_retention_popup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ls_resource_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // ls_resource_preload_config and its four ext variants all have every flag false. The
        // ls_client_strategy_config group above sets the first flag.
        configItems.put("ls_resource_preload_config_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_resource_preload_config_ext2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_resource_preload_config_ext3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_resource_preload_config_ext4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ls_stability_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lynx_async_pre_layout_with_card_type", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lynx_async_pre_layout_with_pre_gecko", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_card_memory_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lynx_card_preload_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("lynx_channel_page_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // lynx_class_warmer_controller is the only lynx_ entry that sets the second flag.
        configItems.put("lynx_class_warmer_controller", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("lynx_cs_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lynx_custom_timing_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lynx_effectsdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("lynx_expose_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_fb_multi_show_count_align", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_image_version_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("lynx_jsb_click_debounce_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_network_force_allow_list_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("lynx_pop_up_from_profile_config_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_pre_crate_view_holder_by_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("lynx_pre_fabric_template_data_when_chunk_ready", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The last put of the method. If configItems starts empty and both methods run, it ends up
        // with 200 entries, 100 from each.
        configItems.put("lynx_pre_handle_chunk_data", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
