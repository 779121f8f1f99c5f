/*
 * Fills one shared static map that ties each experiment key string to a ConfigItem built from a
 * SaveConfigType$ConfigType value and four further arguments. registerFirstConfigs and
 * registerSecondConfigs each add 100 entries with plain put calls into CONFIGS. Their key sets
 * follow one alphabetical run split between the two methods and do not overlap, so they can run in
 * either order, and after both the map holds 200 entries. Nothing here reads the map; callers
 * fetch items by exact, case-sensitive key. Running a method again replaces each of its entries
 * with a new ConfigItem built from equal arguments, leaving the size unchanged.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/** Partial config-item registry for AB experiment metadata. */
public final class AbConfigRegistry {

    /**
     * Shared registry keyed by the exact experiment name. It stays empty until a register method
     * runs, so get before that returns null. The final modifier only fixes the reference; entries
     * can still be added or replaced. A HashMap keeps no insertion order, so iterating it will not
     * reproduce the alphabetical order the puts follow.
     */
    public static final Map<String, ConfigItem> CONFIGS = new HashMap<>();

    /**
     * Adds the first alphabetical block, from change_term_for_eu_email through
     * ec_load_retreat_ext. Every entry passes true and false as its third and fourth arguments.
     * The fifth argument is true for ten keys in this block and false for the rest, and the second
     * block never passes true there. Because put replaces an existing mapping, calling this twice
     * still leaves 100 keys from this block.
     */
    public static void registerFirstConfigs() {
        // First of the ten entries with true as the fifth argument; the BOOLEAN ones among them
        // all pass false as the second argument.
        CONFIGS.put("change_term_for_eu_email", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        CONFIGS.put("channel_auth_hybrid_all_push_guide_disabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        // INT entries pass an int literal as the second argument, which is autoboxed to Integer;
        // 0, used here, is the value most INT keys in both blocks use.
        CONFIGS.put("check_popup_on_nuj_flow_switch", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIGS.put("circle_search_block", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("cla_close_prefetch_low_memory_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("client_ai_data_collection_downgrade_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // Every OBJECT entry in both blocks passes null as the second argument, so reading that
        // argument back for an OBJECT key yields null, never a structured value.
        CONFIGS.put("coldstart_insert_aweme_carry_video_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("comment_split_theme", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("consent_single_activity_ug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIGS.put("consentbox_userlogin_experiment_android", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        CONFIGS.put("content_language_rtl_alignment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIGS.put("convert_pdp_to_shop_tab_popup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("copylink_share_disable_dismiss_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("creative_tool_edp_api_preload", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("creative_tools_ve_effects_video_path_upload_settings", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // One of the few INT keys whose second argument is not 0; it passes 5, while the true,
        // false, false tail matches its neighbours.
        CONFIGS.put("creator_popup_internal_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 5, true, false, false));
        CONFIGS.put("dau_hook_ug", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // dau_survey is registered as OBJECT even though dau_hook_ug just above is INT, so keys
        // sharing a prefix do not share a type and each must be read by its own type.
        CONFIGS.put("dau_survey", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("deeplink_activity_saf_v4", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("deeplink_activity_skip_immersive", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("deeplink_clear_root_scene_component_factory_null", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // The only entry in the file that pairs a non-zero INT value, 2, with true as the fifth
        // argument.
        CONFIGS.put("delay_interest_selection_cancel", new ConfigItem(SaveConfigType$ConfigType.INT, 2, true, false, true));
        // The only OBJECT entry in either block with true as the fifth argument; every other
        // OBJECT key ends with false.
        CONFIGS.put("deprecation_enhancement_experiment_android_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, true));
        CONFIGS.put("detail_async_inflate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("detail_comment_delay", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("detail_delay_adjacent_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("detail_multi_measure", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("detail_play_msg_ahead", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("detail_redundant_live_data_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("dex_cache_expand_ab_p", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("disable_auto_play_resource_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("disable_auto_show_prop_panel", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // This entry and the next are the last in the file with true as the fifth argument; every
        // later put in both methods passes false there.
        CONFIGS.put("disable_deeplink_by_gp_referral", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, true));
        CONFIGS.put("disable_got_in_passkey", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, true));
        CONFIGS.put("disable_osp_scroll_to_payment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("disable_text_sticker_text_capture_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("disable_touchpoint_bytesync", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("display_history_shipday", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Spelled with an uppercase C, while the next key uses lowercase b2c. Map lookups compare
        // strings exactly, so a caller must use this spelling to reach the entry.
        CONFIGS.put("dm_b2C_business_indicator_add_resp_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("dm_b2c_feedback_aibot_message", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("drama_new_tab_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("dry_run_last_install_time", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("early_feedback", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // BOOLEAN with true as the second argument, unlike the false most BOOLEAN keys pass. The
        // others that pass true are ec_aep_keep_default_address_ignore_region_cond,
        // ec_native_prefetch_spark_preload_compat_fix and ec_refactor_short_touch_code_disable.
        CONFIGS.put("ec_add_product_button_show_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIGS.put("ec_add_to_cart_refresh", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Starts a run of five ec_address keys, all OBJECT with null. Each is a separate map
        // entry, so changing one line here leaves the other four untouched.
        CONFIGS.put("ec_address_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_address_edit_client_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_address_edit_fix_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_address_edit_performance_degradation", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_address_edit_refactor", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Second BOOLEAN in the file with true as the second argument.
        CONFIGS.put("ec_aep_keep_default_address_ignore_region_cond", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIGS.put("ec_anchor_addlink_guild_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_anchor_bottom_button_popular_video_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // The _ads variants below are registered as separate keys with the same arguments. A
        // caller reading the base key never sees the _ads entry, and the reverse also holds.
        CONFIGS.put("ec_anchor_comment_reviews_enable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_anchor_comment_reviews_enable_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_anchor_comment_single_anchor_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_anchor_comment_single_anchor_style_ads", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_anchor_consumer_photo_mode_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_anchor_creator_photo_mode_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_anchor_creator_recommend_products", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_anchor_live_bag_list_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_anchor_panel_bottom_button_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_anchor_panel_view_init_split", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_anchor_pdp_integrate_lynx_air", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_anchor_pdp_preload_opt_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_anchor_select_dialog_close_not_hide", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_anchor_show_add_product_bottom_button", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_anchor_show_add_product_bottom_button_entrance_black_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_anr_opt_accurate", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_bag_list_preload_opt_accurate", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_cart_osp_support_modify_quantity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_cart_quick_retreat", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_cashier_style_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_comment_multi_anchor_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_component_create_async_ext", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_enable_auto_check_accurate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_enable_search_in_store", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_fix_main_lifecycle_owner", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // ec_general_search_prefetch_image and the _only key after it are distinct BOOLEAN
        // entries; a lookup of one never falls back to the other.
        CONFIGS.put("ec_general_search_prefetch_image", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_general_search_prefetch_image_only", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_general_search_replace_ec_component", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_general_search_store_pdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_history_sug_result_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_hybrid_pb_decode_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_hybrid_shop_bag", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_inbox_close_creator_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_jsb_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // ec_live_anim_downgrade_score is OBJECT, while ec_live_low_device_score below is INT, so
        // the two score keys are read with different types.
        CONFIGS.put("ec_live_anim_downgrade_score", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_live_atmosphere_weaken_settings", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_live_dismiss_pin_limit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT with 6 as the second argument, one of the non-zero INT values alongside 1, 2, 5 and
        // 12.
        CONFIGS.put("ec_live_low_device_score", new ConfigItem(SaveConfigType$ConfigType.INT, 6, true, false, false));
        CONFIGS.put("ec_live_low_end_anim_downgrade", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_live_pitaya_message_register_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_live_room_animation_timing_type", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_live_shop_bag_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_live_shop_bag_common_bubble_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_live_small_window_hide_when_multi_guest", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_live_small_window_not_stop_player_after_tapup", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // ec_load_retreat and ec_load_retreat_ext close the first block, and the numbered ext1 to
        // ext5 keys come from registerSecondConfigs. Having every ec_load_retreat key present
        // therefore needs both methods to run.
        CONFIGS.put("ec_load_retreat", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_load_retreat_ext", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * Adds the second block of 100 keys, from ec_load_retreat_ext1 through
     * ec_search_live_vol_optimize, picking up alphabetically where the first block stops. No key
     * here repeats one from registerFirstConfigs, so neither call overwrites the other's entries.
     * Every entry ends with true, false, false, and the block adds the file's only STRING and
     * STRING_ARRAY types.
     */
    public static void registerSecondConfigs() {
        // First of five numbered ec_load_retreat_ext variants, all OBJECT with null, continuing
        // the group that ends the first block.
        CONFIGS.put("ec_load_retreat_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_load_retreat_ext2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_load_retreat_ext3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_load_retreat_ext4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_load_retreat_ext5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_lynx_net_reuse_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Several ec_mall keys in a row alternate between BOOLEAN and OBJECT, so the type must be
        // checked per key rather than assumed from the prefix.
        CONFIGS.put("ec_mall_bottom_tab_navigation_bar_fit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_mall_cart_anim", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_mall_cart_entrance_track_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_mall_entrance_track_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_mall_live_pdp_jump_accurate", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_mall_tab_preload_trigger_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_mall_ug_refactor_track_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_mix_mall_chunk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_mix_mall_chunk_preload_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_mix_mall_fix_cache_report", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_mix_mall_fix_video_click", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_mix_mall_homepage_api_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_mix_mall_touchdown_preconnect_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Third of the four BOOLEAN keys in the file with true as the second argument.
        CONFIGS.put("ec_native_prefetch_spark_preload_compat_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIGS.put("ec_native_preload_setting", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_native_preload_setting_extra_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_new_customer_landing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_order_center_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_osp_add_address_flow_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // ec_osp_auto_open_address_edit and its _uk counterpart are separate BOOLEAN entries with
        // equal arguments; a lookup of the _uk key only ever reaches its own entry.
        CONFIGS.put("ec_osp_auto_open_address_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_osp_auto_open_address_edit_uk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_osp_dialog_button_consistent", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_osp_disable_reload_bill_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_osp_enable_chunk_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_osp_guide_to_fill_msg", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_osp_preload_time_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_osp_secondary_refresh_by_chunk_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_page_fully_rendered_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_page_reconstruct_v3", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pay_result_container_preload", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // INT with 1 as the second argument. It sits beside ec_pay_to_mall_sources, a separate
        // STRING_ARRAY entry, so the two are read with different types.
        CONFIGS.put("ec_pay_to_mall", new ConfigItem(SaveConfigType$ConfigType.INT, 1, true, false, false));
        // The only STRING_ARRAY key in the file; like the OBJECT entries, it passes null as the
        // second argument.
        CONFIGS.put("ec_pay_to_mall_sources", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        CONFIGS.put("ec_payment_bidding_allow_prepaid_binding", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_payment_guarantee_enhance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_pdp_enable_sku_selected_props_to_osp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_filter_sku_options_on_cache_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_half_promotion_banner_show", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_pdp_myna_get_vh_by_reuseid", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_new_sku_widget", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_page_state_context_notify_on_main_thread", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_pdp_preload_main_thread_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_pdp_preview_info_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_pdp_review_exposure", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_pdp_same_shop_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_pdp_sea_bottom_button_layout_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_opt_bottom_bar_update", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_price_discount_font_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_price_font_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // ec_pdp_sea keys mix INT, BOOLEAN and OBJECT, so a reader must match each one to its own
        // registered type.
        CONFIGS.put("ec_pdp_sea_profile_benefit", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_pdp_sea_promotion_labels_group_denosing_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_pdp_sea_review_gallery_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_pdp_sea_review_gallery_video_play_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_sku_promotion_labels_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_system_bar_fit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_tab_support_node", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_user_rights_denoising", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sea_waist_banner_background_rgb_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_pdp_sv_visibility", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_pdp_use_new_skc_selector", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_photo_search_bubble_check_async_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_photo_search_cart_slide_image", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_photo_search_clear_preload_by_path", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_photo_search_enable_lighten", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_photo_search_enter_ui", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_photo_search_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_photo_search_reuse_bitmap_optimize", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_prefetch_pin_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_preload_pause_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_preview_enable_client_ai", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // Last of the four BOOLEAN keys in the file with true as the second argument.
        CONFIGS.put("ec_refactor_short_touch_code_disable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
        CONFIGS.put("ec_remove_pin_request_delay", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_review_second_page_lynx", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_review_time_format_change", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_sea_one_step_height_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_sea_pdp_bottom_button_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_sea_pdp_bottom_nav_bar_style", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        // First of the two STRING entries in the file, both in this block, so a reader should
        // expect a String rather than the Integer or Boolean used by INT and BOOLEAN keys.
        CONFIGS.put("ec_sea_pdp_cart_default_schema", new ConfigItem(SaveConfigType$ConfigType.STRING, "", true, false, false));
        // The second argument is JSON text holding width and height, both 1600, stored as one
        // STRING rather than as an OBJECT. A caller wanting the numbers must parse the text
        // itself; reading the width field gives 1600.
        CONFIGS.put("ec_sea_pdp_header_img_resolution", new ConfigItem(SaveConfigType$ConfigType.STRING, "{\"width\":1600,\"height\":1600}", true, false, false));
        CONFIGS.put("ec_sea_pdp_inflater_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_sea_pdp_opt_btm_init", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_sea_pdp_opt_flash_sale_countdown", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_sea_pdp_opt_preview_ratio", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_sea_pdp_product_disable_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_sea_pdp_review_fix_image_size_error", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_sea_pdp_selling_points_disable", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
        CONFIGS.put("ec_sea_pdp_short_video_window_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_sea_pdp_switch_header", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_search_chunk_preload_migration", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_search_jato_optimize", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_search_live_pdp_jump_accurate", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        CONFIGS.put("ec_search_live_recreate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        CONFIGS.put("ec_search_live_tab_parse", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
        // INT with 12 as the second argument, the largest non-zero INT literal in the file.
        CONFIGS.put("ec_search_live_tab_size", new ConfigItem(SaveConfigType$ConfigType.INT, 12, true, false, false));
        // Last entry of the second block. Once both register methods have run, CONFIGS holds all
        // 200 keys, and repeating either call changes no keys.
        CONFIGS.put("ec_search_live_vol_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
    }
}
