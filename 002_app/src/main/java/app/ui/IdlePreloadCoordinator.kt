/*
 * Runs a debounced background pass that waits for image preloading to go idle, then loads the
 * current awemes, refreshes the metadata cache, hands non-photo awemes to the related cache and
 * preloads photo images. Each scheduleIdleCheck call cancels the pending job and starts over, so
 * only the latest call reaches the work. The job and imagesPreloaded are shared across calls, and
 * image preloading stops for good once one pass succeeds.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdlePreloadCoordinator(
    private val scope: LifecycleCoroutineScope,
    private val preloadManager: ImagePreloadManager,
    private val timeProvider: () -> Long,
    private val awemeProvider: () -> List<Aweme>
) {
    private var job: Job? = null
    /**
     * Set only after some photo image preload reports success; a failed pass leaves it false so
     * the next idle check retries.
     */
    private var imagesPreloaded = false

    fun scheduleIdleCheck() {
        if (!IdlePreloadConfigs.config.enable) return
        job?.cancel()
        // Cancelling the previous job also cancels its debounce delay and cover polling.
        job = scope.launch(Dispatchers.Default) {
            val debounceMs = IdlePreloadConfigs.config.idleDebounceMs.coerceAtLeast(0L)
            delay(debounceMs)
            // The pass is dropped if covers are still loading when the timeout ends.
            val covered = waitForCovers()
            if (!covered) return@launch
            val awemes = withContext(Dispatchers.IO) {
                awemeProvider()
            }
            if (awemes.isEmpty()) return@launch
            ExploreMetadataCache.refresh()
            val config = IdlePreloadConfigs.config
            if (config.enable && config.enablePreloadVideo) {
                // Negative counts clamp to zero, which skips prefetching; with 2, only the first
                // two non-photo awemes are considered.
                val prefetchCount = config.relatedPrefetchCount.coerceAtLeast(0)
                val prefetchAwemes = awemes.filter { !it.isPhotoMode() }.take(prefetchCount)
                if (prefetchCount > 0 && prefetchAwemes.isNotEmpty()) {
                    // Captured before the busy check and passed to storeRelated as the store time.
                    val now = timeProvider()
                    val canPrefetch = run meta@{
                        val config = IdlePreloadConfigs.config
                        if (!config.enable) {
                            return@meta false
                        }
                        if (!config.enablePreloadVideo) {
                            return@meta false
                        }
                        if (prefetchAwemes.isEmpty()) {
                            return@meta false
                        }
                        if (ExploreRelatedCache.isBusy) {
                            return@meta false
                        }
                        return@meta true
                    }
                    if (canPrefetch) {
                        // Drops awemes with null or empty aids and keeps one per aid.
                        val relatedAwemes = prefetchAwemes.filter { it.getAid() != null }.filter { it.getAid().isNotEmpty() }.distinctBy { it.getAid() }
                        if (relatedAwemes.isNotEmpty()) {
                            ExploreRelatedCache.storeRelated(now, relatedAwemes)
                        }
                    }
                }
            }
            if (!imagesPreloaded && config.enable && config.enablePreloadImage) {
                val imageCount = config.fullpageImageCount
                if (imageCount > 0) {
                    var any = false
                    val imageAwemes = awemes.filter { it.isPhotoMode() }
                    imageAwemes.forEach { aweme ->
                        val ok = PhotoImagePreloader2.preloadImage(aweme, imageCount, ImagePriority.LOW)
                        if (ok) any = true
                    }
                    if (any) {
                        imagesPreloaded = true
                    }
                }
            }
        }
    }

    // Polls until the image preload service has no active preload, up to the configured cover timeout.
    private suspend fun waitForCovers(): Boolean {
        // With a 1000 ms timeout and 300 ms ticks, the loop checks at 0, 300, 600 and 900 ms, then
        // checks once more after about 1200 ms.
        val timeout = IdlePreloadConfigs.config.coverWaitTimeoutMs
        // A zero or negative timeout means a single check with no waiting.
        if (timeout <= 0L) {
            return !preloadManager.hasActivePreload()
        }
        val tickMs = 300L
        var waited = 0L
        while (waited < timeout) {
            if (!preloadManager.hasActivePreload()) {
                return true
            }
            delay(tickMs)
            waited += tickMs
        }
        return !preloadManager.hasActivePreload()
    }
}
