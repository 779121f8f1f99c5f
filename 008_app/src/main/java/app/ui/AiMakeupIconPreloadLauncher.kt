/*
 * Runs the delayed AI makeup icon hide on the IO dispatcher and suspends until it finishes, so the
 * end trace marker comes after the hide.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun aiMakeupIconPreloadLauncher(controller: AiMakeupIconController?) {
    TraceLogger.begin("TTNewCreatorFragment@9077.initAIMakeupIconPreloadTaskIfNeed\$1")
    withContext(Dispatchers.IO) {
        aiMakeupIconHideSuspend(controller)
    }
    TraceLogger.end("TTNewCreatorFragment@9077.initAIMakeupIconPreloadTaskIfNeed\$1")
}
