package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts the fetch job if none exists yet and waits for it to complete. */
suspend fun reuseAudioStartContinuation(fetcher: ReuseAudioFetcher) {
    TraceLogger.beginSection("ReuseAudioFetcher@f825.start\$1")
    // Only a call that finds no job launches one; later calls wait on the stored job.
    if (fetcher.job == null) {
        val tag = fetcher.tag
        // The job lives in an app-wide scope, so cancelling a caller's join leaves the fetch
        // running.
        fetcher.job = AppCoroutineScope.featureEnabledCache.launch(Dispatchers.IO) {
            netThreadFetch(fetcher, tag)
        }
    }
    val job = fetcher.job!!
    job.join()
    TraceLogger.endSection("ReuseAudioFetcher@f825.start\$1")
}
