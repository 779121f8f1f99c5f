/*
 * Handles pinned shopping messages for an explanation card by scanning the atom actions under key
 * 1L. A hide action wins over a show action anywhere in the list, because the whole list is
 * searched for hides first. For a show action, it records the receive time, settles the delay
 * decision and runs the pre-show hook. It then hands the rest to PopCardCoroutine2 on a new
 * coroutine and returns before the request is made.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webcast.data.oec_msg.OecLiveShoppingMessageV2

public class PinMessageHandler(val card: ExplanationCard, val requester: PopCardRequester, val scene: Int, val extraParams: Map<String, String>, val onHide: () -> Unit, val onTextResult: (String) -> Unit, val onBeforeShow: () -> Unit, val cardResultHandler: PopCardResultCallback<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit>, val onLoadingChanged: (Boolean) -> Unit, val shouldDelay: () -> Boolean) : BaseShoppingMessageHandler() {
    override fun supportedActionTypes(): List<Int> {
        return listOf(1001, 1002)
    }

    // Action type 1002 hides the card, 1001 requests it
    override fun handleShoppingMessage(shoppingMessage: OecLiveShoppingMessageV2): Boolean {
        val actions = shoppingMessage.actions[1L]
        if (actions != null) {
            val atomActions = actions.atomActions
            if (atomActions != null) {
                for (atomAction in atomActions) {
                    if (atomAction.type == 1002) {
                        onHide.invoke()
                        return true
                    }
                }
            }
        }
        // Reached only when no hide action exists; it returns at the first show action, so later
        // ones in the list are ignored.
        val actions2 = shoppingMessage.actions[1L]
        if (actions2 != null) {
            val atomActions = actions2.atomActions
            if (atomActions != null) {
                for (atomAction in atomActions) {
                    if (atomAction.type == 1001) {
                        val receiveTimestamp = ClockUtil.now()
                        // Clears the shared timestamp store before recording, so each show starts
                        // a fresh set of timings.
                        ClockUtil.timestamps.clear()
                        ClockUtil.recordTimestamp(receiveTimestamp, "rd_e2e_message_receive_timestamp")
                        card.widget.timestampRecorder.record(receiveTimestamp, "client_received_time")
                        // shouldDelay is evaluated once here, on the calling thread; the captured
                        // flag decides the 400 ms wait inside the coroutine.
                        var delayFlag = false
                        if (shouldDelay.invoke()) {
                            delayFlag = true
                        }
                        onBeforeShow.invoke()
                        // A new scope is created for each message, so nothing in this class
                        // cancels the launched delivery.
                        CoroutineScope(DispatcherHolder.dispatcher).launch {
                            PopCardCoroutine2(delayFlag, this@PinMessageHandler, shoppingMessage, receiveTimestamp, receiveTimestamp).deliver()
                        }
                        return true
                    }
                }
            }
        }
        // Returns false when neither action type is present, including when key 1L has no actions.
        return false
    }

    override fun elementType(): Long {
        return 1
    }

    override fun message() {
    }
}
