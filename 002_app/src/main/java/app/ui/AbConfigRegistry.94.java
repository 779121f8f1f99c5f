/*
 * Builds a lookup table from string keys to ConfigItem descriptors. registerConfigsPart1 and
 * registerConfigsPart2 each create 100 ConfigItem objects and put them into the one shared
 * configItems map, so after both have run it holds 200 entries. Every descriptor is built from a
 * SaveConfigType$ConfigType tag, a default value matching that tag, and three booleans passed by
 * position. The keys are in ascending order, and the two methods write separate ranges, so the
 * order in which they run does not change the final contents. Nothing in the class reads the map;
 * callers look items up by key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items by key in the shared configItems map.
public final class AbConfigRegistry {
    /**
     * Both register methods write into this one map. Because the field is final, the reference
     * cannot be reassigned, but any caller can change its contents because it is public. HashMap
     * is not synchronized, so registration and lookups on different threads need outside
     * coordination. With the default capacity of 16 and load factor 0.75, filling the map to 200
     * entries resizes it once the size passes 12, 24, 48, 96 and 192. It ends with 512 buckets.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first 100 keys into configItems, from enable_read_metadata_check to
     * enable_search_top1_ls_qa_card_scene. Calling it again replaces each of those entries with a
     * fresh ConfigItem, because HashMap.put overwrites the value under an existing key. Entries
     * written by registerConfigsPart2 are left in place.
     */
    public static void registerConfigsPart1() {
        // One local is reused for every entry. Each put stores the object built just before it,
        // and the next assignment only rebinds the variable, so values already in the map are not
        // changed.
        ConfigItem item;

        // The arguments are positional: the type tag, the default value, then three booleans. Java
        // matches the trailing booleans only by order, so swapping two of them still compiles but
        // builds a different descriptor. Keep each position as it is when copying an entry.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        // Keys are plain string literals, so a misspelled key silently creates a separate entry
        // instead of failing to compile. Lookups must use the exact spelling, including case.
        configItems.put("enable_read_metadata_check", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_read_metadata_clean", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_read_metadata_hint_dialog", item);

        // This is the first entry in the method with a default of true. The three booleans after
        // it are the same true, false, false used by the false-default entries above, so only the
        // default differs.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_real_cid_log_extra_pass_back", item);

        // Keys that share the enable_realtime_info_add_ prefix are stored as independent entries.
        // Nothing here groups them, and changing one leaves the other untouched.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_realtime_info_add_new_field", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_realtime_info_add_unconsume_data", item);

        // The first of the trailing booleans drops to false here while the default stays false.
        // Apart from its key, this entry differs from enable_read_metadata_check only in that one
        // position.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_recheck_stop_web_on_idle", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_recommend_big_card_fcp", item);

        // OBJECT entries take null as their default. There is no concrete fallback value stored,
        // so anything reading this default must handle null.
        item = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("enable_recommend_big_card_fcp_avoid", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_recommend_music_extra_device_info", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_recommend_prop", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_recommend_saf_context_unwrap", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_record_button_move_down", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_record_button_outer_frame_color_change", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_record_search_ec_live_info", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_record_search_live_info", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_register_outreach_trigger", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_register_pns_psp_scene", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_release_block_for_users", item);

        // Both the default and the first trailing boolean depart from the most common shape here:
        // the default is true and the flag is false.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_release_capture_result", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_release_player_when_memory_low", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_remove_ugc_template", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_replace_aweme_with_aid", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_replace_lemon8_photo_post_music", item);

        // The enable_replay_ entries vary. after_all_done defaults false with the first flag true,
        // pre_create defaults true with it false, and preload and reuse default false with it
        // false.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_replay_after_all_done", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_replay_pre_create", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_replay_preload", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_replay_reuse", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_report_dislike_live", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_report_gift_asset_size_background", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_report_headset_name", item);

        // This is one of two entries in this method whose second trailing boolean is true; the
        // other is enable_roma_global_config_opt. The last boolean is false in every entry of both
        // methods.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("enable_report_live_feed", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_report_sound_output_device", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_report_tt_to_dsp_install_detection_event", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_report_ug_appstore_front", item);

        // INT entries carry an integer default. Here it is 0, the value most INT entries in this
        // class use. The only exceptions are 10000 and 1, both in registerConfigsPart2.
        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_repost_clientAI", item);

        // This INT entry passes false as the first trailing boolean, unlike the INT entries just
        // before and after it, which pass true.
        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false);
        configItems.put("enable_repost_pns_settings", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_request_tag", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_requestliverevenue", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_rerank_event_report", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_reset_effect_record_scenarios", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_reset_state_on_close", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_return_back_after_save_draft", item);

        // This BOOLEAN entry has null as its default instead of true or false. Reading that
        // default yields no Boolean value, and unboxing it directly into a primitive boolean would
        // throw NullPointerException.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false);
        configItems.put("enable_reuse_editor_for_fastimport", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_reuse_external_image", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_reuse_external_image_include_static_image", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_reuse_original_sound_auto_play", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_reuse_original_sound_entrance", item);

        // A run of five INT entries starts here, each with default 0 and the first trailing
        // boolean true, ending at enable_reviews_sync.
        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_reuse_trimmed_music", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_reveal_story_phaseout", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_reveal_story_promotion", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_review_aggregation_init", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_reviews_sync", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_rich_log_helper", item);

        // This is the second entry here whose second trailing boolean is true. Its other arguments
        // match the common false-default shape.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("enable_roma_global_config_opt", item);

        // Two consecutive entries default to true with the first flag also true, the same shape as
        // the enable_realtime_info_add_ entries earlier.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_sa_cache_store_and_restore", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_sa_profile_fix", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_safe_air_cushion", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_safe_view_checker", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_sami_sdk_ab", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_schedule_post_v2", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_screen_record_event_tracking", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_sdk_input_cross_platform", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_sdk_log", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_ad_hybrid_card_auto_play", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_ai_generated_unreliable_source_feedback", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_card", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_csi_banner_skip_empty_uri_check_v3", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_dual_live_preorder_count", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_ecom_video_player_reuse", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_gif", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_search_glass_icon_click_debounce", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_inflow_dislike", item);

        // These two keys differ only by a trailing suffix, and each gets its own map entry. Both
        // default to false with the first flag false, so they start out identical apart from the
        // key.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_search_inflow_live_ad_click_delay_local_logic", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_search_inflow_live_ad_click_delay_local_logic_cl", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_inflow_live_doc_id_record", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_interest_fyp", item);

        // Another pair of keys where one is the other plus a suffix. HashMap compares whole
        // strings, so the longer key neither matches nor hides the shorter one.
        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_interest_fyp_batch_count", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_interest_fyp_batch_count_interest", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_middle_page_search_square_early_init", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_search_outflow_ad_ole_pac", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_photo_background_blurhash", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_photo_inflow", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_search_poi_debug_tool", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_pov_async_render", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_pov_ultimate_inflater", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_prelayout_async_decode", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_search_promotion_in_search_stream", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_result_insert_card", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_search_result_post_request", item);

        // In this method, this is the only OBJECT entry with a null default whose first trailing
        // boolean is false. enable_recommend_big_card_fcp_avoid passes true there.
        item = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("enable_search_saf_lifecycle_check_crash", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_schema_tab_order", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_schema_tab_order_in_request", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_seven_screen", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_seven_screen_csi_banner", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_seven_screen_entity_word", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_seven_screen_feed_bar", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_seven_screen_hash_tag", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_seven_screen_related_word", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        // This is the last key of the first method. It sorts just before
        // enable_search_video_cover_hide_opt, where registerConfigsPart2 begins, so the two
        // methods cover ranges that do not overlap.
        configItems.put("enable_search_top1_ls_qa_card_scene", item);

    }

    /**
     * Puts the second 100 keys into the same configItems map, from
     * enable_search_video_cover_hide_opt to enable_studio_template_wuzhui_resource_cache_opt. It
     * does not depend on registerConfigsPart1 having run. Until it runs, map lookups for its keys
     * return null, which is what HashMap.get gives for an absent key.
     */
    public static void registerConfigsPart2() {
        ConfigItem item;

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_video_cover_hide_opt", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_video_just_prepare", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_search_video_play_memory_leak_fix", item);

        // An OBJECT entry with a null default and the first trailing boolean true, the same shape
        // as enable_recommend_big_card_fcp_avoid in the first method.
        item = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
        configItems.put("enable_searchbizcontainer_list", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_self_repost", item);

        // Two consecutive entries default to true with the first flag false, the shape used most
        // often by entries whose first flag is false.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_send_html_request", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_send_show_break_on_page_change", item);

        // The only STRING entry in the class. Its default is the text v3, so the stored default is
        // a String rather than a Boolean, an Integer or null.
        item = new ConfigItem(SaveConfigType$ConfigType.STRING, "v3", true, false, false);
        configItems.put("enable_send_staging_adlog", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_series_channel_dislike", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_serval_svg", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_session_unconsumption_ad_data_signal", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_set_client_photo_video_mode", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_setting_disk_manager", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_settings_consumption_track", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shape_bubble_balanced_text", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_share_counter", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_share_follow_ui_optimize", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_share_music_to_story", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_share_panel_group_mention", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_share_reply_ui_optimize", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_share_story_highlight", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shoot_page_svc", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shoot_page_svc_sample", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shoot_page_svc_vad", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shoot_page_without_understanding", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shoot_path_reporting_to_loki_and_recommendations", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_shop_tab_move_to_second_94", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_short_drama_infra_preload", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_short_drama_scroll_up_optimize", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_short_drama_share_aweme_ext", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_short_drama_sky_light_video_align_top", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_short_drama_tab_for_guest", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_short_video_audio_copyright_detection", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_show_booktok", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_show_early_within_tab_strategy", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_show_movietok", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_show_new_voucher_style", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_show_related_searches", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_show_search_recommend", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_show_time_post_roll", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_show_user_location_in_map", item);

        // Two neighbouring entries differ only in their default: enable_showcase_entrance defaults
        // false and enable_sim_utils defaults true, and both pass false as the first flag.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_showcase_entrance", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_sim_utils", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_single_image_contain_interact_sticker", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_single_request_optimization", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_skylight_api_use_lite_author", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_slide_following_hand_opt", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_slow_scroll_speed", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_smart_compile_effect", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_smart_keyword_filter_android", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_smart_keyword_filter_android_edit", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_smart_reply_feedback", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_smart_search_single_activity_compat", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_smart_upload_protocol", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_smart_upload_test", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_snapshot_tako_ask", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_snssdk_scheme_in_commerce_jsb", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_social_album_draft_entrance", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_social_album_on_this_day_entrance", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_social_album_story_archive_entrance", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_social_avatar_animated_story", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_soft_encode_acc", item);

        // This INT default is 10000 rather than 0. It is the only INT default in the class that is
        // neither 0 nor 1.
        item = new ConfigItem(SaveConfigType$ConfigType.INT, 10000, true, false, false);
        configItems.put("enable_soundsync_remember_follower_count", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_spacing_standardization", item);

        // This is the first of two entries in this method whose second trailing boolean is true;
        // the other is enable_starship_cpp_sdk_default_init.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("enable_spark_lite_perf_opt", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_special_plus", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_speed_mode_statistics", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_speed_monitor", item);

        // Three consecutive BOOLEAN entries start here, each with default true and the first
        // trailing boolean false, ending at enable_splash_valid_time_check.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_splash_new_first_view_logic", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_splash_show_count_for_empty", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
        configItems.put("enable_splash_valid_time_check", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_ssp_use_pack_data", item);

        // An OBJECT entry with a null default and the first flag false. It has the same shape as
        // enable_search_saf_lifecycle_check_crash in the first method.
        item = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
        configItems.put("enable_stack_leak_checker", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_standard_number_format_in_comment", item);

        // This is the second entry in this method whose second trailing boolean is true. Like
        // enable_spark_lite_perf_opt, it defaults to false with the first flag true.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
        configItems.put("enable_starship_cpp_sdk_default_init", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_status_view_monitor", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_stay_page_backfill", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_std_bottom_tag", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_stm_http_inline_consume", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_story_FBV_notice", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_story_album_authorization_banner", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
        configItems.put("enable_story_album_long_press_exp", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_story_album_zoom_in_hot_zone", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_story_edit_add_yours_entrance", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_story_edit_page_pre_publish", item);

        // A run of four INT entries with default 1 starts here and ends at
        // enable_strategy_initializer_on_switch_locale_change. They are the only INT entries in
        // the class that default to 1.
        item = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("enable_story_highlight_consumption", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("enable_story_highlight_creation", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("enable_story_highlight_publish_fail_reason_tracking", item);

        item = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("enable_strategy_initializer_on_switch_locale_change", item);

        // Default false with the first flag false, the same shape as enable_special_plus and
        // enable_ssp_use_pack_data above.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
        configItems.put("enable_stream_tts", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_studio_effect_dynamic_icon", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_studio_template_async_render_download_all", item);

        // Three enable_studio_template_ entries in this stretch default to true with the first
        // flag true: smartmovie_downloader_listener_retain, tdp_inflow_refresh_opt and
        // wuzhui_downloader_non_singleton. Their neighbours default to false.
        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_studio_template_smartmovie_downloader_listener_retain", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_studio_template_tdp_inflow_refresh_opt", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_studio_template_tdp_large_use_btn", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_studio_template_tdp_list_request_opt", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_studio_template_tdp_ui_experience_opt", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        configItems.put("enable_studio_template_use_new_downloader", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
        configItems.put("enable_studio_template_wuzhui_downloader_non_singleton", item);

        item = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
        // This is the last entry written. Once this method and registerConfigsPart1 have both run,
        // and no other code has added or removed keys, the map holds 200 entries: 100 from each
        // method.
        configItems.put("enable_studio_template_wuzhui_resource_cache_opt", item);

    }
}
