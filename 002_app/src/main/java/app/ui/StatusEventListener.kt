/*
 * Turns change notifications for the held conversation into status events carrying the member
 * role, and uses the ordinary role when no context exists.
 */
package app.ui

class StatusEventListener(val conversationHolder: ConversationHolder) : ConversationStatusListener {
    override fun onError(tag: String?) {}

    override fun onConversationChanged(info: ConversationInfo?, conversationId: String?, changes: List<*>?) {
        // Changes reported for any other conversation id are dropped.
        if (conversationId != conversationHolder.id) return

        val statusEvent =  StatusEvent(
            role = conversationHolder.context?.typeFor(ChatSessionType.defaultType, conversationHolder.id) ?: MemberRole.ORDINARY.value
        )

        conversationHolder.statusEvents.tryEmit(statusEvent)
    }
}
