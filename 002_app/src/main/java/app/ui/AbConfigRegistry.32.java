/*
 * Builds one shared table that maps setting-name strings to ConfigItem descriptors. Each
 * descriptor pairs a SaveConfigType.ConfigType with a value of the matching kind and three boolean
 * flags. The table is empty until a caller runs one or both registration methods; each method
 * inserts its own batch of entries and returns nothing. The two batches use different keys, so the
 * methods can run in either order and the map then holds both sets. Both write into the same
 * static HashMap, so running a method again replaces each of its entries with a fresh ConfigItem
 * instead of adding a second copy.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers the default AB config items, keyed by setting name.
public final class AbConfigRegistry {

    /**
     * Public, static and mutable, so any code can read or change it. HashMap is not synchronized:
     * if registration and lookups happen on different threads, the callers must order them.
     * HashMap also keeps no key order, so iterating it will not follow the alphabetical order of
     * the put calls. A key that was never registered makes get return null rather than throw.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Inserts the first batch of keys, which runs alphabetically from set_content_view_crash_fix
     * to the last checkout key; registerShopAndShowItems continues from there. Calling it twice
     * leaves the entry count unchanged, because put on an existing key overwrites the old
     * ConfigItem. The map therefore keeps exactly one descriptor per name, and the newest one
     * wins.
     */
    public static void registerSettingAndShareItems() {
        // BOOLEAN entries pass a boolean literal, which autoboxes to Boolean. The stored value's
        // runtime class then matches the declared ConfigType.
        configItems.put("set_content_view_crash_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("set_dnt_by_default", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("set_dnt_by_default_ui", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This entry pairs a true value with a false third argument, while set_dnt_by_default
        // above pairs false with true. The flags are set separately from the value and do not
        // follow from it.
        configItems.put("set_log_id_to_effect_platform_sdk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // The literal -100 autoboxes to Integer, which matches the INT type. It is a negative
        // value among mostly zero INT entries, and nothing in this class limits the range.
        configItems.put("set_main_thread_priority", new ConfigItem(SaveConfigType.ConfigType.INT, -100, true, false, false));
        configItems.put("set_network_client_on_push_process", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("set_surface_bottom_margin_align_with_video_framework", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Here the fourth argument is true, unlike the other BOOLEAN entries around it. In this
        // class, should_check_tab_bubble is the one other key that sets this flag.
        configItems.put("set_tag_cache_service", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        // The L suffix makes 0L a Long. A plain 0 would autobox to Integer, and the stored value
        // would then not match the LONG type.
        configItems.put("set_up_gps_expiration", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
        configItems.put("setting_order_adjustment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("setting_page_debug_show_all_entries", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("setting_page_hide_activity_center_entry", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("setting_page_hide_offline_videos_entry", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("setting_page_move_ac_to_top", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("setting_page_privacy_reorder", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // Keys are stored exactly as written, including the "favoirte" spelling. A lookup has to
        // use that same spelling, or get returns null.
        configItems.put("settings_create_favoirte_fragment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // An INT entry with all three flags false. This combination also appears on several other
        // INT keys, such as share_again_effect_downgrade and share_prop_size_limit.
        configItems.put("settings_has_ever_shown_favorite_notice", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("settings_manager_notify_settings_experiment_2370", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("sgt_anchor_use_ugc_path", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("sgt_template_fix_slot_crop", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("shake_egg_optimization_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // OBJECT entries register null as their value. No object is created for them here, so a
        // reader of this map gets null for the value, not an instance.
        configItems.put("shake_egg_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("share_again_effect_downgrade", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("share_count_memory_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("share_crowd_pre_shorten_share_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        // The fifth argument is true here and on the two share_feed_insert_precise_reverse keys
        // just below. In the second batch it is also true on shortcut_entry_for_feed_refresh_dnu,
        // and every other entry in this class passes false.
        configItems.put("share_feed_insert_async", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("share_feed_insert_precise_reverse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        configItems.put("share_feed_insert_precise_reverse_reengagement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // STRING_ARRAY entries also register null, so no array is allocated when they are
        // registered.
        configItems.put("share_first_place_report_region", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("share_guide", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("share_h5_url_whitelist", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("share_high_freq_animator_freq", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("share_highlight_empty_page", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("share_im_inapp_share_inbox_preview_components", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_im_inapp_share_inbox_preview_inapp_push", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("share_im_inbox_session_list_bind_cell_order", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("share_jsb_short_link_cache_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // A size limit of 32, stored as an Integer. It sits next to an enable flag that is false
        // and a TTL entry of type LONG.
        configItems.put("share_jsb_short_link_cache_size", new ConfigItem(SaveConfigType.ConfigType.INT, 32, true, false, false));
        // The _sec suffix gives the unit: 604800 s / 86400 s per day = 7 days. The L suffix keeps
        // the value a Long, matching LONG.
        configItems.put("share_jsb_short_link_cache_ttl_sec", new ConfigItem(SaveConfigType.ConfigType.LONG, 604800L, true, false, false));
        configItems.put("share_others_now_post_revamp_reflow", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_panel_anim_align_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_panel_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("share_panel_im_head_layout_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Same OBJECT type and null value as share_panel_config two lines up, but the third
        // argument is true here instead of false. The two entries differ only in that flag.
        configItems.put("share_panel_operation_delay_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("share_panel_search_add_relation_api", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("share_panel_search_debug_label", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The value is true and the third argument is false, the same pattern as
        // set_log_id_to_effect_platform_sdk. Default-on booleans do not share one flag setting:
        // shipping_module_route_enable, for example, uses true, true.
        configItems.put("share_panel_user_update_sync_opt_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("share_photo_to_story_as_photo_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_photomode_live_slide_to_story_as_video", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("share_preview_icon_forbid_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("share_prop_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // Another INT limit, 10, with all flags false. It appears just before a LONG limit
        // expressed in minutes.
        configItems.put("share_prop_size_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 10, false, false, false));
        // The _minutes suffix gives the unit: 1440 minutes / 60 = 24 hours, so one day. The L
        // suffix keeps it a Long.
        configItems.put("share_prop_time_limit_minutes", new ConfigItem(SaveConfigType.ConfigType.LONG, 1440L, false, false, false));
        configItems.put("share_qna_enable_message", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("share_revisit_v1", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_sdk_video_panel", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("share_shorten_save_command_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_shorten_url_kmp_migration_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_sorted_list_data_refactor_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The _ms suffix gives the unit: 180000 ms / 1000 = 180 s, which is 3 minutes. It is
        // stored as a Long.
        configItems.put("share_to_story_await_download_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 180000L, false, false, false));
        configItems.put("share_to_story_edit_layout_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_to_story_edit_music_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_to_story_edit_pinch_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The identifier is registered as STRING, not INT or LONG, so it is stored and compared as
        // text. Leading characters or length are never reinterpreted as a number here.
        configItems.put("share_to_story_effect_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "2283488", false, false, false));
        configItems.put("share_to_story_position_in_share_panel_controller_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_to_story_pre_publish_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("share_to_story_stream_defer_publish", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_to_story_streaming_entry", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("share_to_story_streaming_open_ready", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The value is a dotted, fully qualified class-style name, kept as plain text in a STRING
        // entry.
        configItems.put("share_twitter_target_type", new ConfigItem(SaveConfigType.ConfigType.STRING, "com.twitter.composer.ComposerActivity", false, false, false));
        configItems.put("share_url_whitelist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("share_useNotifySingle", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("share_video_link_popup_style", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("shared_feed_share_entry_limit", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("shared_preferences_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("shared_thread_pool_for_color_extraction_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("shared_thread_pool_for_task_manager_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("shared_thread_pool_for_task_manager_fix_override", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("sheet_behavior_update", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the one BOOLEAN entry in the class that passes null instead of true or false, so
        // the stored value is a null reference. Code that unboxes it into a primitive boolean
        // would throw NullPointerException.
        configItems.put("shield_music_sdk", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
        configItems.put("shipping_module_route_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("shoot_crop_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("shoot_hc_opt_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT with a null value and the third argument true, the same shape as
        // share_panel_operation_delay_strategy and shop_tab_bytesync.
        configItems.put("shoot_high_priority_request_set", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("shoot_page_half_screen_music_panel", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("shoot_page_pause_render_when_leaving", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("shop_bag_list_clear_screen_mode_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("shop_bag_list_stream_adaption", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // An INT size entry with value 0 and all flags false. Any reader that treats it as a page
        // size receives 0 from this map, so the registered value offers no positive fallback.
        configItems.put("shop_bag_preview_page_size", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("shop_high_priority_location_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("shop_inbox_revamp_config", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("shop_link_anchor_disclaimer", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("shop_native_prefetch_params_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("shop_notice_image_click_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("shop_tab_bytesync", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("shopify_checkout_check_init", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("shopify_checkout_improved_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // This entry and the next hold full https addresses as STRING values. They are plain text
        // here, and this class never parses or validates them.
        configItems.put("shopify_checkout_learn_more_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://ads.vendor.example/help/article/shopify-checkout-learn-more", false, false, false));
        configItems.put("shopify_checkout_privacy_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://www.vendor.example/legal/page/row/privacy-policy/en", false, false, false));
        // The last put of the first batch. The key after it in alphabetical order opens
        // registerShopAndShowItems.
        configItems.put("shopify_checkout_ua", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
    }

    /**
     * Inserts the second batch, from the remaining checkout keys through the show_ keys. It shares
     * no key with registerSettingAndShareItems, so running both in either order gives the same
     * map. Running only this one leaves the first batch absent, and get returns null for those
     * names.
     */
    public static void registerShopAndShowItems() {
        configItems.put("shopify_checkout_url_paths", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("shopify_csp_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("shopify_privacy_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("shopify_quick_preload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // A single STRING holds three comma-separated tokens, while list-like entries elsewhere
        // use STRING_ARRAY with null. Any reader that needs the separate parts has to split the
        // text itself.
        configItems.put("shopify_shop_pay_url_params", new ConfigItem(SaveConfigType.ConfigType.STRING, "checkout_automatic_redirect,checkout_universal_redirect,direct_checkout_checkout", false, false, false));
        // OBJECT with null and all flags false. Its key is a single word with no prefix, so it
        // sorts ahead of the short_ keys that follow.
        configItems.put("shopping", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("short_drama_completion_inner_feed_recommend", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("short_drama_enable_favorite_guide_popup", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("short_drama_enable_inner_feed_card_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        // BOOLEAN true with the third argument true, unlike the false/true pairs around it.
        configItems.put("short_drama_enable_reserved_tag_display", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("short_drama_first_episode_guide", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("short_drama_immersive_exposure_repeated_when_back", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("short_drama_inner_outer_sync_scenes", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("short_drama_lynx_preload_mode_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("short_drama_outer_feed_sync_preload_android", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("short_drama_play_progress_sync_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // INT 1 with all flags false, while neighbouring INT entries in this group mostly pair a
        // value with a true third argument.
        configItems.put("short_drama_remove_card_when_load_failed", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("short_drama_reserve_anchor_exposure", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("short_drama_reserve_click_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("short_drama_reserve_preload_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("short_drama_struct_preprocess", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("short_drama_subscription_merchant_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "MERCHANT_ID_PLACEHOLDER", false, false, false));
        configItems.put("short_drama_subscription_term_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("short_drama_ux_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("short_link_error_report_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("short_to_long_handler_v3_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("short_to_long_link_cache_opt_v4", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("short_to_long_link_cache_save_v4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The fifth argument is true, the same as the three share_feed_insert keys in the first
        // batch. Its sibling keys on the next two lines pass false.
        configItems.put("shortcut_entry_for_feed_refresh_dnu", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        configItems.put("shortcut_entry_for_feed_refresh_low_active", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("shortcut_entry_for_feed_refresh_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // 3000L autoboxes to Long, matching LONG. The key names no unit, so none is implied here.
        configItems.put("shorten_network_timeout_experiment", new ConfigItem(SaveConfigType.ConfigType.LONG, 3000L, true, false, false));
        configItems.put("should_autofill_data_api_update_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("should_change_ai_self_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("should_change_ai_self_priority", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // INT 1 with the fourth argument true. It matches set_tag_cache_service, which is BOOLEAN,
        // so this flag is not tied to any one value type.
        configItems.put("should_check_tab_bubble", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, true, false));
        // OBJECT null with the third argument true, the same shape as the other OBJECT entries
        // that set it, such as short_drama_lynx_preload_mode_settings.
        configItems.put("should_drop_load_finish_in_type", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("should_enable_coldstart_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("should_force_to_keep_surface_below_kitkat", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("should_render_playlist_collection_page", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("should_replace_dagger_with_knit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("should_request_capcut_popup", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("should_stay_in_tiktok", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("should_use_ug_ai_cache_log", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_ad_reward_popup_after_click", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_ai_magic_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_aigt_template_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // BOOLEAN false with all flags false. Compared with the false, true pattern that most
        // BOOLEAN keys in this run use, only the third argument differs.
        configItems.put("show_allow_visual_search_in_publish_page_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("show_autocut_aigt_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_autocut_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_autocut_pugc_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_autocut_sgt_anchor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("show_capcut_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("show_card_product_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_child_effect_edit_button", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_collapsed_caption_tooltip", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_create_tab_on_photo_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_create_tab_onboarding_video", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // OBJECT null with all flags false. The trailing number is part of the key text, and
        // lookups must include it.
        configItems.put("show_creator_license_230", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("show_creator_popup_after_publish", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_custom_feed_feature", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_distance_in_nearby_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // An INT 0 with all flags false, while the neighbouring show_ INT keys set the third
        // argument true.
        configItems.put("show_downgrade_coin_banner", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("show_duet_v2_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_effect_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_effect_card_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // A nonzero INT value, 2, in a run of zeros, with the third argument true.
        configItems.put("show_effect_label_button_on_video_mdp", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("show_engagement_count_request_entrance_value_key", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_engagement_count_value_key", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_event_detail_page", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_explore_community_comment", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_explore_community_feature", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_explore_community_group_chat", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_explore_creation_feature", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_extra_fee", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("show_family_pairing_for_not_login_user", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("show_favorites_tab_diff_count_in_music_panel", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_feedback_dlg_4_push_off_reasons", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("show_filter_anchor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // -1 is stored as an Integer. Like -100 in the first batch, it shows that INT values here
        // may be negative.
        configItems.put("show_general_ecom_bubble", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("show_general_shop_tab_red_dot", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("show_global_multi_func", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next are default-true booleans with the third argument false. They
        // match share_prop_enable in the first batch, not the true, true shape of
        // show_aigt_template_anchor.
        configItems.put("show_green_background_click_load_entrance_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("show_green_background_upload_content_next_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("show_key_moment_cover_location", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_keyboard_autofill_disable_all_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("show_keyboard_autofill_no_info_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("show_latest_refine", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Even a key whose name mentions debug registers the same INT 0, true shape as the
        // production-looking keys. This class treats every key the same way.
        configItems.put("show_light_interaction_on_activity_aggregated_page_for_debug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_live_entrance_in_group_chat", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_live_entrance_with_position_control", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_live_large_card_product_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_live_large_card_shop_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_live_middle_card_product_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_live_middle_card_shop_icon", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_login_on_download", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_login_on_share", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_lynx_coin_banner", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("show_mini_drama_aigc_label", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // The final put. Once both methods have run, the map holds every key from both batches
        // exactly once, and nothing in this class ever removes an entry.
        configItems.put("show_mix_collect_update_count", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
    }
}
