/*
 * Backs a paged list of reviews for one POI and handles the user actions on each review: like,
 * expand and translate. onRefresh resets the paging fields and calls onLoadMore, which requests 20
 * reviews at a time from the cursor field. It stores response metadata in state and fields, skips
 * reviews already listed, and adds a cached local review at the top of the first page. onPrepared
 * and onCleared register and unregister the instance with EventBus when PoiEventBusConfig allows
 * it, so the like and cell events only reach it between those two calls. List items are changed
 * only by copying a model and writing it back through listSetItemAt at its current index.
 */
package com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel

import X.EventTracker
import X.LoadMoreError
import X.LoadMoreResult
import X.LoadMoreSuccess
import X.LogPbManager
import X.LsResSwitch
import X.NetworkState
import X.NetworkStateMonitor
import X.PageFinderInfo
import X.PoiCommentReviewListState
import X.PoiEventBusConfig
import X.PoiLocalReviewCache
import X.PoiLogParams
import X.PoiReviewActionHandler
import X.PoiReviewCellEvent
import X.PoiReviewLikeEvent
import X.PoiReviewLogItem
import X.PoiReviewPanelType
import X.PoiReviewStateArgs
import X.ReviewPageContext
import X._03OW
import X._03zp
import X._04Fx
import X.await
import X.verifyNotEmptyOrNull
import androidx.lifecycle.viewModelScope
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getFromGroupId
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.LsResBystander
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi.PoiReviewModel
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Review list view model that also acts as the PoiReviewActionHandler, so the rows call back into
 * it for likes, expansion and translation.
 */
class PoiCommentReviewListVM :
    AssemListViewModel<PoiCommentReviewListState, PoiReviewModel, Long>(), PoiReviewActionHandler {
    /**
     * Read from the has_service key of collectInfo on the first page, and logged in trackEnterTab,
     * where null is written as the text "null".
     */
    var hasService: Int? = null
    var localServiceKeyCategory: String? = null
    /**
     * JSON text from the response, taken on the first page or while still null; it is also
     * returned as the source.
     */
    var collectInfo: String? = null
    @JvmField
    var logId: String? = null
    private val gson = Gson()
    var enableLocation: Int = 0
    /**
     * Set to the current time each time trackEnterTab logs the enter event.
     */
    var lastEnterTime: Long = 0
    var loadTimestamp: Long = 0L


    /**
     * Set by trackEnterTab and cleared by onRefresh.
     */
    var hasTrackedEnter: Boolean = false
    var hasPendingUpdate: Boolean = false
    override fun onPageShow() {
    }

    override fun onPageHide() {
    }

    /**
     * Paging key sent with each request; 0 marks the first page, which decides clearing, metadata
     * refresh and the local review insert.
     */
    var cursor: Long = 0

    /**
     * Review chosen through selectReview; handleLikeEvent keeps its like data current, and
     * parseCellItem hands it out.
     */
    var currentReview: PoiReviewModel? = null

    override fun selectReview(model: PoiReviewModel) {
        this.currentReview = model
    }

    override fun getTabName() = "comment_reviews_tab"

    override fun interceptJump(pageFinder: PageFinder, context: ReviewPageContext, pageName: String): Boolean {
        return false

    }

    override fun newState(args: PoiReviewStateArgs) {
        setState { PoiCommentReviewListState(args) }
    }

    override val enterFrom: String
        get() = "homepage_hot"
    var reviewTotal: Long? = 0L
    var isFirstPage: Boolean = true
    /**
     * Sent as the panel value of each request; onRefresh puts it back to ITEM_COMMENT_PANEL.
     */
    var panelType: PoiReviewPanelType = PoiReviewPanelType.ITEM_COMMENT_PANEL

    /**
     * Read once, when the view model is created, and used as the target language of every
     * translation request.
     */
    val translationLanguage: String =
        ServiceManager.get().getService(ITranslationService::class.java).getTranslationLanguage()

    /**
     * Maps the original review text to its translation, so repeated text skips the network in
     * toggleTranslation.
     */
    val translationCache = HashMap<String, String?>()

    override fun isTranslateEnabled(): Boolean = false

    /**
     * Runs at most once per model, because the copy it writes has hasBeenTranslatedLocal set and
     * the guard below returns early for such a model. It returns early when state has no index for
     * the model.
     */
    override fun applyTranslation(model: PoiReviewModel, wantTranslate: Boolean) {
        val position = state?.indexOf(model) ?: return
        if (position == -1) return

        if (model.hasBeenTranslatedLocal == true) return

        // The translation is taken from the review's own content, not fetched, and it is kept in
        // the cache under the original text for later toggles.
        var translatedContent = model.content?.translatedContent
        val newModel = model.copy(
            wantTranslate = wantTranslate,
            translatedContent = translatedContent,
            hasBeenTranslatedLocal = true,
        )
        listSetItemAt(position, newModel)

        newModel.content?.text?.let { originalText ->
            translationCache[originalText] = translatedContent
        }
    }

    /**
     * Flips expanded on a copy at the model's index; a model not found in state is ignored.
     */
    override fun toggleExpand(model: PoiReviewModel) {
        val position = state?.indexOf(model) ?: return
        if (position == -1) return
        val newModel = model.copy(
            expanded = !model.expanded,
        )
        listSetItemAt(position, newModel)
    }

    override fun onTranslateClick(model: PoiReviewModel, wantTranslate: Boolean) {
    }

    /**
     * Copies only statistics and userStatus from the event's review onto the stored item, keeping
     * its other fields. Events without an id or review, or for reviews not in the list, are
     * dropped.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    fun handleLikeEvent(event: PoiReviewLikeEvent) {
        val id = event.reviewId ?: return
        val newReview = event.review ?: return

        val list = listGetAll() ?: return
        var index = list.indexOfFirst { it.reviewId == id }
        if (index == -1) return
        val old = ListProtector.get(list, index)
        val new = old.copy(
            statistics = newReview.statistics,
            userStatus = newReview.userStatus
        )
        // 同步当前 review
        if (currentReview?.reviewId == id) {
            currentReview = new
        }

        listSetItemAt(index, new)
    }

    override fun setCurrentTab(tab: String) {

    }

    override fun getGroupId(): String? {
        return getFromGroupId()
    }

    /**
     * A null result makes onLoadMore fail at once, before any request is made.
     */
    fun getPoiId(): String? {
        return getState()?.aweme?.poiDataStruct?.poiId

    }

    fun getFromGroupId(): String? {
        return getState()?.aweme?.let { aweme ->
            return aweme.getFromGroupId()
        }
    }

    /**
     * An empty logPbString falls back to the string kept by LogPbManager for the aweme's
     * requestId. A null logPbString is returned as null, because isEmpty() == true is false for
     * null.
     */
    fun getLogPb(): String? {
        return getState()?.aweme?.let { aweme ->
            if (aweme.logPbString?.isEmpty() == true) {
                return LogPbManager.getLogPbString(
                    getState()?.aweme?.requestId
                )
            } else {
                return aweme.logPbString
            }
        }
    }

    fun isCursorAtStart(): Boolean = cursor == 0L

    override fun defaultState(): PoiCommentReviewListState = PoiCommentReviewListState()


    override fun onCleared() {
        super.onCleared()
        if (PoiEventBusConfig.isEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        if (PoiEventBusConfig.isEnabled()) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Pages come from the cursor field, not from the key passed in. Any exception here, including
     * bad collectInfo JSON, ends in finishLoadMoreError.
     */
    override suspend fun onLoadMore(loadMore: Long): LoadMoreResult<Long> {
        val poiId = getPoiId() ?: return LoadMoreError(Exception("poi id can't be null"))
        try {
            if (NetworkStateMonitor.networkState != NetworkState.AVAILABLE) {
                return LoadMoreError(Exception("No network"))
            }
            System.currentTimeMillis()
            val builder = ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder(Api.BASE_URL)
            builder.addInterceptor(LocationNetRequestInfoCommonInterceptor())
            if (!LsResSwitch.isSkipped()) {
                builder.addBystander(LsResBystander)
            }
            builder.addBystander(LsPreloadCheckerBystander)
            builder.retryCount = 0
            // Requests 20 reviews for this POI and panel, starting at the current cursor.
            val call = builder.build().retrofit.create(PoiReviewsApi::class.java).getReviewList(
                poiId,
                panelType.value,
                20,
                cursor,
                null,
                null
            )

            val response = call.await()
            setState {
                copy(
                    reviewResponse = response,
                )
            }

            // The list is cleared before the duplicate check below; otherwise a refreshed first
            // page would match the old items and be filtered out.
            if (this.isCursorAtStart()) {
                listClear()
            }
            if (isCursorAtStart()) {
                setState {
                    copy(
                        highlightWord = null,
                    )
                }
            }
            // Later pages keep the first page's collectInfo and logId unless these are still null.
            if (this.isCursorAtStart() || collectInfo == null) {
                collectInfo = response?.collectInfo
            }
            if (this.isCursorAtStart() || logId == null) {
                logId = response?.extra?.logid
            }
            if (isCursorAtStart() || (getState()?.reviewTotal == null)) {
                setState {
                    copy(
                        reviewTotal = response.total
                    )
                }
            }

            // Only the two known keys are read; text that is not a JSON object throws, and the
            // page then fails.
            if (isCursorAtStart() && collectInfo != null) {
                val jsonObject: JsonObject =
                    JsonParser().parse(collectInfo).asJsonObject
                jsonObject.apply {
                    if (has("has_service")) {
                        hasService = get("has_service").asInt
                    }
                    if (has("local_service_key_category")) {
                        localServiceKeyCategory =
                            get("local_service_key_category").asString
                    }

                }

            }

            // Remote reviews already in the list are left out, so overlapping pages do not show
            // duplicates.
            val allReviews = ArrayList<PoiReviewModel>()

            // 服务端返回的评论列表
            response?.reviews
                ?.filterNotNull()
                ?.forEach { remote ->
                    if (listIndexOf(remote) == -1) {
                        allReviews.add(remote)
                    }
                }


            // 本地乐观评论（仅首页插入一次）
            if (isCursorAtStart()) {
                // The local review goes to index 0 only on the first page, only for the matching
                // POI, and only when no remote review has the same reviewId.
                if (PoiLocalReviewCache.matchesPoi(poiId)) {
                    val localReview = PoiLocalReviewCache.localReview
                    if (localReview != null) {
                        val exists =
                            allReviews.any { it.reviewId == localReview.reviewId }

                        if (!exists) {
                            allReviews.add(0, localReview)
                        }
                    }
                }
            }
            // 游标相关
            cursor = response.cursor ?: 0L

            // nextKey is the cursor just saved, so the next load continues from it; a missing
            // cursor is stored as 0L.
            return if (response.hasMore == true) {
                LoadMoreResult.hasMore(
                    nextKey = cursor,
                    data = allReviews
                )
            } else {
                LoadMoreSuccess(allReviews)
            }
        } catch (e: Exception) {
            return finishLoadMoreError(e)
        }
    }

    override fun onReviewExposed(model: PoiReviewModel) {}

    /**
     * Only a first-page failure sets responseError; a failure on a later page returns the error
     * without marking the state.
     */
    private fun finishLoadMoreError(e: Exception): LoadMoreResult<Long> {
        if (this.isCursorAtStart()) {
            setState {
                copy(
                    responseError = true,
                )
            }
        }
        return LoadMoreError(e)
    }

    /**
     * Resets cursor to 0 before loading, so onLoadMore treats the call as a first page and clears
     * the list.
     */
    override suspend fun onRefresh(): LoadMoreResult<Long> {
        this.hasTrackedEnter = false
        this.cursor = 0L
        this.isFirstPage = true
        this.panelType = PoiReviewPanelType.ITEM_COMMENT_PANEL
        return onLoadMore(0L)
    }

    /**
     * Logs enter_reviews_tab with the POI, aweme and collectInfo values. Missing strings become
     * empty text, while hasService and the review total are written with toString, so a null value
     * is sent as "null".
     */
    fun trackEnterTab(pageFinder: PageFinder) {
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = enterFrom
        params["from_group_id"] = getFromGroupId() ?: ""
        params["author_id"] = getState()?.aweme?.getAuthorUid() ?: ""
        params["log_pb"] = getLogPb() ?: ""
        params["poi_id"] = getPoiId() ?: ""
        params["enable_location"] = enableLocation.toString()
        params["has_service"] = hasService.toString()
        PoiLogParams.putCollectInfo(collectInfo, params)
        params["local_service_key_category"] = localServiceKeyCategory ?: ""
        params["review_cnt"] = getState()?.reviewTotal.toString()
        EventTracker.onEvent("enter_reviews_tab", params, PageFinderInfo(pageFinder))

        lastEnterTime = System.currentTimeMillis()
        hasTrackedEnter = true
    }

    override fun getSource(): String? {
        return collectInfo
    }

    /**
     * Passes currentReview to the event callback only when both reviewId and localFlag match, so a
     * local review and a remote review with the same id are kept apart.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    fun parseCellItem(event: PoiReviewCellEvent) {
        val model = currentReview ?: return
        if (model.reviewId != event.reviewId || model.localFlag != event.localFlag) {
            return
        }
        event.callback?.invoke(model)
    }

    override fun getLogId(): String? {
        return logId
    }

    override fun setSource(source: String) {
    }

    /**
     * isLiked is the state before the tap. For example, isLiked false, wasLiked false and
     * likeCount 5 give liked true, a count of 6 and disliked cleared; unliking from 0 stays at 0.
     */
    override fun toggleLike(
        model: PoiReviewModel,
        isLiked: Boolean
    ) {
        if (model.poiId == null) return
        if (model.reviewId == null) return
        val position = state?.indexOf(model) ?: return
        if (position == -1)
            return

        val liked = !isLiked
        val wasLiked = model.userStatus?.liked == true
        val likeCount = model.statistics?.likeCount ?: 0L
        val wasDisliked = model.userStatus?.disliked == true

        // 按新的点赞状态更新该条评论
        viewModelScope.launch {
            // The index found before launch is used to write the copy, and a disliked flag is kept
            // only when the result is not liked.
            val newLikeCount = when {
                liked && !wasLiked -> likeCount + 1
                !liked && wasLiked -> maxOf(likeCount - 1, 0L)
                else -> likeCount
            }
            listSetItemAt(
                position, model.copy(
                    statistics = model.statistics?.copy(likeCount = newLikeCount),
                    userStatus = model.userStatus?.copy(
                        liked = liked,
                        disliked = if (liked) false else wasDisliked,
                    ),
                )
            )
        }
    }

    override fun onTranslateStarted(model: PoiReviewModel) {
    }

    override fun onTranslateSuccess(model: PoiReviewModel) {
    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override fun getSourceLanguage(): String? {
        return null
    }

    override fun getTargetLanguage(): String? {
        return null
    }

    override fun isSameLanguage(release: String): Boolean {
        return false
    }

    override fun getExtraLogParams(item: PoiReviewLogItem, context: ReviewPageContext): JSONObject? {
        return null
    }

    /**
     * Does nothing when the request matches wantTranslate. Turning translation on with no
     * translatedContent uses the cache, or else the network; every other case only flips
     * wantTranslate.
     */
    override fun toggleTranslation(
        model: PoiReviewModel,
        translate: Boolean
    ) {
        // 判断目标状态是否与当前状态相同，避免重复操作
        if (translate == model.wantTranslate) return

        val position = state?.indexOf(model) ?: return
        if (position == -1) return

        // 在进行任何异步操作之前，先获取原始文本，确保使用的是最初的翻译目标
        val originalText = model.content?.text ?: return

        // Turning translation off keeps translatedContent on the item, so turning it back on needs
        // no request.
        val needExecuteApi =
            translate && (model.translatedContent.isNullOrEmpty())

        if (needExecuteApi) {
            // A cache hit updates the row at once and returns without a request.
            if (translationCache[originalText].verifyNotEmptyOrNull()) {
                // 从缓存中获取翻译结果。
                val translatedContent = translationCache[originalText]
                // 获取成功后，立即更新UI并返回，避免执行不必要的请求
                listSetItemAt(
                    position,
                    model.copy(
                        translatedContent = translatedContent,
                        wantTranslate = true,
                    )
                )
                return
            } else {
                // Sends the stored language, the original text and 5; on a result it writes the
                // copy at the position found before the call. The error callback is empty, so a
                // failure leaves the row unchanged.
                PoiReviewsApi
                    .createPoiReviewsApi()
                    .getTranslation(
                        translationLanguage,
                        originalText,
                        5
                    )
                    .LJLI(_03OW.LIZ())
                    .LJJJZ(_04Fx.LIZIZ())
                    .LJJZ(
                        { result ->
                            val translatedContent = result.data?.translatedContent

                            // 更新缓存
                            if (translatedContent != null) {
                                // Only a non-null translation is cached, but the row is updated
                                // with wantTranslate true either way.
                                translationCache[originalText] = translatedContent
                            }
                            listSetItemAt(
                                position,
                                model.copy(
                                    translatedContent = translatedContent,
                                    wantTranslate = true,
                                )
                            )

                        }, { }
                    )
            }

        } else {

            listSetItemAt(
                position,
                model.copy(
                    wantTranslate = translate,
                )
            )
        }


    }
}
