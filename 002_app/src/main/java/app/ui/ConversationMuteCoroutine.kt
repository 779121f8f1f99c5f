package app.ui

/**
 * Sends an empty map to updateNotify, where changeNotify forwards the caller's map.
 */
public suspend inline fun ConversationModelImpl.conversationMute(callback: ResultCallback<Unit>, baseLite: Boolean) {
    TraceLogger.begin("ConversationModelImpl@4b41.mute\$\$inlined\$bridge\$default\$1")
    val isReturn = baseLite
    
    val result = try {
        // now call the business code
        sdkProvider.sdk.settingsRemote
            .updateNotify(conversationId, emptyMap(), isReturn)
    } catch (e: Throwable) {
        // Any throwable becomes an error result with code -1.
        ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
    }

    // hand the result, success or error, to the callback
    CallbackUtils.dispatch(result, callback)
    TraceLogger.end("ConversationModelImpl@4b41.mute\$\$inlined\$bridge\$default\$1")
}
