/*
 * Produces one provider's partial entry summary. An unavailable provider yields an EntrySummary
 * holding only its feature type and is never asked to fetch.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.service.AIChatEntrySurface
import com.ss.android.ugc.airemix.api.service.IAIChatFeatureProvider

internal suspend fun AIChatAggregationManager.loadProviderSummary(
    provider: IAIChatFeatureProvider,
    surface: AIChatEntrySurface,
    latestModifyTimeMs: Long
): EntrySummary {
    fun logI(message: String) =
        ALog.i("AIChatAggregationManager", "[ReadDot] mergeEntrySummary: $message")
    if (!provider.isAvailable()) {
        logI("provider=${provider.getFeatureType()} unavailable")
        return EntrySummary(provider.getFeatureType())
    }
    // The partial is logged through also, so it is returned unchanged.
    return provider.fetchEntrySummary(surface, latestModifyTimeMs).also {
        logI("provider=${provider.getFeatureType()}, partial=${describeSummary(it)}")
    }
}
