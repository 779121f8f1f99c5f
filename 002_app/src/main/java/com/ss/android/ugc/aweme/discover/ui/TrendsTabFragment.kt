package com.ss.android.ugc.aweme.discover.ui

import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AdapterHost2
import common.AdapterSubscriber
import app.ui.AssemClass
import app.ui.DarkModeChecker
import app.ui.DiscoverLauncher
import app.ui.DiscoverRecyclerView
import app.ui.DiscoverViewPool
import common.FeatureFlagHolder
import app.ui.FeatureFlagOmega2
import app.ui.FeatureFlags52
import app.ui.FeedTabType
import app.ui.GuideStateHolder
import common.HasMoreProperty
import app.ui.ItemCollection
import app.ui.ItemCollectionWrapper
import app.ui.JediSubscribeHelper
import app.ui.ListAdapterImpl
import app.ui.ListBuilder2
import common.ListCallbacks
import app.ui.ListDescriptor
import common.ListExtraProperty
import app.ui.ListFilter2
import common.ListItemsProperty
import common.ListStateCallbacks
import app.ui.LiveEventTracker
import common.LoadMoreResultProperty
import app.ui.NoopScrollListener
import common.PageReportConfig
import common.PageTracker
import app.ui.PerfTracer4
import app.ui.PreCreateTask
import app.ui.RefreshLayout3
import app.ui.RefreshListener4
import common.RefreshResultProperty
import app.ui.ScrollListener5
import app.ui.ScrollStateHolder
import app.ui.ScrollableTab
import app.ui.SettingValue
import common.SettingsManager2
import app.ui.SpacingDecoration8
import common.StatusBinder
import common.StatusModel
import common.StatusView
import common.Subscribe
import app.ui.TabLifecycle
import app.ui.TagBinder
import app.ui.TagHolder3
import app.ui.TaskExecutor
import common.ToastBuilder
import app.ui.TouchBlocker3
import app.ui.VideoEvent
import app.ui.ViewInflater2
import common.ViewPoolFiller
import common.ViewUtils
import app.ui.ViewVisibility

import Y.ACallableS388S0100000_30_I1
import Y.AObserverS218S0100000_30_I1
import Y.ScrollAction
import Y.ScrollPositionListener

import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.analysis.Analysis
import com.ss.android.ugc.aweme.discover.adapter.DiscoverBannerViewHolder
import com.ss.android.ugc.aweme.discover.experiment.DiscoveryCommonPoolExperiment
import com.ss.android.ugc.aweme.discover.viewmodel.TrendsTabViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.MainAnimViewModel
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import java.util.Queue

import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS104S0110000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS28S0010000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS456S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1

import online.lihon.tiktok.R

class TrendsTabFragment : BaseDiscoverTabFragment(), ScrollableTab, TabLifecycle {
    var recycledPool: DiscoverViewPool? = null
    var recyclerView: DiscoverRecyclerView? = null
    var statusView: StatusView? = null
    var refreshLayout: RefreshLayout3? = null
    var mainAnimViewModel: MainAnimViewModel? = null
    var pendingCount: Int = 0
    var tabLifecycleListener: TabLifecycle? = null
    var scrollableTab: ScrollableTab? = null
    var initialLoadDone: Boolean = false
    var statusVisible: Boolean = false
    var scrollListener: ScrollListener5? = null
    var bannerHolder: DiscoverBannerViewHolder? = null
    var hostState: ScrollStateHolder? = null
    var pendingState: Boolean? = null
    val experimentFlag: Int = FeatureFlags52.VALUE
    val trendsTitleResId: Int = 2131831213
    val trendsTabKey: String = "top_trends"
    var visibilityMode: Int = 1

    init {
        LinkedHashSet<String>()
    }

    val pendingKeys: MutableSet<String> = LinkedHashSet()
    var shouldPreload: Boolean = true

    val viewModelLazy: Lazy<Any?> = TrendsTabViewModel::class.let { lazy(AwS252S0300000_30_I1(this, it, it, 3)) }
    val viewHolderPools: MutableMap<AssemClass<out RecyclerView.ViewHolder>, Queue<out RecyclerView.ViewHolder>> = LinkedHashMap()

    val poolLazy: Lazy<Any?>? = if (experimentFlag < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(188)) else null

    val viewModel: TrendsTabViewModel
        get() = viewModelLazy.value as TrendsTabViewModel

    override fun refreshContent() {
        scrollableTab?.refreshContent()
    }

    fun getRefreshLayout(): RefreshLayout3? {
        return refreshLayout ?: (view?.findViewById<View>(R.id.cqn) as RefreshLayout3?)
            .also { refreshLayout = it }
    }

    fun getRecyclerView(): DiscoverRecyclerView? {
        return recyclerView ?: (view?.findViewById<View>(R.id.nhg) as DiscoverRecyclerView?)
            .also { recyclerView = it }
    }

    fun getRecyclerViewPool(): RecyclerView.RecycledViewPool? {
        if (experimentFlag < 0) {
            return poolLazy!!.value as RecyclerView.RecycledViewPool?
        }
        return recycledPool ?: if (DiscoveryCommonPoolExperiment.config.value.enable) {
            DiscoverViewPool().also {
                it.setMaxRecycledViews(0, DiscoveryCommonPoolExperiment.config.value.poolSize)
                recycledPool = it
            }
        } else null
    }

    fun getStatusView(): StatusView? {
        return statusView ?: (view?.findViewById<View>(R.id.x73) as StatusView?)
            .also { statusView = it }
    }

    fun startInitialLoad() {
        val context = context
        val isEnable = try {
            FeatureFlagHolder.INSTANCE.isEnabled()
        } catch (e: Exception) {
            false
        }
        if (isEnable) {
            if (initialLoadDone) {
                viewModel.loadTrends(false)
                return
            }
            getStatusView()!!.showLoading()
            statusVisible = true
            ViewUtils.setVisibility(getStatusView(), 0)
            viewModel.loadTrends(true)
            return
        }
        getRefreshLayout()!!.setRefreshing(false)
        val toast = ToastBuilder(this)
        toast.setText(2131839086)
        toast.show()
        if (!initialLoadDone) {
            val status = getStatusView()!!
            val statusModel = StatusModel()
            StatusBinder.bind(statusModel, AwS533S0100000_30_I1(this, 480))
            status.setStatus(statusModel)
            statusVisible = false
            ViewUtils.setVisibility(getStatusView(), 0)
        }
    }

    override fun notifyTabSelected() {
        tabLifecycleListener?.notifyTabSelected()
    }

    override fun getAnalysis(): Analysis {
        val analysis = Analysis()
        analysis.setLabelName("discovery_trends")
        return analysis
    }

    override fun onDestroy() {
        super.onDestroy()
        BPEAHandler(Looper.getMainLooper()).removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        viewModel.setState(AwS28S0010000_30_I1(true, 20))
        getRecyclerView()!!.adapter = null
        super.onDestroyView()
        recyclerView = null
        statusView = null
        refreshLayout = null
    }

    override fun onPause() {
        super.onPause()
        GuideStateHolder.INSTANCE.let { holder ->
            if (holder.pullGuideSetting == null) {
                holder.pullGuideSetting = SettingValue("should_show_pull_strong_guide", true)
            }
            holder.pullGuideSetting!!.set(false)
        }
    }

    override fun onResume() {
        if (PageReportConfig.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            PageTracker.onPageResumed(TrendsTabFragment::class.java.name)
        }
        super.onResume()
    }

    override fun getTabKey(): String {
        return trendsTabKey
    }

    override fun getTitleResId(): Int {
        return trendsTitleResId
    }

    fun refreshState(isLoadMore: Boolean) {
        if (!isViewValid) {
            return
        }
        if (getRefreshLayout()!!.isEnabled) {
            getRefreshLayout()!!.setSelected(false)
        }
        if (getRefreshLayout()!!.isEnabled) {
            getRefreshLayout()!!.setRefreshing(false)
        }
        withState(viewModel, AwS104S0110000_30_I1(isLoadMore, this, 4))
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        bannerHolder?.onConfigurationChanged(activity, configuration)
        val adapter = getRecyclerView()!!.adapter
        val itemCount = adapter?.itemCount
        if (itemCount == null || itemCount < 2) {
            return
        }
        (getRecyclerView()!!.adapter)?.notifyItemRangeChanged(1, (itemCount - 1))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (shouldPreload) {
            PerfTracer4.mark("discovery_trigger_net")
        }
    }

    @Subscribe
    fun onVideoEvent(event: VideoEvent) {
        val aweme = event.payload
        if (aweme is Aweme) {
            val model = viewModel
            model.withState(AwS395S0200000_30_I1(model, aweme, 156))
        }
    }

    override fun onUserVisibilityChanged(visible: Boolean, shouldTransition: Boolean) {
        super.onUserVisibilityChanged(visible, shouldTransition)
        if (!isViewValid || getRecyclerView() == null) {
            return
        }
        if (!visible) {
            val mode = visibilityMode
            if (mode != 1) {
                return
            }
        }
        if (!shouldTransition) {
            bannerHolder?.setPaused(!visible)
        }
        mainAnimViewModel?.pauseLiveData?.setValue(!visible)
        if (!shouldTransition) {
            viewModel.setState(AwS28S0010000_30_I1(visible, 20))
        }
        if (!visible) {
            DiscoverLauncher.onTabHidden(FeedTabType.DISCOVER)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (getStatusView() != null) {
            getStatusView()!!.setOnTouchListener(TouchBlocker3.INSTANCE)
            getStatusView()!!.showLoading()
            statusVisible = true
        }
        getRecyclerView()!!.layoutManager = WrapLinearLayoutManager(context, 1)
        getRecyclerView()!!.itemAnimator?.LJIJJLI(0L)
        getRecyclerView()!!.setLabel("discover_list")
        LiveEventTracker.get("discover_list", false).attach(getRecyclerView()!!)
        scrollListener = ScrollListener5()
        getRecyclerView()!!.addOnScrollListener(scrollListener!!)
        getRecyclerView()!!.addOnScrollListener(ScrollPositionListener(this, 4))

        val itemCollection = ItemCollection()
        val realAdapter = ItemCollectionWrapper<Any>(itemCollection)
        val listFilter = ListFilter2<Any>(itemCollection, null)

        val descriptor = ListDescriptor(this, listFilter)
        val bannerKey = AFwS241S0000000_26_I1.`get$arr$`(169)
        val bannerFactory = AwS564S0100000_30_I1(this, 571)
        descriptor.entries.add(Triple(bannerFactory, bannerKey, null))
        val itemKey = AFwS241S0000000_26_I1.`get$arr$`(170)
        val itemExtra = AFwS241S0000000_26_I1.`get$arr$`(171)
        val itemFactory = AwS564S0100000_30_I1(this, 572)
        descriptor.entries.add(Triple(itemFactory, itemKey, itemExtra))

        val owner = descriptor.owner
        val subscriber = requireNotNull(owner as? AdapterSubscriber) {
            "realAdapter does not provide ISubscriber, please specify it"
        }
        val adapterHost = AdapterHost2(descriptor, owner, listFilter)
        val listViewModel = adapterHost.viewModelRef?.viewModel
        val adapter = ListAdapterImpl<Any>(adapterHost)
        val builder = ListBuilder2<Any>(adapterHost, adapter, subscriber)
        builder.viewModel = listViewModel
        builder.loadMoreMode = 242
        builder.footerFactory = AFwS246S0000000_30_I1.`get$arr$`(46)
        builder.viewModel = viewModel
        builder.flags = intArrayOf(0)
        builder.itemCallbacks = ListCallbacks(
            AwS564S0100000_30_I1(this, 574),
            AwS595S0100000_30_I1(this, 122),
            AwS595S0100000_30_I1(this, 123)
        )
        val stateAction = AwS595S0100000_30_I1(this, 120)
        builder.stateCallbacks = ListStateCallbacks(
            AFwS203S0000000_30_I1.`get$arr$`(2),
            AFwS246S0000000_30_I1.`get$arr$`(3),
            stateAction
        )
        val listView = getRecyclerView()
        val listModel = requireNotNull(builder.viewModel) {
            "realAdapter does not provide viewModel, please specify one"
        }
        JediSubscribeHelper.selectSubscribe(subscriber, listModel, ListItemsProperty.INSTANCE, AwS595S0100000_30_I1(builder, 5))
        JediSubscribeHelper.selectSubscribe(subscriber, listModel, HasMoreProperty.INSTANCE, AwS595S0100000_30_I1(builder, 0))
        JediSubscribeHelper.asyncSubscribe(
            subscriber, listModel, RefreshResultProperty.INSTANCE, AwS456S0200000_30_I1(builder, listModel, 0),
            AwS564S0100000_30_I1(builder, 13), AwS595S0100000_30_I1(builder, 1), 2
        )
        JediSubscribeHelper.asyncSubscribe(
            subscriber, listModel, LoadMoreResultProperty.INSTANCE, AwS595S0100000_30_I1(builder, 2),
            AwS564S0100000_30_I1(builder, 15), AwS595S0100000_30_I1(builder, 3), 2
        )
        JediSubscribeHelper.selectSubscribe(subscriber, listModel, ListExtraProperty.INSTANCE, AwS595S0100000_30_I1(builder, 4))
        adapter.setLoadMoreMode(builder.loadMoreMode)

        // Merge the requested item flags and apply them to the adapter
        val flags = builder.flags
        val flagsCopy = flags.copyOf()
        val currentFlags = adapter.extraState.flags
        val combinedFlags = flagsCopy.reduce { acc, flag -> acc or flag }
        if (currentFlags != combinedFlags) {
            val extraState = adapter.extraState
            extraState.flags = combinedFlags
            if (adapter.attachInfo.recyclerView != null && extraState.isEnable()) {
                adapter.extraState.reset()
                adapter.notifyDataSetChanged()
            }
        }

        // Set up the load-more footer unless it is turned off
        if (builder.loadMoreMode != 241) {
            val currentModel = builder.viewModel
            if (currentModel != null) {
                val retryAction = AwS533S0100000_30_I1(currentModel, 6)
                val footer = adapter.loadMoreFooter
                footer.retryAction = retryAction
                if (footer.status == 241) {
                    adapter.setLoadMoreMode(242)
                }
            }
            var footerFactory = builder.footerFactory
            if (footerFactory == null) {
                footerFactory = if (builder.loadMoreMode == 242) {
                    AFwS246S0000000_30_I1.`get$arr$`(0)
                } else {
                    AFwS246S0000000_30_I1.`get$arr$`(1)
                }
            }
            val footerBinder = AwS395S0200000_30_I1(footerFactory, builder, 14)
            val footer = adapter.loadMoreFooter
            val currentBinder = footer.viewBinder
            if (currentBinder == null || currentBinder !== footerBinder) {
                footer.viewBinder = footerBinder
                if (adapter.attachInfo.recyclerView != null && footer.isEnable()) {
                    adapter.loadMoreFooter.reset()
                    adapter.notifyItemRemoved(adapter.getHeaderCount() + adapter.getDataCount() + adapter.getExtraCount())
                    adapter.notifyItemInserted(adapter.getHeaderCount() + adapter.getDataCount() + adapter.getExtraCount())
                    val footerState = adapter.loadMoreFooter
                    val state = footerState.state
                    footerState.stateListener?.onStateChanged(state)
                }
            }
        }
        if (1 in builder.flags) {
            val itemBinder = AwS564S0100000_30_I1(builder, 14)
            val extraState = adapter.extraState
            val currentBinder = extraState.itemBinder
            if (currentBinder == null || currentBinder !== itemBinder) {
                extraState.itemBinder = itemBinder
                if (adapter.attachInfo.recyclerView != null && extraState.isEnable()) {
                    adapter.extraState.reset()
                    adapter.notifyDataSetChanged()
                }
            }
        }
        listView!!.adapter = adapter

        if (FeatureFlagOmega2.ENABLED.value) {
            getRecyclerView()!!.addOnScrollListener(ScrollAction(this@TrendsTabFragment, 10))
        }

        getRecyclerView()!!.addItemDecoration(SpacingDecoration8(
            this,
            DarkModeChecker.resolveColor(R.attr.nt, getRecyclerView()!!.context),
            ViewVisibility.dpToPx(16f, context).toInt(),
            ViewVisibility.dpToPx(16f, context).toInt()
        ))
        getRecyclerView()!!.itemAnimator = null
        getRefreshLayout()!!.setRefreshOffsets(ViewVisibility.dpToPx(49f, activity).toInt(), ViewVisibility.dpToPx(113f, activity).toInt())
        getRefreshLayout()!!.setOnRefreshListener(RefreshListener4(this))
        if (SettingsManager2.getInstance().getIntValue(31744, 0, "discovery_pre_create_viewholder", true) == 1) {
            TaskExecutor.execute(ACallableS388S0100000_30_I1(this, 14))
        }
        if (DiscoveryCommonPoolExperiment.config.value.enable) {
            val handler = BPEAHandler()
            val poolFiller = ViewPoolFiller(this)
            TaskExecutor.execute(PreCreateTask(poolFiller, this, handler))
        }

        val tabView = getRecyclerView()
        val impressionManager = TagBinder(this)
        if (tabView != null && tabView.getTag(R.id.u2o) !is TagHolder3) {
            tabView.addOnScrollListener(NoopScrollListener.INSTANCE)
            tabView.setTag(R.id.u2o, TagHolder3(impressionManager))
        }
        mainAnimViewModel = ViewModelProviders.of(activity!!).get(MainAnimViewModel::class.java)
        mainAnimViewModel!!.pauseLiveData.observe(this, AObserverS218S0100000_30_I1(this, 38))
        getRecyclerView()?.setBackground(null)
        getRefreshLayout()?.setBackground(null)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val result: View? = ViewInflater2.inflate(R.layout.boj, activity, viewGroup, false)
        runCatching {
            if (result != null) {
                ViewTreeLifecycleOwner.set(result, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(result, this)
                result.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return result
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiElHELIOSOiw8PiA+Zzo6ZhE+LCE3OxEtKwkhKSIhLCEn"
    }
}
