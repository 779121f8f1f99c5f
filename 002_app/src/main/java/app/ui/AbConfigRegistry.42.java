/*
 * Fills one shared static map with default settings for a set of studio editor pro keys, one entry
 * per setting name. The single method builds a ConfigItem for each key and stores it with put.
 * Each ConfigItem gets a value type (BOOLEAN, INT or STRING_ARRAY), a default value and three
 * further boolean arguments. The map stays empty until registerStudioEditorProDefaults runs, so
 * code that reads configItems must run after that call. Every step writes into the same
 * configItems field, which any caller can reach and change because it is public.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Static map of AB config items, filled with the studio editor defaults.
public final class AbConfigRegistry {

    /**
     * final fixes only the reference, not the contents: any code can add, replace or remove
     * entries. As a HashMap it keeps no insertion order, so iterating it will not follow the
     * alphabetical order in which the method below registers keys. A get on a key that was never
     * registered returns null rather than a default item.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();

    /**
     * Fills configItems by one put per key and returns nothing; it never clears the map first.
     * Calling it twice builds fresh ConfigItem objects and replaces the entry under each key. The
     * map size after two calls therefore equals the size after one, and entries added elsewhere
     * under other keys stay untouched.
     */
    public static void registerStudioEditorProDefaults() {
        // One reference is reused for every entry. Each block assigns a new ConfigItem to it and
        // stores that object before the next assignment. Reassigning temp afterwards leaves
        // earlier entries unchanged, because the map holds the object, not the variable.
        ConfigItem temp;

        // studio_editor_pro_enable_freeze_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            // Each braced block declares its own local alias for configItems. The braces end its
            // scope, so the next block can declare a variable named map again without a
            // duplicate-variable error. The alias refers to the same static map, so a put through
            // it writes straight into configItems.
            Map<String, ConfigItem> map = configItems;
            // put matches keys by exact string equality, so a key that differs by one character,
            // such as a trailing _v2 or _in_pugc, forms a separate entry. If the same key were
            // passed twice, the later put would replace the earlier item, and the returned old
            // value is discarded here.
            map.put("studio_editor_pro_enable_freeze_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_gsv: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This is the first of many BOOLEAN entries with default false. Each keeps the same
            // trailing true, false, false arguments as the entry before it, so only the default
            // value differs between these items.
            map.put("studio_editor_pro_enable_gsv", temp);
        }
        
        // studio_editor_pro_enable_hotspot_expanding: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_hotspot_expanding", temp);
        }
        
        // studio_editor_pro_enable_keyframe: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Registered as BOOLEAN with default false. Lookups must use this exact key string,
            // because no normalising of case or separators happens on the way into the map.
            map.put("studio_editor_pro_enable_keyframe", temp);
        }
        
        // studio_editor_pro_enable_koopa_log: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_koopa_log", temp);
        }
        
        // studio_editor_pro_enable_local_video_effect: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The same key stem also appears later with an _unsupport_template_scenes suffix as a
            // STRING_ARRAY entry. The two are unrelated map entries, and storing one never touches
            // the other.
            map.put("studio_editor_pro_enable_local_video_effect", temp);
        }
        
        // studio_editor_pro_enable_lyric_sticker: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_lyric_sticker", temp);
        }
        
        // studio_editor_pro_enable_lyric_sticker_in_pugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Here the key ending _in_pugc has default false, the same as its sibling without the
            // suffix. Not every _in_pugc key below defaults to true, so check the default of each
            // key on its own.
            map.put("studio_editor_pro_enable_lyric_sticker_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_magic_inpugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_magic_inpugc", temp);
        }
        
        // studio_editor_pro_enable_magic_inpugc_v2: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The _v2 key is a distinct entry next to the one without the suffix. Both default to
            // false, and setting one in the map leaves the other as registered.
            map.put("studio_editor_pro_enable_magic_inpugc_v2", temp);
        }
        
        // studio_editor_pro_enable_magic_supports_cutout: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_magic_supports_cutout", temp);
        }
        
        // studio_editor_pro_enable_magic_supports_cutout_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This _in_pugc key defaults to true while its sibling without the suffix, registered
            // just before, defaults to false. That is a worked case of sibling keys carrying
            // different defaults, and nothing here links the two values.
            map.put("studio_editor_pro_enable_magic_supports_cutout_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_magic_v2t: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_magic_v2t", temp);
        }
        
        // studio_editor_pro_enable_magic_v2t_v2: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_magic_v2t_v2", temp);
        }
        
        // studio_editor_pro_enable_more_materials_inpugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Default false with the common trailing arguments. The matching max_count and
            // _unsupport_template_scenes keys are registered near the end of the method as
            // separate INT and STRING_ARRAY entries.
            map.put("studio_editor_pro_enable_more_materials_inpugc", temp);
        }
        
        // studio_editor_pro_enable_more_options: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_more_options", temp);
        }
        
        // studio_editor_pro_enable_multi_music: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_multi_music", temp);
        }
        
        // studio_editor_pro_enable_multi_music_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Another pair with different defaults: the plain multi_music key stores false and
            // this _in_pugc key stores true. Code that needs one value must read the exact key
            // rather than infer it from the other.
            map.put("studio_editor_pro_enable_multi_music_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_music_when_cancel_soundsync: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_music_when_cancel_soundsync", temp);
        }
        
        // studio_editor_pro_enable_new_photo_canvas: 0
        temp = new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This is the first INT entry, and its default is 0 rather than a boolean. Any reader
            // of this key must treat its value as a number. The three trailing arguments match the
            // BOOLEAN entries around it.
            map.put("studio_editor_pro_enable_new_photo_canvas", temp);
        }
        
        // studio_editor_pro_enable_non_cc_template2ep: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_non_cc_template2ep", temp);
        }
        
        // studio_editor_pro_enable_opt_anim: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_opt_anim", temp);
        }
        
        // studio_editor_pro_enable_opt_anim_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Same pattern as the earlier pugc pairs: opt_anim defaults to false and
            // opt_anim_in_pugc to true, each under its own key.
            map.put("studio_editor_pro_enable_opt_anim_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_pin_captions: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_pin_captions", temp);
        }
        
        // studio_editor_pro_enable_pip_anim: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_pip_anim", temp);
        }
        
        // studio_editor_pro_enable_pip_filter: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Unlike most plain keys, pip_filter already defaults to true. Its _in_pugc sibling
            // registered next is also true, so this pair has no difference between its defaults.
            map.put("studio_editor_pro_enable_pip_filter", temp);
        }
        
        // studio_editor_pro_enable_pip_filter_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_pip_filter_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_pip_magic: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_pip_magic", temp);
        }
        
        // studio_editor_pro_enable_pip_magic_in_pugc2: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The key ends in _in_pugc2 as written; it is a separate string from any _in_pugc key,
            // so lookups must use this exact spelling.
            map.put("studio_editor_pro_enable_pip_magic_in_pugc2", temp);
        }
        
        // studio_editor_pro_enable_pip_magic_v2t: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_pip_magic_v2t", temp);
        }
        
        // studio_editor_pro_enable_publish_and_anchor_optimization_in_pugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This _in_pugc key defaults to false. It shows again that the suffix does not decide
            // the default.
            map.put("studio_editor_pro_enable_publish_and_anchor_optimization_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_same_asset_group_in_pugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_same_asset_group_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_same_asset_group_magic_v2t: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Default false. Because keys are plain strings, the similarly named same_asset_group
            // entries share nothing but their prefix.
            map.put("studio_editor_pro_enable_same_asset_group_magic_v2t", temp);
        }
        
        // studio_editor_pro_enable_secondary_track_split: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_secondary_track_split", temp);
        }
        
        // studio_editor_pro_enable_smart_trim_in_edit_panel: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_smart_trim_in_edit_panel", temp);
        }
        
        // studio_editor_pro_enable_smart_trim_in_main_menu: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The edit-panel and main-menu variants are two independent BOOLEAN entries, both
            // false by default.
            map.put("studio_editor_pro_enable_smart_trim_in_main_menu", temp);
        }
        
        // studio_editor_pro_enable_sound_beat: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_sound_beat", temp);
        }
        
        // studio_editor_pro_enable_sound_beat_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This item differs from the BOOLEAN entries before it: default true, but false as the
            // third constructor argument instead of true. Any handling inside ConfigItem that
            // depends on that argument will differ for this key.
            map.put("studio_editor_pro_enable_sound_beat_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_sound_sync_fix_bug: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Both the default and the third constructor argument are false here, so this entry
            // matches neither the common false, true pattern nor the true, false one just above.
            map.put("studio_editor_pro_enable_sound_sync_fix_bug", temp);
        }
        
        // studio_editor_pro_enable_sticker: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_sticker", temp);
        }
        
        // studio_editor_pro_enable_sticker_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Back to the usual trailing arguments. The plain sticker key defaults to false, and
            // this _in_pugc key to true.
            map.put("studio_editor_pro_enable_sticker_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_swing_keyframe: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_swing_keyframe", temp);
        }
        
        // studio_editor_pro_enable_swing_keyframe_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // swing_keyframe is false and swing_keyframe_in_pugc is true, repeating the
            // paired-default pattern seen with sticker and multi_music.
            map.put("studio_editor_pro_enable_swing_keyframe_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_switch_overlay: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_switch_overlay", temp);
        }
        
        // studio_editor_pro_enable_switch_overlay_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // switch_overlay_in_pugc defaults to true with the common trailing arguments. Its
            // plain sibling just above stays false.
            map.put("studio_editor_pro_enable_switch_overlay_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_template_title_in_pugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_template_title_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_text_input_view: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_text_input_view", temp);
        }
        
        // studio_editor_pro_enable_text_panel_landing_opt: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Default false. The text-panel and text-style keys nearby are all independent BOOLEAN
            // entries with identical arguments apart from their keys.
            map.put("studio_editor_pro_enable_text_panel_landing_opt", temp);
        }
        
        // studio_editor_pro_enable_text_style_cell_loading_anim: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_text_style_cell_loading_anim", temp);
        }
        
        // studio_editor_pro_enable_text_style_default_landing: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_text_style_default_landing", temp);
        }
        
        // studio_editor_pro_enable_use_big_caption: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_use_big_caption", temp);
        }
        
        // studio_editor_pro_enable_use_big_caption_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The plain use_big_caption key stores false and this _in_pugc key stores true, each a
            // separate item.
            map.put("studio_editor_pro_enable_use_big_caption_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_video_alpha: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_video_alpha", temp);
        }
        
        // studio_editor_pro_enable_video_alpha_in_pugc: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Both video_alpha keys default to false. This is one of the _in_pugc keys that does
            // not default to true.
            map.put("studio_editor_pro_enable_video_alpha_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_video_effect: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_video_effect", temp);
        }
        
        // studio_editor_pro_enable_video_mask: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_video_mask", temp);
        }
        
        // studio_editor_pro_enable_video_mask_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // video_mask_in_pugc defaults to true against false for video_mask, another pair whose
            // defaults differ.
            map.put("studio_editor_pro_enable_video_mask_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_video_reverse: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_video_reverse", temp);
        }
        
        // studio_editor_pro_enable_video_reverse_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // video_reverse_in_pugc defaults to true and video_reverse to false, under separate
            // keys.
            map.put("studio_editor_pro_enable_video_reverse_in_pugc", temp);
        }
        
        // studio_editor_pro_enable_voice_clone: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_enable_voice_clone", temp);
        }
        
        // studio_editor_pro_enter_ep_type: 0
        temp = new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // INT entry with default 0. Together with the INT key enter_guide_type right after it,
            // this is one of the few numeric settings in the map.
            map.put("studio_editor_pro_enter_ep_type", temp);
        }
        
        // studio_editor_pro_enter_guide_type: 0
        temp = new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Also INT with default 0. Readers must treat its value as a number, like the other
            // INT keys, not as a boolean.
            map.put("studio_editor_pro_enter_guide_type", temp);
        }
        
        // studio_editor_pro_filter_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This is the first STRING_ARRAY entry, and its default value argument is null rather
            // than an empty array. The map value itself is a non-null ConfigItem, so get on this
            // key returns an item, not null. What the item returns for its value depends on
            // ConfigItem.
            map.put("studio_editor_pro_filter_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_fix_blend_resource: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // A run of keys whose defaults are true begins here, all with the common true, false,
            // false trailing arguments.
            map.put("studio_editor_pro_fix_blend_resource", temp);
        }
        
        // studio_editor_pro_fix_caption_copy_right: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_caption_copy_right", temp);
        }
        
        // studio_editor_pro_fix_commit_branch_mutation: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_commit_branch_mutation", temp);
        }
        
        // studio_editor_pro_fix_grid_canvas_size: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_grid_canvas_size", temp);
        }
        
        // studio_editor_pro_fix_playtime: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_playtime", temp);
        }
        
        // studio_editor_pro_fix_set_data_source: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_set_data_source", temp);
        }
        
        // studio_editor_pro_fix_text_sticker_crash: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_text_sticker_crash", temp);
        }
        
        // studio_editor_pro_fix_text_sticker_transX: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The key string keeps its mixed-case spelling transX exactly. A lookup using
            // different casing would miss it, because HashMap compares strings exactly.
            map.put("studio_editor_pro_fix_text_sticker_transX", temp);
        }
        
        // studio_editor_pro_fix_video_duration: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_fix_video_duration", temp);
        }
        
        // studio_editor_pro_forbid_captions_url: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_forbid_captions_url", temp);
        }
        
        // studio_editor_pro_frame_fixed: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_frame_fixed", temp);
        }
        
        // studio_editor_pro_freeze_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Another STRING_ARRAY entry with a null default argument. Like the other
            // _unsupport_template_scenes keys, it has no matching list content.
            map.put("studio_editor_pro_freeze_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_gif_panel_opt: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_gif_panel_opt", temp);
        }
        
        // studio_editor_pro_gif_preview_opt: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_gif_preview_opt", temp);
        }
        
        // studio_editor_pro_hw_decoding_540p: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_hw_decoding_540p", temp);
        }
        
        // studio_editor_pro_i2v_frame_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // STRING_ARRAY with null default, stored under its own key, separate from the _v2 key
            // registered next.
            map.put("studio_editor_pro_i2v_frame_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_i2v_unsupport_template_scenes_v2: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The _v2 variant is a separate STRING_ARRAY entry, also with a null default.
            map.put("studio_editor_pro_i2v_unsupport_template_scenes_v2", temp);
        }
        
        // studio_editor_pro_import_data_fix: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_import_data_fix", temp);
        }
        
        // studio_editor_pro_is_auto_open_bulk_edit_after_recognition: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, false, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Default false and false as the third argument. It is one of the few entries whose
            // trailing arguments are false, false, false.
            map.put("studio_editor_pro_is_auto_open_bulk_edit_after_recognition", temp);
        }
        
        // studio_editor_pro_is_caption_template_enabled: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_is_caption_template_enabled", temp);
        }
        
        // studio_editor_pro_is_caption_template_enabled_in_pugc: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // caption_template_enabled_in_pugc defaults to true while its plain sibling above is
            // false.
            map.put("studio_editor_pro_is_caption_template_enabled_in_pugc", temp);
        }
        
        // studio_editor_pro_keep_online_ep_popup: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_keep_online_ep_popup", temp);
        }
        
        // studio_editor_pro_keyframe_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // STRING_ARRAY with a null default; it is independent of the BOOLEAN keyframe keys
            // registered earlier.
            map.put("studio_editor_pro_keyframe_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_local_video_effect_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_local_video_effect_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_low_end_device_video_speed_opt: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_low_end_device_video_speed_opt", temp);
        }
        
        // studio_editor_pro_lyric_sticker_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // STRING_ARRAY with a null default under the lyric_sticker stem; the two lyric_sticker
            // BOOLEAN keys stay unaffected.
            map.put("studio_editor_pro_lyric_sticker_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_magic_async_task_switch_fix: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_magic_async_task_switch_fix", temp);
        }
        
        // studio_editor_pro_magic_disable_categories: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // STRING_ARRAY with a null default. The category list, if any, has to come from a
            // later change to this entry or to the map, because none is given here.
            map.put("studio_editor_pro_magic_disable_categories", temp);
        }
        
        // studio_editor_pro_magic_nle_multi_thread_fix: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Default true but false as the third argument, the same combination as
            // sound_beat_in_pugc earlier.
            map.put("studio_editor_pro_magic_nle_multi_thread_fix", temp);
        }
        
        // studio_editor_pro_magic_replace_timeline_integrity_fix: true
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_magic_replace_timeline_integrity_fix", temp);
        }
        
        // studio_editor_pro_magic_supports_cutout_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_magic_supports_cutout_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_magic_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // The plain and _v2 magic_unsupport_template_scenes keys are two STRING_ARRAY entries,
            // both with null defaults.
            map.put("studio_editor_pro_magic_unsupport_template_scenes", temp);
        }
        
        // studio_editor_pro_magic_unsupport_template_scenes_v2: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            map.put("studio_editor_pro_magic_unsupport_template_scenes_v2", temp);
        }
        
        // studio_editor_pro_minimum_canvas_height: false
        temp = new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // Registered as BOOLEAN with default false. Code reading this key should follow the
            // BOOLEAN type recorded here, whatever the name suggests.
            map.put("studio_editor_pro_minimum_canvas_height", temp);
        }
        
        // studio_editor_pro_mock_tab_list_size: 0
        temp = new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // INT with default 0, using the common trailing arguments like the other zero-valued
            // INT keys.
            map.put("studio_editor_pro_mock_tab_list_size", temp);
        }
        
        // studio_editor_pro_more_materials_max_count: 100
        temp = new ConfigItem(SaveConfigType.ConfigType.INT, 100, false, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This is the only INT entry here with a nonzero default: 100. It also passes false as
            // the third argument, unlike the INT entries before it, which pass true.
            map.put("studio_editor_pro_more_materials_max_count", temp);
        }
        
        // studio_editor_pro_more_materials_unsupport_template_scenes: null
        temp = new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false);
        {
            Map<String, ConfigItem> map = configItems;
            // This is the last put; the method returns right after, and the map then holds every
            // key registered above.
            map.put("studio_editor_pro_more_materials_unsupport_template_scenes", temp);
        }
    }

}
