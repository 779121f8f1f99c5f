/*
 * Looks up the cover path of the first draft task whose messageId matches, between begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService

/**
 * 通过 [IAIChatEditorDraftService.get] 读取 ChatDraft 中指定消息对应任务的 coverPath，失败时返回 null。
 */
suspend fun loadCoverPath(
    draftService: IAIChatEditorDraftService?,
    draftId: String,
    messageId: String
): String? {
    TraceLogger.begin("AIChatEditorEditPageLauncher@d3cb.resolveVideoCardCoverPath\$chatDraftCoverPath\$1")
    // A null service, missing draft, null task list, no matching task or any thrown exception all
    // give null here.
    val result = kotlin.runCatching {
        draftService
            ?.get(draftId)
            ?.tasks
            ?.firstOrNull { it.messageId == messageId }
            ?.coverPath
    }.getOrNull()
    TraceLogger.end("AIChatEditorEditPageLauncher@d3cb.resolveVideoCardCoverPath\$chatDraftCoverPath\$1")
    return result
}
