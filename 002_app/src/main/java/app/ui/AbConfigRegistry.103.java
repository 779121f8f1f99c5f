/*
 * Fills one shared, statically held map from experiment-flag key to a ConfigItem that records the
 * flag's value type, its default value and three boolean settings whose meaning is defined by
 * ConfigItem. Nothing is registered when the class loads. The map stays empty until a caller runs
 * one or both registration methods, and each of them writes 100 fixed entries with put. The two
 * methods cover disjoint key ranges, so they can run in either order and together yield 200
 * entries. Running one again replaces its entries with new ConfigItem objects built from the same
 * arguments.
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

/**
 * 实验开关注册表 / AB Config Registry
 *
 * 包含实验开关的 key / 类型 / 默认值 / 元数据。
 * Contains AB flag keys / types / default values / metadata.
 */
public final class AbConfigRegistry {

    /**
     * Keyed by the exact flag string. The map is a plain HashMap, so the key order in the
     * registration methods has no effect on iteration order. The final modifier only fixes the
     * reference: the map itself is public and mutable, so any code can put, replace or remove
     * entries. A get for a key that has not been registered yet, including any key read before its
     * registration method has run, returns null rather than a default item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the first half of the keys, from frame_align_video_share through
     * friends_v3_enable_story_distribution, in ASCII order of key. Each put overwrites any item
     * already stored under that key, so if a key is registered twice, only the last item written
     * survives. The method returns nothing and does not depend on the other registration method
     * having run.
     */
    public static void registerFrameAndFriendsConfigs() {
        // Each entry pairs a type tag with a default whose Java class matches it. BOOLEAN takes a
        // Boolean, INT a plain int literal, LONG a Long and FLOAT a Float, and every OBJECT entry
        // in this class passes null. The three trailing booleans go straight to ConfigItem. A new
        // entry should follow the pattern of a similar existing one rather than pair a tag with a
        // default of another class.
        configItems.put("frame_align_video_share", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("frame_align_vsync_interval", new ConfigItem(INT, 30, true, false, false));
        // The frame_extraction keys mix INT defaults of 256, 300 and 2 with BOOLEAN switches, and
        // every one of those BOOLEAN switches defaults to false.
        configItems.put("frame_extraction_frame_long_side_opt", new ConfigItem(INT, 256, true, false, false));
        configItems.put("frame_extraction_get_config_cache_time_expired_opt", new ConfigItem(INT, 300, true, false, false));
        configItems.put("frame_extraction_get_config_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("frame_extraction_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("frame_extraction_opt_for_pic", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("frame_extraction_request_capsule_music_count", new ConfigItem(INT, 2, true, false, false));
        configItems.put("frame_extraction_upload_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("frame_extraction_upload_sdk_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // Unlike the neighbouring frame_extraction switches, this BOOLEAN entry defaults to true.
        // Its INT companion frame_rate_high_type defaults to 0.
        configItems.put("frame_rate_high_device", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("frame_rate_high_type", new ConfigItem(INT, 0, true, false, false));
        // The second trailing boolean is true here. In the whole class only six entries pass true,
        // true, false as the trailing booleans: this one, fresco_log_upload_async,
        // friends_can_use_ab_manager, friends_db_clean_up_defer, friends_red_dot_boot_defer and
        // friends_v3_detail_exit_pause_player.
        configItems.put("framework_perflock_control_ab", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("framework_perflock_feed_timeout", new ConfigItem(INT, 0, true, false, false));
        // A STRING entry may default to null, as here, or to an empty string, as for
        // friend_recommendation_big_cards_music. Code that uses the default must handle both,
        // since they are distinct values. This entry also passes false for the first trailing
        // boolean.
        configItems.put("free_flow_card_url_sticker", new ConfigItem(STRING, null, false, false, false));
        // The first trailing boolean is false for four of the five frequency_control keys and true
        // for frequency_control_login_enable. That boolean varies key by key across the class, so
        // check it for each new entry rather than copying a neighbour.
        configItems.put("frequency_control_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("frequency_control_destroy_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("frequency_control_disable_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("frequency_control_login_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("frequency_control_sync_settings", new ConfigItem(OBJECT, null, false, false, false));
        // In the fresco block the INT keys default to 0, except fresco_total_opt, which defaults
        // to 1. All three BOOLEAN keys default to false.
        configItems.put("fresco_animated_frame_resident_opt_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("fresco_disk_cache_maintenance_period_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("fresco_disk_cache_safe_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("fresco_executor_supplier_fix_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("fresco_fade_duration_disable_experiment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("fresco_heif_uri_replace", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("fresco_imagepipeline_gif_loading_retain_previous_image", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("fresco_log_upload_async", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, true, false));
        configItems.put("fresco_on_visibility_aggregated_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("fresco_total_opt", new ConfigItem(INT, 1, true, false, false));
        // fresh_tab sits between the fresco and friend keys only because of ASCII order: 'fresh'
        // sorts after 'fresco' because 'h' follows 'c'.
        configItems.put("fresh_tab", new ConfigItem(INT, 0, false, false, false));
        configItems.put("friend_feed_refresh_from_cache_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friend_interaction_chunk_config_v2", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friend_profile_rec", new ConfigItem(OBJECT, null, true, false, false));
        // INT defaults in this class are not limited to 0 and 1; this one is 20. Code reading an
        // INT key should not assume it holds a two-state switch.
        configItems.put("friend_recommend_push_landing_low_muf_count", new ConfigItem(INT, 20, false, false, false));
        configItems.put("friend_recommendation_big_cards", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friend_recommendation_big_cards_music", new ConfigItem(STRING, "", false, false, false));
        configItems.put("friend_recommendation_big_cards_music_backup", new ConfigItem(STRING, "", false, false, false));
        configItems.put("friend_recommendation_list_ui_redesign", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friend_recommendation_pop_up_fyp", new ConfigItem(INT, 2, true, false, false));
        configItems.put("friend_tab_comment_preload", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friend_tab_red_dot_downgrading_strategy", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friend_tab_red_dot_general_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friend_tab_red_dot_with_polling", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friend_tab_red_dot_with_web_socket", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // The default here is -1, the only negative default in the class. Code comparing this
        // value against a count must accept a value below zero when the default applies.
        configItems.put("friend_tab_threshold_notice_number", new ConfigItem(INT, -1, true, false, false));
        configItems.put("friend_top_tab_show_unlogin", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_avatar_story_red_dot", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_can_use_ab_manager", new ConfigItem(INT, 0, true, true, false));
        configItems.put("friends_db_clean_up_defer", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, true, false));
        configItems.put("friends_feed_aweme_clear", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_force_insert_tracking_enabled", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_launch_downgrade_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_live_photo_local_first_playback", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_live_skylight_hidden", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_push_landing_fallback_to_bottom_tab_fix", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_red_dot_boot_defer", new ConfigItem(INT, 0, true, true, false));
        // The two friends_red_dot LONG entries pass Long.valueOf(0L) rather than a bare 0, which
        // keeps the boxed default a Long to match the LONG tag. A bare int literal would autobox
        // to Integer if the parameter accepts Object.
        configItems.put("friends_red_dot_defer_delay_ms", new ConfigItem(LONG, Long.valueOf(0L), true, false, false));
        configItems.put("friends_red_dot_req_protect_time", new ConfigItem(LONG, Long.valueOf(0L), true, false, false));
        configItems.put("friends_tab_clear_all_tab_red_dot", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_tab_content_source_tracking_enabled", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_tab_empty_retry", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("friends_tab_insert_recommend_card_test_mode", new ConfigItem(BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("friends_tab_notice_config", new ConfigItem(OBJECT, null, false, false, false));
        // At 600000 this is the largest INT default in the class. It is still far below
        // Integer.MAX_VALUE, so it fits the INT tag without overflow.
        configItems.put("friends_tab_preload_ttl_setting", new ConfigItem(INT, 600000, false, false, false));
        configItems.put("friends_tab_red_dot_optimization", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("friends_tab_red_dot_pipeline_tracking_enabled", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_tab_server_red_dot_presentation", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_tab_v1_background_request_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_tab_v1_fix_red_dot_preload", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_text_post_archive_request_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_user_feed_scroll_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v1_feeds_insert_fix", new ConfigItem(INT, 0, true, false, false));
        // Keys with the friends_v3_ prefix start here and continue into the second registration
        // method. This method stops at friends_v3_enable_story_distribution, and the next key in
        // ASCII order, friends_v3_ensure_active_opt, opens the other method.
        configItems.put("friends_v3_acq_video_push_landing_only", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_async_tracking_exp", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_audio_mute", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_bypass_preload_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_cell_play_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_cell_resume_play_fix", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_v3_click_view_more_to_comment_panel", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_comment_avatar", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_comment_cache_size", new ConfigItem(INT, 10, false, false, false));
        configItems.put("friends_v3_comment_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("friends_v3_comment_input_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_comment_order", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_comment_order_strategy", new ConfigItem(INT, 2, true, false, false));
        configItems.put("friends_v3_coroutine_dispatcher_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_db_exception_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_db_exception_ignore_cancel", new ConfigItem(INT, 0, true, false, false));
        // These two keys differ only by the _v2 suffix. As separate strings they are separate map
        // entries, and both default to false.
        configItems.put("friends_v3_delay_skylight_request_after_publish_landing", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_delay_skylight_request_after_publish_landing_v2", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_detail_data_cache_size", new ConfigItem(INT, 10, false, false, false));
        // This entry is one of the six that pass true as the second trailing boolean, and its
        // BOOLEAN default is also true.
        configItems.put("friends_v3_detail_exit_pause_player", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, true, false));
        configItems.put("friends_v3_detail_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_disable_comment_cache", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_disable_repost_list_request_exp", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_downgrade_detail_draggable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_enable_limit_skylight_initial_fetch_count", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_enable_repost_interactive_info", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // This is the last entry of this method. It is the only BOOLEAN entry in the class that
        // defaults to true while passing false for the first trailing boolean.
        configItems.put("friends_v3_enable_story_distribution", new ConfigItem(BOOLEAN, Boolean.valueOf(true), false, false, false));
    }

    /**
     * Registers the second half of the keys, from friends_v3_ensure_active_opt through
     * fwhc_entry_prop_apply_reporting_fix, again in ASCII order. None of these keys occurs in
     * registerFrameAndFriendsConfigs, so calling both methods in either order fills 200 distinct
     * entries. Calling only this method leaves every frame, fresco and earlier friends key absent
     * from the map. No entry here passes true as the second trailing boolean.
     */
    public static void registerFriendsV3AndFullWidthConfigs() {
        // Like the other BOOLEAN switches in this method, this one defaults to false and passes
        // true for the first trailing boolean.
        configItems.put("friends_v3_ensure_active_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_expose_track_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_feed_cache_user_size", new ConfigItem(INT, 5, false, false, false));
        configItems.put("friends_v3_feed_db_init_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_feeds_db_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_feeds_load_previous_request_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_feeds_request_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_feeds_scroll_config", new ConfigItem(OBJECT, null, true, false, false));
        // The LONG default uses 0L to match the LONG tag. Its first trailing boolean is false,
        // unlike the two friends_red_dot LONG keys in the other method, which pass true.
        configItems.put("friends_v3_fetch_skylight_after_publish_landing_delay_mills", new ConfigItem(LONG, Long.valueOf(0L), false, false, false));
        configItems.put("friends_v3_fg_not_added_crash_fix", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_fm_destroyed_crash_fix", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_force_refresh_interval_mins", new ConfigItem(INT, 5, false, false, false));
        configItems.put("friends_v3_has_create_plain_text", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_has_floating_entry", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_has_plain_text_notice", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_hide_cover_with_post", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_hide_repost_feed_entrance", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_ignore_panel_resume", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_inner_flow_swipe", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_is_plain_text_visible", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_item_diff_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_live_enable_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_music_anchor_opt_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_nav_hide_on_scroll", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_opt_preload_api", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_performance_opt_config_v2", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("friends_v3_photo_display_async", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_photo_list_scroll_config", new ConfigItem(OBJECT, null, false, false, false));
        // FLOAT entries box their default with Float.valueOf. This one starts at 0.0f, while
        // friends_v3_simplified_cover_ratio starts at a non-zero value.
        configItems.put("friends_v3_photo_resize_sampling", new ConfigItem(FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("friends_v3_photo_view_reuse", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_play_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_player_pause_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_preload_resource_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_publish_cell_has_play_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_publish_force_insert", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_publish_landing_revisit_refresh", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_publish_listener_compensate", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_publish_progress_bar_ui_optimize", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_rec_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_red_dot_landing_strategy", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_release_memory_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("friends_v3_replace_nickname_with_alias", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_repo_coroutine_scope_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), false, false, false));
        configItems.put("friends_v3_repost_author_info_reuse", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_repost_cell_separate", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_repost_comment_input_enable", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_repost_desc_opt", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // The int literal 12 is stored as given. The registry validates nothing, so any range
        // limit on this value has to be enforced by the code that reads it.
        configItems.put("friends_v3_repost_entrance_insert_range", new ConfigItem(INT, 12, false, false, false));
        configItems.put("friends_v3_repost_line_reuse", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_repost_redesign", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_repost_video_play_track_fix", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_v3_scroll_play", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_scroll_speed_config", new ConfigItem(OBJECT, null, true, false, false));
        // The float literal 1.2857143f stores the float nearest to that decimal, not the exact
        // decimal value. Code comparing a value against this default should allow for rounding
        // rather than test exact equality.
        configItems.put("friends_v3_simplified_cover_ratio", new ConfigItem(FLOAT, Float.valueOf(1.2857143f), true, false, false));
        configItems.put("friends_v3_simplified_layout", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_skip_load_avatar_ability", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_v3_skip_pre_publish_listener", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_skip_preload_for_temp_cache", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("friends_v3_skylight_cache_accelerate", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_skylight_cache_call_back_load", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_skylight_cache_hit_rate", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_skylight_default_collapsed", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_skylight_disk_cache", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_skylight_disk_cache_size", new ConfigItem(INT, 20, false, false, false));
        // This key is registered as LONG with a default of 5L, although the neighbouring
        // friends_v3_skylight_disk_cache_size uses INT. The default object stored here is a Long,
        // so casting it to Integer would throw ClassCastException.
        configItems.put("friends_v3_skylight_initial_fetch_count", new ConfigItem(LONG, Long.valueOf(5L), true, false, false));
        configItems.put("friends_v3_status_bar_text_font_fix", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_story_avatar_enter_refresh", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_story_mocker_debug_enabled", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_stub_status_view", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_switch_account_clear_avatar_ability", new ConfigItem(INT, 1, true, false, false));
        configItems.put("friends_v3_tag_bar_enable", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_text_post_archive_enable", new ConfigItem(BOOLEAN, Boolean.valueOf(true), true, false, false));
        configItems.put("friends_v3_text_post_line_display_number", new ConfigItem(INT, 5, false, false, false));
        // Like friend_recommendation_big_cards_music, this STRING key defaults to an empty string
        // rather than null, and it passes false for the first trailing boolean.
        configItems.put("friends_v3_text_post_publish_hint_text", new ConfigItem(STRING, "", false, false, false));
        configItems.put("friends_v3_ui_revamp", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_unread_landing_strategy", new ConfigItem(INT, 0, true, false, false));
        configItems.put("friends_v3_verify_icon_reuse", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("friends_v3_video_resize_delta_check", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // friendsv3_player_release, with no underscore after friends, is a different key from
        // every friends_v3_ key. It sorts after them because '_' comes before 'v' in ASCII, and
        // lookups must spell it exactly as written here.
        configItems.put("friendsv3_player_release", new ConfigItem(INT, 0, true, false, false));
        // From here through fullwidth_chunked_prefetch_edp, every entry passes true for the first
        // trailing boolean. The three INT keys in this run default to 0, 1 and 0, and every
        // BOOLEAN key defaults to false.
        configItems.put("full_feed_idle_handler_leak", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_feed_on_request_result_report_exp", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_page_clear_mode_enable", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_page_new_pinch_enable", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_page_title_desc_copy_search", new ConfigItem(INT, 0, true, false, false));
        configItems.put("full_page_zoom_fixed_direct_exit_enable", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_recommend_live_display_type", new ConfigItem(INT, 1, true, false, false));
        configItems.put("full_width_carousel_batch_prop_show", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_width_carousel_block_touch_when_scrolling", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_width_carousel_bottom_component_lazy_load_ab", new ConfigItem(INT, 0, true, false, false));
        configItems.put("full_width_carousel_enable_gif_animation", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_width_carousel_enable_loading_timeout", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_width_change_picker_add_remove", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_width_horizontal_data_fill_efficient", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("full_width_horizontal_data_thread_opt_v1", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // fullwidth_ without the inner underscore sorts after every full_width_ key because '_'
        // precedes 'w' in ASCII. The two spellings are separate keys, and neither matches the
        // other in a lookup.
        configItems.put("fullwidth_chunked_prefetch_direct", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("fullwidth_chunked_prefetch_edp", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // fundraiser_list_page_variant is an INT defaulting to 0. The fwhc_ keys after it are
        // BOOLEAN switches that default to false.
        configItems.put("fundraiser_list_page_variant", new ConfigItem(INT, 0, true, false, false));
        configItems.put("fwhc_carousel_force_attach_immediately", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        configItems.put("fwhc_chunked_save_time_kill_switch", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
        // This is the final put. After the method returns, the map holds these 100 keys plus
        // whatever the first method or any other code has added.
        configItems.put("fwhc_entry_prop_apply_reporting_fix", new ConfigItem(BOOLEAN, Boolean.valueOf(false), true, false, false));
    }

}
