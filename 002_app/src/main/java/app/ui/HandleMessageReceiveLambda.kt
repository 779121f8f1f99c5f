/*
 * Delivers one incoming message to the channel's message session as a NEW update that carries an
 * insert position.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.Collections

/**
 * MessageOperatorHandler handleMessageReceive coroutine body.
 * Emits a MessageUpdate with NEW op on the MessageSession channel.
 */
class HandleMessageReceiveLambda(
    private val handler: MessageOperatorHandler,
    private val message: Message,
    private val position: Int,
    private val syncToClient: ErrorReport
) {
    suspend fun invoke() {
        MethodTrace.begin("MessageOperatorHandler@3dad.handleMessageReceive$2")
        val messageSession = MessageSession.getMessageSession(handler.channel.type, handler.channel.id)
        if (messageSession != null) {
            // The single message is wrapped in an immutable one-element list. position goes
            // through as insertPosition, which the send path leaves at its default.
            val updateData = MessageUpdate(
                op = MessageUpdateType.NEW,
                messages = Collections.singletonList(message),
                insertPosition = position,
                syncToClient = syncToClient
            )
            messageSession.emit(updateData)
        }
        MethodTrace.end("MessageOperatorHandler@3dad.handleMessageReceive$2")
    }
}
