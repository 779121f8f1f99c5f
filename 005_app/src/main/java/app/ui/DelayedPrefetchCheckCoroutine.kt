/*
 * Cancels a prefetch and its job after a bounded wait.
 */
package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

private suspend fun VisualSearchPrefetcher.delayToCheckPrefetch(
  timeoutMs: Long,
  prefetchParams: PrefetchParams,
  prefetchJob: Job,
  delayMs: Long
) {
  try {
    // Either outcome runs the same cancellation, at the smaller of delayMs and timeoutMs: timeout
    // 300 with delay 500 cancels at 300 ms.
    withTimeout(timeoutMs) {
      // 一定时间之后取消预取
      delay(delayMs)
      VisualSearchPreloader.cancelOnTimeout(prefetchParams)
      prefetchJob.cancel()
    }
  } catch (_: TimeoutCancellationException) {
    VisualSearchPreloader.cancelOnTimeout(prefetchParams)
    prefetchJob.cancel()
  }
}
