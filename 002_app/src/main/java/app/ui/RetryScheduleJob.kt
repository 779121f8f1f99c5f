/*
 * Waits the given delay, then relaunches the task through the scheduler unless the passed scope is
 * no longer active.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RetryScheduleJob(
  private val delayMillis: Long,
  private val scheduler: PdpPreloadScheduler,
  private val task: SkuTask,
) {
  suspend fun run(scope: CoroutineScope) {
    delay(delayMillis)
    if (!scope.isActive) return
    scheduler.launchTask(task)
  }
}
