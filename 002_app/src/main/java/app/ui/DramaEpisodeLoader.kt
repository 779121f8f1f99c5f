/*
 * Pages a series' episodes into a list and keeps a per-series cursor (first, last, next and
 * previous sequence ids plus an anchor) in the shared state's cursorSource. It also converts
 * between list positions and sequence ids, where an intro item and an inserted episode each shift
 * positions by one. loadAround, loadInnerFeed and loadPage all funnel into fetchEpisodes.
 * fetchEpisodes picks a load direction, builds a FetchRequest and calls
 * IPaidContentService.fetchVideoList, then prepends intro or previous items and wraps each item as
 * an EpisodeItem with unlock flags. It finishes by storing the list in the series cache and moving
 * the cursor. shouldLoadNext, tryLoadMore and loadPage mark the cursor source as having no more
 * next or previous episodes when a bound is reached, so callers can skip later requests.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.appdiff.IEndDramaRecommendAppDiffService
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.model.PineDramaMidInsertRequest
import com.ss.android.ugc.aweme.service.IPaidContentService
import kotlin.random.Random

/**
 * Keeps no fields of its own besides the state; every cursor read and write goes through the
 * shared DramaLoaderState, so changes made here are seen by every other holder of that state.
 */
class DramaEpisodeLoader(val state: DramaLoaderState) : ApiService {

    // ===== Index methods =====

    // 最后一个已加载剧集在列表中的位置
    fun forwardIndex(): Int {
        val cacheService = MiniDramaCacheService.getCacheService()
        val hasInsertedEpisode = cacheService?.getSeriesCache(state.seriesId())?.hasInsertedEpisode() == true
        // Sequence ids start at 1 and list positions at 0; an intro and an inserted episode each
        // push the item one slot down. Example: lastSeqId 5 with an intro and an inserted episode
        // gives 4 + 1 + 1 = 6.
        return state.currentCursor().lastSeqId - 1 + ProgressMath.boolToInt(state.hasIntro()) +
                ProgressMath.boolToInt(hasInsertedEpisode)
    }

    // 第一个已加载剧集在列表中的位置
    fun backwardIndex(): Int {
        // Unlike forwardIndex, no inserted-episode term is added. Example: firstSeqId 3 gives
        // index 3 with an intro and 2 without.
        return state.currentCursor().firstSeqId - 1 + ProgressMath.boolToInt(state.hasIntro())
    }

    // ===== Load flow methods =====

    // 下一个待加载集序不超过缓存的最大集序时，可以继续正序加载
    fun shouldLoadNext(): Boolean {
        val episodeId = state.seriesId()
        val loaderCache = MiniDramaCacheService.getCacheService()
        // 已缓存的最大集序，默认为 0（无缓存时）
        val cachedMaxSeqId = loaderCache?.getSeriesCache(episodeId)?.maxSeqId() ?: 0
        val cursor = state.cursorSource.getCursor(episodeId)
        // A missing cursor counts as nextSeqId 0, so with no cursor and no cache (max 0) this
        // still returns true. Example: cached max 20 and nextSeqId 21 fall through to the
        // no-more-next mark.
        if ((cursor?.nextSeqId ?: 0) <= cachedMaxSeqId) {
            return true
        }
        // 没有后续剧集，标记不再正序加载
        if (state.seriesId() != null) {
            // The mark is written only when a series id exists.
            state.cursorSource.markNoMoreNext()
        }
        return false
    }

    // 尝试通过位置判断是否可加载更多
    fun tryLoadMore(): Boolean {
        // Relies only on the cursor's prevSeqId; no cache lookup is made here.
        if (canLoadMore()) return true
        // 已经没有更多集了，后续不需要请求接口
        if (state.seriesId() != null) {
            state.cursorSource.markNoMorePrevious()
        }
        return false
    }

    // 是否还有上一集可加载
    fun canLoadMore(): Boolean {
        // With an intro, sequence id 0 is the intro slot, so prevSeqId 0 is still loadable;
        // without one, the lowest episode is 1. Example: prevSeqId 0 returns true with an intro
        // and false without.
        return if (state.hasIntro()) state.currentCursor().prevSeqId >= 0 else state.currentCursor().prevSeqId >= 1
    }

    fun updateSelection(index: Int) {
        // Inverse of the backwardIndex mapping. Example: index 3 gives seqId 3 with an intro and 4
        // without.
        val seqId = index + 1 - ProgressMath.boolToInt(state.hasIntro())
        var targetSeqId = seqId
        val maxPreloadSeqIdPair = state.insertedEpisode()
        val linkMaxPreloadSeqId = maxPreloadSeqIdPair?.second
        val cacheService = MiniDramaCacheService.getCacheService()
        val linkStripped = cacheService?.getSeriesCache(state.seriesId())?.hasInsertedEpisode() == true
        // When the cache reports an inserted episode, positions at or after its slot are one
        // higher than the real sequence id. Example: inserted slot 5 and mapped seqId 6 give
        // targetSeqId 5.
        if (linkStripped && linkMaxPreloadSeqId != null && targetSeqId >= linkMaxPreloadSeqId) {
            targetSeqId = targetSeqId - 1
        }
        // Collapses the cursor onto one episode: first, last and next all equal the target and
        // previous is one below it, so later pages grow outward from there. The anchor fields are
        // kept by copy.
        EpisodeCursorSource.update(
            source = state.cursorSource,
            model = state.currentCursor().copy(
                nextSeqId = targetSeqId,
                prevSeqId = targetSeqId - 1,
                lastSeqId = targetSeqId,
                firstSeqId = targetSeqId
            )
        )
    }

    /**
     * Returns the inserted episode's slot (0 if unset) when aid matches the inserted item's aid;
     * otherwise seqId is returned unchanged. With no inserted episode and a null aid, both sides
     * are null, so the result is 0.
     */
    fun resolveIndex(seqId: Int, aid: String?): Int {
        val maxPreloadSeqIdPair = state.insertedEpisode()
        val seqId1 = maxPreloadSeqIdPair?.first
        return if (seqId1?.paidVideoItem?.aweme?.aid == aid) {
            val maxSeqIdItem = state.insertedEpisode()?.second
            maxSeqIdItem ?: 0
        } else seqId
    }

    /**
     * Sequence id 0 with lastWatch true; a positive videoId makes fetchEpisodes build a video_id
     * request, otherwise it builds a last_watch request.
     */
    suspend fun loadAround(
        videoId: Long,
        callLocation: String?,
        entranceInfo: String?,
        previousPage: String?,
        mLogPb: String?,
        midInsertRequest: PineDramaMidInsertRequest?,
        feedType: String?
    ): LoadResult =
        fetchEpisodes(
            currentId = state.seriesId(),
            seqId = 0,
            loadNext = false,
            loadAbove = true,
            lastWatch = true,
            videoId = videoId,
            isIncremental = true,
            sessionId = state.sessionId,
            callLocation = callLocation,
            entranceInfo = entranceInfo,
            callFlags = null,
            filterKeys = null,
            previousPage = previousPage,
            mLogPb = mLogPb,
            midInsertRequest = midInsertRequest,
            feedType = feedType
        )

    /**
     * Passes videoId -1, so fetchEpisodes builds a last_watch request for the current series.
     */
    suspend fun loadInnerFeed(
        entranceInfo: String?,
        previousPage: String?,
        mLogPb: String?,
        midInsertRequest: PineDramaMidInsertRequest?,
        feedType: String?
    ): LoadResult =
        fetchEpisodes(
            currentId = state.seriesId(),
            seqId = 0,
            loadNext = false,
            loadAbove = true,
            lastWatch = true,
            videoId = -1L,
            isIncremental = true,
            sessionId = state.sessionId,
            callLocation = "innerfeed",
            entranceInfo = entranceInfo,
            callFlags = null,
            filterKeys = null,
            previousPage = previousPage,
            mLogPb = mLogPb,
            midInsertRequest = midInsertRequest,
            feedType = feedType
        )

    /**
     * 按方向分页加载，没有更多剧集时直接返回空结果
     */
    suspend fun loadPage(
        targetSeqId: Int,
        loadNext: Boolean,
        loadAbove: Boolean,
        isIncremental: Boolean,
        entranceInfo: String?,
        callFlags: List<String>?,
        filterKeys: List<String>?,
        previousPage: String?,
        mLogPb: String?,
        midInsertRequest: PineDramaMidInsertRequest?,
        feedType: String?,
    ): LoadResult {
        // Branch order matters: when both loadAbove and loadNext are true, the loadAbove branch
        // wins and the next-bound check below is skipped.
        return when {
            loadAbove -> fetchEpisodes(
                currentId = state.seriesId(),
                seqId = targetSeqId,
                loadNext = loadNext,
                loadAbove = loadAbove,
                lastWatch = false,
                videoId = -1L,
                isIncremental = isIncremental,
                sessionId = state.sessionId,
                callLocation = "innerfeed",
                entranceInfo = entranceInfo,
                callFlags = callFlags,
                filterKeys = filterKeys,
                previousPage = previousPage,
                mLogPb = mLogPb,
                midInsertRequest = midInsertRequest,
                feedType = feedType
            )

            loadNext -> {
                val episodeId = state.seriesId()
                val loaderCache = MiniDramaCacheService.getCacheService()
                val cachedMaxSeqId = loaderCache?.getSeriesCache(episodeId)?.maxSeqId() ?: 0
                val cursor = state.cursorSource.getCursor(episodeId)
                // Same bound as shouldLoadNext; past the cached maximum the request is skipped and
                // an empty result is returned.
                if ((cursor?.nextSeqId ?: 0) > cachedMaxSeqId) {
                    state.cursorSource.markNoMoreNext()
                    LoadResult()
                } else fetchEpisodes(
                    currentId = state.seriesId(),
                    seqId = targetSeqId,
                    loadNext = loadNext,
                    loadAbove = loadAbove,
                    lastWatch = false,
                    videoId = -1L,
                    isIncremental = isIncremental,
                    sessionId = state.sessionId,
                    callLocation = "innerfeed",
                    entranceInfo = entranceInfo,
                    callFlags = callFlags,
                    filterKeys = filterKeys,
                    previousPage = previousPage,
                    mLogPb = mLogPb,
                    midInsertRequest = midInsertRequest,
                    feedType = feedType
                )
            }

            else -> {
                // Both flags are false in this branch, so the value comes from canLoadMore().
                val canLoadMore =
                    if (!loadAbove && !loadNext) canLoadMore() else true
                if (canLoadMore) {
                    fetchEpisodes(
                        currentId = state.seriesId(),
                        seqId = targetSeqId,
                        loadNext = loadNext,
                        loadAbove = loadAbove,
                        lastWatch = false,
                        videoId = -1L,
                        isIncremental = isIncremental,
                        sessionId = state.sessionId,
                        callLocation = "innerfeed",
                        entranceInfo = entranceInfo,
                        callFlags = callFlags,
                        filterKeys = filterKeys,
                        previousPage = previousPage,
                        mLogPb = mLogPb,
                        midInsertRequest = midInsertRequest,
                        feedType = feedType
                    )
                } else {
                    // 已经没有更多集了，后续不需要请求接口
                    state.cursorSource.markNoMorePrevious()
                    // A default LoadResult is returned, so the caller receives it without any
                    // network request.
                    LoadResult()
                }
            }
        }
    }

    // ===== Fetch =====

    suspend fun fetchEpisodes(
        currentId: Long?,
        seqId: Int,
        loadNext: Boolean,
        loadAbove: Boolean,
        lastWatch: Boolean,
        videoId: Long,
        isIncremental: Boolean,
        sessionId: String?,
        callLocation: String?,
        entranceInfo: String?,
        callFlags: List<String>?,
        filterKeys: List<String>?,
        previousPage: String?,
        mLogPb: String?,
        midInsertRequest: PineDramaMidInsertRequest?,
        feedType: String?
    ): LoadResult {
        val appDiff = IEndDramaRecommendAppDiffService.getInstance().getDramaAppDiff()
        state.cursorSource.currentSeriesId()
        // The key built from entranceInfo is passed to fetchVideoList as the request key.
        val requestKey = appDiff.buildRequestParams(LoadRequest(entranceInfo))
        // 加载方向
        val direction =
            if (SettingsManager.getInstance().getIntValue(
                    "mini_drama_detail_direction_opt", 1
                ) == 1
            ) {
                // With the setting at its default 1, loadAbove alone maps to FORWARD; BOTH is
                // chosen only when both-direction loading is enabled. Example: loadAbove true with
                // the flag off gives FORWARD.
                when {
                    loadAbove && DramaFeatureFlags.isBothDirectionEnabled() -> LoadDirection.BOTH
                    loadNext || loadAbove -> LoadDirection.FORWARD
                    else -> LoadDirection.BACKWARD
                }
            } else when {
                // With any other setting value, loadAbove without the both-direction flag falls to
                // BACKWARD. Example: loadAbove true with the flag off gives BACKWARD here.
                loadAbove && DramaFeatureFlags.isBothDirectionEnabled() -> LoadDirection.BOTH
                loadNext -> LoadDirection.FORWARD
                else -> LoadDirection.BACKWARD
            }
        // 首集请求且为连播时，正向或双向加载不受集序限制
        val forceForward =
            direction == LoadDirection.FORWARD || direction == LoadDirection.BOTH
        val isAutoPlayPad =
            seqId == 0 &&
                    MiniDramaCacheService.getCacheService()?.getSeriesCache(currentId)?.isContinuousPlay() == true &&
                    forceForward
        FeatureConfig2.get()
        // Returns an empty list without a request when seqId is negative or there is no series id.
        if ((!isAutoPlayPad && seqId <= -1) || currentId == null) {
            return LoadResult(items = ArrayList<EpisodeItem>())
        }

        // Read once before the request; when it is null, every later cache write is skipped.
        val seriesCache = MiniDramaCacheService.getCacheService()?.getSeriesCache(currentId)

        // 构建请求参数
        val request = when {
            // Priority: a positive videoId, then lastWatch, then loadAbove (computed direction),
            // then loadNext (always FORWARD), else BACKWARD. Only the seq_id requests carry seqId;
            // the others send 0.
            videoId > 0 -> FetchRequest(
                seriesId = currentId,
                seqId = 0,
                videoId = videoId,
                seriesIdType = "video_id",
                loadDirection = direction,
                callLocation = "mini_drama_container",
                sessionId = sessionId,
                previousPage = previousPage
            )

            lastWatch -> FetchRequest(
                seriesId = currentId,
                seqId = 0,
                videoId = 0L,
                seriesIdType = "last_watch",
                loadDirection = direction,
                callLocation = "mini_drama_container",
                sessionId = sessionId,
                previousPage = previousPage
            )

            loadAbove -> FetchRequest(
                seriesId = currentId,
                seqId = seqId,
                videoId = 0L,
                seriesIdType = "seq_id",
                loadDirection = direction,
                callLocation = "mini_drama_container",
                sessionId = sessionId,
                previousPage = previousPage
            )

            loadNext -> FetchRequest(
                seriesId = currentId,
                seqId = seqId,
                videoId = 0L,
                seriesIdType = "seq_id",
                loadDirection = LoadDirection.FORWARD,
                callLocation = "mini_drama_container",
                sessionId = sessionId,
                previousPage = previousPage
            )

            else -> FetchRequest(
                seriesId = currentId,
                seqId = seqId,
                videoId = 0L,
                seriesIdType = "seq_id",
                loadDirection = LoadDirection.BACKWARD,
                callLocation = "mini_drama_container",
                sessionId = sessionId,
                previousPage = previousPage
            )
        }
        val fetchRequest =
            request.copy(
                feedType = feedType,
                currentSeriesParams = if (currentId == state.cursorSource.currentSeriesId()) {
                    state.currentSeriesParams
                } else {
                    null
                }
            )

        // A negative cachedJsbVideoId selects the lazy instance. Otherwise the cached service is
        // reused, or it is fetched from ServiceManager and stored in state.cachedJsb for later
        // calls.
        val paidContentService = if (state.cachedJsbVideoId < 0) {
            state.cachedJsbLazy.value
        } else {
            (state.cachedJsb ?: ServiceManager.get()
                .getService(IPaidContentService::class.java).also { state.cachedJsb = it })
        }

        // The response may be null; everything below treats a null response as empty lists and
        // null fields.
        val response: PaidContentVideoListResponse? = paidContentService.fetchVideoList(
            fetchRequest,
            isIncremental,
            callLocation,
            requestKey,
            callFlags,
            filterKeys,
            mLogPb,
            midInsertRequest
        )

        // Intro and episode-count info is written to the cache only when both the response and the
        // cache exist.
        if (response != null && seriesCache != null) {
            seriesCache.setHasIntro(response.hasIntro)
            seriesCache.setNumVideos(response.numVideos)
        }
        // Copied into a new list so the insertions below do not touch the response's own list.
        val originalItems: ArrayList<PaidVideoItem> =
            response?.paidVideoList?.let { ArrayList<PaidVideoItem>(it) } ?: ArrayList()

        // Previous items are prepended in their own order. Example: previous [3, 4] and page [5,
        // 6] give [3, 4, 5, 6].
        if (DramaFeatureFlags.isBothDirectionEnabled() && loadAbove) {
            val items = response?.previousPaidVideosList?.let { ArrayList<PaidVideoItem>(it) } ?: emptyList()
            originalItems.addAll(0, items)
        }

        // For paging, or when there is no intro, the intro is prepended only if the response's own
        // first paid item (not the merged list) is episode 1 and the state has an intro.
        if (seqId != 0 || loadNext || loadAbove || !state.hasIntro()) {
            response?.let { resp ->
                resp.paidVideoList?.firstOrNull()
                    ?.takeIf { item -> item.seqId == 1 && state.hasIntro() }
                    ?.let {
                        resp.introVideo?.let { intro ->
                            ListProtector.add(originalItems, 0, intro)
                        }
                    }
            }
        } else {
            // For a first request with an intro, the page is dropped and only the intro video is
            // kept.
            originalItems.clear()
            response?.introVideo?.let { intro ->
                ListProtector.add(originalItems, 0, intro)
            }
        }

        // When the cache says the whole series is purchased, every episode below is unlocked.
        val ensureConsumed = seriesCache?.isSeriesPurchased() == true
        // Collection ids of limited-free items; an item with no id contributes an empty string.
        val lockedIds = originalItems
            .filter { item -> item.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true }
            .map { item ->
                item.aweme?.mPaidContentInfo?.paidCollectionId?.toString() ?: ""
            }

        // When any item is limited free, the series is reported with the response's collection id,
        // or an empty string if it has none.
        if (lockedIds.isNotEmpty()) {
            val detail = response?.collectionDetailModel
            var id = detail?.collectionId?.toString()
            if (id == null) id = ""
            state.limitedFreeService().onSeriesLimitedFree(id)
        }
        // Called on every fetch, including with an empty list.
        state.limitedFreeService().onLimitedFreeIdsLoaded(lockedIds)

        for (item in originalItems) {
            val aweme = item.aweme
            if (aweme != null && AwemeAidHelper.needsUniqueAid(aweme)) {
                item.aweme?.let { target ->
                    target.appendMobParam("original_aid", target.aid)
                    // The old aid is first saved as the original_aid mob param. This rewrite runs
                    // before caching and before minId is read, so the cache and the cursor anchor
                    // see the new aid.
                    target.aid = Random.nextLong(4611686018427387903L, Long.MAX_VALUE).toString()
                }
            }
        }

        // isUnlocked is true for a purchased video, a series purchase (from the cache or the item)
        // or a limited-free item. canAutoUnlock is always false.
        val episodes = originalItems.map { item ->
            EpisodeItem(
                paidVideoItem = item,
                isCurrentUser = item.aweme?.author?.uid == (AccountServiceHolder.userService() as UserInfoProvider).curUserId,
                isUnlocked = item.aweme?.mPaidContentInfo?.isVideoPurchased() == true || ensureConsumed ||
                        item.aweme?.mPaidContentInfo?.isSeriesPurchased() == true ||
                        item.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true,
                isSeriesPurchased = ensureConsumed,
                enableSingleVideoPurchase = item.aweme?.mPaidContentInfo?.enableSingleVideoPurchase == true,
                canAutoUnlock = false,
                isLimitedFree = item.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true
            )
        }

        val list = ArrayList(episodes)
        // The cache receives the same list that is returned in the result.
        seriesCache?.updateEpisodes(list)

        // Bounds count only paid items, skipping ads and exempt ones; with none, both bounds are 0
        // and minId is empty. Example: ad at 4 and paid items 5 to 7 give minIndex 5 and maxIndex
        // 7.
        val minIndex = list.firstOrNull { isPaidContent(it) }?.paidVideoItem?.seqId ?: 0
        val minId = list.firstOrNull { isPaidContent(it) }?.paidVideoItem?.aweme?.aid ?: ""
        val maxIndex = list.lastOrNull { isPaidContent(it) }?.paidVideoItem?.seqId ?: 0

        // An empty list leaves the cursor and the app-diff notification untouched.
        if (list.isNotEmpty()) {
            val paidInfo = state.cursorSource.getCursor(currentId) ?: EpisodeCursor.DEFAULT

            // A plain next page moves only the lower end forward and a plain previous page only
            // the upper end. Example: next page 6 to 10 gives nextSeqId 11 and lastSeqId 10.
            val newCursor = if (!loadAbove && !lastWatch && videoId <= 0L) {
                if (loadNext) {
                    paidInfo.copy(
                        nextSeqId = maxIndex + 1,
                        lastSeqId = maxIndex
                    )
                } else {
                    paidInfo.copy(
                        prevSeqId = minIndex - 1,
                        firstSeqId = minIndex
                    )
                }
            } else {
                // 请求第一集时以第一个付费剧集作为锚点，否则沿用原锚点
                val anchorAid = if (seqId == 1) minId else paidInfo.anchorAid
                // Other requests reset the whole window. Example: paid items 5 to 7 give prev 4,
                // first 5, last 7, next 8.
                val anchorSeqId = if (seqId == 1) minIndex else paidInfo.anchorSeqId
                paidInfo.copy(
                    anchorAid = anchorAid,
                    anchorSeqId = anchorSeqId,
                    nextSeqId = maxIndex + 1,
                    prevSeqId = minIndex - 1,
                    lastSeqId = maxIndex,
                    firstSeqId = minIndex
                )
            }

            // The new cursor is stored under currentId, the series this request was made for.
            state.cursorSource.putCursor(currentId, newCursor)

            val loadedAppDiff = IEndDramaRecommendAppDiffService.getInstance().getDramaAppDiff()
            state.cursorSource.currentSeriesId()
            state.cursorSource.getRequestId()
            // Runs only after a non-empty load.
            loadedAppDiff.onEpisodesLoaded()
        }

        // hasAbove comes from the response's hasIntro, and enableAd is false when there is no
        // response.
        return LoadResult(
            firstFreeSeqId = response?.firstUnpurchasedSeqId,
            purchaseOptions = response?.purchaseOptions,
            preselectIndex = response?.preselectIndex,
            preselectedAid = response?.preselectedAid,
            hasAbove = response?.hasIntro,
            items = list,
            collection = response?.collectionDetailModel,
            bizCode = response?.bizCode,
            bizMessage = response?.bizMessage,
            paywallInfoModel = response?.paywallInfoModel,
            purchaseSchema = response?.purchaseSchema,
            enableAd = response?.enableAd == true,
            dramaAdSingleModeConf = response?.dramaAdSingleModeConf,
            logExtra = response?.logExtra
        )
    }

    companion object {
        @JvmStatic
        fun isPaidContent(item: EpisodeItem): Boolean {
            val isFreeAd =
                item.paidVideoItem.aweme?.isAd == true || AdChecker.isDramaAd(item.paidVideoItem.aweme)
            return !isFreeAd
                    && FeatureConfig3.enabledLazy.value
                    && !PurchaseChecker.isPurchaseExempt(item.paidVideoItem.aweme)
                    && item.paidVideoItem.aweme?.isPaidContent == true
        }
    }
}
