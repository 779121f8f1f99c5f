/*
 * Measures how many feed entries lie between a position and the nearest ad. It handles a plain
 * inflow list of Aweme, an outflow list of SearchMixFeedBase, and mixed layouts that join the two.
 * countAfterLastMatch is the base count, and getNearestAdGap runs it on both sides of a target by
 * reversing the part after it. The mix methods first drop entries that appear in both lists, then
 * find an anchor entry by id. They add the nearest gap around that anchor to a gap taken from the
 * other list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase

object AdGapCalculator {

    /**
     * Evaluated on first access and cached from then on, so the setting is read at most once per
     * process.
     */
    private val adGapLogSwitch = lazy {
        SettingsManager.instance.getValueSafely(SmartFanSettingKeys.AD_GAP_LOG_SWITCH)
    }

    /**
     * 计算目标位置前后最近广告的距离
     */
    @JvmStatic
    fun <T> getNearestAdGap(
        items: List<T>,
        targetIndex: Int,
        isAd: (T) -> Boolean
    ): Int {
        // A list of zero or one entry has no neighbours, so the gap is 0; callers pass a
        // targetIndex inside the list.
        if (items.size <= 1) return 0

        val forwardGap = if (targetIndex > 0) {
            val subList = items.subList(0, targetIndex)
            // This is the number of entries between the last ad before the target and the target.
            // It equals subList.size when no ad precedes the target, which is how hasAd is
            // derived.
            val afterGap = subList.countAfterLastMatch(isAd)
            val hasAd = afterGap < subList.size
            Pair(hasAd, afterGap)
        } else {
            null
        }

        val backwardGap = if (targetIndex < items.size - 1) {
            // Reversing puts the entry next to the target at the end, so the count is the number
            // of entries between the target and the first ad after it. For example, the after-part
            // [x, A] reversed to [A, x] gives 1.
            val subList = items.subList(targetIndex + 1, items.size).reversed()
            val afterGap = subList.countAfterLastMatch(isAd)
            val hasAd = afterGap < subList.size
            Pair(hasAd, afterGap)
        } else {
            null
        }

        // At either end of the list only one side exists, and its gap is used whether or not that
        // side holds an ad.
        if (forwardGap == null) {
            return backwardGap?.second ?: 0
        }

        if (backwardGap == null) {
            return forwardGap.second
        }

        // Trace [A, x, x, T, x, A] with T at 3: the forward gap is 2 and the backward gap is 1,
        // both sides have ads, so the result is 1. With no ad on either side the larger gap wins,
        // so [x, x, T, x] gives max(2, 1) = 2. With an ad on one side only, that side's gap is
        // returned.
        return if (forwardGap.first && backwardGap.first) {
            minOf(forwardGap.second, backwardGap.second)
        } else if (!forwardGap.first && !backwardGap.first) {
            maxOf(forwardGap.second, backwardGap.second)
        } else if (forwardGap.first) {
            forwardGap.second
        } else if (backwardGap.first) {
            backwardGap.second
        } else {
            0
        }
    }

    /**
     * 查找离列表末尾最近的匹配元素之后的距离
     */
    @JvmStatic
    fun <T> List<T>.countAfterLastMatch(isMatch: (T) -> Boolean): Int {
        // An empty list yields -1, which callers comparing against size must allow for.
        if (isEmpty()) return -1

        // Scans the whole list and keeps the last matching index, so the match nearest the end
        // decides the count.
        val lastMatchIndex = withIndex()
            .filter { (_, item) -> isMatch(item) }
            .lastOrNull()
            ?.index

        // With no match the whole list counts, so the result is size. Otherwise [ad, x, x] gives 3
        // - (0 + 1) = 2.
        return if (lastMatchIndex == null) {
            size
        } else {
            size - (lastMatchIndex + 1)
        }
    }

    /**
     * 计算 inflow 列表末尾到最近广告的距离
     */
    @JvmStatic
    fun getInflowAdGap(items: List<Aweme>): Int {
        // The per-entry ad flags and the last entry's desc are built only when the log switch is
        // on, and each builder is handed to StringBuilderCache.release.
        if (isAdGapLogEnabled()) {
            val isAd = items.map { isRealAd(it) }
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getInflowAdGap(items), isAd: ").append(isAd)
            )
            val builder = StringBuilderCache.obtain().append("getInflowAdGap(items), last aweme: ")
            val lastAweme = items.lastOrNull()
            StringBuilderCache.release(builder.append(lastAweme?.desc))
        }
        // Only real ads end the count; soft and pseudo ads count as ordinary entries.
        return items.countAfterLastMatch { isRealAd(it) }
    }

    /**
     * 计算 outflow 列表末尾到最近广告的距离
     */
    @JvmStatic
    fun getOutflowAdGap2(items: List<SearchMixFeedBase>): Int {
        if (isAdGapLogEnabled()) {
            val isAd = items.map { it.isAdOrContainAd() }
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getOutflowAdGap(items), isAd: ").append(isAd)
            )
        }
        // Here an entry stops the count when isAdOrContainAd is true for it, not by the isRealAd
        // rule used for inflow.
        return items.countAfterLastMatch { it.isAdOrContainAd() }
    }

    /**
     * 混排瀑布流, 用于计算 API inflow 的 inflowAdGap
     *
     * @param outflowAdIdAtInit   目标条目的 incrementalId
     * @param mixedSearchDataList 混排后的数据列表
     * @param inflow              API inflow（纯 Aweme 列表）
     * @param inflowAdGap         原有的 inflow 广告距离
     */
    @JvmStatic
    fun getMixInflowAdGap(
        outflowAdIdAtInit: Int?,
        mixedSearchDataList: List<SearchMixFeedBase>,
        inflow: List<Aweme>,
        inflowAdGap: Int
    ): Int {
        // Continues only when the inflow count found no ad, since countAfterLastMatch returns
        // inflow.size then. Any smaller value, including -1 for an empty inflow, is returned
        // unchanged.
        if (inflowAdGap < inflow.size) return inflowAdGap
        if (inflow.firstOrNull() == null) return inflowAdGap
        if (outflowAdIdAtInit == null) return inflowAdGap

        val inflowIds = inflow
            .mapNotNull { it.aid }
            .toSet()

        // Drops mixed entries whose aweme is already in inflow so they are not counted twice. The
        // anchor entry and entries without an aweme are kept.
        val finalList = mixedSearchDataList.filter {
            if (it.retrieveIncrementalId() == outflowAdIdAtInit) return@filter true
            val inflowAweme = it.aweme ?: return@filter true
            inflowAweme.aid !in inflowIds
        }

        val targetIndex = finalList.indexOfFirst { it.retrieveIncrementalId() == outflowAdIdAtInit }

        // If the anchor is not found in the filtered list, the gap is left as it was.
        if (targetIndex < 0) return inflowAdGap

        if (isAdGapLogEnabled()) {
            val isAds = mixedSearchDataList.map { it.isAdOrContainAd() }
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getMixInflowAdGap, isAds: ").append(isAds)
            )
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getMixInflowAdGap, index: ").append(targetIndex)
            )
        }

        // The inflow had no ad, so the search continues into the mixed list around the anchor. For
        // example, inflowAdGap 3 and finalList [ad, x, anchor, x] give a forward gap of 1 with an
        // ad and a backward gap of 1 without, so 3 + 1 = 4.
        return inflowAdGap + getNearestAdGap(
            items = finalList,
            targetIndex = targetIndex,
            isAd = { it.isAdOrContainAd() }
        )
    }

    /**
     * 混排瀑布流, 计算 outflowAdGap
     */
    @JvmStatic
    fun getMixOutflowAdGap(
        mixedSearchDataList: List<SearchMixFeedBase>,
        inflow: List<Aweme>,
        outflowAdGap: Int,
        lastClickIncrementId: Int?,
        lastInFlowExposedItem: Aweme?
    ): Int {
        // This log and the click-index log below are built whether or not the log switch is on.
        if (inflow.isEmpty() || lastInFlowExposedItem == null) {
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getMixOutflowAdGap, inflow: ").append(inflow)
                    .append(", lastInFlowExposedItem: ").append(lastInFlowExposedItem?.desc)
            )
            return outflowAdGap
        }

        if (lastClickIncrementId == null) return outflowAdGap

        val outflowLastClickSearchItemIndex = mixedSearchDataList.indexOfFirst {
            it.retrieveIncrementalId() == lastClickIncrementId
        }

        StringBuilderCache.release(
            StringBuilderCache.obtain().append("getMixOutflowAdGap, lastClickIndex(outflow) is ")
                .append(outflowLastClickSearchItemIndex)
        )

        if (outflowLastClickSearchItemIndex < 0) return outflowAdGap

        // Keeps the gap when it is no larger than the number of mixed entries from the clicked one
        // to the end. For example, size 10 with the click at 6 gives 4, so a gap of 4 or less is
        // returned as is.
        if (outflowAdGap <= mixedSearchDataList.size - outflowLastClickSearchItemIndex) return outflowAdGap

        val afterClickOutflow = mixedSearchDataList.subList(
            outflowLastClickSearchItemIndex,
            mixedSearchDataList.size
        )
        // These are the ids of the entries from the click onwards. Inflow entries sharing them are
        // dropped below, except the last exposed item.
        val outflowIds = afterClickOutflow
            .mapNotNull { it.aweme?.aid }
            .toSet()

        val finalInFlows = inflow.filter {
            if (it.aid == lastInFlowExposedItem.aid) return@filter true
            it.aid !in outflowIds
        }

        // findLast takes the last position when the exposed item's aid appears more than once.
        val actualOutflowAdIndex = finalInFlows.withIndex().findLast { (_, item) ->
            item.aid == lastInFlowExposedItem.aid
        }?.index

        StringBuilderCache.release(
            StringBuilderCache.obtain().append("getMixOutflowAdGap, lastInFlowExposedIndex(inflow) is ")
                .append(actualOutflowAdIndex)
        )

        // The result is the nearest inflow gap around the exposed item plus the tail length. For
        // example, finalInFlows [ad, x, E, x] with E at 2 gives 1, and a tail of 4 makes 5.
        if (actualOutflowAdIndex == null || actualOutflowAdIndex < 0) return outflowAdGap

        if (isAdGapLogEnabled()) {
            // Flags are logged for the unfiltered inflow, not for finalInFlows.
            val isAd = inflow.map { isRealAd(it) }
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getMixOutflowAdGap, isAd(inflow): ").append(isAd)
            )
        }

        // inflow 中最近广告的距离 + 最后点击位置及之后的 outflow 条目数
        return getNearestAdGap(
            items = finalInFlows,
            targetIndex = actualOutflowAdIndex,
            isAd = { isRealAd(it) }
        ) + mixedSearchDataList.size - outflowLastClickSearchItemIndex
    }

    /**
     * 判断是否是广告
     *
     * 排除软广和伪广告
     */
    @JvmStatic
    fun isRealAd(aweme: Aweme): Boolean {
        // Soft ads are checked first, then pseudo ads; only an Aweme that is neither falls through
        // to its own isAd flag.
        val rawAd = getRawAd(aweme)
        return if (rawAd != null && rawAd.isSoftAd) {
            false
        } else if (isPseudoAd(aweme)) {
            false
        } else {
            aweme.isAd
        }
    }

    fun isAdGapLogEnabled(): Boolean {
        return (adGapLogSwitch.value as Boolean) == true
    }
}
