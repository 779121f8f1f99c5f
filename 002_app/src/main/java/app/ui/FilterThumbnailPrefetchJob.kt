/*
 * Renders one filter's thumbnail through the loader inside a trace section and returns whatever
 * the render produced.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean

internal suspend fun prefetchFilterThumbnail(provider: FilterThumbLoader, bean: FilterBean): Any? {
    TraceLogger.beginSection("EditFilterThumbnailProvider@112d.prefetchThumbnails\$1\$1\$1\$1")
    val result = provider.renderThumbnail(bean)
    TraceLogger.endSection("EditFilterThumbnailProvider@112d.prefetchThumbnails\$1\$1\$1\$1")
    return result
}
