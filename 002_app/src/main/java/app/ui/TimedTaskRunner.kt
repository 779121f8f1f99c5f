/*
 * Runs one tree node's step, which the factory makes fresh on each call, and reports start, then
 * success or failure with elapsed milliseconds, to the optional tracer.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.CancellationException

class TimedTaskRunner(
    input: ParseTreeNode,
    val factory: () -> ParseStep<Any?, *>,
    val reporter: PerformanceTracer2?
) : AbsParseNodeTask<ParseTreeNode>(input) {

    override suspend fun executeTask(ctx: ParseContext): Any? {
        val step = factory()
        val name = step.name
        reporter?.report(0, 0, name, "start", "", emptyMap())
        val start = SystemClock.elapsedRealtime()
        return try {
            step.execute(input.model, ctx).also {
                val elapsed = (SystemClock.elapsedRealtime() - start).toInt()
                reporter?.report(elapsed, 0, name, "success", "", step.options)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown unwrapped and unreported so the coroutine stops. Other
            // errors are reported and rethrown as workflow error -92001.
            if (e is CancellationException) throw e
            val wrapped = AIGCWorkflowException.toWorkflowError(-92001, e)
            val elapsed = (SystemClock.elapsedRealtime() - start).toInt()
            reporter?.report(elapsed, wrapped.errorCode, name, "fail", wrapped.reportMessage(), step.options)
            throw wrapped
        }
    }
}
