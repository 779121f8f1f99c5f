/*
 * Waits config.waitMillis, then cancels both the controller preload and the task if its id is
 * already in preloadedIds.
 */
package app.ui

import kotlinx.coroutines.delay

suspend inline fun IMVoicePreloader.executeDownload(task: VoicePreloadTask) {
    TraceLogger.begin("IMVoicePreloader@97ac.executeDownload\$3")
    delay(config.waitMillis)
    if (preloadedIds.containsKey(task.id)) {
        PreloadServiceHolder.service?.getPreloadController()?.cancelPreload(task.id)
        cancel(task.id)
    }
    TraceLogger.end("IMVoicePreloader@97ac.executeDownload\$3")
}
