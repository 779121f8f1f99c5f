/*
 * Collects the chunk's arrangeItem, wrapped by _08SS, into an ActionChunkFunctionCollector inside
 * a named trace section.
 */
package app.ui

import X._08SS

class ActionChunkCreateCollector(
    private val chunk: ActionCellChunk
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("ActionChunk@969e.onCreate$1")
        _08SS(chunk.arrangeItem).collect(ActionChunkFunctionCollector(chunk))
        TraceLogger.endSection("ActionChunk@969e.onCreate$1")
    }
}
