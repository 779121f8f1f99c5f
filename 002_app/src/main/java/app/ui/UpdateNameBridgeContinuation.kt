package app.ui

internal class UpdateNameBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
    private val name: String,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.updateName\$\$inlined\$bridge\$default\$1")
        val cat = try {
            // Only the name is set. The value and extra slots of ConversationExtParams stay null.
            model.flowHolder.getFlowSource().updateConversationInfo(ConversationExtParams(model.conversationId, name, null, null))
        } catch (e: Throwable) {
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        // This runs whether the call returned or threw.
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.updateName\$\$inlined\$bridge\$default\$1")
    }
}
