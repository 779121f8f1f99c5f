package app.ui

/**
 * Polls the AI sticker status once when the cell starts.
 */
internal suspend fun startPageCellPolling() {
    TraceLogger.beginSection("AISelfStickerPageCell@d323.onStart\$1")
    val pa = AiMojiFeature.get()
    // A single poll with no waiting, unlike the interval loop.
    pa.pollOnce(false, false)
    TraceLogger.endSection("AISelfStickerPageCell@d323.onStart\$1")
}
