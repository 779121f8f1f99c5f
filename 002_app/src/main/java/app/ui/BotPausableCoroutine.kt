/*
 * Mirrors the not-pausable handler but emits true into the pausable flow for the dispatcher's
 * conversation key and uid, between trace markers.
 */
package app.ui

class BotPausableCoroutine(private val dispatcher: MessageDispatcher3) {

    suspend operator fun invoke() {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleBotPausable\$1")
        val flows = BotStateCenter.flows
        val uid = IdParser.parseLong(dispatcher.uid)
        val pausableFlow = flows.pausableFlow(IdParser.parseKey(dispatcher.conversationId), uid)
        pausableFlow?.emit(true)
        TraceLogger.end("MessageOperatorHandler@3dad.handleBotPausable\$1")
    }
}
