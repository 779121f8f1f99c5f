/*
 * Fills AI live photo analytics parameters from an edit model. resolveSaveDraftType maps the draft
 * save scene to a numeric save type, stores it in the model's mob params and returns it.
 * applyDraftStatus sets the UsageStatus that reportDraftParams later reads, so it must run first
 * for the reported status to match the draft. reportEditParams reports edit-time prompt, task and
 * retry state, and both report functions invoke appendExtra last when it is given.
 */
@file:JvmName("AiLivePhotoReport")

package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Mob params for AI live photo reports.
 */

// Maps the draft save scene to its save type and stores it on the mob params.
fun resolveSaveDraftType(model: VideoPublishEditModel): Int {
    // Two scenes share type 0, and any unlisted scene falls to 5; for example
    // "ai_livephoto_publish_auto_save" gives 3.
    val type = when (model.creativeModel.draftInfoModel.saveDraftScene) {
        "ai_livephoto_click_loading_sheet" -> 2
        "clickPopupFromEdit" -> 0
        "auto_save_from_continue_popup" -> 4
        "ai_livephoto_cancel_edit_auto_save" -> 1
        "clickSheetFromEdit" -> 0
        "ai_livephoto_publish_auto_save" -> 3
        else -> 5
    }

    // Storing the type here lets later reports read it from mobParam as well as from the return
    // value.
    model.aiLivePhotoModel.mobParam.saveDraftType = type
    return type
}

fun applyDraftStatus(model: AILivePhotoModel, draftStatus: DraftStatus) {
    // Any status other than the three listed falls back to the model's default usage status.
    model.mobDraftStatus = when (draftStatus) {
        DraftStatus.PROCESSING -> UsageStatus.LOADING
        DraftStatus.COMPLETE -> UsageStatus.SUCCESS_APPLY
        DraftStatus.FAILED -> UsageStatus.FAIL
        else -> model.defaultUsageStatus()
    }
}

fun reportDraftParams(
    rp: EventParams3,
    model: AILivePhotoModel,
    appendExtra: (() -> Unit)? = null,
) {
    // NOT_APPLY means no draft status was set, so the default status is reported instead.
    val status = if (model.mobDraftStatus == UsageStatus.NOT_APPLY) {
        model.defaultUsageStatus()
    } else {
        model.mobDraftStatus
    }

    // putInt takes the value before the key, while putString takes the key first.
    rp.putInt(AiLiveEditUtils.statusCode(status), "ai_livephoto_status")
    if (model.hasInitialDraftSave()) {
        rp.putSaveType(model.initialDraftSaveType, "initial_ai_livephoto_save_type")
    }
    appendExtra?.invoke()
}

fun reportEditParams(
    rp: EventParams3,
    model: AILivePhotoModel,
    addPrompt: Boolean,
    addTaskInfo: Boolean,
    appendExtra: (() -> Unit)? = null,
) {
    val status = model.defaultUsageStatus()
    rp.putInt(AiLiveEditUtils.statusCode(status), "ai_livephoto_status")
    // The recall way is sent only when it is not empty.
    val recallWay = model.recallWay().takeIf { StringUtils4.isNotEmpty(it) }
    if (recallWay != null) {
        rp.putString("ai_livephoto_recall_way", recallWay)
    }

    val promptModel = model.promptModel()
    // is_lora and is_preinput_prompt are sent whatever addPrompt is.
    rp.putInt(if (LoraUtils.isLora(promptModel)) 1 else 0, "is_lora")
    if (addPrompt) {
        val (promptText, promptType) = AiLiveEditHelper2.getPromptAndType(model)
        rp.putString("prompt_text", promptText)
        rp.putString("prompt_type", promptType)
        // follow_prompt_type is added only when the helper returns a tag.
        AiLiveEditHelper2.getPromptMobTag(model.promptModel(), model)?.let { followTag ->
            rp.putString("follow_prompt_type", followTag)
        }
        // 回传原片prompt
        model.consumptionModel.originAIAliveInfo?.modelPrompt?.let {
            rp.putString("origin_ai_alive_prompt", it)
        }
    }
    rp.putInt(if (promptModel.isPreInputPrompt) 1 else 0, "is_preinput_prompt")

    if (addTaskInfo) {
        rp.putString("ai_livephoto_task_id", model.taskInfo().taskId)
        rp.putString("ai_livephoto_server_task_id", model.taskInfo().serverTaskId)
    }

    rp.putInt(model.mobParam.generateSidebarType, "ai_livephoto_is_sidebar_entrance")
    val mobParam = model.mobParam
    rp.putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "ai_livephoto_is_edit_prompt_regenerate")
    rp.putInt(if (mobParam.isFailTryAgain) 1 else 0, "ai_livephoto_is_fail_try_again")
    // Null optional fields are left out rather than sent as defaults, and the change-photo flag is
    // sent as 1 or 0.
    mobParam.lastFailReason?.let { rp.putInt(it, "last_fail_reason") }
    mobParam.aiAliveChangePhoto?.let { rp.putInt(if (it) 1 else 0, "ai_alive_change_photo") }

    // The remaining quota is read and sent as process_cnt only when the feature gate is on.
    if (AiLiveFeatureGate.isEnabled()) {
        val ticketCount = CacheQuotaProvider
            .getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, false)
            .quotaRemain
        rp.putInt(ticketCount, "process_cnt")
    }
    appendExtra?.invoke()
}
