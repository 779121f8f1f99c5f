/*
 * Builds a lookup table from string keys to ConfigItem records, filled in two batches by the two
 * static registration methods. Both methods write into one public static HashMap. That map is the
 * only state they share, and other code reads it by key. The first batch covers keys from
 * enable_inflow_seeds_replace to enable_modified_method_get_music_selected_from, and the second
 * covers enable_more_materials_device_limit_score_lower_Android to enable_permission_pop_up. These
 * string ranges do not overlap, so the batches can run in either order and produce the same map.
 * The map stays empty until a method is called, so an earlier get returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds the shared config map and registration methods that fill it with enable-flag entries.
public final class AbConfigRegistry {
    /**
     * Starts empty and is filled only by the two register methods below. The final modifier fixes
     * the reference, not the contents, so any code can still put or remove entries. The raw new
     * HashMap() is an unchecked assignment that compiles because the declared field type carries
     * the generics. HashMap is not synchronized, so registration has to finish before other
     * threads read the map, or be guarded from outside. A put on a key that is already present
     * replaces the old ConfigItem, so repeat registration leaves the size unchanged.
     */
    public static final Map<String, ConfigItem> CONFIG_ITEMS = new HashMap();

    /**
     * Runs 100 put calls, one per key. Each call builds a fresh ConfigItem from a type tag, a
     * value and three boolean flags. The method does not clear the map first, so entries added by
     * the other batch or by outside code stay in place. Calling it twice swaps each of its entries
     * for a new object under the same key rather than adding entries.
     */
    public static void registerEnableFlagsInflowToModified() {
        // The value passed after each type tag generally matches that tag: an int literal for INT,
        // true or false for BOOLEAN, and null for OBJECT. The exceptions are BOOLEAN entries that
        // carry null, which are noted where they occur.
        CONFIG_ITEMS.put("enable_inflow_seeds_replace", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_input_block_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_insert_comment_text_image_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_insert_hashtag_safety_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Here the value is true and the first flag is false, a combination that differs from most
        // BOOLEAN entries around it. Each entry sets these positions on its own, so copying a
        // neighbouring line when adding a key can change both without notice.
        CONFIG_ITEMS.put("enable_insight_show_close_bottom_bar_fragment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_intercept_boc_jump", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_iptc_metadata_read", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_iptc_metadata_read_support_composite", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_is_product_flag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_item_author_id_opt_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_jato_priority_protect", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The second flag is true here. In this batch only this key,
        // enable_jsb_sdk_init_optimization and the two enable_main_container_preload entries
        // (class_exp and refactor) set it.
        CONFIG_ITEMS.put("enable_jit_block", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_jsb_callback_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // OBJECT entries pass null as their value, so a reader that casts the stored value for
        // this key gets null until something replaces the entry.
        CONFIG_ITEMS.put("enable_jsb_event_not_sticky", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("enable_jsb_sdk_init_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_keyboard_autofill_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_kick_logout_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_kids_mode_geoblock", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_knit_ability_inject_stage_2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_kw_short_link", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_landing_page_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_landing_ssp_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_landscape_internal_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_large_gesture_detect_model", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_larger_size_of_research_filter", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_launch_crash_buried_point_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_launch_native_crash_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_launch_protect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_launch_protect_drill", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_layer_1_absettings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_layer_1_network", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_lazy_init_mdl", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_leadsgen_live_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_left_swipe_to_enter_shop", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_libra_audio_playback_ablility", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_line_trigger_auto_play_in_search", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_link_backflow_show_red_dot", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_link_trending_topic_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_lite_timer_pendant_close_right", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_lite_timer_pendant_init_position_by_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Unlike most INT entries in this batch, the first flag is false here. The same holds for
        // enable_mall_preload_config_v2 and enable_media_uri.
        CONFIG_ITEMS.put("enable_live_event_detail_revamp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        // A negative INT value appears here and again at enable_mob_video_auto_replay. Any code
        // that compares these values with zero treats them differently from the 0 that most INT
        // entries hold.
        CONFIG_ITEMS.put("enable_live_feed_cell_force_deduplicate_android", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        CONFIG_ITEMS.put("enable_live_feed_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_live_head_show_trans_params_mob", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_live_highlight_playlist_notice", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_live_integrated_gatekeeper", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_live_lower_memory_clear", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_live_player_network_timeout", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_live_report_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_live_setting_replay_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_live_splash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_liverevenuelog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_load_more_diversion_params", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_load_more_panel_component_2660", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_load_recommend_sync", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_local_content_understanding", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_local_extract_feature_for_autocut", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Although this entry is tagged BOOLEAN, it passes null instead of true or false. Unboxing
        // the stored value to a primitive boolean would therefore throw NullPointerException. The
        // same pattern recurs for enable_on_page_select_pause_check in the second batch.
        CONFIG_ITEMS.put("enable_local_music_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
        CONFIG_ITEMS.put("enable_location_sdk_cache_time_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_location_slardar_event_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_log_iab_permission", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_log_m2_install_polling", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_long_video_audio_copyright_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_lottie_to_animax", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This OBJECT entry has the first flag true, while enable_jsb_event_not_sticky,
        // enable_lynx_report_url and enable_main_saf_lifecycle_check_crash in this batch have it
        // false. The OBJECT tag alone therefore does not determine the flags.
        CONFIG_ITEMS.put("enable_loudnorm_and_align_in_duet", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("enable_lynx_anchor_entrance_show_tracking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_lynx_card_rebind", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_lynx_report_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("enable_lynxtiming_middle_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_lyric_template_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_m2_installed_header", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The INT value 6 is shared by this key, the v2 variant on the next line and
        // enable_more_materials_device_limit_score_lower_Android in the other batch. Each literal
        // is passed separately, so editing one leaves the others as they are.
        CONFIG_ITEMS.put("enable_magic_v1_device_limit_score_lower_Android", new ConfigItem(SaveConfigType.ConfigType.INT, 6, true, false, false));
        CONFIG_ITEMS.put("enable_magic_v2_device_limit_score_lower_Android", new ConfigItem(SaveConfigType.ConfigType.INT, 6, true, false, false));
        CONFIG_ITEMS.put("enable_main_container_preload_class_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_main_container_preload_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_main_container_preload_refactor_enable_recorder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_main_saf_lifecycle_check_crash", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        CONFIG_ITEMS.put("enable_mall_preload_config_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        CONFIG_ITEMS.put("enable_mall_ug_deeplink_to_ecom_search", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_mb_using_incomplete_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_mdl_lazy_init_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_mdp_loudness_compensation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the largest INT value in the class, 24. It is passed as a plain literal and
        // nothing here checks it against a range.
        CONFIG_ITEMS.put("enable_media_uri", new ConfigItem(SaveConfigType.ConfigType.INT, 24, false, false, false));
        CONFIG_ITEMS.put("enable_mention_share_for_private_account", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This entry starts at 1 rather than the 0 that most INT entries hold, so a reader that
        // treats zero specially sees a different case here.
        CONFIG_ITEMS.put("enable_mention_sorted_list", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("enable_merge_feature_upload_module", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_metadata_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_metadata_clean", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_metadata_hint_dialog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_mid_page_get_browser_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_migrate_on_user_enter_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_minis_anchor_immediate_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_minis_h5_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_minis_inbox", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_minis_native_runtime_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_mix_editing_effect_music_recommend", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_mix_lynx_background_runtime", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the second entry with the value -1, matching
        // enable_live_feed_cell_force_deduplicate_android earlier in this batch.
        CONFIG_ITEMS.put("enable_mob_video_auto_replay", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        CONFIG_ITEMS.put("enable_mobile_effect_edit_after_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the last key of the first batch. Compared as strings, "enable_modified" precedes
        // "enable_more" because d sorts before r, which is why the second batch's keys never
        // collide with this batch's. A key added here that sorts later would blur that split,
        // though the map itself does not rely on ordering.
        CONFIG_ITEMS.put("enable_modified_method_get_music_selected_from", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Follows the same pattern as the first batch, with another 100 put calls into the same map.
     * It neither reads nor depends on entries from the first batch, so each method can be called
     * alone. Calling only one leaves the other range's keys absent, and get on them returns null.
     */
    public static void registerEnableFlagsMoreToPermission() {
        // The value 6 matches the two magic device limit entries in the first batch. Only these
        // three keys share that literal.
        CONFIG_ITEMS.put("enable_more_materials_device_limit_score_lower_Android", new ConfigItem(SaveConfigType.ConfigType.INT, 6, true, false, false));
        CONFIG_ITEMS.put("enable_motion_text_sticker_EP", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_multi_player", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_multi_select_animation_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_music_chart_multithread_list", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_music_compliance_client", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_music_compliance_trim_cache", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_music_detail_to_live", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_music_legal_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_music_resource_tag", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_music_smart_stick_point", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_music_sound_tab_copywriting_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_music_stick_point", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_mute_search_with_screenreader", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_mute_start_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The third flag is true here. Across both batches, the only other entry that sets it is
        // enable_ocl_region_opt.
        CONFIG_ITEMS.put("enable_n_swipes", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        CONFIG_ITEMS.put("enable_native_yv12_render", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_nature_sticker_consumption", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_navigation_scene_container", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_net_alog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_net_scheduler", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_net_scheduler_block_all_net_error", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_network_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_network_notice", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_new_app_log_isolation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The second flag is true for this key. In this batch it is also true for
        // enable_optimize_init_lock, enable_outreach_frequency_downgrade and
        // enable_outreach_signal.
        CONFIG_ITEMS.put("enable_new_applog_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_new_iab_share_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        CONFIG_ITEMS.put("enable_new_now_download_muted_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_new_poi_card", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_saf_get_function", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_share_effect_template_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_new_share_effect_template_card_jump_to_main_camera", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_new_story_archive", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_story_archive_album_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_story_archive_notice", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_story_archive_past_memory", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_template_for_comment_text_image", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_new_user_info_sync", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_new_user_refresh_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_new_video_picker_pipeline", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_news_anchor_title_verification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_nle_label_in_editor_pro", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_nle_model_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_non_ad_autofill", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_ec_search", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_ec_search_fyp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_extra_log_params", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_feed_control_second", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_push_privacy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search_in_cp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search_second", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search_toast", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search_toast_popup_context_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search_ui_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_non_personalized_search_widget", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_normal_pendant_close_button_position_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_normal_pendant_close_button_weaken", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_normal_pendant_expand_after_drag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_normal_pendant_folded_drag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_normal_pendant_trans_animation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_normal_pendant_ui_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_normal_share_story_publish_cloud_merge", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the _ab variant on the next line both carry true but differ in the first
        // flag, false here and true there. They are separate keys, so each must be edited on its
        // own.
        CONFIG_ITEMS.put("enable_normal_splash_ad", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_normal_splash_ad_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_notice_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This INT entry also has the third flag set. The only other entry with that flag,
        // enable_n_swipes, is BOOLEAN, so the flag occurs with either type tag.
        CONFIG_ITEMS.put("enable_ocl_region_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("enable_offline_mode_low_net_day_record", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_offline_mode_subtitle_download", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_ohr_data_on_event", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_old_edit_cut_swing_adapter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_omid_js_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // This is another BOOLEAN entry whose value is null rather than a boolean, so reading it
        // as a primitive boolean needs a null check first.
        CONFIG_ITEMS.put("enable_on_page_select_pause_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
        CONFIG_ITEMS.put("enable_open_landpage_parse_jump_data", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_open_share_complete_popup_center", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_oppo_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_opt_deeplink_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        CONFIG_ITEMS.put("enable_opt_short_link_deeplink", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_opt_tokenlize_link_deeplink", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_optimize_init_lock", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_org_account_bottom_banner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_org_login_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_osp_scroll_to_payment_check_tax_code", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_osp_submit_button_skeleton", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_otd_material_select_timeline", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_otd_ui_preview_jump_edit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_outreach_frequency_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_outreach_out_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_outreach_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("enable_outreach_signal", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        CONFIG_ITEMS.put("enable_p2p_stragety_control", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("enable_p2p_stragety_enable_syndns", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Of the three enable_p2p_stragety keys, only this one has a non-zero INT value, 1.
        CONFIG_ITEMS.put("enable_p2p_stragety_xy_lib_value", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("enable_panel_photo_download", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Both OBJECT entries in this batch pass null with the first flag true. This matches
        // enable_loudnorm_and_align_in_duet in the first batch.
        CONFIG_ITEMS.put("enable_parallel_publish_scheduler_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("enable_pdp_addon_prefetch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("enable_pdp_screenshot", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_pdp_to_osp_preload_full_data", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("enable_pdp_to_osp_preload_full_data_without_addr_or_payment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the last key written. After both methods run, the map holds each key from
        // enable_inflow_seeds_replace through this one.
        CONFIG_ITEMS.put("enable_permission_pop_up", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    }
}
