package app.ui

internal class FrameDeteriorationSuspend(
    private val maxCount: Int,
    private val intervalMillis: Int,
    private val delayMillis: Long,
) {
    suspend fun run(
        scope: CoroutineScope,
    ) {
        TraceLogger.begin("TakoContentAssem@bd9.frameDeteriorationExperiment\$2")
        try {
            var count = 0

            // Blocks the thread, then suspends, until the scope ends or the count is reached.
            while (ScopeChecks.isActive(scope) && count < maxCount) {
                // Thread.sleep holds the thread itself, unlike the delay below, so each pass
                // blocks it for intervalMillis. A maxCount of zero or less skips the loop.
                Thread.sleep(intervalMillis.toLong())
                CoroutineDelay.delay(delayMillis)
                count++
            }
        } catch (e: Exception) {
            // Failures end the loop silently.
        }

        // This runs after the catch, so an Exception inside the loop still closes the trace
        // section.
        TraceLogger.end("TakoContentAssem@bd9.frameDeteriorationExperiment\$2")
    }
}
