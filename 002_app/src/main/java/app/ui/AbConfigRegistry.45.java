/*
 * Fills one shared static map that links key strings to abmock ConfigItem records. Each record
 * pairs a SaveConfigType.ConfigType with a default value and three boolean arguments passed
 * straight to the ConfigItem constructor. The two static methods each add their own fixed batch of
 * keys, and no key appears in both batches. Neither method reads the map, so they can run in
 * either order or only one of them can run. The map stays empty until at least one method has run.
 * Code that reads configItems sees only the keys added by whichever methods have already been
 * called.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of A/B config keys with their value types and default values.
 */
public final class AbConfigRegistry {

    /**
     * Public, static and mutable, so any class can add, replace or remove entries, and the
     * contents last as long as the class stays loaded. A HashMap keeps no insertion order, so
     * iterating it will not follow the order of the puts below. get on a key that was never
     * registered returns null. For example, any key in the second batch returns null if only
     * registerEffectConfigs has run.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first batch, from studio_effect_resource_level_opt through
     * studio_enable_global_effect_canvas_adapt_android. Each put replaces whatever ConfigItem is
     * already stored under that key. Calling this twice therefore leaves one fresh ConfigItem per
     * key rather than duplicates, and it overwrites any entry another class changed in the
     * meantime.
     */
    public static void registerEffectConfigs() {
        // OBJECT entries carry null as their default, not a boxed primitive, so code that reads
        // this entry's default has to cope with null. null appears only with ConfigType.OBJECT;
        // every other type gets a non-null default.
        configItems.put("studio_effect_resource_level_opt",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // BOOLEAN defaults use the shared Boolean.FALSE or Boolean.TRUE constants. Every default
        // in this file is boxed to the wrapper class its ConfigType names: Boolean, Integer, Long
        // or String.
        configItems.put("studio_effect_search_ranking_enable",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // One of five BOOLEAN keys in this method whose default is TRUE. The others are
        // studio_effect_video_cover_native_guard, studio_enable_ai_video_enable_gtm,
        // studio_enable_ai_video_i2v_album_camera_entrance and
        // studio_enable_fix_thumbnail_swap_stale_index. All other BOOLEAN keys here default to
        // FALSE.
        configItems.put("studio_effect_search_result_show_rank_from_one",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        configItems.put("studio_effect_shoot_same_unlogin_optimization",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Like every OBJECT entry, this gives no typed default. The class attaches no shape to the
        // value, so any structure is decided by the code that reads it.
        configItems.put("studio_effect_shoot_same_use_music_stream",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        configItems.put("studio_effect_single_download_opt",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        configItems.put("studio_effect_sticker_release_opt",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // The int literal 30 is autoboxed to an Integer when passed to ConfigItem, which matches
        // ConfigType.INT. Writing 30L instead would box to Long and no longer match the declared
        // type.
        configItems.put("studio_effect_storage_cache_days",
                new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));

        configItems.put("studio_effect_storage_clean",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Default 14 boxes to Integer like the other INT defaults. Changing only the number keeps
        // the entry consistent, but a long, string or boolean literal here would break the INT
        // pairing.
        configItems.put("studio_effect_top_effects_window_days",
                new ConfigItem(SaveConfigType.ConfigType.INT, 14, true, false, false));

        configItems.put("studio_effect_use_composer_interface",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_effect_use_tools_disk_lru_cache",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_effect_video_cover_native_guard",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        // An INT key defaulting to 0 rather than a BOOLEAN defaulting to FALSE, so the key's value
        // is not limited to two states. 0 is only the default recorded here.
        configItems.put("studio_effects_panel_discover",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_effects_panel_support_search",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // Lookups must use this exact spelling, enabe. HashMap matches keys with String.equals, so
        // get("studio_enable_reuse_sound_clipped_upload") returns null rather than this entry.
        configItems.put("studio_enabe_reuse_sound_clipped_upload",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Key matching is case-sensitive, so any lookup must keep the uppercase HDR.
        // studio_enable_hdr_full_link would not find this entry.
        configItems.put("studio_enable_HDR_full_link",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ab_retrieve_expr",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_adapt_preload_post_view_theme",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_add_compile_context_into_publish_stuck_exp",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_add_media_source_ext",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_add_uploader_context_into_publish_stuck_exp",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Another INT entry with default 0. Code reading it gets an Integer, and a cast to Boolean
        // would throw ClassCastException.
        configItems.put("studio_enable_addyours_educate",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_ai_alive_people_disclaimer",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ai_alive_people_disclaimer_model_visible",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ai_alive_tool_tip",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ai_create_polish_phase_2",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ai_create_remove_task_id_check",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ai_create_tns_independent_moderation",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ai_video_enable_gtm",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        configItems.put("studio_enable_ai_video_i2v_album_camera_entrance",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        // Defaults to FALSE while the two ai_video keys just above default to TRUE. The map has no
        // link between keys that share a prefix, so each one is stored and looked up on its own.
        configItems.put("studio_enable_ai_video_tool",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_album_picker_optimize",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_async_write_buffer",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // First of three authkey_cache keys. Each is an independent BOOLEAN entry defaulting to
        // FALSE, and the map enforces no combination among them.
        configItems.put("studio_enable_authkey_cache_priority",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_authkey_cache_with_validity",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_authkey_cache_with_validity_only_for_storyv2",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_auto_aigc_label",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_auto_captions",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_autocut_album",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_autocut_edit",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // First of three bd_uploader keys, all BOOLEAN with default FALSE. Removing one leaves the
        // other two in place, since each put touches only its own key.
        configItems.put("studio_enable_bd_uploader_heart_beat",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_bd_uploader_heart_beat_err_info",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_bd_uploader_internal_err_event",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_bind_publish_finish_2_ca",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_block_double_click_edit_publish",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ca_net_check",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_cache_redundant_func",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_cache_screen_size",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_dynamic_resolution_based_on_drop_fps_video_mode",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Most INT entries in this method default to 0; besides this one, only the 30 and 14 above
        // differ. This one defaults to 1, so after registerEffectConfigs,
        // configItems.get("studio_enable_camera_entrance_in_album") yields an INT item whose
        // default is 1.
        configItems.put("studio_enable_camera_entrance_in_album",
                new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        configItems.put("studio_enable_camera_fps_lower_metrics",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_fps_update_video_mode",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // First of seven camera_graph keys, through studio_enable_camera_graph_story. The map
        // holds no parent switch for them, so each must be read and set separately.
        configItems.put("studio_enable_camera_graph_ame",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_graph_ame_offscreen_recorder",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_graph_chat_shoot",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_graph_main_recorder",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_graph_others",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_graph_scan",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_camera_graph_story",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Passes false as the third ConfigItem argument where the neighbouring entries pass true.
        // In this method only this key and studio_enable_creation_app_exit_metric_collect do so.
        // What the flag means is decided inside ConfigItem, not in this class.
        configItems.put("studio_enable_caption_editable_wrapper",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));

        configItems.put("studio_enable_check_file_lost",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // First of four consume_ keys, each a separate BOOLEAN entry defaulting to FALSE.
        configItems.put("studio_enable_consume_pugc_same_asset_group",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_consume_same_asset_group_magic_v2t",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_consume_template_complexity_score",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_consume_template_timestamp_frame_cover",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_consume_template_title",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_continue_compile_on_upload_directly",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // The second entry in this method with false as the third argument. Copying a neighbouring
        // line as a template for this key would silently change that flag to true.
        configItems.put("studio_enable_creation_app_exit_metric_collect",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));

        configItems.put("studio_enable_creation_record_feature_service",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_creation_use_hippo",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_creative_byte_bench_v2",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_creative_tool_container_anim",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_custom_exception_observer_lifecycle",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_delay_show_cancel_when_block",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // The only LONG entry in either method. 500L boxes to Long, whereas a plain 500 would box
        // to Integer and mismatch ConfigType.LONG.
        configItems.put("studio_enable_delay_show_loading_time",
                new ConfigItem(SaveConfigType.ConfigType.LONG, 500L, true, false, false));

        configItems.put("studio_enable_direct_edit_for_text2image",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_direct_shoot_enter_album",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_edit_pre_publish_cancel_opt",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_editpage_voicechanger",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // OBJECT with a null default, like the other OBJECT entries. A caller reading the default
        // gets null, not an empty object.
        configItems.put("studio_enable_effect_download_no_network_opt",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // INT with default 0. It sits beside BOOLEAN keys with similar prefixes, so check each
        // entry's ConfigType before reading it as a particular wrapper.
        configItems.put("studio_enable_effect_download_not_block_shoot_opt",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_effect_log_collection",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // First of three effect_recommend keys, all INT with default 0. Each is looked up
        // separately.
        configItems.put("studio_enable_effect_recommend",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_effect_recommend_guide",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_effect_recommend_optimization",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_ep_ai_create_album_entrance",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_edit_post_crash",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_editor_pro_jump_video_publish",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_image_oob_issue",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_image_order_issue",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_image_params_issue",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_live_module_mem_leak",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_record_no_sound_issue",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_sticker_activity_npe",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Among the eleven neighbouring keys from studio_enable_fix_edit_post_crash to
        // studio_enable_fix_video_res_issue_with_rotate, only this one defaults to TRUE. The other
        // ten default to FALSE.
        configItems.put("studio_enable_fix_thumbnail_swap_stale_index",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        configItems.put("studio_enable_fix_uploader_deadlock",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_fix_video_res_issue_with_rotate",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_force_fast_import_hdr",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // Last put of this method. The next key alphabetically,
        // studio_enable_hold_upload_when_no_internet, is added only by registerStudioFlagConfigs,
        // so it is absent if only this method has run.
        configItems.put("studio_enable_global_effect_canvas_adapt_android",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Adds the second batch, none of whose keys registerEffectConfigs adds. Each put touches only
     * its own key, so running this before, after or without the other method leaves the first
     * batch's entries as they are. As in the first method, a repeated call replaces each entry
     * with a new ConfigItem.
     */
    public static void registerStudioFlagConfigs() {
        configItems.put("studio_enable_hold_upload_when_no_internet",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_image_mode_upload_webp",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_lazy_add_album_scene",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_lazy_init_video_image_mixed_controller",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_local_aed_predetect",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // INT with default 0, as are the next entry and most INT keys in this method.
        configItems.put("studio_enable_magic_async_in_editor_pro",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_magic_result_i2v",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // Passes false as the third argument, as do the next entry and
        // studio_enable_publish_offline_log. Every other entry in this method passes true there.
        configItems.put("studio_enable_markup_downgrade",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));

        // The only entry in either method that combines an INT default of 1 with false as the
        // third argument. studio_enable_camera_entrance_in_album also defaults to 1 but passes
        // true.
        configItems.put("studio_enable_media_selector_log",
                new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        configItems.put("studio_enable_mix_editing_effect_apply_sound_sync",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // OBJECT with a null default, between two entries of other types that share its prefix.
        // Each of the three mix_editing_effect keys has its own type.
        configItems.put("studio_enable_mix_editing_effect_match_music_ignore_select_from_list",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        configItems.put("studio_enable_mix_editing_effect_match_music_rule",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // The two mix_editing_list keys are separate BOOLEAN entries defaulting to FALSE. Nothing
        // here makes the first depend on the second.
        configItems.put("studio_enable_mix_editing_list_strict_mode_cache",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_mix_editing_list_use_cache",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_mix_editing_recommend_list_paging_loading",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_mix_editing_reuse_album_cover",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_more_trending_effects",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // OBJECT with a null default, the last OBJECT entry in this method. The default holds no
        // size value of its own.
        configItems.put("studio_enable_music_storage_trim_size",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        configItems.put("studio_enable_music_with_effect_scene",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_new_video_ai_create_album_entrance",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_new_video_ai_create_tag",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_nle_creative_files_restore",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_no_music_pre_publish_when_ve_cloud",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_no_network_retry_opt",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_now_filter",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_on_this_day_pre_publish",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_only_lazy_effect_in_edp",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_camera_layout",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_edit_pre_publish_change",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_edit_publish_btn_response",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_editor_pro_anim",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_live_preload_when_entry_show",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_live_task_during_shoot_ff",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_publish_btn_response",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_single_image_color_when_upload",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_opt_text_anim",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // An INT, not a BOOLEAN, default 0. Reading its default as a Boolean would fail with
        // ClassCastException because it is an Integer.
        configItems.put("studio_enable_opt_user_gson",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_photo_mode_cross_opt",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_photo_publish_independent_path",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // The first of four BOOLEAN keys in this method that default to TRUE. The others are
        // studio_enable_publish_business_tag, studio_enable_publish_offline_log and
        // studio_enable_publish_stuck_scavenge_once_per_process.
        configItems.put("studio_enable_pip_anim_for_pugc",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        configItems.put("studio_enable_pre_publish_adapt_ve_cloud",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_private_video_encryption",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_protect_publish_file",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_publish_before_save_draft",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_publish_business_tag",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        // Defaults to TRUE and also passes false as the third argument. Every other TRUE entry in
        // the file passes true there.
        configItems.put("studio_enable_publish_offline_log",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));

        configItems.put("studio_enable_publish_stuck_scavenge_once_per_process",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));

        configItems.put("studio_enable_pugc_template_pre_resize",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // First of three recorder_interface keys, all BOOLEAN with default FALSE and independent
        // of one another in the map.
        configItems.put("studio_enable_recorder_interface_cache",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_recorder_interface_delete",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_recorder_interface_init_optimize",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // The first STRING entry. Its default is a String literal, which matches
        // ConfigType.STRING, since null defaults are used only with OBJECT.
        configItems.put("studio_enable_redesign_text_sticker_panel_menu_sort_settings",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));

        configItems.put("studio_enable_refactor_fast_import_res_calc",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_register_av_storage",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_remux_video_and_audio_compile",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_retry_failed_publish",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_retry_ignore_pop_window",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_reuse_downloader_when_back_shoot",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_save_local_publish_precheck",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // INT with default 0 on a key whose name reads like a switch. The stored default is an
        // Integer, not a Boolean.
        configItems.put("studio_enable_save_posted_videos_to_drafts",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_save_raw_photo",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_single_image_mode_upload_webp",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_skip_ve_write_file_when_compile",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_slide_show_enter_editor_pro",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // The smart_synthesis pair are two separate entries. Giving the h265 key a value does not
        // change the entry above.
        configItems.put("studio_enable_smart_synthesis",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_smart_synthesis_h265",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // INT with default 0. The surrounding BOOLEAN keys use FALSE, so type and default differ
        // even among neighbours.
        configItems.put("studio_enable_strengthen_draft_log",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_style_conversion",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_synthesis_callback_async",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // This key and the next both default to INT 0. Their names overlap, but they are distinct
        // map keys with no shared value.
        configItems.put("studio_enable_t2i_t2v_in_editor_pro",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_t2v_in_editor_pro",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_template_publish_and_anchor_optimization",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_template_timestamp_frame_cover_inpugc",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_text_template_in_photo_mode",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_trace_phase_2",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_track_draft_info",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_tts_phase_one_use_loki",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_upload_md5_opt",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_upload_source_file_directly",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_upload_speed_opt",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_enable_use_bytebench_camera_stable",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_use_cache_list_on_weak_net",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_use_music_id_find_cache",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_use_vq_score_model",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ve_cloud_process_music",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_ve_copy_with_metadata",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_video_edit_dub",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_video_res_align_opt",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        configItems.put("studio_enable_voice_beauty",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // INT, default 0, although the next key with a similar ensure_ prefix is BOOLEAN. Read
        // each by its own ConfigType.
        configItems.put("studio_ensure_edit_model_clone_before_save_draft",
                new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        configItems.put("studio_ensure_nle_main_track",
                new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));

        // From here to the end of the method, every entry is STRING with a non-empty literal
        // default. The literal is handed to ConfigItem as is, and nothing in this class formats,
        // checks or translates it.
        configItems.put("studio_ep_ai_create_fast_description",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "aiCreate_modes_videofast_desc", true, false, false));

        configItems.put("studio_ep_ai_create_fast_display_name",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "Seedance 1.0", true, false, false));

        // Paired by name with the upgrade_req_key entry that follows. They are separate map
        // entries, so changing one default leaves the other untouched.
        configItems.put("studio_ep_ai_create_fl2v_algo_req_key",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "editor_pro_fl2v", true, false, false));

        configItems.put("studio_ep_ai_create_fl2v_algo_upgrade_req_key",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "seedance_2_0_ti2v_e2e_with_pe_ark_editor_pro", true, false, false));

        configItems.put("studio_ep_ai_create_hq_description",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "aiCreate_modes_videohighQuality_desc", true, false, false));

        configItems.put("studio_ep_ai_create_hq_display_name",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "aiCreate_videoMode_highQuality", true, false, false));

        // The i2i pair follows the same layout as the fl2v pair above: a base key and an upgrade
        // key, each an independent STRING entry.
        configItems.put("studio_ep_ai_create_i2i_algo_req_key",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "atomu_aigc_seededit", true, false, false));

        configItems.put("studio_ep_ai_create_i2i_algo_upgrade_req_key",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "ep_i2i_hq", true, false, false));

        // Last entry of the second batch. After both methods run, the map holds every key from
        // both batches, and any key registered by neither still maps to null.
        configItems.put("studio_ep_ai_create_i2v_algo_req_key",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "image2video_dit_test", true, false, false));
    }
}
