/*
 * Emits true into the waiting flow found from the handler's conversation info, parsing its
 * conversation id into a key and its uid into a long.
 */
package app.ui

class BotWaitingCoroutine(private val handler: MessageOperatorHandler) {

    suspend operator fun invoke() {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleBotWaiting\$1")
        val flows = BotStateCenter.flows
        val uid = IdParser.parseLong(handler.conversationInfo.uid)
        val waitingFlow = flows.waitingFlow(IdParser.parseKey(handler.conversationInfo.conversationId), uid)
        // A null lookup result skips the emit.
        waitingFlow?.emit(true)
        TraceLogger.end("MessageOperatorHandler@3dad.handleBotWaiting\$1")
    }
}
