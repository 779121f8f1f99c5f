/*
 * Asks the flow source to update the info of one conversation, with the id wrapped in a
 * ConversationTargetId. Nothing is returned, and exceptions are not caught, so they skip the exit
 * trace.
 */
package app.ui

internal class UpdateConversationInfoContinuation(private val model: ConversationListModelImpl, private val conversationId: String) {
  suspend operator fun invoke() {
    TraceLogger.enter("ConversationListModelImpl@8f5d.updateConversationInfo\$1")
    model.sdkProvider.getConversationFlowSource()
        .updateConversationInfo(ConversationTargetId(conversationId))
    TraceLogger.exit("ConversationListModelImpl@8f5d.updateConversationInfo\$1")
  }
}
