/*
 * Manages the message request list by keeping one chat list engine page per page key, switching
 * the visible page and, on the "all" tab, pairing it with a separate priority page. onPrepared
 * chooses a conversation model: a preloaded one when the user and request type match, otherwise a
 * new one. playWithPage and applyPriority pass that model to createPageRequest, hand the request
 * to IChatListEngine and store the resulting page in pageEngines. Selected page, priority page,
 * mode and cells live in MessageRequestListStateV2, and buildCells keeps checked states across
 * rebuilds in multi-select mode. onCleared releases every stored page, the model and the cell
 * handlers, and starts removal of the pending priority IDs.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm

import android.os.SystemClock
import X.AbTestManager
import X.AccountServiceProxy
import X.ChatListBadgeInfo
import X.ChatListCellState
import X.ChatListDataPage
import X.ChatListDataPageImpl
import X.ChatListItemExtra
import X.ChatListPageConfig
import X.ChatListPageRequest
import X.ChatListSessionInfo
import X.ConversationCell
import X.ConversationChangeObserver
import X.ConversationEvent
import X.ConversationItem
import X.ConversationKey
import X.ConversationModel
import X.ConversationModelFactory
import X.ConversationModelPreloader
import X.ImBizType
import X.ImChannelRegistry
import X.ImDispatchers
import X.ImLog
import X.ImMessageModel
import X.ListCell
import X.ListCellHandler
import X.ListItem
import X.ListMode
import X.MessageRequestConfig
import X.MessageRequestFilter
import X.MessageRequestFilterArgs
import X.MessageRequestFilterIdentifier
import X.MessageRequestListDataSource
import X.MessageRequestListDataSourceArgs
import X.MessageRequestListLoadingController
import X.MessageRequestListStateV2
import X.MessageRequestPageKey
import X.MessageRequestPageListener
import X.MessageRequestPageSource
import X.MessageRequestPerfTracker
import X.MessageRequestPriorityExperiment
import X.MessageRequestPrioritySettings
import X.MessageRequestScopes
import X.MessageRequestSettingsStore
import X.MessageRequestStateHolder
import X.MessageRequestTab
import X.MessageRequestTabs
import X.MessageRequestTracker
import X.MessageRequestType
import X.PageLoadScheduler
import X.PriorityCellLimitExperiment
import X.PriorityListRemover
import X.PriorityPageListener
import X.RequestCellAvatarProcessor
import X.RequestCellInitProcessor
import X.RequestCellLabelProcessor
import X.RequestCellLastMessageProcessor
import X.RequestCellNameProcessor
import X.RequestCellTimeProcessor
import X.RequestConversationFilter
import X.RequestGroupCell
import X.RequestGroupInfo
import X.RequestGroupItem
import X.RequestListMerger
import X.RequestListSorter
import X.RequestStatusFilter
import X.SessionBadgeModel
import X.SessionDraftModel
import X.SocialImCellProcessor
import X.SocialImConversationFilter
import X.SocialImGate
import X.StateHolderExperiment
import X.StoryReactionFilter
import X.ViewModelArgLazy
import X.ViewModelArgProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine
import java.util.Arrays
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Message request list view model.
 *
 * Keeps one chat list page per page key and tracks the selected page.
 */
class MessageRequestListVMV2(
    val pageSource: MessageRequestPageSource?,
    val loadingController: MessageRequestListLoadingController?
) : AssemViewModel<MessageRequestListStateV2>(), ConversationChangeObserver {
    /**
     * Caches the holder that the dataHolder getter creates on first use when featureFlag is not
     * negative.
     */
    var cachedDataHolder: MessageRequestStateHolder? = null
    /**
     * Assigned in onPrepared. While it is null, playWithPage logs and creates no engine, and
     * applyPriority also skips creating the priority page.
     */
    var conversationModel: ConversationModel? = null

    /**
     * Volatile, so a write on one thread is seen by reads on other threads. switchMode resets it
     * to false on every mode change.
     */
    @Volatile
    var pendingRefresh = false

    // Flag set when conversation update events arrive.
    var hasPendingUpdate = false
    /**
     * Read once when the view model is built. A negative value sends dataHolder through
     * dataHolderLazy, and any other value sends it through cachedDataHolder.
     */
    val featureFlag: Int = StateHolderExperiment.value
    /**
     * Resolves a MessageRequestConfig lazily through ViewModelArgProvider under the key
     * "message_request_fragment_config".
     */
    val W_config = ViewModelArgLazy<MessageRequestConfig>(
        true,
        ViewModelArgProvider(this, MessageRequestConfig::class.java, "message_request_fragment_config")
    )
    // Shared cell handlers, cleared in onCleared.
    val cellHandlers: MutableSet<ListCellHandler> = LinkedHashSet()
    // Per-tab engine holder.
    val pageEngines: MutableMap<MessageRequestPageKey, ChatListDataPage> = LinkedHashMap()
    val pagePriorityFlags: MutableMap<MessageRequestPageKey, Boolean> = LinkedHashMap()
    // Source of a page switch whose page was not created yet.
    val pendingReasons: MutableMap<MessageRequestPageKey, String?> = LinkedHashMap()
    // IDs flushed asynchronously when the view model is cleared.
    val pendingRemovals: MutableSet<String> = LinkedHashSet()
    // Lazy delegate used when the feature flag is negative.
    val dataHolderLazy: Lazy<MessageRequestStateHolder>? =
        if (featureFlag < 0) lazy { MessageRequestStateHolder(this) } else null

    companion object {
        /**
         * Every page built by createPageRequest receives this list in its ChatListPageConfig. It
         * names both primitive and boxed Int, Long and Boolean. It also names the runtime class of
         * Arrays.asList, which is not java.util.ArrayList.
         */
        @JvmField
        val SUPPORTED_CLASSES: List<Class<out Any>> = listOf(
            ArrayList::class.java,
            Array<Any>::class.java,
            Arrays.asList("").javaClass,
            Int::class.javaObjectType,
            Int::class.java,
            Number::class.java,
            Long::class.java,
            Long::class.javaObjectType,
            Enum::class.java,
            String::class.java,
            Boolean::class.java,
            Boolean::class.javaObjectType,
            IMUser::class.java,
            IMContact::class.java,
            BaseContact::class.java,
            UrlModel::class.java,
            ConversationItem::class.java,
            ImMessageModel::class.java,
            ConversationKey::class.java,
            RequestGroupInfo::class.java,
            SessionDraftModel::class.java,
            ChatListItemExtra::class.java,
            SessionBadgeModel::class.java,
            ChatListCellState::class.java,
            ChatListSessionInfo::class.java,
            ChatListBadgeInfo::class.java
        )

        /**
         * Wraps list items into cells. In multi-select mode the checked state is taken from
         * the matching old cell, else from the current cells, unless everything is checked by default.
         */
        @JvmStatic
        fun buildCells(
            items: List<ListItem>,
            oldCells: List<ListCell<*>>?,
            mode: ListMode,
            source: String?,
            checkAll: Boolean,
            currentCells: () -> List<ListCell<*>>
        ): List<ListCell<*>> {
            // Items that are neither ConversationItem nor RequestGroupItem are skipped, so the
            // result can be shorter than items.
            val cells = ArrayList<ListCell<*>>()
            if (mode == ListMode.MULTI_SELECT) {
                // A "single_update" source turns off select-all defaults. For example,
                // checkAll=true with that source gives false, so a new row takes its state from
                // the current cells instead of being checked.
                val defaultChecked = checkAll && source != "MessageRequestListDataSource:single_update"
                for (item in items) {
                    val cell: ListCell<*>
                    if (item is ConversationItem) {
                        // Matches by conversationId and takes the first match. Because the search
                        // is linear, each item scans the whole of oldCells.
                        val previous = oldCells?.firstOrNull {
                            (it.item() as? ConversationItem)?.key?.conversationId == item.key.conversationId
                        }
                        // Reusing the old cell's checkedState keeps the user's selection when the
                        // list is rebuilt after a data change.
                        if (previous is ConversationCell) {
                            cell = ConversationCell(item, previous.checkedState)
                        } else {
                            // The currentCells lambda is called once for each conversation without
                            // an old match. A cell whose checked() is null counts as unchecked.
                            val checked = if (!defaultChecked) {
                                val current = currentCells().firstOrNull {
                                    (it.item() as? ConversationItem)?.key?.conversationId == item.key.conversationId
                                }
                                current != null && current.checked() == true
                            } else {
                                true
                            }
                            cell = ConversationCell(item, checked)
                        }
                    } else if (item is RequestGroupItem) {
                        // Groups match on key.key. Unlike conversations, they never consult the
                        // current cells and fall back straight to defaultChecked.
                        val previous = oldCells?.firstOrNull {
                            (it.item() as? RequestGroupItem)?.key?.key == item.key.key
                        }
                        cell = if (previous is RequestGroupCell) {
                            RequestGroupCell(item, previous.checkedState)
                        } else {
                            RequestGroupCell(item, defaultChecked)
                        }
                    } else {
                        continue
                    }
                    cells.add(cell)
                }
            } else {
                // In modes other than multi-select, every cell gets a null checked state.
                for (item in items) {
                    val cell: ListCell<*> = if (item is ConversationItem) {
                        ConversationCell(item, null)
                    } else if (item is RequestGroupItem) {
                        RequestGroupCell(item, null)
                    } else {
                        continue
                    }
                    cells.add(cell)
                }
            }
            return cells
        }

        /**
         * Builds the engine request for one page. The cell limit comes from settings for the
         * PRIORITY tab and is 20 otherwise, so a non-priority tab passes 20 to both the data
         * source args and the page config.
         */
        @JvmStatic
        fun createPageRequest(
            pageKey: MessageRequestPageKey,
            model: ConversationModel,
            cellHandlers: Set<ListCellHandler>
        ): ChatListPageRequest {
            val maxCellCount = if (pageKey.tabType == MessageRequestTab.PRIORITY) {
                if (PriorityCellLimitExperiment.useNewLimit()) {
                    MessageRequestPrioritySettings.get().priorityMaxCellCountNew
                } else {
                    MessageRequestPrioritySettings.get().priorityLimitSize
                }
            } else {
                20
            }
            // This check is separate from the tabType test above. Cell handlers reach the data
            // source only when MessageRequestTabs reports a priority page.
            val isPriorityPage = MessageRequestTabs.isPriorityPage(pageKey)
            val dataSourceClass = MessageRequestListDataSource::class
            val dataSourceArgs = MessageRequestListDataSourceArgs(
                pageKey,
                maxCellCount,
                model,
                if (!isPriorityPage) null else cellHandlers
            )
            // Priority handling in the data source needs both a priority page and the enabled
            // experiment.
            dataSourceArgs.priorityEnabled = isPriorityPage && MessageRequestPriorityExperiment.instance.isEnabled()
            val dataSources = listOf(Pair(dataSourceClass, dataSourceArgs))
            // The two base filters always apply. StoryReactionFilter is added only for
            // ALL_WITHOUT_STORY_REACTIONS, and the social filter only when SocialImGate is
            // enabled.
            val filters = mutableListOf<KClass<*>>(RequestConversationFilter::class, RequestStatusFilter::class)
            if (pageKey.tabType == MessageRequestTab.ALL_WITHOUT_STORY_REACTIONS) {
                filters.add(StoryReactionFilter::class)
            }
            if (SocialImGate.isEnabled()) {
                filters.add(SocialImConversationFilter::class)
            }
            val filterPair = Pair(MessageRequestFilter::class, MessageRequestFilterArgs(pageKey, pageKey.bizId))
            // The processors are listed in a fixed order, and the social processor is appended
            // last when the gate is enabled.
            val processors = mutableListOf<KClass<*>>(
                RequestCellInitProcessor::class,
                RequestCellNameProcessor::class,
                RequestCellLastMessageProcessor::class,
                RequestCellAvatarProcessor::class,
                RequestCellTimeProcessor::class,
                RequestCellLabelProcessor::class
            )
            if (SocialImGate.isEnabled()) {
                processors.add(SocialImCellProcessor::class)
            }
            // The sorter is listed before the merger.
            val sorters = listOf<KClass<*>>(RequestListSorter::class, RequestListMerger::class)
            // The config carries SUPPORTED_CLASSES and the same maxCellCount that the data source
            // receives.
            val config = ChatListPageConfig(false, SUPPORTED_CLASSES, null, null, maxCellCount, 0, false, null)
            return ChatListPageRequest(pageKey, dataSources, filters, filterPair, processors, sorters, config)
        }
    }

    /**
     * There are two creation paths. A negative featureFlag uses the Kotlin lazy delegate.
     * Otherwise the holder is built on first access and stored in cachedDataHolder for later
     * calls.
     */
    val dataHolder: MessageRequestStateHolder
        get() {
            if (featureFlag < 0) {
                return dataHolderLazy!!.value
            }
            return cachedDataHolder ?: MessageRequestStateHolder(this).also { cachedDataHolder = it }
        }

    /**
     * The state starts with 0 as its only constructor argument.
     */
    override fun defaultState(): MessageRequestListStateV2 = MessageRequestListStateV2(0)

    val currentCells: List<ListCell<*>>
        get() {
            // Null lists count as empty. The result is the main list cells followed by the
            // priority items, so checks below cover both lists.
            val cells = ArrayList(getState_2().listCells ?: emptyList())
            return cells + (getState_2().priorityItemList ?: emptyList())
        }

    /**
     * The spam tab wins over the request type. For example, a spam tab under ALL_RISKY still
     * yields "message_request_spam".
     */
    val pageTypeTag: String
        get() = if (getState_2().selectedPage?.tabType == MessageRequestTab.MESSAGE_REQUEST_SPAM) {
            "message_request_spam"
        } else if (requestType == MessageRequestType.ALL_RISKY) {
            "filtered_message_request"
        } else {
            "non_filtered_message_request"
        }

    /**
     * Null unless the page source exists and asks for reporting. It is also null when no page is
     * selected.
     */
    val mobValue: String?
        get() = if (pageSource?.shouldReport() == true) getState_2().selectedPage?.tabType?.mobValue else null

    /**
     * Falls back to ALL_STRANGER when there is no page source.
     */
    val requestType: MessageRequestType
        get() = pageSource?.getRequestType() ?: MessageRequestType.ALL_STRANGER

    val pageKeys: List<MessageRequestPageKey>
        get() = pageSource?.getPageKeys() ?: emptyList()

    /**
     * An empty list gives false, and only a checked() value of exactly true counts.
     */
    fun anyChecked(): Boolean {
        val cells = currentCells
        if (cells.isEmpty()) return false
        return cells.any { it.checked() == true }
    }

    /**
     * A null argument falls back to currentCells. An empty list counts as all checked, so
     * allChecked(emptyList()) returns true while anyChecked on no cells returns false.
     */
    fun allChecked(cells: List<ListCell<*>>?): Boolean {
        val targetCells = cells ?: currentCells
        if (targetCells.isEmpty()) return true
        return targetCells.all { it.checked() == true }
    }

    /**
     * An empty ID list leaves the flag unchanged, so only real updates set it.
     */
    override fun onConversationsUpdated(conversationIds: List<String>) {
        if (conversationIds.isNotEmpty()) {
            hasPendingUpdate = true
        }
    }

    override fun onConversationEvent(event: ConversationEvent) {}

    override fun onPrepared() {
        super.onPrepared()
        // Registers for conversation updates, and onCleared removes the same registration.
        ImChannelRegistry.getNotifier(ImBizType.TIKTOK_SOCIAL_IM)?.addObserver(this)
        val type = requestType
        var cached: ConversationModel? = null
        val model: ConversationModel
        // ALL_RISKY requests always build a new model and never use the preloader cache.
        if (type != MessageRequestType.ALL_RISKY) {
            val curUserId = AccountServiceProxy.get().getCurUserId()
            if (curUserId != null) {
                // The cache is keyed by user ID, and a cached model is used only if the pair's
                // first value equals the request type. For example, a pair cached for ALL_STRANGER
                // is ignored for any other type, and a new model is built.
                val cachedPair = ConversationModelPreloader.cache[curUserId]
                cached = if (cachedPair != null && cachedPair.first == type) cachedPair.second else null
                model = cached ?: ConversationModelFactory.create(requestType)
            } else {
                model = ConversationModelFactory.create(requestType)
            }
        } else {
            model = ConversationModelFactory.create(requestType)
        }
        // From here on, page creation in playWithPage and applyPriority can proceed.
        conversationModel = model
        ImLog.log(
            4,
            "MessageRequestListVMV2",
            "onPrepared, requestType=$requestType, fromPreloader=${cached != null}, modelReady=${conversationModel != null}"
        )
    }

    override fun onCleared() {
        super.onCleared()
        ImChannelRegistry.getNotifier(ImBizType.TIKTOK_SOCIAL_IM)?.removeObserver(this)
        // The set itself is handed to the coroutine, not a copy.
        val removals = pendingRemovals
        if (removals.isNotEmpty()) {
            MessageRequestScopes.scope.value.launch {
                PriorityListRemover.removeFromPriority(removals)
            }
        }
        // Priority pages live in the same map, so they are released here as well.
        for (entry in pageEngines.entries) {
            IChatListEngine.get().releasePage(entry.value.config)
        }
        conversationModel?.release()
        for (handler in cellHandlers) {
            handler.clear()
        }
    }

    /**
     * Changing mode also clears pendingRefresh.
     */
    fun switchMode(mode: ListMode) {
        pendingRefresh = false
        setState { copy(mode = mode) }
    }

    /**
     * The loading controller is notified before the state returns to NORMAL.
     */
    fun exitMultiSelect(source: String) {
        loadingController?.onExitMultiSelect(source)
        switchMode(ListMode.NORMAL)
    }

    /**
     * Selecting the page that is already selected does nothing. Otherwise the previous page is
     * marked read, and the new page is selected, created if needed, and paired with a priority
     * page.
     */
    fun playWithPage(pageKey: MessageRequestPageKey, shownSource: String?) {
        val currentPage = getState_2().selectedPage
        if (pageKey == currentPage) return
        val engine = pageEngines[pageKey]
        // The previous page is cast to ChatListDataPageImpl. If it is some other ChatListDataPage,
        // the cast throws.
        val previousEngine = currentPage?.let { pageEngines[it] } as ChatListDataPageImpl?
        previousEngine?.markAllReadOnExit()

        if (engine == null) {
            // The selection is written immediately, before the engine and its listener exist.
            setStateImmediate { copy(selectedPage = pageKey) }
            // Create the page engine if none exists yet.
            if (pageEngines[pageKey] == null) {
                // With no model, the page is selected but no engine is stored, so a later call for
                // this key tries to create it again.
                val cm = conversationModel
                if (cm == null) {
                    ImLog.log(
                        6,
                        "MessageRequestListVMV2",
                        "initPageValue aborted, conversation model is null. pageKey=$pageKey"
                    )
                } else {
                    val pageRequest = createPageRequest(pageKey, cm, cellHandlers)
                    val newEngine = IChatListEngine.get().createPage(pageRequest)
                    newEngine.setListener(MessageRequestPageListener(pageKey, this))
                    if (MessageRequestTabs.isFirstScreenPage(pageKey)) {
                        MessageRequestPerfTracker.mark("fetch_data_start")
                    }
                    // A new page is loaded from disk on the calling thread before it is stored in
                    // pageEngines.
                    newEngine.reloadFromDisk(null)
                    pageEngines[pageKey] = newEngine
                }
            }
        } else {
            setState { copy(selectedPage = pageKey) }
        }

        // Runs for both new and existing pages, using the stored priority setting.
        applyPriority(MessageRequestSettingsStore.get().prioritySettingState, pageKey)

        // A page that existed already logs its show event now, with its current items and hasMore
        // flag.
        if (engine != null) {
            val source = pageSource
            if (source != null && source.shouldReport()) {
                MessageRequestTracker.logPageShow(pageKey, engine.items(false), engine.hasMore(), shownSource)
            }
            return
        }
        // Only keys with no engine at the start of this call reach this line. Their shown source
        // is kept per key instead of being logged now.
        pendingReasons[pageKey] = shownSource
    }

    fun playWithPageType(tabType: MessageRequestTab, shownSource: String?) {
        // Does nothing when no page is selected.
        val currentPageKey = getState_2().selectedPage ?: return
        val filterKey = currentPageKey.bizId
        // Copies the current key, replacing tabType in both the key and its bizId while keeping
        // the filter options and all other fields.
        playWithPage(
            currentPageKey.copy(
                bizId = filterKey.copy(tabType = tabType, filterOptions = filterKey.filterOptions),
                tabType = tabType
            ),
            shownSource
        )
    }

    /**
     * Pairs the all-page tab with a priority page only when the setting is enabled. Any other case
     * clears priorityPage and priorityItemList.
     */
    fun applyPriority(enabled: Boolean, pageKey: MessageRequestPageKey?) {
        // Message is built but not logged.
        "cur priority is $enabled and pageKey can show is ${pageKey?.let { it.tabType == MessageRequestTabs.allPageTab() }}"

        if (enabled && pageKey != null && pageKey.tabType == MessageRequestTabs.allPageTab()) {
            val sortOption = pageKey.sortOption
            val tabType = MessageRequestTab.PRIORITY
            // The new key includes the current elapsedRealtime, so it is unlikely to equal a key
            // built earlier.
            val finalKey = MessageRequestPageKey(
                MessageRequestFilterIdentifier(tabType, pageKey.bizId.filterOptions),
                tabType,
                sortOption,
                SystemClock.elapsedRealtime(),
                1
            )
            // Reuse an existing priority page with the same tab, sort option and filter.
            val existingEntry = pageEngines.entries.firstOrNull {
                // Because of that timestamp, an existing priority page is found by comparing
                // tabType, sortOption and bizId rather than by key equality.
                it.key.tabType == finalKey.tabType && it.key.sortOption == finalKey.sortOption &&
                    it.key.bizId == finalKey.bizId
            }
            if (existingEntry != null) {
                setState { copy(priorityPage = existingEntry.key) }
                return
            }
            // The priority page is recorded immediately, before its engine is created.
            setStateImmediate { copy(priorityPage = finalKey) }
            val cm = conversationModel
            val priorityEngine: ChatListDataPageImpl?
            if (pageEngines[finalKey] == null && cm != null) {
                val pageRequest = createPageRequest(finalKey, cm, cellHandlers)
                priorityEngine = IChatListEngine.get().createPage(pageRequest)
                priorityEngine.setListener(PriorityPageListener(finalKey, this))
                pageEngines[finalKey] = priorityEngine
            } else {
                priorityEngine = null
            }
            // The reload runs on the background dispatcher, unlike the inline reload in
            // playWithPage. When no engine was created, the launched block does nothing.
            getAssemVMScope().launch(ImDispatchers.background) {
                priorityEngine?.reloadFromDisk(null)
            }
            return
        }
        setState { copy(priorityPage = null, priorityItemList = null) }
    }

    fun launchPageLoad(pageKey: MessageRequestPageKey, block: suspend CoroutineScope.() -> Unit) {
        // Bit 4 of the experiment value picks the path. For example, 5 and 4 = 4 launches directly
        // in the view model scope, while 3 and 4 = 0 goes through PageLoadScheduler for this key.
        if ((AbTestManager.getInstance().getIntValue(31744, 0, "chat_list_loading_opt", false) and 4) != 0) {
            getAssemVMScope().launch { block() }
            return
        }
        PageLoadScheduler.schedule(pageKey) { block() }
    }

    fun refreshLandingPage() {
        // Risky requests land on the RISKY tab and all others on the all-page tab. In each case
        // the first matching key in pageKeys is used.
        val allPageTab = MessageRequestTabs.allPageTab()
        val landingPage = if (requestType == MessageRequestType.ALL_RISKY) {
            pageKeys.firstOrNull { it.tabType == MessageRequestTab.RISKY }
        } else {
            pageKeys.firstOrNull { it.tabType == allPageTab }
        }
        if (landingPage == null) {
            ImLog.log(
                6,
                "MessageRequestListVMV2",
                "refreshData aborted, no landing page. requestType=$requestType, allPageTab=$allPageTab, pageKeyTabs=" +
                    pageKeys.map { it.tabType }
            )
            return
        }
        // If the landing page is already selected, playWithPage returns at once and nothing is
        // reloaded.
        playWithPage(landingPage, "default_land")
    }
}
