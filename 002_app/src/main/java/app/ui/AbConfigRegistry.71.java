/*
 * Fills one shared, mutable map from setting name to a ConfigItem, which pairs a
 * SaveConfigType$ConfigType tag with a default value and three boolean flags. Nothing is
 * registered when the class loads. The map stays empty until a caller runs registerCommerceConfigs
 * or registerContentConfigs. Each of these only calls put, so it adds or replaces entries and
 * never removes any. The two methods hold one hundred entries each and share no key, so they can
 * run in either order, and after both the map holds all two hundred names. Readers of configItems
 * see only the entries of the methods that have already run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of AB config items, keyed by setting name.
public final class AbConfigRegistry {
    /**
     * Only the reference is final, so any code can put, replace or remove entries. HashMap keeps
     * no key order and is not synchronized, so concurrent register calls, or reads during a
     * register call, must be coordinated by the caller. A get for a name that was never registered
     * returns null. That is different from a registered entry whose default value is null.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the one hundred entries whose keys run from commerce_ml_ui_model through
     * content_preference_item_settings, listed in ascending character order of key. Each put
     * builds a new ConfigItem, so a second call replaces each of these entries with a fresh
     * instance built from the same arguments and leaves the map size unchanged. Entries put by
     * other code under the same names are overwritten. The sorted order makes it quick to see
     * whether a name already exists before adding one, since a second put with that name would
     * silently replace the first.
     */
    public static void registerCommerceConfigs() {
        // Every call passes five arguments in the same order: the type tag, the default value,
        // then three booleans. For OBJECT entries like this one the stored default is null, not an
        // empty object.
        configItems.put("commerce_ml_ui_model", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // BOOLEAN entries take a boolean literal as default. On every line of both methods the tag
        // and the kind of default literal agree: boolean for BOOLEAN, int for INT, String for
        // STRING, null for OBJECT and STRING_ARRAY.
        configItems.put("commerce_omsdk_support_carousel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This key and its _v2 counterpart on the next line are separate map entries with the same
        // type and default but a different first flag. A shared name prefix does not link entries;
        // each key is looked up on its own.
        configItems.put("commerce_open_app_optimize_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("commerce_open_app_optimize_setting_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // STRING entries in this method default to the empty string, not to null, unlike the null
        // defaults of OBJECT and STRING_ARRAY entries.
        configItems.put("commerce_payment_iframe_path_feature_list_v2", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("commerce_perf_feed_pre_render_strategy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("commerce_photo_mode_disable_autoplay_in_feed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("commerce_pre_create_web", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("commerce_privacy_and_compliance_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_privacy_security_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commerce_profile_page_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // INT defaults are int literals, and 0 is the most common one in this method. The
        // exceptions here are 1, 99, 600, 1, 1, 1, 2, 5, 3 and 7. Check for one of these before
        // assuming a zero default.
        configItems.put("commerce_request_api_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commerce_router_sdk_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commerce_scroll_optimization_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commerce_search_ad_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_search_preload_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_sercurity_center_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_shopify_payment_iframe_enable_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commerce_shopify_payment_iframe_list_v2", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("commerce_specific_time_gecko_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("commerce_video_delegate_show_ibe_optimize_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commerce_video_loud_offset", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("commerce_video_measurement_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commerce_video_root_view_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("commerce_view_holder_support_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("commerce_web_to_cross", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("commercial_carousel_claim_qcpx_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("commercial_carousel_left_area_locator_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commercial_content_library_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("commercial_enable_ec_live_preview_card_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commercial_fix_hide_app_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commercial_hide_app_filter_installed_app_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commercial_lsa_claim_qcpx_coupon_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commercial_lynx_reuse_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commercial_mem_leak_opt_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commercial_mem_leak_opt_exp_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commercial_mem_leak_opt_exp_v4", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commercialize_throughout_button_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("commit_opt_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("commit_opt_scene_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the first entry whose second flag is true. In this method that flag is set only
        // here and on common_ioprio_ab, common_ioprio_config, common_log_id, communication_exp and
        // component_ui_shake_detect.
        configItems.put("common_cache_select_url_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("common_collect_cpu_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("common_force_video_lynx_swipe_refresh_blocker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("common_ioprio_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("common_ioprio_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // The default is the four-character string "null", not a null reference. It is non-null
        // and not equal to null. Removing the quotes would turn it into a null reference like the
        // OBJECT defaults.
        configItems.put("common_log_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "null", true, true, false));
        configItems.put("common_params_host_abi", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("common_resource_hit_rate_monitor_sample_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("communication_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("community_guidelines_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://www.app.example/community-guidelines", false, false, false));
        // compile_probe_config and compile_probe_config_v3 share a prefix but differ in type. The
        // first is STRING with an empty default; the second is OBJECT with a null default. A value
        // read under one cannot be handled the same way as the other.
        configItems.put("compile_probe_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("compile_probe_config_v3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("compile_sticker_before_save_daft_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("compile_task_create_editor_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("compile_video_size_index", new ConfigItem(SaveConfigType$ConfigType.INT, 99, true, false, false));
        configItems.put("compliance_check_on_fragment_resumed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("component_attach_time_backup_in_story", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("component_event_dynamic_rules", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("component_ui_shake_detect", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("component_unify_timing_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("compose_dialog_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("compose_video_vvic_image_url_replace_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("compress_with_long_edge", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("compress_with_long_edge_for_pic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("concurrent_upload_reverse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("config_center_init_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("confirm_email_phone_phase2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("connect_now_assets", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // This id is held as a STRING default rather than a numeric type. Its digits are never
        // parsed here, and a value this long would not fit in an int. connect_now_sparkle_music_id
        // below is stored the same way.
        configItems.put("connect_now_music_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "7491947518756407312", false, false, false));
        configItems.put("connect_now_mvp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("connect_now_sparkle_music_id", new ConfigItem(SaveConfigType$ConfigType.STRING, "6926884017228744705", false, false, false));
        configItems.put("connect_pool_max_alive_host_num", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("connect_pool_strategy_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the first entry whose third flag is true. Across both methods only this key,
        // consentbox_userlogin_experiment_android and content_language_rtl_alignment set that
        // flag.
        configItems.put("consent_single_activity_ug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("consentbox_userlogin_experiment_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("consume_outreach_trigger_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 600, true, false, false));
        configItems.put("consume_record_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("consume_web_dfid_early", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("consumer_bulletin_board_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("consumption_ai_live_photo_save_local_add_watermark", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("consumption_other_ai_live_photo_save_local_add_watermark", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("contact_book_more_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("contact_match_with_psi_filter_phase2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("contact_match_with_psi_filter_phase3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("contact_pre_check_code_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("contact_sync_pii_m2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("contact_upload_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("contact_upload_ui_limits", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("contains_key_with_lruEntries", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("contains_music_from_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("content_capture_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("content_context_banner_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("content_lang_dialog", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("content_lang_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        configItems.put("content_language_guide_codes", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("content_language_max_popup_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("content_language_panel_images", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("content_language_popup_cool_down", new ConfigItem(SaveConfigType$ConfigType.INT, 7, false, false, false));
        configItems.put("content_language_rtl_alignment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // STRING_ARRAY entries, like OBJECT ones, default to null rather than an empty array. This
        // key is the last in the method and sorts just before content_score_config, where
        // registerContentConfigs begins.
        configItems.put("content_preference_item_settings", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
    }

    /**
     * Adds the next one hundred entries, from content_score_config through
     * creative_file_standardization_clean_frequency, in the same ascending key order. None of
     * these keys occurs in registerCommerceConfigs, so the order in which the two methods run does
     * not change the result. Calling this one twice only replaces its own entries with new
     * instances. It sets the third flag on no entry. It is the only one of the two methods that
     * uses the LONG, DOUBLE and FLOAT tags.
     */
    public static void registerContentConfigs() {
        configItems.put("content_score_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // content_score_open, core_scene_memory_params_exp and create_package_context_boost are
        // the three entries in this method whose second flag is true.
        configItems.put("content_score_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // Most INT defaults in this method are 0. The exceptions, in key order, are 5, 2, 100, 3,
        // 2, 12, 14, 15, 86400, 1, 60000 and 1. Check for one of these before assuming a zero
        // default.
        configItems.put("continue_play", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("continue_swipe_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("continuous_skip_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("control_capsule_loading_delay_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("control_capsule_loading_delay_time_test", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("control_sandbox_pumbaa_network_aspect", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("control_sandbox_wrapper_pre_load_so", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("controll_jsb_settings_to_default", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("conv_biz_ext_debug_tool", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("convert_dynamic_info_sticker_to_static_in_multiple_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("convert_pdp_to_shop_tab_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cookie_manager_lancet_opt_4030", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("cop_uk_prompt_reprompt_fallback_enable", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("copylink_share_disable_dismiss_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // LONG defaults carry the L suffix, which makes 30000L a long literal. Without the suffix
        // the literal would be an int and would not match the LONG tag. cpu_dump_time,
        // cpu_measure_time and cpu_sched_sample_interval follow the same pattern.
        configItems.put("core_scene_fps_period", new ConfigItem(SaveConfigType$ConfigType.LONG, 30000L, true, false, false));
        configItems.put("core_scene_memory_params_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("coroutine_exception_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cover_memory_usage_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("cover_memory_usage_opt_options", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("cover_size_fix_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cover_with_text_sticker_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A STRING_ARRAY entry with a null default, the same shape as
        // content_preference_item_settings in the commerce method.
        configItems.put("covid_19_ids", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("covode_config", new ConfigItem(SaveConfigType$ConfigType.INT, 2, false, false, false));
        configItems.put("cpp_trace_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // DOUBLE defaults use the d suffix, so 0.0d is a double literal. An unsuffixed 0 would be
        // an int and 0.0f a float, and neither matches the DOUBLE tag.
        configItems.put("cpu_diagnose_hit_sample", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0d, true, false, false));
        configItems.put("cpu_diagnose_hit_sample_in_power_monitor", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0d, true, false, false));
        configItems.put("cpu_dump_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("cpu_dump_max", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("cpu_dump_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 2000L, true, false, false));
        configItems.put("cpu_measure_number", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("cpu_measure_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 5000L, true, false, false));
        // FLOAT defaults are boxed explicitly with Float.valueOf, so a Float object is passed.
        // 0.3f is the float nearest to three tenths, not exactly 0.3, so it differs from the
        // double 0.3 if the two are compared after widening.
        configItems.put("cpu_ratio_value", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.3f), true, false, false));
        configItems.put("cpu_sched_sample_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("cpu_sched_sampling", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cpu_trace_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("cpu_usage_download_info_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("cpu_usage_perflock_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("cpu_usage_perflock_report_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("cpu_usage_print_log_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("create_aweme_sticker_id_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("create_draft_log_for_test", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("create_group_panel_first_frame_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("create_package_context_boost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("create_tab_cell_left_padding", new ConfigItem(SaveConfigType$ConfigType.INT, 12, true, false, false));
        configItems.put("create_tab_light_new_video_corner", new ConfigItem(SaveConfigType$ConfigType.INT, 14, true, false, false));
        configItems.put("create_tab_onboarding_video_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("create_tab_template_rect_uri_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("create_tab_theme_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("createtools_nle_editor_thread_safe", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This key sorts before the creation_ keys because an upper-case E comes before the
        // underscore in character order. HashMap string keys are case-sensitive, so a lookup must
        // use this exact capitalization.
        configItems.put("creationEPAnchor_FYP_anchorEP_body", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("creation_ai_chat_anchor_music_detail_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creation_ai_chat_anchor_visible", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creation_ai_chat_correct_input_image_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_crash_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_domain_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("creation_ai_chat_duration_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creation_ai_chat_feature_global_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_fix_tns_code", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_guide_crash_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_model_name", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("creation_ai_chat_payloads_diff", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_perf_mob_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        configItems.put("creation_ai_chat_push_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creation_ai_chat_push_in_inbox_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_router_intercept", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("creation_ai_chat_ui_perf_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_upload_input_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_chat_wait_timeout_tip_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_ai_live_photo_save_local_add_watermark", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_ai_quota_cache_refresh_interval_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 86400, true, false, false));
        configItems.put("creation_album_system_media_picker_image_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("creation_celebration_api_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_draft_pipeline_tracker_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("creation_feature_api_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_inbox_topcell_on_this_day_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_inbox_topcell_on_this_day_quit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_path_publish_network_performance_opt_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creation_path_publish_network_performance_opt_toast_freq", new ConfigItem(SaveConfigType$ConfigType.INT, 60000, true, false, false));
        configItems.put("creation_poi_search_context_quantity_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("creation_poi_search_pre_behavior_signals_reporting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_preload_asset_fetch_on_io", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_preload_disable_hot_start", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_preload_request_scatter", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_preload_shot_landing_skip_on_retake", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("creation_privacy_setting_after_post_toast", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_privacy_setting_dont_remember_last_choice", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_privacy_setting_set_as_default", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_sug_font_align", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_textimage_ai_version_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("creation_tools_on_this_day_font_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("creation_upload_single_select_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("creative_anchor_profile_url_dict", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This FLOAT default is Float.valueOf(0.0f), a boxed zero. Unlike the OBJECT entries, it
        // has a non-null numeric default.
        configItems.put("creative_compile_thin_video_height_factor", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("creative_disable_lazy_when_launch_with_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("creative_edit_hdr_v2_max_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Last entry of this method and of the whole sorted key range. A new key that sorts after
        // this one belongs below it to keep the ascending order.
        configItems.put("creative_file_standardization_clean_frequency", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    }
}
