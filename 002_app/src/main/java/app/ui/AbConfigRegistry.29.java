/*
 * Builds a shared lookup table from search experiment key names to ConfigItem objects, each
 * holding the type its value is read as and the default it falls back to. Two static methods fill
 * the one public map: registerSearchConfigs2 adds the keys from search_outflow_photo_omsdk_enable
 * through search_player_prepare_next_opt, and registerMoreSearchConfigs2 continues from
 * search_player_release_count through search_root_fragment_experiment. The map starts empty, so a
 * key is found only after the method that registers it has run. The two methods add disjoint key
 * ranges and read nothing back, so they can run in either order with the same result, and running
 * one again only replaces its items with equal new ones.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Shared map of search A/B config items, keyed by config name, with their value types and defaults.
public final class AbConfigRegistry {

    /**
     * Only the reference is final: any code can read the map or put into it, and the HashMap it
     * points to starts with no entries. Because HashMap.put replaces the value already stored
     * under an equal key, a later registration of the same name silently wins. A get for a name
     * that was never registered returns null, the same result a caller would see for a key mapped
     * to null, so callers cannot tell those two cases apart through get alone.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds one hundred entries, each a single put of a newly built ConfigItem, listed in ascending
     * order of key. Each constructor call passes the value type first, then the default, then
     * three booleans whose meaning is decided inside ConfigItem; in this method the last two
     * booleans are false in every entry and only the first one varies. No entry reads another, so
     * reordering the puts inside this method would not change the resulting map.
     */
    public static void registerSearchConfigs2() {
        // INT items take a plain int literal as their default, which autoboxing turns into an
        // Integer before it reaches ConfigItem; 0 is the default of most integer switches in these
        // two methods, so a key whose value was never changed reads as 0.
        configItems.put("search_outflow_photo_omsdk_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_outflow_poi_anchor_distance_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_outflow_report_opt_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT items here carry null as their default, so no fallback object is built at
        // registration. This entry is also one of the few in this method whose first boolean is
        // false instead of true, which is how it differs from search_photo_argb_scope and the
        // other OBJECT items below.
        configItems.put("search_outstream_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_over_draw_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_overall_layout_design_rounded_corner", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_overall_layout_design_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_page_launch_degradation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_page_reclaim_monitor_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_page_spark_plugin_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN items take a boolean literal, boxed to Boolean; most of them default to false,
        // and search_photo_anchor_switch a few entries below is the one BOOLEAN item in this
        // method that defaults to true.
        configItems.put("search_paste_attach_perf_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_paste_content_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_patch_chunk_add_entity_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_patch_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Same INT type and zero default as its neighbours, but its first boolean is false, which
        // sets it apart from the other INT items in this method; what that flag changes is decided
        // by ConfigItem, not here.
        configItems.put("search_payload_data_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        // The only STRING_ARRAY item in these two methods; like the OBJECT items it is given null
        // as its default rather than an empty array, so a reader of the default gets null.
        configItems.put("search_pdp_tracking_params_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("search_perf_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A non-zero INT default: this key falls back to 1, unlike the neighbouring INT items that
        // fall back to 0. The same default of 1 also appears on search_photo_fade_in_only,
        // search_photo_pause_anim_on_scroll, search_photo_preload_count and
        // search_photo_slide_renderer_width_fallback.
        configItems.put("search_photo_ai_translation_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // Defaults to true and has false as its first boolean; it is the only BOOLEAN item in this
        // method with either of those two settings.
        configItems.put("search_photo_anchor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("search_photo_argb_scope", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // DOUBLE defaults are written with the D suffix so they box to Double; a literal such as
        // 0.8F would box to Float instead and no longer match the DOUBLE type named beside it.
        configItems.put("search_photo_auto_scroll_animate_duration", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.8D, true, false, false));
        // Typed STRING, so the default is the four-character text "true" and not a Boolean; code
        // reading this item gets a String, and any on or off decision built on it has to work from
        // that text.
        configItems.put("search_photo_auto_scroll_timer_enabled", new ConfigItem(SaveConfigType$ConfigType.STRING, "true", true, false, false));
        configItems.put("search_photo_background_blurhash_type", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("search_photo_bg_preset", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_bind_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_black_edge_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_card_icon_left_to_right", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_photo_cover_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_photo_desc_translation_subscribe_on_bind", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_photo_detail_init_position_sync", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_display_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_enable_cross_fade_page_transition", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_enable_infinite_scroll", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_enable_locator", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_enable_loop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_photo_enable_scaling_anim", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Fractional defaults such as 0.3 here and 1.7 two entries below need a DOUBLE item; an
        // INT item could only carry whole numbers, so turning one of these into INT would drop the
        // fraction.
        configItems.put("search_photo_fade_in_duration", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.3D, true, false, false));
        configItems.put("search_photo_fade_in_only", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_photo_full_display_duration", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.7D, true, false, false));
        configItems.put("search_photo_general_enter_detail_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_interactive_measure", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_landing_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_landing_prefetch_disk_on_fling", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_landing_prefetch_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_photo_layout_monitor_sampling", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_locator_flip_at_crossover", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_mode_bug_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_photo_mode_result_downgrade_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_mode_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Another DOUBLE timing default, 3.0; the D suffix is what keeps the boxed value a Double,
        // since a plain 3 would be an int literal and box to Integer.
        configItems.put("search_photo_next_image_delay", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 3.0D, true, false, false));
        configItems.put("search_photo_only_show_locator_while_playing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_partial_crop_cap", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_pause_anim_on_scroll", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_photo_play_auto_play_silent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_photo_prefetch_hit_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_prefetch_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_photo_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_photo_primary_color_backdrop_opacity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_scale_type_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_scaling_anim_duration", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 3.0D, true, false, false));
        // FLOAT defaults carry the F suffix so they box to Float, because an unsuffixed 1.0 is a
        // double literal and would box to Double. This x and y pair both default to 1.0, while the
        // stack pair further down defaults to 1.07 on both axes.
        configItems.put("search_photo_scaling_anim_to_x", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0F, true, false, false));
        configItems.put("search_photo_scaling_anim_to_y", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0F, true, false, false));
        configItems.put("search_photo_scroll_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_show_trigger_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_photo_slice_cover_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // LONG defaults are written as 0L so they box to Long; a plain 0 would box to Integer even
        // though the type beside it says LONG.
        configItems.put("search_photo_slice_cover_opt_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("search_photo_slice_image_monitor_replace", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_slice_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_slide_prefetch_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("search_photo_slide_renderer_defer_cover_bind", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_slide_renderer_lazy_backdrop", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_slide_renderer_width_fallback", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_photo_stack_scaling_anim_duration", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 3.3D, true, false, false));
        // 1.07F is the nearest float to 1.07, not exactly 1.07, so any equality check against this
        // default has to use the same float literal to match.
        configItems.put("search_photo_stack_scaling_anim_to_x", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.07F, true, false, false));
        configItems.put("search_photo_stack_scaling_anim_to_y", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.07F, true, false, false));
        configItems.put("search_photo_stay_time_max", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("search_photo_use_custom_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_use_primary_color_bg", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_use_slide_renderer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photo_use_stack_renderer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_photomode_enable_swipe_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_place_repeat_request_rollback_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_play_event_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_play_media_when_surface_ready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_play_release_error_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_playback_cover_image_download_preference_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_playback_progress_reset_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_player_clear_fix_play_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_core_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_cross_talk_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_crosstalk_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_crosstalk_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN item defaulting to false; like most items in this method it keeps true as its
        // first boolean.
        configItems.put("search_player_duplicate_play_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_player_first_video_decode_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_manager_count_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_performance_metrics", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A FLOAT default of 0.06, written 0.06F so it boxes to Float; without the suffix the
        // literal would be a double and box to Double, which would not match the FLOAT type given
        // first.
        configItems.put("search_player_performance_sample_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.06F, true, false, false));
        // Unlike search_outstream_prefetch_config above, these OBJECT items keep true as their
        // first boolean while still defaulting to null.
        configItems.put("search_player_pre_create", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_player_preload_and_prepare_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Last put of this method; the next key in ascending order, search_player_release_count,
        // is the first put of registerMoreSearchConfigs2, so the two methods together cover one
        // unbroken sorted run of keys.
        configItems.put("search_player_prepare_next_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    /**
     * Adds the next one hundred entries in the same ascending key order and with the same
     * constructor shape. It shares configItems with registerSearchConfigs2 but reads nothing from
     * it, so neither method depends on the other having run; a key registered here stays absent
     * from the map until this method is called. In this method too, the last two booleans are
     * false in every entry.
     */
    public static void registerMoreSearchConfigs2() {
        configItems.put("search_player_release_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_player_release_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A non-zero INT default of 2; the same default is given to
        // search_point_add_promotion_label_experiment a few entries below, while the other INT
        // items here default to 0.
        configItems.put("search_player_resize_mode_for_test", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("search_player_surface_debug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_surface_view", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_player_x_ellipsis_dialog_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_poi_anchor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Default 2 rather than the usual 0, so an untouched value of this key is not the zero
        // that most other INT switches here fall back to.
        configItems.put("search_point_add_promotion_label_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("search_pop_anim_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_post_real_time", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_pov_autoplay_change_impl", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pov_card_max_height_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pov_image_performance_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pov_lcp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pov_markdown_content_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pov_markdown_content_prerender", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pov_support_integrated_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pre_create_result_container", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pre_fetch_videoholder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pre_inflate_thread_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pre_load_more_offset", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pre_load_video_first_screen", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_pre_open_keyboard_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_predict_data_render_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_predict_draw", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pref_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_pref_opt_exp2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // STRING item with an empty default and false as its first boolean, unlike
        // search_preload_by_portrait further down, which is also STRING with an empty default but
        // has true there.
        configItems.put("search_prefer_layout_source_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("search_prefetch_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_prefetch_degrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_prefetch_degrade_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_prefetch_image_first_screen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_prefetch_image_low_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_preload_active_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_preload_by_portrait", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("search_preload_by_portrait_client", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_preload_hashtag_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_preload_spark_view_for_middle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // search_pressed_prefetch_config and search_pressed_prefetch_settings on the next line are
        // separate keys with separate items; both are OBJECT with null defaults, and they differ
        // only in the first boolean, true here and false for the settings key.
        configItems.put("search_pressed_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_pressed_prefetch_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_prewarm_location_from_feed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_product_autoplay_replay_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_product_autoplay_scroll_play_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_pros_cons_enable_single_selection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_protocol_log_optm_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_publish_add_hashtag_recommend", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT item with a null default and false as its first boolean, one of the seven entries
        // in this method with that flag set to false.
        configItems.put("search_pull_feedback", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // BOOLEAN item that defaults to true; search_refresh_chunk_response further down is the
        // only other BOOLEAN item in this method with a true default.
        configItems.put("search_qrec_and_comment_request_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_quick_lynx_load", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_quick_view_holder_reuse_by_fingerprint", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_quick_view_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_recom_cache_perf_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_recom_data_order_optm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_recom_degradation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_recom_lynx_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_recom_preload_fallback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_recom_request_optm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_recommend_format_optm", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_recommend_info_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Null OBJECT default with false as the first boolean, matching search_pull_feedback above
        // rather than the neighbouring OBJECT items, which use true.
        configItems.put("search_recommend_score_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_ref_placeholder_icon_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_reference_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_reference_placeholder_drawable_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_refine_scroll_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_reflect_class_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_refresh_chunk_response", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_relate_search_card_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_related_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_release_feed_player_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_remove_hashtag_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_remove_media_center_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_remove_surface_view_on_detach", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_remove_video_play_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_request_add_help_post_card_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_request_event_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Three related keys follow one another here with different types: a BOOLEAN switch, an
        // OBJECT holding its settings, and a second BOOLEAN; each is looked up by its own exact
        // name, so sharing a prefix does not link them in the map.
        configItems.put("search_request_resolution", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_request_resolution_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_request_resolution_multiplier", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_request_type_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_request_type_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_research_avoid_refine", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_resource_performance_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_result_auto_play_display_time_label", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and search_result_data_monitor below are null-default OBJECT items with false
        // as their first boolean, as is search_result_nullify_cards a few lines later; the other
        // OBJECT items nearby use true.
        configItems.put("search_result_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_result_data_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_result_dynamic_tab_merge_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_result_his_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_result_nullify_cards", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Three OBJECT items in a row, all with null defaults and true as their first boolean;
        // each is a separate key even though they share the search_result_page_ prefix.
        configItems.put("search_result_page_first_video_auto_play_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_result_page_second_video_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_result_page_user_horizontal_card_video_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_result_picture_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_result_picture_opt_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_result_picture_optimize_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_result_play_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_result_poi_label_measure_before_read_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Sorts after every search_result_ key because the underscore character comes before the
        // letter s in character order, which is why the plural name sits here and not among the
        // search_results_ names' shorter neighbours.
        configItems.put("search_results_weak_network_only_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_retry_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_reused_custom_token_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Final put of this method; together the two methods contribute two hundred distinct keys,
        // since every key appears once in the ascending run and no later put replaces an earlier
        // one.
        configItems.put("search_root_fragment_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
