/*
 * Handles gift-pick review messages for ViewerWishesSettingPresenter. Entries in refreshItemGift
 * and getCampaignTag whose gift id matches the message take its status and reject reason. Then
 * setSettingsLoadedCallback and the panel are refreshed, and reportApprovedDescriptions is called
 * unless allItemsReady reports true. The listener removes itself once hasLoadingItems reports
 * false.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ViewerPicksGiftPickReviewMessage
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

class GiftPickReviewOldListener(val presenter: ViewerWishesSettingPresenter) : OnIMMessageListener {
    override fun messageListenerBizTag(): String = "ViewerWishesSettingPresenter"

    override fun messageListenerType(): IMListenerType = IMListenerType.ASYNC

    override fun onMessage(message: IMessage) {
        if (message !is ViewerPicksGiftPickReviewMessage) return
        // Without a messageManager the message is ignored and no entry changes.
        if (presenter.messageManager == null) return
        Logger13.info("ViewerWishesSettingPresenter", "pollingSettingsList on message, ${message.status}, ${message.rejectReason}")
        presenter.refreshItemGift?.forEach { pq ->
            if (pq.giftId == message.giftPick?.giftId) {
                pq.status = message.status
                pq.rejectReason = message.rejectReason
            }
        }
        presenter.getCampaignTag?.forEach { status ->
            val giftPick = status.giftPick
            // Entries whose giftPick is null are skipped instead of compared.
            if (giftPick != null && giftPick.giftId == message.giftPick?.giftId) {
                status.status = message.status
                status.rejectReason = message.rejectReason
            }
        }
        // Evaluated after both updates, so the result includes this message's status.
        val allAccepted = presenter.allItemsReady()
        presenter.setSettingsLoadedCallback.refreshGiftPicks()
        presenter.setSettingsLoadedCallback.updateAllAccepted(allAccepted)
        ViewerWishesSettingPresenter.refreshPanelState(presenter, false, false, 7)
        if (!allAccepted) {
            presenter.reportApprovedDescriptions()
        }
        // Stays registered while any item still loads, so later messages are still applied.
        if (!presenter.hasLoadingItems()) {
            presenter.messageManager?.removeMessageListener(this)
        }
    }
}
