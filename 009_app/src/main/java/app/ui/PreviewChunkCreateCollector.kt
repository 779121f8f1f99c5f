/*
 * Collects the chunk's previewData, wrapped by _08SS, into a PreviewChunkDataCollector inside a
 * named trace section.
 */
package app.ui

import X._08SS

class PreviewChunkCreateCollector(
    private val chunk: PreviewCellChunk
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("PreviewChunk@7d11.onCreate$1")
        _08SS(chunk.previewData).collect(PreviewChunkDataCollector(chunk))
        TraceLogger.endSection("PreviewChunk@7d11.onCreate$1")
    }
}
