package app.ui

/**
 * Updates only the category. Success or a thrown error is reported through callback, not returned.
 */
public suspend inline fun ConversationModelImpl.conversationChangeCategory(callback: ResultCallback<Unit>, baseImpl: ConversationCategory) {
    TraceLogger.begin("ConversationModelImpl@4b41.changeCategory\$\$inlined\$bridge\$default\$1")
    val isReturn = baseImpl
    
    val result = try {
        // now call the business code
        sdkProvider.sdk.settingsRemote
            .updateCategory(conversationId, isReturn)
    } catch (e: Throwable) {
        // Exceptions from updateCategory reach callback as code -1 errors.
        ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
    }

    // hand the result, success or error, to the callback
    CallbackUtils.dispatch(result, callback)
    TraceLogger.end("ConversationModelImpl@4b41.changeCategory\$\$inlined\$bridge\$default\$1")
}
