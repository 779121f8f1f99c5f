/*
 * Executes one task between tracer enter and leave calls and stores a TaskRecord under its id
 * before and after execution. The finally block frees the pending entry and the active slot, then
 * calls drain so the service can start further queued work.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.music.monitor.MusicMonitorTaskQueueServiceImpl
import java.util.concurrent.CancellationException

/** Runs one queued task and records its status on the service. */
internal class ProcessQueueJob(
    val service: MusicMonitorTaskQueueServiceImpl,
    val task: QueueTask<*>
) {

    suspend fun run() {
        service.tracer().enter(AppContextHolder2.getContext(), service.traceKey)
        try {
            service.tasks[task.id] = TaskRecord(TaskStatus.RUNNING, null)
            val result = task.execute()
            service.tasks[task.id] = TaskRecord(TaskStatus.COMPLETED, result)
        } catch (e: CancellationException) {
            // Cancellation is recorded as FAILED like any other error and is not rethrown.
            service.tasks[task.id] = TaskRecord(TaskStatus.FAILED, null)
        } catch (e: Throwable) {
            service.tasks[task.id] = TaskRecord(TaskStatus.FAILED, null)
        } finally {
            // This runs on success and on failure alike, so activeCount drops once per run before
            // drain.
            service.pending.remove(task.id)
            service.activeCount.decrementAndGet()
            service.drain()
            service.tracer().leave(AppContextHolder2.getContext(), service.traceKey)
        }
    }
}
