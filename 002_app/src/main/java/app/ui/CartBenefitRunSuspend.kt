/*
 * Runs the given suspend block between a begin and an end trace marker.
 */
package app.ui

suspend fun cartBenefitRunSuspend(block: suspend () -> Unit) {
    TraceLogger.begin("CartBenefitManager@e516.runOnCoroutine\$1")
    block()
    TraceLogger.end("CartBenefitManager@e516.runOnCoroutine\$1")
}
