/*
 * Starts one loadProviderSummary call per provider within a coroutineScope, so a failure in any
 * child cancels the others and is rethrown.
 */
package app.ui

import com.ss.android.ugc.airemix.api.service.AIChatEntrySurface
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Collects the partial entry summary of every provider concurrently
internal suspend fun AIChatAggregationManager.loadEntrySummaryPartials(
    surface: AIChatEntrySurface,
    latestModifyTimeMs: Long
): List<EntrySummary> = coroutineScope {
    // awaitAll returns results in getProviders order, not in completion order.
    getProviders().map { provider ->
        async { loadProviderSummary(provider, surface, latestModifyTimeMs) }
    }.awaitAll()
}
