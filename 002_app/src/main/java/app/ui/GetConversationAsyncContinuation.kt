/*
 * Fetches one conversation by id from the flow source and delivers it to a callback. An exception
 * from the fetch becomes a -1 failure instead of leaving the coroutine.
 */
package app.ui

internal class GetConversationAsyncContinuation(private val callback: ResponseCallback, private val model: ConversationListModelImpl, private val conversationId: String) {
  suspend operator fun invoke() {
    TraceLogger.enter("ConversationListModelImpl@8f5d.getConversationAsync\$\$inlined\$bridge\$default\$1")
    val result = try {
      model.sdkProvider.getConversationFlowSource().getConversation(conversationId)
    } catch (e: Throwable) {
      ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", cause = e))
    }
    // Delivery happens only after the fetch has finished, and the exit trace follows it.
    CallbackUtils.deliver<Conversation>(result, callback)
    TraceLogger.exit("ConversationListModelImpl@8f5d.getConversationAsync\$\$inlined\$bridge\$default\$1")
  }
}
