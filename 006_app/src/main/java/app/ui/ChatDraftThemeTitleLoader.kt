/*
 * Reads a draft's theme name and the title of the first task matching messageId, between trace
 * markers. Failures are logged as a warning, and then the fallback pair is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService

/**
 * 读取 ChatDraft 的 theme 以及指定消息对应任务的 title，失败时返回 ("", null)。
 */
suspend fun loadThemeAndTitle(draftId: String, messageId: String): Pair<String, String?> {
    TraceLogger.begin("AIChatEditorEditPageLauncher@d3cb.buildNewAndLaunchEdit\$2")
    val result = kotlin.runCatching {
        val service = pluggableSpi(IAIChatEditorDraftService::class.java)
        val model = service?.get(draftId)
        // orEmpty turns a missing model or null theme into "", so theme is never null.
        val theme = model?.pickThemeName.orEmpty()
        val title = model?.tasks?.firstOrNull { it.messageId == messageId }?.title
        Pair(theme, title)
    }
    // Only the exception's message is logged.
    result.exceptionOrNull()?.let {
        AppLogger3.warn("AIChatEditorEditPageLauncher", "read ChatDraft theme/title failed: ${it.message}", null)
    }
    // For example, a throwing get() returns ("", null).
    return (result.getOrNull() ?: Pair("", null)).also { TraceLogger.end("AIChatEditorEditPageLauncher@d3cb.buildNewAndLaunchEdit\$2") }
}
