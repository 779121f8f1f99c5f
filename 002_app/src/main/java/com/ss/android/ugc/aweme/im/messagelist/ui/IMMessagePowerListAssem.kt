package com.ss.android.ugc.aweme.im.messagelist.ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.MergedComparator
import app.lambdas.MergedObjectFactory
import app.lambdas.MergedObjectFunction
import app.lambdas.MergedScrollListener
import app.lambdas.MergedTouchListener
import app.ui.AbilityHost
import app.ui.AbilityHosts
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AbilityRegistry
import app.ui.Analytics
import app.ui.AnimatorFactoryHolder
import app.ui.AnimatorOptions
import app.ui.AssemLifecycleCallbacks
import app.ui.AssemViewModels
import app.ui.AsyncListFlag
import app.ui.CellBoundProtocol
import app.ui.ChatFlagHolder
import app.ui.ChatFunnelHolder
import app.ui.ChatMessage
import app.ui.ClassListSource
import app.ui.ClickOutAnalyticsHolder
import app.ui.ConversationModelCache
import app.ui.CoroutineErrorHandler
import app.ui.CoroutineLauncher
import app.ui.DecorationConfig
import app.ui.DismissReason
import app.ui.EasterEggAnimatorSetting
import app.ui.EventParamsMap
import app.ui.ExecutorFactory
import app.ui.FragmentFinder
import app.ui.InitStrategy
import app.ui.InteractionBlockable
import app.ui.ListConfig
import app.ui.ListControllerState
import app.ui.ListGestureListener
import app.ui.ListHostAdapter
import app.ui.ListItemAnimator
import app.ui.ListLayoutState
import app.ui.ListModeFlag
import app.ui.ListSizeTracker
import app.ui.LoadInitialMessagesFlow
import app.ui.LoadMoreController
import app.ui.LoadMoreSource
import app.ui.MainDispatcher
import app.ui.MainDispatcherLoader
import app.ui.MessageAbilityMarker
import app.ui.MessageCellProtocol
import app.ui.MessageExtraAbility
import app.ui.MessageListAssemHelper
import app.ui.MessageListComponentHolder
import app.ui.MessageListCoordinator
import app.ui.MessageListDependencies
import app.ui.MessageListEnvironment
import app.ui.MessageListUiState
import app.ui.MessageListVmCreator
import app.ui.MessageSpaceDecoration
import app.ui.MessageUtils
import app.ui.ObserveLifecycleFlow
import app.ui.ObserveMessagesFlow
import app.ui.ObserveOverlayFlow
import app.ui.ObserveScrollFlow
import app.ui.ObserveStateFlow
import app.ui.OnScreenFilter
import app.ui.PanelStateValue
import app.ui.PanelStateVmCreator
import app.ui.PerfEndInfo
import app.ui.PerfEvent2
import app.ui.PerfEventData
import app.ui.PerfTag
import app.ui.PowerListView
import app.ui.PreloadDataHolder
import app.ui.PreloadMapBuilder
import app.ui.ProtocolRegistry
import app.ui.RenderTracker
import app.ui.ScopeAware
import app.ui.ScopeChecker
import app.ui.ScrollToMessageVmCreator
import app.ui.SelectFeatureGate
import app.ui.SettingsManager
import app.ui.StateDescriptor
import app.ui.SupervisedState
import app.ui.UxAnalyticsProvider
import app.ui.ViewEventType
import app.ui.ViewModelFactoryCache
import app.ui.VmInitializers
import app.ui.VmOwnerMode
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.page.config.OptimizeAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.experiment.MessageListPreloadData
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListAnimatorControllerAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.messagelist.perf.OnChatRoomTouchListener
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.LoadMoreMsgController
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlinx.coroutines.CoroutineExceptionHandler

class IMMessagePowerListAssem : UIContentAssem(), MessageOnScreenAnalyticsAbility,
    MessageListAnimatorControllerAbility, MessageListInteractionAbility, ScopeAware, AbilityProvider {

    var layoutStateCache: ListLayoutState? = null
    var conversationRepository: ConversationRepository? = null
    var componentHolderCache: MessageListComponentHolder? = null
    var itemAnimatorCache: ListItemAnimator? = null
    var itemAnimatorFactory: MessageListItemAnimatorFactory? = null
    var abilityHolder: MessageListAbilityHolder? = null
    var taskExecutorCache: ExecutorService? = null
    var loadMoreControllerCache: LoadMoreMsgController? = null

    @Volatile
    var renderTracker: RenderTracker? = null

    @Volatile
    var listControllerState: ListControllerState? = null

    @Volatile
    var loadMoreSourceCache: LoadMoreController? = null

    @Volatile
    var dependenciesCache: MessageListDependencies? = null

    @Volatile
    var coordinator: MessageListCoordinator? = null

    var viewModelFactoryCache: ViewModelFactoryCache? = null
    var abilityHost: AbilityHost? = null
    var abilityRegistry: AbilityRegistry? = null

    // A negative mode keeps components in lazies instead of cached fields
    val initMode: Int = InitStrategy.MODE
    val panelStateValueLazy: Lazy<PanelStateValue> = LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(149))
    val uiState = SupervisedState(checkSupervisorPrepared(), StateDescriptor(this, MessageListUiState::class.java, null))
    val sessionInfoLazy: Lazy<Any?> = LazyFactory.create(AwS532S0100000_29_I1(this, 362))
    val messageListViewModelLazy: AssemVMLazy = AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.keyOf(this, IIMessageListViewModel::class),
        VmOwnerMode.DEFAULT,
        VmInitializers.EMPTY,
        MergedObjectFunction(IIMessageListViewModel::class, 129),
        MessageListVmCreator.INSTANCE,
        null,
        true
    )
    val perfTag = PerfTag("MessagePowerListAssem")
    val panelStateVMLazy: AssemVMLazy = AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.keyOf(this, PanelStateViewModel::class),
        VmOwnerMode.DEFAULT,
        VmInitializers.of(AFwS201S0000000_29_I1.`get$arr$`(66)),
        MergedObjectFunction(PanelStateViewModel::class, 130),
        PanelStateVmCreator.INSTANCE,
        null,
        true
    )
    val scrollToMessageViewModelLazy: AssemVMLazy = AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.keyOf(this, ScrollToMessageViewModel::class),
        VmOwnerMode.DEFAULT,
        VmInitializers.EMPTY,
        MergedObjectFunction(ScrollToMessageViewModel::class, 131),
        ScrollToMessageVmCreator.INSTANCE,
        null,
        true
    )
    val powerRvLazy: Lazy<Any?> = LazyFactory.create(AwS532S0100000_29_I1(this, 357))
    val sessionComponentLazy: Lazy<Any?> = LazyFactory.create(AwS532S0100000_29_I1(this, 352))
    val assemHelper = MessageListAssemHelper(this)
    val deferredComponentLazy: Lazy<Any?>? = if (initMode < 0) lazy(AwS532S0100000_29_I1(this, 355)) else null
    val layoutStateLazy: Lazy<Any?>? = if (initMode < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(145)) else null
    val environmentLazy: Lazy<Any?> = lazy(AwS532S0100000_29_I1(this, 360))
    val layoutManagerLazy: Lazy<Any?> = LazyFactory.create(AwS532S0100000_29_I1(this, 353))
    val loadMoreAbilityLazy: Lazy<Any?>? = if (initMode < 0) lazy(AwS532S0100000_29_I1(this, 356)) else null
    val modelManagerLazy: Lazy<Any?> = LazyFactory.create(AwS532S0100000_29_I1(this, 351))
    val easterEggAbilityLazy: Lazy<Any?> = LazyFactory.create(AwS524S0100000_21_I1(this, 253))
    val interactionLazy: Lazy<Any?> = LazyFactory.create(AwS524S0100000_21_I1(this, 255))
    val decorationConfigLazy: Lazy<Any?> = LazyFactory.create(AwS524S0100000_21_I1(this, 256))
    val lifecycleCallbacksLazy: Lazy<Any?> = LazyFactory.create(AwS524S0100000_21_I1(this, 252))
    val overlayLazy: Lazy<Any?> = LazyFactory.create(AwS524S0100000_21_I1(this, 254))
    val hostAdapter = ListHostAdapter(this)
    val componentHolderLazy: Lazy<Any?>? = if (initMode < 0) lazy(AwS532S0100000_29_I1(this, 358)) else null
    val scrollHelperLazy: Lazy<Any?>? = if (initMode < 0) lazy(AwS532S0100000_29_I1(this, 361)) else null
    val onScreenFilterLazy: Lazy<OnScreenFilter> = lazy(AwS532S0100000_29_I1(this, 354))
    val taskExecutorLazy: Lazy<Any?>? = if (initMode < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(143)) else null
    val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 4)
    val listSizeTracker = ListSizeTracker()
    val itemAnimatorLazy: Lazy<Any?>? = if (initMode < 0) lazy(AwS532S0100000_29_I1(this, 359)) else null
    val fallbackLazy: Lazy<Any?>? = if (initMode < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(144)) else null

    fun getLoadMoreSource(): LoadMoreSource {
        loadMoreSourceCache?.let { return it }
        synchronized(this) {
            loadMoreSourceCache?.let { return it }
            val dataSource = (environmentLazy.value as MessageListEnvironment).createDataSource()
            return LoadMoreController(dataSource).also { loadMoreSourceCache = it }
        }
    }

    fun getPowerRv(): PowerListView {
        return powerRvLazy.value as PowerListView
    }

    fun getComponentHolder(): MessageListComponentHolder {
        if (initMode < 0) {
            return componentHolderLazy!!.value as MessageListComponentHolder
        }
        var holder = componentHolderCache
        if (holder == null) {
            holder = MessageListComponentHolder(
                environmentLazy.value as MessageListEnvironment,
                hostAdapter,
                getDependencies(),
                getLoadMoreSource(),
                onScreenFilterLazy
            )
            componentHolderCache = holder
        }
        return holder
    }

    fun getItemAnimator(): ListItemAnimator? {
        if (initMode < 0) {
            return itemAnimatorLazy!!.value as ListItemAnimator?
        }
        var animator = itemAnimatorCache
        if (animator == null) {
            var factory = itemAnimatorFactory
            if (factory == null) {
                factory = AnimatorFactoryHolder.FACTORY.value
                itemAnimatorFactory = factory
            }
            animator = factory?.create(
                this,
                getPowerRv(),
                getSessionInfo().isQuickChat,
                panelStateValueLazy.value,
                AnimatorOptions(ChatFlagHolder.VALUE.value as Boolean)
            )
            itemAnimatorCache = animator
        }
        return animator
    }

    fun getLayoutState(): ListLayoutState {
        if (initMode < 0) {
            return layoutStateLazy!!.value as ListLayoutState
        }
        var state = layoutStateCache
        if (state == null) {
            state = ListLayoutState((ListModeFlag.VALUE.value as Number).toInt() == 1, false)
            layoutStateCache = state
        }
        return state
    }

    fun getMessageListViewModel(): IIMessageListViewModel {
        return messageListViewModelLazy.value as IIMessageListViewModel
    }

    override fun unblockInteraction() {
        (getPowerRv() as? InteractionBlockable)?.setInteractionBlocked(false)
    }

    fun getSessionInfo(): SessionInfo {
        return sessionInfoLazy.value as SessionInfo
    }

    fun isAlive(): Boolean {
        return lifecycle.currentState != Lifecycle.State.DESTROYED
    }

    fun requireAbilityHolder(): MessageListAbilityHolder {
        return requireNotNull(getComponentHolder().getAbilityHolder())
    }

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactoryCache?.let { return it }
        synchronized(this) {
            viewModelFactoryCache?.let { return it }
            val creators = arrayOf<Any>(IIMessageListViewModel::class.java, MergedObjectFactory(this, 8))
            return ViewModelFactoryCache(creators, defaultFactory).also { viewModelFactoryCache = it }
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    override fun onUnbindAbilities(host: AbilityHost) {
        val registry = ScopeChecker.registryOf(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
        registry.unbindAbility(panelStateValueLazy.value, PanelStateValue::class.java)
        registry.unbindAbility(this, MessageListInteractionAbility::class.java)
        registry.unbindAbility(requireAbilityHolder(), MessagePowerListAbility::class.java)
        registry.unbindAbility(requireAbilityHolder(), MessageListScrollAbility::class.java)
        registry.unbindAbility(requireAbilityHolder(), MessageListHasRenderedProvider::class.java)
        registry.unbindAbility(requireAbilityHolder(), ChatroomEventAbility::class.java)
        registry.unbindAbility(requireAbilityHolder(), MessageExtraAbility::class.java)
        registry.unbindAbility(requireAbilityHolder(), MessageAbilityMarker::class.java)
    }

    override fun enableItemAnimator() {
        getPowerRv().setItemAnimator(getItemAnimator())
    }

    override fun disableItemAnimator() {
        getPowerRv().setItemAnimator(null)
    }

    override fun onCreate() {
        super.onCreate()
        getLifecycleCallbacks()?.onCreate?.invoke(this)
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val host = AbilityHosts.of(fragment, null)
            AbilityLocator.register(host, this, MessageOnScreenAnalyticsAbility::class.java, null, this)
            AbilityLocator.register(host, getLoadMoreAbility(), LoadMoreAbility::class.java, null, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val easterEggAbility = easterEggAbilityLazy.value as EasterEggShareMessageAnimatorAbility?
        if (easterEggAbility != null) {
            easterEggAbility.listView = null
        }
        val tracker = listSizeTracker
        val enterFromForMob = getSessionInfo().enterFromForMob
        val sender = Analytics.getEventSender()
        // Reports the loaded list size for roughly one in a thousand pages
        if ((1..1000).random() == 42) {
            val params = EventParamsMap<String, String>()
            params.put("enter_from", enterFromForMob)
            params.put("list_size", tracker.listSize.toString())
            sender.sendEvent("message_list_loaded", params)
        }
        val funnelAnalytics = ChatFunnelHolder.ANALYTICS.value
        if (funnelAnalytics != null) {
            funnelAnalytics.onChatExit(
                requireAbilityHolder().getFunnelStage(),
                requireAbilityHolder().getDisplayedCount(),
                getPowerRv().childCount,
                Analytics.getEventSender()
            )
        }
        val clickOutAnalytics = ClickOutAnalyticsHolder.ANALYTICS.value
        if (clickOutAnalytics != null) {
            clickOutAnalytics.onListDestroyed(getSessionInfo(), requireAbilityHolder().getVisibleMessages())
        }
        if (AsyncListFlag.isEnabled()) {
            val executor: ExecutorService
            if (initMode < 0) {
                executor = taskExecutorLazy!!.value as ExecutorService
            } else {
                var cached = taskExecutorCache
                if (cached == null) {
                    cached = ExecutorFactory.create()
                    taskExecutorCache = cached
                }
                executor = cached
            }
            executor.shutdown()
        }
    }

    override fun onPause() {
        super.onPause()
        val ability = AbilityLocator.find(AbilityLocator.hostOf(this), IMSelectTextAbility::class.java, null)
        ability?.dismissSelection(DismissReason.PAGE_INVISIBLE)
    }

    override fun onStop() {
        super.onStop()
        val clickOutAnalytics = ClickOutAnalyticsHolder.ANALYTICS.value
        if (clickOutAnalytics != null) {
            val sessionInfo = getSessionInfo()
            val messages = requireAbilityHolder().getVisibleMessages()
            clickOutAnalytics.onListStopped(sessionInfo, messages ?: emptyList())
        }
        val uxAnalytics = UxAnalyticsProvider.get()
        uxAnalytics?.onPageStop(SystemClock.uptimeMillis())
    }

    override fun onViewCreated(view: View) {
        DurationPerfMon.MONITOR.start(perfTag, false)
        super.onViewCreated(view)
        listSizeTracker.listSize = requireAbilityHolder().getMessages().size
        val componentHolder = getComponentHolder()
        componentHolder.getInitializer()?.init()
        val holder = componentHolder.getAbilityHolder()
        if (holder != null) {
            val fragment = FragmentFinder.findFragment(this)
            if (fragment != null) {
                val host = AbilityHosts.of(fragment, null)
                AbilityLocator.register(host, holder, MessageListAbilityHolder::class.java, null, null)
                AbilityLocator.register(host, holder, MessagePowerListAbility::class.java, null, null)
                AbilityLocator.register(host, holder, MessageListScrollAbility::class.java, null, null)
                AbilityLocator.register(host, holder, MessageListHasRenderedProvider::class.java, null, null)
                AbilityLocator.register(host, holder, ChatroomEventAbility::class.java, null, null)
            }
            CoroutineLauncher.launch(lifecycleScope, renderDispatcher(), null, ObserveMessagesFlow(holder, this, null), 2)
            val scope = lifecycleScope
            val mainDispatcher = MainDispatcherLoader.dispatcher
            CoroutineLauncher.launch(scope, mainDispatcher.getImmediate(), null, ObserveStateFlow(holder, this, null), 2)
            CoroutineLauncher.launch(lifecycleScope, mainDispatcher.getImmediate(), null, ObserveScrollFlow(holder, this, null), 2)
            CoroutineLauncher.launch(lifecycleScope, mainDispatcher.getImmediate(), null, ObserveLifecycleFlow(holder, this, null), 2)
        }
        getPowerRv().setLifecycleOwner(this)

        // Cell classes of the first messages, created ahead of binding
        val preloadSize = (PreloadDataHolder.DATA.value as MessageListPreloadData).preloadSize
        val preloadMap: Map<Class<*>, Int>
        if (preloadSize <= 0) {
            preloadMap = emptyMap()
        } else {
            var messages: List<ChatMessage> = getComponentHolder().dataProvider.getRepository().getMessages()
            if (messages.isEmpty()) {
                messages = ConversationModelCache.get(getSessionInfo().conversationId)
                    ?.getConversation()
                    ?.lastShowMessage
                    ?.let { listOf(it) }
                    ?: emptyList()
            }
            val allProtocols = buildList<Any?> {
                val cellProtocols = ProtocolRegistry.getProtocols(
                    AbilityLocator.hostOf(this@IMMessagePowerListAssem), IMMessageListProtocol::class.java, false
                )
                if (cellProtocols != null) {
                    addAll(cellProtocols.filter { (it as MessageCellProtocol).isEnabled() })
                }
                val skeletonProtocols = ProtocolRegistry.getProtocols(
                    AbilityLocator.hostOf(this@IMMessagePowerListAssem), SkeletonMessageListProtocol::class.java, false
                )
                if (skeletonProtocols != null) {
                    addAll(skeletonProtocols.filter { (it as MessageCellProtocol).isEnabled() })
                }
            }
            val sortedProtocols = allProtocols.sortedWith(MergedComparator(14))
            val cellClasses = ArrayList<Class<*>>()
            for (message in messages.take(preloadSize)) {
                val protocol = sortedProtocols.firstOrNull {
                    (it as MessageCellProtocol).getMsgHandlerCheck().canHandle(message)
                } as MessageCellProtocol?
                val cellClass: Class<*>?
                if (protocol is SkeletonMessageListProtocol) {
                    val isSelf = MessageUtils.isSelfMessage(message)
                    cellClass = if (isSelf) protocol.getSelfCellClass() else protocol.getOtherCellClass()
                } else {
                    if (protocol !is IMMessageListProtocol) {
                        continue
                    }
                    cellClass = (protocol as CellBoundProtocol).getWithCell()
                }
                if (cellClass != null) {
                    cellClasses.add(cellClass)
                }
            }
            preloadMap = PreloadMapBuilder.build(ClassListSource(cellClasses))
        }

        val listView = getPowerRv()
        val config = ListConfig()
        config.enableLoadMore = false
        config.loadMoreThreshold = 0
        config.asyncEnabled = AsyncListFlag.isEnabled()
        config.enableDiff = true
        config.asyncInflateEnabled = AsyncListFlag.isEnabled()
        config.asyncBindEnabled = AsyncListFlag.isEnabled()
        config.asyncPreloadEnabled = AsyncListFlag.isEnabled()
        config.preCreateViews = getLayoutState().preCreateViews
        config.preCreateAsync = getLayoutState().preCreateAsync
        config.sceneName = "im_powerlist"
        val executor: Executor?
        if (config.asyncEnabled) {
            if (initMode < 0) {
                executor = taskExecutorLazy!!.value as Executor
            } else {
                var cached = taskExecutorCache
                if (cached == null) {
                    val service = ExecutorFactory.create()
                    cached = service
                    taskExecutorCache = service
                }
                executor = cached
            }
        } else {
            executor = null
        }
        config.executor = executor
        if (!preloadMap.isEmpty()) {
            if (getLayoutState().preCreateViews) {
                val classes = preloadMap.keys.toTypedArray()
                getPowerRv().preloadViewTypes(*classes)
            }
            config.optimizeAbility = OptimizeAbility(0, true, preloadMap)
        }
        listView.setListConfig(config)

        val powerRv = getPowerRv()
        powerRv.setClickable(true)
        powerRv.setLayoutManager(layoutManagerLazy.value as RecyclerView.LayoutManager)
        powerRv.setClipChildren(false)
        powerRv.setVerticalScrollBarEnabled(true)
        powerRv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        powerRv.setItemAnimator(getItemAnimator())
        powerRv.addItemDecoration(MessageSpaceDecoration())
        val decorationConfig = decorationConfigLazy.value as DecorationConfig?
        if (decorationConfig != null) {
            val decorations = decorationConfig.decorations
            if (decorations != null) {
                for (decoration in decorations) {
                    powerRv.addItemDecoration(decoration)
                }
            }
        }
        val easterEggAbility = easterEggAbilityLazy.value as EasterEggShareMessageAnimatorAbility?
        if (easterEggAbility != null && (EasterEggAnimatorSetting.VALUE.value as Number).toInt() == 0) {
            easterEggAbility.listView = powerRv
        }
        powerRv.requestDisallowInterceptTouchEvent(true)
        val detector = GestureDetector(powerRv.context, ListGestureListener(this, powerRv))
        powerRv.setOnTouchListener(MergedTouchListener(powerRv, detector, 2))
        powerRv.addOnScrollListener(MergedScrollListener(powerRv, this, 1))
        if (getSessionInfo().isChatroomInteractionBlocked) {
            (getPowerRv() as? InteractionBlockable)?.setInteractionBlocked(true)
        }
        if (SelectFeatureGate.isEnabled()) {
            registerOutsideTapToDismissSelection()
        }

        val bizLogicEvent = PerfEvent2("im_message_power_list_biz_logic_on_view_created")
        val perfMonitor = DurationPerfMon.MONITOR
        perfMonitor.start(bizLogicEvent, false)
        getLifecycleCallbacks()?.onViewCreated?.invoke(this, getPowerRv())
        if (AsyncListFlag.isEnabled()) {
            CoroutineLauncher.launch(lifecycleScope, exceptionHandler, null, LoadInitialMessagesFlow(this, null), 2)
        } else {
            getLifecycleCallbacks()?.onListConfigured?.invoke(this, getPowerRv())
        }
        CoroutineLauncher.launch(lifecycleScope, renderDispatcher().plus(exceptionHandler), null, ObserveOverlayFlow(this, null), 2)
        perfMonitor.end(bizLogicEvent, PerfEndInfo.DEFAULT)
        val unreadCount = getSessionInfo().unreadCount.toString()
        val params = mapOf(Pair("unread_count", unreadCount))
        val tag = perfTag
        perfMonitor.end(tag, PerfEventData(tag.name, ViewEventType.ON_VIEW_CREATED, params))
        val uxAnalytics = UxAnalyticsProvider.get()
        uxAnalytics?.onListViewCreated()
    }

    private fun registerOutsideTapToDismissSelection() {
        val fragment = FragmentFinder.findFragment(this) ?: return
        val host = AbilityHosts.of(fragment, null)
        val listener = object : OnChatRoomTouchListener {
            override fun onTouch(event: MotionEvent) {
                if (event.actionMasked != MotionEvent.ACTION_DOWN) {
                    return
                }
                val location = IntArray(2)
                getPowerRv().getLocationOnScreen(location)
                val left = location[0]
                val listBounds = Rect(left, location[1], getPowerRv().width + left, location[1] + getPowerRv().height)
                if (listBounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    return
                }
                val ability = AbilityLocator.find(
                    AbilityLocator.hostOf(this@IMMessagePowerListAssem), IMSelectTextAbility::class.java, null
                )
                ability?.dismissSelection(DismissReason.TAP_OUTSIDE)
            }
        }
        ProtocolRegistry.registerProtocols(host, OnChatRoomTouchListener::class.java, listOf(listener))
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregisterProtocol(host, OnChatRoomTouchListener::class.java, listener)
                }
            }
        })
    }

    override fun onBindAbilities(host: AbilityHost) {
        val registry = ScopeChecker.registryOf(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
        registry.bindAbility(panelStateValueLazy.value, PanelStateValue::class.java)
        registry.bindAbility(this, MessageListInteractionAbility::class.java)
        registry.bindAbility(requireAbilityHolder(), MessagePowerListAbility::class.java)
        registry.bindAbility(requireAbilityHolder(), MessageListScrollAbility::class.java)
        registry.bindAbility(requireAbilityHolder(), MessageListHasRenderedProvider::class.java)
        registry.bindAbility(requireAbilityHolder(), ChatroomEventAbility::class.java)
        registry.bindAbility(requireAbilityHolder(), MessageExtraAbility::class.java)
        registry.bindAbility(requireAbilityHolder(), MessageAbilityMarker::class.java)
    }

    fun getLifecycleCallbacks(): AssemLifecycleCallbacks? {
        return lifecycleCallbacksLazy.value as AssemLifecycleCallbacks?
    }

    fun getDependencies(): MessageListDependencies {
        dependenciesCache?.let { return it }
        synchronized(this) {
            dependenciesCache?.let { return it }
            val first: Lazy<Any?> = lazy(MergedObjectFunction(this, 303))
            val second: Lazy<Any?> = lazy(MergedObjectFunction(this, 304))
            return MessageListDependencies(first, second).also { dependenciesCache = it }
        }
    }

    override fun isOnScreenTrackable(messageId: String): Boolean {
        if (onScreenFilterLazy.value.filterEnabled) {
            val filter = onScreenFilterLazy.value
            val allowedIds: List<*>
            if (filter.initMode < 0) {
                allowedIds = filter.allowedIdsLazy.value as List<*>
            } else {
                var ids = filter.allowedIds
                if (ids == null) {
                    ids = ArrayList<String>()
                    filter.allowedIds = ids
                }
                allowedIds = ids
            }
            if (!allowedIds.contains(messageId)) {
                return false
            }
        }
        return true
    }

    fun getLoadMoreAbility(): LoadMoreAbility {
        if (initMode < 0) {
            return loadMoreAbilityLazy!!.value as LoadMoreAbility
        }
        var ability: LoadMoreAbility? = loadMoreControllerCache
        if (ability == null) {
            ability = (getLoadMoreSource() as LoadMoreController).get()
            loadMoreControllerCache = ability as LoadMoreMsgController
        }
        return ability
    }

    companion object {
        @JvmStatic
        fun renderDispatcher(): MainDispatcher {
            val renderOnNextLooper = SettingsManager.getInstance()
                .getIntValue(31744, 0, "im_messagelist_rendered_next_looper", true) == 1
            if (renderOnNextLooper) {
                return MainDispatcherLoader.dispatcher
            }
            return MainDispatcherLoader.dispatcher.getImmediate()
        }
    }
}
