/*
 * Fills one shared static map from string keys to ConfigItem descriptors, each built from a
 * SaveConfigType$ConfigType constant, a default value and three boolean flags. Two static methods
 * each put 100 entries, and together they cover one alphabetical run of keys, with the second
 * picking up where the first stops. Neither method clears the map or reads from it, so the order
 * in which they run does not change the final contents. Both must run before a lookup can find all
 * 200 keys, and the map is the only state either of them touches.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and there is no instance state, so callers reach the registry through the
 * class name, and final prevents subclasses. Its only output is the contents of configItems, which
 * the two register methods fill.
 */
public final class AbConfigRegistry {
    /**
     * Entries are keyed by the exact string passed to put. HashMap keeps neither insertion nor
     * alphabetical order, so iterating it will not follow the listing below. The map starts empty,
     * and get returns null for any key until the method that puts it has run. The reference is
     * final and cannot be replaced, but the map itself stays mutable, so code with access can
     * still put or remove entries after registration.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Puts 100 entries, one per line, with no reads, checks or clearing. Each put follows HashMap
     * rules: a key that is already present has its ConfigItem replaced by a fresh one. Running
     * this method twice therefore leaves the size unchanged, with the second call's instances in
     * place. The keys run in alphabetical order and stop where registerFeedAndLiveConfigs begins,
     * so the two methods never write the same key.
     */
    public static void registerEcomAndFeedConfigs() {
        // Arguments follow one fixed shape: the value type, a default, then three booleans. In
        // every entry of this class the first boolean is true and the second false, so only the
        // third differs between entries. Every OBJECT entry, this one included, carries a null
        // default.
        configItems.put("ecom_spark_common_ext6", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext7", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext8", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_common_ext9", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecom_spark_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // BOOLEAN entries store their default as a boxed Boolean constant, Boolean.FALSE here.
        // These methods do no conversion or type check of their own, so each line pairs its
        // default with its declared type by hand.
        configItems.put("ecom_start_pending_requests_circuit_breaker", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ecom_sticker_category", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT entries box their default with Integer.valueOf, here 0. The ConfigItem therefore
        // receives an Integer object rather than a primitive int.
        configItems.put("ecom_strengthen_checkout_process", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ecom_trace_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT defaults are not all zero: this one is 12. Each line's default stands alone, so a
        // line copied as a template for a new key needs its default set for that key.
        configItems.put("ecom_vertical_search_shop_request_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(12), true, false, false));
        configItems.put("ecom_weak_network_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecommerce_pdp_floating_shop_entrance_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ecommerce_ug_vsa_card_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ecommerce_ug_vsa_content_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ecommerce_ug_vsa_diversion_opt_array", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("ecommerce_ug_vsa_hide_cta", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ecommerce_ug_vsa_pdp_preload", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("ecommerce_ug_vsa_product_card_schema_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Most BOOLEAN entries default to Boolean.FALSE. This one is among the few set to
        // Boolean.TRUE, and nothing else in the class treats it differently.
        configItems.put("ecommerce_ug_vsa_tab_icon", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("edm_setting_binding_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("edp_ame_entrance_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("effect_download_progress_on_worker_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("effect_download_progress_throttle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("effect_download_tt_materialized_lru_ingest", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("effect_package_download_use_md5_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_a11y_feed_custom_action", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_a11y_object_detection", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_accessibility_settings_redesign", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the first entry whose last boolean is true. That flag is set per key and does
        // not depend on type or default: here it comes with a BOOLEAN defaulting to FALSE, and
        // elsewhere with INT and OBJECT entries.
        configItems.put("enable_avoid_component_and_widgets_leakage_due_to_strong_reference", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_bidding_prefill", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_consent_collector_standardize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_consent_update_source", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_consentbox_userlogin_enforcement", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_device_consent_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_gecko_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_minis_inbox", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("enable_mute_search_with_screenreader", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("enable_n_swipes", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        // The true last flag also appears on INT entries, as here with default 0, so entries
        // carrying that flag are not all booleans.
        configItems.put("enable_ocl_region_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        configItems.put("enable_opt_short_link_deeplink", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_opt_tokenlize_link_deeplink", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_osp_scroll_to_payment_check_tax_code", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The key prefix does not fix the type. Keys beginning enable_ appear as BOOLEAN, as INT
        // and, as here, as OBJECT with a null default, so the first argument is the only reliable
        // guide to what a value holds.
        configItems.put("enable_pdp_addon_prefetch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("enable_pro_inbox_tab_list_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_psp_for_chat_label_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("enable_search_ecom_video_player_reuse", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("enable_show_early_within_tab_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("enable_survey_fail_reason_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("enable_ttshop_auto_anchor_client", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_uc_compliance_handler", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_uc_popup_host_activity_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_uc_processor_refactor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("enable_ug_native_prefetch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_ug_native_prefetch_not_remove_when_jsb", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("enable_unread_show_in_multi_select_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("enable_whatsapp_status_share_link_precise", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ep_unzip_with_mini_zip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("expanded_list_footer_height_stabilizer_killswitch", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        configItems.put("explore_accurate_card_exposure_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("explore_init_preload_need_load_bitmap", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // A key and a longer key sharing its stem are separate entries with their own types. This
        // OBJECT entry defaults to null, while the BOOLEAN entry just before it defaults to
        // Boolean.TRUE, and each is found only by its own full string.
        configItems.put("explore_init_preload_need_load_bitmap_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_media_lom_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("explore_preload_bitmap_cache", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("explore_preload_bitmap_cache_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Defaults can be negative: Integer.valueOf(-1) boxes -1. Nearby lines show a spread of
        // INT defaults, -1 for this key and 1 for the priority entry two lines down.
        configItems.put("explore_preload_cache_count_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        configItems.put("explore_preload_cache_count_exp_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_cache_priority_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("explore_preload_cache_priority_exp_perf_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("explore_preload_lom_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("explore_view_preload_lom_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("extreme_storage_clean", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("fbv_notice_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_anchor_text_cta_style_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This entry has the same -1 default as above but with the last flag true, showing again
        // that default and flag vary independently.
        configItems.put("feed_cache_expire_time_cdid", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, true));
        configItems.put("feed_cache_subtitle_offline_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_init_fetch_delay_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_live_card_fluency_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("feed_live_card_fps_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("feed_live_card_widget_load_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("feed_live_card_widget_load_opt_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("feed_live_card_widget_load_release", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_live_card_widget_load_time_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("feed_live_overdraw_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("feed_lynx_card_param_exp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("feed_lynx_card_param_exp_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_pip_show_condition_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("feed_request_with_video_file", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("fix_album_content_new_flag_leak", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fix_consent_box_not_show_in_restart", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        configItems.put("fix_fav_resource_event_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // An INT default of 1 with the last flag true. It is one of several lines, along with the
        // -1 defaults, that pair a nonzero default with that flag.
        configItems.put("fix_is_foldable_bottom_btn", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, true));
        configItems.put("fix_pdp_nested_recyclerview", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fix_plugin_ensure_on_deeplink_exp_v2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("fix_profile_tab_landing_incorrect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("follow_feed_combine_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("follow_feed_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("follow_feed_viewstub_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Consecutive INT entries can share a default of 1. Each is still its own put, so editing
        // one default leaves the other unchanged.
        configItems.put("follow_list_fuzzy_search", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        configItems.put("follow_list_partial_matching", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        // This is the last put of this method. The next key in order,
        // follow_relationship_toplive_bubble, opens registerFeedAndLiveConfigs, so the two methods
        // split one sorted list without overlap.
        configItems.put("follow_network_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
    }

    /**
     * Puts the second set of 100 entries in the same form, again with no reads or clearing. The
     * combined listing is strictly sorted, so no key repeats, and running both methods in either
     * order leaves exactly 200 entries. Running either one again replaces its ConfigItem values
     * with new instances and keeps the size.
     */
    public static void registerFeedAndLiveConfigs() {
        configItems.put("follow_relationship_toplive_bubble", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("forbid_pre_render_after_nuj", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("force_email_verification", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("friend_profile_rec", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("full_width_carousel_batch_prop_show", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("full_width_carousel_bottom_component_lazy_load_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("full_width_carousel_enable_gif_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("full_width_carousel_enable_loading_timeout", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("full_width_change_picker_add_remove", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("full_width_horizontal_data_thread_opt_v1", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fullwidth_chunked_prefetch_direct", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fullwidth_chunked_prefetch_edp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("fwhc_carousel_force_attach_immediately", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("gecko_clean_increase_ak_extreme_low_storage", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_increase_ak_low_storage", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("gecko_clean_phase_three_increase_ak", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // OBJECT entries can carry the true last flag as well, and their null default is the same
        // as for every other OBJECT entry.
        configItems.put("gecko_download_resume", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("gecko_new_user_downgrade_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("gecko_new_user_downgrade_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("geckosdk_sub_package_precise_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("golden_cache_classified_by_storage_downgrade_only_precise", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("golden_cache_classified_by_storage_precise", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // An INT default can be large. 2048 is boxed as an Integer like the 0 and 1 defaults, and
        // it sits well inside int range.
        configItems.put("golden_house_storage_condition_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(2048), true, false, false));
        configItems.put("google_cubes_enable_precise", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("google_cubes_videos_update_frequency_precise", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("guest_mode_finish_after_signup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("guide_out_push_ug_new_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("handle_getenv_opt_p", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("hdr_toggle", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("hide_shop_message_center_seller_message", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("horizontal_carousel_prefetch_opt_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("hot_launch_post_app_launch_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        // This entry and the next five all have the last flag true, and together they show each
        // default form side by side. BOOLEAN takes Boolean.TRUE, OBJECT takes null, INT takes
        // Integer.valueOf(-1), STRING takes a string literal and STRING_ARRAY takes null.
        configItems.put("hybrid_test_experiment_boolean", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, true));
        configItems.put("hybrid_test_experiment_custom_3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("hybrid_test_experiment_int", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, true));
        configItems.put("hybrid_test_experiment_int_array", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // This is the first STRING entry. Its default is the literal text default, stored as a
        // String with no boxing.
        configItems.put("hybrid_test_experiment_string", new ConfigItem(SaveConfigType$ConfigType.STRING, "default", true, false, true));
        // STRING_ARRAY appears only once in the class, and like OBJECT it takes null as its
        // default.
        configItems.put("hybrid_test_experiment_string_array", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, true));
        configItems.put("hybrid_uneven_test_experiment_interest_select", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("hybridab_pe_consent_page_test", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        configItems.put("ignore_lock_sticker_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("im_business_insights_entrance_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The default here is 3. INT defaults in this method also include 0, 2, 2048 and -1, so no
        // single INT default can be assumed.
        configItems.put("im_light_interaction_sayhi_expiration", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(3), true, false, false));
        configItems.put("im_light_interaction_view_list_disappear", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("im_message_request_batch_kv_operation", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("im_message_request_spam_filter", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("image_argb_2_rgb_low_ram_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("image_config_block_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("image_downgrade_first_screen", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("imsdk_enable_db_encryption_precise", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the only LONG entry in the class. Its default is boxed with Long.valueOf, so the
        // stored value is a Long that matches the declared type, whereas the INT entries hold
        // Integer.
        configItems.put("imsdk_enabled_status_msg_cmd_bitflag", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(114686L), true, false, false));
        configItems.put("inbox_business_fold_skylight_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("inbox_creator_fold_skylight_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("inbox_skylight_default_entry_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("inbox_skylight_exclude_story_feed_duration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("inc_new_user_activity_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("incentive_lynx_saf_opt_enabled", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("inner_push_avatar_live_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("insert_feed_auto_swipe_other", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("insert_feed_auto_swipe_share", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("intelligent_push_guide_popup", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configItems.put("interact_sticker_auto_refresh_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("interest_reselection_card_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("invite_and_share_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("is_ame_editor_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_create_tab_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_effect_draft_detail_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_effect_profile_cache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("is_fast_mobile_effect_feature_enable_check_on", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("is_webview_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("jato_class_visibleinitialized_max", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("jato_class_visibleinitialized_p", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("jato_input_anr_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("jit_smallpattern_opt_key_p", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("kmp_exception_report_switch", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        configItems.put("link_perf_app_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("link_reflow_optimistic_ui", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("link_reflow_popup_iteration_sharer", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The type is STRING, so the default is the text "3001", not a number. A reader receives a
        // String and would need its own parsing to use it as an int.
        configItems.put("linkmic_voice_chat_layout_config", new ConfigItem(SaveConfigType$ConfigType.STRING, "3001", true, false, false));
        configItems.put("lite_mode_precise_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("live_card_biz_degrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_card_hot_refresh_newwork_keys", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_card_hot_refresh_pitaya_input_param_keys", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_card_hot_reload_feed_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_card_init_opt_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_card_perf_evaluate_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_card_reuse_view_fix", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("live_card_use_surface_view", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_cold_boot_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_detail_page_ui_update_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(2), true, false, false));
        configItems.put("live_dm_push_open_sheet", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("live_entrance_optimize_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_entrance_over_draw_fix", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_entrance_stop_anim_when_scroll", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_feed_register_frontier", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_first_position_fix_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("live_funder_preview_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        configItems.put("live_hard_peak_pull_stream_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configItems.put("live_head_state_change_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the last put of the class and has the highest key in the sorted listing. A new
        // key that sorts after it would extend this method at its end, while one that sorts
        // earlier fits at its alphabetical place, keeping the listing in order.
        configItems.put("live_hot_reload_pitaya_input_gid_param_keys", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }
}
