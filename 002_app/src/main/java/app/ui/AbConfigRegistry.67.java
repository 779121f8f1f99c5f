/*
 * Builds a static table of default configuration entries, where each entry pairs a string key with
 * a ConfigItem holding a declared value type, a default value and three boolean flags passed
 * straight to the ConfigItem constructor. The table is one shared public HashMap that starts empty
 * and is filled only when the two static register methods run. The methods write disjoint key sets
 * of one hundred entries each, so calling both leaves two hundred entries, and the order of the
 * two calls does not change the result. Readers look entries up by exact key, and a key that has
 * not been registered yet yields null from the map.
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

// Default A/B config items, keyed by setting name.
public final class AbConfigRegistry {

    /**
     * The map is created empty at class load and is public, static and mutable, so any code can
     * read it or add to it. The register methods only put into it and never clear it, and a put
     * for a key already present replaces that key's item. Because it is a HashMap, iteration order
     * does not follow the order of the put calls, so the name order of the source lines means
     * nothing at run time. Puts happen without locking, so visibility to other threads depends on
     * how callers order registration against reads.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers one hundred entries whose keys run in name order from video_bitrate to
     * visual_search_ai_card_ani_opt, and the second method continues from there. Each call builds
     * new ConfigItem objects, so calling it twice replaces every one of its entries with fresh
     * items carrying the same values rather than adding duplicates.
     */
    public static void registerVideoConfigs() {
        // A FLOAT item gets a Float default. Writing 1.0 without the f suffix would box to Double,
        // so when an entry is edited the literal's suffix has to match the declared type.
        configItems.put("video_bitrate", new ConfigItem(FLOAT, Float.valueOf(1.0f), false, false, false));
        // OBJECT entries here carry a null default, so a reader of this item gets null rather than
        // an empty object as the default value.
        configItems.put("video_bitrate_category", new ConfigItem(OBJECT, null, false, false, false));
        // Plain int literals such as 0 are autoboxed to Integer, which matches the INT type. The
        // first boolean is true here but false for the FLOAT and OBJECT entries above, so the
        // flags are set per key and do not follow from the type.
        configItems.put("video_bitrate_category_index", new ConfigItem(INT, 0, true, false, false));
        // Integer.valueOf(200) and a bare 200 give the same Integer through autoboxing, so the
        // explicit call and the bare literals used elsewhere store identical types.
        configItems.put("video_buffering_show_threshold", new ConfigItem(INT, Integer.valueOf(200), true, false, false));
        configItems.put("video_buffering_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_buffering_threshold_v2_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_cache_read_buffersize", new ConfigItem(INT, 8192, true, false, false));
        // Boolean defaults are passed as the Boolean.FALSE and Boolean.TRUE constants, the same
        // objects that autoboxing of false and true would produce.
        configItems.put("video_cache_write_asynchronous", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_capture_green_screen_anchor", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_capture_green_screen_portrait_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_capture_green_screen_standalone", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_card_show_poi_anchor_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("video_codec_buffer_stack_size", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_consistency_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_cover_degradation", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_cover_preload_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("video_cover_reset_placeholder", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_detail_search_entrance_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_download_speed_cost_time", new ConfigItem(INT, 0, true, false, false));
        // This LONG default is built with Long.valueOf(1000L), while a bare 1000 would box to
        // Integer instead. A LONG entry therefore needs the L suffix or an explicit Long to keep
        // the value's type in step with the declared type.
        configItems.put("video_duration_limit_ms", new ConfigItem(LONG, Long.valueOf(1000L), false, false, false));
        configItems.put("video_edit_bar_ep_icon_number", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_gifts_improv", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("video_gifts_pricing", new ConfigItem(INT, 1, true, false, false));
        configItems.put("video_hot_swap_cache_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("video_model_map_direct_empty", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_music_cover_assem_leak_fix_exp", new ConfigItem(INT, 0, true, false, false));
        // 0.0f boxes to a Float zero. A zero FLOAT default still needs the f suffix, since 0.0
        // alone is a double literal and would box to Double.
        configItems.put("video_music_cover_mask_alpha", new ConfigItem(FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("video_music_cover_pause_and_resume_animation_protective_holdout", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_music_cover_show_music_icon", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_music_cover_visual_opt_rotation_duration", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_music_title_hidden_checker_protective_holdout", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_music_title_width_standardization", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_network_speed_algorithm", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_play_progress_count", new ConfigItem(INT, 0, false, false, false));
        configItems.put("video_preload_number", new ConfigItem(INT, 5, true, false, false));
        configItems.put("video_preload_scatter_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_preload_size", new ConfigItem(INT, 800, true, false, false));
        configItems.put("video_proload_propare_optimization", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_quality", new ConfigItem(INT, 18, false, false, false));
        // This OBJECT category entry and the INT index entry two lines down are separate keys.
        // Nothing in this registry links them, so changing one leaves the other as it is.
        configItems.put("video_quality_category", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("video_quality_category_index", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_rain_effect_downgrade", new ConfigItem(INT, 0, false, false, false));
        configItems.put("video_rain_effect_time", new ConfigItem(INT, 3000, false, false, false));
        configItems.put("video_reply_comments_all", new ConfigItem(INT, 0, false, false, false));
        configItems.put("video_resize_with_container_size", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("video_resume_play_new", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_seek_bar_reset_flag", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("video_show_one_pixel", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        // The default is negative: an INT of -1 boxes to Integer -1. The FLOAT entry for
        // video_shrink_opt_v3 also uses -1, but as Float -1.0f, so the two keys hold different
        // boxed types despite the same numeric value.
        configItems.put("video_shrink_by_comment", new ConfigItem(INT, -1, true, false, false));
        configItems.put("video_shrink_enable_landscape_fill", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_shrink_fake_landscape", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_shrink_fill", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_shrink_opt_v3", new ConfigItem(FLOAT, Float.valueOf(-1.0f), true, false, false));
        // STRING defaults here are the empty string rather than null, while the STRING_ARRAY entry
        // on the next line has a null default. The two string-typed kinds therefore differ in
        // whether a default object exists at all.
        configItems.put("video_size", new ConfigItem(STRING, "", false, false, false));
        // No array is allocated for this STRING_ARRAY default, and the item is given null.
        configItems.put("video_size_category", new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("video_size_index", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_smart_cropping_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_smart_cropping_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("video_smart_range_request_v1", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("video_speed_queue_size", new ConfigItem(INT, 10, true, false, false));
        configItems.put("video_sug_data_source_change", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("video_surrounded_right_exclusion", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("video_switch_https_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_to_templates_authorization_optimize", new ConfigItem(INT, 0, true, false, false));
        // This is another LONG default, 2000L boxed explicitly as Long. Here the first flag is
        // true, unlike the LONG entry for video_duration_limit_ms where that flag is false.
        configItems.put("video_understanding_wait_zip_timeout", new ConfigItem(LONG, Long.valueOf(2000L), true, false, false));
        configItems.put("video_view_cell_clear_widget_manger_v2", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_view_history", new ConfigItem(INT, 0, true, false, false));
        configItems.put("video_view_history_guide_tips", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("video_viewer_entrance_click_area_converge", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("video_views_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("video_visibility_permission_batch_management", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("videocache_loader_type", new ConfigItem(INT, 0, true, false, false));
        configItems.put("videocache_p2p_level", new ConfigItem(INT, 0, true, false, false));
        // The explicit Integer.valueOf(30000) and the bare 10000 on the next line both end up
        // stored as Integer.
        configItems.put("videocache_ttnet_preload_timeout", new ConfigItem(INT, Integer.valueOf(30000), true, false, false));
        configItems.put("videocache_ttnet_proxy_timeout", new ConfigItem(INT, 10000, true, false, false));
        configItems.put("videos_in_music_panel_sorted_by_effect", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // From here to the end of this method the keys no longer start with video. The split
        // between the two methods follows name order, not the video prefix in the method name.
        configItems.put("view_ad_force_unavailable", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("view_order_jump_not_distinguish_mall_source_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("view_page_populate_delay_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("view_page_populate_delay_option", new ConfigItem(INT, 0, true, false, false));
        configItems.put("view_pager_idle_preload_memory", new ConfigItem(INT, 0, true, false, false));
        configItems.put("view_pager_invalidate_filter", new ConfigItem(INT, 0, true, false, false));
        configItems.put("view_pager_preload_when_idle", new ConfigItem(INT, 0, true, false, false));
        configItems.put("view_pager_save_page_when_backslide", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("view_pager_scroll_event_setting", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("view_pager_scroll_opt_exp", new ConfigItem(INT, 0, true, false, false));
        // This is the only entry in either method whose second boolean is true, and every other
        // item passes false in that position. It is the one place in this table where that flag is
        // set.
        configItems.put("view_stub_replace_gone_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("viewer_list_authorization_popup_max_times", new ConfigItem(INT, 0, false, false, false));
        configItems.put("viewer_list_dialog_auth_type", new ConfigItem(INT, 1, false, false, false));
        configItems.put("viewer_list_disk_cache_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("viewpager_append_check_multi_invoke_settings", new ConfigItem(BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("viewpager_refresh_select_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("vision_search", new ConfigItem(OBJECT, null, false, false, false));
        // This FLOAT default is given as 0.3f, and the f suffix keeps the boxed value a Float to
        // match the declared type.
        configItems.put("visual_first_card_trigger_ratio", new ConfigItem(FLOAT, Float.valueOf(0.3f), true, false, false));
        configItems.put("visual_inspiration_aweme_lazy_load", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_inspiration_image_landing_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_intention_normal_tag_use_story_star_icon", new ConfigItem(INT, 1, true, false, false));
        configItems.put("visual_search_add_qrcode_entrance", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_ai_card_ani_height_expand_enabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_ai_card_ani_opt", new ConfigItem(INT, 0, true, false, false));
    }

    /**
     * Registers the remaining one hundred entries, all under the visual_search_ prefix and
     * following on in name order from where the video method stopped. No key here repeats one from
     * the video method, so neither call overwrites the other's entries, whichever runs first.
     */
    public static void registerVisualSearchConfigs() {
        configItems.put("visual_search_ai_card_entity_word_enable", new ConfigItem(INT, 1, false, false, false));
        configItems.put("visual_search_ai_card_layout_preload", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_ai_card_lcp_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_ai_card_merge_ellipsis", new ConfigItem(INT, 1, true, false, false));
        configItems.put("visual_search_ai_card_report_refine", new ConfigItem(BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("visual_search_ai_card_stream_prefetch", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_ai_card_text_stream_duration", new ConfigItem(INT, 500, true, false, false));
        configItems.put("visual_search_album_bottom_inset_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_append_user_draw_rect_at_the_end", new ConfigItem(INT, 0, true, false, false));
        // This STRING entry defaults to the empty string, matching the video method, where STRING
        // items start from an empty string and not null.
        configItems.put("visual_search_auto_play_disable_scene", new ConfigItem(STRING, "", true, false, false));
        configItems.put("visual_search_bitmap_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_bitmap_for_request_compress_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_box_refinement", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_camera_album_opt_loading", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_change_query_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_circle_guide_max_show_times", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_circle_search_new_icon", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_circle_to_search_efx_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_client_model_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_comment_entry_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_detail_autoplay_provider_leak_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_disable_feelgood_limit", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_disable_rect_dragging", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_dont_cancel_visual_request_coroutine_job", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("visual_search_ec_card_split_pack", new ConfigItem(INT, 1, true, false, false));
        configItems.put("visual_search_ecom_card_prelayout", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_ecom_intent", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_ecom_mask_disabled", new ConfigItem(INT, 0, true, false, false));
        // This is the only entry in either method with the third boolean set to true, and all
        // others pass false in that position.
        configItems.put("visual_search_enable_aab", new ConfigItem(INT, 0, true, false, true));
        configItems.put("visual_search_enable_autoplay_debug_tool", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_enable_circle_middle_page", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_enable_explicit_album", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_enable_feed_tag", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_enable_history_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_enable_multi_preset_rect", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_enable_restrict_mode_limit", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_enable_tako_icon", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_enable_whole_page_survey", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_enter_sales_banner_id_disabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_entity_highlight_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_entrance_null_age_enabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_feed_impr_id_transmission_disabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_first_card_split", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_first_req_count_by_entry_source", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_fix_album_fling_behavior", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_fix_qa_feature_tag_type", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_flexible_show_top_tab", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_fyp_bubble_frequency_control", new ConfigItem(INT, 1, true, false, false));
        configItems.put("visual_search_fyp_bubble_switch", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_general_request_count", new ConfigItem(INT, 10, true, false, false));
        configItems.put("visual_search_guide_optimize_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_guide_optimize_exit_max_count", new ConfigItem(INT, 1, true, false, false));
        configItems.put("visual_search_lazy_load_experiment", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_lcp_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_load_data_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_long_press_assistant", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_main_dispatch_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_middle_guide_max_show_times", new ConfigItem(INT, 3, true, false, false));
        configItems.put("visual_search_middle_page_enable_strong_guide", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_minor_disable_highlight", new ConfigItem(INT, 0, true, false, false));
        // This FLOAT default of 0.8f is boxed with Float.valueOf like the other float defaults in
        // this file, so the stored object is a Float rather than a Double.
        configItems.put("visual_search_mmod_face_score_limit", new ConfigItem(FLOAT, Float.valueOf(0.8f), true, false, false));
        configItems.put("visual_search_module_rank_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_navigate_push_head_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_new_target_drag_hot_zone", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_object_detect_tool", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_ocr_highlight_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_ocr_performance_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_ocr_tool", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_pause_tag_left_right_padding", new ConfigItem(INT, 4, true, false, false));
        configItems.put("visual_search_pause_tag_top_bottom_padding", new ConfigItem(INT, 9, true, false, false));
        configItems.put("visual_search_photo_card_icon_left_to_right", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_play_btn_mob_revert", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_pre_inflate_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_pre_load_more_offset", new ConfigItem(INT, 2, true, false, false));
        configItems.put("visual_search_prefetch_album_picture_bitmap", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_prefetch_album_picture_byte_array", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_preload_image_binary", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_qrcode_compliance_block_text_fallback", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_refactor_take_photo_page", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_result_card_ratio_option", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_result_experience_metrics_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_result_page_tako_entry_config", new ConfigItem(OBJECT, null, true, false, false));
        // Unlike most visual_search entries, this one passes false as the first boolean. The flag
        // is chosen per key, so a line copied from a neighbour needs all three flags checked, not
        // only the type and default.
        configItems.put("visual_search_result_show_video_exposed_threshold", new ConfigItem(FLOAT, Float.valueOf(0.5f), false, false, false));
        configItems.put("visual_search_result_top_bar_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_saf_push_inc_message_priority", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_screen_show_ratio_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("visual_search_screenshot_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_selection_handle_debug_tool", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_server_panel_ratio_disabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_shop_lazy_load", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_shop_tab_passthrough_disabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_show_search_icon_on_shooting_btn", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_smart_search_infographic_image_tako_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_smart_search_interaction_for_tako_page_split7_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_smart_search_interaction_for_tako_pic_page_split7_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_smart_search_interaction_opt_enabled", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("visual_search_smart_search_panel_arch_scheme", new ConfigItem(INT, 0, true, false, false));
        configItems.put("visual_search_smart_search_tako_content_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // This is one of two visual_search BOOLEAN entries defaulting to TRUE, the other being the
        // coroutine job entry. All the rest in this method default to FALSE.
        configItems.put("visual_search_smart_search_v3_default_pannel_show_enable", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        // This is the last put. After both methods run the map holds 200 keys, 100 from each
        // method, as counted from the put calls in each body.
        configItems.put("visual_search_state_opt", new ConfigItem(INT, 0, true, false, false));
    }
}
