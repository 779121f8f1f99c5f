/*
 * Runs the description area of a feed video cell: it builds a NewVideoDescDelegate from lazily
 * resolved views and view models in onViewCreated, then passes each bound item to that delegate.
 * onViewCreated also wires click actions, state subscriptions and an optional layout listener on
 * the desc container. Holder selection and unselection drive ad description replacement, a
 * coroutine job that observes foldable layout, a one-time caption guide, and binding or unbinding
 * of the translation delegate ability on the host fragment or activity. Services and abilities
 * come either from lazies or from fields filled on first use, depending on the lazy-init mode read
 * once at construction. Teardown runs releaseResources and clears the delegate, so descDelegate
 * must already be set by onViewCreated.
 */
package com.ss.android.ugc.aweme.feed.assem.desc

import app.ui.AbilityHolder3
import shared.AbilityKeys
import shared.AbilityLocator
import shared.Ability
import app.ui.AbilityProvider
import shared.ActivityAssemRegistry
import app.ui.ActualReceiver
import shared.AdDescReplaceCallback
import shared.AdDescRestoreCallback
import shared.AdDescShowCallback
import app.ui.AdapterSpec
import app.ui.AppSettingsHolder
import app.ui.AssemVMFactory
import app.ui.AuthorUtils
import shared.AutoDubbingConfig
import shared.AutoDubbingServiceProvider
import shared.AwemeTrackHelperHolder
import shared.CaptionGuideConfig
import shared.CaptionGuideTask
import app.ui.CaptionSettings
import shared.CellDescAbility
import shared.ChatContentType
import app.ui.ComponentEvent
import shared.ConstraintSizeSelector
import shared.ConstraintSizeSubscriber
import shared.CoroutineLauncher
import shared.DescBottomClickAction
import shared.DescBottomClickConfig
import shared.DescButtonClickAction
import shared.DescContainerClickAction
import shared.DescCreateTask
import shared.DescEventRecord
import shared.DescExpandSelector
import shared.DescExpandSubscriber
import shared.DescFontExperiment
import shared.DescHeightSelector
import shared.DescHeightSubscriber
import shared.DescIdleTask
import shared.DescInitTask
import app.ui.DescLayoutChangeListener
import shared.DescLazyInitConfig
import shared.DescStateSelector
import shared.DescStateSubscriber
import shared.DescTextClickAction
import shared.DescTouchListener
import shared.DescTrackConfig
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.EventBusRegistry
import shared.EventDescTracker
import shared.FeatureFlagHolderCheck
import shared.FeatureFlags
import shared.FeatureFlags9
import app.ui.FeatureToggle11
import shared.FeedHolderAbility
import shared.FeedRefreshEvent
import shared.FeedSubscribe
import shared.FoldableLayoutConfig
import shared.FoldableLayoutObserveTask
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import shared.FrameContainerLazyInit
import shared.HideAnimNotifyListener
import shared.HideAnimResetListener
import shared.HideAnimStateListener
import shared.IdleTaskScheduler
import shared.LaunchedJob
import shared.LegacyTranslationFirstSelector
import shared.LegacyTranslationSecondSelector
import shared.LegacyTranslationSubscriber
import shared.LifecycleTasks
import app.ui.NewVideoDescDelegate
import app.ui.NoopComponentMarker
import shared.PlaceholderViewLazyInit
import app.ui.RelationLabelPolicy
import app.ui.SearchServiceProxy
import app.ui.ServiceHub
import shared.ShowAnimNotifyListener
import shared.ShowAnimPrepareListener
import shared.ShowAnimStateListener
import shared.SlotConfig
import shared.StringBuilderUtils
import app.ui.SubscribeHelper
import shared.TagLayoutLazyInit
import shared.TranslationDelegate
import shared.TranslationFirstSelector
import shared.TranslationSecondSelector
import shared.TranslationState
import shared.TranslationStateSubscriber
import shared.TranslationStatusSelector
import shared.TranslationStatusSubscriber
import shared.TranslationSubscribeConfig
import shared.UiTaskRunner
import shared.VideoDescAssemConfig
import shared.VideoDescAssemEvent
import shared.VideoDescAssemLazy1
import shared.VideoDescAssemLazy10
import shared.VideoDescAssemLazy11
import shared.VideoDescAssemLazy12
import shared.VideoDescAssemLazy13
import shared.VideoDescAssemLazy2
import shared.VideoDescAssemLazy3
import shared.VideoDescAssemLazy4
import shared.VideoDescAssemLazy5
import shared.VideoDescAssemLazy6
import shared.VideoDescAssemLazy7
import shared.VideoDescAssemLazy8
import shared.VideoDescAssemLazy9
import shared.VideoDescAssemVM1
import shared.VideoDescAssemVM2
import shared.VideoDescAssemVM3
import shared.VideoDescAssemVM4
import shared.VideoDescAssemVM5
import shared.VideoDescAssemVM6
import shared.VideoDescAssemVM7
import shared.VideoDescAssemVM8
import shared.VideoDescAssemVM9
import shared.VideoDescAssemVMDelegate
import shared.VideoDescCallbackHolder
import shared.VideoStateSelector
import shared.VideoStateSubscriber
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import shared.ViewStyle
import shared.ViewStyleApplier
import shared.ViewStyles
import shared.ViewUtils
import app.ui.VisualSearchServiceHolder

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.photoModeTitleLine
import com.ss.android.ugc.aweme.feed.ui.GetRemainingWordCountWithoutHashtagAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.service.ICLACaptionService
import com.ss.android.ugc.aweme.tablet.api.IDeviceCapability
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaHeightMobAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

/**
 * Serves several ability interfaces itself. provideAbility returns this instance for matching
 * keys, and the translation, desc and word-count abilities all answer from videoDescVM,
 * translationDelegate or the delegate built in onViewCreated.
 */
open class VideoDescAssem : BaseCellSlotComponent<VideoDescAssem>(), FeedHolderAbility, InteractInfoDescAbility,
    ComponentPriorityProtocol, GetRemainingWordCountWithoutHashtagAbility, VideoDescProviderAbility,
    TranslationDelegateAbility, AbilityProvider {
    /**
     * Filled by getDescBottomViewModel on first successful lookup, and only when isFirstShow is
     * not negative.
     */
    var cachedDescBottomViewModel: DescBottomViewModel? = null
    /**
     * Filled by translationService() on first call in non-lazy mode, then reused.
     */
    var cachedTranslationService: ITranslationService? = null
    /**
     * Filled by onBind the first time the ability is found on the host in non-lazy mode; a null
     * lookup stays null, so the next bind searches again.
     */
    var interactAreaHeightAbility: InteractAreaHeightMobAbility? = null
    /**
     * Filled by claCaptionService() on first call in non-lazy mode.
     */
    var cachedClaCaptionService: ICLACaptionService? = null
    /**
     * Filled by updateDescVisibility the first time an item with an aweme needs the mix check in
     * non-lazy mode.
     */
    var mixFeedService: IMixFeedService? = null
    /**
     * Filled by interactAreaCommonAbility() in non-lazy mode; a null lookup is stored as null and
     * retried on the next call.
     */
    var cachedInteractAreaCommonAbility: InteractAreaCommonAbility? = null
    var pendingDescIndex: Int? = null
    /**
     * Assigned in onViewCreated. The holder selection callbacks check isInitialized, but onBind,
     * refreshDesc, onFeedRefreshEvent, onDestroyView and onBeforeDestroy read it directly and
     * would throw if they ran before the view was created.
     */
    lateinit var descDelegate: NewVideoDescDelegate
    var descSetupDone = false
    /**
     * True only between onViewCreated adding layoutChangeListener and releaseResources removing
     * it. It keeps the listener from being added twice and from being removed when it was never
     * added.
     */
    var isLayoutListenerAdded = false
    /**
     * Held so releaseResources can remove the exact listener instance that was added to the desc
     * container.
     */
    var layoutChangeListener: DescLayoutChangeListener? = null
    /**
     * Job started in onHolderSelected only while this is null. onHolderUnselected and
     * releaseResources cancel it and set it back to null, so the next selection can start a new
     * job.
     */
    var descJob: LaunchedJob? = null
    /**
     * Set from the bound params in onPreBind. getCellCollapsedHeight reads it and returns 0 until
     * a bind has supplied one.
     */
    var cellDescAbility: CellDescAbility? = null

    // A negative mode resolves services and abilities through lazies instead of cached fields
    val isFirstShow: Int = FeatureFlags.lazyInitMode
    /**
     * Each of these lazies exists only in negative mode; in other modes it is null. Every accessor
     * dereferences it with !! only inside its isFirstShow < 0 branch, so the null is never read.
     */
    val interactAreaCommonAbilityLazy: Lazy<InteractAreaCommonAbility?>? =
        if (isFirstShow < 0) lazy(VideoDescAssemLazy1(this)) else null
    val interactHeightLazy: Lazy<InteractAreaHeightMobAbility?>? =
        if (isFirstShow < 0) lazy(VideoDescAssemLazy2(this)) else null
    val translationServiceLazy: Lazy<ITranslationService>? =
        if (isFirstShow < 0) lazy(VideoDescAssemLazy3()) else null
    val claCaptionServiceLazy: Lazy<ICLACaptionService>? =
        if (isFirstShow < 0) lazy(VideoDescAssemLazy4()) else null
    val mixFeedLazy: Lazy<IMixFeedService>? =
        if (isFirstShow < 0) lazy(VideoDescAssemLazy5()) else null
    /**
     * The view model read by most methods here and passed into NewVideoDescDelegate; its item is
     * cast to VideoItemParams wherever the aweme is needed.
     */
    val videoDescVM: VideoDescVM by VideoDescAssemVMDelegate(this)
    /**
     * Resolved through translationService(), so isFirstShow and translationServiceLazy, which are
     * declared above, must already be initialized when this delegate is created. Moving this
     * property above them would hit a null lazy in negative mode.
     */
    val translationViewModel: AssemViewModel<TranslationState> by translationService().translationViewModelOf(this)
    /**
     * The video view model is used in onViewCreated both as a delegate argument and as the source
     * for the video state subscription.
     */
    val videoViewModelLazy: Lazy<VideoViewModel> =
        ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class, VideoDescAssemVM1.INSTANCE)
    /**
     * The digg and favorite view models are only read in onViewCreated, which forces them to be
     * created along with the description.
     */
    private val videoDiggVM: VideoDiggVM by ViewModelLazyFactory.assemViewModel(
        this, AssemVMFactory.defaultKey(this, VideoDiggVM::class), null, DslBuilderHolder.defaultBuilder,
        VideoDescAssemVM2(VideoDiggVM::class), null, VideoDescAssemVM3.INSTANCE
    )
    private val videoFavoriteVM: VideoFavoriteVM by ViewModelLazyFactory.assemViewModel(
        this, AssemVMFactory.defaultKey(this, VideoFavoriteVM::class), null, DslBuilderHolder.defaultBuilder,
        VideoDescAssemVM4(VideoFavoriteVM::class), null, VideoDescAssemVM5.INSTANCE
    )
    /**
     * Returned by provideTranslationDelegate, which other components reach through the
     * TranslationDelegateAbility bound in onHolderSelected.
     */
    private val translationDelegate: TranslationDelegate by AppSettingsHolder.INSTANCE.translationDelegateOf(this)
    val descBottomViewModelLazy: Lazy<DescBottomViewModel?>? =
        if (isFirstShow < 0) lazy(VideoDescAssemLazy6(this)) else null
    /**
     * Passed to the delegate and, under the font experiment, subscribed to for constraint size
     * changes.
     */
    private val constraintSizeVM: ConstraintSizeVM by ViewModelLazyFactory.assemViewModel(
        this, AssemVMFactory.defaultKey(this, ConstraintSizeVM::class), ViewModelScope.INSTANCE,
        DslBuilderHolder.defaultBuilder, VideoDescAssemVM6(ConstraintSizeVM::class), null, VideoDescAssemVM7.INSTANCE
    )
    /**
     * Supplies the cached search result for the current aweme to both search paths in
     * handleSearchClick.
     */
    private val smartSearchFeedCacheVM: SmartSearchFeedCacheVM by ViewModelLazyFactory.assemViewModel(
        this, AssemVMFactory.defaultKey(this, SmartSearchFeedCacheVM::class), NoopComponentMarker.INSTANCE,
        DslBuilderHolder.defaultBuilder, VideoDescAssemVM8(SmartSearchFeedCacheVM::class), null,
        VideoDescAssemVM9.INSTANCE
    )
    /**
     * Each child view is resolved lazily on first access. onViewCreated touches all of them before
     * building the delegate, so later reads return the same instances.
     */
    val titleViewLazy: Lazy<TuxTextView> = lazy(VideoDescAssemLazy7(this))
    val subTextLazy: Lazy<TuxTextView> = lazy(VideoDescAssemLazy8(this))
    val bottomLayoutLazy: Lazy<LinearLayout> = lazy(VideoDescAssemLazy9(this))
    val headerLayoutLazy: Lazy<LinearLayout> = lazy(VideoDescAssemLazy10(this))
    val descIconLazy: Lazy<TuxIconView> = lazy(VideoDescAssemLazy11(this))
    val descContainerLazy: Lazy<LinearLayout> = lazy(VideoDescAssemLazy12(this))
    val actionViewLazy: Lazy<View> = lazy(VideoDescAssemLazy13(this))
    val frameContainerLazy: Lazy<FrameLayout> = lazy(FrameContainerLazyInit(this))
    val placeholderViewLazy = lazy(PlaceholderViewLazyInit(this))
    val tagLayoutLazy: Lazy<LinearLayout> = lazy(TagLayoutLazyInit(this))
    val descPadding: Int = 20
    /**
     * A single instance so releaseResources can remove exactly this callback from layoutBase's
     * pending callbacks.
     */
    val descCallbackHolder: VideoDescCallbackHolder = VideoDescCallbackHolder(this)

    /**
     * Pairs with onSlotPrepared. The isRegistered check lets both be called repeatedly without
     * registering or unregistering twice.
     */
    final override fun onDetached() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Undoes the EventBusRegistry registration from onParentSet, then releases listeners and the
     * job and clears the delegate. When the toggle is on, onDestroyView runs the same release
     * again; releaseResources has already reset its fields, so the second pass only removes the
     * callbacks again.
     */
    override fun onBeforeDestroy() {
        EventBusRegistry.unregister(this)
        releaseResources()
        descDelegate.clear()
        if (FeatureToggle11.isEnabled()) {
            onDestroyView()
        }
    }

    /**
     * Cancelling descJob here lets onHolderSelected start a fresh foldable observer on the next
     * selection. The delegate and ad service are told about unselection only if the view has been
     * created.
     */
    final override fun onHolderUnselected() {
        descJob?.cancel(null)
        descJob = null
        if (::descDelegate.isInitialized) {
            val delegate = descDelegate
            val builder = StringBuilderUtils.obtain().append("onHolderUnselected: awemeId=")
            val item = delegate.videoDescVM.item as VideoItemParams?
            val aid = item?.aweme?.aid
            StringBuilderUtils.release(builder.append(aid))
            delegate.onUnselected()
            val service = delegate.getAdDescAreaReplaceService()
            service?.onUnselected()
        }
        // Finds the host the same way onHolderSelected does: the activity by default, or the
        // detail fragment if the detail-feed service returns one for the item's fragment. It then
        // unbinds the translation ability from that host if one is bound. The cast of itemHolder's
        // item throws if the item is null while that service exists.
        val activity = FragmentUtils3.activityOf(this)
        if (activity != null) {
            var host = FragmentUtils2.fromActivity(activity, null)
            val service = pluggableSpi(IDetailFeedSafService::class.java)
            if (service != null) {
                val fragment = service.getDetailFragment((itemHolder?.item as VideoItemParams).fragment)
                if (fragment != null) {
                    host = FragmentUtils2.fromFragment(fragment, null)
                }
            }
            if (AbilityLocator.find(host, TranslationDelegateAbility::class.java, null) != null) {
                AbilityLocator.unbind(host, TranslationDelegateAbility::class.java, null)
            }
        }
    }

    final override fun getAbilityKey(): String {
        return AbilityKeys.keyOf(this)
    }

    /**
     * When visual search is enabled and its onDescClick handles the click, it returns false
     * without opening text search. Otherwise it returns the proxy's openSearch result, passing the
     * event type from videoDescVM and the cached smart-search result for the same aweme.
     */
    final override fun handleSearchClick(): Boolean {
        if (VisualSearchServiceHolder.get().isEnabled()) {
            val service = VisualSearchServiceHolder.get()
            val aweme = (itemHolder?.item as VideoItemParams).aweme
            val activity = FragmentUtils3.activityOf(this)
            val fragment = FragmentUtils3.fragmentOf(this)
            val cache = smartSearchFeedCacheVM
            if (service.onDescClick(aweme, activity, fragment,
                    cache.getCachedResult((itemHolder?.item as VideoItemParams).aweme), false)) {
                return false
            }
        }
        val proxy = SearchServiceProxy.INSTANCE
        val aweme = (itemHolder?.item as VideoItemParams).aweme
        val activity = FragmentUtils3.activityOf(this)
        val fragment = FragmentUtils3.fragmentOf(this)
        val item = videoDescVM.item as VideoItemParams?
        val eventType = item?.mEventType
        val cache = smartSearchFeedCacheVM
        return proxy.openSearch(aweme, activity, fragment, eventType,
            cache.getCachedResult((itemHolder?.item as VideoItemParams).aweme), false)
    }

    /**
     * Returns a fade-in only when the layout is GONE; any other visibility yields null, so callers
     * must handle no animation. Alpha goes from 0 to 1 linearly over 350 ms, and the three
     * listeners attach this assem to the animation lifecycle.
     */
    final override fun getShowAnimator(): ObjectAnimator? {
        if (layoutBase().visibility != View.GONE) {
            return null
        }
        val animator = ObjectAnimator.ofFloat(layoutBase(), View.ALPHA, 0.0f, 1.0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 350L
        animator.addListener(ShowAnimPrepareListener(this))
        animator.addListener(ShowAnimNotifyListener(this))
        animator.addListener(ShowAnimStateListener(this))
        return animator
    }

    /**
     * Drops the context that onPreBind stored in the view model.
     */
    final override fun resetDescState() {
        videoDescVM.contextHolder.update(null)
    }

    /**
     * Adds the top and bottom margins to the measured height when the layout params carry margins.
     * For example, height 120 with margins 8 and 12 gives 140; with params that are not
     * MarginLayoutParams the result is just the height.
     */
    final override fun getTotalHeight(): Int {
        val height = layoutBase().height
        val layoutParams = layoutBase().layoutParams
        val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        var bottomMargin = 0
        val withTop = height + (params?.topMargin ?: 0)
        val layoutParams1 = layoutBase().layoutParams
        if (layoutParams1 is ViewGroup.MarginLayoutParams) {
            bottomMargin = layoutParams1.bottomMargin
        }
        return withTop + bottomMargin
    }

    final override fun provideVideoDescVM(): VideoDescVM {
        return videoDescVM
    }

    /**
     * Can be called more than once. The job and listener are cleared and the flag reset, so a
     * later onViewCreated can add the listener again and a repeated call changes nothing beyond
     * removing callbacks.
     */
    fun releaseResources() {
        descJob?.cancel(null)
        descJob = null
        HandlerHook.viewRemoveCallbacks(layoutBase(), descCallbackHolder)
        val listener = layoutChangeListener
        if (listener != null && isLayoutListenerAdded) {
            getDescContainer().removeOnLayoutChangeListener(listener)
        }
        layoutChangeListener = null
        isLayoutListenerAdded = false
    }

    final override fun provideTranslationDelegate(): TranslationDelegate {
        return translationDelegate
    }

    /**
     * In non-lazy mode the model is scoped to the host activity. When there is no activity it
     * returns null and caches null, so the next call tries the lookup again.
     */
    fun getDescBottomViewModel(): DescBottomViewModel? {
        if (isFirstShow < 0) {
            return descBottomViewModelLazy!!.value
        }
        var model = cachedDescBottomViewModel
        if (model == null) {
            val activity = FragmentUtils3.activityOf(this)
            model = if (activity != null) {
                ViewModelProviders.of(activity).get(DescBottomViewModel::class.java)
            } else {
                null
            }
            cachedDescBottomViewModel = model
        }
        return model
    }

    fun getTitleView(): TuxTextView {
        return titleViewLazy.value
    }

    fun getFrameContainer(): FrameLayout {
        return frameContainerLazy.value
    }

    fun getDescContainer(): LinearLayout {
        return descContainerLazy.value
    }

    /**
     * Returns false when no IDeviceCapability implementation is available; otherwise true for
     * foldable or tablet contexts.
     */
    fun isDeviceCapable(): Boolean {
        val context = layoutBase().context
        val capability = pluggableSpi(IDeviceCapability::class.java) ?: return false
        return capability.isFoldable(context) || capability.isTablet(context)
    }

    /**
     * The MethodIDManager enter and exit calls bracket the body only when enter reports tracing.
     * DescCreateTask is posted after the base onCreate has run.
     */
    override fun onCreate() {
        val traced = MethodIDManager.enter(202351)
        super.onCreate()
        LifecycleTasks.post(this, null, DescCreateTask(this))
        if (traced) {
            MethodIDManager.exit()
        }
    }

    /**
     * Shares the release steps with onBeforeDestroy; the delegate must already exist.
     */
    final override fun onDestroyView() {
        releaseResources()
        descDelegate.clear()
    }

    /**
     * Attaches this assem's abilities and registers it with EventBusRegistry; onBeforeDestroy
     * undoes the registration.
     */
    final override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
        EventBusRegistry.register(this)
    }

    /**
     * Shows the frame container when the desc is non-empty, when a photo-mode aweme has a title
     * line or an image-info title, or when a mix aweme passes RelationLabelPolicy; any
     * return@visible jumps to the show branch. Otherwise it hides the container and returns early.
     * Example: empty desc, photo mode, title line "Trip" gives visible. Values 8 and 0 are
     * View.GONE and View.VISIBLE, and layoutBase follows only when FeatureFlagHolderCheck is
     * enabled.
     */
    fun updateDescVisibility() {
        val item = videoDescVM.item as VideoItemParams?
        val desc = item?.aweme?.desc
        run visible@{
            if (desc == null || desc.length == 0) {
                val item1 = videoDescVM.item as VideoItemParams?
                if (item1 != null) {
                    val aweme1 = item1.aweme
                    if (aweme1 != null && aweme1.isPhotoMode()) {
                        val photoModeTitleLine = aweme1.photoModeTitleLine
                        if (photoModeTitleLine != null && photoModeTitleLine.length != 0) {
                            return@visible
                        }
                        val photoModeImageInfo = aweme1.photoModeImageInfo
                        if (photoModeImageInfo != null && photoModeImageInfo.hasTitle()) {
                            return@visible
                        }
                    }
                }
                val item2 = videoDescVM.item as VideoItemParams?
                if (item2 != null && item2.aweme != null) {
                    // Uses the same lazy-or-cached resolution as the other service accessors,
                    // storing the result in mixFeedService.
                    val service: IMixFeedService
                    if (isFirstShow < 0) {
                        service = mixFeedLazy!!.value
                    } else {
                        val cached = mixFeedService
                        if (cached != null) {
                            service = cached
                        } else {
                            service = ServiceManager.get().getService(IMixFeedService::class.java)
                            mixFeedService = service
                        }
                    }
                    val item3 = videoDescVM.item as VideoItemParams?
                    if (service.isMixAweme(item3?.aweme)) {
                        val item4 = videoDescVM.item as VideoItemParams?
                        val aweme4 = requireNotNull(item4?.aweme)
                        val item5 = videoDescVM.item as VideoItemParams?
                        val pageParams = item5?.baseFeedPageParams
                        val detail = AwemeTrackHelperHolder.INSTANCE.isDetailFragment(FragmentUtils3.fragmentOf(this))
                        if (RelationLabelPolicy.shouldShow(aweme4, pageParams, detail)) {
                            return@visible
                        }
                    }
                }
                // Reached only when none of the conditions above kept the description visible.
                ViewUtils.setVisibility(8, getFrameContainer())
                if (FeatureFlagHolderCheck.isEnabled()) {
                    ViewUtils.updateVisibility(8, layoutBase())
                }
                return
            }
        }
        ViewUtils.setVisibility(0, getFrameContainer())
        if (FeatureFlagHolderCheck.isEnabled()) {
            ViewUtils.updateVisibility(0, layoutBase())
        }
    }

    /**
     * Rebuilds the description from the aweme currently held in the delegate's view model; the
     * aweme may be null.
     */
    final override fun refreshDesc() {
        val delegate = descDelegate
        val item = delegate.videoDescVM.item as VideoItemParams?
        delegate.updateDesc(item?.aweme)
    }

    final override fun getDescView(): View {
        return layoutBase()
    }

    /**
     * The mirror of getShowAnimator: it fades from 1 to 0 over 150 ms, and only when the layout is
     * VISIBLE.
     */
    final override fun getHideAnimator(): ObjectAnimator? {
        if (layoutBase().visibility != View.VISIBLE) {
            return null
        }
        val animator = ObjectAnimator.ofFloat(layoutBase(), View.ALPHA, 1.0f, 0.0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 150L
        animator.addListener(HideAnimResetListener())
        animator.addListener(HideAnimNotifyListener(this))
        animator.addListener(HideAnimStateListener(this))
        return animator
    }

    /**
     * The collapsed height from the bound cell ability is truncated to an Int.
     */
    final override fun getCellCollapsedHeight(): Int {
        val ability = cellDescAbility
        if (ability != null) {
            return ability.getCollapsedHeight().toInt()
        }
        return 0
    }

    final override fun getRemainingWordCountWithoutHashtag(): Int {
        return videoDescVM.remainingWordCount
    }

    /**
     * Registers with the default EventBus once; onDetached removes it.
     */
    final override fun onSlotPrepared() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Passes i unchanged to ViewUtils.updateVisibility on layoutBase.
     */
    final override fun setDescAlpha(i: Int) {
        ViewUtils.updateVisibility(i, layoutBase())
    }

    /**
     * Runs before onBind, so the view model's context and cellDescAbility already match the new
     * params when binding starts.
     */
    final override fun onPreBind(params: VideoItemParams) {
        val vm = videoDescVM
        val context = getHostContext()
        vm.contextHolder.update(context)
        cellDescAbility = params.videoCellDescAbility
    }

    /**
     * The handler for "event_component_clickable" is VideoDescAssemEvent wrapping this assem.
     */
    final override fun eventInit(event: ComponentEvent) {
        event.register("event_component_clickable", VideoDescAssemEvent(this))
    }

    /**
     * The interact area is told that the desc is visible only if the layout is already VISIBLE at
     * bind time. The delegate then binds the new aweme, reattaching first when
     * NewVideoDescDelegate.needsReattach reports it.
     */
    override fun onBind(params: VideoItemParams) {
        if (layoutBase().visibility == View.VISIBLE) {
            val ability = interactAreaCommonAbility()
            ability?.onDescVisible(this)
        }
        if (DescTrackConfig.isEnabled()) {
            val aid = params.aweme.aid
            val eventType = params.mEventType
            val currentPosition = params.currentPosition
            val view = contentView.findViewById<View>(R.id.desc)
            // A record is made only from position 2 onward, with a non-empty aid and a desc view
            // present; position 1 is skipped. Each record gets the next counter value, which is
            // also stored against the view, and the view is held through a WeakReference so the
            // record does not keep it alive.
            if (currentPosition >= 2 && aid != null && aid.length != 0 && view != null) {
                val incrementAndGet = EventDescTracker.counter.incrementAndGet()
                EventDescTracker.viewIds.put(view, incrementAndGet)
                EventDescTracker.recorder.submit(
                    DescEventRecord(aid, eventType, currentPosition, SystemClock.uptimeMillis(), incrementAndGet,
                        WeakReference(view))
                )
            }
        }
        val currentItem = itemHolder?.item as VideoItemParams
        currentItem.aweme.desc
        params.aweme.aid
        // Uses the same lazy-or-cached pattern, registering this assem with the height ability
        // when one is found.
        var heightAbility: InteractAreaHeightMobAbility?
        if (isFirstShow < 0) {
            heightAbility = interactHeightLazy!!.value
        } else {
            heightAbility = interactAreaHeightAbility
            if (heightAbility == null) {
                heightAbility = AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaHeightMobAbility::class.java, null)
                interactAreaHeightAbility = heightAbility
            }
        }
        heightAbility?.register(this)
        val delegate = descDelegate
        val aweme = params.aweme
        // Clears isAttached and attaches again with the delegate's attach callback before bind, so
        // bind runs against the newly attached state.
        if (NewVideoDescDelegate.needsReattach(aweme)) {
            delegate.isAttached = false
            val ability = delegate.getAttachAbility()
            ability?.attach(delegate.attachCallback)
        }
        delegate.bind(aweme)
        // Auto-dubbing data is preloaded only when the config is on and the author uid is not
        // empty.
        if (AutoDubbingConfig.isEnabled() && !AuthorUtils.isEmptyUid(params.aweme.authorUid)) {
            val service = AutoDubbingServiceProvider.get()
            service?.preload(params.aweme)
        }
    }

    @FeedSubscribe
    open fun onFeedRefreshEvent(event: FeedRefreshEvent?) {
        // A null event is ignored; otherwise the delegate collapses the description with the
        // "others" reason.
        if (event == null) {
            return
        }
        descDelegate.collapse("others")
    }

    /**
     * Reading the view models and lazy views first creates them all, so the delegate is built with
     * final instances. descDelegate is assigned before init and before any subscription, because
     * the tasks and subscribers run later against it. DescInitTask is posted here only when lazy
     * init is off.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val vm = videoDescVM
        videoDiggVM
        videoFavoriteVM
        val sizeVM = constraintSizeVM
        val videoVM = videoViewModelLazy.value
        val headerLayout = headerLayoutLazy.value
        val bottomLayout = bottomLayoutLazy.value
        val subText = subTextLazy.value
        val descIcon = descIconLazy.value
        val titleView = getTitleView()
        val frameContainer = getFrameContainer()
        val actionView = actionViewLazy.value
        val tagLayout = tagLayoutLazy.value
        val cacheVM = smartSearchFeedCacheVM
        val delegate = NewVideoDescDelegate(this, vm, sizeVM, videoVM, headerLayout, bottomLayout, subText, descIcon,
            titleView, frameContainer, actionView, tagLayout, cacheVM)
        descDelegate = delegate
        delegate.attachView(view)
        descDelegate.init()
        if (!DescLazyInitConfig.isEnabled()) {
            LifecycleTasks.post(this, null, DescInitTask(this, view))
        }
        val clickView = actionViewLazy.value
        ViewUtils.setClickAction(DescButtonClickAction(this), clickView)
        ViewStyleApplier.apply(actionViewLazy.value, ViewStyles.buttonStyle.value as ViewStyle)
        // The base title font is 52 for large font and 42 otherwise. Under the font experiment,
        // fontStyle 1 or 3 forces 52 on both the title and delegate and skips the commerce
        // onDescBind call. Example: fontStyle 2 with useLargeFont false keeps 42, calls
        // onDescBind, then sets 42 on the delegate.
        val font = if (videoDescVM.useLargeFont) 52 else 42
        getTitleView().setTuxFont(font)
        run fontSet@{
            if (DescFontExperiment.isEnabled()) {
                val vm1 = videoDescVM
                if (DescFontExperiment.isEnabled()) {
                    val style = vm1.fontStyle
                    if (style == 1 || style == 3) {
                        getTitleView().setTuxFont(52)
                        descDelegate.setDescFont(52)
                        return@fontSet
                    }
                }
            }
            val service = pluggableSpi(ICommercePromoteService::class.java)
            if (service != null) {
                // The cast throws if itemHolder has no item while the commerce service is present.
                service.onDescBind((itemHolder?.item as VideoItemParams).aweme)
            }
            descDelegate.setDescFont(font)
        }
        ViewUtils.setTextAction(getTitleView(), DescTextClickAction(this))
        ViewStyleApplier.apply(getTitleView(), ViewStyles.textStyle.value as ViewStyle)
        if (DescBottomClickConfig.isEnabled()) {
            ViewUtils.setLayoutAction(bottomLayoutLazy.value, DescBottomClickAction(this))
        }
        ViewUtils.setLayoutAction(getDescContainer(), DescContainerClickAction(this))
        getDescContainer().setOnTouchListener(DescTouchListener(this))
        // Each subscription ties a selector on a view model to a subscriber under this assem's
        // lifecycle. Expand state uses the sticky config, and desc state and constraint size use
        // the distinct config.
        SubscribeHelper.subscribe(this, videoDescVM, DescStateSelector.INSTANCE, DispatcherProvider.distinctConfig(),
            DescStateSubscriber(), 4)
        SubscribeHelper.subscribe(this, videoViewModelLazy.value, VideoStateSelector.INSTANCE, null,
            VideoStateSubscriber(), 6)
        if (DescFontExperiment.isEnabled()) {
            SubscribeHelper.subscribe(this, constraintSizeVM, ConstraintSizeSelector.INSTANCE,
                DispatcherProvider.distinctConfig(), ConstraintSizeSubscriber(), 4)
        }
        val model = translationViewModel
        // The first translation subscription always runs. TranslationSubscribeConfig then chooses
        // between the single status subscription and the legacy pair of selectors, so only one of
        // the two is active.
        selectSubscribe(model, TranslationFirstSelector.INSTANCE, TranslationSecondSelector.INSTANCE,
            DispatcherProvider.sceneConfig(model.usedInReusedScene), null, TranslationStateSubscriber())
        if (TranslationSubscribeConfig.isEnabled()) {
            SubscribeHelper.subscribe(this, translationViewModel, TranslationStatusSelector.INSTANCE, null,
                TranslationStatusSubscriber(), 6)
        } else {
            val model1 = translationViewModel
            selectSubscribe(model1, LegacyTranslationFirstSelector.INSTANCE, LegacyTranslationSecondSelector.INSTANCE,
                DispatcherProvider.sceneConfig(model1.usedInReusedScene), null, LegacyTranslationSubscriber())
        }
        SubscribeHelper.subscribe(this, videoDescVM, DescExpandSelector.INSTANCE, DispatcherProvider.stickyConfig(),
            DescExpandSubscriber(), 4)
        SubscribeHelper.subscribe(this, videoDescVM, DescHeightSelector.INSTANCE, null, DescHeightSubscriber(), 6)
        // DescIdleTask is deferred to the idle scheduler, after the synchronous setup above.
        IdleTaskScheduler.post(DescIdleTask(this))
        val activity = FragmentUtils3.activityOf(this)
        if (activity != null) {
            // This assem is registered under the activity's hashCode as key.
            ActivityAssemRegistry.register(activity.hashCode(), this)
        }
        // On foldable or tablet devices the desc container follows its own layout changes
        if (FoldableLayoutConfig.enabled.value as Boolean && isDeviceCapable() && !isLayoutListenerAdded) {
            // The isLayoutListenerAdded check means a second onViewCreated without a
            // releaseResources in between does not stack another listener.
            val listener = DescLayoutChangeListener(this)
            layoutChangeListener = listener
            getDescContainer().addOnLayoutChangeListener(listener)
            isLayoutListenerAdded = true
        }
    }

    /**
     * When the delegate exists, the ad service is told of the selection, and if the delegate holds
     * adDescReplaceInfo it is asked to replace the description, with callbacks that can restore it
     * later.
     */
    final override fun onHolderSelected(position: Int, aweme: Aweme?) {
        if (::descDelegate.isInitialized) {
            val delegate = descDelegate
            val item = delegate.videoDescVM.item as VideoItemParams?
            val aweme1 = item?.aweme
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("onHolderSelected: awemeId=").append(aweme1?.aid)
            )
            val service = delegate.getAdDescAreaReplaceService()
            service?.onSelected(aweme1, AdDescShowCallback(delegate))
            if (delegate.adDescReplaceInfo != null) {
                val service1 = delegate.getAdDescAreaReplaceService()
                if (service1 != null) {
                    val info = delegate.adDescReplaceInfo
                    service1.replace(aweme1, info, AdDescReplaceCallback(delegate), AdDescRestoreCallback(delegate))
                }
            }
        }
        // The foldable observer starts at most once per selection, since descJob stays set until
        // unselection or release; it needs an activity for its task.
        if (FoldableLayoutConfig.enabled.value as Boolean && isDeviceCapable() && descJob == null) {
            val activity = FragmentUtils3.activityOf(this) ?: FragmentUtils3.activityOf(this)
            if (activity != null) {
                descJob = CoroutineLauncher.launch(lifecycleScope, null, null,
                    FoldableLayoutObserveTask(activity, this, null), 3)
            }
        }
        // The caption guide shows only for the "personal_homepage" event type, when it has not
        // been shown and is not disabled. It is marked as shown right after being queued, so it
        // appears once.
        if (CaptionGuideConfig.enabled.value as Boolean) {
            val item = videoDescVM.item as VideoItemParams?
            if (item?.mEventType == "personal_homepage" && !CaptionSettings.get().hasShownGuide()
                && !CaptionSettings.get().isGuideDisabled()) {
                UiTaskRunner.run(true, CaptionGuideTask(this))
                CaptionSettings.get().markGuideShown()
            }
        }
        val activity = FragmentUtils3.activityOf(this)
        if (activity != null) {
            var host = FragmentUtils2.fromActivity(activity, null)
            val service = pluggableSpi(IDetailFeedSafService::class.java)
            val fragment: Fragment?
            if (service != null) {
                fragment = service.getDetailFragment((itemHolder?.item as VideoItemParams).fragment)
                if (fragment != null) {
                    host = FragmentUtils2.fromFragment(fragment, null)
                }
            } else {
                fragment = null
            }
            // Binds when the host has no translation ability yet, and always when a detail
            // fragment was found; an activity host that already has one is left unchanged. this is
            // passed as the final argument only when FeatureFlags9 is enabled.
            if (AbilityLocator.find(host, TranslationDelegateAbility::class.java, null) == null || fragment != null) {
                val assem = if (FeatureFlags9.isEnabled()) this else null
                AbilityLocator.bind(host, this, TranslationDelegateAbility::class.java, null, assem)
            }
        }
    }

    /**
     * Layout for the desc container is recomputed through the shared layout helper with a config
     * wrapping this assem.
     */
    final override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        ServiceHub.INSTANCE.core().features().layoutHelper()
            .postLayoutChange(getDescContainer(), VideoDescAssemConfig(this))
    }

    final override fun getActualReceiver(): ActualReceiver? {
        return null
    }

    /**
     * Reuse is turned off, and onReuse below accordingly does nothing.
     */
    final override fun supportsReuse(): Boolean {
        return false
    }

    final override fun onSlotVisibleChanged(visible: Boolean) {}

    final override fun getAdapterSpec(): AdapterSpec? {
        return null
    }

    final override fun onReuse(assem: ReusedUIAssem<out ChatContentType>, function: () -> Unit) {}

    /**
     * Same resolution as translationService(): the lazy in negative mode, otherwise the service
     * from ServiceManager, kept after the first call.
     */
    fun claCaptionService(): ICLACaptionService {
        if (isFirstShow < 0) {
            return claCaptionServiceLazy!!.value
        }
        val cached = cachedClaCaptionService
        if (cached != null) {
            return cached
        }
        val service = ServiceManager.get().getService(ICLACaptionService::class.java)
        cachedClaCaptionService = service
        return service
    }

    final override fun getLayoutResId(): Int {
        return R.layout.ba1
    }

    /**
     * Used by onBind to report desc visibility; the lookup goes to the ability host of this assem.
     */
    fun interactAreaCommonAbility(): InteractAreaCommonAbility? {
        if (isFirstShow < 0) {
            return interactAreaCommonAbilityLazy!!.value
        }
        var ability = cachedInteractAreaCommonAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null)
            cachedInteractAreaCommonAbility = ability
        }
        return ability
    }

    final override fun getComponentName(): String {
        return "left_container_description"
    }

    final override fun getSlotConfig(): SlotConfig? {
        return null
    }

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun getAbilityHolder(): AbilityHolder3? {
        return null
    }

    /**
     * Also called while the translationViewModel property is being initialized, so its branches
     * must not depend on fields declared after that property.
     */
    fun translationService(): ITranslationService {
        if (isFirstShow < 0) {
            return translationServiceLazy!!.value
        }
        val cached = cachedTranslationService
        if (cached != null) {
            return cached
        }
        val service = ServiceManager.get().getService(ITranslationService::class.java)
        cachedTranslationService = service
        return service
    }

    final override fun isHighPriority(): Boolean {
        return false
    }

    final override fun isLazyLoad(): Boolean {
        return false
    }

    // Only the hash of the requested key is compared; the three known keys resolve to this assem
    override fun provideAbility(key: String): Ability? {
        val hashCode = key.hashCode()
        if (hashCode != -1354300871 && hashCode != -78363505 && hashCode != -16814679) {
            return null
        }
        return this
    }

    final override fun isSticky(): Boolean {
        return false
    }
}
