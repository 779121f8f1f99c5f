/*
 * Collects the chunk's captionData, wrapped by _08SS, into a CaptionChunkDataCollector inside a
 * named trace section.
 */
package app.ui

import X._08SS

class CaptionChunkCreateCollector(
    private val chunk: CaptionCellChunk
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("CaptionChunk@ff62.onCreate$1")
        _08SS(chunk.captionData).collect(CaptionChunkDataCollector(chunk))
        TraceLogger.endSection("CaptionChunk@ff62.onCreate$1")
    }
}
