/*
 * Fills one shared static map with AB config entries, each config name mapped to a ConfigItem
 * built from a SaveConfigType.ConfigType, a default value and three boolean flags. The single
 * static method does nothing but call put on that map once per entry, so the entries exist only
 * after it has run. The map is a public static final HashMap: the reference cannot be reassigned,
 * but its contents stay open to any code that can reach the class. A later put of the same key
 * replaces the earlier item. No entry is checked here, so the Java literal chosen for each default
 * decides the boxed type that goes with its declared ConfigType.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of AB config entries, keyed by config name.
public final class AbConfigRegistry {

    /**
     * Keys are exact, case-sensitive config name strings. HashMap does not keep insertion order,
     * so iterating this map will not follow the alphabetical order in which the method below adds
     * entries. The field is final only as a reference, so any caller can add, replace or remove
     * entries at runtime.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the entries from "draft_box_post_then_delete_draft" to "early_feedback_unified".
    public static void registerDraftToEarlyFeedbackItems() {
        // Each call is a plain put with no check for an existing key. Running this method twice
        // rebuilds every ConfigItem and replaces the earlier objects, while the key set stays the
        // same. The last boolean flag is false in every entry of this method. The first flag is
        // true for most entries but false for a number of entries further down.
        configItems.put("draft_box_post_then_delete_draft", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_reload_data_after_update", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("draft_box_remove_effect_follow", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // BOOLEAN entries pass a boolean literal, which autoboxes to Boolean. The default here is
        // false, while entries such as draft_effect_restore_match_original_id pass true.
        configItems.put("draft_box_sort_with_edit_time", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("draft_box_support_filter", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_timeline_style", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("draft_clone_gson_depth_guard", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("draft_copy_force_clone", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The 2.0f suffix makes the default box to Float, matching FLOAT. Writing 2.0 would box to
        // Double instead, leaving the item with a value of another class than its declared type.
        configItems.put("draft_cover_resize_factor", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 2.0f, true, false, false));
        configItems.put("draft_cover_resize_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("draft_disable_recording_file_clear", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("draft_effect_restore_match_original_id", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The L suffix on 3000L boxes the default as Long to match LONG, where a bare 3000 would
        // become an Integer. dump_interval_threshold does the same with 0L.
        configItems.put("draft_entrance_timeout", new ConfigItem(SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        // One of five entries whose second flag is true, together with
        // dynamic_feature_monitor_switch, dynamic_popup_exp, dynamic_try_catch_ab and
        // dynamic_try_catch_ab2. This one has a non-null STRING default.
        configItems.put("draft_migrate_m2_app_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "M2", true, true, false));
        configItems.put("draft_mock_failed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_opt_in_story_edit_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_organizer_old_months", new ConfigItem(SaveConfigType.ConfigType.INT, 6, true, false, false));
        configItems.put("draft_prevent_crash_on_single_image_draft_magic", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("draft_publish_poi_data_preload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("draft_restore_skip_autocut_for_ugc_pugc_template", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("drag_progress_bar_auto_play_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_ab_brand_rename", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The first flag is false here, unlike the entries above, and the INT default 50 is boxed
        // to Integer. drama_current_items_count and drama_panel_later_segment_len follow the same
        // pattern with 20 and 30.
        configItems.put("drama_ad_session_items_count", new ConfigItem(SaveConfigType.ConfigType.INT, 50, false, false, false));
        configItems.put("drama_auto_play_next", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("drama_client_ab_column_layout", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_client_ab_page_ui", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_cold_start_preload_cache_proto_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_current_items_count", new ConfigItem(SaveConfigType.ConfigType.INT, 20, false, false, false));
        configItems.put("drama_enable_picture_in_picture", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_full_screen_incentive_anchor_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT entries pass null as their default, so the item holds no default value and any
        // reader that falls back to it must expect null. Every OBJECT entry in this method does
        // the same.
        configItems.put("drama_full_screen_incentive_anchor_frequency_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("drama_fyp_auto_play_next_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // Declared STRING rather than STRING_ARRAY, so the three comma-separated scene names form
        // one String value. Any splitting is left to whoever reads it.
        configItems.put("drama_hot_zone_opt_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING, "homepage_hot,homepage_series,others", false, false, false));
        configItems.put("drama_incentive_diversion_home_guard_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("drama_inner_feed_anchor_click_jump_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("drama_inner_more_entrance_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_inner_show_anchor_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("drama_innerfeed_lynxcard_delete_card_on_error_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("drama_innerfeed_lynxcard_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("drama_is_drama_subscribing_local_override_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("drama_lpp_client_switch_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("drama_mylist_followup_banner_cooldown_days", new ConfigItem(SaveConfigType.ConfigType.INT, 7, true, false, false));
        configItems.put("drama_mylist_followup_banner_exposure_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("drama_new_tab_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("drama_new_version_long_press_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_nuj_card_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("drama_panel_later_segment_len", new ConfigItem(SaveConfigType.ConfigType.INT, 30, false, false, false));
        configItems.put("drama_profile_tab_guide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("drama_push_log_extra_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("drama_reset_progress_on_bind", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("drama_schema_prerender_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("drama_tab_anchor_frequency", new ConfigItem(SaveConfigType.ConfigType.INT, 5, false, false, false));
        configItems.put("drama_tab_smart_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("drama_use_commerce_view_holder_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dry_run_last_install_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dsa_consent_migration_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dsp2tt_external_redirect_app_allowlist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("dsp2tt_non_matched_song_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dsp_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dst_overlay_download_ready_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("duet_creation_loudness_bias", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("duet_effect_allowlist", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // 0.75d boxes to Double to match DOUBLE. This is the only DOUBLE entry in the method, and
        // draft_cover_resize_factor is the only FLOAT one.
        configItems.put("dump_hprof_check_java", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, 0.75d, true, false, false));
        configItems.put("dump_hprof_job_schedule", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dump_interval_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        configItems.put("dwl_rich_media_tracking_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dyd_inapp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The only STRING_ARRAY entry. Like the OBJECT entries, it passes null as the default
        // instead of an empty array, so a missing value and an empty list are not the same thing
        // here.
        configItems.put("dynafeat_block_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("dynamic_ad_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dynamic_card_per_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dynamic_component_load_duplicate_fix_roll_back", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dynamic_container_landing_page_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dynamic_cover_decode_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dynamic_cover_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dynamic_feature_install_log_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Both the first and the second flag are true on this BOOLEAN entry. It and
        // draft_migrate_m2_app_name are the only non-OBJECT entries with the second flag set.
        configItems.put("dynamic_feature_monitor_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("dynamic_font_landscape_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dynamic_lottie_file_name_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dynamic_mandatory_login_region", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dynamic_new_arch_white_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("dynamic_param_rule", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("dynamic_popup_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("dynamic_popup_flow_record_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dynamic_popup_monitor_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("dynamic_popup_monitor_exp_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The default is one long STRING literal kept exactly as written. Its commas, ampersands
        // and query parameters are all part of the single value, and nothing here splits or checks
        // it, so a change means editing the whole literal in place.
        configItems.put("dynamic_schema_product", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://lynxview/?bdhm_bid=astro_behavior_lynx&channel=fe_tiktok_ecommerce_search_card&bundle=products/template.js&dynamic=1&surl=https://cdn.example/obj/gecko-source/fe/live/products/template.js&ab_params=enable_line_trigger_auto_play_in_search,ecom_splice_traffic_source_general,show_single_feedback,disable_auto_sync_position,enable_ec_general_search_enter_liveroom_reuse_player_and_stream,enable_ec_general_search_enter_pdp_use_prefetch,enable_ec_webcast_room_in_general_search,ecom_double_column_style,ecom_cards_show,ecom_lynx_enable_product_card_new_style,rating_and_sold_priority,expand_rating_icon,bottom_free_shipping,ecom_user_act_config,show_global_search_card_v2,global_search_card_lines,show_vertical_search_shop_tab,ecom_general_gs_style,ecom_lynx_enable_product_card_enter_shop_tab,ec_search_product_add_query,ec_search_shop_card_height_style,ecom_search_open_short_video_enable,general_no_border_card,enable_rec_use_cache,show_sold_count_price,enable_open_coupon_pannel,ecom_sub_card_style_num,ecom_click_search,ec_search_title_query,enable_coupon_current_tab,enable_disclose_ranking_reason,enable_disclose_shipping_reason,enable_mix_flow,ecom_general_goods_sub_card_use_long_cover,ecom_general_goods_sub_card_new_style,ecom_general_goods_sub_card_selling_point_show_with_rating,ecom_card_switch_tab_after_viewmore,ec_search_general_extra_product_jump_percent", true, false, false));
        configItems.put("dynamic_search_tab_show_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dynamic_smart_release_model", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dynamic_tab_cancel_timing_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dynamic_tab_icon_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("dynamic_tab_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dynamic_trace_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This entry and dynamic_try_catch_ab2 below carry identical arguments under separate
        // keys, so each can be looked up or replaced on its own. dynamic_try_catch_config differs
        // in having both its first and second flags false.
        configItems.put("dynamic_try_catch_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("dynamic_try_catch_ab2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("dynamic_try_catch_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("e_platform_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("each_card_stay_time", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        // The first flag is false on this BOOLEAN entry with default true. drama_auto_play_next
        // and several dynamic entries use the same combination.
        configItems.put("ear_phone_unplug_experiment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("early_feedback", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Last put of the method. Both early_feedback keys are separate OBJECT items with null
        // defaults, so a lookup of one never falls through to the other.
        configItems.put("early_feedback_unified", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    }
}
