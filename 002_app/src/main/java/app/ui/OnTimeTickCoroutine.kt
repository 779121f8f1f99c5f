/*
 * Reports a task event on the IO dispatcher and, one second later, runs the UI update on the main
 * thread. The report is an async job that stays suspended until ReportJobCallback resumes its
 * continuation. The caller stays suspended until both child jobs finish.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TaskEventContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private suspend fun onTimeTickCoroutine(
    trigger: WatchVideoTimeTaskTrigger,
    content: TaskEventContent,
) {
    reportTaskEvent(trigger, content)
}

private suspend fun reportTaskEvent(
    trigger: WatchVideoTimeTaskTrigger,
    content: TaskEventContent,
): Unit = coroutineScope {
    val reportJob = async(Dispatchers.IO) {
        suspendCancellableCoroutine<ReportResult> { cancellableContinuation ->
            trigger.taskReporter?.reportTaskEvent(content, true, ReportJobCallback(trigger, cancellableContinuation))
        }
    }
    val updateUIJob = launch(Dispatchers.IO) {
        delay(1000L)
        // 在主线程通知结果。
        withContext(Dispatchers.Main) {
            // UpdateUiAction receives the report deferred itself rather than an awaited result.
            UpdateUiAction(reportJob, trigger).invoke()
        }
    }
    updateUIJob.join()
}
