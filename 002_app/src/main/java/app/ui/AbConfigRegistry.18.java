/*
 * Builds a lookup table of AB config descriptors. Two static methods each put 100 entries into one
 * shared map, which starts empty and is read by exact key. Each entry pairs a setting name with a
 * ConfigItem holding a type tag, a value whose boxed Java type follows that tag, and three boolean
 * flags. The two methods write disjoint key sets, so they can run in either order, and either one
 * alone fills only its own keys. Calling a method again replaces each of its entries with a
 * freshly built item and leaves the map size unchanged.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.FLOAT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING_ARRAY;

// Fills a shared map with AB config items, keyed by setting name.
public final class AbConfigRegistry {
    /**
     * Public, static and final: the reference can never be reassigned, but any code can add,
     * replace or remove entries. It stays empty until a register method runs, so before that a get
     * returns null for every key here. Lookups use String.equals, so keys must match exactly,
     * including case.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 entries, each through a new ConfigItem, in source order. No key repeats within the
     * method, so on a first call into a map that holds none of these keys, the size grows by
     * exactly 100. The keys all begin with poi_ and run from poi_create_config to
     * poi_retag_optimization.
     */
    public static void registerPoiConfigs() {
        // Every entry below has the same argument shape: a type tag from the static imports, then
        // a value, then three booleans. OBJECT entries, like this one, always pass null as the
        // value, and only OBJECT and STRING_ARRAY entries pass null anywhere in this file.
        configItems.put("poi_create_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_creator_settle_in_banner_frequency_control", new ConfigItem(OBJECT, null, false, false, false));
        // The literal 1 is autoboxed to Integer. Other calls pass null and strings in the same
        // position, so that parameter must be a reference type. A reader of an INT entry's value
        // therefore gets an Integer, not a Long or Short.
        configItems.put("poi_detail_anchor_click_preload", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_detail_anchor_show_preload", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_anchor_show_preload_stability", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_anchor_show_xml_preload", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_chunk_enable", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_detail_click_rate_adjustment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_component_reverse", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_detail_cover_and_intro", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_gps_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_detail_no_regional_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_detail_non_regional_post_water_full", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_operation_refactor", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_page_data_cache_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_detail_page_net_control_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_page_review_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_post_container_opt", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_detail_precise_banner_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_detail_preload_record", new ConfigItem(INT, 0, true, false, false));
        // 0L boxes to Long, not Integer. Code that casts this value to Integer would throw
        // ClassCastException, so a reader must follow the LONG tag. The same holds for every LONG
        // entry.
        configItems.put("poi_detail_prewarm_delay_period", new ConfigItem(LONG, 0L, true, false, false));
        // 0f boxes to Float. FLOAT appears only on this entry, so this is the one place in the
        // file where a Float value is stored.
        configItems.put("poi_detail_prewarm_feed_ctr_threshold", new ConfigItem(FLOAT, 0f, true, false, false));
        // Worked value: 20000L is stored as Long 20000, the largest LONG value in the file. A
        // reader that converts it to int gets 20000 unchanged, because it fits well within int
        // range.
        configItems.put("poi_detail_prewarm_valid_period", new ConfigItem(LONG, 20000L, true, false, false));
        configItems.put("poi_detail_product_visible_anchor_show_preload", new ConfigItem(INT, 0, true, false, false));
        // Unlike most entries around it, this one passes false as the first flag. The flags are
        // stored exactly as given, and nothing in this class reads any flag back.
        configItems.put("poi_detail_request_extra_params_merge_enabled", new ConfigItem(INT, 1, false, false, false));
        configItems.put("poi_detail_review_load_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_rich_info", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_stay_time_refactor", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_takeout", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_ux_optimize_non_regional_reopen", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_ux_optimize_regional", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_detail_ymal_post_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_detected_count_in_collection", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_disclaimer_interaction_opt", new ConfigItem(INT, 0, true, false, false));
        // BOOLEAN entries box their literal to Boolean, so here false is stored as Boolean.FALSE.
        // A reader gets a Boolean object rather than a primitive, and unboxing it cannot fail
        // because the value is not null.
        configItems.put("poi_display_attribution", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_display_crop_image_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_dynamic_map_config", new ConfigItem(OBJECT, null, false, false, false));
        // -1L is stored as a negative Long, the only negative value in the file. A reader that
        // assumes LONG values are non-negative must handle this case, because nothing here limits
        // the range.
        configItems.put("poi_enable_jato_optimize", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("poi_enable_ttls_load_anchor_icon", new ConfigItem(INT, 0, false, false, false));
        configItems.put("poi_enable_using_anchor", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_enable_using_feed", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_entrance_show_report_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_fallback_header_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_fav_text_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_fyp_realtime_feature", new ConfigItem(INT, 0, true, false, false));
        // Worked value: 32 boxes to Integer 32, the largest INT value registered in this method.
        // The next largest is 2, on poi_host_anchor_rating_style.
        configItems.put("poi_fyp_realtime_params_size", new ConfigItem(INT, 32, true, false, false));
        configItems.put("poi_gallery_pic_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_gallery_preload_image_opt", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_google_map_cluster_clear_map_fix_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_group_id_change", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_header_assem_flatten", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_header_gallery_mob_dedup", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_header_mob_dedup", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_header_render_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_header_space_optimize_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_host_anchor_rating_style", new ConfigItem(INT, 2, false, false, false));
        configItems.put("poi_image_loading_refactor", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_image_super_resolution", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_inner_video_not_exit_by_gesture", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_is_low_device", new ConfigItem(INT, 0, false, false, false));
        configItems.put("poi_kill_recreate_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_landmark_display_bg_enhance", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_leaderboard_animation_setting", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_location_info_opt_other_place", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_location_info_opt_same_city", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_low_device_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_lynx_handle_in_advance", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_lynx_optimize_pre_decode", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_lynx_predecode_after_first_frame", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_lynx_preload_list", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_lynx_template_do_preload_in_single_thread", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_lynx_template_do_preload_when_show", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_map_detail_preload", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_map_legal_notices", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_map_mode_and_module_v2", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_meta_anchor_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_metadata_scope_wrapper", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_new_save_starling", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_open_sheet_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_operation_et_logic_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_order_status_polling_config", new ConfigItem(OBJECT, null, false, false, false));
        // STRING entries pass a string literal rather than null, so a reader of this value can
        // call String methods on it without a null check. STRING_ARRAY and OBJECT entries give no
        // such guarantee.
        configItems.put("poi_popup_config", new ConfigItem(STRING, "", false, false, false));
        configItems.put("poi_post_gne_policy_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_precise_popup_opt_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_product_order_review_report_open", new ConfigItem(INT, 0, false, false, false));
        configItems.put("poi_publish_gps_time_consuming_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_publish_influencer_entrance", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_publish_prompt_disclaimer", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_publish_ui_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_rec_session_cache", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_recommendpoi_refresh", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_recommendpoi_refresh_max_times", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_regional_post_multi_tabs", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_register_preload_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_retag", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_retag_dialog_need_conflict_with_parent", new ConfigItem(INT, 0, false, false, false));
        configItems.put("poi_retag_education_panel_frequency_control", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_retag_entrance_opt", new ConfigItem(OBJECT, null, true, false, false));
        // Last put of the first method. None of the poi_ keys this method owns reappears in
        // registerReviewConfigs, so the two methods never overwrite each other's entries.
        configItems.put("poi_retag_optimization", new ConfigItem(OBJECT, null, true, false, false));
    }

    /**
     * Puts another 100 entries, from poi_reverse_filter_test_group to
     * portrait_center_downgrade_opt. Despite the method name, it also registers keys in the
     * search, share, policy_, pop_, popup_ and portrait_ groups. After both methods run on an
     * empty map, the map holds 200 entries.
     */
    public static void registerReviewConfigs() {
        configItems.put("poi_reverse_filter_test_group", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_auto_translation", new ConfigItem(INT, 0, true, false, false));
        // The STRING_ARRAY value is null, as it is for OBJECT entries. A reader expecting an array
        // must handle a null value here, not an empty array.
        configItems.put("poi_review_btn_touch_preload_enter_methods", new ConfigItem(STRING_ARRAY, null, true, false, false));
        configItems.put("poi_review_caption_prompt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_cell_refactor_v1", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_center_new_icon_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_click_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_client_performance_optimization", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_review_close_control_two_entrances", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_review_empty_shell_retry", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_enrich_review", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_frequency_control", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_review_helpful_optimization", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_review_impression_tag", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_large_image_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_load_more_loading_footer", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_load_more_preload_count", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_new_exposure_track", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_new_rating_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_optimize_album_show", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_optimize_close_frequency_control", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_review_optimize_entrance_on_detail", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_optimize_entrance_on_landing", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_optimize_frequency_control", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_review_phase_two_show", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_trip_advisor", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_user_level", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_user_level_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_ux_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_verified_display_mock_text", new ConfigItem(STRING, "", true, false, false));
        configItems.put("poi_review_writing_entrance_after_post", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_writing_entrance_detail", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_review_writing_entrance_profile", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_cell_ux_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_filter_tab_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_landing_preload_view", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_no_quality_compress_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_profile_page_entrance_migration", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_touch_preload", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_translate_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_trip_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_ui_font_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_reviews_upload_image_early", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_saf_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_sdk_ab_param", new ConfigItem(STRING, "", true, false, false));
        configItems.put("poi_search_api_split", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_search_cache_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_search_page_banner_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_search_page_permission_popup", new ConfigItem(INT, 1, true, false, false));
        // This key and the _v2 key on the next line are separate entries with different type tags,
        // STRING_ARRAY and OBJECT. Registering one never affects the other, and a reader must pick
        // the key whose tag matches the type it expects.
        configItems.put("poi_search_params_filter_key", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("poi_search_params_filter_key_v2", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_search_show_intermediate_result", new ConfigItem(BOOLEAN, false, true, false, false));
        // One of only three BOOLEAN entries whose value is true. It also passes false as the first
        // flag, the same pairing used by policy_notice_popup_defer and popup_safe_dispatch_and_log
        // below.
        configItems.put("poi_search_use_video_understanding", new ConfigItem(BOOLEAN, true, false, false, false));
        // The key contains an uppercase V2. HashMap matches keys with String.equals, so a lookup
        // that uses a lowercase v2 returns null.
        configItems.put("poi_share_enhance_V2_im", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_share_enhance_V2_screenshot", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_shelf_expand_first_merchant", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_shelf_open_loop_hotel_jump_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_show_influencer_search_bar", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_social_bubble_anchors", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_sticker_interact_ext", new ConfigItem(INT, 1, true, false, false));
        configItems.put("poi_sysbrowser_hosts", new ConfigItem(OBJECT, null, false, false, false));
        // Worked value: 30 is stored as Integer 30, with the first flag false. The same number
        // appears on popup_alert_recommend_strong_negative_day_interval below, but the two entries
        // are independent of each other.
        configItems.put("poi_takeout_3p_pin_to_top_valid_period", new ConfigItem(INT, 30, false, false, false));
        configItems.put("poi_third_party_web_scc_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_third_party_webview_prewarm_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_third_party_webview_prewarm_timing", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_top_videos_mob_dedup", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_transaction_top_list", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_type_filter", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("poi_use_video_understanding", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_user_graduation_notification", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_user_moving_line_track", new ConfigItem(BOOLEAN, false, false, false, false));
        configItems.put("poi_video_anchor_touch_preload", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_video_list_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_video_review_list_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("poi_vv_block_poi_id_switch_v2", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("poi_write_review_enlarge_area", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_write_review_entrance_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("poi_write_review_rate_star_opt", new ConfigItem(INT, 1, true, false, false));
        // From here on the keys leave the poi_ prefix. This LONG entry stores Long 0 and, like
        // poi_detail_prewarm_delay_period, must be read as a Long.
        configItems.put("policy_notice_dismiss_delay", new ConfigItem(LONG, 0L, false, false, false));
        configItems.put("policy_notice_popup_defer", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("policy_update_entrance_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("pop_response_transparent_pass", new ConfigItem(BOOLEAN, false, false, false, false));
        configItems.put("pop_toast_with_ad_hybrid", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("pop_toast_with_commerce_router", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("popular_search_version", new ConfigItem(INT, 0, true, false, false));
        // This popup_alert_recommend_ group holds the values 30, 4, 20 and 3, each boxed to
        // Integer. Of the four, only the last passes true as the first flag.
        configItems.put("popup_alert_recommend_strong_negative_day_interval", new ConfigItem(INT, 30, false, false, false));
        configItems.put("popup_alert_recommend_strong_negative_minimum_close_time_interval", new ConfigItem(INT, 4, false, false, false));
        configItems.put("popup_alert_recommend_user_friend_count_limit", new ConfigItem(INT, 20, false, false, false));
        configItems.put("popup_alert_recommend_user_journey_day_interval", new ConfigItem(INT, 3, true, false, false));
        configItems.put("popup_block_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("popup_enhancer_launch_delay_android", new ConfigItem(INT, 0, true, false, false));
        configItems.put("popup_fix_enter_from_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("popup_fix_enter_from_exp_v2", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("popup_monitor_click_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("popup_monitor_dismiss_enable", new ConfigItem(INT, 0, true, false, false));
        // Third and last STRING_ARRAY entry, null like the others. Its first flag is false, as on
        // poi_search_params_filter_key, while poi_review_btn_touch_preload_enter_methods passes
        // true there.
        configItems.put("popup_monitor_filter_settings", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("popup_monitor_kill_switch", new ConfigItem(INT, 0, true, false, false));
        configItems.put("popup_safe_dispatch_and_log", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("popup_window_damage_frame_failed_fix_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        // The only entry in the file whose second flag is true; every other call passes false in
        // that position. The last flag is false on every entry, so this key alone departs from the
        // pattern shared by the rest.
        configItems.put("portrait_center_downgrade_opt", new ConfigItem(BOOLEAN, false, true, true, false));
    }
}
