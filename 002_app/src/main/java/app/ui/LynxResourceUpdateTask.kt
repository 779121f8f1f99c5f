/*
 * Sets a Lynx resource status on every queued entry that matches the gift or its id. It covers the
 * self and urgent lists directly and further entries through a callback registered with the
 * resource loader, then wakes the tray controller.
 */
package app.ui

class LynxResourceUpdateTask(
    private val queue: GiftTrayMessageQueue,
    private val giftId: Long,
    private val gift: FlowCallback?,
    private val status: Int
) : () -> Unit {
    override fun invoke() {
        val _this = queue
        // A destroyed queue is left untouched, and the controller is not woken.
        if (!_this.isDestroyed()) {
            _this.traceEvent("updateLynxGiftResourceStatus")
            _this.selfMessages.forEach {
                // Matching by id updates every entry of that gift, not only the instance passed
                // in.
                if (it == gift || it.getGiftId() == giftId) {
                    it.getQueueItem().claimValue = status
                    _this.onInstantDownloadChanged(status, it)
                    AppLogger3.info("GiftTrayMessageQueue", "updateLynxGiftResourceStatus success, selfMessageQueue: $status")
                }
            }
            _this.urgentMessages.forEach {
                if (it == gift || it.getGiftId() == giftId) {
                    it.getQueueItem().claimValue = status
                    _this.onInstantDownloadChanged(status, it)
                    AppLogger3.info("GiftTrayMessageQueue", "updateLynxGiftResourceStatus success, urgentMessageQueue: $status")
                }
            }
            _this.resourceLoader.register(
                LynxResourceUpdateCallback(
                    gift, giftId, status, _this, ConditionResult(0)
                )
            )
            _this.awakeTrayController(Checkpoint.DOWNLOAD_COMPLETED)
        }
    }
}
