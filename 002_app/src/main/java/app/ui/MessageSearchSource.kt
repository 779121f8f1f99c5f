/*
 * Turns per-conversation message search hits into result items for the messages section. search
 * splits the queries by whether ImRuntimeBridge.parseTimestamp yields a value. It resolves
 * contacts for the parsed ids locally, then remotely, and loads all conversations in one timed
 * query. It builds SpanConfig items for private chats and ConversationResultItem items for group
 * chats, each built from the latest matching candidate. decorateMessages then runs the base
 * decoration, attaches tracking metadata and rewrites item ids, dropping items that get no id or
 * no metadata.
 */
package app.ui

import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.util.IPublicGroupPreviewUtil

class MessageSearchSource(
    private val searchAll: Boolean,
) : BaseSearchSource(
    store = ServiceLocator.resolve(ImMessageStore),
    contactRepo = IMContactApi.getInstance()?.contactRepository(),
    logger = SearchLogger("message_engine", "search"),
    { it }
) {

    // The searchAll flag picks the search context that is stored in every payload and passed to
    // the tracker.
    private val scope = if (searchAll) app.manager.SearchContext.ALL else app.manager.SearchContext.MESSAGE
    override val isEnabled = true

    override suspend fun search(
        queries: List<SearchQuery>,
        searchParams: SearchParams,
        callback: SearchCallback?
    ): List<Item> {
        // Conversation ids that resolve to a uid are private chats, the others are group chats.
        val timestampQueries = queries.filter { ImRuntimeBridge.parseTimestamp(it.conversationId) != -1L }
        // -1L is the value that marks an id with no parsed number. Since both filters test the
        // same call, each query lands in exactly one of the two lists.
        val legacyTextQueries = queries.filter { ImRuntimeBridge.parseTimestamp(it.conversationId) == -1L }
        
        // distinct keeps several queries with the same parsed id from asking for that contact more
        // than once.
        val timestampContactIds = timestampQueries.map { ImRuntimeBridge.parseTimestamp(it.conversationId).toString() }.distinct()
        val timestampContacts = contactRepo?.fetchContacts(timestampContactIds) ?: emptyList()
        // Contacts not found locally are looked up remotely.
        val missingTimestampContactIds = timestampContactIds - timestampContacts.map { it.uid ?: "" }.toSet()
        val resolvedTimestampContacts = if (missingTimestampContactIds.isEmpty()) emptyList() else {
            contactRepo?.searchContacts(
                bizExt = "im_search",
                searchIds = missingTimestampContactIds,
                mainInjectUserListHasDetail = false,
                searchSubBoard = false,
                isKeyAccountContact = false
            ) ?: emptyList()
        }
        val matchedTimestampContacts = timestampContacts + resolvedTimestampContacts

        // One loader call fetches conversations for every query id, private and group alike.
        // measure returns those conversations paired with the elapsed time.
        val (items, conversationDBDuration) = TimedQuery.measure(
            ConversationDbLoader(queries.map { it.conversationId }, this)
        )
        logger.debug("conversationDBDuration $conversationDBDuration")

        val timestampItems = timestampQueries.mapNotNull { query ->
            val timestamp = ImRuntimeBridge.parseTimestamp(query.conversationId)
            val uid = timestamp.toString()
            val conversation = items.find { it.conversationId == query.conversationId }
            // Contacts are matched on the string form of the parsed number, the same string used
            // when fetching them.
            val contact = matchedTimestampContacts.find { it.uid == uid } as IMUser?
            val conversationCandidates = query.candidates
            // The candidate with the greatest timeOf is the one shown and used for sorting. It is
            // null only when a query has no candidates, and such a query is dropped.
            val bestCandidate = conversationCandidates.maxByOrNull { MessageTimeHelper.timeOf(it) }
            // Any failed check returns null and drops the query. The checks require a known
            // contact, a loaded PRIVATE conversation, a non-bulletin-board id, and a conversation
            // that is neither risky nor restricted.
            if (contact != null && conversation != null && conversation.conversationType == ConversationType.PRIVATE && 
                bestCandidate != null && !IMProxy.instance().getBulletinBoardService().isBulletinBoardConversation(conversation.conversationId) && !conversation.isRisky() && !ConversationChecker.isRestricted(conversation)) {
                val count = conversationCandidates.size
                val key = query.keyword
                // With 3 candidates the content is the summary string formatted with 3 and 3, with
                // no highlight range and no header. With 1 candidate the keyword is highlighted in
                // that candidate's name or subtitle.
                val (content, range) = if (count > 1) {
                    Pair(GroupSearchText.Companion.format(R.string.im_group_search_message, count, count), null)
                } else {
                    val match = HighlightSpannable.highlight(key, bestCandidate.name, bestCandidate.subtitle)
                    Pair(match.text, match.range)
                }
                // Only a single-candidate hit whose contact type maps to 1 is marked as a group
                // member.
                val isGroupMember = count == 1 && ContactTypeHelper.typeOf(bestCandidate.contactType) == 1
                val headerRes = if (count > 1) null else ConversationHeader.findHeader(bestCandidate.headerType)?.headerRes
                val usedTime = MessageTimeHelper.timeOf(bestCandidate)
                val debug = CandidateMapper.toDebugInfo(bestCandidate)
                Item(
                    payload = SpanConfig(
                        contact, conversation, isGroupMember, scope, content, range, headerRes, query, key, usedTime, bestCandidate.name, debug
                    ),
                    sortKey = SortKey(MessageTimeHelper.timeOf(bestCandidate)),
                    type = ItemType.NORMAL,
                    section = "messages"
                )
            } else null
        }
        // Only private-chat items with ConversationFlag set are counted. Group items never add to
        // matchCount.
        callback?.matchCount = timestampItems.count {
            val payload = it.payload
            payload is SpanConfig && ConversationFlag.isSet(payload.conversation)
        }

        val legacyItems = legacyTextQueries.mapNotNull { query ->
            val conversation = items.find { it.conversationId == query.conversationId }
            val bestCandidate = query.candidates.maxByOrNull { MessageTimeHelper.timeOf(it) }
            // For group chats the restriction check applies only while FeatureSwitch7 is enabled.
            // Preview groups and bulletin-board ids are always excluded.
            if (conversation != null && conversation.conversationType == ConversationType.GROUP &&
                (!FeatureSwitch7.isEnabled() || !ConversationChecker.isRestricted(conversation)) && bestCandidate != null && 
                !IMProxy.instance().getBulletinBoardService().isBulletinBoardConversation(query.conversationId) && !IPublicGroupPreviewUtil.isPreviewGroup(query.conversationId)) {
                
                val count = query.candidates.size
                val key = query.keyword
                val (content, range) = if (count > 1) {
                    Pair(GroupSearchText.Companion.format(R.string.im_group_search_message, count, count), null)
                } else {
                    val match = HighlightSpannable.highlight(key, bestCandidate.name, bestCandidate.subtitle)
                    Pair(match.text, match.range)
                }
                val headerRes = if (count > 1) null else ConversationHeader.findHeader(bestCandidate.headerType)?.headerRes
                val usedTime = MessageTimeHelper.timeOf(bestCandidate)
                val debug = CandidateMapper.toDebugInfo(bestCandidate)
                Item(
                    payload = ConversationResultItem(
                        conversation, scope, content, range, headerRes, query, key, usedTime, bestCandidate.name, debug
                    ),
                    sortKey = SortKey(MessageTimeHelper.timeOf(bestCandidate)),
                    type = ItemType.NORMAL,
                    section = "messages"
                )
            } else null
        }

        // Private-chat items come first, then group items, each in query order.
        val result = buildList {
            addAll(timestampItems)
            addAll(legacyItems)
        }
        val chatSize = timestampItems.size
        val groupSize = legacyItems.size
        logger.report("private chat size $chatSize, group chat size $groupSize")
        return result
    }

    override suspend fun decorateMessages(items: List<Item>): List<Item> {
        val processed = super.decorateMessages(items)
        val total = processed.size
        var index = 0
        // index advances for every processed item, including ones later dropped. So position is
        // the index in the decorated list, and total is that list's full size.
        return processed.mapNotNull { item ->
            val position = index++
            var conversationId = ""
            val metadata: Map<String, String>? = when (val payload = item.payload) {
                is SpanConfig -> {
                    // Private results take the contact's uid as their id, while group results take
                    // the conversation id.
                    conversationId = payload.user.uid.toString()
                    EnterChatTracker.buildParams(MessageType.MESSAGE, scope, payload.user, payload.conversation, position, total, searchAll, item.extra?.extraRes).also {
                        payload.metadata = it
                    }
                }
                is ConversationResultItem -> {
                    conversationId = payload.conversation.conversationId
                    EnterChatTracker.buildGroupParams(MessageType.MESSAGE, scope, payload.conversation, position, total, searchAll).also {
                        payload.metadata = it
                    }
                }
                else -> null
            }
            // A payload of another type leaves conversationId empty and metadata null, so that
            // item is removed. A SpanConfig for uid 42 with tracker params becomes a copy with id
            // "42".
            if (conversationId.isNotEmpty() && !metadata.isNullOrEmpty()) item.copy(id = conversationId, metadata = metadata) else null
        }
    }
}
