package app.ui

internal class UpdateLocalExtBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
    private val ext: Map<String, String>,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.updateLocalExt\$\$inlined\$bridge\$default\$1")
        val cat = try {
            val result = model.flowHolder.getFlowSource().getExtStore().putLocalExt(model.conversationId, ext)
            if (result.isSuccess) {
                // On success the value is read back from model.localExtStore for this
                // conversation, so the callback gets what that store holds after the write, not
                // the ext that was passed in.
                ResultFactory.success(model.localExtStore.get(model.conversationId))
            } else {
                // A failed result that has no error of its own gets a code -1 "putLocalExt failed"
                // error, so this failure carries an error.
                ResultFactory.failure(result.error ?: SdkError(-1, "putLocalExt failed", null, null))
            }
        } catch (e: Throwable) {
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.updateLocalExt\$\$inlined\$bridge\$default\$1")
    }
}
