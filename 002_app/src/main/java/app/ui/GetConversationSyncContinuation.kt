/*
 * Fetches one conversation by id and returns the flow source's result directly, unlike the
 * callback-based variant. Exceptions are not caught, so they propagate and skip the exit trace.
 */
package app.ui

internal class GetConversationSyncContinuation(private val model: ConversationListModelImpl, private val conversationId: String) {
  suspend operator fun invoke(): SdkResult<Conversation> {
    TraceLogger.enter("ConversationListModelImpl@8f5d.getConversationSync\$\$inlined\$blockingResult\$1")
    val flowSource = model.sdkProvider.getConversationFlowSource()
    val result = flowSource.getConversation(conversationId)
    TraceLogger.exit("ConversationListModelImpl@8f5d.getConversationSync\$\$inlined\$blockingResult\$1")
    return result
  }
}
