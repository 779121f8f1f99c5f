/*
 * Fills one static HashMap with ConfigItem defaults for IM experiment and setting keys, split
 * across two methods that each call put once per key. Nothing is registered when the class loads,
 * so the map stays empty until a caller runs registerChatConfigs, registerMediaAndMessageConfigs,
 * or both. The two methods write disjoint keys: the first runs alphabetically up to
 * im_group_shot_single_chat_entrance and the second runs from im_guide_send_on_album_update to
 * im_powerlist_sampling. Calling them in either order therefore yields the same map, and calling
 * one again only replaces its own entries with equal new ones. Each ConfigItem pairs a ConfigType
 * tag with a default literal written to match that tag (Boolean, Integer, Long, Float or String
 * once boxed) or with null, plus three boolean arguments that this code passes through unchanged.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType.ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers the default values of the IM A/B config entries in a shared map keyed by setting name.
public final class AbConfigRegistry {
    /**
     * The field reference is final, but the HashMap behind it is public and mutable, so any code
     * can add, replace or remove entries after registration. A get for a key that no one has put
     * returns null, not a ConfigItem. HashMap has no internal locking, so a caller that registers
     * on one thread while other threads read must order those calls itself.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds one entry per put for the keys from im_chat_bubble_preload_config through
     * im_group_shot_single_chat_entrance. Because put overwrites on an equal key, calling this
     * twice swaps each ConfigItem for a fresh one with the same arguments and adds no duplicates.
     * For example, after this runs, configItems.get("im_group_max_members") returns an INT item
     * whose default is 16, while the same get on a map without that entry returns null. It does
     * not clear the map and does not touch the keys that the other method registers.
     */
    public static void registerChatConfigs() {

        // Every OBJECT key in both methods passes null as its default, so the stored default for
        // these keys is null rather than an empty object, and code reading such a default has to
        // handle null.
        configItems.put("im_chat_bubble_preload_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // The boolean literal is autoboxed to Boolean when it is passed, which matches the BOOLEAN
        // tag. BOOLEAN keys use both true and false as defaults, and the default does not
        // determine the third argument.
        configItems.put("im_chat_card_ui_refresh", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // The int literal 0 boxes to Integer, which matches the INT tag. Most INT keys in this
        // method pair a 0 default with true as the third argument.
        configItems.put("im_chat_fetch_resource_optimization", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_chat_no_hint_experiment", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_chat_notice_local_ext_fix", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_chat_request_notice_dismiss_fix", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_chat_room_message_spacing_v2", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_chat_room_net_control_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_chat_room_opt_comments_repost_configs", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_chat_wallpaper_chatroom", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The L suffix makes 3000L box to Long, which matches the LONG tag. A plain 3000 would box
        // to Integer instead, and casting that object to Long would throw ClassCastException.
        configItems.put("im_chatlist_preload_all_delay_after_light_preload", new ConfigItem(ConfigType.LONG, 3000L, false, false, false));

        configItems.put("im_chatroom_fix_memory_leak", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_chatroom_staged_feature_assembly", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_click_push_event_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_comment_sticker_allow_types", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // This is the only entry in either method whose fourth constructor argument is true. Every
        // other entry passes false there, and the fifth argument is false for every entry in the
        // class.
        configItems.put("im_contact_hit_rate_track_enabled", new ConfigItem(ConfigType.BOOLEAN, false, true, true, false));

        // Unlike most INT keys here, this one pairs a default of 1 with false as the third
        // argument, which shows that the flags are chosen per key and are not derived from the
        // default value.
        configItems.put("im_contact_selector_auto_close_settings", new ConfigItem(ConfigType.INT, 1, false, false, false));

        configItems.put("im_contact_selector_enable_debug_info", new ConfigItem(ConfigType.INT, 0, false, false, false));

        configItems.put("im_contact_selector_experience_optimization", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_contact_selector_highlight_ellipsis_fix_settings", new ConfigItem(ConfigType.INT, 1, false, false, false));

        configItems.put("im_contact_selector_log_info_config", new ConfigItem(ConfigType.INT, 0, false, false, false));

        configItems.put("im_contact_selector_performance_optimization", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // 21600 is the largest INT default in this method and fits well inside int's range, so INT
        // is enough here. The LONG keys use L literals even when the value is small.
        configItems.put("im_contact_user_profile_interval_setting", new ConfigItem(ConfigType.INT, 21600, false, false, false));

        configItems.put("im_contacts_multi_select_limit", new ConfigItem(ConfigType.INT, null, false, false, false));

        // A default of 100 with false as the third argument is the same pair used by
        // im_messagelist_metric_sampling in the second method.
        configItems.put("im_conv_load_event_sample", new ConfigItem(ConfigType.INT, 100, false, false, false));

        configItems.put("im_cover_preload", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_create_chat_panel_redesign", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_create_chat_share_panel_sorting_update", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_creative_edit_single_activity", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_creative_enable_saf", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_custom_single_tap_card_kinds", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // Even a zero default for a LONG key carries the L suffix, so the stored object is a Long
        // and not an Integer holding 0.
        configItems.put("im_debug_delay_after_send_msg", new ConfigItem(ConfigType.LONG, 0L, false, false, false));

        configItems.put("im_debug_preshown_config", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_delay_init_pull", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The LONG tag does not restrict sign, so -1L is stored as given, and the L suffix keeps
        // the boxed type Long.
        configItems.put("im_delay_init_sdk_for_feed", new ConfigItem(ConfigType.LONG, -1L, true, false, false));

        configItems.put("im_detail_saf_leak_fix_exp", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_detail_saf_v2", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_detail_stale_provider_guard", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_disable_public_group_preshown_sticker", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_display_recent_activity", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_display_recent_activity_sticker_resource", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_dm_ar_sticker_handler", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_dm_default_sensor_sticker_handler", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_dm_effect_label_handler", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_dm_feed_sharer_info", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_dm_landmark_listener", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_dm_sticker_preview_resolution_downgrade", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_dm_video_compile_quality_exp", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_dm_video_encode_settings_alignment", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_dm_video_preview_settings_alignment", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_double_tap_avatar_hit_area_enabled", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        configItems.put("im_double_tap_inline_delay_ms", new ConfigItem(ConfigType.INT, 800, false, false, false));

        configItems.put("im_downgrade_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_dynamic_card_reuse_with_short_link", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_e2e_adaptation", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_easter_egg_for_share", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_edit_share_loader_memory_optimization", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_effect_camera_entrance_on_action_bar", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_effect_camera_entrance_on_action_bar_categories", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_effect_typing_recommendation", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This STRING key defaults to an empty String rather than null, which sets it apart from
        // the OBJECT and STRING_ARRAY keys. The only other STRING key,
        // im_message_limit_animation_loop_set_id, follows the same pattern.
        configItems.put("im_effect_typing_recommendation_ab_json", new ConfigItem(ConfigType.STRING, "", false, false, false));

        configItems.put("im_effect_typing_recommendation_text_camera", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_enable_batch_operate_member", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_enable_conv_context_scene", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_enable_game_center_entrance", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_enable_group_history_visibility", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The default is 1 with false as the third argument, the same pair used by several
        // contact-selector keys above and by im_message_reply_enable in the second method.
        configItems.put("im_enable_group_invite_entry", new ConfigItem(ConfigType.INT, 1, false, false, false));

        configItems.put("im_enable_message_request_ci_push", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_enable_psp", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_enable_qr_code_create_group", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_enable_quick_dm_box_draft", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        configItems.put("im_enable_reference_video_repack", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_enable_related_friends_in_create_group_chat_panel", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This is the only FLOAT entry. The f suffix makes 0.0f a float that boxes to Float.
        // Without the suffix, 0.0 is a double that would box to Double, which would not match the
        // FLOAT tag.
        configItems.put("im_enter_chat_attribution_sample_rate", new ConfigItem(ConfigType.FLOAT, 0.0f, false, false, false));

        configItems.put("im_expand_quick_reply_box_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_expand_read_receipt_to_group_chat", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_expand_typing_indicator_to_group_chat", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_external_share_create_group_config", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_fan_group_expand_to_non_paid", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // 300000L is the largest default in the class. Like the other LONG defaults it carries the
        // L suffix, so it boxes to Long.
        configItems.put("im_feed_video_status_valid_duration", new ConfigItem(ConfigType.LONG, 300000L, false, false, false));

        configItems.put("im_from_group_id_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_game_center_feature_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_game_challenge_feature_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_game_challenge_group_chat", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_game_challenge_single_chat", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_group_chat_avatar_standalone_upload", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_group_chat_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_group_chat_creation_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // 10080 is written as a plain int literal, so it boxes to Integer and matches the INT tag,
        // with false as the third argument.
        configItems.put("im_group_chat_guide_time", new ConfigItem(ConfigType.INT, 10080, false, false, false));

        // Unlike most INT keys with a true third argument, which default to 0, this one defaults
        // to 1.
        configItems.put("im_group_chat_light_interaction_inner_push", new ConfigItem(ConfigType.INT, 1, true, false, false));

        configItems.put("im_group_chat_panel_corner_radius_fix", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_group_chat_sticker_entrance", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_group_guidance_frequency_control", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_group_invitation_text_link_popup", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_group_list_use_local_cache", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        // The default 16 boxes to Integer and is paired with false as the third argument.
        configItems.put("im_group_max_members", new ConfigItem(ConfigType.INT, 16, false, false, false));

        configItems.put("im_group_shot_feature", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_group_shot_feature_inbox_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_group_shot_group_chat_entrance", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This is the last key this method registers. The alphabetical split means the next key in
        // order, im_guide_send_on_album_update, belongs to registerMediaAndMessageConfigs, so the
        // two methods never overwrite each other's entries.
        configItems.put("im_group_shot_single_chat_entrance", new ConfigItem(ConfigType.INT, 0, true, false, false));
    }

    /**
     * Adds the keys from im_guide_send_on_album_update through im_powerlist_sampling to the same
     * shared map, one put per key. None of these keys appears in registerChatConfigs, so the final
     * map is the same whichever method runs first. This method neither clears the map nor calls
     * the other method, so a caller that needs both groups must invoke both. A repeated call
     * replaces these entries with new ConfigItems built from the same arguments.
     */
    public static void registerMediaAndMessageConfigs() {
        configItems.put("im_guide_send_on_album_update", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_guide_send_on_album_update_extras", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_guide_share_video_when_create_group", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_guide_users_to_reply_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_hierarchy_data_log_config", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_hyperlink_ttclid_attachment_domain_blacklist", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_icebreaking_guidance_optimization", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_image_cache_size_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_image_disk_cache_opt_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This is one of the two STRING_ARRAY keys, the other being
        // im_migrate_frequency_control_blocked_scene. Both default to null rather than an empty
        // array, so a reader cannot iterate the default without a null check.
        configItems.put("im_image_domains", new ConfigItem(ConfigType.STRING_ARRAY, null, false, false, false));

        // The default 20 boxes to Integer and is paired with false as the third argument, like the
        // other non-zero INT defaults that have no experiment-style flag set here.
        configItems.put("im_image_lru_cache_setting", new ConfigItem(ConfigType.INT, 20, false, false, false));

        // This INT key defaults to 0 with false as the third argument, unlike most 0-default INT
        // keys, which pass true.
        configItems.put("im_image_switch", new ConfigItem(ConfigType.INT, 0, false, false, false));

        configItems.put("im_img_perf_evt_samp_rate_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_inbox_chatlist_preload_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_inbox_optimization_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_inbox_preview_photoswap_effect_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_inbox_unread_chats_raising", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_inbox_unread_count_difference_check", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_intercept_read_message_push", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_internal_share_screenshot", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_invite_game_challenge_migration", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This key defaults to 100 with true as the third argument, whereas the two sampling keys
        // that also default to 100 pass false, so the same value can appear with either flag.
        configItems.put("im_jpeg_quality_exp", new ConfigItem(ConfigType.INT, 100, true, false, false));

        configItems.put("im_keyword_filtering", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_light_interaction_double_tap", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The default 3 is paired with true as the third argument, which makes it one of the few
        // true-flagged INT keys whose default is neither 0 nor 1.
        configItems.put("im_light_interaction_sayhi_expiration", new ConfigItem(ConfigType.INT, 3, true, false, false));

        configItems.put("im_light_interaction_view_list_disappear", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The default 1 is paired with true as the third argument, as are im_media_msg_url_checker
        // and im_group_chat_light_interaction_inner_push.
        configItems.put("im_like_message_optimisation_v2_reopen", new ConfigItem(ConfigType.INT, 1, true, false, false));

        configItems.put("im_lite_dm_camera_card", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_lite_native_chatroom", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_live_reaction_force_refresh_msg_when_playback_failed", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        configItems.put("im_live_reaction_mvp", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_live_reaction_prevent_auto_play_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_local_group_avatar_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_long_press_share_button_to_quick_share", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_media_guide_to_share_from_shooting", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The BOOLEAN default true is paired with false as the third argument. The neighbouring
        // im_media_rotate_setting and im_media_send_skip_ve_plugin_check use the same pair.
        configItems.put("im_media_heif_setting", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_media_msg_url_checker", new ConfigItem(ConfigType.INT, 1, true, false, false));

        configItems.put("im_media_rotate_setting", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_media_send_skip_ve_plugin_check", new ConfigItem(ConfigType.BOOLEAN, true, false, false, false));

        configItems.put("im_media_send_standalone_upload", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_media_share_multi_image_from_edit", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_media_thumbnail_controller_refactor", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_media_thumbnail_large_bitmap_fix", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_media_upload_auth_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_media_upload_file_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_media_upload_publisher_opt", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_message_bubble_agsl_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_message_bubble_layout_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // The empty-String default matches im_effect_typing_recommendation_ab_json, so both STRING
        // keys start from a non-null String.
        configItems.put("im_message_limit_animation_loop_set_id", new ConfigItem(ConfigType.STRING, "", false, false, false));

        configItems.put("im_message_model_observer_leak_fix", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_message_reply_enable", new ConfigItem(ConfigType.INT, 1, false, false, false));

        configItems.put("im_message_request_batch_kv_operation", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // The BOOLEAN default true is paired with true as the third argument, the same pair as the
        // im_dm handler keys and the im_new_camera keys that default to true.
        configItems.put("im_message_request_block_filter_enabled", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_message_request_new_chat_label_strategy", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_message_request_on_device_prioritization", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_message_request_priority_client_ai_enable", new ConfigItem(ConfigType.BOOLEAN, false, false, false, false));

        configItems.put("im_message_request_priority_display_strategy", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_message_request_priority_optimize_strategy", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_message_request_spam_filter", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_message_status_label", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_messagelist_fmp_cls_kill_switch", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_messagelist_item_animator_v2", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_messagelist_lazy_cell", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // A default of 100 with false as the third argument matches im_conv_load_event_sample in
        // the first method.
        configItems.put("im_messagelist_metric_sampling", new ConfigItem(ConfigType.INT, 100, false, false, false));

        configItems.put("im_messagelist_preload", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_messagelist_rendered_next_looper", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This is the second STRING_ARRAY key, and like im_image_domains it stores null as its
        // default.
        configItems.put("im_migrate_frequency_control_blocked_scene", new ConfigItem(ConfigType.STRING_ARRAY, null, false, false, false));

        // The default 1 boxes to Integer and is paired with false as the third argument.
        configItems.put("im_msg_list_load_more_num", new ConfigItem(ConfigType.INT, 1, false, false, false));

        configItems.put("im_muf_post_share_panel_show_author", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_multimedia_detail_page", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_negativity_filter", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_new_camera_add_voice_handler", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_new_camera_avoid_render_call_twice", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_new_camera_enable_others_avoid_copy", new ConfigItem(ConfigType.BOOLEAN, true, true, false, false));

        configItems.put("im_new_camera_enable_others_renamed", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_new_camera_route_effects_to_dm_edit", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_notice_dynamic_card_opt_lite", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_notification_service_async_login", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_operation_btn_color_opt", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_optimise_detail_feed_scroll", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_optimize_imconvert", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_optimize_preview_page_ui", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_optimize_preview_page_ui_without_animation", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_options_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_out_push_net_control_config", new ConfigItem(ConfigType.OBJECT, null, true, false, false));

        configItems.put("im_out_push_reuse_chatroom", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_page_fps_settings", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_pagination_count_for_local_test", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_panel_spring_drag", new ConfigItem(ConfigType.BOOLEAN, false, true, false, false));

        configItems.put("im_performance_tagging_provider_force_use_timeout", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_photo_comment_sticker_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_photo_comment_sticker_exp", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_photo_sticker_creation_dimensions", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_photo_sticker_inline_exp", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_photo_sticker_intro_setting", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        // The default 10 is a plain int literal that boxes to Integer, paired with false as the
        // third argument.
        configItems.put("im_photo_sticker_ratio_limit", new ConfigItem(ConfigType.INT, 10, false, false, false));

        configItems.put("im_photo_swap", new ConfigItem(ConfigType.INT, 0, true, false, false));

        configItems.put("im_photo_swap_config", new ConfigItem(ConfigType.OBJECT, null, false, false, false));

        configItems.put("im_popular_sticker_tab_experiment", new ConfigItem(ConfigType.INT, 0, true, false, false));

        // This is the last key, alphabetically, that the class registers. A key added later must
        // go in whichever method keeps the two key sets disjoint, or one method's put would
        // overwrite the other's entry depending on call order.
        configItems.put("im_powerlist_sampling", new ConfigItem(ConfigType.OBJECT, null, false, false, false));
    }

}
