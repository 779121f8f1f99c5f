/*
 * Fills one shared static map from setting name to a ConfigItem giving the value's type, its
 * default and three flags. Nothing here reads the map: callers look entries up by key, and
 * HashMap.get returns null for any key until registerConfigItems has run. The class only supplies
 * the table; which code calls registration, and when, is decided elsewhere.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Static table of A/B config items, keyed by setting name.
public final class AbConfigRegistry {
    /**
     * The reference is final, but the map itself stays mutable, so any code can add or replace
     * entries after registration. Keys are the exact setting strings, so a key spelled differently
     * here from its lookup finds nothing.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the default config items for a range of "im_" settings.
    public static void registerConfigItems() {
        // The local alias refers to the same map object as the static field, so every put below
        // changes the shared table and not a copy.
        Map<String, ConfigItem> map = configItems;
        // Each ConfigItem is built from the value type, a default, then three booleans. In this
        // method the last two booleans are false on every line, and only the third argument
        // differs between entries. OBJECT entries use null as their default.
        map.put("im_preload_setting_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_preshown_sticker_image_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_prompt_ufc_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_psp_mvp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("im_public_group_access_criteria_type_map_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_public_group_onboarding_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_public_group_tag_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_push_clear_summary_if_empty", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_qr_group_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_quick_dm_box_use_recent_emoji", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_quick_reply_box_new_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_quoted_media_open_ab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // LONG defaults carry the L suffix so they box to Long rather than Integer. Without it,
        // 604800 would box to Integer and no longer match the LONG type. 604800 is 7 × 24 × 3600,
        // which is seven days if read in the seconds that the key name states.
        map.put("im_reaction_as_count_interval_in_seconds", new ConfigItem(SaveConfigType$ConfigType.LONG, 604800L, false, false, false));
        map.put("im_read_receipt_optimization_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_recommended_chat_delay_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_record_effect_carousel_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_redesign_quick_reply_box_v2_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Unlike most INT entries, this one defaults to 1, so a missing remote value yields 1
        // here, not 0.
        map.put("im_reduce_exposure_predator_minor", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("im_relation_label_refresh_interval", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400000L, false, false, false));
        map.put("im_relocate_repost_share_panel", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_remind_streaks_turn_on_push_notifications", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("im_remove_share_sorted_list_requests", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_reply_to_sticker_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_report_page_single_activity", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_request_frequency_limit_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("im_request_sparse_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_sa_res_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_saf_delayed_transition_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_saf_detail_anim_leak_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_safety_tools_ux_restructure_filtered_keywords", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_safety_tools_ux_restructure_negativity_filter", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_safety_tools_ux_restructure_nude_filter", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_sayhi_relation_calculate_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_screenshot_blocked_pages", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_screenshot_feedback_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_sdk_create_db_lock_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("im_sdk_message_check_message_type", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_sdk_report_task_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_send_msg_refactor", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_send_say_hi_single_follow_contact", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("im_send_tiktok_link_video_card", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_send_voice_haptic_feedback", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_send_voice_loading_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_share_dialog_gif_message_display", new ConfigItem(SaveConfigType$ConfigType.INT, 2, false, false, false));
        map.put("im_share_filter_bot_inbox", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("im_share_post_banner_cover_url_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_show_group_camera_entrance", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_show_say_hi_period_in_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 86400000L, true, false, false));
        map.put("im_single_activity_remove_shell", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The only negative default in the table, still written with the L suffix so it boxes to
        // Long -1.
        map.put("im_single_tap_confirm_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, -1L, true, false, false));
        map.put("im_skylight_active_status_affinity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_social_avatar_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_social_avatar_entrance_debug_skip_checks", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_social_avatar_intro_image_asset_cdn_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_social_blink_detail_photo_quality", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("im_spark_view_reuse_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_special_effects_frequency_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_sticker_df_mock", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_sticker_edit_page_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_sticker_fav_pagesize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_sticker_fav_sender_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_sticker_fav_sender_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_sticker_panel_animation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_sticker_panel_disable_long_press", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Among the sticker panel settings, value types are mixed: INT, BOOLEAN and OBJECT entries
        // sit side by side. Each needs the type whose boxed default matches it.
        map.put("im_sticker_panel_dynamic_columns_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        map.put("im_sticker_panel_flex_mode_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("im_sticker_panel_lazy_assemble_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_sticker_panel_redesign_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_sticker_panel_structure_redesign_configs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_sticker_size_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_store_msg_from_out_push", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Both the TRUE default and the false third argument set this entry apart from most
        // BOOLEAN items. Changing either changes the value seen before any remote config arrives.
        map.put("im_story_dm_input_hide_media_buttons", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        map.put("im_story_dm_panel_anim_align_ios", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        map.put("im_story_reply_sa_quick_tab_online_recommend", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_story_use_new_emoji", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // The highest INT default in the table. Callers reading this key without a remote value
        // get 3.
        map.put("im_streak_milestone_unlock_animation_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        map.put("im_streak_remind_own_message_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_streak_show_with_name_group_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("im_streak_whee_drive_traffic", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_support_forward_download_received_media_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_tenor_replacement_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_text_camera", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("im_thought_inbox_consumption", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_thought_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_tiktok_link_regex", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_translation_in_dm", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_translation_in_dm_ba", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_try_create_vm_directly", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        map.put("im_typing_indicator_bubble_group_chat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_typing_reco_performant_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_typing_reco_reversal", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_typing_recommendation_debug_cache", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        map.put("im_typing_recommendation_disk_cache_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        map.put("im_unified_fake_msg_order_index", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        map.put("im_unified_frequency_control_chat_prompts", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("im_unify_game_camera_flow", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        map.put("im_unread_event_report_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        map.put("im_unread_message_load_limit", new ConfigItem(SaveConfigType$ConfigType.LONG, 50L, false, false, false));
        // The only FLOAT entry. Float.valueOf(0.75f) boxes explicitly to Float, and the f suffix
        // keeps the literal from being a double, which would box to Double.
        map.put("im_upload_group_chat_avatar_compress_rate", new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.75f), false, false, false));
        // The method never clears the map first. Calling it again replaces each listed key with a
        // new ConfigItem of the same content and leaves the size unchanged, while keys added by
        // other code stay in place. A put with a key already listed here silently overwrites the
        // earlier entry.
        map.put("im_upload_preheat_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
    }
}
