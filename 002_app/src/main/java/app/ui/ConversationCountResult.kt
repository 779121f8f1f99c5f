package app.ui

/**
 * 会话计数结果。
 */
data class ConversationCountResult(
    val query: ConversationQuery,
    val count: Long
)
