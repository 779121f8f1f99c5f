/*
 * Supplies search results for the Tako CSP friend selector. Each query is trimmed, and a blank
 * query gets an empty result straight away. Otherwise the contacts are gathered from the host's
 * contact groups. The matching is handed to TakoCSPFriendSelectorSearchLambda on the IO
 * dispatcher. If that search throws an Exception, it is turned into a SearchFailure.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

// Search data source of the Tako CSP friend selector: searches the contacts of all loaded groups and
// shows an empty-state item when there are none.
class TakoCSPFriendSelectorSearchProtocol(
    panelContext: PanelContext3,
    config: ProtocolConfig,
) : BaseSearchDataSourceProtocol(panelContext, config) {

    /**
     * This bag is shared with every TakoCSPFriendSelectorSearchLambda this protocol creates, and
     * it is passed to SearchDataLoader.
     */
    val cache = DisposableBag()

    /**
     * Uses reuseMode 4, unlike the reuseMode 6 that search returns.
     */
    override fun emptyResult(): SearchResult2 =
        SearchResult2(emptyList(), reuseMode = 4)

    override suspend fun search(query: String): SearchOutcome {
        val q = query.trim()
        // A query made only of spaces counts as empty.
        return if (q.isEmpty()) {
            SearchResult2(emptyList(), reuseMode = 6)
        } else {
            // A null host, contactList or groups yields an empty list. Otherwise the lists of all
            // groups are joined into one list.
            val items: List<ContactItem> = getFeatureApiProxyCrypt()
                .host
                ?.contactList
                ?.groups
                ?.values
                ?.flatten()
                .orEmpty()
            if (items.isEmpty()) {
                SearchResult2(
                    items = listOf(
                        EmptyStateItem(
                            description = panelContext.container.context.getString(R.string.l54),
                        ),
                    ),
                    reuseMode = 6,
                )
            } else {
                // Both the trimmed and the original query are passed on: the trimmed one for
                // matching and the original one as the items' keyword.
                try {
                    withContext(Dispatchers.IO) {
                        TakoCSPFriendSelectorSearchLambda(items, q, this@TakoCSPFriendSelectorSearchProtocol, query).run()
                    }
                } catch (e: Exception) {
                    SearchFailure(e)
                }
            }
        }
    }
}
