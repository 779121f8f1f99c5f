package com.ss.android.ugc.aweme.inbox.workbench

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.lambdas.CapturingLambda
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActualReceiver
import app.ui.AssemVMHelper
import app.ui.CustomScopeVMLazy
import app.ui.CustomVMScope
import app.ui.DefaultVMFactory
import app.ui.DefaultVMScope
import app.ui.EventHandler
import app.ui.EventManager
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.ListUtils
import app.ui.LogConfig
import app.ui.LoggerProvider
import app.ui.MapManager
import app.ui.PowerPagerItem
import app.ui.ReceiverHolder
import app.ui.RefreshUnsubscribeEvent
import app.ui.SharedVMScope
import app.ui.StateSubscription
import app.ui.SubscribeHelper
import app.ui.SubscriberConfig
import app.ui.TabNameResolver
import app.ui.TabSwitchMonitor
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.UpdateItemListEvent
import app.ui.VMHostProducer
import app.ui.VMOwnerProducer
import app.ui.VMReceiverProducer
import app.ui.VMStoreProducer
import app.ui.VMSubscriberProducer
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui.WorkBenchStateFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.inbox.workbench.data.WorkBenchCardListFragmentData
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchCardListViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.reflect.KProperty1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class WorkBenchCardListFragment : BaseFragment(), PowerPagerItem, ViewModelHost {

    companion object {

        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjIjHELIOSOyQxLSsvIWEEJzcnCyo9Ky0PKD03BCw/PQkhKSIhLCEn"
    }

    var tabId = 0

    var lastReadTime = ""

    var wallTime = 0L

    // Builds the view-model lazy according to the scope it is bound to.
    val vm: WorkBenchCardListViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = WorkBenchCardListViewModel::class
        val keyFactory = CapturingLambda(viewModelClass, 244)
        val stateFactory = WorkBenchStateFactory.DEFAULT
        val lazy: AssemVMLazy<WorkBenchCardListViewModel>
        if (scope == SharedVMScope) {
            lazy = AssemVMLazy(
                AssemVMHelper.viewModelClass(this, viewModelClass), keyFactory, DefaultVMFactory(),
                VMStoreProducer(this, true), VMOwnerProducer(this, true), CapturingLambda(this, 245),
                stateFactory, VMHostProducer(this, true), VMReceiverProducer(this, true),
                VMSubscriberProducer(this, true)
            )
        } else if (scope is CustomVMScope) {
            val ownerProducer = CapturingLambda(this, 246)
            lazy = CustomScopeVMLazy.create(
                this, scope, AssemVMHelper.viewModelClass(this, viewModelClass), keyFactory,
                ownerProducer, stateFactory, null, null, null
            )
        } else {
            if (scope != DefaultVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            lazy = AssemVMLazy(
                AssemVMHelper.viewModelClass(this, viewModelClass), keyFactory, DefaultVMFactory(),
                AssemVMHelper.storeProducer(this), AssemVMHelper.ownerProducer(this),
                CapturingLambda(this, 247), stateFactory, VMHostProducer(this, false),
                VMReceiverProducer(this, false), VMSubscriberProducer(this, false)
            )
        }
        lazy
    }

    override fun onRefreshRequested() {
        vm.editStickerScene += 1
    }

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentConfiguration(AFwS177S0000000_15_I1.`get$arr$`(321))
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(322))
        arguments?.getParcelable<WorkBenchCardListFragmentData>("power_viewpager_default_key")
            ?.let { data ->
                tabId = data.tabId
                lastReadTime = data.lastReadTime
                wallTime = data.wallTime
                vm.isDefaultTab = data.isDefaultTab
            }

        EventBus.getDefault().LJIJJ(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.a9t, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().LJJI(this)
    }

    override fun onTabSettled() {
    }


    override fun onPageSelected(position: Int) {
        val logLevel = LogConfig.level
        LoggerProvider.info2(
            "WorkBenchCardListFragment",
            "$position  tabid $tabId"
        )
        EventManager.logEvent(
            "enter_brand_tab", MapManager.mapOfPairs(
                "enter_from" to "brand_partnership_page",
                "tab_name" to TabNameResolver.resolve(tabId),
                "enter_method" to if (vm.isDefaultTab && !vm.debugScoreView) {
                    "go_back_tab"
                } else {
                    "click_tab"
                },
            ),
        )

        if (!vm.debugScoreView) {
            val model = vm
            model.debugScoreView = true

            if (model.isVisible && model.isViewCreated) {
                model.manualListRefresh()
                LoggerProvider.debug2("dev_debug", "have entered")
            }

            if (!vm.isDefaultTab) {
                val tracker = TabSwitchMonitor.tracker
                val tabName = TabNameResolver.resolve(tabId)
                tracker.refresh()
                if (tracker.isEnabled()) {
                    TabSwitchMonitor.tabName = tabName
                    TabSwitchMonitor.reporter.report()
                }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onRefreshUnsubscribeEvent(event: RefreshUnsubscribeEvent) {
        val model = vm
        val state = event.state
        model.withState(AwS380S0200000_15_I1(model, state, 154))
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onUpdateItemList(event: UpdateItemListEvent) {
        val model = vm
        val list = event.items
        if (list.isNotEmpty()) {
            if (model.isListLoaded) {
                model.withState(AwS380S0200000_15_I1(list, model, 153))
            } else {
                for (item in ListUtils.asIterationList(list)) {
                    val struct = item.mission
                    if (struct != null) {
                        if (model.isTerminalStatus(struct.statusType)) {
                            WorkBenchCardListViewModel.applyTerminalItem(model.cardItems, item, model.cardPositions)
                            continue
                        }
                        WorkBenchCardListViewModel.applyActiveItem(model.cardItems, item, model.cardPositions)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bind(this, false, null, AwS549S0100000_15_I1(this, 350), 3)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriberConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B, C, D, E) -> Unit
    ): StateSubscription =
        SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriberConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B, C, D) -> Unit
    ): StateSubscription =
        SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriberConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B, C) -> Unit
    ): StateSubscription =
        SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriberConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B) -> Unit
    ): StateSubscription =
        SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriberConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): StateSubscription =
        SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriberConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): StateSubscription =
        SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriberConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): StateSubscription =
        SubscribeHelper.subscribe(this, model, config, onError, subscriber)
}
