/*
 * Throttles inserts by cancelling any pending job, then submitting a fresh worker.
 */
package app.ui

private fun BaseCacheManager<*, *>.enqueueInsert() {
    // 节流处理
    throttleJob?.cancel()
    val throttleRunnable = CacheInsertWorker(this)
    submit(throttleRunnable, config.throttle)
}
