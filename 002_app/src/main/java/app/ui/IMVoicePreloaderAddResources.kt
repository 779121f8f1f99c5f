/*
 * Queues voice preload tasks for messages of type 1813 that are not yet in preloadedIds, then
 * calls processQueue once for the whole batch.
 */
package app.ui

import com.ss.android.ugc.aweme.IMVoiceMessageUtil

suspend inline fun IMVoicePreloader.addResources(resources: List<PreloadResource>) {
    TraceLogger.begin("IMVoicePreloader@97ac.addResources\$1")
    resources.forEach {
        val raw = it.params?.get("MESSAGE")
        val message = raw as? ChatMessage
        // Resources without a ChatMessage parameter are ignored.
        if (message != null) {
            if (message.msgType == 1813) {
                val task = VoicePreloadTask(message, it.resourceId, IMVoiceMessageUtil.getVoiceUrl(message), IMVoicePreloader.Companion.extractUrl(message))
                if (!preloadedIds.containsKey(task.id)) {
                    queue.push(task)
                }
            }
        }
    }
    processQueue()
    TraceLogger.end("IMVoicePreloader@97ac.addResources\$1")
}
