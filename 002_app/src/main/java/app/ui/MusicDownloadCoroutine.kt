/*
 * Runs a MusicDownloadBlock for one music id. How thrown errors are handled depends on
 * isWuzhuiResourceCacheOptEnabled. Both branches run the same download and differ only in whether
 * a Throwable is caught and turned into onError with code -1005.
 */
package app.ui

import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService

class MusicDownloadCoroutine(
    private val musicService: ITemplateMusicService,
    private val musicId: String,
    private val musicHandler: MusicHandler,
    private val destination: String,
    private val callback: ResultCallback
) {
    suspend fun download() {
        TraceLogger.enter("MusicHandler@6ec5.downloadResource\$1")
        val downloader = MusicDownloadBlock(musicService, musicId, musicHandler, destination, callback)
        if (isWuzhuiResourceCacheOptEnabled()) {
            // Failures are only reported to the callback when the cache option is on
            try {
                downloader.download()
            } catch (throwable: Throwable) {
                musicHandler.logError("downloadResource failed: $destination, ${throwable.message}")
                val message = throwable.message ?: throwable.toString()
                callback.onError(destination, -1005, message)
            }
        } else {
            // In this branch any Throwable propagates to the caller, and the exit trace below is
            // not reached.
            downloader.download()
        }
        TraceLogger.exit("MusicHandler@6ec5.downloadResource\$1")
    }
}
