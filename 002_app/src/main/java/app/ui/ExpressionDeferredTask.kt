package app.ui

/** Deferred body inside ExpressionNode.run's eval context: runs the Pitaya task and returns its result. */
class ExpressionDeferredTask(
    private val label: String,
    private val value: Any?,
    private val timeout: Long,
) {
    suspend fun run(): Any? {
        TraceLogger.begin("ExpressionNode@8dd8.run\$evalContext\$1\$7\$deferred\$1")
        // Held in a local so the trace ends before the value, possibly null, is returned.
        val result = StarShipTTMCommonFunctions.runPitayaTask(label, value, timeout)
        TraceLogger.end("ExpressionNode@8dd8.run\$evalContext\$1\$7\$deferred\$1")
        return result
    }
}
