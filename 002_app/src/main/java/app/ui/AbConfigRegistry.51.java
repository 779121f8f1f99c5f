/*
 * Two static methods each run a fixed sequence of put calls into one public static HashMap, keyed
 * by the exact config name string. Each value is a new ConfigItem built from a
 * SaveConfigType.ConfigType tag, a default value and three boolean arguments. Neither method reads
 * the map or returns anything, so the map holds nothing until a caller runs at least one of them,
 * and anything that looks up these keys must run after that. The two methods share only the map,
 * and their key sets share no name, so calling them in either order gives the same contents.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Fills the shared configItems map with the canvas-to-change and studio-to-trace AB config entries.
public final class AbConfigRegistry {
    /**
     * The one piece of state both register methods write to; it starts empty when the class loads.
     * It is public, static, non-final in content and a plain HashMap, so any code can add, replace
     * or remove entries after registration. HashMap is not synchronized, so a caller that
     * registers on one thread and reads on another must order those calls itself. A get for a name
     * that was never registered returns null rather than a ConfigItem, and the map's iteration
     * order does not follow the order of the put calls below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds one entry per key to configItems and keeps no other state, so a second call builds
     * fresh ConfigItem objects and put replaces each earlier entry under the same key with an
     * equal-looking one; the map size does not grow. Running this method alone leaves every
     * studio-prefixed key absent, because those are added only by registerStudioToTraceConfigs.
     */
    public static void registerCanvasToChangeConfigs() {
        // Every put in this file passes the same five-argument shape: type tag, default, then
        // three booleans. Keep the default's Java type in line with the tag when adding entries,
        // as the existing lines do; here the INT tag is paired with the plain int literal 30.
        configItems.put("canvas_double_way_total_or_single_way_watermark_synthesis_fps", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("canvas_downloading_cache_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("canvas_enable_dynamic_resolution", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("canvas_synthesis_fps", new ConfigItem(SaveConfigType.ConfigType.INT, 10, true, false, false));
        configItems.put("cap_feed_extra_large", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cap_feed_large", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cap_feed_larger", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // An empty string is a real default here, distinct from the null defaults used for OBJECT
        // entries, so a reader of this item gets a non-null String. The third argument is false,
        // unlike most entries in this method, which pass true there.
        configItems.put("capcut_back_tt", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("capsule_add_report_link", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("capsule_add_report_link2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This and the next two entries form a run whose third argument is false; they keep that
        // value when copied or edited, since the pattern of the three booleans differs from entry
        // to entry and cannot be inferred from the key prefix.
        configItems.put("caption_audio_bps", new ConfigItem(SaveConfigType.ConfigType.INT, 96000, false, false, false));
        configItems.put("caption_audio_channel_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("caption_audio_sample_rate", new ConfigItem(SaveConfigType.ConfigType.INT, 16000, false, false, false));
        // The f suffix makes 0.0f a float literal to go with the FLOAT tag; written as 0.0 it
        // would be a double literal instead.
        configItems.put("caption_balancer", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.0f, true, false, false));
        configItems.put("caption_center_aligned", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("caption_debug_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("caption_foreign_lang_flash_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("caption_foreign_lang_subtitle_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT entries in this method carry null as their default, so a reader of such an item
        // must handle a missing default rather than expect an empty object.
        configItems.put("caption_offline_smart_lazy_load_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("caption_panel_simplification_text_and_toggle", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("caption_prefetch_cold_start_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The L suffix makes 0L a long literal matching the LONG tag; a bare 0 would be an int,
        // which as an object is an Integer, not a Long.
        configItems.put("caption_preload_first_pts_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        configItems.put("caption_preload_logic_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("caption_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("caption_render_opti", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("caption_smart_lazy_load", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("caption_stale_target_lang_flash_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("caption_switch_upon_load_callback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("caption_ui_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("card_avoid_video_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("card_avoid_video_opt_card_type_white_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // 0.001 has no suffix, so Java types it as a double, which is what the DOUBLE tag next to
        // it pairs with; adding f would turn it into a float.
        configItems.put("card_common_insert_error_mob_sample_rate", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, 0.001, false, false, false));
        // A BOOLEAN default of true with the third argument false; both values are independent of
        // each other across this file, so each must be set explicitly per entry.
        configItems.put("card_common_insert_error_mob_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("cards_sound_control_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("carouse_use_new_prefetch_icons", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_ad_slot_clear_when_bind", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("carousel_double_feedback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_fling_gesture_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_label_indicator_overlap_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_pic_clickable_tracking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("carousel_prop_source_fix_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_slide_swipe_to_pdp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("carousel_sticker_api_getter_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("carousel_ui_optimization_add_loading", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_ui_optimization_cancel_all", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_ui_optimization_cancel_certain", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_ui_optimization_flip_camera", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_ui_optimization_loading_start_millis", new ConfigItem(SaveConfigType.ConfigType.INT, 300, true, false, false));
        configItems.put("carousel_ui_optimization_switch_only_if_settled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carousel_upload ui_fix_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("carrier_cache_switcher", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("carry_post_consumption_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("casting_cast_vid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // One of the few STRING defaults here that is not empty; the companion block-device entry
        // on the next line defaults to the empty string.
        configItems.put("casting_dlna_allow_device", new ConfigItem(SaveConfigType.ConfigType.STRING, "all", true, false, false));
        configItems.put("casting_dlna_block_device", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("casting_dlna_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("casting_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // Keys are matched by HashMap with String.equals, so case matters: this mixed-case name
        // must be looked up exactly as written, and an all-lowercase spelling would find nothing.
        configItems.put("catch_baseCanvasRecycleCrash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("catch_onCreateViewHolder_crash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("catch_tryGetViewHolderForPositionByDeadline_crash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // Unlike the earlier OBJECT entries, this one and the three after it pass true as the
        // third argument while still defaulting to null.
        configItems.put("cc_anchor_landing_page_preload_video_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("cc_anchor_page_fourth_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("cc_anchor_page_second_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("cc_anchor_page_third_opt_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // INT with default 0 and the third argument false, the same flag pattern as the caption
        // audio entries rather than the more common true used for INT items in this method.
        configItems.put("cc_entrance_name_routing_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("cc_gecko_preload_hamburger_tap_is_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("cc_optimize_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("cc_template_music_move_to_bgm", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cc_tmplate_lable_format", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ccdc_add_card_auto_fill_card_number_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ccdc_add_card_keyboard_scroll_fallback_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ccdc_add_card_long_text_adjust", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ccdc_bind_error_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ccdc_input_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ccdc_ocr_microblink_verify_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ccopy_thread_info_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cdn_config_test", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        // 2400000 fits in an int, so the L suffix is not needed for range; it is there so the
        // default is a long to match the LONG tag.
        configItems.put("cdn_url_timeout_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 2400000L, true, false, false));
        configItems.put("cec_max_num_lines", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Another LONG default written with an L suffix; its third argument is false, unlike the
        // LONG entry just above it.
        configItems.put("celebration_aweme_cache_expire", new ConfigItem(SaveConfigType.ConfigType.LONG, 21600000L, false, false, false));
        configItems.put("celebration_edit_edit_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // Typed INT rather than LONG, so the default 86400 is an int; code reading it must expect
        // an Integer even though the neighbouring celebration cache entry is LONG.
        configItems.put("celebration_nle_keva_store_time", new ConfigItem(SaveConfigType.ConfigType.INT, 86400, false, false, false));
        configItems.put("celebration_parallel_download_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("celebration_request_retry_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, false, false, false));
        configItems.put("celebration_truncated_video_download_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("cell_biz_bottom_custom_commodity_card_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cell_component_sticker_manager", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("cell_component_survey", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("cell_gradual_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cell_info_linear_experiment_2970", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cell_root_view_log_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cell_root_view_reset_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A FLOAT default written as 2.5f; dropping the f would make it a double literal and break
        // the match with the FLOAT tag.
        configItems.put("center_drag_tolerance_config", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 2.5f, true, false, false));
        configItems.put("cf_challenge_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("challenge_collect_memleak_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("change_clear_icon_text", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("change_copies_on_first_post", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("change_create_tab_main_btn_to_upload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("change_first_post_copy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Last entry of this method; new keys for this group can be added anywhere in the list,
        // since a HashMap does not depend on insertion order.
        configItems.put("change_half_sheet_to_full_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Works like registerCanvasToChangeConfigs but with its own keys, all starting with studio_,
     * so neither method overwrites an entry from the other. Calling it again rebuilds and replaces
     * each of its entries in place without changing the map size.
     */
    public static void registerStudioToTraceConfigs() {
        // FLOAT default 5.0f; as in the other method, the f suffix keeps the literal a float for
        // the FLOAT tag.
        configItems.put("studio_story_ai_live_photo_wait_time_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 5.0f, true, false, false));
        configItems.put("studio_story_ai_live_save_local_revert_v1", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_story_auto_retry_expired_duration_in_hour", new ConfigItem(SaveConfigType.ConfigType.INT, 24, true, false, false));
        configItems.put("studio_story_autocut_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_story_lightning_editpage_popup_remove", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_story_lightning_editpage_popup_with_settings_up", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_story_pre_publish_experiment_fill_story_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_stream_voice_conversion_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_style_for_ask_save_draft_dialog", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_support_add_yours_image_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_support_editing_draft_restore", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_support_landing_tab_by_single_song", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_support_re_edite_image", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_support_reediting_after_delete", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_support_save_local_v2_in_jp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_surface_view_padding_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_sync_music_use_music_stream", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_synthesis_enable_ending_watermark", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_tangram_clean_draft_on_exit_edit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_tangram_text_preset_ignore_video_type", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_tap_push_router_to_private_tab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_tap_record_save_button_action", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_teleprompter_mdp_auto_sidebar_adjustment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_template_aigt_fixed_asset", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // STRING_ARRAY entries default to null rather than an empty array, so a reader of this
        // item must treat null as "no values".
        configItems.put("studio_template_aigt_fixed_asset_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_template_autofill_device_score", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 10.0f, true, false, false));
        configItems.put("studio_template_autofill_speed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_template_autofill_speed_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 1.0f, true, false, false));
        configItems.put("studio_template_bugfix_banner_bitmap_exception", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_cc_music_mock_title_starling_key", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // INT entry whose default is 1 rather than 0; most INT entries in this method start from
        // 0.
        configItems.put("studio_template_clean_frequency_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_template_detail_collection_scene", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_template_fix_pip_with_filter_fill_error_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_h5_force_no_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_template_hide_effect_anchor_in_pugc", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_magic_timeout_secs", new ConfigItem(SaveConfigType.ConfigType.INT, 120, true, false, false));
        configItems.put("studio_template_matting_model_update", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_matting_use_ai_matting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // FLOAT default 0.5625f, kept as a float literal by the f suffix; a value with more
        // fractional digits would be rounded to the nearest float.
        configItems.put("studio_template_multi_tab_cover_ratio", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.5625f, true, false, false));
        configItems.put("studio_template_multi_tab_desc_style", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The key ends in an uppercase X; because lookup is case-sensitive, a lowercase x in the
        // lookup name would return null from the map.
        configItems.put("studio_template_multi_tab_staggered_X", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0.33f, true, false, false));
        configItems.put("studio_template_multi_tab_start_btn", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_template_music_matching", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_template_player_memory_leak_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A STRING default that is not empty and, unlike most entries in this method, passes false
        // as the third argument.
        configItems.put("studio_template_publish_and_anchor_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://cdn.example/obj/templates/Templates_Cards.png?biz_tag=anchor.pugc_template", false, false, false));
        configItems.put("studio_template_sgt_resource_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_smart_autofill", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_tab_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only negative default in this file; -1L is a long literal, keeping it in line with
        // the LONG tag.
        configItems.put("studio_template_tab_cache_expiration_time", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, true, false, false));
        // An INT entry sitting next to the LONG expiration entry above; the two are typed
        // differently, so code reading both must unbox them as Integer and Long respectively.
        configItems.put("studio_template_tab_cache_valid_time", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("studio_template_tab_early_panel_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_tab_error_use_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_template_tab_list_count", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("studio_template_tab_load_nlelib_on_fetch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_template_tab_single_main_btn", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_text_fix_caption_interact_struct", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_text_font_by_language_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_text_font_list_ui_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_text_font_select_by_effect_id", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // 0f is the float literal for zero; a plain 0 would be an int and not match the FLOAT tag.
        configItems.put("studio_text_sticker_min_font_size_sp", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 0f, true, false, false));
        configItems.put("studio_text_sticker_player_close_swing", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_text_sticker_rollbar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_text_sticker_sort_snapshot", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_text_sticker_use_new_engine_in_photo_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_text_template_enable_redirect_to_l8", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_text_template_entrance_in_font_selection_bar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_text_template_l8_link", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        // BOOLEAN default true with the third argument false, one of the few studio entries with
        // false in that position.
        configItems.put("studio_theater_submit_resolve_missing_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("studio_thread_fix_for_nle_api", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Default false and third argument false; the same values appear on the voice-edit entry
        // further down and nowhere else among the studio BOOLEAN entries.
        configItems.put("studio_throw_publish_failure_as_crash", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("studio_toolbar_click_on_icon_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_toolbar_thread_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_toolbar_view_pool", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only entry in this file whose fourth argument is true; every other put passes false
        // there.
        configItems.put("studio_tools_activity_listener_init_stage", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("studio_tools_activity_memory_leak_26q1_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_cleanup_in_use_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_tools_cleanup_in_use_opt_precise_exposure", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_tools_disk_cache_enable_clean_dead_files", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_disk_cache_enable_clean_on_use", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_disk_cache_lazy_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // LONG default 7200000L; the value fits in an int, so the suffix is there only for the
        // type match with LONG.
        configItems.put("studio_tools_disk_cache_mark_used_time_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 7200000L, true, false, false));
        configItems.put("studio_tools_disk_cache_storage_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_tools_enable_hc_performance_et_enhancement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_tools_enable_ve_ab_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_tools_exclude_ve_effect_licenses", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_exit_scene_unused_file_cleanup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_image_disk_cache_opt_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT default 20, the same default as the template tab list count entry above; the two are
        // separate items and changing one leaves the other unchanged.
        configItems.put("studio_tools_image_disk_cache_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("studio_tools_image_disk_storage_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_tools_image_disk_white_list_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_mock_ab_online", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_network_priority_experiment", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_tools_open_ab_opt_before_download_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_open_ab_optimization_before_loadso", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_tools_thread_log_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_tools_use_android_logger", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_top_right_bar_voice_edit_promote", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("studio_trace_4kb_limit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_trace_default_allowlist", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Last entry of this method; after it returns, the map holds every studio_ key listed
        // above, alongside whatever the other method or other code has put there.
        configItems.put("studio_trace_default_sample", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }

}
