/*
 * Builds a lookup table from AB config key strings to ConfigItem entries, each pairing a
 * SaveConfigType$ConfigType tag with a default value and three boolean flags. The table is one
 * public static HashMap, and the two register methods only write to it; nothing here reads it
 * back, so a caller sees only what the methods already run have put in. Each method is a flat run
 * of put calls with no branching, and the keys run in ascending string order from the first method
 * into the second. Calling a method again replaces each of its entries with a new ConfigItem
 * instead of adding a second copy.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Grouped registration for AB config entries.
 */
public final class AbConfigRegistry {
    /**
     * Shared by both register methods and filled only through their put calls. It starts empty, so
     * a get before either method has run returns null for every key. With HashMap's default
     * capacity of 16 and load factor 0.75, the 200 puts below cross the resize thresholds 12, 24,
     * 48, 96 and 192 in turn, leaving 512 buckets once both methods have run.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 entries, with keys running from pipo_pa_rtc_callback_fix_fail to
     * pipo_tts_sync_trade_collec_info. Its keys and those of registerPlayerConfigs do not overlap,
     * so the two methods can be called in either order and the final map is the same. Only the
     * BOOLEAN, OBJECT, INT and STRING tags appear here. Every entry passes false, false, false as
     * its trailing flags, except pipo_stella_perf.
     */
    public static void registerPaymentConfigs() {
        // The constructor takes the type tag first and the default second, and the literal kind
        // must match the tag: here a boolean for BOOLEAN. A key string is the only link between a
        // lookup and its entry, so renaming a key also changes the string every reader must pass
        // to get.
        configItems.put("pipo_pa_rtc_callback_fix_fail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This BOOLEAN default is true, while the entry above defaults to false. Defaults are set
        // key by key, so the tag alone never decides the starting value.
        configItems.put("pipo_pa_session_expired_handler_ignore_scene_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_param_check_upload_checked_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_param_check_v2_root_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // OBJECT entries pass null as the default, so this table supplies no starting value for
        // them. Every OBJECT entry in both methods does the same, which means a reader cannot tell
        // two OBJECT keys apart by their defaults.
        configItems.put("pipo_params_check_upload_raw_json_str", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_params_check_v2_ttls_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_params_check_v2_tts_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_pay_remaining_status_polling_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_payment_check_pattern_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_payment_display_sub_icon_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_payment_enable_vn_balance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A plain BOOLEAN with a false default and all flags false. It is the most common shape of
        // entry in this method and a template for adding a new switch.
        configItems.put("pipo_payment_event_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_payment_method_icon_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_payment_promotion_event_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_payment_promotion_tenure_param", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_payment_status_polling_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_pin_manage_vc_connect", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_plugin_auto_turn_off_webcast_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_plugin_register_opt_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_prefetch_event_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_probe_domain_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_probe_fallback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_probe_observer_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_probe_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_qr_code_transfer_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_request_configuration_add_app_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // First INT entry. The default is the int literal 0, which matches the INT tag. Each
        // numeric entry in the file writes its literal in the kind its tag names.
        configItems.put("pipo_riskinfo_locale_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("pipo_schema_handled_by_server_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_schema_settings_queries_items", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_sdk_monitor_online_test_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_secure_fix_setting_new", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_security_jsb_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_security_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_select_contact_jsb_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_smart_check_unable_list_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_standalone_container_close_prev", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_standalone_container_loading_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The only entry in this method whose first trailing flag is true; the other two flags
        // stay false. Whatever that flag does is decided inside ConfigItem. A new entry should
        // copy this shape only when the same flag value is wanted.
        configItems.put("pipo_stella_perf", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pipo_stella_with_third", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_stellar_event_track_report_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A non-zero INT default of 10000, passed through unchanged. No scaling happens in this
        // table, so whatever unit the number stands for is fixed by the code that reads this key.
        configItems.put("pipo_stellar_lottie_timeout_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 10000, false, false, false));
        configItems.put("pipo_stellar_page_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttls_checkout_braintree_paypal_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttls_checkout_braintree_venmo_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttls_enable_collection_gps_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_ttls_handle_biz_destroyed_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttls_inline_error_optimize_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_ttls_osp_checkout_bind_to_pay_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttls_payment_option_button_image_preload_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_ttls_query_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttls_security_sdk_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttpay_extra_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttpay_landing_back_enable_operation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_ttpay_landing_lottie_small_screen_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttpay_onboarding_close_activity_immediate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_ttpay_openca_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttpay_portal_probe_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_ttpay_recharge_crash_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_ttpay_security_sdk_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttpay_show_tooltip_option", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_ttpay_welcome_page_sheet_theme_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_add_btm", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_add_card_risk_control_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_bidding_bind_not_pay_default_select", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_bind_poll_close_top_activity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_bonus_promotion", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_cashier_bnpl_activation_exception_ux", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_cashier_bnpl_bnpl_refresh_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_cashier_common_fallback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_cashier_credit_block_cci", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_cashier_enable_se_code_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_cashier_payment_agreement_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_cashier_probe_integration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_cashier_save_checkbox_retain_state_on_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_cashier_tea_source", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_cashier_us_doublepay_direct_paymiddle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_cashier_wallet_bind_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_disable_failed_label", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_eu_bnpl_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_fix_cashier_ccdc_first", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_fix_hybrid_default_selection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_fix_osp_hybrid_recommend_payment_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The only STRING entry in this method. Its default is a String literal rather than null,
        // unlike the OBJECT entries around it.
        configItems.put("pipo_tts_google_pay_allowed_methods", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("pipo_tts_installment_rec_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_intercept_create_order_verify_choose_save", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_intercept_paypal_not_save_when_sns_order", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_tts_osp_blik_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_osp_ccdc_direct_pay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_osp_ccdc_select_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_osp_ccdc_select_style_one_step_checkout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_osp_cci_direct_pay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_osp_direct_pay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_osp_viewall_direct_pay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_tts_payment_method_form", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_payment_result_native_query", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_pix_via_google_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_recommend_target_payment_method", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_sns_bound_ccdc_cvv_update_payment_method", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_tts_sns_bound_cci_cvv_update_payment_method", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // Last key of this method. In sorted order the next key,
        // pipo_tts_us_bnpl_full_release_config, is put by registerPlayerConfigs. A new key that
        // sorts between the two could therefore go in either method without breaking the order.
        configItems.put("pipo_tts_sync_trade_collec_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }

    /**
     * Puts the next 100 entries, from pipo_tts_us_bnpl_full_release_config to
     * player_buffer_data_time, into the same map. They span the pipo_, pitaya_, pk_, play_,
     * playable_, playback_ and player_ prefixes. Besides the tags used earlier, it adds LONG,
     * FLOAT and STRING_ARRAY. Unlike the previous method, many entries here set the first trailing
     * flag to true. Running only this method leaves the map holding only these keys.
     */
    public static void registerPlayerConfigs() {
        // The first key after the previous method's last one in string order, so the ascending
        // order carries on across the two methods. Its shape, OBJECT with a null default and all
        // flags false, matches the earlier pipo_ entries.
        configItems.put("pipo_tts_us_bnpl_full_release_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_uk_homeage_bnpl_parallel_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_us_add_params_into_bill_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_vc_android_half_page_default_layout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_vc_android_minimal_layout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_vc_bio_verify_onresume_check_satisfied", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_vc_error_code_sdk_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // An INT rather than a BOOLEAN, with a default of 1. A reader gets a number from this key,
        // so changing it to a true or false default would also mean changing the tag to BOOLEAN.
        configItems.put("pipo_vc_ocr_verify_recreate_ctx_null_handler", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("pipo_vc_pi_ocr_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_vc_show_toast_when_hybrid_composer_only_for_tester", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_veri_center_analysis_upgrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_verification_jailbroken_or_rooted_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_verification_retention_popup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_verify_bio_candidate_fix_halfpage", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_verify_candidate_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_verify_center_network_legacy_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_verify_center_pin_bio_enroll_close", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pipo_verify_hybrid_jsb_event_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_verify_sdk_hybrid_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_verify_sdk_ios_safety_net", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_verify_sdk_success_toast_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_veritas_model_preload_config_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_veritas_tts_creator_init_models", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pipo_wallet_close_entry_after_enter_tts_creator_register", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_wallet_handle_manage_pin_by_step_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pipo_wallet_remove_bnpl_policy_logic_in_tel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // First entry in this method with the first trailing flag true. The pipo_ entries before
        // it all leave that flag false, while most pitaya_ entries and each player_ entry from
        // here on set it.
        configItems.put("pitaya_ab_settings_psm", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pitaya_business_settings_psm", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pitaya_general_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // FLOAT default 0.0f. The f suffix keeps the literal a float to match the FLOAT tag; 0.0
        // alone would be a double. It is also the first entry with both the first and second flags
        // true. The second flag is true only on entries whose first flag is also true.
        configItems.put("pitaya_http_client_event_sample_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, true, false));
        configItems.put("pitaya_http_client_replace_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pitaya_init_hardware_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pitaya_init_yyjson_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike its pitaya_ neighbours, this INT keeps all three flags false. The first flag
        // varies within one prefix, so it has to be checked per key.
        configItems.put("pitaya_lite_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("pitaya_lite_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // BOOLEAN default false, with the first two flags true. This entry and the four
        // pitaya_pre_init entries after it all use true, true, false for their flags.
        configItems.put("pitaya_pre_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("pitaya_pre_init_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // INT default 3. Among the pitaya_ INT entries this is the only non-zero default; the
        // others default to 0.
        configItems.put("pitaya_pre_init_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, true, false));
        // The only STRING_ARRAY entry in the file. Its default is null, so, as with OBJECT
        // entries, this table gives no starting array.
        configItems.put("pitaya_pre_init_moudule", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, true, false));
        configItems.put("pitaya_pre_init_only_boot_finish_load", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("pitaya_proxy_init_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("pitaya_proxy_init_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pitaya_proxy_init_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pitaya_request_bg_retry_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pitaya_restruct_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("pitaya_settings_update_notification", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // First pk_ entry. In sorted order it falls between the pitaya_ and play_ keys, so new
        // keys with those prefixes keep the run ascending only when placed on the matching side of
        // it.
        configItems.put("pk_allow_client_watermark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("play_button_component_2760", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("play_controller_track_apps_flyer_event_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("play_core_mob_refactor_scene_setting_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("play_event_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("play_music_begin_photo_mode_consumption", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("play_num_switch_second", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // LONG default -1L. The L suffix makes the literal a long to match the LONG tag; -1 alone
        // would be an int. It is one of only two LONG entries in the file.
        configItems.put("play_task_loop_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, false, false, false));
        configItems.put("play_time_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT default 180, stored as given. Like every default here, it is a literal, not a value
        // computed from other keys.
        configItems.put("play_time_threshold_to_trigger_praise_dialog", new ConfigItem(SaveConfigType$ConfigType.INT, 180, false, false, false));
        configItems.put("playable_disable_redirection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("playable_ignore_disallow_intercept", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("playable_optimize_parse_gecko", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("playable_release_when_clear", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("playback_close_strategy_center_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT default 2, with the first flag true. The value is a whole number because the tag is
        // INT. Fractional defaults in this file use FLOAT instead, as in
        // player_abr_bandwidth_param below.
        configItems.put("playback_speed", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("playback_strategy_battery_notify", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("playback_strategy_sliding_notify", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // From here to the end of the method, each player_ entry sets the first flag and leaves
        // the other two false. A new player_ key that leaves that flag false would be the first
        // exception.
        configItems.put("player_ab_backup_dns_type", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("player_ab_block_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_ab_disable_consume_add_media", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("player_ab_main_dns_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_ab_main_dns_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_ab_move_scene_add_resume_play", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("player_abr_4g_max_res_index", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_abr_algo", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // FLOAT default 1.0f. This entry and the two other player_abr_ FLOAT entries, with 9.0f
        // and 2.0f, keep the f suffix so each literal is a float, not a double.
        configItems.put("player_abr_bandwidth_param", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0f, true, false, false));
        configItems.put("player_abr_cs_model", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_abr_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_abr_fixed_level", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_abr_speed_predict_algo", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT 500, the same default as player_abr_time_interval_mill further down. They are
        // separate keys, so changing one default leaves the other at 500.
        configItems.put("player_abr_speed_predict_time_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 500, true, false, false));
        configItems.put("player_abr_stall_penalty_param", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 9.0f, true, false, false));
        configItems.put("player_abr_startup_model", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_abr_switch_penalty_param", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 2.0f, true, false, false));
        configItems.put("player_abr_switch_sensitivity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_abr_time_interval_mill", new ConfigItem(SaveConfigType$ConfigType.INT, 500, true, false, false));
        configItems.put("player_add_first_frame_msg_ahead", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("player_add_medias_async_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_add_medias_in_advance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_add_medias_include_live_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("player_add_medias_redundant_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // INT default -1, while the neighbouring player_add_medias_ INT entries default to 0 or 1.
        // The negative value is stored as written, with no check on its range.
        configItems.put("player_add_medias_split_count", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("player_aweme_to_model_mapping_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("player_background_release_codec_res", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG default 30000L. Without the L the literal would be an int, which no longer matches
        // the LONG tag. 30000 fits in an int as well, so only the suffix decides the literal's
        // type.
        configItems.put("player_background_release_codec_res_countdown_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, true, false, false));
        configItems.put("player_biz_data_center", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("player_biz_formater_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("player_brightness_manager_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("player_buffer_config_data", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("player_buffer_config_data_for_long_video", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("player_buffer_config_portrait", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An INT entry next to the OBJECT entry player_buffer_config_portrait. Each is its own key
        // with its own default, 0 here and null there, and nothing in this table links the two.
        configItems.put("player_buffer_config_portrait_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Last put in the file. After both methods run, the map holds one entry for each distinct
        // key among the 200 puts. A key listed twice would keep only its later ConfigItem and
        // leave the map smaller.
        configItems.put("player_buffer_data_time", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, true, false, false));
    }
}
