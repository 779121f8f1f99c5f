/*
 * Fills one shared static map from config key strings to ConfigItem descriptors. Each descriptor
 * pairs a SaveConfigType$ConfigType tag with a default value and three boolean flags. The map is
 * empty until one of the two static registration methods runs. Each method puts a fixed,
 * alphabetically ordered block of 100 keys, and the second block starts right after the last key
 * of the first. The two blocks share no key, so the methods can run in either order and together
 * leave 200 entries in a map that started empty. Because HashMap.put replaces an existing mapping,
 * running a method twice swaps in fresh ConfigItem objects for the same keys without adding
 * entries.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so an instance would carry no state; all use goes through the class
 * itself.
 */
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference, so any code can still put, replace or remove
     * entries after registration. Keys are the exact config names; HashMap.get returns null for a
     * name that no registration method put. HashMap keeps no insertion order, so the alphabetical
     * order of the put calls below is lost on iteration.
     */
    public static final Map<String, ConfigItem> CONFIG_ITEMS = new HashMap<>();

    /**
     * Adds 100 entries, from "live_hot_room_parallel_stream_exp" through "opt_osp_spark_preload",
     * in sorted key order. In every entry the default value matches its type tag: OBJECT entries
     * default to null, BOOLEAN entries to a boxed Boolean and INT entries to a boxed Integer. The
     * first of the three flags is true in every entry here, so the entries in this method differ
     * only in their tag, their default and the other two flags.
     */
    public static void registerLiveToRequireConfigs() {
        // A typical BOOLEAN entry: the default false boxes to Boolean.FALSE, followed by flags
        // true, false, false, the most common flag pattern in both methods.
        CONFIG_ITEMS.put("live_hot_room_parallel_stream_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A typical OBJECT entry: the default is null, so no typed default value exists for this
        // key. Any code that reads the default before a real value is set gets null.
        CONFIG_ITEMS.put("live_hot_update_delay_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_hot_update_dynamic_trigger", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_interaction_stop_pull_stream", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_link_relation_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_living_anim_render_interval", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_low_device_pre_pull_stream_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_min_gap_delete", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_opt_delay_release_surface_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_opt_enable_view_pager_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_opt_pre_pull_stream_idle_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_opt_pre_pull_use_new_strategy_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_opt_pre_warm_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_opt_release_surface_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The first INT entry in this method: the literal 0 boxes to Integer, which matches the
        // INT tag. A long or float literal here would box to a different wrapper type.
        CONFIG_ITEMS.put("live_outer_push_avatar_style_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_pre_create_opt_when_cold_boot", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_pre_create_player_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_pre_pull_stop_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Unlike the INT entries around it, this one defaults to -1 instead of 0. Code that reads
        // the raw default gets a negative number.
        CONFIG_ITEMS.put("live_pre_pull_stream_new_model_exp", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        CONFIG_ITEMS.put("live_predict_pre_pull_time_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preload_widgets_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_background_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_bottom_mask", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_card_align_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_card_cta_pitaya_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_card_hot_refresh_use_cep", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_card_hot_refresh_use_cep_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_card_min_gap_fix_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_card_name_verify_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT with default 2, so this key's descriptor holds Integer 2 instead of the 0 most INT
        // entries use.
        CONFIG_ITEMS.put("live_preview_card_recycle_config", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        CONFIG_ITEMS.put("live_preview_container_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_dynamic_pre_pull_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_enter_guide_smart_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_follow_feed_resume_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_guide_style_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_heartbeat_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_landscape_stream_adjust", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_new_preload_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_player_release_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_pre_create_on_load", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_pre_io_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The first BOOLEAN entry in this method whose default is true. Its flag pattern is still
        // true, false, false, so the default value varies independently of the flags.
        CONFIG_ITEMS.put("live_preview_pre_stream_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("live_preview_preload_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_preview_pull_stream_sync", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_resume_play_when_sync_stop", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_preview_widget_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("live_psc_opt_in_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_register_when_feed_resumed_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("live_replace_living_anim", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_stream_strategy_before_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_toplive_skylight_visibility_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_user_parallel_stream_uid_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_video_feed_author_avatar_on_live_anim_start_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("live_video_feed_avatar_live_anim_logic_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The first entry whose third flag is true. The same pattern recurs in later login,
        // new-user, push and a few cache and preloader entries, while neighboring keys of the same
        // type keep it false.
        CONFIG_ITEMS.put("login_assurance_region_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("login_panel_compose_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        CONFIG_ITEMS.put("low_active_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("lrucache_execution_timing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("mall_mix_inner_feed", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The third flag is true here too, although the entries on either side of it set it false.
        // The flag therefore follows the individual key, not the key's alphabetical group.
        CONFIG_ITEMS.put("mb_feed_cache_strategy_cdid", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("mediabox_cover_low_memory_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("mini_drama_center_new_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN default true with flags true, false, false. Several minis entries default to
        // true, while others in the same group, such as the ads preload entry, default to false.
        CONFIG_ITEMS.put("minis_1p_panel_ui_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("minis_access_pass_paywall_text_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("minis_ads_feed_preload_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("minis_drama_ads_video_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT with default 1, not 0. Its neighbors in the same group are mostly INT 0 or BOOLEAN
        // entries.
        CONFIG_ITEMS.put("minis_launch_code_revamp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        CONFIG_ITEMS.put("minis_minigame_sufficient_balance_policy_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("minis_new_shortcut_popup_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("minis_realtime_bulk_pkg_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("minis_revisit_mission_entry_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("minis_unified_native_url_android_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("mix_mall_net_interceptor_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("mix_mall_parse_response_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("multi_anchor_search_entrance_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("music_legal_add_ecommerce", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("need_sms_consent_during_sign_in", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("network_speed_mode_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("network_speed_mode_ui_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The only entry in this method whose second flag is true. Its pattern is true, true,
        // false, so the second and third flags are set independently.
        CONFIG_ITEMS.put("new_bottom_tab_icon2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // From here through the "nuj_simplify" entry, every key sets the third flag to true,
        // whatever its type or default. This makes it the longest run of that pattern in this
        // method.
        CONFIG_ITEMS.put("new_user_feed_swipe_up_guide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("new_user_first_launch_ab_defaults", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("new_user_popup_reverse", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("new_user_report_to_slardar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("nuf_dynamic_arrangement", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("nuf_refresh_feed_at_interest_submit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("nuj_auto_refresh_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // Inside that run, this INT entry defaults to 1 while the other INT entries around it
        // default to 0.
        CONFIG_ITEMS.put("nuj_deeplink_fallback_type", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        CONFIG_ITEMS.put("nuj_deeplink_saf", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("nuj_force_flush_applog_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("nuj_interest_select_skip_request", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("nuj_push_hint", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // BOOLEAN default true with the third flag true, so all of the first flag, the default and
        // the third flag are true, and only the second flag is false.
        CONFIG_ITEMS.put("nuj_revamp_header_orientation_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        CONFIG_ITEMS.put("nuj_simplify", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("offline_mode_cache_strategy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("only_insert_one_aweme_opt_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("open_full_pdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("opt_applink_saf_intent", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("opt_inbox_chat_label_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The last key of this method. It sorts just before "opt_small_photo_download", the first
        // key of the other method, so the two methods together cover one unbroken sorted run.
        CONFIG_ITEMS.put("opt_osp_spark_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Adds the next 100 entries, from "opt_small_photo_download" through "require_login_saf_exp".
     * No key here repeats a key from the first method, so the order in which the two methods run
     * does not change the final contents. This method also uses LONG and FLOAT tags, each paired
     * with a matching boxed default.
     */
    public static void registerOptToRemoveConfigs() {
        // The first key of this block, placed alphabetically right after the last key of the first
        // method.
        CONFIG_ITEMS.put("opt_small_photo_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("optimize_allowapplink", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("optimize_feedtryplay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("order_list_dataprocessor_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The second flag is true here and on the next line, so both entries with this key prefix
        // carry identical descriptors apart from the key.
        CONFIG_ITEMS.put("pad_autoscroll_right_container_position", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        CONFIG_ITEMS.put("pad_autoscroll_right_container_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // BOOLEAN default true with flags true, false, true. It is the only entry in this block
        // with that prefix that sets the third flag.
        CONFIG_ITEMS.put("pad_fallback_framework_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        // INT with default 20, the largest numeric default in either method. It boxes to Integer
        // 20.
        CONFIG_ITEMS.put("paid_content_enable_video_list_pagination_page_size", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        CONFIG_ITEMS.put("paid_content_reuse_list_payload_on_sdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("password_save_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("pdp_add_cart_optimize_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_body_resource_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_cache_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_enter_anim", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_entry_network_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_first_screen_perf_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_login_refresh_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("pdp_lynx_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_paap_field_opt_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_perf_opt_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_request_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("pdp_search_entrance_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("pdp_template_change_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pdp_us_forbidden_sea_style", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("photo_compress_refactor_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("photo_mode_analytics", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("photo_mode_preload_low_memory_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("photo_mode_preload_memory_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Another entry with the second flag set (true, true, false). Together with the pad
        // entries and the one two lines below, it makes four such entries in this method.
        CONFIG_ITEMS.put("photomode_cold_boot_event_track_opt_v4110", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // INT defaulting to -1, like the one entry in the first method that does the same. Readers
        // of the default get a negative number, not 0.
        CONFIG_ITEMS.put("pin_card_delay_time", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        CONFIG_ITEMS.put("pin_card_use_product_id", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The second flag is set again, with the INT tag and a default of 0.
        CONFIG_ITEMS.put("pinedrama_discover_lynx_cold_start_preload_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        CONFIG_ITEMS.put("pipo_disable_quic_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // BOOLEAN default false with the third flag true. It is one of the few entries outside the
        // login, new-user and push groups with that pattern.
        CONFIG_ITEMS.put("player_cold_start_cache_expire_time_from_mb_cdid", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        CONFIG_ITEMS.put("player_prerender_jump_page_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("pns_remove_cep_engine_init", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("poi_autofill_precise", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The only LONG entry. The 0L literal boxes to Long, matching the LONG tag; a plain 0
        // would box to Integer instead.
        CONFIG_ITEMS.put("poi_detail_prewarm_delay_period", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        CONFIG_ITEMS.put("poi_detail_product_visible_anchor_show_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("poi_shelf_open_loop_hotel_jump_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("post_process_ui_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("power_preload_init_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("pre_page_fault_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pre_pagefault_dexreclaim_p", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT default 1 with the third flag set. It is the first of three consecutive entries that
        // set the third flag.
        CONFIG_ITEMS.put("pre_request_interest", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        CONFIG_ITEMS.put("preloader_playback_speed_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("preloader_weak_network_precise_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("prerender_jump_page_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next share the same descriptor (INT 0, third flag true), so their
        // keys are the only thing that tells them apart.
        CONFIG_ITEMS.put("prevent_duplicate_age_gate_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("prevent_duplicate_age_gate_switch_for_common_method", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("privacy_checkup_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("privacy_setting_review_reminder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("pro_inbox_enable_read_all_in_multiselect_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("professional_business_inbox_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_advanced_feature_area_subscribe_cancel_block_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("profile_avoid_update_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_common_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_fluency_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_image_display_async", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_init_dispersion_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_live_room_data_convert_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("profile_opti_post_cover_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_opti_post_cover_type_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only FLOAT entry. The 1.0f literal boxes to Float, matching the FLOAT tag; without
        // the f suffix it would be a double and box to Double.
        CONFIG_ITEMS.put("profile_opti_post_rv_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.0f, true, false, false));
        CONFIG_ITEMS.put("profile_overdraw_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_post_enable_image_custom_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("profile_post_load_more_and_config_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("prop_show_report_performance_opt_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("public_test_support_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("publish_privacy_setting_default_on", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("publish_support_test_config_center", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pumbaa_low_device_low_memory2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIG_ITEMS.put("pumbaa_low_memory2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // OBJECT with the third flag set. It starts a group of push entries in which several, but
        // not all, keys set that flag.
        CONFIG_ITEMS.put("push_auth_hybrid_reverse_features", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("push_message_deeplink_saf_exp_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("push_permission_popup_again_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("push_permission_popup_experience_protection", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("push_permission_popup_scene_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIG_ITEMS.put("push_permission_popup_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // BOOLEAN default true with the third flag true. It is the last push-permission entry; the
        // push entries after it set the third flag to false.
        CONFIG_ITEMS.put("push_permission_popup_with_guide_mask", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        CONFIG_ITEMS.put("push_start_app_opt_precise", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("push_startup_update_feed_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("push_startup_update_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("push_video_preload_read_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("push_video_preload_save_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("qps_in_memory_over_disk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("qps_short_circuit_in_memory", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("qps_short_circuit_in_memory_ttl", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIG_ITEMS.put("real_weight_adjustment_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("recent_use_effect_local_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("record_favorite_effect_delay_load_optout_edp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("record_favorite_effect_delay_load_optout_mdp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIG_ITEMS.put("record_favorite_effect_lazy_load_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT with default 3. It is one of the few nonzero INT defaults in this method, alongside
        // 20, -1 and 1.
        CONFIG_ITEMS.put("relation_list_no_internet_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        // Starts a run of remove-prefixed entries that mostly set the third flag, mixing BOOLEAN
        // and INT types.
        CONFIG_ITEMS.put("remove_age_login", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        CONFIG_ITEMS.put("remove_create_password_in_nuj", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIG_ITEMS.put("remove_deeplink_again_in_nuj", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        // BOOLEAN default true but with the third flag false. Its neighbor on the next line has
        // the same type and default yet sets that flag, so the flags cannot be inferred from the
        // key prefix.
        CONFIG_ITEMS.put("remove_email_popup_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIG_ITEMS.put("remove_got_from_fyp_16vv_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, true));
        // The last key of both blocks: INT with default 1 and flags true, false, false. After this
        // put the method has added exactly 100 distinct keys.
        CONFIG_ITEMS.put("require_login_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
    }
}
