/*
 * Holds one page of conversations, a more-pages flag and next cursor.
 */
package app.ui

data class ConversationQueryResult(
    val query: ConversationQuery,
    val conversations: List<Conversation>,
    val hasMore: Boolean,
    val nextCursor: ConversationCursor?
)
