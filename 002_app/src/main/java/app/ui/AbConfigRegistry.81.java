/*
 * Builds one shared, name-indexed table of experiment settings, where each entry pairs a value
 * kind from SaveConfigType$ConfigType with a value of that kind and three boolean arguments.
 * Storage is a single static HashMap. Two static methods fill it with separate groups of names by
 * calling put once per name. Nothing in the class calls either method, so the map stays empty
 * until outside code runs them. The two groups share no names, so the methods can run in either
 * order, but both must run before every name can be found; readers call get on the public map
 * directly.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Table of AB config items keyed by setting name, each with its value type and default.
 */
public final class AbConfigRegistry {
    /**
     * Starts empty and is filled only by the two register methods. A get on a name whose group has
     * not been registered yet returns null, just as for a name that never exists. The reference is
     * final, but the map itself is public and mutable, so any code can add, replace or remove
     * items. HashMap is not synchronized, so registration has to finish before other threads read
     * the map, unless callers guard access themselves.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds one entry per name with put. Calling it a second time replaces each value with a newly
     * built ConfigItem made from the same arguments, so the map size stays the same. The names run
     * in ascending order and this group ends at ec_payment_valid_check. The other method starts at
     * ec_payment_view_all_config, so neither method overwrites the other's entries.
     */
    public static void registerOrderAndPaymentConfigs() {
        // Each entry follows one pattern: the value kind, then a value matching that kind, then
        // three booleans. For BOOLEAN items the value is a boolean literal: true here, and false
        // on the next line, so both values occur within this kind.
        configItems.put("ec_mix_shop_search_record_after_play", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The fourth and fifth arguments are false in every entry of both methods. Only the kind,
        // the value and the third argument change from name to name.
        configItems.put("ec_mix_shop_search_scroll_pre_create", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_spark_item_cell_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_spark_item_cell_weak_ref_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_spark_preload_config_reuse_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_srp_preload_without_prepare", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_sticky_inset_throttle_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This is the first INT item, so its value is the integer 0, not a boolean. Items of
        // different kinds share one map, so a reader has to check an item's kind before using its
        // value as a number or as a flag.
        configItems.put("ec_mmk_lazy_log_message_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_multi_anchor_maybe_you_like", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_multi_anchor_maybe_you_like_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every OBJECT item in both methods passes null as its value, so anything reading an
        // OBJECT item from this table gets null and has to handle that case. No structured value
        // is built here.
        configItems.put("ec_mx_net_interceptor_switch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_mx_region_base_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // This is the only STRING item in the table. Its value is one long literal, stored exactly
        // as written, percent-escapes included. Any edit has to keep that escaping unchanged, or
        // the stored text will change too.
        configItems.put("ec_mystery_coupon_landing_page_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource-sg%2Fapp%2Ffe%2Flive%2Ffe_ecommerce_short_touch_coupon_panel%2Fpages%2Fmystery-coupon-panel%2Ftemplate.js&gravity=bottom&type=popup&hide_nav_bar=1&hide_status_bar=1&web_bg_color=ffffff&height_percent=73&show_mask=1&mask_bg_color=00000080", false, false, false));
        configItems.put("ec_native_prefetch_spark_preload_compat_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_native_preload_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Here an OBJECT item passes true as its third argument, while neighbours such as
        // ec_network_monitor_config pass false. That argument does not depend on the kind, so each
        // entry has to be read on its own.
        configItems.put("ec_native_preload_setting_extra_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_network_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_network_quality_report_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_new_customer_landing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This item is declared INT with value 0, not BOOLEAN with false. Code that compares its
        // value has to compare it as a number.
        configItems.put("ec_new_wish_list_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_offline_dialog_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_one_step_order_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_order_app_pay_result_deeplink_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_order_center_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_order_pay_enable_second_pay_to_shop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_order_pay_event_register", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_order_pay_schema_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_order_pay_schema_payment_code_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_order_pay_schema_pipo_poll_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_order_pay_send_schema_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_order_pay_storage_schema_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A BOOLEAN item with value true and third argument false. Compare
        // ec_mix_shop_search_record_after_play, which passes true for both, and
        // ec_offline_dialog_switch, which passes false for both. The value and the third argument
        // are set independently.
        configItems.put("ec_order_poll_overtime_dialog", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_order_submit_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_osp_add_address_flow_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_address_popup_copywrite", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_osp_auto_open_address_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_auto_open_address_edit_uk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_auto_select_sub", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_osp_bonus_claim_lottie_animation_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_osp_bonus_use_animation_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_osp_dialog_button_consistent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_disable_client_fallback_retention", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_disable_reload_bill_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Another OBJECT item with third argument true, like ec_osp_preload_time_setting below.
        // Nearby OBJECT items such as ec_osp_payment_block pass false.
        configItems.put("ec_osp_enable_chunk_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_osp_guide_to_fill_msg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_independent_pricing_refresh_error", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_osp_insurance_ui_revamp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_osp_ipc_dur_event_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_osp_payment_block", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_osp_payment_preload_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_osp_preload_time_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Value 2. Every INT item in both methods passes 0, except this one (2), ec_pay_to_mall
        // (1), ec_payment_failed_message_type (1), ec_photo_search_area_size (36) and
        // ec_photo_search_history_count (60).
        configItems.put("ec_osp_recycler_view_cache_count_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("ec_osp_recycler_view_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_osp_retention_dialog_refresh_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_osp_secondary_refresh_by_chunk_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_osp_verify_center_style", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_osp_view_all_merged_methods_count_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_page_fully_rendered_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_page_memory_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_page_reconstruct_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_page_source_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pay_enable_built_in_test_alog", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pay_middle_append_request_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pay_result_container_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pay_result_pre_cache_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pay_result_preload_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pay_result_use_spark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // Value 1. This name and the two below it share a prefix but are registered as three
        // different kinds: INT, OBJECT and STRING_ARRAY. Each has to be read according to its own
        // kind.
        configItems.put("ec_pay_to_mall", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("ec_pay_to_mall_expand", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A STRING_ARRAY item whose value is null, not an empty array. A reader gets null rather
        // than a zero-length array, so it has to check for null before iterating.
        configItems.put("ec_pay_to_mall_sources", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("ec_payment_add_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_add_card_type_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_bidding_allow_prepaid_binding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_payment_bill_info_convert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_bnpl_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_bnpl_switch_promotion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_payment_br_credit_add_cci_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_category", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_cci_bank_code_replace", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_cci_installment_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_discount_recommend_roolback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_enable_cci_bind_card_fold", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_payment_enable_reimbursement_voucher", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // An INT item with nonzero value 1 and third argument false. ec_pay_to_mall also has value
        // 1 but passes true, which shows again that these two arguments do not depend on each
        // other.
        configItems.put("ec_payment_failed_message_type", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("ec_payment_fix_view_all_exclude_ids", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_fix_view_all_same_icon_duplicate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_payment_guarantee_enhance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_payment_handle_intent_vulnerability", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_payment_independent_price_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_independent_price_default_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_method_update_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_need_finish_payment_deeplink_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_recommend_convert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_result_close_btn", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_payment_sdk_language_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_security_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_payment_show_divider_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_payment_support_ttpl", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_payment_trade_success_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This is the last put in this group. The next name in ascending order,
        // ec_payment_view_all_config, is the first entry of the other method, so a lookup for it
        // returns null until that method runs.
        configItems.put("ec_payment_valid_check", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }

    /**
     * Fills the second group the same way, one put per name, with repeat calls replacing values
     * and leaving the map size unchanged. Running only the first method leaves every ec_pdp_,
     * ec_perf and ec_photo_search name here missing, and get returns null for them.
     */
    public static void registerPdpAndPhotoSearchConfigs() {
        // This entry still has the ec_payment_ prefix, so payment settings are split across both
        // methods. Code that needs every payment name must make sure both have run.
        configItems.put("ec_payment_view_all_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_pdp_ai_assistant_show", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_arch_goda_v2_opt_network", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pdp_bmsm_animation_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A BOOLEAN item with value true and third argument true.
        // ec_pdp_carousel_swipe_conflict_fix, a few lines below, also has value true but passes
        // false.
        configItems.put("ec_pdp_btm_init_on_create_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_pdp_cache_cleaner_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_carousel_lynx_overlay_di_crash_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_carousel_lynx_spark_container_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_pdp_carousel_swipe_conflict_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_pdp_carousel_swipe_sensitivity", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_deny_cross_module_common_event", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_enable_guidance_left_swipe_to_shop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_enable_pinned_find_similar_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_enable_sku_selected_props_to_osp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_filter_sku_options_on_cache_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_fix_default_selection_from_video_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_pdp_fix_default_selection_from_video_config_old_header", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_pdp_goda_v2_bff_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_goda_v2_setup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_half_promotion_banner_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_handle_anchor_batch_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pdp_head_pic_find_similar_product", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_head_pic_find_similar_product_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_header_image_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_header_image_resize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_header_inner_page_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_live_pip_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_lockup_framework_upgrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_lynx_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_lynx_lazy_load_framework", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_lynx_lockup_performance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_lynx_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_myna_get_vh_by_reuseid", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_new_sku_widget", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_on_cache_lynx_module_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An INT item with value 0 and third argument true. ec_photo_search_first_screen_enable
        // pairs the same value with false, so the value alone does not tell which third argument
        // an item was given.
        configItems.put("ec_pdp_page_state_context_notify_on_main_thread", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_picture_in_picture", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_picture_in_picture_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_pip_ui_enhancement", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_popup_default_router", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pdp_preload_cart_info_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_preload_main_thread_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_preview_batch_preload_content_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pdp_preview_info_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A BOOLEAN item with value true and third argument false. The ec_pdp_sea_ items around it
        // pass false with third argument true.
        configItems.put("ec_pdp_price_v2_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_pdp_remove_update_repeat", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_pdp_response_delay_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_review_exposure", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_same_shop_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_same_store_recommendation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_sea_bff_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sea_bottom_button_layout_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_creator_video_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sea_cut_price_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sea_goda_v2_setup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sea_myna_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sea_myna_sdk_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sea_opt_bottom_bar_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_price_discount_font_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_price_font_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_profile_benefit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The name is stored exactly as spelled. Lookups must use this exact string, because
        // HashMap finds keys only by an exact equals match and returns null for any other
        // spelling.
        configItems.put("ec_pdp_sea_promotion_labels_group_denosing_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_sea_review_gallery_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_sea_review_gallery_video_play_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_sku_promotion_labels_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_system_bar_fit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_tab_support_node", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_user_rights_denoising", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sea_waist_banner_background_rgb_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_search_bar_behavior", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_pdp_sns_frequency_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_pdp_sns_period_selection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_pdp_store_recommend_logistics_tag_style", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sv_full_screen_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sv_pip_new_entrance_logic_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_pdp_sv_shrink_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_pdp_sv_visibility", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_pdp_use_new_skc_selector", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_perf_append_deeplink_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_perf_async_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_perf_collect_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_performance_debug_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_album_preload_number", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Value 36, with third argument true. The other nonzero photo-search count,
        // ec_photo_search_history_count, has 60 with third argument false.
        configItems.put("ec_photo_search_area_size", new ConfigItem(SaveConfigType$ConfigType.INT, 36, true, false, false));
        configItems.put("ec_photo_search_bubble_check_async_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_cart_slide_image", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_photo_search_clear_preload_by_path", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_enable_access_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_enable_lighten", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_enter_ui", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_photo_search_entrance_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_photo_search_extend_album", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_filter_illegal_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_photo_search_first_screen_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_photo_search_half_saf_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Value 60, one of the few nonzero INT values, here paired with third argument false.
        configItems.put("ec_photo_search_history_count", new ConfigItem(SaveConfigType$ConfigType.INT, 60, false, false, false));
        configItems.put("ec_photo_search_history_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The second STRING_ARRAY item. Like ec_pay_to_mall_sources, its value is null, but its
        // third argument is false where that one passes true.
        configItems.put("ec_photo_search_history_tabs", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_photo_search_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last entry of the second group. Only after both register methods have
        // returned does the map hold every name from both groups.
        configItems.put("ec_photo_search_params_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
