/*
 * Collects draft-editor snapshots for one cameo task and turns them into collector callbacks for
 * the runtime. A snapshot from a task the runtime no longer observes cancels collection without
 * any callback. Otherwise the checks for failure, finish and cancel run in that order, and the
 * first that matches reports once and cancels collection. Only when none match is progress
 * measured by progressCalculator and forwarded, and collection continues.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.CameoTaskInfo
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

public class RawWorkflowProgressCollector<T>(
    private val runtime: CameoWorkflowRuntime,
    private val taskInfo: CameoTaskInfo,
    private val progressCalculator: ValueResolver,
) : FlowCollector<AigcDraftEditor> {
    override suspend fun emit(value: AigcDraftEditor) {
        val task = value
        // The stale check comes first, so a task that has been replaced never reaches the
        // collector.
        if (runtime.observingTaskId != taskInfo.taskId) {
            CameoLogger.logger.log(
                "CameoWorkflowRuntime",
                "pollRawWorkflowProgress cancelled for stale taskId=" +
                    "${taskInfo.taskId}, observing=${runtime.observingTaskId}",
            )
            // Cancelling the coroutine context ends the collecting job at its next cancellation
            // check. The return skips this snapshot.
            coroutineContext.cancel()
            return
        }
        when {
            // Failure is checked first, so a snapshot that also looks finished or canceled is
            // reported as failed.
            ProgressStateChecks.hasSpecialItems(task) -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollRawWorkflowProgress failed taskId=${taskInfo.taskId}",
                )
                runtime.collector.onFailed(taskInfo)
                coroutineContext.cancel()
            }

            ProgressStateChecks.isFinished(task) -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollRawWorkflowProgress finished taskId=${taskInfo.taskId}",
                )
                runtime.collector.onFinished(taskInfo)
                coroutineContext.cancel()
            }

            CameoWorkflowRuntime.isCanceled(task) -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollRawWorkflowProgress canceled taskId=${taskInfo.taskId}",
                )
                runtime.collector.onCanceled(taskInfo)
                coroutineContext.cancel()
            }

            else -> {
                // Progress is computed only for running snapshots, so a terminal snapshot never
                // calls measure.
                val progress = progressCalculator.measure(task)
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollRawWorkflowProgress running taskId=${taskInfo.taskId}, progress=$progress",
                )
                // No cancellation here, so later snapshots keep updating the progress.
                runtime.collector.onProgress(taskInfo, progress)
            }
        }
    }
}
