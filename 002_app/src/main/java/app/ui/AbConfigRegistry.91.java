/*
 * Fills one shared static map from string keys to ConfigItem descriptors, using two registration
 * methods that each put 100 fixed entries and read nothing back. Each ConfigItem pairs a
 * SaveConfigType.ConfigType tag with a default value and three boolean flags, and what those flags
 * mean is decided inside ConfigItem, not here. The class keeps no state apart from the map, so a
 * caller looks a key up in configItems after running the method that holds that key. The two
 * methods use disjoint keys, so running them in either order gives the same entries.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, with only static members, so it works as a holder: nothing here creates an instance, and
 * every caller shares the single configItems map.
 */
public final class AbConfigRegistry {

    /**
     * The reference is final, but the HashMap behind it is mutable and public, so any code can
     * add, replace or remove entries after registration. Keys are compared with String.equals, so
     * a lookup must match the literal exactly, including case as in enable_end_watermark_MT. A
     * misspelled key makes get return null rather than fail. HashMap keeps no insertion order, so
     * iterating it will not follow the alphabetical order the entries are written in below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first 100 keys, from enable_edit_page_ai_allow_subtitle_fallback to
     * enable_feelgood_feedback, in alphabetical order. Each put replaces any earlier value for its
     * key, so a second call leaves the map size unchanged and only swaps in new ConfigItem
     * instances built from the same arguments. Until this method has run, get on any of these keys
     * returns null, so code that reads them has to run after it.
     */
    public static void registerEditConfigs2() {
        // Every entry passes its arguments in the same order: the ConfigType tag, the default
        // value, then three boolean flags. This one defaults to true, while most BOOLEAN entries
        // in this method default to false, so copying a line as a template means checking its
        // default as well as its flags.
        configItems.put("enable_edit_page_ai_allow_subtitle_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_edit_page_description_entry", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_edit_page_pre_extract_feature_for_autocut", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_edit_page_pre_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_edit_page_stream_playback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_edit_page_stream_playback_draft_restore_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_edit_tooltip_for_uncustomized_fundraiser", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_editing_effects_report_remove_button", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_editor_pro_hw_decoder_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_editor_tab_photo_editor_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Unlike the lines around it, this entry passes false as its third argument. The flags
        // change from line to line, so each line has to be read and edited as a whole rather than
        // assumed to match its neighbours.
        configItems.put("enable_effect_allowlist", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // OBJECT entries are given null as their default, so this descriptor carries no default
        // object of its own. Whatever reads the item has to handle a null default.
        configItems.put("enable_effect_cleanup_on_using", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("enable_effect_discovery_button_moved_to_right", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_effect_fav_image_tab_changed_to_text_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_effect_network_url_checking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_effect_url_block_track", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_effectplatform_decrypt_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eh_lyric", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eh_lyric_game_label_fetch_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_eh_lyric_mdp_prefetch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT entries store a whole-number default. This one stores 1, while most INT entries in
        // the file store 0. It is also one of three INT entries in this method whose third flag is
        // false.
        configItems.put("enable_email_verification", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("enable_emergency_channel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_emoji_of_non_commerce_hashtag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_end_watermark_MT", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_engagement_count_banner_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // Adjacent INT keys with different defaults, 0 here and 1 on the next line. Both set only
        // the third flag.
        configItems.put("enable_engine_downloader_log_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_engine_inner_applog", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_enlarge_effect_and_upload_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_enter_live_room_stream_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_eoy_fetch_template_ignore_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_eoy_insert_card_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_eoy_material_recall_all", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eoy_material_select_timeline", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eoy_otd_new_style", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eoy_ui_preview_background", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eoy_ui_preview_jump_edit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_eoy_upload_material_new_style", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ep_data_sync_all_log", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ep_diff_effect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ep_effect_list_v4", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ep_model_name_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ep_new_text_template_edit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ep_text_sticker_track_enable_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_error_sli_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // An INT default of 0 with the third flag set, the most common shape among the INT entries
        // in this method.
        configItems.put("enable_event_tracing_app_scope", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_expand_normal_pendant_click_area", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_expand_normal_pendant_close_area", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT with the third flag false, matching enable_email_verification and
        // enable_fancy_qrcode in this method; the other INT entries in this method set it.
        configItems.put("enable_explore_event_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("enable_explore_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the first of three consecutive entries that set the fourth argument to true.
        // Across both methods, every entry with a true fourth argument also has a true third
        // argument, and new entries can be checked against that pattern.
        configItems.put("enable_explore_psp_common_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_explore_psp_preload_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_explore_psp_strategy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_explore_rename", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT with a null default and the third flag false. It is one of only two OBJECT
        // entries in the file shaped this way; the other is enable_globalprops_desensitization.
        configItems.put("enable_explore_slardar_event_monitor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("enable_explore_style_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_exposure_optmize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT default 1 with the third flag set, unlike enable_email_verification, which has the
        // same default but leaves that flag false.
        configItems.put("enable_external_content_direct_share_to_story", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_external_element_translation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fact_checking_notice_tag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_family_pairing_sdk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fancy_qrcode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("enable_favorite_guide", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_favorite_long_click", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_favorite_notification_new_keys", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_favorite_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fcp_ability_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_button_standardization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Begins a run of fcp keys that mix Boolean and OBJECT types and often set the fourth
        // flag. Each of them still sets the third flag too.
        configItems.put("enable_fcp_cache_flush_immediately", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_fcp_card_conditions", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_card_rec", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_component_cache_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        // OBJECT entry with a null default and both the third and fourth flags true.
        // enable_fcp_kmp_cross_validation and enable_fcp_kmp_decision below are given exactly the
        // same arguments.
        configItems.put("enable_fcp_component_filter_by_frequency", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("enable_fcp_component_filter_by_outreach", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        // The only entry in this method that combines a true default with true third and fourth
        // flags. In the other method, enable_fix_old_maker_funnel_collect and
        // enable_fix_update_pending_state use the same arguments.
        configItems.put("enable_fcp_container_slot_strategy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("enable_fcp_fix_first_trigger", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_fix_other_trigger", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_funnel_fix_reset", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The second and third OBJECT entries with both the third and fourth flags set. Together
        // with enable_fcp_component_filter_by_frequency, these are all the entries of that shape
        // in the file.
        configItems.put("enable_fcp_kmp_cross_validation", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("enable_fcp_kmp_decision", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("enable_fcp_multi_genre", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fcp_realtime_insert_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_signal_policy_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_fcp_slot_strategy_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_fcp_tag_standardized", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fcp_tag_standardized_lazy_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_feature_upload_track_content", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_feed_ad_lynx_mask_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_feed_ad_lynx_sticker_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_feed_auto_refresh", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_feed_auto_refresh_psp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Three consecutive feed_banner entries default to true with all three flags false.
        // Grouping them only helps readability, because the map ignores the order of puts.
        configItems.put("enable_feed_banner_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_feed_banner_delete_aweme", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_feed_banner_reset_insert_times", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_feed_data_min_gap_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_feed_data_uniform_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A true default with every flag false, the same shape as the three feed_banner entries
        // above.
        configItems.put("enable_feed_fix_interact_int_cast", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_feed_lynx_card_listener", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_feed_music_sticker_new_engine", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The last two keys of this method are INT with default 0 and only the third flag set.
        configItems.put("enable_feed_page_ae_loki", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The last key of this method. The next method starts at
        // enable_fetch_im_user_for_new_chat, which sorts after it, so the two key ranges do not
        // overlap and neither method overwrites the other's entries.
        configItems.put("enable_feelgood_feedback", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }

    /**
     * Puts the remaining 100 keys, from enable_fetch_im_user_for_new_chat to enable_inflow_rs,
     * into the same configItems map that registerEditConfigs2 fills. It touches none of that
     * method's keys, so either method can run alone or in any order. Keys belonging to a method
     * that has not run are simply absent, and get returns null for them.
     */
    public static void registerFeatureConfigs() {
        // A true default with all three flags false, the same arguments as the feed_banner entries
        // in the other method.
        configItems.put("enable_fetch_im_user_for_new_chat", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_fiber_element_for_radon_diff", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_first_video_no_surface_render", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Two keys that differ only by a trailing 2. Each is a separate map entry with identical
        // arguments, so changing one line has no effect on the other key.
        configItems.put("enable_fix_audio_metrics_ve_aab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fix_audio_metrics_ve_aab2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fix_base_detail_vm_memory_leak", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fix_bundle_too_large", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fix_content_view_null", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The fcp_policy and fcp_signal keys are registered differently. This one defaults to true
        // with all flags false; the next defaults to false with the third and fourth flags set.
        configItems.put("enable_fix_fcp_policy_future", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_fix_fcp_signal_future", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_fix_infinix_crash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fix_legacy_component_priority_maker_mob", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // A true default with the third and fourth flags set. This line and
        // enable_fix_update_pending_state below are the only entries in this method with that
        // shape.
        configItems.put("enable_fix_old_maker_funnel_collect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("enable_fix_permission_interceptor_leak", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_fix_roma_initialize_anr", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_fix_shop_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fix_update_pending_state", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("enable_fix_ve_aab_on_music_record", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fix_video_auto_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_flat_template_data", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_flexible_set_panel_audio_playing", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // INT default 1 with the third flag false, the same arguments as enable_email_verification
        // in the other method.
        configItems.put("enable_follower_list_visibility_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("enable_force_close_self_publish_video_sr", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_force_insert_template_code", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This line and the next differ only in their default, true here and false below. All
        // three flags are false on both.
        configItems.put("enable_force_skip_topview", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_force_ve_sw_when_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_foreground_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_forward_init_log_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Another INT with default 1, this time with the third flag set, the same arguments as
        // enable_engine_inner_applog.
        configItems.put("enable_frequency_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_fresco_pure_ttnet_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_friends_fcp_show_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_friends_feed_ads", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_front_camera_only_aigc_effect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_full_logger", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_full_screen_read_adaption", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_fundraiser_amplification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fundraiser_realtime_rendering", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_fundraiser_sticker_update", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_fwhc_in_duet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_gap_info_expand", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_gatekeeper_code_refactor_remove_window_focus_change_signal", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_gcmark_metadata_read", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only entry across both methods whose fifth argument is true. Every other line in the
        // file passes false in that position.
        configItems.put("enable_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("enable_gecko_ssc_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_gecko_workaround_on_event", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_get_cdn_log", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Third and fourth flags both true on a false default. As everywhere in the file, the
        // fourth flag is set only together with the third.
        configItems.put("enable_get_raw_uid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_gif_authority_view_for_first_time_users", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_global_music_on_recommend_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_globalprops_desensitization", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("enable_google_ua", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_green_screen_picker_optimizations", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_gs_photo_frame_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_h264_hw_decoder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_hd_h264_hw_decoder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("enable_hidden_pendant_on_clear_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_hidden_story_standalone_album_page_navigation_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT with a null default and only the third flag set. It has the same arguments as
        // enable_iab_load_fail_ui_android below and enable_effect_cleanup_on_using in the other
        // method.
        configItems.put("enable_hide_anchor_type_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("enable_high_quality_video", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_high_speed_work_with_vepagemode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_highlight_prefetch_empty_placeholder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_highlight_upload_cover", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_highlighted_search_keyword", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_history_login_with_ticket", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_hit_cache_apply_all_in_pro", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_home_pre_vscope", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_home_scan_qrcode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The only INT entry in the file with the fourth flag set. Its default is 0, and like
        // every other entry with the fourth flag set it also sets the third.
        configItems.put("enable_home_sidebar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("enable_homepage_viewpager_lifecycle_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_horae_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_hq_vframe", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The last entry in the file that sets the fourth flag. It follows the same false, true,
        // true, false pattern as enable_fix_permission_interceptor_leak.
        configItems.put("enable_hybrid_sdk_init_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_i2v_support_multi_input", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_iab_applink_direct_resolve", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_iab_audio_permission", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_iab_camera_permission", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_iab_load_fail_ui_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("enable_iab_pull_to_refresh", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_iab_router_first_party_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_iab_theme_color_sync", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_iab_title_bar_scroll", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ibe_cache_when_catch_memory_warning", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_ies_route", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_iframe_js_all_inject", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_iframe_js_migrate_to_platform_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The only STRING entry in the file. Its default is JSON text written with escaped quotes,
        // so the stored value is the text {"enable":true,"interval":5}. Nothing in this class
        // parses that text, so a malformed edit still compiles and only shows up where the string
        // is read and parsed.
        configItems.put("enable_ignore_conversation_icon_change_config", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"enable\":true,\"interval\":5}", false, false, false));
        configItems.put("enable_ignore_empty_lp_refer", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_im_everyone_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_im_normal_chatroom_select_text", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_im_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_image_collage_debug_tool", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_image_mode_edit_page_pre_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A true default with all flags false. Within this method, the earlier
        // enable_fetch_im_user_for_new_chat and enable_force_skip_topview have the same arguments.
        configItems.put("enable_image_plus", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_import_more_assets_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_inapp_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_inbox_activity_classification", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_inbox_add_as_post", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_income_plus_reauth", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_inflow_asktako_card", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The last put in the file. A new key can go into either method, because its place in the
        // list has no effect on lookups; only a duplicate key matters, since it would silently
        // replace the earlier entry.
        configItems.put("enable_inflow_rs", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }
}
