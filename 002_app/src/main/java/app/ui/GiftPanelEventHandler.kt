/*
 * Handles gift panel state events for a GiftPanelLeaf. A page list event hands the new pages to
 * the domain's context holder. An error event clears the images of gifts with id 0 and redraws
 * their adapter rows. A pending action marks the panel visible, resets it and stores the booster
 * notice. It then builds OpenPanelParams from the notice, the room and the root view model's data
 * channel, and initializes the context holder. It can also bind a CPC view model and clear the
 * stored upload flags.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.cpc.LiveCPCViewModel
import com.bytedance.android.livesdk.gift.base.utils.lazy.WidgetLifecycleAwareLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlinx.coroutines.launch

class GiftPanelEventHandler(@JvmField val domain: GiftPanelLeaf) : EventConsumer<PanelState> {
    override fun onEvent(event: PanelState) {
        when (event) {
            is PanelState.PageListState -> {
                GiftLogger.info("GiftMVI.View", "[UI] UpdateGiftList - routing through coordinator")
                // The pages are passed along with the domain's current page type and room id, so
                // the coordinator can tell which panel they belong to.
                domain.getContextHolder().updateGiftList(domain.getCurrentPageType(), domain.getPanelRoomId(), event.pages)
            }
            is PanelState.ErrorState -> {
                val adapter = domain.giftAdapter
                // With no adapter, the error event does nothing, and not even the cached images
                // are cleared.
                if (adapter != null) {
                    // Gifts with id 0 drop their cached images and their items are redrawn.
                    for (page in domain.giftPages) {
                        val gifts = page.gifts
                        if (gifts != null) {
                            for (gift in gifts) {
                                if (gift != null && gift.id == 0L) {
                                    gift.icon = null
                                    gift.image = null
                                    gift.previewImage = null
                                }
                            }
                        }
                    }
                    // The rows come from newData entries whose giftId is 0; for giftIds [5, 0, 0]
                    // the set is {1, 2}.
                    val changedPositions = adapter.newData.withIndex()
                            .filter { it.value?.giftId == 0L }
                            .map { it.index }
                            .toSet()
                    // Rows are notified only when at least one matched, and each position is
                    // refreshed separately.
                    if (!changedPositions.isEmpty()) {
                        domain.giftRecyclerView?.itemAnimator?.LJIIL()
                        for (position in changedPositions) {
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            is PanelState.PendingAction -> {
                domain.anchorId = event.anchorId
                domain.visible = true
                domain.initialized = true
                // A null action posts nothing; otherwise it is posted to a main-looper handler
                // with a 10 ms delay.
                event.action?.let { ViewUtils.postDelayed(10L, BPEAHandler(Looper.getMainLooper()), it) }
                // The booster notice and its shown flag are assigned only after resetPanel has
                // run.
                domain.resetPanel()
                domain.boosterNotice = event.boosterNotice
                domain.boosterNoticeShown = false
                domain.keepPreviousSelection = false
                domain.isLoading = false
                try {
                    val room = domain.room
                    // A missing room or owner gives an id of 0.
                    val roomId = room?.id ?: 0L
                    val anchorId = domain.room?.owner?.id ?: 0L
                    // The target user is the current user, falling back to the anchor id when no
                    // current user is available.
                    val toUserId = CurrentUserProvider.currentUser()?.id ?: anchorId
                    val widgetViewModel = domain.getGiftRootViewModel()
                    // Without a root view model or data channel, game mode is false, the ids are 0
                    // and the name is empty.
                    val isGameMode = widgetViewModel?.dataChannel?.let { isGameGiftStarted(it) } ?: false
                    val gameId = widgetViewModel?.dataChannel?.let { MinuteGameUtils.getMinuteGameId(it) } ?: 0L
                    val serviceId = widgetViewModel?.dataChannel?.let { ChannelGiftId.channelGiftId(it) } ?: 0L
                    val stringLiteral = widgetViewModel?.dataChannel?.let { ChannelGiftId.channelGiftName(it) } ?: ""
                    val isAnchor = domain.isAnchor
                    // When the flag is on and the notice came from "icon", the entry is reported
                    // as "gift_guide_bubble"; a missing notice or enterFrom gives "icon".
                    val enterFrom = if (GiftGuideFlags.isEnabled && "icon" == event.boosterNotice?.enterFrom) {
                        "gift_guide_bubble"
                    } else {
                        event.boosterNotice?.enterFrom ?: "icon"
                    }
                    val initialGiftId = event.boosterNotice?.giftId
                    val paymentChannel = event.boosterNotice?.paymentChannel
                    // A tab is requested only when a notice carries a payment channel other than
                    // DEFAULT.
                    val triggerTabType = if (event.boosterNotice == null || paymentChannel == null || paymentChannel === PaymentChannel.DEFAULT) null else TabTypeMapper.toTabType(paymentChannel)
                    val preloadedRooms = event.boosterNotice?.panelData
                    val extraData = event.boosterNotice?.extraId
                    val channelSource = PanelExtraParams(extraData, isGameMode, gameId, serviceId, stringLiteral)
                    val openParams = OpenPanelParams(
                            roomId = roomId,
                            anchorId = anchorId,
                            iconKey = enterFrom,
                            forceRefresh = isAnchor,
                            triggerGiftId = initialGiftId,
                            triggerTabType = triggerTabType,
                            preComputedData = preloadedRooms,
                            panelBuildMetadata = channelSource
                    )
                    GiftLogger.info("GiftMVI.View", "[Entry] requestOpenPanel - roomId=" + roomId + ", anchorId=" + anchorId + ", toUserId=" + toUserId)
                    // A failed initialize shows error page 0; the game binder loads only after a
                    // successful initialize when a game is available for the target user.
                    if (!domain.getContextHolder().initialize(openParams)) {
                        domain.loadErrorPage(0, "Gift panel domain initialization failed")
                    } else if (GameManager.isGameAvailable(toUserId)) {
                        domain.getLifecycleScope().launch(domain.dispatcher) {
                            domain.eagerlyLoadGameBinder(toUserId)
                        }
                    }
                } catch (rpcContext: Exception) {
                    GiftLogger.error("GiftMVI.View", "[Entry] GiftBasic arch init failed", rpcContext)
                    ErrorLogger.logError(rpcContext, "GiftPanelLeafV2.initGiftBasicArch")
                    domain.loadErrorPage(0, rpcContext.message ?: "Gift panel domain initialization failed")
                }
                // This flag holds whether the panel is blocked; the CPC binding runs only when the
                // panel is not blocked and a fragment is attached.
                val widgetViewModel = domain.getGiftRootViewModel()?.dataChannel?.let { GiftPanelUtils.isPanelBlocked(it) } ?: false
                if (!widgetViewModel && domain.fragmentHolder?.fragment != null) {
                    val viewModelClass = LiveCPCViewModel::class
                    val keyFactory = { viewModelClass.java.name }
                    val argumentsAcceptor = { arguments: Any? -> arguments }
                    // The view model is keyed by its class name and read at once through value.
                    val cpcViewModel = WidgetLifecycleAwareLazy(domain, keyFactory) {
                        domain.createViewModel(viewModelClass, keyFactory(), argumentsAcceptor)
                    }.value as LiveCPCViewModel
                    // The callbacks destroy the domain or reload its data.
                    GiftPanelBinder.bindCpcViewModel(domain, cpcViewModel, domain.giftCatalogProvider, false, { domain.onDestroy() }) { domain.loadAndUpdateData() }
                }
                val dismissKeva = DismissPrefs.keva
                // On each pending action, both upload flags go back to false and the current
                // enterFrom from the feature settings is stored next to them.
                dismissKeva.storeBoolean("sp_is_gift_panel_dismiss_uploaded", false)
                val splitSummaryVersion2 = GiftConfigHolder.featureSettings
                dismissKeva.storeString("sp_gift_panel_dismiss_enter_from", splitSummaryVersion2.enterFrom)
                val statusKeva = StatusPrefs.keva
                statusKeva.storeBoolean("sp_is_gift_panel_status_uploaded", false)
                statusKeva.storeString("sp_gift_panel_status_enter_from", splitSummaryVersion2.enterFrom)
            }
        }
    }
}
