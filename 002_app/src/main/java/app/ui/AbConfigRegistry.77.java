/*
 * Builds a lookup table from config key strings to ConfigItem entries, each pairing a
 * SaveConfigType.ConfigType tag with a default value and three boolean flags. All entries live in
 * one public static HashMap, which starts empty and gains the keys below once
 * registerDmToDraftBoxDefaults runs, so a lookup made before that call finds nothing. HashMap.put
 * replaces any earlier entry under the same key, so if a key is registered twice, the later value
 * is the one that stays.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds the AB config items keyed by name, together with their default values.
public final class AbConfigRegistry {
    /**
     * The final modifier fixes only the reference, not the contents: any code can still put or
     * remove entries. HashMap.get returns null for a key that was never registered, so callers
     * cannot tell an unregistered key from one whose stored value is null without using
     * containsKey. HashMap also has no locking, so registration and lookups running on different
     * threads need ordering or synchronization arranged by the callers.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the defaults for the dm_*, do_frame_* and download/draft/downgrade config keys.
    public static void registerDmToDraftBoxDefaults() {
        // Each call puts a fixed set of entries with no checks or branching. Calling it again
        // replaces every entry with a new ConfigItem built from the same arguments, so repeat
        // calls leave the map's contents equivalent. The order of the puts matters only if a key
        // appears twice, and then the lower line wins. Each entry's ConfigType tag must match the
        // Java type of its default literal, because autoboxing picks the wrapper class from the
        // literal rather than from the tag.
        configItems.put("dm_resource_chat_page_preload_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_resource_client_ai_monitor_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_resource_enable_psp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The default is written as 0.0D so that it boxes to Double, matching the DOUBLE tag. A
        // plain 0 would box to Integer even though the tag says DOUBLE.
        configItems.put("dm_resource_local_event_track_toggle", new ConfigItem(SaveConfigType.ConfigType.DOUBLE, 0.0D, true, false, false));
        configItems.put("dm_resource_management_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_resource_monitor_toggle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_resource_open_new_page_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Every OBJECT-tagged key registered in this method gets a null default, so code reading
        // one of these defaults must be ready for null. Most of them pass false as the first flag,
        // but dm_streak_animation_filter_channel_prefix_list and downgrade_ability_config pass
        // true.
        configItems.put("dm_resource_psp_actions_toggle", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_resource_sample_rate_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_resource_scroll_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_sa_stickers_order_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_sa_typing_reco", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // BOOLEAN defaults are the literals true or false, which box to Boolean. Here the default
        // is true, unlike several other BOOLEAN keys below that default to false.
        configItems.put("dm_send_dynamic_template_task_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_send_messages_in_order", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The default URL string is stored exactly as written, and this method does no parsing or
        // encoding of it.
        configItems.put("dm_smart_reply_gecko_cdn_prefix", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://lf-main-gecko-source.cdn.example/obj/app-teko-source-sg/8/gecko/resource", true, false, false));
        configItems.put("dm_smart_reply_learn_more_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://lynxview?surl=https://sf-teko-source.cdn.example/obj/app-teko-source-sg/8/teko/resource/dm_ai_chat_bot/privacy/template.js&channel=dm_ai_chat_bot&bundle=privacy/template.js&use_spark=1&gecko_url_redirection=1&use_forest=1&self_adaptive_height=1&hide_nav_bar=1&trans_status_bar=1", true, false, false));
        configItems.put("dm_sticker_resource_on_demand", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_sticker_similar_sticker_types", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // This INT key has a nonzero default of 10, and unlike most INT keys here it passes false
        // as its first flag. The flags are set per key and do not follow from the ConfigType, so
        // each one has to be copied or changed on its own.
        configItems.put("dm_sticker_store_cache_expiration_time", new ConfigItem(SaveConfigType.ConfigType.INT, 10, false, false, false));
        configItems.put("dm_sticker_store_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_sticker_store_consumption", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("dm_sticker_ugc_reversal", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is an OBJECT key with a null default, but unlike most OBJECT keys here it sets its
        // first flag to true.
        configItems.put("dm_streak_animation_filter_channel_prefix_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("dm_streak_enable_invite_card_cache_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dm_streak_enable_should_update_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("dm_streak_pet_bot_feature_gate_setting", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("dm_tako_voice_input_asr_options", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_tcm_brand_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://www.app-site.example/falcon/tcm/h5/brand_profile?type=2&hide_nav_bar=1&should_full_screen=1&__status_bar=true&use_spark=1&container_color_auto_dark=1", false, false, false));
        configItems.put("dm_typing_reco_new_pos_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_typing_recommend_new_position", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_typing_recommendation_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_typing_recommendation_popularity", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("dm_unread_dot_display_degrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_unread_dot_display_degrade_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_use_new_link_router", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("dm_vh_preload_how_many", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_vh_preload_when", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_vh_preload_who", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_video_cover_extraction_isolation", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("dm_voice_call_private_chat", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dm_whee_badge_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dm_whee_effect", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("dmt_vp_invalidate_filter", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The do_frame_* keys, and several downgrade_ability_* keys below, set the second flag to
        // true as well as the first. Most other keys in this method leave the second flag false.
        configItems.put("do_frame_balance_use_looper_observer", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("do_frame_balancer_try_catch_dispatch_message_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("do_frame_booster_hook_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // Values tagged LONG use an L suffix (0L here, 5000L further down) so that they box to
        // Long. Without the suffix, the literal would box to Integer and no longer match the LONG
        // tag.
        configItems.put("do_frame_booster_hook_fix_delay", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, true, false));
        configItems.put("do_frame_booster_hook_fix_scheduler", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("do_frame_booster_hook_fix_version", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("do_frame_deoptimize_reset_scene", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // This BOOLEAN key defaults to true and sets both the first and the second flag, a pattern
        // shared with downgrade_ability_memory_fix.
        configItems.put("do_frame_deoptimize_restore_address", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("do_not_check_default_story_bug_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("donation_urls", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("dont_show_display_profile_guide_notice", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("dont_start_pre_play_in_music_panel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("double_color_ball_invalidate_delay_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("double_column_auto_play_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("double_column_card_round_angle_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("doulab_use_information_url", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("douplus_entry_title", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // The config is registered twice, as an OBJECT entry with a null default and, on the next
        // line, as a STRING entry under a separate key whose default holds the full setting set as
        // JSON text. Both entries carry the same three flags.
        configItems.put("downgrade_ability_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, true, false));
        // The JSON default is kept as a single escaped string literal and is not parsed or
        // validated here, so a malformed edit still registers without error. When editing it, keep
        // the inner quotes escaped, since an unescaped quote ends the Java string.
        configItems.put("downgrade_ability_config_string", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"enable_strategy\":true,\"first_video_trigger_timeout\":15000,\"ui_first_frame_trigger_timeout\":200,\"scroll_end_trigger_timeout\":3000,\"normal_work_thread_interval\":16,\"normal_main_thread_interval\":8,\"enable_after_destroy\":false,\"enable_slide_scene\":true,\"enable_all_log\":false,\"disable_activity_api_call\":true,\"avoid_trigger_in_slide\":false,\"high_main_thread_segmentation_time\":0,\"enable_separate_timeout\":true,\"fix_timeout_bug\":true}", true, true, false));
        configItems.put("downgrade_ability_memory_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, true, false));
        configItems.put("downgrade_ability_merge_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, true, false));
        configItems.put("downgrade_ability_normal_split_disable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("downgrade_ability_performance_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("downgrade_ability_report_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("downgrade_ability_string_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, true, false));
        configItems.put("downgrade_bg_experiment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("downgrade_main_page_on_node_show", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        // The default of 5000L is stored as a Long. No unit is attached to it in this code.
        configItems.put("downgrade_to_video_timeout", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, true, false, false));
        // The schema string contains literal ((enter_from)) and ((locale)) tokens in both its url
        // and its rn_schema parameters. This method stores them unreplaced, and the
        // percent-encoding inside the string is kept exactly as written.
        configItems.put("download_app_link_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://webview/?url=https%3A%2F%2Fwww.app-site.example%2Ffalcon%2Fapp_baca_fe%2Fdownload_app_link%3Fhide_nav_bar%3D1%26enter_from%3D((enter_from))%26locale%3D((locale))&rn_schema=aweme%3A%2F%2Freactnative%2F%3Fchannel%3Dbaca_fe%26bundle%3Dindex.js%26module_name%3Dpage_download_app_link%26hide_nav_bar%3D1%26enter_from%3D((enter_from))%26locale%3D((locale))", false, false, false));
        configItems.put("download_bar_component_2770", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("download_check_status", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("download_component_exp_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("download_festival_leak_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("download_forbidden_toast", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("download_high_priority_thread_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("download_image_url_replace_settings", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("download_like_effect_feed_videos_to_local", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This INT key defaults to 4 rather than 0, and so does not follow the zero default most
        // INT keys here use.
        configItems.put("download_refactor_retry_count", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        configItems.put("download_sdk_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("download_setting_change_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        // This INT key defaults to 1 and passes false for all three flags, like the string and
        // object keys that carry no flags.
        configItems.put("download_setting_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        // The INT default here is 2. It is set directly as a literal, like every other default in
        // this method.
        configItems.put("downsize_normal_pendant_and_expand_close", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("draft_box_ai_remix_observe_anr_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("draft_box_badge_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_count_and_size", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("draft_box_cover_load_anr_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("draft_box_debug_change_time", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("draft_box_mock_load_more_slowly", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_mock_show_storage_notice", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_new_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_new_timestamp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_performance_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_post_btn_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("draft_box_post_btn_return_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // STRING defaults are not always flagless: this one sets its first flag to true, while
        // download_forbidden_toast and doulab_use_information_url pass false for all three flags.
        configItems.put("draft_box_post_mock_jump_scheme", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("draft_box_post_mock_local", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the last put in the method, and it adds another LONG key whose 0L default boxes
        // to Long. A new key can go anywhere in the list, since only a repeated key makes the
        // order matter.
        configItems.put("draft_box_post_mock_target_size", new ConfigItem(SaveConfigType.ConfigType.LONG, 0L, true, false, false));
    }

}
