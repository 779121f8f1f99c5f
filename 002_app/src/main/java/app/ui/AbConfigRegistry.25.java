/*
 * Builds a shared static table that maps string keys to ConfigItem defaults, filled by calling one
 * or both static registration methods. Each method runs a fixed series of HashMap.put calls, one
 * per key, and each call builds a ConfigItem from a SaveConfigType$ConfigType tag, a default value
 * and three boolean flags. The two methods write disjoint key sets: one covers keys from aweme_*
 * through big_card_*, the other only search_* keys. Because of that, the order in which they are
 * called does not change the final contents. Until a method runs, the map is empty and Map.get
 * returns null for every key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the default config item for each config key, filled in by the registration passes.
 */
public final class AbConfigRegistry {

  /**
   * Public, static and mutable, so any code can read, add or replace entries directly. It is a
   * plain HashMap, so put on an existing key replaces the old ConfigItem and keeps the size the
   * same. Lookups use String.equals, so keys must match character for character, including case.
   * With only the two passes here run on an empty map, it ends with 200 entries: 100 from each
   * pass.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();

  /**
   * Puts exactly 100 entries, one per line, with distinct keys in alphabetical order. On an empty
   * map, the first call raises the size from 0 to 100. A second call builds a fresh ConfigItem for
   * each key and replaces the earlier one, so the size stays at 100. No key here starts with
   * search_, so this pass never overwrites an entry from registerSearchDefaults, and that pass
   * never overwrites one from this pass.
   */
  public static void registerDefaults3() {
    // The literal 0 autoboxes to Integer, which matches the INT tag. When adding an entry, the
    // Java type of the default literal must follow the tag, because the constructor receives an
    // already boxed Object.
    configItems.put("aweme_relation_button_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("aweme_request_hpack_optimization_v2", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
    configItems.put("aweme_splash_first_launch_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // Here 0.0 autoboxes to Double for the DOUBLE tag. Writing 0.0f would box to Float instead,
    // and 0 would box to Integer, so the stored object would no longer match the tag.
    configItems.put("aweme_use_prediction_event_sample_rate", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, 0.0, true, false, false));
    configItems.put("awesome_splash_del_when_background_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // The third constructor argument is false here, while most neighbouring entries pass true. The
    // flags vary from key to key, so when copying a line to make a new entry, each boolean must be
    // set for that key rather than taken over from the line above.
    configItems.put("awesome_splash_filter_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("awesome_splash_preload_json_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ba_contact_address_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    // OBJECT entries in both passes use null as the default value. The map entry itself is still a
    // non-null ConfigItem, so code that reads the default out of it, not the map lookup, must
    // handle null.
    configItems.put("ba_contact_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("ba_coupon_entrance_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ba_growth_banner_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ba_leave_survey", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ba_live_link_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ba_product_link_schema_set", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ba_profile_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    configItems.put("ba_profile_schema_popup", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    configItems.put("ba_support_recommend_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("ba_to_pa_feelgood_survey", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
    // One of the few BOOLEAN defaults in this pass that is true. The literal autoboxes to
    // Boolean.TRUE.
    configItems.put("ba_use_commercial_container", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("back_refactor_clear_shoot_clips", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("back_refactor_edit_back_to_shoot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("back_refactor_save_draft_instead_of_quit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("back_refactor_support_save_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("back_refactor_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("back_refresh_to_next", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // FLOAT needs the f suffix. 0.0f autoboxes to Float, while a bare 0.0 would become a Double.
    configItems.put("background_activity_recycled_rate_ab", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, false, false));
    configItems.put("background_play_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("background_playback_leak_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    // The default 5000 is stored as an Integer. Nothing in this class checks a range, so any int
    // the line holds is accepted as written.
    configItems.put("background_playback_monitor_delay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 5000, true, false, false));
    // A negative INT default. The registration itself places no sign limit on values, and -1 is
    // stored unchanged as Integer -1.
    configItems.put("background_player_cpu_rate_opt", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
    configItems.put("background_resource_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("background_survey_change_video_scale", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // STRING_ARRAY entries here always pass null as the default, the same as OBJECT entries.
    // Readers of the default must handle the absent array.
    configItems.put("background_system_api_hard_block", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
    configItems.put("background_top_map", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("backgroundtask_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 145, true, false, false));
    configItems.put("backgroundtask_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
    configItems.put("backgroundtask_schedule_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("balance_page_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("ban_default_load_more_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // The default is a long string literal stored exactly as written. Nothing in this class
    // parses, splits or checks it, so any change to its characters passes straight through to
    // whatever reads the default.
    configItems.put("banned_popup_up_enter_detail_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview?url=https%3A%2F%2Fwww.tiktok.com%2Falliance%2Fcreator%2Fhealth%2Fhome&hide_nav_bar=1&hybrid_sdk_version=bullet&webview_clear_color=1&container_color_auto_dark=1", false, false, false));
    configItems.put("banner_unified_render_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("banner_view_click_span_scroll_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("base_list_page_selected_dispatcher_migration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("base_list_page_selected_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("basic_vv_batch_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("batch_applog_fsync_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("batch_list_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bb_arch_dc", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    // INT default 14 with the third flag false. In this pass the third flag is false for some INT
    // keys too, so it does not follow from the type tag.
    configItems.put("bb_archive_period", new ConfigItem(SaveConfigType$ConfigType.INT, 14, false, false, false));
    configItems.put("bb_auto_archive_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bb_home_mute_button_visible", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("bb_pat_consumer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bb_pat_creator", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bb_pat_education_return_cooldown_days", new ConfigItem(SaveConfigType$ConfigType.INT, 30, false, false, false));
    configItems.put("bb_pat_education_return_cooldown_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
    configItems.put("bb_profile_keep_identity", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    configItems.put("bb_skin_unlock_consumer_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bb_skin_unlock_creator_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bcm_chain_fallback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("bcm_chain_interceptor_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bd_btm_event_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("bd_btm_sdk_switch_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
    configItems.put("bddigit_sdk_init_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    // The fourth constructor argument is true here, which this pass does only for this key and the
    // bdtracker/bdx keys on the next few lines (not bdtracker_migrate_old_log). Elsewhere in the
    // pass it is false.
    configItems.put("bdtracker_degrade_fast_recovery", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("bdtracker_forward_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("bdtracker_migrate_old_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("bdtracker_report_frequency", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, true, false));
    configItems.put("bdtracker_settings_probe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    // This key is in camelCase, unlike most keys around it. Because HashMap lookups are exact, a
    // caller must use this casing; bdx_bridge_async_register_enabled would miss and return null.
    configItems.put("bdxBridgeAsyncRegisterEnabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
    configItems.put("bdxBridgeJsb2PostSuccessLightReport", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    // A BOOLEAN default of true combined with the third flag false. This shows that the default
    // value and the flags are set independently for each key.
    configItems.put("bdx_bridge_business_call_handler_release_all_jsb", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("bdxbridge_log_control", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("bdxbridge_public_methods_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("bdxbridge_url_security_token", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("beauty_eligibility_ppf", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("beauty_icon_style_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("beauty_icon_unification", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("beauty_model", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
    configItems.put("beauty_panel_refactor_one_degrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("beauty_switch_button_title_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("before_consent_system_api_hard_block", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
    configItems.put("behavior_for_search_query_change", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bellagio_disabled_general_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bellagio_disabled_video_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bellagio_search_creation_benefits", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("bellagio_tiktok_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("benchmark_poor_perf_device", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("benchmark_running_group_id", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
    configItems.put("benefits_price_refactor_and_new_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    // LONG defaults need the L suffix. 0L boxes to Long, while a bare 0 would box to Integer and
    // no longer match the LONG tag.
    configItems.put("bg_task_sparse_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
    configItems.put("bg_task_sum_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
    configItems.put("big_card_blank_screen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("big_card_delay_fetch_video_cnt", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
    configItems.put("big_card_fetch_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    // A non-empty STRING default. It is stored with its exact capitalisation, so any code
    // comparing it must match "Medium" exactly.
    configItems.put("big_card_music_quality", new ConfigItem(SaveConfigType$ConfigType.STRING, "Medium", true, false, false));
    configItems.put("big_card_negative_impact_improvement", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
    configItems.put("big_card_not_interested_dismissal", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("big_card_player_release_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("big_card_preload_color_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    // Last of this pass's 100 puts. The method has no return value and does no other work, so its
    // only effect is on configItems.
    configItems.put("big_card_ui_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
  }

  /**
   * Puts exactly 100 entries, every key starting with search_. This key range does not overlap
   * registerDefaults3, so running this before or after that pass gives the same final map. Running
   * it twice replaces the 100 ConfigItems without growing the map.
   */
  public static void registerSearchDefaults() {
    // The only entry in this class whose fifth constructor argument is true. Every other line
    // passes false in that position, so that position must not be bulk-edited on the assumption
    // that it is always false.
    configItems.put("search_aab_install_async_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
    configItems.put("search_activity_bg_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_activity_card_bg_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_brand_zone_easter_preload_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_ad_debug_log_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("search_ad_detail_module_item_depend_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("search_ad_enable_carousel_desc_slot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("search_ad_feedback_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_feedback_entrance_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_gap_fallback_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_gap_inflow_min_gap", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
    configItems.put("search_ad_gap_outflow_min_gap", new ConfigItem(SaveConfigType$ConfigType.INT, 4, true, false, false));
    configItems.put("search_ad_hybrid_card_optimize_aweme_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_iab_real_url_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("search_ad_image_monitor_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    // LONG default 4000L with all three flags false. The L suffix keeps it a Long, matching the
    // tag.
    configItems.put("search_ad_live_click_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, 4000L, false, false, false));
    configItems.put("search_ad_min_gap_fix_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_ad_omsdk_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("search_ad_open_loop_top_single_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("search_ad_product_anchor_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_ad_refactor_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("search_ad_show_create_time_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_survey_entry_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_ad_top4_reorder_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ad_unify_shrink_ability", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_ad_user_new_item_module", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    configItems.put("search_add_coin_hint_label", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_add_music_history", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_add_music_history_sug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_add_weak_entity_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_adjust_feed_banner_priority", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_ahead_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_aigc_card_phase_second", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
    configItems.put("search_aigc_label_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_all_video_downgrade_resolution", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_and_inflate_optm_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_android_dynamic_tab_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_animated_cover_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_anole_scene_injection_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_append_performance_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_append_performance_params_new_arch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_ask_tako_card_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_ask_tako_card_style_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_async_encrypted_location_direct", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_async_observe_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // The key contains the capital E in "Exp", mixed with lowercase. Lookups must use it exactly
    // as written, or Map.get returns null.
    configItems.put("search_async_pre_inflate_Exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_async_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_async_text_set", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_play_loading_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_play_network_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_play_opt_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_player_status_observer_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_scroll", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_scroll_hide_exit_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_auto_scroll_open_default", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_autoplay_firstScreen_play_begin_line", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_autoplay_fix_from_detail", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_autoplay_monitor_check_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_autoplay_play_scroll_up_preload_index_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_autoplay_play_sequence_explore", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_autoplay_trigger_line_opt_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // 0.3f is the nearest float to 0.3, not 0.3 exactly. Widened to double it is about
    // 0.30000001192, so comparing the stored Float with the double literal 0.3 gives unequal.
    configItems.put("search_autoplay_trigger_line_opt_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.3f, true, false, false));
    configItems.put("search_aweme_pool_crash_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // Default 150 boxed as Integer. Like every INT default here, it is a fixed literal with no
    // bounds check in this class.
    configItems.put("search_aweme_pool_size", new ConfigItem(SaveConfigType$ConfigType.INT, 150, true, false, false));
    configItems.put("search_aweme_pool_thread_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_aweme_video_event_crash_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
    configItems.put("search_awemepool_lynx_player_enhance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_background_style_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_bar_enable_voice_and_photo_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bar_on_feed_fixed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bar_on_feed_show_search_only", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bar_on_feed_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_blank_page_2_spark_lite", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_blank_screen_detection_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_block_latex_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("search_bottom_feedbar_disable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // 30.0f is exactly representable as a float, so unlike 0.3f it compares equal to 30.0 after
    // widening to double.
    configItems.put("search_box_display_time", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 30.0f, true, false, false));
    configItems.put("search_bsr_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bsr_end_2_end_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_bsr_end_to_end", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bsr_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bsr_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    configItems.put("search_bsr_player_duration_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
    configItems.put("search_bsr_player_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bubble_fire_icon_replace", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_bubble_fix_show_in_fyp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    configItems.put("search_bugfix_lynx_search_et_repeat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_cancel_old_request", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_card_add_time_to_cover", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_card_class_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // INT default 200 with the third flag false, like the line after it. Within this pass most INT
    // entries pass true there, so the flag is set per key.
    configItems.put("search_card_class_preload_max_time", new ConfigItem(SaveConfigType$ConfigType.INT, 200, false, false, false));
    configItems.put("search_card_class_preload_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
    // The key is stored with this exact spelling. Any lookup must use the same characters, since
    // HashMap does no fuzzy or case-insensitive matching.
    configItems.put("search_card_modfiy_recommend_reason", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_card_monitor_force_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
    configItems.put("search_card_move_create_time_to_author", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    configItems.put("search_card_preload_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    configItems.put("search_card_protocol_cache_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_card_protocol_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    configItems.put("search_card_protocol_opt_not_debug_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    // Last put of this pass, and the only search_* entry with the fourth flag true. After this
    // line the method returns, having changed nothing but configItems.
    configItems.put("search_card_protocol_plugin", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
  }

}
