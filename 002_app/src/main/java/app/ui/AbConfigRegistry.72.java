/*
 * Fills a static map so that each A/B config key maps to a ConfigItem holding its value type,
 * default value and three boolean flags. The map starts empty, so lookups return null for every
 * key until registerConfigs has run. Each entry is one independent put, so the order of entries
 * has no effect unless a key repeats, in which case the later put wins. Calling registerConfigs
 * again replaces every item with a new instance under the same key, so the map does not grow.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.*;

// Fills the registry of creative tool A/B config items, keyed by config name,
// with their types and defaults.
public final class AbConfigRegistry {

    // --------------------------------------------------------------------------
    // Registry
    // --------------------------------------------------------------------------

    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Makes one hundred put calls, one per entry, all with the same five-argument ConfigItem
     * constructor: type constant, boxed default, then three flags. The defaults are boxed by
     * autoboxing, so each literal's suffix decides its boxed class. It returns nothing, and its
     * only effect is on configItems.
     */
    public static void registerConfigs() {
        // 创作工具 Ab 实验配置
        configItems.put("creative_large_transaction_size_threshold", new ConfigItem(INT, 500, true, false, false));
        // An INT default of 0 boxes to Integer. Other INT entries with nonzero defaults, such as
        // 500 above or 2000 below, follow the same pattern.
        configItems.put("creative_load_beauty_filter_logic_component_lazy_timing", new ConfigItem(INT, 0, true, false, false));
        // BOOLEAN entries pass the shared Boolean.FALSE or Boolean.TRUE constants, so the boxed
        // value matches the BOOLEAN type without relying on autoboxing.
        configItems.put("creative_model_oom_fix_v1_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // 2000 and the 60000 two entries down both fit easily in int, so INT with plain int
        // literals is enough here.
        configItems.put("creative_network_performance_delay_error_duration", new ConfigItem(INT, 2000, true, false, false));
        // OBJECT entries carry a null default, so any code that reads this default directly gets
        // null and must handle that case.
        configItems.put("creative_network_performance_effect_sort_rule", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_network_performance_toast_freq", new ConfigItem(INT, 60000, true, false, false));
        configItems.put("creative_restore_work_phase_two", new ConfigItem(INT, 0, true, false, false));
        // This is one of only two entries whose first flag is false rather than true. The other is
        // the request schema below. The default is a single string literal taken as is.
        configItems.put("creative_tool_account_appeal_page_schema", new ConfigItem(STRING, "app://lynxview?channel=creator_moderation_lynx&enter_from=postCreation&biz_type=2&penalty_result=account&hide_nav_bar=1&should_full_screen=1&url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2F10%2Fgecko%2Fresource%2Fcreator_moderation_lynx%2Fpages%2Fentry%2Ftemplate.js&use_forest=1&use_spark=1", false, false, false));
        configItems.put("creative_tool_add_album_capsule", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // Together with the next two entries, this uses -1L, a negative default kept distinct from
        // 0. The L suffix boxes it to Long to match LONG.
        configItems.put("creative_tool_album_next_delay_show_loading", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("creative_tool_album_preview_delay_show_loading", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("creative_tool_album_tab_delay_show_loading", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("creative_tool_bottom_tab_selected_redesign", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_clear_extra_editor_files", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // The three music cache entries here default to 100L, 200L and 0L. All are LONG, so each
        // needs the L suffix.
        configItems.put("creative_tool_collect_music_cache_disk_size", new ConfigItem(LONG, 100L, true, false, false));
        configItems.put("creative_tool_collect_music_cache_in_memory_limit", new ConfigItem(LONG, 200L, true, false, false));
        configItems.put("creative_tool_collect_music_cache_ttl", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("creative_tool_edp_api_preload", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_effect_cache_threshold", new ConfigItem(LONG, 800L, true, false, false));
        configItems.put("creative_tool_font_cache_threshold", new ConfigItem(LONG, 838860800L, true, false, false));
        configItems.put("creative_tool_jato_bind_core_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_jato_cpu_boost_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_jato_edit_page_settings", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_jato_gc_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_jato_jit_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_jato_publish_page_settings", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_jato_render_thread_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_jato_thread_settings", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_large_img_oom_fix", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // Height defaults to 1920 and the next entry's width to 1080. They are separate keys, so
        // changing one leaves the other untouched.
        configItems.put("creative_tool_max_img_height", new ConfigItem(INT, 1920, true, false, false));
        configItems.put("creative_tool_max_img_width", new ConfigItem(INT, 1080, true, false, false));
        configItems.put("creative_tool_music_api_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_music_cache_duration_threshold", new ConfigItem(INT, 30, true, false, false));
        configItems.put("creative_tool_music_cache_threshold", new ConfigItem(LONG, 100L, true, false, false));
        configItems.put("creative_tool_music_capsule_color_redesign", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_music_cover_reuse", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_music_download_fail_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // The default of 3 is a plain INT count and is registered independently of the boolean
        // entry above it.
        configItems.put("creative_tool_music_download_retry_count", new ConfigItem(INT, 3, true, false, false));
        configItems.put("creative_tool_music_icon_redesign", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_music_ui_redesign", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_mv_cache_threshold", new ConfigItem(LONG, 838860800L, true, false, false));
        configItems.put("creative_tool_offline_editor_guidance_popup", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_offline_editor_guidance_sticker", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_offline_useless_guidance_sticker", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_offline_useless_popup_in_edit", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tool_open_storage_opt", new ConfigItem(INT, 0, true, false, false));
        // This OBJECT entry pairs with the INT open_storage_opt entry above it, and its default is
        // also null.
        configItems.put("creative_tool_open_storage_opt_limit", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tool_optimize_recommend_music_api", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_publish_error_message_optimize", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_publish_failure_prompt_refinement", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // This matches the account schema above except that penalty_result is request instead of
        // account. Like that entry, it passes false as its first flag.
        configItems.put("creative_tool_request_appeal_page_schema", new ConfigItem(STRING, "app://lynxview?channel=creator_moderation_lynx&enter_from=postCreation&biz_type=2&penalty_result=request&hide_nav_bar=1&should_full_screen=1&url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2F10%2Fgecko%2Fresource%2Fcreator_moderation_lynx%2Fpages%2Fentry%2Ftemplate.js&use_forest=1&use_spark=1", false, false, false));
        configItems.put("creative_tool_resource_preload_downgrade", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_resource_preload_storage_limitation", new ConfigItem(LONG, 0L, true, false, false));
        // This entry and the next default to 1, not 0, so treating an INT entry as 0 by default
        // would be wrong for these two.
        configItems.put("creative_tool_stay_time_check_enter_leave_way_types", new ConfigItem(INT, 1, true, false, false));
        configItems.put("creative_tool_stay_time_engine_v2", new ConfigItem(INT, 1, true, false, false));
        configItems.put("creative_tool_story_publish_failure_prompt_refinement", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_sub_tab_margin_redesign", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tool_text_motion_preload_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_ai_music_disk_cache_optimize", new ConfigItem(INT, 0, true, false, false));
        // This is another OBJECT entry with a null default, placed among boolean and INT settings
        // of the same prefix.
        configItems.put("creative_tools_ai_music_frame_extract_num", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tools_ai_music_frame_webp_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_ai_music_key_frame_extraction", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_ai_music_only_key_frame", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_aikit_draft_lading_ref", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("creative_tools_album_avoid_jedi_memory_leaks", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_album_cover_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tools_album_device_score_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tools_album_down_sample_loading_delay", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("creative_tools_album_fluency2_experiment", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_album_fluency_experiment", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_album_multi_segments_loading_delay", new ConfigItem(LONG, -1L, true, false, false));
        // Its default of 0 is an INT, even though the key's suffix reads like a date fragment.
        configItems.put("creative_tools_album_opti_2021_10", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tools_album_privacy_notice_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_album_privacy_notice_show_time_skip_enable", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // The F suffix boxes 0.5 to Float. Without it, 0.5 would box to Double and would not match
        // the FLOAT type.
        configItems.put("creative_tools_album_publish_rate_threshold", new ConfigItem(FLOAT, 0.5F, true, false, false));
        configItems.put("creative_tools_allow_effect_render", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_audio_fadeout_experiment", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_avoid_normal_filter_rendering", new ConfigItem(INT, 0, true, false, false));
        configItems.put("creative_tools_beauty_api_abgroup_server_filtering", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_beauty_filters_list_insert_head", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_beauty_first_frame_bundle_beauty_fallback_optimization", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_beauty_first_frame_preload_beauty_package_optimization", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // This and the next entry default to TRUE, unlike the neighbouring beauty optimization
        // flags, which default to FALSE.
        configItems.put("creative_tools_beauty_fix_all_switch_state", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("creative_tools_beauty_fix_bug", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("creative_tools_beauty_off_as_default_set_nodes_optimization", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_beauty_off_in_panel_remove_nodes_optimization", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_beauty_reset_enable_with_beauty_off", new ConfigItem(BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("creative_tools_brightness_adjustment_in_edit", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tools_brightness_adjustment_in_post", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tools_brightness_adjustment_in_record", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tools_brightness_adjustment_switch", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_brightness_enhance_config", new ConfigItem(OBJECT, null, true, false, false));
        // Although the key names a count of seconds, it is registered as OBJECT with a null
        // default rather than as INT or LONG.
        configItems.put("creative_tools_caching_duration_validity_seconds", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tools_check_file_exists_anr_opt", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_check_update_apis_client_caching", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_clean_memory", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("creative_tools_component_force_lazy", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_details_page_image_rendering_settings", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("creative_tools_disable_effect_when_no_use", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the last put call. After it returns, the map holds every entry from this method
        // and nothing else that this method added.
        configItems.put("creative_tools_disallow_dynamic_cover", new ConfigItem(BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
