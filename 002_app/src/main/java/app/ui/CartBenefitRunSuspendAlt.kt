/*
 * Runs a suspend block between begin and end trace markers under its own label.
 */
package app.ui

suspend fun cartBenefitRunSuspendAlt(block: suspend () -> Unit) {
    TraceLogger.begin("CartBenefitManager@e516.runOnCoroutine\$2")
    block()
    TraceLogger.end("CartBenefitManager@e516.runOnCoroutine\$2")
}
