/*
 * Builds two lookup tables for a fixed set of remote settings. getScopeValues maps each raw
 * setting key to a ScopeValue group. buildSettingModels maps a fully qualified setting-class name
 * to a LiveSettingModel holding that same raw key, a type name and a Gson default. Both methods
 * fill their own map lazily, treat "non-empty" as "already built", and afterwards hand back the
 * same instance. The two tables cover the same 94 keys in the same order but share no state, so
 * either method may run first and a new setting has to be added to both by hand.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Holds no state beyond the two maps, so each instance builds its own copy of the tables. A fresh
 * instance starts empty and fills each map on the first call to the matching method. An instance
 * that is kept keeps serving the maps it already built.
 */
public final class SettingsRegistry2 {
    /**
     * Keyed by class-name strings such as "...setting.DmGuidanceMaxShowPerRoomSetting", not by
     * Class objects. The compiler therefore never checks these keys, and renaming a setting class
     * leaves its literal here unchanged. A requested capacity of 94 rounds up to a 128-slot table
     * whose resize threshold is 0.75 × 128 = 96. The 94 entries put by buildSettingModels
     * therefore fit without a rehash. The field is public and mutable, so anything written through
     * it is seen by every later call.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(94);
    /**
     * Keyed by the raw setting key, the same string passed as the first LiveSettingModel
     * constructor argument in buildSettingModels. With capacity 94 the table again gets 128 slots
     * and a threshold of 96, so the 94 puts below never trigger a resize. Like settingModels, the
     * field is public and the map is handed out without copying.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(94);

    /**
     * Fills scopeValues once with one put per key and returns the map. By a count of the puts
     * below, the groups are 57 PCS, 18 SUBSCRIPTION, 14 OTHER and 5 BROADCAST, 94 in all. Because
     * HashMap.put replaces an existing value, listing a key twice would leave only the later group
     * in force.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        // Emptiness is the only marker of "not yet built". A caller that puts even one entry
        // before the first call stops the whole fill, and the method then returns that single
        // entry. Clearing the map makes the next call rebuild all 94 entries.
        if (scopeValues.size() > 0) {
            // Returns the live field itself, so later puts or removes by any caller change what
            // every other caller sees.
            return scopeValues;
        }
        // The first of the PCS-group keys. Keys are stored verbatim, and lookups compare whole
        // strings, so any change to spelling or prefix must be matched by the LiveSettingModel
        // entry carrying the same key.
        scopeValues.put("live_pcs_deeplink_allow_list", ScopeValue.PCS);
        // The three dm_guidance keys that open the OTHER group. Their models in buildSettingModels
        // are two int defaults (3 and 2) and one boolean default.
        scopeValues.put("dm_guidance_max_show_count_per_day", ScopeValue.OTHER);
        scopeValues.put("dm_guidance_max_show_per_room", ScopeValue.OTHER);
        scopeValues.put("dm_guidance_prediction_strategy_enable", ScopeValue.OTHER);
        scopeValues.put("live_leads_ads_pin_card_enable", ScopeValue.PCS);
        scopeValues.put("live_leads_ads_pin_card_mock", ScopeValue.PCS);
        // This key starts with "ttlive_" rather than "live_". Its model is stored under a class
        // name with no "tt" in it, so the key cannot be derived from that name.
        scopeValues.put("ttlive_leads_entrance_ctr_improvement", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_auto_expand_bio", ScopeValue.PCS);
        scopeValues.put("live_pcs_client_ai_event_driven_config", ScopeValue.PCS);
        // Begins with "live_client_ai" without "pcs", yet it sits in the PCS group. Its neighbour
        // live_client_ai_preload_enable below is in OTHER, so prefixes do not decide the group.
        scopeValues.put("live_client_ai_preload_config", ScopeValue.PCS);
        scopeValues.put("live_client_ai_preload_enable", ScopeValue.OTHER);
        scopeValues.put("live_pcs_contract_create_error_code_mock", ScopeValue.PCS);
        scopeValues.put("live_pcs_course_video_anti_screenshot_enable", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_data_cache_allow_path_list", ScopeValue.SUBSCRIPTION);
        // Spelled "psc", as is the next key, while their models sit under "LivePcsDataCache..."
        // class names. Both strings must stay exactly as written here for a key lookup to find
        // them.
        scopeValues.put("live_psc_data_cache_enable_gift_sub", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_psc_data_cache_enable_service_plus", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_dm_preload_layout_opt", ScopeValue.PCS);
        scopeValues.put("live_pcs_effect_on_start_timeout", ScopeValue.PCS);
        scopeValues.put("live_pcs_entrance_permission_rollback", ScopeValue.PCS);
        scopeValues.put("live_pcs_go_live_disable_qualification_fallback", ScopeValue.PCS);
        scopeValues.put("live_pcs_go_live_preview_opt", ScopeValue.PCS);
        // A short key with no "live_" prefix, in the PCS group. Its model is an int defaulting to
        // 0.
        scopeValues.put("kyb_dm_tools", ScopeValue.PCS);
        // Uses the "live_smb_" prefix but is in the SUBSCRIPTION group. The key and its URL
        // sibling live_smb_industry_verification_url, further down, fall in different groups
        // (SUBSCRIPTION versus PCS).
        scopeValues.put("live_smb_industry_verification", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_new_form_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_new_leads_awareness_enable", ScopeValue.OTHER);
        scopeValues.put("live_pcs_new_leads_barrage_scene_key", ScopeValue.OTHER);
        scopeValues.put("live_pcs_payment_detail_error_code_mock", ScopeValue.PCS);
        scopeValues.put("live_pcs_payment_error_code_mock", ScopeValue.PCS);
        scopeValues.put("live_pcs_payment_gp_helper_url", ScopeValue.PCS);
        // Filed in OTHER. Its model declares type "int" with default 30.
        scopeValues.put("live_pcs_pin_card_active_time_seconds", ScopeValue.OTHER);
        scopeValues.put("live_pcs_pin_card_margin_test", ScopeValue.OTHER);
        scopeValues.put("ttlive_pcs_pin_card_migration_improvement", ScopeValue.PCS);
        scopeValues.put("live_pcs_preload_framework_prefetch_course_detail", ScopeValue.PCS);
        scopeValues.put("live_pcs_preload_framework_prefetch_service_bio_anchor", ScopeValue.PCS);
        scopeValues.put("live_pcs_preload_pin_card", ScopeValue.OTHER);
        // This key and the two strategy keys after it form a run of SUBSCRIPTION entries; all
        // three models declare type "int".
        scopeValues.put("live_pcs_run_pin_card_check_time", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_run_pin_card_client_ai_strategy", ScopeValue.SUBSCRIPTION);
        // A separate key from live_pcs_run_pin_card_client_ai_strategy despite the shared stem.
        // Both have their own model entries, and their class-name keys differ only in a trailing
        // "2".
        scopeValues.put("live_pcs_run_pin_card_client_ai_strategy2", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_service_bio_form_preload", ScopeValue.PCS);
        scopeValues.put("live_pcs_service_bio_revamp_opt", ScopeValue.PCS);
        scopeValues.put("live_pcs_service_plus_single_sku_enable", ScopeValue.SUBSCRIPTION);
        // Lacks the "live_" prefix. Its model is stored under a class name built from different
        // words, so search by the key string, not by the class name.
        scopeValues.put("pcs_foundation_service_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_third_party_link_disclaimer_short_interval", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_smb_viewer_industry_badge", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_smb_pin_card_opt", ScopeValue.PCS);
        scopeValues.put("live_smb_audience_badge_detail_schema", ScopeValue.PCS);
        scopeValues.put("live_smb_service_bio_design_opt", ScopeValue.PCS);
        scopeValues.put("live_smb_user_profile_enable", ScopeValue.OTHER);
        // A SUBSCRIPTION key whose model type is the simple name "LiveSubscriptionQueueUrlConfig",
        // not a fully qualified class.
        scopeValues.put("live_subscription_queue_url", ScopeValue.SUBSCRIPTION);
        scopeValues.put("livesdk_dm_guidance_prediction_strategy", ScopeValue.OTHER);
        scopeValues.put("live_smb_industry_verification_url", ScopeValue.PCS);
        scopeValues.put("subscribe_monitor_enable_applog", ScopeValue.SUBSCRIPTION);
        scopeValues.put("subscribe_monitor_sample_config", ScopeValue.SUBSCRIPTION);
        scopeValues.put("pcs_service_plus_alog_enable", ScopeValue.PCS);
        scopeValues.put("schema_activity_black_list", ScopeValue.SUBSCRIPTION);
        // The first of three consecutive OTHER keys for SKU routing. Its model type is
        // "ServiceSkuRoutingConfig"; the other two hold int defaults of 10 and 100.
        scopeValues.put("service_sku_routing_config", ScopeValue.OTHER);
        scopeValues.put("live_smb_sku_routing_session_min_watch_duration", ScopeValue.OTHER);
        scopeValues.put("live_smb_sku_routing_session_sample_rate", ScopeValue.OTHER);
        // The start of the onboarding, form and one-stop-shop keys. They are almost all PCS, apart
        // from smb_onboarding_c2b_schema, which is SUBSCRIPTION.
        scopeValues.put("smb_go_live_page_unify_enable", ScopeValue.PCS);
        scopeValues.put("smb_kickstart_live_guide", ScopeValue.PCS);
        scopeValues.put("live_pcs_giveaway_native_form_container_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_form_prefill_opt", ScopeValue.PCS);
        scopeValues.put("live_pcs_form_retention_days", ScopeValue.PCS);
        scopeValues.put("live_pcs_form_retention_popup_config", ScopeValue.PCS);
        scopeValues.put("live_pcs_form_ux_opt", ScopeValue.PCS);
        // A distinct key from live_pcs_new_form_enable above. Both stay registered, each in the
        // PCS group with its own model.
        scopeValues.put("live_pcs_new_form_enable_v2", ScopeValue.PCS);
        scopeValues.put("live_pcs_onboarding_front_redirection_reduce_rollback", ScopeValue.PCS);
        scopeValues.put("smb_onboarding_c2b_schema", ScopeValue.SUBSCRIPTION);
        scopeValues.put("smb_onboarding_new_kyb_schema", ScopeValue.PCS);
        scopeValues.put("live_pcs_one_stop_shop_cache_duration", ScopeValue.PCS);
        scopeValues.put("smb_one_stop_shop_enable_entrance", ScopeValue.PCS);
        scopeValues.put("one_stop_shop_go_live_scheme", ScopeValue.PCS);
        scopeValues.put("live_pcs_pin_card_fix_duplicate_behavior", ScopeValue.PCS);
        scopeValues.put("live_pcs_pin_card_im_timeout_duration", ScopeValue.PCS);
        // The last SUBSCRIPTION key. Its model is one of the seven marked setCacheNoUpdate(true)
        // in buildSettingModels.
        scopeValues.put("flash_component_setting", ScopeValue.SUBSCRIPTION);
        // The first BROADCAST key. The group has five keys in all (here, the next two, and the
        // conflict-check and native-version keys below). Every one of their models is also marked
        // setCacheNoUpdate(true).
        scopeValues.put("live_decoration_intelligent_model_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_decoration_audience_hide_native_board", ScopeValue.BROADCAST);
        scopeValues.put("live_decoration_audience_hide_native_board_smb", ScopeValue.BROADCAST);
        // Three board DSL keys in PCS. Each model declares type "int" with default 0.
        scopeValues.put("board_dsl_enabled_min_version", ScopeValue.PCS);
        scopeValues.put("board_dsl_enabled_version", ScopeValue.PCS);
        scopeValues.put("board_dsl_min_migratable_version", ScopeValue.PCS);
        scopeValues.put("live_pcs_boards_image_compress_setting", ScopeValue.PCS);
        scopeValues.put("live_pcs_boards_image_opt_setting", ScopeValue.PCS);
        scopeValues.put("live_pcs_boards_pick_loading_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_boards_upload_opt_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_debug_boards_setting", ScopeValue.PCS);
        // BROADCAST again after a run of PCS board keys. The group is not contiguous, so scan the
        // whole list when counting it.
        scopeValues.put("live_decoration_native_board_conflict_check", ScopeValue.BROADCAST);
        scopeValues.put("live_decoration_native_version_setting", ScopeValue.BROADCAST);
        // The final block of board-render keys is all PCS. Their models default to false, except
        // live_pcs_board_effect_disable_auto_release (true) and
        // live_pcs_board_effect_resource_check (a string).
        scopeValues.put("live_pcs_board_effect_disable_auto_release", ScopeValue.PCS);
        scopeValues.put("live_pcs_board_effect_resource_check", ScopeValue.PCS);
        scopeValues.put("live_pcs_board_effect_self_check_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_board_rust_layout_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_board_size_resolver_rust_enable", ScopeValue.PCS);
        // The last key put. Keys added below this point appear at the end of the list, matching
        // the position of the last model in buildSettingModels.
        scopeValues.put("live_pcs_boards_render_perf_opt_enable", ScopeValue.PCS);

        // The same map is returned on the building call and on every cached call, so callers
        // cannot tell the two cases apart.
        return scopeValues;
    }

    /**
     * Fills settingModels once and returns it. Each block builds a LiveSettingModel from the raw
     * key, a type-name string and a Gson JsonPrimitive default, then stores it under a
     * setting-class name. The raw keys and their order match getScopeValues exactly, but that
     * method's groups are not read here. Seven models are also given setCacheNoUpdate(true) before
     * they are stored.
     */
    public final HashMap<String, LiveSettingModel> buildSettingModels() {
        // The same emptiness test as getScopeValues. Any entry placed in settingModels before the
        // first call suppresses all 94 builds, and clearing it causes a full rebuild.
        if (settingModels.size() > 0) {
            // Returns the same map and the same model objects each time. A change made to a model
            // by one caller, such as toggling its cache flag, is seen by all later callers.
            return settingModels;
        }
        // live_pcs_deeplink_allow_list -> java.lang.String[]
        LiveSettingModel liveSettingDeeplinkAllowList = new LiveSettingModel(
                "live_pcs_deeplink_allow_list",
                "java.lang.String[]",
                new JsonPrimitive("")
        );
        // The type name "java.lang.String[]" is paired with a string primitive default rather than
        // a Gson JsonArray. Every other "java.lang.String[]" entry below repeats that pairing.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.api.setting.PCSDeeplinkAllowList", liveSettingDeeplinkAllowList);

        // dm_guidance_max_show_count_per_day -> int
        LiveSettingModel liveSettingDmGuidanceMaxShowCountPerDay = new LiveSettingModel(
                "dm_guidance_max_show_count_per_day",
                "int",
                new JsonPrimitive(3)
        );
        // The int literal 3 is boxed to Integer, so the primitive's number type matches the
        // declared "int". Keep the literal's Java type in step with the type string when editing
        // either.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidanceMaxShowCountPerDaySetting", liveSettingDmGuidanceMaxShowCountPerDay);

        // dm_guidance_max_show_per_room -> int
        LiveSettingModel liveSettingDmGuidanceMaxShowPerRoom = new LiveSettingModel(
                "dm_guidance_max_show_per_room",
                "int",
                new JsonPrimitive(2)
        );
        // Shares the dm_guidance stem with the entry above but defaults to 2 rather than 3.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidanceMaxShowPerRoomSetting", liveSettingDmGuidanceMaxShowPerRoom);

        // dm_guidance_prediction_strategy_enable -> boolean
        LiveSettingModel liveSettingDmGuidancePredictionStrategyEnable = new LiveSettingModel(
                "dm_guidance_prediction_strategy_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Boolean settings pass Boolean.FALSE or Boolean.TRUE, so JsonPrimitive holds a real
        // boolean, not the text "false".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidancePredictionStrategyEnableSetting", liveSettingDmGuidancePredictionStrategyEnable);

        // live_leads_ads_pin_card_enable -> boolean
        LiveSettingModel liveSettingLiveLeadsAdsPinCardEnable = new LiveSettingModel(
                "live_leads_ads_pin_card_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsAdsPinCardEnableSetting", liveSettingLiveLeadsAdsPinCardEnable);

        // live_leads_ads_pin_card_mock -> int
        LiveSettingModel liveSettingLiveLeadsAdsPinCardMock = new LiveSettingModel(
                "live_leads_ads_pin_card_mock",
                "int",
                new JsonPrimitive(0)
        );
        // Defaults to 0 like most int entries in this method. The exceptions are 3, 2, 3, 30, 300,
        // 10, 100, 365 and 100 (the DM guidance pair, effect start timeout, pin card active time
        // and check time, routing watch duration and sample rate, form retention days, board image
        // compression). The long 10000L is separate.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsAdsPinCardMockSetting", liveSettingLiveLeadsAdsPinCardMock);

        // ttlive_leads_entrance_ctr_improvement -> int
        LiveSettingModel liveSettingLiveLeadsEntranceCtrImprovement = new LiveSettingModel(
                "ttlive_leads_entrance_ctr_improvement",
                "int",
                new JsonPrimitive(0)
        );
        // The class-name key has no "tt" prefix while the raw key starts with "ttlive_". The two
        // strings are maintained independently.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsEntranceCtrImprovementSetting", liveSettingLiveLeadsEntranceCtrImprovement);

        // live_pcs_auto_expand_bio -> LivePcsAutoExpandBioConfig
        LiveSettingModel liveSettingLivePcsAutoExpandBio = new LiveSettingModel(
                "live_pcs_auto_expand_bio",
                "LivePcsAutoExpandBioConfig",
                new JsonPrimitive("")
        );
        // A config object type is named by its simple name, unlike "java.lang.String" and
        // "java.lang.String[]", which are fully qualified. Each such type string
        // (LivePcsAutoExpandBioConfig and the others below) is paired with a string primitive
        // default.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsAutoExpandBioSetting", liveSettingLivePcsAutoExpandBio);

        // live_pcs_client_ai_event_driven_config -> ClientAiEventDrivenConfig
        LiveSettingModel liveSettingLivePcsClientAiEventDrivenConfig = new LiveSettingModel(
                "live_pcs_client_ai_event_driven_config",
                "ClientAiEventDrivenConfig",
                new JsonPrimitive("")
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiEventDrivenConfigSetting", liveSettingLivePcsClientAiEventDrivenConfig);

        // live_client_ai_preload_config -> PreloadSceneMapConfig
        LiveSettingModel liveSettingLivePcsClientAiPreloadConfig = new LiveSettingModel(
                "live_client_ai_preload_config",
                "PreloadSceneMapConfig",
                new JsonPrimitive("")
        );
        // Raw key "live_client_ai_preload_config" has no "pcs", but the class-name key does.
        // Lookups by key and by class name each need their exact string.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiPreloadConfigSetting", liveSettingLivePcsClientAiPreloadConfig);

        // live_client_ai_preload_enable -> boolean
        LiveSettingModel liveSettingLivePcsClientAiPreloadEnable = new LiveSettingModel(
                "live_client_ai_preload_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Filed under a class name containing "Pcs", although getScopeValues places this key in
        // the OTHER group. Class-name packages and scope groups do not correspond.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiPreloadEnableSetting", liveSettingLivePcsClientAiPreloadEnable);

        // live_pcs_contract_create_error_code_mock -> int
        LiveSettingModel liveSettingLivePcsContractCreateErrorCodeMock = new LiveSettingModel(
                "live_pcs_contract_create_error_code_mock",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsContractCreateErrorCodeMockSetting", liveSettingLivePcsContractCreateErrorCodeMock);

        // live_pcs_course_video_anti_screenshot_enable -> boolean
        LiveSettingModel liveSettingLivePcsCourseVideoAntiScreenshot = new LiveSettingModel(
                "live_pcs_course_video_anti_screenshot_enable",
                "boolean",
                new JsonPrimitive(Boolean.TRUE)
        );
        // One of five booleans defaulting to TRUE. The others are live_smb_viewer_industry_badge,
        // pcs_service_plus_alog_enable, smb_one_stop_shop_enable_entrance and
        // live_pcs_board_effect_disable_auto_release.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsCourseVideoAntiScreenshotSetting", liveSettingLivePcsCourseVideoAntiScreenshot);

        // live_pcs_data_cache_allow_path_list -> java.lang.String[]
        LiveSettingModel liveSettingLivePcsDataCacheAllowPathList = new LiveSettingModel(
                "live_pcs_data_cache_allow_path_list",
                "java.lang.String[]",
                new JsonPrimitive("")
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheAllowPathListSetting", liveSettingLivePcsDataCacheAllowPathList);

        // live_psc_data_cache_enable_gift_sub -> boolean
        LiveSettingModel liveSettingLivePcsDataCacheEnableGiftSub = new LiveSettingModel(
                "live_psc_data_cache_enable_gift_sub",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // The raw key keeps "psc", while the class-name key reads
        // "LivePcsDataCacheEnableGiftSubSetting". Changing either string alone breaks the match it
        // is looked up by.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheEnableGiftSubSetting", liveSettingLivePcsDataCacheEnableGiftSub);

        // live_psc_data_cache_enable_service_plus -> boolean
        LiveSettingModel liveSettingLivePcsDataCacheEnableServicePlus = new LiveSettingModel(
                "live_psc_data_cache_enable_service_plus",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheEnableServicePlusSetting", liveSettingLivePcsDataCacheEnableServicePlus);

        // live_pcs_dm_preload_layout_opt -> boolean
        LiveSettingModel liveSettingLivePcsDmPreloadLayoutOpt = new LiveSettingModel(
                "live_pcs_dm_preload_layout_opt",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDmPreloadLayoutOptSetting", liveSettingLivePcsDmPreloadLayoutOpt);

        // live_pcs_effect_on_start_timeout -> int
        LiveSettingModel liveSettingLivePcsEffectOnStartTimeout = new LiveSettingModel(
                "live_pcs_effect_on_start_timeout",
                "int",
                new JsonPrimitive(3)
        );
        // Another int with a non-zero default (3). Its boxed Integer must stay an int-typed
        // literal to agree with the "int" type name.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEffectOnStartTimeoutSetting", liveSettingLivePcsEffectOnStartTimeout);

        // live_pcs_entrance_permission_rollback -> int
        LiveSettingModel liveSettingLivePcsEntrancePermissionRollback = new LiveSettingModel(
                "live_pcs_entrance_permission_rollback",
                "int",
                new JsonPrimitive(0)
        );
        // This class-name key ends in "Rollback" with no "Setting" suffix, as do several below
        // (e.g. LivePcsGoLivePreviewOpt, LiveSMBPinCardOpt). A lookup that appends "Setting" would
        // miss these.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback", liveSettingLivePcsEntrancePermissionRollback);

        // live_pcs_go_live_disable_qualification_fallback -> int
        LiveSettingModel liveSettingLivePcsGoLiveDisableQualificationFallback = new LiveSettingModel(
                "live_pcs_go_live_disable_qualification_fallback",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsGoLiveDisableQualificationFallbackSetting", liveSettingLivePcsGoLiveDisableQualificationFallback);

        // live_pcs_go_live_preview_opt -> int
        LiveSettingModel liveSettingLivePcsGoLivePreviewOpt = new LiveSettingModel(
                "live_pcs_go_live_preview_opt",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsGoLivePreviewOpt", liveSettingLivePcsGoLivePreviewOpt);

        // kyb_dm_tools -> int
        LiveSettingModel liveSettingLivePcsKybDmTools = new LiveSettingModel(
                "kyb_dm_tools",
                "int",
                new JsonPrimitive(0)
        );
        // The local variable and the class name say "LivePcsKybDmTools", while the stored raw key
        // is just "kyb_dm_tools".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsKybDmToolsSetting", liveSettingLivePcsKybDmTools);

        // live_smb_industry_verification -> boolean
        LiveSettingModel liveSettingLivePcsNativeIndustrySelect = new LiveSettingModel(
                "live_smb_industry_verification",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Raw key "live_smb_industry_verification" is stored under
        // "LivePcsNativeIndustrySelectSetting". Here the class name and the key share no words, so
        // neither can be worked out from the other.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNativeIndustrySelectSetting", liveSettingLivePcsNativeIndustrySelect);

        // live_pcs_new_form_enable -> boolean
        LiveSettingModel liveSettingLivePcsNewFormEnable = new LiveSettingModel(
                "live_pcs_new_form_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewFormEnableSetting", liveSettingLivePcsNewFormEnable);

        // live_pcs_new_leads_awareness_enable -> boolean
        LiveSettingModel liveSettingLivePcsNewLeadsAwarenessEnable = new LiveSettingModel(
                "live_pcs_new_leads_awareness_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewLeadsAwarenessEnableSetting", liveSettingLivePcsNewLeadsAwarenessEnable);

        // live_pcs_new_leads_barrage_scene_key -> java.lang.String[]
        LiveSettingModel liveSettingLivePcsNewLeadsBarrageSceneKey = new LiveSettingModel(
                "live_pcs_new_leads_barrage_scene_key",
                "java.lang.String[]",
                new JsonPrimitive("")
        );
        // A string-array entry in the OTHER scope group. The type string, not the scope, decides
        // how the default is meant to be read.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewLeadsBarrageSceneKeySetting", liveSettingLivePcsNewLeadsBarrageSceneKey);

        // live_pcs_payment_detail_error_code_mock -> int
        LiveSettingModel liveSettingLivePcsPaymentDetailErrorCodeMock = new LiveSettingModel(
                "live_pcs_payment_detail_error_code_mock",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentDetailErrorCodeMockSetting", liveSettingLivePcsPaymentDetailErrorCodeMock);

        // live_pcs_payment_error_code_mock -> int
        LiveSettingModel liveSettingLivePcsPaymentErrorCodeMock = new LiveSettingModel(
                "live_pcs_payment_error_code_mock",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentErrorCodeMockSetting", liveSettingLivePcsPaymentErrorCodeMock);

        // live_pcs_payment_gp_helper_url -> java.lang.String
        LiveSettingModel liveSettingLivePcsPaymentGpHelperUrl = new LiveSettingModel(
                "live_pcs_payment_gp_helper_url",
                "java.lang.String",
                new JsonPrimitive("https://support.google.com/googleplay/answer/1267137?co=GENIE.Platform%3DAndroid")
        );
        // A java.lang.String setting with a non-empty literal default, unlike most string entries
        // here. Changing that literal changes what is in force wherever no other value is
        // supplied.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentGpHelperUrlSetting", liveSettingLivePcsPaymentGpHelperUrl);

        // live_pcs_pin_card_active_time_seconds -> int
        LiveSettingModel liveSettingLivePcsPinCardActiveTimeSeconds = new LiveSettingModel(
                "live_pcs_pin_card_active_time_seconds",
                "int",
                new JsonPrimitive(30)
        );
        // Default 30, boxed as Integer, declared as "int".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardActiveTimeSecondsSetting", liveSettingLivePcsPinCardActiveTimeSeconds);

        // live_pcs_pin_card_margin_test -> int
        LiveSettingModel liveSettingLivePcsPinCardMarginTest = new LiveSettingModel(
                "live_pcs_pin_card_margin_test",
                "int",
                new JsonPrimitive(0)
        );
        // Shares the pin-card stem with the entry above but is a separate setting with default 0.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardMarginTestSetting", liveSettingLivePcsPinCardMarginTest);

        // ttlive_pcs_pin_card_migration_improvement -> boolean
        LiveSettingModel liveSettingLivePcsPinCardMigrationImprovement = new LiveSettingModel(
                "ttlive_pcs_pin_card_migration_improvement",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Another "ttlive_" raw key under a class name without the prefix.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardMigrationImprovementSetting", liveSettingLivePcsPinCardMigrationImprovement);

        // live_pcs_preload_framework_prefetch_course_detail -> boolean
        LiveSettingModel liveSettingLivePcsPreloadFrameworkPrefetchCourseDetail = new LiveSettingModel(
                "live_pcs_preload_framework_prefetch_course_detail",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadFrameworkPrefetchCourseDetailSetting", liveSettingLivePcsPreloadFrameworkPrefetchCourseDetail);

        // live_pcs_preload_framework_prefetch_service_bio_anchor -> boolean
        LiveSettingModel liveSettingLivePcsPreloadFrameworkPrefetchServiceBioAnchor = new LiveSettingModel(
                "live_pcs_preload_framework_prefetch_service_bio_anchor",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadFrameworkPrefetchServiceBioAnchorSetting", liveSettingLivePcsPreloadFrameworkPrefetchServiceBioAnchor);

        // live_pcs_preload_pin_card -> boolean
        LiveSettingModel liveSettingLivePcsPreloadPinCard = new LiveSettingModel(
                "live_pcs_preload_pin_card",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadPinCardSetting", liveSettingLivePcsPreloadPinCard);

        // live_pcs_run_pin_card_check_time -> int
        LiveSettingModel liveSettingLivePcsRunPinCardCheckTime = new LiveSettingModel(
                "live_pcs_run_pin_card_check_time",
                "int",
                new JsonPrimitive(300)
        );
        // Default 300, the largest int default in this method; the long 10000L below is larger but
        // is declared "long".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardCheckTimeSetting", liveSettingLivePcsRunPinCardCheckTime);

        // live_pcs_run_pin_card_client_ai_strategy -> int
        LiveSettingModel liveSettingLivePcsRunPinCardClientAiStrategy = new LiveSettingModel(
                "live_pcs_run_pin_card_client_ai_strategy",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardClientAiStrategySetting", liveSettingLivePcsRunPinCardClientAiStrategy);

        // live_pcs_run_pin_card_client_ai_strategy2 -> int
        LiveSettingModel liveSettingLivePcsRunPinCardClientAiStrategy2 = new LiveSettingModel(
                "live_pcs_run_pin_card_client_ai_strategy2",
                "int",
                new JsonPrimitive(0)
        );
        // The class-name key ends in "Setting2", with the digit after the suffix. It differs from
        // the previous entry's "...StrategySetting" only by that "2", so a lookup with the wrong
        // ending finds the other model.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardClientAiStrategySetting2", liveSettingLivePcsRunPinCardClientAiStrategy2);

        // live_pcs_service_bio_form_preload -> boolean
        LiveSettingModel liveSettingLivePcsServiceBioFormPreload = new LiveSettingModel(
                "live_pcs_service_bio_form_preload",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioFormPreloadSetting", liveSettingLivePcsServiceBioFormPreload);

        // live_pcs_service_bio_revamp_opt -> int
        LiveSettingModel liveSettingLivePcsServiceBioRevampOpt = new LiveSettingModel(
                "live_pcs_service_bio_revamp_opt",
                "int",
                new JsonPrimitive(0)
        );
        // An int-typed "opt" setting with default 0. The boolean "opt" entries around it show that
        // the name suffix does not decide the type.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioRevampOptSetting", liveSettingLivePcsServiceBioRevampOpt);

        // live_pcs_service_plus_single_sku_enable -> boolean
        LiveSettingModel liveSettingLivePcsServicePlusSingleSkuEnable = new LiveSettingModel(
                "live_pcs_service_plus_single_sku_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting", liveSettingLivePcsServicePlusSingleSkuEnable);

        // pcs_foundation_service_enable -> boolean
        LiveSettingModel liveSettingLivePcsSmbStateServiceEnable = new LiveSettingModel(
                "pcs_foundation_service_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Raw key "pcs_foundation_service_enable" maps to the class name
        // "LivePcsSmbStateServiceEnableSetting". Edit both strings together when renaming.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsSmbStateServiceEnableSetting", liveSettingLivePcsSmbStateServiceEnable);

        // live_pcs_third_party_link_disclaimer_short_interval -> boolean
        LiveSettingModel liveSettingLivePcsThirdPartyLinkDisclaimerTest = new LiveSettingModel(
                "live_pcs_third_party_link_disclaimer_short_interval",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Raw key ends in "short_interval", while the class name ends in "DisclaimerTestSetting".
        // The two are matched only by sitting in this block.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsThirdPartyLinkDisclaimerTestSetting", liveSettingLivePcsThirdPartyLinkDisclaimerTest);

        // live_smb_viewer_industry_badge -> boolean
        LiveSettingModel liveSettingLivePcsViewerIndustryBadge = new LiveSettingModel(
                "live_smb_viewer_industry_badge",
                "boolean",
                new JsonPrimitive(Boolean.TRUE)
        );
        // Defaults to TRUE, so leaving this setting unset turns the behaviour on.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsViewerIndustryBadgeSetting", liveSettingLivePcsViewerIndustryBadge);

        // live_smb_pin_card_opt -> int
        LiveSettingModel liveSettingLiveSMBPinCardOpt = new LiveSettingModel(
                "live_smb_pin_card_opt",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSMBPinCardOpt", liveSettingLiveSMBPinCardOpt);

        // live_smb_audience_badge_detail_schema -> java.lang.String
        LiveSettingModel liveSettingLiveSmbAudienceBadgeDetailSchema = new LiveSettingModel(
                "live_smb_audience_badge_detail_schema",
                "java.lang.String",
                new JsonPrimitive("aweme://roma_redirect/?spark_page=TT_CSP_Live_sevice_bio_bot&entrance=service_badge_bot")
        );
        // A string setting with a non-empty literal default. Its raw key begins "live_smb_" while
        // the class name begins "LiveSmb", with different casing rules for the two.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbAudienceBadgeDetailSchemaSetting", liveSettingLiveSmbAudienceBadgeDetailSchema);

        // live_smb_service_bio_design_opt -> int
        LiveSettingModel liveSettingLiveSmbServiceBioDesignOpt = new LiveSettingModel(
                "live_smb_service_bio_design_opt",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting", liveSettingLiveSmbServiceBioDesignOpt);

        // live_smb_user_profile_enable -> boolean
        LiveSettingModel liveSettingLiveSmbUserProfileEnable = new LiveSettingModel(
                "live_smb_user_profile_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbUserProfileEnableSetting", liveSettingLiveSmbUserProfileEnable);

        // live_subscription_queue_url -> LiveSubscriptionQueueUrlConfig
        LiveSettingModel liveSettingLiveSubscriptionQueueUrlConfig = new LiveSettingModel(
                "live_subscription_queue_url",
                "LiveSubscriptionQueueUrlConfig",
                new JsonPrimitive("")
        );
        // The class-name key "LiveSubscriptionQueueUrl" has no "Setting" suffix, and the type is
        // the simple name "LiveSubscriptionQueueUrlConfig".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSubscriptionQueueUrl", liveSettingLiveSubscriptionQueueUrlConfig);

        // livesdk_dm_guidance_prediction_strategy -> float
        LiveSettingModel liveSettingLivesdkDmGuidancePredictionStrategy = new LiveSettingModel(
                "livesdk_dm_guidance_prediction_strategy",
                "float",
                new JsonPrimitive(0.5f)
        );
        // The only float entry. 0.5f boxes to Float, matching "float". A plain 0.5 literal would
        // box to Double and no longer agree with the declared type.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivesdkDmGuidancePredictionStrategySetting", liveSettingLivesdkDmGuidancePredictionStrategy);

        // live_smb_industry_verification_url -> java.lang.String
        LiveSettingModel liveSettingPcsIndustryVerificationSchema = new LiveSettingModel(
                "live_smb_industry_verification_url",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // Raw key ends in "_url" while the class name ends in "SchemaSetting". This string
        // defaults to empty, unlike the two string entries above with literal defaults.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsIndustryVerificationSchemaSetting", liveSettingPcsIndustryVerificationSchema);

        // subscribe_monitor_enable_applog -> boolean
        LiveSettingModel liveSettingPcsMonitorEnableApplog = new LiveSettingModel(
                "subscribe_monitor_enable_applog",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsMonitorEnableApplogSetting", liveSettingPcsMonitorEnableApplog);

        // subscribe_monitor_sample_config -> java.lang.String
        LiveSettingModel liveSettingPcsMonitorSampleConfig = new LiveSettingModel(
                "subscribe_monitor_sample_config",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // Declared "java.lang.String" even though the key mentions a config. The value is carried
        // as a single string, not as a config object type.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsMonitorSampleConfigSetting", liveSettingPcsMonitorSampleConfig);

        // pcs_service_plus_alog_enable -> boolean
        LiveSettingModel liveSettingPcsServicePlusALogEnable = new LiveSettingModel(
                "pcs_service_plus_alog_enable",
                "boolean",
                new JsonPrimitive(Boolean.TRUE)
        );
        // Defaults to TRUE.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsServicePlusALogEnableSetting", liveSettingPcsServicePlusALogEnable);

        // schema_activity_black_list -> java.lang.String[]
        LiveSettingModel liveSettingSchemaActivityBlackList = new LiveSettingModel(
                "schema_activity_black_list",
                "java.lang.String[]",
                new JsonPrimitive("")
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.SchemaActivityBlackListSetting", liveSettingSchemaActivityBlackList);

        // service_sku_routing_config -> ServiceSkuRoutingConfig
        LiveSettingModel liveSettingServiceSkuRoutingConfig = new LiveSettingModel(
                "service_sku_routing_config",
                "ServiceSkuRoutingConfig",
                new JsonPrimitive("")
        );
        // A config object type paired with a string primitive default, like the other simple-name
        // config types.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfigSetting", liveSettingServiceSkuRoutingConfig);

        // live_smb_sku_routing_session_min_watch_duration -> int
        LiveSettingModel liveSettingServiceSkuRoutingSessionMinWatchDuration = new LiveSettingModel(
                "live_smb_sku_routing_session_min_watch_duration",
                "int",
                new JsonPrimitive(10)
        );
        // Default 10, boxed as Integer.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingSessionMinWatchDurationSetting", liveSettingServiceSkuRoutingSessionMinWatchDuration);

        // live_smb_sku_routing_session_sample_rate -> int
        LiveSettingModel liveSettingServiceSkuRoutingSessionSampleRate = new LiveSettingModel(
                "live_smb_sku_routing_session_sample_rate",
                "int",
                new JsonPrimitive(100)
        );
        // Default 100, boxed as Integer. It follows the min-watch-duration entry because both keys
        // share the routing-session stem.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingSessionSampleRateSetting", liveSettingServiceSkuRoutingSessionSampleRate);

        // smb_go_live_page_unify_enable -> boolean
        LiveSettingModel liveSettingSmbGoLivePageUnifyEnable = new LiveSettingModel(
                "smb_go_live_page_unify_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Class-name key "SmbGoLivePageUnifyEnable" has no "Setting" suffix.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable", liveSettingSmbGoLivePageUnifyEnable);

        // smb_kickstart_live_guide -> int
        LiveSettingModel liveSettingSmbLiveKickstarter = new LiveSettingModel(
                "smb_kickstart_live_guide",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting", liveSettingSmbLiveKickstarter);

        // live_pcs_giveaway_native_form_container_enable -> boolean
        LiveSettingModel liveSettingLivePcsFormGiveAwaySchemaHandler = new LiveSettingModel(
                "live_pcs_giveaway_native_form_container_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // From here the class-name keys move into the ".form" subpackage. The raw key
        // "live_pcs_giveaway_native_form_container_enable" still shares no wording with
        // "LivePcsFormGiveAwaySchemaHandlerSetting".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormGiveAwaySchemaHandlerSetting", liveSettingLivePcsFormGiveAwaySchemaHandler);

        // live_pcs_form_prefill_opt -> int
        LiveSettingModel liveSettingLivePcsFormPrefill = new LiveSettingModel(
                "live_pcs_form_prefill_opt",
                "int",
                new JsonPrimitive(0)
        );
        // Raw key ends in "_opt" and is typed "int", while the class name ends in
        // "PrefillSetting". Treat the type string as authoritative, not the name.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormPrefillSetting", liveSettingLivePcsFormPrefill);

        // live_pcs_form_retention_days -> int
        LiveSettingModel liveSettingLivePcsFormRetentionDays = new LiveSettingModel(
                "live_pcs_form_retention_days",
                "int",
                new JsonPrimitive(365)
        );
        // Default 365, boxed as Integer. The class-name key "LivePcsFormRetentionDays" has no
        // "Setting" suffix.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormRetentionDays", liveSettingLivePcsFormRetentionDays);

        // live_pcs_form_retention_popup_config -> FormRetentionPopupConfig
        LiveSettingModel liveSettingFormRetentionPopupConfig = new LiveSettingModel(
                "live_pcs_form_retention_popup_config",
                "FormRetentionPopupConfig",
                new JsonPrimitive("")
        );
        // Config type "FormRetentionPopupConfig" with a string primitive default. The class name
        // again omits "Setting".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormRetentionPopupConfig", liveSettingFormRetentionPopupConfig);

        // live_pcs_form_ux_opt -> int
        LiveSettingModel liveSettingLivePcsFormUxOpt = new LiveSettingModel(
                "live_pcs_form_ux_opt",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormUxOptSetting", liveSettingLivePcsFormUxOpt);

        // live_pcs_new_form_enable_v2 -> boolean
        LiveSettingModel liveSettingLivePcsNewFormEnableV2 = new LiveSettingModel(
                "live_pcs_new_form_enable_v2",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // The "V2" class name keeps "Setting" before the version, unlike the "Setting2" pattern
        // used for the client-ai strategy entry.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsNewFormEnableSettingV2", liveSettingLivePcsNewFormEnableV2);

        // live_pcs_onboarding_front_redirection_reduce_rollback -> int
        LiveSettingModel liveSettingLivePcsOnboardingFrontRedirectionReduceRollback = new LiveSettingModel(
                "live_pcs_onboarding_front_redirection_reduce_rollback",
                "int",
                new JsonPrimitive(0)
        );
        // The first ".onboarding" class name. Its raw key and class name both end in "Rollback"
        // and the type is "int".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsOnboardingFrontRedirectionReduceRollback", liveSettingLivePcsOnboardingFrontRedirectionReduceRollback);

        // smb_onboarding_c2b_schema -> java.lang.String
        LiveSettingModel liveSettingLivePcsSmbOnboardingC2BSchemaConfig = new LiveSettingModel(
                "smb_onboarding_c2b_schema",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // A string setting under ".onboarding" whose raw key is in the SUBSCRIPTION group in
        // getScopeValues.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsSmbOnboardingC2BSchemaConfig", liveSettingLivePcsSmbOnboardingC2BSchemaConfig);

        // smb_onboarding_new_kyb_schema -> java.lang.String
        LiveSettingModel liveSettingLivePcsSmbOnboardingKybSchemaConfig = new LiveSettingModel(
                "smb_onboarding_new_kyb_schema",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // The first of seven models given setCacheNoUpdate(true). The flag is set on the model
        // before it is stored, so every caller that reads this entry from the map sees it already
        // set.
        liveSettingLivePcsSmbOnboardingKybSchemaConfig.setCacheNoUpdate(true);
        // Stored after its flag is set. This is the only ".onboarding" entry that carries the
        // flag.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsSmbOnboardingKybSchemaConfig", liveSettingLivePcsSmbOnboardingKybSchemaConfig);

        // live_pcs_one_stop_shop_cache_duration -> long
        LiveSettingModel liveSettingLivePcsOneStopShopCacheDuration = new LiveSettingModel(
                "live_pcs_one_stop_shop_cache_duration",
                "long",
                new JsonPrimitive(0L)
        );
        // The first long entry. 0L boxes to Long, matching "long"; a plain 0 would box to Integer
        // instead.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting", liveSettingLivePcsOneStopShopCacheDuration);

        // smb_one_stop_shop_enable_entrance -> boolean
        LiveSettingModel liveSettingOneStopShopEntranceSetting = new LiveSettingModel(
                "smb_one_stop_shop_enable_entrance",
                "boolean",
                new JsonPrimitive(Boolean.TRUE)
        );
        // One of the five TRUE boolean defaults.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.OneStopShopEntranceSetting", liveSettingOneStopShopEntranceSetting);

        // one_stop_shop_go_live_scheme -> java.lang.String
        LiveSettingModel liveSettingOneStopShopGoLiveSchema = new LiveSettingModel(
                "one_stop_shop_go_live_scheme",
                "java.lang.String",
                new JsonPrimitive("sslocal://openShoot?tab=live")
        );
        // A string with a non-empty literal default, stored under ".onestopshop". Its raw key ends
        // in "scheme" while the class name ends in "Schema".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.OneStopShopGoLiveSchemaSetting", liveSettingOneStopShopGoLiveSchema);

        // live_pcs_pin_card_fix_duplicate_behavior -> boolean
        LiveSettingModel liveSettingLivePcsPinCardFixDuplicateBehavior = new LiveSettingModel(
                "live_pcs_pin_card_fix_duplicate_behavior",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.pincard.LivePcsPinCardFixDuplicateBehaviorSetting", liveSettingLivePcsPinCardFixDuplicateBehavior);

        // live_pcs_pin_card_im_timeout_duration -> long
        LiveSettingModel liveSettingLivePcsPinCardImTimeoutDuration = new LiveSettingModel(
                "live_pcs_pin_card_im_timeout_duration",
                "long",
                new JsonPrimitive(10000L)
        );
        // Default 10000L, boxed as Long to agree with "long". It is the largest default number in
        // this method.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.pincard.LivePcsPinCardImTimeoutDurationSetting", liveSettingLivePcsPinCardImTimeoutDuration);

        // flash_component_setting -> java.lang.String
        LiveSettingModel liveSettingFlashComponentSetting = new LiveSettingModel(
                "flash_component_setting",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // Marked with setCacheNoUpdate(true). Of the seven flagged entries, this is the only one
        // whose raw key is in the SUBSCRIPTION group.
        liveSettingFlashComponentSetting.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.setting.FlashComponentSetting", liveSettingFlashComponentSetting);

        // live_decoration_intelligent_model_setting -> java.lang.String
        LiveSettingModel liveSettingLiveDecorationIntelligentModelSetting = new LiveSettingModel(
                "live_decoration_intelligent_model_setting",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // The first of the five BROADCAST keys, each of which carries setCacheNoUpdate(true). Keep
        // the flag when adding a BROADCAST setting, so the two tables stay aligned as they are
        // now.
        liveSettingLiveDecorationIntelligentModelSetting.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.aisummary.LiveDecorationIntelligentModelSetting", liveSettingLiveDecorationIntelligentModelSetting);

        // live_decoration_audience_hide_native_board -> boolean
        LiveSettingModel liveSettingLiveDecorationAudienceHideNativeBoard = new LiveSettingModel(
                "live_decoration_audience_hide_native_board",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        liveSettingLiveDecorationAudienceHideNativeBoard.setCacheNoUpdate(true);
        // Flagged before storing, like the SMB variant below. The two differ only by the "_smb"
        // suffix on the key and "SMB" on the class name.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.audience.LiveDecorationAudienceHideNativeBoard", liveSettingLiveDecorationAudienceHideNativeBoard);

        // live_decoration_audience_hide_native_board_smb -> boolean
        LiveSettingModel liveSettingLiveDecorationAudienceHideNativeBoardSMB = new LiveSettingModel(
                "live_decoration_audience_hide_native_board_smb",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        liveSettingLiveDecorationAudienceHideNativeBoardSMB.setCacheNoUpdate(true);
        // A separate BROADCAST boolean from the non-SMB entry above. Both default to FALSE and
        // both carry the cache flag.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.audience.LiveDecorationAudienceHideNativeBoardSMB", liveSettingLiveDecorationAudienceHideNativeBoardSMB);

        // board_dsl_enabled_min_version -> int
        LiveSettingModel liveSettingBoardDslEnabledMinVersion = new LiveSettingModel(
                "board_dsl_enabled_min_version",
                "int",
                new JsonPrimitive(0)
        );
        // The three ".dsl" version settings are all "int" with default 0, and none carries the
        // cache flag.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.dsl.BoardDslEnabledMinVersionSetting", liveSettingBoardDslEnabledMinVersion);

        // board_dsl_enabled_version -> int
        LiveSettingModel liveSettingBoardDslEnabledVersion = new LiveSettingModel(
                "board_dsl_enabled_version",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.dsl.BoardDslEnabledVersionSetting", liveSettingBoardDslEnabledVersion);

        // board_dsl_min_migratable_version -> int
        LiveSettingModel liveSettingBoardDslMinMigratableVersion = new LiveSettingModel(
                "board_dsl_min_migratable_version",
                "int",
                new JsonPrimitive(0)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.dsl.BoardDslMinMigratableVersionSetting", liveSettingBoardDslMinMigratableVersion);

        // live_pcs_boards_image_compress_setting -> int
        LiveSettingModel liveSettingLivePcsBoardsImageCompressSetting = new LiveSettingModel(
                "live_pcs_boards_image_compress_setting",
                "int",
                new JsonPrimitive(100)
        );
        // Default 100, boxed as Integer.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.media.LivePcsBoardsImageCompressSetting", liveSettingLivePcsBoardsImageCompressSetting);

        // live_pcs_boards_image_opt_setting -> boolean
        LiveSettingModel liveSettingLivePcsBoardsImageOptSetting = new LiveSettingModel(
                "live_pcs_boards_image_opt_setting",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Raw key ends in "_setting" while the class name ends in "OptSetting". Both remain plain
        // strings.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.media.LivePcsBoardsImageOptSetting", liveSettingLivePcsBoardsImageOptSetting);

        // live_pcs_boards_pick_loading_enable -> boolean
        LiveSettingModel liveSettingLivePcsBoardsPickLoadingSetting = new LiveSettingModel(
                "live_pcs_boards_pick_loading_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Raw key ends in "_enable" while the class name ends in "PickLoadingSetting".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.media.LivePcsBoardsPickLoadingSetting", liveSettingLivePcsBoardsPickLoadingSetting);

        // live_pcs_boards_upload_opt_enable -> boolean
        LiveSettingModel liveSettingLivePcsBoardsUploadOptSetting = new LiveSettingModel(
                "live_pcs_boards_upload_opt_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.media.LivePcsBoardsUploadOptSetting", liveSettingLivePcsBoardsUploadOptSetting);

        // live_pcs_debug_boards_setting -> boolean
        LiveSettingModel liveSettingLivePcsBoardsDebugSetting = new LiveSettingModel(
                "live_pcs_debug_boards_setting",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // The only ".monitor" entry. Its raw key word order ("debug_boards") is the reverse of the
        // class name's "BoardsDebug".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.monitor.LivePcsBoardsDebugSetting", liveSettingLivePcsBoardsDebugSetting);

        // live_decoration_native_board_conflict_check -> boolean
        LiveSettingModel liveSettingLiveDecorationNativeBoardConflictCheckSetting = new LiveSettingModel(
                "live_decoration_native_board_conflict_check",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        liveSettingLiveDecorationNativeBoardConflictCheckSetting.setCacheNoUpdate(true);
        // A flagged BROADCAST entry that reappears after a run of PCS entries. The flag and the
        // group still match here.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LiveDecorationNativeBoardConflictCheckSetting", liveSettingLiveDecorationNativeBoardConflictCheckSetting);

        // live_decoration_native_version_setting -> int
        LiveSettingModel liveSettingLiveDecorationNativeVersionSetting = new LiveSettingModel(
                "live_decoration_native_version_setting",
                "int",
                new JsonPrimitive(0)
        );
        liveSettingLiveDecorationNativeVersionSetting.setCacheNoUpdate(true);
        // The last flagged model. After it, no entry in this method calls setCacheNoUpdate.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LiveDecorationNativeVersionSetting", liveSettingLiveDecorationNativeVersionSetting);

        // live_pcs_board_effect_disable_auto_release -> boolean
        LiveSettingModel liveSettingLivePcsBoardEffectDisableAutoReleaseSetting = new LiveSettingModel(
                "live_pcs_board_effect_disable_auto_release",
                "boolean",
                new JsonPrimitive(Boolean.TRUE)
        );
        // One of the five TRUE boolean defaults.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardEffectDisableAutoReleaseSetting", liveSettingLivePcsBoardEffectDisableAutoReleaseSetting);

        // live_pcs_board_effect_resource_check -> java.lang.String
        LiveSettingModel liveSettingLivePcsBoardEffectResourceCheckSetting = new LiveSettingModel(
                "live_pcs_board_effect_resource_check",
                "java.lang.String",
                new JsonPrimitive("")
        );
        // A java.lang.String among the render booleans. Its default is an empty string primitive,
        // not a boolean.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardEffectResourceCheckSetting", liveSettingLivePcsBoardEffectResourceCheckSetting);

        // live_pcs_board_effect_self_check_enable -> boolean
        LiveSettingModel liveSettingLivePcsBoardEffectSelfCheckSetting = new LiveSettingModel(
                "live_pcs_board_effect_self_check_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardEffectSelfCheckSetting", liveSettingLivePcsBoardEffectSelfCheckSetting);

        // live_pcs_board_rust_layout_enable -> boolean
        LiveSettingModel liveSettingLivePcsBoardLayoutProjectionSetting = new LiveSettingModel(
                "live_pcs_board_rust_layout_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // Raw key "live_pcs_board_rust_layout_enable" is stored under
        // "LivePcsBoardLayoutProjectionSetting". The two names share only "Board" and "Layout".
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardLayoutProjectionSetting", liveSettingLivePcsBoardLayoutProjectionSetting);

        // live_pcs_board_size_resolver_rust_enable -> boolean
        LiveSettingModel liveSettingLivePcsBoardSizeResolverRustSetting = new LiveSettingModel(
                "live_pcs_board_size_resolver_rust_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardSizeResolverRustSetting", liveSettingLivePcsBoardSizeResolverRustSetting);

        // live_pcs_boards_render_perf_opt_enable -> boolean
        LiveSettingModel liveSettingLivePcsBoardsRenderPerfOptSetting = new LiveSettingModel(
                "live_pcs_boards_render_perf_opt_enable",
                "boolean",
                new JsonPrimitive(Boolean.FALSE)
        );
        // The last of the 94 models, matching the last key in getScopeValues. New settings
        // appended after it keep the two lists in the same order.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardsRenderPerfOptSetting", liveSettingLivePcsBoardsRenderPerfOptSetting);

        // Returned on the first call and on every later call, so callers share the map and the
        // model objects inside it.
        return settingModels;
    }
}
