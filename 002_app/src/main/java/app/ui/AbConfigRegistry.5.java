/*
 * Fills one static map with ConfigItem entries. Each entry binds a setting key to a value type, a
 * default value and three boolean flags, all handed straight to the ConfigItem constructor. Two
 * static methods each put a fixed batch of entries. Neither one reads, clears or checks the map,
 * so registration only adds entries, and a key put twice keeps the item put last. The two batches
 * share no key, so the methods can run in either order, but both must run before every key in this
 * range is present.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers AB config items, keyed by setting name, into the shared map. The methods here cover
// the keys from "mirroring_expand_block_manufacturer" to "my_music_entrance_alert_badge_config".
public final class AbConfigRegistry {
    /**
     * Public, static and mutable: both register methods write into this one instance, and readers
     * use it directly. As a HashMap it keeps no order, so iterating it does not follow the order
     * of the put calls below. Each key maps to at most one item, and looking up a key that no
     * method has put yet gives null, not a default item. For example, put("k", a) followed by
     * put("k", b) leaves the size as it was and makes get("k") return b.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first batch, whose keys run alphabetically from the mirroring keys to the mtcert
     * key. Each put builds a new ConfigItem, so calling this method again replaces every entry it
     * owns instead of adding duplicates, and the map size stays where the first call left it.
     * Entries put by the second method are left alone. Across both methods the third flag is false
     * for every item, and only five items set the second flag.
     */
    public static void registerMirroringToMtConfigs() {
        // STRING items in this method mostly carry a text default passed as is, and the registry
        // does not inspect or normalise that text.
        configItems.put("mirroring_expand_block_manufacturer", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("mirroring_expand_block_model", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        // Boolean.FALSE is the shared canonical instance, and this local is reused as the default
        // of every false BOOLEAN item below. Wrapper objects are immutable, so sharing one
        // instance cannot let one item's default change another's.
        Boolean bool = Boolean.FALSE;
        configItems.put("mirroring_expand_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mirroring_plugin_install_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mix_editing_ai_alive_template_use_legacy_music_id", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        // Every BOOLEAN item in this method takes its default from bool or bool2, never from a
        // literal. Here bool means FALSE and bool2 means TRUE, the same as the locals with these
        // names in the second method.
        Boolean bool2 = Boolean.TRUE;
        configItems.put("mix_editing_fold_screen_ui_bug_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool2, true, false, false));
        // OBJECT items carry a null default in both methods, so the registry itself supplies no
        // object value for them. The first flag still varies between OBJECT items: it is true here
        // and false for the store schema key a few lines down.
        configItems.put("mix_mall_inner_push", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mix_mall_net_interceptor_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mix_mall_parse_response_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mix_new_store_schema_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // In this method, an int default used by a single item is written inline, as 830 is here,
        // and a value used more than once is held in a local.
        configItems.put("mix_panel_delay_show_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 830, false, false, false));
        // In this method num is zero, and every INT item with a zero default takes it from this
        // local. The second method reuses the name num for minus one. For example, copying the
        // mix_panel_delay_show_exp line into the second method as it stands would register that
        // key with default -1 instead of 0.
        Integer num = 0;
        configItems.put("mix_panel_delay_show_exp", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_search_debug_ui", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, false, false, false));
        configItems.put("mix_search_follower_following_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mix_search_horizontal_mention", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mix_search_horizontal_mention_skeleton_list", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_search_inbox", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mix_show_add_video_time_conf", new ConfigItem(SaveConfigType.ConfigType.INT, 30, false, false, false));
        configItems.put("mix_studio_action_bar_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mix_studio_api_migration_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_studio_enable_animation", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_studio_fusion_remix", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_studio_fusion_remix_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mix_studio_remix_sticker_uri", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_studio_sa_pgc_prompts", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mix_studio_support_co_creation", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_studio_use_friends_id", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mix_studio_use_friends_id_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mix_top1_background_version", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_top1_enable_highlight", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mix_top1_enable_image_background", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        // The default here is one long fixed string passed verbatim. The registry neither parses
        // nor validates it, so any edit to the text changes the stored default exactly as typed.
        configItems.put("mlbb_link_page_tt_router", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://lynxview?anchor_id=7022965704806652678&anchor_target=retention&bundle=station%2Ftemplate.js&channel=game_center&dynamic=3&game_id=cgmosg000000001000004195&global_game_id=cgmo00000000000011911365&hide_nav_bar=1&hide_title_bar=1&status_font_mode=light&surl=https%3A%2F%2Fgecko-source.example%2Fobj%2Fsource-sg%2F8%2Fgecko%2Fresource%2Fgame_center%2Fstation%2Ftemplate.js&to_page=new_game_station&to_page_id=&trans_status_bar=1&use_spark=1", false, false, false));
        configItems.put("mmk_multi_play_fix", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mobile_effect_template_feature", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mock_authkey_error_until_retry_max", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mock_create_aweme_error_until_retry_max", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        // Integer.MAX_VALUE sits in a local because two mock error-code keys share it. To give
        // only one of them a different default, write a literal at that line rather than editing
        // the local, which would change both.
        Integer num2 = Integer.MAX_VALUE;
        configItems.put("mock_custom_compile_error_code", new ConfigItem(SaveConfigType.ConfigType.INT, num2, true, false, false));
        configItems.put("mock_custom_upload_error_code", new ConfigItem(SaveConfigType.ConfigType.INT, num2, true, false, false));
        configItems.put("mock_disable_au_u16_comment_ban", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mock_error_download", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        // The L suffix makes this default a boxed Long, so it matches the LONG type. Every LONG
        // item in this method is written with a long literal in the same way, for example 3000L
        // and 5000L below.
        configItems.put("mock_first_launch_time", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, false, false, false));
        configItems.put("mock_fix_publish_image_sync_synthesis_result_issue", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mock_moderation_save_stuck", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mock_publish_compile_failure", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        // This minus one is written inline because num is zero in this method. It is the only
        // negative int default among the INT items here.
        configItems.put("mock_publish_compile_failure_code", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("mock_recent_favorite_fail", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mock_save_local_failed", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mock_save_moderation_failed_video_on_edit", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mock_upload_cover_error_until_retry_max", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        // bool2 reappears for a true default. Because bool2 is the same TRUE instance each time,
        // every item using it shares one default object.
        configItems.put("model_file_test_env", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool2, true, false, false));
        configItems.put("modify_xrw", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool2, false, false, false));
        configItems.put("monitor_cover_avatar_fail_with_vod", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("monitor_delay_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        // This is one of three items in this method whose second flag is true; the others are the
        // mota and mp_app_sdk keys below. Its default of 2 is written inline because no other item
        // in this method uses it.
        configItems.put("monitor_gc_mode_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, true, false));
        configItems.put("more_mutual_relation_label", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("more_options_bc_desc", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, false, false, false));
        configItems.put("more_qr_code_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mota_downgrade_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, true, false));
        configItems.put("motion_event_monitor_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool2, false, false, false));
        configItems.put("motivate_user_to_login_inbox_n_me", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("move_account_deletion_to_setting_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("move_auto_refresh_map", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("move_friends_tab_to_left", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("move_genre_tags_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("move_manage_posts_out_from_ac", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        // A STRING item can also take a null default. This is the only STRING item in either
        // method that does, so code reading string defaults from the registry may meet null as
        // well as text.
        configItems.put("movie_detail", new ConfigItem(SaveConfigType.ConfigType.STRING, null, false, false, false));
        configItems.put("movie_profile_tab_config_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("movietok_publish_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("moving_tab_corner_tip", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("mp4_screen_animate_after_video_load_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mp4_screen_animation_url", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mp4_screen_video_aspect_ratio", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mp4_screen_video_load_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, true, false, false));
        configItems.put("mp_app_sdk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, true, false));
        // STRING_ARRAY occurs only at this key in both methods. Like the OBJECT items it gets a
        // null default, so the registry supplies no array contents.
        configItems.put("mp_biz_track_param_white_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        // Another long literal, so this default is a Long that agrees with its LONG type without
        // any conversion.
        configItems.put("mp_iap_activity_delay_timestamp", new ConfigItem(SaveConfigType.ConfigType.LONG, 10000L, false, false, false));
        configItems.put("mp_iap_error_mapping", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mp_iap_external_payment_country_switch", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mp_iap_feat_key_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mp_iap_feedback_link_mapping", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mp_iap_google_auto_service_reconnection_new_sdk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mp_iap_redirect_url_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mp_order_host", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://webcast.example", false, false, false));
        configItems.put("mrc_impression_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("mrc_impression_optimize_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ms_dmt_config_js", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Another fixed string kept verbatim. Nothing in this class reads, splits or interprets
        // its characters.
        configItems.put("ms_settings_android", new ConfigItem(SaveConfigType.ConfigType.STRING, "5d3a57922d5da57e49f3625d79d0d4669632612f6582c496d8487843468bbb85fcbe5f71fde92348b08d9efdd9971c3040dcbab55c2b2843", false, false, false));
        configItems.put("ms_startup_priority", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool2, false, false, false));
        configItems.put("mt_anti_cheating_block", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mt_anti_cheating_debug", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, false, false, false));
        configItems.put("mt_cheating_debug_info", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("mt_disablezstd_app_v1", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mt_fyp_add_search_floating_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mt_fyp_search_bar_fix_photo_indicator", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mt_fyp_search_bar_show_max_frequency", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mt_fyp_search_box_perf_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        configItems.put("mt_local_analysis_hprof", new ConfigItem(SaveConfigType.ConfigType.INT, num, false, false, false));
        configItems.put("mt_search_bar_debug", new ConfigItem(SaveConfigType.ConfigType.INT, num, true, false, false));
        configItems.put("mt_search_floating_bar_postpone_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, bool, true, false, false));
        // This is the last key of the first batch. Every key in the second method sorts after it,
        // so the two batches cannot overwrite each other's entries whichever runs first.
        configItems.put("mtcert_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    }

    /**
     * Puts the second batch, from the mte key through the my_music keys. Besides the defaults, it
     * also holds the value types in locals. It follows the same rules as the first method: calling
     * it again replaces only its own entries with new items and leaves the first batch alone.
     */
    public static void registerMteToMyMusicConfigs() {
        // configType stands for INT throughout this method. configType2 below is OBJECT,
        // configType3 is BOOLEAN and configType4 is STRING, so a new line must pick the local
        // whose type it means, not the one whose number looks next. FLOAT is used once and is
        // named inline.
        SaveConfigType.ConfigType configType = SaveConfigType.ConfigType.INT;
        // Here num is minus one, the reverse of the first method, and zero is held in num2. num2
        // supplies the default for most INT items in this method, for example the device-limit key
        // on the next put.
        Integer num = -1;
        configItems.put("mte_test_type", new ConfigItem(configType, num, true, false, false));
        Integer num2 = 0;
        configItems.put("mtk_hardware_decode_opt_choose_device_limit", new ConfigItem(configType, num2, true, false, false));
        // This key shares the minus-one default with mte_test_type through num, while the
        // device-limit key just above it gets zero through num2. Swapping the two locals would
        // swap their defaults.
        configItems.put("mtk_hardware_decode_opt_height_limit", new ConfigItem(configType, num, true, false, false));
        SaveConfigType.ConfigType configType2 = SaveConfigType.ConfigType.OBJECT;
        configItems.put("mtk_power_vr_optimizer", new ConfigItem(configType2, null, false, false, false));
        configItems.put("multi_account_push_guide_config", new ConfigItem(configType2, null, true, false, false));
        // num3 holds one and is shared by the INT items in this method whose default is one, such
        // as the mob refactor key and the music pick page type.
        Integer num3 = 1;
        configItems.put("multi_anchor_enable_mob_refactor", new ConfigItem(configType, num3, true, false, false));
        configItems.put("multi_anchor_search_entrance_type", new ConfigItem(configType, num2, true, false, false));
        // Values that a single item uses, such as 512 here and 3, 9 and 15 further down, are
        // written inline rather than held in locals.
        configItems.put("multi_content_preload_video_size", new ConfigItem(configType, 512, true, false, false));
        SaveConfigType.ConfigType configType3 = SaveConfigType.ConfigType.BOOLEAN;
        // bool and bool2 keep the meanings they have in the first method, FALSE and TRUE. Only the
        // integer locals change meaning between the two methods.
        Boolean bool = Boolean.FALSE;
        configItems.put("multi_guest_in_app_push_preload_room_model", new ConfigItem(configType3, bool, true, false, false));
        Boolean bool2 = Boolean.TRUE;
        configItems.put("multi_live_push_label_setting", new ConfigItem(configType3, bool2, true, false, false));
        // The second flag is true here and for the mutex spin key near the end. These are the only
        // two items in this method with that flag set.
        configItems.put("multi_outreach_dispersion_config", new ConfigItem(configType2, null, true, true, false));
        configItems.put("multi_photo_disable_effect_below_five_point", new ConfigItem(configType3, bool, false, false, false));
        configItems.put("multi_scene_feed_components", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multi_survey", new ConfigItem(configType2, null, false, false, false));
        configItems.put("multi_survey_type", new ConfigItem(configType, num2, true, false, false));
        configItems.put("multi_tab_enable", new ConfigItem(configType, num2, true, false, false));
        configItems.put("multi_tab_opt", new ConfigItem(configType, num2, true, false, false));
        configItems.put("multidimensional_bitrate_curve_config_additional", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_curve_config_additional_v2", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_curve_config_global", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_curve_config_global_v2", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_curve_switch", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("multidimensional_bitrate_filter_config_additional", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_filter_config_additional_v2", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_filter_config_global", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_filter_config_global_v2", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_bitrate_filter_switch", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("multidimensional_bitrate_priority_config", new ConfigItem(configType2, null, true, false, false));
        configItems.put("multidimensional_condition_picker_enable_v2_exp", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("multithreaded_opt", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_animation_close_exp", new ConfigItem(configType, 3, true, false, false));
        configItems.put("music_animation_fix_exp", new ConfigItem(configType2, null, true, false, false));
        configItems.put("music_artist_certification_exp", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_artist_certification_settings", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_bitrate_select", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_capsule_config", new ConfigItem(configType2, null, true, false, false));
        configItems.put("music_chart_fmp_opt_v2_settings", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_chart_multithread_list_in_test", new ConfigItem(configType3, bool, true, false, false));
        // configType4 is introduced only when the STRING items begin, and every later STRING put
        // in this method reuses it.
        SaveConfigType.ConfigType configType4 = SaveConfigType.ConfigType.STRING;
        configItems.put("music_chart_url", new ConfigItem(configType4, "", false, false, false));
        // Text defaults such as this one are stored verbatim, including any percent-escapes they
        // contain. The registry does not split or decode them.
        configItems.put("music_chart_url_roma_redirect", new ConfigItem(configType4, "aweme://roma_redirect/?spark_page=music_charts&roma_group_key=spark_page_music_charts&roma_page_key=p", false, false, false));
        configItems.put("music_collection_jsb_migrate_exp", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_collection_list_schema", new ConfigItem(configType4, "aweme://lynxview/?hide_nav_bar=1&channel=discovery_favorite_music_collection&bundle=pages%2Fmusic_collection%2Ftemplate.js&group=discovery_favorite_music_collection&enable_prefetch=1&use_spark=1&use_forest=1&bdhm_bid=discovery_favorite_music_collection&wait_gecko_update=1", false, false, false));
        configItems.put("music_commercial_sounds_hide_module", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_deeplink_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_detail_list_cache", new ConfigItem(configType3, bool, true, false, false));
        // This STRING default holds JSON text with escaped quotes. It is kept as a plain string
        // under the STRING type rather than as an OBJECT item, so any parsing is left to the code
        // that reads the key.
        configItems.put("music_dsp_af_param_settings", new ConfigItem(configType4, "{\"af_adset_id\":\"tt\",\"af_force_deeplink\":\"true\",\"af_xp\":\"social\",\"app_id\":\"APP_ID_PLACEHOLDER\",\"app_name\":\"Sample Audio App\",\"is_retargeting\":\"true\",\"pid\":\"tt_synergy\"}", false, false, false));
        configItems.put("music_dsp_af_settings", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_dsp_anchor_settings", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_dsp_fix_notification_crash", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_dsp_new_entrance_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_dsp_performance_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_dsp_strategy", new ConfigItem(configType2, null, true, false, false));
        configItems.put("music_favorite_tab_enable_video_effect", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_favorite_tab_with_video", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_id_follow_current_video", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_legal_add_ecommerce", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_logger_flag", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_offline_hor_first_insert_display", new ConfigItem(configType3, bool2, false, false, false));
        configItems.put("music_ogc_lynx_initial_data_enable", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_panel_add_hot_tab", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_panel_favorites_tab_diff_count_threshold", new ConfigItem(configType, 9, false, false, false));
        configItems.put("music_panel_global_use_ip_region", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_panel_music_rank_logic_change", new ConfigItem(configType3, bool2, false, false, false));
        // The f suffix makes the default a boxed Float, so it matches the FLOAT type. FLOAT is
        // written inline because no other item in either method uses it.
        configItems.put("music_panel_target_loudness", new ConfigItem(SaveConfigType.ConfigType.FLOAT, -10.0f, true, false, false));
        configItems.put("music_panel_ui_change_v2", new ConfigItem(configType3, bool2, true, false, false));
        configItems.put("music_pick_page_type", new ConfigItem(configType, num3, true, false, false));
        configItems.put("music_recommend_data_source_ab", new ConfigItem(configType3, bool2, true, false, false));
        configItems.put("music_scc_sdk", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_search_add_to_dsp_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_search_general", new ConfigItem(configType2, null, true, false, false));
        configItems.put("music_search_middle_page_trending_valid_time", new ConfigItem(configType, 15, false, false, false));
        configItems.put("music_search_suggested_queries", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_share_story_music_card_style", new ConfigItem(configType, num3, true, false, false));
        configItems.put("music_smart_extend_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_smart_extend_consumption_option", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_smart_extend_creation_option", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_sound_tab_height_fix", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_sticker_from_single_song", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_sticker_photo_mode_enabled", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("music_sticker_redirect_path", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_tab_compose_opt_protective_holdout_flag", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_third_party_performance_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_to_dsp_apple_music_affiliate_token", new ConfigItem(configType4, "AFFILIATE_TOKEN_PLACEHOLDER", false, false, false));
        configItems.put("music_trending_optimize", new ConfigItem(configType, num2, true, false, false));
        configItems.put("music_tt2dsp_first_auth_guide_url", new ConfigItem(configType4, "", false, false, false));
        configItems.put("music_tt2dsp_multi_dsp_strategy_config", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_user_note", new ConfigItem(configType2, null, false, false, false));
        configItems.put("music_yml_new_data_source", new ConfigItem(configType, num2, true, false, false));
        configItems.put("musician_show_type", new ConfigItem(configType, null, false, false, false));
        configItems.put("mute_strip_frontier_update", new ConfigItem(configType, num2, false, false, false));
        configItems.put("mute_strip_profile_banner", new ConfigItem(configType, num2, true, false, false));
        // The default of minus one comes through num, which has that value only in this method.
        // This is the second item here with the second flag set.
        configItems.put("mutex_spin_times_opt_key", new ConfigItem(configType, num, true, true, false));
        configItems.put("mutual_relation_view_inflate_refactor_experiment", new ConfigItem(configType, num2, true, false, false));
        configItems.put("mv_enable_binding_hd_switch", new ConfigItem(configType3, bool, true, false, false));
        configItems.put("mv_photo_resize_strategy", new ConfigItem(configType, num2, true, false, false));
        configItems.put("mv_template_support_fast_import", new ConfigItem(configType, num2, true, false, false));
        configItems.put("mv_theme_mode_switch", new ConfigItem(configType3, bool2, true, false, false));
        configItems.put("mx_identity_config", new ConfigItem(configType2, null, true, false, false));
        configItems.put("my_music_audtion_times", new ConfigItem(configType2, null, false, false, false));
        // This is the last key of the second batch. Once both methods have run, the map holds one
        // entry for each key from the first mirroring key through this one.
        configItems.put("my_music_entrance_alert_badge_config", new ConfigItem(configType2, null, false, false, false));
    }
}
