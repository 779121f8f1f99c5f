/*
 * Fetches preload data for a batch of resources and hands it to the cover manager when chat
 * messages are attached. It then records newly seen videos in a bounded recent list. Every exit
 * path calls refresh and closes the trace span.
 */
package app.ui

/**
 * 添加资源列表到预加载队列
 */
suspend inline fun IMVideoPreloader.addResources(resources: List<PreloadResource>) {
    TraceLogger.begin("IMVideoPreloader@31b8.addResources\$1")
    val messages = resources.mapNotNull {
        val raw = it.params?.get("MESSAGE")
        val message = raw as? ChatMessage
        message
    }
    // The request source comes from the first resource carrying an Int under this key; 32 is used
    // when none does.
    val source = resources
        .mapNotNull {
            val raw = it.params?.get("REQUEST_SOURCE")
            val source = raw as? Int
            source
        }.firstOrNull()
        ?: 32
    val result = AwemePreloadFetcher.Companion.fetch(resources.map { it.resourceId }, true, source, PreloadFetchConfig.DEFAULT)
    if (messages.isNotEmpty()) {
        // A null fetch result skips both the cover attach and the collection step.
        if (result == null) {
            refresh()
            TraceLogger.end("IMVideoPreloader@31b8.addResources\$1")
            return
        }
        AwemeCoverManagerHolder.coverManager?.attach(result, messages)
    } else if (result == null) {
        refresh()
        TraceLogger.end("IMVideoPreloader@31b8.addResources\$1")
        return
    }
    result.entries?.values?.forEach { // 收集 Aweme
        val aweme = it.aweme
        if (aweme != null && aweme.aid != null) {
            if (!preloadedAids.containsKey(aweme.aid)) {
                // Skips videos already in the recent list, so it holds no duplicate aids.
                if (recentAwemes.any { it2 -> it2.aid == aweme.aid }) return@forEach
                recentAwemes.push(aweme)
                // Trims from the tail so at most 30 entries remain; for example, 31 entries drop
                // one.
                while (recentAwemes.size > 30) {
                    recentAwemes.pollLast()
                }
            }
        }
    }
    refresh()
    TraceLogger.end("IMVideoPreloader@31b8.addResources\$1")
}
