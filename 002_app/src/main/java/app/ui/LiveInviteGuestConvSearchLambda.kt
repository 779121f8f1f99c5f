/*
 * Performs the search for the live invite-guest conversation picker. It first indexes the
 * candidate items by the IMContact stored in their extras. Then it suspends on
 * SearchDataLoader.load, which receives the continuation as its callback. Finally it turns the
 * returned contacts back into items marked as search results. The holder supplies the
 * DisposableBag and decides which one is used.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlin.coroutines.suspendCoroutine

// LiveInviteGuestConvSearchDataSourceProtocol.onSearch — search.
class LiveInviteGuestConvSearchLambda(
    val items: List<ContactItem>,
    private val query: String,
    val protocol: LiveInviteGuestConvSearchHolder,
) {
    suspend fun run(): SearchResult2 {
        TraceLogger.begin("LiveInviteGuestConvSearchDataSourceProtocol@e633.onSearch$4")
        val byUid = items.mapNotNull { c ->
            (c.extras["contact"] as? IMContact)?.let { it to c }
        }.toMap()

        // A negative pendingRequests picks the holder's lazily built bag. Otherwise the holder's
        // bag is reused, or it is created and stored on first use, so later searches share it.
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

        // Contacts the loader returns that are not among the indexed items are dropped. The
        // surviving results keep the loader's order.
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
        TraceLogger.end("LiveInviteGuestConvSearchDataSourceProtocol@e633.onSearch$4")
        return b
    }
}
