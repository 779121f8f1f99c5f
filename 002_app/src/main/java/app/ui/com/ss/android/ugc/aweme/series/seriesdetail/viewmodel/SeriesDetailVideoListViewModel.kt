/*
 * Loads and keeps the episode list for a paid series detail page, taking each page from a
 * per-collection series cache or from up to three parallel network requests. loadPage calls
 * fetchVideoItems, which zips a seq_id page request, a "continue" list request and a collection
 * detail request. It writes their responses into state and the series cache, then builds an
 * unlocked flag and purchase flags for each item. loadPage then saves play progress, trims the
 * first page to six items and picks the page keys that onLoadMore and getNextPageKey use later.
 * The collection detail is kept in MiniDramaDetailOperator rather than in state, so
 * getCollectionDetailModel reads it back on every call. Purchase callbacks and syncPlayProgress
 * rewrite list items in place, and openInnerFeed packs state and hierarchy data into a Bundle for
 * the inner feed route.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaPlayProgressService
import com.ss.android.ugc.aweme.minidrama.common.component.impl.MiniDramaPlayProgressServiceImpl
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.aweme.service.ISeriesFavoriteService
import com.ss.android.ugc.aweme.service.MiniDramaDetailOperator
import lib.AccountProxy
import lib.AccountUserService
import app.ui.ApiException
import lib.ApiServerException
import lib.AppDispatchers
import lib.AssemLazyValue
import lib.AssemViewModelFactory
import lib.AsyncSource
import lib.AwemeRef
import lib.BackgroundScheduler
import lib.BundleExtras
import lib.EpisodeIndexHelper
import lib.ErrorLoadResult
import lib.FeatureApi
import app.ui.HierarchyData
import lib.HierarchyDataProvider
import lib.LazyFactory
import lib.LazyValue
import lib.ListItem
import lib.ListLoadResult
import lib.ListState
import lib.ListStateHelper
import lib.LoadDirection
import lib.LoadResult
import lib.LoadedValue
import lib.NoOp
import lib.OptionalValue
import lib.OptionalWrapper
import lib.PageConfig
import lib.PageLoadResult
import lib.PaidContentApi
import lib.PaidVideoItemState
import lib.PurchaseEntrance
import lib.PurchaseParams
import lib.PurchaseStateMapper
import lib.ResultTriple
import app.ui.SeriesDetailState
import lib.SeriesLoadSettings
import lib.SeriesPurchaseLogger
import lib.SeriesVideoItem
import lib.SubscriptionHandle
import lib.VideoItemMapper
import lib.VideoListRequest
import lib.ViewModelDelegate
import lib.ViewModelExtrasProvider
import lib.ViewModelKeyFactory
import lib.awaitValue
import lib.createScope
import lib.launchTask

/**
 * A paged list view model whose page keys are Int episode sequence ids. Its state is
 * SeriesDetailState and each list item is a SeriesVideoItem.
 */
class SeriesDetailVideoListViewModel : BaseDetailShareVM<SeriesDetailState, SeriesVideoItem, Int>() {
    /**
     * Holds the progress service when serviceMode is not negative; getPlayProgressService fills it
     * on its first call and reuses it after that.
     */
    var playProgressService: MiniDramaPlayProgressService? = null

    var seriesFavoriteService: ISeriesFavoriteService? = null

    /**
     * Holds the paid content service when serviceMode is not negative; getPaidContentService fills
     * it from ServiceManager on its first call.
     */
    var paidContentService: IPaidContentService? = null

    /**
     * The key that getNextPageKey returns. loadPage sets it to 6 after a trimmed first page, and
     * otherwise to the seqId of the last loaded item (0 when there is none).
     */
    var lastSeqId: Int = 0

    /**
     * The start time of the purchase that updatePurchasedVideos logs. It is subtracted from
     * System.currentTimeMillis, so it must be in epoch milliseconds.
     */
    var purchaseStartTime: Long = 0

    /**
     * The refresh path of fetchCollectionDetail resets this to null in doFinally, whether the
     * request succeeds or fails.
     */
    var requestSubscription: SubscriptionHandle? = null

    /**
     * Read once when the object is built. A negative value makes the three lazy holders below
     * non-null, and the getters depend on that.
     */
    val serviceMode: Int = FeatureApi.serviceMode

    /**
     * The hierarchy data provided under this key supplies the collectionId, request source and
     * extra, intent, session and entry depth used across the class. It is resolved on first
     * access.
     */
    val hierarchyData: AssemLazyValue<HierarchyData> = AssemLazyValue(
        true,
        HierarchyDataProvider(this, HierarchyData::class.java, "paid_content_collection_detail_hierarchy_data_key"),
    )

    /**
     * The series list view model, resolved through the assem factories. onCollectionPurchased
     * pushes a new collection detail into it.
     */
    val seriesListViewModel: ViewModelDelegate<SeriesListAssemViewModel> = ViewModelDelegate(
        SeriesListAssemViewModel::class,
        { this },
        ViewModelKeyFactory(),
        AssemViewModelFactory.of(this),
        ViewModelExtrasProvider.of(this as? HasDefaultViewModelProviderFactory),
        { it },
        null,
        null,
        null,
    )

    /**
     * Built only when serviceMode < 0. getPlayProgressService applies !! to it in exactly that
     * case, so these two conditions must stay the same.
     */
    val playProgressServiceLazy: LazyValue<MiniDramaPlayProgressService>? =
        if (serviceMode < 0) LazyFactory.create { MiniDramaPlayProgressServiceImpl.getInstance() } else null

    val seriesFavoriteServiceLazy: LazyValue<ISeriesFavoriteService>? =
        if (serviceMode < 0) {
            LazyFactory.create { ServiceManager.get().getService(ISeriesFavoriteService::class.java) }
        } else {
            null
        }

    /**
     * Built only when serviceMode < 0, the same condition under which getPaidContentService
     * dereferences it with !!.
     */
    val paidContentServiceLazy: LazyValue<IPaidContentService>? =
        if (serviceMode < 0) {
            LazyFactory.create { ServiceManager.get().getService(IPaidContentService::class.java) }
        } else {
            null
        }

    /**
     * Returns one page of item states. A seq of 0 means a first load; any other seq is the last
     * loaded seqId. Requests are skipped when the cache or the state already holds their data.
     * Cached pages are returned as they are, and fetched pages are cached after they are built.
     */
    suspend fun fetchVideoItems(seq: Int): List<PaidVideoItemState> {
        val startSeq: Int
        if (seq == 0) {
            startSeq = 0
        } else {
            // After a first load, the next request starts one past seq, moved back by
            // EpisodeIndexHelper.introOffset for the cached intro flag. For seq 12 that gives
            // startSeq = 13 - introOffset(hasIntro).
            val nextSeq = seq + 1
            val hasIntro = MiniDramaCacheService.get()
                ?.getSeriesCache(getHierarchyData().collectionId)
                ?.hasIntro()
            startSeq = nextSeq - EpisodeIndexHelper.introOffset(hasIntro)
        }
        // If the series cache already holds pageSize items from startSeq, no network call is made.
        // An absent value still fills this slot of the zip.
        val videoListSource: AsyncSource<OptionalValue<PaidContentVideoListResponse>> =
            if (MiniDramaCacheService.get()
                    ?.getSeriesCache(getHierarchyData().collectionId)
                    ?.isPageCached(startSeq, PageConfig.pageSize()) == true
            ) {
                AsyncSource.just(OptionalValue.absent())
            } else {
                PaidContentApi.fetchVideoList(
                    null,
                    VideoListRequest(
                        getHierarchyData().collectionId,
                        startSeq,
                        0L,
                        "seq_id",
                        LoadDirection.FORWARD,
                        "mini_drama_container",
                        getHierarchyData().requestSource,
                        getHierarchyData().requestExtra,
                    ),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                ).map { OptionalValue.of(it) }.subscribeOn(BackgroundScheduler.get())
            }
        // The "continue" list is fetched on every first load, and on later loads only while state
        // has no videoListResponse. It supplies the video count and the paywall URL.
        val continueSource: AsyncSource<OptionalValue<PaidContentVideoListResponse>> =
            if (getState().videoListResponse.getOrNull() != null && seq != 0) {
                AsyncSource.just(OptionalValue.absent())
            } else {
                PaidContentApi.fetchVideoList(
                    null,
                    VideoListRequest(
                        getHierarchyData().collectionId,
                        0,
                        0L,
                        "continue",
                        LoadDirection.FORWARD,
                        "mini_drama_container",
                        getHierarchyData().requestSource,
                        getHierarchyData().requestExtra,
                    ),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                ).map { OptionalValue.of(it) }.subscribeOn(BackgroundScheduler.get())
            }
        // The collection detail is fetched on a first load, or when MiniDramaDetailOperator has no
        // detail stored for this collection.
        val detailSource: AsyncSource<OptionalValue<PaidCollectionDetailResponse>> =
            if (getCollectionDetailModel() != null && seq != 0) {
                AsyncSource.just(OptionalValue.absent())
            } else {
                fetchCollectionDetail(null).map { OptionalValue.of(it) }.subscribeOn(BackgroundScheduler.get())
            }
        // Waits for all three sources. A skipped source comes back as an absent OptionalValue, not
        // as null.
        val results = AsyncSource.zip(videoListSource, continueSource, detailSource) { videoList, continueList, detail ->
            ResultTriple(videoList, continueList, detail)
        }.awaitValue()
        val firstPage = results.first
        val continuePage = results.second
        val detailResult = results.third
        // Only the first page sets the cache's intro and preview flags. The intro flag needs both
        // response.hasIntro and a non-null introVideo, and later calls read it back to work out
        // startSeq.
        if (seq == 0) {
            val response = firstPage.orNull()
            if (response != null) {
                MiniDramaCacheService.get()
                    ?.getSeriesCache(getHierarchyData().collectionId)
                    ?.setHasIntro(response.hasIntro && response.introVideo != null)
                MiniDramaCacheService.get()
                    ?.getSeriesCache(getHierarchyData().collectionId)
                    ?.setHasPreview(response.hasPreview)
            }
        }
        // videoListResponse is replaced only when the continue request actually ran, so later
        // pages keep the first response.
        val continueResponse = continuePage.orNull()
        if (continueResponse != null) {
            setState { copy(videoListResponse = LoadedValue(continueResponse)) }
        }
        // Both fields are overwritten on every call, so a request that was skipped leaves null in
        // them.
        setState {
            copy(
                firstPageResponse = firstPage.orNull(),
                collectionDetailResponse = detailResult.orNull(),
            )
        }
        ArrayList<PaidVideoItemState>()
        val items: List<PaidVideoItemState>
        // The same cache check as before the requests, made with the same startSeq, so it picks
        // the same branch the request decision took.
        if (MiniDramaCacheService.get()
                ?.getSeriesCache(getHierarchyData().collectionId)
                ?.isPageCached(startSeq, PageConfig.pageSize()) == true
        ) {
            // Records the cache hit, then reads the cached items. An empty list is used when there
            // is no cache.
            MiniDramaCacheService.get()?.getSeriesCache(getHierarchyData().collectionId)?.onCacheHit()
            items = MiniDramaCacheService.get()
                ?.getSeriesCache(getHierarchyData().collectionId)
                ?.getCachedItems(seq, PageConfig.pageSize())
                ?: ArrayList()
        } else {
            // Network path: the items are built from the seq_id page response.
            val loadedItems = ArrayList<PaidVideoItem>()
            // Prefers a freshly fetched detail, and falls back to the one already stored in
            // MiniDramaDetailOperator.
            val collectionDetail = detailResult.orNull()?.collectionDetail ?: getCollectionDetailModel()
            // Each non-null item is registered with IAwemeService and kept. When the collection is
            // purchased and the video itself is purchased, its resume timestamp is multiplied by
            // 1000 and saved to the progress service.
            firstPage.orNull()?.paidVideoList?.map { item ->
                item?.let {
                    ServiceManager.get().getService(IAwemeService::class.java).updateAweme(it.aweme)
                    loadedItems.add(it)
                    it.aweme?.let { aweme ->
                        if (collectionDetail != null && collectionDetail.hasPurchasedCollection) {
                            val paidContentInfo = aweme.mPaidContentInfo
                            if (paidContentInfo != null && paidContentInfo.isVideoPurchased()) {
                                val progressService = getPlayProgressService()
                                if (progressService != null) {
                                    val aid = aweme.aid
                                    progressService.saveProgress(
                                        it.videoDuration,
                                        aweme.mPaidContentInfo.getPaidContentResumeTimestamp() * 1000,
                                        aid,
                                        it.isComplete,
                                    )
                                }
                            }
                        }
                        Unit
                    } ?: NoOp
                } ?: NoOp
            }
            // On a first load, the intro video goes in at index 0 ahead of the episodes, and only
            // when the response sets hasIntro.
            if (seq == 0) {
                if (firstPage.orNull()?.hasIntro == true) {
                    firstPage.orNull()?.introVideo?.let { introVideo ->
                        ListProtector.add(loadedItems, 0, introVideo)
                    }
                }
            }
            // An item is unlocked when its video or the whole collection is purchased. Otherwise
            // it is unlocked only if it is limited-free. For example, with nothing purchased and
            // isLimitedFreeShortDrama true, isUnlocked is true.
            val itemStates = loadedItems.map { item ->
                val curUserId = (AccountProxy.userService() as AccountUserService).getCurUserId()
                val creatorUid = collectionDetail?.collectionCreator?.uid
                // This is false whenever the creator uid is missing, because no collection detail
                // means a null creatorUid.
                val isCreator = curUserId.equals(creatorUid)
                val isUnlocked = if (item.aweme?.mPaidContentInfo?.isVideoPurchased() != true &&
                    (collectionDetail == null || !collectionDetail.hasPurchasedCollection)
                ) {
                    item.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true
                } else {
                    true
                }
                val hasPurchasedCollection = collectionDetail != null && collectionDetail.hasPurchasedCollection
                val isLimitedFree = item.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true
                val enableSinglePurchase = collectionDetail != null && collectionDetail.enableSingleVideoPurchase
                PaidVideoItemState(
                    item,
                    isCreator,
                    isUnlocked,
                    hasPurchasedCollection,
                    enableSinglePurchase,
                    false,
                    isLimitedFree = isLimitedFree,
                )
            }
            // Non-empty results are cached, so the next isPageCached check for this range can hit.
            // An empty page is not cached.
            val copiedItems = ArrayList(itemStates)
            items = copiedItems
            if (!copiedItems.isEmpty()) {
                MiniDramaCacheService.get()?.getSeriesCache(getHierarchyData().collectionId)?.cacheItems(items)
            }
        }
        // The detail update runs on the main dispatcher after this method returns; it is not
        // awaited. Skipped detail requests push nothing.
        createScope(AppDispatchers.main).launchTask {
            detailResult.orNull()?.collectionDetail?.let { updateCollectionDetail(LoadedValue(it)) }
        }
        return items
    }

    /**
     * Turns fetched items into a LoadResult. It saves progress for each item, sets hasMoreBefore
     * and lastSeqId, and converts any exception into an ErrorLoadResult after recording the
     * failure in state.
     */
    suspend fun loadPage(seq: Int): LoadResult<Int> {
        try {
            val items = VideoItemMapper.toListItems(fetchVideoItems(seq))
            for (listItem in items) {
                val aweme = listItem.videoItem.aweme
                if (aweme != null) {
                    val collectionDetailModel = getCollectionDetailModel()
                    // && binds tighter than ||, so limited-free episodes save progress whether or
                    // not the collection is purchased. Other episodes need both a purchased
                    // collection and a purchased video.
                    if (collectionDetailModel != null && collectionDetailModel.hasPurchasedCollection &&
                        aweme.mPaidContentInfo.isVideoPurchased() ||
                        aweme.mPaidContentInfo.isLimitedFreeShortDrama()
                    ) {
                        val progressService = getPlayProgressService()
                        if (progressService != null) {
                            val aid = aweme.aid
                            progressService.saveProgress(
                                listItem.videoItem.videoDuration,
                                1000 * aweme.mPaidContentInfo.getPaidContentResumeTimestamp(),
                                aid,
                                listItem.videoItem.isComplete,
                            )
                        }
                    }
                }
            }
            // An empty page returns LoadResult.empty() and leaves lastSeqId unchanged.
            if (!items.isEmpty()) {
                if (seq == 0) {
                    // The first load shows at most 6 episodes when more can follow.
                    if (canLoadFrom(items.last().videoItem.seqId) || items.size > 6) {
                        setState { copy(hasMoreBefore = true) }
                        lastSeqId = 6
                        val size = items.size
                        return PageLoadResult(
                            0,
                            if (6 <= size) 6 else size,
                            items.subList(0, if (6 > items.size) items.size else 6),
                        )
                    }
                }
                // A later page is built from its first and last seqIds. For items with seqIds 7 to
                // 16, the keys are 7 and 17 and lastSeqId becomes 16.
                if (canLoadFrom(seq)) {
                    lastSeqId = items.lastOrNull()?.videoItem?.seqId ?: 0
                    val firstSeqId = items.firstOrNull()?.videoItem?.seqId ?: -1
                    return PageLoadResult(firstSeqId, lastSeqId + 1, items)
                }
                // When seq is past the cached total, or the cache is missing, the items are
                // returned without page keys.
                return ListLoadResult(items)
            }
            return LoadResult.empty()
        } catch (e: Exception) {
            // Only an ApiServerException gives a non-zero error code. Without a stored collection
            // detail the error goes into errorCode; once a detail exists it only sets loadFailed.
            var errorCode = 0
            if (e is ApiServerException) {
                errorCode = (e as ApiException).errorCode
            }
            if (getCollectionDetailModel() == null) {
                setState { copy(errorCode = errorCode) }
            } else {
                setState { copy(loadFailed = true) }
            }
            return ErrorLoadResult(e)
        }
    }

    /**
     * With no extra and no earlier request, this returns the plain getCollectionDetail source.
     * Otherwise the refresh source stores the detail on success, clears detailRequested on error
     * and always clears requestSubscription. This method never sets detailRequested itself.
     */
    fun fetchCollectionDetail(extra: String?): AsyncSource<PaidCollectionDetailResponse> {
        if (!getState().detailRequested && extra == null) {
            return getPaidContentService().getCollectionDetail(getHierarchyData().collectionId)
        }
        return getPaidContentService().refreshCollectionDetail(getHierarchyData().collectionId, extra)
            .doOnSuccess { response -> response.collectionDetail?.let { updateCollectionDetail(LoadedValue(it)) } }
            .doOnError { setState { copy(detailRequested = false) } }
            .doFinally { requestSubscription = null }
            .asSource()
    }

    /**
     * Applies a purchase result for videoIds to the series cache and to the list items on screen.
     * The purchase duration is logged only when purchasedVideoIds was empty before the call; that
     * set is read here but not changed.
     */
    fun updatePurchasedVideos(purchased: Boolean, videoIds: Set<Long>) {
        val hadPurchasedVideos = !getState().purchasedVideoIds.isEmpty()
        MiniDramaCacheService.get()
            ?.getSeriesCache(getHierarchyData().collectionId)
            ?.updatePurchaseStatus(purchased, true, videoIds)
        val items = getState().listState.listOfItems
        if (items != null) {
            listSetItems(PurchaseStateMapper.applyPurchase(items, videoIds, purchased))
        }
        if (!hadPurchasedVideos) {
            val collectionDetailModel = getCollectionDetailModel()
            if (collectionDetailModel != null) {
                SeriesPurchaseLogger.logPurchaseDuration(
                    System.currentTimeMillis() - purchaseStartTime,
                    collectionDetailModel.collectionId.toString(),
                    collectionDetailModel.category,
                )
            }
        }
    }

    /**
     * A present model goes only to MiniDramaDetailOperator, which is where
     * getCollectionDetailModel reads it. summaryData is written only when the wrapper holds no
     * model.
     */
    fun updateCollectionDetail(collectionDetail: OptionalWrapper<CollectionDetailModel>) {
        val model = collectionDetail.getOrNull()
        if (model != null) {
            MiniDramaDetailOperator.get()?.putCollectionDetail(model)
            return
        }
        setState { copy(summaryData = collectionDetail) }
    }

    /**
     * Copies each episode's saved progress back into its item. Stored resume timestamps are in
     * seconds and the progress service uses milliseconds. If the service exists and is empty
     * nothing is done; a null service means every item is skipped.
     */
    fun syncPlayProgress() {
        val service = getPlayProgressService()
        if (service != null && service.isEmpty()) {
            return
        }
        val items = listGetAll()
        if (items != null) {
            for (listItem in items) {
                val aweme = listItem.videoItem.aweme ?: continue
                val aid = aweme.aid ?: continue
                val progressService = getPlayProgressService() ?: continue
                val paidContentResumeTimestamp = aweme.mPaidContentInfo.getPaidContentResumeTimestamp()
                val msPerSecond = 1000L
                // Items with no saved progress are left unchanged. The current resume time,
                // converted to milliseconds, is passed along with the aid.
                val progressMs = progressService.getProgress(paidContentResumeTimestamp * msPerSecond, aid) ?: continue
                val resumeSeconds = progressMs / msPerSecond
                aweme.mPaidContentInfo.setPaidContentResumeTimestamp(resumeSeconds)
                var complete = listItem.videoItem.isComplete
                val durationSeconds = listItem.videoItem.videoDuration / msPerSecond
                // Example: 570000 ms of progress gives 570 s, and a 600000 ms duration gives 600
                // s, so the ratio is 0.95 and the episode is marked complete. A duration under
                // 1000 ms gives 0 s, which makes the ratio Infinity, or NaN when the resume time
                // is 0.
                val watchedRatio = aweme.mPaidContentInfo.getPaidContentResumeTimestamp() * 1.0 / durationSeconds
                // flush runs once for each item that has saved progress, not once per sync.
                getPlayProgressService()?.flush()
                // An episode watched to 95% counts as complete.
                if (watchedRatio >= 0.95) {
                    complete = true
                }
                aweme.mPaidContentInfo.setPaidContentResumeTimestamp(resumeSeconds)
                // The item is replaced in place by a copy that carries the new resume seconds and
                // complete flag. Every other field is passed through unchanged.
                val index = listIndexOf(listItem)
                val item = listItem.videoItem
                listSetItemAt(
                    index,
                    listItem.copy(
                        videoItem = item.copy(
                            item.paidVideoId,
                            item.isIntro,
                            item.isReported,
                            aweme,
                            item.fullAweme,
                            complete,
                            item.maxTimestamp,
                            resumeSeconds,
                            item.videoDuration,
                            item.seqId,
                            item.isLastWatched,
                            item.videoViews,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Uses the seqId of the last item on screen, or 0 for an empty list, and 0 always allows a
     * load.
     */
    override fun canLoadMore(): Boolean {
        val state = getState()
        val items = ListStateHelper.getItems(state)
        val seqId = items?.lastOrNull()?.videoItem?.seqId ?: 0
        return canLoadFrom(seqId)
    }

    override fun defaultState(): SeriesDetailState = SeriesDetailState(0)

    /**
     * Returns null until some detail has been stored in MiniDramaDetailOperator for this
     * collectionId.
     */
    fun getCollectionDetailModel(): CollectionDetailModel? =
        MiniDramaDetailOperator.get()?.getCollectionDetail(getHierarchyData().collectionId)

    /**
     * The same page type is returned for every type argument.
     */
    override fun getPageType(type: Int): Int = 2000

    override fun newState(listState: ListState) {
        setState { copy(listState = listState) }
    }

    /**
     * Returns the index that was removed, or -1 when the list is missing or no item has this aid.
     */
    override fun removeItemByAid(aid: String): Int {
        val items = listGetAll() ?: return -1
        val index = items.indexOfFirst { it.videoItem.aweme?.aid == aid }
        if (index >= 0) {
            listRemoveItemAt(index)
        }
        return index
    }

    /**
     * Full-page isLoading is set only for an empty list, and only when the series load setting is
     * off or there is no preload data; otherwise isLoadingMore is set. Neither flag is cleared
     * here.
     */
    override suspend fun onLoadMore(key: Int): LoadResult<Int> {
        if (!SeriesLoadSettings.isEnabled() || getHierarchyData().preloadData == null) {
            val items = getState().listState.listOfItems
            if (items == null || items.isEmpty()) {
                setState { copy(isLoading = true) }
            } else {
                setState { copy(isLoadingMore = true) }
            }
        } else {
            setState { copy(isLoadingMore = true) }
        }
        if (canLoadFrom(key)) {
            return loadPage(key)
        }
        return LoadResult.empty()
    }

    /**
     * A refresh is a load from key 0, which canLoadFrom always accepts, so it refetches the first
     * page.
     */
    override suspend fun onRefresh(): LoadResult<Int> = onLoadMore(0)

    /**
     * A locked item that is not an intro, in a collection not purchased, can be shared only when
     * its paid info says to show a preview. Reported items are never shared.
     */
    override fun getShareAweme(item: ListItem): Aweme? {
        val listItem = item as SeriesVideoItem
        if (!listItem.isUnlocked && !listItem.hasPurchasedCollection && !listItem.videoItem.isIntro) {
            val aweme = listItem.videoItem.aweme ?: return null
            val paidContentInfo = aweme.mPaidContentInfo
            if (paidContentInfo == null || !paidContentInfo.getShouldShowPreview()) {
                return null
            }
        }
        if (!listItem.videoItem.isReported) {
            return listItem.videoItem.aweme
        }
        return null
    }

    /**
     * Every argument is ignored; the key is whatever loadPage last stored.
     */
    override fun getNextPageKey(
        index: Int,
        enterPage: AwemeRef,
        duration: Int,
        allowWithoutAweme: Boolean,
    ): Any = lastSeqId

    fun getHierarchyData(): HierarchyData = hierarchyData.value

    /**
     * Negative serviceMode: the lazy holder, which is non-null in that mode. Otherwise the service
     * is looked up once and kept in paidContentService.
     */
    fun getPaidContentService(): IPaidContentService {
        if (serviceMode < 0) {
            return paidContentServiceLazy!!.value
        }
        return paidContentService
            ?: ServiceManager.get().getService(IPaidContentService::class.java).also { paidContentService = it }
    }

    /**
     * Follows the same rule as getPaidContentService, with the progress service singleton kept in
     * playProgressService.
     */
    fun getPlayProgressService(): MiniDramaPlayProgressService? {
        if (serviceMode < 0) {
            return playProgressServiceLazy!!.value
        }
        return playProgressService
            ?: MiniDramaPlayProgressServiceImpl.getInstance().also { playProgressService = it }
    }

    /**
     * Reads the count from the continue response, and returns 0 before that response arrives.
     */
    fun getVideoCount(): Int = getState().videoListResponse.getOrNull()?.numVideos ?: 0

    /**
     * Updates the cache flag first, then every list item, then the series list view model, and
     * finally the stored detail. That means updateCollectionDetail runs after the list view model
     * has already been given the new model.
     */
    fun onCollectionPurchased(model: CollectionDetailModel) {
        MiniDramaCacheService.get()
            ?.getSeriesCache(getHierarchyData().collectionId)
            ?.setHasPurchasedCollection(model.hasPurchasedCollection)
        val items = getState().listState.listOfItems
        if (items != null) {
            val hasPurchasedCollection = model.hasPurchasedCollection
            listSetItems(items.map { it.copy(hasPurchasedCollection = hasPurchasedCollection) })
        }
        val listViewModel = seriesListViewModel.value
        listViewModel.withState { listViewModel.onCollectionDetailChanged(model) }
        updateCollectionDetail(LoadedValue(model))
    }

    /** The first page always loads; later pages only while below the cached episode count. */
    fun canLoadFrom(seq: Int): Boolean {
        // Any positive seq is checked against the cached total, and a missing cache refuses it.
        // With a total of 20, seq 19 loads and seq 20 does not. A negative seq never loads.
        if (seq != 0) {
            if (seq <= 0) {
                return false
            }
            val cache = MiniDramaCacheService.get()
                ?.getSeriesCache(getHierarchyData().collectionId)
                ?: return false
            if (seq >= cache.getTotalCount()) {
                return false
            }
        }
        return true
    }

    /**
     * openInnerFeed reads state and hierarchy data from the given view model at call time, so it
     * reflects the latest loaded responses.
     */
    companion object {
        /** Opens the paid content inner feed at the given episode. */
        @JvmStatic
        fun openInnerFeed(
            viewModel: SeriesDetailVideoListViewModel,
            item: PaidVideoItem,
            context: Context,
            collectionDetail: CollectionDetailModel,
        ) {
            val route = SmartRouter.buildRoute(context, "aweme://paidcontent/innerfeed")
            val bundle = Bundle()
            val isPartialPreview = item.aweme?.mPaidContentInfo?.isPartialPreview() == true
            // For a partial preview that has been bought, per video or per series, the full
            // video's aid is used, falling back to the preview aid. In every other case the
            // preview aid is used.
            val aid = if (isPartialPreview &&
                (item.aweme?.mPaidContentInfo?.isVideoPurchased() == true ||
                    item.aweme?.mPaidContentInfo?.isSeriesPurchased() == true)
            ) {
                item.fullAweme?.aid ?: item.aweme?.aid
            } else {
                item.aweme?.aid
            }
            BundleExtras.putString("id", aid, bundle)
            BundleExtras.putString("enter_from", viewModel.getHierarchyData().enterFrom, bundle)
            BundleExtras.putString("refer", "paid_series_detail_page", bundle)
            BundleExtras.putString("video_from", "from_paid_content_detail_video_list_entrance", bundle)
            val feedParamExtra = HashMap<String, String?>()
            feedParamExtra["paid_content_session_id"] = viewModel.getHierarchyData().sessionId
            feedParamExtra["vod_tag"] = "pgc_series_detail"
            BundleExtras.putSerializable(bundle, "feed_param_extra", feedParamExtra)
            BundleExtras.putString("creator_uid", collectionDetail.collectionCreator?.uid, bundle)
            BundleExtras.putString("video_id", item.paidVideoId.toString(), bundle)
            val intent = viewModel.getHierarchyData().intent
            // This is true only when the source intent carries a HashMap under "anchor_event_map".
            bundle.putBoolean("is_from_anchor", intent?.getSerializableExtra("anchor_event_map") is HashMap<*, *>)
            BundleExtras.putSerializable(bundle, "collection_detail", collectionDetail)
            // The paywall URL comes from the continue response and is null before that response
            // arrives.
            val paywallUrl = viewModel.getState().videoListResponse.getOrNull()?.paywallInfoModel?.paywallUrl
            BundleExtras.putString("paywall_url", paywallUrl, bundle)
            val entrance = PurchaseEntrance.SERIES_LIST
            val fromPurchasePanel = viewModel.getHierarchyData().fromPurchasePanel
            val purchaseOptions = viewModel.getState().purchaseOptions
            val selectedOptionIndex = viewModel.getState().selectedOptionIndex
            val defaultOptionIndex = viewModel.getState().defaultOptionIndex
            val enterDepth = viewModel.getHierarchyData().enterDepth
            // The entrance counts as nested for any depth above 1.
            val isNestedEntrance = viewModel.getHierarchyData().enterDepth > 1
            val hasIntro = MiniDramaCacheService.get()
                ?.getSeriesCache(viewModel.getHierarchyData().collectionId)
                ?.hasIntro() == true
            val purchasedVideoIds = viewModel.getState().purchasedVideoIds
            BundleExtras.putSerializable(
                bundle,
                "purchase_params",
                PurchaseParams(
                    entrance,
                    fromPurchasePanel,
                    purchaseOptions,
                    selectedOptionIndex,
                    enterDepth,
                    isNestedEntrance,
                    hasIntro,
                    defaultOptionIndex,
                    purchasedVideoIds,
                ),
            )
            bundle.putLong("collection_id", collectionDetail.collectionId)
            BundleExtras.putString("collection_name", collectionDetail.collectionName, bundle)
            BundleExtras.putString("num_videos", collectionDetail.collectionVideoNum.toString(), bundle)
            BundleExtras.putString("category", collectionDetail.category.name, bundle)
            bundle.putBoolean("is_intro_video", item.isIntro)
            BundleExtras.putString("EXTRA_USER_SELECTED", "1", bundle)
            bundle.putBoolean("extra_load_more_upon_entrance", true)
            bundle.putBoolean("is_direct_feed_navigation", false)
            val groupIntent = viewModel.getHierarchyData().intent
            // Each anchor extra is read separately. A missing intent or an exception while reading
            // puts null into the bundle instead of failing the navigation.
            val anchorGroupId = if (groupIntent != null) {
                try {
                    groupIntent.getStringExtra("anchor_group_id")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            BundleExtras.putString("anchor_group_id", anchorGroupId, bundle)
            val authorIntent = viewModel.getHierarchyData().intent
            val anchorAuthorId = if (authorIntent != null) {
                try {
                    authorIntent.getStringExtra("anchor_author_id")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            BundleExtras.putString("anchor_author_id", anchorAuthorId, bundle)
            val anchorTypeIntent = viewModel.getHierarchyData().intent
            val seriesAnchorType = if (anchorTypeIntent != null) {
                try {
                    anchorTypeIntent.getStringExtra("series_anchor_type")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            BundleExtras.putString("series_anchor_type", seriesAnchorType, bundle)
            val videoIntent = viewModel.getHierarchyData().intent
            var anchorVideoId: String? = null
            if (videoIntent != null) {
                try {
                    anchorVideoId = videoIntent.getStringExtra("anchor_video_id")
                } catch (e: Exception) {
                }
            }
            BundleExtras.putString("anchor_video_id", anchorVideoId, bundle)
            route.withParam(bundle)
            route.open(1002)
        }
    }
}
