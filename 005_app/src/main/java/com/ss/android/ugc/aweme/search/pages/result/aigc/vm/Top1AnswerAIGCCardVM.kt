/*
 * Turns card actions for a Top1 AIGC answer card into state changes through one entry point,
 * handleEvent. Render-data and mix-feed events first sync the shared searchParams (load-more
 * backtrace, search id, keyword and its hash) and then replace state through RenderDataReducer or
 * MixFeedReducer. Load-more events are checked against the current state to drop repeated
 * notifications, then may mark loading and launch a request coroutine on the controller from
 * reducerHolder. Every other action goes to AigcCardReducer.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.vm

import app.ui.AigcCardReducer
import app.ui.AigcLoadMoreController
import app.ui.CardAction2
import app.ui.CardActionHandler
import app.ui.CoroutineLauncher
import app.ui.EventBus
import app.ui.EventRouterInit
import app.ui.FeedIdUtils
import app.ui.FeatureFlags52
import app.ui.FusionBlockInfo
import app.ui.IRequestState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadMoreEvent2
import app.ui.LoadMoreRequestContinuation
import app.ui.LoadMoreUpdate
import app.ui.LoadState
import app.ui.LoadingState2
import app.ui.MixFeedReducer
import app.ui.ReducerHolderInit
import app.ui.RenderDataReducer
import app.ui.ResultEvent6
import app.ui.RequestStore
import app.ui.SearchMixFeedEvent
import app.ui.SearchParams
import app.ui.SettingsHolder5
import app.ui.ShareLandingFeedback
import app.ui.StateFlowHolderInit
import app.ui.StringBuilderUtils
import app.ui.SuccessResult
import app.ui.Top1AnswerAigcCardState

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchLoadMoreV2Response

class Top1AnswerAIGCCardVM : AssemViewModel<Top1AnswerAigcCardState>() {
    var lastRequestTime = 0L
    var requestState: IRequestState? = null

    val layoutMode: Int = FeatureFlags52.abilityLookupMode

    /**
     * Created lazily and only when layoutMode is negative; otherwise it is null.
     */
    val stateFlowHolder: LazyValue<*>? = if (layoutMode < 0) { LazyFactory.lazy(StateFlowHolderInit()) } else { null }

    val eventBus: EventBus = EventBus()

    val eventRouter = CardActionHandler(EventRouterInit(this))

    val requestStore = RequestStore()

    val searchParams = SearchParams()

    /**
     * Its value is used as an AigcLoadMoreController, which provides state, an updater, a scope
     * and a dispatcher for load-more.
     */
    val reducerHolder = LazyFactory.lazy(ReducerHolderInit(this))

    override fun defaultState(): Top1AnswerAigcCardState {
        // The card starts from a state built with 0.
        return Top1AnswerAigcCardState(0)
    }

    fun handleEvent(event: CardAction2) {
        if (event is ResultEvent6) {
            val payload = event.renderData
            val params = event.params
            val backtraceParams = this.searchParams
            var summaryBacktrace: String? = null
            val top1Summary = payload.getTop1Summary()
            if (top1Summary != null) {
                val loadMoreStruct = top1Summary.getLoadMoreStruct()
                if (loadMoreStruct != null) {
                    summaryBacktrace = loadMoreStruct.getBacktrace()
                }
            }
            // backtraceConsumed is reset only when the backtrace actually changes, so getting the
            // same backtrace again keeps its consumed flag.
            if (summaryBacktrace != backtraceParams.backtrace) {
                backtraceParams.backtraceConsumed = false
                backtraceParams.backtrace = summaryBacktrace
            }
            val keywordParams = this.searchParams
            val searchId = params["search_id"]
            val keyword = params["search_keyword"]
            // The hash is recomputed only when the search id or keyword changes; a null or empty
            // keyword gives a hash of 0.
            if (searchId != keywordParams.searchId || keyword != keywordParams.keyword) {
                keywordParams.searchId = searchId
                keywordParams.keyword = keyword
                keywordParams.keywordHash = if (keyword != null && keyword.length > 0) {
                    (keywordParams.keywordHasher.invoke(keyword) as Number).toLong()
                } else {
                    0L
                }
            }
            setStateImmediate(RenderDataReducer(this, payload, params))

        } else if (event is SearchMixFeedEvent) {
            val searchMixFeed: SearchMixFeed? = event.feed
            val backtraceParams = this.searchParams
            val mixBacktrace: String?
            if (searchMixFeed != null) {
                // The single summary card is preferred; the multi-summary block is the fallback
                // source of the backtrace.
                var summaryBlock = searchMixFeed.getTop1SummaryCard() as FusionBlockInfo?
                if (summaryBlock == null) {
                    summaryBlock = searchMixFeed.getTop1MultiSummary() as FusionBlockInfo?
                }
                mixBacktrace = summaryBlock?.getLoadMoreStruct()?.getBacktrace()
            } else {
                mixBacktrace = null
            }
            if (mixBacktrace != backtraceParams.backtrace) {
                backtraceParams.backtraceConsumed = false
                backtraceParams.backtrace = mixBacktrace
            }
            // True only for an online POV card whose summary (or multi-summary when there is no
            // summary) is a Top1SummaryCard; injectResources then gets the opposite value.
            var isOnlineDuetCard = false
            if (searchMixFeed != null) {
                if (searchMixFeed.isOnlinePovCard()) {
                    val summaryCard: Any? = searchMixFeed.getTop1SummaryCard()
                    if ((summaryCard ?: searchMixFeed.getTop1MultiSummary()) is Top1SummaryCard) {
                        isOnlineDuetCard = true
                    }
                }
                val top1SummaryCard2 = searchMixFeed.getTop1SummaryCard() as FusionBlockInfo?
                if (top1SummaryCard2 == null) {
                    val multi = searchMixFeed.getTop1MultiSummary() as FusionBlockInfo?
                    if (multi != null) {
                        multi.injectResources(isOnlineDuetCard.not())
                    }
                } else {
                    top1SummaryCard2.injectResources(isOnlineDuetCard.not())
                }
            }
            setStateImmediate(MixFeedReducer(this, searchMixFeed))
            // When this setting is on, the feed's id (or null without a feed) is sent back through
            // handleEvent as ShareLandingFeedback.
            if (SettingsHolder5.getSettings().fixShareLandingPageFeedback) {
                handleEvent(ShareLandingFeedback(if (searchMixFeed != null) FeedIdUtils.getFeedId(searchMixFeed) else null))
                return
            }

        } else {
            // Any action that is not render data, mix feed or load-more goes straight to
            // AigcCardReducer.
            if (event !is LoadMoreEvent2) {
                setStateImmediate(AigcCardReducer(this, event))
                return
            }
            val loadMoreStruct: Top1LoadMoreStruct? = event.loadMoreStruct
            val notification = event.notification
            val controller = reducerHolder.getValue() as AigcLoadMoreController
            val state = controller.stateProvider.invoke() as Top1AnswerAigcCardState
            // Builds a pooled log string from the same values the filters below check, then
            // releases it back to the pool.
            val builder = StringBuilderUtils.obtain().append("requestLoadMore loadMore:")
                .append(loadMoreStruct?.getBacktrace()).append(", oldResp:").append(state.loadMoreBacktrace)
                .append(", statusFilter:")
            val loggedResponse: LoadState<SearchLoadMoreV2Response> = state.loadMoreResponse
            StringBuilderUtils.release(builder.append(loggedResponse is LoadingState2 || loggedResponse is SuccessResult)
                .append(", sameKeyFilter:")
                .append(state.loadMoreBacktrace == loadMoreStruct?.getBacktrace()))
            val requestBacktrace = loadMoreStruct?.getBacktrace()
            val loadMoreResponse: LoadState<SearchLoadMoreV2Response> = state.loadMoreResponse
            // Example: state is loading with backtrace "b" and a notification event also carries
            // "b", so the request is dropped; the same event without notification goes on.
            val statusFilter = loadMoreResponse is LoadingState2 || loadMoreResponse is SuccessResult
            val sameKeyFilter = state.loadMoreBacktrace == requestBacktrace
            if (statusFilter && sameKeyFilter && notification) {
                return
            }
            // A request needs needLoadMore plus a non-null backtrace and scene; otherwise the
            // event does nothing.
            if (loadMoreStruct != null && loadMoreStruct.getNeedLoadMore()) {
                val backtrace = loadMoreStruct.getBacktrace()
                val scene = loadMoreStruct.getScene()
                if (backtrace != null && scene != null) {
                    val currentBacktrace = (controller.stateProvider.invoke() as Top1AnswerAigcCardState)
                        .searchMixFeedData?.loadMoreStruct?.getBacktrace()
                    // Loading is written into state only when the backtrace matches the one in the
                    // current feed data, so an outdated backtrace still requests without changing
                    // the shown loading state.
                    if (backtrace == currentBacktrace) {
                        controller.updater.invoke(LoadMoreUpdate(LoadingState2(), backtrace))
                    }
                    // The request runs on the controller's scope and dispatcher, so handleEvent
                    // returns without waiting for it.
                    CoroutineLauncher.launch(controller.scope, controller.dispatcher, null, LoadMoreRequestContinuation(controller, backtrace, scene, null), 2)
                    return
                }
            }
        }
    }
}
