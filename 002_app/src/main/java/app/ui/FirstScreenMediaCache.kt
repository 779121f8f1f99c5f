package app.ui

import adapters.FirstScreenComparator
import android.content.Context
import android.os.SystemClock
import android.util.Size
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AFwS266S0000000_14_I1
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class FirstScreenMediaCache {

    val snapshot = AtomicReference<ResourceSnapshot?>(null)
    val snapshotConsumed = AtomicBoolean(false)

    val serviceKey: ServiceKey?
    val chooseAiContentKey: ChooseAiContentKey
    val batchSize: Int = (BatchSizeConfig.pageSize.value as Number).toInt()

    @Volatile
    var warmUpJob: CacheDeferredImpl? = null

    init {
        chooseAiContentKey = ChooseAiContentKey(
            ServiceLocator5.application,
            true,
        )
        if (ServiceKey.instance == null) {
            ServiceKey.initialize(ServiceLocator5.application)
        }
        serviceKey = ServiceKey.instance
        if (
            StoryAlbumFirstFrameConfigHolder.isExperimentEnabled() &&
            StoryAlbumFirstFrameConfigHolder.hasConfig() &&
            StoryAlbumFirstFrameConfigHolder.config().enableFirstScreenStableTruncation
        ) {
            MediaResourceRepository.warmUpPageSize = StoryAlbumFirstFrameConfigHolder.firstScreenCount()
            // Only a non-default first-screen size needs the repository prewarm.
            if (MediaResourceRepository.warmUpPageSize != 30) {
                val repository = ThumbLoaderRegistry.repository()
                if (repository.prewarmStarted.compareAndSet(false, true)) {
                    val primaryFlow = FlowFactory.fromState(repository.primarySource)
                    val secondaryFlow = FlowFactory.from(repository.secondarySource)
                    val primaryTransform = AFwS228S0000000_14_I1.`get$arr$`(19)
                    val secondaryTransform = AFwS266S0000000_14_I1.`get$arr$`(3)
                    repository.startPrewarm(
                        primaryFlow,
                        secondaryFlow,
                        FlowPairTransform(primaryTransform, secondaryTransform),
                    )
                }
            }
        }
    }

    suspend fun warmUp(
        context: Context,
        filterGifs: Boolean,
        filterLivePhotos: Boolean,
        size: Size,
        albumColorId: Int,
        deferred: DeferredResult<Unit>,
    ) {
        val warmUpStart = SystemClock.elapsedRealtime()
        val expOn = StoryAlbumFirstFrameConfigHolder.isExperimentEnabled()
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("[OPT-2 WarmUp] begin exp=").append(expOn)
                .append(" gif=").append(filterGifs).append(" livePhoto=").append(filterLivePhotos)
                .append(" thumbSize=").append(size.width).append('x').append(size.height),
        )
        val photoCursor = LoadParams2(false, true, false, 29)
        val videoCursor = LoadParams2(false, true, false, 29)
        val photos = ArrayList<SocMediaResource>()
        val videos = ArrayList<SocMediaResource>()
        val photoMediaType = if (filterGifs) 1 else 3
        val dedupReadOn = StoryAlbumFirstFrameConfigHolder.hasConfig() &&
            StoryAlbumFirstFrameConfigHolder.config().enableFirstScreenDedupRead
        val firstScreenCount = if (StoryAlbumFirstFrameConfigHolder.isExperimentEnabled())
            StoryAlbumFirstFrameConfigHolder.firstScreenCount() else 30
        val photoNeedsRead = dedupReadOn &&
            !ThumbLoaderRegistry.repository().isPageCached(photoMediaType, firstScreenCount, filterLivePhotos)
        val videoNeedsRead = dedupReadOn &&
            !ThumbLoaderRegistry.repository().isPageCached(4, firstScreenCount, filterLivePhotos)
        val photoCursorCost = LongHolder()
        val videoCursorCost = LongHolder()
        CoroutineScopeFactory.runInScope(
            CursorLoadTask(
                this,
                photos,
                photoMediaType,
                photoCursor,
                filterLivePhotos,
                photoCursorCost,
                videos,
                videoCursor,
                videoCursorCost,
                null,
            ),
        )
        val cursorWallCost = SystemClock.elapsedRealtime() - warmUpStart
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("[OPT-2 WarmUp] cursor done photo=").append(photos.size)
                .append('(').append(photoCursorCost.element).append("ms) video=").append(videos.size)
                .append('(').append(videoCursorCost.element).append("ms) wallCost=").append(cursorWallCost)
                .append("ms"),
        )

        if (expOn && (photos.isNotEmpty() || videos.isNotEmpty())) {
            val pickPhotos = ListUtils3.toList(photos)
            val pickVideos = ListUtils3.toList(videos)
            val truncateOn = StoryAlbumFirstFrameConfigHolder.hasConfig() &&
                StoryAlbumFirstFrameConfigHolder.config().enableFirstScreenStableTruncation
            val truncateThreshold = if (StoryAlbumFirstFrameConfigHolder.isExperimentEnabled())
                StoryAlbumFirstFrameConfigHolder.firstScreenCount() else 30
            val photoStableMinSortTime = if (truncateOn &&
                photoCursor.hasMore && pickPhotos.size >= truncateThreshold
            ) minTime(pickPhotos) else null
            val videoStableMinSortTime = if (truncateOn &&
                videoCursor.hasMore && pickVideos.size >= truncateThreshold
            ) minTime(pickVideos) else null
            val hasMoreCutoff: Long? = ListUtils3.maxOrNull(
                ArrayUtils.filterNotNull(arrayOf(photoStableMinSortTime, videoStableMinSortTime)),
            )

            val mergedByDate = mergeByDate(pickPhotos, pickVideos)
            val mergedUniq = mergedByDate.dedupeByKey()
            val warmupResources = if (hasMoreCutoff != null) {
                mergedUniq.filter { sortTime(it) >= hasMoreCutoff }
            } else {
                mergedUniq
            }
            val photoTabSnapshot = pickPhotos.dedupeByKey()
            val videoTabSnapshot = pickVideos.dedupeByKey()

            val buckets = CoroutineLauncher.runOn(
                Dispatchers2.background,
                PhotoSnapshotTask(warmupResources, photoTabSnapshot, videoTabSnapshot, null),
            ) as List<*>

            val reachedEnd = !photoCursor.hasMore && !videoCursor.hasMore
            this.snapshot.set(
                ResourceSnapshot(
                    pickPhotos,
                    pickVideos,
                    LoadParams2.copyOf(photoCursor),
                    LoadParams2.copyOf(videoCursor),
                    filterGifs,
                    filterLivePhotos,
                    buckets,
                    warmupResources,
                    reachedEnd,
                    photoNeedsRead,
                    videoNeedsRead,
                ),
            )
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("[OPT-2 WarmUp] snapshot stored photo=").append(photos.size)
                    .append(" video=").append(videos.size).append(" buckets=").append(buckets.size)
                    .append(" items=").append(warmupResources.size),
            )
        } else {
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("[OPT-2 WarmUp] snapshot skipped expOn=").append(expOn)
                    .append(" photo=").append(photos.size).append(" video=").append(videos.size),
            )
        }
        deferred.complete(Unit)

        val resources = mergeByDate(photos, videos).dedupeByKey()
        if (resources.isEmpty()) {
            SystemClock.elapsedRealtime()
            return
        }

        val bitmaps = SequenceUtils.toList(SequenceUtils.take(ListSequence(resources), albumColorId))
        val earlyPickerOn = StoryAlbumFirstFrameConfigHolder.hasConfig() &&
            StoryAlbumFirstFrameConfigHolder.config().enableEarlyColorPick

        CoroutineScopeFactory.runInScope(
            MediaWarmUpCoroutine(bitmaps, context, size, earlyPickerOn, null),
        )
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("[OPT-2 WarmUp] thumbnail+color done bitmaps=").append(bitmaps.size)
                .append(" skipped=").append(resources.size - bitmaps.size).append(" colorPick=").append(earlyPickerOn)
                .append(" totalCost=").append(SystemClock.elapsedRealtime() - warmUpStart).append("ms"),
        )
    }

    suspend fun takeSnapshot(
        mediaType: MediaType3,
        filterGifs: Boolean,
        filterLivePhotos: Boolean,
        filter: MediaPickerDelegate?,
    ): WarmUpFirstScreenResult? {
        val snapFeatureOn = StoryAlbumFirstFrameConfigHolder.isExperimentEnabled()
        val eligible = snapFeatureOn &&
            mediaType == MediaType3.IMAGE_AND_VIDEO &&
            filter == null
        if (!eligible) {
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("[OPT-2 SyncSnapshot] miss reason=ineligible exp=")
                    .append(snapFeatureOn).append(" mediaType=").append(mediaType)
                    .append(" hasFilter=").append(filter != null),
            )
            return null
        }
        if (snapshot.get() == null) {
            val job = warmUpJob
            if (job != null && !job.isCompleted()) {
                val waitStart = SystemClock.elapsedRealtime()
                val completed = (TimeoutUtils.withTimeoutOrNull(500L, DelayedWait(job, null)) as Boolean?) ?: false
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("[OPT-2 SyncSnapshot] waited completed=").append(completed)
                        .append(" snapshotPresent=").append(snapshot.get() != null)
                        .append(" waitMs=").append(SystemClock.elapsedRealtime() - waitStart),
                )
            }
        }
        val current = snapshot.get() ?: return null
        if (current.filterGifs != filterGifs || current.filterLivePhotos != filterLivePhotos) {
            return null
        }
        if (!snapshotConsumed.compareAndSet(false, true)) {
            return null
        }
        current.photos.size
        current.videos.size
        current.buckets.size
        return WarmUpFirstScreenResult(
            current.buckets,
            current.firstPage,
            current.thumbWarmUpRead,
        )
    }

    suspend fun loadPage(
        pageItems: List<SocMediaResource>,
        mediaType: Int,
        cursor: LoadParams2,
        reverse: Boolean,
        filter: MediaPickerDelegate?,
    ): Boolean = suspendCoroutine { cont ->
        val isFollowUp = !cursor.plainLoad && !cursor.isFirstScreen && cursor.pageIndex == 0 &&
            cursor.loadedCount in 1..<batchSize
        val fromSnapshot = cursor.isFirstScreen
        val strategy: LoaderStrategy? = when {
            cursor.plainLoad -> null
            fromSnapshot -> FirstScreenStrategy
            !isFollowUp && cursor.pageIndex == 0 -> FirstPageStrategy
            else -> null
        }
        val isInitialPage = fromSnapshot
        val requestIndex = cursor.pageIndex
        val pageSize = if (isInitialPage) {
            if (StoryAlbumFirstFrameConfigHolder.isExperimentEnabled())
                StoryAlbumFirstFrameConfigHolder.firstScreenCount() else 30
        } else {
            cursor.pageIndex += 1
            if (isFollowUp) batchSize - cursor.loadedCount else batchSize
        }
        val followUpThreshold = if (isFollowUp) cursor.loadedCount else -1
        val photoCallback = MediaLoadCallback2(
            cursor,
            cont,
            this,
            filter,
            strategy,
            pageItems,
            isFollowUp,
        )
        serviceKey?.let {
            if (strategy != null) {
                ServiceKey.loadWithStrategy(
                    mediaType, pageSize,
                    requestIndex, reverse, photoCallback, strategy,
                )
            } else if (followUpThreshold >= 0) {
                it.loadFrom(
                    mediaType, pageSize,
                    requestIndex, reverse, photoCallback, followUpThreshold,
                )
            } else {
                it.load(
                    mediaType, pageSize,
                    requestIndex, reverse, photoCallback,
                )
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0

        init {
            Size(300, 300)
        }

        @JvmStatic
        fun sortTime(resource: SocMediaResource): Long =
            if (ModifyTimeFlag.isEnabled()) resource.tiktokMediaModel.modify
            else resource.tiktokMediaModel.date

        private fun minTime(list: List<SocMediaResource>): Long? =
            list.minOfOrNull(::sortTime)

        private fun List<SocMediaResource>.dedupeByKey(): ArrayList<SocMediaResource> {
            val seen = HashSet<Any?>()
            return filterTo(ArrayList(size)) {
                seen.add(it.socMediaKey())
            }
        }
    }

    fun buildResources(
        preserge: String,
        models: List<MediaModel>,
    ): List<SocMediaResource> {
        val results = ArrayList<SocMediaResource>()
        val seen = HashSet<Any?>()

        for (media in models) {
            val albumUrl = media.filePath() ?: continue
            if (albumUrl.isEmpty()) continue
            val m = TikTokMediaModel.fromMediaModel(chooseAiContentKey, media)
                .also { MediaCacheHolder.attachSource(it, preserge) }
            val mediaId = m.id ?: continue
            if (seen.contains(mediaId)) continue
            val key = m.albumClass ?: continue
            val urls = m.filePath() ?: continue
            if (urls.isEmpty()) continue
            val filePath = m.fileName ?: continue
            val mimeType = m.mimeType ?: continue

            seen.add(mediaId)
            results.add(
                SocMediaResource(
                    mediaId,
                    key,
                    urls,
                    filePath,
                    m.duration,
                    mimeType,
                    m,
                    preserge,
                ),
            )
        }
        return results
    }

    fun mergeByDate(
        a: List<SocMediaResource>,
        b: List<SocMediaResource>,
    ): List<SocMediaResource> {
        if (ModifyTimeFlag.isEnabled()) {
            val merged = ListUtils3.plus(a, b)
            return ListUtils3.sortedWith(FirstScreenComparator(this, 3), merged)
        }
        // Merges both lists by sort time, newest first.
        val out = ArrayList<SocMediaResource>()
        val ia = a.iterator()
        val ib = b.iterator()
        var ca: SocMediaResource? = if (ia.hasNext()) ia.next() else null
        var cb: SocMediaResource? = if (ib.hasNext()) ib.next() else null
        while (ca != null && cb != null) {
            if (sortTime(ca) >= sortTime(cb)) { out.add(ca); ca = if (ia.hasNext()) ia.next() else null }
            else { out.add(cb); cb = if (ib.hasNext()) ib.next() else null }
        }
        while (ca != null) { out.add(ca); ca = if (ia.hasNext()) ia.next() else null }
        while (cb != null) { out.add(cb); cb = if (ib.hasNext()) ib.next() else null }
        return out
    }
}
