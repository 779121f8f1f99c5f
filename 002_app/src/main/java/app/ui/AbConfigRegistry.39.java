/*
 * Builds a lookup table from studio setting keys to ConfigItem descriptors, where each descriptor
 * pairs a SaveConfigType value type with a default value and three boolean flags. The table is one
 * shared static HashMap that starts empty and stays empty until initConfigItems runs; after that,
 * callers fetch a descriptor by its key string. The keys are listed in strict alphabetical order,
 * so each key appears once and a single call leaves exactly 100 entries. Calling the method again
 * puts the same keys with newly built items, which replaces the earlier ones without changing the
 * count.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Static map of AB config keys to their config items, covering the studio settings,
 * together with the method that fills it.
 */
public final class AbConfigRegistry {

    /**
     * This is the shared table, read by key. The final modifier fixes only the reference, so
     * entries can still be added, replaced or removed through it. Before initConfigItems runs, get
     * returns null for every key. After it runs, an unregistered key still gives null; for
     * example, get("studio_unknown") returns null.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Fills configItems with one put per key in a fixed order, with no branches and no reads, so
     * the result does not depend on earlier state. The one exception is that entries already
     * stored under these keys are overwritten. A second put for a key that is already listed would
     * quietly replace the first, and keeping new keys in alphabetical position makes such repeats
     * easy to spot.
     */
    public static void initConfigItems() {
        // Each ConfigItem takes the value type first, then the default, then three flags. Nearly
        // every entry here passes true, false, false for the flags. The boolean default autoboxes
        // to Boolean, matching the BOOLEAN type.
        configItems.put("studio_allow_offline_music_to_detail_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT entries pass an int literal, which autoboxes to Integer. The default here is 0.
        configItems.put("studio_allow_users_to_add_more_clips_when_editing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every OBJECT entry in this method defaults to null, so any code that reads an OBJECT
        // default has to handle null.
        configItems.put("studio_alog_allowlist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_als_nested_set_state_use_queue", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_als_traverse_parent_default", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_android_opt_music_name_with_loop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_app_kill_reason_status_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_app_kill_reason_upload_stuck_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_asset_api_upgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_asset_collection_api_upgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_asset_item_force_api_upgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_async_watermark_compile", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_audio_fadeout_can_release_engine", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This STRING entry defaults to an empty string. Other STRING entries further down carry
        // non-empty text.
        configItems.put("studio_authkey_ban_error_code_setting_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("studio_authkey_cache_timeout_s", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_auto_aigc_label_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_auto_cut_cancel_delay_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_auto_cut_create_tasks_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        // Worked lookup: after initConfigItems, get("studio_auto_cut_create_tasks_timeout")
        // returns an INT item whose default is 15. The entry just above has default 5 under the
        // same type.
        configItems.put("studio_auto_cut_create_tasks_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        configItems.put("studio_auto_cut_panel_loading_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_auto_cut_polling_retry_times", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("studio_auto_music_disk_cache_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_auto_music_enable_fix_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // LONG entries use L-suffixed literals, so the default boxes to Long rather than Integer.
        // When adding a LONG key, keep the suffix: a plain 2000 would box to Integer while the
        // declared type says LONG.
        configItems.put("studio_auto_music_pic_timeout_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        // The only LONG entry in the auto music group with a non-zero default, 2000L. Its
        // neighbours use 0L.
        configItems.put("studio_auto_music_stick_point_timeout_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 2000L, true, false, false));
        configItems.put("studio_auto_music_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_auto_music_timeout_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_auto_music_video_timeout_config", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, false, false));
        configItems.put("studio_auto_pick_mae_resource_urls", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The FLOAT default is built with Float.valueOf, so the boxed value is a Float 0.0 that
        // matches the declared FLOAT type.
        configItems.put("studio_auto_recycle_invisible_scenes_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        // INT default 24. The entry after it defaults to 5.
        configItems.put("studio_auto_retry_expired_duration_in_hour", new ConfigItem(SaveConfigType$ConfigType.INT, 24, true, false, false));
        configItems.put("studio_auto_retry_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        // The default is Integer.MAX_VALUE, the largest int, 2147483647, rather than a small
        // literal.
        configItems.put("studio_auto_sound_sync_follower_count", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.MAX_VALUE, true, false, false));
        configItems.put("studio_autocut_api_upgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_cell_aspect_ratio_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_cell_blur_background_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_autocut_chat_hide_surface_on_stop_disabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_chat_release_engine_on_stop_disabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_enable_reuse_music_recommend", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_enable_reuse_music_recover", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_enable_reuse_music_replace", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_exclude_features", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Here the third constructor argument is false, while most entries pass true in that
        // position. The flags read false, false, false.
        configItems.put("studio_autocut_fix_als_inject_lock_inversion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("studio_autocut_preload_lyric_panel_and_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_autocut_reuse_music_for_templates", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_autocut_reuse_music_rename_templates", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A STRING entry whose default is non-empty text, unlike the empty-string STRING entries.
        configItems.put("studio_autocut_same_music_template_cover_gecko_channel", new ConfigItem(SaveConfigType$ConfigType.STRING, "same_music_template_cover", true, false, false));
        configItems.put("studio_autocut_smartmovie_pipeline_align_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_autocut_switch_pop", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_autocut_switch_pop_clear_tools", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_autocut_switch_pop_none_pos", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_autocut_switch_pop_preview", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_autocut_template_apply_transaction_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Like the lock inversion entry above, this one passes false as the third argument.
        configItems.put("studio_autocut_template_volume_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("studio_av_periodic_clean_storage_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_avoid_auto_save_draft_on_apply_mix_editing_material", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_bach_combine_face_and_relation_result", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_bach_result_cache_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_bach_result_native_implement", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The STRING default is an absolute https address to an image file. It is stored as given,
        // with no check.
        configItems.put("studio_background_editor_pro_icon_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://static.example/obj/media-obj/editor_pro_general_edit_anchor_icon.png", true, false, false));
        configItems.put("studio_base_info_config_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_bd_uploader_general_option", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_bd_uploader_heart_beat_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_beauty_effect_composer_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_beauty_first_frame_bundle_beauty_fallback_optimization_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_beauty_load_effect_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_beauty_memory_bridge", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_beauty_panel_default_on", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_beauty_pre_load_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_beauty_slider_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_beauty_switch_default_on", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_block_create_template_from_ep", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_bottom_publish_click_debounce_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // A LONG entry with a negative default, -1L, so code reading these defaults cannot assume
        // they are non-negative.
        configItems.put("studio_c2pa_loading_dialog", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        configItems.put("studio_cache_clean_before_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_camera_dynamic_resolution_downgrade_video_size_index", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only STRING_ARRAY entry in this method. Its default is null rather than an empty
        // array.
        configItems.put("studio_camera_exclude_filter_categaries", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        // An OBJECT entry that also passes false as the third argument, giving false, false,
        // false. This differs from the other OBJECT entries, which pass true there.
        configItems.put("studio_camera_hc_effect_switch_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("studio_camera_uiffd_max_history_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("studio_cancel_text_font_pre_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_cancel_text_motion_pre_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_cancel_upload_origin_frame_after_publish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_canvas_to_single_image", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_cc_import_copy_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_cc_share_to_tt_add_confirm_dialog", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_cdn_resource_skew_base_content", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT default 2, one of the few INT entries here whose default is neither 0 nor 1.
        configItems.put("studio_change_editor_pro_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("studio_change_music_anr_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Another negative default, -1, this time under the INT type.
        configItems.put("studio_change_network_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("studio_change_settings_button_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_change_shoot_btn_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_clean_album_live_photo_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_clean_font_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // INT default 0. The clean and clear entries around it are mostly BOOLEAN.
        configItems.put("studio_clean_old_creative_cache_config", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("studio_clean_template_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_clear_authkey_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_clear_drafts_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_clear_historical_creative_files", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The last OBJECT entry, also with a null default.
        configItems.put("studio_clear_memory_in_publish_and_edit", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The final put. The value put returns, which is any item previously stored under this
        // key, is discarded, as it is for every other entry.
        configItems.put("studio_clear_sticker_view_pool", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }
}
