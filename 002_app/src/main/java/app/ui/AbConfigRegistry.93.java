/*
 * Builds a shared, name-keyed table of configuration entries, each pairing a value type from
 * SaveConfigType.ConfigType with a default value and three boolean flags. Two static methods fill
 * the one public map: registerAiConfigs adds the ai_ and aigc_ keys, and registerEnableConfigs
 * adds the enable_ keys. The two key sets do not overlap, so the methods can run in either order
 * and leave the same map. Nothing is registered until a method is called, so a lookup made before
 * that finds no entry. Each call adds fresh ConfigItem objects, and a repeated call replaces the
 * earlier ones under the same keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static methods. Being final, it cannot be subclassed. Since it
 * declares no constructor, the compiler supplies a public no-argument one, so instances can be
 * created but carry nothing of their own. All reads and writes go through the static map below.
 */
public final class AbConfigRegistry {
    /**
     * The registry itself, created empty when the class is initialized and filled only by the
     * register methods. It is public, static and not wrapped, so any code can read, add or remove
     * entries directly; final fixes only the reference, not the contents. As a HashMap it returns
     * null from get for a key that was never put. It also iterates in hash order rather than
     * insertion order, so the alphabetical order of the put calls below has no effect at run time.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers every key beginning with ai_self_, ai_text_, ai_theater_ or aigc_arch_. Each line
     * is an independent put, so the method reads nothing and returns nothing; its whole effect is
     * the set of entries it leaves in the map. Because put overwrites, calling it again after
     * other code has replaced one of these entries restores the default item for that key. Entries
     * under other keys are left alone.
     */
    public static void registerAiConfigs() {
        // Arguments are positional: the value type, then the default value, then three boolean
        // flags. In this method the first flag is set on most entries, the second is set only for
        // ai_theater_remix_entry_enabled, and the third is false on every line. An entry that
        // differs from its neighbours is therefore best spotted by comparing those three columns.
        configItems.put("ai_self_bind_music_challenge", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // First OBJECT entry. Its default is null, as for every OBJECT entry in this method, so
        // code that reads the default of such a key has to handle null rather than expect an empty
        // object.
        configItems.put("ai_self_camera_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // INT entries give their default as a plain int literal. Here it is 0, the most common INT
        // default in this method; 1, 2, 3, 30, 60 and 86400 also appear further down.
        configItems.put("ai_self_camera_first_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A STRING entry whose default is a run of digits. It is stored as text under the STRING
        // type, so readers get it back as a string, and any numeric use would need its own
        // parsing. The same holds for ai_theater_default_beauty_resource_id further down.
        configItems.put("ai_self_effect_free_create_resource_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "7302620134982554114", true, false, false));
        configItems.put("ai_self_effect_panel_improvement_v3", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_self_effects_panel_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_self_effects_panel_improvement_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_self_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Unlike its neighbours, this entry has its first flag cleared. Only this entry,
        // ai_theater_common_config and ai_theater_follow_panel_config have that flag false in this
        // method.
        configItems.put("ai_self_free_create_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("ai_self_get_progress_frequency", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_self_move_cancel_btn_to_top_right", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_self_remove_loading_animation_on_edit_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_self_simplify_scanning_face", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_self_white_shirt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_text_frame_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_text_heavy_user", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_text_image_default_landing_location", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_text_image_effect_downgrade_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_text_image_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_text_no_inspiration_prompt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_text_pov_mock", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only STRING entry in this method whose default is not made of digits. A lookup of
        // ai_text_pov_model_scene returns an item of type STRING whose default is the text seed.
        configItems.put("ai_text_pov_model_scene", new ConfigItem(SaveConfigType.ConfigType.STRING, "seed", true, false, false));
        // This and the next entry are INT with the same default, 3. Each key gets its own
        // ConfigItem object, so replacing one of them in the map leaves the other untouched.
        configItems.put("ai_text_pov_no_input_prompt_delay_sec", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("ai_text_pov_no_input_prompt_max_ignored_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        // BOOLEAN entries in this method default to false more often than not. This one and
        // ai_text_pov_refresh_based_on_text start as true, so a reader that falls back to the
        // default sees true for both.
        configItems.put("ai_text_pov_refresh_based_on_assets", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_text_pov_refresh_based_on_text", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_text_pov_upgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_text_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_asset_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_asset_tab_has_button", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_auto_gen_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT default of 30, one of several non-zero INT defaults. The number is stored exactly as
        // written; nothing here checks or clamps it.
        configItems.put("ai_theater_auto_gen_time_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("ai_theater_banner_dismiss_on_tab_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_cameo_cloud_draft_scene_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_check_cameo_permission_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_cloud_draft_pre_download_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("ai_theater_cloud_preview_wait_draft_restore", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // OBJECT entry with a null default and the first flag cleared. It shares that flag pattern
        // with ai_self_free_create_enable and ai_theater_follow_panel_config.
        configItems.put("ai_theater_common_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ai_theater_debug_force_legacy_aigc_arch_framework", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_default_beauty_fallback_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_default_beauty_resource_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "7195116649773535746", true, false, false));
        configItems.put("ai_theater_default_edit_story_post", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_dm_action_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // The largest INT default in this method. It is written directly as an int literal and
        // fits well within int range, so no long type or overflow handling is involved.
        configItems.put("ai_theater_dm_card_expire_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 86400, true, false, false));
        configItems.put("ai_theater_dm_card_legacy_upgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_dm_delete_generating_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_dm_fake_msg_expire_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 60, true, false, false));
        configItems.put("ai_theater_edit_story_post_scene_allow_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_editor_music_rec_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_empty_query_refresh_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_enable_generate_with_virtual_cameo", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_enable_search_panel_pagination", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_entrance_haptics_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_feature_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_fix_entrance_show_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_follow_entrance_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_theater_follow_panel_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ai_theater_gatekeeper_refresh_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_generate_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_id_record_guide_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_mdp_plays_show_more_trends", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_mdp_plays_skeleton_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("ai_theater_peer_row_action_bar_disable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_peer_row_cast_disable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_post_aiself_process", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_post_hash_tag_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_precheck_async", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_profile_record_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_profile_record_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_push_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_push_resume_task", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_recommendation_fallback", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_remix_avatar_cache_gate_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_remix_create_card_position", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_theater_remix_create_card_style", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ai_theater_remix_default_client_entry_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_remix_entrance_branding_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The only entry in this method whose second flag is true. The flags are passed as bare
        // literals, so the sequence true, true, false has to be kept exactly when this line is
        // edited.
        configItems.put("ai_theater_remix_entry_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("ai_theater_remix_feature_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_remix_trending_like_count_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_self_cast_skip_intercept_draft", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_shoot_allow_shoot_way", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_social_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_stage_carousel_player_pool_size", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("ai_theater_story_follow_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_trace_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_trace_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_trace_force_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_theater_translations", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_theater_update_remix_display", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_theater_use_new_aigc_arch_framework", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Keys from here on start with aigc_arch_ rather than ai_, yet the same method registers
        // them, so they exist in the map only after registerAiConfigs has run.
        configItems.put("aigc_arch_attach_countdown_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("aigc_arch_disable_workflow_verification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("aigc_arch_fix_check_observing_before_stop", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("aigc_arch_fix_parent_task_param", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("aigc_arch_fix_post_processing_with_keyframes", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("aigc_arch_fix_workflow_graph_not_clear", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("aigc_arch_i2i_migration_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("aigc_arch_push_inject_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Last put of the method. Once it returns, the map holds one entry for each of the 100
        // puts above, since no key among them repeats.
        configItems.put("aigc_arch_quota_cache_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Registers the enable_ keys. Unlike the ai_ method, these mix INT and BOOLEAN types and
     * include no OBJECT or STRING entries. A switch-like name therefore does not reveal the value
     * type: enable_pigeon, for instance, is INT with default 0, while enable_pre_handle is BOOLEAN
     * with default false. Like the other method it only puts, so repeating it replaces these
     * entries with fresh items and leaves the ai_ keys untouched.
     */
    public static void registerEnableConfigs() {
        // An INT entry defaulting to 1. The INT defaults in this method are 0, 1 or 3, so a reader
        // treating such a value as an on/off switch cannot assume only 0 and 1 occur.
        configItems.put("enable_pgc_iap_pay_result_terminal_only", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_pgc_iap_popup", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pgc_payment_component", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pgc_payment_handle_profile_user", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pgc_purchase_panel_show_with_paywall", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // First BOOLEAN entry in this method. From here on, BOOLEAN and INT entries are
        // interleaved by key name, so the type has to be read on each line.
        configItems.put("enable_photo_canvas_edit_page_pre_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_photo_effect_template_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_photo_mode_ai_desc_user", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_photo_mode_create_tab_issue_order", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_photo_mode_schedule_post", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_photo_search_guide_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_photo_share_for_sms_google_message", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_photo_sticker_convert", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // One of three entries in this method whose second flag is true; the other two are
        // enable_push_firebase_report and enable_push_init_report.
        configItems.put("enable_photo_super_resolution", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_photo_text_rec_add_yours", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_phototext_add_yours_landing_to_album", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pigeon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pip_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pip_feed_pad", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_pipo_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_play_local_cache_music_file", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_play_time_trans_params", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_play_time_trigger_praise_dialog", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_player_alog", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // These four consecutive player entries are INT with default 1, unlike enable_player_alog
        // just above, which defaults to 0.
        configItems.put("enable_player_delay_buffing_update", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_player_log", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_player_mdl_log", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_player_pre_create_pause", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_pns_reactlynx3_phase1", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A BOOLEAN defaulting to true, with the first flag cleared. This method clears that flag
        // on many more entries than the ai_ method does, for example enable_popup_manager_new_api
        // and enable_read_fancy_qrcode. The flag pattern therefore has to be copied per key, not
        // assumed.
        configItems.put("enable_pns_survey_anr_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_pns_video_tracker", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_poi_detail_page_leak_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_poi_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_poi_tag_click", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_popup_integration_long_term_solution", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_popup_manager_new_api", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_popup_show_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_popup_trace", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_post_page_ai_allow_subtitle_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_post_scripts", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_post_scripts_high_priority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_post_scripts_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_post_story_avatar", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // BOOLEAN with every flag false. It differs from enable_post_story_avatar just above in
        // both type and default, even though the two keys share a prefix.
        configItems.put("enable_post_story_avatar_age_interval", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_post_updateData_front", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_ppf_warm_start_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_pre_handle", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_pre_shorten_channel_nums", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_precise_ad_inner_flow", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_preconnect", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_precreate_session", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_precreate_session_application_reverse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_prefetch_add_additional_header", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_prefetch_data_merge", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_prefetch_hydrate_resource", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_preload_assem_in_feed_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_preload_background", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // Neighbouring enable_preload_ entries differ in type and flags. This one is BOOLEAN,
        // defaults to true and has the first flag cleared, while enable_preload_background just
        // above is INT with default 1 and the flag set.
        configItems.put("enable_preload_biz_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_preload_codec_list", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_preload_component", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_preload_hp_personal", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_preload_iap_pgc_forest", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_preload_minis_ads", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_preload_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_preload_pixel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_privilege_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_pro_inbox_tab_list_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_process_start_event", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_profile_activity_bottom_banner_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_profile_activity_bottom_banner_entrance_bugfix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_profile_add_nonprofit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_profile_avatar_saf_context_unwrap", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("enable_profile_banner_force_update_for_cold_start", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_profile_guide_create_with_effect", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_profile_left_align_second_line_two_lines_show", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_profile_link", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("enable_profile_new_logkit", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_profile_outreach_banner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_profile_support_cause", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_profile_tab_load_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_promo_code_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_protector_memory_clear", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_psp_for_chat_label_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_publish_analytics_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("enable_publish_online_business_log", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_pugc_template_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_pull_message_ai_remix_chat_list", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_pull_message_ai_remix_chat_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // With the next line, one of the two push entries that set the second flag. Both default
        // to false and keep the first flag set.
        configItems.put("enable_push_firebase_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_push_init_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("enable_push_landing_to_following_page", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("enable_push_sdk_oppo_module_df_on_demand", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("enable_push_type_et_param", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_qr_native_approval", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("enable_qrec_debug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_queue_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_quick_share_button", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_rate_lock_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("enable_reactivated_feed_loading_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // Last put of the method, and the only INT entry here with the first flag cleared. Once it
        // runs, all 100 entries from this method are in the map.
        configItems.put("enable_read_fancy_qrcode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
    }

}
