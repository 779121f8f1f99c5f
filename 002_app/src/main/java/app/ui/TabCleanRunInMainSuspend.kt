/*
 * Runs a suspend block between begin and end trace markers.
 */
package app.ui

suspend fun tabCleanRunInMainSuspend(block: suspend () -> Unit) {
    TraceLogger.begin("TabMemoryCleanManager@af6d.runInMain\$1")
    block()
    TraceLogger.end("TabMemoryCleanManager@af6d.runInMain\$1")
}
