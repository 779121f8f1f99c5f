/*
 * Passes a basic info response holder into the refund cashier view model's state by giving it and
 * 234 to AwS566S0100000_32_I1, inside a trace span opened and closed under one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfoWrapper
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import kotlin.jvm.internal.AwS566S0100000_32_I1

/** Updates the state from the basic info response. */
suspend fun RefundCashierViewModel.cashierBasicInfoResponse(response: ResponseHolder<BaseResponse<RefundCashierBasicInfoWrapper>>) {
    TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$3")
    // The success, failure and error paths use the same constructor, and only the value sets them
    // apart.
    setState(AwS566S0100000_32_I1(response, 234))
    TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$3")
}
