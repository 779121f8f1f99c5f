/*
 * Backs a short drama inner feed. It holds the feed list in a FeedConfigState, builds a collection
 * cursor controller and a feed loader on first use, and exposes FeedSubject streams for refresh,
 * load results and ads. cursorState supplies the collection id; getLoader and
 * getCollectionDetailModel build on that id. Realtime ads pass through realtimeAdRequester,
 * adSlotTracker and adPendingStore, and checkAdCardStatus splices a fetched ad into the list.
 * Construction registers a cover request subscriber and onPrepared adds a play list listener;
 * onCleared undoes both and resets all ad state.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import app.ui.AdCardStatus
import app.ui.AdChecker
import app.ui.AdPendingStore
import app.ui.AdSlotConfig
import app.ui.AdSlotTracker
import app.ui.AwemeFilter
import app.ui.AwemeListItem
import app.ui.CollectionFeedPresenter
import app.ui.CoroutineScopeFactory
import app.ui.CoverRequestSubscriber
import app.ui.CursorStateSource
import app.ui.DetailStateObserver
import app.ui.DramaCategoryChecker
import app.ui.DramaEventCenter
import app.ui.EpisodeGuideSettings
import app.ui.EventLogger
import app.ui.EventPayload
import app.ui.EventRecord
import app.ui.EventSubscriber
import app.ui.FeatureFlags
import app.ui.FeedCollectionRequester
import app.ui.FeedConfigState
import app.ui.FeedEventListener
import app.ui.FeedSubject
import app.ui.HierarchyData
import app.ui.HierarchyDataReader
import app.ui.InnerFeedMultiCollectionHolder
import app.ui.LazyDataHolder
import app.ui.LoadResult
import app.ui.LoadStateHolder
import app.ui.MiniDramaDetailHolder
import app.ui.MiniDramaPlayListServiceHolder
import app.ui.PaymentSettings
import app.ui.PendingAdMerge
import app.ui.PineDramaManager
import app.ui.PineDramaRequest
import app.ui.RealtimeAdListener
import app.ui.RealtimeAdSettings
import app.ui.SeriesFeedListener
import app.ui.SeriesFeedParams
import app.ui.SettingsManager
import app.ui.StateFlowFactory
import app.ui.TaskHandle
import app.ui.ViewState
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.feed.model.banner.StandardButtonContainerStruct
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentInfo
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaPlayListService
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.series.innerfeed.realtimead.ShortDramaRealtimeAdRequester
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.aweme.service.MiniDramaDetailOperator
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

class SeriesInnerFeedViewModel : BaseDetailShareVM(), CollectionFeedPresenter, FeedEventListener {

    var feedParams: SeriesFeedParams? = null
    var paidContentService: IPaidContentService? = null
    var multiCollectionController: CursorStateSource? = null
    var paymentService: MiniDramaPaymentService? = null
    var feedRequester: FeedCollectionRequester? = null
    var hasEnteredFeed: Boolean = false
    var currentAid: String? = null
    var hasShownGuide: Boolean = false
    var sessionId: String? = null
    var enterFrom: String? = null
    var category: SeriesCategory? = null
    var categoryId: String? = null
    var previousPage: String? = null
    var extraTrackingParams: DramaExtraTrackingParams? = null
    var trackingSource: String? = null
    var loadTask: TaskHandle? = null
    var currentAweme: Aweme? = null
    var isVisible: Boolean = false
    var isResumed: Boolean = false
    var hasPendingRefresh: Boolean = false
    var enterTimestamp: Long? = null
    var isFirstEpisode: Boolean = false
    /**
     * postCoverResponse posts only while this is true, and sets it back to false only after a
     * cover URL was found and sent.
     */
    var pendingCoverResponse: Boolean = false
    var hasRequestedDetail: Boolean = false
    var entranceTag: String? = null
    var cardStatus: AdCardStatus? = null
    /**
     * checkAdCardStatus reads this and clears it before any other check, so each pending merge is
     * tried once, whether or not it succeeds.
     */
    var pendingAdMerge: PendingAdMerge? = null
    var pineDramaManager: PineDramaManager? = null
    var loading: Boolean = false
    var isRefreshing: Boolean = false
    var isPrefetching: Boolean = false
    var lastPlayedAid: String? = null

    // A negative flag switches the collection controller, loader and settings to lazy initialization.
    val featureFlag: Int = FeatureFlags.value

    /**
     * Non-null exactly when featureFlag is negative, which is the case where cursorState unwraps
     * it with !!. The collection id is read from collectionDetail on first access only, so later
     * changes to the detail are not seen.
     */
    private val lazyMultiCollection: Lazy<CursorStateSource>? = if (featureFlag < 0) {
        lazy {
            InnerFeedMultiCollectionHolder.service.value.createController()
                .apply {
                    setCollectionId(collectionDetail?.id)
                }
        }
    } else null

    /**
     * Fallback banner id for the loader when the collection detail is null or has no
     * collectionBannerId.
     */
    var defaultEntry: String? = "1"

    init {
        StateFlowFactory.create(false, null)
    }

    var awemeId: Long = -1L
    var seriesRootId: String = ""
    var pendingTag: String = ""

    /**
     * A copy-on-write set lets callers iterate while listeners are added or removed, and it
     * ignores duplicate listeners; onCleared empties it.
     */
    val listeners: CopyOnWriteArraySet<SeriesFeedListener> = CopyOnWriteArraySet()

    /**
     * The init block below forces this lazy value right away. onCleared unregisters the same
     * instance, so registering and unregistering match.
     */
    private val coverRequestSubscriber: Lazy<EventSubscriber> = lazy { CoverRequestSubscriber(this) }

    /**
     * Must stay below coverRequestSubscriber, or that field would still be null when this block
     * runs.
     */
    init {
        DramaEventCenter.register(coverRequestSubscriber.value, "drama_anchor_cover_request")
    }

    private val realtimeAdSettings: Lazy<RealtimeAdSettings>? =
        if (featureFlag < 0) lazy { RealtimeAdSettings() } else null

    /**
     * The listener is bound to this view model. onCleared cancels the requester's coroutine scope
     * and empties its pending requests and ad cache.
     */
    val realtimeAdRequester: ShortDramaRealtimeAdRequester = ShortDramaRealtimeAdRequester(RealtimeAdListener(this))
    /**
     * checkAdCardStatus consults consumedAids. onCleared resets this tracker field by field:
     * slots, current and next slot, shown, requested and consumed aids, and last request time.
     */
    val adSlotTracker: AdSlotTracker = AdSlotTracker(AdSlotConfig())
    /**
     * Entries are keyed by slot id and session id. checkAdCardStatus reads and marks them, and
     * onCleared empties them.
     */
    val adPendingStore: AdPendingStore = AdPendingStore()

    /**
     * Reads the HierarchyData stored under the given key; collectionDetail returns its value, or
     * null when none is stored.
     */
    val collectionDetailHolder: LazyDataHolder<HierarchyData> = LazyDataHolder(
        true,
        HierarchyDataReader(this, HierarchyData::class.java, "paid_content_collection_detail_hierarchy_data_key")
    )

    /**
     * refreshSubject, loadResultSubject and adSubject are returned by onRefreshStateChanged,
     * onLoadResultChanged and onPreviousPageChanged.
     */
    val refreshSubject: FeedSubject<Int> = FeedSubject()
    val loadResultSubject: FeedSubject<LoadResult> = FeedSubject()
    val hasMoreSubject: FeedSubject<Boolean> = FeedSubject()
    val adSubject: FeedSubject<Pair<Boolean, Aweme>> = FeedSubject()

    private val episodeGuideSettings: Lazy<EpisodeGuideSettings>? =
        if (featureFlag < 0) lazy { EpisodeGuideSettings() } else null
    private val paymentSettings: Lazy<PaymentSettings>? =
        if (featureFlag < 0) lazy { PaymentSettings() } else null

    /**
     * Captures cursorState, the banner id and trackingSource on the first getLoader call; later
     * changes to trackingSource do not reach this loader.
     */
    private val lazyDramaLoader: Lazy<FeedCollectionRequester>? = if (featureFlag < 0) {
        lazy {
            FeedCollectionRequester(
                cursorState,
                collectionDetail?.collectionBannerId ?: defaultEntry,
                trackingSource
            )
        }
    } else null

    val insertedAdIds: MutableList<String> = ArrayList()
    val removedAdIds: MutableList<String> = ArrayList()
    var lastRequestId: String = ""

    private val loadStateLazy: Lazy<LoadStateHolder<AwemeListItem>> = lazy { LoadStateHolder<AwemeListItem>() }
    private val detailObserver: Lazy<DetailStateObserver> = lazy { DetailStateObserver(this) }

    var initialized: Boolean = true

    /**
     * With a negative flag the lazy controller is returned. Otherwise the first access creates a
     * controller and stores it in multiCollectionController, and later calls reuse it; assigning
     * that field directly replaces the controller. onCleared reads this getter too, so it may
     * create a controller only to release it.
     */
    val cursorState: CursorStateSource
        get() {
            if (featureFlag < 0) {
                return lazyMultiCollection!!.value
            }
            return multiCollectionController
                ?: InnerFeedMultiCollectionHolder.service.value.createController()
                    .apply {
                        setCollectionId(collectionDetail?.id)
                    }
                    .also {
                        multiCollectionController = it
                    }
        }

    val collectionDetail: HierarchyData?
        get() = collectionDetailHolder.value

    override val loadState: LoadStateHolder<AwemeListItem>
        get() = loadStateLazy.value

    /**
     * Returns false for a null or empty list, and true as soon as any item's aweme passes
     * AdChecker.isAnchorAd; items without an aweme are skipped.
     */
    override fun hasAnchorAd(): Boolean {
        val awemes = getAwemes()
        if (awemes == null || awemes.isEmpty()) {
            return false
        }
        for (item in awemes) {
            val aweme = item.detail.aweme
            if (aweme != null && AdChecker.isAnchorAd(aweme)) {
                return true
            }
        }
        return false
    }

    /**
     * Same two paths as cursorState: a lazy loader when the flag is negative, or else a loader
     * cached in feedRequester. Either way, one instance is reused after the first call.
     */
    fun getLoader(): FeedCollectionRequester {
        if (featureFlag < 0) {
            return lazyDramaLoader!!.value;
        }
        return feedRequester ?: FeedCollectionRequester(
            cursorState,
            collectionDetail?.collectionBannerId ?: defaultEntry,
            trackingSource
        ).also {
            feedRequester = it
        }
    }

    /**
     * When the setting is on (its default is true) this returns categoryId, otherwise currentAid;
     * either may be null.
     */
    fun getAwemeId(): String? {
        return if (SettingsManager.getInstance().getBoolean(
                31744,
                "mini_drama_enter_gid_use_source_video_id",
                true,
                true
            )
        ) {
            categoryId
        } else currentAid
    }

    fun getAwemes(): List<AwemeListItem>? {
        // Casts the state with as, so any ViewState other than FeedConfigState throws here;
        // defaultState supplies a FeedConfigState.
        return (state as FeedConfigState).feed.awemes
    }

    // Moves a pending ad in front of its anchor item once the ad has been fetched.
    fun checkAdCardStatus(): Boolean {
        val merge = pendingAdMerge ?: return false
        pendingAdMerge = null
        val currentSessionId = sessionId ?: return false
        val statusEntry = adPendingStore.get(merge.slotId, currentSessionId) ?: return false
        // Only an entry that is still PENDING can be merged; any other status ends the attempt.
        if (statusEntry.status != AdCardStatus.PENDING) {
            return false
        }
        val anchorAid = merge.anchorAid
        // An anchor whose aid the tracker has already consumed is skipped; a null or empty anchor
        // aid skips this check.
        if (anchorAid != null && anchorAid.length != 0 && adSlotTracker.consumedAids.contains(anchorAid)) {
            return false
        }
        val position = merge.position
        // Position 1 is rejected; other positions give mergeIndex = position - 1, for example
        // position 3 gives index 2.
        if (position == 1) {
            return false
        }
        val aweme = statusEntry.aweme ?: return false
        val mergeIndex = position - 1
        val awemes = getAwemes() ?: emptyList()
        val remaining = ArrayList<AwemeListItem>()
        // Drops any item that already carries the ad's aid, so the ad is not listed twice. Items
        // whose aid is null are kept, since null never equals a string.
        for (item in awemes) {
            if (item.detail.aweme?.aid != (aweme.aid ?: "")) {
                remaining.add(item)
            }
        }
        // The list without the ad and the pending ad are written as two separate state updates,
        // before the anchor is searched.
        setState { (this as FeedConfigState).withAwemes(remaining) }
        setState { (this as FeedConfigState).withPendingAd(aweme) }
        // The store is marked with mergeIndex, derived from the position, and not with the
        // anchor's list index.
        adPendingStore.markMerged(mergeIndex, currentSessionId, aweme.aid ?: "")
        // The anchor is looked up in the list after removal. If it is not found, the method
        // returns false, but the state and store changes above stay in place.
        val anchorIndex = remaining.indexOfFirst { it.detail.aweme?.aid == merge.anchorAid }
        if (anchorIndex >= 0) {
            // The item id is the aid parsed as a Long, so an aid such as "123" gives 123 and a
            // non-numeric aid gives 0.
            val adItem = AwemeListItem(
                PaidVideoItem(
                    aweme.aid.toLongOrNull() ?: 0L,
                    false, false, aweme, null, false, 0L, 0L, 0L, 0, false, 0
                )
            )
            val merged = ArrayList(remaining)
            // Inserting at the anchor's index puts the ad just before the anchor. For example, [A,
            // B, C] with anchor B at index 1 becomes [A, ad, B, C], and the ad at index 1 is then
            // selected.
            ListProtector.add(merged, anchorIndex.coerceIn(0, merged.size), adItem)
            setState { (this as FeedConfigState).withAwemes(merged) }
            val selectedIndex = anchorIndex.coerceIn(0, merged.size - 1)
            setState { (this as FeedConfigState).withSelected(aweme, selectedIndex) }
            buildSlotLabels(aweme.aid, merged)
            return true
        }
        return false
    }

    override fun onPreviousPageChanged(): FeedSubject<Pair<Boolean, Aweme>> {
        return adSubject;
    }

    /**
     * Only the first URL of the collection cover is sent. If there is none, the flag stays set, so
     * a later call can still answer.
     */
    fun postCoverResponse() {
        if (pendingCoverResponse) {
            val cover = getCollectionDetailModel()?.collectionCover?.urlList?.firstOrNull()
            if (cover != null) {
                val json = JSONObject()
                json.put("drama_cover", cover)
                val payload = EventPayload(json)
                val currentTimeMillis = System.currentTimeMillis()
                DramaEventCenter.post(EventRecord(currentTimeMillis, payload, "drama_anchor_cover_response"))
                pendingCoverResponse = false
            }
        }
    }

    override fun defaultState(): ViewState {
        // Every cast to FeedConfigState in this class relies on this starting state.
        return FeedConfigState(0)
    }

    override fun onLoadResultChanged(): FeedSubject<LoadResult> {
        return loadResultSubject
    }

    override fun getCollectionDetailModel(): CollectionDetailModel? {
        // Returns null when the cursor has no collection id or no detail operator is available.
        val collectionId = getCollectionId()
        if (collectionId != null) {
            val operator: MiniDramaDetailOperator? = MiniDramaDetailHolder.get()
            if (operator != null) {
                return operator.getCollectionDetail(collectionId)
            }
        }
        return null
    }

    override fun hasNext(): Boolean {
        // This may build the loader on first call, through getLoader.
        return getLoader().pagingState.hasMore()
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun onCleared() {
        // Besides releasing the cursor, this removes the play list listener added in onPrepared,
        // clears the commerce session for sessionId and unregisters the subscriber from init,
        // using the same topic. super.onCleared runs last.
        cursorState.release()
        listeners.clear()
        val playListService: MiniDramaPlayListService? = MiniDramaPlayListServiceHolder.get()
        playListService?.removeListener(this)
        val positionService: ICommerceSessionPositionManagerService? =
            pluggableSpi(ICommerceSessionPositionManagerService::class.java)
        positionService?.clearSession(sessionId)
        val requester = realtimeAdRequester
        CoroutineScopeFactory.cancel(requester.scope, null)
        requester.pendingRequests.clear()
        requester.adCache.clear()
        val tracker = adSlotTracker
        tracker.slots.clear()
        tracker.currentSlot = null
        tracker.nextSlot = null
        tracker.shownAids.clear()
        tracker.requestedAids.clear()
        tracker.lastRequestTime = 0L
        tracker.consumedAids.clear()
        adPendingStore.entries.clear()
        DramaEventCenter.unregister(coverRequestSubscriber.value, "drama_anchor_cover_request")
        super.onCleared()
    }

    override fun onPrepared() {
        // Paired with the removeListener call in onCleared.
        val playListService: MiniDramaPlayListService? = MiniDramaPlayListServiceHolder.get()
        playListService?.addListener(this)
        super.onPrepared()
    }

    /**
     * Returns null when no pineDramaManager is set; the manager and request are logged in both
     * cases.
     */
    fun buildPineDramaRequest(): PineDramaRequest? {
        val manager = pineDramaManager
        val request = manager?.buildRequest()
        EventLogger.log(
            EventLogger.builder().append("buildPineDramaMidInsertRequestInfo manager=").append(manager)
                .append(" request=").append(request?.request)
        )
        return request
    }

    override fun onRefreshStateChanged(): FeedSubject<Int> {
        return refreshSubject;
    }

    fun getCollectionId(): Long? {
        return cursorState.getId()
    }

    companion object {
        @JvmField
        val SPECIAL_TYPES: Set<Int> = setOf(6, 23, 27)

        @JvmStatic
        fun isPaidDramaAweme(aweme: Aweme): Boolean {
            val aid = aweme.aid
            if (aid != null && aid.length != 0) {
                val paidContentInfo: PaidContentInfo? = aweme.mPaidContentInfo
                if (!DramaCategoryChecker.isDramaCategory(paidContentInfo?.category)) {
                    return false
                }
                return !AwemeFilter.isFiltered(aweme)
            }
            return false
        }

        // Keeps only the first-episode button in the bottom container; the container is dropped otherwise.
        @JvmStatic
        fun applyFirstEpisodeGuide(aweme: Aweme) {
            val standardComponentInfo: StandardComponentInfo = aweme.standardComponentInfo ?: return
            // A guide mode of 0 skips the filtering, so the button container ends up null.
            val guideMode = SettingsManager.getInstance().getInt(31744, 1, "short_drama_first_episode_guide", true)
            // For example, buttons [share, first episode] keep only the first episode button,
            // while [share] alone yields no match and a null container.
            val firstEpisodeButtons: List<StandardComponentStruct>? = if (guideMode != 0) {
                standardComponentInfo.buttonContainer?.buttons
                    ?.filter { it.key?.componentKey == "bottom_button_mini_drama_first_episode_button" }
                    ?.takeIf { it.isNotEmpty() }
            } else null
            var container: StandardButtonContainerStruct? = null
            if (firstEpisodeButtons != null) {
                val buttonContainer = standardComponentInfo.buttonContainer
                if (buttonContainer != null) {
                    container = buttonContainer.copy(firstEpisodeButtons, buttonContainer.enableStandardButton)
                }
            }
            // The component info is always replaced with a copy that keeps every other field, so
            // only the button container changes.
            aweme.standardComponentInfo = standardComponentInfo.copy(
                standardComponentInfo.bannerEnabled,
                standardComponentInfo.metaInfoContainer,
                container,
                standardComponentInfo.highTag,
                standardComponentInfo.bottomTag,
                standardComponentInfo.metaTag,
                standardComponentInfo.infoBarContainer
            )
        }
    }

}
