/*
 * Holds the inbox filter bar's state (tab list, option items, selected tab and selected
 * conversation-type options) and turns tab selections, filter-option picks, resets and back
 * presses into state updates, each followed by a posted NotifyFilterTask. defaultState builds the
 * first state from the available tabs, the allowed-tabs config and any pending route, which it
 * consumes. onPrepared registers the model on EventBus and in the shared listeners list and starts
 * two observe jobs, and onCleared undoes all of these. tabParams carries entry details between
 * calls, and reportEnterTab sends "enter_im_tab" only once every field is filled in, then clears
 * part of it so the same entry is not sent twice.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi

import X.AccountService
import X.AppComponents
import X.AppDispatchers
import X.AppHandler
import X.ApplyFilterState
import X.ChatServiceHolder
import X.ClickEvent
import X.ClickTimer
import X.ConfigSnapshot
import X.ConversationTypeFilter
import X.CoroutineJob
import X.CoroutineLauncher
import X.DetachAware
import X.EventSubscriber
import X.FilterObserveJob
import X.FilterOptionFactory
import X.FilterPageState
import X.FilterSelectionUpdater
import X.FilterTabItem
import X.ImAbConfig
import X.ImApiV2
import X.InboxResources
import X.InitFilterState
import X.Logger
import X.NoticeCountState
import X.NoticeCountStore
import X.NoticeObserveJob
import X.NotifyFilterTask
import X.StringResolver
import X.TabParams
import X.createFilterOption
import X.intOrZero
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter
import kotlin.Pair
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * State is a FilterPageState and changes only through setState with a reducer object:
 * InitFilterState, FilterSelectionUpdater, ApplyFilterState or NoticeCountState.
 */
class InboxFilterBarViewModel : AssemViewModel<FilterPageState>(), InboxAbilityCenter.IInboxImFilterAbility, DetachAware {

    /**
     * clickTimer sits on the companion, so every instance shares one value: initFilterState and
     * onPrepared replace it, and onCleared on any instance sets it to null.
     */
    companion object Reporter {
        var clickTimer: ClickTimer? = null

        /**
         * Null arguments keep the value already stored in model.tabParams, so repeated calls can
         * fill the fields in a piece at a time before anything is sent.
         */
        fun reportEnterTab(
                model: InboxFilterBarViewModel,
                tabItem: FilterTabItem? = null,
                isEmpty: Boolean? = null,
                enterFrom: String? = null,
                enterMethod: String? = null
        ) {
            // If tabParams is null or was recorded under a different inbox mode, it becomes null
            // and nothing is reported. Otherwise each non-null argument overwrites its field:
            // stored enterFrom "a" with enterMethod null, called with enterMethod "click_tab",
            // gives both set.
            model.tabParams = if (model.tabParams?.inboxMode != AppComponents.currentInboxMode())
                null else model.tabParams?.copy(
                    enterFrom = enterFrom ?: model.tabParams?.enterFrom,
                    enterMethod = enterMethod ?: model.tabParams?.enterMethod,
                    tabItem = tabItem ?: model.tabParams?.tabItem,
                    isEmpty = isEmpty ?: model.tabParams?.isEmpty
            )

            // Returning early leaves the merged params in place, so a later call that supplies the
            // missing enterFrom, enterMethod or tabItem can still send the event.
            model.tabParams?.let { params ->
                if (params.enterFrom == null || params.enterMethod == null) return
                val item = params.tabItem ?: return
                // Only report once every field of the event is known
                if (params.isEmpty == null || item.badge == null || !params.keepFlag || item.count == null) return
                // notice_type prefers number_dot over yellow_dot and is empty when neither is set.
                // show_cnt is count plus badge: count 3 and badge 2 give "5".
                val centerInboxGuideParams = mapOf(
                        "enter_from" to params.enterFrom,
                        "inbox_mode" to params.inboxMode.getMobValue(),
                        "enter_method" to params.enterMethod,
                        "from_tab_name" to params.fromTab?.getMobValue(),
                        "tab_name" to item.type?.getMobValue(),
                        "notice_type" to (if (item.numberDot) "number_dot"
                        else if (item.yellowDot) "yellow_dot" else ""),
                        "is_empty" to if (params.isEmpty == true) "1" else "0",
                        "show_cnt" to item.count.intOrZero().plus(item.badge.intOrZero()).toString(),
                )
                AccountService.get().sendEvent(
                        "enter_im_tab",
                        centerInboxGuideParams
                )
                // Disabling the params and clearing enterMethod means a repeat call fails the
                // enterMethod check and returns, until a new method is supplied or defaultState
                // rebuilds the params.
                model.tabParams = params.copy(enabled = false, enterMethod = null, fromTab = null)
            }
        }
    }

    /**
     * The copy only runs when tabParams already exists. Setting enabled to true makes defaultState
     * keep these params instead of starting fresh ones with keepFlag false. Clearing tabItem and
     * isEmpty makes reportEnterTab wait for fresh values. defaultState has already posted a
     * notification for the same selection, so two NotifyFilterTask runs are queued.
     */
    override fun initFilterState() {
        tabParams = tabParams?.copy(
            enabled = true,
            inboxMode = AppComponents.currentInboxMode(),
            enterFrom = StringResolver.getEnterFrom(false),
            enterMethod = "default_land",
            tabItem = null,
            isEmpty = null
        )
        clickTimer = ClickTimer()
        val initState = defaultState()
        setState(InitFilterState(initState))
        notifyFilterChanged(initState.selectedTab.first, initState.selectedOptions)
    }

    /**
     * applyFilterOption returns at once if these options are already selected. Because fromReset
     * is true, a tab change gets enterMethod "clear_filter" and no click is recorded.
     */
    override fun resetToDefault() {
        applyFilterOption(
            fromReset = true,
            selected = AppComponents.currentSelection().second
        )
    }

    /**
     * Reads the pending route and clears it at once, so only one call of defaultState or
     * onBackPressed can use a given route.
     */
    override fun defaultState(): FilterPageState {
        val ability = AppComponents.pendingRoute
        AppComponents.pendingRoute = null

        val fullTabs = AppComponents.availableTabs()
        // Tabs in NOT_DISPLAY_TAB_TYPE_SET are dropped first. When the config returns a non-null
        // allowed list, only tabs in that list remain; a null list adds no limit.
        val availableExceptNotDisplayTab = fullTabs.filter {
            !FilterTabType.NOT_DISPLAY_TAB_TYPE_SET.contains(it)
        }
        val allowedTabs = ChatServiceHolder.get().getImConfigService().allowedTabs()
        val availableTabs = if (allowedTabs != null) {
            availableExceptNotDisplayTab.filter { allowedTabs.contains(it) }
        } else {
            availableExceptNotDisplayTab
        }
        var params = tabParams
        // Fresh params are built when none exist or the stored ones are disabled, as after
        // reportEnterTab has sent its event; fresh params have keepFlag false.
        if (params == null || !params.enabled) {
            params = TabParams(enterFrom = StringResolver.getEnterFrom(true), keepFlag = false)
        }
        // enterFrom comes from the route first, then the stored params, then the resolver.
        // enterMethod is the route's or "default_land".
        val enterFrom = ability?.enterFrom ?: params.enterFrom ?: StringResolver.getEnterFrom(true)
        val enterMethod = ability?.enterMethod ?: "default_land"
        tabParams = params.copy(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            fromTab = null
        )
        val routeTab = ability?.tab
        // A route tab counts only if it survived the filtering above and has an option type. For
        // example, a route to a tab removed by allowedTabs falls back to
        // AppComponents.defaultSelection().
        val routeOption = if (routeTab != null && availableTabs.contains(routeTab)) {
            FilterOptionFactory.optionTypeFor(routeTab)
        } else {
            null
        }
        val selection = if (routeTab != null && routeOption != null) {
            Pair(routeTab, setOf(routeOption))
        } else {
            AppComponents.defaultSelection()
        }
        // Tabs or options the factories cannot build come back as null and are dropped, so both
        // lists may be shorter than availableTabs.
        val filterTabList = availableTabs
            .map { tabType -> FilterOptionFactory.createOption(tabType) }
            .filter { it != null }
            .map { it!! }
        val tabItems = AppComponents.tabOptions(availableTabs)
            .map { createFilterOption(it) }
            .filter { it != null }
            .map { it!! }
        val filterState = FilterPageState(
            filterTabList,
            tabItems,
            Pair(selection.first, true),
            selection.second,
            null
        )
        // Every caller of defaultState therefore queues a notification for the chosen selection
        // before the state is installed.
        notifyFilterChanged(selection.first, selection.second)
        return filterState
    }

    /**
     * Undoes onPrepared: leaves EventBus and the shared listener list and cancels both observe
     * jobs. Clearing the shared clickTimer affects every instance.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        AppComponents.listeners.value.remove(this)
        filterJob?.cancel(null)
        noticeJob?.cancel(null)
        clickTimer = null
    }

    /**
     * Entry details for the next enter_im_tab report. Tab and filter changes rebuild it, and
     * reportEnterTab merges into it and consumes it.
     */
    var tabParams: TabParams? = null

    /**
     * Returns true only when a tab of that type is in state().tabs and is not already selected.
     * Otherwise it tries the tab of currentSelection(), which does nothing if that tab is current,
     * and reports the entry. The result stays false even if that fallback switched tabs.
     */
    override fun selectTab(tab: FilterTabType, enterFrom: String?, enterMethod: String?): Boolean {
        var tabSelected = false
        state()!!.tabs.find { it.type == tab }?.let {
            tabSelected = selectTabItem(it, enterFrom, enterMethod)
            if (tabSelected) return tabSelected
        }
        // Fall back to the current selection's tab and report the entry
        FilterOptionFactory.createOption(AppComponents.currentSelection().first)?.apply {
            selectTabItem(
                this, enterFrom, enterMethod
            )
        }
        reportEnterTab(this, enterFrom = enterFrom, enterMethod = enterMethod)
        return tabSelected
    }

    /**
     * Returns false and changes nothing when tabItem's type is already selected; state() must be
     * non-null, as !! throws otherwise. With option filtering on, the options become the single
     * option mapped from the tab, or stay as they are when the tab has none.
     */
    fun selectTabItem(tabItem: FilterTabItem, enterFrom: String?, enterMethod: String?, fromTabSwitch: Boolean = true): Boolean {
        val originTab = state()!!.selectedTab.first
        if (tabItem.type == originTab) return false

        val selectedOptions = if (AppComponents.isOptionFilterEnabled()) {
            FilterOptionFactory.optionTypeFor(tabItem.type)?.let {
                setOf(it)
            } ?: state()!!.selectedOptions
        } else {
            state()!!.selectedOptions
        }

        // fromTab is kept only for "click_tab": clicking from PRIMARY to UNREAD gives fromTab
        // PRIMARY, and any other method gives null.
        clickTimer?.record = ClickEvent(tabItem.type, SystemClock.elapsedRealtime(), enterMethod)
        val fromTab = if (enterMethod == "click_tab") {
            originTab
        } else {
            null
        }
        // These params replace the old ones outright. Only keepFlag is carried over, and every
        // field not passed takes TabParams' own default.
        tabParams = TabParams(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            fromTab = fromTab,
            keepFlag = tabParams?.keepFlag ?: false
        )
        setState(FilterSelectionUpdater(tabItem, fromTabSwitch, selectedOptions))
        notifyFilterChanged(tabItem.type, selectedOptions)
        return true
    }

    override fun getFilterLiveData() = filterLiveData

    /**
     * A null selection gives null. Otherwise the result is true when either the tab or the option
     * set differs from currentSelection(); sets compare by content, not by order.
     */
    override fun isChangedFromDefault(selection: Pair<FilterTabType, Set<ConversationTypeFilter>>?): Boolean? {
        return selection?.let {
            it.first != AppComponents.currentSelection().first ||
                    it.second != AppComponents.currentSelection().second
        }
    }

    override fun onDetach() {
    }

    /**
     * A pending route is consumed and applied through selectTab. Without one, an entry is reported
     * only when tabParams lacks enterMethod or enterFrom, such as after a report cleared
     * enterMethod. The method falls back to "go_back_tab", and nothing happens if the resolver
     * gives no enterFrom.
     */
    override fun onBackPressed() {
        val pendingRoute = AppComponents.pendingRoute
        AppComponents.pendingRoute = null
        if (pendingRoute != null) {
            selectTab(
                pendingRoute.tab,
                pendingRoute.enterFrom,
                pendingRoute.enterMethod
            )
        } else {
            if (tabParams?.enterMethod == null || tabParams?.enterFrom == null) {
                val enterFrom = StringResolver.getEnterFrom(true) ?: return
                val enterMethod = tabParams?.enterMethod ?: "go_back_tab"
                reportEnterTab(this, enterFrom = enterFrom, enterMethod = enterMethod)
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        EventBus.getDefault().register(this)
        val listeners = AppComponents.listeners
        // The check keeps the model from entering the shared listeners list twice if onPrepared
        // runs again.
        if (!listeners.value.contains(this)) {
            listeners.value.add(this)
        }
        // Both observe jobs run on the IO dispatcher in the view model's scope. Their handles are
        // kept so onCleared can cancel them.
        val dispatcher = AppDispatchers.IO
        filterJob = CoroutineLauncher.launch(getAssemVMScope(), dispatcher, null, FilterObserveJob(this, null), 2)
        noticeJob = CoroutineLauncher.launch(getAssemVMScope(), dispatcher, null, NoticeObserveJob(this, null), 2)
        clickTimer = ClickTimer()
    }

    /**
     * Pair of selected tab and selected options, handed out through getFilterLiveData.
     */
    val filterLiveData = MutableLiveData<Pair<FilterTabType, Set<ConversationTypeFilter>>>()
    var filterJob: CoroutineJob? = null
    var noticeJob: CoroutineJob? = null

    /**
     * Only the arrival of the event matters: the count is read from NoticeCountStore, filtered
     * when the IM AB config is enabled and unfiltered otherwise, then written into state.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNoticeCountChange(event: ConfigSnapshot) {
        val count = if (ImAbConfig.instance.isEnabled()) {
            NoticeCountStore.countWithFilter()
        } else {
            NoticeCountStore.countAll()
        }
        Logger.i("InboxFilterBarViewModel", "receive NoticeCountChangedEvent = $count")
        setState(NoticeCountState(this, count))
    }

    /**
     * Does nothing when selected equals the current options. With option filtering on, the first
     * element of selected picks the tab. The item built for that type gives its type, or the
     * current tab when the type is null.
     */
    fun applyFilterOption(fromReset: Boolean, selected: Set<ConversationTypeFilter>) {
        if (selected == state()!!.selectedOptions) {
            return
        }

        val originTab = state()!!.selectedTab.first
        var selectedTab = originTab

        if (AppComponents.isOptionFilterEnabled()) {
            val selectedType =
                    ListProtector.get(selected.toList(), 0) as ConversationTypeFilter
            // Only the built item's type is read below; its labels, dots and counts never reach
            // the state.
            when (selectedType) {
                ConversationTypeFilter.PRIMARY ->
                    FilterTabItem(
                        type = FilterTabType.PRIMARY,
                        label = StringResolver.getString(InboxResources.primaryNameRes())
                    )

                ConversationTypeFilter.SECONDARY ->
                    FilterTabItem(
                        type = FilterTabType.SECONDARY,
                        label = StringResolver.getString(InboxResources.secondaryNameRes())
                    )

                ConversationTypeFilter.FOLLOWING ->
                    FilterTabItem(
                        type = FilterTabType.FOLLOWING,
                        label = StringResolver.getString(R.string.Chats_Filter_FollowingButton)
                    )

                ConversationTypeFilter.BUSINESS ->
                    FilterTabItem(
                        type = FilterTabType.BUSINESS,
                        label = StringResolver.getString(R.string.Chats_Filter_BusinessButton)
                    )

                ConversationTypeFilter.CREATOR ->
                    FilterTabItem(
                        type = FilterTabType.CREATOR,
                        label = StringResolver.getString(R.string.Chats_Filter_Creator)
                    )


                ConversationTypeFilter.LEAD ->
                    FilterTabItem(
                        type = FilterTabType.LEAD,
                        label = StringResolver.getString(R.string.Chats_Filter_Lead)
                    )

                ConversationTypeFilter.LONG_TIME_FOLLOWER ->
                    FilterOptionFactory.longTimeFollowerOption()

                ConversationTypeFilter.HIGH_LEVEL_MEMBER ->
                    FilterTabItem(
                        type = FilterTabType.HIGH_LEVEL_MEMBER,
                        label = StringResolver.getString(R.string.Chats_Filter_HighLevel)
                    )

                ConversationTypeFilter.ONE_WAY_FOLLOWER ->
                    FilterTabItem(
                        type = FilterTabType.ONE_WAY_FOLLOWER,
                        label = StringResolver.getString(R.string.Tabs_TabName_OneWayFollower)
                    )

                ConversationTypeFilter.SUBSCRIBER ->
                    FilterTabItem(
                        type = FilterTabType.SUBSCRIBER,
                        label = StringResolver.getString(R.string.Chats_Filter_SubscriberButton)
                    )

                ConversationTypeFilter.WITH_MUTUAL_FRIEND ->
                    FilterTabItem(
                        type = FilterTabType.WITH_MUTUAL_FRIEND,
                        label = StringResolver.getString(R.string.Chats_Filter_MutualFollowerButton)
                    )

                ConversationTypeFilter.UNREAD ->
                    FilterTabItem(
                        type = FilterTabType.UNREAD,
                        label = StringResolver.getString(2131846706)
                    )

                ConversationTypeFilter.NOT_REPLIED ->
                    FilterOptionFactory.notRepliedOption()

                ConversationTypeFilter.STARRED ->
                    FilterTabItem(
                        type = FilterTabType.STARRED,
                        label = StringResolver.getString(R.string.Chats_Filter_StarredButton)
                    )

                ConversationTypeFilter.SPAM ->
                    FilterTabItem(
                        type = FilterTabType.SPAM,
                        label = StringResolver.getString(2131846704),
                        yellowDot = false,
                        numberDot = false,
                        badge = 0,
                        count = 0
                    )

                ConversationTypeFilter.ALL_FOR_BUSINESS ->
                    FilterTabItem(
                        type = FilterTabType.ALL_FOR_BUSINESS,
                        label = StringResolver.getString(R.string.Chats_Filter_AllOptionButton)
                    )

                ConversationTypeFilter.AD ->
                    FilterTabItem(
                        type = FilterTabType.AD,
                        label = StringResolver.getString(R.string.Chats_Filter_Ads)
                    )

                ConversationTypeFilter.BUYER ->
                    FilterTabItem(
                        type = FilterTabType.BUYER,
                        label = StringResolver.getString(R.string.Tabs_TabName_Buyer)
                    )

                ConversationTypeFilter.SERVICE_PLUS ->
                    FilterTabItem(
                        type = FilterTabType.SERVICE_PLUS,
                        label = StringResolver.getString(R.string.Chats_ServicePlus_Title)
                    )


                // These three types give null, so selectedTab keeps the current tab.
                ConversationTypeFilter.SAME_WITH_TAB -> null

                ConversationTypeFilter.NULL, ConversationTypeFilter.ALL -> null
            }?.let {
                it.type ?: originTab
            }?.apply {
                selectedTab = this
            }
        }

        // Only a change to a tab other than REQUEST rebuilds tabParams, and only a non-reset
        // change is timed. Picking FOLLOWING while on PRIMARY records FOLLOWING, enterMethod
        // "click_filter_option" and fromTab PRIMARY.
        if (originTab != selectedTab && selectedTab != FilterTabType.REQUEST) {
            if (!fromReset) {
                clickTimer?.record = ClickEvent(selectedTab, SystemClock.elapsedRealtime(), "click_filter_option")
            }
            val enterMethod = if (fromReset) {
                "clear_filter"
            } else {
                "click_filter_option"
            }
            tabParams = TabParams(
                enterMethod = enterMethod,
                fromTab = originTab,
                keepFlag = tabParams?.keepFlag ?: false
            )
        }
        // State and notification go out even when the tab is unchanged, because the options differ
        // from the current ones.
        setState(ApplyFilterState(selectedTab, selected))
        notifyFilterChanged(selectedTab, selected)

        // Outside legacy mode the click event names the first option; selected must not be empty
        // here, since first() throws on an empty set.
        if (!AppComponents.isLegacyMode()) {
            val option = selected.first()
            ImApiV2.onEvent(
                    "im_filter_option_click",
                    hashMapOf(
                            "enter_from" to "notification_page",
                            "option_name" to option.getMobValue()
                    )
            )
        }
    }


    /**
     * Queues the notification instead of running it: a NotifyFilterTask for this model with the
     * given tab and options, either of which may be null, is posted on AppHandler with a delay of
     * 0.
     */
    fun notifyFilterChanged(tab: FilterTabType?, options: Set<ConversationTypeFilter>?) {
        AppHandler.postDelayed(0L, NotifyFilterTask(this, tab, options))
    }

}
