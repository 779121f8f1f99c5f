/*
 * Drives the story avatar icon and a linked toolbar icon in the home top bar. It finds both views
 * in the container, registers itself as StoryToolBarIconAbility on the host fragment, and
 * subscribes to slices of StoryToolBarIconViewModel state so that observers push visibility,
 * avatar and ring changes back into the views. updateAvatars composes avatar bitmaps
 * asynchronously and hands the results to consumers that update view-model state;
 * onAvatarBeanChanged then draws a bean on the avatar view directly, through a ring transition, or
 * after loading a second live bitmap. Several feature flags are computed once and cached, either
 * in nullable fields or in lazies, depending on lazyMode. Listeners and the ability added in
 * setupOnViewCreated are removed again in onDestroy, which also cancels any pending view-lookup
 * frame callback.
 */
package com.ss.android.ugc.aweme.story.homepage

import android.content.Context
import android.graphics.Bitmap
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.story.ability.StoryToolBarIconAbility
import common.AbilityLazies
import common.AbilityRegistry
import common.AbilityScopes
import common.AssemCoroutines
import common.AssemHosts
import common.AssemScopes
import app.ui.AssemVMFactory
import common.AuxiliaryAbilityFinder
import common.AvatarAnimationLogger
import common.AvatarComposeConsumer
import common.AvatarComposeOptions
import common.AvatarComposeSwitch
import common.AvatarFrameSwitch
import common.AvatarIconAttachCallback
import common.AvatarIconListener
import common.AvatarIconObserver
import common.AvatarLoadErrorHandler
import common.AvatarLoggerInitializer
import common.AvatarObserver
import common.AvatarProperty
import common.AvatarRefreshTask
import common.AvatarRefreshType
import common.AvatarRingConfig
import common.AvatarStateAction
import common.AvatarUnchangedReducer
import common.BitmapLoader
import common.BitmapRequest
import common.DefaultArgumentsAcceptor
import common.DefaultVMArgsProvider
import common.Dimens
import common.DisposableSubscription
import common.EmptyAvatarReducer
import common.EntryObserver
import common.EntryProperty
import common.ExtraFlagInitializer
import common.ExtraValueInitializer
import common.HomeTabAbilityFinder
import common.IconAnimationFlagInitializer
import common.IntHolder
import common.LandingManager
import common.LazyInitConfig
import common.LegacyAvatarComposeConsumer
import common.LegacyAvatarLoadErrorHandler
import common.LegacyAvatarUnchangedReducer
import common.LiveAvatarObserver
import common.LiveAvatarProperty
import common.LiveBitmapSubscriber
import common.LiveRingSettings
import common.MainThreadScheduler
import common.PageChangeListener
import common.PageChangeListenerInitializer
import common.PendingAvatarIconAction
import common.PendingToolbarIconAction
import common.PullDownEvent
import common.PullDownReducer
import common.ReducedMotionSwitch
import common.RefreshObserver
import common.RefreshProperty
import common.RefreshTaskInitializer
import common.RefreshTaskSwitch
import common.ResetStateReducer
import common.RingExperiment
import common.RingExperimentFlagInitializer
import common.RingObserver
import common.RingProperty
import common.RingStyle
import common.Rounding
import common.ScopeComponent
import common.ScopeComponentOwner
import common.ScopeOwner
import common.SecondaryAbilityFinder
import common.ServiceInitializer
import common.SimpleEntryFlagInitializer
import common.SimpleEntryStrategy
import common.StateSubscriptions
import common.StoryAvatarBean
import common.StoryAvatarComposer
import common.StoryAvatarIconProvider
import common.StoryAvatarView
import common.StoryEntryType
import common.StoryLogger
import common.StoryToolBarIconState
import common.StoryToolbarSwitch
import common.SubscribeConfigs
import common.TabChangeListener
import common.TabChangeListenerInitializer
import common.TabObserver
import common.TabProperty
import common.TabSelectListener
import common.TabSelectListenerInitializer
import common.ToolBarAbilityFinder
import common.ToolbarIconAttachCallback
import common.ToolbarIconFadeListener
import common.ToolbarLinkedFlagInitializer
import common.ToolbarVisibilityObserver
import common.ToolbarVisibilityProperty
import common.TraceAction
import common.TracedViews
import common.UrlModelBatch
import common.ValueHolder
import common.ViewCreatedTask
import common.ViewDecorations
import common.ViewHelpers
import common.ViewLookupFrameCallback
import common.ViewModelKeyFactory
import common.ViewModelParentProvider
import common.ViewPagerAbilityFinder
import common.ViewTraces
import common.VisibilityObserver
import common.VisibilityProperty
import common.VisibilityReporter
import common.VMLifecycleHook
import common.VMScopeHook
import common.VMStateHook
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Serves as the story toolbar ability, the avatar icon provider and a scope component owner, so
 * every view, position and state query listed in those interfaces is answered from this one
 * object's fields and view model.
 */
class StoryToolBarIconAssem : UIContentAssem(), StoryToolBarIconAbility, StoryAvatarIconProvider, ScopeComponentOwner {
    var cachedEnabled: Boolean? = null
    /**
     * Null until isRingExperimentEnabled first runs with lazyMode at or above zero; after that it
     * holds the result for the life of the assem.
     */
    var ringExperimentCache: Boolean? = null
    /**
     * Null until isToolbarLinked first runs outside lazy mode; then caches its result.
     */
    var toolbarLinkedCache: Boolean? = null
    /**
     * Holds the AvatarRefreshTask that getRefreshTask creates on demand when lazyMode is not below
     * zero.
     */
    var nothing: AvatarRefreshTask? = null
    var commentService: CommentService? = null
    /**
     * Cache for isIconAnimationEnabled outside lazy mode.
     */
    var iconAnimationCache: Boolean? = null
    /**
     * AvatarAnimationLogger fetched from ILiveOuterService on the first animated live transition
     * outside lazy mode, then reused.
     */
    var option: AvatarAnimationLogger? = null
    var cachedTab: String? = null
    /**
     * Cache for isSimpleEntry outside lazy mode.
     */
    var simpleEntryCache: Boolean? = null
    /**
     * Set once by bindToolbarIconView; once non-null, later binding calls return true at once
     * without searching again.
     */
    var toolbarIconView: View? = null
    /**
     * The avatar icon view found by bindAvatarIconView. updateAvatars does nothing while it is
     * null, and onAvatarBeanChanged only draws when it is a StoryAvatarView.
     */
    var dispatcher: View? = null
    /**
     * Parent of toolbarIconView; all visibility, alpha and fade changes for the toolbar icon
     * target this container rather than the icon itself.
     */
    var toolbarIconContainer: View? = null
    /**
     * Parent ViewGroup of the avatar icon, returned as the avatar frame and shown or hidden by
     * onIconStateChanged.
     */
    var emitter: View? = null
    /**
     * The Choreographer the retry callback was posted to, kept so onDestroy removes the callback
     * from that same instance.
     */
    var delete: Choreographer? = null
    /**
     * Non-null only after setupOnViewCreated had to defer a view lookup to a later frame; cleared
     * in onDestroy.
     */
    var frameCallback: ViewLookupFrameCallback? = null
    /**
     * Work waiting for the toolbar icon view; bindToolbarIconView runs it once on success and
     * clears it.
     */
    var pendingToolbarIconAction: PendingToolbarIconAction? = null
    /**
     * Work waiting for the avatar icon view; bindAvatarIconView runs it once on success and clears
     * it, before adData.
     */
    var pendingAvatarIconAction: PendingAvatarIconAction? = null
    /**
     * Runnable that bindAvatarIconView runs once, right after pendingAvatarIconAction, and then
     * clears.
     */
    var adData: Runnable? = null
    var cachedVisible: Boolean? = null
    /**
     * True when the previous avatar bean had a liveIndex other than -1. Gating shouldAnimate on it
     * means the first live bean only draws: with liveIndex 0 and this flag false there is no
     * animation, the flag becomes true, and the next live bean at index 0 animates.
     */
    var liveAnimationPlayed: Boolean = false
    /**
     * Icon position stored by setIconPosition and returned unchanged by getIconPosition.
     */
    var popData: Pair<Float, Float>? = null
    /**
     * True between onPause and the next onResume, so onResume can tell a return from the
     * background apart from a first resume.
     */
    var livePlayer: Boolean = false
    /**
     * Set by onPullDownChanged to true when the pull-down is hidden; it adds a 150 ms start delay
     * to the toolbar icon fade.
     */
    var delayIconAnimation: Boolean = false

    @Volatile
    var homeTabAbilityByDI: HomeTabAbility? = null

    @Volatile
    var homePageViewPagerAbility: HomePageViewPagerAbility? = null

    /**
     * Scope owner resolved once by getScopeComponent and reused.
     */
    var implementation: ScopeOwner? = null
    /**
     * Scope component built once by getScopeComponent for MainActivityScope.
     */
    var internal: ScopeComponent? = null

    // Below zero the cached values are held in lazies, otherwise in the fields above
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Only created when lazyMode is below zero, which is also the only case in which
     * getRefreshTask dereferences it with !!.
     */
    val refreshTaskLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(RefreshTaskInitializer(this)) else null

    /**
     * Builds an AssemVMLazy wired with this assem's key, owner, store, parent, argument provider
     * and lifecycle, scope and state hooks, and registers it with AssemVMFactory while the assem
     * is constructed; the view model itself is resolved on the first read of storyToolBarIconVM.
     */
    private val storyToolBarIconVMLazy = run {
        val viewModelClass = StoryToolBarIconViewModel::class
        val keyFactory = ViewModelKeyFactory(viewModelClass)
        val argumentsProvider = DefaultVMArgsProvider.INSTANCE
        val viewModelKey = AssemVMFactory.keyProvider(this, viewModelClass)
        val vmLazy = AssemVMLazy(
            viewModelKey, keyFactory, DefaultArgumentsAcceptor(), AssemVMFactory.ownerProvider(this),
            AssemVMFactory.storeProvider(this), ViewModelParentProvider(this), argumentsProvider,
            VMLifecycleHook(this), VMScopeHook(this), VMStateHook(this)
        )
        AssemVMFactory.register(this, viewModelKey, vmLazy)
        vmLazy
    }

    /**
     * Every read goes through the registered lazy and casts the result, so all callers share one
     * view model instance.
     */
    val storyToolBarIconVM: StoryToolBarIconViewModel
        get() = storyToolBarIconVMLazy.value as StoryToolBarIconViewModel

    /**
     * Holds the value that playAvatarRefresh casts to AvatarAnimationLogger when lazyMode is below
     * zero.
     */
    val viewPagerAbilityLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AvatarLoggerInitializer()) else null
    /**
     * Resolved to HomeTabAbility when tab listeners are added in setupOnViewCreated and removed in
     * onDestroy; a missing ability skips the call.
     */
    val feedViewLazy = AbilityLazies.of(HomeTabAbilityFinder(this))
    /**
     * Resolved to IMFToolBarAbility by syncToolBar.
     */
    val toolBarAbilityLazy = AbilityLazies.of(ToolBarAbilityFinder(this))
    /**
     * Resolved to HomePageViewPagerAbility for adding and removing the page change listener.
     */
    val pageLazy = AbilityLazies.of(ViewPagerAbilityFinder(this))
    val secondaryAbilityLazy = AbilityLazies.of(SecondaryAbilityFinder(this))
    val auxiliaryAbilityLazy = AbilityLazies.of(AuxiliaryAbilityFinder(this))
    val serviceLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(ServiceInitializer()) else null
    /**
     * Backs isIconAnimationEnabled when lazyMode is below zero.
     */
    val bottomLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(IconAnimationFlagInitializer(this)) else null
    /**
     * Backs isSimpleEntry when lazyMode is below zero.
     */
    val topLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(SimpleEntryFlagInitializer(this)) else null
    /**
     * Backs isRingExperimentEnabled when lazyMode is below zero.
     */
    val ringExperimentLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(RingExperimentFlagInitializer(this)) else null
    val extraFlagLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(ExtraFlagInitializer(this)) else null
    /**
     * onResume refreshes the avatars after a pause only while this is true.
     */
    var isFirstShow: Boolean = true
    /**
     * Avatar icon listeners. Add and remove synchronize on this list, add ignores duplicates, and
     * onDestroy clears it.
     */
    val pendingList: List<AvatarIconObserver> = ArrayList()
    val extraValueLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(ExtraValueInitializer()) else null
    /**
     * This listener and the two below are created lazily on first use, so the instance removed in
     * onDestroy is the same one added in setupOnViewCreated.
     */
    val tabChangeListenerLazy: Lazy<Any?> = lazy(TabChangeListenerInitializer(this))
    val homeTabAbilityLazy: Lazy<Any?> = lazy(TabSelectListenerInitializer(this))
    val tabLazy: Lazy<Any?> = lazy(PageChangeListenerInitializer(this))
    /**
     * Backs isToolbarLinked when lazyMode is below zero.
     */
    val toolbarLinkedLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(ToolbarLinkedFlagInitializer(this)) else null

    override fun getIconPosition(): Pair<Float, Float>? = this.popData

    /**
     * Idempotent lookup that returns true once the toolbar icon and its parent view are bound. A
     * false result makes setupOnViewCreated post a frame callback to retry later.
     */
    fun bindToolbarIconView(): Boolean {
        if (toolbarIconView != null) {
            return true
        }
        // The icon only counts as found when its parent is itself a View, because that parent
        // becomes the container all later visibility changes use.
        val view: View? = getContainerView().findViewById(online.lihon.tiktok.R.id.xeu)
        val parent: ViewParent? = view?.parent
        val container = parent as? View
        if (view != null && container != null) {
            toolbarIconView = view
            ViewHelpers.watchView(ToolbarIconAttachCallback(this, container), container)
            ViewDecorations.apply(container, null)
            toolbarIconContainer = container
            // Work queued before the view existed runs exactly once here, then is cleared so a
            // later successful call cannot repeat it.
            val action = pendingToolbarIconAction
            if (action != null) {
                action.run()
                pendingToolbarIconAction = null
            }
            return true
        }
        return false
    }

    /**
     * True only when the ring experiment is on and the entrance style is 1; outside lazy mode the
     * result is computed on the first call and cached.
     */
    fun isRingExperimentEnabled(): Boolean {
        if (lazyMode < 0) {
            return ringExperimentLazy!!.value as Boolean
        }
        var enabled = ringExperimentCache
        if (enabled == null) {
            // The && short-circuits, so entranceStyle is not queried while the experiment is off.
            enabled = RingExperiment.Companion.get().isEnabled() && storyToolBarIconVM.entranceStyle() == 1
            ringExperimentCache = enabled
        }
        return enabled
    }

    /**
     * Passes refreshFlag plus a second flag that is true unless the current tab maps to true in
     * tabRefreshedMap. A tab that is missing from the map or mapped to false yields true; a tab
     * mapped to true yields false.
     */
    override fun refreshForCurrentTab() {
        val storySource = storyToolBarIconVM
        val refreshFlag = storyToolBarIconVM.refreshFlag
        val current = storyToolBarIconVM
        storySource.refreshAvatars(
            refreshFlag,
            current.tabRefreshedMap.get((current.getState_2() as StoryToolBarIconState).currentTab) != true
        )
    }

    /**
     * Does nothing unless the toolbar is linked, and asks the toolbar ability to refresh with both
     * flags false; if the ability cannot be found the call is skipped.
     */
    fun syncToolBar() {
        if (!isToolbarLinked()) {
            return
        }
        val toolBarAbility = toolBarAbilityLazy.getValue() as IMFToolBarAbility?
        toolBarAbility?.refreshToolBar(false, false)
    }

    override fun resetIconState() {
        storyToolBarIconVM.setState(ResetStateReducer())
    }

    override fun getAvatarIconFrame(): View? = emitter

    override fun getView(): View? = dispatcher

    /**
     * Returns {0, 0} until the avatar icon view is bound, because the array is only filled by
     * getLocationOnScreen when dispatcher is non-null.
     */
    override fun getAvatarIconLocation(): IntArray {
        val location = IntArray(2)
        val view = dispatcher
        view?.getLocationOnScreen(location)
        return location
    }

    /**
     * Undoes setupOnViewCreated: it drops the retry callback, unloads the ability from the same
     * fragment scope, detaches the three listeners and discards queued work.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Remove the FrameCallback
        val callback = frameCallback
        // The callback is removed from the Choreographer it was posted to; the field is cleared
        // either way.
        if (callback != null) {
            delete?.removeFrameCallback(callback)
        }
        frameCallback = null
        // The refresh task is cancelled only while RefreshTaskSwitch is on; getRefreshTask creates
        // a task first if none existed yet.
        if (RefreshTaskSwitch.isEnabled()) {
            getRefreshTask().cancel()
        }

        // Unload the ability
        val host: Fragment? = AssemHosts.fragment(this)
        // Unloads from the scope built the same way as in setupOnViewCreated; with no host
        // fragment, neither the load nor the unload happens.
        if (host != null) {
            AbilityRegistry.unload(AbilityScopes.of(host, null), StoryToolBarIconAbility::class.java, null)
            StoryLogger.log(StoryLogger.builder().append("unloadAbility from ").append(host))
        }

        // Clear ability references on other components
        val homeTabAbility = feedViewLazy.getValue() as HomeTabAbility?
        homeTabAbility?.removeTabChangeListener(tabChangeListenerLazy.value as TabChangeListener)

        // Each removal reads the lazily created listener, so it matches the instance that was
        // added; a missing ability skips the removal.
        val homeTabAbility2 = feedViewLazy.getValue() as HomeTabAbility?
        homeTabAbility2?.removeTabSelectListener(homeTabAbilityLazy.value as TabSelectListener)

        val homePageViewPagerAbility = pageLazy.getValue() as HomePageViewPagerAbility?
        homePageViewPagerAbility?.removePageChangeListener(tabLazy.value as PageChangeListener)

        // Clear other references
        (pendingList as ArrayList<*>).clear()
        // Queued actions are dropped so a later successful bind cannot run them.
        pendingToolbarIconAction = null
        pendingAvatarIconAction = null
        adData = null
    }

    /**
     * Marks that the assem was paused, for the next onResume.
     */
    override fun onPause() {
        super.onPause()
        livePlayer = true
    }

    /**
     * Refreshes with both flags true only on a resume that follows a pause while isFirstShow is
     * true; the first resume, with no pause before it, does not refresh. The pause flag is reset
     * on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (livePlayer && isFirstShow) {
            storyToolBarIconVM.refreshAvatars(true, true)
        }
        livePlayer = false
    }

    /**
     * Two-level cache: the scope owner is resolved once, then the component is built once for
     * MainActivityScope and returned on later calls.
     */
    fun getScopeComponent(): ScopeComponent {
        var component = this.internal
        if (component == null) {
            var owner = this.implementation
            if (owner == null) {
                owner = AssemScopes.scopeOwnerOf(this)
                this.implementation = owner
            }
            component = AssemScopes.component(owner, arrayOf<Class<*>>(MainActivityScope::class.java))
            this.internal = component
        }
        return component
    }

    /**
     * Same pattern as bindToolbarIconView, but the parent must be a ViewGroup. Its child clipping
     * and padding clipping are turned off so the avatar's children can draw beyond the parent's
     * bounds.
     */
    fun bindAvatarIconView(): Boolean {
        if (dispatcher != null) {
            return true
        }
        val view: View? = getContainerView().findViewById(online.lihon.tiktok.R.id.xev)
        val parent: ViewParent? = view?.parent
        val parentLayout = parent as? ViewGroup
        if (view != null && parentLayout != null) {
            dispatcher = view
            ViewHelpers.watchContainer(parentLayout, AvatarIconAttachCallback(this, parentLayout))
            parentLayout.clipChildren = false
            parentLayout.clipToPadding = false
            ViewDecorations.apply(parentLayout, null)
            emitter = parentLayout
            // Queued avatar work runs first, then adData; each runs once and is cleared.
            val action = pendingAvatarIconAction
            if (action != null) {
                action.run()
                pendingAvatarIconAction = null
            }
            val runnable = adData
            if (runnable != null) {
                runnable.run()
                adData = null
            }
            return true
        }
        return false
    }

    override fun setIconPosition(pair: Pair<Float, Float>?) {
        popData = pair
    }

    /**
     * Binds both icon views, loads this assem as StoryToolBarIconAbility on the host fragment,
     * subscribes the observers to the view-model state, and attaches the tab and page listeners.
     */
    fun setupOnViewCreated(view: View) {
        super.onViewCreated(view)
        val isCreated = bindToolbarIconView()
        val isViewCreated = bindAvatarIconView()

        // One frame callback is posted if either view is still missing, and it retries the lookup
        // on a later frame.
        if (!isCreated || !isViewCreated) {
            frameCallback = ViewLookupFrameCallback(this)
            val choreographer = ViewHelpers.choreographer()
            delete = choreographer
            choreographer?.postFrameCallback(frameCallback)
        }

        val host: Fragment? = AssemHosts.fragment(this)
        if (host != null) {
            AbilityRegistry.load(AbilityScopes.of(host, null), this, StoryToolBarIconAbility::class.java, null, null)
            StoryLogger.log(StoryLogger.builder().append("loadAbility to ").append(host))
        }

        // Each subscription routes one state slice to its observer. The refresh and ring
        // subscriptions use the distinct config, while the others pass null.
        StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, VisibilityProperty.INSTANCE, null, VisibilityObserver(this), 6)

        StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, ToolbarVisibilityProperty.INSTANCE, null, ToolbarVisibilityObserver(this), 6)

        // Exactly one avatar observer is subscribed: the live variant when the live ring main
        // switch is on, otherwise the plain one.
        if (LiveRingSettings.get().mainEnable) {
            StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, LiveAvatarProperty.INSTANCE, null, LiveAvatarObserver(this), 6)
        } else {
            StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, AvatarProperty.INSTANCE, null, AvatarObserver(this), 6)
        }

        StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, RefreshProperty.INSTANCE, SubscribeConfigs.distinct(), RefreshObserver(this), 4)

        StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, EntryProperty.INSTANCE, null, EntryObserver(this), 6)

        StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, TabProperty.INSTANCE, null, TabObserver(this), 6)

        // The ring slice is only observed for entrance style 1, the same style
        // isRingExperimentEnabled requires.
        if (storyToolBarIconVM.entranceStyle() == 1) {
            StateSubscriptions.selectSubscribe(this, storyToolBarIconVM, RingProperty.INSTANCE, SubscribeConfigs.distinct(), RingObserver(this), 4)
        }

        val homeTabAbility = feedViewLazy.getValue() as HomeTabAbility?
        homeTabAbility?.addTabChangeListener(tabChangeListenerLazy.value as TabChangeListener)

        // Adds the same lazily created listener instances that onDestroy later removes.
        val homeTabAbility2 = feedViewLazy.getValue() as HomeTabAbility?
        homeTabAbility2?.addTabSelectListener(homeTabAbilityLazy.value as TabSelectListener)

        val homePageViewPagerAbility = pageLazy.getValue() as HomePageViewPagerAbility?
        homePageViewPagerAbility?.addPageChangeListener(tabLazy.value as PageChangeListener)
    }

    /**
     * Returns without drawing when the bean is null, the avatar view is not a StoryAvatarView, or
     * refreshInfo carries no avatar bitmap; otherwise it draws according to refreshType and
     * records whether a live index was seen.
     */
    fun onAvatarBeanChanged(bean: StoryAvatarBean?) {
        if (bean == null) return

        val v = dispatcher as? StoryAvatarView ?: return

        val updateBean = bean.refreshInfo
        if (updateBean.avatarBitmap == null) {
            return
        }
        val liveIndex = updateBean.liveIndex
        val avatarIsVisible = updateBean.isLive
        // Animates only for a live bean at liveIndex 0 after a previous bean that had a live
        // index. For example, isLive true, liveIndex 0 and liveAnimationPlayed true gives true,
        // while liveIndex 1 gives false.
        val shouldAnimate = avatarIsVisible && liveAnimationPlayed && liveIndex == 0

        val avatarBitmap = ValueHolder<Bitmap?>()
        val refreshInfo = bean.refreshInfo
        // The holder keeps the avatar bitmap only for DOUBLE_LIVE_REFRESH and null otherwise; it
        // reaches the view through the single refresh and through LiveBitmapSubscriber.
        avatarBitmap.element =
            if (refreshInfo.refreshType == AvatarRefreshType.DOUBLE_LIVE_REFRESH) refreshInfo.avatarBitmap else null

        // The number of avatar URLs becomes the ring's visible count in every branch.
        val content = IntHolder()
        content.element = bean.avatarUrls.size

        val builder = StoryLogger.builder().append("received avatar bitmap, avatar icon view: ")
            .append(dispatcher).append(" refreshAnimator:").append(shouldAnimate).append("  liveIndex :").append(liveIndex)
            .append("  refreshType: ").append(bean.refreshInfo.refreshType).append("  bean.liveUrlModel?.urlList\uff1a")
        val liveUrlModel = bean.refreshInfo.liveUrlModel
        StoryLogger.log(builder.append(liveUrlModel?.urlList))

        // NO_REFRESH draws the bitmap with no ring style. SINGLE_LIVE_REFRESH plays the ring
        // refresh only when a ring style exists. DOUBLE_LIVE_REFRESH loads the live URL list and
        // lets LiveBitmapSubscriber finish drawing, and is skipped if the URL model, its list or
        // the ring style is null.
        when (bean.refreshInfo.refreshType) {
            AvatarRefreshType.NO_REFRESH -> {
                v.setAvatars(null, bean.refreshInfo.avatarBitmap)
                v.bindRing(null, content.element)
            }
            AvatarRefreshType.SINGLE_LIVE_REFRESH -> {
                val info = bean.refreshInfo
                val ringStyle = info.ringStyle
                if (ringStyle != null) {
                    val bitmap = info.avatarBitmap
                    playAvatarRefresh(v, ringStyle, content.element, shouldAnimate, avatarBitmap.element, bitmap, info.logTag)
                }
            }
            AvatarRefreshType.DOUBLE_LIVE_REFRESH -> {
                val urlModel = bean.refreshInfo.liveUrlModel
                if (urlModel != null) {
                    val imgList = urlModel.urlList
                    if (imgList != null) {
                        val ringStyle = bean.refreshInfo.ringStyle
                        if (ringStyle != null) {
                            BitmapLoader.load(BitmapRequest(imgList))
                                .subscribeWith(LiveBitmapSubscriber(this, v, ringStyle, content, shouldAnimate, avatarBitmap, bean))
                        }
                    }
                }
            }
        }

        // Updated after the branch above, so this bean's animation decision used the value left by
        // the previous bean.
        liveAnimationPlayed = liveIndex != -1

        withState(storyToolBarIconVM, AvatarStateAction(this))
    }

    /**
     * With avatarAnimState 0, the frame and, when linked, the toolbar container take their
     * visibility from state. With state 1 and both frame switches on, the frame is hidden (Android
     * GONE); any other non-zero state shows it. In every case the frame's alpha returns to 1 and
     * the toolbar is synced.
     */
    fun onIconStateChanged(xq: StoryToolBarIconState) {
        val pk = ViewTraces.named("1", "Social", null, "story_toolbar")
        val animState = xq.avatarAnimState
        if (animState == 0) {
            val frame = emitter
            // Visibility is written only when it differs from the state, so an unchanged value
            // produces no extra traced change; a null frame is left alone.
            if (frame == null || frame.visibility != xq.avatarFrameVisibility) {
                val frameView = emitter
                if (frameView != null) {
                    TracedViews.setVisibility(frameView, xq.avatarFrameVisibility, pk)
                }
            }
            if (isToolbarLinked()) {
                val container = toolbarIconContainer
                if (container == null || container.visibility != xq.toolbarIconVisibility) {
                    val containerView = toolbarIconContainer
                    if (containerView != null) {
                        TracedViews.setVisibility(containerView, xq.toolbarIconVisibility, pk)
                    }
                }
            }
            val frameView = emitter
            if (frameView != null) {
                TracedViews.setAlpha(frameView, 1.0f, pk)
            }
            StoryLogger.log(
                StoryLogger.builder().append("avatar icon frame ").append(emitter).append(" visibility change to ")
                    .append(xq.avatarFrameVisibility)
            )
        } else {
            // Visibility 8 is Android's GONE and 0 is VISIBLE.
            if (animState == 1 && AvatarFrameSwitch.isEnabled() && AvatarRingConfig.isEnabled()) {
                val frameView = emitter
                if (frameView != null) {
                    TracedViews.setVisibility(frameView, 8, pk)
                }
            } else {
                val frameView = emitter
                if (frameView != null) {
                    TracedViews.setVisibility(frameView, 0, pk)
                }
            }
            val frameView = emitter
            if (frameView != null) {
                TracedViews.setAlpha(frameView, 1.0f, pk)
            }
            StoryLogger.log(
                StoryLogger.builder().append("avatar icon frame visibility set to 0 due to avatar animation, state is ")
                    .append(xq.avatarAnimState)
            )
        }
        syncToolBar()
    }

    /**
     * Three paths. An animated fade when icon animation is enabled and ring config, reduced motion
     * and animation-off are all off; an immediate visibility change when icon animation is enabled
     * but one of those is on; and an immediate change when icon animation is disabled.
     */
    fun setToolbarIconVisibility(i: Int) {
        val pk = ViewTraces.step(2, "Social", null, "story_toolbar")
        if (isIconAnimationEnabled()) {
            if (!AvatarRingConfig.isEnabled() && !ReducedMotionSwitch.isEnabled() && !StoryToolbarSwitch.isAnimationOff()) {
                val view = toolbarIconContainer
                if (view != null) {
                    val isShow = i == 0
                    val pkAlphaTrace = ViewTraces.step(3, "Social", null, "story_toolbar")
                    // To show, the container starts at alpha 0 and is made visible unless the
                    // entry is simple. A linked toolbar forces it visible even then, so the fade
                    // has a visible view to work on.
                    if (isShow) {
                        TracedViews.setAlpha(view, 0.0f, pkAlphaTrace)
                        if (!isSimpleEntry()) {
                            TracedViews.setVisibility(view, 0, pkAlphaTrace)
                        }
                        if (isToolbarLinked() && view.visibility != 0) {
                            TracedViews.setVisibility(view, 0, pkAlphaTrace)
                        }
                    }
                    val pkAlpha = ViewTraces.step(4, "Social", true, "story_toolbar")
                    TracedViews.record(view, TraceAction.V_ALPHA, pkAlpha)
                    TracedViews.record(view, TraceAction.V_ANIMATE, pkAlphaTrace)
                    // Fades to 1 for show and to 0 for hide over 100 ms, with a 150 ms start delay
                    // after the pull-down was hidden. A hide request does not change visibility
                    // here; the listener receives isShow.
                    view.animate().alpha(if (isShow) 1.0f else 0.0f)
                        .setDuration(100L)
                        .setListener(ToolbarIconFadeListener(this, view, isShow, pkAlphaTrace))
                        .setStartDelay(if (delayIconAnimation) 150L else 0L)
                        .start()
                }
                // Unlike the immediate paths, the fade path returns without calling syncToolBar.
                return
            }
            val view = toolbarIconContainer
            if (view != null) {
                TracedViews.setVisibility(view, i, pk)
            }
            syncToolBar()
            return
        }
        val view = toolbarIconContainer
        if (view != null) {
            TracedViews.setVisibility(view, i, pk)
        }
        syncToolBar()
    }

    /**
     * The duplicate check and the add run under the same lock, so a listener appears in the list
     * at most once.
     */
    override fun addAvatarIconListener(listener: AvatarIconListener) {
        synchronized(pendingList) {
            if (!(pendingList as ArrayList<Any?>).contains(listener)) {
                (pendingList as ArrayList<Any?>).add(listener)
                return
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The view work runs as ViewCreatedTask launched through AssemCoroutines, not inline in
        // this callback.
        AssemCoroutines.launch(this, ViewCreatedTask(this, view, null))
    }

    override fun removeAvatarIconListener(listener: AvatarIconListener) {
        synchronized(pendingList) {
            (pendingList as ArrayList<Any?>).remove(listener)
        }
    }

    /**
     * 根据bean中的头像信息更新story头像的bitmap
     */
    override fun updateAvatars(bean: StoryAvatarBean, scene: String) {
        // Nothing happens until the avatar view is bound, or when the scene has length zero.
        val iconView = this.dispatcher ?: return
        if (scene.length == 0) return

        val source = storyToolBarIconVM
        val context: Context = iconView.context

        // An empty URL list goes straight to EmptyAvatarReducer without composing any bitmap.
        if (bean.avatarUrls.isEmpty()) {
            source.setState(EmptyAvatarReducer(scene, bean, source))
        } else if (LiveRingSettings.get().mainEnable) {
            val value = (source.getState_2() as StoryToolBarIconState).avatarBean
            val muj = bean.refreshInfo
            val modelIndex = muj.liveIndex
            val newStory = muj.isLive && modelIndex == 0

            if (value == null || !bean.hasSameAvatars(value) || bean.liveKey != value.liveKey || newStory) {
                // Disposing the previous compose stops its consumer from later writing results for
                // outdated input.
                val currentWork: DisposableSubscription? = source.avatarDisposable
                currentWork?.dispose()

                // 创建头像和story的bitmap对
                val urls = ArrayList(bean.avatarUrls)
                // Copies are taken so removing head entries below does not change the bean's own
                // lists.
                val storyCount = ArrayList(bean.storyItems)

                val urlSize = urls.size
                val storySize = storyCount.size
                val mainEnable = LiveRingSettings.get().mainEnable

                // Starts as NO_REFRESH and is upgraded to SINGLE or DOUBLE by the checks below.
                bean.refreshInfo.refreshType = AvatarRefreshType.NO_REFRESH
                val avatarBitmap = ValueHolder<Any?>()
                val storyBitmap = ValueHolder<Any?>()
                var borderWidth = AvatarRingConfig.borderWidth()
                var ringGap = Rounding.toInt(Dimens.dp(1.5))

                if (mainEnable) {
                    // Exactly one URL, one story item and live index 0 selects the single live
                    // refresh, and drops the ring border and gap to zero.
                    if (urlSize == 1 && storySize == 1 && modelIndex == 0) {
                        bean.refreshInfo.refreshType = AvatarRefreshType.SINGLE_LIVE_REFRESH
                        borderWidth = 0
                        ringGap = 0
                    }

                    // The head story item and avatar are saved in holders before they may be
                    // removed, so the consumer still receives them.
                    storyBitmap.element = ListProtector.get(storyCount, 0)
                    avatarBitmap.element = ListProtector.get(urls, 0)

                    // With more than one of each, the head pair leaves the lists being composed.
                    // For example, 3 URLs and 3 stories compose the remaining 2, while the first
                    // pair goes to the consumer separately.
                    if (urlSize > 1 && storySize > 1) {
                        ListProtector.remove(storyCount, 0)
                        ListProtector.remove(urls, 0)
                        bean.refreshInfo.refreshType = AvatarRefreshType.DOUBLE_LIVE_REFRESH
                    }
                }

                // Keys are positions in the possibly shortened list, so the composer pairs story
                // item i with URL i.
                val storyCountMap = LinkedHashMap<Int, Any?>()
                storyCount.forEachIndexed { index, item ->
                    storyCountMap.put(index, item)
                }

                // Composed bitmaps are delivered on the main-thread scheduler to
                // AvatarComposeConsumer along with the holders, the previous bean and the newStory
                // flag; failures go to AvatarLoadErrorHandler.
                val subscription = StoryAvatarComposer(
                    context, UrlModelBatch(urls, urls.size),
                    AvatarComposeOptions(
                        AvatarRingConfig.avatarSize().toInt(), borderWidth, null, ringGap, 0, 0.76f, 0.0f, 0, 0,
                        AvatarComposeSwitch.isEnabled(), null, true, false, false, storyCountMap, 169844
                    )
                ).compose()
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(
                        AvatarComposeConsumer(bean, avatarBitmap, storyBitmap, source, scene, value, newStory),
                        AvatarLoadErrorHandler.INSTANCE
                    )
                // Stored as avatarDisposable so the next call can cancel it, and registered to be
                // disposed when the view model is cleared.
                source.disposeOnClear(subscription)
                source.avatarDisposable = subscription as DisposableSubscription
                return
            }
            if (bean.pendingCount == 0) {
                source.setState(AvatarUnchangedReducer(bean))
                source.refreshAvatars(true, true)
                return
            }
        } else {
            // Legacy path. The change test leaves out the new-story case, no head entries are
            // removed, and the default border and gap are always used.
            val state_0 = (source.getState_2() as StoryToolBarIconState).avatarBean
            if (state_0 == null || !bean.hasSameAvatars(state_0) || bean.liveKey != state_0.liveKey) {
                val w: DisposableSubscription? = source.avatarDisposable
                w?.dispose()

                val urlModels: List<UrlModel> = bean.avatarUrls
                val storyCountMap = LinkedHashMap<Int, Any?>()
                bean.storyItems.forEachIndexed { index, item ->
                    storyCountMap.put(index, item)
                }

                val subscription = StoryAvatarComposer(
                    context, UrlModelBatch(urlModels, urlModels.size),
                    AvatarComposeOptions(
                        AvatarRingConfig.avatarSize().toInt(), AvatarRingConfig.borderWidth(), null,
                        Rounding.toInt(Dimens.dp(1.5)), 0, 0.76f, 0.0f, 0, 0,
                        AvatarComposeSwitch.isEnabled(), null, true, false, false, storyCountMap, 169844
                    )
                ).compose()
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(LegacyAvatarComposeConsumer(source, scene, bean, state_0), LegacyAvatarLoadErrorHandler.INSTANCE)
                source.disposeOnClear(subscription)
                source.avatarDisposable = subscription as DisposableSubscription
                return
            }
            if (bean.pendingCount == 0) {
                source.setState(LegacyAvatarUnchangedReducer(bean))
                source.refreshAvatars(true, true)
                return
            }
        }
    }

    /**
     * Returns an entry index for the requested tab, or null when there is no host activity, when
     * the landing check fails, or for an entry type other than the two handled.
     */
    override fun getEntryIndex(type: StoryEntryType, tab: String): Int? {
        val owner = AssemHosts.activity(this)
        if (owner != null) {
            val source = storyToolBarIconVM
            val jumpType = tabIndexOf(tab)

            val state_0 = source.getState_2() as StoryToolBarIconState
            val landing = LandingManager.Companion.get().resolve(jumpType, owner)

            // Set to true when the resolved landing type is "publish_landing".
            val z = landing.landingType == "publish_landing"

            // The active flag from state for the requested tab; unknown tabs count as false.
            val z2 = when (tab) {
                "For You" -> state_0.forYouActive
                "FRIENDS_FEED" -> state_0.friendsActive
                "Following" -> state_0.followingActive
                else -> false
            }

            // Skips only a publish landing whose active flag differs from the tab's. For example,
            // a publish landing with active true on "Following" while followingActive is false
            // returns null.
            if (landing.active == z2 || !z) {
                // The strategy sees a copy whose current tab is the requested one, so the stored
                // state keeps its own tab.
                val copy = (source.getState_2() as StoryToolBarIconState).copy(currentTab = tab)

                when (type) {
                    StoryEntryType.STORY_CAMERA -> return source.entryStrategy().cameraEntryIndex(copy)
                    StoryEntryType.STORY -> return source.entryStrategy().storyEntryIndex(copy)
                    else -> {}
                }
            }
        }
        return null
    }

    override fun onPull(type: String?, value: String?) {
        // The type argument is ignored; every pull is reported as "pull_down" with the given
        // value.
        storyToolBarIconVM.reportPull("pull_down", value)
    }

    override fun onPullDownChanged(action: String, tab: String, visible: Boolean, animated: Boolean) {
        val model = storyToolBarIconVM
        val event = PullDownEvent(action, visible, animated, tab)
        // The event is reduced into view-model state, and a hidden pull-down delays the next
        // toolbar icon fade by 150 ms.
        model.setState(PullDownReducer(event))
        delayIconAnimation = !visible
    }

    fun playAvatarRefresh(
        v: StoryAvatarView,
        ringStyle: RingStyle,
        visibleCount: Int,
        animate: Boolean,
        liveBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        logTag: String?
    ) {
        // Forces the view visible, reports the old and new visibility, and binds the ring before
        // drawing.
        val oldVisibility = v.visibility
        v.visibility = 0
        VisibilityReporter.report(oldVisibility, 0, v)
        v.bindRing(ringStyle, visibleCount)
        if (animate) {
            // The animated transition only runs when the view already holds a live avatar bitmap;
            // otherwise both bitmaps are set directly, exactly as when animate is false.
            if (v.liveAvatarBitmap != null) {
                v.storyAvatarBitmap = liveBitmap
                v.playLiveTransition(avatarBitmap)
                val duration = v.animationDuration
                // In lazy mode the logger comes from the lazy; otherwise it is fetched from the
                // live service once and cached in option.
                val logger = if (lazyMode < 0) {
                    viewPagerAbilityLazy!!.value as AvatarAnimationLogger
                } else {
                    option ?: ServiceManager.get().getService(ILiveOuterService::class.java)
                        .getAvatarService().getAnimationLogger().also { option = it }
                }
                logger.log(duration, logTag)
                return
            }
            v.setAvatars(avatarBitmap, liveBitmap)
            return
        }
        v.setAvatars(avatarBitmap, liveBitmap)
    }

    /**
     * Returns one task per assem, created on first call and reused afterwards in both modes.
     */
    fun getRefreshTask(): AvatarRefreshTask {
        if (lazyMode < 0) {
            return refreshTaskLazy!!.value as AvatarRefreshTask
        }
        var task = nothing
        if (task == null) {
            task = AvatarRefreshTask(this)
            nothing = task
        }
        return task
    }

    /**
     * True only when the toolbar switch is on and the entrance style is 0, so a linked toolbar and
     * the style-1 ring subscription never apply together.
     */
    fun isToolbarLinked(): Boolean {
        if (lazyMode < 0) {
            return toolbarLinkedLazy!!.value as Boolean
        }
        var linked = toolbarLinkedCache
        if (linked == null) {
            linked = StoryToolbarSwitch.isEnabled() && storyToolBarIconVM.entranceStyle() == 0
            toolbarLinkedCache = linked
        }
        return linked
    }

    /**
     * Delegates to the view model's supportsIconAnimation, computed once per assem.
     */
    fun isIconAnimationEnabled(): Boolean {
        if (lazyMode < 0) {
            return bottomLazy!!.value as Boolean
        }
        var enabled = iconAnimationCache
        if (enabled == null) {
            enabled = storyToolBarIconVM.supportsIconAnimation()
            iconAnimationCache = enabled
        }
        return enabled
    }

    /**
     * True when the view model's entry strategy is a SimpleEntryStrategy; in that case
     * setToolbarIconVisibility does not make the container visible for the fade unless the toolbar
     * is linked.
     */
    fun isSimpleEntry(): Boolean {
        if (lazyMode < 0) {
            return topLazy!!.value as Boolean
        }
        var simple = simpleEntryCache
        if (simple == null) {
            simple = storyToolBarIconVM.entryStrategy() is SimpleEntryStrategy
            simpleEntryCache = simple
        }
        return simple
    }

    override fun checkParentScope() {
        AssemScopes.check(this, arrayOf<Class<*>>(MainActivityScope::class.java))
    }

    /**
     * Builds a new list on each call, holding only MainActivityScope, the same scope that
     * checkParentScope and getScopeComponent use.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(MainActivityScope::class.java)
        return list
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    companion object {
        /**
         * Maps the tab names used in getEntryIndex to indexes: "FRIENDS_FEED" gives 0, "For You" 1
         * and "Following" 2; any other string gives -1, which is still passed on to
         * LandingManager.
         */
        @JvmStatic
        fun tabIndexOf(str: String): Int {
            return when (str) {
                "For You" -> 1
                "FRIENDS_FEED" -> 0
                "Following" -> 2
                else -> -1
            }
        }
    }
}
