/*
 * Builds the contact list for the game challenge panel when no search keyword is entered, turning
 * IMContact objects into ContactItem rows. fetchContacts starts from an empty result held in a
 * Ref, then collects a buffered contacts flow through ListStateCollector and returns whatever that
 * holder contains afterwards. buildContactItems puts preselected contacts first, drops duplicates
 * and invalid users, restricts the kinds of contact by panel type, and maps each one to a
 * ContactItem whose extras carry the source contact. Preselected UIDs come only from a
 * CreateGroupChat panel type and are computed once, either through a lazy delegate or a manual
 * cache field, as lazyMode selects.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType
import kotlin.jvm.internal.Ref

/**
 * 在挑战面板中，提供通讯录（好友列表）数据源分发协议。
 *
 * 与 [GameChallengeSearchDataProtocol] 相对应，它负责在不输入搜索词时提供好友和群聊列表。
 */
public class GameChallengeContactsProtocol(
    panelContext: PanelContext3,
    card: InvitationContactsCard
) : ContentTabDataSource(card) {
    /**
     * Read once at construction; a negative value selects the lazy delegate for preselected UIDs,
     * and any other value selects the manual cache in cachedPreselectedUids.
     */
    private val lazyMode = FeatureFlags52.lazyMode

    public val tabKey: TabKey = TabKey.TAB_KEY_GAME_CHALLENGE
    public val host: PanelContext3 = panelContext

    /**
     * May be null, in which case buildContactItems returns an empty list.
     */
    private val panelType = card.panelType

    // 非惰性模式下手动缓存的预选 UID 列表
    public var cachedPreselectedUids: List<String>? = null

    // lazyMode 为负时通过惰性委托计算预选 UID 列表
    private val preselectedUidsLazy: Lazy<List<String>>? = if (lazyMode < 0) {
        // Runs on the first read of value only; panel types other than CreateGroupChat contribute
        // no UIDs, so the list is then empty.
        lazy {
            val newList = ArrayList<String>()
            if (panelType is ContactsPanelType.CreateGroupChat) {
                newList.addAll((panelType as? ContactsPanelType.CreateGroupChat)?.preselectedUids ?: emptyList())
            }
            newList
        }
    } else {
        null
    }

    /**
     * 收集联系人 Flow 拉取当前通讯录好友列表，初始结果为空列表。
     *
     * @return 封装好获取结果的数据结构对象 [SearchOutcome]
     */
    public override suspend fun fetchContacts(): SearchOutcome {
        // buildContactItems returns an empty list for empty input, so this is an empty result and
        // stays the return value unless the collector replaces it.
        val isEmpty = SearchResult2(buildContactItems(emptyList<IMContact>()))
        val objectRef: Ref.ObjectRef<SearchResult2> = Ref.ObjectRef()
        objectRef.element = isEmpty
        // ListStateCollector receives both the holder and this protocol, so the value left in
        // objectRef.element when collect returns is what the method returns.
        val `markchecking$learning` = FlowKt2.buffer(ChallengeState.contactsFlow, 1)
        `markchecking$learning`.collect(ListStateCollector(objectRef, this))
        return objectRef.element
    }

    /**
     * 获取预选好友 UID 列表，结果会被缓存。
     */
    public fun getPreselectedUids(): List<String> {
        // Both branches produce the same list contents; they differ only in where the computed
        // list is kept.
        if (lazyMode < 0) {
            return preselectedUidsLazy!!.value
        } else {
            // The cache is stored even when the list is empty, so the panel type is inspected only
            // once in this mode.
            cachedPreselectedUids?.let {
                return it
            }
            val newList = ArrayList<String>()
            if (panelType is ContactsPanelType.CreateGroupChat) {
                val preselectedUids2: List<String> = (panelType as? ContactsPanelType.CreateGroupChat)
                    ?.preselectedUids ?: emptyList()
                newList.addAll(preselectedUids2)
            }
            cachedPreselectedUids = newList
            return newList
        }
    }

    /**
     * 包装具体的好友实体集合，处理并映射为框架通用的 [ContactItem] 界面实体格式。
     *
     * @param contacts 底层同步好的联系人对象列表。
     * @return 返回经过标签与样式包装的列表项。
     */
    public fun buildContactItems(contacts: List<IMContact>): List<ContactItem> {
        // Copying into a non-null local lets the when below match panel types without a null
        // branch.
        val panelType = panelType ?: return emptyList()
        // 预选的联系人排在前面，其余联系人去重后追加
        return ((contacts.filter { contact ->
            (contact as BaseContact).uid.containsUid(getPreselectedUids())
        }.let { filteredList ->
            LinkedHashSet<IMContact>()
                .apply {
                    // LinkedHashSet keeps insertion order and ignores repeats, so preselected
                    // contacts lead and the rest follow once each; contacts [A, B, C] with C
                    // preselected become [C, A, B].
                    addAll(filteredList)
                    addAll(contacts)
                }
                .toList()
        }).filter {
            // && binds tighter than ||, so users need a valid uid while every conversation passes.
            it is IMUser && !AuthorUtils.isInvalidUid(it.uid) || it is IMConversation
        }.let {
            // For SendToMUFSeparately and CreateGroupChat only users remain;
            // SendToMUFAndGroupSeparately keeps conversations as well.
            when (panelType) {
                is ContactsPanelType.SendToMUFSeparately, is ContactsPanelType.CreateGroupChat -> {
                    it.filterIsInstance<IMUser>().toList()
                }
                is ContactsPanelType.SendToMUFAndGroupSeparately -> it
            }
        })
            .map { imContact ->
                ContentPageConfig(SearchPageType.TYPE_CONTENT_PAGE, tabKey.value)
                    .let {
                        // Arguments are positional; the chat type is "group" only for a
                        // conversation, and the preselected flag repeats the UID check used for
                        // ordering.
                        ContactItem(
                            it,
                            CardStyle.NORMAL,
                            if (imContact !is IMUser && imContact is IMConversation) {
                                "group"
                            } else {
                                "private"
                            },
                            PanelUtils.getContactLabel(imContact) ?: "",
                            (imContact as BaseContact).displayAvatar,
                            if (imContact is IMUser) {
                                val imUser = imContact as IMUser
                                // A user's shown name is the formatted display name, falling back
                                // to an empty string when formatting gives null.
                                UserNameFormatter.formatName(
                                    imUser,
                                    imUser.displayName
                                ) ?: ""
                            } else {
                                (imContact as BaseContact).displayName ?: ""
                            },
                            host.panelHelper.context.let { context ->
                                if (imContact is IMUser) {
                                    (imContact as IMUser).uniqueId
                                } else if (imContact is IMConversation) {
                                    // For a conversation the subtitle is a quantity string chosen
                                    // by member count, with the count also passed as its format
                                    // argument, so 3 members picks the form for 3 and inserts 3.
                                    context.resources.getQuantityString(
                                        2131755398,
                                        imContact.conversationMemberCount,
                                        Integer.valueOf(imContact.conversationMemberCount)
                                    )
                                } else {
                                    null
                                }
                            },
                            true,
                            true,
                            mapOf("contact" to imContact),
                            (imContact as BaseContact).uid.containsUid(getPreselectedUids()),
                            false,
                            false,
                            false,
                            if (imContact is IMUser) {
                                val imUser = imContact as IMUser
                                // Only users can carry a verified badge; conversations are always
                                // unverified.
                                VerifyBadgeBinder.isVerified(
                                    imUser.customVerify,
                                    imUser.enterpriseVerifyReason
                                )
                            } else {
                                false
                            }
                        )
                    }
            }
    }
}
