/*
 * Builds a shared lookup table that maps search-related config key strings to ConfigItem
 * descriptors. Both static methods write into the one public static map declared here. Each adds a
 * fixed block of keys in sorted order, so a caller that wants the full search set must invoke
 * both, and neither relies on the other having run. Every entry pairs a SaveConfigType$ConfigType
 * tag with a value that fits it (null for OBJECT), followed by three boolean flags passed straight
 * to the ConfigItem constructor. Nothing is cleared or checked before insertion, so a repeated
 * call replaces each entry with a fresh ConfigItem under the same key.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Fills the shared config map with search-related AB config items.
public final class AbConfigRegistry {
    /**
     * Single shared table that both registration methods fill; it starts empty and holds only what
     * those methods have put. Keys are the exact config strings, so a lookup must match spelling
     * and case, and get on a key that was never registered returns null rather than a ConfigItem.
     * Because it is a HashMap, it keeps no insertion order, so the sorted order of the puts has no
     * effect on iteration. The reference is final, but any caller can still put into or remove
     * from the map.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap();

    // Registers the search keys from "search_key_frame_*" through "search_lynx_ssr_opt".
    public static void registerSearchKeyFrameToLynxConfigs() {
        // Each put builds a new ConfigItem from five arguments: a type tag, a value whose Java
        // type fits that tag, then three boolean flags. Here the INT tag is paired with the int
        // literal 0, which autoboxes to an Integer before reaching the constructor. Most INT
        // entries in this method use 0 with the flags true, false, false, so entries that differ
        // from that pattern stand out.
        configItems.put("search_key_frame_display_button_outer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_key_frame_display_collection_view_inner", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_key_frame_display_image", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN entries pass the boxed constants Boolean.FALSE or Boolean.TRUE rather than
        // literals, so the value is always a Boolean object matching the tag; this key uses FALSE
        // with the common flag pattern true, false, false.
        configItems.put("search_key_frame_inner_flow_shrink", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_key_frame_opt_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_key_frame_outflow_show_key_frame_cover", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_key_frame_progress_slider_display_mark", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only FLOAT entry in either method, with 5.0f boxed explicitly through Float.valueOf
        // so the value object is a Float matching the tag. It is also one of the entries whose
        // first flag is false instead of true.
        configItems.put("search_key_frame_slide_sensitivity", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(5.0f), false, false, false));
        configItems.put("search_keyboard_animation_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_keyboard_animation_speed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_keyboard_blocking_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_keyboard_optm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_keyframe_outflow_version_2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_keyword_change_with_jsb", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT entries carry null as their value, so no structured value is built here. The map
        // entry itself is still a non-null ConfigItem, so containsKey and get succeed for this key
        // while the value held inside the item is null. The same null-valued pattern repeats for
        // every OBJECT key in both methods.
        configItems.put("search_landing_page_degradation_table", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_landing_page_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_latest_request_recorder_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_launch_ab_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_launch_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This key and the next two launch_perf_experiment keys form a run whose second flag is
        // true, unlike the neighbouring search_launch keys; the flag is passed through unchanged,
        // and its effect lies inside ConfigItem.
        configItems.put("search_launch_perf_experiment_guide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_launch_perf_experiment_im", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_launch_perf_experiment_incentive", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_launch_perf_opt_thread", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_layout_measurements_phase_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_layout_pre_inflate_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lcp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lcp_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lcp_pd_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike most INT keys, this one is paired with 1 rather than 0, as are
        // search_live_desc_post_on_set_text and search_ls_is_inner_switch further down; changing
        // any of these literals changes only the value the item carries for that key.
        configItems.put("search_lemon8_inflate_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_lemon8_onelink_intercept", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lifecycle_service_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_ai_summary_title_priority", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_ai_summary_title_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_anchor_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_components_emit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_components_horizontal_list", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_components_horizontal_list_new_autoplay_framework", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_desc_post_on_set_text", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_live_into_nature_video_flow", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_lynx_listener_memory_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_perf_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_player_crop", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_player_frame_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_live_player_reused_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_player_sub_only_check_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_swipe_action", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_tab_autoplay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_live_unify_loadmore", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_llm_card_fusion_tako", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_loadmore_single_thread_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_location_use_app_context", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_log_optm_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_low_end_downgrade_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only STRING entry in this method. Its value is six comma-separated true tokens held
        // as one String, and no splitting happens here, so any parsing into separate values is
        // left to whatever reads the item.
        configItems.put("search_lr_feature_mask", new ConfigItem(SaveConfigType$ConfigType.STRING, "true,true,true,true,true,true", true, false, false));
        configItems.put("search_ls_attribution_params_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_ls_is_inner_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_ls_live_card_benefit_info_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_ls_middle_page_is_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_lynx_add_pre_layout_log_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_auto_concurrency", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_aweme_list", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An OBJECT entry whose first flag is false, one of the few in this method that break the
        // true, false, false pattern; search_lynx_horizontal_loadmore_v2 below does the same.
        configItems.put("search_lynx_cards_aweme_dependent_keys", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_lynx_cards_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_dynamic_thread_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_enable_dynamic_truncate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_lynx_enable_markdown_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_lynx_enable_new_markdown_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This key and the following inject_ttls_live_extra key pair Boolean.TRUE with a false
        // first flag; they are the only entries in this method that combine both.
        configItems.put("search_lynx_enter_live_inject_search_token_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("search_lynx_enter_live_inject_ttls_live_extra", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("search_lynx_events_enable_pass_through", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Registered as INT with 0, while the similarly named key just above is OBJECT; the two
        // are separate map entries, so each keeps its own type tag and value independently.
        configItems.put("search_lynx_events_enable_pass_through_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_fetch_cache_same_activity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_first_screen_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_fix_anr_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_history_first_screen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_horizontal_loadmore_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_lynx_horizontal_video_standardization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_image_monitor_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_image_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_image_preview_hash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_lcp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Pairs Boolean.TRUE with the usual true first flag, so its arguments differ from the two
        // inject keys above only in that flag.
        configItems.put("search_lynx_live_surface_clip_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_lynx_midpage_keeplive_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_lynx_multi_thread_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_new_list_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_lynx_non_firstscreen_prelayout", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_player_record_recent_played_scene_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_pre_layout_helper_callback_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_preinflate_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_prelayout_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The one BOOLEAN entry in either method whose second flag is true; the only other entries
        // with that flag true are the three INT search_launch_perf_experiment keys.
        configItems.put("search_lynx_preload_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("search_lynx_process_schema_channel_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_recommend_first_screen", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_reload_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_reload_template_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_reload_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_scroll_preload_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_seperate_preload_render", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_single_column_card_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Last key of this method. The next method starts from
        // search_lynx_static_prelayout_config, which sorts right after this one, so the two blocks
        // split the key list without sharing a key and either method can run first.
        configItems.put("search_lynx_ssr_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    // Registers the search keys from "search_lynx_static_prelayout_config" through "search_outflow_omsdk_enable".
    public static void registerSearchLynxToOutflowConfigs() {
        // Writes into the same configItems map as the previous method without clearing it, so
        // entries from both accumulate. Calling only this method leaves the earlier block of keys
        // unregistered, and calling it twice replaces each of its keys with a new ConfigItem.
        configItems.put("search_lynx_static_prelayout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_view_destroy_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_lynx_vsync_message_loop_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynx_vsync_message_loop_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_lynxssr_passthrough_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_manual_diff_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_manual_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_markdown_content_cache_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_markdown_init_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_masked_impr_id_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_memory_compaction_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // One of several BOOLEAN TRUE entries in this method, all with the flags true, false,
        // false; changing Boolean.TRUE here changes only the value the item carries, not its key
        // or flags.
        configItems.put("search_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_middle_anmi_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_back_modify", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_back_modify_history_expand", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_enable_fe_keyboard_monitor_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_fcp_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_floating_voice_perf_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_inbox_cache_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_lynx_fallback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_middle_lynx_preload_low_mem_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_lynxkit_reuse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_middle_page_font_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_page_tako_entrance_only_show_above_keyboard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_middle_page_tako_entrance_shadow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_middle_page_tako_entrance_shadow_lazy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_middle_page_tako_entrance_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_middle_page_voice_to_tako_tooltip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // The non-zero INT values in this method are 24 here, then 15, 2, 50 and 10, and 1 on two
        // keys. All are plain int literals that autobox to Integer, so a value outside int range
        // could not be written this way.
        configItems.put("search_middle_recommend_expired_time", new ConfigItem(SaveConfigType$ConfigType.INT, 24, true, false, false));
        configItems.put("search_middle_remove_view_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_middle_tab_host_keep_alive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_middle_view_show_height_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_middle_view_show_in_other_page_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_middlepage_interestword_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_minor_protection_mobile_gate", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        configItems.put("search_mix_live_with_video", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_mob_params_btm_case_remedies", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_mob_show_during_chunk_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_mob_show_nullify_filter_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT with a false first flag, matching search_lynx_cards_aweme_dependent_keys in the
        // earlier method; search_nimble_context_must_preload_set below is the only other OBJECT
        // key in this method with that flag false.
        configItems.put("search_modify_protection", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_multi_doc_components_list_as_same_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_multi_photo_slide_bind_mob_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_multi_photo_slide_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_multi_video_card_fusion_tako", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_music_card_style_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("search_music_history_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_music_history_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_music_middle_lynx_migration", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_music_middle_lynx_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Holds a long scheme-style string whose query part is a run of name=value pairs joined by
        // ampersands, one of which carries a full address as its value. The whole thing is stored
        // verbatim as one STRING value, so an edit must keep it as a single literal and preserve
        // its separators.
        configItems.put("search_music_middle_page_schema_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview/?channel=fe_search_vertical_lynx&bundle=fe_search_music_middle_page/template.js&target_handler=search_general&enable_extra_info=1&dynamic=3&surl=https://cdn.example/obj/gecko/resource/fe_search_vertical_lynx/fe_search_music_middle_page/template.js&bdhm_bid=tt_search_lynx&bdhm_pid=fe_search_music_middle_page", true, false, false));
        configItems.put("search_native_enable_location_top_bar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_native_gps_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_navigate_push_head_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_navigate_push_use_idle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nested_auto_play_enable_perceive_outer_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_network_adaptive_video_resolution", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_network_control", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_network_control_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A STRING key whose value is the word off, while the neighbouring network keys use
        // BOOLEAN. The tag and value must change together: switching this entry to BOOLEAN would
        // also require a Boolean in place of the String.
        configItems.put("search_network_first_fetch_video_preload_optimization", new ConfigItem(SaveConfigType$ConfigType.STRING, "off", true, false, false));
        configItems.put("search_network_illustration_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("search_network_load_more_adaptive_preload_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_network_prefetch_approach_is_aggressive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_new_cs_scene_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_new_preload_lynx", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_nimble_component_perf_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT with null and a false first flag, the second such entry in this method after
        // search_modify_protection.
        configItems.put("search_nimble_context_must_preload_set", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_nimble_context_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_disable_dynamic_cell_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_disable_perf_tracker", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_disable_select_after_expand", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_hit_mob_add", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The only INT entry in this method with a false first flag, and one of two INT keys here
        // that carry 1.
        configItems.put("search_nimble_item_preload_monitor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("search_nimble_item_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_load_more_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_load_more_opt_ship", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_markdown_preload_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Carries 50, the largest int value in either method; like every INT entry it is stored
        // boxed, and nothing in the code here gives it a unit.
        configItems.put("search_nimble_markdown_preload_wait_time", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("search_nimble_markdown_rtl_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_mob_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_preload_thread_priority_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_screen_adapt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_nimble_v2_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_not_replace_single_with_dual_simulate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("search_number_format_de_legacy_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("search_number_format_i18n_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_on_failed_scheduler_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_online_click_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_online_pov_card_data_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_open_square_use_post", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_opt_back_to_top_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_opt_container_card_ui", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_opt_dynamic_patch_deserializer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_opt_hybrid_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_opt_player_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_opt_pov_card_set_lifecycle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_optimize_preload_layout", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_outflow_batch_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_outflow_brand_safe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Paired with 10, while search_outflow_batch_size just above carries 0, so after
        // registration the first-batch key and the general batch key hold different values.
        configItems.put("search_outflow_first_batch_size", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        // Final put of the second method. A key added after it keeps the sorted layout only if its
        // name sorts after search_outflow_omsdk_enable. A key already present anywhere in the map
        // would be overwritten without notice, because this call ignores the prior value that
        // HashMap.put returns.
        configItems.put("search_outflow_omsdk_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
