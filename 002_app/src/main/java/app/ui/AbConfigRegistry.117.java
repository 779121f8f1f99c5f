/*
 * Fills one shared static map with default values for named experiment and setting keys, each
 * stored as a ConfigItem built from a value type tag, a default value and three boolean flags.
 * Each of the two static methods puts a fixed batch of entries. Their key sets do not overlap, so
 * they can run in either order. Running one again replaces each of its entries with a new item
 * built from the same arguments. Until a method has run, its keys are absent and a map lookup for
 * them returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state: the class is final and all its members are static, so it is used only
 * through the map and the two registration methods.
 */
public final class AbConfigRegistry {
    // Default config items, keyed by experiment / setting key.
    public static final Map<String, ConfigItem> CONFIGS = new HashMap<>();

    /**
     * Registers the first alphabetical batch of keys. Every entry here passes true and false as
     * the first two flags, and only the last flag varies between entries. A key that is already
     * present is overwritten by put, not merged.
     */
    public static void registerTabletAndTiktokConfigs() {
        // BOOLEAN entries box their defaults as the shared Boolean.TRUE or Boolean.FALSE
        // constants. This key and a few others default to TRUE, while most BOOLEAN keys default to
        // FALSE.
        CONFIGS.put("tablet_enable_bugfixes_2025", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        CONFIGS.put("tablet_enable_landscape_profile", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tablet_external_device_support", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Every OBJECT entry in both methods has a null default, so code that reads the default of
        // an OBJECT key has to handle null rather than expect an instance.
        CONFIGS.put("tablet_fast_forward_rewind_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // INT defaults are boxed with Integer.valueOf because the item stores its default as an
        // object. This one is 600, where most INT keys default to 0.
        CONFIGS.put("tablet_fast_forward_rewind_minimum_width", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(600), true, false, false));
        CONFIGS.put("tablet_fast_forward_rewind_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tablet_profile_redesign_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tablet_request_optimization", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tablets_photo_mode_carousel_opt_2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tablets_qr_code_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tako_onboarding_image_load_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tako_onboarding_prefetch_precise_mode", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        CONFIGS.put("tako_perf_first_frame_deterioration_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tako_perf_message_frame_deterioration_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tako_perf_scroll_frame_deterioration_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // These five test keys are registered identically, as INT with default 0, so they differ
        // only by name.
        CONFIGS.put("test_ab_a_libra_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("test_ab_b_libra_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("test_ab_c_libra_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("test_ab_d_libra_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("test_ab_e_libra_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tiktok_collection_add_videos_null_protect_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_collection_cover_private_icon_fix_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tiktok_jemalloc_arena_decay_time", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arena_dirty_decay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        // The default here is the four-character text "null", not a null reference. A null check
        // on the value will therefore not treat it as unset, and only a string comparison matches
        // it.
        CONFIGS.put("tiktok_jemalloc_arena_dss", new ConfigItem(SaveConfigType$ConfigType.STRING, "null", true, false, false));
        CONFIGS.put("tiktok_jemalloc_arena_lg_dirty_mult", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arena_muzzy_decay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arena_retain_grow_limit", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arenas_decay_time", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arenas_dirty_decay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arenas_lg_dirty_mult", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        CONFIGS.put("tiktok_jemalloc_arenas_muzzy_decay_ms", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(Integer.MIN_VALUE), true, false, false));
        // Unlike the neighbouring keys that default to Integer.MIN_VALUE, this one defaults to -1.
        CONFIGS.put("tiktok_jemalloc_decaytime_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(-1), true, false, false));
        CONFIGS.put("tiktok_jemalloc_extend_auto_final", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_jemalloc_extend_ex_art", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_jemalloc_extend_ex_partial_libs", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_jemalloc_extend_ex_player", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_jemalloc_extend_ex_specific", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_jemalloc_extend_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tiktok_jemalloc_thread_tcache_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tiktok_runtime_heap_expansion", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("top_mall_sale_icon_effective", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("toplive_prefetch_data_strategy_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tt_album_diversion_cc_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tt_deeplink_domain_policy", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tt_dm_light_interaction_reversal", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tt_friends_pure_feed_strengthen_interaction", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tt_im_business_inbox_tab_list_selector_revamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tt_im_enable_b2c_auto_reply_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tt_im_pro_creator_inbox_tab_list_selector_revamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("tt_is_ug_shoptab_new", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tt_mall_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tt_mall_live_lifecycle_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tt_mall_live_multiplex_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tt_mall_preload_image", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("tt_mall_trending_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The default is declared as STRING with the text "0", so it comes back as a string and
        // not an integer zero.
        CONFIGS.put("tt_mall_video_opt_type", new ConfigItem(SaveConfigType$ConfigType.STRING, "0", true, false, false));
        CONFIGS.put("ttec_add_to_cart_recommend_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttec_enter_room_show_product_card_direct", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttec_live_content_img_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttec_live_ecelement_track_timing_opt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("ttec_live_enable_store_half_live_preview", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("ttec_live_popcard_reuse_preview_data", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ttec_live_promotion_tag_hide_text_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("ttec_live_small_window_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ttec_live_small_window_jsb_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ttec_pin_prodcut_card_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttec_review_video_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttec_shopping_bag_click_guidance_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tteh_profile_show_review_effect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        CONFIGS.put("ttf_pdp_search_entrance_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("ttlive_smart_survey_param_req_client", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ttls_nearby_gps_popup_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_nearby_inner_photo_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Ten keys numbered 1 to 10 follow in string order, which puts exp10 right after exp1. All
        // ten are OBJECT with a null default.
        CONFIGS.put("ttls_spark_append_precise_exp1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp10", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp6", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp7", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp8", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttls_spark_append_precise_exp9", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ttpay_p2p_transfer", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("tux_tooltip_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the only LONG entry, and its default is boxed as Long.valueOf(-1L) to match that
        // tag, where INT entries box an Integer. It is also the first entry whose last flag is
        // true.
        CONFIGS.put("uc_retry_time", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(-1L), true, false, true));
        CONFIGS.put("ucp_order_detail_status_regression_guard_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        CONFIGS.put("ug_disable_set_deeplink_value", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        CONFIGS.put("ug_incentive_gecko_channel_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIGS.put("ug_incentive_js_logic_module_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIGS.put("ug_launch_log_opt_empty_param", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_new_opt_short_to_long", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_nvv_feed_monitor_phase3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIGS.put("ug_opt_sort_default_share_list", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_pad_background_override", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_pad_chat_optimization_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_pad_icon_override", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_pad_playlist_panel_previous_exp_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_pad_playlist_tooltip", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Registers the second alphabetical batch, which continues from where the first batch stops,
     * so no key is shared with it. As in the first batch, every entry passes true and false as its
     * first two flags.
     */
    public static void registerUgPushAndZlConfigs() {
        // This OBJECT key gets a null default, like the OBJECT keys in the other batch.
        CONFIGS.put("ug_popup_native_prefetch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ug_push_saf_launch_log_session_align", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_push_story_deeplink_saf_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("ug_push_tab_deeplink_saf_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("ug_share_swipe_up_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        CONFIGS.put("uid_precise_exp_share", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("update_whatsapp_status_name", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("upgrade_phone_hint_helper_android", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        CONFIGS.put("use_effect_package_new_directory_integrity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("use_effect_unzip3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("use_fast_file_util_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        CONFIGS.put("use_fast_is_camera_green_screen", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("use_refactor_flow_change_binding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("use_refactor_flow_new_binding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        CONFIGS.put("use_refactor_flow_unbinding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        CONFIGS.put("use_share_one_tap_login_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, true));
        CONFIGS.put("vdex_mem_trim_pre_ab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("verify_proaccount_precise_did_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("verify_proaccount_precise_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("verify_proaccount_server_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("video_add_live_notice_cta_button_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("view_order_jump_not_distinguish_mall_source_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        CONFIGS.put("warm_boot_fix_cache_precise_exp", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        CONFIGS.put("weaken_3p_login_methods", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, true));
        // The last flag is true for this OBJECT key, and its default is null like every other
        // OBJECT entry.
        CONFIGS.put("xtoken_safe_save_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // This key and the next are INT entries with nonzero defaults, 46 and 60 respectively,
        // while most INT keys in both batches default to 0.
        CONFIGS.put("zl_perflock_kirin", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(46), true, false, false));
        CONFIGS.put("zl_perflock_mtk", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(60), true, false, false));
    }
}
