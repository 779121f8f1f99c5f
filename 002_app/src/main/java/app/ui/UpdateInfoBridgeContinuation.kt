package app.ui

internal class UpdateInfoBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
    private val fieldName: String,
    private val fieldValue: String,
    private val extra: String,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.updateInfo\$\$inlined\$bridge\$default\$1")
        val cat = try {
            // All four slots are filled: fieldName takes the slot that updateName fills with the
            // name, followed by value and extra.
            model.flowHolder.getFlowSource().updateConversationInfo(ConversationExtParams(model.conversationId, fieldName, fieldValue, extra))
        } catch (e: Throwable) {
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.updateInfo\$\$inlined\$bridge\$default\$1")
    }
}
