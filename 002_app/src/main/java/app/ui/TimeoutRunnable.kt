/*
 * Runs a callback with a target's timeout in milliseconds inside a trace section and trace scope,
 * and rethrows any throwable the crash protector does not handle.
 */
package app.ui

class TimeoutRunnable(
  private val callback: (Long) -> Unit,
  private val target: TimeoutTarget,
) : TracedRunnable() {
  override fun run() {
    TraceLogger.begin("TimeoutHandler@5dd3.onStart$2")
    val traced = BpeaTraceScope.enter(bpeaTraceContext)
    try {
      try {
        callback(target.timeoutMillis)
      } catch (e: Throwable) {
        if (!CrashProtector.tryHandle(e)) {
          throw e
        }
      }
    } finally {
      if (traced) {
        BpeaTraceScope.exit()
      }
    }
    TraceLogger.end("TimeoutHandler@5dd3.onStart$2")
  }
}
