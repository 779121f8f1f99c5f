package app.ui

internal class QueryGroupManagerListBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.queryGroupManagerList\$\$inlined\$bridge\$default\$1")
        val cat = try {
            model.flowHolder.getFlowSource().getDataSource().fetchConversationMembers(model.conversationId)
        } catch (e: Throwable) {
            // Any Throwable becomes a failure with code -1, using the error's message or "Unknown
            // error" when it has none.
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.queryGroupManagerList\$\$inlined\$bridge\$default\$1")
    }
}
