/*
 * Fills one static, mutable HashMap that maps String keys to ConfigItem objects. Each of the two
 * static methods puts a fixed batch of entries, with keys in ascending order. Every entry pairs a
 * SaveConfigType.ConfigType with a second argument of the matching Java type (null for OBJECT and
 * STRING_ARRAY) and three boolean flags. The two methods write disjoint key sets, so they can run
 * in either order, and running one again only swaps in new ConfigItem objects for its own keys.
 * The map starts empty, so a lookup before the matching method has run finds nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items by key in a shared map.
public final class AbConfigRegistry {

    /**
     * Only the reference is final; the HashMap stays mutable and public, so any caller can put or
     * remove entries. HashMap does no locking, so registration has to finish before other threads
     * read this map, or those threads need their own synchronization. A get on an unregistered key
     * returns null. No value placed here is null, so a null from get means the key is absent.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts every entry whose key starts with "ecom_", plus the "ecommerce_pdp" and "ecommerce_pin"
     * keys. HashMap.put replaces the value for an existing key, so a second call leaves the map
     * the same size and only replaces each ConfigItem with a newly built one. Any code still
     * holding an old ConfigItem keeps that object, not the new one.
     */
    public static void registerEcomConfigs() {
        // Every entry in both methods follows this shape: key, ConfigType, second argument, then
        // three booleans. OBJECT items always get null as the second argument here, so any
        // structured value for them has to come from somewhere else. In every entry the last two
        // booleans are false, and only the first of the three varies.
        configItems.put("ecom_resource_trie_parse_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_review_gallery_video_optimize_config", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_route_inject", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_rtc_new_flow_switch", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_saas_switch_tt_spi", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_schema_biz_type_detection", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_schema_diff_setting", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_schema_fallback_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This STRING item's second argument is one long literal, kept whole and passed to
        // ConfigItem exactly as written. Nothing in this class parses or checks it. Its first flag
        // is true, while the other STRING item in this method, ecom_store_share_link, has false,
        // which shows the flag is chosen per key rather than per type.
        configItems.put("ecom_search_ai_page_schema", new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "aweme://lynxview/?dynamic=3&use_spark=1&trans_status_bar=1&hide_status_bar=0&hide_nav_bar=1&surl=https://cdn.example/obj/gecko-source-sg/app/fe/live/ecommerce_search_llm_card/pages/ai-page/template.js",
                true, false, false));
        configItems.put("ecom_search_bff_card_header", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_search_brand_zone_lynx_opt", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_search_client_features_enable", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_search_client_features_settings", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_search_fyp_septuple", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_search_intermediate_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_search_mall_bubble_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // First INT item. The argument 0 is an int literal, which matches ConfigType.INT, just as
        // BOOLEAN items take true or false and STRING items take a quoted literal.
        configItems.put("ecom_search_middle_isolate", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_search_middle_standard", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_search_mob_lancet_config", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The INT entries from here through ecom_search_simple_tab_live_tab_layout_type all take 0
        // with the first flag true. A new INT key added among them should keep an int literal, so
        // the value's Java type matches its ConfigType.
        configItems.put("ecom_search_recom_skeleton", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_search_redesign_products_card", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_search_result_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_search_simple_tab", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_search_simple_tab_live_tab", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_search_simple_tab_live_tab_layout_type", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_search_simple_tab_select_last_tab", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_search_spark_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_search_theme_background", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_security_cssdk_ab_switch_android", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_security_cssdk_config_android", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_security_cssdk_token_android", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_security_verify_sdk_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_security_verify_sdk_exp_feature_android", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_seller_im_optimize", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_sense_of_payment_security", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_settings_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_settings_tts_entrance_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_shop_and_showcase_host_white_list", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_shop_message_creator_shop_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_shop_message_function_entrance_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_shop_showcase_spark_lite", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_simple_tab_sequence_setting", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_sku_arch_revamp", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // A BOOLEAN item whose first flag is false. Nearby keys such as ecom_sku_image_display
        // take the same false value with the flag set to true. The value and the flag are
        // independent, so each one must be set on purpose when an entry is copied as a template.
        configItems.put("ecom_sku_enable_enrich_mode_config", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_sku_image_display", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_sku_item_image_preload", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_sku_opt_ux", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_sku_promotion_screen_efficiency", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // One of the few BOOLEAN items in this method whose value is true. It differs from
        // ecom_sku_select_settings below only in the first flag (true here, false there), which is
        // an example of the flag changing while the value stays the same.
        configItems.put("ecom_sku_prop_selection_buffer_strategy", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ecom_sku_select_settings", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_sku_select_style", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_sku_show_title", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_smart_check_event_config_v2", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_smart_check_event_setting", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_smartcheck_cluster_key", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // BOOLEAN with value false and first flag false. Entries of this form and the INT/BOOLEAN
        // entries with the flag true sit side by side in key order, not grouped by flag.
        configItems.put("ecom_sns_add_risk_info", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The ext series runs from ext1 to ext9. Only ext1 through ext5 also have an "_normal"
        // key, and each of these is registered straight after its base key. Every key in the
        // series is OBJECT with a null value and the first flag true.
        configItems.put("ecom_spark_common_ext1", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext1_normal", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext2", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext2_normal", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext3", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext3_normal", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext4", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext4_normal", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext5", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext5_normal", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext6", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext7", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext8", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext9", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The base preload key has the first flag false, while its ext1 and ext2 keys just below
        // have it true. Related keys therefore do not share a flag value, and each must be checked
        // on its own.
        configItems.put("ecom_spark_common_preload_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_spark_common_preload_config_ext1", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_preload_config_ext2", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_lru_inject_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_spark_optimize", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_report_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_splice_check_network_intercept_config_v2", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_splice_check_network_intercept_setting", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_start_pending_requests_circuit_breaker", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_sticker_category", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_sticker_category_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_store_fg_yk", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // STRING item whose second argument is a short literal and whose first flag is false. A
        // STRING item takes a quoted literal in this position, not null, which differs from the
        // OBJECT and STRING_ARRAY items.
        configItems.put("ecom_store_share_link", new ConfigItem(
                SaveConfigType.ConfigType.STRING, "seller.example", false, false, false));
        configItems.put("ecom_strengthen_checkout_process", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        // One of the few INT items in this method with a value other than 0 (4 here, 12 for
        // ecom_vertical_search_shop_request_size). The literal goes in as written, with no bounds
        // check in this class.
        configItems.put("ecom_suggest_user_signal_sending_size", new ConfigItem(
                SaveConfigType.ConfigType.INT, 4, false, false, false));
        configItems.put("ecom_template_region_settings", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ecom_trace_setting", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_trending_host_white_list", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_tts_cashier_payment_seconed_installation_check", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ecom_tts_svc_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_unread_msg_hint_config", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecom_us_post_billing_address", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_user_act_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // INT value 12 with the first flag true. The key's value and flag come from this line
        // alone, so changing the number here changes what the map holds once registerEcomConfigs
        // runs.
        configItems.put("ecom_vertical_search_shop_request_size", new ConfigItem(
                SaveConfigType.ConfigType.INT, 12, true, false, false));
        configItems.put("ecom_weak_network_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_weak_network_optimize_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Sorts after every "ecom_" key because '_' (code 95) comes before 'm' (code 109). The
        // "ecommerce_" keys are therefore at the end of this method, not mixed in with the "ecom_"
        // keys.
        configItems.put("ecommerce_pdp_floating_shop_entrance_type", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecommerce_pdp_search_entrance_except_live", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("ecommerce_pin_card_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Last entry of this method. Any "ecommerce_ug" key belongs to
        // registerEcommerceUgAndEditConfigs instead, which keeps the two methods' key sets
        // separate.
        configItems.put("ecommerce_pin_card_refactor_settings", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    }

    /**
     * Puts the "ecommerce_ug", "ecosystem", "edge", "edit", "editing" and "editor" keys. None of
     * these overlap the keys in registerEcomConfigs, so neither method overwrites the other's
     * entries, whatever order they are called in. Calling it again only replaces its own entries.
     */
    public static void registerEcommerceUgAndEditConfigs() {
        configItems.put("ecommerce_ug_vsa_card_style", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecommerce_ug_vsa_content_style", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecommerce_ug_vsa_diversion_opt_array", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecommerce_ug_vsa_hide_cta", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecommerce_ug_vsa_pdp_preload", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecommerce_ug_vsa_product_card_schema_enable", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecommerce_ug_vsa_tab_icon", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // First STRING_ARRAY item. Like OBJECT items it takes null as the second argument, and so
        // does the other STRING_ARRAY key just below it.
        configItems.put("ecosystem_precodecache_urls", new ConfigItem(
                SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        // INT entry sorted between the two STRING_ARRAY keys: "precodecache_urls" comes before
        // "precodecache_urls_switch" (a prefix sorts first), and "prec" comes before "pred".
        configItems.put("ecosystem_precodecache_urls_switch", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ecosystem_predecode_urls", new ConfigItem(
                SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("edge_speedup_guide_exp", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_captions_highlighted_cta_count", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_components_tool_bar", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_cover_opt", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("edit_cover_opt_2", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("edit_cover_opt_fix_crash", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("edit_cover_startup_optimization", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("edit_effect_panel_config", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("edit_effect_show_with_shoot_prop", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // A negative INT argument, -1, stored as given. edit_page_pre_publish_min_file_dur uses
        // the same value. This class does not treat negative values in any special way.
        configItems.put("edit_fps_limited", new ConfigItem(
                SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("edit_insert_fonts_from_vglobal_exp", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("edit_lyric_panel_manual_anim", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("edit_music_capsule_loading_type", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_music_panel_show_best_match", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT value 3000, written as an int literal. Compare
        // edit_page_stream_playback_loading_delay_time, where the same number is registered as
        // LONG with 3000L.
        configItems.put("edit_page_capsule_aed_preload_wait_timeout_ms", new ConfigItem(
                SaveConfigType.ConfigType.INT, 3000, true, false, false));
        // The same OBJECT, null, flags shape as the one-line entries, just split across lines. The
        // layout has no effect on the ConfigItem that gets built.
        configItems.put("edit_page_capsule_auto_match_sound", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true, false, false));
        configItems.put("edit_page_description_guide_exposure_limit", new ConfigItem(
                SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("edit_page_enable_lyric_sticker", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        // INT value 10, one of the INT items in this method with a positive value other than 0 or
        // 1. As elsewhere, the number goes in unchecked.
        configItems.put("edit_page_max_handle_asset_count", new ConfigItem(
                SaveConfigType.ConfigType.INT, 10, true, false, false));
        configItems.put("edit_page_pre_publish_min_file_dur", new ConfigItem(
                SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("edit_page_pre_publish_music_change_commit_nle_data", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This key and the two "when_take_photo" and "when_upload" keys below each take 1500
        // separately. Changing one leaves the other two as they are.
        configItems.put("edit_page_pre_publish_start_delay", new ConfigItem(
                SaveConfigType.ConfigType.INT, 1500, true, false, false));
        configItems.put("edit_page_pre_publish_start_delay_when_take_photo", new ConfigItem(
                SaveConfigType.ConfigType.INT, 1500, true, false, false));
        configItems.put("edit_page_pre_publish_start_delay_when_upload", new ConfigItem(
                SaveConfigType.ConfigType.INT, 1500, true, false, false));
        // INT 3000 for this key. The next three stream playback entries use FLOAT, LONG and INT,
        // so each number's literal form must match its own ConfigType.
        configItems.put("edit_page_stream_playback_audio_underrun_timeout", new ConfigItem(
                SaveConfigType.ConfigType.INT, 3000, true, false, false));
        // Only FLOAT item in this file. The f suffix makes 0.05f a float literal to match
        // ConfigType.FLOAT; without it, 0.05 would be a double.
        configItems.put("edit_page_stream_playback_cached_time_buffer", new ConfigItem(
                SaveConfigType.ConfigType.FLOAT, 0.05f, true, false, false));
        // Only LONG item in this file. The L suffix makes 3000L a long literal to match
        // ConfigType.LONG, while the neighbouring INT entries use plain 3000.
        configItems.put("edit_page_stream_playback_loading_delay_time", new ConfigItem(
                SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        configItems.put("edit_page_stream_playback_max_cache_count", new ConfigItem(
                SaveConfigType.ConfigType.INT, 50, true, false, false));
        configItems.put("edit_page_stream_playback_max_download_count", new ConfigItem(
                SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("edit_post_biz_expiration_list", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("edit_post_crash_fix", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // INT value 1 with the first flag true. Most INT items in this method take 0, so a
        // non-zero value like this one is set here on purpose.
        configItems.put("edit_profile_name_sync", new ConfigItem(
                SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("edit_save_local_add_story", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_save_local_entrance_bottom", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_save_local_entrance_bottom_in_autocut", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_save_local_panel_post_icon_optimize", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_save_local_panel_separate_button", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("edit_share_panel_bottom_offset", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        // STRING item split across lines, with a quoted literal as the second argument.
        // edit_text_pov_model_scene further down is another STRING item in this method.
        configItems.put("edit_text_pov_blip_scene", new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "tt_qwen_vlm",
                true, false, false));
        // INT value 20. Later keys in the same "edit_text_pov_" group use 36 and 10, each set
        // separately.
        configItems.put("edit_text_pov_cnt_per_req", new ConfigItem(
                SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("edit_text_pov_enable", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("edit_text_pov_gpt_use_image", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("edit_text_pov_lang_allow_list", new ConfigItem(
                SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("edit_text_pov_mark_staring", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // INT value 36, stored unchecked. No code in this class relates it to the other
        // "edit_text_pov_" numbers.
        configItems.put("edit_text_pov_max_cnt", new ConfigItem(
                SaveConfigType.ConfigType.INT, 36, true, false, false));
        // One-line STRING item with a short quoted literal. Both STRING items in this method have
        // the first flag true.
        configItems.put("edit_text_pov_model_scene", new ConfigItem(
                SaveConfigType.ConfigType.STRING, "gpt", true, false, false));
        configItems.put("edit_text_pov_result_cnt_threshold", new ConfigItem(
                SaveConfigType.ConfigType.INT, 10, true, false, false));
        configItems.put("edit_text_sticker_add_christmas_color", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("edit_text_sticker_stroke_mode", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("edit_thumbnail_show_times", new ConfigItem(
                SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("edit_voice_edit_item_entrance", new ConfigItem(
                SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("editing_effect_auto_apply_first_effect", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_disable_multi_photo_selection", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_enable_anchor", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_enable_checkmark_for_effect_button", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_enable_entrance_prompt", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_enable_server_rendering", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_enable_server_rendering_anchor", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_enable_server_rendering_red_dot", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_open_effect_panel_by_default", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_photo_to_video_flow", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_effect_use_prop_icon_for_editing_effect", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editing_enable_global_tuxdialog_style", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_aigc_failed_draft_fix", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // First of several pairs where a key has an "_in_pugc" twin. Here the base takes false and
        // the twin takes true, so the two are independent entries, and changing one leaves the
        // other as it is.
        configItems.put("editor_pro_caption_default_capitalize", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_caption_default_capitalize_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_caption_default_show_punctuation", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_caption_default_show_punctuation_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // In this pair, unlike the capitalize pair above, both the base key and its "_in_pugc"
        // twin take true.
        configItems.put("editor_pro_caption_disable_keyboard_format_toolbar", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_caption_disable_keyboard_format_toolbar_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_caption_enable_format_panel", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_caption_enable_format_panel_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // INT value 1000, the largest INT value registered in this method.
        configItems.put("editor_pro_effect_favorite_limit", new ConfigItem(
                SaveConfigType.ConfigType.INT, 1000, true, false, false));
        configItems.put("editor_pro_enable_function_hint", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_enable_magic_panel_sub_tab", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_enable_magic_panel_sub_tab_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_enable_new_magic_panel", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_enable_new_magic_panel_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // BOOLEAN true with the first flag true. Many "editor_pro_fix_" entries below have this
        // same true, true shape.
        configItems.put("editor_pro_enable_parent_type_setting", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_enable_video_apply_image_magic", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_enable_video_apply_image_magic_in_pugc", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_fix_bottom_bar_back_root", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_fix_canvas_size_for_sticker", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_fix_custom_sticker_in_image_edit", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_fix_edit_segment", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_magic_resouce_adapter_urs", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_new_full_screen_elements", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("editor_pro_pip_tracks_limit_switch", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("editor_pro_replace_aigc_info_fix_kill_switch", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Last entry of the method. Its key, "editor_pro_seek_last", sorts after every other key,
        // so a new key that sorts later belongs after this line.
        configItems.put("editor_pro_seek_last", new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }
}
