/*
 * Reacts to a cancel-task response by moving the view model to the canceled state, but only when
 * the response's taskId equals the session's current task id; responses for other tasks are
 * ignored.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGECancelTaskResponse

/**
 * Finalizes cancellation state on cancel confirmation.
 */
internal class CancelTaskHandler(
    private val viewModel: AIGESessionViewModel,
) : Function1<AIGECancelTaskResponse, Unit> {
    override fun invoke(response: AIGECancelTaskResponse): Unit {
        val taskId = viewModel.sessionState.currentTaskId
        if (response.taskId == taskId) {
            viewModel.taskStatus.value = TaskStatus.CANCELED
            viewModel.resetTaskState()
            viewModel.updateUiState()
            // Clearing the id means a repeated response with this task's id no longer matches.
            viewModel.sessionState.currentTaskId = null
            if (DebugLogger.isEnabled()) {
                DebugLogger.log("cancelConfirm", "taskId=${response.taskId}")
            }
        }
        return Unit
    }
}
