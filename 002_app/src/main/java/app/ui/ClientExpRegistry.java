/*
 * Snapshots a fixed set of client experiments into one shared map, keyed by experiment name, when
 * the class initializes. Each key is spelled the same as the ClientExpManager method that supplies
 * its value. Adding an experiment therefore means one more put, with a matching key and method.
 * Values are read once, at class initialization, and are not refreshed afterwards.
 */
package app.ui;

import com.bytedance.ies.abmock.ClientExpManager;

import java.util.HashMap;
import java.util.Map;

public final class ClientExpRegistry {
    /**
     * final fixes only the reference: callers can still put or remove entries. Values are stored
     * as Object, so a reader must cast to the type the matching ClientExpManager method returns.
     */
    public static final Map<String, Object> flags = new HashMap<>();

    static {
        // The static block runs on first use of the class, so every experiment is read at that
        // same moment. A throw from any ClientExpManager call fails class initialization, and no
        // entries become visible. Every lookup passes false as its single argument.
        flags.put("akamai_tnc_config_update_exp", ClientExpManager.akamai_tnc_config_update_exp(false));
        flags.put("android_first_video_carry_data", ClientExpManager.android_first_video_carry_data(false));
        flags.put("decompress_so_strategy_client", ClientExpManager.decompress_so_strategy_client(false));
        flags.put("device_register_domain_opt_new", ClientExpManager.device_register_domain_opt_new(false));
        flags.put("disable_dex2oat_memory_detail", ClientExpManager.disable_dex2oat_memory_detail(false));
        flags.put("feed_platform_local_offline", ClientExpManager.feed_platform_local_offline(false));
        flags.put("fix_active_user_experiment", ClientExpManager.fix_active_user_experiment(false));
        flags.put("flow_opt_key", ClientExpManager.flow_opt_key(false));
        flags.put("hybrid_performance_optimize", ClientExpManager.hybrid_performance_optimize(false));
        flags.put("inference_engine_opt", ClientExpManager.inference_engine_opt(false));
        // Entries are kept in ascending key order for readability only. HashMap does not keep
        // insertion or key order, so iteration order differs.
        flags.put("is_new_user_see_first", ClientExpManager.is_new_user_see_first(false));
        flags.put("launch_opt_swipeup", ClientExpManager.launch_opt_swipeup(false));
        flags.put("live_cold_boot_setting_solidify_opt", ClientExpManager.live_cold_boot_setting_solidify_opt(false));
        flags.put("miniapp_plugin_install_strategy", ClientExpManager.miniapp_plugin_install_strategy(false));
        // The new_user_ keys form one contiguous run in the sorted order. Keep new entries in
        // sorted position so that lookups by eye stay easy.
        flags.put("new_user_aggregated_6_optimization", ClientExpManager.new_user_aggregated_6_optimization(false));
        // non_ttp precedes ttp here because 'n' sorts before 't'.
        flags.put("new_user_config_for_experience_team_2025_q3_non_ttp", ClientExpManager.new_user_config_for_experience_team_2025_q3_non_ttp(false));
        flags.put("new_user_config_for_experience_team_2025_q3_ttp", ClientExpManager.new_user_config_for_experience_team_2025_q3_ttp(false));
        flags.put("new_user_live_gecko_fe_optimize", ClientExpManager.new_user_live_gecko_fe_optimize(false));
        flags.put("new_user_login_experience_v2_opt", ClientExpManager.new_user_login_experience_v2_opt(false));
        flags.put("new_user_m2_feed_total_opt", ClientExpManager.new_user_m2_feed_total_opt(false));
        flags.put("new_user_nonuj_feed_preload_opt", ClientExpManager.new_user_nonuj_feed_preload_opt(false));
        flags.put("new_user_nonuj_feed_request_advance", ClientExpManager.new_user_nonuj_feed_request_advance(false));
        flags.put("new_user_perf_5_1_live_mix_v2", ClientExpManager.new_user_perf_5_1_live_mix_v2(false));
        // request_delay sorts ahead of requests_ because the underscore, 0x5F, is lower than 's',
        // 0x73.
        flags.put("new_user_request_delay_reinstall_2", ClientExpManager.new_user_request_delay_reinstall_2(false));
        flags.put("new_user_requests_optimization", ClientExpManager.new_user_requests_optimization(false));
        flags.put("new_user_swipe_ui_downgrade_opt", ClientExpManager.new_user_swipe_ui_downgrade_opt(false));
        // The 2025q4 entry sorts ahead of delay_init because digits precede letters in character
        // order.
        flags.put("new_user_vod_opt_2025q4_harden_exp", ClientExpManager.new_user_vod_opt_2025q4_harden_exp(false));
        flags.put("new_user_vod_opt_delay_init_exp", ClientExpManager.new_user_vod_opt_delay_init_exp(false));
        flags.put("new_user_vod_opt_disable_volume_adjust", ClientExpManager.new_user_vod_opt_disable_volume_adjust(false));
        flags.put("new_user_vod_opt_harden_exp", ClientExpManager.new_user_vod_opt_harden_exp(false));
        flags.put("new_user_vod_opt_harden_exp_v2", ClientExpManager.new_user_vod_opt_harden_exp_v2(false));
        flags.put("no_feed_cache_feed_loading_exp_android", ClientExpManager.no_feed_cache_feed_loading_exp_android(false));
        // nu_ entries come before the nuj_ block for the same reason: an underscore sorts below
        // 'j'.
        flags.put("nu_default_fallback_row", ClientExpManager.nu_default_fallback_row(false));
        flags.put("nu_default_fallback_useu", ClientExpManager.nu_default_fallback_useu(false));
        flags.put("nu_first_launch_realtime_seq_cache_v2", ClientExpManager.nu_first_launch_realtime_seq_cache_v2(false));
        flags.put("nuj_auto_login_timing_opt_exp", ClientExpManager.nuj_auto_login_timing_opt_exp(false));
        flags.put("nuj_cold_boot_link_saf", ClientExpManager.nuj_cold_boot_link_saf(false));
        // No key here repeats. A repeated key would silently replace the earlier value, since
        // HashMap.put overwrites.
        flags.put("nuj_equality_dryrun", ClientExpManager.nuj_equality_dryrun(false));
        flags.put("nuj_fragment_container_exp_v6", ClientExpManager.nuj_fragment_container_exp_v6(false));
        flags.put("nuj_report_page_start", ClientExpManager.nuj_report_page_start(false));
        flags.put("nuj_revamp_br_eu", ClientExpManager.nuj_revamp_br_eu(false));
        flags.put("nuj_revamp_us_eu_v2", ClientExpManager.nuj_revamp_us_eu_v2(false));
        flags.put("nuj_saf_exp_v4", ClientExpManager.nuj_saf_exp_v4(false));
        flags.put("nuj_search_single_activity", ClientExpManager.nuj_search_single_activity(false));
        flags.put("nxet_android_nuj_client", ClientExpManager.nxet_android_nuj_client(false));
        flags.put("old_user_login_experience_opt", ClientExpManager.old_user_login_experience_opt(false));
        flags.put("onboarding_feed_non_personalization_global_v3", ClientExpManager.onboarding_feed_non_personalization_global_v3(false));
        flags.put("pad_nuj_revamp", ClientExpManager.pad_nuj_revamp(false));
        flags.put("player_new_user_opt_exp", ClientExpManager.player_new_user_opt_exp(false));
        flags.put("pns_geoblocking_new_module", ClientExpManager.pns_geoblocking_new_module(false));
        flags.put("preload_uninstall_opt", ClientExpManager.preload_uninstall_opt(false));
        flags.put("push_auth_pre_position_config_version_v2", ClientExpManager.push_auth_pre_position_config_version_v2(false));
        flags.put("qr_code_login", ClientExpManager.qr_code_login(false));
        flags.put("report_nuj_perf_v2", ClientExpManager.report_nuj_perf_v2(false));
        flags.put("resso_anchor_uninstalled_vid", ClientExpManager.resso_anchor_uninstalled_vid(false));
        flags.put("slogan_delay_precisely", ClientExpManager.slogan_delay_precisely(false));
        // The five test_ab_ entries are read and stored like every other key; nothing here treats
        // them differently.
        flags.put("test_ab_a_client_ab", ClientExpManager.test_ab_a_client_ab(false));
        flags.put("test_ab_b_client_ab", ClientExpManager.test_ab_b_client_ab(false));
        flags.put("test_ab_c_client_ab", ClientExpManager.test_ab_c_client_ab(false));
        flags.put("test_ab_d_client_ab", ClientExpManager.test_ab_d_client_ab(false));
        flags.put("test_ab_e_client_ab", ClientExpManager.test_ab_e_client_ab(false));
        flags.put("ttk_libra_request_type", ClientExpManager.ttk_libra_request_type(false));
        // The final entry ends the snapshot. Anything added after the static block must be put
        // into the map by other code.
        flags.put("weak_net_country_traffic_opt", ClientExpManager.weak_net_country_traffic_opt(false));
    }
}
