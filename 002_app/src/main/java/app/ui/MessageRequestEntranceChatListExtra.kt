/*
 * Carries the list-row data for the message-request entrance row. It implements ChatListExtra with
 * only the eight basic session fields and has no last-message data.
 */
package app.ui

data class MessageRequestEntranceChatListExtra(
    override val sessionType: Int,
    override val viewHolderType: Int,
    override val sessionId: String,
    override val isSupportMute: Boolean,
    override val isMute: Boolean,
    override val isCheckEmoji: Boolean,
    override val conversationUpdatedAt: Long,
    override val priority: Int,
) : ChatListExtra {
    /**
     * Prints the same fields a data class would, under the MessageRequestEntranceChatListVOExtra
     * label. A new property appears in logs only if it is appended here by hand.
     */
    override fun toString(): String {
        return buildString {
            append("MessageRequestEntranceChatListVOExtra(")
            append("sessionType=$sessionType, ")
            append("viewHolderType=$viewHolderType, ")
            append("sessionId=$sessionId, ")
            append("isSupportMute=$isSupportMute, ")
            append("isMute=$isMute, ")
            append("isCheckEmoji=$isCheckEmoji, ")
            append("conversationUpdatedAt=$conversationUpdatedAt, ")
            append("priority=$priority")
            append(")")
        }
    }
}
