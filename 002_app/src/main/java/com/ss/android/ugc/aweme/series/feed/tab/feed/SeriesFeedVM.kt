/*
 * Drives the paged short-drama feed for the series tab. Refreshes and load-mores fetch pages from
 * SeriesFeedRepository. On first entry, a refresh may instead reuse a preloaded or unconsumed
 * cached response. Each page is then deduplicated, tagged, reported and cached. The list framework
 * calls whenRefresh and whenLoadMore, which keep their result in loadResult so onLoadPageAddData
 * can keep the old list after a failed empty refresh. UI events arrive through handleEvent, which
 * wires listeners on InitEvent, tracks the selected item and the furthest-read aid, and triggers
 * refreshes and load-mores. seenAwemes, loadedAwemeIds, adAwemeIds and maxReadAid carry state from
 * one request to the next.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed

import android.os.SystemClock
import androidx.lifecycle.Observer
import com.bytedance.ext_power_list.AssemSingleListViewModel
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.commercialize.log.IAdLogService
import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.series.feed.ISeriesFeedExService
import com.ss.android.ugc.aweme.series.feed.tab.common.repo.SeriesFeedRepository
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import kotlinx.coroutines.delay
import app.ui.AccountEventListener
import shared.AccountServiceHolder
import app.ui.ApiException
import shared.AwemeConverter
import shared.CacheConfig
import app.ui.EmptyListException
import shared.EventDispatcher
import shared.EventLogger
import shared.EventParams
import app.ui.FeedCacheManager
import app.ui.FeedEventBase
import shared.FeedEventListener
import app.ui.FeedLifecycleObserver
import app.ui.FeedLoadConfig
import app.ui.FeedPageState
import app.ui.InitEvent
import shared.ItemRemovedEvent
import app.ui.ItemSelectedEvent
import app.ui.ItemStore
import shared.KeyValueStore
import shared.LazyInitConfig
import shared.ListState
import shared.LiveCardRecycler
import app.ui.LoadDataStatus
import app.ui.LoadMoreEvent
import app.ui.LoadResult
import app.ui.LoadResultFailure
import app.ui.LoadResultSuccess
import app.ui.LoadResultUtils
import app.ui.LoginChangedEvent
import shared.MLCommonServiceHolder
import app.ui.MiniDramaTabPreloadCache
import shared.NoNetDetectConfig
import shared.NoNetDetectTrigger
import shared.PageContext
import shared.PageType
import shared.PaidContentMiniDramaHelper
import shared.PlayerHolder
import shared.PowerPageAction
import shared.PreloadCacheConfig
import app.ui.PreloadDelayConfig
import app.ui.PreloadEnabledFlag
import shared.RefreshEvent
import shared.ResetEvent
import shared.ResetNotice
import app.ui.RetryableException
import shared.ScrollEvent
import app.ui.SeriesFeedExHolder
import shared.SeriesFeedServiceProvider
import shared.SeriesFeedState
import app.ui.SeriesTabReporter
import app.ui.ShowProgressFlag
import shared.SkylightEvent
import shared.UnderTakeManagerProvider
import shared.UserInfoProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the feed list state and also receives account results; it is registered as an account
 * listener in onPrepared and removed in onCleared.
 */
class SeriesFeedVM : AssemSingleListViewModel<SeriesFeedState, Aweme, Long>(), AccountEventListener {
    /**
     * Created by getFeedPageState on first use only when lazyInitMode is not negative; otherwise
     * lazyFeedPageState is used and this stays null.
     */
    var feedPageStateInstance: FeedPageState? = null
    /**
     * Filled by getRepository only when lazyInitMode is not negative; otherwise lazyRepository is
     * used instead.
     */
    var repositoryInstance: SeriesFeedRepository? = null
    /**
     * Set on InitEvent; every dispatch goes through a safe call, so events raised before InitEvent
     * are not delivered.
     */
    var eventDispatcher: EventDispatcher? = null
    /**
     * Created on InitEvent and kept so onCleared can remove the same listener instance from the
     * dispatcher.
     */
    var eventListener: FeedEventListener? = null
    /**
     * Registered with LiveCardRecycler on InitEvent and unregistered with the same instance in
     * onCleared.
     */
    var lifecycleObserver: FeedLifecycleObserver? = null

    /** 缓存 whenRefresh / whenLoadMore 的 LoadResult，供 onLoadPageAddData 兜底 Failure 使用 */
    var loadResult: LoadResult<Aweme>? = null

    /** 本次刷新的 refreshSource，仅在 RefreshEvent.refreshSource 非空时更新，用完即清空 */
    var refreshSource: String? = null

    /** 当前选中项 */
    var currentItem: Aweme? = null
    var pageContextProvider: Function0<PageContext>? = null
    /**
     * Observer on the force-insert controller's insert event; each emission requests a refresh. It
     * is attached with observeForever, which has no lifecycle owner, so onCleared must remove it.
     */
    var forceInsertObserver: Observer<Any?>? = null

    /**
     * Read once when the view model is built. A negative value makes getFeedPageState and
     * getRepository use the Lazy fields below; any other value uses the nullable instance fields.
     */
    val lazyInitMode: Int = LazyInitConfig.mode
    /**
     * Null unless lazyInitMode is negative, which is why getRepository only dereferences it in
     * that case.
     */
    val lazyRepository: Lazy<SeriesFeedRepository>? =
        if (lazyInitMode < 0) lazy { SeriesFeedRepository } else null

    /** 已下发过的视频，用于跨分页/刷新去重 */
    val seenAwemes: MutableList<Aweme> = CopyOnWriteArrayList()

    /**
     * Replaced with the deduplicated list on each successful refresh; load-more pages are not
     * written here.
     */
    val itemStore = ItemStore()
    /**
     * Present only when lazyInitMode is negative; the instance is passed to FeedPageState.setup
     * once, on first access.
     */
    val lazyFeedPageState: Lazy<FeedPageState>? =
        if (lazyInitMode < 0) lazy { FeedPageState().also { FeedPageState.setup(it) } } else null

    /** 上一页下发的视频 aid */
    val loadedAwemeIds: MutableList<String> = ArrayList()

    /** 上一页下发的广告视频 aid */
    val adAwemeIds: MutableList<String> = ArrayList()

    /** 用户已浏览到的最靠后视频 aid */
    var maxReadAid: String = ""

    override fun defaultState(): SeriesFeedState {
        return SeriesFeedState()
    }

    /**
     * Undoes the registrations made in onPrepared and on InitEvent, then lets the base class clean
     * up. Each step is a safe call, so it also runs cleanly when InitEvent never arrived.
     */
    override fun onCleared() {
        forceInsertObserver?.let { observer ->
            SeriesFeedServiceProvider.get()?.getForceInsertController()?.getInsertEvent()?.removeObserver(observer)
        }
        eventListener?.let { listener ->
            eventDispatcher?.removeListener(listener)
        }
        lifecycleObserver?.let {
            LiveCardRecycler.unregister(it)
        }
        pluggableSpi(IAccountService::class.java)?.removeAccountListener(this)
        UnderTakeManagerProvider.get().onFeedCleared()
        super.onCleared()
    }

    /**
     * Pairs with onCleared: the account listener added here is what routes login and logout
     * results to onAccountResult.
     */
    override fun onPrepared() {
        super.onPrepared()
        pluggableSpi(IAccountService::class.java)?.addAccountListener(this)
        UnderTakeManagerProvider.get().onFeedPrepared()
    }

    /**
     * Receives each new ListState from the list framework and copies it into SeriesFeedState,
     * which is where listState.list is read from throughout this class.
     */
    override fun newState(state: ListState) {
        setState { copy(listState = state) }
    }

    /**
     * 去重一批新视频：过滤掉已在 seenAwemes 中出现过的视频，并把新视频记入 seenAwemes。
     */
    fun deduplicateAwemes(newItems: List<Aweme>): List<Aweme> {
        // Keeps input order. Example, if AwemeConverter.indexOf matches equal items: seenAwemes
        // holds A and the input is [A, B, B]. A is dropped, the first B is added and returned, and
        // the second B is then found and dropped, giving [B].
        val result = ArrayList<Aweme>()
        runCatching {
            for (item in newItems) {
                // The inner runCatching limits a failure to one item. If updateAweme throws, that
                // item stays in seenAwemes but is not returned. The outer runCatching returns
                // whatever was collected before a failure in the loop itself.
                runCatching {
                    if (AwemeConverter.indexOf(item, seenAwemes) < 0) {
                        seenAwemes.add(item)
                        ServiceManager.get().getService(IAwemeService::class.java).updateAweme(item)
                        result.add(item)
                    }
                }
            }
        }
        return result
    }

    /**
     * Fetches the page after the current list. On success it returns only items not seen before.
     * An empty or all-duplicate page becomes LoadResultFailure(EmptyListException), while hasMore
     * still follows the server. Any exception sets hasMore to false and is reported with its
     * duration.
     */
    suspend fun loadMoreData(): LoadResult<Aweme> {
        val startTime = SystemClock.elapsedRealtime()
        try {
            val currentList = getState().listState.list
            // 当前列表全部来自缓存时，把数量带给服务端
            val isAllCacheItems = currentList != null &&
                currentList.all { it.mobParams?.get("mini_drama_cache_item") == "1" }
            // Sends the aids of the last FeedLoadConfig.excludeIdCount items. With a limit of 3
            // and a list ending in X, Y, Z, only those three are sent; a shorter list is sent
            // whole.
            val excludeIds = currentList?.map { it.aid }?.takeLast(FeedLoadConfig.excludeIdCount.value)
            // Set only when every current item carries the cache marker that refreshData applies
            // to cached items. An empty non-null list also passes all(), giving 0. A list with any
            // network-fetched item gives null.
            val cacheItemCount = if (isAllCacheItems) currentList?.size ?: 0 else null
            val repository = getRepository()
            // loadedAwemeIds and adAwemeIds still hold the previous page's aids here, because they
            // are replaced only after this call succeeds.
            val resp = repository.fetchFeed(
                2, false, false, null, "load_more", cacheItemCount, excludeIds,
                loadedAwemeIds, adAwemeIds, currentList?.size ?: 0, false, 0, false, true
            )
            val feedItemList = resp.feedItemList ?: emptyList()
            val deduplicated = deduplicateAwemes(feedItemList)
            // A missing hasMore counts as true; only an explicit false ends paging.
            val finalHasMore = resp.hasMore != false
            "whenLoadMore, origin size: ${feedItemList.size}, deduplicate size: ${deduplicated.size}, serverHasMore: ${resp.hasMore}, finalHasMore: $finalHasMore"
            val duration = SystemClock.elapsedRealtime() - startTime
            // Counts come from the raw page: duplicate_count is the raw size minus the
            // deduplicated size, and ad_first_index is -1 when the page has no ad.
            reportLoadEvent(
                "load_more", duration, true, null, null, feedItemList.size,
                feedItemList.size - deduplicated.size, feedItemList.count { it.isAd },
                feedItemList.indexOfFirst { it.isAd }, resp.retryTimes
            )
            // The cached copy keeps the rest of the response but holds only the deduplicated
            // items.
            FeedCacheManager.saveCache(resp.copy(feedItemList = deduplicated), null)

            // The lists are replaced, not appended, so the next request receives only this page's
            // aids.
            loadedAwemeIds.clear()
            adAwemeIds.clear()
            loadedAwemeIds.addAll(deduplicated.map { it.aid })
            adAwemeIds.addAll(deduplicated.filter { it.isAd }.map { it.aid })
            pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.onFeedLoaded(deduplicated)
            pluggableSpi(IAdLogService::class.java)?.let { service ->
                deduplicated.forEach { item ->
                    service.onAwemeLoaded(item)
                }
            }

            // 记录 requestId，位置接在当前列表之后
            val offset = currentList?.size ?: 0
            // Positions continue after the existing list. With 10 items shown and 3 new ones, the
            // new items get indices 10, 11 and 12.
            deduplicated.forEachIndexed { index, item ->
                ServiceManager.get().getService(IRequestIdService::class.java)
                    .setRequestId(index + offset, "${item.aid}45", item.requestId)
            }

            setState { copy(hasMore = finalHasMore) }
            if (deduplicated.isNotEmpty()) {
                return LoadResultSuccess(deduplicated)
            }
            return LoadResultFailure(EmptyListException)
        } catch (e: Exception) {
            // A RetryableException is unwrapped so its root cause is what gets reported and
            // returned, while its retryTimes is still reported.
            var error: Throwable = e
            val retryTimes = if (e is RetryableException) e.retryTimes else 0
            if (e is RetryableException) {
                error = e.rootCause
            }
            // Stops further load-mores until a later successful load sets hasMore again.
            setState { copy(hasMore = false) }
            val duration = SystemClock.elapsedRealtime() - startTime
            // Errors other than ApiException are reported with the fixed code -10 and their own
            // message.
            val isApiError = error is ApiException
            reportLoadEvent(
                "load_more", duration, false,
                if (isApiError) (error as ApiException).errorCode.toString() else "-10",
                if (isApiError) (error as ApiException).errorMsg else error.message,
                0, 0, 0, -1, retryTimes
            )
            return LoadResultFailure(error)
        }
    }

    /**
     * Builds the first or a fresh page. On a first refresh, a valid cached response may replace
     * the network request when there is no pending force insert, or when there is one and
     * task-page preload is enabled. Otherwise SeriesFeedRepository is asked, excluding recently
     * read items. Either way the response is deduplicated from scratch, tagged and cached, and any
     * force insert it consumed is cleared.
     */
    suspend fun refreshData(): LoadResult<Aweme> {
        getFeedPageState().setEnterInfo(SeriesTabReporter.getEnterInfo())
        // A var because the network branch restarts the clock, so cache checks and any preload
        // delay are not counted in the reported duration.
        var startTime = SystemClock.elapsedRealtime()
        // Stays null on a cache hit, so a later failure on that path is reported with an empty
        // request type.
        var requestType: String? = null
        try {
            MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB).start(null)

            // 本次刷新采集强插（策略 + aid）
            val forceInsertPair = SeriesFeedServiceProvider.get()?.getForceInsertController()?.getForceInsert()
            val forceInsert = forceInsertPair?.first == true
            val forceInsertAid = forceInsertPair?.second
            val isFirstRefresh = getState().listItemState.isNullOrEmpty()
            val noForceInsert = !forceInsert && forceInsertAid.isNullOrEmpty()
            val enableTaskPagePreload = PreloadEnabledFlag.isEnabled()
            val preloadForForceInsert = enableTaskPagePreload && forceInsert
            SeriesFeedExHolder.get().onRefreshStart()
            "whenRefresh trigger isFirstRefresh: $isFirstRefresh, forceInsertLastWatch: $forceInsert, forceInsertId: $forceInsertAid, enableTaskPagePreload:$enableTaskPagePreload, needBlockFeedCache: false"

            // 首次进入优先读取 preload / 未消费缓存
            var cacheWrapper: MiniDramaTabCacheWrapper? = null
            var cacheSource = ""
            // The cache is considered only on a first refresh, and with a force insert only when
            // task-page preload is enabled. Example: a first refresh with forceInsert true and
            // preload disabled makes both flags false, so it skips the cache and goes to the
            // network.
            if (isFirstRefresh && (noForceInsert || preloadForForceInsert)) {
                var wrapper: MiniDramaTabCacheWrapper?
                val source: String
                // Without a force insert, the preload flag decides which source is tried first.
                // When disabled, the unconsumed cache is checked against CacheConfig, with the
                // preload cache as fallback. When enabled, the preload cache is checked against
                // PreloadCacheConfig, with the unconsumed cache as fallback. The fallback is not
                // checked here but by isValid below.
                if (!preloadForForceInsert) {
                    if (!enableTaskPagePreload) {
                        wrapper = FeedCacheManager.getUnconsumedCache()
                        if (wrapper == null || !wrapper.isValid(CacheConfig.getValidDuration())) {
                            wrapper = MiniDramaTabPreloadCache.getCache(false)
                            source = "preload_cache"
                        } else {
                            source = "un_consume_cache"
                        }
                    } else {
                        wrapper = MiniDramaTabPreloadCache.getCache(false)
                        if (wrapper != null && wrapper.isValid(PreloadCacheConfig.getValidDuration())) {
                            source = "preload_cache"
                        } else {
                            wrapper = FeedCacheManager.getUnconsumedCache()
                            source = "un_consume_cache"
                        }
                    }
                } else {
                    // With a force insert and preload enabled, only the preload cache is used,
                    // fetched with getCache(true).
                    wrapper = MiniDramaTabPreloadCache.getCache(true)
                    source = "preload_cache"
                }
                // Validity uses the duration that belongs to the chosen source, so a fallback
                // taken above without any check can still be rejected here.
                val isValid = if (source == "preload_cache") {
                    wrapper != null && wrapper.isValid(PreloadCacheConfig.getValidDuration())
                } else {
                    wrapper != null && wrapper.isValid(CacheConfig.getValidDuration())
                }
                // hasCache only means a response exists. It is recorded in the monitor even when
                // the cache is expired and later ignored.
                val hasCache = wrapper?.resp != null
                val emptyEvent = MiniDramaPagePerformanceMonitor.EMPTY_EVENT
                val statusEvent = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
                val cacheStatus = if (hasCache) "has_cache" else "no_cache"
                // Each monitor write is guarded by comparing against EMPTY_EVENT, so fields are
                // set only on a real tracking event.
                if (statusEvent != emptyEvent) {
                    statusEvent.cacheStatus = cacheStatus
                }
                if (hasCache) {
                    val timeStamp = wrapper?.timeStamp ?: 0L
                    val validDuration = if (source == "preload_cache") {
                        PreloadCacheConfig.getValidDuration()
                    } else {
                        CacheConfig.getValidDuration()
                    }
                    val expireEvent = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
                    // Remaining lifetime measured against server time. A cache stamped at 1000
                    // with a 600 duration, read at server time 1300, records 300; a negative value
                    // means it had already expired.
                    val expiredTime = timeStamp + validDuration -
                        ServiceManager.get().getService(INetwork::class.java).serverTimeMills
                    if (expireEvent != emptyEvent) {
                        expireEvent.expiredTime = expiredTime
                    }
                }
                val taskEvent = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
                val taskStatus = MiniDramaTabPreloadCache.getTaskStatus()
                if (taskEvent != emptyEvent) {
                    taskEvent.preloadTaskStatus = taskStatus
                }
                // The cache is used only when it has a response and passed its source's validity
                // check.
                if (wrapper?.resp != null && isValid) {
                    wrapper.resp?.feedItemList?.map { aweme ->
                        "[${aweme.aid} - ${aweme.mPaidContentInfo?.let { PaidContentMiniDramaHelper.getMiniDramaInfo(it) }?.isLastWatch}]"
                    }.toString()
                    wrapper.resp!!.feedItemList?.map { aweme ->
                        "[${aweme.aid} - ${aweme.mPaidContentInfo?.let { PaidContentMiniDramaHelper.getMiniDramaInfo(it) }?.isLastWatch}]"
                    }.toString()
                    SeriesFeedExHolder.get().onCacheHit()
                    // Unless the tab was entered by sliding, a positive PreloadDelayConfig delay
                    // suspends the refresh before the cached data is applied.
                    if (SeriesTabReporter.getEnterMethod() != "slide") {
                        val delayMillis = PreloadDelayConfig.getDelayMillis()
                        if (delayMillis > 0L) {
                            delay(delayMillis)
                        }
                    }
                    cacheWrapper = wrapper
                    cacheSource = source
                }
            }

            val resp: SeriesFeedResp
            var cacheTimeStamp: Long? = null
            val hitWrapper = cacheWrapper
            if (hitWrapper != null) {
                // 缓存命中，直接使用缓存数据
                MiniDramaTabPreloadCache.consume(hitWrapper)
                cacheTimeStamp = hitWrapper.timeStamp
                val emptyEvent = MiniDramaPagePerformanceMonitor.EMPTY_EVENT
                val dataEvent = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
                if (dataEvent != emptyEvent) {
                    dataEvent.isCacheData = 1
                }
                val sourceEvent = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
                if (sourceEvent != emptyEvent) {
                    sourceEvent.cacheSource = cacheSource
                }
                SeriesFeedRepository.onCacheConsumed()
                // Each cached item gets the mini_drama_cache_item marker that loadMoreData checks
                // when deciding whether to send the cached item count.
                hitWrapper.resp!!.feedItemList?.forEach { aweme ->
                    aweme.appendMobParam("mini_drama_cache_item", "1")
                }
                SeriesFeedExHolder.get().onCacheApplied()
                resp = hitWrapper.resp!!
            } else {
                // 无缓存，正常请求
                startTime = SystemClock.elapsedRealtime()
                val type = if (isFirstRefresh) "init_fetch" else "refresh"
                requestType = type
                val items = getState().listItemState
                // maxReadAid is the furthest item reached, updated on ItemSelectedEvent. The index
                // is -1 when the aid is empty or not in the list.
                val maxReadIndex = items?.indexOfFirst { it.aid == maxReadAid } ?: -1
                // 已读位置之前最多 15 条加上已读项，作为排除列表
                val recentItems = if (maxReadIndex >= 0) {
                    // Example: read index 20 gives subList(5, 21), 16 items; read index 3 gives
                    // subList(0, 4). With no read index, the whole current list is sent.
                    items?.subList((maxReadIndex - 15).coerceAtLeast(0), maxReadIndex + 1)
                } else {
                    items
                }
                val repository = getRepository()
                val recentIds = recentItems?.map { it.aid }
                val recentAdIds = recentItems?.filter { it.isAd }?.map { it.aid }
                val itemCount = items?.size ?: 0
                // Unlike loadMoreData, the exclusion ids come from the read window above rather
                // than loadedAwemeIds, and the captured force-insert flag and aid are passed on.
                resp = repository.fetchFeed(
                    1, true, forceInsert, forceInsertAid, type, null, null, recentIds, recentAdIds,
                    itemCount, false, if (isFirstRefresh) 2 else 0, false, true
                )
                val duration = SystemClock.elapsedRealtime() - startTime
                val feedItems = resp.feedItemList
                // Duplicates are reported as 0 because deduplication happens later, for both
                // paths. Cache hits produce no load event here.
                reportLoadEvent(
                    type, duration, true, null, null, feedItems?.size ?: 0, 0,
                    feedItems?.count { it.isAd } ?: 0, feedItems?.indexOfFirst { it.isAd } ?: -1, resp.retryTimes
                )
            }

            // Runs after both paths, so the preload cache is emptied whether or not it was used.
            MiniDramaTabPreloadCache.clear()
            eventDispatcher?.dispatch(
                SkylightEvent(resp.skylightBlocks, resp.showLimitedFreePop == true, resp.limitedFreePopConfig),
                false
            )
            // Cleared before deduplication, so a refresh only drops duplicates within its own
            // page, and seenAwemes afterwards holds exactly this page.
            seenAwemes.clear()
            val feedItemList = resp.feedItemList ?: emptyList()
            val list = deduplicateAwemes(feedItemList).toMutableList()
            UnderTakeManagerProvider.get().onFeedRefreshed()
            itemStore.update(list)
            // map is used only for its effect of setting showProgressBar to 0 on each item.
            if (ShowProgressFlag.isEnabled()) {
                list.map { it.videoControl.showProgressBar = 0 }
            }
            // On a first refresh, the first item is tagged pgc_first_video and registered with
            // PlayerHolder. It also gets pgc_preload when the monitor recorded cache data above.
            if (isFirstRefresh) {
                val firstAweme = list.firstOrNull()
                if (firstAweme != null) {
                    firstAweme.appendMobParam("pgc_first_video", "1")
                    PlayerHolder.getInstance().setFirstVideoAid(firstAweme.aid)
                }
                if (MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB).isCacheData == 1) {
                    list.firstOrNull()?.appendMobParam("pgc_preload", "1")
                }
            }
            // Same rule as load-more: a missing hasMore means more pages.
            val hasMore = resp.hasMore ?: true
            // cacheTimeStamp is the hit wrapper's timestamp, or null for a network response.
            FeedCacheManager.saveCache(resp.copy(feedItemList = list), cacheTimeStamp)

            loadedAwemeIds.clear()
            adAwemeIds.clear()
            loadedAwemeIds.addAll(list.map { it.aid })
            adAwemeIds.addAll(list.filter { it.isAd }.map { it.aid })

            // Emptiness is judged on the raw response. An empty response finishes the monitor
            // event as failed but still returns success with an empty list.
            if (feedItemList.isEmpty()) {
                val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
                event.appendExtra { params -> params["impr_id"] = resp.logPb?.imprId }
                event.finish(LoadDataStatus.LOAD_DATA_FAIL, null)
            } else {
                // The read position was already used for this request's exclusions, so it is reset
                // only after a non-empty page.
                maxReadAid = ""
                MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB).end(null)
                SeriesFeedExHolder.get().onRefreshSuccess()
            }
            feedItemList.size
            list.size
            // Marks the page as refreshed and moves the selection back to the top.
            val pageState = getFeedPageState()
            pageState.refreshed = true
            pageState.selectedIndex = 0

            // 强插已被本次刷新消费时，清除强插
            if (forceInsertPair?.second != null) {
                val currentPair = SeriesFeedServiceProvider.get()?.getForceInsertController()?.getForceInsert()
                if (currentPair == forceInsertPair) {
                    list.any { it.aid == forceInsertAid }
                    pluggableSpi(IPaidContentService::class.java)?.onLastWatchInsertHandled()
                    SeriesFeedServiceProvider.get()?.getForceInsertController()?.setForceInsert(null, false)
                }
            }

            pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.onFeedLoaded(list)
            pluggableSpi(IAdLogService::class.java)?.let { service ->
                list.forEach { item ->
                    service.onAwemeLoaded(item)
                }
            }
            // Refresh positions start at 0 because the new list replaces the old one.
            list.forEachIndexed { index, item ->
                ServiceManager.get().getService(IRequestIdService::class.java)
                    .setRequestId(index, item.aid + "45", item.requestId)
            }

            setState { copy(hasMore = hasMore) }
            list.size
            resp.logPb?.imprId
            // Written once; after the key exists it is not rewritten.
            if (!KeyValueStore.get().contains("feed_ui_to_video")) {
                KeyValueStore.get().putBoolean("feed_ui_to_video", true)
            }
            return LoadResultUtils.success(list)
        } catch (e: Exception) {
            // Same unwrapping and reporting as loadMoreData; in addition, the performance event is
            // finished as failed with the error code and message.
            var error: Throwable = e
            val retryTimes = if (e is RetryableException) e.retryTimes else 0
            if (e is RetryableException) {
                error = e.rootCause
            }
            setState { copy(hasMore = false) }
            val duration = SystemClock.elapsedRealtime() - startTime
            val isApiError = error is ApiException
            val errorCode = if (isApiError) (error as ApiException).errorCode.toString() else "-10"
            val errorMsg = if (isApiError) (error as ApiException).errorMsg else error.message
            reportLoadEvent(requestType ?: "", duration, false, errorCode, errorMsg, 0, 0, 0, -1, retryTimes)
            val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
            event.appendExtra { params ->
                params["error_code"] = errorCode
                params["error_message"] = errorMsg
            }
            event.finish(LoadDataStatus.LOAD_DATA_FAIL, null)
            return LoadResultUtils.failure(error)
        }
    }

    /**
     * Returns null for most events, true for load-more, and for ItemRemovedEvent whether the item
     * was found.
     */
    fun handleEvent(event: FeedEventBase): Any? {
        return when (event) {
            is InitEvent -> {
                // Each registration here is kept in a field so onCleared can undo it. InitEvent
                // ends by requesting the first refresh through this same method.
                pageContextProvider = event.contextProvider
                val dispatcher = event.host.eventDispatcher
                val listener = FeedEventListener(this)
                eventListener = listener
                dispatcher.addListener(listener)
                eventDispatcher = dispatcher

                SeriesFeedServiceProvider.get()?.getForceInsertController()?.getInsertEvent()?.let { liveData ->
                    val observer = Observer<Any?> { handleEvent(RefreshEvent(null)) }
                    forceInsertObserver = observer
                    liveData.observeForever(observer)
                }

                val lifecycle = FeedLifecycleObserver(this)
                lifecycleObserver = lifecycle
                LiveCardRecycler.register(lifecycle)

                SeriesFeedExHolder.get().syncUserState()
                handleEvent(RefreshEvent(null))
                null
            }
            is RefreshEvent -> {
                // A null source leaves the field unchanged. Because the field is cleared after
                // each report, the value reported is this event's source or whatever was assigned
                // since the last refresh.
                event.refreshSource?.let { refreshSource = it }
                SeriesTabReporter.reportRefresh(refreshSource, currentItem?.aid, currentItem?.authorUid)
                refreshSource = null
                manualListRefresh()
                null
            }
            is LoadMoreEvent -> {
                // When hasMore is false, the load-more is skipped and hasMore is set false again;
                // the event still returns true.
                if (getState().hasMore) {
                    MLCommonServiceHolder.instance.onBeforeLoadMore(event.currentIndex)
                    manualListLoadMore(0L)
                } else {
                    setState { copy(hasMore = false) }
                }
                if (NoNetDetectConfig.isEnabled()) {
                    NoNetDetectTrigger.onLoadMore()
                }
                true
            }
            is ItemRemovedEvent -> {
                val aweme = event.aweme
                // Found by list equality. The item is then removed from the base list, from
                // seenAwemes so a later page may bring it back, and by index from listState.
                val index = getState().listState.list?.indexOf(aweme) ?: -1
                if (index != -1) {
                    super.listRemoveItem(aweme)
                    seenAwemes.remove(aweme)
                    setState {
                        copy(listState = listState.copy(list = listState.list?.filterIndexed { i, _ -> i != index }))
                    }
                    true
                } else {
                    false
                }
            }
            is ItemSelectedEvent -> {
                val itemIndex = event.itemIndex
                val list = getState().listState.list
                val manager = UnderTakeManagerProvider.get()
                manager.onSelectStart()
                // The event's item wins; otherwise the item at itemIndex is used, or null if the
                // index is out of range.
                val aweme = event.aweme ?: list?.getOrNull(itemIndex)
                currentItem = aweme
                aweme?.aid
                manager.onSelectUpdate()
                manager.onSelectEnd()

                if (NoNetDetectConfig.isEnabled()) {
                    val totalItems = list?.size ?: 0
                    // Edge means the first or the last item. With 10 items, indices 0 and 9
                    // qualify; with one item, only index 0.
                    val isEdgeItem = itemIndex == 0 || (itemIndex > 0 && itemIndex == totalItems - 1)
                    // Any exception while setting the flag is ignored.
                    try {
                        if (NoNetDetectConfig.isEnabled()) {
                            NoNetDetectHelper.edgeItemSelected.set(isEdgeItem)
                        }
                    } catch (e: Exception) {
                    }
                }

                eventDispatcher?.dispatch(ScrollEvent(itemIndex, event.aweme), false)

                currentItem?.let { item ->
                    val videoId = item.mobParams?.get("source_video_id") ?: item.aid
                    val selectedIndex = getState().listState.list?.indexOfFirst { it.aid == videoId } ?: -1
                    // Example: maxReadAid is at index 5. Selecting index 3 leaves it; selecting
                    // index 7 moves it. An empty maxReadAid gives -1, so any item found in the
                    // list sets it.
                    val maxReadIndex = getState().listState.list?.indexOfFirst { it.aid == maxReadAid } ?: -1
                    // 只在向后浏览时更新已读位置
                    if (selectedIndex > maxReadIndex) {
                        maxReadAid = videoId
                    }
                    getFeedPageState().onItemSelected(item)
                    pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.onItemSelected(item)
                }
                null
            }
            is ResetEvent -> {
                eventDispatcher?.dispatch(ResetNotice, false)
                null
            }
        }
    }

    /**
     * Stores the result before returning it, so onLoadPageAddData can tell a failed refresh from a
     * successful empty one.
     */
    override suspend fun whenRefresh(): LoadResult<Aweme> {
        val result = refreshData()
        loadResult = result
        return result
    }

    suspend fun loadMoreWhenTriggered(loadMoreKey: Long): LoadResult<Aweme> {
        val result = loadMoreData()
        loadResult = result
        return result
    }

    override suspend fun whenLoadMore(loadMoreKey: Long): LoadResult<Aweme> {
        return loadMoreWhenTriggered(loadMoreKey)
    }

    /**
     * Returns a copy of oldList instead of the base result only for a refresh that produced no
     * items and whose stored loadResult is a failure. For example, a network error on
     * pull-to-refresh keeps the 20 items already shown.
     */
    override fun onLoadPageAddData(loadType: PowerPageAction, oldList: List<Aweme>, newList: List<Aweme>): List<Aweme> {
        val result = super.onLoadPageAddData(loadType, oldList, newList)
        // 刷新失败且无新数据时保留原列表
        if (loadType == PowerPageAction.Refresh && newList.isEmpty() && loadResult is LoadResultFailure<*>) {
            return ArrayList(oldList)
        }
        return result
    }

    /**
     * Only successful results are acted on. Every type resyncs user state and dispatches
     * LoginChangedEvent with the current login flag. Type 1 also notifies ISeriesFeedExService,
     * and type 3 refreshes the feed with the logout source.
     */
    override fun onAccountResult(type: Int, success: Boolean, code: Int, user: User?) {
        if (success) {
            SeriesFeedExHolder.get().syncUserState()
            if (type == 1) {
                // 登录成功
                AccountServiceHolder.getLoginService().loginMobEnterMethod
                pluggableSpi(ISeriesFeedExService::class.java)?.onLoginSuccess()
            } else if (type == 3) {
                // 退出登录 - 刷新推荐视频
                handleEvent(RefreshEvent("logout"))
            }
            eventDispatcher?.dispatch(
                LoginChangedEvent((AccountServiceHolder.getUserService() as UserInfoProvider).isLogin),
                false
            )
        }
    }

    /**
     * Either path returns one instance per view model, created on the first call and passed to
     * FeedPageState.setup once.
     */
    fun getFeedPageState(): FeedPageState {
        if (lazyInitMode < 0) {
            return lazyFeedPageState!!.value
        }
        var pageState = feedPageStateInstance
        if (pageState == null) {
            pageState = FeedPageState()
            FeedPageState.setup(pageState)
            feedPageStateInstance = pageState
        }
        return pageState
    }

    /**
     * Both paths yield the SeriesFeedRepository object itself; the mode only decides whether it is
     * held in a Lazy or in repositoryInstance.
     */
    fun getRepository(): SeriesFeedRepository {
        if (lazyInitMode < 0) {
            return lazyRepository!!.value
        }
        var repository = repositoryInstance
        if (repository == null) {
            repository = SeriesFeedRepository
            repositoryInstance = repository
        }
        return repository
    }

    /**
     * Holds reportLoadEvent, which both load paths share and which Java can call statically.
     */
    companion object {
        /** 上报 feed 请求结果 */
        @JvmStatic
        fun reportLoadEvent(
            requestType: String,
            duration: Long,
            success: Boolean,
            errorCode: String?,
            errorMessage: String?,
            videoCount: Int,
            duplicateCount: Int,
            adsCount: Int,
            adFirstIndex: Int,
            requestRetryTimes: Int,
        ) {
            // put takes the key then the value, while putInt and putLong take the value then the
            // key. error_code and error_message are null on success.
            val mob = EventParams()
            mob.put("drama_request_type", requestType)
            mob.putInt(if (success) 1 else 0, "is_success")
            mob.putLong(duration, "duration")
            mob.putInt(videoCount, "video_count")
            mob.put("error_code", errorCode)
            mob.put("error_message", errorMessage)
            mob.putInt(duplicateCount, "duplicate_count")
            mob.putInt(adsCount, "ads_count")
            mob.putInt(adFirstIndex, "ad_first_index")
            mob.putInt(requestRetryTimes, "request_retry_times")
            EventLogger.onEvent("mini_drama_tab_feed_response", mob.map)
        }
    }
}
