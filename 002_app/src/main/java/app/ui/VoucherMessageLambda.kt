/*
 * Builds a voucher item from the message's voucher fields and requests a pop card of type 3
 * through the host's requester. An optional 400 ms wait comes first.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay
import webcast.data.oec_msg.PopCardInfo
import webcast.data.oec_msg.VoucherItem

// setVoucherByMessage：按消息中的 voucher 信息构造请求并拉取弹卡

suspend fun setVoucherByMessage(delayFlag: BooleanRef, widget: ExplanationCardHost, message: ECommerceMessage) {
    // The wait happens only when delayFlag is set and EnabledFlagHolder2 reports false.
    if (delayFlag.element && !EnabledFlagHolder2.isEnabled()) {
        delay(400L)
    }

    // Missing voucher fields default to 0 or an empty string. With no voucher at all, taskId is 0,
    // so requestPopCard skips the task query and sends directly.
    val voucherItem = VoucherItem().apply {
        voucherTypeId = message.voucher?.voucherTypeId ?: 0L
        taskId = message.voucher?.taskId ?: 0L
        taskType = message.voucher?.taskType ?: 0
        liveVoucherType = message.voucher?.liveVoucherType ?: 0
        creatorOperationUniqueId = message.voucher?.creatorOperationUniqueId ?: ""
        voucherMaxFaceValue = message.voucher?.voucherMaxFaceValue ?: ""
    }
    val popCardInfo = PopCardInfo().apply {
        popCardType = 3
    }

    // This request passes no extra JSON, forceRefresh false, pinPopRequestCallback false and the
    // result tag "message_request".
    widget.popCardRequester.requestPopCard(
        widget.explanationCard(),
        message,
        null,
        popCardInfo,
        voucherItem,
        widget.popRequestFrom(false),
        false,
        false,
        "message_request",
        widget.requestExtraParams,
        AwS568S0100000_34_I1(widget, 462),
        PopCardResultHandler(widget),
        AwS568S0100000_34_I1(widget, 463),
        AwS537S0100000_34_I1(widget, 1136)
    )
}
