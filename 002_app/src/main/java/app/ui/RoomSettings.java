/*
 * Builds, on demand, the scope table and the model table for thirty-six live settings. getScopes
 * maps each setting key to a ScopeValue. getModels maps a setting class name to a LiveSettingModel
 * holding the same key, a type name and a default value. The two tables are linked only through
 * that key string, and every key in one also appears in the other. Each getter fills its map once,
 * while it is empty, and returns the shared instance from then on.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Room function, watch live and related live settings. Both maps are filled on first call
 * and returned as they are afterwards.
 */
public final class RoomSettings {
   /**
    * The initial capacity of 36 equals the number of entries each getter adds. The maps are public
    * and final, so callers hold the same instances the getters return, and their changes persist.
    */
   public final HashMap<String, ScopeValue> scopes = new HashMap<>(36);
   public final HashMap<String, LiveSettingModel> models = new HashMap<>(36);

   /** Setting key to scope. */
   public final HashMap<String, ScopeValue> getScopes() {
      // Any non-empty state counts as filled. Entries left by callers suppress the defaults, while
      // clearing the map makes the next call add all thirty-six again.
      if (this.scopes.size() > 0) {
         return this.scopes;
      } else {
         // Scope entries are inserted in the same order as the model entries below, but HashMap
         // keeps no insertion order, so callers must look entries up by key rather than rely on
         // iteration order.
         this.scopes.put("live_board_max_show_count_setting", ScopeValue.ROOMFUNCTION);
         // Scopes vary within one feature: this gift-vote key is WATCHLIVE, while the short-touch
         // keys after it are ROOMFUNCTION.
         this.scopes.put("live_audience_gift_vote_optimize_disabled", ScopeValue.WATCHLIVE);
         this.scopes.put("live_vibe_check_gift_vote_hide_short_touch", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_custom_gift_vote_short_touch_anim_duration", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_custom_gift_vote_short_touch_enter_schema", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_custom_gift_vote_short_touch_schema", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_quick_gift_vote_short_touch_anim_duration", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_quick_gift_vote_short_touch_enter_schema", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_quick_gift_vote_short_touch_schema", ScopeValue.ROOMFUNCTION);
         this.scopes.put("livesdk_interactive_gift_adjust_enable", ScopeValue.WATCHLIVE);
         this.scopes.put("live_fix_pad_multi_guest_ps_height", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_strategy_platform_all_config_map", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_unregister_decision_opt", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_epi_strategy_configs", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_fix_stream_adaption", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_interactive_bottom_min_height", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_room_poll_type", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_report_violation_preload_enable", ScopeValue.ROOMFUNCTION);
         // Scope is assigned per key, not by package: this key's model sits under a roomfunction
         // class name but is scoped PERFORMANCE.
         this.scopes.put("live_room_leak_fix_enable", ScopeValue.PERFORMANCE);
         this.scopes.put("ec_enable_brand_enhancement", ScopeValue.ROOMFUNCTION);
         // The performance-tuning keys from here through live_ptf_setting_exp all get OTHER.
         this.scopes.put("live_perf_tune_load_config", ScopeValue.OTHER);
         this.scopes.put("live_inner_flow_downgrade_logger_sample_rate", ScopeValue.OTHER);
         this.scopes.put("live_inner_flow_downgrade_setting", ScopeValue.OTHER);
         this.scopes.put("ttlive_inner_flow_pull_stream_network_ctrl_setting", ScopeValue.OTHER);
         this.scopes.put("watch_live_native_task_schedule_setting", ScopeValue.OTHER);
         this.scopes.put("watch_live_task_schedule_setting", ScopeValue.OTHER);
         this.scopes.put("live_ptf_setting_exp", ScopeValue.OTHER);
         // The host schema keys split: this ongoing one is ROOMFUNCTION, while the next two are
         // BROADCAST.
         this.scopes.put("ttlive_custom_gift_vote_host_schema_on_going", ScopeValue.ROOMFUNCTION);
         this.scopes.put("ttlive_custom_gift_vote_host_schema", ScopeValue.BROADCAST);
         this.scopes.put("ttlive_quick_gift_vote_host_schema", ScopeValue.BROADCAST);
         this.scopes.put("live_profile_memleak_opt", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_profile_height_slardar_sample_rate", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_custom_message_translate_api_latency", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_pl_cus_msg_frequency_setting", ScopeValue.ROOMFUNCTION);
         this.scopes.put("livesdk_qa_api_retry_count", ScopeValue.ROOMFUNCTION);
         this.scopes.put("live_toolbar_no_title_share_icon_opt_new", ScopeValue.ROOMFUNCTION);
         return this.scopes;
      }
   }

   /** Setting class name to its key, type and default value. */
   public final HashMap<String, LiveSettingModel> getModels() {
      if (this.models.size() > 0) {
         return this.models;
      } else {
         // Container and structured types such as MutableMap<String, Int> are named as text and
         // get an empty-string JsonPrimitive as their default. Scalar keys instead get a
         // JsonPrimitive of the matching Java type.
         LiveSettingModel model = new LiveSettingModel("live_board_max_show_count_setting", "MutableMap<String, Int>", new JsonPrimitive(""));
         this.models.put("com.bytedance.android.livesdk.billboard.LiveBoardMaxShowCountSettingSetting", model);
         // Reusing the single local does not change entries already stored, because each
         // assignment creates a new LiveSettingModel and put keeps the reference it was given.
         model = new LiveSettingModel("live_audience_gift_vote_optimize_disabled", "int", new JsonPrimitive(Integer.valueOf(0)));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.LiveAudienceGiftVoteOptimizeDisabledSetting", model);
         model = new LiveSettingModel("live_vibe_check_gift_vote_hide_short_touch", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.LiveVibeCheckGiftVoteHideShortTouchSetting", model);
         // The custom and quick short-touch animation durations both default to the long value
         // 2560; the type name long matches the boxed Long passed in.
         model = new LiveSettingModel("ttlive_custom_gift_vote_short_touch_anim_duration", "long", new JsonPrimitive(Long.valueOf(2560L)));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveCustomGiftVoteShortTouchAnimDurationSetting", model);
         // String settings carry a full redirect schema as their default. The custom and quick
         // variants share the group key and differ only in the roma_page_key parameter.
         model = new LiveSettingModel("ttlive_custom_gift_vote_short_touch_enter_schema", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_customized_enter"));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveCustomGiftVoteShortTouchEnterSchemaSetting", model);
         model = new LiveSettingModel("ttlive_custom_gift_vote_short_touch_schema", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_customized_vote"));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveCustomGiftVoteShortTouchSchemaSetting", model);
         model = new LiveSettingModel("ttlive_quick_gift_vote_short_touch_anim_duration", "long", new JsonPrimitive(Long.valueOf(2560L)));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveQuickGiftVoteShortTouchAnimDurationSetting", model);
         model = new LiveSettingModel("ttlive_quick_gift_vote_short_touch_enter_schema", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_quick_vote_enter"));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveQuickGiftVoteShortTouchEnterSchemaSetting", model);
         model = new LiveSettingModel("ttlive_quick_gift_vote_short_touch_schema", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_quick_vote"));
         this.models.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveQuickGiftVoteShortTouchSchemaSetting", model);
         model = new LiveSettingModel("livesdk_interactive_gift_adjust_enable", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.layer.InteractiveGiftAdjustSetting", model);
         model = new LiveSettingModel("live_fix_pad_multi_guest_ps_height", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.layer.LiveFixPadMultiGuestPsHeightSetting", model);
         // Generic names like Map<String, Map<String, Any>> are passed as plain text, so nothing
         // in this method checks them against the default.
         model = new LiveSettingModel("live_strategy_platform_all_config_map", "Map<String, Map<String, Any>>", new JsonPrimitive(""));
         this.models.put("com.bytedance.android.livesdk.livedecision.LiveStrategyPlatformAllConfigMapSetting", model);
         model = new LiveSettingModel("live_unregister_decision_opt", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.livedecision.LiveUnregisterDecisionOptSetting", model);
         model = new LiveSettingModel("live_epi_strategy_configs", "List<String>", new JsonPrimitive(""));
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.EPIStrategyConfigs", model);
         model = new LiveSettingModel("live_fix_stream_adaption", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveFixStreamAdaptionSetting", model);
         model = new LiveSettingModel("live_interactive_bottom_min_height", "int", new JsonPrimitive(Integer.valueOf(100)));
         // Only some models get setCacheNoUpdate(true). The call must come after the local is
         // reassigned so it lands on this key's model, and the stored entry carries the flag
         // because put keeps the same reference.
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveInteractiveBottomMinHeightSetting", model);
         model = new LiveSettingModel("live_room_poll_type", "List<String>", new JsonPrimitive(""));
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.LivePollSetting", model);
         model = new LiveSettingModel("live_report_violation_preload_enable", "boolean", new JsonPrimitive(false));
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveReportViolationPreloadSetting", model);
         // This flag defaults to false, as do the two entries after it, while most of the boolean
         // fix flags above default to true.
         model = new LiveSettingModel("live_room_leak_fix_enable", "boolean", new JsonPrimitive(false));
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveRoomLeakFixSetting", model);
         model = new LiveSettingModel("ec_enable_brand_enhancement", "boolean", new JsonPrimitive(false));
         this.models.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveTrustInfoPrioritySetting", model);
         model = new LiveSettingModel("live_perf_tune_load_config", "MutableMap<String, LivePerfLoadInfo>", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.perfloadinfo.LivePerfLoadConfigs", model);
         // The F suffix makes this JsonPrimitive wrap a Float of 0.001, matching the type name
         // float.
         model = new LiveSettingModel("live_inner_flow_downgrade_logger_sample_rate", "float", new JsonPrimitive(0.001000F));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradeLoggerExp", model);
         model = new LiveSettingModel("live_inner_flow_downgrade_setting", "InnerFlowDowngradeSceneConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradeSceneSetting", model);
         model = new LiveSettingModel("ttlive_inner_flow_pull_stream_network_ctrl_setting", "LiveNetworkCtrlSettingConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.networkctrl.LiveNetworkCtrlSetting", model);
         model = new LiveSettingModel("watch_live_native_task_schedule_setting", "TaskScheduleConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.LiveNativeTaskScheduleSetting", model);
         model = new LiveSettingModel("watch_live_task_schedule_setting", "WatchLiveTaskScheduleTuneSceneConfig", new JsonPrimitive(""));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.PTFWatchLiveScheduleSetting", model);
         // A boolean default with the cache flag set, the last of the performance-tuning entries.
         model = new LiveSettingModel("live_ptf_setting_exp", "boolean", new JsonPrimitive(false));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.performancetune.switch.LivePTFSettingExp", model);
         model = new LiveSettingModel("ttlive_custom_gift_vote_host_schema_on_going", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_customized_gift_vote_detail"));
         this.models.put("com.bytedance.android.livesdk.poll.setting.TtliveCustomGiftVoteHostSchemaOnGoingSetting", model);
         model = new LiveSettingModel("ttlive_custom_gift_vote_host_schema", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_customized_gift_vote_send"));
         this.models.put("com.bytedance.android.livesdk.poll.setting.TtliveCustomGiftVoteHostSchemaSetting", model);
         model = new LiveSettingModel("ttlive_quick_gift_vote_host_schema", "java.lang.String", new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_quick_gift_vote"));
         this.models.put("com.bytedance.android.livesdk.poll.setting.TtliveQuickGiftVoteHostSchemaSetting", model);
         model = new LiveSettingModel("live_profile_memleak_opt", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.profile.service.LiveProfileMemleakOptSetting", model);
         // The type name double pairs with the unsuffixed literal 0.05, which Java reads as a
         // double, unlike the Float built for the float-typed sample rate above.
         model = new LiveSettingModel("live_profile_height_slardar_sample_rate", "double", new JsonPrimitive(0.050000));
         this.models.put("com.bytedance.android.livesdk.profile.util.LiveProfileHeightSlardarSampleRateSetting", model);
         // Defaults to 10000 as a long, with the cache flag set, unlike the three settings below,
         // which keep no flag.
         model = new LiveSettingModel("live_custom_message_translate_api_latency", "long", new JsonPrimitive(Long.valueOf(10000L)));
         model.setCacheNoUpdate(true);
         this.models.put("com.bytedance.android.livesdk.programmedlive.pin.LiveCustomMessageTranslateApiLatencySetting", model);
         model = new LiveSettingModel("live_pl_cus_msg_frequency_setting", "boolean", new JsonPrimitive(true));
         this.models.put("com.bytedance.android.livesdk.programmedlive.pin.LivePlCusMsgFrequencySettingSetting", model);
         // The default retry count of 3 is stored as a boxed Integer to match the type name int.
         model = new LiveSettingModel("livesdk_qa_api_retry_count", "int", new JsonPrimitive(Integer.valueOf(3)));
         this.models.put("com.bytedance.android.livesdk.qa.LivesdkQaApiRetryCountSetting", model);
         model = new LiveSettingModel("live_toolbar_no_title_share_icon_opt_new", "int", new JsonPrimitive(Integer.valueOf(0)));
         this.models.put("com.bytedance.android.livesdk.share.LiveShareIconOptSetting", model);
         // Both maps now hold thirty-six entries; a second call finds this one non-empty and
         // returns it without building new models.
         return this.models;
      }
   }
}
