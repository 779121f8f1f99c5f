/*
 * Lazily builds the two lookup tables for thirty-six live-room settings spread over the
 * ROOMFUNCTION, PUBLICSCREEN, WATCHLIVE, REVENUE, COMMENT, RANK and PERFORMANCE scopes.
 * getScopeValues maps each setting key to its ScopeValue. getSettingModels maps a fully qualified
 * class-name string to a LiveSettingModel that carries the same setting key, a type name and a
 * default JSON value; nineteen of these models are also flagged through setCacheNoUpdate. Each
 * getter fills its own public map the first time it finds it empty and hands back that same
 * instance afterwards. The two maps stay linked only because the setting keys are spelled
 * identically in both.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveSettingsMain {


    /**
     * Sized for the thirty-six entries below: capacity 36 rounds up to a 64-slot table whose
     * threshold at the default 0.75 load factor is 48, so filling it never triggers a resize.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(36);


    /**
     * Same sizing as the models map; both end up holding exactly one entry per setting key.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(36);

    /**
     * Returns the existing map when it has any entry at all. An empty map, whether fresh or
     * cleared by a caller, is refilled with the full default set. Every key is distinct, so the
     * put order below does not change the result.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_billboard_avoid_keyboard", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_server_feature_types", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_signal_fallback_switch", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_signal_fallback_interval", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_signal_short_link_enable", ScopeValue.ROOMFUNCTION);
        // Scopes are assigned key by key and do not follow from the package of the matching model.
        // For example, this key's model is the only livedecision.config class name, yet the key is
        // scoped PUBLICSCREEN.
        this.scopeValues.put("live_chat_line_margin_comment_layer_adjust", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_multi_and_cohost_barrage_position_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_comment_push_card_jump_fix", ScopeValue.WATCHLIVE);
        this.scopeValues.put("companion_tool_tag_frequency_control", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_message_center_tag_frequency_configs", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_message_center_tag_frequency_enabled", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_extended_screen_ui_optimize", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_fansclub_panel_adapter", ScopeValue.REVENUE);
        this.scopeValues.put("live_main_frame_update_font_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_tips_in_stream_experiment", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_tags_new_container_enable", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_tips_show_align_msg_center_visible_enabled", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_tags_show_align_msg_center_visible_enabled", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_tags_label_show_only_visible_enabled", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_online_audience_remove_unused_log", ScopeValue.ROOMFUNCTION);
        // These two public-screen animation keys are scoped COMMENT rather than PUBLICSCREEN;
        // changing a scope here does not touch the matching model.
        this.scopeValues.put("live_publicscreen_bg_animation_duration", ScopeValue.COMMENT);
        this.scopeValues.put("live_publicscreen_bg_animation_switch_duration", ScopeValue.COMMENT);
        this.scopeValues.put("live_rank_panel_adapter", ScopeValue.RANK);
        this.scopeValues.put("live_stream_comment_adapter_anim", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_comment_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_panel_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_ec_panel_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_pdp_panel_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_ec_panel_enhanced_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_tips_in_stream_frequency_configs", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_toolbar_load_optimize_ecom_enable", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_toolbar_load_optimize", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_toolbar_tips_guide_strategy_log", ScopeValue.ROOMFUNCTION);
        // The three feature-center keys are the only PERFORMANCE entries.
        this.scopeValues.put("live_feature_center_all_config", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_feature_center_config", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_feature_center_enable", ScopeValue.PERFORMANCE);

        return this.scopeValues;
    }

    /**
     * Fills entries in the same order as getScopeValues, so entry N in one list matches entry N in
     * the other; keeping that order lets a reader confirm that a key added to one map was also
     * added to the other.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }

        this.settingModels.put(
                "com.bytedance.android.live.billboard.LiveBillboardAvoidKeyboardSetting",
                new LiveSettingModel("live_billboard_avoid_keyboard", "boolean", new JsonPrimitive(true))
        );
        // The type name is a free-form string stored in the model, here written in a bracketed
        // alias form. As with every non-primitive type in this method, the default is a JSON
        // string primitive.
        this.settingModels.put(
                "com.bytedance.android.live.dynamicstrategy.setting.LiveEpiServerFeatureTypesSetting",
                new LiveSettingModel("live_epi_server_feature_types", "[typealias HashMap]<String, String>", new JsonPrimitive(""))
        );
        this.settingModels.put(
                "com.bytedance.android.live.dynamicstrategy.setting.LiveEpiSignalFallbackSwitchSetting",
                new LiveSettingModel("live_epi_signal_fallback_switch", "boolean", new JsonPrimitive(true))
        );
        // The default is the long 5 wrapped as a JSON number. The "long" type name is only a
        // string, so it and the wrapped value have to be changed together.
        this.settingModels.put(
                "com.bytedance.android.live.dynamicstrategy.setting.LiveEpiSignalFallbackIntervalSetting",
                new LiveSettingModel("live_epi_signal_fallback_interval", "long", new JsonPrimitive(5L))
        );
        this.settingModels.put(
                "com.bytedance.android.live.dynamicstrategy.setting.LiveEpiSignalShortLinkEnableSetting",
                new LiveSettingModel("live_epi_signal_short_link_enable", "boolean", new JsonPrimitive(true))
        );

        // A lookup by class name must use this exact spelling. The setting key inside the model is
        // the one that matches getScopeValues.
        this.settingModels.put(
                "com.bytedance.android.live.livedecision.config.LiveChatLineMarginCommentLayerAdjustSetting",
                new LiveSettingModel("live_chat_line_margin_comment_layer_adjust", "StrategyConfig", new JsonPrimitive(""))
        );

        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMultiAndCoHostBarragePositionOptAnchorSetting",
                new LiveSettingModel("live_multi_and_cohost_barrage_position_opt", "int", new JsonPrimitive(0))
        );

        // Entries that need setCacheNoUpdate are built into a local first, because the flag is set
        // on the model before it is stored. Unflagged entries are constructed inline inside put.
        var commentPush = new LiveSettingModel("live_comment_push_card_jump_fix", "boolean", new JsonPrimitive(false));
        commentPush.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveCommentPushCardJumpFixSetting", commentPush);

        // The class-name key and the setting key share no wording here. Reaching this model from
        // its scope entry therefore has to go through the setting key stored in the model, not
        // through the map key.
        var liveExtended = new LiveSettingModel("companion_tool_tag_frequency_control", "boolean", new JsonPrimitive(false));
        liveExtended.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveExtendedScreenFreqControlNewPhaseOptimizeSetting", liveExtended);
        // Unlike the flagged entries on either side, this frequency-config entry is stored without
        // setCacheNoUpdate.
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveExtendedScreenFreqControlOptimizeSetting",
                new LiveSettingModel("live_message_center_tag_frequency_configs", "FrequencyConfig", new JsonPrimitive(""))
        );

        var ff = new LiveSettingModel("live_message_center_tag_frequency_enabled", "boolean", new JsonPrimitive(false));
        ff.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveExtendedScreenFreqControlOptimizeEnable", ff);
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting",
                new LiveSettingModel("live_extended_screen_ui_optimize", "int", new JsonPrimitive(0))
        );

        var wp = new LiveSettingModel("live_fansclub_panel_adapter", "boolean", new JsonPrimitive(false));
        wp.setCacheNoUpdate(true);
        this.settingModels.put( "com.bytedance.android.live.setting.LiveFansclubPanelAdapterSetting", wp);

        // The next run of inline entries (font option, tips and tags experiments) stays unflagged.
        // Their defaults are 0 for the int types and the booleans as written.
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMainFrameUpdateFontOptSetting",
                new LiveSettingModel("live_main_frame_update_font_opt", "int", new JsonPrimitive(0))
        );
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting",
                new LiveSettingModel("live_tips_in_stream_experiment", "int", new JsonPrimitive(0))
        );
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedTagsSetting",
                new LiveSettingModel("live_tags_new_container_enable", "boolean", new JsonPrimitive(false))
        );
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMinusOneScreenTipsEventOptSetting",
                new LiveSettingModel("live_tips_show_align_msg_center_visible_enabled", "boolean", new JsonPrimitive(true))
        );
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMinusOneScreenTagsEventOptSetting",
                new LiveSettingModel("live_tags_show_align_msg_center_visible_enabled", "boolean", new JsonPrimitive(true))
        );
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveMinusOneScreenTagsLabelShowOnlyVisibleSetting",
                new LiveSettingModel("live_tags_label_show_only_visible_enabled", "boolean", new JsonPrimitive(true))
        );

        var lr = new LiveSettingModel("live_online_audience_remove_unused_log", "boolean", new JsonPrimitive(false));
        lr.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveOnlineAudienceRemoveUnusedLogSetting", lr);

        // 200L is stored as a long JSON number to match the "long" type name. The following switch
        // entry, though its key ends in duration, is typed boolean with default true.
        var lb = new LiveSettingModel("live_publicscreen_bg_animation_duration", "long", new JsonPrimitive(200L));
        lb.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LivePublicScreenBgAnimationDurationSetting", lb);

        var lbs = new LiveSettingModel("live_publicscreen_bg_animation_switch_duration", "boolean", new JsonPrimitive(true));
        lbs.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LivePublicScreenBgAnimationSwitchSetting", lbs);

        var rankPanel = new LiveSettingModel("live_rank_panel_adapter", "boolean", new JsonPrimitive(false));
        rankPanel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveRankPanelAdapterSetting", rankPanel);

        var commentAnim = new LiveSettingModel("live_stream_comment_adapter_anim", "boolean", new JsonPrimitive(false));
        commentAnim.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamCommentAdapterAnimSetting", commentAnim);

        var cA = new LiveSettingModel("live_stream_comment_adapter", "boolean", new JsonPrimitive(false));
        cA.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamCommentAdapterSetting", cA);

        var streamPanel = new LiveSettingModel("live_stream_panel_adapter", "boolean", new JsonPrimitive(false));
        streamPanel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamPanelAdapterSetting", streamPanel);

        var ecPanel = new LiveSettingModel("live_stream_ec_panel_adapter", "boolean", new JsonPrimitive(false));
        ecPanel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamECPanelAdapterSetting", ecPanel);

        var pdpPanel = new LiveSettingModel("live_stream_pdp_panel_adapter", "boolean", new JsonPrimitive(false));
        pdpPanel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamPdpPanelAdapterSetting", pdpPanel);

        var ecPanelEnhanced = new LiveSettingModel("live_stream_ec_panel_enhanced_adapter", "boolean", new JsonPrimitive(false));
        ecPanelEnhanced.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamECPanelEnhancedAdapterSetting", ecPanelEnhanced);

        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveTipsInFeedFreqControlSetting",
                new LiveSettingModel("live_tips_in_stream_frequency_configs", "TipsInFeedFreqConfig", new JsonPrimitive(""))
        );

        // The ecom variant and the general toolbar-load entry are both int-typed with default 0
        // and both flagged, so they differ only in setting key and class name.
        var firstEcomNumber = new LiveSettingModel("live_toolbar_load_optimize_ecom_enable", "int", new JsonPrimitive(0));
        firstEcomNumber.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveToolbarLoadOptEcomEnableSetting", firstEcomNumber);


        var firstNumber = new LiveSettingModel("live_toolbar_load_optimize", "int", new JsonPrimitive(0));
        firstNumber.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting", firstNumber);

        // This tips-guide log flag defaults to true and is the last unflagged inline entry before
        // the feature-center group.
        this.settingModels.put(
                "com.bytedance.android.live.setting.LiveToolbarTipsGuideStrategyLogSetting",
                new LiveSettingModel("live_toolbar_tips_guide_strategy_log", "boolean", new JsonPrimitive(true))
        );


        // All three feature-center models are flagged with setCacheNoUpdate. The enable entry is
        // keyed by a class name ending in Exp rather than Setting, so lookups must spell it
        // exactly.
        var allConfig = new LiveSettingModel("live_feature_center_all_config", "LiveFeatureCenterAllConfig", new JsonPrimitive(""));
        allConfig.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livestrategy.config.LiveFeatureCenterAllConfigSetting", allConfig);

        var re = new LiveSettingModel("live_feature_center_config", "LiveFeatureCenterConfig", new JsonPrimitive(""));
        re.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livestrategy.config.LiveFeatureCenterConfigSetting", re);

        var ey = new LiveSettingModel("live_feature_center_enable", "int", new JsonPrimitive(0));
        ey.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livestrategy.config.LiveFeatureCenterEnableExp", ey);

        // Returns the instance held in the public field, so later calls see any additions or
        // removals made by callers.
        return this.settingModels;
    }

}
