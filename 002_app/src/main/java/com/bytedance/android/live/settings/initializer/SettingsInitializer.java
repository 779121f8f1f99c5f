/*
 * Merges settings metadata from many group classes into three lookup tables: a scope per short
 * setting key, a default model per dotted qualified name, and a fixed cache-level list per short
 * key. The scope table is built once under a class lock and kept in a volatile static field, while
 * the model table is rebuilt from scratch on every call. Both builders visit the groups in the
 * same order and merge each group's map with putAll, so when two groups supply the same key, the
 * later group's value wins. For several groups the builder checks the group's own map and, only if
 * it is empty, writes fixed fallback entries into it before merging. The cache-level table does
 * not depend on the groups at all.
 */
package com.bytedance.android.live.settings.initializer;

import app.ui.SettingsProvider;
import app.ui.SettingsCompanion;
import app.ui.CrmSettings;
import app.ui.LiveSettingRegistry;
import app.ui.GameSettings;
import app.ui.PublicScreenSettings;
import app.ui.LiveEffectSettings;
import app.ui.SettingsGroupA;
import app.ui.LiveSettingRegistry2;
import app.ui.LiveSettingsRegistry;
import app.ui.LinkMicLayoutSettings;
import app.ui.CombineRequestSettings;
import app.ui.FeedSettings2;
import app.ui.LiveSettingsRegistry2;
import app.ui.SettingsGroupT;
import app.ui.SettingsGroupU;
import app.ui.LiveSettingRegistry3;
import app.ui.GameAnchorSettings;
import app.ui.LiveRoomSettings;
import app.ui.LiveDrawerSettings;
import app.ui.LiveServiceManagerSettings;
import app.ui.LiveMonitorSettings;
import app.ui.PublicScreenSettings2;
import app.ui.EffectSettings;
import app.ui.SettingsGroupB3;
import app.ui.DecorationSettings;
import app.ui.SettingsGroupB5;
import app.ui.SettingsGroupB6;
import app.ui.SettingsGroupB7;
import app.ui.SubscriptionSettings;
import app.ui.LiveSettingsMain;
import app.ui.LiveImageSettings;
import app.ui.LiveCommentSettings;
import app.ui.SuperFanSettings;
import app.ui.SettingsRegistry2;
import app.ui.SettingsGroupBE;
import app.ui.LiveSettingDefaults;
import app.ui.LiveLikeDegradeSettingMap;
import app.ui.BroadcastSettings;
import app.ui.RoomSettings;
import app.ui.BannerSettings;
import app.ui.LinkMicSettingsRegistry;
import app.ui.SettingsGroupBL;
import app.ui.UtmTrackerSettings;
import app.ui.SlardarSettings;
import app.ui.MultiGuestLayoutSettings;

import com.bytedance.android.live.annotation.CacheLevel;
import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the provider contract with no instance fields; all state is static. Any number of
 * instances therefore share one scope cache and return identical results from every method.
 */
public final class SettingsInitializer implements SettingsProvider {

    /**
     * Lazily built scope table shared by all instances and threads. The volatile modifier is what
     * makes the double-checked locking in getKeyToScopeMap correct: the reference is written only
     * after every merge has finished, so a thread that reads a non-null value also sees the fully
     * populated map. Reading this field directly before the first getKeyToScopeMap call yields
     * null, because nothing fills it at class load.
     */
    public static volatile HashMap<String, ScopeValue> keyToScopeMapCache;
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /**
     * Returns the key-to-scope table, building it on the first call and returning the same cached
     * instance on every later call. Callers get the shared map itself, not a copy, so anything put
     * into or removed from the returned map is seen by all later callers in the process. If any
     * group throws while the table is being built, the field stays null, the exception propagates,
     * and the next call repeats the whole build.
     */
    public HashMap<String, ScopeValue> getKeyToScopeMap() {

        // First check without the lock: once the cache is set, callers skip synchronization
        // entirely and go straight to the read at the end of the method.
        if (keyToScopeMapCache == null) {
            // Locks on the class object, so only one thread at a time can run the build; threads
            // that saw null at the first check queue here instead of building in parallel.
            synchronized (SettingsInitializer.class) {
                // Second check inside the lock: a thread that waited while another thread built
                // the table finds the field set and skips the build, so in the normal path each
                // group is instantiated once for this table per process.
                if (keyToScopeMapCache == null) {
                    // HashMap rounds the requested capacity up to a power of two, so the table
                    // starts with 8192 buckets and resizes only when the entry count exceeds 0.75
                    // of that, which is 6144. Merging any total below that size causes no rehash.
                    HashMap<String, ScopeValue> scopeValueHashMap = new HashMap<>(5157);
                    // Groups are merged in a fixed order, and putAll replaces the value of a key
                    // that is already present. If an early group gave some key BROADCAST and the
                    // last group gave the same key LINKMIC, the table would end up holding LINKMIC
                    // for that key.
                    CrmSettings companion_instance = new CrmSettings();
                    scopeValueHashMap.putAll(companion_instance.getScopes());
                    LiveSettingRegistry companion_instance2 = new LiveSettingRegistry();
                    scopeValueHashMap.putAll(companion_instance2.getScopes());
                    GameSettings companion_instance3 = new GameSettings();
                    scopeValueHashMap.putAll(companion_instance3.getScopes());
                    PublicScreenSettings companion_instance4 = new PublicScreenSettings();
                    scopeValueHashMap.putAll(companion_instance4.getScopes());
                    LiveEffectSettings companion_instance5 = new LiveEffectSettings();
                    // For this group the builder reads the public scopes field directly instead of
                    // calling a method. If the field already holds entries, they are merged
                    // unchanged; only when it is empty is the fallback key written into it.
                    HashMap<String, ScopeValue> map5;
                    // The test is on size alone, not on whether the fallback key is present. A
                    // group whose map already holds some other key therefore never gets the
                    // fallback key added by this builder.
                    if (companion_instance5.scopes.size() > 0) {
                        map5 = companion_instance5.scopes;
                    } else {
                        // The fallback is written into the group's own map, not into a copy. After
                        // this line the group's scopes map is non-empty, and the field then points
                        // to the filled map for anyone else that holds this group instance.
                        companion_instance5.scopes.put("opt_live_effect_area", ScopeValue.BROADCAST);
                        map5 = companion_instance5.scopes;
                    }
                    // Merged after the fallback write, so the table receives the fallback key
                    // whenever the group started out empty.
                    scopeValueHashMap.putAll(map5);
                    SettingsGroupA SettingsProvider_grpA_keyscope_defs = new SettingsGroupA();
                    // Groups merged through a method call get no inline fallback here. The merged
                    // content is exactly what that call returns, and any empty-map handling for
                    // such a group happens inside the call.
                    scopeValueHashMap.putAll(SettingsProvider_grpA_keyscope_defs.getScopes());
                    LiveSettingRegistry2 companion_instance6 = new LiveSettingRegistry2();
                    scopeValueHashMap.putAll(companion_instance6.getScopes());
                    LiveSettingsRegistry companion_instance7 = new LiveSettingsRegistry();
                    scopeValueHashMap.putAll(companion_instance7.getScopes());
                    LinkMicLayoutSettings companion_instance8 = new LinkMicLayoutSettings();
                    scopeValueHashMap.putAll(companion_instance8.getScopes());
                    CombineRequestSettings companion_instance9 = new CombineRequestSettings();
                    // Same empty-or-fill pattern as above. Fallback scopes are chosen per key, not
                    // per builder; this group's fallback key gets ROOMFUNCTION, while the previous
                    // inline group used BROADCAST.
                    HashMap<String, ScopeValue> map10;
                    if (companion_instance9.scopes.size() > 0) {
                        map10 = companion_instance9.scopes;
                    } else {
                        companion_instance9.scopes.put("ttlive_combine_request_exp", ScopeValue.ROOMFUNCTION);
                        map10 = companion_instance9.scopes;
                    }
                    scopeValueHashMap.putAll(map10);
                    FeedSettings2 SettingsProvider_grpB_keyscope_defs = new FeedSettings2();
                    HashMap<String, ScopeValue> map11;
                    // Two fallback keys here, both FEED. Because only size() is checked, a map
                    // that already holds just one of the two keeps only that one, and the other
                    // never reaches the table from this builder.
                    if (SettingsProvider_grpB_keyscope_defs.scopes.size() > 0) {
                        map11 = SettingsProvider_grpB_keyscope_defs.scopes;
                    } else {
                        SettingsProvider_grpB_keyscope_defs.scopes.put("enable_live_feed_saf_context_unwrap", ScopeValue.FEED);
                        SettingsProvider_grpB_keyscope_defs.scopes.put("live_watch_later_max_size", ScopeValue.FEED);
                        map11 = SettingsProvider_grpB_keyscope_defs.scopes;
                    }
                    scopeValueHashMap.putAll(map11);
                    LiveSettingsRegistry2 liveSettingsRegistry2 = new LiveSettingsRegistry2();
                    // Groups expose their scopes through differently named methods, such as
                    // getScopes, getScopeValues and buildScopes. Each result is merged with the
                    // same putAll, so renaming a group's method only requires changing its call
                    // here and in the matching model-builder line.
                    scopeValueHashMap.putAll(liveSettingsRegistry2.getScopeValues());
                    SettingsGroupT settingsProviderGroupT = new SettingsGroupT();
                    scopeValueHashMap.putAll(settingsProviderGroupT.getScopes());
                    SettingsGroupU settingsProviderGroupU = new SettingsGroupU();
                    scopeValueHashMap.putAll(settingsProviderGroupU.getScopes());
                    LiveSettingRegistry3 liveSettingRegistry3 = new LiveSettingRegistry3();
                    scopeValueHashMap.putAll(liveSettingRegistry3.getScopeValues());
                    GameAnchorSettings companion4 = new GameAnchorSettings();
                    // These calls use buildScopes instead of the inline empty check, so this
                    // builder adds no fallback keys for these groups.
                    scopeValueHashMap.putAll(companion4.buildScopes());
                    LiveRoomSettings ModuleCode5117Settings = new LiveRoomSettings();
                    scopeValueHashMap.putAll(ModuleCode5117Settings.buildScopes());
                    LiveDrawerSettings liveDrawerSettings = new LiveDrawerSettings();
                    scopeValueHashMap.putAll(liveDrawerSettings.buildScopes());
                    LiveServiceManagerSettings companion_instance10 = new LiveServiceManagerSettings();
                    // map12 is assigned the group's scopes map before the fallback puts and again
                    // after them. Writes through map12 and writes through the field therefore
                    // reach the same map, and both fallback keys get WATCHLIVE.
                    HashMap<String, ScopeValue> map12;
                    if (companion_instance10.scopes.size() > 0) {
                        map12 = companion_instance10.scopes;
                    } else {
                        map12 = companion_instance10.scopes;
                        map12.put("live_service_manager_init_opt_for_host_service", ScopeValue.WATCHLIVE);
                        companion_instance10.scopes.put("live_service_manager_init_opt_for_live_service", ScopeValue.WATCHLIVE);
                        map12 = companion_instance10.scopes;
                    }
                    // Whichever branch ran, map12 refers to the group's scopes map, so this merge
                    // copies either the group's own entries or the two fallback entries.
                    scopeValueHashMap.putAll(map12);
                    LiveMonitorSettings liveMonitorSettings = new LiveMonitorSettings();
                    scopeValueHashMap.putAll(liveMonitorSettings.buildScopes());
                    PublicScreenSettings2 SettingsProvider_grpD2_keyscope_defs = new PublicScreenSettings2();
                    scopeValueHashMap.putAll(SettingsProvider_grpD2_keyscope_defs.buildScopes());
                    EffectSettings liveEffectSettings = new EffectSettings();
                    scopeValueHashMap.putAll(liveEffectSettings.buildScopes());
                    SettingsGroupB3 settingsProviderGroupB3 = new SettingsGroupB3();
                    scopeValueHashMap.putAll(settingsProviderGroupB3.getScopes());
                    DecorationSettings companion_instance11 = new DecorationSettings();
                    // Three fallback keys, all BROADCAST, which is the same scope used by the
                    // LiveEffectSettings fallback earlier. Scope values may repeat across groups;
                    // only keys collide, and on a collision the later group wins.
                    HashMap<String, ScopeValue> map13;
                    if (companion_instance11.scopes.size() > 0) {
                        map13 = companion_instance11.scopes;
                    } else {
                        map13 = companion_instance11.scopes;
                        map13.put("live_decoration_disclaimer_switch", ScopeValue.BROADCAST);
                        companion_instance11.scopes.put("live_decoration_setting_page_entrance_switcher", ScopeValue.BROADCAST);
                        companion_instance11.scopes.put("board_edit_text_opt_setting", ScopeValue.BROADCAST);
                        map13 = companion_instance11.scopes;
                    }
                    // This group's scopes are filled inline here, but its models are merged
                    // through getModels in the model builder. The two fallbacks are independent,
                    // so changing one builder leaves the other unaffected.
                    scopeValueHashMap.putAll(map13);
                    SettingsGroupB5 settingsProviderGroupB5 = new SettingsGroupB5();
                    scopeValueHashMap.putAll(settingsProviderGroupB5.getScopes());
                    SettingsGroupB6 settingsProviderGroupB6 = new SettingsGroupB6();
                    scopeValueHashMap.putAll(settingsProviderGroupB6.getScopes());
                    SettingsGroupB7 settingsProviderGroupB7 = new SettingsGroupB7();
                    scopeValueHashMap.putAll(settingsProviderGroupB7.getScopes());
                    SubscriptionSettings ModuleCode5150Settings = new SubscriptionSettings();
                    // One fallback key here, sub_tpl_list_prefetch_opt, also appears in
                    // getPreciseSettingInfo. The same short key can therefore have both a scope in
                    // this table and a cache level in the fixed list.
                    HashMap<String, ScopeValue> map14;
                    if (ModuleCode5150Settings.scopes.size() > 0) {
                        map14 = ModuleCode5150Settings.scopes;
                    } else {
                        map14 = ModuleCode5150Settings.scopes;
                        map14.put("subscription_anchor_emotes_setting_item_policy", ScopeValue.SUBSCRIPTION);
                        ModuleCode5150Settings.scopes.put("sub_tpl_list_prefetch_opt", ScopeValue.SUBSCRIPTION);
                        map14 = ModuleCode5150Settings.scopes;
                    }
                    scopeValueHashMap.putAll(map14);
                    LiveSettingsMain liveSettingsMain = new LiveSettingsMain();
                    // From here to the next inline block, groups are merged through getScopeValues
                    // or getScopes calls, each one copied whole with putAll in the order shown.
                    scopeValueHashMap.putAll(liveSettingsMain.getScopeValues());
                    LiveImageSettings liveImageSettings = new LiveImageSettings();
                    scopeValueHashMap.putAll(liveImageSettings.getScopeValues());
                    LiveCommentSettings liveCommentSettings = new LiveCommentSettings();
                    scopeValueHashMap.putAll(liveCommentSettings.getScopeValues());
                    SuperFanSettings superFanSettings = new SuperFanSettings();
                    scopeValueHashMap.putAll(superFanSettings.getScopeValues());
                    SettingsRegistry2 settingsRegistry = new SettingsRegistry2();
                    scopeValueHashMap.putAll(settingsRegistry.getScopeValues());
                    SettingsGroupBE settingsProviderGroupBE = new SettingsGroupBE();
                    scopeValueHashMap.putAll(settingsProviderGroupBE.getScopes());
                    LiveSettingDefaults companion12 = new LiveSettingDefaults();
                    scopeValueHashMap.putAll(companion12.getScopeValues());
                    LiveLikeDegradeSettingMap companion13 = new LiveLikeDegradeSettingMap();
                    // Single PERFORMANCE fallback key. In the model builder this group is read
                    // through getSettingModels, while here its scopes field is read inline.
                    HashMap<String, ScopeValue> map15;
                    if (companion13.scopes.size() > 0) {
                        map15 = companion13.scopes;
                    } else {
                        companion13.scopes.put("live_like_degrade", ScopeValue.PERFORMANCE);
                        map15 = companion13.scopes;
                    }
                    scopeValueHashMap.putAll(map15);
                    BroadcastSettings companion_instance14 = new BroadcastSettings();
                    scopeValueHashMap.putAll(companion_instance14.buildScopes());
                    RoomSettings companion_instance15 = new RoomSettings();
                    scopeValueHashMap.putAll(companion_instance15.buildScopes());
                    BannerSettings companion_instance16 = new BannerSettings();
                    HashMap<String, ScopeValue> map18;
                    // Trace for a fresh group whose scopes map is empty: size() returns 0, the
                    // else branch puts one BANNER entry, size becomes 1, and the putAll below
                    // copies that single entry. Had the map already held three entries, those
                    // three would be copied and the fallback key would be present only if it was
                    // among them.
                    if (companion_instance16.scopes.size() > 0) {
                        map18 = companion_instance16.scopes;
                    } else {
                        companion_instance16.scopes.put("live_banner_optimize", ScopeValue.BANNER);
                        map18 = companion_instance16.scopes;
                    }
                    scopeValueHashMap.putAll(map18);
                    LinkMicSettingsRegistry linkMicSettingsRegistry = new LinkMicSettingsRegistry();
                    // Merged through getScopes with no inline fallback; the same group is merged
                    // through getModels in the model builder.
                    scopeValueHashMap.putAll(linkMicSettingsRegistry.getScopes());
                    SettingsGroupBL SettingsProvider_grpBL_keyscope_defs = new SettingsGroupBL();
                    scopeValueHashMap.putAll(SettingsProvider_grpBL_keyscope_defs.getScopes());
                    UtmTrackerSettings companion_instance17 = new UtmTrackerSettings();
                    HashMap<String, ScopeValue> utmScopes;
                    // Two fallback keys, both REVENUE_STRATEGY. The local utmScopes, like the map
                    // locals above, always ends up pointing at the group's scopes field.
                    if (companion_instance17.scopes.size() > 0) {
                        utmScopes = companion_instance17.scopes;
                    } else {
                        utmScopes = companion_instance17.scopes;
                        utmScopes.put("live_utm_tracker_cache_life_time", ScopeValue.REVENUE_STRATEGY);
                        companion_instance17.scopes.put("live_utm_tracker_event_allowlist", ScopeValue.REVENUE_STRATEGY);
                        utmScopes = companion_instance17.scopes;
                    }
                    scopeValueHashMap.putAll(utmScopes);
                    SlardarSettings companion_instance18 = new SlardarSettings();
                    HashMap<String, ScopeValue> slardarScopes;
                    // Single fallback key with scope OTHER, added only when the group's scopes map
                    // is empty.
                    if (companion_instance18.scopes.size() > 0) {
                        slardarScopes = companion_instance18.scopes;
                    } else {
                        companion_instance18.scopes.put("live_slardar_sdk_config", ScopeValue.OTHER);
                        slardarScopes = companion_instance18.scopes;
                    }
                    scopeValueHashMap.putAll(slardarScopes);
                    MultiGuestLayoutSettings ModuleCode5173Settings = new MultiGuestLayoutSettings();
                    HashMap<String, ScopeValue> map19;
                    // This is the last group merged, so its scopes override any earlier group's
                    // value for the same key. Both fallback keys get LINKMIC.
                    if (ModuleCode5173Settings.scopes.size() > 0) {
                        map19 = ModuleCode5173Settings.scopes;
                    } else {
                        map19 = ModuleCode5173Settings.scopes;
                        map19.put("multi_guest_all_layout_corner_opt_audience", ScopeValue.LINKMIC);
                        ModuleCode5173Settings.scopes.put("multi_guest_all_panel_layout_nick_name_min_width", ScopeValue.LINKMIC);
                        map19 = ModuleCode5173Settings.scopes;
                    }
                    scopeValueHashMap.putAll(map19);
                    // Publishes the table only after every group is merged. Because the field is
                    // volatile, threads reading it without the lock see the complete map, never a
                    // partially filled one. If any earlier step throws, this assignment is skipped
                    // and the field stays null.
                    keyToScopeMapCache = scopeValueHashMap;
                }
            }
        }
        // Reads the volatile field once into a local, so the null test and the return use the same
        // reference.
        HashMap<String, ScopeValue> map20 = keyToScopeMapCache;
        // If the field is still null at this point, a new empty map is returned and nothing is
        // cached, so the next call tries the build again.
        if (map20 == null) {
            return new HashMap<>();
        }
        return map20;
    }

    /**
     * Builds the dotted-name-to-model table on every call. Nothing is cached, so each call creates
     * new group instances and a new result map, and callers may change the returned map without
     * touching the next call's result. Groups are merged in the same order as in getKeyToScopeMap,
     * with the same rule that a later group overrides an earlier one on a shared key.
     */
    @Override
    public HashMap<String, LiveSettingModel> getModelMap() {
        // Same requested capacity as the scope table, so the result starts with 8192 buckets and
        // does not resize until it holds more than 6144 models.
        HashMap<String, LiveSettingModel> settingModels = new HashMap<>(5157);
        CrmSettings aCrmSettings = new CrmSettings();
        HashMap<String, LiveSettingModel> map;
        // Same empty-or-fill pattern as in the scope builder, but the fallback values here are
        // LiveSettingModel objects. Each model is constructed with a short key, a type label and a
        // JsonPrimitive default, then stored under a dotted name instead of the short key. For
        // example, crm_lynx_widget_setting_2 is stored under the name ending in CRMUseLynxWidget.
        if (aCrmSettings.settingModels.size() > 0) {
            map = aCrmSettings.settingModels;
        } else {
            map = aCrmSettings.settingModels;
            LiveSettingModel crmProp = new LiveSettingModel("crm_lynx_widget_setting_2", "int", new JsonPrimitive(Integer.valueOf(0)));
            // setCacheNoUpdate(true) is applied to the model before it is stored, so the map holds
            // the already-flagged object. The last entry in this group is stored without that
            // call, so flagging is decided entry by entry, not once per group.
            crmProp.setCacheNoUpdate(true);
            map.put("com.bytedance.android.livesdk.api.revenue.crm.CRMUseLynxWidget", crmProp);
            LiveSettingModel crmProp2 = new LiveSettingModel("crm_lynx_widget_setting_2_lazyload", "boolean", new JsonPrimitive(false));
            crmProp2.setCacheNoUpdate(true);
            map.put("com.bytedance.android.livesdk.api.revenue.crm.CRMUseLynxWidgetLazyLoad", crmProp2);
            LiveSettingModel crmProp3 = new LiveSettingModel("full_screen_cs_companion_fold_delay", "int", new JsonPrimitive(Integer.valueOf(5)));
            crmProp3.setCacheNoUpdate(true);
            map.put("com.bytedance.android.livesdk.api.revenue.crm.FullScreenCsCompanionFoldDelaySetting", crmProp3);
            LiveSettingModel crmProp4 = new LiveSettingModel("full_screen_optimization", "int", new JsonPrimitive(Integer.valueOf(0)));
            crmProp4.setCacheNoUpdate(true);
            map.put("com.bytedance.android.livesdk.api.revenue.crm.FullScreenCsCompanionSetting", crmProp4);
            LiveSettingModel crmProp5 = new LiveSettingModel("live_hide_crm_tips_widget", "int", new JsonPrimitive(Integer.valueOf(0)));
            map.put("com.bytedance.android.livesdk.api.revenue.crm.LiveHideCrmTipsWidgetSetting", crmProp5);
        }
        // putAll copies entries at the moment of the call. Anything put into the group's map after
        // this line would not reach settingModels, so every fallback entry must be added before
        // this merge.
        settingModels.putAll(map);
        LiveSettingRegistry aLiveSettingRegistry = new LiveSettingRegistry();
        HashMap<String, LiveSettingModel> map2;
        if (aLiveSettingRegistry.settingModels.size() > 0) {
            map2 = aLiveSettingRegistry.settingModels;
        } else {
            // registryModels refers to the group's own settingModels map, so every put below lands
            // in aLiveSettingRegistry.settingModels, which map2 is later set to.
            HashMap<String, LiveSettingModel> registryModels = aLiveSettingRegistry.settingModels;
            // Type labels and defaults agree in kind throughout: "boolean" takes a JSON boolean,
            // "int" an Integer, "long" a Long, and "float" a Float. Labels that name structured or
            // collection types are given a string primitive instead. Keep each new entry's label
            // and default of matching kinds in the same way.
            LiveSettingModel regProp = new LiveSettingModel("livesdk_fix_floating_keyboard_observer", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.live.common.keyboard.LivesdkFixFloatingKeyboardObserverSetting", regProp);
            LiveSettingModel regProp1 = new LiveSettingModel("gecko_load_lottie_default_font", "boolean", new JsonPrimitive(false));
            registryModels.put("com.bytedance.android.live.core.utils.GeckoLoadLottieDefaultFontSetting", regProp1);
            LiveSettingModel regProp2 = new LiveSettingModel("live_conflict_avoid_follow_capsule_position_opt", "boolean", new JsonPrimitive(false));
            regProp2.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidFollowCapsulePositionOpt", regProp2);
            LiveSettingModel regProp3 = new LiveSettingModel("live_conflict_avoid_input_anim_opt", "boolean", new JsonPrimitive(false));
            regProp3.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt", regProp3);
            LiveSettingModel regProp4 = new LiveSettingModel("live_conflict_avoid_push_card_anim_opt", "boolean", new JsonPrimitive(false));
            regProp4.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidPushCardAnimOpt", regProp4);
            LiveSettingModel regProp5 = new LiveSettingModel("live_more_sheet_migration_enabled", "boolean", new JsonPrimitive(false));
            regProp5.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveMoreSheetMigrationSetting", regProp5);
            LiveSettingModel regProp6 = new LiveSettingModel("live_notify_component_window_focus", "boolean", new JsonPrimitive(false));
            regProp6.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveNotifyComponentWindowFocusOptimize", regProp6);
            // The type label can name a structured type such as PanelFrameworkConfig rather than a
            // primitive; its default is still a JsonPrimitive, not a JSON object.
            LiveSettingModel regProp7 = new LiveSettingModel("live_panel_framework", "PanelFrameworkConfig", new JsonPrimitive(""));
            regProp7.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LivePanelFrameworkSetting", regProp7);
            LiveSettingModel regProp8 = new LiveSettingModel("red_dot_complete_check_is_showing", "boolean", new JsonPrimitive(true));
            regProp8.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveRedDotCompleteCheckIsShowingSetting", regProp8);
            LiveSettingModel regProp9 = new LiveSettingModel("live_red_dot_manager_re_entry_exp", "boolean", new JsonPrimitive(false));
            regProp9.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveRedDotManagerReEntryExp", regProp9);
            LiveSettingModel regProp10 = new LiveSettingModel("live_red_dot_notify_protect", "boolean", new JsonPrimitive(false));
            regProp10.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveRedDotNotifyProtectSetting", regProp10);
            LiveSettingModel regProp11 = new LiveSettingModel("red_dot_valid_default_value", "boolean", new JsonPrimitive(false));
            regProp11.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveRedDotValidDefaultValueSetting", regProp11);
            LiveSettingModel regProp12 = new LiveSettingModel("panel_revenue_fans_group_guide_v2", "int", new JsonPrimitive(Integer.valueOf(0)));
            regProp12.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveSheetMigrationFansGroupGuideV2Setting", regProp12);
            LiveSettingModel regProp13 = new LiveSettingModel("mg_enable_audience_panel_service_v2", "int", new JsonPrimitive(Integer.valueOf(0)));
            regProp13.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting", regProp13);
            LiveSettingModel regProp14 = new LiveSettingModel("live_bubble_have_duration_config", "boolean", new JsonPrimitive(true));
            regProp14.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipDurationSetting", regProp14);
            LiveSettingModel regProp15 = new LiveSettingModel("live_tooltip_hotspot_opt_block_list", "List<String>", new JsonPrimitive(""));
            regProp15.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipHotspotOptBlockListSetting", regProp15);
            LiveSettingModel regProp16 = new LiveSettingModel("live_tooltip_hotspot_opt", "boolean", new JsonPrimitive(false));
            regProp16.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipHotspotOptSetting", regProp16);
            LiveSettingModel regProp17 = new LiveSettingModel("live_tooltip_leak_fix", "boolean", new JsonPrimitive(false));
            regProp17.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipLeakFixSetting", regProp17);
            LiveSettingModel regProp18 = new LiveSettingModel("live_tooltip_touch_outside_dismiss", "boolean", new JsonPrimitive(false));
            regProp18.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipTouchOutsideDismissSetting", regProp18);
            LiveSettingModel regProp19 = new LiveSettingModel("live_tooltip_on_dialog_fix", "boolean", new JsonPrimitive(true));
            // From here several entries skip setCacheNoUpdate. When moving an entry between
            // groups, copy whether the call is present, because the builder applies no group-wide
            // default.
            registryModels.put("com.bytedance.android.live.uikit.util.LiveTooltipOnDialogFixSetting", regProp19);
            LiveSettingModel regProp20 = new LiveSettingModel("live_comment_default_emoji_info", "Map<String, String>", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentDefaultEmojiInfoSetting", regProp20);
            LiveSettingModel regProp21 = new LiveSettingModel("live_comment_emoji_switch_setting", "boolean", new JsonPrimitive(false));
            registryModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentEmojiSwitchSettingSetting", regProp21);
            LiveSettingModel regProp22 = new LiveSettingModel("live_comment_panel_emoji_list", "java.lang.String[]", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentPanelEmojiListSetting", regProp22);
            LiveSettingModel regProp23 = new LiveSettingModel("live_small_emoji_res_cache_size", "int", new JsonPrimitive(Integer.valueOf(100)));
            registryModels.put("com.bytedance.android.livesdk.comment.emoji.LiveSmallEmojiResCacheSizeSetting", regProp23);
            LiveSettingModel regProp24 = new LiveSettingModel("live_fix_frequency_manager_concurrent_modification_exception", "boolean", new JsonPrimitive(true));
            regProp24.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.frequency.setting.LiveFixFrequencyManagerConcurrentModificationExceptionSetting", regProp24);
            LiveSettingModel regProp25 = new LiveSettingModel("live_message_fluency_config", "LiveNotifyMessageFrequencyConfig", new JsonPrimitive(""));
            regProp25.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting", regProp25);
            LiveSettingModel regProp26 = new LiveSettingModel("anchor_commerce_life_make_way", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.AnchorCommerceLifeMakeWaySetting", regProp26);
            LiveSettingModel regProp27 = new LiveSettingModel("anchor_fix_preview_promote_show_error", "int", new JsonPrimitive(Integer.valueOf(1)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.AnchorFixPreviewPromoteShowErrorSetting", regProp27);
            LiveSettingModel regProp28 = new LiveSettingModel("anchor_preview_banner_style_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.AnchorPreviewBannerStyleOptABSetting", regProp28);
            LiveSettingModel regProp29 = new LiveSettingModel("live_comment_panel_fitsystem_fix", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveCommentPanelFitsystemFixSetting", regProp29);
            LiveSettingModel regProp30 = new LiveSettingModel("live_effect_notify_check_params", "boolean", new JsonPrimitive(false));
            regProp30.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveEffectNotifyCheckParamsSetting", regProp30);
            LiveSettingModel regProp31 = new LiveSettingModel("live_effect_notify_delay", "EffectNotifyDelayInfo", new JsonPrimitive(""));
            regProp31.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveEffectNotifyDelaySetting", regProp31);
            LiveSettingModel regProp32 = new LiveSettingModel("live_end_widget_inflate_opt", "boolean", new JsonPrimitive(false));
            regProp32.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveEndWidgetInflateOpt", regProp32);
            LiveSettingModel regProp33 = new LiveSettingModel("live_notify_font_weight_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveNotifyFontWeightOptSetting", regProp33);
            // Audience and anchor variants of each public-screen option are separate models with
            // separate keys and dotted names, so changing one side's default leaves the other side
            // unchanged.
            LiveSettingModel regProp34 = new LiveSettingModel("live_public_screen_ui_config_audience_container_height", "int", new JsonPrimitive(Integer.valueOf(220)));
            regProp34.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContainerHeightSetting", regProp34);
            LiveSettingModel regProp35 = new LiveSettingModel("live_public_screen_ui_config_anchor_container_height", "int", new JsonPrimitive(Integer.valueOf(220)));
            regProp35.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContainerHeightSetting", regProp35);
            LiveSettingModel regProp36 = new LiveSettingModel("live_public_screen_ui_config_audience_fading_edge", "int", new JsonPrimitive(Integer.valueOf(24)));
            regProp36.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceFadingEdgeSetting", regProp36);
            LiveSettingModel regProp37 = new LiveSettingModel("live_public_screen_ui_config_anchor_fading_edge", "int", new JsonPrimitive(Integer.valueOf(24)));
            regProp37.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorFadingEdgeSetting", regProp37);
            LiveSettingModel regProp38 = new LiveSettingModel("live_public_screen_ui_config_audience_name_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            regProp38.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceNameShadowSetting", regProp38);
            LiveSettingModel regProp39 = new LiveSettingModel("live_public_screen_ui_config_audience_content_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            regProp39.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentShadowSetting", regProp39);
            LiveSettingModel regProp40 = new LiveSettingModel("live_public_screen_ui_config_anchor_name_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            regProp40.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorNameShadowSetting", regProp40);
            LiveSettingModel regProp41 = new LiveSettingModel("live_public_screen_ui_config_anchor_content_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            regProp41.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentShadowSetting", regProp41);
            LiveSettingModel regProp42 = new LiveSettingModel("live_public_screen_ui_config_audience_text_font_size", "int", new JsonPrimitive(Integer.valueOf(14)));
            regProp42.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontSizeSetting", regProp42);
            LiveSettingModel regProp43 = new LiveSettingModel("live_public_screen_ui_config_anchor_text_font_size", "int", new JsonPrimitive(Integer.valueOf(14)));
            regProp43.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontSizeSetting", regProp43);
            LiveSettingModel regProp44 = new LiveSettingModel("live_public_screen_ui_config_audience_user_font_color", "java.lang.String", new JsonPrimitive("#80FFFFFF"));
            regProp44.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceUserFontColorSetting", regProp44);
            LiveSettingModel regProp45 = new LiveSettingModel("live_public_screen_ui_config_anchor_user_font_color", "java.lang.String", new JsonPrimitive("#80FFFFFF"));
            regProp45.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorUserFontColorSetting", regProp45);
            LiveSettingModel regProp46 = new LiveSettingModel("live_public_screen_ui_config_audience_content_font_color", "java.lang.String", new JsonPrimitive("#E6FFFFFF"));
            regProp46.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentFontColorSetting", regProp46);
            LiveSettingModel regProp47 = new LiveSettingModel("live_public_screen_ui_config_anchor_content_font_color", "java.lang.String", new JsonPrimitive("#E6FFFFFF"));
            regProp47.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentFontColorSetting", regProp47);
            LiveSettingModel regProp48 = new LiveSettingModel("live_public_screen_ui_config_audience_icon_size", "int", new JsonPrimitive(Integer.valueOf(12)));
            regProp48.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceIconSizeSetting", regProp48);
            LiveSettingModel regProp49 = new LiveSettingModel("live_public_screen_ui_config_anchor_icon_size", "int", new JsonPrimitive(Integer.valueOf(12)));
            regProp49.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorIconSizeSetting", regProp49);
            LiveSettingModel regProp50 = new LiveSettingModel("live_public_screen_ui_config_audience_badge", "PublicScreenBadgeConfig", new JsonPrimitive(""));
            regProp50.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceBadgeSetting", regProp50);
            LiveSettingModel regProp51 = new LiveSettingModel("live_public_screen_ui_config_anchor_badge", "PublicScreenBadgeConfig", new JsonPrimitive(""));
            regProp51.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorBadgeSetting", regProp51);
            LiveSettingModel regProp52 = new LiveSettingModel("live_public_screen_ui_config_audience_text_font_weight", "int", new JsonPrimitive(Integer.valueOf(0)));
            regProp52.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontWeightSetting", regProp52);
            LiveSettingModel regProp53 = new LiveSettingModel("live_public_screen_ui_config_anchor_text_font_weight", "int", new JsonPrimitive(Integer.valueOf(0)));
            regProp53.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontWeightSetting", regProp53);
            LiveSettingModel regProp54 = new LiveSettingModel("live_public_screen_ui_config_adaptive_line_height", "boolean", new JsonPrimitive(false));
            regProp54.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAdaptiveLineHeightSetting", regProp54);
            // The default is built with Long.valueOf(60000L) to match the "long" label; other
            // numeric entries likewise box their default in the type their label names.
            LiveSettingModel regProp55 = new LiveSettingModel("live_room_function_update_interval", "long", new JsonPrimitive(Long.valueOf(60000L)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveRoomFunctionUpdateIntervalSetting", regProp55);
            LiveSettingModel regProp56 = new LiveSettingModel("live_audience_mute_alert_show_toast", "boolean", new JsonPrimitive(false));
            regProp56.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastOpt", regProp56);
            LiveSettingModel regProp57 = new LiveSettingModel("live_audience_mute_alert_show_toast_room_cache", "int", new JsonPrimitive(Integer.valueOf(20)));
            regProp57.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastRoomCache", regProp57);
            LiveSettingModel regProp58 = new LiveSettingModel("live_widget_exit_room_check_params", "boolean", new JsonPrimitive(true));
            regProp58.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.LiveWidgetExitRoomCheckParamsSetting", regProp58);
            LiveSettingModel regProp59 = new LiveSettingModel("anchor_fps_adapter_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.AnchorFpsAdapterOptABSetting", regProp59);
            LiveSettingModel regProp60 = new LiveSettingModel("anchor_slow_function_opt_ab", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.AnchorSlowFunctionOptABSetting", regProp60);
            LiveSettingModel regProp61 = new LiveSettingModel("live_game_dual_device_param_setting", "DualDeviceParamSetting", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceParamsSetting", regProp61);
            LiveSettingModel regProp62 = new LiveSettingModel("live_cover_crop_bitmap_decode", "boolean", new JsonPrimitive(false));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorCropBitmapDecodeSetting", regProp62);
            LiveSettingModel regProp63 = new LiveSettingModel("live_upgrade_bgm", "int", new JsonPrimitive(Integer.valueOf(1)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting", regProp63);
            LiveSettingModel regProp64 = new LiveSettingModel("ttlive_bg_service_strategy_setting", "int", new JsonPrimitive(Integer.valueOf(29)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBgServiceStrategySetting", regProp64);
            // The only "float" entry shown, with its default boxed as a Float to match that label.
            LiveSettingModel regProp65 = new LiveSettingModel("live_board_ui_config", "float", new JsonPrimitive(Float.valueOf(32.0F)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBoardUiConfigSetting", regProp65);
            LiveSettingModel regProp66 = new LiveSettingModel("live_broadcast_foldable_hide_record_surface_fix", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastFoldableHideRecordSurfaceFix", regProp66);
            LiveSettingModel regProp67 = new LiveSettingModel("live_broadcast_preview_surface_ratio_fix", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPreviewSurfaceRatioFix", regProp67);
            LiveSettingModel regProp68 = new LiveSettingModel("live_broadcast_resize_preview_opt", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastResizePreviewOpt", regProp68);
            LiveSettingModel regProp69 = new LiveSettingModel("live_broadcast_suppress_record_camera_on_preview", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastSuppressRecordCameraOnPreview", regProp69);
            LiveSettingModel regProp70 = new LiveSettingModel("live_broadcast_widget_batch_load", "WidgetBatchLoadConfig", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastWidgetBatchLoad", regProp70);
            // live_center_entrance_verify is also listed in getPreciseSettingInfo under the same
            // short key. The cache-level table uses short keys, while this table is indexed by the
            // dotted name.
            LiveSettingModel regProp71 = new LiveSettingModel("live_center_entrance_verify", "long", new JsonPrimitive(Long.valueOf(2L)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterEntranceVerifySetting", regProp71);
            LiveSettingModel regProp72 = new LiveSettingModel("live_cover_camera_compliance", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveCoverCameraSetting", regProp72);
            LiveSettingModel regProp73 = new LiveSettingModel("live_game_dual_device_qr_code_cache_setting", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveDualDeviceQRCodeCacheSetting", regProp73);
            LiveSettingModel regProp74 = new LiveSettingModel("live_effect_background_repel", "boolean", new JsonPrimitive(true));
            regProp74.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting", regProp74);
            LiveSettingModel regProp75 = new LiveSettingModel("live_effect_dynamic_adaptive_forbid_apply_when_level_change", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveForbidApplyWhenLevelChangeSetting", regProp75);
            LiveSettingModel regProp76 = new LiveSettingModel("live_effect_grade_prefix_list", "java.lang.String[]", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveGradeKeyPrefixList", regProp76);
            LiveSettingModel regProp77 = new LiveSettingModel("live_effect_dynamic_adaptive_setting", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveSetting", regProp77);
            LiveSettingModel regProp78 = new LiveSettingModel("enable_effect_errorinfo_report", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectErrorInfoReportSetting", regProp78);
            LiveSettingModel regProp79 = new LiveSettingModel("live_effect_requirement_repel_with_background", "java.lang.String[]", new JsonPrimitive(""));
            regProp79.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectRequirementExclusive", regProp79);
            LiveSettingModel regProp80 = new LiveSettingModel("live_effect_requirement_repel_with_liveboards", "java.lang.String[]", new JsonPrimitive(""));
            regProp80.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectRequirementExclusiveForLiveBoards", regProp80);
            LiveSettingModel regProp81 = new LiveSettingModel("live_effect_search_delay_ms", "long", new JsonPrimitive(Long.valueOf(300L)));
            regProp81.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectSearchDelaySetting", regProp81);
            LiveSettingModel regProp82 = new LiveSettingModel("live_end_opt_setting", "LiveEndOptConfig", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEndOptSetting", regProp82);
            LiveSettingModel regProp83 = new LiveSettingModel("live_exposure_dark_guide_delay", "int", new JsonPrimitive(Integer.valueOf(6000)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureDarkGuideDelaySetting", regProp83);
            LiveSettingModel regProp84 = new LiveSettingModel("live_exposure_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting", regProp84);
            LiveSettingModel regProp85 = new LiveSettingModel("live_extended_public_screen_max_msg_config", "BufferConfig", new JsonPrimitive(""));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExtendedPublicScreenMaxMessageConfig", regProp85);
            LiveSettingModel regProp86 = new LiveSettingModel("live_force_refresh_rate_setting", "boolean", new JsonPrimitive(false));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveForceRefreshRateSetting", regProp86);
            LiveSettingModel regProp87 = new LiveSettingModel("live_game_live_support_decoupling", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGameLiveSupportDecoupling", regProp87);
            LiveSettingModel regProp88 = new LiveSettingModel("live_creator_gift_panel_record_request_limit", "int", new JsonPrimitive(Integer.valueOf(50)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftCreatorPanelRecordSetting", regProp88);
            LiveSettingModel regProp89 = new LiveSettingModel("live_host_live_stream_init", "boolean", new JsonPrimitive(true));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostLiveStreamInitSetting", regProp89);
            LiveSettingModel regProp90 = new LiveSettingModel("live_icon_view_opt_audience", "boolean", new JsonPrimitive(false));
            regProp90.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveIconViewOptAudienceSetting", regProp90);
            LiveSettingModel regProp91 = new LiveSettingModel("live_icon_view_opt_host", "boolean", new JsonPrimitive(false));
            regProp91.setCacheNoUpdate(true);
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveIconViewOptHostSetting", regProp91);
            LiveSettingModel regProp92 = new LiveSettingModel("live_inactive_gameplay_gift_force_insertion", "int", new JsonPrimitive(Integer.valueOf(604800)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveInactiveGameplayForceInsertionSetting", regProp92);
            LiveSettingModel regProp93 = new LiveSettingModel("live_karaoke_deeplink", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeDeepLinkSetting", regProp93);
            LiveSettingModel regProp94 = new LiveSettingModel("live_host_karaok_enable", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeSetting", regProp94);
            LiveSettingModel regProp95 = new LiveSettingModel("live_host_karaok_enable_coin", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.CoinForbidLiveKaraokeSetting", regProp95);
            LiveSettingModel regProp96 = new LiveSettingModel("live_makeup_entry_enable", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveMakeupEntrySetting", regProp96);
            LiveSettingModel regProp97 = new LiveSettingModel("ttlive_mirror_service_strategy_setting", "int", new JsonPrimitive(Integer.valueOf(0)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveMirrorServiceStrategySetting", regProp97);
            LiveSettingModel regProp98 = new LiveSettingModel("ttlive_obs_bg_service_strategy_setting", "int", new JsonPrimitive(Integer.valueOf(34)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveObsBgServiceStrategySetting", regProp98);
            LiveSettingModel regProp99 = new LiveSettingModel("live_anchor_pause_times", "int", new JsonPrimitive(Integer.valueOf(3)));
            registryModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LivePauseTimeSetting", regProp99);
            // the remaining models of this group are added by the group itself
            aLiveSettingRegistry.initSettingModels();
            aLiveSettingRegistry.initMoreSettingModels();
            // map2 is read after both init calls, so the merge below includes whatever they added
            // to the group's map.
            map2 = aLiveSettingRegistry.settingModels;
        }
        // The merged result contains the inline entries plus any the init calls added, or the
        // group's pre-existing models if its map was not empty.
        settingModels.putAll(map2);
        GameSettings aGameSettings = new GameSettings();
        HashMap<String, LiveSettingModel> map3;
        if (aGameSettings.settingModels.size() > 0) {
            map3 = aGameSettings.settingModels;
        } else {
            map3 = aGameSettings.settingModels;
            // game_feed_half_fragment_upgrade_for_full_types is also in the cache-level list. This
            // shows that the list and the model constructor share the short key form, while this
            // table's key is the dotted class-style name.
            LiveSettingModel gameProp = new LiveSettingModel("game_feed_half_fragment_upgrade_for_full_types", "boolean", new JsonPrimitive(false));
            map3.put("com.bytedance.android.livesdk.game.common.setting.GameFeedHalfFragmentUpgradeForFullTypes", gameProp);
            LiveSettingModel gameProp2 = new LiveSettingModel("game_test_ab_vid", "int", new JsonPrimitive(Integer.valueOf(0)));
            map3.put("com.bytedance.android.livesdk.game.common.setting.GameTestAbVidSetting", gameProp2);
            LiveSettingModel gameProp3 = new LiveSettingModel("show_low_performance_tips_inapp_duartion_time", "int", new JsonPrimitive(Integer.valueOf(180)));
            map3.put("com.bytedance.android.livesdk.game.common.setting.ShowLowPerformanceTipsDuration", gameProp3);
            LiveSettingModel gameProp4 = new LiveSettingModel("enable_live_game_saf_context_unwrap", "boolean", new JsonPrimitive(true));
            map3.put("com.bytedance.android.livesdk.game.experiment.EnableLiveGameSafContextUnwrapExp", gameProp4);
        }
        settingModels.putAll(map3);
        PublicScreenSettings aPublicScreenSettings = new PublicScreenSettings();
        HashMap<String, LiveSettingModel> map4;
        // Same pattern: pre-existing group models are kept as they are, and the fallback models
        // below are used only when the group's map starts empty.
        if (aPublicScreenSettings.settingModels.size() > 0) {
            map4 = aPublicScreenSettings.settingModels;
        } else {
            map4 = aPublicScreenSettings.settingModels;
            LiveSettingModel psProp = new LiveSettingModel("live_capsule_message_window_focus_experiment", "boolean", new JsonPrimitive(true));
            psProp.setCacheNoUpdate(true);
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleMessageWindowFocusExperiment", psProp);
            LiveSettingModel psProp2 = new LiveSettingModel("live_extend_screen_guide_test_setting", "GuideConfig", new JsonPrimitive(""));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveExtendScreenGuideTestSetting", psProp2);
            LiveSettingModel psProp3 = new LiveSettingModel("live_extended_combo_optimize", "int", new JsonPrimitive(Integer.valueOf(1)));
            psProp3.setCacheNoUpdate(true);
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveExtendedScreenComboOptimizeSetting", psProp3);
            LiveSettingModel psProp4 = new LiveSettingModel("live_extended_screen_gift_optimize", "int", new JsonPrimitive(Integer.valueOf(0)));
            psProp4.setCacheNoUpdate(true);
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveExtendedScreenGiftOptimizeSetting", psProp4);
            LiveSettingModel psProp5 = new LiveSettingModel("live_fold_message_one_line_opt", "boolean", new JsonPrimitive(false));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveFoldMessageOneLineOptSetting", psProp5);
            LiveSettingModel psProp6 = new LiveSettingModel("live_public_screen_bg_delay_first_msg_anchor", "boolean", new JsonPrimitive(false));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenBgDelayFirstMsgAnchorSetting", psProp6);
            LiveSettingModel psProp7 = new LiveSettingModel("live_public_screen_chat_holder_cache_config", "Config", new JsonPrimitive(""));
            psProp7.setCacheNoUpdate(true);
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenChatHolderCacheConfigSetting", psProp7);
            LiveSettingModel psProp8 = new LiveSettingModel("live_public_screen_click_close_keyboard", "int", new JsonPrimitive(Integer.valueOf(0)));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenClickCloseKeyboardSetting", psProp8);
            LiveSettingModel psProp9 = new LiveSettingModel("live_public_screen_click_close_keyboard_anchor", "int", new JsonPrimitive(Integer.valueOf(0)));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenClickCloseKeyboardAnchorSetting", psProp9);
            LiveSettingModel psProp10 = new LiveSettingModel("live_public_screen_mock_delay_load", "boolean", new JsonPrimitive(false));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenMockDelayLoadSetting", psProp10);
            LiveSettingModel psProp11 = new LiveSettingModel("live_pin_comment_style_v2_enable", "boolean", new JsonPrimitive(false));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenPinOptimizeSetting", psProp11);
            LiveSettingModel psProp12 = new LiveSettingModel("live_public_screen_sei_msg_sequence_config", "SeiMsgSequenceConfig", new JsonPrimitive(""));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenSeiMsgSequenceSetting", psProp12);
            LiveSettingModel psProp13 = new LiveSettingModel("live_public_screen_shadow_optimization_anchor", "boolean", new JsonPrimitive(false));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenShadowOptimizationAnchorSetting", psProp13);
            LiveSettingModel psProp14 = new LiveSettingModel("live_public_screen_shadow_optimization", "boolean", new JsonPrimitive(false));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenShadowOptimizationSetting", psProp14);
            LiveSettingModel psProp15 = new LiveSettingModel("live_public_screen_management", "int", new JsonPrimitive(Integer.valueOf(0)));
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenSubviewSetting", psProp15);
            LiveSettingModel psProp16 = new LiveSettingModel("live_public_screen_xml_layer_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
            psProp16.setCacheNoUpdate(true);
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenXmlLayerOptSetting", psProp16);
            LiveSettingModel psProp17 = new LiveSettingModel("live_public_screen_xml_layer_opt_anchor", "int", new JsonPrimitive(Integer.valueOf(0)));
            psProp17.setCacheNoUpdate(true);
            map4.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenXmlLayerOptAnchorSetting", psProp17);
        }
        // Each inline block ends with a putAll of the group map, so the result grows group by
        // group in a fixed order that decides which model wins on a duplicate dotted name.
        settingModels.putAll(map4);
        LiveEffectSettings aLiveEffectSettings2 = new LiveEffectSettings();
        HashMap<String, LiveSettingModel> map5;
        if (aLiveEffectSettings2.settingModels.size() > 0) {
            map5 = aLiveEffectSettings2.settingModels;
        } else {
            map5 = aLiveEffectSettings2.settingModels;
            // opt_live_effect_area is the same short key that the scope builder gives BROADCAST
            // through this group's fallback. The two builders fill different maps of the group,
            // scopes and settingModels, so each fallback must be updated separately.
            LiveSettingModel effectProp = new LiveSettingModel("opt_live_effect_area", "boolean", new JsonPrimitive(true));
            effectProp.setCacheNoUpdate(true);
            map5.put("com.bytedance.android.live.effect.setting.OptLiveEffectArea", effectProp);
        }
        settingModels.putAll(map5);
        SettingsGroupA aLinkMic2 = new SettingsGroupA();
        // From here most groups are merged through a method call with no inline fallback, and the
        // content of each merge is whatever that call returns.
        settingModels.putAll(aLinkMic2.getModels());
        LiveSettingRegistry2 liveSettingRegistry2 = new LiveSettingRegistry2();
        settingModels.putAll(liveSettingRegistry2.getModels());
        LiveSettingsRegistry ModuleCode5214Settings = new LiveSettingsRegistry();
        settingModels.putAll(ModuleCode5214Settings.getModels());
        LinkMicLayoutSettings aLink3 = new LinkMicLayoutSettings();
        HashMap<String, LiveSettingModel> map6;
        // Six fallback link-mic models, stored under dotted names from two different packages;
        // only the last three are flagged with setCacheNoUpdate.
        if (aLink3.settingModels.size() > 0) {
            map6 = aLink3.settingModels;
        } else {
            map6 = aLink3.settingModels;
            LiveSettingModel linkProp = new LiveSettingModel("voice_chat_layout_refactor_anchor", "int", new JsonPrimitive(Integer.valueOf(1)));
            map6.put("com.bytedance.android.livesdk.comp.api.linkcore.api.VoiceChatLayoutRefactorAnchorSetting", linkProp);
            LiveSettingModel linkProp2 = new LiveSettingModel("voice_chat_layout_refactor_audience", "int", new JsonPrimitive(Integer.valueOf(1)));
            map6.put("com.bytedance.android.livesdk.comp.api.linkcore.api.VoiceChatLayoutRefactorAudienceSetting", linkProp2);
            LiveSettingModel linkProp3 = new LiveSettingModel("broadcast_ai_beauty_surfaceview_hide_lin_mic_surfaceview", "boolean", new JsonPrimitive(false));
            map6.put("com.bytedance.android.livesdk.comp.api.linkcore.api.layout.AiBeautyPreviewSVHideLinMicSVSetting", linkProp3);
            LiveSettingModel linkProp4 = new LiveSettingModel("linkmic_cohost_when_guest_anchor", "boolean", new JsonPrimitive(true));
            linkProp4.setCacheNoUpdate(true);
            map6.put("com.bytedance.android.livesdk.utils.LinkMicCohostWhenGuestAnchorSetting", linkProp4);
            LiveSettingModel linkProp5 = new LiveSettingModel("linkmic_cohost_when_guest_audience", "boolean", new JsonPrimitive(false));
            linkProp5.setCacheNoUpdate(true);
            map6.put("com.bytedance.android.livesdk.utils.LinkMicCohostWhenGuestAudienceSetting", linkProp5);
            LiveSettingModel linkProp6 = new LiveSettingModel("live_cohost_audience_new_layout", "boolean", new JsonPrimitive(false));
            linkProp6.setCacheNoUpdate(true);
            map6.put("com.bytedance.android.livesdk.utils.LinkMicSdkCohostNewLayoutAudience", linkProp6);
        }
        settingModels.putAll(map6);
        CombineRequestSettings aCombineRequestSettings2 = new CombineRequestSettings();
        HashMap<String, LiveSettingModel> map7;
        if (aCombineRequestSettings2.settingModels.size() > 0) {
            map7 = aCombineRequestSettings2.settingModels;
        } else {
            map7 = aCombineRequestSettings2.settingModels;
            // The short key ttlive_combine_request_exp also appears in this group's scope fallback
            // with ROOMFUNCTION, so both tables describe the same setting, each through its own
            // group map.
            LiveSettingModel lcProp = new LiveSettingModel("ttlive_combine_request_exp", "LiveCombineReqeustConfig", new JsonPrimitive(""));
            lcProp.setCacheNoUpdate(true);
            map7.put("com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp", lcProp);
        }
        settingModels.putAll(map7);
        FeedSettings2 SettingsProvider_grpB_default = new FeedSettings2();
        settingModels.putAll(SettingsProvider_grpB_default.getModels());
        LiveSettingsRegistry2 liveSettingsRegistry22 = new LiveSettingsRegistry2();
        // This group is read through buildSettingModels, a different method name from its
        // getScopeValues call in the scope builder.
        settingModels.putAll(liveSettingsRegistry22.buildSettingModels());
        SettingsGroupT settingsProviderGroupT2 = new SettingsGroupT();
        settingModels.putAll(settingsProviderGroupT2.getModels());
        SettingsGroupU settingsProviderGroupU2 = new SettingsGroupU();
        settingModels.putAll(settingsProviderGroupU2.getModels());
        LiveSettingRegistry3 liveSettingRegistry32 = new LiveSettingRegistry3();
        settingModels.putAll(liveSettingRegistry32.getModels());
        GameAnchorSettings ModuleCode5551Settings = new GameAnchorSettings();
        settingModels.putAll(ModuleCode5551Settings.getModels());
        LiveRoomSettings ModuleCode5116Settings = new LiveRoomSettings();
        settingModels.putAll(ModuleCode5116Settings.getModels());
        LiveDrawerSettings liveDrawerSettings2 = new LiveDrawerSettings();
        settingModels.putAll(liveDrawerSettings2.getModels());
        LiveServiceManagerSettings liveServiceManagerSettings2 = new LiveServiceManagerSettings();
        // Read through buildModels here, while the scope builder fills this group's scopes field
        // inline.
        settingModels.putAll(liveServiceManagerSettings2.buildModels());
        LiveMonitorSettings liveMonitorSettings2 = new LiveMonitorSettings();
        settingModels.putAll(liveMonitorSettings2.getModels());
        PublicScreenSettings2 SettingsProvider_grpD2_default = new PublicScreenSettings2();
        settingModels.putAll(SettingsProvider_grpD2_default.getModels());
        EffectSettings liveEffectSettings2 = new EffectSettings();
        settingModels.putAll(liveEffectSettings2.getModels());
        SettingsGroupB3 settingsProviderGroupB32 = new SettingsGroupB3();
        settingModels.putAll(settingsProviderGroupB32.getModels());
        DecorationSettings aDecoration2 = new DecorationSettings();
        // Read through getModels here, while the scope builder writes three fallback scopes into
        // this group inline.
        settingModels.putAll(aDecoration2.getModels());
        SettingsGroupB5 settingsProviderGroupB52 = new SettingsGroupB5();
        settingModels.putAll(settingsProviderGroupB52.getModels());
        SettingsGroupB6 settingsProviderGroupB62 = new SettingsGroupB6();
        settingModels.putAll(settingsProviderGroupB62.getModels());
        SettingsGroupB7 settingsProviderGroupB72 = new SettingsGroupB7();
        settingModels.putAll(settingsProviderGroupB72.getModels());
        SubscriptionSettings ModuleCode5150Settings2 = new SubscriptionSettings();
        settingModels.putAll(ModuleCode5150Settings2.getModels());
        LiveSettingsMain liveMain2 = new LiveSettingsMain();
        settingModels.putAll(liveMain2.getModels());
        LiveImageSettings liveImage2 = new LiveImageSettings();
        settingModels.putAll(liveImage2.getModels());
        LiveCommentSettings liveComment2 = new LiveCommentSettings();
        settingModels.putAll(liveComment2.getModels());
        SuperFanSettings superFan2 = new SuperFanSettings();
        settingModels.putAll(superFan2.getModels());
        SettingsRegistry2 ModuleCode2Settings = new SettingsRegistry2();
        settingModels.putAll(ModuleCode2Settings.getModels());
        SettingsGroupBE settingsProviderGroupBE2 = new SettingsGroupBE();
        settingModels.putAll(settingsProviderGroupBE2.getModels());
        LiveSettingDefaults aLiveSettingDefaults2 = new LiveSettingDefaults();
        settingModels.putAll(aLiveSettingDefaults2.getModels());
        LiveLikeDegradeSettingMap aLiveLike3 = new LiveLikeDegradeSettingMap();
        // Read through getSettingModels, the only group in this builder that uses that method
        // name.
        settingModels.putAll(aLiveLike3.getSettingModels());
        BroadcastSettings broadcast2 = new BroadcastSettings();
        settingModels.putAll(broadcast2.getModels());
        RoomSettings ModuleCode5117Settings2 = new RoomSettings();
        settingModels.putAll(ModuleCode5117Settings2.getModels());
        BannerSettings aBanner2 = new BannerSettings();
        settingModels.putAll(aBanner2.getModels());
        LinkMicSettingsRegistry linkMicSettingsRegistry2 = new LinkMicSettingsRegistry();
        settingModels.putAll(linkMicSettingsRegistry2.getModels());
        SettingsGroupBL SettingsProvider_grpBL_default = new SettingsGroupBL();
        settingModels.putAll(SettingsProvider_grpBL_default.getModels());
        UtmTrackerSettings utmTracker4 = new UtmTrackerSettings();
        settingModels.putAll(utmTracker4.getModels());
        SlardarSettings slardar3 = new SlardarSettings();
        settingModels.putAll(slardar3.getModels());
        MultiGuestLayoutSettings aMulti5 = new MultiGuestLayoutSettings();
        // Last merge, so this group's models override any earlier group's model stored under the
        // same dotted name.
        settingModels.putAll(aMulti5.getModels());
        // Returns the map created at the start of this call, not a shared or cached one.
        return settingModels;
    }

    /**
     * Returns a new map on each call that pairs short setting keys with a cache level. The list is
     * fixed in this method, not drawn from the groups, and every entry shown maps to
     * CacheLevel.DID.
     */
    @Override
    public HashMap<String, CacheLevel> getPreciseSettingInfo() {
        // 77 equals the number of puts below. With the default 0.75 load factor, HashMap sizes the
        // table to 128 buckets with a threshold of 96, so filling it never resizes. Adding more
        // than 19 further keys would cause a single resize.
        HashMap<String, CacheLevel> preciseInfos = new HashMap<>(77);
        // Keys are in the same short form as the scope table keys and the first model argument;
        // several appear there too, for example sub_tpl_list_prefetch_opt in the scope fallback.
        preciseInfos.put("live_psc_data_cache_enable_gift_sub", CacheLevel.DID);
        preciseInfos.put("live_psc_data_cache_enable_service_plus", CacheLevel.DID);
        preciseInfos.put("live_pcs_preload_framework_prefetch_course_detail", CacheLevel.DID);
        preciseInfos.put("live_pcs_preload_framework_prefetch_service_bio_anchor", CacheLevel.DID);
        preciseInfos.put("live_pcs_preload_pin_card", CacheLevel.DID);
        preciseInfos.put("live_pcs_service_bio_form_preload", CacheLevel.DID);
        preciseInfos.put("smb_go_live_page_unify_enable", CacheLevel.DID);
        preciseInfos.put("live_pcs_form_ux_opt", CacheLevel.DID);
        preciseInfos.put("sub_tpl_list_prefetch_opt", CacheLevel.DID);
        preciseInfos.put("game_feed_half_fragment_upgrade_for_full_types", CacheLevel.DID);
        preciseInfos.put("anchor_background_pause_request", CacheLevel.DID);
        preciseInfos.put("anchor_global_props_cache", CacheLevel.DID);
        preciseInfos.put("live_anchor_widget_load_exp", CacheLevel.DID);
        preciseInfos.put("dual_device_live_optimize", CacheLevel.DID);
        preciseInfos.put("camera_notification_bubble_status", CacheLevel.DID);
        preciseInfos.put("game_cast_refactor_enable", CacheLevel.DID);
        preciseInfos.put("game_broadcast_dual_device_extend_widget_load_opt", CacheLevel.DID);
        preciseInfos.put("anchor_gecko_download_zip_observer", CacheLevel.DID);
        preciseInfos.put("live_age_verify_result_refresh", CacheLevel.DID);
        preciseInfos.put("live_center_entrance_verify", CacheLevel.DID);
        preciseInfos.put("anchor_live_center_spark_lite", CacheLevel.DID);
        preciseInfos.put("live_game_dual_device_qr_code_params", CacheLevel.DID);
        preciseInfos.put("live_promote_schema_preload_setting", CacheLevel.DID);
        preciseInfos.put("live_start_live_breath_anim", CacheLevel.DID);
        preciseInfos.put("anchor_tns_signal_report_opt", CacheLevel.DID);
        preciseInfos.put("lop_pns_fe_preload_ab", CacheLevel.DID);
        preciseInfos.put("lop_pns_fe_preload_config", CacheLevel.DID);
        preciseInfos.put("live_pause_push_fps", CacheLevel.DID);
        preciseInfos.put("profile_page_banner_status", CacheLevel.DID);
        preciseInfos.put("anchor_second_page_code_cache", CacheLevel.DID);
        preciseInfos.put("game_live_portrait_gift_tray_position_opt", CacheLevel.DID);
        preciseInfos.put("ttlive_game_guess_points_preview_opt", CacheLevel.DID);
        preciseInfos.put("game_live_landscape_hide_tool_button_opt", CacheLevel.DID);
        preciseInfos.put("ttlive_game_live_landscape_top_shadow_opt", CacheLevel.DID);
        preciseInfos.put("game_live_render_cutting_setting", CacheLevel.DID);
        preciseInfos.put("smart_game_anchor_ai_strategy_control_config", CacheLevel.DID);
        preciseInfos.put("smart_preview_game_moment_ai_config", CacheLevel.DID);
        preciseInfos.put("ttlive_game_live_enter_room_draw_load_opt", CacheLevel.DID);
        preciseInfos.put("game_live_partnership_mix_layout_use_spark_lite", CacheLevel.DID);
        preciseInfos.put("ttlive_partnership_props_sales_prewarm", CacheLevel.DID);
        preciseInfos.put("gift_high_traffic_buffer_dropping_strategy_android", CacheLevel.DID);
        preciseInfos.put("gift_panel_optimise_metrics", CacheLevel.DID);
        preciseInfos.put("gift_crop_transcode_strategy_android", CacheLevel.DID);
        preciseInfos.put("gift_degradation264_strategy", CacheLevel.DID);
        preciseInfos.put("gift_player_software_opt", CacheLevel.DID);
        preciseInfos.put("gift_resource_integrity_check", CacheLevel.DID);
        preciseInfos.put("live_fans_task_initial_data_experiment_android", CacheLevel.DID);
        preciseInfos.put("live_level_up_effect_type", CacheLevel.DID);
        preciseInfos.put("linkmic_rtc_region_callback_opt_group", CacheLevel.DID);
        preciseInfos.put("linkmic_cohost_bundle_exception_optimize", CacheLevel.DID);
        preciseInfos.put("linkmic_rtc_region_callback_opt_group_v2", CacheLevel.DID);
        preciseInfos.put("linkmic_sdk_render_callback_time_opt", CacheLevel.DID);
        preciseInfos.put("live_multi_host_sei_on_going_time_opt", CacheLevel.DID);
        preciseInfos.put("live_parallel_pull_client_ab", CacheLevel.DID);
        // A key repeated anywhere in this list would replace its earlier entry with the same
        // value, leaving the final size below the number of puts.
        preciseInfos.put("multi_guest_sdk_rtc_init_error_link_opt", CacheLevel.DID);
        preciseInfos.put("multi_match_half_screen_opt", CacheLevel.DID);
        preciseInfos.put("live_cohost_ui_sei_opt", CacheLevel.DID);
        preciseInfos.put("live_link_mic_sei_update", CacheLevel.DID);
        preciseInfos.put("enable_preview_game_moment", CacheLevel.DID);
        preciseInfos.put("live_game_pause_sei_config", CacheLevel.DID);
        preciseInfos.put("live_preview_game_guessing", CacheLevel.DID);
        preciseInfos.put("live_preview_game_moment", CacheLevel.DID);
        preciseInfos.put("ttec_enter_bag_list_from_fyp_live_preview", CacheLevel.DID);
        preciseInfos.put("ttec_enter_pdp_from_fyp_live_preview", CacheLevel.DID);
        preciseInfos.put("game_dual_device_vertical_full_video_enable", CacheLevel.DID);
        preciseInfos.put("smooth_clear_screen", CacheLevel.DID);
        preciseInfos.put("live_ultimateinflate_switch", CacheLevel.DID);
        preciseInfos.put("gift_guide_asr_trigger_setting", CacheLevel.DID);
        preciseInfos.put("ec_enable_brand_enhancement", CacheLevel.DID);
        preciseInfos.put("live_pcs_client_ai_anchor_opt_in_enable", CacheLevel.DID);
        preciseInfos.put("inner_push_stream_url_exp", CacheLevel.DID);
        preciseInfos.put("live_overdraw_opt", CacheLevel.DID);
        preciseInfos.put("live_drawer_arch_opt_2nd", CacheLevel.DID);
        preciseInfos.put("live_harmony_os_disable_pip", CacheLevel.DID);
        preciseInfos.put("live_pip_resume_enable", CacheLevel.DID);
        preciseInfos.put("screen_success_rate_exp", CacheLevel.DID);
        // Last entry. The map is returned as built, with no filtering against the scope or model
        // tables.
        preciseInfos.put("live_pip_use_surfaceview", CacheLevel.DID);
        return preciseInfos;
    }

    /**
     * Delegates to getKeyToScopeMap, so it returns the same cached instance and triggers the same
     * one-time build. The raw Map return type drops the key and value types, so callers reading
     * through it must cast keys and values themselves.
     */
    public Map getKeyToScopeMap_2() {
        return getKeyToScopeMap();
    }
}
