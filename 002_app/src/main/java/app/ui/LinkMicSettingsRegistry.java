/*
 * Holds two lazily built lookup tables for 67 link-mic related live settings. getScopes maps each
 * setting key to a ScopeValue: LINKMIC for most, WATCHLIVE for the two pad margin settings and
 * OTHER for two more. getModels maps a longer dotted identifier to a LiveSettingModel that carries
 * the same setting key, a type name and a JSON default. Each getter fills its map on the first
 * call that finds it empty and returns that same instance afterward, so callers share one mutable
 * table per registry. To get from a model to its scope, take the setting key passed to the model's
 * constructor and look that key up in the scopes map.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * A new instance starts with both maps empty. Each map gets its entries only when its own getter
 * runs, and the two getters fill their maps independently of each other.
 */
public final class LinkMicSettingsRegistry {
    /**
     * Keyed by the dotted identifier strings, not by the setting keys, and filled by getModels.
     * HashMap rounds the requested capacity of 67 up to 128 buckets, and with the default 0.75
     * load factor the resize threshold is 96, so all 67 entries go in without a rehash.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(67);
    /**
     * Keyed by the raw setting key. It holds the same 67 keys, in the same order, as the setting
     * keys inside the models, and its sizing matches the models map, so filling it never resizes.
     */
    public final HashMap<String, ScopeValue> scopes = new HashMap<>(67);

    /**
     * Builds the table once; later calls find it non-empty and return it at once. If any entry is
     * put into the public field before the first call, this method returns without adding the
     * rest, so the map must be empty when it is first read through here.
     */
    public final HashMap<String, ScopeValue> getScopes() {
        // A non-zero size is the only marker that the table is built. Refilling would just
        // overwrite equal values, and this check skips that work.
        if (this.scopes.size() > 0) return scopes;
        // Entries follow the same order as the models built in getModels, which keeps the two
        // tables easy to compare. HashMap iteration does not follow insertion order, so nothing
        // may rely on this order at run time.
        scopes.put("livesdk_linkmic_drop_sei_for_code_2", ScopeValue.LINKMIC);
        // This is one of only two WATCHLIVE entries. Both are the pad-layout margin settings,
        // which are also the only float-typed models in getModels.
        scopes.put("live_match_pad_layout_measure_margin_top_setting", ScopeValue.WATCHLIVE);
        scopes.put("live_match_pad_layout_measure_margin_bottom_setting", ScopeValue.WATCHLIVE);
        scopes.put("layout_fix_drop_not_end_layout", ScopeValue.LINKMIC);
        scopes.put("layout_remove_cross_layout_data_sei", ScopeValue.LINKMIC);
        scopes.put("layout_sei_filter_same_info", ScopeValue.LINKMIC);
        scopes.put("layout_sei_notify_online_state_changed", ScopeValue.LINKMIC);
        scopes.put("linkmic_allow_setup_before_linker_created", ScopeValue.LINKMIC);
        scopes.put("linkmic_applog_layout_metrics", ScopeValue.LINKMIC);
        scopes.put("linkmic_enable_cross_room_new_layout", ScopeValue.LINKMIC);
        scopes.put("linkmic_layout_layer_setup_v2", ScopeValue.LINKMIC);
        scopes.put("linkmic_disable_sei_reduce_on_new_layout", ScopeValue.LINKMIC);
        scopes.put("linkmic_end_layout_try_borrow_mut", ScopeValue.LINKMIC);
        scopes.put("linkmic_cross_linker_destroy_race_fix", ScopeValue.LINKMIC);
        // Keys do not share one prefix: link_mic_, linkmic_, livesdk_linkmic_, layout_ and
        // live_match_ all appear. Callers must pass the full key, since nothing here adds or
        // strips a prefix.
        scopes.put("link_mic_enable_surface_state_tracker", ScopeValue.LINKMIC);
        scopes.put("linkmic_filter_data_only_mix_region", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_clear_cross_linked_list", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_fix_delegate_memory", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_get_common_pos_api", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_layout_mgr_feed_top_error", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_layout_mgr_visible_rect", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_fix_linked_state", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_linker_mode_dispatch_order", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_update_local_linked_list", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_update_parent_size_lost", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_zoom_v2_zoom_map", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_force_render_view_layout", ScopeValue.LINKMIC);
        // Besides the report-api IM scene setting, this is the only entry whose model is typed
        // "int". Its scope is still LINKMIC, like the boolean switches around it.
        scopes.put("livesdk_linkmic_force_render_view_layout_count", ScopeValue.LINKMIC);
        scopes.put("linkmic_intercept_im_for_channel_id", ScopeValue.LINKMIC);
        scopes.put("linkmic_join_rtc_failed_not_add_token", ScopeValue.LINKMIC);
        scopes.put("linkmic_layer_on_sei_recall_protect", ScopeValue.LINKMIC);
        // First of the two OTHER entries. Its model has the custom type name
        // CentralInsetsBottomConfig and, like the margin settings, is built without
        // setCacheNoUpdate(true).
        scopes.put("link_mic_layout_central_operate_insets_bottom_value", ScopeValue.OTHER);
        scopes.put("layout_fix_request_layout_source", ScopeValue.LINKMIC);
        scopes.put("layout_fix_window_size", ScopeValue.LINKMIC);
        scopes.put("linkmic_enable_layout_qos_monitor", ScopeValue.LINKMIC);
        scopes.put("linkmic_layout_qos_filter_rule", ScopeValue.LINKMIC);
        scopes.put("linkmic_layout_parent_reparent_fix", ScopeValue.LINKMIC);
        scopes.put("linkmic_lock_mix_stream_data", ScopeValue.LINKMIC);
        scopes.put("linkmic_mix_stream_online_state", ScopeValue.LINKMIC);
        // Second OTHER entry. Unlike the first, its model is a plain boolean defaulting to true,
        // and it is also built without setCacheNoUpdate(true).
        scopes.put("linkmic_mix_stream_region_fix", ScopeValue.OTHER);
        scopes.put("livesdk_linkmic_player_render_view_rebuild_cleanup_fix", ScopeValue.LINKMIC);
        scopes.put("linkmic_post_sei_when_parent_no_ready", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_layout_and_rtc_start_sequence", ScopeValue.LINKMIC);
        scopes.put("linkmic_remove_get_state_when_empty", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_render_layer_resort_fix", ScopeValue.LINKMIC);
        scopes.put("linkmic_report_api_im_scene_explicit", ScopeValue.LINKMIC);
        scopes.put("linkmic_resolution_demand_preserve_baseline_on_disabled_layout", ScopeValue.LINKMIC);
        scopes.put("link_mic_resort_sei_grid_list", ScopeValue.LINKMIC);
        scopes.put("linkmic_run_on_rust_when_dispose", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_p2p_linker_mode", ScopeValue.LINKMIC);
        scopes.put("linkmic_multi_guest_audience_viewer_wish_activity_fix", ScopeValue.LINKMIC);
        scopes.put("link_mic_rust_mix_stream_default", ScopeValue.LINKMIC);
        scopes.put("link_mic_opt_kibana_log", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_enable_mute_local_video", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_receive_user_list_on_sei_fix", ScopeValue.LINKMIC);
        scopes.put("linkmic_refresh_layout_when_video_size_change", ScopeValue.LINKMIC);
        scopes.put("livesdk_linkmic_surface_view_layer_fix", ScopeValue.LINKMIC);
        scopes.put("linkmic_server_finish_on_live_end_enabled", ScopeValue.LINKMIC);
        scopes.put("linkmic_union_channel_ab_fix", ScopeValue.LINKMIC);
        scopes.put("linkmic_unmute_before_stop_interact", ScopeValue.LINKMIC);
        scopes.put("linkmic_use_new_layout_event_monitor", ScopeValue.LINKMIC);
        scopes.put("linkmic_biz_extra_passthrough_enabled", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_layout_qos_result_require_context", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_layout_qos_unified", ScopeValue.LINKMIC);
        scopes.put("linkmic_fix_layout_remove_missing_data_noop", ScopeValue.LINKMIC);
        scopes.put("linkmic_safe_rwlock_reentrant_panic_enable", ScopeValue.LINKMIC);
        // Last of the 67 puts. A key can appear only once in a HashMap, so a repeated key here
        // would replace the earlier scope instead of adding a row.
        scopes.put("livesdk_linkmic_enable_fov_optimize", ScopeValue.LINKMIC);
        // Returns the field itself, so any change a caller makes is seen by every later getScopes
        // call and also prevents a refill.
        return this.scopes;
    }

    /**
     * Creates one LiveSettingModel per setting. The first argument is the setting key also used in
     * the scopes map, the second a type name string, and the third the default as a Gson
     * JsonPrimitive. Each model is stored under a dotted identifier whose last segment need not
     * match the setting key, so lookups must use the identifier exactly as written.
     */
    public final HashMap<String, LiveSettingModel> getModels() {
        // Same fill-once rule as getScopes: if the map has any entry, it is returned as it stands.
        if (this.models.size() > 0) return models;
        // Local alias of the field. Putting through m fills this.models directly, so the returned
        // map and the field are one object.
        HashMap<String, LiveSettingModel> m = this.models;
        {
            // Each block gives its own item variable a scope, which lets every block reuse the
            // same name. This setting defaults to false, one of four false boolean defaults along
            // with allow_setup_before_linker_created, mix_stream_online_state and
            // server_finish_on_live_end_enabled. Every other boolean model defaults to true.
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_drop_sei_for_code_2", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.comp.impl.linkcore.layout.LinkMicDropSeiForCode2", item);
        }
        {
            // Float.valueOf(52) widens the int literal 52 to 52.0f before boxing, so the stored
            // default is a float number primitive. No setCacheNoUpdate(true) call follows, unlike
            // most blocks.
            LiveSettingModel item = new LiveSettingModel("live_match_pad_layout_measure_margin_top_setting", "float", new JsonPrimitive(Float.valueOf(52)));
            m.put("com.bytedance.android.livesdk.comp.impl.linkcore.layout.PadMatchLayoutMeasureMarginTopSetting", item);
        }
        {
            // Same shape as the top margin block, with a default of 93.0f. Neither margin model
            // calls setCacheNoUpdate(true).
            LiveSettingModel item = new LiveSettingModel("live_match_pad_layout_measure_margin_bottom_setting", "float", new JsonPrimitive(Float.valueOf(93)));
            m.put("com.bytedance.android.livesdk.comp.impl.linkcore.layout.PadMatchLayoutMeasureMarginBottomSetting", item);
        }
        {
            // From here on the identifiers use the livesetting.linkmic package path. Only the
            // first three map keys use the linkcore.layout path.
            LiveSettingModel item = new LiveSettingModel("layout_fix_drop_not_end_layout", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LayoutFixDropNotEndLayout", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("layout_remove_cross_layout_data_sei", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LayoutRemoveCrossLayoutDataSei", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("layout_sei_filter_same_info", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LayoutSeiFilterSameInfo", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("layout_sei_notify_online_state_changed", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LayoutSeiNotifyOnlineStateChanged", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_allow_setup_before_linker_created", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAllowSetupBeforeLinkerCreated", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_applog_layout_metrics", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplogLayoutMetrics", item);
        }
        {
            // The identifier and setting key differ in wording here: the key names a cross-room
            // new layout, while the identifier ends in LinkMicSdkCohostNewLayoutLayerAdapt. A
            // lookup in this map with the setting key string finds nothing, so use the identifier.
            LiveSettingModel item = new LiveSettingModel("linkmic_enable_cross_room_new_layout", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkCohostNewLayoutLayerAdapt", item);
        }
        {
            // The setting key ends in setup_v2 and the identifier in EnableSetupV2. They are close
            // but not equal, so match the model's own key string against the scopes map.
            LiveSettingModel item = new LiveSettingModel("linkmic_layout_layer_setup_v2", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkLayoutLayerEnableSetupV2", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_disable_sei_reduce_on_new_layout", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer", item);
        }
        {
            // The identifier adds Rust to the name while the setting key does not. The p2p,
            // multi-guest, mix-stream-default and kibana-log identifiers below share this Rust
            // infix.
            LiveSettingModel item = new LiveSettingModel("linkmic_end_layout_try_borrow_mut", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustEndLayoutTryBorrowMut", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_cross_linker_destroy_race_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCrossLinkerDestroyRaceFixSetting", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("link_mic_enable_surface_state_tracker", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEnableSurfaceStateTracker", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_filter_data_only_mix_region", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFilterDataOnlyMixRegionSetting", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_clear_cross_linked_list", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixClearCrossLinkedList", item);
        }
        {
            // The identifier ends in MemoryLeaf while the setting key ends in delegate_memory. Use
            // each string exactly as written, since both maps match keys by equals.
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_fix_delegate_memory", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixDelegateMemoryLeaf", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_get_common_pos_api", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixGetCommonPosApi", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_layout_mgr_feed_top_error", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLayoutMgrFeedTopError", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_layout_mgr_visible_rect", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLayoutMgrVisibleRect", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_fix_linked_state", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLinkedState", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_linker_mode_dispatch_order", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLinkerModeDispatchOrder", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_update_local_linked_list", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateLocalLinkedList", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_update_parent_size_lost", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateParentSizeLost", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_zoom_v2_zoom_map", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixZoomV2ZoomMap", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_force_render_view_layout", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicForceRenderViewLayout", item);
        }
        {
            // Integer.valueOf(10) gives an int default of 10, matching the "int" type name. This
            // and the IM scene setting are the only int models.
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_force_render_view_layout_count", "int", new JsonPrimitive(Integer.valueOf(10)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicForceRenderViewLayoutCount", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_intercept_im_for_channel_id", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicInterceptImForChannelId", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_join_rtc_failed_not_add_token", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicJoinRtcFailedNotAddToken", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_layer_on_sei_recall_protect", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayerOnSeiReCallProtectOpt", item);
        }
        {
            // The type name CentralInsetsBottomConfig is not a primitive name, and the default is
            // a JSON string primitive rather than a number or boolean. This block also skips
            // setCacheNoUpdate(true), and its scope is OTHER.
            LiveSettingModel item = new LiveSettingModel("link_mic_layout_central_operate_insets_bottom_value", "CentralInsetsBottomConfig", new JsonPrimitive(""));
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutCentralOperateInsetsBottomValueSetting", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("layout_fix_request_layout_source", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutFixRequestLayoutSource", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("layout_fix_window_size", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutFixWindowSize", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_enable_layout_qos_monitor", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitor", item);
        }
        {
            // The second non-primitive type name, EventList, again with a string-primitive
            // default. Unlike the insets block, it does call setCacheNoUpdate(true).
            LiveSettingModel item = new LiveSettingModel("linkmic_layout_qos_filter_rule", "EventList", new JsonPrimitive(""));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitorFilterRule", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_layout_parent_reparent_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutParentReparentFixSetting", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_lock_mix_stream_data", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLockMixStreamData", item);
        }
        {
            // Defaults to false, unlike the neighbouring lock and region-fix mix-stream switches,
            // which default to true.
            LiveSettingModel item = new LiveSettingModel("linkmic_mix_stream_online_state", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamOnlineUserState", item);
        }
        {
            // Its scope is OTHER and it skips setCacheNoUpdate(true), even though its type and
            // default match the many boolean switches that do make that call.
            LiveSettingModel item = new LiveSettingModel("linkmic_mix_stream_region_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamRegionFixSetting", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_player_render_view_rebuild_cleanup_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlayerRenderViewRebuildCleanupFix", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_post_sei_when_parent_no_ready", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPostSeiWhenParentNoReady", item);
        }
        {
            // The setting key names a layout-and-RTC start sequence, while the identifier ends in
            // LinkMicRTCLayoutFix. Neither string can be derived from the other, so both must be
            // kept as written.
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_layout_and_rtc_start_sequence", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRTCLayoutFix", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_remove_get_state_when_empty", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRemoveGetStateWhenEmpty", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_render_layer_resort_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRenderLayerResortFix", item);
        }
        {
            // Integer.valueOf(1) gives an int default of 1. Together with the force-render-view
            // count, this is one of the two int-typed models.
            LiveSettingModel item = new LiveSettingModel("linkmic_report_api_im_scene_explicit", "int", new JsonPrimitive(Integer.valueOf(1)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicReportApiImSceneExplicit", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_resolution_demand_preserve_baseline_on_disabled_layout", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicResolutionDemandPreserveBaselineOnDisabledLayout", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("link_mic_resort_sei_grid_list", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicResortSeiGridList", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_run_on_rust_when_dispose", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRunOnRustWhenDispose", item);
        }
        {
            // The identifier ends in P2pLinkMode while the setting key says linker_mode, so match
            // on the exact strings.
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_p2p_linker_mode", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustFixP2pLinkMode", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_multi_guest_audience_viewer_wish_activity_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustMgAudienceViewerWishActivityFix", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("link_mic_rust_mix_stream_default", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustMixStreamDefault", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("link_mic_opt_kibana_log", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustOptKibanaLog", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_enable_mute_local_video", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkEnableMuteLocalVideoImpl", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_receive_user_list_on_sei_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkReceiveUserListOnSeiFix", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_refresh_layout_when_video_size_change", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkRefreshLayoutWhenVideoSizeChange", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_surface_view_layer_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkSurfaceViewLayerFix", item);
        }
        {
            // The last of the four false defaults among the boolean models.
            LiveSettingModel item = new LiveSettingModel("linkmic_server_finish_on_live_end_enabled", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicServerFinishOnLiveEndSetting", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_union_channel_ab_fix", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUnionChannelAbFix", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_unmute_before_stop_interact", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUnmuteBeforeStopInteract", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_use_new_layout_event_monitor", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUseNewLayoutEventMonitor", item);
        }
        {
            // From here on, the next five identifiers spell the prefix Linkmic with a lowercase m,
            // unlike the LinkMic of the entries above. HashMap keys are case-sensitive, so lookups
            // must keep that case.
            LiveSettingModel item = new LiveSettingModel("linkmic_biz_extra_passthrough_enabled", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkmicBizExtraPassthroughEnabled", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_layout_qos_result_require_context", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkmicFixLayoutQosResultRequireContext", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_layout_qos_unified", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkmicFixLayoutQosUnified", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_fix_layout_remove_missing_data_noop", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkmicFixLayoutRemoveMissingDataNoop", item);
        }
        {
            LiveSettingModel item = new LiveSettingModel("linkmic_safe_rwlock_reentrant_panic_enable", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            item.setCacheNoUpdate(true);
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSafeRwlockReentrantPanicEnable", item);
        }
        {
            // Final block, and the fifth model without setCacheNoUpdate(true). Its scope is
            // LINKMIC, while the other four without the call are WATCHLIVE or OTHER, so whether
            // the call appears does not follow from the scope.
            LiveSettingModel item = new LiveSettingModel("livesdk_linkmic_enable_fov_optimize", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
            m.put("com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicEnableFovOptimizeSetting", item);
        }
        // Returns the same field object on every call, as getScopes does for its map, so later
        // calls and outside edits all act on one shared table.
        return m;
    }

}
