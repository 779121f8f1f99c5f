/*
 * Coroutine that fades spans in frame by frame: after one frame delay it raises each alpha in the
 * handler's alphaState toward 255, capping at 255, and removes entries that reached 255 on an
 * earlier pass. It then refreshes the handler and waits a frame. It clears handler.looping and
 * stops once the state is null or empty.
 */
package app.ui

import kotlin.Unit

class AlphaSpanLoopCoroutine(
  val handler: SearchStreamAlphaSpanHandler,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(coroutineScope: Any?) {
        TraceLogger.beginSection("SearchStreamAlphaSpanHandler@cf83.loop${'$'}1")
        DelayKt.delay(handler.frameInterval())
        while (true) {
            val state = handler.alphaState
            if (state == null || state.alphas.isEmpty()) {
                handler.looping = false
                TraceLogger.endSection("SearchStreamAlphaSpanHandler@cf83.loop${'$'}1")
                return
            }
            // Alpha added per frame so that a span becomes opaque within the fade duration
            var alpha = (255.0 / handler.fadeDuration * handler.frameInterval()).toInt()
            // The floor of 1 keeps long fades moving; for example, fadeDuration 300 and interval
            // 16 give 13.6, truncated to 13 per frame.
            if (alpha < 1) {
                alpha = 1
            }
            val entries = state.alphas.entries.iterator()
            while (entries.hasNext()) {
                val entry = entries.next()
                var newValue = 255
                if (entry.value >= 255) {
                    entries.remove()
                }
                if (entry.value + alpha < 255) {
                    newValue = entry.value + alpha
                }
                entry.setValue(newValue)
            }
            handler.refresh()
            DelayKt.delay(handler.frameInterval())
        }
    }
}
