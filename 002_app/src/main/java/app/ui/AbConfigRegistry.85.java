/*
 * Fills one shared, mutable lookup table that maps AB config key strings to ConfigItem
 * descriptors. Each descriptor pairs a SaveConfigType.ConfigType tag with a default value and
 * three boolean flags. The table is empty when the class is initialized and gains entries only
 * when a caller runs the two registration methods, each of which makes 100 put calls. Keys are
 * written in strictly ascending string order across both methods, and no key appears in both, so
 * the methods can run in either order and together contribute 200 distinct keys. Running a method
 * again replaces its entries with new ConfigItem objects built from the same arguments, so the key
 * count does not grow.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Static map of AB config keys to their type, default value and flags.
public final class AbConfigRegistry {
    /**
     * Declared final, so the field always refers to this one HashMap, but its contents stay open:
     * any class can put, replace or remove entries. HashMap keeps no insertion order, so iterating
     * it will not reproduce the sorted order of the put calls, and code that needs sorted keys has
     * to sort them itself. A get for a key that was never registered, or a get made before the
     * registration methods have run, returns null rather than a default descriptor.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the first 100 keys, from ecom_address_check_login_switch through
     * ecom_image_adapt_size_global, with one put per key. HashMap.put overwrites the entry for an
     * equal key, so calling this twice keeps these 100 keys while swapping in fresh ConfigItem
     * instances. In each entry the default fits the type tag: BOOLEAN gets true or false, INT gets
     * 0, STRING gets a string literal, and OBJECT and STRING_ARRAY get null. Every entry here and
     * in the other method passes false for the last two flags, so only the type, the default and
     * the first flag vary from key to key.
     */
    public static void registerGeneralConfigs2() {
        // A BOOLEAN key with default true and the first flag false. Compare
        // ecom_address_map_location two entries down, which has default false and the first flag
        // true: the default and the first flag are set independently of each other.
        configItems.put("ecom_address_check_login_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // OBJECT entries register null as their default, so a caller that falls back to the
        // registered default for this key gets null and has to handle that case itself.
        configItems.put("ecom_address_delivery_instruction", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_address_map_location", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_address_search_map_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_aep_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_aep_verify_result_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_android_enable_credit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_android_payment_animator_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_api_intercept_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_api_lifecycle_manager", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_arch_revert", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Every INT entry in both methods registers the int literal 0 as its default, whatever its
        // first flag. This one has the first flag true, while ecom_ccdc_auto_focus_limit further
        // down has it false.
        configItems.put("ecom_billinfo_updatetoken", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_billing_address_regx_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_biz_scene_image_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_bnpl_powered_by_paypal", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_card_live_auto_open_bag", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_card_ocr", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_cart_daily_anim_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_cart_decoupling_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_cart_lynx_image_preload_precise", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_cart_preload_atc", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_cart_to_sku_time_change_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_cart_vibrate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_ccdc_auto_focus_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("ecom_ccdc_auto_save", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_ccdc_bind_error", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_ccdc_bind_error_form", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_ccdc_elements_check", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_ccdc_force_save_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_ccdc_new_bind_flow", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_ccdc_optimize_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_ccdc_real_bind_flow", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_checkout_add_unpaid_to_cart", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_checkout_anchored_payment_method_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_checkout_express_osp_cvv_interaction", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_checkout_fingerprint_user_agent_collection", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_checkout_ocp_enable_payment_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_checkout_ocp_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_checkout_payment_code_order_refactor_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_checkout_payment_result_aggregate_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_checkout_paypal_display_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "Demo Shop", false, false, false));
        configItems.put("ecom_checkout_promotion_text_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_click_search", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A STRING default is written as a literal argument of the constructor call. Here it is
        // paired with the first flag true, while the paypal display-name entry three lines up has
        // it false, so STRING keys vary in that flag as well.
        configItems.put("ecom_click_search_landing_tab", new ConfigItem(SaveConfigType.ConfigType.STRING, "shop", true, false, false));
        configItems.put("ecom_click_search_scene_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_code_to_starling_key_mapping", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_combine_summary_show_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_front_update", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The ext1 to ext4 keys take exactly the same arguments as ecom_common_gecko_front_update,
        // but they are separate map entries. Each must be looked up by its exact name, and editing
        // one leaves the others unchanged.
        configItems.put("ecom_common_gecko_front_update_ext1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_common_gecko_front_update_ext2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_common_gecko_front_update_ext3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_common_gecko_front_update_ext4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_common_gecko_preload_check_update", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_common_gecko_preload_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The exp_1 to exp_8 variants likewise repeat the arguments of
        // ecom_common_gecko_preload_optimize. Their single-digit suffixes keep numeric order here
        // only because these strings differ in one final digit.
        configItems.put("ecom_common_gecko_preload_optimize_exp_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_5", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_6", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_7", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_gecko_preload_optimize_exp_8", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_image_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_common_popup_preload_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_common_spark_interceptor_channels", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This is the first of the three STRING_ARRAY keys registered by either method; all three
        // sit in this method. Like the OBJECT entries, each registers null rather than an empty
        // array as its default, so a fallback read yields no array at all.
        configItems.put("ecom_common_spark_query_parameters_whitelist", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ecom_common_spark_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The only entry in this method whose default and first flag are both true. The other
        // method has exactly one such entry, ecom_middle_open_keybord.
        configItems.put("ecom_content_linkshare_chain_key_report_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ecom_credit_combination_pd_recommend", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_deep_link_spark", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_dummy_installment_plan", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_dynamic_pipo_host", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("ecom_enable_auto_play_in_search", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_enable_has_address_req", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_enable_one_step_checkout_pay_to_mall", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_enable_one_step_insurance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_enable_plan_level_clarification", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_enable_poll_interrupted_payment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_enable_pre_risk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_enable_repeat_prefetch_pdp_when_live_card_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_event_full_sample_config", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ecom_extend_chunk_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_feed_media_player_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_feed_video_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_finish_bind_web_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_fix_osp_coupon_module_tc_error", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_fix_osp_preload_top_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_fix_payment_schema_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_gallery_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_gecko_report_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_general_card_type_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_general_showcase_card_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // These two keys differ only by the m2 segment and carry identical arguments. The m2 key
        // sorts first because, after the shared prefix ending in m, the character 2 comes before
        // e.
        configItems.put("ecom_google_pay_m2_merchant_number", new ConfigItem(SaveConfigType.ConfigType.STRING, "YOUR_GOOGLE_PAY_MERCHANT_ID", false, false, false));
        configItems.put("ecom_google_pay_merchant_number", new ConfigItem(SaveConfigType.ConfigType.STRING, "YOUR_GOOGLE_PAY_MERCHANT_ID", false, false, false));
        configItems.put("ecom_gyl_schema_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_h5_intercept_channel", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("ecom_h5_share_params_allowlist", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ecom_image_adapt_size_config_ext", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_adapt_size_config_ext1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Last key of this method. The next method begins with ecom_image_anchor_settings_config,
        // which sorts after this one because at the first differing position d (from adapt) comes
        // before n (from anchor). Splitting the keys at a sorted boundary like this is what keeps
        // any key from being registered by both methods.
        configItems.put("ecom_image_adapt_size_global", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Registers the other 100 keys, from ecom_image_anchor_settings_config through
     * ecom_osp_preview_expand, with the same one-put-per-key pattern and the same pairing of type
     * tags with defaults as registerGeneralConfigs2. The two key sets are disjoint, so neither
     * call overwrites an entry set by the other, and the order of the two calls does not change
     * the final map. This method also holds the only LONG entry of the two.
     */
    public static void registerImageAndOrderConfigs() {
        configItems.put("ecom_image_anchor_settings_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_image_blurhash_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_image_clean_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_disable_memory_cache_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_disable_rgb565_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_disk_cache_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_fg_yk", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_image_fps_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_frame_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_memory_preload_keep", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_monitor_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_image_monitor_track_sample_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_image_priority", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_image_simple_cachekey_list", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("ecom_imagex_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // ext_10 sits between ext_1 and ext_2 because the keys are ordered as text, one character
        // at a time. ext_1 is a prefix of ext_10, so ext_1 comes first, and in ext_10 against
        // ext_2 the character 1 beats 2. A numeric-looking suffix therefore gives no numeric
        // order, and a lookup for ext_10 must use the exact string.
        configItems.put("ecom_imagex_config_ext_10", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_5", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_6", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_7", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_8", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_ext_9", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The key ending in extra follows the one ending in ext_9 because, after the shared ext,
        // an underscore (code 0x5F) sorts before r (code 0x72).
        configItems.put("ecom_imagex_config_extra", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_extra1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_config_global", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_imagex_scene", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_intercept_enter_checkout_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_intercept_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_intercept_perf_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The four jsb_thread_opt keys, suffixed 0 to 3, register identical arguments. Each is
        // still its own entry, so one can be retuned without touching the others.
        configItems.put("ecom_jsb_thread_opt_ext_0", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_jsb_thread_opt_ext_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_jsb_thread_opt_ext_2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_jsb_thread_opt_ext_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_layer_settings_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_live_exception_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_live_pop_card_event_report_by_lynx", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_live_spark_switch_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_logistic_display_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_lru_cache_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_lynx_prefetch_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_lynx_video_player", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_mall_chunk_preload_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_mall_mem_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_mall_revert", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_membership_spark_popup_close", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_memory_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_memory_opt_ex1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_merge_balance_and_installment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_merge_bind_pay", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // ecom_middle_open_keybord and ecom_middle_open_keybord_delay_time are separate keys even
        // though one name is a prefix of the other. HashMap matches whole strings only, so looking
        // up the shorter name never returns the delay entry.
        configItems.put("ecom_middle_open_keybord", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The L suffix makes the default a long literal, matching the LONG tag, whereas every INT
        // entry passes the int literal 0. This is the only LONG entry registered by either method.
        configItems.put("ecom_middle_open_keybord_delay_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        configItems.put("ecom_middle_press_preload_result", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_mini_order_status_poll_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_mix_check_event_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_mix_mall_chunk_image_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_multianchor_panel_shopcart_position", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_net_common_time_out", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_net_interceptor_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_network_request_log_fix_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_network_score_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_new_osp_arch_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_one_step_checkout_sns_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_optimize_checkout_process_sea", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The default schema carries a full address as the value of its url query parameter. That
        // address is percent-encoded so its reserved characters stay inside that one parameter
        // value, and the settings that follow are plain name=value pairs joined by &. Any edit to
        // this default has to keep that encoding intact, or the nested address would be read as
        // part of the outer query.
        configItems.put("ecom_order_center_default_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "sslocal://webcast_lynxview?url=https%3A%2F%2Fgecko-source.cdn.example%2Fobj%2Fgecko-source%2Fapp%2Ffe%2Flive%2Flive_ecommerce_shop_center%2Fpages%2Fshop-center%2Ftemplate.js&hide_nav_bar=1&trans_status_bar=1&use_new_container=1&use_spark=1", false, false, false));
        configItems.put("ecom_order_center_first_screen_optimize_precise_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_order_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_order_detail_roma_schema", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_order_detail_roma_short_link", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_order_list_preload_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_order_status_retry_delay_time", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_osp_addon_recommend_fallback_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_osp_async_enter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_osp_auto_select_recommend_payment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_osp_button_click_default_time_opt_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_osp_callback_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_osp_cart_preview", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_osp_cci_no_preselect_tenure_recommend_protection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_osp_check_login_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_osp_elevator_cci_pi_skip_default_installment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_osp_elevator_select_payment_info_from_osp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_osp_enter_page_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_osp_global_plugin_fallback_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_osp_guarantee_title", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_osp_installment_recomend_duo_button", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_osp_jato_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_osp_jump_opt_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_osp_module_plugin_fallback_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Both one-step-checkout OBJECT entries here register null with the first flag true. The
        // multi-main-order key sorts before the plain one-step key because m comes before o.
        configItems.put("ecom_osp_multi_main_order_one_step_checkout_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_osp_one_step_checkout_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_osp_pay_btm_switch_on", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_osp_payment_assurance_title_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_osp_payment_block_gc_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_osp_payment_button_fallback", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_osp_payment_sdk_init_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_osp_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Last entry of the two methods. The methods stay disjoint only if each new key goes into
        // exactly one of them: a key put in both would end up holding whichever ConfigItem was
        // written by the method that ran later.
        configItems.put("ecom_osp_preview_expand", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    }
}
