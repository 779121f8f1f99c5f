/*
 * Backs a paged feed detail page. A refresh converts the feed module that was already stored, and
 * load more requests the next page through the page host. Every page passes through toResult,
 * which caches its awemes, may attach stored like statuses, and saves the pagination state that
 * getLoadMoreParam hands back for the next request. The view model joins the event bus in
 * onPrepared and leaves it in onCleared. Between those calls, like and video events patch the
 * visible list in place.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm

import app.ui.BaseChildItem
import app.ui.DataParams
import app.ui.EndOfListResult
import app.ui.EventBusRegistry
import app.ui.EventHandler
import app.ui.FeedItem
import app.ui.FetchType
import app.ui.ItemWrapper
import app.ui.JsonConverter
import app.ui.LikeEvent
import app.ui.ListState
import app.ui.PageResult
import app.ui.PaginationState
import app.ui.PoiRecommendFeatureDetailPageState
import app.ui.ResultFailure
import app.ui.ReviewLikeMap
import app.ui.ReviewLikeStatus
import app.ui.SettingsManager
import app.ui.SlashPageHost
import app.ui.VideoEvent
import app.ui.ViewState
import app.ui.awaitObservable

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed.PoiRecommendFeatureDetailFeedModule
import com.ss.android.ugc.aweme.slash.data.SlashEvent
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

import org.greenrobot.eventbus.ThreadMode

class PoiRecommendFeatureDetailSharedViewModel :
    BaseDetailShareVM<BaseChildItem, PoiRecommendFeatureDetailPageState>() {

    /**
     * If editPreviewApi or editExitApi is null, onLoadMore returns a failure. editConfirmApi is
     * only read when loadMoreParamJson is being built.
     */
    var editPreviewApi: SlashPageHost? = null
    var editExitApi: DataParams? = null
    var editConfirmApi: List<SlashEvent>? = null
    /**
     * onRefresh converts this module, and fails when it is null.
     */
    var feedModule: PoiRecommendFeatureDetailFeedModule? = null

    // 缓存 load_more 事件中 request 动作的参数 JSON
    var loadMoreParamJson: String? = null

    // 最近一次加载得到的分页参数
    var currentPageParam: PaginationState = PaginationState("0", null, false)
    /**
     * Keeps review like statuses keyed by review id. onPoiLikeEvent writes to it, and toResult and
     * the event handlers use it to patch items.
     */
    val apiComponent: ReviewLikeMap = ReviewLikeMap()

    override fun defaultState(): ViewState = PoiRecommendFeatureDetailPageState(0)

    override fun getPageType(index: Int): Int = 55

    override fun newState(listState: ListState) {
        setState { copy(listState = listState) }
    }

    // 移除 aid 对应的条目，返回其原下标，未找到时返回 -1
    override fun removeItemByAid(aid: String): Int {
        // Only FeedItem entries can match. A null list, or no match, gives -1 and leaves the list
        // unchanged.
        val index = listGetAll()?.indexOfFirst {
            it is FeedItem && it.featureEnabledCache.aweme?.aid == aid
        } ?: -1
        if (index >= 0) {
            listRemoveItemAt(index)
        }
        return index
    }

    override fun onCleared() {
        super.onCleared()
        EventBusRegistry.unregister(this)
    }

    override fun onPrepared() {
        super.onPrepared()
        EventBusRegistry.register(this)
    }

    override fun getAwemeByDetailCommonItem(detailCommonItem: BaseChildItem?): Aweme? {
        return (detailCommonItem as? FeedItem)?.featureEnabledCache?.aweme
    }

    override fun getLoadMoreParam(position: Int, fetchType: FetchType, count: Int, force: Boolean): PaginationState {
        // Ignores all four arguments. It returns the state that toResult saved last, which starts
        // as cursor "0" with hasMore false.
        return currentPageParam
    }

    override suspend fun onRefresh(): PageResult<PaginationState> {
        val feedModule = feedModule
            ?: return ResultFailure(Exception("initial module is null"))
        return feedModule.toResult()
    }

    override suspend fun onLoadMore(param: PaginationState): PageResult<PaginationState> {
        // When hasMore is false, the list ends without sending any request.
        if (!param.hasMore) return PageResult.endOfList()
        val exitApi = editPreviewApi
            ?: return ResultFailure(Exception("slash container is null"))
        val dataParams = editExitApi
            ?: return ResultFailure(Exception("data params is null"))

        return try {
            val scene = dataParams.scene
            val serviceType = dataParams.serviceType
            val loadMoreParam = loadMoreParamJson()
            // cursor and dataVersion carry over from the previous page, and every request asks for
            // 18 items.
            val extra = linkedMapOf(
                "poi_id" to dataParams.poiId,
                "cursor" to param.cursor,
                "data_version" to param.dataVersion,
                "count" to "18"
            )
            val response = exitApi.loadPageFlow(
                SlashRequestParam(scene, serviceType, loadMoreParam, extra, null, null)
            )?.awaitObservable()
                ?: return ResultFailure(Exception("load more response is null"))
            // Only the component data of the first response item is checked. A matching module is
            // also written into page state before it is converted.
            val feedModule = response.items?.firstOrNull()?.componentData as? PoiRecommendFeatureDetailFeedModule
            if (feedModule == null) {
                ResultFailure(Exception("recommend feature detail feed module not found"))
            } else {
                setStateImmediate { copy(feedModule = feedModule) }
                feedModule.toResult()
            }
        } catch (e: Throwable) {
            // Any throwable from the request or the conversion becomes a failed result instead of
            // propagating.
            ResultFailure(Exception(e))
        }
    }

    /**
     * Example: a module with nextCursor null and hasMore null saves PaginationState("",
     * dataVersion, false) and returns EndOfListResult. The next onLoadMore then ends the list at
     * once.
     */
    fun PoiRecommendFeatureDetailFeedModule.toResult(): PageResult<PaginationState> {
        this.items?.map { it.aweme }?.forEach { aweme ->
            ServiceManager.get().getService(IAwemeService::class.java).cacheAweme(aweme)
        }
        val updatedItems = (items ?: emptyList()).map { item ->
            // 读取配置失败时按开启处理
            val likeSyncEnabled = try {
                SettingsManager.getInstance()
                    .getBoolean(31744, "ttls_poi_recommend_feature_review_like_sync", true, true)
            } catch (e: Throwable) {
                true
            }
            if (likeSyncEnabled) {
                ItemWrapper.wrap(apiComponent.attachLikeStatus(item))
            } else {
                ItemWrapper.wrap(item)
            }
        }
        val pageParam = PaginationState(
            nextCursor.orEmpty(),
            dataVersion,
            hasMore ?: false
        )
        currentPageParam = pageParam
        return if (pageParam.hasMore) {
            PageResult.loadMoreSuccess(
                items = updatedItems,
                param = pageParam
            )
        } else {
            EndOfListResult(updatedItems)
        }
    }

    /**
     * The JSON is built lazily and reused after that. It stays null while editConfirmApi is null
     * or serialization throws, so a later call tries again.
     */
    fun loadMoreParamJson(): String? {
        if (loadMoreParamJson == null) {
            val events = editConfirmApi
            if (events != null) {
                loadMoreParamJson = runCatching {
                    // Takes the first event named load_more, then the first of its actions with
                    // type request, and serializes that action's slashParam.
                    val request = events
                        .firstOrNull { it.name == "load_more" }
                        ?.actions
                        ?.firstOrNull { it.type == "request" }
                        ?.slashParam
                    JsonConverter.toJson(request)
                }.getOrNull()
            }
        }
        return loadMoreParamJson
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onPoiLikeEvent(event: LikeEvent) {
        try {
            val enabled = SettingsManager.getInstance()
                .getBoolean(31744, "ttls_poi_recommend_feature_review_like_sync", true, true)
            if (!enabled) return
        } catch (e: Throwable) {
        }
        val reviewId = event.id
        if (reviewId.isNullOrEmpty()) return
        val likeModel = event.model ?: return
        // The status goes into the same map that toResult reads through attachLikeStatus, so pages
        // converted later can pick it up. The visible list is then patched and refreshed.
        apiComponent.statusMap[reviewId] = ReviewLikeStatus(likeModel.statistics, likeModel.userStatus)
        withState {
            val list = listGetAll() ?: return@withState
            if (list.isEmpty()) return@withState
            newState(ListState.refresh(apiComponent.patchLikeStatusList(reviewId, list)))
        }
    }

    @EventHandler
    fun onVideoEvent(event: VideoEvent) {
        // Only type 13 events whose value is a non-empty String are handled. That value is the aid
        // whose items get their share status patched, and an empty list is left alone.
        if (event.type == 13) {
            val aid = event.value as? String
            if (!aid.isNullOrEmpty()) {
                withState {
                    val list = listGetAll() ?: return@withState
                    if (list.isEmpty()) return@withState
                    newState(ListState.refresh(apiComponent.patchShareStatusList(aid, list)))
                }
            }
        }
    }
}
