/*
 * Loads one page of a series inner feed and merges it into the view model's list state.
 * fetchInnerFeed first publishes a loading state and picks a request type and cursor. It then
 * calls one of three loader methods, depending on the pending-locate fields, and updates the enter
 * monitor, state and per-episode tracking parameters. Finally it combines the new episodes with
 * the current items. Refresh replaces the list, load more appends, and any other load prepends;
 * success and failure both end in updateListState. The pending-locate fields are consumed by the
 * first request that sees them, and isFirstFetch turns only the first refresh into "init_fetch".
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import android.os.SystemClock
import X.ApiException
import X.ApiServerException
import X.AsyncFail
import X.AsyncLoading
import X.AsyncState
import X.AsyncSuccess
import X.AwemeRepository
import X.AwemeTypeChecker
import X.DramaCardFunnelReporter
import X.EmptyPageListener
import X.EnterMonitorStage
import X.ExtraContentSource
import X.FeedStateListener
import X.LoadMoreState
import X.NoMoreNotifier
import X.PageLoadResult
import X.PaidContentHelper
import X.SeriesEnterMonitor
import X.SeriesInnerFeedCallbacks
import X.SeriesInnerFeedResponse
import X.SeriesItem
import X.SeriesItemMapper
import X.StringBuilderPool
import X._03C9
import com.ss.android.ugc.aweme.commercialize.log.IAdLogService
import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import java.util.concurrent.CopyOnWriteArraySet

class SeriesInnerFeedViewModel : BaseDetailShareVM(), SeriesInnerFeedCallbacks, FeedStateListener {
    /**
     * When true, the next fetchInnerFeed call is treated as a locate request; the flag is cleared
     * before that request is sent, so it applies once.
     */
    var pendingLocate: Boolean = false
    var innerSeriesSessionId: String? = null
    var requestTag: String? = null
    var trackingParams: DramaExtraTrackingParams? = null
    var currentAweme: Aweme? = null
    var firstAwemeFlag: Boolean = false
    /**
     * A positive value makes the next fetch, if pendingLocate is false, request the episodes
     * around this id; it is reset to -1 once used, so zero or negative means no pending id.
     */
    var pendingLocateAwemeId: Long = 0
    var requestSource: String? = null
    /**
     * Notified only when a load more returns no new items; the copy-on-write set lets iteration
     * run over a snapshot even if listeners change meanwhile.
     */
    val emptyListeners: CopyOnWriteArraySet<EmptyPageListener>
    val firstAwemeSubject: _03C9<Pair<Boolean, Aweme>>
    /**
     * Refilled on each refresh or load more with the aids of that response's new items only, so it
     * never accumulates across pages; load latest leaves it unchanged.
     */
    val episodeAids: MutableList<String>
    val adAids: MutableList<String>
    /**
     * Reset to an empty string on every successful refresh.
     */
    var sessionMark: String? = null
    val extraContentSource: Lazy<ExtraContentSource>
    val noMoreNotifier: Lazy<NoMoreNotifier>
    /**
     * Read only on refresh and cleared there, so only the first refresh is reported as
     * "init_fetch" and later ones as "refresh".
     */
    var isFirstFetch: Boolean = false

    /**
     * Returns the new items with optional paging cursors, an empty result, or an error result;
     * every exception from the request or processing is caught and turned into an error result.
     */
    suspend fun fetchInnerFeed(isLoadMore: Boolean, pageIndex: Int, isRefresh: Boolean): PageLoadResult<SeriesItem> {
        val currentItems = getCurrentItems()
        // Publishes the loading state together with the items already shown, so the list keeps its
        // content while the request runs.
        updateListState(isRefresh, isLoadMore, false, AsyncLoading(), currentItems)
        val startTime = SystemClock.elapsedRealtime()
        // The request type is used for the request itself, logging, reporting and the
        // "drama_request_type" mob parameter on each episode.
        val requestType = if (isRefresh) {
            val type = if (isFirstFetch) "init_fetch" else "refresh"
            isFirstFetch = false
            type
        } else if (isLoadMore) {
            "load_more"
        } else {
            "load_latest"
        }
        try {
            // Load more continues after the last locked paid episode, load latest goes before the first one.
            val cursor = if (isRefresh) {
                pageIndex
            } else if (isLoadMore) {
                // For example, if the last locked paid item sits at loader index 7, the cursor is
                // 8; with no locked item it is 0 + 1 = 1.
                val lastLocked = getCurrentItems()?.lastOrNull { item ->
                    val aweme = item.episode.aweme
                    aweme != null && aweme.isPaidContent && !PaidContentHelper.isUnlocked(aweme)
                }
                (if (lastLocked == null) 0 else getFeedSource().loader.indexOf(lastLocked.episode.seqId, lastLocked.episode.aweme?.aid)) + 1
            } else if (getCurrentItems()?.isEmpty() == true && pageIndex > 0) {
                // An empty list with a positive page index uses that index directly instead of
                // searching for locked items.
                pageIndex
            } else {
                // For example, if the first locked paid item sits at index 5, the cursor is 4;
                // with no locked item it is 0 - 1 = -1.
                val firstLocked = getCurrentItems()?.firstOrNull { item ->
                    val aweme = item.episode.aweme
                    aweme != null && aweme.isPaidContent && !PaidContentHelper.isUnlocked(aweme)
                }
                (if (firstLocked == null) 0 else getFeedSource().loader.indexOf(firstLocked.episode.seqId, firstLocked.episode.aweme?.aid)) - 1
            }
            // Asks the loader for the collection detail only while none is held yet.
            val needDetailModel = getCollectionDetailModel() == null
            val currentCount = getCurrentItems()?.size ?: 0
            StringBuilderPool.release(StringBuilderPool.acquire().append("pageIndex : ").append(pageIndex)
                .append(", cursor : ").append(cursor).append(", loadmore: ").append(isLoadMore)
                .append(", isrefresh ").append(isRefresh).append(", videoItemList size ")
                .append(getCurrentItems()?.size))
            StringBuilderPool.release(StringBuilderPool.acquire().append("Start requesting inner feed data, pageIndex=")
                .append(pageIndex).append(", cursor=").append(cursor).append(", isLoadMore=")
                .append(isLoadMore).append(", isRefresh=").append(isRefresh).append(", requestType=")
                .append(requestType).append(", needDetailModel=").append(needDetailModel)
                .append(", hasCurrentVideoData=").append(currentCount > 0)
                .append(", currentVideoCount=").append(currentCount))
            // The same mid-insert request goes to whichever loader call runs and is reused for the
            // funnel report.
            val midInsertContext = getMidInsertContext()
            val response: SeriesInnerFeedResponse
            // Precedence is pendingLocate, then a pending aweme id, then plain cursor paging.
            if (pendingLocate) {
                // The first request locates the aweme the page was opened with.
                pendingLocate = false
                // The pending id is cleared as well, so it cannot trigger a second locate request
                // on the next call.
                pendingLocateAwemeId = -1L
                val aweme = currentAweme
                // Only an initial fetch that has a current aweme fetches around it; any other
                // request type falls back to the default fetch.
                if (requestType == "init_fetch" && aweme != null) {
                    // A missing or non-numeric aid becomes -1.
                    val awemeId = aweme.aid?.toLongOrNull() ?: -1L
                    response = getFeedSource().loader.fetchAround(awemeId, "innerfeed", requestTag, requestSource,
                        requestType, midInsertContext?.request, getExtraParams())
                } else {
                    response = getFeedSource().loader.fetchDefault(requestTag, requestSource, requestType,
                        midInsertContext?.request, getExtraParams())
                }
            } else if (pendingLocateAwemeId > 0L) {
                val awemeId = pendingLocateAwemeId
                pendingLocateAwemeId = -1L
                response = getFeedSource().loader.fetchAround(awemeId, "innerfeed", requestTag, requestSource,
                    requestType, midInsertContext?.request, getExtraParams())
            } else {
                val (firstItems, secondItems) = splitRequestItems(currentItems, isRefresh, isLoadMore)
                response = getFeedSource().loader.fetchPage(cursor, isLoadMore, isRefresh, needDetailModel, requestTag,
                    firstItems, secondItems, requestSource, requestType, midInsertContext?.request, getExtraParams())
            }
            // Measured right after the response arrives, so processing time is excluded from the
            // reported duration.
            val duration = SystemClock.elapsedRealtime() - startTime
            response.logExtra?.let { DramaCardFunnelReporter.report(it.pineCardFunnel, midInsertContext) }
            val responseCount = response.episodes?.size ?: 0
            StringBuilderPool.release(StringBuilderPool.acquire().append("Inner feed data request succeeded, requestType=")
                .append(requestType).append(", duration=").append(duration).append("ms, hasVideoData=")
                .append(responseCount > 0).append(", responseVideoCount=").append(responseCount)
                .append(", bizCode=").append(response.bizCode).append(", message=").append(response.message))
            val tracker = SeriesEnterMonitor.tracker(getSeriesId()?.toString())
            tracker.onRequestSuccess()
            // When neither a cached nor a returned detail model exists, the detail is fetched
            // separately; otherwise DETAIL_SUCCESS is reported only if a detail start or end time
            // was recorded.
            if (getCollectionDetailModel() == null && response.collectionDetailModel == null) {
                getSeriesId()?.let { fetchCollectionDetail(it) }
            } else {
                tracker.onDetailLoaded()
                if (tracker.detailStartTime != 0L || tracker.detailEndTime != 0L) {
                    tracker.reportStage(EnterMonitorStage.DETAIL_SUCCESS)
                }
            }
            // A non-zero business code is stored in state, but the response is still processed as
            // a success.
            if (response.bizCode != 0) {
                setState { copy(bizErrorResponse = response) }
            }
            if (isRefresh) {
                setState { copy(refreshResponse = response) }
            }
            if (response.extraInfo != null) {
                setState { copy(extraInfo = response.extraInfo) }
            }
            // The detail model is applied before onResponse so that the callback sees it.
            response.collectionDetailModel?.let { updateCollectionDetail(it) }
            onResponse(response)
            response.episodes?.let { episodes ->
                AwemeRepository.instance.cacheAwemes(episodes.map { it.episode.aweme })
            }
            // Aids are taken from the list as it was before this merge.
            val currentAids: Iterable<String> = getCurrentItems()?.mapNotNull { it.episode.aweme?.aid } ?: emptyList()
            // Episodes already in the list are dropped unless the list is refreshed.
            val newItems: List<SeriesItem> = response.episodes?.let { episodes ->
                val filtered = episodes.filter { isRefresh || it.episode.aweme?.aid !in currentAids }
                SeriesItemMapper.toSeriesItems(filtered.map { item ->
                    if (requestType == "init_fetch") {
                        if (item.episode.aweme?.aid == currentAweme?.aid) {
                            item.episode.aweme?.let { aweme ->
                                aweme.appendMobParam("series_inner_feed_first_video", "1")
                                val forcedInsertion = trackingParams?.isFromUnderTakeForcedInsert() == true
                                aweme.appendMobParam("is_forced_insertion", if (forcedInsertion) "1" else "0")
                            }
                        }
                    }
                    // The following mob parameters are added to every episode that is kept.
                    item.episode.aweme?.appendMobParam("enter_from", "paid_series_detail_page")
                    item.episode.aweme?.appendMobParam("drama_request_type", requestType)
                    item.episode.aweme?.let { aweme ->
                        val fromForcedInsertion = trackingParams?.isFromUnderTakeForcedInsert() == true ||
                            trackingParams?.isFromForcedInsertInfo() == true
                        aweme.appendMobParam("is_from_forced_insertion", if (fromForcedInsertion) "1" else "0")
                    }
                    item.episode.aweme?.appendMobParam("forced_insertion_scene", trackingParams?.forcedInsertScene ?: "")
                    // Only episodes that carry a raw ad receive the session id.
                    item.episode.aweme?.awemeRawAd?.addReusableExtraParam("inner_series_session_id", innerSeriesSessionId)
                    appendRetryMobParam(requestType, item)
                    appendExtraMobParam(requestType, item)
                    item
                })
            } ?: emptyList()
            val responseEpisodes = response.episodes ?: emptyList()
            // The last argument counts dropped duplicates; for example, 10 returned episodes with
            // 3 already shown gives 7.
            reportRequestResult(responseEpisodes, null, duration, isRefresh, requestType, "innerfeed",
                responseEpisodes.size - newItems.size)
            pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.updateSessionAwemes(
                innerSeriesSessionId, newItems.map { it.episode.aweme ?: Aweme() })
            pluggableSpi(IAdLogService::class.java)?.let { service ->
                for (item in newItems) {
                    service.onAwemeLoaded(item.episode.aweme)
                }
            }
            if (isRefresh || isLoadMore) {
                episodeAids.clear()
                adAids.clear()
                // Episode aids exclude non-episode content, and ad aids include only ads.
                episodeAids.addAll(newItems.filter { !AwemeTypeChecker.isNonEpisodeContent(it.episode.aweme) }
                    .mapNotNull { it.episode.aweme?.aid })
                adAids.addAll(newItems.filter { it.episode.aweme?.isAd() == true }
                    .mapNotNull { it.episode.aweme?.aid })
                if (isRefresh) {
                    sessionMark = ""
                }
            }
            // For example, with current items [A, B] and new items [C], a load more gives [A, B,
            // C] and a load latest gives [C, A, B].
            val updatedItems: List<SeriesItem> = if (isRefresh) {
                newItems.toList()
            } else if (isLoadMore) {
                ((getCurrentItems() ?: emptyList()) + newItems).toList()
            } else {
                (newItems + (getCurrentItems() ?: emptyList())).toList()
            }
            // A refresh resets the stored position to index 0.
            if (isRefresh) {
                val positionState = getPositionState()
                positionState.needReset = true
                positionState.index = 0
            }
            if (isRefresh) {
                onRefreshItems(updatedItems)
                markRetryTriggers(updatedItems, newItems)
            }
            // More content is reported until both the loader and the extra content source are
            // exhausted; the no-more notifier fires only in that case.
            val hasMore = if (!getFeedSource().loader.hasMore() && !extraContentSource.value.hasMore()) {
                noMoreNotifier.value.notifyNoMore()
                false
            } else {
                true
            }
            val loadMoreState = LoadMoreState(getFeedSource().loader.hasPrevious(), hasMore)
            val asyncState: AsyncState<LoadMoreState> = AsyncSuccess(loadMoreState)
            updateListState(isRefresh, isLoadMore, false, asyncState, updatedItems)
            if (isLoadMore) {
                // Receives the awemes of the whole merged list, not only the new page.
                onLoadMoreSuccess(updatedItems.mapNotNull { it.episode.aweme }, asyncState.value()?.hasMore ?: false)
            }
            SeriesEnterMonitor.tracker(getSeriesId()?.toString()).onDataApplied()
            // The subject receives the first-aweme flag and current aweme and is then completed.
            currentAweme?.let { aweme ->
                firstAwemeSubject.onNext(Pair(firstAwemeFlag, aweme))
                firstAwemeSubject.onComplete()
            }
            // For example, with minCursor 4 and maxCursor 9, the previous cursor is 3 and the next
            // is 10; a side without more data gets null.
            if (newItems.isNotEmpty()) {
                if (!getFeedSource().loader.hasMore() && !getFeedSource().loader.hasPrevious()) {
                    return PageLoadResult.success(newItems)
                }
                val previousCursor = if (getFeedSource().loader.hasPrevious()) getFeedSource().loader.minCursor() - 1 else null
                val nextCursor = if (getFeedSource().loader.hasMore()) getFeedSource().loader.maxCursor() + 1 else null
                return PageLoadResult.successWithCursors(previousCursor, nextCursor, newItems)
            }
            // An empty load latest or refresh returns an empty result without notifying listeners.
            if (isLoadMore) {
                for (listener in emptyListeners) {
                    listener.onEmpty()
                }
            }
            return PageLoadResult.empty()
        } catch (e: Exception) {
            val duration = SystemClock.elapsedRealtime() - startTime
            val isServerError = e is ApiServerException
            // Only server exceptions carry a code and server message; any other exception reports
            // "-1" and its own message.
            val errorCode = if (isServerError) (e as ApiException).errorCode.toString() else "-1"
            val errorMsg = if (isServerError) (e as ApiServerException).errorMsg else e.message
            getCurrentItems()?.size
            val tracker = SeriesEnterMonitor.tracker(getSeriesId().toString())
            tracker.onRequestFailed(errorCode, errorMsg)
            tracker.recordError(errorCode, errorMsg)
            tracker.reportStage(EnterMonitorStage.VIDEO_FAILED)
            reportRequestResult(emptyList(), e, duration, isRefresh, requestType, "innerfeed", 0)
            // The failure state keeps the current items, so the list is not cleared on error.
            updateListState(isRefresh, isLoadMore, false, AsyncFail(e), getCurrentItems())
            if (isLoadMore) {
                onLoadMoreFailed(e)
            }
            return PageLoadResult.error(e)
        }
    }
}
