/*
 * Translates AigcTaskState values into CreateState results and, when a creation model is supplied,
 * writes the state into it. toCreateState is the entry point. With a model, it filters stale or
 * repeated deliveries and then posts a StateUpdate. Without one, it dispatches to toRunningState,
 * toFinishedState or toFailedState with a null model, so those helpers only build
 * AICreateTaskInfo. When a model is present, the Running and Failed paths assign fields and call
 * ModelStore.save directly, while the Finished path posts a FinishedUpdate.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus

/** 映射 FAILED；model 非 null 且未终态时把失败信息写回 Model */
internal fun toFailedState(handle: CheckableHandle, model: WritableAIGCGenerationModel?): CreateState.Failed {
    // 无失败详情时只返回基本的 FAILED 状态，不改 Model
    val detail = handle.state as? FailedDetail
        ?: return CreateState.Failed(AICreateTaskInfo(taskId = handle.taskId ?: "", status = "FAILED"))
    val info = AICreateTaskInfo(
        taskId = handle.taskId ?: "",
        status = "FAILED",
        step = detail.step,
        errorCode = detail.errorCode,
        errorMsg = detail.errorMsg,
        errorSource = detail.errorSource ?: "",
        failReasonMsg = detail.failReasonMsg,
        duration = handle.timing.duration,
    )

    val failed = CreateState.Failed(info)
    // A model that is already terminal keeps its fields. Note that the save here runs before the
    // failure fields are assigned, unlike toRunningState, which saves after.
    if (model != null && !GenerationModelChecks.isTerminal(model)) {
        ModelStore.save(model)
        model.taskId = handle.taskId
        model.step = detail.step
        model.status = UsageStatus.FAIL
        model.errorCode = detail.errorCode
        model.errorMsg = detail.errorMsg
        model.errorSource = detail.errorSource
        model.failReasonMsg = detail.failReasonMsg
        model.duration = handle.timing.duration
    }
    return failed
}

/** 映射 FINISHED；model 非 null 时 post(FinishedUpdate) */
internal fun toFinishedState(state: DownloadingState, model: AIGCCreationModel?): CreateState.Finished {
    val result = state.result
    // Finished always reports progress 100, whatever the last running progress was.
    val info = AICreateTaskInfo(
        taskId = result.taskId ?: "",
        status = "FINISHED",
        progress = 100,
        duration = state.timing.duration,
        items = result.items,
    )
    model?.post(FinishedUpdate(state, model))
    return CreateState.Finished(info)
}

/** 映射 Running；model 非 null 时同步状态字段并保存 */
internal fun toRunningState(state: CompleteState, model: WritableAIGCGenerationModel?): CreateState.Running {
    val info = AICreateTaskInfo(
        taskId = state.taskId ?: "",
        status = "STARTED",
        step = state.step.toString(),
        progress = state.progress,
        createTime = state.createTime,
    )
    model?.let {
        it.status = UsageStatus.LOADING
        it.step = state.step.toString()
        it.progress = state.progress
        it.createTime = state.createTime
        it.taskId = state.taskId
        // startTime is set only once. A createTime of 1200 with startTime -1 sets startTime to
        // 1200, a later state leaves it alone, and a createTime of 0 never sets it.
        if (state.createTime > 0 && it.startTime < 0) it.startTime = state.createTime
        ModelStore.save(it)
    }
    return CreateState.Running(info)
}

/**
 * AigcTaskState → CreateState。
 *
 * Live 模式（有 model）：clientTaskId 不一致返回 NullState（丢弃）；
 *   已终态再收到同类终态返回 Duplicate；其余交给 Model.post(StateUpdate)。
 * Headless 模式（无 model）：无条件映射。
 */
internal suspend fun AigcTaskState.toCreateState(expectedClientId: String?, model: AIGCCreationModel?): CreateState {
    if (model != null) {
        // Results from another generation are dropped. When both ids are null they match, and
        // processing continues.
        if (expectedClientId != model.currentGeneration?.clientTaskId) return CreateState.NullState

        // 重复投递检测：已终态再收到同类终态 → Duplicate
        if (this is DownloadingState
            && GenerationModelChecks.isSucceeded(model.currentGeneration)
        ) return CreateState.Duplicate
        // Any failure that arrives after isTerminal holds is treated as a duplicate and never
        // reaches post.
        if (this is CheckableHandle
            && GenerationModelChecks.isTerminal(model.currentGeneration)
        ) return CreateState.Duplicate
        if (this is LegacyProgressCanceled
            && model.currentGeneration?.status == UsageStatus.CANCEL
        ) return CreateState.Duplicate

        // Every other state is mapped by the model through StateUpdate, and that result is
        // returned as is.
        return model.post(StateUpdate(this, model))
    }
    // Headless 模式：无 model，无条件映射
    return when (this) {
        is IdleState -> CreateState.NullState
        is CompleteState -> toRunningState(this, null)
        is DownloadingState -> toFinishedState(this, null)
        is CheckableHandle -> toFailedState(this, null)
        is LegacyProgressCanceled -> CreateState.Canceled
    }
}
