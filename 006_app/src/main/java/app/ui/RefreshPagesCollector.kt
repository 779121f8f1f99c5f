package app.ui

import com.ss.android.ugc.airemix.api.service.IAIChatFeatureProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Queries one page per provider concurrently with the given [filter].
 */
internal suspend fun buildRefreshPagesCollector(
    providers: List<IAIChatFeatureProvider>,
    filter: ConversationFilter3
): List<ConversationListSnapshot> = coroutineScope {
    TraceLogger.beginSection("AIChatAggregationManager@e042.refreshList\$2\$pages\$1")
    // Results come back in provider order. If one query fails, coroutineScope cancels the others
    // and rethrows.
    val pages = providers.map { provider ->
        async {
            // These per-provider sections run concurrently, so their traces may interleave.
            TraceLogger.beginSection("AIChatAggregationManager@e042.refreshList\$2\$pages\$1\$1\$1")
            val page = provider.queryConversationPage(filter)
            TraceLogger.endSection("AIChatAggregationManager@e042.refreshList\$2\$pages\$1\$1\$1")
            page
        }
    }.awaitAll()
    TraceLogger.endSection("AIChatAggregationManager@e042.refreshList\$2\$pages\$1")
    pages
}
