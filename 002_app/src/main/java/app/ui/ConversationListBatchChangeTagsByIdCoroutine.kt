/*
 * Sends conversation id strings, the getValue results of two tag lists and a nullable flag to
 * settingsRemote.updateSettings, then dispatches the result to the callback inside a trace
 * begin/end pair.
 */
package app.ui

public suspend inline fun ConversationListModelImpl.conversationListBatchChangeTagsById(
	callback: ResultCallback<Unit>,
	baseList: List<String>,
	baseList2: List<ConversationTag>,
	baseList3: List<ConversationTag>,
	baseConversationModelImpl: Boolean?
) {
	TraceLogger.begin("ConversationListModelImpl@8f5d.batchChangeConversationTagsById\$\$inlined\$bridge\$default\$1")
	val isReturn = baseList
	
	// Apart from the trace label, the call and its arguments match
	// conversationListBatchChangeTags.
	val result = try {
		// now call the business code
		sdkProvider.sdk.settingsRemote
			.updateSettings(isReturn, baseList2.map(ConversationTag::getValue), baseList3.map(ConversationTag::getValue), baseConversationModelImpl)
	} catch (e: Throwable) {
		ResultFactory.error(SdkError(code = -1, msg = e.message ?: "Unknown error", error = e))
	}

	// hand the result, success or error, to the callback
	CallbackUtils.dispatch(result, callback)
	TraceLogger.end("ConversationListModelImpl@8f5d.batchChangeConversationTagsById\$\$inlined\$bridge\$default\$1")
}
