/*
 * Supplies mention rows for the input trigger, starting from placeholder rows. While MentionCache
 * has a placeholder list, loadInitial and queryMentions build rows from the cache and never call
 * the service. Otherwise rows come from the service's cached list or a fetched page. A "myself"
 * entry is replaced by the default item when MentionUtils rejects default content for it.
 * Selection reports display info and, for placeholder rows, makes an extra sH call.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

internal class PlaceholderMentionSource(
    private val cache: MentionCache,
    private val service: MentionService?,
    private val apiProvider: () -> CreationInputCallbacks?,
    private val cachedItemsProvider: () -> List<MentionDataItem>?,
    private val onItemSelected: (HintState) -> Unit,
    private val defaultItemProvider: () -> MentionDataItem?,
    private val isAiGenerated: Boolean,
    private val sessionId: String
) : SearchApi {
    /**
     * The number of placeholder rows loadInitial builds when neither the cache nor the service has
     * data, using indices 0 to 9.
     */
    private val placeholderCount = 10

    suspend fun loadInitial(): List<PagedSearcher.KeyedSource> {
        // Only the size of the cached placeholder list is used here. Each index becomes a freshly
        // built placeholder row.
        if (cache.placeholderList.isNotEmpty()) {
            return cache.placeholderList.indices.map {
                PlaceholderItemFactory.build(it)
            }
        }
        val cachedList = service?.getCachedList()
        if (!cachedList.isNullOrEmpty()) {
            val defaultItem = defaultItemProvider()
            return cachedList.map { item ->
                if (MentionUtils.isMyselfTag(item) && !MentionUtils.shouldUseDefaultContent(item, isAiGenerated, sessionId) && defaultItem != null) {
                    ContentFactory.buildContent(defaultItem, sessionId = sessionId, isAiGenerated = isAiGenerated)
                } else {
                    ContentFactory.buildContent(item, sessionId = sessionId, isAiGenerated = isAiGenerated)
                }
            }
        }
        if (placeholderCount <= 0) return emptyList()
        return List(placeholderCount) {
            PlaceholderItemFactory.build(it)
        }
    }

    /**
     * Items that ContentFactory cannot convert are ignored. Every other item is reported with the
     * UPON_INPUT trigger and a one-based rank. Placeholder rows additionally get sH, with the same
     * display info and a null second argument.
     */
    override fun selectItem(position: Int, item: PagedSearcher.KeyedSource) {
        val data = ContentFactory.toDataItem(item) ?: return
        val displayInfo = AIGCCameoDisplayInfo(
            data.uid.orEmpty(),
            MentionUtils.getRoleAlias(data),
            DisplayTrigger.UPON_INPUT,
            position + 1
        )
        apiProvider()?.AP1(displayInfo, false)
        if (item is PlaceholderMentionItem) {
            apiProvider()?.sH(displayInfo, null)
        }
        onItemSelected.invoke(HintState(data, position))
    }

    override suspend fun queryMentions(query: String, cursor: Long): MentionPage {
        if (cache.placeholderList.isNotEmpty()) {
            // Placeholders are rebuilt and MentionContent is copied so that each carries this
            // source's isAiGenerated and sessionId. Any other row type passes through unchanged.
            val items = cache.getCurrentItems().map { item ->
                if (item is PlaceholderMentionItem) {
                    PlaceholderMentionItem(item.index, item.style, item.widthDp, item.placeholderRes, isAiGenerated, sessionId)
                } else if (item is MentionContent) {
                    item.copy(isAiGenerated = isAiGenerated, sessionId = sessionId)
                } else {
                    item
                }
            }
            return MentionPage(items = items, hasMore = false, cursorKey = null)
        }
        val serviceData = service?.let {
            val page = if (cursor == 1L) {
                // Only the first page sends the cached items' uids. Uids that are null or not
                // numeric are dropped.
                val uids = cachedItemsProvider()?.mapNotNull { it.uid?.toLongOrNull() }
                it.fetchNextPage(cursor.toInt().coerceAtLeast(1), 20, "ai_cast", uids)
            } else {
                it.fetchNextPage(cursor.toInt().coerceAtLeast(1), 20, "ai_cast", null)
            }
            page
        }
        // If the fetch returns null, the service's cached list is used and hasMore becomes false.
        // With no service, the list is empty.
        val mentionList = serviceData?.first ?: service?.getCachedList().orEmpty()
        val hasMore = serviceData?.second ?: false
        val defaultItem = defaultItemProvider()
        val items = mentionList.map { item ->
            if (MentionUtils.isMyselfTag(item) && !MentionUtils.shouldUseDefaultContent(item, isAiGenerated, sessionId) && defaultItem != null) {
                ContentFactory.buildContent(defaultItem, sessionId = sessionId, isAiGenerated = isAiGenerated)
            } else {
                ContentFactory.buildContent(item, sessionId = sessionId, isAiGenerated = isAiGenerated)
            }
        }
        return MentionPage(items = items, hasMore = hasMore, cursorKey = null)
    }
}
