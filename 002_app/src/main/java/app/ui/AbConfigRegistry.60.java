/*
 * Fills the shared static configItems map with one ConfigItem per key, each pairing a type tag
 * from SaveConfigType's ConfigType with a value of the matching Java kind and three boolean flags.
 * registerConfigs3 only writes to the map and returns nothing, so any code that reads configItems
 * sees these entries only after this method has run. Because the map is a HashMap keyed by name,
 * calling the method again, or another method putting the same name, replaces the earlier
 * ConfigItem rather than adding a second one. The puts follow alphabetical key order, which has no
 * effect on lookups or on the map's iteration order.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.FLOAT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING;
import static com.bytedance.ies.abmock.SaveConfigType$ConfigType.STRING_ARRAY;

// Holds the shared map of A/B config items; each registration method fills part of that map
// with named config entries.
public final class AbConfigRegistry {

    // The key is the config item's name
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the config items from "tt_mine_user_story_publish_finish_update" to
    // "tt_search_recreate_pv_search_source".
    public static void registerConfigs3() {
        // Each put builds a new ConfigItem. The first argument is the type tag and the second a
        // value whose Java kind matches it; here that is the boolean literal false for a BOOLEAN
        // item. The last three arguments are flags, and the fifth argument is false in every entry
        // of this method.
        configItems.put("tt_mine_user_story_publish_finish_update",
                new ConfigItem(BOOLEAN, false, true, false, false));
        // Every OBJECT entry in this method passes null as its value, since no object literal is
        // written for it here.
        configItems.put("tt_multimedia_vod_zero_rating_feature_config",
                new ConfigItem(OBJECT, null, true, false, false));
        // This is one of only two entries in this method whose fourth argument is true. When
        // copying a neighbouring entry as a template, check this slot, because nearly every other
        // entry passes false there.
        configItems.put("tt_multimedia_vod_zero_rating_feature_enable",
                new ConfigItem(BOOLEAN, false, true, true, false));
        configItems.put("tt_no_story_on_inbox_skylight",
                new ConfigItem(INT, 0, true, false, false));
        // Each key in this method appears once. A repeated key would keep only the later put, with
        // no error, because HashMap.put overwrites the existing value.
        configItems.put("tt_now_caption_experiment",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_now_never_guide_exp",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_offline_video_comment",
                new ConfigItem(INT, 0, true, false, false));
        // The third argument is false here, unlike most INT entries, which pass true. The other
        // entries with false in that slot are tt_praise_dialog_show_type,
        // tt_quick_comment_cache_limit, tt_repost_convert_to_action, tt_repost_fold_device_sheet,
        // tt_remove_non_story_status, tt_regions, both STRING_ARRAY entries and six of the OBJECT
        // entries.
        configItems.put("tt_on_this_day_quit_position",
                new ConfigItem(INT, 1, false, false, false));
        configItems.put("tt_opti_creator_push",
                new ConfigItem(BOOLEAN, false, true, false, false));
        // INT values are plain int literals with no suffix, unlike the L and F suffixes on the
        // LONG and FLOAT entries further down. This keeps each literal's Java type in line with
        // its tag.
        configItems.put("tt_photo_template_count",
                new ConfigItem(INT, 50, true, false, false));
        configItems.put("tt_photo_template_enable_ai_template",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_template_enable_debug_tool",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_template_enable_show_entrance",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_template_fix_apply_race",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_template_fix_z_index",
                new ConfigItem(BOOLEAN, true, true, false, false));
        // STRING items get an empty string as their value, not null. STRING_ARRAY items, by
        // contrast, get null.
        configItems.put("tt_photo_text_ai_assistant_agent_support_model",
                new ConfigItem(STRING, "", true, false, false));
        configItems.put("tt_photo_text_ai_assistant_disable_recording_animation",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_high_potential_creator_screening_list",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_main_thread_compose_host",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_presubmit_daily_limit",
                new ConfigItem(INT, 10, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_presubmit_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_presubmit_max_imagecount",
                new ConfigItem(INT, 2, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_preupload_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_question_finished_early_unlock",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_recommend_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_record_audio_first",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_support_streaming",
                new ConfigItem(BOOLEAN, false, true, false, false));
        // The key is spelled exactly as shown. A lookup by any other spelling misses this entry,
        // because HashMap matches String keys with equals.
        configItems.put("tt_photo_text_ai_assistant_supprot_asr_enable",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_test_mode",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_assistant_upload_max_pixel_size",
                new ConfigItem(INT, 512, true, false, false));
        configItems.put("tt_photo_text_ai_cover_change_style_min_image_fix",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_cover_draft_cover_fix",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_cover_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_cover_image_upload_maxcount",
                new ConfigItem(INT, 6, true, false, false));
        configItems.put("tt_photo_text_ai_cover_image_upload_resolution",
                new ConfigItem(INT, 1080, true, false, false));
        configItems.put("tt_photo_text_ai_cover_pending_progress_fix",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_cover_preload_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_cover_preload_expire_days",
                new ConfigItem(INT, 30, true, false, false));
        configItems.put("tt_photo_text_ai_cover_preload_progress_stage_ratio_config",
                new ConfigItem(OBJECT, null, true, false, false));
        // 0.5F is a float literal, matching the FLOAT tag; 0.5 alone would be a double literal.
        // This is the only FLOAT entry in this method.
        configItems.put("tt_photo_text_ai_cover_preload_reuse_similarity",
                new ConfigItem(FLOAT, 0.5F, true, false, false));
        configItems.put("tt_photo_text_ai_cover_prepare_poll_interval_ms",
                new ConfigItem(INT, 1000, true, false, false));
        configItems.put("tt_photo_text_ai_cover_prepare_show_template_cover",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_cover_progress_smooth",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_cover_progress_stage_ratio_config",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_photo_text_ai_cover_quota_enforce",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_photo_text_ai_cover_quota_per_day",
                new ConfigItem(INT, 5, true, false, false));
        configItems.put("tt_photo_text_ai_cover_show_badge",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_photo_text_ai_cover_story_collage_control_fix",
                new ConfigItem(BOOLEAN, true, true, false, false));
        // 4320L is a long literal, so the value is a long that matches the LONG tag instead of an
        // int. This is the only LONG entry in this method.
        configItems.put("tt_plus_ad_bottom_banner_frequency_time",
                new ConfigItem(LONG, 4320L, true, false, false));
        configItems.put("tt_post_story_experiment",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_post_streaks_to_story_type",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_praise_dialog_show_type",
                new ConfigItem(INT, 2, false, false, false));
        configItems.put("tt_preload_network_check_downgrade",
                new ConfigItem(INT, 0, true, false, false));
        // This OBJECT entry passes false as its third argument, as do the
        // tt_profile_viewer_animation_invalid_period, tt_profile_viewer_nudge_config,
        // tt_profile_viewer_popup_conflict_period, tt_quick_comment_emoji_extension and
        // tt_remind_user_active_status_config entries. The other OBJECT entries pass true.
        configItems.put("tt_pro_inbox_upgrade_guide_resource",
                new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("tt_profile_avoid_avatar_redundant_update",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_profile_remove_add_yours_entrance",
                new ConfigItem(INT, 1, true, false, false));
        configItems.put("tt_profile_viewer_animation_invalid_period",
                new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("tt_profile_viewer_interaction",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_profile_viewer_nudge_config",
                new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("tt_profile_viewer_popup_conflict_period",
                new ConfigItem(OBJECT, null, false, false, false));
        configItems.put("tt_profile_viewers_nudge_and_activity_exp",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_profile_viewers_post_entrance",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_profile_views_revamp_enable",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_quick_comment_cache_limit",
                new ConfigItem(INT, 30, false, false, false));
        configItems.put("tt_quick_comment_consumption",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_quick_comment_emoji_extension",
                new ConfigItem(OBJECT, null, false, false, false));
        // STRING_ARRAY entries get null as their value, not an empty array. Both such entries in
        // this method, this one and tt_referrer_app_signature_list_settings, also pass false as
        // the third argument.
        configItems.put("tt_quick_comment_emojis",
                new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("tt_quick_comment_gate_tracking",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_quick_comment_opt",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_quick_comment_post_interact_exp",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_quick_comment_reverse",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_quick_comment_to_friends_and_0_comments",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_quick_comment_translate_in_on_end_config",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_quick_comment_translate_in_on_end_fallback",
                new ConfigItem(BOOLEAN, true, true, false, false));
        configItems.put("tt_recommend_hashtags",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_referral_client_ab",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_referrer_app_signature_list_settings",
                new ConfigItem(STRING_ARRAY, null, false, false, false));
        configItems.put("tt_refresh_after_cache_story_click",
                new ConfigItem(BOOLEAN, false, true, false, false));
        // This is the one STRING entry with false as its third argument. The only other STRING
        // entry, tt_photo_text_ai_assistant_agent_support_model, passes true.
        configItems.put("tt_regions",
                new ConfigItem(STRING, "", false, false, false));
        configItems.put("tt_remind_user_active_status_config",
                new ConfigItem(OBJECT, null, false, false, false));
        // This is the one BOOLEAN entry in this method with false as its third argument; every
        // other BOOLEAN entry passes true there.
        configItems.put("tt_remove_non_story_status",
                new ConfigItem(BOOLEAN, false, false, false, false));
        // -1 is the only negative value passed in this method; all other INT values are zero or
        // positive.
        configItems.put("tt_renderd128_memory_opt",
                new ConfigItem(INT, -1, true, false, false));
        configItems.put("tt_reply_comment_load_num_opt",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_reply_comment_panel_ui_opt",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_repost_add_text",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_repost_bubble_opt",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_repost_comment_tag_opt",
                new ConfigItem(BOOLEAN, false, true, false, false));
        configItems.put("tt_repost_convert_to_action",
                new ConfigItem(INT, 1, false, false, false));
        configItems.put("tt_repost_fold_device_sheet",
                new ConfigItem(INT, 1, false, false, false));
        configItems.put("tt_repost_guide_to_note_bubble",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_repost_new_emoji",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_repost_text_allow_following",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_repost_trigger_optimize",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_resources_compat_opt",
                new ConfigItem(INT, 0, true, false, false));
        // The fourth argument is true here, as it is for
        // tt_multimedia_vod_zero_rating_feature_enable; every other entry in this method passes
        // false in that slot.
        configItems.put("tt_reuse_memory_cache_opt",
                new ConfigItem(INT, 0, true, true, false));
        configItems.put("tt_samsung_media_choose_enable_heics",
                new ConfigItem(INT, 0, true, false, false));
        configItems.put("tt_search_history_intent_limit_config",
                new ConfigItem(OBJECT, null, true, false, false));
        configItems.put("tt_search_recreate_pv_enter_method",
                new ConfigItem(INT, 0, true, false, false));
        // This is the last put of this method. Placing here a key that another registration method
        // also puts would make the stored ConfigItem depend on which of the two methods runs last.
        configItems.put("tt_search_recreate_pv_search_source",
                new ConfigItem(INT, 0, true, false, false));
    }

}
