/*
 * Leaves the model's conversation through the conversation service and delivers the result to the
 * callback. The trace section opens first and closes only after delivery.
 */
package app.ui

suspend fun leave(
    callback: ConversationResult,
    model: ConversationModel
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.leave$\$inlined$bridge$default$1")
    val cat = try {
        model.provider.conversationService().leave(model.conversationId)
    } catch (e: Throwable) {
        // Any Throwable is wrapped as an SdkError with code -1, keeping the exception as its
        // source.
        ResultFactory.failure(
            SdkError(
                code = -1,
                message = e.message ?: "Unknown error",
                source = e
            )
        )
    }
    CallbackUtils.deliverOperationResult(cat, callback)
    TraceLogger.endSection("ConversationModelImpl@4b41.leave$\$inlined$bridge$default$1")
}
