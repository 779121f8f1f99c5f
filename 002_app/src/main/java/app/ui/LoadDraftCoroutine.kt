/*
 * Loads the stored conversation draft once. The store is reset to an empty model before parsing,
 * then the saved JSON is turned into a DraftSnapshot with its creation time.
 */
package app.ui

suspend fun loadDraftCoroutine(component: AiChatDraftComponent): app.ui.DraftSnapshot? {
    TraceLogger.begin("AiChatDraftComponent@3694.triggerLoadDraft\$2");
    val stored: ConversationModelImpl = component.readService().store.load() as ConversationModelImpl;
    val writeService = component.writeService();
    writeService.store.write(ConversationModelImpl(null, null, null, null));
    component.jsonSerializer();
    return try {
        val fromJson = JsonUtils.fromJson(AiChatDraftContent::class.java, stored.draftContent);
        DraftSnapshot(
            draftContent = fromJson as AiChatDraftContent,
            createTime = stored.createTime
        )
    } catch (e: Exception) {
        // Any parse failure yields null, and the stored draft has already been cleared.
        null
    }.also {
        TraceLogger.end("AiChatDraftComponent@3694.triggerLoadDraft\$2");
    };
}
