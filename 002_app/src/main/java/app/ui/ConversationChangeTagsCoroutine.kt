/*
 * Forwards this model's conversationId, the getValue results of both tag lists and a nullable flag
 * to settingsRemote.updateMembers, then passes the result to the callback between trace begin and
 * end.
 */
package app.ui

public suspend inline fun ConversationModelImpl.conversationChangeTags(callback: ResultCallback<Unit>, baseModelImpl: List<ConversationTag>, baseLite: List<ConversationTag>, baseConversationModelImpl2: Boolean?) {
    TraceLogger.begin("ConversationModelImpl@4b41.changeConversationTags\$\$inlined\$bridge\$default\$1")
    val isReturn = baseModelImpl
    
    val result = try {
        // now call the business code
        sdkProvider.sdk.settingsRemote
            .updateMembers(conversationId, isReturn.map(ConversationTag::getValue) , baseLite.map(ConversationTag::getValue) , baseConversationModelImpl2)
    } catch (e: Throwable) {
        // Any throwable becomes an error result with code -1, using its message or Unknown error
        // when the message is null.
        ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
    }

    // hand the result, success or error, to the callback
    CallbackUtils.dispatch(result, callback)
    TraceLogger.end("ConversationModelImpl@4b41.changeConversationTags\$\$inlined\$bridge\$default\$1")
}
