/*
 * Fills one shared map with 100 ConfigItem descriptors, each filed under a fixed name that starts
 * with studio_editor_pro_. The map is empty when the class loads and holds these entries only
 * after initStudioEditorConfigs has run, so that call has to come before any lookup that expects
 * them. Each descriptor pairs a SaveConfigType$ConfigType tag with a second value that fits the
 * tag, then three boolean flags: a boolean for the 66 BOOLEAN items, 0 for the 12 INT items, null
 * for the 11 STRING_ARRAY and 10 OBJECT items, and a string literal for the single STRING item.
 * The method only inserts; it never reads, clears or removes anything, and every caller sees the
 * same static map.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of A/B config items keyed by name.
 */
public final class AbConfigRegistry {
    /**
     * The reference is final but the HashMap behind it is not, so any code can add, replace or
     * remove entries after startup. Every value stored here is a freshly built ConfigItem and
     * never null, so a get that returns null means the name was never registered, for example
     * because of a typo or because initStudioEditorConfigs has not run yet. HashMap keeps no
     * insertion order, so iterating this map will not follow the order of the put calls below,
     * even though the names are written roughly alphabetically.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Each put builds a new ConfigItem and stores it under its literal key; a key that is already
     * present is overwritten silently rather than rejected. Because all 100 keys here are
     * distinct, one call leaves exactly 100 entries, and a second call replaces each one with a
     * new instance while the size stays at 100. Entries that other code put under other names
     * survive, since nothing is cleared first. After one call, get on
     * studio_editor_pro_enable_freeze returns an item tagged BOOLEAN whose second argument is
     * false. In every entry the fourth and fifth arguments are false.
     */
    public static void initStudioEditorConfigs() {
        // Most BOOLEAN entries follow this shape, with false as the second argument and true as
        // the third; the entries further down that differ from it are noted where they appear.
        configItems.put("studio_editor_pro_adjust_canvas_guide", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This is the first of the 11 STRING_ARRAY entries. All of them take null as the second
        // argument and true as the third, so none starts with a list of its own here.
        configItems.put("studio_editor_pro_adjust_opacity_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_adjust_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_ai_create_fl2v_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_ai_create_i2i_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        // This is one of four OBJECT entries, together with
        // studio_editor_pro_ai_create_model_config_pugc,
        // studio_editor_pro_ai_create_static_resource and
        // studio_editor_pro_ai_extend_model_config, whose third argument is false. The other six
        // OBJECT entries pass true there. All ten OBJECT entries take null as the second argument.
        configItems.put("studio_editor_pro_ai_create_model_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                false,
                false,
                false
        ));
        // This entry matches studio_editor_pro_ai_create_model_config in tag and in all four later
        // arguments, and differs only in its key.
        configItems.put("studio_editor_pro_ai_create_model_config_pugc", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                false,
                false,
                false
        ));
        configItems.put("studio_editor_pro_ai_create_static_resource", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                false,
                false,
                false
        ));
        configItems.put("studio_editor_pro_ai_create_stylized_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        // This is the last OBJECT entry whose third argument is false. The OBJECT entries
        // registered after it pass true.
        configItems.put("studio_editor_pro_ai_extend_model_config", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                false,
                false,
                false
        ));
        // This is the only STRING entry and the only one whose second argument is a string literal
        // rather than a boolean, 0 or null. Any change to that literal has to stay a String, or
        // the value will no longer fit the STRING tag.
        configItems.put("studio_editor_pro_ai_transition_guide_video_url", new ConfigItem(
                SaveConfigType$ConfigType.STRING,
                "https://media.example/obj/Transition_placeholder1.mp4",
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_audio_enable_fade", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // The STRING_ARRAY entry sits next to the BOOLEAN studio_editor_pro_audio_enable_fade. The
        // two keys have different tags, so each keeps its own type.
        configItems.put("studio_editor_pro_audio_enable_fade_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_audio_record", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_auto_apply_retouch", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This is the first BOOLEAN entry whose second argument is true. Most BOOLEAN items above
        // and below it pass false.
        configItems.put("studio_editor_pro_autopick_mae_tts_dub_fix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // This starts a run of four INT entries. Each of the 12 INT entries takes 0 as the second
        // argument and true as the third.
        configItems.put("studio_editor_pro_back_button_type", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_back_edit_type", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_bottom_bar_ui_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_bottom_bar_ux_opt", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        // From here on every OBJECT entry passes true as the third argument, unlike the four
        // OBJECT entries near the top of the method.
        configItems.put("studio_editor_pro_bottom_item_sort_settings", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                true,
                false,
                false
        ));
        // The STRING_ARRAY entry follows the same null and true pattern as the other STRING_ARRAY
        // items.
        configItems.put("studio_editor_pro_caption_anim_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_caption_format_unsupported_language", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_caption_format_unsupported_resource_id", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                true,
                false,
                false
        ));
        // These four caption BOOLEAN entries all take false as the second argument and true as the
        // third. Only their keys tell them apart.
        configItems.put("studio_editor_pro_caption_open_style_by_default", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_caption_open_style_show_bubble_once", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_caption_remember_last_style_choice", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_caption_use_random_style", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This is an INT entry placed among BOOLEAN and OBJECT caption entries, with the usual 0
        // second argument.
        configItems.put("studio_editor_pro_captions_anchor_config", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_change_adjust_clip_name", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_change_adjust_clip_position", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_change_replace_sound_position", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_change_to_ep_toast", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This OBJECT entry is followed by two INT entries whose names share its
        // studio_editor_pro_create_tab_ prefix. Keys that share a prefix still carry separate tags
        // and values.
        configItems.put("studio_editor_pro_create_tab_ai_badge_tools", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_create_tab_ai_entrance_count", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_create_tab_ai_tool_badge_count", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_create_tab_layout_optimization", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_create_tab_tool_sorting", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This INT entry also takes 0 as the second argument. The 12 INT items never differ in
        // that argument, only in their keys.
        configItems.put("studio_editor_pro_creation_effect_search", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_curve_speed_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        // Each of the three studio_editor_pro_custom_cutout BOOLEAN variants passes false, and the
        // matching STRING_ARRAY entry follows them.
        configItems.put("studio_editor_pro_custom_cutout", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_custom_cutout_close_auto_apply", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_custom_cutout_template_bugfix_revert", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_custom_cutout_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_cutout_long_press", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_cutout_stroke_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_cutout_unsupport_template_scenes", new ConfigItem(
                SaveConfigType$ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_cutout_using_new_model", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // These two OBJECT entries pass true as the third argument, like every OBJECT entry
        // registered after studio_editor_pro_ai_extend_model_config.
        configItems.put("studio_editor_pro_default_caption_template_for_language", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_default_minor_language", new ConfigItem(
                SaveConfigType$ConfigType.OBJECT,
                null,
                true,
                false,
                false
        ));
        // This BOOLEAN entry passes true as the second argument, unlike the false used by its
        // BOOLEAN neighbors.
        configItems.put("studio_editor_pro_destroy_temp_editor", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_double_tap_sound_track_to_open_the_adjust_panel", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_effect_debugger", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_effect_favorite", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // The _in_pugc variant passes true while its base key, studio_editor_pro_effect_favorite,
        // passes false. The pair studio_editor_pro_enable_adjust and
        // studio_editor_pro_enable_adjust_in_pugc splits the same way.
        configItems.put("studio_editor_pro_effect_favorite_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_adjust", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_adjust_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // Both this key and its _in_pugc variant pass true, so this pair does not follow the
        // false-then-true split of the adjust and effect_favorite pairs.
        configItems.put("studio_editor_pro_enable_adjust_opacity", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_adjust_opacity_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // These two BOOLEAN entries, one ending in alpha_2_bugfix and one in alpha_bugfix, both
        // pass true and are otherwise identical except for the key.
        configItems.put("studio_editor_pro_enable_ai_create_alpha_2_bugfix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_alpha_bugfix", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // This key is tagged INT with a 0 second argument, while its
        // studio_editor_pro_enable_ai_create_fl2v_in_pugc variant is tagged BOOLEAN with true.
        // Values under the two names therefore can't be assumed to share a type.
        configItems.put("studio_editor_pro_enable_ai_create_fl2v", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_fl2v_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // The i2i key passes false while its _in_pugc variant passes true, the same split seen in
        // the adjust pair.
        configItems.put("studio_editor_pro_enable_ai_create_i2i", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_i2i_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_in_pip", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_terminal_mob", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // The seven studio_editor_pro_enable_ai_create_upgrade entries are all BOOLEAN. Only the
        // voice_conversion_removal variant passes true as the second argument; the other six pass
        // false.
        configItems.put("studio_editor_pro_enable_ai_create_upgrade", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_upgrade_3rd_model_by_default", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_upgrade_entrance_colorfull", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_upgrade_entrance_combine", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_upgrade_op", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_upgrade_voice_conversion_removal", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_create_v2", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_extend", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_extend_track_button", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ai_template_gameplay_creation_flow", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This INT entry sits in a long run of BOOLEAN entries and takes 0 as the second argument.
        configItems.put("studio_editor_pro_enable_ai_transition", new ConfigItem(
                SaveConfigType$ConfigType.INT,
                0,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_anim_in_edit_panel", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_anim_tab_at_effect_panel_fourth_tab", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This BOOLEAN entry passes true as the second argument, unlike most entries around it.
        configItems.put("studio_editor_pro_enable_async_setdatasource", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_big_caption_49", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_caption_anim_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        // This is one of three BOOLEAN entries, along with studio_editor_pro_enable_fake_feed and
        // studio_editor_pro_enable_filter_in_pugc, whose third argument is false. The other 63
        // BOOLEAN entries pass true there. Here the second argument is false as well.
        configItems.put("studio_editor_pro_enable_caption_bulk_edit", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                false,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_caption_extract_audio_opt", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_clip_copy", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_curve_speed", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // This _in_pugc key passes false, as studio_editor_pro_enable_custom_cutout_in_pugc,
        // studio_editor_pro_enable_cutout_in_pugc and studio_editor_pro_enable_fill_mode_in_pugc
        // do. So the _in_pugc suffix does not go with one fixed value.
        configItems.put("studio_editor_pro_enable_curve_speed_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_custom_cutout_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_cutout_chromakey", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_cutout_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_cutout_stroke", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // The cutout_stroke pair splits the same way as the adjust pair: the base key passes false
        // and the _in_pugc variant passes true.
        configItems.put("studio_editor_pro_enable_cutout_stroke_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_draft_in_more_sheet", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_ep_edit_data_sync_opt", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // The second argument is true and the third is false, a combination shared only with
        // studio_editor_pro_enable_filter_in_pugc among the BOOLEAN entries.
        configItems.put("studio_editor_pro_enable_fake_feed", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_fill_mode_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        configItems.put("studio_editor_pro_enable_filter", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
        // The second argument is true while the base key studio_editor_pro_enable_filter passes
        // false, and the third argument is false while the base passes true. The two related names
        // differ in both arguments.
        configItems.put("studio_editor_pro_enable_filter_in_pugc", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        ));
        // This is the last put, so after the method returns the map holds 100 entries from this
        // method plus anything other code has added under other names.
        configItems.put("studio_editor_pro_enable_freeze", new ConfigItem(
                SaveConfigType$ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        ));
    }
}
