/*
 * Looks up several conversations from a list of ids and returns the flow source's result as it is.
 * Nothing is caught, so a throw reaches the caller and skips the exit trace.
 */
package app.ui

internal class GetConversationListByIdSyncContinuation(
  private val model: ConversationListModelImpl,
  private val conversationIds: List<*>,
) {
  suspend operator fun invoke(): SdkResult<List<Conversation>> {
    TraceLogger.enter("ConversationListModelImpl@8f5d.getConversationListByIdSync\$\$inlined\$blockingResult\$1")
    val flowSource = model.sdkProvider.getConversationFlowSource()
    val result = flowSource.getConversationsByIds(conversationIds)
    TraceLogger.exit("ConversationListModelImpl@8f5d.getConversationListByIdSync\$\$inlined\$blockingResult\$1")
    return result
  }
}
