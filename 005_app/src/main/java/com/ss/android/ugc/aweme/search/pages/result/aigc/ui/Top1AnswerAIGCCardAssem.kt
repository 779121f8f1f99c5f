/*
 * Builds and drives the top answer card in search results as a reusable UI slot whose own list is
 * nested inside the outer result list. onCreate registers the card with AbilityLocator under five
 * ability interfaces and registers the comment host under a sixth, and onRelease removes the same
 * six in reverse order after cancelling jobs and observers. onViewCreated configures the nested
 * list once, wires gestures and clicks, and subscribes to view-model state. onBind rebuilds the
 * render data from the feed's summary card, rebinds the result-page observer, resets interaction
 * tracking when the search session changes, submits the aweme list and may start a preload. The
 * many report and event methods wrap a CardEventContext and dispatch to the view model, or launch
 * continuations on the tracker's lifecycle owner.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.ui

import app.ui.AbilityLocator
import app.ui.AbilityStore
import app.ui.AdapterWrapper
import app.ui.AigcListHelper
import app.ui.AssemArgsProvider
import app.ui.AssemBindable
import app.ui.AssemConfig
import app.ui.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.AttachListener7
import app.ui.BridgeValidator
import app.ui.BufferMode
import app.ui.CardEventContext
import app.ui.CardExposureItem
import app.ui.CardListener2
import app.ui.CardMobEvent
import app.ui.CardScene
import app.ui.CardStateHolder2
import app.ui.ClickGuard
import app.ui.ClickGuardCallback
import app.ui.ClickGuardFlag
import app.ui.ClickRunnable
import app.ui.ClickState
import app.ui.ClickStateReducer
import app.ui.ClickType
import app.ui.CommentParams
import app.ui.CompositeExposureItem
import app.ui.ContentChangeEvent
import app.ui.ContentClickListener3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EffectEventHandler
import app.ui.EventMerger
import app.ui.ExpandableLayout
import app.ui.ExperimentFlag4
import app.ui.ExposureItem
import app.ui.ExposureState5
import app.ui.FlattenRefInfo
import app.ui.FragmentFinder
import app.ui.FragmentUtils6
import app.ui.FusionBlockInfo
import app.ui.GestureCallbackA
import app.ui.GestureCallbackB
import app.ui.GestureCallbackC
import app.ui.HighlightTextShownEvent
import app.ui.HostActivity
import app.ui.ImageExposureItem
import app.ui.ImageFeedbackEvent
import app.ui.InteractionTracker
import app.ui.InterpolatorFactory
import app.ui.ItemClickEvent
import app.ui.JobHolder
import app.ui.KeyJoiner
import app.ui.LayoutRegistry
import app.ui.LazyFactory1
import app.ui.LazyFactory10
import app.ui.LazyFactory22
import app.ui.LazyFactory32
import app.ui.LazyFactory42
import app.ui.LazyFactory5
import app.ui.LazyFactory6
import app.ui.LazyFactory7
import app.ui.LazyFactory8
import app.ui.LazyFactory9
import app.ui.LifecycleLauncher
import app.ui.ListConfig
import app.ui.ListDiffCallback2
import app.ui.ListShowEvent
import app.ui.MobHighlightTextShowContinuation
import app.ui.MobSubVideoClickContinuation
import app.ui.MobSubVideoShowContinuation
import app.ui.NewListFactory
import app.ui.NotifyDataUpdateContinuation
import app.ui.NotifyDataUpdateFixContinuation
import app.ui.ObserverHolder
import app.ui.PageCallback2
import app.ui.PageType2
import app.ui.ParamsEnricher
import app.ui.PerformClickListener
import app.ui.PowerListView
import app.ui.PreloadAttachListener
import app.ui.PreloadFlag4
import app.ui.PreloadResultCallback
import app.ui.PreloadWarmupContinuation
import app.ui.RankCallback
import app.ui.RecyclerTouchHandler
import app.ui.ResultPageState
import app.ui.SearchEnterParam
import app.ui.SearchExposureTracker
import app.ui.SearchLogUtils
import app.ui.SearchPovCardRegistry
import app.ui.SearchPovCardRenderData
import app.ui.SearchResultParam
import app.ui.SearchStateFactory
import app.ui.SelectCallback1
import app.ui.SelectCallback2
import app.ui.ServiceConfig
import app.ui.ServiceHub
import app.ui.ShortAnswerFlag
import app.ui.ShortAnswerHelper
import app.ui.ShortAnswerStyle
import app.ui.ShortAnswerStyles
import app.ui.ShortAnswerView
import app.ui.ShowState
import app.ui.SpacingDecoration
import app.ui.StateChecker
import app.ui.StateFactory6
import app.ui.StateObserver7
import app.ui.SubscribeHelper
import app.ui.TakoCarryMapper
import app.ui.TakoPreloadCallback
import app.ui.TakoPreloadContinuation
import app.ui.TakoPreloadReporter
import app.ui.TakoUtils
import app.ui.TextListShowEvent
import app.ui.TipCallback
import app.ui.Top1AigcLoadMoreChangeEvent
import app.ui.Top1AigcNavigator
import app.ui.Top1AnswerAigcCardState
import app.ui.Top1AnswerCardBinder
import app.ui.Top1BindEvent
import app.ui.Top1Flags
import app.ui.Top1Interface
import app.ui.VideoShowEvent
import app.ui.ViewBindHelper2
import app.ui.ViewBinder104
import app.ui.ViewModelFactoryUtil
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewHolder2
import app.ui.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ies.powerlist.ListState
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1UgcCommentAbility
import com.ss.android.ugc.aweme.search.inter.ISearchMiddleForECService
import com.ss.android.ugc.aweme.search.pages.core.viewmodel.ScreenSpecsViewModel
import com.ss.android.ugc.aweme.search.pages.result.aigc.cell.ITop1AIGCSurroundImageAbility
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.ugccomment.Top1UgcCommentHost
import com.ss.android.ugc.aweme.search.pages.result.aigc.vm.Top1AnswerAIGCCardVM
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ITop1CommonAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.mob.ITop1MobAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchNonScrollableLinearLayoutManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.tako.entrance.ITakoCarryPreloadProvider
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Other components reach this instance through AbilityLocator: onCreate registers it under
 * ISearchPovCardAbility, ISearchPovMarkdownAbility, ITop1MobAbility, ITop1CommonAbility and
 * ITop1AIGCSurroundImageAbility, and onRelease unregisters them. Top1Interface is implemented but
 * is not registered in this class.
 */
public class Top1AnswerAIGCCardAssem :
    ReusedUISlotAssem<Top1AnswerAIGCCardAssem>(),
    AssemBindable<SearchPovCardRenderData>,
    ISearchPovCardAbility,
    ISearchPovMarkdownAbility,
    ITop1MobAbility,
    ITop1CommonAbility,
    ITop1AIGCSurroundImageAbility,
    Top1Interface {
    /**
     * Read once at construction. A negative value selects the lazy-holder path for the feed helper
     * and the abilities (the four nullable lazies below, searchContextAbility,
     * searchExposureAbility and onBind). Any other value uses the mutable cache fields instead.
     */
    val featureValue: Int = ViewBindHelper2.value

    /**
     * The hashCode suffix gives each card instance its own tag, even when several cards are alive
     * at once.
     */
    val pageTag: String = "top1_aigc_landing_page-${this.hashCode()}"

    /**
     * Resolved on first access through the viewModel getter. Every dispatchEvent call and every
     * state read in this class goes through it, so none of them should run before the assem can
     * supply an owner.
     */
    val viewModelLazy: ViewModelLazy2<Top1AnswerAIGCCardVM> = ViewModelLazy2(
        viewModelClass = Top1AnswerAIGCCardVM::class,
        ownerProvider = LazyFactory22(this),
        factoryProducer = NewListFactory(),
        viewModelFactory = AssemVMFactory.of(this),
        lookupOwner = ViewModelOwnerProvider.of(this),
        storeInitFactory = StateFactory6(),
        initStateArgsFactory = SearchStateFactory(this),
        config = AssemConfig(this, true, true),
        ownerArgs = AssemArgsProvider(this),
    )

    /**
     * onBind compares against this by identity (!==), not equality. A new list instance with the
     * same contents is therefore submitted again, while passing the same instance twice skips
     * submitList.
     */
    var lastAwemeList: List<Aweme>? = null

    /**
     * Guards the one-time list setup in onViewCreated. Repeating it would, for example, stack a
     * second SpacingDecoration on the same list.
     */
    var recyclerInitialized: Boolean = false

    /**
     * Cache for searchContextAbility when featureValue is not negative. It stays null until a
     * lookup succeeds, so a failed lookup is retried on the next call.
     */
    var contextAbility: ISearchContextAbility? = null

    /**
     * Cache for searchExposureAbility. It may hold the SearchTopFragmentAbility fallback when no
     * ISearchExposureAbility is registered.
     */
    var exposureAbility: ISearchExposureAbility? = null

    var topFragmentAbility: SearchTopFragmentAbility? = null

    /**
     * Created on the first bind that carries a non-empty aweme list, and only when featureValue is
     * not negative.
     */
    var feedHelper: AdapterWrapper? = null

    /**
     * Cancelled in onRelease. A cancelled scope does not start new coroutines, so this scope is
     * spent once the card has been released.
     */
    val scope: CoroutineScope = MainScope()

    /**
     * The page state whose in-result LiveData stateObserver currently observes. onBind removes the
     * observer from the old state before switching, and onRelease removes it and clears this
     * field. This keeps the observer on at most one state at a time.
     */
    var resultState: ResultPageState? = null

    /**
     * Incremented at the start of every onBind pass, before the job cancellation and the state
     * rebinding.
     */
    var generation: Long = 0L

    val stateObserver: Observer<Boolean> = StateObserver7(this)

    /**
     * The data from the last onBind, after it was rebuilt from the summary card. onBind reads the
     * previous value to compute sameFeed before overwriting it.
     */
    var renderData: SearchPovCardRenderData? = null

    /**
     * These four holders exist only when featureValue is negative and are null otherwise. The
     * accessors dereference them with !! only inside the negative branch.
     */
    val feedHelperLazy: Lazy<AdapterWrapper>? = if (this.featureValue < 0) lazy(LazyFactory1()) else null

    val exposureAbilityLazy: Lazy<ISearchExposureAbility?>? = if (this.featureValue < 0) lazy(LazyFactory7(this)) else null

    val topFragmentAbilityLazy: Lazy<SearchTopFragmentAbility?>? = if (this.featureValue < 0) lazy(LazyFactory9(this)) else null

    val contextAbilityLazy: Lazy<ISearchContextAbility?>? = if (this.featureValue < 0) lazy(LazyFactory6(this)) else null

    /**
     * The tracker exposes the render-data, context-ability, lifecycle-owner and host providers
     * that most reporting methods read from.
     */
    val presenterLazy: Lazy<SearchExposureTracker> = lazy(LazyFactory5(this))

    /**
     * Its jobHolder job is cancelled and cleared on every onBind and in onRelease, so a job
     * started for an earlier bind does not outlive the next one.
     */
    val navigatorLazy: Lazy<Top1AigcNavigator> = lazy(LazyFactory42(this))

    /**
     * Each onBind increments requestSeq and clears pendingResult. The preload in onBind reads
     * requestSeq afterwards and hands that value to PreloadResultCallback. For example, the first
     * bind moves the sequence from 0 to 1 and a callback created then holds 1; a rebind moves the
     * sequence to 2.
     */
    val serviceConfigLazy: Lazy<ServiceConfig> = lazy(LazyFactory8(this))

    val extraLazy: Lazy<ParamsEnricher> = lazy(LazyFactory32(this))

    /**
     * Forced in onCreate, where the host is registered as ITop1UgcCommentAbility. It is bound in
     * every onBind and released in onRelease.
     */
    val ugcCommentHostLazy: Lazy<Top1UgcCommentHost<Top1AnswerAIGCCardAssem>> = lazy(LazyFactory10(this))

    val attachListener: View.OnAttachStateChangeListener = AttachListener7(this)

    val viewModel: Top1AnswerAIGCCardVM
        get() = this.viewModelLazy.value

    val presenter: SearchExposureTracker
        get() = this.presenterLazy.value

    /**
     * Null when the assem view is not inflated yet or does not contain this id.
     */
    val containerFrame: FrameLayout?
        get() = getAssemView()?.findViewById<FrameLayout>(2114060483)

    val recyclerView: PowerListView?
        get() = getAssemView()?.findViewById<PowerListView>(2114060485)

    /**
     * Scrolls the outer result list, which is reached through RecyclerViewAbility, not the nested
     * PowerListView. A zero distance or a missing list does nothing. Only the vertical axis moves,
     * and the Long duration is narrowed with toInt, so 300L becomes a 300 ms smooth scroll.
     */
    public override fun scrollListBy(distance: Int, duration: Long): Unit {
        val store: AbilityStore = AbilityLocator.storeOf(this)
        var view: RecyclerView? = null
        val ability: SearchServiceCenter.RecyclerViewAbility? =
            AbilityLocator.find(store, SearchServiceCenter.RecyclerViewAbility::class.java, null)
        if (ability != null) {
            view = ability.getRecyclerView()
        }
        if (distance != 0 && view != null) {
            val result = runCatching {
                view.smoothScrollBy(0, distance, InterpolatorFactory.defaultInterpolator(), duration.toInt())
            }
            // Fall back to an instant scroll when the smooth scroll fails
            if (result.exceptionOrNull() != null) {
                view.scrollBy(0, distance)
            }
        }
    }

    /**
     * Returns the container only after layout has given it a positive width and height. A 0×400
     * container, or one not yet laid out, yields null.
     */
    public override fun getMeasuredContainer(): View? {
        val view: View = this.containerFrame ?: return null
        if (view.width > 0 && view.height > 0) {
            return view
        }
        return null
    }

    public override fun onTextEvent(text: String?): Unit {
    }

    public override fun resultPageType(): PageType2? {
        return null
    }

    public override fun onIndexEvent(index: Int): Unit {
    }

    /**
     * Like the other report methods, this wraps the arguments with the shared context from
     * buildEventContext and leaves the handling to the view model.
     */
    public override fun reportTextListShow(texts: List<CharSequence>, params: Map<String, Any>): Unit {
        this.viewModel.dispatchEvent(TextListShowEvent(buildEventContext(), texts, params))
    }

    /**
     * Readiness is decided by StateChecker on the view model's current state snapshot. Both
     * onBind's preload gate and the preload result callback depend on it.
     */
    public override fun isSearchStateReady(): Boolean {
        val model: Top1AnswerAIGCCardVM = this.viewModel
        return StateChecker.isReady(model.getState() as Top1AnswerAigcCardState)
    }

    /**
     * When ClickGuardFlag is on, a null clickId ends the call before anything else happens, and an
     * enter param with blockClickReport suppresses both the click record and the click itself.
     * When the flag is off, the click is recorded only for a non-null clickId, and the action
     * still runs immediately.
     */
    public override fun onContentClick(view: View, clickId: String?): Unit {
        val tracker: SearchExposureTracker = this.presenter
        if (ClickGuardFlag.isEnabled()) {
            if (clickId == null) {
                return
            }
            val ability: ISearchContextAbility? = tracker.contextAbilityProvider.invoke()
            if (ability != null) {
                val paramState = ability.getEnterParamState()
                if (paramState != null) {
                    val enterParam: SearchEnterParam? = paramState.getValue() as SearchEnterParam?
                    if (enterParam != null && enterParam.blockClickReport) {
                        return
                    }
                }
            }
            InteractionTracker.recordClick(tracker.getInteractionTracker(), null, null, clickId, 7)
        } else if (clickId != null) {
            InteractionTracker.recordClick(tracker.getInteractionTracker(), null, null, clickId, 7)
        }
        // The runnable carries the actual click handling. Below, it is either deferred through
        // ClickGuard or run directly.
        val clickRunnable: ClickRunnable = ClickRunnable(tracker, clickId)
        if (ClickGuardFlag.isEnabled()) {
            val data: SearchPovCardRenderData? = tracker.renderDataProvider.invoke()
            val feed: SearchMixFeed? = data?.feed
            // Key the guard by the feed instance when there is one
            val guardKey: String = if (feed != null) System.identityHashCode(feed).toString() else clickId ?: ""
            ClickGuard.guard(view, guardKey, ClickGuardCallback(tracker), clickRunnable)
            return
        }
        clickRunnable.run()
    }

    public override fun setCardListener(listener: CardListener2): Unit {
    }

    public override fun reportVideoShow(aid: String?): Unit {
        this.viewModel.dispatchEvent(VideoShowEvent(buildEventContext(), aid))
    }

    public override fun onCardHidden(): Unit {
    }

    /**
     * The scene is always RESULT_CARD. The jump page type falls back to PAGE_LANDING when there is
     * no render data or block info, and params are empty when there is no data or when
     * buildMobParams yields null.
     */
    public fun buildEventContext(): CardEventContext {
        val tracker: SearchExposureTracker = this.presenter
        val data: SearchPovCardRenderData? = tracker.renderDataProvider.invoke()
        val scene: CardScene = CardScene.RESULT_CARD
        val jumpPageType: PageType2 = data?.getBlockInfo()?.getJumpPageType() ?: PageType2.PAGE_LANDING
        val params: Map<String, String> = if (data == null) emptyMap() else tracker.buildMobParams(data) ?: emptyMap()
        return CardEventContext(scene, jumpPageType, params)
    }

    public override fun reportCardEvent(params: Map<String, Any>?): Unit {
        this.viewModel.dispatchEvent(CardMobEvent(buildEventContext(), params))
    }

    /**
     * Undoes the work of onCreate and onBind in this order: it stops the navigator job and the
     * scope, detaches the page-state observer, leaves the registry, unhooks the tracker's attach
     * listener, resets tracking and releases the comment host. It then unregisters the six
     * abilities in the reverse of their registration order.
     */
    public override fun onRelease(): Unit {
        val jobHolder: JobHolder = this.navigatorLazy.value.jobHolder
        val support = jobHolder.job
        if (support != null) {
            support.cancel(null)
        }
        jobHolder.job = null
        this.scope.cancel(null)
        val state: ResultPageState? = this.resultState
        if (state != null) {
            state.getInResultData()?.removeObserver(this.stateObserver)
        }
        this.resultState = null
        SearchPovCardRegistry.detach(this)
        val interactionTracker: InteractionTracker = this.presenter.getInteractionTracker()
        // The attach listener is removed from the anchor view before reset, while the anchor is
        // still known to the tracker.
        val anchorView: View? = interactionTracker.anchorView
        if (anchorView != null) {
            anchorView.removeOnAttachStateChangeListener(interactionTracker.attachStateListener)
        }
        interactionTracker.reset()
        this.ugcCommentHostLazy.value.release()
        AbilityLocator.unregister(AbilityLocator.storeOf(this), ITop1UgcCommentAbility::class.java, null)
        AbilityLocator.unregister(AbilityLocator.storeOf(this), ITop1AIGCSurroundImageAbility::class.java, null)
        AbilityLocator.unregister(AbilityLocator.storeOf(this), ITop1CommonAbility::class.java, null)
        AbilityLocator.unregister(AbilityLocator.storeOf(this), ITop1MobAbility::class.java, null)
        AbilityLocator.unregister(AbilityLocator.storeOf(this), ISearchPovMarkdownAbility::class.java, null)
        AbilityLocator.unregister(AbilityLocator.storeOf(this), ISearchPovCardAbility::class.java, null)
        // pluggableSpi may return null, in which case there is no preload state to clear.
        val provider: ITakoCarryPreloadProvider? = pluggableSpi(ITakoCarryPreloadProvider::class.java)
        if (provider != null) {
            provider.clear()
        }
    }

    public override fun getCommonMobParams(): Map<String, String> {
        return this.presenter.getCommonParams()
    }

    /**
     * Reports only awemes found in the current render data list. The index is the first equals
     * match, and an aweme that is not in the list is dropped silently. For example, an aweme at
     * position 2 with 3 photo-mode images is reported with index 2 and pic_cnt "3", while a
     * non-photo aweme gets pic_cnt "0".
     */
    public override fun reportSubVideoShow(aweme: Aweme): Unit {
        val tracker: SearchExposureTracker = this.presenter
        val data: SearchPovCardRenderData? = tracker.renderDataProvider.invoke()
        if (data != null) {
            val awemeList: List<Aweme>? = data.awemeList
            if (awemeList != null) {
                val index: Int = awemeList.indexOf(aweme)
                if (index >= 0) {
                    val params: MutableMap<String, String> = tracker.buildMobParams(data)
                    val picCount: String = aweme.photoModeImageInfo?.imageList?.size?.toString() ?: "0"
                    params["pic_cnt"] = picCount
                    // The report runs on the IO dispatcher, tied to the tracker's lifecycle owner
                    // rather than to this assem's scope.
                    LifecycleLauncher.launch(
                        tracker.lifecycleOwner,
                        Dispatchers.IO,
                        MobSubVideoShowContinuation(params, tracker, aweme, data, "video", index, null)
                    )
                }
            }
        }
    }

    public override fun onCardShown(): Unit {
    }

    public override fun isCollapsed(): Boolean {
        return false
    }

    public override fun getAwemeList(): List<Aweme>? {
        return this.renderData?.awemeList
    }

    /**
     * Does nothing while the short-answer flag is off or the view is null. The style is null when
     * there is no data or no format, and the block info is passed only when it is a
     * Top1SummaryCard; otherwise null is passed.
     */
    public override fun bindShortAnswer(view: ShortAnswerView?, position: Int): Unit {
        if (!ShortAnswerFlag.isEnabled()) {
            return
        }
        if (view != null) {
            val current: SearchPovCardRenderData? = this.renderData
            val format = if (current != null) SearchPovCardRenderData.getShortAnswerFormat(current) else null
            val style: ShortAnswerStyle? = if (format != null) ShortAnswerStyles.of(format) else null
            val blockInfo: FusionBlockInfo? = this.renderData?.getBlockInfo()
            view.setShortAnswerConfig(ShortAnswerHelper.createConfig(style, blockInfo as? Top1SummaryCard, 41))
        }
    }

    public override fun onSubVideoShow(aweme: Aweme, params: Map<String, Any>?): Unit {
        reportSubVideoShow(aweme)
    }

    /**
     * The negative-feature path delegates to the lazy holder. Otherwise the locator result is
     * cached in contextAbility, and a null result is retried on the next call.
     */
    public fun searchContextAbility(): ISearchContextAbility? {
        if (this.featureValue < 0) {
            return this.contextAbilityLazy!!.value
        }
        var ability: ISearchContextAbility? = this.contextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.storeOf(this), ISearchContextAbility::class.java, null)
            this.contextAbility = ability
        }
        return ability
    }

    /**
     * Combines a card-level item and an image-level item. Both wrap holders taken from the
     * tracker's lazies, so they share state with the rest of the tracker.
     */
    public override fun createExposureItem(): ExposureItem {
        val tracker: SearchExposureTracker = this.presenter
        val imageItem: ImageExposureItem = ImageExposureItem(tracker.imageHolderLazy.value)
        val cardHolder: CardStateHolder2 = tracker.cardStateHolderLazy.value
        val items: List<ExposureItem> = listOf(CardExposureItem(cardHolder), imageItem)
        return CompositeExposureItem(tracker, items)
    }

    public override fun onItemEvent(item: Any?): Unit {
    }

    /**
     * Falls back to SearchTopFragmentAbility when no ISearchExposureAbility is registered.
     * Whichever result is found, including null, is stored in the cache field.
     */
    public fun searchExposureAbility(): ISearchExposureAbility? {
        if (this.featureValue < 0) {
            return this.exposureAbilityLazy!!.value
        }
        var ability: ISearchExposureAbility? = this.exposureAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.storeOf(this), ISearchExposureAbility::class.java, null)
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.storeOf(this), SearchTopFragmentAbility::class.java, null) as ISearchExposureAbility?
            }
            this.exposureAbility = ability
        }
        return ability
    }

    public override fun getExtraText(): String {
        return ""
    }

    /**
     * Both variants run on the Main dispatcher, scoped to this assem's lifecycle. The flag only
     * selects which continuation runs.
     */
    public override fun notifyDataUpdate(): Unit {
        if (Top1Flags.notifyFixEnabled.value) {
            LifecycleLauncher.launch(this, Dispatchers.Main, NotifyDataUpdateFixContinuation(this, null))
            return
        }
        LifecycleLauncher.launch(this, Dispatchers.Main, NotifyDataUpdateContinuation(this, null))
    }

    /**
     * Returns a value only when the bound block jumps to PAGE_MIDDLE. With no data or any other
     * page type the result is null.
     */
    public override fun getMiddlePageType(): Int? {
        val jumpPageType: PageType2? = this.renderData?.getBlockInfo()?.getJumpPageType()
        if (jumpPageType != PageType2.PAGE_MIDDLE) {
            return null
        }
        return 41
    }

    /**
     * Refreshes this card's row in the outer list with a payload, so the adapter can apply a
     * partial update. The call is skipped when the holder position is outside 0 until itemCount,
     * or when the list is computing layout or not idle (scrollState 0). RecyclerView rejects
     * notify calls during layout. A skipped update is dropped, not queued.
     */
    public override fun notifyCardChanged(): Unit {
        val ability: SearchServiceCenter.RecyclerViewAbility? =
            AbilityLocator.find(AbilityLocator.storeOf(this), SearchServiceCenter.RecyclerViewAbility::class.java, null)
        if (ability != null) {
            val view: RecyclerView? = ability.getRecyclerView()
            if (view != null) {
                val adapter = view.adapter ?: return
                val commonAbility: SearchServiceCenter.CardCommonAbility? =
                    AbilityLocator.find(AbilityLocator.storeOf(this), SearchServiceCenter.CardCommonAbility::class.java, null)
                if (commonAbility != null) {
                    val holder: RecyclerView.ViewHolder? = commonAbility.getViewHolder()
                    if (holder != null) {
                        val absoluteAdapterPosition: Int = holder.absoluteAdapterPosition
                        val itemCount: Int = adapter.itemCount
                        if (absoluteAdapterPosition < 0 || absoluteAdapterPosition >= itemCount) {
                            return
                        }
                        if (!view.isComputingLayout && view.scrollState == 0) {
                            adapter.notifyItemChanged(absoluteAdapterPosition, "payload_data_update")
                        }
                    }
                }
            }
        }
    }

    public override fun canHandle(item: Any?): Boolean {
        return true
    }

    /**
     * The tip is positioned using the outer list's top on screen, from getListTopOnScreen.
     */
    public override fun showTip(text: String?): Unit {
        SearchPovCardRegistry.showTip(this, text, getContentView(), getListTopOnScreen(), TipCallback(this))
    }

    /**
     * The payload is ignored and a full onBind runs with the holder cast to render data.
     */
    public override fun onBindWithPayload(holder: ViewHolder2, payload: List<out Any>): Unit {
        onBind(holder as SearchPovCardRenderData)
    }

    public override fun getLayoutId(): Int {
        return 2114125838
    }

    public override fun reportClickEvent(position: Int?, clickType: String?, params: Map<String, Any>?): Unit {
        this.viewModel.dispatchEvent(ItemClickEvent(buildEventContext(), clickType, position, params))
    }

    public override fun onCardExpand(): Unit {
    }

    /**
     * Reports each highlight id once: ids already in the state's shownHighlightIds are skipped.
     * This method only dispatches the event that carries the id. The visibility flag is true when
     * the container exists and is VISIBLE, or when the state does not require the check at all.
     * For example, a GONE container with checkContainerVisible false still counts as visible.
     */
    public override fun onHighlightTextShow(text: String, highlightId: String): Unit {
        val state: Top1AnswerAigcCardState = this.viewModel.getState() as Top1AnswerAigcCardState
        val view: View? = this.containerFrame
        val visible: Boolean = view != null && view.visibility == 0 || !state.checkContainerVisible
        val tracker: SearchExposureTracker = this.presenter
        val shownIds: Set<String> = state.shownHighlightIds
        if (!shownIds.contains(highlightId)) {
            val data: SearchPovCardRenderData? = tracker.renderDataProvider.invoke()
            if (data != null) {
                val params: Map<String, String> = tracker.buildMobParams(data)
                LifecycleLauncher.launch(tracker.lifecycleOwner, Dispatchers.IO, MobHighlightTextShowContinuation(params, visible, null))
                this.viewModel.dispatchEvent(HighlightTextShownEvent(highlightId, text.hashCode(), visible))
            }
        }
    }

    public override fun reportListShow(position: Int, items: List<Any>?): Unit {
        this.viewModel.dispatchEvent(ListShowEvent(buildEventContext(), items, position))
    }

    /**
     * The click-state update happens whenever render data exists, even when the aweme is missing
     * from the list and no click event is launched.
     */
    public override fun reportSubVideoClick(aweme: Aweme, enterMethod: String?): Unit {
        val tracker: SearchExposureTracker = this.presenter
        val data: SearchPovCardRenderData? = tracker.renderDataProvider.invoke()
        if (data != null) {
            val awemeList: List<Aweme>? = data.awemeList
            if (awemeList != null) {
                val index: Int = awemeList.indexOf(aweme)
                if (index >= 0) {
                    val params: Map<String, String> = tracker.buildMobParams(data)
                    LifecycleLauncher.launch(
                        tracker.lifecycleOwner,
                        Dispatchers.IO,
                        MobSubVideoClickContinuation(params, tracker, aweme, data, enterMethod, index, null)
                    )
                }
            }
            val interactionTracker: InteractionTracker = tracker.getInteractionTracker()
            interactionTracker.clickState = ClickStateReducer.reduce(interactionTracker.clickState, ClickType.SUB_ITEM, null, null)
        }
    }

    /**
     * Returns the screen Y of the outer list's top edge. It returns 0 when the list is missing or
     * detached, which cannot be told apart from a list that really sits at the top of the screen.
     */
    public override fun getListTopOnScreen(): Int {
        val ability: SearchServiceCenter.RecyclerViewAbility? =
            AbilityLocator.find(AbilityLocator.storeOf(this), SearchServiceCenter.RecyclerViewAbility::class.java, null)
        if (ability != null) {
            val view: RecyclerView? = ability.getRecyclerView()
            if (view != null) {
                if (!view.isAttachedToWindow) {
                    return 0
                }
                val location: IntArray = IntArray(2)
                view.getLocationOnScreen(location)
                return location[1]
            }
        }
        return 0
    }

    public override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Binds one card. It rebuilds the data from the summary card and cancels the previous
     * navigator job. It rebinds the result-page observer, compares feeds, resets per-request
     * config, and resets tracking on a session change. It then dispatches bind events, updates
     * views and tracking, and finally may start a Tako preload.
     */
    public override fun onBind(item: SearchPovCardRenderData): Unit {
        var data: SearchPovCardRenderData = item
        val feed: SearchMixFeed = data.feed
        var summaryCard: FusionBlockInfo? = feed.top1SummaryCard
        // A feed without top1SummaryCard falls back to top1MultiSummary. With neither present, the
        // incoming data is used unchanged.
        if (summaryCard == null) {
            summaryCard = feed.top1MultiSummary
        }
        if (summaryCard != null) {
            val flattenAwemeList = summaryCard.getFlattenAwemeList()
            val carryInItem: TakoSearchCarryInItem? =
                TakoCarryMapper.toCarryInItem(TakoUtils.buildCarryInfo(summaryCard, false, null), summaryCard)
            val resultVisibleAwemeList = summaryCard.getResultVisibleAwemeList()
            val refSourceList = summaryCard.getRefSourceList()
            val references = FlattenRefInfo.fromFeed(data.feed)
            // Tako is enabled when a carry-in item could be built, or when the summary card itself
            // reports isTako() as true.
            val enableTako: Boolean = carryInItem != null || summaryCard.isTako() == true
            // The rebuilt data keeps every incoming field except the aweme lists, reference
            // sources, references, Tako flag and carry-in item, which are recomputed from the
            // summary card.
            data = SearchPovCardRenderData(
                data.feed,
                resultVisibleAwemeList,
                flattenAwemeList,
                refSourceList,
                data.showFooter,
                data.requestId,
                data.maxHeight,
                data.rankIndex,
                enableTako,
                carryInItem,
                data.preloaded,
                data.loadMoreStruct,
                references,
                data.extraInfo
            )
        }
        this.generation = this.generation + 1L
        // Any job still running for the previous bind is cancelled before the new data is applied.
        val jobHolder: JobHolder = this.navigatorLazy.value.jobHolder
        val support = jobHolder.job
        if (support != null) {
            support.cancel(null)
        }
        jobHolder.job = null
        // Rebinding needs both a root view and a host activity. Without them the current
        // resultState and its observer stay as they are.
        val rootView: View? = getAssemView()
        if (rootView != null) {
            val activity = HostActivity.of(this)
            if (activity != null) {
                val service: ISearchMiddleForECService? = pluggableSpi(ISearchMiddleForECService::class.java)
                val nextState: ResultPageState? = service?.getResultPageState(FragmentFinder.find(rootView), activity)
                if (nextState != null) {
                    val state: ResultPageState? = this.resultState
                    // The observer is moved only when the service returns a different state (by
                    // equals), so rebinding the same page does not re-register it.
                    if (state != nextState) {
                        if (state != null) {
                            state.getInResultData()?.removeObserver(this.stateObserver)
                        }
                        this.resultState = nextState
                        nextState.getInResultData()?.observe(this, this.stateObserver)
                        "bindResultPageState isInResult=${nextState.getInResultData()?.value} generation=${this.generation}"
                    }
                } else {
                    // When the service provides no state, the observer is detached and the field
                    // is cleared.
                    val state2: ResultPageState? = this.resultState
                    if (state2 != null) {
                        state2.getInResultData()?.removeObserver(this.stateObserver)
                    }
                    this.resultState = null
                }
            }
        }
        // sameFeed must be computed before renderData is overwritten on the next line. It compares
        // incremental ids, so two feed instances with the same id count as the same feed for the
        // load-more event.
        val previousFeed: SearchMixFeed? = this.renderData?.feed
        val sameFeed: Boolean = previousFeed != null &&
            previousFeed.retrieveIncrementalId() == data.feed.retrieveIncrementalId()
        this.renderData = data
        // Clears any action left pending from the previous bind, together with the config's
        // pending result below.
        this.presenter.pendingAction.set(null)
        val config: ServiceConfig = this.serviceConfigLazy.value
        config.requestSeq.incrementAndGet()
        config.pendingResult.set(null)
        val params: Map<String, String> = this.presenter.buildMobParams(data)
        val tracker: SearchExposureTracker = this.presenter
        // The session key joins four mob params with "|". For example, search_id s1, result id r1,
        // keyword cat and session e1 give "s1|r1|cat|e1". A change in any one of them counts as a
        // new session.
        val session: String = listOf(
            params["search_id"],
            params["search_result_id"],
            params["search_keyword"],
            params["end_to_end_search_session_id"]
        ).joinToString("|", transform = KeyJoiner())
        val interactionTracker: InteractionTracker = tracker.getInteractionTracker()
        // A new search session resets all interaction bookkeeping
        if (session != interactionTracker.sessionKey) {
            interactionTracker.sessionKey = session
            val pendingJob = interactionTracker.pendingJob
            if (pendingJob != null) {
                pendingJob.cancel(null)
            }
            interactionTracker.pendingJob = null
            interactionTracker.reset()
            interactionTracker.hasReported = false
            interactionTracker.showState = ShowState(0)
            interactionTracker.clickState = ClickState(0)
            interactionTracker.exposureState = ExposureState5(false, false)
            interactionTracker.lastExposureKey = null
            interactionTracker.lastClickKey = null
        }
        val hostResolver: Top1UgcCommentHost<Top1AnswerAIGCCardAssem> = this.ugcCommentHostLazy.value
        // The comment host is rebound on every pass with the new block info and params, always as
        // PAGE_RESULT.
        hostResolver.bind(CommentParams(data.getBlockInfo(), params, PageType2.PAGE_RESULT, false), null)
        this.viewModel.dispatchEvent(Top1BindEvent(data, params))
        val blockInfo: FusionBlockInfo? = data.getBlockInfo()
        // sameFeed lets the load-more handling tell a rebind of the same feed apart from a
        // different one.
        this.viewModel.dispatchEvent(Top1AigcLoadMoreChangeEvent(blockInfo?.getLoadMoreStruct(), sameFeed))
        val awemeList: List<Aweme>? = data.awemeList
        // Null and empty lists are ignored and keep the previous submission.
        if (awemeList != null && !awemeList.isEmpty() && awemeList !== this.lastAwemeList) {
            this.lastAwemeList = awemeList
            val helper: AdapterWrapper
            if (this.featureValue < 0) {
                helper = this.feedHelperLazy!!.value
            } else {
                // Created on first use and reused by later binds.
                helper = this.feedHelper ?: AdapterWrapper(null).also { this.feedHelper = it }
            }
            val diffCallback: ListDiffCallback2 = ListDiffCallback2()
            helper.submitList(awemeList, diffCallback)
        }
        val expandableLayout: ExpandableLayout? = getAssemView()?.findViewById<ExpandableLayout>(2114060480)
        if (expandableLayout != null) {
            // The expandable area is capped at the data's maxHeight on every bind.
            expandableLayout.setMaximumHeight(data.maxHeight)
        }
        val footer: FrameLayout? = getAssemView()?.findViewById<FrameLayout>(2114060474)
        if (footer != null) {
            // The footer is shown when showFooter is set and hidden otherwise.
            ViewUtils.setVisibility(if (data.showFooter) 0 else 8, footer)
        }
        val tracker3: SearchExposureTracker = this.presenter
        val interactionTracker3: InteractionTracker = tracker3.getInteractionTracker()
        val enableTako: Boolean = data.enableTako
        // The exposure state takes the Tako flag of the current data before the tracker binds to
        // it.
        interactionTracker3.exposureState = ExposureState5.update(interactionTracker3.exposureState, false, enableTako, 1)
        tracker3.getInteractionTracker().bind(data, tracker3.inResultProvider.invoke())
        val tracker4: SearchExposureTracker = this.presenter
        val host = tracker4.hostProvider.invoke()
        // A ContentChangeEvent is posted only when the result keyword differs from the one last
        // recorded, and the new keyword is then stored. Rebinding with the same keyword only
        // refreshes renderData.
        if (host != null) {
            val ability: ISearchContextAbility? = tracker4.contextAbilityProvider.invoke()
            val resultParam: SearchResultParam? = ability?.getResultParamState()?.getValue() as SearchResultParam?
            val keyword: String? = resultParam?.keyword
            val cardStateHolder: CardStateHolder2 = tracker4.cardStateHolderLazy.value
            cardStateHolder.renderData = data
            if (cardStateHolder.lastKeyword != keyword) {
                EventMerger.post(ContentChangeEvent(), host)
                cardStateHolder.lastKeyword = keyword
            }
        }
        // Preloading is blocked only when ExperimentFlag4 is on and the search state is not ready.
        // With the flag off it is always allowed.
        val shouldPreload: Boolean = !(ExperimentFlag4.isEnabled() && !isSearchStateReady())
        if (data.enableTako && shouldPreload) {
            val tracker5: SearchExposureTracker = this.presenter
            val owner: LifecycleOwner = tracker5.lifecycleOwner
            val ioDispatcher = Dispatchers.IO
            // This continuation is launched before, and independently of, the provider checks
            // below.
            LifecycleLauncher.launch(owner, ioDispatcher, TakoPreloadContinuation(tracker5, data, params, null))
            val preloadConfig: ServiceConfig = this.serviceConfigLazy.value
            val container: View? = this.containerFrame
            val stateReady: Boolean = isSearchStateReady()
            if (data.enableTako) {
                val preloadParam: SearchResultParam? = preloadConfig.resultParamProvider.invoke()
                if (preloadParam != null) {
                    System.currentTimeMillis()
                    val provider: ITakoCarryPreloadProvider? = pluggableSpi(ITakoCarryPreloadProvider::class.java)
                    if (provider != null) {
                        provider.prepare()
                        // The preload call needs a preload-enabled provider, a non-empty keyword
                        // and a context. When any of them is missing, the preload is skipped
                        // without a report.
                        if (provider.isPreloadEnabled()) {
                            val preloadKeyword: String = preloadParam.keyword
                            if (preloadKeyword.length != 0) {
                                val context: Context? = preloadConfig.contextProvider.invoke()
                                if (context != null) {
                                    val requestSeq: Int = preloadConfig.requestSeq.get()
                                    provider.preload(
                                        context,
                                        preloadKeyword,
                                        TakoPreloadCallback(data, context),
                                        preloadParam.searchSource,
                                        RankCallback(),
                                        preloadConfig.paramsProvider.invoke(data)["universal_rank"],
                                        data.requestId,
                                        if (stateReady) PreloadResultCallback(preloadConfig, requestSeq) else null
                                    )
                                    if (stateReady) {
                                        TakoPreloadReporter.report(context, data.feed)
                                    }
                                    if (ExperimentFlag4.isEnabled()) {
                                        CoroutineScope(ioDispatcher).launch(block = PreloadWarmupContinuation(null))
                                    }
                                }
                            }
                        }
                    }
                }
                // A new attach listener is added to the container on every bind that reaches this
                // point with the flag on.
                if (PreloadFlag4.isEnabled() && container != null) {
                    container.addOnAttachStateChangeListener(PreloadAttachListener(preloadConfig, data))
                }
            }
        }
    }

    /**
     * Validates the layout registries once per process, then registers this card and its comment
     * host in the ability store.
     */
    public override fun onCreate(): Unit {
        super.onCreate()
        // Checked once per process: every registered layout must have an assembler entry
        if (BridgeValidator.checked.compareAndSet(false, true)) {
            runCatching {
                for (layout in LayoutRegistry.markdownLayouts) {
                    check(LayoutRegistry.hasEntry(layout, LayoutRegistry.markdownLayouts)) {
                        "Top1AIGCBridge: markdown layout '$layout' has no MarkdownAssembler entry"
                    }
                }
                for (layout in LayoutRegistry.photoLayouts) {
                    check(LayoutRegistry.hasEntry(layout, LayoutRegistry.photoLayouts)) {
                        "Top1AIGCBridge: photo layout '$layout' has no PhotoListAssembler entry"
                    }
                }
            }.exceptionOrNull()
        }
        // The registration order here is undone in reverse in onRelease. The comment host, not
        // this class, serves ITop1UgcCommentAbility.
        SearchPovCardRegistry.attach(this)
        AbilityLocator.register(AbilityLocator.storeOf(this), this, ISearchPovCardAbility::class.java, null, null)
        AbilityLocator.register(AbilityLocator.storeOf(this), this, ISearchPovMarkdownAbility::class.java, null, null)
        AbilityLocator.register(AbilityLocator.storeOf(this), this, ITop1MobAbility::class.java, null, null)
        AbilityLocator.register(AbilityLocator.storeOf(this), this, ITop1CommonAbility::class.java, null, null)
        AbilityLocator.register(AbilityLocator.storeOf(this), this, ITop1AIGCSurroundImageAbility::class.java, null, null)
        AbilityLocator.register(AbilityLocator.storeOf(this), this.ugcCommentHostLazy.value, ITop1UgcCommentAbility::class.java, null, null)
    }

    /**
     * Without the nested list nothing is wired, including gestures, clicks and subscriptions.
     */
    public override fun onViewCreated(view: View): Unit {
        val list: PowerListView = this.recyclerView ?: run {
            return
        }
        if (!this.recyclerInitialized) {
            // Removing the item animator means list updates from the items subscription apply
            // without animation.
            list.setItemAnimator(null)
            val state = list.getState()
            if (state != null) {
                (state as ListState).bufferMode = BufferMode.BUFFER
            }
            // Stores this card's ability store on the list under a tag key, next to the locator
            // registrations from onCreate.
            list.setTag(2131387439, AbilityLocator.storeOf(this))
            // The non-scrollable layout manager and disabled nested scrolling leave scrolling to
            // the outer list, which is the one scrollListBy moves.
            list.setLayoutManager(SearchNonScrollableLinearLayoutManager(view.context))
            // Adds item spacing of 6 dp, rounded to pixels for the current display.
            list.addItemDecoration(SpacingDecoration(0, DimenUtils.roundToPx(DpConverter.dp(6)), 0))
            list.setNestedScrollingEnabled(false)
            val listConfig: ListConfig = ListConfig()
            listConfig.isNestedList = true
            list.setListConfig(listConfig)
            AigcListHelper.configure(list, false)
            this.recyclerInitialized = true
        }
        val container: FrameLayout? = this.containerFrame
        if (container != null) {
            val limitView: View? = getAssemView()?.findViewById<View>(2114060482)
            if (limitView != null) {
                val limitText: TuxTextView? = getAssemView()?.findViewById<TuxTextView>(2114060481)
                if (limitText != null) {
                    ViewBinder104.bind(container, limitView, limitText)
                    // Visibility value 4 keeps the container laid out but not shown, so
                    // getMeasuredContainer can still report its size.
                    ViewUtils.setVisibility(4, container)
                }
            }
        }
        val tracker: SearchExposureTracker = this.presenter
        val pageCallback: PageCallback2 = PageCallback2(this)
        val callback: GestureCallbackA = GestureCallbackA(tracker)
        val callback2: GestureCallbackB = GestureCallbackB(tracker, pageCallback)
        val callback3: GestureCallbackC = GestureCallbackC(tracker)
        SearchLogUtils.bindGestures(view, callback, callback2, callback3, true)
        // Screen-spec observation is wired only on pads. Any failure while finding the activity or
        // owner is swallowed by runCatching.
        if (ServiceHub.instance.getAppService().getDeviceInfo().isPad() == 1) {
            runCatching {
                val activity = FragmentUtils6.findActivity(view)
                if (activity != null) {
                    val specsViewModel: ScreenSpecsViewModel =
                        ViewModelFactoryUtil.providerOf(view, activity).get(ScreenSpecsViewModel::class.java)
                    val owner: LifecycleOwner? = SAFHelper.findLifecycleOwner(view, activity)
                    if (owner != null) {
                        specsViewModel.getScreenSpecs().observe(owner, ObserverHolder(this))
                    }
                }
            }
        }
        val contentView: View? = getContentView()
        if (contentView != null) {
            // Both the content view's click and the nested list's perform-click are routed to the
            // content view, so taps on list items are handled as content clicks.
            ViewUtils.bindContentClick(ContentClickListener3(this), contentView)
            val recycler: PowerListView? = this.recyclerView
            if (recycler != null) {
                recycler.addOnItemTouchListener(RecyclerTouchHandler(recycler))
                ViewUtils.bindPerformClick(recycler, PerformClickListener(contentView))
            }
        }
        this.presenter.cardStateHolderLazy.value.attach(view)
        val expandableLayout: ExpandableLayout? = getAssemView()?.findViewById<ExpandableLayout>(2114060480)
        if (expandableLayout != null) {
            expandableLayout.setReachMaxHeightCallback(SelectCallback1(this))
        }
        val cardViewModel: Top1AnswerAIGCCardVM = this.viewModel
        val itemsCallback: SelectCallback2 = SelectCallback2(list)
        // Re-runs the items callback whenever powerItems or lastUpdate changes, so a lastUpdate
        // bump refreshes the list even when the items are unchanged.
        selectSubscribe(
            cardViewModel,
            Top1AnswerAigcCardState::powerItems,
            Top1AnswerAigcCardState::lastUpdate,
            SubscribeHelper.defaultConfig(cardViewModel.usedInReusedScene),
            null,
            itemsCallback
        )
        val cardViewModel2: Top1AnswerAIGCCardVM = this.viewModel
        val cardBinder: Top1AnswerCardBinder = Top1AnswerCardBinder()
        // The card binder reacts to changes in the more-detail text, the more-detail flag and the
        // card version.
        selectSubscribe(
            cardViewModel2,
            Top1AnswerAigcCardState::moreDetailText,
            Top1AnswerAigcCardState::enableMoreDetail,
            Top1AnswerAigcCardState::cardVersion,
            SubscribeHelper.defaultConfig(cardViewModel2.usedInReusedScene),
            null,
            cardBinder
        )
        AssemSubscriptions.subscribeEvent(this, this.viewModel, Top1AnswerAigcCardState::effectEvent, null, EffectEventHandler(), 6)
    }

    /**
     * Folds each interaction into the tracker's click state through the reducer. Passing a null
     * type is allowed and is left to the reducer.
     */
    public override fun recordInteraction(type: ClickType?, clickId: String?, params: Map<String, Any>?): Unit {
        val interactionTracker: InteractionTracker = this.presenter.getInteractionTracker()
        interactionTracker.clickState = ClickStateReducer.reduce(interactionTracker.clickState, type, clickId, params)
    }

    public override fun onScrollStop(): Unit {
    }

    /**
     * feedbackType is null when there is no bound data or the feed has none.
     */
    public override fun onImageFeedback(data: ImageData): Unit {
        val vm: Top1AnswerAIGCCardVM = this.viewModel
        val eventContext: CardEventContext = buildEventContext()
        val feedbackType: String? = this.renderData?.feed?.getFeedbackType()
        vm.dispatchEvent(ImageFeedbackEvent(eventContext, data, feedbackType))
    }

    public override fun unBind(): Unit {
    }

    public override fun onCardReleased(): Unit {
    }

    /**
     * Same as the variant with items, with items passed as null.
     */
    public override fun reportAwemeShow(aweme: Aweme, position: Int?, enterFrom: String?, tabName: String?): Unit {
        reportAwemeShowWithItems(aweme, position, enterFrom, tabName, null)
    }

    public override fun reportAwemeShowWithItems(aweme: Aweme, position: Int?, enterFrom: String?, tabName: String?, items: List<Any>?): Unit {
        this.viewModel.dispatchEvent(VideoShowEvent(buildEventContext(), aweme.getAid(), items, enterFrom, tabName, position))
    }

    public override fun reportClick(position: Int?, clickType: String?, params: Map<String, Any>?): Unit {
        reportClickEvent(position, clickType, params)
    }

    /**
     * Records an IMAGE click. image_layout is always "surround", and image_source is added only
     * when it is present and not blank.
     */
    public override fun onSurroundImageClick(data: ImageData, clickId: String?): Unit {
        val tracker: SearchExposureTracker = this.presenter
        val params: MutableMap<String, String> = mutableMapOf("image_layout" to "surround")
        val imageSource: String? = data.getImageSource()
        if (imageSource != null && !imageSource.isBlank()) {
            params["image_source"] = imageSource
        }
        InteractionTracker.recordClick(tracker.getInteractionTracker(), ClickType.IMAGE, params, clickId, 2)
    }
}
