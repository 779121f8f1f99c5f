/*
 * Looks up one member of the model's conversation and passes the result to a ResultCallback
 * through deliverResult. The add and remove calls use deliverOperationResult instead.
 */
package app.ui

suspend fun queryMember(
    callback: ResultCallback,
    model: ConversationModel,
    memberId: Long,
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.queryMember$\$inlined$bridge$default$1")
    val cat = try {
        // The member id is sent to the service as text, so 42L goes out as "42".
        model.provider.conversationService().memberService().queryMember(model.conversationId, memberId.toString())
    } catch (e: Throwable) {
        ResultFactory.failure(
            SdkError(
                code = -1,
                message = e.message ?: "Unknown error",
                source = e
            )
        )
    }
    CallbackUtils.deliverResult(cat, callback)
    TraceLogger.endSection("ConversationModelImpl@4b41.queryMember$\$inlined$bridge$default$1")
}
