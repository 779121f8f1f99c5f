/*
 * Builds a lookup table from string keys to ConfigItem descriptors in one public static map that
 * other code reads. The two static methods only call put and never clear the map, so it holds
 * nothing until one of them runs. Their key sets don't overlap: the first runs from
 * "3p_login_optimization" to "change_half_sheet_to_full_page" and the second from
 * "revert_prop_page_delay_when_fwhc_enabled" to "tab_recommended_topics". They can therefore run
 * in either order and the map ends with the union of both. In every entry the
 * SaveConfigType$ConfigType tag matches the Java type of the default beside it.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

// Fills the shared configs map with AB test configuration items, each giving a key, a value type, a default and flags.
public final class AbConfigRegistry {

    /**
     * The field is final, but only the reference is fixed; any code can still put or remove
     * entries. HashMap.put replaces the value for a key that is already present, so a key added
     * twice keeps only its latest ConfigItem. Iteration follows hash order, not the order in which
     * the methods insert entries.
     */
    public static final Map<String, ConfigItem> configs = new HashMap<>();

    /**
     * Adds entries one put at a time, with keys in ascending character order. Calling this method
     * again creates new ConfigItem objects and puts them under the same keys, replacing the
     * earlier ones without changing the number of entries. Like the other method, it does not
     * clear the map and does not check for keys that are already present.
     */
    public static void registerConfigs4() {
        // The int literal 0 is autoboxed to an Integer, which matches the INT tag. The last
        // argument is true here, as it is for most of the account and login keys in this method.
        // In every entry of this file the third argument is true.
        configs.put("3p_login_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // BOOLEAN entries pass a boolean literal, so the default is boxed to a Boolean and can
        // never be null.
        configs.put("a11y_reduce_transparency", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ac_reuse_permission_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is one of the few INT defaults here that is not 0 or 1; the stored default is 2.
        configs.put("account_after_login_refactor_android", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, true));
        configs.put("account_disable_switch_account_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configs.put("account_history_login_optimization_android", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, true));
        // OBJECT entries store null as their default, so any code that reads the default of an
        // OBJECT key must handle null. This entry's last argument is false, while its account
        // neighbours on either side pass true.
        configs.put("account_increase_passkey_usage_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("account_login_button_color", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // This key and the one on the next line differ only by the "_new" suffix and are separate
        // entries. Changing one has no effect on the other.
        configs.put("account_sms_signup_alternative_channels_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configs.put("account_sms_signup_alternative_channels_android_new", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configs.put("account_token_unification_android", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // The default is the plain integer 7. Nothing in this file gives it a unit.
        configs.put("active_clean_expired_age", new ConfigItem(SaveConfigType$ConfigType.INT, 7, true, false, false));
        configs.put("active_clear_live_resource", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("active_days_record_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configs.put("address_draft_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("address_list_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // These two BOOLEAN keys, with false defaults and a last argument of true, are the only
        // entries between the account keys and "authorize_process_platform" with that final flag
        // set.
        configs.put("af_deferred_deeplink_saf_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("ai_generates_met_icon_and_name", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ai_theater_mdp_plays_show_more_trends", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("algorithm_reach_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("align_device_consent_behavior", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("ame_aigc_fl2v_keyframe_draft_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_aigc_hide_entrance_from_shoot_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This starts a run of seven BOOLEAN entries, ending at
        // "ame_aige_show_entrance_on_profile", whose default is true. Most BOOLEAN defaults in
        // this method are false.
        configs.put("ame_aige_block_seq_turn_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_aige_cancel_terminal_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_aige_capsule_agent_lang_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_aige_draft_user_bubble_image_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_aige_show_create_button_on_effect_detail", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_aige_show_entrance_on_effect_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_aige_show_entrance_on_profile", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_creationcenter_aige", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_disable_feature_export_overwrite", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_disable_text_hint", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT default of 0 is a number stored under an INT tag, not a boolean. Callers must
        // read it as an Integer even though many neighbouring "ame_" keys are BOOLEAN.
        configs.put("ame_ee_asset_load_opt_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("ame_effect_detail_page_top_effect_label", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_ai_makeup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_aigc_i2i", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_aigc_i2v", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_cutout_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_edit_mode", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_faceinset", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_launch_pre_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_opt_df_load", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_enable_upload_direct", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // For a STRING entry the default is the String literal itself. Here it is a non-empty
        // literal, so it is not null.
        configs.put("ame_face_fusion_category", new ConfigItem(SaveConfigType$ConfigType.STRING, "face_fusion_tracking", true, false, false));
        configs.put("ame_face_fusion_entry_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_face_fusion_guide", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next three STRING entries with the same literal use a zero-length
        // String as the default rather than null. A caller that checks only for null will treat
        // these defaults as present.
        configs.put("ame_face_fusion_onboarding_placeholder_image", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configs.put("ame_face_fusion_onboarding_video", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // The same literal "foreground" is also the default for
        // "ame_greenscreen_default_tracking". Editing one entry leaves the other unchanged.
        configs.put("ame_faceinset_default_tracking", new ConfigItem(SaveConfigType$ConfigType.STRING, "foreground", true, false, false));
        configs.put("ame_gan_auto_select_first", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_generate_icon_seek_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("ame_green_screen_tracking_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_greenscreen_default_tracking", new ConfigItem(SaveConfigType$ConfigType.STRING, "foreground", true, false, false));
        configs.put("ame_greenscreen_tutorial_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("ame_greenscreen_upload_ve_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The INT default is 15. Together with 24, 8 and 10 elsewhere, it is one of the few INT
        // defaults in this file that is not 0, 1, 2, 3, 7, 32 or -1.
        configs.put("ame_icon_generate_frame_extraction_time", new ConfigItem(SaveConfigType$ConfigType.INT, 15, true, false, false));
        configs.put("ame_image_facefusion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_launch_optimize_config_2025_april", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("ame_layer_panel_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The INT default is 24, boxed to an Integer like every other INT default here.
        configs.put("ame_main_res_fetch_dur", new ConfigItem(SaveConfigType$ConfigType.INT, 24, true, false, false));
        configs.put("ame_main_tab_config_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("ame_main_tab_preloader_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("ame_makeup_material_multi_instantiation_via_amg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_normal_start_onboarding_placeholder_image", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configs.put("ame_normal_start_onboarding_video", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        configs.put("ame_official_Image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_opt_tpl_apply", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_pack_size_control_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("ame_panel_sliding_bar_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("ame_photo_default", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_preview_small_window", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_reshape_default", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_shaping_deformation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_sticker_panel_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_support_dynamic_asset", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_support_face_fusion", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("ame_task_config_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The INT default is 8.
        configs.put("ame_template_count", new ConfigItem(SaveConfigType$ConfigType.INT, 8, true, false, false));
        configs.put("ame_transformation_entrance", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN default is true. It is the last "ame_" entry before the "analytics" and
        // "android" keys.
        configs.put("ame_v2v_video_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("ame_vfs_optimization_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("analytics_reverse_exp_long_term", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("android_shooting_carousel_postprocessor_use_cache", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the two after it are the only ones in this file whose fourth argument is
        // true. Every other entry passes false in that position.
        configs.put("anropt_back_press_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        configs.put("anropt_cut_logcat", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, true, false));
        // This is the only BOOLEAN among the three entries whose fourth argument is true. The
        // other two are INT.
        configs.put("anropt_downgrade_loop_msg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, true, false));
        // This OBJECT entry has a null default and a last argument of true, a pairing it shares
        // with the two "account_sms_signup_alternative_channels" keys.
        configs.put("authorize_process_platform", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        configs.put("auto_play_low_mem_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("bottom_mall_sale_icon_effective", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("bottom_mall_sale_permanent_icon_effective", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("business_inbox_enable_read_all_in_multiselect_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This BOOLEAN default is true, while the next "bytecast" key defaults to false.
        configs.put("bytecast_cast_jp_kr", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("bytecast_search_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next two keys share the "cap_feed_" prefix and an INT default of 0.
        // Each one is looked up independently by its full string.
        configs.put("cap_feed_extra_large", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("cap_feed_large", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("cap_feed_larger", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("carouse_use_new_prefetch_icons", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The INT default is 1 rather than 0.
        configs.put("casting_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // This is the last key this method adds. The other method starts at a key that sorts
        // later, so the two sets of keys cannot collide.
        configs.put("change_half_sheet_to_full_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
    }

    /**
     * Adds a second, disjoint set of keys in the same ascending order and with the same argument
     * layout. Running it before, after or without the first method changes only which keys are
     * present, never the value stored under any key from the first set.
     */
    public static void registerMoreConfigs() {
        configs.put("revert_prop_page_delay_when_fwhc_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("revert_record_minor_ui_delay_when_fwhc_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This key holds an INT with default 0, not a BOOLEAN, so readers must unbox it as an
        // Integer.
        configs.put("rollback_login_saf_check", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("run_sys_app", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The default here is the non-empty String literal "test_default2".
        configs.put("sami_test_string4", new ConfigItem(SaveConfigType$ConfigType.STRING, "test_default2", true, false, false));
        configs.put("sea_osp_disable_retention_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This OBJECT entry has a null default.
        configs.put("sea_pdp_review_gallery_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("search_animated_cover_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("search_haptic_after_show_result", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("search_middle_lynx_preload_low_mem_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("search_prefetch_image_low_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("search_product_autoplay_replay_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("search_product_autoplay_scroll_play_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("search_results_weak_network_only_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("search_shop_tab_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("search_view_preload_lom_mem_mode", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT default is 10.
        configs.put("series_shortcut_navigation_video_page_size_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 10, true, false, false));
        // This entry and the two after it have a last argument of true, as do the two "signup_"
        // keys, "social_auth_popup_control", the "sotl_" keys, "swipeup_in_shoptab_exp" and
        // "switch_account_v2_new" in this method.
        configs.put("share_feed_insert_async", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("share_feed_insert_precise_reverse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("share_feed_insert_precise_reverse_reengagement", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("share_jsb_short_link_cache_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // The INT default is 32.
        configs.put("share_jsb_short_link_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 32, true, false, false));
        // The LONG tag is paired with the literal 604800L, which boxes to a Long. Without the L
        // suffix, the literal would be an int and would box to an Integer that does not match the
        // tag. 604800 equals 7 × 24 × 3600, which is seven days if the value is counted in
        // seconds.
        configs.put("share_jsb_short_link_cache_ttl_sec", new ConfigItem(SaveConfigType$ConfigType.LONG, 604800L, true, false, false));
        configs.put("share_shorten_save_command_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("share_shorten_url_kmp_migration_v2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("shared_thread_pool_for_color_extraction_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("shared_thread_pool_for_task_manager_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN default is true, and so is the next entry's.
        configs.put("shipping_module_route_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("shop_bag_list_clear_screen_mode_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("shop_bag_list_stream_adaption", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("short_drama_reserve_anchor_exposure", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("short_drama_struct_preprocess", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("short_drama_ux_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The INT default is 1, while the other two "short_to_long" keys use 0 and null.
        configs.put("short_to_long_handler_v3_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        configs.put("short_to_long_link_cache_opt_v4", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Although it sits between two INT keys, this entry is an OBJECT with a null default.
        configs.put("short_to_long_link_cache_save_v4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("shortcut_entry_for_feed_refresh_low_active", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("show_creator_popup_after_publish", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("show_extra_fee", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("show_login_on_download", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("show_login_on_share", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("show_new_user_age_verification_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("show_poi_anchor_in_nearby_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("show_poi_distance_in_nearby_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("show_poi_name_in_nearby_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("showcase_native_prefetch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("signup_login_activity_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("signup_panel_orientation_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        configs.put("skip_pdp_from_pin_card", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("sku_perf_opt_v1_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("skylight_fold_experiment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN default is true.
        configs.put("smooth_enter_friends_animation", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("social_auth_popup_control", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        // The INT default is -1, which is negative. Code that treats the value as a count or an
        // index must allow for this default.
        configs.put("sotl_auto_login_mode", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, true));
        // The LONG default is Long.MIN_VALUE, -9223372036854775808, rather than 0. Subtracting any
        // positive number from it overflows and wraps around to a large positive long.
        configs.put("sotl_auto_login_wait_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.MIN_VALUE, true, false, true));
        configs.put("sotl_mock_panel_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configs.put("sotl_mock_token_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // This is the second "sotl_" INT key with a default of -1. The two keys between them
        // default to 0.
        configs.put("sotl_no_login_panel_style", new ConfigItem(SaveConfigType$ConfigType.INT, -1, true, false, true));
        // This BOOLEAN default is true.
        configs.put("sov_adjustments_group", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("spark_lynx_template_bundle_cache_downgrade", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This BOOLEAN default is true.
        configs.put("speed_up_link_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("sticker_panel_ui_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("storage_free_up_space_shortcut", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("storage_global_clear_cache_shortcut", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("storage_sensitivity_portrait_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("studio_album_ai_content_sync_load_anr_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_effect_custom_cache_config_precise_exposure", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This entry and the next both default to true, unlike most "studio_" keys in this method.
        configs.put("studio_fix_edit_music_async_lifecycle", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("studio_fix_forward_photo_story_music", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        configs.put("studio_full_width_hc_album_icon_hot_area_size_expand", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_album_icon_reposition", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_album_icon_size_enlarge", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_effect_filtering_on_background", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_get_unlock_type_safe_parse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_pause_prefetch_on_album_upload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_pause_prefetch_on_camera_record", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_prefetch_clear_queue_on_new_effect_sel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_prefetch_effect_items", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_prefetch_effect_items_on_direct_shoot_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_prefetch_effect_items_on_edp_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_prefetch_effect_items_on_mdp_entry", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT default is 0, as is the default of
        // "studio_full_width_hc_prefetch_v2_queue_max_size".
        configs.put("studio_full_width_hc_prefetch_max_concurrent_prefetches", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("studio_full_width_hc_prefetch_use_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_full_width_hc_prefetch_v2_queue_max_size", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("studio_full_width_horizontal_carousel_enable_skip_effect_by_velocity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This is the only FLOAT entry in this file. The literal 2.0f boxes to a Float, while 2.0
        // without the f suffix would box to a Double and no longer match the tag.
        configs.put("studio_full_width_horizontal_carousel_skip_effect_by_velocity_threshold", new ConfigItem(SaveConfigType$ConfigType.FLOAT, 2.0f, true, false, false));
        configs.put("studio_fwhc_networks_delay_panel_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        configs.put("studio_fwhc_networks_delay_panel_optout_edp_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_sticker_disable_unlock_type_parse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_tools_cleanup_in_use_opt_precise_exposure", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("studio_upload_bitmap_optimization_low_memory", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        configs.put("studio_ve_sdk_storage_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This INT key defaults to 0.
        configs.put("sub_exp_message_deeplink_saf_v4", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This entry and the next are OBJECT entries with null defaults. Their keys differ only in
        // the final "_eu" or "_us" suffix.
        configs.put("survey_ui_optimization_eu", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        configs.put("survey_ui_optimization_us", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This entry and the next have a last argument of true. They are the last entries in this
        // file that set that flag.
        configs.put("swipeup_in_shoptab_exp", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        configs.put("switch_account_v2_new", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        // The INT default is 3.
        configs.put("sys_app_keep_alive_interval", new ConfigItem(SaveConfigType$ConfigType.INT, 3, true, false, false));
        configs.put("system_share_to_dm_phase_2", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // This is the last put in this method. It leaves the map holding both sets of keys if the
        // first method has also run.
        configs.put("tab_recommended_topics", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

}
