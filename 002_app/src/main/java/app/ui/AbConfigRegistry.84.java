/*
 * Fills one public static HashMap with ConfigItem entries, each keyed by a config name string and
 * built from a SaveConfigType$ConfigType constant, a value literal and three boolean flags. Two
 * static methods each write their own block of keys, and no key appears in both. Neither method
 * reads the map, so they can run in either order and still leave the same contents. The map starts
 * empty and stays empty until a caller runs one of the methods. Running a method again replaces
 * every entry it wrote with new ConfigItem objects.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a shared map of AB config items, keyed by config name.
 * Registers the e-commerce search, shop, short-video and video config entries into that map.
 */
public final class AbConfigRegistry {

    /**
     * Both register methods write here, and because the map is public, static and mutable, any
     * caller can read or change it. A lookup for a name that has not been registered returns null,
     * since HashMap.get returns null for a missing key. HashMap keeps no insertion order, so
     * iterating it will not follow the order of the put calls below. It also has no internal
     * locking, so callers that register and read from several threads must coordinate access
     * themselves.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds 100 entries in one straight run of put calls with no branching. If a constructor or put
     * threw partway, the entries already written would stay in the map. All keys are distinct, and
     * none is shared with registerEcSvAndVideoConfigs, so calling both methods on an empty map
     * leaves 200 entries. Calling this method again does not grow the map, because put replaces
     * the value for a key that is already present.
     */
    public static void registerEcSearchAndShopConfigs() {
        // Every entry has the same five-argument shape: the SaveConfigType$ConfigType constant, a
        // value whose literal matches that type, then three booleans. For BOOLEAN entries the
        // value is a boolean literal, here false. The next line differs from this one only in that
        // value, which is true.
        configItems.put("ec_search_simple_tab_muti_page_structure", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_search_simple_tab_skin_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_search_skip_live_lifecycle_revert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT entries take null in the value position rather than a literal. Every OBJECT entry
        // in both methods does the same, so no OBJECT item registered here supplies a non-null
        // object of its own.
        configItems.put("ec_search_spark_config_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_store_recreate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT entries pass an int literal. Most INT entries in this method pass 0; the exceptions
        // are 1, 2000, 10, 8000 and 2 further down.
        configItems.put("ec_search_sug_big_memory_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_sug_blue_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_search_sug_cache_optimized_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Same OBJECT shape as ec_search_spark_config_preload five lines up, but with false as the
        // third argument. The third flag changes independently of type and value in both methods,
        // so it cannot be worked out from either.
        configItems.put("ec_search_sug_input_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_sug_monitor_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_sug_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_sug_request_cancel_queue", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_sug_server_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_sug_trie_build_on_open", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_sug_words_extra_type_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_search_sync_preload_client_request_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_search_tab_font_style_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_tab_show_ai_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_search_traffic_diversion_info_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_search_use_new_transmission", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_search_use_origin_top", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_search_vertical_chunk_size_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_vertical_video_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_video_search_bar_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_video_share_reflux_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_video_show_search_bar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_search_video_tab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_second_pay_result_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // STRING_ARRAY appears twice in the file, here and at ec_sv_ec_shoot_way_allow_list in the
        // second method. Both times the value is null, the same as the OBJECT entries.
        configItems.put("ec_send_page_log_container_destroyed_events", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("ec_seo_discover_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_seo_diversion_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_seo_empty_track_params_judge_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_seo_shop_host_diversion_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // This is the only entry in either method whose fourth argument is true; every other entry
        // passes false in that position.
        configItems.put("ec_service_init_anr_in_commerce_video_delegate_kt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("ec_share_link_chainkey_prepare_disable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_shop_anchor_dynamic_view", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_shop_anchor_dynamic_view_ads", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_shop_anchor_recommend_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_shop_anchor_show_request_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_shop_anchor_show_request_enable_ads", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_shop_anchor_static_view", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_shop_anchor_static_view_ads", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_shop_bag_animation_frequency_enable_new_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_bubble_tips_no_image_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_shop_bag_disable_pending_js", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_guidance_animation_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_shop_bag_icon_guidance_animation_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shop_bag_icon_new_style_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of the few INT entries in this method with a value other than 0. Its value is 1, the
        // same as ec_tab_enable in the second method.
        configItems.put("ec_shop_bag_icon_product_num_visible", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("ec_shop_bag_image_preload_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This 2000 and the 8000 at ec_shop_result_preload_over_time are the two largest values in
        // this method. Both sit far inside the int range, so INT is wide enough for them.
        configItems.put("ec_shop_bag_list_preload_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 2000, true, false, false));
        configItems.put("ec_shop_bag_list_preload_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_list_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_pin_connection_anim_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shop_bag_preload_now", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_reuse_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_spark_lite", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_bag_tooltip_use_event_bus_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shop_first_screen_page_size", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("ec_shop_message_enable_seller_message_track_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_message_inbox_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // One of four STRING entries in the file and the only one in this method. The value is a
        // single complete literal, so changing it means editing this string, because nothing in
        // the class builds it from parts.
        configItems.put("ec_shop_message_recommend_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "sslocal://lynxview?url=https://static.example/obj/source/fe/live/ecom_rec_pages/message_ymal/template.js", false, false, false));
        configItems.put("ec_shop_product_data_clip", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shop_product_protocol_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shop_result_preload_over_time", new ConfigItem(SaveConfigType$ConfigType.INT, 8000, true, false, false));
        configItems.put("ec_shop_sea_benefit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shop_search_auto_play_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_search_follow_finger_sticky_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_search_simplified_tab_follow_finger_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shop_search_single_tab_follow_finger_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_shop_search_tab_swipe_padding_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_shop_search_top_tab_layout_state_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_shop_tab_custom_icon_log_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_shop_tab_icon_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_shop_use_custom_dot_ability_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_shopping_bag_icon_bubble_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_shopping_bag_position_and_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG entries need a long value written with the L suffix: 500L here and 0L at
        // ec_store_deeplink_timeout below. These are the only two LONG entries in the file.
        configItems.put("ec_shopping_bag_preview_start_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, false, false, false));
        configItems.put("ec_shopping_list_product_update_by_im", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_showcase_activity_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_showcase_product_protocol_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_skip_pay_to_mall_when_live_in_stack", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_sku_panel_arch_goda_v2_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_sku_panel_enable_page_state_service", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_sku_panel_goda_v2_setup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sku_sea_default_large_image", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sku_waist_switch_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_slardar_report_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_slark_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT value 2 with a false third argument. It is the fifth and last non-zero INT value in
        // this method, after 1, 2000, 10 and 8000.
        configItems.put("ec_source_list_max_length", new ConfigItem(SaveConfigType$ConfigType.INT, 2, false, false, false));
        configItems.put("ec_store_deeplink_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("ec_store_fix_screen_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_store_live_play", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_store_mix_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_store_mix_header_scroll_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_store_mix_inflate_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_store_myna_first_screen_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sub_payment_select_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sug_back_to_srp_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the last key of the method. The second method begins at ec_sug_style_v2, which
        // sorts after it, so the two blocks follow on from each other with no shared key. Moving
        // an entry from one method to the other does not change the final map, provided both
        // methods run.
        configItems.put("ec_sug_style_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    /**
     * Writes the second block of 100 entries with the same five-argument shape and the same
     * replace-on-duplicate behaviour of HashMap.put. It reads nothing from the map, so it does not
     * depend on registerEcSearchAndShopConfigs having run. A caller that needs all 200 keys must
     * still call both methods.
     */
    public static void registerEcSvAndVideoConfigs() {
        // Same INT type, value 0 and flags as ec_sug_style_v1 at the end of the first method.
        // ec_sug_style_v3 on the next line repeats them again.
        configItems.put("ec_sug_style_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_sug_style_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_suppress_mall_red_dot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_sv_add_to_cart_shows_pdp_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_ai_dubbing_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_ai_dubbing_learn_more", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("ec_sv_ai_multi_dubbing_learn_more", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("ec_sv_ai_teleprompter", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sv_anchor_panel_banner_v2_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_anchor_title_priority", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_cart_picture_in_picture", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_sv_ec_panel_should_limit_to_73_max_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_ec_shoot_way_allow_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_sv_enable_clickable_photo", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sv_enable_first_line_suffix_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_enable_music_compliance_phase_2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_enable_panel_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_enable_photo_dynamic_report_moderation_flow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_enable_photo_mode_permission_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_enable_photo_mode_shop_anchor_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_enable_second_line_delay_from_server", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_enable_strict_ec_music_compliance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_fetch_b_side_permissions_from_api", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_fetch_b_side_permissions_from_api_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_fix_sticker_sometimes_missing", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_is_client_payload_map_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_next_anchor_motion_prefetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_photo_text_immersive_layout", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_sv_picture_in_picture_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_pip_config_vars", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sv_pip_feature_switches", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sv_re_engage_recommendation_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_sv_re_engage_recommendation_option_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_sv_re_engage_recommendation_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sv_re_engage_recommendation_params_ads", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // INT value 50. It is one of only three non-zero INT values in this method; the others are
        // 1 for ec_tab_enable and 2560000 for ec_video_extra_size.
        configItems.put("ec_sv_scheduled_post_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        configItems.put("ec_sv_should_append_aweme_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_should_enable_dynamic_photo_mode_event_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_should_enable_dynamic_photo_sticker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_should_enable_horizontal_layout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_should_enable_icon_url_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_should_enable_one_img_one_product", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // Declared OBJECT even though the key reads like a flag, so it takes null and not a
        // boolean literal. The type constant decides which value literal fits, not the key text,
        // and the next line follows the same rule.
        configItems.put("ec_sv_should_enable_photo_mode_ui_revamp_v1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_sv_should_enable_prefix_in_multi_anchor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_sv_should_enable_prefix_vector_images", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_should_enable_schedule_post", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_should_perform_video_resizing_on_ec_anchor_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_should_show_top_disclosure_label", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_sv_use_anchor_panel_revamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_sv_use_ymal_schema_from_server", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_switch_sea_add_header_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This is the only entry in either method whose fifth argument is true. It also carries a
        // non-zero INT value of 1.
        configItems.put("ec_tab_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        configItems.put("ec_take_photo_product_card_disabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_tap_shop_bag_bubble_tips_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_template_diff_da_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_toggle_show_by_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ec_toggle_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("ec_toggle_switch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_trace_parent_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_tracker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Two OBJECT entries with a true third argument, unlike the false OBJECT entries just
        // above them. The flag has to be checked entry by entry, even for neighbouring keys.
        configItems.put("ec_transaction_pb_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_transaction_request_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_transfer_font_size_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_tryon_entrance_gallery", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_tryon_entrance_pdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_tryon_entrance_sku", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_ug_allowlist_lynx_timing_flag", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_ug_back_button_full_screen_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_ug_enable_xopen_btm_hook", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_ug_mall_landing_deeplink_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ug_mall_landing_deeplink_fallback", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ug_mall_schema_params_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ug_native_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ug_native_prefetch_main_page_region", new ConfigItem(SaveConfigType$ConfigType.STRING, "region_sea", false, false, false));
        configItems.put("ec_ug_remove_shop_tab_overlay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_ug_remove_shop_tab_overlay_expend", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_ug_resume_load_shop_tab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_ug_shared_video_reflux_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_ug_vsa_enable_reshow_after_click", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_ug_xopen_btm_hook_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_use_custom_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_use_custom_anchor_ads", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ec_user_action_max_count_in_scene", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_user_action_multi_data_max_length", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_vertical_search_chunk_request_enable_v4", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // 2560000 is the largest value in the file and still fits in an int, whose maximum is
        // 2147483647, so the INT type is enough. An unsuffixed literal beyond that maximum would
        // not compile as an int and would need an L suffix.
        configItems.put("ec_video_extra_size", new ConfigItem(SaveConfigType$ConfigType.INT, 2560000, true, false, false));
        configItems.put("ec_video_list_operator_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_video_player_creation_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ec_video_publish_add_anchor_force_single", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ec_video_recommend_tag_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_video_recommend_tag_settings_ads", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_video_single_bitrate_add_bitrate_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ec_vmsdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_weak_network_levels", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_widget_load_as_core", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_widget_load_priority_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Keys in this method are not limited to the ec_ prefix. This ecc_ entry and the ecom_
        // entries below sort after every ec_ key and close out the block.
        configItems.put("ecc_dsl_manager_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ecom_adapt_new_app_log_observer_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ecom_add_order_id_in_middle_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This is the final put of the second method. Nothing in the class removes or clears
        // entries, so these stay in the map until some caller replaces or removes them.
        configItems.put("ecom_address_auto_location", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }
}
