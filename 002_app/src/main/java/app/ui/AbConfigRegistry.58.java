/*
 * Builds a static lookup table from setting-name strings to ConfigItem descriptors, filled by two
 * static methods that each run a fixed series of HashMap.put calls. Each descriptor is built from
 * a SaveConfigType.ConfigType tag, a value whose kind matches that tag, and three boolean flags.
 * Nothing is put into the map when the class loads; it holds entries only after a caller invokes
 * registerTopviewToCommentConfigs, registerMoreConfigs, or both. The two methods write separate,
 * alphabetically ordered key ranges, so they can run in either order and give the same final
 * contents.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of A/B config items keyed by setting name.
// Each registration method fills the shared map with config entries.
public final class AbConfigRegistry {
    /**
     * The reference is final, but the HashMap behind it is mutable and public, so any code can
     * add, replace or remove entries. It starts empty, holds 100 entries after either registration
     * method alone, and holds 200 after both, since no key is shared. A get for an unregistered
     * name returns null. HashMap keeps no insertion order, so iterating the map will not follow
     * the alphabetical listing used in the methods.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the first 100 settings, running alphabetically from topview_json_opt_check through
     * tt_comment_memory_leak_4180. Each put is independent, and HashMap.put replaces the value for
     * an existing key. Calling this method again therefore swaps each of its own entries for a new
     * ConfigItem built from the same arguments, including any entry a caller had changed
     * meanwhile. It reads and writes no state other than the shared map.
     */
    public static void registerTopviewToCommentConfigs() {
        // Every call in this file uses the same argument layout: the ConfigType tag, then a value
        // literal of the matching kind, then three booleans. In this method, BOOLEAN entries mix
        // true and false in both the value position and the first flag. For example, this line
        // passes false then true, while topview_video_encrypt_check passes false then false. So
        // the flags cannot be inferred from the tag or the value.
        configItems.put("topview_json_opt_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT entries pass a bare int literal. Most pass 0, while others use small positive values
        // such as 10, 9, 12 or 64. Here the first flag is false, unlike most INT entries in this
        // method.
        configItems.put("topview_minsize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("topview_old_stock_request_disable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topview_prerender_video_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topview_test_order_enable_download_resource", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topview_valid_time", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("topview_video_encrypt_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("topview_vtr_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("touch_point_action_record_count_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        // This -1 is the only negative value in this method. Every other INT entry here passes
        // zero or a positive number.
        configItems.put("touch_point_sdk_init_delay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        // Every OBJECT entry in this file passes null as its value argument, so no inline value is
        // supplied for this kind. The three flags still vary across OBJECT entries; here the first
        // flag is true, while trace_fetch_intercept_path below passes false.
        configItems.put("touch_protection_configuration", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // FLOAT entries wrap the literal with Float.valueOf, so the value is a Float rather than a
        // double. A bare 1.0 without the f suffix would be a double literal, which does not match
        // the FLOAT tag. Both FLOAT entries in the file use 1.0f.
        configItems.put("touch_slop_exp", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("touchpoint_config_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("touchpoint_req_max_retry_time", new ConfigItem(SaveConfigType.ConfigType.INT, 9, true, false, false));
        configItems.put("tr_social_media_law_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("trace_fetch_intercept_path", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("track_add_and_op", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("track_when_ab_arrive", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("traffic_monitor_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("traffic_monitor_gecko_domain_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("traffic_monitor_sampling_experiment", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("transfer_template_tags_in_create_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("translate_photo", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("translation_feedback_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("translation_on_tars_enable", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("trending_card_inflow_search_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("trending_card_inflow_search_video_for_id", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("trending_card_inflow_search_video_for_sea", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("trending_h5_schema", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("trending_player_surface_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("trending_sounds_rank_num", new ConfigItem(SaveConfigType.ConfigType.INT, 12, false, false, false));
        configItems.put("triad_project_inbox_ff_mvp_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("triad_project_rec_more_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("triad_project_rec_more_group", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("trigger_for_comment_text_image_ai_summary", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("trigger_launch_protect_drill_crash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("try_fix_jsb_not_found_error", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("try_prerender_video_cold_start_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tryplay_preexecute", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tt2dsp_always_fyp_alert_frequency_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt2dsp_bottom_button_change_color", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt2dsp_bottom_button_delay_seconds", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt2dsp_bottom_button_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt2dsp_bottom_button_photomode_seconds", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt2dsp_hide_button_after_success", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_addyours_new_tracker_kit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_ai_comment_inspiration_group", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This line and the next are the only STRING entries in the file, and each carries a
        // non-null string literal as its value. Changing either literal changes what ConfigItem
        // receives for that key, with no other reference to the string in this class.
        configItems.put("tt_ai_live_search_card_dynamic_image", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://cdn.example/obj/AIAlivecovergif.gif", true, false, false));
        configItems.put("tt_ai_live_search_card_image", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://cdn.example/obj/AIAlivecover.webp", true, false, false));
        configItems.put("tt_aigc_status_logger_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_album_diversion_cc_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_alog_compress_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_alog_file_size_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 64, true, false, false));
        configItems.put("tt_anchor_9_lemon8_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_applog_downgrade_opt_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_audio_comment_repost", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_auto_sound_sync_segment_count_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_avatar_fetch_story_loading_config_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the only entry in this method whose second flag is true. registerMoreConfigs has
        // thirteen such entries. Keep the five-argument order intact when editing, because
        // swapping two booleans compiles without error.
        configItems.put("tt_bitmap_memory_cache_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("tt_bitmap_pool_max_pool_size", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_cancel_refresh_when_enter_story_detail", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_canvas_photo_template_enable_show_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tt_check_app_compat_theme_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_ci_share_refresh_sorted_list_on_relation_change", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_clear_group_story_cache_for_memory", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_click_single_photo_draft_landing_publish_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_close_comment_tech_param_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_cmt_new_emoji", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_cmt_translation_rich_text", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tt_comment_adjust_emoji_bar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_audio_balance_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_author_side_surprise", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_auto_translation_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // At 4000, this is the largest INT value in this method. The first flag is true here, as
        // it is for most INT entries in this method.
        configItems.put("tt_comment_auto_translation_vv_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 4000, true, false, false));
        configItems.put("tt_comment_bottom_bar_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_button_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_cell_memory_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_display_efficiency", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_double_tap_to_like", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_emoji_bar_multi_emoji", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_feature_ban_phase_one", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_filter_speed_exp_v1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_fix_audio_preview_height", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tt_comment_hate_animation_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_hide_event_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_holiday_font_background", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_holiday_keyword", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Digits in keys such as this one are part of the literal name, not a separate parameter.
        // Lookups must match the exact string, including case and underscores, or get returns
        // null.
        configItems.put("tt_comment_icon_bugfix_4070", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_inner_photo_opt_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This INT entry passes 5 with the first flag false. It is one of the few INT entries in
        // this method with that flag off; topview_minsize and trending_sounds_rank_num are others.
        configItems.put("tt_comment_input_max_line", new ConfigItem(SaveConfigType.ConfigType.INT, 5, false, false, false));
        configItems.put("tt_comment_lifecycle_check", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_list_comment_profiles", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_list_preload_configs", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_list_preload_configs_server_v1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_local_cache", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("tt_comment_long_press_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_memory_leak_3450", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_memory_leak_3920", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_memory_leak_3980", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the last key of this method. The alphabetical run continues in
        // registerMoreConfigs, which begins with tt_comment_memory_leak_4460, so the two methods
        // never write the same key.
        configItems.put("tt_comment_memory_leak_4180", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }

    /**
     * Registers the second block of 100 settings, from tt_comment_memory_leak_4460 through
     * tt_friends_v3_prerender_by_scroll_direction. It shares the map with
     * registerTopviewToCommentConfigs but writes none of the same keys, so neither method
     * overwrites the other's entries. Running this one twice replaces only its own entries.
     */
    public static void registerMoreConfigs() {
        configItems.put("tt_comment_memory_leak_4460", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_memory_leak_smart_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_mention_cover_emoji_bar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_milestone_surprise", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_opt_cell", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_photo_detail_host_aweme_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_photo_detail_launch_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // At 1000, this is the largest INT value in this method. It is passed with the first flag
        // false.
        configItems.put("tt_comment_photo_detail_reentry_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, false, false, false));
        configItems.put("tt_comment_pre_create_start_index", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("tt_comment_pre_create_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("tt_comment_pre_request", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_pre_request_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_preload_multi_scenario_v1", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_preload_scene", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_press_down_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_reply_autoscroll_exp_v1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_comment_repost", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_repost_interaction", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_share_own_comment_to_story_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_comment_single_emoji_zero_scene", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_smart_preload_runnable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_comment_support_single_act_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_commercial_music_info", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_compliance_low_risk_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_creative_tools_effect_video_list_request", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_deeplink_domain_policy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_delay_loginout_monitor_call_resp_to_string", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The value -1 appears on three INT entries in this method: this one, the next, and
        // tt_friends_experiment. Most other INT entries here pass 0 or a small positive number.
        configItems.put("tt_did_verify_config_dt_exp_off", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("tt_did_verify_config_dt_exp_on", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("tt_disable_event_tracker_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_disallow_legacy_inbox_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_dm_educate_muf_user_to_message_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_dm_enable_educate_muf_user_to_message", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_dm_enable_refresh_streak_pet_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tt_dm_filter_illegal_gif", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_dm_filter_illegal_image", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // This method has three STRING_ARRAY entries: this one, tt_dm_sec_domain and
        // tt_friends_ec_list. Each passes null as its value and false for all three flags. The
        // other registration method has none.
        configItems.put("tt_dm_illegal_schema", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("tt_dm_light_interaction_reversal", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the only LONG entry in the file. The L suffix makes the literal a long to match
        // the LONG tag, even though 86400000 would also fit within the int maximum of 2147483647.
        configItems.put("tt_dm_maf_mvp_maflist_cache_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 86400000L, false, false, false));
        configItems.put("tt_dm_nudge_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_dm_push_landing_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_dm_sec_domain", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("tt_enable_addyours", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_enable_share_to_story_auto_text_sticker", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_feed_toptab_entrance_filter_maf_story", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_fix_duplicate_refresh_callback_in_friends", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_follow_swipe_profile_edu", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_follow_tab_disable_live_bubble", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_follow_tab_disable_live_in_skylight", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_follow_tab_disable_push_landing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Names beginning tt_friends3_ sort before tt_friends_ names because the character 3 comes
        // before the underscore in character order. This keeps the listing alphabetical. The map
        // itself does not depend on this order.
        configItems.put("tt_friends3_detail_drag_exit_transition_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tt_friends3_detail_return_transition_flicker_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tt_friends3_detail_transition_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // This starts a run of entries with a true second flag, which are more frequent in this
        // method than in the first. Here the value is the int 2 and both of the first two flags
        // are true.
        configItems.put("tt_friends3_photo_preload_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, true, false));
        // Here the value and the first two flags are all true. The same pattern appears on
        // tt_friends_guide_card_preload and tt_friends_v3_comment_prohibited_toast. In every entry
        // of this file, the last flag is false.
        configItems.put("tt_friends3_video_cover_preload_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("tt_friends3_waterfall_api_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tt_friends_3_add_rec_user_card_in_waterfall", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_friends_3_feed_add_publish_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_friends_3_middle_rec_user_card_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_friends_3_page_state_component_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tt_friends_add_fyp_guide_card", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tt_friends_add_fyp_guide_card_frequency_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_friends_bottom_rec_user_card_nest_scroll_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_friends_bottom_tab_reminder", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("tt_friends_cache_refresh_delay_time_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("tt_friends_distinct_repeat_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_friends_ec_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("tt_friends_enter_from_normalized", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Like tt_friends_experiment_v3 on the next line, this entry sets the second flag, but it
        // differs in its value: -1 here against 0 there.
        configItems.put("tt_friends_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, true, false));
        configItems.put("tt_friends_experiment_v3", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tt_friends_experiment_v3_prerender_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_friends_experiment_v3_red_dot_request_params_completion", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tt_friends_feed_preload_reverse", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_friends_guide_card_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("tt_friends_has_number_dot", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_friends_pure_feed_strengthen_interaction", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_friends_red_dot_content_insert_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("tt_friends_red_dot_reverse_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_friends_rerecord_aweme_time_if_unread", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_friends_skylight_support_maf", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_friends_tab_app_cold_start_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("tt_friends_tab_avatar_exemption_new_user_days", new ConfigItem(SaveConfigType.ConfigType.INT, 3, false, false, false));
        configItems.put("tt_friends_tab_debug_text", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tt_friends_tab_local_cache_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_friends_tab_preload_with_insert_config", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("tt_friends_tab_preload_with_insert_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_friends_tab_qps_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_friends_tab_red_dot_freshness_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_friends_tab_story_skylight_insert_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_friends_tab_v3_predemux_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_friends_tag_bg", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_friends_top_publish_card_hint_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This is the only OBJECT entry in this method with a true second flag. Like every OBJECT
        // entry, it still passes null as the value.
        configItems.put("tt_friends_top_tab_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        configItems.put("tt_friends_v1_advance_request_reflow", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_friends_v3_comment_prohibited_toast", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("tt_friends_v3_disable_error_retry_when_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tt_friends_v3_disable_post_feed_list", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("tt_friends_v3_enable_rec_order", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the final registration. After both methods have run, the map holds 200 entries,
        // 100 from each.
        configItems.put("tt_friends_v3_prerender_by_scroll_direction", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }
}
