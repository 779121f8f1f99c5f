/*
 * Builds one shared, static lookup table from string keys to ConfigItem objects, filled by two
 * static methods that each create one ConfigItem per key and put it into the same HashMap. Each
 * ConfigItem receives a SaveConfigType$ConfigType tag, a second argument whose Java kind follows
 * that tag (null for OBJECT, a boolean literal for BOOLEAN, an int literal for INT, a string
 * literal for STRING, a float for FLOAT, a long for LONG), and then three boolean flags. The map
 * stays empty until a registration method runs. The two methods only put into the map and never
 * read it, and their keys do not overlap, so they can run in either order with the same final
 * contents. Nothing here synchronizes access to the map.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of AB config items keyed by setting name.
 * This part registers smart/social/spark settings.
 */
public final class AbConfigRegistry {
  /**
   * Only the reference is final; the HashMap itself stays mutable, so any code can add, replace or
   * remove entries after registration. HashMap keeps no order, so iterating it will not follow the
   * alphabetical order of the put calls below. It is also not synchronized, so registering on one
   * thread while another thread reads needs outside coordination. Every stored value is a freshly
   * built ConfigItem and never null, so a null from get means the key is absent. For example,
   * configItems.get("smart_reply_creator") returns the INT item holding 0 after
   * registerSmartSocialConfigs has run, and null before it.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();

  /**
   * Creates 100 ConfigItem instances, item0 through item99, and stores each under its own key. The
   * keys run in alphabetical order from smart_movie_bach_count through social_media_picker_debug,
   * and registerSocialSparkConfigs continues the run from there. Each put replaces any value
   * already stored for the same key. Running this method twice therefore leaves the map size
   * unchanged but swaps in new ConfigItem objects, and code still holding an instance from the
   * first run keeps that older object.
   */
  public static void registerSmartSocialConfigs() {
    // smart_movie_bach_count
    ConfigItem item0 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    // The OBJECT tag is paired with a null second argument in every OBJECT entry of both methods.
    // Entries with that tag differ only in their three flags, for example true,false,false here
    // against false,false,false for social_avatar_assets_dict further down.
    configItems.put("smart_movie_bach_count", item0);

    // smart_movie_keep_zip
    ConfigItem item1 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    // BOOLEAN entries pass a Java boolean literal as the second argument. Here it is false, with
    // the flags true,false,false that most BOOLEAN entries in the smart_movie group share.
    configItems.put("smart_movie_keep_zip", item1);

    // smart_movie_lazy_fetch_model
    ConfigItem item2 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_movie_lazy_fetch_model", item2);

    // smart_movie_opt
    ConfigItem item3 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_movie_opt", item3);

    // smart_movie_skip_feature_extraction
    ConfigItem item4 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_movie_skip_feature_extraction", item4);

    // smart_ohr_service
    ConfigItem item5 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_ohr_service", item5);

    // smart_panel_remove_leading_zero
    ConfigItem item6 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    // Adjacent keys with a common prefix, such as the two smart_panel entries here, sit together
    // only because the calls follow alphabetical key order. The map does not group them in any
    // way, so a new key can go anywhere without changing lookups, though keeping the sort order
    // keeps the split between the two methods easy to follow.
    configItems.put("smart_panel_remove_leading_zero", item6);

    // smart_panel_show_sound_usage_count
    ConfigItem item7 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_panel_show_sound_usage_count", item7);

    // smart_playtime_predict_config
    ConfigItem item8 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_playtime_predict_config", item8);

    // smart_preload_control_config
    ConfigItem item9 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_preload_control_config", item9);

    // smart_preload_report_config
    ConfigItem item10 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_preload_report_config", item10);

    // smart_preload_strategy
    ConfigItem item11 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    // smart_preload_strategy and smart_preload_strategy_v2 are two independent keys. Registering
    // the v2 item does not replace or link to the first, so the map holds both and a lookup
    // returns whichever key was asked for.
    configItems.put("smart_preload_strategy", item11);

    // smart_preload_strategy_v2
    ConfigItem item12 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_preload_strategy_v2", item12);

    // smart_preload_v3_downgrade
    ConfigItem item13 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    // This is the first INT entry: the second argument is the int literal 0, matching the INT tag.
    // A mismatched pair, such as an INT tag with a boolean literal, would still compile here, so
    // the tag and the literal have to be kept in step by hand.
    configItems.put("smart_preload_v3_downgrade", item13);

    // smart_preview_game_moment_ai_strategy
    ConfigItem item14 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_preview_game_moment_ai_strategy", item14);

    // smart_protocol_model_url
    ConfigItem item15 = new ConfigItem(SaveConfigType$ConfigType.STRING, "https://cdn.example/obj/models/smart_speed_test.zip", true, false, false);
    // One of two STRING entries in this method that carry a non-empty literal; the other is
    // sms_notification_setting_link. The literal is stored as given in the item, so editing it
    // changes the value held under this key for anyone who looks it up.
    configItems.put("smart_protocol_model_url", item15);

    // smart_reply_audience_setting
    ConfigItem item16 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_reply_audience_setting", item16);

    // smart_reply_creator
    ConfigItem item17 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_reply_creator", item17);

    // smart_reply_creator_entrance
    ConfigItem item18 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_reply_creator_entrance", item18);

    // smart_reply_debug_enable_setting
    ConfigItem item19 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    // Unlike the neighbouring smart_reply entries, this item passes false for the third flag,
    // giving false,false,false. The flag values are copied verbatim into each constructor call, so
    // changing one entry's flags affects that key alone.
    configItems.put("smart_reply_debug_enable_setting", item19);

    // smart_reply_fully_managed_mode
    ConfigItem item20 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_reply_fully_managed_mode", item20);

    // smart_reply_share_setting
    ConfigItem item21 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    // A BOOLEAN entry built with true rather than false, with the usual true,false,false flags.
    // The boolean literal and the flags are separate arguments, and neither is derived from the
    // other.
    configItems.put("smart_reply_share_setting", item21);

    // smart_reply_streaming
    ConfigItem item22 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_reply_streaming", item22);

    // smart_search_aio_prefetch_guard_config
    ConfigItem item23 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    // The smart_search keys start here and continue to
    // smart_search_title_related_load_more_enabled. Across the group, INT entries mostly use 0 and
    // BOOLEAN entries mostly use false, with a few exceptions marked below.
    configItems.put("smart_search_aio_prefetch_guard_config", item23);

    // smart_search_cache_tako_intent_aware_config
    ConfigItem item24 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_cache_tako_intent_aware_config", item24);

    // smart_search_click_prefetch_config
    ConfigItem item25 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_click_prefetch_config", item25);

    // smart_search_desc_saf_scope_fix
    ConfigItem item26 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    // An INT entry holding 1 rather than the 0 used by the smart_search INT entries around it. The
    // number is passed straight to the constructor, and nothing in this class checks or clamps it.
    configItems.put("smart_search_desc_saf_scope_fix", item26);

    // smart_search_embedded_disable_related_videos
    ConfigItem item27 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_embedded_disable_related_videos", item27);

    // smart_search_embedded_tako_image_isolation
    ConfigItem item28 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    // A BOOLEAN entry holding true, one of the exceptions in the smart_search group where the
    // literal differs from the false used by its neighbours.
    configItems.put("smart_search_embedded_tako_image_isolation", item28);

    // smart_search_entity_word_async_parse
    ConfigItem item29 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_entity_word_async_parse", item29);

    // smart_search_entity_word_enable
    ConfigItem item30 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_entity_word_enable", item30);

    // smart_search_input_entrance_switch_disabled
    ConfigItem item31 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_input_entrance_switch_disabled", item31);

    // smart_search_module_rank_by_video_intent
    ConfigItem item32 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_module_rank_by_video_intent", item32);

    // smart_search_nimble_asset_fallback_config
    ConfigItem item33 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_nimble_asset_fallback_config", item33);

    // smart_search_nimble_prefetch_warmup_config
    ConfigItem item34 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_nimble_prefetch_warmup_config", item34);

    // smart_search_overview_tako_icon_enabled
    ConfigItem item35 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_overview_tako_icon_enabled", item35);

    // smart_search_overview_title_switch_key
    ConfigItem item36 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_overview_title_switch_key", item36);

    // smart_search_prefetch_aio_only_config
    ConfigItem item37 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_prefetch_aio_only_config", item37);

    // smart_search_response_cache_config
    ConfigItem item38 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_search_response_cache_config", item38);

    // smart_search_roma_schema_about_info_key
    ConfigItem item39 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false);
    // A STRING entry whose literal is empty, registered with flags true,false,false. The BOOLEAN
    // key registered next shares this key's name plus an _enabled suffix, but the two are
    // unrelated map entries and neither refers to the other.
    configItems.put("smart_search_roma_schema_about_info_key", item39);

    // smart_search_roma_schema_about_info_key_enabled
    ConfigItem item40 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_roma_schema_about_info_key_enabled", item40);

    // smart_search_show_visual_result
    ConfigItem item41 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_show_visual_result", item41);

    // smart_search_tako_intent_direct_read_config
    ConfigItem item42 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_tako_intent_direct_read_config", item42);

    // smart_search_tako_panel_image_placement
    ConfigItem item43 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_search_tako_panel_image_placement", item43);

    // smart_search_title_related_load_more_enabled
    ConfigItem item44 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_search_title_related_load_more_enabled", item44);

    // smart_sexual_recognition
    ConfigItem item45 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_sexual_recognition", item45);

    // smart_split_img_url
    ConfigItem item46 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false);
    // This STRING entry also uses an empty literal but passes false for the third flag, whereas
    // smart_search_roma_schema_about_info_key above passes true. Two entries with the same tag and
    // literal can therefore still differ in their flags.
    configItems.put("smart_split_img_url", item46);

    // smart_split_style
    ConfigItem item47 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("smart_split_style", item47);

    // smart_trim_for_full_song
    ConfigItem item48 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("smart_trim_for_full_song", item48);

    // smart_video_prerender
    ConfigItem item49 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("smart_video_prerender", item49);

    // smm_use_effective_callback
    ConfigItem item50 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    // smm_use_effective_callback breaks the smart_ prefix run but is still placed in alphabetical
    // order. It holds true with flags false,false,false.
    configItems.put("smm_use_effective_callback", item50);

    // smooth_enter_friends_animation
    ConfigItem item51 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("smooth_enter_friends_animation", item51);

    // sms_notification_setting_link
    ConfigItem item52 = new ConfigItem(SaveConfigType$ConfigType.STRING, "https://www.app.example/email/h5/sms?disableBounces=1", false, false, false);
    // The second non-empty STRING literal in this method. Like smart_protocol_model_url, it is
    // stored unchanged, and this class never parses or validates it.
    configItems.put("sms_notification_setting_link", item52);

    // soc_media_picker_disable_scene_recycle
    ConfigItem item53 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("soc_media_picker_disable_scene_recycle", item53);

    // soc_media_picker_heif_exif_fix
    ConfigItem item54 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("soc_media_picker_heif_exif_fix", item54);

    // social_2tab_assem_opt
    ConfigItem item55 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
    // In this method, social_2tab_assem_opt is the one entry that sets the fourth flag
    // (true,true,false). In both methods, every entry with the fourth or fifth flag set also has
    // the third flag set, and no entry sets both the fourth and the fifth.
    configItems.put("social_2tab_assem_opt", item55);

    // social_album_top_area_adjust
    ConfigItem item56 = new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, false);
    // An INT entry holding 2, with the usual true,false,false flags. In this method, INT entries
    // are otherwise 0 except for a few 1s and the 3 used by social_avatar_mvp.
    configItems.put("social_album_top_area_adjust", item56);

    // social_auth_dialog_mono_freq_control
    ConfigItem item57 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_auth_dialog_mono_freq_control", item57);

    // social_auth_popup_control
    ConfigItem item58 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true);
    // The one entry in this method with the fifth flag set (true,false,true). The other entries
    // with that flag are the sotl_ keys in registerSocialSparkConfigs.
    configItems.put("social_auth_popup_control", item58);

    // social_avatar_add_flash_to_creation
    ConfigItem item59 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_avatar_add_flash_to_creation", item59);

    // social_avatar_ai_moji_compatibility
    ConfigItem item60 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    // The social_avatar run starts here and mixes all three kinds of flag pattern: many OBJECT
    // entries use false,false,false, and the INT entries use true,false,false. Each entry is still
    // independent, so reordering the calls inside the run changes nothing in the map.
    configItems.put("social_avatar_ai_moji_compatibility", item60);

    // social_avatar_ai_self_compatibility_ur
    ConfigItem item61 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_avatar_ai_self_compatibility_ur", item61);

    // social_avatar_assets_dict
    ConfigItem item62 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_assets_dict", item62);

    // social_avatar_background_image_memory_opt
    ConfigItem item63 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_avatar_background_image_memory_opt", item63);

    // social_avatar_creation_assets
    ConfigItem item64 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_creation_assets", item64);

    // social_avatar_default_entrance_status
    ConfigItem item65 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_default_entrance_status", item65);

    // social_avatar_effect_generation_popup_ab
    ConfigItem item66 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_avatar_effect_generation_popup_ab", item66);

    // social_avatar_effect_generation_settings
    ConfigItem item67 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_effect_generation_settings", item67);

    // social_avatar_entrance_control
    ConfigItem item68 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_entrance_control", item68);

    // social_avatar_entrance_control_improvement
    ConfigItem item69 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    configItems.put("social_avatar_entrance_control_improvement", item69);

    // social_avatar_entrance_design_update
    ConfigItem item70 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_avatar_entrance_design_update", item70);

    // social_avatar_generation_precheck_ab
    ConfigItem item71 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_avatar_generation_precheck_ab", item71);

    // social_avatar_icon_flip_show_checking
    ConfigItem item72 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("social_avatar_icon_flip_show_checking", item72);

    // social_avatar_image_asset_cdn_config
    ConfigItem item73 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_image_asset_cdn_config", item73);

    // social_avatar_intro_sheet_priority_control
    ConfigItem item74 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("social_avatar_intro_sheet_priority_control", item74);

    // social_avatar_mvp
    ConfigItem item75 = new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false);
    // social_avatar_mvp holds 3 with the third flag true.
    // social_avatar_review_preload_limit_config further down also holds 3 but passes false, so the
    // same number can appear with different flags.
    configItems.put("social_avatar_mvp", item75);

    // social_avatar_neutral_expression
    ConfigItem item76 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_neutral_expression", item76);

    // social_avatar_review_preload_limit_config
    ConfigItem item77 = new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false);
    // The INT value 3 is stored unchanged. This class applies no range check, so a negative or
    // very large literal placed here would be stored just the same.
    configItems.put("social_avatar_review_preload_limit_config", item77);

    // social_avatar_selectable_style_list
    ConfigItem item78 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_selectable_style_list", item78);

    // social_avatar_story_post_sticker_settings
    ConfigItem item79 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_avatar_story_post_sticker_settings", item79);

    // social_big_card_freq_control
    ConfigItem item80 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("social_big_card_freq_control", item80);

    // social_blob_quick_emoji
    ConfigItem item81 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_blob_quick_emoji", item81);

    // social_bubble_anchors
    ConfigItem item82 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_bubble_anchors", item82);

    // social_button_link_load_with_iab
    ConfigItem item83 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    // An INT entry holding 1 with flags true,false,false, one of the nonzero INT values in this
    // method.
    configItems.put("social_button_link_load_with_iab", item83);

    // social_config
    ConfigItem item84 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_config", item84);

    // social_edit_component_lazy_load
    ConfigItem item85 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_edit_component_lazy_load", item85);

    // social_effect_notifiction_creator
    ConfigItem item86 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_effect_notifiction_creator", item86);

    // social_enable_adapt_parallel_publish_exp
    ConfigItem item87 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("social_enable_adapt_parallel_publish_exp", item87);

    // social_event_story_photo_publish
    ConfigItem item88 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_event_story_photo_publish", item88);

    // social_expression_post_event_tracking
    ConfigItem item89 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("social_expression_post_event_tracking", item89);

    // social_friend_rcmd_popup_portrait_freq_limit_config
    ConfigItem item90 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_friend_rcmd_popup_portrait_freq_limit_config", item90);

    // social_interactive_in_app_push
    ConfigItem item91 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_interactive_in_app_push", item91);

    // social_internal_share_boot_opt_contact_cnt
    ConfigItem item92 = new ConfigItem(SaveConfigType$ConfigType.FLOAT, 1.2f, true, false, false);
    // The only FLOAT entry in either method. 1.2f is the float closest to 1.2, and after widening
    // to double it is not equal to the double literal 1.2, so the float value has to be compared
    // as a float.
    configItems.put("social_internal_share_boot_opt_contact_cnt", item92);

    // social_is_panel_show_following
    ConfigItem item93 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_is_panel_show_following", item93);

    // social_lazy_open_camera_strategy
    ConfigItem item94 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_lazy_open_camera_strategy", item94);

    // social_media_picker_brightness_strategy
    ConfigItem item95 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    // The social_media_picker keys start here and run past the end of this method.
    // social_media_picker_debug is the last put in registerSmartSocialConfigs, and
    // social_media_picker_editor_loading_bar_postpone is the first in registerSocialSparkConfigs,
    // so this prefix group spans both methods.
    configItems.put("social_media_picker_brightness_strategy", item95);

    // social_media_picker_check_box
    ConfigItem item96 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_check_box", item96);

    // social_media_picker_color_exp
    ConfigItem item97 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_color_exp", item97);

    // social_media_picker_crop_exp
    ConfigItem item98 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_crop_exp", item98);

    // social_media_picker_debug
    ConfigItem item99 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    // Last put of this method, ending with item99. If both methods have run, the map holds 100
    // entries from here plus 100 from registerSocialSparkConfigs, 200 in total, because no key
    // repeats between them.
    configItems.put("social_media_picker_debug", item99);

  }

  /**
   * Creates the next 100 items, item100 through item199, continuing the alphabetical run and
   * ending at spark_lynx_prefetch_fallback_to_v1. It writes into the same configItems map as
   * registerSmartSocialConfigs and shares no other state with it. If a key here ever repeated one
   * from the other method, the method called last would decide which item the map keeps.
   */
  public static void registerSocialSparkConfigs() {
    // social_media_picker_editor_loading_bar_postpone
    ConfigItem item100 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_editor_loading_bar_postpone", item100);

    // social_media_picker_editor_thumbnail_opt_exp
    ConfigItem item101 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_editor_thumbnail_opt_exp", item101);

    // social_media_picker_saf
    ConfigItem item102 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_saf", item102);

    // social_media_picker_sharp_image_preload_exp
    ConfigItem item103 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_media_picker_sharp_image_preload_exp", item103);

    // social_mention_concurrent_request_count
    ConfigItem item104 = new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false);
    // Unlike most INT entries, the three social_mention count and limit entries starting here hold
    // nonzero values (10, 200 and 5000) and pass false,false,false as flags.
    configItems.put("social_mention_concurrent_request_count", item104);

    // social_mention_page_count_of_mention_check_android
    ConfigItem item105 = new ConfigItem(SaveConfigType$ConfigType.INT, 200, false, false, false);
    configItems.put("social_mention_page_count_of_mention_check_android", item105);

    // social_mention_page_limit_of_mention_check
    ConfigItem item106 = new ConfigItem(SaveConfigType$ConfigType.INT, 5000, false, false, false);
    // 5000 is the largest int literal in either method. It fits easily in an int, and the class
    // does no arithmetic on it, so no overflow can occur here.
    configItems.put("social_mention_page_limit_of_mention_check", item106);

    // social_mention_permission_migration
    ConfigItem item107 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_mention_permission_migration", item107);

    // social_mention_permission_migration_expire_hour
    ConfigItem item108 = new ConfigItem(SaveConfigType$ConfigType.INT, 4, false, false, false);
    // An INT entry holding 4 with flags false,false,false. The social_mention_permission_migration
    // key registered just before holds 0 with true,false,false; the two are separate keys despite
    // the shared prefix.
    configItems.put("social_mention_permission_migration_expire_hour", item108);

    // social_mix_search_debug_label
    ConfigItem item109 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_mix_search_debug_label", item109);

    // social_portrait_mock_exp
    ConfigItem item110 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_portrait_mock_exp", item110);

    // social_psp_save_report_interaction
    ConfigItem item111 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_psp_save_report_interaction", item111);

    // social_quick_share_ff_remove
    ConfigItem item112 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    // The three social_quick_share_ff_remove keys, plain, _v2 and _v3, are distinct strings, so
    // each gets its own entry holding 0. Registering a later version does not remove or replace an
    // earlier one.
    configItems.put("social_quick_share_ff_remove", item112);

    // social_quick_share_ff_remove_v2
    ConfigItem item113 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_quick_share_ff_remove_v2", item113);

    // social_quick_share_ff_remove_v3
    ConfigItem item114 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_quick_share_ff_remove_v3", item114);

    // social_quick_share_ff_skip_avail
    ConfigItem item115 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_quick_share_ff_skip_avail", item115);

    // social_quick_share_ff_v3_flush_control
    ConfigItem item116 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_quick_share_ff_v3_flush_control", item116);

    // social_quick_share_rate_seq_len
    ConfigItem item117 = new ConfigItem(SaveConfigType$ConfigType.INT, 50, true, false, false);
    // INT entry holding 50. The social_quick_share_save_delay item registered next holds 3, and
    // both pass true,false,false as flags.
    configItems.put("social_quick_share_rate_seq_len", item117);

    // social_quick_share_save_delay
    ConfigItem item118 = new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false);
    configItems.put("social_quick_share_save_delay", item118);

    // social_repost_fifa_anchor_ids
    ConfigItem item119 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_repost_fifa_anchor_ids", item119);

    // social_repost_fifa_easter_egg
    ConfigItem item120 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("social_repost_fifa_easter_egg", item120);

    // social_repost_white_bar_avatar_fallback
    ConfigItem item121 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("social_repost_white_bar_avatar_fallback", item121);

    // social_search_boot_task
    ConfigItem item122 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("social_search_boot_task", item122);

    // social_share_search_debugging
    ConfigItem item123 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_share_search_debugging", item123);

    // social_smart_rec_popup_freq_control
    ConfigItem item124 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_smart_rec_popup_freq_control", item124);

    // social_smart_rec_popup_mock_test_switch
    ConfigItem item125 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_smart_rec_popup_mock_test_switch", item125);

    // social_sticker_emoji_list
    ConfigItem item126 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false);
    // A STRING entry with an empty literal and flags false,false,false. Of the four STRING entries
    // in this method, one has a non-empty literal: spark_i18n_starling_prefix.
    configItems.put("social_sticker_emoji_list", item126);

    // social_sticker_loki_download_check
    ConfigItem item127 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    configItems.put("social_sticker_loki_download_check", item127);

    // social_sticker_loki_ensure_plugin
    ConfigItem item128 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("social_sticker_loki_ensure_plugin", item128);

    // social_sticker_loki_keva_cache_expire_days
    ConfigItem item129 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    // The three social_sticker day-count entries starting here hold 1, 7 and 7, each with flags
    // true,false,false. Each number is passed straight to the constructor.
    configItems.put("social_sticker_loki_keva_cache_expire_days", item129);

    // social_sticker_loki_keva_cache_fallback_days
    ConfigItem item130 = new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false);
    configItems.put("social_sticker_loki_keva_cache_fallback_days", item130);

    // social_sticker_preload_clean_interval_days
    ConfigItem item131 = new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false);
    configItems.put("social_sticker_preload_clean_interval_days", item131);

    // social_sticker_preload_file_cleanup
    ConfigItem item132 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
    // A BOOLEAN entry that sets the fourth flag (true,true,false), one of the entries in this
    // method that combine the third and fourth flags.
    configItems.put("social_sticker_preload_file_cleanup", item132);

    // social_sticker_tooltip_global_intercept_enabled
    ConfigItem item133 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    configItems.put("social_sticker_tooltip_global_intercept_enabled", item133);

    // social_story2_anchors
    ConfigItem item134 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_story2_anchors", item134);

    // social_story_cache_download_effect_expire_strategy
    ConfigItem item135 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_story_cache_download_effect_expire_strategy", item135);

    // social_story_cache_download_effect_template
    ConfigItem item136 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_story_cache_download_effect_template", item136);

    // social_support_recent_music_component
    ConfigItem item137 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("social_support_recent_music_component", item137);

    // social_upvote_publish_cache_limit
    ConfigItem item138 = new ConfigItem(SaveConfigType$ConfigType.INT, 50, false, false, false);
    // An INT entry holding 50 with flags false,false,false. social_quick_share_rate_seq_len also
    // holds 50 but passes true for the third flag.
    configItems.put("social_upvote_publish_cache_limit", item138);

    // social_vibe_feed_settings
    ConfigItem item139 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("social_vibe_feed_settings", item139);

    // social_video_edit_disable_api_center_fix
    ConfigItem item140 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    configItems.put("social_video_edit_disable_api_center_fix", item140);

    // social_video_edit_push_in_saf_tiktok_activity
    ConfigItem item141 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("social_video_edit_push_in_saf_tiktok_activity", item141);

    // social_video_edit_saf_double_on_create_fix
    ConfigItem item142 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("social_video_edit_saf_double_on_create_fix", item142);

    // social_video_tag
    ConfigItem item143 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    configItems.put("social_video_tag", item143);

    // social_video_tag_post_optimize
    ConfigItem item144 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
    configItems.put("social_video_tag_post_optimize", item144);

    // soft_ref_lru_v2_when
    ConfigItem item145 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
    // soft_ref_lru_v2_when (INT 0) and soft_reference_lru_key (OBJECT null) both set the fourth
    // flag. This shows the fourth flag is not tied to one value type.
    configItems.put("soft_ref_lru_v2_when", item145);

    // soft_reference_lru_key
    ConfigItem item146 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
    configItems.put("soft_reference_lru_key", item146);

    // soften_avatar_outline_on_feed
    ConfigItem item147 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("soften_avatar_outline_on_feed", item147);

    // sort_drafts_based_on_first_save_time
    ConfigItem item148 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("sort_drafts_based_on_first_save_time", item148);

    // sort_panel_width_fix
    ConfigItem item149 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("sort_panel_width_fix", item149);

    // sort_with_session_cids_limit_count
    ConfigItem item150 = new ConfigItem(SaveConfigType$ConfigType.INT, 300, true, false, false);
    // An INT entry holding 300 with flags true,false,false. It is one of the larger counts stored
    // in this method, after the 5000 and 200 used by the social_mention entries.
    configItems.put("sort_with_session_cids_limit_count", item150);

    // sos_comment_disappearing_fix_kill_switch
    ConfigItem item151 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("sos_comment_disappearing_fix_kill_switch", item151);

    // sotl_auto_login_mode
    ConfigItem item152 = new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, true);
    // The five sotl_ entries starting here all set the fifth flag (true,false,true). They include
    // the only negative int literals in either method: -1 here and in sotl_no_login_panel_style.
    configItems.put("sotl_auto_login_mode", item152);

    // sotl_auto_login_wait_timeout_ms
    ConfigItem item153 = new ConfigItem(SaveConfigType$ConfigType.LONG, Long.MIN_VALUE, true, false, true);
    // The only LONG entry in either method. Long.MIN_VALUE is -2^63. Negating it or passing it to
    // Math.abs overflows and returns the same negative number, and adding any negative long to it
    // wraps around to a large positive value.
    configItems.put("sotl_auto_login_wait_timeout_ms", item153);

    // sotl_mock_panel_type
    ConfigItem item154 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
    configItems.put("sotl_mock_panel_type", item154);

    // sotl_mock_token_preload
    ConfigItem item155 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true);
    configItems.put("sotl_mock_token_preload", item155);

    // sotl_no_login_panel_style
    ConfigItem item156 = new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, true);
    // sotl_no_login_panel_style repeats the -1 and the true,false,true flags of
    // sotl_auto_login_mode. The two sotl_mock entries between them hold 0 with the same flags.
    configItems.put("sotl_no_login_panel_style", item156);

    // sound_reach_type_strategy
    ConfigItem item157 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("sound_reach_type_strategy", item157);

    // sound_removal_rollout
    ConfigItem item158 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    configItems.put("sound_removal_rollout", item158);

    // sound_search_in_creation_page
    ConfigItem item159 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("sound_search_in_creation_page", item159);

    // sound_track_deletion_url
    ConfigItem item160 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false);
    // A STRING entry with an empty literal and false,false,false flags, in the same shape as
    // social_sticker_emoji_list.
    configItems.put("sound_track_deletion_url", item160);

    // sounds_tab_first_fetch_threshold
    ConfigItem item161 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("sounds_tab_first_fetch_threshold", item161);

    // sov_adjustments_group
    ConfigItem item162 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    // The sov_ entries starting here mix BOOLEAN true and false literals with both true and false
    // third flags. For example, sov_preview_consumption passes true for the third flag while
    // sov_preview_creation passes false.
    configItems.put("sov_adjustments_group", item162);

    // sov_deeplink_open_record_debug_tool_enabled
    ConfigItem item163 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    configItems.put("sov_deeplink_open_record_debug_tool_enabled", item163);

    // sov_on_profile_filter_removed_is_enabled
    ConfigItem item164 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("sov_on_profile_filter_removed_is_enabled", item164);

    // sov_preview_config
    ConfigItem item165 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("sov_preview_config", item165);

    // sov_preview_consumption
    ConfigItem item166 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    configItems.put("sov_preview_consumption", item166);

    // sov_preview_creation
    ConfigItem item167 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    configItems.put("sov_preview_creation", item167);

    // sov_theme_overlay_fix
    ConfigItem item168 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false);
    configItems.put("sov_theme_overlay_fix", item168);

    // sp_cfg_tmpl_p
    ConfigItem item169 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    // An OBJECT entry with a null second argument and false,false,false flags; the key is used
    // exactly as written.
    configItems.put("sp_cfg_tmpl_p", item169);

    // spark_ads_cla_enabled
    ConfigItem item170 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false);
    // The spark_ keys run from here to the end of the method. They are mostly OBJECT entries with
    // null, plus a few BOOLEAN and INT entries and one non-empty STRING.
    configItems.put("spark_ads_cla_enabled", item170);

    // spark_ads_full_screen_jump_out_without_left_slide_guide
    ConfigItem item171 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("spark_ads_full_screen_jump_out_without_left_slide_guide", item171);

    // spark_ads_full_screen_on_end_unify
    ConfigItem item172 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("spark_ads_full_screen_on_end_unify", item172);

    // spark_ads_profile_auto_iab_log_setting
    ConfigItem item173 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, false, false, false);
    configItems.put("spark_ads_profile_auto_iab_log_setting", item173);

    // spark_ads_support_photo_mode
    ConfigItem item174 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false);
    configItems.put("spark_ads_support_photo_mode", item174);

    // spark_aio_channel_to_app_key
    ConfigItem item175 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_aio_channel_to_app_key", item175);

    // spark_align_lite
    ConfigItem item176 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false);
    // spark_align_lite (INT) and spark_common_params_white_list (OBJECT) both set the fourth flag.
    // Several later spark_ entries do the same.
    configItems.put("spark_align_lite", item176);

    // spark_common_params_white_list
    ConfigItem item177 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
    configItems.put("spark_common_params_white_list", item177);

    // spark_custom_view_child_layout_params_bug_fix_experiment
    ConfigItem item178 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("spark_custom_view_child_layout_params_bug_fix_experiment", item178);

    // spark_deploy_gecko_binding_update_config
    ConfigItem item179 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_deploy_gecko_binding_update_config", item179);

    // spark_draft_page_configs
    ConfigItem item180 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_draft_page_configs", item180);

    // spark_ecom_optimize_experiment
    ConfigItem item181 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("spark_ecom_optimize_experiment", item181);

    // spark_ecom_promotion_caravel_opt_experiment
    ConfigItem item182 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("spark_ecom_promotion_caravel_opt_experiment", item182);

    // spark_ecom_promotion_caravel_opt_page_list
    ConfigItem item183 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_ecom_promotion_caravel_opt_page_list", item183);

    // spark_enable_e2e_tracing
    ConfigItem item184 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false);
    // A BOOLEAN entry with false and the fourth flag set (true,true,false), the same shape as
    // social_sticker_preload_file_cleanup.
    configItems.put("spark_enable_e2e_tracing", item184);

    // spark_fe_inject_config
    ConfigItem item185 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_fe_inject_config", item185);

    // spark_get_nxet_refer
    ConfigItem item186 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("spark_get_nxet_refer", item186);

    // spark_hide_loading_js
    ConfigItem item187 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false);
    configItems.put("spark_hide_loading_js", item187);

    // spark_i18n_starling_prefix
    ConfigItem item188 = new ConfigItem(SaveConfigType$ConfigType.STRING, "10/starling/resource", false, false, false);
    // The one non-empty STRING literal in this method. It is stored exactly as written, without
    // joining or normalizing, so a separator added or removed here changes the stored value
    // directly.
    configItems.put("spark_i18n_starling_prefix", item188);

    // spark_i18nx_global_config
    ConfigItem item189 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
    configItems.put("spark_i18nx_global_config", item189);

    // spark_iab_optimize_config
    ConfigItem item190 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
    // spark_i18nx_global_config and spark_iab_optimize_config are OBJECT entries that set the
    // fourth flag, unlike the OBJECT entries around them that use false,false,false.
    configItems.put("spark_iab_optimize_config", item190);

    // spark_iframe_injection_allow_list_config
    ConfigItem item191 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_iframe_injection_allow_list_config", item191);

    // spark_isolation_track
    ConfigItem item192 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_isolation_track", item192);

    // spark_jsinjection_inline_config
    ConfigItem item193 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_jsinjection_inline_config", item193);

    // spark_large_screen_adaptation_config
    ConfigItem item194 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("spark_large_screen_adaptation_config", item194);

    // spark_leak_opt
    ConfigItem item195 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_leak_opt", item195);

    // spark_lite_view_holder_reuse_by_schema
    ConfigItem item196 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false);
    configItems.put("spark_lite_view_holder_reuse_by_schema", item196);

    // spark_lynx_bridge_thread_dispatcher
    ConfigItem item197 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false);
    configItems.put("spark_lynx_bridge_thread_dispatcher", item197);

    // spark_lynx_memory_leak_fix
    ConfigItem item198 = new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false);
    configItems.put("spark_lynx_memory_leak_fix", item198);

    // spark_lynx_prefetch_fallback_to_v1
    ConfigItem item199 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false);
    // Last put of the second method, completing item199. It is an OBJECT entry that sets the
    // fourth flag. After this call, if registerSmartSocialConfigs has also run, configItems holds
    // 200 entries.
    configItems.put("spark_lynx_prefetch_fallback_to_v1", item199);

  }

}
