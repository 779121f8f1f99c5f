package app.ui

import com.ss.android.agilelogger.ALog

/**
 * Marks the profile entry as read in the legacy remix config and in every provider.
 */
internal suspend fun buildMarkProfileEntryReadCoroutine2(manager: AIChatAggregationManager) {
    TraceLogger.beginSection("AIChatAggregationManager@e042.markProfileEntryAsReadIfNeed\$2")
    // 与 markDraftBoxAsReadIfNeed 对称。
    val providers = manager.getProviders()
    ALog.i("AIChatAggregationManager", "[ReadDot] markProfileEntryAsReadIfNeed: providers=${providers.map { it.getName() }}")
    val aiRemixConfig = AIChatAggregationManager.getAiRemixConfig()
    // A null legacy config is skipped, and the providers are still marked.
    aiRemixConfig?.markProfileEntryAsRead()
    ALog.i("AIChatAggregationManager", "[ReadDot] markProfileEntryAsReadIfNeed: after legacy remix manager")
    // Providers are marked one at a time, in list order, only after the legacy config.
    providers.forEach { provider ->
        ALog.i("AIChatAggregationManager", "[ReadDot] markProfileEntryAsReadIfNeed: -> provider=${provider.getName()}")
        provider.markProfileEntryAsRead()
    }
    ALog.i("AIChatAggregationManager", "[ReadDot] markProfileEntryAsReadIfNeed: done")
    TraceLogger.endSection("AIChatAggregationManager@e042.markProfileEntryAsReadIfNeed\$2")
}
