/*
 * Fills a shared static map with one hundred setting entries, each keyed by a snake_case setting
 * name. Each value is a ConfigItem built from a declared SaveConfigType$ConfigType, a second
 * argument whose Java type follows that declared type, and three boolean flags. Nothing is in the
 * map until init runs, and after that readers look entries up by name through the public field.
 * The map is a plain HashMap, so a lookup made before init, or for a name that was never put,
 * returns null. Iteration also does not keep the alphabetical order the keys have in the source.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers default AB config entries, keyed by setting name.
public final class AbConfigRegistry {

    /**
     * Public, static and mutable, so any class can read, add or remove entries. The map does no
     * locking of its own, so this class does nothing to coordinate init running on one thread
     * while readers use the map on others. The field is created empty when the class loads and is
     * filled only by init.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Each call makes the same one hundred put calls in source order. HashMap.put replaces the
     * value for an existing key, so a second call leaves the key set and size unchanged and swaps
     * in fresh ConfigItem instances. If two lines ever used the same key, the later line would
     * win. Entries added elsewhere under other keys are left in place.
     */
    public static void init() {
        // Every OBJECT entry in this method passes null as its second argument, while every scalar
        // entry passes a concrete boxed value. Code that reads these values must allow for null on
        // OBJECT keys.
        configItems.put("art_suspend_timeout_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("article_mode_intro_bottom_sheet", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The string is stored exactly as written, still percent-encoded. Nothing here decodes or
        // checks it, so any edit must keep the escaping consistent with whatever parses the value
        // later.
        configItems.put("article_tool_playlists_intro", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview/?url=https%3A%2F%2Fgecko-main.cdn.example%2Fobj%2Fapp-teko-source-sg%2F8%2Fgecko%2Fresource%2Fapp_creator_academy_lynx%2Fpages%2Farticle%2Ftemplate.js&use_spark=1&enable_prefetch=1&disable_bounces=1&use_forest=1&hide_nav_bar=1&should_full_screen=1&hide_status_bar=0&__status_bar=true&container_color_auto_dark=1&article_id=tool-playlists-intro&bdhm_pid=Article&bdhm_bid=app_creator_academy_lynx&show_mask=1&trans_status_bar=1", false, false, false));
        configItems.put("artist_certflow_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("artist_music_offline_notice_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The second argument is autoboxed to fit the declared type: the int literal 0 becomes an
        // Integer for INT entries. Changing the literal's form changes the boxed class, as the
        // FLOAT and LONG lines show.
        configItems.put("ask_ai_copy_unification", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("ask_tako_tab_title_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The f suffix matters here. 0.0f boxes to Float, which matches FLOAT, while 0.0 would box
        // to Double.
        configItems.put("assem_component_sample_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.0f, true, false, false));
        // The fourth argument is true on exactly ten entries in this method, all with names
        // starting assem_, asset_ or attribution_. Other assem_ entries nearby pass false, so the
        // flag is chosen per entry and not per name prefix.
        configItems.put("assem_first_feed_perf_event", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("assem_fix_lazy_lifecycle_merge", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("assem_fix_subscribe_when_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("assem_inline_reporter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("assem_lifecycle_callback_scatter_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("assem_optimise_attach_vscope", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("assem_optimise_get_vscope_instance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("assem_optimise_lifecycle_in_reused_assem", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("assem_performance_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("assem_view_model_cache_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("assem_vm_use_coroutines", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("assemble_schema_in_prelayout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("asset_manager_cache_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("async_audio_request_focus_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // BOOLEAN entries do not all pass false. This entry and several later ones pass true, so
        // the second argument cannot be assumed to be the type's zero value.
        configItems.put("async_fav_req_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("async_save_disk_in_main_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The third argument varies per entry as well. This INT entry passes false, while most INT
        // entries around it pass true.
        configItems.put("at_friends_show_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("attribution_runnable_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("au_u16_disappear_after_confirm", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("audience_control_clear_avatar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("audience_control_nav_bar_end_more_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("audience_control_prompt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("audience_footer_in_story_camera_consumption_friend_story_tag", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audience_footer_in_story_camera_followup_additional_btn", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audience_footer_in_story_camera_followup_btn_text", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audience_footer_in_story_camera_restore_only_you", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A fixed literal holding a scheme-prefixed address. The query parameters inside it are
        // part of the stored text and are not separate entries in this map.
        configItems.put("audience_pin_product_card_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://roma_redirect/?spark_page=gec_content_live_pin_product_card", false, false, false));
        configItems.put("audience_product_list_lynx_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://lynxview_popup?show_loading=1&popup_enter_type=bottom&height_percent=73&radius=8&close_by_mask=1&mask_close_until_loaded=1&close_by_gesture=0&drag_by_gesture=0&channel=fe_app_ecommerce_live_room_shop_bag&bundle=pages%2Fproduct-list.js&use_gecko_first=1&dynamic=3&hide_nav_bar=1&use_bdx=1&container_bgcolor=app_theme&__live_platform__=webcast&surl=https%3A%2F%2Fgecko16.cdn.example%2Fobj%2Fcdn-source-sg%2Fapp%2Ffe%2Flive%2Ffe_app_ecommerce_live_room_shop_bag%2Fpages%2Fproduct-list.js", false, false, false));
        configItems.put("audio_codec_buffer_stack_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audio_comment_asr_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("audio_comment_publish", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audio_copyright_detect_optimize_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("audio_copyright_detect_optimize_downgrade_2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("audio_copyright_detection_ux_update", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audio_copyright_shorten_video_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("audio_data_track_on", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("audio_editing_vc_category_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("audio_filter_stack_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike the OBJECT entries, these STRING entries are given a non-null literal, so for
        // them the second constructor argument is never null.
        configItems.put("audio_metrics_experiment", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("audio_metrics_experiment_consume", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // One of the few INT entries here whose second argument is not 0; this one passes 1.
        configItems.put("audio_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("auth_fallback_solution_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("auth_phone_contact_collection", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("auth_popup_delay_learning_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("author_info_text_ui_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("author_margin_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("author_name_empty_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The doubled backslash puts a single backslash into the string, so the stored text is
        // ^\s*$. Used with java.util.regex, that pattern matches a string that is empty or made
        // only of whitespace. For example, "   " matches and " a " does not.
        configItems.put("author_name_empty_regex", new ConfigItem(SaveConfigType$ConfigType.STRING, "^\\s*$", false, false, false));
        // The only entry in this method whose fifth argument is true; all the other entries pass
        // false there.
        configItems.put("authorize_process_platform", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // Like the other FLOAT entries, 0.75f needs its f suffix to box to Float rather than
        // Double.
        configItems.put("auto_adaptation_container_width_ratio", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.75f, false, false, false));
        configItems.put("auto_apply_effect_in_duet", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("auto_cut_button_enter_show_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("auto_dubbing_playback_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // LONG needs the L suffix so the literal boxes to Long. The underscore is only a digit
        // separator, so the value is 60000. Compare auto_pick_first_slot_gate_timeout_ms, which
        // writes 60000 with no suffix under INT and so boxes to Integer.
        configItems.put("auto_live_state_interval_mills", new ConfigItem(SaveConfigType$ConfigType.LONG, 60_000L, false, false, false));
        // The text ((enter_from)) sits in the literal exactly as written. This method does not
        // replace it, so any substitution has to happen wherever the string is read later.
        configItems.put("auto_message_manage_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview/?url=https%3A%2F%2Fgecko77.cdn-us.example%2Fobj%2Fcdn-source-tx%2F8%2Fgecko%2Fresource%2Fapp_ba_pia%2Fmessage-suggested-questions.html%3F__pia_manifest__%3D%257B%2522page_name%2522%253A%2522message-suggested-questions%2522%252C%2522public_path%2522%253A%2522https%253A%252F%252Fgecko77.cdn-us.example%252Fobj%252Fcdn-source-tx%252F8%252Fgecko%252Fresource%252Fapp_ba_pia%252F%2522%252C%2522worker%2522%253Atrue%252C%2522nsr%2522%253Atrue%257D%26enter_from%3D((enter_from))&use_spark=1&container_color_auto_dark=1&hide_nav_bar=1", false, false, false));
        configItems.put("auto_music_reduce_pre_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_music_use_cache_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_music_use_cache_in_picture_mode_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_music_use_cache_in_shoot_video_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_music_use_cache_in_shoot_video_fallback_mm_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("auto_music_use_cache_in_story_upload_fallback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_ai_chat_editor_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_album_nav_flag_reset_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_authorization_panel_adjust_content", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_authorization_panel_adjust_layout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_background_pause_keep_alive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_cmp_clip_rail_panel_ai_auto_cut", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_continuous_scan_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_disable_sar_strict_throttle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_early_orchestration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("auto_pick_editing_app_packages", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("auto_pick_editing_app_packages_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("auto_pick_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_enable_cmp_clip_rail_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("auto_pick_enable_mixed_progressive_scan", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_enable_multi_agent_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("auto_pick_enable_new_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // A short plain STRING value rather than an address, given as the second argument like the
        // other STRING entries.
        configItems.put("auto_pick_entrance_title_key", new ConfigItem(SaveConfigType$ConfigType.STRING, "pick_for_me", true, false, false));
        configItems.put("auto_pick_filter_c1500_rule_set", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("auto_pick_filter_low_sharpness_score", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 0.3f, true, false, false));
        // Several INT entries in this auto_pick group carry non-zero numbers: 60000, 100, 50, 2,
        // 20, 5 and 8. All are int literals boxed to Integer, so they must stay within int range,
        // which tops out at 2147483647. A larger value would need a LONG type and an L suffix.
        configItems.put("auto_pick_first_slot_gate_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.INT, 60000, true, false, false));
        configItems.put("auto_pick_long_loading_new_asset_num", new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, false, false));
        configItems.put("auto_pick_max_unscanned_per_batch", new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false));
        configItems.put("auto_pick_pick_id_tracking_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("auto_pick_prefetch_pool_size", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("auto_pick_remove_tt_sim_and_tt_after_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("auto_pick_reset_theme_cache_num", new ConfigItem(SaveConfigType$ConfigType.INT, 20, true, false, false));
        configItems.put("auto_pick_reverse_theme_rules", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("auto_pick_sar_first_appear_offset", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("auto_pick_sar_minimum_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 8, true, false, false));
        // The last pair of OBJECT entries, both null like every OBJECT entry above. After the
        // final put the method returns, and a map that started empty holds exactly one hundred
        // keys.
        configItems.put("auto_pick_scan_album_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("auto_pick_scan_album_white_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }
}
