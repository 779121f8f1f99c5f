/*
 * Binds an AI summary card inside a visual-search result list and drives its request, tracking and
 * expand-height animation. Each bind keeps or resets per-request tracking state and builds an
 * OnlineCardRequest from the card data. applyFeedData then starts that request on the request view
 * model, either as a stream through a PovStreamController or by marking the result IN_CACHE, and
 * onBind rebuilds the tracking parameters. onViewCreated registers the assem as two abilities and
 * subscribes to request status, expand state and detail state; onRelease unregisters them. Token
 * callbacks are accepted only for the id that onBind copies from the POV card view model's
 * requestId, which applyFeedData increments. During expansion a Choreographer frame callback moves
 * the container height toward a target that computeTargetHeight clamps between appliedMinHeight
 * and computeMaxHeight.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.LruCache
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityHost
import app.ui.AbilityHostInitializer
import app.ui.AbilityLocator
import app.ui.AiCardConfig
import app.ui.AiCardConfigInitializer
import app.ui.AiCardLoadStatus
import app.ui.AiCardRequestState
import app.ui.AiCardTracker
import app.ui.AnimationConfig2
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.AnimationValue
import app.ui.AppContextProvider
import app.ui.AssemLifecycle
import app.ui.AssemViewModelDelegates
import app.ui.AttrResolver
import app.ui.BoundItemHolder
import app.ui.BoundModelProvider
import app.ui.CardData3
import app.ui.CardLifecycleObserver
import app.ui.CardProfileChecker
import app.ui.CardRenderTracer
import app.ui.CardTraceSetting
import app.ui.CardTypeResolver
import app.ui.ChoreographerInitializer
import app.ui.ContentAttachListener
import app.ui.ContextAbilityInitializer
import app.ui.CoroutineContexts
import app.ui.CoroutineLauncher
import app.ui.DefaultOwnerProvider
import app.ui.DensityUtils
import app.ui.DetailSharedVmInitializer
import app.ui.DetailStateObserver
import app.ui.DetailStateProp
import app.ui.DimensionUtils
import app.ui.EventLogger2
import app.ui.ExpandRetryRunnable
import app.ui.ExpandSettleRunnable
import app.ui.ExpandStateObserver
import app.ui.ExpandStateProp
import app.ui.ExpandStateReducer
import app.ui.FadeOutUpdateListener
import app.ui.FeedbackType
import app.ui.FirstTokenRecord
import app.ui.FirstTokenReportSetting
import app.ui.FirstTokenTimeCache
import app.ui.FloatRange
import app.ui.FloatValue
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.FusionBlock
import app.ui.GradientDrawableBuilder
import app.ui.HeightChangeUpdateListener
import app.ui.HeightFrameCallback
import app.ui.HeightRetryRunnable
import app.ui.HeightSettleRunnable
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.ListScrollListener
import app.ui.MapUtils2
import app.ui.MeasureTargetLayoutListener
import app.ui.MeasureTargetRunnable
import app.ui.NotifyAdapterRunnable
import app.ui.OnlineCardRequest
import app.ui.OnlineRequestVMInitializer
import app.ui.OnlineRequestVMKeyFactory
import app.ui.PovCardState
import app.ui.PovCardVMInitializer
import app.ui.PovCardVMKeyFactory
import app.ui.PovStreamController
import app.ui.PrefetchedResponse
import app.ui.RecyclerSetupRunnable
import app.ui.RequestStartReducer
import app.ui.RequestStatusObserver
import app.ui.RequestStatusProp
import app.ui.RootAttachListener
import app.ui.SalesBannerSetting
import app.ui.SearchMixFeedHolder
import app.ui.SearchMobLogger
import app.ui.SearchPageParams
import app.ui.SearchParams
import app.ui.SearchSession
import app.ui.SpringAnimator
import app.ui.SpringSpec
import app.ui.StreamRequestBlock
import app.ui.StreamReuseExperiment
import app.ui.StringBuilderPool
import app.ui.SubscribeHelper
import app.ui.TextLayoutBuilder
import app.ui.TokenEventRunnable
import app.ui.TrackerInitializer
import app.ui.ViewModelFactoryProviders
import app.ui.ViewModelKeys
import app.ui.ViewReleaseUtil
import app.ui.ViewSizeUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchOnlinePovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.SearchPovCardVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchResultPageTakoEntryConfig
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchTakoEntrancePerfOptExperiment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.VisualSearchRootFragmentScope
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequestVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchOnlineCardRequestViewModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A reusable list slot that also serves as the model provider and both card abilities, so list
 * binding, stream callbacks and the root fragment all reach the same instance. Because canReuse
 * returns true, every per-bind field (tokens, measurement, animators, tracker flags) has to be
 * reset or overwritten on rebind and release rather than relying on a fresh object.
 */
class VisualSearchAICardRootAssem : ReusedUISlotAssem<VisualSearchAICardRootAssem>(),
    BoundModelProvider<CardData3>, ISearchOnlinePovCardAbility, IVisualSearchAICardRootAbility {

    /**
     * Filled on the first getDetailSharedVm call when flagValue is not negative. A null result is
     * stored as null, so the fragment lookup is simply repeated on the next call until a view
     * model is found.
     */
    var cachedDetailSharedVm: VisualSearchDetailSharedVM? = null

    /**
     * Cache behind getAbilityHost when flagValue is not negative; resolved once from
     * AbilityLocator.hostOf(this) and never cleared in this class.
     */
    var cachedAbilityHost: AbilityHost? = null

    var cachedContextAbility: ISearchContextAbility? = null

    /**
     * Cached by getAiCardConfig after its first call, so every later bind reuses the config built
     * from whichever item was bound first.
     */
    var cachedAiCardConfig: AiCardConfig? = null

    var cachedChoreographer: Choreographer? = null

    /**
     * Background view that onViewCreated inserts at index 0 of the content holder in the
     * ask-AI-tab style and removes from its parent in the other two styles.
     */
    var placeHolderView: View? = null

    /**
     * Last bound item; onBind compares its feedShownData by identity to skip redundant binds, and
     * retry and status reporting read from it.
     */
    var cardData: CardData3? = null

    var contentContainer: ViewGroup? = null

    var headerContainer: ViewGroup? = null

    var topView: View? = null

    var bottomView: View? = null

    /**
     * The three spring animators are only ever cancelled and nulled together in clearAnimations,
     * so a new animator can be created without leaking the previous one.
     */
    var fadeAnimator: SpringAnimator? = null

    var collapseAnimator: SpringAnimator? = null

    var heightAnimator: SpringAnimator? = null

    /**
     * Returned by isAnimating; clearAnimations is the only place in this class that resets it to
     * false.
     */
    var shownFlag = false

    /**
     * Guards against posting frameCallback twice; startExpandAnimation sets it before posting and
     * resetExpandState clears it and removes the callback.
     */
    var frameCallbackPosted = false

    var frameRunning = false

    /**
     * Starting pixel height for the expand animation, after raising it to appliedMinHeight; both
     * containers are pinned to it when the animation begins.
     */
    var targetHeight = 0

    var currentHeight = 0f

    var heightProgress = 0f

    var frameStartTime: Long = 0

    /**
     * Height the expand animation aims for; computeTargetHeight also returns it as the fallback
     * when the list view has no height yet.
     */
    var measuredLayoutHeight = 0

    /**
     * Floor for computeTargetHeight and the minimumHeight of both containers while expanding; zero
     * means no floor, and resetExpandState returns it to zero.
     */
    var appliedMinHeight = 0

    var lastFrameNanos: Long = 0

    var animStartNanos: Long = 0

    /**
     * Cache key in the form "width|text"; a repeated key lets computeDisclaimerHeight skip
     * building a text layout and return cachedDisclaimerHeight.
     */
    var disclaimerHeightCache: String? = null

    var cachedDisclaimerHeight = 0

    /**
     * Makes traceCardRender mark the card as shown at most once per non-reused bind.
     */
    var traceStarted = false

    /**
     * Request id that onFirstTokenReceived accepts; set from the POV card requestId on each bind
     * and zeroed when a bind does not reuse results.
     */
    var searchTokenStart: Long = 0

    /**
     * Request id that handleTokenEvent, onTokenStart and onStreamingChanged accept, so callbacks
     * for an older request are dropped.
     */
    var activeToken: Long = 0

    /**
     * Recycler view that currently holds scrollListener; kept so bindRecyclerAndLayout can detach
     * the listener when the recycler changes.
     */
    var recyclerView: RecyclerView? = null

    var innerListView: View? = null

    /**
     * View that currently holds layoutChangeListener, the same view getMeasureTarget returned at
     * the last bind.
     */
    var scrollTargetView: View? = null

    /**
     * Set by onTokenStart to whether the measure target already had a positive height when tokens
     * began; cleared on bind and unbind.
     */
    var hasVisibleHeight = false

    var measuredHeight = 0

    // A negative value resolves the cached dependencies through lazy holders instead of on first access.
    val flagValue: Int = LazyInitConfig.mode

    /**
     * Fallback minimum and starting height, 197 dp in pixels, used by startExpandAnimation when
     * neither the bottom view nor the header has a measured height.
     */
    val defaultMinHeight: Int = DensityUtils.toPixel(DimensionUtils.dpToPx(197))

    /**
     * Request view model keyed to this assem; its state supplies the load status and expand state
     * that this class reads through AiCardRequestState casts.
     */
    val onlineRequestVM: VisualSearchAiCardRequestVM by AssemViewModelDelegates.create(
        this,
        ViewModelKeys.keyOf(this, VisualSearchAiCardRequestVM::class),
        DefaultOwnerProvider.INSTANCE,
        ViewModelFactoryProviders.DEFAULT,
        OnlineRequestVMKeyFactory(VisualSearchAiCardRequestVM::class),
        null,
        OnlineRequestVMInitializer.INSTANCE
    )

    /**
     * POV card view model whose owner comes from SAFHelper.viewModelOwner(); its requestId is
     * incremented on every full applyFeedData and then becomes the accepted token id.
     */
    val povCardVM: SearchPovCardVM by AssemViewModelDelegates.create(
        this,
        ViewModelKeys.keyOf(this, SearchPovCardVM::class),
        SAFHelper.viewModelOwner(),
        ViewModelFactoryProviders.DEFAULT,
        PovCardVMKeyFactory(SearchPovCardVM::class),
        null,
        PovCardVMInitializer.INSTANCE
    )

    /**
     * Each of these holders is created only when flagValue is negative, and the matching getter
     * dereferences it with !! only in that same case.
     */
    val detailVmLazy: LazyValue<*>? = if (flagValue < 0) LazyFactory.create(DetailSharedVmInitializer(this)) else null

    val abilityHostLazy: LazyValue<*>? = if (flagValue < 0) LazyFactory.create(AbilityHostInitializer(this)) else null

    val contextAbilityLazy: LazyValue<*>? = if (flagValue < 0) LazyFactory.create(ContextAbilityInitializer(this)) else null

    /**
     * Tracking parameters rebuilt wholesale on every bind; read by getCardStatusJson, the retry
     * log and the tracker's common parameters.
     */
    val trackParams: MutableMap<String, String> = LinkedHashMap()

    val aiCardConfigLazy: LazyValue<*>? = if (flagValue < 0) LazyFactory.create(AiCardConfigInitializer(this)) else null

    val maxHeightPx: Float = DensityUtils.toPixel(DimensionUtils.dpToPx(4000)).toFloat()

    val choreographerLazy: LazyValue<*>? = if (flagValue < 0) LazyFactory.create(ChoreographerInitializer()) else null

    /**
     * Frame callback that startExpandAnimation posts once on the Choreographer and
     * resetExpandState removes.
     */
    val frameCallback = HeightFrameCallback(this)

    /**
     * Spring settings used for the bottom-view fade-out animator.
     */
    val animationConfig = SpringSpec(FloatValue(631.65f), FloatValue(50.27f))

    /**
     * Spring settings used for the container height-change animator.
     */
    val speedUnit = SpringSpec(FloatValue(322.27f), FloatValue(35.9f))

    /**
     * Attached by notifyCardUpdate when the content view is not yet in a window, so the adapter
     * notification can run after attachment.
     */
    val contentAttachListener: View.OnAttachStateChangeListener = ContentAttachListener(this)

    /**
     * Snapshot of the bound card's fusion block list; applyFeedData copies it again before handing
     * it to the fusion card.
     */
    var fusionBlocks: List<FusionBlock> = emptyList()

    /**
     * Unlike the other holders, this one is created regardless of flagValue, so getTracker always
     * goes through it.
     */
    val trackerLazy: LazyValue<*> = LazyFactory.create(TrackerInitializer(this))

    /**
     * Adapter position recorded on bind when card tracing is enabled; -1 means unknown and makes
     * traceCardRender do nothing.
     */
    var cardAdapterPosition: Int = -1

    val layoutChangeListener: View.OnLayoutChangeListener = MeasureTargetLayoutListener(this)

    val scrollListener = ListScrollListener(this)

    val attachReceiver = RootAttachListener(this)

    /**
     * Passed as the first argument of every OnlineCardRequest this assem builds.
     */
    val visualSearchCardIndex = 3

    override fun canReuse(): Boolean = true

    /**
     * True only for statuses other than INITIALIZED, LOADING, STREAMING and DATA_READY, for
     * example SUCCESS, IN_CACHE or STREAM_FAIL.
     */
    override fun isLoadFinished(): Boolean {
        val status = (onlineRequestVM.state as AiCardRequestState).status
        return status != AiCardLoadStatus.INITIALIZED && status != AiCardLoadStatus.LOADING &&
            status != AiCardLoadStatus.STREAMING && status != AiCardLoadStatus.DATA_READY
    }

    /**
     * Returns 0, which computeTargetHeight treats as no cap, when nothing is bound or the card's
     * maxHeight is not positive. With a content container the cap also grows by a dimension
     * resource and the disclaimer height; for example maxHeight 600, a 40 px resource and a 50 px
     * disclaimer give 690.
     */
    fun computeMaxHeight(): Int {
        val data = cardData
        if (data != null) {
            val maxHeight = data.maxHeight
            if (maxHeight > 0) {
                var height = maxHeight
                val view: View? = contentContainer
                if (view != null) {
                    val context = view.context
                    if (context != null) {
                        height = height + AppContextProvider.getApplication().resources.getDimensionPixelSize(2131297817) +
                            computeDisclaimerHeight(context)
                    }
                }
                return height
            }
        }
        return 0
    }

    override fun onCardEnd() {
        getTracker().endSession()
    }

    /**
     * Posting to the recycler view defers RecyclerSetupRunnable until the current message
     * finishes; when the ability or its recycler view is missing nothing is scheduled.
     */
    fun scheduleRecyclerSetup() {
        val ability = AbilityLocator.find(
            getAbilityHost(),
            SearchServiceCenter.RecyclerViewAbility::class.java,
            null
        ) as SearchServiceCenter.RecyclerViewAbility?
        if (ability != null) {
            val view = ability.getRecyclerView()
            if (view != null) {
                HandlerHook.viewPost(view, RecyclerSetupRunnable(view, this))
            }
        }
    }

    /**
     * Content updates are forwarded as mode 0 and pass the same active-token check as other token
     * events.
     */
    override fun onContentUpdated(tokenId: Long) {
        handleTokenEvent(0, tokenId)
    }

    /**
     * Called from onViewCreated and at the end of onBind. Listeners are moved only when the
     * recycler view or measure target actually changes, so a rebind on the same views does not
     * register a listener twice.
     */
    fun bindRecyclerAndLayout() {
        val ability = AbilityLocator.find(
            getAbilityHost(),
            SearchServiceCenter.RecyclerViewAbility::class.java,
            null
        ) as SearchServiceCenter.RecyclerViewAbility?
        val view = ability?.getRecyclerView()
        val current = recyclerView
        if (current != view) {
            current?.removeOnScrollListener(scrollListener)
            recyclerView = view
            view?.addOnScrollListener(scrollListener)
        }
        // Looked up on every call because the layout can change between binds; when it is absent
        // getMeasureTarget falls back to the containers.
        innerListView = contentView.findViewById(2131382218)
        val target = getMeasureTarget()
        val currentTarget = scrollTargetView
        if (currentTarget != target) {
            currentTarget?.removeOnLayoutChangeListener(layoutChangeListener)
            scrollTargetView = target
            target.addOnLayoutChangeListener(layoutChangeListener)
        }
        // The measurement runnable is posted on every call, even when the target did not change,
        // so each bind gets a fresh measurement after layout.
        HandlerHook.viewPost(target, MeasureTargetRunnable(this, target))
    }

    /**
     * Starts or restores the card request for the given data. When the page reuses results and
     * this is not a retry, it returns before anything changes, so the existing request and the POV
     * requestId stay as they are.
     */
    fun applyFeedData(feedMixData: CardData3, useStaticCard: Boolean) {
        val contextAbility = getContextAbility()
        if (contextAbility != null) {
            val pageContext = contextAbility.searchPageContext()
            if (pageContext != null) {
                val pageParams = pageContext.value() as SearchPageParams?
                if (pageParams != null && pageParams.reuseResult && !useStaticCard) return
            }
        }

        // Reuse a stream response that was already fetched for the same stream param.
        var prefetchedResponse: PrefetchedResponse? = null
        // A pending prefetched stream is consulted only for normal binds with the reuse experiment
        // enabled. A pending entry whose streamParam matches is always consumed; only an
        // error-free one supplies a response, so a failed prefetch leads to a fresh request. A
        // mismatched entry is left for another card.
        val detailSharedVm = if (!useStaticCard && StreamReuseExperiment.isEnabled()) getDetailSharedVm() else null
        if (detailSharedVm != null) {
            val pendingHolder = detailSharedVm.pendingStreamHolder
            val pending = pendingHolder.pending
            if (pending != null) {
                val streamParam = feedMixData.feedShownData.top1MultiSummary?.summaryInfo?.streamParam
                if (streamParam != null && streamParam.length != 0 && streamParam == pending.streamParam) {
                    if (pending.result.error == null) {
                        pendingHolder.pending = null
                        prefetchedResponse = pending.result.response
                    } else {
                        pendingHolder.pending = null
                    }
                }
            }
        }

        // The fusion card copies from a snapshot list, and its runtime type decides whether it
        // replaces the single-summary or the multi-summary field of the shown feed.
        val fusionCardInfo = feedMixData.fusionCard()?.copyFromFusionBlockList(CopyOnWriteArrayList(fusionBlocks))
        val feed = feedMixData.feedShownData
        if (fusionCardInfo is Top1SummaryCard) {
            feed.top1SummaryCard = fusionCardInfo
        } else if (fusionCardInfo is Top1MultiSummary) {
            feed.top1MultiSummary = fusionCardInfo
        }

        // Bumping requestId makes onBind's next token id differ from every earlier one, so late
        // callbacks for the old request fail the token checks.
        povCardVM.setStateImmediate { copy(requestId = requestId + 1) }

        val model = CardTypeResolver.resolve(feedMixData.feedShownData)
        val requestVM = onlineRequestVM
        val streamParam = feedMixData.feedShownData.top1MultiSummary?.summaryInfo?.streamParam ?: ""
        // The value passed as the request's tab name is the search keyword, or an empty string
        // when no search parameters are available.
        val tabName = (getContextAbility()?.searchParamsContext()?.value() as SearchParams?)?.keyword ?: ""
        val shownFeed = feedMixData.feedShownData
        val feedHolder = SearchMixFeedHolder(shownFeed)
        val cardProfile = shownFeed.cardProfile
        // A search id is attached only for cards whose profile is an LLM card; otherwise the
        // request carries null.
        val searchId = if (cardProfile != null && CardProfileChecker.isLlmCard(cardProfile)) {
            (getContextAbility()?.searchParamsContext()?.value() as SearchParams?)?.searchId
        } else {
            null
        }
        val request = OnlineCardRequest(
            visualSearchCardIndex,
            streamParam,
            tabName,
            feedHolder,
            model,
            searchId,
            prefetchedResponse
        )

        // Expand state is reset to false before the request starts, so observers see a collapsed
        // card for the new request.
        requestVM.setState(ExpandStateReducer(false))
        requestVM.setStateImmediate(RequestStartReducer(requestVM, request))

        val summaryInfo = shownFeed.top1MultiSummary?.summaryInfo
        // Streaming summaries get a new PovStreamController. The previous controller is detached
        // from the view model before it is cancelled, so its callbacks can no longer reach the
        // replacement.
        if (summaryInfo != null && summaryInfo.isStream) {
            val previous = requestVM.streamController
            requestVM.streamController = null
            previous?.cancel()
            // The controller holds this assem only weakly; if the owner is already gone or no list
            // state exists, the list observer is not attached, but the request is still launched.
            val reference = WeakReference<LifecycleOwner>(this)
            val listState = (requestVM as VisualSearchOnlineCardRequestViewModel).cardListState
            val controller = PovStreamController(requestVM.repository, listState, reference)
            controller.callback = requestVM.streamCallback
            requestVM.streamController = controller
            val viewModelScope = requestVM.viewModelScope
            controller.cancel()
            controller.request = request
            controller.finished = false
            val owner = reference.get()
            if (owner != null && listState != null) {
                listState.liveData?.observe(owner, controller.listObserver)
            }
            // LOADING is dispatched before the coroutine launches, so status observers see loading
            // before any streamed data arrives.
            controller.dispatchStatus(AiCardLoadStatus.LOADING)
            controller.job = CoroutineLauncher.launch(
                viewModelScope,
                CoroutineContexts.requestContext,
                null,
                StreamRequestBlock(request, controller, null),
                2
            )
            return
        }
        // Non-streaming summaries skip the network and go straight to IN_CACHE, which
        // isLoadFinished and getCardStatusJson treat as complete.
        requestVM.updateStatus(AiCardLoadStatus.IN_CACHE)
    }

    /**
     * Undoes onViewCreated and onBind in order: stops the frame callback and minimum heights,
     * detaches listeners, unregisters both abilities, then ends the tracking session.
     */
    override fun onRelease() {
        resetExpandState()
        contentView.removeOnAttachStateChangeListener(attachReceiver)
        unbindRecyclerAndLayout()
        AbilityLocator.unregister(getAbilityHost(), ISearchOnlinePovCardAbility::class.java, null)
        AbilityLocator.unregisterScoped(
            this,
            VisualSearchRootFragmentScope::class.java,
            IVisualSearchAICardRootAbility::class.java,
            null
        )
        getTracker().endSession()
    }

    /**
     * The host is resolved once and cached; the other ability lookups in this class all start from
     * it.
     */
    fun getAbilityHost(): AbilityHost {
        if (flagValue < 0) {
            return abilityHostLazy!!.getValue() as AbilityHost
        }
        var host = cachedAbilityHost
        if (host == null) {
            host = AbilityLocator.hostOf(this)
            cachedAbilityHost = host
        }
        return host
    }

    /**
     * Re-running with useStaticCard set to true bypasses the reuse-result early return and any
     * prefetched response, forcing a new request for the same card. The retry click is logged even
     * when no card is bound.
     */
    override fun onRetryClick() {
        val data = cardData
        if (data != null) {
            applyFeedData(data, true)
        }
        val extra = MapUtils2.mutableMapOf(Pair("is_page", "0"), Pair("click_type", "click_retry"))
        SearchMobLogger.logRetryClick(trackParams, extra)
    }

    /**
     * Returns 0 for a missing or blank disclaimer. The layout width is the screen width minus 32
     * dp, and the result is the text layout height plus 12 dp. For example, on a 1080 px screen
     * where 32 dp is 96 px, the key is "984|" followed by the text, and a later call with the same
     * key returns the cached height without measuring again.
     */
    fun computeDisclaimerHeight(ctx: Context): Int {
        val disclaimerText = cardData?.feedShownData?.cardProfile?.llmCommonInfo?.disclaimerText
        if (disclaimerText != null && !disclaimerText.isBlank()) {
            val width = DimensionUtils.screenWidth(ctx) - DensityUtils.toPixel(DimensionUtils.dpToPx(32))
            // The pooled builder's release call yields the built string used as the cache key.
            val key = StringBuilderPool.release(
                StringBuilderPool.acquire().append(width).append('|').append(disclaimerText)
            )
            if (key == disclaimerHeightCache) {
                return cachedDisclaimerHeight
            }
            val builder = TextLayoutBuilder()
            builder.setText(disclaimerText)
            builder.setStyle(71)
            builder.params.width = width
            val height = builder.build().height + DensityUtils.toPixel(DimensionUtils.dpToPx(12))
            disclaimerHeightCache = key
            cachedDisclaimerHeight = height
            return height
        }
        return 0
    }

    /**
     * Reports "complete" for SUCCESS or IN_CACHE and "streaming" for STREAMING or DATA_READY;
     * every other status returns null, so no JSON is produced while loading or after a failure.
     */
    override fun getCardStatusJson(): JSONObject? {
        val status = when ((onlineRequestVM.state as AiCardRequestState).status) {
            AiCardLoadStatus.SUCCESS, AiCardLoadStatus.IN_CACHE -> "complete"
            AiCardLoadStatus.STREAMING, AiCardLoadStatus.DATA_READY -> "streaming"
            else -> return null
        }

        return JSONObject().apply {
            put("card_status", status)
            // feedback_type falls back to the multi-video value and abase_id to an empty string
            // when no card is bound.
            put("feedback_type", cardData?.feedShownData?.feedbackType ?: FeedbackType.MULTI_VIDEO.value)
            put("abase_id", cardData?.abaseId ?: "")
            put("track_params", JSONObject(MapUtils2.toMap(trackParams)))
        }
    }

    override fun onHide() {}

    /**
     * Events for any id other than activeToken are dropped; accepted ones are posted to the
     * measure target so the work runs after the current layout.
     */
    fun handleTokenEvent(mode: Int, tokenId: Long) {
        if (tokenId != activeToken) return

        HandlerHook.viewPost(getMeasureTarget(), TokenEventRunnable(this, tokenId, mode))
    }

    fun createAnimator(
        context: Context,
        target: View,
        spec: SpringSpec,
        properties: List<AnimationProperty>
    ): SpringAnimator = SpringAnimator(
        context,
        target,
        AnimationConfig2(AnimationType.SPRING, spec, properties),
        false
    )

    /**
     * Besides removing both listeners, this clears the token-start height snapshot so a later bind
     * starts measuring from zero.
     */
    fun unbindRecyclerAndLayout() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        scrollTargetView?.removeOnLayoutChangeListener(layoutChangeListener)
        scrollTargetView = null
        innerListView = null
        hasVisibleHeight = false
        measuredHeight = 0
    }

    override fun onShow() {}

    override fun onPreBind(item: Any?) {}

    fun getTracker(): AiCardTracker = trackerLazy.getValue() as AiCardTracker

    /**
     * Prefers the inner list view, then the content container, then the root content view, so the
     * result is never null.
     */
    fun getMeasureTarget(): View = innerListView ?: contentContainer ?: contentView

    /**
     * Shown events only mark the render trace; the tracking session is started in onCardStart or
     * onResumeTracking.
     */
    override fun onCardShown() {
        traceCardRender()
    }

    /**
     * Needs a bound item holder whose item is a CardData3; with a null holder the cast throws. The
     * LLM flag is taken from the card profile at first use and then cached.
     */
    fun getAiCardConfig(): AiCardConfig {
        if (flagValue < 0) {
            return aiCardConfigLazy!!.getValue() as AiCardConfig
        }
        var config = cachedAiCardConfig
        if (config == null) {
            val holder = itemHolder
            val cardProfile = (holder?.let { (it as BoundItemHolder).item } as CardData3).feedShownData.cardProfile
            val isLlmCard = cardProfile != null && CardProfileChecker.isLlmCard(cardProfile)
            config = AiCardConfig(false, isLlmCard, "quick_highlights")
            cachedAiCardConfig = config
        }
        return config
    }

    override fun isValid(pendingHolder: Any?): Boolean = true

    /**
     * A null lookup result is cached as null, so the lookup repeats on each call until the ability
     * is found.
     */
    fun getContextAbility(): ISearchContextAbility? {
        if (flagValue < 0) {
            return contextAbilityLazy!!.getValue() as ISearchContextAbility?
        }
        var ability = cachedContextAbility
        if (ability == null) {
            ability = AbilityLocator.find(
                getAbilityHost(),
                ISearchContextAbility::class.java,
                null
            ) as ISearchContextAbility?
            cachedContextAbility = ability
        }
        return ability
    }

    /**
     * Payload updates such as "payload_data_update" from notifyCardUpdate rebind fully; onBind's
     * identity check decides whether anything actually changes.
     */
    override fun onBindWithPayloads(item: ListItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun getLayoutId(): Int = 2131566284

    /**
     * The main-thread Choreographer is cached on first use and used both to post and to remove
     * frameCallback, so both go to the same instance.
     */
    fun getChoreographer(): Choreographer {
        if (flagValue < 0) {
            return choreographerLazy!!.getValue() as Choreographer
        }
        var choreographer = cachedChoreographer
        if (choreographer == null) {
            choreographer = ViewUtils.mainChoreographer()
            cachedChoreographer = choreographer
        }
        return choreographer
    }

    /**
     * Records start time and view key, but starts a new session only when no resume time was
     * recorded; onResumeTracking applies the mirror rule, so the first of the two starts the
     * session.
     */
    override fun onCardStart() {
        val tracker = getTracker()
        val viewKey = AiCardTracker.viewKeyOf(getContentHolderView())
        tracker.startTime = System.currentTimeMillis()
        tracker.viewKey = viewKey
        if (tracker.resumeTime <= 0L) {
            tracker.startSession()
        }
    }

    /**
     * Goes through the enclosing fragment's ability host rather than this assem's host; returns
     * null when no fragment or root-fragment ability is found.
     */
    fun getDetailSharedVm(): VisualSearchDetailSharedVM? {
        if (flagValue < 0) {
            return detailVmLazy!!.getValue() as VisualSearchDetailSharedVM?
        }
        var vm = cachedDetailSharedVm
        if (vm == null) {
            val fragment = FragmentFinder.findFragment(this)
            if (fragment != null) {
                val fragmentAbility = AbilityLocator.find(
                    FragmentUtils.abilityHostOf(fragment, null),
                    IVisualSearchRootFragmentAbility::class.java,
                    null
                ) as IVisualSearchRootFragmentAbility?
                if (fragmentAbility != null) {
                    vm = fragmentAbility.getDetailSharedVM()
                }
            }
            cachedDetailSharedVm = vm
        }
        return vm
    }

    /**
     * Builds but does not start an alpha 1-to-0 animation on the bottom view; without a bottom
     * view or context nothing is created and fadeAnimator keeps its current value.
     */
    fun createFadeOutAnimator() {
        val context = bottomView?.context ?: return
        val properties = listOf(AnimationProperty("fadeOut", FloatRange(1.0f, 0.0f)))
        val view = bottomView ?: return
        val animator = createAnimator(context, view, animationConfig, properties)
        animator.setUpdateListener("fadeOut", FadeOutUpdateListener(view))
        fadeAnimator = animator
    }

    /**
     * Cancels all animators first, pins the header to the start height, and passes the start
     * height and the delta to the update listener; for 300 to 500 px the listener gets 300 and
     * 200.
     */
    fun animateHeightChange(startHeight: Int, endHeight: Int, value: AnimationValue) {
        clearAnimations(true)
        headerContainer?.let { ViewSizeUtils.setHeight(startHeight, it) }
        val context = contentContainer?.context ?: return
        val container = contentContainer ?: return
        val properties = listOf(AnimationProperty("heightChange", value))
        val animator = createAnimator(context, container, speedUnit, properties)
        animator.setUpdateListener(
            "heightChange",
            HeightChangeUpdateListener(startHeight, endHeight - startHeight, container, this)
        )
        heightAnimator = animator
    }

    /**
     * Restores the resting layout: top view visible and opaque, bottom view hidden and
     * transparent, and both containers at WRAP_CONTENT (-2) height and full alpha.
     */
    fun resetAnimatedViews() {
        clearAnimations(true)
        topView?.let { ViewUtils.setAlpha(it, 1.0f) }
        topView?.let { ViewReleaseUtil.show(it) }
        bottomView?.let { ViewUtils.setAlpha(it, 0.0f) }
        bottomView?.let { ViewReleaseUtil.hide(it) }
        headerContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        headerContainer?.let { ViewUtils.updateAlpha(1.0f, it) }
        contentContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        contentContainer?.let { ViewUtils.updateAlpha(1.0f, it) }
        contentContainer?.let { ViewReleaseUtil.show(it) }
    }

    /**
     * Runs only when expandState is exactly false; null or true returns at once. While the
     * container has no height or measured height, it retries every 16 ms for attempts below 6;
     * from attempt 6, or once measured, it posts the settle runnable after 100 ms.
     */
    fun checkCollapsedHeight(attempt: Int) {
        if ((onlineRequestVM.state as AiCardRequestState).expandState != false) return

        val group = contentContainer ?: return

        if (group.height <= 0 && group.measuredHeight <= 0 && attempt < 6) {
            HandlerHook.viewPostDelay(group, HeightRetryRunnable(group, this, attempt), 16L)
            return
        }

        HandlerHook.viewPostDelay(group, HeightSettleRunnable(group, this), 100L)
    }

    override fun getBoundModel(): CardData3? = cardData

    /**
     * Accepted only for the bind's searchTokenStart and the tracker's current requestId. The
     * first-token event is sent once per tracked request, only with the setting on and a positive
     * start time; a negative duration, for example after a clock change, is not reported. The
     * tracker is flushed after every accepted call.
     */
    override fun onFirstTokenReceived(tokenId: Long) {
        if (tokenId != searchTokenStart) return

        val tracker = getTracker()
        if (tokenId == tracker.requestId) {
            tracker.firstTokenReceived = true

            if (FirstTokenReportSetting.enabled.getValue() as Boolean && !tracker.firstTokenReported &&
                tracker.firstTokenStartTime > 0L
            ) {
                val duration = System.currentTimeMillis() - tracker.firstTokenStartTime

                if (duration >= 0L) {
                    tracker.firstTokenReported = true

                    val common = tracker.commonParams()

                    // An empty tracker search id falls back to the search_id in the common
                    // parameters, then to an empty string.
                    val searchIdValue: Any = if (tracker.searchId.isEmpty()) {
                        tracker.commonParams()["search_id"] ?: ""
                    } else {
                        tracker.searchId
                    }

                    val checker = tracker.onlineCardChecker
                    val isOnlineCard = if (checker != null && checker.invoke()) "1" else "0"

                    EventLogger2.logEvent(
                        "visual_search_ai_first_token_result",
                        MapUtils2.plus(
                            common,
                            MapUtils2.mapOf(
                                Pair("search_id", searchIdValue),
                                Pair("duration", duration.toString()),
                                Pair("is_online_card", isOnlineCard)
                            )
                        )
                    )
                }
            }

            tracker.flush()
        }
    }

    /**
     * Unlike checkCollapsedHeight, this retries every 16 ms while the container is unmeasured and
     * expandState is not true, for attempts below 6. If expandState is then false the settle
     * runnable is posted after 100 ms; otherwise animations are cancelled immediately.
     */
    fun applyExpandedHeight(attempt: Int) {
        val group = contentContainer ?: return

        if ((onlineRequestVM.state as AiCardRequestState).expandState != true &&
            group.height <= 0 && group.measuredHeight <= 0 && attempt < 6
        ) {
            HandlerHook.viewPostDelay(group, ExpandRetryRunnable(group, this, attempt), 16L)
            return
        }

        if ((onlineRequestVM.state as AiCardRequestState).expandState == false) {
            HandlerHook.viewPostDelay(group, ExpandSettleRunnable(group, this), 100L)
        } else {
            clearAnimations(true)
            ViewSizeUtils.setHeight(-2, group)
        }

        // In every branch the card ends expanded: bottom view hidden and containers at
        // WRAP_CONTENT with full alpha. clearAnimations(false) keeps running animators only while
        // the status is DATA_READY.
        ViewReleaseUtil.hide(bottomView)
        ViewSizeUtils.setHeight(-2, group)
        contentContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        clearAnimations(false)
        ViewUtils.updateAlpha(1.0f, group)
        ViewReleaseUtil.show(group)
        contentContainer?.let { ViewUtils.updateAlpha(1.0f, it) }
        contentContainer?.let { ViewReleaseUtil.show(it) }
    }

    /**
     * Stops the expand frame loop and minimum heights, then cancels every animator and returns
     * both containers to WRAP_CONTENT before exit.
     */
    override fun onPrepareExit() {
        resetExpandState()
        clearAnimations(true)
        headerContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        contentContainer?.let { ViewSizeUtils.setHeight(-2, it) }
    }

    /**
     * Does nothing while the content view has no parent. If it has a parent but is not in a
     * window, the attach listener is re-registered (removed first so it is added once) and the
     * update is deferred.
     */
    fun notifyCardUpdate() {
        if (contentView.parent == null) return

        if (!contentView.isAttachedToWindow) {
            contentView.removeOnAttachStateChangeListener(contentAttachListener)
            contentView.addOnAttachStateChangeListener(contentAttachListener)
            return
        }

        val recyclerViewAbility = AbilityLocator.find(
            getAbilityHost(),
            SearchServiceCenter.RecyclerViewAbility::class.java,
            null
        ) as SearchServiceCenter.RecyclerViewAbility? ?: return

        val recyclerView = recyclerViewAbility.getRecyclerView() ?: return
        val adapter = recyclerView.adapter ?: return

        val cardAbility = AbilityLocator.find(
            getAbilityHost(),
            SearchServiceCenter.CardCommonAbility::class.java,
            null
        ) as SearchServiceCenter.CardCommonAbility? ?: return

        val holder = cardAbility.getViewHolder() ?: return
        val position = holder.absoluteAdapterPosition

        // The position must be valid and inside the adapter's item count; notifying during a
        // layout pass makes RecyclerView throw, so in that case the notification is posted to the
        // recycler view instead.
        if (position != -1 && position < adapter.itemCount) {
            if (recyclerView.isComputingLayout) {
                HandlerHook.viewPost(recyclerView, NotifyAdapterRunnable(this, adapter))
                return
            }
            adapter.notifyItemChanged(position, "payload_data_update")
        }
    }

    /**
     * Rebinding the identical feedShownData object is ignored unless the page reuses results,
     * which avoids restarting a request for unchanged data.
     */
    override fun onBind(pendingHolder: Any?) {
        val data = pendingHolder as CardData3
        val feed = data.feedShownData

        if (feed === cardData?.feedShownData) {
            val pageParams = getContextAbility()?.searchPageContext()?.value() as SearchPageParams?
            if (pageParams == null || !pageParams.reuseResult) return
        }

        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val fragmentAbility = AbilityLocator.find(
                FragmentUtils.abilityHostOf(fragment, null),
                IVisualSearchRootFragmentAbility::class.java,
                null
            ) as IVisualSearchRootFragmentAbility?
            if (fragmentAbility != null) {
                val cardAbility = AbilityLocator.find(
                    getAbilityHost(),
                    SearchServiceCenter.CardCommonAbility::class.java,
                    null
                ) as SearchServiceCenter.CardCommonAbility?
                val holder = cardAbility?.getViewHolder()
                // Tells the root fragment whether this card's view holder is at adapter position
                // 0.
                fragmentAbility.setAiCardAtTop(holder != null && holder.adapterPosition == 0)
            }
        }

        // A non-reused bind clears the tracker and zeroes both tokens and the trace flag; a reused
        // bind keeps them so an ongoing request keeps its tracking.
        val reuseResult = (getContextAbility()?.searchPageContext()?.value() as SearchPageParams?)?.reuseResult == true
        var firstTokenStart = 0L

        if (!reuseResult) {
            getTracker().reset()
            getTracker().clear()
            searchTokenStart = 0L
            activeToken = 0L
            traceStarted = false
        }

        // With tracing enabled on a non-reused bind, the adapter position is recorded, or -1 when
        // the holder is missing, and the bind is marked only for a known position.
        if (CardTraceSetting.enabled.getValue() as Boolean) {
            val pageParams = getContextAbility()?.searchPageContext()?.value() as SearchPageParams?
            if (pageParams == null || !pageParams.reuseResult) {
                val cardAbility = AbilityLocator.find(
                    getAbilityHost(),
                    SearchServiceCenter.CardCommonAbility::class.java,
                    null
                ) as SearchServiceCenter.CardCommonAbility?
                val position = cardAbility?.getViewHolder()?.absoluteAdapterPosition ?: -1
                cardAdapterPosition = position

                if (position != -1) {
                    CardRenderTracer.markBind(cardAdapterPosition, getContentHolderView(), "card_ai_visual_search")
                }
            }
        }

        // The fusion block snapshot is refreshed only for a different card object on a non-reused
        // bind; a missing list becomes an empty list.
        if (cardData != data) {
            val pageParams = getContextAbility()?.searchPageContext()?.value() as SearchPageParams?
            if (pageParams == null || !pageParams.reuseResult) {
                val fusionBlockList = data.fusionCard()?.fusionBlockList
                fusionBlocks = if (fusionBlockList != null) ArrayList(fusionBlockList) else ArrayList()
            }
        }

        cardData = data

        // applyFeedData runs before the requestId is read. A full run has just incremented it, so
        // both token ids point at the new request; on a reuse early return the id is unchanged and
        // the old request keeps its token.
        applyFeedData(data, false)

        val requestId = (povCardVM.state as PovCardState).requestId
        searchTokenStart = requestId
        activeToken = requestId

        // Clears the token-start height snapshot so onTokenStart measures again for this bind.
        hasVisibleHeight = false

        measuredHeight = 0

        val searchParams = getContextAbility()?.searchParamsContext()?.value() as SearchParams?
        val pageParams = getContextAbility()?.searchPageContext()?.value() as SearchPageParams?
        val mobAbility = AbilityLocator.find(
            getAbilityHost(),
            SearchServiceCenter.MobAbility::class.java,
            null
        ) as SearchServiceCenter.MobAbility?
        val mobParams = mobAbility?.getMobParams()

        // Every key gets a value, an empty string when its source is missing, except enter_from,
        // which defaults to "visual_search".
        val params = LinkedHashMap<String, String>()
        params["search_id"] = searchParams?.searchId ?: ""
        params["search_result_id"] = mobParams?.get("search_result_id") ?: ""
        params["search_keyword"] = searchParams?.keyword ?: ""
        params["enter_from"] = pageParams?.enterFrom ?: "visual_search"
        params["rank"] = pageParams?.rank?.toString() ?: ""
        // universal_rank prefers the page value, then the feed's own rank, then an empty string.
        params["universal_rank"] = pageParams?.universalRank?.toString()
            ?: data.feedShownData.universalRank?.toString() ?: ""
        params["insert_type"] = pageParams?.insertType ?: ""
        // token_type prefers the mob parameters and falls back to the card's own token type.
        params["token_type"] = mobParams?.get("token_type") ?: data.tokenType()
        val session = getContextAbility()?.sessionContext()?.value() as SearchSession?
        params["end_to_end_search_session_id"] = session?.sessionId?.toString() ?: ""

        val enterParams = LinkedHashMap<String, String>()
        enterParams["enter_method"] = searchParams?.enterMethod ?: ""
        enterParams["enter_from_channel"] = searchParams?.enterFromChannel ?: ""
        if (searchParams != null) {
            searchParams.enterGroupId?.let { enterParams["enter_group_id"] = it }
            searchParams.reqSearchEnterFrom?.let { enterParams["req_search_enter_from"] = it }
            searchParams.reqSearchEnterMethod?.let { enterParams["req_search_enter_method"] = it }
        }
        // Sales banner ids are added only when that setting is not disabled and the id is
        // non-empty.
        if (!SalesBannerSetting.isDisabled() && searchParams != null) {
            val bannerId = searchParams.salesBannerId
            if (bannerId != null && bannerId.length > 0) {
                enterParams["enter_sales_banner_id"] = bannerId
            }
            val productCardId = searchParams.salesBannerProductCardId
            if (productCardId != null && productCardId.length > 0) {
                enterParams["enter_sales_banner_product_card_id"] = productCardId
            }
        }
        params.putAll(enterParams)

        // Replaced wholesale so keys from a previous card, such as an old enter_group_id, do not
        // linger.
        trackParams.clear()
        trackParams.putAll(params)

        val tracker = getTracker()
        val requestKey = (getContextAbility()?.searchParamsContext()?.value() as SearchParams?)?.requestKey ?: ""
        val searchId = (getContextAbility()?.searchParamsContext()?.value() as SearchParams?)?.searchId ?: ""
        val trackedRequestId = searchTokenStart
        // Tracker state counts as changed when any of request key, search id or request id
        // differs; for example the same key and search id with a new request id from applyFeedData
        // still reset every report flag below.
        val changed = !(tracker.sessionKey == requestKey && tracker.searchId == searchId &&
            tracker.requestId == trackedRequestId)
        tracker.sessionKey = requestKey
        tracker.searchId = searchId
        tracker.requestId = trackedRequestId
        // The first-token start time comes from an LRU cache keyed by request key; with an empty
        // key or no entry it stays 0, which stops onFirstTokenReceived from reporting a duration.
        if (requestKey.length > 0) {
            @Suppress("UNCHECKED_CAST")
            val record = (FirstTokenTimeCache.cache.getValue() as LruCache<String, FirstTokenRecord>).get(requestKey)
            val startTime = record?.startTime
            if (startTime != null) {
                firstTokenStart = startTime
            }
        }
        tracker.firstTokenStartTime = firstTokenStart
        // A new request clears all report and progress flags and marks a report as pending, so
        // each request is reported on its own.
        if (changed) {
            tracker.firstTokenReported = false
            tracker.showReported = false
            tracker.streamSucceeded = false
            tracker.tokenStarted = false
            tracker.tokenFailed = false
            tracker.firstTokenReceived = false
            tracker.durationReported = false
            tracker.pendingReport = true
        }

        // Merged into the tracker's common parameters rather than replacing them, so keys from
        // earlier binds remain unless overwritten here.
        getTracker().commonParams().putAll(trackParams)

        val aBaseId = data.feedShownData.aBaseId
        if (aBaseId != null) {
            getTracker().commonParams()["abase_id"] = aBaseId
        }

        bindRecyclerAndLayout()
    }

    /**
     * Registers both abilities, finds the four views, sets wrap-content heights and full
     * bottom-view alpha, rebinds listeners, then chooses one of three background styles and
     * subscribes to state.
     */
    override fun onViewCreated(view: View) {
        AbilityLocator.register(getAbilityHost(), this, ISearchOnlinePovCardAbility::class.java, null, null)
        AbilityLocator.registerScoped(
            this,
            VisualSearchRootFragmentScope::class.java,
            this,
            IVisualSearchAICardRootAbility::class.java,
            null,
            null
        )
        headerContainer = view.findViewById(2131368894)
        contentContainer = view.findViewById(2131368796)
        topView = view.findViewById(2131368834)
        bottomView = view.findViewById(2131368837)

        headerContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        contentContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        bottomView?.let { ViewUtils.setAlpha(it, 1.0f) }

        // Removing before adding keeps exactly one attach listener when a reused view is created
        // again.
        contentView.removeOnAttachStateChangeListener(attachReceiver)
        contentView.addOnAttachStateChangeListener(attachReceiver)

        bindRecyclerAndLayout()

        context?.let {
            AttrResolver.resolveColor(2131100579, it)?.let { color ->
                contentView.setBackgroundColor(color)
            }
        }

        // In the cheap first-card style the placeholder is always removed. The holder gets either
        // no background or a rounded inset background with 4 dp left, top and right and no bottom
        // inset, depending on whether the ask-AI tab is enabled.
        if (VisualSearchTakoEntrancePerfOptExperiment.INSTANCE.cheapFirstCardStyle()) {
            placeHolderView?.let { placeHolder ->
                val parent = placeHolder.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeFromParent(placeHolder, parent)
                }
            }

            placeHolderView = null

            if (!VisualSearchResultPageTakoEntryConfig.INSTANCE.askAiTabEnabled()) {
                getContentHolderView().background = null
            } else {
                val context = contentView.context
                val cornerRadius = DimensionUtils.dpToPx(6)
                val builder = GradientDrawableBuilder()
                builder.color = AttrResolver.resolveColor(2131100648, context) ?: 0
                builder.cornerRadius = cornerRadius
                val drawable = builder.build(context)

                getContentHolderView().background = InsetDrawable(
                    drawable,
                    DensityUtils.toPixel(DimensionUtils.dpToPx(4)),
                    DensityUtils.toPixel(DimensionUtils.dpToPx(4)),
                    DensityUtils.toPixel(DimensionUtils.dpToPx(4)),
                    0
                )

                contentView.background = null
                scheduleRecyclerSetup()
            }
        } else if (!VisualSearchResultPageTakoEntryConfig.INSTANCE.askAiTabEnabled()) {
            placeHolderView?.let { placeHolder ->
                val parent = placeHolder.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeFromParent(placeHolder, parent)
                }
            }

            placeHolderView = null
        } else {
            (getContentHolderView() as? ViewGroup)?.let { container ->
                val context = contentView.context
                val cornerRadius = DimensionUtils.dpToPx(6)
                // The placeholder is created once and reused, and is given a rounded background
                // with the same 4 dp side and top margins as the inset style.
                val target = placeHolderView ?: View(context).also { placeHolderView = it }

                getContentHolderView().background = null

                val builder = GradientDrawableBuilder()
                builder.color = AttrResolver.resolveColor(2131100648, context) ?: 0
                builder.cornerRadius = cornerRadius
                target.background = builder.build(context)

                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                layoutParams.setMargins(
                    DensityUtils.toPixel(DimensionUtils.dpToPx(4)),
                    DensityUtils.toPixel(DimensionUtils.dpToPx(4)),
                    DensityUtils.toPixel(DimensionUtils.dpToPx(4)),
                    0
                )

                // The placeholder always ends up at index 0 so it draws behind the other children;
                // if it is already in this container it is re-added at 0 with the new params.
                if (target.parent != container) {
                    val parent = target.parent
                    if (parent is ViewGroup) {
                        ViewUtils.removeFromParent(target, parent)
                    }
                    container.addView(target, 0, layoutParams)
                } else {
                    ViewUtils.applyLayoutParams(target, layoutParams)
                    ViewUtils.removeFromParent(target, container)
                    container.addView(target, 0)
                }

                contentView.background = null
                scheduleRecyclerSetup()
            }
        }

        // Status and expand-state observers are always attached; the detail-state observer only if
        // the shared view model can be found at this point.
        SubscribeHelper.selectSubscribe(this, onlineRequestVM, RequestStatusProp.INSTANCE, null, RequestStatusObserver(), 6)
        SubscribeHelper.selectSubscribe(this, onlineRequestVM, ExpandStateProp.INSTANCE, null, ExpandStateObserver(), 6)
        val detailSharedVm = getDetailSharedVm()
        if (detailSharedVm != null) {
            SubscribeHelper.selectSubscribe(this, detailSharedVm, DetailStateProp.INSTANCE, null, DetailStateObserver(), 6)
        }
        AssemLifecycle.observe(this, null, CardLifecycleObserver(this))
    }

    /**
     * Without a content container, returns the stored target height unclamped. With a measured
     * list it adds a dimension resource and, once expanded or finished, the disclaimer height,
     * caps by computeMaxHeight and raises to appliedMinHeight. For example 800 + 40 + 60 = 900,
     * capped at 690, with floor 250, gives 690.
     */
    fun computeTargetHeight(): Int {
        val view: View = contentContainer ?: return measuredLayoutHeight

        val listView = view.findViewById<View>(2131382218)
        if (listView != null) {
            val listHeight = listView.height
            if (listHeight > 0) {
                val dimensionPixelSize =
                    AppContextProvider.getApplication().resources.getDimensionPixelSize(2131297817)
                val state = onlineRequestVM.state as AiCardRequestState
                var disclaimerHeight = 0
                val status = state.status
                if (state.expandState == true || status == AiCardLoadStatus.SUCCESS ||
                    status == AiCardLoadStatus.STREAM_FAIL || status == AiCardLoadStatus.IN_CACHE
                ) {
                    val context = view.context
                    if (context != null) {
                        disclaimerHeight = computeDisclaimerHeight(context)
                    }
                }
                var height = listHeight + dimensionPixelSize + disclaimerHeight
                val maxHeight = computeMaxHeight()
                if (maxHeight > 0 && height > maxHeight) {
                    height = maxHeight
                }
                val minHeight = appliedMinHeight
                if (height < minHeight) {
                    return minHeight
                }
                return height
            }
        }

        // Used when the list view is missing or has no height yet; the stored target is still
        // raised to appliedMinHeight.
        val fallbackHeight = measuredLayoutHeight
        val minHeight = appliedMinHeight
        if (fallbackHeight < minHeight) {
            return minHeight
        }
        return fallbackHeight
    }

    override fun isAnimating(): Boolean = shownFlag

    /**
     * Only the active request's stream state is copied to the tracker, and only when it matches
     * the tracker's request id.
     */
    override fun onStreamingChanged(
        tokenId: Long,
        isStreaming: Boolean
    ) {
        if (tokenId != activeToken) return

        val tracker = getTracker()
        if (tokenId == tracker.requestId) {
            tracker.streamSucceeded = isStreaming
            tracker.flush()
        }
    }

    /**
     * Records the resume time and view key; starts a session only if onCardStart has not recorded
     * a start time.
     */
    override fun onResumeTracking() {
        val tracker = getTracker()
        val viewKey = AiCardTracker.viewKeyOf(getContentHolderView())
        tracker.resumeTime = System.currentTimeMillis()
        tracker.viewKey = viewKey
        if (tracker.startTime <= 0L) {
            tracker.startSession()
        }
        traceCardRender()
    }

    /**
     * Marks the shown trace once per bind, and only after onBind has recorded a valid adapter
     * position.
     */
    fun traceCardRender() {
        if (CardTraceSetting.enabled.getValue() as Boolean && !traceStarted) {
            val position = cardAdapterPosition
            if (position != -1) {
                traceStarted = true
                CardRenderTracer.markShown(position, getContentHolderView(), System.currentTimeMillis().toString())
            }
        }
    }

    override fun unBind() {}

    /**
     * With fromUser false the animators survive while the status is DATA_READY; otherwise all
     * three are cancelled and both containers return to WRAP_CONTENT.
     */
    fun clearAnimations(fromUser: Boolean) {
        if (fromUser || (onlineRequestVM.state as AiCardRequestState).status != AiCardLoadStatus.DATA_READY) {
            fadeAnimator?.cancel()
            collapseAnimator?.cancel()
            heightAnimator?.cancel()
            fadeAnimator = null
            collapseAnimator = null
            heightAnimator = null
            shownFlag = false
            headerContainer?.let { ViewSizeUtils.setHeight(-2, it) }
            contentContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        }
    }

    /**
     * Records the measure target's height when tokens start, then marks tokens started and clears
     * any failure for the tracker's request.
     */
    override fun onTokenStart(tokenId: Long) {
        if (tokenId != activeToken) return

        measuredHeight = getMeasureTarget().height
        hasVisibleHeight = measuredHeight > 0

        val tracker = getTracker()
        if (tokenId == tracker.requestId) {
            tracker.tokenStarted = true
            tracker.tokenFailed = false
            tracker.flush()
        }
    }

    /**
     * Needs the content container. The minimum height comes from the bottom view, then the header,
     * then 197 dp; the start height from the header, then the content container, then 197 dp,
     * raised to the minimum. For example bottom 0 and header 250 give minimum and start 250, and a
     * computed 900 becomes the target.
     */
    fun startExpandAnimation() {
        val contentContainerValue = contentContainer ?: return

        clearAnimations(true)
        topView?.let { ViewReleaseUtil.show(it) }
        ViewReleaseUtil.show(contentContainerValue)
        ViewUtils.updateAlpha(1.0f, contentContainerValue)

        createFadeOutAnimator()

        fadeAnimator?.start(true)

        val bottomViewHeight = bottomView?.height ?: 0
        val fallbackHeight = if (bottomViewHeight > 0) bottomViewHeight else {
            val headerContainerHeight = headerContainer?.height ?: 0
            if (headerContainerHeight > 0) headerContainerHeight else defaultMinHeight
        }

        appliedMinHeight = fallbackHeight

        contentContainer?.minimumHeight = fallbackHeight
        headerContainer?.minimumHeight = appliedMinHeight

        val headerHeight = headerContainer?.height ?: 0
        var initialHeight = if (headerHeight > 0) headerHeight else {
            val contentHeight = contentContainerValue.height
            if (contentHeight > 0) contentHeight else defaultMinHeight
        }
        if (initialHeight < appliedMinHeight) {
            initialHeight = appliedMinHeight
        }

        targetHeight = initialHeight
        currentHeight = initialHeight.toFloat()
        heightProgress = 0.0f
        frameStartTime = 0L
        val computedHeight = computeTargetHeight()
        // A non-positive computed height falls back to the start height, so the animation never
        // targets zero.
        measuredLayoutHeight = if (computedHeight > 0) computedHeight else targetHeight

        val heightValue = targetHeight
        contentContainer?.let { ViewSizeUtils.setHeight(heightValue, it) }
        headerContainer?.let { ViewSizeUtils.setHeight(heightValue, it) }
        // Frame timing is cleared before posting so the callback starts a fresh run; the post
        // happens only when no callback is already pending.
        frameRunning = false
        animStartNanos = 0L
        lastFrameNanos = 0L

        if (!frameCallbackPosted) {
            frameCallbackPosted = true
            getChoreographer().postFrameCallback(frameCallback)
        }
    }

    /**
     * Safe to call at any time: the frame callback is removed only if it was posted or running,
     * and minimum heights are written only when a floor was applied.
     */
    fun resetExpandState() {
        val wasRunning = frameCallbackPosted || frameRunning
        frameCallbackPosted = false
        frameRunning = false
        animStartNanos = 0L
        lastFrameNanos = 0L
        heightProgress = 0.0f
        frameStartTime = 0L
        if (wasRunning) {
            getChoreographer().removeFrameCallback(frameCallback)
        }
        if (appliedMinHeight != 0) {
            appliedMinHeight = 0
            contentContainer?.minimumHeight = 0
            headerContainer?.minimumHeight = 0
        }
    }
}
