/*
 * Decides on each run whether to load the cached feed, then loads it. run wraps startCacheImpl in
 * a trace unit. startCacheImpl passes through a chain of gates: the network intercept mode, the
 * fetch counts, a one-time scatter check and a cache freshness check. The early gates log through
 * FcpReporter and return. It then does housekeeping and prunes the stored incomplete-group list.
 * Finally it calls loadCache on CachedFeedHolder, guarded by that holder's isLoading flag. The
 * shared state lives in FeedFetchTracker, SettingsStore and CachedFeedHolder.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.IFeedRequestExService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import unnamed.FeedCacheCounter

/**
 * background picks which intercept rules apply. It is also copied into VideoGroupCache.sEnabled
 * before the load.
 */
class FeedCacheLoader(val background: Boolean) : Runnable {

    override fun run() {
        BaseLogger.startTraceUnit("FeedCacheLoader@a3e3.startCache\$1")
        try {
            startCacheImpl()
        } catch (e: Throwable) {
            // Throwables that ThrowableFilter does not suppress propagate out of run. Suppressed
            // ones are swallowed and the trace unit is still stopped.
            if (!ThrowableFilter.shouldSuppress(e)) {
                throw e
            }
        }
        BaseLogger.stopTraceUnit("FeedCacheLoader@a3e3.startCache\$1")
    }

    fun startCacheImpl() {
        val holder = CachedFeedHolder
        VideoGroupCache.logVideoGroupState("startCacheImplV2")
        (pluggableSpi(IFeedRequestExService::class.java) as IFeedRequestExService?)?.onStartCache()
        // The three reads form a cascade that only ever raises the result to 1. Mode 0 intercepts
        // background runs, mode 1 intercepts foreground runs and mode 2 intercepts any run, each
        // only while the network is unavailable. For example, mode 2 with a foreground run offline
        // gives interceptAll = 1.
        val modeForBackground = (FeedInterceptSettings.networkInterceptMode.value as Int).toInt()
        val interceptBackground =
            if (modeForBackground == 0 && background && !FeatureFlagHolder.isNetworkAvailable()) 1 else 0
        val modeForForeground = (FeedInterceptSettings.networkInterceptMode.value as Int).toInt()
        val interceptForeground =
            if (modeForForeground == 1 && !background && !FeatureFlagHolder.isNetworkAvailable()) 1 else interceptBackground
        val modeForAll = (FeedInterceptSettings.networkInterceptMode.value as Int).toInt()
        val interceptAll = if (modeForAll == 2 && !FeatureFlagHolder.isNetworkAvailable()) 1 else interceptForeground
        if (interceptAll != 0) {
            FcpReporter.log("interceptFetchFeedWithNetworkStatus true")
            FcpReporter.log("interceptFetchFeed $background")
            return
        }
        // When enabled, any background run after at least one recorded background fetch is
        // dropped.
        if ((FeedInterceptSettings.interceptBackgroundFetch.value as Boolean) && background &&
            FeedFetchTracker.backgroundFetchCount >= 1
        ) {
            FcpReporter.log("interceptFetchFeed backgroundFetchCount ${FeedFetchTracker.backgroundFetchCount}")
            FcpReporter.log("interceptFetchFeed $background")
            return
        }
        // When enabled, this check counts foreground and background fetches together, so any
        // earlier fetch blocks the run.
        if ((FeedInterceptSettings.interceptGlobalFetch.value as Boolean) &&
            FeedFetchTracker.foregroundFetchCount + FeedFetchTracker.backgroundFetchCount >= 1
        ) {
            FcpReporter.log("interceptFetchFeed globalFetchCount ${FeedFetchTracker.backgroundFetchCount + FeedFetchTracker.foregroundFetchCount}")
            FcpReporter.log("interceptFetchFeed $background")
            return
        }
        val foregroundScatter = FeedInterceptSettings.scatterInForeground
        val backgroundScatter = FeedInterceptSettings.scatterInBackground
        // The scatter setting is chosen by run type: scatterInForeground for foreground runs,
        // scatterInBackground for background runs.
        if (if (!background) foregroundScatter.value as Boolean else backgroundScatter.value as Boolean) {
            // Only the first scatter-enabled run is evaluated. hadScatter is set before the
            // checks, so later runs skip them even when this one returns.
            if (FeedFetchTracker.hadScatter) {
                FcpReporter.log("hadScatter and scatterOnlyOneTimes")
            } else {
                FeedFetchTracker.hadScatter = true
                // If no other feed has been fetched yet, the fetch is recorded and this cache load
                // is skipped.
                if (!FeedFetchTracker.hadFetchOtherFeed) {
                    FcpReporter.log("interceptFetchFeedWithScatter hadFetchOtherFeed is false")
                    FeedFetchTracker.recordFetch(background)
                    FcpReporter.log("interceptFetchFeed $background")
                    return
                }
                if (FeedFetchTracker.hadFetchOtherFeed) {
                    // Example: otherFeedFetchTime was 1000 ms ago and minScatterInterval is 3000.
                    // Then 1000 < 3000, so the load is skipped.
                    val elapsed = System.currentTimeMillis() - FeedFetchTracker.otherFeedFetchTime
                    val minInterval = (FeedInterceptSettings.minScatterInterval.value as Long).toLong()
                    if (elapsed < minInterval) {
                        FcpReporter.log("interceptFetchFeedWithScatter $elapsed too short")
                        FeedFetchTracker.recordFetch(background)
                        FcpReporter.log("interceptFetchFeed $background")
                        return
                    }
                }
            }
        }
        val lastCacheTime = SettingsStore.getLastCacheTime()
        val cachedFeedId = SettingsStore.getCachedFeedId()
        // The cache counts as expired when its age is at least getCacheValidDuration, or when the
        // stored feed ID is empty even though it is still fresh.
        val cacheExpired = if (System.currentTimeMillis() - lastCacheTime < StoragePaths.getCacheValidDuration()) {
            TextUtils.isEmpty(cachedFeedId)
        } else {
            true
        }
        if (cacheExpired) {
            // An expired cache has its feed ID cleared.
            SettingsStore.setCachedFeedId("")
        }
        // notConnected is captured here and combined with cacheExpired in the load condition
        // below.
        val notConnected = !NetworkChecker.isConnected()
        if (RecordingGate.isEnabled()) {
            JsonUtils.submit(CacheCleanupTask())
        }
        if (!(ThrottleConfig.isDisabled.value as Boolean)) {
            val threshold = (ThrottleConfig.threshold.value as Int).toInt()
            // Any threshold of 0 or more triggers image cache cleaning. Negative values skip it.
            if (threshold >= 0) {
                ImageCacheCleaner.clean()
            }
        }
        if (FeedSwitches.incompleteGroupCheck) {
            // Splitting can yield empty strings, for example from a trailing separator, so they
            // are filtered out before building the key set.
            val hashset = VideoGroupCache.getCacheKeyForAllGroups().split(FeedCacheCounter.SEPARATOR)
            val arraylist = ArrayList<Any>()

            for (element in hashset) {
                if ((element as String).length > 0) {
                    arraylist.add(element)
                }
            }
            val hashset2 = arraylist.toSet()
            val list = SettingsStore.getStoredGroups().split(FeedCacheCounter.SEPARATOR)
            val arraylist2 = ArrayList<Any>()

            for (element in list) {
                if ((element as String).length > 0) {
                    arraylist2.add(element)
                }
            }
            // Keep only the stored groups whose key (before ':') is still in the cache
            val arraylist3 = ArrayList<Any>()

            for (element in arraylist2) {
                val s2 = element as String
                // substringBefore returns s2 itself when there is no ':'. So "g1:3" is checked as
                // "g1", while "g1" is checked unchanged.
                if (hashset2.contains(s2.substringBefore(":", s2))) {
                    arraylist3.add(element)
                }
            }
            val joinToString = arraylist3.joinToString(FeedCacheCounter.SEPARATOR)
            // This overwrites the stored incomplete_video_group_db value with only the surviving
            // entries.
            SettingsStore.getKeva().storeString("incomplete_video_group_db", joinToString)
            val arraylist4 = ArrayList<Any>()

            for (element in arraylist2) {
                if (!arraylist3.contains(element)) {
                    arraylist4.add(element)
                }
            }
            arraylist4.joinToString(FeedCacheCounter.SEPARATOR)
        }
        if (!PathMigrationCheck.isReady()) {
            // getKeva() is called null-safely here, so these resets are skipped when it returns
            // null.
            SettingsStore.getKeva()?.storeInt("key_ready_new_cache_path", 0)
        }
        if (!CacheConfig.isDbSimplifyEnabled()) {
            SettingsStore.getKeva()?.storeInt("using_db_simplify_old", 0)
        }
        // Loading proceeds only when no load is in progress and the cache is expired or the device
        // is offline.
        if (!CachedFeedHolder.isLoading && (cacheExpired || notConnected)) {
            if (ScanGate.isEnabled()) {
                // A single blocking listener aborts the whole load.
                val iterator = ListenerRegistry.listeners.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().blocking) {
                        return
                    }
                }
            }
            if (!ScheduleGate.isScheduled) {
                if (CacheConfig.isColdStartCheckEnabled()) {
                    val idCache: String
                    // cursor counts the cached IDs, either from IdCacheEditor or from the cold
                    // cache length. Loading stops once cursor reaches getColdCacheIds.
                    val cursor = if (FeatureGate4.isEnabled() && ExperimentFlag.enabled.value as Boolean) {
                        idCache = IdCacheEditor.getIds()
                        FeedCacheCounter.countItems(idCache)
                    } else {
                        VideoGroupCache.getColdCacheLength()
                    }
                    if (cursor >= VideoGroupCache.getColdCacheIds()) {
                        return
                    }
                    // Loading also stops when the maximum video count for this run type is below
                    // minVideoCount.
                    if (VideoGroupCache.getMaxVideoCount(background) < (CacheConfig.minVideoCount.value as Int).toInt()) {
                        return
                    }
                }
                // isLoading is set before loadCache and cleared in finally, so an exception in
                // loadCache cannot leave later runs blocked.
                CachedFeedHolder.isLoading = true
                VideoGroupCache.sEnabled = background
                try {
                    if (!background) {
                        FeedFetchTracker.startedInForeground = true
                    }
                    holder.loadCache()
                } finally {
                    CachedFeedHolder.isLoading = false
                }
            }
        }
    }
}
