/*
 * Fills one static map from setting-name strings to ConfigItem descriptors, so that other code can
 * look up a setting's declared value type, its paired value and three boolean arguments by name.
 * Two static methods each add a fixed block of entries with put calls and return nothing. They
 * share the map and touch no other state. Together their keys form one ascending string order: the
 * first method ends just before the second begins, so the blocks never overlap and the two calls
 * may run in either order. The map holds nothing until a method runs, and each later call replaces
 * entries with new ConfigItem objects under the same keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers A/B config items, keyed by setting name, into a shared map.
 */
public final class AbConfigRegistry {
    /**
     * Both registration methods write here, and any code can read it because it is public and
     * static. Being final, the reference cannot be reassigned, but its contents can still change.
     * It starts empty, so a get before registration returns null for every key. HashMap keeps one
     * value per key and does not iterate in insertion order, so readers should look items up by
     * name rather than rely on position.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds every setting from the start of the sorted key run up to the search-creators day-limit
     * entry. Each line is an independent put, so a key that is already present has its ConfigItem
     * replaced rather than duplicated. Running the method twice therefore leaves the map size
     * unchanged.
     */
    public static void registerProfileConfigItems() {
        // Every ConfigItem in this class is built from five arguments in the same order: a
        // SaveConfigType$ConfigType, a value passed as an object, then three booleans.
        // STRING_ARRAY entries, this one included, pass null as the value.
        configItems.put("profile_edit_deeplink_params_trans_settings", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        // Primitive literals such as false are autoboxed here. The same constructor parameter also
        // receives null, strings and boxed floats, so it must be a reference type. The stored
        // value here is a Boolean.
        configItems.put("profile_event_bundle_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // An INT entry whose value 4 is autoboxed to an Integer. Unlike most INT entries in this
        // class, it passes false as its first boolean.
        configItems.put("profile_favorite_search_auto_load_count_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 4, false, false, false));
        // Every OBJECT entry in this class passes null as its value. This one differs from the
        // reddot-bubble OBJECT entry two lines down only in its first boolean, which is true here.
        configItems.put("profile_feature_center_aggregate_exp_for_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("profile_feature_center_more_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_feature_center_reddot_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_fix_max_y", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_fix_media_selector_permission_checker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_fix_recommend_block", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_fluency_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_follow_relation_status_post", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_follower_count_top_margin_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_fragment_update_mode_option", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_header_perf_opt_my_profile_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_header_perf_opt_other_profile_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_image_display_async", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_init_dispersion_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the installer entry below pass true as their second boolean. Elsewhere in
        // the class that pattern appears again only for the sidebar setting in the second method.
        configItems.put("profile_initialize_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("profile_installer", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("profile_interaction_tips_frequency", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // The after-count and before-count locate settings sit next to each other with the same
        // INT value 7 and the same three booleans. Keeping them alike requires editing both lines
        // together.
        configItems.put("profile_just_watch_locate_after_count", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        configItems.put("profile_just_watch_locate_before_count", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        configItems.put("profile_left_align", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_left_align_ab_group", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_left_align_add_school_top_margin_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_left_align_advance_feature_style_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_avatar_and_info_merge", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_left_align_avatar_at_right_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_avatar_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_bio_style_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_cta_style_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value and the first boolean vary independently. This BOOLEAN entry has true for
        // both, while its neighbours pair false with true or true with false.
        configItems.put("profile_left_align_navbar_icon_small_screen_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_left_align_playlist_style_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_pronouns", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_left_align_recommend_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_left_align_relation_info_font_size_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_right_avatar_large_font_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_right_avatar_nickname_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_right_avatar_nickname_opt_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_right_avatar_nickname_wordbreak_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_left_align_small_avatar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_left_align_tab_icon_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_lemon8_banner_freq", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_lemon8_link_icon_show", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_links_website_edit_backfill_fix", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // BOOLEAN entries with a true value may carry either flag in the first boolean position.
        // This one passes true, while the load-more error fix two lines down passes false.
        configItems.put("profile_live_event_refresh_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_live_room_data_convert_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_load_more_error_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_loading_animation_imp_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_loading_component_animation_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_loading_header_shimmer_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_loading_no_more_data_tips_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_loading_post_list_shimmer_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_loading_tab_switch_offset_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_main_host_reflow_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_modes_and_features_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_music_tab_compose_enabled", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_nav_bar_action_view_id", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_new_menu_reddot_list_test", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_offline_retry_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_old_code_protect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_op_refresh_self_many_times_issue", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_opti_post_cover_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_opti_post_cover_type_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // FLOAT values are boxed explicitly with Float.valueOf, which yields the same Float that
        // autoboxing 1.0f would. Writing 1.0 without the f suffix would box to a Double instead of
        // a Float.
        configItems.put("profile_opti_post_rv_exp", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(1.0f), true, false, false));
        configItems.put("profile_optimize_bio_font_margin_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_optimize_crash_alpha_overlap", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_optimize_empty_bio", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_optimize_info_name_edit", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_optimize_move_avatar_up", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_optimize_navbar_center_anim", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_optimize_navbar_center_view", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_optimize_tab_playlist_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_optimize_thoughts_style", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profile_org_account_trial_entrance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_other_loading_opt_loading_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_other_pull_refresh_story_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_overdraw_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_page_fragment_aweme_op", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_page_model_cache_diff_clear_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_page_skip_remove", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("profile_params_async_open", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The value is one long literal whose nested url parameter is percent-encoded, with a
        // further parameter inside it encoded a second time. Editing any part means keeping each
        // encoding layer intact. The ((enter_from)) token is stored as literal text, since nothing
        // in this class substitutes it.
        configItems.put("profile_phone_edit_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "aweme://webview/?use_spark=1&container_color_auto_dark=1&hide_nav_bar=1&use_forest=1&disable_ttnet_proxy=0&status_bar_color=00000000&trans_status_bar=1&url=https%3A%2F%2Fcdn.example%2Fresource%2Fprofile-phone-edit.html%3F__pia_manifest__%3D%257B%2522page_name%2522%253A%2522profile-phone-edit%2522%252C%2522public_path%2522%253A%2522https%253A%252F%252Fcdn.example%252Fresource%252F%2522%252C%2522worker%2522%253Atrue%252C%2522nsr%2522%253Atrue%257D%26enter_from%3D((enter_from))", false, false, false));
        configItems.put("profile_post_actions_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_post_cover_load_error_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_post_enable_image_custom_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_post_first_cursor_max_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_post_load_more_and_config_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_post_mob_add_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // The L suffix matters because it boxes the literal to a Long, which matches the LONG
        // type. Writing 2000 alone would box to an Integer.
        configItems.put("profile_post_wait_other_api_timeout_setting", new ConfigItem(SaveConfigType$ConfigType.LONG, 2000L, false, false, false));
        configItems.put("profile_private_tab_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_pronouns_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_qrcode_page_image_background_feature", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_rba_info_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("profile_remove_sound_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_replace_search_bar_with_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // All three booleans are false here, the same as in the event-bundle entry near the top,
        // so these two BOOLEAN entries differ only by key.
        configItems.put("profile_request_story_api", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("profile_route_to_lemon8_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("profile_scrollable_top_fix_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        // Last entry of this method. The next key in ascending order, the search-creators timeout,
        // opens the second method, which keeps the two blocks one unbroken sorted run.
        configItems.put("profile_search_creators_banner_show_last_post_day_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false));
    }

    /**
     * Continues the same sorted key run, from the search-creators timeout entry through the
     * publish collection rate. Part way through it leaves the profile prefix for progress,
     * promote, prompt, prop and other keys. It writes to the same shared map as the profile
     * method, and none of its keys appear there, so neither call overwrites the other's entries.
     */
    public static void registerProfileToPublishConfigItems() {
        configItems.put("profile_search_creators_banner_show_timeout", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("profile_self_request_post_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_self_request_post_op", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_self_request_private_op", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_set_visible_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_show_avatar_and_nickname_popup", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        // Third of the entries whose second boolean is true. The other two are the initialize-fix
        // and installer settings in the first method.
        configItems.put("profile_sidebar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("profile_sidebar_reddot_list_test", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_social_link_data_flow_id_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_spacing_standardization_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_standard_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_standard_whitelist", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_switch_account_red_dot_op_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_switch_account_red_dot_tracker_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("profile_switch_tab_request_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // 180000 is well inside the int range, so an INT entry can hold it. A value above
        // 2147483647 would not compile as an int literal and would need the LONG type with an L
        // suffix.
        configItems.put("profile_switch_tab_request_time_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 180000, true, false, false));
        // This is the one entry in the class whose third boolean is true; every other entry passes
        // false there.
        configItems.put("profile_tab_double_tap_switch_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("profile_tab_fix_mode_use_fragments_count", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The tab logic setting is a BOOLEAN with false in every position, the same as the
        // event-bundle and story-request entries in the first method.
        configItems.put("profile_tab_logic_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("profile_tabs_order", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_tabs_static_cover", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_thoughts_horizontal_spacing_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_thoughts_shrink_op", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_to_detail_cover_transition_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_to_detail_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_to_detail_saf_exp_of_self", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // A STRING entry whose first boolean is true. Every other STRING entry in this class
        // passes false in that position.
        configItems.put("profile_to_detail_saf_page_setting", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configItems.put("profile_top_banner_icon_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_top_banner_search_chain_max_close_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("profile_top_banner_use_extend_close_times", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_top_topic_banner_disable_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_top_topic_banner_server_takeover", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("profile_top_topic_banner_v3_version_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // DOUBLE values are boxed with Double.valueOf. The d suffix on 0.0 is optional, because an
        // unsuffixed decimal literal is already a double.
        configItems.put("profile_ui_init_optimize_fallback_score", new ConfigItem(SaveConfigType$ConfigType.DOUBLE, Double.valueOf(0.0d), true, false, false));
        configItems.put("profile_under_water_eventbus_release_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("profile_unlogin_content_section_paging_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("profile_update_delay_time_option", new ConfigItem(SaveConfigType$ConfigType.INT, 1000, true, false, false));
        // This entry, the popup protect-duration entry and the music request save-time entry are
        // INT entries whose first boolean is false. That sets them apart from the many INT entries
        // that pass true.
        configItems.put("profile_use_view_in_profile_bottom_banner", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("profile_video_sort_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_video_sort_tab_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("profile_view_permission_popup_new_user_protect_duration", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("profile_viewers", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("profile_views_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("profile_when_user_null_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        // Keys starting with profilesaver sort after every profile_ key, because the letter s
        // comes after the underscore in string order. That is why these two follow the
        // profile_when entry.
        configItems.put("profilesaver_block_feed", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("profilesaver_force_save", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // From here the keys leave the profile prefix. The run continues in the same ascending
        // order down to the publish keys at the end of the method.
        configItems.put("progress_bar_speed_up_value", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("promote_banner_freq_report", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("promote_banner_frequency", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false));
        configItems.put("promote_bottom_banner_frequency_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_creation_next", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("promote_entrance_click_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        configItems.put("promote_entrance_schema", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_entrance_schema_pia", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // An OBJECT entry whose first boolean is true, like the aggregate experiment and viewers
        // entries. Most OBJECT entries pass false in that position.
        configItems.put("promote_fix_oom", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("promote_for_live_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_fyp_others", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("promote_fyp_share", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("promote_icon_flip_frequency_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_long_press", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("promote_music_change_request_info_save_time", new ConfigItem(SaveConfigType$ConfigType.INT, 72, false, false, false));
        configItems.put("promote_other_no_show_in_fyp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // The value -1 is the one negative INT value in this class. It is still autoboxed to an
        // Integer like the others.
        configItems.put("promote_performance_opt_pre_create", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false));
        configItems.put("promote_post_push_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_preload_schema_remove_parameters", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("promote_stop_triggle_gecko", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("promote_web_creation_h5_url", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
        // The bare key prompt sorts after all promote_ keys because p comes after o at the fifth
        // character. It sorts before prompt_button because a string that is a prefix of another
        // sorts first.
        configItems.put("prompt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("prompt_button_condition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("prompt_button_optimization_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prompt_entrance_opt_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("prompt_feature_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("prompt_feedback_perform_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prompt_panel_use_new_icon", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prompt_performance_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prompt_reduce_data_condition", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("prompt_reduce_server_data_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prompt_to_confirm_email_and_phone_params", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("prop_apply_effect_sdk_end_time", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("prop_click_time_et_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("prop_download_duration_anomaly_detector_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("prop_show_like_num", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("prop_show_report_performance_opt_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // HashMap lookups use String.equals, which is case-sensitive, so the capital letters in
        // this key must match exactly in any reader.
        configItems.put("protected_AiSelf_cannot_find_aab_service_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("psa_anchor_images_precache_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configItems.put("pseudo_ad_debug_tool_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("pseudo_ads_enable_anole", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("psp_cep_host", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("psp_open_strategy_center_data_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("psp_slardar_event_black_key", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("pthread_create_plugin_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("public_comment_to_story", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("public_test_support_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("public_test_support_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
        // These two analytics entries pass null as a STRING_ARRAY value, the same as the deeplink
        // entry that opens the first method.
        configItems.put("publish_analytics_refactor_consumption_scene", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("publish_analytics_refactor_creation_tracker_extension", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("publish_automatic_retry", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("publish_choose_cover_compress", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Final entry in the class. Its FLOAT value 0.0f is boxed explicitly like the other float
        // entry, but its first boolean is false where that entry's is true.
        configItems.put("publish_collect_background_task_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), false, false, false));
    }
}
