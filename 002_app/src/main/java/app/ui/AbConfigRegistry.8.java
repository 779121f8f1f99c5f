/*
 * Fills one shared static map from string keys to ConfigItem objects, each built from a value
 * type, a default value and three boolean flags. Two static methods do the work, and each adds
 * exactly 100 entries. The keys of the first method and then the second run in one strictly
 * ascending ASCII sequence, so the two methods touch disjoint keys and can run in either order
 * with the same result. Nothing here reads the map back; the map is the only state the methods
 * share, and other code consults it once registration has run.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Registers offline-mode and related A/B config items, with their default values, into the shared configItems map.
public final class AbConfigRegistry {
    /**
     * Public, static and mutable, so any class can read or replace entries here. It starts empty
     * and grows only through puts. HashMap does not synchronize itself, so if registration can
     * overlap with reads or writes on another thread, the caller must order or lock those
     * accesses. Lookups use exact, case-sensitive string equality, and get returns null for any
     * key that was never put, rather than a default.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Adds 100 entries whose keys rise in strict ASCII order from offline_mode_detail_trim_opt to
     * this method's last key. Because the order is strict, no key appears twice in this method and
     * no put here overwrites an earlier one from the same call. The method keeps no flag of its
     * own and has no guard against being called again. A second call builds fresh ConfigItem
     * objects with the same type, default and flags, and replaces each entry in the map with them.
     */
    public static void registerOfflineConfigs() {
        // Built inline instead of through a local variable, but it is an ordinary entry. It is a
        // BOOLEAN item defaulting to false with flags true, false, false, the most common shape
        // for BOOLEAN entries in this method.
        configItems.put("offline_mode_detail_trim_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The literal 1 autoboxes to an Integer, so this INT entry defaults to one rather than to
        // the shared zero used by most INT entries below.
        ConfigItem configItem = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("offline_mode_enable", configItem);
        // A boxed zero shared as the default of most INT entries that follow. Integer is
        // immutable, so passing the same instance to many ConfigItems cannot let one entry change
        // another's default. Reassigning this local before a put would change the default of every
        // later entry that passes num, so new zero-default INT entries should keep using it or
        // pass a fresh zero.
        Integer num = 0;
        ConfigItem configItem2 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_expand_entrance", configItem2);
        // OBJECT entries start with a null default. The (Object) cast gives the null literal the
        // static type Object for constructor resolution. The first flag is false here, as it is
        // for most OBJECT entries, whereas most BOOLEAN and INT entries pass true.
        ConfigItem configItem3 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("offline_mode_expand_entrance_settings", configItem3);
        ConfigItem configItem4 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("offline_mode_feed_pagination_opt", configItem4);
        ConfigItem configItem5 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("offline_mode_interaction_session", configItem5);
        ConfigItem configItem6 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_load_more_cache_guide", configItem6);
        ConfigItem configItem7 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_long_press_entrance", configItem7);
        // The second flag turns true for the three consecutive offline_mode_rerank keys, while
        // their neighbours keep it false. The fifth argument, by contrast, is false in every entry
        // of both methods.
        ConfigItem configItem8 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("offline_mode_rerank", configItem8);
        // Defaults to 200 instead of zero. The literal is boxed to an Integer by autoboxing, just
        // as num was, so the default has the same runtime type as the zero-default INT entries.
        ConfigItem configItem9 = new ConfigItem(SaveConfigType$ConfigType.INT, 200, true, true, false);
        configItems.put("offline_mode_rerank_insert_opt", configItem9);
        ConfigItem configItem10 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("offline_mode_rerank_track", configItem10);
        // Another INT entry defaulting to 1, using the same autoboxed literal pattern as
        // offline_mode_enable above rather than the shared num.
        ConfigItem configItem11 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("offline_mode_router_interceptor", configItem11);
        ConfigItem configItem12 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_subtitle_delay", configItem12);
        ConfigItem configItem13 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_subtitle_initial_only", configItem13);
        ConfigItem configItem14 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_to_detail_saf_exp", configItem14);
        ConfigItem configItem15 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_mode_update_watched_exp", configItem15);
        // Same null-default OBJECT shape as the other settings entries: flags false, false, false.
        // Each such entry gets its own ConfigItem instance even though its arguments match.
        ConfigItem configItem16 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("offline_mode_update_watched_settings", configItem16);
        ConfigItem configItem17 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("offline_music_add_similar", configItem17);
        ConfigItem configItem18 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("offline_music_mdp_simplify", configItem18);
        // One of several BOOLEAN entries defaulting to TRUE. BOOLEAN defaults in this method mix
        // TRUE and FALSE with no pattern by key prefix, so each one must be read from its own line
        // rather than assumed from a neighbour.
        ConfigItem configItem19 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("offline_music_mdp_title_lowlight", configItem19);
        // A STRING entry holding the text 1, not an Integer, so its default has a different
        // runtime type from the INT entries that also default to one. In both methods, every
        // STRING entry passes false as its first flag.
        ConfigItem configItem20 = new ConfigItem(SaveConfigType$ConfigType.STRING, "1", false, false, false);
        configItems.put("offline_pin_comment", configItem20);
        ConfigItem configItem21 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("offline_process_post_process", configItem21);
        ConfigItem configItem22 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("offline_push_settings", configItem22);
        ConfigItem configItem23 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_push_strategy_1_enabled", configItem23);
        ConfigItem configItem24 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_push_strategy_2_enabled", configItem24);
        ConfigItem configItem25 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_push_strategy_3_enabled", configItem25);
        // FLOAT defaults are boxed through Float.valueOf. The value 0.01f is stored as the nearest
        // binary float, not exactly one hundredth, so an exact equality test against 0.01 as a
        // double would fail. Its flags, true, true, false, match those of the rerank INT entries
        // above.
        ConfigItem configItem26 = new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.01f), true, true, false);
        configItems.put("offline_rerank_monitor", configItem26);
        // Defaults to 30, a plain boxed Integer. Nothing in this file checks it or any other
        // numeric default against a range; the value is passed through as written.
        ConfigItem configItem27 = new ConfigItem(SaveConfigType$ConfigType.INT, 30, true, false, false);
        configItems.put("offline_resp_num", configItem27);
        ConfigItem configItem28 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("offline_test_bytebench_device_type_ab", configItem28);
        ConfigItem configItem29 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("ogc_article_sticker_config", configItem29);
        ConfigItem configItem30 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("ogc_article_sticker_entrance_ab", configItem30);
        ConfigItem configItem31 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("ogc_lynx_initial_data_load_config", configItem31);
        ConfigItem configItem32 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("ogc_news_anchor_iab_exp", configItem32);
        // Unlike most BOOLEAN entries in this method, this one passes false as its first flag, so
        // the flag pattern cannot be inferred from the value type alone.
        ConfigItem configItem33 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false);
        configItems.put("ogc_vod_scene_tag_toggle", configItem33);
        ConfigItem configItem34 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("ohr_ptygroup_register_enable", configItem34);
        ConfigItem configItem35 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("old_on_this_day_text_use_new_engine", configItem35);
        ConfigItem configItem36 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("omsdk_adview_leaked_opt", configItem36);
        // An INT entry with a zero default but false as its first flag. It is one of the few INT
        // entries in this method with that combination.
        ConfigItem configItem37 = new ConfigItem(SaveConfigType$ConfigType.INT, num, false, false, false);
        configItems.put("omsdk_session_delay_second", configItem37);
        // An OBJECT entry with flags true, true, false, unlike the false, false, false that most
        // OBJECT entries pass. The null default still needs the (Object) cast.
        ConfigItem configItem38 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, true, false);
        configItems.put("on_page_selected_stage_thread_boost", configItem38);
        ConfigItem configItem39 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("on_this_day_adjust_stickers_order", configItem39);
        // Defaults to 3, and the next entry to 7. Both are boxed whole numbers, and neither this
        // method nor the map enforces any relation between the two values.
        ConfigItem configItem40 = new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false);
        configItems.put("on_this_day_album_auth_dialog_display_interval_days", configItem40);
        ConfigItem configItem41 = new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false);
        configItems.put("on_this_day_album_skylight_min_display_interval_days", configItem41);
        ConfigItem configItem42 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_bottom_bar_ui_update", configItem42);
        ConfigItem configItem43 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_cancel_edit_auto_select_music", configItem43);
        ConfigItem configItem44 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_cancel_preview_auto_select_music", configItem44);
        ConfigItem configItem45 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_creation_enable_url_refresh", configItem45);
        // A BOOLEAN entry defaulting to TRUE with a false first flag. This is one of the mixed
        // combinations that make each line's flags worth checking individually when editing.
        ConfigItem configItem46 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false);
        configItems.put("on_this_day_download_cookie_fix_setting", configItem46);
        ConfigItem configItem47 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_enable_filter", configItem47);
        ConfigItem configItem48 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_filter_invalid_item", configItem48);
        ConfigItem configItem49 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_fix_music_from_event", configItem49);
        ConfigItem configItem50 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_fix_url_expire_force_test", configItem50);
        ConfigItem configItem51 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_fyp_card_insert", configItem51);
        ConfigItem configItem52 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_fyp_card_insert_force_test", configItem52);
        ConfigItem configItem53 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_fyp_card_oom_opt", configItem53);
        ConfigItem configItem54 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_fyp_card_prefetch", configItem54);
        ConfigItem configItem55 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_fyp_card_skip_prefetch_font", configItem55);
        ConfigItem configItem56 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_fyp_card_time_skip_validate", configItem56);
        ConfigItem configItem57 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_guide_activeness_user", configItem57);
        ConfigItem configItem58 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_guide_low_activeness_user", configItem58);
        // A STRING entry whose default is an empty literal rather than null. It stays distinct
        // from the null-default OBJECT entries when a caller tests the default for null.
        ConfigItem configItem59 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false);
        configItems.put("on_this_day_mock_album_scan_date", configItem59);
        ConfigItem configItem60 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("on_this_day_preview_page_style", configItem60);
        ConfigItem configItem61 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_rank_semantic_enable", configItem61);
        // An OBJECT entry with a true first flag, like on_page_selected_stage_thread_boost above.
        // The null-default OBJECT entries therefore do not all share one flag pattern.
        ConfigItem configItem62 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("on_this_day_rank_semantic_tag_ids", configItem62);
        ConfigItem configItem63 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_rank_sort_by_feature_tag", configItem63);
        ConfigItem configItem64 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_rank_year_count_enable", configItem64);
        // The default packs two comma-separated names into one STRING value. This file stores the
        // text whole and does no splitting or trimming, so editing the list means editing this
        // single literal.
        ConfigItem configItem65 = new ConfigItem(SaveConfigType$ConfigType.STRING, "screenshots,screenrecorder", false, false, false);
        configItems.put("on_this_day_recall_local_medias_block_dirs", configItem65);
        ConfigItem configItem66 = new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false);
        configItems.put("on_this_day_recall_local_medias_block_image_mime_type", configItem66);
        // Two MIME types in standard type/subtype form, joined by a comma with no spaces and held
        // as one string. The image counterpart on the previous entry defaults to an empty string
        // instead.
        ConfigItem configItem67 = new ConfigItem(SaveConfigType$ConfigType.STRING, "video/avi,video/quicktime", false, false, false);
        configItems.put("on_this_day_recall_local_medias_block_video_mime_type", configItem67);
        ConfigItem configItem68 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("on_this_day_recall_local_pop_dialog_strategy", configItem68);
        ConfigItem configItem69 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_retain_skylight_after_publish", configItem69);
        ConfigItem configItem70 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_slight_ui_update", configItem70);
        ConfigItem configItem71 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_sticker_use_resource_id", configItem71);
        ConfigItem configItem72 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_support_add_music", configItem72);
        ConfigItem configItem73 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_support_after_effect_filter", configItem73);
        ConfigItem configItem74 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_support_cv_filter", configItem74);
        ConfigItem configItem75 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_support_pick_screenshot_filter", configItem75);
        ConfigItem configItem76 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_support_recall_cache", configItem76);
        ConfigItem configItem77 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_support_recall_local_medias", configItem77);
        ConfigItem configItem78 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_support_recall_multiple_post", configItem78);
        ConfigItem configItem79 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("on_this_day_support_recall_story", configItem79);
        ConfigItem configItem80 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_support_similarity_filter", configItem80);
        ConfigItem configItem81 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("on_this_day_support_time_window_filter", configItem81);
        ConfigItem configItem82 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("one_bind_net_setting", configItem82);
        ConfigItem configItem83 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("one_click_question_sticker_go_to_qa_page", configItem83);
        // An INT entry with flags true, true, false, the same shape as the rerank entries earlier
        // in this method.
        ConfigItem configItem84 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("one_click_to_shoot_page_button_style", configItem84);
        ConfigItem configItem85 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("one_search_live_player", configItem85);
        // Another OBJECT entry with a true first flag, while the OBJECT entries on either side of
        // it pass false.
        ConfigItem configItem86 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("onestop_cta_click_area_expand_setting", configItem86);
        ConfigItem configItem87 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("online_card_loading_optimization", configItem87);
        ConfigItem configItem88 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("online_refusal_style", configItem88);
        ConfigItem configItem89 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("onlinecard_style_optimize", configItem89);
        ConfigItem configItem90 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("only_dynamic_sticker_convert_to_static_sticker", configItem90);
        ConfigItem configItem91 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("only_enabled_saf_activity", configItem91);
        ConfigItem configItem92 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("only_insert_one_aweme_opt_ab", configItem92);
        // A BOOLEAN entry defaulting to TRUE with a false first flag, the same combination as
        // on_this_day_download_cookie_fix_setting above.
        ConfigItem configItem93 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false);
        configItems.put("only_show_toast_for_organic_video", configItem93);
        ConfigItem configItem94 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        // The only key in this method that contains an uppercase letter and no underscore. ASCII
        // uppercase sorts before the underscore, which places it between
        // only_show_toast_for_organic_video and open_ad_land_page_jsb_use_tuxsheet in the key
        // order. Any lookup must match this exact casing and spelling.
        configItems.put("openNetworkDiagosis", configItem94);
        ConfigItem configItem95 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false);
        configItems.put("open_ad_land_page_jsb_use_tuxsheet", configItem95);
        ConfigItem configItem96 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_album_when_no_camera_permission", configItem96);
        ConfigItem configItem97 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("open_autofill_settings", configItem97);
        // A BOOLEAN entry with flags true, true, false. The BOOLEAN entry right after it keeps the
        // more common true, false, false.
        ConfigItem configItem98 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, true, false);
        configItems.put("open_bdtracker_event_forward_v3", configItem98);
        // This method's last key. registerOpenConfigs resumes the ASCII sequence at
        // open_camera_frame_optimize_pre_load_so, which sorts just after it, so no key is
        // registered by both methods.
        ConfigItem configItem99 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_bdtracker_event_priority", configItem99);
    }

    /**
     * Adds the next 100 entries, rising in strict ASCII order from
     * open_camera_frame_optimize_pre_load_so to optimize_assemhandler. It does not depend on
     * registerOfflineConfigs having run first: their key sets are disjoint, and neither method
     * reads the map. Like that method, it has no guard against repeated calls, so each call
     * replaces its 100 entries with new ConfigItems of identical content.
     */
    public static void registerOpenConfigs() {
        ConfigItem configItem = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_camera_frame_optimize_pre_load_so", configItem);
        ConfigItem configItem2 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("open_clear_fresco_map", configItem2);
        ConfigItem configItem3 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_default_multi_tab", configItem3);
        ConfigItem configItem4 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_full_pdp", configItem4);
        // The only INT entry in either method whose default is null rather than a boxed number,
        // and its first flag is false. Anything that unboxes this default straight to int would
        // throw NullPointerException, so a reader of it has to allow for null even though its type
        // is INT.
        ConfigItem configItem5 = new ConfigItem(SaveConfigType$ConfigType.INT, (Object) null, false, false, false);
        configItems.put("open_im_link", configItem5);
        // Declared only after the first five entries because none of those uses a zero Integer.
        // From here on it serves the zero-default INT entries, as in the other method. It is a
        // separate local, so changing it here leaves the other method's defaults untouched.
        Integer num = 0;
        ConfigItem configItem6 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("open_keva_load_optimized_2", configItem6);
        ConfigItem configItem7 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("open_keva_multi_process_optimized", configItem7);
        ConfigItem configItem8 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false);
        configItems.put("open_locale_language_adapter", configItem8);
        ConfigItem configItem9 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("open_network_bcm_chain_backup", configItem9);
        // Defaults to 1. This entry and two later ones are the INT entries in this method that
        // start at one instead of the shared zero.
        ConfigItem configItem10 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("open_on_mute_by_business", configItem10);
        ConfigItem configItem11 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false);
        configItems.put("open_perimission_page_strategy", configItem11);
        // A BOOLEAN entry defaulting to TRUE with a false first flag; two entries earlier another
        // BOOLEAN has FALSE with the same false flag.
        ConfigItem configItem12 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, false, false, false);
        configItems.put("open_pip_lock_screen_issue_switch", configItem12);
        ConfigItem configItem13 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_psp_init_task", configItem13);
        ConfigItem configItem14 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_release_java_memory_key_2", configItem14);
        ConfigItem configItem15 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("open_release_native_memory_key_2", configItem15);
        ConfigItem configItem16 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("open_schema_success_status", configItem16);
        ConfigItem configItem17 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("open_switch_to_bdtrakcer", configItem17);
        // The next four keys share a prefix but have mixed shapes: an INT defaulting to 1, two
        // INTs defaulting to zero, and a null OBJECT. They are independent map entries, so
        // changing one default leaves the others unchanged.
        ConfigItem configItem18 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("open_tiktok_on_mute", configItem18);
        ConfigItem configItem19 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("open_tiktok_on_mute_2", configItem19);
        ConfigItem configItem20 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("open_tiktok_on_mute_opt", configItem20);
        ConfigItem configItem21 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("open_tiktok_on_mute_settings", configItem21);
        ConfigItem configItem22 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("oppo_boost_feature_ab", configItem22);
        ConfigItem configItem23 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("oppo_boost_save_ab", configItem23);
        ConfigItem configItem24 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("oppo_df_enable_exception", configItem24);
        ConfigItem configItem25 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("oppo_dynamic_frame_rate", configItem25);
        ConfigItem configItem26 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("oppo_permission_popup", configItem26);
        // Defaults to 700, a boxed Integer with the usual true, false, false flags. The value is
        // passed through unchecked, like every other numeric default here.
        ConfigItem configItem27 = new ConfigItem(SaveConfigType$ConfigType.INT, 700, true, false, false);
        configItems.put("oppo_permission_popup_mask_delay", configItem27);
        ConfigItem configItem28 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_ab_multi_process_java_cache", configItem28);
        ConfigItem configItem29 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_abmock_enable_lazy_init", configItem29);
        ConfigItem configItem30 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_anchor_can_show_new_method", configItem30);
        // An INT entry with flags true, true, false, the first in this method with a true second
        // flag.
        ConfigItem configItem31 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("opt_apm_data_pipeline_cache_size", configItem31);
        ConfigItem configItem32 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_applink_saf_intent", configItem32);
        // OBJECT entries with a true first flag are more frequent in this method than in the first
        // one, including this one and several opt_iab entries below, so the flag has to be checked
        // line by line.
        ConfigItem configItem33 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("opt_autofill_inject", configItem33);
        ConfigItem configItem34 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_autofill_js_inject", configItem34);
        ConfigItem configItem35 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_barrage_multi_creation", configItem35);
        ConfigItem configItem36 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_clear_cookie", configItem36);
        ConfigItem configItem37 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_click_iab_system_back", configItem37);
        ConfigItem configItem38 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_download_path", configItem38);
        ConfigItem configItem39 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_download_shorten_url", configItem39);
        ConfigItem configItem40 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_ear_phone_plug", configItem40);
        ConfigItem configItem41 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_enable_expire_image_refresh", configItem41);
        ConfigItem configItem42 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_feed_realtime_is_ecom_feature", configItem42);
        ConfigItem configItem43 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_gson_tostring_region", configItem43);
        ConfigItem configItem44 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_gson_tostring_type", configItem44);
        // Defaults to 100 with flags true, true, false. opt_parked_dependency_thread_priority
        // further down has the same shape and the same default.
        ConfigItem configItem45 = new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false);
        configItems.put("opt_held_by_lock_thread_priority", configItem45);
        ConfigItem configItem46 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_hori_mention_search_display_label", configItem46);
        ConfigItem configItem47 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_hori_mention_search_keyboard", configItem47);
        ConfigItem configItem48 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("opt_iab_gesture", configItem48);
        ConfigItem configItem49 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_iab_keyboard", configItem49);
        ConfigItem configItem50 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("opt_iab_load_fail", configItem50);
        ConfigItem configItem51 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_iab_location_permission", configItem51);
        ConfigItem configItem52 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_iab_media_permission", configItem52);
        ConfigItem configItem53 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("opt_iab_ua", configItem53);
        // A BOOLEAN entry with a false first flag among opt_iab neighbours that pass true.
        ConfigItem configItem54 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false);
        configItems.put("opt_iab_url_check_monitor", configItem54);
        ConfigItem configItem55 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_import_photo_canvas_resolution", configItem55);
        ConfigItem configItem56 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_inbox_chat_label_exp", configItem56);
        ConfigItem configItem57 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false);
        configItems.put("opt_live_room_auto_route_schema_routing_timing", configItem57);
        ConfigItem configItem58 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("opt_nimble_performance", configItem58);
        ConfigItem configItem59 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_non_personalized_toast", configItem59);
        ConfigItem configItem60 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("opt_notification_perf", configItem60);
        ConfigItem configItem61 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_npth_dump_stack", configItem61);
        ConfigItem configItem62 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, true, false, false);
        configItems.put("opt_osp_spark_preload", configItem62);
        ConfigItem configItem63 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("opt_out_sync_status_refetch_config", configItem63);
        ConfigItem configItem64 = new ConfigItem(SaveConfigType$ConfigType.INT, 100, true, true, false);
        configItems.put("opt_parked_dependency_thread_priority", configItem64);
        // A negative FLOAT default boxed through Float.valueOf. Because -1.0 is exactly
        // representable in binary, comparing the boxed value with -1.0f is exact.
        ConfigItem configItem65 = new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(-1.0f), true, false, false);
        configItems.put("opt_progress_animation", configItem65);
        // This and the next two INT entries default to -1 instead of zero, each through its own
        // boxed literal. The key on this line mixes upper and lower case, so lookups must match
        // that casing exactly.
        ConfigItem configItem66 = new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false);
        configItems.put("opt_renderthread_eglGetError_23_25", configItem66);
        ConfigItem configItem67 = new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false);
        configItems.put("opt_renderthread_glcheck_23_25", configItem67);
        ConfigItem configItem68 = new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, false);
        configItems.put("opt_samsung_egl_setdamageregionkhr", configItem68);
        ConfigItem configItem69 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, false, false, false);
        configItems.put("opt_seclink_default", configItem69);
        // A boxed Float zero, deliberately not num: num is an Integer, and passing it here would
        // give a FLOAT entry an Integer default.
        ConfigItem configItem70 = new ConfigItem(SaveConfigType$ConfigType.FLOAT, Float.valueOf(0.0f), true, false, false);
        configItems.put("opt_seekbar_speed_up_value", configItem70);
        ConfigItem configItem71 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_settings_tostring_size", configItem71);
        ConfigItem configItem72 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_share_cold_request", configItem72);
        ConfigItem configItem73 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_small_photo_download", configItem73);
        // An INT entry with flags true, true, false, while the neighbouring INT entries keep the
        // second flag false.
        ConfigItem configItem74 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("opt_top_icon_protocol", configItem74);
        ConfigItem configItem75 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_trackprogress_backpress", configItem75);
        ConfigItem configItem76 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_ttnet_service_lru_cache_size", configItem76);
        ConfigItem configItem77 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("opt_ua_in_multi_tab", configItem77);
        ConfigItem configItem78 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("opt_unregister_tostring_size", configItem78);
        // Defaults to 1. It is the last INT entry in this method with a non-zero positive default.
        ConfigItem configItem79 = new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false);
        configItems.put("opt_use_unreached_data_for_feed_refresh", configItem79);
        ConfigItem configItem80 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("opti_contact_upload_setting", configItem80);
        // Three optimise_assem entries in a row pass flags true, true, false with a zero default.
        // The later optimise_shared_vm_counter has the same shape, while
        // optimise_poi_detail_page_favourite_btn between them does not.
        ConfigItem configItem81 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("optimise_assem_bind_issue_exp", configItem81);
        ConfigItem configItem82 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("optimise_assem_host_finder", configItem82);
        ConfigItem configItem83 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("optimise_assem_supervisor_issue_exp", configItem83);
        ConfigItem configItem84 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("optimise_poi_detail_page_favourite_btn", configItem84);
        ConfigItem configItem85 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, true, false);
        configItems.put("optimise_shared_vm_counter", configItem85);
        ConfigItem configItem86 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("optimization_sug_page_back", configItem86);
        ConfigItem configItem87 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_ab_unregister_store", configItem87);
        ConfigItem configItem88 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_abreport", configItem88);
        ConfigItem configItem89 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_accuracy_setting", configItem89);
        ConfigItem configItem90 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("optimize_advance_fcm", configItem90);
        ConfigItem configItem91 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_allowapplink", configItem91);
        ConfigItem configItem92 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_andinflatethread", configItem92);
        ConfigItem configItem93 = new ConfigItem(SaveConfigType$ConfigType.INT, num, true, false, false);
        configItems.put("optimize_android_video_adaptation_strategy", configItem93);
        // A null-default OBJECT entry that follows an INT entry whose key is its own key without
        // the _settings suffix. The map treats the two as unrelated keys with separate
        // ConfigItems.
        ConfigItem configItem94 = new ConfigItem(SaveConfigType$ConfigType.OBJECT, (Object) null, false, false, false);
        configItems.put("optimize_android_video_adaptation_strategy_settings", configItem94);
        ConfigItem configItem95 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_anonymoushandler", configItem95);
        ConfigItem configItem96 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_anr_filter_low_memory", configItem96);
        // The only BOOLEAN entry in the optimize_ run that defaults to TRUE; the rest default to
        // FALSE.
        ConfigItem configItem97 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false);
        configItems.put("optimize_appfly_early", configItem97);
        ConfigItem configItem98 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_appmonitor_v2", configItem98);
        ConfigItem configItem99 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_apprefactor", configItem99);
        // The last entry of both methods. With it this method has put exactly 100 keys, named
        // configItem through configItem100, and the two methods together have added 200 distinct
        // keys.
        ConfigItem configItem100 = new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false);
        configItems.put("optimize_assemhandler", configItem100);
    }
}
