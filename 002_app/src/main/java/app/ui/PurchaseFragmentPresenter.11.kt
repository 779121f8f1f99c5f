/*
 * Handles a tap that sends a gift from the gift panel. It stops while the presenter is busy or
 * before the panel items are loaded, and it asks for confirmation before a costly send to several
 * receivers. It then marks the matching panel item as selected or pending and builds and
 * dispatches one send request per current receiver. The shared fields on the presenter supply
 * every request: the id lists, the colour choice, the view references, the room, the risk control
 * and the sender resolver. At the end, the panel's data channel is either told not to dismiss, or
 * it is triggered for a banner refresh and given a GiftSendEvent.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.GiftGalleryBannerUpdateChannel
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.RiskCtl
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * A dialog leaf that also implements the panel, lifecycle and dialog callbacks. Its public fields
 * are read directly by sendGift while it builds requests.
 */
class PurchaseFragmentPresenter : DialogLeaf(), GiftPanelCallback, LeafLifecycleCallback, DialogEventListener {

    // ==================== 公共状态 ====================

    var hasLockedGift: Boolean = false

    /**
     * Copied through ListUtils3.copyOf once per send, and that copy is attached to every request.
     */
    val selectedGiftIds: MutableList<Long> = ArrayList()
    /**
     * Attached to each request as it stands, with no per-call copy, and the same holds for
     * lockedGiftIds below.
     */
    val pinnedGiftIds: MutableList<Long> = ArrayList()
    val lockedGiftIds: MutableList<Long> = ArrayList()

    /**
     * Its colorInfo colorId, when present, goes into GiftColorUtils.getDisplayName for the request
     * display name.
     */
    val colorSelectionState = ColorSelectionState()

    /**
     * The adapter and recyclerView are used only for non-random sends, where the adapter selects
     * the matched position.
     */
    var recyclerView: GiftRecyclerView? = null
    var adapter: GiftPanelAdapter2? = null
    /**
     * The combo count must be exactly 0 for the diamond confirmation to appear. When comboView is
     * null, the comparison is false and no dialog is shown.
     */
    var comboView: AnimationView? = null
    /**
     * The visibility of this container feeds the isContainerVisible flag on each request.
     */
    var giftContainer: ViewGroup? = null
    var room: Room? = null
    val cacheStore: LazyValue = LazyValue()
    /**
     * Read only on the busy path: its toastReason is tracked and a non-empty errorMsg is shown as
     * a toast.
     */
    var riskCtl: RiskCtl? = null
    var cachedAnchorFlag: Boolean? = null
    var anchorId: String? = null
    /**
     * The userId of the resolved sender becomes senderId. A null resolver or sender leaves
     * senderId null.
     */
    var senderResolver: SenderResolver? = null
    var createCostMillis: Long = 0

    val dataStore: GlobalLayoutDispatcher2 = GlobalLayoutDispatcher2()

    // ==================== 发送礼物 ====================

    /**
     * 发送礼物
     *
     * @param giftId       礼物 ID
     * @param skipConfirm  跳过确认弹窗
     */
    fun sendGift(giftId: Long, sendType: Int, isRandom: Boolean, skipConfirm: Boolean, listener: GiftSelectionEvent?) {
        // A busy presenter drops the tap entirely, reporting the risk-control reason and message
        // instead of queueing the send.
        if (isBusy()) {
            GiftSendTracker.trackRiskControl(riskCtl?.toastReason)
            riskCtl?.let { ctl ->
                if (!ctl.errorMsg.isNullOrEmpty()) {
                    ToastUtils.show(ctl.errorMsg)
                }
            }
            return
        }

        val panelViewModel = getGiftPanelViewModel()
        // Nothing is sent until the panel view model exists and its items LiveData holds a value.
        if (panelViewModel == null || panelViewModel.itemsLiveData?.value == null) {
            return
        }

        if (GiftLimitChecker.isSendBlocked(giftId, false)) return

        val receiverCount = CurrentUserProvider3.getReceivers().size
        if (receiverCount > 1) {
            // The total is computed from getCurrentGiftId(), not from the giftId argument.
            val giftTotalDiamonds = getPreloadController().getGiftTotalDiamonds(getCurrentGiftId())
            // Example: with 3 receivers, a total of 45000, skipConfirm false and a combo count of
            // 0, the dialog is shown and sending stops here. A running combo, or passing
            // skipConfirm as true, skips the dialog.
            val showDiamondConfirm = !skipConfirm && giftTotalDiamonds > 40000 &&
                    comboView?.getComboCount() == 0
            if (showDiamondConfirm) {
                val builder = AlertDialogBuilder(featureEnabledCache)
                builder.title = ResourceUtils.getString(R.string.pink_1UQVwGV)
                builder.setMessage(ResourceUtils.getQuantityString(R.plurals.pink_1IoCKDj, giftTotalDiamonds, giftTotalDiamonds))
                builder.setPositiveButton(ResourceUtils.getString(R.string.pink_1UQVwHa),
                    MultiSendConfirmListener(receiverCount, this, giftId, sendType, isRandom))
                builder.setNegativeButton(ResourceUtils.getString(R.string.pink_1NYKz9G),
                    MultiSendCancelListener(receiverCount))
                // Not cancelable, so the user must pick one of the two buttons.
                builder.cancelable = false
                ViewUtils.showDialog(builder.build())
                GiftSendTracker.trackMultiSendDialog(receiverCount, "show")
                // Returns without sending. What happens next rests with the dialog listeners.
                return
            }

            // The multi-send limit check runs only when no selection listener was supplied. A true
            // result ends the call and hands a retry callback carrying the same arguments to the
            // checker.
            if (listener == null && GiftLimitChecker.checkMultiSendLimit(featureEnabledCache,
                    getGiftRootViewModel()?.dataChannel,
                    GiftConfigHolder.config.requestSource, giftTotalDiamonds, giftId,
                    MultiSendRetryCallback(this, giftId, sendType, isRandom))) {
                return
            }
        }

        // 标记选中状态
        var targetItem: GiftItem2? = null
        // Stays -1 when no item matches, and that value is still passed to adapter.selectItem.
        var targetPosition = -1

        val items = getGiftPanelViewModel()?.itemsLiveData?.value
        if (items != null) {
            for ((index, item) in items.withIndex()) {
                // The first pass needs both the sort key and the current id string to match, so
                // the item under the current id wins over others with the same gift id.
                if (item != null && item.getSortKey() == giftId && getCurrentIdString() == item.getIdString()) {
                    // An item with non-empty text becomes selected and sets the subtitle. An item
                    // with empty text becomes pending instead and records whether it is a promo
                    // item in hasLockedGift.
                    if (item.text != "") {
                        item.isSelected = true
                        item.isPendingSelect = false
                        setSubTitle(item.getIdString())
                    } else {
                        item.isSelected = false
                        item.isPendingSelect = true
                        hasLockedGift = item.isPromoItem()
                    }
                    targetItem = item
                    targetPosition = index
                    break
                }
            }
        }
        // 找不到与当前 ID 匹配的项时，只按礼物 ID 查找
        if (targetItem == null) {
            // The fallback pass matches on the sort key alone and applies the same selected or
            // pending marking.
            val items2 = getGiftPanelViewModel()?.itemsLiveData?.value
            if (items2 != null) {
                for ((index2, item) in items2.withIndex()) {
                    if (item != null && item.getSortKey() == giftId) {
                        if (item.text != "") {
                            item.isSelected = true
                            item.isPendingSelect = false
                            setSubTitle(item.getIdString())
                        } else {
                            item.isSelected = false
                            item.isPendingSelect = true
                            hasLockedGift = item.isPromoItem()
                        }
                        targetItem = item
                        targetPosition = index2
                        break
                    }
                }
            }
        }

        // Any gift with a frequency-limit option is forced to selected, even one just marked
        // pending. The subtitle becomes empty when no item matched.
        if (GiftManager.getInstance().getFreqLimitOption(giftId) != null) {
            val selectedItem = targetItem
            setSubTitle(if (selectedItem != null) {
                selectedItem.isSelected = true
                selectedItem.getIdString() ?: ""
            } else {
                ""
            })
        }

        // A random send launches the model job instead of moving the adapter selection.
        if (isRandom) {
            launchModelJob()
        } else {
            adapter?.selectItem(targetPosition, targetItem, recyclerView)
        }

        // The comparison is null-safe: a missing item yields false, so the negation is true and
        // the call returns. Only a found item whose text is exactly empty goes on to be sent.
        if (!targetItem?.text.equals("", ignoreCase = false)) {
            launchModelJob()
            return
        }

        // 检查礼物锁定状态
        if (targetItem?.isLocked == true) {
            // Locked items stop here after the model job, before any haptics or tracking.
            launchModelJob()
            return
        }
        if (targetItem?.isUnlockedType3 == true) {
            val levelInfo = ServiceLocator7.getService(IUserLevelService::class.java).getLevelInfo()
            // Items of the isUnlockedType3 kind are blocked only when the user's level info
            // reports levelStatus 2. Missing level info lets them through.
            if (levelInfo != null && levelInfo.levelStatus == 2) {
                launchModelJob()
                return
            }
        }
        GiftHaptics.perform()

        if (GiftManager.getInstance().isPollGift(giftId)) {
            // Poll gifts store the current room id in the app setting and close the panel before
            // the send goes on.
            AppSettings4.pollGiftRoomId.setValue(ServiceLocator7.getService(IRoomFunctionService::class.java).getCurrentRoomId())
            closePanel()
        }

        val panelFreqLimitOption = GiftManager.getInstance().getFreqLimitOption(giftId)
        if (panelFreqLimitOption != null) {
            val giftType = (targetItem?.content as? Gift)?.type ?: 0
            // A missing Gift is treated as type 0. The panel closes only when all four conditions
            // hold.
            if (panelFreqLimitOption.closeGiftPanel && (giftType == 1 || giftType == 0) &&
                panelFreqLimitOption.frequencyLimit > 0 && !isFreqLimited(giftId)) {
                closePanel()
            }
        }

        // Stays 0 when there is no data channel or no room in it.
        var roomOwnerUserId = 0L
        val panelDataChannel = getGiftRootViewModel()?.dataChannel
        if (panelDataChannel != null) {
            val panelRoom = panelDataChannel.get(RoomChannel::class.java)
            if (panelRoom != null) {
                roomOwnerUserId = panelRoom.ownerUserId
            }
        }

        // The interceptor sees the item's Gift, which may be null, and the owner id. If it
        // intercepts, only the model job runs.
        if (GiftSendInterceptor.shouldIntercept(featureEnabledCache, targetItem?.content as? Gift, roomOwnerUserId)) {
            launchModelJob()
            return
        }

        var isPromoItem = false
        val content = targetItem?.content

        // The promo flag starts from the item itself. For gifts with sub-info lock type 5, it also
        // requires that the gift is not frequency-limited.
        isPromoItem = targetItem?.isPromoItem() ?: false
        val gift = content as? Gift
        if (gift != null) {
            val subInfo = gift.giftSubInfo
            if (subInfo != null && subInfo.mLockType == 5) {
                // The non-null assertion holds because gift comes from targetItem's content, so a
                // non-null gift implies a non-null item.
                isPromoItem = targetItem!!.isPromoItem() && !isFreqLimited(targetItem!!.getSortKey())
            }
        }

        // Stays 0 unless the gift is a poll gift and the room service reports being in a room.
        var pollRoomId = 0L
        if (GiftManager.getInstance().isPollGift(targetItem?.getSortKey() ?: 0L)) {
            if (ServiceLocator7.getService(IRoomFunctionService::class.java).isInRoom()) {
                pollRoomId = ServiceLocator7.getService(IRoomFunctionService::class.java).getCurrentRoomId()
            }
        }

        // Defaults to -1 when no item matched.
        val sourceId = targetItem?.sourceId ?: -1L
        // Click tracking runs only for Gift content and stamps clickTime on the shared
        // GiftConfigHolder config.
        if (targetItem?.content is Gift) {
            val giftConfig = GiftConfigHolder.config
            giftConfig.clickTime = Clock2.now()
            val priceResult = GiftPriceHelper.getPrice(targetItem!!.getSortKey(), featureEnabledCache)
            val tracker = getScrollHelper()
            // The first and second price values are tracked as longs in this order.
            val sellingPriceTenths = priceResult.first.toLong()
            val sellingPrice = priceResult.second.toLong()
            GiftHaptics.perform()
            // The triple unpacks into position index, slide position and selected position, in
            // that order.
            val selectionLists = tracker.host.getSelectionLists()
            val positionIndex = selectionLists.first
            val slidePosition = selectionLists.second
            val selectedPosition = selectionLists.third
            val trackerChannel = tracker.host.getDataChannel()
            val giftPosition = tracker.host.getGiftPosition(targetItem!!.getSortKey())
            val sortParams = tracker.host.getSortParams()
            val requestIdHelper = tracker.host.getRequestIdHelper()
            val requestId = requestIdHelper.getRequestId(tracker.host.getPageType(), targetItem!!.getSortKey())
            // The click type is "call" in call mode and "click" otherwise. This exposure extra has
            // no item id, unlike the one built for the send requests.
            GiftSendTracker.trackGiftClick(trackerChannel, targetItem!!.getSortKey(),
                false, targetItem!!.content is Gift && (targetItem!!.content as Gift).type == 2,
                giftConfig.requestSource, if (CallConfig.current.isCallMode) "call" else "click",
                giftConfig.tabId, giftPosition,
                sourceId, positionIndex, slidePosition, selectedPosition,
                sortParams,
                GiftGoalManager.getInstance().goalInfo,
                requestId,
                sellingPriceTenths, sellingPrice, tracker.host.getEnterMethod(),
                exposureExtra = ExposureExtra(targetItem!!.isHighlightEnabled(),
                    targetItem!!.extraInfo?.isSeries ?: false,
                    targetItem!!.getSeriesGiftCount(),
                    targetItem!!.extraInfo?.seriesLevel ?: 0))
        }

        val requestSource = GiftConfigHolder.config.requestSource
        // Falls back from the item's Gift, to a lookup by sort key (-1 when there is no item), to
        // a blank Gift whose id is the sort key or 0.
        val baseGift: Gift = (targetItem?.content as? Gift)
            ?: GiftManager.getInstance().findGiftById(targetItem?.getSortKey() ?: -1L)
            ?: Gift().also { it.id = targetItem?.getSortKey() ?: 0L }

        // The receivers are read again here. With an empty list, no request is sent, but the
        // closing promo and suspension handling still runs.
        val receivers = CurrentUserProvider3.getReceivers()
        if (!receivers.isEmpty()) {
            val priceResult = GiftPriceHelper.getPrice(targetItem?.getSortKey() ?: 0L, featureEnabledCache)
            val displayName = GiftColorUtils.getDisplayName(baseGift, sourceId, colorSelectionState.colorInfo?.colorId)
            val senderId = senderResolver?.resolvedSender?.userId
            val currentRoom = room
            val dataChannel = getGiftRootViewModel()?.dataChannel
            val source = if (CallConfig.current.isCallMode) "call" else "click"
            val showPreviewFlag = if (targetItem?.hasPreviewImage() == true) "1" else "0"
            val uids = ListUtils3.copyOf(selectedGiftIds)
            val recentGifts = pinnedGiftIds
            val lockedGifts = lockedGiftIds
            val giftTabId = GiftConfigHolder.config.tabId
            val tabName = GiftManager.getInstance().getTabName(GiftConfigHolder.config.tabId) ?: ""
            val gifttype = getCurrentPageType()
            val sendStartTime = Clock2.now()
            val index = getVisibleGiftIndex(targetItem?.getSortKey())
            val activeSortParams = getGiftPanelViewModel()?.sortOrderLiveData?.value
            // Visibility 0 is View.VISIBLE. A null container passes null to isTrue.
            val mostFrequentFlag = ViewUtils4.isTrue(giftContainer?.let { it.visibility == 0 })
            val priceLevel = priceResult.first
            val growthTier = priceResult.second
            // The hint is looked up by current page type and the id of baseGift.
            val sourceHint = getConfigHelper().sourceHintProvider.getSourceHint(getCurrentPageType(), baseGift.id)
            val currentAnchorId = anchorId
            if (targetItem != null) {
                GiftHaptics.perform()
            }
            val isSeriesReceive = targetItem?.isHighlightEnabled() ?: false
            val seriesId = targetItem?.extraInfo?.isSeries ?: false
            val seriesCount = targetItem?.getSeriesGiftCount() ?: 0
            val seriesLevelTag = targetItem?.extraInfo?.seriesLevel ?: 0
            val itemId = targetItem?.getIdString() ?: ""
            val exposureExtra = ExposureExtra(isSeriesReceive, seriesId, seriesCount, seriesLevelTag, itemId)
            // Records whether the item's gift id is a local-currency gift, and becomes
            // isLocalCurrency on each request.
            val msgLevel = LocalCurrencyGiftUtils.isLocalCurrencyGift(targetItem?.getGiftId())

            if (receivers.isNotEmpty()) {
                // A gift with a music resource stops the banner if that same gift is already
                // playing, before its own send.
                if (baseGift.musicInfo != null && baseGift.musicInfo!!.resource != null) {
                    if (BannerManager2.isPlaying(baseGift.id)) {
                        BannerManager2.stop()
                    }
                }

                // 多个接收者时共享同一批次
                var comboListener: ClickConsumeController? = null
                // Several receivers share one ClickConsumeController with a fresh batch id from
                // the atomic counter, a copy of the receivers and the listener. A single receiver
                // leaves batchController null.
                if (receivers.size > 1) {
                    val batchId = GiftLimitChecker.batchIdCounter.addAndGet(1L)
                    comboListener = ClickConsumeController(batchId, ListUtils3.copyOf(receivers), listener)
                }

                // 发送礼物
                for (profile in receivers) {
                    val intention = SendGiftIntention(SendGiftSource.GIFT_PANEL_PORTRAIT, profile.target)
                    // A music resource forces sendMode 2 and turns off the frequency flag.
                    // Example: a promo item with music is sent with isFrequency false.
                    val freqLimit = baseGift.musicInfo != null && baseGift.musicInfo!!.resource != null
                    val isFrequency = isPromoItem && !freqLimit
                    val intentionBuilder = GiftSendRequests.create(
                        baseGift.id, baseGift.type, sendType, isFrequency, currentRoom, giftTabId, intention)
                    intentionBuilder.anchorId = currentAnchorId
                    intentionBuilder.sourceHint = sourceHint
                    intentionBuilder.sourceId = sourceId
                    intentionBuilder.displayName = displayName
                    intentionBuilder.selectedGiftIds = uids
                    intentionBuilder.pinnedGiftIds = recentGifts
                    intentionBuilder.lockedGiftIds = lockedGifts
                    intentionBuilder.pollRoomId = pollRoomId
                    intentionBuilder.isBroadcastGift = baseGift.isBroadcastGift
                    intentionBuilder.diamondCount = baseGift.diamondCount
                    // Only gift type 1 counts as a combo type here.
                    intentionBuilder.isNonComboType = baseGift.type != 1

                    if (freqLimit) {
                        intentionBuilder.sendMode = 2
                    }

                    intentionBuilder.tabId = giftTabId
                    intentionBuilder.tabName = tabName
                    intentionBuilder.pageType = gifttype
                    intentionBuilder.clickType = source
                    intentionBuilder.previewFlag = showPreviewFlag
                    intentionBuilder.requestSource = requestSource
                    intentionBuilder.receiverInfo = ReceiverMapper.map(profile.user)
                    intentionBuilder.senderId = senderId
                    intentionBuilder.sendStartTime = sendStartTime
                    intentionBuilder.visibleIndex = index
                    intentionBuilder.batchController = comboListener
                    intentionBuilder.panelData = GiftPanelDataMapper.map(baseGift)
                    intentionBuilder.lockState = GiftLockChecker.check(baseGift)
                    intentionBuilder.goalInfo = GiftGoalManager.getInstance().goalInfo
                    intentionBuilder.sortParams = activeSortParams
                    intentionBuilder.isContainerVisible = mostFrequentFlag
                    // A null price level or growth tier is sent as 1.
                    intentionBuilder.priceLevel = priceLevel?.toLong() ?: 1L
                    intentionBuilder.growthTier = growthTier?.toLong() ?: 1L
                    intentionBuilder.enterFrom = "gift_panel"
                    intentionBuilder.isRandom = isRandom
                    intentionBuilder.exposureExtra = exposureExtra
                    intentionBuilder.isLocalCurrency = msgLevel
                    // One dispatch per receiver, in the order of the receiver list, on the root
                    // data channel, which may be null.
                    GiftSendDispatcher.dispatch(dataChannel, intentionBuilder)
                }
            }
        }

        var isOnlyPromoItem = false
        val content2 = targetItem?.content
        // The promo flag is recomputed with the same lock-type-5 rule as above, this time with a 0
        // fallback id.
        isOnlyPromoItem = targetItem?.isPromoItem() ?: false

        (content2 as? Gift)?.let { gift2 ->
            val subInfo = gift2.giftSubInfo
            if (subInfo != null && subInfo.mLockType == 5) {
                isOnlyPromoItem = isOnlyPromoItem && !isFreqLimited(targetItem?.getSortKey() ?: 0L)
            }
        }

        val isGiftSuspended = ServiceLocator7.getService(IGiftService::class.java)
            .isGiftSuspended(getGiftRootViewModel()?.dataChannel)

        // For promo items or suspended gifting, the dismiss event is set to false and the call
        // ends, so the banner refresh and the send event are skipped.
        if (isOnlyPromoItem || isGiftSuspended) {
            getGiftRootViewModel()?.dataChannel?.put(GiftDialogDismissEvent::class.java, false)
            return
        }

        // Otherwise the banner channel is triggered first, then a GiftSendEvent carrying the send
        // type is posted.
        getGiftRootViewModel()?.dataChannel?.trigger(GiftGalleryBannerUpdateChannel::class.java)
        getGiftRootViewModel()?.eventLiveData?.post(GiftSendEvent(sendType))
    }

}
