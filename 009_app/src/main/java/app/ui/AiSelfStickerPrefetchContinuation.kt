/*
 * Runs AiMojiFeature's prefetch between a trace begin and end that share one label.
 */
package app.ui

suspend fun aiSelfStickerPrefetchContinuation() {
    TraceLogger.begin("AISelfStickerPageCell@d323.onItemViewCreated\$8\$1")
    val feature = AiMojiFeature.get()
    feature.prefetch()
    TraceLogger.end("AISelfStickerPageCell@d323.onItemViewCreated\$8\$1")
}
