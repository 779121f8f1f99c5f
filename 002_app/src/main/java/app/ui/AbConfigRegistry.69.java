/*
 * Fills one shared static map from setting-name strings to ConfigItem descriptors, each built from
 * a type tag, a default value and three boolean flags. The two static methods only write to the
 * map; neither reads, removes or clears entries, and nothing here runs them on its own, so the map
 * stays empty until other code calls at least one of them. Their key sets do not overlap, so they
 * can be called in either order and together leave exactly 200 entries, 100 from each. Calling a
 * method a second time keeps the count the same and replaces each of its entries with a newly
 * built ConfigItem.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.DOUBLE;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;

/*
 * Registers AB config items, keyed by setting name, into a shared map.
 */
public final class AbConfigRegistry {

    /**
     * Being final only stops the reference from being reassigned; because the map is public and
     * mutable, any code can still put, replace or remove entries. It is a plain HashMap with no
     * locking of its own. Until a register method has run, get returns null for every key listed
     * below.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 keys, running alphabetically from cloud_key_configuration to
     * cold_common_cache_provider_setting. Besides the cold_boot_ keys, the range also covers
     * codec, coin_ and cold_cache_ keys. Every key here sorts before the first key of the second
     * method, so the two methods never overwrite each other's entries.
     */
    public static void registerColdBootConfigs() {
        // OBJECT entries carry a null default. A lookup of this key still finds a non-null
        // ConfigItem once registered, so whether a key is in the map and whether its default is
        // null are separate questions.
        configItems.put("cloud_key_configuration", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("cml_tips_config", new ConfigItem(OBJECT, null, false, false, false));
        // One of the few BOOLEAN entries whose default is true; most BOOLEAN defaults in this
        // method are false. The true literal is autoboxed to a Boolean when passed as the default.
        configItems.put("cmpl_enc_null_settings", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("codec2_client_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("codecache_mprotect_opt", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("coin_anti_cheating_block_method", new ConfigItem(STRING, "", true, false, false));
        // A negative INT default is stored like any other: the int literal -1 is autoboxed to an
        // Integer, and no range check happens here.
        configItems.put("coin_bottom_tab_lottie_delay_ms", new ConfigItem(INT, -1, true, false, false));
        configItems.put("coin_cheating_debug_info", new ConfigItem(STRING, "", false, false, false));
        configItems.put("coin_cheating_user_patch_disable_auto_play", new ConfigItem(INT, 0, true, false, false));
        configItems.put("coin_cheating_user_patch_disable_mute_and_auto_play", new ConfigItem(INT, 0, true, false, false));
        configItems.put("coin_cheating_user_patch_timer_max_video_time", new ConfigItem(INT, 0, true, false, false));
        configItems.put("coin_close_commerce", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("coin_open_live", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("coin_task_phase_two", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coin_task_two_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coin_timer_can_use_live", new ConfigItem(INT, 0, true, false, false));
        // The default is Integer.MAX_VALUE, 2147483647, the largest int, so no int value is
        // greater than this default.
        configItems.put("coin_timer_watch_video_max_time", new ConfigItem(INT, Integer.MAX_VALUE, true, false, false));
        configItems.put("cold_bg_anr_opt", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_ab_repo_merge_opt", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_abnormal_check", new ConfigItem(BOOLEAN, false, true, true, false));
        // The three trailing booleans are chosen per key, independent of the type tag. This INT
        // entry passes true, true, false, while cold_boot_class_mark_no_cinit further down, also
        // INT, passes true, false, false. In both methods the fifth argument is false in every
        // entry.
        configItems.put("cold_boot_ad_downgrade_opt", new ConfigItem(INT, 8, true, true, false));
        configItems.put("cold_boot_ai_init_task_delay", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_applog_report", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_boot_background_task_exp", new ConfigItem(INT, 1, true, true, false));
        configItems.put("cold_boot_business_downgrade_opt", new ConfigItem(INT, 63, true, true, false));
        configItems.put("cold_boot_class_mark_no_cinit", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_class_preload_option", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_class_record_delay_duration", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_classload_window_opt_4620", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_degradation", new ConfigItem(INT, 2, true, false, false));
        configItems.put("cold_boot_delay_clc_part", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_delay_ensure_task_opt", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_delay_ug_param_update", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_disable_verify_apex_max_version", new ConfigItem(INT, 34, true, false, false));
        configItems.put("cold_boot_downgrade_mall_exp", new ConfigItem(OBJECT, null, true, true, false));
        // The L suffix makes 0L a long literal, which autoboxes to a Long. A plain 0 would autobox
        // to an Integer instead, so the boxed default's class would no longer follow the LONG tag.
        configItems.put("cold_boot_eventbus_warmup", new ConfigItem(LONG, 0L, true, true, false));
        configItems.put("cold_boot_gson_record_delay_duration", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_hook_thread_create_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_boot_hook_thread_create_switch", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_huawei_hiview_loadlibrary_preload", new ConfigItem(LONG, 0L, true, true, false));
        configItems.put("cold_boot_idle_handler_delay_opt", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_inflate_opt", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_keva_adv_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_lazy_handlerthread_opt_4560", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_mainAct_degradation", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_main_block_opt_bootlogger_4550", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_main_block_opt_hardrenderpreload_4550", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_mainfragment_opt", new ConfigItem(INT, 2, true, false, false));
        configItems.put("cold_boot_mediatek_framepolicy_loadlibrary_preload", new ConfigItem(LONG, 0L, true, true, false));
        configItems.put("cold_boot_message_monitor_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_opt_from_net", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_optim_v1", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_preload_decor_view_v2", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_preload_feed_lynx_insert_card_mob", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_preload_pumbaa_so", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_prestart_fake_main", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_prestart_idle_preload_so", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_prestart_realtime_lynx", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_prestart_reporter_executor", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_boot_record_vid_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_render_unblock", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_request_order", new ConfigItem(OBJECT, null, true, true, false));
        // The three cold_boot_request_sparse_ keys are registered as separate entries with
        // different tags (INT, OBJECT, LONG). Sharing a name prefix links nothing, because HashMap
        // matches keys only by full string equality.
        configItems.put("cold_boot_request_sparse_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_boot_request_sparse_set", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("cold_boot_request_sparse_time", new ConfigItem(LONG, 0L, true, false, false));
        configItems.put("cold_boot_requests_control", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("cold_boot_skip_inset_opt", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_splash_ad_init_lock_opt", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_ssgcm_flag_op", new ConfigItem(INT, -1, true, false, false));
        configItems.put("cold_boot_thread_adjust_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_boot_thread_adjust_switch", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_trace_config", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_boot_ui_init_task_high_priority", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_boot_view_root_report_draw", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_cache_change_cache_path", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_change_uid_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("cold_cache_db_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_db_not_json_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_db_opt_step_exp", new ConfigItem(INT, -1, true, false, false));
        configItems.put("cold_cache_download_callback_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        // Like most cold_cache_ entries this one sets the third flag to true, but unlike its
        // neighbours it also sets the fourth flag, so neighbouring keys with the same prefix
        // cannot be assumed to share flags.
        configItems.put("cold_cache_download_security_fix", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_cache_entity_memory_cache_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_expired_setting", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_cache_extensions_exp", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_cache_filter_hdr_resolution", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_judge_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_log_file_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_mdl_continue_download", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("cold_cache_mdl_need_re_check", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_cache_only_keep_specify_resolution", new ConfigItem(INT, -1, true, false, false));
        configItems.put("cold_cache_report_exp", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_cache_revert_discard_on_search_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_revert_insert_v3_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_revert_strategy_exp", new ConfigItem(OBJECT, null, true, true, false));
        configItems.put("cold_cache_server_local_cache_opt", new ConfigItem(INT, 0, true, true, false));
        configItems.put("cold_cache_skip_check_video", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_skip_check_video_v2", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_skip_new_user_check_debug", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_cache_unused_fill_to_golden_fix", new ConfigItem(BOOLEAN, false, true, false, false));
        // Last entry of the first method. Its key sorts just before cold_first_video_delay_call,
        // where the second method starts, which keeps the two key ranges apart.
        configItems.put("cold_common_cache_provider_setting", new ConfigItem(OBJECT, null, true, true, false));
    }

    /**
     * Puts another 100 keys, running alphabetically from cold_first_video_delay_call to
     * comment_enable_live_convert_sticker. Besides the collab and comment keys, the range also
     * takes in cold_, coldboot_ and coldstart_ keys. Keys like cold_task_dump_time sort here
     * because the character after "cold" decides the order.
     */
    public static void registerCollabAndCommentConfigs() {
        configItems.put("cold_first_video_delay_call", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_launch_player_opt_exp", new ConfigItem(INT, 2, true, false, false));
        configItems.put("cold_launch_volume_auto_adjust_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("cold_recover_volume", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("cold_simplify_vod_3980", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_start_cache_pull_filter_duplicate_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        // LONG entry with default -1L. The L suffix matters here just as for 0L: -1 alone would
        // box to an Integer.
        configItems.put("cold_start_cache_pull_filter_duration_ms", new ConfigItem(LONG, -1L, true, false, false));
        configItems.put("cold_start_multi_download_live_portrait", new ConfigItem(INT, -1, true, false, false));
        configItems.put("cold_start_push_delay_time", new ConfigItem(INT, 15, true, false, false));
        configItems.put("cold_start_push_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("cold_start_upload_topview_cid_enabled", new ConfigItem(BOOLEAN, false, true, false, false));
        // The default 5000L is boxed to a Long. Compare coldboot_log_batch_delay_time below, which
        // has the same default but passes false for all three flags, while this entry passes true,
        // true, false.
        configItems.put("cold_task_dump_time", new ConfigItem(LONG, 5000L, true, true, false));
        // The only DOUBLE entry in either method and the only use of the DOUBLE import. The D
        // suffix makes 0D a double literal, which boxes to a Double.
        configItems.put("cold_task_hit_sample", new ConfigItem(DOUBLE, 0D, true, true, false));
        configItems.put("coldboot_commerce_logic_opt_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("coldboot_eglinit_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("coldboot_log_batch_delay_time", new ConfigItem(LONG, 5000L, false, false, false));
        configItems.put("coldboot_nativelib_report_port", new ConfigItem(INT, 0, true, false, false));
        configItems.put("coldboot_non_sleeprunnablenamelist", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_notice_init_opt_4450", new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("coldboot_pushstartup", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_satellitemethod", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_sleepthreadnamelist", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_startreason", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_suspendtasks_allowlist", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_suspendtasks_blocklist", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_tasksdegrade", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldboot_taskskiplist", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("coldstart_insert_aweme_carry_video_v2", new ConfigItem(OBJECT, null, true, false, false));
        // From here through collab_profile_author_change_to_curr_user, every entry passes false
        // for all three flags. In these two methods that pattern is otherwise less common than
        // having the third flag true.
        configItems.put("collab_feature_enable", new ConfigItem(BOOLEAN, true, false, false, false));
        // The default 1000000 is well within the int range (at most 2147483647), so it fits the
        // INT tag as a plain int literal that boxes to an Integer.
        configItems.put("collab_history_follower_count", new ConfigItem(INT, 1000000, false, false, false));
        configItems.put("collab_invite_max", new ConfigItem(INT, 5, false, false, false));
        configItems.put("collab_item_display_style", new ConfigItem(INT, 1, false, false, false));
        configItems.put("collab_post_freq", new ConfigItem(INT, 4, false, false, false));
        configItems.put("collab_profile_author_change_to_curr_user", new ConfigItem(INT, 0, false, false, false));
        configItems.put("collaborative_collection_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("collaborative_collection_intro_protect_time", new ConfigItem(INT, 3, false, false, false));
        configItems.put("collapsed_caption_tooltip_debugging", new ConfigItem(INT, 0, true, false, false));
        configItems.put("collect_post_empty_but_has_more_hint", new ConfigItem(INT, 0, true, false, false));
        configItems.put("collect_view_attribute_memory_leak_opt__exp", new ConfigItem(INT, 0, true, true, false));
        configItems.put("collect_view_attribute_opt_end_delay_exp", new ConfigItem(INT, 0, true, true, false));
        configItems.put("collect_view_attribute_opt_exp", new ConfigItem(INT, 0, true, true, false));
        configItems.put("collect_view_attribute_opt_time_limit_exp", new ConfigItem(INT, 0, true, true, false));
        configItems.put("collection_lock_icon_fix_setting", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("collection_panel_inset_fix", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("collection_panel_ui_opt_exp", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("collection_revisit_ui_opt_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("collection_ui_optimize_exp", new ConfigItem(INT, 0, true, false, false));
        configItems.put("color_filter_panel", new ConfigItem(INT, 1, true, false, false));
        configItems.put("combine_caption_entrance_debugging", new ConfigItem(INT, 0, true, false, false));
        configItems.put("combine_creative_tools_threads", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("combine_downloader_threads", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("combine_entrance_auto_translate_caption_by_default", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("combine_entrance_auto_translate_caption_by_default_new_users", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("combine_settings_req", new ConfigItem(BOOLEAN, true, true, false, false));
        // The one-word key "comment" is its own entry. Lookups use exact string equality, so it
        // neither matches nor shadows the many keys that start with "comment_".
        configItems.put("comment", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("comment_add_as_post", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_add_as_story", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_ai_chat_anchor_visible", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_ai_chat_default_picture_use_cover", new ConfigItem(INT, 1, true, false, false));
        configItems.put("comment_ai_chat_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_ai_chat_exit_cancel_generation", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_ai_chat_image_edit_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_ai_chat_new_user_show_exit_dialog", new ConfigItem(INT, 0, true, false, false));
        // The type comes from the tag argument, not from the key text. This entry is registered as
        // BOOLEAN with default true, and readers of the map get a BOOLEAN descriptor whatever its
        // name suggests.
        configItems.put("comment_ai_chat_report_quota_cnt", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("comment_ai_chat_title_name", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_ai_vp_frame_resource_downgrade_strategy", new ConfigItem(INT, 1, true, false, false));
        configItems.put("comment_animation_opt", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_api_monitor_applog_report", new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("comment_app_log_sampling_opt", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("comment_audio_asr_translate_enable", new ConfigItem(BOOLEAN, false, true, false, false));
        // Unlike most comment_ entries here, this BOOLEAN passes false as its third flag. The same
        // goes for the OBJECT entry on the next line.
        configItems.put("comment_audio_publish_entry_forbidden", new ConfigItem(BOOLEAN, false, false, false, false));
        configItems.put("comment_audio_recorder_config_android", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("comment_auto_load_more_threshold", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_auto_translation_btn_avoid_like_btn", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_auto_translation_consumer_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_auto_translation_creator_style", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_auto_translation_display_button_under_dnt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_auto_translation_enabled", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_auto_translation_no_tooltip", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_auto_translation_not_translate_by_default", new ConfigItem(BOOLEAN, false, true, false, false));
        // OBJECT entries in this section differ in their third flag: this one is false, while
        // comment_app_log_sampling_opt above is true. So the null default alone says nothing about
        // the flags.
        configItems.put("comment_batch_max_limit", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("comment_boost_enable_stop_anim", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_by_shooting", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_cell_badge_dedup", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_cell_bind_async_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_cell_bind_dedup", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_cell_bind_refactor", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_cell_created_async_opt", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_cell_created_refactor_split", new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("comment_common_fallback", new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("comment_communication_exp", new ConfigItem(INT, 0, true, false, false));
        // A BOOLEAN with default true whose three flags are all false, a mix that also shows up on
        // cmpl_enc_null_settings in the first method and collab_feature_enable above.
        configItems.put("comment_count_align_monitor", new ConfigItem(BOOLEAN, true, false, false, false));
        configItems.put("comment_dark_mode_offline", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_dark_mode_oom_fix", new ConfigItem(INT, 0, true, false, false));
        configItems.put("comment_density_adaptation", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("comment_detail_bottom_quick_emoji_config", new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("comment_disable_media_replace_dialog", new ConfigItem(BOOLEAN, true, true, false, false));
        // INT default 1 with the third flag false, unlike most comment_ INT entries, which pass
        // true there.
        configItems.put("comment_edit_text_delete_judge", new ConfigItem(INT, 1, false, false, false));
        configItems.put("comment_emoji", new ConfigItem(OBJECT, null, true, false, false));
        // Last put of the second method. Once both methods have run, the map holds 200 entries,
        // and since no key repeats between them, running either method again changes only the
        // ConfigItem instances, not the count.
        configItems.put("comment_enable_live_convert_sticker", new ConfigItem(INT, 0, true, false, false));
    }
}
