/*
 * Preloads feed data for the explore screen, ahead of the screen opening, and keeps all of its
 * state in one process-wide singleton. runPreloadPipeline is the entry point: it waits for
 * configured delays, rechecking the gates after each wait. It then warms cached awemes with
 * preloadCacheData and builds one list with loadPreloadedAwemes. That list feeds image prefetch
 * and video download marking, either inline or through PreloadExecutor tasks. AtomicBoolean flags,
 * two of them guarded by locks, make each phase run at most once, and later callers reuse the
 * stored result.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache
import com.ss.android.ugc.aweme.explore.monitor.cache.ExploreCacheMonitor
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object ExplorePreloadManager {
    /**
     * sceneInitialized, cacheLoaded, resourcesLoaded and downloadStarted are claimed with
     * compareAndSet and never cleared, so their phases run once per process; installed is the only
     * flag that is ever reset.
     */
    val sceneInitialized = AtomicBoolean(false)
    val cacheLoaded = AtomicBoolean(false)
    val resourcesLoaded = AtomicBoolean(false)
    /**
     * Set only after the candidate list is built without throwing, so a failed build leaves it
     * false for the rest of the process.
     */
    val resourcesReady = AtomicBoolean(false)
    val downloadStarted = AtomicBoolean(false)
    val cacheLock = Any()
    val resourceLock = Any()
    val installed = AtomicBoolean(false)
    val preloadStarted = AtomicBoolean(false)
    val sceneLazy = lazy(ServiceInitializer())

    /**
     * Written inside resourceLock but read outside it by loadPreloadedAwemes, so the write must be
     * visible to other threads.
     */
    @Volatile
    var preloadedAwemes: List<Aweme>? = null

    val perfSwitch = AtomicBoolean(false)
    val awemeServiceLazy = lazy(AwemeServiceInitializer())

    /**
     * Produces the CoroutineScope that scope() returns for runAsync and the debug cover queue.
     */
    val wasteDataLazy = lazy(WasteDataInitializer())
    val dispatcher = PreloadDispatchers

    /**
     * Copies each cache's items with toList, then drops items whose aweme is null. Recent items
     * are read only when ExploreEnabledChecker allows them, and waste items only when
     * WasteDataGate is enabled.
     */
    fun collectCandidates(): PreloadCandidates {
        val cold = ExploreColdBootCache.getList()?.items?.toList() ?: emptyList()
        val meta = ExploreMetadataCache.getList()?.items?.toList() ?: emptyList()
        val recent =
            if (ExploreEnabledChecker.isEnabled()) ExploreRecentCache.getList()?.items?.toList() ?: emptyList() else emptyList()
        val waste = getWasteDataList()

        return PreloadCandidates(
            coldBoot = cold.mapNotNull { it.aweme },
            metadata = meta.mapNotNull { it.aweme },
            recent = recent.mapNotNull { it.aweme },
            waste = waste.mapNotNull { it.aweme },
        )
    }

    fun scope(): CoroutineScope = wasteDataLazy.value

    fun tryInstall() {
        // All gates are checked before compareAndSet, so a call rejected by config, performance or
        // low-memory mode does not use up the one-time install.
        if (!BackToFrontConfigHolder.config.value.enable) return

        if (!PerfGate.isAllowed(BackToFrontPerfHolder.perfConfig.value.disableOnLowPerf)) return

        if (ExploreSwitchGuard.isLomMemModeEnabled()) return
        if (!installed.compareAndSet(false, true)) return

        try {
            ActivityProvider.current().addTask(BackToFrontPreloadTask)
        } catch (e: Throwable) {
            // Clearing the flag lets a later tryInstall call retry after addTask throws.
            installed.set(false)
            ErrorLogger.logError(e, "ExploreBackToFrontPreload_install_fail")
        }
    }

    fun preloadCacheData() {
        synchronized(cacheLock) {
            // The flag is claimed before the work runs, so if warmUpAwemes throws, the error is
            // only logged and later calls do not retry.
            if (!cacheLoaded.compareAndSet(false, true)) return

            try {
                ExploreCacheMonitor.startReadCache(CacheType.TYPE_PRELOAD)
                warmUpAwemes()
            } catch (e: Throwable) {
                ErrorLogger.logError(e, "ExplorePerfPreloadInit_data_log")
            }
        }
    }

    fun preloadCoverBitmaps() {
        if (!ExploreEnabledGate.isEnabled()) return
        val candidates = collectCandidates()
        // Groups are joined in the order coldBoot, metadata, recent, waste.
        val all = candidates.coldBoot + candidates.metadata + candidates.recent + candidates.waste

        if (all.isEmpty()) return

        ImagePrefetcher2.prefetch(
            AppContextProvider.context(),
            PreloadPriority.LOW,
            all,
            BackToFrontConfigHolder.config.value.loadBitmap,
            false
        )
    }

    fun loadPreloadedAwemes() : List<Aweme>? {
        if (ExploreDisabledGate.isDisabled()) return null

        if (!ExploreEnabledGate.isEnabled()) return null

        synchronized(resourceLock) {
            // return@synchronized leaves only the block. Later callers fall through to the return
            // below and get the stored list if the first build succeeded.
            if (!resourcesLoaded.compareAndSet(false, true)) return@synchronized

            try {
                val candidates = collectCandidates()
                preloadCandidates(candidates)

                // Metadata comes first here, unlike the other joins, so downloadVideos takes its
                // first items from the metadata group.
                preloadedAwemes = candidates.metadata + candidates.coldBoot + candidates.recent + candidates.waste
                resourcesReady.set(true)
            } catch (e: Throwable) {
                ErrorLogger.logError(e, "ExplorePerfPreloadInit_resource_log")
            }
        }
        return if (resourcesReady.get()) preloadedAwemes else null
    }

    fun enablePerfAndStart() {
        if (PerfMonitorGate.isMonitorEnabled()) {
            // The flush runs even in low-memory mode, because that check comes after it.
            ImagePreloadManager.flush()
        }

        if (ExploreSwitchGuard.isLomMemModeEnabled()) return
        if (sceneInitialized.compareAndSet(false, true)) {
            ExploreInitializer.initialize()
        }
    }

    fun warmUpAwemes() {
        ExploreMetadataCache.getList()?.items?.forEach { item ->
            awemeServiceLazy.value?.cacheAweme(item.aweme)
        }

        // Cold-boot items are cached only when the cache reports the cold_boot flag. If the
        // service lazy yields null, every cacheAweme call here is skipped.
        if (ExploreColdBootCache.hasFlag("cold_boot", false, false)) {
            ExploreColdBootCache.getList()?.items?.forEach { item ->
                awemeServiceLazy.value?.cacheAweme(item.aweme)
            }
        }

        if (ExploreEnabledChecker.isEnabled()) {
            if (ExploreRecentCache.hasCachedData()) {
                ExploreRecentCache.getList()?.items?.forEach { item ->
                    awemeServiceLazy.value?.cacheAweme(item.aweme)
                }
            }
        }
        if (WasteDataGate.isEnabled()) {
            if (ExploreWasteDataCache.isEnabled()) {
                // Restoring from disk before takeAll lets persisted waste items join the in-memory
                // ones.
                ExploreWasteDataCache.restoreFromDisk()
            }
            ExploreWasteDataCache.takeAll()?.items?.forEach { item ->
                awemeServiceLazy.value?.cacheAweme(item.aweme)
            }
        }
    }

    fun getWasteDataList(): List<ExplorePostItem> {
        if (WasteDataGate.isEnabled()) {
            return ExploreWasteDataCache.takeAll()?.items?.toList() ?: emptyList()
        }
        return emptyList()
    }

    fun runAsync(r: Runnable) {
        // When the flag is set, the runnable runs later on scope(). Otherwise it runs on the
        // calling thread before runAsync returns.
        if (ExploreFlagHolder.flag.value) scope(). launch {
            r.run()
        } else {
            r.run()
        }
    }

    fun preloadCandidates(candidates: PreloadCandidates) {
        // A negative count prefetches every candidate, and a count of zero prefetches none.
        // Network type 2 lowers the priority to LOW; any other type uses IMMEDIATE.
        if (PreloadCountGate.count() < 0) {
            val context = AppContextProvider.context()
            val allAwemes = candidates.coldBoot + candidates.metadata + candidates.recent + candidates.waste
            val networkPriority = if (PreloadNetworkType.type() == 2) PreloadPriority.LOW
            else PreloadPriority.IMMEDIATE

            ImagePrefetcher2.prefetch(
                context,
                networkPriority,
                allAwemes,
                PreloadQualityHolder.quality(),
                true
            )
        } else if (PreloadCountGate.count() > 0) {
            // Only the first non-empty group is prefetched. ColdBoot and metadata are sent whole,
            // while recent and waste are cut to count. For example, with count 3, no cold-boot or
            // metadata items and 5 recent ones, the first 3 recent items are sent.
            val target = when {
                candidates.coldBoot.isNotEmpty() -> candidates.coldBoot
                candidates.metadata.isNotEmpty() -> candidates.metadata
                candidates.recent.isNotEmpty() -> candidates.recent.take(PreloadCountGate.count())
                else -> candidates.waste.take(PreloadCountGate.count())
            }
            ImagePrefetcher2.prefetch(
                AppContextProvider.context(),
                if (PreloadNetworkType.type() == 2) PreloadPriority.LOW
                else PreloadPriority.IMMEDIATE,
                target,
                PreloadQualityHolder.quality(),
                true
            )
        }

        // Both debug checks must pass. Then every candidate is queued on scope() with its mapped
        // cover URL.
        if (ExploreDebugFlag.settings().enable && ExploreDebugFlag.isEnabled()) {
            val all = candidates.coldBoot + candidates.metadata + candidates.recent + candidates.waste
            all.forEachIndexed { _, aweme ->
                val coverUrl = aweme.video?.cover
                val feedItem = FeedCoverItem(
                    aweme.aid,
                    AvatarUrlMapper.map(coverUrl),
                    aweme
                )
                PreloadTaskQueue.enqueue(scope(), feedItem)
            }
        }
    }

    fun downloadVideos(awemes: List<Aweme>) {
        if (ExploreDisabledGate.isDisabled()) return
        // The flag is claimed before the config and performance checks, so a call rejected by them
        // still stops every later call.
        if (!downloadStarted.compareAndSet(false, true)) return

        val cfg = VideoDownloadConfigHolder.config
        if (!cfg.value.enable) return

        if (!PerfGate.isAllowed(VideoDownloadPerfHolder.perfConfig.value.disableOnLowPerf)) return

        // For example, with downloadVideoCnt 5 and 3 awemes, limit is 3. With a count of 0 or
        // less, nothing is marked.
        val limit = cfg.value.downloadVideoCnt.coerceAtMost(awemes.size)

        for (i in 0 until limit) {
            val aweme = ListProtector.get(awemes, i)
            // Photo-mode posts are marked with the audio preload size; all others use the video
            // size.
            if (aweme.isPhotoMode()) {
                val photoModeSize = cfg.value.preloadPhotoModeAudioSize
                PreloadMarker.mark(photoModeSize, aweme)
            } else {
                val videoSize = cfg.value.preloadVideoSize
                PreloadMarker.mark(videoSize, aweme)
            }
        }
    }

    suspend fun runPreloadPipeline() {
        if (!PreloadEnabledGate.isEnabled()) return

        val mode = NetworkStatsProvider.mode()
        val t0 = NetworkStatsProvider.sampleDelay()
        val t1 = NetworkStatsProvider.bandwidthDelay()
        val t2 = NetworkStatsProvider.latencyDelay()

        // Nothing configured: only run the fallback action.
        if (t0 == 0L && t1 == 0L && t2 == 0L && mode == 0) {
            runAsync(PreloadFallbackAction)
            return
        }

        // t0: initial guard
        if (!checkPreloadCondition(t0)) return

        // Mode 1 hands both later delays to an image task. Mode 2 warms the cache, waits t1, then
        // hands t2 to a delayed task. Mode 3 warms the cache, builds the list between the t1 and
        // t2 waits, and hands it to a video task. Any other mode does the same work inline through
        // runDelayedPreload.
        when (mode) {
            1 -> {
                val task = PreloadOnceCallback(ImagePreloadBlock(t1, t2))
                try {
                    // If execute throws, the task is invoked directly with false, so it still runs
                    // once, on this coroutine.
                    PreloadExecutor.execute(PreloadRunnable(task))
                } catch (t: Throwable) {
                    task.invoke(false)
                }
            }

            2 -> {
                preloadCacheData()
                if (!checkPreloadCondition(t1)) return
                val task = PreloadOnceCallback(DelayPreloadBlock(t2))
                try {
                    PreloadExecutor.execute(PreloadRunnable(task))
                } catch (t: Throwable) {
                    task.invoke(false)
                }
            }

            3 -> {
                preloadCacheData()
                if (!checkPreloadCondition(t1)) return
                // A null list means the gates are closed or the build failed, and then nothing
                // further is queued.
                val awemes = loadPreloadedAwemes() ?: return
                if (!checkPreloadCondition(t2)) return
                val task = PreloadOnceCallback(VideoPreloadBlock(awemes))
                try {
                    PreloadExecutor.execute(PreloadRunnable(task))
                } catch (t: Throwable) {
                    task.invoke(false)
                }
            }

            else -> {
                preloadCacheData()
                runDelayedPreload(t1, t2)
            }
        }
    }

    /**
     * Delays of zero or less skip the wait. The gates are rechecked after the wait, because
     * low-memory mode or the enable switch may have changed during it.
     */
    suspend fun checkPreloadCondition(delayMillis: Long): Boolean {
        if (delayMillis > 0L) delay(delayMillis)
        return !ExploreSwitchGuard.isLomMemModeEnabled() && PreloadEnabledGate.isEnabled()
    }

    /**
     * Follows the same order as mode 3, but downloadVideos runs on this coroutine instead of an
     * executor task.
     */
    suspend fun runDelayedPreload(delayBefore: Long, delayBefore2: Long) {
        if (!checkPreloadCondition(delayBefore)) return
        val awemes = loadPreloadedAwemes() ?: return
        if (!checkPreloadCondition(delayBefore2)) return
        downloadVideos(awemes)
    }
}
