package com.ss.android.ugc.nearby.container

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.AbTestManager
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityResolver
import app.ui.ActivityTracker
import app.ui.ActivityTracker3
import app.ui.AppBarLayoutHost
import app.ui.AssemArgsProvider
import app.ui.AssemHostUtils
import app.ui.AssemSharedVMLazy
import app.ui.AssemVMFactory
import app.ui.BulletinRecyclerView
import app.ui.CellLifecycleCallback
import app.ui.ColumnConfig
import app.ui.ColumnConfigFactory
import app.ui.ContainerLocationStateProperty
import app.ui.ContainerNonPersonalProperty
import app.ui.ContainerScrollStateProperty
import app.ui.ContainerTabStateProperty
import app.ui.ContainerVMDefaultArgs
import app.ui.ContainerVMScope
import app.ui.ContainerVisibilityStateProperty
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CoverPreloadTask
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventSubscriber
import app.ui.FeatureFlags
import app.ui.FeedItem
import app.ui.FeedListStateProperty
import app.ui.FeedRefreshRequest
import app.ui.FeedRefreshStateProperty
import app.ui.FetchFeedCompleteCallback
import app.ui.FetchFeedResultCallback
import app.ui.FooterDecoration
import app.ui.HomeTabAbilities
import app.ui.LazyFactory
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerProvider
import app.ui.LinearSpacingDecoration
import app.ui.ListConfig
import app.ui.NearbyFeedScrollToPositionEvent
import app.ui.NearbyHolder
import app.ui.NearbyLifecycleObserver
import app.ui.NearbyListItem
import app.ui.NonPersonalizedLazyFlag
import app.ui.NonPersonalizedVMDefaultArgs
import app.ui.ScopeResolver
import app.ui.ScrollMode
import app.ui.ScrollableRefreshLayout
import app.ui.ShadowVMScope
import app.ui.StaggeredSpacingDecoration
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.ToolZoneState
import app.ui.VMInitializers
import app.ui.ViewInflater
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelOwnerProvider
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tiktok.homepage.mainfragment.NonPersonalizedVM
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ILocationOfflineService
import com.ss.android.ugc.nearby.container.ability.IFeedContentAbility
import com.ss.android.ugc.nearby.container.model.NearbyNoticeModel
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCardCell
import com.ss.android.ugc.nearby.feedcard.NearbyFeedFooterCell
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.nearby.notice.NearbyFeedNoticeCell
import com.ss.android.ugc.nearby.notice.NearbyFeedPlaceHolderCell
import com.ss.android.ugc.nearby.settings.NearbyCoverVideoFirstScreenPreloadConfig
import com.ss.android.ugc.nearby.settings.NearbySearchBarExperiment
import com.ss.android.ugc.nearby.toolzone.NearbyToolZoneCell
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS147S0110000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import lambdas.ArgBinderC
import Y.LambdaConsumer
import lambdas.ObserverLambda
import lambdas.PositionRunnable
import lambdas.ScrollListener
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class NearbyContentAssem : UIListContentAssem<NearbyFeedSharedViewModel>(), IFeedContentAbility, CellLifecycleCallback, AbilityProvider {

    private val viewModelLazy = AssemSharedVMLazy(
        NearbyFeedSharedViewModel::class,
        AFwS147S0000000_25_I1.`get$arr$`(554),
        ViewModelKeyFactory(),
        AssemVMFactory.storeOwnerOf(this),
        AssemArgsProvider.get(this),
        AFwS194S0000000_25_I1.`get$arr$`(638),
        AwS528S0100000_25_I1(this, 1816),
        ViewModelOwnerProvider(this, true, true),
        LifecycleOwnerProvider(this)
    )

    private val listAssemLazy = LazyFactory.create(AwS528S0100000_25_I1(this, 1814))

    private val appBarLazy = LazyFactory.create(AwS528S0100000_25_I1(this, 1815))

    val containerVM: NearbyContainerViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, NearbyContainerViewModel::class),
        ContainerVMScope,
        VMInitializers.DEFAULT,
        ArgBinderC(NearbyContainerViewModel::class, 613),
        ContainerVMDefaultArgs.INSTANCE,
        null,
        true
    )

    init {
        checkSupervisorPrepared()
    }

    private var isReady = true

    private val complianceFlag = ComplianceServiceProvider.get().isMinor(false)

    private val nonPersonalizedVM: NonPersonalizedVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, NonPersonalizedVM::class),
        ShadowVMScope,
        VMInitializers.DEFAULT,
        ArgBinderC(NonPersonalizedVM::class, 614),
        NonPersonalizedVMDefaultArgs.INSTANCE,
        null,
        true
    )

    override val listConfig: ListConfig = ListConfig().apply {
        loadMoreEnabled = false
        loadMoreCount = if (AbTestManager.getInstance().getIntValue(31744, 4, "nearby_feed_loadmore_count", false) > 0)
            AbTestManager.getInstance().getIntValue(31744, 4, "nearby_feed_loadmore_count", false) else 4
        isClearAnimEnabled = true
        loadMoreCellClazz = NearbyFeedFooterCell::class.java
    }

    private var refreshLayout: ScrollableRefreshLayout? = null

    private var staggeredLayoutManager: StaggeredGridLayoutManager? = null

    // 当前列配置，由 onViewCreated 和 onConfigurationChanged 更新
    private var columnConfig: ColumnConfig? = null
    // 上次记录的屏幕宽度 dp，用于判断是否发生了真实的宽度变化
    private var lastScreenWidthDp: Int = 0
    private var pendingRefreshRequest: FeedRefreshRequest? = null
    private var positionWhenBackToDoubleColumn: Int? = null

    private var initialized: Boolean = false

    private var disposable: SubscriptionHandle? = null
    private var loadJob: CoroutineJob? = null
    private var prefetchJob: CoroutineJob? = null

    override val viewModel: NearbyFeedSharedViewModel
        get() = viewModelLazy.value

    override val listAssem: BulletinRecyclerView
        get() = listAssemLazy.value as BulletinRecyclerView

    fun checkInNearbyTab(): Boolean {
        val scope = ScopeResolver.getMainActivityScope(this)
        var inNearbyTab = false
        if (scope != null) {
            val ability = HomeTabAbilities.get(scope)
            if (ability != null) {
                val topTab = ability.getCurrentTopTab()
                val bottomTab = ability.getCurrentBottomTab()
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("checkInNearbyTab, top=").append(topTab)
                        .append(", bottom=").append(bottomTab)
                )
                if (topTab == "Nearby" && bottomTab == "HOME") {
                    inNearbyTab = true
                }
            }
        }
        return inNearbyTab
    }

    override fun refreshFeed(request: FeedRefreshRequest) {
        val layout = refreshLayout
        if (layout != null && !layout.isRefreshing) {
            pendingRefreshRequest = request
            val adapter = listAssem.adapter
            if (adapter != null && adapter.itemCount > 0) {
                listAssem.scrollToPosition(0)
                (appBarLazy.value as AppBarLayoutHost?)?.setExpanded(true, false, true)
            }
            refreshLayout?.startRefresh()
        }
    }

    fun preloadFirstScreenCovers() {
        val config = NearbyCoverVideoFirstScreenPreloadConfig
        if (!NearbyCoverVideoFirstScreenPreloadConfig.configLazy.value.enableFirstScreenPreload) return

        val currentItems = viewModel.latestFeedResponse?.items ?: emptyList()
        val snapshot = currentItems.toList()

        loadJob?.LIZ(null)
        loadJob = CoroutineLauncher.launch(lifecycleScope, null, null, CoverPreloadTask(config, snapshot, null), 3)
    }

    override fun getFirstFeedItemPosition(): Int {
        val list = viewModel.state.listState.list
        list?.forEachIndexed { index, item ->
            if (item is FeedItem) {
                return index
            }
        }
        return 0
    }

    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        if (!FeatureFlags.enableNewColumnMode()) return
        val screenWidthDp = configuration.screenWidthDp
        if (screenWidthDp == lastScreenWidthDp) return
        lastScreenWidthDp = screenWidthDp
        var config = columnConfig ?: ColumnConfigFactory.getColumnConfig(context)
        val recyclerView = listAssem
        val lm = staggeredLayoutManager
        val currentContext = context
        if (lm != null) {
            val newConfig = ColumnConfigFactory.getColumnConfig(currentContext)
            val spanCount = lm.LJJIII()
            val positions = IntArray(spanCount)
            lm.LJIJ(positions)
            val targetItemPosition: Int = positions.filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: 0
            val targetTop: Int = lm.findViewByPosition(targetItemPosition)?.top ?: 0
            if (newConfig != config) {
                lm.LJJJ(newConfig.glmSpanCount)
                recyclerView.setPaddingRelative(
                    DimenUtils.round(DpConverter.toPx(newConfig.horizontalPadding)),
                    0,
                    DimenUtils.round(DpConverter.toPx(newConfig.horizontalPadding)),
                    0
                )
                recyclerView.invalidateItemDecorations()
            }
            recyclerView.adapter?.also {
                val itemCount = it.itemCount
                if (itemCount > 0) {
                    recyclerView.adapter?.notifyItemRangeChanged(0, itemCount)
                }
            }
            lm.scrollToPositionWithOffset(targetItemPosition, targetTop)
            config = newConfig
        }
        columnConfig = config
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.LIZLLL().LJJI(this)
        disposable?.dispose()
        disposable = null
        holder = null
        loadJob?.LIZ(null)
        loadJob = null
        prefetchJob?.LIZ(null)
        prefetchJob = null
        ActivityTracker3.removeConfigurationChangeListener(this)
    }

    @EventSubscriber(threadMode = ThreadMode.POSTING)
    fun onNearbyFeedScrollToPositionEvent(event: NearbyFeedScrollToPositionEvent) {
        positionWhenBackToDoubleColumn = event.position
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onNearbyFeedScrollToPositionEvent, positionWhenBackToDoubleColumn=")
                .append(positionWhenBackToDoubleColumn)
        )
    }

    override fun onParentSet() {
        AbilityLocator.onParentSet(this)
    }

    override fun onResume() {
        super.onResume()
        val list = viewModel.state.listState.list
        val hasNotice = list != null && list.any { it is NearbyNoticeModel }
        if (hasNotice) {
            // 列表头部有通知 cell 时，记录的位置需要后移
            positionWhenBackToDoubleColumn = positionWhenBackToDoubleColumn?.plus(2)
        }
        positionWhenBackToDoubleColumn?.also {
            HandlerHook.viewPost(listAssem, PositionRunnable(it, this, 2))
        }
        positionWhenBackToDoubleColumn = null

        if (checkInNearbyTab()) {
            if (ToolZoneState.isEnabled) {
                ToolZoneState.getTouchForce(PageFinder.via(AssemHostUtils.getHost(this)))
                ToolZoneState.reportTouchEvent(false)
            }
        }
    }

    override fun onViewCreated(root: View) {
        val currentContext = context
        val searchBarConfigLazy = NearbySearchBarExperiment.configLazy
        ViewInflater.inflate(
            currentContext,
            if (searchBarConfigLazy.value.searchBarEnable) {
                R.layout.dxq
            } else {
                R.layout.dxr
            },
            root as? ViewGroup,
            true,
            -1
        )
        val layout: ScrollableRefreshLayout? = getLayoutHost().findViewById(R.id.pub)
        refreshLayout = layout
        layout?.setScrollMode(ScrollMode.REFRESH)
        if (searchBarConfigLazy.value.searchBarEnable) {
            refreshLayout?.setNestedScrollingEnabled(true)
            refreshLayout?.setNestedScrollEnabledWhenNonTouch(false)
        }
        refreshLayout?.setOnRefreshListener(AwS528S0100000_25_I1(this, 1888))

        val powerList = listAssem
        powerList.registerCells(
            NearbyFeedNoticeCell::class.java,
            NearbyFeedPlaceHolderCell::class.java,
            NearbyToolZoneCell::class.java,
            NearbyFeedCardCell::class.java,
        )
        powerList.recycledViewPool.setMaxRecycledViews(
            powerList.getCellViewType(FeedItem::class.java, null),
            12
        )
        if (FeatureFlags.enableNewColumnMode()) {
            val config = ColumnConfigFactory.getColumnConfig(powerList.context)
            columnConfig = config
            lastScreenWidthDp = powerList.context?.resources?.configuration?.screenWidthDp ?: 0
            powerList.setPaddingRelative(
                DimenUtils.round(DpConverter.toPx(config.horizontalPadding)),
                0,
                DimenUtils.round(DpConverter.toPx(config.horizontalPadding)),
                0
            )
            powerList.layoutManager = NearbyStaggeredGridLayoutManager(config.glmSpanCount)
            powerList.addItemDecoration(StaggeredSpacingDecoration())
        } else {
            powerList.setPaddingRelative(
                DimenUtils.round(DpConverter.toPx(5)),
                0,
                DimenUtils.round(DpConverter.toPx(5)),
                0
            )
            powerList.layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {}
            powerList.addItemDecoration(LinearSpacingDecoration())
        }
        this.staggeredLayoutManager = powerList.layoutManager as? StaggeredGridLayoutManager
        if (ServiceManager.get().getService(ILocationOfflineService::class.java).isLocationOfflineEnable()) {
            powerList.addItemDecoration(FooterDecoration(viewModel))
        }
        powerList.setLifecycleOwner(this)
        powerList.addOnScrollListener(ScrollListener(this, 7))

        val showNotice: Boolean = NonPersonalizedLazyFlag.lazyValue.value
        if (complianceFlag) {
            ComplianceServiceProvider.get().nonPersonalData().observe(this, ObserverLambda(this, 15))
        }
        viewModel.onFeedRefresh = AwS528S0100000_25_I1(this, 1887)
        viewModel.onFetchFeedComplete = FetchFeedCompleteCallback(this, null)
        viewModel.onFetchFeedResult = FetchFeedResultCallback(this, null)

        SubscribeHelper.selectSubscribe(
            this, containerVM, ContainerNonPersonalProperty.INSTANCE, null,
            AwS147S0110000_25_I1(this, showNotice, 1), 6
        )
        SubscribeHelper.selectSubscribe(
            this, viewModel, FeedListStateProperty.INSTANCE, null,
            AwS590S0100000_25_I1(this, 180), 6
        )
        SubscribeHelper.selectSubscribe(
            this, viewModel, FeedRefreshStateProperty.INSTANCE, null,
            AwS590S0100000_25_I1(this, 175), 6
        )
        SubscribeHelper.selectSubscribe(
            this, containerVM, ContainerTabStateProperty.INSTANCE, null,
            AwS590S0100000_25_I1(this, 176), 6
        )
        SubscribeHelper.selectSubscribe(
            this, containerVM, ContainerScrollStateProperty.INSTANCE, null,
            AwS590S0100000_25_I1(this, 177), 6
        )
        SubscribeHelper.selectSubscribe(
            this, containerVM, ContainerLocationStateProperty.INSTANCE, null,
            AwS590S0100000_25_I1(this, 178), 6
        )
        SubscribeHelper.selectSubscribe(
            this, containerVM, ContainerVisibilityStateProperty.INSTANCE, null,
            AwS590S0100000_25_I1(this, 179), 6
        )

        EventBus.LIZLLL().LJIJJ(this)
        NearbyLifecycleManager.register(this, NearbyLifecycleObserver(this))
        disposable = ActivityTracker.getInstance().actSwitch().subscribe(LambdaConsumer(this, 12))
        holder = NearbyHolder(this)
        LifecycleBinder.bind(this, AwS559S0100000_25_I1(this, 620))
        if (FeatureFlags.enableNewColumnMode()) {
            val hostActivity = ActivityResolver.getActivity(this)
            if (hostActivity != null) {
                ActivityTracker3.addConfigurationChangeListener(hostActivity.hashCode(), this)
            }
        }
        super.onViewCreated(root)
    }

    override fun provideAbility(key: String): Ability2? {
        // 按 key 的 hashCode 匹配本 ability
        if (key.hashCode() != -2021791179) return null
        return this
    }

    companion object {
        @JvmField
        var holder: NearbyHolder? = null

        @JvmStatic
        fun applyTopItemId(request: FeedRefreshRequest, items: List<NearbyListItem>?) {
            val item = items?.firstOrNull { it is FeedItem }
            if (item is FeedItem) {
                val itemId = item.itemId
                if (itemId != null) {
                    request.topItemId = itemId
                }
            }
        }
    }
}
