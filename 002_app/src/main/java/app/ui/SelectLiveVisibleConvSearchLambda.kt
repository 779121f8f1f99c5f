/*
 * Searches the contacts offered when choosing who can see a live stream. Contacts found by
 * SearchDataLoader are mapped back to the ContactItem they came from. Each item is copied with the
 * search page config, an is_search flag and the query as its keyword. The call is bracketed by
 * TraceLogger begin and end. An empty outcome is replaced by one empty-state row.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlin.coroutines.suspendCoroutine

// SelectLiveVisibleConvSearchDataSourceProtocol.onSearch — search.
class SelectLiveVisibleConvSearchLambda(
    val items: List<ContactItem>,
    private val query: String,
    val protocol: SelectLiveVisibleConvSearchHolder,
) {
    suspend fun run(): SearchResult2 {
        TraceLogger.begin("SelectLiveVisibleConvSearchDataSourceProtocol@18eb.onSearch$4")
        val byUid = items.mapNotNull { c ->
            (c.extras["contact"] as? IMContact)?.let { it to c }
        }.toMap()

        val found = suspendCoroutine<List<IMContact>> { cont ->
            val bag = if (protocol.pendingRequests < 0) {
                protocol.bagLazy.value
            } else {
                protocol.bag ?: DisposableBag().also { protocol.bag = it }
            }
            SearchDataLoader.load(
                query = query,
                callback = cont,
                items = items,
                disposableBag = bag,
            ) { }
        }

        // For example, if items hold contacts A and B and the loader returns B and C, only B's
        // item comes out, since C has no entry.
        val results = found.mapNotNull { contact ->
            val source = byUid[contact] ?: return@mapNotNull null
            source.copy(
                pageConfig = ContentPageConfig(SearchPageType.TYPE_SEARCH_PAGE, ""),
                extras = LinkedHashMap<String, Any?>().apply {
                    // The source's extras are copied into a fresh map before is_search is added,
                    // so the original item's map is not modified.
                    putAll(byUid[contact]?.extras ?: emptyMap())
                    put("is_search", true)
                },
                keyword = query,
            )
        }.ifEmpty {
            // This is reached when the loader found nothing, or when none of its contacts map to
            // an item. The UI then gets one empty-state row instead of an empty list.
            listOf(
                EmptyStateItem(
                    description = AppContextHolder.context.getString(online.lihon.tiktok.R.string.l54),
                ),
            )
        }
        val b = SearchResult2(results, reuseMode = 6)
        TraceLogger.end("SelectLiveVisibleConvSearchDataSourceProtocol@18eb.onSearch$4")
        return b
    }
}
