/*
 * Sends pop-card requests for an explanation card. requestPopCard is the entry point. For a
 * viewer-side voucher card with a task, it first queries the task and passes all of its arguments
 * to VoucherTaskCallback. In every other case it calls sendPopCardRequest directly.
 * sendPopCardRequest records a trace id and start time, picks dispersion info, and sends through
 * DispersionReporter, with PopCardResponseCallback receiving the caller's callbacks and flags.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.EcMessageApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS5S1401000_34_I1
import org.json.JSONObject
import webcast.data.oec_msg.PopCardInfo
import webcast.data.oec_msg.VoucherItem

class PopCardRequester(scope: CoroutineScope2) {

    val scope: CoroutineScopeBase = scope

    companion object {
        /**
         * Declared on the companion, so it needs no requester instance; requestPopCard calls it
         * directly. The trace id is stamped with the send timestamp before the request goes out.
         * requestStartTime is also taken before sending and passed to PopCardResponseCallback.
         */
        @JvmStatic
        fun sendPopCardRequest(
            widget: ExplanationCardBase,
            message: ECommerceMessage?,
            extraJson: JSONObject?,
            popCardInfo: PopCardInfo,
            voucherItem: VoucherItem?,
            popRequestFrom: Int,
            forceRefresh: Boolean,
            pinPopRequestCallback: Boolean,
            pinPopRequestCallbackResult: String,
            popRequestFromResult: Map<String, String>?,
            newRequestCallback: Function1<String, Unit>,
            updateUICallback: SixArgFunction<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit>,
            syncSnapshot: Function1<Boolean, Unit>,
            onCardPlacedCallback: Function0<Boolean>
        ) {
            val traceId = ClockUtil.nextTraceId()
            val requestStartTime = System.currentTimeMillis()
            ClockUtil.recordTimestamp(traceId, "rd_e2e_pop_request_send_timestamp")

            // The pop card id is converted to a string only when PopCardSwitch is enabled;
            // otherwise null is sent.
            val cardId = if (PopCardSwitch.isEnabled()) {
                popCardInfo.popCardId.toString()
            } else {
                null
            }

            // Anchors send no dispersion info, while viewers obtain it with type 1 and the room id
            // string. If room is null, id?.toString() yields the text "null", not a null value.
            val dispersionInfo = if (widget.widget.isAnchor) {
                null
            } else {
                DispersionSender.obtain(1, widget.widget.room?.id.toString())
            }

            // The same traceId is passed to PopCardResponseCallback in two argument positions. The
            // room id string follows the same null rule as above.
            DispersionReporter.send(
                widget.widget.room?.id.toString(),
                1,
                false,
                dispersionInfo,
                AwS5S1401000_34_I1(widget, popCardInfo, cardId, voucherItem, popRequestFrom, message, 2),
                PopCardResponseCallback(
                    widget,
                    requestStartTime,
                    extraJson,
                    message,
                    popCardInfo,
                    pinPopRequestCallbackResult,
                    pinPopRequestCallback,
                    popRequestFromResult,
                    traceId,
                    traceId,
                    onCardPlacedCallback,
                    newRequestCallback,
                    syncSnapshot,
                    updateUICallback,
                    forceRefresh
                )
            )
        }
    }

    fun requestPopCard(
        widget: ExplanationCardBase,
        message: ECommerceMessage?,
        extraJson: JSONObject?,
        popCardInfo: PopCardInfo,
        voucherItem: VoucherItem?,
        popRequestFrom: Int,
        forceRefresh: Boolean,
        pinPopRequestCallback: Boolean,
        pinPopRequestCallbackResult: String,
        popRequestFromResult: Map<String, String>?,
        newRequestCallback: Function1<String, Unit>,
        updateUICallback: SixArgFunction<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit>,
        syncSnapshot: Function1<Boolean, Unit>,
        onCardPlacedCallback: Function0<Boolean>
    ) {
        // The message is marked before the branch below, so it is recorded on both the task-query
        // path and the direct-send path.
        if (message != null) {
            ClockUtil.markMessage(message)
        }

        // 观众端带任务的券卡：先查询任务状态，再决定是否请求弹卡
        if (popCardInfo.popCardType == 3 && voucherItem != null && voucherItem.taskId > 0L && !widget.widget.isAnchor) {
            // Only a viewer-side card of popCardType 3 with a voucher whose taskId is above 0
            // takes this path. Anchors, other card types and a taskId of 0 go straight to
            // sendPopCardRequest. The query carries the room id, the current user id and the task
            // id.
            val userId = ServiceManager.get().getService(IUserService::class.java).currentUserID
            val roomId = widget.widget.room?.id.toString()
            // voucherItem was already checked to be non-null, so the "" fallback cannot be taken
            // here.
            val taskId = voucherItem?.taskId?.toString() ?: ""
            EcMessageApi.api.queryTask(
                roomId,
                userId,
                taskId,
                callback = VoucherTaskCallback(
                    this,
                    widget,
                    message,
                    extraJson,
                    popCardInfo,
                    voucherItem,
                    popRequestFrom,
                    forceRefresh,
                    pinPopRequestCallback,
                    pinPopRequestCallbackResult,
                    popRequestFromResult,
                    newRequestCallback,
                    updateUICallback,
                    syncSnapshot,
                    onCardPlacedCallback
                )
            )
            // Returning here skips the direct send; this path issues only the task query, and
            // VoucherTaskCallback holds the requester and every argument.
            return
        }
        sendPopCardRequest(
            widget,
            message,
            extraJson,
            popCardInfo,
            voucherItem,
            popRequestFrom,
            forceRefresh,
            pinPopRequestCallback,
            pinPopRequestCallbackResult,
            popRequestFromResult,
            newRequestCallback,
            updateUICallback,
            syncSnapshot,
            onCardPlacedCallback
        )
    }
}
