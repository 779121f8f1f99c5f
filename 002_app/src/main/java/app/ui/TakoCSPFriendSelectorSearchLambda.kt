/*
 * Performs a friend-selector search started by TakoCSPFriendSelectorSearchProtocol. It matches the
 * trimmed query through SearchDataLoader, using the protocol's cache bag, and maps the returned
 * contacts back to their items. The items are labelled with the untrimmed raw query. The
 * empty-state text comes from the panel's container context.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlin.coroutines.suspendCoroutine

// TakoCSPFriendSelectorSearchDataSourceProtocol.onSearch — search.
class TakoCSPFriendSelectorSearchLambda(
    val items: List<ContactItem>,
    private val query: String,
    val protocol: TakoCSPFriendSelectorSearchProtocol,
    private val rawQuery: String,
) {
    suspend fun run(): SearchResult2 {
        TraceLogger.begin("TakoCSPFriendSelectorSearchDataSourceProtocol@75b2.onSearch$2")
        val byUid = items.mapNotNull { c ->
            (c.extras["contact"] as? IMContact)?.let { it to c }
        }.toMap()

        // The protocol's single cache bag is passed to every search made by that protocol
        // instance.
        val found = suspendCoroutine<List<IMContact>> { cont ->
            SearchDataLoader.load(
                query = query,
                callback = cont,
                items = items,
                disposableBag = protocol.cache,
            ) { }
        }

        val results = found
            .mapNotNull { contact ->
                val source = byUid[contact] ?: return@mapNotNull null
                source.copy(
                    pageConfig = ContentPageConfig(SearchPageType.TYPE_SEARCH_PAGE, ""),
                    extras = source.extras + Pair("is_search", true),
                    keyword = rawQuery,
                )
            }
            .ifEmpty {
                listOf(
                    EmptyStateItem(
                        description = protocol.panelContext.container.context.getString(online.lihon.tiktok.R.string.l54),
                    ),
                )
            }
        val b = SearchResult2(results, 6)
        TraceLogger.end("TakoCSPFriendSelectorSearchDataSourceProtocol@75b2.onSearch$2")
        return b
    }
}
