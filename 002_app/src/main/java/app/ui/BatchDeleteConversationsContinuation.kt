/*
 * Runs a batch deletion of conversations through the model's conversation flow source and hands
 * the result to a callback, between enter and exit trace calls.
 */
package app.ui

internal class BatchDeleteConversationsContinuation(
  private val callback: ResponseCallback,
  private val model: ConversationListModelImpl,
  private val conversations: List<*>,
  private val isConversationOnly: Boolean,
) {
  suspend operator fun invoke() {
    TraceLogger.enter("ConversationListModelImpl@8f5d.batchDeleteConversations\$\$inlined\$bridge\$default\$1")
    val result = try {
      model.sdkProvider.getConversationFlowSource().batchDeleteConversations(conversations, isConversationOnly)
    } catch (e: Throwable) {
      // A thrown exception becomes a failure with code -1, with "Unknown error" used when its
      // message is null and the caught throwable kept as the cause.
      ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", cause = e))
    }
    CallbackUtils.deliver<Unit>(result, callback)
    TraceLogger.exit("ConversationListModelImpl@8f5d.batchDeleteConversations\$\$inlined\$bridge\$default\$1")
  }
}
