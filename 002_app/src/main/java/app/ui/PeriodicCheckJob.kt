/*
 * Polls the scheduler every 3 seconds while the scope is active. An idle task is launched if fewer
 * than the maximum requests are in flight, and otherwise queued once. A task that stays in flight
 * more than 12 seconds is cancelled, marked failed and rescheduled. A failed task is retried while
 * it has fewer than 3 retries. When every task is DONE or GIVEN_UP, or there are no tasks, the
 * scheduler's pending job is cancelled.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PeriodicCheckJob(
  private val scope: CoroutineScope,
  private val scheduler: PdpPreloadScheduler,
) {
  suspend fun run() {
    var pollTick = 0
    val terminalStates = setOf(PreloadState.DONE, PreloadState.GIVEN_UP)
    while (scope.isActive) {
      delay(3_000)
      // The scope is checked again because it may have stopped being active during the delay.
      if (!scope.isActive) break
      pollTick++

      val sb = StringBuilder()
      for ((_, task) in scheduler.tasks) {
        sb.append("${task.colorValue.take(12)}:${task.state.short()}")
        sb.append("(u${task.ucpRetryCount}) ")

        when (task.state) {
          PreloadState.IDLE -> {
            if (scheduler.countInFlight() < scheduler.maxConcurrentRequests) {
              scheduler.launchTask(task)
            } else if (scheduler.queuedIds.add(task.colorValue)) {
              scheduler.pending.addLast(task.colorValue)
            }
          }

          PreloadState.UCP_IN_FLIGHT, PreloadState.IMG_IN_FLIGHT -> {
            // The check runs only on ticks. For example, a task that entered its state at 0 ms is
            // still within the limit at exactly 12,000 ms and times out on the tick after that.
            val elapsed = System.currentTimeMillis() - task.stateTimestamp
            if (elapsed > 12_000L) {
              task.job?.cancel()
              Exception("Poll timeout")
              scheduler.setState(task, PreloadState.UCP_FAILED)
              scheduler.scheduleRetry(task)
            }
          }

          PreloadState.UCP_FAILED -> {
            // Counts 0, 1 and 2 get a retry scheduled; from 3 on nothing is scheduled.
            if (task.ucpRetryCount >= 3) {
            } else {
              scheduler.scheduleRetry(task)
            }
          }

          else -> {}
        }

      }

      // Stops the pending job once no task is left to work on.
      val allDone = scheduler.tasks.isNotEmpty() && scheduler.tasks.values.all { it.state in terminalStates }
      if (allDone || scheduler.tasks.isEmpty()) {
        scheduler.pendingJob?.cancel()
      }
    }
  }
}
