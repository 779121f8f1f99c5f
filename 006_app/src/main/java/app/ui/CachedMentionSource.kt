/*
 * Supplies mention suggestions by choosing between the local MentionCache and the MentionService.
 * When the local cache holds at least `limit` items, the initial list and every query are served
 * from it alone, with local filtering, no default item and no paging. Below that threshold,
 * loadCachedItems merges local entries into the service's cached list, and queryMentions passes
 * through to loadRemote. loadRemote serves the service cache, paged recommendations or search
 * results, each with the default item prepended. Every row is built with the same sessionId and
 * isAiGenerated values.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import java.util.UUID
import kotlin.text.b0

internal class CachedMentionSource(
    private val cache: MentionCache,
    private val limit: Int,
    private val service: MentionService?,
    private val apiProvider: () -> CreationInputCallbacks?,
    private val paginationProvider: () -> Boolean,
    private val emptyRefreshProvider: () -> Boolean,
    private val defaultItemProvider: () -> MentionDataItem?,
    private val onItemSelected: (HintState) -> Unit,
    private val isAiGenerated: Boolean,
    private val sessionId: String
) : SearchApi {
    /**
     * Example with limit 5: if the local cache holds 5 items, all 5 are returned as they are and
     * the service is not read. If it holds 3, they are merged into the service list instead.
     */
    suspend fun loadCachedItems(): List<PagedSearcher.KeyedSource> {
        val cachedList = cache.getCachedData(emptyList())
        // The refresh state is read up front because it decides whether local entries are merged
        // at all. While a refresh is in flight, only the service list and the default item are
        // used.
        val refreshInFlight = cache.hasRefreshInFlight()
        if (cachedList.size >= limit) {
            return cachedList.map {
                ContentFactory.buildContent(it, sessionId = sessionId, isAiGenerated = isAiGenerated)
            }
        }
        val cached = service?.getCachedList().orEmpty()
        val processed = ArrayList(cached)
        // 不在刷新时，把本地缓存并入服务端缓存列表
        if (!refreshInFlight) {
            // If the service list ends with a "MySelf" entry, local items go in after its first
            // element. Otherwise they go in at the front. Example: service [A, MySelf] with local
            // [L] gives [A, L, MySelf].
            val insertIndex = if (processed.lastOrNull()?.relationType == "MySelf") 1 else 0
            processed.addAll(insertIndex, cachedList)
        }
        // distinct() keeps the first occurrence of equal items, so a local entry placed ahead of
        // an equal service entry is the one kept. The default item is prepended only after
        // deduplication.
        val withDefault = ContentFactory.prependDefaultItem(
            processed.distinct(),
            defaultItemProvider()
        )
        val result = withDefault.map { ContentFactory.buildContent(it, sessionId = sessionId, isAiGenerated = isAiGenerated) }
        "dataSource cache: raw=${cached.size}, effective=${cachedList.size}, result=${result.size}, pendingReplace=$refreshInFlight"
        return result
    }

    /**
     * Items that are not MentionContent, or that have no dataItem, are ignored. The zero-based
     * position is reported as a one-based rank with the AFTER_MENTION trigger, and then the
     * HintState is forwarded.
     */
    override fun selectItem(position: Int, item: PagedSearcher.KeyedSource) {
        if (item !is MentionContent) return
        val data = item.dataItem ?: return
        apiProvider()?.AP1(
            AIGCCameoDisplayInfo(
                data.uid.orEmpty(),
                MentionUtils.getRoleAlias(data),
                DisplayTrigger.AFTER_MENTION,
                position + 1
            ),
            false
        )
        onItemSelected.invoke(HintState(data, position))
    }

    /**
     * At the cap, the result never has more pages, so the cursor is ignored. Below it, the request
     * is handed to loadRemote.
     */
    override suspend fun queryMentions(query: String, cursor: Long): MentionPage {
        val cachedList = cache.getCachedData(emptyList())
        "dataSource request: queryLen=${query.length}, queryEmpty=${query.isEmpty()}, cursor=$cursor, " +
                "effective=${cachedList.size}, atCap=${cachedList.size >= limit}, pendingReplace=${cache.hasRefreshInFlight()}"
        // 达到上限时，优先本地过滤
        if (cachedList.size >= limit) {
            val matchedCache = if (query.isEmpty()) {
                cachedList
            } else {
                cachedList.filter {
                    // A null name or uniqueId counts as no match, because the comparison is
                    // against true.
                    it.name?.let { name -> b0.LJJIJIIJI(name, query, true) } == true ||
                            it.uniqueId?.let { uniqueId -> b0.LJJIJIIJI(uniqueId, query, true) } == true
                }
            }
            "dataSource cap result: queryLen=${query.length}, queryEmpty=${query.isEmpty()}, size=${matchedCache.size}"
            val items = matchedCache.map {
                ContentFactory.buildContent(it, sessionId = sessionId, isAiGenerated = isAiGenerated)
            }
            return MentionPage(items = items, hasMore = false, cursorKey = null)
        }

        return loadRemote(cursor, query)
    }

    /**
     * An empty query uses the service's cached list when no empty-mention refresh is running, the
     * cache is non-null, and either this is the first page (cursor 1) or pagination is off. Any
     * other empty query fetches a page of 20. A non-empty query runs a search. A null service
     * yields only the default item, if any, and hasMore false.
     */
    suspend fun loadRemote(cursor: Long, query: String): MentionPage {
        return if (query.isEmpty()) {
            val cached = service?.getCachedList()
            val hasPagination = paginationProvider()
            val emptyMentionRefreshInFlight = emptyRefreshProvider()
            // 非刷新时，首页或不分页直接使用缓存列表
            if (!emptyMentionRefreshInFlight && (cursor == 1L || !hasPagination) &&
                cached != null
            ) {
                "dataSource empty cache result: cursor=$cursor, raw=${cached.size}, pagination=$hasPagination, emptyRefresh=$emptyMentionRefreshInFlight"
                val filled = ContentFactory.prependDefaultItem(cached, defaultItemProvider())
                val items = filled.map {
                    ContentFactory.buildContent(it, sessionId = sessionId, isAiGenerated = isAiGenerated)
                }
                MentionPage(items = items, hasMore = hasPagination, cursorKey = null)
            } else {
                // The cursor is clamped to at least 1, so a cursor of 0 requests page 1.
                val result = service?.fetchNextPage(cursor.toInt().coerceAtLeast(1), 20, "ai_cast", null)
                "dataSource recommend result: cursor=$cursor, size=${result?.first?.size ?: 0}, hasMore=${result?.second ?: false}, pagination=$hasPagination"
                val filled = ContentFactory.prependDefaultItem(result?.first.orEmpty(), defaultItemProvider())
                val items = filled.map {
                    ContentFactory.buildContent(it, sessionId = sessionId, isAiGenerated = isAiGenerated)
                }
                // More pages are reported only when pagination is on and the service also says
                // more exist.
                MentionPage(items = items, hasMore = hasPagination && (result?.second ?: false), cursorKey = null)
            }
        } else {
            // A fresh ID is generated for each search and returned as cursorKey, which ties the
            // page to this request.
            val traceSearchId = UUID.randomUUID().toString()
            val result = service?.search(
                20,
                query,
                traceSearchId,
                "ai_cast",
                false
            )
            "dataSource search result: queryLen=${query.length}, size=${result?.first?.size ?: 0}, hasMore=${result?.second ?: false}"
            val filled = ContentFactory.prependDefaultItem(result?.first.orEmpty(), defaultItemProvider())
            val items = filled.map {
                ContentFactory.buildContent(it, sessionId = sessionId, isAiGenerated = isAiGenerated)
            }
            val hasMore = result?.second ?: false
            MentionPage(items = items, hasMore = hasMore, cursorKey = traceSearchId)
        }
    }
}
