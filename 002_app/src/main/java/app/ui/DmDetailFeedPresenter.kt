/*
 * Keeps the detail feed list that starts from a seed item and merges the pages the seed source
 * loads into it. bindView wires the load callback and the load helper, shows the seeded list, then
 * starts a type 4 load or a refresh. Results come back through DmDetailLoadCallback, which calls
 * onLoadSuccess once every item has an Aweme. onLoadSuccess wraps each item in a forward Aweme
 * keyed by its cursor, then replaces, prepends or appends it according to pageType and moves
 * cursorFirst or cursorLatest to match. The loading flag on the callback and the load helper's
 * busy state block new requests.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatus
import com.ss.android.ugc.aweme.feed.model.setImItemId
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.TimeUnit

/**
 * 私信详情 Feed Presenter。
 */
class DmDetailFeedPresenter(
    val feedSeed: SeedFeed,
    val queryKey: String,
) : DetailFeedDataSource, DmFeedSource, FeedLifecycleSource, AwemeListProvider {

    /**
     * Read once at construction: a negative value fills the lazy delegates below and leaves the
     * nullable caches unused, otherwise the delegates are null and the caches fill on first use,
     * so each `!!` access is guarded by `mode < 0`.
     */
    private val mode = LazyInitConfig.value

    private val limitLazy = if (mode < 0) lazy { PreloadLimitHolder.currentLimit } else null
    private val repoLazy = if (mode < 0) lazy { Keva.getRepo("chat_preload_videos") } else null
    private val viewModelLazy = if (mode < 0) lazy { FeedViewModel(7000) } else null
    private val loadHelperLazy = if (mode < 0) lazy { FeedLoadHelper() } else null

    // mode >= 0 时按需初始化的字段
    private var cachedLimit: Int? = null
    private var keva: Keva? = null
    private var viewModelCache: FeedViewModel? = null
    private var loadHelper: FeedLoadHelper? = null

    // ── 分页状态 ──

    var pageType = 1          // 加载类型：1=刷新, 2=向上加载, 4=初始加载
    /**
     * cursorFirst tracks the front of the list (used for prepending pages), cursorLatest the end
     * (used for loadMore); both start at the seed's startIndex.
     */
    var cursorFirst = feedSeed.startIndex
    private var cursorLatest = feedSeed.startIndex
    var firstLoad = true
    var pendingPreload = false  // 预加载标志
    /**
     * Written only by deleteItem; loadData drops any request made within 500 ms of it.
     */
    private var lastLoadTime = 0L      // 上次删除时间（防抖）
    /**
     * Counts only preload requests admitted by request(); compared against resolveLimit().
     */
    private var preloadCount = 0       // 预加载请求计数

    // ── 回调 ──

    var listener: DetailPanel? = null
    /**
     * Holds the loading flag and the last LoadResult, which this presenter reads back in
     * onLoadSuccess and isLoading.
     */
    private val loadCallback = DmDetailLoadCallback(this)
    private val requestCallback = ListRequestCallback(this)

    // ── 生命周期 ──

    private var state = 2
    private var lifecycleHandle: LifecycleHandle? = null
    private var activity: HostActivity? = null

    // ── 数据 ──

    val _awemeList: MutableList<Aweme> = feedSeed.getSeedAweme()?.let { seed ->
        val aid = seed.getAid()
        // A placeholder aid swaps the seed for a deleted, unplayable placeholder; either way the
        // item is wrapped at startIndex, and no seed gives an empty list.
        val item = if (PlaceholderAidRegistry.isPlaceholder(aid)) {
            newPlaceholderAweme(aid)
        } else {
            seed
        }
        mutableListOf(wrapForwardAweme(item, feedSeed.startIndex))
    } ?: ArrayList()

    // ── 接口方法 ──

    override fun isSeedAvailable(): Boolean = feedSeed.isAvailable()

    override fun cannotLoadMore(): Boolean = false

    override fun cannotLoadLatest(): Boolean = false

    override fun bindPreLoadView(view: FeedListView?) {}

    /**
     * Returns 7000 whatever type is, the same value given to FeedViewModel.
     */
    override fun getPageType(type: Int): Int = 7000

    // ── 内部方法 ──

    private fun resolveLimit(): Int {
        if (mode < 0) {
            return limitLazy!!.value
        }
        // Reads the shared limit once and keeps it for later calls.
        return cachedLimit ?: PreloadLimitHolder.currentLimit.also { cachedLimit = it }
    }

    fun resolveLoadHelper(): FeedLoadHelper {
        if (mode < 0) {
            return loadHelperLazy!!.value
        }
        return loadHelper ?: FeedLoadHelper().also { loadHelper = it }
    }

    fun isRecentlyScrolled(): Boolean {
        // Any preloadMode other than 2 counts as recent; otherwise the stored last_scroll_time
        // must be under one day old, e.g. 2 hours ago gives true, and a never-written key (0)
        // gives false.
        if (ConfigPositiveGate.preloadMode != 2) return true
        val last = if (mode < 0) {
            repoLazy!!.value
        } else {
            keva ?: Keva.getRepo("chat_preload_videos").also { keva = it }
        }.getLong("last_scroll_time", 0L)
        return System.currentTimeMillis() - last < TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Order and cursors come from the items of the last LoadResult; the list argument only
     * supplies Aweme objects for items that lack one, matched by aid, and unmatched items become
     * placeholders.
     */
    fun onLoadSuccess(list: List<Aweme>?) {
        // The panel gets the preload flag for this batch before it is cleared.
        listener?.setPreLoadFlag(pendingPreload)
        pendingPreload = false

        val requestedIds = loadCallback.loadResult?.items.orEmpty()
        val returned = list.orEmpty()
        val items = requestedIds

        val itemListOnCursor: List<Aweme> = if (items.isEmpty()) {
            emptyList()
        } else {
            // For duplicate aids in the batch, associateBy keeps the last one; the list stores a
            // clone of the match rather than the returned instance.
            val returnedMap: Map<String?, Aweme> = returned.associateBy { it.getAid() }
            items.map { item ->
                val aid = item.aid
                val aweme = when {
                    PlaceholderAidRegistry.isPlaceholder(aid) ->
                        newPlaceholderAweme(item.aid)
                    else -> item.aweme ?: returnedMap[item.aid]?.clone()
                        ?: newPlaceholderAweme(item.aid)
                }
                wrapForwardAweme(aweme, item.cursor)
            }
        }

        logTrace("loadSuccess queryType=$pageType batch=${list?.size ?: 0} requestedIds=${requestedIds.size} result=${itemListOnCursor.size} globalBefore=${_awemeList.size} hasMore=${loadCallback.loadResult?.hasMore ?: true} cursorFirst=$cursorFirst cursorLatest=$cursorLatest")

        // Type 1 replaces the list and sets both cursors to the batch ends (startIndex if empty);
        // type 2 prepends and moves cursorFirst; every other type appends and moves cursorLatest.
        when (pageType) {
            1 -> {
                _awemeList.clear()
                _awemeList.addAll(itemListOnCursor)
                cursorFirst = if (requestedIds.isEmpty()) feedSeed.startIndex else requestedIds.first().cursor
                cursorLatest = if (requestedIds.isEmpty()) feedSeed.startIndex else requestedIds.last().cursor
                listener?.onReplaced(_awemeList, loadCallback.loadResult?.hasMore ?: true)
            }
            2 -> {
                _awemeList.addAll(0, itemListOnCursor)
                cursorFirst = requestedIds.firstOrNull()?.cursor ?: feedSeed.startIndex
                listener?.onSegmentLoaded(_awemeList, loadCallback.loadResult?.hasMore ?: true)
            }
            else -> {
                _awemeList.addAll(itemListOnCursor)
                cursorLatest = requestedIds.lastOrNull()?.cursor ?: feedSeed.startIndex
                listener?.onRefreshed(_awemeList, loadCallback.loadResult?.hasMore ?: true)
                // One-shot upward preload after the first append: firstLoad is cleared so it runs
                // once, and pageType 2 makes its result prepend.
                if (feedSeed.hasMore() && ConfigPositiveGate.isConfigEnabled() && firstLoad && isRecentlyScrolled()) {
                    firstLoad = false
                    pendingPreload = true
                    pageType = 2
                    feedSeed.loadPage(cursorFirst, true)
                }
            }
        }
        loadCallback.loading = false
    }

    private fun loadData(type: Int) {
        // Ignored while a load or helper resolution is running, or within 500 ms of a deletion.
        if (isLoading()) return
        if (System.currentTimeMillis() - lastLoadTime < 500L) return
        listener?.setPreLoadFlag(pendingPreload)
        pageType = type
        loadCallback.loading = true
        // Type 4 from bindView falls into the else branch, so it loads more from cursorLatest,
        // which is still startIndex.
        when (type) {
            1 -> feedSeed.refresh()
            2 -> feedSeed.loadPage(cursorFirst, false)
            else -> feedSeed.loadMore(cursorLatest)
        }
    }

    private fun logTrace(message: String) {
        // Adds the start index and identity hash of feedSeed so traces from different presenters
        // can be told apart.
        IMALogApi.provide()?.log(4, "DMDetailTrace", "$message provider=idx${feedSeed.startIndex}@${System.identityHashCode(feedSeed)}")
    }

    // ── 公开方法（实现子接口） ──

    override fun isDataEmpty(): Boolean = feedSeed.getSeedAweme() == null

    override fun isLoading(): Boolean = loadCallback.loading || resolveLoadHelper().isBusy()

    override fun getAwemeList(): List<Aweme> = _awemeList

    /**
     * The listener is dropped first so later callbacks reach no panel; lifecycle unregistering
     * happens only when init stored both an activity and a handle.
     */
    override fun unInit() {
        listener = null
        _awemeList.clear()
        resolveLoadHelper().reset()
        resolveLoadHelper().clearPending()
        feedSeed.reset()
        if (PreloadSwitchHolder.isEnabled()) SeedCleaner.release(feedSeed)
        val act = activity ?: return
        val handle = lifecycleHandle ?: return
        AwemeCache.unregister(act, handle)
        lifecycleHandle = null
        state = 2
    }

    override fun getViewModel(): Any? {
        return if (mode < 0) {
            viewModelLazy!!.value
        } else {
            viewModelCache ?: FeedViewModel(7000).also { viewModelCache = it }
        }
    }

    override fun bindView(panel: DetailPanel) {
        this.listener = panel
        resolveLoadHelper().requestCallback = requestCallback
        // Same view model instance that getViewModel returns.
        val vm = if (mode < 0) viewModelLazy!!.value else (viewModelCache ?: FeedViewModel(7000).also { viewModelCache = it })
        resolveLoadHelper().bindDataSource(vm)
        feedSeed.bindCallback(loadCallback)
        // Seeded path: shows the single seeded item at once, marks the load as a preload and
        // starts a type 4 load.
        if (feedSeed.getSeedAweme() != null) {
            logTrace("bind seedFirst seedAid=${feedSeed.getSeedAweme()?.getAid()} startIndex=${feedSeed.startIndex} seededList=${_awemeList.size}")
            listener?.onReplaced(_awemeList, true)
            pendingPreload = true
            loadData(4)
            return
        }
        // Without a seed, a refresh starts only when MultiMediaGridFlag is enabled.
        if (!MultiMediaGridFlag.isEnabled()) {
            logTrace("bind idle: no seed aweme and multimedia grid disabled")
            return
        }
        logTrace("bind refresh startIndex=${feedSeed.startIndex}")
        loadData(1)
    }

    override fun deleteItem(aid: String): Boolean {
        FeedLogger.instance.log("detail_feed", 4, "ExtDetailChatOperator2", "deleteItem: $aid")
        feedSeed.deleteItem(aid)
        for (i in _awemeList.indices) {
            val item = ListProtector.get(_awemeList, i)
            // Matches either the wrapper aid (a cursor string) or the aid of the wrapped forward
            // item.
            if (item.getAid() == aid || item.getForwardItem()?.getAid() == aid) {
                ListProtector.remove(_awemeList, i)
                lastLoadTime = System.currentTimeMillis()
                listener?.onItemRemoved(i)
                for (j in _awemeList.indices.reversed()) {
                    ListProtector.remove(_awemeList, j)
                    listener?.onItemRemoved(j)
                }
                return true
            }
        }
        return false
    }

    override fun init(fragment: Fragment): Boolean {
        // Lifecycle observation is set up only when the preload limit is positive and the fragment
        // is attached to an activity.
        if (resolveLimit() > 0) {
            val host: HostActivity? = fragment.activity
            if (host != null) {
                activity = host
                // getViewLifecycleOwner throws before the fragment's view exists, so the fragment
                // itself is the owner then.
                val owner = runCatching { fragment.getViewLifecycleOwner() }.getOrElse { fragment }
                lifecycleHandle = AwemeCache.observe(fragment, owner, LifecycleCallback(this))
            }
        }
        return true
    }

    /**
     * Sets pendingPreload to true whatever preLoad is.
     */
    override fun setPreLoad(preLoad: Boolean) { pendingPreload = true }

    override fun request(type: Int, param: FeedParam?, state: Int, preLoad: Boolean) {
        // Budget for preload requests: with a limit of 3 the first three pass and increment
        // preloadCount, the fourth is logged, clears pendingPreload and is dropped; non-preload
        // requests are never counted.
        if (resolveLimit() > 0 && pendingPreload) {
            if (resolveLimit() <= preloadCount) {
                FeedLogger.instance.log("detail_feed", 4, "ExtDetailChatOperator2", "reach request maximum ${resolveLimit()}")
                pendingPreload = false
                return
            }
            preloadCount++
        }
        loadData(type)
    }

    // ── Companion ──

    companion object {
        /**
         * The placeholder is marked deleted and unplayable so it stands in for an item that cannot
         * be shown.
         */
        fun newPlaceholderAweme(aid: String?): Aweme {
            return Aweme().apply {
                setAid(aid)
                setCanPlay(false)
                setStatus(AwemeStatus().apply { setDelete(true) })
                setAuthor(User().apply { setAdFake(false) })
            }
        }

        /**
         * Also true for an empty item list, so callers check emptiness themselves.
         */
        fun isFullyResolved(result: LoadResult): Boolean {
            return result.items.all { it.aweme != null }
        }

        /**
         * Aid is the cursor string when cursor is positive, e.g. 42 gives "42", otherwise the
         * inner aid; the inner Aweme gets that aid as its IM item id.
         */
        fun wrapForwardAweme(aweme: Aweme, cursor: Long): Aweme =
            Aweme().apply {
                if (cursor > 0) setAid(cursor.toString()) else setAid(aweme.getAid())
                setAwemeType(13)
                setForwardItem(aweme)
                aweme.setImItemId(getAid())
            }
    }
}
