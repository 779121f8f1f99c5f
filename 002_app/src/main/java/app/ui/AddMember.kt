/*
 * Adds members by passing the query unchanged to the member service inside a trace section. A
 * thrown error becomes a failure result, so the callback still receives one.
 */
package app.ui

suspend fun addMember(
    callback: ConversationResult,
    model: ConversationModel,
    param: ConversationQuery3
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.addMember$\$inlined$bridge$default$1")
    val cat = try {
        model.provider.conversationService().memberService().addMembers(param)
    } catch (e: Throwable) {
        // A null exception message falls back to "Unknown error", and the exception is kept as the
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
    TraceLogger.endSection("ConversationModelImpl@4b41.addMember$\$inlined$bridge$default$1")
}
