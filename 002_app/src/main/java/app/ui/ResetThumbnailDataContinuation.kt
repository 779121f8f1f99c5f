/*
 * Joins all given jobs and only then calls the renderer's withLock, traced as one section.
 */
package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

suspend internal fun FilterThumbLoader.resetThumbnailData(jobs: List<Job>) {
    TraceLogger.beginSection("EditFilterThumbnailProvider@112d.resetThumbnailData\$3")
    jobs.joinAll()
    renderer.withLock()
    TraceLogger.endSection("EditFilterThumbnailProvider@112d.resetThumbnailData\$3")
}
