/*
 * Records per-source image load timing in the shared EffectPrefetcher.loadTimes map from download
 * callbacks, and leaves every other callback of the interface empty. A failure stores the current
 * time with a false flag. A later cache hit or success turns that entry into the elapsed time with
 * a true flag, and only a success also triggers a monitor report.
 */
package app.ui

class DownloadTimingListener : ConversationParams {
    override fun onFetchEnd(v1: String, v2: String, p2: Map<String, String>) {
    }

    override fun onFetchStart(v: String, p1: String) {
    }

    override fun onFetchResult(v1: String, p1: String, p2: Boolean) {
    }

    override fun onTaskFinished(v: String) {
    }

    // While loading the pair holds the start time; once finished it holds the elapsed time
    override fun onDownloadCached(key: ImageRequest4, source: String, isFresco: Boolean) {
        // A source of "-1" leaves the timing map untouched.
        if (source == "-1") {
            return
        }
        // Without a prior entry the start falls back to now, so the stored elapsed time is about
        // 0. With an entry of (false, 1000) and now at 1250, it stores (true, 250).
        val startTime = EffectPrefetcher.loadTimes[source]?.second ?: System.currentTimeMillis()
        EffectPrefetcher.loadTimes[source] = Pair(true, System.currentTimeMillis() - startTime)
    }

    override fun shouldSkip(p: String): Boolean {
        return false
    }

    override fun onTaskStarted(p: String) {
    }

    override fun onMonitorEvent(v1: String, v2: Throwable?, p1: String, p2: Map<String, String>) {
    }

    override fun onDownloadFailed(key: ImageRequest4, error: Any?, source: String, isFresco: Boolean) {
        if (source == "-1") {
            return
        }
        // The timestamp stored here is the start that a later success or cache callback subtracts
        // from.
        EffectPrefetcher.loadTimes[source] = Pair(false, System.currentTimeMillis())
    }

    override fun onEventTracked(v1: String, v2: String, p2: Map<String, String>) {
    }

    override fun onDownloadSuccess(key: ImageRequest4, source: String, dimensions: Throwable?, isFresco: Boolean) {
        if (source == "-1") {
            return
        }
        val startTime = EffectPrefetcher.loadTimes[source]?.second ?: System.currentTimeMillis()
        EffectPrefetcher.loadTimes[source] = Pair(true, System.currentTimeMillis() - startTime)
        // Reporting happens only on a fresh download, not on a cache hit.
        EffectPrefetcher.monitor.report()
    }
}
