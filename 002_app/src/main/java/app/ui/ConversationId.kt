package app.ui

/**
 * 会话 ID 查询结果项。
 */
internal data class ConversationId(
    val conversationId: String,
    val shortId: Long
)
