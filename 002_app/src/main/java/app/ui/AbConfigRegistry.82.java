/*
 * Builds one shared static lookup table from config name to ConfigItem, and registerDefaults9
 * fills it with a fixed batch of defaults. Each entry pairs a SaveConfigType$ConfigType tag with a
 * boxed default value whose Java type follows that tag. Each entry also passes three boolean flags
 * straight to the ConfigItem constructor. This class adds nothing to the map until
 * registerDefaults9 runs, so lookups of these keys must come after that call. Repeat calls put a
 * fresh ConfigItem under each key instead of adding a second entry.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Holds the shared map of default AB config items, keyed by config name.
 */
public final class AbConfigRegistry {
  /**
   * Only the reference is final: the HashMap itself is public and mutable, so any caller can add,
   * replace or remove entries. HashMap has no synchronization of its own, so concurrent writers
   * need outside coordination. A get for an unregistered key returns null, while every value put
   * here is a non-null ConfigItem.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();


  /**
   * Puts 100 entries, one per line, with no key repeated, so after the call all of them can be
   * looked up. Insertion order does not matter, because HashMap keeps none and no key is written
   * twice. In every entry the second and third flags are false; only the first of the three flags
   * varies. For example, it is true for ec_photo_search_preload_image_key and false for
   * ec_pin_card_animation_downgrade_when_invisible.
   */
  public static void registerDefaults9() {
    // The default parameter takes an object, so the literal true is autoboxed to Boolean, which
    // matches the BOOLEAN tag beside it.
    configItems.put("ec_photo_search_preload_image_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ec_photo_search_recommend_always_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // An int literal such as 0 autoboxes to Integer, which is the boxed type that pairs with the
    // INT tag.
    configItems.put("ec_photo_search_request_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // OBJECT entries in this method get null as their default, so no default value is stored for
    // them here. Code that reads such an item has to cope with a missing default.
    configItems.put("ec_photo_search_request_size_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_photo_search_reuse_bitmap_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_photo_search_shooting_page_opt_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_photo_search_take_photo_request_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // The L suffix matters: a bare 500 would autobox to Integer, not Long, and the stored default
    // would then disagree with the LONG tag.
    configItems.put("ec_photo_search_up_slide_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, true, false, false));
    // The first flag is false here, unlike the photo search entries above it. That is the only
    // difference in flag pattern between those groups.
    configItems.put("ec_pin_card_animation_downgrade_when_invisible", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ec_pipo_add_card_bottom_button_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ec_pipo_add_ccdc_pre_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ec_pipo_pi_appeal_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ec_pipo_pi_appeal_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_pipo_polling_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_pipo_sub_payment_method_default_select_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_point_transfer_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ec_prefetch_data_merge_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_prefetch_pin_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // The default is 9, not 0, so this INT item starts non-zero before any other value is applied.
    configItems.put("ec_preload_log_control", new ConfigItem(SaveConfigType$ConfigType.INT, 9, false, false, false));
    configItems.put("ec_preload_pause_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_preview_enable_client_ai", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_priority_template_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_processing_payment_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_profile_seller_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // The default is one long string literal: a scheme URL whose url query parameter is itself
    // percent-encoded. Further query parameters carry brace-wrapped placeholders such as
    // {author_id} and {enter_from}. Nothing here fills those placeholders, so they are stored
    // verbatim. The ab_params value is a comma-separated list of two names.
    configItems.put("ec_profile_shop_tab_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "sslocal://lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fgecko-source-bucket%2Fapp%2Ffe%2Flive%2Flive_ecommerce_profile_shop%2Fpages%2Fprofile-shop.js&use_spark=1&hide_nav_bar=1&thread_strategy=0&immersive_mode=0&hide_status_bar=0&dynamic=1&use_gecko_first=1&is_host_profile={is_host_profile}&target_sec_uid={target_sec_uid}&enter_from={enter_from}&author_id={author_id}&follow_status={follow_status}&__live_platform__=webcast&ab_params=ec_showcase_new_entrance,profile_showcase_optimize_type", false, false, false));
    configItems.put("ec_promotion_info_to_json", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ec_publish_post_anchors", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
    configItems.put("ec_recommend_feed_path_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_refactor_short_touch_code_disable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("ec_remove_pin_request_delay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_reorder_shop_when_show_product", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_rerank_info_add_is_ecom", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_revert_general_search_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_review_gallery_prefetch_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_review_second_page_lynx", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_review_time_format_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_richtext_v3_feature", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_router_params_filter", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_sa_address_opt2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_saas_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_saas_schema_redirector", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_schema_verify_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_one_step_height_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_sea_pdp_allow_show_live_small_window_source_page_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_bottom_button_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_sea_pdp_bottom_nav_bar_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // An empty string rather than null, so this STRING item has a default that exists but is
    // blank. This differs from the OBJECT entries, whose defaults are null.
    configItems.put("ec_sea_pdp_cart_default_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
    // 0L keeps the boxed type Long to match the LONG tag; a bare 0 would box to Integer.
    configItems.put("ec_sea_pdp_cart_preload_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
    // The f suffix makes the literal a float, which boxes to Float. Written as 50 it would box to
    // Integer, and as 50.0 it would box to Double; neither matches the FLOAT tag.
    configItems.put("ec_sea_pdp_description_area_video_elevation", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 50f, false, false, false));
    configItems.put("ec_sea_pdp_header_image_resize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    // JSON kept as text: the escaped quotes make the value the string
    // {"width":1600,"height":1600}. It is registered as a STRING item, not an OBJECT one, so any
    // parsing into width and height happens wherever the value is read.
    configItems.put("ec_sea_pdp_header_img_resolution", new ConfigItem(SaveConfigType$ConfigType.STRING, "{\"width\":1600,\"height\":1600}", true, false, false));
    configItems.put("ec_sea_pdp_inflater_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_sea_pdp_live_small_window", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_live_stream_frame_auto_adjust", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_notification_event_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("ec_sea_pdp_open_full_pdp_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_opt_btm_init", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_sea_pdp_opt_flash_sale_countdown", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_opt_preview_ratio", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_opt_revert_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_playback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_product_disable_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_promotion_labels_type_ban_dict", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_review_fix_image_size_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_selling_points_disable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_sea_pdp_short_video_small_window_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_sea_pdp_short_video_window_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_sea_pdp_switch_header", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_sea_pdp_title_width_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("ec_sea_pdp_video_shrink_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_search_after_landing_draw_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_search_after_search_feed_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ec_search_ai_chat_stream_timeout", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_search_always_use_ec_sug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_search_back_sug_pre_enter_method_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_search_bar_explore_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_search_bar_live_icon_auto_play", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    // 4f boxes to Float for the FLOAT tag, the same rule as the 50f entry earlier.
    configItems.put("ec_search_bar_placeholder_icon_left_padding", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 4f, true, false, false));
    configItems.put("ec_search_blank_page_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_search_bottom_button_diversion", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_search_bottom_button_diversion_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_search_bottom_button_diversion_new_play_condition", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_search_bottom_button_diversion_play_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
    // 0.5f is a float literal; 0.5 on its own is a double and would box to Double, which does not
    // match the FLOAT tag.
    configItems.put("ec_search_bottom_button_diversion_play_percentage", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.5f, true, false, false));
    configItems.put("ec_search_brand_skin_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    // Same LONG default of 500L as ec_photo_search_up_slide_delay. Unlike that entry, its first
    // flag is false.
    configItems.put("ec_search_chunk_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, false, false, false));
    configItems.put("ec_search_chunk_performance_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_search_chunk_preload_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_search_custom_autoplay_duration_handler_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    // Both deal skin entries default to 1 rather than 0. They are the only INT items in this batch
    // besides ec_preload_log_control and ec_search_bottom_button_diversion_play_duration that
    // start above zero.
    configItems.put("ec_search_deal_skin_anim_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("ec_search_deal_skin_scene_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("ec_search_debug_tools_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("ec_search_disable_across_activity_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_search_disable_avatar_anim", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_search_disable_user_action_metric_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ec_search_diversion_entrance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ec_search_diversion_sale_intent_filter_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // The last put of the batch. Once the method returns, the map holds these 100 keys alongside
    // anything else callers have put. Any earlier value stored under one of these keys has been
    // replaced by the new ConfigItem.
    configItems.put("ec_search_diversion_trace_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
  }

}
