/*
 * Fills a shared, public static map with default config descriptors, one `ConfigItem` per string
 * key. The map starts empty at class load, and `registerDefaults4` adds one fixed batch of keys
 * that share the "studio_" prefix and are listed in alphabetical order. Each `ConfigItem` pairs a
 * `SaveConfigType.ConfigType` tag with a default value whose boxed Java class matches that tag,
 * followed by three boolean flags. Nothing here reads the map, so entries for these keys are only
 * present after `registerDefaults4` has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final with only static members, so it is used through the class name and never
 * subclassed; all of its state lives in `configItems`.
 */
public final class AbConfigRegistry {
    /**
     * A plain `HashMap` keyed by config name, with no locking in the code shown. Because the field
     * is public and the map is mutable, any caller can read, add or replace entries directly.
     * `put` overwrites on a duplicate key, so the last registration of a name wins and the map
     * size does not grow.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the default config items for one range of "studio_" keys.
    public static void registerDefaults4() {
        // Each line makes one unconditional `put`, so calling the method a second time replaces
        // every entry of this batch with a new `ConfigItem` and leaves the map size unchanged.
        // Across the whole method, the last two constructor arguments are always false. The third
        // from last is true except on the two entries noted below. The order of the lines has no
        // effect on the result, because every key is distinct.
        configItems.put("studio_ai_alive_new_prompt_keyboard_animation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_alive_new_prompt_page_32bit_downgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_alive_new_prompt_page_title_not_translate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_alive_new_prompt_page_use_shader", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // INT entries pass a bare int literal such as 0, which autoboxes to `Integer`. That
        // matches the INT tag, just as `Boolean.TRUE` and `Boolean.FALSE` match BOOLEAN in the
        // entries above.
        configItems.put("studio_ai_alive_quota_force_refresh", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT entries store a null default, but the key is still registered.
        // `configItems.containsKey` returns true for it, and `get` returns a non-null `ConfigItem`
        // whose default value is null, so a null from `get` means the key was never registered,
        // not that its default is empty.
        configItems.put("studio_ai_alive_quota_refresh_scene", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_alive_retry_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_shoot_allow_shoot_way", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_alive_shoot_animation_max_quit_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_shoot_banner_click_quit_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_shoot_banner_ignore_quit_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_shoot_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_alive_shoot_guide_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_show_prompt_list", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_alive_show_quota", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_alive_story_banner_config", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // LONG defaults carry the L suffix so they autobox to `Long`. Written as plain 500, the
        // value would box to `Integer`, and the boxed class would then disagree with the LONG tag.
        configItems.put("studio_ai_alive_switch_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 500L, true, false, false));
        configItems.put("studio_ai_alive_use_first_template", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // Defaults are not restricted to non-negative numbers. Here -1L is stored as a `Long`
        // exactly like 500L above, and nothing in this method checks or clamps the value.
        configItems.put("studio_ai_alive_waiting_timeout_time", new ConfigItem(SaveConfigType.ConfigType.LONG, -1L, true, false, false));
        configItems.put("studio_ai_copy_writing_prompt_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_copy_writing_show_moment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_fl2v_durations", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_fl2v_durations_in_pugc", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_live_new_prompt_page_ai_writer_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_live_new_prompt_page_ai_writer_timeout", new ConfigItem(SaveConfigType.ConfigType.LONG, 10000L, true, false, false));
        configItems.put("studio_ai_live_new_prompt_page_button_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_live_new_prompt_page_default_prompt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_live_new_prompt_page_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_music_create_frame_package_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_music_create_frame_package_opt_for_pic", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_portrait_album_ai_content_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // FLOAT defaults are boxed explicitly with `Float.valueOf`, which yields the same `Float`
        // that autoboxing 2.0f would. The f suffix matters: a bare 2.0 would be a double and would
        // not box to `Float`.
        configItems.put("studio_ai_portrait_album_aspect_ratio_config", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(2.0f), true, false, false));
        configItems.put("studio_ai_portrait_anchor_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_portrait_create_route_to_prompt_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_portrait_draft_force_recover_editpage", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_portrait_enable_album_face_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_portrait_feature_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_portrait_from_album_need_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_portrait_gatekeeper_feature_ids", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the only STRING entry in the batch, and its default is the literal text. Unlike
        // the OBJECT entries, its default is non-null, so a reader gets a usable string without
        // setting anything.
        configItems.put("studio_ai_portrait_model_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "seedream 4.5", true, false, false));
        configItems.put("studio_ai_portrait_no_image_server_workflow_info", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_portrait_preload_photo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // INT defaults can be any value in the int range. 5000 here, like 100000 further down, is
        // well inside it, so no L suffix or LONG tag is needed for values of this size.
        configItems.put("studio_ai_portrait_prompt_max_length", new ConfigItem(SaveConfigType.ConfigType.INT, 5000, true, false, false));
        configItems.put("studio_ai_portrait_prompt_page_route_to_cameo_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_portrait_quota_count", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("studio_ai_portrait_quota_left_notify", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("studio_ai_portrait_server_workflow_info", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_portrait_should_show_model_name", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("studio_ai_portrait_style_show_post_count_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_portrait_template_list_cache_ttl_config", new ConfigItem(SaveConfigType.ConfigType.INT, 600, true, false, false));
        configItems.put("studio_ai_portrait_upload_photo_max_edge", new ConfigItem(SaveConfigType.ConfigType.INT, 1920, true, false, false));
        // The delay is registered as LONG with 300L, while other time-like values in this batch
        // use INT, for example 600 two entries up and 3000 further down. The tag follows what each
        // entry declares, not the unit its name suggests.
        configItems.put("studio_ai_remix_home_tab_bubble_delay_seconds", new ConfigItem(SaveConfigType.ConfigType.LONG, 300L, true, false, false));
        configItems.put("studio_ai_remix_home_tab_bubble_enable_show", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_remix_home_tab_bubble_retry_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("studio_ai_theater_test_upload_success", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_video_durations", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_video_durations_in_pugc", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_video_tool_anchor_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_video_tool_aspect_ratios", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_video_tool_durations", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_ai_video_tool_enter_edit_page_type", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("studio_ai_video_tool_preset_prompt_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_ai_video_tool_shader_first_frame_only", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_ai_video_tool_upload_view_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_aigc_arch_android_refactor_turn_off", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // One of only two entries in this method whose third argument is false. Every other entry
        // passes true there, so anything that branches on that flag treats this key differently
        // from its neighbours.
        configItems.put("studio_aigc_arch_node_barrier_killswitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("studio_aigc_grade_down_await_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 3000, true, false, false));
        // The default 100000 sits beside the two neighbouring sample-rate keys, which default to
        // 0. Each default is set per key, and nothing here ties related keys to a shared value.
        configItems.put("studio_aigc_nodes_unavailable_et_sample_rate", new ConfigItem(SaveConfigType.ConfigType.INT, 100000, true, false, false));
        configItems.put("studio_aigc_persistence_et_sample_rate", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The second and last entry with false as the third argument. It matches the pattern at
        // the other killswitch key, with a BOOLEAN tag, a `Boolean.FALSE` default and all three
        // flags false.
        configItems.put("studio_aigc_retry_static_keys_fix_killswitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("studio_aigc_run_catch_et_sample_rate", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_aigt_template_material_switch_to_tt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_aime_hub_download_force_downloader", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_ai_content_sync_load_anr_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_ai_image_guide_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_album_ai_image_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_ai_image_tab_ai_self_create_time_limitation", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        // As at the earlier FLOAT entry, `Float.valueOf(1.0f)` gives a `Float` whose class matches
        // the FLOAT tag. A plain 1.0 would be a double and would not box to `Float`.
        configItems.put("studio_album_ai_image_tab_ai_self_sampling", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("studio_album_ai_image_tab_biz_allow_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_album_ai_image_tab_maximum_assets", new ConfigItem(SaveConfigType.ConfigType.INT, 2000, true, false, false));
        configItems.put("studio_album_all_tab_merge_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 300, true, false, false));
        configItems.put("studio_album_all_tab_merge_update", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_cancel_music_download_in_no_net", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // This key shares its prefix with the BOOLEAN entry just above but is tagged OBJECT with a
        // null default. Keys that look related can carry different types, so each entry's tag has
        // to be read on its own.
        configItems.put("studio_album_cancel_music_download_in_weak_net", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_album_defer_load_more_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("studio_album_editor_first_frame_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_enable_live_photo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // An INT default of -1 boxes to `Integer` like any other int literal. It is stored
        // unchanged, because the constructor call here does no range check.
        configItems.put("studio_album_fetch_thread_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("studio_album_hide_close_when_folder_list_open", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_live_photo_remember_last_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_navigation_button_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_album_next_press_feedback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A plain INT of 300. It matches the number used for the merge timeout a few entries up,
        // but the two entries are independent, so changing one does not change the other.
        configItems.put("studio_album_page_size_config", new ConfigItem(SaveConfigType.ConfigType.INT, 300, true, false, false));
        configItems.put("studio_album_skeleton_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("studio_album_support_ai_self_creation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_support_ai_self_when_ai_content_empty", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_tab_use_camera_text", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_title_text_change", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("studio_album_to_ep_time_cost_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Last entry of the batch. Its key sorts after every earlier "studio_al..." key, which
        // keeps the whole list in alphabetical order. Adding a key in its sorted place keeps the
        // list easy to scan but has no effect on the map, since `HashMap` does not keep insertion
        // or key order.
        configItems.put("studio_allow_edit_pre_synthesis_when_reencode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
