/*
 * Handles a task acknowledgement for the session view model: it drops a late ack for a cancelled
 * task, and otherwise records the task ID and resets status, error, progress, outputs and cached
 * results before calling onTaskAccepted.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGETaskAckResponse
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TaskAckHandler(
    val viewModel: AIGESessionViewModel
) : Function1<AIGETaskAckResponse, Unit> {

    override fun invoke(p1: AIGETaskAckResponse) {
        val taskId = p1.taskId
        // an ack for a task that was already cancelled is ignored
        val isLateAckForCancelling = !taskId.isNullOrEmpty() &&
                p1.taskId == viewModel.cancelledTaskId &&
                viewModel.fetchJob.value == PreviewStatus.CANCELED

        // All three must hold to drop: a non-empty ID, equal to cancelledTaskId, while fetchJob is
        // CANCELED. The same ID arriving while the status is PENDING is accepted.
        if (isLateAckForCancelling) {
            if (DebugToastLog.enabled()) {
                DebugToastLog.log("taskAck dropped", "post-cancel ack for taskId=${p1.taskId}")
            }
        } else {
            // With the toast gate on, an ack with no task ID reuses a non-empty lastTaskId and
            // leaves the run block early. Otherwise the ack's ID, even null, is stored, and it
            // becomes lastTaskId only when non-empty.
            run assignTaskId@{
                if (ToastFeatureGate.enabled()) {
                    val ackTaskId = p1.taskId
                    val lastTaskId = viewModel.lastTaskId
                    if (ackTaskId.isNullOrEmpty() &&
                        lastTaskId != null && lastTaskId.isNotEmpty()) {
                        viewModel.ackInfo.taskId = lastTaskId
                        return@assignTaskId
                    }
                }

                viewModel.ackInfo.taskId = p1.taskId
                if (!p1.taskId.isNullOrEmpty()) {
                    viewModel.lastTaskId = p1.taskId
                }
            }

            // Both exits of the run block reach this reset, so every accepted ack starts from a
            // PENDING status with no error, result or cached output.
            viewModel.pendingOutput = null
            viewModel.fetchJob.value = PreviewStatus.PENDING
            viewModel.taskError.value = null
            viewModel.resultShown.value = false
            viewModel.clearProgress()
            viewModel.clearOutputs()
            viewModel.previewResult.value = null
            viewModel.resultCache = null
            viewModel.onTaskAccepted()

            if (DebugToastLog.enabled()) {
                DebugToastLog.log("taskAck", "taskId=" + p1.taskId)
            }
        }
    }
}
