/*
 * Publishes a remix conversation list as a StateFlow, fed from one of two sources depending on the
 * host page style. For the full-page style, loadHistory fetches conversations from a
 * ChatAggregator, drops locally deleted ids, and derives filter tabs, title and subtitle. It then
 * keeps per-item message and progress observers matched to the shown items. For other styles it
 * drives a ChatListRepositoryWithConfig created in onCreate from the lazily built engine, with
 * RemixChatListDataObserver as its listener. onCreate must run before loading so the repository
 * and subscription exist, and onDestroy disposes all of them.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorAutoCleanupService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The component serves as its own RemixChatDataSource, which is why apiComponent returns this.
 */
class RemixChatListComponent(override val diContainer: DiContainer) :
    BaseComponent<RemixChatDataSource>(), RemixChatDataSource, DiContainerOwner {

    /**
     * Starts in the loading state; only a completed full-page load clears isLoading in this class.
     */
    private val stateHolder = MutableStateFlow(
        ChatListState3(isLoading = true)
    )

    override fun getState(): StateFlow<ChatListState3> = stateHolder

    override val apiComponent: RemixChatDataSource = this

    /**
     * Null when the container holds no EntryConfig, which makes entryConfig fall back to one built
     * from the page key.
     */
    val injectedIdentifier: EntryConfig? by diContainer.delegateOrNull<EntryConfig>()

    val hostPageConfig: HostPageConfig by diContainer.delegate<HostPageConfig>()

    /**
     * Lazy, so hostPageConfig is first resolved on access; the key carries the host style, so
     * full-page and other styles get different keys.
     */
    val pageKey: PageKey3 by lazy {
        PageKey3(ImBizType.TIKTOK_SOCIAL_IM, 5, "remix", hostPageConfig.style)
    }

    // Prefer the injected value when present; otherwise derive it from the page key.
    val entryConfig: EntryConfig by lazy {
        injectedIdentifier ?: EntryConfig(pageKey.tagKeyword)
    }

    /**
     * Built on first use in onCreate. onDestroy releases the repository by this same instance, so
     * it must not be rebuilt in between.
     */
    private val chatListEngine: ChatListEngine2 by lazy {
        ChatListEngine2(
            pageKey = pageKey,
            configs = listOf(
                EngineConfigKey::class to EngineConfigEntry(pageKey, entryConfig)
            ),
            updaters = listOf(
                RemixChatListUpdater::class
            ),
            mergerConfig = SessionModuleKey::class to SessionModule(pageKey),
            decorators = listOf(
                RemixChatListDecorator::class
            ),
            voConverter = listOf(
                ChatListVoConverter::class
            )
        )
    }

    /**
     * Non-null only between onCreate and onDestroy; outside that window every safe call on it does
     * nothing.
     */
    private var chatListSession: ChatListRepositoryWithConfig? = null

    /**
     * Only the non-full-page path of loadHistory assigns this; it is cancelled before each new
     * refresh and in onDestroy.
     */
    private var refreshJob: Job? = null

    // Ensures only the latest request can update state.
    private var requestCounter = 0L

    private var subscription: Disposable7? = null

    /**
     * Ids deleted during this component's lifetime. It is never cleared, so those ids stay hidden
     * from every later load even if the service returns them again.
     */
    private val removedIds = HashSet<String>()

    /**
     * One message observer per AI_AUTOCUT conversation id currently shown; reconciled by
     * syncAutocutJobs.
     */
    private val aiAutocutJobs = mutableMapOf<String, Disposable7>()

    /**
     * One progress observer per shown AI_AUTOCUT item whose draft is GENERATING; reconciled by
     * syncRemixJobs.
     */
    private val aiRemixJobs = mutableMapOf<String, Disposable7>()

    private val listener = RemixChatListDataObserver(this)

    /**
     * Yields null if the cleanup service cannot be obtained (runCatching swallows the failure) or
     * it reports no count. Otherwise it returns a plural resource that uses the count as both
     * quantity and format argument.
     */
    private fun buildCleanupHint(): String? {
        val cleanup = runCatching { pluggableSpi(IAIChatEditorAutoCleanupService::class.java) }.getOrNull()
            ?: return null
        val count = cleanup.cleanupCount() ?: return null
        return AppContextHolder.context.resources.getQuantityString(
            2131755522,
            count,
            count
        )
    }

    // Only the full-page style is backed by the AI Remix service.
    fun fullPageService(): ChatAggregator? {
        if (hostPageConfig.style != ItemStyle2.FULLPAGE) return null
        return pluggableSpi(IAIRemixService::class.java)?.getChatAggregator()
    }

    override fun onCreate() {
        super.onCreate()

        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
            "AIRemixChatListDataComponent",
            "onCreate pageKey=$pageKey entryScene=${entryConfig.entryScene}"
        )

        // Only the full-page style records a start time; other styles store 0.
        val startTime = if (hostPageConfig.style == ItemStyle2.FULLPAGE) {
            SystemClock.elapsedRealtime()
        } else {
            0L
        }

        stateHolder.update {
            it.copy(
                startTime = startTime,
                isLoading = true
            )
        }

        // The listener is attached before the initial sync so it can see updates that sync
        // produces.
        val chatListSession = ChatListEngineHolder.get().createRepository(chatListEngine)
        chatListSession.addListener(listener)
        chatListSession.syncConversations()

        this.chatListSession = chatListSession

        lifecycleScope.launch {
        }

        // Subscribes to autocut events only for the full-page style; onDestroy disposes the
        // subscription.
        val service = fullPageService()
        if (service != null) {
            subscription = service.subscribe(AutoCutEventListener(this))
        }
    }

    override fun onDestroy() {
        // Teardown cancels work and disposes observers first, then detaches the listener before
        // the repository is reloaded and released.
        refreshJob?.cancel()
        refreshJob = null
        subscription?.dispose()
        subscription = null
        aiAutocutJobs.values.forEach { it.dispose() }
        aiAutocutJobs.clear()
        aiRemixJobs.values.forEach { it.dispose() }
        aiRemixJobs.clear()
        chatListSession?.removeListener(listener)
        chatListSession?.reloadFromDisk()
        ChatListEngineHolder.get().releaseRepository(chatListEngine)

        chatListSession = null
        super.onDestroy()
    }

    override suspend fun loadHistory() {
        val imageService = fullPageService()
        // Without the full-page service, this asks the repository to refresh and returns; results
        // reach the state through the listener, not through this method.
        if (imageService == null) {
            refreshJob?.cancel()
            refreshJob = null
            stateHolder.update {
                it.copy(
                    isLoading = true,
                    isFinished = false
                )
            }
            chatListSession?.refresh("inbox_refresh")
            refreshJob = lifecycleScope.launch {
            }
            return
        }

        stateHolder.update {
            it.copy(
                isLoading = true,
                isFinished = false
            )
        }

        // The filter and request id are captured before the suspending call. Example: request 1
        // starts under ALL, then sendRequest switches to AI_REMIX and starts request 2. When
        // request 1 returns, requestCounter is 2, so its result is discarded.
        val currentFilter = stateHolder.value.filter
        val requestId = ++requestCounter
        val result = imageService.loadConversations(currentFilter)
        // Drop the result if a newer request started or the filter changed meanwhile.
        if (requestId != requestCounter || currentFilter != stateHolder.value.filter) return
        val items = result.items.filterNot { removedIds.contains(it.id) }
        // Tabs are recomputed only under ALL; under a specific filter the earlier tab list is
        // kept, so the tabs stay while a subset is shown.
        val filters = if (currentFilter == ConversationFilter3.ALL) {
            buildAllFilterTypes(items)
        } else {
            stateHolder.value.filters
        }
        // Item extras are shown only when tabs exist; see toItemModel.
        val showTags = filters.isNotEmpty()
        // Progress from the previous list is carried into the new models, so a generating item
        // does not drop back to 0 on reload.
        val progressById = indexProgressById(stateHolder.value.items)
        stateHolder.update { state ->
            state.copy(
                items = items.map { it.toItemModel(showTags, progressById) },
                filters = filters,
                title = if (currentFilter == ConversationFilter3.ALL) buildTitle(items) else state.title,
                subtitle = buildSubtitle(currentFilter, items),
                isLoading = false,
                hasMore = false,
                isLoadingMore = false,
                isFinished = false
            )
        }

        // The observer sync reads the state just written, so it matches exactly the items now
        // shown.
        syncAutocutJobs(imageService, stateHolder.value.items)
        syncRemixJobs(imageService, stateHolder.value.items)
    }

    override suspend fun refreshConversation() {
        // Full-page loads always set hasMore to false, and this early return keeps paging on the
        // repository path only.
        if (fullPageService() != null) return
        val current = stateHolder.value
        if (!current.hasMore || current.isLoadingMore) return

        stateHolder.update {
            it.copy(
                isLoadingMore = true
            )
        }

        chatListSession?.setSearchKeyword("inbox_load_more")
    }

    /**
     * Tabs appear only when items span at least two distinct tags. The same three tabs are
     * returned whichever tags are present; a list of only AI_REMIX items returns none.
     */
    private fun buildAllFilterTypes(items: List<ConversationItem>): List<ConversationFilter3> {
        val tags = items.map { it.tag }.toSet()
        if (tags.size <= 1) return emptyList()
        return listOf(
            ConversationFilter3.ALL,
            ConversationFilter3.AI_REMIX,
            ConversationFilter3.AI_AUTOCUT
        )
    }

    /**
     * Applies the same rule as buildAllFilterTypes, but to already converted items;
     * deleteConversations uses it.
     */
    private fun buildFilterTypes(items: List<ChatListItem5>): List<ConversationFilter3> {
        val tags = items.map { it.tag }.toSet()
        if (tags.size <= 1) return emptyList()
        return listOf(
            ConversationFilter3.ALL,
            ConversationFilter3.AI_REMIX,
            ConversationFilter3.AI_AUTOCUT
        )
    }

    private fun buildSubtitle(
        currentFilter: ConversationFilter3,
        items: List<ConversationItem>
    ): String? {
        return when (currentFilter) {
            ConversationFilter3.AI_AUTOCUT -> buildCleanupHint()
            ConversationFilter3.ALL -> {
                // The isNotEmpty check matters because all() is true on an empty list, which would
                // otherwise show the hint for no items.
                val onlyAllCut = items.isNotEmpty() && items.all { it.tag == ConversationTag2.AI_AUTOCUT }
                if (onlyAllCut) buildCleanupHint() else null
            }
            ConversationFilter3.AI_REMIX -> null
        }
    }

    private fun buildTitle(items: List<ConversationItem>): String {
        // An empty list gives an empty title; deleteConversations then keeps the previous title
        // because of its blank check.
        if (items.isEmpty()) return ""
        val tags = items.map { it.tag }.toSet()
        return TitleFormatter.format(tags)
    }

    private fun buildTitleFromItems(items: List<ChatListItem5>): String {
        if (items.isEmpty()) return ""
        val tags = items.map { it.tag }.toSet()
        return TitleFormatter.format(tags)
    }

    /**
     * Non-generating items map to 0; if an id repeats, toMap keeps the last entry.
     */
    private fun indexProgressById(items: List<ChatListItem5>): Map<String, Int> {
        return items.asSequence()
            .map { item -> item.id to ((item.progress as? ItemProgress.GeneratingProgress)?.value ?: 0) }
            .toMap()
    }

    /**
     * Reconciles observers against the list. Example: with observers {a, b} and autocut items {b,
     * c}, a is disposed, b is kept untouched and c is newly observed.
     */
    private fun syncAutocutJobs(
        imageService: ChatAggregator,
        items: List<ChatListItem5>
    ) {
        val autocutItems = items.filter { it.tag == ConversationTag2.AI_AUTOCUT }
        val targetIds = autocutItems.map { it.id }.toSet()

        // Removing through the iterator allows the map to be pruned while it is traversed.
        val iterator = aiAutocutJobs.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key !in targetIds) {
                entry.value.dispose()
                iterator.remove()
            }
        }

        targetIds.forEach { id ->
            if (!aiAutocutJobs.containsKey(id)) {
                aiAutocutJobs[id] = imageService.observe(
                    conversationTag = ConversationTag2.AI_AUTOCUT,
                    conversationId = id,
                    listener = MessageTextUpdater(this, id)
                )
            }
        }
    }

    private fun syncRemixJobs(
        imageService: ChatAggregator,
        items: List<ChatListItem5>
    ) {
        // An item leaving GENERATING on a later load loses its progress observer at the next sync.
        val remixItems = items.filter {
            it.tag == ConversationTag2.AI_AUTOCUT &&
                it.draftStatus == DraftStatus2.GENERATING
        }
        val targetIds = remixItems.map { it.id }.toSet()

        val iterator = aiRemixJobs.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key !in targetIds) {
                entry.value.dispose()
                iterator.remove()
            }
        }

        targetIds.forEach { id ->
            if (!aiRemixJobs.containsKey(id)) {
                aiRemixJobs[id] = imageService.observeProgress(
                    conversationTag = ConversationTag2.AI_AUTOCUT,
                    conversationId = id,
                    listener = ProgressObserver(this, id)
                )
            }
        }
    }

    private fun ConversationItem.toItemModel(
        showTags: Boolean,
        progressById: Map<String, Int>
    ): ChatListItem5 {
        // A generating item takes its last known progress, or 0 if unseen; any other status
        // becomes idle.
        val progress = when (draftStatus) {
            DraftStatus2.GENERATING -> ItemProgress.GeneratingProgress(
                value = progressById[id] ?: 0
            )
            else -> ItemProgress.GeneratingIdle
        }
        return ChatListItem5(
            id,
            avatar?.url,
            name,
            title,
            query,
            updatedAt,
            timestamp,
            readAt,
            0L,
            progress,
            badge,
            tag,
            draftStatus,
            updatedAt,
            sentAt,
            avatar,
            if (showTags) extra else null
        )
    }

    /**
     * Selecting the current filter again is a no-op. The new filter must be stored before
     * loadHistory, because loadHistory reads it from the state.
     */
    override suspend fun sendRequest(filter: ConversationFilter3) {
        if (stateHolder.value.filter == filter) return

        stateHolder.update {
            it.copy(
                filter = filter
            )
        }

        loadHistory()
    }

    override suspend fun deleteConversations(ids: List<String>) {
        if (ids.isEmpty()) return

        // Keeps only the requested ids that are in the loaded list, each once.
        val currentIds = stateHolder.value.items
            .asSequence()
            .filter { it.id in ids }
            .map { it.id }
            .distinct()
            .toList()
        // Both store calls run on the IO dispatcher before any state change.
        withContext(Dispatchers.IO) {
            PreloadIdStore.markPreloadedIds(ids)
            PreloadIdStore.addPreloadedIds(currentIds)
        }

        // Ids are added before remaining items are computed, so earlier deletions stay excluded
        // too.
        removedIds.addAll(ids)

        val current = stateHolder.value
        val currentFilter = current.filter
        val currentIdsSet = current.items.map { it.id }.toSet()
        val remainingItems = current.items.filterNot { it.id in removedIds }
        // Example: under AI_REMIX with items {x, y}, deleting both leaves no items, which triggers
        // the switch to ALL.
        val deletedCurrentFilterEmpty = remainingItems.isEmpty() && currentFilter != ConversationFilter3.ALL
        // Ids missing from the loaded list belong to other filters.
        val deletedAcrossFilters = currentFilter != ConversationFilter3.ALL && ids.any { it !in currentIdsSet }

        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
            "AIRemixChatListDataComponent",
            "delete diag: ids=${ids.size} currentFilter=$currentFilter remaining=${remainingItems.size} " +
                "deletedCurrentFilterEmpty=$deletedCurrentFilterEmpty deletedAcrossFilters=$deletedAcrossFilters"
        )

        // The fallback clears the list, moves to ALL and reloads; the full-page reload still skips
        // removedIds.
        if (deletedCurrentFilterEmpty || deletedAcrossFilters) {
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
                "AIRemixChatListDataComponent",
                "delete diag: switch to ALL + refresh"
            )
            stateHolder.update {
                it.copy(
                    items = emptyList(),
                    filter = ConversationFilter3.ALL,
                    isLoading = true,
                    isFinished = false
                )
            }
            loadHistory()
        } else {
            // Otherwise the list is trimmed in place, with tabs and title recomputed only under
            // ALL and the subtitle rebuilt by the same rules as buildSubtitle.
            stateHolder.update { state ->
                val updatedItems = state.items.filterNot { it.id in removedIds }
                val updatedFilters = if (state.filter == ConversationFilter3.ALL) {
                    buildFilterTypes(updatedItems)
                } else {
                    state.filters
                }
                val updatedTitle = if (state.filter == ConversationFilter3.ALL) {
                    buildTitleFromItems(updatedItems)
                } else {
                    state.title
                }
                val showTags = updatedFilters.isNotEmpty()
                val updatedSubtitle = when (state.filter) {
                    ConversationFilter3.AI_AUTOCUT -> buildCleanupHint()
                    ConversationFilter3.ALL -> {
                        val onlyAllCut = updatedItems.isNotEmpty() &&
                            updatedItems.all {
                                it.tag == ConversationTag2.AI_AUTOCUT
                            }
                        if (onlyAllCut) buildCleanupHint() else null
                    }
                    ConversationFilter3.AI_REMIX -> null
                }
                // Extras are stripped when the remaining items no longer span two tags, and a
                // blank new title keeps the old one.
                state.copy(
                    items = updatedItems.map { item ->
                        if (item.extra != null && !showTags) {
                            item.copy(extra = null)
                        } else {
                            item
                        }
                    },
                    filter = state.filter,
                    filters = updatedFilters,
                    title = updatedTitle.takeIf { it.isNotBlank() } ?: state.title,
                    subtitle = updatedSubtitle
                )
            }
        }
    }
}
