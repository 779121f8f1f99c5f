package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel
import com.ss.android.ugc.nearby.settings.NearbyFakeRefreshConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlinx.coroutines.delay

internal suspend fun PullRefreshCoroutine(
  receiver: NearbyContainerViewModel,
  fetchFlag: AtomicBoolean,
  loadTracker: AtomicReference<NearbyEvent>
): Unit {
  TraceLogger.begin("NearbyContainerViewModel@5125.pullRefreshWithFakeRefresh\$3")
    // The configured delay is given in seconds
    delay((NearbyFakeRefreshConfig.getConfig().pullDownDelayTime * 1000).toLong())
    if (fetchFlag.compareAndSet(false, true)) {
      val data = CacheRepository.getCachedData()
      if (data != null) {
        val requestCacheTrack = loadTracker.get()
        requestCacheTrack.cacheType = 2
        requestCacheTrack.source = CacheSource.FAKE_REFRESH
        val aidsSnapshot = WatchedAidStore.getAids()
        val listOf = ListUtils.toList(aidsSnapshot)
        val hashSet = ListUtils.toHashSet(listOf)
        val allAwemes = FakeRefreshPool.getAwemes()
        val fakeRefreshList = allAwemes?.filter { it: Aweme -> hashSet.contains(it.aid) } ?: emptyList()
        val dataList = ArrayListFactory.create()
        val now = System.currentTimeMillis()
        val convert = GuideConverter.convert(data.guideEntry, 0L, true)
        if (convert != null) {
          dataList.addAll(convert)
        }
        val buildToolZone = ToolZoneBuilder.build(data.toolGrid, true)
        if (buildToolZone != null) {
          ToolZoneState.title = buildToolZone.getTitle()
          ToolZoneState.toolCount = buildToolZone.tools?.size
          ToolZoneState.imprId = data.logPb?.imprId
          if ((buildToolZone.tools?.size ?: 0) >= 2) {
            dataList.add(buildToolZone)
          }
        }
        for (element in fakeRefreshList) {
          val item = element as Aweme
          dataList.add(
            FeedItem(
              item = item,
              isLike = item.isLike,
              impressionId = data.logPb?.imprId,
              cacheType = 2,
              enterType = null,
              cacheSaveTime = now,
              source = CacheSource.FAKE_REFRESH
            )
          )
        }
        val copyData = ArrayListFactory.copyOf(dataList)
        val nearbyRevampResponse = NearbyFilter(
          feedList = copyData,
          hasMore = data.hasMore == 1,
          isFirstPage = false,
          cacheSaveTime = data.cacheSaveTime,
          isManualFilter = true
        )
        receiver.setState(AwS390S0200000_25_I1(nearbyRevampResponse, requestCacheTrack, 173))
      } else if (!receiver.fetchInProgress.get()) {
        receiver.setState(AFwS194S0000000_25_I1.`get$arr$`(724))
      }
    }
  TraceLogger.end("NearbyContainerViewModel@5125.pullRefreshWithFakeRefresh\$3")
}
