package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a static lookup table from string config keys to ConfigItem descriptors. The table is
 * filled only by registerConfigItems, so it stays empty until that method has run.
 */
public final class AbConfigRegistry {
    /**
     * Shared, mutable static state that lookups read by key. HashMap.get returns null for a key
     * that has not been registered, including every key before registerConfigItems runs. Iteration
     * order is not insertion order, so the alphabetical order of the puts below does not carry
     * over to any code that walks this map.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();

    /**
     * Puts one ConfigItem per key, building a new instance for each. Calling it again creates
     * fresh instances and replaces the old values under the same keys, because HashMap.put
     * overwrites on a duplicate key, so the map size stays the same. Each key appears once in this
     * method, so no entry here is silently replaced by a later one. The fifth constructor argument
     * is false in every entry, and the fourth is true only for the local transition duration and
     * two of the tab icon keys.
     */
    public static void registerConfigItems() {
        // Each descriptor is constructed with a type tag followed by a default whose Java type
        // matches that tag. BOOLEAN uses a boolean literal, INT uses an int, LONG uses a long,
        // STRING uses a string, and OBJECT uses null. Keep that pairing when adding a key, so that
        // the default agrees with the declared type.
        configItems.put("tt_story_immersive_exit_drag_intercept", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // This is an INT key with a non-zero default of 1, unlike most INT keys here, which
        // default to 0. Other non-zero INT defaults include 10, 5, 30 and -1.
        configItems.put("tt_story_immersive_follow_btn_compete_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("tt_story_immersive_sync_do_get_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // OBJECT entries register null as the default. Code reading an OBJECT key therefore has to
        // handle a null value when nothing else supplies one.
        configItems.put("tt_story_inbox_avatar_morph", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_story_inbox_drag_dismiss_morph", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_inbox_legacy_note_bubble_show_et_fix_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // This is the only LONG entry. The L suffix makes 200 a long literal, matching the LONG
        // tag in the same way that the INT entries pair with int literals.
        configItems.put("tt_story_local_transition_duration", new ConfigItem(SaveConfigType.ConfigType.LONG, 200L, true, true, false));
        configItems.put("tt_story_move_fragment_init_order", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_music_detail_avatar_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The first page size and the load more size both default to 10, and their third argument
        // is false. The neighbouring entry key is also INT but has a third argument of true.
        configItems.put("tt_story_music_detail_avatar_entrance_first_page_size", new ConfigItem(SaveConfigType.ConfigType.INT, 10, false, false, false));
        configItems.put("tt_story_music_detail_avatar_entrance_load_more_size", new ConfigItem(SaveConfigType.ConfigType.INT, 10, false, false, false));
        configItems.put("tt_story_music_detail_avatar_gesture_show_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 1, false, false, false));
        configItems.put("tt_story_note_local_state_guard_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_on_coin", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("tt_story_optimize_detail_saf_recycle", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the only BOOLEAN entry whose default is true. Every other BOOLEAN key here
        // defaults to false.
        configItems.put("tt_story_out_push_cold_start_land_inbox", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("tt_story_photo_consume_async_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        // This is an OBJECT key whose third argument is false, unlike the OBJECT keys at the inbox
        // avatar and skylight rerank entries. That flag varies within a single type, so it cannot
        // be inferred from the type tag.
        configItems.put("tt_story_photo_multi_rate_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_story_physical_back_use_quit_detail", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_preload_skylight_avatar_bind_second_story", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_skylight_route_skip", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_archive_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_first_story", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_friends_skylight", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_fyp_skylight", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_guide_card_photo", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_highlight_video", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_immersive_user_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_inbox_skylight", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_inner_feed_combo", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_inner_feed_photo", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_preload_v2_skylight_avatar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_publish_landing_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_publish_native_anim_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This BOOLEAN entry has a third argument of true. Most BOOLEAN keys in the story block
        // have false there, so copy the flags from the key you mean to mirror rather than from the
        // type.
        configItems.put("tt_story_publishing_viewed_only_when_resumed", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_story_remix_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_story_remove_edit_page_comment_setting", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_story_remove_useless_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This INT entry defaults to 5. For example, a reader that falls back to the default for
        // this key receives 5, not 0.
        configItems.put("tt_story_reveal_expiring_show_threshold_hours", new ConfigItem(SaveConfigType.ConfigType.INT, 5, true, false, false));
        configItems.put("tt_story_saf_animation_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_saf_post_entry_gate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_saf_transition_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_show_dm_emoji_on_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_skylight_rerank_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("tt_story_status_repo_memory_leak_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_streak_configs", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_story_streak_special_language_font", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_tabicon_click_avatar_action", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_tabicon_content", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is one of the three entries whose fourth argument is true. The others are the local
        // transition duration and the self avatar camera key below.
        configItems.put("tt_story_tabicon_corner_position", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tt_story_tabicon_multi_avatar_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_story_tabicon_self_avatar_replace_camera", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, true, false));
        configItems.put("tt_story_thought_background_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_thought_bubble_hint_centering_fix_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_thought_bubble_space_wrap_fix_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_top_corner_unify_interaction", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        configItems.put("tt_story_use_loop_mode", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_story_video_play_performance_optimizing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This INT entry defaults to 30. Its third argument is true, as it is for most INT keys in
        // this group.
        configItems.put("tt_story_whee_tag_show_days", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("tt_support_story_friendversary", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_support_story_friendversary_debug", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This is the only negative default in the table, at -1. A reader that treats 0 as the
        // unset value would see -1 here instead.
        configItems.put("tt_template_fill_mode_pugc", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("tt_template_fill_mode_v2t", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_template_select_material_optimization", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_theme_enforcement_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

        // This starts a second alphabetically sorted group of keys that share the tt_to_dsp
        // prefix. The story and template group above is separated from it only by the blank line,
        // since both groups go into the same map.
        configItems.put("tt_to_dsp_add_to_playlist", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_affiliate_campaign_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("tt_to_dsp_affiliate_campaign_option", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This BOOLEAN entry has a third argument of false. The two install detection BOOLEAN keys
        // further down have true there.
        configItems.put("tt_to_dsp_authorize_specific_dsp_deeplink", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false));
        configItems.put("tt_to_dsp_content_optimization_for_multi_dsp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_content_optimization_for_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_content_optimization_for_single_dsp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_disable_first_auth_guide_in_sdp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_enable_business_account", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_enable_token_across_platform", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_explore_after_add", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the only OBJECT key in the tt_to_dsp group with a third argument of true. The
        // affiliate campaign config OBJECT key above it has false.
        configItems.put("tt_to_dsp_explore_allowlist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This is the only STRING entry, and its default is the empty string rather than null. A
        // reader of this key therefore gets a non-null String from the default alone.
        configItems.put("tt_to_dsp_feed_page_type_allow_list", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("tt_to_dsp_fyp_always_show_switch_in_sdp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_fyp_always_show_switch_in_settings", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_fyp_show_in_story", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_in_dm", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_in_profile_feed", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_install_detection_async_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_to_dsp_install_detection_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("tt_to_dsp_multi_dsp_button_color_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_multi_dsp_display_strategy_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_multi_dsp_display_strategy_opt_fyp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_multi_dsp_preload_api_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This INT entry defaults to 1, while the similar preferred dsp cancelled auth times key
        // below defaults to 0. The two defaults differ even though the names are parallel.
        configItems.put("tt_to_dsp_multi_dsp_strategy_cancelled_auth_times", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // This is an INT count whose default is 0. It is registered with the same flags as the
        // surrounding INT keys.
        configItems.put("tt_to_dsp_network_retry_count", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_preferred_dsp_opt_cancelled_auth_times", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_preferred_dsp_opt_starting_times", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_sdp_migrate_algo", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // The show keys from here to the end of the method share one pattern: INT type, default 0,
        // and flags true, false, false. A new key in this family can copy that shape.
        configItems.put("tt_to_dsp_show_amazon_music", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_show_anghami", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_show_apple_music", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_show_deezer_music", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("tt_to_dsp_show_melon_music", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the last put. Any key added after it lands in the same map, and the alphabetical
        // grouping is kept only by convention, since HashMap ignores insertion order.
        configItems.put("tt_to_dsp_show_sound_cloud", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));

    }
}
