/*
 * Drives a search-result card that shows an online summary. Binding picks a request view model,
 * then starts either a stream load or a non-stream online request. Request statuses are then
 * turned into animations in onStateChanged: the footer fades out and the summary container fades
 * in, or the card shows an error state. The request view model is chosen on first use, depending
 * on whether the bound card is a see-more card, and is cached in plain fields or, with a negative
 * lazy-init mode, in lazies. onViewCreated registers the ability and subscribes to the view model,
 * and onBeforeDestroy undoes both. A companion map keeps one stream view model per fragment so
 * that a newer stream cancels the previous one's job.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.online

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import X.AbilityHost
import X.AbilityHostInitializer
import X.AbilityManager
import X.AnimationOwner
import X.AnimationProperty
import X.AnimationRange
import X.AnimationType
import X.AppConfig
import X.AppContextProvider
import X.AssemBindable
import X.AssemOwnerUtil
import X.AssemSavedStateProvider
import X.AssemSubscriptions
import X.AssemVMHelper
import X.AssemViewModelStoreProvider
import X.BoundItem
import X.CardState
import X.CardStateInitializer
import X.CommentCardInfo
import X.DefaultResultStateListener
import X.DefaultVMStoreProvider
import X.DimenUtils
import X.FeedEventSelector
import X.FeedEventSubscriber
import X.FeedParams
import X.FirstWordDurationListener
import X.FloatRange
import X.FloatValue
import X.FooterFadeOutListener
import X.FragmentFinder
import X.FusionBlockInfo
import X.HostVMScope
import X.LazyInitConfig
import X.ListItem
import X.MainThreadExecutor
import X.OnlineCardAnimExperiment
import X.OnlineCardEventLogger
import X.OnlineCardState
import X.OnlineQaCardSettings
import X.OnlineRequestParams
import X.OnlineRequestStartCallback
import X.OnlineRequestStateReducer
import X.OnlineRequestVMArgs
import X.OnlineRequestVMKeyFactory
import X.PerformanceRecord
import X.PerformanceTracker
import X.PerformanceTrackerListener
import X.PixelUtils
import X.RequestStatus
import X.RequestStatusSelector
import X.RequestStatusSubscriber
import X.RequestViewModelInitializer
import X.ResultStateObserver
import X.SearchContextInitializer
import X.SearchInfo
import X.SearchPerfSettings
import X.SearchPovCardRenderData
import X.SpringAnimationConfig
import X.SpringAnimator
import X.StatusObserverExperiment
import X.StatusObserverInitializer
import X.StreamDispatchers
import X.StreamLoaderReleaseTask
import X.StreamRequestParams
import X.StreamResultCallback
import X.StreamVMArgsProvider
import X.StreamVMKeyProvider
import X.StreamVMStateFactory
import X.StreamViewModelLazy
import X.StringChecks
import X.SummaryErrorListener
import X.SummaryExperiment
import X.SummaryFadeInListener
import X.SummaryStreamApi
import X.SummaryStreamLoader
import X.Top1ResultStateListener
import X.Top1SummaryData
import X.TopFragmentAbilityInitializer
import X.VMStoreProviders
import X.ViewPropertyUtils
import X.ViewSizeUtils
import X.ViewVisibility

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ies.powerlist.ListState
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchOnlinePovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.AbsTop1OnlineCardRequestViewModel
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.online.SearchOnlinePovCardRequestVM
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.stream.Top1OnlineCardStreamRequestVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.launch

/**
 * isTop1Card selects the layout, the base height used by the summary and error animations, and the
 * error handling path.
 */
open class SearchOnlinePovCardRootAssem @JvmOverloads constructor(
    val isTop1Card: Boolean = false
) : ReusedUISlotAssem<SearchOnlinePovCardRootAssem>(), AssemBindable<SearchPovCardRenderData>, ISearchOnlinePovCardAbility {
    /**
     * Read once at construction; any negative value routes every cached getter below through its
     * lazy instead of its backing field.
     */
    val lazyInitMode = LazyInitConfig.mode
    /**
     * Base height in pixels, 120 dp for a top-1 card and 197 dp otherwise; used as the start
     * height of the fade-in and top-1 error animations.
     */
    val targetHeight = PixelUtils.round(DimenUtils.dpToPx(if (isTop1Card) 120 else 197))
    /**
     * Includes the instance hash code, so two instances get different keys; passed into CardState.
     */
    val streamVmKey = "top1_stream_vm-${hashCode()}"
    var hostAbility: AbilityHost? = null
    var searchContextAbility: ISearchContextAbility? = null
    /**
     * Filled on the first getRequestViewModel call and never replaced afterwards.
     */
    var requestViewModel: AbsTop1OnlineCardRequestViewModel<*, OnlineCardState>? = null
    var topFragmentAbility: SearchTopFragmentAbility? = null
    var cardState: CardState? = null
    /**
     * Last card passed to onBind; its searchMixFeed identity decides whether a new bind is
     * skipped.
     */
    var currentCard: SearchPovCardRenderData? = null

    var summaryContainer: ViewGroup? = null
    var listContainer: ViewGroup? = null
    var headerView: View? = null
    var footerView: View? = null

    /**
     * Cancelled by cancelAnimations only when isHeaderEnabled is false; the spring animators below
     * are used in the other case.
     */
    var animator: ValueAnimator? = null
    var fadeOutAnimation: SpringAnimator? = null
    var fadeInAnimation: SpringAnimator? = null
    var errorAnimation: SpringAnimator? = null
    /**
     * showErrorHint resets this to false after tearing down the old error animation.
     */
    var errorShown = false

    /**
     * Lazily builds the stream view model used for see-more cards; resolving it creates the view
     * model even if the card never streams.
     */
    val streamViewModelLazy = StreamViewModelLazy(
        Top1OnlineCardStreamRequestVM::class,
        StreamVMKeyProvider(this),
        DefaultVMStoreProvider(),
        AssemVMHelper.hostOf(this),
        AssemOwnerUtil.ownerOf(this),
        StreamVMStateFactory(),
        StreamVMArgsProvider(this),
        AssemViewModelStoreProvider(this, true, true),
        AssemSavedStateProvider(this)
    )

    /**
     * Lazily resolves the host-scoped view model used for cards that are not see-more cards.
     */
    val onlineRequestVMLazy = AssemVMHelper.createLazy(
        this,
        AssemVMHelper.defaultKeyOf(this, SearchOnlinePovCardRequestVM::class),
        HostVMScope,
        VMStoreProviders.DEFAULT,
        OnlineRequestVMKeyFactory(SearchOnlinePovCardRequestVM::class),
        OnlineRequestVMArgs,
        null,
        true
    )

    val onlineRequestVM: SearchOnlinePovCardRequestVM by onlineRequestVMLazy

    // With a negative mode the cached values are resolved through lazies instead of plain fields.
    val requestVMLazy = if (lazyInitMode < 0) lazy(RequestViewModelInitializer(this)) else null

    val abilityHostLazy = if (lazyInitMode < 0) lazy(AbilityHostInitializer(this)) else null

    val searchContextLazy = if (lazyInitMode < 0) lazy(SearchContextInitializer(this)) else null

    /**
     * Rebuilt on every bind that reaches the logging step, and sent with retry-click events.
     */
    val logParams: MutableMap<String, String> = LinkedHashMap()

    val cardStateLazy = if (lazyInitMode < 0) lazy(CardStateInitializer(this)) else null

    val topFragmentAbilityLazy = if (lazyInitMode < 0) lazy(TopFragmentAbilityInitializer(this)) else null

    /**
     * The first-word-duration listener is attached only when the performance setting enables it;
     * otherwise null is passed.
     */
    val performanceTracker = PerformanceTracker(
        PerformanceTrackerListener(this),
        if (SearchPerfSettings.get().enableSearchToFirstWordDuration) FirstWordDurationListener(this) else null
    )

    /**
     * Spring parameters for the footer fade-out; fadeInSpec below is shared by the fade-in and
     * error animations.
     */
    val fadeOutSpec = AnimationOwner(
        FloatValue(631.65f),
        FloatValue(50.27f)
    )

    val fadeInSpec = AnimationOwner(
        FloatValue(322.27f),
        FloatValue(35.9f)
    )

    /**
     * Read once, so toggling the experiment later does not change which animators cancelAnimations
     * clears.
     */
    val isHeaderEnabled = OnlineCardAnimExperiment.isEnabled()

    /**
     * Fusion blocks of the last distinct card, copied into each card's summary before loading.
     */
    var fusionBlocks: List<FusionBlockInfo> = emptyList()

    /**
     * A single observer instance is added in onViewCreated and removed in onBeforeDestroy; the
     * lazy keeps both calls on the same object.
     */
    val liveDataObserverLazy = lazy(StatusObserverInitializer(this))

    val useNewLayout = true

    val requestType = 2

    /**
     * Because useNewLayout is always true, the choice depends only on isTop1Card first and then on
     * the animation experiment.
     */
    override fun getLayoutId(): Int {
        return if (isTop1Card && useNewLayout) {
            R.layout.mu
        } else if (OnlineCardAnimExperiment.isEnabled() && useNewLayout) {
            R.layout.mv
        } else {
            R.layout.aqv
        }
    }

    /**
     * Registration and subscriptions go through getRequestViewModel, which needs itemWrapper to
     * hold bound card data; with no data, the non-null cast there throws.
     */
    override fun onViewCreated(view: View) {
        AbilityManager.register(getAbilityHost(), this, ISearchOnlinePovCardAbility::class.java, null, null)
        listContainer = view.findViewById(R.id.cm5)
        summaryContainer = view.findViewById(R.id.cb1)
        headerView = view.findViewById(R.id.ccf)
        footerView = view.findViewById(R.id.ccj)

        // Both subscriptions target the view model chosen for this instance, so a card keeps
        // listening to that same model for its lifetime.
        AssemSubscriptions.subscribe(this, getRequestViewModel(), FeedEventSelector, null, FeedEventSubscriber(), 6)
        AssemSubscriptions.subscribe(this, getRequestViewModel(), RequestStatusSelector, null, RequestStatusSubscriber(), 6)
        // observeForever is not tied to a lifecycle, so onBeforeDestroy must remove this observer
        // under the same experiment check.
        if (StatusObserverExperiment.isEnabled()) {
            getRequestViewModel().statusLiveData.observeForever(liveDataObserverLazy.value)
        }
        // The return ensures a top-1 card registers only its own result listener and not the
        // default one as well.
        if (isTop1Card) {
            ResultStateObserver.observe(this, null, Top1ResultStateListener(this))
            return
        }
        ResultStateObserver.observe(this, null, DefaultResultStateListener(this))
    }

    /**
     * Resolves the ability host once and caches it; with a negative mode the lazy does the caching
     * instead.
     */
    fun getAbilityHost(): AbilityHost {
        if (lazyInitMode < 0) {
            return abilityHostLazy!!.value
        }
        var host = hostAbility
        if (host == null) {
            host = AbilityManager.getHost(this)
            hostAbility = host
        }
        return host
    }

    /**
     * May return null when the host has no search context ability; callers use safe calls and fall
     * back to empty strings or defaults.
     */
    fun getSearchContextAbility(): ISearchContextAbility? {
        if (lazyInitMode < 0) {
            return searchContextLazy!!.value
        }
        var ability = searchContextAbility
        if (ability == null) {
            ability = AbilityManager.get(getAbilityHost(), ISearchContextAbility::class.java, null) as ISearchContextAbility?
            searchContextAbility = ability
        }
        return ability
    }

    /**
     * The first call fixes the choice: the stream view model for a see-more card, otherwise the
     * online request view model. Rebinding the same instance to a different card type does not
     * switch it.
     */
    fun getRequestViewModel(): AbsTop1OnlineCardRequestViewModel<*, OnlineCardState> {
        if (lazyInitMode < 0) {
            return requestVMLazy!!.value
        }
        var model = requestViewModel
        if (model == null) {
            model = if (((itemWrapper as BoundItem?)?.data as SearchPovCardRenderData).isCardSeeMore()) {
                getStreamViewModel()
            } else {
                onlineRequestVM
            }
            requestViewModel = model
        }
        return model
    }

    fun getStreamViewModel(): Top1OnlineCardStreamRequestVM {
        return streamViewModelLazy.value
    }

    /**
     * Builds the card state on first use from the bound item, so the same precondition on
     * itemWrapper as getRequestViewModel applies.
     */
    fun getCardState(): CardState {
        if (lazyInitMode < 0) {
            return cardStateLazy!!.value
        }
        var state = cardState
        if (state == null) {
            state = createCardState()
            cardState = state
        }
        return state
    }

    fun createCardState(): CardState {
        val newLayout = useNewLayout
        val isSeeMore = ((itemWrapper as BoundItem?)?.data as SearchPovCardRenderData).isCardSeeMore()
        return CardState(streamVmKey, newLayout, isSeeMore, isTop1Card, 2)
    }

    /**
     * Wraps one view in a spring animation that drives the given named properties with the given
     * spring spec.
     */
    fun createFadeAnimation(
        context: Context,
        view: View,
        spec: AnimationOwner,
        properties: List<AnimationProperty>
    ): SpringAnimator {
        return SpringAnimator(context, view, SpringAnimationConfig(AnimationType.SPRING, spec, properties), false)
    }

    /**
     * Cancels every animation, hides the header and footer at zero alpha, and restores both
     * containers to full opacity; the height -2 equals Android's WRAP_CONTENT constant.
     */
    fun resetViews() {
        cancelAnimations(true)
        headerView?.let { ViewPropertyUtils.setAlpha(it, 0f) }
        headerView?.let { ViewVisibility.setGone(it) }
        footerView?.let { ViewPropertyUtils.setAlpha(it, 0f) }
        footerView?.let { ViewVisibility.setGone(it) }
        listContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        listContainer?.let { ViewPropertyUtils.setOpacity(1f, it) }
        summaryContainer?.let { ViewSizeUtils.setHeight(-2, it) }
        summaryContainer?.let { ViewPropertyUtils.setOpacity(1f, it) }
        summaryContainer?.let { ViewVisibility.setVisible(it) }
    }

    /**
     * Success with see-more mode 0 and a summary card flagged seeMoreOptimize skips animation
     * entirely and just resets the views. The summary card comes from top1SummaryCard, or
     * top1MultiSummary when that is null.
     */
    open fun onStateChanged(s: RequestStatus) {
        if (s == RequestStatus.SUCCESS &&
            (SummaryExperiment.seeMoreMode.value as Number).toInt() == 0) {
            val feed = getRequestViewModel().state.requestParams.feed as SearchMixFeed
            val infoCard = (feed.top1SummaryCard ?: feed.top1MultiSummary) as Top1SummaryData?
            if (infoCard != null && infoCard.seeMoreOptimize == true) {
                resetViews()
                return
            }
        }
        // A status arriving while any spring animator object still exists is ignored. For example,
        // SUCCESS after DATA_READY has already started the fade does not restart it; resetViews or
        // a forced cancel clears the animators first.
        if (fadeInAnimation == null &&
            fadeOutAnimation == null &&
            errorAnimation == null
        ) {
            when (s) {
                // DATA_READY and SUCCESS both fade. IN_CACHE restores the views without animating,
                // and FAIL shows the error state; any other status does nothing.
                RequestStatus.DATA_READY,
                RequestStatus.SUCCESS -> {
                    playFadeOut()
                }

                RequestStatus.IN_CACHE -> {
                    resetViews()
                }

                RequestStatus.FAIL -> {
                    showErrorState()
                }

                else -> Unit
            }
        }
    }

    /**
     * Builds the footer fade-out only if the footer has a context. The fade-in is built next, and
     * both are started together; either one may be null and is then skipped.
     */
    fun playFadeOut() {
        val context = footerView?.context
        if (context != null) {
            val props = listOf(AnimationProperty("fadeOut", FloatRange(1f, 0f)))
            footerView?.let { footer ->
                fadeOutAnimation = createFadeAnimation(
                    context,
                    footer,
                    fadeOutSpec,
                    props
                ).apply {
                    // The listener receives the footer and this card so it can update them as the
                    // fade-out progresses.
                    addListener("fadeOut", FooterFadeOutListener(footer, this@SearchOnlinePovCardRootAssem))
                }
            }
        }
        showFadeIn()
        fadeOutAnimation?.start(true)
        fadeInAnimation?.start(true)
    }

    /**
     * Leaves fadeInAnimation unchanged unless the summary container, a current card and a positive
     * initialMaxCardHeight all exist.
     */
    open fun showFadeIn() {
        val context = summaryContainer?.context ?: return
        val container = summaryContainer ?: return
        val fadeIn = listOf(AnimationProperty("fadeIn", FloatRange(0f, 1f)))
        val card = currentCard ?: return
        val maxHeight = card.initialMaxCardHeight
        if (maxHeight > 0) {
            // The listener grows the height from start by delta. For example, with maxHeight 500,
            // a dimension of 30 and a targetHeight of 240, delta is 500 + 30 - 240 = 290.
            val start = targetHeight
            val delta = maxHeight +
                AppContextProvider.getContext().resources.getDimensionPixelSize(2131297817) - start
            fadeInAnimation = createFadeAnimation(
                context,
                container,
                fadeInSpec,
                fadeIn
            ).apply {
                // Starts 100 ms after the footer fade-out so that the two overlap only partly.
                setStartDelay(100L)
                addListener("fadeIn", SummaryFadeInListener(start, delta, container, this@SearchOnlinePovCardRootAssem))
            }
        }
    }

    /**
     * A non-forced call keeps running work: it returns while the status is DATA_READY or while the
     * value animator runs. Forced calls always cancel.
     */
    fun cancelAnimations(force: Boolean) {
        if (!force) {
            if (getRequestViewModel().state.status == RequestStatus.DATA_READY) {
                return
            }
            if (animator?.isRunning == true) {
                return
            }
        }
        // Only one family of animators is cleared, depending on the header experiment; the list
        // container returns to wrap-content height in both cases.
        if (isHeaderEnabled) {
            fadeOutAnimation?.cancel()
            fadeInAnimation?.cancel()
            fadeOutAnimation = null
            fadeInAnimation = null
            errorAnimation?.cancel()
            errorAnimation = null
        } else {
            animator?.cancel()
            animator = null
        }
        listContainer?.let { ViewSizeUtils.setHeight(-2, it) }
    }

    /**
     * A top-1 card animates from targetHeight to the expanded height when the processed label text
     * is non-empty, and to the collapsed height otherwise. Other cards just cancel their
     * animations and show the header in place of the summary.
     */
    open fun showErrorState() {
        if (isTop1Card) {
            val feed = getRequestViewModel().state.requestParams.feed as SearchMixFeed
            val infoCard = (feed.top1SummaryCard ?: feed.top1MultiSummary) as Top1SummaryData?
            val finalHeight = if (StringChecks.isNotEmpty(infoCard?.processedLabelText)) expandedHeight else collapsedHeight
            showErrorAnimation(targetHeight, finalHeight, FloatRange(0f, 1f))
            summaryContainer?.let { ViewVisibility.setGone(it) }
            errorAnimation?.start(true)
        } else {
            cancelAnimations(true)
            headerView?.let { ViewVisibility.setVisible(it) }
            summaryContainer?.let { ViewVisibility.setGone(it) }
        }
    }

    /**
     * Any earlier error animation is torn down first, with the summary back at its collapsed
     * height. The new animation then runs from the collapsed height up to targetHeight, with the
     * summary kept invisible.
     */
    open fun showErrorHint() {
        if (errorShown) {
            errorAnimation?.cancel()
            errorAnimation = null
            errorShown = false
            summaryContainer?.let { ViewSizeUtils.setHeight(collapsedHeight, it) }
            listContainer?.let { ViewSizeUtils.setLayoutHeight(-2, it) }
        }
        showErrorAnimation(collapsedHeight, targetHeight, FloatRange(0f, 1f))
        summaryContainer?.let { ViewVisibility.setInvisible(it) }
        errorAnimation?.start(true)
    }

    /**
     * The forced cancel guarantees that only one animation family is live, and the list container
     * is set to the start height before the animation runs. Without a summary container no new
     * animation is built.
     */
    fun showErrorAnimation(
        startHeight: Int,
        finalHeight: Int,
        alphaRange: AnimationRange
    ) {
        cancelAnimations(true)
        listContainer?.let { ViewSizeUtils.setHeight(startHeight, it) }
        val context = summaryContainer?.context ?: return
        val container = summaryContainer ?: return
        val props = listOf(AnimationProperty("error", alphaRange))
        errorAnimation = createFadeAnimation(
            context,
            container,
            fadeInSpec,
            props
        ).apply {
            // The listener receives start and delta, not the final height. For example, a start of
            // 240 and a final height of 162 give a delta of -78, so the height shrinks.
            addListener("error", SummaryErrorListener(startHeight, finalHeight - startHeight, container, this@SearchOnlinePovCardRootAssem))
        }
    }

    /**
     * SUCCESS, FAIL and IN_CACHE count as finished; every other status, including DATA_READY, does
     * not.
     */
    override fun isLoadFinished(): Boolean {
        when (getRequestViewModel().state.status) {
            RequestStatus.SUCCESS,
            RequestStatus.FAIL,
            RequestStatus.IN_CACHE -> {
                return true
            }

            else -> {}
        }
        return false
    }

    /**
     * While the search context reports a refresh, only load-more calls proceed; a first load is
     * dropped.
     */
    fun loadCardData(card: SearchPovCardRenderData, loadMore: Boolean) {
        if ((getSearchContextAbility()?.getCardInfoState()?.current() as CommentCardInfo?)?.isRefreshing == true && !loadMore) {
            return
        }
        // The summary gets a copy-on-write snapshot of the fusion blocks captured in onBind, so
        // later changes to the field do not reach it.
        card.top1Summary =
            card.top1Summary?.copyFromFusionBlockList(CopyOnWriteArrayList(fusionBlocks))
        // See-more cards stream through the stream view model, and registering it for the fragment
        // cancels the stream job of another card's view model.
        if (card.isCardSeeMore()) {
            cacheStreamVm(FragmentFinder.findFragment(this), getStreamViewModel())

            val streamParam = card.top1Summary?.streamParam
            val cardType = card.searchMixFeed.cardProfile?.tokenType

            // Mode 5 is used only when the QA stream setting is on and the card token type is the
            // online QA type; otherwise mode 1 is used. The load-more flag is sent as 1, or null
            // for a first load.
            getStreamViewModel().loadStreamData(
                StreamRequestParams(
                    if (!OnlineQaCardSettings.enableQaStream.value || cardType != "tt_ls_qa_online_card") 1 else 5,
                    streamParam?.streamKey,
                    null,
                    (getSearchContextAbility()?.getSearchInfoState()?.current() as SearchInfo?)?.searchId,
                    streamParam?.docId,
                    streamParam?.dynamicParam,
                    if (loadMore) 1 else null,
                    false,
                    FeedParams(card.searchMixFeed)
                ),
                StreamResultCallback(this)
            )
            return
        }
        // The non-see-more path always uses the online request view model directly, whatever
        // getRequestViewModel cached.
        val vm = onlineRequestVM
        val params = OnlineRequestParams(
            requestType,
            card.searchMixFeed.top1MultiSummary?.summaryInfo?.streamParam ?: "",
            (getSearchContextAbility()?.getSearchInfoState()?.current() as SearchInfo?)?.keyword ?: "",
            FeedParams(card.searchMixFeed),
            0
        )
        val onStart = OnlineRequestStartCallback(this)
        // The status is reset before the state reducer installs the new params, so observers see
        // INITIALIZED before anything from this request.
        vm.setRequestStatus(RequestStatus.INITIALIZED)
        vm.setStateImmediate(OnlineRequestStateReducer(vm, params))
        val summaryInfo = card.searchMixFeed.top1MultiSummary?.summaryInfo
        // Only a summary marked as streaming gets a loader; anything else is treated as already
        // cached.
        if (summaryInfo != null && summaryInfo.isStream) {
            onStart.invoke()
            // Any previous loader's job is cancelled, and its release is posted to the main
            // thread, before the new loader replaces it.
            val previousLoader = vm.streamLoader
            if (previousLoader != null) {
                previousLoader.job?.cancel(null)
                MainThreadExecutor.postDelayed(0L, StreamLoaderReleaseTask(previousLoader))
            }
            val listState = vm.listState
            // The loader holds this card only weakly, so a pending stream does not keep the card
            // alive.
            val ownerRef = WeakReference(this)
            val loader = SummaryStreamLoader(vm.summaryRepository, listState, ownerRef)
            loader.resultCallback = vm.resultCallback
            vm.streamLoader = loader
            val scope = vm.viewModelScope
            loader.job?.cancel(null)
            MainThreadExecutor.postDelayed(0L, StreamLoaderReleaseTask(loader))
            loader.params = params
            // List state changes are observed only when the card is still reachable as a lifecycle
            // owner and a list state exists.
            val owner = ownerRef.get() as LifecycleOwner?
            if (owner != null && listState != null) {
                ((listState as ListState<*, *>).stateLiveData as LiveData<Any?>?)?.observe(owner, loader.statusObserver)
            }
            // LOADING is dispatched before the coroutine starts, so the status precedes any
            // streamed result.
            loader.dispatchStatus(RequestStatus.LOADING)
            loader.job = scope.launch(StreamDispatchers.worker) {
                SummaryStreamApi.request(params, loader)
            }
            return
        }
        // IN_CACHE makes onStateChanged reset the views without animating.
        vm.updateStatus(RequestStatus.IN_CACHE)
    }

    /**
     * Payloads are ignored; every bind goes through the full onBind path.
     */
    override fun bindItem(item: ListItem, payloads: List<*>) {
        onBind(item)
    }

    override fun canBind(item: Any?): Boolean = true

    override fun onItemUpdated(item: Any?) {}

    override fun onRecycled() {}

    /**
     * A bind with the very same feed object is skipped unless a refresh is in progress, which
     * avoids reloading on repeated binds.
     */
    override fun onBind(data: Any?) {
        val card = (data as SearchPovCardRenderData)
        if (card.searchMixFeed === currentCard?.searchMixFeed &&
            (getSearchContextAbility()?.getCardInfoState()?.current() as CommentCardInfo?)?.isRefreshing != true
        ) {
            return
        }
        // Fusion blocks are copied only for a card that differs from the current one, and never
        // during a refresh, so a refresh keeps the earlier blocks.
        if (currentCard != card &&
            (getSearchContextAbility()?.getCardInfoState()?.current() as CommentCardInfo?)?.isRefreshing != true
        ) {
            fusionBlocks = card.top1Summary?.fusionBlockList
                ?.let { ArrayList(it) } ?: ArrayList()
        }
        currentCard = card
        loadCardData(card, false)

        val searchInfo = getSearchContextAbility()?.getSearchInfoState()?.current() as SearchInfo?
        val commentInfo = getSearchContextAbility()?.getCardInfoState()?.current() as CommentCardInfo?
        val mobMap = (AbilityManager.get(getAbilityHost(), SearchServiceCenter.MobAbility::class.java, null)
            as SearchServiceCenter.MobAbility?)?.getMobParams()
        // Every value falls back to an empty string, except enter_from, which defaults to
        // general_search. universal_rank tries the comment info, then the feed, then an empty
        // string. token_type falls back to the card's token type.
        val params = mapOf(
            "search_id" to (searchInfo?.searchId ?: ""),
            "search_result_id" to (mobMap?.get("search_result_id") ?: ""),
            "search_keyword" to (searchInfo?.keyword ?: ""),
            "enter_from" to (commentInfo?.enterFrom ?: "general_search"),
            "rank" to (commentInfo?.rank?.toString() ?: ""),
            "universal_rank" to (
                    commentInfo?.universalRank?.toString()
                        ?: card.searchMixFeed.universalRank?.toString() ?: ""),
            "insert_type" to (commentInfo?.insertType ?: ""),
            "token_type" to (mobMap?.get("token_type") ?: card.tokenType),
            "end_to_end_search_session_id" to ((getSearchContextAbility()?.getSessionState()
                ?.current() as AppConfig?)?.sessionId?.toString() ?: "")
        )
        // Clearing first means keys from an earlier bind never linger.
        logParams.clear()
        logParams.putAll(params)
    }

    override fun unBind() {}

    override fun recordStartTime() {
        performanceTracker.record.startTime = System.currentTimeMillis()
    }

    /**
     * Does nothing when the view has no parent. While the view is detached, the update is deferred
     * to the next attach; removing the listener before adding it keeps a single registration. Once
     * attached, the adapter item is refreshed with a data-update payload.
     */
    fun notifyCardChanged() {
        val view = contentView
        val parent = view.parent
        if (parent != null) {
            if (!view.isAttachedToWindow) {
                view.removeOnAttachStateChangeListener(attachListener)
                view.addOnAttachStateChangeListener(attachListener)
            } else {
                val cardCommonAbility = AbilityManager.get(getAbilityHost(), SearchServiceCenter.CardCommonAbility::class.java, null)
                    as SearchServiceCenter.CardCommonAbility?
                val itemHolder = cardCommonAbility?.getViewHolder()
                if (itemHolder != null) {
                    val pos = itemHolder.absoluteAdapterPosition
                    val recyclerView = (AbilityManager.get(getAbilityHost(), SearchServiceCenter.RecyclerViewAbility::class.java, null)
                        as SearchServiceCenter.RecyclerViewAbility?)?.getRecyclerView()
                    recyclerView?.adapter?.notifyItemChanged(pos, "payload_data_update")
                }
            }
        }
    }

    override fun isDisabled() = false

    override fun onCardAttached() {}

    override fun onCardDetached() {}

    /**
     * The fragment cache entry is dropped only if it still points at this card's stream view
     * model, and the forever observer is removed under the same experiment check used to add it.
     */
    override fun onBeforeDestroy() {
        AbilityManager.unregister(getAbilityHost(), ISearchOnlinePovCardAbility::class.java, null)
        clearStreamVm(FragmentFinder.findFragment(this), getStreamViewModel())
        if (StatusObserverExperiment.isEnabled()) {
            getRequestViewModel().statusLiveData.removeObserver(liveDataObserverLazy.value)
        }
    }

    /**
     * Starts a fresh performance record and marks it as streaming or expanded from the current
     * card; with no card, both flags are false.
     */
    fun updateTimerFlags() {
        System.currentTimeMillis()
        performanceTracker.record = PerformanceRecord(510)
        val feed = currentCard?.searchMixFeed
        val infoCard = if (feed != null) (feed.top1SummaryCard ?: feed.top1MultiSummary) as Top1SummaryData? else null
        performanceTracker.record.isStream = infoCard?.isStream == true
        performanceTracker.record.isExpanded = currentCard?.isCardExpanded() == true
    }

    /**
     * A top-1 card with an error first replays the error hint. The reload then passes loadMore
     * true, which passes the refresh guard in loadCardData and is sent as 1 in stream params. The
     * retry click is logged with the bind-time params.
     */
    override fun onRetryClick() {
        if (getCardState().hasError && isTop1Card) {
            showErrorHint()
        }
        currentCard?.let { loadCardData(it, true) }

        OnlineCardEventLogger.log(
            logParams,
            mapOf(
                "is_page" to "0",
                "click_type" to "click_retry"
            )
        )
    }

    /**
     * A one-shot listener: it removes itself on attach after notifying, and on detach without
     * notifying.
     */
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            notifyCardChanged()
            v.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
        }
    }

    /**
     * Heights are computed once and shared by all instances.
     */
    companion object {
        val collapsedHeight = PixelUtils.round(DimenUtils.dpToPx(81))
        val expandedHeight = PixelUtils.round(DimenUtils.dpToPx(115))
        val paddingHeight = PixelUtils.round(DimenUtils.dpToPx(172))
        /**
         * Weak fragment keys let an entry disappear with its fragment; every access synchronizes
         * on the map.
         */
        val streamVmCache = WeakHashMap<Fragment, Top1OnlineCardStreamRequestVM>()

        // Drops the fragment's entry only while it still points at this view model.
        fun clearStreamVm(
            fragment: Fragment?,
            currentVm: Top1OnlineCardStreamRequestVM
        ) {
            // A null fragment leaves the cache untouched.
            if (fragment == null) return
            synchronized(streamVmCache) {
                // The identity check keeps a newer card's entry in place when an older card is
                // destroyed later.
                if (streamVmCache[fragment] === currentVm) {
                    streamVmCache.remove(fragment)
                }
            }
        }

        // Keeps one stream view model per fragment and cancels the stream of the one it replaces.
        fun cacheStreamVm(
            fragment: Fragment?,
            currentVm: Top1OnlineCardStreamRequestVM
        ) {
            if (fragment == null) return
            synchronized(streamVmCache) {
                val previousCache = streamVmCache[fragment]
                // Re-registering the same view model keeps its job running; only a different,
                // previous view model has its stream job cancelled and cleared.
                if (previousCache != null && previousCache !== currentVm) {
                    previousCache.streamJob?.cancel()
                    previousCache.streamJob = null
                }
                streamVmCache[fragment] = currentVm
            }
        }
    }
}
