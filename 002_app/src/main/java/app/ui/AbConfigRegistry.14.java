/*
 * Fills one shared table that maps config key strings to ConfigItem records, each built from a
 * value type constant, a default value and three boolean flags. The table is a public static map,
 * and two registration methods put entries into it. The two methods' key sets do not overlap, so
 * they can run in either order and neither reads what the other wrote. A lookup made before the
 * method that registers a key has run finds no entry, and HashMap.get returns null for it. Running
 * a method again replaces each of its entries with a new ConfigItem built from the same arguments.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING_ARRAY;

// Registry of AB config keys and their default values.
public final class AbConfigRegistry {
    /**
     * The map starts empty because no static initializer fills it, so it holds entries only after
     * a register method runs. The reference is final but the map is mutable and public, so any
     * code can add, replace or remove entries. HashMap accepts null values, so a key registered
     * with a null default is still present. containsKey tells such a key apart from one never
     * registered, while get returns null for both.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the pine, pip and pipo (bnpl, cashier, checkout) defaults.
    public static void registerPineAndPipoPaymentDefaults() {
        // Each put replaces whatever the key already mapped to, so a second call leaves the same
        // key set with fresh ConfigItem objects. BOOLEAN defaults use the shared Boolean.FALSE and
        // Boolean.TRUE constants. The default argument must be a reference type, since the same
        // position takes Booleans, Strings and null.
        configItems.put("pine_anchor_inner_feed_shown", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("pine_anchor_other_scene_shown", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // An INT entry passes an int literal, which autoboxes to Integer because the constructor's
        // default parameter is a reference type. Here the default is 0, as for most INT keys in
        // the table.
        configItems.put("pine_drama_disable_fix_play_session_events_report", new ConfigItem(INT, 0, true, false, false));
        configItems.put("pine_drama_end_card", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // Every OBJECT entry in both methods passes null as its default. This one passes false as
        // the third flag while most neighbouring pine entries pass true, so that flag is chosen
        // key by key even inside one prefix group.
        configItems.put("pine_drama_feed_banner_inner_freq", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pine_drama_innerfeed_mid_insert_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("pine_drama_ug_comment_top_bar_show_count", new ConfigItem(INT, 0, true, false, false));
        // This is the only LONG entry in the table. The L suffix matters: a bare 86400 would box
        // to Integer rather than Long, so the stored default would no longer match the LONG type
        // constant, and a cast of that value to Long would throw ClassCastException.
        configItems.put("pine_drama_ug_comment_top_bar_show_time_window_sec", new ConfigItem(LONG, 86400L, true, false, false));
        configItems.put("pine_drama_ug_feed_bottom_banner", new ConfigItem(INT, 0, true, false, false));
        // This BOOLEAN defaults to TRUE with the third flag false, unlike the surrounding pine
        // entries that default to FALSE with the flag true. The default value and the flags are
        // independent arguments.
        configItems.put("pine_drama_ug_feed_bottom_banner_funnel", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pine_drama_ug_guide_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("pine_profile_banner_action_param_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the only entry whose fourth constructor flag is true; every other entry in both
        // methods passes false there. Every entry in the table passes false as the fifth flag.
        configItems.put("pinedrama_discover_lynx_cold_start_preload_exp", new ConfigItem(INT, 0, true, true, false));
        // STRING_ARRAY entries default to null, not to an empty array. Like the other STRING_ARRAY
        // keys, this one is present in the map with a null value, so a caller that iterates the
        // returned default without a null check gets a NullPointerException.
        configItems.put("pinedrama_tt_referrer_app_signature_list_settings", new ConfigItem(STRING_ARRAY, null, false, false, false));
        // From the pip keys on, the third flag is true only for these two pip entries and, in the
        // second method, for pipo_disable_quic_switch and pipo_homepage_perf. Every other pipo key
        // passes false.
        configItems.put("pip_not_receive_screen_off_bug_fix", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("pip_one_session", new ConfigItem(INT, 0, true, false, false));
        // This BOOLEAN key and the OBJECT key below with a _v2 suffix are separate map entries
        // with their own type constants and defaults. Changing one leaves the other as it is.
        configItems.put("pipo_android_ccdc_nfc_switch", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_android_ccdc_nfc_switch_v2", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_android_ccdc_ocr_implement_control", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_android_tts_osp_time_cost_optimize", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_auth_login_gecko_channel_map", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_auth_login_host_allowlist", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("pipo_auto_fill_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_bio_verify_fallback_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_biometry_config", new ConfigItem(OBJECT, null, false, false, false));
        // Keys are put in ascending string order across the whole table, and the bnpl group
        // follows that order too. HashMap does not keep insertion order, so the ordering only
        // helps reading and does not affect how configItems iterates.
        configItems.put("pipo_bnpl_add_log", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_add_params_when_open_web", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_add_probe_info_in_riskinfo", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_add_submit_apply_result_to_golbal_props", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_append_tracking_params_settings", new ConfigItem(OBJECT, null, false, false, false));
        // INT defaults other than 0 in this table are 1000 here, 2 for three keys and 4 for one
        // cashier key. Each is stored as a boxed Integer with the value shown.
        configItems.put("pipo_bnpl_apply_credit_limit_request_delay", new ConfigItem(INT, 1000, false, false, false));
        configItems.put("pipo_bnpl_bill_banner_switch", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_bill_detail_content_is_unfold", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        // STRING defaults are non-null literals, unlike the OBJECT and STRING_ARRAY defaults,
        // which are all null. This one holds a fixed file name as plain text.
        configItems.put("pipo_bnpl_bill_homepage_image_name", new ConfigItem(STRING, "bnpl_bill_home_background_version_20240829.png", false, false, false));
        configItems.put("pipo_bnpl_bill_popup_switch", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_check_cache_before_create_page", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_check_repayment_click_reminder", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_check_repayment_reduction", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // This is another STRING_ARRAY key with a null default. A value of this kind can only come
        // from somewhere other than this table.
        configItems.put("pipo_bnpl_checkout_guide_exit_source_list", new ConfigItem(STRING_ARRAY, null, false, false, false));
        // This INT default of 2 is one of three keys that default to 2. The others are
        // pipo_common_log and pipo_pa_info_collect_close_checkout_option.
        configItems.put("pipo_bnpl_create_order_retry_times", new ConfigItem(INT, 2, false, false, false));
        configItems.put("pipo_bnpl_credit_limit_adjust_animation", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_credit_limit_adjust_popup", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_credit_limit_click_popup", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_display_animation_on_button", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_entry_duplicate_open_fix", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // An OBJECT key with a null default sits beside a BOOLEAN key that defaults to TRUE under
        // the same stem. They are separate entries, so a caller that reads only the boolean gets
        // TRUE even though the object entry holds null.
        configItems.put("pipo_bnpl_gecko_offline_channels", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_bnpl_gecko_offline_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_landing_page_step_view_new_ui_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_bnpl_landingpage_video_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_need_refresh_repayment_prepare_error_codes", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("pipo_bnpl_page_screen_height", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_bnpl_page_screen_height_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_preload_white_list_path", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("pipo_bnpl_prerender_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_promotion_popup_switch", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_register_jsb_settings", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_bnpl_repayment_reduction_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_repayment_reduction_prefix_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_repayment_use_h5_cashier", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_show_distribution_dialog", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_sign_agreement_in_independent_page", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_sign_agreement_in_native_independent_page", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_step_page_logo_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_bnpl_step_page_new_ui_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_step_page_service_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_stepper_customer_service_extra_params", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_bnpl_stepper_page_config_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_tts_precheck_tenure", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_bnpl_use_h5_for_whole_process", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_use_h5_stepper", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_bnpl_use_native_process", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // The cashier group starts here and mixes BOOLEAN, INT and OBJECT entries. All of its
        // OBJECT defaults are null, so only the BOOLEAN and INT keys in the group carry a non-null
        // default.
        configItems.put("pipo_cashier_agent_bridge_browser_user_agent_risk_info_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_cashier_bnpl_event_track", new ConfigItem(OBJECT, null, false, false, false));
        // This INT key defaults to 0, while the card-number-input icon count a few keys below
        // defaults to 4. Defaults are set per key, not per prefix group.
        configItems.put("pipo_cashier_ccdc_icons_max_value", new ConfigItem(INT, 0, false, false, false));
        configItems.put("pipo_cashier_currency_map", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_cashier_district_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_cashier_element_verifier", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_cashier_geo_select_level_count", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_cashier_legacy_billing_address_autofill_config", new ConfigItem(OBJECT, null, false, false, false));
        // The default is 4, stored as a boxed Integer. This is the only INT default of 4 in the
        // table.
        configItems.put("pipo_cashier_max_icon_show_count_of_card_number_input", new ConfigItem(INT, 4, false, false, false));
        configItems.put("pipo_cashier_payment_ccdc_threeds_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_cashier_qr_code_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ccdc_add_card_refresh_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ccdc_bind_tips_attach_fix", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_check_app_installed_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // These three checkout OBJECT keys all default to null. Because HashMap stores null as a
        // real value, they still count toward size() and appear in keySet().
        configItems.put("pipo_checkout_braintree_native_venmo", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_checkout_braintree_paypal_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_checkout_braintree_venmo_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_checkout_new_card_pre_risk_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_checkout_paypal_browser_switch_lifecycle_opt", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_client_ai_ocr", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_client_ccdc_ocr_switch", new ConfigItem(OBJECT, null, false, false, false));
        // This key is declared INT with a default of 2, while logging-related keys such as
        // pipo_bnpl_add_log are BOOLEAN. The type constant belongs to each key, so similar-looking
        // keys can hold values of different Java types.
        configItems.put("pipo_common_log", new ConfigItem(INT, 2, false, false, false));
        configItems.put("pipo_container_add_app_memory", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_add_memory_in_event", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_append_common_param", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_auto_close_pre_popup", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_btm_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_close_prev_when_app", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // This is the last key of the first method. Keys with the pipo_container_ prefix continue
        // at the start of the second method, so the whole container group is registered only after
        // both methods have run.
        configItems.put("pipo_container_detect_blank_switch", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
    }

    // Registers the pipo container, ecom and onboarding defaults.
    public static void registerPipoContainerAndEcomDefaults() {
        // This method picks up the sorted key list where the first method stopped. None of its
        // keys appear in the first method, so the final map is the same whichever method runs
        // first.
        configItems.put("pipo_container_enable_ssp_report", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_event_report_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_gecko_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_prefetch_additional_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_prefetch_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_request_get_use_customed_logic", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_container_retention_popup_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_show_toast", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_container_ssp_config", new ConfigItem(OBJECT, null, false, false, false));
        // The numbered switch keys sort as strings, so _10 through _17 come before _2. All of them
        // default to TRUE except _17, which defaults to FALSE.
        configItems.put("pipo_container_switch_biz_1", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_10", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_11", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_12", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_13", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_14", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_15", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_16", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_17", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_container_switch_biz_2", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_3", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_4", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_5", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_6", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_7", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_8", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_biz_9", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // The named switch keys mix defaults. bnpl, ecom_fe_internal, modular_collector,
        // pipo_checkout and refund_to_credit default to TRUE, while ecom_fe_external and ug
        // default to FALSE.
        configItems.put("pipo_container_switch_bnpl", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_ecom_fe_external", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_container_switch_ecom_fe_internal", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_modular_collector", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_pipo_checkout", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_refund_to_credit", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_container_switch_ug", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_container_title_bar_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_ttnet_main_document_config", new ConfigItem(OBJECT, null, false, false, false));
        // This default is JSON text, a single switch field set to true, kept under the STRING type
        // as a plain Java string rather than as an OBJECT entry. The escaped quotes are part of
        // the literal.
        configItems.put("pipo_container_upload_resource_error", new ConfigItem(STRING, "{\"switch\":true}", false, false, false));
        configItems.put("pipo_container_url_dispatch_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_container_web_analysis_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_default_online_host", new ConfigItem(STRING, "", false, false, false));
        configItems.put("pipo_direct_debit_save_option_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // This is one of only two pipo keys in this method whose third flag is true; the other is
        // pipo_homepage_perf. Every other pipo key registered here passes false.
        configItems.put("pipo_disable_quic_switch", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("pipo_ec_appeal_phase2_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ec_bidding_retry_cashier_type", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ec_ccdc_bind_promo_retention_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ec_ccdc_rules_config", new ConfigItem(OBJECT, null, false, false, false));
        // The eu and plain retry cashier keys are INT with a default of 0. The bidding and us
        // retry cashier keys are OBJECT with a null default, so keys with similar names hold
        // values of different types.
        configItems.put("pipo_ec_eu_retry_cashier_type", new ConfigItem(INT, 0, false, false, false));
        configItems.put("pipo_ec_express_checkout_enable_multi_pm", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_ec_express_checkout_with_direct_pay", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ec_muti_app_not_install_popup_pmids", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ec_no_instant_discount_promo_switch", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_ec_retry_cashier_type", new ConfigItem(INT, 0, false, false, false));
        configItems.put("pipo_ecom_bind_verify_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_card_rules_v2_pmids", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_ccdc_optimize_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_checkout_cci_info_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_ecom_container_js_inject_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_container_payment_sub_title_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_enable_payment_error_dialog", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        // This BOOLEAN key and its _config OBJECT companion below are separate entries. The
        // boolean defaults to TRUE, while the object default is null.
        configItems.put("pipo_ecom_payin_standalone_container", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_ecom_payin_standalone_container_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_payment_addcard_title_config", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_ecom_report_applist_in_risk", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_risk_appeal_v3_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_separate_card_bind_entrance_pmids", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_store_payment_methods", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_us_retry_cashier_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ecom_view_all_copywriting_fix", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_ecommerce_sdk_starling_keys", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("pipo_enable_add_ccdc_bind_riskinfo", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_enable_order_detail_pia", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_error_sdk_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_eu_common_style", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_express_checkout_enable_osp_promotion", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_express_checkout_payment_result_page_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_gift_card_checkout_force_fixed_errmsg", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_giftcard_checkout_btn_check_pay_ready", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_giftcard_checkout_config", new ConfigItem(OBJECT, null, false, false, false));
        // This OBJECT entry has its third flag set to true, which is rare among pipo keys, and
        // like every OBJECT entry its default is null.
        configItems.put("pipo_homepage_perf", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("pipo_iab_user_cancel_redirect", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_iab_user_interrupt_enable_polling_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_independent_pricing_track", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_is_cct_available_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_jsb_register_opt_list_settings_new", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_local_service_security_lottie", new ConfigItem(STRING, "https://static.example/obj/pipo/sense_of_security.zip", false, false, false));
        configItems.put("pipo_lynx_webview_monitor_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_native_camera_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_netrequest_retry_setting", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_nfc_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_ocr_camera_optimization", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("pipo_ocr_fix_french_starling", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // The onboarding BOOLEAN keys all default to TRUE, and the onboarding OBJECT key defaults
        // to null.
        configItems.put("pipo_onboarding_kyc_direct_use_spark", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_onboarding_kyc_inject_session_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_onboarding_phone_retention_dialog_enabled", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_onboarding_succ_page_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_osp_second_refresh_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("pipo_pa_combo_collect_after_bio_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("pipo_pa_guide_page_new_nav", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // This is the last non-zero INT default in the table: 2, boxed to Integer. The two entries
        // after it are a BOOLEAN with FALSE and an OBJECT with null.
        configItems.put("pipo_pa_info_collect_close_checkout_option", new ConfigItem(INT, 2, false, false, false));
        configItems.put("pipo_pa_kyc_step_back_cancel_or_not", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        // This is the last entry. A new key keeps the ascending order only if it is placed at its
        // sorted position. Either placement gives the same map, since HashMap ignores insertion
        // order.
        configItems.put("pipo_pa_retrofit_refactor_config", new ConfigItem(OBJECT, null, false, false, false));
    }
}
