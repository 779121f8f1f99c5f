/*
 * Builds one public static HashMap from string keys to ConfigItem objects, each made from a
 * ConfigType tag, a default value and three boolean arguments. Two static methods each put a fixed
 * block of keys into that map. Every key in one block starts with "cl" and every key in the other
 * starts with "tt", so neither overwrites the other and calling them in either order gives the
 * same contents. The map is empty until one of the methods runs. It is a plain HashMap with no
 * locking and is exposed directly, so registration has to finish before other threads read it.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType.ConfigType;

import java.util.HashMap;
import java.util.Map;

// Fills the shared map of A/B config items; the tt_ and cla_ entries are registered by
// separate methods.
public final class AbConfigRegistry {

    // -------------------------------------------------------------------------
    // Registry — maps config key → ConfigItem
    // -------------------------------------------------------------------------
    public static final Map<String, ConfigItem> CONFIG_ITEMS = new HashMap<>();

    /**
     * Each put replaces any item the key already maps to, so a second call leaves the same keys
     * bound to newly built items. Defaults are written with literals that match the tag: 1000 for
     * INT, 15000L for LONG, 0d for DOUBLE and 1.0f for FLOAT. clean_interval_time_2 defaults to
     * Integer.MAX_VALUE (2147483647), and int arithmetic that adds to it wraps to a negative
     * number. Every OBJECT entry passes null as its default. clean_share_files is the only BOOLEAN
     * entry here whose default is null rather than true or false.
     */
    public static void registerClaConfigItems() {
        // -----------------------------------------------------------------------
        // cla_ to cloud_ keys
        // -----------------------------------------------------------------------

        // [OBJECT]
        CONFIG_ITEMS.put("cla_disk_cache_config",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_dubbing_load_swipe_timeout_min_played_ms",
            new ConfigItem(ConfigType.INT, 1000, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_dubbing_perf_et",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_enable_auto_dubbing_authorization",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_enable_auto_dubbing_authorization_extension",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_enable_auto_dubbing_consumption_pop_up_style",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_enable_auto_dubbing_consumption_tag_style",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_enable_auto_dubbing_consumption_toggle",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_enable_auto_dubbing_consumption_toggle_v3",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_fix_no_content_exp",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_host_memory_leak_optimization",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_landscape_subtitles_experience_optimization",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_offline_desc_exp",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_one_click_is_bilingual",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_photo_panel_v2_kill_switch",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_photo_title_prefetch",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_portrait_subtitles_experience_optimization",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_prefetch_aweme_leak_opt_exp",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("cla_prefetch_config",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_prefetch_disposable_leak_exp",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("cla_prefetch_task_memory_opt",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_realtime_caption_network_failure_report",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_see_translation_transparency_opt",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [STRING]
        CONFIG_ITEMS.put("cla_show_see_translation_flag",
            new ConfigItem(ConfigType.STRING, "", true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_sticker_translated_text_clamp_exp",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_sticker_translation_toggle_default_value",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("cla_support_generic_translation_android",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_sync_event_tracking_reverse",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_thread_priority",
            new ConfigItem(ConfigType.INT, 0, true, true, false));

        // [INT]
        CONFIG_ITEMS.put("cla_transition_rotate_animator_leak_opt",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("cla_translate_button_weaken_blocked_list",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_translate_button_weaken_enable_in_ads_v2",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_translate_button_weaken_enable_in_photomode",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_translate_button_weaken_v2",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("cla_translate_setting_guide_toast",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_translated_caption_edit_limit_toast_starling",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_translation_animation_optimization",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("cla_translation_settings_guide_toast_frequency_configuration",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cla_tts_synchronization_feature_switch",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("class_preload_dex_image_size_threshold",
            new ConfigItem(ConfigType.INT, 12000, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("classloader_path_perf_opt",
            new ConfigItem(ConfigType.INT, 0, true, true, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clean_br_task_context",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("clean_interval_time_2",
            new ConfigItem(ConfigType.INT, Integer.MAX_VALUE, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clean_share_files",
            new ConfigItem(ConfigType.BOOLEAN, null, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_account_disable_switch_account_android",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // [INT]
        CONFIG_ITEMS.put("clear_and_inflater_cache_experiment",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_bach_cache_when_enter_post",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_bach_cache_when_leave_album",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_behavior_recorders",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_change_post_crash",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("clear_login_credentials_config_android",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_mob_splice_intercept",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("clear_mode_live_swipe_opt",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("clear_mode_skylight_opt",
            new ConfigItem(ConfigType.INT, 1, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_music_detail_net",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_player_when_quit",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("clear_social_pub_status_repo",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [DOUBLE]
        CONFIG_ITEMS.put("clear_soft_ref_threshold_pct_threshold",
            new ConfigItem(ConfigType.DOUBLE, 0d, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("clear_storage_available_space_minimum_limitation",
            new ConfigItem(ConfigType.INT, 1048576, false, false, false));

        // [INT]
        CONFIG_ITEMS.put("clear_style_unify_effect_filter_panel",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [LONG]
        CONFIG_ITEMS.put("click_back_time_duration_cap_ms",
            new ConfigItem(ConfigType.LONG, 15000L, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("click_back_time_supported_rit",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("click_back_time_unsupported_refer",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("click_back_time_unsupported_tag",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("click_scene_cs_style",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("click_search_number_of_click_sug",
            new ConfigItem(ConfigType.INT, 6, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("click_search_use_dynamic_count",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_ai_batch_feature_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [FLOAT]
        CONFIG_ITEMS.put("client_ai_cloud_offload_sample_rate",
            new ConfigItem(ConfigType.FLOAT, 1.0f, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("client_ai_data_collection_downgrade_opt",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_ai_dm_sorted_bert",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_ai_idle_detection_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_ai_idle_detection_track",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("client_ai_request_bg_retry_opt",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [LONG]
        CONFIG_ITEMS.put("client_ai_request_delay_time",
            new ConfigItem(ConfigType.LONG, 0L, true, true, false));

        // [INT]
        CONFIG_ITEMS.put("client_ai_request_retry_opt",
            new ConfigItem(ConfigType.INT, 0, true, true, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_ai_stub_map",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("client_cache_detail_api_switch",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_compare_black_list",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("client_cost_delay",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("client_enable_drama_tab_for_guest",
            new ConfigItem(ConfigType.INT, 1, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("client_end_enable_ending_watermark",
            new ConfigItem(ConfigType.INT, 2, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_event_report_config",
            new ConfigItem(ConfigType.OBJECT, null, true, true, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("client_portrait_center_switch",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [OBJECT]
        CONFIG_ITEMS.put("client_signal_report",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("client_smart_sort_logic_refactor",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_activity_before_open_draftbox",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_color_extraction_on_photo_uploading",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_disable_change_poi",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_dynamic_popup_settings",
            new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_error_activity",
            new ConfigItem(ConfigType.BOOLEAN, false, true, true, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_event_track_of_client_show",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_profile_shop_preload",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_profile_showcase_preload",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [INT]
        CONFIG_ITEMS.put("close_sync_to_helo_entry",
            new ConfigItem(ConfigType.INT, 1, false, false, false));

        // [INT]
        CONFIG_ITEMS.put("close_vframe_upload",
            new ConfigItem(ConfigType.INT, 0, false, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("close_view_dup_opt",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // [LONG]
        CONFIG_ITEMS.put("cloud_content_understanding_img_timeout",
            new ConfigItem(ConfigType.LONG, 900L, true, false, false));

        // [LONG]
        CONFIG_ITEMS.put("cloud_content_understanding_video_timeout",
            new ConfigItem(ConfigType.LONG, 2000L, true, false, false));

        // [BOOLEAN]
        CONFIG_ITEMS.put("cloud_draft_preview_mediabox_v2",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Writes into the same CONFIG_ITEMS map as registerClaConfigItems. Unlike that method, no type
     * comment sits above each entry, so the ConfigType argument is the only record of a value's
     * type. Each call builds fresh ConfigItem objects, and put replaces whatever item a key
     * already held. Source order does not carry over into HashMap iteration order, so the
     * alphabetical grouping only helps readers of this file.
     */
    public static void registerTtConfigItems() {
        // -----------------------------------------------------------------------
        // tt_ to ttk_ keys
        // -----------------------------------------------------------------------
        CONFIG_ITEMS.put("tt_to_dsp_show_spotify_music",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Same INT tag and default 0 as the entry above. The keys differ, so the HashMap keeps
        // both entries.
        CONFIG_ITEMS.put("tt_to_dsp_show_ytm",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Keys are matched through String.hashCode and equals. A lookup must use this exact
        // lowercase spelling; a change in case or underscores finds no entry.
        CONFIG_ITEMS.put("tt_to_dsp_spotify_show_undo",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Of the four tt_to_dsp keys, this is the only one tagged BOOLEAN; the three above are
        // INT. The tag decides the value type, not the key prefix.
        CONFIG_ITEMS.put("tt_to_dsp_ytm_copywriting_optimize",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // Has default 1, while the next key defaults to 0. Both pass false as the first boolean
        // argument, unlike most INT entries in this method, which pass true there.
        CONFIG_ITEMS.put("tt_tools_uploader_backup_network_type",
            new ConfigItem(ConfigType.INT, 1, false, false, false));

        // The default 0 here and the 1 above are independent. Changing one key's default never
        // affects the other, because each put stores its own ConfigItem.
        CONFIG_ITEMS.put("tt_tools_uploader_main_network_type",
            new ConfigItem(ConfigType.INT, 0, false, false, false));

        // Follows the pattern most INT entries in this method use: default 0, then true, false,
        // false.
        CONFIG_ITEMS.put("tt_tracing_return_false_opt",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The two STRING_ARRAY entries in this method both pass null as the default, not an empty
        // array. Anything reading the default therefore gets null.
        CONFIG_ITEMS.put("tt_unread_share_dm_exposed_emoji",
            new ConfigItem(ConfigType.STRING_ARRAY, null, false, false, false));

        // No unit or range is checked in this method. Whatever int literal is written here is
        // passed on as the default.
        CONFIG_ITEMS.put("tt_uploader_response_time_out",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Default 0, unlike tt_upvote_experiment just below, which defaults to 2. The two keys are
        // stored separately.
        CONFIG_ITEMS.put("tt_upvote_creator_consumer_experiment",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Default 2 is a plain int literal. Any value from Integer.MIN_VALUE to Integer.MAX_VALUE
        // would be accepted at this point.
        CONFIG_ITEMS.put("tt_upvote_experiment",
            new ConfigItem(ConfigType.INT, 2, true, false, false));

        // Every OBJECT entry in both methods passes null as its default. Only the three boolean
        // arguments vary among them, true first here.
        CONFIG_ITEMS.put("tt_upvote_long_press_experiment",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // One of the two entries in this method whose second boolean argument is true; the other
        // is ttk_alog_init_opt_exp. All other entries pass false there.
        CONFIG_ITEMS.put("tt_use_opt_heif_bitmap",
            new ConfigItem(ConfigType.INT, 0, true, true, false));

        // Default 0 with the same boolean arguments as tt_tracing_return_false_opt. Copying such a
        // line for a new key keeps the common pattern.
        CONFIG_ITEMS.put("tt_video_view_list_label_scope",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // BOOLEAN default false, with true as the first boolean argument, the usual pairing for
        // BOOLEAN entries in this method.
        CONFIG_ITEMS.put("tt_webview_reserved_shrink_opt",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // The only entry in this method with default true and false as the first boolean argument.
        // Every other BOOLEAN defaulting to true passes true there.
        CONFIG_ITEMS.put("tt_whee_use_inline_install",
            new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        // Every STRING entry in this method passes false as the first boolean argument, and each
        // uses a literal default rather than null.
        CONFIG_ITEMS.put("ttba_ads_inbox_product_anchor_attach_notice",
            new ConfigItem(ConfigType.STRING, "", false, false, false));

        // Same tag and boolean arguments as the entry above. Only the key differs, so both coexist
        // in the map.
        CONFIG_ITEMS.put("ttba_biz_page_profile_schema",
            new ConfigItem(ConfigType.STRING, "", false, false, false));

        // Among the five ttba keys, this is the only one that passes true as the first boolean
        // argument.
        CONFIG_ITEMS.put("ttba_dm_anchor",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // OBJECT with a null default and all three boolean arguments false, a pattern several ttec
        // and ttk OBJECT entries share.
        CONFIG_ITEMS.put("ttba_message_center_schema_v1",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // The default is one long string literal. Java keeps its percent sequences and other
        // characters exactly as written, and splitting the call over several lines does not change
        // the value. Any edit must keep it a single valid literal.
        CONFIG_ITEMS.put("ttba_registration_schema",
            new ConfigItem(ConfigType.STRING,
                "aweme://lynxview/?channel=tiktok_ba_lynx_v2&bundle=landing-page%2Ftemplate.js&hide_nav_bar=1&group=tiktok_ba_lynx_v2&hide_status_bar=0&fallback_url=https%3A%2F%2Fwww.video-app.example%2Ffalcon%2Ftiktok_ba_lynx_v2%2Flanding-page",
                false, false, false));

        // OBJECT, null default, true as the first boolean argument.
        CONFIG_ITEMS.put("ttbtm_switch_to_bdbtm_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // Second STRING_ARRAY entry. Like tt_unread_share_dm_exposed_emoji, it defaults to null.
        CONFIG_ITEMS.put("ttclid_regex_block_list",
            new ConfigItem(ConfigType.STRING_ARRAY, null, false, false, false));

        // Begins the ttec keys. Their OBJECT entries all default to null and differ only in the
        // first boolean argument, true here.
        CONFIG_ITEMS.put("ttec_add_to_cart_recommend_opt",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // The first boolean argument is false, unlike the entry above. Keys in one prefix group do
        // not share flag values.
        CONFIG_ITEMS.put("ttec_anchor_live_start_api_request_config",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // BOOLEAN with all three boolean arguments false. Most BOOLEAN entries in this method pass
        // true first.
        CONFIG_ITEMS.put("ttec_common_video_debug_info",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // OBJECT, null default, all boolean arguments false.
        CONFIG_ITEMS.put("ttec_content_client_ai_switch_config",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // Third STRING entry with an empty literal default and all boolean arguments false.
        CONFIG_ITEMS.put("ttec_content_code_region",
            new ConfigItem(ConfigType.STRING, "", false, false, false));

        // Default true with true as the first boolean argument, the same pairing as the other
        // BOOLEAN entries here that default to true, apart from tt_whee_use_inline_install.
        CONFIG_ITEMS.put("ttec_disable_auction_check_api",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // BOOLEAN false, first boolean argument true.
        CONFIG_ITEMS.put("ttec_enable_ec_live_head_params",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // BOOLEAN false with all boolean arguments false, like ttec_common_video_debug_info.
        CONFIG_ITEMS.put("ttec_enable_image_shopping_ranking",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // OBJECT, null default, first boolean argument true.
        CONFIG_ITEMS.put("ttec_enter_room_show_product_card_direct",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // All boolean arguments false, the same as ttec_live_enable_live_room_common_info_api
        // further down.
        CONFIG_ITEMS.put("ttec_live_apply_order_submit_preview_params",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        CONFIG_ITEMS.put("ttec_live_content_img_opt",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // INT default 0 with true, false, false, the most common INT pattern in this method.
        CONFIG_ITEMS.put("ttec_live_ecelement_track_timing_opt",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // BOOLEAN false with all boolean arguments false.
        CONFIG_ITEMS.put("ttec_live_enable_live_room_common_info_api",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // INT, not BOOLEAN, even though the key reads like a switch. Callers reading it must
        // expect an int.
        CONFIG_ITEMS.put("ttec_live_enable_store_half_live_preview",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        CONFIG_ITEMS.put("ttec_live_lynx_container_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // BOOLEAN with all boolean arguments false. The next entry shares the billboard prefix but
        // is OBJECT.
        CONFIG_ITEMS.put("ttec_live_multi_billboard_request_effect_opt",
            new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        // OBJECT with a null default, registered right after a BOOLEAN key with a similar name.
        // The two stay separate entries.
        CONFIG_ITEMS.put("ttec_live_multi_billboard_resource_id_dict",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // Default true, first boolean argument true.
        CONFIG_ITEMS.put("ttec_live_pin_card_chain_track_enable",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        CONFIG_ITEMS.put("ttec_live_popcard_reuse_preview_data",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // OBJECT with all boolean arguments false, unlike ttec_live_lynx_container_config above,
        // which passes true first.
        CONFIG_ITEMS.put("ttec_live_promotion_container_config",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // INT default 0 with the common INT boolean arguments.
        CONFIG_ITEMS.put("ttec_live_promotion_tag_hide_text_config",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This entry and the next both default to false with true as the first boolean argument.
        // The keys differ only in their last word.
        CONFIG_ITEMS.put("ttec_live_small_window_enable",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        CONFIG_ITEMS.put("ttec_live_small_window_jsb_switch",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // INT default 0, while the next surprise_coupon key is BOOLEAN defaulting to true.
        CONFIG_ITEMS.put("ttec_live_surprise_coupon_manual_claim_type",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        CONFIG_ITEMS.put("ttec_live_surprise_coupon_motion_blur",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // OBJECT, null default, first boolean argument true.
        CONFIG_ITEMS.put("ttec_pin_card_delay",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        CONFIG_ITEMS.put("ttec_pin_prodcut_card_v2",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // This and the next two OBJECT entries pass false for all three boolean arguments, unlike
        // ttec_review_video_config after them.
        CONFIG_ITEMS.put("ttec_request_parameter_monitor",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        CONFIG_ITEMS.put("ttec_request_rule_verification_v1",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        CONFIG_ITEMS.put("ttec_review_tech_config",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // OBJECT with true as the first boolean argument, unlike ttec_review_tech_config just
        // above.
        CONFIG_ITEMS.put("ttec_review_video_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        CONFIG_ITEMS.put("ttec_shopping_bag_click_guidance_bubble_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // The default is a complete string literal stored as written. Nothing in this method
        // parses or checks it.
        CONFIG_ITEMS.put("ttec_shopping_ranking_image_url",
            new ConfigItem(ConfigType.STRING,
                "https://cdn.video-app.example/tos-useast5-i-uhlxaycfue-tx/main.png",
                false, false, false));

        // OBJECT with all boolean arguments false. The key is used exactly as spelled here, so
        // lookups must use the same spelling.
        CONFIG_ITEMS.put("ttec_steram_adaptor_panel_allow_list",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // INT default 0, first boolean argument true.
        CONFIG_ITEMS.put("ttec_us_avoid_auction_message_update",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // BOOLEAN default true, first boolean argument true.
        CONFIG_ITEMS.put("ttec_us_pin_message_card_type_check",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // One of the few INT entries in this method that pass false as the first boolean argument,
        // along with the two uploader network keys.
        CONFIG_ITEMS.put("ttec_us_shop_bag_list_final",
            new ConfigItem(ConfigType.INT, 0, false, false, false));

        // Default true, first boolean argument true. This is the only tteh key.
        CONFIG_ITEMS.put("tteh_profile_show_review_effect",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // This and the next ttep key share default true and the same boolean arguments.
        CONFIG_ITEMS.put("ttep_fix_qr_scan_effect_apply",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        CONFIG_ITEMS.put("ttep_preview_by_deeplink_enable",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // The BOOLEAN here and the INT below share a key prefix but carry different types. Each
        // lookup must expect its own tag.
        CONFIG_ITEMS.put("ttf_pdp_add_search_entrance",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        CONFIG_ITEMS.put("ttf_pdp_search_entrance_type",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Begins the ttk keys. BOOLEAN default false with true as the first boolean argument.
        CONFIG_ITEMS.put("ttk_a11y_gen_a11y_setting_param",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        CONFIG_ITEMS.put("ttk_a11y_system_setting_track_enabled",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // BOOLEAN false with the same boolean arguments as the two entries above.
        CONFIG_ITEMS.put("ttk_abmock_fetch_data_optimized_experiment_3",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // INT default 0. The value is not limited to 0 and 1 here.
        CONFIG_ITEMS.put("ttk_ag_blocking_switch",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        CONFIG_ITEMS.put("ttk_all_type_cache_blocked_author_update",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // BOOLEAN, while ttk_alog_init_opt_exp below is INT. Similar names do not imply the same
        // type.
        CONFIG_ITEMS.put("ttk_alog_dir_opt_exp",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // INT default 0 with true, true, false, one of only two entries in this method whose
        // second boolean argument is true.
        CONFIG_ITEMS.put("ttk_alog_init_opt_exp",
            new ConfigItem(ConfigType.INT, 0, true, true, false));

        // This OBJECT and the next pass false for all boolean arguments.
        CONFIG_ITEMS.put("ttk_cd_monitor_popup_configuration",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        CONFIG_ITEMS.put("ttk_contact_configuration",
            new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        CONFIG_ITEMS.put("ttk_feed_survey_cache_strip_enabled",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // INT default 3. It is the only entry in this method that defaults to 3.
        CONFIG_ITEMS.put("ttk_feedback_alog_size",
            new ConfigItem(ConfigType.INT, 3, true, false, false));

        CONFIG_ITEMS.put("ttk_feedback_alog_upload_opt",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // This key and the _2 key below are distinct strings, so both are stored and neither
        // replaces the other.
        CONFIG_ITEMS.put("ttk_friends_2tab_avatar_red_dot_opt",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        CONFIG_ITEMS.put("ttk_friends_2tab_avatar_red_dot_opt_2",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // This and the next key both default to true with true as the first boolean argument. They
        // differ only in the number in the key.
        CONFIG_ITEMS.put("ttk_guess_native_4682_opt",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        CONFIG_ITEMS.put("ttk_guess_native_4690_opt",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // BOOLEAN default false, first boolean argument true.
        CONFIG_ITEMS.put("ttk_guess_native_lynx_preload_earlier",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // INT default 0 among ttk_guess_native keys that are otherwise all BOOLEAN.
        CONFIG_ITEMS.put("ttk_guess_native_lynx_preload_keepalive_opt",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        CONFIG_ITEMS.put("ttk_guess_native_lynx_preload_on_enter_search",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        CONFIG_ITEMS.put("ttk_guess_native_preload_in_thread",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // Default true. Only three ttk_guess keys default to true: this one and the two numbered
        // keys above.
        CONFIG_ITEMS.put("ttk_guess_native_viewholder_preload",
            new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        // BOOLEAN false, first boolean argument true.
        CONFIG_ITEMS.put("ttk_guess_use_native",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // This and the next ttk_libra key share type, default and boolean arguments.
        CONFIG_ITEMS.put("ttk_libra_chunk_fallback",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        CONFIG_ITEMS.put("ttk_libra_enable_chunk_request",
            new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // OBJECT, null default, first boolean argument true.
        CONFIG_ITEMS.put("ttk_nxet_pro_page_forcelist_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        CONFIG_ITEMS.put("ttk_psp_strategy_center_config",
            new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        // Begins the ttk_search INT entries, all defaulting to 0 except
        // ttk_search_components_lives_collection.
        CONFIG_ITEMS.put("ttk_search_actual_rank_tracking",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Default 1, the only ttk_search INT entry whose default is not 0.
        CONFIG_ITEMS.put("ttk_search_components_lives_collection",
            new ConfigItem(ConfigType.INT, 1, true, false, false));

        CONFIG_ITEMS.put("ttk_search_components_tako_waiting",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // INT default 0. This and the two markdown format keys below are separate entries.
        CONFIG_ITEMS.put("ttk_search_markdown_new_component",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        CONFIG_ITEMS.put("ttk_search_markdown_new_format",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The _v2 suffix makes this a different key from ttk_search_markdown_new_format, so both
        // coexist with their own defaults.
        CONFIG_ITEMS.put("ttk_search_markdown_new_format_v2",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // INT default 0 with the common boolean arguments.
        CONFIG_ITEMS.put("ttk_search_merge_quote",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // INT default 0. The FLOAT entry below is a separate key with its own type.
        CONFIG_ITEMS.put("ttk_search_photo_text_card_background_color",
            new ConfigItem(ConfigType.INT, 0, true, false, false));

        // FLOAT default 0.7f. The nearest float is slightly below 0.7, so widening it to double
        // gives 0.699999988079071, and an exact comparison with the double 0.7 is false.
        CONFIG_ITEMS.put("ttk_search_photo_text_card_background_color_dimmed_level",
            new ConfigItem(ConfigType.FLOAT, 0.7f, true, false, false));

    }

}
