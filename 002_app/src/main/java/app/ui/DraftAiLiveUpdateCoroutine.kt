/*
 * Updates a draft from the stored state of its AI task and is meant to run inside a coroutine. It
 * loads the task state through the workflow adapter and builds a TaskEditorRestorer over the
 * editor and draft. It then applies running, failed or finished handling by status, and reports to
 * the adapter on failure or finish.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

object DraftAiLiveUpdateCoroutine {
    suspend fun updateAILiveIfNeed(taskId: String, editor: NLEEditor, draft: AwemeDraft) {
        // Every return path closes this trace section with the same label, so begin and end stay
        // paired.
        TraceLogger.begin("DraftAIGCRestoreHelper@c321.updateAILiveIfNeed\$2")
        val taskAdapter = AILiveWorkflowProvider.getWorkflowAdapter() ?: run {
            TraceLogger.end("DraftAIGCRestoreHelper@c321.updateAILiveIfNeed\$2")
            return
        }
        val status = taskAdapter.loadCreateState(taskId)
        // A missing adapter, a missing state or a CANCELED status ends here with no changes and no
        // log.
        if (status == null || status.taskInfo.status == "CANCELED") {
            TraceLogger.end("DraftAIGCRestoreHelper@c321.updateAILiveIfNeed\$2")
            return
        }
        val aiLiveHelper = TaskEditorRestorer(editor, draft)
        // Statuses not listed here change nothing, but they are still logged.
        when (status.taskInfo.status) {
            "STARTED", "STOPPED" -> {
                aiLiveHelper.applyRunningState(draft.aweme, status)
            }

            "FAILED" -> {
                aiLiveHelper.applyFailedState(draft.aweme, status)
                // Writes the editor store back into the draft after the failed state is applied.
                draft.syncStore(editor.store())
                // A failure is reported only for AI live drafts, while FINISHED is always
                // reported.
                if (draft.aweme.aiLivePhotoModel.isAiLive()) {
                    val creationId = draft.creationId()
                    AILiveWorkflowProvider.getWorkflowAdapter()?.reportTaskStatus(creationId, true)
                }
            }

            "FINISHED" -> {
                DraftAigcEffectRestorer.restoreEffects(editor, aiLiveHelper, status, draft)
                val creationId = draft.creationId()
                AILiveWorkflowProvider.getWorkflowAdapter()?.reportTaskStatus(creationId, true)
            }
        }
        AppLogger.log(LogChannel.DEFAULT, "DraftAIGCRestoreHelper", "processByTaskInfo: draft $draft, status: ${status.taskInfo.status}")
        TraceLogger.end("DraftAIGCRestoreHelper@c321.updateAILiveIfNeed\$2")
    }
}
