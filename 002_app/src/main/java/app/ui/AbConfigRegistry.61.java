/*
 * Fills the shared static map `configItems` with one `ConfigItem` per string key, each pairing a
 * `SaveConfigType$ConfigType` value type with a default value and three positional boolean flags.
 * `registerConfigItems3` only writes to the map and reads nothing back, so a lookup of any of
 * these keys through `configItems.get` returns null until this method has run. The map is a plain
 * `HashMap`, so calling the method again replaces each entry with a fresh `ConfigItem` under the
 * same key instead of adding a second one. Iteration order does not follow the alphabetical order
 * of the source lines. Every key registered here begins with "tt_s".
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * AB config (feature flag) registry — static HashMap population.
 */
public final class AbConfigRegistry {

    // All AB config items stored in a static HashMap
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Populate ConfigItem objects for the tt_search..tt_story keys.
     *
     * Format: "key_name" -> ConfigItem(type, default_value, flag1, flag2, flag3)
     */
    public static void registerConfigItems3() {
        // Each `put` stores a new `ConfigItem` under its key, and `HashMap.put` replaces any
        // mapping already held for that key, so the last registration of a key wins. INT entries
        // pass a plain int literal as the default, here 0.
        configItems.put("tt_search_recreate_restore_mob", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_search_restore_params", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_set_max_spins", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // BOOLEAN keys always take one of the shared constants `Boolean.TRUE` or `Boolean.FALSE`
        // as their default, never a freshly built `Boolean`.
        configItems.put("tt_share_alias_search", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_share_link_show_tooltip", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // OBJECT entries in this method all carry a null default, so code that falls back to the
        // registered default for these keys has to cope with null.
        configItems.put("tt_share_search_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_share_search_opt_et", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tt_share_search_typing_feature", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tt_share_simple_fuzzy_search_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The INT default here is 3, not the 0 that most INT keys in this method use, so callers
        // that read the default get 3 when no other value is present.
        configItems.put("tt_share_to_story_auto_text_sticker_max_consecutive_closes", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        // The `tt_shared_feed` group of keys that starts here mixes OBJECT, BOOLEAN and INT types.
        // Their flags stay true, false, false up to the `reddot_preload_max_count` entry.
        configItems.put("tt_shared_feed", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_client_ai_refresh_throttle", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_client_ai_score", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_config_count", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_exit_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_exit_strategy_client_ai", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_gecko_channel_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_shared_feed_invitation_freq_client_ai", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_shared_feed_reddot_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The first flag is false here, while the neighbouring `tt_shared_feed` keys pass true.
        // The three booleans are positional, so an edit must keep their order, or the entry
        // changes meaning without any compile error.
        configItems.put("tt_shared_feed_reddot_preload_max_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        configItems.put("tt_shared_feed_reverse_both_like_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_shared_feed_reverse_message_bubble", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_shared_feed_reverse_summary_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_shared_feed_share_video_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_si_candidate_sort_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_si_share_input_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_skylight_and_story_opt_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This INT key defaults to 1 rather than 0. A reader that treats a missing value as the
        // default therefore sees 1.
        configItems.put("tt_skylight_db_journal_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("tt_skylight_full_scene_disk_cache", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_skylight_inbox_support_local_otd", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tt_skylight_mix_rank", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_skylight_share_fixed_entrance_in_multi_avatar", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Another INT key with the first flag false and a default of 0, matching the pattern of
        // the `skylight_story_detail` entry that follows it.
        configItems.put("tt_skylight_show_when_empty_feed", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tt_skylight_story_detail_load_more_trigger_count", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        // An OBJECT key that combines a null default with a false first flag, unlike the other
        // `tt_social_blink_diversion` entries, which are BOOLEAN with the first flag true.
        configItems.put("tt_social_blink_diversion_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_social_blink_diversion_message_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_social_blink_diversion_message_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_social_blink_diversion_story_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_social_quick_comment_frequency_strategy_adjustment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_social_subtitle_for_unread_post", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story2_add_friends_tab_distribution", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story2_change_camera_tab_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_story2_color_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story2_double_tap_hotspot", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_story2_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configItems.put("tt_story2_feed_consumption_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the first entry in this method whose second flag is true. The third flag stays
        // false on every line of the method.
        configItems.put("tt_story2_friend_enable_anchor_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false));
        configItems.put("tt_story2_fyp_skylight_init_between_first_frame_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
        configItems.put("tt_story2_fyp_skylight_refresh_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        // The largest default among the `tt_story2` INT keys. It is stored as given, and nothing
        // here clamps or scales it.
        configItems.put("tt_story2_guide_card_component_init_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 5000, false, false, false));
        // STRING_ARRAY entries, like OBJECT ones, are registered with a null default rather than
        // an empty array.
        configItems.put("tt_story2_immersive_dm_exposed_emoji", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("tt_story2_post_tab_only_allow_normal_post", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story2_share_story_hotspot", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_story2_single_tap_hotspot", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_story2_story_tab_text_mode_only_allow_upload_to_story", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_story2_studio_add_bottom_story_tab", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("tt_story2_studio_auto_music", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story2_tap_safe_area", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // An OBJECT key with the first flag false and a null default. It begins the `tt_story`
        // (not `tt_story2`) block, which runs to the end of the method.
        configItems.put("tt_story_android_gesture_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_story_avatar_preload_nav_block", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_avatar_ring_fetch_user_related_info", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_avatar_ring_verify_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_story_barrage_refresh_without_reset", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("tt_story_bottom_bar_small_screen_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_bottom_fix_donation_loop_play_issue", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_crop_layout_in_saf_story_detail", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_detail_flatten_fragment_hierarchy", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false)); // defaultValue=1
        configItems.put("tt_story_detail_flatten_fragment_switch_in_push", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_detail_page_loading", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Here and on the next three lines, INT keys with the first flag false carry small nonzero
        // defaults (1, 2 and 3) instead of 0.
        configItems.put("tt_story_distribution_in_detail_page_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        configItems.put("tt_story_dm_exposed_emoji", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("tt_story_dm_highlight_preload_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 2, false, false, false));
        configItems.put("tt_story_dm_story_preload_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
        configItems.put("tt_story_exit_add_damping", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This INT key has default 5 and the second flag true, the same flag pattern as the
        // `tt_story2_friend_enable_anchor_exp` entry.
        configItems.put("tt_story_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, true, false));
        configItems.put("tt_story_experiment_feed_load_more_preload_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("tt_story_fix_duplicate_finish_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the only STRING entry in the method, and the only one whose default is a string
        // literal. Its first flag is false.
        configItems.put("tt_story_friend_anniversary_avatar_union_bg", new ConfigItem(SaveConfigType$ConfigType.STRING, "https://static.example/obj/assets/friendversary_banner@3x.png", false, false, false));
        configItems.put("tt_story_friends_tab_loop_latest_aweme", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_friendversary_celebrating_content_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // This and the next two `tt_story_fyp` keys all set the second flag true. Two of them
        // default to 1 and the third to 0.
        configItems.put("tt_story_fyp_pull_action", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false)); // defaultValue=1
        configItems.put("tt_story_fyp_pull_open_skylight", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, true, false)); // defaultValue=1
        configItems.put("tt_story_fyp_skylight", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configItems.put("tt_story_fyp_skylight_create_merge_live", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The largest INT default in the method. It is well within `int` range, so autoboxing it
        // needs no widening.
        configItems.put("tt_story_fyp_skylight_create_to_golive_label_time_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 604800, true, false, false));
        // This is the only OBJECT entry here with the second flag true. Its default is still null,
        // like every other OBJECT key.
        configItems.put("tt_story_fyp_skylight_gesture_parameters", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
        configItems.put("tt_story_fyp_skylight_refresh_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        // The last entry in the method with the second flag true. The seven such entries all have
        // the first flag true as well.
        configItems.put("tt_story_fyp_skylight_unread_auto_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // A BOOLEAN key whose first flag is false. That is the pattern the remaining entries
        // through the end of the method follow, apart from a few `tt_story` keys in between.
        configItems.put("tt_story_gallery_finish_sync_selected", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("tt_story_gesture_direction_lock", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The `guide_card` INT keys from here to the preload counts all pass false for the first
        // flag, each with its own nonzero default (15, 7, 50, 50, 5, 1).
        configItems.put("tt_story_guide_card_cache_size_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 15, false, false, false));
        configItems.put("tt_story_guide_card_dislike_filter_days", new ConfigItem(SaveConfigType$ConfigType.INT, 7, false, false, false));
        configItems.put("tt_story_guide_card_dislike_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        configItems.put("tt_story_guide_card_limit_per_day", new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false));
        configItems.put("tt_story_guide_card_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
        configItems.put("tt_story_guide_card_previous_preload_count", new ConfigItem(SaveConfigType$ConfigType.INT, 1, false, false, false));
        // An OBJECT key with a null default and the first flag false, placed alongside the
        // `guide_card` INT settings.
        configItems.put("tt_story_guide_upload_card_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
        // A BOOLEAN key that defaults to `Boolean.TRUE` with the first flag false. Its neighbour
        // on the next line uses the same flags with an INT default of 10.
        configItems.put("tt_story_highlight_edit_cover_allow_null_src_bitmap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("tt_story_highlight_onboarding_banner_max_exposure", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
        // The final put. The method's 100 keys are all distinct, so one call adds at most 100
        // mappings to `configItems`. Entries already in the map under other keys are left
        // untouched.
        configItems.put("tt_story_immersive_disable_load_more", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    }
}
