/*
 * Applies a resource status to one queued gift entry when it is the given gift or has the same
 * gift id, and notifies the queue.
 */
package app.ui

class LynxResourceUpdateCallback(
    private val gift: FlowCallback?,
    private val giftId: Long,
    private val status: Int,
    private val queue: GiftTrayMessageQueue,
    private val result: ConditionResult
) : Function1<Any?, Any?> {
    override fun invoke(resDownloadCallback: Any?): Any? {
        if (resDownloadCallback as FlowRequest == gift || resDownloadCallback.getGiftId() == giftId) {
            resDownloadCallback.getQueueItem().claimValue = status
            queue.onInstantDownloadChanged(status, resDownloadCallback)
            AppLogger3.info("GiftTrayMessageQueue", "updateLynxGiftResourceStatus success, otherMessageQueue: $status")
        }
        // Assigned and returned whether or not the entry matched.
        result.assign(false, true, false)
        return result
    }
}
