/*
 * Builds two lookup tables for one group of 88 settings, and each table is filled the first time
 * its getter runs and reused after that. One table maps each setting key string to a ScopeValue,
 * and every entry uses ScopeValue.LINKMIC. The other maps a fully qualified class-name string to a
 * LiveSettingModel, which carries the same setting key, a declared type name and a default wrapped
 * in a Gson JsonPrimitive. The two getters fill their maps independently, so they can be called in
 * either order. Both return the field itself rather than a copy, so a change one caller makes is
 * seen by every later caller.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * The class holds no logic beyond the two fill-once getters. It declares no constructor, so both
 * maps start empty and stay empty until their getter runs.
 */
public final class LiveSettingRegistry3 {
    /**
     * This map is keyed by a class-name string, not by the setting key, which is stored inside
     * each model instead. The capacity of 88 matches the 88 models added below. HashMap rounds 88
     * up to a table of 128 buckets with a resize threshold of 128 × 0.75 = 96, so all 88 puts land
     * without a rehash. The field is final, so the reference cannot be reassigned, but because it
     * is public its contents can still be changed from outside.
     */
    public final HashMap<String, LiveSettingModel> liveSettingModels = new HashMap<>(88);
    /**
     * This map is keyed by the setting key string itself. Its 88 keys are the same strings, in the
     * same order, as the keys passed to the 88 LiveSettingModel constructors in
     * getLiveSettingModels, so each model there has exactly one matching scope entry here. The
     * same capacity reasoning applies: 88 entries stay under the resize threshold of 96.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(88);

    /**
     * Returns the map from setting key to scope, filling it on the first call. The emptiness test
     * is the only guard. Once the map holds any entry, whether it came from this method or from
     * outside code writing to the public field, the map is returned unchanged and the fill below
     * is skipped.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        // Emptiness, not a separate flag, records whether the fill has run. If a caller clears the
        // returned map, size() is 0 again and the next call re-adds all 88 entries. If a caller
        // puts one entry in before the first call, the fill never runs and the map holds only that
        // entry.
        if (scopeValues.size() > 0) {
            // This is the path taken after the first fill: nothing is rebuilt and the same map
            // object is returned on every call.
            return scopeValues;
        } else {
            // Every put in this branch uses ScopeValue.LINKMIC, so looking up any key listed here
            // yields that one scope. A key that is not listed yields null from HashMap.get, not a
            // default scope, so callers must handle null for unknown keys.
            scopeValues.put("linkmic_fix_gift_target_with_moderator", ScopeValue.LINKMIC);
            scopeValues.put("live_match_reapply_playbook_after_match_end_without_rematch", ScopeValue.LINKMIC);
            scopeValues.put("match_playbook_event_leak_fix", ScopeValue.LINKMIC);
            scopeValues.put("link_mic_ability_mutex_material_opt", ScopeValue.LINKMIC);
            scopeValues.put("link_mic_ability_support_report_list", ScopeValue.LINKMIC);
            // Keys are matched with String.equals, so each string here must match, character for
            // character, the key given to the corresponding LiveSettingModel below. Nothing in
            // this class checks that the two lists agree; a misspelling on either side silently
            // splits one setting into two unrelated entries.
            scopeValues.put("multi_guest_fan_ticket_fetch_delay_time", ScopeValue.LINKMIC);
            scopeValues.put("play_record_config", ScopeValue.LINKMIC);
            // play_record_config and play_record_config_v2 are distinct keys. HashMap treats them
            // as unrelated entries with no prefix matching, so each needs its own put.
            scopeValues.put("play_record_config_v2", ScopeValue.LINKMIC);
            scopeValues.put("invitation_interceptor_provider", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_panel_layout_type_list_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_audience_request_guide", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_invite_guide_for_guest", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_guide_time", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_feed_shared_bg_parent", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_new_layout_layer_panel_fix_public_screen_fix", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_public_screen_bottom_fix", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_refresh_element_after_guest_showdown_start", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_pause_bottom_margin_opt", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_score_margin_opt", ScopeValue.LINKMIC);
            scopeValues.put("comment_after_apply_enable", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_border_view_leak_fix", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_data_source_opt", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_feed_layout_parent_visibility_fix", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_feed_support_new_layout_switch_info", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_fix_shared_bg_viewmodel", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_layout_media_state_buffer", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_no_guest_bg_opt", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_panel_layout_style_support_float_type", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_skip_touch_event_when_drawguessing", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_support_expand_default_layout", ScopeValue.LINKMIC);
            // This key text belongs to a model registered under a class name with different
            // wording (model30, under MultiGuestSwitchSpotAnchorNewStyleSetting). That shows this
            // table follows the setting key string, never the class name.
            scopeValues.put("linkmic_switch_spot_anchor_switch", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_update_setting_delay_mock", ScopeValue.LINKMIC);
            scopeValues.put("random_match_context_crash_fix", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_fix_gift_leak", ScopeValue.LINKMIC);
            scopeValues.put("playbook_image_width_height_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_layout_layer_add_panel_size_tech", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_play_effect_enabled", ScopeValue.LINKMIC);
            scopeValues.put("multi_linkmic_guest_showdown_animation_champion_state", ScopeValue.LINKMIC);
            scopeValues.put("guest_showdown_audience_resume_fix", ScopeValue.LINKMIC);
            scopeValues.put("multi_linkmic_guest_showdown_count_down", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_showdown_compliance", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_guest_showdown_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_linkmic_guest_showdown_destroy_controller_in_unknown", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_guest_showdown_enable", ScopeValue.LINKMIC);
            // This key pairs with model44, whose class name uses different wording
            // (MultiGuestGuestShowdownRemainTaskSetting). A maintainer searching by class name
            // will not find this line, so searching by the key string is what links the two
            // tables.
            scopeValues.put("multi_guest_showdown_feature_upgrade", ScopeValue.LINKMIC);
            scopeValues.put("multi_linkmic_guest_showdown_show_screen_shot", ScopeValue.LINKMIC);
            scopeValues.put("multi_linkmic_guest_showdown_animation_group_maximum_execution_time", ScopeValue.LINKMIC);
            scopeValues.put("multi_linkmic_guest_showdown_show_punish_animation", ScopeValue.LINKMIC);
            scopeValues.put("ttlive_playbook_favorites_item_count", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_main_color_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_playbook_auto_rotation_time", ScopeValue.LINKMIC);
            scopeValues.put("playbook_editor_icon_setting", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_playbook_editor_config", ScopeValue.LINKMIC);
            scopeValues.put("linkmic_playbook_editor_rule_group", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_playbook_recommended_list_use_icon_revert", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_live_show_animation_state_back_up", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_vibing_show_enable", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_ai_theme_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_board_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_board_template_official_config", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_shared_bg_opt_for_audience_side", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_shared_bg_server_fetch_enabled", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_text_header_mock", ScopeValue.LINKMIC);
            scopeValues.put("enable_text_header_for_audience", ScopeValue.LINKMIC);
            scopeValues.put("enable_text_header_official_starling_editor", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_support_text_header_support_panel_layout_style_list", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_text_header_fix_linker_mode", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_text_header_max_count_limit", ScopeValue.LINKMIC);
            scopeValues.put("text_header_opt_text_info", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_auto_join_entry", ScopeValue.LINKMIC);
            scopeValues.put("live_sdk_multi_guest_ranking_guest_faq_config", ScopeValue.LINKMIC);
            scopeValues.put("link_mic_co_host_multi_source_layout_config", ScopeValue.LINKMIC);
            // Keys beginning linkmic_, link_mic_, multi_guest_ and others all get the same scope
            // here. The prefix has no effect on the lookup, because only the full string is
            // hashed.
            scopeValues.put("linkmic_process_metrics_biz_enable", ScopeValue.LINKMIC);
            scopeValues.put("multi_guest_full_linker_session_id", ScopeValue.LINKMIC);
            scopeValues.put("host_tag_use_global_data", ScopeValue.LINKMIC);
            scopeValues.put("link_mic_nonsupport_element_types", ScopeValue.LINKMIC);
            scopeValues.put("live_multi_guest_link_in_room_info", ScopeValue.LINKMIC);
            scopeValues.put("enable_linkmic_lyrax_plugin_adapt", ScopeValue.LINKMIC);
            scopeValues.put("link_mic_mix_avatar_layout_key_to_stream_settings", ScopeValue.LINKMIC);
            scopeValues.put("link_mic_mix_avatar_to_stream_settings", ScopeValue.LINKMIC);
            scopeValues.put("effect_layout_animation_delay_interval_in_ms", ScopeValue.LINKMIC);
            scopeValues.put("enable_effect_layout_animation_for_dolphin", ScopeValue.LINKMIC);
            scopeValues.put("enable_linkmic_veplugin_adapt", ScopeValue.LINKMIC);
            scopeValues.put("live_cohost_invite_button_experience_opt", ScopeValue.LINKMIC);
            scopeValues.put("livesdk_linkmic_float_window_optimize_v2", ScopeValue.LINKMIC);
            scopeValues.put("enable_multiguest_enter_veplugin_guard", ScopeValue.LINKMIC);
            scopeValues.put("enable_multiguest_join_direct_device_permission_check", ScopeValue.LINKMIC);
            // This is the last of the 88 puts. Adding a setting means adding a put here and a
            // matching model in getLiveSettingModels. Going past 96 entries would cause one resize
            // of the table when the threshold is crossed.
            scopeValues.put("live_linkmic_multi_guest_search_feed_ticket_fix", ScopeValue.LINKMIC);
            // Returns the field itself, so the caller and this class share a single map, and any
            // edit the caller makes changes what every later call returns.
            return scopeValues;
        }
    }

    /**
     * Returns the map from class name to model, filling it on the first call under the same
     * emptiness rule as getScopeValues. The fill never reads or touches scopeValues, so calling
     * this getter first leaves the scope table empty until its own getter runs.
     */
    public final HashMap<String, LiveSettingModel> getLiveSettingModels() {
        // As in getScopeValues, size() > 0 is the whole test: a map that is already non-empty,
        // from an earlier call or from outside writes, is returned as it is.
        if (liveSettingModels.size() > 0) {
            return liveSettingModels;
        } else {
            // Each model receives the setting key, its type written as a plain string, and a
            // default wrapped in a Gson JsonPrimitive. For "boolean" types the primitive is built
            // from a Java boolean literal, so model0 holds Boolean true.
            LiveSettingModel model0 = new LiveSettingModel("linkmic_fix_gift_target_with_moderator", "boolean", new JsonPrimitive(true));
            // setCacheNoUpdate(true) is called on 26 of the 88 models, always right after
            // construction and before the put. The other 62 keep whatever value the constructor
            // sets. Because the map stores the model reference, the setter and the put refer to
            // the same object.
            model0.setCacheNoUpdate(true);
            // The map key is a fully qualified class name held only as a string. Nothing here
            // loads that class, so a mistake in the string makes lookups by the real name miss
            // instead of failing when the map is built.
            liveSettingModels.put("com.bytedance.android.live.liveinteract.linkroom.LinkMicFixGiftTargetWithModeratorSetting", model0);
            LiveSettingModel model1 = new LiveSettingModel("live_match_reapply_playbook_after_match_end_without_rematch", "boolean", new JsonPrimitive(false));
            model1.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.linkroom.LiveMatchReapplyPlaybookAfterMatchEndWithoutRematchSetting", model1);
            LiveSettingModel model2 = new LiveSettingModel("match_playbook_event_leak_fix", "boolean", new JsonPrimitive(false));
            model2.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.linkroom.MatchPlaybookEventLeakFixSetting", model2);
            // This non-primitive type is given only as a text type name, such as this Map type,
            // and its default is a JsonPrimitive made from an empty string rather than a JSON
            // object or array. The same pattern holds for every list, map, IntArray, String and
            // named config type in this table.
            LiveSettingModel model3 = new LiveSettingModel("link_mic_ability_mutex_material_opt", "Map<String, LinkMicAbilityMutexInfo>", new JsonPrimitive(""));
            model3.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityMutexMaterialOptSetting", model3);
            // "List<String>" is passed as literal text, generics included. The type string is
            // never parsed here; it is only stored on the model.
            LiveSettingModel model4 = new LiveSettingModel("link_mic_ability_support_report_list", "List<String>", new JsonPrimitive(""));
            model4.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilitySupportReportListSetting", model4);
            // This is the first model without the setCacheNoUpdate call. Its int default 4 comes
            // from an int literal, so the JsonPrimitive holds an Integer; every "int" entry below
            // follows the same rule.
            LiveSettingModel model5 = new LiveSettingModel("multi_guest_fan_ticket_fetch_delay_time", "int", new JsonPrimitive(4));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.util.MultiGuestFanTicketFetchDelayTimeSetting", model5);
            // Like its v2 sibling, this entry is unflagged. Its declared type is a simple class
            // name, PlayRecordConfig, and its default follows the empty-string pattern described
            // at model3.
            LiveSettingModel model6 = new LiveSettingModel("play_record_config", "PlayRecordConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordConfigSetting", model6);
            LiveSettingModel model7 = new LiveSettingModel("play_record_config_v2", "PlayRecordConfigV2", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.recordv2.PlayRecordConfigSettingV2", model7);
            LiveSettingModel model8 = new LiveSettingModel("invitation_interceptor_provider", "boolean", new JsonPrimitive(true));
            model8.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.InvitationInterceptorSetting", model8);
            // The "IntArray" type name is used by three models: model9, model27 and model65. All
            // three get the empty-string default, and only model9 also calls setCacheNoUpdate.
            LiveSettingModel model9 = new LiveSettingModel("multi_guest_panel_layout_type_list_config", "IntArray", new JsonPrimitive(""));
            model9.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiGuestPanelLayoutTypeListConfigSetting", model9);
            // An int default of 0 is still a real numeric JsonPrimitive holding Integer 0. It is
            // not the same as the empty-string default used by the structured types.
            LiveSettingModel model10 = new LiveSettingModel("multi_guest_audience_request_guide", "int", new JsonPrimitive(0));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting", model10);
            LiveSettingModel model11 = new LiveSettingModel("multi_guest_invite_guide_for_guest", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuestInviteGuideSetting", model11);
            LiveSettingModel model12 = new LiveSettingModel("multi_guest_guide_time", "GuideTimeConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuideTimeSetting", model12);
            // This boolean defaults to true without the setCacheNoUpdate call. It shows that the
            // flag is independent of both the type and the default value.
            LiveSettingModel model13 = new LiveSettingModel("multi_guest_feed_shared_bg_parent", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestFeedSharedBgParentSetting", model13);
            // Although the key reads like an on/off switch, its declared type is "int" with
            // default 1. The type string, not the wording of the key, tells a reader what kind of
            // value to expect.
            LiveSettingModel model14 = new LiveSettingModel("multi_guest_new_layout_layer_panel_fix_public_screen_fix", "int", new JsonPrimitive(1));
            model14.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestNewLayoutLayerPanelFixPublicScreenFixSetting", model14);
            LiveSettingModel model15 = new LiveSettingModel("multi_guest_public_screen_bottom_fix", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestPublicScreenBottomFixSetting", model15);
            LiveSettingModel model16 = new LiveSettingModel("multi_guest_refresh_element_after_guest_showdown_start", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestRefreshElementAfterGuestShowdownStartSetting", model16);
            LiveSettingModel model17 = new LiveSettingModel("multi_guest_pause_bottom_margin_opt", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.mask.utils.MultiGuestPauseBottomMarginOptSetting", model17);
            LiveSettingModel model18 = new LiveSettingModel("multi_guest_score_margin_opt", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.mask.utils.MultiGuestScoreMarginOptSetting", model18);
            LiveSettingModel model19 = new LiveSettingModel("comment_after_apply_enable", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.CommentAfterApplyEnableSetting", model19);
            LiveSettingModel model20 = new LiveSettingModel("multi_guest_border_view_leak_fix", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestBorderViewLeakFixSetting", model20);
            LiveSettingModel model21 = new LiveSettingModel("multi_guest_data_source_opt", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestDataSourceOptSetting", model21);
            LiveSettingModel model22 = new LiveSettingModel("multi_guest_feed_layout_parent_visibility_fix", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestFeedLayoutParentVisibilityFixSetting", model22);
            // The declared type FeedSupportNewLayoutSwitchInfo appears only as text. Whatever
            // reads this model must map that name to a real type itself, because nothing in this
            // class does.
            LiveSettingModel model23 = new LiveSettingModel("multi_guest_feed_support_new_layout_switch_info", "FeedSupportNewLayoutSwitchInfo", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestFeedSupportNewLayoutSwitchInfoSetting", model23);
            LiveSettingModel model24 = new LiveSettingModel("multi_guest_fix_shared_bg_viewmodel", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestFixSharedBgViewmodelSetting", model24);
            LiveSettingModel model25 = new LiveSettingModel("multi_guest_layout_media_state_buffer", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestLayoutMediaStateBufferSetting", model25);
            LiveSettingModel model26 = new LiveSettingModel("multi_guest_no_guest_bg_opt", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestNoGuestBgOptSetting", model26);
            // This is the second IntArray setting. Unlike model9 it skips the setCacheNoUpdate
            // call, so two models of the same declared type can differ in that flag.
            LiveSettingModel model27 = new LiveSettingModel("multi_guest_panel_layout_style_support_float_type", "IntArray", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestPanelLayoutStyleSupportFloatTypeSetting", model27);
            LiveSettingModel model28 = new LiveSettingModel("multi_guest_skip_touch_event_when_drawguessing", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSkipTouchEventWhenDrawGuessingSetting", model28);
            LiveSettingModel model29 = new LiveSettingModel("multi_guest_support_expand_default_layout", "ExpandLayoutInfo", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSupportExpandDefaultLayoutSetting", model29);
            // The key linkmic_switch_spot_anchor_switch is registered under
            // MultiGuestSwitchSpotAnchorNewStyleSetting. Lookups in this map must use the class
            // name, and the setting key must be taken from the model.
            LiveSettingModel model30 = new LiveSettingModel("linkmic_switch_spot_anchor_switch", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSwitchSpotAnchorNewStyleSetting", model30);
            LiveSettingModel model31 = new LiveSettingModel("multi_guest_update_setting_delay_mock", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestUpdateSettingDelayMockSetting", model31);
            // This is another "int" setting whose key reads like a switch. Its default 1 is stored
            // as Integer 1, not as Boolean true.
            LiveSettingModel model32 = new LiveSettingModel("random_match_context_crash_fix", "int", new JsonPrimitive(1));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchContextCrashFixSetting", model32);
            LiveSettingModel model33 = new LiveSettingModel("multi_guest_fix_gift_leak", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.MultiGuestFixGiftLeakSetting", model33);
            // The declared type is just "Config". Type names in this table are not unique across
            // packages, so this string alone does not pin down a single class.
            LiveSettingModel model34 = new LiveSettingModel("playbook_image_width_height_config", "Config", new JsonPrimitive(""));
            model34.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlaybookImageWidthHeightConfigSetting", model34);
            LiveSettingModel model35 = new LiveSettingModel("multi_guest_layout_layer_add_panel_size_tech", "boolean", new JsonPrimitive(true));
            model35.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.MultiGuestLayoutLayerAddPaneSizeTechSetting", model35);
            LiveSettingModel model36 = new LiveSettingModel("multi_guest_play_effect_enabled", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.PlayEffectSetting", model36);
            LiveSettingModel model37 = new LiveSettingModel("multi_linkmic_guest_showdown_animation_champion_state", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.GuestShowdownAnimationChampionStateOpt", model37);
            LiveSettingModel model38 = new LiveSettingModel("guest_showdown_audience_resume_fix", "int", new JsonPrimitive(1));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.GuestShowdownAudienceResumeFixSetting", model38);
            LiveSettingModel model39 = new LiveSettingModel("multi_linkmic_guest_showdown_count_down", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownCloseCountDownSetting", model39);
            LiveSettingModel model40 = new LiveSettingModel("multi_guest_showdown_compliance", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownComplianceSetting", model40);
            // The type name GuestShowDownConfig uses a different capitalization from the class
            // name, MultiGuestGuestShowdownConfigSetting. Comparisons of type strings are
            // case-sensitive, so the exact spelling matters.
            LiveSettingModel model41 = new LiveSettingModel("multi_guest_guest_showdown_config", "GuestShowDownConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting", model41);
            LiveSettingModel model42 = new LiveSettingModel("multi_linkmic_guest_showdown_destroy_controller_in_unknown", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownDestroyControllerInUnknownForAudienceSetting", model42);
            // This showdown enable setting is typed "int" with default 0 and is flagged.
            // Neighboring showdown settings are mostly booleans and unflagged, so each entry has
            // to be read on its own.
            LiveSettingModel model43 = new LiveSettingModel("multi_guest_guest_showdown_enable", "int", new JsonPrimitive(0));
            model43.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownEnableSetting", model43);
            // The key multi_guest_showdown_feature_upgrade maps to the class
            // MultiGuestGuestShowdownRemainTaskSetting. This pairing is defined only by this put,
            // so renaming either side breaks the link.
            LiveSettingModel model44 = new LiveSettingModel("multi_guest_showdown_feature_upgrade", "int", new JsonPrimitive(0));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting", model44);
            LiveSettingModel model45 = new LiveSettingModel("multi_linkmic_guest_showdown_show_screen_shot", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownShowScreenShotSetting", model45);
            // Long.valueOf(15000) widens the int literal to long and boxes it, so the
            // JsonPrimitive holds a Long. That matches the declared "long" type, and this is the
            // only Long default in the table. Passing the bare literal would store an Integer
            // instead.
            LiveSettingModel model46 = new LiveSettingModel("multi_linkmic_guest_showdown_animation_group_maximum_execution_time", "long", new JsonPrimitive(Long.valueOf(15000)));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestShowdownShowAnimationMaximumExecutionTimeSetting", model46);
            LiveSettingModel model47 = new LiveSettingModel("multi_linkmic_guest_showdown_show_punish_animation", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestShowdownShowPunishAnimationSetting", model47);
            // This int default of 15 is flagged. The value is stored exactly as written, and no
            // range or bound is checked here.
            LiveSettingModel model48 = new LiveSettingModel("ttlive_playbook_favorites_item_count", "int", new JsonPrimitive(15));
            model48.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.helper.TTLivePlaybookFavoritesItemCount", model48);
            LiveSettingModel model49 = new LiveSettingModel("multi_guest_main_color_config", "MultiGuestMainColorConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.viewbinder.MultiGuestMainColorConfigSetting", model49);
            // This int default of 300 is flagged. Like every default in this table, the number is
            // stored as given and never validated or scaled in this class.
            LiveSettingModel model50 = new LiveSettingModel("multi_guest_playbook_auto_rotation_time", "int", new JsonPrimitive(300));
            model50.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookAutoRotationTimeConfig", model50);
            LiveSettingModel model51 = new LiveSettingModel("playbook_editor_icon_setting", "IconConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorBizIconConfig", model51);
            // This entry and model53 are both flagged structured types, so setCacheNoUpdate is not
            // limited to scalar settings.
            LiveSettingModel model52 = new LiveSettingModel("linkmic_playbook_editor_config", "PlaybookEditorConfig", new JsonPrimitive(""));
            model52.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorConfigSetting", model52);
            // "GroupSettingMap" is a simple type name without generics, unlike the Map<String,
            // ...> strings elsewhere. Type strings come in both forms.
            LiveSettingModel model53 = new LiveSettingModel("linkmic_playbook_editor_rule_group", "GroupSettingMap", new JsonPrimitive(""));
            model53.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorRuleGroupSetting", model53);
            LiveSettingModel model54 = new LiveSettingModel("multi_guest_playbook_recommended_list_use_icon_revert", "int", new JsonPrimitive(0));
            model54.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.setting.MultiGuestPlaybookRecommendedListUseIconRevert", model54);
            // This int default of 10 is unflagged, while the nearby model54 and model56 are
            // flagged. There is no pattern by package; each setting is set on its own.
            LiveSettingModel model55 = new LiveSettingModel("multi_guest_live_show_animation_state_back_up", "int", new JsonPrimitive(10));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.MultiGuestLiveShowAnimationStateBackUpSetting", model55);
            LiveSettingModel model56 = new LiveSettingModel("multi_guest_vibing_show_enable", "int", new JsonPrimitive(0));
            model56.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.setting.MultiGuestVibeCheckEnableSetting", model56);
            LiveSettingModel model57 = new LiveSettingModel("multi_guest_ai_theme_config", "MultiGuestAiThemeConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.common.settings.MultiGuestAiThemeConfigSetting", model57);
            // NoticeboardConfig is declared by simple name only. Its default follows the
            // empty-string JsonPrimitive pattern shared by all structured types here.
            LiveSettingModel model58 = new LiveSettingModel("multi_guest_board_config", "NoticeboardConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.NoticeboardConfigSetting", model58);
            LiveSettingModel model59 = new LiveSettingModel("multi_guest_board_template_official_config", "MultiGuestBoardTemplateOfficialConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting", model59);
            LiveSettingModel model60 = new LiveSettingModel("multi_guest_shared_bg_opt_for_audience_side", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.MultiGuestSharedBgOptForAudienceSideSetting", model60);
            LiveSettingModel model61 = new LiveSettingModel("multi_guest_shared_bg_server_fetch_enabled", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.MultiGuestSharedBgServerFetchSetting", model61);
            LiveSettingModel model62 = new LiveSettingModel("multi_guest_text_header_mock", "TextHeaderMockConfig", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.MultiGuestTextHeaderMockSetting", model62);
            // This key starts with enable_, yet its type is "int" with default 0, not a boolean.
            // Readers must go by the declared type string.
            LiveSettingModel model63 = new LiveSettingModel("enable_text_header_for_audience", "int", new JsonPrimitive(0));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.EnableTextHeaderForAudienceSetting", model63);
            LiveSettingModel model64 = new LiveSettingModel("enable_text_header_official_starling_editor", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.EnableTextHeaderOfficialStarlingEditorSetting", model64);
            LiveSettingModel model65 = new LiveSettingModel("multi_guest_support_text_header_support_panel_layout_style_list", "IntArray", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.MultiGuestSupportTextHeaderPanelLayoutStyleListSetting", model65);
            LiveSettingModel model66 = new LiveSettingModel("multi_guest_text_header_fix_linker_mode", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.MultiGuestTextHeaderFixLinkerModeSetting", model66);
            LiveSettingModel model67 = new LiveSettingModel("multi_guest_text_header_max_count_limit", "TextHeaderInputInfo", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.MultiGuestTextHeaderMaxCountLimitSetting", model67);
            // This is the only type name written fully qualified, "java.lang.String"; every other
            // type is short, such as "int", "List<String>" or a simple class name. Code that
            // compares type strings must therefore accept both forms.
            LiveSettingModel model68 = new LiveSettingModel("text_header_opt_text_info", "java.lang.String", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.settings.TextHeaderOptTextInfoSetting", model68);
            LiveSettingModel model69 = new LiveSettingModel("multi_guest_auto_join_entry", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.setting.MultiGuestAutoJoinEntrySetting", model69);
            LiveSettingModel model70 = new LiveSettingModel("live_sdk_multi_guest_ranking_guest_faq_config", "FaqConfig", new JsonPrimitive(""));
            model70.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multiguestv3.tool.helper.LiveSdkMultiGuestRankingGuestFaqConfigSetting", model70);
            // This model is registered under the multihost package, not multiguestv3. The
            // class-name keys span several packages in one map, so a package prefix cannot be used
            // to filter this table.
            LiveSettingModel model71 = new LiveSettingModel("link_mic_co_host_multi_source_layout_config", "MultiSourceLayoutConfig", new JsonPrimitive(""));
            model71.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.live.liveinteract.multihost.biz.link.LinkMicCoHostMultiSourceLayoutConfigSetting", model71);
            LiveSettingModel model72 = new LiveSettingModel("linkmic_process_metrics_biz_enable", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.platform.common.monitor.LinkMicProcessMetricsBizSetting", model72);
            LiveSettingModel model73 = new LiveSettingModel("multi_guest_full_linker_session_id", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.platform.common.monitor.LinkSessionIdTrackerSetting", model73);
            LiveSettingModel model74 = new LiveSettingModel("host_tag_use_global_data", "boolean", new JsonPrimitive(false));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.platform.common.settings.HostTagSettings", model74);
            LiveSettingModel model75 = new LiveSettingModel("link_mic_nonsupport_element_types", "FilterListInfo", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.live.liveinteract.platform.common.settings.LinkMicNonsupportElementTypesSetting", model75);
            // The type "Option" is declared under a livesdk.livesetting.linkmic class name. The
            // remaining entries mostly use that package prefix, but lookups still need the full
            // string.
            LiveSettingModel model76 = new LiveSettingModel("live_multi_guest_link_in_room_info", "Option", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLinkInRoomInfoSettings", model76);
            LiveSettingModel model77 = new LiveSettingModel("enable_linkmic_lyrax_plugin_adapt", "boolean", new JsonPrimitive(true));
            model77.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLyraxPluginAdapt", model77);
            // model78 and model79 share the declared type "Map<String, Double>". They differ only
            // in key and class name, and both use the same empty-string default.
            LiveSettingModel model78 = new LiveSettingModel("link_mic_mix_avatar_layout_key_to_stream_settings", "Map<String, Double>", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixAvatarLayoutKeyToStreamSettingsSetting", model78);
            LiveSettingModel model79 = new LiveSettingModel("link_mic_mix_avatar_to_stream_settings", "Map<String, Double>", new JsonPrimitive(""));
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixAvatarToStreamSettings", model79);
            // This int default of 2000 is flagged with setCacheNoUpdate. As an int literal it is
            // stored as Integer 2000.
            LiveSettingModel model80 = new LiveSettingModel("effect_layout_animation_delay_interval_in_ms", "int", new JsonPrimitive(2000));
            model80.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTakeStageLayoutAnimationDelayInterval", model80);
            LiveSettingModel model81 = new LiveSettingModel("enable_effect_layout_animation_for_dolphin", "boolean", new JsonPrimitive(true));
            model81.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTakeStageLayoutAnimationForDolphin", model81);
            LiveSettingModel model82 = new LiveSettingModel("enable_linkmic_veplugin_adapt", "boolean", new JsonPrimitive(true));
            model82.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicVEPluginAdapt", model82);
            LiveSettingModel model83 = new LiveSettingModel("live_cohost_invite_button_experience_opt", "boolean", new JsonPrimitive(false));
            model83.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostInviteButtonExperienceOptSetting", model83);
            // This int default of 0 is unflagged. The _v2 at the end of its key does not appear in
            // its class name, LivesdkLinkmicFloatWindowOptimizeSetting.
            LiveSettingModel model84 = new LiveSettingModel("livesdk_linkmic_float_window_optimize_v2", "int", new JsonPrimitive(0));
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting", model84);
            LiveSettingModel model85 = new LiveSettingModel("enable_multiguest_enter_veplugin_guard", "boolean", new JsonPrimitive(true));
            model85.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEnterVEPluginGuardSetting", model85);
            // This boolean defaults to true without the flag, while the models just before and
            // after it are flagged.
            LiveSettingModel model86 = new LiveSettingModel("enable_multiguest_join_direct_device_permission_check", "boolean", new JsonPrimitive(true));
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestJoinDirectDevicePermissionSetting", model86);
            // This is the last of the 88 models, with an int default of 1 and the flag set. Any
            // new model should also get a matching put in getScopeValues, and the count stays
            // under the 96-entry resize threshold only while it remains at or below 96.
            LiveSettingModel model87 = new LiveSettingModel("live_linkmic_multi_guest_search_feed_ticket_fix", "int", new JsonPrimitive(1));
            model87.setCacheNoUpdate(true);
            liveSettingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSearchFeedTicketTechSwitchSetting", model87);
            // Returns the live field, so every caller shares these model objects. Changing a
            // model's state through a returned reference affects all later readers of this map.
            return liveSettingModels;
        }
    }
}
