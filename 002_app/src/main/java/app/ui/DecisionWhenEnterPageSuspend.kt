/*
 * Runs the enter-page decision on the IO dispatcher, passing isCold through unchanged, and
 * suspends the caller until it returns, between trace calls.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decisionWhenEnterPageSuspend(isCold: Boolean) {
    TraceLogger.enter("RedDotManager@1a7e.decisionWhenEnterPage\$1")
    withContext(Dispatchers.IO) {
                decideEnterPage(isCold)
            }
    TraceLogger.exit("RedDotManager@1a7e.decisionWhenEnterPage\$1")
}
