/*
 * Backs a paged feed list: each refresh or load-more fetches a page, drops items already handed to
 * the feed, and returns the new ones as the load result. whenRefresh takes the first page from a
 * one-time preloaded response when the list is empty and from the network otherwise, then rebuilds
 * the shared state from scratch. whenLoadMore sends the shown items' ids and the previous page's
 * aids, reports timing and counts, and updates the preload cache. seenAwemes, loadedAids, adAids
 * and pendingRequestId link these calls, so a refresh clears them before a later load-more reads
 * them. getPicksHelper supplies the FeedPageState used during refresh.
 */
package com.ss.android.ugc.aweme.series.feed.tab.v2

import app.ui.ApiException
import app.ui.AwemeListUtils
import app.ui.CoroutineLauncher
import app.ui.DramaPicksState
import app.ui.EmptyListException
import app.ui.FeedCacheManager
import app.ui.FeedLoadConfig
import app.ui.FeedPageState
import app.ui.ListState2
import app.ui.ListUtils
import app.ui.LiveCardRecycler
import app.ui.LoadResult
import app.ui.MiniDramaTabPreloadCache
import app.ui.PageInfo
import app.ui.PageType
import app.ui.PicksLazyInitSetting
import app.ui.SeriesCenterFlag
import app.ui.SeriesCenterResponseCache
import app.ui.SeriesFeedRepository
import app.ui.SeriesFeedServiceProvider
import app.ui.SeriesProfileReporter
import app.ui.StringBuilderUtils
import app.ui.TrackerState
import app.ui.ViewPagerHandle
import app.ui.ViewState

import android.os.SystemClock

import com.bytedance.ext_power_list.AssemSingleListViewModel
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.commercialize.log.IAdLogService
import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

import java.util.concurrent.CopyOnWriteArrayList

class DramaPicksVM : AssemSingleListViewModel() {

    /**
     * Created and initialized on the first getPicksHelper call when lazyInitMode is zero or more;
     * in the negative mode getPicksHelper reads lazyPicksHelper instead.
     */
    @JvmField
    var picksHelper: FeedPageState? = null
    /**
     * Supplies the aid and author uid sent by sendFeedbackAndRefresh; when null, both are passed
     * as null.
     */
    @JvmField
    var currentAweme: Aweme? = null
    /**
     * Released through LiveCardRecycler in onCleared if it was ever set.
     */
    @JvmField
    var requestHandle: ViewPagerHandle? = null
    @JvmField
    var stateProvider: (() -> PageInfo)? = null

    // Negative values switch the helpers below to lazy initialization
    @JvmField
    val lazyInitMode: Int = PicksLazyInitSetting.value
    @JvmField
    val lazySeenAwemes: Lazy<MutableList<Aweme>>? =
        if (lazyInitMode < 0) lazy { CopyOnWriteArrayList<Aweme>() } else null

    // Awemes already handed to the feed, used to drop duplicates from later pages
    @JvmField
    val seenAwemes: MutableList<Aweme> = CopyOnWriteArrayList()
    /**
     * Non-null only when lazyInitMode is negative, which is the same test getPicksHelper uses
     * before its !! on this field.
     */
    @JvmField
    val lazyPicksHelper: Lazy<FeedPageState>? =
        if (lazyInitMode < 0) lazy { FeedPageState().also { FeedPageState.initialize(it) } } else null

    // Aids of the last loaded page and of the ads among them, sent with the next request
    @JvmField
    val loadedAids: MutableList<String> = mutableListOf()
    @JvmField
    val adAids: MutableList<String> = mutableListOf()
    /**
     * Passed to fetchFeed on every refresh and reset to empty once a refresh returns at least one
     * raw item, even if all of them were duplicates.
     */
    @JvmField
    var pendingRequestId: String = ""

    override fun defaultState(): ViewState {
        return DramaPicksState(0)
    }

    override fun onCleared() {
        super.onCleared()
        requestHandle?.let { LiveCardRecycler.release(it) }
    }

    override fun newState(items: ListState2<Aweme>) {
        // Copies list changes into the listState of the view state.
        setState { copy(listState = items) }
    }

    /**
     * Skips awemes already in seenAwemes and records the rest. Returns the awemes that are new to the feed.
     */
    fun filterNewAwemes(items: List<Aweme>): List<Aweme> {
        val kept = ArrayList<Aweme>()
        // The inner runCatching skips only the item that throws and keeps those already collected;
        // the outer one guards the loop itself. Example: with seenAwemes empty, [A, B, A] yields
        // [A, B], and seenAwemes becomes [A, B].
        runCatching {
            for (aweme in items) {
                runCatching {
                    // A negative index means the aweme is not in seenAwemes yet.
                    if (AwemeListUtils.indexIn(aweme, seenAwemes) < 0) {
                        seenAwemes.add(aweme)
                        pluggableSpi(IAwemeService::class.java)?.cacheAweme(aweme)
                        kept.add(aweme)
                    }
                }
            }
        }
        return kept
    }

    fun removeAweme(aweme: Aweme): Boolean {
        // A null item list, or an aweme not in it, leaves the state unchanged and returns false.
        currentState.listItemState?.let { items ->
            val index = items.indexOf(aweme)
            if (index != -1) {
                super.listRemoveItem(aweme)
                // Dropping it from seenAwemes lets the same aweme pass filterNewAwemes again if a
                // later page returns it.
                seenAwemes.remove(aweme)
                // deleteState keeps the position the aweme held before it was removed.
                setState { copy(deleteState = (index to aweme)) }
                return true
            }
        }
        return false
    }

    fun sendFeedbackAndRefresh(reason: String?) {
        // Records the feedback before the refresh starts, so it is already stored when the list
        // reloads.
        SeriesProfileReporter.recordFeedback(reason, currentAweme?.aid, currentAweme?.authorUid)
        manualListRefresh()
    }

    override suspend fun whenRefresh(): LoadResult<List<Aweme>?> {
        // Runs at the start of every refresh, whichever source then supplies the page.
        getPicksHelper().applyFeedback(SeriesProfileReporter.pendingFeedback)

        // A null or empty list marks a first load; otherwise the request is labelled refresh and
        // carries the current items.
        val aweme = if (currentState.listState.items.isNullOrEmpty()) {
            // First load: use the preloaded response once, otherwise fetch
            val pt = PageType.TOP_TAB
            MiniDramaPagePerformanceMonitor.getSession(pt).onDataFetchStart()
            val cached = SeriesCenterResponseCache.pendingResponse
            // Clearing right after the read makes the preloaded response single-use, so a second
            // first load goes to the network.
            SeriesCenterResponseCache.pendingResponse = null
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("getPicksData ").append(if (cached != null) "hit & cleared" else "miss")
            )
            if (cached != null) {
                MiniDramaPagePerformanceMonitor.PagePerformanceEvent.onCacheHit(MiniDramaPagePerformanceMonitor.getSession(pt))
                cached
            } else {
                MiniDramaPagePerformanceMonitor.getSession(pt).onNetworkStart()
                SeriesFeedRepository.fetchFeed(
                    pendingRequestId,
                    "init_fetch",
                    currentState.listState.items,
                    SeriesCenterFlag.isEnabled(),
                )
            }
        } else {
            SeriesFeedRepository.fetchFeed(
                pendingRequestId,
                "refresh",
                currentState.listState.items,
                SeriesCenterFlag.isEnabled(),
            )
        }
        // A null page from either path fails the refresh before seenAwemes and the aid lists are
        // touched, so the current list keeps its dedup state.
        if (aweme == null) {
            setState { copy(trackerState = TrackerState.REFRESH_FAILED) }
            return LoadResult.Failure(RuntimeException("request failed"))
        }
        FeedCacheManager.blockExploreCacheWriters = true
        // Cleared before filtering, so the new page is checked for duplicates only against itself
        // and not against the list it replaces.
        seenAwemes.clear()
        val feedItemList = aweme.feedItemList.orEmpty()
        val filtered = filterNewAwemes(feedItemList)
        // A missing hasMore is treated as true.
        val hasMore = aweme.hasMore ?: true
        loadedAids.clear()
        adAids.clear()
        // Example: filtered [A (ad), B] gives loadedAids [A, B] and adAids [A], which the next
        // load-more request sends.
        loadedAids.addAll(filtered.map { it.aid })
        adAids.addAll(filtered.filter { it.isAd }.map { it.aid })
        if (feedItemList.isNotEmpty()) {
            pendingRequestId = ""
        }
        // The helper's paging restarts on every successful refresh; the response's hasMore goes
        // only into the view state.
        getPicksHelper().apply {
            this.hasMore = true
            nextApis = 0
        }
        SeriesFeedServiceProvider.getService()?.getFeedController()?.reset(null, false)
        pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.onFeedLoaded(filtered)
        pluggableSpi(IAdLogService::class.java)?.let { adLogService ->
            filtered.forEach { adLogService.onAwemeLoaded(it) }
        }
        // Request ids are keyed from position 0 here, while whenLoadMore offsets them by the item
        // count before the append.
        filtered.forEachIndexed { index, it: Aweme ->
            pluggableSpi(IRequestIdService::class.java)?.putRequestId(index, it.aid + "45", it.requestId)
        }
        setState { copy(hasMore = hasMore) }
        return LoadResult.Success(filtered)
    }

    override suspend fun whenLoadMore(cursor: Long): LoadResult<List<Aweme>?> {
        val items = currentState.listState.items
        val flagEnabled = SeriesCenterFlag.isEnabled()
        val start = SystemClock.elapsedRealtime()
        // Any exception during the request, filtering or reporting is reported as a failed fetch
        // and gives a null result.
        val result: Pair<SeriesFeedResp?, List<Aweme>>? = try {
            // True when every item already shown was served from the local cache
            val allCached = items != null && items.all { it.mobParams?.get("mini_drama_cache_item") == "1" }
            // Ids of the shown items, passed through ListUtils.limit with
            // FeedLoadConfig.maxFilterIdCount.
            val filterIds = items?.map { it.aid }?.let { ListUtils.limit(FeedLoadConfig.maxFilterIdCount.value, it) }
            // The shown count is sent only if every item is flagged as cached: 8 flagged items
            // give 8, and one unflagged item gives null. An empty list counts as all cached and
            // gives 0.
            val cachedCount = if (allCached) items?.size ?: 0 else null
            val resp: SeriesFeedResp = CoroutineLauncher.launchBlocking {
                SeriesFeedRepository.requestFeed(
                    "load_more",
                    cachedCount,
                    filterIds,
                    loadedAids,
                    adAids,
                    items,
                    flagEnabled,
                )
            }
            val feedItemList = resp.feedItemList.orEmpty()
            val newItems = filterNewAwemes(feedItemList)
            val cost = SystemClock.elapsedRealtime() - start
            // Counts duplicates as raw minus new, so 10 raw and 7 new report 3; indexOfFirst gives
            // -1 when the page has no ad.
            SeriesFeedRepository.reportFetchResult(
                true,
                "load_more",
                null,
                feedItemList.size,
                cost,
                feedItemList.size - newItems.size,
                null,
                feedItemList.filter { it.isAd }.size,
                feedItemList.indexOfFirst { it.isAd },
            )
            resp to newItems
        } catch (e: Exception) {
            val cost = SystemClock.elapsedRealtime() - start
            // Uses the ApiException code and message when there is one, otherwise a fixed code and
            // the exception message, with all counts zero.
            SeriesFeedRepository.reportFetchResult(
                false,
                "load_more",
                if (e is ApiException) e.errorCode.toString() else "-10",
                0,
                cost,
                0,
                if (e is ApiException) e.errorMsg else e.message,
                0,
                -1,
            )
            null
        }
        if (result != null) {
            val first = result.first
            if (first != null) {
                val filteredItems = result.second
                // Only an explicit false ends paging; null counts as more.
                val hasMore = first.hasMore != false
                // The cache receives the response with its item list replaced by the deduplicated
                // items.
                MiniDramaTabPreloadCache.update(first.copy(feedItemList = filteredItems), null)
                // A page with nothing new keeps the previous aid lists, so the next request still
                // carries the last non-empty page's ids.
                if (filteredItems.isNotEmpty()) {
                    loadedAids.clear()
                    adAids.clear()
                    loadedAids.addAll(filteredItems.map { a -> a.aid })
                    adAids.addAll(filteredItems.filter { a -> a.isAd }.map { a -> a.aid })
                }
                pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.onFeedLoaded(filteredItems)
                pluggableSpi(IAdLogService::class.java)?.let { adLogService ->
                    filteredItems.forEach { item -> adLogService.onAwemeLoaded(item) }
                }
                // Positions continue after the existing items: with 12 shown, the first new item
                // is stored at 12.
                val cntBeforeAppend = items?.size ?: 0
                filteredItems.forEachIndexed { i, it: Aweme ->
                    pluggableSpi(IRequestIdService::class.java)?.putRequestId(
                        i + cntBeforeAppend,
                        it.aid + "45",
                        it.requestId
                    )
                }
                setState { copy(hasMore = hasMore) }
                if (filteredItems.isNotEmpty()) {
                    return LoadResult.Success(filteredItems)
                }
                // An empty or all-duplicate page fails with EmptyListException, but hasMore has
                // already been stored.
                return LoadResult.Failure(EmptyListException)
            }
        }
        // Reached only when the request path threw; the tracker state shows the failure.
        setState { copy(trackerState = TrackerState.LOAD_MORE_FAILED) }
        return LoadResult.Failure(RuntimeException("request failed"))
    }

    /**
     * In the negative lazy mode this returns lazyPicksHelper's value; otherwise it creates,
     * initializes and caches picksHelper on the first call and returns the same instance after
     * that.
     */
    fun getPicksHelper(): FeedPageState {
        if (lazyInitMode < 0) {
            return lazyPicksHelper!!.value
        }
        var helper = picksHelper
        if (helper == null) {
            helper = FeedPageState()
            FeedPageState.initialize(helper)
            picksHelper = helper
        }
        return helper
    }
}
