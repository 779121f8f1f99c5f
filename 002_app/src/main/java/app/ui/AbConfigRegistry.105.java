/*
 * Fills one shared static map from setting name to ConfigItem. Each item records a value type from
 * SaveConfigType$ConfigType, a default value and three boolean flags passed positionally to the
 * ConfigItem constructor. Two static methods each insert a fixed run of keys written in ascending
 * key order, and their key sets do not overlap, so calling them in either order yields the same
 * map. Nothing fills the map until a caller invokes these methods, and readers see only the
 * entries of the methods already called.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of A/B config items, keyed by setting name, with their type and default value.
public final class AbConfigRegistry {

    /**
     * Single store shared by both register methods; it starts empty, so a get for any name returns
     * null until the method that owns that name has run. HashMap keeps no insertion order, so
     * iterating it will not follow the sorted order of the put calls. HashMap does no locking of
     * its own, so callers that register from more than one thread must order those calls
     * themselves. The field is public and non-final in content, so any code may add, replace or
     * remove entries after registration.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Inserts every key from gecko_events_mappers3 through green_screen_single_select_fix,
     * building a new ConfigItem for each put. The value returned by put is ignored. A second call
     * therefore replaces each entry with a fresh instance, and any ConfigItem reference a caller
     * fetched earlier stops being the one held in the map.
     */
    public static void registerGeckoToGreenscreenConfigs() {
        // The numbered mapper keys (3 to 6) are independent entries. Changing or removing one
        // leaves the others untouched, because each put uses its own literal key.
        configItems.put("gecko_events_mappers3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_events_mappers4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_events_mappers5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_events_mappers6", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // OBJECT entries in this class are constructed with a null default, so a caller reading
        // the default must handle null rather than expect an empty object.
        configItems.put("gecko_experiments", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The literal false autoboxes to Boolean, so the stored default matches the BOOLEAN type
        // given beside it.
        configItems.put("gecko_expire_clean_target_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gecko_file_copy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The flags differ from the neighbouring BOOLEAN entries only in the first flag, which is
        // false here. Because the three flags are positional, swapping two arguments compiles
        // cleanly but silently changes the item.
        configItems.put("gecko_fix_lazy_callback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("gecko_forest_read_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_high_group_background", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gecko_launch_block_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_launch_block_list1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_launch_block_list2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_launch_block_list3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_launch_block_list4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_launch_block_list5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_lazy_update_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gecko_live_normal_channel_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_load_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Here the second flag is true along with the first, a combination shared by a minority of
        // entries such as gecko_settings_init_delay and the home_tab keys further down.
        configItems.put("gecko_local_request_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("gecko_low_storage_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gecko_mmap_preallocate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The third flag is true here. In this class only four entries set it: this key,
        // gecko_new_user_downgrade_list, guest_mode_finish_after_signup and
        // guide_out_push_ug_new_config.
        configItems.put("gecko_new_user_downgrade_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("gecko_new_user_downgrade_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("gecko_ng_meta", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gecko_poll_block_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_poll_block_list1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_poll_block_list2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_poll_block_list3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_poll_block_list4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Unlike most BOOLEAN entries in this method, this default is true, so treating every
        // boolean default as false would misread it.
        configItems.put("gecko_request_simplification", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The int literal 0 boxes to Integer, which is the boxed type that matches INT. The same
        // holds for every INT default written as a plain int literal.
        configItems.put("gecko_settings_init_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("gecko_ssc_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gecko_startup_suppression_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gecko_storage_isolation_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gecko_sub_package_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gecko_ttp_validation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gecko_weak_country_high_channel_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The flag pattern for INT entries varies entry by entry. This one matches
        // gecko_storage_isolation_strategy, with only the first flag set, while
        // gecko_settings_init_delay above also sets the second.
        configItems.put("gecko_weak_net_country_normal_group_invert", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("geckong_hook_applog", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("geckong_mappers_use_gp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("geckong_schedule_cpu_network", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("geckong_wait_platform_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("geckosdk_download_without_decompress_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("geckosdk_sub_package_precise_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("geckox_resource_clean_channel_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("geckox_resource_clean_group_name", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("geckox_weak_country_channel_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("general_cache_enable", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("general_ecom_content_image_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("general_search_live_single_card_enable_new_product_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("general_single_column_lynx_card_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("general_single_column_lynx_card_config_search", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("general_use_search_heatmap_click", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A non-zero INT default. The stored value is 2, so code that assumes INT defaults are 0
        // would misread this key.
        configItems.put("generate_quick_reply_emojis_for_story_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("get_cur_view_holder_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The STRING default is one literal with its query parameters already percent-encoded. Any
        // edit must keep that encoding, since the value is stored verbatim and nothing here
        // re-encodes it.
        configItems.put("get_leads_schema_settings", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview/?channel=app_ba_lynx_next&bundle=pages%2Fba%2Ftemplate.js&group=app_ba_lynx_next&pageModule=lead-gen&webview_clear_color=1&dynamic=3&hide_nav_bar=1&use_bdx=1&trans_status_bar=1&hide_status_bar=0&enable_canvas=1&status_bar_color=00000000&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fsource-sg%2Fapp%2Ffe%2Fba_lynx_next%2Fapp_ba_lynx_next%2Fpages%2Fba%2Ftemplate.js&enter_from=business_suite&createModel=3", false, false, false));
        configItems.put("get_native_site_custom_data_idl_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The L suffix makes the literal box to Long, matching the LONG type. A plain 3000 would
        // box to Integer instead, so the value's class would disagree with its declared type.
        configItems.put("get_recommend_hashtag_time_limit", new ConfigItem(SaveConfigType$ConfigType.LONG, 3000L, true, false, false));
        configItems.put("get_search_recommendation_feedback_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("get_set_env_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("get_thread_tid_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("glitch_on", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The INT default 10 sits next to global_io_executor_max, whose default is 0. Defaults
        // within a shared key prefix are not uniform.
        configItems.put("global_async_task_max_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        configItems.put("global_io_executor_max", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A zero LONG default still needs the L suffix. 0 would box to Integer, while 0L boxes to
        // Long.
        configItems.put("global_io_executor_reset_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("global_js_inject_manage_collections", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("global_leak_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Plain int literal 512, boxed to Integer for an INT item.
        configItems.put("gmt_reward_ad_preload_video_size", new ConfigItem(SaveConfigType$ConfigType.INT, 512, true, false, false));
        configItems.put("gmt_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("golden_cache_classified_by_storage", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_cache_classified_by_storage_downgrade_only", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_cache_classified_by_storage_downgrade_only_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_cache_classified_by_storage_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_cache_pool_size_air", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
        configItems.put("golden_cache_pool_size_mini", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("golden_cache_supply_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_cache_use_pb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_cache_video_file_inspect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This literal is 172800000, well under Integer.MAX_VALUE of 2147483647, yet it still
        // carries L so that it boxes to Long for the LONG type.
        configItems.put("golden_house_cache_expire", new ConfigItem(SaveConfigType$ConfigType.LONG, 172800000L, true, false, false));
        configItems.put("golden_house_cache_sort", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A negative default, -1, unlike the 0 defaults of the surrounding golden_house INT keys.
        // Anything comparing against zero must allow for it.
        configItems.put("golden_house_fetch_after_loadmore", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("golden_house_init_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_house_insert_when_loading", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("golden_house_revert_insert", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default is 2048, a non-zero INT among the golden_house entries, which mostly default
        // to 0.
        configItems.put("golden_house_storage_condition_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 2048, true, false, false));
        configItems.put("google_cubes_enable_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("google_cubes_videos_update_frequency_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("google_pay_display_label", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // A BOOLEAN with both the first and second flags true. This differs from the usual true,
        // false, false pattern of nearby boolean items.
        configItems.put("google_resource_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("google_track_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The STRING default is a full URL literal kept as written. Changing it changes the
        // fallback value for this key with no other check in this class.
        configItems.put("gpppa_help_link", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://support.example/en/using-app/growing-your-audience/government-politician-and-political-party-accounts", false, false, false));
        configItems.put("gps_authorized_fyp_signal_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gps_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gradient_punish_warning", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("gray_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Keys with the green_screen_ prefix end this method. The next method starts at
        // greenscreen_, without the underscore, so the two sets of names stay disjoint.
        configItems.put("green_screen_effect_aigc_info_fix_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("green_screen_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("green_screen_kit_effects", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Last put of this method. If a key is added here, it must not reuse a name registered in
        // the other method, or whichever method runs later would overwrite it.
        configItems.put("green_screen_single_select_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }

    /**
     * Inserts every key from greenscreen_promotion_config through
     * homepage_hot_backtrack_predict_config into the same shared map. Its behaviour mirrors the
     * first method: each call builds new ConfigItem instances, replaces any existing ones and
     * ignores the previous values.
     */
    public static void registerGreenscreenToHomepageConfigs() {
        configItems.put("greenscreen_promotion_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("group_add_member_search_add_relation_api", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("group_chat_poll_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("group_chat_post_streaks_to_story", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("group_chat_streak_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Float.valueOf(1.0f) yields a Float. A bare 1.0 would box to Double and would not match
        // the FLOAT type.
        configItems.put("group_chat_streak_scale_setting", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(1.0f), false, false, false));
        // Height and width are separate INT keys with defaults 1280 and 720. Updating one does not
        // adjust the other, so a caller changing the pair must change both entries.
        configItems.put("group_chat_streak_scale_setting_height", new ConfigItem(SaveConfigType$ConfigType.INT, 1280, false, false, false));
        configItems.put("group_chat_streak_scale_setting_width", new ConfigItem(SaveConfigType$ConfigType.INT, 720, false, false, false));
        // A BOOLEAN defaulting to true with all three flags false, as with
        // gs_reuse_met_region_check and green_screen_single_select_fix.
        configItems.put("group_chat_streak_special_font", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("group_search_debug_label", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("group_streak_pet_hatching", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default 1 rather than 0, so treating an absent override as zero would not match the
        // stored default.
        configItems.put("group_upgraded_growth_client", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("gs_ingress_client_module_v1_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gs_reuse_met_region_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("gson_holder_anr_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("gson_inner_opt_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gson_instance_reuse_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Both the first and second flags are true, like google_resource_opt in the first method.
        configItems.put("gson_large_obj_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("gson_opt_ab_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("gson_opt_for_user_deserialize_optimize_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("gson_opt_reflect_opt3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gson_reflect_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("guess_new_with_img", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("guess_search_touch_prefetch_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A BOOLEAN with the third flag true, one of the four entries in this class with that flag
        // set.
        configItems.put("guest_mode_finish_after_signup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("guide_clean_storage_aweme_ids", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("guide_out_push_experiment_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The OBJECT entry with its third flag true, like guest_mode_finish_after_signup above.
        configItems.put("guide_out_push_ug_new_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("gwpasan_scene_action_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("gzip_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("h5_analytics_info_struct_json", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("h5_analytics_photomode_info_json", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("h5_entrance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("handle_getenv_opt_p", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("handle_on_bak_edit_page_reset_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("handle_play_from_user_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("handle_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // FLOAT with a default of 0.0f, boxed explicitly through Float.valueOf so the value's
        // class is Float.
        configItems.put("har_lie_bias", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("has_posted_1minplus", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hashtag2emoji_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hashtag_count_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hashtag_count_style_extra", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("hashtag_multi_language_and_emoji", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hashtag_regex", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("hashtag_safety_video_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hateful", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hc_ffd_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("hc_inital_load_et", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hd_hw_decoder_min_side_size", new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        configItems.put("hdr_enable_in_business", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hdr_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("head_upload_filter_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("header_param_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("header_simplify_playlist_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An OBJECT item with the second flag true. Among OBJECT entries here that pattern appears
        // only on this key and on the home_tab config keys below.
        configItems.put("heap_gc_regulator", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("heap_gc_regulator_when", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("heartbeat_default_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("helios_logcat_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("helios_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("helios_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("help_center_web_view_to_spark_op", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("help_comment_ai_feed_card_count_refresh", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("help_comment_ai_feed_card_insert", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("help_post_text_2_image", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hidden_filter_all_entry", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hide_action_button_on_music_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hide_create_tab_new_video_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hide_multi_select_when_ai_content_empty", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hide_search_chatgpt_bot_in_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hide_shop_message_center_seller_message", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("high_freq_func_cache_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT literal 10000000 is within int range (max 2147483647), so it boxes to Integer
        // without overflow. Raising it past that limit would require a long literal and the LONG
        // type.
        configItems.put("high_quality_bitrate_of_recode_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 10000000, false, false, false));
        // The default is 99, and all three flags are false, like the other high_quality_ entries.
        configItems.put("high_quality_compile_video_size_index", new ConfigItem(SaveConfigType$ConfigType.INT, 99, false, false, false));
        configItems.put("high_quality_ve_synthesis_settings", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("high_shrink_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("highlight_guide_show_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("highlight_top_count_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
        configItems.put("highlights_profile_read_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("hint_activity_launch_crash_fix_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hit_disable_default_offline_server", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hit_dump_hprof_local", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // The float literal 0.01f is only the nearest float to 0.01. Exact-equality checks against
        // a double 0.01 will not match.
        configItems.put("hit_dump_hprof_radio_sample", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.01f), true, false, false));
        configItems.put("hit_lynx_detect_local", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("hit_offline_feed_cellular_sensitive_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hit_offline_feed_weak_disconnect_net_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("holiday_story_thoughts_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("holiday_thoughts_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("holiday_thoughts_quick_input_single_tap", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The home_ entries from here through home_tab_switch_perf_opt all set the first and
        // second flags true. home_ui_optimize_follow_clickable_area sets only the first.
        configItems.put("home_sidebar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // FLOAT default 0.0f with the same true, true, false flags as the neighbouring
        // home_sidebar INT entry.
        configItems.put("home_sidebar_hot_area", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, true, false));
        configItems.put("home_tab_abnormal_recovery_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("home_tab_mob_report_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("home_tab_preload_timing_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("home_tab_style_check_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("home_tab_switch_perf_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("home_ui_optimize_follow_clickable_area", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("homepage_experience_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT default 1, unlike the 0 used by most INT items in this method.
        configItems.put("homepage_following_tab_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("homepage_hot_backtrack_feature_report", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Last put of the second method. Its keys and those of the first method are disjoint, so
        // the order in which the two methods run never changes the final map.
        configItems.put("homepage_hot_backtrack_predict_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

}
