/*
 * Routes one gift into its tray manager's self or other queue after validating it, and records
 * stats and fires the callback only when the queue accepts the gift.
 */
package app.ui

import kotlin.jvm.internal.AwS573S0100000_39_I1

object GiftQueueOffers {

    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun offer(gift: FlowRequest, queue: GiftTrayManager, isLocal: Boolean, deviceId: Boolean, isReplay: AwS573S0100000_39_I1): Boolean {
        val info = gift.getInfo()
        val cost = GiftIdHelper.priceOf(gift)
        // A price of exactly 0 passes; only null info or a negative price is rejected and logged.
        if (info == null || cost < DEFAULT_INDEX) {
            AppLogger3.warn("GiftTrayMessageQueueOther", "offer, gift == null || price < 0, price = $cost")
            return false
        }
        val targetQueue = if (GiftIdHelper.isSelf(gift)) queue.selfQueue else queue.otherQueue
        if (targetQueue.tryOffer(gift)) {
            QueueStatHelper.record(gift, isLocal)
            isReplay.invoke(deviceId)
            return true
        }
        return false
    }
}
