/*
 * Handles an error thrown for the session's task. With the experiment gate on, a non-cancellation
 * error that arrives before any content for the last sent, still-current task only launches a
 * network-issue notification and leaves task state untouched. Every other error marks the task
 * FAILED, clears the current task id and send time, and finishes and publishes any existing draft.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel

/**
 * Handles a task error: relaunches recovery when the last sent task has not
 * received any content yet, otherwise marks the active task as failed.
 */
internal class TaskErrorHandler2(
    private val viewModel: AIGESessionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable): Unit {
        val vm = viewModel
        val isCancellation = e is CancellationException
        val shallowFailure = ExperimentGate.isEnabled() && !isCancellation &&
            vm.lastSentTaskId?.let { cid ->
                cid.isNotEmpty() && cid == vm.sessionState.currentTaskId && vm.firstContentTimeMs == null
            } ?: false
        if (shallowFailure) {
            CoroutineLauncher.launch(vm.sessionScope, null, null,
                NotifyNetworkIssueContinuation(vm, null), 3)
        } else {
            vm.onTaskResponse()
            val msg = e.localizedMessage ?: e.message ?: e.javaClass.simpleName
            if (DebugLogger.isEnabled()) {
                DebugLogger.log("errorEnvelope", "taskId=${vm.sessionState.currentTaskId.orEmpty()} err=$msg")
            }
            // Only cancellations keep their message in errorMessage, and only with the gate on;
            // other errors are only logged.
            if (ExperimentGate.isEnabled() && isCancellation) {
                vm.errorMessage.value = e.message
            }
            vm.taskStatus.value = TaskStatus.FAILED
            vm.resetTaskState()
            vm.updateUiState()
            vm.sessionState.currentTaskId = null
            vm.draftHolder.draft?.let { draft ->
                draft.isFinished = true
                // The true flag matches the failure-terminal path in UserMessageResponseHandler.
                AIGESessionViewModel.finalizeDraft(draft, true)
                vm.draftUpdates.post(draft)
            }
            vm.sendTime.value = null
        }
        return Unit
    }
}
