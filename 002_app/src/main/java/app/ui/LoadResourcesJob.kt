/*
 * Builds photo and video lists chunk by chunk, sometimes resuming from a cached snapshot taken
 * from provider. After each round it emits a merged, de-duplicated view of everything loaded so
 * far. Each round loads only the sides that still have more, merges them by date and
 * de-duplicates. It then runs PhotoSnapshotTask on the IO dispatcher and emits that task's result
 * with the merged list.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Loads resources for the given mediaType in chunks and emits each merged page.
 *
 * @param mediaType the resource type to load
 * @param supportGif whether to support GIF
 * @param supportLivePhoto whether to support live photo
 * @param filter delegate used for filtering
 * @param provider reference to the containing provider (used for shared state)
 */
internal suspend fun FlowCollector<Triple<Any?, Any?, Boolean>>.loadResources(
    mediaType: MediaType3,
    supportGif: Boolean,
    supportLivePhoto: Boolean,
    filter: MediaPickerDelegate?,
    provider: FirstScreenMediaCache
) {
    TraceLogger.begin("MediaProvider@7017.loadResources\$1")
    val expEnabled = StoryAlbumFirstFrameConfigHolder.isExpEnabled()
    // Diagnostic messages are built but not written anywhere.
    StringBuilder().append("[OPT-2 LoadResources] begin exp=").append(expEnabled)
        .append(" supportMediaType=").append(mediaType).append(" supportGif=")
        .append(supportGif).append(" supportLivePhoto=").append(supportLivePhoto)
        .append(" hasFilter=").append(filter != null).toString()
    // getAndSet(null) consumes the snapshot, so it is thrown away even when it does not qualify as
    // a seed, and a later call sees null.
    val snapshot = provider.snapshotRef.getAndSet(null)
    val seed = if (expEnabled && mediaType == MediaType3.IMAGE_AND_VIDEO && filter == null && snapshot != null &&
        snapshot.supportGif == supportGif && snapshot.supportLivePhoto == supportLivePhoto
    ) snapshot else null
    if (seed != null) {
        StringBuilder().append("[OPT-2 LoadResources] continuation seed photo=")
            .append(seed.photoList.size).append(" video=").append(seed.videoList.size).toString()
    } else {
        // Tests the seed conditions in the same order, so the reason names the first one that
        // failed.
        val reason = when {
            !expEnabled -> "expDisabled"
            mediaType != MediaType3.IMAGE_AND_VIDEO -> "mediaTypeMismatch=$mediaType"
            filter != null -> "hasFilter"
            snapshot == null -> "noSnapshotAvailable"
            snapshot.supportGif != supportGif -> "gifMismatch snapshot=${snapshot.supportGif} request=$supportGif"

            snapshot.supportLivePhoto != supportLivePhoto ->
                "livePhotoMismatch snapshot=${snapshot.supportLivePhoto} request=$supportLivePhoto"

            else -> "unknown"
        }
        StringBuilder().append("[OPT-2 LoadResources] continuation MISS reason=").append(reason).toString()
    }
    // A seeded run starts from the snapshot's params and lists. The lists are copied into new
    // ArrayLists, so later changes to them leave the snapshot's own lists alone.
    var photoParams: LoadParams2? = if (seed != null) {
        LoadParams2.copyOf(seed.photoParams)
    } else {
        // Without a seed, this first argument is false only for VIDEO_ONLY, and the matching video
        // argument is false only for IMAGE_ONLY.
        LoadParams2(mediaType != MediaType3.VIDEO_ONLY, false, false, 30)
    }
    var photoList: MutableList<SocMediaResource?> = if (seed != null) {
        ArrayList<SocMediaResource?>(seed.photoList)
    } else {
        ArrayList<SocMediaResource?>()
    }
    var videoParams: LoadParams2? = if (seed != null) {
        LoadParams2.copyOf(seed.videoParams)
    } else {
        LoadParams2(mediaType != MediaType3.IMAGE_ONLY, false, false, 30)
    }
    var videoList: MutableList<SocMediaResource?> = if (seed != null) {
        ArrayList<SocMediaResource?>(seed.videoList)
    } else {
        ArrayList<SocMediaResource?>()
    }
    val dedupReadFlag = StoryAlbumFirstFrameConfigHolder.isDedupEnabled() &&
        StoryAlbumFirstFrameConfigHolder.getConfig().enableFirstScreenDedupRead
    // When resuming with dedup reading on, each side's dedupCount becomes its seeded list size if
    // that side was marked dedup, and 0 otherwise; for example, 30 seeded photos with photoDedup
    // set gives 30.
    if (seed != null && dedupReadFlag) {
        photoParams.dedupCount = if (seed.photoDedup) photoList.size else 0
        videoParams.dedupCount = if (seed.videoDedup) videoList.size else 0
    }
    do {
        // A side whose hasMore is false is skipped; otherwise its flag is replaced by loadChunk's
        // return value.
        if (photoParams.hasMore) {
            photoParams.hasMore = provider.loadChunk(
                resultList = photoList,
                mediaType = if (supportGif) 1 else 3,
                params = photoParams,
                supportLivePhoto = supportLivePhoto,
                filter = filter
            )
        }
        if (videoParams.hasMore) {
            videoParams.hasMore = provider.loadChunk(
                resultList = videoList,
                mediaType = 4,
                params = videoParams,
                supportLivePhoto = supportLivePhoto,
                filter = filter
            )
        }
        // The lists keep every chunk loaded so far, so each emission covers all items, not just
        // the latest chunk.
        val merged = provider.mergeByDate(photoList, videoList)
        // Keeps the first item for each getTiktokMediaKey in the original order; a null entry
        // throws at the !! assertion.
        fun dedupe(list: List<SocMediaResource?>): MutableList<SocMediaResource?> {
            val seen = hashSetOf<Any?>()
            val out = arrayListOf<SocMediaResource?>()
            for (item in list) {
                val key = item!!.getTiktokMediaKey()
                if (seen.add(key)) out.add(item)
            }
            return out
        }
        // Only these copies are de-duplicated; photoList and videoList keep every entry for the
        // next round.
        val dedupMerged = dedupe(merged)
        val dedupPhotos = dedupe(photoList)
        val dedupVideos = dedupe(videoList)
        val ex = withContext(
            Dispatchers.IO,
            PhotoSnapshotTask(dedupMerged, dedupPhotos, dedupVideos, null)
        )
        // The flag is true only on the final emission: if photos finish in round 2 and videos in
        // round 3, the emissions carry false, false, true.
        emit(Triple(ex, dedupMerged, (!photoParams.hasMore && !videoParams.hasMore)))
    } while (photoParams.hasMore || videoParams.hasMore)
    TraceLogger.end("MediaProvider@7017.loadResources\$1")
}
