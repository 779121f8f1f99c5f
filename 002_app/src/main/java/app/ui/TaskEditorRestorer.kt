/*
 * Restores an AI live photo draft into an NLEEditor session, using the hooks of
 * BaseAILivePhotoManager. refreshAndApplyState first notifies a source update, then applies the
 * creative and fast-import changes to the draft, and only then reports the task as finished.
 * applyFastImportDraft moves canvas data and the live photo model into the AI live photo model,
 * marks the import as fast, rebuilds the import list from the editor, and copies the preview info
 * into the draft extras. updateProgressModel works on its own and merges a task's remaining time
 * into the model's progress.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo

class TaskEditorRestorer(
    val editor: NLEEditor,
    val draft: AwemeDraft,
) : BaseAILivePhotoManager(editor) {
    /**
     * This tag is returned by getTag and is also passed to the base-class callbacks and the logs.
     */
    private val tag = "AILiveDataManagerForDraft"

    override fun getTag(): String {
        return tag
    }

    /**
     * update draft data and data to enter AIGC draft page
     */
    fun refreshAndApplyState(
        state: CreateState,
    ) {
        notifySourceUpdate(tag, isFavorite = false)

        canApplyCreative(draft.creativeModel, state)
        // This runs before onTaskFinished, so the finish callback sees the draft already changed.
        applyFastImportDraft(state)

        AiLiveLogger.logDebug(tag, "updateFinish")
        onTaskFinished(true, null, tag, false)
    }

    fun updateProgressModel(
        model: CreativeModel,
        state: CreateState,
    ) {
        val aiLiveInfo = model.aiLivePhotoModel
        val taskInfo = state.getTaskInfo()

        val progressModel = aiLiveInfo.currentProgressModel()
        val progressModelRemainTime = progressModel.remainTime
        // The remaining time is computed as if the task status were "STARTED".
        val remainTime = ProgressModelMapper.calculateRemainTime(
            progressModel = taskInfo.progress,
            remainTime = taskInfo.remainTime,
            taskStatus = "STARTED",
        )
        // The new value is taken only if it is positive and the stored one is 0 or not smaller, so
        // the countdown never goes up. For example, stored 30 and computed 20 gives 20; stored 10
        // and computed 20 keeps 10; computed 0 keeps the stored value.
        val finalRemainTime = if (remainTime > 0 &&
            (progressModelRemainTime == 0L || progressModelRemainTime >= remainTime)
        ) {
            remainTime
        } else {
            progressModelRemainTime
        }
        aiLiveInfo.progressModel = aiLiveInfo.currentProgressModel().copy(
            taskProgress = taskInfo.progress,
            taskCountDownTime = finalRemainTime,
        )
    }

    /**
     * Marks the draft as a fast import, moves its canvas data into the AI live photo model
     * and rebuilds the edit data from the editor's main track.
     */
    private fun applyFastImportDraft(
        state: CreateState,
    ): Boolean {
        val creativeModel = draft.creativeModel
        val liveModel = creativeModel.aiLivePhotoModel
        // The last failure and last status are cleared, and the progress is rebuilt as
        // SUCCESS_APPLY.
        liveModel.lastFailProgressModel = null
        liveModel.progressModel = ProgressModelMapper.buildProgressModel(
            aiLivePhotoModel = liveModel,
            status = UsageStatus.SUCCESS_APPLY,
            state = state,
        )
        liveModel.lastStatus = null

        var aigcInfo: AIGCInfo? = null
        // If canvas data exists, its aigcInfo is saved, the data becomes originCanvasVideoData,
        // and it is removed from both the model and the extras. Otherwise aigcInfo comes from the
        // first preview video.
        draft.extras.canvasVideoData?.let { canvasVideoData ->
            aigcInfo = canvasVideoData.aigcInfo
            liveModel.originCanvasVideoData = canvasVideoData
            creativeModel.canvasVideoData = null
            draft.extras.canvasVideoData = null
        } ?: run {
            creativeModel.editModel.editPreviewInfo?.videoList?.let { ListUtils3.firstOrNull(it) }?.aigcInfo?.let {
                aigcInfo = it
            }
        }

        // The live photo model is moved into restoreData and cleared from the draft.
        if (creativeModel.livePhotoModel != null) {
            liveModel.restoreData.let { restoreData ->
                restoreData.livePhotoModel = draft.creativeModel.livePhotoModel
            }
            draft.creativeModel.livePhotoModel = null
        }
        draft.apply {
            val importModel = creativeModel.importModel
            importModel.isFastImport = true
            extras.isFastImport = true
            extras.creationMode = 1
        }

        // The rebuild runs after isFastImport is set to true, so it receives true.
        AiLiveEditHelper.rebuildImportList(editor, creativeModel, draft.extras.isFastImport)

        // The aigcInfo saved before the rebuild is written onto the first video of the preview
        // list after the rebuild.
        draft.creativeModel.editModel.editPreviewInfo?.videoList?.let { ListUtils3.firstOrNull(it) }?.aigcInfo = aigcInfo
        AiLiveEditHelper.syncStickerTimes(editor, draft.creativeModel)
        // Without a main track the method returns false and skips the preview length and the
        // extras sync.
        val mainTrack = editor.model.mainTrack ?: return false
        draft.creativeModel.editModel.editPreviewInfo?.apply {
            // Integer division truncates here; for example, a maxEnd of 15500 gives 15.
            previewVideoLength = mainTrack.maxEnd.toInt() / 1000
        }

        // The extras now refer to the same preview info object as the edit model.
        draft.extras.previewInfo = draft.creativeModel.editModel.editPreviewInfo

        draft.extras.multiEditVideoData = draft.creativeModel.editModel.multiEditVideoStatusRecordData

        return true
    }
}
