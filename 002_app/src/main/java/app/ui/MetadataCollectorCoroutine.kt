/*
 * Creates a coordinator on the cached time source with the given store and returns its parse
 * result for the items, inside a trace section.
 */
package app.ui

suspend fun start(store: ParseResultStore, items: List<MediaItem2>, options: ParseOptions, timeoutMs: Long): String {
    TraceLogger.beginSection("AlbumMediaFileMetadataCollector@c8d0.start\$result\$1")
    return MaterialParseCoordinator(TimeSource2.featureEnabledCache, store).parseAll(items, options, timeoutMs).also {
        TraceLogger.endSection("AlbumMediaFileMetadataCollector@c8d0.start\$result\$1")
    }
}
