package app.ui

import android.os.SystemClock
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel
import com.ss.android.ugc.nearby.settings.NearbyFakeRefreshConfig
import kotlin.jvm.internal.AFwS194S0000000_25_I1

internal suspend fun InitLoadCoroutine(
  receiver: NearbyContainerViewModel,
  loadTracker: NearbyEvent
): Unit {
  TraceLogger.begin("NearbyContainerViewModel@5125.initLoad\$1")
                receiver.setState(AFwS194S0000000_25_I1.`get$arr$`(722))
                val startReadCacheTimestamp = SystemClock.elapsedRealtime()
                loadTracker.startReadCacheTs = startReadCacheTimestamp
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setStartReadCacheTs: ").append(startReadCacheTimestamp))
                val isCacheAvailable = CacheRepository.hasRegion(receiver.roamingLocationInfo?.manualRegion)
                var shouldFakeRefresh = false
                if (isCacheAvailable) {
                  val hasPreloadCache = CacheRepository.hasPreloadCache()
                  val isValid =
                    !hasPreloadCache && NearbyFakeRefreshConfig.isEnabled() && NearbyFakeRefreshConfig.getConfig().enableFirstEnter && CacheRepository.isFirstEnterValid()
                  if (isValid && !hasPreloadCache) {
                    shouldFakeRefresh = true
                  }
                  val data = CacheRepository.getCachedData()
                  if (data != null) {
                    val endReadCacheTimestamp = SystemClock.elapsedRealtime()
                    val builder =
                      StringBuilderUtils.newBuilder().append("init use cache data, cacheTime=").append(
                        data.cacheSaveTime
                      ).append(", hasBeenConsumed=").append(data.cacheHasBeenConsumed)
                    StringBuilderUtils.build(
                      builder
                    )
                    loadTracker.endReadCacheTs = endReadCacheTimestamp
                    StringBuilderUtils.build(
                      StringBuilderUtils.newBuilder().append("setEndReadCacheTs: ").append(
                        endReadCacheTimestamp
                      )
                    )
                    loadTracker.cacheType =
                      if (hasPreloadCache || shouldFakeRefresh) 2 else 1
                    loadTracker.source =
                      if (shouldFakeRefresh) CacheSource.FAKE_REFRESH else {
                        if (hasPreloadCache) CacheSource.PRELOAD else CacheSource.CACHE
                      }
                    val enterType = if (hasPreloadCache || shouldFakeRefresh) EnterType.FIRST_ENTER_VALID_CACHE else EnterType.FIRST_ENTER_OLD_CACHE
                    val reducedResult =
                      CacheStateReducer(
                        isFakeRefresh = shouldFakeRefresh,
                        response = data,
                        loadTracker = loadTracker,
                        fromCache = hasPreloadCache,
                        enterType = enterType,
                        viewModel = receiver
                      )
                    receiver.setState(reducedResult)
                    if (shouldFakeRefresh) {
                      receiver.fakeRefresh()
                    }
                    TraceLogger.end("NearbyContainerViewModel@5125.initLoad\$1")
                    return Unit
                  }
                }
                val endReadCacheTimestamp2 = SystemClock.elapsedRealtime()
                loadTracker.endReadCacheTs = endReadCacheTimestamp2
                StringBuilderUtils.build(
                  StringBuilderUtils.newBuilder().append("setEndReadCacheTs: ").append(
                    endReadCacheTimestamp2
                  )
                )
                receiver.fetchAsync(loadTracker)
  TraceLogger.end("NearbyContainerViewModel@5125.initLoad\$1")
}
