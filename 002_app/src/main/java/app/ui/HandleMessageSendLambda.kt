/*
 * Reports a message the user sent to the channel's message session as a NEW update, after logging
 * its uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.Collections

/**
 * MessageOperatorHandler handleMessageSend coroutine body.
 * Logs the sent message, then emits a MessageUpdate with NEW op on the MessageSession channel.
 */
class HandleMessageSendLambda(
    private val handler: MessageOperatorHandler,
    private val message: Message,
    private val syncToClient: ErrorReport
) {
    suspend fun invoke() {
        MethodTrace.begin("MessageOperatorHandler@3dad.handleMessageSend$1")
        // The log line comes before the session lookup, so it is written even when no session
        // exists and the update is dropped.
        MessageLogger.log(false) { "send ${message.uuid}" }
        val messageSession = MessageSession.getMessageSession(handler.channel.type, handler.channel.id)
        if (messageSession != null) {
            // insertPosition is omitted, so MessageUpdate's default for it applies, unlike the
            // receive path.
            val updateData = MessageUpdate(
                op = MessageUpdateType.NEW,
                messages = Collections.singletonList(message),
                syncToClient = syncToClient
            )
            messageSession.emit(updateData)
        }
        MethodTrace.end("MessageOperatorHandler@3dad.handleMessageSend$1")
    }
}
