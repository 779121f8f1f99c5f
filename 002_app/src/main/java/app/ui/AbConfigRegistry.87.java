/*
 * Fills one shared static map with default A/B config entries, keyed by config name. The
 * registerDefaults method is the only code here that writes to the map. Each entry is a ConfigItem
 * made from a SaveConfigType.ConfigType tag, a default value whose Java type follows that tag, and
 * three boolean flags. Code that reads configItems depends on registerDefaults having run first;
 * before that, every get on the map returns null. Calling registerDefaults again runs the same put
 * calls, so it puts a new ConfigItem under each existing key rather than adding duplicates.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Holds the shared map of A/B config items, keyed by config name.
public final class AbConfigRegistry {

    /**
     * Only the reference is final; the map itself can change, and any class can put, replace or
     * remove entries because the field is public. HashMap keeps no insertion order, so iterating
     * over it will not follow the order of the put calls below. Keys are compared with
     * String.equals, so a lookup must match a key's exact spelling and case. HashMap is not
     * synchronized, so filling it and reading it from different threads needs some ordering
     * between them, such as running registerDefaults before those threads start.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    // Registers the default value and flags of each of these config keys.
    public static void registerDefaults() {
        // In this entry the default is the int literal 500 under the INT tag; int literals are
        // also used for every other INT entry below, and a reader asking for this key as an int
        // gets 500 until another value replaces the default.
        configItems.put("ai_chat_editor_input_box_max_char_count", new ConfigItem(SaveConfigType.ConfigType.INT, 500, true, false, false));
        // This default is a STRING holding a whole URI-style value; it is stored as a single
        // string, and nothing in this method parses or checks it.
        configItems.put("ai_chat_editor_welcome_learn_more_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://roma_redirect/?spark_page=asset-ecosystem-inapp-content&slug=ai-autocut-about&locale=en&_preview=6555c5ccf6b2a80062504826", true, false, false));
        configItems.put("ai_chat_entrance_late_insert_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_chateditor_chatlist_local_origin_filter", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_chateditor_prebuild_editmodel", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_chateditor_tabscene_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        // This default is JSON text written as a Java string literal, so each inner quote is
        // escaped as \". Because the tag is STRING, the map holds the raw text, and whatever reads
        // this key has to parse the JSON itself; a malformed edit here would only fail at that
        // parse, not when the entry is registered.
        configItems.put("ai_chateditor_trace_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"enable\":true,\"min_level\":\"info\",\"sample_rate_permille\":1000,\"max_context_value_length\":2048}", true, false, false));
        configItems.put("ai_comment_database_log_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ai_comment_emoji_delete_room_data", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_comment_emoji_inference_scene_android", new ConfigItem(SaveConfigType.ConfigType.STRING, "tiktok_inbox_ai_quick_reply_android", true, false, false));
        configItems.put("ai_comment_emoji_model_type", new ConfigItem(SaveConfigType.ConfigType.STRING, "none", true, false, false));
        configItems.put("ai_comment_emoji_quick_reply", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_comment_emoji_use_room_data", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // INT defaults are plain numbers with no range check here; this one registers 4, and any
        // non-negative or negative int would be accepted by put in the same way.
        configItems.put("ai_comment_reply_suggested_count", new ConfigItem(SaveConfigType.ConfigType.INT, 4, true, false, false));
        // FLOAT entries pass Float.valueOf with an f-suffixed literal, so the stored default is a
        // Float, matching the FLOAT tag. A bare 0.5 would be a double literal instead, which would
        // not match that tag.
        configItems.put("ai_comment_reply_suggested_reject_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.5f), true, false, false));
        configItems.put("ai_comment_reply_suggested_threshold", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false));
        // This OBJECT entry, like every other OBJECT entry in this method, registers null as its
        // default. A reader of any OBJECT key must therefore handle a null default rather than
        // expect a parsed object.
        configItems.put("ai_comment_reply_text_pool", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_cover_show_ai_power_tips", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_creation_chat_message_modal_migrate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_creation_generate_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The first flag is false here, unlike most entries, whose first flag is true. Other
        // entries with a false first flag include ai_fingerprint_parse_config, the two
        // show_exclusively booleans and several ai_remix string entries. In every entry in this
        // method the fourth and fifth constructor arguments are false.
        configItems.put("ai_fingerprint_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ai_fingerprint_interval", new ConfigItem(SaveConfigType.ConfigType.INT, 40, true, false, false));
        configItems.put("ai_fingerprint_parse_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ai_fingerprint_parse_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_fingerprint_server_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_fingerprint_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_gen_ai_task_count", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        // This interval is tagged INT with the literal 10000, while the timeout entries
        // ai_music_upload_frame_timeout and ai_remix_draft_box_query_timeout_ms are tagged LONG. A
        // reader must ask for the type that each key was registered with.
        configItems.put("ai_gen_poll_fixed_interval_ms", new ConfigItem(SaveConfigType.ConfigType.INT, 10000, true, false, false));
        configItems.put("ai_generates_met_icon_and_name", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_imagine_max_upload_trace_count", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ai_imagine_translations", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // This BOOLEAN defaults to true but, unlike most BOOLEAN entries, has false as its first
        // flag; ai_live_show_exclusively below is registered the same way.
        configItems.put("ai_live_and_auto_cut_show_exclusively", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ai_live_back_refactor_save_draft_instead_of_quit", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_live_photo_transition_effect_resource_id", new ConfigItem(SaveConfigType.ConfigType.STRING, "7184265783797617154", true, false, false));
        configItems.put("ai_live_photo_watermark_i18n_resource", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_live_show_exclusively", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, false, false, false));
        configItems.put("ai_live_trace_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_live_trace_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_live_trace_force_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_live_use_new_aigc_arch_framework", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_live_use_seedance", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_music_request_change_from_params", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // LONG entries use the L suffix, so 5000L is a long literal; without the suffix 5000 would
        // be an int literal and would not match the LONG tag.
        configItems.put("ai_music_upload_frame_timeout", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, true, false, false));
        // This INT entry defaults to -1, and the next key,
        // ai_photo_comment_allow_video_duration_float, registers -1.0f under the FLOAT tag. The
        // two are separate entries, and each has to be read with its own key and type.
        configItems.put("ai_photo_comment_allow_video_duration", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("ai_photo_comment_allow_video_duration_float", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(-1.0f), true, false, false));
        configItems.put("ai_photo_comment_aweme_type_ban_list", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("ai_photo_comment_guide_show_Interval", new ConfigItem(SaveConfigType.ConfigType.FLOAT, Float.valueOf(14.0f), true, false, false));
        configItems.put("ai_photo_comment_guide_show_count_limit", new ConfigItem(SaveConfigType.ConfigType.INT, 3, true, false, false));
        configItems.put("ai_photo_show_loading_delay_millis", new ConfigItem(SaveConfigType.ConfigType.LONG, 300L, true, false, false));
        configItems.put("ai_portrait_debug_mock_cameo_state", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_portrait_debug_mock_screen_size", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_remix_add_draft_box_entrance", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ai_remix_album_refactory", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_chatlist_fake_progress_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_chatlist_generating_mirror_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_chatlist_multi_task_mirror_priority_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_clear_aweme_entrance_cache_on_null", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_compliance_about_allow_reuse_with_ai_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://roma_redirect/?spark_page=asset-ecosystem-inapp-content&slug=about-allow-reuse-with-AI", false, false, false));
        // Another JSON default stored as a STRING, with escaped quotes inside the literal; its
        // first flag is false, as it also is for the other JSON string entries under ai_remix.
        configItems.put("ai_remix_creation_config_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"enable_auth_post\":true,\"enable_auth_save\":true,\"enable_auth_share\":true,\"allow_multiple_publish\":true}", false, false, false));
        configItems.put("ai_remix_draft_box_offline_db_clean_switch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_draft_box_query_timeout_ms", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, true, false, false));
        configItems.put("ai_remix_empty_query_refresh_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_enable_album_face_detection", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_enable_cache_file_hash_validation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_enable_cameo_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_enable_feed_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_enable_input_search_panel_pagination", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_enable_reference_image_face_feature", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_enable_voice_input", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_entrance_mode", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_remix_face_intercept_auto_send_on_close", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_feature_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_feed_enable_fcp_button", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_fix_tux_bottom_toast_bug_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This default is the INT 20; the map stores only the number, and nothing here limits how
        // large or small the value may be.
        configItems.put("ai_remix_generated_file_cache_num", new ConfigItem(SaveConfigType.ConfigType.INT, 20, true, false, false));
        configItems.put("ai_remix_hyperlink_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_input_box_max_char_count", new ConfigItem(SaveConfigType.ConfigType.INT, 500, true, false, false));
        configItems.put("ai_remix_input_box_max_image_count", new ConfigItem(SaveConfigType.ConfigType.INT, 9, true, false, false));
        configItems.put("ai_remix_input_box_max_mention_count", new ConfigItem(SaveConfigType.ConfigType.INT, 2, true, false, false));
        configItems.put("ai_remix_llm_model_name", new ConfigItem(SaveConfigType.ConfigType.STRING, "Dreamina Seedance 2.0", false, false, false));
        configItems.put("ai_remix_mention_panel_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        configItems.put("ai_remix_publish_video_add_music_id_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // This JSON string mixes a boolean field with numeric fields; because the whole value is
        // one STRING, the numbers inside it stay text until the reader parses the JSON.
        configItems.put("ai_remix_pull_message_after_video_delay", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"enable\":true,\"interval\":300,\"max_retry_count\":5}", false, false, false));
        configItems.put("ai_remix_save_local_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_separate_draft_entrance_timestamp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_shortcut_button_cache_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, false));
        // Several ai_remix INT entries in this group default to 0; the map stores only the number,
        // and how each value is used is left to the code that reads the key.
        configItems.put("ai_remix_shortcut_button_cache_key_strategy", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_remix_shortcut_button_cache_max_count", new ConfigItem(SaveConfigType.ConfigType.INT, 30, true, false, false));
        configItems.put("ai_remix_shortcut_button_click_send_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ai_remix_shortcut_button_enabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_show_allow_remix_compliance_profile_bottom_banner", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_show_anchor_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_show_second_row_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_show_third_row_entrance", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, false));
        configItems.put("ai_remix_subtile_translations", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ai_remix_toggle_subtitle_learn_more_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "", false, false, false));
        configItems.put("ai_remix_trace_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"enable\":true,\"min_level\":\"debug\"}", false, false, false));
        // This STRING default is a JSON object with nested string and number fields. As with the
        // other JSON entries, changing one field means editing the escaped literal, so each inner
        // quote must stay escaped for the Java string to compile.
        configItems.put("ai_remix_voice_input_config", new ConfigItem(SaveConfigType.ConfigType.STRING, "{\"language_identifier\":\"en-US,zh-CN\",\"app_id\":\"YOUR_APP_ID\",\"cluster\":\"vs_tt_tako_all_in_one\",\"asr_service_address\":\"wss://speech.example\",\"asr_service_uri\":\"/api/v1/sauc\",\"connection_timeout_interval\":3000,\"receiving_timeout_interval\":3000,\"max_speech_duration_limit\":60000}", false, false, false));
        configItems.put("ai_remix_welcome_learn_more_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "aweme://roma_redirect/?spark_page=asset-ecosystem-inapp-content&slug=about-ai-remix", false, false, false));
        // Last entry in the method; once this put runs, the map holds every key written above. New
        // defaults can be added anywhere in the method, because HashMap order does not depend on
        // the order of the put calls.
        configItems.put("ai_rewrite_preview_sheet_animation_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
    }
}
