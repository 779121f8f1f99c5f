package app.ui

/**
 * MessageOperatorHandler handleBotReplied coroutine body.
 * Emits false on the session's loading flow.
 */
class HandleBotRepliedLambda(
    private val handler: MessageOperatorHandler
) {
    suspend fun invoke() {
        MethodTrace.begin("MessageOperatorHandler@3dad.handleBotReplied$1")
        val messageSession = MessageSession.getLoadingSession(handler.channel.type, handler.channel.id)
        // Nothing is emitted when no loading session exists for this channel's type and id.
        messageSession?.emit(false)
        MethodTrace.end("MessageOperatorHandler@3dad.handleBotReplied$1")
    }
}
