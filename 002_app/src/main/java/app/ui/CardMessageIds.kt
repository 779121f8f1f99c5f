/*
 * Groups a card message's server id, canvas conversation id and reply source.
 */
package app.ui

internal data class CardMessageIds(
    val serverMessageId: String,
    val canvasConversationId: String,
    val replySourceServerMessageId: String?,
)
