/*
 * Adds mix-editing material handling to the AI live photo manager. When a slot is applied or
 * cancelled, any mixed material is cleared, but the material reference held in the progress model
 * is kept. When a task finishes, it builds a success progress, swaps the generated slot into the
 * main track, repeats it, and then reapplies any bound mix material through the optional
 * mix-editing API. Every successful path ends in finishEditing, which resyncs timing and reports
 * success. The bindMixMaterial field on the progress model is the shared state that carries
 * material across these steps, so the order of writes to progressModel and lastStatus in
 * updateFinish matters.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.MixEditingMaterialModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AILiveDataManagerWithMixEditing(
    diContainer: DiContainer,
) : AILiveDataManager(
    diContainer = diContainer
) {
    override val tag: String = "AILiveDataManagerWithMixEditing"

    /**
     * When it is null, nothing is cleared, and applyMixMaterial reports the task as applied
     * without mixing.
     */
    private val mixEditingMaterialAiAliveApi: MixEditingMaterialAiAliveApi? by DiDelegates.optional(
        diContainer, MixEditingMaterialAiAliveApi::class.java, null
    )

    /**
     * Overrides the parent's property with its own field, which also starts at -1.
     */
    override var startTime: Long = -1L

    /**
     * Copies the material from the previous status into the current progress, or null if there is
     * no previous status. It must run before lastStatus is set to null.
     */
    fun bindMixMaterial(aiLivePhotoModel: AILivePhotoModel) {
        aiLivePhotoModel.requireProgress().bindMixMaterial = aiLivePhotoModel.lastStatus?.bindMixMaterial
    }

    override fun applyTrackSlot(nLETrackSlot: NLETrackSlot, creativeModel: CreativeModel) {
        // Editor state is dumped before and after the clear so the two can be compared.
        AiLiveNleDumper.dump(tag, editor, creativeModel)
        // Saved before clearing and written back afterwards, so the progress keeps the same
        // material whatever clearMixing does to the field.
        val tmpMaterial = creativeModel.aiLivePhotoModel.requireProgress().bindMixMaterial
        mixEditingMaterialAiAliveApi?.run {
            clearMixing(
                updateLocalMaterial = true,
                clearSource = MixClearReason.CLEAR_FOR_AI_ALIVE_CANCEL_OR_REAPPLY,
            )
        }
        AiLiveLogger.logInfo(tag, "clear mixEditing")
        AiLiveNleDumper.dump(tag, editor, creativeModel)
        //恢复旧数据
        creativeModel.aiLivePhotoModel.requireProgress().bindMixMaterial = tmpMaterial
        // The parent version forwards to the task manager.
        super.applyTrackSlot(nLETrackSlot, creativeModel)
    }

    /**
     * Unlike the parent, this always runs the cancel flow. It has no eligibility or mode checks,
     * no panel refresh, and never reaches the task manager's bindPublishTrack.
     */
    override fun bindPublishTrack(videoPublishEditModel: VideoPublishEditModel, nLETrackSlot: NLETrackSlot) {
        applyTrackSlot(nLETrackSlot, videoPublishEditModel.creativeModel)
        AiLiveNleUtils.updateEditModelIfRemove(editor, videoPublishEditModel)
        AiLiveLogger.logInfo(tag, "updateCancel")
        diContainer.require(EventBus::class.java, null).getService(MusicImportController::class.java)?.onAiLiveCancel()
    }

    fun notifyApplied(
        aiLivePhotoTaskCallback: AILivePhotoTaskCallback?,
        creativeModel: CreativeModel,
        z: Boolean
    ) {
        finishEditing(aiLivePhotoTaskCallback, creativeModel, z)
    }

    fun finishEditing(
        aiLivePhotoTaskCallback: AILivePhotoTaskCallback?,
        creativeModel: CreativeModel,
        z: Boolean
    ) {
        // With no main track, nothing below runs, including the success callback and
        // onTaskFinished.
        val mainTrack = editor.model.mainTrack ?: return
        NleEndTimeUtils.restoreEndTime(mainTrack.measuredEndTime, editor)
        AiLiveNleUtils.syncStickerTimes(editor, editModel.creativeModel)
        editor.model.mainTrack?.let {
            // maxEnd is cast to Int and then divided by 1000 with integer division; for example,
            // 15,700,000 becomes 15700.
            editModel.setVideoLength(it.maxEnd.toInt() / 1000)
        }
        editor.syncRichText()
        aiLivePhotoTaskCallback?.onSuccess()
        // Reports success only after timing, stickers, length and rich text have been synced.
        onTaskFinished(true, null, tag, z)
        AiLiveNleDumper.dump(tag, editor, creativeModel)
    }

    override fun updateFinish(
        videoPublishEditModel: VideoPublishEditModel,
        createState: CreateState,
        aiLivePhotoTaskCallback: AILivePhotoTaskCallback?
    ) {
        val aiLivePhotoModel = videoPublishEditModel.aiLivePhotoModel
        // z: regenerate, z2: reapply after cancel, z3: first apply
        val z = aiLivePhotoModel.lastStatus?.status != UsageStatus.NOT_APPLY
        val z2 = aiLivePhotoModel.currentUsage() == UsageStatus.SUCCESS_CANCEL
        val z3 = aiLivePhotoModel.lastStatus == null && !z2
        videoPublishEditModel.creativeModel.aiLivePhotoModel.lastFailProgressModel = null
        val currentAiLivePhotoModel = videoPublishEditModel.aiLivePhotoModel
        // The new progress is built before the material check, so the null test below looks at
        // this fresh progress.
        currentAiLivePhotoModel.progressModel = buildProgressModel(
            currentAiLivePhotoModel,
            UsageStatus.SUCCESS_APPLY,
            createState,
        )
        // Material is carried over only on a regenerate and only if the new progress has none yet.
        if (z && videoPublishEditModel.aiLivePhotoModel.requireProgress().bindMixMaterial == null) {
            bindMixMaterial(aiLivePhotoModel)
        }
        // Cleared only after bindMixMaterial has read it; swapping the order would copy null.
        videoPublishEditModel.aiLivePhotoModel.lastStatus = null
        // The flag is true only when the mix API exists and material is bound.
        notifySourceUpdate(
            tag,
            mixEditingMaterialAiAliveApi != null && videoPublishEditModel.aiLivePhotoModel.requireProgress().bindMixMaterial != null
        )
        AiLiveNleDumper.dump(tag, editor, videoPublishEditModel.creativeModel)

        // On reapply after cancel (z2), the local material is not updated and the
        // cancel-or-reapply reason is used; otherwise the local material is updated and the plain
        // AI alive reason is used.
        mixEditingMaterialAiAliveApi?.run {
            clearMixing(
                updateLocalMaterial = !z2,
                clearSource = if (z2)
                    MixClearReason.CLEAR_FOR_AI_ALIVE_CANCEL_OR_REAPPLY
                else
                    MixClearReason.CLEAR_FOR_AI_ALIVE,
            )
        }
        AiLiveNleDumper.dump(tag, editor, videoPublishEditModel.creativeModel)

        // The Boolean result is ignored here; cutSame is always true on this path.
        updateSlotsAndEditModel(createState, videoPublishEditModel.creativeModel, true, aiLivePhotoTaskCallback)
        if (z3) {
            AiLiveLogger.logInfo(tag, "isFirstApply")
        } else if (z2) {
            AiLiveLogger.logInfo(tag, "isReApply")
        } else if (z) {
            AiLiveLogger.logInfo(tag, "isRegenerate")
        } else {
            AiLiveLogger.logDebug(
                tag, "unexpected scene, curState=${videoPublishEditModel.aiLivePhotoModel.requireProgress()}, " +
                        "lastSate=${videoPublishEditModel.aiLivePhotoModel.lastStatus}"
            )
        }
    }

    private fun updateSlotsAndEditModel(
        createState: CreateState,
        creativeModel: CreativeModel,
        z: Boolean,
        aiLivePhotoTaskCallback: AILivePhotoTaskCallback?
    ): Boolean {
        // On failure at either step, the callback fails, onTaskFinished gets false with a message,
        // and false is returned before the editor is touched.
        val generateSlot = taskManager.generateSlot(creativeModel, editor, createState)
        if (generateSlot == null) {
            aiLivePhotoTaskCallback?.onFail()
            onTaskFinished(false, "updateNLEAndEditModelIfFinish fail, generateSlot is null", tag, false)
            return false
        }
        // The last slot in sorted order is the one that gets replaced.
        val originSlot = editor.model.mainTrack.sortedSlots.lastSlot()
        if (originSlot == null) {
            aiLivePhotoTaskCallback?.onFail()
            onTaskFinished(false, "updateNLEAndEditModelIfFinish fail, originSlot is null", tag, false)
            return false
        }
        // replaceSlot
        AiLiveNleUtils.swapSlot(originSlot, generateSlot)
        AiLiveNleUtils.applyTransition(creativeModel.aiLivePhotoModel.transitionModel, editor.model, originSlot)
        // The generated slot is repeated repeatTime times; the edit model is updated only after
        // every slot change, so it reflects the final track.
        AiLiveNleUtils.duplicateSlots(editor, generateSlot, repeatTime)

        AiLiveNleUtils.updateEditModelIfFinish(editor, editModel)

        AiLiveLogger.logInfo(tag, "video repeatTime=${repeatTime}, mainTrack=${editor.model.mainTrack.slots.size}")
        // A true result only means the slots were replaced. Mixing success is reported later
        // through the callback or notifyApplied.
        diContainer.require(EventBus::class.java, null).getService(MusicImportController::class.java)?.onAiLiveCancel()
        AiLiveNleDumper.dump(tag, editor, creativeModel)

        creativeModel.aiLivePhotoModel.requireProgress().bindMixMaterial?.run {
            applyMixMaterial(
                creativeModel = creativeModel,
                materialModel = this,
                cutSame = z,
                aiLivePhotoTaskCallback = aiLivePhotoTaskCallback
            )
        } ?: run {
            //没有需要mixing的素材， 直接返回
            notifyApplied(aiLivePhotoTaskCallback, creativeModel, false)
            AiLiveLogger.logDebug(tag, "materialModel null")
        }
        return true
    }

    fun applyMixMaterial(
        creativeModel: CreativeModel,
        materialModel: MixEditingMaterialModel,
        cutSame: Boolean,
        aiLivePhotoTaskCallback: AILivePhotoTaskCallback?
    ) {
        // This local value shadows the startTime property and times only this mixing run.
        val startTime = System.currentTimeMillis()
        val eventParams = EventParams()
        // The start event is logged and reported before the API check, so it fires even when
        // mixing is then skipped.
        AppLogger.info("""ai_alive_mix_editing_start, ${eventParams.build()}""")
        EventReporter.report("ai_alive_mix_editing_start", eventParams.build())

        if (mixEditingMaterialAiAliveApi == null) {
            notifyApplied(aiLivePhotoTaskCallback, creativeModel, false)
            AILivePhotoTaskRunner.finish(startTime, "mixEditingMaterialAiAliveApi null", false)
            AiLiveLogger.logDebug(tag, "mixEditingMaterialAiAliveApi null")
            return
        }
        AiLiveLogger.logInfo(tag, "applyMaterial start, materialModel=$materialModel")
        // Success and failure are handled only inside this callback, so finishEditing waits for
        // the API to answer.
        mixEditingMaterialAiAliveApi?.applyMaterial(materialModel, object : MixApplyCallback {
            /**
             * @param invalidEffect false 修改成功，否则ture
             */
            override fun invoke(invalidEffect: Boolean) {
                if (invalidEffect) {
                    aiLivePhotoTaskCallback?.onFail()
                    onTaskFinished(false, "mixEditingMaterialApi fail", tag, false)
                    AILivePhotoTaskRunner.finish(startTime, "mixEditingMaterialApi fail", false)
                    AiLiveLogger.logInfo(tag, "mixEditingMaterialApi fail")
                    return
                }
                // Success goes through notifyApplied and therefore finishEditing before the run is
                // recorded as finished.
                notifyApplied(aiLivePhotoTaskCallback, creativeModel, false)
                AILivePhotoTaskRunner.finish(startTime, "", true)
            }
        })
    }

    /**
     * Read once from the provider on first use in updateSlotsAndEditModel, then reused for every
     * later task on this instance.
     */
    private val repeatTime: Int by lazy {
        RepeatTimeProvider.defaultRepeatTime()
    }
}
