/*
 * Tracks which episode or ad is playing in a series inner feed and reacts when the user picks an
 * episode from a panel or the feed settles on an item. A panel pick first records a pending jump
 * from the playing slot to the target episode. It then either intercepts an unpurchased paid
 * episode or jumps straight to it, and reports the outcome through stateEvents. Each selection
 * updates the playing aid, anchorAid, the playlist and commerce position services, the realtime ad
 * tracker in adMergeConfig and the watched state in adSlotStore. All of these share seriesId,
 * currentAid and the view state.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import X.AccountServiceHolder
import X.AdChecker
import X.AdSlotEntry
import X.AdSlotState
import X.AdSlotStore
import X.AvatarListParams
import X.CacheServiceProvider
import X.CursorStateSource
import X.EpisodeEvent
import X.FeedStateListener
import X.InnerFeedListener
import X.LongParser
import X.PendingJump
import X.PlaylistServiceLocator
import X.PurchaseChecker
import X.SeriesInnerFeedCallbacks
import X.SeriesInnerFeedState
import X.SeriesItem
import X.StateEvent
import X.StreakTimer
import X.SubjectEvents
import X.UserInfoProvider

import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.innerfeed.realtimead.ShortDramaInnerFeedItem

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch

class SeriesInnerFeedViewModel : BaseDetailShareVM(), SeriesInnerFeedCallbacks, FeedStateListener {

    /**
     * Aid of the entry item; onAwemeSelected compares each selected aid with it to decide whether
     * the commerce position service is updated.
     */
    @JvmField
    var currentAid: String? = null

    /**
     * Panel events for any other collection id are ignored; also keys adSlotStore lookups and is
     * passed to the playlist service, with null sent as an empty string.
     */
    @JvmField
    var seriesId: String? = null

    /**
     * Becomes true the first time the entry item is selected with a resolved paid status, so the
     * commerce position is updated for it only once.
     */
    @JvmField
    var hasSelectedCurrent = false

    /**
     * Holds the source slot, target vid and target seq recorded by the last panel pick that had a
     * known source slot.
     */
    @JvmField
    var pendingAdMerge: PendingJump? = null

    /**
     * Aid of the most recently selected paid item, passed to the playlist service on every
     * selection.
     */
    @JvmField
    var lastPaidAid: String? = null

    /**
     * Copy-on-write set, so notifyListeners iterates a snapshot even if listeners are added or
     * removed during a callback.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<InnerFeedListener>()

    /**
     * Per-selection tracker for realtime ad reporting: current item, shown ads and episodes, and
     * countdown timing.
     */
    @JvmField
    val adMergeConfig = StreakTimer()

    /**
     * Ad slot entries per series id; a selected ad moves its entry from PENDING to WATCHED.
     */
    @JvmField
    val adSlotStore = AdSlotStore()

    @JvmField
    val stateEvents = SubjectEvents<StateEvent>()

    /**
     * Aid of the selected item furthest down the list so far; an empty string means no anchor yet.
     */
    @JvmField
    var anchorAid: String = ""

    public override fun onSelectVideoFromPanel(publicCollectionId: String?, episodeEvent: EpisodeEvent) {
        if (publicCollectionId != seriesId) return

        val miniDramaEpisode = episodeEvent.episode
        val isSelf = (AccountServiceHolder.userService() as UserInfoProvider).getCurUserId()
            .equals(episodeEvent.ownerUserId)

        val vid = miniDramaEpisode.vid
        // A pending jump is only recorded for a target with a non-empty vid and a positive seqId.
        if (vid != null && vid.isNotEmpty() && miniDramaEpisode.seqId > 0) {
            var sourceSlot: Int? = null
            // An empty playing aid counts as none, leaving sourceSlot null.
            val currentPlayingAid = (getState() as SeriesInnerFeedState).playingAid?.takeIf { it.isNotEmpty() }
            if (currentPlayingAid != null) {
                val currentPlayingSlot = getFeedItems().orEmpty().firstOrNull { item ->
                    item.info.aweme?.aid == currentPlayingAid
                }
                if (currentPlayingSlot == null) {
                    // Debug trace; the message is only built.
                    "[currentPlayingSlot] aid=$currentPlayingAid not in list (listSize=${getFeedItems()?.size})"
                } else {
                    val aweme = currentPlayingSlot.info.aweme
                    if (aweme != null) {
                        // An ad has no episode number, so -2 marks an ad source slot.
                        sourceSlot = if (AdChecker.isRealtimeAd(aweme)) {
                            -2
                        } else {
                            // A negative episode number gives no source slot, e.g. playing seqId 3
                            // with target vid v, seq 5 yields PendingJump(3, v, 5), while playing
                            // seqId -1 yields none.
                            currentPlayingSlot.info.seqId.takeIf { it >= 0 }
                        }
                    }
                }
            }
            if (sourceSlot != null) {
                pendingAdMerge = PendingJump(sourceSlot, vid, miniDramaEpisode.seqId)
                "[onSelectVideoFromPanel] set pendingJump sourceSlot=$sourceSlot targetVid=$vid targetSeq=${miniDramaEpisode.seqId}"
            } else {
                "[onSelectVideoFromPanel] sourceSlot null, no pendingJump (playingAid=${(getState() as SeriesInnerFeedState).playingAid})"
            }
        }

        // Interception needs an unpurchased paid episode that is not an intro and not
        // limited-free, not owned by the current user and not opened from a share.
        val shouldInterceptForPurchase = miniDramaEpisode.isPaid() &&
            !miniDramaEpisode.hasPurchased &&
            !miniDramaEpisode.isIntro() &&
            !isSelf &&
            !miniDramaEpisode.isLimitedFree() &&
            !episodeEvent.isShared

        if (shouldInterceptForPurchase) {
            val originalSwitchTime = (getState() as SeriesInnerFeedState).currentPosition
            // Without a current position the intercepted pick emits no event at all.
            if (originalSwitchTime != null) {
                val didJump = tryJumpToEpisode(episodeEvent)
                // A failed jump reports whether the feed is on its last episode and skips the ad
                // merge.
                if (!didJump) {
                    val lastEpisodeFromJump = isLastEpisode()
                    stateEvents.onNext(StateEvent(episodeEvent, didJump, lastEpisodeFromJump))
                    return
                }
                stateEvents.onNext(StateEvent(episodeEvent, didJump, false))
                // The anchor ad merge starts at the list position that corresponds to the position
                // saved before the jump.
                getLoaderState().loader.beginAnchorAdMerge(toListPosition(originalSwitchTime))
                viewModelScope.launch { awaitPendingAdMerge() }
            }
            return
        }

        // For a pick that is not intercepted, the jump is attempted directly.
        val shouldTriggerMerge = tryJumpToEpisode(episodeEvent)
        if (shouldTriggerMerge) {
            stateEvents.onNext(StateEvent(episodeEvent, shouldTriggerMerge, false))
            // The loader maps the episode's seq and vid to its own seq, and the cursor's targetSeq
            // is replaced with it so later loads aim at that episode.
            val canonicalSeq = getLoaderState().loader.matchSeriesSeqByVid(miniDramaEpisode.seqId, miniDramaEpisode.vid)
            val loaderState = getLoaderState().loader.state
            CursorStateSource.update(
                loaderState.cursorSource,
                loaderState.getCursor().copy(targetSeq = canonicalSeq),
            )
            viewModelScope.launch { awaitPendingAdMerge() }
            return
        }

        // A failed jump emits the event with the last-episode flag and nothing else.
        val lastEpisodeFromJump = isLastEpisode()
        stateEvents.onNext(StateEvent(episodeEvent, shouldTriggerMerge, lastEpisodeFromJump))
    }

    override fun onAwemeSelected(aweme: Aweme, resolvedPaidStatus: Boolean) {
        // An unpurchased paid non-ad item whose paid collection differs from the current one
        // switches the collection id and drops any cached collection detail model.
        if (!PurchaseChecker.check(aweme) && !aweme.isAd() && aweme.isPaidContent) {
            val currentCollectionId = getPaidCollectionIdSource().getValue()
            val paidContentInfo = aweme.mPaidContentInfo
            if (paidContentInfo != null) {
                val paidCollectionId = paidContentInfo.paidCollectionId
                if (paidCollectionId != null && currentCollectionId != paidCollectionId) {
                    getPaidCollectionIdSource().setValue(paidCollectionId)
                    if (getCollectionDetailModel() != null) {
                        setState { copy(collectionDetailModel = null) }
                    }
                }
            }
        }
        dumpList(aweme.aid, null)
        if (aweme.isPaidContent) {
            lastPaidAid = aweme.aid
        }
        CacheServiceProvider.getCacheService()
            ?.getCache(getSeriesCollectionId())
            ?.markSelected(aweme.aid, resolvedPaidStatus)
        // The cache, then the view state, record the selected aid and its resolved paid status.
        setState { copy(playingAid = aweme.aid, playingResolved = resolvedPaidStatus) }

        val displayList = getFeedItems()
        if (displayList != null && !displayList.isEmpty()) {
            val aid = aweme.aid
            if (aid != null) {
                val index = displayList.indexOfFirst { item ->
                    item.info.aweme?.aid == aid
                }
                // The anchor only moves forward: with the anchor at index 2, selecting index 5
                // moves it, selecting index 1 keeps it. A missing anchor gives index -1, so any
                // listed item replaces it.
                val anchor = anchorAid
                if (anchor.isEmpty()) {
                    anchorAid = aid
                } else {
                    val anchorIdx = displayList.indexOfFirst { it.info.aweme?.aid == anchor }
                    if (index > anchorIdx) anchorAid = aid
                }
            }
        }

        PlaylistServiceLocator.getPlayListService()?.updatePlaying(seriesId ?: "", aweme.aid, lastPaidAid)

        getEpisodeTracker().track(aweme)

        val isEntryAweme = aweme.aid == currentAid
        // Because && binds tighter than ||, every non-entry item updates the position, and the
        // entry item does so only when resolved and not yet handled.
        if (!isEntryAweme || resolvedPaidStatus && !hasSelectedCurrent) {
            val cspm = pluggableSpi(ICommerceSessionPositionManagerService::class.java)
            cspm?.updatePosition(aweme, seriesId)
            if (isEntryAweme) {
                hasSelectedCurrent = true
            }
        }

        // Record the selected item for realtime ad reporting.
        val tracker = adMergeConfig
        val isEpisode: (Aweme) -> Boolean = ::isNearInnerFeedAdSlot
        // The previous current item is flushed before the tracker fields are overwritten.
        tracker.flushCurrent()
        val itemAid = aweme.aid ?: ""
        // An item with no aid clears the tracker's current item and aid.
        if (itemAid.isEmpty()) {
            tracker.currentItem = null
            tracker.currentAid = null
        } else {
            val now = System.currentTimeMillis()
            if (aweme.isAd()) {
                // Ads without a countdown record 0 seconds; a countdown of 5 at time T sets
                // countdownEndTime to T + 5000 ms.
                val hasCountdown = tracker.adConfig.hasCountdown(aweme)
                val countdown = if (hasCountdown) tracker.adConfig.countdownSeconds(aweme) else 0
                if (!tracker.adSeen) {
                    tracker.adSeen = true
                }
                tracker.lastAdShowTime = now
                tracker.shownAdAids.add(itemAid)
                if (hasCountdown) {
                    tracker.countdownAdAids.add(itemAid)
                    if (countdown > 0) {
                        tracker.countdownActive = true
                        tracker.countdownEndTime = now + countdown * 1000L
                    }
                }
                // A non-numeric aid is recorded as id 0.
                tracker.currentItem = ShortDramaInnerFeedItem(
                    LongParser.parseLongOrNull(itemAid) ?: 0L,
                    null,
                    aweme.awemeRawAd?.adId,
                    countdown,
                    0,
                )
            } else if (isEpisode(aweme)) {
                // Realtime ads inside the episode range get seq -2; otherwise the paid episode
                // number is parsed, falling back to 0 when missing or not a number.
                val seq = if (AdChecker.isRealtimeAd(aweme)) {
                    -2
                } else {
                    aweme.mPaidContentInfo?.episodeNumber?.let { LongParser.parseIntOrNull(it) } ?: 0
                }
                // Only the first episode seen after creation sets firstEpisodeSeq.
                if (!tracker.firstEpisodeRecorded) {
                    tracker.firstEpisodeSeq = seq
                    tracker.firstEpisodeRecorded = true
                }
                tracker.currentItem = ShortDramaInnerFeedItem(
                    LongParser.parseLongOrNull(itemAid) ?: 0L,
                    seq,
                    null,
                    null,
                    0,
                )
                tracker.shownEpisodeAids.add(itemAid)
            } else {
                tracker.currentItem = null
            }
            tracker.currentAid = itemAid
            // A leaveTime of -1 marks the newly selected item as not yet left.
            tracker.leaveTime = -1L
        }

        // Mark the ad slot of this series as watched.
        if (aweme.isAd()) {
            val sid = seriesId
            if (sid != null) {
                val adAid = aweme.aid
                if (adAid != null) {
                    val store = adSlotStore
                    // Empty series or ad ids are ignored, and only an entry still PENDING becomes
                    // WATCHED; other states are left unchanged.
                    if (sid.length != 0 && adAid.length != 0) {
                        val entries = store.entriesBySeries[sid]
                        if (entries != null) {
                            val index = entries.indexOfFirst { it.aid == adAid }
                            if (index >= 0) {
                                val state = (ListProtector.get(entries, index) as AdSlotEntry).state
                                if (state == AdSlotState.PENDING) {
                                    val entry = ListProtector.get(entries, index) as AdSlotEntry
                                    ListProtector.set(entries, index, AdSlotEntry(entry.aweme, entry.slot, AdSlotState.WATCHED))
                                    "[markWatched] PENDING->WATCHED adAid=$adAid slot=${(ListProtector.get(entries, index) as AdSlotEntry).slot} sid=$sid"
                                } else {
                                    "[markWatched] skip, adAid=$adAid state=$state (not PENDING) sid=$sid"
                                }
                            } else {
                                "[markWatched] entry not found, adAid=$adAid sid=$sid"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the first item with the given aid from a copy of the list, and does nothing to the
     * state if none matches; nextList chooses an immediate state update over a regular one.
     */
    fun removeAweme(deletedAid: String, nextList: Boolean) {
        val before = getFeedItems().orEmpty()
        val i = before.indexOfFirst { item ->
            item.info.aweme?.aid == deletedAid
        }
        if (i >= 0) {
            val newList = ArrayList(before)
            ListProtector.remove(newList, i)
            val params = AvatarListParams(list = newList)
            if (nextList) {
                setStateImmediate { copy(listParams = params) }
            } else {
                setState { copy(listParams = params) }
            }
        }
        dumpList(null, null)
    }

    fun dumpList(prefix: String?, list: List<SeriesItem>?) {
        val data = list ?: getFeedItems().orEmpty()
        val aid = prefix ?: (getState() as SeriesInnerFeedState).playingAid
        val s = data.mapIndexed { i, item ->
            val aweme = item.info.aweme
            val tag = when {
                aweme?.isAd() == true -> "[ad ${aweme.aid}]"
                else -> "[ep ${item.info.seqId}]"
            }
            if (aid != null && aweme?.aid == aid) ">>$tag<<@$i" else tag
        }
    }

    fun notifyListeners(list: List<Aweme>, loadMore: Boolean) {
        // An empty list only calls onEmpty, never onAwemesLoaded.
        if (list.isEmpty()) {
            for (listener in listeners) {
                listener.onEmpty()
            }
            return
        }
        for (listener in listeners) {
            listener.onAwemesLoaded(list, loadMore)
        }
    }
}
