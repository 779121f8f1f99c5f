/*
 * Builds one static lookup table that maps string keys to ConfigItem entries, each pairing a
 * value-type constant with a default value and three boolean flags. Two static methods fill the
 * shared CONFIGS map, and neither method reads that map or returns anything. Each method adds 100
 * keys, and the two sets of keys do not overlap, so the methods can run in either order. After
 * both have run the map holds 200 entries, and it stays empty until at least one of them runs.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has only static members, so it holds no instance state. All of its state lives in
 * CONFIGS, and callers reach it through the class name.
 */
public final class AbConfigRegistry {
    /**
     * Only the reference is final. The HashMap itself stays mutable, so any caller can add,
     * replace or remove entries after registration. A HashMap does not keep insertion order, so
     * iterating CONFIGS yields keys in hash order, not the sorted order in which they are put;
     * code that needs that order must sort the keys itself. Lookups match the exact string. get on
     * a key that was never registered returns null.
     */
    public static final Map<String, ConfigItem> CONFIGS = new HashMap<>();

    /**
     * Despite its name, this method registers every ec_ key and also the first part of the ecom_
     * keys, up to ecom_image_disable_rgb565_config. registerEcomConfigs adds the rest. Calling
     * this method a second time replaces each of its 100 entries with a fresh ConfigItem under the
     * same key, so the entry count does not change.
     */
    public static void registerEcConfigs() {
        // This is a local alias to the same map, not a copy. Every put below writes straight into
        // CONFIGS.
        Map<String, ConfigItem> c = CONFIGS;
        // Every entry in both methods has the same shape. It takes the type constant, then a
        // default whose boxed class matches that type, then three booleans. BOOLEAN takes a
        // Boolean, INT takes an Integer and LONG takes a Long, while OBJECT and STRING_ARRAY take
        // null. The first boolean is true for every key. The other two booleans are false except
        // in two entries noted below. Boolean.valueOf hands back the shared Boolean.TRUE or
        // Boolean.FALSE instance instead of allocating a new object.
        c.put("ec_search_loading_anim_early_stop_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN,Boolean.valueOf(true), true, false, false));
        // Zero is by far the most common INT default. The only non-zero INT defaults are 6, 1,
        // 2000, 10, 1 and 2560000, all of them in the first method.
        c.put("ec_search_middle_guess_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // Most BOOLEAN defaults are false. This key is one of the few that start true, along with
        // the loading-anim, prefetch, preload-session, bitrate-info, linkshare-report, keyboard
        // and osp-restore keys.
        c.put("ec_search_mix_loading_state_guard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        c.put("ec_search_opt_more_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_order_recreate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_page_refactor_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // The default here is 6, not 0. Integer.valueOf(6) falls within the -128 to 127 cache, so
        // it returns a shared Integer instance.
        c.put("ec_search_photo_result_count", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(6), true, false, false));
        // This key and the ..._event key on the next line are separate entries. They share only a
        // prefix, so each must be looked up by its full string.
        c.put("ec_search_prefetch_tdi", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        c.put("ec_search_prefetch_tdi_event", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        // OBJECT entries carry no default value: the default slot is null. Any code that unboxes
        // or dereferences this default directly gets a NullPointerException, so a null check has
        // to come first.
        c.put("ec_search_preload_entrance", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_preload_session", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        c.put("ec_search_preload_suggest_words", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_preload_timeout", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_result_cart_add_enable_entry_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_result_cart_dot_color_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_search_result_preload_for_feed_click", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_result_preload_for_passive_scene", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_result_preload_in_mall_filter", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_result_preload_in_mall_half", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_saf_anchor_clickability_monitor", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_shop_recreate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_show_old_result", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_store_recreate", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_search_sug_optimize_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_sug_request_cancel_queue", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_search_sug_server_cache_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // STRING_ARRAY entries also get null, not an empty array. Reading .length on this default
        // would throw, whereas an empty array would report 0.
        c.put("ec_send_page_log_container_destroyed_events", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        c.put("ec_seo_empty_track_params_judge_fix_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // This is one of only two entries whose flags break the pattern: here the second boolean
        // is true. What the flag means is decided inside ConfigItem, and this code only records
        // it.
        c.put("ec_service_init_anr_in_commerce_video_delegate_kt", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, true, false));
        c.put("ec_shop_bag_animation_frequency_enable_new_key", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_bubble_tips_no_image_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_shop_bag_disable_pending_js", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_icon_guidance_animation_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_shop_bag_icon_new_style_enable", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This INT default is 1, not 0. Because the value is boxed, code reading it back has to
        // unbox or compare with equals to get the number.
        c.put("ec_shop_bag_icon_product_num_visible", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, false));
        c.put("ec_shop_bag_image_preload_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // 2000 lies above the Integer cache range of -128 to 127, so Integer.valueOf creates a new
        // Integer object. Two such defaults can be equal by equals yet different by ==.
        c.put("ec_shop_bag_list_preload_duration", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(2000), true, false, false));
        c.put("ec_shop_bag_list_preload_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_list_reuse_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_pin_connection_anim_enable", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_shop_bag_preload_now", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_reuse_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_spark_lite", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_bag_tooltip_use_event_bus_config", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // The default is 10. Like every INT default here, it is a compile-time constant boxed once
        // when this method runs. Changing it affects only entries registered after the change.
        c.put("ec_shop_first_screen_page_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(10), true, false, false));
        c.put("ec_shop_message_enable_seller_message_track_params", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shop_product_data_clip", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_shop_sea_benefit", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_shop_use_custom_dot_ability_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_shopping_bag_icon_bubble_type", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_shopping_list_product_update_by_im", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_sku_panel_arch_goda_v2_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_sku_waist_switch_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_slark_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // The LONG type gets Long.valueOf(0L). The L suffix keeps the literal a long, so the boxed
        // class is Long and matches the LONG tag. Writing 0 without the suffix would box to an
        // Integer, which would not match the declared type.
        c.put("ec_store_deeplink_timeout", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(0L), true, false, false));
        c.put("ec_store_live_play", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_store_mix_inflate_ab", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_sv_photo_text_immersive_layout", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the second entry that breaks the flag pattern: the third boolean is true here
        // instead of the second. Its INT default is also 1 rather than 0.
        c.put("ec_tab_enable", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(1), true, false, true));
        c.put("ec_trace_parent_enable", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_transaction_pb_switch", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_transaction_request_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_tryon_entrance_gallery", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN,Boolean.valueOf(false), true, false, false));
        c.put("ec_tryon_entrance_pdp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_tryon_entrance_sku", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_ug_allowlist_lynx_timing_flag", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_ug_resume_load_shop_tab", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_ug_shared_video_reflux_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the largest numeric default in the file. 2560000 is far below Integer.MAX_VALUE
        // of 2147483647, so an INT holds it with no overflow and no LONG type is needed.
        c.put("ec_video_extra_size", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(2560000), true, false, false));
        c.put("ec_video_player_creation_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ec_video_publish_add_anchor_force_single", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ec_video_single_bitrate_add_bitrate_info", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        c.put("ec_widget_load_as_core", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ec_widget_load_priority_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // From here to the end of this method, keys start with ecom_ even though the method name
        // says ec. String order still holds across the change, because "ec_" sorts before "ecom_":
        // the third characters are '_' (95) and 'o' (111).
        c.put("ecom_address_map_location", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_address_search_map_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_aep_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_api_lifecycle_manager", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_arch_revert", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_cart_daily_anim_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_cart_decoupling_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_cart_lynx_image_preload_precise", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_cart_preload_atc", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_checkout_add_unpaid_to_cart", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        // This key and its four _ext siblings are five independent entries, each with its own
        // ConfigItem object. Replacing one leaves the others unchanged.
        c.put("ecom_common_gecko_front_update", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_common_gecko_front_update_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_common_gecko_front_update_ext2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_common_gecko_front_update_ext3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_common_gecko_front_update_ext4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_content_linkshare_chain_key_report_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        c.put("ecom_enable_pre_risk", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_extend_chunk_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_feed_video_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_adapt_size_config_ext", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_adapt_size_config_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_adapt_size_global", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_blurhash_switch", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_image_clean_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_disable_memory_cache_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the last key of the first method. The next key in string order is
        // ecom_image_disk_cache_exp, the first put in registerEcomConfigs, since "disa" sorts
        // before "disk". The sorted sequence therefore continues unbroken across the two methods.
        c.put("ecom_image_disable_rgb565_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }

    /**
     * This method registers the remaining 100 ecom_ keys, from ecom_image_disk_cache_exp through
     * ecom_spark_common_ext5. It neither clears CONFIGS nor reads it, so entries already added by
     * registerEcConfigs stay in place whichever method runs first.
     */
    public static void registerEcomConfigs() {
        // This is the same aliasing as in the first method. The writes go straight into the shared
        // static map.
        Map<String, ConfigItem> c = CONFIGS;
        c.put("ecom_image_disk_cache_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_fps_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_frame_exp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_memory_preload_keep", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_image_monitor_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Keys follow string order, not numeric order. _ext_10 comes right after _ext_1 and before
        // _ext_2, because the character after "_ext_1" is '0' in one key and end-of-string in the
        // other, and '1' sorts before '2'. A new _ext_11 would keep the order if placed between
        // _ext_10 and _ext_2.
        c.put("ecom_imagex_config_ext_10", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_6", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_7", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_8", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_ext_9", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // Here _extra and _extra1 follow the numbered _ext_ keys, because "_extr" sorts after
        // "_ext_": the character 'r' (114) comes after '_' (95).
        c.put("ecom_imagex_config_extra", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_extra1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_config_global", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_imagex_scene", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_intercept_enter_checkout_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_intercept_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // These four _ext_ keys are numbered 0 to 3, unlike the other _ext series, which start at
        // 1. Looking up a number outside 0 to 3 returns null from the map.
        c.put("ecom_jsb_thread_opt_ext_0", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_jsb_thread_opt_ext_1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_jsb_thread_opt_ext_2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_jsb_thread_opt_ext_3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_lynx_prefetch_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_memory_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_memory_opt_ex1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is a BOOLEAN entry whose default is true. Its companion delay key on the next line
        // is a separate LONG entry, not part of this one.
        c.put("ecom_middle_open_keybord", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        // This is the other LONG entry besides ec_store_deeplink_timeout, and it also defaults to
        // 0L. These two are the only LONG keys in the map.
        c.put("ecom_middle_open_keybord_delay_time", new ConfigItem(SaveConfigType$ConfigType.LONG, Long.valueOf(0L), true, false, false));
        c.put("ecom_multianchor_panel_shopcart_position", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_optimize_checkout_process_sea", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_order_center_first_screen_optimize_precise_setting", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_order_list_preload_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_async_enter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_osp_auto_select_recommend_payment", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_osp_cart_preview", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_jato_opt_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_jump_opt_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_multi_main_order_one_step_checkout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_one_step_checkout_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_payment_block_gc_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_payment_sdk_init_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_osp_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_preview_expand", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is one of the few BOOLEAN defaults set to true. It sits among OBJECT entries for
        // neighbouring osp keys, whose defaults are all null.
        c.put("ecom_osp_restore_config", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(true), true, false, false));
        c.put("ecom_osp_second_on_v2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_second_on_v3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_second_on_v4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_osp_xml_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_parallel_chunk_experiment", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_pay_before_real_order", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        // This is the second STRING_ARRAY key, again with a null default rather than an empty
        // array. A reader has to tell "no default" apart from "empty list" itself.
        c.put("ecom_pb_request_white_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
        c.put("ecom_pdp_bottom_exchange_atc_bn", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_pdp_display_review_quantity", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_pdp_go_to_cart", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_pdp_header_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_pdp_header_video", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ecom_pdp_new_price_style", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ecom_pdp_preload_class", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ecom_pdp_sales_volume_explanations", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_pdp_scroling_opt_2", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ecom_popcard_image_opt", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_priority_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_product_description_image_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_profile_setting_precise", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_promotions_image_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_rating_replace_dot_with_parentheses", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_request_header_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext6", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext7", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext8", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext9", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_resource_preload_config_ext_for_content", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_route_inject", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_saas_switch_tt_spi", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_search_spark_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_security_cssdk_ab_switch_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_security_cssdk_config_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_security_cssdk_token_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_security_verify_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_security_verify_sdk_exp_feature_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is an INT default of 0. Like every INT entry here it is boxed as an Integer, so
        // code that reads it back must unbox it or compare it with equals.
        c.put("ecom_seller_im_optimize", new ConfigItem(SaveConfigType$ConfigType.INT, Integer.valueOf(0), true, false, false));
        c.put("ecom_shop_message_creator_shop_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_sku_image_display", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, Boolean.valueOf(false), true, false, false));
        c.put("ecom_sku_item_image_preload", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_spark_common_ext1", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_spark_common_ext2", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_spark_common_ext3", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        c.put("ecom_spark_common_ext4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
        // This is the last put. After both methods have run the map holds 200 entries. put returns
        // the previous value for the key, which is ignored here, so a repeated call silently
        // replaces entries without reporting it.
        c.put("ecom_spark_common_ext5", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
    }
}
