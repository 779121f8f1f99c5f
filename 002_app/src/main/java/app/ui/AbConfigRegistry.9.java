/*
 * Builds a static lookup table from A/B key strings to ConfigItem records. Each record pairs a
 * declared value type (BOOLEAN, INT, LONG, OBJECT or STRING) with a default value and three
 * further boolean flags that are passed through unchanged. Both static methods write into the same
 * public map, and their key sets do not overlap, so calling them in either order gives the same
 * contents. Nothing is cleared first, so a repeated call replaces each of its keys with a fresh
 * ConfigItem instead of adding duplicates. The map is a plain HashMap with no locking of its own,
 * so callers decide when registration runs relative to any reader.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * A/B 配置注册表：登记每个 A/B key 的值类型与默认值。
 */
public final class AbConfigRegistry {

    /** key -> 配置定义 */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Fills the shared map with the first block of keys; registerDowngradeConfigs continues with
     * the rest. It writes through a local alias of configItems, so every put lands in the same
     * static HashMap. Because HashMap.put overwrites, calling this again re-registers the same
     * keys with new ConfigItem objects. The map size does not grow on a repeat call.
     */
    public static void registerOptimizeConfigs() {
        Map<String, ConfigItem> map = configItems;
        // The type constant and the boxed Boolean defaults are hoisted into locals and reused for
        // many entries. Every entry built with enabled or disabled shares the same immutable
        // Boolean.TRUE or Boolean.FALSE object. That sharing has no effect on the value each key
        // reports.
        SaveConfigType.ConfigType booleanType = SaveConfigType.ConfigType.BOOLEAN;
        Boolean enabled = Boolean.TRUE;
        // Constructor order is value type, default value, then three boolean flags. The flags
        // differ from key to key: this entry ends true, true, false, while the asynccheckfission
        // entry below ends true, false, false. To change a key's behaviour, edit its own flags
        // rather than copying a neighbour's.
        map.put("optimize_async_npth_second_init_task", new ConfigItem(booleanType, enabled, true, true, false));
        Boolean disabled = Boolean.FALSE;
        map.put("optimize_async_system_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_asynccheckfission", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_asyncinflatecoldbootfinish", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_asyncinflatefragmentfeed", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_asyncinflatefragmentfeedfollow", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_asyncinflatefragmentmain", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_asyncinflatefragmentmainpage_v2", new ConfigItem(booleanType, disabled, true, false, false));
        // LONG entries must get a Long default, not an Integer. Integer and Long are distinct
        // classes, so Integer.valueOf(800).equals(Long.valueOf(800L)) is false, and a mismatch
        // here would hand readers a different boxed type from the one the entry declares.
        SaveConfigType.ConfigType longType = SaveConfigType.ConfigType.LONG;
        map.put("optimize_asyncinflateprofiledelaytime",
                new ConfigItem(longType, Long.valueOf(800L), true, false, false));
        map.put("optimize_asyncnetworkinit_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_asyncpreload", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_attachtask", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_av_early", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_backgroundstartup_bootfinish_4270", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_boot_bottom_tab_no_block_4490", new ConfigItem(booleanType, disabled, true, false, false));
        // zeroLong is shared by every LONG key in this method that defaults to 0. To give one of
        // those keys a different default, pass a new Long in its own put instead of changing this
        // local, which would move all of them at once.
        Long zeroLong = Long.valueOf(0L);
        map.put("optimize_boot_perf_bottom_tab_icon", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_boot_perf_delay_tab_4260", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_boot_perf_delay_tab_logo_black_4440", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_boot_perf_delay_tab_skip_leftright_4490",
                new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_boot_perf_main_tab_text_size", new ConfigItem(longType, zeroLong, true, true, false));
        // optimize_boot_perf_shop_top_tab_layout_preload is declared INT with an Integer zero,
        // although the neighbouring boot_perf keys are LONG with a Long zero. The type and the
        // boxed default must keep matching each other per key.
        SaveConfigType.ConfigType intType = SaveConfigType.ConfigType.INT;
        Integer zeroInt = Integer.valueOf(0);
        map.put("optimize_boot_perf_shop_top_tab_layout_preload", new ConfigItem(intType, zeroInt, true, true, false));
        map.put("optimize_boot_perf_tab_red_dot", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_boot_perf_tab_x2c_lean", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_boot_perf_top_tab_typeface", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_boot_tab_cancel_interrupt_4490", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_boot_top_icon_no_block_4490", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_boot_top_tab_no_block_4490", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_bootfinish_preload_ab_keva", new ConfigItem(intType, zeroInt, true, false, false));
        // This default is an Integer of 10000 because the key is INT. Compare
        // optimize_delayliverequest further down, which has the same number as a Long because that
        // key is LONG.
        map.put("optimize_bootfinish_preload_ab_keva_duration",
                new ConfigItem(intType, Integer.valueOf(10000), true, false, false));
        map.put("optimize_cacheskipsplash", new ConfigItem(booleanType, disabled, true, false, false));
        // A non-zero INT default built inline, since no other key in this method shares the value
        // 2.
        map.put("optimize_cachevideocount", new ConfigItem(intType, Integer.valueOf(2), true, false, false));
        map.put("optimize_checkfeedcache", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_cold_boot_adapataion_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_applog_zstd_level_4400", new ConfigItem(intType, zeroInt, true, true, false));
        // OBJECT entries are registered with a null default, so no fallback object is stored in
        // the map for them. The type constant is still required so the entry declares what kind of
        // value the key carries.
        SaveConfigType.ConfigType objectType = SaveConfigType.ConfigType.OBJECT;
        map.put("optimize_cold_boot_bindcore", new ConfigItem(objectType, null, true, true, false));
        map.put("optimize_cold_boot_cover_hide_opt", new ConfigItem(booleanType, disabled, true, true, false));
        // unsetLong is the Long -1 shared by many LONG keys in this method, alongside others that
        // default to 0 via zeroLong. The two defaults are distinct values. Each key must keep the
        // one it is listed with, and a key moved between the groups changes its default.
        Long unsetLong = Long.valueOf(-1L);
        map.put("optimize_cold_boot_delay_anchor_task_opt_4040", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_cold_boot_delay_init_feed_tab_slide_task",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_delay_scroll_end_4180", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_delay_settings_reader_init_task",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_delay_ui_init_compose_task",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_friends_tab_commit", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_hook_app_context", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_cold_boot_im_manager_opt", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_cold_boot_nuj_perf_monitor_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_preload_assem_opt_4300", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_preload_hybrid_task_opt_4040",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_preload_layout_async_opt",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_preload_layout_remove_lock_opt",
                new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_cold_boot_preload_video_cover", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_cold_boot_search_init_task_bg_thread",
                new ConfigItem(booleanType, disabled, true, true, false));
        // unsetInt is an Integer -1, used only by INT keys. It does not equal the Long -1 held in
        // unsetLong, so it must not be swapped onto a LONG entry even though the number is the
        // same.
        Integer unsetInt = Integer.valueOf(-1);
        map.put("optimize_combine_request_delay", new ConfigItem(intType, unsetInt, true, false, false));
        map.put("optimize_commit_disable_before_3770", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_commit_judge_opt_3910", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_commit_player_controller_opt_3910", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_commonparams", new ConfigItem(intType, unsetInt, true, false, false));
        map.put("optimize_contact_upload_timing", new ConfigItem(intType, zeroInt, true, false, false));
        map.put("optimize_controlloadedapk", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_corehandler", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_createbeforecreatetask_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_createtask_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_deeplink_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_degrade_avtask", new ConfigItem(booleanType, disabled, true, false, false));
        // A second OBJECT key with a null default. Its flags end true, false, false, unlike
        // optimize_cold_boot_bindcore above, which ends true, true, false.
        map.put("optimize_degrade_degradeassem", new ConfigItem(objectType, null, true, false, false));
        map.put("optimize_degrade_firebase", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_degradepredrawable_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_degradepreload", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_delay_abcid_task_opt_3980", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_assem_spec_bind", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_delay_deeplink_feed_frag_opt_4260", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_fcpm2assem_4260", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_feed_status_model_init_opt_4160",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_force_preload_opt_4170", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_get_aid", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_get_aid_but_cache", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_listen_closesysdialog_opt_4160",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_listen_devices_volume_opt_4160",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_main_frag_assem", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_main_page_frag_assem", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_media_codec_list_3900", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_monitor_tab_event_opt_4160", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_set_fb_rdp_opt_3900", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delay_sys_opt_bg_task", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_sys_opt_bg_task_v2_3520", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_sys_opt_bg_task_v3_1", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_sys_opt_bg_task_v3_2", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_system_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_ug_main_act_helper_3880", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_delay_video_view_survey_opt_3940", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_delayhookjs", new ConfigItem(longType, unsetLong, true, true, false));
        // The LONG default here is built inline as 10000L rather than taken from a shared local,
        // so changing it affects only this key.
        map.put("optimize_delayliverequest", new ConfigItem(longType, Long.valueOf(10000L), true, false, false));
        map.put("optimize_deletefilesless128m", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_deletefilesless64m", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_disablefirstfission", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_disablesharerequest", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_dispatchedcontinuation", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_dontkillapp", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_downdgrade_firebaseminutes", new ConfigItem(intType, unsetInt, true, false, false));
        map.put("optimize_downgrade_account_assem_4010", new ConfigItem(longType, unsetLong, true, true, false));
        // This is the last key of the first block. registerDowngradeConfigs begins with keys of
        // the same optimize_downgrade_ prefix, and none of its keys repeat any key above.
        map.put("optimize_downgrade_app_start_job_4170", new ConfigItem(longType, unsetLong, true, true, false));
    }

    /**
     * Registers the second block of keys into the same configItems map. The locals below are
     * declared again because each method's locals are its own; they hold equal values, such as
     * Boolean.FALSE and the Long -1, so entries here default the same way as matching entries in
     * the first method.
     */
    public static void registerDowngradeConfigs() {
        Map<String, ConfigItem> map = configItems;
        SaveConfigType.ConfigType longType = SaveConfigType.ConfigType.LONG;
        Long unsetLong = Long.valueOf(-1L);
        map.put("optimize_downgrade_applog_opt_4610", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_applog_opt_loose_4610", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_basefragment_eventbus_4260",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_betaapptask_4010", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_boost_cpu_opt_4360", new ConfigItem(longType, unsetLong, true, true, false));
        SaveConfigType.ConfigType booleanType = SaveConfigType.ConfigType.BOOLEAN;
        Boolean disabled = Boolean.FALSE;
        map.put("optimize_downgrade_check_mandatory_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_downgrade_client_ai_4170", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_deeplinktask_3970", new ConfigItem(booleanType, disabled, true, true, false));
        // A LONG default of 300 built inline and used only by this key.
        map.put("optimize_downgrade_delay_time_3740", new ConfigItem(longType, Long.valueOf(300L), true, true, false));
        map.put("optimize_downgrade_dmtsec_init_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_downgrade_feed_app_log_opt", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_feed_quest_3670_add", new ConfigItem(booleanType, disabled, true, true, false));
        Long zeroLong = Long.valueOf(0L);
        map.put("optimize_downgrade_feed_quest_4200", new ConfigItem(longType, zeroLong, true, true, false));
        // delay2500 is shared by several LONG keys: the two feed request timing keys,
        // optimize_downgrade_restore_publish_opt and
        // optimize_downgrade_ttnet_listener_default_delay_time. Replacing the local would change
        // all of them together.
        Long delay2500 = Long.valueOf(2500L);
        map.put("optimize_downgrade_feed_request_after_first_feed_time",
                new ConfigItem(longType, delay2500, true, true, false));
        map.put("optimize_downgrade_feed_request_delay_time", new ConfigItem(longType, delay2500, true, true, false));
        map.put("optimize_downgrade_following_feed_assem_opt_4490",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_get_view_3740", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_downgrade_hide_stay_home_guide", new ConfigItem(booleanType, disabled, true, true, false));
        // The only OBJECT entry in this method. It has a null default like the OBJECT keys in
        // registerOptimizeConfigs, and it passes the type constant inline because no other entry
        // here reuses it.
        map.put("optimize_downgrade_incentive_component",
                new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        map.put("optimize_downgrade_legoassem_4160", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_legoassem_4190", new ConfigItem(longType, unsetLong, true, true, false));
        // delay5000 is shared by four LONG keys: the profile user data delay,
        // optimize_downgrade_publish_service_impl, optimize_downgrade_screen_shot_component and
        // optimize_downgrade_tiktok_tools_assem. Give a key its own Long if only that key's
        // default should differ.
        Long delay5000 = Long.valueOf(5000L);
        map.put("optimize_downgrade_load_profile_user_data_default_delay_time",
                new ConfigItem(longType, delay5000, true, true, false));
        // enabled is declared only here, partway through the method. It must stay above its first
        // use in the put below, since a Java local cannot be referenced before its declaration.
        Boolean enabled = Boolean.TRUE;
        map.put("optimize_downgrade_load_profile_user_data_opt",
                new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_downgrade_location_init_3930", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_downgrade_mall_track_upload_default_delay_time",
                new ConfigItem(longType, Long.valueOf(10000L), true, true, false));
        map.put("optimize_downgrade_mall_track_upload_opt", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_downgrade_mfpubassem", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_mlinit_opt", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_downgrade_power_list_report_opt_4360",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_preload_inbox_solve_result",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_preload_inbox_solve_result_4590",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_publish_service_impl", new ConfigItem(longType, delay5000, true, true, false));
        map.put("optimize_downgrade_publish_tab_logic", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_push_show_msg_from_db_4160",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_report_stability_exception_opt_4360",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_request_focus_opt_4330", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_restore_publish_opt", new ConfigItem(longType, delay2500, true, true, false));
        map.put("optimize_downgrade_reword_report_opt_4360", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_screen_shot_component", new ConfigItem(longType, delay5000, true, true, false));
        map.put("optimize_downgrade_search_lancet2_opt_4470", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_search_lancet_opt_4470", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_set_publish_tab_logic", new ConfigItem(longType, unsetLong, true, true, false));
        // Unlike the surrounding downgrade entries, which end true, true, false, this key ends
        // true, false, false. Its flags must be kept as listed.
        map.put("optimize_downgrade_share", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_downgrade_slardar_by_lancet_4170", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_snap_boost_preload_4170", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_spec_service_show_pop_4150",
                new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_tiktok_tools_assem", new ConfigItem(longType, delay5000, true, true, false));
        map.put("optimize_downgrade_tools_act_assem_3770", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_tools_assem_opt", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_downgrade_ttnet_listener_default_delay_time",
                new ConfigItem(longType, delay2500, true, true, false));
        map.put("optimize_downgrade_ttnet_server_config_opt", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_downgrade_ttnet_store_idc_opt", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_downgrade_user_quest", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_downgradenet", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_draft_landing_publish_page", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_enablelogtask_v3", new ConfigItem(booleanType, disabled, true, false, false));
        // The INT type constant and the Integer -1 are introduced here for the INT keys that
        // follow. Each INT default must stay an Integer to match the declared type.
        SaveConfigType.ConfigType intType = SaveConfigType.ConfigType.INT;
        Integer unsetInt = Integer.valueOf(-1);
        map.put("optimize_endlesslooper", new ConfigItem(intType, unsetInt, true, false, false));
        map.put("optimize_feed_cache_expired_cache", new ConfigItem(booleanType, disabled, true, true, false));
        // This entry's first flag is false, whereas the entries around it pass true. The same
        // all-false flag pattern appears on optimize_history_logic, optimize_history_preformance
        // and optimize_jsb_call_tostring below.
        map.put("optimize_feed_lynx_survey", new ConfigItem(booleanType, enabled, false, false, false));
        map.put("optimize_feedcache_restore", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_feedloading", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_feedtryplay", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_firebasereceiver", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_first_feed_downgrade_commit_3740", new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_find_player_msg_3750",
                new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_from_boot_cache_3790",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_move_player_msg_3790",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_only_textureview_3830",
                new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_part1_4240",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_part1_origin_4240",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_commit_play_time_3750",
                new ConfigItem(booleanType, enabled, true, true, false));
        map.put("optimize_first_feed_downgrade_logfirst_4440",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_pageseleted_part1_4240",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_pageseleted_part2_4240",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_downgrade_pageseleted_part3_4240",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_hide_cover_3830", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_first_feed_hide_cover_only_surface_3830",
                new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_firstonlayout", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_firstonlayout_v3", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_fixaccountcrash", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_fixlocalcache_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_fixsuspendtasks_4190", new ConfigItem(intType, unsetInt, true, false, false));
        map.put("optimize_gps_context_anr", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_gps_context_anr_v2", new ConfigItem(booleanType, enabled, true, false, false));
        map.put("optimize_gps_context_anr_v3", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_hasplayermsg_remove_log_opt_3870", new ConfigItem(booleanType, disabled, true, true, false));
        map.put("optimize_hide_loading_move_check_cache_4020", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_hide_loading_move_scope_4020", new ConfigItem(longType, unsetLong, true, true, false));
        map.put("optimize_highpriorityapplog", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_history_logic", new ConfigItem(booleanType, disabled, false, false, false));
        map.put("optimize_history_preformance", new ConfigItem(booleanType, disabled, false, false, false));
        map.put("optimize_hookmainassetv2", new ConfigItem(booleanType, disabled, true, false, false));
        // The only STRING entry in the registry. Its default is a String instance, so the boxed
        // value matches the declared type just as Long does for LONG and Integer does for INT.
        map.put("optimize_hot_warm_boot_refresh_finish_top_4400",
                new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, true, false));
        map.put("optimize_hot_warm_boot_refresh_opt_4390", new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_hot_warm_boot_refresh_opt_move_next_4390",
                new ConfigItem(longType, zeroLong, true, true, false));
        map.put("optimize_hybridkitinitstage_v2", new ConfigItem(intType, unsetInt, true, true, false));
        // There is no shared Integer zero local in this method, so the default is built inline.
        // Integer.valueOf(0) equals the zeroInt used in registerOptimizeConfigs.
        map.put("optimize_i18n", new ConfigItem(intType, Integer.valueOf(0), true, false, false));
        map.put("optimize_initkeva_v2", new ConfigItem(booleanType, disabled, true, false, false));
        map.put("optimize_jatoio", new ConfigItem(booleanType, disabled, true, false, false));
        // This is the last registration. Any new key added here lands in the same static map and,
        // if it repeats an existing key, replaces that entry on the next call.
        map.put("optimize_jsb_call_tostring", new ConfigItem(booleanType, disabled, false, false, false));
    }
}
