/*
 * Adapts a friends-feed view model into a paged data source for a detail panel. It builds an Aweme
 * list from the model's list state and tracks a paging snapshot. Load-more requests go either
 * through the model's own manual paging or through a coroutine fed by a frozen
 * StandaloneFeedState. The call order is init, then bindView, whose list-event subscriptions
 * refresh awemeCache and pageState, then request or loadMore, whose resolveState builds that state
 * once. Reading the model state can throw AssemViewModelScopeException, and several paths fall
 * back to cached data on that type alone. buildAwemes and saveIds also rewrite the shared
 * FeedIdCache and SharedIdStore, which unInit empties along with every instance field.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel

class FriendsFeedOperator(val awemeRef: AwemeRef) : DataSource4, AwemeListProvider, FeedListCallbacks {
    /**
     * Holds the first read of the settings switch when settingMode is not negative; nothing here
     * resets it, unInit included.
     */
    var enabledCache: Boolean? = null
    var viewModel: FriendsV3FeedListViewModel? = null
    var view: DetailPanel? = null
    var fragment: Fragment? = null
    /**
     * Set before a load-more job is launched so loadMore refuses to start a second one; isLoading
     * also reports it.
     */
    @Volatile var loading = false
    var feedState: StandaloneFeedState? = null
    /**
     * Becomes true once resolveState has stored feedState; from then on cannotLoadMore,
     * getAwemeList and request type 4 go by that frozen state.
     */
    @Volatile var feedReady = false
    var loadJob: CoroutineJob? = null
    /**
     * Written by updatePageState; when present, resolveState takes its cursor, ids and hasMore
     * ahead of the view model's.
     */
    var pageState: BridgeCursorSnapshot? = null
    var awemeCache: List<Aweme>? = null
    val settingMode = SettingsLoadMode.mode

    // A negative mode reads the switch lazily instead of caching it on first use.
    val enabledLazy = if (settingMode < 0) LazyFactory.create { ETSettingsManager.isEnabled() } else null
    /**
     * Insertion-ordered feed ids that also appear in the shared repost set; each rebuild of the
     * state recomputes it.
     */
    val pendingIds = LinkedHashSet<String>()

    /**
     * Returns the memoised state if present; otherwise builds one from awemeCache or, failing
     * that, the live view model, and returns null when neither yields any awemes.
     */
    fun resolveState(): StandaloneFeedState? {
        feedState?.let { return it }
        val cachedAwemes = awemeCache
        val awemes = if (cachedAwemes == null) {
            val model = viewModel ?: return null
            // Any failure while reading the model state is swallowed here and ends the build with
            // null.
            runCatching { ArrayList(buildAwemes(model.state)) }.getOrNull() ?: return null
        } else {
            ArrayList(cachedAwemes)
        }
        if (awemes.isEmpty()) return null
        val vm = viewModel
        val liveSnapshot = pageState
        // The snapshot cursor wins; the model's loadMoreCursor is used only when the snapshot or
        // its cursor is null.
        val liveCursor = liveSnapshot?.cursor ?: vm?.loadMoreCursor
        val snapshotIds = liveSnapshot?.itemIds
        val liveIds = if (liveSnapshot != null && snapshotIds != null) {
            ArrayList(snapshotIds)
        } else {
            vm?.let { model ->
                runCatching { model.state.pagingItemIds?.let { ArrayList(it) } }.getOrNull()
            }
        }
        val liveHasMore = if (liveSnapshot != null) {
            liveSnapshot.hasMore
        } else {
            vm?.let { model ->
                runCatching {
                    val listState = model.state.listState
                    listState.loadMoreState.getOrNull()?.hasMore
                        ?: listState.refreshState.getOrNull()?.hasMore
                        ?: false
                }.getOrDefault(false)
            } ?: false
        }
        // A cursor alone is enough: with hasMore false and a cursor "c", the state still reports
        // more pages.
        val hasMore = liveHasMore || liveCursor != null
        val cachedIds = FeedIdCache.feedIds
        // Cached ids are reused only when their count matches the awemes; otherwise ids are
        // re-extracted, dropping items with no id.
        val liveFeedIds = if (cachedIds.size == awemes.size) {
            ArrayList(cachedIds)
        } else {
            ArrayList(awemes.mapNotNull { item -> AwemeIdExtractor.awemeId(item) })
        }
        pendingIds.clear()
        // Example: feed ids [a, b, c] with repost set {b} leave pendingIds as {b}.
        pendingIds.addAll(liveFeedIds.filter { id -> !id.isNullOrEmpty() && id in FeedIdCache.repostIds })
        val rebuilt = StandaloneFeedState(awemes, liveFeedIds, liveCursor, liveIds, hasMore)
        // Rewrites the shared caches so the repost set becomes the subset found in this feed.
        saveIds(pendingIds, liveFeedIds)
        feedState = rebuilt
        feedReady = true
        return rebuilt
    }

    /**
     * True only when a model exists and its state can be read; a scope exception means false, any
     * other error is rethrown.
     */
    fun stateAvailable(): Boolean = viewModel?.let { model ->
        runCatching { model.state; true }.getOrElse { error ->
            if (error !is AssemViewModelScopeException) throw error
            false
        }
    } == true

    fun loadMore() {
        // Each guard returns silently: no state, no cursor, no content, a load already running, or
        // no fragment to scope the coroutine.
        val state = resolveState() ?: return
        val cursor = state.cursor ?: return
        if (!state.hasContent()) return
        if (loading) return
        val owner = fragment ?: return
        loading = true
        MainHandler2.post { view?.onStartLoadMore() }
        // Cancels any earlier job so only one load-more coroutine runs against this state.
        loadJob?.cancel(null)
        loadJob = CoroutineLauncher.launchDefault(
            owner.lifecycleScope,
            null,
            null,
            RequestStandaloneLoadMoreContinuation(cursor, state, this, null),
            3
        )
    }

    override fun canLoadMore(): Boolean = !cannotLoadMore()

    /**
     * With the frozen state it decides by that state alone; without manual paging it builds the
     * state; otherwise it asks the model whether more pages exist.
     */
    override fun cannotLoadMore(): Boolean {
        if (!enabled() || viewModel == null) return true
        if (feedReady) return !feedState.hasContent()
        val usesManualPaging = viewModel?.usesManualPaging() == true
        if (!stateAvailable() || !usesManualPaging) return !resolveState().hasContent()
        val vm = viewModel ?: return true
        return runCatching { !hasMoreFromState(vm) }.getOrElse {
            // A scope exception while reading the model falls back to building the standalone
            // state; other errors propagate.
            if (it is AssemViewModelScopeException) !resolveState().hasContent() else throw it
        }
    }

    /**
     * Tries, in order, the frozen state's awemes, a fresh build from the model, then single-item
     * lookups by awemeRef.aid.
     */
    override fun getAwemeList(): List<Aweme>? {
        if (enabled() && feedReady) {
            val list = feedState?.awemes
            if (list != null) {
                val copy = ArrayList(list)
                if (copy.isNotEmpty()) return copy
            }
        }
        val vm = viewModel
        if (enabled() && vm != null) {
            return runCatching {
                val result = ArrayList(buildAwemes(vm.state))
                if (result.isEmpty()) {
                    // An empty build still yields the bound aweme, if the repository has it, so
                    // the panel has something to show.
                    AwemeRepository2.getAweme(awemeRef.aid)?.let(result::add)
                }
                result
            }.getOrElse { error ->
                if (error !is AssemViewModelScopeException) throw error
                // On a scope exception, prefers the resolved state, then awemeCache, then the
                // repository item.
                val current = resolveState()?.awemes?.let { ArrayList(it) }?.takeIf { it.isNotEmpty() }
                if (current != null) return current
                val cached = awemeCache?.let { ArrayList(it) }?.takeIf { it.isNotEmpty() }
                if (cached != null) return cached
                AwemeRepository2.getAweme(awemeRef.aid)?.let { listOf(it) }
            }
        }
        // Reached when the feature is off or no model is bound.
        StoryDataHelper.getAweme(awemeRef.aid)?.let { return listOf(it) }
        return AwemeRepository2.getAweme(awemeRef.aid)?.let { listOf(it) }
    }

    override fun getViewModel(): Any? = viewModel

    override fun isDataEmpty(): Boolean = getAwemeList().isNullOrEmpty()

    /**
     * Model loading counts only when it uses manual paging; a failed state read counts as not
     * loading.
     */
    override fun isLoading(): Boolean {
        if (loadJob?.isActive == true || loading) return true
        val vm = viewModel ?: return false
        if (!vm.usesManualPaging()) return false
        return runCatching { vm.state.listState.loadMoreState is LoadingState2 }.getOrDefault(false)
    }

    override fun unInit() {
        loadJob?.cancel(null)
        loadJob = null
        feedState = null
        feedReady = false
        pendingIds.clear()
        // These caches are shared, so tearing down this operator empties them for every reader.
        FeedIdCache.feedIds = emptyList()
        FeedIdCache.repostIds = emptySet()
        val sharedIds = SharedIdStore.ids
        synchronized(sharedIds) {
            sharedIds.clear()
        }
        pageState = null
        awemeCache = null
        view = null
        viewModel = null
        fragment = null
        loading = false
    }

    /**
     * Captures cursor, paging ids and hasMore from the model into pageState; does nothing while
     * the feature is off.
     */
    fun updatePageState(vm: FriendsV3FeedListViewModel) {
        if (!enabled()) return
        runCatching {
            val state = vm.state
            val cursor = vm.loadMoreCursor
            val itemIds = state.pagingItemIds?.let { ArrayList(it) }
            val hasMore = state.listState.loadMoreState.getOrNull()?.hasMore
                ?: state.listState.refreshState.getOrNull()?.hasMore
                ?: false
            val snapshot = BridgeCursorSnapshot(cursor, itemIds, hasMore)
            // A known cursor always means another page can be requested.
            pageState = if (!hasMore && cursor != null) BridgeCursorSnapshot(cursor, itemIds, true) else snapshot
        }.onFailure { error ->
            if (error !is AssemViewModelScopeException) {
                // Errors other than a scope exception are logged and leave pageState unchanged.
                FriendsLogger.logError("DetailFriendsV3Operator", error)
                return
            }
            // On a scope exception only the cursor is refreshed, keeping the previous ids and
            // defaulting hasMore to true when no snapshot existed.
            val cursor = vm.loadMoreCursor
            if (cursor != null) {
                val current = pageState
                pageState = BridgeCursorSnapshot(cursor, current?.itemIds, current?.hasMore ?: true)
            }
        }
    }

    /**
     * Stores the panel, then subscribes to both list events so each update rebuilds awemeCache and
     * pageState.
     */
    override fun bindView(view: DetailPanel) {
        this.view = view
        val vm = viewModel ?: return
        // Uses the fragment from init first, else the panel's own fragment; without either, no
        // subscription happens.
        val owner = fragment ?: runCatching { view.fragment }.getOrNull() ?: return
        vm.asyncSubscribe(
            ListEventKey.INSTANCE,
            owner,
            AssemScopes.defaultConfig(),
            { error -> FriendsLogger.logError("DetailFriendsV3Operator", error) },
            { this.view?.onStartLoadMore() },
            { _ ->
                awemeCache = buildAwemes(vm.state)
                updatePageState(vm)
            }
        )
        vm.asyncSubscribe(
            ListEventKeyAlt.INSTANCE,
            owner,
            AssemScopes.defaultConfig(),
            { error -> FriendsLogger.logError("DetailFriendsV3Operator", error) },
            { this.view?.onStartLoadMore() },
            { _ ->
                awemeCache = buildAwemes(vm.state)
                updatePageState(vm)
            }
        )
        // Syncs once right away so the caches are filled before the first event arrives.
        runCatching {
            awemeCache = buildAwemes(vm.state)
            updatePageState(vm)
        }.onFailure { error ->
            if (error !is AssemViewModelScopeException) {
                FriendsLogger.logError("DetailFriendsV3Operator", error)
            }
        }
    }

    /**
     * Takes the pending view model from AssemFeedHolder and clears the holder so it is consumed
     * once; drops it if the bound aweme is filtered. Always returns true.
     */
    override fun init(fragment: Fragment): Boolean {
        this.fragment = fragment
        if (enabled()) {
            viewModel = AssemFeedHolder.pendingViewModel as? FriendsV3FeedListViewModel
            val currentViewModel = viewModel
            if (currentViewModel != null) {
                AssemFeedHolder.pendingViewModel = null
                val bound = AwemeRepository2.getAweme(awemeRef.aid)
                if (bound != null && AwemeFilter4.isFiltered(bound)) {
                    viewModel = null
                }
            }
        }
        return true
    }

    /**
     * Type 1 refreshes, 2 loads latest and 4 loads more; any other type is ignored.
     */
    override fun request(type: Int, aweme: AwemeRef, direction: Int, reset: Boolean) {
        if (!enabled()) return
        val vm = viewModel ?: return
        when (type) {
            1 -> {
                vm.manualListRefresh()
            }
            2 -> {
                vm.manualListLoadLatest(null)
            }
            4 -> {
                val hasUiState = stateAvailable()
                val usesManualPaging = viewModel?.usesManualPaging() == true
                if (feedReady) {
                    loadMore()
                } else if (!hasUiState || !usesManualPaging) {
                    if (!feedReady) {
                        if (stateAvailable()) {
                            val current = viewModel
                            if (current == null || current.usesManualPaging()) return
                        }
                        if (!resolveState().hasContent()) return
                    }
                    loadMore()
                } else {
                    val current = viewModel ?: return
                    val pageId = current.loadMoreCursor ?: current.loadMoreCursor ?: return
                    // Manual paging is asked for the next page only when the model isn't already
                    // loading one.
                    if (current.usesManualPaging() &&
                        current.state.listState.loadMoreState !is LoadingState2
                    ) {
                        current.manualListLoadMore(pageId)
                    }
                }
            }
        }
    }

    /**
     * Reads the switch lazily when settingMode is negative, otherwise reads it once and caches it
     * in enabledCache.
     */
    fun enabled(): Boolean {
        if (settingMode < 0) return enabledLazy!!.value
        return enabledCache ?: ETSettingsManager.isEnabled().also { enabledCache = it }
    }

    override fun cannotLoadLatest(): Boolean = false

    override fun deleteItem(awemeId: String): Boolean = false

    override fun getPageType(position: Int): Int = 31

    companion object {
        @JvmStatic
        fun StandaloneFeedState?.hasContent(): Boolean = this != null && (hasMore || cursor != null)

        @JvmStatic
        fun buildAwemes(state: FeedState2): List<Aweme> {
            val items = state.listState.items
            if (items == null) {
                saveIds(emptyList<String>(), emptyList<String>())
                return emptyList()
            }
            // Filtered awemes and type 101 are left out of the list.
            val visibleItems = items
                .filterIsInstance<AwemeFeedItem>()
                .filter { holder ->
                    val aweme = holder.aweme
                    // Holders with a null aweme pass the filter and stay in the list.
                    aweme == null || (!AwemeFilter4.isFiltered(aweme) && aweme.awemeType != 101)
                }
            val ids = ArrayList<String>()
            val repostIds = ArrayList<String>()
            val awemes = visibleItems.map { holder ->
                val id = AwemeIdExtractor.itemId(holder)
                ids.add(id)
                if (holder is RepostFeedItem) repostIds.add(id)
                var aweme = holder.aweme
                // When the helper reports a refresh is needed, the StoryDataHelper copy replaces
                // the aweme if one exists.
                if (AwemeUtils.needsRefreshedCopy(aweme)) {
                    val cached = StoryDataHelper.getAweme(aweme.aid)
                    if (cached != null) aweme = cached
                }
                aweme
            }
            saveIds(repostIds, ids)
            return awemes
        }

        @JvmStatic
        fun hasMoreFromState(model: FriendsV3FeedListViewModel): Boolean {
            val state = model.state
            val loadMoreHasMore = state.listState.loadMoreState.getOrNull()?.hasMore
            val refreshHasMore = state.listState.refreshState.getOrNull()?.hasMore
            val hasMore = loadMoreHasMore ?: refreshHasMore ?: false
            return hasMore || model.loadMoreCursor != null
        }

        @JvmStatic
        fun saveIds(repostIds: Collection<String>, ids: List<String>) {
            FeedIdCache.feedIds = ids
            FeedIdCache.repostIds = repostIds.filter { it.isNotEmpty() }.toSet()
            val markedIds = FeedIdCache.repostIds
            val sharedIds = SharedIdStore.ids
            synchronized(sharedIds) {
                sharedIds.clear()
                for (id in markedIds) {
                    if (id.isNotEmpty()) {
                        SharedIdStore.ids.add(id)
                    }
                }
            }
        }
    }
}
