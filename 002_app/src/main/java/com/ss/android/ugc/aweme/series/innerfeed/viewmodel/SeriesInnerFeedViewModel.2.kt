/*
 * Holds the state for a feed of a series' episodes: it maps raw episode positions to absolute
 * indices, extends the list while asking FeedAdPolicy whether ads are needed, and tracks purchase
 * status through an IPaidContentService subscription. The list in currentAwemes, the
 * FeedConfigState behind state, and the start and end indices of feedRequester.apiComponent are
 * shared by the loading, restore and lock checks. Cached episodes are put back into a refreshed
 * list by slot, anchored on seqId or on the first ad. Errors from series loading go to every
 * registered RestoreListener.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import X.AdChecker
import X.AdUtils2
import X.AwemeFilter3
import X.AwemeListItem2
import X.CardChecker
import X.CollectionEntryCache
import X.CollectionFeedPresenter
import X.CollectionUtils
import X.CursorResult
import X.Disposable2
import X.EpisodeCheckInput
import X.FeatureFlags52
import X.FeedAdPolicy
import X.FeedConfigInput
import X.FeedConfigState
import X.FeedEventListener3
import X.HierarchyIntentHelper
import X.IoScheduler
import X.ListUtils3
import X.LoadStatus2
import X.LoadingState2
import X.MiniDramaCacheServiceHolder
import X.MiniDramaDetailOperatorHolder
import X.RestoreEntry
import X.RestoreKind
import X.RestoreListener
import X.ResultFactory2
import X.RetryPolicy
import X.SchedulerProvider
import X.SeriesEnterTrace
import X.SeriesEpisodeCache
import X.ServiceLocator3
import X.SettingsManager2
import X.SuccessResult
import X.SuccessResult2
import X.UserService2

import android.os.SystemClock

import androidx.lifecycle.viewModelScope

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.series.innerfeed.realtimead.ShortDramaRealtimeAdRequester
import com.ss.android.ugc.aweme.service.IPaidContentService

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.Pair

import kotlinx.coroutines.launch

/**
 * 短剧合集内流 VM。
 */
class SeriesInnerFeedViewModel : BaseDetailShareVM(), CollectionFeedPresenter, FeedEventListener3 {

    /**
     * Read once when the view model is built; a value below zero makes onDetailStart use
     * lazyPaidService instead of the cached paidContentService field.
     */
    val featureFlag = FeatureFlags52.mode

    /**
     * 原始 index 转绝对 index：未达到缓存中记录的集数时先减一，再加偏移。
     */
    fun resolveIndex(x: Int): Int {
        val currentEpMeta = MiniDramaCacheServiceHolder.getCacheService()
            ?.getSeriesCache(collectionId)?.getCurrentEpisodeInfo()
        // Positions before the cached current episode get one less offset. With offset 1 and
        // cached episode 5: x=5 gives 6, x=3 gives 3. With no cached episode, every x gets offset
        // minus one.
        val preOffset = when {
            currentEpMeta?.second != null && x >= currentEpMeta.second!! -> HierarchyIntentHelper.intentOffset((state as FeedConfigState).isDramaMode)
            else -> HierarchyIntentHelper.intentOffset((state as FeedConfigState).isDramaMode) - 1
        }
        return x + preOffset
    }

    /**
     * getPairFor, onSelectionChanged and restoreOnRefresh act only for this id. While it is null,
     * restoreOnRefresh returns at once, and a null id passed to getPairFor still matches.
     */
    var boundId: String? = null

    override fun getPairFor(id: String?): Pair<String?, String?>? =
        if (id == boundId) Pair((state as FeedConfigState).currentAid, lastPaidAid) else null

    override fun onSelectionChanged(id: String?) {
        if (id == boundId) setState { CardFocusChanged(true) }
    }

    suspend fun loadMoreIndices(): ResultFactory2<Int> {
        val loadingState = LoadingState2<LoadStatus2>()
        // Publishes a loading state with the current list before the policy runs, so the UI keeps
        // showing its items.
        publishState(false, true, false, loadingState, currentAwemes ?: emptyList())

        // The flag passed in is true when the list is null or has no item matching AwemeFilter3.
        val (needAd, processed) = adPolicy.value.evaluate(
            currentAwemes?.none { AwemeFilter3.matches(it.paidItem.aweme) } ?: true
        )
        val status = LoadStatus2(feedRequester.apiComponent.hasPrev(), needAd)
        val merged = ListUtils3.concat(currentAwemes ?: emptyList(), processed)
        publishState(false, true, false, SuccessResult(status), merged)
        dispatchAwemeList(merged.mapNotNull { it.paidItem.aweme }, needAd)
        return if (needAd) {
            // Cursor bounds sit just outside the loaded range. With startIndex 3 and endIndex 7
            // and more items on both sides, head is 2 and tail is 8; a side with nothing more is
            // null.
            val head = if (feedRequester.apiComponent.hasPrev()) feedRequester.apiComponent.startIndex - 1 else null
            val tail = if (feedRequester.apiComponent.hasNext()) feedRequester.apiComponent.endIndex + 1 else null
            CursorResult(head, tail, processed)
        } else {
            SuccessResult2(processed)
        }
    }

    override fun onDetailStart(collectionId: Long) {
        val trace = CollectionEntryCache.getOrCreate(collectionId.toString())
        // Zero means the start time is not yet set, so only the first call for a collection
        // records it and logs the event.
        if (trace != CollectionEntryCache.NULL_TRACE && trace.detailApiCallTime == 0L) {
            trace.detailApiCallTime = SystemClock.elapsedRealtime()
            SeriesEnterTrace.recordEvent(trace, "detailNetworkStart")
        }
        // The previous subscription is disposed only when the operator already holds a cached
        // detail for this collection.
        if (MiniDramaDetailOperatorHolder.getOperator()?.getCachedDetail(collectionId) != null) {
            feedCardState?.dispose()
        }

        // take(1) applies just the first progress result, retries follow the count from settings
        // (6 by default), and errors are ignored. disposeOnClear ties the subscription to the view
        // model's lifetime.
        feedCardState = (if (featureFlag < 0) lazyPaidService.value else paidContentService ?: ServiceManager.get().getService(IPaidContentService::class.java).also { paidContentService = it }).getSeriesProgressModel(collectionId)
            .take(1)
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.io())
            .retry(RetryPolicy(SettingsManager.LJ("paid_content_retry_times_after_purchase", 6)))
            .subscribePair(
                { applyPaidStatus(it.isPurchased, collectionId, null, false) },
                { }
            ).apply { disposeOnClear(this) }
    }

    override fun onSeriesLoad(collectionId: Long) {
        // A zero collection id is ignored.
        if (collectionId == 0L) return
        // Loading is marked only while the controller has no valid current index.
        if (!CollectionUtils.isValid(getMultiCollectionController().currentIndex)) {
            getMultiCollectionController().markLoading(collectionId)
        }
        viewModelScope.launch {
            // Failures are not rethrown; notifyError hands them to the restore listeners.
            runCatching { loadSeriesDetail(collectionId) }
                .onFailure { notifyError(it) }
        }
    }

    // ==================== 内部状态 ====================

    var paidContentService: IPaidContentService? = null
    var feedCardState: Disposable2? = null
    var lastPaidAid: String? = null
    val adRequester = ShortDramaRealtimeAdRequester()
    val lazyPaidService: Lazy<IPaidContentService> = lazy { ServiceManager.get().getService(IPaidContentService::class.java) }
    val adPolicy: Lazy<FeedAdPolicy> = lazy { FeedAdPolicy() }
    val episodeCache = SeriesEpisodeCache()

    /**
     * Copy-on-write lets listeners be added or removed while notifyError iterates, and the same
     * listener is never stored twice.
     */
    val restoreListeners: CopyOnWriteArraySet<RestoreListener> = CopyOnWriteArraySet()

    /** 刷新后把缓存的条目按槽位重新插回列表，插入位置被广告或卡片占用、或已存在时跳过 */
    fun restoreOnRefresh(list: MutableList<AwemeListItem2>) {
        val id = boundId ?: return
        val cache = episodeCache
        // An empty bound id yields no entries, and EMPTY entries are dropped.
        val entries: List<RestoreEntry> = if (id.isEmpty()) {
            emptyList()
        } else {
            cache.entriesById[id]?.filter { it.kind != RestoreKind.EMPTY } ?: emptyList()
        }
        entries.size
        entries.map { "${it.slot}:${it.kind}" }
        if (entries.isEmpty()) return
        // Entries are handled in ascending slot order, so earlier anchors get their items first.
        for (entry in ListUtils3.sortedWith(compareBy<RestoreEntry> { it.slot }, entries)) {
            val aweme = entry.aweme ?: continue
            val slot = entry.slot
            // 槽位 -2 锚定在广告之后，其余按 seqId 锚定
            val anchorIndex = if (slot == -2) {
                list.indexOfFirst { item -> item.paidItem.aweme?.let { AdChecker.isAd(it) } == true }
            } else {
                list.indexOfFirst { it.paidItem.seqId == slot }
            }
            if (anchorIndex < 0) continue
            // An anchor at 4 in a list of 10 inserts at 5. An anchor on the last item gives
            // insertPos equal to the size, which appends.
            val insertPos = minOf(anchorIndex + 1, list.size)
            if (insertPos < list.size) {
                val next = ListProtector.get(list, insertPos).paidItem.aweme
                // The slot right after the anchor is left alone when it holds an ad, an ad card or
                // an item matching AwemeFilter3.
                if (next != null && (next.isAd || AdUtils2.isAdCard(next) || AwemeFilter3.matches(next))) {
                    "[restoreOnRefresh] insertPos occupied by ad/card, slot=$slot anchorIndex=$anchorIndex nextIsAd=${next.isAd}"
                    continue
                }
            }
            // An aid already in the list is skipped, so a restore never adds a duplicate.
            if (list.any { it.paidItem.aweme?.aid == aweme.aid }) continue
            val item = AwemeListItem2(
                PaidVideoItem(aweme.aid.toLongOrNull() ?: 0L, false, false, aweme, null, false, 0L, 0L, 0L, 0, false, 0)
            )
            ListProtector.add(list, insertPos.coerceIn(0, list.size), item)
            aweme.aid
            entry.kind.toString()
        }
    }

    fun isEpisodeLocked(input: EpisodeCheckInput): Boolean {
        val episode = input.episode

        val userId = (ServiceLocator3.getUserService() as UserService2).curUserId

        val isOwner = userId == input.userId

        // A lock needs a paid episode that is not purchased, not an intro, not limited-free, not
        // owned by the current user and not set to ignore the lock.
        if (episode.isPaid && !episode.hasPurchased && !episode.isIntro && !isOwner && !episode.isLimitedFree && !input.ignoreLock) {
            // 列表中已有卡片时不锁定
            if (!currentAwemes.isNullOrEmpty() && currentAwemes!!.any { CardChecker.isCard(it.paidItem.aweme) }) {
                return false
            }

            // 当前集数落在已解锁区间之外时锁定
            val effectiveIndex = resolveIndex((state as FeedConfigState).currentIndex ?: 1)
            return effectiveIndex < feedRequester.apiComponent.startIndex || effectiveIndex > feedRequester.apiComponent.endIndex
        }

        // 其余情况：目标集不在当前列表中时视为锁定
        val cache = currentAwemes?.firstOrNull { it.paidItem.aweme?.aid == episode.vid }
        return cache == null
    }

    /** 根据 Aweme 查 aid→seq_id 索引，广告返回 -2，未匹配返回 null */
    fun findSeqId(aweme: Aweme): Int? {
        // -2 for ads matches the ad-anchored slot in restoreOnRefresh. Negative seqIds count as no
        // match and give null.
        if (AdChecker.isAd(aweme)) return -2
        return currentAwemes.orEmpty()
            .firstOrNull { it.paidItem.aweme?.aid == aweme.aid }
            ?.paidItem?.seqId
            ?.takeIf { it >= 0 }
    }

    fun syncConf(conf: FeedConfigInput) {
        val requester = adRequester
        // Single mode needs both the config flag and the client setting, which defaults to true.
        val enabled = conf.singleModeEnabled && SettingsManager2.getSettingsClient().getBoolean(31744, "mini_drama_ad_single_mode_client", true, true)
        val adConf = conf.adConf
        "syncConf: enabled=$enabled mode=${adConf?.mode} reqSecond=${adConf?.reqSecond} reqProgress=${adConf?.reqProgress}"
        requester.enabled = enabled
        requester.adConf = adConf
    }

    fun notifyError(throwable: Throwable) {
        // Each registered listener gets the same throwable.
        restoreListeners.forEach { it.onError(throwable) }
    }
}
