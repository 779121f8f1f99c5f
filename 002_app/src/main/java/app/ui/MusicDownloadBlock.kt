/*
 * Fetches music for a key through ITemplateMusicService and reports to the callback under
 * destination, not under the key. Success needs a non-null response whose errorCode is exactly 0
 * and whose path is not empty. The MusicHandler then stores the path before onComplete, using the
 * cached store when isWuzhuiResourceCacheOptEnabled returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService

class MusicDownloadBlock(
    private val musicService: ITemplateMusicService,
    private val musicKey: String,
    private val musicHandler: MusicHandler,
    private val destination: String,
    private val callback: ResultCallback
) {
    suspend fun download() {
        TraceLogger.enter("MusicHandler@6ec5.downloadResource\$1\$block\$1")
        val musicResponse = musicService.fetchMusic(ServiceLocator.application, musicKey)
        val response = musicResponse
        if (response != null) {
            val path = response.path
            val errorCode = response.errorCode
            if (errorCode != null && errorCode == 0 && path != null && path.isNotEmpty()) {
                if (isWuzhuiResourceCacheOptEnabled()) {
                    musicHandler.storeMusicCached(destination, path)
                } else {
                    musicHandler.storeMusic(destination, path)
                }
                musicHandler.logInfo("downloadMusicByMusicId success $path")
                callback.onComplete(destination, path)
                TraceLogger.exit("MusicHandler@6ec5.downloadResource\$1\$block\$1")
                return
            }
        }
        // Worked example: a response with errorCode 0 but an empty path lands here and is reported
        // with code 0. A null errorCode becomes -1005, and a missing exception message becomes
        // "Download failed".
        if (musicResponse != null) {
            val errorCode = musicResponse.errorCode ?: -1005
            val message = musicResponse.exception?.message ?: "Download failed"
            callback.onError(destination, errorCode, message)
        } else {
            callback.onError(destination, -1005, "Download failed")
        }
        TraceLogger.exit("MusicHandler@6ec5.downloadResource\$1\$block\$1")
    }
}
