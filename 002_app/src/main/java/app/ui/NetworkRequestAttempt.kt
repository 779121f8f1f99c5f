/*
 * Performs one attempt of a queued network job. It logs the one-based attempt number and the
 * delay, increments the job's attempt counter, then runs the job's block in the job's own
 * coroutine context and returns its result.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun networkRequestAttempt(
    sendContext: app.ui.SendMessageContext,
    attempt: Int,
    delayMillis: Long,
    job: app.ui.NetworkJob<Any?>
): Any? {
    TraceLogger.begin("DefaultSendMessageQueue@501f.handleNetworkRequest\$result\$1")
    MessageLogger.debugWithTag(
        scope = sendContext.logScope.current(),
        tag = "DefaultSendMessageQueue",
        msg = "Handling network request on ${attempt + 1} attempt after $delayMillis delay"
    )
    // The attempt is counted before the block runs, so an attempt that throws is still counted.
    job.attemptCount.incrementAndGet()
    val __result = withContext(job.context) {
        TraceLogger.begin("DefaultSendMessageQueue\$NetworkJob@2d3e.await\$2")
        val __result1 = job.block(this)
        TraceLogger.end("DefaultSendMessageQueue\$NetworkJob@2d3e.await\$2")
        __result1
    }
    TraceLogger.end("DefaultSendMessageQueue@501f.handleNetworkRequest\$result\$1")
    return __result
}
