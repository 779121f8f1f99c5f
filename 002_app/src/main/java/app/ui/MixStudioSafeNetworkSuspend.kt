/*
 * Runs a suspend block between trace markers and returns whatever value the block produces.
 */
package app.ui

suspend fun <T> mixStudioSafeNetworkSuspend(block: suspend () -> T): T {
    TraceLogger.begin("SafeMixStudioNetworkAPIImpl\$Companion@dbb3.runNetworkSafely\$2")
    val result = block()
    TraceLogger.end("SafeMixStudioNetworkAPIImpl\$Companion@dbb3.runNetworkSafely\$2")
    return result
}
