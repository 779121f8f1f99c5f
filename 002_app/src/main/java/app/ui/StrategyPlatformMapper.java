/*
 * Translates IM strategy configuration between a StrategyConfigData holder and a
 * StrategyPlatformData whose scene map is keyed by PlusPanelBusinessType.
 * buildStrategyPlatformData collects the typed per-business maps and parses the JSON strings in
 * the dynamic config map into typed objects. applyStrategyPlatformData reverses this: it sets the
 * typed fields and serializes six business types back to JSON inside a copy of that config map.
 * Both directions read ActionBarConfig.isEnabled() to choose between the base-state/state-transfer
 * pair and the single action bar entry, so a round trip keeps action bar data only if that flag
 * reads the same in both calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.DynamicConfigData;
import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig;
import com.ss.android.ugc.aweme.im.strategy.StrategyConfigData;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarStrategyConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarStrategyTransferConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatRoomTitleBarLabelConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.CustomMessageBubbleNewLabelResult;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PlusPanelGuidanceConfig;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PlusPanelItemConfig;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerConfigResolvingResult;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerScoreUpdatingResult;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakMilestoneConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.WallpaperStrategyResult;
import com.ss.android.ugc.aweme.im.strategy.commonresource.CustomMessageBubbleCategorySubtitleResource;
import com.ss.android.ugc.aweme.im.strategy.commonresource.GreetingCardResource;
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource;
import com.ss.android.ugc.aweme.im.strategy.scene.SceneConfigData;
import com.ss.android.ugc.aweme.im.strategy.scene.StrategyPlatformData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Stateless holder of two static conversion functions; nothing is kept between calls, so each call
 * works only from its arguments and the ActionBarConfig flag.
 */
public final class StrategyPlatformMapper {
    /**
     * Builds the platform view of one StrategyConfigData. The decision tree, resource scenes and
     * error scenes pass through unchanged. The scene map is filled in two passes, first from the
     * typed getters (each added only when non-null) and then from the dynamic config entries. A
     * null argument throws NullPointerException at the first getter.
     */
    public static final StrategyPlatformData buildStrategyPlatformData(StrategyConfigData strategyConfigData) {
        // Insertion-ordered, so the scene map lists typed scenes in the fixed order below, then
        // parsed dynamic scenes in the config map's iteration order. Putting a key that is already
        // present replaces its value but keeps its first position.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map lightInteractionEntry = strategyConfigData.getLightInteractionEntry();
        // A null getter result adds no entry, so readers of the scene map see an absent scene
        // rather than one with null data; the same null check guards every typed field below.
        if (lightInteractionEntry != null) {
            PlusPanelBusinessType plusPanelBusinessType = PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY;
            // The cast is unchecked, so the element types of the map are not verified at this
            // point.
            Map lightInteractionEntryTest = (Map) lightInteractionEntry;
            linkedHashMap.put(plusPanelBusinessType, new SceneConfigData(plusPanelBusinessType.getKey(), lightInteractionEntryTest));
        }
        Map streakMilestone = strategyConfigData.getStreakMilestone();
        if (streakMilestone != null) {
            PlusPanelBusinessType plusPanelBusinessType2 = PlusPanelBusinessType.STREAK_MILESTONE;
            Map streakMilestoneList = (Map) streakMilestone;
            linkedHashMap.put(plusPanelBusinessType2, new SceneConfigData(plusPanelBusinessType2.getKey(), streakMilestoneList));
        }
        // The test variant is stored under its own business type, separate from
        // LIGHT_INTERACTION_ENTRY, so both scenes can be present at once.
        Map lightInteractionEntryTest = strategyConfigData.getLightInteractionEntryTest();
        if (lightInteractionEntryTest != null) {
            PlusPanelBusinessType plusPanelBusinessType3 = PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY_TEST;
            Map lightInteractionEntryMap = (Map) lightInteractionEntryTest;
            linkedHashMap.put(plusPanelBusinessType3, new SceneConfigData(plusPanelBusinessType3.getKey(), lightInteractionEntryMap));
        }
        Map lightInteractionCommonResource = strategyConfigData.getLightInteractionCommonResource();
        if (lightInteractionCommonResource != null) {
            PlusPanelBusinessType plusPanelBusinessType4 = PlusPanelBusinessType.COMMON_LIGHT_INTERACTION;
            Map commonResourceMap = (Map) lightInteractionCommonResource;
            linkedHashMap.put(plusPanelBusinessType4, new SceneConfigData(plusPanelBusinessType4.getKey(), commonResourceMap));
        }
        // The flag selects one of two exclusive action bar shapes. When it is on, base state and
        // state transfer are mapped and the plain action bar entry is ignored even if present.
        // When it is off, only the entry is mapped. applyStrategyPlatformData makes the same
        // choice, so the flag must not change between building and applying if the action bar data
        // is to survive.
        if (ActionBarConfig.isEnabled()) {
            Map actionBarBaseState = strategyConfigData.getActionBarBaseState();
            if (actionBarBaseState != null) {
                PlusPanelBusinessType plusPanelBusinessType5 = PlusPanelBusinessType.ACTION_BAR_BASE_STATE;
                Map actionBarBaseStateMap = (Map) actionBarBaseState;
                linkedHashMap.put(plusPanelBusinessType5, new SceneConfigData(plusPanelBusinessType5.getKey(), actionBarBaseStateMap));
            }
            Map actionBarStateTransfer = strategyConfigData.getActionBarStateTransfer();
            if (actionBarStateTransfer != null) {
                PlusPanelBusinessType plusPanelBusinessType6 = PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER;
                Map actionBarStateTransferMap = (Map) actionBarStateTransfer;
                linkedHashMap.put(plusPanelBusinessType6, new SceneConfigData(plusPanelBusinessType6.getKey(), actionBarStateTransferMap));
            }
        } else {
            // Reached only with the flag off; ACTION_BAR_BASE_STATE and ACTION_BAR_STATE_TRANSFER
            // then stay absent from the scene map even when their getters return data.
            Map actionBarEntry = strategyConfigData.getActionBarEntry();
            if (actionBarEntry != null) {
                PlusPanelBusinessType plusPanelBusinessType7 = PlusPanelBusinessType.ACTION_BAR;
                Map actionBarEntryMap = (Map) actionBarEntry;
                linkedHashMap.put(plusPanelBusinessType7, new SceneConfigData(plusPanelBusinessType7.getKey(), actionBarEntryMap));
            }
        }
        // Sticker config resolution and sticker score updating become two independent scenes,
        // PRESHOWN_STICKER and PRESHOWN_STICKER_SCORE.
        Map preshownStickerConfigResolvingResult = strategyConfigData.getPreshownStickerConfigResolvingResult();
        if (preshownStickerConfigResolvingResult != null) {
            PlusPanelBusinessType plusPanelBusinessType8 = PlusPanelBusinessType.PRESHOWN_STICKER;
            Map stickerConfigList = (Map) preshownStickerConfigResolvingResult;
            linkedHashMap.put(plusPanelBusinessType8, new SceneConfigData(plusPanelBusinessType8.getKey(), stickerConfigList));
        }
        Map preshownStickerScoreUpdatingResult = strategyConfigData.getPreshownStickerScoreUpdatingResult();
        if (preshownStickerScoreUpdatingResult != null) {
            PlusPanelBusinessType plusPanelBusinessType9 = PlusPanelBusinessType.PRESHOWN_STICKER_SCORE;
            Map scoreUpdatingConfigList = (Map) preshownStickerScoreUpdatingResult;
            linkedHashMap.put(plusPanelBusinessType9, new SceneConfigData(plusPanelBusinessType9.getKey(), scoreUpdatingConfigList));
        }
        // This typed entry can be replaced later in the method. If the dynamic config also has a
        // key resolving to CUSTOM_MESSAGE_BUBBLE_NEW_LABEL whose items yield a non-null map, that
        // map overwrites this one in the same map position.
        Map customMessageBubbleNewLabelResult = strategyConfigData.getCustomMessageBubbleNewLabelResult();
        if (customMessageBubbleNewLabelResult != null) {
            PlusPanelBusinessType plusPanelBusinessType10 = PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL;
            Map labelConfMap = (Map) customMessageBubbleNewLabelResult;
            linkedHashMap.put(plusPanelBusinessType10, new SceneConfigData(plusPanelBusinessType10.getKey(), labelConfMap));
        }
        // The same override rule applies as for the bubble label above: a parsed IM_WALLPAPER
        // dynamic entry replaces this typed value.
        Map wallpaperStrategyResult = strategyConfigData.getWallpaperStrategyResult();
        if (wallpaperStrategyResult != null) {
            PlusPanelBusinessType plusPanelBusinessType11 = PlusPanelBusinessType.IM_WALLPAPER;
            Map wallpaperStrategyMap = (Map) wallpaperStrategyResult;
            linkedHashMap.put(plusPanelBusinessType11, new SceneConfigData(plusPanelBusinessType11.getKey(), wallpaperStrategyMap));
        }
        // This is the last typed scene; every scene added after it comes from the string-valued
        // dynamic config map.
        Map chatFeaturesConfig = strategyConfigData.getChatFeaturesConfig();
        if (chatFeaturesConfig != null) {
            PlusPanelBusinessType plusPanelBusinessType12 = PlusPanelBusinessType.CHAT_FEATURE_LIST;
            Map chatFeatureListConfMap = (Map) chatFeaturesConfig;
            linkedHashMap.put(plusPanelBusinessType12, new SceneConfigData(plusPanelBusinessType12.getKey(), chatFeatureListConfMap));
        }
        // Each DynamicConfigData holds a configuration map from item keys to JSON strings. A null
        // config map skips the whole second pass and leaves only the typed scenes.
        Map<String, DynamicConfigData> config = strategyConfigData.getConfig();
        List arrayList = new ArrayList();
        if (config != null) {
            // Parse each registered dynamic config entry into typed scene data
            for (Map.Entry<String, DynamicConfigData> entry : config.entrySet()) {
                // Keys resolve through the companion's fromKey. Keys that resolve to UNREGISTER
                // are skipped without error, so unknown business keys in the payload are ignored.
                PlusPanelBusinessType businessType = PlusPanelBusinessType.Companion.fromKey((String) entry.getKey());
                if (businessType != PlusPanelBusinessType.UNREGISTER) {
                    // Declared per entry, so a null configuration or a case that stores nothing
                    // leaves it null and the put is skipped; a value from an earlier entry never
                    // carries into the next.
                    Object obj = null;
                    switch (businessType) {
                        // These ten types were already taken from the typed getters above, so a
                        // dynamic config entry under any of their keys is ignored here rather than
                        // merged or allowed to override.
                        case CHAT_FEATURE_LIST:
                        case LIGHT_INTERACTION_ENTRY:
                        case STREAK_MILESTONE:
                        case ACTION_BAR:
                        case PRESHOWN_STICKER:
                        case PRESHOWN_STICKER_SCORE:
                        case LIGHT_INTERACTION_ENTRY_TEST:
                        case ACTION_BAR_BASE_STATE:
                        case ACTION_BAR_STATE_TRANSFER:
                        case COMMON_LIGHT_INTERACTION:
                            break;
                        // Each JSON string is parsed on its own, so one malformed item does not
                        // discard its siblings. Example: configuration {a: valid JSON, b:
                        // unparsable} yields the pair list [(a, parsed a)], and b is dropped
                        // because parse threw or returned null.
                        case CUSTOM_MESSAGE_BUBBLE_NEW_LABEL:
                            // Only a null configuration map is tolerated; a null DynamicConfigData
                            // value would throw NullPointerException on this field read.
                            Map<String, String> configuration = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration != null) {
                                List arrayList3 = new ArrayList();
                                for (Map.Entry<String, String> entry2 : configuration.entrySet()) {
                                    Object key = entry2.getKey();
                                    String str = (String) entry2.getValue();
                                    CustomMessageBubbleNewLabelResult customMessageBubbleNewLabelResult2 = null;
                                    // Exceptions from parse are caught and discarded, so a bad
                                    // string is handled the same as a null parse result: the item
                                    // is left out.
                                    try {
                                        // The target class passed to parse fixes one concrete
                                        // value type per scene, which applyStrategyPlatformData
                                        // later casts back to when serializing.
                                        CustomMessageBubbleNewLabelResult parse = (CustomMessageBubbleNewLabelResult) ConfigJsonSerializer.parse(CustomMessageBubbleNewLabelResult.class, str);
                                        if (parse != null) {
                                            customMessageBubbleNewLabelResult2 = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    // Only items that parsed become pairs, and the item key is
                                    // kept unchanged as the key in the scene data.
                                    if (customMessageBubbleNewLabelResult2 != null) {
                                        arrayList3.add(new Pair(key, customMessageBubbleNewLabelResult2));
                                    }
                                }
                                // The scene data is whatever MapUtils2.toMap returns for the pair
                                // list; when that is null, nothing is stored for this type.
                                obj = MapUtils2.toMap(arrayList3);
                            }
                            if (obj != null) {
                                // Overwrites any scene put earlier from
                                // getCustomMessageBubbleNewLabelResult, so for this type the
                                // dynamic config wins over the typed field when both are present.
                                linkedHashMap.put(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL, new SceneConfigData(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL.getKey(), (Map) obj));
                                Unit unit = Unit.INSTANCE;
                                if (unit != null) {
                                    arrayList.add(unit);
                                }
                            }
                            break;
                        // Uses the same per-item parse-and-drop as the bubble label case,
                        // producing WallpaperStrategyResult values that override the typed
                        // wallpaper scene added earlier.
                        case IM_WALLPAPER:
                            Map<String, String> configuration2 = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration2 != null) {
                                List arrayList5 = new ArrayList();
                                for (Map.Entry<String, String> entry3 : configuration2.entrySet()) {
                                    Object key = entry3.getKey();
                                    String str = (String) entry3.getValue();
                                    WallpaperStrategyResult wallpaperStrategyResult2 = null;
                                    try {
                                        WallpaperStrategyResult parse = (WallpaperStrategyResult) ConfigJsonSerializer.parse(WallpaperStrategyResult.class, str);
                                        if (parse != null) {
                                            wallpaperStrategyResult2 = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    if (wallpaperStrategyResult2 != null) {
                                        arrayList5.add(new Pair(key, wallpaperStrategyResult2));
                                    }
                                }
                                obj = MapUtils2.toMap(arrayList5);
                            }
                            if (obj != null) {
                                // Replaces an earlier IM_WALLPAPER entry in place, so the scene
                                // keeps the position the typed put gave it, if there was one.
                                linkedHashMap.put(PlusPanelBusinessType.IM_WALLPAPER, new SceneConfigData(PlusPanelBusinessType.IM_WALLPAPER.getKey(), (Map) obj));
                                Unit unit2 = Unit.INSTANCE;
                                if (unit2 != null) {
                                    arrayList.add(unit2);
                                }
                            }
                            break;
                        // Greeting card resources are read only from the dynamic config, so this
                        // case is the sole source of the GREETING_CARD_COMMON_RESOURCE scene.
                        // Items parse to GreetingCardResource, and items that fail are dropped.
                        case GREETING_CARD_COMMON_RESOURCE:
                            Map<String, String> configuration3 = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration3 != null) {
                                List arrayList7 = new ArrayList();
                                for (Map.Entry<String, String> entry4 : configuration3.entrySet()) {
                                    Object key = entry4.getKey();
                                    String str = (String) entry4.getValue();
                                    GreetingCardResource greetingCardResource = null;
                                    try {
                                        GreetingCardResource parse = (GreetingCardResource) ConfigJsonSerializer.parse(GreetingCardResource.class, str);
                                        if (parse != null) {
                                            greetingCardResource = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    if (greetingCardResource != null) {
                                        arrayList7.add(new Pair(key, greetingCardResource));
                                    }
                                }
                                obj = MapUtils2.toMap(arrayList7);
                            }
                            if (obj != null) {
                                linkedHashMap.put(PlusPanelBusinessType.GREETING_CARD_COMMON_RESOURCE, new SceneConfigData(PlusPanelBusinessType.GREETING_CARD_COMMON_RESOURCE.getKey(), (Map) obj));
                                Unit unit3 = Unit.INSTANCE;
                                if (unit3 != null) {
                                    arrayList.add(unit3);
                                }
                            }
                            break;
                        // Subtitle resources also come only from the dynamic config; each value
                        // parses to CustomMessageBubbleCategorySubtitleResource.
                        case CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE:
                            Map<String, String> configuration4 = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration4 != null) {
                                List arrayList9 = new ArrayList();
                                for (Map.Entry<String, String> entry5 : configuration4.entrySet()) {
                                    Object key = entry5.getKey();
                                    String str = (String) entry5.getValue();
                                    CustomMessageBubbleCategorySubtitleResource customMessageBubbleCategorySubtitleResource = null;
                                    try {
                                        CustomMessageBubbleCategorySubtitleResource parse = (CustomMessageBubbleCategorySubtitleResource) ConfigJsonSerializer.parse(CustomMessageBubbleCategorySubtitleResource.class, str);
                                        if (parse != null) {
                                            customMessageBubbleCategorySubtitleResource = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    if (customMessageBubbleCategorySubtitleResource != null) {
                                        arrayList9.add(new Pair(key, customMessageBubbleCategorySubtitleResource));
                                    }
                                }
                                obj = MapUtils2.toMap(arrayList9);
                            }
                            if (obj != null) {
                                linkedHashMap.put(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE, new SceneConfigData(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE.getKey(), (Map) obj));
                                Unit unit4 = Unit.INSTANCE;
                                if (unit4 != null) {
                                    arrayList.add(unit4);
                                }
                            }
                            break;
                        // Title bar labels are parsed here, but applyStrategyPlatformData
                        // serializes no CHAT_ROOM_TITLE_BAR_LABEL scene back. That config entry is
                        // carried over only through apply's copy of the existing config map.
                        case CHAT_ROOM_TITLE_BAR_LABEL:
                            Map<String, String> configuration5 = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration5 != null) {
                                List arrayList11 = new ArrayList();
                                for (Map.Entry<String, String> entry6 : configuration5.entrySet()) {
                                    Object key = entry6.getKey();
                                    String str = (String) entry6.getValue();
                                    ChatRoomTitleBarLabelConf chatRoomTitleBarLabelConf = null;
                                    try {
                                        ChatRoomTitleBarLabelConf parse = (ChatRoomTitleBarLabelConf) ConfigJsonSerializer.parse(ChatRoomTitleBarLabelConf.class, str);
                                        if (parse != null) {
                                            chatRoomTitleBarLabelConf = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    if (chatRoomTitleBarLabelConf != null) {
                                        arrayList11.add(new Pair(key, chatRoomTitleBarLabelConf));
                                    }
                                }
                                obj = MapUtils2.toMap(arrayList11);
                            }
                            if (obj != null) {
                                linkedHashMap.put(PlusPanelBusinessType.CHAT_ROOM_TITLE_BAR_LABEL, new SceneConfigData(PlusPanelBusinessType.CHAT_ROOM_TITLE_BAR_LABEL.getKey(), (Map) obj));
                                Unit unit5 = Unit.INSTANCE;
                                if (unit5 != null) {
                                    arrayList.add(unit5);
                                }
                            }
                            break;
                        // Plus panel items parse to PlusPanelItemConfig, and
                        // applyStrategyPlatformData serializes this scene back under the same key.
                        case PLUS_PANEL_ITEMS:
                            Map<String, String> configuration6 = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration6 != null) {
                                List arrayList13 = new ArrayList();
                                for (Map.Entry<String, String> entry7 : configuration6.entrySet()) {
                                    Object key = entry7.getKey();
                                    String str = (String) entry7.getValue();
                                    PlusPanelItemConfig plusPanelItemConfig = null;
                                    try {
                                        PlusPanelItemConfig parse = (PlusPanelItemConfig) ConfigJsonSerializer.parse(PlusPanelItemConfig.class, str);
                                        if (parse != null) {
                                            plusPanelItemConfig = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    if (plusPanelItemConfig != null) {
                                        arrayList13.add(new Pair(key, plusPanelItemConfig));
                                    }
                                }
                                obj = MapUtils2.toMap(arrayList13);
                            }
                            if (obj != null) {
                                linkedHashMap.put(PlusPanelBusinessType.PLUS_PANEL_ITEMS, new SceneConfigData(PlusPanelBusinessType.PLUS_PANEL_ITEMS.getKey(), (Map) obj));
                                Unit unit6 = Unit.INSTANCE;
                                if (unit6 != null) {
                                    arrayList.add(unit6);
                                }
                            }
                            break;
                        // Guidance configs parse to PlusPanelGuidanceConfig, following the same
                        // steps as the items case.
                        case PLUS_PANEL_GUIDANCES:
                            Map<String, String> configuration7 = ((DynamicConfigData) entry.getValue()).configuration;
                            if (configuration7 != null) {
                                List arrayList15 = new ArrayList();
                                for (Map.Entry<String, String> entry8 : configuration7.entrySet()) {
                                    Object key = entry8.getKey();
                                    String str = (String) entry8.getValue();
                                    PlusPanelGuidanceConfig plusPanelGuidanceConfig = null;
                                    try {
                                        PlusPanelGuidanceConfig parse = (PlusPanelGuidanceConfig) ConfigJsonSerializer.parse(PlusPanelGuidanceConfig.class, str);
                                        if (parse != null) {
                                            plusPanelGuidanceConfig = parse;
                                        }
                                    } catch (Exception e) { String.valueOf(e); }
                                    if (plusPanelGuidanceConfig != null) {
                                        arrayList15.add(new Pair(key, plusPanelGuidanceConfig));
                                    }
                                }
                                obj = MapUtils2.toMap(arrayList15);
                            }
                            if (obj != null) {
                                linkedHashMap.put(PlusPanelBusinessType.PLUS_PANEL_GUIDANCES, new SceneConfigData(PlusPanelBusinessType.PLUS_PANEL_GUIDANCES.getKey(), (Map) obj));
                                Unit unit7 = Unit.INSTANCE;
                                if (unit7 != null) {
                                    arrayList.add(unit7);
                                }
                            }
                            break;
                        // Covers any other registered type that is neither a typed field nor one
                        // of the parsed dynamic kinds; such entries are ignored.
                        default:
                            break;
                    }
                }
            }
        }
        // The scene map is passed as built, and the other three values come straight from the
        // source object without conversion.
        return new StrategyPlatformData(strategyConfigData.getDecisionTree(), strategyConfigData.getResourceScenes(), strategyConfigData.getErrScenes(), linkedHashMap);
    }

    /**
     * Writes platform data back into an existing StrategyConfigData, changing it in place. Typed
     * fields whose scene is missing are set to null, but dynamic config entries without a scene
     * keep their previous value because the config map is copied first. A null sceneMap therefore
     * clears every typed field this method touches, while config only gets replaced by a copy of
     * itself.
     */
    public static final void applyStrategyPlatformData(StrategyConfigData strategyConfigData, StrategyPlatformData strategyPlatformData) {
        // These three are assigned directly, so a null in the platform data clears the matching
        // value in the target.
        strategyConfigData.setDecisionTree(strategyPlatformData.decisionTree);
        strategyConfigData.setResourceScenes(strategyPlatformData.resourceScenes);
        strategyConfigData.setErrScenes(strategyPlatformData.errScenes);
        Map data;
        // The same pattern is used for each typed field: look up the scene, take its data, and
        // pass it to the setter only if it is a Map. A missing scene, a null sceneMap or null data
        // all give null. Because data is declared as Map, the instanceof test acts only as a null
        // check.
        SceneConfigData sceneConfigData = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY) : null;
        // The generic cast is unchecked, so data of another element type is stored without
        // complaint here.
        strategyConfigData.setLightInteractionEntry(!((data = sceneConfigData != null ? sceneConfigData.data : (Map)null) instanceof Map) ? null : (Map<String, LightInteractionEntryConf>) (Map) data);
        SceneConfigData sceneConfigData2 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.STREAK_MILESTONE) : null;
        strategyConfigData.setStreakMilestone(!((data = sceneConfigData2 != null ? sceneConfigData2.data : (Map)null) instanceof Map) ? null : (Map<String, StreakMilestoneConf>) (Map) data);
        SceneConfigData sceneConfigData3 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.LIGHT_INTERACTION_ENTRY_TEST) : null;
        strategyConfigData.setLightInteractionEntryTest(!((data = sceneConfigData3 != null ? sceneConfigData3.data : (Map)null) instanceof Map) ? null : (Map<String, LightInteractionEntryConf>) (Map) data);
        SceneConfigData sceneConfigData4 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.COMMON_LIGHT_INTERACTION) : null;
        strategyConfigData.setLightInteractionCommonResource(!((data = sceneConfigData4 != null ? sceneConfigData4.data : (Map)null) instanceof Map) ? null : (Map<String, LightInteractionCommonResource>) (Map) data);
        // Matches the flag check in buildStrategyPlatformData. The action bar fields of the branch
        // not taken keep whatever values the target already had.
        if (ActionBarConfig.isEnabled()) {
            SceneConfigData sceneConfigData5 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.ACTION_BAR_BASE_STATE) : null;
            strategyConfigData.setActionBarBaseState(!((data = sceneConfigData5 != null ? sceneConfigData5.data : (Map)null) instanceof Map) ? null : (Map<String, ActionBarStrategyConf>) (Map) data);
            SceneConfigData sceneConfigData6 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER) : null;
            strategyConfigData.setActionBarStateTransfer(!((data = sceneConfigData6 != null ? sceneConfigData6.data : (Map)null) instanceof Map) ? null : (Map<String, ActionBarStrategyTransferConf>) (Map) data);
        } else {
            // With the flag off, only the action bar entry is assigned; base state and state
            // transfer are not touched, not even cleared.
            SceneConfigData sceneConfigData7 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.ACTION_BAR) : null;
            strategyConfigData.setActionBarEntry(!((data = sceneConfigData7 != null ? sceneConfigData7.data : (Map)null) instanceof Map) ? null : (Map<String, ActionBarStrategyConf>) (Map) data);
        }
        SceneConfigData sceneConfigData8 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.PRESHOWN_STICKER) : null;
        strategyConfigData.setPreshownStickerConfigResolvingResult(!((data = sceneConfigData8 != null ? sceneConfigData8.data : (Map)null) instanceof Map) ? null : (Map<String, PreshownStickerConfigResolvingResult>) (Map) data);
        SceneConfigData sceneConfigData9 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.PRESHOWN_STICKER_SCORE) : null;
        strategyConfigData.setPreshownStickerScoreUpdatingResult(!((data = sceneConfigData9 != null ? sceneConfigData9.data : (Map)null) instanceof Map) ? null : (Map<String, PreshownStickerScoreUpdatingResult>) (Map) data);
        // The bubble label and wallpaper scenes go both to their typed setters here and, further
        // down, back into config as JSON, so after apply both places hold the same items.
        SceneConfigData sceneConfigData10 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL) : null;
        strategyConfigData.setCustomMessageBubbleNewLabelResult(!((data = sceneConfigData10 != null ? sceneConfigData10.data : (Map)null) instanceof Map) ? null : (Map<String, CustomMessageBubbleNewLabelResult>) (Map) data);
        SceneConfigData sceneConfigData11 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.IM_WALLPAPER) : null;
        strategyConfigData.setWallpaperStrategyResult(!((data = sceneConfigData11 != null ? sceneConfigData11.data : (Map)null) instanceof Map) ? null : (Map<String, WallpaperStrategyResult>) (Map) data);
        SceneConfigData sceneConfigData12 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.CHAT_FEATURE_LIST) : null;
        strategyConfigData.setChatFeaturesConfig(!((data = sceneConfigData12 != null ? sceneConfigData12.data : (Map)null) instanceof Map) ? null : (Map<String, ChatFeatureListConf>) (Map) data);
        // Starting from a copy of the current config keeps entries for keys this method does not
        // write, such as CHAT_ROOM_TITLE_BAR_LABEL, and leaves the map returned by getConfig
        // unmodified. A null config starts from an empty map.
        Map map = strategyConfigData.getConfig();
        Map linkedHashMap = map != null ? new LinkedHashMap(map) : new LinkedHashMap();
        // The greeting card scene is written only to config, as JSON strings; this method passes
        // it to no typed setter.
        SceneConfigData sceneConfigData13 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.GREETING_CARD_COMMON_RESOURCE) : null;
        Map greetingCardDataMap = (data = sceneConfigData13 != null ? sceneConfigData13.data : (Map)null);
        // This is the same null filter as for the typed fields, written as an explicit reset; the
        // later blocks use the instanceof test directly with the same effect.
        if (!(greetingCardDataMap instanceof Map)) {
            greetingCardDataMap = null;
        }
        if (greetingCardDataMap != null) {
            Iterable<Map.Entry> iterable = ((Map) greetingCardDataMap).entrySet();
            // Exactly one pair is added per scene item. Unlike parsing in build, serialization
            // here has no try/catch, so its failures propagate to the caller.
            Collection entryList = new ArrayList(((Map) greetingCardDataMap).size());
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) iterator.next();
                // Each value is cast to IBusinessConfig before serializing. A scene value that
                // does not implement it throws ClassCastException and ends the apply after the
                // typed fields are already set.
                entryList.add(new Pair(entry2.getKey(), ConfigJsonSerializer.serialize((IBusinessConfig) entry2.getValue(), false)));
            }
            // When toMap returns null, the previous greeting card entry from the copied config
            // remains.
            Map map2 = MapUtils2.toMap((List) entryList);
            if (map2 != null) {
                // Replaces any copied config entry under the greeting card key with a new
                // DynamicConfigData holding the serialized strings.
                linkedHashMap.put(PlusPanelBusinessType.GREETING_CARD_COMMON_RESOURCE.getKey(), new DynamicConfigData((Map<String, String>) map2));
            }
        }
        // Subtitle resources follow the same serialize-and-replace path as greeting cards.
        SceneConfigData sceneConfigData14 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE) : null;
        Map subtitleDataMap = (data = sceneConfigData14 != null ? sceneConfigData14.data : (Map)null);
        if (subtitleDataMap instanceof Map) {
            Iterable<Map.Entry> iterable2 = ((Map) subtitleDataMap).entrySet();
            Collection entryList2 = new ArrayList(((Map) subtitleDataMap).size());
            Iterator iterator2 = iterable2.iterator();
            while (iterator2.hasNext()) {
                Map.Entry entry3 = (Map.Entry) iterator2.next();
                entryList2.add(new Pair(entry3.getKey(), ConfigJsonSerializer.serialize((IBusinessConfig) entry3.getValue(), false)));
            }
            Map map3 = MapUtils2.toMap((List) entryList2);
            if (map3 != null) {
                linkedHashMap.put(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_CATEGORY_SUBTITLE.getKey(), new DynamicConfigData((Map<String, String>) map3));
            }
        }
        // Example: a scene {a: label A} becomes a config entry under this type's key with
        // configuration {a: JSON of A}; the typed setter above already received the same map.
        SceneConfigData sceneConfigData15 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL) : null;
        Map customMessageBubbleNewLabelDataMap = (data = sceneConfigData15 != null ? sceneConfigData15.data : (Map)null);
        if (customMessageBubbleNewLabelDataMap instanceof Map) {
            Iterable<Map.Entry> iterable3 = ((Map) customMessageBubbleNewLabelDataMap).entrySet();
            Collection entryList3 = new ArrayList(((Map) customMessageBubbleNewLabelDataMap).size());
            Iterator iterator3 = iterable3.iterator();
            while (iterator3.hasNext()) {
                Map.Entry entry4 = (Map.Entry) iterator3.next();
                entryList3.add(new Pair(entry4.getKey(), ConfigJsonSerializer.serialize((IBusinessConfig) entry4.getValue(), false)));
            }
            Map map4 = MapUtils2.toMap((List) entryList3);
            if (map4 != null) {
                linkedHashMap.put(PlusPanelBusinessType.CUSTOM_MESSAGE_BUBBLE_NEW_LABEL.getKey(), new DynamicConfigData((Map<String, String>) map4));
            }
        }
        // Wallpaper results are serialized the same way, replacing the config entry that build
        // parses them from.
        SceneConfigData sceneConfigData16 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.IM_WALLPAPER) : null;
        Map imWallpaperDataMap = (data = sceneConfigData16 != null ? sceneConfigData16.data : (Map)null);
        if (imWallpaperDataMap instanceof Map) {
            Iterable<Map.Entry> iterable4 = ((Map) imWallpaperDataMap).entrySet();
            Collection entryList4 = new ArrayList(((Map) imWallpaperDataMap).size());
            Iterator iterator4 = iterable4.iterator();
            while (iterator4.hasNext()) {
                Map.Entry entry5 = (Map.Entry) iterator4.next();
                entryList4.add(new Pair(entry5.getKey(), ConfigJsonSerializer.serialize((IBusinessConfig) entry5.getValue(), false)));
            }
            Map map5 = MapUtils2.toMap((List) entryList4);
            if (map5 != null) {
                linkedHashMap.put(PlusPanelBusinessType.IM_WALLPAPER.getKey(), new DynamicConfigData((Map<String, String>) map5));
            }
        }
        // Plus panel items go through config only: build parses them from JSON, and this block
        // serializes them back.
        SceneConfigData sceneConfigData17 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.PLUS_PANEL_ITEMS) : null;
        Map plusPanelItemsDataMap = (data = sceneConfigData17 != null ? sceneConfigData17.data : (Map)null);
        if (plusPanelItemsDataMap instanceof Map) {
            Iterable<Map.Entry> iterable5 = ((Map) plusPanelItemsDataMap).entrySet();
            Collection entryList5 = new ArrayList(((Map) plusPanelItemsDataMap).size());
            Iterator iterator5 = iterable5.iterator();
            while (iterator5.hasNext()) {
                Map.Entry entry6 = (Map.Entry) iterator5.next();
                entryList5.add(new Pair(entry6.getKey(), ConfigJsonSerializer.serialize((IBusinessConfig) entry6.getValue(), false)));
            }
            Map map6 = MapUtils2.toMap((List) entryList5);
            if (map6 != null) {
                linkedHashMap.put(PlusPanelBusinessType.PLUS_PANEL_ITEMS.getKey(), new DynamicConfigData((Map<String, String>) map6));
            }
        }
        // Guidances are the last of the six business types written back as JSON.
        SceneConfigData sceneConfigData18 = strategyPlatformData.sceneMap != null ? strategyPlatformData.sceneMap.get(PlusPanelBusinessType.PLUS_PANEL_GUIDANCES) : null;
        Map plusPanelGuidancesDataMap = (data = sceneConfigData18 != null ? sceneConfigData18.data : (Map)null);
        if (plusPanelGuidancesDataMap instanceof Map) {
            Iterable<Map.Entry> iterable6 = ((Map) plusPanelGuidancesDataMap).entrySet();
            Collection entryList6 = new ArrayList(((Map) plusPanelGuidancesDataMap).size());
            Iterator iterator6 = iterable6.iterator();
            while (iterator6.hasNext()) {
                Map.Entry entry7 = (Map.Entry) iterator6.next();
                entryList6.add(new Pair(entry7.getKey(), ConfigJsonSerializer.serialize((IBusinessConfig) entry7.getValue(), false)));
            }
            Map map7 = MapUtils2.toMap((List) entryList6);
            if (map7 != null) {
                linkedHashMap.put(PlusPanelBusinessType.PLUS_PANEL_GUIDANCES.getKey(), new DynamicConfigData((Map<String, String>) map7));
            }
        }
        // Set last, so the config map is replaced only after every serialization succeeded. An
        // earlier exception leaves the previous config in place, although typed fields may already
        // be updated.
        strategyConfigData.setConfig(linkedHashMap);
    }
}
