package app.ui

/**
 * Pre-decodes [hybridContext] and waits for the result.
 */
private suspend fun preloadGeckoFile(hybridContext: HybridContext2) {
    TraceLogger.begin("SearchJediMixFeedAdapter@86a9.preloadGeckoFile\$2\$1")
    // Suspends until the pre-decode completes, so the trace end follows it.
    preDecodeAsync(hybridContext, null, null, 4).await()
    TraceLogger.end("SearchJediMixFeedAdapter@86a9.preloadGeckoFile\$2\$1")
}
