package com.ss.android.ugc.aweme.detail.ui

import X._038C
import X._03Sq
import X._03Vl
import X._03W0
import X._03XA
import android.view.View
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.detail.vm.FollowInnerFeedVM
import common.AssemContextProvider
import common.AssemExtrasProvider
import common.AssemStoreProvider
import common.AssemSubscriber
import common.AssemViewModelFactory
import common.FollowInnerFeedReporter
import common.FollowingEnterTopWindowContinuation
import app.ui.FollowingExitTopWindowContinuation
import app.ui.FollowingInnerContainerData
import app.ui.FollowingMonitorPerUserAction
import common.HostEvents
import common.HostFinder
import common.HostStateObserver
import common.InnerFeedSettings
import common.InnerFeedSourceProvider
import common.ListConfig
import common.ListDataSource
import common.ListStateController
import common.ListStateSelector
import common.LoadingStateSelector
import common.PageSelectionListener
import common.RefreshStateSelector
import common.ResetStateTask
import common.SubscriptionConfigs
import common.ViewHelper
import common.ViewModelDelegate
import common.ViewModelKeyProvider
import common.VisibilityChangeNotifier
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS128S1100000_32_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import online.lihon.tiktok.R

class FollowInnerFeedComponent : DetailPageComponent() {
    @JvmField
    var cachedContainer: FollowingInnerContainerData? = null

    @JvmField
    var startTimeMillis = 0L

    @JvmField
    var hasReported = false

    @JvmField
    var lastDestroyTimeMillis = 0L

    @JvmField
    var emptyStateView: View? = null

    @JvmField
    var followSkylightIndex = 0

    @JvmField
    val holderMode = InnerFeedSettings.containerMode

    @JvmField
    val viewModelLazy = ViewModelDelegate<FollowInnerFeedVM>(
        FollowInnerFeedVM::class,
        AFwS160S0000000_35_I1.`get$arr$`(137),
        ViewModelKeyProvider(),
        AssemViewModelFactory.of(this),
        AssemContextProvider.of(this),
        AFwS211S0000000_35_I1.`get$arr$`(63),
        AwS538S0100000_35_I1(this, 262),
        AssemStoreProvider(this, true, true),
        AssemExtrasProvider(this),
    )

    @Volatile
    @JvmField
    var isActive = true

    // A negative mode keeps the container behind a lazy holder instead of a cached field
    @JvmField
    val containerLazy: Lazy<*>? = if (holderMode < 0) lazy(AFwS160S0000000_35_I1.`get$arr$`(136)) else null

    @JvmField
    val listenerLazy: Lazy<*> = lazy(AwS538S0100000_35_I1(this, 261))

    val viewModel: FollowInnerFeedVM
        get() = viewModelLazy.value

    override fun onPageShown() {
        super.onPageShown()
        reportDetailEvent(followSkylightIndex)
    }

    override fun onDestroy() {
        // Ignore a second destroy arriving within 100 ms
        val lastDestroy = lastDestroyTimeMillis
        if (lastDestroy > 0L && System.currentTimeMillis() - lastDestroy < 100L) {
            return
        }
        lastDestroyTimeMillis = System.currentTimeMillis()
        super.onDestroy()
        val container = if (holderMode < 0) {
            containerLazy!!.value as FollowingInnerContainerData
        } else {
            (cachedContainer ?: FollowingInnerContainerData().also { cachedContainer = it })
        }
        val callback = AwS569S0100000_35_I1(this, 92)
        val scope = if (container.scopeMode < 0) {
            container.lazyScope.value as _03W0
        } else {
            container.scope ?: _03Vl.LIZ(_03Sq.LIZJ).also { container.scope = it }
        }
        _03XA.LIZLLL(scope, null, null, FollowingMonitorPerUserAction(container, callback, null), 3)
        val uid = viewModel.state_2.uid
        val aid = panel?.currentAweme?.aid
        if (startTimeMillis > 0L) {
            val durationMillis = System.currentTimeMillis() - startTimeMillis
            val awemeId = aid ?: ""
            val enterUid = uid ?: ""
            val viewedCount = viewModel.viewedItems().size
            val pendingCount = viewModel.pendingItems().size
            _03XA.LIZLLL(
                FollowInnerFeedReporter.reportScope(), null, null,
                FollowingExitTopWindowContinuation(viewedCount, durationMillis, awemeId, pendingCount, enterUid, null), 3
            )
        }
        val vm = viewModel
        _03XA.LIZLLL(vm.assemVMScope, _03Sq.LIZJ, null, ResetStateTask(vm, null), 2)
        this.startTimeMillis = 0L
    }

    override fun onStart() {
        super.onStart()
        panel?.pagerView?.addPageListener(listenerLazy.value as PageSelectionListener)
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        panel?.pagerView?.removePageListener(listenerLazy.value as PageSelectionListener)
    }

    override fun dispatchAction(action: AwS529S0100000_26_I1): Boolean {
        return super.dispatchAction(action)
    }

    override fun onViewCreated(v: View) {
        super.onViewCreated(v)
        var skylightIndex = 0
        if (!viewModel.listInitialized) {
            val vm = viewModel
            val context = v.context
            vm.listInitialized = true
            val controller = ListStateController(context, null)
            val config = ListConfig()
            config.refreshEnabled = false
            config.loadMoreEnabled = true
            config.mode = 1
            controller.setListConfig(config)
            vm.setListState(controller.state)
            controller.setDataSource(InnerFeedSourceProvider(vm).get() as ListDataSource)
        }

        emptyStateView = v.findViewById(R.id.vnf)

        AssemSubscriber.subscribe(this, viewModel, ListStateSelector.INSTANCE, SubscriptionConfigs.defaultConfig(), AwS600S0100000_35_I1(this, 19), 4)

        val params = detailParams
        val uid = params.uid
        val navArgModel = params.navArgModel
        if (navArgModel != null) {
            val followSkylightIndex = navArgModel.followSkylightIndex
            if (followSkylightIndex != null) {
                skylightIndex = followSkylightIndex
            }
        }
        followSkylightIndex = skylightIndex
        val skylightTotal = params.navArgModel?.followSkylightTotalCount ?: 0

        val vm = viewModel
        vm.withState(AwS128S1100000_32_I1(vm, uid ?: "", 30))
        val host = HostFinder.find(this)
        if (host != null) {
            HostEvents.of(host).subscribe(HostStateObserver(this))
        }

        AssemSubscriber.subscribe(this, viewModel, LoadingStateSelector.INSTANCE, SubscriptionConfigs.defaultConfig(), AwS600S0100000_35_I1(this, 20), 4)
        AssemSubscriber.subscribe(this, viewModel, RefreshStateSelector.INSTANCE, SubscriptionConfigs.defaultConfig(), AwS600S0100000_35_I1(this, 21), 4)
    }

    fun reportDetailEvent(pageChangeType: Int) {
        if (hasReported) return
        val state2 = viewModel.state_2
        val uid = state2.uid ?: ""
        val list = state2.listState.items
        if (list != null) {
            _038C.LJJJLL(list)?.aweme?.aid
        }
        _03XA.LIZLLL(FollowInnerFeedReporter.reportScope(), null, null, FollowingEnterTopWindowContinuation(pageChangeType, uid, null), 3)
        hasReported = true
    }

    fun setContentVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        val pagerView = panel?.pagerView
        if (pagerView != null) {
            val originalVisibility = pagerView.visibility
            pagerView.visibility = visibility
            VisibilityChangeNotifier.dispatch(originalVisibility, visibility, pagerView)
        }
        val view = emptyStateView
        if (view != null) {
            ViewHelper.applyVisibility(visibility, view)
        }
    }

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem() = false

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem() = false
}
