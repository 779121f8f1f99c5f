/*
 * Runs the block between trace markers; a throw skips the end marker.
 */
package app.ui

suspend fun runDraftDeleteSecond(block: suspend () -> Unit) {
    TraceLogger.begin("DraftDeleteOpKt@ec63.delete\$2\$2\$1")
    block()
    TraceLogger.end("DraftDeleteOpKt@ec63.delete\$2\$2\$1")
}
