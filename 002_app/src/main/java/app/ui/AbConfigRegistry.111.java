/*
 * Fills one shared, name-keyed map with default settings entries, each pairing a value type with a
 * default value and three boolean flags. Both methods do nothing except put entries into that map,
 * so an entry exists only after the method that holds it has run. The class never reads the map
 * back; whatever code looks these defaults up must wait until registration is done. The two
 * methods write into the same map, and their keys run on in roughly alphabetical order from the
 * first method into the second. Calling them in either order gives the same result unless a key
 * appears in both.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers default AB config items (type, default value and flags) into the shared config map,
// keyed by config name.
public final class AbConfigRegistry {

    /**
     * The only state in the class, filled by the two methods below. The field is final, so the map
     * reference itself cannot change, but the map can still be changed: any caller can add,
     * replace or remove entries. Because it is a HashMap, putting a key that is already present
     * replaces the old item. Running a method twice therefore leaves the same number of entries,
     * each one a new ConfigItem with the same values. Iteration order comes from key hashes, not
     * from the order of registration.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds the first run of inbox defaults, one put per key, ending at the skylight story disk
     * cache key. The default value is autoboxed to match its type tag: a plain int literal becomes
     * an Integer, 1500L becomes a Long, and 1.000000f becomes a Float. Without the L suffix, a
     * LONG entry such as the item animator delay would hold an Integer. OBJECT and STRING_ARRAY
     * entries are given null as their default. The three trailing booleans are passed by position,
     * so their meaning is set by ConfigItem.
     */
    public static void registerInboxConfigs() {
        // ==================== INBOX_CONSISTENCY_DEBOUNCE_MS ====================
        configItems.put("inbox_consistency_debounce_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 1500, true, false, false));

        // ==================== INBOX_CORE_SCENE_TRACKER ====================
        configItems.put("inbox_core_scene_tracker", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_COUNT_UNREAD_BY_CELL ====================
        configItems.put("inbox_count_unread_by_cell", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_COVER_LOAD_MOB ====================
        configItems.put("inbox_cover_load_mob", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_CREATOR_API_FIX ====================
        configItems.put("inbox_creator_api_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_CREATOR_FOLD_SKYLIGHT_ENABLED ====================
        configItems.put("inbox_creator_fold_skylight_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_CREATOR_NOTIFICATION_ENTRANCE_STYLE ====================
        configItems.put("inbox_creator_notification_entrance_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_DISABLE_PULL_DOWN_REFRESH ====================
        configItems.put("inbox_disable_pull_down_refresh", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_DISABLE_TIP_SHOW_THRESHOLD ====================
        configItems.put("inbox_disable_tip_show_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 10, false, false, false));

        // ==================== INBOX_ENTRANCE_ANR_FIX ====================
        configItems.put("inbox_entrance_anr_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_ENTRANCE_CELL_NEED_CALCULATE_FIX ====================
        configItems.put("inbox_entrance_cell_need_calculate_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_ENTRANCE_CELL_UNREAD_COUNT_OPT ====================
        configItems.put("inbox_entrance_cell_unread_count_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));

        // ==================== INBOX_ENTRANCE_EXPERIMENT_LIST ====================
        configItems.put("inbox_entrance_experiment_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));

        // ==================== INBOX_ENTRANCE_SHOW_TRACK_OPT ====================
        configItems.put("inbox_entrance_show_track_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_EXPERIENCE_OPTIMIZATION ====================
        configItems.put("inbox_experience_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INBOX_EXPERIENCE_OPTIMIZATION_FIX ====================
        configItems.put("inbox_experience_optimization_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));

        // ==================== INBOX_FILTER_UNREAD_COUNT_OPT ====================
        configItems.put("inbox_filter_unread_count_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_FIRST_SCREEN_CELL_TRACKING ====================
        configItems.put("inbox_first_screen_cell_tracking", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INBOX_FOLLOW_SORT_SETTING ====================
        configItems.put("inbox_follow_sort_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INBOX_FOLLOWER_ACTIVITY_MERGE_VERSION ====================
        configItems.put("inbox_follower_activity_merge_version", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_FOLLOWER_MERGE_USER_TIERING ====================
        configItems.put("inbox_follower_merge_user_tiering", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_FOLLOWER_PRIORITY ====================
        configItems.put("inbox_follower_priority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_FOLLOWER_REFRESH_ANIM_FIX ====================
        configItems.put("inbox_follower_refresh_anim_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_FRAGMENT_MEM_LEAK_FIX ====================
        configItems.put("inbox_fragment_mem_leak_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_GUIDE_AVOIDANCE_ENABLED ====================
        configItems.put("inbox_guide_avoidance_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_HAS_TOP_MSG ====================
        configItems.put("inbox_has_top_msg", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_IM_CHATLIST_VH_REFACTOR ====================
        configItems.put("inbox_im_chatlist_vh_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_IMAGE_CACHE_THRESHOLD_EXP ====================
        configItems.put("inbox_image_cache_threshold_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_IMAGE_INDEPENDENT_CACHE_EXP ====================
        configItems.put("inbox_image_independent_cache_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_IMAGE_LOAD_STRATEGY_EXP ====================
        configItems.put("inbox_image_load_strategy_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_INFLATE_LEAK_FIX ====================
        configItems.put("inbox_inflate_leak_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_ITEM_ANIMATOR_APPEND_DELAY_TIME_MS ====================
        configItems.put("inbox_item_animator_append_delay_time_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 1500L, true, false, false));

        // ==================== INBOX_JANK_OPTIMIZATION_V2 ====================
        configItems.put("inbox_jank_optimization_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_JANK_OPTIMIZATION_V3 ====================
        configItems.put("inbox_jank_optimization_v3", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_LIGHT_INTERACTION_FREQUENCY_CLEAR_DEBUG_TOGGLE ====================
        configItems.put("inbox_light_interaction_frequency_clear_debug_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_LIST_CHANGE_CONFIG ====================
        configItems.put("inbox_list_change_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_LOW_DEVICE_OPT_CACHE ====================
        configItems.put("inbox_low_device_opt_cache", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_LOW_DEVICE_OPT_DISABLE_INBOX_HIGH_PRIORITY ====================
        configItems.put("inbox_low_device_opt_disable_inbox_high_priority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_LOW_DEVICE_OPT_DISABLE_INBOX_MIDDLE_PRIORITY ====================
        configItems.put("inbox_low_device_opt_disable_inbox_middle_priority", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_LOW_DEVICE_OPT_ENABLE_PRELOAD_ON_BOOT_FINISH ====================
        configItems.put("inbox_low_device_opt_enable_preload_on_boot_finish", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_LOW_DEVICE_OPT_ENABLE_PRELOAD_ON_BOOT_FINISH_FOR_CACHE ====================
        configItems.put("inbox_low_device_opt_enable_preload_on_boot_finish_for_cache", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_M2_BANNER_ENABLED ====================
        configItems.put("inbox_m2_banner_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MAX_BUBBLE_COUNT ====================
        configItems.put("inbox_max_bubble_count", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));

        // ==================== INBOX_MEDIA_SCENE_ENABLE ====================
        configItems.put("inbox_media_scene_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MEMORY_CLEAR_ON_DESTROY ====================
        configItems.put("inbox_memory_clear_on_destroy", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_MERGE_DISABLE_SWIPE_TAB ====================
        configItems.put("inbox_merge_disable_swipe_tab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MERGE_FOLLOWER_GUIDE_OFFLINE_CONFIG ====================
        configItems.put("inbox_merge_follower_guide_offline_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_MERGE_FOLLOWER_GUIDE_OFFLINE_TIME ====================
        configItems.put("inbox_merge_follower_guide_offline_time", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MERGE_FOLLOWER_TAB_DOT_OFFLINE ====================
        configItems.put("inbox_merge_follower_tab_dot_offline", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MERGE_FOLLOWER_TOOLTIP ====================
        configItems.put("inbox_merge_follower_tooltip", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MERGE_FOLLOWERS_TITLE_LOCALIZED_FORMAT ====================
        configItems.put("inbox_merge_followers_title_localized_format", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_MUTE_GROUP_MESSAGE ====================
        configItems.put("inbox_mute_group_message", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));

        // ==================== INBOX_NAVIGATION_BAR_COLOR_FIX ====================
        configItems.put("inbox_navigation_bar_color_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));

        // ==================== INBOX_NOTICE_COUNT_DELAY ====================
        configItems.put("inbox_notice_count_delay", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));

        // ==================== INBOX_NOTICE_COUNT_ON_NEW_INTENT_FIX ====================
        configItems.put("inbox_notice_count_on_new_intent_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_NOTICE_COUNT_STRATEGY ====================
        configItems.put("inbox_notice_count_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_NOTICE_EXP ====================
        configItems.put("inbox_notice_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INBOX_NOTICE_FREQUENCY_SETTING ====================
        configItems.put("inbox_notice_frequency_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INBOX_ON_LONG_CLICK_CANCEL_ACTION_FIX ====================
        configItems.put("inbox_on_long_click_cancel_action_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));

        // ==================== INBOX_OPT_CACHE_DYNAMIC ====================
        configItems.put("inbox_opt_cache_dynamic", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_OPT_RV_SCROLL ====================
        configItems.put("inbox_opt_rv_scroll", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_OPT_TAB_CLICK ====================
        configItems.put("inbox_opt_tab_click", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_PAGE_SLI_LOAD_MAX_TIME ====================
        configItems.put("inbox_page_sli_load_max_time", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INBOX_PORTRAIT_DEBUG_SETTING ====================
        configItems.put("inbox_portrait_debug_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_PRELOAD_SETTING ====================
        configItems.put("inbox_preload_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INBOX_PRELOAD_STRATEGY ====================
        configItems.put("inbox_preload_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_PREVIEW_SAYHI_TIME_WINDOW ====================
        configItems.put("inbox_preview_sayhi_time_window", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_RECYCLER_VIEW_ITEM_ANIMATOR_CONTROL ====================
        configItems.put("inbox_recycler_view_item_animator_control", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_REDESIGN_COLLAPSE_META ====================
        configItems.put("inbox_redesign_collapse_meta", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_REDESIGN_INVITATION_CELL_META ====================
        configItems.put("inbox_redesign_invitation_cell_meta", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_REDESIGN_REFRESH_CONFIG ====================
        configItems.put("inbox_redesign_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INBOX_REINJECT_DM_UNREAD_ON_SWITCH ====================
        configItems.put("inbox_reinject_dm_unread_on_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_REQUEST_FILTER_ICON_EXP ====================
        configItems.put("inbox_request_filter_icon_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_RV_SCROLL_SPEED ====================
        configItems.put("inbox_rv_scroll_speed", new ConfigItem(SaveConfigType.ConfigType.FLOAT, 1.000000f, true, false, false));

        // ==================== INBOX_SEARCH_DM_OPTI_V2 ====================
        configItems.put("inbox_search_dm_opti_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_SEARCH_ITEM_MAX_COUNT ====================
        configItems.put("inbox_search_item_max_count", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));

        // ==================== INBOX_SEARCH_NOTICE_DELAY_TIME ====================
        configItems.put("inbox_search_notice_delay_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 500L, true, false, false));

        // ==================== INBOX_SEARCH_NOTICE_TAB_ORDER ====================
        configItems.put("inbox_search_notice_tab_order", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_SERIAL_CALL_MONITOR ====================
        configItems.put("inbox_serial_call_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_SHOP_ENTRY_MIGRATION_CONFIG ====================
        configItems.put("inbox_shop_entry_migration_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_SKYLIGHT_ACTIVE_STATUS_NOOP_SKIP ====================
        configItems.put("inbox_skylight_active_status_noop_skip", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_SKYLIGHT_ACTIVITY_DISPLAY_CONFIG ====================
        configItems.put("inbox_skylight_activity_display_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_SKYLIGHT_BASE_ANIMATOR_PENDING_FIX ====================
        configItems.put("inbox_skylight_base_animator_pending_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_SKYLIGHT_COLLAPSE_GUIDE_DELAY_MS ====================
        configItems.put("inbox_skylight_collapse_guide_delay_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 800, true, false, false));

        // ==================== INBOX_SKYLIGHT_DECORATION_INVALIDATE_GUARD ====================
        configItems.put("inbox_skylight_decoration_invalidate_guard", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_SKYLIGHT_DEFAULT_ENTRY_ENABLED ====================
        configItems.put("inbox_skylight_default_entry_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_SKYLIGHT_EC_LIVE_EVENT_FREQUENCY_CONTROL_SETTING ====================
        configItems.put("inbox_skylight_ec_live_event_frequency_control_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_SKYLIGHT_EXCLUDE_STORY_FEED_DURATION ====================
        configItems.put("inbox_skylight_exclude_story_feed_duration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_SKYLIGHT_EXPIRED_STORY_FILTER ====================
        configItems.put("inbox_skylight_expired_story_filter", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_SKYLIGHT_FIX_ACTIVITY_STATUS_REFRESH ====================
        configItems.put("inbox_skylight_fix_activity_status_refresh", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_SKYLIGHT_FRIENDS_CACHE_TIME ====================
        configItems.put("inbox_skylight_friends_cache_time", new ConfigItem(SaveConfigType.ConfigType.INT, 21600, true, false, false));

        // ==================== INBOX_SKYLIGHT_FRIENDS_LIST_STRATEGY ====================
        configItems.put("inbox_skylight_friends_list_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_SKYLIGHT_MIX_RANK_CACHE_CONFIG ====================
        configItems.put("inbox_skylight_mix_rank_cache_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));

        // ==================== INBOX_SKYLIGHT_NOT_REQUEST_IN_BG ====================
        configItems.put("inbox_skylight_not_request_in_bg", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_SKYLIGHT_OUT_OF_BOUND_FIX ====================
        configItems.put("inbox_skylight_out_of_bound_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_SKYLIGHT_PLATFORM_MIGRATION_DATA_LAYER ====================
        configItems.put("inbox_skylight_platform_migration_data_layer", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_SKYLIGHT_PRELOAD_ENABLED ====================
        configItems.put("inbox_skylight_preload_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_SKYLIGHT_SCROLL_PERF_OPT_SETTING ====================
        configItems.put("inbox_skylight_scroll_perf_opt_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INBOX_SKYLIGHT_SHOW_FRIENDS ====================
        configItems.put("inbox_skylight_show_friends", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INBOX_SKYLIGHT_STORY_DISK_CACHE ====================
        configItems.put("inbox_skylight_story_disk_cache", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
    }

    /**
     * Goes on from where registerInboxConfigs stops, starting at the inbox smooth scroll keys and
     * running through the incentive, init, inner insert, inner push and instant clone keys.
     * Numeric defaults again get their boxed type from the literal, for example 5000L as a Long
     * and 0.100000 as a Double for the DOUBLE entry. STRING entries default to either the empty
     * string or a fixed host string, while OBJECT and STRING_ARRAY entries default to null. Some
     * entries here set the last boolean argument to true, which no entry in the first method does.
     */
    public static void registerGeneralConfigs3() {
        // ==================== INBOX_SMOOTH_SCROLL_CHANGE ====================
        configItems.put("inbox_smooth_scroll_change", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INBOX_SMOOTH_SCROLL_SPEED ====================
        configItems.put("inbox_smooth_scroll_speed", new ConfigItem(SaveConfigType.ConfigType.INT, 100, false, false, false));

        // ==================== INBOX_SORT_ORDER_DEBUG_TOGGLE ====================
        configItems.put("inbox_sort_order_debug_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_STYLE_OPT ====================
        configItems.put("inbox_style_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_SYSTEM_NOTIFICATION_CONTENT_CLICK_SETTINGS ====================
        configItems.put("inbox_system_notification_content_click_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_SYSTEM_NOTIFICATION_CONTENT_EXPAND_AREA_SETTINGS ====================
        configItems.put("inbox_system_notification_content_expand_area_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_SYSTEM_NOTIFICATION_CONTENT_LINE_EXP ====================
        configItems.put("inbox_system_notification_content_line_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_SYSTEM_NOTIFICATION_PRESS_STATE_SETTINGS ====================
        configItems.put("inbox_system_notification_press_state_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_SYSTEM_SUBSCRIBE_REFORM ====================
        configItems.put("inbox_system_subscribe_reform", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_TAB_CLICK_REFACTOR ====================
        configItems.put("inbox_tab_click_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INBOX_TAB_CLICK_SCROLL_TOP ====================
        configItems.put("inbox_tab_click_scroll_top", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INBOX_TAB_REDDOT_REVERSE ====================
        configItems.put("inbox_tab_reddot_reverse", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_TITLE_BAR_HEIGHT_OPT ====================
        configItems.put("inbox_title_bar_height_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_UI_REVAMP ====================
        configItems.put("inbox_ui_revamp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_UNREAD_COUNT_CHECK ====================
        configItems.put("inbox_unread_count_check", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_UNREAD_COUNT_CHECK_INTERVAL ====================
        configItems.put("inbox_unread_count_check_interval", new ConfigItem(SaveConfigType.ConfigType.LONG, 1500L, false, false, false));

        // ==================== INBOX_UNREAD_COUNT_CHECK_V2 ====================
        configItems.put("inbox_unread_count_check_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_UNREAD_COUNT_CHECK_V2_DETAIL ====================
        configItems.put("inbox_unread_count_check_v2_detail", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INBOX_UNREAD_COUNT_MONITOR_TIME ====================
        configItems.put("inbox_unread_count_monitor_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, true, false, false));

        // ==================== INBOX_UPDATE_UNREAD_COUNT_FROM_PUSH ====================
        configItems.put("inbox_update_unread_count_from_push", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INBOX_WIDGET_CONTAINER_OPTIMIZE ====================
        configItems.put("inbox_widget_container_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_WIDGET_PREF_MOB_SAMPLE ====================
        configItems.put("inbox_widget_pref_mob_sample", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, 0.100000, false, false, false));

        // ==================== INBOX_WIDGET_REGISTER_BY_PROTOCOL ====================
        configItems.put("inbox_widget_register_by_protocol", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INBOX_WORKBENCH_PRELOAD_ENABLED ====================
        configItems.put("inbox_workbench_preload_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));

        // ==================== INC_NEW_USER_ACTIVITY_CONFIG ====================
        configItems.put("inc_new_user_activity_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));

        // ==================== INCENTIVE_AD_FIX_REPORT_LOGIC_ENABLE ====================
        configItems.put("incentive_ad_fix_report_logic_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INCENTIVE_AD_LYNX2NATIVE_ENABLE ====================
        configItems.put("incentive_ad_lynx2native_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INCENTIVE_AD_PRE_REQUEST_STRATEGY ====================
        configItems.put("incentive_ad_pre_request_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_API_CACHE_KEY_MAP ====================
        configItems.put("incentive_api_cache_key_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INCENTIVE_CMP_POPUP_CONFIG ====================
        configItems.put("incentive_cmp_popup_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_DIVERSION_APP_INSTALLED_INFO ====================
        configItems.put("incentive_diversion_app_installed_info", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_ENABLE_BUBBLE_REPORT ====================
        configItems.put("incentive_enable_bubble_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INCENTIVE_FEED_SCROLL_COUNT ====================
        configItems.put("incentive_feed_scroll_count", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));

        // ==================== INCENTIVE_GECKO_AK_SETTINGS ====================
        configItems.put("incentive_gecko_ak_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));

        // ==================== INCENTIVE_GECKO_CHANNEL_SETTINGS ====================
        configItems.put("incentive_gecko_channel_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));

        // ==================== INCENTIVE_GECKO_CHANNEL_SETTINGS_WITH_INCENTIVE_AK ====================
        configItems.put("incentive_gecko_channel_settings_with_incentive_ak", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_GECKO_HOST_SETTINGS ====================
        configItems.put("incentive_gecko_host_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, true));

        // ==================== INCENTIVE_GECKO_PREFIX_PATH_SETTINGS ====================
        configItems.put("incentive_gecko_prefix_path_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, true));

        // ==================== INCENTIVE_H5_PAGE_HOST_SETTINGS ====================
        configItems.put("incentive_h5_page_host_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://inapp.example", true, false, true));

        // ==================== INCENTIVE_LAUNCHER_SHORTCUT_ADD_EXP ====================
        configItems.put("incentive_launcher_shortcut_add_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_LYNX_CARD_SETTINGS ====================
        configItems.put("incentive_lynx_card_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_LYNX_FB_DELETE_SCROLL_CNT ====================
        configItems.put("incentive_lynx_fb_delete_scroll_cnt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INCENTIVE_LYNX_SAF_OPT_ENABLED ====================
        configItems.put("incentive_lynx_saf_opt_enabled", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INCENTIVE_NSR_SCENE ====================
        configItems.put("incentive_nsr_scene", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INCENTIVE_PAGE_CREATE_OPT ====================
        configItems.put("incentive_page_create_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));

        // ==================== INCENTIVE_POPUP_TIMEOUT ====================
        configItems.put("incentive_popup_timeout", new ConfigItem(SaveConfigType.ConfigType.INT, 5000, true, false, false));

        // ==================== INCENTIVE_PRELOAD_FLAG ====================
        configItems.put("incentive_preload_flag", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));

        // ==================== INCENTIVE_PRELOAD_URLS ====================
        configItems.put("incentive_preload_urls", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));

        // ==================== INCENTIVE_REGION_GATING_DEBUG_BYPASS ====================
        configItems.put("incentive_region_gating_debug_bypass", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));

        // ==================== INCENTIVE_REGION_LIST ====================
        configItems.put("incentive_region_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INCENTIVE_REUSE_URLS ====================
        configItems.put("incentive_reuse_urls", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));

        // ==================== INCENTIVE_SPARK_MEM_LEAK_OPT ====================
        configItems.put("incentive_spark_mem_leak_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INCENTIVE_TASK_PAGE_CONTEXT_SYNC_OPT ====================
        configItems.put("incentive_task_page_context_sync_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INCREASE_SEEK_BAR_TOUCH_AREA ====================
        configItems.put("increase_seek_bar_touch_area", new ConfigItem(SaveConfigType.ConfigType.INT, 100, false, false, false));

        // ==================== INCREASE_THREAD_PRIORITY_WHEN_ANR ====================
        configItems.put("increase_thread_priority_when_anr", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));

        // ==================== INCREASE_THREAD_PRIORITY_WHEN_ANR_AHEAD ====================
        configItems.put("increase_thread_priority_when_anr_ahead", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INDEPENDENT_APP_BUBBLE_CONFIG ====================
        configItems.put("independent_app_bubble_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INFLOW_ASKTAKO_REMOVE_DUPLICATES ====================
        configItems.put("inflow_asktako_remove_duplicates", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));

        // ==================== INFLOW_REQUEST_ADD_CONTEXT ====================
        configItems.put("inflow_request_add_context", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INFO_STICKER_MAX_COUNT ====================
        configItems.put("info_sticker_max_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));

        // ==================== INHOUSE_CREATOR_ALWAYS_ENABLE_LYRICS_COPY_RIGHT ====================
        configItems.put("inhouse_creator_always_enable_lyrics_copy_right", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INIT_AVMODULE_REFACTOR_OPT ====================
        configItems.put("init_avmodule_refactor_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INIT_BTM_SDK_BACKUP ====================
        configItems.put("init_btm_sdk_backup", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INIT_CUKAIE_OPT ====================
        configItems.put("init_cukaie_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INIT_DATA_URL_SETTING ====================
        configItems.put("init_data_url_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INIT_PUSH_TASK_BOOST ====================
        configItems.put("init_push_task_boost", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));

        // ==================== INIT_SOCKET_TIMEOUT_EXP ====================
        configItems.put("init_socket_timeout_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));

        // ==================== INIT_TTNET_DETERIORATION ====================
        configItems.put("init_ttnet_deterioration", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, true, false));

        // ==================== INIT_TTNET_DETERIORATION_FIX ====================
        configItems.put("init_ttnet_deterioration_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));

        // ==================== INITINFLATE_TASK_OPT ====================
        configItems.put("initinflate_task_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INJECT_JS_GUARD_SETTINGS ====================
        configItems.put("inject_js_guard_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INNER_INSERT_ENABLE ====================
        configItems.put("inner_insert_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INNER_INSERT_EXIST_CACHE_INTERVAL ====================
        configItems.put("inner_insert_exist_cache_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_INSERT_FLUENCY_THRESHOLD ====================
        configItems.put("inner_insert_fluency_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_INSERT_FREQUENCY_HOURS ====================
        configItems.put("inner_insert_frequency_hours", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_INSERT_OFFLINE_CONFIG ====================
        configItems.put("inner_insert_offline_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INNER_INSERT_QUICK_SLIDER_COUNT_THRESHOLD ====================
        configItems.put("inner_insert_quick_slider_count_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_INSERT_QUICK_SLIDER_SECOND_THRESHOLD ====================
        configItems.put("inner_insert_quick_slider_second_threshold", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_ASSEM_REFACTOR_EXP ====================
        configItems.put("inner_push_assem_refactor_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_AVATAR_LIVE_STYLE ====================
        configItems.put("inner_push_avatar_live_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_COLD_START_EXP ====================
        configItems.put("inner_push_cold_start_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INNER_PUSH_CONNECT_NOW_BLOCK_LIST_MESSAGE_TYPE ====================
        configItems.put("inner_push_connect_now_block_list_message_type", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INNER_PUSH_DISMISS_OPTIMIZE ====================
        configItems.put("inner_push_dismiss_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_EXPERIENCE_OPTIMIZE ====================
        configItems.put("inner_push_experience_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INNER_PUSH_LIVE_MARKSTATUS_ENABLED ====================
        configItems.put("inner_push_live_markstatus_enabled", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_LOGGER_OPT_EXP ====================
        configItems.put("inner_push_logger_opt_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_POPUP_FRAMEWORK_EXP ====================
        configItems.put("inner_push_popup_framework_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNER_PUSH_PULL_PER_OPT ====================
        configItems.put("inner_push_pull_per_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INNERFLOW_VIDEO_LIMIT ====================
        configItems.put("innerflow_video_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INPUT_BLOCK_MONITOR_CONFIG ====================
        configItems.put("input_block_monitor_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));

        // ==================== INS_SHARE_TYPE ====================
        configItems.put("ins_share_type", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));

        // ==================== INSERT_FEED_AUTO_SWIPE_OTHER ====================
        configItems.put("insert_feed_auto_swipe_other", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INSERT_FEED_AUTO_SWIPE_SHARE ====================
        configItems.put("insert_feed_auto_swipe_share", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INSERT_FEED_AUTO_SWIPE_SWITCH ====================
        configItems.put("insert_feed_auto_swipe_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));

        // ==================== INSPIRATION_FYP_BANNER ====================
        configItems.put("inspiration_fyp_banner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));

        // ==================== INSTALLED_APP_CHECK_CONFIG ====================
        configItems.put("installed_app_check_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));

        // ==================== INSTANCE_PRELOAD_OPT ====================
        configItems.put("instance_preload_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INSTANCE_PRELOAD_V2_OPT ====================
        configItems.put("instance_preload_v2_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // ==================== INSTANT_CLONE ====================
        configItems.put("instant_clone", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));

        // ==================== INSTANT_CLONE_TEXT_CONFIG ====================
        configItems.put("instant_clone_text_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    }

}
