/*
 * Removes the given member ids from the model's conversation through the member service. The
 * result, or a wrapped thrown error, goes to the callback within a trace section.
 */
package app.ui

suspend fun removeMember(
    callback: ConversationResult,
    model: ConversationModel,
    memberIds: List<String>,
    extras: Map<String, Any>? = null
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.removeMember$\$inlined$bridge$default$1")
    val cat = try {
        // A null extras map is replaced with MapUtils.emptyMap(), so the service is never handed
        // null extras.
        model.provider.conversationService().memberService().removeMembers(model.conversationId, memberIds, extras ?: MapUtils.emptyMap())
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
    TraceLogger.endSection("ConversationModelImpl@4b41.removeMember$\$inlined$bridge$default$1")
}
