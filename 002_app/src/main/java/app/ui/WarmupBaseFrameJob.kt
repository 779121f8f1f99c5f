/*
 * Prepares the provider's base frame when it is not already present.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

class WarmupBaseFrameJob(private val provider: FilterThumbLoader) {
    suspend operator fun invoke() {
        TraceLogger.begin("EditFilterThumbnailProvider@112d.warmupBaseFrame\$1")
        // Only the check holds warmupMutex, so two jobs may both see it missing.
        val ready = provider.warmupMutex.withLock {
            provider.hasBaseFrame
        }
        if (!ready) {
            provider.prepareBaseFrame()
        }
        TraceLogger.end("EditFilterThumbnailProvider@112d.warmupBaseFrame\$1")
    }
}
