/*
 * Restores an AI theater draft. When the draft's creative model has an AI theater model, handle
 * logs the start and reports a model-hit trace event with the server task id and status. It then
 * runs seven restore steps through a flow built by DeepThinkHandlerFactory. After that flow
 * returns, it marks the entrance info as coming from a draft. The companion applyAigcInfo
 * separately rebuilds the creation result info and async task ids from the stored generation
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class AITheaterDraftRestoreHandler : DraftHandler<AwemeDraft> {

    companion object {
        @JvmStatic
        fun applyAigcInfo(draftCreativeModel: CreativeModel) {
            // Drafts without an AI theater model are left untouched.
            val aiTheaterModel = draftCreativeModel.aigcBusinessModel.aiTheaterModel ?: return
            val aigcGenerationModel = aiTheaterModel.creationModel.generationModel
            // Only SUCCESS_APPLY counts as success; any other status value is treated as a
            // failure.
            val isSuccess = aigcGenerationModel.status == UsageStatus.SUCCESS_APPLY
            DraftLogger.i(
                aiTheaterModel.creationModel.sessionModel.traceId,
                LogCategory.DRAFT,
                "AITheaterDraftRestoreHandler",
                "draft restore aigc info: $isSuccess, ${aigcGenerationModel.errorCode}"
            )
            // The error code is stored as a string only on failure, so a successful result carries
            // a null error, and the gen type is always the asynchronous one.
            aiTheaterModel.contextModel.aigcCreationResultInfo = AIGCCreationResultInfo(
                isSuccess,
                if (isSuccess) null else aigcGenerationModel.errorCode.toString(),
                aigcGenerationModel.durationMs,
                aigcGenerationModel.serverTaskId,
                GenType.ASYNCHRONOUS.value
            )
            // The safe cast yields null for other generation model types or a missing client id;
            // in that case the existing asyncTaskIds are kept rather than overwritten.
            val aigcAsyncTaskId =
                (aiTheaterModel.creationModel.generationModel as? AIGCGenerationModel)?.clientTaskId
            if (aigcAsyncTaskId != null) {
                draftCreativeModel.asyncTaskIds = listOf(aigcAsyncTaskId)
            }
        }
    }

    override suspend fun handle(draft: AwemeDraft) {
        val draftCreativeModel = draft.creativeModel
        // Same early exit as applyAigcInfo, so nothing is logged or reported for non-theater
        // drafts.
        val aiTheaterModel = draftCreativeModel.aigcBusinessModel.aiTheaterModel ?: return

        DraftLogger.i(
                aiTheaterModel.creationModel.sessionModel.traceId,
                LogCategory.DRAFT,
                "AITheaterDraftRestoreHandler",
                "draft restore begin"
            )

        val serverTaskId = (aiTheaterModel.creationModel.generationModel as AIGCGenerationModel).serverTaskId ?: ""
        val aigcStatus = (aiTheaterModel.creationModel.generationModel as AIGCGenerationModel).status?.toString() ?: "unknown"
        AigcEventReporter.reportTraceModelHit(
            draftCreativeModel,
            AigcTraceEvent.AIGC_MODEL_HIT,
            1,
            null,
            mapOf("server_task_id" to serverTaskId, "aigc_status" to aigcStatus)
        )

        val aigcDraftFlow = DeepThinkHandlerFactory
            .create()
            .build(
                AIGCDraftTypeEnum.DEFAULT,
                DraftRestoreStepOne(this, draft),
                DraftRestoreStepTwo(this, draft),
                DraftRestoreStepThree(draftCreativeModel),
                DraftRestoreStepFour(draftCreativeModel),
                DraftRestoreStepFive(draftCreativeModel),
                DraftRestoreStepSix(draftCreativeModel),
                DraftRestoreStepSeven(aiTheaterModel, draftCreativeModel, serverTaskId)
            )

        aigcDraftFlow.handle(draft)

        val info = aiTheaterModel.contextModel.aigcEntranceInfo
        // A recall way stored earlier is kept only when hasSetRecallWay is set; otherwise the
        // draft entry defaults to PROFILE_CAMEO_DRAFT.
        val recallWay = when {
            aiTheaterModel.extraModel.hasSetRecallWay -> info.recallWay
            else -> AIGC.RecallWay.PROFILE_CAMEO_DRAFT
        }
        aiTheaterModel.contextModel.aigcEntranceInfo = info.copy(isFromDraft = true, recallWay = recallWay)

        DraftLogger.i(
            aiTheaterModel.creationModel.sessionModel.traceId,
            LogCategory.DRAFT,
            "AITheaterDraftRestoreHandler",
            "draft restore done"
        )
    }
}
