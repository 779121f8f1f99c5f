/*
 * Builds the first video of a series inner feed before the episode list has loaded, then answers
 * index and auto-play queries against that list. bindView fills currentAweme from a chain of
 * sources: the shared player's aweme, a preloaded component aweme, then a loader and several
 * caches. Each step runs only while currentAweme is still null. It works on a clone of the result,
 * marks it as paid content, tags it with tracking parameters and hands a one-item list to the
 * renderer. indexOfAweme relies on firstItemAdded, which bindView sets, to answer from the episode
 * number until currentAwemes has items.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import X.AccountServices
import X.AccountUserService
import X.AwemeCache3
import X.AwemeCacheLoader
import X.AwemeCacheServiceWrapper
import X.AwemeDiskCache
import X.AwemeFetchListener
import X.AwemeFetchStrategy
import X.AwemeListRenderer
import X.AwemeMemoryCache
import X.CollectionEntryCache
import X.CollectionFeedPresenter
import X.CoroutineLauncher
import X.DetailPanel
import X.FeedConfigState
import X.FeedEventListener3
import X.IdAwemeFetchStrategy
import X.LoadPaidVideoAction
import X.MiniDramaCacheServiceHolder
import X.MiniDramaInfoConverter
import X.MiniDramaSwitch
import X.NoopAwemeFetchStrategy
import X.OthersHomepageShareSetting
import X.PaidVideoState
import X.PlayerShareType
import X.SeriesAwemeChecker
import X.SeriesEnterTrace
import X.SeriesFeedExHolder
import X.SeriesFeedServiceHolder
import X.ShareFeatureSwitch
import X.ShareFlow

import android.os.SystemClock

import androidx.lifecycle.viewModelScope

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.model.PaidVideoItem

class SeriesInnerFeedViewModel : BaseDetailShareVM(), CollectionFeedPresenter, FeedEventListener3 {

    /**
     * The single aweme pushed as the first feed item; bindView resolves it and indexOfAweme reads
     * its episode number.
     */
    @JvmField var currentAweme: Aweme? = null
    @JvmField var extraTrackingParams: DramaExtraTrackingParams? = null
    /**
     * Recomputed on every isCollected call from the currently loaded items.
     */
    @JvmField var autoPlayEnabled: Boolean = false
    /**
     * paidVideoId of the loaded item whose seqId matches the one passed to isCollected, or null
     * when nothing matches or seqId is null.
     */
    @JvmField var lastCollectionId: Long? = null
    @JvmField var lastCollectionIdUpdated: Boolean = false

    /**
     * Also used as the AwemeCache3 key, and the value "others_homepage" switches on the others'
     * homepage rules in bindView.
     */
    @JvmField var localAwemeId: String? = null

    /**
     * The default 0 passes the share-player check (greater than -1), but the id-based fetch and
     * the others' homepage id match both need a value above 0.
     */
    @JvmField var awemeId: Long = 0L

    @JvmField var categoryId: String? = null
    @JvmField var collectionBannerId: String? = null

    /**
     * Set once a first item has been pushed, so indexOfAweme can answer before currentAwemes has
     * items.
     */
    @JvmField var firstItemAdded: Boolean = false
    @JvmField var seriesRootId: String? = null

    /**
     * Consumed by bindView: it is cleared before use, so the share-player path runs once each time
     * it is set.
     */
    @JvmField var needsShareInit: Boolean = false
    /**
     * While true, awemeId is ignored for the share-player lookup and the loader falls back to
     * NoopAwemeFetchStrategy.
     */
    @JvmField var collectionSyncPending: Boolean = false

    override fun bindView(f: DetailPanel) {
        // Cast before super.bindView; if the panel is not an AwemeListRenderer the aweme is still
        // resolved and tracked, but no list is pushed.
        val currentFeedRequester = f as? AwemeListRenderer
        super.bindView(f)
        var awemeSource = ""
        if (needsShareInit) {
            needsShareInit = false
            val playerShareType = SeriesFeedServiceHolder.getService()?.getSharePlayerState()?.getPlayerType()
            // The share player still shows the aweme this page was opened for
            val isShowDefaultAwemeEnabled =
                playerShareType == PlayerShareType.INNER_FEED_SHARE_PLAYER
                && awemeId == CastLongProtector.parseLong(
                    SeriesFeedServiceHolder.getService()?.getSharePlayerState()?.getSharedAweme()?.aid ?: "-1"
                )
            // With no shared aweme the id falls back to "-1", so for example awemeId 0 gives no
            // match and only the remote setting can enable this path.
            if (awemeId > -1L && !collectionSyncPending) {
                val shareFeature =
                    (SettingsManager.getInstance().getIntValue("mini_drama_share_aweme_enable", 1) == 1)
                if (shareFeature || isShowDefaultAwemeEnabled) {
                    awemeSource = "video_card"
                    currentAweme = ServiceManager.get().getService(IAwemeService::class.java)
                        .getAwemeById(awemeId.toString())?.clone()?.apply {
                            // The preview flag is turned on only for content that is neither
                            // limited-free nor a collection intro.
                            if (mPaidContentInfo?.isLimitedFreeShortDrama() != true
                                && mPaidContentInfo?.isPaidCollectionIntro() != true
                            ) {
                                mPaidContentInfo?.setShouldShowPreview(true)
                            }
                            videoControl?.showProgressBar = 1
                            isPaidContent = true
                            banners = null
                            attachFirstEpisodeButton(this)
                            mPaidContentInfo?.let {
                                MiniDramaInfoConverter.getMiniDramaInfo(it)
                                    ?.setInnerFeedRecommendVideo(false)
                            }
                            mPaidContentInfo?.setInnerFeedRecommend(false)
                            appendMobParam(this, "is_from_share_aweme", "1")
                            appendMobParam(this, "paid_content_inner_feed_continue_play", "1")
                        }
                }
            }
        }
        // Runs only when the share-player path produced nothing, and names the source after the
        // banner id so the trace shows which component supplied it.
        if (ShareFeatureSwitch.isEnabled() && currentAweme == null) {
            currentAweme = AwemeCacheServiceWrapper.getPreloadedAweme(
                getCollectionId(),
                collectionBannerId,
                categoryId
            )?.clone()?.apply {
                videoControl?.showProgressBar = 1
                isPaidContent = true
                banners = null
                attachFirstEpisodeButton(this)
                mPaidContentInfo?.let {
                    MiniDramaInfoConverter.getMiniDramaInfo(it)
                        ?.setInnerFeedRecommendVideo(false)
                }
                mPaidContentInfo?.setInnerFeedRecommend(false)
                appendMobParam(this, "enter_from", "paid_series_detail_page")
                appendMobParam(
                    this,
                    "is_from_forced_insertion",
                    if (extraTrackingParams?.isFromUnderTakeForcedInsert() == true
                        || extraTrackingParams?.isFromForcedInsertInfo() == true
                    ) "1" else "0"
                )
                appendMobParam(
                    this,
                    "forced_insertion_scene",
                    extraTrackingParams?.forcedInsertScene ?: ""
                )
                appendMobParam(this, "is_from_share_aweme", "1")
                appendMobParam(this, "is_from_share_aweme_ext", "1")
                awemeSource = "component_preload_" + collectionBannerId
            }
        }
        // Requires both the others_homepage marker and a positive remote value; otherwise the
        // later id check does not apply.
        val isOtherUserPage = localAwemeId == "others_homepage" && OthersHomepageShareSetting.lazyValue.value > 0
        if (extraTrackingParams?.isFromUnderTakeForcedInsert() == true) {
            SeriesFeedExHolder.getService().notifyUndertakeForcedInsert()
        }
        // Outside the others' homepage the cached share aweme is only used when sharing is switched on
        if (currentAweme == null
            && (isOtherUserPage
                || (SettingsManager.getInstance().getIntValue("mini_drama_share_aweme_enable", 1) == 1
                    && ShareFlow.isEnabled()))
        ) {
            if (MiniDramaSwitch.isEnabled()) {
                currentAweme = getCollectionId()?.let {
                    // For example awemeId 0, or a pending collection sync, gives
                    // NoopAwemeFetchStrategy, so the loader works from the collection id alone.
                    val fetchStrategy: AwemeFetchStrategy = if (awemeId > 0 && !collectionSyncPending) {
                        IdAwemeFetchStrategy(awemeId)
                    } else {
                        NoopAwemeFetchStrategy
                    }
                    AwemeCacheLoader.loadAweme(
                        it,
                        fetchStrategy,
                        AwemeFetchListener
                    )
                }
            }
            if (currentAweme == null) {
                currentAweme = AwemeCache3.getAweme(
                    localAwemeId ?: "",
                    getCollectionId().toString()
                )
            }
            // On the others' homepage a cached item for a different video is dropped: awemeId 123
            // with cached aid "456" becomes null and the disk cache is tried next.
            if (isOtherUserPage
                && awemeId > 0
                && currentAweme?.getAid() != awemeId.toString()
            ) {
                currentAweme = null
            }
            if (currentAweme == null) {
                // A null collection id is passed as 0; the disk cache returns a pair and only its
                // second element is used.
                val aweme = AwemeDiskCache.findAweme(
                    getCollectionId() ?: 0L,
                    seriesRootId,
                    awemeId.toString()
                )
                if (aweme != null) {
                    currentAweme = aweme.second
                }
            }
            if (currentAweme == null) {
                currentAweme = AwemeMemoryCache.getAweme(getCollectionId().toString())
            }

            // The same normalisation is applied to whichever cache answered; if all were empty
            // this stays null, yet the source is still set to "cover_card".
            currentAweme = currentAweme?.clone()?.apply {
                videoControl?.showProgressBar = 1
                isPaidContent = true
                banners = null

                attachFirstEpisodeButton(this)

                mPaidContentInfo?.let {
                    MiniDramaInfoConverter.getMiniDramaInfo(it)
                        ?.setInnerFeedRecommendVideo(false)
                }
                mPaidContentInfo?.setInnerFeedRecommend(false)
                appendMobParam(this, "is_from_share_aweme", "1")
                appendMobParam(this, "is_from_share_aweme_ext", "1")
            }
            awemeSource = "cover_card"
        }

        currentAweme?.let {
            // When the video optimisation applies, the series cache is seeded with this aweme so
            // the episode state exists before the full list loads.
            if (SeriesAwemeChecker.isVideoOptEnabled(it)) {
                val videoItem = PaidVideoItem(
                    it.getAid()?.toLongOrNull() ?: 0L, false, false, it, null, false,
                    0L, 0L, 0L, 0, false, 0
                )
                // Author status is found by comparing the video author's uid with the signed-in
                // user's id.
                val isAuthor = it.author?.uid == (AccountServices.userService() as AccountUserService).curUserId
                val isLimitedFree = it.mPaidContentInfo?.isLimitedFreeShortDrama() == true
                val enableSingleVideoPurchase = it.mPaidContentInfo?.getEnableSingleVideoPurchase() == true
                val videoItemWrapper = PaidVideoState(
                    videoItem, isAuthor, false, false, enableSingleVideoPurchase, false, false, isLimitedFree, 108
                )
                MiniDramaCacheServiceHolder.getCacheService()?.getSeriesCache(
                    getCollectionId()
                )?.updateVideoItem(videoItemWrapper)
            }
        }

        // Holds at most the one resolved aweme; nothing is pushed when no source produced one.
        val awemes = ArrayList<Any>()
        currentAweme?.let {
            appendMobParam(it, "enter_from", "paid_series_detail_page")
            appendMobParam(it, "series_inner_feed_first_video", "1")
            appendMobParam(
                it,
                "is_forced_insertion",
                if (extraTrackingParams?.isFromUnderTakeForcedInsert() == true) "1" else "0"
            )
            appendMobParam(
                it,
                "is_from_forced_insertion",
                if (extraTrackingParams?.isFromUnderTakeForcedInsert() == true
                    || extraTrackingParams?.isFromForcedInsertInfo() == true
                ) "1" else "0"
            )
            appendMobParam(
                it,
                "forced_insertion_scene",
                extraTrackingParams?.forcedInsertScene ?: ""
            )
            awemes.add(it)
            firstItemAdded = true
            val collectionState = CollectionEntryCache.getTrace(getCollectionId()?.toString())
            // Record only the first time the share aweme becomes ready for this collection
            if (collectionState != CollectionEntryCache.EMPTY && collectionState.shareAwemeReady == null) {
                collectionState.shareAwemeReady = true
                collectionState.shareAwemeSource = awemeSource
                if (awemeSource == "nuj_undertake") {
                    collectionState.fromNujUndertake = true
                }
                // The timestamp and stage mark are written only once, so rebinding does not shift
                // the measured ready time.
                if (collectionState.shareAwemeReadyTime == 0L) {
                    collectionState.shareAwemeReadyTime = SystemClock.elapsedRealtime()
                    SeriesEnterTrace.markStage(collectionState, "shareAwemeReady")
                }
            }
            currentFeedRequester?.setAwemeList(awemes, false)
        }
    }

    /**
     * While currentAwemes is empty but a first item was shown, the index is the episode number
     * from the paid info: "5" gives 5, and a missing or non-numeric value gives 0. A null list
     * skips this branch.
     */
    override fun indexOfAweme(aid: String): Int {
        if (currentAwemes?.isEmpty() == true && firstItemAdded) {
            return currentAweme?.mPaidContentInfo?.getEpisodeNumber()
                ?.toIntOrNull() ?: 0
        }

        val bias = getFeedRequester().featureFlag.getIndexOffset()
        // An aid that is not found counts as position 0, so with an offset of 1 a missing aid
        // returns 1, while a match at position 2 returns 3.
        val index = (currentAwemes ?: emptyList()).indexOfFirst { it.paidVideoItem.aweme?.getAid() == aid }
        return bias + if (index >= 0) index else 0
    }

    /**
     * Returns true only when some loaded item passes the auto-play check; in that case it also
     * records the matching item's id and starts loading paid videos.
     */
    override fun isCollected(seqId: Int?): Boolean {
        autoPlayEnabled = currentAwemes?.any {
            it.paidVideoItem.aweme?.let(SeriesAwemeChecker::isAutoPlayAweme) == true
        } ?: false
        if (autoPlayEnabled) {
            // Assumes the view state is a FeedConfigState; the lookup reads the list state's
            // items, not currentAwemes.
            lastCollectionId = (state as FeedConfigState).getListState().items
                ?.firstOrNull { seqId != null && it.paidVideoItem.seqId == seqId }?.paidVideoItem?.paidVideoId
            lastCollectionIdUpdated = true
            // Launched on viewModelScope, so the load is cancelled when this view model is
            // cleared.
            CoroutineLauncher.launch(viewModelScope, null, null, LoadPaidVideoAction(this, null), 3)
            return true
        }
        return false
    }

}
