/*
 * Keeps a list of rank-entrance group holders and does three jobs with it. addEntranceGroup puts a
 * holder for one entrance type into the list, replacing any earlier holder of that type.
 * handleMessage sends rank update messages to the right holders. refreshStrategy scans the holders
 * for game-rank and e-commerce content and picks a distribution strategy: a default, a flagged
 * one, or a selector driven by loop-rule settings when the loop-policy experiment is on. It then
 * lets that strategy spread groups into secondaryGroups. The flags, the last loop state, the
 * current strategy and the parsed config in loopHolder are kept between calls, so groups should be
 * filled before refreshStrategy runs.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceIntegrationSetting;
import com.bytedance.android.livesdk.livesetting.rank.LiveRankEntranceSplitSetting;
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingEntranceLoopPolicyExperiment;
import com.bytedance.android.livesdk.model.message.RankUpdate;
import com.bytedance.android.livesdk.model.message.RankUpdateMessage;
import com.bytedance.android.livesdk.rank.api.LiveRankingEntranceLoopRuleConfig;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RankEntranceManager2 {
    /**
     * Read once in the constructor and never null afterwards.
     */
    public String channelString;
    public final DataChannel channel;
    /**
     * Primary holders, at most one per entrance type when added through addEntranceGroup; this
     * list is read by both handleMessage and refreshStrategy.
     */
    public final List<ItemListHolder> groups;
    /**
     * Filled only by the strategy's distribute call in refreshStrategy.
     */
    public final List<ItemListHolder> secondaryGroups;
    public final List<ItemListHolder> extraGroups;
    public final RankListCallback callback;
    /**
     * Null until the first refreshStrategy call; after that it is always set to a non-null
     * strategy.
     */
    public RankEntranceStrategy strategy;
    /**
     * Whether either flag was set when the strategy was last checked. The first build does not
     * write it, so it stays false; a later call with a flag set then rebuilds once more.
     */
    public boolean lastLoopEnabled;
    /**
     * hasGameRank and hasECommerce are only ever set to true in this class, so once set they stay
     * set for the life of the manager.
     */
    public boolean hasGameRank;
    public boolean hasECommerce;
    /**
     * Keeps the parsed loop-rule config so that later rebuilds reuse it.
     */
    public final RankLoopHolder loopHolder;

    /**
     * A null dataChannel is allowed. When the channel is null or holds no value, channelString
     * falls back to the empty string.
     */
    public RankEntranceManager2(DataChannel dataChannel, RankListCallback rankingListCallback) {
        String value;
        this.channel = dataChannel;
        this.callback = rankingListCallback;
        this.loopHolder = new RankLoopHolder();
        this.groups = new ArrayList<>();
        this.secondaryGroups = new ArrayList<>();
        this.extraGroups = new ArrayList<>();
        this.channelString = "";
        if (dataChannel != null) {
            value = (String) dataChannel.get(RankEntranceChannelKey.class);
        } else {
            value = null;
        }
        this.channelString = value == null ? "" : value;
    }

    /**
     * Static helper that leaves at most one holder for the given type. A holder the matcher hands
     * back is reused as is and is not re-initialised here, although the matcher also receives
     * list. Only when no holder comes back is a new one built with init(entranceType, list).
     */
    public static final void addEntranceGroup(RankEntranceManager2 rankEntranceManager2, EntranceType entranceType, List<RankEntranceV3Response.EntranceGroup> list) {
        ObjectRef objectRef = new ObjectRef();

        // The matcher removes the existing holder of this type and hands it over through objectRef
        RankListUtils.removeMatching(rankEntranceManager2.groups, new RankEntranceGroupMatcher(entranceType, objectRef, list));
        if (objectRef.element == null) {
            objectRef.element = new ItemListHolder();
            ItemListHolder itemListHolder = (ItemListHolder) objectRef.element;
            if (itemListHolder != null) {
                itemListHolder.init(entranceType, list);
            }
        }
        ItemListHolder itemListHolder2 = (ItemListHolder) objectRef.element;
        if (itemListHolder2 != null) {
            // The holder is always appended, so a replaced type moves to the end of groups and
            // later iterations see it last.
            rankEntranceManager2.groups.add(itemListHolder2);
        }
    }

    /**
     * When split is off, every holder gets the whole message. When split is on, exactly one holder
     * is chosen: the first ENTRANCE2 holder if any update carries the ENTRANCE2_RANK type,
     * otherwise the first ENTRANCE1 holder. For example, updates with types [X, ENTRANCE2_RANK]
     * reach only the ENTRANCE2 holder.
     */
    public final void handleMessage(RankUpdateMessage rankUpdateMessage) {
        Object obj;
        Logger13.log("Ranking Entrance Unification", "handleGeneralUpdateEntranceInfoIM");
        Logger13.log("Ranking Entrance Unification", "handleIMForUnifiedEntrance");
        if (!LiveRankEntranceSplitSetting.INSTANCE.isSplitEnabled()) {
            Iterator<ItemListHolder> it = this.groups.iterator();
            // The index counter only guards against int overflow. Each holder receives the same
            // message in list order.
            int i = 0;
            while (it.hasNext()) {
                ItemListHolder next = it.next();
                int i2 = i + 1;
                if (i >= 0) {
                    next.update(rankUpdateMessage);
                    i = i2;
                } else {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
            }
            return;
        }
        // A null or empty update list skips the ENTRANCE2 check and falls through to the ENTRANCE1
        // holder.
        List<RankUpdate> updates = rankUpdateMessage.updates;
        if (updates != null) {
            if (!updates.isEmpty()) {
                Iterator<RankUpdate> iterator = updates.iterator();
                while (iterator.hasNext()) {
                    // One matching update is enough; the scan stops at the first match.
                    if (iterator.next().rankType == RankTypeV2.ENTRANCE2_RANK.type) {
                        Iterator<ItemListHolder> iterator2 = this.groups.iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                obj = null;
                                break;
                            } else {
                                obj = iterator2.next();
                                if (((ItemListHolder) obj).type == EntranceType.ENTRANCE2) {
                                    break;
                                }
                            }
                        }
                        ItemListHolder itemListHolder = (ItemListHolder) obj;
                        if (itemListHolder != null) {
                            itemListHolder.update(rankUpdateMessage);
                            return;
                        }
                        // With no ENTRANCE2 holder the message is dropped here and is not passed
                        // on to ENTRANCE1.
                        return;
                    }
                }
            }
        }
        // Reached when split is on and no update names the ENTRANCE2 rank type.
        Iterator<ItemListHolder> iterator3 = this.groups.iterator();
        while (true) {
            if (!iterator3.hasNext()) {
                obj = null;
                break;
            } else {
                obj = iterator3.next();
                if (((ItemListHolder) obj).type == EntranceType.ENTRANCE1) {
                    break;
                }
            }
        }
        ItemListHolder itemListHolder2 = (ItemListHolder) obj;
        if (itemListHolder2 != null) {
            itemListHolder2.update(rankUpdateMessage);
        }
    }

    /**
     * First sets the flags from holder types. COMBINED, ENTRANCE1 and ENTRANCE2 holders also count
     * the group_type of each of their items. The method then decides whether to rebuild the
     * strategy and always finishes with a distribute call.
     */
    public final void refreshStrategy() {
        Iterator<ItemListHolder> iterator = this.groups.iterator();
        while (iterator.hasNext()) {
            ItemListHolder next = iterator.next();
            switch (next.type) {
                case GAME_RANK:
                    this.hasGameRank = true;
                    break;
                case E_COMMERCE:
                    this.hasECommerce = true;
                    break;
                case COMBINED:
                case ENTRANCE1:
                case ENTRANCE2:
                    Iterator<ItemWrapper> iterator2 = next.items.iterator();
                    while (iterator2.hasNext()) {
                        // Each item's raw group_type is mapped to an entrance type, and only
                        // GAME_RANK and E_COMMERCE change a flag. A combined holder with one game
                        // item therefore sets hasGameRank.
                        EntranceType groupType = EntranceType.Companion.getGroupType(iterator2.next().item.data.group_type);
                        switch (groupType) {
                            case GAME_RANK:
                                this.hasGameRank = true;
                                break;
                            case E_COMMERCE:
                                this.hasECommerce = true;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        rebuild:
        {
            // An existing strategy is only rebuilt when the loop flag changed
            if (this.strategy != null) {
                boolean z2 = false;
                // z2 is true when the loop state changed. For example, lastLoopEnabled false with
                // hasGameRank now true gives a rebuild; an unchanged state keeps the old strategy.
                if (!(this.lastLoopEnabled == (this.hasGameRank || this.hasECommerce))) {
                    z2 = true;
                }

                // Recorded before the rebuild decision, so the next call compares against the
                // current state.
                this.lastLoopEnabled = this.hasGameRank || this.hasECommerce;
                if (!z2) break rebuild;
            }
            RankEntranceStrategy strategy;
            RankLoopHolder strategyProvider = this.loopHolder;
            DataChannel dataChannel = this.channel;
            boolean z3 = this.hasGameRank;
            boolean z4 = this.hasECommerce;
            Room room;

            // With neither flag the default strategy is used; otherwise the flagged one gets
            // hasGameRank. An e-commerce-only room therefore gets
            // FlaggedRankEntranceStrategy(false). This stays the result unless the experiment
            // branch replaces it.
            RankEntranceStrategy fallback1 = !z3 && !z4 ? new DefaultRankEntranceStrategy() : new FlaggedRankEntranceStrategy(z3);
            strategy = fallback1;

            if (LiveRankingEntranceLoopPolicyExperiment.isEnabled()) {
                RankEntranceConfig rankEntranceConfig3 = strategyProvider.loopRules;
                // The setting is parsed only while the cache is empty. Once stored, the config is
                // reused even if the setting changes later.
                if (rankEntranceConfig3 == null) {
                    List list = SettingsManager.INSTANCE.getValueSafely("live_ranking_entrance_loop_rule_config", RankLoopRuleConfig.defaultValue);

                    List<LiveRankingEntranceLoopRuleConfig.LoopRuleConfig> list3 = new ArrayList<>();
                    // Entries may arrive as parsed configs, JSON trees or plain maps
                    for (Object obj3 : list) {
                        if (obj3 instanceof LiveRankingEntranceLoopRuleConfig.LoopRuleConfig) {
                            obj3 = (LiveRankingEntranceLoopRuleConfig.LoopRuleConfig) obj3;
                        } else if (obj3 instanceof JsonElement) {
                            try {
                                Object a = ((Gson) RankLoopRuleConfig.gsonLazy.getValue()).fromJson((JsonElement) obj3, LiveRankingEntranceLoopRuleConfig.LoopRuleConfig.class);
                                obj3 = a;
                                Result2.constructor_impl(obj3);
                            } catch (Throwable th) {
                                obj3 = new ResultFailure(th);
                                Result2.constructor_impl(obj3);
                            }
                            if (Result2.isFailure_impl(obj3)) {
                                continue;
                            }
                        } else if (obj3 instanceof Map) {
                            try {
                                // A map is turned into a JSON tree first so that Gson can bind it
                                // to the config class.
                                Object a = ((Gson) RankLoopRuleConfig.gsonLazy.getValue()).fromJson(((Gson) RankLoopRuleConfig.gsonLazy.getValue()).toJsonTree(obj3), LiveRankingEntranceLoopRuleConfig.LoopRuleConfig.class);
                                obj3 = a;
                                Result2.constructor_impl(obj3);
                            } catch (Throwable th2) {
                                obj3 = new ResultFailure(th2);
                                Result2.constructor_impl(obj3);
                            }
                            if (Result2.isFailure_impl(obj3)) {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        // Gson returns null for a JSON null, so such entries are dropped here.
                        if (obj3 != null) {
                            list3.add((LiveRankingEntranceLoopRuleConfig.LoopRuleConfig) obj3);
                        }
                    }

                    List<RankPolicyGroup> rankPolicyGroups = new ArrayList<>();
                    for (LiveRankingEntranceLoopRuleConfig.LoopRuleConfig loopRuleConfig2 : list3) {
                        Object obj5;
                        // Any exception while converting one config drops only that config. A null
                        // priority, interval, offset, strategy or fallback list makes its for-each
                        // throw, so the whole config is skipped.
                        try {
                            List<Integer> list2 = ListUtils2.toList(loopRuleConfig2.mandatoryRankingTypeList);

                            List<LiveRankingEntranceLoopRuleConfig.RankingLoopPriorityConfig> priorityConfigList = loopRuleConfig2.rankingLoopPriorityList;
                            List<VerticalRule> verticalRuleList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(priorityConfigList, 10));
                            for (LiveRankingEntranceLoopRuleConfig.RankingLoopPriorityConfig rankingLoopPriorityConfig : priorityConfigList) {
                                verticalRuleList.add(new VerticalRule(rankingLoopPriorityConfig.rankType, rankingLoopPriorityConfig.priority, rankingLoopPriorityConfig.needsNormalOnRank));
                            }

                            List<LiveRankingEntranceLoopRuleConfig.RankingLoopIntervalConfig> intervalConfigList2 = loopRuleConfig2.rankingIntervalConfigList;
                            List<RankLevelRule> levelRuleList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(intervalConfigList2, 10));
                            for (LiveRankingEntranceLoopRuleConfig.RankingLoopIntervalConfig rankingLoopIntervalConfig : intervalConfigList2) {
                                levelRuleList.add(new RankLevelRule(rankingLoopIntervalConfig.rankType, ListUtils2.toList(rankingLoopIntervalConfig.nodeList)));
                            }

                            List<LiveRankingEntranceLoopRuleConfig.RankingLoopOffsetConfig> offsetConfigList = loopRuleConfig2.rankingOffsetList;
                            List<RankVerticalEntry> verticalEntryList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(offsetConfigList, 10));
                            for (LiveRankingEntranceLoopRuleConfig.RankingLoopOffsetConfig rankingLoopOffsetConfig : offsetConfigList) {
                                verticalEntryList.add(new RankVerticalEntry(rankingLoopOffsetConfig.rankType, rankingLoopOffsetConfig.offset));
                            }

                            List<LiveRankingEntranceLoopRuleConfig.LoopStrategyConfig> strategyConfigList = loopRuleConfig2.loopStrategyConfigList;
                            List<RankCandidateRule> candidateRuleList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(strategyConfigList, 10));
                            for (LiveRankingEntranceLoopRuleConfig.LoopStrategyConfig loopStrategyConfig : strategyConfigList) {
                                Integer num = loopStrategyConfig.matchGroupType;
                                List<Integer> list4 = loopStrategyConfig.verticalMainRankingTypeList;
                                // Null vertical-main and sub ranking lists are turned into a
                                // shared empty list instead of failing the config.
                                List<Integer> emptyList2 = list4 != null ? ListUtils2.toList(list4) : null;

                                if (emptyList2 == null) {
                                    emptyList2 = SharedEmptyList.INSTANCE;
                                }

                                List<Integer> list5 = loopStrategyConfig.subRankingTypeList;
                                List<Integer> emptyList3 = list5 != null ? ListUtils2.toList(list5) : null;

                                if (emptyList3 == null) {
                                    emptyList3 = SharedEmptyList.INSTANCE;
                                }

                                // maxWeightedLoopCount and the fallback rules are copied field by
                                // field into the candidate rule.
                                int max = loopStrategyConfig.maxWeightedLoopCount;
                                List<LiveRankingEntranceLoopRuleConfig.FallbackConfig> fallbackConfigList = loopStrategyConfig.fallbackConfigList;

                                List<RankFallbackRule> fallbackRuleList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(fallbackConfigList, 10));
                                for (LiveRankingEntranceLoopRuleConfig.FallbackConfig fallbackConfig : fallbackConfigList) {
                                    Integer num3 = fallbackConfig.matchGroupType;
                                    String str2 = fallbackConfig.fallbackListIndexCreatorAbKey;
                                    String str3 = fallbackConfig.fallbackListIndexString;
                                    List list6 = fallbackConfig.fallbackRankingTypeLists;
                                    List<List<Integer>> arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list6, 10));
                                    // Each inner ranking-type list is copied separately into
                                    // arrayList3.
                                    for (List it4 : (List<List>) list6) {
                                        arrayList3.add(ListUtils2.toList(it4));
                                    }
                                    fallbackRuleList.add(new RankFallbackRule(num3, str2, str3, arrayList3));
                                }
                                candidateRuleList.add(new RankCandidateRule(num, emptyList2, emptyList3, max, fallbackRuleList));
                            }

                            obj5 = new RankPolicyGroup(list2, verticalRuleList, levelRuleList, verticalEntryList, candidateRuleList);
                            Result2.constructor_impl(obj5);
                        } catch (Throwable th3) {
                            obj5 = new ResultFailure(th3);
                            Result2.constructor_impl(obj5);
                        }
                        // Only successful conversions are kept, so the list may end up empty if
                        // every config fails.
                        if (!Result2.isFailure_impl(obj5)) {
                            rankPolicyGroups.add((RankPolicyGroup) obj5);
                        }
                    }
                    List<RankPolicyGroup> list7 = rankPolicyGroups;
                    // Stored even when empty, so failed configs are not parsed again on later
                    // rebuilds.
                    rankEntranceConfig3 = new RankEntranceConfig(list7);
                    strategyProvider.loopRules = rankEntranceConfig3;
                }

                // Whether any loop strategy has no match group type
                boolean containsNull = false;
                List<RankPolicyGroup> list = rankEntranceConfig3.groups;
                // Checking instanceof Collection is always true for a List, so only emptiness
                // decides whether the scan runs.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (RankPolicyGroup register : list) {
                        List<RankCandidateRule> list2 = register.candidateRules;
                        if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                            Iterator<RankCandidateRule> it3 = list2.iterator();
                            while (it3.hasNext()) {
                                if (it3.next().matchGroupType == null) {
                                    containsNull = true;
                                    // The break only leaves the inner loop, but containsNull can
                                    // no longer change, so the result is the same.
                                    break;
                                }
                            }
                        }
                    }
                }

                List<RankPolicyGroup> list3 = rankEntranceConfig3.groups;
                if (!(list3 instanceof Collection) || !list3.isEmpty()) {
                    // Only the first group with candidate rules is checked. If containsNull is
                    // also true, the selector replaces the fallback; either way the loop stops
                    // there. For example, groups [no rules, rules with a null matchGroupType] give
                    // a RankEntranceSelector.
                    for (RankPolicyGroup group : list3) {
                        if (!group.candidateRules.isEmpty()) {
                            if (containsNull) {
                                if (dataChannel != null) {
                                    // The room comes from RoomChannel. Its roomCreateAbParam is
                                    // passed as null when the channel or room is missing.
                                    room = (Room) dataChannel.get(RoomChannel.class);
                                } else {
                                    room = null;
                                }

                                String str4 = room != null ? room.roomCreateAbParam : null;
                                strategy = new RankEntranceSelector(rankEntranceConfig3, str4, LiveCreatorRankingEntranceIntegrationSetting.getValue().gameRankingLoopRuleOpt);
                            }
                            break;
                        }
                    }
                }
            }
            // Assigned on every rebuild, including when the experiment is off and the fallback is
            // kept.
            this.strategy = strategy;
        }
        // Runs on every call, whether or not the strategy was rebuilt, so groups are always
        // redistributed.
        if (this.strategy != null) {
            this.strategy.distribute(this.groups, this.secondaryGroups);
        }
    }
}
