/*
 * Searches IM contacts for a keyword and turns the matches into search-page contact items, leaving
 * out the signed-in user. searchContacts loads the full contact list once into cachedContacts and
 * runs the repository search against it. It drops the current user's own entry, converts the rest
 * through toSearchItems, and keeps only ContactItem results. Each kept item is tagged with a
 * search page config, the keyword and an "is_search" flag. The list is stored in searchResults and
 * wrapped in SearchResult2, with one empty-state item when nothing matched.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.ArrayList
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class ContactSearchSource(
    template: InviteTemplate,
    config: ProtocolConfig
) : BaseSearchDataSourceProtocol(template, config) {

    /** mode >= 0 时直接读/写这个缓存字段 */
    var currentUserId: String? = null

    var cachedContacts: List<IMUser>? = null

    /** < 0 使用 lazy 读取 currentUserId，≥ 0 直接读缓存字段 */
    val mode = FeatureFlags9.value

    var searchResults: List<ContactItem> = emptyList()

    val currentUserIdLazy: Lazy<String?>? = if (mode < 0) {
        lazy { (AccountServiceHolder.getUserService() as UserInfoProvider).curUserId }
    } else null

    override suspend fun searchContacts(keyword: String): SearchOutcome {
        // Contacts are fetched only while cachedContacts is null; a missing API or repository
        // gives an empty list, and that is cached too, so later searches do not fetch again.
        val contacts = cachedContacts ?: run {
            val loaded = IMContactApi.Companion.getInstance()?.getContactRepository()?.getAllContacts() ?: emptyList()
            cachedContacts = loaded
            loaded
        }

        val raw = (IMContactApi.Companion.getInstance()?.getContactRepository()?.search(keyword, true, contacts) ?: emptyList())
            .filter { contact ->
                val userId = if (mode < 0) {
                    // Non-null here, because currentUserIdLazy is built exactly when mode < 0.
                    currentUserIdLazy!!.value
                } else {
                    // Resolved for the first contact checked and then stored; with no user service
                    // it falls back to an empty id, which is stored as well.
                    currentUserId ?: run {
                        val service: IAccountService? = AccountServiceLocator.getService()
                        val userService = service?.getUserService()
                        val id = if (userService != null) userService.curUserId else ""
                        currentUserId = id
                        id
                    }
                }
                contact.uid != userId
            }

        // Only conversion and decoration are guarded; errors from loading or searching contacts
        // reach the caller instead of becoming SearchFailure.
        return try {
            val searchItems = toSearchItems(raw)

            val items = ArrayList<ContactItem>()
            for (cm in searchItems) {
                if (cm is ContactItem) {
                    items.add(cm)
                }
            }

            ArrayList<ContactItem>(items.size).also { result ->
                val results = items.iterator()
                while (results.hasNext()) {
                    val item = results.next()
                    val d = ContentPageConfig(SearchPageType.TYPE_SEARCH_PAGE, "")
                    // Each copy gets a new map, so the source item's detailData is left unchanged.
                    val detailData = LinkedHashMap<String, Any?>().apply {
                        putAll(item.detailData)
                        put("is_search", true)
                    }
                    result.add(item.copy(pageConfig = d, detailData = detailData, keyword = keyword))
                }
            }.let { items ->
                searchResults = items
                SearchResult2(
                    if (items.isEmpty()) listOf(
                        EmptyStateItem(StringResources2.context.getString(R.string.l54))
                    ) else items
                )
            }
        } catch (e: Exception) {
            SearchFailure(e)
        }
    }

    /**
     * Builds a filter from the adapter name of each entry in the limit policy's contacts list. The
     * filter is null when the cache, policy or list is absent, and it is passed with the search
     * config to SearchItemMapper.buildItems.
     */
    fun toSearchItems(contacts: List<IMContact>): List<ContactModel> {
        val cache = featureEnabledCache.current
        val limitPolicy = cache?.getLimitPolicy()

        val filterList = if (cache != null && limitPolicy != null) {
            val adapters = limitPolicy.contacts
            if (adapters != null) {
                ArrayList<String>(adapters.size).also { names ->
                    val iterator = adapters.iterator()
                    while (iterator.hasNext()) {
                        names.add(iterator.next().adapter)
                    }
                }
            } else null
        } else null

        val config = ImConfigHolder.getInstance().getSearchConfig()
        return SearchItemMapper.buildItems(config, filterList, contacts)
    }
}
