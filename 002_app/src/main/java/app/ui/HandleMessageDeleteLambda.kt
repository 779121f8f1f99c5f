/*
 * Turns a batch deletion on a channel into one DELETE update pushed to that channel's message
 * session, with the whole step wrapped in begin and end trace marks.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

/**
 * MessageOperatorHandler handleMessageDelete coroutine body.
 * Logs each deleted message, then emits a MessageUpdate with DELETE op on the MessageSession channel.
 */
class HandleMessageDeleteLambda(
    private val messages: List<Message>,
    private val handler: MessageOperatorHandler,
    private val syncToClient: ErrorReport
) {
    suspend fun invoke() {
        MethodTrace.begin("MessageOperatorHandler@3dad.handleMessageDelete$1")
        // Every uuid is logged before the session lookup, so the log records the deletion even
        // when no session exists.
        for (msg in messages) {
            MessageLogger.log(false) { "delete ${msg.uuid}" }
        }
        val messageSession = MessageSession.getMessageSession(handler.channel.type, handler.channel.id)
        // A null session means the update is dropped and nothing is kept for later.
        if (messageSession != null) {
            val updateData = MessageUpdate(
                op = MessageUpdateType.DELETE,
                messages = messages,
                syncToClient = syncToClient
            )
            messageSession.emit(updateData)
        }
        MethodTrace.end("MessageOperatorHandler@3dad.handleMessageDelete$1")
    }
}
