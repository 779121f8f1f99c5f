/*
 * Keeps the inner nearby feed's item list and page cursor, and fetches further pages for it.
 * onRefresh waits up to 3 seconds for a pending prefetch, then serves the first page from
 * pageResult and moves the cursor to 1. onLoadMore runs under a mutex. It checks the network, then
 * requests the page at the current cursor, using the aid of the last item in pageResult's feed
 * list as the entrance id. It appends the NearbyFeedItem results to items and advances the cursor
 * only when the server reports more. Failures become NearbyErrorCode values that are stored in
 * state and returned as error results. A JS broadcast of a successful video report removes the
 * matching item, and the event bus subscription lasts from onPrepared to onCleared.
 */
package com.ss.android.ugc.nearby.feedcard.vm

import android.text.TextUtils
import X._03Sq
import X._03zp
import X.ActionTarget
import X.ApiError
import X.AppContextProvider
import X.CronetRequestException
import X.DislikeEvent
import X.EnterType
import X.EventBusPoster
import X.EventBusRegistry
import X.FeatureFlagHolder
import X.FeedEvent
import X.HttpStatusException
import X.JsBroadcastEvent
import X.ListState
import X.ListStateHolder
import X.LoadMoreContext
import X.LoadMoreListener
import X.LoadMoreParams
import X.LoadResult
import X.LocationEnterTracker
import X.LogPbHelper
import X.NearbyErrorCode
import X.NearbyEvent
import X.NearbyFeedItem
import X.NearbyFeedState
import X.NearbyFilter
import X.NearbyOperatorProvider
import X.NearbyTrackReporter
import X.OperatorViewModelLazy
import X.ReportStatus
import X.RoamingLocationHolder
import X.SearchSubject
import X.TimeoutUtils
import X.ViewModelState
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.addParamsToNearbyDoubleColumnEventTrack
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility
import com.ss.android.ugc.nearby.roaming.RoamingLocationInfo
import com.ss.android.ugc.nearby.settings.NearbyDoubleColumnRequestCountExperiment
import kotlin.Pair
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeoutException

/**
 * Shared ViewModel for inner nearby feed load-more flow.
 * Owns data fetching loop, state and items for inner feed lifecycle.
 */
class NearbyFeedInnerSharedViewModel : BaseDetailShareVM() {

    /**
     * First-page result read by onRefresh and by fetchInnerData for the entrance id. While it is
     * null, refresh returns an error and every load-more ends with OTHER_EXCEPTION before any
     * request is made.
     */
    var pageResult: NearbyFilter? = null
    /**
     * Taken from the bound DetailFragmentPanel in bindView, and detached and nulled in unInit.
     */
    var loadMoreAbility: ILoadMoreAbility? = null
    /**
     * One listener instance per view model, so bindView's remove-then-add leaves it registered
     * exactly once even when bindView runs again.
     */
    val loadMoreListener = LoadMoreListener(this)
    /**
     * Set back to false by bindView, onLoadMore and unInit. It is volatile so writes made in a
     * coroutine are visible to other threads.
     */
    @Volatile
    var isAbilityAttached = false
    /**
     * Backing list returned by getItemList. removeItemByAid passes the same index to
     * listRemoveItemAt, so this list's order is assumed to match the displayed list.
     */
    val items = mutableListOf<NearbyFeedItem>()
    /**
     * Serializes onLoadMore, so the listener path and manualListLoadMore cannot read the same
     * cursor and append the same page twice.
     */
    val loadMoreMutex = Mutex()
    /**
     * Read once at construction. Its manual region, if any, is sent with every inner request.
     */
    val roamingLocation: RoamingLocationInfo? = RoamingLocationHolder.getRoamingLocation()

    /**
     * Page index. It is 0 after a refresh reset and 1 once the first page is served, and it gains
     * 1 after each loaded page that reports hasMore.
     */
    @Volatile
    var cursor = 0L
    @Volatile
    var prefetchTask: SearchSubject? = null

    /**
     * Resolved on first use, and supplies the operator that fetchInnerData calls.
     */
    val operatorLazy = OperatorViewModelLazy(this, NearbyOperatorProvider::class)

    init {
        "NearbyFeedInnerSharedViewModel init hash=${this.hashCode()}"
    }

    override fun getItemList(f4g: ListStateHolder): List<FeedEvent> {
        return items
    }

    override fun toAweme(u: FeedEvent): Aweme? {
        return (u as? NearbyFeedItem)?.aweme
    }

    /**
     * Returns the same page type for any argument.
     */
    override fun getPageType(i: Int): Int {
        return 32
    }

    /**
     * All arguments are ignored; the params carry only the current cursor.
     */
    override fun createLoadMoreParams(i: Int, context: LoadMoreContext, i2: Int, z: Boolean): LoadMoreParams {
        return LoadMoreParams(cursor)
    }

    override fun defaultState(): ViewModelState = NearbyFeedState(0)

    override fun bindView(target: ActionTarget) {
        super.bindView(target)
        isAbilityAttached = false
        // A target that is not a DetailFragmentPanel leaves loadMoreAbility null, so no listener
        // is attached.
        loadMoreAbility = (target as? DetailFragmentPanel)?.loadMoreAbility
        loadMoreAbility?.apply {
            removeLoadMoreListener(loadMoreListener)
            addLoadMoreListener(loadMoreListener)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        EventBusRegistry.register(this)
    }

    override fun newState(f4i: ListState) {
        setState { copy(listState = f4i) }
    }

    override suspend fun onRefresh(): LoadResult<Any> {
        // Give a pending first-page request up to 3 seconds to finish before reading its result
        val task = prefetchTask
        if (task != null) {
            TimeoutUtils.runWithTimeout(3000L) { task.join() }
        }
        // The reset happens before the null check, so a failed refresh still leaves the cursor at
        // 0.
        cursor = 0L
        val firstPageFeedList = this.pageResult?.feedList
        if (firstPageFeedList == null) {
            return LoadResult.error(Exception("first page data is null"))
        }
        cursor += 1
        // Example: with hasMore true the cursor becomes 1 and nextKey is LoadMoreParams(1);
        // otherwise no next key is given and paging stops after the first page.
        return if (pageResult?.hasMore != true) {
            LoadResult.success(firstPageFeedList)
        } else {
            LoadResult.success(nextKey = LoadMoreParams(cursor), data = firstPageFeedList)
        }
    }

    /**
     * The cursor inside v is not used; the request always reads the cursor field.
     */
    override suspend fun onLoadMore(v: LoadMoreParams): LoadResult<LoadMoreParams> {
        loadMoreMutex.withLock {
            isAbilityAttached = false

            val loc = cursor
            val size = items.size
            LocationEnterTracker.trackInnerFeed(size, loc, "inner_feed")
            NearbyEvent(EnterType.INNER_LOAD_MORE).reportStart()
            val endCursor = cursor
            val result = fetchDataWithNetworkCheck(endCursor)
            val failedReason = result.first
            val filter = result.second

            // On failure neither the cursor nor items change, so a retry asks for the same page.
            if (failedReason != null) {
                "onLoadMore Fail failedReason=$failedReason"
                setState { copy(failedReason = failedReason) }
                return LoadResult.error(Exception("loadMore failedReason=$failedReason"))
            }

            if (filter != null) {
                "onLoadMore Success cursor=$cursor"
                val batchFeedList = mutableListOf<FeedEvent>()
                val filterFeedList = filter.feedList
                if (filterFeedList != null) {
                    val inputList = filterFeedList
                    batchFeedList.addAll(inputList)
                    val iteratineList = filterFeedList
                    val mappedItems = mutableListOf<NearbyFeedItem>()
                    // Entries that are not NearbyFeedItem still go into the returned batch but are
                    // left out of items.
                    for (obj in iteratineList) {
                        val value = (obj as? NearbyFeedItem)
                        if (value != null) {
                            mappedItems.add(value)
                        }
                    }
                    items.addAll(mappedItems)
                }
                items.map { it.aweme?.aid }.toString()
                setState { copy(pageResult = filter) }
                // Example: the cursor is 1 and the page reports hasMore, so the cursor becomes 2
                // and the next key is LoadMoreParams(2). Without hasMore the cursor stays put.
                if (true == filter.hasMore) {
                    cursor += 1
                    return LoadResult.success(nextKey = LoadMoreParams(cursor), data = batchFeedList)
                }
                return LoadResult.success(batchFeedList)
            }

            "onLoadMore Exception cursor=$cursor"
            // Reached only when both parts of the pair are null.
            return LoadResult.error(Exception("onLoadMore unknown exception"))
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBusRegistry.unregister(this)
    }

    override fun manualListRefresh() {
        super.manualListRefresh()
        // The LoadResult is discarded; only the side effects on the cursor and state remain.
        assemVMScope.launch(_03Sq.LIZJ) { onRefresh() }
    }

    override fun manualListLoadMore(o: Any) {
        val v = o as LoadMoreParams
        super.manualListLoadMore(v)
        // This path still goes through onLoadMore's mutex, so it cannot overlap a listener-driven
        // load.
        assemVMScope.launch(_03Sq.LIZJ) { onLoadMore(v) }
    }

    override fun unInit() {
        loadMoreAbility?.removeLoadMoreListener(loadMoreListener)
        loadMoreAbility = null
        isAbilityAttached = false
        super.unInit()
    }

    /**
     * Delivered on the main thread. It only removes items, and only for the "videoReportSuccess"
     * event.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(event: JsBroadcastEvent) {
        try {
            if (TextUtils.equals("videoReportSuccess", JSONObjectProtectorUtils.getString(event.params, "eventName"))) {
                val objectId = JSONObjectProtectorUtils.getString(
                    JSONObjectProtectorUtils.getJSONObject(event.params, "data"), "object_id"
                )
                // A null or empty object_id leaves the list untouched.
                if (objectId?.isEmpty() != false) {
                    return
                }
                removeItemByAid(objectId)
            }
        } catch (e: Exception) {
            "something was wrong with onJsBroadCastEvent, e=${e.message}"
        }
    }

    /**
     * Returns the index of the first item whose aid matches, or -1. Only that first match is
     * removed.
     */
    override fun removeItemByAid(s: String?): Int {
        var i = 0
        for (item in items) {
            if (item.aweme?.aid == s) {
                if (i >= 0) {
                    // The item is read before removal so the dislike event can carry its aweme.
                    val u = ListProtector.get(items, i)
                    EventBusPoster.post(
                        DislikeEvent(
                            "homepage_nearby",
                            "FUNCTION_FROM_NOT_INTERESTED",
                            "not_interested",
                            u?.aweme
                        )
                    )
                    // Removing from items and then from the displayed list at the same index keeps
                    // the two in step.
                    ListProtector.remove(items, i)
                    listRemoveItemAt(i)
                }
                return i
            }
            i += 1
        }
        return -1
    }

    suspend fun fetchDataWithNetworkCheck(cursor: Long): Pair<NearbyErrorCode?, NearbyFilter?> {
        AppContextProvider.init()
        // If the availability check itself throws, the device is treated as offline.
        val networkAvailable = try {
            FeatureFlagHolder.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        return if (!networkAvailable) {
            NearbyTrackReporter.reportFeedCard(ReportStatus.NETWORK_ERR, 0, 0, EnterType.INNER_LOAD_MORE.sceneStr)
            NearbyErrorCode.NO_NETWORK to null
        } else {
            fetchInnerData(cursor)
        }
    }

    /**
     * Returns a pair: an error code with null on failure, or null with the new page on success.
     * Every exception is caught and mapped to a code here, so callers get a pair rather than an
     * exception.
     */
    suspend fun fetchInnerData(cursor: Long): Pair<NearbyErrorCode?, NearbyFilter?> {
        try {
            val fetchCount = NearbyDoubleColumnRequestCountExperiment.getRequestCount(EnterType.INNER_LOAD_MORE)
            val last = pageResult?.feedList?.lastOrNull()
            val itemLast = (last as? NearbyFeedItem)
            // With no last item there is no entrance id, so the request is skipped.
            val entranceId = itemLast?.aweme?.aid ?: return NearbyErrorCode.OTHER_EXCEPTION to null

            "innerFetchData startTime=${System.currentTimeMillis()}, cursor=$cursor, count=$fetchCount, entranceId=$entranceId"

            val operator = operatorLazy.value.getOperator()
            // The cursor is narrowed to Int for the request.
            val response = operator.fetchNearbyInnerFeedData(
                roamingLocation?.toLocationRegionIfManual(),
                cursor.toInt(),
                entranceId,
                fetchCount
            )

            val awemeList = response.awemeList
            // A null or empty list is reported with its count (0) and treated as EMPTY_DATA,
            // whatever the server's hasMore says.
            if (awemeList.isNullOrEmpty()) {
                val awemeCount = awemeList?.size ?: 0
                NearbyTrackReporter.reportFeedCard(
                    ReportStatus.EMPTY_ERR, response.error_code, awemeCount, EnterType.INNER_LOAD_MORE.sceneStr
                )
                return NearbyErrorCode.EMPTY_DATA to null
            }

            NearbyTrackReporter.reportFeedCard(
                ReportStatus.SUCCESS, response.error_code, awemeList.size, EnterType.INNER_LOAD_MORE.sceneStr
            )

            val requestIdService = pluggableSpi(IRequestIdService::class.java)
            val newList = buildList<FeedEvent> {
                addAll(awemeList.mapIndexed { _, aweme ->
                    requestIdService?.apply {
                        // The request-id key is the aid followed by "32".
                        val param = buildString {
                            append(aweme.aid)
                            append("32")
                        }
                        putRequestId(0, param, response.logPb?.imprId)
                    }
                    // Every item in the page gets the same impression id from the response log_pb,
                    // both as its request id and inside a new LogPbBean.
                    aweme.requestId = response.logPb?.imprId
                    aweme.logPbBean = LogPbBean(response.logPb?.imprId)
                    LogPbHelper.manager.report(response.logPb?.imprId, response.logPb)
                    aweme.nearbyInfo = aweme.nearbyInfo.addParamsToNearbyDoubleColumnEventTrack(LocationEnterTracker.trackFlag("-1"))
                    NearbyFeedItem(
                        aweme = aweme,
                        isLike = aweme.isLike,
                        logPbModel = response.logPb?.imprId,
                        enterType = EnterType.INNER_LOAD_MORE,
                        stateTs = System.currentTimeMillis()
                    )
                })
            }

            // Only an exact value of 1 counts as more pages; any other value ends paging.
            val hasMore = (response.hasMore == 1)
            return null to NearbyFilter(newList, hasMore, false)
        } catch (e: Exception) {
            "innerFetchData cursor=$cursor, exception=$e"
            // Order matters: an ApiError with code 50001 must be matched before the general
            // ApiError branch, or it would be reported as UNKNOWN_ERR.
            val statusReportStatus = when {
                e is ApiError && e.errorCode == 50001 -> {
                    NearbyTrackReporter.reportFeedCard(ReportStatus.LOC_ERR, e.errorCode, 0, EnterType.INNER_LOAD_MORE.sceneStr)
                    return NearbyErrorCode.LOC_UNAVAILABLE to null
                }
                // Transport-level failures and timeouts map to the same NO_NETWORK code as the
                // pre-request connectivity check.
                e is CronetRequestException || e is HttpStatusException || e is TimeoutException -> {
                    NearbyTrackReporter.reportFeedCard(ReportStatus.NETWORK_ERR, 0, 0, EnterType.INNER_LOAD_MORE.sceneStr)
                    return NearbyErrorCode.NO_NETWORK to null
                }
                e is ApiError -> {
                    NearbyTrackReporter.reportFeedCard(ReportStatus.UNKNOWN_ERR, e.errorCode, 0, EnterType.INNER_LOAD_MORE.sceneStr)
                    NearbyErrorCode.OTHER_EXCEPTION
                }
                else -> {
                    NearbyTrackReporter.reportFeedCard(ReportStatus.UNKNOWN_ERR, 0, 0, EnterType.INNER_LOAD_MORE.sceneStr)
                    NearbyErrorCode.OTHER_EXCEPTION
                }
            }
            return statusReportStatus to null
        }
    }
}
