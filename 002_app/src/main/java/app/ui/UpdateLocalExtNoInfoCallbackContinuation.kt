package app.ui

internal class UpdateLocalExtNoInfoCallbackContinuation(
    private val model: ConversationModel,
    private val ext: Map<String, String>,
) {
    /**
     * There is no callback here. The put result is dropped, and any exception reaches the caller
     * instead of being turned into a failure.
     */
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.updateLocalExtNoInfoCallback\$1")
        model.flowHolder.getFlowSource().getExtStore().putLocalExt(model.conversationId, ext)
        TraceLogger.exit("ConversationModelImpl@4b41.updateLocalExtNoInfoCallback\$1")
    }
}
