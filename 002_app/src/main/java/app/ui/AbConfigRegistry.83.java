/*
 * Fills one shared static map from string keys to ConfigItem entries for a set of ec_search keys.
 * Each entry pairs a SaveConfigType.ConfigType tag with a default value and three boolean
 * arguments. The two static registration methods only write into the map and never read it, so
 * lookups happen in whatever code reads configItems. The map starts empty when the class loads and
 * holds only what these methods have put, so a key is absent until the method that lists it has
 * run. The two methods share no key and do not depend on each other, so they can run in either
 * order, and running one again replaces its entries with new ConfigItem instances under the same
 * keys.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members are declared, so the class is used without creating instances, and being
 * final it cannot be subclassed. New keys therefore belong in one of the two registration methods
 * below.
 */
public final class AbConfigRegistry {
    /**
     * Both registration methods write into this map, and each put adds a key or replaces the entry
     * already stored under it, since HashMap keeps one value per key. Iteration order does not
     * follow the order of the put calls, so code that needs a stable order must sort the keys
     * itself. Every put stores a newly built ConfigItem, never null, so a null from get means the
     * key was not registered. A null default lives inside the ConfigItem.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the first block of keys, from ec_search_ec_page_feature_params_api_params through
     * ec_search_multi_chunk_perf_trace, listed in alphabetical order with no key repeated. Each
     * line builds a fresh ConfigItem from a type tag, a default whose Java type matches that tag,
     * and three booleans. The last two booleans are false on every line in both methods, while the
     * first is set per key.
     */
    public static void registerEcSearchItemsPrimary() {
        // OBJECT entries like this one pass null as the default. This key also passes false as the
        // first boolean, unlike most entries in the list, which pass true.
        configItems.put("ec_search_ec_page_feature_params_api_params", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        // BOOLEAN defaults use the Boolean.TRUE and Boolean.FALSE constants rather than new
        // objects, so every BOOLEAN entry shares the same two instances.
        configItems.put("ec_search_enable_collect_signals", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_enable_overflow_search_id_write_bcm", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_enable_transmit_bcm_to_request", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_enable_tt_search_sug_ecom_icon", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_entrance", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_entrance_block_first_level_params", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_entrance_channel2source", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_entrance_data_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_entrance_pass_through_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_entrance_settings_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_entrance_standard_metrics_block_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_extra_log_traffic_diversion_info_passthrough", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_feed_video_guide_batch_cache_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The first boolean does not follow the type. OBJECT, INT, BOOLEAN and STRING_ARRAY keys
        // all appear with false there; for example, ec_search_first_enter_inflow_action_type just
        // below is an INT with false.
        configItems.put("ec_search_feedback_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_filter_in_sort_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_filter_tab_rollback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // INT defaults are plain int literals with no suffix. Across both methods they run from -1
        // (ec_search_live_tab_reorder) up to 5000
        // (ec_search_related_products_card_watch_duration).
        configItems.put("ec_search_first_enter_inflow_action_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, false, false, false));
        // A default of 1 is simply the value stored in the ConfigItem. Nothing in this class
        // treats 1 differently from 0 or from any other INT default.
        configItems.put("ec_search_fix_blankpage_repeat", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_fix_content_height_to_global_props", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_fix_current_activity_npe_error", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_fix_detail_search_bar_leak", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_fix_entrance_info_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_fix_instance_splice_id", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_fix_invalid_guess_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_fix_result_keyboard_open_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_fix_suggest_tracking_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_force_insert_chunk_first", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_fyp_card_bcm_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_fyp_card_features_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_fyp_insert_rule", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_general_card_preload_rank_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_general_card_preload_schema_map", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_general_card_preload_token_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_general_card_preload_word_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_general_search_dynamic_anchor_log_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_general_search_log_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_general_sug_blue_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        // STRING_ARRAY entries, like OBJECT ones, pass null as the default rather than an empty
        // array. This is the only STRING_ARRAY key in the first method.
        configItems.put("ec_search_global_props_passthrough_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_search_half_jato_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_half_shop_height_subtract_nav_bar", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_half_traffic_diversion_info_fix", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_history_keyword_use_native", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_history_request", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_history_style_click_area", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_image_predict_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_image_support_all_chunk", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_inner_back_to_detail_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_inner_back_to_detail_exp_v2", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_input_suggestion_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_insert_card_reveal_animation", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_insert_card_strict_same_span", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_jato_optimize", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_jump_back_mockup_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // Non-zero INT defaults such as 14 here and 12 for ec_search_live_tab_size are stored
        // exactly as written. Editing one changes the default carried by that key's ConfigItem for
        // every reader of this entry.
        configItems.put("ec_search_jump_back_mockup_text_size", new ConfigItem(SaveConfigType.ConfigType.INT, 14, true, false, false));
        configItems.put("ec_search_leak_for_half", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_live_card_disable_poster", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_live_pdp_jump_accurate", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_live_recreate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_live_tab_parse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the only negative default in the class. It is passed through unchanged as the
        // INT default, so keep the sign when editing.
        configItems.put("ec_search_live_tab_reorder", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, false));
        configItems.put("ec_search_live_tab_size", new ConfigItem(SaveConfigType.ConfigType.INT, 12, true, false, false));
        configItems.put("ec_search_live_vol_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_loading_anim", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_loading_anim_early_stop_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_lynx_prepare_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_mall_enter_from_extra_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_mall_preload_timing", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_mall_target_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_memory_leak_detect", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_memory_leak_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_middle_ai_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_middle_ai_keyboard_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        // A STRING default is stored as the whole literal, so this long schema, with its query
        // parameters and percent-encoded inner address, becomes the default text exactly as typed.
        // Changing any character, including the encoding, changes the stored default.
        configItems.put("ec_search_middle_ai_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "app://lynxview/?channel=fe_app_ecommerce_search_transfer&bundle=pages/search-transfer-ai/template.js&group=fe_app_ecommerce_search_transfer&surl=https%3A%2F%2Fgecko-source.cdn.example%2Fobj%2Fgurd-source-sg%2Fapp%2Ffe%2Flive%2Ffe_app_ecommerce_search_transfer%2Fpages%2Fsearch-transfer-ai%2Ftemplate.js&enable_auto_update_theme=1&ab_params=ec_search_middle_ai_fe_config", true, false, false));
        configItems.put("ec_search_middle_bar_trending_tracker", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_middle_disable_spark_reuse", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_middle_enable_pre_code_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_middle_enable_schema_jump", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_middle_feedback", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_middle_fix_memory_leak", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_middle_fix_theme", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_middle_guess_optimize", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_middle_keyboard_monitor", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_middle_lynx_release", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_middle_page_prefetch_first_screen_data", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_middle_page_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_middle_reuse_param_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_mix_container_fix", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_mix_container_leak_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_mix_disable_uistate_fallback", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_mix_first_screen_timing_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_mix_loading_state_guard", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_mix_page_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_mix_pre_decode_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // The default is the text off under a STRING tag, so the stored default is a String, not a
        // Boolean. Changing the tag to BOOLEAN without also changing the literal would pair a
        // BOOLEAN tag with a String default.
        configItems.put("ec_search_mix_rescan_autoplay_fix", new ConfigItem(SaveConfigType.ConfigType.STRING, "off", true, false, false));
        configItems.put("ec_search_mix_result_handler_closure_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_mix_template_cache_reuse_fix", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_mix_view_pre_create_strategy", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_multi_chunk_fix_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // This is the last key of the first method. The second method starts at
        // ec_search_must_track_card_type_array, which sorts after it, so the two lists share no
        // key and neither method overwrites the other's entries.
        configItems.put("ec_search_multi_chunk_perf_trace", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }

    /**
     * Registers the second block, ec_search_must_track_card_type_array through
     * ec_search_simple_tab_enhance_search_bar, in alphabetical order and with the same constructor
     * shape as the first method. It neither clears nor reads the map, so entries put by the first
     * method stay in place whichever method runs first.
     */
    public static void registerEcSearchItemsSecondary() {
        configItems.put("ec_search_must_track_card_type_array", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_native_fetch_enable_v4", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_no_cart_fix_repeat_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_no_cart_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_opt_bg_color", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_opt_more_request", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_optimize_jump_back_trace", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_optimize_jump_back_trace_non_simply_tab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_optimize_passing_result_lynx_params", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_order_recreate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_page_refactor_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_page_type_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pass_through_intervention_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pass_through_params", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pass_through_params_block_list_by_entrance", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pdp_inbox_diversion_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pdp_out_of_app_diversion", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_pdp_out_of_app_diversion_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pdp_out_of_app_fix_btm_token", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_pdp_out_of_app_pass_did", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_pdp_out_of_app_pass_through_pdp_params", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // LONG defaults carry the L suffix, so the literal is a long. The class has two LONG keys,
        // this one with 2000L and ec_search_products_card_pre_code_cache_delay_time with 5000L,
        // and both follow that form.
        configItems.put("ec_search_pdp_out_of_app_request_threshold", new ConfigItem(SaveConfigType.ConfigType.LONG, 2000L, true, false, false));
        // This STRING default is an empty literal rather than null, so the ConfigItem holds a
        // String object for this key. That differs from the OBJECT and STRING_ARRAY keys, whose
        // defaults are null.
        configItems.put("ec_search_pdp_out_of_app_sync_schema", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, false));
        configItems.put("ec_search_pdp_params_appending_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // These two consecutive keys both pass false as the first boolean. One is OBJECT with a
        // null default and the other is BOOLEAN with Boolean.FALSE, so the flag is chosen per key,
        // independent of type or default.
        configItems.put("ec_search_pdp_params_verify_blacklist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_pdp_params_verify_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ec_search_pdp_preload", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_pdp_share_track_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_photo_record_decouple", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // An INT default of 6. Like every INT default here, it is an int literal without a suffix,
        // in contrast to the two LONG entries.
        configItems.put("ec_search_photo_result_count", new ConfigItem(SaveConfigType.ConfigType.INT, 6, true, false, false));
        configItems.put("ec_search_photo_search_color_upgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_photo_search_icon_upgrade", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_photo_search_vesdk_ab_fix_config", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_player_resolution_enable", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_post_monitor_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_prefetch_tdi", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_prefetch_tdi_event", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_preload_ab", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_preload_entrance", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_preload_result_when_show", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_preload_session", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, true, false, false));
        configItems.put("ec_search_preload_suggest_words", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_preload_timeout", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_product_count_no_clip", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_product_count_setting", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_products_card_layout_exchange", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_products_card_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_products_card_pre_code_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // The delay default is the long literal 5000L under a LONG tag. The same number appears
        // below as the int literal 5000 for an INT key, so the literal's form must match the tag
        // on each line.
        configItems.put("ec_search_products_card_pre_code_cache_delay_time", new ConfigItem(SaveConfigType.ConfigType.LONG, 5000L, true, false, false));
        configItems.put("ec_search_products_card_pre_code_cache_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_promotion_info_ab", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_promotion_label_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_related_products_card", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // Here 5000 is an INT literal, while ec_search_products_card_pre_code_cache_delay_time
        // above uses 5000L with a LONG tag. If either key changes type, change the tag and the
        // literal's suffix together.
        configItems.put("ec_search_related_products_card_watch_duration", new ConfigItem(SaveConfigType.ConfigType.INT, 5000, true, false, false));
        configItems.put("ec_search_remove_half_page_divide_line", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_remove_set_hint_by_sug_word_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_report_schema", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Another STRING_ARRAY key with a null default and false as the first boolean. Every
        // STRING_ARRAY key in the class passes false there except ec_search_schema_params, which
        // passes true.
        configItems.put("ec_search_request_params_passthrough_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        // This is the only BOOLEAN key with false as the first boolean whose default is
        // Boolean.TRUE. The other three such keys (ec_search_pdp_params_verify_enable,
        // ec_search_revert_client_request_id and ec_search_schema_report_enable) all default to
        // Boolean.FALSE.
        configItems.put("ec_search_request_with_penetrate_info", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.TRUE, false, false, false));
        configItems.put("ec_search_result_cart_add_enable_entry_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_result_cart_dot_color_style", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_result_debug_switch_offline", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_result_enable_pre_code_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_result_filter_shift", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_result_lynx_global_params_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_result_mix_entry_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_result_preload_for_feed_click", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_result_preload_for_passive_scene", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_result_preload_in_mall_filter", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_result_preload_in_mall_half", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // A STRING default holding a plain word, stored as written. It is the only STRING key in
        // the second method with a non-empty default; the other,
        // ec_search_pdp_out_of_app_sync_schema, uses an empty literal.
        configItems.put("ec_search_result_spark_lite_cache_key", new ConfigItem(SaveConfigType.ConfigType.STRING, "search_product_card", true, false, false));
        // This STRING_ARRAY key, like ec_search_result_update_prefixes a few lines down, passes a
        // null default and false as the first boolean, matching
        // ec_search_global_props_passthrough_list in the first method.
        configItems.put("ec_search_result_spark_lite_cache_schema_key_list", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_search_result_tab_page_animation", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_result_tab_page_animation_v2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_result_update_prefixes", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, false, false, false));
        configItems.put("ec_search_resume_progress_on_pause", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_revert_bdbtm_params", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_revert_client_request_id", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        // An OBJECT key with false as the first boolean. In the second method this combination
        // also appears for ec_search_pdp_params_verify_blacklist, ec_search_promotion_info_ab,
        // ec_search_saf_anchor_overlay_whitelist and ec_search_shop_result_preload_config.
        configItems.put("ec_search_rewards_coin", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_saf_anchor_clickability_monitor", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_saf_anchor_overlay_whitelist", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_schema_from_server", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, false));
        configItems.put("ec_search_schema_param_force_value", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // Unlike the other STRING_ARRAY keys, this one passes true as the first boolean, but its
        // default is still null.
        configItems.put("ec_search_schema_params", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, false));
        configItems.put("ec_search_schema_params_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        // A BOOLEAN key with a Boolean.FALSE default and false as the first boolean. The
        // neighbouring schema keys pass true there, so flag values are not shared by keys with
        // similar names.
        configItems.put("ec_search_schema_report_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, false, false, false));
        configItems.put("ec_search_searchbar_animation_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_seven_screen_move_to_new", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_seven_screen_slide_back", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_shop_recreate", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_shop_result_fe_refactor", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_shop_result_pre_code_cache", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_shop_result_pre_code_cache_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        // An OBJECT key with false as the first boolean, placed next to
        // ec_search_shop_result_preload_general_config, which passes true. Similarly named keys
        // can differ in this flag, so copy an existing line's arguments only when the key really
        // needs the same ones.
        configItems.put("ec_search_shop_result_preload_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, false, false, false));
        configItems.put("ec_search_shop_result_preload_general_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, false));
        configItems.put("ec_search_show_longer_query_words", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_show_old_result", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        configItems.put("ec_search_show_srp_sharer_info", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, false));
        configItems.put("ec_search_simple_tab_bff_optimize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
        // This is the last put of the second method. Once both methods have run, the map holds
        // each key from the two lists exactly once, because the lists are sorted and no key
        // repeats within or across them.
        configItems.put("ec_search_simple_tab_enhance_search_bar", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, Boolean.FALSE, true, false, false));
    }
}
