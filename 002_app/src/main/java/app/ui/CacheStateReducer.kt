/*
 * Builds the first-page load state from a cached nearby response. When isFakeRefresh is set, the
 * items come from FakeRefreshPool, kept only if their aid is in WatchedAidStore; otherwise they
 * come from response.awemeList. Guide entries, then the tool zone, then the feed items are added
 * to one list in that order. That list is wrapped in a NearbyFilter, notice cards are removed from
 * it, and the result is copied into the incoming LoadState together with loadTracker. As a side
 * effect, the tool zone's title, tool count and impression id are written to ToolZoneState.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.nearby.container.model.NearbyNoticeModel
import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel
import com.ss.android.ugc.nearby.settings.NearbyDoubleColumnCacheOptExperiment

/**
 * Works as a reducer: invoke takes the current LoadState and returns a copy of it, and the
 * constructor fields decide where the items come from and how each one is tagged.
 */
class CacheStateReducer(private val isFakeRefresh: Boolean, private val response: NearbyRevampResponse, private val loadTracker: NearbyEvent, private val fromCache: Boolean, private val enterType: EnterType, private val viewModel: NearbyContainerViewModel) : Function1<LoadState, LoadState> {
  override fun invoke(reducerData: LoadState): LoadState {
    val builder = StringBuilderUtils.newBuilder().append("NearbyFakeRefresh isFakeRefresh = ").append(
      isFakeRefresh
    )
    StringBuilderUtils.build(builder)
    // A null pool or a null awemeList gives null here, which later becomes an empty item list
    // instead of an error.
    val list = if (isFakeRefresh) {
      val listOf = ListUtils.toList(WatchedAidStore.getAids())
      // The hash set makes each aid check constant-time; the kept items follow pool order, not the
      // order of the watched aids.
      val hashSet = ListUtils.toHashSet(listOf)
      val awemes = FakeRefreshPool.getAwemes()
      val fakeRefreshList = awemes?.filter { it: Aweme ->
        hashSet.contains(it.aid)
      }
      fakeRefreshList
    } else {
      response.awemeList
    }
    val feedList = ArrayList<Any>()
    val response = response
    val fromCache = fromCache
    val isFakeRefresh = isFakeRefresh
    val enterType = enterType
    val convert = GuideConverter.convert(response.guideEntry, 0L, true)
    if (convert != null) {
      feedList.addAll(convert)
    }
    // ToolZoneState is updated even when the zone has fewer than two tools and is left out of the
    // feed.
    val buildToolZone = ToolZoneBuilder.build(response.toolGrid, true)
    if (buildToolZone != null) {
      ToolZoneState.title = buildToolZone.getTitle()
      ToolZoneState.toolCount = buildToolZone.tools?.size
      ToolZoneState.imprId = response.logPb?.imprId
      // The tool zone is shown only with at least two tools
      if ((buildToolZone.tools?.size ?: 0) >= 2) {
        feedList.add(buildToolZone)
      }
    }
    val dataList: List<FeedItem> = if (list != null) {
      val arrayList = ArrayList<FeedItem>(CollectionUtils.cap(list, 10))
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        // Each element is cast to Aweme, so an element of any other type throws
        // ClassCastException.
        val item = iterator.next() as Aweme
        ServiceManager.get().getService(IAwemeService::class.java).prepareAweme(item)
        // A request id is recorded only when it is non-empty, keyed by the aid followed by "32".
        if (StringUtils.isNotEmpty(item.requestId)) {
          val iRequestIdService = ServiceManager.get().getService(IRequestIdService::class.java)
          val builder2 = StringBuilderUtils.newBuilder().append(item.aid).append("32")
          iRequestIdService.recordRequestId(0, StringBuilderUtils.build(builder2), item.requestId)
        }
        // Example: fromCache true and isFakeRefresh false give cacheType 2 and source PRELOAD;
        // both false give 1 and CACHE. For source, isFakeRefresh takes priority over fromCache.
        arrayList.add(
          FeedItem(
            item,
            item.isLike,
            response.logPb?.imprId,
            cacheType = if (fromCache || isFakeRefresh) 2 else 1,
            enterType = enterType,
            cacheSaveTime = CacheRepository.cacheTimestamp(),
            source = if (isFakeRefresh) CacheSource.FAKE_REFRESH else {
              if (fromCache) CacheSource.PRELOAD else CacheSource.CACHE
            },
            enterTypeCode = EnterTypeCodes.of(enterType)
          )
        )
      }
      arrayList
    } else {
      emptyList()
    }
    feedList.addAll(dataList)
    var nearbyFilter = NearbyFilter(
      feedList = feedList,
      hasMore = response.hasMore == 1,
      isFirstPage = true,
      cacheSaveTime = response.cacheSaveTime,
      cacheHasBeenConsumed = response.cacheHasBeenConsumed,
      isManualFilter = isFakeRefresh
    )
    // Under the experiment, notice cards are removed only if the cache was consumed or the filter
    // has cache. Without it, they are always removed, because isFirstPage is always true here.
    if (NearbyDoubleColumnCacheOptExperiment.isCacheValid()) {
      if (nearbyFilter.isFirstPage && (nearbyFilter.cacheHasBeenConsumed == true || nearbyFilter.hasCache())) {
        // Do not show the notice card on initial load
        val modifiedFeedList = feedList.filter { it ->
          it !is NearbyNoticeModel
        }
        nearbyFilter = nearbyFilter.copy(feedList = modifiedFeedList)
      }
    } else {
      if (nearbyFilter.isFirstPage) {
        // Do not show the notice card on initial load
        val modifiedFeedList = feedList.filter { it ->
          it !is NearbyNoticeModel
        }
        nearbyFilter = nearbyFilter.copy(feedList = modifiedFeedList)
      }
    }
    // Stores the success result, a first-page loading state stamped with the current wall-clock
    // time, and the tracker.
    val reducedState = reducerData.copy(
      SuccessResult(nearbyFilter), LoadingState(isFirstPage = true, actionTimestamp = System.currentTimeMillis()), loadTracker,
    )
    return reducedState
  }
}
