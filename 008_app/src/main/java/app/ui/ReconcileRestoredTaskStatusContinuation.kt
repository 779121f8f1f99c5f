/*
 * Settles the task status after a restore, but only while the session is unchanged and the status
 * still reads PENDING. It picks an effective status and may show the end card. It then applies
 * that status to the view model's state holders and refreshes input and message state.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import kotlinx.coroutines.delay

private suspend fun AIGESessionViewModel.reconcileRestoredTaskStatusContinuation(status: TaskStatus?, expectedActiveInputToken: Long, capturedSessionId: String?) {
    handler@ do {
        var shouldReconcile: Boolean
        var effectiveStatus: TaskStatus
        // Without a restored status, wait and give up if newer input has arrived meanwhile
        if (status == null) {
            delay(20_000L)
            // A null activeInputToken counts as 0, so with expectedActiveInputToken 1 the check 0
            // >= 1 fails and reconciliation goes on.
            if ((activeInputToken ?: 0L) >= expectedActiveInputToken) {
                break@handler
            }
        }

        if (capturedSessionId == sessionId && (taskStatus.value == TaskStatus.PENDING)) {
            if (status != null) {
                effectiveStatus = status
            } else {
                // With no status given, a present resultMessage counts as FINISHED, otherwise
                // EMPTY.
                var newItem: Any? = resultMessage
                effectiveStatus = if (newItem != null) {
                    TaskStatus.FINISHED
                } else {
                    TaskStatus.EMPTY
                }
            }
            if (effectiveStatus != TaskStatus.FINISHED) {
                shouldReconcile = false
            } else {
                var targetMsg: Any? = resultMessage
                shouldReconcile = if (targetMsg != null) true else false
            }
            var showTaskEndVideoCard: Boolean
            // The end card is shown only for FINISHED with a non-null resultMessage.
            if (shouldReconcile) {
                hasTaskEndCard = true
                showTaskEndVideoCard = true
                showTaskEndCard.value = showTaskEndVideoCard
            }

            applyTaskStatus(effectiveStatus)
            taskStatus.value = effectiveStatus
            taskStatusTracker.update(effectiveStatus)
            refreshInputState()
            refreshMessageState()
        }
        return
    } while (false)
}
