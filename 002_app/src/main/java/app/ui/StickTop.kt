/*
 * Pins or unpins the model's conversation through the setting service, according to stick, then
 * delivers the result to a ResultCallback. Any thrown error becomes a failure with code -1
 * instead.
 */
package app.ui

suspend fun stickTop(
    callback: ResultCallback,
    model: ConversationModel,
    stick: Boolean
) {
    TraceLogger.beginSection("ConversationModelImpl@4b41.stickTop$\$inlined$bridge$default$1")
    val cat = try {
        model.provider.conversationService().settingService().stickTop(model.conversationId, stick)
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
    TraceLogger.endSection("ConversationModelImpl@4b41.stickTop$\$inlined$bridge$default$1")
}
