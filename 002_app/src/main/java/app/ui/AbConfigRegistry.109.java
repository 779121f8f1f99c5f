/*
 * Fills one shared static map that links setting keys to ConfigItem descriptors. Each descriptor
 * carries a ConfigType, a default value and three boolean flags, all passed straight to the
 * ConfigItem constructor. registerImAndImageConfigItems is the only code here that writes to the
 * map, and it does nothing but put entries, so a lookup for one of these keys returns null until
 * it has run. Each default literal is written so that it boxes to the class matching its
 * ConfigType, for example Long for LONG and Float for FLOAT.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType.ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final and has only static members, so nothing here needs an instance; all state lives
 * in configItems.
 */
public final class AbConfigRegistry {

    /**
     * Public, static and mutable, so any code can read or replace entries. HashMap.put overwrites
     * on an equal key, so a later put with one of the keys below replaces the descriptor stored
     * here rather than adding a second one. Iteration order over this map is not the order of the
     * puts.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Issues one put per key, with the keys in sorted order. That order has no effect on the
     * result, because HashMap keeps no insertion order. Calling the method again builds fresh
     * descriptors with equal contents and replaces the earlier ones, so the map size stays the
     * same for these keys. No key outside the range from im_url_template to
     * imsdk_dm_video_fast_send_video_attachment_validation is added here.
     */
    public static void registerImAndImageConfigItems() {
        // A STRING item may default to null, as here and for impression_page_schema, while
        // import_compile_external_settings defaults to an empty string. Code that reads these
        // defaults can therefore meet either case.
        configItems.put("im_url_template", new ConfigItem(ConfigType.STRING, null, false, false, false));
        configItems.put("im_use_legacy_conv_loading_logic", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_use_new_conversation_event_observer", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_use_new_conversation_kv_manager", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("im_use_new_conversation_manager", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // Every OBJECT item in this method has a null default, but the third constructor argument
        // varies. It is false for the im_ and imagine_studio_ entries and for
        // image_album_resolution_for_creation, and true for the imsdk_ entries, so copying a
        // neighbouring line also copies that flag.
        configItems.put("im_use_okhttpclient", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_user_portrait_delay", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("im_user_portrait_delay_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_user_safety_and_privacy_group_chat_u18_entry_via_links_partners", new ConfigItem(ConfigType.STRING, "https://www.app.example/safety/en/bullying-prevention", false, false, false));
        configItems.put("im_user_safety_and_privacy_group_chat_u18_entry_via_links_well_being_guide", new ConfigItem(ConfigType.STRING, "https://www.app.example/safety/en/well-being-guide", false, false, false));
        configItems.put("im_user_updater_wait_request_result_toggle", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_video_live_photo_sticker_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_video_preload_maximum", new ConfigItem(ConfigType.INT, 3, false, false, false));
        configItems.put("im_voice_audit_loading", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // The L suffix makes the default box to Long, matching ConfigType.LONG. Written as 5000,
        // it would box to Integer instead; the same holds for the other LONG items, such as 60L
        // and 8000L.
        configItems.put("im_voice_audit_loading_timeout_ms", new ConfigItem(ConfigType.LONG, 5000L, false, false, false));
        configItems.put("im_voice_call_configuration", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_voice_call_kit_compatible_mode", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_call_kit_log_info", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_call_state_transition_fatal_exp", new ConfigItem(ConfigType.INT, 1, true, false, false));
        configItems.put("im_voice_message", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // The max default of 50 is above the target default of 40 on the next line; changing only
        // one of them can reverse that order.
        configItems.put("im_voice_message_cache_max_mb", new ConfigItem(ConfigType.INT, 50, true, false, false));
        configItems.put("im_voice_message_cache_target_mb", new ConfigItem(ConfigType.INT, 40, true, false, false));
        configItems.put("im_voice_message_invalid_resource_refreshing_policy", new ConfigItem(ConfigType.INT, 1, false, false, false));
        // Defaults such as 32000 here and 44100 below fit well within int, so ConfigType.INT with
        // an unsuffixed literal holds them exactly. Only values above 2147483647 would need LONG
        // and an L suffix.
        configItems.put("im_voice_message_recording_bitrate", new ConfigItem(ConfigType.INT, 32000, false, false, false));
        configItems.put("im_voice_message_recording_max_length_seconds", new ConfigItem(ConfigType.LONG, 60L, false, false, false));
        configItems.put("im_voice_message_recording_sample_rate", new ConfigItem(ConfigType.INT, 44100, false, false, false));
        configItems.put("im_voice_message_transcript", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_message_transcript_highlight", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_message_transcript_ignore_local_cache", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_message_vesdk_pre_init", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_streaming_buffering_timeout_ms", new ConfigItem(ConfigType.LONG, 8000L, false, false, false));
        configItems.put("im_voice_streaming_cache_unify", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("im_voice_streaming_playback_enable", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // A true default paired with a false third argument. The same pairing appears for
        // im_zti_enabled, both live photo fix keys and image_sticker_relative_check, while
        // im_voice_audit_loading pairs true with true.
        configItems.put("im_wallpaper_bottom_gradient", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("im_wallpaper_strategy", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_whee_bubble_diversion_fc", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("im_zti_enabled", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ima_ads_detect_app_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("ima_ads_detect_app_config_opt_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("image_album_on_tap", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_album_resolution_for_creation", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("image_applog_remove_set_cookie", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_argb_2_rgb_low_ram_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_argb_2_rgb_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        // The default is a JSON array with one group for each image_count from 2 to 9. Each group
        // holds a collage_list whose entries carry a collage_id, R and C values, and a layout
        // array of four-number rows. In every entry the number of layout rows equals the group's
        // image_count. For example, 2_4 has R 1000 and rows whose fourth values 618 and 382 add up
        // to 1000, while 3_1 has R 3 and three rows whose second values are 0, 1 and 2. The string
        // ends in a newline that is part of the stored default.
        configItems.put("image_collage_data_settings", new ConfigItem(ConfigType.STRING, "[{\"image_count\":2,\"collage_list\":[{\"collage_id\":\"2_1\",\"R\":2,\"C\":1,\"layout\":[[0,0,1,1],[0,1,1,1]]},{\"collage_id\":\"2_2\",\"R\":1,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,1]]},{\"collage_id\":\"2_4\",\"R\":1000,\"C\":1,\"layout\":[[0,0,1,618],[0,618,1,382]]}]},{\"image_count\":3,\"collage_list\":[{\"collage_id\":\"3_1\",\"R\":3,\"C\":1,\"layout\":[[0,0,1,1],[0,1,1,1],[0,2,1,1]]},{\"collage_id\":\"3_3\",\"R\":2,\"C\":2,\"layout\":[[0,0,2,1],[0,1,1,1],[1,1,1,1]]},{\"collage_id\":\"3_top2_bottom1\",\"R\":2,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,1],[0,1,2,1]]},{\"collage_id\":\"3_4\",\"R\":2,\"C\":2,\"layout\":[[0,0,1,2],[1,0,1,1],[1,1,1,1]]}]},{\"image_count\":4,\"collage_list\":[{\"collage_id\":\"4_1\",\"R\":2,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1]]},{\"collage_id\":\"4_4\",\"R\":3,\"C\":2,\"layout\":[[0,0,1,3],[1,0,1,1],[1,1,1,1],[1,2,1,1]]},{\"collage_id\":\"4_5\",\"R\":3,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,3],[0,1,1,1],[0,2,1,1]]},{\"collage_id\":\"4_top1_bottom3\",\"R\":2,\"C\":3,\"layout\":[[0,0,3,1],[0,1,1,1],[1,1,1,1],[2,1,1,1]]},{\"collage_id\":\"4_2\",\"R\":4,\"C\":1,\"layout\":[[0,0,1,1],[0,1,1,1],[0,2,1,1],[0,3,1,1]]},{\"collage_id\":\"4_left2_right2\",\"R\":3,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,2],[0,1,1,2],[1,2,1,1]]}]},{\"image_count\":5,\"collage_list\":[{\"collage_id\":\"5_top3_bottom2\",\"R\":2,\"C\":6,\"layout\":[[0,0,2,1],[2,0,2,1],[4,0,2,1],[0,1,3,1],[3,1,3,1]]},{\"collage_id\":\"5_top2_bottom3\",\"R\":2,\"C\":6,\"layout\":[[0,0,3,1],[3,0,3,1],[0,1,2,1],[2,1,2,1],[4,1,2,1]]},{\"collage_id\":\"5_3\",\"R\":6,\"C\":2,\"layout\":[[0,0,1,3],[1,0,1,2],[1,2,1,2],[0,3,1,3],[1,4,1,2]]},{\"collage_id\":\"5_4\",\"R\":6,\"C\":2,\"layout\":[[0,0,1,2],[1,0,1,3],[0,2,1,2],[1,3,1,3],[0,4,1,2]]},{\"collage_id\":\"5_6\",\"R\":4,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,4],[0,1,1,1],[0,2,1,1],[0,3,1,1]]}]},{\"image_count\":6,\"collage_list\":[{\"collage_id\":\"6_2\",\"R\":2,\"C\":3,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[0,1,1,1],[1,1,1,1],[2,1,1,1]]},{\"collage_id\":\"6_1\",\"R\":3,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1],[0,2,1,1],[1,2,1,1]]},{\"collage_id\":\"6_3\",\"R\":3,\"C\":3,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[0,1,2,2],[2,1,1,1],[2,2,1,1]]},{\"collage_id\":\"6_5\",\"R\":4,\"C\":2,\"layout\":[[0,0,1,2],[1,0,1,1],[1,1,1,1],[0,2,1,2],[1,2,1,1],[1,3,1,1]]}]},{\"image_count\":7,\"collage_list\":[{\"collage_id\":\"7_5\",\"R\":12,\"C\":2,\"layout\":[[0,0,1,3],[1,0,1,4],[0,3,1,3],[1,4,1,4],[0,6,1,3],[1,8,1,4],[0,9,1,3]]},{\"collage_id\":\"7_top3_mid3_bottom1\",\"R\":3,\"C\":3,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[0,1,1,1],[1,1,1,1],[2,1,1,1],[0,2,3,1]]},{\"collage_id\":\"7_3\",\"R\":3,\"C\":3,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[0,1,3,1],[0,2,1,1],[1,2,1,1],[2,2,1,1]]},{\"collage_id\":\"7_4\",\"R\":8,\"C\":4,\"layout\":[[0,0,1,4],[1,0,2,2],[3,0,1,4],[1,2,2,4],[0,4,1,4],[3,4,1,4],[1,6,2,2]]},{\"collage_id\":\"7_left2_mid2_right3\",\"R\":6,\"C\":3,\"layout\":[[0,0,1,3],[0,3,1,3],[1,0,1,3],[1,3,1,3],[2,0,1,2],[2,2,1,2],[2,4,1,2]]},{\"collage_id\":\"7_left5_right2\",\"R\":10,\"C\":2,\"layout\":[[0,0,1,2],[0,2,1,2],[0,4,1,2],[0,6,1,2],[0,8,1,2],[1,0,1,5],[1,5,1,5]]}]},{\"image_count\":8,\"collage_list\":[{\"collage_id\":\"8_1\",\"R\":4,\"C\":2,\"layout\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1],[0,2,1,1],[1,2,1,1],[0,3,1,1],[1,3,1,1]]},{\"collage_id\":\"8_top3_mid3_bottom2\",\"R\":4,\"C\":6,\"layout\":[[0,0,2,1],[2,0,2,1],[4,0,2,1],[0,1,2,1],[2,1,2,1],[4,1,2,1],[0,2,3,2],[3,2,3,2]]},{\"collage_id\":\"8_6\",\"R\":3,\"C\":6,\"layout\":[[0,0,2,1],[2,0,2,1],[4,0,2,1],[0,1,3,1],[3,1,3,1],[0,2,2,1],[2,2,2,1],[4,2,2,1]]},{\"collage_id\":\"8_3\",\"R\":6,\"C\":3,\"layout\":[[0,0,1,3],[1,0,1,2],[2,0,1,2],[1,2,1,2],[2,2,1,2],[0,3,1,3],[1,4,1,2],[2,4,1,2]]},{\"collage_id\":\"8_5\",\"R\":3,\"C\":4,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[3,0,1,1],[0,1,2,1],[2,1,2,1],[0,2,2,1],[2,2,2,1]]}]},{\"image_count\":9,\"collage_list\":[{\"collage_id\":\"9_4\",\"R\":3,\"C\":3,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[0,1,1,1],[1,1,1,1],[2,1,1,1],[0,2,1,1],[1,2,1,1],[2,2,1,1]]},{\"collage_id\":\"9_5\",\"R\":4,\"C\":4,\"layout\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[3,0,1,1],[0,1,4,2],[0,3,1,1],[1,3,1,1],[2,3,1,1],[3,3,1,1]]},{\"collage_id\":\"9_6\",\"R\":3,\"C\":4,\"layout\":[[0,0,4,1],[0,1,1,1],[1,1,1,1],[2,1,1,1],[3,1,1,1],[0,2,1,1],[1,2,1,1],[2,2,1,1],[3,2,1,1]]},{\"collage_id\":\"9_top2_mid3_bottom4\",\"R\":3,\"C\":12,\"layout\":[[0,0,6,1],[6,0,6,1],[0,1,4,1],[4,1,4,1],[8,1,4,1],[0,2,3,1],[3,2,3,1],[6,2,3,1],[9,2,3,1]]}]}]\n", true, false, false));
        configItems.put("image_config_block_list", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("image_crop_config_v3", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("image_decrypt_key_from_request_uri", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("image_disk_cache_size_mb", new ConfigItem(ConfigType.INT, 0, true, false, false));
        // 0.0d boxes to Double, matching ConfigType.DOUBLE; a bare 0 would box to Integer instead.
        configItems.put("image_disk_clean_ratio", new ConfigItem(ConfigType.DOUBLE, 0.0d, true, false, false));
        configItems.put("image_downgrade_first_screen", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("image_edit_go_to_autocut_resize_enable", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("image_edit_live_photo_placeholder_frame_fix", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("image_edit_live_photo_surface_visibility_fix", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("image_effect_crop_restore_fix", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("image_enable_mdl_download", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("image_first_frame_use_temp", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("image_max_memory_cache_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("image_monitor_by_applog_exp", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("image_music_pause_error_switch", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("image_music_stop_resume_opt", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("image_preview_flash_black_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_preview_use_temp_image", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_publish_preview_debug_tool", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_report_mdl_event", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("image_sticker_embed_debug_tools", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_sticker_relative_check", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("image_stop_loss_lanect", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("image_stop_loss_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("image_use_refactored_core", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("image_video_fusion_back_error_fix", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));
        // 5242880 is well within int range, so an unsuffixed literal boxed to Integer matches
        // ConfigType.INT.
        configItems.put("images_pre_upload_slice_size", new ConfigItem(ConfigType.INT, 5242880, true, false, false));
        configItems.put("imagine_studio_festive_settings", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("imagine_studio_mvp", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("imagine_studio_settings", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        configItems.put("imagine_studio_share_settings", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
        // The only entry in this method whose fourth constructor argument is true. The fifth
        // argument is false for every entry registered here.
        configItems.put("img_monitor_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("immersion_bar_lifecycle_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("immersive_clear_mode_exp", new ConfigItem(ConfigType.INT, 1, true, false, false));
        // The empty string is a non-null default, so a check for null alone does not treat this
        // item like the null-default STRING items.
        configItems.put("import_compile_external_settings", new ConfigItem(ConfigType.STRING, "", false, false, false));
        configItems.put("import_video_optimization", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("impression_page_schema", new ConfigItem(ConfigType.STRING, null, false, false, false));
        configItems.put("improve_effect_anchor", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("improve_preload_music_ab", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("improve_preload_music_after_use_cache", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("improve_pugc_music_name_display", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("improve_rich_text_translation_with_placeholder", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("improve_scene_instance_performance", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("improve_ugc_music_name_display", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("imsdk_batch_status_msg_optimisation", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("imsdk_batched_add_all_inboxes", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("imsdk_continuity_check", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("imsdk_core_metric_reversal", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("imsdk_cross_region_push_support", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        // Float.valueOf produces a Float, matching ConfigType.FLOAT. A bare 0.0 literal is a
        // double and would box to Double.
        configItems.put("imsdk_db_operation_tracking", new ConfigItem(ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        configItems.put("imsdk_db_query_opt", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("imsdk_deferred_db_migration", new ConfigItem(ConfigType.OBJECT, null, true, false, false));
        configItems.put("imsdk_delay_db_login_access", new ConfigItem(ConfigType.INT, 0, true, false, false));
        configItems.put("imsdk_disable_msg_auto_resend", new ConfigItem(ConfigType.INT, 1, true, false, false));
        // Keys are matched as exact strings, so a caller who spells this key differently gets null
        // from configItems.get instead of this descriptor.
        configItems.put("imsdk_dm_video_fast_send_video_attachment_validation", new ConfigItem(ConfigType.INT, 0, true, false, false));
    }
}
