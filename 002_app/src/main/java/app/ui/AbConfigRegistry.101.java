/*
 * Fills a static map from setting name to ConfigItem with a fixed table of 200 entries, split
 * evenly into two static methods of 100 puts each. Callers read the public configItems map after
 * invoking addFixConfigs and addMoreFixConfigs. The two methods write disjoint key sets, so they
 * can run in either order and the resulting map is the same. Every entry pairs a
 * SaveConfigType$ConfigType tag with a value of the matching kind and three boolean arguments, all
 * passed to ConfigItem as written. The class only ever adds entries; it never reads or removes
 * them.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of A/B config items keyed by setting name. These methods register the fix-flag entries.
 */
public final class AbConfigRegistry {

    /**
     * Both registration methods write here, and the map is exposed directly. The field is final
     * but the HashMap is mutable, so any caller can add, replace or remove entries. A lookup by a
     * name that was never registered returns null. HashMap iterates in hash order, so the sorted
     * order of the puts below is lost when the map is walked. Nothing synchronizes access, so
     * registration has to finish before other threads read the map.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the first alphabetical half of the names, from the digit-prefixed keys through
     * fix_hc_carousel_prop_show_issue. It does not clear the map first, so entries put under other
     * names stay. Each call builds fresh ConfigItem objects. Calling it twice replaces each of its
     * 100 entries with a new instance rather than adding duplicates, because put overwrites by
     * key.
     */
    public static void addFixConfigs() {
        // Keys with digits right after the prefix sort before keys with letters, which is why
        // these lead the list. The ordering only helps readers and has no effect on the map.
        configItems.put("fix_7358912185_collab_social_avatar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_7362009065_clear_inbox_pods_on_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_7363628358_collab_panel_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_7363715341_bb_edit_rtl_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_7364465599_block_inbox_bubble_on_search_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_7365945234_collab_tag_recompute", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // First INT entry in this method. The value is an int literal where BOOLEAN entries pass
        // true or false, so the value's kind follows the type tag.
        configItems.put("fix_7366434125_bb_icon_dedup", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_NativeCrypto_d2i_X509_CRL_bio_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_account_keyboard_dismiss", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // Both the value and all three flags are false here, while most neighbouring BOOLEAN
        // entries differ. Values and flags vary independently from entry to entry, so copy all
        // four arguments deliberately when adding a similar line.
        configItems.put("fix_ad_info_jsb", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("fix_ad_land_page_fragment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_ad_web_load_start", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_add_bio_out_order_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_add_music_for_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_add_music_on_stop_for_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_add_to_playlist_photo_preview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_ai_portrait_anchor_follow_failed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_ai_portrait_anchor_has_cameo_condition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_ai_portrait_draft_restore_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_ai_portrait_out_push_restore_failed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_aiself_crash_ve_plugin", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_album_content_new_flag_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // From here through fix_and_inflater_memory_manager_bug the fourth argument is true, which
        // only a minority of entries set. ConfigItem receives these booleans by position, and
        // swapping two of them still compiles, so keep each position intact when editing.
        configItems.put("fix_and_inflater_context_alive", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_and_inflater_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_and_inflater_memory_manager_bug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, true, false));
        // An INT entry whose second argument is false. That argument is not tied to the type tag,
        // since INT entries elsewhere pass true there.
        configItems.put("fix_androidx_fragment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("fix_assem_preload_memory_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("fix_assemble_context_cast_activity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("fix_audio_and_video_desynchronization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_auto_dubbing_no_consumer_dnt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_auto_music_in_ba_account", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_auto_scroll_end_layer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_autocut_create_tab_dispatch_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_autocut_media_unchanged_after_ep", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_autocut_select_style_music_selected_from", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_av_env_block_uninit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_avatar_frame_saved_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_background_lynx_survey", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Another all-false BOOLEAN entry. Such entries pass false as their value and false for
        // every flag, so they differ from the default-looking rows only in their values.
        configItems.put("fix_bad_parcel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("fix_batch_detail_list_param_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_bottom_bar_lock_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("fix_bottom_tab_scroll_text_color", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_camera_photo_oom", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_capsule_cache_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_capsule_frame_timeout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_cc_template_music_id_negative", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_cc_template_music_urllist_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_cell_scope_view_model_provide_data_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_change_iab_fragment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_chat_room_status_bar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("fix_collab_npe_friend_feed", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The only LONG entry in either method. The value is written as 0L so the literal is a
        // long, consistent with its tag; a plain 0 would be an int like the INT entries use.
        configItems.put("fix_collect_callbacks_anr", new ConfigItem(SaveConfigType$ConfigType.LONG, 0L, true, true, false));
        configItems.put("fix_collect_tab_relanding_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_comment_sticker_photo_tab_toast", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_comment_text_image_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_component_priority_maker_exception", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // One of three entries, with fix_is_foldable_bottom_btn and
        // fix_on_render_ready_not_call_ab, whose last argument is true. Every other entry passes
        // false there.
        configItems.put("fix_consent_box_not_show_in_restart", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("fix_container_decision", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_convert_push_2_live", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_cookie_manager_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_copyright_mute_original_sound", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_cover_copy_event_lost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_create_tab_cold_start_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_creation_search_videos_play_after_stop", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_creator_notice_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_crop_scene_limit_rect_nan_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_deeplink_plugin_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_designer_info_flicker_on_panel_reopen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_detail_memory_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_dont_clear_capsule", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_downloader_lancet_bug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_draft_restore_publish_fail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_editor_pro_advanced_edit_sync_on_autosave", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_editorpro_resolution_session_oom", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_effect_mob_in_template_dispatch_anchor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_effect_panel_sticker_position", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_eoy_res_download", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_eoy_text_layer", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_ep_publish_draft_effects_lost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_fav_resource_event_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The value 5 is the only INT value in the table other than 0 or 1.
        configItems.put("fix_favorite_post_load_more_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("fix_favorite_post_tab_empty", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_feed_button_click_status", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_feedbar_recommend_label", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_filedes_class_wrap_cycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_filter_apply_event_duration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_filter_intensity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_first_collect_effect_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_flexible_intercept_touch_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_flexible_saf_api", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_fling_end_bug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_font_size_slider_bar", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_fragment_pv", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // The fourth argument is true here as in the inflater entries above, and the value is
        // false. This shows the value and flags are set per entry, not derived from one another.
        configItems.put("fix_fresco_pipeline_factory_null", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_friends_push_cold_start_back_stack", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_game_effect_music_clean_same_effect_dedupe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_green_screen_gallery_hint_in_dark_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_group_chat_feature_request", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_hc_carousel_enter_duplicate_prop_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Last key of this method. The next method starts at fix_hybrid_init_dead_lock, which
        // sorts after this one, so the alphabetical split keeps the two key sets apart.
        configItems.put("fix_hc_carousel_prop_show_issue", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Registers the second alphabetical half, from fix_hybrid_init_dead_lock through
     * fix_saf_dynamic_container_lifecycle. It neither calls nor depends on addFixConfigs, because
     * none of its keys appears there. Running either method alone registers only its own 100
     * entries, and running both yields 200 in any order. Like the first method, it overwrites
     * rather than duplicates on repeat calls.
     */
    public static void addMoreFixConfigs() {
        configItems.put("fix_hybrid_init_dead_lock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_hybrid_jump_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // First of two OBJECT entries; the other is fix_resource_not_found. Both pass null as the
        // value where other types pass a literal, so code reading this entry's value must expect
        // null.
        configItems.put("fix_iab_es_focus", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fix_iab_scroll_percent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_image_mode_draft_recover_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_image_text_template_preview_flicker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_inflate_crash_boost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_init_sprds_sense", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_inner_push_dm_remove_view_npe", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_inner_push_extra_keys_array_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_inner_push_follow_lifecycle", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_inner_push_view_window_ref", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_instrumentation_instantiate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_interact_sticker_order", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The second entry whose last argument is true. It is an INT with value 1, whereas the
        // other two such entries use 0.
        configItems.put("fix_is_foldable_bottom_btn", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        configItems.put("fix_is_recording_concurrent_modify_exception", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_jedi_lynx_preload_cache_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_jit_compile_method_crash_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_large_screen_ui_adapt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_lazy_ability_issue", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("fix_lego_init_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // Keys with a shared prefix do not share a type. fix_librarian_init_apks nearby is BOOLEAN
        // while this one and fix_librarian_load_crash are INT, so check each key's tag before
        // reading its value.
        configItems.put("fix_librarian_empty_apks", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_librarian_init_apks", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_librarian_load_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_like_tab_who_can_see", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_live_photo_save_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_livephoto_save_video_filter", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_lru_memory_cache_looper_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_lynx_background_survey_translationy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_lynx_card_bottom_bar_height", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_lynx_card_scroll_to_next_scope", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_lynx_expose_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_lyric_effect_user_music_priority", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_lyric_sticker_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_mark_nle_template_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_mdp_scroll_align_when_invisible", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_memory_leak_for_downloader", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_mix_editing_ve_callback_di_deadlock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_mob_video_cnt_in_stitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Parallels fix_livephoto_save_video_filter above with the same INT tag, value 1 and
        // flags. The two are still separate keys and can be changed independently.
        configItems.put("fix_multi_photo_save_video_filter", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_music_detail_cover_rebind", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_detail_page_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_dont_fix_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_end_time_for_parcelable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_end_time_on_publish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_position_on_music_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_music_rec_for_ai_playground", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_selected_on_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_music_start_from_followup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_music_strip_ab_conflict", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_music_volume_when_reset_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_nav_custom_view_size", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_network_biz_log", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_new_text_template_oom", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_nle_load_so_crash", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_nle_summary_featurebits_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_observer_leak_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("fix_ogc_news_anchor_iab_leak", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The third entry whose last argument is true. Together with the other two, these are all
        // such entries across both methods.
        configItems.put("fix_on_render_ready_not_call_ab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("fix_open_mute_video_sound", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_original_volume_when_import_live_photo", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // An all-false BOOLEAN entry in this method, matching the pattern of fix_bad_parcel in the
        // first method.
        configItems.put("fix_package_not_belong", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("fix_page_overwrite_after_age_gate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_panel_to_inbox_clean_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_pdp_nested_recyclerview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_pinch_listener_mem_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT entries with a false second argument, like this one and
        // fix_purchase_panel_refresh_request, are spread through both methods. The flag is not
        // grouped by name prefix.
        configItems.put("fix_pinch_zoom_survey_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("fix_play_time_lost", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_player_release_by_root_page_destroy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_playlist_view_holder_refresh", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_plugin_ensure_on_deeplink_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("fix_pov_list_nested_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_predicted_content_language_update_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_preview_item_scene_not_reused", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // An INT entry with value 1 and a false second argument, a combination no other INT entry
        // in either method uses.
        configItems.put("fix_profile_inner_flow_background_survey_cover_flicker", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("fix_profile_not_first_enter_request_error_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_profile_page_blank_after_offline", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_profile_setting_page_width", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_profile_tab_exit_restore", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_profile_tab_landing_incorrect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_profile_tab_landing_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_prop_apply_reporting_for_effect_carousel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_prop_discovery_apply_sticker_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_publish_image_sync_synthesis_result_issue", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT with value 0 and all flags false, the plainest shape an INT entry takes in this
        // table.
        configItems.put("fix_purchase_panel_refresh_request", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("fix_push_popup_block_bug", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_recommend_cache_expired_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("fix_recommend_extra_video_uri_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_recommend_music_rank_after_mute_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_record_filter_model_value_incorrect", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("fix_reedit_image_upload_uri_override", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_region_changed_ack_et", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_report_enter_upload_page_when_edit_exit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Second OBJECT entry with a null value. Unlike fix_iab_es_focus, its first flag is false,
        // so the two OBJECT entries are not interchangeable.
        configItems.put("fix_resource_not_found", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("fix_restore_push_handler_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_reuse_prop_for_auto_loaded_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("fix_root_panel_activity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The three fix_saf_ entries that end the table share the same BOOLEAN shape: value true
        // and all flags false.
        configItems.put("fix_saf_context_memory_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("fix_saf_context_theme_wrapper", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // Final put. If a key added here also existed in addFixConfigs, the result would depend on
        // call order, because the later put replaces the earlier entry. Keep new keys unique
        // across both methods.
        configItems.put("fix_saf_dynamic_container_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
    }
}
