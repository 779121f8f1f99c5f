/*
 * Fetches the conversation list for the model's conversation id and blocks the calling thread with
 * runBlocking until the suspend call returns. Errors are not caught here.
 */
package app.ui

fun queryMemberListSync(model: ConversationModel): SdkResult<List<ConversationListItem>>? = kotlinx.coroutines.runBlocking {
    TraceLogger.beginSection("ConversationModelImpl@4b41.queryMemberListSync$\$inlined$blockingResult$1")
    val result = model.provider.conversationService().memberService().fetchConversationList(model.conversationId)
    TraceLogger.endSection("ConversationModelImpl@4b41.queryMemberListSync$\$inlined$blockingResult$1")
    result
}
