/*
 * Runs the given suspending block between begin and end trace markers.
 */
package app.ui

suspend fun runDraftDelete(block: suspend () -> Unit) {
    TraceLogger.begin("DraftDeleteOpKt@ec63.delete\$2\$1\$1")
    block()
    TraceLogger.end("DraftDeleteOpKt@ec63.delete\$2\$1\$1")
}
