/*
 * Builds one process-wide lookup from flag name to ConfigItem. Each item pairs a
 * SaveConfigType$ConfigType tag with a value of that kind (a boxed number, a Boolean, a String, or
 * null) and three boolean arguments. Two static methods each put 100 literal entries into the same
 * configItems map and return nothing, so callers run them and then read the map directly. The
 * names are written in ascending order, and every name in the first method sorts before every name
 * in the second. The two sets therefore never collide, and running both, in either order, leaves
 * 200 entries.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers A/B test configuration items, keyed by name, into a shared map.
public final class AbConfigRegistry {

    /**
     * Both registration methods write into this one HashMap, and nothing here clears it. final
     * pins only the reference: the map is public and mutable, so any caller can still put or
     * remove entries, and a later put under a name used here replaces that ConfigItem. HashMap
     * keeps no insertion or key order, so the alphabetical listing below does not carry over to
     * iteration. Starting at the default capacity of 16, filling all 200 entries resizes the table
     * five times, at sizes 12, 24, 48, 96 and 192, ending at capacity 512.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds 100 entries whose names run from integrated_card_enable_copy_and_share_offline to
     * jato_class_visibleinitialized_p. Each line builds a new ConfigItem and puts it under its
     * name. A second call therefore swaps every one of these values for a fresh object built from
     * the same arguments rather than adding duplicates, and the map size stays the same. It never
     * touches names from the other method. All but 18 of these entries pass true as the first
     * boolean argument.
     */
    public static void registerIntegratedAndIsFlags() {
        // The first two entries differ only in their offline/online suffix and take identical
        // arguments. The INT, 0, true, false, false argument list seen here recurs throughout the
        // file.
        configItems.put("integrated_card_enable_copy_and_share_offline", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("integrated_card_enable_copy_and_share_online", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A non-zero INT value, 2, with the first boolean false. Values are stored exactly as
        // written and nothing in this class checks ranges, so any int literal is accepted.
        configItems.put("integrated_card_enable_landing_page", new ConfigItem(SaveConfigType$ConfigType.INT, 2, false, false, false));
        // A STRING entry whose value is a fixed literal rather than null. Editing the literal here
        // changes what every reader of this item sees, unless other code later puts a new item
        // under the same name.
        configItems.put("intelligent_model_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://cdn.example/obj/eden-va2/1ubzeh7nuhfps/smart_speed_test.zip", true, false, false));
        // First of the four entries in this file whose third boolean is true; the others are
        // interest_nav_title_rotation_fix, interest_single_line and
        // interest_single_line_two_column. Every entry in the second method passes false there.
        // Every OBJECT entry in the file, this one included, passes null as its value, so no
        // structured value is built at registration.
        configItems.put("intelligent_push_guide_popup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("intent_action_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("intent_scheme_intercept_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("interact_area_expand", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("interact_component_size_mob_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("interact_right_area_component_fix_null_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("interact_sticker_auto_refresh_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT with value 300 and the first boolean false. The number is passed through untouched,
        // so changing it needs no other edit in this class.
        configItems.put("interactive_ads_hint_preshow_time_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 300, false, false, false));
        configItems.put("interceptor_duration_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // One of only four entries in this method whose second boolean is true; the others are
        // is_open_jsb_lazyload, is_open_smart_client_boot_optimize and jarvis_anr. The second
        // method sets that argument on 27 of its entries.
        configItems.put("interceptor_opt_switches", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // HashMap lookups match the exact key string, case included. Readers must use this name
        // character for character as written here.
        configItems.put("interction_share_button_whatsapp_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN entries pass the shared constants Boolean.TRUE or Boolean.FALSE, so registration
        // allocates no new Boolean objects. This one also sets the third boolean.
        configItems.put("interest_nav_title_rotation_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, true));
        configItems.put("interest_reselection_card_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An INT entry with the third boolean set. The next line holds a BOOLEAN entry whose name
        // extends this one. They are distinct keys, so neither overrides the other even though
        // their names share a prefix.
        configItems.put("interest_single_line", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("interest_single_line_two_column", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, true));
        configItems.put("intermediate_lynx_init_optm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("internal_horizontal_effects_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("internal_share_retrieve_recent_send_to", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("internal_share_scroll_mode_config", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("intervention_query_insert", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("invite_and_share_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("iorap_enable_prefetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ios_beta_testing_enable", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("is_ab_exposure_vid_check_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_advanced_mobile_effects_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_ai_prop_et_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_ame_editor_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_async_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_bb_easter_egg_campaign_holdout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_break_resume_check_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_bulletin_board_creator", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_bulletin_board_creator_with_dm_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_bulletin_channel_active", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_bulletin_channel_created", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_clear_video_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_create_tab_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // STRING_ARRAY appears twice in the file, here and for keva_blacklist. Both pass null
        // rather than an array, so no array is allocated at registration.
        configItems.put("is_cutout_android", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("is_data_request_open_panel_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_data_support_ecom_cut_price_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_data_support_multi_scene", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_downgrade_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_downgrade_splite_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1024, true, false, false));
        configItems.put("is_download_micro_app", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("is_effect_draft_detail_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_effect_profile_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_effect_safemode_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Unlike every other INT entry, which passes an int literal, this one hands null to
        // ConfigItem as its value. Anything reading this item's value must allow for null here.
        configItems.put("is_enable_splash_first_show_retrieval", new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        configItems.put("is_enhance_brand", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_europe_country", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_fast_mobile_effect_feature_enable_check_on", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_fix_cold_boot_request", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_force_https", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
    configItems.put("is_force_request_validation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_hit_activity_highlight_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_hit_inbox_highlight_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_hot_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_inner_flow_load_more_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_intermediate_page_using_skeleton", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_live_in_app_push_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_local_video_play_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_low_memory_machine_for_tools", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_m2_account_active", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_m2_lite_account_active", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_mobile_effect_creation_safety_threshold_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_multilingual_in_content_language", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_nearby_old_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_new_autocut_recommend_path", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_ob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_open_jsb_lazyload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("is_open_smart_client_boot_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("is_open_spark_third_party_webview_jsb_lazyload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_opt_lego_bootfinish", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("is_pad_icon_layout_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_preload_local_cache_path_video_play_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_preload_process_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_preload_when_play_first_video", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_record_last_network_speed_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_release_window_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_replace_aweme_manager_with_lrucache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_share_head_assem_opt_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_show_gif_button", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("is_show_swipe_guide_for_inner_flow", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_support_cc_upgrade_109_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_support_invite_friends", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("is_third_party_highlight_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("is_translate_selected_surfaceview_when_switch_tab_tt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_ttplayer_async_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_under_18", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_video_cache_auto_adust_preload_max", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_webview_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("isolated_web_pages", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("jank_opt_on_combine_request_callback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("japan_location_map_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Last of the four entries in this method with the second boolean true; its INT value is
        // 1.
        configItems.put("jarvis_anr", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false));
        configItems.put("jato_class_visibleinitialized_max", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Final name of the first method. It sorts before jato_gpu_cache_opt_delay_exp, the first
        // name in the second method, which is what keeps the two key sets apart. Placing any new
        // name in the method matching its alphabetical position preserves that split.
        configItems.put("jato_class_visibleinitialized_p", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Adds the other 100 entries, from jato_gpu_cache_opt_delay_exp through
     * key_string_builder_optimize, to the same map. It neither reads nor depends on the first
     * method's entries. The two can therefore run in either order, and either can run alone: on an
     * empty map, running only this one leaves 100 entries. Here the second boolean is true on 27
     * entries, and the third boolean is false on all of them. A repeat call replaces each entry
     * with a new ConfigItem built from the same arguments.
     */
    public static void registerJatoAndKevaFlags() {
        configItems.put("jato_gpu_cache_opt_delay_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jato_gpu_cache_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jato_input_anr_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("jato_interpreter_bridge_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        configItems.put("jato_jit_block_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("jato_los_honor_android_16_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("jato_los_opt_v3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("jato_los_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("jato_poison_dead_object", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jato_reduce_logcat_level", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jato_reduce_logcat_output", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jato_search_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("jato_thread_attr_fix_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jato_view_obs_opt_flags", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("jato_view_obs_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // First of the two DOUBLE entries. Double.valueOf with the d-suffixed literal yields a
        // Double that matches the DOUBLE tag, whereas a plain int literal 0 in this position would
        // box to Integer.
        configItems.put("jato_young_full_gc", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.0d), true, false, false));
        configItems.put("jato_young_gc_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("java_extinguisher_op", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("java_object_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // 3680 is the largest INT value in the file. It is stored as given, and nothing in this
        // class interprets it.
        configItems.put("java_threadpriority", new ConfigItem(SaveConfigType$ConfigType.INT, 3680, true, false, false));
        // The only LONG entry. The L suffix makes -1 a long, so it boxes to Long and matches the
        // tag; a bare -1 would box to Integer.
        configItems.put("jit_block_time", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("jit_code_cache_shrink", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("jit_compile_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("jit_compile_sp_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("jit_huge_method_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jit_large_method_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("jit_profile_save_backup_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("jit_profilesaver_opt_boot_finish", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("jit_profilesaver_opt_launch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("jit_smallpattern_opt_key_p", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // INT 100 with the first two booleans true. keva_thread_priority_value_ab further down
        // takes the same 100, true, true, false arguments.
        configItems.put("jit_trimmaps_skip_cnt", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false));
        configItems.put("jitcodecache_keepalive_opt_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("jna_aab_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("job_info_scheduler_lancet", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
        configItems.put("js2_xss_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A STRING entry given the empty string, whereas the OBJECT and STRING_ARRAY entries use
        // null. Code reading this item gets a String object, not null.
        configItems.put("js_actlog_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("js_inject_manager_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("jsb_auth_config_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("jsb_cancelcallback", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsb_commerce_router_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("jsb_delete_code_controller", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("jsb_detail_fake_list_leak_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("jsb_no_url_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsb_non_idl_interceptor_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsb_offline_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsb_result_to_string_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("jsb_sdk_error_block_jsb_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsb_secure_auth_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsb_spark_init_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("jsbridge2_init_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("jsinject_iframe_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("jsinjection_inline_nonce_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("json_format_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
        configItems.put("json_long_to_string_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // json_main_cost is 5, and json_sub_cost a few lines down is 50. Both are INT literals
        // stored as given, with no link between them in this class.
        configItems.put("json_main_cost", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("json_monitor_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("json_object_read_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("json_sub_cost", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        // A STRING entry whose value is one long literal kept on a single line. It is passed
        // exactly as written, with no assembly or escaping at registration, so the characters here
        // are precisely what gets stored.
        configItems.put("jump_coin_exchange_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "app://webview?url=https%3A%2F%2Finapp.example%2Ffalcon%2Fincentive_campaign%2Fwithdraw.html%3Fcampaign_name%3Des%26lng%3Des%26hide_nav_bar%3D1%26should_full_screen%3D1%26__status_bar%3Dtrue%26enter_from%3Dlive_gift%26disable_ttnet_proxy%3D0%26use_mutable_context%3D1%26_pia_%3D1", false, false, false));
        configItems.put("jump_cookie", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("jump_sdk_should_correct_click_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("jump_sdk_should_optimize_click_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("jump_top_search_from_hashtag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("kairos_service_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("kairos_service_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("kakao_sync_image_urls", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("keep_cookies", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("keep_the_screen_awake", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("keva_and_ab_preload_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("keva_bak_sp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The second STRING_ARRAY entry. Like is_cutout_android, it passes null and leaves the
        // first boolean false.
        configItems.put("keva_blacklist", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("keva_cache_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("keva_load_opt_enable_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("keva_mapping_file_fallocate_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("keva_migrate_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("keva_multi_process_io_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("keva_reentrant_lock_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("keva_single_process_io_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("keva_thread_priority_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("keva_thread_priority_value_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false));
        configItems.put("key_async_operator_view_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_bad_parcel_fix_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_bad_parcel_fix_opt_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_binder_cache_1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("key_bitmap_crash_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_bundle_too_large_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_cache_mp4_opt_2540", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("key_enable_add_fragment_check", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("key_fresco_drawee_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("key_get_player_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_gson_get_adapter_1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("key_idle_loadso", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("key_jato_hwui_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("key_jit_debug_info_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // The other DOUBLE entry and the only non-zero one, 0.5. It is boxed through
        // Double.valueOf like jato_young_full_gc, and it also sets the first two booleans.
        configItems.put("key_lifeguard_report_rate", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.5d), true, true, false));
        configItems.put("key_lifeguard_show_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        // The only INT entry in this method with the first boolean false; all three of its
        // booleans are false.
        configItems.put("key_moments_skip_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("key_offline_admission", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("key_service_start_foreground_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Last put of the second method. Afterwards the map holds these 100 entries plus whatever
        // the first method or other code added.
        configItems.put("key_string_builder_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
