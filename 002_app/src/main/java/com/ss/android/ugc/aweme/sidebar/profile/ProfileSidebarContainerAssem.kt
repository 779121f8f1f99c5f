package com.ss.android.ugc.aweme.sidebar.profile

import Y.ACListenerS164S0100000_37_I1
import Y.AObjectS92S0100000_27_I1
import Y.ARunnableS27S1200000_37_I1
import Y.AfS194S0100000_37_I1
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.AbilityProvider
import app.ui.ActivityTracker
import app.ui.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.BottomBarController
import app.ui.CommonExtensions
import app.ui.DefaultStateFactory
import app.ui.DefaultVMScope
import app.ui.DeferredTaskQueue
import app.ui.EnterMethodHolder
import app.ui.EventBusProvider
import app.ui.FeedShowChecker
import app.ui.FragmentUtils3
import app.ui.LifecycleBinder
import app.ui.LoadingView
import app.ui.PagerDefaults
import app.ui.PagerHelper
import app.ui.PendingAnchorState
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScrollChangeListener
import app.ui.ScrollContainer
import app.ui.ServiceLocator3
import app.ui.SideBarEnterEvent
import app.ui.SidebarStateSelector
import app.ui.SidebarTrackState
import app.ui.TabType7
import app.ui.UserService2
import app.ui.VMInitializers
import app.ui.ViewInsetsHelper
import app.ui.ViewInsetsListener
import app.ui.WindowInsetsHelper
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sidebar.components.ISideBarRootAbility
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope
import com.ss.android.ugc.aweme.sidebar.spi.IProfileSidebarMenuService
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS463S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import online.lihon.tiktok.R

class ProfileSidebarContainerAssem : UISlotAssem(), IProfileSidebarAbility, AbilityProvider, AbilityHost3, ScopeProvider {

    @JvmField
    val self = this

    val viewModel: ProfileSidebarRootVM by AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, ProfileSidebarRootVM::class),
            DefaultVMScope,
            VMInitializers.DEFAULT,
            AObjectS92S0100000_27_I1(ProfileSidebarRootVM::class, 227),
            DefaultStateFactory,
            null,
            true
    )

    @JvmField
    var sideBarAbility: ISideBarRootAbility? = null
    @JvmField
    var pagerHelper: PagerHelper? = null
    @JvmField
    var loadingView: LoadingView? = null
    @JvmField
    var scrollView: ScrollContainer? = null
    @JvmField
    var entranceId: String? = null
    @JvmField
    var isShowing = false
    @JvmField
    var isDataLoaded = false
    @JvmField
    var isReady = false

    override fun onScopeBind(ti: AbilityHost) {
        ScopeChecker.requireScope(ti, arrayOf<Class<*>>(SideBarScope::class.java))
                .bindAbility(self, IProfileSidebarAbility::class.java)
    }

    override fun onScopeUnbind(ti: AbilityHost) {
        ScopeChecker.requireScope(ti, arrayOf<Class<*>>(SideBarScope::class.java))
                .unbindAbility(self, IProfileSidebarAbility::class.java)
    }

    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(SideBarScope::class.java) }
    override fun checkParentScope() = ScopeChecker.check(this, arrayOf<Class<*>>(SideBarScope::class.java))

    override fun scrollToUserTabFromIntent() {
        if (!viewModel.aiLivePhotoApi) return
        viewModel.aiLivePhotoApi = false
        val activity = FragmentUtils3.getActivity(this) ?: return
        val intent = activity.intent
        if (intent != null && intent.hasExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB")) {
            intent.removeExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB")
            return
        }
        if (!Hox.ROUTER.of(activity).hasPage("page_setting")) return
        Hox.ROUTER.of(activity).selectTab(
                Bundle().apply { putBoolean("isSmoothScroll", false) },
                "USER",
                false
        )
    }

    fun hideLoadingView() {
        val view = loadingView
        if (view != null) {
            view.stopAnimation()
            CommonExtensions.setVisibility(view, 8)
        }
    }

    fun getSideBarAbility(): ISideBarRootAbility? {
        if (sideBarAbility == null) {
            sideBarAbility = ScopeChecker.findScope(vAssemScope, SideBarScope::class.java)
                    ?.getAbility(ISideBarRootAbility::class.java) as? ISideBarRootAbility
        }
        return sideBarAbility
    }

    fun postScrollToTarget(view: View) {
        val anchor = PendingAnchorState.getPendingAnchor() ?: return
        val container = view.findViewById<ScrollContainer>(R.id.wet) ?: return
        HandlerHook.viewPost(container, ARunnableS27S1200000_37_I1(this, anchor, container, 1))
    }

    @JvmField
    var loadStartTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
        hideLoadingView()
        pagerHelper?.let {
            (it.homePagerAbility.value as HomePageViewPagerAbility?)?.onSidebarClosed(it.exitStartTime)
        }
        DeferredTaskQueue.pendingTasks.clear()
        DeferredTaskQueue.queuedTasks.clear()
    }

    override fun onNodeHide(bundle: Bundle?) {
        isShowing = false
        isReady = false
        SidebarTrackState.trackEnter(entranceId, "personal_homepage", 1)
        loadingView?.stopAnimation()
        PendingAnchorState.pendingAnchorRef = null
        PendingAnchorState.pendingFlag = true
        SidebarTrackState.tabEnabledMap[TabType7.PROFILE] = false
        SidebarTrackState.hiddenFlag = false
        pagerHelper?.setPanelVisibility(8)
        DeferredTaskQueue.isActive = false
        DeferredTaskQueue.pendingTasks.clear()
        DeferredTaskQueue.queuedTasks.clear()
        getSideBarAbility()?.setSidebarShowing(false)
    }

    override fun onNodeShow(bundle: Bundle?) {
        isShowing = true
        viewModel.aiLivePhotoApi = false
        entranceId = System.currentTimeMillis().toString()
        System.currentTimeMillis()
        isDataLoaded = false

        // A pending enter method wins over the one reported by the menu service
        val enterMethodStr = synchronized(EnterMethodHolder) {
            val em = EnterMethodHolder.pendingEnterMethod
            if (em != null) EnterMethodHolder.pendingEnterMethod = null
            em
        } ?: pluggableSpi(IProfileSidebarMenuService::class.java)?.enterMethod

        if (enterMethodStr.isNullOrEmpty()) {
            val lastMethod = SidebarTrackState.enterMethod
            if (lastMethod.isNullOrEmpty()) {
                SidebarTrackState.enterMethod = "click_setting"
            }
        } else {
            SidebarTrackState.enterMethod = enterMethodStr
        }

        val pendingAnchor = SidebarTrackState.enterMethod != "click_more"
        PendingAnchorState.pendingFlag = pendingAnchor

        reportEnterParams()
        val enterMethod = SidebarTrackState.enterMethod
        val entId = entranceId

        SidebarTrackState.exitStartTime = System.currentTimeMillis()
        SidebarTrackState.reportedFlag = false
        SidebarTrackState.shownFlag = false
        CommonExtensions.post(EventBusProvider.getBus(), SideBarEnterEvent("personal_homepage", enterMethod, entId))

        if (!SidebarTrackState.isEnabledFor(TabType7.PROFILE)) {
            SidebarTrackState.totalDuration = System.currentTimeMillis()
        }

        reportStartupParams()

        if (loadingView?.visibility == View.VISIBLE) {
            loadingView?.startAnimation()
        }

        pagerHelper?.let { ph ->
            (ph.anchorView.value as View?)?.let {
                CommonExtensions.setClickListener(ACListenerS164S0100000_37_I1(ph, 195), it)
            }
            ph.setPanelVisibility(0)
        }

        DeferredTaskQueue.isActive = true
        DeferredTaskQueue.flush()
        getSideBarAbility()?.setSidebarShowing(true)

        if ((ServiceLocator3.getUserService() as UserService2).isLogin()) {
            viewModel.refreshData()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        loadingView = view.findViewById(R.id.k_2)
        loadStartTime = System.currentTimeMillis()

        viewModel.initData()

        val insetsCallback = AFwS256S0000000_37_I1.`get$arr$`(58)
        ViewInsetsHelper.setOnApplyWindowInsetsListener(view, ViewInsetsListener(insetsCallback))

        val insets = WindowInsetsHelper.getRootWindowInsets(view)
        if (insets != null) {
            insetsCallback.invoke(view, insets)
        } else {
            view.requestApplyInsets()
        }

        FragmentUtils3.getActivity(this)?.let { act ->
            pagerHelper = PagerHelper(act, BottomBarController.of(act), PagerDefaults.DEFAULT, AwS540S0100000_37_I1(this, 903)).also {
                it.attach()
            }
        }

        LifecycleBinder.bind(this, AwS571S0100000_37_I1(this, 206))

        scrollView = view.findViewById(R.id.wet)
        scrollView?.setOnScrollChangeListener(ScrollChangeListener(this))

        ActivityTracker.getInstance().getChannel().observe(lifecycle, AfS194S0100000_37_I1(this, 45))

        reportEnterParams()
        AssemSubscriptions.selectSubscribe(this, viewModel, SidebarStateSelector, null, AwS463S0200000_37_I1(this, view, 5), 6)
    }

    override fun getLayoutId(): Int = R.layout.cg7

    override fun provideAbility(key: String): Ability? {
        // Only the ability key with this hash is served by this assem
        if (key.hashCode() != -1757226391) return null
        return this
    }

    fun reportStartupParams() {
        val ability = getSideBarAbility() ?: return
        ability.putParam(loadStartTime, "load_start_time")
        ability.putParam(if (SidebarTrackState.isEnabledFor(TabType7.PROFILE)) 1 else 0, "is_coldlaunch")
        ability.putParam(if (!FeedShowChecker.hasFeedShown()) 1 else 0, "is_first_feed_show")
    }

    fun reportEnterParams() {
        getSideBarAbility()?.putParam("personal_homepage", "enter_from")
        getSideBarAbility()?.putParam(SidebarTrackState.enterMethod, "enter_method")
        getSideBarAbility()?.putParam(entranceId, "entrance_id")
        getSideBarAbility()?.putParam(viewModel, "root_vm")
        getSideBarAbility()?.putParam(TabType7.PROFILE.getSceneName(), "sidebar_scene")
    }

    companion object {
        @JvmStatic
        fun findViewByTag(view: View, tag: String): View? {
            if (view.getTag(R.id.wf3) == tag) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findViewByTag(view.getChildAt(i), tag)?.let { return it }
                }
            }
            return null
        }
    }
}
