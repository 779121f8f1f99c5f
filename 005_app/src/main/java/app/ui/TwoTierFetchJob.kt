package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Background fetch job — progressively delivers media to [onResult], at most once.
 *
 * Fetch steps (fast → full):
 * 1. Quick fetch (first 20) → grouped and handed over on the main thread
 * 2. Fetch of the rest → merged with the quick batch and handed over on the main thread
 *
 * When the job ends, fails or is cancelled, the fetch job is released on the main thread.
 */
suspend fun AlbumVM.twoTierFetchJob(
    context: Context,
    onResult: ((List<MediaModel>) -> Unit)?,
) {
    // Begin and end use the same label, and the end call sits in finally, so the trace always
    // closes, even on failure or cancellation.
    TraceLogger.begin("AlbumVM@ee4a.launchTwoTierFetch\$job\$1")
    // The Job is captured up front so that finally releases the fetch slot only if it still
    // belongs to this coroutine.
    val localScope = currentCoroutineContext()[Job]
    val deliverOnce = object {
        var delivered = false
    }
    // Only the first call reaches onResult. Later calls still update state in their caller but
    // return early here.
    fun deliver(payload: List<MediaModel>) {
        if (deliverOnce.delivered) return
        deliverOnce.delivered = true
        onResult?.invoke(payload)
    }

    try {
        val firstBatch = loadMedia(
            20,
            -1,
            context
        )
        // A null quick batch still hands over empty groups and an empty list, so the caller always
        // gets a result.
        if (firstBatch == null) {
            val emptyGroups = groupByAlbum(emptyList())
            withContext(Dispatchers.Main) {
                currentAlbumGroups = emptyGroups
                deliver(emptyList())
            }
            return
        }

        if (firstBatch.isNotEmpty()) {
            preloadVisualSearch(firstBatch)
        }
        val firstGroups = groupByAlbum(firstBatch)
        withContext(Dispatchers.Main) {
            currentAlbumGroups = firstGroups
            deliver(firstBatch)
        }

        // The 20 here matches the quick batch size.
        val restBatch = loadMedia(
            Int.MAX_VALUE,
            20,
            context
        )
        // The quick-batch groups stay current. Deliver is a no-op here because the quick batch was
        // already delivered.
        if (restBatch.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                albumPreviewList = firstBatch
                deliver(firstBatch)
            }
            return
        }

        val merged = ListUtils.merge(firstBatch, restBatch)
        val mergedGroups = groupByAlbum(merged)
        withContext(Dispatchers.Main) {
            currentAlbumGroups = mergedGroups
            deliver(merged)
        }
    } finally {
        // NonCancellable keeps this block running after cancellation. Without it, withContext
        // would throw at once and skip the release.
        withContext(NonCancellable + Dispatchers.Main) {
            if (releaseMediaFetchJobIfMatch(localScope)) {
                albumFetchTimeoutJob?.cancel()
                albumFetchTimeoutJob = null
            }
        }
        TraceLogger.end("AlbumVM@ee4a.launchTwoTierFetch\$job\$1")
    }
}
