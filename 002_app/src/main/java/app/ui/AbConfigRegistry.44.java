/*
 * Registers about a hundred named experiment settings, each with a value type, a default value and
 * three boolean flags, in one shared static map. The only method fills that map with a fixed list
 * of `put` calls, so its entries exist only after it has run. Keys are listed alphabetically,
 * which makes duplicates easy to spot. Other code can read the map by key once the method has been
 * called. The meaning of the three flags depends on `ConfigItem`, so they are copied as given.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared `final` and has only static members, so it serves as a holder for the shared map and
 * its filler method rather than being instantiated for state.
 */
public final class AbConfigRegistry {
    /**
     * Only the reference is `final`; the map itself can change, and any class can add or replace
     * entries. `HashMap` does not keep insertion order, so iterating it will not follow the
     * alphabetical order used below. A key looked up before `registerConfigsBusinessToCancel` runs
     * yields null from `get`.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Each call stores a new `ConfigItem` per key. Because `put` replaces an existing mapping,
     * calling the method twice leaves the same keys mapped to fresh instances with identical
     * arguments. It also overwrites any entry another caller stored earlier under one of these
     * keys. After one call the map holds at least these 100 keys, which are all distinct since
     * neighbouring keys in the sorted list never repeat.
     */
    public static void registerConfigsBusinessToCancel() {
        // `OBJECT` entries are given a null default in every call here. Code that reads their
        // default value has to handle null rather than assume an object is present.
        configItems.put("business_dm_permission_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The default is passed as a plain `int` literal and autoboxed to `Integer`, which matches
        // the `INT` type tag. The type tag and the boxed class of the default are kept consistent
        // on every line.
        configItems.put("business_inbox_enable_read_all_in_multiselect_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The default schema string is stored exactly as written, with its percent-escapes intact.
        // Nothing in this method decodes or validates it, so any change to the text takes effect
        // verbatim.
        configItems.put("business_suite_page_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://lynxview/?channel=tiktok_ba_lynx_next&bundle=pages%2Fba%2Ftemplate.js&group=tiktok_ba_lynx_next&pageModule=navigation&webview_clear_color=1&dynamic=3&hide_nav_bar=1&use_spark=1&trans_status_bar=1&hide_status_bar=0&enable_canvas=1&status_bar_color=00000000&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fbyte-gurd-source-sg%2Ftiktok%2Ffe%2Fba_lynx_next%2Ftiktok_ba_lynx_next%2Fpages%2Fba%2Ftemplate.js", false, false, false));
        configItems.put("button_unified_render_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bytecast_cast_jp_kr", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bytecast_connect_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bytecast_connect_timeout", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("bytecast_miracast_event_feature", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bytecast_push_success_rate_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bytecast_search_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("bytecast_smartview_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "YOUR_SMARTVIEW_APP_ID", true, false, false));
        configItems.put("bytecycle_publish_test_enable1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("bytesync_sdk_new_version_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("bytevc1_play_addr_policy_unify", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("bytevcdec_fix_mem_leak", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("c2pa_allow_write_all_ingredient", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("c2pa_cache_size_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the only entry whose fifth constructor argument is `true`; all the others pass
        // `false` there. When copying a neighbouring line as a template, check this position.
        configItems.put("c2pa_compress_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("c2pa_dynamic_feature", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("c2pa_enable_async_read", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("c2pa_enable_crash_recover_read", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("c2pa_ext_write_api_refactor_kill_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // `LONG` defaults carry an `L` suffix so that autoboxing produces a `Long`. Without the
        // suffix, `10000` would box to `Integer`, and the default would no longer match the `LONG`
        // type tag.
        configItems.put("c2pa_init_min_gap_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 10000L, true, false, false));
        configItems.put("c2pa_metadata_read_write_option", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("c2pa_minor_edit_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("c2pa_read_write_duet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("c2pa_read_write_sound_upload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("c2pa_read_write_stitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("c2pa_sdk_lazy_load", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("c2pa_sound_upload_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("c2pa_status_code_allowlist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The single `STRING_ARRAY` entry also takes a null default, like the `OBJECT` entries,
        // instead of an empty array.
        configItems.put("cache_clean_default_white_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        // `Integer.MAX_VALUE` is 2147483647, the largest value an `INT` default can hold. Any
        // arithmetic that adds to this value as an `int` would wrap around to a negative number.
        configItems.put("cache_expiration_time_2", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MAX_VALUE, true, false, false));
        configItems.put("cache_feed_for_load_more", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The third argument is `false` here while most `INT` and `BOOLEAN` entries pass `true`.
        // The flags therefore vary per key, not per type, and must be copied individually.
        configItems.put("cache_keep_time_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, false, false, false));
        // This is the only entry whose fourth constructor argument is `true`; every other line
        // passes `false` in that position.
        configItems.put("cache_settings_gson_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("cache_settings_string", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cajdi_chasd", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("calculate_super_resolution_level_for_x_items", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("cameo_new_workflow_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cameo_preview_page_to_edit_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("cameo_profile_entry_gate_block_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("cameo_profile_repository_optimize_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("cameo_quota_entrance_prefetch_interval_sec", new ConfigItem(SaveConfigType.ConfigType.INT, 3600, true, false, false));
        configItems.put("cameo_quota_prefetch_creation_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cameo_quota_prefetch_dm_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cameo_quota_prefetch_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cameo_quota_prefetch_profile_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The key and its neighbour above, `cameo_quota_entrance_prefetch_interval_sec`, both end
        // in `_sec` yet use different types. That entry is `INT` with 3600, while this one is
        // `LONG` with 300L, so readers must ask for the matching type.
        configItems.put("cameo_quota_zero_prefetch_interval_sec", new ConfigItem(SaveConfigType.ConfigType.LONG, 300L, true, false, false));
        configItems.put("cameo_v3_photo_feature_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("cameo_v3_photo_workflow_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("cameo_voice_skip_button_bottom", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_and_mic_auth_all_in_one", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_anti_shake_version", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("camera_audio_checker_activity_whitelist", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("camera_biz_aab_plugin_install_all_activities", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_biz_aab_plugin_max_request_count", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("camera_biz_aab_plugin_preload_on_ui_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_first_frame_skip_first_surface_start_preview", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_first_frame_ve_config_center_async_warmup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_layout_anchor_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("camera_layout_anchor_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("camera_layout_duration_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("camera_layout_fix_edit_surface_view_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_layout_livephoto_pic_tag_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_layout_nle_anr_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_layout_nle_player_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_layout_nle_seek_zero_on_refresh", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_layout_record_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_layout_support_effect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_layout_upload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_layout_use_image_editing_framework", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The whole JSON-like default is one Java string literal, with inner quotes escaped as
        // `\"`. Being only text at this point, a malformed edit would not fail here. Only a broken
        // Java escape would stop compilation.
        configItems.put("camera_layout_ve_synthesis_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"compile\": { \"encode_mode\": \"hw\",\"hw\": { \"bitrate\": 5000000, \"profile\": \"unknown\",\"hp_bitrate_ratio\": \"0.8\",\"sd_bitrate_ratio\": \"0.8\",\"h_fps_bitrate_ratio\": \"1.4\",\"gop\": 120,\"transition_bitrate_ratio\": 1.5,\"hevc_bitrate_ratio\": \"0.8\"},\"sw\": {\"crf\": 21,\"preset\": 0,\"profile\": \"unknown\",\"maxrate\": 30000000,\"gop\": 35,\"qpoffset\": -1}},\"watermark_compile\": { \"encode_mode\": \"hw\", \"hw\": {\"bitrate\": 5000000,\"profile\": \"unknown\",\"hp_bitrate_ratio\": \"0.8\",\"sd_bitrate_ratio\": \"0.8\",\"h_fps_bitrate_ratio\": \"1.4\",\"gop\": 120,\"transition_bitrate_ratio\": 1.5,\"hevc_bitrate_ratio\": \"0.8\"},\"sw\": {\"crf\": 21,\"preset\": 0,\"profile\": \"unknown\",\"maxrate\": 30000000,\"gop\": 35,\"qpoffset\": -1}},\"transition_keyframe_enable\": true,\"transition_keyframe_mode\": 2}", true, false, false));
        configItems.put("camera_photo_first_frame_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_photo_opt_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The `INT` type here sits among related `BOOLEAN` keys such as
        // `camera_layout_use_image_editing_framework`. Similar names do not imply the same type,
        // so check the tag before reading a value.
        configItems.put("camera_photo_use_image_editing_framework", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("camera_record_tooltip_allowlist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("camera_sensitive_post_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_teleprompter_karaoke_highlight", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("camera_teleprompter_lyric_cache_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("camera_teleprompter_lyric_cache_ttl_days", new ConfigItem(SaveConfigType.ConfigType.INT, 7, true, false, false));
        configItems.put("camera_teleprompter_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("camera_use_ae_mode_external", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Both `campus` and `campus_config` are separate keys. `HashMap` matches keys with
        // `equals`, so a shared prefix links nothing.
        configItems.put("campus", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("campus_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("campus_education_sheet_group", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("campus_fyp_anchor_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("campus_group_chat", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("campus_label_inbox_profile", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("campus_popup_unification", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // These `BOOLEAN` entries pass `false` as the third argument, unlike most `BOOLEAN` lines
        // above, such as `cameo_new_workflow_enable`.
        configItems.put("campus_tab_api_fetch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("can_be_live_podcast", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("can_bind_hot_sentence", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // The default here is `true` even though the third argument is `false`, which shows the
        // default value and the flags are set independently of each other.
        configItems.put("can_duet", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("can_exp_book_recommend", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("can_exp_book_review", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is one of few `INT` entries with `false` as the third argument, unlike its
        // neighbours `can_exp_book_recommend` and `can_exp_book_review`.
        configItems.put("can_exp_playlist", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("can_search_pull_refresh", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("can_show_insights", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // This is the last registration. The method returns right after it without reading the map
        // or returning anything, so the effect of the whole call is the set of puts above.
        configItems.put("cancel_other_push", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }

}
