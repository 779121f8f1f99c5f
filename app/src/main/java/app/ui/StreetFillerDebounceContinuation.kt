/*
 * Waits the given milliseconds and then runs the action, inside trace markers whose end runs even
 * on cancellation or error.
 */
package app.ui

import kotlinx.coroutines.delay

internal class StreetFillerDebounceContinuation(
  private val delayMillis: Long,
  private val action: suspend () -> Unit
) {
  suspend fun debounce() {
    TraceLogger.begin("StreetFillerController@1e6f.debounce\$1")
    try {
      delay(delayMillis)
      action()
    } finally {
      TraceLogger.end("StreetFillerController@1e6f.debounce\$1")
    }
  }
}
