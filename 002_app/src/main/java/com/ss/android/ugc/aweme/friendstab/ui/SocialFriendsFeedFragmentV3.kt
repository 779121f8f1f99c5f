/*
 * Hosts the friends feed page. It inflates its layout, reusing a preloaded view when one exists,
 * sizes the top inset and feed area, and publishes itself and a router under three ability
 * interfaces through AbilityLocator from onViewCreated until onDestroy. Resume, pause and node
 * show/hide events become reducers on the page and skylight bridge ViewModels, which are created
 * lazily in the fragment's own scope. Follow-status changes from the relation service arrive in
 * onChanged and go to the event dispatch ViewModel. While GidCleaner is not finished, onCreateView
 * and setSkylightEnabled record launch timings into it, and every subscribe overload is forwarded
 * to AssemEventBinder with this fragment as receiver.
 */
package com.ss.android.ugc.aweme.friendstab.ui

import app.ui.AbilityBinder
import app.ui.AbilityHelper
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AbilityParentScope
import app.ui.AbilityScopeHost
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityRelationHost
import app.ui.AssemEventBinder
import app.ui.AssemFragmentLazies
import app.ui.AsyncResult
import app.ui.BottomMarginConfig
import app.ui.BundleUtils
import app.ui.ChatContentType
import app.ui.ContainerView
import app.ui.CustomVmScope
import app.ui.DebugLogger
import app.ui.DefaultVmFactory
import app.ui.EnterParams
import app.ui.EnterParamsHelper
import app.ui.EventVmHostArgsProvider
import app.ui.EventVmKeyFactory
import app.ui.EventVmOwnArgsProvider
import app.ui.EventVmScopedArgsProvider
import app.ui.EventVmStateInitializer
import app.ui.FeatureFlags
import app.ui.FeedLogger
import app.ui.FirstDrawListener
import app.ui.FlowScope
import app.ui.FollowStatusReducer
import app.ui.FragmentFeature
import app.ui.FragmentUtils
import app.ui.FriendsNavConstants
import app.ui.GidCleaner
import app.ui.HideSkylightListReducer
import app.ui.HostReceiverSupplier
import app.ui.HostVmScope
import app.ui.ItemDisplayAware
import app.ui.LatencyStage
import app.ui.LaunchTimeRecorder
import app.ui.LifecycleHolder
import app.ui.LifecycleOwnerSupplier
import app.ui.ListenerHelper
import app.ui.MainScheduler
import app.ui.NodeHideReducer
import app.ui.NodeShowReducer
import app.ui.OwnVmScope
import app.ui.PageScene
import app.ui.PageVmHostArgsProvider
import app.ui.PageVmKeyFactory
import app.ui.PageVmOwnArgsProvider
import app.ui.PageVmScopedArgsProvider
import app.ui.PageVmStateInitializer
import app.ui.Pair2
import app.ui.ParentFragmentSupplier
import app.ui.PauseReducer
import app.ui.PreloadedViewCache
import app.ui.Quad
import app.ui.Quint
import app.ui.ReceiverHolder
import app.ui.ReceiverSupplier
import app.ui.ResetSkylightReducer
import app.ui.ResponseUtils2
import app.ui.ResumeReducer
import app.ui.ReusedUIUtils
import app.ui.ScrollSwitchStateFactory
import app.ui.SkylightAbilityProvider
import app.ui.SkylightVisibilityReducer
import app.ui.SkylightVmHostArgsProvider
import app.ui.SkylightVmKeyFactory
import app.ui.SkylightVmOwnArgsProvider
import app.ui.SkylightVmScopedArgsProvider
import app.ui.SkylightVmStateInitializer
import app.ui.StoreOwnerSupplier
import app.ui.StringBuilderUtils
import app.ui.SubscriptionHandle
import app.ui.TraceMarker
import app.ui.Triple2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelState

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.interfaces.IFeedSkylightHostAbility
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsV3RouterAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3RouterAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3EventDispatchViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3SkylightBridgeViewModel
import com.ss.android.ugc.aweme.friendstab.ui.tab.IFriendsV3PageAbility
import com.ss.android.ugc.aweme.friendstab.ui.tab.scope.FriendsFeedFragmentV3Scope
import com.ss.android.ugc.aweme.profile.model.FollowStatus

import online.lihon.tiktok.R

/**
 * Fragment that acts at once as the feed skylight host, the page ability, the follow-status
 * observer and an ability scope host. Most interface methods either forward to a ViewModel or
 * return fixed values.
 */
class SocialFriendsFeedFragmentV3 :
    BaseFragment(),
    FragmentFeature,
    ItemDisplayAware,
    IFeedSkylightHostAbility,
    IFriendsV3PageAbility,
    Observer<FollowStatus>,
    AbilityScopeHost,
    AbilityParentScope {

    /**
     * Cached skylight ability, used only when navHideOnScrollMode is zero or more. It stays null
     * until setSkylightVisible finds one through AbilityLocator.
     */
    var skylightAbility: FriendsV3SkylightAbility? = null

    /**
     * Container found under the feed layout in onViewCreated and returned by getFeedContainer. It
     * is null before the view exists or when the feed layout is absent.
     */
    var feedPanelView: ContainerView? = null
    /**
     * Top view whose height is set to the top inset in onViewCreated; setSkylightOffset also
     * writes to it. It is null when the layout lacks that view.
     */
    var contentView: View? = null

    /**
     * Read once when the fragment is constructed, so a later change of FeatureFlags.mode does not
     * switch this instance between the lazy and the cached skylight lookup. It must stay declared
     * above skyLightAbilityLazy, whose initializer reads it.
     */
    val navHideOnScrollMode: Int = FeatureFlags.mode

    // 按作用域创建ViewModel懒加载
    val friendsV3PageViewModel: FriendsV3PageViewModel by run {
        // scope is fixed to OwnVmScope, so the when falls to the last branch, which builds an
        // AssemVMLazy from this fragment's own store and lifecycle suppliers and passes false to
        // the receiver suppliers. The HostVmScope branch passes true instead, a CustomVmScope goes
        // to ViewModelLazyFactory, and any other scope throws. The ViewModel itself is created on
        // first access, not here.
        val scope: Any = OwnVmScope
        val viewModelClass = FriendsV3PageViewModel::class
        val keyFactory = PageVmKeyFactory(viewModelClass)
        val stateInitializer = PageVmStateInitializer
        when {
            scope == HostVmScope -> AssemVMLazy(
                AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory, DefaultVmFactory(),
                StoreOwnerSupplier(this, true), LifecycleOwnerSupplier(this, true), PageVmHostArgsProvider(this),
                stateInitializer, ReceiverSupplier(this, true), HostReceiverSupplier(this, true),
                ParentFragmentSupplier(this, true)
            )
            scope is CustomVmScope -> ViewModelLazyFactory.create(
                this, scope, AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory,
                PageVmScopedArgsProvider(this), stateInitializer, null, null, null
            )
            else -> {
                if (scope != OwnVmScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory, DefaultVmFactory(),
                    AssemFragmentLazies.storeOwnerSupplier(this), AssemFragmentLazies.lifecycleOwnerSupplier(this),
                    PageVmOwnArgsProvider(this), stateInitializer, ReceiverSupplier(this, false),
                    HostReceiverSupplier(this, false), ParentFragmentSupplier(this, false)
                )
            }
        }
    }

    /**
     * Same scope dispatch as the page ViewModel, but with the skylight key factory, state
     * initializer and argument providers. It receives the show-list, hide-list and visibility
     * reducers below.
     */
    val skylightBridgeViewModel: FriendsV3SkylightBridgeViewModel by run {
        val scope: Any = OwnVmScope
        val viewModelClass = FriendsV3SkylightBridgeViewModel::class
        val keyFactory = SkylightVmKeyFactory(viewModelClass)
        val stateInitializer = SkylightVmStateInitializer
        when {
            scope == HostVmScope -> AssemVMLazy(
                AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory, DefaultVmFactory(),
                StoreOwnerSupplier(this, true), LifecycleOwnerSupplier(this, true), SkylightVmHostArgsProvider(this),
                stateInitializer, ReceiverSupplier(this, true), HostReceiverSupplier(this, true),
                ParentFragmentSupplier(this, true)
            )
            scope is CustomVmScope -> ViewModelLazyFactory.create(
                this, scope, AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory,
                SkylightVmScopedArgsProvider(this), stateInitializer, null, null, null
            )
            else -> {
                if (scope != OwnVmScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory, DefaultVmFactory(),
                    AssemFragmentLazies.storeOwnerSupplier(this), AssemFragmentLazies.lifecycleOwnerSupplier(this),
                    SkylightVmOwnArgsProvider(this), stateInitializer, ReceiverSupplier(this, false),
                    HostReceiverSupplier(this, false), ParentFragmentSupplier(this, false)
                )
            }
        }
    }

    /**
     * Same scope dispatch again, with the event factories; only onChanged writes to it.
     */
    private val eventVM: FriendsV3EventDispatchViewModel by run {
        val scope: Any = OwnVmScope
        val viewModelClass = FriendsV3EventDispatchViewModel::class
        val keyFactory = EventVmKeyFactory(viewModelClass)
        val stateInitializer = EventVmStateInitializer
        when {
            scope == HostVmScope -> AssemVMLazy(
                AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory, DefaultVmFactory(),
                StoreOwnerSupplier(this, true), LifecycleOwnerSupplier(this, true), EventVmHostArgsProvider(this),
                stateInitializer, ReceiverSupplier(this, true), HostReceiverSupplier(this, true),
                ParentFragmentSupplier(this, true)
            )
            scope is CustomVmScope -> ViewModelLazyFactory.create(
                this, scope, AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory,
                EventVmScopedArgsProvider(this), stateInitializer, null, null, null
            )
            else -> {
                if (scope != OwnVmScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    AssemFragmentLazies.classSupplier(this, viewModelClass), keyFactory, DefaultVmFactory(),
                    AssemFragmentLazies.storeOwnerSupplier(this), AssemFragmentLazies.lifecycleOwnerSupplier(this),
                    EventVmOwnArgsProvider(this), stateInitializer, ReceiverSupplier(this, false),
                    HostReceiverSupplier(this, false), ParentFragmentSupplier(this, false)
                )
            }
        }
    }

    /**
     * This is non-null exactly when navHideOnScrollMode is negative, the same test
     * setSkylightVisible makes before its non-null assertion, so the two conditions must change
     * together. SkylightAbilityProvider resolves the ability on first access to value.
     */
    val skyLightAbilityLazy: Lazy<FriendsV3SkylightAbility?>? =
        if (navHideOnScrollMode < 0) lazy(SkylightAbilityProvider(this)) else null

    /**
     * Picks the skylight ability in one of two ways. In negative mode it goes through the lazy;
     * otherwise it uses the skylightAbility cache and falls back to an AbilityLocator lookup on
     * the host. A null result turns the call into a no-op.
     */
    override fun setSkylightVisible(visible: Boolean) {
        val ability: FriendsV3SkylightAbility?
        if (navHideOnScrollMode < 0) {
            ability = skyLightAbilityLazy!!.value
        } else {
            val cached = skylightAbility
            if (cached != null) {
                cached.setSkylightVisible(visible)
                return
            }
            // 首次使用时从能力定位器中查找并缓存
            ability = AbilityLocator.find(FragmentUtils.hostOf(this, null), FriendsV3SkylightAbility::class.java, null)
            // If the lookup returns null the field stays null, so the next call looks up again
            // instead of reusing a failed result.
            skylightAbility = ability
        }
        ability?.setSkylightVisible(visible)
    }

    override fun setSkylightOffset(offset: Int) {
        // Below the VANILLA_ICE_CREAM API level the call returns without touching the view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return
        }
        contentView?.setBackgroundColor(offset)
    }

    /**
     * The enabled flag is not read. Every call asks the bridge ViewModel to show the skylight list
     * with no aid, passing 3 where setAwemeSkylight passes 1.
     */
    override fun setSkylightEnabled(enabled: Boolean) {
        FriendsV3SkylightBridgeViewModel.showSkylightList(skylightBridgeViewModel, null, 3)
        if (!GidCleaner.isFinished) {
            // Time from the start stamped in onCreateView to this call, recorded only while timing
            // is unfinished; e.g. startTime 1000 and now 1350 give 350 ms.
            GidCleaner.skylightCost = SystemClock.elapsedRealtime() - GidCleaner.startTime
            GidCleaner.markStage(LatencyStage.SKY_LIGHT)
        }
    }

    /**
     * No receiver is offered for a host-scoped ViewModel; the ViewModels here use OwnVmScope.
     */
    override fun getReceiverForHostVM(): ChatContentType? = null

    override fun resetSkylight() {
        // Applies ResetSkylightReducer for the friends-tab scene on the page ViewModel.
        friendsV3PageViewModel.setStateImmediate(ResetSkylightReducer(true, PageScene.FRIENDS_TAB))
    }

    /**
     * Returns the wall-clock millis that onNodeHide stored on the page ViewModel, or whatever that
     * ViewModel holds before the first hide.
     */
    override fun getLastHideTime(): Long {
        return friendsV3PageViewModel.lastHideTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the three abilities bound in onViewCreated, using the same host lookup, so later
        // lookups on the host no longer find this fragment or its router.
        AbilityLocator.unbind(FragmentUtils.hostOf(this, null), IFeedSkylightHostAbility::class.java, null)
        AbilityLocator.unbind(FragmentUtils.hostOf(this, null), IFriendsV3RouterAbility::class.java, null)
        AbilityLocator.unbind(FragmentUtils.hostOf(this, null), IFriendsV3PageAbility::class.java, null)
    }

    override fun onResume() {
        super.onResume()
        // ResumeReducer is applied after super.onResume, then the activity, if attached, is told
        // the page is visible. onPause mirrors only the reducer part.
        friendsV3PageViewModel.setStateImmediate(ResumeReducer())
        activity?.let { ResponseUtils2.onPageVisible(it) }
    }

    override fun onPause() {
        super.onPause()
        friendsV3PageViewModel.setStateImmediate(PauseReducer())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BundleUtils.register(this)
        // Enter params for this page are built on attach: source and event type both
        // homepage_friends, page type 31 and enter method slide. fillFrom runs only when an
        // activity is present, then the result is stored through BundleUtils for this fragment.
        val enterParams = EnterParams()
        enterParams.setFrom("homepage_friends")
        enterParams.setEventType("homepage_friends")
        enterParams.setPageType(31)
        enterParams.setEnterMethodValue("slide")
        activity?.let { EnterParamsHelper.fillFrom(enterParams, it) }
        BundleUtils.putEnterParams(this, enterParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The R.id.zlc view gets the top inset height from ReusedUIUtils. If its layout params are
        // null the height is left alone, but contentView still points to it.
        val topView = view.findViewById<View?>(R.id.zlc)
        if (topView != null) {
            contentView = topView
            topView.layoutParams?.let {
                it.height = ReusedUIUtils.getTopInsetHeight(view.context)
            }
        }

        val feedLayout = view.findViewById<View?>(R.id.ch1)
        if (feedLayout != null) {
            // The feed area gets the height from BottomMarginConfig.getFeedHeight, and it is
            // written only when it differs from the current height.
            val config = BottomMarginConfig.getFeedHeight()
            val layoutParams = feedLayout.layoutParams
            if (layoutParams == null || config != layoutParams.height) {
                feedLayout.layoutParams.height = config
            }
            // feedPanelView is looked up only inside this branch, so it stays null when R.id.ch1
            // is missing.
            feedPanelView = view.findViewById<View>(R.id.g6j) as ContainerView?
        }

        // The fragment registers itself as skylight host and page ability, and a new
        // FriendsV3RouterAbility as router, all on the host returned by FragmentUtils.hostOf.
        // onDestroy unbinds the same three classes.
        AbilityLocator.bind(FragmentUtils.hostOf(this, null), this, IFeedSkylightHostAbility::class.java, null, null)
        AbilityLocator.bind(
            FragmentUtils.hostOf(this, null), FriendsV3RouterAbility(context), IFriendsV3RouterAbility::class.java,
            null, null
        )
        AbilityLocator.bind(FragmentUtils.hostOf(this, null), this, IFriendsV3PageAbility::class.java, null, null)
        // Subscribes with this fragment as both lifecycle owner and observer, so follow-status
        // updates reach onChanged.
        ActivityRelationHost.instance.getRelationService().relationObservable.subscribe(this, this)
    }

    override fun getFeedContainer(): ContainerView? {
        return feedPanelView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // One elapsedRealtime stamp serves both as the start time and as the base for the inflate
        // cost.
        val realtime = SystemClock.elapsedRealtime()
        // 记录好友页启动耗时
        if (!GidCleaner.isFinished) {
            TraceMarker.begin("latency_friends")
            GidCleaner.tabVersion = "3"
            GidCleaner.startTime = realtime
            val extraParams = GidCleaner.extraParams
            extraParams["tab_position"] = "Bottom2Tab"
            // Elapsed time since the recorded app start, stored as a string; e.g. realtime 5000
            // and appStartTime 2000 give "3000".
            extraParams["start_time_from_open_app"] =
                (realtime - LaunchTimeRecorder.getInstance().appStartTime).toString()
        }

        // The layout follows navHideOnScrollConfig. A preloaded view for that layout is used
        // first, and inflation happens only when the cache returns null.
        val layoutResId = if (FriendsNavConstants.navHideOnScrollConfig.value.enable) R.layout.ce3 else R.layout.ce2
        val view = PreloadedViewCache.take(layoutResId, container?.context)
            ?: DebugLogger.obtainView(inflater, layoutResId, container, false)
        if (!GidCleaner.isFinished) {
            // The inflate cost covers the cache lookup or the inflation. After that, a
            // FirstDrawListener is hooked on pre-draw and handed to ListenerHelper.track together
            // with its listener type.
            GidCleaner.inflateCost = SystemClock.elapsedRealtime() - realtime
            if (view != null) {
                val viewTreeObserver = view.viewTreeObserver
                if (viewTreeObserver != null) {
                    val listener = FirstDrawListener(view)
                    viewTreeObserver.addOnPreDrawListener(listener)
                    ListenerHelper.track(viewTreeObserver, listener, ViewTreeObserver.OnPreDrawListener::class.java)
                }
            }
        }

        // Puts the view lifecycle owner, this fragment as ViewModelStore owner and this fragment
        // as the saved-state registry tag on the root view, so code under this view can find them
        // through the view tree. Any exception here is swallowed and the view, possibly null, is
        // still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onNodeShow(args: Bundle?) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onNodeShow，args=").append(args))
        // On show, the page is marked visible, the page ViewModel gets NodeShowReducer with args,
        // skylight visibility is set true and the scroll switch is told the node is not hidden.
        // onNodeHide reverses the last three steps but does not call onPageVisible.
        activity?.let { ResponseUtils2.onPageVisible(it) }
        friendsV3PageViewModel.setStateImmediate(NodeShowReducer(args))
        skylightBridgeViewModel.setStateImmediate(SkylightVisibilityReducer(true))
        activity?.let { ScrollSwitchStateFactory.of(it).setNodeHidden(false) }
    }

    override fun onNodeHide(args: Bundle?) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onNodeHide，args=").append(args))
        friendsV3PageViewModel.apply {
            // The hide time is stored before NodeHideReducer runs, so the reducer and
            // getLastHideTime both see the new value.
            lastHideTime = System.currentTimeMillis()
            setStateImmediate(NodeHideReducer(args))
        }
        skylightBridgeViewModel.setStateImmediate(SkylightVisibilityReducer(false))
        activity?.let { ScrollSwitchStateFactory.of(it).setNodeHidden(true) }
    }

    override fun getCurrentAweme(): Aweme? = null

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getHoxNodeTag(): String = ""

    override fun getUniqueOnlyDefault() = true

    /**
     * getParentScopes and getScopes each return a new one-element list holding
     * FriendsFeedFragmentV3Scope on every call.
     */
    override fun getParentScopes(): List<Class<*>> = arrayListOf(FriendsFeedFragmentV3Scope::class.java)

    override fun checkParentScope() {
        AbilityBinder.checkParentScope(this, FriendsFeedFragmentV3Scope::class.java)
    }

    override fun getScopes(): List<Class<*>> = arrayListOf(FriendsFeedFragmentV3Scope::class.java)

    /**
     * Always null. Binding and unbinding go to AbilityHelper with this fragment as owner.
     */
    override fun <T> getAbility(abilityClazz: Class<T>): T? = null

    override fun <T : Any> bindAbility(implAbility: T, abilityClazz: Class<T>) {
        AbilityHelper.bindAbility(this, implAbility, abilityClazz)
    }

    override fun <T : Any> unbindAbility(implAbility: T, abilityClazz: Class<T>) {
        AbilityHelper.unbindAbility(this, implAbility, abilityClazz)
    }

    /**
     * Load listeners are accepted and dropped; none is stored or called back.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun updateSkylight(aid: String, showShadow: Boolean) {
        val viewModel = skylightBridgeViewModel
        FeedLogger.info("skylightVM", "hideSkylightList")
        // Despite the method name, this applies HideSkylightListReducer for aid through setState
        // rather than setStateImmediate, and showShadow is not read.
        viewModel.setState(HideSkylightListReducer(aid))
    }

    override fun setAwemeSkylight(aid: String, showShadow: Boolean) {
        // Shows the skylight list for this aid, passing 1 where setSkylightEnabled passes 3;
        // showShadow is not read.
        FriendsV3SkylightBridgeViewModel.showSkylightList(skylightBridgeViewModel, aid, 1)
    }

    /**
     * Fixed answers: the host never reports a showing skylight or permission to show one, and
     * hideSkylight does nothing, so callers get no real skylight state from these.
     */
    override fun isSkylightShowing(): Boolean {
        return false
    }

    override fun hideSkylight() {
    }

    override fun canShowSkylight(): Boolean {
        return false
    }

    override fun onChanged(t: FollowStatus?) {
        // Each follow-status change, null included, becomes a FollowStatusReducer on the event
        // ViewModel.
        eventVM.setState(FollowStatusReducer(t))
    }

    /**
     * The fragment is its own receiver, receiver holder and lifecycle owner for the subscriptions
     * that the methods below register.
     */
    override val actualReceiver: ChatContentType
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ChatContentType>
        get() = this

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this

    /**
     * Each subscribe overload forwards to AssemEventBinder with this fragment as the receiver
     * passed to onNext.
     */
    override fun <S : ViewModelState> subscribe(
        viewModel: AssemViewModel<S>,
        scheduler: MainScheduler<S>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, S) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.subscribe(this,viewModel,scheduler,onError,onNext)
    }

    override fun <S : ViewModelState,A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector: FlowScope<S, out A>,
        scheduler: MainScheduler<AsyncResult<A>>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this,viewModel,selector,scheduler,onError,onNext)
    }


    override fun <S : ViewModelState,A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        selector: FlowScope<S, out A>,
        scheduler: MainScheduler<AsyncResult<A>>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeOnAsync(this,viewModel,selector,scheduler,onError,onNext)
    }


    override fun <S : ViewModelState, A,B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: FlowScope<S, out A>,
        selector2: FlowScope<S, out B>,
        scheduler: MainScheduler<Pair2<A,B>>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, A,B) -> Unit
    ): SubscriptionHandle {
        // This overload of AssemEventBinder.selectSubscribe takes the ViewModel before the
        // receiver and the two selectors last, unlike the other arities, so keep that order when
        // editing.
        return AssemEventBinder.selectSubscribe(viewModel,this,scheduler,onError,onNext,selector1,selector2)
    }


    override fun <S : ViewModelState, A,B,C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: FlowScope<S, out A>,
        selector2: FlowScope<S, out B>,
        selector3: FlowScope<S, out C>,
        scheduler: MainScheduler<Triple2<A,B,C>>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, A,B,C) -> Unit
    ): SubscriptionHandle {
        // The three selected values reach the scheduler bundled as Triple2, and onNext receives
        // them unpacked after the receiver.
        return AssemEventBinder.selectSubscribe(this,viewModel,selector1,selector2,selector3,scheduler,onError,onNext)
    }

    override fun <S : ViewModelState, A,B,C,D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: FlowScope<S, out A>,
        selector2: FlowScope<S, out B>,
        selector3: FlowScope<S, out C>,
        selector4: FlowScope<S, out D>,
        scheduler: MainScheduler<Quad<A,B,C,D>>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, A,B,C,D) -> Unit
    ): SubscriptionHandle {
        // Four selectors are bundled as Quad for the scheduler.
        return AssemEventBinder.selectSubscribe(this,viewModel,selector1,selector2,selector3,selector4,scheduler,onError,onNext)
    }

    override fun <S : ViewModelState, A,B,C,D,E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector1: FlowScope<S, out A>,
        selector2: FlowScope<S, out B>,
        selector3: FlowScope<S, out C>,
        selector4: FlowScope<S, out D>,
        selector5: FlowScope<S, out E>,
        scheduler: MainScheduler<Quint<A,B,C,D,E>>,
        onError: (Throwable) -> Unit,
        onNext: (ChatContentType, A,B,C, D, E) -> Unit
    ): SubscriptionHandle {
        // Five selectors are bundled as Quint for the scheduler.
        return AssemEventBinder.selectSubscribe(this,viewModel,selector1,selector2,selector3,selector4, selector5,scheduler,onError,onNext)
    }


    companion object {
        /**
         * Compile-time constant on the companion, readable without an instance.
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiM+ICo9LDY4HELIOSKC19PSxiGiAwISQgDz06LSsoOgk2LSEKOy40JSAiPRlg"
    }
}
