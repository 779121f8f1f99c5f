/*
 * Runs one media item's material parse while holding a permit from the coordinator's shared
 * semaphore, wrapping the wait and the parse in a trace section.
 */
package app.ui

import kotlinx.coroutines.sync.withPermit

internal suspend fun collectMaterialJobs(coordinator: MaterialParseCoordinator, mediaItem: MediaItem2, options: ParseOptions, timeoutMs: Long) {
    TraceLogger.beginSection("AlbumMediaParseCoordinator@9ef1.collect\$2\$materialJobs\$1\$1")
    MaterialParseCoordinator.semaphore.withPermit {
        coordinator.parseMaterial(mediaItem, options, timeoutMs)
    }
    TraceLogger.endSection("AlbumMediaParseCoordinator@9ef1.collect\$2\$materialJobs\$1\$1")
}
