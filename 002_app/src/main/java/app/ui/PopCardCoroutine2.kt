/*
 * Delivers a pop-card request for one shopping message inside a coroutine. It may wait first, then
 * records message delay for the handler's current message. If the message carries delay bounds, it
 * pushes them to the room's dispersion settings. It then asks the handler's requester to fetch the
 * pop card. Card, scene, callbacks and extra parameters are all read from the PinMessageHandler
 * passed in, at the moment deliver runs rather than when the object is built.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import kotlinx.coroutines.delay
import webcast.data.oec_msg.OecLiveShoppingMessageV2

internal class PopCardCoroutine2(
    private val delayFlag: Boolean,
    private val handler: PinMessageHandler,
    private val shoppingMessage: OecLiveShoppingMessageV2,
    private val receiveTimestamp: Long,
    private val serverTimestamp: Long,
) {

    suspend fun deliver() {
        MethodTracer.begin("PinMessageHandler@de97.popCard\$1")
        // The 400 ms wait happens only when the handler chose to delay and RebuildMachine302
        // reports disabled; otherwise delivery continues at once.
        if (delayFlag && !RebuildMachine302.isEnabled()) {
            delay(400L)
        }
        val now = ClockUtil.now()
        val currentMessage = handler.currentMessage
        if (currentMessage != null) {
            ClockUtil.recordMessageDelay(currentMessage, serverTimestamp, now)
        }
        // Only the first atom action of type 1001 under action key 1L is used; a missing entry, a
        // null list or no match skips the dispersion update.
        val atomAction = shoppingMessage.actions[1L]?.atomActions?.firstOrNull { it.type == 1001 }
        if (atomAction != null) {
            val reqItem = atomAction.requestItem
            if (reqItem != null) {
                val room = handler.card.widget.room
                val roomId = room?.id.toString()
                val dispersionParam = reqItem.dispersionParam
                if (dispersionParam != null) {
                    val dispersionInfo = DispersionInfo()
                    // Maps the request scene to the dispersion path
                    dispersionInfo.dispersionPath = when (reqItem.scene) {
                        1001 -> 1
                        1002 -> 3
                        1003 -> 6
                        else -> 0
                    }
                    // The min and max bounds are copied unchanged from the request item's
                    // dispersion parameter into the DelayParam.
                    val delayParam = DelayParam()
                    delayParam.minDelayMs = dispersionParam.minDelayMs
                    delayParam.maxDelayMs = dispersionParam.maxDelayMs
                    dispersionInfo.delayParam = delayParam
                    DispersionManager.updateDispersion(roomId, listOf(dispersionInfo))
                }
            }
        }
        // Request parameters are built on every path, even when no pop-card info follows and they
        // go unused.
        val requestParams = ClockUtil.buildRequestParams(shoppingMessage, receiveTimestamp, 1001, ClockUtil.timestampSnapshot())
        val commerceInfo = shoppingMessage.commerceInfo
        if (commerceInfo != null) {
            val popCardInfo = commerceInfo.popCardInfo
            if (popCardInfo != null) {
                // Skipped when commerce info or its pop-card info is null; the voucher is looked
                // up by pop card id and may be null.
                handler.requester.requestPopCard(
                    handler.card,
                    handler.currentMessage,
                    requestParams,
                    popCardInfo,
                    commerceInfo.voucherInfo?.get(popCardInfo.popCardId),
                    handler.scene,
                    false,
                    false,
                    "message_request",
                    handler.extraParams,
                    handler.onTextResult,
                    handler.cardResultHandler,
                    handler.onLoadingChanged,
                    handler.shouldDelay
                )
            }
        }
        // Pairs with the begin call at the top and is reached on every path that does not throw.
        MethodTracer.end("PinMessageHandler@de97.popCard\$1")
    }
}
