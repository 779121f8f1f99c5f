/*
 * Loads and manages the video list of a paid-series inner feed. A urlless request fetches items
 * around an anchor aid and tags each with tracking parameters. It merges them into the current
 * list, updates the loader cursor, and publishes load state and paging keys, with timing and
 * purchase-request events reported along the way. Presenter callbacks push updated items into the
 * mini-drama cache and into view state. getLifecycle derives the aids to refresh, and the ad aids
 * among them, from a list. lastCollectionId, pendingPurchaseNotify and pendingTag are read by the
 * next urlless request, which clears the first two.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import android.os.SystemClock
import X._03C9
import app.ui.AdUtils
import app.ui.AutoScrollConfig
import app.ui.AwemeListItem
import app.ui.CollectionFeedPresenter
import app.ui.CompletedLoad
import app.ui.CursorState
import app.ui.EventDispatcher
import app.ui.FailedLoad
import app.ui.FeedEventListener
import app.ui.GestureType
import app.ui.LoadMoreState
import app.ui.LongPressEvent
import app.ui.PageError
import app.ui.PageResult
import app.ui.PageSuccess
import app.ui.PageSuccessWithCursor
import app.ui.PendingLoad
import app.ui.PurchaseState
import app.ui.RefreshListInfo
import app.ui.SeriesFeedConfig
import app.ui.StringBuilderUtils
import app.ui.VideoListMapper

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams

class SeriesInnerFeedViewModel : BaseDetailShareVM(), CollectionFeedPresenter, FeedEventListener {

    @JvmField
    var extraTrackingParams: DramaExtraTrackingParams? = null

    /**
     * Anchor aid for the next urlless request; it takes priority over the state's playingVideoAid
     * and is reset to null once a response returns.
     */
    @JvmField
    var lastCollectionId: Long? = null

    /**
     * When true, the next handled response emits true on purchaseSubject if the collection
     * disallows single-video purchase; it is cleared after that response is handled.
     */
    @JvmField
    var pendingPurchaseNotify = false

    /**
     * Passed unchanged as the tag argument of loadAround and never cleared here.
     */
    @JvmField
    var pendingTag: String? = null

    @JvmField
    val purchaseSubject: _03C9<Boolean>

    /**
     * Returned as-is by getLifecycle when isTryWatchAll is true and the setting-gated path does
     * not produce a result.
     */
    @JvmField
    val addedAwemeIds: List<String> = mutableListOf()

    @JvmField
    val removedAwemeIds: List<String> = mutableListOf()

    /** 锚点 aid，用于截取需要刷新的列表范围。 */
    @JvmField
    var anchorAid: String = ""

    /**
     * 无 URL 全量分页请求：以当前播放的 aid 为锚点拉取附近数据，
     * 与已有列表合并后更新加载状态与游标。
     */
    suspend fun requestFullUrlDataPagination(
        isRefresh: Boolean,
        needDetailModel: Boolean
    ): PageResult<Int, AwemeListItem> {
        // Marks the load as pending while keeping the current items, before any network work
        // starts.
        updateLoadState(isRefresh, false, true, PendingLoad(), getAwemeItems())
        // Elapsed realtime is monotonic, so costTime is unaffected by wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        val requestType = "urlless"
        try {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("requestFullUrlDataPagination needDetailModel : ")
                    .append(needDetailModel).append(", loadmore: ")
                    .append(false).append(", isrefresh ").append(isRefresh)
                    .append(", videoItemList size ").append(getAwemeItems()?.size)
            )

            // 优先用最近保留的 aid；退化到状态里的 playingVideoAid。
            val playingVideoAid = lastCollectionId
                ?: getState().playingVideoAid?.let { CastLongProtector.parseLong(it) }
                ?: return PageError(Exception("playingVideoAid is null"))
            // Purchase events bracket the request: START here, then SUCCESS or FAILED later, each
            // keyed by the collection id.
            getPaymentService()?.onRequestEvent(PurchaseState.URL_LESS_REQUEST_START, getCollectionId())
            // Suspends until items around the anchor arrive; any exception skips straight to the
            // catch block, so no state below is touched on failure.
            val current = getFeedRequester().apiComponent.loadAround(
                playingVideoAid,
                "urlless",
                "",
                pendingTag,
                "urlless",
                null,
                null
            )
            val costTime = SystemClock.elapsedRealtime() - startTime
            // Reports the returned videos, or an empty list, with a null error before the response
            // is applied to state.
            reportRequestResult(current.videoList ?: emptyList(), null, costTime, isRefresh, requestType, "urlless", 0)
            lastCollectionId = null
            if (current.detail != null) {
                setState { copy(detail = current.detail) }
            }
            val collectionModel = current.collectionDetail
            if (collectionModel != null) {
                onCollectionDetail(collectionModel)
                // The purchase signal fires only when a collection detail is present, so a
                // response without one leaves the flag to be cleared below without emitting.
                if (!collectionModel.enableSingleVideoPurchase && pendingPurchaseNotify) {
                    purchaseSubject.onNext(true)
                }
            }
            onLoadResponse(current)
            pendingPurchaseNotify = false
            // Tags each aweme in place; is_from_forced_insertion is "1" if either forced-insert
            // check on extraTrackingParams is true and "0" otherwise, including when the params
            // are null.
            val mapped: List<AwemeListItem> = current.videoList?.map { item ->
                item.videoItem.aweme?.appendMobParam("enter_from", "paid_series_detail_page")
                item.videoItem.aweme?.appendMobParam("drama_request_type", requestType)
                item.videoItem.aweme?.appendMobParam(
                    "is_from_forced_insertion",
                    if (extraTrackingParams?.isFromUnderTakeForcedInsert() == true ||
                        extraTrackingParams?.isFromForcedInsertInfo() == true
                    ) "1" else "0"
                )
                item.videoItem.aweme?.appendMobParam(
                    "forced_insertion_scene",
                    extraTrackingParams?.forcedInsertScene.orEmpty()
                )
                item
            }?.let { VideoListMapper.toListItems(it) } ?: emptyList()

            // 新数据首条在旧列表中的位置，旧列表在其之前的部分保留在前面。
            val currentAwemes = getAwemeItems()
            // Example: for an old list [a,b,c,d] and a new page starting with c, alignPosition is
            // 2 and the merged list is [a,b] followed by the page. A miss (-1), a match at 0, or
            // no old list gives just the new page.
            val alignPosition = currentAwemes?.indexOfFirst { item ->
                item.paidVideoItem.aweme?.aid == mapped.firstOrNull()?.paidVideoItem?.aweme?.aid
            } ?: 0
            val mergedAwemes = if (alignPosition > 0) {
                val head = getAwemeItems()?.toList()?.subList(0, alignPosition)
                ArrayList((head ?: emptyList()) + mapped)
            } else {
                ArrayList(mapped)
            }
            mergedAwemes.firstOrNull()?.let { first ->
                val loader = getFeedRequester().apiComponent
                // The cursor's anchorIndex is set to one less than the loader's index for the
                // first merged item.
                val anchorIndex = getFeedRequester().apiComponent.indexOfAweme(
                    first.paidVideoItem.seqId,
                    first.paidVideoItem.aweme?.aid
                ) - 1
                val requester = loader.requester
                CursorState.update(requester.cursorState, requester.currentCursor().copy(anchorIndex = anchorIndex))
            }
            val hasMore = getFeedRequester().apiComponent.tryLoadMore()
            val shouldLoadNext = getFeedRequester().apiComponent.shouldLoadNext()
            // Both flags are read after the cursor update, so they reflect the new anchor.
            val loadState = CompletedLoad(LoadMoreState(shouldLoadNext, hasMore))
            getPaymentService()?.onRequestEvent(PurchaseState.URL_LESS_REQUEST_SUCCESS, getCollectionId())
            // The merged list is published only after the SUCCESS event has been sent.
            updateLoadState(isRefresh, false, true, loadState, mergedAwemes)
            // An empty page returns PageResult.empty() even though the load state is already
            // marked completed.
            if (mapped.isNotEmpty()) {
                if (!getFeedRequester().apiComponent.tryLoadMore() &&
                    !getFeedRequester().apiComponent.shouldLoadNext()
                ) {
                    // Neither direction can load, so plain success is returned without paging
                    // keys.
                    return PageSuccess(mapped)
                }
                // Paging keys are the neighbouring indices, each null when that direction cannot
                // load; for example, a loaded range of 10..19 gives prev 9 and next 20.
                val prevIndex = if (getFeedRequester().apiComponent.shouldLoadNext()) {
                    getFeedRequester().apiComponent.firstLoadedIndex() - 1
                } else null
                val nextIndex = if (getFeedRequester().apiComponent.tryLoadMore()) {
                    getFeedRequester().apiComponent.lastLoadedIndex() + 1
                } else null
                return PageSuccessWithCursor(prevIndex, nextIndex, mapped)
            }
            return PageResult.empty()
        } catch (e: Exception) {
            // Failure keeps the existing items, stores the exception in the load state, and
            // reports an empty list with the error.
            val costTime = SystemClock.elapsedRealtime() - startTime
            getPaymentService()?.onRequestEvent(PurchaseState.URL_LESS_REQUEST_FAILED, getCollectionId())
            updateLoadState(isRefresh, false, true, FailedLoad(e), getAwemeItems())
            reportRequestResult(emptyList(), e, costTime, isRefresh, requestType, "urlless", 0)
            return PageError(e)
        }
    }

    override fun onItemsUpdated(
        items: List<AwemeListItem>,
        refresh: Boolean,
        needScrollIndex: Int?
    ) {
        val loader = getFeedRequester().apiComponent
        // Nothing is cached if the service or the entry for this requester's cache key is absent;
        // refresh is passed through to the cache update.
        MiniDramaCacheService.getService()?.let { service ->
            service.getCache(loader.requester.getCacheKey())?.update(
                refresh, true, items.toMutableList()
            )
        }
        // A null needScrollIndex overwrites any earlier scroll request.
        setState { copy(needScrollToIndex = needScrollIndex) }
        // A click-exit event is posted only when the feed config value is 2 and auto-scroll is
        // enabled for the paid series detail page.
        if (SeriesFeedConfig.getValue() == 2 &&
            AutoScrollConfig.getInstance().isEnabled("paid_series_detail_page")
        ) {
            EventDispatcher.post(
                LongPressEvent(
                    false,
                    GestureType.CLICK_EXIT.type,
                    "",
                    "paid_series_detail_page"
                )
            )
        }
    }

    override fun onRefreshListInfo(
        prevFirstIndex: Int?,
        prevLastIndex: Int?,
        items: List<AwemeListItem>?
    ) {
        // The three values replace the previous refreshListInfo as one state value.
        setState {
            copy(refreshListInfo = RefreshListInfo(prevFirstIndex, prevLastIndex, items))
        }
    }

    /**
     * 计算需要刷新的 aid 列表及其中的广告 aid 列表；
     * 命中锚点 aid（或 playingVideoAid）时只保留该条及其前 15 条。
     */
    fun getLifecycle(
        items: List<AwemeListItem>?,
        isAuth: Boolean,
        isTryWatchAll: Boolean
    ): Pair<List<String>?, List<String>?> {
        // Trimming runs only when the setting is 1, isAuth is true and items is non-null.
        // Otherwise, or when no item carries an aweme, the result falls back to isTryWatchAll.
        if (SettingsManager.getInstance().getIntValue(FIX_PURCHASE_PANEL_REFRESH_REQUEST, 0) == 1 &&
            isAuth && items != null
        ) {
            val awemes = items.mapNotNull { it.paidVideoItem.aweme }
            if (awemes.isNotEmpty()) {
                var trimmed: List<Aweme> = awemes
                val safeAnchorAid = anchorAid.takeIf { it.isNotEmpty() }
                val playingVideoAid = getState().playingVideoAid?.takeIf { it.isNotEmpty() }
                if (safeAnchorAid != null || playingVideoAid != null) {
                    var anchorIndex = -1
                    var playingIndex = -1
                    // The loop stops at the first anchor match, and playingIndex keeps only the
                    // first playing match seen before that point.
                    for ((index, aweme) in awemes.withIndex()) {
                        val aid = aweme.aid ?: continue
                        if (safeAnchorAid != null && aid == safeAnchorAid) {
                            anchorIndex = index
                            break
                        }
                        if (playingVideoAid != null && playingIndex < 0 && aid == playingVideoAid) {
                            playingIndex = index
                        }
                    }
                    // 锚点 aid 未命中时回退到 playingVideoAid 的位置
                    val targetIndex = if (anchorIndex >= 0) anchorIndex else playingIndex
                    if (targetIndex >= 0) {
                        // Example: targetIndex 20 keeps indices 5..20, or 16 items, while
                        // targetIndex 3 keeps 0..3. If neither aid matches, the whole list is
                        // kept.
                        trimmed = awemes.subList((targetIndex - 15).takeIf { it >= 0 } ?: 0, targetIndex + 1)
                    }
                }
                val newAddedAwemeIds = ArrayList<String>(trimmed.size)
                val newRemovedAwemeIds = ArrayList<String>()
                for (aweme in trimmed) {
                    // Drawer awemes and those without an aid are left out of both lists, while ad
                    // aids appear in both.
                    if (AdUtils.isShowDrawer(aweme)) continue
                    val aid = aweme.aid ?: continue
                    newAddedAwemeIds.add(aid)
                    if (aweme.isAd) {
                        newRemovedAwemeIds.add(aid)
                    }
                }
                return Pair(newAddedAwemeIds, newRemovedAwemeIds)
            }
        }
        return if (isTryWatchAll) {
            Pair(addedAwemeIds, removedAwemeIds)
        } else {
            Pair(null, null)
        }
    }

    companion object {
        /**
         * Settings key read by getLifecycle; only a value of 1 enables the trimming path.
         */
        const val FIX_PURCHASE_PANEL_REFRESH_REQUEST = "fix_purchase_panel_refresh_request"
    }
}
