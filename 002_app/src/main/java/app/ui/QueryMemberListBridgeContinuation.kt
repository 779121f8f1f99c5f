package app.ui

internal class QueryMemberListBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.queryMemberList\$\$inlined\$bridge\$default\$1")
        val cat = try {
            model.flowHolder.getFlowSource().getDataSource().fetchConversationList(model.conversationId)
        } catch (e: Throwable) {
            // A throw is caught and dispatched as a code -1 failure, so the callback still gets a
            // result.
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.queryMemberList\$\$inlined\$bridge\$default\$1")
    }
}
