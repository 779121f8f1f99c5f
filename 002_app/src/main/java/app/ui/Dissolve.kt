/*
 * Dissolves the model's conversation through the conversation service, passing keepConv through
 * unchanged. The outcome, or a failure built from any thrown error, goes to the callback inside
 * one trace section.
 */
package app.ui

suspend fun dissolve(
    callback: ConversationResult,
    model: ConversationModel,
    keepConv: Boolean
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.dissolve$\$inlined$bridge$default$1")
    val cat = try {
        model.provider.conversationService().dissolve(model.conversationId, keepConv)
    } catch (e: Throwable) {
        ResultFactory.failure(
            SdkError(
                code = -1,
                message = e.message ?: "Unknown error",
                source = e
            )
        )
    }
    CallbackUtils.deliverOperationResult(cat, callback)
    TraceLogger.endSection("ConversationModelImpl@4b41.dissolve$\$inlined$bridge$default$1")
}
