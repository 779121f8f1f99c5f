/*
 * Resets the stored conversation draft by writing an all-null ConversationModelImpl, inside trace
 * markers.
 */
package app.ui

suspend fun clearDraftCoroutine2(component: AiChatDraftComponent) {
    TraceLogger.begin("AiChatDraftComponent@3694.saveDraft\$1");
    component.writeService().store.write(ConversationModelImpl(null, null, null, null));
    TraceLogger.end("AiChatDraftComponent@3694.saveDraft\$1");
}
