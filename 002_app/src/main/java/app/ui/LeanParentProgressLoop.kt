/*
 * Polls a multi-step parent task once per second while the scope is active and the status is
 * "STARTED". It turns the step weights and the current child's progress into overall progress.
 * When an editor duration estimate is set, it counts the remaining time down from the task's
 * start. It writes through applyInfo only when progress rises or the estimate changes.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class LeanParentProgressLoop(private val task: LeanParentTask) {
    suspend fun startProgressLoop(scope: CoroutineScope) {
        while (scope.isActive && task.info.status == "STARTED") {
            val currentIndex = task.currentStepIndex
            var newProgress = task.info.progress
            if (currentIndex in task.steps().indices) {
                // Finished steps count in full; the current step counts by its child task's progress.
                val range = task.steps().take(currentIndex).sumOf { it.weight }
                val currentWeight = task.steps()[currentIndex].weight
                // A missing child task counts as 0, and child progress is clamped to 0 to 100.
                val childProgress = task.asyncTask?.aigcTaskInfo()?.let { it.progress.coerceIn(0, 100) } ?: 0
                // For weights 30, 50, 20 at index 1 with the child at 40, this gives 30 +
                // 50*40/100 = 50. The sum is held at 99 at most.
                val childCurrentProgress = range + (currentWeight * childProgress) / 100
                newProgress = if (childCurrentProgress > 99) {
                    99
                } else {
                    childCurrentProgress
                }
            }
            val commonParentTaskInput = task.input?.parentTaskInput?.commonParentTaskInput
            val estimatedDurationInn = if (commonParentTaskInput != null && commonParentTaskInput.aiChatEditorEstimatedDurationMs!! > 0) {
                val currentElapsedTime = System.currentTimeMillis() - task.info.startTimeMillis
                val elapsedTime = if (currentElapsedTime < 0) 0 else currentElapsedTime
                val estimatedTime = commonParentTaskInput.aiChatEditorEstimatedDurationMs!! - elapsedTime
                // Elapsed time below 0 counts as 0, and the remaining time never drops under 1000
                // ms.
                if (estimatedTime < 1000) 1000 else estimatedTime
            } else {
                task.info.estimatedDuration
            }
            if (newProgress > task.info.progress || estimatedDurationInn != task.info.estimatedDuration) {
                task.applyInfo(
                    task.info.copy(
                        progress = maxOf(task.info.progress, newProgress),
                        estimatedDuration = estimatedDurationInn
                    )
                )
            }
            delay(1000)
        }
    }
}
