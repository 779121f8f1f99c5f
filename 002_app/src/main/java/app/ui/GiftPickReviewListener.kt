/*
 * Applies an asynchronous gift-pick review message to the presenter. Every entry in both gift-pick
 * lists whose gift id matches the message gets the message's status and reject reason. The view is
 * then refreshed, and startPolling is called unless allItemsAccepted reports true. The listener
 * unregisters itself once hasLoadingItem reports false.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ViewerPicksGiftPickReviewMessage
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

class GiftPickReviewListener(val presenter: ViewerWishesSettingPresenter2) : OnIMMessageListener {
    override fun messageListenerBizTag(): String = "ViewerWishesSettingPresenter"

    override fun messageListenerType(): IMListenerType = IMListenerType.ASYNC

    override fun onMessage(message: IMessage) {
        if (message !is ViewerPicksGiftPickReviewMessage) return
        // Without a messageManager the message is dropped before any list is touched.
        if (presenter.messageManager == null) return
        Logger13.info("ViewerWishesSettingPresenter", "pollingSettingsList on message, ${message.status}, ${message.rejectReason}")
        presenter.giftPickItemList?.forEach { pq ->
            if (pq.giftId == message.giftPick?.giftId) {
                pq.status = message.status
                pq.rejectReason = message.rejectReason
            }
        }
        presenter.giftPickWithStatusList?.forEach { status ->
            val giftPick = status.giftPick
            // Entries that have no giftPick are skipped, not compared.
            if (giftPick != null && giftPick.giftId == message.giftPick?.giftId) {
                status.status = message.status
                status.rejectReason = message.rejectReason
            }
        }
        // This is read only after both lists are updated, so the view and polling decision reflect
        // this message.
        val allAccepted = presenter.allItemsAccepted()
        presenter.view.refreshGiftPicks()
        presenter.view.updateAllAccepted(allAccepted)
        ViewerWishesSettingPresenter2.refreshViewState(presenter, false, false, 7)
        if (!allAccepted) {
            presenter.startPolling()
        }
        // While an item is still loading, the listener stays registered for later review messages.
        if (!presenter.hasLoadingItem()) {
            presenter.messageManager?.removeMessageListener(this)
        }
    }
}
