/*
 * Builds a shared lookup table from config key strings to ConfigItem descriptors, each holding a
 * value type, a default value and three boolean flags whose meaning is defined inside ConfigItem.
 * Two public static methods fill the table with separate groups of entries: one adds keys that all
 * begin with "feed_", the other adds keys that begin with "aigc", "aikit", "ailive", "aime",
 * "aimoji", "aiself" or "album". Neither group shares a key with the other, so the two methods can
 * be called in either order and each one's entries survive the other call. Nothing in the class
 * calls them, so the table stays empty until a caller runs them. Every entry is written with put,
 * so calling a method twice replaces each of its entries with a fresh ConfigItem and leaves the
 * map size unchanged. Defaults are boxed to match the type tag: Boolean for BOOLEAN, Integer for
 * INT, Long for LONG (0L, 5000L), String for STRING, and null for OBJECT and STRING_ARRAY entries.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * AB配置注册表
 */

public final class AbConfigRegistry {

    /**
     * Starts empty when the class loads and is filled only by the two register methods. For
     * example, get("feed_cache_expire_time") returns null before registerFeedConfigs runs, and
     * afterwards returns an item tagged INT with default -1. Lookups of an unregistered key also
     * return null, so callers must handle a missing entry. Keys are plain snake_case strings and
     * must match exactly, because HashMap compares them with equals.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // ---- Feed 相关配置 ----
    public static void registerFeedConfigs() {
        // feed_animation_leak_fix
        configItems.put("feed_animation_leak_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_animation_simplification
        configItems.put("feed_animation_simplification", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_anr_opt_2rd
        configItems.put("feed_anr_opt_2rd", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_anr_opt_3
        configItems.put("feed_anr_opt_3", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_api_performance_opt
        configItems.put("feed_api_performance_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_api_priority_opt
        configItems.put("feed_api_priority_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_assem_delay_bind
        configItems.put("feed_assem_delay_bind", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_assem_performance_opt
        configItems.put("feed_assem_performance_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_auto_refresh_frequency
        configItems.put("feed_auto_refresh_frequency", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_auto_test_event_name_list
        configItems.put("feed_auto_test_event_name_list", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        
        // feed_aweme_container_refactor
        configItems.put("feed_aweme_container_refactor", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_banner_inactive_opt
        configItems.put("feed_banner_inactive_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, false, false, false));
        
        // feed_banner_lemon8_freq
        configItems.put("feed_banner_lemon8_freq", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // feed_banner_priority_settings
        configItems.put("feed_banner_priority_settings", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // feed_banner_use_deeplink
        configItems.put("feed_banner_use_deeplink", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // feed_bar_ec_pass_through_config
        configItems.put("feed_bar_ec_pass_through_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_bar_ec_promotion_text_priority
        configItems.put("feed_bar_ec_promotion_text_priority", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_basic_frequency_exp
        configItems.put("feed_basic_frequency_exp", new ConfigItem(
                SaveConfigType$ConfigType.INT, 1, true, false, false));
        
        // feed_bind_block_milo_config
        configItems.put("feed_bind_block_milo_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_binder_memory_info_exp
        configItems.put("feed_binder_memory_info_exp", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_bookmode_refreshdelay_time
        configItems.put("feed_bookmode_refreshdelay_time", new ConfigItem(
                SaveConfigType$ConfigType.INT, 300, false, false, false));
        
        // feed_bottom_banner_ad_fee_deduction_remove_bg_fix
        configItems.put("feed_bottom_banner_ad_fee_deduction_remove_bg_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_bottom_banner_compact_adjust_banner_bg_enable
        configItems.put("feed_bottom_banner_compact_adjust_banner_bg_enable", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // feed_bottom_banner_compact_adjust_banner_bg_point_x
        configItems.put("feed_bottom_banner_compact_adjust_banner_bg_point_x", new ConfigItem(
                SaveConfigType$ConfigType.INT, 85, true, false, false));
        
        // feed_bottom_banner_compact_enable
        configItems.put("feed_bottom_banner_compact_enable", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_bottom_banner_compact_spacing_width
        configItems.put("feed_bottom_banner_compact_spacing_width", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_bottom_banner_early_fcp_winner
        configItems.put("feed_bottom_banner_early_fcp_winner", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_bottom_banner_ec_ld_verify_min_font_size_fix
        configItems.put("feed_bottom_banner_ec_ld_verify_min_font_size_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_bottom_banner_playlist_title_layout_fix
        configItems.put("feed_bottom_banner_playlist_title_layout_fix", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        
        // feed_bottom_bar_reverse_show_experiment
        configItems.put("feed_bottom_bar_reverse_show_experiment", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_bottom_button_inactive_experiment
        configItems.put("feed_bottom_button_inactive_experiment", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_bottom_button_not_reverse_settings
        configItems.put("feed_bottom_button_not_reverse_settings", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // feed_bottom_button_priority_settings
        configItems.put("feed_bottom_button_priority_settings", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // feed_bottom_button_reverse
        configItems.put("feed_bottom_button_reverse", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_bottom_gradual_optimize
        configItems.put("feed_bottom_gradual_optimize", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_bottom_guide_offset_sync_enabled
        configItems.put("feed_bottom_guide_offset_sync_enabled", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // feed_bottom_tag_color_unification
        configItems.put("feed_bottom_tag_color_unification", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_bottom_tag_style_config
        configItems.put("feed_bottom_tag_style_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_buffer_queue_static_count_opt
        configItems.put("feed_buffer_queue_static_count_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, true, false));
        
        // feed_cache_expire_time
        configItems.put("feed_cache_expire_time", new ConfigItem(
                SaveConfigType$ConfigType.INT, -1, true, false, false));
        
        // feed_cache_expire_time_cdid
        configItems.put("feed_cache_expire_time_cdid", new ConfigItem(
                SaveConfigType$ConfigType.INT, -1, true, false, true));
        
        // feed_cache_filter_opt
        configItems.put("feed_cache_filter_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cache_get_order
        configItems.put("feed_cache_get_order", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cache_pool_size
        configItems.put("feed_cache_pool_size", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cache_pool_supply
        configItems.put("feed_cache_pool_supply", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cache_preload_opt
        configItems.put("feed_cache_preload_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cache_request_count
        configItems.put("feed_cache_request_count", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cache_subtitle_offline_preload
        configItems.put("feed_cache_subtitle_offline_preload", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_cache_video_opt
        configItems.put("feed_cache_video_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_card_insert_card_type_freq_fix_exp
        configItems.put("feed_card_insert_card_type_freq_fix_exp", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        
        // feed_card_insert_opt_exp
        configItems.put("feed_card_insert_opt_exp", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // feed_cell_downgrade_component_exp
        configItems.put("feed_cell_downgrade_component_exp", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        
        // feed_cell_gradual_bottom_exp
        configItems.put("feed_cell_gradual_bottom_exp", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cell_gradual_fix_exp
        configItems.put("feed_cell_gradual_fix_exp", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_cell_state_experiment
        configItems.put("feed_cell_state_experiment", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cell_vscope_tree_opt
        configItems.put("feed_cell_vscope_tree_opt", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_check_child_view_visibility_enable
        configItems.put("feed_check_child_view_visibility_enable", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // feed_clear_mode_downgrade_opt
        configItems.put("feed_clear_mode_downgrade_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, true, false));
        
        // feed_cold_boot_dual_ball_opt_exp
        configItems.put("feed_cold_boot_dual_ball_opt_exp", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        
        // feed_cold_boot_network_scatter
        configItems.put("feed_cold_boot_network_scatter", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_cold_boot_opt_exp
        configItems.put("feed_cold_boot_opt_exp", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cold_start_enable_prerender
        configItems.put("feed_cold_start_enable_prerender", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cold_start_pre_decode_not_render
        configItems.put("feed_cold_start_pre_decode_not_render", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cold_start_precreate_prerender_session
        configItems.put("feed_cold_start_precreate_prerender_session", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_cold_start_prerender_range_enable
        configItems.put("feed_cold_start_prerender_range_enable", new ConfigItem(
                SaveConfigType$ConfigType.INT, 1, true, false, false));
        
        // feed_collect_num_recovery_exp
        configItems.put("feed_collect_num_recovery_exp", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_collect_tab_order_setting
        configItems.put("feed_collect_tab_order_setting", new ConfigItem(
                SaveConfigType$ConfigType.STRING, "video,collection,music,prop,product,places,favourite_playlist,movies,books,comment,add_yours,challenge,series", true, false, false));
        
        // feed_common_banner_reset_target_provider_enable
        configItems.put("feed_common_banner_reset_target_provider_enable", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // feed_component_background_exp
        configItems.put("feed_component_background_exp", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_component_background_exp_v2
        configItems.put("feed_component_background_exp_v2", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_component_bind_delay
        configItems.put("feed_component_bind_delay", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_component_bind_delay_idle_time
        configItems.put("feed_component_bind_delay_idle_time", new ConfigItem(
                SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        
        // feed_component_complexity_opt
        configItems.put("feed_component_complexity_opt", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_component_corner_radius_style
        configItems.put("feed_component_corner_radius_style", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_component_destroy_deprecated
        configItems.put("feed_component_destroy_deprecated", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_component_enable_multiple_signal
        configItems.put("feed_component_enable_multiple_signal", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        
        // feed_component_event_black_list
        configItems.put("feed_component_event_black_list", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // feed_component_layout_optimize_caption_font
        configItems.put("feed_component_layout_optimize_caption_font", new ConfigItem(
                SaveConfigType$ConfigType.STRING, "tux://font?token=P2_SEMIBOLD&from=feed_fcp_standard_template", true, false, false));
        
        // feed_component_layout_optimize_cla_caption
        configItems.put("feed_component_layout_optimize_cla_caption", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_component_font
        configItems.put("feed_component_layout_optimize_component_font", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_desc_color
        configItems.put("feed_component_layout_optimize_desc_color", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_desc_font
        configItems.put("feed_component_layout_optimize_desc_font", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_desc_line_number
        configItems.put("feed_component_layout_optimize_desc_line_number", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_music_info
        configItems.put("feed_component_layout_optimize_music_info", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_scm_label
        configItems.put("feed_component_layout_optimize_scm_label", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_layout_optimize_scm_label_font
        configItems.put("feed_component_layout_optimize_scm_label_font", new ConfigItem(
                SaveConfigType$ConfigType.STRING, "tux://font?token=SMALL_TEXT_1_SEMIBOLD&from=feed_fcp_standard_template", true, false, false));
        
        // feed_component_layout_optimize_scm_label_icon_size
        configItems.put("feed_component_layout_optimize_scm_label_icon_size", new ConfigItem(
                SaveConfigType$ConfigType.INT, 12, true, false, false));
        
        // feed_component_layout_optimize_tag_avatar_size
        configItems.put("feed_component_layout_optimize_tag_avatar_size", new ConfigItem(
                SaveConfigType$ConfigType.INT, 14, true, false, false));
        
        // feed_component_layout_optimize_tag_font
        configItems.put("feed_component_layout_optimize_tag_font", new ConfigItem(
                SaveConfigType$ConfigType.STRING, "tux://font?token=SMALL_TEXT_1_SEMIBOLD&from=feed_fcp_standard_template", true, false, false));
        
        // feed_component_layout_optimize_tag_height
        configItems.put("feed_component_layout_optimize_tag_height", new ConfigItem(
                SaveConfigType$ConfigType.INT, 18, true, false, false));
        
        // feed_component_layout_optimize_tag_icon_size
        configItems.put("feed_component_layout_optimize_tag_icon_size", new ConfigItem(
                SaveConfigType$ConfigType.INT, 12, true, false, false));
        
        // feed_component_monitor_print_setting
        configItems.put("feed_component_monitor_print_setting", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // feed_component_opt_3rd
        configItems.put("feed_component_opt_3rd", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_p0_scatter_enable
        configItems.put("feed_component_p0_scatter_enable", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // feed_component_p0_scatter_exp
        configItems.put("feed_component_p0_scatter_exp", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_component_perf_settings
        configItems.put("feed_component_perf_settings", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // feed_component_spacing_bugfix_exp
        configItems.put("feed_component_spacing_bugfix_exp", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // feed_component_v2_dsl_exp
        configItems.put("feed_component_v2_dsl_exp", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        
        // feed_container_margin_optimize
        configItems.put("feed_container_margin_optimize", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // feed_core_custom_data_for_crash_setting
        configItems.put("feed_core_custom_data_for_crash_setting", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
    }

    // ---- AIGC 相关配置 ----
    public static void registerAigcConfigs() {
        // aigc_arch_quota_check_threshold
        configItems.put("aigc_arch_quota_check_threshold", new ConfigItem(
                SaveConfigType$ConfigType.INT, 1, true, false, false));
        
        // aigc_arch_remove_background_polling
        configItems.put("aigc_arch_remove_background_polling", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_arch_stop_background_polling_wait_time_delay
        configItems.put("aigc_arch_stop_background_polling_wait_time_delay", new ConfigItem(
                SaveConfigType$ConfigType.INT, 10, true, false, false));
        
        // aigc_avatar_setting
        configItems.put("aigc_avatar_setting", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_business_type_prefix_match_killswitch
        configItems.put("aigc_business_type_prefix_match_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_cancel_et_fix
        configItems.put("aigc_cancel_et_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_clear_ar_presenter_killswitch
        configItems.put("aigc_clear_ar_presenter_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_close_activity_after_edit_page_launched
        configItems.put("aigc_close_activity_after_edit_page_launched", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigc_configurable_prepare_time
        configItems.put("aigc_configurable_prepare_time", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_countdown_draft_exit_killswitch
        configItems.put("aigc_countdown_draft_exit_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_countdown_restore_dialog_killswitch
        configItems.put("aigc_countdown_restore_dialog_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_creative_detect_sk_switch
        configItems.put("aigc_creative_detect_sk_switch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_creative_fast_timeout
        configItems.put("aigc_creative_fast_timeout", new ConfigItem(
                SaveConfigType$ConfigType.INT, 20, false, false, false));
        
        // aigc_creative_polling_frequency
        configItems.put("aigc_creative_polling_frequency", new ConfigItem(
                SaveConfigType$ConfigType.LONG, 5000L, false, false, false));
        
        // aigc_creative_slow_max_count
        configItems.put("aigc_creative_slow_max_count", new ConfigItem(
                SaveConfigType$ConfigType.INT, 10, false, false, false));
        
        // aigc_creative_slow_max_limit_count_daily
        configItems.put("aigc_creative_slow_max_limit_count_daily", new ConfigItem(
                SaveConfigType$ConfigType.INT, 1, false, false, false));
        
        // aigc_creative_slow_max_limit_count_weekly
        configItems.put("aigc_creative_slow_max_limit_count_weekly", new ConfigItem(
                SaveConfigType$ConfigType.INT, 1, false, false, false));
        
        // aigc_creative_slow_max_limit_period_daily
        configItems.put("aigc_creative_slow_max_limit_period_daily", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // aigc_creative_slow_min_count
        configItems.put("aigc_creative_slow_min_count", new ConfigItem(
                SaveConfigType$ConfigType.INT, 3, false, false, false));
        
        // aigc_debug_logging_killswitch
        configItems.put("aigc_debug_logging_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_download_mock_duration_ms
        configItems.put("aigc_download_mock_duration_ms", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_download_mock_force_fail
        configItems.put("aigc_download_mock_force_fail", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aigc_download_retry_config
        configItems.put("aigc_download_retry_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aigc_download_task_file_name_killswitch
        configItems.put("aigc_download_task_file_name_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_download_timeout_config
        configItems.put("aigc_download_timeout_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aigc_draft_ai_label_check_enabled_killswitch
        configItems.put("aigc_draft_ai_label_check_enabled_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // aigc_draft_saving_refactor_killswitch
        configItems.put("aigc_draft_saving_refactor_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_e2e_monitor_client_phase1
        configItems.put("aigc_e2e_monitor_client_phase1", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_effect_generation_optimization
        configItems.put("aigc_effect_generation_optimization", new ConfigItem(
                SaveConfigType$ConfigType.INT, 2, true, false, false));
        
        // aigc_effect_generation_optimization_photo
        configItems.put("aigc_effect_generation_optimization_photo", new ConfigItem(
                SaveConfigType$ConfigType.INT, 2, true, false, false));
        
        // aigc_effect_icon_rounding_killswitch
        configItems.put("aigc_effect_icon_rounding_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_effect_path_refactor
        configItems.put("aigc_effect_path_refactor", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_effect_preview_ui_style
        configItems.put("aigc_effect_preview_ui_style", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_effect_preview_ui_style_killswitch
        configItems.put("aigc_effect_preview_ui_style_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_effect_push_notification_opt_killswitch
        configItems.put("aigc_effect_push_notification_opt_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_effect_reset_refactor_killswitch
        configItems.put("aigc_effect_reset_refactor_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // aigc_effect_switch_record_killswitch
        configItems.put("aigc_effect_switch_record_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_empty_server_task_id_guard_killswitch
        configItems.put("aigc_empty_server_task_id_guard_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_face_detect_debug_view
        configItems.put("aigc_face_detect_debug_view", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_framework_et_refactor_killswitch
        configItems.put("aigc_framework_et_refactor_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_framework_prepare_task_killswitch
        configItems.put("aigc_framework_prepare_task_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_generation_music_stop_fix_killswitch
        configItems.put("aigc_generation_music_stop_fix_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_ignore_message_when_not_resumed
        configItems.put("aigc_ignore_message_when_not_resumed", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // aigc_image_preprocess_config
        configItems.put("aigc_image_preprocess_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aigc_image_upload_restore_enable
        configItems.put("aigc_image_upload_restore_enable", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigc_label_fix_for_ai_gallery_kill_switch
        configItems.put("aigc_label_fix_for_ai_gallery_kill_switch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_label_h5_enable_appeal
        configItems.put("aigc_label_h5_enable_appeal", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_label_h5_url_config
        configItems.put("aigc_label_h5_url_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        
        // aigc_label_show_allow_c2pa
        configItems.put("aigc_label_show_allow_c2pa", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_legacy_workflow_upgrade_ai_theater
        configItems.put("aigc_legacy_workflow_upgrade_ai_theater", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_legacy_workflow_upgrade_effect_source_aigc
        configItems.put("aigc_legacy_workflow_upgrade_effect_source_aigc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_legacy_workflow_upgrade_killswitch
        configItems.put("aigc_legacy_workflow_upgrade_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigc_legacy_workflow_upgrade_profile_draft
        configItems.put("aigc_legacy_workflow_upgrade_profile_draft", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_legacy_workflow_upgrade_shooting_i2v_source
        configItems.put("aigc_legacy_workflow_upgrade_shooting_i2v_source", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_multi_image_protocol_enabled
        configItems.put("aigc_multi_image_protocol_enabled", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigc_nle_restore_clear_effects
        configItems.put("aigc_nle_restore_clear_effects", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_nle_restore_fix_draft_problem
        configItems.put("aigc_nle_restore_fix_draft_problem", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_nle_restore_master_switch
        configItems.put("aigc_nle_restore_master_switch", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aigc_noti_optim_enabled
        configItems.put("aigc_noti_optim_enabled", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_notify_push_cold_start_back_stack
        configItems.put("aigc_notify_push_cold_start_back_stack", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigc_offline_anchor_restore_killswitch
        configItems.put("aigc_offline_anchor_restore_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_offline_process_polling_interval_seconds
        configItems.put("aigc_offline_process_polling_interval_seconds", new ConfigItem(
                SaveConfigType$ConfigType.INT, 5, false, false, false));
        
        // aigc_offline_process_polling_killswitch
        configItems.put("aigc_offline_process_polling_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_offline_process_polling_limit_minutes
        configItems.put("aigc_offline_process_polling_limit_minutes", new ConfigItem(
                SaveConfigType$ConfigType.INT, 30, false, false, false));
        
        // aigc_offline_process_post_process_task_et_refactor
        configItems.put("aigc_offline_process_post_process_task_et_refactor", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_offline_process_preview_ui_blank_fix
        configItems.put("aigc_offline_process_preview_ui_blank_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_offline_process_server_task_url_killswitch
        configItems.put("aigc_offline_process_server_task_url_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_offline_processing_background_polling_optimization_killswitch
        configItems.put("aigc_offline_processing_background_polling_optimization_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_offline_processing_draft_fix__killswitch
        configItems.put("aigc_offline_processing_draft_fix__killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_reset_offline_model_killswitch
        configItems.put("aigc_reset_offline_model_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        
        // aigc_safety_mime_type_vesdk_df_kill_switch
        configItems.put("aigc_safety_mime_type_vesdk_df_kill_switch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_safety_perf_et_vesdk_df_kill_switch
        configItems.put("aigc_safety_perf_et_vesdk_df_kill_switch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_save_draft_path_volume_killswitch
        configItems.put("aigc_save_draft_path_volume_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_uikit_mention_add_libra_key
        configItems.put("aigc_uikit_mention_add_libra_key", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aigc_update_draft_migrate_nle_paths_killswitch
        configItems.put("aigc_update_draft_migrate_nle_paths_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_upload_pic_guide_video_timeout_killswitch
        configItems.put("aigc_upload_pic_guide_video_timeout_killswitch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aigc_workflow_refactor_draft_ab
        configItems.put("aigc_workflow_refactor_draft_ab", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigc_workflow_refactor_push_ab
        configItems.put("aigc_workflow_refactor_push_ab", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aigclabel_infopanel_extend_story_comment
        configItems.put("aigclabel_infopanel_extend_story_comment", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aikit_aigc_auth
        configItems.put("aikit_aigc_auth", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aikit_cameo_playback_error_fallback
        configItems.put("aikit_cameo_playback_error_fallback", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // aikit_debug_config
        configItems.put("aikit_debug_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aikit_local_draft_delete_cameo_draft
        configItems.put("aikit_local_draft_delete_cameo_draft", new ConfigItem(
                SaveConfigType$ConfigType.INT, 10, true, false, false));
        
        // aikit_navigate_processing_draft
        configItems.put("aikit_navigate_processing_draft", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aikit_services_disable_list
        configItems.put("aikit_services_disable_list", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aikit_trace_force_network
        configItems.put("aikit_trace_force_network", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // ailive_debug_force_legacy_aigc_arch_framework
        configItems.put("ailive_debug_force_legacy_aigc_arch_framework", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aime_camera_debug_invalid_popup
        configItems.put("aime_camera_debug_invalid_popup", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aime_camera_debug_preview
        configItems.put("aime_camera_debug_preview", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aime_url_configs
        configItems.put("aime_url_configs", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        
        // aimoji_creation_flow_strategy
        configItems.put("aimoji_creation_flow_strategy", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // aiself_edit_effect_button
        configItems.put("aiself_edit_effect_button", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aiself_multi_photo_feature
        configItems.put("aiself_multi_photo_feature", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // aiself_review_policy
        configItems.put("aiself_review_policy", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        
        // aiself_tab_redesign
        configItems.put("aiself_tab_redesign", new ConfigItem(
                SaveConfigType$ConfigType.INT, 0, true, false, false));
        
        // album_first_fetch_fix_2
        configItems.put("album_first_fetch_fix_2", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // album_fix_endless_loading
        configItems.put("album_fix_endless_loading", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // album_force_enable_multi_select
        configItems.put("album_force_enable_multi_select", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
        // album_force_multi_select_fix
        configItems.put("album_force_multi_select_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        
        // album_list_load_opt
        configItems.put("album_list_load_opt", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        
    }

}
