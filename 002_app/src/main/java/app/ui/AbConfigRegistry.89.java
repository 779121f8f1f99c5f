/*
 * Loads default settings for named A/B config items into one shared map. Each entry pairs a
 * setting name with a ConfigItem built from a value-type tag, a default value and three boolean
 * arguments. Two static methods each add one hundred entries, and nothing else in the class fills
 * the map, so callers must run both before they read it. The two methods write disjoint key sets,
 * so they can run in either order and the map ends with 200 entries. Calling a method again
 * replaces each of its entries with a new ConfigItem built from the same literals, so the key
 * count does not change.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/** Default values of A/B config items, keyed by setting name. */
public final class AbConfigRegistry {
  /**
   * Only the reference is final; the map's contents can still change, and because it is public,
   * any class can add, replace or remove entries. It starts empty, so until a register method
   * runs, get returns null for every key. As a plain HashMap it does not keep insertion order, so
   * the alphabetical order of the put calls below does not carry over to iteration.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();

  /**
   * Adds the first hundred entries, from keys starting with editor up to emergency_drill_config_5.
   * The second method continues from there. Each put overwrites any existing value under the same
   * key, so running this twice leaves the size at 100 from this method but swaps in new ConfigItem
   * objects.
   */
  public static void registerEditorConfigs() {
    // The constructor arguments always come in the same order: the ConfigType tag, a default value
    // whose literal matches that tag, and then three booleans. Here INT is paired with the int
    // literal 0, which autoboxes to an Integer if the parameter is a reference type.
    configItems.put("editor_pro_t2i_tns_fake", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("editor_pro_test_mode_for_enter_ep_experience", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("editor_pro_track_use_frame_dispatcher", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("editor_tab_new_project_name", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("editor_tab_tool_enable_text_dynamic_layout", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // A non-zero INT default. Nothing in this class checks ranges, so the literal 4 is stored
    // exactly as written, and any limit on the value must be enforced wherever the item is read.
    configItems.put("editor_tab_tool_entrance_max_count", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
    // Every OBJECT entry in this class has null as its default. The key is still registered, so
    // containsKey returns true and get returns a ConfigItem, even though that item's default is
    // null.
    configItems.put("edm_guide_popup_frequency_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("edm_setting_binding_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("edp_ame_entrance_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("edp_draft_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // A STRING entry whose third argument is false, unlike most of the boolean entries nearby. The
    // three flags are set per entry and do not follow the value type, so copy them from a matching
    // entry rather than from a neighbour.
    configItems.put("educate_addyours_h5_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://inapp.video-app.example/ttep/inapp/camera/add-yours?use_spark=1&should_full_screen=1&hide_status_bar=1&hide_nav_bar=1&utm_campaign=client_share&utm_source=copy", false, false, false));
    configItems.put("educate_one_minute_video_enable_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("educate_one_minute_video_enable_webview_prerender", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("educate_one_minute_video_h5_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
    configItems.put("educate_one_minute_video_max_closed_times", new ConfigItem(SaveConfigType.ConfigType.INT, 2, false, false, false));
    configItems.put("educate_one_minute_video_min_interval_days", new ConfigItem(SaveConfigType.ConfigType.INT, 5, false, false, false));
    configItems.put("educate_one_minute_video_number_creators_post_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    configItems.put("educate_one_minute_video_posting_profile", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("educate_one_minute_video_posting_upload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("educate_one_minute_video_upload_max_notice_show_times", new ConfigItem(SaveConfigType.ConfigType.INT, 4, false, false, false));
    configItems.put("educate_photo_mode_h5_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://inapp.video-app.example/web-inapp/arch/photo-mode-education?use_spark=1&loading_bgcolor=000000&container_bg_color=000000&status_bar_color_=000000&status_font_dark=0&hide_nav_bar=1&disable_bounces=1&disable_swipe=1", false, false, false));
    // Keys are matched as exact, case-sensitive strings. This key and effect_extra_cache_Json
    // further down are two separate entries, and a lookup with different casing would find
    // neither.
    configItems.put("effect_SdkExtra_cache_Json", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_ai_self_server_api_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_ai_self_task_to_aigc_arch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_allowlist_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("effect_apply_total_et_update", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("effect_card_ux", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_core_event_improvement_arch_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_count_on_effect_panel_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_creator_center_bottom_banner_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("effect_creator_center_effect_tab_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("effect_download_progress_on_worker_thread", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_download_progress_throttle", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_download_tt_materialized_lru_ingest", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_et_group_enable_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_extra_cache_Json", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_fix_ui_issues_in_prop_panel", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_cache_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // A negative INT default. The boxed value is -1 and is stored without any check, unlike the
    // zero or positive defaults around it.
    configItems.put("effect_full_width_horizontal_carousel_cache_time", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_recent_effects_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_reverse_order", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_show_favorite", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_show_favorite_from_video", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_full_width_horizontal_carousel_show_recent", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_guidance_picker_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // The default value is true but the third argument is false. This shows that the default value
    // and the flags are set independently, so one cannot be inferred from the other.
    configItems.put("effect_handle_more_info_arrow_dark_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("effect_icon_radius_and_resize_changes", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_icon_white_overlay_bugfix_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_language_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("effect_leaderboard_page_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("effect_lint_font_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_package_download_use_md5_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_panel_anim_duration_shorten", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_panel_first_open_low_end_quiet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_panel_first_open_uncond_quiet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_panel_landing_wrong_tab_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_panel_rv_adapter_inconsistent_position_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("effect_panel_selected_tab_elapsed_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_passthrough_protocol_upgrade", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_platform_api_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("effect_platform_api_singleton", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_publish_campaign_debug_toast_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("effect_publish_keyboard_adjust_pan", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("effect_publish_name_char_limit_hint", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("effect_recommend_music_algo_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_recommend_music_strategy_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_sdk_config_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
    configItems.put("effect_sticker_match_guard", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effect_teenager_should_show_static_content_for_more_info_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("effect_trace_log_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effect_upload_picker_folded_status_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_upload_picker_ui_change_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effect_url_configs", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("effect_video_cover_rotate", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("effective_click_signal_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 5, false, false, false));
    configItems.put("effectpanel_carousel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effects_panel_auto_use_bug_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("effects_panel_del_btn_visible_bug_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effects_panel_supports_eh_complementary_features", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effects_panel_supports_paging_data_fetch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("effects_panel_trending_category_identifier", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("egl_create_surface_crash_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    // The only entry in this class whose fourth constructor argument is true. Every other entry
    // passes false there, and the fifth argument is false in every entry.
    configItems.put("egl_pre_init_diable_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("elf_symbol_name_finder_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("email_login_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put("email_match", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("email_notification_setting_link", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://www.video-app.example/email/h5/notifications?disableBounces=1", false, false, false));
    configItems.put("embedded_incentive_task_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("embedded_need_handle_each_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("embedded_need_handle_each_time_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("emergency_channel_logging_level", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    // One of two LONG entries. The L suffix makes the literal a long, so it boxes to Long rather
    // than Integer, which keeps it matching the LONG tag. For example, 86400000L equals 24 ×
    // 3,600,000, and the value would also fit in an int if the suffix were dropped, but then it
    // would box as the wrong wrapper type.
    configItems.put("emergency_config_max_age_millis", new ConfigItem(SaveConfigType.ConfigType.LONG, 86400000L, true, false, false));
    configItems.put("emergency_drill_after_bytesync_1", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_after_bytesync_2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_after_bytesync_3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_after_bytesync_4", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_before_bytesync_1", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_before_bytesync_2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // Last entry of the first method, the hundredth. With the standard HashMap defaults of
    // capacity 16 and load factor 0.75, the table doubles when the size passes 12, 24, 48 and 96.
    // On an empty map, the 97th put therefore grows it to 256 buckets, with a threshold of 192,
    // and it stays at that size through this line.
    configItems.put("emergency_drill_config_5", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
  }

  /**
   * Adds the second hundred entries, from emergency_drill_config_6 to enable_api_libra. None of
   * its keys appear in the first method, so it adds to the first method's entries and replaces
   * none of them. Whichever method runs second pushes the size past 192 and triggers one more
   * resize.
   */
  public static void registerMoreEditorConfigs() {
    // Continues the emergency_drill_config sequence that the first method stops at 5. Keeping the
    // split at this point keeps the two key sets disjoint, so the order of the two calls does not
    // matter.
    configItems.put("emergency_drill_config_6", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_config_7", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("emergency_drill_config_8", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // The second LONG entry. As with the other one, the L suffix makes the default box to Long.
    // Without the suffix, 500 would box to Integer under a LONG tag.
    configItems.put("emergency_drill_delay_millis", new ConfigItem(SaveConfigType.ConfigType.LONG, 500L, true, false, false));
    configItems.put("emoji_compat_opt_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("emoji_game_disable_inner_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("emoji_game_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put("emoji_game_perf_opt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    // The only FLOAT entry. The literal 0.800000012f parses to the same float as 0.8f, because the
    // nearest float to 0.8 is 0.800000011920928955078125, which rounds to these nine digits. The f
    // suffix is needed because without it the literal would be a double.
    configItems.put("emoji_game_preload_memory_rate", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.800000012f, true, false, false));
    configItems.put("emoji_game_preload_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    // The only STRING entry with true as its third argument. The other five STRING entries pass
    // false there, so this flag cannot be assumed from the value type.
    configItems.put("emoji_game_url_debug", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
    configItems.put("empty_inbox_common_inbox_toggle_v1", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("empty_inbox_first_dm_cell_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("empty_uid_upload_directly", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    // A camelCase key among mostly snake_case keys. Lookups must use this exact spelling and
    // casing, because HashMap matches keys only by equals.
    configItems.put("enableBindItemCallOMSDK", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    configItems.put("enableCommercialUserUseAudioEffect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("enable_1080p_photo_to_video", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("enable_1p_web_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("enable_4k_import", new ConfigItem(SaveConfigType.ConfigType.INT, null, false, false, false));
    configItems.put("enable_4k_import_benchmark", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    // A mixed-case key. As with every key here, a lookup has to match its casing exactly, or get
    // returns null instead of this item.
    configItems.put("enable_AME_effect_approval_deeplink_ET", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_Aiself_Anchor_To_Effect_Anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_a11y_feed_custom_action", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_a11y_object_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_about_this_account_client", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_accessibility_settings_redesign", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_account_status", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_activity_highlight_guide_position", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_activity_priority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_ad_autofill", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_autofill_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_browser_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_fake_user_profile_bugfix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_ad_feature_center", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_feature_center_access_rerank", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_highlight_event", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_ad_iab_more_red_dot", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_iab_more_scroll_row", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_iab_title_bar_simplify", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_live_widget_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_ad_log_system_autofill", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ad_popup_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_ad_scroll_judge", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_ad_website_revisit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // An INT entry with default 1 and third argument false. This shows that INT entries vary in
    // both the default and the first flag, not only in the default value.
    configItems.put("enable_add_content_labels_entry_highlight", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
    configItems.put("enable_add_data_outside_ad_extra_data", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_add_effect_button", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_add_env_into_tnc_headers", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_add_open_boc_ts", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_add_poi_compliance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("enable_add_sound_entrance_when_effect_panel_open", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_add_view_trace", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_add_yours_modify_topic", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_add_yours_quick_post", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_add_yours_recommend_postpage", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_add_yours_recommend_text_entry", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_add_youtube", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_adjust_pendant_position", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ads_ec_anchor_schema_transform", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_ads_ec_entrance_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_ads_ec_style_schema_transform", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_afp_fetch_slice", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_after_publish_jump_to_DM", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_aggregation_pros_cons_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ai_chat_deferred_authorization_flow", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ai_chat_restore_ui_state", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_ai_comment_analysis_header", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ai_imagine_upload_trace", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ai_recommend_sticker", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ai_rewrite_for_preview_sheet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ai_summary_for_comment_text_image", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_aigc_marking_policy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_aigc_offline_process", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_aigc_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("enable_aigc_v2v_offline_process", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_aiself_socialavatar_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_album_pre_extract_feature_for_autocut", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_algo_refresh_on_wtv", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    // Another INT entry with default 1 and third argument false. The default value and the first
    // flag vary independently across entries of every type.
    configItems.put("enable_all_multi_user_notice_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
    configItems.put("enable_alog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_alog_autocut_nlemodel_detail", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ame_qa_auto_special_logic", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_ame_secondary_panel_reorder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_anchor_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("enable_anchor_cutsame", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_anchor_mv", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_anchor_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("enable_android_1px_feed_show_opt_first_enter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    // The first of four consecutive INT entries with default 1 and third argument true. The fifth
    // and sixth in this run switch to default 0, so check each line rather than assuming that
    // neighbouring entries share a default.
    configItems.put("enable_android_creator_subs_pay_mode_dispatch", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("enable_android_pgc_iap_product_detail_cache_full_hit", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("enable_android_pgc_pipeline_sub_refetch", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("enable_android_pgc_premium_content_refetch", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
    configItems.put("enable_android_pgc_unified_purchase_pipeline", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_android_short_drama_general_pay_inner_flow", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_animate_x_init_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_animation_guide_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    configItems.put("enable_animation_queue_manager", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("enable_anole_abnormal_status_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("enable_anole_playable_prerender_4105", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
    // Last entry of the second method. When both methods have run once, the map holds 200 entries.
    // The put that raised the size from 192 to 193 doubled the table to 512 buckets, with a
    // threshold of 384, so no further resize happens here.
    configItems.put("enable_api_libra", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
  }
}
