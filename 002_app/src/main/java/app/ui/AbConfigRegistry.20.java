/*
 * Builds a shared, name-keyed table of default AB config entries: registerDefaults2 puts one
 * ConfigItem per config name into the static configItems map, which is the only state here. Each
 * ConfigItem pairs a SaveConfigType$ConfigType with a default value whose boxed Java type matches
 * that save type, followed by three booleans passed by position. A lookup in configItems finds
 * these names only after registerDefaults2 has run. Running it again puts a new ConfigItem built
 * from the same arguments under each name, so the set of keys does not change.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final and holds only static members, so the class is used through
 * AbConfigRegistry.configItems and AbConfigRegistry.registerDefaults2() rather than through
 * instances.
 */
public final class AbConfigRegistry {
    /** Default AB config items, keyed by config name. */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Fills the map of default AB config items, each keyed by its config name, with its save type,
     * default value and flags.
     */
    public static void registerDefaults2() {
        // Every call has the same argument shape: the save type, then the default, then three
        // boolean flags. Here BOOLEAN with the literal false autoboxes to a Boolean, and the flags
        // are true, false, false.
        configItems.put("preload_shoot_class_safely_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT entries use null as their default. The map still holds a non-null ConfigItem for
        // the name, so a null default can be told apart from an unregistered name, which makes get
        // return null.
        configItems.put("preload_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("preload_strategy_hp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // For INT entries, the literal 0 autoboxes to an Integer, which matches the declared save
        // type.
        configItems.put("preload_strategy_with_user_portrait", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Same type and default as the line above, but the first flag is false instead of true.
        // Entries that share a name prefix can therefore differ in their flags.
        configItems.put("preload_strategy_with_user_portrait_v1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("preload_without_prepare", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("preload_yield_shoot_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of the few entries whose second flag is true, alongside prf_storage_info_report_opt
        // and profile_compile. The rest of the shown entries pass false in that position.
        configItems.put("preloaded_top_tab_icon_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // The third flag is true here, as it is for preloader_weak_network_precise_exp and the two
        // prevent_duplicate_age_gate_switch entries. No other shown entry sets it.
        configItems.put("preloader_playback_speed_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("preloader_weak_network_precise_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("preloading_resource_dispatch_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("premium_playlist_autodisplay_payment_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("prerender_formater_buffer_speed_changed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prerender_formater_rec_buffer_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prerender_formater_rec_buffer_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prerender_jump_page_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("prerender_live_scene_delay_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prerender_scroll_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("presave_bottom_button_delay_seconds", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("presave_bottom_button_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("presave_display_manager_anr_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("preserve_label_after_follow", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Uses the INT default of 0 together with a true third flag. Together with the next line,
        // it shows that the third flag is set independently of the save type; the OBJECT entries
        // at the preloader lines also set it.
        configItems.put("prevent_duplicate_age_gate_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("prevent_duplicate_age_gate_switch_for_common_method", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configItems.put("prevent_enter_editor_pro_draft", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // A BOOLEAN entry whose default is true rather than false, so its Boolean default differs
        // from most entries of this type.
        configItems.put("prevent_push_topview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("preview_cover_flash_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("preview_live_center_go_live_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("preview_live_end_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("preview_type_for_comment_text_image", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The STRING default is a long literal that is passed to ConfigItem unchanged. Nothing
        // here parses or checks it, and all three flags are false.
        configItems.put("previewhash_metadata", new ConfigItem(SaveConfigType$ConfigType.STRING, "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDABALDA4MChAODQ4SERATGCgaGBYWGDEjJR0oOjM9PDkzODdASFxOQERXRTc4UG1RV19iZ2hnPk1xeXBkeFxlZ2P/2wBDARESEhgVGC8aGi9jQjhCY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2NjY2P/wAARCAAAAAADASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwA=", false, false, false));
        configItems.put("prf_feed_loading_fix_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prf_feed_move", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("prf_storage_info_report_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // STRING defaults are string literals, not null, in contrast to the null defaults of the
        // OBJECT entries.
        configItems.put("priority_region", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("privacy_checkup_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("privacy_data_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("privacy_data_push_freq_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("privacy_reminder", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("privacy_setting_filter_all_new_version", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("privacy_setting_pin_to_the_top", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("privacy_setting_review_reminder", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("privacy_unified_data_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("privacy_update_right_label_logic_in_setting_page", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("private_album_without_permission", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("privilege_page_hide_share_button_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("privilege_page_perf_subspace_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("privilege_page_perf_subspace_diff", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("pro_account_enable_detail_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pro_inbox_enable_read_all_in_multiselect_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pro_open_golive", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pro_referral_disable_follow_tab", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pro_referral_disable_mute_auto_play", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pro_referral_disable_self_limit_video_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pro_referral_disable_user_no_response", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("pro_timer_can_use_photo_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Starts three consecutive BOOLEAN entries that default to true with all flags false; the
        // same combination appears for prevent_push_topview and
        // privilege_page_hide_share_button_enabled.
        configItems.put("proactive_comment_login_row_kill_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("proactive_login_global_frequency_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("proactive_login_shoot_killswitch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("product_3rd_disclaimer", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("product_anchor_icon_use_poi_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("product_loadmore_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("product_loadmore_duration_report_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("product_loadmore_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("product_mvp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("professional_business_inbox_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("professional_creator_inbox", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_ad_allow_ba_account", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("profile_ad_client", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("profile_ad_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_add_nav_bar_follow_button", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // One of the INT entries with a non-zero default, here 15; the next line uses 5. These
        // defaults are stored as given, with no range check in this method.
        configItems.put("profile_add_phone_banner_frequency_control", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        configItems.put("profile_add_phone_banner_show_time", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        configItems.put("profile_advanced_feature_area_subscribe_cancel_block_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_async_parse_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_avoid_update_crash", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // An INT default of 9 with the first flag false. Non-zero INT defaults appear with either
        // value of that flag, for example 10 at profile_banner_trigger_timeout with false and 3 at
        // profile_bio_link_add_ability with true.
        configItems.put("profile_aweme_post_refresh_count_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 9, false, false, false));
        // A BOOLEAN default of true with the first flag true. Boolean defaults and the first flag
        // vary independently, as the nearby profile_banner entries show.
        configItems.put("profile_background_dark_mode_color_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_badge", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_badge_all", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_banner_close", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_banner_dismiss_after_popup_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_banner_icon_adapt_dark_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_banner_platform", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_banner_trigger_timeout", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        configItems.put("profile_behavior_event_tracking_tt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default of 1 boxes to Integer 1, so this INT entry's default differs from the 0 used
        // by most INT entries.
        configItems.put("profile_bg_enable_consumption_group", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_bg_in_allow_list", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_bind_lemon8_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_bio_link_add_ability", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("profile_bottom_banner_activity_resource", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_bottom_dot_mob_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_bottom_feature_red_dot_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_bulletin_board_track_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_cache_op_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_card_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The only LONG entry shown. The L suffix makes 500L box to a Long that matches
        // SaveConfigType$ConfigType.LONG; written as 500, it would box to an Integer instead.
        configItems.put("profile_cold_start_preload_delay", new ConfigItem(SaveConfigType$ConfigType.LONG, 500L, false, false, false));
        configItems.put("profile_common_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Sets the second flag to true, together with the first flag, while keeping the INT
        // default of 0.
        configItems.put("profile_compile", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // Last put in the method. After it returns, configItems holds these 100 names plus any
        // entries that were present before the call under other names.
        configItems.put("profile_cta_update_profile_components", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
    }
}
