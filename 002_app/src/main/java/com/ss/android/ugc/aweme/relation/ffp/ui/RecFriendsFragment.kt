package com.ss.android.ugc.aweme.relation.ffp.ui

import app.ui.AbilityConfig2
import app.ui.AbstractFeedPanelBase
import kotlin.jvm.internal.ActionFunction
import app.ui.ActivityScope
import kotlin.jvm.internal.ArgArray
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.AsyncHolder
import app.ui.BottomMarginConfig
import kotlin.jvm.internal.CallbackDispatcherB
import app.ui.CardView3
import app.ui.CellItem2
import app.ui.CellTypeA
import app.ui.CellTypeD
import app.ui.CellTypeE
import app.ui.ChunkAdapter
import app.ui.ChunkBuilder
import app.ui.ComponentFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptyList2
import app.ui.ErrorResult
import app.ui.EventCollector
import app.ui.EventParams10
import app.ui.ExperimentFlags12
import app.ui.ExperimentKey
import app.ui.FeatureConfig6
import app.ui.FeatureFlags52
import app.ui.FeedVmFactoryA
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FeedVmFactoryE
import app.ui.FindFriendsPageController
import app.ui.FindFriendsReducer
import app.ui.FriendRecListExperiment
import app.ui.FriendsPresenter
import app.ui.IndexedItemBase
import app.ui.ItemsPayload
import app.ui.LoadState
import app.ui.LoadStatus2
import app.ui.LoadingState2
import app.ui.Logger4
import app.ui.NewListFactory
import app.ui.NoopComponentMarker
import app.ui.OptionalValue
import app.ui.PowerListView
import app.ui.PresenterRef
import app.ui.RecFriendsAsyncProperty
import app.ui.RecFriendsExtraProperty
import app.ui.RecFriendsFragmentEvents
import app.ui.RecFriendsStateProperty
import app.ui.RecMoreEvent
import app.ui.RelationServiceProvider
import app.ui.SearchServiceHolder
import app.ui.ShareChannel2
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SuccessResult
import app.ui.TriadRecMoreConfigHolder
import app.ui.ViewHostResolver
import app.ui.ViewModelStoreProvider
import app.callback.KeyProviderFunction
import app.callback.ScrollRunnable
import Y.ScrollListener2
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.relation.experiment.TriadRecMoreConfig
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendsV2Fragment
import com.ss.android.ugc.aweme.relation.ffp.vm.RecFriendsVM
import com.ss.android.ugc.aweme.relation.usercard.IRelationUserCardInternalService
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS376S0200000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import kotlin.jvm.internal.AwS96S0101000_11_I1
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class RecFriendsFragment : FFPBaseFragment(), EventCollector {

    private val recFriendsVMLazy: AssemVMLazy<*>
    private val lazyFindFriendsPage: Lazy<Any?>?
    private val lazyHeaderView: Lazy<Any?>
    private val lazyFriendsFeedEnabled: Lazy<Any?>?
    private val lazyRedesignEnabled: Lazy<Any?>?
    private val lazyAbTestFlag: Lazy<Any?>?
    private var findFriendsPageController: FindFriendsPageController? = null
    private var cachedFriendsFeedEnabled: Boolean? = null
    private var cachedRedesignEnabled: Boolean? = null
    private var cachedBooleanFlag: Boolean? = null
    private lateinit var statusView: StatusView
    private lateinit var recyclerView: PowerListView
    private lateinit var userCardChunk: PresenterRef
    private var chunkAdapter: ChunkAdapter? = null
    private var containerLayout: LinearLayout? = null

    // A negative mode resolves the page controller and the flags through lazy delegates.
    private val mode: Int = FeatureFlags52.initMode
    private val layoutResId: Int = R.layout.cbr

    init {
        val t: Any = NoopComponentMarker
        val it = AwS527S0100000_24_I1(this, 592)
        val clazz = RecFriendsVM::class
        val keyProvider = KeyProviderFunction(clazz, 432)
        recFriendsVMLazy = when (t) {
            ActivityScope -> AssemVMLazy(
                AssemVMFactory.classOf(this, clazz),
                keyProvider,
                NewListFactory(),
                FeedVmFactoryA(this, true),
                ViewModelStoreProvider(this, true),
                it,
                ArgArray,
                FeedVmFactoryC(this, true),
                FeedVmFactoryD(this, true),
                FeedVmFactoryE(this, true)
            )
            is ComponentFactory -> AssemVMLazyFactory.create(
                this, t, AssemVMFactory.classOf(
                    this, clazz
                ), keyProvider, it, ArgArray, null, null, null
            )
            NoopComponentMarker -> AssemVMLazy(
                AssemVMFactory.classOf(this, clazz),
                keyProvider,
                NewListFactory(),
                AssemVMFactory.ownerProducer(this),
                AssemVMFactory.storeProducer(this),
                it,
                ArgArray,
                FeedVmFactoryC(this, false),
                FeedVmFactoryD(this, false),
                FeedVmFactoryE(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        lazyFindFriendsPage =
            if (mode < 0) lazy(AwS514S0100000_11_I1(this, 21)) else null
        lazyHeaderView = lazy(AwS527S0100000_24_I1(this, 593))
        lazyFriendsFeedEnabled =
            if (mode < 0) lazy(AFwS146S0000000_24_I1.`get$arr$`(250)) else null
        lazyRedesignEnabled =
            if (mode < 0) lazy(AFwS146S0000000_24_I1.`get$arr$`(251)) else null
        lazyAbTestFlag = if (mode < 0) lazy(AFwS131S0000000_11_I1.`get$arr$`(36)) else null
        getFindFriendsPageController()?.setOwner(null)
    }

    override fun getLayoutId(): Int = layoutResId

    override fun bindStateObservers() {
        SubscribeHelper.subscribe(
            this,
            getRecFriendsVM(),
            ActionFunction,
            null,
            AwS589S0100000_24_I1(this, 105),
            6
        )
        getRecFriendsVM().asyncSubscribe(
            RecFriendsAsyncProperty,
            onError = AwS558S0100000_24_I1(this, 331),
            onLoading = AwS527S0100000_24_I1(this, 594),
            onSuccess = AwS558S0100000_24_I1(this, 332)
        )
        SubscribeHelper.subscribe(
            this,
            getRecFriendsVM(),
            RecFriendsStateProperty,
            null,
            AwS589S0100000_24_I1(this, 106),
            6
        )
        if (!FeatureConfig6.skipExtraState) {
            SubscribeHelper.subscribe(
                this,
                getRecFriendsVM(),
                RecFriendsExtraProperty,
                null,
                AwS589S0100000_24_I1(this, 104),
                6
            )
        }
    }

    fun getFindFriendsPageController(): FindFriendsPageController? =
        if (mode < 0) {
            lazyFindFriendsPage!!.value as FindFriendsPageController?
        } else {
            var value = findFriendsPageController
            if (value == null) {
                value = SearchServiceHolder.instance.getPageService().createPageController(
                    lifecycle,
                    EventParams10("find_friends_page", null, null, null, false, null, null, null, 0, 33554430),
                    -1
                )
                findFriendsPageController = value
            }
            value
        }

    fun getRecFriendsVM(): RecFriendsVM = recFriendsVMLazy.value as RecFriendsVM

    override fun onDestroyView() {
        super.onDestroyView()
        (userCardChunk as FriendsPresenter).unbind(this)
        getFindFriendsPageController()?.let { (userCardChunk as FriendsPresenter).unbind(it) }
    }

    override fun onPause() {
        super.onPause()
        ServiceManager.get().getService(IScreenshotService::class.java)
            .unregisterListener("friends_find_friends_page")
    }

    override fun onResume() {
        super.onResume()
        ServiceManager.get().getService(IScreenshotService::class.java).registerListener(
            "friends_find_friends_page",
            RecFriendsFragmentEvents()
        )
    }

    override fun onShowAgain(fragment: KClass<out Fragment>) {
        Logger4.i("[ffp]", "rec friends show again!")
        if (!((getFeedStateVM().getState() as FindFriendsReducer).skipEnterEvent)) {
            RecMoreEvent("normal", getParams().previousPage, getParams().newMafCount).post(null)
        }
        if (fragment != SearchFriendsV2Fragment::class)
            getRecFriendsVM().requestRecFriends(false)
    }

    override fun setupViews(view: View) {
        statusView = view.findViewById(R.id.x73)
        if (isRedesignEnabled()) {
            (lazyHeaderView.value as View?)?.let { statusView.addHeaderView(it) }
        }
        recyclerView = (view.findViewById<View>(R.id.sn9) as PowerListView).apply {
            setOrientation(1)
            setLifecycleOwner(this@RecFriendsFragment)
        }
        val scene = if (isRedesignEnabled()) {
            ExperimentKey.MAF_ADD_NEW_FRIENDS_UI_REDESIGN
        } else {
            ExperimentKey.Companion.fromApiScene(getParams().mafApiScene) ?: ExperimentKey.FIND_FRIENDS
        }
        val cardType = if (isRedesignEnabled()) {
            106
        } else {
            101
        }
        val builder = ChunkBuilder(null, this, ViewHostResolver.resolve(this, null), 1)
        AwS376S0200000_11_I1(scene, this, 40).invoke(builder.apiConfig)
        AwS558S0100000_24_I1(this, 911).invoke(builder.eventParams)
        AwS96S0101000_11_I1(cardType, this, 0).invoke(builder.cardVariant)
        builder.configure(AFwS170S0000000_11_I1.`get$arr$`(129))
        val service: IRelationUserCardInternalService = RelationServiceProvider.get()
        val options = builder.chunkOptions
        // Preload threshold defaults to ten items before the page end, at least five.
        if (options.preloadThreshold == -1) {
            val threshold = builder.apiConfig.pageSize - 10
            options.preloadThreshold = if (threshold < 5) 5 else threshold
        }
        val chunkClass = PresenterRef::class
        if (chunkClass != CellTypeA::class && chunkClass != CardView3::class &&
            (chunkClass == PresenterRef::class || chunkClass == CellTypeD::class)
        ) {
            val apiConfig = builder.apiConfig
            if (apiConfig.preloadEnabled == null) {
                apiConfig.preloadEnabled = true
            }
        }
        val config = AbilityConfig2(
            builder.hostActivity,
            builder.fragment,
            builder.activityHolder,
            builder.cardVariant,
            builder.chunkOptions,
            builder.eventParams,
            builder.apiConfig,
            null,
            builder.callback
        )
        val layout: Any? = when (PresenterRef::class) {
            CellTypeA::class -> service.createCardChunk(config, 1).layout
            CardView3::class -> service.createCardChunk(config, 0).layout
            PresenterRef::class -> service.createPresenterChunk(config)
            CellTypeD::class -> service.createCellTypeDChunk(config)
            CellTypeE::class -> service.createCellTypeEChunk(config)
            AbstractFeedPanelBase::class -> service.createFeedPanelChunk(config)
            else -> error("type is error!")
        }
        userCardChunk = layout as PresenterRef
        (userCardChunk as FriendsPresenter).setInitialData(null)
        (userCardChunk as FriendsPresenter).bind(this)
        getRecFriendsVM().requestRecFriends((OptionalValue.setting.value as Number).toInt() != 0)
        getFindFriendsPageController()?.let {
            (userCardChunk as FriendsPresenter).bind(it)
        }
        recyclerView.itemAnimator = (userCardChunk as FriendsPresenter).itemAnimator
        recyclerView.layoutManager = WrapLinearLayoutManager(context, 1)
        chunkAdapter = ChunkAdapter()
        if (!FeatureConfig6.skipExtraState) {
            val vm = getRecFriendsVM()
            vm.setState(AwS558S0100000_24_I1(vm, 526))
        }
        if (!(getFeedStateVM().getState() as FindFriendsReducer).skipEnterEvent) {
            RecMoreEvent(
                "normal",
                getParams().previousPage,
                getParams().newMafCount
            ).post(null)
        }
        recyclerView.addOnScrollListener(ScrollListener2(this, 2))
    }

    override fun onStateEvent(hi: IndexedItemBase<*>) {
        if (ExperimentFlags12.isEnabled()) {
            if (((TriadRecMoreConfigHolder.config.value as TriadRecMoreConfig).withAutoScroll == 1) && hi is ItemsPayload) {
                val recyclerView = this.recyclerView
                val payload = hi as ItemsPayload
                val layoutMgr = recyclerView.layoutManager
                if (layoutMgr is LinearLayoutManager) {
                    layoutMgr.let { layoutManager ->
                        val targetItemId = payload.item.itemUniqueId()
                        var targetItemIndexFound = -1
                        for ((index, item) in recyclerView.listItems.withIndex()) {
                            if ((item as? CellItem2)?.user?.itemUniqueId() == targetItemId) {
                                targetItemIndexFound = index
                                break
                            }
                        }
                        if (targetItemIndexFound <= 0) return
                        val visibleItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                        val visibleItem = ListProtector.get(recyclerView.listItems, visibleItemIndex) as? CellItem2
                        val targetItem = ListProtector.get(recyclerView.listItems, targetItemIndexFound) as? CellItem2
                        Logger4.i(
                            "[ffp]",
                            "AUTOSCROLL - rec more inserted, visibleItemIndex: $visibleItemIndex, nickname ${visibleItem?.user?.nickname}"
                        )
                        Logger4.i(
                            "[ffp]",
                            "AUTOSCROLL - rec more inserted, targetItemIndex: $targetItemIndexFound, nickname ${targetItem?.user?.nickname}"
                        )
                        // Scroll at most one item past the inserted recommendation, clamped to the list end.
                        val newIndex = targetItemIndexFound + (if (payload.items.size > 1) 1 else payload.items.size)
                        val toIndex = if (newIndex > (recyclerView.listItems.size - 1)) {
                            recyclerView.listItems.size - 1
                        } else {
                            newIndex
                        }
                        if (toIndex <= visibleItemIndex) return
                        Logger4.i(
                            "[ffp]",
                            "AUTOSCROLL - by count ${toIndex - visibleItemIndex}"
                        )
                        HandlerHook.viewPost(recyclerView, ScrollRunnable(toIndex, layoutManager, this, 3))
                    }
                }
            }
        }
    }

    override fun onAdapterItemChanged(dn: AsyncHolder) {
        getFeedStateVM().loadTracker.pageStats?.let { stats ->
            if (stats.loadInfo.duration == -1L) {
                when (val state = dn.refreshState) {
                    is ErrorResult<*> ->
                        stats.loadInfo = stats.loadInfo.copy(
                            duration = System.currentTimeMillis() - stats.startTime,
                            status = CallbackDispatcherB.FAIL
                        )
                    is SuccessResult<*> -> {
                        stats.loadInfo = stats.loadInfo.copy(
                            System.currentTimeMillis() - stats.startTime,
                            dn.itemCount(),
                            CallbackDispatcherB.SUCCESS,
                            (state.value as LoadStatus2).hasMore
                        )
                    }
                }
            }
        }
        val vm = getRecFriendsVM()
        Logger4.i("[ffp]_RecFriends", "user card state: $dn")
        run {
            val l = dn.listState
            if (dn.refreshState is SuccessResult<*> && l is SuccessResult<*> && (l.value as List<*>).isEmpty()) {
                if (!FeatureConfig6.useFriendsEmptyPage) {
                    for (shareChannel in ShareChannel2.values()) {
                        RecFriendsVM.refreshGrant(shareChannel)
                        if (!shareChannel.isGrant) {
                            vm.pageRouter.navigateTo(NeedAuthFragment::class)
                            return@run
                        }
                    }
                    vm.pageRouter.navigateTo(RecEmptyFragment::class)
                } else {
                    vm.pageRouter.navigateTo(RecFriendsEmptyFragment::class)
                }
            }
        }
        val afterConfig = dn.refreshState
        val statusState: LoadState<Unit> = run status@{
            if (afterConfig is ErrorResult<*>) {
                return@status ErrorResult<Unit>(afterConfig.error)
            }
            val previous = vm.lastUserCardState
            val listState = dn.listState
            if (listState !is EmptyList2 && listState !is LoadingState2<*>) {
                val previousList = previous.listState.invoke()
                if (previousList == null || !previousList.isEmpty() || dn.refreshState !is LoadingState2<*>) {
                    val currentList = listState.invoke()
                    if (currentList == null || !currentList.isEmpty()) {
                        return@status SuccessResult(Unit)
                    }
                }
            }
            LoadingState2<Unit>()
        }
        Logger4.i("[ffp]_RecFriends", "rec friends page status: ${statusState.javaClass.simpleName}")
        vm.lastUserCardState = dn
        vm.setState(AwS558S0100000_24_I1(statusState, 534))
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    fun isRedesignEnabled(): Boolean =
        if (mode < 0) {
            lazyRedesignEnabled!!.value as Boolean
        } else {
            val value = cachedRedesignEnabled
            if (value == null) {
                val isEnabled = FriendRecListExperiment.isEnabled()
                cachedRedesignEnabled = isEnabled
                isEnabled
            } else {
                value
            }
        }

    fun isFriendsFeedEnabled(): Boolean =
        if (mode < 0) {
            lazyFriendsFeedEnabled!!.value as Boolean
        } else {
            val value = cachedFriendsFeedEnabled
            if (value == null) {
                val isEnabled = BottomMarginConfig.enabled
                cachedFriendsFeedEnabled = isEnabled
                isEnabled
            } else {
                value
            }
        }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nHELIOSISoiZyk1OGs5IGEBLSYKOyY2JiE/Dz0yLygpJzs="
        @JvmField
        val topSpacingPx: Int = DimenUtils.roundToInt(DpConverter.dp2px(10))
    }
}
