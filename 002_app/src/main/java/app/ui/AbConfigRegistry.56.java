/*
 * Fills one shared static map from setting-name strings to ConfigItem descriptors through two
 * registration methods, each adding 100 entries built from fixed literals. The two methods touch
 * disjoint key sets, so they can run in either order and together leave 200 entries. Each entry
 * pairs a SaveConfigType.ConfigType tag with a boxed default of the matching Java type, or null,
 * plus three positional boolean flags. The map starts empty when the class loads and stays empty
 * until a register method runs. Calling a method again replaces values under the same keys without
 * growing the map.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Registry of AB config items keyed by setting name, each with its value type,
 * default value and flags.
 */
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference: any caller can put, replace or remove entries.
     * Lookups need the exact key spelling, case included. HashMap is not synchronized, so
     * registration has to finish before other threads read the map, or callers must hold their own
     * lock. Iteration order does not follow the order of the put calls below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers 100 entries whose keys run in ascending order from the textmode_ prefix through
     * the ti prefixes. That range includes thermal, ticket and tikbot keys as well as the
     * third-party and thread ones. No key here also appears in registerChangeAndChannelConfigs, so
     * neither call overwrites the other's entries.
     */
    public static void registerThirdPartyAndThreadConfigs() {
        // OBJECT entries pass null as the default in both methods, so this constructor call hands
        // ConfigItem a null rather than any object. All three flags are false here.
        configItems.put("textmode_font_size_slider_value_range", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The int literal 1000 is autoboxed to Integer, which agrees with the INT tag. The three
        // trailing booleans are positional: swapping two of them still compiles but changes which
        // flag is set.
        configItems.put("textmode_sticker_max_input_length", new ConfigItem(SaveConfigType.ConfigType.INT, 1000, false, false, false));
        // Float.valueOf(0.0f) boxes to Float, in line with the only FLOAT tag in the registry. A
        // bare 0.0 literal would box to Double instead. This entry and the next also set the
        // second flag, which few entries do.
        configItems.put("thermal_info_report_change_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.0f), true, true, false));
        // The L suffix boxes the default as Long. Without it, 0 would box to Integer while the tag
        // says LONG.
        configItems.put("thermal_info_report_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, true, false));
        configItems.put("third_party_binding", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("third_party_data_refresh", new ConfigItem(SaveConfigType.ConfigType.INT, null, false, false, false));
        configItems.put("third_party_issue_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("thirdparty_login_bind_skip", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Here a run of INT keys begins that default to 0 with only the first flag set. Many later
        // INT entries in both methods repeat this shape.
        configItems.put("thought_visibility_enum", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_convergence_count_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 65584, true, false, false));
        configItems.put("thread_convergence_local_test_open", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_convergence_optimize_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_convergence_type_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Default 10L is a Long. Every LONG entry in this class writes its literal with the L
        // suffix, so the boxed type matches the tag.
        configItems.put("thread_dredge_interval_ab", new ConfigItem(SaveConfigType.ConfigType.LONG, 10L, true, false, false));
        configItems.put("thread_key_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_lock_debug_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_lock_optimize_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_pool_help_opt2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The second flag is true here and again for thread_suspend_timeout_ns. Together with the
        // two thermal entries, these are the only keys in this method that set it.
        configItems.put("thread_priority_opt_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("thread_priority_terminal_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This LONG default and the 3000L on the next line are kept as literal values with no
        // derived arithmetic. Changing one does not affect the other.
        configItems.put("thread_schedule_alive_ab", new ConfigItem(SaveConfigType.ConfigType.LONG, 1000L, true, false, false));
        configItems.put("thread_serious_block_ab", new ConfigItem(SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        configItems.put("thread_suppression_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("thread_suspend_timeout_ns", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("ticket_guard_enable_init_order_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Boolean defaults use the shared Boolean.TRUE and Boolean.FALSE constants rather than new
        // instances. This one defaults to TRUE while leaving every flag false, unlike the
        // ticket_guard entry just above.
        configItems.put("ticket_guard_ntp_enabled_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("tikbot_white_screen_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_a_codec_get_port_format", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Another OBJECT key with a null default and all flags false. It follows the same shape as
        // third_party_binding and thirdparty_login_bind_skip earlier in this method.
        configItems.put("tiktok_account_sec_share_limit_pkg_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_ai_creator_assistant_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_aigt_autocut_mask_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_aigt_autocut_pip_crop_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_aigt_autocut_slot_duration_source_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_aigt_nomask_fill_mode_crop_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // The INT default here is -1 rather than the 0 used by most neighbouring INT keys.
        // ConfigItem receives it unchanged; nothing in this class interprets it.
        configItems.put("tiktok_alog_downgrade_settings", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("tiktok_autocut_first_template_mark_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // Unlike the fix_enable entries on either side, which set the first flag, this
        // TRUE-default entry leaves all three flags false.
        configItems.put("tiktok_autocut_theme_cover_bind_isolation_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("tiktok_checkpoint_ep_nle_restore_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_collection_add_videos_null_protect_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_collection_cover_private_icon_fix_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tiktok_collection_delete_deprecated_api_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_creator_assistant_bottom_banner", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // INT default 0 with every flag false. This differs from the nearby INT keys that set the
        // first flag, so the flags do not follow the value type.
        configItems.put("tiktok_device_score", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("tiktok_ec_rank_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("tiktok_ec_search_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // Another fix_enable key whose first flag is false while the following fix_enable entries
        // set it. Copying a neighbouring line as a template therefore needs the flags checked one
        // by one.
        configItems.put("tiktok_edit_ep_night_dialog_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("tiktok_edit_exit_menu_screen_padding_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_edit_toolbar_mixediting_autocut_selected_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editor_pro_aigc_async_stop_delete_slot_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editorpro_add_record_exit_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editorpro_ai_create_async_completion_panel_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editorpro_aigc_t2i_cancel_empty_slot_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editorpro_aigc_undo_cancel_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editorpro_cutout_stroke_identity_match_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_editorpro_sticker_replace_type_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_feed_migrate_raw_icon_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tiktok_filter_composer_group", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_font_interception", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_graphic_extra_buffer_bf_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_graphic_extra_buffer_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_hwui_purge_control_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_image_edit_exit_auto_bgm_retain_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("tiktok_image_edit_exit_reuse_bgm_dirty_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_intelligence_push_exp_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_intercept_illegal_bundle_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_intercept_third_party_cdn_resource_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_ionbuffer_cache_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Integer.MIN_VALUE, the smallest int value, is the default for nine INT keys in this
        // block. That value is distinct from the 0 and -1 defaults used elsewhere in this method.
        configItems.put("tiktok_jemalloc_arena_decay_time", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arena_dirty_decay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        // The default is the four-character String "null", not the Java null that OBJECT entries
        // use. Code reading this default gets a non-null String whose text happens to be "null".
        configItems.put("tiktok_jemalloc_arena_dss", new ConfigItem(SaveConfigType.ConfigType.STRING, "null", true, false, false));
        configItems.put("tiktok_jemalloc_arena_lg_dirty_mult", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arena_muzzy_decay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arena_retain_grow_limit", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arenas_decay_time", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arenas_dirty_decay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arenas_lg_dirty_mult", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_arenas_muzzy_decay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.MIN_VALUE, true, false, false));
        configItems.put("tiktok_jemalloc_decaytime_opt", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        // From here, seven consecutive OBJECT entries have null defaults with the first flag set.
        // Other OBJECT entries, such as third_party_binding, leave every flag false.
        configItems.put("tiktok_jemalloc_extend_auto_final", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_jemalloc_extend_ex_art", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_jemalloc_extend_ex_partial_libs", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_jemalloc_extend_ex_player", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_jemalloc_extend_ex_specific", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_jemalloc_extend_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tiktok_jemalloc_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // A FALSE boolean with only the first flag set, closing the block of keys that share this
        // prefix.
        configItems.put("tiktok_jemalloc_thread_tcache_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tiktok_live_inbox_2_following_guide_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_mini_drama_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_mini_drama_share_aweme_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // INT default 1 with all three flags false, one of the few non-zero INT defaults among
        // keys whose flags are all off.
        configItems.put("tiktok_mini_drama_three_column_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("tiktok_mix_editing_none_restore_editor_pro_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_mixediting_auto_apply_show_select_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_mixediting_clear_template_reset_autocut_identity_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_mixediting_clear_template_strip_using_template_extra_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_mixediting_is_from_effect_mark_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_mixediting_preserved_sticker_duration_fix_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tiktok_mobile_agent_runtime_tool", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tiktok_music_search_engine_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tiktok_native_bitmap", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the last key of the method. HashMap.put overwrites, so adding a key that already
        // exists here or in the other method would silently replace the earlier ConfigItem rather
        // than fail.
        configItems.put("tiktok_native_thread_shrink_immediate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Registers 100 entries with keys ascending from the change_ prefix through cla_. The range
     * covers chat, check, chunk, circle and other prefixes beyond what the method name states.
     * Running it again builds fresh ConfigItem objects under the same keys and leaves the map size
     * unchanged.
     */
    public static void registerChangeAndChannelConfigs() {
        configItems.put("change_post_tab_to_camera_tab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("change_record_mode_for_game_effects", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A TRUE default with the first flag false, while its change_ neighbours default to FALSE
        // with the first flag set.
        configItems.put("change_region_init_region_only_one_time", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("change_region_v2_refactor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("change_sticker_sharecontent_type_to_effect_killswitch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The third flag is true here and for three more keys in this method:
        // channel_auth_hybrid_all_push_guide_disabled, check_popup_on_nuj_flow_switch and
        // ckresources_fail_when_ve_effect_not_ready. No entry in
        // registerThirdPartyAndThreadConfigs sets it.
        configItems.put("change_term_for_eu_email", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("change_uid_supply_cache_immediately", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("changed_query_keep_in_vs_tab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("channel_auth_all_edm_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_all_push_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_all_sms_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_channels_common_freq_ctrl", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This key and channel_auth_edm_sms_status_request_interval are the two LONG entries in
        // this method. Both write their literal defaults with the L suffix so they box to Long.
        configItems.put("channel_auth_config_request_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 86400L, true, false, false));
        configItems.put("channel_auth_config_use_local", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // A non-zero INT default of 1 with the first flag set. The literal is autoboxed to Integer
        // like the other INT defaults.
        configItems.put("channel_auth_config_version", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("channel_auth_disable_customized_freq_ctrl", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_disable_edm_consent_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_disable_edm_freq_ctrl", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_disable_edm_subscribe_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_disable_sms_consent_check", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_disable_sms_freq_ctrl", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_edm_sms_guide_v3_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("channel_auth_edm_sms_status_request_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 3600L, true, false, false));
        // An INT default of -1, which sets this key apart from the channel_auth INT entries that
        // default to 0.
        configItems.put("channel_auth_feed_vv_trigger_count", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("channel_auth_hybrid_all_push_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("channel_auth_optimize_et_printing", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_optimize_open", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("channel_auth_push_guide_open", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_push_new_scene_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("channel_auth_push_new_ui", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_auth_skip_new_user_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("channel_tabs", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("char_shift_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the only DOUBLE entry in the registry. Double.valueOf(0.0d) boxes to Double,
        // matching the tag, whereas a 0.0f literal would produce a Float.
        configItems.put("chat_cell_fragment_hit_sample_rate", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, Double.valueOf(0.0d), true, false, false));
        configItems.put("chat_list_cell_disable_long_click_after_click", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("chat_list_im_user_fetching_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chat_list_loading_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chat_list_logger_enable_ensure_manager", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chat_list_user_experience_event_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chat_list_visual_poet_bot_white_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("chat_room_ambience_animation", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chat_show_add_fields_for_prediction", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chat_view_holder_always_report_debug_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chatroom_sticker_panel_lazy_assemble", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // INT default 5 with every flag false. The value is passed to ConfigItem as a boxed
        // Integer with no further handling here.
        configItems.put("check_credit_video_permission_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 5, false, false, false));
        configItems.put("check_invalid_clear_call", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("check_nle_model_file_exists_when_commit_and_process_draft", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // One of three STRING entries in this class, alongside tiktok_jemalloc_arena_dss and
        // chrome_cast_id. Its default is the path-shaped literal exactly as written.
        configItems.put("check_nle_model_file_path", new ConfigItem(SaveConfigType.ConfigType.STRING, "/cache/uritemp/", false, false, false));
        configItems.put("check_popup_on_nuj_flow_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("check_post_roll_requesting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("check_post_roll_slide_away_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("check_template_post_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("check_under_main_tab_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("check_video_cache_request_header", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("check_video_favorite_count_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("checksum_level", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("checkup_merge_interaction_visibility", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("choose_cover_resize_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the only entry in this method whose second flag is true. Any new key meant to
        // share that flag has to set it explicitly.
        configItems.put("choose_language_ref_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
        configItems.put("choose_phone_country_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("chrome_cast_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "CAST_APP_ID_PLACEHOLDER", true, false, false));
        configItems.put("chunk_data_async_parse_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chunk_debug_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("chunk_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chunk_delay_after_quick_card", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chunk_first_screen_scheduler_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chunk_parser_mem_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("chunk_post_front_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // An OBJECT key with a null default and all flags false, the same shape as channel_tabs
        // and choose_phone_country_list above.
        configItems.put("ci_emoji_game_notice_scene_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("circle_search_block", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("circle_search_pv_limit_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("circle_search_pv_limit_merge_window_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("circle_search_pv_limit_trigger_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("circle_search_pv_limit_trigger_window_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("circle_search_user_draw_behavior_track_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("circle_wave_layout_inflate_optimize_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ckresource_simplify_model_interface", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This key and ckresource_simplify_model_interface differ only by an s, yet they are
        // separate keys. HashMap compares the exact strings, so both entries are kept.
        configItems.put("ckresources_fail_when_ve_effect_not_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("cla_android_offload_et", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cla_auto_dubbing_consumption_tag_icon_refresh", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("cla_auto_translation_by_default_new_user_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_bugfix_one_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("cla_caption_biz_player_request_et", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("cla_caption_consistency_check_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("cla_caption_data_invalid_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_caption_intent_hidden_accuracy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cla_caption_perf_et_accuracy_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cla_caption_remove_ui_update_block", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_caption_rt_prefetch_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cla_caption_switch_without_initial_load", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_caption_thread_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cla_caption_unblock_refresh_ui", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_close_prefetch_low_memory_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_cold_start_server_dispatch_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("cla_comment_translation_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This key and the next both default to 3. They are independent entries, so editing one
        // default leaves the other unchanged.
        configItems.put("cla_comment_translation_optimization_close_trigger_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("cla_comment_translation_optimization_open_trigger_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("cla_common_optimize_iterations", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("cla_cover_grid_prefetch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the last of this method's 100 entries. No key repeats within or between the two
        // methods, so the map holds 200 keys once both have run.
        configItems.put("cla_desc_transl_further_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
