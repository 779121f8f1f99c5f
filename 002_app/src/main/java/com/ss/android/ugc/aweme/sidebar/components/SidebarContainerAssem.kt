package com.ss.android.ugc.aweme.sidebar.components

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityProvider
import app.ui.ActivityTracker
import app.ui.AssemHostUtils
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DeferredTaskQueue
import app.ui.FeedLaunchState
import app.ui.HomePageController
import app.ui.HomePageResolver
import app.ui.InsetsListenerAdapter
import app.ui.LazyFactory
import app.ui.LifecycleBinder
import app.ui.LoadingView
import app.ui.NodeVisibilityListener
import app.ui.PendingEntranceStore
import app.ui.PopupStateHolder
import app.ui.ScopeProvider
import app.ui.ScopeUtils
import app.ui.ScrollContainer
import app.ui.ScrollSwitchStateProvider
import app.ui.SideBarRootSelector
import app.ui.SideBarRootStateFactory
import app.ui.SidebarContentView
import app.ui.SidebarEntrance
import app.ui.SidebarPageChangeListener
import app.ui.SidebarScrollListener
import app.ui.SidebarTrackState
import app.ui.SubscribeHelper
import app.ui.TabChangeListener
import app.ui.TabChangeManagerProvider
import app.ui.TabType
import app.ui.VMStateInitializers
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.WindowInsetsHelper

import Y.AObjectS87S0100000_22_I1
import Y.ARunnableS133S0100000_37_I1
import Y.AfS194S0100000_37_I1

import android.os.Bundle
import android.view.View

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.main.TabChangeManager
import com.ss.android.ugc.aweme.sidebar.ability.ISidebarAbility
import com.ss.android.ugc.aweme.sidebar.ability.ISidebarUserGuideAbility
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope

import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1

import online.lihon.tiktok.R

class SidebarContainerAssem : UISlotAssem(), ISidebarAbility, TabChangeListener, AbilityProvider, NodeVisibilityListener, ScopeProvider {
    val self: SidebarContainerAssem = this
    val viewModel: SideBarRootVM by run {
        val vmClass = SideBarRootVM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            DefaultVMScope.INSTANCE,
            VMStateInitializers.DEFAULT,
            AObjectS87S0100000_22_I1(vmClass, 84),
            SideBarRootStateFactory.INSTANCE,
            null,
            true
        )
    }
    val lazyDelegate = LazyFactory.create(AwS540S0100000_37_I1(this, 885))
    val homePageAbilityLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 884))
    val homePageListener = SidebarPageChangeListener(this)
    var sidebarLayout: LoadingView? = null
    var sidebarContainer: SidebarContentView? = null
    var bottomPaddingView: ScrollContainer? = null
    var homePageController: HomePageController? = null
    var scrollStateManager: ScrollSwitchStateManager? = null
    var tabChangeManager: TabChangeManager? = null
    @JvmField
    var rootAbility: ISideBarRootAbility? = null
    var pendingEntrance: SidebarEntrance? = null
    var currentEntrance: SidebarEntrance? = null
    var pendingShow = false
    var sessionEnded = false
    var guideRetryCount = 0
    var guideScheduled = false
    var pageTag: String? = null

    override fun checkParentScope() {
        ScopeUtils.checkParentScope(this, arrayOf<Class<*>>(SideBarScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SideBarScope::class.java)
        return list
    }

    override fun getLayoutId(): Int {
        return R.layout.cgf
    }

    override fun onTabChanged(tab: String?, previousTab: String?, fromClick: Boolean, fromSwipe: Boolean, extras: Bundle?, source: String?) {
        if (tab == "HOME") {
            homePageController?.attach()
        } else {
            val controller = homePageController
            if (controller != null) {
                (controller.pagerAbilityLazy.value as HomePageViewPagerAbility?)?.removePageChangeListener(controller.pageChangeListener)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        val synced = synchronized(PendingEntranceStore.INSTANCE) {
            val entrance = PendingEntranceStore.pendingEntrance
            if (entrance != null) {
                PendingEntranceStore.pendingEntrance = null
            }
            entrance
        }
        pendingEntrance = synced

        SidebarTrackState.totalDuration = System.currentTimeMillis()
        sidebarLayout = rootView.findViewById(R.id.k_4)
        sidebarContainer = rootView.findViewById(R.id.k_3)
        viewModel.loadConfig()
        bottomPaddingView = rootView.findViewById(R.id.wet)
        bottomPaddingView?.setOnScrollChangeListener(SidebarScrollListener.INSTANCE)

        ActivityTracker.getInstance().getEventSource().observe(lifecycle, AfS194S0100000_37_I1(this, 31))

        // Apply the current insets right away, or request them when the view has none yet
        val insetsCallback = AFwS256S0000000_37_I1.`get$arr$`(57)
        ViewInsetsHelper.setOnApplyInsetsListener(rootView, InsetsListenerAdapter(insetsCallback))
        val insets = WindowInsetsHelper.getRootInsets(rootView)
        if (insets != null) {
            insetsCallback.invoke(rootView, insets)
        } else {
            rootView.requestApplyInsets()
        }

        val activity = AssemHostUtils.getActivity(this)
        if (activity != null) {
            val bottomBarController = ScrollSwitchStateProvider.of(activity)
            scrollStateManager = bottomBarController
            val stateHolder = TabChangeManagerProvider.of(activity)
            tabChangeManager = stateHolder
            stateHolder.addTabChangeListener(this)
            val controller = HomePageController(activity, bottomBarController, HomePageResolver.INSTANCE, AwS540S0100000_37_I1(this, 886))
            homePageController = controller
            controller.attach()
            pageTag = bottomBarController.getCurrentPage()
            (homePageAbilityLazy.value as HomePageViewPagerAbility?)?.addPageChangeListener(homePageListener)
        }

        LifecycleBinder.bind(this, AwS571S0100000_37_I1(this, 205))

        SubscribeHelper.selectSubscribe(this, viewModel, SideBarRootSelector.INSTANCE, null, AwS602S0100000_37_I1(this, 87), 6)
    }

    override fun onDestroy() {
        super.onDestroy()
        (homePageAbilityLazy.value as HomePageViewPagerAbility?)?.removePageChangeListener(homePageListener)
        tabChangeManager?.removeTabChangeListener(this)
        DeferredTaskQueue.pendingTasks.clear()
        DeferredTaskQueue.runningTasks.clear()
    }

    fun hideLoading() {
        val loadingView = sidebarLayout
        if (loadingView != null) {
            loadingView.stopAnimation()
            ViewUtils.setVisibility(loadingView, 8)
        }
    }

    // Posts a delayed guide check; gives up once the retry count reaches 30
    fun scheduleGuide() {
        val entrance = currentEntrance ?: pendingEntrance ?: return
        if ((!entrance.showRevisitGuide && !entrance.pendingShow) || guideScheduled) return
        if (guideRetryCount >= 30) return

        guideScheduled = true
        HandlerHook.viewPostDelay(contentView, ARunnableS133S0100000_37_I1(this, 62), 100L)
    }

    override fun setBottomPadding(paddingPx: Int) {
        val view = bottomPaddingView
        if (view != null) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingPx)
        }
    }

    override fun bindToScope(scope: AbilityHost) {
        ScopeUtils.requireScope(scope, arrayOf<Class<*>>(SideBarScope::class.java)).bindAbility(self, ISidebarAbility::class.java)
    }

    override fun unbindFromScope(scope: AbilityHost) {
        ScopeUtils.requireScope(scope, arrayOf<Class<*>>(SideBarScope::class.java)).unbindAbility(self, ISidebarAbility::class.java)
    }

    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != -1367498307) {
            return null
        }
        return this
    }

    override fun onNodeShow(bundle: Bundle?) {
        viewModel.refreshSections()
        if (!SidebarTrackState.isColdLaunch(TabType.HOME)) {
            SidebarTrackState.totalDuration = System.currentTimeMillis()
        }
        sessionEnded = false
        pageTag = "page_sidebar"
        applyEntranceParams()
        reportLaunchInfo()
        DeferredTaskQueue.isEnabled = true
        DeferredTaskQueue.flush()
        getRootAbility()?.setSidebarVisible(true)
    }

    override fun onNodeHide(bundle: Bundle?) {
        (ScopeUtils.findScope(vAssemScope, SideBarScope::class.java)
            ?.getAbility(ISidebarUserGuideAbility::class.java) as? ISidebarUserGuideAbility)?.dismiss()
        SidebarTrackState.updateEntrance(null, null, 7)
        SidebarTrackState.tabEnabledMap[TabType.HOME] = false
        SidebarTrackState.hiddenFlag = false
        ServiceManager.get().getService(FeedCommonService::class.java).onSidebarHidden()
        endSidebarSession()
        DeferredTaskQueue.isEnabled = false
        DeferredTaskQueue.pendingTasks.clear()
        DeferredTaskQueue.runningTasks.clear()
        getRootAbility()?.setSidebarVisible(false)
    }

    fun getRootAbility(): ISideBarRootAbility? {
        var ability = rootAbility
        if (ability == null) {
            ability = ScopeUtils.findScope(vAssemScope, SideBarScope::class.java)
                ?.getAbility(ISideBarRootAbility::class.java) as? ISideBarRootAbility
            rootAbility = ability
        }
        return ability
    }

    fun resetEntranceState(root: ISideBarRootAbility) {
        root.putParam(null, "minis_entrance_from")
        root.putParam(false, "revisit_edu_show_guide")
        (ScopeUtils.findScope(vAssemScope, SideBarScope::class.java)
            ?.getAbility(ISidebarUserGuideAbility::class.java) as? ISidebarUserGuideAbility)?.hideGuide()
        pendingShow = false
    }

    fun applyEntranceParams() {
        val root = getRootAbility() ?: run {
            if (currentEntrance == null && pendingEntrance == null) {
                pendingEntrance = PendingEntranceStore.INSTANCE.peekEntrance()
            }
            scheduleGuide()
            return
        }
        root.putParam(SidebarTrackState.enterFrom, "enter_from")
        root.putParam(SidebarTrackState.enterMethod, "enter_method")
        root.putParam(SidebarTrackState.entranceId, "entrance_id")
        root.putParam(TabType.HOME.getSceneName(), "sidebar_scene")
        val entrance = currentEntrance
            ?: pendingEntrance
            ?: synchronized(PendingEntranceStore.INSTANCE) {
                val stored = PendingEntranceStore.pendingEntrance
                if (stored != null) {
                    PendingEntranceStore.pendingEntrance = null
                }
                stored
            }
            ?: run {
                resetEntranceState(root)
                root.putParam(BtmSDK.getPageId(PageFinder.via(AssemHostUtils.getFragment(this))), "btm_page_id")
                root.putParam(viewModel, "root_vm")
                return
            }
        applyEntrance(root, entrance)
        root.putParam(BtmSDK.getPageId(PageFinder.via(AssemHostUtils.getFragment(this))), "btm_page_id")
        root.putParam(viewModel, "root_vm")
    }

    fun applyEntrance(root: ISideBarRootAbility, entrance: SidebarEntrance) {
        if (currentEntrance != entrance) guideRetryCount = 0
        currentEntrance = entrance
        pendingEntrance = null
        root.putParam(entrance.entranceFrom, "minis_entrance_from")
        root.putParam(entrance.showRevisitGuide, "revisit_edu_show_guide")
        pendingShow = entrance.pendingShow
        if (entrance.showRevisitGuide) {
            (ScopeUtils.findScope(vAssemScope, SideBarScope::class.java)
                ?.getAbility(ISidebarUserGuideAbility::class.java) as? ISidebarUserGuideAbility)?.showGuide()
            scheduleGuide()
        } else {
            (ScopeUtils.findScope(vAssemScope, SideBarScope::class.java)
                ?.getAbility(ISidebarUserGuideAbility::class.java) as? ISidebarUserGuideAbility)?.hideGuide()
        }
    }

    fun reportLaunchInfo() {
        val root = getRootAbility() ?: return
        root.putParam(SidebarTrackState.totalDuration, "load_start_time")
        root.putParam(if (SidebarTrackState.isColdLaunch(TabType.HOME)) 1 else 0, "is_coldlaunch")
        root.putParam(if (!FeedLaunchState.hasFirstFeedShown()) 1 else 0, "is_first_feed_show")
    }

    // Notifies the session listeners when the entrance asked for it and the session has not ended yet
    fun endSidebarSession() {
        if (pendingShow && !sessionEnded) {
            val sessionId = synchronized(PopupStateHolder.LOCK) {
                PopupStateHolder.sessionCounter += 1L
                PopupStateHolder.isActive = true
                PopupStateHolder.activeSessionId = PopupStateHolder.sessionCounter
                PopupStateHolder.sessionCounter
            }
            for (function in PopupStateHolder.sessionStartListeners) {
                function.invoke()
            }
            for (function in PopupStateHolder.sessionIdListeners) {
                function.invoke(sessionId)
            }
        }
        val root = getRootAbility()
        if (root != null) {
            resetEntranceState(root)
        }
        pendingShow = false
        sessionEnded = false
        pendingEntrance = null
        currentEntrance = null
        guideRetryCount = 0
        guideScheduled = false
        PendingEntranceStore.INSTANCE.reset()
    }
}
