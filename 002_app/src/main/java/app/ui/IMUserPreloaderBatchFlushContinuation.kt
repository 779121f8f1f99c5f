/*
 * Waits the configured batch delay so ids added meanwhile join the same flush.
 */
package app.ui

suspend fun IMUserPreloader.scheduleBatchFlush() {
  kotlinx.coroutines.delay(config.batchDelayMillis)
  flushBatch()
}
