/*
 * Suspends a pipeline step until a shared Deferred completes. It logs the start and the elapsed
 * milliseconds under SEND_BARRIER.
 */
package app.ui

import kotlinx.coroutines.Deferred

class AwaitBarrierStep(
    private val stepName: String,
    private val barrier: Deferred<Unit>
) : PipelineStep<Nothing?, Nothing?> {
    override suspend fun run(input: Nothing?): Nothing? {
        val t0 = System.currentTimeMillis()
        StepLogger.log(LogGate.SEND_BARRIER, "step_start", LogLevel.INFO, stepName, emptyMap())
        // A failed or cancelled await is logged with its duration and then rethrown, so the
        // pipeline still sees the original exception.
        try { barrier.await() } catch (e: Throwable) {
            val dur = System.currentTimeMillis() - t0
            StepLogger.error(LogGate.SEND_BARRIER, stepName, "await", e, extra = mapOf("elapsedMs" to dur.toString()))
            throw e
        }
        val dur = System.currentTimeMillis() - t0
        StepLogger.info(LogGate.SEND_BARRIER, stepName, mapOf("elapsedMs" to dur.toString()))
        return null
    }
}
