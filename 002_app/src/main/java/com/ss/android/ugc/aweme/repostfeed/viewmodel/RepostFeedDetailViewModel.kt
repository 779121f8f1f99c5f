/*
 * Drives the repost feed detail list: refresh and load-more fetch pages through a retry loop, and
 * `handleResponse` de-duplicates each page, updates paging state, reports metrics and turns the
 * feeds into list items. The monitor, counters and `seenAwemeIds` are shared by every fetch, so
 * refresh resets them and load-more keeps adding to them. Pages with no more data, and fallback
 * results, end with one synthetic placeholder item, which the removal logic leaves out of its
 * counts. Event bus handlers remove items for blocked authors or report "not interested" feedback;
 * they receive events only between `onPrepared` and `onCleared`.
 */
package com.ss.android.ugc.aweme.repostfeed.viewmodel

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.AdDislikeEvent
import app.ui.AidConstant
import app.ui.AlbumResponseLoader
import app.ui.ApiMonitor
import app.ui.AppContextHolder
import app.ui.AwemeUtils
import app.ui.BlockUserEvent
import app.ui.ButtonTracker
import app.ui.CommentEventTracker
import app.ui.DataLevel
import app.ui.DetailPanel
import app.ui.EmptyFetchException
import app.ui.ExceptionWrapper
import app.ui.FeedItem
import app.ui.FeedParam
import app.ui.FeedReporter
import app.ui.FeedRepository
import app.ui.FeedRequestFactory
import app.ui.FeedScene
import app.ui.FeedTimingState
import app.ui.FeedType
import app.ui.FetchResult
import app.ui.FooterCell
import app.ui.FooterFactory
import app.ui.HistoryEvent
import app.ui.HistoryRepo
import app.ui.ListConfig
import app.ui.ListItem
import app.ui.ListState
import app.ui.LoadType
import app.ui.MaxRetriesException
import app.ui.MonitorFactory
import app.ui.NodeEventTracker
import app.ui.NotInterestedEvent
import app.ui.PageTokenStore
import app.ui.PowerListView
import app.ui.RecallType
import app.ui.RefreshEvent
import app.ui.ReportCallback
import app.ui.RepostFeedApi
import app.ui.RepostFeedState
import app.ui.RetryConfig
import app.ui.ServiceLocator
import app.ui.Subscribe
import app.ui.SuccessResult
import app.ui.UserService
import app.ui.VideoFirstFrameEvent
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.setReplaceRecTagByRepost
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeed
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedResponse
import java.util.ArrayList
import java.util.UUID
import kotlin.text.b0
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class RepostFeedDetailViewModel() : BaseDetailShareVM<RepostFeedState>() {

    val responseLoader = AlbumResponseLoader(this) {}
    var boundView: DetailPanel? = null
    /**
     * Taken from each response; `onLoadMore` returns no-more while it is false, and running out of
     * retries also sets it to false.
     */
    var hasMore: Boolean = false
    /**
     * Overwritten by the source of each handled response.
     */
    var source = DataLevel.SORT.dataLevel

    /**
     * 刷新原因，供上报打点
     */
    var refreshReason = -1

    override fun defaultState(): RepostFeedState = RepostFeedState(0)

    /**
     * The list view is built only when the fragment has a context, with its own refresh, load-more
     * and preload turned off so paging runs through this view model. Its state is handed over
     * before the footer is added and before `super.bindView` runs.
     */
    override fun bindView(panel: DetailPanel) {
        boundView = panel
        panel.fragment.context?.let {
            val view = PowerListView(it, null)
            val config = ListConfig()
            config.enableLoadMore = false
            config.enableRefresh = false
            config.preloadCount = 0
            view.setListConfig(config)
            setListState(view.state)
            view.addFooter(FooterFactory(this).get() as FooterCell)
        }
        super.bindView(panel)
        // When the fragment is destroyed, node event 3 is tracked.
        panel.fragment?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                NodeEventTracker.track(3)
            }
        })
    }

    override fun newState(newListState: ListState<FeedItem, Long>) {
        setState { copy(listState = newListState) }
    }

    override fun onPrepared() {
        super.onPrepared()
        // Registers after the base preparation; `onCleared` unregisters, so the `@Subscribe`
        // methods below only run in between.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the index of the first item whose aid matches after removing it, or -1 when the list
     * is null or has no match. The `return` inside the inline `forEachIndexed` leaves the whole
     * method, so at most one item is removed.
     */
    override fun removeAwemeById(aid: String): Int {
        val items = listGetAll() ?: return -1
        items.forEachIndexed { index, item ->
            if (item.feed.aweme?.aid == aid) {
                if (index >= 0) {
                    listRemoveItemAt(index)
                }
                return index
            }
        }
        return -1
    }

    @Subscribe
    fun onFeedRefreshEvent(e: RefreshEvent) {
        // Stored for `reportFeedUpdate`, which turns 0 and 13 into a trigger name and clears the
        // value on the next refresh.
        this@RepostFeedDetailViewModel.refreshReason = e.reason
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenderFirstFrameEvent(event: VideoFirstFrameEvent) {
        NodeEventTracker.track(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockAccount(event: BlockUserEvent) {
        // A null user is ignored. All listed awemes by that author are removed, and loading more
        // is allowed when they made up the whole visible list.
        event.user?.let { user ->
            val uid = user.uid

            val toBeRemoved = listGetAll()?.mapNotNull {
                it.feed.aweme?.takeIf {
                    TextUtils.equals(uid, it.authorUid)
                }
            } ?: emptyList()

            removeAwemesAndReload(this@RepostFeedDetailViewModel, toBeRemoved)
        }
    }

    @Subscribe
    fun onDeleteAwemeEvent(event: AdDislikeEvent) {
        // Only "not interested" feedback coming from the repost feed is handled, and only when the
        // aweme is still in the current list.
        if (event.eventType == "repost_feed" && event.functionFrom == "FUNCTION_FROM_NOT_INTERESTED") {
            val aweme = event.aweme
            val repostFeed =
                state.listState.list?.find { it.feed.aweme?.aid == aweme.aid }?.feed
            // Live awemes are reported with type 40 instead of their own type.
            val awemeType = if (AwemeUtils.isLiveAweme(aweme)) 40 else aweme.awemeType
            if (repostFeed != null) {
                // Feeds from the SORT level are recorded as a `NotInterestedEvent` and feeds from
                // the HISTORY level as a `HistoryEvent`; any other source records nothing.
                if (repostFeed.source == DataLevel.SORT.dataLevel) {
                    NotInterestedEvent(
                        aweme.aid,
                        System.currentTimeMillis(),
                        -1,
                        (ServiceLocator.get() as UserService).curUserId,
                        awemeType,
                    ).apply {
                        FeedRequestFactory.instance.insert(this)
                    }
                } else if (repostFeed.source == DataLevel.HISTORY.dataLevel) {
                    val aid = aweme.aid
                    val ts = System.currentTimeMillis()
                    val uid = (ServiceLocator.get() as UserService).curUserId
                    HistoryEvent(awemeType, aid, uid, ts).let {
                        HistoryRepo.instance.insert(it)
                        return
                    }
                }
            }
        }
    }

    override fun extractAweme(item: ListItem): Aweme? {
        return (item as FeedItem).feed.aweme
    }

    /**
     * Synchronized because each call mutates shared state: the seen-id list, `hasMore`, `source`,
     * counters and the monitor.
     */
    @Synchronized
    fun handleResponse(loadType: LoadType, response: RepostFeedResponse, retryCount: Int): FetchResult<Long> {
        // A refresh starts a new de-duplication session, so items from earlier pages can appear
        // again, and it also stores the last read time.
        if (loadType == LoadType.REFRESH) {
            seenAwemeIds.clear()
            PageTokenStore.storage.storeLong("last_read_time_${PageTokenStore.keySuffix()}", System.currentTimeMillis())
        }
        PageTokenStore.storage.storeLong("last_request_time_${PageTokenStore.keySuffix()}", System.currentTimeMillis())
        hasMore = response.hasMore
        source = response.source
        val pageToken = response.pageToken
        // The page token is saved on the store's executor rather than on the calling thread.
        PageTokenStore.executor.value.submit(Runnable { PageTokenStore.savePageToken(pageToken) })
        response.lastViewItemId?.takeIf { !b0.LJJJJIZL(it) }?.let { AidConstant.lastViewAid = it }
        val reliableFeeds = filterDuplicateFeeds(response.repostFeedData)
        if (reliableFeeds.isNotEmpty()) {
            val awemes = reliableFeeds.mapNotNull { it.aweme }
            CommentEventTracker.instance.track(awemes, FeedScene.REPOST_FEED, ReportCallback(this@RepostFeedDetailViewModel, reliableFeeds))
        }

        // Reporting happens before the empty check, so pages that later throw are still counted.
        reportFeedUpdate(reliableFeeds, loadType)
        reportMonitorMetrics(response.repostFeedData, reliableFeeds, loadType, retryCount)
        // Example: the server returns 3 items, all already seen, and `hasMore` is true; nothing is
        // left, so this throws and `retryRequest` fetches again with the next attempt number.
        if (reliableFeeds.isEmpty() && response.hasMore) {
            throw EmptyFetchException("refresh but fetch empty")
        }
        reliableFeeds.forEach {
            if (it.feedRecallType == RecallType.REPOST.type) {
                it.aweme?.setReplaceRecTagByRepost(true)
            }
        }
        FeedRepository.markSeen(reliableFeeds.mapNotNull { it.aweme?.aid })
        initialLoad = false
        val feedItems = reliableFeeds.map { FeedItem(it) }
        // The empty-with-more case has already thrown, so the else branch means the server reports
        // no more data and the page gets the trailing placeholder.
        val result = if (response.hasMore && feedItems.isNotEmpty()) {
            FetchResult.withMore(cursor = 0L, data = feedItems)
        } else SuccessResult(withPlaceholder(feedItems))
        return result
    }

    /**
     * 请求失败且为 [EmptyFetchException] 时重试，超过 [times] 次后抛出 [MaxRetriesException]
     */
    suspend fun <T> retryRequest(
        times: Int,
        handleException: (Exception) -> Unit,
        request: suspend (Int) -> T
    ): T {
        // A delay of zero means failed attempts are retried at once.
        val retryDelay = 0L
        var attempt = 0
        // With `times` = 3, attempts 0, 1 and 2 run; if all three throw `EmptyFetchException`,
        // `MaxRetriesException` follows. With `times` <= 0, it throws without calling `request`.
        while (attempt < times) {
            try {
                return request(attempt)
            } catch (e: Exception) {
                // Only empty fetches are retried; any other exception leaves the loop right away.
                if (e !is EmptyFetchException) {
                    throw e
                }
                handleException(e)
                delay(retryDelay)
            }
            attempt++
        }
        throw MaxRetriesException("Max retries reached. Stopping retry.")
    }

    /**
     * The cursor is always 0L; `handleResponse` returns this value as well.
     */
    override fun getNextCursor(type: Int, param: FeedParam, index: Int, flag: Boolean): Any = 0L

    override fun getPageType(startType: Int): Int = 195

    /**
     * 已下发的awemeId集合，用于去重
     */
    val seenAwemeIds: MutableList<String> = ArrayList()
    /**
     * Reset on refresh and increased by each page's raw item count in `reportMonitorMetrics`.
     */
    var totalCount: Int = 0
    /**
     * Reset on refresh and increased before each load-more report in `removeAwemesAndReload`.
     */
    var pageCount: Int = 0

    /**
     * 用于加载状态监控的ApiMonitor
     */
    val apiMonitor = ApiMonitor()
    /**
     * True until the first page is handled or the fallback runs; it tells a first refresh
     * (pull_type 0) apart from later ones.
     */
    var initialLoad = true

    /**
     * Reads the three repository inputs for a refresh, resets counters, the session cache and the
     * monitor, then runs the retry loop. Each attempt number goes both to the API and to
     * `handleResponse` as retry_time.
     */
    override suspend fun onRefresh(): FetchResult<Long> {
        return try {
            val cachedData = FeedRepository.getFeedsPrimary(FeedType.NORMAL_FEED, LoadType.REFRESH)
            val seenIds = FeedRepository.getFeedsSecondary(FeedType.NORMAL_FEED, LoadType.REFRESH)
            val pending = FeedRepository.getFeedsTertiary(FeedType.NORMAL_FEED, LoadType.REFRESH)
            val initialResponse = MonitorFactory.create()

            totalCount = 0
            pageCount = 0

            // 清除历史缓存数据
            FeedRepository.sessionCache.clear()
            apiMonitor.tags.clear()
            apiMonitor.metrics.clear()
            apiMonitor.startTime = 0L
            apiMonitor.startTime = System.currentTimeMillis()
            apiMonitor.serviceName = "ttk_share_feed_api_monitor"

            retryRequest(
                times = RetryConfig.maxRetries(),
                handleException = {},
                request = { attempt ->
                    val response = RepostFeedApi.fetchRefresh(initialResponse, cachedData, seenIds, pending, attempt)
                    handleResponse(LoadType.REFRESH, response, attempt)
                }
            )
        } catch (e: Exception) {
            // Every refresh failure is reported with status 0, status_code -1 and the derived
            // error code before the result is chosen.
            apiMonitor.markEnd()
            val errorCode = ExceptionWrapper.errorCode(AppContextHolder.getContext(), e)
            apiMonitor.putTag("0", "status")
            apiMonitor.putTag(errorCode, "error_code")
            apiMonitor.putTag("-1", "status_code")
            apiMonitor.report()
            // Running out of retries stops paging and shows only the placeholder. Any other error
            // takes the fallback path, which tracks a different node.
            if (e is MaxRetriesException) {
                hasMore = false
                NodeEventTracker.track(1)
                SuccessResult(withPlaceholder(null))
            } else {
                loadFallbackFeed()
            }
        }
    }

    /**
     * The cursor argument is not used. Unlike refresh, this neither clears the session cache nor
     * resets `totalCount`.
     */
    override suspend fun onLoadMore(l: Long): FetchResult<Long> {
        if (!hasMore) {
            return FetchResult.noMore()
        }
        return try {
            val cachedData = FeedRepository.getFeedsSecondary(FeedType.NORMAL_FEED, LoadType.LOADMORE)
            // Seen ids come from the session cache entry of the current user, or an empty list
            // when there is none.
            val seenIds = FeedRepository.sessionCache[(ServiceLocator.get() as UserService).curUserId] ?: emptyList()
            val pending = FeedRepository.getFeedsTertiary(FeedType.NORMAL_FEED, LoadType.LOADMORE)

            apiMonitor.tags.clear()
            apiMonitor.metrics.clear()
            apiMonitor.startTime = 0L
            apiMonitor.startTime = System.currentTimeMillis()
            apiMonitor.serviceName = "ttk_share_feed_api_monitor"

            retryRequest(
                times = RetryConfig.maxRetries(),
                handleException = {},
                request = { attempt ->
                    val response = RepostFeedApi.fetchLoadMore(cachedData, seenIds, pending, attempt)
                    handleResponse(LoadType.LOADMORE, response, attempt)
                }
            )
        } catch (e: Exception) {
            // Only the max-retries case is reported to the monitor here; other errors go straight
            // to the fallback.
            if (e is MaxRetriesException) {
                apiMonitor.markEnd()
                val errorCode = ExceptionWrapper.errorCode(AppContextHolder.getContext(), e)
                apiMonitor.putTag("0", "status")
                apiMonitor.putTag(errorCode, "error_code")
                apiMonitor.putTag("-1", "status_code")
                apiMonitor.report()
                hasMore = false
                SuccessResult(withPlaceholder(null))
            } else {
                loadFallbackFeed()
            }
        }
    }

    /**
     * Tracks node event 2 and returns a list holding only the placeholder; `hasMore` is left as it
     * is.
     */
    fun loadFallbackFeed(): FetchResult<Long> {
        // 上报降级埋点事件
        NodeEventTracker.track(2)
        initialLoad = false
        return SuccessResult(withPlaceholder(null))
    }

    /**
     * Keeps the first occurrence of each aid across the whole session and within the page, adding
     * kept aids to `seenAwemeIds`. Feeds without an aweme are dropped. Example: 5 feeds, one with
     * a null aweme and one already seen, give 3 kept and a duplicated_count of 2.
     */
    fun filterDuplicateFeeds(feeds: List<RepostFeed>?): List<RepostFeed> {
        val reliableFeeds = ArrayList<RepostFeed>()
        val duplicatedIds = ArrayList<String>()
        val size = if (feeds != null) {
            for (feed in feeds) {
                val aweme = feed.aweme ?: continue
                if (!seenAwemeIds.contains(aweme.aid)) {
                    reliableFeeds.add(feed)
                    seenAwemeIds.add(aweme.aid)
                    continue
                }
                duplicatedIds.add(aweme.aid)
            }
            feeds.size
        } else {
            0
        }
        apiMonitor.putMetric(size - reliableFeeds.size, "duplicated_count")
        return reliableFeeds
    }

    fun reportFeedUpdate(repostFeedList: List<RepostFeed>, loadType: LoadType) {
        // Only reasons 0 and 13 produce an event. A refresh consumes the reason, but a load-more
        // leaves it set.
        val trigger: String = when (refreshReason) {
            0 -> "draw"
            13 -> "click"
            else -> ""
        }
        if (loadType == LoadType.REFRESH) {
            refreshReason = -1
        }
        if (trigger.isNotEmpty()) {
            var topStr = "no_update"
            // `hasMore` already holds this response's value. Otherwise the new feeds are compared
            // by position with the list as it stood before this page. Example: new [A, B] against
            // current [A, C] differs at index 1, giving "with_update".
            if (repostFeedList.isEmpty() && !hasMore) {
                topStr = "no_video"
            } else {
                for (i in repostFeedList.indices) {
                    val aw1 = repostFeedList[i].aweme
                    val aw2 = (listGetAt(i) as FeedItem?)?.feed?.aweme
                    if (aw1?.aid != aw2?.aid) {
                        topStr = "with_update"
                        break
                    }
                }
            }
            FeedReporter.reportEvent("repost_feed", trigger, topStr)
        }
    }

    /**
     * 上报 apiMonitor 数据
     */
    fun reportMonitorMetrics(
        rawItems: List<RepostFeed>?,
        items: List<RepostFeed>,
        loadType: LoadType,
        retryTime: Int
    ) {
        // 1 when the raw page has no awemes, 2 when it had some but all were filtered out, and 0
        // otherwise.
        val isEmpty = when {
            (rawItems?.mapNotNull { it.aweme }?.isNotEmpty() == true) -> if (items.isEmpty()) 2 else 0
            else -> 1
        }
        // 0 for the first refresh, 1 for later refreshes, 2 for load-more; `initialLoad` is
        // cleared only after this runs.
        val pullType = when (loadType) {
            LoadType.REFRESH -> if (initialLoad) 0 else 1
            else -> 2
        }
        apiMonitor.putTag(pullType, "pull_type")
        apiMonitor.putTag(retryTime, "retry_time")
        apiMonitor.putTag(isEmpty, "is_empty")
        apiMonitor.putMetric(rawItems?.size, "item_count")
        totalCount += (rawItems?.size ?: 0)
        apiMonitor.putMetric(totalCount, "total_count") // 自增总数
        apiMonitor.report()

        // Timing state is recorded for refreshes only.
        if (loadType == LoadType.REFRESH) {
            FeedTimingState.initialLoad = initialLoad
            FeedTimingState.record()
        }
    }

    companion object {
        @JvmStatic
        fun withPlaceholder(items: List<FeedItem>? = null): List<FeedItem> = mutableListOf<FeedItem>().apply {
            items?.let { addAll(it) }
            add(
                FeedItem(
                    RepostFeed(
                        Aweme().apply {
                            aid = UUID.randomUUID().toString()
                            awemeType = 331
                        },
                        0,
                        0,
                        0L,
                        0
                    )
                )
            )
        }

        /**
         * 删除指定aweme，并视情况判断是否拉取更多
         *
         * @param vm ViewModel实例
         * @param toBeRemoved 需要被移除的Aweme集合
         * @param isLoadMoreEnabled 是否允许拉取更多. 当要移除的Aweme数量等于当前列表中的Aweme数量时，会触发拉取更多
         * @param extraParams 上报用的附加参数
         * @param lastViewItemId 上报用的附加参数
         */
        @JvmStatic
        fun removeAwemesAndReload(
            vm: RepostFeedDetailViewModel,
            toBeRemoved: List<Aweme>,
            isLoadMoreEnabled: Boolean = true,
            extraParams: List<Any>? = null,
            lastViewItemId: String? = null
        ) {
            // Worked out before anything is removed: true when the removal count equals the list
            // size minus bottom views minus the placeholder. Example: 6 items and 0 bottom views
            // give 5, so removing 5 awemes gives true. Only counts are compared, not identities,
            // and a null list gives false.
            val isUnMuteBGMChecked = vm.state.listState.list?.let {
                val toBeMuteItemCount = toBeRemoved.size
                val listItemCount = it.size
                val detailPage = vm.boundView
                val bottomViewCount = if (detailPage is BaseListFragmentPanel) detailPage.bottomViewCount() else 0
                // 末尾的占位项不计入
                val toBeMuteItemCountHited = listItemCount - bottomViewCount - 1
                toBeMuteItemCount == toBeMuteItemCountHited
            } ?: false

            if (toBeRemoved.isNotEmpty()) {
                toBeRemoved.forEach {
                    vm.state.listState.list?.let { state ->
                        val listItemAwemeIds = ArrayList(state.map { item -> item.feed.aweme })
                        val removeAt = listItemAwemeIds.indexOf(it)
                        if (removeAt != -1) {
                            vm.listRemoveItemAt(removeAt)
                            vm.boundView?.onItemRemoved(removeAt)
                        }
                    }
                }
            }
            // Loads more only when this is allowed, the whole visible list was removed and the
            // server has more. `pageCount` is increased before it is reported.
            if (isLoadMoreEnabled && isUnMuteBGMChecked && vm.hasMore) {
                vm.boundView?.setLoading(true)
                vm.manualListLoadMore(0L)
                ButtonTracker.reportLoadMore(++vm.pageCount, lastViewItemId, extraParams)
            }
        }
    }
}
