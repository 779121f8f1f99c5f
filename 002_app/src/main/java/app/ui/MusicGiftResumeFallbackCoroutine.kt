package app.ui

import kotlinx.coroutines.delay

// Restarts the preview if it is still loading the same item after the delay.
private suspend fun scheduleResumeFallback(expectedKey: String, resumeItem: MusicPreviewItem) {
    delay(600L)
    val latest = MusicGiftPreviewPlayer.state.value
    // Stop if the player moved to another key or item. A null banner also stops it.
    if (latest.key != expectedKey || latest.banner?.isSameAs(resumeItem) != true) {
        return
    }
    // Only a load that is still pending is restarted. Any other state is left alone.
    if (latest.state == PreviewPlaybackState.LOADING) {
        LiveLogger.i(
            "MusicGiftPreviewPlayer",
            "resume fallback restart giftId=${resumeItem.giftId}, snippetId=${resumeItem.snippetId}"
        )
        MusicGiftPreviewPlayer.startPreview(resumeItem, null, false)
    }
}
