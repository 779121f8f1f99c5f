/*
 * Fills one shared static HashMap with ConfigItem entries, each mapping a string key to an item
 * built from a value type, a default value and three positional boolean arguments. Nothing in this
 * class fills the map at class load, so it stays empty until registerFlagsPartOne and
 * registerFlagsPartTwo are called. Each method adds its entries one by one through Map.put. The
 * two methods write disjoint key ranges, so they can run in either order, and after both have run
 * the map holds every entry of each. Readers reach the public map directly, so any code holding
 * the class can also add, replace or remove entries.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

// Registry of the AB flag configuration items, keyed by setting name.
public final class AbConfigRegistry {
  /**
   * Both register methods write here and callers read items by key. A HashMap has no
   * synchronization of its own, so registration has to finish before other threads read, unless
   * the caller orders those calls. A lookup for a key whose register method has not run yet
   * returns null rather than a default item.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();

  /**
   * Adds the first block of entries, whose keys all sort before those of registerFlagsPartTwo, so
   * neither block overwrites the other. Each put stands alone: an exception from one ConfigItem
   * constructor would leave the entries above it in the map and skip those below. Calling the
   * method twice leaves the same keys mapped to new ConfigItem objects built from identical
   * arguments.
   */
  public static void registerFlagsPartOne() {
    // Every entry has the same shape: the key string, then new ConfigItem(type, default, three
    // booleans). Boolean.FALSE is a shared constant, so no Boolean is allocated per entry. This
    // entry passes true for both the first and second boolean, a pairing that only some entries
    // use, so copy the flags from a neighbour with care.
    configItems.put(
        "enable_apm_isolation",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_app_measurement_analytics",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    // This entry passes true then false for the two middle booleans, unlike its neighbours. All
    // three booleans have the same type and are matched by position, so swapping two of them
    // changes the item without any compile error.
    configItems.put(
        "enable_applog_content_encrypt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_applog_custom_header_filter",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    // Passes Boolean.TRUE as the default where the BOOLEAN entries around it pass FALSE. The type
    // argument and the default's boxed class have to stay in step, BOOLEAN with a Boolean and INT
    // with an Integer. The map's value type does not enforce this, and nothing in this class
    // checks it.
    configItems.put(
        "enable_applog_event_filter",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, true, false));
    configItems.put(
        "enable_applog_fix_on_event",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_applog_monitor_sentry",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_applog_params_filter",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    // Passes false for all three booleans, another combination used throughout this block. Entries
    // differ only in key, type, default and these booleans, so a new entry can be added by copying
    // a neighbour whose booleans match the ones wanted.
    configItems.put(
        "enable_arcore",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_arsenal_preload_init",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_article_rss_creation",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // First INT entry. Its default is boxed with Integer.valueOf, which returns a cached Integer
    // for values from -128 to 127. The 0 here is therefore the same shared instance as every other
    // Integer.valueOf(0) default in this class.
    configItems.put(
        "enable_ask_tako_card_feedback",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_assem_log_settings",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_assem_skip_empty_method",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_async_cloud_content_understanding",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_async_put_aweme_disk_cache",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_au_u16_experience",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // The INT entries in this run all pass 0 with true, false, false and differ only in key. A
    // typo in one key would register a separate item, and a lookup with the intended key would
    // then return null.
    configItems.put(
        "enable_audio_copyright_detect_bugfix",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_audio_copyright_detect_mix",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_audio_copyright_detect_optimize",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_audio_copyright_detect_story",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_audio_copyright_duration_optimize",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_audio_copyright_duration_optimize_2",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_audio_copyright_scene_optimize",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_auto_dubbing_preload",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_auto_fill_cardholder_with_shipping_address",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    // OBJECT entries carry null as the default, so no value is fixed for them here. Code reading
    // this item's default gets null and has to check for it before use.
    configItems.put(
        "enable_auto_fix_player_event", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "enable_auto_live_state",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_autocut_display_title",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_autocut_extract_feature_clip128",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autocut_matting_and_freeze_task",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_autocut_preloading_since_last_day",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_autocut_process_sticky_callback",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autocut_quick_loading",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autocut_quick_loading_with_apply_template",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autocut_tool_bar_checkmark",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autofill_all_inject_js_android",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autofill_cc_name_js_android",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autofill_datasource_supplement",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_autofill_pipo_supplement_v2",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_automatic_uid_switch_when_did_on",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_autopick_location_meta",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_avocadoguard",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // The only entry in this method whose last argument is true. registerFlagsPartTwo has a few
    // more such entries, so searching for a true last argument finds all of them.
    configItems.put(
        "enable_avoid_component_and_widgets_leakage_due_to_strong_reference",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
    configItems.put(
        "enable_aweme_preload_monitor_toggle",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_awerouter_enter_param_fix",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_ba_to_pa_feelgood_survey_show",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_background_playback_monitor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // Another true, true pairing for the first two booleans, as on several entries near the top of
    // this method. The constructor takes the booleans by order, so each one's position, not
    // anything in the key, decides which parameter it fills.
    configItems.put(
        "enable_badge_tracker_framework",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_banner_pendant_mutually_exclusive",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_batch_layout_task_with_sync_layout",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_bb_member_list_page",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_bc_toggle_optimization",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_benchmark_performance",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_bidding_prefill",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_big_bitmap_hook",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_blur_placeholder",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_bottom_banner_fifa_campaign",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_bottom_tag_use_dot_split",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_browser_setting_to_security",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // INT default of 1 rather than 0; Integer.valueOf(1) also comes from the Integer cache. This
    // is the only INT entry in this method that passes true, true for the first two booleans.
    configItems.put(
        "enable_bubble_mob",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, true, false));
    configItems.put(
        "enable_bulletin_download",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, false, false));
    configItems.put(
        "enable_bulletin_dynamic_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_bulletin_link_preview",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, false, false));
    configItems.put(
        "enable_bulletin_post_guidance_stick_bottom",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_bulletin_video_upload",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_bundle_key_check",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_business_inbox_buyer_label",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_bytest_use_json",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_bytevc1",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_bytevc1_black_list",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_bytevc1_hw_decoder",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_c2pa_minor_edit_removal",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_cache_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_cache_user_agent_in_prefetch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_camera_audio_checker",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_camera_link_activity_lifecyle",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_canvas_conditions_tracker",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_caption_in_long_press_speed_up_and_clear_mode",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_caption_in_long_press_speed_up_and_clear_mode_in_ads",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_captions_a11y_setting",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_cart_to_osp_preload_full_data",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_catch_recyclerview_dispatch_layout_step3_exception",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_cc_template_autocut",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_cdn_url_expired",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    // BOOLEAN TRUE with all three booleans false, the same arguments as the next entry. Because
    // put replaces any earlier value for a key, giving a new entry this same key would replace
    // this item rather than add a second one.
    configItems.put(
        "enable_celebration_loading_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_celebration_overlay_toast",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_change_tmp_container_id",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_chat_page_check_in_comment_fragment",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    // An OBJECT entry with a null default and all booleans false, while the next OBJECT entry
    // passes true for the first boolean. With null defaults, only the type argument tells OBJECT
    // items apart from BOOLEAN and INT ones.
    configItems.put(
        "enable_chat_saf_lifecycle_check_crash",
        new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
    configItems.put(
        "enable_check_feed_component_spacing", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
    configItems.put(
        "enable_check_lynx_init_completed",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_check_trimmed_sound_clip_duration",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_circle_to_search_guide",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_client_ai_realtime_feature_reading",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_clip_heaacv2_first_ptspkt",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_close_short_drama_timer_pendant",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_close_timer_pendant",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_cloud_content_understanding",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // Last entry of the first block; its key sorts just before the first key of
    // registerFlagsPartTwo. That boundary keeps the two methods from writing the same key. A new
    // key placed out of order could collide with an entry in the other method, and then whichever
    // method is called second would decide which item stays.
    configItems.put(
        "enable_coin_open_live_filter",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
  }

  /**
   * Adds the second block of entries to the same map. It neither clears the map nor depends on
   * registerFlagsPartOne having run, so the two can be called in either order. Like the first
   * method, it returns nothing and reports no failure, and a repeated call only replaces items
   * with new ones built from equal arguments.
   */
  public static void registerFlagsPartTwo() {
    // Follows the same pattern of key, type, default and three booleans. The INT defaults of 0
    // here are again the shared cached Integer instance.
    configItems.put(
        "enable_coldstart_remind_push_v2",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_collect_chat_list_engine_data_for_empty_inbox",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_collect_deeplink_traffic_hack",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_collect_inbox_related_data",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_comment_2_text_image_v2_fill_image_text_in_desc",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_comment_ad_othershow",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_comment_offensive_filter_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_comment_tako_prompt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_commerce_carousel_interaction_area",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_commerce_carousel_interaction_optimize",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_commerce_lynx_prelayout",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    // BOOLEAN type with a null default. Code that unboxes this default into a primitive boolean
    // throws NullPointerException, so readers have to test for null first, unlike entries given
    // Boolean.TRUE or Boolean.FALSE.
    configItems.put(
        "enable_commerce_order", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
    configItems.put(
        "enable_commerce_photo_slide_guide_setting",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_commerce_video_shrink",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_common_feed_saf_context_unwrap",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_common_support_on_screen",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_compliance_activity_processor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_compliance_biz_monitor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    // Starts a run of three entries whose last argument is true; enable_device_consent_config
    // further down also has one. These four and the one in registerFlagsPartOne are the only items
    // built with that argument set.
    configItems.put(
        "enable_consent_collector_standardize",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
    configItems.put(
        "enable_consent_update_source",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
    configItems.put(
        "enable_consentbox_userlogin_enforcement",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
    configItems.put(
        "enable_consumption_timestamp_signal",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_content_check",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_convert_uri_path", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_cover_effect", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), false, false, false));
    configItems.put(
        "enable_cqrcode_intercept",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_create_new_ugc_template_in_time_for_game",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_create_song_entrance_on_mdp",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_creationmodel_phase_1",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_creative_byte_bench",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_creative_cloud",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_creative_cloud_cutsame",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_creative_edit_hdr_v2",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_creator_aigc_underlabel",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_creator_education_banner",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_creator_overlabel_education",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_crouter_aweme_set_value",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_custom_permission_pop_up_for_non_first_time_auth",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_customize_fundraiser_bottom_banner",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_customize_fundraiser_for_profile",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_customize_fundraiser_for_video",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // INT default of 6, the first INT default in this class that is neither 0 nor 1. It still lies
    // in the Integer cache range of -128 to 127, so Integer.valueOf returns a shared instance.
    configItems.put(
        "enable_cutout_device_limit_score_lower_Android",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(6), true, false, false));
    // HashMap matches key strings exactly, including case, so the capital letters in this key and
    // the one above are part of the key. A lookup spelled in all lowercase finds nothing and
    // returns null.
    configItems.put(
        "enable_cutout_for_POrUgc_Template",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_danmaku_list", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_data_list_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_de_duplicate_live_glip_anchor",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_debug_draft_copy",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // Default of 120, still within -128 to 127, so Integer.valueOf returns a cached instance. A
    // default above 127 need not be cached and could box to a new Integer on each call, which
    // matters only to code that compares defaults with ==.
    configItems.put(
        "enable_decode_try_force_clean",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(120), true, false, false));
    configItems.put(
        "enable_decrease_author_info_line_height",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_default_open_hd_video_switch",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_default_select_spark_share",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_default_text_sticker_1min_video",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    // INT default of 1 with all three booleans false. Among this method's INT entries, only this
    // one and enable_cover_effect, whose default is 0, use all-false booleans. Check such entries
    // one at a time when changing boolean patterns in bulk.
    configItems.put(
        "enable_default_view_scope_vprovider",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), false, false, false));
    configItems.put(
        "enable_delay_init_psp_smart_sort",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // Another BOOLEAN entry with a null default, as is enable_download_tt_data below, so the same
    // null check applies to each.
    configItems.put(
        "enable_delay_request", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
    configItems.put(
        "enable_delegate_spark_prepare_block",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_detail_activity_restored",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_detail_page_shoot_btn",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_device_active_use_new_thread",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    // Last entry built with a true final argument. Its argument list is the same as that of the
    // three consent entries earlier in this method.
    configItems.put(
        "enable_device_consent_config",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
    configItems.put(
        "enable_df_m2_player_combo_init",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_df_player_optional_init",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_digital_wellbeing_sdk",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_disable_auto_play_when_memory_low",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_disclaimer_text", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_disclose_ranking_reason",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_disclose_shipping_reason",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_dm_avatar_performance_monitor",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_double_tap_seek", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_download_media_loader_p2p_in_bg",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_download_media_loader_p2p_so",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_download_media_loader_v2_in_bg",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_download_media_loader_v2_so",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_download_pcdn_so",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_download_tt_data", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, null, false, false, false));
    configItems.put(
        "enable_drama_tab_force_insert_last_watch",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, false, false));
    configItems.put(
        "enable_drama_tab_red_dot",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_drama_tab_task_page_preload",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_dual_synthetic_fps_optimization",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_dubbing_dnt_strategy",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_duet_loudness_compensation",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_duo_remix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_dynamic_load_recommend",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_dynamic_popup_when_page_change",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    // Non-zero INT default of 1 with true, false, false, matching the INT entries around it apart
    // from the default. Integer.valueOf(1) is cached just like the 0 defaults.
    configItems.put(
        "enable_dynamic_rate", new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(1), true, false, false));
    configItems.put(
        "enable_dynamic_socket_timeout",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_dynamic_tab_icon",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, true, false));
    configItems.put(
        "enable_ec_anchor_panel_performance_optimization",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
    configItems.put(
        "enable_ec_general_search_track",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_ec_mall_shop_message_refresh",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_ec_mall_track_id_md5",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
    configItems.put(
        "enable_ec_result_page_settings_panel",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_ec_saf_context_unwrap",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_ecom_authorization",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_ecom_dubbing_playback",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_ecom_saf_detail_host",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
    configItems.put(
        "enable_ecom_visual_search_banner",
        new ConfigItem(SaveConfigType.ConfigType.INT, Integer.valueOf(0), true, false, false));
    configItems.put(
        "enable_edit_effect_hashtag",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    configItems.put(
        "enable_edit_effect_panel_open_opt",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    // Final put of the second block; its key marks the end of the range this method writes. A key
    // sorting after it is written by neither method, so it is absent from the map unless other
    // code adds it.
    configItems.put(
        "enable_edit_hashtag_with_emoji",
        new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
  }
}
