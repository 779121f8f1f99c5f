/*
 * Asks the request's play-next service, when present, to load the video list for the feed's post
 * and playlet, then calls onLoaded.
 */
package app.ui

object SeriesAutoPlayNextLoader {
    suspend fun loadData(request: DramaNextRequest, playletId: Long, onLoaded: (() -> Unit)?) {
        MethodTracer.begin("SeriesAutoPlayNextProtocolImpl@37ff.loadData$1")
        request.playNextService()?.let { service ->
            service.loadVideoList(request.feed.aweme, playletId)
        }
        // onLoaded runs even when no play-next service is available.
        onLoaded?.invoke()
        MethodTracer.end("SeriesAutoPlayNextProtocolImpl@37ff.loadData$1")
    }
}
