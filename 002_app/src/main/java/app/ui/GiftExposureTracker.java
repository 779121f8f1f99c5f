/*
 * Tracks which gift cells of a grid RecyclerView are on screen and turns them into gift-show
 * reports. updateExposure empties the shared ExposureCache, then calls reportExposure unless the
 * data source is loading, then calls collectVisibleGifts to refill the cache from the current
 * viewport. Both walks start at the first visible adapter position and keep items that are half on
 * screen and exposable. They store positions, strategies and pending show records in the cache.
 * reportExposure merges the cache with data-source state, sends the built report and clears the
 * cache.
 */
package app.ui;

import Y.ScrollListenerAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;

public final class GiftExposureTracker {
    public final ScrollListenerAdapter scrollListener;
    public final GiftPanelDataSource dataSource;
    public final GridExposureHelper gridHelper;
    /**
     * Both walks share this cache, and it is emptied only by the clear calls in this class, so
     * entries gathered by collectVisibleGifts survive until the next reportExposure or
     * updateExposure.
     */
    public final ExposureCache cache;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public GiftExposureTracker(GiftPanelSourceAdapter pageInfo) {
        this.dataSource = pageInfo;
        this.gridHelper = new GridExposureHelper();
        this.cache = new ExposureCache();
        this.scrollListener = new ScrollListenerAdapter(this, 13);
    }

    /**
     * Returns an iterator placed before the item at position, or null for a null list or for a
     * position below 0 or above the size. A position equal to the size is allowed and yields an
     * iterator with no next element.
     */
    public static ListIterator<GiftItem2> listIteratorAt(int position, LinkedList<GiftItem2> gifts) {
        if (gifts == null || position < 0 || position > gifts.size()) {
            return null;
        }
        return gifts.listIterator(position);
    }

    /**
     * Looks the key up in the config's typeMap first, and falls back to GiftManager only when the
     * config, its map or the entry is missing; for example, a map holding key to 3 gives 3 without
     * asking GiftManager.
     */
    public static int resolvePosition(String key, ExposureConfig2 type) {
        if (type != null && type.typeMap != null) {
            Integer value = type.typeMap.get(key);
            if (value != null) {
                return value;
            }
        }
        return GiftManager.Companion.getInstance().getGiftPosition(key);
    }

    /**
     * Always records the position for sortKey, replacing any earlier one. The strategy is stored
     * only when it is non-empty, so an empty string leaves an earlier strategy in place. strategy
     * must not be null, because length() is called on it.
     */
    public final void putStrategy(int position, long sortKey, String strategy) {
        cache.putPosition(position, sortKey);
        if (strategy.length() > 0) {
            cache.putStrategyEvent(sortKey, strategy);
        }
    }

    /**
     * Dispatches on the item's concrete kind. The four slot-based kinds store their slot position
     * and strategy event under their sort key. CartItemKindFive is stored at position 0 under the
     * fixed key 7777777, and MagicGiftItem at position 0 under its own sort key. Any other kind
     * adds nothing.
     */
    public final void recordItem(GiftItem2<? extends GiftContent> item) {
        long l;
        if (item instanceof GiftExtendedMessage) {
            l = item.getSortKey();
            putStrategy(((GiftExtendedMessage) item).getSlotPosition(), l,
                    ((GiftExtendedMessage) item).eventInfo.strategyEvent);
        } else if (item instanceof CartItemKindTwo) {
            l = item.getSortKey();
            putStrategy(((CartItemKindTwo) item).getSlotPosition(), l,
                    ((CartItemKindTwo) item).eventInfo.strategyEvent);
        } else if (item instanceof CartItemKindThree) {
            l = item.getSortKey();
            putStrategy(((CartItemKindThree) item).getSlotPosition(), l,
                    ((CartItemKindThree) item).eventInfo.strategyEvent);
        } else if (item instanceof CartItemKindFour) {
            l = item.getSortKey();
            putStrategy(((CartItemKindFour) item).getSlotPosition(), l,
                    ((CartItemKindFour) item).eventInfo.strategyEvent);
        } else if (item instanceof CartItemKindFive) {
            cache.putPosition(0, 7777777L);
        } else if (item instanceof MagicGiftItem) {
            cache.putPosition(0, item.getSortKey());
        }
    }

    /**
     * Uses the given config when present. With a null config it takes the data source's count as
     * the page type and draws the three id lists from the data source's recommend-id triple.
     */
    public final void reportExposure(ExposureConfig2 config) {
        if (this.recyclerView == null || this.layoutManager == null) {
            return;
        }
        LinkedList<GiftItem2> gifts = this.dataSource.getGiftList();
        int pageType = config != null ? config.type : this.dataSource.getCount();
        // Pages that GiftPanelTypes reports as independent send nothing and leave the cache
        // untouched.
        if (GiftPanelTypes.isIndependent(pageType)) {
            return;
        }
        int first = this.layoutManager.findFirstVisibleItemPosition();
        int last = this.layoutManager.findLastVisibleItemPosition();
        // These four lists grow together, one entry per visible exposable item in adapter order,
        // so index i in each refers to the same gift.
        LinkedList<Long> sortKeys = new LinkedList<>();
        LinkedList<Boolean> goalGiftFlags = new LinkedList<>();
        LinkedList<Boolean> goalLabelFlags = new LinkedList<>();
        LinkedList<Integer> positions = new LinkedList<>();
        // Series data is gathered only for page type 1 while the global mode is 1.
        boolean shouldCollect = (config != null ? config.type : this.dataSource.getCount()) == 1 &&
                GiftConfigHolder.INSTANCE.mode == 1;
        ListIterator<GiftItem2> sub = listIteratorAt(first, gifts);
        String tabLabel = null;
        String pageLabel = null;
        // first also serves as the current adapter position. The iterator starts at it and it
        // advances with each item, so the view checked is the one for the item just read; for
        // example, first 4 and last 7 visits positions 4, 5, 6 and 7.
        if (first <= last && sub != null) {
            while (sub.hasNext()) {
                GiftItem2 item = sub.next();
                if (GridExposureHelper.isInViewport(recyclerView, layoutManager.findViewByPosition(first)) &&
                        item != null && GridExposureHelper.isExposable(item)) {
                    sortKeys.add(item.getSortKey());
                    GiftGoalInfo goalInfo = GiftGoalManager.getInstance().goalInfo;
                    goalGiftFlags.add(goalInfo != null && goalInfo.isGoalGift(item.getSortKey()));
                    goalLabelFlags.add(GiftGoalManager.isGoalLabel(Long.valueOf(item.getSortKey()), null));
                    positions.add(resolvePosition(item.getIdString(), config));
                    this.recordItem(item);
                    // The series count goes into types, the resolved position into scores and the
                    // gift id into ids; hidden items and items without a series are skipped.
                    if (shouldCollect && !this.cache.containsId(item.getSortKey()) &&
                            item.hasSeries() && (item.extraInfo == null || !item.extraInfo.hidden)) {
                        this.cache.addRecord(item.getSeriesGiftCount(),
                                resolvePosition(item.getIdString(), config), item.getGiftId());
                    }
                    // Only the first sighting of an idString while the cache holds it builds a
                    // pending show record and can set the labels, so a gift seen again before a
                    // clear is not added twice.
                    if (!this.cache.gifts.containsKey(item.getIdString())) {
                        Gift gift = item.content instanceof Gift ? (Gift) item.content : null;
                        // Uses the same fixed key for CartItemKindFive that recordItem uses for
                        // its position.
                        long idK2 = item instanceof CartItemKindFive ? 7777777L : item.getSortKey();
                        int pos = resolvePosition(item.getIdString(), config);
                        String typeLabel = LogEventSender.getGiftTypeLabel(gift);
                        // The flag is 1 only when the content is a Gift whose vertical scenarios
                        // include 37.
                        boolean isPK = gift != null && gift.giftVerticalScenarios != null &&
                                gift.giftVerticalScenarios.contains(37);
                        boolean isSeries = item.hasSeries();
                        boolean hidden = item.extraInfo != null && item.extraInfo.hidden;
                        int seriesCount = item.getSeriesGiftCount();
                        int groupCount = item.extraInfo != null ? item.extraInfo.groupCount : 0;
                        long groupId = item.extraInfo != null ? item.extraInfo.groupId : 0L;
                        ExposureExtra extra = new ExposureExtra(isSeries, hidden, seriesCount, groupCount,
                                null, groupId, 16);
                        // The group id wins when it is non-zero, then the gift id for a
                        // MagicGiftItem, else 0.
                        long idK = item.extraInfo != null && item.extraInfo.groupId != 0L ?
                                item.extraInfo.groupId :
                                (item instanceof MagicGiftItem ? item.getGiftId() : 0L);
                        String giftSource = LogEventSender.getGiftSource(gift);
                        this.cache.addGift(new PendingGiftShowRecord(
                                item.getIdString(), idK2, pos, typeLabel,
                                isPK ? 1 : 0, extra, idK, giftSource));
                        // keep the first non-empty labels of the visible gifts
                        if (tabLabel == null || tabLabel.length() == 0) {
                            tabLabel = LogEventSender.getGiftTabLabel(gift);
                        }
                        if (pageLabel == null || pageLabel.length() == 0) {
                            pageLabel = LogEventSender.getGiftPageLabel(gift);
                        }
                    }
                }
                // The walk ends after the last visible position, or earlier if the list runs out.
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // Records cover every gift still in the cache, including any left by collectVisibleGifts
        // since the last clear, not only those found in this walk.
        List records = ListUtils3.copyList(this.cache.gifts.values());
        RecommendInfoProvider bannerState = this.dataSource.getBannerState();
        HashMap<Long, String> recommendInfos = new LinkedHashMap<>();
        HashMap<Long, Long> effectIds = new LinkedHashMap<>();
        for (PendingGiftShowRecord record : (List<PendingGiftShowRecord>) records) {
            Long giftId = record.giftId;
            String info = bannerState.getRecommendInfo(pageType, record.giftId);
            // A gift without recommend info is sent as "{}".
            if (info == null) {
                info = "{}";
            }
            recommendInfos.put(giftId, info);
            effectIds.put(record.giftId, GiftEffectHelper.getEffectId(record.giftId));
        }
        // The data source's recommend ids are fetched only when there is no config. Each of the
        // three lists below takes the config's list first, then the matching element of this
        // triple, then EmptyItemList.
        ValueTriple<List<Long>, List<Long>, List<Long>> recommendIds =
                config == null ? this.dataSource.getRecommendIds() : null;
        String errorMessage = this.dataSource.getErrorMessage();
        int mode = GiftConfigHolder.INSTANCE.mode;
        List firstIds = config != null ? config.firstIds : null;
        if (firstIds == null) {
            firstIds = recommendIds != null ? recommendIds.getFirst() : null;
            if (firstIds == null) {
                firstIds = EmptyItemList.INSTANCE;
            }
        }
        Map<Long, GiftLockInfo> lockInfos = this.dataSource.getGiftLockInfos();
        List secondIds = config != null ? config.secondIds : null;
        if (secondIds == null) {
            secondIds = recommendIds != null ? recommendIds.getSecond() : null;
            if (secondIds == null) {
                secondIds = EmptyItemList.INSTANCE;
            }
        }
        List thirdIds = config != null ? config.thirdIds : null;
        if (thirdIds == null) {
            thirdIds = recommendIds != null ? recommendIds.getThird() : null;
            if (thirdIds == null) {
                thirdIds = EmptyItemList.INSTANCE;
            }
        }
        GiftGoalInfo goalInfo = GiftGoalManager.getInstance().goalInfo;
        SeriesEntranceSnapshot seriesSnapshot;
        // Outside the collecting case the builder receives null for the series snapshot.
        if (shouldCollect) {
            seriesSnapshot = new SeriesEntranceSnapshot(ListUtils3.copyList(this.cache.ids),
                    ListUtils3.copyList(this.cache.scores), ListUtils3.copyList(this.cache.types));
        } else {
            seriesSnapshot = null;
        }
        GiftShowFlushSnapshot snapshot = new GiftShowFlushSnapshot(errorMessage, mode, recommendInfos, effectIds,
                firstIds, lockInfos, secondIds, thirdIds, goalInfo, positions, goalGiftFlags, goalLabelFlags,
                sortKeys, tabLabel, pageLabel, seriesSnapshot);
        GiftShowReport report = GiftShowFlushSnapshotBuilder.build(records, this.cache.positions,
                this.cache.strategies, snapshot);
        SeriesEntranceReport seriesEntrance = report.seriesEntrance;
        // When the report carries a series entrance it is sent; otherwise the series lists are
        // emptied early. clearAll below empties them in either case.
        if (seriesEntrance != null) {
            GiftSendTracker.INSTANCE.reportSeriesEntrance(seriesEntrance.seriesKey, seriesEntrance.entranceKey,
                    seriesEntrance.giftIdSet);
        } else {
            this.cache.clearLists();
        }
        GiftSendTracker.INSTANCE.reportGiftShow(report.panelSessionId, report.giftPositions, report.strategyMap,
                report.giftIds, report.ifInteractiveSet, report.containerGiftId, report.giftSubtypeSet,
                report.giftPosition, report.giftPricesSet, report.recommendInfoSet, report.isFrequentlyUsedIds,
                report.resourceId, report.isInfrequentlyUsedGiftArea, report.forceInsertGifts, report.favGiftIds,
                report.favGiftAutoFillIds, report.giftPageType, report.goalGetInfo, report.isGoalGiftList,
                report.isGoalLabelList, report.strategyEvents, report.seriesGiftParams,
                report.communityGiftStatuses, report.communityHeartMeGiftId, report.isCommunityHeartMeGift);
        GiftLoadTrackers.INSTANCE.trackIconLoad(report.iconLoadGiftIds);
        // The next report starts from an empty cache unless collectVisibleGifts refills it first.
        this.cache.clearAll();
    }

    /**
     * Clears first so the report reflects only the current viewport. While the data source is
     * loading, the report is skipped but the cache is still refilled.
     */
    public final void updateExposure() {
        if (this.recyclerView == null || this.layoutManager == null) {
            return;
        }
        this.cache.clearAll();
        if (!this.dataSource.isLoading()) {
            Pair<Integer, Integer> range = GridExposureHelper.computeGridPosition(recyclerView,
                    layoutManager, this.dataSource.getGiftList());
            // Sets the shared single-row flag when the first visible grid row is row 1. This also
            // holds when nothing is visible, because computeGridPosition then returns 1.
            GiftStateHolderSingleton.INSTANCE.singleRow = range.getFirst() == 1;
            reportExposure(this.dataSource.getPageData());
        }
        // Runs after reportExposure has cleared the cache, so a later reportExposure finds the
        // gifts visible now.
        collectVisibleGifts();
    }

    /**
     * Repeats the visibility walk of reportExposure without sending anything. It fills the cache
     * and adds the first and last visible grid rows to ExposureStatsHolder.stats, even when the
     * walk then finds no visible items.
     */
    public final void collectVisibleGifts() {
        if (this.recyclerView == null || this.layoutManager == null) {
            return;
        }
        LinkedList<GiftItem2> gifts = this.dataSource.getGiftList();
        ExposureConfig2 type = this.dataSource.getPageData();
        boolean shouldCollect = (type == null ? dataSource.getCount() : type.type) == 1 &&
                GiftConfigHolder.INSTANCE.mode == 1;
        // Outside the collecting case the series lists are emptied, so they only hold data for
        // page type 1 in mode 1.
        if (!shouldCollect) {
            this.cache.clearLists();
        }
        Pair<Integer, Integer> range = GridExposureHelper.computeGridPosition(recyclerView,
                layoutManager, gifts);
        ExposureStatsHolder.stats.addPosition(range.getFirst());
        ExposureStatsHolder.stats.addPosition(range.getSecond());
        int first = this.layoutManager.findFirstVisibleItemPosition();
        int last = this.layoutManager.findLastVisibleItemPosition();
        ListIterator<GiftItem2> sub = listIteratorAt(first, gifts);
        if (first > last || sub == null) {
            return;
        }
        while (sub.hasNext()) {
            GiftItem2 item = sub.next();
            if (GridExposureHelper.isInViewport(recyclerView, layoutManager.findViewByPosition(first)) &&
                    item != null && GridExposureHelper.isExposable(item)) {
                this.recordItem(item);
                if (shouldCollect && !this.cache.containsId(item.getSortKey()) &&
                        item.hasSeries() && (item.extraInfo == null || !item.extraInfo.hidden)) {
                    this.cache.addRecord(item.getSeriesGiftCount(),
                            resolvePosition(item.getIdString(), type), item.getGiftId());
                }
                if (!this.cache.gifts.containsKey(item.getIdString())) {
                    long idK = item.extraInfo != null && item.extraInfo.groupId != 0L ?
                            (item.extraInfo != null ? item.extraInfo.groupId : 0L) :
                            (item instanceof MagicGiftItem ? item.getGiftId() : 0L);
                    Gift gift = item.content instanceof Gift ? (Gift) item.content : null;
                    long idK2 = item instanceof CartItemKindFive ? 7777777L : item.getSortKey();
                    int pos = resolvePosition(item.getIdString(), type);
                    String typeLabel = LogEventSender.getGiftTypeLabel(gift);
                    boolean isPK = gift != null && gift.giftVerticalScenarios != null &&
                            gift.giftVerticalScenarios.contains(37);
                    boolean isSeries = item.hasSeries();
                    boolean hidden = item.extraInfo != null && item.extraInfo.hidden;
                    int seriesCount = item.getSeriesGiftCount();
                    int groupCount = item.extraInfo != null ? item.extraInfo.groupCount : 0;
                    long groupId = item.extraInfo != null ? item.extraInfo.groupId : 0L;
                    ExposureExtra extra = new ExposureExtra(isSeries, hidden, seriesCount, groupCount,
                            null, groupId, 16);
                    String giftSource = LogEventSender.getGiftSource(gift);
                    PendingGiftShowRecord record = new PendingGiftShowRecord(
                            item.getIdString(), idK2, pos, typeLabel,
                            isPK ? 1 : 0, extra, idK, giftSource);
                    this.cache.addGift(record);
                }
            }
            if (first == last) {
                return;
            }
            first++;
        }
    }
}
