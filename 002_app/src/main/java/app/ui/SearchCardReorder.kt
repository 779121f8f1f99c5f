/*
 * Reorders search result cards so that single cards keep a minimum gap from each other and
 * single-column cards pair up in the layout, while cards that cannot be placed yet are held in
 * caches keyed by rank. reorderInnerCards and reorderOuterCards split a page into two queues:
 * single cards, each tagged with its earliest allowed position, and all other cards. They then
 * draw from the queues, adding a single only when both its position and the gap since the last
 * single are reached. Leftover singles are stored under the rank key when hasMore is true and are
 * placed first by the next call for that rank; otherwise they are appended. fullFillSingleCard
 * separately evens out runs of single-column cards using singleCardCache. Gap sizes and switches
 * are read from settings once, into holders where a negative value means not loaded yet.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.AwemeSearchAdModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import java.util.ArrayDeque
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

object SearchCardReorder {

    /**
     * Holds the single cards reorderOuterCards could not place, keyed by rank. The next outer call
     * for that rank removes them and places them first, and an outer call with reordering enabled
     * discards them.
     */
    val cardCache by lazy { ConcurrentHashMap<Int, List<SearchMixFeed>>() }
    var pendingSingleCard = false// 标记有未消费的单卡
    private val inflowCache by lazy { ConcurrentHashMap<Int, List<SearchMixFeed>>() } // 流入卡片的缓存
    val singleCardCache by lazy { HashMap<Int, SearchMixFeed?>() } // 单卡缓存

    /**
     * A null key does nothing. Clears the single-card and outer caches for the key but leaves
     * inflowCache, which only removeInflowCache clears.
     */
    fun clearCachedCards(key: Int?) {
        key ?: return
        singleCardCache[key] = null
        cardCache.remove(key)
    }

    /**
     * 单卡判断逻辑
     */
    fun SearchMixFeed.isSingleCard(): Boolean {
        // A card counts as single if its feed type is one of the listed values, or if its own
        // aweme or its live room's aweme is an ad according to AdAwemeHelper.
        val isSingleColumnAdCard = feedType == 120 || feedType == 113 || feedType == 116 ||
            feedType == 115 || feedType == 128 ||
            singleLive?.aweme?.let { AdAwemeHelper.isAd(it) } == true ||
            AdAwemeHelper.isAd(aweme)
        return isSingleColumnAdCard
    }

    /**
     * Decides whether a card takes one column, which the pairing in fullFillSingleCard and in
     * reorderOuterCards' addCard relies on; isSingleCard instead decides gap placement.
     */
    fun SearchMixFeed.isSingleColumnCard(): Boolean {
        val dynamicPatch = this.dynamicPatch
        // The flag is loaded from settings on first use, with a default of 0; a negative value
        // means it has not been loaded.
        if (SearchFeatureFlags.singleColumnCardFix < 0) {
            SearchFeatureFlags.singleColumnCardFix = SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "search_lynx_single_column_card_fix",
                true
            )
        }
        // With flag 0, a schema match only counts for feed type 996; any other flag value accepts
        // a schema match for every feed type.
        val isLynxSingleColumnCard = if (SearchFeatureFlags.singleColumnCardFix == 0) {
            feedType == 996 && PatchSchemaList.matches(dynamicPatch?.schema)
        } else {
            PatchSchemaList.matches(dynamicPatch?.schema)
        }
        val isSingleColumnAdCard = feedType in FilteredFeedTypes.feedTypes ||
            SearchSceneHelper.isSceneCard(this, SearchScene.GENERAL_SEARCH) ||
            dynamicPatch?.originType.toString() in FilteredOriginTypes.originTypes() ||
            isLynxSingleColumnCard
        return isSingleColumnAdCard
    }

    fun removeInflowCache(key: Int) {
        inflowCache.remove(key)
    }

    /**
     * Gathers the card's aweme, its live room's aweme and the multi-ad and AI-ad lists, skipping
     * nulls. Duplicates are removed by equality so a shared item is visited once, and callback
     * receives each non-null search ad info.
     */
    fun SearchMixFeed.forEachSearchAdInfo(
        callback: (AwemeSearchAdModel) -> Unit
    ) {
        val awemeItems = buildList<Aweme> {
            aweme?.let { add(it) }
            singleLive?.aweme?.let { add(it) }
            multiAdCard?.awemeList?.let { addAll(it.filterNotNull()) }
            aiAdCard?.awemeList?.let { addAll(it.filterNotNull()) }
        }

        awemeItems.distinct().forEach { awemeItem ->
            awemeItem.awemeRawAd?.searchAdInfo?.let(callback)
        }
    }

    /**
     * At index 0, cards of feed type 61, cards excluded by DynamicPatchValidator and patches with
     * origin type 20 or 94 never count as single; at any other index this gives the same answer as
     * isSingleCard.
     */
    fun SearchMixFeed.isSingleCardAt(index: Int): Boolean {
        val isNoneSingleAdAtZeroLine = index == 0 && (
            this.feedType == 61 ||
                DynamicPatchValidator.isExcluded(this) ||
                this.dynamicPatch?.originType == 20 ||
                this.dynamicPatch?.originType == 94
            )

        return !isNoneSingleAdAtZeroLine && isSingleCard()
    }

    /**
     * Stamps each single card's ad info with its absolute position, i + startIndex; for example,
     * the card at i 2 with startIndex 10 gets cardIndex 12.
     */
    fun List<SearchMixFeed>.markSingleCards(startIndex: Int) {
        forEachIndexed { i, item ->
            if (item.isSingleCard()) {
                item.forEachSearchAdInfo {
                    it.cardIndex = i + startIndex
                }
            }
        }
    }

    /**
     * Moves a lone single-column card one slot later so that such cards form even runs, and
     * inserts first any card held from the previous call for rank. For example, take [S, D, S, S]
     * with S single-column and an empty cache. At D the run count is 1, so the first S moves into
     * the cache, and the next pass reinserts it after D, giving [D, S, S, S]. The final odd run of
     * three then drops its last S into the cache when enableReorder is true, returning [D, S, S].
     */
    fun fullFillSingleCard(list: LinkedList<SearchMixFeed>, rank: Int, enableReorder: Boolean): LinkedList<SearchMixFeed> {
        "fullFillSingleCard: ${list.size}"
        pendingSingleCard = false
        // An empty list receives the held card so it is not stuck in the cache; the loop then sees
        // that one card.
        if (list.size == 0) {
            singleCardCache[rank]?.let {
                list.add(0, it)
            }
            singleCardCache[rank] = null
        }

        var singleCardCount = 0
        var i = 0
        while (i < list.size) {
            // A held card is inserted at the current position and starts a new run of one.
            if (singleCardCache.containsKey(rank) && singleCardCache[rank] != null) {
                val singleCard = singleCardCache[rank]!!
                list.add(i, singleCard)
                singleCardCache[rank] = null
                singleCardCount = 1
                i++
            } else {
                if (list[i].isSingleColumnCard()) {
                    singleCardCount++
                    i++
                } else {
                    if (singleCardCount % 2 == 0) {
                        i++
                    } else {
                        // The odd run's last card sits at i - 1, and i is at least 1 because an
                        // odd count needs an earlier single-column card. Removing it shifts the
                        // non-single card into i - 1 and leaves i on the next card, where the next
                        // pass reinserts the held card.
                        val removed = list.removeAt(i - 1)
                        singleCardCache[rank] = removed
                        pendingSingleCard = true
                    }
                    singleCardCount = 0
                }
            }
        }

        // A trailing odd run is only trimmed when enableReorder is true and the list has more than
        // one card, so a lone card is kept.
        if (singleCardCount % 2 != 0 && enableReorder && list.size > 1) {
            val removed = list.removeAt(i - 1)
            singleCardCache[rank] = removed
        }

        return list
    }

    fun logReorderCard(
        hasMore: Boolean,
        lastAdIndex: Int,
        list: List<SearchMixFeed?>,
        cachedList: List<SearchMixFeed>?,
        source: String?
    ) {
        "reorderCard source:$source, " +
            "current size:${list.size}, " +
            "hasMore:${hasMore}, " +
            "last ad index:${lastAdIndex}, " +
            "cache size:${cachedList?.size}, " +
            "detail:${list.joinToString { (it?.toString() ?: "null") }}"
    }

    fun reportReorderEvent(
        eventName: String,
        searchId: String?,
        queryId: String?,
        originList: List<SearchMixFeed?>,
        cachedList: List<SearchMixFeed>?,
        newList: List<SearchMixFeed>,
        finalList: List<SearchMixFeed>,
        hasMore: Boolean
    ) {
        // Loaded from settings once; a value of 1 turns reporting off.
        if (CardReorderEventConfig.value < 0) {
            CardReorderEventConfig.value = SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "search_card_reorder_event",
                true
            )
        }
        if (CardReorderEventConfig.value == 1) return
        // Copies are made before handing the work to the background executor, so later changes the
        // caller makes to these lists do not reach the task; only the size of originList is passed
        // on.
        val oldCachedList = if (cachedList != null) {
            ArrayList(cachedList)
        } else {
            null
        }
        val newList = ArrayList(newList)
        val finalList = ArrayList(finalList)
        val originListSize = originList.size
        ExecutorProvider.backgroundExecutor().execute(
            ReorderEventTask(
                searchId,
                queryId,
                eventName,
                hasMore,
                originListSize,
                newList,
                oldCachedList,
                finalList,
            )
        )
    }

    /**
     * 流入楼层卡片排序
     * @param currentList 已有的list
     * @param newCards 当前页list
     * @param rank 缓存key
     * @param hasMore hasMore, true时未能插入的单卡存入缓存
     * @param searchId 请求searchId
     * @param queryId 请求queryId
     * @param query 搜索词
     * @return 重排的结果
     */
    fun reorderInnerCards(
        currentList: List<SearchMixFeed>,
        newCards: List<SearchMixFeed>?,
        rank: Int,
        hasMore: Boolean,
        searchId: String?,
        queryId: String?,
        query: String?
    ): List<SearchMixFeed> {
        val newList = LinkedList<SearchMixFeed>()
        val isGeneralSearch = SearchUtils.isGeneralSearch(query)
        // For a null or empty page, returns whatever singles were held for rank and clears them,
        // so a final empty page flushes the cache.
        if (newCards.isNullOrEmpty()) {
            inflowCache.remove(rank)?.let { newList.addAll(it) }
            return newList
        }

        // Held singles are removed now and queued ahead of this page's singles with target
        // position 0, so each is placed as soon as the gap allows.
        val oldCachedList = inflowCache.remove(rank)
        val predictSize = (oldCachedList?.size ?: 0) + newCards.size

        // Aweme ids of cards already shown; cached and new cards with a matching id are dropped so
        // they are not shown twice.
        val currentAwemeIds = HashSet<String?>(currentList.size)
        currentList.forEach { item ->
            item.aweme?.let { currentAwemeIds.add(it.aid) }
        }

        val singledCards = ArrayDeque<Pair<SearchMixFeed, Int>>()
        val doubledCards = ArrayDeque<SearchMixFeed>(predictSize)
        oldCachedList?.forEach {
            if (it.aweme?.aid !in currentAwemeIds) {
                if (it.isSingleCard()) {
                    singledCards.addLast(Pair(it, 0))
                } else {
                    doubledCards.addLast(it)
                }
            }
        }
        // A new single's target position is the count of kept new cards before it, singles
        // included.
        var doubleColumnIndex = 0
        for (adCard in newCards) {
            if (adCard.aweme?.aid in currentAwemeIds) {
                "current data contain new card:${adCard.aweme?.aid}"
                continue
            }
            if (adCard.isSingleCard()) {
                singledCards.addLast(Pair(adCard, doubleColumnIndex))
            } else {
                doubledCards.addLast(adCard)
            }
            doubleColumnIndex++
        }
        // General search uses a gap of 2; other searches use the setting, which defaults to 4.
        val listMinSize = when {
            isGeneralSearch -> 2
            else -> {
                if (InflowGapConfig.value < 0) {
                    InflowGapConfig.value = SettingsManager2.getInstance().getIntValue(
                        31744,
                        4,
                        "search_ad_gap_inflow_min_gap",
                        true
                    )
                }
                InflowGapConfig.value
            }
        }
        val lastOverflowIndex = currentList.indexOfLast { it.isSingleCard() }
        // deltaSize is the last single's position measured from the start of newList, so a single
        // in currentList gives a negative value. For example, a currentList of 10 with its last
        // single at 8 gives -2; with a gap of 4, the first new single may go at newList size 2,
        // which is overall index 12.
        var deltaSize = if (lastOverflowIndex < 0) -listMinSize else lastOverflowIndex - currentList.size

        val cached = ArrayList<SearchMixFeed>()
        while (doubledCards.isNotEmpty() || singledCards.isNotEmpty()) {
            val review = singledCards.peekFirst()
            val size = newList.size

            // hasDistance means at least listMinSize cards have been added since the last placed
            // single; positionReached means the head single's target index has been reached.
            val hasDistance = size - deltaSize >= listMinSize
            val positionReached = review != null && size >= review.second

            if (hasDistance && positionReached && singledCards.isNotEmpty()) {
                newList.add(singledCards.removeFirst().first)
                // The placed single's own index becomes the reference for the next gap.
                deltaSize = size
                continue
            }

            if (doubledCards.isNotEmpty()) {
                newList.add(doubledCards.removeFirst())
                continue
            }

            // No other cards remain to space the singles apart, so every remaining single goes to
            // cached.
            while (singledCards.isNotEmpty()) {
                cached.add(singledCards.removeFirst().first)
            }
            break
        }
        // While more pages are coming, leftovers wait in inflowCache; on the last page they are
        // appended even though the gap is not kept.
        if (hasMore) {
            if (cached.isNotEmpty()) {
                inflowCache[rank] = cached
            }
        } else {
            newList.addAll(cached)
        }

        reportReorderEvent("search_inner", searchId, queryId, currentList, oldCachedList, newCards, newList, hasMore)
        if (AppContextHolder3.channel == "local_test") {
            logReorderCard(hasMore, lastOverflowIndex, currentList, oldCachedList, "detail")
        }

        return newList
    }

    /**
     * 结束卡片排序
     * @param currentList 已有的list
     * @param newCards 当前页
     * @param rank 缓存key
     * @param hasMore hasMore, true时未能插入的单卡存入缓存
     * @param searchId 请求searchId
     * @param queryId 请求queryId
     * @param query 搜索词
     * @param enableReorder 是否允许头部重排
     * @param type 日志来源
     * @return 排序后的完整卡片
     */
    fun reorderOuterCards(
        currentList: List<SearchMixFeed>,
        newCards: List<SearchMixFeed>?,
        rank: Int,
        hasMore: Boolean,
        searchId: String?,
        queryId: String?,
        query: String?,
        enableReorder: Boolean,
        type: String?,
    ): List<SearchMixFeed> {
        val result = ArrayList<SearchMixFeed>()
        val isGeneralSearch = SearchUtils.isGeneralSearch(query)
        // Head reordering happens only for general search with enableReorder. In that case the
        // outer cache for rank is discarded first, so held singles are dropped rather than placed.
        val reorder = isGeneralSearch && enableReorder

        if (reorder) {
            cardCache.remove(rank)
        }

        // For an empty page, returns the held singles; this is empty when reorder has already
        // cleared the cache.
        if (newCards.isNullOrEmpty()) {
            cardCache.remove(rank)?.let { result.addAll(it) }
            return result
        }

        var oldCachedList: List<SearchMixFeed> = newCards
        val currentCachedList = cardCache.remove(rank)
        val cachedSize = currentCachedList?.size ?: 0

        // Pre-stamps singles with the index they would have after the current and held cards; for
        // example, with currentList 10 and 2 held cards, newCards[3] gets 15. markSingleCards
        // later restamps them with their final positions.
        if (AdCardIndexSwitch.enabled.value) {
            val cardIndex = currentList.size + cachedSize
            newCards.forEachIndexed { itemIndex, adItem ->
                if (adItem.isSingleCard()) {
                    adItem.forEachSearchAdInfo {
                        it.cardIndex = itemIndex + cardIndex
                    }
                }
            }
        }

        var adJumpIndex = 0
        if (reorder) {
            val isSingleAt = { feed: SearchMixFeed, index: Int -> feed.isSingleCardAt(index) }
            val isSingleColumn = { feed: SearchMixFeed -> feed.isSingleColumnCard() }
            // With fewer than 4 new cards, the page is taken as it is: added, stamped and returned
            // with no gap spacing or caching.
            val headResult = if (newCards.size < 4) {
                HeadReorderResult(newCards, settle = true)
            } else {
                // 前4张卡片中有3张单卡时调整那张双卡的位置
                val head = ArrayList(newCards.take(4))
                val singleFlags = head.mapIndexed { index, feed -> isSingleAt(feed, index) }
                val lastIsSingleColumn = isSingleColumn(head.last())
                var order = singleFlags.indices.toMutableList()
                if (singleFlags.size == 4) {
                    try {
                        // Only a head with exactly three singles, the fourth among them, is
                        // changed. When the fourth card is also single-column, the one non-single
                        // card moves to the front; for example, flags [true, false, true, true]
                        // give order [1, 0, 2, 3].
                        if (singleFlags.count { it } == 3 && singleFlags.last()) {
                            val doubleIndex = singleFlags.indexOfFirst { !it }
                            if (lastIsSingleColumn) {
                                val card = order.removeAt(doubleIndex)
                                order.add(0, card)
                            } else if (doubleIndex == 3) {
                                val card = order.removeAt(doubleIndex)
                                order.add(2, card)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception during reordering falls back to the original order.
                        order = singleFlags.indices.toMutableList()
                    }
                }
                val reorderedHead = ArrayList(order.map { ListProtector.get(head, it) })
                val reordered = ArrayList<SearchMixFeed>(newCards.size)
                reordered.addAll(reorderedHead)
                reordered.addAll(newCards.drop(4))
                HeadReorderResult(reordered, 4)
            }
            if (headResult.settle) {
                result.addAll(headResult.list)
                result.markSingleCards(currentList.size)
                return result
            }
            // The first adJumpIndex cards of the reordered page are fixed in result; the rest go
            // through the queues below.
            oldCachedList = headResult.list
            adJumpIndex = headResult.adJumpIndex
            result.addAll(oldCachedList.take(adJumpIndex))
        }
        val singledCards = ArrayDeque<Pair<SearchMixFeed, Int>>()
        val doubledCards = ArrayDeque<SearchMixFeed>(newCards.size + cachedSize)

        // Held cards are tested at index currentList.size, so the index-0 exceptions apply only
        // when currentList is empty. Held singles get target 0.
        currentCachedList?.forEach { adItem ->
            if (adItem.isSingleCardAt(currentList.size)) {
                singledCards.addLast(Pair(adItem, 0))
            } else {
                doubledCards.addLast(adItem)
            }
        }
        // Cards already fixed in the head are skipped. Singles are tested at their global index
        // and targeted at their page index shifted by the number of held cards.
        oldCachedList.forEachIndexed { i, adItem ->
            if (i < adJumpIndex) return@forEachIndexed
            if (adItem.isSingleCardAt(i + currentList.size + cachedSize)) {
                singledCards.addLast(Pair(adItem, i + cachedSize))
            } else {
                doubledCards.addLast(adItem)
            }
        }

        if (OutflowGapConfig.value < 0) {
            OutflowGapConfig.value = SettingsManager2.getInstance().getIntValue(
                31744,
                4,
                "search_ad_gap_outflow_min_gap",
                true
            )
        }
        val minDistance = OutflowGapConfig.value
        var lastAdItemIndex = -1
        for (i in 0 until currentList.size) {
            if (ListProtector.get(currentList, i).isSingleCardAt(i)) lastAdItemIndex = i
        }
        // Uses the same convention as reorderInnerCards: the last single in currentList is
        // measured from the start of result, or -minDistance when there is none, so the first
        // single can go at any position.
        var lastDelta = if (lastAdItemIndex < 0) -minDistance else lastAdItemIndex - currentList.size

        if (adJumpIndex > 0) {
            var lastResultAdIndex = -1
            for (i in 0 until result.size) {
                if (ListProtector.get(result, i).isSingleCardAt(i)) lastResultAdIndex = i
            }
            // When a head was fixed, the gap is measured instead from the last single inside
            // result, as an index in result.
            lastDelta = if (lastResultAdIndex < 0) -minDistance else lastResultAdIndex
        }

        // Holds a single-column card waiting for a partner, along with whether it came from the
        // single queue.
        var pendingSingled: Pair<SearchMixFeed, Boolean>? = null

        // 单列卡片两两成对加入, 落单的一张先挂起等待下一张单列卡片
        fun addCard(card: SearchMixFeed, isSingled: Boolean) {
            // size is where the next card lands. Single-column cards are added only in pairs: the
            // first is held in pendingSingled and added together with the next single-column card,
            // and lastDelta tracks where a single card lands or will land.
            val size = result.size
            if (card.isSingleColumnCard()) {
                val pending = pendingSingled
                if (pending != null) {
                    result.add(pending.first)
                    result.add(card)
                    // A pair lands at size and size + 1; lastDelta takes the position of whichever
                    // of the two is single, the first one if both are.
                    if (pending.second) {
                        lastDelta = size
                    } else if (isSingled) {
                        lastDelta = size + 1
                    }
                    pendingSingled = null
                    return
                }
                pendingSingled = Pair(card, isSingled)
                // A held single's final position is not known yet, so lastDelta is set to the
                // earliest slot it can take.
                if (isSingled) {
                    lastDelta = size
                }
            } else {
                result.add(card)
                if (isSingled) {
                    lastDelta = size
                    return
                }
                // A held single card will land after this card, at size + 1 or later.
                if (pendingSingled?.second == true) {
                    lastDelta = size + 1
                }
            }
        }

        val overflow = ArrayList<SearchMixFeed>()
        while (doubledCards.isNotEmpty() || singledCards.isNotEmpty()) {
            val review = singledCards.peekFirst()
            // When a card is held and the next single is single-column, that single would land
            // after the held card, one slot further on.
            val nextSize = if (pendingSingled != null && review != null && review.first.isSingleColumnCard()) {
                result.size + 1
            } else {
                result.size
            }

            val hasDistance = nextSize - lastDelta >= minDistance
            val positionReached = review != null && nextSize >= review.second

            if (hasDistance && positionReached && singledCards.isNotEmpty()) {
                addCard(singledCards.removeFirst().first, true)
                continue
            }

            if (doubledCards.isNotEmpty()) {
                addCard(doubledCards.removeFirst(), false)
                continue
            }

            // With no other cards left, the remaining singles move to overflow; this empties both
            // queues and ends the loop.
            while (singledCards.isNotEmpty()) {
                overflow.add(singledCards.removeFirst().first)
            }
        }
        // While more pages are coming, the held card and the overflow are stored for rank and
        // placed first next time. On the last page, the overflow goes through addCard so
        // single-column cards still pair, and any card still held is appended alone.
        if (hasMore) {
            val cached = ArrayList<SearchMixFeed>()
            pendingSingled?.let { cached.add(it.first) }
            cached.addAll(overflow)
            if (cached.isNotEmpty()) {
                cardCache[rank] = cached
            }
        } else {
            overflow.forEach {
                addCard(it, true)
            }
            pendingSingled?.let {
                result.add(it.first)
            }
        }

        if (AdCardIndexSwitch.enabled.value) {
            // Restamps card indices with their final positions, offset by currentList.size.
            result.markSingleCards(currentList.size)
        }

        reportReorderEvent("search_outer", searchId, queryId, currentList, currentCachedList, newCards, result, hasMore)

        if (AppContextHolder3.channel == "local_test") {
            logReorderCard(hasMore, lastAdItemIndex, currentList, currentCachedList, "outflow-$type")
        }

        return result
    }

}
