/*
 * Fills one shared static map from string keys to ConfigItem descriptors, each built from a
 * ConfigType constant, a default value and three positional boolean flags. Two static methods do
 * all the writing, each calling put once per key, and neither reads the map back. Across both
 * methods the keys run in ascending ASCII order, the first method ending at
 * fb_2d_recall_facebook_alert_copywriting_type and the second starting at fb_ddl_switch, so the
 * two never write the same key. Until a method has run, its keys are absent and HashMap.get
 * returns null for them. Running a method again replaces each of its entries with a freshly built
 * ConfigItem.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; every read and write goes through the static configItems map, so
 * callers use the class name and never need an object.
 */
public final class AbConfigRegistry {

    /**
     * The final modifier fixes only the reference, so the two register methods can keep adding to
     * this one map. It starts empty when the class initializes and gains 100 entries from each
     * register method. Once both have run it holds 200 distinct keys. Calling either method a
     * second time leaves the size at 200, because put on an existing key replaces the value
     * instead of adding one.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Writes 100 entries, from explore_rename_pop_delay_ms through
     * fb_2d_recall_facebook_alert_copywriting_type. The value put returns for a replaced key is
     * ignored, so calling this method twice gives each key a new ConfigItem without any error. The
     * calls do not depend on each other, and their order has no effect on the map, since HashMap
     * keeps no insertion order.
     */
    public static void registerExploreAndFavoriteConfigs() {
        // A LONG entry takes its default as 1000L, and the L suffix makes the literal autobox to
        // java.lang.Long. Writing plain 1000 would compile too, but it would box to Integer, and
        // the boxed type would then no longer match the declared LONG kind.
        configItems.put("explore_rename_pop_delay_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 1000L, true, true, false));
        // Boolean.FALSE is already a boxed constant, so no autoboxing happens. BOOLEAN entries in
        // this map use both TRUE and FALSE as defaults, so the kind alone does not fix a default.
        configItems.put("explore_request_result_tips_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("explore_restore_enter_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("explore_retrofit_before_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // OBJECT entries pass null as their default. The map value is still the non-null
        // ConfigItem, so configItems.get on this key returns an object whose default is null, not
        // null itself.
        configItems.put("explore_retry_request_when_enter_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_retry_when_network_available", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_schema_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_search_real_time_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The three trailing flags all have type boolean, so the compiler cannot catch two of them
        // being swapped. This entry passes true, true, false, while the entry above passes true,
        // false, false. When editing, copy the flags from the entry being changed, not from a
        // neighbor.
        configItems.put("explore_session_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // Here the first flag is false while its neighbors pass true, which shows the flags are
        // set per key rather than by group. The int literal 30 autoboxes through Integer.valueOf
        // to an Integer, which matches the INT kind.
        configItems.put("explore_session_inactive_time", new ConfigItem(SaveConfigType$ConfigType.INT, 30, false, false, false));
        configItems.put("explore_show_published_not_refresh", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("explore_slide_preload_music", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_snap_track_params_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_startup_serial_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_tab_support_will_touch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("explore_tab_support_will_touch_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("explore_tab_weak_intent_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("explore_text_2_image_enter_anim_show_once", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("explore_text_2_image_icon_style_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The next four INT entries all default to 0. Each call still builds its own ConfigItem,
        // so changing one key's default leaves the others unchanged.
        configItems.put("explore_to_detail_animation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("explore_to_detail_saf_anim_sync_push_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("explore_to_detail_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("explore_to_detail_saf_gate_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("explore_top_banner_bugfix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_top_tab_unified_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("explore_top_tab_unified_preload_scroll_start", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("explore_topic_0vv_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_topic_cache_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("explore_topic_tab_length_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_touch_down_preload_cover_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The INT default 1 boxes to an Integer taken from the standard Integer cache, which
        // covers values from -128 to 127. Equal small defaults may therefore share one Integer
        // object, and comparing them with == could give a misleading result; use equals.
        configItems.put("explore_ug_0vv_report", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("explore_ug_cell_highlight_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_ug_cli_code_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // A LONG default of zero still needs the L suffix. Without it, 0 boxes to Integer, which
        // differs from Long even though the two numbers are equal, and Long.equals returns false
        // when given an Integer.
        configItems.put("explore_ug_prefetch_delay_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("explore_ug_prefetch_low_close", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("explore_video_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_video_preload_config_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_video_preload_config_starship_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This key gets an INT default of 0 with flags true, false, false, the most common flag
        // pattern among the INT entries in this method.
        configItems.put("explore_view_preload_lom_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("explore_waste_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_white_screen_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_white_screen_exp_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Another entry with the BOOLEAN kind and a TRUE default. Looking it up by this exact key
        // returns its ConfigItem only after registerExploreAndFavoriteConfigs has run.
        configItems.put("explore_world_cup_cli_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("explore_x2c_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The prefix changes here from explore_ to expose_. Because keys are plain strings, no
        // prefix forms a group inside the map, and each key is looked up on its own.
        configItems.put("expose_repost_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("expose_repost_low_end_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("expose_use_spark_view", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("exposed_friend_information_scene", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Unlike the OBJECT entries above it, this one passes false as its first flag. Like them,
        // it still defaults to null.
        configItems.put("exposure_measurement_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A STRING entry takes a String literal as its default, not null. Code reading a default
        // back therefore meets a non-null value for this kind but null for OBJECT entries such as
        // the one above.
        configItems.put("external_account_benefits_link", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("external_save_use_nano_time_as_file_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("extra_vid_req_count_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("extreme_storage_clean", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A LONG entry with a 0L default and all three flags false.
        configItems.put("face_detection_mismatch_delay_time_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, false, false, false));
        configItems.put("facebook_friends_switch_on_cold_start", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("facebook_social_prompt_v2flags", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fake_age_signal_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fake_carousel_progress_value", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fake_quit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fallback_6873325250_story_thought_blank_area_dismiss_keyboard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fan_following_list_recommend", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fan_spotlight_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fan_spotlight_tutorial_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fan_spotlight_video_pool_auto_load_more_max_attempts", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fan_spotlight_video_pool_preload_disabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fast_boot_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The INT default 4 sits with flags true, true, false. Both the number and the flags are
        // passed through as written, and no validation happens in this class.
        configItems.put("fast_engine_initial_config", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, true, false));
        configItems.put("fav_optimistic_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The next two INT defaults are 5 and 10, both with all flags false. They autobox to
        // Integer the same way as the 0 and 1 defaults elsewhere.
        configItems.put("favorite_clear_invalid_min_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        configItems.put("favorite_clear_invalid_timeout_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        // This entry has the same INT kind as the two above but a default of 0 and true as its
        // first flag, so neighboring keys can differ in every argument.
        configItems.put("favorite_clear_invalid_video_cooldown_day", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("favorite_events_modify_enter_from", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("favorite_fake_write_exp_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_fake_write_exp_v2_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("favorite_first_save_guide_preload_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("favorite_first_save_strong_guide_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_guide_param", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("favorite_landing_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("favorite_long_click_collection_cover_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("favorite_music_detail_interceptor_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("favorite_new_feature_reverse_2025", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_new_feature_reverse_202606", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The two notify entries both default to INT 2. Each still gets its own ConfigItem
        // instance, even though the boxed Integer for 2 may be shared through the Integer cache.
        configItems.put("favorite_notify_for_consumption_side", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("favorite_notify_for_creator_side", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        // Defaults are stored exactly as written. Here the INT value 9 reaches ConfigItem
        // unchanged, as an Integer.
        configItems.put("favorite_on_video_player", new ConfigItem(SaveConfigType$ConfigType.INT, 9, true, false, false));
        configItems.put("favorite_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("favorite_revisit_comment_copy_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_revisit_comment_toast_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_revisit_deterioration_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_revisit_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_revisit_guide_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("favorite_revisit_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("favorite_revisit_toast_tighten_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A BOOLEAN entry with a TRUE default and flags true, true, false. The second flag is true
        // on only some entries, and this is one of them.
        configItems.put("favorite_state_agent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        // A TRUE default with all flags false, unlike the TRUE-default entry just above. This
        // again shows that default and flags are chosen independently.
        configItems.put("favorite_sticker_update_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("favorite_tab_enter_mob_delay_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_tab_remove_when_zero", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_tab_reorder", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("favorite_video_tab_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The last key this method writes. In ASCII order it sits just before fb_ddl_switch, the
        // first key of registerFeedAndFcpConfigs, which is why the two methods never touch the
        // same entry.
        configItems.put("fb_2d_recall_facebook_alert_copywriting_type", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    }

    /**
     * Writes the next 100 entries, from fb_ddl_switch through feed_anchor_util_keva_opt_exp. It
     * shares only the map with the other method, so the two can run in either order and produce
     * the same combined contents. Running only this one leaves the other 100 keys absent.
     */
    public static void registerFeedAndFcpConfigs() {
        // A BOOLEAN entry with a TRUE default and all three flags false, the same pattern as
        // favorite_sticker_update_switch in the first method.
        configItems.put("fb_ddl_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("fb_social_prompt_rephrase_android", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("fbv_gating", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A STRING entry whose default is a non-empty literal. The literal is a compile-time
        // constant, and it is passed to ConfigItem as is.
        configItems.put("fbv_learn_more_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://support.tiktok.com/en/account-and-privacy/personalized-ads-and-data/information-about-faces-and-voices-on-tiktok", false, false, false));
        configItems.put("fbv_notice_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // An OBJECT entry with a null default and all flags false. The fcp_ keys that follow mix
        // this pattern with the true, false, false and true, true, false patterns.
        configItems.put("fcp_annotation_bottom_label_priority_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fcp_annotation_container_decision_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_bottom_label_priority_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fcp_button_container_decision_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The next two OBJECT entries both pass true, true, false. Editing one of them does not
        // change the other, because each put builds a separate ConfigItem.
        configItems.put("fcp_card_conditions_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("fcp_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("fcp_click_et_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_common_frequency_ability_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_common_frequency_rule_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_component_alog_thread_pool_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("fcp_component_attribute_allow_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A STRING entry that, unlike external_account_benefits_link, passes true as its first
        // flag. Its default is still an empty string literal.
        configItems.put("fcp_component_background_color_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("fcp_component_event_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fcp_component_mock_verify_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_component_set_status_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_component_status_default_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_container_process_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_device_screen_rating_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_fix_button_margin_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_inbox_components", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fcp_kmp_redux_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_migrate_standard_button", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_monitor_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_monitor_enable_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fcp_monitor_enable_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_next_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fcp_personalization_client_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_popup_enable_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fcp_record_component_parse_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("fcp_remove_shallow_result", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_spark_enable_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_spark_preload_anchor_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_spark_preload_banner_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_spark_preload_enable_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fcp_spark_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_spark_schema_match_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fcp_standard_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fcp_standard_ui_button_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("fcp_stay_time_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The INT default 200 boxes to an Integer taken from the standard cache, which covers
        // values from -128 to 127.
        configItems.put("fcp_strategy_hit_cache_config", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        configItems.put("fcp_tooltip_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("fcp_trace_kmp_alog_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_trace_kmp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fcp_ui_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A BOOLEAN entry with a FALSE default and all flags false. It breaks the fcp_ run, but no
        // grouping in the map depends on the key prefix.
        configItems.put("fdsan_tracker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("fe_anchor_ad_conf", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fe_config_collection", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feature_ame_labeled_md5_upgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // An INT default of 0 with flags true, true, false. The flags here differ from most other
        // INT entries in this method, which pass true, false, false.
        configItems.put("feature_center_performance_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("feature_center_pitaya_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("feature_check_conifg", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feature_check_data", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feature_key_ad_info_jsb_app_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("feature_kyc_web_extension_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A FLOAT entry takes 0.0F, which boxes to java.lang.Float. Without the F suffix, 0.0 is a
        // double literal and would box to Double, which does not match the FLOAT kind.
        configItems.put("feature_value_monitor", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0F, true, true, false));
        configItems.put("feature_value_monitor_block_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("featurebits_builtin_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Keys are compared with String.equals, which is case-sensitive. A lookup must therefore
        // use feed_CTA_default_bg_color_Android exactly: a lowercased
        // feed_cta_default_bg_color_android finds no entry, and get returns null. The uppercase
        // letters also explain why this key sorts ahead of feed_ability_di.
        configItems.put("feed_CTA_default_bg_color_Android", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("feed_Commerce_logic_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_Commerce_selected_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_Commerce_unselected_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_ability_di", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_abnormal_view_interception_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_action_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_ad_async_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_ad_class_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_ad_pitaya_re_rank_client", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_ad_realtime_click", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_adapter_cost_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("feed_adaption_blur_cover_opt_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // 0.15F is a float literal, and 0.15 cannot be stored exactly in binary, so the boxed
        // Float holds the nearest float value. Comparing it with a double 0.15 therefore does not
        // give exact equality.
        configItems.put("feed_adaption_crop_width_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.15F, true, false, false));
        configItems.put("feed_adaption_enable_ocr_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_multi_container_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_multi_container_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_multi_container_exp_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_multi_container_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_adaption_performance_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An INT entry with a default of 1. Letter case in the key counts here too, because
        // lookups are case-sensitive.
        configItems.put("feed_adaption_play_button_tranlateY_only_landscape_video", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("feed_adaption_refactor_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_refactor_exp_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The _v2 key gets its own INT default of 15, while feed_adaption_refactor_exp above
        // defaults to 0. Suffixed keys are independent entries and do not inherit anything from
        // the base key.
        configItems.put("feed_adaption_refactor_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        configItems.put("feed_adaption_smart_color_background_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_smart_color_background_for_ad", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_adaption_smart_color_background_opt_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A FLOAT default of 0.25F, which, unlike 0.15F, is a power-of-two fraction and can be
        // stored exactly as a float.
        configItems.put("feed_adaption_smart_color_background_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.25F, true, false, false));
        configItems.put("feed_adaption_smart_color_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_adaption_static_blur_height", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        // The next two FLOAT defaults, 10.0F and 0.1F, both keep the F suffix so they box to
        // Float. Of the two, 0.1F is stored only as its nearest float value.
        configItems.put("feed_adaption_static_blur_radius", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 10.0F, true, false, false));
        configItems.put("feed_adaption_static_blur_sampling", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.1F, true, false, false));
        configItems.put("feed_adaption_using_blur_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_add_to_music_dsp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("feed_alog_instance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_alpha_overlapping_rendering_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("feed_anchor_text_cta_style_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The last key written by either method. Once both methods have run, this is the 200th
        // distinct entry in configItems.
        configItems.put("feed_anchor_util_keva_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
