package com.ss.android.ugc.aweme.upvote.detail.replypanel.list

import X.AbilityLookup2
import X.ActivityHost
import X.ActivityHostBinder
import X.ActivityScope
import X.AssemConfig
import X.AssemEventBinder
import X.AssemLoader
import X.AssemScopes
import X.AssemVMHelper
import X.AssemVMOwner
import X.ChatContentType
import X.CustomScope
import X.DensityUtils
import X.DimensionUtils
import X.EmptyCallback
import X.FactoryGetter
import X.FeatureToggle6
import X.FragmentScope
import X.HomeTabCallback
import X.HostReceiverGetter
import X.HostStoreOwners
import X.IStateObject
import X.InteractListView
import X.InteractParams
import X.LayoutInflaterUtils
import X.LifecycleHolder
import X.LifecycleOwnerGetter
import X.ListCountRef
import X.ListItemsRef
import X.ListRequestRef
import X.ListSpacingHelper
import X.ListStatusRef
import X.ListVMArgumentsBlock
import X.ListenerHolder
import X.ParentReceiverGetter
import X.PerfTracer
import X.PublishEventRef
import X.ReceiverGetter
import X.ReceiverHolder
import X.RepostCardRef
import X.RepostPanelHelper
import X.RepostTracker
import X.RunOnAttachListener
import X.ScopeResolver
import X.ScopedVMLazyFactory
import X.StatusView
import X.StoreOwnerGetter
import X.StringUtils2
import X.Subscribe
import X.SubscriptionConfig
import X.SubscriptionHandle
import X.SyncEventRef
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.UserBlockedEvent
import X.ViewUtils
import Y.ObjectLambda3
import Y.RunnableLambda77
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListViewModel
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel
import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1
import kotlin.reflect.KProperty1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class RepostInteractPanel : BaseFragment(), AssemVMOwner {

    @JvmField
    var homeTabAbility: HomeTabAbility? = null

    @JvmField
    var aweme: Aweme? = null

    @JvmField
    var videoItemParams: VideoItemParams? = null

    @JvmField
    var interactParams: InteractParams? = null

    @JvmField
    var pageSource: String? = null

    @JvmField
    var pageTag: String? = null

    @JvmField
    var listKey: String? = null

    @JvmField
    var extraKey: String? = null

    @JvmField
    var attachDelay: Long? = null

    @JvmField
    var listView: InteractListView? = null

    @JvmField
    var loadingView: StatusView? = null

    @JvmField
    var rootContainer: FrameLayout? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val scopeMode: Int = AssemConfig.INSTANCE

    val listVM: RepostInteractListViewModel by run {
        // The view-model lazy depends on the scope the list view model lives in
        val scope: Any = FragmentScope.INSTANCE
        val viewModelClass = RepostInteractListViewModel::class
        val keyGetter = ObjectLambda3(viewModelClass, 239)
        val argumentsBlock = ListVMArgumentsBlock.INSTANCE
        if (scope == ActivityScope.INSTANCE) {
            AssemVMLazy(
                AssemVMHelper.viewModelKey(this, viewModelClass), keyGetter, EmptyCallback(),
                StoreOwnerGetter(this, true), FactoryGetter(this, true), ObjectLambda3(this, 240),
                argumentsBlock, ReceiverGetter(this, true), HostReceiverGetter(this, true),
                ParentReceiverGetter(this, true)
            )
        } else if (scope is CustomScope) {
            val receiverLambda = ObjectLambda3(this, 241)
            ScopedVMLazyFactory.create(
                this, scope, AssemVMHelper.viewModelKey(this, viewModelClass), keyGetter, receiverLambda,
                argumentsBlock, null, null, null
            )
        } else {
            if (scope != FragmentScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.viewModelKey(this, viewModelClass), keyGetter, EmptyCallback(),
                AssemVMHelper.storeOwnerGetter(this), AssemVMHelper.factoryGetter(this),
                ObjectLambda3(this, 242), argumentsBlock, ReceiverGetter(this, false),
                HostReceiverGetter(this, false), ParentReceiverGetter(this, false)
            )
        }
    }

    @JvmField
    val publishVMLazy: ListenerHolder<UpvotePublishVM> = ListenerHolder(
        UpvotePublishVM::class, null, EmptyCallback(), AssemVMHelper.storeOwnerGetter(this),
        HostStoreOwners.of(this), AFwS215S0000000_37_I1.`get$arr$`(345), ReceiverGetter(this, false),
        HostReceiverGetter(this, true), LifecycleOwnerGetter(this)
    )

    @JvmField
    val syncVMLazy: ListenerHolder<RepostSyncViewModel> = ListenerHolder(
        RepostSyncViewModel::class, null, EmptyCallback(), AssemVMHelper.storeOwnerGetter(this),
        HostStoreOwners.of(this), AFwS215S0000000_37_I1.`get$arr$`(346), ReceiverGetter(this, false),
        HostReceiverGetter(this, true), LifecycleOwnerGetter(this)
    )

    @JvmField
    val homeTabLazy: Lazy<Any?>? = if (scopeMode < 0) lazy(AwS540S0100000_37_I1(this, 982)) else null

    override fun getReceiverForHostVM(): ChatContentType? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder? {
        return this
    }

    override fun getActualLifecycleOwner(): LifecycleOwner? {
        return this
    }

    override fun getActualReceiver(): ChatContentType? {
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (PerfTracer.enabledAt != 0L && PerfTracer.createStart == 0L) {
            PerfTracer.createStart = System.currentTimeMillis()
        }

        val view: View? = if (FeatureToggle6.isEnabled()) {
            LayoutInflaterUtils.inflate(inflater.context, R.layout.ig6, container, false)
        } else {
            ViewUtils.inflate(inflater, R.layout.ig6, container, false)
        }
        if (PerfTracer.enabledAt != 0L && PerfTracer.inflateEnd == 0L) {
            PerfTracer.inflateEnd = System.currentTimeMillis()
        }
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

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType>? {
        return this
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUserBlocked(event: UserBlockedEvent) {
        listVM
        event.user?.uid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.x73)
        loadingView = view.findViewById(R.id.uct)
        rootContainer = view.findViewById(R.id.ij9)
        if (FeatureToggle6.isEnabled()) {
            rootContainer?.background = null
        }

        var effectiveKey = listKey
        val vm = listVM
        val tempAweme = aweme
        val maxHeight = context?.let { (DimensionUtils.getScreenHeight(it) * 0.6).toInt() }
        val tempParams = videoItemParams
        val tempInteractParams = interactParams
        val tempPageSource = pageSource
        val tempPageTag = pageTag
        val tempExtraKey = extraKey
        if (!StringUtils2.isNotEmpty(effectiveKey)) {
            effectiveKey = UpvotePanelListViewModel.buildKey(videoItemParams, pageSource)
        }
        val tempSyncVm = syncVMLazy.value
        val parentKeyVal = RepostPanelHelper.buildParentKey(videoItemParams)

        vm.aweme = tempAweme
        vm.maxHeight = maxHeight
        vm.videoItemParams = tempParams
        vm.interactParams = tempInteractParams
        vm.pageSource = tempPageSource
        vm.pageTag = tempPageTag
        vm.extraKey = tempExtraKey
        vm.listKey = effectiveKey
        vm.parentKey = parentKeyVal
        vm.syncViewModel = tempSyncVm
        vm.loaded = false
        vm.loadJob?.LIZ(null)
        vm.loadJob = null

        EventBus.getDefault().register(this)
        AssemLoader.setup(this, false, null, AwS571S0100000_37_I1(this, 222), 3)

        val tabCallback = HomeTabCallback(this)
        val ability: HomeTabAbility?
        if (scopeMode < 0) {
            ability = homeTabLazy!!.value as HomeTabAbility?
        } else {
            var current = homeTabAbility
            if (current == null) {
                current = ScopeResolver.findNearest(this)?.let { AbilityLookup2.findHomeTab(it) }
                homeTabAbility = current
            }
            ability = current
        }
        ability?.addCallback(tabCallback)

        // layout sizing based on card's item count
        val context = view.context
        val aid = aweme?.aid
        val maxL = (DimensionUtils.getScreenHeight(context) * 0.6).toInt()
        val card = RepostTracker.findCard(aid)
        val heightPx = if (card == null) {
            DensityUtils.roundToPx(DimensionUtils.dpToPx(308))
        } else {
            var sum = 0
            for (rc in card.items) {
                sum += RepostTracker.countOf(rc)
            }
            RepostPanelHelper.computeHeight(sum, maxL)
        }
        ListSpacingHelper.apply(heightPx, view)

        // event subscriptions
        AssemEventBinder.bind(this, publishVMLazy.value, PublishEventRef.INSTANCE, null, AwS602S0100000_37_I1(this, 152), 6)
        AssemEventBinder.bind(this, listVM, ListItemsRef.INSTANCE, AssemScopes.uniqueConfig(), AwS586S0100000_21_I1(this, 287), 4)
        AssemEventBinder.bind(this, listVM, ListStatusRef.INSTANCE, AssemScopes.uniqueConfig(), AwS586S0100000_21_I1(this, 288), 4)
        AssemViewModel.`asyncSubscribe$default`(listVM, ListRequestRef.INSTANCE, null, AwS571S0100000_37_I1(this, 533), AwS540S0100000_37_I1(this, 1585), AwS571S0100000_37_I1(this, 534), 2, null)
        AssemEventBinder.bind(this, listVM, ListCountRef.INSTANCE, AssemScopes.uniqueConfig(), AwS586S0100000_21_I1(this, 289), 4)
        AssemEventBinder.bind(this, syncVMLazy.value, SyncEventRef.INSTANCE, AssemScopes.uniqueConfig(), AwS602S0100000_37_I1(this, 153), 4)

        val delay = attachDelay
        if (delay != null) {
            val attachRunnable = RepostCardRef(this, delay, view)
            val runnableCase = RunnableLambda77(view, attachRunnable, 87)
            if (view.isAttachedToWindow) {
                runnableCase.run()
            } else {
                view.addOnAttachStateChangeListener(RunOnAttachListener(runnableCase))
            }
        }

        if (PerfTracer.enabledAt != 0L) {
            PerfTracer.viewEnd = System.currentTimeMillis()
        }
    }

    override fun <S : IStateObject, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : IStateObject, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : IStateObject, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B, C) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this, viewModel, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : IStateObject, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(viewModel, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : IStateObject, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : IStateObject, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeOnAsync(this, viewModel, prop1, config, onError, subscriber)
    }

    override fun <S : IStateObject> subscribe(
        viewModel: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, S) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.subscribe(this, viewModel, config, onError, subscriber)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjA8PyAnLWsoLDsyISHELIOSliOyojJDw8KCE2JGsgIDwnZhcpOSAgPAwiPSohKSY4GS49LSk="

        @JvmField
        val panelHelper = RepostPanelHelper()
    }
}
