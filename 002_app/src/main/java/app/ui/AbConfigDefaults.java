/*
 * Builds two static lookup tables from config key to a ConfigItem, each holding a value-type tag
 * and a default value. Both are filled once, when the class is first initialized. The static block
 * writes 168 entries straight into configItems, then calls four register methods that add the
 * alphabetically last main keys. It then calls ten register methods that write only
 * secondaryConfigItems. Every key written to secondaryConfigItems is also written to configItems
 * with the same type and default. All entries in both maps pass the same trailing flags, true,
 * false, true; only the key, type tag and default vary.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Default ab-config items keyed by config name, kept in two maps:
 *   configItems          — full set of keys
 *   secondaryConfigItems — a subset of the same keys with the same defaults
 */
public final class AbConfigDefaults {

    /**
     * Holds 182 entries once initialization ends: 168 from the inline puts, plus 11, 1, 1 and 1
     * from the four main register methods. The reference is final, but the HashMap behind it can
     * still be written, so a later put or register call changes what every reader of this field
     * sees. A get for a key that was never registered returns null rather than a ConfigItem, so
     * callers must treat absence separately from an OBJECT item whose default is null.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();
    /**
     * Holds 114 entries once initialization ends. The other 68 keys, such as
     * visual_search_enable_aab or the ve_plugin entries, have no entry here. For example,
     * secondaryConfigItems.get("visual_search_enable_aab") returns null, while configItems.get
     * with the same key returns an INT item with default 0. When adding a key here, add an entry
     * with the same arguments to configItems as well, or the subset relation stops holding.
     */
    public static final Map<String, ConfigItem> secondaryConfigItems = new HashMap<>();

    static {
        // Main bucket
        configItems.put("3p_deprecation_test_experiment_5_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // The inline entries run in alphabetical key order, from
        // 3p_deprecation_test_experiment_5_android to upgrade_phone_hint_helper_android. Keys that
        // sort after that are added by the register methods called below. During initialization
        // each key is put once per map, so no put in this block replaces an earlier one, and the
        // final contents do not depend on the order of the calls.
        configItems.put("3p_login_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // The default here is 2, not 0. registerAccountConfigs repeats the same INT 2 for the
        // secondary map, so a change to this default has to be made in both places to keep the two
        // maps equal.
        configItems.put("account_after_login_refactor_android", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, true));
        configItems.put("account_disable_switch_account_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("account_history_login_optimization_android", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("account_login_button_color", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // OBJECT items in both maps always carry null as their default. A reader that falls back
        // on the default therefore receives null and has to supply its own value.
        configItems.put("account_login_signup_unification_experiment_new", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("account_long_term_holdout_2025", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("account_sms_signup_alternative_channels_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("account_sms_signup_alternative_channels_android_new", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("account_token_unification_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // BOOLEAN items carry a boolean literal as their default, boxed to Boolean when passed in.
        // Most default to false, but a few default to true, such as enable_swipe_up_guide_gid,
        // hybrid_test_experiment_boolean and interest_nav_title_rotation_fix. Falling back to the
        // default therefore does not mean false for every flag.
        configItems.put("af_deferred_deeplink_saf_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("align_device_consent_behavior", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("authorize_process_platform", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("autologin_multi_account_recovery", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("c2pa_compress_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("change_term_for_eu_email", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("channel_auth_hybrid_all_push_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("check_popup_on_nuj_flow_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("ckresources_fail_when_ve_effect_not_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("consent_single_activity_ug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("consentbox_userlogin_experiment_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("content_language_rtl_alignment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("deeplink_pass_through_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("deeplink_search_single_activity", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // INT 2 again, and registerLoginAndDeeplinkConfigs puts the same value into the secondary
        // map. Most INT items default to 0; the exceptions are a handful of 1s, 2s and -1s, so
        // check the literal before assuming zero.
        configItems.put("delay_interest_selection_cancel", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, true));
        configItems.put("deprecation_enhancement_experiment_android_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_camera_biz_preload_cfg_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_custom_preload_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("df_plugin_preload_strategy_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_preload_unify_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("df_rtc_preload_cfg_exp_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_search_preload_cfg_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("df_ve_preload_cfg_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("disable_deeplink_by_gp_referral", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("disable_got_in_passkey", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // The default is 1. The secondary copy of this key is written by registerEcTabConfig, a
        // method that puts only this one key.
        configItems.put("ec_tab_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("enable_avoid_component_and_widgets_leakage_due_to_strong_reference", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_consent_collector_standardize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_consent_update_source", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_consentbox_userlogin_enforcement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_device_consent_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_n_swipes", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_ocl_region_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Defaults to true and exists only in configItems. No secondary method writes it, so it is
        // among the 68 keys that secondaryConfigItems.get returns null for.
        configItems.put("enable_swipe_up_guide_gid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("enable_track_show_homepage_tab_after_launch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_uc_compliance_handler", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_uc_popup_host_activity_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_uc_processor_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ep_model_fetch_report_plugin_not_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("expanded_list_footer_height_stabilizer_killswitch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // This INT default is -1 rather than 0. registerConsentAndEnableConfigs writes the same -1
        // into the secondary map.
        configItems.put("feed_cache_expire_time_cdid", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        configItems.put("feed_plugin_progress_bar_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("fix_consent_box_not_show_in_restart", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("fix_is_foldable_bottom_btn", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("fix_on_render_ready_not_call_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("forbid_pre_render_after_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("force_email_verification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("gecko_download_resume", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("gecko_new_user_downgrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("gecko_new_user_downgrade_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("guest_mode_finish_after_signup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("guide_out_push_ug_new_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("hot_launch_post_app_launch_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The default is true, and it is copied unchanged by registerGeckoAndHybridTestConfigs.
        // The neighbouring hybrid_test_experiment_custom_1 and custom_2 keys stay main-only, while
        // custom_3 is copied.
        configItems.put("hybrid_test_experiment_boolean", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("hybrid_test_experiment_custom_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("hybrid_test_experiment_custom_2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("hybrid_test_experiment_custom_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // An INT default of -1, matched in the secondary map. hybrid_test_experiment_int_array on
        // the next line uses the OBJECT tag, not an array tag.
        configItems.put("hybrid_test_experiment_int", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        configItems.put("hybrid_test_experiment_int_array", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // A STRING item whose default is the literal "default".
        // hybrid_test_experiment_string_array below uses the STRING_ARRAY tag with a null default,
        // like the OBJECT entries.
        configItems.put("hybrid_test_experiment_string", new ConfigItem(SaveConfigType.ConfigType.STRING, "default", true, false, true));
        configItems.put("hybrid_test_experiment_string_array", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, true));
        // Of the three hybrid_uneven_test_experiment keys, only the interest_select one is copied
        // to the secondary map. The login and swipe_up keys, and the two hybridab keys after them
        // except hybridab_pe_consent_page_test, exist only here.
        configItems.put("hybrid_uneven_test_experiment_interest_select", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybrid_uneven_test_experiment_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybrid_uneven_test_experiment_swipe_up", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybridab_fe_swipe_up_test", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybridab_low_device_carry_interest", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybridab_pe_consent_page_test", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("inc_new_user_activity_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("incentive_gecko_ak_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("incentive_gecko_channel_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // STRING items in this block pass string literals as defaults, unlike the null default of
        // the STRING_ARRAY entry above. None of the incentive_ keys is copied to the secondary
        // map.
        configItems.put("incentive_gecko_host_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, true));
        configItems.put("incentive_gecko_prefix_path_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, true));
        configItems.put("incentive_h5_page_host_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://inapp.example", true, false, true));
        configItems.put("incentive_page_create_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("intelligent_push_guide_popup", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("interest_nav_title_rotation_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("interest_single_line", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("interest_single_line_two_column", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("kmp_exception_report_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("kr_nuj_consent_ui_opt_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("login_assurance_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("login_panel_compose_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("lynxsuit_compress_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("lyrax_so_aab_plugin_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("lyrax_so_route_plugin_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("mb_feed_cache_strategy_cdid", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("need_sms_consent_during_sign_in", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("new_user_feed_swipe_up_guide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("new_user_feed_swipe_up_guide_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("new_user_first_launch_ab_defaults", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("new_user_popup_reverse", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("new_user_report_to_slardar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuf_dynamic_arrangement", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuf_refresh_feed_at_interest_submit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuf_signal_marker_kmp_full_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("nuf_signal_marker_kmp_full_reverify", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("nuj_auto_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("nuj_consent_fold_adapt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        // Defaults to 1. The same INT 1 is written for this key by registerNujConfigs.
        configItems.put("nuj_deeplink_fallback_type", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("nuj_deeplink_saf", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuj_force_flush_applog_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuj_interest_select_skip_request", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuj_push_hint", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("nuj_revamp_header_orientation_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("nuj_simplify", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("pad_fallback_framework_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("player_cold_start_cache_expire_time_from_mb_cdid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // Defaults to 1. registerPushPermissionConfigs copies the same INT 1.
        configItems.put("pre_request_interest", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("preloader_playback_speed_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("preloader_weak_network_precise_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("prevent_duplicate_age_gate_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("prevent_duplicate_age_gate_switch_for_common_method", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("profile_tab_double_tap_switch_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("push_auth_hybrid_reverse_features", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("push_permission_popup_again_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("push_permission_popup_experience_protection", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("push_permission_popup_scene_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("push_permission_popup_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // One of the push_permission keys with a true default. registerPushPermissionConfigs keeps
        // it true in the secondary map.
        configItems.put("push_permission_popup_with_guide_mask", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("remove_age_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("remove_create_password_in_nuj", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("remove_deeplink_again_in_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("remove_got_from_fyp_16vv_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("remove_nuj_push_popup_background", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("search_aab_install_async_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("search_top1_enable_aab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("second_nuj_fragment_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("share_feed_insert_async", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("share_feed_insert_precise_reverse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("share_feed_insert_precise_reverse_reengagement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("shortcut_entry_for_feed_refresh_dnu", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("signup_login_activity_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("signup_panel_orientation_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("simplify_age_input_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("skylight_fixed_entrances_delay_mount", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("social_auth_popup_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // sotl_auto_login_mode and sotl_no_login_panel_style both default to -1. The two sotl_mock
        // keys between them default to 0.
        configItems.put("sotl_auto_login_mode", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        // The LONG default is Long.MIN_VALUE, the smallest long. Arithmetic on it can wrap:
        // Long.MIN_VALUE - 1 becomes Long.MAX_VALUE, and Math.abs(Long.MIN_VALUE) is still
        // Long.MIN_VALUE. A reader that derives a delay from this default before checking it would
        // see such values.
        configItems.put("sotl_auto_login_wait_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.MIN_VALUE, true, false, true));
        configItems.put("sotl_mock_panel_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("sotl_mock_token_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("sotl_no_login_panel_style", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        configItems.put("swipeup_in_shoptab_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("switch_account_gesture", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("switch_account_v2_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("tab_fcp_config_nuj_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("token_guard_sign_all_post_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The default is written as the long literal -1L, so the boxed value is a Long, in line
        // with the LONG tag. INT entries use plain int literals instead.
        configItems.put("uc_retry_time", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, true, false, true));
        configItems.put("ug_disable_set_deeplink_value", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ug_incentive_gecko_channel_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("ug_incentive_js_logic_module_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("ug_nvv_feed_monitor_phase3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        configItems.put("ug_share_swipe_up_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("ui_style_alignment_interest_age_gate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("unify_interest_selection_age_gate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("updated_agegate_ui_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        // The last inline key alphabetically. Every main key that sorts after it is added by the
        // four register methods called next.
        configItems.put("upgrade_phone_hint_helper_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));

        // Remaining main bucket keys
        registerVePluginConfigs();
        // These calls write only configItems and cover the keys from use_share_one_tap_login_panel
        // through xtoken_safe_save_config_android. Together with the inline puts, they complete
        // the main map's alphabetical run.
        registerVisualSearchConfig();
        registerWeakenLoginConfig();
        registerXtokenConfig();

        // Secondary bucket
        registerAccountConfigs();
        // The secondary calls write only secondaryConfigItems. Their call order follows the
        // alphabetical ranges they cover, from registerAccountConfigs starting at
        // 3p_login_optimization to registerUgShareSwipeConfigs ending at
        // xtoken_safe_save_config_android. No method here writes both maps, so running the
        // secondary calls before the main ones would leave both maps the same.
        registerLoginAndDeeplinkConfigs();
        registerEcTabConfig();
        registerConsentAndEnableConfigs();
        registerGeckoAndHybridTestConfigs();
        registerNujConfigs();
        registerPushPermissionConfigs();
        // Called after registerPushPermissionConfigs even though it is declared earlier in the
        // file. Only this call order follows the key order, and since no key repeats within a map,
        // it still does not change the contents.
        registerSotlAndShareConfigs();
        registerUgIncentiveConfigs();
        registerUgShareSwipeConfigs();
    }

    // --- Main bucket: share login panel and VE plugin ---

    public static void registerVePluginConfigs() {
        // Public and static, so any caller can run it again after initialization. The first
        // outside call still triggers the static block before this body runs. A repeat call puts
        // new ConfigItem instances under the same eleven keys, replacing the old ones without
        // changing the map's size. use_share_one_tap_login_panel is the only key here that the
        // secondary map also holds, written by registerUgShareSwipeConfigs.
        configItems.put("use_share_one_tap_login_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_effect_so_aab_plugin", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_effect_so_aab_plugin_preload_after_feed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // This key and ve_plugin_scene_remove_page_dependent_on_ve_when_restore below are the only
        // INT entries in this method; both default to 1.
        configItems.put("ve_plugin_back_to_home_if_ve_gate_passed", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        configItems.put("ve_plugin_exception_path_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_force_crash_on_ensure_failure", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_plus_enable_show_toast", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_preload_download", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("ve_plugin_preload_download_by_camera_team", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The only BOOLEAN in this method that defaults to true.
        configItems.put("ve_plugin_preload_so_on_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("ve_plugin_scene_remove_page_dependent_on_ve_when_restore", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
    }

    /**
     * Adds one key, which exists only in configItems. No secondary method writes
     * visual_search_enable_aab.
     */
    public static void registerVisualSearchConfig() {
        configItems.put("visual_search_enable_aab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * registerUgShareSwipeConfigs writes this key, with the same INT type and 0 default, into the
     * secondary map. A default change has to be made in both methods.
     */
    public static void registerWeakenLoginConfig() {
        configItems.put("weaken_3p_login_methods", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * An OBJECT item with a null default. It is the last key alphabetically in both maps, and its
     * secondary copy comes from registerUgShareSwipeConfigs.
     */
    public static void registerXtokenConfig() {
        configItems.put("xtoken_safe_save_config_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }

    // --- Secondary bucket ---

    public static void registerAccountConfigs() {
        // Covers the secondary keys from 3p_login_optimization to authorize_process_platform. It
        // skips the main-only keys in that range: 3p_deprecation_test_experiment_5_android,
        // account_login_signup_unification_experiment_new and account_long_term_holdout_2025.
        secondaryConfigItems.put("3p_login_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Keeps the INT 2 default that the inline main entry uses for this key.
        secondaryConfigItems.put("account_after_login_refactor_android", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, true));
        secondaryConfigItems.put("account_disable_switch_account_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("account_history_login_optimization_android", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigItems.put("account_login_button_color", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("account_sms_signup_alternative_channels_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("account_sms_signup_alternative_channels_android_new", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("account_token_unification_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("af_deferred_deeplink_saf_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("align_device_consent_behavior", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("authorize_process_platform", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }

    /**
     * Covers an alphabetical run from share_feed_insert_async to switch_account_v2_new, including
     * the signup, social, sotl and swipeup keys. shortcut_entry_for_feed_refresh_dnu,
     * simplify_age_input_v2, skylight_fixed_entrances_delay_mount and switch_account_gesture fall
     * inside that run but stay main-only.
     */
    public static void registerSotlAndShareConfigs() {
        secondaryConfigItems.put("share_feed_insert_async", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("share_feed_insert_precise_reverse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("share_feed_insert_precise_reverse_reengagement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("signup_login_activity_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("signup_panel_orientation_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("social_auth_popup_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("sotl_auto_login_mode", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        // Keeps the Long.MIN_VALUE default, so the same overflow rules apply to a reader of either
        // map.
        secondaryConfigItems.put("sotl_auto_login_wait_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, Long.MIN_VALUE, true, false, true));
        secondaryConfigItems.put("sotl_mock_panel_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("sotl_mock_token_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("sotl_no_login_panel_style", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        secondaryConfigItems.put("swipeup_in_shoptab_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("switch_account_v2_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * Covers uc_retry_time through ug_nvv_feed_monitor_phase3, all five of which the inline main
     * block also holds. uc_retry_time keeps its LONG -1L default here.
     */
    public static void registerUgIncentiveConfigs() {
        secondaryConfigItems.put("uc_retry_time", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, true, false, true));
        secondaryConfigItems.put("ug_disable_set_deeplink_value", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("ug_incentive_gecko_channel_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("ug_incentive_js_logic_module_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("ug_nvv_feed_monitor_phase3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }

    /**
     * The last secondary range, ug_share_swipe_up_type to xtoken_safe_save_config_android.
     * ui_style_alignment_interest_age_gate, unify_interest_selection_age_gate,
     * updated_agegate_ui_android, the ve_ keys and visual_search_enable_aab are skipped. Its last
     * three keys reach configItems through three separate main register methods.
     */
    public static void registerUgShareSwipeConfigs() {
        secondaryConfigItems.put("ug_share_swipe_up_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("upgrade_phone_hint_helper_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("use_share_one_tap_login_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("weaken_3p_login_methods", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("xtoken_safe_save_config_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }

    /**
     * Covers change_term_for_eu_email through disable_got_in_passkey. It skips main-only keys
     * inside that range, such as ckresources_fail_when_ve_effect_not_ready,
     * deeplink_pass_through_config, deeplink_search_single_activity and the df_ preload keys.
     */
    public static void registerLoginAndDeeplinkConfigs() {
        secondaryConfigItems.put("change_term_for_eu_email", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("channel_auth_hybrid_all_push_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("check_popup_on_nuj_flow_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("consent_single_activity_ug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("consentbox_userlogin_experiment_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("content_language_rtl_alignment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Keeps the INT 2 default used by the inline main entry.
        secondaryConfigItems.put("delay_interest_selection_cancel", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, true));
        secondaryConfigItems.put("deprecation_enhancement_experiment_android_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("disable_deeplink_by_gp_referral", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("disable_got_in_passkey", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * Puts only ec_tab_enable, with the same INT 1 default as the main entry. It is the only
     * secondary key that sorts between disable_got_in_passkey and
     * enable_avoid_component_and_widgets_leakage_due_to_strong_reference.
     */
    public static void registerEcTabConfig() {
        secondaryConfigItems.put("ec_tab_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
    }

    /**
     * Covers enable_avoid_component_and_widgets_leakage_due_to_strong_reference through
     * fix_is_foldable_bottom_btn. It skips the main-only keys enable_swipe_up_guide_gid,
     * enable_track_show_homepage_tab_after_launch, ep_model_fetch_report_plugin_not_ready and
     * feed_plugin_progress_bar_enable.
     */
    public static void registerConsentAndEnableConfigs() {
        secondaryConfigItems.put("enable_avoid_component_and_widgets_leakage_due_to_strong_reference", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_consent_collector_standardize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_consent_update_source", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_consentbox_userlogin_enforcement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_device_consent_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_n_swipes", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_ocl_region_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("enable_uc_compliance_handler", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_uc_popup_host_activity_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("enable_uc_processor_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("expanded_list_footer_height_stabilizer_killswitch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Keeps the INT -1 default of the main entry.
        secondaryConfigItems.put("feed_cache_expire_time_cdid", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        secondaryConfigItems.put("fix_consent_box_not_show_in_restart", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("fix_is_foldable_bottom_btn", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
    }

    /**
     * Covers forbid_pre_render_after_nuj through kmp_exception_report_switch. It skips
     * hybrid_test_experiment_custom_1 and custom_2, the login and swipe_up uneven test keys, two
     * of the hybridab keys, and all incentive_ and interest_ keys.
     */
    public static void registerGeckoAndHybridTestConfigs() {
        secondaryConfigItems.put("forbid_pre_render_after_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("force_email_verification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("gecko_download_resume", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("gecko_new_user_downgrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("gecko_new_user_downgrade_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("guest_mode_finish_after_signup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("guide_out_push_ug_new_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("hot_launch_post_app_launch_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // Keeps the true default, one of the few BOOLEAN items in this map that is not false.
        secondaryConfigItems.put("hybrid_test_experiment_boolean", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigItems.put("hybrid_test_experiment_custom_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("hybrid_test_experiment_int", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        secondaryConfigItems.put("hybrid_test_experiment_int_array", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("hybrid_test_experiment_string", new ConfigItem(SaveConfigType.ConfigType.STRING, "default", true, false, true));
        secondaryConfigItems.put("hybrid_test_experiment_string_array", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, true));
        secondaryConfigItems.put("hybrid_uneven_test_experiment_interest_select", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("hybridab_pe_consent_page_test", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("inc_new_user_activity_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("intelligent_push_guide_popup", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("kmp_exception_report_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * Covers login_assurance_region_config through nuj_simplify. It skips the lynxsuit and lyrax
     * keys, new_user_feed_swipe_up_guide_v2, both nuf_signal_marker keys and
     * nuj_consent_fold_adapt, which stay main-only.
     */
    public static void registerNujConfigs() {
        secondaryConfigItems.put("login_assurance_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("login_panel_compose_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("mb_feed_cache_strategy_cdid", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("need_sms_consent_during_sign_in", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("new_user_feed_swipe_up_guide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("new_user_first_launch_ab_defaults", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("new_user_popup_reverse", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("new_user_report_to_slardar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuf_dynamic_arrangement", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuf_refresh_feed_at_interest_submit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuj_auto_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("nuj_deeplink_fallback_type", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigItems.put("nuj_deeplink_saf", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuj_force_flush_applog_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuj_interest_select_skip_request", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuj_push_hint", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("nuj_revamp_header_orientation_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigItems.put("nuj_simplify", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }

    /**
     * Covers pad_fallback_framework_enable through remove_got_from_fyp_16vv_android: 17 keys from
     * a main range of 18. profile_tab_double_tap_switch_config is the one it skips.
     */
    public static void registerPushPermissionConfigs() {
        secondaryConfigItems.put("pad_fallback_framework_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigItems.put("player_cold_start_cache_expire_time_from_mb_cdid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("pre_request_interest", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigItems.put("preloader_playback_speed_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("preloader_weak_network_precise_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("prevent_duplicate_age_gate_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("prevent_duplicate_age_gate_switch_for_common_method", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("push_auth_hybrid_reverse_features", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("push_permission_popup_again_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("push_permission_popup_experience_protection", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("push_permission_popup_scene_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigItems.put("push_permission_popup_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("push_permission_popup_with_guide_mask", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigItems.put("remove_age_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigItems.put("remove_create_password_in_nuj", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigItems.put("remove_deeplink_again_in_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // Keeps the true default. remove_nuj_push_popup_background sorts after this key and is not
        // copied, so the range ends here.
        secondaryConfigItems.put("remove_got_from_fyp_16vv_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
    }
}
