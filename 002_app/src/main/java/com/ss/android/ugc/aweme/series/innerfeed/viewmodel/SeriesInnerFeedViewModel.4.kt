/*
 * Drives the inner feed of a paid series: it answers keyed callbacks about the collection and its
 * episodes, decides which aweme an episode row may play, and runs refreshes. Setup comes first
 * through applyInitParams, which stores the feed key, ids and tracking values and seeds the
 * episode cursor. Most callbacks first check that the caller's key equals feedKey and return null
 * or do nothing otherwise. Episode data is read from two places: the list items in
 * SeriesInnerFeedState, and the cursor source and episode cache of the feed requester's api
 * component. resetCollection clears that cache and cursor and then launches onRefresh, which loads
 * episodes again.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import X._038C
import X._03C9
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.AvatarListParams
import app.AwemeChecker
import app.CursorStateSource
import app.EpisodeCursor
import app.EpisodeItem
import app.FeedStateListener
import app.InnerFeedInitParams
import app.ListItem
import app.PurchaseChecker
import app.ui.SeriesConfigHolder
import app.SeriesEnterTraceHelper
import app.SeriesInnerFeedCallbacks
import app.SeriesInnerFeedState
import app.SeriesItem
import app.StringBuilderUtils
import com.ss.android.ugc.aweme.appdiff.ISeriesInnerFeedAppDiffProtocol
import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.series.feed.INUJUnderTakeManager
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel
import com.ss.android.ugc.aweme.service.MiniDramaDetailOperator
import kotlinx.coroutines.launch

class SeriesInnerFeedViewModel :
    BaseDetailShareVM(),
    SeriesInnerFeedCallbacks,
    FeedStateListener {

    var defaultEntry: String? = null
    /**
     * Set from the init params; getCollectionDetail, getFeedAwemes and resetCollection only act
     * for a caller whose key equals this one.
     */
    var feedKey: String? = null

    var pendingTag: String? = null
    var source: String? = null
    var sessionErrorCode: String? = null
    var category: SeriesCategory? = null
    var categoryId: String? = null
    var collectionBannerId: String? = null
    var enterFrom: String? = null
    /**
     * Holds the init aweme id as a string, or null when that id is zero or negative.
     */
    var currentAid: String? = null
    var currentAwemeId = 0L
    var currentAweme: Aweme? = null
    /**
     * A one-shot flag: onRefresh clears it before it calls refreshWithoutUrl, so only the next
     * refresh takes that path.
     */
    var urlLessRefresh = false

    var extraTrackingParams: DramaExtraTrackingParams? = null

    var needsShareInit = false

    var collectionSyncPending = false
    /**
     * Must be assigned before resetCollection runs, because that method emits 0 here, and reading
     * an unassigned lateinit property throws.
     */
    lateinit var refreshEvents: _03C9<Int>

    override fun getCollectionDetail(key: String?): CollectionDetailModel? {
        if (key != feedKey) {
            return null
        }
        return getCollectionDetailModel()
    }

    override fun getFeedAwemes(key: String?): List<Aweme>? {
        if (key != feedKey) {
            return null
        }
        // Items without an aweme are dropped; a null current list gives null rather than an empty
        // list.
        val awemes = getCurrentAwemes()?.mapNotNull { it.paidVideoItem.aweme } ?: return null
        // Ads are removed before the list and the number 10 are passed to _038C.LL.
        return _038C.LL(
            awemes.filterNot { it.isAd() },
            10,
        )
    }

    override fun updateCollectionDetail(model: CollectionDetailModel?) {
        val collectionId: Long?
        if (model != null) {
            MiniDramaDetailOperator.get()?.syncCollectionDetail(model)
            onCollectionUpdated()
            collectionId = model.collectionId
        } else {
            collectionId = null
        }
        // A null model gives a null id, so the version is bumped only while getCollectionId() is
        // also null and a detail model exists. Observers can watch collectionDetailVersion,
        // because it rises by one on each matching update.
        if (collectionId == getCollectionId() && getCollectionDetailModel() != null) {
            setState { it.copy(collectionDetailVersion = it.collectionDetailVersion + 1) }
        }
    }

    override fun getPlayAweme(item: ListItem): Aweme? =
        getPlayAweme(item as SeriesItem)

    override fun containsAweme(aweme: Aweme?): Boolean {
        // Returns true only when this aweme is the newest paid, non-ad, non-skipped episode of its
        // collection in the list, and the server reports more episodes than are cached.
        if (aweme == null || aweme.aid == null || aweme.mPaidContentInfo == null) {
            return false
        }
        val aid = aweme.aid
        val collectionId = aweme.mPaidContentInfo?.paidCollectionId ?: return false
        if (PurchaseChecker.shouldSkip(aweme)) {
            return false
        }
        val feedState = state as SeriesInnerFeedState
        val awemes = feedState.listState.items ?: return false
        // Traverse from end to beginning
        val latest = awemes.listIterator(awemes.size).let { iter ->
            var result: SeriesItem? = null
            while (iter.hasPrevious()) {
                val prev = iter.previous()
                if (!PurchaseChecker.shouldSkip(prev.paidVideoItem.aweme) && prev.paidVideoItem.aweme?.isAd() != true) {
                    // Find episode with the same collection ID
                    if (prev.paidVideoItem.aweme?.isPaidContent == true &&
                        prev.paidVideoItem.aweme?.mPaidContentInfo?.paidCollectionId == collectionId
                    ) {
                        result = prev
                        break
                    }
                }
            }
            result
        } ?: return false

        // Another episode of the same collection sits lower in the list, so this aweme is not the
        // last loaded one.
        if (latest.paidVideoItem?.aweme?.aid != aid) {
            return false
        }
        val loaderState = getFeedRequester().apiComponent.state
        val cachedCount = MiniDramaCacheService.get()?.getCache(collectionId)?.count() ?: 0
        val cursor = loaderState.cursorSource.getCursor(collectionId)
        // Example: a cursor totalCount of 20 with 10 cached episodes gives true, meaning more can
        // be loaded. A missing cursor counts as 0 and gives false.
        return (cursor?.totalCount ?: 0) > cachedCount
    }

    /**
     * Finds the position of the episode with the given aweme ID in the paid content panel.
     *
     * @param contentId The episode's aweme ID
     * @return The panel's position, or -1 without a paid content panel
     */
    override fun findEpisodePosition(contentId: String?): Int {
        val panel = viewAction as? PaidContentVideoPanel ?: return -1
        val index = panel.findPosition(contentId)
        // Bit value 2 of the config mode also moves playback to the found episode. Mode 3 gives 3
        // and 2 = 2, so it moves; mode 1 gives 0, so it only returns the index.
        if (index >= 0 && (SeriesConfigHolder.seriesPanelCallbackMode.value and 2) == 2) {
            moveToAweme(contentId, false)
        }
        return index
    }

    override fun resetCollection(key: String?) {
        if (key != feedKey) return
        val feedRequester = getFeedRequester()
        val apiComponent = feedRequester.apiComponent
        // The cache and cursor reset only touches the collection the cursor source currently
        // points at.
        val collectionId = apiComponent.state.cursorSource.currentCollectionId()
        if (collectionId != null) {
            val loaderState = apiComponent.state
            MiniDramaCacheService.get()?.getCache(collectionId)?.clear()
            // Resetting the cursor to DEFAULT before onRefresh runs makes the reload start from
            // that cursor's totalCount, not from the old position.
            loaderState.cursorSource.putCursor(collectionId, EpisodeCursor.DEFAULT)
        }
        // Signals a reset to subscribers of refreshEvents.
        refreshEvents.onNext(0)
        val currentDetail = getCollectionDetailModel()
        // Pushes a copy of the current detail with two of its boolean arguments set to false. A
        // null detail goes through as null, and updateCollectionDetail handles that case.
        updateCollectionDetail(
            currentDetail?.copy(
                currentDetail.collectionId,
                currentDetail.collectionName, currentDetail.collectionDescription,
                currentDetail.collectionCover, currentDetail.collectionCreator,
                currentDetail.collectionPublishTimestamp, currentDetail.collectionCreateTimestamp,
                currentDetail.collectionStatus, currentDetail.collectionSalesNum,
                currentDetail.collectionRatingNum, currentDetail.collectionRating,
                currentDetail.collectionVideoNum, currentDetail.collectionTotalDuration, false,
                currentDetail.canReviewCollection, currentDetail.shouldPromptReview,
                currentDetail.canCollectionRefund, currentDetail.paidVideoList,
                currentDetail.paidContentReviewSection, currentDetail.isEagerReviewDisplayed,
                currentDetail.isStandardReviewDisplayed, currentDetail.replaceRatingWithCta,
                currentDetail.priceInfo, currentDetail.discountedPriceInfo,
                currentDetail.hasVoucher, currentDetail.voucherId,
                currentDetail.voucherStatus, currentDetail.voucherTag,
                currentDetail.voucherDescription, currentDetail.voucherIsCountdown,
                currentDetail.voucherExpireTimestamp, currentDetail.voucherUrgencyType,
                currentDetail.videoCompletionThreshold, currentDetail.webPaymentLink,
                currentDetail.isFavorite, currentDetail.enableSingleVideoPurchase,
                currentDetail.singleVideoPriceInfo, false, currentDetail.purchasedVideosText,
                currentDetail.hasConfirmedEpisodePurchase, currentDetail.numPurchasedVideos,
                currentDetail.numWatched, currentDetail.tvRatingInfo,
                currentDetail.category, currentDetail.discountDescription,
                currentDetail.tabRange, currentDetail.isLimitedFree,
                currentDetail.bottomBarSubTitle, currentDetail.episodePanelSubtitle,
                currentDetail.shouldHideShareButton, currentDetail.shouldHideFavoriteButton,
                currentDetail.shouldHideReportButton, currentDetail.freeTagText,
                currentDetail.bottomBarTitle, currentDetail.bottomBarDesc,
                currentDetail.lastWatched,
            ),
        )
        // The selection and currentAweme are cleared, so no stale episode stays selected while the
        // reload runs.
        setState { it.copy(listState = it.listState.copy(selectedAweme = null)) }
        currentAweme = null
        // The refresh is a suspend call, so it is started in viewModelScope instead of blocking
        // this callback.
        viewModelScope.launch {
            onRefresh()
        }
    }

    override suspend fun onRefresh(): Any? {
        val manager = INUJUnderTakeManager.get()
        getCollectionId()
        manager.reset()
        // The log text comes from a pooled builder, which is handed back through release after the
        // message is appended.
        val builder = StringBuilderUtils.obtain().append("InnerFeed VM - onRefresh - ")
        StringBuilderUtils.release(
            builder.append(getInnerFeedConfig()?.type?.name).append(" isUrlLessRefresh ").append(urlLessRefresh),
        )
        if (urlLessRefresh) {
            urlLessRefresh = false
            return refreshWithoutUrl(true, true)
        }
        val trace = SeriesEnterTraceHelper.getTrace(getCollectionId()?.toString())
        // The network start time is stamped only once per trace, on the first refresh that finds
        // it still 0; an empty trace is never written.
        if (trace != SeriesEnterTraceHelper.EMPTY_TRACE && trace.networkStartTime == 0L) {
            trace.networkStartTime = SystemClock.elapsedRealtime()
            trace.record("videoNetworkStart")
        }
        // The total count of the current cursor is passed on as the load amount.
        return loadEpisodes(false, getFeedRequester().apiComponent.state.currentCursor().totalCount, true)
    }

    override fun applyInitParams(initParams: InnerFeedInitParams) {
        // The cursor config is bound before any cursor state is read or changed below.
        getMultiCollectionController().bind(initParams.cursorConfig)
        collectionSyncPending = initParams.collectionSyncPending
        currentAwemeId = initParams.awemeId
        currentAid = if (initParams.awemeId > 0) initParams.awemeId.toString() else null
        defaultEntry = initParams.defaultEntry
        feedKey = initParams.feedKey
        sessionErrorCode = initParams.sessionErrorCode
        ISeriesInnerFeedAppDiffProtocol.get().onInit()
        // Share setup is needed only when sharing is allowed and enabled, the aweme id is
        // positive, shareState.first is false, and the entry is not others_homepage.
        needsShareInit =
            initParams.canShare && initParams.awemeId > 0 && !initParams.shareState.first && "others_homepage" != initParams.enterFrom && initParams.shareInitEnabled
        initParams.startEpisode?.let { seqId ->
            val feedRequester = getFeedRequester()
            val apiComponent = feedRequester.apiComponent
            val state = apiComponent.state
            val cursorSource = state.cursorSource
            val cursor = state.currentCursor()
            // Seeds the cursor so that the next load covers the start episode. For example, seqId
            // 5 sets lastMinSeqId 4 and lastMaxSeqId 5.
            CursorStateSource.update(
                cursorSource,
                cursor.copy(lastMinSeqId = seqId - 1, lastMaxSeqId = seqId),
            )
        }

        enterFrom = initParams.enterFrom
        pendingTag = initParams.pendingTag
        source = initParams.source
        category = initParams.category
        categoryId = initParams.categoryId
        collectionBannerId = initParams.collectionBannerId
        extraTrackingParams = initParams.extraTrackingParams

        val playbackService = pluggableSpi(ICommerceSessionPositionManagerService::class.java)
        // Clears any stored commerce positions for this feed key by passing an empty list.
        playbackService?.updatePositions(feedKey, emptyList())
    }

    override fun newState(params: AvatarListParams) {
        setState { it.copy(avatarListParams = params) }
    }

    /**
     * Returns the aweme a row may play: the normal aweme, the full video for a purchased or free
     * partial preview, or null when the episode is blocked.
     */
    fun getPlayAweme(item: SeriesItem): Aweme? {
        val episode = EpisodeItem(
            item.paidVideoItem, item.unlocked, item.freeToWatch, item.position,
            item.sectionIndex, item.trackInfo, item.logExtra,
        )
        // The current list, rebuilt as EpisodeItems, so that this episode and its neighbour can be
        // found below.
        val episodes: Iterable<EpisodeItem> = getCurrentAwemes()?.map {
            EpisodeItem(
                it.paidVideoItem, it.unlocked, it.freeToWatch, it.position,
                it.sectionIndex, it.trackInfo, it.logExtra,
            )
        } ?: emptyList()
        // An unlocked aweme plays at once, before the lock, report and preview checks.
        if (AwemeChecker.isUnlocked(episode.paidVideoItem.aweme)) {
            return episode.paidVideoItem.aweme
        }
        // This gate applies only to episodes that are locked, not free, not an intro, not
        // force-playable and have no preview.
        if (!episode.unlocked && !episode.freeToWatch && !episode.paidVideoItem.isIntro() && !episode.forcePlayable &&
            episode.paidVideoItem.aweme?.mPaidContentInfo?.shouldShowPreview != true
        ) {
            // Position among the episodes that are not reported
            val index = episodes.filter { !it.paidVideoItem.isReported() }.indexOf(episode)
            // The entry before this episode among the unreported ones. At the first index the call
            // gets -1, and the result is then treated as "no previous", so previousOpen is true.
            val previous = _038C.LJJJLZIJ(index - 1, episodes.filter { !it.paidVideoItem.isReported() }) as EpisodeItem?
            val previousOpen = previous == null || previous.paidVideoItem.isIntro() ||
                previous.paidVideoItem.aweme?.mPaidContentInfo?.shouldShowPreview == true ||
                previous.paidVideoItem.aweme?.mPaidContentInfo?.isVideoPurchased == true
            val lockedWithoutPreview = !episode.freeToWatch && !episode.paidVideoItem.isIntro() &&
                episode.paidVideoItem.aweme?.mPaidContentInfo?.let { !it.shouldShowPreview } == true
            // Ads stay playable even when the episode is locked
            if (!(previousOpen && lockedWithoutPreview) && episode.paidVideoItem.aweme?.isAd() != true) {
                return null
            }
        }
        // Reported episodes never play, even if they passed the lock checks above.
        if (episode.paidVideoItem.isReported()) {
            return null
        }
        val paidContentInfo = episode.paidVideoItem.aweme?.mPaidContentInfo
        // Episodes without a partial-preview flag play their normal aweme.
        if (paidContentInfo == null || !paidContentInfo.isPartialPreview) {
            return episode.paidVideoItem.aweme
        }
        if (episode.paidVideoItem.aweme?.mPaidContentInfo?.isVideoPurchased != true &&
            episode.paidVideoItem.aweme?.mPaidContentInfo?.isSeriesPurchased != true &&
            episode.paidVideoItem.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama != true
        ) {
            // A partial preview that is not bought and not limited-free keeps playing the preview
            // aweme.
            return episode.paidVideoItem.aweme
        }
        // Purchased or free partial previews play the full video when available
        val paidVideoItem = episode.paidVideoItem
        // Falls back to the preview aweme when no full aweme is attached.
        return paidVideoItem.fullAweme ?: paidVideoItem.aweme
    }
}
