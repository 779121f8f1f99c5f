/*
 * Updates one member of the model's conversation, identified by uid, by packing role and extras
 * into MemberUpdateParams. The service result, or a wrapped thrown error, goes to the callback
 * inside a trace section.
 */
package app.ui

suspend fun updateMemberInfo(
    callback: ConversationResult,
    model: ConversationModel,
    uid: Long,
    role: Int,
    extras: Map<String, Any>? = null
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.updateMemberInfo$\$inlined$bridge$default$1")
    val cat = try {
        model.provider.conversationService().memberService().updateMemberInfo(
            model.conversationId,
            uid,
            MemberUpdateParams(role,
                extras ?: MapUtils.emptyMap(), 6)
        )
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
    TraceLogger.endSection("ConversationModelImpl@4b41.updateMemberInfo$\$inlined$bridge$default$1")
}
