/*
 * Conversation list options defaulting to the default source, 20 per page, dissolved and
 * message-less conversations included, and descending sort.
 */
package app.ui

public data class ConversationListOptions(
    val source: ListRelation = DefaultListRelation,
    val pageLimit: Int = 20,
    val includeDissolved: Boolean = true,
    val includeConversationsWithoutMessages: Boolean = true,
    val sortComparator: SortOrder = SortOrder.SORT_ORDER_DESC,
)
