/*
 * Builds and keeps the state of an anchor gift panel page: a grid of gifts plus an optional
 * activity banner whose payload also holds gift items. loadGiftPanel serves a cached response when
 * there is one and refreshes it in the background; otherwise it fetches once. Both paths run
 * fetchGiftListByCreator, then buildPanelState, then setState. handleEvent reacts to JS events by
 * reporting the banner selection, swapping one gift item in place, or selecting a gift. selectGift
 * and the companion helpers write the same item into the grid and the banner payload so the two
 * stay in step, and the isRequesting flag keeps loads from overlapping.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center

import androidx.lifecycle.viewModelScope
import app.ui.ActivityItem
import app.ui.AnchorGiftItem
import app.ui.AnchorPanelData
import app.ui.ApiProvider
import app.ui.ChannelValueProvider
import app.ui.CreatorGiftsHolder
import app.ui.EventReporter
import app.ui.GameManager
import app.ui.GiftEffectHelper
import app.ui.GiftEvent
import app.ui.GiftPanelState
import app.ui.GiftSource
import app.ui.GiftSourceDefaults
import app.ui.GsonHolder
import app.ui.InitMode
import app.ui.IoScheduler
import app.ui.JsEvent
import app.ui.LazyValue
import app.ui.LiveLog
import app.ui.MonitorManager
import app.ui.PanelCache
import app.ui.PanelCallbacks
import app.ui.RequestParams
import app.ui.SchedulerProvider
import app.ui.ServiceLocator
import app.ui.SpecialGiftState
import app.ui.TimeProvider
import app.ui.Uninitialized
import app.ui.ViewState
import app.ui.currentSelected
import app.ui.findGiftMatching
import app.ui.isEitherKind
import app.ui.isLockedKind
import app.ui.isUnlockedKind
import app.ui.itemListOf
import app.ui.optDouble
import app.ui.optInt
import app.ui.toItemList
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.gift.event.LiveSendRedEnvelopeEvent
import com.bytedance.android.livesdk.gift.model.GiftActivityCreator
import com.bytedance.android.livesdk.gift.model.GiftListByCreatorResponse
import com.bytedance.android.livesdk.gift.model.GiftStructByCreator
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.util.LinkedList
import lists.ItemLists
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class GiftAnchorPanelGiftPageCenterViewModel : AssemViewModel<ViewState>() {

    /**
     * Set before a load coroutine starts and cleared at its end, so a second loadGiftPanel while
     * one is in flight returns early instead of launching another fetch.
     */
    @JvmField
    var isRequesting = false

    /**
     * Once set it is not cleared here, so the background refresh on the cache-hit path runs at
     * most once per view model. Volatile makes a write on one thread visible to readers on others.
     */
    @Volatile
    @JvmField
    var isBannerRequested = false

    /**
     * Volatile so a value assigned on one thread is seen by reads on another.
     */
    @Volatile
    @JvmField
    var scrollAbility: IGiftAnchorPanelGiftPageScrollAbility? = null

    /**
     * When true, buildPanelState tries to preselect the gift whose id is
     * anchorContext.anchorState's id instead of the default choice.
     */
    @JvmField
    var isSelectionPending = false

    @JvmField
    val tag = "GiftAnchorPanelCenterViewModel"

    /**
     * Each read of anchorContext goes through this holder, which takes its value from a
     * ChannelValueProvider bound to this view model.
     */
    @JvmField
    val anchorContextHolder = LazyValue<AnchorPanelData>(
        true,
        ChannelValueProvider(this, AnchorPanelData::class.java, null),
    )

    val anchorContext: AnchorPanelData get() = anchorContextHolder.value

    /**
     * Starts with no banner, an empty grid and INIT_WITH_SELECT, so buildPanelState's preselection
     * applies to the first loaded state.
     */
    override fun defaultState(): ViewState {
        return ViewState(
            Uninitialized,
            GiftPanelState(null, ItemLists.EMPTY, InitMode.INIT_WITH_SELECT),
            PanelCallbacks(this@GiftAnchorPanelGiftPageCenterViewModel),
            false,
        )
    }

    /**
     * Cache key for PanelCache. It carries the same room id, negated GameManager.isPlayable() flag
     * and ES version that fetchGiftListByCreator sends, so a cached entry matches the request that
     * produced it. The version is null when IGiftService is not registered.
     */
    fun createRequestParams(): RequestParams {
        return RequestParams(
            anchorContext.room.id,
            !GameManager.isPlayable(),
            ServiceLocator.getService(IGiftService::class.java)?.getESVersion(),
        )
    }

    fun loadGiftPanel() {
        val requestParams = createRequestParams()
        // A hit returns early below and never reaches the plain fetch path.
        val cachedResult = PanelCache.get(requestParams, TimeProvider.now())
        if (cachedResult != null) {
            // The duplicate check comes after the cache lookup, so a cache hit during a running
            // load is dropped, and so is its background refresh.
            if (isRequesting) {
                LiveLog.i(tag, "ignore duplicate requesting (cache-hit path)")
                return
            }
            isRequesting = true
            // Captured before the refresh so the fresh response can be compared with what is
            // already shown.
            val cachedEventId = cachedResult.bannerData.activity?.eventId
            viewModelScope.launch(Dispatchers.Main) {
                val panelState = buildPanelState(cachedResult.bannerData)
                setState { copy(panelState = panelState) }
                // Cleared once the cached state is published, not when the refresh finishes, so a
                // later load may start while the refresh is still running.
                isRequesting = false
            }
            if (!isBannerRequested) {
                isBannerRequested = true
                // Refresh the cached panel in the background.
                viewModelScope.launch(Dispatchers.Main) {
                    // A failed fetch or null data ends the refresh quietly, leaving both the cache
                    // and the shown state untouched.
                    val data = runCatching { fetchGiftListByCreator() }.getOrNull() ?: return@launch
                    // The cache is refreshed even when the UI is not rebuilt.
                    PanelCache.put(requestParams, data)
                    // The panel is rebuilt only when the banner's event id changed. Example:
                    // cached event 7 and fresh event 7 gives no setState, whatever else changed;
                    // cached 7 and fresh null rebuilds.
                    if (data.activity?.eventId != cachedEventId) {
                        val panelState = buildPanelState(data)
                        setState { copy(panelState = panelState) }
                    }
                }
            }
            return
        }
        if (isRequesting) {
            LiveLog.i(tag, "ignore duplicate requesting")
            return
        }
        isRequesting = true
        // Runs on Main; the suspend fetch switches threads inside and resumes here on Main.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching { fetchGiftListByCreator() }
                .onSuccess { data ->
                    val panelState = buildPanelState(data)
                    setState { copy(panelState = panelState) }
                }
            // Reached after success or failure because runCatching absorbs the exception, so the
            // guard never stays set.
            isRequesting = false
        }
    }

    /**
     * Reports only when the current selection carries an event id. Grid items built by
     * buildPanelState carry none, so in practice only banner items are reported.
     */
    fun onCreatorBannerLoaded() {
        val bannerEvent = getState().panelState.currentSelected
        val eventId = bannerEvent?.eventId
        if (bannerEvent != null && eventId != null) {
            reportGiftSelected(bannerEvent.id, eventId)
        }
    }

    /**
     * Event names other than the three below are ignored.
     */
    fun handleEvent(event: JsEvent) {
        when (event.eventName) {
            "creator_banner_loaded" -> onCreatorBannerLoaded()

            "live_update_creator_gift_panel_item" -> {
                // The id must parse to a positive Long. A missing, non-numeric, zero or negative
                // value drops the event.
                val fromGiftId = event.data
                    ?.getString("from_gift_id")
                    ?.toLongOrNull()
                    ?.takeIf { it > 0 }
                    ?: return
                val panelState = getState().panelState
                val existingItem = panelState.findGiftMatching { item ->
                    item.id == fromGiftId
                }
                if (existingItem == null) {
                    LiveLog.i(tag, "Failed to find existing gift to update")
                    return
                }
                // The replacement reuses the old item's creatorGifts holder and, below, its
                // source.
                val dataHolder = existingItem.creatorGifts
                // The "gift" map is turned into JSON and read back by Gson as a
                // GiftStructByCreator. A parse failure is logged; a missing map or failed parse
                // drops the whole event.
                val newGiftModel = event.data
                    ?.getMap("gift")
                    ?.toMap()
                    ?.let { GsonProtectorUtils.toJson(GsonHolder.gson, it) }
                    ?.let { json ->
                        runCatching {
                            GsonHolder.gson.fromJson(json, GiftStructByCreator::class.java)
                        }
                    }
                    ?.onFailure { LiveLog.e(tag, "Failed to parse json string", it) }
                    ?.getOrNull()
                    ?: return

                // Eligibility is recomputed, as if on a displayed page, only when the new gift's
                // first cardlet type is of either kind; otherwise the old item's eligibility
                // string is kept.
                val giftEligibility =
                    if (newGiftModel.giftPanelCardlets.firstOrNull()?.cardletType
                            .isEitherKind()
                    )
                        resolveEligibility(true,
                            newGiftModel.giftPanelCardlets.firstOrNull()?.cardletType)
                    else existingItem.eligibility
                // No fromEventId is passed, so the replacement is a grid item with a null event
                // id.
                val anchorItem = createGiftItem(
                    giftModel = newGiftModel,
                    dataHolder = dataHolder,
                    hb = existingItem.source,
                    giftEligibility = giftEligibility,
                )
                // Used when "banner_info" is absent or does not parse, so the current banner
                // survives.
                val bannerInfo = panelState.activity
                val activityItem = event.data
                    ?.getMap("banner_info")
                    ?.toMap()
                    ?.let { GsonProtectorUtils.toJson(GsonHolder.gson, it) }
                    ?.let { json ->
                        runCatching {
                            GsonHolder.gson.fromJson(json, GiftActivityCreator::class.java)
                        }
                    }
                    ?.onFailure { LiveLog.e(tag, "Failed to parse json string", it) }
                    ?.getOrNull()
                    ?.let { activity ->
                        val candidates = listOf(newGiftModel)
                        // The only candidate is the new gift, so the payload holds at most that
                        // one item. Example: giftIds [10, 42] with new gift 42 gives one item;
                        // with new gift 99 the list is empty.
                        val giftModels = activity.giftIds.mapNotNull { giftId ->
                            candidates.firstOrNull { it.id == giftId }
                        }
                        // Payload items carry the banner's event id, which is what selectGift
                        // matches banner items on.
                        val payloadItems = giftModels.map { giftModel ->
                            createGiftItem(
                                giftModel = giftModel,
                                dataHolder = dataHolder,
                                fromEventId = activity.eventId,
                            )
                        }
                        val payload = JSONObject()
                        // A JSON failure is logged and the payload may be partly filled; the
                        // banner is still built from it.
                        try {
                            payload.put(
                                "activity",
                                JSONObject(GsonHolder.gson.toJson(activity)),
                            )
                            payload.put(
                                "gifts",
                                JSONArray(GsonHolder.gson.toJson(giftModels)),
                            )
                            payload.put(
                                "gift_enter_from",
                                anchorContext.enterFrom,
                            )
                        } catch (exception: Exception) {
                            LiveLog.e(tag, "Failed to add FE context data JSON", exception)
                        }
                        ActivityItem(
                            activity.areaSchema,
                            activity.eventId,
                            activity.height,
                            activity.bannerType,
                            payload,
                            payloadItems.toItemList(),
                        )
                    } ?: bannerInfo

                // The grid item with the old id is replaced by anchorItem, whose id comes from the
                // new gift model and can differ. Other items and initMode are kept.
                setState {
                    copy(
                        panelState = GiftPanelState(
                            activityItem,
                            panelState.items.map { item ->
                                if (item.id != existingItem.id) item else
                                    anchorItem
                            }.toItemList(),
                            panelState.initMode,
                        ),
                    )
                }
            }

            "gift_clicked_by_creator" -> {
                // gift_id defaults to -1 when absent. event_id is read as a double and truncated
                // to Long, with -1 meaning absent.
                val giftId = event.data?.optInt("gift_id", -1) ?: -1
                val eventId =
                    event.data?.optDouble("event_id", -1.0)
                        ?.toLong() ?: -1L
                // Non-positive gift ids are ignored. A missing event id falls back to the current
                // banner's event id, or 0 when there is no banner.
                if (giftId > 0) {
                    selectGift(
                        giftId.toLong(),
                        if (eventId == -1L) getState().panelState.activity?.eventId ?: 0L else eventId,
                    )
                }
            }
        }
    }

    /**
     * Bridges a single-shot Rx request into a suspend call: success resumes with response.data and
     * an error is rethrown to the caller. Resumption happens on the IO scheduler thread, and a
     * caller launched on Dispatchers.Main is dispatched back to Main.
     */
    @Suppress("MagicNumber")
    suspend fun fetchGiftListByCreator(): GiftListByCreatorResponse.Data {
        return suspendCancellableCoroutine { continuation ->
            MonitorManager.monitorByType(5)
            // The room id, playable flag and ES version mirror createRequestParams so the cache
            // key matches what was requested.
            ApiProvider.getInstance()
                .create(GiftRetrofitApi::class.java)
                .syncAnchorGiftList(
                    anchorContext.room.id.toString(),
                    3,
                    !GameManager.isPlayable(),
                    ServiceLocator.getService(IGiftService::class.java)?.getESVersion())
                .subscribeOn(SchedulerProvider.computation())
                .observeOn(IoScheduler.io())
                .subscribe(
                    { response ->
                        continuation.resume(response.data)
                    },
                    { exception ->
                        continuation.resumeWithException(exception)
                    }
                )
        }
    }

    /**
     * Turns one response into a GiftPanelState. It reads the current time, anchorContext and
     * isSelectionPending, then builds a banner, a deduplicated grid and an optional preselection.
     */
    @Suppress("MagicNumber")
    fun buildPanelState(data: GiftListByCreatorResponse.Data): GiftPanelState {
        // Finds the first page holding a gift whose first cardlet type is of either kind, and
        // resolves eligibility from that page's display flag and that gift's type. It falls back
        // to "no_gift". The one string is stamped on every item built here; for example, a
        // locked-kind gift on a hidden page gives "eligible_omitted".
        val activeCondition =
            data.pages.firstOrNull { page ->
                page.gifts.orEmpty().any { gift ->
                    gift.giftPanelCardlets.firstOrNull()?.cardletType.isEitherKind()
                }
            }?.let { page ->
                resolveEligibility(
                    isDisplayPage = page.display,
                    cardletType = page.gifts.orEmpty()
                        .firstOrNull { gift ->
                            gift.giftPanelCardlets.firstOrNull()?.cardletType.isEitherKind()
                        }
                        ?.giftPanelCardlets
                        ?.firstOrNull()
                        ?.cardletType,
                )
            } ?: "no_gift"
        // Gifts come from the first page with pageType 1, or else from the first displayed page
        // with gifts. If there is none, the grid and banner items are empty.
        val packActiveCondition =
            data.pages.filter { page ->
                page.pageType == 1
            }.firstOrNull()
                ?: data.pages.firstOrNull { page ->
                    page.display && page.gifts.orEmpty().isNotEmpty()
                }
        // Set only when the first recommendation has bannerType 3 and at least one of its gift ids
        // is on the source page. It suppresses default and pending banner selection below.
        var isRevAward = false
        val packAwardGifts =
            packActiveCondition?.gifts ?: emptyList()
        val packAwardData = LinkedList<AnchorGiftItem>()
        val giftPayload = JSONObject()
        // Ids placed in the recommendation banner, used to flag grid items. The running-activity
        // branch never adds to it, so there all grid flags are false.
        val packActivityId = LinkedList<Long>()
        val activity = data.activity
        val now = TimeProvider.now()
        // The activity is used only while startTime <= now <= endTime. Example: start 100 and end
        // 200 is active at 200 and falls to recommendations at 201.
        val activityData: ActivityItem? =
            if (activity == null || now < activity.startTime || now > activity.endTime) {
                // No running activity: fall back to the recommended activities.
                val recommendationActivities = data.recommendationActivities
                // A null or empty recommendation list yields no banner.
                recommendationActivities?.firstOrNull()?.let { recommendationActivity ->
                    val packAwardGiftModels = LinkedList<GiftStructByCreator>()
                    // Every recommendation contributes items, each with its own eventId, but the
                    // banner's schema, event id, height and type come from the first
                    // recommendation only. Ids missing from the source page are skipped, and a
                    // gift named by two recommendations appears twice.
                    recommendationActivities.forEachIndexed { index, recommendation ->
                        recommendation.giftIds?.forEach { giftId ->
                            packAwardGifts
                                .firstOrNull { it.id == giftId }?.let { giftModel ->
                                    if (index == 0 && recommendation.bannerType == 3) {
                                        isRevAward = true
                                    }
                                    packActivityId += giftId
                                    packAwardGiftModels += giftModel
                                    // An override replaces the gift's cardlet list with that
                                    // single cardlet.
                                    val overrideCardlet = recommendation.overrideGiftCardlets[giftId]
                                    packAwardData += AnchorGiftItem(
                                        giftModel.id,
                                        giftModel.type,
                                        giftModel.name,
                                        giftModel.coinsText,
                                        giftModel.diamondCount,
                                        GiftEffectHelper.buildImage(giftModel.id, giftModel.image),
                                        giftModel.previewImage,
                                        giftModel.giftLabelIcon,
                                        if (overrideCardlet != null) itemListOf(overrideCardlet)
                                        else giftModel.giftPanelCardlets.toItemList(),
                                        giftModel.isBoxGift,
                                        CreatorGiftsHolder(data.giftsInfo),
                                        true,
                                        recommendation.eventId,
                                        giftModel.schemeInfo?.schemeUrl.orEmpty(),
                                        giftModel.schemeInfo?.schemeDescribe.orEmpty(),
                                        activeCondition,
                                    )
                                }
                        }
                    }
                    // Serialization errors are swallowed, so the payload may be partly filled.
                    try {
                        giftPayload.put(
                            "recommendationActivities",
                            JSONArray(GsonHolder.gson.toJson(recommendationActivities))
                        )
                        giftPayload.put(
                            "gifts",
                            JSONArray(GsonHolder.gson.toJson(packAwardGiftModels))
                        )
                        giftPayload.put(
                            "gift_enter_from",
                            anchorContext.enterFrom
                        )
                    } catch (ignored: Exception) {
                    }

                    ActivityItem(
                        recommendationActivity.areaSchema,
                        recommendationActivity.eventId,
                        recommendationActivity.height,
                        recommendationActivity.bannerType,
                        giftPayload,
                        packAwardData.toItemList(),
                    )
                }
            } else {
                // Items follow the source page's order, not the activity's giftIds order, and a
                // gift listed twice on the page is added twice.
                val giftIds = activity.giftIds.orEmpty()
                val activityGiftModels = LinkedList<GiftStructByCreator>()
                for (giftModel in packAwardGifts) {
                    if (giftIds.contains(giftModel.id)) {
                        activityGiftModels += giftModel
                        packAwardData += AnchorGiftItem(
                            giftModel.id,
                            giftModel.type,
                            giftModel.name,
                            giftModel.coinsText,
                            giftModel.diamondCount,
                            GiftEffectHelper.buildImage(giftModel.id, giftModel.image),
                            giftModel.previewImage,
                            giftModel.giftLabelIcon,
                            giftModel.giftPanelCardlets.toItemList(),
                            giftModel.isBoxGift,
                            CreatorGiftsHolder(data.giftsInfo),
                            false,
                            activity.eventId,
                            giftModel.schemeInfo?.schemeUrl.orEmpty(),
                            giftModel.schemeInfo?.schemeDescribe.orEmpty(),
                            activeCondition,
                        )
                    }
                }
                try {
                    giftPayload.put(
                        "activity",
                        JSONObject(GsonHolder.gson.toJson(activity))
                    )
                    giftPayload.put(
                        "gifts",
                        JSONArray(GsonHolder.gson.toJson(activityGiftModels))
                    )
                    giftPayload.put(
                        "gift_enter_from",
                        anchorContext.enterFrom
                    )
                } catch (ignored: Exception) {
                }
                ActivityItem(
                    activity.areaSchema,
                    activity.eventId,
                    activity.height,
                    activity.bannerType,
                    giftPayload,
                    packAwardData.toItemList(),
                )
            }

        // The grid keeps each gift id once, taking its first occurrence, and gives every item a
        // null event id.
        val visibleGiftItems = LinkedList<AnchorGiftItem>()
        val addedGiftIds = HashSet<Long>()
        for (giftModel in packAwardGifts) {
            if (addedGiftIds.add(giftModel.id)) {
                visibleGiftItems += AnchorGiftItem(
                    giftModel.id,
                    giftModel.type,
                    giftModel.name,
                    giftModel.coinsText,
                    giftModel.diamondCount,
                    GiftEffectHelper.buildImage(giftModel.id, giftModel.image),
                    giftModel.previewImage,
                    giftModel.giftLabelIcon,
                    giftModel.giftPanelCardlets.toItemList(),
                    giftModel.isBoxGift,
                    CreatorGiftsHolder(data.giftsInfo),
                    giftModel.id in packActivityId,
                    null,
                    giftModel.schemeInfo?.schemeUrl.orEmpty(),
                    giftModel.schemeInfo?.schemeDescribe.orEmpty(),
                    activeCondition,
                )
            }
        }

        // The unselected base that the branches below may return with one item marked selected.
        val panelState = GiftPanelState(
            activityData,
            visibleGiftItems.toItemList(),
            InitMode.INIT_WITH_SELECT,
        )
        // Without a pending selection the id stays 0, which skips the preselection block.
        var selectedId = 0L
        if (isSelectionPending) {
            selectedId = anchorContext.anchorState?.id ?: 0L
        }
        // An item of type 3 is never preselected, since selectGift sends an event for that type
        // instead of selecting it.
        for (item in visibleGiftItems) {
            if (item.id == selectedId && item.type == 3) {
                selectedId = 0L
            }
        }
        if (selectedId > 0) {
            // Only banner items sharing the first banner item's event id qualify, so in the
            // recommendation branch only the first recommendation's gifts can be preselected
            // there. The match is marked only in the banner payload.
            val selectedItem = packAwardData.find { it.id == selectedId && it.eventId == packAwardData.firstOrNull()?.eventId }
            if (selectedItem != null && !isRevAward) {
                return updateRecommendedItem(panelState, selectedItem.withState(SpecialGiftState), InitMode.INIT_WITH_SELECT)
            }
            // Falls back to the grid item. If the id is absent from the grid too, the unselected
            // state is returned.
            return visibleGiftItems.find { it.id == selectedId }?.let { giftItem ->
                updateGiftItem(panelState, giftItem.withState(SpecialGiftState), InitMode.INIT_WITH_SELECT)
            } ?: panelState
        }
        // Default choice: the first banner item, or the first grid item when the banner is empty.
        // When isRevAward is set and the banner has items, nothing is selected.
        if (!isRevAward) {
            if (packAwardData.isNotEmpty()) {
                packAwardData.firstOrNull()?.let {
                    return updateRecommendedItem(panelState, it.withState(SpecialGiftState), InitMode.INIT_WITH_SELECT)
                }
            } else {
                visibleGiftItems.firstOrNull()?.let { item ->
                    return updateGiftItem(panelState, item.withState(SpecialGiftState), InitMode.INIT_WITH_SELECT)
                }
            }
        }
        return panelState
    }

    /**
     * Grid items built by buildPanelState have null event ids and banner items have their event's
     * id, so eventId picks which copy of a gift is meant.
     */
    fun selectGift(giftId: Long, eventId: Long?) {
        val currentState = getState().panelState
        val selectedGift = currentState.findGiftMatching { giftItem ->
            giftItem.id == giftId && giftItem.eventId == eventId
        }
        if (selectedGift == null) {
            LiveLog.i(tag, "cannot find item to select, sth must be wrong!")
            return
        }
        // Type 3 items are not selected. Instead a GiftEvent is passed through
        // anchorContext.dataChannel.wI0, and the method returns with no state change and no
        // report.
        if (selectedGift.type == 3) {
            // An image uri that is present and non-empty switches the second and third fields to
            // "portal" and "label".
            val hasImage = !selectedGift.image?.uri.isNullOrEmpty()
            val giftSource =
                selectedGift.cardlets.getOrNull(0)
                    ?.schemaUrl?.takeIf { schemaUrl ->
                        schemaUrl.startsWith("webcast_super_fan_box_send_panel")
                    }?.let {
                        "superfan_box"
                    } ?: "treasure_box"
            anchorContext.dataChannel.wI0(
                LiveSendRedEnvelopeEvent::class.java,
                GiftEvent(
                    "gift",
                    if (hasImage)
                        "portal"
                    else
                        "",
                    if (hasImage)
                        "label"
                    else
                        "normal",
                    giftSource,
                )
            )
            return
        }
        // Read from the snapshot taken before any update, like selectedGift.
        val previousSelected = currentState.currentSelected
        // Choosing the item already selected toggles it off.
        val didSelect = previousSelected?.areItemTheSame(selectedGift) == true
        if (didSelect) {
            // Both helpers match by id alone, so this item object, with its event id, replaces
            // every same-id item in both the grid and the banner.
            setState {
                val deselected = selectedGift.withState(GiftSourceDefaults)
                copy(
                    panelState = updateRecommendedItem(
                        updateGiftItem(currentState, deselected, currentState.initMode),
                        deselected,
                        currentState.initMode,
                    )
                )
            }
        } else setState {
            // Clearing the previous item first matters: the previous and the new item can share an
            // id, such as a grid copy and a banner copy, and clearing afterwards would overwrite
            // the new selection.
            var updatedState = currentState
            if (previousSelected != null) {
                val deselected = previousSelected.withState(GiftSourceDefaults)
                updatedState = updateRecommendedItem(
                    updateGiftItem(updatedState, deselected, updatedState.initMode),
                    deselected,
                    updatedState.initMode,
                )
            }
            val selected = selectedGift.withState(SpecialGiftState)
            copy(
                panelState = updateRecommendedItem(
                    updateGiftItem(updatedState, selected, updatedState.initMode),
                    selected,
                    updatedState.initMode,
                )
            )
        }
        // Uses the selected flags of the pre-update snapshots. It reports the chosen gift with its
        // event id when this was not a toggle and that gift has an event id; otherwise it reports
        // 0, 0.
        if (previousSelected?.selected == true || selectedGift.selected) {
            if (!didSelect && selectedGift.selected) {
                val selectedEventId = selectedGift.eventId
                if (selectedEventId != null) {
                    reportGiftSelected(selectedGift.id, selectedEventId)
                    return
                }
            }
            reportGiftSelected(0, 0)
        }
    }

    /**
     * By default eligibility is resolved as on a displayed page from the gift's first cardlet
     * type, and the source is GiftSourceDefaults. Passing hb and giftEligibility lets handleEvent
     * carry them over from the item being replaced.
     */
    fun createGiftItem(
        giftModel: GiftStructByCreator,
        dataHolder: CreatorGiftsHolder,
        fromEventId: Long? = null,
        hb: GiftSource = GiftSourceDefaults,
        giftEligibility: String =
            resolveEligibility(
                isDisplayPage = true,
                cardletType = giftModel.giftPanelCardlets.firstOrNull()?.cardletType,
            ),
    ) = AnchorGiftItem(
        giftModel.id,
        giftModel.type,
        giftModel.name,
        giftModel.coinsText,
        giftModel.diamondCount,
        GiftEffectHelper.buildImage(giftModel.id, giftModel.image),
        giftModel.previewImage,
        giftModel.giftLabelIcon,
        giftModel.giftPanelCardlets.toItemList(),
        giftModel.isBoxGift,
        dataHolder,
        false,
        fromEventId,
        giftModel.schemeInfo?.schemeUrl.orEmpty(),
        giftModel.schemeInfo?.schemeDescribe.orEmpty(),
        hb,
        giftEligibility,
    )

    companion object {
        // Replaces every grid item whose id matches, leaves the banner as is and sets initMode.
        @JvmStatic
        fun updateGiftItem(
            panelState: GiftPanelState,
            selectedGift: AnchorGiftItem,
            initMode: InitMode
        ) = GiftPanelState(
            panelState.activity,
            panelState.items.map { item -> if (item.id == selectedGift.id) selectedGift else item }.toItemList(),
            initMode
        )

        // Rebuilds the banner with the same fields, swapping payload items by id. The grid is
        // passed through unchanged, and a null banner stays null.
        @JvmStatic
        fun updateRecommendedItem(
            panelState: GiftPanelState,
            selectedGift: AnchorGiftItem,
            initMode: InitMode
        ): GiftPanelState {
            val activity = panelState.activity
            val updatedActivity =
                if (activity != null) {
                    ActivityItem(
                        activity.schema,
                        activity.eventId,
                        activity.height,
                        activity.bannerType,
                        activity.payload,
                        activity.payloadItems.map { item ->
                            if (item.id == selectedGift.id) selectedGift else item
                        }.toItemList(),
                    )
                } else null
            return GiftPanelState(updatedActivity, panelState.items, initMode)
        }

        // Example: a locked kind on a displayed page gives "eligible_locked". Either kind on a
        // hidden page gives "eligible_omitted". A type of neither kind gives "no_gift".
        @JvmStatic
        fun resolveEligibility(
            isDisplayPage: Boolean,
            cardletType: Int?,
        ): String {
            return when {
                // Locked is checked first, so a type matching both kinds counts as locked.
                cardletType.isLockedKind() ->
                    if (isDisplayPage)
                        "eligible_locked"
                    else "eligible_omitted"

                cardletType.isUnlockedKind() ->
                    if (isDisplayPage)
                        "eligible_unlocked"
                    else "eligible_omitted"

                else -> "no_gift"
            }
        }

        // Sends the ids with the current wall-clock time; selectGift passes 0, 0 when it reports
        // no specific gift.
        @JvmStatic
        fun reportGiftSelected(giftId: Long, eventId: Long) {
            EventReporter.report(
                "show_gift_selected_view_by_creator",
                JSONObject().apply {
                    put("gift_id", giftId)
                    put("event_id", eventId)
                },
                System.currentTimeMillis(),
                false
            )
        }
    }
}
