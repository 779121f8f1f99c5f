package app.ui

internal class UpdateConvCoreInfoExtBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
    private val ext: Map<String, String>,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.updateConvCoreInfoExt\$\$inlined\$bridge\$default\$1")
        // The store's result goes to the callback unchanged. Only a thrown exception becomes a -1
        // failure, so the callback fires either way.
        val cat = try {
            model.flowHolder.getFlowSource().getExtStore().putConvCoreInfoExt(model.conversationId, ext)
        } catch (e: Throwable) {
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.updateConvCoreInfoExt\$\$inlined\$bridge\$default\$1")
    }
}
