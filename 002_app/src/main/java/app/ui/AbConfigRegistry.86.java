/*
 * Fills a shared, process-wide map of ConfigItem descriptors for one block of configuration keys,
 * running in ascending key order from ecom_osp_privacy_popup_fallback_settings to
 * ecom_resource_preload_config_ext_for_content. The map is a public static field that starts
 * empty, and only a call to the registration method adds these entries, so a get for any of these
 * keys before that call returns null. Each entry pairs a SaveConfigType.ConfigType tag with a
 * second argument whose literal kind follows that tag, plus three boolean flags. Calling the
 * method again replaces each value with a fresh ConfigItem and leaves the key count unchanged.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so callers reach the map and the registration method through the
 * class name; final only stops subclassing.
 */
public final class AbConfigRegistry {
  /**
   * Keyed by the exact config key string. HashMap keeps no insertion order, so iterating over it
   * does not follow the order of the put calls below. The reference is final but the map itself is
   * mutable, so any code can add, replace or remove entries.
   */
  public static final Map<String, ConfigItem> configItems =
      new HashMap<>();
  /**
   * Adds 100 entries, one per put, with no checks and no return value. The keys here are all
   * distinct, so one call on an empty map yields size 100. A key already present, from an earlier
   * call or from other code, has its value overwritten, because HashMap.put keeps one value per
   * key. The statements run in ascending key order, and a new key in this range keeps that order
   * only if it goes in at its sorted place.
   */
  public static void registerEcomOspToResourcePreloadConfigs() {

    // Every OBJECT entry in this method passes null as its second argument. Across all entries
    // only the third argument changes between true and false; the fourth and fifth are false in
    // every call.
    configItems.put("ecom_osp_privacy_popup_fallback_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // BOOLEAN entries pass a boolean literal as the second argument; this one is false, with the
    // third argument true.
    configItems.put("ecom_osp_redesign_logistic_for_preview", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_osp_redesign_sku_card_for_preview", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_osp_remove_region_logic_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    // One of the BOOLEAN entries whose second argument is true rather than false;
    // ecom_pdp_carousel_force_scroll, ecom_preload_fix and several others do the same.
    configItems.put("ecom_osp_restore_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ecom_osp_retention_popup_frequency", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // ecom_osp_second_on_v2, _v3 and _v4 are three separate keys with identical arguments. Each
    // needs its own put, since the map matches keys by exact string equality.
    configItems.put("ecom_osp_second_on_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_osp_second_on_v3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_osp_second_on_v4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_osp_sensitive_keys_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_osp_voucher_change_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ecom_osp_xml_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_page_template_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_parallel_chunk_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_pay_auth_nonce_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // INT entries pass the int literal 0 as the second argument. Every INT entry in this method
    // uses 0 together with a third argument of true.
    configItems.put("ecom_pay_before_real_order", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_payment_bnpl_activate_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_payment_cci_separate_installment_type", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_payment_failed_popup_message", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // The only STRING entry in this method, with a non-empty string literal as its second argument
    // instead of null.
    configItems.put("ecom_payment_lottie_source", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://cdn.example/obj/safety_loading.json.zip", false, false, false));
    configItems.put("ecom_payment_method_id_convert_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_payment_order_query_url_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ecom_payment_promotion_merge_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_payment_style", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_payment_toast_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_pb_native_prefetch_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    // STRING_ARRAY entries pass null as the second argument, like the OBJECT ones. This one has
    // the third argument true, while ecom_report_params_disable_list below has it false.
    configItems.put("ecom_pb_request_white_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
    // ecom_pdp_body_top_anchor and the next key share a prefix but are distinct keys, so a lookup
    // for one never finds the other.
    configItems.put("ecom_pdp_body_top_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_body_top_anchor_immediate_remove", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_bottom_exchange_atc_bn", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_pdp_bridge_cell_scroll_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_carousel_force_scroll", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ecom_pdp_carousel_neighbor_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_carousel_touch_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ecom_pdp_coupon_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ecom_pdp_display_discount_percentage", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_display_review_quantity", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_enable_preselected_image_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ecom_pdp_extended_original_image_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ecom_pdp_favorite_share_buttons_reposition", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_go_to_cart", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // This BOOLEAN pairs true as the second argument with false as the third, the opposite mix
    // from entries such as ecom_pdp_carousel_force_scroll.
    configItems.put("ecom_pdp_goda_v2_list_creation_change_preview", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ecom_pdp_header_img_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_pdp_header_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_pdp_header_stay_on_single_prop", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // ecom_pdp_header_video and the next key, ecom_pdp_header_video_autoplay_deny_list, carry
    // different type tags, INT and OBJECT, so a shared prefix says nothing about the stored kind.
    configItems.put("ecom_pdp_header_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_header_video_autoplay_deny_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_pdp_lynx_font_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_lynx_lazyload_rebind_seed", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_lynx_preload_control_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_lynx_register_jsb_globally", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_new_price_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_old_header_disable_shop_swipe_gesture", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_preload_class", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_remove_initial_content_list_on_full_screen", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ecom_pdp_sales_volume_explanations", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // The key is registered exactly as spelled here, and any lookup has to use the same string,
    // letter for letter, to hit this entry.
    configItems.put("ecom_pdp_scroling_opt_2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_scroll_triggered_sticky_cta", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_pdp_settings_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_pdp_should_enable_chain_key_manager", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ecom_pdp_show_find_similar_on_header_carousel", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("ecom_pdp_skc_disable_full_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ecom_pdp_sku_panel_height", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_pdp_spec_item_image_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pdp_waist_suffix_icon_sync_display", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_perf_monitor_switch_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_photo_search_guide_tip", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_photo_search_uri_first_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ecom_pi_binding_growth_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_piclip_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ecom_pipo_braintree_sdk_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_pipo_random_promotion_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_pipo_reverse_bind_pay_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_place_order_display_guard", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ecom_popcard_image_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_pre_log_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_preload_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ecom_priority_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_product_card_chunk_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_product_description_image_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_profile_setting_precise", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_profile_tts_entrance_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_promotions_image_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_publish_order_created_event_source", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("ecom_rating_replace_dot_with_parentheses", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ecom_region_select_search_bar_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    // A STRING_ARRAY entry with a null second argument and a third argument of false, unlike
    // ecom_pb_request_white_list above, which has true.
    configItems.put("ecom_report_params_disable_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
    configItems.put("ecom_request_header_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    // The base key, ext, ext1 through ext9 and ext_for_content make twelve OBJECT keys with
    // identical arguments. ext9 sorts before ext_for_content because the digit 9 comes before the
    // underscore in ASCII.
    configItems.put("ecom_resource_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext5", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext6", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext7", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext8", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("ecom_resource_preload_config_ext9", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    // The last put of the method. If the map was empty before the call, size() returns 100 after
    // it.
    configItems.put("ecom_resource_preload_config_ext_for_content", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
  }
}
