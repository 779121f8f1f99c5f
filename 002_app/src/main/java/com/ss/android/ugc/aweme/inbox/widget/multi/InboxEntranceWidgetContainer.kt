/*
 * Builds the inbox entrance list that appears alongside the chat list. getMergedPods pulls items
 * from three child widgets: the top sort widget, the archive entrance and the IM list. It can add
 * a per-tab guide banner, then sorts the top items and merges them with the IM items by priority
 * and timestamp. Depending on the filter mode, it then appends an empty-state wrapper.
 * onRefreshRequest arms the refresh flags, and onWidgetChanged clears them as child widgets
 * report; the IM filter ability is found through the parent InboxFragmentScope and cached.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ActualReceiver
import app.ui.ArchiveEntranceIdentity
import app.ui.AssemViewModelFactory
import app.ui.BannerCacheConfig
import app.ui.BannerCloseCallback
import app.ui.BannerPowerItemHolder
import app.ui.BannerViewModelKeyFactory
import app.ui.BannerViewModelStateFactory
import app.ui.BaseCombineItem
import app.ui.ChatContentType
import app.ui.ChatListEntrance
import app.ui.ChatListItem
import app.ui.ChatServiceHolder
import app.ui.CollectionUtils
import app.ui.ConversationTypeFilter
import app.ui.CopyLinkContext
import app.ui.CurrentUserProvider
import app.ui.DslBuilderHolder
import app.ui.FeatureFlagHolder
import app.ui.FragmentFinder
import app.ui.FragmentStateHolder
import app.ui.ImInstance
import app.ui.InboxBannerState
import app.ui.InboxDataState
import app.ui.InboxEntrancePodWrapper
import app.ui.InboxFilterHost
import app.ui.InboxFilterParams
import app.ui.InboxItemComparator
import app.ui.InboxItemComparatorAdapter
import app.ui.InboxModeCheck
import app.ui.InboxType
import app.ui.LifecycleOwnerHolder
import app.ui.ListItem
import app.ui.MonitorBase
import app.ui.MultiSelectAdapter
import app.ui.NativeBannerProperty
import app.ui.NativeBannerSubscriber
import app.ui.ParentViewModelScope
import app.ui.PriorityInboxItem
import app.ui.ProfileExperiments
import app.ui.ReceiverHolder
import app.ui.RefreshSource
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.ShowResult
import app.ui.ShowResultHolder
import app.ui.SortWidgetItem
import app.ui.SortWidgetKeyFirst
import app.ui.SortWidgetKeyThird
import app.ui.SortWidgetState
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewModelStateHolders
import app.ui.ViewState
import app.ui.WidgetRefreshAction
import app.ui.WidgetRegistry

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxFragmentScope
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetContainer
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxImFilterAbility
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IMessageInboxWidgetAbility
import com.ss.android.ugc.aweme.notification.banner.InboxBannerViewModel

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1

/**
 * Serves as its own lifecycle owner and subscription receiver, so every view-model subscription
 * made here is bound to this container's lifecycle.
 */
class InboxEntranceWidgetContainer : InboxWidgetContainer(), WidgetRefreshAction, InboxFilterHost,
    ViewModelHost, ScopeProvider {

    /**
     * Per-tab cache of a pair: whether the guide banner was not yet closed when the tab was first
     * seen, and the banner holder, which is null when it was closed. It is used only when
     * cacheMode is zero or more and is created on first need in getMergedPods.
     */
    var tabCacheMap: MutableMap<FilterTabType, Pair<Boolean, BannerPowerItemHolder?>>? = null

    // 是否下拉刷新的标识
    var pullToRefresh = false

    /**
     * Set for every refresh source in onRefreshRequest and cleared only when the
     * SortWidgetKeyFirst child reports a change; isRefreshing returns it.
     */
    var refreshing = false

    /**
     * Null until the promote eligibility check runs. It becomes 0 when promote is unavailable, the
     * query fails or the query answers false, and 2 when the query answers true. buildPodWrapper
     * copies the current value into each wrapper.
     */
    var promoteState: Int? = null

    /**
     * Volatile so that the unlocked first read in getInboxImFilterAbility sees a value written
     * inside the synchronized block.
     */
    @Volatile
    var cachedImFilterAbility: IInboxImFilterAbility? = null

    /**
     * Scope node of this container; it is resolved once by ScopeChecker and then reused even when
     * no ability host was found.
     */
    var scopeNode: ScopeNode? = null

    /**
     * Ancestor host of InboxFragmentScope; it stays null when the search fails, so the next call
     * searches again.
     */
    var parentAbilityHost: AbilityHost? = null

    /**
     * Read once at construction. A negative value selects lazyLocalMap as the banner cache; any
     * other value selects tabCacheMap.
     */
    val cacheMode: Int = BannerCacheConfig.mode

    /**
     * Starts true and is set to true again on pull to refresh. onWidgetChanged clears it, either
     * by swallowing the first IM change or when the top widget changes.
     */
    var need2reload = true

    /**
     * Storage scoped to the current user id; getMergedPods reads the per-tab key
     * "tab_guide_banner_closed:<tab>" from it, with false as the default.
     */
    val kevaRepo: Keva = Keva.getRepo("InboxEntranceWidgetContainer:${CurrentUserProvider.getUserId()}")

    /**
     * Non-null exactly when cacheMode is negative, which is the same condition under which
     * getMergedPods dereferences it with !!.
     */
    val lazyLocalMap: Lazy<MutableMap<FilterTabType, Pair<Boolean, BannerPowerItemHolder?>>>? =
        if (cacheMode < 0) lazy { mutableMapOf<FilterTabType, Pair<Boolean, BannerPowerItemHolder?>>() } else null

    /**
     * Holder of the InboxBannerViewModel, created through AssemViewModelFactory in the parent
     * view-model scope. onWidgetInit and getMergedPods read its value, and getMergedPods casts its
     * state to InboxBannerState.
     */
    val viewModelLazy = InboxBannerViewModel::class.let { bannerViewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyFetcher(this, bannerViewModelClass),
            ParentViewModelScope.INSTANCE,
            ViewModelStateHolders.DEFAULT,
            BannerViewModelKeyFactory(bannerViewModelClass),
            BannerViewModelStateFactory.INSTANCE,
            null,
            true
        )
    }

    // 双重检查，按父级 InboxFragmentScope 懒加载筛选能力
    fun getInboxImFilterAbility(): IInboxImFilterAbility? {
        // Fast path: a cached ability is returned without taking the lock.
        var ability = cachedImFilterAbility
        if (ability == null) {
            synchronized(this) {
                // Read again under the lock so that two threads that both missed the cache do not
                // both run the scope search.
                ability = cachedImFilterAbility
                if (ability == null) {
                    // A host found by an earlier call is reused, even if that call found no
                    // ability on it.
                    var host = parentAbilityHost
                    val result: IInboxImFilterAbility?
                    if (host == null) {
                        var node = scopeNode
                        if (node == null) {
                            node = ScopeChecker.getScopeNode(this)
                            scopeNode = node
                        }
                        // Searches up from the scope node for a host of InboxFragmentScope; if
                        // none exists, the result is null and nothing is cached.
                        host = ScopeChecker.findAbilityHost(node, arrayOf<Class<*>>(InboxFragmentScope::class.java))
                        parentAbilityHost = host
                        result = host?.getAbility(IInboxImFilterAbility::class.java)
                    } else {
                        result = host.getAbility(IInboxImFilterAbility::class.java)
                    }
                    cachedImFilterAbility = result
                    // Returns from inside the lock with the value just stored, so the first caller
                    // does not read the field again.
                    return result
                }
            }
        }
        return ability
    }

    /**
     * super.onWidgetInit runs first, then the NativeBannerProperty of the banner view model is
     * subscribed with NativeBannerSubscriber bound to this container.
     */
    override fun onWidgetInit() {
        super.onWidgetInit()
        SubscribeHelper.selectSubscribeWithDefaults(
            this,
            viewModelLazy.value,
            NativeBannerProperty.INSTANCE,
            null,
            NativeBannerSubscriber(this),
            6
        )
    }

    /**
     * Searches the ability tree from this node. It returns null when no IMessageInboxWidgetAbility
     * exists, and getMergedPods then falls back to the selected filter from the filter ability.
     */
    override fun getMessageWidgetState(): InboxFilterParams? {
        val ability = AbilityLocator.findAbility(
            AbilityLocator.abilityNodeOf(this),
            IMessageInboxWidgetAbility::class.java,
            null
        )
        return ability?.getMessageWidgetState()
    }

    /**
     * The first element is the filter currently selected in the filter ability. The second element
     * is the merged list reduced to chat items: ChatListItem is kept, ActivityPod and
     * InboxEntrancePod are converted to entrance wrappers, and anything else is dropped.
     */
    override fun getFilterPair(): Pair<Pair<FilterTabType, Set<ConversationTypeFilter>>?, List<ChatListItem>> {
        val first = getInboxImFilterAbility()?.getSelectedFilter()?.value
        // Calls the full getMergedPods, so its side effects, such as updating InboxDataState and
        // running the promote query, also happen here.
        val mergedPods = getMergedPods().mapNotNull { podItem ->
            when (podItem) {
                is ChatListItem -> {
                    podItem
                }
                is ActivityPod -> {
                    (podItem as BaseCombineItem).convertToInboxEntranceWrapper()
                }
                is InboxEntrancePod -> {
                    (podItem as BaseCombineItem).convertToInboxEntranceWrapper()
                }
                else -> null
            }
        }
        return Pair(first, mergedPods)
    }

    /**
     * True only when the parent is an InboxWidgetContainer whose status is not shown; any other
     * parent, or no parent, gives false.
     */
    override fun isParentHidden(): Boolean {
        (parent as? InboxWidgetContainer)?.apply {
            return !getWidgetStatus().isShow
        }
        return false
    }

    override fun isRefreshing() = refreshing

    override fun onCreate() {
        super.onCreate()
        // Both holders keep a single host, so the most recently created container replaces any
        // earlier one.
        DslBuilderHolder.myHost = this
        ChatServiceHolder.myHost = this
        MonitorBase.startCountIfNeed(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hosts are cleared and each holder job receives LIZ(null) after super.onDestroy has run.
        DslBuilderHolder.myHost = null
        DslBuilderHolder.job?.LIZ(null)
        ChatServiceHolder.myHost = null
        ChatServiceHolder.job?.LIZ(null)
        MonitorBase.stopCountIfNeed()
    }

    /**
     * Returns at most three widgets in a fixed order: top sort widget, archive entrance, then the
     * IM list. Missing or disabled entries are skipped.
     */
    override fun getEntranceWidgets(): List<SortWidgetItem> {
        val temp = mutableListOf<SortWidgetItem>()
        // Business inbox mode takes its widgets from a per-container registry; otherwise the
        // shared registry is used.
        val widgetMap = if (InboxModeCheck.checkRunBusinessInbox())
            WidgetRegistry.getBusinessWidgets(this)
        else
            WidgetRegistry.getWidgets()

        widgetMap[SortWidgetKeyFirst.IDENTITY]?.run {
            if (this.enabled) {
                temp.add(this)
                // Only the first widget has its state forced to COMPLETED when it is added.
                this.state = SortWidgetState.COMPLETED
            }
        }
        widgetMap[ArchiveEntranceIdentity.IDENTITY]?.run {
            if (this.enabled) {
                temp.add(this)
            }
        }
        widgetMap[SortWidgetKeyThird.IDENTITY]?.run {
            if (this.enabled) {
                temp.add(this)
            }
        }
        return temp
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMergedPods(): List<ListItem> {
        val finalList = ArrayList<Any>()
        // IM items from the SortWidgetKeyThird child, keeping only PriorityInboxItem entries; a
        // missing widget or a null list gives an empty list.
        val imItems: List<PriorityInboxItem> = findChildWidget(SortWidgetKeyThird.IDENTITY)?.getMergedPods()
            ?.mapNotNull { it as? PriorityInboxItem }
            // 注意 im list 可能为null的情况
            ?: emptyList()
        // Extra items, namely the guide banner and the archive entry, that are sorted together
        // with the top widget's items.
        val appendList = ArrayList<Any>()

        var bannerItem: BannerPowerItemHolder? = null
        val tab = getMessageWidgetState()?.tabType
        // The guide banner is considered only when the tab is known, the IM list has items, the
        // inbox type is business and the view model has no native banner.
        if (tab != null && imItems.isNotEmpty()
            && ProfileExperiments.inboxType == InboxType.BUSINESS_INBOX
            && (viewModelLazy.value.state as InboxBannerState).nativeBanner == null
        ) {
            val map = if (cacheMode < 0) {
                lazyLocalMap!!.value
            } else {
                tabCacheMap ?: LinkedHashMap<FilterTabType, Pair<Boolean, BannerPowerItemHolder?>>().also {
                    tabCacheMap = it
                }
            }
            var cached = map[tab]
            if (cached == null) {
                // First lookup for a tab reads the closed flag. For example, a tab whose flag is
                // false is stored as (true, holder), and later calls reuse that same holder
                // without reading kevaRepo again.
                val shouldShowBanner = !kevaRepo.getBoolean("tab_guide_banner_closed:$tab", false)
                cached = Pair(
                    shouldShowBanner,
                    if (shouldShowBanner) BannerPowerItemHolder(tab, BannerCloseCallback(this)) else null
                )
                map[tab] = cached
            }
            bannerItem = cached.second
        }
        if (bannerItem != null)
            appendList.add(bannerItem)

        if (CopyLinkContext.INSTANCE.enableArchiveEntrance()) {
            // Only the first item of the archive widget is used.
            val archiveItem = findChildWidget(ArchiveEntranceIdentity.IDENTITY)?.getMergedPods()?.let {
                CollectionUtils.firstOrNull(it)
            }
            if (archiveItem != null)
                appendList.add(archiveItem)
        }

        val topItems = findChildWidget(SortWidgetKeyFirst.IDENTITY)?.getMergedPods()
        val combinedList: List<*> = if (topItems != null) {
            CollectionUtils.plus(topItems, appendList)
        } else {
            listOf(appendList)
        }
        // Items that are not PriorityInboxItem are dropped before sorting.
        val topCandidates = combinedList.mapNotNull { it as? PriorityInboxItem }
        val topResultList: List<*> = CollectionUtils.toList(
            CollectionUtils.sortWith(
                InboxItemComparatorAdapter(InboxItemComparator<PriorityInboxItem>()),
                topCandidates
            )
        )

        // The DM "ready but no data" flag is updated only after the IM widget has completed, and
        // is true exactly when no IM items were collected.
        val imStatus = findChildWidget(SortWidgetKeyThird.IDENTITY)?.getWidgetStatus()
        if (imStatus != null && imStatus.isCompleted) {
            InboxDataState.DM_READY_BUT_NO_DATA.value = imItems.isEmpty()
        }

        // 按优先级和时间戳合并置顶列表与 im 列表
        val topSize = topResultList.size
        val imSize = imItems.size
        var topCursor = 0
        var imCursor = 0
        // Two-pointer merge: a higher priority goes first, and at equal priority a later timestamp
        // goes first. The output is ordered only if both inputs are already ordered that way.
        while (topCursor < topSize && imCursor < imSize) {
            val priorityA = ListProtector.get(topResultList, topCursor) as PriorityInboxItem
            val priorityB = ListProtector.get(imItems, imCursor) as PriorityInboxItem
            val compare = when {
                priorityA.priorityInInbox == priorityB.priorityInInbox -> {
                    when {
                        priorityA.timestampInInbox == priorityB.timestampInInbox -> 0
                        priorityA.timestampInInbox <= priorityB.timestampInInbox -> -1
                        else -> 1
                    }
                }
                // Example: a top item with priority 5 against an IM item with priority 3 gives 1,
                // so the top item is added. At equal priority, a top timestamp of 100 against an
                // IM timestamp of 200 gives -1, so the IM item is added.
                priorityA.priorityInInbox <= priorityB.priorityInInbox -> -1
                else -> 1
            }
            when (compare) {
                -1 -> {
                    (ListProtector.get(imItems, imCursor) as? ListItem)?.run {
                        finalList.add(this)
                    }
                    imCursor++
                }
                1 -> {
                    (ListProtector.get(topResultList, topCursor) as? ListItem)?.run {
                        finalList.add(this)
                    }
                    topCursor++
                }
                else -> {
                    (ListProtector.get(topResultList, topCursor) as? ListItem)?.run {
                        finalList.add(this)
                    }
                    topCursor++
                    (ListProtector.get(imItems, imCursor) as? ListItem)?.run {
                        finalList.add(this)
                    }
                    imCursor++
                }
            }
        }
        // Once one list is used up, the rest of the other list is appended in its existing order.
        if (topCursor < topSize)
            finalList += topResultList.subList(topCursor, topSize).map { it as PriorityInboxItem }
        if (imCursor < imSize)
            finalList += imItems.subList(imCursor, imSize).map { it as PriorityInboxItem }

        val result = ArrayList<Any>(finalList)

        // Empty-state wrappers are added only when the filter entrance experiment is on; otherwise
        // the merged list is returned unchanged.
        if (ProfileExperiments.enableFilterEntrance) {
            val messageWidgetState = getMessageWidgetState()
            // Without message widget state, the selected filter decides the outcome, and type 2 is
            // added when the filter ability reports an empty state for it.
            if (messageWidgetState == null) {
                val filterPair = getInboxImFilterAbility()?.getSelectedFilter()?.value
                if (filterPair != null) {
                    if (getInboxImFilterAbility()?.shouldShowFilterEmptyState(filterPair) == true) {
                        result.add(buildPodWrapper(2, filterPair.first))
                    }
                }
            } else {
                when (messageWidgetState.mode) {
                    // In mode 0, a filter empty state adds type 3 when the message state has items
                    // and type 2 otherwise, and the method returns immediately.
                    0 -> {
                        if (getInboxImFilterAbility()?.shouldShowFilterEmptyState(
                                (messageWidgetState.tabType to messageWidgetState.filters)
                            ) == true) {
                            if (messageWidgetState.items.isNotEmpty()) {
                                result.add(buildPodWrapper(3, messageWidgetState.tabType))
                                return result as List<ListItem>
                            }
                            result.add(buildPodWrapper(2, messageWidgetState.tabType))
                            return result as List<ListItem>
                        }
                    }
                    1 -> {
                        val fragment = FragmentFinder.findFragment(this)
                        val stateHolder = fragment as? FragmentStateHolder
                        // In multi-select mode, only items displayed in multi-select mode count as
                        // visible; otherwise any item in the result counts.
                        val hasVisibleItems = if (stateHolder != null && stateHolder.isMultiSelectMode()) {
                            result.any {
                                (it as? MultiSelectAdapter)?.displayInMultiSelectMode == true
                            }
                        } else {
                            result.isNotEmpty()
                        }
                        if (!hasVisibleItems) {
                            if (ProfileExperiments.enablePromoLive2Opt) {
                                // The promote check runs at most once per container, and only for
                                // the AD tab. An exception while reading the flag is treated as
                                // unavailable.
                                if (promoteState == null && messageWidgetState.tabType == FilterTabType.AD) {
                                    context
                                    var promoteAvailable = false
                                    try {
                                        promoteAvailable = FeatureFlagHolder.isPromoteAvailable()
                                    } catch (e: Exception) {
                                    }
                                    if (!promoteAvailable) {
                                        promoteState = 0
                                    } else {
                                        // The eligibility answer arrives through callbacks that
                                        // set promoteState. The type 4 wrapper built just below
                                        // carries whatever value promoteState has at that moment,
                                        // which can still be null.
                                        ServiceManager.get()
                                            .getService(ICommercePromoteService::class.java)
                                            .queryPromoteEligibility(ChatContentType.USER_ANALYTICS, "", {
                                                promoteState = if (it) 2 else 0
                                            }, {
                                                promoteState = 0
                                            })
                                    }
                                }
                                result.add(buildPodWrapper(4, messageWidgetState.tabType))
                                return result as List<ListItem>
                            }
                            // Without the promo experiment, an ad filter set gets type 1 and any
                            // other filter gets type 0.
                            if (ChatListEntrance.isAd(messageWidgetState.filters)) {
                                result.add(buildPodWrapper(1, messageWidgetState.tabType))
                                return result as List<ListItem>
                            }
                            result.add(buildPodWrapper(0, messageWidgetState.tabType))
                            return result as List<ListItem>
                        }
                    }
                }
            }
        }
        return result as List<ListItem>
    }

    override fun onRefreshRequest(source: RefreshSource) {
        // Marked before super.onRefreshRequest so that child widgets reacting to the refresh
        // already see isRefreshing as true.
        refreshing = true
        if (source == RefreshSource.PULL_TO_REFRESH) {
            pullToRefresh = true
            need2reload = true
        }
        super.onRefreshRequest(source)
    }

    override fun onWidgetChanged(widget: InboxWidget) {
        ImInstance.get().getStageMonitor()?.reportStage(3)
        // During a pull to refresh, the first IM change while need2reload is set is swallowed:
        // stage 3 is reported, but stage 4 and super.onWidgetChanged are not. If the top widget
        // changes first, it clears need2reload, and IM changes pass through.
        if (pullToRefresh && need2reload && widget.identity() == SortWidgetKeyThird.IDENTITY) {
            // 过滤IM第一个请求完成
            need2reload = false
            return
        } else if (pullToRefresh && widget.identity() == SortWidgetKeyFirst.IDENTITY) {
            need2reload = false
        }
        ImInstance.get().getStageMonitor()?.reportStage(4)
        super.onWidgetChanged(widget)
        // refreshing is cleared only by the top widget, so an IM change alone leaves the container
        // refreshing.
        if (widget.identity() == SortWidgetKeyFirst.IDENTITY) {
            refreshing = false
        }
        MonitorBase.markStage("reload")
        if (widget.identity() == SortWidgetKeyThird.IDENTITY) {
            // Reports EMPTY only when message state exists with no items; a missing state counts
            // as SUCCESS.
            ShowResultHolder.reporter.report(
                "dm",
                if (getMessageWidgetState()?.items?.isEmpty() == true) ShowResult.EMPTY else ShowResult.SUCCESS
            )
            getMessageWidgetState()?.run {
                // In mode 1, page_state is marked once per load. A load-more resets the flag so
                // that the next plain load marks it again.
                if (mode == 1) {
                    if (loadMoreExecuted) {
                        MonitorBase.pageStateReported = false
                    } else {
                        if (!MonitorBase.pageStateReported) {
                            MonitorBase.pageStateReported = true
                            MonitorBase.markStage("page_state")
                        }
                    }
                }
            }
        }
    }

    /**
     * Type codes used by getMergedPods: 0 for the default empty state, 1 for an ad filter, 2 for
     * an empty filter, 3 for a filter with items and 4 for the promo case.
     */
    fun buildPodWrapper(type: Int, tabType: FilterTabType?): InboxEntrancePodWrapper =
        InboxEntrancePodWrapper(type, tabType, promoteState)

    /**
     * All subscribe overloads forward their arguments to SubscribeHelper with this container as
     * host, so subscriptions follow this container's lifecycle.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(S) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribe(this, model, config, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D, E) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    /**
     * Requires an InboxFragmentScope ancestor, the same scope class that parentScopes lists and
     * that getInboxImFilterAbility searches for.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(InboxFragmentScope::class.java))
    }

    /**
     * The container itself is the lifecycle owner and receiver; there is no host lifecycle owner
     * and no receiver for a host view model.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val parentScopes: List<Class<*>>
        get() = arrayListOf<Class<*>>(InboxFragmentScope::class.java)

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun isEntranceContainer(): Boolean = true

    companion object {
        /**
         * Property references, by name and JVM getter signature, for inboxBannerViewModel and
         * inboxImFilterAbility on this class.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                InboxEntranceWidgetContainer::class.java,
                "inboxBannerViewModel",
                "getInboxBannerViewModel()Lcom/ss/android/ugc/aweme/notification/banner/InboxBannerViewModel;",
                0
            ),
            PropertyReference1Impl(
                InboxEntranceWidgetContainer::class.java,
                "inboxImFilterAbility",
                "getInboxImFilterAbility()Lcom/ss/android/ugc/aweme/inbox/widget/v2/ability/InboxAbilityCenter\$IInboxImFilterAbility;",
                0
            )
        )
    }
}
