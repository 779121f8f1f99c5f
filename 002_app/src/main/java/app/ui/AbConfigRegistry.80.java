/*
 * Fills one shared static map that ties each AB setting name to a ConfigItem. Each ConfigItem is
 * built from a type tag, a default value and three boolean flags. The map stays empty until a
 * caller runs one or both of the two static registration methods. Both methods only call put, and
 * their key sets do not overlap, so they can run in either order and together leave 200 entries.
 * Running a method again replaces each of its entries with a new ConfigItem built from the same
 * arguments rather than adding duplicates. Readers use the public field directly.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.FLOAT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING_ARRAY;

/**
 * Registry of AB experiment config items, keyed by setting name.
 * Entries within each registration method are alphabetically sorted.
 */
public final class AbConfigRegistry {

    /**
     * HashMap keeps no order, so the alphabetical order of the put calls does not survive
     * iteration. Before any register method runs, get returns null for every name, so readers must
     * run registration first or treat null as unregistered. The field is final, so the map object
     * itself never changes, but any code can still put or remove entries.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the 100 settings whose names start with ec_. On every entry here the fourth and fifth
     * ConfigItem arguments are false, so only the type, default and first flag vary. Each key
     * appears once, so no put in this method overwrites another from the same method.
     */
    public static void registerEcConfigs() {
        // The argument order used on every line is type tag, default value, then three boolean
        // flags. The default is the kind of Java value the tag names; here the BOOLEAN tag is
        // paired with the literal true.
        configItems.put("ec_live_use_ttf_skc_panel", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ec_live_video_replay_reset_seek_timeout_ms", new ConfigItem(INT, 3000, false, false, false));
        // Every OBJECT entry in both methods passes null as its default. A reader that falls back
        // to the registered default for such a setting gets null and has to handle it.
        configItems.put("ec_load_retreat", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_load_retreat_ext", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_load_retreat_ext1", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_load_retreat_ext2", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_load_retreat_ext3", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_load_retreat_ext4", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_load_retreat_ext5", new ConfigItem(OBJECT, null, true, false, false));
        // Unlike the retreat entries above, this OBJECT entry passes false as its third flag. The
        // flag is chosen entry by entry, not by type or name prefix.
        configItems.put("ec_lucky_bag_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_lynx_net_reuse_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_lynx_perf_track_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_lynx_pin_card_load_opt", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ec_lynxview_url_whitelist", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_main_image_size_opt_settings", new ConfigItem(OBJECT, null, false, false, false));
        // INT defaults are plain int literals. This one is 1, while 10 of the 15 INT entries in
        // this method default to 0.
        configItems.put("ec_mall_auto_refresh", new ConfigItem(INT, 1, true, false, false));
        configItems.put("ec_mall_back_button_empty_handle_enable", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ec_mall_back_button_new_style", new ConfigItem(BOOLEAN, false, false, false, false));
        // The third flag is true here, but the two back-button entries just above pass false.
        // Entries that share a prefix do not share flag values.
        configItems.put("ec_mall_bottom_tab_navigation_bar_fit", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_cart_anim", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_cart_entrance_track_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mall_default_landing_shoptab", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_dismiss_dialog_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ec_mall_enable_provide_ability", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_entrance_track_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_hybrid_event_report_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_java_memory_pressure_report", new ConfigItem(BOOLEAN, false, false, false, false));
        configItems.put("ec_mall_landing_popup_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_leak_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_live_pdp_jump_accurate", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_pad_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mall_preload_opt_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_preload_ttm_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_preload_ttm_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_publish_show_identify_products", new ConfigItem(BOOLEAN, false, false, false, false));
        configItems.put("ec_mall_route_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_seven_split_container_params_transfer_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mall_skeleton_theme", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ec_mall_skip_preload_on_delay_load_homepage", new ConfigItem(INT, 0, false, false, false));
        configItems.put("ec_mall_sticky_diversion_config", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mall_tab_preload_trigger_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mall_ug_allowlist_api", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mall_ug_refactor_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mall_ug_refactor_track_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_meaningful_monitor_new", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_memory_control_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_memory_leak_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_middle_mall_preload", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_middle_photo_search_bubble_guide_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_middle_snapshot_ab", new ConfigItem(OBJECT, null, true, false, false));
        // Both the BOOLEAN default and the third flag are true here. Boolean defaults are set case
        // by case, with no rule tied to the type.
        configItems.put("ec_mix_back_top_expand_dynamic_sticky_fix", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_background_style_switch", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_handler_reinit", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_head_insert_top_padding_fix", new ConfigItem(BOOLEAN, true, true, false, false));
        // This is the only LONG entry in this method. The L suffix makes 500 a long literal to
        // match the LONG tag; a bare 500 would be an int, like the INT entries.
        configItems.put("ec_mix_load_more_duration_ab", new ConfigItem(LONG, 500L, true, false, false));
        configItems.put("ec_mix_load_more_threshold_ab", new ConfigItem(INT, 8, true, false, false));
        configItems.put("ec_mix_mall_android_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_android_perfomance_config_v1", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_block_runnable_opt", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_block_runnable_scroll_opt", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_bridge_center_monitor_track_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_chunk_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mix_mall_chunk_preload_exp", new ConfigItem(OBJECT, null, true, false, false));
        // This is the only STRING_ARRAY entry in either method. Like the OBJECT entries it
        // defaults to null rather than to an empty array, so readers that rely on the default get
        // null.
        configItems.put("ec_mix_mall_chunk_preload_keys", new ConfigItem(STRING_ARRAY, null, true, false, false));
        configItems.put("ec_mix_mall_duration_strategy", new ConfigItem(INT, 0, false, false, false));
        configItems.put("ec_mix_mall_enable_login_auto_refresh", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ec_mix_mall_enable_not_login_page", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ec_mix_mall_feed_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_feedtab_clicktostick", new ConfigItem(INT, 0, false, false, false));
        configItems.put("ec_mix_mall_fix_cache_report", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ec_mix_mall_fix_video_click", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ec_mix_mall_fps_opt_v1", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_homepage_api_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mix_mall_init_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_load_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_memory_opt", new ConfigItem(INT, 0, false, false, false));
        configItems.put("ec_mix_mall_open_jato_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_preload_config_v1", new ConfigItem(OBJECT, null, false, false, false));
        // This INT entry defaults to 1 and passes false as its third flag, unlike the INT entries
        // with a 0 default and a true flag just above it.
        configItems.put("ec_mix_mall_preload_dark_mode_fix", new ConfigItem(INT, 1, false, false, false));
        configItems.put("ec_mix_mall_response_delay_experiment", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_runtime_cart_opt", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_scroll_jato_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_scroll_opt", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_mall_top_tab_cart_bubble_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_mall_touchdown_preconnect_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ec_mix_mall_traffic_source_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ec_mix_pdp_preload_extra_context", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_search_live_card_enable_poster", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_search_load_more_chunk_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_search_shutdown_auto_play_by_low_memory", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_search_video_card_enable_poster", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_search_widgets_info_shared_data", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_shop_search_enable_async_update", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_shop_search_enable_step_event", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_shop_search_full_chunk_enable_post", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ec_mix_shop_search_opt_config", new ConfigItem(OBJECT, null, true, false, false));
        // The INT default is 2. Values are registered exactly as written; nothing in this registry
        // checks ranges.
        configItems.put("ec_mix_shop_search_pre_create_count", new ConfigItem(INT, 2, true, false, false));
        configItems.put("ec_mix_shop_search_pre_decode", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ec_mix_shop_search_pre_layout", new ConfigItem(BOOLEAN, false, true, false, false));
    }

    /**
     * Adds the 100 settings whose names run alphabetically from add_ep_album_page to
     * ai_chat_editor_. Unlike registerEcConfigs, this method uses the FLOAT and STRING tags and
     * sets the fourth or fifth flag on a few entries. Code that reads the map therefore cannot
     * assume those two flags are false.
     */
    public static void registerAddToAiConfigs() {
        // Follows the same five-argument order as the ec entries: type tag, default, then the
        // three flags.
        configItems.put("add_ep_album_page", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_ep_album_page_and_auto_music", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_ep_album_page_and_soundsync", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_ep_more_than_custom_fans", new ConfigItem(INT, 0, true, false, false));
        configItems.put("add_image_edit_task_to_scheduler", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_label_and_follow_in_comment", new ConfigItem(INT, 0, true, false, false));
        configItems.put("add_live_vertical_tab_result_page", new ConfigItem(INT, 0, true, false, false));
        configItems.put("add_mention_in_bio_signature", new ConfigItem(INT, 1, true, false, false));
        configItems.put("add_multi_music_entrance_need_60s", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_options_for_guidance_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("add_photo_uploading_bar_in_met_child_effects", new ConfigItem(INT, 0, true, false, false));
        configItems.put("add_save_script_favorite", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_sim_operator_circuit_breaker", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_story_clip_exp", new ConfigItem(INT, 0, true, false, false));
        // The INT default is 15. Integer defaults are stored as written, and any unit is left to
        // the code that reads them.
        configItems.put("add_to_story_clip_duration", new ConfigItem(INT, 15, true, false, false));
        configItems.put("add_to_story_loading_cancel_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("add_to_story_share_panel_entry", new ConfigItem(INT, 0, true, false, false));
        configItems.put("add_unified_reddot_et_profile_add_friends", new ConfigItem(INT, 1, true, false, false));
        configItems.put("add_unified_reddot_et_profile_add_friends_memleak_fix", new ConfigItem(INT, 1, true, false, false));
        configItems.put("add_video_block_click_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        // The INT default 2000 fits easily within int range. The third flag is false here, while
        // most neighbors in this block pass true.
        configItems.put("add_video_by_paste_url_max_length", new ConfigItem(INT, 2000, false, false, false));
        // This is one of three entries in the file whose fourth flag is true. The other two are
        // adjust_heap_oom_threhold_xab and adjust_tab_view_pager_notify, and all three also pass
        // true as their third flag.
        configItems.put("add_wiki_router_switch_back", new ConfigItem(OBJECT, null, true, true, false));
        // Negative defaults are allowed. The int literal -1 is registered as is, and nothing here
        // limits INT values to non-negative numbers.
        configItems.put("add_yours_feed_bottom_entrance_threshold", new ConfigItem(INT, -1, false, false, false));
        configItems.put("add_yours_fyp_btn_switch", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("add_yours_invite_offline", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("addiction_settings", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("adding_search_in_relation_lists", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("address_draft_enable", new ConfigItem(INT, 0, true, false, false));
        configItems.put("address_edit_fix_pop_back_stack_config", new ConfigItem(INT, 0, false, false, false));
        configItems.put("address_list_preload_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("address_map_detail_page_config", new ConfigItem(OBJECT, null, false, false, false));
        // The L suffix keeps the literal's type in line with the LONG tag, even though 86400 would
        // also fit in an int.
        configItems.put("addressbook_upload_interval", new ConfigItem(LONG, 86400L, false, false, false));
        configItems.put("adjust_app_thread_pool_boot", new ConfigItem(INT, 0, true, false, false));
        configItems.put("adjust_autoscroll_layout", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("adjust_clear_six_tab_result", new ConfigItem(INT, 0, false, false, false));
        // This is the first FLOAT entry. The f suffix makes -1.0f a float literal rather than a
        // double, to match the FLOAT tag. Its fourth flag is true, as noted at
        // add_wiki_router_switch_back.
        configItems.put("adjust_heap_oom_threhold_xab", new ConfigItem(FLOAT, -1.0f, true, true, false));
        configItems.put("adjust_loudness_strategy_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("adjust_lynx_card_status", new ConfigItem(BOOLEAN, false, true, false, false));
        // This FLOAT default has a fraction. Because of the f suffix, the stored value is the
        // nearest float to 0.005, which binary floating point cannot represent exactly.
        configItems.put("adjust_sample_rate", new ConfigItem(FLOAT, 0.005f, false, false, false));
        configItems.put("adjust_search_result_activity_limit", new ConfigItem(INT, 6, true, false, false));
        // This is the INT member of the three entries whose fourth flag is true. Its default of 0
        // is unaffected by that flag here.
        configItems.put("adjust_tab_view_pager_notify", new ConfigItem(INT, 0, true, true, false));
        configItems.put("adjust_text_sticker", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("adlp_fix_oom", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ads_engaged_info_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ads_gecko_cwl_channel_exp", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ads_on_demand_preview", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ads_player_vod_event_track", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ads_preview_configuration", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ads_preview_disclaimer_use_toast", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ads_transparency_center_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("advance_omsdk_session_start_timing", new ConfigItem(BOOLEAN, false, false, false, false));
        // This is the only entry in the file whose fifth flag is true. Every other put passes
        // false there.
        configItems.put("af_deferred_deeplink_saf_exp", new ConfigItem(BOOLEAN, false, true, false, true));
        configItems.put("affiliate_pin_card", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("affinity_aggregation_report_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("affinity_scene_site_config", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("affinity_service_setting", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("after_switch_account_update_vids", new ConfigItem(BOOLEAN, false, false, false, false));
        // Although the name ends in enable, this entry is tagged OBJECT with a null default, so
        // readers must treat it as an object and not as a boolean.
        configItems.put("ag_control_enable", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ag_control_list", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ag_control_switcher", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("age_gate_interceptor_debug_setting", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("age_gate_settings", new ConfigItem(OBJECT, null, false, false, false));
        // FLOAT default 0.0f. The related INT entry below defaults to -1. The two are registered
        // independently, and nothing here ties their values together.
        configItems.put("age_loudness_bias", new ConfigItem(FLOAT, 0.0f, true, false, false));
        configItems.put("age_loudness_bias_group", new ConfigItem(INT, -1, true, false, false));
        configItems.put("ags_warning_info", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("ai_agent_interaction_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ai_agent_spark_view_release_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ai_alive_dialog_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ai_alive_starling_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("ai_alive_translations", new ConfigItem(OBJECT, null, true, false, false));
        // The six ai_banner entries from here down share the third flag false. All but the LONG
        // post-show time are BOOLEAN entries that default to true.
        configItems.put("ai_banner_animation_enable_setting", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ai_banner_post_show_enable_setting", new ConfigItem(BOOLEAN, true, false, false, false));
        // LONG default 500L, the one non-boolean entry in the ai_banner group. It uses the L
        // suffix, just as the LONG entry in registerEcConfigs does.
        configItems.put("ai_banner_post_show_time_setting", new ConfigItem(LONG, 500L, false, false, false));
        configItems.put("ai_banner_preload_enable_setting", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ai_banner_show_check_setting", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ai_banner_show_enable_setting", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("ai_cameo_authorization_guide_integration", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ai_cameo_id_record_retake_workflow_fix_strategy", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ai_cameo_id_translations", new ConfigItem(OBJECT, null, true, false, false));
        // Although the name ends in enable, this entry is tagged INT with default 3, so readers
        // must read it as an int and not as a boolean.
        configItems.put("ai_cameo_record_availability_mob_enable", new ConfigItem(INT, 3, true, false, false));
        configItems.put("ai_cameo_record_first_frame_mob_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ai_cameo_record_perf_mob_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ai_cameo_telemetry_master_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ai_cameo_v2_authorization_text_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ai_cameo_v2_beauty_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        // The STRING tag means this digit-only default is stored as text. A reader gets a String
        // and would have to parse it to use it as a number.
        configItems.put("ai_cameo_v2_effect_resource_id", new ConfigItem(STRING, "7637456528449999376", true, false, false));
        configItems.put("ai_cameo_v2_feature_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ai_cameo_v2_prefetch_creation_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ai_cameo_v2_prefetch_dm_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ai_cameo_v2_prefetch_feed_mode", new ConfigItem(INT, 0, true, false, false));
        configItems.put("ai_cameo_v2_prefetch_profile_mode", new ConfigItem(INT, 0, true, false, false));
        // The INT default is 200. Like the other INT entries in this method, it is registered with
        // the third flag true and the last two flags false.
        configItems.put("ai_cameoid_voice_aed_interval", new ConfigItem(INT, 200, true, false, false));
        configItems.put("ai_cast_asset_perf_tracking_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ai_cast_asset_trace_reporting_enable", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("ai_cast_entrance_profile_prefetch", new ConfigItem(BOOLEAN, true, true, false, false));
        // The L suffix makes 30000 a long literal to match the LONG tag. The preceding entry is a
        // separate BOOLEAN setting, and nothing here links their values.
        configItems.put("ai_cast_entrance_profile_prefetch_time_interval", new ConfigItem(LONG, 30000L, true, false, false));
        configItems.put("ai_cast_input_box_random_hint", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("ai_chat_editor_autocut_entrance", new ConfigItem(BOOLEAN, false, true, false, false));
        // INT default 3. The entry below shares its name prefix but is tagged STRING, so the two
        // settings are read through different types.
        configItems.put("ai_chat_editor_draft_conversation_auto_delete_min_count", new ConfigItem(INT, 3, true, false, false));
        // This is the last entry of the method. Its STRING default is a string literal, so unlike
        // the OBJECT and STRING_ARRAY entries its default is not null.
        configItems.put("ai_chat_editor_draft_conversation_auto_delete_tiers", new ConfigItem(STRING, "", true, false, false));
    }
}
