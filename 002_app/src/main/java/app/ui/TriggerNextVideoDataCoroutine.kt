/*
 * Runs the given suspend function between the begin and end markers of one trace span.
 */
package app.ui

class TriggerNextVideoDataCoroutine(private val function: suspend () -> Unit) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("QuickShareButtonCacheManager@1326.triggerNextVideoDataUsePitaya$1")
        function.invoke()
        TraceLogger.end("QuickShareButtonCacheManager@1326.triggerNextVideoDataUsePitaya$1")
    }
}
