/*
 * Collects the state flow of one cameo task and forwards it to the runtime's collector. Each value
 * is first checked against the task the runtime is currently observing, and a stale task cancels
 * collection without any callback. Failure, finish and cancel states each trigger one callback and
 * then cancel the collecting coroutine. A progress state forwards its progress and keeps
 * collecting, and any other state is only logged.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.CameoTaskInfo
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

public class LegacyProgressCollector<T>(
    private val runtime: CameoWorkflowRuntime,
    private val taskInfo: CameoTaskInfo,
) : FlowCollector<AigcTaskState> {
    override suspend fun emit(value: AigcTaskState) {
        val state = value
        // The stale check comes first, so a task that has been replaced never reports to the
        // collector.
        if (runtime.observingTaskId != taskInfo.taskId) {
            CameoLogger.logger.log(
                "CameoWorkflowRuntime",
                "pollLegacyProgress cancelled for stale taskId=" +
                    "${taskInfo.taskId}, observing=${runtime.observingTaskId}",
            )
            // Cancelling the coroutine context marks the collecting job as cancelled, so the flow
            // stops at its next cancellation check. The return keeps this value from being
            // handled.
            coroutineContext.cancel()
            return
        }
        // A CheckableHandle counts as failure, a DownloadingState as finished, a
        // LegacyProgressCanceled as canceled and a CompleteState as running with progress.
        when (state) {
            is CheckableHandle -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollLegacyProgress failed taskId=${taskInfo.taskId}",
                )
                runtime.collector.onFailed(taskInfo)
                coroutineContext.cancel()
            }

            is DownloadingState -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollLegacyProgress finished taskId=${taskInfo.taskId}",
                )
                runtime.collector.onFinished(taskInfo)
                coroutineContext.cancel()
            }

            is LegacyProgressCanceled -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollLegacyProgress canceled taskId=${taskInfo.taskId}",
                )
                runtime.collector.onCanceled(taskInfo)
                coroutineContext.cancel()
            }

            is CompleteState -> {
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollLegacyProgress running taskId=${taskInfo.taskId}, progress=${state.progress}",
                )
                // Collection is not cancelled here, so later values keep updating the progress.
                runtime.collector.onProgress(taskInfo, state.progress)
            }

            else -> {
                // Unrecognised states produce only a log line with their class name and call no
                // collector method.
                CameoLogger.logger.log(
                    "CameoWorkflowRuntime",
                    "pollLegacyProgress other state taskId=${taskInfo.taskId}, state=${state.javaClass.simpleName}",
                )
            }
        }
    }
}
