/*
 * Forwards a page of loaded history to the channel's message session as one HISTORY update, along
 * with where the page is placed and whether it merges.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

/**
 * MessageOperatorHandler handleMessageLoaded coroutine body.
 * Emits a MessageUpdate with HISTORY op on the MessageSession channel.
 */
class HandleMessageLoadedLambda(
    private val handler: MessageOperatorHandler,
    private val messages: List<Message>,
    private val addToEnd: Boolean,
    private val merge: Boolean,
    private val syncToClient: ErrorReport
) {
    suspend fun invoke() {
        MethodTrace.begin("MessageOperatorHandler@3dad.handleMessageLoaded$2")
        val messageSession = MessageSession.getMessageSession(handler.channel.type, handler.channel.id)
        if (messageSession != null) {
            // addToEnd and merge pass through unchanged and are not read here, so their meaning
            // rests with whoever collects the session's updates. Without a session, the page is
            // discarded.
            val updateData = MessageUpdate(
                op = MessageUpdateType.HISTORY,
                messages = messages,
                addToEnd = addToEnd,
                merge = merge,
                syncToClient = syncToClient
            )
            messageSession.emit(updateData)
        }
        MethodTrace.end("MessageOperatorHandler@3dad.handleMessageLoaded$2")
    }
}
