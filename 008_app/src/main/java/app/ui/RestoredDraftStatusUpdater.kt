/*
 * Copies a session's task status and extras JSON into the matching draft's aigcInfo, doing nothing
 * when there is no draft manager, no matching draft or no change.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel

/**
 * 更新草稿状态
 */
internal class RestoredDraftStatusUpdater(
    private val viewModel: AIGESessionViewModel,
    private val context: AIGESessionViewModel.AIGEDraftSaveContext
) {
    suspend fun execute() {
        runCatching {
            val editor = DraftManager2.get() ?: return@runCatching
            // 按会话前缀查找对应的草稿
            val draft = editor.drafts().firstOrNull {
                // The trailing slash matters: session 12 will not match a task id that starts with
                // AIGE/123/.
                it.aigcInfo.workflowTaskId.startsWith("AIGE/${context.sessionId}/")
            } ?: return@runCatching
            val updatedInfo = draft.aigcInfo.copy(
                taskStatus = context.taskStatusRawValue,
                extraInfo = context.extrasJson
            )
            if (updatedInfo == draft.aigcInfo) {
                return@runCatching
            }
            val updated = draft.copy(aigcInfo = updatedInfo)
            editor.update(updated)
        }
    }
}
