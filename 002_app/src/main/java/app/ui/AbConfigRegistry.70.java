/*
 * Fills one shared static map with A/B config entries, each keyed by a string and holding a
 * ConfigItem built from a value-type tag, a boxed default and three boolean flags. Two static
 * methods each put 100 keys, written in ascending string order. The last key of the first method
 * sorts before the first key of the second, so the two key sets are disjoint and either call order
 * yields the same map contents. Calling a method again puts a fresh ConfigItem under each of its
 * existing keys, so the map size stays the same. Nothing in this class reads the map back.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Registers A/B config items with their value type and default value in a shared map.
 * The methods here add comment and commerce entries.
 */
public final class AbConfigRegistry {

    /**
     * The final modifier fixes only the reference: any code can still put, replace or remove
     * entries through this public field. HashMap does no locking of its own, so callers that
     * register from more than one thread must order those calls themselves. Iteration over a
     * HashMap follows hash buckets, not insertion order, so the sorted order of the puts below is
     * not the order a reader sees when iterating.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 comment entries, from comment_enable_live_photo through comment_rank_strategy, in
     * ascending key order. Each put returns any earlier value for its key, and that return is
     * ignored, so a repeated call replaces the previous ConfigItem instead of failing. None of
     * these keys appears in registerCommentAndCommerceConfigs, so the two methods do not overwrite
     * each other's entries.
     */
    public static void registerCommentConfigs() {
        // Each ConfigItem takes the same argument shape: a SaveConfigType$ConfigType tag, a
        // default boxed to match that tag, then three booleans. Here the tag is INT, and
        // Integer.valueOf(0) supplies an Integer default whose class matches the tag.
        configItems.put("comment_enable_live_photo", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_enable_tagging_product", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // OBJECT entries in this method all pass null as their default, so a lookup gets no
        // default object from this map. The third argument still varies between OBJECT entries:
        // false here, true at comment_fps_low_phone_opt below.
        configItems.put("comment_event_sample_rate", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_fake_publish_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_favorite_revisit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_fetch_api_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // A STRING tag does not require a non-null default. This entry passes null, unlike
        // comment_notice_effect_id, which carries a string literal.
        configItems.put("comment_filter_tips_supported", new ConfigItem(SaveConfigType$ConfigType.STRING, null, false, false, false));
        configItems.put("comment_fix_page_height_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_focus_area_log", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_fps_low_phone_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_guide_unified_manager", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_hate_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_height_fix_height", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Most INT entries in this method pass true as the third argument. This one and the other
        // INT entries with false, such as comment_image_upload_threshold and
        // comment_keyboard_repreload_max_count, also carry a default other than 0, here 68.
        configItems.put("comment_height_fix_screen_percent", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(68), false, false, false));
        configItems.put("comment_height_fix_screen_proportion", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_holiday_champaigns", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A BOOLEAN entry can default to Boolean.TRUE. This one also passes false as its third
        // argument, whereas comment_multi_live_photo_fallback_fix passes true with the same
        // default.
        configItems.put("comment_hot_spot_visualizer_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("comment_image_publish_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // FLOAT defaults are boxed with Float.valueOf and a float literal. Writing 1.0 without the
        // f would make a double and fail to compile as an argument to Float.valueOf.
        configItems.put("comment_image_upload_progress_opt", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("comment_image_upload_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(3), false, false, false));
        configItems.put("comment_inbox_quick_replay_increase_space", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_inbox_quick_replay_swap_position", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_input_media_performance_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_input_plus_panel_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_intention_to_dm", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_intention_to_dm_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_keyboard_commit_now_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_keyboard_load_assem_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // INT entries are not limited to 0 or 1; this entry defaults to 2 and passes false as its
        // third argument.
        configItems.put("comment_keyboard_repreload_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(2), false, false, false));
        configItems.put("comment_lazy_inflate_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_lazy_load_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_list_ad_migration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_list_load_schedule_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_list_photo_sticker_preload_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_live_photo_experience_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_load_more_failed_tip_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The default is kept exactly as written and is not derived from any other entry. Changing
        // it affects only this key.
        configItems.put("comment_load_time_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(431), true, false, false));
        configItems.put("comment_long_comment_expand", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_long_press_event_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_long_press_optimise", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_low_end_anim_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_low_end_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(63), true, false, false));
        configItems.put("comment_media_loader_unify_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_mention_no_follow_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_mention_search_public_group", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Boolean defaults are passed as the shared Boolean.TRUE and Boolean.FALSE constants
        // rather than as new Boolean objects.
        configItems.put("comment_multi_live_photo_fallback_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("comment_multi_photo_group", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_multi_photo_page_control_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_net_time_out", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_network_consume_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_network_control_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_network_enter_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_network_request_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_new_long_press_panel", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The default is a run of digits held as a String because the tag is STRING. A reader
        // expecting an Integer from this key would get the wrong class.
        configItems.put("comment_notice_effect_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "2283488", false, false, false));
        configItems.put("comment_on_demand_anim_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_open_enable_do_frame", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_open_enable_log_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_open_enable_main_thread_priority", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_p2_cell_preload_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_panel_anim_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_panel_blank_tap_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_panel_emoji_reverse_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // A negative default is allowed for INT entries. This one and
        // comment_panel_font_weight_exp just below both use -1, as does comment_throttle_preload
        // in the second method.
        configItems.put("comment_panel_font_optical_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        configItems.put("comment_panel_font_weight_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        configItems.put("comment_panel_full_page", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_panel_grabber_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_panel_style_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_panel_tab_control", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_panel_username_emoji_opacity", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_parse_public_group_link", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_payload_merge_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // STRING_ARRAY is a separate tag from STRING, and this entry has a null default, so no
        // array object is created here.
        configItems.put("comment_photo_abandon_regions", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("comment_photo_album_column_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_photo_compress_rate", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(70), true, false, false));
        configItems.put("comment_photo_height_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_photo_long_press_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_photo_publish", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_photo_quality_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Versioned keys such as this _v2 are independent map entries, each with its own
        // ConfigItem. Registering or removing one leaves the unsuffixed key unchanged.
        configItems.put("comment_photo_quality_optimization_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_photo_sticker_report_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_photo_support_editing", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Like the _v2 and _v3 photo-editing keys around it, this entry is a distinct string, so
        // all three coexist in the map with separate INT defaults.
        configItems.put("comment_photo_support_editing_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_photo_support_editing_v3", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_platform", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_poi_video_count_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(100), false, false, false));
        configItems.put("comment_poll_consumer_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_poll_publish_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_pre_request_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_prebind_vh_cache_limit", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(3), true, false, false));
        // The LONG default is written as the literal 200L, which autoboxes to Long. Writing 200
        // would box an Integer instead and no longer match the LONG tag's natural boxed class.
        configItems.put("comment_prebind_vh_load_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 200L, true, false, false));
        // A FLOAT default of 0.0f is still a non-null Float, unlike the null defaults used for
        // OBJECT entries.
        configItems.put("comment_prebind_vh_predict_value", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("comment_prefetch_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_preload_on_bg_thread", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_preload_refine", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This entry passes true as its fourth argument. Across both methods, only this key and
        // commerce_feed_cache_lock_opt do so. The last argument is false in every entry of both
        // methods.
        configItems.put("comment_preload_task_memory_leak_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("comment_publish_abns", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_quick_mention", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This key is the last and highest in sort order for this method. The second method starts
        // at comment_reply_avatar_align, which sorts after it, keeping the two key ranges
        // disjoint.
        configItems.put("comment_rank_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Puts the remaining 100 keys: the tail of the comment range, from comment_reply_avatar_align
     * to comment_view_more_reuse_layout_fix, then commerce keys up to
     * commerce_mini_card_package_name_match_experiment. It does not depend on
     * registerCommentConfigs having run, because no key here is read, and no key is shared with
     * that method.
     */
    public static void registerCommentAndCommerceConfigs() {
        configItems.put("comment_reply_avatar_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_reply_logpb_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_reply_preload", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_reply_preload_phase_2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_reply_thread_ui_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_reverse_story_avatar", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // An INT default of 1 is stored as a plain Integer; nothing in the code ties it to a
        // BOOLEAN tag, so readers of this key get an Integer, not a Boolean.
        configItems.put("comment_right_swipe", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_scroll_base_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_scroll_jit_block_scene", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_scroll_load_more_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_scroll_task_block", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Unlike most INT entries in this method, this one passes false as its third argument
        // while keeping a non-zero default of 1.
        configItems.put("comment_setting_enable", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), false, false, false));
        configItems.put("comment_share_action_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_share_cost_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_show_group_chat_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This BOOLEAN entry defaults to TRUE with false as its third argument, the same pairing
        // used by several commerce entries further down.
        configItems.put("comment_sli_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("comment_sort_opt_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_split_ab_override_foldable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("comment_split_parse_response_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_split_screen_keyboard_dismiss_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("comment_split_theme", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_sticker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_sticker_consumer_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_sticker_consumption_spec", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_sticker_creation_entry_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_sticker_monitor_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_sticker_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_sticker_perf_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This OBJECT entry has a null default and passes false as its third argument, while
        // nearby sticker OBJECT entries pass true. The flag is set per key, not per name prefix.
        configItems.put("comment_sticker_preload_delay", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_sticker_tab_location_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_sticker_typing_reco_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_subcomment_anim_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_suggested_feedback", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_surprise_first_comment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_surprise_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_survey_client", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default is a literal integer stored unchanged. It is boxed with Integer.valueOf like
        // every INT default in this class.
        configItems.put("comment_swipe_guide_expired_version", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(330800), true, false, false));
        configItems.put("comment_tab_show_icon", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This key and the two after it carry INT defaults of 10, 5 and 60. The code stores them
        // as plain Integers and applies no unit conversion.
        configItems.put("comment_tako_prompt_first_poll_delay_sec", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(10), true, false, false));
        configItems.put("comment_tako_prompt_poll_interval_sec", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(5), true, false, false));
        configItems.put("comment_tako_prompt_poll_timeout_sec", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(60), true, false, false));
        configItems.put("comment_text_image_entrance_style_for_help", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_thread_priority", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The default of -1 is a valid Integer value for an INT entry and is kept as is.
        configItems.put("comment_throttle_preload", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        configItems.put("comment_time_sort", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_top_bar_fix_old_version", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_top_bar_priority_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_top_bar_refactor_biz_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_top_bar_refactor_disable_fallback_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("comment_top_bar_refactor_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_top_bar_virtual_mob_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("comment_touch_response_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_translation_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_ui_revamp_phase2_font", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_ui_simple_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The default is null even though a similarly named entry, comment_vh_preload_opt, just
        // below carries an Integer. One is an OBJECT entry and the other is INT, so their defaults
        // have different classes.
        configItems.put("comment_vh_preload_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("comment_vh_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(110), true, false, false));
        configItems.put("comment_video_shoot_reverse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("comment_view_more_hot_area_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("comment_view_more_reuse_layout_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Commerce keys begin here. Since "comment" sorts before "commerce", every commerce key
        // follows every comment key in string order.
        configItems.put("commerce_ad_landing_page_3p_use_tuxsheet_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_ad_landpage_bullet_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_ai_agent_auto_show_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("commerce_alog_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("commerce_amazon_api_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "YOUR_AMAZON_API_KEY", false, false, false));
        configItems.put("commerce_amazon_deeplink_whitelist", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://www.amazon.com/dp/", false, false, false));
        configItems.put("commerce_anole_ability_expansion_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        // Like comment_photo_abandon_regions, this STRING_ARRAY entry registers no default array.
        configItems.put("commerce_block_fluency_opt_scenes", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("commerce_bottom_banner_standard_component_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // LONG default written as -1L so that it autoboxes to Long rather than Integer.
        configItems.put("commerce_carousel_page_animation", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("commerce_delegate_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("commerce_dynamic_params", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("commerce_egg_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_event_sampling", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("commerce_event_v1_migrate_to_v3", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the second of the two entries with true as the fourth argument. It also defaults
        // to Boolean.TRUE, whereas comment_preload_task_memory_leak_opt defaults to FALSE.
        configItems.put("commerce_feed_cache_lock_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        configItems.put("commerce_fix_ec_tracking_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("commerce_fluency_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("commerce_iab_autofill_iframe_inject_dfid_filter_enable_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_iab_autofill_iframe_inject_enable_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_iab_ulink_enable_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // STRING defaults can be fragments rather than whole values. This one is stored exactly as
        // written, and any matching against it happens outside this map.
        configItems.put("commerce_iab_ulink_path_config", new ConfigItem(SaveConfigType$ConfigType.STRING, ".onelink.me/", false, false, false));
        configItems.put("commerce_idle_preload_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_iframe_autofill_optimize_enable_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_iframe_autofill_thread_optimize_enable_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The comma-separated values are held as one STRING, not as a STRING_ARRAY. Any reader
        // must split the text itself.
        configItems.put("commerce_iframe_inject_dataflow_id_allow_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "268439552,402657281,402657282", false, false, false));
        configItems.put("commerce_iframe_inject_first_page_disable_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Along with the other _ea_list_v3 key and commerce_iframe_js_inject_block_list, this is
        // one of the only STRING entries that pass true as the third argument. Every other STRING
        // entry passes false.
        configItems.put("commerce_iframe_inject_first_page_ea_list_v3", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("commerce_iframe_inject_first_page_input_flag_enable_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_iframe_inject_first_page_url_rule_enable_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_iframe_inject_other_page_ea_list_v3", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("commerce_iframe_inject_other_page_url_rule_enable_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("commerce_iframe_js_inject_block_list", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // BOOLEAN TRUE with false as the third argument, the same combination as
        // commerce_fix_ec_tracking_setting and commerce_anole_ability_expansion_setting above.
        configItems.put("commerce_interaction_repeat_create_optimize_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("commerce_lazy_log_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("commerce_memory_allocation_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The v2 and v3 memory-leak keys are separate entries with identical arguments. Changing
        // one default does not affect the other.
        configItems.put("commerce_memory_leak_optimization_v2_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("commerce_memory_leak_optimization_v3_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the final key of the method and the highest key in the class. Adding a key after
        // it keeps the ascending order only if the new name sorts after this one.
        configItems.put("commerce_mini_card_package_name_match_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
    }

}
