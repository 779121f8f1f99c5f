/*
 * Rewrites the NLE data of a stored draft for a background task, then saves the draft. updateDraft
 * looks up the draft by the task's creation id, restores its edit model, loads the NLE into an
 * editor, lets the subclass apply changes through restoreNle, stores the result back and saves.
 * Each missing piece ends the method silently.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nleeditor.NLE
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

abstract class UpdateDraftTask {
    suspend fun updateDraft(taskState: TaskState2) {
        // A task that is already FINISHED is skipped. An unknown task or a missing manager gives a
        // null status, and the update goes on.
        val status = AsyncTaskManagerHolder.get()?.queryTask(taskState.taskId)?.status
        if (status == "FINISHED") return

        val draft = ServiceLocator.instance()
            .draftService()
            .draftStore()
            .queryDraft(DraftQuery(CreativeInfo(taskState.creationId))) ?: return

        AigcLogger.log("UpdateDraftTask queryDraft")
        val editModel = ServiceLocator.instance()
            .draftService()
            .draftEditor()
            .restore(
                CreativeRequest(CreativeModelHolder(), draft, CreativeArgs())
            )
            .editModel ?: return

        AigcLogger.log("UpdateDraftTask restoreUserDraft")
        val nleData = editModel.nleData
        if (!StringUtils2.hasText(nleData)) return

        NLE.INSTANCE.loadNLELibrary(true, NleConfigProvider.get(), true)
        val editor = NLEEditor()
        AigcLogger.log(
            StringBuilderUtils.newBuilder()
                .append("UpdateDraftTask restore ")
                .append(nleData)
                .finish()
        )

        // The cached model is reused only when caching is on, nleDataChange is false and a model
        // is cached; otherwise the JSON is parsed.
        if (NleDataConfig.isEnabled() && !editModel.nleDataChange && editModel.nleModel != null) {
            editor.setModel(editModel.nleModel)
        } else {
            editor.restore(nleData)
        }

        // A false result from the subclass aborts before anything is written back or saved.
        if (!restoreNle(editor, taskState)) return

        editor.done()
        editModel.nleData = editor.store()
        // The cache is refreshed together with the JSON and marked unchanged, which keeps the two
        // consistent for the check above.
        if (NleDataConfig.isEnabled()) {
            editModel.nleModel = editor.getModel()
            editModel.nleDataChange = false
        }

        AigcLogger.log(
            StringBuilderUtils.newBuilder()
                .append("UpdateDraftTask update NLE ")
                .append(editModel.nleData)
                .finish()
        )

        val magicPath = taskState.dependencyPath

        if (run {
                val path = magicPath
                if (!path.isNullOrEmpty()) {
                    try {
                        val filePath = if (path.startsWith("file://")) UriProtector.parse(path).path else path
                        LocalFile(filePath!!).exists()
                    } catch (_: Exception) { false }
                } else false
            }
        ) {
            // Only a dependency file that exists locally is recorded on the template data.
            editModel.creativeModel.pugcTemplateData.magicDependencyRes.add(taskState.dependencyPath)
        }

        val saveResult = ServiceLocator.instance()
            .draftService()
            .draftEditor()
            .save(
                SaveDraftRequest(
                    editModel,
                    CreativeArgs(false, "TEMPLATE_SAVE_DRAFT"),
                    false
                ),
                null
            )

        AigcLogger.log(
            StringBuilderUtils.newBuilder()
                .append("UpdateDraftTask update Draft ")
                .append(saveResult.result.isSuc())
                .finish()
        )
    }

    abstract fun restoreNle(editor: NLEEditor, taskState: TaskState2): Boolean
}
