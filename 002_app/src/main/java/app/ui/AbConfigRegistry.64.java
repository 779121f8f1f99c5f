/*
 * Fills one shared static map with default entries for keyed configuration values, pairing each
 * string key with a ConfigItem. The single method makes 100 put calls, each giving a type tag
 * (INT, LONG, DOUBLE, BOOLEAN, STRING or OBJECT), a default of the matching boxed kind and three
 * boolean flags. Nothing here reads, checks or removes entries. The map is empty when the class
 * loads and holds these keys only after registerDefaults7 has run, so a lookup by one of these
 * keys before that call finds nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

public final class AbConfigRegistry {
    /**
     * Keyed by the exact config name string, and every value put in it by this class is a non-null
     * ConfigItem. So a get that returns null means the key was never registered, not that it was
     * registered with a null item. HashMap.put replaces any earlier item under the same key, so a
     * second registration of a key overwrites its entry rather than adding another one.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Calling this more than once leaves the entry count unchanged, because each key is put again
     * with a new ConfigItem built from the same arguments. The order of the puts has no effect on
     * lookups in a HashMap. The keys happen to run in plain string order, which is why exp10 sits
     * between exp1 and exp2 at the end of the method.
     */
    public static void registerDefaults7() {
        // Each ConfigItem takes the type tag, the default, and then three booleans. In this method
        // the last two booleans are false in every entry, while the third is true for some keys
        // and false for others. The int literal 0 is autoboxed to Integer to fill the default
        // argument.
        configItems.put("ttk_search_text_token_modify", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttk_search_ug_feedbar_min_font_11", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttk_sug_last_sug_cache_min_count", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("ttk_sug_last_sug_cache_no_refresh_count", new ConfigItem(SaveConfigType$ConfigType.INT, 8, true, false, false));
        configItems.put("ttk_sug_request_count", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("ttk_sug_trim_sug", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("ttk_sug_trim_sug_need_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttk_sug_use_last_sug_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Every OBJECT entry in this method is given a null default, so for these keys the map
        // records the type tag and flags but no default object.
        configItems.put("ttk_trace_log_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttk_ttm_core_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttk_ub_log_trace_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // Unlike every ttk_ key above it, which passes true as the third flag, this INT entry
        // passes false.
        configItems.put("ttk_upload_video_selectable_max_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 3600, false, false, false));
        configItems.put("ttkec_billboard_local_mock_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // LONG defaults carry an L suffix so that they box to Long. A plain int literal such as
        // 30000 would box to Integer, which would not match the declared LONG type tag.
        configItems.put("ttkec_billboard_loop_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, false, false, false));
        configItems.put("ttkec_billboard_popup_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, false, false, false));
        configItems.put("ttkec_billboard_top_atmosphere_resource_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttkec_default_promotion_style", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // The bare false literal is autoboxed through Boolean.valueOf, which returns the same
        // Boolean.FALSE instance that the neighbouring entries pass explicitly. Both spellings
        // therefore register the same default.
        configItems.put("ttkec_live_fyp_log_id_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ttkec_live_report_rd_step_event_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttkec_region_update_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttkec_surprise_set_anim_debug", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttkls_save_draft_ocr", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttkls_user_trace_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The user-token duration entries differ only in key and default value. The code gives no
        // unit for these numbers, so they can only be compared with each other: 3000L appears on
        // most of these keys, while others use 12960000L, 240L or 7200L.
        configItems.put("ttkmusic_amazon_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("ttkmusic_anghami_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("ttkmusic_apple_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 12960000L, true, false, false));
        configItems.put("ttkmusic_deezer_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 240L, true, false, false));
        configItems.put("ttkmusic_melon_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 7200L, true, false, false));
        configItems.put("ttkmusic_sound_cloud_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("ttkmusic_spotify_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("ttkmusic_youtube_music_user_token_valid_duration", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        // A LONG default of 120000L whose third flag is false, unlike the ttlive_ entries after
        // it, which pass true.
        configItems.put("ttlive_broadcast_game_related_live_validity_period", new ConfigItem(SaveConfigType$ConfigType.LONG, 120000L, false, false, false));
        configItems.put("ttlive_game_bottom_bar_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ttlive_gecko_resource_storage_is_delete", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the only DOUBLE entry in the method. Its default is boxed explicitly with
        // Double.valueOf(1.0d), which gives the same Double value that autoboxing a 1.0 literal
        // would produce.
        configItems.put("ttlive_init_non_main_process_error_is_report", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(1.0d), true, false, false));
        configItems.put("ttlive_smart_survey_param_req_client", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_alliance_set_rec_product_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // BOOLEAN defaults are not all false: this key and several later ttls_ keys register
        // Boolean.TRUE, so any change to a BOOLEAN default has to be checked key by key.
        configItems.put("ttls_bcm_business_params_isolate_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttls_clear_bcm_page_live_params_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttls_content_dynamic_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_disable_seclink_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttls_empty_status_page_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_enable_iab_payment_auto_fill", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_feed_track_pass_params_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        // A day-count style INT default of 7 with the third flag false, while the next key, of the
        // same INT type, passes true. The flag is set per key, not per prefix.
        configItems.put("ttls_fyp_gps_shaped_card_dislike_day", new ConfigItem(SaveConfigType$ConfigType.INT, 7, false, false, false));
        configItems.put("ttls_fyp_gps_shaped_card_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttls_fyp_shaped_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_gallery_opt_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_inner_feed_video_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_live_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Another bare false literal, boxed to Boolean.FALSE, as on the
        // ttls_location_enable_block_list and ttls_nearby_single_activity_exp entries.
        configItems.put("ttls_location_api_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ttls_location_block_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_location_enable_block_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ttls_nearby_cache_key_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_nearby_card_stable_hashcode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_nearby_gps_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_nearby_image_predecode_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_nearby_image_preload_concurrent_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_nearby_image_preload_timing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttls_nearby_inner_photo_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A LONG default of 0L, written with the suffix so that the boxed value is a Long zero and
        // not an Integer zero.
        configItems.put("ttls_nearby_onbind_debug_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("ttls_nearby_pre_connect_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_nearby_preload_image_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_nearby_preload_read_cache_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_nearby_reentry_seamless_resume", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_nearby_single_activity_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ttls_nearby_stay_time_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttls_nearby_tab_revamp_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_net_request_optimistic_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_order_attr_mob_hook_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_osp_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_osp_rentention_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_passthrough_params_keys_need_merged", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The INT default 1000 is boxed to Integer. Like the other two ttls_passthrough_ entries
        // around it, this one passes false as the third flag.
        configItems.put("ttls_passthrough_params_map_size_config", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, false, false, false));
        configItems.put("ttls_passthrough_params_rd_mob_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_pay_and_bind_flow_opt_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttls_poi_api_disable_location", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_poi_collect_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ttls_poi_common_params_merge_collect_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_poi_disable_search_result_id_cache_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_poi_gps_diglog_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Among the Boolean.TRUE defaults in this method, this is the only one whose third flag is
        // true. Every other TRUE entry passes false there.
        configItems.put("ttls_poi_recommend_feature_review_like_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ttls_poi_search_max_recommend_count", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        configItems.put("ttls_poi_shelf_debug_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ttls_poi_ugc_slash_loadmore_resume_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("ttls_previewhash_metadata", new ConfigItem(SaveConfigType$ConfigType.STRING, "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDABALDA4MChAODQ4SERATGCgaGBYWGDEjJR0oOjM9PDkzODdASFxOQERXRTc4UG1RV19iZ2hnPk1xeXBkeFxlZ2P/2wBDARESEhgVGC8aGi9jQjhCY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2P/wAARCAAAAAADASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwA=", false, false, false));
        configItems.put("ttls_ranking_list_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_resource_token_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_reviews_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_reviews_third_party_resources_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_search_post_coarse_gps_exposure", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ttls_spark_append_allowlist_pages", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ttls_spark_append_default_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The precise_exp keys share one shape: OBJECT type, null default, and the third flag
        // true. This method registers exp1 through exp6 plus exp10, so a lookup of any other
        // number in this series returns null after the call.
        configItems.put("ttls_spark_append_precise_exp1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp10", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ttls_spark_append_precise_exp5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the last put. Once the method returns, all 100 keys are present in configItems,
        // each mapped to its own newly built ConfigItem instance.
        configItems.put("ttls_spark_append_precise_exp6", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }
}
