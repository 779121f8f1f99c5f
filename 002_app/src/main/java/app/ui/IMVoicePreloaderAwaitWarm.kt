/*
 * Polls every 200 ms until one of three things happens: the task's URL model is removed elsewhere,
 * checkModel reports it ready, or config.waitMillis elapses. When it is ready, the pending
 * controller preload is removed. On readiness or timeout, the URL model is dropped and
 * onTaskFinished runs. The finally block always clears the downloading mark.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import kotlinx.coroutines.delay

/**
 * 等待 MDL 预热完成
 */
suspend inline fun IMVoicePreloader.awaitMdlWarmCompletion(task: VoicePreloadTask, resourceId: String, msgKey: String) {
    TraceLogger.begin("IMVoicePreloader@97ac.awaitMdlWarmCompletion\$1")
    try {
        val timeoutTime = System.currentTimeMillis() + config.waitMillis
        while (true) {
            if (System.currentTimeMillis() >= timeoutTime) {
                urlModels.remove(task.id)
                break
            }
            // Returning here still runs the finally block but skips onTaskFinished.
            if (!urlModels.containsKey(task.id)) {
                TraceLogger.end("IMVoicePreloader@97ac.awaitMdlWarmCompletion\$1")
                return
            }
            if (checkModel(resourceId, msgKey)) {
                val preloadService = pluggableSpiForReal(IIMPreloadService::class.java)
                if (preloadService != null) {
                    val preloadController = preloadService.getPreloadController()
                    if (preloadController != null) {
                        preloadController.removePreload(task.id)
                    }
                }
                urlModels.remove(task.id)
                break
            }
            delay(200)
        }
        onTaskFinished(task.id)
    } finally {
        downloadingIds.remove(task.id)
    }
    TraceLogger.end("IMVoicePreloader@97ac.awaitMdlWarmCompletion\$1")
}
