/*
 * Allows real-time requests only when the real-time API setting is on, no competition is active,
 * the panel is unlocked, selection is disabled and the page type is 1. It also owns a
 * DeferredViewPoster bound to the host's recyclerView.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings

class RealTimeRequestGate(
    val requestController: GiftMviHost,
    val panelState: GiftPanelState5
) {
    var pendingFlag: Boolean = false
    val sentGiftIds: MutableList<Long> = ArrayList()

    val deferredPoster = DeferredViewPoster { requestController.recyclerView }

    fun isRealTimeRequestAllowed(): Boolean {
        if (!LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()) return false
        if (panelState.isCompetitionActive()) return false
        if (panelState.isPanelLocked()) return false
        if (panelState.isSelectionEnabled()) return false
        if (panelState.getPageType() != 1) return false

        return true
    }
}
