/*
 * Keeps one public static map from config name to ConfigItem, filled by two static methods that
 * each put a fixed block of literal entries and return nothing. The map is empty until a method
 * runs, and before that a get for any of these names returns null. The two blocks cover disjoint,
 * adjacent key ranges, so they can run in either order and leave the same map. Running a method
 * again replaces each of its entries with a new ConfigItem built from the same literals, so
 * repeated calls leave an equal map rather than adding entries.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Table of A/B config items keyed by config name. Each method below registers one alphabetical range of
// entries: the config type, its default value and three flags.
public final class AbConfigRegistry {

  /**
   * Public, static and final: the reference is created once at class initialization and never
   * reassigned, but the map itself stays mutable, so any class can read, put or remove entries,
   * and both register methods write into this one instance. A HashMap keeps no iteration order, so
   * code walking its entries sees neither the alphabetical order of the put calls nor the order of
   * the two blocks. A put under an existing key replaces the earlier item and keeps the map size
   * unchanged.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();

  /**
   * Puts the block from show_music_feedback_entrance through
   * single_image_album_resolution_for_creation, one unconditional put per key with no checks. Each
   * key appears once here, and none appears in registerSkipToSmartConfigs, so no entry in this
   * block overwrites or is overwritten by the other. The method only adds and never clears, so
   * entries other code put under different keys survive it, while one under the same key is
   * replaced.
   */
  public static void registerShowConfigs() {
    // Arguments run type, default value, then three boolean flags. This BOOLEAN entry has a null
    // default instead of false, as do show_rocket_share_if_install and silent_share_configurable.
    // All three also have every flag false.
    configItems.put("show_music_feedback_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
    // Unlike most entries in this block, the first flag is false here.
    // show_sub_only_space_push_setting, show_task_id_logs_for_ai_self and
    // show_unlogin_push_setting_page share this pattern. The false literal autoboxes to
    // Boolean.FALSE.
    configItems.put("show_natural_disaster_forecasts_push", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("show_new_user_age_verification_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_out_map_poi", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // An int literal such as 1 autoboxes to Integer, so every INT entry in both methods carries an
    // Integer default, here 1 rather than the more common 0.
    configItems.put("show_pgc_artist_info", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("show_play_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_poi_anchor_in_nearby_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_poi_distance_in_nearby_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_poi_name_in_nearby_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_poi_vertical_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // BOOLEAN entries with a true default, such as this one and the other template-anchor entries,
    // keep the first flag true. The pattern is true, false, false, the same as their false-default
    // neighbours.
    configItems.put("show_pugc_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("show_recommend_card_j_times", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
    configItems.put("show_recommend_card_on_my_profile", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
    configItems.put("show_rocket_share_if_install", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
    configItems.put("show_satisfaction_sheet", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_sav_btn_in_nav_bar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_search_filter_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_search_sar_entry_long_press", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_seller_profile_video_edu", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_sgt_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("show_sheet_on_auto_generated_captions", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_single_hint_for_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_skylight_recent_highlight_title", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_sms_consent_after_bind_phone", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_stitch_button_on_player", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_studio_profile_banner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_sub_only_space_push_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("show_suggest_search_words", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_tag_after_circle_search_block", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_task_id_logs_for_ai_self", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("show_tiktok_seller_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_toplive_hangout_module", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("show_transparency_page_under_18", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_tt_capcut_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("show_tutorial_popup_in_sdp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_unlogin_push_setting_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("show_user_merge_card_product_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_user_merge_card_shop_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_user_single_card_product_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_user_single_card_shop_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_v2t_template_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("show_vertical_search_shop_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_video_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_visual_search_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_visual_search_entrance_tooltip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_visual_search_shop_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_voice_anchor_from_cc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("show_voice_search_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("show_vs_history_in_middle_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("showcase_lynx_prefetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("showcase_native_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("shrink_crop_portrait", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("shrink_disable_portrait", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // An OBJECT entry with a null default and all three flags false. Later OBJECT entries such as
    // si_panel_limit_following_cnt also default to null but set the first flag, so the type alone
    // does not fix the flags.
    configItems.put("shrink_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    // An INT default of 512 with the first flag false. It is one of the few INT entries in this
    // block whose first flag is not set.
    configItems.put("shrink_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 512, false, false, false));
    configItems.put("shrink_webview_vss_advance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("si_panel_limit_following_cnt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("si_quick_share_oom_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("si_share_filter_msg_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("si_share_forced_insertion_pin_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("si_share_group_chat_position_stable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("sidebar_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("sidebar_optimize_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // A STRING entry defaulting to the empty string. This entry and the next two are the first in
    // this block to set the second flag. Most single_activity entries further down set it again;
    // single_activity_reuse_recycle_threshold does not.
    configItems.put("sidebar_refreshable_section_ids", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, true, false));
    configItems.put("signal_stack_opt_times", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("signal_tracking_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    // Sets the third flag. In this method only this entry, signup_panel_orientation_fix and
    // simplify_age_input_v2 do so; each has the pattern true, false, true with a false BOOLEAN
    // default.
    configItems.put("signup_login_activity_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
    configItems.put("signup_panel_orientation_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
    configItems.put("silent_friend_online_push", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("silent_msg_refresh_feed_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("silent_share_configurable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
    // An OBJECT list entry with a null default and all flags false, the same shape as
    // shrink_settings above.
    configItems.put("silent_share_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("sim_radar_transmitter_alog_addr_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("sim_radar_transmitter_enabled_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // The sim_radar_transmitter INT entries default to small non-zero values, 2 here and 5 for the
    // kernel log entry, boxed to Integer like any other INT default.
    configItems.put("sim_radar_transmitter_log_notify_lever", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
    configItems.put("sim_radar_transmitter_remote_transmit_enabled_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("sim_radar_transmitter_sdk_enabled_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("sim_radar_transmitter_sdk_kernel_log_lever", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
    // 0x3000000 is a hexadecimal int literal, 50331648 in decimal, well below Integer.MAX_VALUE
    // (2147483647). It therefore boxes to Integer like the other INT defaults. Adding an L suffix
    // would make it a Long.
    configItems.put("sim_radar_transmitter_sdk_kernel_log_lever_precise_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0x3000000, true, false, false));
    configItems.put("sim_radar_transmitter_tt_sdk_alog_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("simplify_age_input_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
    configItems.put("simplify_combine_add_translation_setting_in_desc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("simplify_combine_optimize_caption_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // A true BOOLEAN default combined with a false first flag. The same pairing appears later for
    // skylight_story_negative_feedback_track and several slsr entries.
    configItems.put("simplify_permission_fix_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("simulate_recognize_caption_fail", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("simulate_save_draft_disk_full", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // An OBJECT entry with the second flag set. From here through
    // single_activity_third_phase_copy, every entry except single_activity_reuse_recycle_threshold
    // has the pattern true, true, false.
    configItems.put("single_activity_auto_recycle_threshold", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    configItems.put("single_activity_navigation_scene_reuse_activity_view", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("single_activity_only_one_page_when_navigation_open", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    // The one single_activity entry in this run whose second flag is false.
    configItems.put("single_activity_reuse_recycle_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("single_activity_second_phase", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("single_activity_skip_popanimation_when_target_is_destroyed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("single_activity_third_phase", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("single_activity_third_phase_copy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("single_auto_play_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // Another INT entry defaulting to 1 rather than 0.
    configItems.put("single_char_nickname_ellipsize_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("single_chat_mention_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("single_chat_story_streaks_for_hundred", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("single_comment_track_exposure_time_adjust", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // The last key of this method. It sorts just before single_image_effect_has_dynamic_bug_fix,
    // the first key of registerSkipToSmartConfigs, because "single_image_a" precedes
    // "single_image_e", so the two ranges meet without overlapping.
    configItems.put("single_image_album_resolution_for_creation", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
  }

  /**
   * Puts the block from single_image_effect_has_dynamic_bug_fix through
   * smart_live_preview_pre_stream, again one unconditional put per key with no duplicates inside
   * the block or shared with registerShowConfigs. Because the ranges are disjoint, calling both
   * methods gives a map whose size is the sum of the two blocks, whichever runs first.
   */
  public static void registerSkipToSmartConfigs() {
    configItems.put("single_image_effect_has_dynamic_bug_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("single_node_retry_common", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("single_node_retry_compile", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // A STRING default of "all". Only the two allow-list entries in this method use it; every
    // other STRING entry in either method defaults to the empty string.
    configItems.put("single_node_retry_compile_allow_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "all", true, false, false));
    configItems.put("single_node_retry_upload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("single_node_retry_upload_allow_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "all", true, false, false));
    configItems.put("single_photo_bottom_container_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("single_photo_uses_image_editing_framework", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("single_song_allow_full_song", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("single_song_creation_loudness_bias", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("single_streak_pet_hatching", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // An OBJECT entry with the second flag set, the first in this method to set it.
    configItems.put("six_tab_button_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    configItems.put("skip_app_launch_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // BOOLEAN entries may also set the second flag. skip_pick_store_abtests,
    // smart_config_center_switch and the slide switch entries share the pattern true, true, false.
    configItems.put("skip_feature_getter_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("skip_holiday_prompt_for_thought_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("skip_lynx_data_white_list", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("skip_mute_time_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skip_pdp_from_pin_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skip_permission_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("skip_pick_store_abtests", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("skip_preload_key_reset", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("skip_received_a_msg_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skip_reset_progress", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skip_save_unregister", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skip_template_id_intercept", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skip_use_cache_and_clear_opt_in_photo_mv", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    // The default -1 is the only negative default in either method. As an int literal it boxes to
    // Integer.
    configItems.put("skipped_log_opt", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
    // The four sku_ limit and list entries are OBJECT items with null defaults and all flags
    // false.
    configItems.put("sku_checkout_click_from_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("sku_checkout_refer_block_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("sku_order_limit_exception", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("sku_osp_limit_exception", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("sku_perf_opt_v1_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("skylight_cross_tab_share_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // The only entry in this method with the third flag set, using the same true, false, true
    // pattern as the three in registerShowConfigs.
    configItems.put("skylight_fixed_entrances_delay_mount", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
    configItems.put("skylight_fold_comeback_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("skylight_fold_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // A LONG entry needs an L-suffixed literal: 3000L boxes to Long, while a plain 3000 would box
    // to Integer, a different class from the Long every other LONG entry carries. The same holds
    // for 30000L, 16L and 0L below.
    configItems.put("skylight_story_negative_feedback_inbox_assem_latency", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, false, false, false));
    // A true BOOLEAN default with the first flag false, shared by the user-scroll variant on the
    // next entry.
    configItems.put("skylight_story_negative_feedback_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("skylight_user_scroll_negative_feedback_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    // 30000L is ten times the latency default above. Both LONG entries in this skylight group have
    // all flags false.
    configItems.put("skylight_warm_start_refresh_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, false, false, false));
    configItems.put("slardar_clean_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("slash_body_before_header_assemble", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_cell_render_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_component_ui_preload_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("slash_dynamic_track_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("slash_fix_data_logic", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("slash_footer_early_assemble", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_lazy_register_cell", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_lazy_register_cell_safe_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // An INT entry with the first flag false, unlike the other slash_ entries around it, which all
    // set only the first flag.
    configItems.put("slash_lifecycle_revert_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
    configItems.put("slash_page_scoped_initializer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_popup_modification_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_serial_load_components", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slash_unified_block_component", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("sleep_hour_lynx_overlay_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("slide_ad_web_preload_assem_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slide_commerce_router_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // A LONG entry with the second flag set. Its default 16L and the 0L on the next entry both box
    // to Long.
    configItems.put("slide_do_frame_balance_min_threshold", new ConfigItem(SaveConfigType$ConfigType.LONG, 16L, true, true, false));
    configItems.put("slide_do_frame_balance_scope_opt", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
    configItems.put("slide_intercept_node_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("slide_memory_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("slide_page_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // From here through slide_thread_boost_x, every entry except
    // slide_slip_performance_improvement sets the second flag. The group mixes INT, BOOLEAN and
    // OBJECT types.
    configItems.put("slide_populate_split_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("slide_runnable_assem_block_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("slide_runnable_block", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    configItems.put("slide_runnable_block_light_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("slide_runnable_block_milo_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    configItems.put("slide_runnable_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    // The one entry in the slide_runnable and slide_thread run whose second flag is false.
    configItems.put("slide_slip_performance_improvement", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("slide_task_block", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    configItems.put("slide_thread_boost_light_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("slide_thread_boost_x", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    // Three STRING entries defaulting to the empty string with all flags false, unlike
    // sidebar_refreshable_section_ids, which sets the first two flags.
    configItems.put("sliver_scene_str", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    configItems.put("sliver_tracker_str", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    configItems.put("sliver_tracker_str_full", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    configItems.put("slow_method_drop_count_index_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // In the slsr_ group the defaults are mixed true and false. Only slsr_fix_network_request_anr
    // sets the first flag; the others leave all three flags false.
    configItems.put("slsr_async_load_hydrate_res", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("slsr_check_empty_ssr_url", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("slsr_fix_network_request_anr", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("slsr_global_props_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("slsr_hydrate_after_first_screen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("slsr_pre_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("slsr_restore_global_props", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("small_cdn_config_test", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // An INT entry with the second flag set, the same pattern as slide_populate_split_opt.
    configItems.put("small_message_split_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
    configItems.put("small_tablet_landscape_support", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("smaller_apply_button_in_music_library", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("smart_cdn_rank_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // The smart_ OBJECT entries differ only in flags. smart_check_setting,
    // smart_check_setting_merge and smart_compile_model have all flags false,
    // smart_client_boot_config also sets the second flag, and the rest set only the first.
    configItems.put("smart_check_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("smart_check_setting_merge", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("smart_client_boot_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
    configItems.put("smart_compile_model", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    // A BOOLEAN switch with the second flag set, next to smart_data_collector_switch, which sets
    // only the first flag.
    configItems.put("smart_config_center_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("smart_data_collector_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("smart_data_track_config_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("smart_feed_preload_comment_ml", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("smart_feed_preload_profile_ml", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("smart_game_anchor_ai_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("smart_har_ml", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // The last key this method puts, so a lookup of any name sorting after it in these ranges
    // finds nothing from either block.
    configItems.put("smart_live_preview_pre_stream", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
  }

}
