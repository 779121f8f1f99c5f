/*
 * Applies one mute flag and options map to a list of conversations through
 * settingsRemote.updateBatchMute and reports the result to the callback, traced with begin and
 * end.
 */
package app.ui

public suspend inline fun ConversationListModelImpl.conversationListBatchChangeMute(
	callback: ResultCallback<Unit>,
	baseList: List<Conversation>,
	baseLite: Boolean,
	baseViewModel: Map<String, Any?>
) {
	TraceLogger.begin("ConversationListModelImpl@8f5d.batchChangeMute\$\$inlined\$bridge\$default\$1")
	val isReturn = baseList
	
	val result = try {
		// now call the business code
		sdkProvider.sdk.settingsRemote
			.updateBatchMute(isReturn, baseLite , baseViewModel)
	} catch (e: Throwable) {
		// Failures become a code -1 SdkError, so the callback gets a result even when the call
		// throws.
		ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
	}

	// hand the result, success or error, to the callback
	CallbackUtils.dispatch(result, callback)
	TraceLogger.end("ConversationListModelImpl@8f5d.batchChangeMute\$\$inlined\$bridge\$default\$1")
}
