/*
 * Fills one shared, static map from config name to ConfigItem with default entries for two
 * alphabetical ranges of keys. Each registration method is a straight run of HashMap.put calls,
 * and each call builds a new ConfigItem from a SaveConfigType$ConfigType tag, a default value and
 * three boolean flags. Nothing here reads, looks up or removes entries, so callers read
 * configItems directly after calling one or both methods. The two methods write disjoint key
 * ranges. Starting from an empty map, they leave 200 keys whichever runs first, and a repeat call
 * only replaces its own entries with new items built from the same arguments.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers the default AB config items, keyed by config name.
public final class AbConfigRegistry {

    /**
     * The field is final, so the map object is never swapped out, but it is public and mutable, so
     * any class can put, replace or remove entries. HashMap keeps no order, so iterating it will
     * not follow the ascending order in which the keys are written below. A key put twice keeps
     * only the later ConfigItem, and get on a name that was never registered returns null rather
     * than any default item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 entries, from homepage_hot_protected_aid_depth_strategy through
     * iab_loading_format_cdn_config, and creates each ConfigItem fresh on every call. The keys are
     * written in ascending character order with no repeats, so no put here overwrites another from
     * this method. A second call swaps each value for a new item with equal arguments and leaves
     * the map size unchanged. The method needs no earlier call and keeps no state of its own
     * beyond the shared map.
     */
    public static void registerHybridAndHomepageConfigs() {
        // Every entry in both methods uses the same argument order: type tag, default value, then
        // three boolean flags whose meaning lies in ConfigItem, not in this code.
        configItems.put("homepage_hot_protected_aid_depth_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every OBJECT item in this file passes null as its default, so no structured default
        // value is built here.
        configItems.put("homepage_hot_search_tips_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The flags read true, true, false here, against true, false, false on the INT entries
        // around it. Flags are set key by key, so a new entry should not copy a neighbour's flags
        // without checking them.
        configItems.put("homepage_viewpager_boundary_lock_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The default is true, unlike most BOOLEAN entries around it, which default to false.
        configItems.put("homepage_vm_scope_without_shell_detail_saf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("honor_resources_collect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("honor_resources_fix_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("honor_setup_native_window_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("honor_sysasset_lock_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hook_view_translation_api_avoid_rom_lack", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The default is 3. The non-zero INT defaults in this method are 3, 1, 20, -1, 44 (twice)
        // and 1, and every other INT default here is 0.
        configItems.put("hori_mention_relation_search_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("horizon_tag_function_inversion_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("horizontal_cards_auto_show_policy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("horizontal_carousel_prefetch_opt_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The fifth flag is true here. In this method the same holds for the
        // hybrid_test_experiment_*, hybrid_uneven_test_experiment_* and hybridab_* entries, and
        // the fifth flag is false on every other entry in both methods.
        configItems.put("hot_launch_post_app_launch_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hot_playlist_creator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("hotarea_expand_x", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hotsearch_switchs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hox_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // The BOOLEAN default is true while all three flags are false, which shows that default
        // and flags are chosen independently for each key.
        configItems.put("hprof_dump_data_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("hq_boost_ab_version", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("hqboost_deliver_share_and_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hqboost_photo_policy_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hqboost_use_csi_inspiration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("hybrid_ab_api_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("hybrid_ab_limit_track_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_ab_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hybrid_btm_url_format_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An OBJECT item with its first two flags true. hybrid_monitor_launch, hybrid_short_start
        // and hybridkitconfigtask_opt use the same pattern.
        configItems.put("hybrid_container_reuse_probe", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("hybrid_crash_res_altas_record", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // STRING_ARRAY items pass null instead of an empty array, so their default is absent
        // rather than empty.
        configItems.put("hybrid_develop_domains", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("hybrid_get_ab_test", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("hybrid_info_global_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_info_url_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("hybrid_jsb_btm_parser_interceptor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_kit_init_increase_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, true, false));
        configItems.put("hybrid_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_monitor_issue_tracing_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_monitor_issues_classification", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_monitor_launch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("hybrid_monitor_regex_list_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_monitor_regex_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("hybrid_monitor_settings_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_monitor_settings_timing", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_monitor_tea_report_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_offline_host_read_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_param_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The only LONG item in this file. Its default is written 0L so that a long literal is
        // passed to match the LONG tag, where a bare 0 would be an int.
        configItems.put("hybrid_parse_setting_downgrade", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        configItems.put("hybrid_recording_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_sdk_init_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("hybrid_security_jsb_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_security_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybrid_short_start", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // Starts the test experiment block. It covers BOOLEAN, INT, STRING, STRING_ARRAY and
        // OBJECT (four times), each with the fifth flag true, so it samples almost every default
        // style in the file.
        configItems.put("hybrid_test_experiment_boolean", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        configItems.put("hybrid_test_experiment_custom_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("hybrid_test_experiment_custom_2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("hybrid_test_experiment_custom_3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // The default -1 is the only negative default in the file.
        configItems.put("hybrid_test_experiment_int", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, true));
        // The name suggests an int array, but the item is registered as OBJECT with a null
        // default; the type tag, not the name, decides how it is typed.
        configItems.put("hybrid_test_experiment_int_array", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("hybrid_test_experiment_string", new ConfigItem(SaveConfigType$ConfigType.STRING, "default", true, false, true));
        configItems.put("hybrid_test_experiment_string_array", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, true));
        // The fifth flag is false again here, between the test block above and the uneven test
        // entries below, which return to true.
        configItems.put("hybrid_traffic_coloring_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("hybrid_uneven_test_experiment_interest_select", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybrid_uneven_test_experiment_login", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybrid_uneven_test_experiment_swipe_up", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybrid_web_resource_metrics_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("hybridab_fe_swipe_up_test", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybridab_low_device_carry_interest", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybridab_pe_consent_page_test", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("hybridkit_config_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hybridkit_config_refactor_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("hybridkitconfigtask_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("hydrogen_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("i18n_following_badge_type_number", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("i18n_language_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("i2v_frame_task_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("iab_add_special_ua", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("iab_attach_ttclid_block_cid_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("iab_attach_utm_block_cid_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("iab_autofill_keyboard_toolbar_type_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("iab_clear_cookie", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // This key and the one below share the default 44, but they are separate keys holding
        // separate ConfigItem objects, so changing one leaves the other as it is.
        configItems.put("iab_close_button_hot_area_dp", new ConfigItem(SaveConfigType$ConfigType.INT, 44, true, false, false));
        configItems.put("iab_close_button_size_dp", new ConfigItem(SaveConfigType$ConfigType.INT, 44, true, false, false));
        configItems.put("iab_custom_session_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("iab_domain_sheet_configs_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_efficiency_bar_expanded_retry_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("iab_efficiency_component", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_efficiency_module_init_use_current_aweme", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("iab_es_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_exposure_piv_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_gecko_dispatch_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_guide_frequency_control_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("iab_history_entry_position", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // A long STRING default passed exactly as written; nothing here checks or builds its
        // content.
        configItems.put("iab_history_intro_icon", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://cdn-a.example/obj/eden-sg/ljylttvj/ljhwZthlaukjlkulzlp/landing_page/history/guide_page_icon.png", false, false, false));
        // The default text is shaped like a JSON object, yet the type tag is STRING, not OBJECT,
        // so it is registered as plain string text and no parsing happens here.
        configItems.put("iab_history_record_count", new ConfigItem(SaveConfigType$ConfigType.STRING, "{\"ad\": 1,\"history\": 1}", false, false, false));
        configItems.put("iab_jit_gc_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_js_inject_manage", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("iab_jump_act_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_lazy_create_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_load_finish_iframe_info_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The last key of this method. The next method starts at
        // iab_loading_format_config_android, which sorts after this key: past the shared prefix
        // iab_loading_format_c, this key has d and that one has o.
        configItems.put("iab_loading_format_cdn_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://static-b.example/obj/thrid-ladning-page/", false, false, false));
    }

    /**
     * Puts the next 100 entries, from iab_loading_format_config_android through
     * im_chat_bubble_guide_freq_control, into the same map. None of these keys appear in
     * registerHybridAndHomepageConfigs, so the two calls can run in either order and still give
     * the same 200 keys. Each put here also creates a new ConfigItem.
     */
    public static void registerIabAndImConfigs() {
        // Several iab_*_android OBJECT entries below set the first flag true while other OBJECT
        // entries set it false; the flags are set per key and are not derived from the name.
        configItems.put("iab_loading_format_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_loading_format_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_loading_format_opt_config_search", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_login_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_login_disable_js_identify_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_login_payment_node_policies", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_mid_page_banner_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("iab_more_info_configs_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_network_error_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_one_link_jump", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("iab_onestop_fe_agent_gecko_preload_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("iab_onestop_fe_agent_skip_gecko_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The name reads like a settings group, but the item is typed BOOLEAN with a false
        // default; the tag governs.
        configItems.put("iab_page_finish_judge_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("iab_payment_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_payment_disable_js_identify_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_prefetch_html_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_prefetch_html_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_recording_intercept_js_log", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_recording_js_html_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_recording_notice", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("iab_recording_notice_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_recording_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_response_error_checklist_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_reuse_w2a_forbidden", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("iab_runtime_framework_libraParams", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("iab_search_v1_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_slide_1px_block_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("iab_ssl_error_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("iab_support_cardholder_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("iab_support_multiple_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("iab_title_bar_expose_actions_android", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("iab_watch_while_loading_fe_refers", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("iab_web_resources_report_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iab_webview_header_specification_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The three iap_merchant_id_* items each get their own STRING default and set the first
        // flag true. Only hybrid_test_experiment_string and im_b2c_chat_disclaimer_page_url_v3 do
        // the same; every other STRING item leaves that flag false.
        configItems.put("iap_merchant_id_live_event", new ConfigItem(SaveConfigType$ConfigType.STRING, "MERCHANT_ID_PLACEHOLDER_1", true, false, false));
        configItems.put("iap_merchant_id_minis", new ConfigItem(SaveConfigType$ConfigType.STRING, "MERCHANT_ID_PLACEHOLDER_2", true, false, false));
        configItems.put("iap_merchant_id_pgc_series", new ConfigItem(SaveConfigType$ConfigType.STRING, "MERCHANT_ID_PLACEHOLDER_3", true, false, false));
        // Three INT items set the first flag false: this one,
        // im_action_bar_memory_cache_size_setting and im_canvas_intent_recognition_waiting_time.
        // Every other INT item sets it true.
        configItems.put("iap_region_check_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("ibe_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ibe_load_retry_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("ibe_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ic_ai_remix_pre_download_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ic_ai_remix_publish_page_prompt_prefill_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("id_hide_report_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default is one literal with its escaped characters already in place; this code
        // neither encodes nor decodes it.
        configItems.put("identify_similar_products_learn_more_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview?url=https%3A%2F%2Fdocs-c.example%2Fobj%2Fmis-draft-sg%2Fglobal_e_commerce_eu%2F7ac88f39-e476-451b-a137-826328bac155_en.html&use_spark=1&container_bg_color=ffffff&loading_bg_color=ffffff", false, false, false));
        configItems.put("idle_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ignore_lock_sticker_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ignore_middle_page_search_placeholder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_action_bar_animation_flash_fix_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("im_action_bar_memory_cache_size_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        configItems.put("im_add_sa_to_acb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_ai_canvas_generating_render_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_ai_canvas_heic_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("im_ai_canvas_image_face_detect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_ai_canvas_message_analytics_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("im_ai_canvas_message_scenes", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("im_ai_canvas_tech_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("im_ai_group_shot_lynx_banner", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_ai_self_sticker", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_ai_self_sticker_auto_trigger", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_ai_self_sticker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_aiself_new_api", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_album_panel_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_album_update_guide_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The default 60500 is the largest number among the defaults here. It is passed as an int
        // literal, and nothing in this file scales or checks it.
        configItems.put("im_album_video_duration_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 60500, true, false, false));
        configItems.put("im_assem_use_cache_provider", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_assembler_ultra_optimisation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_associative_emoticon_all", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_auto_batch_user_profile_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_avatar_duo", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_avatar_duo_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_avatar_duo_intro_panel_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_aweme_preload_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_b2c_allowed_plus_item_type", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An empty STRING default with the first flag true, whereas hybrid_info_url_config and
        // iab_title_bar_expose_actions_android pair an empty default with the first flag false.
        configItems.put("im_b2c_chat_disclaimer_page_url_v3", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("im_basic_sticker", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("im_biz_conv_ext_single_field_decode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("im_bubble_color_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_business_indicator_single_chat", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_business_insights_entrance_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_business_lead_info_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_business_lead_info_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_callkit_cutomized_style_fallback", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("im_camera_album_migration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_camera_album_selection_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_camera_avoid_photo_extraction", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_camera_concurrent_upload_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
        configItems.put("im_camera_enable_full_width_in_ic_framework", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_camera_in_group_chat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_camera_mvp_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_camera_tabs_test_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("im_camera_use_latest_click_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_canvas_age_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("im_canvas_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("im_canvas_creation_card_action_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_canvas_history_sub_bot_filter", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The default is 1000 with the first flag false, one of the three INT items noted above
        // that break the usual pattern.
        configItems.put("im_canvas_intent_recognition_waiting_time", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, false, false, false));
        configItems.put("im_change_dm_inbox_right_zone_clickable_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_chat_bottom_penetration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The last put in the file. A new key that sorts after this one would continue the order
        // here, while a key falling inside the earlier range belongs in the method covering it, so
        // each method stays one contiguous key range.
        configItems.put("im_chat_bubble_guide_freq_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }
}
