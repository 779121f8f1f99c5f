/*
 * Stamps the draft content with the current time in milliseconds, converts it with toModel and
 * writes it through the save service's store, inside trace markers.
 */
package app.ui

suspend fun saveDraftCoroutine2(draftContent: AiChatDraftContent, component: AiChatDraftComponent) {
    TraceLogger.begin("AiChatDraftComponent@3694.saveDraft\$2");
    val snapshot = DraftSnapshot(
        draftContent = draftContent,
        createTime = System.currentTimeMillis()
    );
    val saveService = component.saveService();
    saveService.store.write(snapshot.toModel());
    TraceLogger.end("AiChatDraftComponent@3694.saveDraft\$2");
}
