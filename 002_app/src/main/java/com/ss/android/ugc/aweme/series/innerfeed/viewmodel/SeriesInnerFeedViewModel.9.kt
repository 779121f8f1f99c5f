/*
 * Turns feed load results into page state, reports each feed response to analytics and starts feed
 * requests on the feed requester's loader. updateFeedState sets the isLoading, endReached and
 * hasError flags and publishes a state snapshot through setState. reportFeedResponse sums ad and
 * insert cards and sends one tracking event. request and getRequestCursor map the same integer
 * load-method codes onto the requester. featureFlag is read once when the view model is built, and
 * it decides how the feed store and payment service are cached.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.AdUtils
import app.ui.ApiServerException
import app.ui.AwemeListItem
import app.ui.CollectionFeedPresenter
import app.ui.ErrorResult
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.FeedEventListener
import app.ui.FeedItemWrapper
import app.ui.FeedPage
import app.ui.FeedPageState
import app.ui.FeedParam
import app.ui.LoadState
import app.ui.LoadingState
import app.ui.ParamBuilder
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService
import kotlinx.coroutines.launch

class SeriesInnerFeedViewModel : BaseDetailShareVM(), CollectionFeedPresenter, FeedEventListener {

    var seriesRootId: String? = null
    var extraTrackingParams: DramaExtraTrackingParams? = null
    var isLoading: Boolean = false
    var endReached: Boolean = false
    var hasError: Boolean = false
    val featureFlag: Int = FeatureFlags.lazyInitMode
    var pendingTag: String? = null

    fun updateFeedState(
        isFirstPage: Boolean,
        replace: Boolean,
        isFromCache: Boolean,
        status: LoadState<FeedPage>,
        feeds: List<FeedItemWrapper>
    ) {
        // The loading flag is refreshed on every call, so it reflects only the latest status.
        val loading = status is LoadingState
        isLoading = loading
        if (isFirstPage) {
            if (loading) {
                // First-page loading sets endReached to true; only a first-page error sets it back
                // to false.
                endReached = true
            } else if (status is ErrorResult) {
                endReached = false
                // The panel's loading view is hidden only when the detail panel is a
                // PaidContentVideoPanel; any other panel is left as it is.
                hasError = true
                (detailPanel as? PaidContentVideoPanel)?.showLoading(false)
            }
        }
        // Cached data wins over the other branches and is published even while loading; a first
        // page that is loading and not from cache shows the initial loader instead of feeds.
        if (isFromCache) {
            setState { copy(status = status, feeds = feeds, isFromCache = true) }
        } else if (loading && isFirstPage) {
            setState { showInitialLoading() }
        } else {
            setState { copy(status = status, feeds = feeds, isFirstPage = isFirstPage, replace = replace) }
        }
    }

    fun reportFeedResponse(
        aweme: List<AwemeListItem>,
        throwable: Throwable?,
        loadDuration: Long,
        isFirstPage: Boolean,
        requestScene: String,
        source: String,
        errorType: Int
    ) {
        // These defaults mean success; a throwable sets is_success to 0 and takes the server error
        // code, or "-1" with the exception message for non-API errors.
        var isSuccess = 1
        var errorCode = "0"
        var errorMsg: String? = null
        if (throwable != null) {
            isSuccess = 0
            if (throwable is ApiServerException) {
                errorCode = throwable.errorCode.toString()
                errorMsg = throwable.errorMsg
            } else {
                errorCode = "-1"
                errorMsg = throwable.message
            }
        }
        // Counts cards that AdUtils marks as ad cards and reports them as completion_card_count,
        // apart from ads_count, which uses isAd().
        var adsCount = 0
        aweme.forEach { item ->
            if (AdUtils.isAdCard(item.feedItem.aweme)) {
                adsCount++
            }
        }
        // Mid-insert cards and placeholders are counted together, so one of each in a five-item
        // list gives 2.
        var midAdCnt = 0
        aweme.forEach { item ->
            if (AdUtils.isMidInsertCard(item.feedItem.aweme) || AdUtils.isPlaceholder(item.feedItem.aweme)) {
                midAdCnt++
            }
        }
        EventTracker.track(
            "mini_drama_detail_feed_response",
            ParamBuilder().apply {
                putString("drama_request_type", requestScene)
                putInt(isSuccess, "is_success")
                putLong(loadDuration, "duration")
                putInt(aweme.size, "video_count")
                putString("error_code", errorCode)
                putString("error_message", errorMsg)
                putInt(aweme.filter { it.feedItem.aweme?.isAd() == true }.size, "ads_count")
                // indexOfFirst gives -1 when no item is an ad.
                putInt(aweme.indexOfFirst { item -> item.feedItem.aweme?.isAd() == true }, "ad_first_index")
                putInt(errorType, "duplicate_count")
                putObject(getCollectionId(), "collection_id")
                putString("enter_from", seriesRootId)
                putString("series_enter_entrance", pendingTag)
                putString("request_source", source)
                putInt(adsCount, "completion_card_count")
                putInt(midAdCnt, "mid_insert_card_count")
            }.values
        )
        // Series data is cleared only after the event is sent, and only for a first page from a
        // forced insert; nothing happens if the service lookup returns null.
        if (isFirstPage && extraTrackingParams?.isFromUnderTakeForcedInsert() == true) {
            pluggableSpi(IPaidContentService::class.java)?.clearSeriesData()
        }
    }

    var _innerFeedStore: FeedPageState? = null
    val innerFeedStoreLazy = lazy { FeedPageState() }

    // A negative flag uses the Lazy delegate; otherwise the instance is cached manually.
    val innerFeedStore: FeedPageState
        get() {
            return if (featureFlag < 0) innerFeedStoreLazy.value
            else _innerFeedStore ?: FeedPageState().also { _innerFeedStore = it }
        }

    var _miniDramaPaymentService: MiniDramaPaymentService? = null
    val paymentServiceLazy = lazy {
        ServiceManager.get().getService(MiniDramaPaymentService::class.java)
    }
    /**
     * Works the same way as innerFeedStore: featureFlag is a val, so the lazy or manual branch
     * stays fixed for the life of the view model.
     */
    val miniDramaPaymentService: MiniDramaPaymentService
        get() {
            return if (featureFlag < 0) {
                paymentServiceLazy.value
            } else {
                _miniDramaPaymentService
                    ?: ServiceManager.get().getService(MiniDramaPaymentService::class.java)
                        .also { _miniDramaPaymentService = it }
            }
        }

    /**
     * Feed events are ignored.
     */
    override fun notifyEvent(first: String, second: String, third: String) {}

    override fun getRequestCursor(
        loadMethod: Int,
        param: FeedParam,
        defaultCount: Int,
        isPreGet: Boolean
    ): Any? {
        // Only load method 2 (next page) gets the cursor; method 4 and every other code get the
        // current page size.
        return when (loadMethod) {
            2 -> getFeedRequester().loader.state.getCurrent().nextCursor
            4 -> getFeedRequester().loader.state.getCurrent().pageSize
            else -> getFeedRequester().loader.state.getCurrent().pageSize
        }
    }

    override fun request(loadMethod: Int, param: FeedParam, defaultCount: Int, isPreGet: Boolean) {
        // Code 1 loads the first page, 2 loads the next page only when the loader has more, and 4
        // retries; other codes start nothing. Launches run in viewModelScope, so they are
        // cancelled when the view model is cleared.
        when (loadMethod) {
            1 -> viewModelScope.launch { getFeedRequester().firstPage() }
            2 -> {
                if (getFeedRequester().loader.hasMore()) {
                    viewModelScope.launch { getFeedRequester().nextPage() }
                }
            }
            4 -> viewModelScope.launch { getFeedRequester().retry() }
        }
    }

    /**
     * Returns 2000 whatever type is passed.
     */
    override fun getPageType(type: Int): Int = 2000

}
