/*
 * Runs a conversation query with the given ConversationQuery2 and returns the
 * ConversationQueryResult unchanged. With no try, a throw propagates to the caller and the exit
 * trace is not reached.
 */
package app.ui

internal class QueryConversationsContinuation(private val model: ConversationListModelImpl, private val query: ConversationQuery2) {
  suspend operator fun invoke(): SdkResult<ConversationQueryResult> {
    TraceLogger.enter("ConversationListModelImpl@8f5d.queryConversations\$\$inlined\$blockingCompletion\$1")
    val flowSource = model.sdkProvider.getConversationFlowSource()
    val result = flowSource.queryConversations(query)
    TraceLogger.exit("ConversationListModelImpl@8f5d.queryConversations\$\$inlined\$blockingCompletion\$1")
    return result
  }
}
