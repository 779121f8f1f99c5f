package app.ui

/**
 * 会话 ID 查询结果。
 */
internal data class ConversationIdQueryResult(
    val query: ConversationQuery,
    val conversationIds: List<ConversationId>,
    val hasMore: Boolean,
    val nextCursor: ConversationCursor?
)
