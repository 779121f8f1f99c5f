/*
 * Fills one shared, publicly reachable static map with configuration entries, each keyed by a
 * string and built from a value kind, a value of that kind and three boolean flags. The map starts
 * empty and gains entries only when one of the two static methods is called. Each method writes a
 * fixed block of keys, and the two blocks do not overlap, so calling them in either order leaves
 * the same 200 entries. Repeating a call replaces existing entries instead of adding new ones.
 * Nothing here reads the map back; callers look entries up by key after registration has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers search-related AB config items, keyed by config name, into the shared map.
public final class AbConfigRegistry {
    /**
     * Shared store for every entry written by both methods. It is created once when the class
     * initialises and is mutable, so any code can add, replace or remove entries after
     * registration. Because it is a HashMap, a lookup for a key that was never registered returns
     * null rather than throwing. Iteration order does not follow the order of the put calls below,
     * so code that walks the map must not assume alphabetical or insertion order.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Writes 100 entries, one put per key, with keys running alphabetically from the card keys to
     * the survey-style key. Every key in this block sorts before every key in
     * registerMoreSearchConfigs, so neither method overwrites the other's entries. Calling it
     * twice is harmless: put on an existing key swaps in a new ConfigItem with the same arguments
     * and the entry count stays at 100 for this block.
     */
    public static void registerSearchConfigs() {
        // Each ConfigItem here takes, in order, a value kind, a value matching that kind (an int
        // for INT, a boolean for BOOLEAN, null for OBJECT, a string for STRING) and three flags.
        // For most entries in this document the flags read true, false, false; the entries that
        // break that pattern are marked below so they are easy to find when editing.
        configItems.put("search_card_reorder_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike its neighbours, this BOOLEAN entry has false as its first flag. It is the only
        // entry in this method that combines a BOOLEAN kind with that flag set to false.
        configItems.put("search_card_request_append_user_action_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("search_card_type_get_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_card_vh_assem_create_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_carousel_ad_outflow_stay_duration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_carousel_open_lp_threshold_use_exposure_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_carry_dynamic_videos_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_change_markdown_default_wrap_content_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_change_trending_words_group_id", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT entries carry null as their value. This one also has false as its first flag, and
        // the same pairing appears again at the inflow-control, hashtag-feedback and
        // customized-schema keys further down.
        configItems.put("search_chat_bot_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_chatgpt_bot_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_choose_music_aab_cache_refresh_patch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_choose_music_fix_install_context", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_choose_music_fix_view_added_twice", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_choose_music_performance_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_choose_music_state_vm_scope", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_chunk_patch_double_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_chunk_post_front", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_chunk_post_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_chunk_post_opt_v3", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_cla_subtitle_common_replace", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_cla_subtitle_top1_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_clean_memory_conf", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_clear_old_data", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_clear_old_data_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_clear_player", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of the BOOLEAN entries whose value is true rather than false; within this method the
        // other three coin-fix entries and the padding-observer entry follow the same pattern, so
        // changing one of them alters a different kind of entry than the surrounding false ones.
        configItems.put("search_coin_big_bitmap_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_coin_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_coin_floating_view_resize_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // An INT entry whose value is 1 instead of 0 and whose first flag is false, the only entry
        // in this method with both traits; its second-method counterparts are the sup-tag handler
        // and the two entity keys.
        configItems.put("search_coin_lambda_merge_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("search_coin_login_fix_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The largest number passed in this method: 200, stored with the usual true, false, false
        // flags. Every other INT entry in this method passes 0 except the lambda-merge entry
        // above.
        configItems.put("search_coin_middle_view_click_delay_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, false, false));
        configItems.put("search_coin_pendant_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_coin_perf_mob_rd", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_coin_plugin_load_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_coin_plugin_preload_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_coin_task_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_coin_task_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_coin_task_feed_bubble", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_coin_task_manage", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_coin_task_manual_search", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_coin_task_weaken_disturbance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_coin_toast_opti", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_comment_icon_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_comment_icon_enter_from", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_comment_inflow_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_comment_inflow_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_comment_leading_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_comment_outflow_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_comment_outflow_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_comment_press_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_common_horizontal_load_more_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_consumption_info_num", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_container_mob_update_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_container_patch_adapter", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_context_action_log_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next two have true as their second flag, making it true, true, false.
        // Only six entries in the whole document set that second flag: these three context keys
        // and the three detail keys further down.
        configItems.put("search_context_attachbtm_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_context_isolate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_context_storage_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_continue_play_after_release", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_control_shop_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_control_sound_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_control_store_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_cover_low_res_and_blur", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_cover_low_res_and_blur_data", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_cover_network_refresh_ttl", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_cover_remove_background", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_cover_resize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_creation_hashtag_feesback_optional_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The only STRING entry in the document, so it is also the only place where the value
        // argument is a string literal; the flags follow the common true, false, false pattern.
        configItems.put("search_csi_banner_enforce_empty_uri_check_v3_scenes", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("search_csi_banner_image_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_csi_challenge_ids", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_csi_multi_challenge_music", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_csi_open_shoot_enhance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_csi_post_from_drafts", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_csi_post_from_drafts_show_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_custom_ellipsize_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_customized_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_dark_mode_mob_add", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_debug_padding_observer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_delay_show_cs_timing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_detail_fallback_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_detail_loadmore_single_thread_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_detail_player_manager_leak_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_detail_player_prerender_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The second group of three entries with true in the second flag position, matching the
        // three context keys above. Together they are the full set of such entries in this file.
        configItems.put("search_detail_saf_box", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_detail_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_detail_saf_search_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("search_detail_store_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_detail_video_resize_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_df_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_diff_refresh", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_diff_refresh_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_disable_top1_always_show_see_more", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dislike_exclude_live", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dismiss_placeholder_direct", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_display_survey_innerFlow_position", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_display_survey_question", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_display_survey_secondary_level", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Last put of the first block. Its key sorts just before the first key of
        // registerMoreSearchConfigs, which is what keeps the two key ranges from overlapping.
        configItems.put("search_display_survey_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }

    /**
     * Writes the next 100 entries, from the frame keys to the multi-intention key, continuing the
     * alphabetical run where registerSearchConfigs stops. It does not depend on the first method
     * having run: each put stands alone, so calling only this method leaves a map with just these
     * 100 keys. After both methods run on an empty map, size() returns 200.
     */
    public static void registerMoreSearchConfigs() {
        // First key of this block, sorting just after the last key of the previous block. Every
        // entry in this method keeps the second flag false, so the true, true, false pattern from
        // the first block does not appear here.
        configItems.put("search_do_frame_balance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_do_frame_mode_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_do_frame_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_double_colcumn_height_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_double_column_fix_more_than_two_line", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_double_column_label_emphasis", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_double_column_lemon8_add_timer_tag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_double_column_live_move_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_double_column_refactor_recommend_move_bottom", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_double_column_refactor_recommend_tag_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_draw_child_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An OBJECT entry with false as its first flag; the easter-egg and entity-card-cache keys
        // below are the other two OBJECT entries in this method set up the same way.
        configItems.put("search_draw_child_opt_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("search_dual_click_behaviour_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dual_column_lynx_image_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_dual_outter_duplicate_removal", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // One of the few INT entries in this method with a nonzero value. Here the value is 2, and
        // the matching preload-count entry two lines down uses 3, while the other-batch preload
        // count between them uses 0.
        configItems.put("search_dual_steam_cache_count", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("search_dual_steam_other_batch_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Value 3, set against the cache-count value of 2 above; editing either number changes
        // only that entry, because each put builds its own ConfigItem.
        configItems.put("search_dual_steam_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("search_dual_steam_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dual_stream_ad_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dual_stream_aweme_logpb_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dual_stream_fallback_opt_strategy_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dual_stream_history_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dual_stream_prefetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_dual_stream_with_duplication", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_dynamic_gradient_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_dynamic_height_activity_card_bg_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_dynamic_image_disk_cache", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_dynamic_tab_interaction_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_dynamic_view_pool_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT entry with null value and a false first flag, unlike most OBJECT entries in this
        // method, which pass true there.
        configItems.put("search_easter_egg", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A BOOLEAN entry with value true, one of six in this method along with the outflow-tours
        // anchor, top1-hotspot and three feedbar entries.
        configItems.put("search_easter_egg_callback_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_ec_bottom_anchor_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_ecom_prechunk_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_ecom_video_anchor_style_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_ecom_video_disable_detail_saf", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_elements_async_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_elements_inflate_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_aweme_pool_ng", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_big_comment_anchor_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_downgrade_markdown", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_entity_native_landing_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Value 1 with a false first flag, the same shape as the lambda-merge entry in the first
        // method and the two entity entries below.
        configItems.put("search_enable_handle_sup_by_tag_handler", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("search_enable_keyboard_blocking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_lynx_view_query", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_mix_adgap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Value 50. This entry and the next are the only two-digit INT values in the method, both
        // stored with the common true, false, false flags.
        configItems.put("search_enable_new_autopaly_bottom_can_play_line", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        // Value 63, beside the 50 above; these two are the largest numbers passed in this method.
        configItems.put("search_enable_new_autoplay_card_title_height", new ConfigItem(SaveConfigType$ConfigType.INT, 63, true, false, false));
        configItems.put("search_enable_new_autoplay_debug_tool", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_new_autoplay_sequence", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_new_seek", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_nimble_container", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_nimble_fetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_nimble_force_fetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_nimble_image_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_nimble_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_nwe_loading_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_outflow_tours_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_enable_photo_desc_translation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_resized_image_disk_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_rs_banner_feedback", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_scroll_speed_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_start_from_key_frame", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enable_tako_sug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_top1_hotspot_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_enable_translate_caption", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_enable_vertical_place_page_multi_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_enter_background_release_player", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // OBJECT entry with a false first flag, followed by two INT entries that also set that
        // flag to false and pass 1 as their value.
        configItems.put("search_entity_card_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // Value 1 with a false first flag; the next line has exactly the same arguments under a
        // different key.
        configItems.put("search_entity_mob_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("search_entity_ui_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("search_entrance_standard_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_failed_mob_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_fake_life_cycle_fix_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_fake_life_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_feature_answer_card_fusion_tako", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feed_back_fix_top_three_on_target_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_feed_bar_ahead_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_feed_bar_color_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feed_bar_enhancement_bypass_debug_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feed_bar_smart_prefetch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_feed_bar_visual_enhancement_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("search_feed_inflow_rs_bottom_bar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Value 6, the only nonzero value among the five inflow entries here, which otherwise all
        // pass 0.
        configItems.put("search_feed_inflow_rs_count", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        configItems.put("search_feed_inflow_rs_music", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feed_inflow_rs_title", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feed_inflow_rs_version", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feedback_ad_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_feedback_add_inner_tag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feedback_fix_nested_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("search_feedback_option_font_weight", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feedbar_add_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next one are BOOLEAN entries with value true, as is the font entry a
        // few lines down; the remaining feedbar BOOLEAN entries pass false.
        configItems.put("search_feedbar_bottom_flexlayout_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_feedbar_bottom_measure_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_feedbar_click_area_record", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feedbar_degradation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feedbar_enable_new_framework", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("search_feedbar_font_opti_phase2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("search_feedbar_label_code_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Final put in the document. Any key added after it should still sort after the keys above
        // if the alphabetical layout is to be kept, though the map itself does not rely on that
        // order.
        configItems.put("search_feedbar_multi_intention", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
