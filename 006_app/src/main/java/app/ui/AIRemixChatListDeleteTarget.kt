/*
 * Identifies one chat list entry to delete by conversation, item and feature.
 */
package app.ui

internal data class AIRemixChatListDeleteTarget(
    val conversationId: String,
    val itemId: String,
    val featureType: ConversationTag2,
)
