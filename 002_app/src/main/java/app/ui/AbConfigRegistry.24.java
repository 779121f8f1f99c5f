/*
 * Builds one static registry that maps config-name strings to ConfigItem records. Each record
 * pairs a SaveConfigType$ConfigType tag with a boxed default value and three boolean flags. The
 * map starts empty when the class is initialised, and two static methods fill it with put calls,
 * each covering its own range of keys. Neither method clears or reads the map, so calling both
 * adds up their entries. Calling one again replaces its keys with fresh ConfigItem objects and
 * leaves the map's size unchanged.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Fills a shared map of A/B config items, keyed by config name.
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference. The HashMap itself stays mutable and is shared
     * by both methods and by any code that reads this public field. HashMap is not synchronized,
     * so callers that fill it from more than one thread must run those calls one at a time
     * themselves. Lookups use exact String equality, so a reader must use a key exactly as it is
     * written here. get returns null for a key that was never put, not a default item. HashMap
     * keeps no insertion order, so the order of the puts below does not decide iteration order.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the entries from "resources_preload_exp" to "saf_restore_state".
    public static void registerResourcesToSafItems() {
        // The first argument is the type tag and the second is the default, boxed into the class
        // that matches the tag. The last three are boolean flags whose meaning lives in
        // ConfigItem. Every entry in both methods follows this pairing: BOOLEAN with Boolean, INT
        // with Integer, LONG with Long, FLOAT with Float, STRING with a String, and OBJECT or
        // STRING_ARRAY with null. If an entry's tag changes, change the boxed default with it.
        configItems.put(
                "resources_preload_exp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // The (Object) cast gives the null literal the static type Object, so overload resolution
        // binds it as an Object argument. Unlike the entry above, this OBJECT entry passes true
        // for both the third and fourth arguments.
        configItems.put("response_zero_copy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, true, false));
        // Same OBJECT-with-null shape as the entry above, but all three flags are false. The flag
        // combination is set per entry and is not inferred from the type tag.
        configItems.put(
                "resso_control_list",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "rest_drop_frame_monitor",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "restore_mock_android_version",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "restore_mock_save_draft",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "restore_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "restore_the_original_applog_sample_logic",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // A BOOLEAN entry can default to TRUE. This one also passes false as its third argument,
        // where most BOOLEAN entries nearby pass true.
        configItems.put(
                "result_ad_show_fix_in_refactor_exp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "resume_consider_play_state",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // Integer.valueOf boxes the int default so it matches the INT tag. The key is registered
        // in full even though it is long, and readers must use the same full string.
        configItems.put("retrofit_load_service_method_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "retry_network_killswitch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "reuse_audio_capture_on_sticker_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reuse_bgm_from_record",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reuse_land_page_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        // The switch is BOOLEAN, and its two tuning values follow as separate INT entries. All
        // three pass true for the third and fourth arguments.
        configItems.put(
                "reuse_stringwriter",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false)
        );
        // The default 524288 equals 512 × 1024, or 2^19. It is held as an int because the tag is
        // INT, and it fits well within the int range.
        configItems.put("reuse_stringwriter_maxlength", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(524288), true, true, false));
        // The default here is 8, and the flags are the same as its two reuse_stringwriter
        // neighbours above.
        configItems.put("reuse_stringwriter_maxsize", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(8), true, true, false));
        configItems.put(
                "reuse_tts_audio_in_music_shoot",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        // This is the first of several reveal_story keys. Each is INT with default 0 and flags
        // true, false, false, and each is registered under its own key.
        configItems.put("reveal_story", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "reveal_story_authentic_tag",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "reveal_story_creation_entrances",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "reveal_story_default_beauty",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "reveal_story_two_image_swap",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "reverse_ai_music_panel_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "reverse_comment_exposed_emoji",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "reverse_search_playlist_flow",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // INT rather than BOOLEAN, so its default is the number 0, not Boolean.FALSE. A reader has
        // to fetch it as an integer value.
        configItems.put("reverse_share_icon_flip", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "revert_ec_session_params",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // All three flags are false here, unlike the BOOLEAN entries just above and below, which
        // pass true as the third argument.
        configItems.put(
                "revert_old_ad_web_multi_kit_init_handler",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false)
        );
        configItems.put(
                "revert_prop_page_delay_when_fwhc_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "revert_record_minor_ui_delay_when_fwhc_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put("review_center_mvp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // STRING_ARRAY entries get a null default through the same (Object) cast as the OBJECT
        // entries, not an empty array.
        configItems.put(
                "reward_ad_caption_gecko_channel",
                new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, (Object) null, true, false, false)
        );
        configItems.put(
                "reward_ad_click_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reward_ad_direct_show_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reward_ad_finish_track_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reward_ad_fullscreen_tap_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reward_ad_omsdk_leak_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reward_ad_overlay_view",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "reward_ad_resource_preload_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // Default TRUE with true as the third argument. The nearby reward_ad entries all default
        // to FALSE with the same flags.
        configItems.put(
                "reward_ad_saas_sdk",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        // Default FALSE, but true for both the third and fourth arguments, unlike the reward_ad
        // entries above.
        configItems.put(
                "reword_optimize_reword",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false)
        );
        configItems.put("rich_coverage_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("rich_log_performance_v1", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "rig_path_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "right_interact_hotpot_and_spacing",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        // Integer.valueOf(-1) gives the one negative INT default in this method. The others here
        // are 0, 1, 8, 15 or 524288.
        configItems.put("ring_buffer_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        // A STRING default is stored as the literal shown, so this entry carries a full URL string
        // rather than null. All three flags are false.
        configItems.put(
                "risky_group_chat_ban_appeal_url",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "https://www.app.example/falcon/communitysafety/page/violation-appeal/index.html", false, false, false)
        );
        configItems.put("rollback_login_saf_check", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Most roma_ keys that follow are OBJECT or BOOLEAN with all three flags false. The
        // exception is roma_schema_group_search_schema_config, which passes true as the third
        // argument.
        configItems.put(
                "roma_global_dynamic_params",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        // Boolean.TRUE with all-false flags, written on one line. The one-line and multi-line put
        // forms are equivalent.
        configItems.put("roma_schema_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put(
                "roma_schema_group_aftersale",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "roma_schema_group_creator_showcase",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "roma_schema_group_favorite_page",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "roma_schema_group_search",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        // This is the only roma_schema_group key here that passes true as the third argument. Its
        // siblings pass false.
        configItems.put(
                "roma_schema_group_search_schema_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "roma_schema_group_shopping_store",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "roma_schema_interceptor_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false)
        );
        // INT default 1 rather than 0. The value is stored as given, and nothing here checks it or
        // limits its range.
        configItems.put(
                "route_to_inbox_tab_fix_toggle",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false)
        );
        // Float.valueOf(0.0f) matches the FLOAT tag. A double literal such as 0.0 would need
        // Double.valueOf, which would not match the tag.
        configItems.put(
                "router_ev_track_percent",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false)
        );
        configItems.put(
                "router_ev_track_pref_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // INT with all three flags false, while the INT entries around it pass true as the third
        // argument.
        configItems.put("row_update_email_phone_phase_2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), false, false, false));
        // The second STRING_ARRAY entry in this method. Its default is also null, and all its
        // flags are false.
        configItems.put(
                "rrq_path_white_list",
                new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, (Object) null, false, false, false)
        );
        configItems.put(
                "rule_engine_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "rule_engine_strategy_sets_android",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "rule_engine_strategy_sets_android_from_msc",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put("run_sys_app", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put(
                "rv_gap_worker_illegal_argument_guard",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "rv_item_animator_illegal_argument_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "rv_item_animator_illegal_argument_guard",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // The two INT entries here each default to 0 with flags true, false, false.
        configItems.put("rv_predictive_anim", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("s2s_default_styles_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "sa_aiself_compatibility_ur_client",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "sa_first_creation_optimization",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "sa_sticker_auto_animation_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "sa_sticker_user_animation_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // The saf_ keys start here. Several of them pass true for both the third and fourth
        // arguments, while others pass true, false, false. Each combination is set per key.
        configItems.put(
                "saf_async_anim_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put("saf_auto_pop_dialog_dismiss", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // INT default 0 with true for the third and fourth arguments, like
        // saf_clear_saf_after_scene_destroyed and saf_config_change_handle_exp below.
        configItems.put("saf_change_app_quit_to_all_destroyed", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("saf_clear_anim", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("saf_clear_saf_after_scene_destroyed", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("saf_config_change_handle_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put(
                "saf_config_changed_empty_disptach_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        // INT default 1 with true, true, false. saf_inflate_use_fragment below shares this
        // combination.
        configItems.put("saf_context_attach", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, true, false));
        configItems.put(
                "saf_deep_link_return_disable_exp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "saf_detail_leak_fix_exp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put("saf_fix_scene_config_leak", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("saf_fix_scene_crash_recycle_1", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("saf_framework_reuse_root", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("saf_inflate_use_fragment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, true, false));
        configItems.put(
                "saf_keep_detail_on_bring_to_front",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put("saf_move_child_lifecycle_at_front", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("saf_new_pop_dialog_hide", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("saf_opt_push_perf_gc", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Default 15, while the sibling key saf_opt_push_perf_gc on the line above defaults to 0.
        // The two are separate entries and each keeps its own default.
        configItems.put("saf_opt_push_perf_gc_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(15), true, false, false));
        configItems.put("saf_pop_fix_commit_now", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "saf_pop_window_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put("saf_prevent_double_finish", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the last key registered by this method. The other method starts at the next key
        // in order, so the two methods never put the same key.
        configItems.put("saf_restore_state", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
    }

    // Registers the entries from "saf_reuse_root_fix_lifecycle_leak" to "sea_pdp_review_gallery_optimize".
    public static void registerSafToSeaItems() {
        // Writes into the same static map as registerResourcesToSafItems. None of its keys repeats
        // one from that method, so the two can run in either order and give the same final map.
        // This method does not depend on the other having run.
        configItems.put(
                "saf_reuse_root_fix_lifecycle_leak",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        // LONG tag with Long.valueOf(2000L). The neighbouring saf_ entries are INT, so a reader
        // has to fetch this one as a long.
        configItems.put("saf_save_state_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(2000L), true, false, false));
        configItems.put("saf_saved_state_holder_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        // The digits are part of the key string and must appear in any lookup exactly as written.
        configItems.put("saf_scene_nav_bar_fix_4240", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        configItems.put("saf_scene_opt_keyboard", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        // INT default 3 with true for the third and fourth arguments.
        configItems.put("saf_search_merge_all_in_one", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(3), true, true, false));
        configItems.put(
                "saf_shell_start",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put("saf_skip_delegate_fm_crash_catch", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "saf_support_preload",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "saf_support_preload_restore",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "saf_symmetric_transition_exp",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false)
        );
        configItems.put(
                "saf_theme_config_move",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // An OBJECT entry with a null default and all flags false. The safe_ BOOLEAN entries that
        // follow mostly pass true as the third argument.
        configItems.put(
                "safe_cushion_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "safe_cushion_test",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false)
        );
        configItems.put(
                "safe_handler_leak_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // LONG default 86400L with all three flags false, unlike the LONG entry
        // saf_save_state_timeout above, which passes true as the third argument.
        configItems.put("safe_info_notice_frequency", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(86400L), false, false, false));
        configItems.put("safe_layout_view_lancet_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        // BOOLEAN FALSE with true for the third and fourth arguments. safeview_task_downgrade
        // below shares this combination.
        configItems.put(
                "safe_view_init_delay",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false)
        );
        configItems.put(
                "safe_view_npth_settings",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "safeview_task_downgrade",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false)
        );
        configItems.put("same_video_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "sami_audio_monitor",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "sami_enable_limiter_make_up",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "sami_enable_tracker_print",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // The sami_ FLOAT defaults follow. This one is 0.0f, the next is 100.0f, and the
        // sami_test_float entry is -0.999f. Each is boxed with Float.valueOf to match the FLOAT
        // tag.
        configItems.put(
                "sami_left_right_diff_threshold",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false)
        );
        configItems.put(
                "sami_max_lra",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(100.0f), true, false, false)
        );
        configItems.put(
                "sami_test_bool",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // A negative FLOAT default is allowed, since the value goes into the ConfigItem unchanged.
        configItems.put(
                "sami_test_float",
                new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(-0.999f), true, false, false)
        );
        // A negative INT default, -999, is boxed and stored as is.
        configItems.put("sami_test_int", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-999), true, false, false));
        // The STRING default is the literal shown, spaces included, and is not null.
        configItems.put(
                "sami_test_string",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "sami_test_string default", true, false, false)
        );
        // Another STRING entry. Its default is the literal shown and does not repeat its key.
        configItems.put(
                "sami_test_string4",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "test_default2", true, false, false)
        );
        configItems.put(
                "sami_tiga_ab_all",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put("sami_tiga_ab_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // INT default 100. The key is kept exactly as written, because any lookup has to match it
        // character for character.
        configItems.put("sami_ttplayer_trachker_interval", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(100), true, false, false));
        // This starts a run of BOOLEAN entries that default to TRUE and pass false for all three
        // flags.
        configItems.put(
                "samsung_et_leak_opt",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "samsung_finder_search_tiktok",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "samsung_page_qip_support_mock_setting",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "sandbox_3rd_net_add_dfid_config",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "sandbox_3rd_net_add_downloader_dfid",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "sandbox_add_dfid_in_forest",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        // The sandbox_ OBJECT entries that follow all default to null with all-false flags.
        configItems.put(
                "sandbox_app2app_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "sandbox_app2app_skip_list",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "sandbox_app2app_validate_switch",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "sandbox_hard_block_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "sandbox_payload_sampling_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        // STRING_ARRAY with a null default and all-false flags, matching the sandbox_ OBJECT
        // entries above.
        configItems.put(
                "sandbox_report_validation_error_config",
                new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, (Object) null, false, false, false)
        );
        // The STRING default is the literal "default". It is an ordinary value, not a null
        // default.
        configItems.put(
                "sandbox_rules_experiment_group",
                new ConfigItem(SaveConfigType$ConfigType.STRING, "default", true, false, false)
        );
        // The two sandbox_sdk INT entries default to 0 and 1 respectively, with identical flags.
        configItems.put("sandbox_sdk_enable", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sandbox_sdk_launch_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("save_avatar_when_fetch_success", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("save_draft_in_wave_excluding_post", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "save_local_no_water_mark_after_publish_strategy",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "save_login_info_popup_frequency",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        // BOOLEAN defaulting to TRUE with true as the third argument, while its save_ neighbours
        // default to FALSE or 0.
        configItems.put(
                "save_multi_image_file_enter_post_page",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put(
                "save_no_watermark_video_after_check_mock_timeout",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put("sbp_not_login_disable_guess_search", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("sbp_visual_search_banner_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // BOOLEAN FALSE with true for the third and fourth arguments. The INT entry
        // scalpel_runnable_V1 that follows passes true, false, false.
        configItems.put(
                "scalpel_init",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false)
        );
        // The key contains an upper-case V, and String equality is case-sensitive, so lookups must
        // use the same case.
        configItems.put("scalpel_runnable_V1", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put(
                "scan_effect_qr_sticker_fix_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        // INT 0 with true for the third and fourth arguments, like several saf_ scene keys in the
        // first method.
        configItems.put(
                "scene_fix_navigationscene_result_missing_issue",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false)
        );
        configItems.put(
                "scene_loudness_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "schedule_work_manager_x_mins_later",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false)
        );
        configItems.put(
                "screen_receiver_async_execute",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "screen_receiver_execute_immediately",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "screen_shot_event_ref",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // LONG default 5000L with all-false flags.
        configItems.put("screen_time_sdk_timer_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(5000L), false, false, false));
        configItems.put(
                "screenshot_feedback_settings",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        configItems.put(
                "screenshot_search_entrance_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        // INT default 5. The screenshot_search INT entries below default to 0 and 1.
        configItems.put("screenshot_search_entrance_showing_duration", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(5), true, false, false));
        configItems.put(
                "screenshot_search_feedback_enabled",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put("screenshot_search_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("screenshot_search_tips_max_show", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("scroll_bg_task_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("scroll_comment_prebind_boost_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("scroll_switch_helper_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The two sdk_abmock entries both default to INT 10 with all three flags false.
        configItems.put("sdk_abmock_error_report_sample", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(10), false, false, false));
        configItems.put("sdk_abmock_monitor_sample", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(10), false, false, false));
        configItems.put("sdp_add_to_music_dsp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false));
        // INT default 3 with all-false flags.
        configItems.put(
                "sdp_bulletin_board_display_max_times",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(3), false, false, false)
        );
        // The two sdui OBJECT entries default to null with all flags false.
        configItems.put("sdui_enable_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false));
        configItems.put("sdui_meta_info_mapping", new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false));
        configItems.put(
                "sea_latam_logistic_new_promotion_rollback",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false)
        );
        configItems.put(
                "sea_live_bag_icon_education_bubble",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        // The STRING default is a long literal with percent-encoded parts. It is stored verbatim,
        // and nothing here decodes, validates or splits it. All three flags are false.
        configItems.put(
                "sea_live_billboard_click_schema",
                new ConfigItem(
                        SaveConfigType$ConfigType.STRING,
                        "aweme://ec/sea_billboard_template?data=%7B%7D&lynx_url=aweme%3A%2F%2Flynxview%3Fcontainer_bg_color%3D00000000%26use_new_container%3D1%26enable_lynx_config%3D1%26enable_mts_module%3D1%26popup_key%3Dbillboard%26url%3Dhttps%253A%252F%252Fgecko-source.cdn.example%252Fobj%252Fgurd-source-sg%252Fapp%252Ffe%252Flive%252Fapp_gecc_live_billboard%252Fpages%252Fbillboard-template-list%252Ftemplate.js%26show_mask%3D0",
                        false,
                        false,
                        false
                )
        );
        // This STRING default is also a verbatim literal with percent-encoded parts, registered
        // under its own key with all-false flags.
        configItems.put(
                "sea_live_billboard_show_case_schema",
                new ConfigItem(
                        SaveConfigType$ConfigType.STRING,
                        "aweme://lynxview?use_new_container=1&enable_lynx_config=1&enable_mts_module=1&url=https%3A%2F%2Fgecko-source.cdn.example%2Fobj%2Fgurd-source-sg%2Fapp%2Ffe%2Flive%2Fapp_gecc_live_billboard%2Fpages%2Fbillboard-showcase%2Ftemplate.js",
                        false,
                        false,
                        false
                )
        );
        configItems.put(
                "sea_live_billboards_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "sea_live_lynx_container",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false)
        );
        // The sea_live_lynx BOOLEAN entries here default to TRUE with true as the third argument.
        // sea_live_billboards_enable and sea_live_lynx_track_params_sync default to TRUE with all
        // flags false.
        configItems.put(
                "sea_live_lynx_destroy_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put(
                "sea_live_lynx_enable",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        configItems.put(
                "sea_live_lynx_pin_card_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "sea_live_lynx_pin_card_gecko_preload_switch_android",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false)
        );
        // INT default 1 with true, false, false.
        configItems.put(
                "sea_live_lynx_pin_card_reuse_type",
                new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false)
        );
        configItems.put(
                "sea_live_lynx_track_params_sync",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "sea_live_pin_card_duration_rules",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        // BOOLEAN TRUE with all three flags false, while the sea_live OBJECT entries on either
        // side pass true as the third argument.
        configItems.put(
                "sea_live_pin_card_request_fix",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false)
        );
        configItems.put(
                "sea_live_preview_lynx_pin_card_config",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
        configItems.put(
                "sea_live_promotion_enhancement_switch",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        configItems.put(
                "sea_osp_disable_retention_config",
                new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false)
        );
        // This is the last put in the method. The method returns nothing, and its only effect is
        // the set of entries it has added to or replaced in the map.
        configItems.put(
                "sea_pdp_review_gallery_optimize",
                new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false)
        );
    }
}
