/*
 * Builds an in-memory table that maps string keys to ConfigItem descriptors for a block of
 * switches and settings. Two static methods each add their own run of keys to one shared static
 * HashMap. Each entry is built from a SaveConfigType$ConfigType tag, a default value whose boxed
 * Java type follows that tag, and three boolean flags that are passed straight to ConfigItem. The
 * map stays empty until a populate method runs, and neither method clears it, so readers see the
 * union of whichever methods have run so far. Other code reads and edits entries directly through
 * the public field.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; everything lives in the static map, and the two methods only add to it.
 */
public final class AbConfigRegistry {
    /**
     * Shared registry that both populate methods write into. It is a plain HashMap with no
     * locking, so the caller has to order the populate calls against any reads from other threads.
     * A get for a key whose method has not yet run returns null. Because the field is public and
     * unwrapped, any code can add, replace or remove entries after population. Iteration order
     * follows hashing, not the alphabetical order the keys have in the source.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();
    /**
     * Adds the first run of keys, from record_audio_optimize through remove_vod_ad_extra_keys, in
     * alphabetical order. Each put replaces any item already stored under the same key, so calling
     * this twice leaves the same entries rather than duplicates. It does not depend on
     * populateReplaceToResourceConfigs having run, and the reverse also holds.
     */
    public static void populateRecordConfigs() {
        // Every put below has the same shape: key, type tag, default value, then three booleans
        // handed unchanged to ConfigItem. The int literal 0 autoboxes to Integer, which matches
        // the INT tag. A long or double literal would box to a different wrapper type while the
        // tag still said INT.
        configItems.put("record_audio_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("record_bitrate_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        // A negative default is stored as given. Nothing in this class checks ranges, so any bound
        // on a value is enforced, if at all, by whatever reads it.
        configItems.put("record_camera_type", new ConfigItem(SaveConfigType$ConfigType.INT, -1, false, false, false));
        // BOOLEAN entries pass a boolean literal, which autoboxes to Boolean to match the tag.
        configItems.put("record_favorite_effect_delay_load_optout_edp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_favorite_effect_delay_load_optout_mdp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_favorite_effect_lazy_load_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("record_hardware_profile", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("record_live_dismiss_live_layout_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Like every INT entry here, 20 is kept as a raw Integer. This class does no unit
        // conversion or scaling on any default.
        configItems.put("record_min_disk_amount_mb", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        configItems.put("record_mode_remove_10m_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_mode_replace_3m_to_10m", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_open_high_profile", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("record_output_size_by_bytebench", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_permission_missing_et_fix_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_permission_vesdk_plugin_ready_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("record_photo_load_fail_log_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        configItems.put("record_ratio_toolbar_sync_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("record_ui_delay_brightness", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("record_ui_ffd_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT entries carry a null default rather than an empty object. A reader that falls
        // back to the default gets null, and dereferencing it would throw NullPointerException.
        configItems.put("recording_boc_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("recording_topn_download_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("recover_volume_by_route", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("recreate_main_when_config_changes", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("recycle_all_activity_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("recycle_main_activity_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("recyclerview_gap_worker_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("red_badge_local_pull_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The first of the three flags varies between entries: true for most INT and BOOLEAN keys,
        // false for many OBJECT and STRING ones and for some BOOLEAN ones like this. Copy the
        // flags exactly when adding or moving an entry, since only ConfigItem gives them meaning.
        configItems.put("red_mi_typeface_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("redex_ab_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("reduce_new_sound_sync_time_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("reduce_pre_request_filter_by_already_choose_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("reduce_render_node", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("refactor_default_show_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("refactor_publish_check_mock_permission", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default of 5000 is held as an Integer with no unit attached in this map.
        configItems.put("refactor_publish_check_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 5000, true, false, false));
        configItems.put("refactor_search_vertical", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("refactor_vertical_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("referral_program_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("reflect_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("refract_upload_frame", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("refresh_available", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("refresh_carousel_when_data_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The f suffix makes 0f box to Float, matching the FLOAT tag; a bare 0 would box to
        // Integer instead.
        configItems.put("refresh_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("region_location_sdk_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("region_of_residence", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("region_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("region_sdk_language_refresh", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("region_space_shrink_exp_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("register_broadcast_protector", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("register_cache_json_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("register_pre_crash_callback_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("relation_button_lifeCycleOwner_leak_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("relation_fetch_manager_on_event_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("relation_info_profile_reset_bugfix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("relation_list_cache_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("relation_list_no_internet_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("relation_local_storage_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("relation_monitor_sampling", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("relation_notice_coldlaunch_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 7, false, false, false));
        configItems.put("relation_tab_upgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("relation_text_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("release_player_switch_search_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("release_player_when_leave_activity", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("remind_banned_permission_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("remind_when_invoke_forbidden_methods_in_scene_lifecycle_callback", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default is one string holding four comma-separated method names. This class stores
        // it whole and never splits it, so any change to spacing or order reaches the reader
        // unchanged.
        configItems.put("remind_when_invoke_forbidden_methods_list_in_scene_lifecycle_callback", new ConfigItem(SaveConfigType$ConfigType.STRING, "getLifecycle,getIntent,getViewModelStore,finish", false, false, false));
        configItems.put("remove_15s_cap_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // One of five entries in this method whose last flag is true. The others are
        // remove_create_password_in_nuj, remove_deeplink_again_in_nuj,
        // remove_got_from_fyp_16vv_android and remove_nuj_push_popup_background.
        configItems.put("remove_age_login", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("remove_aigc_offline_handler_on_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("remove_bottom_btn", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_chained_analytics_logic_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("remove_convert_to_draft_nlemodel_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_create_password_in_nuj", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("remove_deeplink_again_in_nuj", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("remove_dm_status_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_duplicate_by_gid", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_earphone_events", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_email_popup_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("remove_ffp_contact_sync_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_follower_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The third flag is true here, and this is the only entry in this method with that value.
        configItems.put("remove_gc_waiting_block_key", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("remove_got_from_fyp_16vv_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("remove_hashtag_for_new_user", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_label_promote", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("remove_like_list_permission_empty_hint", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_music_cover_black_circle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_music_for_mic_game_effects", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_music_preview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("remove_nuj_push_popup_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("remove_record_duration_restriction_by_music_for_game_effects", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_redundant_network_change_notice", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_redundant_push_img_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The _2 suffix makes this a separate key from the entry above. HashMap compares keys by
        // full string equality, so the two entries coexist and each holds its own ConfigItem.
        configItems.put("remove_redundant_push_img_download_2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_search_result_tako_bar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_set_as_default_tips_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_single_photo_crop_black_side", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_system_pop_up_from_authority_view", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("remove_toggle_of_activity_status", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("remove_useless_monitor_logic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The STRING_ARRAY default is null, not an empty array, so code iterating the default must
        // check for null first.
        configItems.put("remove_vod_ad_extra_keys", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
    }
    /**
     * Adds the second run of keys, from reopen_save_local_panel_when_return through
     * resource_x_settings. These keys sort after every key in populateRecordConfigs, so the two
     * methods fill separate alphabetical ranges. Running them in either order therefore yields the
     * same map.
     */
    public static void populateReplaceToResourceConfigs() {
        configItems.put("reopen_save_local_panel_when_return", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("repeat_request_quickly_time_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("replace_at_index_fix_category_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // One of six entries in this method with the third flag set. The others are
        // replace_the_friends_top_tab, report_homepage_ntab, res_altas,
        // reset_increase_thread_priority_when_anr and resource_group_settings.
        configItems.put("replace_current_uid_with_token_factory", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("replace_get_publish_service_instance_lock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("replace_instance_message_command_scheme", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("replace_the_friends_top_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("replace_ttnet_download_service", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("reply_with_video_using_any_comment_sticker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This default is stored percent-encoded, exactly as written, and nothing in this class
        // decodes it. Edits must keep the escapes consistent with how readers parse the value.
        configItems.put("report_ads_problem_schema_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "https%3A%2F%2Fads.example%2Fad%2Ftetris%2Fexperience%2Ffeedback_form%3fhide_nav_bar%3d1%26report_type%3d3", false, false, false));
        configItems.put("report_apex_version_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("report_bg_init_status", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("report_bootfinish_task", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("report_bottom_notice_query_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("report_cross_app_publish_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("report_entrance_icon_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("report_gc_version_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("report_geckosdk_file_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("report_geckosdk_resource_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("report_homepage_ntab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("report_loudness_info_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("report_order_attribute_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("report_page_presentation_style", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("report_sdk_height_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("report_sdk_url_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("report_text_msg_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("repost_add_desc_text", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_client_affinity_sort", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_consume_control_by_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_create_control_by_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_dm_sticker_expired_day", new ConfigItem(SaveConfigType$ConfigType.INT, 15, false, false, false));
        configItems.put("repost_exp_value_change_quickly", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("repost_feed_empty_retry", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("repost_feed_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_feed_entrance_polling", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The L suffix is required. 5184000000 is larger than Integer.MAX_VALUE (2147483647), so
        // the literal would not compile without it. With it, the value autoboxes to Long, matching
        // the LONG tag.
        configItems.put("repost_feed_history_expired_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 5184000000L, false, false, false));
        configItems.put("repost_feed_in_friends", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("repost_feed_maf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("repost_feed_preload_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_feed_ui_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_input_close_icon_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_input_text_opt_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_interact_open_panel_inbox", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_intro_new_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_intro_whitebar_new_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_list_cell_unsubscribe_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("repost_panel_optimize_switchboard", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_pitaya_pre_ready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_public_interact", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("repost_sort_text_first", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_support_digg", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_support_reply", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_tab_aweme_cache_clear_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_tab_empty_request_times", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("repost_text_encourage_debug_reset", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_text_encourage_post_repost_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_text_encourage_post_repost_popup_skip_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("repost_text_encourage_repost_tab_cover_bubble", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("repost_text_encourage_repost_tab_guide_bubble_skip_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_text_max_length", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("repost_with_sa", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("repost_with_sa_expressions", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("repurpose_creator_next_monetization_name_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("request_aigt_in_autocut_reuse_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("request_downgrade_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("request_outreach_list_fix_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("request_processor_logic_optimize_for_loadmore", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("request_processor_logic_optimize_new", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("request_when_add_hashtag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("request_when_close_softkeyboard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("require_login_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("rerank_before_get_post_roll_source", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("rerank_first_refresh_optimization_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("rerank_get_post_roll_source", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("rerank_show_post_roll_source", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // HashMap matches key strings exactly, so the key has to stay spelled as it is. Changing
        // the spelling would add a new entry and leave lookups under the old spelling returning
        // null.
        configItems.put("res_altas", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("res_identifier_call_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("res_identifier_opt_v1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("res_usage_threshold_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("resaltas_collect_load_so_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Stored separately from resaltas_collect_load_so_event above. The map keeps no link
        // between the two entries, so each is read and overridden on its own.
        configItems.put("resaltas_collect_load_so_event_sample_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("reset_applink_activity_alias_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("reset_chunk_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reset_chunk_scheduler", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reset_clip_duration_sound_sync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("reset_data_before_request", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reset_effect_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Paired by name with reset_effect_allowlist, but the two are independent entries of
        // different types, INT and OBJECT. This class does not check that they agree.
        configItems.put("reset_effect_by_allowlist", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reset_effect_when_deleting_record_fragment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The default of 100 is an ordinary Integer, and this entry is one that also sets the
        // third flag.
        configItems.put("reset_increase_thread_priority_when_anr", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false));
        configItems.put("resize_feed_in_small_screen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("resize_video_bugfix_combine_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("resource_common_dispatch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("resource_dispatch_priority_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("resource_executor_track_event", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("resource_group_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("resource_psi_background_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("resource_psi_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("resource_psi_gc_union_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Last put of the second run. Once this method returns its range is complete. A key listed
        // in neither method is absent from the map, so get returns null for it rather than any
        // default.
        configItems.put("resource_x_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }
}
