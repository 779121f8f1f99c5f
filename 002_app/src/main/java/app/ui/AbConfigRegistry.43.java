/*
 * Fills one shared static map from config key to a ConfigItem that holds the value's type, its
 * default value and three boolean flags, for keys beginning with studio_editor, studio_education
 * and studio_effect. The map is empty when the class loads, and only registerConfigs fills it, so
 * a lookup made before that call finds none of these keys. The method adds 100 entries in
 * alphabetical key order. A HashMap keeps no order, so iterating over configItems will not follow
 * the order written here.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * A/B config registry: maps each config key to its type and default value.
 */
public final class AbConfigRegistry {

    /**
     * The reference is final but the map itself can change, and it is public, so any caller can
     * read, add or replace entries. Keys are matched as exact strings, case included. Calling get
     * with an unregistered key returns null, not a default item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Each put replaces whatever is already stored under the same key. Calling this a second time
     * therefore leaves the same 100 keys, each bound to a newly built ConfigItem, with no
     * duplicates. Entries that other code added under different keys survive the call, because
     * nothing here removes a key.
     */
    public static void registerConfigs() {

        // Every STRING_ARRAY entry in this method passes null as its default, and so does every
        // OBJECT entry. A reader of these items gets no built-in array or object to fall back on.
        configItems.put("studio_editor_pro_more_pip_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        // The second argument follows the type in the first argument: a boxed Boolean for BOOLEAN,
        // a boxed Integer for INT and a String for STRING. Keep the two consistent when changing a
        // default.
        configItems.put("studio_editor_pro_move_track_animation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_multi_music_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_music_sync_draft_bugfix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_new_used_mob", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Most INT keys default to 0. The only INT keys with a non-zero default are
        // pin_captions_count (3), pin_captions_speech_threshold (100), pugc_duraion (60),
        // lru_cache_days (7) and extreme_low_storage_cache_days (1).
        configItems.put("studio_editor_pro_next_button_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_only_appear_to_targeted_creators", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_open_canvas_model_text_data_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_open_eda_sync_engine", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_open_main_track_duration_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_open_restore_state_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_optimize_keva_anr", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_panel_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_perf_metrics", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This key is a separate entry from studio_editor_pro_perf_metrics. Both are registered
        // and both default to true, so changing one leaves the other as it is.
        configItems.put("studio_editor_pro_perf_metrics_2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_pin_captions_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("studio_editor_pro_pin_captions_speech_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 100, true, false, false));
        configItems.put("studio_editor_pro_pip_anim_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_pip_exp_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_pip_exp_opt_in_pugc", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_pip_filter_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_pip_magic_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_pip_record_replace_origin_audio_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_pop_dialog_when_scroll_normal_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_preload_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_preview_bitmap_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_preview_resolution_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_publish_first_frame_opt_publish_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_publish_restore_trim", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This is one of only two entries whose third constructor argument is false; every other
        // item in this method passes true there. A lookup must use this key string exactly as it
        // is written.
        configItems.put("studio_editor_pro_pugc_duraion", new ConfigItem(SaveConfigType.ConfigType.INT, 60, false, false, false));
        configItems.put("studio_editor_pro_pull_transition_fans_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_reduce_noise", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_remove_mae_template_text_on_apply", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_reshoot_enable_music", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_restore_from_relaunch_dialog", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_retouch_in_edit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_retouch_in_editor_pro", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_retouch_res_draft_upgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_seek_ongoing", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_sheet_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_slide_only_upload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_sort_magic_resource_list", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_soundeffect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_speed_panel_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_sticker_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_swing_keyframe_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_system_gesture_conflict", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_tab_scrollable_style", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This is the other entry with a false third argument. Its default is true, and the
        // trailing _0 is part of the key, so a lookup without it finds nothing.
        configItems.put("studio_editor_pro_template_consume_segment_duration_fix_0", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("studio_editor_pro_template_path_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The _v2 key is registered independently of studio_editor_pro_template_path_opt. Both
        // default to true.
        configItems.put("studio_editor_pro_template_path_opt_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_text_effect_style_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        // OBJECT items carry no default and name no element type here. Turning the stored value
        // into a Java object is left to whatever code reads the item.
        configItems.put("studio_editor_pro_text_style_panel_category_filter_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_editor_pro_transition_guide", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_trim_ui_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_tts_is_used_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_pro_use_new_async_file_info_api", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_use_new_font_icon", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_use_surfaceView_api", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_use_tab_layout_in_transition_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_ux_optimizations", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_pro_video_alpha_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_video_mask_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_video_reverse_unsupport_template_scenes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("studio_editor_pro_voice_changer", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_pro_x2x_unified", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The map is flat. Shared prefixes such as studio_editor_pro_ and studio_editor_ group
        // keys only by name, and nothing here links entries that share one.
        configItems.put("studio_editor_sticker_panel_show_opti", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_tab_auto_save_draft", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_tab_debug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_tab_exit_and_save_draft", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_tab_finish_album", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_tab_show_exit_edit_dialog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_editor_tab_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_template_order", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_editor_template_paralleled_magic_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_editor_template_paralleled_magic_retry_times", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_education_in_editor_pro", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_effect_allow_list_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This INT defaults to 7, while studio_effect_extreme_low_storage_cache_days further down
        // defaults to 1. The two keys hold separate values and are not derived from each other.
        configItems.put("studio_effect_and_music_lru_cache_days", new ConfigItem(SaveConfigType.ConfigType.INT, 7, true, false, false));
        configItems.put("studio_effect_and_music_storage_clean", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_effect_auto_front_flip", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The three custom cache config keys that follow, including this one, are distinct OBJECT
        // entries, each with a null default. Registering one does not register or fill the others.
        configItems.put("studio_effect_custom_cache_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_effect_custom_cache_config_precise_exposure", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the only STRING entry. Its default is a single text of 19 comma-separated names
        // with no spaces, stored whole as one value, and nothing in this method splits it. Adding
        // or removing a name means editing the one literal and keeping the commas between names.
        configItems.put("studio_effect_custom_disk_cache_allow_list", new ConfigItem(SaveConfigType.ConfigType.STRING, "text_motion,textfont,composer1,editor_pro_font_panel,ttwatermark,editor_pro_text_style_panel,filtercomposer,editorpro_adjust,infostickerv2,editor_pro_magic_with_tab,livefiltercomposerexperiment,livebeauty,effecttooldefault,editor_pro_gameplay,livestreaming,fallbackfont,social,slideshoweffect,singlepiceffect", true, false, false));
        configItems.put("studio_effect_detail_ranking_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_detail_ranking_to_search", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_detail_ranking_use_sticker_resource_id", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_effect_download_cancel_block_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_external_source_cache_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This INT defaults to 1. It is one of the few INT entries whose default is not 0.
        configItems.put("studio_effect_extreme_low_storage_cache_days", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_effect_icon_cache_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_module_custom_cache_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_effect_music_from_trim_point", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_non_block_music_bind", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("studio_effect_panel_add_anim_tab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_effect_panel_check_file_exist_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_panel_image_load_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_effect_panel_prefetch_strategy_warm_up", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("studio_effect_panel_user_interaction_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the last entry, and the method ends after it. A new key can go anywhere in the
        // body, but placing it alphabetically keeps the list in its existing order.
        configItems.put("studio_effect_ready_anr_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

    }

}
