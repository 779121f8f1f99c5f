/*
 * Shows a banner slot on the main screen that is tied to a non-personalized feed state from the
 * compliance service, and positions it below whatever header the current tab shows. Lifecycle
 * callbacks drive it: onCreate subscribes to compliance state, view-model events and EventBus, and
 * onViewCreated finds the views, hides the slot and registers tab callbacks. bindContentView then
 * fills the title, colors and top margin, and makes the slot visible. Collaborators such as the
 * home-tab ability, view-pager ability and skylight service are resolved lazily. When featureFlag
 * is negative they come from lazy values built in the constructor; otherwise they are looked up
 * once and cached in nullable fields. onDestroy undoes the EventBus registration and the
 * activity-bus subscription.
 */
package com.ss.android.ugc.aweme.main.assems.mainfragment

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AbilityScope
import app.ui.ActivityEventBus
import app.ui.AssemHostUtils
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BackgroundExecutor
import app.ui.BindStateAction
import app.ui.BusSubscription
import app.ui.ClassResolver
import app.ui.ComplianceObserver
import app.ui.DelegatedProperty
import app.ui.DelegatedPropertyRef
import app.ui.DispatcherProvider
import app.ui.DisposableCallback
import app.ui.EventSubscriber
import app.ui.ExperimentHelper
import app.ui.FeatureFlags
import app.ui.FeedConfig
import app.ui.FeedEventHandler
import app.ui.FeedEvents
import app.ui.FeedSkylightServiceInit
import app.ui.FragmentPositionHelper
import app.ui.FriendsTabFlags
import app.ui.HomeTabAbilityInit
import app.ui.HomeTabGate
import app.ui.HomeViewPagerAbilityInit
import app.ui.HomeViewPagerGate
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Logger
import app.ui.LoggerInit
import app.ui.MainTabState
import app.ui.NoopCallbacks
import app.ui.NoopLogger
import app.ui.PlayerRenderFrameEvent
import app.ui.ScopeCheckCallback
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScreenUtils
import app.ui.SkyLightShownEvent
import app.ui.SkylightEventHandler
import app.ui.SkylightEvents
import app.ui.SubscribeHelper
import app.ui.TabReselectCallback
import app.ui.TabSelectCallback
import app.ui.TitleClickListener
import app.ui.VMArgsInit
import app.ui.VMDefaults
import app.ui.VMKeyProvider
import app.ui.VMStateProviders
import app.ui.ViewCreatedTask
import app.ui.ViewUtils
import app.ui.VisibilityRunnable
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tiktok.homepage.mainfragment.NonPersonalizedVM
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.INonPersonalizedAbility
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageBusinessAbility
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as a UI slot and also as an ability provider, so other components can reach it by key
 * through provideAbility.
 */
class NonPersonalizedAssem : UISlotAssem(), INonPersonalizedAbility, AbilityProvider, ScopeProvider {
    @JvmField
    var feedSkylightService: IFeedSkylightCommonService? = null
    @JvmField
    var noopLogger: NoopLogger? = null
    @JvmField
    var homeTabAbility: HomeTabAbility? = null
    @JvmField
    var homeViewPagerAbility: HomeViewPagerAbility? = null
    @JvmField
    var marginView: View? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var tabPosition = 0
    /**
     * Subscription created in onViewCreated; onDestroy disposes it and clears it.
     */
    @JvmField
    var disposable: BusSubscription? = null
    /**
     * Volatile so the double-checked locking in getHomeTabAbilityByDI publishes the value safely
     * to other threads; the next two fields follow the same pattern.
     */
    @JvmField
    @Volatile
    var homeTabAbilityByDI: HomeTabAbility? = null
    @JvmField
    @Volatile
    var knitHomeViewPageAbility: HomeViewPagerAbility? = null
    @JvmField
    @Volatile
    var mainPageBusinessAbility: MainPageBusinessAbility? = null
    /**
     * Host and scope are cached by findMainActivityScope, so the scope search runs at most once
     * after it succeeds.
     */
    @JvmField
    var abilityHost: AbilityHost? = null
    @JvmField
    var mainActivityScope: AbilityScope? = null
    /**
     * Read once per instance; a negative value switches every resolver to the lazy values below,
     * and any other value leaves those lazies null and uses the nullable cache fields instead.
     */
    @JvmField
    val featureFlag: Int = FeatureFlags.DI_MODE
    @JvmField
    val lazyHomeViewPagerAbility: LazyValue? = if (featureFlag < 0) LazyFactory.create(HomeViewPagerAbilityInit(this)) else null
    @JvmField
    val lazyHomeTabAbility: LazyValue? = if (featureFlag < 0) LazyFactory.create(HomeTabAbilityInit(this)) else null
    @JvmField
    val lazyFeedSkylightService: LazyValue? = if (featureFlag < 0) LazyFactory.create(FeedSkylightServiceInit()) else null
    /**
     * Assigned in init; getNonPersonalizedVM reads it each time, so the view model is created on
     * first access.
     */
    @JvmField
    val nonPersonalizedVMLazy: AssemVMLazy
    @JvmField
    val lazyLogger: LazyValue?
    @JvmField
    val visibilityRunnable: VisibilityRunnable

    init {
        val defaults = VMDefaults.INSTANCE
        val vmClass = ClassResolver.resolve(NonPersonalizedVM::class.java)
        val stateProvider = VMStateProviders.DEFAULT
        val keyProvider = VMKeyProvider(vmClass)
        val argsInit = VMArgsInit.INSTANCE
        // The owner is resolved from this assem and the view-model class, so the key and owner
        // decide which instance is shared.
        nonPersonalizedVMLazy = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, vmClass), defaults, stateProvider, keyProvider, argsInit, null, true)
        // Built only in the negative-flag mode, matching getBusinessAbility, which uses the
        // non-null assertion only in that mode.
        lazyLogger = if (featureFlag < 0) LazyFactory.create(LoggerInit()) else null
        // The runnable is posted with a delay and removed again in bindContentView, so this one
        // instance is the handle for both calls.
        visibilityRunnable = VisibilityRunnable(this)
    }

    /**
     * In the negative-flag mode the lazy logger is returned. Otherwise a NoopLogger is created on
     * the first call and reused; this path takes no lock.
     */
    fun getBusinessAbility(): Logger {
        if (featureFlag < 0) {
            return lazyLogger!!.value as Logger
        }
        var logger = noopLogger
        if (logger == null) {
            logger = NoopLogger()
            noopLogger = logger
        }
        return logger
    }

    /**
     * Double-checked locking: a stored value is returned without locking. A null result is stored
     * too, so a scope that is still missing leads to a fresh lookup under the lock on the next
     * call.
     */
    fun getMainPageBusinessAbility(): MainPageBusinessAbility? {
        var ability = mainPageBusinessAbility
        if (ability == null) {
            synchronized(this) {
                ability = mainPageBusinessAbility
                if (ability == null) {
                    val scope = findMainActivityScope()
                    val found = if (scope != null) {
                        scope.getAbility(MainPageBusinessAbility::class.java) as MainPageBusinessAbility?
                    } else {
                        null
                    }
                    mainPageBusinessAbility = found
                    return found
                }
            }
        }
        return ability
    }

    fun getNonPersonalizedVM(): NonPersonalizedVM {
        val lazy = nonPersonalizedVMLazy
        return lazy.value as NonPersonalizedVM
    }

    /**
     * A visibility of 0 is View.VISIBLE, so GONE and INVISIBLE both count as not visible.
     */
    override fun isVisible(): Boolean {
        return getSlotView().visibility == 0
    }

    /**
     * The margin is in dp. It is 150 when skylight index 0 shows at activity level and 24 when it
     * shows only inside the feed fragment. It is 0 when neither shows or when the activity or
     * fragment is missing.
     */
    fun updateMarginForFriendsTab() {
        val activity = AssemHostUtils.getActivity(this)
        val feedFragment = AssemHostUtils.getFragment(this)
        var position = 0.0f
        if (activity != null && feedFragment != null) {
            if (getFeedSkylightService().isSkylightShowing(0, activity)) {
                position = 150.0f
            } else if (getFeedSkylightService().isSkylightShowingInFragment(0, feedFragment)) {
                position = 24.0f
            }
        }
        setTopMargin(position)
    }

    /**
     * With no home-tab ability the name is empty, so neither branch runs and the current margin
     * stays. Any tab other than these two also leaves the margin unchanged.
     */
    fun updateMarginForTab() {
        val tabName = resolveHomeTabAbility()?.getCurrentTabName() ?: ""
        if (tabName == "FRIENDS_TAB") {
            updateMarginForFriendsTab()
        } else if (tabName == "HOME") {
            val subTabName = resolveHomeTabAbility()?.getCurrentSubTabName() ?: ""
            // Default for the sub-tabs below; only "For You" uses it unchanged.
            var position = 150.0f
            when (subTabName) {
                "Following" -> {
                    val ability = resolveHomeTabAbility()
                    val feedFragment = ability?.getCurrentFragment()
                    if (feedFragment != null) {
                        if (FriendsTabFlags.isEnabled()) {
                            val activity = AssemHostUtils.getActivity(this)
                            val hostFragment = AssemHostUtils.getFragment(this)
                            if (activity == null || hostFragment == null || !getFeedSkylightService().isSkylightShowing(2, activity)) {
                                position = 0.0f
                            }
                        } else {
                            val fragmentPosition = FragmentPositionHelper.INSTANCE.getPosition(feedFragment)
                            if (fragmentPosition != 1) {
                                position = if (fragmentPosition == 2) 24.0f else 0.0f
                            }
                        }
                    } else {
                        // With no current fragment the banner sits flush at the top.
                        position = 0.0f
                    }
                    setTopMargin(position)
                    return
                }
                "FRIENDS_FEED" -> {
                    updateMarginForFriendsTab()
                    return
                }
                "Stem" -> {
                    val activity = AssemHostUtils.getActivity(this)
                    val hostFragment = AssemHostUtils.getFragment(this)
                    setTopMargin(if (activity != null && hostFragment != null) 12.0f else 0.0f)
                    return
                }
                "For You" -> {
                    // 150 dp only when skylight index 1 is showing; otherwise 0.
                    val activity = AssemHostUtils.getActivity(this)
                    val hostFragment = AssemHostUtils.getFragment(this)
                    setTopMargin(if (activity == null || hostFragment == null || !getFeedSkylightService().isSkylightShowing(1, activity)) 0.0f else position)
                    return
                }
            }
            // Reached only for sub-tab names with no case above; they get no offset.
            setTopMargin(0.0f)
        }
    }

    /**
     * Not synchronized. A null scope is not cached, so the search is repeated until a scope is
     * found, while the host is cached after the first call.
     */
    fun findMainActivityScope(): AbilityScope? {
        var scope = mainActivityScope
        if (scope == null) {
            var host = abilityHost
            if (host == null) {
                host = ScopeChecker.getAbilityHost(this)
                abilityHost = host
            }
            scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(MainActivityScope::class.java))
            mainActivityScope = scope
        }
        return scope
    }

    override fun onCreate() {
        super.onCreate()
        // Observing with this assem as owner ties the observer to its lifecycle.
        ServiceManager.get().getService(IComplianceBusinessService::class.java).getNonPersonalizedState().observe(this, ComplianceObserver(this))
        SubscribeHelper.selectSubscribe(this, getNonPersonalizedVM(), FeedEvents.INSTANCE, DispatcherProvider.defaultConfig(), FeedEventHandler(this), 4)
        SubscribeHelper.selectSubscribe(this, getNonPersonalizedVM(), SkylightEvents.INSTANCE, DispatcherProvider.defaultConfig(), SkylightEventHandler(this), 4)
        if (!isComplianceEnabled()) {
            // The main-tab listener is added only when non-personalized mode is off at creation
            // time.
            MainTabState.of(AssemHostUtils.getActivity(this)).addListener(ScopeCheckCallback(this))
        }
        // Registration lets the EventSubscriber methods below receive events; onDestroy must
        // unregister it, or the bus keeps a reference to this assem.
        EventBus.getDefault().register(this)
    }

    /**
     * The subscription is disposed only if it is still live and is then cleared, so a second
     * destroy call does nothing for it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val current = disposable
        if (current != null) {
            if (!current.isDisposed) {
                current.dispose()
            }
            disposable = null
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Attaching here makes this assem reachable by AbilityLocator lookups once it has a
        // parent.
        AbilityLocator.attach(this)
    }

    /**
     * Same double-checked pattern as getMainPageBusinessAbility, for the home-tab ability in the
     * main activity scope.
     */
    fun getHomeTabAbilityByDI(): HomeTabAbility? {
        var ability = homeTabAbilityByDI
        if (ability == null) {
            synchronized(this) {
                ability = homeTabAbilityByDI
                if (ability == null) {
                    val scope = findMainActivityScope()
                    val found = if (scope != null) {
                        scope.getAbility(HomeTabAbility::class.java) as HomeTabAbility?
                    } else {
                        null
                    }
                    homeTabAbilityByDI = found
                    return found
                }
            }
        }
        return ability
    }

    /**
     * Same pattern again, for the view-pager ability.
     */
    fun getKnitHomeViewPageAbility(): HomeViewPagerAbility? {
        var ability = knitHomeViewPageAbility
        if (ability == null) {
            synchronized(this) {
                ability = knitHomeViewPageAbility
                if (ability == null) {
                    val scope = findMainActivityScope()
                    val found = if (scope != null) {
                        scope.getAbility(HomeViewPagerAbility::class.java) as HomeViewPagerAbility?
                    } else {
                        null
                    }
                    knitHomeViewPageAbility = found
                    return found
                }
            }
        }
        return ability
    }

    fun bindContentView(mode: Int): View {
        // Removes any pending visibility runnable from an earlier bind, so an old delayed post
        // cannot fire after a rebind.
        HandlerHook.viewRemoveCallbacks(getSlotView(), visibilityRunnable)
        val titleRes = if (ExperimentHelper.isEnabled()) 2131839328 else 2131839329
        titleView?.also {
            val resources = it.resources
            it.text = resources?.getString(titleRes)
        }
        // The tab margin is recomputed only while non-personalized mode is on; otherwise the
        // previous margin stays.
        if (isComplianceEnabled()) {
            updateMarginForTab()
        }
        // Visibility 0 shows the slot that onViewCreated hid.
        ViewUtils.setVisibility(0, getSlotView())
        val context = getContext()
        if (context != null) {
            var drawable: GradientDrawable? = null
            val background = context.getDrawable(R.drawable.bxv)
            // Only a GradientDrawable can be recolored. For any other drawable type, the margin
            // view's background ends up null.
            if (background is GradientDrawable) {
                drawable = background
            }
            // The icon may be absent from the layout; the safe calls then skip tinting it.
            val icon = getContentView().findViewById<TuxIconView>(R.id.q7w)
            // Mode 3 takes one set of theme attributes for background, text and icon; every other
            // mode takes the second set. If an attribute resolves to no color, the drawable keeps
            // its own color.
            if (mode == 3) {
                val color = AttrResolver.getColor(R.attr.a00, context)
                if (color != null) {
                    drawable?.setColor(color)
                }
                titleView?.setTextColorRes(R.attr.zr)
                icon?.setTintColorRes(R.attr.zr)
            } else {
                val color = AttrResolver.getColor(R.attr.ef, context)
                if (color != null) {
                    drawable?.setColor(color)
                }
                titleView?.setTextColorRes(R.attr.et)
                icon?.setTintColorRes(R.attr.es)
            }
            marginView?.background = drawable
        }
        getNonPersonalizedVM()
        // Outside non-personalized mode, the visibility runnable fires after 3000 ms.
        if (!NonPersonalizedVM.isNonPersonalizedMode()) {
            HandlerHook.viewPostDelay(getSlotView(), visibilityRunnable, 3000L)
        }
        // The view model's current state is applied through BindStateAction before the slot view
        // is returned.
        withState(getNonPersonalizedVM(), BindStateAction(this))
        return getSlotView()
    }

    /**
     * The dp value is converted by ScreenUtils.dp2px and truncated with toInt(), so a result of
     * 36.9 becomes 36. Nothing happens when the layout params are not MarginLayoutParams, for
     * example when they are missing.
     */
    fun setTopMargin(position: Float) {
        val layoutParams = marginView?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The converted margin is written into the same params object and then set on the view
            // again so layout picks up the change.
            layoutParams.topMargin = ScreenUtils.dp2px(position, marginView?.context).toInt()
            marginView?.also {
                ViewUtils.setLayoutParams(it, layoutParams)
            }
        }
    }

    /**
     * Runs on an EventBus background thread for every rendered-frame event. The counter keeps
     * growing, so the == 5 test matches only once for a given view-model instance, and only if
     * non-personalized mode is on at that moment.
     */
    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    fun onPlayerControllerRenderFrameVideoCounter(event: PlayerRenderFrameEvent) {
        val vm = getNonPersonalizedVM()
        vm.videoCounter++
        if (NonPersonalizedVM.isNonPersonalizedMode() && vm.videoCounter == 5) {
            vm.selectOption(6, null)
        }
    }

    @EventSubscriber
    fun onSkylightShow(event: SkyLightShownEvent) {
        // Recomputes the margin whenever a skylight is shown, since most margin cases depend on
        // skylight state.
        updateMarginForTab()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val complianceService = ServiceManager.get().getService(IComplianceBusinessService::class.java)
        // Visibility 8 is View.GONE; the slot stays hidden until bindContentView shows it.
        ViewUtils.setVisibility(8, getSlotView())
        marginView = getContentView().findViewById<View>(R.id.q7v)
        titleView = getContentView().findViewById<TuxTextView>(R.id.q7x)
        // The click listener goes on the margin view, which holds the title and icon, so the whole
        // banner is clickable.
        marginView?.also {
            ViewUtils.setOnClickListener(TitleClickListener(this, complianceService), it)
        }
        ViewUtils.launch(BackgroundExecutor.INSTANCE, ViewCreatedTask(this))
        // Each resolve call returns the cached ability after the first lookup, so both callbacks
        // go to the same ability when one is found.
        resolveHomeTabAbility()?.addTabSelectCallback(TabSelectCallback(this))
        resolveHomeTabAbility()?.addTabReselectCallback(TabReselectCallback(this))
        // Stored so onDestroy can dispose it.
        disposable = ActivityEventBus.INSTANCE.observe().subscribe(DisposableCallback(this)) as BusSubscription
    }

    override fun checkParentScope() {
        // Checks that this assem sits under a MainActivityScope, the same scope type the ability
        // lookups search for.
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(MainActivityScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        // A new list is built on each call, so callers may change it freely.
        val list = ArrayList<Class<*>>()
        list.add(MainActivityScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun provideAbility(key: String): Ability? {
        // Only the key with this hash code is served by this assem
        if (key.hashCode() != 32270333) {
            // Any other key gets null; a match returns this assem as the ability.
            return null
        }
        return this
    }

    /**
     * The return type is non-null. The lazy value is used in the negative-flag mode; otherwise
     * FeedConfig supplies the service once and it is cached.
     */
    fun getFeedSkylightService(): IFeedSkylightCommonService {
        if (featureFlag < 0) {
            return lazyFeedSkylightService!!.value as IFeedSkylightCommonService
        }
        var service = feedSkylightService
        if (service == null) {
            service = FeedConfig.INSTANCE.getSkylightService()
            feedSkylightService = service
        }
        return service
    }

    /**
     * With the gate on, the ability comes from the scoped DI lookup; otherwise it is found by
     * searching the ability tree from its root. A null result is not cached, so a later call looks
     * again.
     */
    fun resolveHomeTabAbility(): HomeTabAbility? {
        if (featureFlag < 0) {
            return lazyHomeTabAbility!!.value as HomeTabAbility?
        }
        var ability = homeTabAbility
        if (ability == null) {
            ability = if (HomeTabGate.isEnabled()) {
                getHomeTabAbilityByDI()
            } else {
                AbilityLocator.find(AbilityLocator.getRoot(this), HomeTabAbility::class.java, null)
            }
            homeTabAbility = ability
        }
        return ability
    }

    override fun getLayoutId(): Int {
        return R.layout.cg4
    }

    /**
     * Mirrors resolveHomeTabAbility, with its own gate and the knit view-pager lookup.
     */
    fun resolveHomeViewPagerAbility(): HomeViewPagerAbility? {
        if (featureFlag < 0) {
            return lazyHomeViewPagerAbility!!.value as HomeViewPagerAbility?
        }
        var ability = homeViewPagerAbility
        if (ability == null) {
            ability = if (HomeViewPagerGate.isEnabled()) {
                getKnitHomeViewPageAbility()
            } else {
                AbilityLocator.find(AbilityLocator.getRoot(this), HomeViewPagerAbility::class.java, null)
            }
            homeViewPagerAbility = ability
        }
        return ability
    }

    companion object {
        @JvmField
        var flag = false

        @JvmField
        val delegatedProperties: Array<DelegatedProperty<Any>> = arrayOf(
            DelegatedPropertyRef(NonPersonalizedAssem::class.java, "homeTabAbilityByDI",
                "getHomeTabAbilityByDI()Lcom/bytedance/tiktok/homepage/mainfragment/HomeTabAbility;", 0),
            DelegatedPropertyRef(NonPersonalizedAssem::class.java, "nonPersonalizedVM",
                "getNonPersonalizedVM()Lcom/bytedance/tiktok/homepage/mainfragment/NonPersonalizedVM;", 0),
            DelegatedPropertyRef(NonPersonalizedAssem::class.java, "knitHomeViewPageAbility",
                "getKnitHomeViewPageAbility()Lcom/ss/android/ugc/aweme/base/mainfragment/HomeViewPagerAbility;", 0),
            DelegatedPropertyRef(NonPersonalizedAssem::class.java, "mainPageBusinessAbility",
                "getMainPageBusinessAbility()Lcom/ss/android/ugc/aweme/base/mainpagefragment/MainPageBusinessAbility;", 0)
        )

        @JvmField
        val noopCallbacks = NoopCallbacks()

        /**
         * Handler bound to the main looper, shared by all instances.
         */
        @JvmField
        val mainHandler = BPEAHandler(Looper.getMainLooper())

        /**
         * Asks the compliance service on every call without caching, so onCreate and
         * bindContentView each see the current setting.
         */
        @JvmStatic
        fun isComplianceEnabled(): Boolean {
            return ServiceManager.get().getService(IComplianceBusinessService::class.java).isNonPersonalizedEnabled()
        }
    }
}
