/*
 * Moves a guest leaf between two z-index targets and toggles gift-panel views. updateStage uses
 * the multi-guest view z-index when the config marks multi-guest active, otherwise the
 * switch-target z-index, and switches only if guestLeaf.canSwitch allows it. applyVisibility does
 * nothing unless FeatureFlags48 is enabled. With content, it shows emptyView and posts an
 * UpdateStageRunnable built with this controller on that view after 100 ms. Without content, it
 * sets four containers' visibility. The companion prices a gift across seats.
 */
package app.ui

import Y.UpdateStageRunnable
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook

class GiftLeafPanelController(
    val leafRootProvider: () -> GiftLeafRootViewModel?,
    val guestLeaf: GuestLeafHolder,
    val tabSwitch: GiftLeafSwitch,
    val panelHolder: GiftPanelViewHolder,
    val leafOwner: GuestPanelData,
    val leafBinder: BannerPalette
) {
    val multiGuestViewZIndex = GiftLeafType.GIFT_PANEL_MULTI_GUEST_VIEW.zIndex
    val multiGuestSwitchTargetZIndex = GiftLeafType.GIFT_PANEL_MULTI_GUEST_SWITCH_TARGET_LEAF.zIndex

    var callback: GiftReceiverBanner? = null

    val takeTheStageZIndex = GiftLeafType.GIFT_PANEL_TAKE_THE_STAGE_LEAF.zIndex

    fun updateStage() {
        val config = GiftConfigHolder.current
        val target = if (config.multiGuestActive) multiGuestViewZIndex else multiGuestSwitchTargetZIndex
        if (guestLeaf.canSwitch(target)) {
            guestLeaf.switchTo(target)
        }
    }

    fun applyVisibility(hasContent: Boolean, isSwitchReady: Boolean) {
        if(FeatureFlags48.isEnabled()) {
            if (hasContent) {
                panelHolder.emptyView?.let { ViewUtils.setVisibilityOf(0, it) }
                panelHolder.emptyView?.let { host ->
                    HandlerHook.viewPostDelay(
                        host,
                        UpdateStageRunnable(this, 13),
                        100L
                    )
                }
            } else {
                if (isSwitchReady) {
                    // The line count from the presenter's text state is passed directly as the
                    // visibility argument, and is 0 when the presenter or text state is missing.
                    val lineCount = panelHolder.presenter?.textState?.lineCount(true) ?: 0
                    panelHolder.footerContainer?.let { ViewUtils4.setVisibility(lineCount, it) }
                    panelHolder.bodyContainer?.let { ViewUtils4.setVisibility(lineCount, it) }
                    panelHolder.divider?.let { ViewUtils4.setVisibility(lineCount, it) }
                    panelHolder.tabBar?.let { ViewUtils4.setVisibility(lineCount, it) }
                } else {
                    panelHolder.footerContainer?.let { ViewUtils4.setVisibility(0, it) }
                    panelHolder.bodyContainer?.let { ViewUtils4.setVisibility(0, it) }
                    panelHolder.divider?.let { ViewUtils4.setVisibility(0, it) }
                    panelHolder.tabBar?.let { ViewUtils4.setVisibility(0, it) }
                }
            }
            // Runs after both branches, so emptyView ends at 0 with content and 8 without,
            // overriding the earlier call.
            panelHolder.emptyView?.let { ViewUtils.setVisibilityOf(if (hasContent) 0 else 8, it) }
        }
    }


    companion object {
        /**
         * Multiplies diamondCount by the seat list size when multi-seat, else by 1. For example,
         * 10 diamonds and 4 seats give 40, and an unknown gift id gives 0.
         */
        fun getGiftTotalDiamonds(giftId: Long): Int {
            val gift = GiftManager.getInstance().findGiftById(giftId)
            if (gift != null) {
                val totalSeat =
                    if (CurrentUserProvider3.hasMultiSeat()) CurrentUserProvider3.seatList().size else 1
                return gift.diamondCount * totalSeat
            }
            return 0
        }
    }
}
