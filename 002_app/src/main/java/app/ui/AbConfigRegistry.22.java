/*
 * Fills one shared static map that links setting names to ConfigItem descriptors. Each descriptor
 * is built from a type tag, a value whose boxed Java type matches that tag, and three boolean
 * flags. The two static methods each put 100 entries into the same map. Their keys form one
 * ascending alphabetical run with no repeats, so after both calls the map holds 200 entries
 * whichever method runs first. Nothing reads the map in this class: callers look items up by name,
 * and a name not yet put gives null from HashMap.get.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers the A/B config items for publish, push and recommend settings.
public final class AbConfigRegistry {
    /**
     * Registered config items, keyed by setting name.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts the first 100 entries, from publish_control_toggle through
     * push_sdk_oppo_module_df_kill_switch, in ascending key order. Calling it a second time makes
     * HashMap.put replace each entry with a new ConfigItem built from the same arguments, so the
     * contents stay the same but the object identities change.
     */
    public static void initPublishToPushConfigs() {
        // Argument order used by every entry: type tag, value, then three flags. A Java literal is
        // boxed by its own type, so false becomes a Boolean here. The tag and the literal have to
        // change together, or the stored object will not match the declared type.
        configItems.put("publish_control_toggle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // INT entries pass int literals, which Java boxes to Integer, so 0 is stored as Integer 0
        // and not as Long or Boolean.
        configItems.put("publish_cover_init_editor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_cover_logic_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("publish_dialog_unblock_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("publish_image_nle_disable_compile_callback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("publish_image_path_format", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value is just the literal 500 boxed as an Integer. Nothing in this class checks
        // ranges, so any int is accepted.
        configItems.put("publish_log_max_length", new ConfigItem(SaveConfigType$ConfigType.INT, 500, false, false, false));
        // A negative value such as -1 is stored as written; put applies no bounds or sign check.
        configItems.put("publish_no_space_check_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        // OBJECT entries pass a null value, yet the map still holds a non-null ConfigItem under
        // this key. configItems.get("publish_poi_data_preload_condition_list") therefore returns
        // the item, and containsKey returns true, even though the item's value is null.
        configItems.put("publish_poi_data_preload_condition_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("publish_poi_data_preload_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_privacy_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_privacy_setting_default_on", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_recover_skip_when_ve_plugin_not_ready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("publish_retry_cancellation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_retry_new_toast", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_short_video_cover_compress", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Ordering across the neighbouring keys: "publish_support_test2" sorts before
        // "publish_support_test_config_center" because the character '2' comes before '_' in
        // character order.
        configItems.put("publish_support_test2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("publish_support_test_config_center", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("publish_synthesis_file_info_protect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_thread_priority_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_video_view_white_box_mock", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN entries can carry true as well as false. This one is boxed to Boolean.TRUE, and
        // the tag stays BOOLEAN.
        configItems.put("publish_voice_input_speech_sdk_new_logic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("published_story_stats_card_within_n_minutes", new ConfigItem(SaveConfigType$ConfigType.INT, 43200, true, false, false));
        configItems.put("pugc_async_task_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // STRING entries pass a String literal directly, so no boxing happens for this tag.
        configItems.put("pugc_can_not_create_template_learn_more_h5", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("pugc_creative_tool_new_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pugc_magic_handle_in_edit_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pugc_template_create_options", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pugc_template_creator_learn_more_h5", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("pugc_template_edit_learn_more_h5", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("pugc_template_in_autocut_enable_async_render", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pugc_template_remove_auto_adjust", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("pugc_template_sliding_tempalte_type_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pugc_template_swing_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pull_down_to_refresh", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("pumbaa_3rd_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_builtin_strategy_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pumbaa_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Here the second flag is true, unlike most entries. In the first method that flag is true
        // only for pumbaa_event_android, pumbaa_init_optimize, pumbaa_pro_runtime_android,
        // pumbaapro_container_config_android and push_init_optimize_enable.
        configItems.put("pumbaa_event_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("pumbaa_fallback_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_init_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("pumbaa_low_device_low_memory2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_low_memory2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_param_activity_changed_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The L suffix makes Java box this value as a Long, which matches the LONG tag. Writing
        // 5000 without the suffix would box an Integer under a LONG tag.
        configItems.put("pumbaa_param_delay_exp", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        configItems.put("pumbaa_param_foreground_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("pumbaa_param_network_failed_upload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_parameter_report_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("pumbaa_pba_encode", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_performance_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pumbaa_performance_expr_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_pro_runtime_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("pumbaa_sandbox_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_sla_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pumbaa_system_api", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pumbaa_system_api_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_system_api_perf_opt_v1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("pumbaa_system_dialog_guard", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pumbaa_use_oldarch_ag_control_obj_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pumbaa_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // "pumbaapro_container_config_android" sorts after every "pumbaa_" key because 'p' comes
        // after '_', so it sits at the end of that group.
        configItems.put("pumbaapro_container_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("purchase_reward_bxgy_landing_page_switcher", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("purchased_digital_content_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pure_feed_reverse", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_app_standby_bucket_report_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The third flag is true here. In the first method only this entry and the
        // push_permission_popup_* entries at 108, 109, 110, 112 and 113 set it.
        configItems.put("push_auth_hybrid_reverse_features", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("push_auth_reverse_features", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A LONG entry whose value is zero still needs the suffix, giving 0L, so that the boxed
        // object is a Long and not an Integer.
        configItems.put("push_clear_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("push_clear_on_background_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_clear_summary_if_reply", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_clear_without_kmp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_click_timing_report_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("push_custom_ui_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("push_dim_screen_show_first", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_dual_image_style_opt_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_entry_experiments", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_fallback_image_mapping", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_foreground_clear_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_guide_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("push_guide_intelligent_data_report_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("push_guide_intelligent_data_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("push_image_load_optimize_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_image_load_optimize_phase2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_images_fallback_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry sets the first two flags to true and the third to false. Only the flags
        // differ from its BOOLEAN neighbours.
        configItems.put("push_init_optimize_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("push_init_player_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_message_deeplink_saf_exp_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_msg_click_clear_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_msg_group_and_limit_config_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_permission_extra_freq_ctrl_4_digg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The push_permission_popup_* entries are not contiguous. The key
        // "push_permission_popup_time_threshold" at 111 sorts between them because "time_" comes
        // before "timi", and that entry sets the third flag to false.
        configItems.put("push_permission_popup_again_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("push_permission_popup_experience_protection", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("push_permission_popup_scene_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // An INT entry with value 700, boxed as Integer. Its flags differ from those of the
        // surrounding popup entries.
        configItems.put("push_permission_popup_time_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 700, true, false, false));
        configItems.put("push_permission_popup_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // The only BOOLEAN entry among the popup group with the third flag true. Its value is
        // true.
        configItems.put("push_permission_popup_with_guide_mask", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("push_popup_ui_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_pre_permission_view", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("push_reverse_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Last key of the first method. The second method starts with
        // "push_sdk_oppo_module_df_prepare_delay_ms", which sorts right after this one, so the two
        // methods split a single ordered key list.
        configItems.put("push_sdk_oppo_module_df_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Puts the next 100 entries, from push_sdk_oppo_module_df_prepare_delay_ms through
     * recommend_ugc_sound_on_ai_panel, into the same map. No key here matches one from
     * initPublishToPushConfigs, so neither method overwrites the other's entries. A repeat call
     * replaces this method's entries with equal-argument ConfigItems.
     */
    public static void initPushToRecommendConfigs() {
        // This entry is tagged INT and gets an int literal, so 3000 is stored as an Integer.
        // Switching it to LONG would also need the literal to become 3000L.
        configItems.put("push_sdk_oppo_module_df_prepare_delay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 3000, true, false, false));
        configItems.put("push_sdk_oppo_overwrite_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_sdk_overwrite_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("push_show_intercept_reason_more_track", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("push_sound_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("push_stage_timeline_report_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("push_start_app_opt_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_start_opt_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("push_start_task_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_startup_reason_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_startup_trim_tasks_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_startup_update_feed_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The LONG value 9L is boxed as a Long, the same way as the matching entry at 135.
        configItems.put("push_startup_update_feed_cache_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 9L, true, false, false));
        configItems.put("push_startup_update_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("push_startup_update_setting_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 9L, true, false, false));
        configItems.put("push_survey_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("push_survey_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_ui_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("push_video_preload_read_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("push_video_preload_save_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike most INT entries nearby, this one sets all three flags to false.
        configItems.put("pushdelayinit_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("pythia_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // In the second method the second flag is true only here and at 144.
        configItems.put("pythia_low_device_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // The value 86400000 fits within int range, since int goes up to 2147483647. The L suffix
        // is needed only so the boxed object is a Long matching the LONG tag, not to avoid
        // overflow.
        configItems.put("pythia_upload_interval_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400000L, true, true, false));
        configItems.put("qcpx_report_request_info_null", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("qps_in_memory_over_disk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("qps_short_circuit_in_memory", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("qps_short_circuit_in_memory_ttl", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("qrcode_3p_h5_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An INT entry with all flags false and value 10, boxed as an Integer.
        configItems.put("query_list_local_storage", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        configItems.put("queue_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("quick_external_share_button_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("quick_external_share_icon_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("quick_external_share_use_client_ai", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("quick_mention_tako_add_seperator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("quick_mention_tako_threshold", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("quick_share_button_cep_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("quick_share_button_cep_trigger_rule", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("quick_share_button_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A non-zero INT value of 1 is stored with all three flags false; the flags are set
        // independently of the value.
        configItems.put("quick_share_button_reverse_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("quick_share_group_active_days_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 14, true, false, false));
        configItems.put("quick_share_migrate_trilateral_model", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("quick_share_pitaya_pre_ready", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The only STRING_ARRAY entry in this class. Like the OBJECT entries, it passes a null
        // value while still putting a non-null ConfigItem into the map.
        configItems.put("quick_share_store_strategy_blocklist", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("quick_shop_loading_page", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The value 20 is boxed as an Integer; nothing here limits its range.
        configItems.put("raise_unregister_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        configItems.put("range_tracer_sampling_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 8, true, false, false));
        configItems.put("rasp_lynxjsb_keyword_bypass_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("raven_music_collection_embedded_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("raven_music_collection_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("raven_music_collection_optimization_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("raven_music_fragment_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The rd_search_* entries from here to 181 all pair a true BOOLEAN value with three false
        // flags. rd_search_skin_refactor at 182 breaks the pattern with an INT tag and a true
        // first flag.
        configItems.put("rd_search_background_async_layout_conf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_big_sale_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_carousel_callback_conf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_inflow_enter_from_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_inner_anchor_params_fix_conf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_inner_flow_duplicate_request_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_new_video_anchor_conf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_show_opt_video_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_show_toggle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rd_search_skin_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reach_bottom_cache_order", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reach_bottom_cache_sort", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("reach_bottom_use_offline_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("reactivation_request_use_account_sdk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("real_idle_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("real_time_click_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("real_time_report_of_new_user", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("real_weight_adjustment_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("realtime_feedback_setting_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("realtime_special_card_funnel_client_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("rear_camera", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("rec_list_ui_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("rec_list_ui_redesign_debug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("rec_more_by_triad_daily_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rec_more_by_triad_feature_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rec_more_by_triad_timeout_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("rec_user_big_card_cross_talk_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("rec_user_dialog_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("rec_user_fetch_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("rec_user_local_label_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An INT entry with value 1 rather than 0. The tag is INT and not BOOLEAN, so readers get
        // an Integer even though only 0 and 1 appear in nearby entries like this.
        configItems.put("recall_msg_timestamp_bugfix_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("receiver_use_handler_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("recent_use_effect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("recent_use_effect_local_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("recommend_big_card_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("recommend_card_data_subscribe_failed_fixed", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("recommend_create_group_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The only DOUBLE entry in this class. The literal 1.5 boxes to a Double. An integral
        // literal such as 1 would box to an Integer and no longer match the DOUBLE tag, so it
        // would need to be written 1.0.
        configItems.put("recommend_fix_splash_bug", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 1.5, false, false, false));
        configItems.put("recommend_friends_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("recommend_friends_in_imchat", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("recommend_list_fallback_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("recommend_music_disable_capsule_loading", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("recommend_music_tab_refresh_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("recommend_music_tool_extra_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("recommend_prop_apply_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A negative INT value, stored unchanged as Integer -1 like the matching entry at 25.
        configItems.put("recommend_prop_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("recommend_score_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Last entry in ascending key order. After both methods have run, configItems holds 200
        // entries, 100 from each method.
        configItems.put("recommend_ugc_sound_on_ai_panel", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
