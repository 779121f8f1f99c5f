/*
 * Builds the gift panel's item list for the selected tab from a set of gift pages and hands it to
 * the adapter. sliceGiftPages first caches the pages and cancels pending send actions. For page
 * type 16 it works on the bag controller's match items; for other types it turns the matching page
 * into UI models, reorders them and adds section headers, discount and guide items, and may
 * preselect a points gift. The id lists and the decoration held in the fields are passed into
 * ItemComparator and GiftListArranger, so they must be current before a slice runs. The result
 * goes to refreshGiftListForCurrentTab with an update task, then the list scrolls and
 * refreshIfVisible runs.
 */
package app.ui

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftHeartMeAndListRequestSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelHeartMeReorderIdsSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.common.utility.Logger
import java.util.Collections
import java.util.LinkedList

// Gift panel fragment
class PurchaseFragmentPresenter :
    DialogLeaf(),
    StateContainer,
    PanelHost,
    GiftClickListener {

    companion object {
        /**
         * Log tag passed to every GiftLogger call in this class.
         */
        const val TAG = "GiftMVI.View"
    }

    // ==================== Data State ====================

    var bagController: WishListPanelController? = null
    /**
     * Reset before match-game headers are prepended and on the bag path, and passed into
     * ItemComparator.arrange.
     */
    var areaDecoration: AreaItemDecoration? = null
    /**
     * Scroll target used after a non-bag slice; only page type 15 sets it here, from
     * TabPageBuilder, so other types reuse whatever value was left.
     */
    var scrollPosition = 0
    var room: Room? = null
    var anchorId: String? = null
    /**
     * Reset to 0 only when the slice comes from a tab switch; plain refreshes keep it.
     */
    var scrollOffset = 0
    /**
     * Passed to ItemComparator.arrange, locateFavouriteSplit, applyDiscountItems and
     * applyGuideGift; this method never adds to it.
     */
    val pinnedGiftIds: MutableList<Long> = ArrayList()
    /**
     * Holds the result of locateFavouriteSplit for page type 1 and -1 for every other non-bag page
     * type.
     */
    var favouriteGroupId = 0L
    /**
     * Also read as topGiftIds: heart-me reordering skips the ids listed here, and its size sets
     * where the second match-game header goes.
     */
    val lockedGiftIds: MutableList<Long> = ArrayList()
    val forceInsertGiftIds: MutableList<Long> = ArrayList()
    /**
     * Gets the id of every gift in the match-game snapshot appended to it, and is then passed to
     * the list arranger helpers.
     */
    val matchGameGiftIds: MutableList<Long> = ArrayList()
    /**
     * Cleared by the bag path of sliceGiftPages.
     */
    var isPendingResetOnResume = false
    /**
     * Passed into ItemComparator.arrange.
     */
    var isForceSendConsumeCard = false
    /**
     * Set to the current page type when a points gift is auto-selected.
     */
    var lastObservedTab = 0
    var isAttached = false
    var isLive = false
    /**
     * Set true once a type 1 or list-assembler page is arranged, and set false when a sold-out
     * heart-me gift is moved to the end.
     */
    var active = false

    /**
     * data may be null or empty; isSwitch is true when the slice comes from a tab click, which the
     * log reports as sliceFromTabClick.
     */
    fun sliceGiftPages(data: List<GiftPage>?, isSwitch: Boolean) {
        // The pages are cached under anchorId before any early return, so even an empty or
        // unmatched list is stored.
        getConfigHelper().pageCache.savePages(anchorId, data)
        val sendActionContainer = finalSendActionContainer()
        // Every send action type with a pending id above zero is cancelled before the list is
        // rebuilt.
        for (type in SendActionType.values()) {
            if (sendActionContainer.getPendingId(type) > 0L) {
                sendActionContainer.cancel(type)
            }
        }

        if (isSwitch) {
            scrollOffset = 0
        }

        // Page type 16 is served from the bag's match items
        if (currentPageType != 16) {
            // Null or empty data clears the tab with two empty lists and no update task, then
            // returns before the scroll and refreshIfVisible at the end.
            if (data == null || data.isEmpty()) {
                refreshGiftListForCurrentTab(LinkedList(), LinkedList(), null)
                return
            }
            val page = data.find { it.pageType == currentPageType }
            // With no page for the current tab, the method returns after logging, leaving the
            // shown list unchanged and skipping refreshIfVisible.
            if (page == null) {
                GiftLogger.warn(
                    TAG,
                    "[UI] sliceGiftPageForCurrentPage - page not found for tab=$currentPageType"
                )
                return
            }
            // The page of type 17 supplies the favourite models, which type 1 and type 17 pages
            // use.
            val favouritePage = data.find { it.pageType == 17 }
            val giftCount = page.gifts?.size ?: 0
            GiftLogger.info(
                TAG,
                "[UI] sliceGiftPageForCurrentPage - tab=$currentPageType, pageType=${page.pageType}, giftCount=$giftCount, sliceFromTabClick=$isSwitch"
            )
            // The panel banner follows the selected page, and may be set to null.
            getGiftPanelViewModel()?.giftPanelBannerResource?.setValue(page.pagePanelBanner)

            val favouriteUiModels: LinkedList<GiftUiModel<out PanelItem>>
            // Favourite models are built only for page types 1 and 17; for example, a type 18 page
            // gets an empty favourite list.
            if (page.pageType != 1 && page.pageType != 17) {
                favouriteUiModels = LinkedList()
            } else {
                val favouritePageGifts = favouritePage?.gifts
                if (favouritePageGifts != null) {
                    favouriteUiModels = LinkedList()
                    favouriteUiModels.addAll(favouritePageGifts.map { createGiftItem(it) })
                } else {
                    favouriteUiModels = LinkedList()
                }
            }

            val uiModels: LinkedList<GiftUiModel<out PanelItem>>
            when (page.pageType) {
                1 -> {
                    val groupMap = LinkedHashMap<Int?, LinkedList<GiftUiModel<out PanelItem>>>()
                    // A value of 0 means no force-insert gift, and the check below then never
                    // matches.
                    val forceInsertGiftId = LiveGiftUtils.getForceInsertGiftId()
                    // The force-insert gift is held aside only when the match-gift-only strategy
                    // setting is off.
                    val forceInsertOnlyLastGift =
                        !LiveGiftClientForceInsertMigrateSettings.enableStrategyForceInsertMatchGiftOnly()
                    uiModels = LinkedList()
                    val sponsorGiftIds = PrivacySettings.PINNED_GIFT_IDS.getValue()
                    val sponsorInfoMap = SponsorInfoParser.getSponsorInfoMap()
                    val guideChannel = getGiftRootViewModel()?.dataChannel
                    val guideGiftId = if (guideChannel != null) GiftGuideModelKt.getGuideGiftId(guideChannel) else null
                    val tipChannel = getGiftRootViewModel()?.dataChannel
                    val guideTip = if (tipChannel != null) GiftGuideModelKt.getGuideTip(tipChannel) else ""
                    var fiModel: GiftUiModel<out PanelItem>? = null
                    // Each gift gets a countdown from its sponsor info (0 when there is none), a
                    // pinned flag if its id is in PINNED_GIFT_IDS, and the guide tip if it is the
                    // guide gift.
                    for (gift in page.gifts) {
                        val uiContentModel = createGiftItem(gift)
                        val sponsorInfo = sponsorInfoMap?.get(gift.id) as Gift.GiftSponsorInfo?
                        uiContentModel.countdown = sponsorInfo?.leftCountToSponsor ?: 0L
                        if (sponsorGiftIds.contains(gift.id)) {
                            uiContentModel.isPinned = true
                        }
                        // Example: with force-insert id 42 and gifts [7, 42, 9], the loop builds
                        // [7, 9], and the step after the loop makes it [42, 7, 9].
                        if (forceInsertOnlyLastGift && forceInsertGiftId != 0L && forceInsertGiftId == gift.id) {
                            fiModel = uiContentModel
                        } else {
                            uiModels.addLast(uiContentModel)
                        }
                        if (guideGiftId != null && uiContentModel.getGiftId() == guideGiftId) {
                            GiftTipBinder.bind(uiContentModel, guideTip)
                        }
                        val groupInTab = gift.groupInTab
                        if (groupMap[groupInTab] == null) {
                            groupMap[groupInTab] = LinkedList()
                        }
                    }
                    if (forceInsertOnlyLastGift && fiModel != null) {
                        uiModels.add(0, fiModel)
                    }
                    // Group headers are inserted after the force-insert gift is placed at index 0.
                    GiftListArranger.insertGroupHeaders(page, uiModels, GroupHeaderCallback(this))

                    // Viewer wishes: move the picked gifts to the front of the list
                    val wishesStatus =
                        getGiftRootViewModel()?.dataChannel?.getData(ViewerWishesStatus::class.java) as ViewerWishesData?
                    val wishInfo = wishesStatus?.wishInfo
                    // Wish reordering runs only when the viewer is a wish audience and the picks
                    // list is not empty.
                    if (wishInfo != null && wishInfo.isViewerWishAudience()) {
                        val wishesStatus2 =
                            getGiftRootViewModel()?.dataChannel?.getData(ViewerWishesStatus::class.java) as ViewerWishesData?
                        val picks = wishesStatus2?.picks?.giftIds
                        if (!picks.isNullOrEmpty()) {
                            val picksToReorder = LinkedList<GiftUiModel<out PanelItem>>()
                            // For each picked id, the first plain item with that gift id is taken
                            // out of the list; if there is none, the favourite page's gift is
                            // wrapped instead; if neither exists, an event records that it was not
                            // inserted.
                            picksLoop@ for (picksId in picks) {
                                val iterator = uiModels.iterator()
                                while (iterator.hasNext()) {
                                    val targetInModel = iterator.next()
                                    if (targetInModel is GiftItemPlain) {
                                        val targetGift = targetInModel.gift
                                        if (targetGift != null && targetGift.id == picksId) {
                                            picksToReorder.add(targetInModel)
                                            iterator.remove()
                                            continue@picksLoop
                                        }
                                    }
                                }
                                val favouritePageGifts = favouritePage?.gifts
                                if (favouritePageGifts != null) {
                                    val targetInData = favouritePageGifts.find { it.id == picksId }
                                    if (targetInData != null) {
                                        picksToReorder.add(GiftItemPlain(targetInData))
                                        continue
                                    }
                                }
                                val event = LiveEvents.create("gift_panel_viewer_picks")
                                event.appendCommonParams()
                                event.put(false, "was_inserted")
                                event.put(picksId, "gift_id")
                                event.send()
                            }
                            // Reversing and then calling addFirst for each item keeps the picks in
                            // pick order: picks A, B, C are reversed to C, B, A, and the prepends
                            // give A, B, C at the front.
                            Collections.reverse(picksToReorder)
                            for (itemPlain in picksToReorder) {
                                uiModels.addFirst(itemPlain)
                            }
                        }
                    }
                    GiftItemFilter.filter(uiModels)
                    // The room's fast gift is moved to index 0, ahead of any wish picks; nothing
                    // moves without a room id, a fast gift, or a matching plain item.
                    if (GiftPanelEnterParams.pinFastGiftFirst) {
                        val roomId = room?.id
                        if (roomId != null) {
                            val fastGiftId = GiftManager.getInstance().getFastGift(roomId)?.id
                            if (fastGiftId != null) {
                                val targetModel = uiModels.find { giftModel ->
                                    giftModel is GiftItemPlain && giftModel.gift.id == fastGiftId
                                }
                                if (targetModel != null) {
                                    uiModels.remove(targetModel)
                                    uiModels.addFirst(targetModel)
                                }
                            }
                        }
                    }
                    // moveFixedItems is the last step of the type 1 build.
                    GiftListArranger.moveFixedItems(uiModels)
                }

                15 -> {
                    // TabPageBuilder supplies both the items and the scroll position for type 15
                    // pages.
                    val pageResult = TabPageBuilder.build(page, true)
                    scrollPosition = pageResult.scrollPosition
                    uiModels = pageResult.items
                }

                17 -> {
                    // The interactive-panel preference is only ever set to true here, never
                    // cleared.
                    if (LiveGiftInteractivePanelSetting.isEnable()) {
                        GiftPrefs.INTERACTIVE_PANEL_ENABLED.setValue(true)
                    }
                    uiModels = favouriteUiModels
                }

                18 -> {
                    getGiftListAssembler()
                    val factory = GiftItemFactory(this)
                    // Type 18 pages get one model per gift from GiftItemFactory, and a null gift
                    // list gives an empty page.
                    uiModels = LinkedList()
                    for (gift in page.gifts ?: emptyList()) {
                        uiModels.add(factory.invoke(gift))
                    }
                }

                else -> uiModels = LinkedList()
            }

            GiftSendTracker.shared.recordGifts(page.gifts)
            // The list is published before the arrangement steps below, which go on changing
            // uiModels; the points-gift lookup later reads back through this dataList.
            getGiftPanelViewModel()?.dataList?.setValue(uiModels)
            val refinedFrequentlyUsedGifts = page.frequentlyUsedGifts

            if (LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()) {
                // Gift ids recorded by the real-time helper are cleared whenever the real-time API
                // setting is on.
                getRealTimeHelper().requestedGiftIds.clear()
            }

            // There are three routes: other page types only refresh the panel state;
            // list-assembler types are arranged with no favourites and then notified; type 1 is
            // arranged with its favourites and frequently used ids.
            if (page.pageType != 1 && !usesListAssembler(page.pageType)) {
                refreshPanelState()
                GiftHaptics.prepare()
            } else {
                if (usesListAssembler(page.pageType)) {
                    val assembler = getGiftListAssembler()
                    ItemComparator.arrange(
                        page,
                        uiModels,
                        LinkedList(),
                        ArrayList(),
                        pinnedGiftIds,
                        lockedGiftIds,
                        forceInsertGiftIds,
                        areaDecoration,
                        isForceSendConsumeCard,
                        MatchGamePageChecker.isMatchGamePage(page)
                    )
                    // The finally block clears isAssembling even if the notification throws, so
                    // the flag never stays set.
                    assembler.isAssembling = true
                    try {
                        GiftListNotifier.notifyChanged(assembler.listProvider.invoke())
                    } finally {
                        assembler.isAssembling = false
                    }
                } else {
                    // The ids of the page's frequently used gifts are copied into a new list for
                    // ItemComparator.
                    val idsOfFirstTab = ArrayList(refinedFrequentlyUsedGifts.map { it.id })
                    ItemComparator.arrange(
                        page,
                        uiModels,
                        favouriteUiModels,
                        idsOfFirstTab,
                        pinnedGiftIds,
                        lockedGiftIds,
                        forceInsertGiftIds,
                        areaDecoration,
                        isForceSendConsumeCard,
                        MatchGamePageChecker.isMatchGamePage(page)
                    )
                    GiftHaptics.prepare()
                    if (NullableBooleans.isTrue(null)) {
                        refreshPanelState()
                    }
                }
                val topGiftIds = lockedGiftIds
                this.active = true
                // Move sold-out frequency limited gifts to the end of the list
                if (LiveGiftHeartMeAndListRequestSettings.enableReorderHeartMe()) {
                    val pins = LiveGiftPanelHeartMeReorderIdsSetting.getValue()
                    if (pins.isNotEmpty()) {
                        val pinsToReorder = ArrayList<Long>()
                        for (pinsIdStr in pins) {
                            val pinId = pinsIdStr.toLongOrNull()
                            if (pinId != null && !topGiftIds.contains(pinId)) {
                                pinsToReorder.add(pinId)
                            }
                        }
                        for (pinsId in pinsToReorder) {
                            // For each checked id, the first model whose data is that gift is
                            // looked up in the frequency-limit info and option.
                            for (model in uiModels) {
                                val content = model?.data
                                if (content is Gift && content.id == pinsId) {
                                    val refreshEndList = GiftManager.getInstance().getFreqLimitInfoList()
                                    if (refreshEndList != null) {
                                        val freqLimitItem = refreshEndList[pinsId]
                                        if (freqLimitItem != null) {
                                            val countLimitOption =
                                                GiftManager.getInstance().getFreqLimitOption(pinsId)
                                            if (countLimitOption != null) {
                                                val ownerId = room?.owner?.id
                                                if (ownerId != null) {
                                                    // Per-anchor limits use the room owner's remaining
                                                    // count and fall back to leftCount when the owner
                                                    // has no entry.
                                                    val canSentCount = if (!freqLimitItem.perAnchorLimit) {
                                                        freqLimitItem.leftCount
                                                    } else {
                                                        freqLimitItem.anchorLeftCounts[ownerId]
                                                            ?: freqLimitItem.leftCount
                                                    }
                                                    // Example: canSentCount 0 with a refresh time an
                                                    // hour ahead moves the model to the end;
                                                    // canSentCount 1, or a refresh time already passed,
                                                    // leaves it in place.
                                                    if (canSentCount <= 0 && countLimitOption.refreshTimeStamp > Clock.now()) {
                                                        this.active = false
                                                        uiModels.remove(model)
                                                        uiModels.add(model)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The break stops the for-each after the first match, so the
                                    // remove/add above never meets a further iteration step on the
                                    // LinkedList, which would throw
                                    // ConcurrentModificationException.
                                    break
                                }
                            }
                        }
                    }
                }
            }

            val topGiftIds = lockedGiftIds
            val matchIds = matchGameGiftIds
            val decoration = areaDecoration
            // On a match-game page, a kind-seven header is added at lockedGiftIds.size + 1 if that
            // list is not empty, another kind-seven header is prepended, then the match-game
            // gifts, and a kind-six header ends up first.
            if (MatchGamePageChecker.isMatchGamePage(page)) {
                if (topGiftIds.isNotEmpty()) {
                    uiModels.add(topGiftIds.size + 1, CartItemKindSeven(SectionHeaderFactory.create(0, page)))
                }
                decoration?.reset()
                uiModels.addFirst(CartItemKindSeven(SectionHeaderFactory.create(0, page)))
                val matchGameGifts = GiftManager.getInstance().getMatchGameGifts(page.pageType)
                val gitModels: List<Gift>
                if (matchGameGifts != null) {
                    // A null match-game list or a null snapshot adds no gifts and records no ids.
                    val snapshot = ListUtils2.snapshot(matchGameGifts)
                    if (snapshot != null) {
                        for (gift in snapshot) {
                            matchIds.add(gift.id)
                        }
                        gitModels = ListUtils2.toOrderedList(snapshot) ?: emptyList()
                    } else {
                        gitModels = emptyList()
                    }
                } else {
                    gitModels = emptyList()
                }
                // Prepending one at a time reverses the order: ordered [G1, G2] ends as [G2, G1]
                // right after the kind-six header.
                for (gift in gitModels) {
                    uiModels.addFirst(GiftItemPlain(gift))
                }
                uiModels.addFirst(CartItemKindSix(SectionHeaderFactory.create(101, page)))
            }

            // Only type 1 pages locate a favourite split; the value is -1 for every other type.
            favouriteGroupId = if (page.pageType == 1) {
                GiftListArranger.locateFavouriteSplit(
                    uiModels,
                    favouriteUiModels,
                    pinnedGiftIds,
                    lockedGiftIds,
                    matchGameGiftIds,
                    true
                )
            } else {
                -1L
            }

            // With no data channel, the discount is treated as inactive with gift id 0.
            val discountChannel = getGiftRootViewModel()?.dataChannel
            val discountActive =
                if (discountChannel != null) ComboDiscountState.isActive(discountChannel) else false
            val discountGiftChannel = getGiftRootViewModel()?.dataChannel
            val discountGiftId =
                if (discountGiftChannel != null) ComboDiscountGifts.getGiftId(discountGiftChannel) else 0L
            GiftListArranger.applyDiscountItems(
                uiModels,
                pinnedGiftIds,
                lockedGiftIds,
                matchGameGiftIds,
                discountActive,
                discountGiftId
            )
            ComboDiscountGifts.applyTo(uiModels, discountActive, discountGiftId)
            val guideChannel = getGiftRootViewModel()?.dataChannel
            // The guide gift id is read again here because the list has been rearranged since the
            // type 1 build.
            val guideGiftId = if (guideChannel != null) GiftGuideModelKt.getGuideGiftId(guideChannel) else null
            GiftListArranger.applyGuideGift(
                uiModels,
                pinnedGiftIds,
                lockedGiftIds,
                matchGameGiftIds,
                guideGiftId
            )

            // Select the anchor's UG points gift, limited by the number of times already shown
            val limitedPricePointsId = GiftPanelEnterParams.limitedPricePointsId
            // The points guide runs only when no positive limitedPricePointsId was given on entry.
            if (limitedPricePointsId == null || limitedPricePointsId <= 0L) {
                run pointsGuide@{
                    val pointsGiftInfo = GiftService.DEFAULT.getGiftListResult()?.giftsInfo?.pointsGiftInfo
                    if (PrivacySettings.POINTS_GIFT_GUIDE_DISABLED.getValue() != true) {
                        // A viewer who has sent gifts before sees the guide at most maxAnchorTimes
                        // times (3 when unset): a count of 2 rises to 3 and the guide goes ahead,
                        // and the next time it returns early.
                        if (NullableBooleans.isTrue(pointsGiftInfo?.hasSendGiftsInHistory)) {
                            val anchorTimes = PrivacySettings.POINTS_GIFT_ANCHOR_TIMES
                            val shownTimes = anchorTimes.getValue()
                            if (shownTimes >= (pointsGiftInfo?.maxAnchorTimes ?: 3L)) {
                                return@pointsGuide
                            }
                            anchorTimes.setValue(shownTimes + 1L)
                        }
                        // The points item is looked up in the published dataList, not in uiModels,
                        // as the first item with a non-zero points value and type 17.
                        val pointsGiftItem = getGiftPanelViewModel()?.dataList?.value?.find { giftInfo ->
                            giftInfo != null && giftInfo.getPointsValue() != 0L && giftInfo.type == 17
                        }
                        if (pointsGiftItem != null) {
                            GiftLogger.info("ugp", "anchor ug points gift id")
                            setSelectedGiftId(pointsGiftItem.getGiftId())
                            lastObservedTab = currentPageType
                        }
                    }
                }
            }

            //submit to adapter
            refreshGiftListForCurrentTab(
                uiModels,
                favouriteUiModels,
                GiftPageUpdateTask(this, page, uiModels, discountActive, discountGiftId)
            )
            smoothScrollToPosition(scrollPosition)
        } else {
            // Bag path for page type 16; with no controller, only the reset, the scroll and the
            // follow-up steps below run.
            val controller = bagController
            if (controller != null) {
                val matchItemsForLog = controller.getBagListViewModel()?.matchItems?.value
                Logger.i("BAGS", "slice gift pages of match items $matchItemsForLog")
                val bagViewModel = controller.getBagListViewModel()
                if (bagViewModel != null) {
                    // Pending removals whose id still matches a BagGiftItem are kept; the rest
                    // remove the BagTicketItem entries with the same id. Example: pending {5, 8}
                    // with gift item 5 and ticket 8 drops ticket 8.
                    val pendingItems = LinkedHashMap(bagViewModel.pendingRemovalItems)
                    val bagItems = bagViewModel.matchItems.value
                    if (bagItems != null) {
                        for (item in bagItems) {
                            if (item is BagGiftItem && pendingItems[(item.data as BagItemData).itemId] != null) {
                                pendingItems.remove((item.data as BagItemData).itemId)
                            }
                        }
                    }
                    if (pendingItems.isNotEmpty()) {
                        val keptItems = ArrayList<GiftUiModel<out PanelItem>>()
                        val currentItems = bagViewModel.matchItems.value
                        if (currentItems != null) {
                            for (item in currentItems) {
                                if (item is BagTicketItem && pendingItems[item.itemId] != null) {
                                    continue
                                }
                                keptItems.add(item)
                            }
                        }
                        bagViewModel.matchItems.setValue(keptItems)
                    }
                }
                // Entering from the virtual-tickets popup fetches the items again, using 0 for a
                // missing room or owner id.
                if (GiftPanelEnterParams.enterFrom == "get_virtual_tickets_popup") {
                    val ticketViewModel = controller.getBagListViewModel()
                    if (ticketViewModel != null) {
                        val roomId = controller.room?.id ?: 0L
                        val ownerUserId = controller.room?.ownerUserId ?: 0L
                        ticketViewModel.fetchItems(
                            2,
                            roomId,
                            ownerUserId,
                            UserService.getInstance().user().getCurrentUserId(),
                            null
                        )
                    }
                }
                val loadStatus = controller.getBagListViewModel()?.loadStatus?.value
                // While the bag is still loading, the slice is deferred by storing the flags on
                // the controller; otherwise match items are sliced now.
                if (loadStatus == LoadStatus.LOADING) {
                    controller.pendingSlice = true
                    controller.pendingSliceFromTabClick = isSwitch
                } else {
                    val giftItemsInBag = controller.getBagListViewModel()?.matchItems?.value
                    if (giftItemsInBag != null) {
                        WishListPanelController.sliceMatchItems(giftItemsInBag, isSwitch)
                    }
                }
                // The controller gets the current match items whether the slice ran or was
                // deferred.
                val updatedItems = controller.getBagListViewModel()?.matchItems?.value
                if (updatedItems != null) {
                    controller.updateItems(updatedItems)
                }
            }
            // The bag path always scrolls to the top and clears the pending-reset flag before
            // continuing bag processing.
            areaDecoration?.reset()
            smoothScrollToPosition(0)
            if (isPendingResetOnResume) {
                isPendingResetOnResume = false
            }
            continueBagProcessing()
        }
        // Reached after either path, but not after the early returns above.
        refreshIfVisible()
    }
}
