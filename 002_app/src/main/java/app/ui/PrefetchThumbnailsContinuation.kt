package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend internal fun CoroutineScope.prefetchThumbnails(provider: FilterThumbLoader, filterBeans: List<FilterBean>) {
    TraceLogger.beginSection("EditFilterThumbnailProvider@112d.prefetchThumbnails\$1")
    try {
        provider.awaitReady()
        // Each bean is paired with its position in the input list before the missing ones are
        // picked out.
        val missing = provider.filterMissing(filterBeans.mapIndexed { index, bean -> Pair(index, bean) })
        if (missing.isNotEmpty()) {
            // Render the missing thumbnails in batches, waiting for each batch before starting the next.
            val chunks = missing.chunked(IoDispatchers.prefetchBatchSize)
            for (chunk in chunks) {
                // Beans within one chunk render concurrently. If any render fails, awaitAll throws
                // and the remaining chunks never start.
                chunk.map { bean -> async { prefetchFilterThumbnail(provider, bean) } }.awaitAll()
            }
        }
    } finally {
        // The job reference is cleared however the prefetch ends.
        provider.prefetchJob = null
    }
    TraceLogger.endSection("EditFilterThumbnailProvider@112d.prefetchThumbnails\$1")
}
