/*
 * Forwards to the downloader's URL clip download, reordering the arguments to its directory-first
 * signature.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

internal suspend fun urlResourceClips(
    downloader: MediaDownloader2,
    trackSlots: List<NLETrackSlot>,
    targetDir: String,
    downloadPath: suspend () -> Unit
) {
    downloader.downloadUrlResourceClips(targetDir, trackSlots, downloadPath)
}
