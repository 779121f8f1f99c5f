/*
 * Gathers the main and extra model icon URLs for the given animation setting, drops null or empty
 * entries, and prefetches each remaining URL between trace markers.
 */
package app.ui

suspend fun prefetchModelIcons(allowAnimated: Boolean) {
    TraceLogger.begin("EPAIGCPanelRootScene@e8d5.prefetchModelIcons\$1")
    val mainModels = ModelIconSources.getMainModelIcons(allowAnimated)
    val extraModels = ModelIconSources.getExtraModelIcons(allowAnimated)
    val urlSeq = (mainModels + extraModels).asSequence()
        .filter { it != null && it.isNotEmpty() }
        .map { it!! }
    val urls = urlSeq.toList()
    for (url in urls) {
        // A failure on one URL is swallowed, so the remaining URLs are still tried.
        try {
            IconPrefetcher.prefetch(url)
        } catch (e: Throwable) {
            // Ignore prefetch failures.
        }
    }
    TraceLogger.end("EPAIGCPanelRootScene@e8d5.prefetchModelIcons\$1")
}
