/*
 * Builds an in-memory table of default settings keyed by setting name, where each value is a
 * ConfigItem built from a type tag, a default value and three boolean flags. The table is one
 * public static HashMap that starts empty, because its initializer only creates the map and no
 * static block fills it. It gains entries only when registerBaseDefaults or registerExtraDefaults
 * runs, so a reader sees just the entries of the methods already called. Each method is a flat run
 * of put calls with no branching. Neither method clears the map, so calls add up, and a key
 * written again replaces the earlier item.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Fills a shared map with default AB config items, one registration method at a time.
public final class AbConfigRegistry {

    /**
     * Keys are matched by String equality, so a key that differs by one character or underscore is
     * a separate entry, and get returns null for a key never put. The final modifier fixes only
     * the reference; the map's contents stay mutable, and HashMap does no locking of its own.
     * Iteration order follows the keys' hashes, not the order of the put calls below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first batch of defaults, from the earphone entries through the third preload exempt
     * stub. It returns nothing, and each step is a plain HashMap.put whose return value (the
     * previous item for that key, or null) is discarded. Running it twice still leaves one entry
     * per key, each replaced by a freshly built ConfigItem with the same arguments.
     */
    public static void registerBaseDefaults() {
        // Every call below has the same shape: ConfigItem(type tag, default value, flag, flag,
        // flag). Throughout this class the default agrees with the tag: INT entries get int
        // literals, BOOLEAN entries true or false, LONG entries long literals, STRING entries
        // string literals, and OBJECT and STRING_ARRAY entries null. What the three trailing flags
        // mean is defined by ConfigItem, not here.
        configItems.put("earphone_player_control_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the only entry in the class whose fourth constructor argument is true. Its type,
        // zero default and other flags match the entry above, so that one argument is the only
        // difference between the two.
        configItems.put("earphone_resume", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The literal false is boxed to Boolean when it is passed where an object is expected, as
        // the null and String defaults elsewhere show this parameter is. Compare such defaults
        // with equals or after unboxing.
        configItems.put("easter_egg_database_optimize_rollback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("easter_egg_to_share_animator_ability", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // This is the first OBJECT entry. Every OBJECT item in this class has a null default, so
        // code reading the default of one gets null rather than an empty object and has to handle
        // that case.
        configItems.put("ec_accessibility_rich_text_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_add_on_panel_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default value and the first flag are set independently. Here both are true, while
        // ec_anchor_bottom_button_preload below has a true default with the first flag false.
        configItems.put("ec_add_product_button_show_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_add_search_list_lynx_element", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_add_to_cart_refresh", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_addlink_product_tips_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_address_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is one of the few non-zero INT defaults. The value 30 is stored as an Integer, and
        // the INT tag carries no unit, so any change has to keep the scale that readers of this
        // key already assume.
        configItems.put("ec_address_draft_effective_time", new ConfigItem(SaveConfigType$ConfigType.INT, 30, false, false, false));
        configItems.put("ec_address_edit", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_address_edit_client_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_address_edit_fix_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_address_edit_location", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_address_edit_performance_degradation", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_address_edit_refactor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_address_full_screen_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_address_fullscreen_toggle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_address_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ads_single_anchor_title_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_ads_video_anchor_entrance_full_screen_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_aep_keep_default_address_ignore_region_cond", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_affiliate_creator_route_interceptor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ai_search_picture_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_ai_search_voice_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_addlink_guild_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_anchor_bag_icon_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_bottom_button_popular_video_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_bottom_button_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_anchor_comment_reviews_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // This key and its _ads twin on the next line take identical arguments but are separate
        // map entries. Changing or removing one leaves the other as it is. The same pairing recurs
        // below for the comment style, full page and pdp keys.
        configItems.put("ec_anchor_comment_reviews_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_comment_reviews_enable_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_comment_single_anchor_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_comment_single_anchor_style_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_common_bottom_button_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_consumer_photo_mode_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_anchor_creator_photo_mode_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_anchor_creator_recommend_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_creator_recommend_products", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_anchor_disable_delete_append_in_publish", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_dynamic_view", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_dynamic_view_ads", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_live_bag_list_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_or_moderator_permission_check_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_anchor_panel", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_panel_bottom_area_disappear", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_anchor_panel_bottom_button_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_panel_full_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_panel_full_page_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_panel_view_init_split", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_anchor_pdp_full_page_from_anchor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_pdp_full_page_from_anchor_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_pdp_integrate_lynx_air", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_pdp_integrate_lynx_air_detail", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_pdp_integrate_lynx_air_gs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_pdp_integrate_lynx_air_lockup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_pdp_integrate_lynx_air_review", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_pdp_integrate_lynx_air_spotlight_recommend", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_pdp_preload_opt_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_anchor_select_dialog_close_not_hide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_anchor_show_add_product_bottom_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_anchor_show_add_product_bottom_button_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_show_add_product_bottom_button_entrance_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The L suffix makes 500L a long literal, so it boxes to Long and matches the LONG tag.
        // Writing 500 instead would box to Integer, and any code that casts this default to Long
        // would then throw ClassCastException.
        configItems.put("ec_anchor_show_add_product_bottom_button_sql_timeout_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, false, false, false));
        configItems.put("ec_anchor_show_add_product_bottom_interval_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_show_request_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_anchor_show_request_enable_ads", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_anchor_static_view", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_static_view_ads", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anchor_to_shop", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_anr_opt_accurate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_append_entrance_info_get_bcm_chain_jsb", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_auction_replay_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_bag_list_preload_opt_accurate", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This STRING default is a whole scheme URL with its query string written inline as one
        // literal. Editing a parameter means editing this text, keeping the key=value pairs joined
        // by ampersands.
        configItems.put("ec_billboard_click_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://roma_redirect/?spark_page=gec_content_live_billboard_template_list&height_percent=73&is_new=false&is_from_native=true", false, false, false));
        configItems.put("ec_bnpl_preload_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_brand_search_hub_gmv_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Most INT switches in this class default to 0, but this one defaults to 1. Setting it to
        // 0 would change the default that readers of this key receive.
        configItems.put("ec_card_debug_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("ec_card_in_general_search_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_cart_entry_free_shipping", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_cart_osp_support_modify_quantity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_cart_promotions_redesign", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_cart_quick_retreat", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_cashier_style_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_combined_sku_osp_rollback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_comment_multi_anchor_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_comment_shop_anchor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_common_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_dispatch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_entry_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The five ext-numbered entry lists are distinct keys with identical arguments, so each
        // one is looked up and stored on its own. Adding a sixth means adding another put with its
        // own key; no code here derives these names from a counter.
        configItems.put("ec_common_preload_entry_list_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_entry_list_ext2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_entry_list_ext3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_entry_list_ext4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_entry_list_ext5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_exempt_config_stub1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_exempt_config_stub2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Stubs one to three are registered here, and stub four only in registerExtraDefaults. A
        // map filled by this method alone therefore has no stub four entry, and get returns null
        // for it.
        configItems.put("ec_common_preload_exempt_config_stub3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }

    /**
     * Adds the second batch of defaults, from the fourth exempt stub through the small-window
     * entries. It reads nothing from the map, so it does not depend on registerBaseDefaults having
     * run first. The full set of defaults is present only after both methods have been called.
     */
    public static void registerExtraDefaults() {
        // This continues the exempt stub series begun in registerBaseDefaults. It uses the same
        // OBJECT type, null default and all-false flags as stubs one to three.
        configItems.put("ec_common_preload_exempt_config_stub4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_common_preload_task_dedup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_compliance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_compliance_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_component_create_async_ext", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_creative_tools_plugin_entry_intercept_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_creator_products_card_pdp_cache_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_custom_anchor_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_debug_panel_path_to_pagename", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // This STRING_ARRAY item has a null default, so a reader expecting an array receives null,
        // not a zero-length array, and has to check before indexing or iterating.
        configItems.put("ec_deeplink_allow_path", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_deeplink_order_detail_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_delivery_address_data", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_delivery_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_enable_auto_check_accurate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_enable_cashier_standardization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_enable_search_in_store", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_event_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A BOOLEAN entry defaulting to true with all three flags false. Its default and flags are
        // written out in the call rather than derived, so changing one leaves the others as they
        // are.
        configItems.put("ec_feature_gating_add_ecom_item_logid", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_feed_last_card_frequency_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_feed_live_preview_product_card", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_feed_preload_image_card_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_feed_vision_search_entrance_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_fix_await_finish_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_fix_bottom_sheet_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_fix_main_lifecycle_owner", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_fix_order_poll_missing_combo_id", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // This is another INT default of 1 with the first flag true, like the debug switch above
        // and the two entries that follow.
        configItems.put("ec_fix_saf_open", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("ec_fix_safe_json_tree_config", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The query values in this STRING default are already percent-encoded, and the literal is
        // stored exactly as written. Passing it through another encoding step would encode each
        // percent sign a second time and change the URL.
        configItems.put("ec_flash_sale_page_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview_popup?channel=tiktok_live_ecommerce_flash_sale&bundle=pages%2Flive-flash-deal%2Ftemplate.js&surl=https%3A%2F%2Fcdn.example%2Fgecko%2Fresource%2Flive_ecommerce_flash_sale%2Flive-flash-deal%2Ftemplate.js&use_gecko_first=1&dynamic=1&hide_nav_bar=1&use_bdx=1&use_spark=1&height_percent=73&popup_enter_type=bottom&radius=8&close_by_mask=1&close_by_gesture=0&drag_by_gesture=0&container_bg_color=app_theme", false, false, false));
        // A non-zero INT default of 24 given as a bare count. As with the other numeric defaults,
        // the tag carries no unit, so the meaning of the number rests with the code that reads
        // this key.
        configItems.put("ec_flow_type_cache_time", new ConfigItem(SaveConfigType$ConfigType.INT, 24, false, false, false));
        configItems.put("ec_fyp_card_view_in_shop_button_use_circular_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_fyp_search_card_directly_jump_to_pdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_fyp_search_card_event_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_gec_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_gec_card_mall_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_general_search_card_auto_play", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_general_search_card_auto_play_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_general_search_extra_lynx_image_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_general_search_prefetch_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_general_search_prefetch_image_only", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_general_search_replace_ec_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_general_search_store_pdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_global_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_google_pay_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_half_osp_discount_bold", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_half_osp_show_bottom_total_tip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_half_search_container_saf_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // This INT default is 3 rather than 0, so readers that use the default as a count get
        // three without any further setting.
        configItems.put("ec_highlight_default_show_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("ec_history_sug_result_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_hybrid_pb_decode_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_hybrid_shop_bag", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_image_lighten_anr_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_image_monitor_switch_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_img_url_query_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_in_cart_bottom_button_diversion", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_inbox_close_creator_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the second STRING_ARRAY item, and like the others in the class it defaults to
        // null rather than an empty array.
        configItems.put("ec_inner_feed_log_extra_passthrough_keys", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_inner_log_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_interval_real_price_font_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_jsb_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_judge_ecom_for_live_stream", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_labels_under_user_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_latam_osp_flow_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_anchor_pin_card_close_button_hidden", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_live_anchor_pin_card_education_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_live_anim_downgrade_score", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_atmosphere_weaken_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_live_card_show_manager_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_live_check_region_when_provide_slot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_live_click_use_is_disable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_live_component_enter_smooth_config_page_from_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_dismiss_pin_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_live_diversion_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A non-zero INT default of 6 with the first flag true. Changing the number alters the
        // default for every reader of this key at once, because the map holds one shared item per
        // name.
        configItems.put("ec_live_low_device_score", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        configItems.put("ec_live_low_end_anim_downgrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_lynx_card_overflow_visible", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_live_pin_card_refresh_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // This is the only INT entry defaulting to 1 whose first flag is false; the other INT
        // entries defaulting to 1 all pass true there.
        configItems.put("ec_live_pin_combined_sku_order_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("ec_live_pin_flipper_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_live_pitaya_message_register_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_player_lifecycle_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_pop_card_title_use_logotuxtextview_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_live_preview_bottom_scenes_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_live_preview_go_live_card_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_live_preview_voucher_card_action_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_live_preview_voucher_card_style_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the third STRING_ARRAY entry with a null default, so readers of this key need
        // the same null check as for the other array items.
        configItems.put("ec_live_promotion_bubble_fe_da_params", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_live_replay_guide_lottie_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Another LONG default, ten times the 500L one above. The L suffix again makes the boxed
        // value a Long, matching the LONG tag.
        configItems.put("ec_live_room_animation_timing_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, false, false, false));
        // This INT entry sits next to the LONG delay above but uses a different tag. Each key's
        // default type has to match the tag readers expect for that key, not the tag of its
        // neighbours.
        configItems.put("ec_live_room_animation_timing_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_live_sea_auction_lynx_disable_auto_dismiss", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_live_sea_voucher_card_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_live_sea_voucher_card_use_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_live_shop_bag_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_shop_bag_common_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_shop_list_client_request_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_live_shopbag_clear", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike the two full URL defaults, this STRING value is a path fragment whose slashes are
        // already percent-encoded. It is stored verbatim, so it must be compared or combined in
        // that encoded form.
        configItems.put("ec_live_shopping_bag_match_pattern_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "fe_tiktok_ecommerce_live_room_shop_bag%2Fpages%2Fproduct-list", false, false, false));
        configItems.put("ec_live_small_window_hide_when_multi_guest", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last entry of the second batch. A new default can go in either method, but a
        // key put in both would keep the item from whichever method ran last.
        configItems.put("ec_live_small_window_not_stop_player_after_tapup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
