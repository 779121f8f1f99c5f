package app.ui

/**
 * Same flow as mute, but baseViewModel is forwarded to updateNotify unchanged.
 */
public suspend inline fun ConversationModelImpl.conversationChangeNotify(
	callback: ResultCallback<Unit>,
	baseLite: Boolean,
	baseViewModel: Map<String, Any?>
) {
	TraceLogger.begin("ConversationModelImpl@4b41.changeNotify\$\$inlined\$bridge\$default\$1")
	val isReturn = baseLite
	
	val result = try {
		// now call the business code
		sdkProvider.sdk.settingsRemote
			.updateNotify(conversationId, baseViewModel, isReturn)
	} catch (e: Throwable) {
		// A null exception message is replaced by "Unknown error".
		ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
	}

	// hand the result, success or error, to the callback
	CallbackUtils.dispatch(result, callback)
	TraceLogger.end("ConversationModelImpl@4b41.changeNotify\$\$inlined\$bridge\$default\$1")
}
