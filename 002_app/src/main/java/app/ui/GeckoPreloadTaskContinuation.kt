package app.ui

/**
 * Preloads [hybridContext] and waits for the result.
 */
private suspend fun preloadGeckoFileTask(hybridContext: HybridContext2) {
    TraceLogger.begin("SearchJediMixFeedAdapter@86a9.preloadGeckoFile\$2\$2")
    // Unlike preloadGeckoFile, this task only preloads and does not pre-decode.
    preLoadAsync(hybridContext).await()
    TraceLogger.end("SearchJediMixFeedAdapter@86a9.preloadGeckoFile\$2\$2")
}
