/*
 * Applies a task status response to the session view model and refreshes the UI. Responses that
 * match neither the task being canceled (with that setting on), the pending task nor the current
 * task are dropped. On a terminal status it clears the active task, records error, cancel and
 * timing data, rebuilds or reuses the draft, finalizes and posts it, selects the result tab and
 * reports generation events.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEUserMessageResponse

/**
 * Handles task status updates for the active turn; on a terminal state it
 * finalizes the draft, switches the result tab and reports the generation result.
 */
internal class UserMessageResponseHandler(
    private val viewModel: AIGESessionViewModel,
) : Function1<AIGEUserMessageResponse, Unit> {
    override fun invoke(response: AIGEUserMessageResponse): Unit {
        with(viewModel) {
            onTaskResponse()

            val currentId = sessionState.currentTaskId.orEmpty()
            // With the setting on, a response for the task being canceled is applied once and
            // cancelingTaskId is cleared, so a repeat must match the pending or current task.
            val cancelledMatch = SettingsManager.getInstance().getBoolean(
                31744, "ame_aige_cancel_terminal_fix",
                true, true,
            ) && cancelingTaskId != null && response.taskId == cancelingTaskId
            // A null or empty taskId is never in flight, and the current-task check also requires
            // a non-empty id.
            val isInflight = !response.taskId.isNullOrEmpty() && response.taskId == pendingTaskId

            if (cancelledMatch) {
                cancelingTaskId = null
            } else if (isInflight || (currentId.isNotEmpty() && response.taskId == currentId)) {
                // proceed
            } else return Unit

            taskStatus.value = response.taskStatus

            if (response.taskStatus.isTerminal) {
                sessionState.currentTaskId = null
                activeTask = null
                val failMsg = response.failureMessage
                // Example: a non-failure terminal with failureMessage " x " leaves errorMessage
                // null; a failure-terminal status with " x " sets it to "x"; a blank message
                // always yields null.
                errorMessage.value = failMsg?.trim()?.takeIf { it.isNotEmpty() && response.taskStatus.isFailureTerminal }
                if (response.taskStatus.isFailureTerminal) {}
                if (response.taskStatus == TaskStatus.CANCELED) {
                    cancelMessage = failMsg?.trim()?.takeIf { it.isNotEmpty() }
                }
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(
                        "taskTerminal",
                        "taskId=${response.taskId} status=${response.taskStatus} fail=${failMsg ?: ""}",
                    )
                }
                // sendTime, when set, overrides requestStartTime, which then serves as the start
                // for load_duration below; sendTime is cleared so it is not reused.
                val sendAt = sendTime.value ?: requestStartTime
                requestStartTime = sendAt
                sendTime.value = null
                lastTaskId = response.taskId
                lastEtContext = response.etContext
            }

            val seed = response.message
            // A terminal response carrying a message gets a draft rebuilt from that message's
            // contents; otherwise the streamed draft is reused only when its taskId equals the
            // response's.
            val draft = if (response.taskStatus.isTerminal && seed != null) {
                DraftResult(seed.messageId.orEmpty()).also { r ->
                    r.taskId = response.taskId.orEmpty()
                    for (c in seed.contents) ContentMerger.merge(c, r)
                    draftHolder.draft = r
                }
            } else {
                if (draftHolder.draft?.taskId == response.taskId) draftHolder.draft else null
            }

            if (response.taskStatus.isTerminal && draft != null) {
                draft.isFinished = true
                // Failure-terminal drafts are finalized with true and skip onEffectGenerated;
                // other terminal statuses record whether a projectDraft exists and call
                // onEffectGenerated.
                if (response.taskStatus.isFailureTerminal) {
                    AIGESessionViewModel.finalizeDraft(draft, true)
                    draftHolder.draft = draft
                    draftUpdates.post(draft)
                } else {
                    AIGESessionViewModel.finalizeDraft(draft, false)
                    hasEffectResult = draft.projectDraft != null
                    draftHolder.draft = draft
                    draftUpdates.post(draft)
                    onEffectGenerated()
                }
                val fm = response.failureMessage
                val isFail = response.taskStatus.isFailureTerminal
                val isCancelled = response.taskStatus == TaskStatus.CANCELED
                // Failure is checked first, so a status that is both failure-terminal and CANCELED
                // reports "fail".
                val genStatus = when {
                    isFail -> "fail"
                    isCancelled -> "cancel"
                    else -> "success"
                }
                val hasEffect = draft.projectDraft != null
                // Failure info exists only for failures with a non-empty message.
                val errInfo = if (isFail && !fm.isNullOrEmpty())
                    FailureInfo(fm, fm, 1) else null
                selectResultTab(draft.messageId, if (hasEffect) "effect" else "text")
                val reportedId = draft.messageId
                val resultEvent = GenerationResultEvent(
                    if (hasEffect) "effect" else "text",
                    sessionState.sessionId,
                    modelId,
                    modelVersion,
                    genStatus,
                    reportedId,
                    "end",
                    errInfo,
                    response.taskId,
                    response.etContext,
                    requestId,
                )
                // Each message id is reported only once
                if (reportedId.isEmpty() || reportedMessageIds.add(reportedId)) {
                    AigeEventReporter.reportGeneration(resultEvent)
                }
                // This event is sent when an effect exists and, without one, only for failure or
                // cancel; a text-only success skips it.
                if (if (hasEffect) true else isFail || isCancelled) {
                    val requestAt = requestStartTime
                    // A start of 0 or less gives 0; e.g. start 1000 and now 4500 give "3500".
                    val loadMs = if (requestAt > 0) System.currentTimeMillis() - requestAt else 0L
                    val eff = draft.projectDraft
                    val params = MapUtils.mutableMapOf(
                        "session_id" to sessionState.sessionId,
                        "load_duration" to loadMs.toString(),
                        "result" to genStatus,
                    )
                    AigeEventReporter.putParam("effect_id", eff?.id, params)
                    // effect_version is the effect id parsed as an integer; a non-numeric id gives
                    // null.
                    AigeEventReporter.putParam(
                        "effect_version",
                        eff?.id?.let { NumberParser.parseIntOrNull(it) }?.toString(),
                        params,
                    )
                    AigeEventReporter.putParam("effect_file_uri", eff?.webData?.effectUri, params)
                    AigeEventReporter.putParam("parent_effect_id", null, params)
                    AigeEventReporter.putParam("task_id", response.taskId, params)
                    AigeEventReporter.putParam("et_context", response.etContext, params)
                    AigeEventReporter.putParam("request_id", requestId, params)
                    AigeEventReporter.putFailure(params, errInfo)
                    AigeEventReporter.report("ttcrt_aige_effect_generation_result", params)
                }
            }

            updateUiState()
        }
        return Unit
    }
}
