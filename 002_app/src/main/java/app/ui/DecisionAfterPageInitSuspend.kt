/*
 * Runs the after-page-init decision on the IO dispatcher and suspends the caller until it returns,
 * between trace enter and exit calls.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decisionAfterPageInitSuspend() {
    TraceLogger.enter("RedDotManager@1a7e.decisionAfterPageInit\$1")
    withContext(Dispatchers.IO) {
                decideAfterPageInit()
            }
    TraceLogger.exit("RedDotManager@1a7e.decisionAfterPageInit\$1")
}
