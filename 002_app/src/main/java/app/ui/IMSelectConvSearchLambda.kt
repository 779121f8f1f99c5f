/*
 * Runs one contact search for the IM select-conversation picker. It indexes the given items by
 * their attached IMContact, suspends until SearchDataLoader hands back matching contacts, and maps
 * each match back to its item, re-tagged for the search page. The holder's pendingRequests value
 * decides which DisposableBag the loader gets. When there are no matches, the result is a single
 * empty-state item, and it always carries reuseMode 6.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlin.coroutines.suspendCoroutine

// IMSelectConvSearchDataSourceProtocol.onSearch — search.
class IMSelectConvSearchLambda(
    val items: List<ContactItem>,
    private val query: String,
    val protocol: IMSelectConvSearchHolder,
) {
    suspend fun run(): SearchResult2 {
        TraceLogger.begin("IMSelectConvSearchDataSourceProtocol@7fe3.onSearch$4")
        // Items with no IMContact under "contact" are left out. If two items share a contact,
        // toMap keeps the later one.
        val byUid = items.mapNotNull { c ->
            (c.extras["contact"] as? IMContact)?.let { it to c }
        }.toMap()

        // run suspends here until the loader resumes cont with its list, and the search continues
        // after that.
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

        val results = found.mapNotNull { contact ->
            val source = byUid[contact] ?: return@mapNotNull null
            source.copy(
                pageConfig = ContentPageConfig(SearchPageType.TYPE_SEARCH_PAGE, ""),
                extras = LinkedHashMap<String, Any?>().apply {
                    putAll(byUid[contact]?.extras ?: emptyMap())
                    put("is_search", true)
                },
                keyword = query,
            )
        }.ifEmpty {
            listOf(
                EmptyStateItem(
                    description = AppContextHolder.context.getString(online.lihon.tiktok.R.string.l54),
                ),
            )
        }
        val b = SearchResult2(results, reuseMode = 6)
        TraceLogger.end("IMSelectConvSearchDataSourceProtocol@7fe3.onSearch$4")
        return b
    }
}
