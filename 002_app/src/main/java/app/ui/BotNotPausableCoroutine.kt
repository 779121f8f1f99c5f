/*
 * Marks the bot as not pausable by emitting false into the pausable flow looked up by the
 * dispatcher's parsed conversation key and uid.
 */
package app.ui

class BotNotPausableCoroutine(private val dispatcher: MessageDispatcher3) {

    suspend operator fun invoke() {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleBotNotPausable\$1")
        val flows = BotStateCenter.flows
        val uid = IdParser.parseLong(dispatcher.uid)
        val pausableFlow = flows.pausableFlow(IdParser.parseKey(dispatcher.conversationId), uid)
        // When no flow matches that key and uid, nothing is emitted.
        pausableFlow?.emit(false)
        TraceLogger.end("MessageOperatorHandler@3dad.handleBotNotPausable\$1")
    }
}
