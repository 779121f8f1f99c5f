/*
 * Loads a paged list of AI videos for the detail page. onRefresh and onLoadMore go through
 * loadMoreVideos, and onLoadLatest goes through loadLatestVideos. Both fetch through
 * fetchVideoResponse, keep only the allowed aweme types, and update hasMore and loadedItemCount.
 * isNearEnd reads hasMore to decide whether more items should load, and resolveCount reports
 * loadedItemCount. onLoadPageAddData merges pages by aid, and bindView builds the list view once
 * and passes its state to setListState.
 */
package com.ss.android.ugc.aweme.tako.aivideo.detail.repo

import android.os.SystemClock
import app.ui.AwemeListCallback
import app.ui.BulletinRecyclerView
import app.ui.DetailPageHost
import app.ui.FeatureFlags
import app.ui.FooterFactory
import app.ui.FooterHolder
import app.ui.InitialViewState
import app.ui.ItemContext
import app.ui.ListConfig
import app.ui.ListItem
import app.ui.ListResponse
import app.ui.ListState
import app.ui.OperatorHolder
import app.ui.OperatorProvider
import app.ui.PowerPageAction
import app.ui.ResponseFetcher
import app.ui.TakoOperator
import app.ui.TakoReportParams
import app.ui.TakoReporter
import app.ui.VideoItem
import app.ui.ViewModelState
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizData

class TakoAIVideoFeedViewModel : BaseDetailShareVM(), AwemeListCallback {

    private val experimentFlag = FeatureFlags.value
    private var sharedOperator: OperatorHolder? = null
    /**
     * Exists only when experimentFlag is below zero; fetchVideoResponse uses it then, and
     * otherwise creates sharedOperator on the first network request and reuses it.
     */
    private val lazyOperator: Lazy<OperatorProvider>? = if (experimentFlag < 0) lazy { OperatorHolder() } else null
    @Volatile
    private var hasMore = true
    @Volatile
    private var isFirstRequestSent = false
    @Volatile
    var metricsParams: TakoReportParams? = null
    /**
     * The page key plus the unfiltered size of the last response; resolveCount returns it for item
     * type 4.
     */
    private var loadedItemCount = 0
    private var isListConfigured = false

    /**
     * Finds the aweme's position by aid in the current list and reports near-end when that
     * position is at least index - 3; with index 10, positions 7 and later give true. Returns
     * false when there are no more pages, the aweme or aid is null, index is not positive, the
     * list is empty or the aid is absent.
     */
    override fun isNearEnd(index: Int, aweme: Aweme?): Boolean {
        if (!hasMore) return false
        val targetAid = aweme?.aid ?: return false
        if (index <= 0) return false
        val list = getAwemeList()
        if (list.isEmpty()) return false
        var storePos = -1
        for ((i, item) in list.withIndex()) {
            if (item.aid == targetAid) {
                storePos = i
                break
            }
        }
        if (storePos < 0) return false
        return storePos >= index - 3
    }

    override fun bindView(view: DetailPageHost) {
        super.bindView(view)
        val context = hostFragment?.context ?: view.fragment.context
        if (context == null) return

        // Later bindView calls return here without building another list; the null-context return
        // above leaves the flag unset, so a later call can still configure.
        if (isListConfigured) return
        isListConfigured = true

        val recyclerView = BulletinRecyclerView(context, null)
        val config = ListConfig()
        config.autoLoad = false
        config.preloadEnabled = true
        config.pageSize = 3
        recyclerView.setListConfig(config)
        setListState(recyclerView.state)
        recyclerView.setFooter(FooterFactory(this).get() as FooterHolder)
    }

    override fun cannotLoadLatest(): Boolean = true

    override fun defaultState(): ViewModelState = InitialViewState(0)

    override fun getPageType(type: Int): Int = 73

    override fun newState(state: ListState) {
        setState { copy(listState = state) }
    }

    /**
     * Scans in order and removes only the first matching aid, returning its index, or -1 when
     * nothing matches or listGetAll returns null; every item must be a VideoItem.
     */
    override fun removeItemByAid(awemeId: String): Int {
        val allItems = listGetAll() ?: return -1
        var removeIndex = -1
        for ((index, item) in allItems.withIndex()) {
            if ((item as VideoItem).aweme.aid == awemeId) {
                removeIndex = index
                break
            }
        }
        if (removeIndex >= 0) {
            listRemoveItemAt(removeIndex)
        }
        return removeIndex
    }

    override suspend fun onLoadLatest(position: Int): ListResponse<Int> {
        hasMore = true
        return loadLatestVideos()
    }

    override suspend fun onLoadMore(position: Int): ListResponse<Int> {
        return loadMoreVideos(page = position)
    }

    /**
     * Next appends the incoming items whose aid is not already present, Prev prepends them, and
     * Refresh replaces everything; existing [a,b] with Next incoming [b,c] gives [a,b,c].
     */
    override fun onLoadPageAddData(
        action: PowerPageAction,
        existing: List<ListItem>,
        incoming: List<ListItem>,
    ): List<ListItem> {
        return when (action) {
            PowerPageAction.Next -> {
                val existingIds = existing.mapTo(HashSet()) { (it as VideoItem).aweme.aid }
                val merged = incoming.filterNot {
                    (it as VideoItem).aweme.aid in existingIds
                }
                existing + merged
            }
            PowerPageAction.Prev -> {
                val existingIds = existing.mapTo(HashSet()) { (it as VideoItem).aweme.aid }
                val toAdd = incoming.filterNot {
                    (it as VideoItem).aweme.aid in existingIds
                }
                toAdd + existing
            }
            PowerPageAction.Refresh -> incoming
        }
    }

    override suspend fun onRefresh(): ListResponse<Int> {
        hasMore = true
        return loadMoreVideos(page = 0)
    }

    override fun extractAweme(item: ListItem): Aweme? = (item as VideoItem).aweme

    override fun resolveCount(itemType: Int, item: ItemContext, index: Int, isOwner: Boolean): Any? {
        return when (itemType) {
            1 -> 0
            4 -> loadedItemCount
            else -> 0
        }
    }

    suspend fun loadMoreVideos(page: Int): ListResponse<Int> {
        return try {
            // Only the first request may use the preloaded response.
            val shouldPreload = !isFirstRequestSent
            if (shouldPreload) {
                // The flag is set before fetching, so even a failed first request stops later
                // calls from using the preloaded response.
                isFirstRequestSent = true
            }
            val response = fetchVideoResponse(usePreloadedData = shouldPreload)
                ?: throw Exception("loadMoreVideoList failed")

            val allowedAwemes = filterAllowedAwemes(
                response.awemeList.map { VideoItem(it) },
            )

            // Counts the raw response size before filtering, so dropped items still advance the
            // key; with page 6, 3 fetched and 1 filtered out, nextKey is 9 with 2 items.
            val loadedCount = page + response.awemeList.size
            loadedItemCount = loadedCount

            if (allowedAwemes.isNotEmpty()) {
                hasMore = true
                ListResponse.success(nextKey = loadedCount, data = allowedAwemes)
            } else {
                hasMore = false
                ListResponse.end(allowedAwemes)
            }
        } catch (e: Exception) {
            // A null response lands here too, because of the throw above, and loading stays
            // stopped until refresh or load-latest sets hasMore again.
            hasMore = false
            ListResponse.error(e)
        }
    }

    suspend fun loadLatestVideos(): ListResponse<Int> {
        return try {
            val response = fetchVideoResponse(usePreloadedData = false)
                ?: throw Exception("loadMoreVideoList failed")

            val allowedAwemes = filterAllowedAwemes(
                response.awemeList.map { VideoItem(it) },
            )

            // Not offset by any position; prevKey takes this raw size, and nextKey takes it too
            // unless the filtered list is empty, when nextKey is null.
            val loadedCount = response.awemeList.size
            loadedItemCount = loadedCount

            if (allowedAwemes.isNotEmpty()) {
                hasMore = true
            } else {
                hasMore = false
            }

            val nextKey = if (allowedAwemes.isNotEmpty()) loadedCount else null
            ListResponse.page(
                prevKey = loadedCount,
                nextKey = nextKey,
                data = allowedAwemes,
            )
        } catch (e: Exception) {
            hasMore = false
            ListResponse.error(e)
        }
    }

    suspend fun fetchVideoResponse(usePreloadedData: Boolean): TakoAIVideoResponse? {
        // ResponseFetcher.fetch is asked only when the caller allows preloaded data; if it gives
        // null, the network request below runs instead.
        val preloadedResponse = if (usePreloadedData) ResponseFetcher.fetch() else null
        val response = preloadedResponse ?: run {
            val startTime = SystemClock.elapsedRealtime()
            val operator = if (experimentFlag < 0) {
                lazyOperator!!.value
            } else {
                sharedOperator ?: OperatorHolder().also { sharedOperator = it }
            }
            val result = (operator.operator as TakoOperator).requestResponse()
            // Elapsed time is clamped to zero or more; the report goes out only when metricsParams
            // is set, and still goes out for a null result, with itemCount 0.
            val duration = (SystemClock.elapsedRealtime() - startTime).coerceAtLeast(0L)
            val itemCount = result?.awemeList?.size ?: 0
            metricsParams?.let { params ->
                TakoReporter.report(
                    itemCount = itemCount,
                    durationMs = duration,
                    tag = TakoReporter.DEFAULT_TAG,
                    enterFrom = params.enterFrom,
                    source = params.source,
                    channel = params.channel,
                    businessTag = params.extra,
                    videoId = params.videoId,
                )
            }
            // A null result returns null from the whole function and skips the processing below;
            // both load paths turn that into an exception.
            result ?: return null
        }

        // Move banner texts into the bottom-words biz field, then drop banners and playlist info.
        response.awemeList.forEach { aweme ->
            val bottomWords = aweme.banners?.asSequence()
                ?.map { it.bottomText }
                ?.toList()
            // The Aweme objects are changed in place. bottomWords is null when banners is null,
            // but the field is still written, and nothing is written when transientBizFields is
            // null.
            aweme.transientBizFields?.put(
                "tako_ai_video_bottom_words",
                AwemeBizData(false, false, false, bottomWords),
            )
            aweme.banners?.clear()
            if (aweme.playlist_info != null) {
                aweme.playlist_info = null
            }
        }
        return response
    }

    companion object {
        @JvmField
        val allowedAwemeTypes = setOf(0, 55)

        @JvmStatic
        fun filterAllowedAwemes(list: List<VideoItem>): List<VideoItem> {
            return list.filter { it.aweme.awemeType in allowedAwemeTypes }
        }
    }
}
