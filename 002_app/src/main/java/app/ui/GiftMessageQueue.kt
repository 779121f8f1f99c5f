/*
 * Declares the contract of a room-scoped gift tray queue, adding to BaseGiftQueue and
 * GiftQueueState the operations to receive, query, take and remove gift entries, attach a tray
 * controller, clear or destroy per room, and check asynchronously whether a combo may be
 * interrupted.
 */
package app.ui

import kotlin.jvm.internal.AwS230S0300000_39_I1

interface GiftMessageQueue : BaseGiftQueue, GiftQueueState {
    fun query(request: GiftTrayQuery, callback: GiftQueueCallback)

    fun receiveGiftMessage(entry: FlowRequest?, isLastInBatch: Boolean)

    fun takeGifts(keys: List<FlowRequest?>, preferHigherTier: Boolean): FlowCallback?

    fun requestMessage(request: GiftTrayQuery): FlowCallback

    fun getAssetCallback(): GiftAssetCallback

    fun clearGiftMessage(roomId: Long)

    fun onDestroy(roomId: Long)

    fun setTrayController(holder: GiftQueueProvider)

    fun removeGifts(gift: Function1<FlowRequest?, Boolean>)

    fun isEmpty2(): Boolean

    fun removeEntry(gift: FlowCallback?)

    fun getRoomId(): Long

    fun canComboBeInterruptedAsync(check: List<GiftChain>, bool: Boolean, callback: AwS230S0300000_39_I1)
}
