/*
 * Fills one shared static map that links string keys to ConfigItem objects. Each item is built
 * from a value type, a default value and three boolean flags. Two static methods do the work: each
 * builds items one at a time and stores them with HashMap.put under a string literal key. Neither
 * method returns anything or reads the map back. The map starts empty and holds entries only after
 * a register method has run. Calling a method again swaps every entry it writes for a newly built
 * item.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is final and has only static members. It declares no constructor, so Java supplies an
 * implicit public no-argument one. Any instance made that way carries no state of its own. All
 * data lives in the static map, which is shared by the whole class loader.
 */
public final class AbConfigRegistry {

    /**
     * Public, static and mutable, so any code can read, add or remove entries directly. HashMap
     * compares String keys with equals, so a lookup must match the key exactly, including case.
     * For an absent key, get returns null. HashMap keeps no insertion order, so iterating the map
     * does not follow the order in which the methods register items.
     */
    public static final Map<String, ConfigItem> configItems = new HashMap<>();

    /**
     * Registers the group whose keys start with imsdk_, in_app_, inapp_, in_camera2_ and inbox_,
     * so it covers more than the method name suggests. Each block builds one ConfigItem and puts
     * it under its key. Since put replaces the value for an equal key, running this method twice
     * leaves one entry per key, each holding the item from the latest call. Earlier item objects
     * stay reachable only through references kept elsewhere.
     */
    public static void registerImConfigs() {
        // Arguments are positional: the value type, then the default, then three booleans. Here
        // the INT type is paired with the literal 1, which autoboxes to Integer. The default's
        // Java type should follow the declared type, as every entry in this file does: Integer for
        // INT, Long for LONG, Boolean for BOOLEAN, String for STRING.
        ConfigItem config_imsdk_do_not_reset_has_more = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        // The return value of put, which is the item previously stored under this key or null, is
        // ignored. A re-registration therefore silently drops the earlier item. Only the string
        // literal reaches the map; the local variable name mirrors the key but has no effect on
        // lookup.
        configItems.put("imsdk_do_not_reset_has_more", config_imsdk_do_not_reset_has_more);

        // OBJECT items in this file always pass null as the default, so the registration itself
        // supplies no fallback object. This entry's first flag is false, while most OBJECT entries
        // below pass true there. The flag values are copied as written, and nothing in this class
        // interprets them.
        ConfigItem config_imsdk_e2e_latency_event_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                false,
                false,
                false
        );
        configItems.put("imsdk_e2e_latency_event_config", config_imsdk_e2e_latency_event_config);

        // A BOOLEAN entry with default false and first flag true. This is the most common shape in
        // both methods. Switching the default to true changes only this item, because each block
        // constructs its own ConfigItem.
        ConfigItem config_imsdk_enable_coldstorage_reset = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_coldstorage_reset", config_imsdk_enable_coldstorage_reset);

        // The second flag is true here, unlike the item just above and most other entries. The
        // same OBJECT, null, true, true, false combination appears again for the _v2 key, the
        // stranger message key and the cold launch key. Keep the flags in sync if those entries
        // are meant to behave alike.
        ConfigItem config_imsdk_enable_db_encryption = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                true,
                false
        );
        configItems.put("imsdk_enable_db_encryption", config_imsdk_enable_db_encryption);

        // This item differs from the one above only in its second flag, which is false here. Two
        // keys that share a prefix are still independent entries, and each must be edited on its
        // own.
        ConfigItem config_imsdk_enable_db_encryption_precise = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_db_encryption_precise", config_imsdk_enable_db_encryption_precise);

        // The _v2 entry repeats the exact arguments of the unsuffixed encryption entry, including
        // the true second flag. The two items are still separate objects under separate keys.
        ConfigItem config_imsdk_enable_db_encryption_v2 = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                true,
                false
        );
        configItems.put("imsdk_enable_db_encryption_v2", config_imsdk_enable_db_encryption_v2);

        // BOOLEAN with default false and first flag true. A related network key registered further
        // down is an OBJECT type with a null default, so the two differ in type as well as in
        // name.
        ConfigItem config_imsdk_enable_dynamic_network_request_config_adr = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_dynamic_network_request_config_adr", config_imsdk_enable_dynamic_network_request_config_adr);

        // A plain BOOLEAN switch with default false. Nothing in this method reads it back or links
        // it to the encryption items above; any such link would live in the code that reads the
        // map.
        ConfigItem config_imsdk_enable_encryption_roll_back = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_encryption_roll_back", config_imsdk_enable_encryption_roll_back);

        // The first flag is false here, unlike most of its neighbours. The default is false as
        // well, so both the value and the first flag differ from the common true-flag pattern.
        ConfigItem config_imsdk_enable_first_msg_cmd_opt = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                false,
                false,
                false
        );
        configItems.put("imsdk_enable_first_msg_cmd_opt", config_imsdk_enable_first_msg_cmd_opt);

        // One of the few BOOLEAN entries in this group whose default is true rather than false.
        // Its flags match the common true, false, false pattern.
        ConfigItem config_imsdk_enable_full_data_reset = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_full_data_reset", config_imsdk_enable_full_data_reset);

        // BOOLEAN, default false, first flag true. It is built and stored like the others, so
        // moving this block within the method changes nothing in the resulting map.
        ConfigItem config_imsdk_enable_keystore_alias_scoped_lock = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_keystore_alias_scoped_lock", config_imsdk_enable_keystore_alias_scoped_lock);

        // Although the key reads like an on/off switch, the type is INT and the default is the
        // Integer 0, not Boolean false. Code reading it should expect an integer.
        ConfigItem config_imsdk_enable_local_ext_data_stale_fix = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_local_ext_data_stale_fix", config_imsdk_enable_local_ext_data_stale_fix);

        // Another switch-like key registered as INT with default 0 and first flag true. The
        // integer type leaves room for values other than 0 and 1, which a BOOLEAN could not hold.
        ConfigItem config_imsdk_enable_local_media_readability_on_send = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_local_media_readability_on_send", config_imsdk_enable_local_media_readability_on_send);

        // INT with default 0. The three trailing flags are true, false, false, the same as most
        // INT entries in both methods.
        ConfigItem config_imsdk_enable_media_migration_android = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_media_migration_android", config_imsdk_enable_media_migration_android);

        // BOOLEAN with default false and first flag false. This is the second entry in this method
        // so far whose first flag is false.
        ConfigItem config_imsdk_enable_nqe_resume_retry_scheduler = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                false,
                false,
                false
        );
        configItems.put("imsdk_enable_nqe_resume_retry_scheduler", config_imsdk_enable_nqe_resume_retry_scheduler);

        ConfigItem config_imsdk_enable_priority_chain = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_priority_chain", config_imsdk_enable_priority_chain);

        // BOOLEAN default true with the common flag pattern. If the default is flipped to false,
        // readers that fall back to the registered default would see the switch off.
        ConfigItem config_imsdk_enable_refresh_message_version_guard = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_refresh_message_version_guard", config_imsdk_enable_refresh_message_version_guard);

        // INT with default 0. Like the other INT switches, the default is a boxed Integer, so a
        // reader comparing with 0 or 1 works with integer values.
        ConfigItem config_imsdk_enable_set_media_vod_region = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_enable_set_media_vod_region", config_imsdk_enable_set_media_vod_region);

        // The L suffix makes 114686 a long literal, so it boxes to Long and matches the LONG type.
        // Without the suffix it would be an int and box to Integer, which no longer matches the
        // declared type. The number is stored as given.
        ConfigItem config_imsdk_enabled_status_msg_cmd_bitflag = new ConfigItem(
                SaveConfigType.ConfigType.LONG,
                114686L,
                true,
                false,
                false
        );
        configItems.put("imsdk_enabled_status_msg_cmd_bitflag", config_imsdk_enabled_status_msg_cmd_bitflag);

        // OBJECT with a null default and first flag true. This is the usual shape for structured
        // items in this file; their content comes from wherever the items are filled in later, not
        // from this class.
        ConfigItem config_imsdk_exclude_media_card_auto_resend = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_exclude_media_card_auto_resend", config_imsdk_exclude_media_card_auto_resend);

        // INT with default 1 rather than 0. For an integer-typed gate, the registered default here
        // is the non-zero value.
        ConfigItem config_imsdk_fake_message_aggregate_gating = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("imsdk_fake_message_aggregate_gating", config_imsdk_fake_message_aggregate_gating);

        // INT default 0 with the usual flags. Changing the default literal to a long or a boolean
        // would break the match between value and declared type.
        ConfigItem config_imsdk_fix_http_pulling_stops = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_fix_http_pulling_stops", config_imsdk_fix_http_pulling_stops);

        // OBJECT with a null default. The _v2 suffix is part of the key string, so lookups must
        // include it; without it they would get null from the map.
        ConfigItem config_imsdk_fix_im_invalid_token_status_code_v2 = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_fix_im_invalid_token_status_code_v2", config_imsdk_fix_im_invalid_token_status_code_v2);

        ConfigItem config_imsdk_fix_im_reaction_message_not_found = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_fix_im_reaction_message_not_found", config_imsdk_fix_im_reaction_message_not_found);

        // INT default 0. Its key and variable name agree, like every block in this file, so a
        // search for the key finds both the put and the declaration.
        ConfigItem config_imsdk_fix_large_message_lz4_decompression = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_fix_large_message_lz4_decompression", config_imsdk_fix_large_message_lz4_decompression);

        // INT with default 1, which matches the default of the first entry in this method but is
        // stored in a separate item.
        ConfigItem config_imsdk_force_min_index_reset_for_group_chat = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("imsdk_force_min_index_reset_for_group_chat", config_imsdk_force_min_index_reset_for_group_chat);

        // OBJECT, null default, first flag true. A key put into the map more than once keeps only
        // its last item.
        ConfigItem config_imsdk_handle_out_of_order_push = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_handle_out_of_order_push", config_imsdk_handle_out_of_order_push);

        ConfigItem config_imsdk_init_reconcile_message_read_status = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_init_reconcile_message_read_status", config_imsdk_init_reconcile_message_read_status);

        // INT default 0. Because each block declares its own local, removing one block does not
        // affect the others, as long as its key literal is removed together with its constructor
        // call.
        ConfigItem config_imsdk_main_thread_db_optimization = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_main_thread_db_optimization", config_imsdk_main_thread_db_optimization);

        // The DOUBLE type is paired with 0.0D, which boxes to Double. The D suffix is optional on
        // 0.0, which is already a double literal, but it keeps the default's type explicit.
        // Writing 0 instead would box to Integer.
        ConfigItem config_imsdk_main_thread_tracking = new ConfigItem(
                SaveConfigType.ConfigType.DOUBLE,
                0.0D,
                true,
                false,
                false
        );
        configItems.put("imsdk_main_thread_tracking", config_imsdk_main_thread_tracking);

        // INT with default 0, built and put in the same two steps as the rest of the method.
        ConfigItem config_imsdk_managed_executors = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_managed_executors", config_imsdk_managed_executors);

        ConfigItem config_imsdk_mark_read_auto_retry = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_mark_read_auto_retry", config_imsdk_mark_read_auto_retry);

        // BOOLEAN with default true. Like the other true-default switches here, it uses the first
        // flag true and the other two false.
        ConfigItem config_imsdk_message_kv_debug_tool = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("imsdk_message_kv_debug_tool", config_imsdk_message_kv_debug_tool);

        // BOOLEAN, default false. The next entry has the same type and flags but default true, so
        // the two neighbours differ only in their default value.
        ConfigItem config_imsdk_message_list_query_plan = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("imsdk_message_list_query_plan", config_imsdk_message_list_query_plan);

        ConfigItem config_imsdk_message_visibility_on_ingestion = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("imsdk_message_visibility_on_ingestion", config_imsdk_message_visibility_on_ingestion);

        // OBJECT with a null default. A BOOLEAN entry above has a similar key with the word enable
        // in it; the two are distinct keys of different types.
        ConfigItem config_imsdk_network_request_config_adr = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_network_request_config_adr", config_imsdk_network_request_config_adr);

        // OBJECT with a null default. It stands apart from the _adr item above even though both
        // keys start with the same network request words.
        ConfigItem config_imsdk_network_request_configuration = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_network_request_configuration", config_imsdk_network_request_configuration);

        ConfigItem config_imsdk_receive_msg_perf_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_receive_msg_perf_config", config_imsdk_receive_msg_perf_config);

        ConfigItem config_imsdk_refresh_media_proactively = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_refresh_media_proactively", config_imsdk_refresh_media_proactively);

        // INT with default 20. This is one of the few non-zero, non-one integer defaults in this
        // method. The literal is an int, so it boxes to Integer and matches INT.
        ConfigItem config_imsdk_save_message_batch_settings = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                20,
                true,
                false,
                false
        );
        configItems.put("imsdk_save_message_batch_settings", config_imsdk_save_message_batch_settings);

        // INT default 0 with the common flags. Its position in the method does not matter, because
        // HashMap ignores insertion order.
        ConfigItem config_imsdk_scopedio_dispatch = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_scopedio_dispatch", config_imsdk_scopedio_dispatch);

        ConfigItem config_imsdk_server_unread_count = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_server_unread_count", config_imsdk_server_unread_count);

        // INT with default 1. Other integer keys in this method default to 0, so the default must
        // be checked per key, not assumed.
        ConfigItem config_imsdk_session_access_noise_reduction = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("imsdk_session_access_noise_reduction", config_imsdk_session_access_noise_reduction);

        // OBJECT, null default, first flag true, same as most structured items in this method.
        ConfigItem config_imsdk_session_scope_refactor = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_session_scope_refactor", config_imsdk_session_scope_refactor);

        // INT with default 1. It shares its shape with the session noise reduction entry just
        // above, but each entry has its own object.
        ConfigItem config_imsdk_start_repair_off_main_thread = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("imsdk_start_repair_off_main_thread", config_imsdk_start_repair_off_main_thread);

        ConfigItem config_imsdk_status_msg_check_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("imsdk_status_msg_check_config", config_imsdk_status_msg_check_config);

        // OBJECT with a null default and the second flag true. This is one of the four OBJECT
        // entries in this file that set the second flag.
        ConfigItem config_imsdk_stranger_message_request_extra_opt = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                true,
                false
        );
        configItems.put("imsdk_stranger_message_request_extra_opt", config_imsdk_stranger_message_request_extra_opt);

        // BOOLEAN with default true. The digits in the key are part of the string and say nothing
        // about the value; lookups must use the key exactly as written.
        ConfigItem config_imsdk_streak_2011_noop_handler = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("imsdk_streak_2011_noop_handler", config_imsdk_streak_2011_noop_handler);

        // INT default 0, first flag true. It is registered like its neighbours, so no ordering
        // constraint ties it to any other entry.
        ConfigItem config_imsdk_trim_req_msg_content = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_trim_req_msg_content", config_imsdk_trim_req_msg_content);

        // BOOLEAN default true, built with the usual true, false, false flags.
        ConfigItem config_imsdk_unsupported_cmd_cursor_advance = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("imsdk_unsupported_cmd_cursor_advance", config_imsdk_unsupported_cmd_cursor_advance);

        // INT default 0. This is the last imsdk_ key before the in_app_ keys begin in the same
        // method.
        ConfigItem config_imsdk_ws_response_await = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("imsdk_ws_response_await", config_imsdk_ws_response_await);

        // The first of three in_app_deeplink entries with identical arguments: INT, 1, true,
        // false, false. They are three separate ConfigItem instances, so changing one block leaves
        // the other two untouched.
        ConfigItem config_in_app_deeplink_single_activity_saf_ads = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("in_app_deeplink_single_activity_saf_ads", config_in_app_deeplink_single_activity_saf_ads);

        ConfigItem config_in_app_deeplink_single_activity_saf_appbase = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("in_app_deeplink_single_activity_saf_appbase", config_in_app_deeplink_single_activity_saf_appbase);

        ConfigItem config_in_app_deeplink_single_activity_saf_main = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("in_app_deeplink_single_activity_saf_main", config_in_app_deeplink_single_activity_saf_main);

        // BOOLEAN with default true and first flag false. This combination differs from the
        // true-default switches above, which pass true as the first flag.
        ConfigItem config_in_app_method_not_send_launch_log = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("in_app_method_not_send_launch_log", config_in_app_method_not_send_launch_log);

        // OBJECT with a null default. The in_app_push_ keys that follow mix OBJECT, BOOLEAN and
        // INT types, so the type must be checked per key.
        ConfigItem config_in_app_push_ai_exp = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("in_app_push_ai_exp", config_in_app_push_ai_exp);

        ConfigItem config_in_app_push_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("in_app_push_config", config_in_app_push_config);

        // BOOLEAN default false among several OBJECT entries with the same prefix.
        ConfigItem config_in_app_push_intercept_external = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("in_app_push_intercept_external", config_in_app_push_intercept_external);

        ConfigItem config_in_app_push_local_check = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("in_app_push_local_check", config_in_app_push_local_check);

        // INT with default 0 inside a run of OBJECT in_app_push_ entries.
        ConfigItem config_in_app_push_preload = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("in_app_push_preload", config_in_app_push_preload);

        ConfigItem config_in_app_push_pull_strategy = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("in_app_push_pull_strategy", config_in_app_push_pull_strategy);

        ConfigItem config_in_app_push_reverse_experiment = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("in_app_push_reverse_experiment", config_in_app_push_reverse_experiment);

        ConfigItem config_in_app_push_visual_poet_white_list = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("in_app_push_visual_poet_white_list", config_in_app_push_visual_poet_white_list);

        // BOOLEAN with default true and first flag false, the same shape as the launch log key
        // above.
        ConfigItem config_in_app_updates_switch = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("in_app_updates_switch", config_in_app_updates_switch);

        // This starts a run of four entries, with keys beginning in_camera2_ and inapp_, whose
        // first flag is false and whose flags are all false. The next inbox_ entry returns to
        // first flag true.
        ConfigItem config_in_camera2_black_list = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                false,
                false,
                false
        );
        configItems.put("in_camera2_black_list", config_in_camera2_black_list);

        ConfigItem config_inapp_cc_reverse = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                false,
                false,
                false
        );
        configItems.put("inapp_cc_reverse", config_inapp_cc_reverse);

        // OBJECT with a null default and all three flags false. This differs from most OBJECT
        // entries here, which pass true as the first flag.
        ConfigItem config_inapp_studio_topbar_titles = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                false,
                false,
                false
        );
        configItems.put("inapp_studio_topbar_titles", config_inapp_studio_topbar_titles);

        // INT default 0 with every flag false. This is the last of the four all-false entries
        // before the inbox_ keys.
        ConfigItem config_inapp_update_switch_strategy = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                false,
                false,
                false
        );
        configItems.put("inapp_update_switch_strategy", config_inapp_update_switch_strategy);

        // INT default 0. This begins the inbox_ keys, which take up the rest of this method.
        ConfigItem config_inbox_2_follow_guide_debug = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_2_follow_guide_debug", config_inbox_2_follow_guide_debug);

        // INT with default 1, unlike the 0 default of the inbox entry just above.
        ConfigItem config_inbox_activity_load_optimize_strategy = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("inbox_activity_load_optimize_strategy", config_inbox_activity_load_optimize_strategy);

        ConfigItem config_inbox_activity_preference_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_activity_preference_config", config_inbox_activity_preference_config);

        ConfigItem config_inbox_activity_unread_reminder_enable = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_activity_unread_reminder_enable", config_inbox_activity_unread_reminder_enable);

        // OBJECT with a null default, placed between INT entries that share the same unread
        // reminder prefix.
        ConfigItem config_inbox_activity_unread_reminder_exit = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_activity_unread_reminder_exit", config_inbox_activity_unread_reminder_exit);

        ConfigItem config_inbox_activity_unread_reminder_location = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_activity_unread_reminder_location", config_inbox_activity_unread_reminder_location);

        ConfigItem config_inbox_activity_unread_reminder_show_header = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_activity_unread_reminder_show_header", config_inbox_activity_unread_reminder_show_header);

        ConfigItem config_inbox_add_as_post_comment_panel_entrance_style = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_add_as_post_comment_panel_entrance_style", config_inbox_add_as_post_comment_panel_entrance_style);

        // BOOLEAN default false with the usual flags. The next entry has the same type, default
        // and flags under a different key.
        ConfigItem config_inbox_add_as_post_enable_intro_page = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("inbox_add_as_post_enable_intro_page", config_inbox_add_as_post_enable_intro_page);

        ConfigItem config_inbox_add_as_post_video_style = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("inbox_add_as_post_video_style", config_inbox_add_as_post_video_style);

        // INT with default 21. This literal fits in an int and boxes to Integer. Like every
        // literal in this file, it is stored unchanged.
        ConfigItem config_inbox_add_phone_banner_frequency_control = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                21,
                true,
                false,
                false
        );
        configItems.put("inbox_add_phone_banner_frequency_control", config_inbox_add_phone_banner_frequency_control);

        ConfigItem config_inbox_badge_speed_optimize_exp = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_badge_speed_optimize_exp", config_inbox_badge_speed_optimize_exp);

        // LONG with default 10000L and first flag false. The L suffix makes the literal a long so
        // that it boxes to Long.
        ConfigItem config_inbox_banner_global_max_timeout = new ConfigItem(
                SaveConfigType.ConfigType.LONG,
                10000L,
                false,
                false,
                false
        );
        configItems.put("inbox_banner_global_max_timeout", config_inbox_banner_global_max_timeout);

        // BOOLEAN default true with first flag false, matching the shape of the
        // in_app_updates_switch entry above.
        ConfigItem config_inbox_banner_guide_main_thread = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("inbox_banner_guide_main_thread", config_inbox_banner_guide_main_thread);

        // INT default 0. The _v2 entry that follows has identical arguments but a separate key.
        ConfigItem config_inbox_banner_platform = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_banner_platform", config_inbox_banner_platform);

        ConfigItem config_inbox_banner_platform_v2 = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_banner_platform_v2", config_inbox_banner_platform_v2);

        // OBJECT with a null default and the usual first flag true.
        ConfigItem config_inbox_banner_reverse = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_banner_reverse", config_inbox_banner_reverse);

        // INT default 0. The rollback entry next to it has the same arguments, so the two defaults
        // agree until either block is changed.
        ConfigItem config_inbox_bb_archive_enable = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_bb_archive_enable", config_inbox_bb_archive_enable);

        ConfigItem config_inbox_bb_archive_rollback = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_bb_archive_rollback", config_inbox_bb_archive_rollback);

        ConfigItem config_inbox_bubble_in_tab_corner = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_bubble_in_tab_corner", config_inbox_bubble_in_tab_corner);

        ConfigItem config_inbox_bubble_new_live_icon_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("inbox_bubble_new_live_icon_enable", config_inbox_bubble_new_live_icon_enable);

        // LONG with default 0L. The suffix matters even for zero: without it, 0 would box to
        // Integer instead of Long.
        ConfigItem config_inbox_bubble_timeout_ms = new ConfigItem(
                SaveConfigType.ConfigType.LONG,
                0L,
                true,
                false,
                false
        );
        configItems.put("inbox_bubble_timeout_ms", config_inbox_bubble_timeout_ms);

        ConfigItem config_inbox_bubble_type_priority = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_bubble_type_priority", config_inbox_bubble_type_priority);

        // INT with default 7. The value is passed as is; nothing in this class limits or checks
        // it.
        ConfigItem config_inbox_bubble_ui_change = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                7,
                true,
                false,
                false
        );
        configItems.put("inbox_bubble_ui_change", config_inbox_bubble_ui_change);

        ConfigItem config_inbox_bulletin_board_prejoin_legal_tip_settings = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_bulletin_board_prejoin_legal_tip_settings", config_inbox_bulletin_board_prejoin_legal_tip_settings);

        ConfigItem config_inbox_business_fold_skylight_enabled = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("inbox_business_fold_skylight_enabled", config_inbox_business_fold_skylight_enabled);

        // INT default 0. The key suggests a time value, but the item is typed INT, so the default
        // is stored as an Integer.
        ConfigItem config_inbox_cache_save_debounce_ms = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("inbox_cache_save_debounce_ms", config_inbox_cache_save_debounce_ms);

        // INT with default 1 and the common flags.
        ConfigItem config_inbox_change_reason_throttle = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("inbox_change_reason_throttle", config_inbox_change_reason_throttle);

        // OBJECT with a null default and the second flag true. This is the only inbox_ entry that
        // sets the second flag.
        ConfigItem config_inbox_cold_launch_land_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                true,
                false
        );
        configItems.put("inbox_cold_launch_land_config", config_inbox_cold_launch_land_config);

        ConfigItem config_inbox_cold_start_report_list = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_cold_start_report_list", config_inbox_cold_start_report_list);

        ConfigItem config_inbox_comment_preload = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("inbox_comment_preload", config_inbox_comment_preload);

        // INT with default 1. This is the last block in the method.
        ConfigItem config_inbox_consistency_check_enabled = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        // This is the final put of the first method. After it returns, the map holds this method's
        // items plus whatever was already there; entries made by the other method are neither read
        // nor removed.
        configItems.put("inbox_consistency_check_enabled", config_inbox_consistency_check_enabled);

    }

    /**
     * Registers keys starting with ame_, analytics_ and anchor_, so it covers more than its name
     * suggests. It uses the same build-then-put pattern as the first method and writes into the
     * same map. The two methods can run in either order. If only one runs, the other's keys are
     * absent from the map and get returns null for them.
     */
    public static void registerAmeAndAnchorConfigs() {
        // BOOLEAN default true with the common flags. This is the first ame_ entry.
        ConfigItem config_ame_ec_camera_flip_facing_guard_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("ame_ec_camera_flip_facing_guard_enable", config_ame_ec_camera_flip_facing_guard_enable);

        // BOOLEAN default true with first flag false. Several ame_ fix and optimisation switches
        // below share this exact shape.
        ConfigItem config_ame_edit_effect_with_two_icons = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_edit_effect_with_two_icons", config_ame_edit_effect_with_two_icons);

        // INT default 0 among mostly BOOLEAN ame_ entries.
        ConfigItem config_ame_ee_asset_load_opt_type = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("ame_ee_asset_load_opt_type", config_ame_ee_asset_load_opt_type);

        ConfigItem config_ame_effect_detail_page_top_effect_label = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_effect_detail_page_top_effect_label", config_ame_effect_detail_page_top_effect_label);

        ConfigItem config_ame_effect_detail_page_top_effect_label_creator = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_effect_detail_page_top_effect_label_creator", config_ame_effect_detail_page_top_effect_label_creator);

        // BOOLEAN default true, first flag false, the same arguments as the two-icons entry above.
        ConfigItem config_ame_effect_icon_local_path_fix_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_effect_icon_local_path_fix_enable", config_ame_effect_icon_local_path_fix_enable);

        ConfigItem config_ame_effect_performance_grade_limit = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("ame_effect_performance_grade_limit", config_ame_effect_performance_grade_limit);

        // This starts a run of ame_enable_ BOOLEAN entries. Most default to false with first flag
        // true, but a few default to true with first flag false.
        ConfigItem config_ame_enable_ai_makeup = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_ai_makeup", config_ame_enable_ai_makeup);

        ConfigItem config_ame_enable_aigc_i2i = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_aigc_i2i", config_ame_enable_aigc_i2i);

        ConfigItem config_ame_enable_aigc_i2v = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_aigc_i2v", config_ame_enable_aigc_i2v);

        ConfigItem config_ame_enable_cutout_entrance = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_cutout_entrance", config_ame_enable_cutout_entrance);

        ConfigItem config_ame_enable_edit_mode = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_edit_mode", config_ame_enable_edit_mode);

        ConfigItem config_ame_enable_faceinset = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_faceinset", config_ame_enable_faceinset);

        ConfigItem config_ame_enable_gan_feature = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_gan_feature", config_ame_enable_gan_feature);

        // BOOLEAN default true with first flag false, breaking the false, true pattern of the
        // neighbouring ame_enable_ entries.
        ConfigItem config_ame_enable_image_loader_opt = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_enable_image_loader_opt", config_ame_enable_image_loader_opt);

        ConfigItem config_ame_enable_launch_pre_opt = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_launch_pre_opt", config_ame_enable_launch_pre_opt);

        ConfigItem config_ame_enable_migrate_draft = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_enable_migrate_draft", config_ame_enable_migrate_draft);

        ConfigItem config_ame_enable_new_slider = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_enable_new_slider", config_ame_enable_new_slider);

        ConfigItem config_ame_enable_opt_df_load = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_opt_df_load", config_ame_enable_opt_df_load);

        ConfigItem config_ame_enable_randomizer_action = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_enable_randomizer_action", config_ame_enable_randomizer_action);

        ConfigItem config_ame_enable_six_bottom_bar = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_six_bottom_bar", config_ame_enable_six_bottom_bar);

        ConfigItem config_ame_enable_upload_direct = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_enable_upload_direct", config_ame_enable_upload_direct);

        // BOOLEAN with default false and all flags false.
        ConfigItem config_ame_enter_support_login = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                false,
                false,
                false
        );
        configItems.put("ame_enter_support_login", config_ame_enter_support_login);

        // The first STRING entry in this file, with default "face_fusion_tracking". A String
        // default matches the STRING type without any boxing.
        ConfigItem config_ame_face_fusion_category = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "face_fusion_tracking",
                true,
                false,
                false
        );
        configItems.put("ame_face_fusion_category", config_ame_face_fusion_category);

        ConfigItem config_ame_face_fusion_entry_opt = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_face_fusion_entry_opt", config_ame_face_fusion_entry_opt);

        ConfigItem config_ame_face_fusion_guide = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_face_fusion_guide", config_ame_face_fusion_guide);

        ConfigItem config_ame_face_fusion_onboarding_placeholder_image = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "",
                true,
                false,
                false
        );
        configItems.put("ame_face_fusion_onboarding_placeholder_image", config_ame_face_fusion_onboarding_placeholder_image);

        ConfigItem config_ame_face_fusion_onboarding_video = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "",
                true,
                false,
                false
        );
        configItems.put("ame_face_fusion_onboarding_video", config_ame_face_fusion_onboarding_video);

        ConfigItem config_ame_face_stretch_delete_sync_fix_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_face_stretch_delete_sync_fix_enable", config_ame_face_stretch_delete_sync_fix_enable);

        // STRING with default "foreground". The green screen tracking entry below uses the same
        // text in a separate item.
        ConfigItem config_ame_faceinset_default_tracking = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "foreground",
                true,
                false,
                false
        );
        configItems.put("ame_faceinset_default_tracking", config_ame_faceinset_default_tracking);

        // A single STRING default holding seven comma-separated names, not a STRING_ARRAY. The
        // whole list is one String value.
        ConfigItem config_ame_faceinset_entrances = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "mouse,left_eye,right_eye,left_eyebrow,right_eyebrow,nose,full_face",
                true,
                false,
                false
        );
        configItems.put("ame_faceinset_entrances", config_ame_faceinset_entrances);

        // A single STRING default holding thirteen comma-separated names. It is typed STRING,
        // unlike the two STRING_ARRAY entries further down.
        ConfigItem config_ame_filter_adjustment_entrances = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "brightness,contrast,saturation,brilliance,sharpness,shadow,hsl,warmth,tint,texture,vignette,noise,fade",
                true,
                false,
                false
        );
        configItems.put("ame_filter_adjustment_entrances", config_ame_filter_adjustment_entrances);

        // BOOLEAN default true, first flag false.
        ConfigItem config_ame_fl2v_cancel_on_generate_fail = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_fl2v_cancel_on_generate_fail", config_ame_fl2v_cancel_on_generate_fail);

        // BOOLEAN with default true and first flag true. This differs from the true-default ame_
        // entries above, which pass false as the first flag.
        ConfigItem config_ame_gan_auto_select_first = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("ame_gan_auto_select_first", config_ame_gan_auto_select_first);

        ConfigItem config_ame_generate_icon_seek_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_generate_icon_seek_config", config_ame_generate_icon_seek_config);

        ConfigItem config_ame_green_screen_tracking_optimize = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_green_screen_tracking_optimize", config_ame_green_screen_tracking_optimize);

        ConfigItem config_ame_greenscreen_cutout_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_greenscreen_cutout_config", config_ame_greenscreen_cutout_config);

        // STRING with default "foreground", the same text as the faceinset tracking default. Each
        // item has its own entry, so changing one string does not change the other.
        ConfigItem config_ame_greenscreen_default_tracking = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "foreground",
                true,
                false,
                false
        );
        configItems.put("ame_greenscreen_default_tracking", config_ame_greenscreen_default_tracking);

        ConfigItem config_ame_greenscreen_tutorial_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_greenscreen_tutorial_config", config_ame_greenscreen_tutorial_config);

        ConfigItem config_ame_greenscreen_upload_ve_opt = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_greenscreen_upload_ve_opt", config_ame_greenscreen_upload_ve_opt);

        // INT with default 15, which boxes to Integer. No range is enforced here.
        ConfigItem config_ame_icon_generate_frame_extraction_time = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                15,
                true,
                false,
                false
        );
        configItems.put("ame_icon_generate_frame_extraction_time", config_ame_icon_generate_frame_extraction_time);

        // OBJECT with a null default and all flags false, unlike most OBJECT entries, which pass
        // true as the first flag.
        ConfigItem config_ame_icon_guide_image_urls = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                false,
                false,
                false
        );
        configItems.put("ame_icon_guide_image_urls", config_ame_icon_guide_image_urls);

        ConfigItem config_ame_image_facefusion = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_image_facefusion", config_ame_image_facefusion);

        // INT with default 5. The literal is stored as given; nothing here converts it to any
        // other unit.
        ConfigItem config_ame_image_facefusion_transition_loading_timeout = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                5,
                true,
                false,
                false
        );
        configItems.put("ame_image_facefusion_transition_loading_timeout", config_ame_image_facefusion_transition_loading_timeout);

        ConfigItem config_ame_is_fullscreen_feature_check_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("ame_is_fullscreen_feature_check_enable", config_ame_is_fullscreen_feature_check_enable);

        ConfigItem config_ame_launch_optimize_config_2025_april = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_launch_optimize_config_2025_april", config_ame_launch_optimize_config_2025_april);

        ConfigItem config_ame_layer_panel_update = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_layer_panel_update", config_ame_layer_panel_update);

        // INT with default 24, one of the few non-zero integer defaults in this method.
        ConfigItem config_ame_main_res_fetch_dur = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                24,
                true,
                false,
                false
        );
        configItems.put("ame_main_res_fetch_dur", config_ame_main_res_fetch_dur);

        ConfigItem config_ame_main_tab_config_map = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_main_tab_config_map", config_ame_main_tab_config_map);

        ConfigItem config_ame_main_tab_preloader_enable = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("ame_main_tab_preloader_enable", config_ame_main_tab_preloader_enable);

        ConfigItem config_ame_makeup_material_multi_instantiation_via_amg = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_makeup_material_multi_instantiation_via_amg", config_ame_makeup_material_multi_instantiation_via_amg);

        // The first STRING_ARRAY entry, with a null default. It differs from the comma-separated
        // STRING entries above, which have non-null defaults.
        ConfigItem config_ame_new_style_onboarding_placeholder_links = new ConfigItem(
                SaveConfigType.ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_new_style_onboarding_placeholder_links", config_ame_new_style_onboarding_placeholder_links);

        // STRING_ARRAY with a null default, the same arguments as the placeholder links entry
        // above.
        ConfigItem config_ame_new_style_onboarding_video_links = new ConfigItem(
                SaveConfigType.ConfigType.STRING_ARRAY,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_new_style_onboarding_video_links", config_ame_new_style_onboarding_video_links);

        ConfigItem config_ame_normal_start_onboarding_placeholder_image = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "",
                true,
                false,
                false
        );
        configItems.put("ame_normal_start_onboarding_placeholder_image", config_ame_normal_start_onboarding_placeholder_image);

        ConfigItem config_ame_normal_start_onboarding_video = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "",
                true,
                false,
                false
        );
        configItems.put("ame_normal_start_onboarding_video", config_ame_normal_start_onboarding_video);

        // BOOLEAN default true with first flag false.
        ConfigItem config_ame_not_show_popup_in_draft = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_not_show_popup_in_draft", config_ame_not_show_popup_in_draft);

        // This key contains an uppercase letter. String keys are case-sensitive in a HashMap, so a
        // lowercase lookup would return null.
        ConfigItem config_ame_official_Image = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_official_Image", config_ame_official_Image);

        ConfigItem config_ame_official_icon_and_apply_effects = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("ame_official_icon_and_apply_effects", config_ame_official_icon_and_apply_effects);

        ConfigItem config_ame_opt_template_panel = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_opt_template_panel", config_ame_opt_template_panel);

        ConfigItem config_ame_opt_tpl_apply = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_opt_tpl_apply", config_ame_opt_tpl_apply);

        ConfigItem config_ame_optimize_fresco_anr = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_optimize_fresco_anr", config_ame_optimize_fresco_anr);

        ConfigItem config_ame_pack_size_control_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_pack_size_control_config", config_ame_pack_size_control_config);

        // OBJECT with a null default and all flags false. The size control entry just above passes
        // true as the first flag.
        ConfigItem config_ame_package_size_factor_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                false,
                false,
                false
        );
        configItems.put("ame_package_size_factor_config", config_ame_package_size_factor_config);

        ConfigItem config_ame_panel_sliding_bar_size = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("ame_panel_sliding_bar_size", config_ame_panel_sliding_bar_size);

        ConfigItem config_ame_photo_default = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_photo_default", config_ame_photo_default);

        ConfigItem config_ame_prefab_slider_disable_user_scroll_fix_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_prefab_slider_disable_user_scroll_fix_enable", config_ame_prefab_slider_disable_user_scroll_fix_enable);

        ConfigItem config_ame_preview_small_window = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_preview_small_window", config_ame_preview_small_window);

        ConfigItem config_ame_profile_top_designer_config = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_profile_top_designer_config", config_ame_profile_top_designer_config);

        // OBJECT with a null default and all flags false.
        ConfigItem config_ame_promotion_panel_item_order = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                false,
                false,
                false
        );
        configItems.put("ame_promotion_panel_item_order", config_ame_promotion_panel_item_order);

        // BOOLEAN default false with every flag false.
        ConfigItem config_ame_publish_use_new_zip = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                false,
                false,
                false
        );
        configItems.put("ame_publish_use_new_zip", config_ame_publish_use_new_zip);

        ConfigItem config_ame_reshape_default = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_reshape_default", config_ame_reshape_default);

        ConfigItem config_ame_shaping_deformation = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_shaping_deformation", config_ame_shaping_deformation);

        ConfigItem config_ame_show_promotion_page_by_default = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_show_promotion_page_by_default", config_ame_show_promotion_page_by_default);

        ConfigItem config_ame_sticker_panel_update = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_sticker_panel_update", config_ame_sticker_panel_update);

        // BOOLEAN default true, first flag false. The next entry repeats the same arguments.
        ConfigItem config_ame_strip_text_content_from_asset_id = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_strip_text_content_from_asset_id", config_ame_strip_text_content_from_asset_id);

        ConfigItem config_ame_sub_business_type_upgrade_enable = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("ame_sub_business_type_upgrade_enable", config_ame_sub_business_type_upgrade_enable);

        ConfigItem config_ame_support_dynamic_asset = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_support_dynamic_asset", config_ame_support_dynamic_asset);

        ConfigItem config_ame_support_face_fusion = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_support_face_fusion", config_ame_support_face_fusion);

        ConfigItem config_ame_task_config_map = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_task_config_map", config_ame_task_config_map);

        // INT with default 8, boxed to Integer. Nothing in this class limits it.
        ConfigItem config_ame_template_count = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                8,
                true,
                false,
                false
        );
        configItems.put("ame_template_count", config_ame_template_count);

        ConfigItem config_ame_template_entrance_optimize = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_template_entrance_optimize", config_ame_template_entrance_optimize);

        ConfigItem config_ame_transformation_entrance = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("ame_transformation_entrance", config_ame_transformation_entrance);

        ConfigItem config_ame_url_configs = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("ame_url_configs", config_ame_url_configs);

        // BOOLEAN with default true and first flag true.
        ConfigItem config_ame_v2v_video_upload = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                true,
                false,
                false
        );
        configItems.put("ame_v2v_video_upload", config_ame_v2v_video_upload);

        ConfigItem config_ame_vfs_optimization_type = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("ame_vfs_optimization_type", config_ame_vfs_optimization_type);

        // The ame_ keys end here, and analytics_ keys begin in a method whose name mentions only
        // the ame and anchor groups. This entry is BOOLEAN with all flags false.
        ConfigItem config_analytics_optimization_with_metrics_enabled = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                false,
                false,
                false
        );
        configItems.put("analytics_optimization_with_metrics_enabled", config_analytics_optimization_with_metrics_enabled);

        ConfigItem config_analytics_reverse_exp_long_term = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("analytics_reverse_exp_long_term", config_analytics_reverse_exp_long_term);

        // This starts the anchor_ keys, which run to the end of the method.
        ConfigItem config_anchor_duet_enable_green_screen = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("anchor_duet_enable_green_screen", config_anchor_duet_enable_green_screen);

        ConfigItem config_anchor_duet_jump_detail_post_count = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("anchor_duet_jump_detail_post_count", config_anchor_duet_jump_detail_post_count);

        ConfigItem config_anchor_duet_name = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                1,
                true,
                false,
                false
        );
        configItems.put("anchor_duet_name", config_anchor_duet_name);

        // The only BOOLEAN entry in this file whose second flag is true. The other entries that
        // set that flag are OBJECT types.
        ConfigItem config_anchor_fetch_list_request_optimize = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                true,
                false
        );
        configItems.put("anchor_fetch_list_request_optimize", config_anchor_fetch_list_request_optimize);

        ConfigItem config_anchor_force_enabled_upload_component_keys = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("anchor_force_enabled_upload_component_keys", config_anchor_force_enabled_upload_component_keys);

        ConfigItem config_anchor_framework_display_optimize = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        configItems.put("anchor_framework_display_optimize", config_anchor_framework_display_optimize);

        ConfigItem config_anchor_holdout_can_not_post_anchor = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                false,
                true,
                false,
                false
        );
        configItems.put("anchor_holdout_can_not_post_anchor", config_anchor_holdout_can_not_post_anchor);

        // STRING with default "default". The next entry uses the same literal in a separate item.
        ConfigItem config_anchor_icon_color_for_creative_tools = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "default",
                true,
                false,
                false
        );
        configItems.put("anchor_icon_color_for_creative_tools", config_anchor_icon_color_for_creative_tools);

        ConfigItem config_anchor_icon_color_for_effect_and_template = new ConfigItem(
                SaveConfigType.ConfigType.STRING,
                "default",
                true,
                false,
                false
        );
        configItems.put("anchor_icon_color_for_effect_and_template", config_anchor_icon_color_for_effect_and_template);

        // OBJECT with a null default and all flags false.
        ConfigItem config_anchor_monitor_settings = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                false,
                false,
                false
        );
        configItems.put("anchor_monitor_settings", config_anchor_monitor_settings);

        // BOOLEAN default true with first flag false.
        ConfigItem config_anchor_select_dialog_dismiss_fix = new ConfigItem(
                SaveConfigType.ConfigType.BOOLEAN,
                true,
                false,
                false,
                false
        );
        configItems.put("anchor_select_dialog_dismiss_fix", config_anchor_select_dialog_dismiss_fix);

        ConfigItem config_anchor_show_pin_product_card = new ConfigItem(
                SaveConfigType.ConfigType.OBJECT,
                null,
                true,
                false,
                false
        );
        configItems.put("anchor_show_pin_product_card", config_anchor_show_pin_product_card);

        // INT default 0. This is the last block in the second method.
        ConfigItem config_anchor_title_with_type = new ConfigItem(
                SaveConfigType.ConfigType.INT,
                0,
                true,
                false,
                false
        );
        // This is the final put of the second method. When it returns, every key this method
        // writes maps to a newly built item, and keys written only by the first method keep
        // whatever items they already had.
        configItems.put("anchor_title_with_type", config_anchor_title_with_type);

    }

}
