package app.ui

import com.ss.android.agilelogger.ALog

/**
 * Marks the draft box as read in the legacy remix config and in every provider.
 */
internal suspend fun buildMarkDraftBoxReadCoroutine2(manager: AIChatAggregationManager) {
    TraceLogger.beginSection("AIChatAggregationManager@e042.markDraftBoxAsReadIfNeed\$2")
    val providers = manager.getProviders()
    ALog.i("AIChatAggregationManager", "[ReadDot] markDraftBoxAsReadIfNeed: providers=${providers.map { it.getName() }}")
    // 先清除混剪旧链路的未读状态，再让各 Provider 逐个处理。
    val aiRemixConfig = AIChatAggregationManager.getAiRemixConfig()
    // A null legacy config is skipped, and the providers are still marked.
    aiRemixConfig?.markDraftBoxAsRead()
    ALog.i("AIChatAggregationManager", "[ReadDot] markDraftBoxAsReadIfNeed: after legacy remix manager")
    // Providers are marked one at a time, in list order, only after the legacy config.
    providers.forEach { provider ->
        ALog.i("AIChatAggregationManager", "[ReadDot] markDraftBoxAsReadIfNeed: -> provider=${provider.getName()}")
        provider.markDraftBoxAsRead()
    }
    ALog.i("AIChatAggregationManager", "[ReadDot] markDraftBoxAsReadIfNeed: done")
    TraceLogger.endSection("AIChatAggregationManager@e042.markDraftBoxAsReadIfNeed\$2")
}
