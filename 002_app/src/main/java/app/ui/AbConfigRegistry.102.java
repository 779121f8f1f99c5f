/*
 * Fills one shared static HashMap with AB parameter definitions, each key mapped to a new
 * ConfigItem built from a SaveConfigType$ConfigType tag, a default value and three boolean flags.
 * The two static methods write to the same map and use key ranges that do not overlap, so they can
 * run in either order and together add every listed key. Nothing is put in the map until a caller
 * invokes them, and before that a HashMap lookup for any of these keys returns null. Calling a
 * method again replaces each of its entries with a fresh ConfigItem built from the same arguments,
 * so the entry count stays the same.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of AB config items: the shared map and the methods that fill it.
public final class AbConfigRegistry {

    /** AB参数表：key为AB key，value为类型与默认值等配置项 */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * 注册 fix_ 至 fold_ 开头的AB参数
     */
    public static void registerFixAndFluencyConfigs() {
        // Each statement builds a new ConfigItem and stores it under its key. HashMap.put replaces
        // any earlier value for an equal key and returns it, and the return value is dropped here.
        // If a key were listed twice, the later entry would silently win. The order of the
        // statements does not change the result, because HashMap keeps no insertion order.
        configItems.put("fix_saf_root_scene_save_instance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_samsung_field_get_name_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // This BOOLEAN entry passes false as its default and true as its first flag, which
        // reverses the pair in the two entries above it. Each argument is read by its position in
        // the constructor call. If a default is edited, the second argument must change, not one
        // of the trailing booleans.
        configItems.put("fix_search_entity_word_glass_icon_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_search_inflow_rs_clean_screen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the first INT entry in the method, and its default is the int literal 0 rather
        // than a boolean. In each entry the second argument has to agree with the tag in the
        // first. Here an INT tag goes with a whole number, just as each BOOLEAN entry above passes
        // true or false.
        configItems.put("fix_search_inner_rs_group_id", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_search_lynx_play_status_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_search_mob_feed_impr_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_search_new_strategy_first_line_logic", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_search_photo_play_finish_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_search_play_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_search_tab_concurrent_bug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Both the default and the first flag are true here, so setting one of these values does
        // not depend on the other. The two trailing flags stay false, as in the entries around it.
        configItems.put("fix_searched_effects_sort", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_seekbar_local_coords", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_select_material_scene_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_sensor_at_index", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_share_panel_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_share_to_story_nickname_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_show_music_title_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The INT default here is 1, not the 0 used by the nearby INT entries. Code that reads
        // this key before any other value is applied gets 1 back.
        configItems.put("fix_single_photo_save_video_no_music", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_skylight_vh_lifecycle_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_smart_search_configuration_change", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_spark_foldable_config_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_spark_popup_nested_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_spark_popup_soft_input", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_spark_saf_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_spark_webkit_double_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the three after it set the third boolean argument to true. The entries
        // just above leave that argument false. The flags are only passed through to ConfigItem,
        // and nothing in this class checks or combines them, so a change to one flag affects only
        // this key's item.
        configItems.put("fix_split_adapter_npe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_startup_detached_fragment_bug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("fix_startup_detached_fragment_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("fix_startup_jank_first_block_bug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_sticker_anchor_remove_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_stitch_music_volume", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_story_highlights_immersive_list_selection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_surface_control_black", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This OBJECT entry passes null as its default, so the item stores no default object.
        // Every OBJECT entry in both methods follows the same pattern, and the structure of such a
        // value is not described anywhere in this class.
        configItems.put("fix_survey_frequency", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The first flag is false here, and in the two INT entries that follow. The INT entries
        // above this one pass true in that position, so the first flag cannot be inferred from the
        // tag and must be copied as written.
        configItems.put("fix_survey_view_helper_eventbus_unregister", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("fix_swipe_up_double_show_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("fix_system_notification_bottom_padding", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        // Both the first and second flags are true for this INT entry and the next one. This shows
        // that the second flag can be set whatever the tag type is.
        configItems.put("fix_tab_logic", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("fix_tab_refresh_ui", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false));
        configItems.put("fix_tag_container_reused_bind", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_template_anchor_dispatch_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_component_height_calculation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_curve_speed_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_feed_scene_back_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_inner_back_to_outer_misalignment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_music_selected_from", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_template_preview_asset_id_mismatch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_switch_back_original_sound_wrong", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_template_tab_player_aspect_ratio", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_test_res_toolbarmodel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_text_sticker_compile_position", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_text_sticker_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_text_sticker_placeholder_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_text_sticker_rtl_stroke_draw", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_text_template_icon_flicker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // This BOOLEAN entry has a true default with every flag false. The same combination
        // appears on a few other keys, such as the earlier sensor and root-scene entries.
        configItems.put("fix_timing_of_refresh_privacy_settings_right_label", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_top1_markdown_text_truncate_default_max_lines", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_top1_markdown_text_truncate_loop_1s", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_top_icon_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("fix_translucent_activity_finish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // This is another OBJECT entry with a null default, placed between BOOLEAN entries. A
        // key's type is fixed only by its first argument and not by where it sits in the list.
        configItems.put("fix_ttbtm_pre_error", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fix_ugc_template_record_music_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_upload_button_hot_area_issue", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_use_music_from_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_video_event_on_landing_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_view_model_store", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("fix_visual_search_configuration_change", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_voice_search_callback_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_vshot_provider_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_webview_render_process_gone", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_white_text_shadow", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_widget_container_show_on_bg_survey", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // From here the keys begin with fixed_ rather than fix_, but they go into the same map in
        // the same way. Only the key string tells these entries apart from the ones above.
        configItems.put("fixed_caption_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fixed_caption_consumption_sheet_link", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("fixed_caption_creator_language_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fixed_caption_half_sheet", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("fixed_caption_v2_consumer_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The f suffix makes 0.00001f a float literal, which matches the FLOAT tag. Without the
        // suffix, 0.00001 would be a double literal, and the value passed would then have a
        // different primitive type from the one this tag implies.
        configItems.put("flash_any_link_monitor_config", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.00001f, true, false, false));
        configItems.put("flash_client_ai_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("flash_common_free_ride_api_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is a BOOLEAN entry whose first and second flags are both true and whose default is
        // false. The two flags are set independently of the default value.
        configItems.put("flash_feed_applog_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("flash_feed_feature_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("flash_feed_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("flash_free_ride_applog_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("flash_free_ride_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("flash_sequence_filter_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This entry has the same argument pattern as the previous BOOLEAN entry with both flags
        // set: default false, first and second flags true, third flag false. Other keys with this
        // pattern include the split-adapter and translucent-activity entries.
        configItems.put("flatten_assem_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("flexible_landing_page_dialog_host_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("flexible_overlay_display_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("flexible_panel_Standardized", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("flexible_update_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // 0.50f and 0.5f are the same float value. The trailing zero has no effect on the default
        // this entry stores.
        configItems.put("fling_config", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.50f, true, false, false));
        configItems.put("flipchat_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fluency_downgrade_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fluency_insert_downgrade_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry sets both of the first two flags, like the tab entries earlier in the
        // method. Its default stays 0.
        configItems.put("fluency_sdk_switch_to_single_task", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("flush_kids_et_before_login", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fly_main_color_support_argb_8888", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last key this method adds. The other method starts at keys beginning
        // foldable_, and no key appears in both methods, so neither method overwrites the other's
        // entries whatever order they run in.
        configItems.put("fold_device_auth", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
    }

    /**
     * 注册 foldable_ 至 frame_ 开头的AB参数
     */
    public static void registerFollowAndForbidConfigs() {
        // This is the first entry of the second method, and every boolean argument is false,
        // including the default. The statements in this method put into the same static map as the
        // first method.
        configItems.put("foldable_account_layout_readapt_rollback_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("follow_back_copy_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follow_back_on_share_panel_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follow_enter_event_dup", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("follow_feed_combine_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This STRING entry has the non-empty literal "GET" as its default. It is one of the few
        // defaults in this method that is neither a number, a boolean nor null.
        configItems.put("follow_feed_http_method_exp", new ConfigItem(SaveConfigType$ConfigType.STRING, "GET", true, false, false));
        configItems.put("follow_feed_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follow_feed_preload_exceed_duration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("follow_feed_viewstub_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("follow_list_fuzzy_search", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("follow_list_partial_matching", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("follow_live_interaction_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follow_motion_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follow_network_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT default is 3 here, not 0 or 1. Values other than 0 or 1 are allowed in INT
        // entries, as the threshold entry further down also shows.
        configItems.put("follow_page_sorted_with_recommend", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("follow_recommend_report_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("follow_recommend_req_id_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("follow_recommend_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("follow_relationship_toplive_bubble", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("follow_skylight_enter_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follow_tab_live_type", new ConfigItem(SaveConfigType$ConfigType.INT, null, false, false, false));
        configItems.put("follow_view_pager_preload_when_idle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("follower_unread_mark", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("following_add_red_dot_show_scene_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Cache and preload configuration entries of the OBJECT type, such as this one, set both
        // the first and second flags while keeping a null default. This shows that the flags are
        // independent of whether a default object exists.
        configItems.put("following_feed_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("following_feed_cache_off_main", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("following_feed_consume_monitor_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_feed_cover_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("following_feed_experience_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("following_feed_fake_refresh_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The L suffix makes 1800000L a long literal, which matches the LONG tag. The value
        // 1,800,000 would also fit in an int, so only the suffix makes this default a long.
        configItems.put("following_feed_land_to_for_you_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 1800000L, true, false, false));
        configItems.put("following_feed_low_mem_trim_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_feed_memory_clear_on_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("following_feed_memory_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_feed_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("following_feed_real_time_read_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_feed_skylight_distance_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("following_feed_skylight_memory_clear_on_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("following_feed_skylight_user_base_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The INT default here is 10000. This is the largest whole-number default in the two
        // methods and is still well within the int range.
        configItems.put("following_follower_privacy_strong_guide_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 10000, true, false, false));
        configItems.put("following_hvr_data_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("following_hvr_data_fetch_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("following_hvr_strategy_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("following_list_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_list_new_post_tag_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_list_recommend_permission", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_list_visibility_new_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT entry also sets both of the first two flags, as other INT entries with both
        // flags set do, such as the single-task entry in the first method.
        configItems.put("following_push_landing_optimize_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("following_red_dot_jank_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("following_red_dot_opt_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_reverse_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("following_skylight_ability_experience", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_skylight_ability_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_skylight_auto_expand_strategy_v1", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("following_skylight_auto_expand_strategy_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_skylight_recent_following_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("following_smart_reason_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("following_suggest_component_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("for_you_new_translations", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("for_you_tab_enable_edge_slide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("forbid_im_message_default_order_index_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("forbid_local_watermark", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The last boolean argument is true here. In the entries around it, that argument is
        // false. It is still passed positionally, so it must stay the fifth argument.
        configItems.put("forbid_pre_render_after_nuj", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("forbid_share_long_url", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("forbid_slip_effect_components_delay_in_prop_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("forbid_voice_change_on_edit_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("forbidden_ads_ec_comment_multi_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("force_avoid_creative_debug_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("force_disable_voice_call_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("force_dns_expired_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is a second BOOLEAN entry with the fifth argument set to true. Its other arguments
        // match the entry above: default false, first flag true, second and third flags false.
        configItems.put("force_email_verification", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("force_first_video_hardware_decode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("force_first_video_soft_decode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This BOOLEAN entry has a true default with every flag false, which is the same pattern
        // as several entries in the first method.
        configItems.put("force_fresco_use_scale_type_fit_xy_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("force_phase_3_ui", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("force_seclink_sync_firstjump", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("force_show_ep_guide_dialog", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("force_show_ep_guide_in_album", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("force_software_play", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("force_upload_monitor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        // All three flags are true here and the default is also true, so this entry passes true in
        // every boolean position.
        configItems.put("force_upload_stable_score", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("force_video_url_use_https", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("forced_login_after_12hours_br", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The keys beginning forest_ all pass false as the first flag, and the ones that follow it
        // set no flags at all. The BOOLEAN entries in this group also have a false default.
        configItems.put("forest_302_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("forest_link_strategy_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("forest_memory_strategy_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("forest_need_csrf_header", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("forest_net_strategy_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("forest_security_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("forest_strategy_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fp_kwf_list_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN entry has a true default with every flag false. This is the same pattern as
        // the scan-delay entry after it.
        configItems.put("fp_precise_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fp_qr_scan_dialog_dismiss_resume_delay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fp_qr_scan_intercept_link_statuses", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fp_qr_scan_path_match", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fp_visual_refresh_rollback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // From here the keys move on to the fps_, fragments_ and frame_ prefixes. They still use
        // the same constructor arguments, in the same order.
        configItems.put("fps_test_monitor_key", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fragments_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("frame_aed_extract_audio_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the last entry the second method adds. After both methods have run, the map
        // holds every key from both lists, with one ConfigItem for each key.
        configItems.put("frame_align_method_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
