/*
 * Downloads the scene's current resource as a local .mp4 and switches the scene to local playback,
 * or reports a play failure when no download result arrives.
 */
package app.ui

internal suspend fun fallbackDownloadAndReplayAsync(
    it: CameoPlayerScene,
    index: Int,
    videoId: String
) {
    // The holder's state must be a PlayerState15, or this cast throws.
    val ps = it.getStateHolder().value as PlayerState15

    val url = ps.resourceType
    val resourceName = ps.resourceName
    val path = ps.resourceDir
    val ext = ".mp4"

    var result: DownloadSuccess2? = null
    if (url != null) {
        val downloader = CameoEntryRegistry.getDownloader()
        val task = downloader.createTask(3, url, resourceName, path, ext)
        val flow = ObjectStateFlow(task)
        // Suspends until the task's flow emits once and treats that value as the download result.
        val first = FlowUtils.awaitFirst(flow)
        result = first as DownloadSuccess2?
    }
    TheaterLogger.instance.log("CameoPlayerScene", "fallback download result: $result")
    // Null means there was no url or the first emission was null.
    if (result != null) {
        it.localSourcePath = result.filePath as String
        it.setIsLocalSource(true)
    } else {
        (it.getCallbacks() as PlayerCallbacks).onPlayFailed.invoke(
            index,
            videoId,
            it.getPlaybackToken()
        )
    }
    // Runs on both the success and the failure path.
    val feedbackPanel = it.feedbackPanel
    if (feedbackPanel != null) {
        hideRenderingIsCancelled(feedbackPanel)
    }
    return
}
