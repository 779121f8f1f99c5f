/*
 * Pages a series' inner feed for a list, converting each loaded Aweme into T with the supplied
 * converter. Loaded items are kept in an ordered set that serves three purposes: removing
 * duplicates, giving the ids sent with the next request, and providing the result of a repeated
 * first load. The loading flag and hasMore are updated on every call. Each network fetch reports
 * its duration and outcome through trackDuration.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class SeriesInnerFeedDataSource<T>(
    val seriesKey: String,
    converter: BaseItemConverter,
) : InnerFeedDataSource<T> {
    /**
     * The cast is unchecked, so a converter built for another item type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    val itemConverter: ItemConverter<T> = converter as ItemConverter<T>
    var loadState: String = "init_fetch"
    var hasMore: Boolean = true
    /**
     * Insertion order is kept, so a reused first load returns items in the order they arrived.
     */
    val awemeSet = LinkedHashSet<Aweme>()
    val loading = AtomicBoolean(false)

    companion object {
        /**
         * 追踪推荐追剧相关事件
         */
        @JvmStatic
        fun trackDuration(
            startTime: Long,
            extendObj: HashMap<String, String>.() -> Unit
        ) {
            // When no event service is available, nothing is built or sent.
            val etInjectService = MiniDramaETInjectService.get()
            if (etInjectService != null) {
                // A LinkedHashMap keeps duration first, followed by the keys that extendObj adds.
                val paramsMap: HashMap<String, String> = LinkedHashMap()
                val duration = System.currentTimeMillis() - startTime
                paramsMap["duration"] = duration.toString()
                extendObj.invoke(paramsMap)
                etInjectService.onEventV3("drama_inner_feed_recommend_track", paramsMap)
            }
        }
    }

    override fun canLoadMore(): Boolean {
        // All three conditions must hold. A response with hasMore false stops paging until a new
        // instance is created.
        return FeedFlags.isEnabled && hasMore && itemConverter.isSourceAvailable()
    }

    override fun isLoading() = loading.get()

    override suspend fun loadData(isFirstLoad: Boolean): Pair<Boolean, List<T>> {
        loading.set(true)
        val start = System.currentTimeMillis()

        try {
            // No request is made in this case, and the previous hasMore is returned unchanged.
            if (isFirstLoad && awemeSet.isNotEmpty()) {
                loadState = "load_more"
                // 首次加载复用上一次已加载的数据
                return hasMore to awemeSet.mapNotNull { itemConverter.convert(it) }
            }
            // 首次加载时loadState为init_fetch，loadMore时loadState为load_more
            loadState = if (isFirstLoad) "init_fetch" else "load_more"
            val ids = limitIds(
                FeedLoadConfig.requestCount,
                awemeSet.map { it.aid },
            ).joinToString(",")
            // The fetch runs on the IO dispatcher, so the caller's thread is not blocked.
            val response: SeriesFeedResp = withContext(Dispatchers.IO) {
                fetchSeriesFeed(this@SeriesInnerFeedDataSource, ids)
            }
            // A null hasMore from the server is treated as false.
            hasMore = response.hasMore == true
            // 只有在成功加载更多数据时，才更新为load_more状态
            loadState = "load_more"
            // response summary; the text is built but not used further
            "loadData response, newSize=${response.feedItemList?.size}, hasMore=${hasMore}"

            // Items are kept only if add succeeds. Example: the set holds A and B and the response
            // has A and C, so only C is converted and added.
            val items = response.feedItemList.orEmpty().filter(awemeSet::add).mapNotNull {
                itemConverter.convert(it)
            }
            trackDuration(start) {
                put("is_success", "1")
                put("count", "${items.size}")
            }
            return hasMore to items
        } catch (e: Exception) {
            // Exceptions that are not apiError are reported with code -10 and their own message.
            val statusCode = if (e is apiError) e.errorCode.toString() else "-10".toString()
            val statusMsg = if (e is apiError) e.errorMsg else e.message
            trackDuration(start) {
                put("error_message", "$statusMsg")
                put("is_success", "0")
                put("error_code", statusCode)
            }

        } finally {
            // The flag is cleared on every exit, including the early reuse return and the error
            // path.
            loading.set(false)
        }
        // This is reached only after an exception. hasMore keeps its earlier value, so paging can
        // be attempted again.
        return hasMore to emptyList()
    }
}
