/*
 * Answers keyword searches in the game challenge panel by matching against the ContactItem
 * payloads already built for the game challenge tab. searchContacts looks up those payloads from
 * the host's contact source, hands the keyword to SearchDataLoader on the background dispatcher
 * and resumes when the loader returns matching contacts. Matches are filtered by validity and
 * panel type, mapped back to their original payloads through the "contact" extra, and copied with
 * a search page config, an is_search flag and the keyword. An empty match list turns into a single
 * GroupTile, and any Exception inside the background block becomes a SearchFailure.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * 挑战好友列表搜索数据协议适配器。
 *
 * 负责将用户搜索关键词翻译成好友/群聊过滤逻辑。它继承自 [BaseSearchDataSourceProtocol]
 * 并在 [searchContacts] 方法中执行实际的搜索业务计算。
 */
public class GameChallengeSearchDataProtocol(
    panelContext: PanelContext3,
    cell: InvitationContactsCell
) : BaseSearchDataSourceProtocol(panelContext, cell) {

    /**
     * When null, every search matches no contacts and so returns the GroupTile placeholder.
     */
    private val panelType = cell.panelType

    private val lazyMode = FeatureFlags52.lazyMode

    // lazyMode 为负时通过惰性委托创建搜索状态
    private val lazySearchState: Lazy<DisposableBag>? = if (lazyMode < 0) {
        // One DisposableBag per protocol instance, created on first use and passed to every later
        // search.
        lazy { DisposableBag() }
    } else {
        null
    }

    // 非惰性模式下手动缓存的搜索状态
    private var searchState: DisposableBag? = null

    /**
     * 触发执行搜索逻辑。
     *
     * @param keyword 搜索词条
     * @return 映射好的搜索结果；出错时为 [SearchFailure]
     */
    public override suspend fun searchContacts(keyword: String): SearchOutcome {
        // 从当前上下文获取本地负载集合
        val localPayloadsList = panelHost.contactSource?.getContactList()
            ?.tabPayloads
            ?.entries
            ?.firstOrNull { it.key == TabKey.TAB_KEY_GAME_CHALLENGE.value }
            ?.value ?: return SearchResult2(emptyList())

        // 空词项直接返回空结果
        if (keyword.isEmpty()) return SearchResult2(emptyList())

        // A missing contact source, missing tab payloads or an empty keyword have already returned
        // an empty result before this point.
        return try {
            // 切到后台调度器执行映射与筛选
            withContext(Dispatchers2.background) {
                TraceLogger.begin("GameChallengeSearchDataProtocol@4daf.onSearch$4")
                // Keys are the contacts stored under "contact" in each payload's extras; payloads
                // without one are skipped, and if two payloads share a contact the later one wins.
                val payloadsMap: Map<Any, ContactItem> = localPayloadsList.mapNotNull { payload ->
                    (payload.extra["contact"] as? IMContact)
                        ?.let { it to payload }
                }.toMap()

                // In the non-lazy branch the bag is created on the first search and stored, so
                // both branches reuse one holder across searches.
                val holder = if (lazyMode < 0) {
                    lazySearchState!!.value
                } else {
                    searchState ?: DisposableBag().also { searchState = it }
                }

                // 交由 SearchDataLoader 按关键词搜索，结果通过续体返回
                val cleanContacts = suspendCoroutine<List<BaseContact>> { continuation ->
                    SearchDataLoader.search(
                        keyword,
                        continuation,
                        localPayloadsList,
                        holder,
                        DisplayNameMapper()
                    )
                }

                // 只保留 uid 有效的用户和群聊，再按面板类型决定是否只保留用户
                val contacts = cleanContacts.filter { it is IMUser && !AuthorUtils.isInvalidUid(it.uid) || it is IMConversation }
                    .let { fetchedList: List<BaseContact> ->
                        val users = fetchedList.filterIsInstance<IMUser>().toList()
                        // Mirrors the contact list's panel rules: only SendToMUFAndGroupSeparately
                        // keeps conversations.
                        when (panelType) {
                            is ContactsPanelType.SendToMUFSeparately -> users
                            is ContactsPanelType.SendToMUFAndGroupSeparately -> fetchedList
                            is ContactsPanelType.CreateGroupChat -> users
                            null -> emptyList()
                        }
                    }
                    .mapNotNull { imContact ->
                        val obj2 = payloadsMap[imContact] ?: return@mapNotNull null
                        // Matches with no payload in the map were dropped just above; the rest get
                        // a search page config with an empty tab value.
                        ContentPageConfig(SearchPageType.TYPE_SEARCH_PAGE, "")
                            .let {
                                // The extras are copied into a new map before is_search is added,
                                // so the stored payload's extras are left unchanged.
                                LinkedHashMap<String, Any?>()
                                    .apply {
                                        putAll(payloadsMap[imContact]?.extra ?: emptyMap())
                                        this["is_search"] = true
                                    }
                                    .let { map: Map<String, Any?> ->
                                        obj2.copy(
                                            pageConfig = it,
                                            extra = map,
                                            searchKeyword = keyword
                                        )
                                    }
                            }
                    }

                // An empty contacts list is swapped for a single GroupTile whose text comes from a
                // string resource, so the result is never empty here.
                SearchResult2(
                    if (contacts.isNotEmpty()) {
                        contacts
                    } else {
                        listOf<ContentTile>(GroupTile(StringResolver3.appContext.getString(2131836688)))
                    }
                ).also {
                    TraceLogger.end("GameChallengeSearchDataProtocol@4daf.onSearch$4")
                }
            }
        } catch (runtimeException: Exception) {
            // Exceptions from the lookup, the loader or the mapping are returned as a failure
            // value instead of being rethrown.
            SearchFailure(runtimeException)
        }
    }
}
