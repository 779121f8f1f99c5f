/*
 * Restores the offline AIGC result into a draft and keeps the draft's aigcOfflineModel, editor
 * snapshot and extras in step with it. restoreOfflineAigc runs EffectRestoreBlock on the io
 * dispatcher and uses its result to pick the legacy or the new-framework update. The legacy path
 * reads progress text from a task list and passes that list on to the shooting-effects update. The
 * new path resolves the draft's workflow record, rebuilds an editor from the snapshot, and on a
 * FINISHED task has OnNextLambda append the generated video and rewrite the snapshot.
 * restoreEditor is a separate entry point that hands a creation record to a state syncer.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.vesdk.VEUtils
import nle.SlotLogic

/**
 * AIGC 草稿恢复辅助器
 *
 * 负责处理草稿中 AIGC offline 效果的恢复流程：
 * 1. 检查是否需要恢复 offline AIGC
 * 2. 查询任务状态（legacy / 新框架）
 * 3. 更新 aigcOfflineModel
 * 4. 同步任务状态
 * 5. 更新 NLE 模型
 */
object DraftAIGCRestoreHelper {

    /**
     * 恢复 offline AIGC 效果实体
     * @param drf 草稿模型
     */
    suspend fun restoreOfflineAigc(drf: AwemeDraft) {
        val offlineModel = drf.creativeModel.aigcOfflineModel
        // Both update paths set isOfflineAIGCEffectGenerated to true, so a second call on the same
        // draft returns here and does nothing.
        if (offlineModel.isOfflineAIGCEffectGenerated) return
        // Any result other than DraftState2.NEW_FRAMEWORK takes the legacy path.
        val flow = CoroutineLauncher.runOn(Dispatchers2.io, EffectRestoreBlock(drf, null))
        if (flow == DraftState2.NEW_FRAMEWORK) {
            updateWithNewFramework(drf)
        } else {
            updateWithLegacyFramework(drf)
        }
    }

    /**
     * Legacy 框架下的 offline AIGC 恢复
     */
    suspend fun updateWithLegacyFramework(drf: AwemeDraft) {
        // The same task list is handed to UpdateShootingEffectsLambda at the end of this method.
        val legacyTasks = CoroutineLauncher.runOn(Dispatchers2.io, FlatMapOrNull(drf, null)) as List<TaskState2>
        // Only the first task with source EFFECT_AIGC and the AIGC_WORKFLOW_I2V type name gives
        // the progress text; if no task matches, or its progressRange is null, the text is the
        // empty string.
        val progress = legacyTasks.firstOrNull {
            it.source == Source.EFFECT_AIGC &&
                it.typeName == TaskType6.AIGC_WORKFLOW_I2V.typeName
        }?.progressRange.orEmpty()
        // When aigc_workflow_refactor_draft_ab is on, copy keeps the model's other fields;
        // otherwise a new AIGCOfflineModel keeps only the flag and the progress text, and every
        // other field takes its constructor default.
        val updatedOffline = if (SettingsManager2.getInstance()
                .getBoolean(31744, "aigc_workflow_refactor_draft_ab", true, true)
        ) {
            drf.creativeModel.aigcOfflineModel.copy(
                isOfflineAIGCEffectGenerated = true,
                progressText = progress
            )
        } else {
            AIGCOfflineModel(
                isOfflineAIGCEffectGenerated = true,
                progressText = progress
            )
        }
        drf.creativeModel.aigcOfflineModel = updatedOffline
        CoroutineLauncher.runOn(
            Dispatchers2.io,
            UpdateShootingEffectsLambda(drf, legacyTasks, null)
        )
    }

    /**
     * 新框架下的 offline AIGC 恢复
     */
    suspend fun updateWithNewFramework(drf: AwemeDraft) {
        // Stays null unless the service, the draft's first record and that record's workflow all
        // exist; in that case the model is still marked generated with empty progress text, and
        // both status branches are skipped.
        var taskResult: DraftRouteInfo? = null
        val service = AIGCWorkflowServiceProvider.get()
        if (service != null) {
            val record = service.getRecords(drf.draftId())?.firstOrNull()
            if (record != null) {
                val workflow = service.getWorkflow(record.recordId)
                if (workflow != null) {
                    taskResult = WorkflowTaskResolver.resolve(workflow, drf.draftId(), record)
                }
            }
        }
        val updatedOffline = if (SettingsManager2.getInstance()
                .getBoolean(31744, "aigc_workflow_refactor_draft_ab", true, true)
        ) {
            drf.creativeModel.aigcOfflineModel.copy(
                isOfflineAIGCEffectGenerated = true,
                progressText = taskResult?.progressText.orEmpty()
            )
        } else {
            AIGCOfflineModel(
                isOfflineAIGCEffectGenerated = true,
                progressText = taskResult?.progressText.orEmpty()
            )
        }
        drf.creativeModel.aigcOfflineModel = updatedOffline
        // A fresh editor is restored from the draft's stored snapshot, so OnNextLambda edits the
        // draft's saved model and not a live editor.
        val editor = EditorFactory.create()
        editor.restore(drf.editorSnapshot)
        // FINISHED appends the video and then syncs the draft status with true; FAILED only syncs.
        // Both sync only when the task manager exposes a draftTaskSyncer.
        if (taskResult != null && taskResult.id == "FINISHED") {
            OnNextLambda(editor, taskResult, drf)
            val draftId = drf.draftId()
            val manager = AsyncTaskManagerProvider.get()
            if (manager != null && manager.draftTaskSyncer != null) {
                DraftTaskSyncer.syncDraftStatus(draftId, true)
            }
        }
        if (taskResult != null && taskResult.id == "FAILED") {
            val draftId = drf.draftId()
            val manager = AsyncTaskManagerProvider.get()
            if (manager != null && manager.draftTaskSyncer != null) {
                DraftTaskSyncer.syncDraftStatus(draftId, true)
            }
        }
    }

    /**
     * AIGC NLE 视频槽位提交
     */
    fun OnNextLambda(
        editor: NLEEditor,
        drinfo: DraftRouteInfo,
        drf: AwemeDraft
    ) {
        // Returns with the draft unchanged if the model, the main track or the video info is
        // missing; the slot is added only after the video info has been read.
        val model = editor.model ?: return
        if (NleModelCheck.isEnabled()) {
            SlotLogic.fixModel(model)
        }
        val videoTrack = model.getMainTrack() ?: return
        val slot = NLETrackSlot().apply {
            setMainSegment(NLESegmentVideo().apply {
                setAVFile(NLEResourceAV())
            })
            // The new slot starts at the main track's measured end, so the generated video is
            // appended after the existing content.
            setStartTime(videoTrack.getMeasuredEndTime())
        }
        Logger11.log(
            LogChannel.DEFAULT,
            "DraftAIGCRestoreHelper",
            "updateNLEForShootingAIGC: taskParam ${drinfo.videoFilePath}"
        )
        val videoInfo = VEUtils.getVideoFileInfo(drinfo.videoFilePath) ?: return
        Logger11.log(
            LogChannel.DEFAULT,
            "DraftAIGCRestoreHelper",
            "updateNLEForShootingAIGC: videoInfo $videoInfo"
        )
        videoTrack.addSlot(slot)
        DraftSlotUtils.applySlotMedia(slot, drinfo.videoFilePath)
        // Reads the model again after the add and works on the slot at index 0, which is not the
        // new slot when the track already had slots. That slot's segment is deep-cloned, sized to
        // the video's width and height, and set back.
        val model2 = editor.model
        val mainTrack = if (model2 != null) model2.getMainTrack() else null
        val slots = if (mainTrack != null) mainTrack.getSlots() else null
        val firstSlot = if (slots != null) slots.getOrNull(0) else null
        if (firstSlot != null) {
            val videoSegment = NLESegmentVideo.dynamicCast(firstSlot.getMainSegment()?.deepClone())
            videoSegment?.resource?.setWidth(videoInfo.width)
            videoSegment?.resource?.setHeight(videoInfo.height)
            firstSlot.setMainSegment(videoSegment)
        }
        Logger11.log(
            LogChannel.DEFAULT,
            "DraftAIGCRestoreHelper",
            "updateNLEForShootingAIGC: nleModel ${editor.getModel()}"
        )
        editor.commit()
        editor.done()
        // The snapshot is stored after commit and done, so the draft keeps the edits made above.
        drf.setEditorSnapshot(editor.store())
        val creativeModel = drf.creativeModel
        // The import model and the draft extras are both marked as fast import before the import
        // list is rebuilt from the editor.
        creativeModel.importModel.isFastImport = true
        drf.draftExtras.isFastImport = true
        drf.draftExtras.creationMode = 1
        AiLiveEditHelper.rebuildImportList(editor, creativeModel, false)
        // Runs only when preview info exists. The preview size becomes the video size, and the
        // calculated source size comes from calcTargetRes, using the single width and height, the
        // resolved preview resolution and the width.
        creativeModel.editModel.editPreviewInfo?.let { previewInfo ->
            val calcRes = VEUtils.calcTargetRes(
                intArrayOf(videoInfo.width),
                intArrayOf(videoInfo.height),
                PreviewResolutionHelper.resolve(previewInfo),
                videoInfo.width
            )
            previewInfo.previewWidth = videoInfo.width
            previewInfo.previewHeight = videoInfo.height
            previewInfo.calculateSourceWidth = calcRes.width
            previewInfo.calculateSourceHeight = calcRes.height
        }
        val trackAfter = editor.getModel().getMainTrack()
        if (trackAfter != null) {
            // toInt truncates before the division: a max end of 15,500,999 gives 15500.
            creativeModel.editModel.editPreviewInfo?.previewVideoLength =
                trackAfter.getMaxEnd().toInt() / 1000
            val editModel = creativeModel.editModel
            val previewInfo = editModel.editPreviewInfo
            // The preview info and the multi-edit data are copied into the draft extras only when
            // the main track exists.
            drf.draftExtras.previewInfo = previewInfo
            drf.draftExtras.multiEditVideoData = editModel.multiEditVideoStatusRecordData
        }
        val aigcModel = drf.creativeModel.aigcOfflineModel
        // copy keeps the model's other fields and replaces the progress text with the one from
        // drinfo.
        drf.creativeModel.aigcOfflineModel =
            aigcModel.copy(isOfflineAIGCEffectGenerated = true, progressText = drinfo.progressText)
    }

    /**
     * 同步创作状态到草稿
     */
    fun restoreEditor(
        editor: NLEEditor,
        stateSyncer: CreateStateSyncer,
        aiCreationRecord: CreateState,
        draft: AwemeDraft
    ) {
        // The branch depends on whether the current live-photo data has a bound mix material; only
        // the unbound branch writes the editor snapshot back into the draft.
        if (draft.creativeModel.aiLivePhotoModel.getCurrentData().bindMixMaterial == null) {
            stateSyncer.TryFilterTarget(aiCreationRecord)
            draft.setEditorSnapshot(editor.store())
        } else {
            stateSyncer.CollapseTarget(draft.creativeModel, aiCreationRecord)
        }
    }
}
