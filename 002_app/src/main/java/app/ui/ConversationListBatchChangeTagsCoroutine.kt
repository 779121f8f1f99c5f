/*
 * Batch-updates conversations by id strings through settingsRemote.updateSettings, converting both
 * tag lists with getValue, and reports success or error to the callback between trace begin and
 * end.
 */
package app.ui

public suspend inline fun ConversationListModelImpl.conversationListBatchChangeTags(
	callback: ResultCallback<Unit>,
	baseList: List<String>,
	baseList2: List<ConversationTag>,
	baseList3: List<ConversationTag>,
	baseConversationModelImpl: Boolean?
) {
	TraceLogger.begin("ConversationListModelImpl@8f5d.batchChangeConversationTags\$\$inlined\$bridge\$default\$1")
	val isReturn = baseList
	
	val result = try {
		// now call the business code
		sdkProvider.sdk.settingsRemote
			.updateSettings(isReturn, baseList2.map(ConversationTag::getValue), baseList3.map(ConversationTag::getValue), baseConversationModelImpl)
	} catch (e: Throwable) {
		// A thrown error is caught and turned into a code -1 result whose message falls back to
		// Unknown error.
		ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
	}

	// hand the result, success or error, to the callback
	CallbackUtils.dispatch(result, callback)
	TraceLogger.end("ConversationListModelImpl@8f5d.batchChangeConversationTags\$\$inlined\$bridge\$default\$1")
}
