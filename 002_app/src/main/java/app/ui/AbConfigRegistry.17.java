/*
 * Builds one static table that maps string keys to ConfigItem descriptors. Each descriptor pairs a
 * type tag with a boxed default value and three boolean flags. Two static methods fill the same
 * shared map; neither returns anything, and the table stays empty until a caller invokes them.
 * Their key sets do not overlap, so they can run in either order, and together they cover one
 * alphabetical range of keys. Readers then look entries up by key through the public configItems
 * field.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is final and holds no instance state; every member is static, so the table belongs to
 * the class itself and lasts as long as the class is loaded.
 */
public final class AbConfigRegistry {
    /**
     * Shared, mutable table filled by both register methods. It starts empty, and since it is a
     * plain HashMap, get on a key that no method has put yet returns null rather than any default.
     * Iteration follows hashing, not the alphabetical order of the put calls, so code must not
     * expect entries back in source order. The field is final, so the reference cannot be swapped,
     * but any caller can still put, replace or remove entries.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap();

    /**
     * Adds one ConfigItem per key for the first part of the range, player_settings_center_anr_opt
     * up to pns_ext_decision_engine_switch_config; the second method continues from the next key.
     * The keys here run in strictly increasing order, so none repeats and each put adds a distinct
     * entry. A put replaces any entry already under the same key, so calling this twice leaves the
     * map the same size, with fresh ConfigItem objects in place of the earlier ones.
     */
    public static void registerPlayerConfigs2() {
        // Local alias for the static field; every put below lands in the one shared map, so
        // entries added here are visible to any reader of configItems.
        Map<String, ConfigItem> map = configItems;
        // Each entry passes a type tag, then a default whose boxed class goes with that tag:
        // BOOLEAN takes Boolean.FALSE or Boolean.TRUE, while an INT default such as 0 autoboxes to
        // Integer.
        map.put("player_settings_center_anr_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("player_shadow_mode_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_skip_find_stream_info", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // OBJECT entries pass null as their default, so the descriptor for such a key holds no
        // default object, and code that uses that default must allow for null.
        map.put("player_smart_prerender", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("player_socket_dynamic_timeout_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("player_socket_dynamic_timeout_strategy_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_speed_meter_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("player_sr_dynamic_control", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_sr_ignore_resolution_limit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The two size defaults form a pair, height 1280 and width 720, so the height default is
        // the larger one; changing one value alone changes that relation.
        map.put("player_sr_max_height", new ConfigItem(SaveConfigType$ConfigType.INT, 1280, true, false, false));
        map.put("player_sr_max_width", new ConfigItem(SaveConfigType$ConfigType.INT, 720, true, false, false));
        map.put("player_sr_with_feature_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("player_super_resolution_algorithm_type", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        map.put("player_surfacetexture_keep", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_test_speed_version", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        map.put("player_tls_earlydata_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_type_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("player_unified_ab_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("player_use_codecpool", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_use_http2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only player_ entry of BOOLEAN type whose default is TRUE; every other BOOLEAN
        // player_ key passes Boolean.FALSE.
        map.put("player_use_last_url_if_403", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("player_use_media_codec_render", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_use_native_render_soft_decode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_use_v2_report_block", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_use_video_texture_renderer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("player_v3_disable_h264_reuse", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_enable_session_pool_adjust_method", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_mtk_bytevc1_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This pool pair and player_v3_pool_core_size with player_v3_pool_max_size share the same
        // defaults, 3 and 5, so in both pairs the core value stays below the max.
        map.put("player_v3_mtk_pool_core_size", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("player_v3_mtk_pool_max_size", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        map.put("player_v3_mtk_session_pool_size", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_v3_mtk_session_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_pool_core_size", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("player_v3_pool_max_size", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        map.put("player_v3_prerender_session_reuse_dash_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_v3_prerender_session_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_session_pool_size", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_v3_session_reuse_codec_type_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_session_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_session_reuse_refactor_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_single_reuse_h264_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_up_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_up_force_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_v3_up_mtk_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only negative INT default in the table is this -1; it autoboxes to an Integer like
        // any other value.
        map.put("player_vc_cold_cache_ms_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        map.put("player_vc_strategy_async_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The L suffix matters: 50L boxes to Long, matching the LONG tag, whereas a bare 50 would
        // box to Integer and no longer agree with the tag beside it. The same holds for 100L two
        // lines down.
        map.put("player_vc_strategy_async_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 50L, true, false, false));
        map.put("player_vc_strategy_delay_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_vc_strategy_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 100L, true, false, false));
        map.put("player_vc_strategy_move_scene_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("player_vc_strategy_on_prepare_play_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_vendor_frc_level", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("player_vid_dash_enable_hijack_retry", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("player_volume_balance_data", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // FLOAT defaults are boxed explicitly, here Float.valueOf(-10.0f); the f suffix keeps the
        // literal a float, since -10.0 alone is a double in Java.
        map.put("player_volume_loud_unity_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(-10.0f), true, false, false));
        // From here the first flag varies: playermanager_background_check passes false, where
        // every player_ entry above passes true, so the flags are set per key and not per prefix.
        map.put("playermanager_background_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        map.put("playlist_active_user", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("playlist_add_videos_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, false, false, false));
        map.put("playlist_bottom_banner_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("playlist_bottom_banner_standard_component_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("playlist_bottom_banner_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("playlist_data_layer_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("playlist_detail_req_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 20, false, false, false));
        map.put("playlist_entrance_use_aid", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("playlist_monitor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("playlist_name_check_expression", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        map.put("playlist_optimize_management", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("playlist_panel_increase_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("playlist_panel_more_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The DOUBLE default is boxed with Double.valueOf, giving the Double 0.8; a float literal
        // such as 0.8f would box to Float instead and no longer match the DOUBLE tag.
        map.put("playlist_panel_settings", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.8d), false, false, false));
        map.put("playlist_panel_show_toast_on_first_favorite", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Same DOUBLE boxing with default 5.0; the d suffix is optional, since a decimal literal
        // without a suffix is already a double.
        map.put("playlist_play_next_at", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(5.0d), false, false, false));
        map.put("playlist_post_page_entry_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("playlist_publish_path_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("playlist_req_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 8, false, false, false));
        map.put("playlist_reverse_order", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("playtime_ml", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("plugin_cache_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("plus_button_add_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("plus_button_prop_pin", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // pns_ entries, OBJECT ones included, take both settings of the first flag, so a
        // neighbour's flags say nothing about those of a new key.
        map.put("pns_apm_event_block_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_auto_dfid_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_boot_config_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_boston_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_bpea_pipeline", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_bpea_sandbox_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("pns_cell_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_cross_page_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_cross_stack_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_data_transfer_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_de_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_dfid_transmit_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_display_number_of_friends", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pns_display_number_of_friends_account", new ConfigItem(SaveConfigType$ConfigType.INT, 2, false, false, false));
        map.put("pns_download_zone_switcher", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_enable_3rdSDK_source_traffic_tag", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_enable_tools_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pns_ext_decision_engine_configuration_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Last key of this method; the next key in order, pns_ext_engine_const_pool_android, is
        // the first one registerPnsAndPoiConfigs puts, so the split between the two methods falls
        // inside the pns_ prefix.
        map.put("pns_ext_decision_engine_switch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Adds the second part of the range, from pns_ext_engine_const_pool_android through
     * poi_create_activity_add_location_banner, to the same map. It shares no keys with
     * registerPlayerConfigs2, so calling both in either order yields the union of their entries.
     * Repeated calls replace entries with new objects without growing the map.
     */
    public static void registerPnsAndPoiConfigs() {
        // Same alias as in the first method; both methods write into the single static table, not
        // into a map of their own.
        Map<String, ConfigItem> map = configItems;
        map.put("pns_ext_engine_const_pool_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // STRING_ARRAY entries also pass null as their default, so neither of the two such keys
        // here carries an array by default.
        map.put("pns_gpcp_domains", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        map.put("pns_hybrid_dynamic_dsl_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_hybrid_monitor_sample", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_hybrid_performance_sample", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_hybrid_revamp_dynamic", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The v2 key is a separate entry with its own default: pns_image_zone_switcher defaults to
        // TRUE while pns_image_zone_switcher_v2 defaults to FALSE, so each is looked up and read
        // on its own.
        map.put("pns_image_zone_switcher", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("pns_image_zone_switcher_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_inner_domains", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        map.put("pns_interceptor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_isolated_web_pages_domain", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_js_injection_blacklist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_jsb_block_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_jsb_dfid_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pns_jsb_iframe_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_jsi_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_kvai_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pns_kvai_throttler_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_methodID_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_methodID_transmit_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_network_enable_retry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_network_retry_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_network_type_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_npe_actions", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_offline_resource_compliance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_onelink_migrate_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_openthirdweb", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_permission_pop_up_service_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_pii_discover_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_piz_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_pl_net_monitor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pns_protection_data_layer_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // STRING defaults differ: this entry passes an empty string, while
        // pns_pumbaa_perf_expr_tag two lines down passes null under the same STRING tag, so code
        // reading STRING defaults has to allow for null too.
        map.put("pns_pumbaa_bloom_pool_android", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        map.put("pns_pumbaa_decision_custom_sample_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pns_pumbaa_perf_expr_tag", new ConfigItem(SaveConfigType$ConfigType.STRING, null, true, false, false));
        map.put("pns_pumbaa_perf_sla", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_pumbaa_performance_track", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_raw_webview_shutdown", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_raw_webview_track", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_remove_cep_engine_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_router_schema_modifier", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_rtc_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("pns_sandbox_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pns_sandbox_protect_enhance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_sandbox_sampling_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pns_scoped_device_id_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_scoped_user_id_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_slardar_route_opt_enable_boot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_slardar_route_opt_enable_ttnet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("pns_socket_aspect_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("pns_socket_sampling_rate", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        map.put("pns_spark_third_hook", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_sparkpure_shutdown", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_third_bypass_path", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The only entry in either method whose second flag is true; every other entry passes
        // false there, and the third flag is false in every entry of the table.
        map.put("pns_third_party_network_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        map.put("pns_ttp_host_net_zone_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("pns_ui_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("pns_web_dfid_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_web_url_modifier", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_webrouter_offline_hit", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("pns_webview_hook_net_zone_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The default is this literal string as written; its percent-escapes are part of the
        // literal text, and nothing in this code decodes or checks them.
        map.put("pns_wtv_share_feedback_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview_popup/?channel=ecosystem_content_templates&bundle=pages%2Fdislike_panel%2Ftemplate.js&use_spark=1&enable_prefetch=1&show_mask=1&transition_animation=bottom&show_loading=0&legacy_auto_popup=1&self_adaptive_height=1", false, false, false));
        map.put("pns_zone_settings_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("poi_abtest_visit_signal_full", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_activity_freq_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("poi_add_location_distance_ui_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_add_location_optimization_coarse", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_add_location_optimization_ip", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_add_location_optimization_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_add_location_show_distance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_add_post_entry_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("poi_anchor_header_first_screen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_anchor_icon_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Another LONG default, 1000L, boxed to Long; compare poi_campaign_highlight_threshold
        // below, an INT whose default 2000 boxes to Integer.
        map.put("poi_anchor_invisible_check_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 1000L, true, false, false));
        map.put("poi_anchor_invisible_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_anchor_log_trace", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_anchor_rating_star_style", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        // poi_ entries also set the first flag per key, false here against true on the entries
        // around it, so the prefix does not decide it.
        map.put("poi_anchor_two_line_state_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("poi_autofill_allow_domains", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("poi_autofill_precise", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("poi_block_poi_id_with_anchor_or_tag_data", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_bottom_bar_new_ui", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_btm_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("poi_campaign_disable_highlight", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("poi_campaign_highlight_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 2000, true, false, false));
        // Three adjacent BOOLEAN keys default to TRUE with the first flag false, while many
        // BOOLEAN entries in the table default to FALSE.
        map.put("poi_card_aggressive_style_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("poi_card_lynx_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("poi_card_view_enable_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("poi_claim_country_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("poi_claim_enable_category_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("poi_claim_work_flow_version", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("poi_comment_anchor_touch_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("poi_comment_review_load_more_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_common_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("poi_common_write_review_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("poi_compliance_false_reason", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        map.put("poi_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("poi_core", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("poi_core_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Last key put; the alphabetical order of the put calls exists only in the source, since
        // the HashMap keeps neither insertion nor sorted order.
        map.put("poi_create_activity_add_location_banner", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
