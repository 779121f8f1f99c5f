/*
 * Passes the refund response holder into the refund cashier view model's state by giving it and
 * 437 to AwS566S0100000_32_I1, inside a trace span opened and closed under one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import kotlin.jvm.internal.AwS566S0100000_32_I1

/** Updates the state from the refund response. */
suspend fun RefundCashierViewModel.refundResponse(response: ResponseHolder<BaseResponse<Any>>) {
    TraceLogger.begin("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$2")
    setState(AwS566S0100000_32_I1(response, 437))
    TraceLogger.end("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$2")
}
