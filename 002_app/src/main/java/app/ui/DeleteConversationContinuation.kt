/*
 * Deletes one conversation by id through the model's conversation flow source and delivers the
 * Unit result to a callback, with enter and exit trace calls around the work.
 */
package app.ui

internal class DeleteConversationContinuation(
  private val callback: ResponseCallback,
  private val model: ConversationListModelImpl,
  private val conversationId: String,
) {
  suspend operator fun invoke() {
    TraceLogger.enter("ConversationListModelImpl@8f5d.deleteConversation\$\$inlined\$bridge\$default\$1")
    val result = try {
      model.sdkProvider.getConversationFlowSource().deleteConversation(conversationId)
    } catch (e: Throwable) {
      // Exceptions are caught and delivered to the callback as a -1 failure rather than thrown to
      // the caller.
      ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", cause = e))
    }
    CallbackUtils.deliver<Unit>(result, callback)
    TraceLogger.exit("ConversationListModelImpl@8f5d.deleteConversation\$\$inlined\$bridge\$default\$1")
  }
}
