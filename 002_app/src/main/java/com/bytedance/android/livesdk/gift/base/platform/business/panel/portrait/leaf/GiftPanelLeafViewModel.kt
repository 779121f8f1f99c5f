/*
 * Backs one portrait gift panel page and turns the gifts that are half visible in its RecyclerView
 * into exposure reports. LiveData fields carry the banner, the item list, the panel and display
 * modes, the sort order, the default gift id and panel events. collectVisibleGifts scans the
 * visible grid positions and buffers each gift-like item. Unless the panel mode is 16,
 * updateVisibleGifts scans once more, reports the buffered and visible data through
 * GiftEventReporter and GiftLoadTracker, and on the legacy path clears its buffers. A setting
 * picks how the data is stored: parallel member lists on the legacy path, or the shared
 * eventTracker on the refactored path. Both paths use isViewHalfVisible for visibility,
 * computeVisiblePages for page numbers, and isDefaultPanelMode to decide whether series gifts are
 * collected and reported.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf

import X.AppContextManager
import X.BooleanFlags
import X.EventGiftCellItem
import X.GiftCellItem
import X.GiftComboState
import X.GiftConfigHolder
import X.GiftEventParams
import X.GiftEventReporter
import X.GiftExposure
import X.GiftExposureTracker
import X.GiftIdMapper
import X.GiftItemState
import X.GiftLoadTracker
import X.GiftPanelEvent
import X.GiftPanelFeatures
import X.GiftPanelPageTracker
import X.GiftPanelRecyclerView
import X.GiftPanelTheme
import X.GiftPanelThemes
import X.GiftSettings
import X.GiftShowPayloadBuilder
import X.GiftShowRow
import X.GiftShowSnapshot
import X.GiftSortOrder
import X.GroupGiftCellItem
import X.LargeGiftCellItem
import X.LocalPreferences
import X.PairedGiftItem
import X.PanelEntity
import X.PanelItem
import X.PlaceholderGiftItem
import X.RecommendInfoProvider
import X.SeriesGiftSnapshot

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelRefactorEventTrackingSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.widget.NextLiveData

import java.util.LinkedList

import online.lihon.tiktok.R

/**
 * The fields fall into three groups: LiveData read by the panel UI, legacy report buffers that
 * collectVisibleGifts fills and updateVisibleGifts drains, and eventTracker for the refactored
 * reporting path.
 */
class GiftPanelLeafViewModel : ViewModel() {
    val bannerLiveData = MutableLiveData<GiftPanelBanner>()
    val itemsLiveData = MutableLiveData<LinkedList<PanelItem<out PanelEntity>>>()
    /**
     * Panel mode starts at 1. isDefaultPanelMode needs it to be 1, and both reporting paths in
     * updateVisibleGifts return early when it is 16.
     */
    val panelModeLiveData = MutableLiveData(1)
    val displayModeLiveData = MutableLiveData(1)
    /**
     * Despite its name, this caches the GiftPanelTheme resolved by getPanel; null means no theme
     * has been loaded yet.
     */
    var featureEnabledCache: GiftPanelTheme? = null
    /**
     * Seeded once, at construction, from the stored local preference read with the application
     * context, not from any Context passed in later.
     */
    val defaultGiftIdLiveData: MutableLiveData<Long> = MutableLiveData(LocalPreferences.getLong(AppContextManager.getAppContext(), "default_dialog_item"))
    /**
     * Optional position lookup by item key, used by generateWithEffect. A null callback or a null
     * result falls back to GiftManager's position.
     */
    var emptyCallbacks: ((String) -> Int?)? = null

    companion object {
        @JvmStatic
        fun getSortIconRes(sortButtonVisibility: Int, sortOrder: GiftSortOrder): Int {
            if (sortButtonVisibility != 1) return 0
            return when (sortOrder) {
                GiftSortOrder.DEFAULT -> R.drawable.f05
                GiftSortOrder.PRICE_DESCEND -> R.drawable.f06
                GiftSortOrder.PRICE_ASCEND -> R.drawable.f07
            }
        }

        // 子视图超出面板上下边界的部分不超过自身高度一半时视为可见
        @JvmStatic
        fun isViewHalfVisible(panelView: RecyclerView, child: View?): Boolean {
            // Example: a child 100 px tall with top -40 and bottom 60, in a 500 px panel, gives
            // -40 >= -50 and 60 < 550, so it counts as visible; with top -60 it does not. A null
            // child gets top 0 and bottom Int.MAX_VALUE, so it never counts as visible.
            val childHeight = ((child?.bottom ?: 0) - (child?.top ?: 0)).toDouble()
            return (child?.top ?: 0) >= -0.5 * childHeight &&
                (child?.bottom ?: Int.MAX_VALUE) < panelView.height + childHeight * 0.5
        }
    }

    var currentTabKey: String = ""
    /**
     * Legacy buffers that map a gift id to its rank index and to its strategy event. They are
     * filled for each visible item and read when updateVisibleGifts builds rows; a missing id
     * falls back to 0 and "{}".
     */
    val giftIdToIndexMap: MutableMap<Long, Int> = mutableMapOf()
    /**
     * giftPositions, giftIds, giftKeys, giftTitles, verticalScenarioFlags, giftStates,
     * pairedGiftIds and giftLabels are parallel lists. Each is appended exactly once per new item
     * key, in the same block, so index n describes the same gift in all of them.
     * updateVisibleGifts relies on this when it zips them by index.
     */
    val giftPositions: LinkedList<Int> = LinkedList()
    val giftIds: LinkedList<Long> = LinkedList()
    val giftKeys: LinkedList<String> = LinkedList()
    val giftTitles: LinkedList<String> = LinkedList()
    val verticalScenarioFlags: LinkedList<Int> = LinkedList()
    val strategyEventMap: MutableMap<Long, String> = mutableMapOf()
    val giftStates: LinkedList<GiftItemState> = LinkedList()
    val pairedGiftIds: LinkedList<Long> = LinkedList()
    val giftLabels: LinkedList<String> = LinkedList()
    /**
     * Series-entrance buffers, also parallel: the linked id, item count and position of each
     * visible series gift. They are collected only in default panel mode.
     */
    val pendingGiftIds: LinkedList<Long> = LinkedList()
    val pendingGiftCounts: LinkedList<Int> = LinkedList()
    val pendingGiftPositions: LinkedList<Int> = LinkedList()
    /**
     * Refactored-path counterpart of the member buffers above, used when
     * LiveGiftPanelRefactorEventTrackingSetting is enabled.
     */
    val eventTracker: GiftExposureTracker = GiftExposureTracker()

    // 占位礼物项上报时使用的礼物 ID
    val placeholderGiftId: Long = 7777777L
    var pendingRefresh = false

    val sortOrderLiveData: MutableLiveData<GiftSortOrder> = MutableLiveData<GiftSortOrder>(GiftSortOrder.DEFAULT)
    val eventLiveData: NextLiveData<GiftPanelEvent> = NextLiveData()

    /**
     * Any type other than 15, 16 and 17 gives false. Type 15 depends on whether the panel mode is
     * currently 15. Type 17 needs the interactive panel setting on while the stored interactive
     * flag is off.
     */
    fun isPanelTypeEnabled(type: Int): Boolean = when (type) {
        15 -> GiftPanelFeatures.enabledFor(panelModeLiveData.value == 15)
        16 -> GiftPanelFeatures.isFeatureOn()
        17 -> LiveGiftInteractivePanelSetting.isEnable() && !GiftSettings.interactiveSetting.getValue()
        else -> false
    }

    /**
     * Resolves the theme once and caches it in featureEnabledCache, so the Context passed on the
     * first call decides the theme for the life of this ViewModel.
     */
    fun getPanel(context: Context): GiftPanelTheme {
        var panel = featureEnabledCache
        if (panel == null) {
            panel = GiftPanelThemes.getTheme(context)
            featureEnabledCache = panel
        }
        return panel
    }

    /**
     * Item types that computeVisiblePages skips: they add no span offset and are never taken as a
     * first or last visible item.
     */
    val excludedGiftTypes: Set<Int> = setOf(15, 16, 18, 20)

    /**
     * 计算当前首个和最后一个可见礼物所在的页码
     * @param panelView 礼物面板 RecyclerView
     * @param layoutManager RecyclerView 布局管理器
     * @param items 当前礼物列表数据
     * @return Pair 第一个为首个可见页码，第二个为最后一个可见页码
     */
    fun computeVisiblePages(panelView: RecyclerView, layoutManager: GridLayoutManager, items: LinkedList<PanelItem<out PanelEntity>>?): Pair<Int, Int> {
        // offset is the running sum of the span sizes of the non-excluded items before position i.
        // The loop starts at 0, not at firstPosition, so items scrolled above the view still
        // count. Pages are 4 span units wide: offsets 0 to 3 are page 1 and 4 to 7 are page 2, so
        // an item at offset 6 is on page 2.
        var offset = 0
        var firstPageOffset = -1
        var lastPageOffset = -1
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // When nothing is visible, lastPosition is negative and the loop is skipped.
        if (lastPosition >= 0) for (i in 0..lastPosition) {
            val item = items?.getOrNull(i)
            if (item != null && item.type in excludedGiftTypes) continue
            if (i >= firstPosition && isViewHalfVisible(panelView, layoutManager.findViewByPosition(i))) {
                if (firstPageOffset == -1) firstPageOffset = offset
                lastPageOffset = offset
            }
            offset += layoutManager.spanSizeLookup.getSpanSize(i)
        }
        val itemsPerPage = 4
        // If no item was half visible, both offsets stay -1. Integer division truncates -1 / 4 to
        // 0, so the result is (1, 1).
        return (firstPageOffset / itemsPerPage + 1) to (lastPageOffset / itemsPerPage + 1)
    }

    /**
     * True only when both the live panel mode and the configured panel type are 1.
     */
    fun isDefaultPanelMode(): Boolean = panelModeLiveData.value == 1 && GiftConfigHolder.settings.panelType == 1

    /**
     * 收集当前可见的礼物数据，供后续曝光上报使用。
     *
     * @param panelView 礼物面板 RecyclerView
     * @param layoutManager RecyclerView 布局管理器
     * @param items 当前礼物列表数据
     */
    fun collectVisibleGifts(panelView: GiftPanelRecyclerView, layoutManager: GridLayoutManager, items: LinkedList<PanelItem<out PanelEntity>>?) {
        // With the setting off, the legacy path appends to the member lists; with it on, data goes
        // to eventTracker. On either path, repeated calls before updateVisibleGifts keep adding to
        // the same buffers, and duplicate item keys are skipped.
        if (!LiveGiftPanelRefactorEventTrackingSetting.enabled()) {
            // Outside default mode the series buffers are cleared on every call, so series entries
            // only build up while in default mode.
            if (!isDefaultPanelMode()) {
                pendingGiftIds.clear()
                pendingGiftCounts.clear()
                pendingGiftPositions.clear()
            }

            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // The first and last visible page numbers are both added to the page stats on every
            // call.
            val (currentPage, lastPage) = computeVisiblePages(panelView, layoutManager, items)
            GiftPanelPageTracker.stats.apply {
                addStat(currentPage)
                addStat(lastPage)
            }
            // When nothing is visible both positions are -1. Position -1 has no view, which
            // isViewHalfVisible treats as not visible.
            for (i in firstPosition..lastPosition) {
                val view = layoutManager.findViewByPosition(i)
                if (!isViewHalfVisible(panelView, view)) continue
                // A visible position past the end of the data ends the scan, because every later
                // position is out of range too.
                if (i >= (items?.size ?: 0)) {
                    break
                }
                val item = items?.getOrNull(i) ?: continue

                // Only these gift-like cells are recorded; any other item type is skipped.
                if (item is GiftCellItem || item is LargeGiftCellItem || item is GroupGiftCellItem || item is PlaceholderGiftItem || item.type == 17 || item is PairedGiftItem || item is EventGiftCellItem) {

                    // The rank index and any non-empty strategy event are stored under the gift
                    // id. A later call overwrites earlier values for the same id.
                    if (item is GiftCellItem) {
                        giftIdToIndexMap[item.giftId()] = item.rankIndex()
                        if (item.panelData.strategyEvent.isNotEmpty()) {
                            strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                        }
                    }
                    if (item is LargeGiftCellItem) {
                        giftIdToIndexMap[item.giftId()] = item.rankIndex()
                        if (item.panelData.strategyEvent.isNotEmpty()) {
                            strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                        }
                    }
                    if (item is GroupGiftCellItem) {
                        giftIdToIndexMap[item.giftId()] = item.rankIndex()
                        if (item.panelData.strategyEvent.isNotEmpty()) {
                            strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                        }
                    }
                    if (item is EventGiftCellItem) {
                        giftIdToIndexMap[item.giftId()] = item.rankIndex()
                        if (item.panelData.strategyEvent.isNotEmpty()) {
                            strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                        }
                    }
                    // Placeholder and paired items record rank index 0; the placeholder is stored
                    // under placeholderGiftId.
                    if (item is PlaceholderGiftItem) {
                        giftIdToIndexMap[placeholderGiftId] = 0
                    }
                    if (item is PairedGiftItem) {
                        giftIdToIndexMap[item.giftId()] = 0
                    }

                    // Series gifts whose meta is not marked hidden add their linked id, count and
                    // position. A null meta counts as not hidden.
                    if (isDefaultPanelMode() && !pendingGiftIds.contains(item.giftId()) && item.isSeriesGift()) {
                        val giftMeta = item.meta
                        if (giftMeta?.hidden != true) {
                            pendingGiftIds.add(item.linkedId())
                            pendingGiftCounts.add(item.itemCount())
                            pendingGiftPositions.add(GiftManager.getManager().getGiftPosition(item.itemKey()))
                        }
                    }
                    // The item key check guards all eight parallel lists at once, which keeps them
                    // the same length.
                    if (!giftKeys.contains(item.itemKey())) {
                        giftKeys.add(item.itemKey())
                        giftPositions.add(GiftManager.getManager().getGiftPosition(item.itemKey()))
                        // The paired id is the meta's non-zero pairedGiftId, else the linked id
                        // for a PairedGiftItem, else 0. Example: a PairedGiftItem whose meta has
                        // pairedGiftId 0 records its linkedId.
                        val pairedGiftId = item.meta?.pairedGiftId.takeIf { it != 0L } ?: if (item is PairedGiftItem) item.linkedId() else 0L
                        pairedGiftIds.add(pairedGiftId)
                        giftStates.add(GiftItemState(item.isSeriesGift(), item.meta?.hidden ?: false, item.itemCount(), item.meta?.rank ?: 0, pairedGiftId = item.meta?.pairedGiftId ?: 0L))
                        if (item is PlaceholderGiftItem) {
                            giftIds.add(placeholderGiftId)
                        } else {
                            giftIds.add(item.giftId())
                        }
                        // When the item's data is not a Gift, null is passed for the title and
                        // label and the vertical flag is 0.
                        val gift = item.data as? Gift
                        giftTitles.add(GiftEventParams.getTitle(gift))
                        giftLabels.add(GiftEventParams.getLabel(gift))
                        val verticalFlag = if (gift?.giftVerticalScenarios?.contains(37) == true) 1 else 0
                        verticalScenarioFlags.add(verticalFlag)
                    }
                }
            }
        } else {
            // Refactored path, mirroring the legacy branch: reset takes the place of clearing the
            // series lists outside default mode, and every fact goes to eventTracker instead of
            // the member lists.
            if (!isDefaultPanelMode()) eventTracker.reset()
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val pages = computeVisiblePages(panelView, layoutManager, items)
            GiftPanelPageTracker.stats.apply {
                addStat(pages.first)
                addStat(pages.second)
            }
            for (i in firstPosition..lastPosition) {
                val view = layoutManager.findViewByPosition(i)
                if (!isViewHalfVisible(panelView, view)) continue
                // A visible position past the data returns from the method here. Nothing follows
                // the loop, so this matches the legacy break.
                if (i >= (items?.size ?: 0)) return
                val item = items?.getOrNull(i) ?: continue
                if (!(item is GiftCellItem || item is LargeGiftCellItem || item is GroupGiftCellItem || item is PlaceholderGiftItem || item.type == 17 || item is PairedGiftItem || item is EventGiftCellItem)) continue

                // strategy
                if (item is GiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is LargeGiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is GroupGiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is EventGiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is PlaceholderGiftItem) eventTracker.putScoreIndex(0, placeholderGiftId)
                if (item is PairedGiftItem) eventTracker.putScoreIndex(0, item.giftId())

                // series
                if (isDefaultPanelMode() && !eventTracker.hasSeriesGift(item.giftId()) && item.isSeriesGift()) {
                    val meta = item.meta
                    if (meta == null || !meta.hidden) eventTracker.addSeriesGift(item.itemCount(), generateWithEffect(item.itemKey()), item.linkedId())
                }

                // exposure
                if (!eventTracker.exposures.containsKey(item.itemKey())) {
                    // The paired id is worked out as in the legacy branch: the non-zero meta
                    // value, else linkedId for a paired item, else 0.
                    val pairedGiftId = item.meta.takeIf { it?.pairedGiftId != 0L }?.pairedGiftId
                        ?: if (item is PairedGiftItem) item.linkedId() else 0L
                    val gift = item.data as? Gift
                    eventTracker.addExposure(GiftExposure(
                        item.itemKey(),
                        if (item is PlaceholderGiftItem) placeholderGiftId else item.giftId(),
                        generateWithEffect(item.itemKey()),
                        GiftEventParams.getTitle(gift),
                        if (gift?.giftVerticalScenarios?.contains(37) == true) 1 else 0,
                        GiftItemState(item.isSeriesGift(), item.meta?.hidden ?: false, item.itemCount(), item.meta?.rank ?: 0, pairedGiftId = item.meta?.pairedGiftId ?: 0L),
                        pairedGiftId,
                        GiftEventParams.getLabel(gift)
                    ))
                }
            }
        }
    }

    /**
     * 上报当前可见礼物的曝光事件，并清空已收集的数据。
     *
     * @param panelView 礼物面板 RecyclerView
     * @param layoutManager RecyclerView 布局管理器
     * @param items 当前礼物列表数据
     * @param comboIds Combo 礼物 ID 列表
     * @param comboCounts Combo 礼物数量映射
     * @param loop 循环礼物 ID 列表
     * @param feedGiftIds 来自信息流的礼物 ID
     * @param containers 礼物推荐信息来源
     * @param tabId 当前 tab 标识
     */
    fun updateVisibleGifts(panelView: GiftPanelRecyclerView, layoutManager: GridLayoutManager, items: LinkedList<PanelItem<out PanelEntity>>?, comboIds: List<Long>?, comboCounts: Map<Long, Int>?, loop: List<Long>?, feedGiftIds: List<Long>?, containers: RecommendInfoProvider, tabId: String) {
        // Refactored path: records the current window into eventTracker, then builds one payload
        // from every exposure the tracker holds, which can include items from earlier
        // collectVisibleGifts calls.
        if (LiveGiftPanelRefactorEventTrackingSetting.enabled()) {
            // In panel mode 16 the method returns before anything is reported or cleared, so the
            // collected data stays buffered.
            if (panelModeLiveData.value == 16) return
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // These per-call lists cover only the items visible in this call.
            val visibleGiftIds = LinkedList<Long>()
            val inComboList = LinkedList<Boolean>()
            val isFav = LinkedList<Boolean>()
            val visibleGiftPositions = LinkedList<Int>()
            var listStrategy: String? = null
            var impressionGift: String? = null
            for (i in firstPosition..lastPosition) {
                val view = layoutManager.findViewByPosition(i)
                if (!isViewHalfVisible(panelView, view)) continue
                if (i >= (items?.size ?: 0)) break
                val item = items?.getOrNull(i) ?: continue
                if (!(item is GiftCellItem || item is LargeGiftCellItem || item is PlaceholderGiftItem || item is GroupGiftCellItem || item is EventGiftCellItem || item.type == 17 || item is PairedGiftItem)) continue
                visibleGiftIds.add(item.giftId())
                val comboList = GiftComboState.getInstance().comboList
                // A missing combo list counts as the gift not being in it.
                inComboList.add(comboList != null && comboList.containsGift(item.giftId()))
                isFav.add(GiftComboState.isFavorite(item.giftId(), null))
                visibleGiftPositions.add(GiftManager.getManager().getGiftPosition(item.giftId()))
                if (item is GiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is LargeGiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is GroupGiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                if (item is EventGiftCellItem) { eventTracker.putScoreIndex(item.rankIndex(), item.giftId()); if (item.panelData.strategyEvent.isNotEmpty()) eventTracker.putStrategyEvent(item.giftId(), item.panelData.strategyEvent) }
                val isPlaceholder = item is PlaceholderGiftItem
                if (isPlaceholder) eventTracker.putScoreIndex(0, placeholderGiftId)
                val isPaired = item is PairedGiftItem
                if (isPaired) eventTracker.putScoreIndex(0, item.giftId())
                if (isDefaultPanelMode() && !eventTracker.hasSeriesGift(item.giftId()) && item.isSeriesGift()) {
                    val meta = item.meta
                    if (meta == null || !meta.hidden) eventTracker.addSeriesGift(item.itemCount(), generateWithEffect(item.itemKey()), item.linkedId())
                }
                if (!eventTracker.exposures.containsKey(item.itemKey())) {
                    val gift = item.data as? Gift
                    // Unlike collectVisibleGifts, the paired id here is linkedId for paired items
                    // only; the meta value is ignored.
                    eventTracker.addExposure(GiftExposure(
                        item.itemKey(), if (isPlaceholder) placeholderGiftId else item.giftId(), generateWithEffect(item.itemKey()),
                        GiftEventParams.getTitle(gift),
                        if (gift?.giftVerticalScenarios?.contains(37) == true) 1 else 0,
                        GiftItemState(item.isSeriesGift(), item.meta?.hidden ?: false, item.itemCount(), item.meta?.rank ?: 0, pairedGiftId = item.meta?.pairedGiftId ?: 0L),
                        if (isPaired) item.linkedId() else 0L,
                        GiftEventParams.getLabel(gift)))
                    // listStrategy and impressionGift take the first non-empty value among items
                    // newly exposed in this call.
                    if (listStrategy.isNullOrEmpty()) listStrategy = GiftEventParams.getListStrategy(gift)
                    if (impressionGift.isNullOrEmpty()) impressionGift = GiftEventParams.getImpressionGift(gift)
                }
            }
            // 由 eventTracker 中的曝光记录汇总推荐信息和映射 ID
            val tracked = eventTracker.exposures.values.toList()
            val strategyMap = LinkedHashMap<Long, String>()
            val funGiftIdMap = LinkedHashMap<Long, Long>()
            for (ev in tracked) {
                val gid = ev.giftId
                // Recommendation info falls back to "{}" when the provider has none, and the panel
                // mode falls back to 1 when unset. Exposures that share a gift id overwrite the
                // same map entry.
                strategyMap[gid] = containers.getRecommendInfo(panelModeLiveData.value ?: 1, gid) ?: "{}"
                funGiftIdMap[gid] = GiftIdMapper.mapId(gid)
            }
            val panelType = GiftConfigHolder.settings.panelType
            val comboGiftIds = comboIds ?: emptyList()
            val comboList = GiftComboState.getInstance().comboList
            // Series data goes into the snapshot only in default panel mode; otherwise the
            // snapshot gets null.
            val seriesSnapshot = if (isDefaultPanelMode()) SeriesGiftSnapshot(
                eventTracker.seriesGiftIds.toList(),
                eventTracker.seriesGiftCounts.toList(),
                eventTracker.seriesGiftPositions.toList()
            ) else null
            val snap = GiftShowSnapshot(
                tabId, panelType, strategyMap, funGiftIdMap, comboGiftIds, comboCounts, loop, feedGiftIds,
                comboList, visibleGiftPositions, inComboList, isFav, visibleGiftIds, listStrategy, impressionGift, seriesSnapshot
            )
            val payload = GiftShowPayloadBuilder.build(tracked, eventTracker.scoreIndices, eventTracker.strategyEvents, snap)
            val series = payload.seriesReport
            // eventTracker.reset() runs only when the payload has no series report. When it has
            // one, the series entrance is reported instead.
            if (series != null) GiftEventReporter.tracker.reportSeriesEntrance(series.positions, series.counts, series.giftIds)
            else eventTracker.reset()
            GiftEventReporter.tracker.reportGiftShow(payload.tabId, payload.pagePositions, payload.giftCount, payload.giftIds, payload.verticalFlags, payload.pairedGiftIds, payload.giftTitles, payload.giftPositions, payload.scoreIndices, payload.recommendInfos, payload.comboFlags, payload.tierIds, payload.hasMultipleCombo, payload.comboCounts, payload.loopGiftIds, payload.feedGiftIds, payload.panelType, payload.comboList, payload.inComboFlags, payload.favFlags, payload.strategyEvents, payload.itemStates, payload.giftLabels, payload.listStrategy, payload.impressionGift)
            GiftLoadTracker.tracker.trackLoaded(payload.visibleGiftIds)
            eventTracker.flush()
            return
        }
        // 旧埋点：基于成员列表收集的数据上报后清空
        if (panelModeLiveData.value == 16) return
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()

        // combinationTrackIds, inCombinationList, isFav and visibleGiftPositions cover only this
        // call's visible items. giftIds and its parallel lists also hold items from earlier
        // collectVisibleGifts calls.
        val combinationTrackIds = LinkedList<Long>()
        val inCombinationList = LinkedList<Boolean>()
        val isFav = LinkedList<Boolean>()
        val visibleGiftPositions = LinkedList<Int>()
        val giftPositionsInOrder = LinkedList<Int>()
        val strategyList = LinkedList<String>()
        var giftListStrategy: String? = null
        var impr10gift: String? = null
        for (i in firstPosition..lastPosition) {
            val view = layoutManager.findViewByPosition(i)
            if (!isViewHalfVisible(panelView, view)) continue
            if (i >= (items?.size ?: 0)) {
                break
            }
            val item = items?.getOrNull(i) ?: continue
            if (item is GiftCellItem || item is LargeGiftCellItem || item is PlaceholderGiftItem || item is GroupGiftCellItem || item is EventGiftCellItem || item.type == 17 || item is PairedGiftItem) {
                combinationTrackIds.add(item.giftId())
                val comboList = GiftComboState.getInstance().comboList
                inCombinationList.add(comboList != null && comboList.containsGift(item.giftId()))
                isFav.add(GiftComboState.isFavorite(item.giftId(), null))
                visibleGiftPositions.add(GiftManager.getManager().getGiftPosition(item.giftId()))
                if (item is GiftCellItem) {
                    giftIdToIndexMap[item.giftId()] = item.rankIndex()
                    if (item.panelData.strategyEvent.isNotEmpty()) {
                        strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                    }
                }
                if (item is LargeGiftCellItem) {
                    giftIdToIndexMap[item.giftId()] = item.rankIndex()
                    if (item.panelData.strategyEvent.isNotEmpty()) {
                        strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                    }
                }
                if (item is GroupGiftCellItem) {
                    giftIdToIndexMap[item.giftId()] = item.rankIndex()
                    if (item.panelData.strategyEvent.isNotEmpty()) {
                        strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                    }
                }
                if (item is EventGiftCellItem) {
                    giftIdToIndexMap[item.giftId()] = item.rankIndex()
                    if (item.panelData.strategyEvent.isNotEmpty()) {
                        strategyEventMap[item.giftId()] = item.panelData.strategyEvent
                    }
                }
                if (items.getOrNull(i) is PlaceholderGiftItem) {
                    giftIdToIndexMap[placeholderGiftId] = 0
                }
                val isPaired = item is PairedGiftItem
                if (isPaired) {
                    giftIdToIndexMap[item.giftId()] = 0
                }
                if (isDefaultPanelMode() && !pendingGiftIds.contains(item.giftId()) && item.isSeriesGift()) {
                    val giftMeta = item.meta
                    if (giftMeta?.hidden != true) {
                        pendingGiftIds.add(item.linkedId())
                        pendingGiftCounts.add(item.itemCount())
                        pendingGiftPositions.add(GiftManager.getManager().getGiftPosition(item.itemKey()))
                    }
                }
                if (!giftKeys.contains(item.itemKey())) {
                    giftKeys.add(item.itemKey())
                    giftStates.add(GiftItemState(item.isSeriesGift(), item.meta?.hidden ?: false, item.itemCount(), item.meta?.rank ?: 0, pairedGiftId = item.meta?.pairedGiftId ?: 0L))
                    // Here pairedGiftIds gets linkedId only for a PairedGiftItem, not the meta
                    // value used in collectVisibleGifts.
                    pairedGiftIds.add(if (isPaired) item.linkedId() else 0L)
                    giftPositions.add(GiftManager.getManager().getGiftPosition(item.itemKey()))
                    if (item is PlaceholderGiftItem) {
                        giftIds.add(placeholderGiftId)
                    } else {
                        giftIds.add(item.giftId())
                    }
                    val gift = item.data as? Gift
                    giftTitles.add(GiftEventParams.getTitle(gift))
                    val verticalFlag = if (gift?.giftVerticalScenarios?.contains(37) == true) 1 else 0
                    verticalScenarioFlags.add(verticalFlag)
                    giftLabels.add(GiftEventParams.getLabel(gift))
                    // The strategy and impression values come from the first newly keyed item that
                    // gives a non-empty value.
                    if (giftListStrategy.isNullOrEmpty()) giftListStrategy = GiftEventParams.getListStrategy(gift)
                    if (impr10gift.isNullOrEmpty()) impr10gift = GiftEventParams.getImpressionGift(gift)
                }
            }
        }

        val combinationInList = LinkedList<Int>()
        val strategyEvents = LinkedList<String>()
        // For each accumulated gift id, this looks up the rank index (0 if absent), the
        // recommendation info ("{}" if none), combo membership (1 or 0) and the strategy event
        // ("{}" if none). The resulting lists line up with giftIds.
        for (giftId in giftIds) {
            val position = giftIdToIndexMap[giftId]
            giftPositionsInOrder.add(position ?: 0)
            strategyList.add(containers.getRecommendInfo(panelModeLiveData.value ?: 1, giftId) ?: "{}")
            val inList = comboIds != null && comboIds.contains(giftId)
            combinationInList.add(if (inList) 1 else 0)
            strategyEvents.add(strategyEventMap[giftId] ?: "{}")
        }

        // Expanded when more than one gift is in the combo list. Example: flags [1, 0, 1] count 2,
        // so true; [1, 0] gives false.
        val isExpand = combinationInList.isNotEmpty() && combinationInList.count { it == 1 } > 1

        // Rows zip the parallel lists by index, and giftPositions gives both the row count and
        // each row's position. Only the vertical flag has a size guard, with a fallback of 0; the
        // other lists are indexed directly, so they must be at least as long as giftPositions.
        val pageInfo = giftPositions.mapIndexed { index, page ->
            giftStates[index]
            GiftShowRow(
                giftIds[index],
                page,
                if (verticalScenarioFlags.size > index) verticalScenarioFlags[index] else 0,
                giftPositionsInOrder[index],
                strategyList[index],
                combinationInList[index],
                GiftIdMapper.mapId(giftIds[index]),
                strategyEvents[index],
                giftTitles[index],
                giftLabels[index]
            )
        }

        // sortedWith is a stable sort by ascending position, so rows with equal positions keep
        // their collection order.
        val sortedPageData = pageInfo.sortedWith(PageComparator())

        // In default mode the series buffers are reported, the positions and counts as their
        // string forms. Otherwise they are discarded without being reported.
        if (isDefaultPanelMode()) {
            GiftEventReporter.tracker.reportSeriesEntrance(
                pendingGiftPositions.toString(),
                pendingGiftCounts.toString(),
                pendingGiftIds
            )
        } else {
            pendingGiftIds.clear()
            pendingGiftCounts.clear()
            pendingGiftPositions.clear()
        }
        // Fields taken from sortedPageData follow position order, while pairedGiftIds,
        // visibleGiftPositions, the combo and favorite flags and giftStates keep collection order.
        // The gift count is giftPositions.size.
        GiftEventReporter.tracker.reportGiftShow(
            tabId,
            sortedPageData.map { it.position }.toString(),
            giftPositions.size,
            sortedPageData.map { it.giftId },
            sortedPageData.joinToString(",") { it.verticalFlag.toString() },
            pairedGiftIds.toString(),
            sortedPageData.map { it.title },
            visibleGiftPositions.toString(),
            sortedPageData.map { it.scoreIndex }.toString(),
            sortedPageData.map { it.recommendInfo }.toString(),
            sortedPageData.map { it.comboFlag }.toString(),
            sortedPageData.map { it.tierId }.toString(),
            isExpand,
            comboCounts,
            loop,
            feedGiftIds,
            GiftConfigHolder.settings.panelType,
            GiftComboState.getInstance().comboList,
            inCombinationList.map { if (BooleanFlags.asFlag(it)) 1 else 0 }.toString(),
            isFav.map { if (BooleanFlags.asFlag(it)) 1 else 0 }.toString(),
            sortedPageData.map { it.strategyEvent },
            giftStates,
            sortedPageData.map { it.label },
            giftListStrategy,
            impr10gift
        )

        GiftLoadTracker.tracker.trackLoaded(combinationTrackIds)

        // Every buffer is cleared after reporting, giftKeys included, so the next report starts
        // empty and the same items can be reported again.
        giftPositions.clear()
        giftIds.clear()
        giftTitles.clear()
        verticalScenarioFlags.clear()
        strategyEventMap.clear()
        giftIdToIndexMap.clear()
        giftStates.clear()
        pendingGiftIds.clear()
        pairedGiftIds.clear()
        pendingGiftCounts.clear()
        pendingGiftPositions.clear()
        giftLabels.clear()
        giftKeys.clear()
    }

    /**
     * Despite its name, this only resolves a position: the callback's value when the callback
     * exists and returns non-null, otherwise GiftManager's position for the key.
     */
    fun generateWithEffect(giftId: String): Int {
        return emptyCallbacks?.invoke(giftId) ?: GiftManager.getManager().getGiftPosition(giftId)
    }

    // 按礼物位置排序
    private class PageComparator : Comparator<GiftShowRow> {
        /**
         * Used only to sort the show rows in updateVisibleGifts. Equal positions compare as 0 and
         * keep their order through the stable sort.
         */
        override fun compare(g0: GiftShowRow, g1: GiftShowRow): Int {
            return g0.position.compareTo(g1.position)
        }
    }
}
