/*
 * Supplies paged feed items to a detail list, either from a gated feed fetch or, when the gate is
 * off, from cached items with a fallback fetch. request stores the incoming params first; the
 * conversation id, extra JSON, conversation and repository are then derived from them, through
 * lazy delegates when lazyMode is negative and through nullable caches filled on first read
 * otherwise. fetchVibeFeedPage calls the operator, updates prevCursor and nextCursor for the load
 * type, merges stored and fetched items, and picks the result type. getCursorForType hands those
 * cursors back for later load-latest and load-more calls, and onLoadPageAddData drops duplicate
 * aids when pages are merged.
 */
package com.ss.android.ugc.aweme.vibefeed.feed

import app.ui.AssemViewState
import app.ui.AwemeFilter
import app.ui.ChunkLayout
import app.ui.ConversationFactory
import app.ui.CursorResult
import app.ui.DetailLoadStateProvider
import app.ui.DetailPanel
import app.ui.FailureResult
import app.ui.FeedItem
import app.ui.FeedParam
import app.ui.LazyInitConfig
import app.ui.ListConfig
import app.ui.ListItem
import app.ui.ListResult
import app.ui.ListState
import app.ui.LoadType
import app.ui.PageLoadType
import app.ui.PageResult
import app.ui.PowerListView
import app.ui.SceneType5
import app.ui.SeriesPanelEvent
import app.ui.SettingsManager2
import app.ui.VibeAutoCloser
import app.ui.VibeChunkLayoutProvider
import app.ui.VibeConfigHolder
import app.ui.VibeConversation
import app.ui.VibeRepository
import app.ui.VibeRepositoryFactory
import app.ui.VibeViewModel
import app.ui.ViewModelLazy
import app.ui.ViewState

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Shared detail view model whose every load path reads the feed gate again on each call, so no
 * gate result is cached here.
 */
class VibeDetailSharedVM : BaseDetailShareVM() {
    companion object {
        @JvmStatic
        fun isVibeFeedEnabled(): Boolean {
            return VibeConfigHolder.isEnabled()
        }
    }

    override fun isSharedFeedEnabled(): Boolean {
        return isVibeFeedEnabled()
    }

    /**
     * With the gate off, the base class is told it cannot page in either direction, and onLoadMore
     * and onLoadLatest also return an empty ListResult on their own.
     */
    override fun cannotLoadMore(): Boolean {
        return !isVibeFeedEnabled()
    }

    override fun cannotLoadLatest(): Boolean {
        return !isVibeFeedEnabled()
    }

    override fun canUseCache(): Boolean {
        return isVibeFeedEnabled()
    }

    val pageSize: Int
        get() {
            // Gate off gives a fixed 15. Gate on reads conversation, which may create and cache
            // it, and picks the group or single page size from config.
            if (!isVibeFeedEnabled()) return 15
            return if (conversation.isGroup) {
                VibeConfigHolder.getConfig().groupPageSize
            } else {
                VibeConfigHolder.getConfig().pageSize
            }
        }

    /**
     * The four caches below are read and filled only when lazyMode is zero or positive.
     */
    var vibeRepositoryCache: VibeRepository? = null

    var conversationIdCache: String? = null

    var conversationCache: VibeConversation? = null

    var vibeExtraJsonCache: JSONObject? = null

    /**
     * Set by request before the base request runs. Values derived from it are kept once computed,
     * so a value read before any request stays as it was first derived.
     */
    var requestParams: FeedParam? = null

    // A negative mode reads the values below through lazy delegates instead of the nullable caches.
    val lazyMode = LazyInitConfig.mode

    /**
     * Built once, on first access, from requestParams as they stand at that moment.
     */
    val conversationIdLazy: Lazy<String>? =
        if (lazyMode < 0) lazy { requestParams?.getConversationId().orEmpty() } else null

    val vibeExtraJsonLazy: Lazy<JSONObject?>? =
        if (lazyMode < 0) lazy {
            // A param the JSONObject constructor cannot parse gives null instead of throwing.
            runCatching { JSONObject(requestParams?.getNavArgModel()?.getVibeExtraParam().orEmpty()) }
                .getOrNull()
        } else null

    val vibeRepositoryLazy: Lazy<VibeRepository>? =
        if (lazyMode < 0) lazy { VibeRepositoryFactory.create() } else null

    private val conversation: VibeConversation
        get() {
            if (lazyMode < 0) {
                // conversationLazy is declared further down, but this getter runs only after
                // construction, so the delegate already exists.
                return conversationLazy!!.value
            }
            return conversationCache ?: ConversationFactory.getConversation(conversationId).also {
                conversationCache = it
            }
        }

    val vibeExtraJson: JSONObject?
        get() {
            if (lazyMode < 0) {
                return vibeExtraJsonLazy!!.value
            }
            // Only a non-null parse is reused. A null result is stored as null, so the next read
            // parses again.
            return vibeExtraJsonCache ?: runCatching {
                JSONObject(requestParams?.getNavArgModel()?.getVibeExtraParam().orEmpty())
            }.getOrNull().also {
                vibeExtraJsonCache = it
            }
        }

    val conversationId: String
        get() {
            if (lazyMode < 0) {
                return conversationIdLazy!!.value
            }
            if (conversationIdCache == null) {
                conversationIdCache = requestParams?.getConversationId().orEmpty()
            }
            // If requestParams was null on the first read, the empty string is cached and returned
            // from then on.
            return conversationIdCache.orEmpty()
        }

    val vibeRepository: VibeRepository
        get() {
            if (lazyMode < 0) {
                return vibeRepositoryLazy!!.value
            }
            // Created once per view model and then shared by refresh, fetch and the
            // permission-failure cleanup.
            if (vibeRepositoryCache == null) {
                vibeRepositoryCache = VibeRepositoryFactory.create()
            }
            return vibeRepositoryCache!!
        }

    val operatorHolder = ViewModelLazy(this, VibeViewModel::class)

    /**
     * Filled on every refresh and sent to the operator only with REFRESH loads.
     */
    var insertIds: List<String> = emptyList()

    /**
     * An empty cursor means no page in that direction, so the load-latest and load-more paths then
     * return an empty list without a request.
     */
    var prevCursor = ""
    var nextCursor = ""

    val conversationLazy: Lazy<VibeConversation>? =
        if (lazyMode < 0) lazy { ConversationFactory.getConversation(conversationId) } else null

    override fun defaultState(): ViewState {
        return AssemViewState(0)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun onRefresh(): Any {
        // Example: "a,,b" gives ["a","b"]. A missing key makes optString return an empty string,
        // whose single blank piece is filtered out, so the list ends up empty.
        insertIds = vibeExtraJson
            ?.optString("insert_ids")
            ?.split(",")
            ?.filter { it.isNotBlank() }
            .orEmpty()
        val feedId = ""
        if (isVibeFeedEnabled()) {
            // Refresh restarts from the data store's saved cursors, or from empty cursors when
            // there is no store, and fetches starting at the saved next cursor.
            val param = vibeRepository.getDataStore(conversationId)
            val (prevCursor, nextCursor) = param?.getCursor() ?: ("" to "")
            this.prevCursor = prevCursor
            this.nextCursor = nextCursor
            return fetchVibeFeedPage(nextCursor, pageSize, LoadType.REFRESH)
        }
        val time = System.currentTimeMillis()
        // Gate-off path: non-empty cached items are returned directly with empty cursors.
        // Otherwise the path falls through to a fetch with an empty cursor.
        val cacheList = operatorHolder.value.operator.loadCachedAwemes(requestParams?.getConversationId().orEmpty())
        // The timing message is built but not logged anywhere.
        "[onRefresh] load cache cost ${System.currentTimeMillis() - time}"
        cacheList?.let { aweme ->
            aweme.map { FeedItem(it) }.takeIf {
                it.isNotEmpty()
            }?.let {
                // This assignment runs on the IO dispatcher inside the view model scope, so it may
                // finish after the result below has been returned.
                assemVMScope.launch(Dispatchers.IO) {
                    nextCursor = feedId
                }
                // The state records the conversation id before the cached list is handed back.
                setState {
                    copy(conversationId = this@VibeDetailSharedVM.conversationId)
                }
                return CursorResult(pre = "", next = feedId, list = it)
            }
        }
        return fetchVibeFeedPage(feedId, pageSize, LoadType.REFRESH)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun onLoadLatest(cursor: Any): Any {
        (cursor as String).let {
            // The cursor must be a String, or the cast throws. An empty cursor ends loading in
            // this direction without a request.
            if (!isVibeFeedEnabled() || it.isEmpty()) {
                return ListResult(emptyList())
            }
            return fetchVibeFeedPage(it, pageSize, LoadType.LOAD_LATEST)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun onLoadMore(cursor: Any): Any {
        (cursor as String).let {
            if (!isVibeFeedEnabled() || it.isEmpty()) {
                return ListResult(emptyList())
            }
            return fetchVibeFeedPage(it, pageSize, LoadType.LOAD_MORE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoadPageAddData(
        type: PageLoadType,
        oldList: List<ListItem?>?,
        newList: List<ListItem?>?
    ): List<ListItem?>? {
        // Keeps the first item for each aid in the merged list. Example: [A, B, A again] gives [A,
        // B]. A null aid also counts once, because the set accepts a single null.
        return (super.onLoadPageAddData(type, oldList, newList) as List<FeedItem>?)?.let { list ->
            val tempSet = HashSet<String?>()
            ArrayList<FeedItem>().apply {
                for (item in list) {
                    if (tempSet.add(item.aweme.aid)) {
                        add(item)
                    }
                }
            }
        }
    }

    override fun getPageType(pageType: Int): Int {
        // Returns the same value whatever page type is passed in.
        return 56
    }

    override fun getInsertIndex(aid: String): Int {
        // Every insert goes to the top of the list, whatever the aid.
        return 0
    }

    override fun getCursorForType(direction: Int, params: FeedParam?, pageSize: Int, includePrev: Boolean): Any {
        // Direction 2 maps to the previous cursor and 4 to the next cursor. Any other direction
        // gets an empty cursor.
        return when (direction) {
            2 -> prevCursor
            4 -> nextCursor
            else -> ""
        }
    }

    override fun newState(oldState: ListState) {
        setState {
            copy(listState = oldState)
        }
    }

    override fun request(
        sceneInfo: Int,
        params: FeedParam?,
        pageType: Int,
        tabChange: Boolean
    ) {
        // Must come before super.request so that anything read after it is derived from these
        // params.
        requestParams = params
        super.request(sceneInfo, params, pageType, tabChange)
    }

    override fun bindView(view: DetailPanel) {
        (view.getFragment().context)?.let { context ->
            PowerListView(context, null).apply {
                // A single-column staggered list that preloads one item. Its own hasMore flag is
                // ignored, so paging depends only on the cursors returned here.
                listConfig = ListConfig().apply {
                    hasMore = false
                    ignoreHasMore = true
                    spanCount = 1
                    preloadCount = 1
                    useStaggeredRecyclerView = true
                }
                this@VibeDetailSharedVM.setListState(state)
                registerChunkLayout(VibeChunkLayoutProvider(this@VibeDetailSharedVM).get() as ChunkLayout)
            }
        }
        super.bindView(view)
    }

    override fun init(fragment: Fragment): Boolean {
        // Runs only when the fragment has an activity and is added. The loading flag then mirrors
        // the feed gate, and true is returned even when this step was skipped.
        fragment.activity?.takeIf {
            fragment.isAdded
        }?.let { activity ->
            DetailLoadStateProvider.from(activity).also {
                avatarView = it
                it?.loadingState?.value =
                    isVibeFeedEnabled()
            }
        }
        super.init(fragment)
        return true
    }

    override fun getAweme(item: ListItem): Aweme {
        // Every list item must be a FeedItem, or the cast throws.
        return (item as FeedItem).aweme
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchVibeFeedPage(
        cursor: String,
        pageSize: Int,
        type: LoadType
    ): PageResult<String> {
        val insertIdsFinal =
            if (type == LoadType.REFRESH) insertIds else emptyList()
        val result = operatorHolder.value.operator.fetchVibeFeed(
            currentUid = ConversationFactory.getCurrentUserId().orEmpty(),
            toUid = vibeExtraJson?.optString("to_user_id").orEmpty(),
            conversationId = conversationId,
            insertIds = insertIdsFinal,
            scene = SceneType5.SCENE_DEFAULT,
            conversation = conversation,
            cursor = cursor,
            pageSize = pageSize,
            type = type
        )
        return if (AwemeFilter.isSuccess(result)) {
            // A cursor is kept only when its has-more flag is true. Example: nextHasMore false
            // with nextCursor "abc" gives "". With the gate off, both cursors are empty.
            val nextCursor = if (isVibeFeedEnabled()) result?.nextCursor.takeIf {
                result?.nextHasMore == true
            }.orEmpty()
            else ""
            val prevCursor = if (isVibeFeedEnabled()) result?.prevCursor.takeIf {
                result?.prevHasMore == true
            }.orEmpty()
            else ""
            val hasMore = nextCursor.isNotEmpty()
            // Refresh replaces both cursors, while load-more and load-latest each move only their
            // own direction.
            when (type) {
                LoadType.REFRESH -> {
                    this.prevCursor = prevCursor
                    this.nextCursor = nextCursor
                }

                LoadType.LOAD_MORE -> {
                    this.nextCursor = nextCursor
                }

                LoadType.LOAD_LATEST -> {
                    this.prevCursor = prevCursor
                }
            }
            // Stored items come first, then fetched items de-duplicated by aid among themselves,
            // with null awemes dropped. Outside refresh, the item matching the last insert id is
            // skipped. Example: stored [X] and fetched [Y, Y, Z] on load-more, where Z is the last
            // insert id, gives [X, Y]. With no data store, the list is empty.
            val feedManager = vibeRepository.getDataStore(conversationId)
            val feedList = feedManager?.let { store ->
                val rawList = store.getList()
                result?.vibeList?.distinctBy { it.aweme?.aid }?.filter {
                    it.aweme?.aid != insertIds.lastOrNull() ||
                        type == LoadType.REFRESH
                }?.mapNotNull { it.aweme }?.let {
                    // Stored items come first, followed by the newly fetched ones.
                    Iterable { rawList.iterator() } + it
                }
            }
            // Read as a boolean flag. When it is false, the summary item below may be appended.
            val moduleId = SettingsManager2.getInstance().getBooleanValue(
                31744,
                "tt_shared_feed_reverse_summary_page",
                true,
                false
            )
            val feedItemList: List<FeedItem> = feedList?.map { FeedItem(it) }?.let { ArrayList(it) }?.apply {
                // The summary item is appended only to a non-empty list with no next page, and its
                // aid is built from the result's feedId.
                if (isNotEmpty() && !hasMore && !moduleId) {
                    add(
                        element = FeedItem(
                            Aweme().also { aweme ->
                                aweme.aid = "vibe_feed_page_summary_${result?.feedId.orEmpty()}"
                                aweme.awemeType = 333
                            }
                        )
                    )
                }
            }.orEmpty()
            // The raw result is stored even when the list below turns out to be empty.
            setState {
                copy(vibeContextFeed = result)
            }
            // An empty merged list is logged and reported as a failure, even though the request
            // itself succeeded.
            if (feedItemList.isEmpty()) {
                ConversationFactory.logEvent("vibe_feed_empty_data", mapOf("error_code" to "0", "reason" to "empty_response"))
                return FailureResult(Exception("getVibeFeedList fail"))
            }
            when (type) {
                LoadType.REFRESH -> {
                    // Example: a refresh with both cursors empty gives a plain ListResult, so no
                    // further paging is offered. Either cursor being present gives a CursorResult.
                    if (prevCursor.isNotEmpty() || hasMore) {
                        CursorResult(pre = prevCursor, next = nextCursor, list = feedItemList)
                    } else {
                        ListResult(feedItemList)
                    }
                }

                LoadType.LOAD_MORE -> {
                    if (hasMore) {
                        PageResult.create(next = nextCursor, list = feedItemList)
                    } else {
                        ListResult(feedItemList)
                    }
                }

                LoadType.LOAD_LATEST -> {
                    if (prevCursor.isNotEmpty()) {
                        PageResult.create(pre = prevCursor, list = feedItemList)
                    } else {
                        ListResult(feedItemList)
                    }
                }
            }
        } else {
            // This error code clears the stored data for the conversation, closes the panel, logs
            // the auto-close and marks the state closed. Other errors log their code, or -1 when
            // there is no result. Both branches return a FailureResult.
            if (result?.error_code == 3002573) {
                vibeRepository.removeAll(conversationId, "permission failed")
                VibeAutoCloser.closePanel(
                    closeEvent = SeriesPanelEvent.CLOSED,
                    conversationId = conversationId,
                )
                ConversationFactory.logEvent("vibe_feed_auto_close", null)
                setState { copy(closed = true) }
            } else {
                ConversationFactory.logEvent("vibe_feed_empty_data", mapOf("error_code" to "${result?.error_code ?: -1}", "reason" to "error"))
            }
            FailureResult(Exception("getVibeFeedList fail"))
        }
    }
}
